// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.entity.Render: base of entity renderers (render manager, shadow size, texture binding).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {
    protected RenderManager field_76990_c = RenderManager.field_78727_a;
    protected RenderBlocks field_147909_c = new RenderBlocks();
    /** Radius of the shadow under the entity. */
    protected float field_76989_e;

    /** Draws the entity at x,y,z relative to the camera. */
    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

    /** The texture of the entity. */
    protected abstract ResourceLocation func_110775_a(Entity entity);

    /** Binds the entity's texture. */
    protected void func_110777_b(Entity entity) {
        // Binding is skipped while the manager has no texture manager, whereas Minecraft binds
        // without that check.
        if (this.field_76990_c.field_78724_e != null) this.field_76990_c.field_78724_e.func_110577_a(this.func_110775_a(entity));
    }

    public void func_76976_a(RenderManager renderManager) {
        this.field_76990_c = renderManager;
    }
}
