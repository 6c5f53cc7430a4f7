/*
 * Builds and animates a large figure: head with two flat side plates, body, two arms, two legs,
 * and a four-segment tail. The constructor sets fixed angles on the child parts, which are
 * attached to Head or Tail, so only the seven top-level parts are drawn in func_78088_a. Each draw
 * first runs func_78087_a. That method turns Head from netHeadYaw and headPitch and swings the
 * limbs from limbSwing and limbSwingAmount. Tail and the child parts keep their constructor
 * angles.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_GreatApe extends ModelBase {
	private final ModelRenderer Right_Leg;
	private final ModelRenderer Left_Leg;
	private final ModelRenderer Right_Arm;
	private final ModelRenderer Head;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r2;
	private final ModelRenderer Tail;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer Body;
	private final ModelRenderer Left_Arm;

	public Model_GreatApe() {
		field_78090_t = 64;
		field_78089_u = 64;

		Right_Leg = new ModelRenderer(this);
		// The right leg box spans x -8 to -3 from a pivot at x 3, so it sits at x -5 to 0. It
		// hangs from y 12 down to 24, the Body pivot height.
		Right_Leg.func_78793_a(3.0F, 12.0F, 0.0F);
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 32, 1, -8.0F, 0.0F, -2.5F, 5, 12, 5, 0.0F));

		Left_Leg = new ModelRenderer(this);
		Left_Leg.func_78793_a(3.0F, 12.0F, 0.0F);
		Left_Leg.field_78809_i = true;
		// This box also uses the pivot at x 3, so it spans x 0 to 5.
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 32, 1, -3.0F, 0.0F, -2.5F, 5, 12, 5, 0.0F));

		Right_Arm = new ModelRenderer(this);
		Right_Arm.func_78793_a(-7.0F, 2.0F, 0.0F);
		Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 28, 30, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.field_78804_l.add(new ModelBox(Head, 0, 18, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F));
		Head.field_78804_l.add(new ModelBox(Head, 24, 18, -2.0F, -4.0F, -8.0F, 4, 4, 4, 0.0F));

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-4.0F, -4.5F, 0.0F);
		// Attaching the part to Head means it is drawn with Head and follows Head's rotation.
		Head.func_78792_a(cube_r1);
		// 0.9599 rad is about 55°. cube_r7 uses the opposite sign, so the two plates angle away
		// from the head symmetrically.
		setRotationAngle(cube_r1, 0.0F, 0.9599F, 0.0F);
		// A depth of 0 makes this a flat 3×3 plane.
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 0, -3.0F, -1.5F, 0.0F, 3, 3, 0, 0.0F));

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(4.0F, -4.5F, 0.0F);
		Head.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, -0.9599F, 0.0F);
		cube_r7.field_78809_i = true;
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 0, 0, 0.0F, -1.5F, 0.0F, 3, 3, 0, 0.0F));

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(4.0F, -4.5F, 0.0F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, -0.9599F, 0.0F);

		Tail = new ModelRenderer(this);
		// The Tail pivot is at y 11, z 2. Its segments lie at z 0, 4 and 8 from the pivot and tilt
		// more steeply further back.
		Tail.func_78793_a(0.0F, 11.0F, 2.0F);


		cube_r3 = new ModelRenderer(this);
		// This offset places the segment after cube_r4 in the chain.
		cube_r3.func_78793_a(0.0F, -9.001F, 8.4812F);
		Tail.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.8727F, 0.0F, 0.0F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 16, 34, -1.0F, -0.399F, -2.1812F, 2, 2, 4, 0.0F));

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 0.0F, 8.0F);
		Tail.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 1.1781F, 0.0F, 0.0F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 16, 34, -1.0F, -4.0F, 2.5F, 2, 2, 4, 0.0F));

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, 0.0F, 4.0F);
		Tail.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.7418F, 0.0F, 0.0F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 16, 34, -1.0F, -2.1F, 0.3F, 2, 2, 4, 0.0F));

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, 0.0F, 0.0F);
		Tail.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.3054F, 0.0F, 0.0F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 16, 34, -1.0F, -1.0F, 0.0F, 2, 2, 4, 0.0F));

		Body = new ModelRenderer(this);
		// The body box runs from y -24 to -12 relative to a pivot at 24, so it covers y 0 to 12.
		// That puts it between the head pivot at 0 and the leg tops at 12.
		Body.func_78793_a(0.0F, 24.0F, 0.0F);
		Body.field_78804_l.add(new ModelBox(Body, 0, 0, -5.0F, -24.0F, -3.0F, 10, 12, 6, 0.0F));

		Left_Arm = new ModelRenderer(this);
		Left_Arm.func_78793_a(7.0F, 2.0F, 0.0F);
		Left_Arm.field_78809_i = true;
		Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 28, 30, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F));

	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Angles must be set before any part is drawn.
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale,entity);
		Right_Leg.func_78785_a(scale);
		Left_Leg.func_78785_a(scale);
		Left_Arm.func_78785_a(scale);
		Right_Arm.func_78785_a(scale);
		Head.func_78785_a(scale);
		// Drawing Tail also draws cube_r3 to cube_r6, because they were attached to it.
		Tail.func_78785_a(scale);
		Body.func_78785_a(scale);
	}

	/**
	 * Only the constructor calls this, to give child parts their fixed tilt.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		int calc = entity.field_70173_aa;
		if (calc > 100) {
			calc = calc - 100;
		}
		// Dividing by 57.295776 (180/π) turns degrees into radians. For example, a netHeadYaw of
		// 90 gives about 1.5708.
		Head.field_78796_g = netHeadYaw /57.295776f;
		Head.field_78795_f = headPitch /57.295776f;
		// With limbSwing 0 and limbSwingAmount 1, func_76134_b(0) is cos 0 = 1, so Right_Leg gets
		// -1.2 and Left_Leg, shifted by π, gets +1.2. Each arm gets the opposite sign of its leg.
		Right_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		Left_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;
		Right_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		Left_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;
		// Yaw is reset every frame so no turn carries over between renders.
		Right_Leg.field_78796_g = 0.0F;
		Left_Leg.field_78796_g = 0.0F;
		Right_Arm.field_78796_g = 0.0F;
		Left_Arm.field_78796_g = 0.0F;
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
