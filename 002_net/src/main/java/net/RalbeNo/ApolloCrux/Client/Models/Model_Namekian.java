/*
 * Builds a figure from the project's ModelRendererModel parts: a body, a head with four small
 * attached pieces, two arms and two legs, all created once in the constructor. On each draw,
 * func_78088_a calls func_78087_a to set the head's yaw and pitch from degrees and to swing the
 * limbs by limbSwing. It then calls render with the same scale on the six top-level parts. The
 * four cube_r pieces are never rendered directly; they are only attached to Head with addChild.
 * setRotationAngle is used only while building, to fix those pieces' angles.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelBox;
import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelRendererModel;
import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_Namekian extends ModelBase {
	private final ModelRendererModel Body;
	private final ModelRendererModel Head;
	private final ModelRendererModel cube_r1;
	private final ModelRendererModel cube_r2;
	private final ModelRendererModel cube_r3;
	private final ModelRendererModel cube_r4;
	private final ModelRendererModel LAarm;
	private final ModelRendererModel LLeg;
	private final ModelRendererModel RLeg;
	private final ModelRendererModel RArm;

	public Model_Namekian() {
		field_78090_t = 64;
		field_78089_u = 32;

		Body = new ModelRendererModel(this);
		Body.setRotationPoint(0.0F, 24.0F, 0.0F);
		Body.cubeList.add(new ModelBox(Body, 16, 16, -4.0F, -24.0F, -2.0F, 8, 12, 4, 0.0F, false));

		Head = new ModelRendererModel(this);
		Head.setRotationPoint(0.0F, 0.0F, 0.0F);
		Head.cubeList.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));

		// cube_r1 to cube_r4 form two mirrored pairs. r1 and r3 sit at x 2 and -2, and r2 and r4
		// at x -2.3101 and 2.3101. Within each pair the x angle is the same while the y and z
		// angles are negated, for example 0.7478, -0.1571, -0.0041 against 0.7478, 0.1571, 0.0041.
		cube_r1 = new ModelRendererModel(this);
		cube_r1.setRotationPoint(2.0F, -6.0F, -3.5F);
		Head.addChild(cube_r1);
		// Calling this after addChild is harmless, because setRotationAngle only writes the
		// piece's own three angle fields.
		setRotationAngle(cube_r1, 0.7478F, -0.1571F, -0.0041F);
		cube_r1.cubeList.add(new ModelBox(cube_r1, 0, 0, -0.5F, -2.5F, -0.5F, 1, 3, 1, 0.0F, false));

		cube_r2 = new ModelRendererModel(this);
		cube_r2.setRotationPoint(-2.3101F, -8.2008F, -5.515F);
		Head.addChild(cube_r2);
		setRotationAngle(cube_r2, 0.0933F, 0.1571F, 0.0041F);
		// Within each mirrored pair, one piece passes true as the last ModelBox argument and the
		// other passes false. LAarm and LLeg likewise pass true where RArm and RLeg pass false.
		cube_r2.cubeList.add(new ModelBox(cube_r2, 0, 0, -0.5F, 0.1008F, -1.305F, 1, 1, 2, 0.0F, true));

		cube_r3 = new ModelRendererModel(this);
		cube_r3.setRotationPoint(-2.0F, -6.0F, -3.5F);
		Head.addChild(cube_r3);
		setRotationAngle(cube_r3, 0.7478F, 0.1571F, 0.0041F);
		cube_r3.cubeList.add(new ModelBox(cube_r3, 0, 0, -0.5F, -2.5F, -0.5F, 1, 3, 1, 0.0F, true));

		cube_r4 = new ModelRendererModel(this);
		cube_r4.setRotationPoint(2.3101F, -8.2008F, -5.515F);
		Head.addChild(cube_r4);
		setRotationAngle(cube_r4, 0.0933F, -0.1571F, -0.0041F);
		cube_r4.cubeList.add(new ModelBox(cube_r4, 0, 0, -0.5F, 0.1008F, -1.305F, 1, 1, 2, 0.0F, false));

		LAarm = new ModelRendererModel(this);
		LAarm.setRotationPoint(6.0F, 2.0F, 0.0F);
		LAarm.cubeList.add(new ModelBox(LAarm, 40, 16, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, true));

		LLeg = new ModelRendererModel(this);
		// Both legs share the rotation point (0, 12, 0) and differ only in their box x offsets:
		// LLeg spans 0 to 4 and RLeg spans -4 to 0.
		LLeg.setRotationPoint(0.0F, 12.0F, 0.0F);
		LLeg.cubeList.add(new ModelBox(LLeg, 0, 16, 0.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F, true));

		RLeg = new ModelRendererModel(this);
		RLeg.setRotationPoint(0.0F, 12.0F, 0.0F);
		RLeg.cubeList.add(new ModelBox(RLeg, 0, 16, -4.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));

		RArm = new ModelRendererModel(this);
		RArm.setRotationPoint(-6.0F, 2.0F, 0.0F);
		RArm.cubeList.add(new ModelBox(RArm, 40, 16, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {

		// Angles are set before the first render call, so every part is drawn with this frame's
		// pose.
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Body.render(scale);
		Head.render(scale);
		LAarm.render(scale);
		LLeg.render(scale);
		RLeg.render(scale);
		RArm.render(scale);
	}

	/**
	 * Only the constructor calls this, to give each cube_r piece its fixed angles. func_78087_a
	 * assigns rotateAngleX and rotateAngleY directly instead.
	 */
	public void setRotationAngle(ModelRendererModel modelRenderer, float x, float y, float z) {
		modelRenderer.rotateAngleX = x;
		modelRenderer.rotateAngleY = y;
		modelRenderer.rotateAngleZ = z;
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		int calc = entity.field_70173_aa;
		if (calc > 100) {calc -= 100;}

		// netHeadYaw and headPitch arrive in degrees, and dividing by 180/π converts them to
		// radians, so a pitch of -45 becomes about -0.785.
		this.Head.rotateAngleY = netHeadYaw / (180F / (float) Math.PI);
		this.Head.rotateAngleX = headPitch / (180F / (float) Math.PI);

		// RLeg gets the negation of RArm's value, and LLeg the negation of LAarm's. The left
		// pair's phase is shifted by π (3.1415927). At limbSwingAmount 0, every limb angle is 0.
		this.RLeg.rotateAngleX = -0.0F + -MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.LLeg.rotateAngleX = -0.0F + -MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;

		this.RArm.rotateAngleX = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.LAarm.rotateAngleX = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;

		// The limb y angles are forced to 0 on each call. Nothing in this class writes a limb's z
		// angle.
		this.RLeg.rotateAngleY = 0F;
		this.LLeg.rotateAngleY = 0F;
		this.RArm.rotateAngleY = 0F;
		this.LAarm.rotateAngleY = 0F;
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
