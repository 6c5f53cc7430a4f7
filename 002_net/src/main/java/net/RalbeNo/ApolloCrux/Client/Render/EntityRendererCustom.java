/*
 * A single static helper that applies view-bob transforms to the current GL matrix, so it affects
 * whatever is drawn after it under that matrix.
 */
package net.RalbeNo.ApolloCrux.Client.Render;

import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

/**
 * Camera effects for the world renderer.
 */
public class EntityRendererCustom {

	/**
	 * Bobs the view with the entity's steps: a sway to the side and a dip each step, rolled and
	 * pitched with it, growing with its speed (capped) times factor.
	 */
	public static void setupViewBobbing(EntityLivingBase entity, float partialTicks, float factor) {
		float walked = entity.field_70140_Q - entity.field_70141_P;
		// The walked distance, advanced by the partial tick, sets the step phase, and each whole
		// unit is one full sine cycle.
		float step = -(entity.field_70140_Q + walked * partialTicks);
		double dx = entity.field_70165_t - entity.field_70169_q, dz = entity.field_70161_v - entity.field_70166_s;
		// The horizontal distance moved since the last tick, capped at 0.1, is scaled by factor.
		// Moving 0.3 counts as 0.1 * factor.
		float amount = (float) Math.min(0.1D, Math.sqrt(dx * dx + dz * dz)) * factor;
		float sway = (float) Math.sin(step * Math.PI) * amount;
		// The absolute cosine keeps the dip pointing downward and makes it peak twice per sway
		// cycle.
		float dip = (float) Math.abs(Math.cos(step * Math.PI) * amount);
		GL11.glTranslatef(sway * 0.5F, -dip, 0.0F);
		GL11.glRotatef(sway * 3.0F, 0.0F, 0.0F, 1.0F);
		GL11.glRotatef((float) Math.abs(Math.cos(step * Math.PI - 0.2F) * amount) * 5.0F, 1.0F, 0.0F, 0.0F);
	}
}
