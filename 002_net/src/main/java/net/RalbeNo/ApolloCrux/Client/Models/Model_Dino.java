/*
 * Builds a four-legged dinosaur on a 64x64 texture, with a body, a tilted neck, a head, a tail and
 * an array of legs. func_78088_a poses the parts through func_78087_a before drawing them. The
 * legs step in diagonal pairs, the head turns at half the look angles, and the tail sways over
 * time. Every part is a separate top-level part, so none of them moves with another.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/**
 * A four-legged dinosaur: long neck and head in front, a tail behind that sways as it walks.
 */
public class Model_Dino extends ModelBase {
	private final ModelRenderer Body;
	private final ModelRenderer Neck;
	private final ModelRenderer Head;
	private final ModelRenderer Tail;
	private final ModelRenderer[] Legs = new ModelRenderer[4];

	public Model_Dino() {
		field_78090_t = 64;
		field_78089_u = 64;

		Body = new ModelRenderer(this, 0, 0);
		// The body spans 8 to 16 vertically and -8 to 8 along z.
		Body.func_78793_a(0.0F, 12.0F, 0.0F);
		Body.func_78789_a(-5.0F, -4.0F, -8.0F, 10, 8, 16);

		Neck = new ModelRenderer(this, 0, 24);
		// Sits at the body's front top and is tilted 0.35 rad. It is never animated, so this tilt
		// is fixed.
		Neck.func_78793_a(0.0F, 10.0F, -7.0F);
		Neck.func_78789_a(-2.0F, -10.0F, -2.0F, 4, 10, 4);
		Neck.field_78795_f = 0.35F;

		Head = new ModelRenderer(this, 16, 24);
		// Placed near the top of the tilted neck. It is not attached to the neck, so this position
		// stays fixed while the head turns.
		Head.func_78793_a(0.0F, 0.5F, -10.0F);
		Head.func_78789_a(-3.0F, -3.0F, -7.0F, 6, 5, 8);

		Tail = new ModelRenderer(this, 36, 24);
		// Starts at the body's back face. Only its yaw is animated, so the -0.3 rad tilt stays.
		Tail.func_78793_a(0.0F, 10.0F, 8.0F);
		Tail.func_78789_a(-2.0F, -2.0F, 0.0F, 4, 4, 14);
		Tail.field_78795_f = -0.3F;

		// Front right, front left, back right, back left.
		for (int leg = 0; leg < 4; leg++) {
			Legs[leg] = new ModelRenderer(this, 0, 40);
			// Even legs sit on the right (-x) and legs below 2 at the front (-z). Each leg hangs 8
			// from the body's underside at 16 down to 24.
			Legs[leg].func_78793_a(leg % 2 == 0 ? -3.5F : 3.5F, 16.0F, leg < 2 ? -5.0F : 5.0F);
			Legs[leg].field_78809_i = leg % 2 == 1;
			Legs[leg].func_78789_a(-2.0F, 0.0F, -2.0F, 4, 8, 4);
		}
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Body.func_78785_a(scale);
		Neck.func_78785_a(scale);
		Head.func_78785_a(scale);
		Tail.func_78785_a(scale);
		for (ModelRenderer leg : Legs) leg.func_78785_a(scale);
	}

	/**
	 * Diagonal legs step together; the head turns with the look angles and the tail sways
	 * side to side, more while walking.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		// Swing amplitude is 1.2 rad at a full limbSwingAmount.
		float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		Legs[0].field_78795_f = swing;
		// Legs 0 and 3 swing together and legs 1 and 2 swing opposite to them, giving the diagonal
		// gait.
		Legs[3].field_78795_f = swing;
		Legs[1].field_78795_f = -swing;
		Legs[2].field_78795_f = -swing;
		Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI) * 0.5F;
		Head.field_78795_f = headPitch / (180F / (float) Math.PI) * 0.5F;
		// A sine of ageInTicks * 0.1 repeats about every 63 ticks. Its amplitude runs from 0.15
		// rad when standing to 0.45 at a full limbSwingAmount.
		Tail.field_78796_g = MathHelper.func_76126_a(ageInTicks * 0.1F) * (0.15F + limbSwingAmount * 0.3F);
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
