/*
 * Builds a six-part figure out of Minecraft ModelRenderer parts once, in the constructor, and then
 * poses and draws it on each call to func_78088_a. That method first calls func_78087_a, which
 * turns the head by the view yaw and pitch and swings the arms and legs from limbSwing and
 * limbSwingAmount. It then calls func_78785_a with the same scale on every part. The parts are
 * final fields that are reused on every frame. Any angle field that func_78087_a does not write
 * keeps its last value between frames.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_Mutchy extends ModelBase {
	private final ModelRenderer Right_Arm;
	private final ModelRenderer Right_Leg;
	private final ModelRenderer Left_Leg;
	private final ModelRenderer Left_Arm;
	private final ModelRenderer Body;
	private final ModelRenderer Head;

	public Model_Mutchy() {
		field_78090_t = 64;
		field_78089_u = 64;

		Right_Arm = new ModelRenderer(this);
		Right_Arm.func_78793_a(-6.0F, 2.0F, 0.0F);
		// Each arm carries two boxes. The first is a 3-wide, 19-tall shaft whose offsets (-1.5, 2,
		// -1.5) centre it in x and z and start it at y 2. The second is a 4x4x4 block spanning -2
		// to 2 on each axis, so it ends exactly where the shaft begins.
		Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 0, 35, -1.5F, 2.0F, -1.5F, 3, 19, 3, 0.0F));
		Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 12, 38, -2.0F, -2.0F, -2.0F, 4, 4, 4, 0.0F));

		Right_Leg = new ModelRenderer(this);
		Right_Leg.func_78793_a(-2.0F, 12.0F, 0.0F);
		Right_Arm.field_78809_i = true;
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 36, 19, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F));

		Left_Leg = new ModelRenderer(this);
		Left_Leg.func_78793_a(2.0F, 12.0F, 0.0F);
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 36, 19, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F));

		Left_Arm = new ModelRenderer(this);
		Left_Arm.func_78793_a(6.0F, 2.0F, 0.0F);
		Left_Arm.field_78809_i = true;
		Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 0, 35, -1.5F, 2.0F, -1.5F, 3, 19, 3, 0.0F));
		Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 12, 38, -2.0F, -2.0F, -2.0F, 4, 4, 4, 0.0F));

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 24.0F, 0.0F);
		Body.field_78804_l.add(new ModelBox(Body, 0, 19, -4.0F, -24.0F, -2.0F, 8, 12, 4, 0.0F));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.field_78804_l.add(new ModelBox(Head, 27, 0, -2.0F, -3.0F, -3.5F, 4, 3, 7, 0.0F));
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -3.0F, -7.0F, -3.5F, 6, 4, 15, 0.0F));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {

		// func_78087_a runs first so that this frame's angles are already in place before any
		// part's func_78785_a is called.
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Head.func_78785_a(scale);
		Right_Arm.func_78785_a(scale);
		Left_Arm.func_78785_a(scale);
		Body.func_78785_a(scale);
		Left_Leg.func_78785_a(scale);
		Right_Leg.func_78785_a(scale);
	}

	/**
	 * Writes x, y and z into the three angle fields in that order. The constructor here never
	 * calls it, and func_78087_a writes the same fields directly.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		int calc = entity.field_70173_aa;
		if (calc > 100) {calc -= 100;}

		// Dividing by 180/π (about 57.296) turns degrees into radians, so a netHeadYaw of 90 gives
		// about 1.571. Yaw goes into the field setRotationAngle fills from y, and pitch into the
		// one it fills from x.
		this.Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
		this.Head.field_78795_f = headPitch / (180F / (float) Math.PI);

		// All four limbs share the phase limbSwing * 0.6662 and the amplitude 1.2 *
		// limbSwingAmount. The left side adds π to the phase, and each leg takes the negation of
		// what its same-side arm gets. With limbSwingAmount 0, all four angles are 0 whatever
		// limbSwing is.
		this.Right_Leg.field_78795_f = -0.0F + -MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.Left_Leg.field_78795_f = -0.0F + -MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;

		this.Right_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.Left_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;

		// The limbs' y angles are cleared on every call, so no earlier y value carries into the
		// next draw.
		this.Right_Leg.field_78796_g = 0F;
		this.Left_Leg.field_78796_g = 0F;
		this.Right_Arm.field_78796_g = 0F;
		this.Left_Arm.field_78796_g = 0F;
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
