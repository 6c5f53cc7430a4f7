/*
 * Builds a humanoid figure from boxes: a head, a stacked body, two arms and two flat feet. Each
 * frame, the render method first poses the parts and then draws the six top-level parts. The head
 * follows the look yaw and pitch, while the arms and feet swing in a walking rhythm driven by the
 * entity's movement inputs.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_RageShenron extends ModelBase {
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	private final ModelRenderer Right_Arm;
	private final ModelRenderer cube_r1;
	private final ModelRenderer Left_Arm;
	private final ModelRenderer cube_r2;
	private final ModelRenderer Right_Leg;
	private final ModelRenderer Left_Leg;

	public Model_RageShenron() {
		field_78090_t = 128;
		field_78089_u = 128;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, -1.0F);
		Head.field_78804_l.add(new ModelBox(Head, 28, 21, -4.0F, -6.0F, -5.0F, 8, 6, 10, 0.0F));
		Head.field_78804_l.add(new ModelBox(Head, 0, 36, 0.0F, -12.0F, -5.0F, 0, 6, 10, 0.0F));
		Head.field_78804_l.add(new ModelBox(Head, 32, 1, -2.0F, -3.0F, -9.0F, 4, 2, 4, 0.0F));

		Body = new ModelRenderer(this);
		// The body's pivot is at y 24 and its boxes reach 24 units up, so its top meets the head's
		// pivot at y 0.
		Body.func_78793_a(0.0F, 24.0F, 0.0F);
		Body.field_78804_l.add(new ModelBox(Body, 30, 16, -2.0F, -15.0F, -6.0F, 4, 4, 1, 0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 0, -6.0F, -8.0F, -5.0F, 12, 7, 8, 0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 31, -5.0F, -23.0F, -5.0F, 10, 7, 8, 0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 15, -5.5F, -16.0F, -5.0F, 11, 8, 8, 0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 32, 7, -3.0F, -24.0F, -5.0F, 6, 1, 8, 0.0F));

		Right_Arm = new ModelRenderer(this);
		Right_Arm.func_78793_a(-6.0F, 3.0F, 0.0F);


		cube_r1 = new ModelRenderer(this);
		// The arm geometry lives in a child that is tilted sideways, while the walk swing is set
		// on the parent about the sideways axis. Keeping the two on separate parts stops the swing
		// from overwriting the tilt.
		cube_r1.func_78793_a(1.3666F, -1.7086F, -1.0F);
		Right_Arm.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, 0.2182F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 52, -3.8465F, -0.4691F, -2.0F, 4, 12, 4, 0.0F));

		Left_Arm = new ModelRenderer(this);
		Left_Arm.func_78793_a(6.0F, 3.0F, 0.0F);


		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-0.3666F, -1.7086F, -1.0F);
		Left_Arm.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, -0.2182F);
		// Mirroring flips the texture so the left arm can reuse the right arm's patch at 0,52; the
		// left foot reuses 12,46 in the same way.
		cube_r2.field_78809_i = true;
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 52, -1.1298F, -0.6856F, -2.0F, 4, 12, 4, 0.0F));

		Right_Leg = new ModelRenderer(this);
		Right_Leg.func_78793_a(-3.5F, 22.5F, -2.0F);
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 12, 46, -2.5F, 0.5F, -4.0F, 5, 1, 8, 0.0F));

		Left_Leg = new ModelRenderer(this);
		Left_Leg.func_78793_a(3.5F, 22.5F, -2.0F);
		Left_Leg.field_78809_i = true;
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 12, 46, -2.5F, 0.5F, -4.0F, 5, 1, 8, 0.0F));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale){
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Head.func_78785_a(scale);
		Body.func_78785_a(scale);
		Right_Arm.func_78785_a(scale);
		Left_Arm.func_78785_a(scale);
		Right_Leg.func_78785_a(scale);
		Left_Leg.func_78785_a(scale);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
	{
		int calc = entity.field_70173_aa;
		if(calc > 100){
			calc-=100;
		}
		// Degrees become radians by dividing by 57.295776: a yaw of 45 gives about 0.785.
		this.Head.field_78796_g = netHeadYaw / 57.295776F;
		this.Head.field_78795_f = headPitch / 57.295776F;

		// Adding pi flips the cosine's sign, so each leg swings opposite its partner and each arm
		// opposite the leg on its side. With limbSwing 0 and limbSwingAmount 1, the right leg gets
		// -1.2, the left leg 1.2, the right arm 1.2 and the left arm -1.2. With limbSwingAmount 0,
		// every limb hangs straight.
		this.Right_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.Left_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;
		this.Right_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.Left_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;


		// Each frame, limb yaw is set to zero so the limbs always face straight ahead.
		this.Right_Leg.field_78796_g = 0.0F;
		this.Left_Leg.field_78796_g = 0.0F;
		this.Right_Arm.field_78796_g = 0.0F;
		this.Left_Arm.field_78796_g = 0.0F;
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}

}
