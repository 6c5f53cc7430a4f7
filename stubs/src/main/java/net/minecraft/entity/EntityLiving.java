// Stand-in for Minecraft 1.7.10 net.minecraft.entity.EntityLiving: a living entity with its own AI (none here).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public EntityLiving(World world) {
        super(world);
    }
}
