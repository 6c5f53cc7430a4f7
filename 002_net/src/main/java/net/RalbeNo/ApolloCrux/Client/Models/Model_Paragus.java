/*
 * Builds a tall humanoid from seven boxes on a 64x64 texture, including a cape behind the body,
 * all placed relative to the shared hip and shoulder heights. func_78088_a first poses the parts
 * through func_78087_a and then draws each one. The head follows the look angles, the limbs swing
 * in opposite phase, and the cape lifts with walking speed.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/**
 * A tall, broad elder with a cape hanging from the shoulders.
 */
public class Model_Paragus extends ModelBase {
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	private final ModelRenderer Right_Arm;
	private final ModelRenderer Left_Arm;
	private final ModelRenderer Right_Leg;
	private final ModelRenderer Left_Leg;
	private final ModelRenderer Cape;

	public Model_Paragus() {
		field_78090_t = 64;
		// The texture size used to turn the UV offsets given to each part into texture
		// coordinates.
		field_78089_u = 64;

		// The legs stand on y 24 (the ground): the hip is 24 less the leg length, the shoulder the hip less the body height.
		float hip = 11.0F, shoulder = hip - 13.0F;

		// The 11 hip plus the 13 leg length reaches 24, and the shoulder is 11 - 13 = -2, above
		// the model origin.
		Head = new ModelRenderer(this, 0, 0);
		// The head pivots at the shoulder line and extends 8 upward, so it turns about the neck.
		Head.func_78793_a(0.0F, shoulder, 0.0F);
		Head.func_78789_a(-4.0F, -8.0F, -4.0F, 8, 8, 8);

		Body = new ModelRenderer(this, 16, 16);
		Body.func_78793_a(0.0F, shoulder, 0.0F);
		Body.func_78789_a(-5.0F, 0.0F, -2.0F, 10, 13, 4);

		Right_Arm = new ModelRenderer(this, 40, 16);
		// The arm pivots 2 below the shoulder. Its x of 7 is the body's half-width of 5 plus the
		// arm's half-width of 2, so it sits flush.
		Right_Arm.func_78793_a(-7.0F, shoulder + 2.0F, 0.0F);
		Right_Arm.func_78789_a(-2.0F, -2.0F, -2.0F, 4, 13, 4);

		Left_Arm = new ModelRenderer(this, 40, 16);
		Left_Arm.func_78793_a(7.0F, shoulder + 2.0F, 0.0F);
		// Mirroring flips the left arm's texture, so both arms share one UV area.
		Left_Arm.field_78809_i = true;
		Left_Arm.func_78789_a(-2.0F, -2.0F, -2.0F, 4, 13, 4);

		Right_Leg = new ModelRenderer(this, 0, 16);
		// Two 5-wide legs set 2.5 from the centre fill the body's 10 width.
		Right_Leg.func_78793_a(-2.5F, hip, 0.0F);
		Right_Leg.func_78789_a(-2.5F, 0.0F, -2.0F, 5, 13, 4);

		Left_Leg = new ModelRenderer(this, 0, 16);
		Left_Leg.func_78793_a(2.5F, hip, 0.0F);
		Left_Leg.field_78809_i = true;
		Left_Leg.func_78789_a(-2.5F, 0.0F, -2.0F, 5, 13, 4);

		Cape = new ModelRenderer(this, 0, 40);
		// Hangs from the shoulder at z 2, the body's back face. Being 22 tall, it ends at y 20, 4
		// above the ground.
		Cape.func_78793_a(0.0F, shoulder, 2.0F);
		Cape.func_78789_a(-6.0F, 0.0F, 0.0F, 12, 22, 1);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Posing comes first, so every part is drawn with this frame's angles.
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Head.func_78785_a(scale);
		Body.func_78785_a(scale);
		Right_Arm.func_78785_a(scale);
		Left_Arm.func_78785_a(scale);
		Right_Leg.func_78785_a(scale);
		Left_Leg.func_78785_a(scale);
		Cape.func_78785_a(scale);
	}

	/**
	 * The head follows the look angles (degrees); arms and legs swing against each other with the
	 * walk.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		// Converts degrees to radians, so 30 becomes about 0.524.
		Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
		Head.field_78795_f = headPitch / (180F / (float) Math.PI);
		// With limbSwingAmount 1 and limbSwing 0, the right leg gets 1.4 rad and the left leg -1.4
		// rad. The arms take the swapped phases at amplitude 1.
		Right_Leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		Left_Leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		Right_Arm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		Left_Arm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
		// The cape lifts behind a walking body.
		Cape.field_78795_f = 0.7F * limbSwingAmount;
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
