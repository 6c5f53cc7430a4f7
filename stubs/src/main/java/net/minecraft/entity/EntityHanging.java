// Stand-in for Minecraft 1.7.10 net.minecraft.entity.EntityHanging: an entity hung on a block face.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityHanging extends Entity {
    public EntityHanging(World world) {
        super(world);
        this.func_70105_a(0.5F, 0.5F);
    }
}
