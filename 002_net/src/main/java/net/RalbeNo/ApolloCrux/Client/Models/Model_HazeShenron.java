/*
 * Builds a fixed box model of a two-legged figure with a head, a finned body, a segmented tail and
 * two arms, then poses and draws it each frame. The constructor creates every part once, sets
 * pivots and starting angles, and hangs smaller pieces off Body, Tail and Head with func_78792_a.
 * func_78088_a calls func_78087_a first, so head and limb angles are written before the six
 * top-level parts are drawn at the given scale. func_78087_a writes angles only for Head and the
 * four limbs.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

@SuppressWarnings("FieldCanBeLocal")
public class Model_HazeShenron extends ModelBase {
	/**
	 * Each cube_r field is a child piece given a fixed tilt by setRotationAngle; Tail is a child
	 * of Body, and the other six fields are the top-level parts drawn in func_78088_a.
	 */
	private final ModelRenderer Body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer Tail;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer Left_Leg;
	private final ModelRenderer Right_Leg;
	private final ModelRenderer Head;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer Left_Arm;
	private final ModelRenderer Right_Arm;

	public Model_HazeShenron() {
		field_78090_t = 64;
		field_78089_u = 64;

		Body = new ModelRenderer(this);
		Body.func_78793_a(-5.5F, 10.0F, 0.5F);
		// This box starts at x 0.5 and is 10 wide, so it ends at 10.5, the x where cube_r1 places
		// its second set of pieces.
		Body.field_78804_l.add(new ModelBox(Body, 0, 0, 0.5F, -1.0F, -2.5F, 10, 10, 5, 0.0F));

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.6981F, 0.0F, 0.0F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 18, 27, -0.5F, 1.5F, 2.5F, 1, 1, 2, 0.0F));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 17, 26, -0.5F, -0.5F, 2.5F, 1, 1, 3, 0.0F));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 16, 25, -0.5F, -2.5F, 2.5F, 1, 1, 4, 0.0F));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 16, 15, -0.5F, -2.5F, -2.5F, 1, 5, 5, 0.0F));
		// Set only after the four x -0.5 boxes, so the four matching copies below, shifted 11
		// units to x 10.5, are the only cube_r1 boxes added with this flag already true.
		cube_r1.field_78809_i = true;
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 16, 15, 10.5F, -2.5F, -2.5F, 1, 5, 5, 0.0F));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 17, 26, 10.5F, -0.5F, 2.5F, 1, 1, 3, 0.0F));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 18, 27, 10.5F, 1.5F, 2.5F, 1, 1, 2, 0.0F));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 16, 25, 10.5F, -2.5F, 2.5F, 1, 1, 4, 0.0F));

		Tail = new ModelRenderer(this);
		Tail.func_78793_a(5.5F, 14.0F, -0.5F);
		Body.func_78792_a(Tail);
		Tail.field_78804_l.add(new ModelBox(Tail, 52, 0, -1.0F, -7.0F, 3.0F, 2, 2, 4, 0.0F));

		// cube_r2 to cube_r4 each reuse texture offset 52,0 and the 2 by 2 by 4 size of the Tail
		// box, differing only in pivot and angles.
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -6.0F, 6.0F);
		Tail.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.829F, -0.2618F, 0.0F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 52, 0, -1.0F, -0.4F, 0.0F, 2, 2, 4, 0.0F));

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-0.8743F, -8.6864F, 8.2629F);
		Tail.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 1.2289F, -0.3786F, -0.2977F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 52, 0, -0.6257F, -0.4136F, -0.1629F, 2, 2, 4, 0.0F));

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-2.5889F, -11.7216F, 9.0F);
		Tail.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.7707F, -0.4794F, -0.4544F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 52, 0, -0.2111F, -0.2784F, 0.0F, 2, 2, 4, 0.0F));

		Left_Leg = new ModelRenderer(this);
		Left_Leg.func_78793_a(3.0F, 19.0F, 0.0F);
		// Left legs and arms set this flag while the right ones do not; each pair shares texture
		// offsets (8,24 for legs, 0,24 for arms) and has pivots at opposite x (plus or minus 3 and
		// 7).
		Left_Leg.field_78809_i = true;
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 8, 24, -1.0F, 0.0F, -1.0F, 2, 5, 2, 0.0F));

		Right_Leg = new ModelRenderer(this);
		Right_Leg.func_78793_a(-3.0F, 19.0F, 0.0F);
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 8, 24, -1.0F, 0.0F, -1.0F, 2, 5, 2, 0.0F));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 10.5F, -2.0F);
		Head.field_78804_l.add(new ModelBox(Head, 30, 0, -3.0F, -3.5F, -4.0F, 6, 7, 5, 0.0F));

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(3.0F, -4.0F, 1.0F);
		Head.func_78792_a(cube_r5);
		// cube_r5 and cube_r6 sit at x 3 and -3 with y and z angles of opposite sign, a
		// near-symmetric pair; cube_r7 below is a third piece centred at x 0.
		setRotationAngle(cube_r5, -0.6564F, -0.6291F, 0.8937F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 0, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, 0.0F));

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-3.0F, -4.0F, 1.0F);
		Head.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.6379F, 0.5943F, -0.8616F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 0, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, 0.0F));

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, -3.5F, -1.0F);
		Head.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.7854F, 0.0F, 0.0F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 0, 0, -0.5F, -1.5F, -0.5F, 1, 2, 1, 0.0F));

		Left_Arm = new ModelRenderer(this);
		Left_Arm.func_78793_a(7.0F, 10.0F, 0.0F);
		Left_Arm.field_78809_i = true;
		Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 0, 24, -1.0F, -1.0F, -0.5F, 2, 10, 2, 0.0F));

		Right_Arm = new ModelRenderer(this);
		Right_Arm.func_78793_a(-7.0F, 10.0F, 0.0F);
		Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 0, 24, -1.0F, -1.0F, -0.5F, 2, 10, 2, 0.0F));
	}

	/**
	 * The cube_r pieces and Tail are not called here directly; they were attached to Body, Tail or
	 * Head with func_78792_a in the constructor.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
					   float headPitch, float scale) {
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Body.func_78785_a(scale);
		Left_Leg.func_78785_a(scale);
		Right_Leg.func_78785_a(scale);
		Head.func_78785_a(scale);
		Left_Arm.func_78785_a(scale);
		Right_Arm.func_78785_a(scale);
	}

	/**
	 * Writes x, y and z into field_78795_f, field_78796_g and field_78808_h; in the shown code it
	 * is called only from the constructor, while func_78087_a writes these fields directly.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale, Entity entityIn) {
		int calc = entityIn.field_70173_aa;

		if (calc > 100) {
			calc = calc - 100;
		}

		// Dividing by 180/pi turns degrees into radians: a netHeadYaw of 90 gives about 1.5708.
		Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
		Head.field_78795_f = headPitch / (180F / (float) Math.PI);

		// With limbSwingAmount 0 every product is zero, so all four limbs rest at 0. The left side
		// adds pi to the argument, a half-turn offset, and legs subtract the product while arms
		// add it, so each arm takes the opposite sign from the leg on its side.
		this.Right_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.Left_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;
		this.Right_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.Left_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;
		// Y angles are reset to 0 on every call, so no earlier value carries into this frame.
		this.Right_Leg.field_78796_g = 0.0F;
		this.Left_Leg.field_78796_g = 0.0F;
		this.Right_Arm.field_78796_g = 0.0F;
		this.Left_Arm.field_78796_g = 0.0F;

		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);

	}
}
