/*
 * Builds and animates a five-part walking figure. The constructor places boxes on two arms, a body
 * and two legs. func_78088_a first calls func_78087_a to set this frame's limb angles, then draws
 * each part at the given scale. Arms and legs swing from limbSwing and limbSwingAmount, and Body
 * is never rotated.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_Giru extends ModelBase {
	private final ModelRenderer Right_Arm;
	private final ModelRenderer Left_Arm;
	private final ModelRenderer Body;
	private final ModelRenderer Left_Leg;
	private final ModelRenderer Right_Leg;

	public Model_Giru() {
		field_78090_t = 32;
		field_78089_u = 32;

		Right_Arm = new ModelRenderer(this);
		// The arm pivot sits at y 16. Its 2×2×2 box spans y -1 to 1 around the pivot, and the
		// 1×4×1 box hangs from y 1 to 5, so the arm turns about its top joint.
		Right_Arm.func_78793_a(-4.0F, 16.0F, 0.0F);
		Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 4, 18, -0.5F, 1.0F, -0.5F, 1, 4, 1, 0.0F));
		Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 17, 0, -1.0F, -1.0F, -1.0F, 2, 2, 2, 0.0F));

		Left_Arm = new ModelRenderer(this);
		Left_Arm.func_78793_a(4.0F, 16.0F, 0.0F);
		// This is set only on left-hand parts, which reuse the right-hand texture offsets.
		Left_Arm.field_78809_i = true;
		Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 4, 18, -0.5F, 1.0F, -0.5F, 1, 4, 1, 0.0F));
		Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 17, 0, -1.0F, -1.0F, -1.0F, 2, 2, 2, 0.0F));

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 24.0F, 0.0F);
		Body.field_78804_l.add(new ModelBox(Body, 10, 10, -1.5F, -5.0F, -1.0F, 3, 2, 2, 0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 10, -1.5F, -10.0F, -3.0F, 3, 4, 4, 0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 0, -3.0F, -9.5F, -2.5F, 6, 5, 5, 0.0F));

		Left_Leg = new ModelRenderer(this);
		// The leg box runs from y -0.5 to 3.5 below a pivot at 20.5, so the foot ends at y 24,
		// level with the Body pivot.
		Left_Leg.func_78793_a(1.5F, 20.5F, 0.0F);
		Left_Leg.field_78809_i = true;
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 0, 18, -0.5F, -0.5F, -0.5F, 1, 4, 1, 0.0F));

		Right_Leg = new ModelRenderer(this);
		Right_Leg.func_78793_a(-1.5F, 20.5F, 0.0F);
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 0, 18, -0.5F, -0.5F, -0.5F, 1, 4, 1, 0.0F));

	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Angles are stored on the parts themselves, so they must be set before drawing, and each
		// call overwrites the last frame's values.
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale,entity);
		Right_Arm.func_78785_a(scale);
		Left_Arm.func_78785_a(scale);
		Body.func_78785_a(scale);
		Left_Leg.func_78785_a(scale);
		Right_Leg.func_78785_a(scale);
	}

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
		// With limbSwing 0 and limbSwingAmount 1, func_76134_b(0) is cos 0 = 1, so Right_Leg gets
		// -1.2. Left_Leg's argument is shifted by π, so it gets +1.2. Arms add instead of
		// subtract, so each arm swings against its leg.
		Right_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		Left_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;
		Right_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		Left_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;
		Right_Leg.field_78796_g = 0.0F;
		Left_Leg.field_78796_g = 0.0F;
		Right_Arm.field_78796_g = 0.0F;
		Left_Arm.field_78796_g = 0.0F;
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
