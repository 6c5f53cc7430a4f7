/*
 * Draws an aura as an untextured flat ring made of one quad strip lying just above the entity's
 * feet. The outer edge has the aura's colour at full current opacity and the inner edge is fully
 * transparent. The radius grows as getFade drops, so the ring spreads while it vanishes. The GL
 * state is changed and restored in the same way as in RenderAura.
 */
package net.RalbeNo.ApolloCrux.Client.Aura;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Bridge.Entity.EntityAura;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * Draws an aura ring: a flat band of the aura's colour on the ground that widens over its life
 * while it fades out.
 */
@SideOnly(Side.CLIENT)
public class RenderAuraRing extends RenderAura {

	/**
	 * The loop runs up to and including segments, so the last vertex pair repeats the first and
	 * closes the ring.
	 */
	static final int segments = 32;

	@Override
	public void func_76986_a(Entity entity, double posX, double posY, double posZ, float yaw, float partialTicks) {
		EntityAura ring = (EntityAura) entity;
		float fade = getFade(ring, partialTicks);
		float opacity = ring.getAlp() * fade;
		if (opacity <= 0F) return;
		// With size 1, a fade of 1 gives outer 2 * 0.6 = 1.2 and inner 0.9. A fade of 0 gives
		// outer 2 * 2.0 = 4.0 and inner 3.0.
		double outer = (1D + ring.getSize()) * (0.6D + (1F - fade) * 1.4D), inner = outer * 0.75D;
		float[] rgb = GLUtils.rgbFromColor(ring.getCol());
		GL11.glPushMatrix();
		// The 0.05 lift keeps the band from being drawn level with the ground's top face.
		GL11.glTranslated(posX, posY + 0.05D, posZ);
		// Texturing is off because the vertices carry colour only.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
		GL11.glDepthMask(false);
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78371_b(GL11.GL_QUAD_STRIP);
		for (int i = 0; i <= segments; i++) {
			double angle = i * Math.PI * 2D / segments;
			tessellator.func_78369_a(rgb[0], rgb[1], rgb[2], opacity);
			tessellator.func_78377_a(Math.cos(angle) * outer, 0D, Math.sin(angle) * outer);
			// An inner alpha of 0 makes the colour fade from the outer edge inward across the
			// band.
			tessellator.func_78369_a(rgb[0], rgb[1], rgb[2], 0F);
			tessellator.func_78377_a(Math.cos(angle) * inner, 0D, Math.sin(angle) * inner);
		}
		// Draws the strip built above.
		tessellator.func_78381_a();
		GL11.glDepthMask(true);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glPopMatrix();
	}
}
