/*
 * Builds a small mesh on a 32×32 texture once, in the constructor, and poses it before each draw.
 * The head, body, both arms and both legs are root parts and are rendered directly. The extra
 * plates hang off the body and the right arm as children, so they take on their parent's pivot and
 * rotation without being rendered on their own. Each draw writes the head's look angles and a
 * walking swing into the rotation fields, then renders every root at the given scale.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_Rilldo extends ModelBase {
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer Left_Arm;
	private final ModelRenderer Right_Arm;
	private final ModelRenderer bone;
	private final ModelRenderer Right_Arm_r1;
	private final ModelRenderer Right_Arm_r2;
	private final ModelRenderer Right_Arm_r3;
	private final ModelRenderer Right_Arm_r4;
	private final ModelRenderer Left_Leg;
	private final ModelRenderer Right_Leg;

	public Model_Rilldo() {
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.Head = new ModelRenderer(this);
		// Model y grows downward, with 24 at the ground. This cube spans y -3..0 from its pivot,
		// so it sits at 10..13, on top of the body's upper box (body pivot 16, box from -3).
		this.Head.func_78793_a(0.0F, 13.0F, 0.0F);
		this.Head.field_78804_l.add(new ModelBox(Head, 15, 5, -1.5F, -3.0F, -1.5F, 3, 3, 3, 0.0F));
		// Zero-width boxes are flat plates. At x ±1.51 they lie 0.01 outside the head's faces at
		// ±1.5, so no plate shares a plane with a face. The same spacing is used on the body:
		// ±2.51 against faces at ±2.5.
		this.Head.field_78804_l.add(new ModelBox(Head, 8, 22, -1.51F, -4.0F, -1.0F, 0, 4, 2, 0.0F));
		this.Head.field_78804_l.add(new ModelBox(Head, 8, 22, 1.51F, -4.0F, -1.0F, 0, 4, 2, 0.0F));

		this.Body = new ModelRenderer(this);
		this.Body.func_78793_a(0.0F, 16.0F, 0.0F);
		this.Body.field_78804_l.add(new ModelBox(Body, 0, 1, -2.5F, -3.0F, -2.0F, 5, 3, 4, 0.0F));
		this.Body.field_78804_l.add(new ModelBox(Body, 0, 8, -2.0F, -1.0F, -1.5F, 4, 3, 3, 0.0F));
		this.Body.field_78804_l.add(new ModelBox(Body, 12, 18, -2.51F, -4.0F, -1.5F, 0, 3, 3, 0.0F));
		this.Body.field_78804_l.add(new ModelBox(Body, 12, 18, 2.51F, -4.0F, -1.5F, 0, 3, 3, 0.0F));

		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(0.3F, -4.0F, 2.0F);
		Body.func_78792_a(cube_r1);
		this.setRotationAngle(cube_r1, 0.0F, -0.2618F, 0.0F);

		// cube_r2 and cube_r3 each carry one 6×2 plate on the body face at z 2, spanning body y
		// -3..-1. One spans local x -6..0 and the other 0..6, and their opposite yaws of 0.2618
		// rad (15°) fan them out to either side.
		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(-0.3F, -4.0F, 2.0F);
		Body.func_78792_a(cube_r2);
		this.setRotationAngle(cube_r2, 0.0F, 0.2618F, 0.0F);
		this.cube_r2.field_78804_l.add(new ModelBox(cube_r2, 14, 0, -6.0F, 1.0F, 0.0F, 6, 2, 0, 0.0F));

		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(0.3F, -4.0F, 2.0F);
		Body.func_78792_a(cube_r3);
		this.setRotationAngle(cube_r3, 0.0F, -0.2618F, 0.0F);
		// Mirror is set before the box is added because the box reads the flag when it is built.
		// This lets the plate reuse cube_r2's UV patch (14, 0) as its reflection.
		this.cube_r3.field_78809_i = true;
		this.cube_r3.field_78804_l.add(new ModelBox(cube_r3, 14, 0, 0.0F, 1.0F, 0.0F, 6, 2, 0, 0.0F));

		this.Left_Arm = new ModelRenderer(this);
		this.Left_Arm.func_78793_a(3.5F, 14.0F, 0.0F);
		this.Left_Arm.field_78809_i = true;
		this.Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 20, 17, -1.0F, -1.0F, -1.0F, 2, 5, 2, 0.0F));

		this.Right_Arm = new ModelRenderer(this);
		this.Right_Arm.func_78793_a(-3.5F, 14.0F, 0.0F);
		this.Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 20, 17, -1.0F, -1.0F, -1.0F, 2, 5, 2, 0.0F));

		this.bone = new ModelRenderer(this);
		// bone sits at (1, 5, 0) inside the right arm, whose box spans x -1..1 and y -1..4. The
		// pivots below pull each child back so that the four plates start at the arm's lower end
		// (y 4), one on each side face: r1 at z 1, r3 at z -1, r2 at x 1 and r4 at x -1. Each
		// plate is tilted 0.3316 rad (about 19°), with the sign differing per face.
		this.bone.func_78793_a(1.0F, 5.0F, 0.0F);
		Right_Arm.func_78792_a(bone);

		this.Right_Arm_r1 = new ModelRenderer(this);
		this.Right_Arm_r1.func_78793_a(-1.0F, -1.0F, 1.0F);
		bone.func_78792_a(Right_Arm_r1);
		this.setRotationAngle(Right_Arm_r1, -0.3316F, 0.0F, 0.0F);
		this.Right_Arm_r1.field_78804_l.add(new ModelBox(Right_Arm_r1, 28, 29, -1.0F, 0.0F, 0.0F, 2, 3, 0, 0.0F));

		this.Right_Arm_r2 = new ModelRenderer(this);
		this.Right_Arm_r2.func_78793_a(0.0F, -1.0F, 0.0F);
		bone.func_78792_a(Right_Arm_r2);
		this.setRotationAngle(Right_Arm_r2, 0.0F, 0.0F, 0.3316F);
		this.Right_Arm_r2.field_78804_l.add(new ModelBox(Right_Arm_r2, 28, 27, 0.0F, 0.0F, -1.0F, 0, 3, 2, 0.0F));

		this.Right_Arm_r3 = new ModelRenderer(this);
		this.Right_Arm_r3.func_78793_a(-1.0F, -1.0F, -1.0F);
		bone.func_78792_a(Right_Arm_r3);
		this.setRotationAngle(Right_Arm_r3, 0.3316F, 0.0F, 0.0F);
		this.Right_Arm_r3.field_78804_l.add(new ModelBox(Right_Arm_r3, 28, 29, -1.0F, 0.0F, 0.0F, 2, 3, 0, 0.0F));

		this.Right_Arm_r4 = new ModelRenderer(this);
		this.Right_Arm_r4.func_78793_a(-2.0F, -1.0F, 0.0F);
		bone.func_78792_a(Right_Arm_r4);
		this.setRotationAngle(Right_Arm_r4, 0.0F, 0.0F, -0.3316F);
		this.Right_Arm_r4.field_78804_l.add(new ModelBox(Right_Arm_r4, 28, 27, 0.0F, 0.0F, -1.0F, 0, 3, 2, 0.0F));

		this.Left_Leg = new ModelRenderer(this);
		this.Left_Leg.func_78793_a(1.0F, 18.0F, 0.0F);
		this.Left_Leg.field_78809_i = true;
		this.Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 0, 20, -1.0F, 0.0F, -1.0F, 2, 6, 2, 0.0F));

		this.Right_Leg = new ModelRenderer(this);
		this.Right_Leg.func_78793_a(-1.0F, 18.0F, 0.0F);
		this.Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 0, 20, -1.0F, 0.0F, -1.0F, 2, 6, 2, 0.0F));
	}

	/**
	 * The pose is written first because each render call reads the rotation fields as it draws. In
	 * the reverse order, the previous frame's pose would show.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
	                         float netHeadYaw, float headPitch, float scale) {
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Head.func_78785_a(scale);
		Body.func_78785_a(scale);
		Left_Arm.func_78785_a(scale);
		Right_Arm.func_78785_a(scale);
		Left_Leg.func_78785_a(scale);
		Right_Leg.func_78785_a(scale);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
	                         float headPitch, float scale, Entity entityIn) {
		int calc = entityIn.field_70173_aa;
        if (calc > 100) calc -= 100;
        // Look angles arrive in degrees. Dividing by 57.295776 (180/π) gives radians, so a yaw of
        // 90 becomes about 1.5708.
        this.Head.field_78796_g = netHeadYaw / 57.295776F;
        this.Head.field_78795_f = headPitch / 57.295776F;
        // The swing is cos(limbSwing × 0.6662) × 1.2 × limbSwingAmount, so with an amount of 0
        // every limb rests at 0. The left side adds π for the opposite phase, and the arms use the
        // legs' opposite sign. At limbSwing 0 and amount 1, the right leg gets -1.2, the left leg
        // 1.2, the right arm 1.2 and the left arm -1.2.
        this.Right_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        this.Left_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;
        this.Right_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        this.Left_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;
        this.Right_Leg.field_78796_g = 0.0F;
        this.Left_Leg.field_78796_g = 0.0F;
        this.Right_Arm.field_78796_g = 0.0F;
        this.Left_Arm.field_78796_g = 0.0F;
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
	}
}
