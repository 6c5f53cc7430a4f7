/*
 * Builds a humanoid entity model on a 128 by 64 texture: a head with two angled antennas, a body
 * with several small trim boxes, two arms and two legs. The constructor fixes every part's pivot
 * and boxes once. func_78087_a then rewrites only the rotation angles from the walk and look
 * inputs. func_78088_a calls it before rendering, so each part is drawn in the current pose.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_Super17 extends ModelBase {
	private final ModelRenderer Head;
	private final ModelRenderer Left_Antenna_r1;
	private final ModelRenderer Right_Antenna_r1;
	private final ModelRenderer Body;
	private final ModelRenderer Right_Arm;
	private final ModelRenderer Left_Leg;
	private final ModelRenderer Right_Leg;
	private final ModelRenderer Left_Arm;

	public Model_Super17() {
		field_78090_t = 128;
		field_78089_u = 64;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F));

		Left_Antenna_r1 = new ModelRenderer(this);
		// The antenna pivot is in Head's space. A box y of -32.01 plus the pivot's 24 puts the
		// antenna base at -8.01, just past the head's top face at -8.
		Left_Antenna_r1.func_78793_a(0.0F, 24.0F, 0.0F);
		Head.func_78792_a(Left_Antenna_r1);
		// This is about 35 degrees of yaw (0.6109 rad). The right antenna uses the opposite sign,
		// so the pair splays symmetrically.
		setRotationAngle(Left_Antenna_r1, 0.0F, -0.6109F, 0.0F);
		Left_Antenna_r1.field_78804_l.add(new ModelBox(Left_Antenna_r1, 52, 6, -1.5F, -32.01F, -6.0F, 1, 6, 3, 0.0F));

		Right_Antenna_r1 = new ModelRenderer(this);
		Right_Antenna_r1.func_78793_a(0.0F, 24.0F, 0.0F);
		Head.func_78792_a(Right_Antenna_r1);
		setRotationAngle(Right_Antenna_r1, 0.0F, 0.6109F, 0.0F);
		Right_Antenna_r1.field_78804_l.add(new ModelBox(Right_Antenna_r1, 52, 6, 0.5F, -32.01F, -6.0F, 1, 7, 3, 0.0F));

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.field_78804_l.add(
				new ModelBox(Body, 16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, 0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 1, 3.5F, 0.0F, -3.0F, 1, 4, 1,
				0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 1, -4.5F, 1.0F, -3.0F, 1, 4, 1,
				0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 32, 11, -4.5F, 0.0F, 2.0F, 9, 2, 1,
				0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 30, 10, -4.0F, 2.0F, 2.0F, 8, 2, 1,
				0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 0, -4.5F, -0.01F, -3.0F, 1, 1, 6,
				0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 0, 3.5F, -0.01F, -3.0F, 1, 1, 6,
				0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 1, 3.0F, 0.0F, -3.0F, 1, 3, 1,
				0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 1, -4.0F, 0.0F, -3.0F, 1, 4, 1,
				0.0F));

		Right_Arm = new ModelRenderer(this);
		Right_Arm.func_78793_a(-6.0F, 2.0F, 0.0F);
		Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 40, 16, -2.0F, -2.0F, -2.0F, 4,
				12, 4, 0.0F));

		Left_Leg = new ModelRenderer(this);
		Left_Leg.func_78793_a(2.1F, 12.0F, 0.0F);
		// mirror has to be set before the box is added, because ModelBox reads the renderer's
		// mirror flag when it builds its texture faces.
		Left_Leg.field_78809_i = true;
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 0, 16, -2.1F, 0.0F, -2.0F, 4, 12, 4,
				0.0F));

		Right_Leg = new ModelRenderer(this);
		Right_Leg.func_78793_a(-2.1F, 12.0F, 0.0F);
		Right_Leg.field_78804_l
				.add(new ModelBox(Right_Leg, 0, 16, -1.9F, 0.0F, -2.0F, 4, 12, 4,
						0.0F));

		Left_Arm = new ModelRenderer(this);
		Left_Arm.func_78793_a(6.0F, 2.0F, 0.0F);
		Left_Arm.field_78809_i = true;
		Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 40, 16, -2.0F, -2.0F, -2.0F, 4,
				12, 4, 0.0F));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		// Only top-level parts are rendered here, since children such as the two antennas are
		// drawn by Head; rendering them here too would draw them twice.
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Head.func_78785_a(scale);
		Body.func_78785_a(scale);
		Right_Arm.func_78785_a(scale);
		Left_Leg.func_78785_a(scale);
		Right_Leg.func_78785_a(scale);
		Left_Arm.func_78785_a(scale);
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
		// Dividing by 180/pi turns degrees into radians; for example, a netHeadYaw of 90 gives
		// about 1.571.
		Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
		Head.field_78795_f = headPitch / (180F / (float) Math.PI);
		// Limbs swing on cos(limbSwing*0.6662) scaled by 1.2*limbSwingAmount, with the left side
		// shifted by pi. At limbSwing 0 and amount 1, the right leg gets -1.2 rad and the left leg
		// +1.2, and the arms take the opposite signs, so each arm moves with the opposite leg. An
		// amount of 0 leaves every limb straight.
		Right_Leg.field_78795_f = -0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		Left_Leg.field_78795_f = -0F - MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F
				* limbSwingAmount;
		Right_Arm.field_78795_f = -0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		Left_Arm.field_78795_f = -0F + MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F
				* limbSwingAmount;
		// Yaw is cleared every frame, so the limbs carry no sideways turn between frames.
		Right_Leg.field_78796_g = 0;
		Left_Leg.field_78796_g = 0;
		Right_Arm.field_78796_g = 0;
		Left_Arm.field_78796_g = 0;
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
