// Stand-in for Minecraft 1.7.10 net.minecraft.client.particle.EntityAuraFX: the small aura particle; it passes through blocks.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class EntityAuraFX extends EntityFX {
    public EntityAuraFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world, x, y, z, motionX, motionY, motionZ);
        // Minecraft's random colour, size, motion damping and lifetime for this particle are left
        // out in this stub.
        this.field_70145_X = true;
    }
}
