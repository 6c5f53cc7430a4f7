// Stand-in for Minecraft 1.7.10 net.minecraft.client.particle.EffectRenderer: keeps the particles added, ticks them, drops dead ones and draws them when a window exists.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EffectRenderer {
    private static final ResourceLocation PARTICLE_TEXTURES = new ResourceLocation("textures/particle/particles.png");
    private final TextureManager textureManager;
    private final List<EntityFX> particles = new ArrayList<EntityFX>();

    public EffectRenderer(TextureManager textureManager) {
        this.textureManager = textureManager;
    }

    public void func_78873_a(EntityFX particle) {
        // This stub keeps no per-layer lists and no cap. Minecraft keeps one list per particle
        // layer and drops the oldest particle once a layer holds 4000.
        if (particle != null) this.particles.add(particle);
    }

    /** Ticks every particle once and removes those that died. */
    public void func_78868_a() {
        for (EntityFX particle : new ArrayList<EntityFX>(this.particles)) particle.func_70071_h_();
        for (Iterator<EntityFX> it = this.particles.iterator(); it.hasNext();) {
            if (it.next().field_70128_L) it.remove();
        }
    }

    /** Draws the particles as quads facing the viewer. */
    public void func_78874_a(Entity viewer, float partialTicks) {
        if (!Minecraft.isDisplayReady() || viewer == null || this.particles.isEmpty()) return;
        EntityFX.field_70556_an = viewer.field_70142_S + (viewer.field_70165_t - viewer.field_70142_S) * partialTicks;
        EntityFX.field_70554_ao = viewer.field_70137_T + (viewer.field_70163_u - viewer.field_70137_T) * partialTicks;
        EntityFX.field_70555_ap = viewer.field_70136_U + (viewer.field_70161_v - viewer.field_70136_U) * partialTicks;
        double yaw = Math.toRadians(viewer.field_70126_B + (viewer.field_70177_z - viewer.field_70126_B) * partialTicks);
        double pitch = Math.toRadians(viewer.field_70127_C + (viewer.field_70125_A - viewer.field_70127_C) * partialTicks);
        float rotX = (float) Math.cos(yaw), rotZ = (float) Math.sin(yaw);
        float rotXZ = (float) Math.cos(pitch);
        float rotYZ = -rotZ * (float) Math.sin(pitch), rotXY = rotX * (float) Math.sin(pitch);
        // Only the particle sheet is bound, and no blend or depth-mask state is set. Minecraft
        // binds the block or item atlas for their layers and enables blending for particles.
        if (this.textureManager != null) this.textureManager.func_110577_a(PARTICLE_TEXTURES);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        for (EntityFX particle : new ArrayList<EntityFX>(this.particles)) {
            particle.func_70539_a(tessellator, partialTicks, rotX, rotXZ, rotZ, rotYZ, rotXY);
        }
        tessellator.func_78381_a();
    }
}
