/*
 * Builds a 64 by 64 humanoid model whose body carries two thin angled side panels, and poses it
 * with the same walk and head-look motion as a biped. The constructor sets pivots and boxes once.
 * func_78088_a calls func_78087_a to set rotation angles and then renders the six top-level parts;
 * the panels are drawn through Body.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_SuperBaby extends ModelBase {
	private final ModelRenderer Left_Leg;
	private final ModelRenderer Right_Leg;
	private final ModelRenderer Body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer Left_Arm;
	private final ModelRenderer Right_Arm;
	private final ModelRenderer Head;

	public Model_SuperBaby() {
		field_78090_t = 64;
		field_78089_u = 64;

		Left_Leg = new ModelRenderer(this);
		Left_Leg.func_78793_a(2.0F, 12.0F, 0.0F);
		Left_Leg.field_78809_i = true;
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4,
				0.0F));

		Right_Leg = new ModelRenderer(this);
		Right_Leg.func_78793_a(-2.0F, 12.0F, 0.0F);
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4,
				0.0F));

		Body = new ModelRenderer(this);
		// The pivot offset and the box offset cancel, so the box still spans x -4 to 4, y 0 to 12
		// and z -2 to 2 in model space. Only the point it would rotate about moves.
		Body.func_78793_a(0.0F, 5.1144F, -0.1716F);
		Body.field_78804_l.add(
				new ModelBox(Body, 16, 16, -4.0F, -5.1144F, -1.8284F, 8, 12, 4, 0.0F));

		cube_r1 = new ModelRenderer(this);
		// Relative to Body, this pivot lands at x -4.01, y 0, z 0 in model space. The zero-width
		// panels at local x 0 and 8.02 therefore sit at -4.01 and 4.01, just outside the 8-wide
		// body.
		cube_r1.func_78793_a(-4.01F, -5.1144F, 0.1716F);
		Body.func_78792_a(cube_r1);
		// Tilts both panels 45 degrees (0.7854 rad) about the X axis.
		setRotationAngle(cube_r1, 0.7854F, 0.0F, 0.0F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 16, 0.0F, -1.5F, -3.0F, 0, 5, 16, 0.0F));
		cube_r1.field_78804_l.add(
				new ModelBox(cube_r1, 0, 16, 8.02F, -1.5F, -3.0F, 0, 5, 16, 0.0F));

		Left_Arm = new ModelRenderer(this);
		Left_Arm.func_78793_a(6.0F, 2.0F, 0.0F);
		Left_Arm.field_78809_i = true;
		Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 40, 16, -2.0F, -2.0F, -2.0F, 4,
				12, 4, 0.0F));

		Right_Arm = new ModelRenderer(this);
		Right_Arm.func_78793_a(-6.0F, 2.0F, 0.0F);
		Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 40, 16, -2.0F, -2.0F, -2.0F, 4, 12,
				4, 0.0F));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Left_Leg.func_78785_a(scale);
		Right_Leg.func_78785_a(scale);
		Body.func_78785_a(scale);
		Left_Arm.func_78785_a(scale);
		Right_Arm.func_78785_a(scale);
		Head.func_78785_a(scale);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale, Entity entity) {
		int calc = entity.field_70173_aa;
		if (calc > 100) {
			calc = calc - 100;
		}
		Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
		Head.field_78795_f = headPitch / (180F / (float) Math.PI);
		// This is the walking biped swing: at limbSwing 0 and limbSwingAmount 0.5, the right leg
		// gets -0.6 rad and the left leg +0.6, and the arms take the opposite signs.
		Right_Leg.field_78795_f = -0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		Left_Leg.field_78795_f = -0F - MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F
				* limbSwingAmount;
		Right_Arm.field_78795_f = -0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		Left_Arm.field_78795_f = -0F + MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F
				* limbSwingAmount;
		Right_Leg.field_78796_g = 0;
		Left_Leg.field_78796_g = 0;
		Right_Arm.field_78796_g = 0;
		Left_Arm.field_78796_g = 0;
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
