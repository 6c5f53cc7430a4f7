/*
 * Builds five extra body parts on top of ModelBiped and keeps a per-entity hair sway. animateHairs
 * advances it once per call and getHairSway reads it while hair is drawn. The sway map is static,
 * so every instance shares it, keyed by entity.
 */
package net.RalbeNo.ApolloCrux.Client.Render.Player;

import java.util.HashMap;
import java.util.Iterator;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.EntityLivingBase;

/**
 * The player's pose skeleton: head (field_78116_c), body B and the limbs RA, LA, RL, LL, posed by
 * the model editor and the mount animations. It also keeps the hair sway of each entity.
 */
public class ModelBipedCustom extends ModelBiped {
	public ModelRenderer B;
	public ModelRenderer RA;
	public ModelRenderer LA;
	public ModelRenderer RL;
	public ModelRenderer LL;

	/** Per entity: {sway angle in degrees, sway speed}. */
	static final HashMap<EntityLivingBase, float[]> hairSway = new HashMap<EntityLivingBase, float[]>();

	public ModelBipedCustom() {
		this.B = part(16, 16, -4F, 0F, -2F, 8, 12, 4, 0F, 0F);
		this.RA = part(40, 16, -3F, -2F, -2F, 4, 12, 4, -5F, 2F);
		this.LA = part(40, 16, -1F, -2F, -2F, 4, 12, 4, 5F, 2F);
		this.RL = part(0, 16, -2F, 0F, -2F, 4, 12, 4, -1.9F, 12F);
		this.LL = part(0, 16, -2F, 0F, -2F, 4, 12, 4, 1.9F, 12F);
		this.LA.field_78809_i = true;
		this.LL.field_78809_i = true;
	}

	ModelRenderer part(int u, int v, float x, float y, float z, int width, int height, int depth, float pointX, float pointY) {
		ModelRenderer part = new ModelRenderer(this, u, v);
		part.func_78790_a(x, y, z, width, height, depth, 0F);
		part.func_78793_a(pointX, pointY, 0F);
		return part;
	}

	/**
	 * One tick of hair sway: the hair trails against the entity's movement (up to 25 degrees) and
	 * springs back when it stops. Dead entities are forgotten.
	 */
	public static void animateHairs(EntityLivingBase entity) {
		// The sweep covers the whole map on every call, so animating one entity also drops every
		// other flagged entry.
		for (Iterator<EntityLivingBase> it = hairSway.keySet().iterator(); it.hasNext();)
			if (it.next().field_70128_L) it.remove();
		float[] sway = hairSway.get(entity);
		if (sway == null) hairSway.put(entity, sway = new float[2]);
		double dx = entity.field_70165_t - entity.field_70169_q, dz = entity.field_70161_v - entity.field_70166_s;
		// Horizontal distance moved since the last position, times 60: 0.2 blocks gives 12
		// degrees, and about 0.42 blocks or more is held at 25.
		float target = (float) Math.min(25D, Math.sqrt(dx * dx + dz * dz) * 60D);
		// A damped spring: speed keeps 80% of itself and gains 20% of the gap, so from rest with
		// target 12 the first call gives 2.4, and the angle swings past the target before
		// settling.
		sway[1] = sway[1] * 0.8F + (target - sway[0]) * 0.2F;
		sway[0] += sway[1];
	}

	/** The sway of the entity's hair in degrees (0 when never animated). */
	public static float getHairSway(EntityLivingBase entity) {
		float[] sway = hairSway.get(entity);
		return sway == null ? 0F : sway[0];
	}
}
