// Stand-in for Minecraft 1.7.10 net.minecraft.entity.EntityCreature: a living entity that walks to targets.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving {
    public EntityCreature(World world) {
        super(world);
    }
}
