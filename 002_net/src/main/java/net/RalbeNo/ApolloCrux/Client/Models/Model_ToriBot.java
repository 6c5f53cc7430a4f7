/*
 * Builds a compact figure on a 64 by 64 texture from a head with front and side boxes, a wide
 * body, short arms with angled lower pieces, and block legs, using the project's
 * ModelRendererModel and ModelBox types. The constructor fixes pivots and boxes. func_78088_a
 * first calls func_78087_a, which sets head yaw and pitch from the look angles and swings arms and
 * legs on opposite cosine waves, then renders the six top-level parts. cube_r1 and cube_r2 are
 * attached to RArm and LArm rather than rendered here.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelBox;
import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelRendererModel;
import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_ToriBot extends ModelBase {
	private final ModelRendererModel Head;
	private final ModelRendererModel Body;
	private final ModelRendererModel RArm;
	private final ModelRendererModel cube_r1;
	private final ModelRendererModel LArm;
	private final ModelRendererModel cube_r2;
	private final ModelRendererModel RLeg;
	private final ModelRendererModel LLeg;

	public Model_ToriBot() {
		field_78090_t = 64;
		field_78089_u = 64;

		Head = new ModelRendererModel(this);
		// Head pivots at y 6, so its 8-unit cube spans y -2 to 6. The body box (pivot 24, box y
		// -18 to -6) spans y 6 to 18, directly below it.
		Head.setRotationPoint(0.0F, 6.0F, 0.0F);
		Head.cubeList.add(new ModelBox(Head, 0, 20, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
		Head.cubeList.add(new ModelBox(Head, 41, 33, -1.0F, -2.5F, -5.0F, 2, 2, 1, 0.0F, false));
		Head.cubeList.add(new ModelBox(Head, 0, 44, -1.5F, -3.0F, -7.0F, 3, 3, 2, 0.0F, false));
		Head.cubeList.add(new ModelBox(Head, 40, 16, 3.5F, -5.5F, -2.0F, 2, 4, 4, 0.0F, false));
		// The trailing flag is true on this box at x -5.5 and on LArm's shoulder box. Each has a
		// counterpart at the opposite x that reuses the same texture offsets with the flag false.
		Head.cubeList.add(new ModelBox(Head, 40, 16, -5.5F, -5.5F, -2.0F, 2, 4, 4, 0.0F, true));

		Body = new ModelRendererModel(this);
		Body.setRotationPoint(0.0F, 24.0F, 0.0F);
		Body.cubeList.add(new ModelBox(Body, 0, 0, -7.0F, -18.0F, -4.0F, 14, 12, 8, 0.0F, false));

		RArm = new ModelRendererModel(this);
		RArm.setRotationPoint(-9.0F, 8.0F, 0.0F);
		RArm.cubeList.add(new ModelBox(RArm, 0, 36, -2.0F, -2.0F, -2.0F, 4, 4, 4, 0.0F, false));

		cube_r1 = new ModelRendererModel(this);
		cube_r1.setRotationPoint(0.0F, 2.0F, -1.0F);
		RArm.addChild(cube_r1);
		// Tilts the piece about 10 degrees (0.1789 rad) around Z. cube_r2 uses the negative angle,
		// so the two lower arm pieces lean in mirror image.
		setRotationAngle(cube_r1, 0.0F, 0.0F, 0.1789F);
		cube_r1.cubeList.add(new ModelBox(cube_r1, 12, 36, -2.0F, 4.0F, 1.0F, 4, 4, 0, 0.0F, false));
		cube_r1.cubeList.add(new ModelBox(cube_r1, 0, 0, -1.0F, -2.0F, 0.0F, 2, 6, 2, 0.0F, false));

		LArm = new ModelRendererModel(this);
		LArm.setRotationPoint(9.0F, 8.0F, 0.0F);
		LArm.cubeList.add(new ModelBox(LArm, 0, 36, -2.0F, -2.0F, -2.0F, 4, 4, 4, 0.0F, true));

		cube_r2 = new ModelRendererModel(this);
		cube_r2.setRotationPoint(0.0F, 2.0F, -1.0F);
		LArm.addChild(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, -0.1789F);
		cube_r2.cubeList.add(new ModelBox(cube_r2, 12, 36, -2.0F, 4.0F, 1.0F, 4, 4, 0, 0.0F, false));
		cube_r2.cubeList.add(new ModelBox(cube_r2, 0, 0, -1.0F, -2.0F, 0.0F, 2, 6, 2, 0.0F, false));

		RLeg = new ModelRendererModel(this);
		// Both legs pivot at x 0, y 18 and are set apart only by their box offsets (x -5 and 1).
		// Their swing therefore turns about the same X axis at y 18, and each leg spans y 18 to
		// 24.
		RLeg.setRotationPoint(0.0F, 18.0F, 0.0F);
		RLeg.cubeList.add(new ModelBox(RLeg, 24, 20, -5.0F, 4.0F, -4.0F, 4, 2, 6, 0.0F, false));
		RLeg.cubeList.add(new ModelBox(RLeg, 16, 38, -5.0F, 0.0F, -2.0F, 4, 4, 4, 0.0F, false));

		LLeg = new ModelRendererModel(this);
		LLeg.setRotationPoint(0.0F, 18.0F, 0.0F);
		LLeg.cubeList.add(new ModelBox(LLeg, 16, 38, 1.0F, 0.0F, -2.0F, 4, 4, 4, 0.0F, false));
		LLeg.cubeList.add(new ModelBox(LLeg, 24, 20, 1.0F, 4.0F, -4.0F, 4, 2, 6, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Head.render(scale);
		Body.render(scale);
		RArm.render(scale);
		LArm.render(scale);
		RLeg.render(scale);
		LLeg.render(scale);
	}

	public void setRotationAngle(ModelRendererModel modelRenderer, float x, float y, float z) {
		modelRenderer.rotateAngleX = x;
		modelRenderer.rotateAngleY = y;
		modelRenderer.rotateAngleZ = z;
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale, Entity entity) {
		int calc = entity.field_70173_aa;
		if (calc > 100) {
			calc = calc - 100;
		}
		Head.rotateAngleY = netHeadYaw / (180F / (float) Math.PI);
		Head.rotateAngleX = headPitch / (180F / (float) Math.PI);
		// At limbSwing 0 and limbSwingAmount 1, RLeg gets -1.2 rad and LLeg +1.2, while RArm gets
		// +1.2 and LArm -1.2, so each arm swings with the opposite leg.
		RLeg.rotateAngleX = -0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		LLeg.rotateAngleX = -0F - MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F
				* limbSwingAmount;
		RArm.rotateAngleX = -0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		LArm.rotateAngleX = -0F + MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F
				* limbSwingAmount;
		RLeg.rotateAngleY = 0;
		LLeg.rotateAngleY = 0;
		RArm.rotateAngleY = 0;
		LArm.rotateAngleY = 0;
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
