// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.entity.RenderManager: the entity-class -> Render map, the camera values renderers read, and entity dispatch.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class RenderManager {
    public static RenderManager field_78727_a = new RenderManager();

    /** Renderers by entity class; FML's RenderingRegistry puts mod renderers here. */
    public Map<Class<? extends Entity>, Render> field_78729_o = new HashMap<Class<? extends Entity>, Render>();
    public TextureManager field_78724_e;
    /** The entity the camera sits on. */
    public EntityLivingBase field_78734_h;
    /** Camera position. */
    public double field_78730_l, field_78731_m, field_78728_n;
    /** Camera yaw and pitch. */
    public float field_78735_i, field_78732_j;
    private FontRenderer fontRenderer;

    /** Takes this frame's textures, font, viewer and the viewer's interpolated place and view. */
    public void cacheActiveRenderInfo(TextureManager textureManager, FontRenderer fontRenderer, EntityLivingBase viewer, float partialTicks) {
        this.field_78724_e = textureManager;
        this.fontRenderer = fontRenderer;
        this.field_78734_h = viewer;
        if (viewer != null) {
            this.field_78735_i = viewer.field_70126_B + (viewer.field_70177_z - viewer.field_70126_B) * partialTicks;
            this.field_78732_j = viewer.field_70127_C + (viewer.field_70125_A - viewer.field_70127_C) * partialTicks;
            this.field_78730_l = viewer.field_70142_S + (viewer.field_70165_t - viewer.field_70142_S) * partialTicks;
            this.field_78731_m = viewer.field_70137_T + (viewer.field_70163_u - viewer.field_70137_T) * partialTicks;
            this.field_78728_n = viewer.field_70136_U + (viewer.field_70161_v - viewer.field_70136_U) * partialTicks;
        }
    }

    /** The renderer of the entity's class or of its nearest superclass that has one. */
    public Render func_78713_a(Entity entity) {
        Class<?> c = entity.getClass();
        Render render = field_78729_o.get(c);
        // A renderer found on a superclass is not stored under the subclass, whereas Minecraft
        // caches it so the next lookup is one map read.
        while (render == null && c != Entity.class && c.getSuperclass() != null) {
            c = c.getSuperclass();
            render = field_78729_o.get(c);
        }
        return render;
    }

    /** Draws the entity at x,y,z relative to the camera with its renderer; false when nothing was drawn. */
    public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        Render render = func_78713_a(entity);
        // This also returns false when there is no window, even if a renderer exists; Minecraft
        // has no window check here.
        if (render == null || !Minecraft.isDisplayReady()) return false;
        render.func_76986_a(entity, x, y, z, yaw, partialTicks);
        return true;
    }

    public FontRenderer func_78716_a() {
        return this.fontRenderer;
    }
}
