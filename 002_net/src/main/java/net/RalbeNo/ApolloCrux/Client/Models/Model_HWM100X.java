/*
 * Builds and animates a legged walker with no arms. Body holds five boxes and never moves. The two
 * legs hang from hip pivots at x ±3, y 10. func_78088_a runs func_78087_a to set the leg angles,
 * then draws Body and both legs at the given scale.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_HWM100X extends ModelBase {
	private final ModelRenderer Body;
	private final ModelRenderer Left_Leg;
	private final ModelRenderer Right_Leg;

	public Model_HWM100X() {
		field_78090_t = 64;
		field_78089_u = 32;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 24.0F, 0.0F);
		// These two 1×2×2 boxes sit at x 4 to 5 and -5 to -4. They mirror each other and share
		// texture offset (0, 4).
		Body.field_78804_l.add(new ModelBox(Body, 0, 4, 4.0F, -15.0F, -1.0F, 1, 2, 2, 0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 4, -5.0F, -15.0F, -1.0F, 1, 2, 2, 0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 0, -4.0F, -21.5F, -4.0F, 8, 6, 8, 0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 14, -3.5F, -24.5F, -3.5F, 7, 3, 7, 0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 21, 14, -4.0F, -15.5F, -1.5F, 8, 2, 3, 0.0F));

		Left_Leg = new ModelRenderer(this);
		// The leg boxes stack from the pivot down: a 10-high shaft (y 0 to 10), a 1-high collar
		// (10 to 11) and a 3-high foot (11 to 14). That ends at y 24, level with the Body pivot.
		Left_Leg.func_78793_a(3.0F, 10.0F, 0.0F);
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 48, 0, -1.0F, 0.0F, -1.0F, 2, 10, 2, 0.0F));
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 32, 7, -1.5F, 10.0F, -1.5F, 3, 1, 3, 0.0F));
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 32, 0, -2.0F, 11.0F, -2.0F, 4, 3, 4, 0.0F));

		Right_Leg = new ModelRenderer(this);
		Right_Leg.func_78793_a(-3.0F, 10.0F, 0.0F);
		// These are the same three boxes as Left_Leg, added in reverse order.
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 32, 0, -2.0F, 11.0F, -2.0F, 4, 3, 4, 0.0F));
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 32, 7, -1.5F, 10.0F, -1.5F, 3, 1, 3, 0.0F));
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 48, 0, -1.0F, 0.0F, -1.0F, 2, 10, 2, 0.0F));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// The angles live on the parts, so they must be set before the legs are drawn.
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale,entity);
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
		// With limbSwing 0 and limbSwingAmount 1, func_76134_b(0) is cos 0 = 1. Right_Leg gets
		// -1.2 and Left_Leg, shifted by π, gets +1.2, so the legs always swing in opposite
		// directions. At limbSwingAmount 0 both stay at 0.
		Right_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		Left_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;
		// Yaw is reset each frame so the legs only swing forward and back.
		Right_Leg.field_78796_g = 0.0F;
		Left_Leg.field_78796_g = 0.0F;
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
