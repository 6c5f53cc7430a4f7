// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.entity.RenderItem: item renderer; there is no item atlas here, so it draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Both drawing methods have empty bodies, so nothing is drawn, whereas Minecraft draws dropped
 * items and slot icons.
 */
public class RenderItem extends Render {
    /** Dropped items: drawing only, nothing to do. */
    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    /** Item sprites live on the items atlas. */
    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return this.field_76990_c.field_78724_e == null ? null : this.field_76990_c.field_78724_e.func_130087_a(1);
    }

    /** Draws the stack's icon into a screen at x,y: drawing only, nothing to do. */
    public void func_77015_a(FontRenderer fontRenderer, TextureManager textureManager, ItemStack stack, int x, int y) {
    }
}
