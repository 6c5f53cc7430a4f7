/*
 * Builds and poses a humanoid entity model: a head, a body, two arms and two legs, with small
 * decorative boxes attached to the body and shoulder pads attached to each arm. The constructor
 * creates every part once, sets its pivot and fixed angles, and adds its boxes. Children are
 * linked through addChild and never rendered directly here. Each render call first writes the
 * frame's pose into the part fields, then draws the six top-level parts, so the pose is rebuilt
 * every frame.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelBox;
import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelRendererModel;
import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_Amond extends ModelBase {

	/**
	 * The six top-level parts are RLeg, Head, LLeg, body, RArm and LArm; every other field is a
	 * child whose position is relative to its parent's pivot.
	 */
	private final ModelRendererModel RLeg;
	private final ModelRendererModel Head;
	private final ModelRendererModel LLeg;
	private final ModelRendererModel body;
	private final ModelRendererModel daizfluff_r1;
	private final ModelRendererModel b1_r1;
	private final ModelRendererModel b2_r1;
	private final ModelRendererModel b6_r1;
	private final ModelRendererModel b5_r1;
	private final ModelRendererModel b4_r1;
	private final ModelRendererModel b3_r1;
	private final ModelRendererModel RArm;
	private final ModelRendererModel padback_r1;
	private final ModelRendererModel padspike_r1;
	private final ModelRendererModel padfront_r1;
	private final ModelRendererModel LArm;
	private final ModelRendererModel padfront_r2;
	private final ModelRendererModel padback_r2;
	private final ModelRendererModel padtop_r1;

	public Model_Amond() {
		// Texture sheet size is 64 by 64, the space in which every box's texture offset below is
		// placed.
		field_78090_t = 64;
		field_78089_u = 64;

		RLeg = new ModelRendererModel(this);
		RLeg.setRotationPoint(-2.0F, 12.0F, 0.0F);
		RLeg.cubeList.add(new ModelBox(RLeg, 0, 31, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));

		Head = new ModelRendererModel(this);
		Head.setRotationPoint(0.0F, 0.0F, 0.0F);
		Head.cubeList.add(new ModelBox(Head, 1, 0, -3.5F, -8.0F, -3.5F, 7, 8, 7, 0.0F, false));

		LLeg = new ModelRendererModel(this);
		LLeg.setRotationPoint(2.0F, 12.0F, 0.0F);
		// Reuses RLeg's texture offset 0,31 with the mirror flag set, so one texture strip serves
		// both legs.
		LLeg.cubeList.add(new ModelBox(LLeg, 0, 31, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F, true));

		body = new ModelRendererModel(this);
		// The pivot and the box corner cancel on each axis: -6.5371 + 2.5371 = -4 with width 8
		// gives x from -4 to 4; -0.3582 + 0.3582 = 0 with height 12 gives y from 0 to 12; z runs
		// from -2 to 2.
		body.setRotationPoint(2.5371F, 0.3582F, 1.4768F);
		body.cubeList.add(new ModelBox(body, 0, 15, -6.5371F, -0.3582F, -3.4768F, 8, 12, 4, 0.0F, false));

		daizfluff_r1 = new ModelRendererModel(this);
		// An x of -2.5371 cancels body's pivot of 2.5371, centring this child at model x 0.
		daizfluff_r1.setRotationPoint(-2.5371F, -1.3963F, 2.2145F);
		body.addChild(daizfluff_r1);
		// Angles are in radians; 0.3927 tilts this piece about 22.5 degrees around X.
		setRotationAngle(daizfluff_r1, 0.3927F, 0.0F, 0.0F);
		daizfluff_r1.cubeList.add(new ModelBox(daizfluff_r1, 25, 11, -2.0F, 1.75F, -2.5F, 4, 7, 4, 0.0F, false));
		daizfluff_r1.cubeList.add(new ModelBox(daizfluff_r1, 50, 0, -0.5F, -0.25F, -1.0F, 1, 2, 1, 0.0F, false));

		// Each b part is one small box whose fixed three-axis angle orients it separately on the
		// body.
		b1_r1 = new ModelRendererModel(this);
		b1_r1.setRotationPoint(-1.9375F, -1.855F, 2.3568F);
		body.addChild(b1_r1);
		setRotationAngle(b1_r1, 0.9385F, -0.5646F, 0.4988F);
		b1_r1.cubeList.add(new ModelBox(b1_r1, 0, 0, -1.0F, -1.0F, -1.0F, 2, 2, 2, 0.0F, false));

		b2_r1 = new ModelRendererModel(this);
		b2_r1.setRotationPoint(-0.3964F, -1.1974F, 2.5125F);
		body.addChild(b2_r1);
		setRotationAngle(b2_r1, -1.8987F, 0.4107F, 0.4697F);
		b2_r1.cubeList.add(new ModelBox(b2_r1, 0, 0, -1.0F, -1.0F, -1.0F, 2, 2, 2, 0.0F, false));

		b6_r1 = new ModelRendererModel(this);
		b6_r1.setRotationPoint(1.603F, -0.7359F, -3.6631F);
		body.addChild(b6_r1);
		setRotationAngle(b6_r1, 1.4453F, 0.4595F, 1.5933F);
		b6_r1.cubeList.add(new ModelBox(b6_r1, 24, 0, -0.75F, 0.0F, -1.0F, 3, 2, 2, 0.0F, false));

		b5_r1 = new ModelRendererModel(this);
		b5_r1.setRotationPoint(1.2997F, -1.403F, -2.0544F);
		body.addChild(b5_r1);
		setRotationAngle(b5_r1, 1.6665F, 1.2677F, 0.9496F);
		b5_r1.cubeList.add(new ModelBox(b5_r1, 0, 0, -1.25F, -0.75F, -1.0F, 2, 2, 2, 0.0F, false));

		b4_r1 = new ModelRendererModel(this);
		b4_r1.setRotationPoint(1.1215F, -1.0253F, -0.2654F);
		body.addChild(b4_r1);
		setRotationAngle(b4_r1, 2.503F, 1.1093F, -1.7789F);
		b4_r1.cubeList.add(new ModelBox(b4_r1, 0, 0, -1.25F, -1.0F, -1.0F, 2, 2, 2, 0.0F, false));

		b3_r1 = new ModelRendererModel(this);
		b3_r1.setRotationPoint(0.8597F, -0.7618F, 1.4971F);
		body.addChild(b3_r1);
		setRotationAngle(b3_r1, -1.948F, 1.1943F, 0.333F);
		b3_r1.cubeList.add(new ModelBox(b3_r1, 0, 0, -1.0F, -1.0F, -1.0F, 2, 2, 2, 0.0F, false));

		RArm = new ModelRendererModel(this);
		RArm.setRotationPoint(-6.0F, 2.0F, 0.0F);
		RArm.cubeList.add(new ModelBox(RArm, 16, 31, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));

		// The three right pads share one pivot, so they tilt together. 0.0873 radians is about 5
		// degrees of Z tilt. Plus and minus 0.0436, about 2.5 degrees, lean the back and front
		// plates in opposite directions.
		padback_r1 = new ModelRendererModel(this);
		padback_r1.setRotationPoint(-1.625F, -2.505F, 0.0F);
		RArm.addChild(padback_r1);
		setRotationAngle(padback_r1, 0.0436F, 0.0F, 0.0873F);
		// A depth of 0 makes this box a flat plate rather than a solid.
		padback_r1.cubeList.add(new ModelBox(padback_r1, 34, 0, -4.125F, 0.0932F, 1.9982F, 8, 2, 0, 0.0F, true));

		padspike_r1 = new ModelRendererModel(this);
		padspike_r1.setRotationPoint(-1.625F, -2.505F, 0.0F);
		RArm.addChild(padspike_r1);
		setRotationAngle(padspike_r1, 0.0F, 0.0F, 0.0873F);
		padspike_r1.cubeList.add(new ModelBox(padspike_r1, 34, 8, -3.875F, -2.005F, 0.0F, 8, 2, 0, 0.0F, false));
		padspike_r1.cubeList.add(new ModelBox(padspike_r1, 30, 2, -4.125F, -0.005F, -2.0F, 8, 0, 4, 0.0F, true));

		padfront_r1 = new ModelRendererModel(this);
		padfront_r1.setRotationPoint(-1.625F, -2.505F, 0.0F);
		RArm.addChild(padfront_r1);
		setRotationAngle(padfront_r1, -0.0436F, 0.0F, 0.0873F);
		padfront_r1.cubeList.add(new ModelBox(padfront_r1, 34, 6, -4.125F, 0.0932F, -1.9982F, 8, 2, 0, 0.0F, true));

		LArm = new ModelRendererModel(this);
		LArm.setRotationPoint(6.0F, 2.0F, 0.0F);
		LArm.cubeList.add(new ModelBox(LArm, 32, 31, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, true));

		// The left pads mirror the right ones by negating the pivot x and the Z angles.
		padfront_r2 = new ModelRendererModel(this);
		padfront_r2.setRotationPoint(1.625F, -2.505F, 0.0F);
		LArm.addChild(padfront_r2);
		setRotationAngle(padfront_r2, -0.0436F, 0.0F, -0.0873F);
		padfront_r2.cubeList.add(new ModelBox(padfront_r2, 34, 6, -3.875F, 0.0932F, -1.9982F, 8, 2, 0, 0.0F, false));

		padback_r2 = new ModelRendererModel(this);
		padback_r2.setRotationPoint(1.625F, -2.505F, 0.0F);
		LArm.addChild(padback_r2);
		setRotationAngle(padback_r2, 0.0436F, 0.0F, -0.0873F);
		padback_r2.cubeList.add(new ModelBox(padback_r2, 34, 0, -3.875F, 0.0932F, 1.9982F, 8, 2, 0, 0.0F, false));

		padtop_r1 = new ModelRendererModel(this);
		padtop_r1.setRotationPoint(1.625F, -2.505F, 0.0F);
		LArm.addChild(padtop_r1);
		setRotationAngle(padtop_r1, 0.0F, 0.0F, -0.0873F);
		padtop_r1.cubeList.add(new ModelBox(padtop_r1, 30, 2, -3.875F, -0.005F, -2.0F, 8, 0, 4, 0.0F, false));
		padtop_r1.cubeList.add(new ModelBox(padtop_r1, 34, 8, -4.125F, -2.005F, 0.0F, 8, 2, 0, 0.0F, true));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		RLeg.render(scale);
		Head.render(scale);
		LLeg.render(scale);
		body.render(scale);
		RArm.render(scale);
		LArm.render(scale);
	}

	/**
	 * Overwrites all three angles at once, so any earlier rotation on the part is lost.
	 */
	public void setRotationAngle(ModelRendererModel modelRenderer, float x, float y, float z) {
		modelRenderer.rotateAngleX = x;
		modelRenderer.rotateAngleY = y;
		modelRenderer.rotateAngleZ = z;
	}
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		int calc = entity.field_70173_aa;
		if (calc>100) calc-=100;
		// 57.2957... is degrees per radian, turning degree inputs into radians; a yaw of 90 gives
		// about 1.571.
		Head.rotateAngleY = netHeadYaw / 57.29577951308232F;
		Head.rotateAngleX = headPitch / 57.29577951308232F;
		// Legs and arms swing on a cosine of limbSwing with amplitude 1.2 times limbSwingAmount.
		// With limbSwing 0 and amount 1, RLeg is -1.2 and LLeg, shifted by pi, is +1.2. The arms
		// use the opposite sign, so RArm is +1.2, against its leg.
		RLeg.rotateAngleX = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		LLeg.rotateAngleX = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;
		RArm.rotateAngleX = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		LArm.rotateAngleX = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;
		// Y angles are reset to zero each frame so no earlier turn carries over.
		RLeg.rotateAngleY = 0.0F;
		LLeg.rotateAngleY = 0.0F;
		RArm.rotateAngleY = 0.0F;
		LArm.rotateAngleY = 0.0F;
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
