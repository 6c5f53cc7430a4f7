/*
 * Builds a textured shape from boxes for the game's model renderer: a boxed ball, a walled bowl
 * set high above it, a tall rod with stacked plates and a small fish level with the bowl. The
 * constructor lays out every part once and attaches tilted sub-parts as children, so they move
 * with their parent. Each frame, render first sets angles from that frame's inputs and then draws
 * the four top-level parts. Only the bowl and the fish turn, both by the same yaw, so they stay
 * aligned while the ball and rod stay fixed.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class Model_OracleFish extends ModelBase {
	private final ModelRenderer ball;
	private final ModelRenderer ball_r1;
	private final ModelRenderer ball_r2;
	private final ModelRenderer bowl;
	private final ModelRenderer bowl_r1;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r1_r1;
	private final ModelRenderer rod;
	private final ModelRenderer cube_r2;
	private final ModelRenderer fish;
	private final ModelRenderer cube_r5_r1;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r6;

	public Model_OracleFish() {
		// The texture sheet is 80 by 64 pixels, and each box's texture offset must read its faces
		// from inside it.
		field_78090_t = 80;
		field_78089_u = 64;

		ball = new ModelRenderer(this);
		ball.func_78793_a(0.0F, 8.0F, 0.0F);
		ball.field_78804_l.add(new ModelBox(ball, 42, 32, -4.0F, -2.2F, -3.0F, 1, 6, 6, 0.0F));
		ball.field_78804_l.add(new ModelBox(ball, 66, 0, -3.0F, -2.2F, -4.0F, 6, 6, 1, 0.0F));
		ball.field_78804_l.add(new ModelBox(ball, 0, 38, -3.0F, -3.2F, -3.0F, 6, 8, 6, 0.0F));

		ball_r1 = new ModelRenderer(this);
		ball_r1.func_78793_a(3.5F, 0.8F, 0.0F);
		ball.func_78792_a(ball_r1);
		// The half turn about the vertical axis leaves this slab where it is, since it is centred
		// on its pivot, but changes which texture face points outward; ball_r2 works the same way.
		setRotationAngle(ball_r1, 0.0F, 3.1416F, 0.0F);
		ball_r1.field_78804_l.add(new ModelBox(ball_r1, 56, 32, -0.5F, -3.0F, -3.0F, 1, 6, 6, 0.0F));

		ball_r2 = new ModelRenderer(this);
		ball_r2.func_78793_a(0.0F, 0.8F, 3.5F);
		ball.func_78792_a(ball_r2);
		setRotationAngle(ball_r2, 0.0F, 3.1416F, 0.0F);
		ball_r2.field_78804_l.add(new ModelBox(ball_r2, 54, 0, -3.0F, -3.0F, -0.5F, 6, 6, 1, 0.0F));

		bowl = new ModelRenderer(this);
		bowl.func_78793_a(0.0F, -32.0F, 0.0F);
		bowl.field_78804_l.add(new ModelBox(bowl, 0, 52, -4.0F, -1.2F, -5.0F, 8, 6, 1, 0.0F));
		bowl.field_78804_l.add(new ModelBox(bowl, 24, 38, -3.0F, 5.8F, -3.0F, 6, 1, 6, 0.0F));
		bowl.field_78804_l.add(new ModelBox(bowl, 16, 29, -4.0F, 4.8F, -4.0F, 8, 1, 8, 0.0F));
		bowl.field_78804_l.add(new ModelBox(bowl, 16, 20, -4.0F, -2.2F, -4.0F, 8, 1, 8, 0.0F));

		bowl_r1 = new ModelRenderer(this);
		// The three children below supply the other walls. This one, turned half round, gives the
		// back; cube_r1, turned a quarter, gives one side; cube_r1_r1, nested in cube_r1 and
		// turned half again, gives the opposite side. All three inherit the bowl's yaw.
		bowl_r1.func_78793_a(-0.1963F, 1.8F, 4.4957F);
		bowl.func_78792_a(bowl_r1);
		setRotationAngle(bowl_r1, 0.0F, 3.1416F, 0.0F);
		bowl_r1.field_78804_l.add(new ModelBox(bowl_r1, 38, 52, -4.2037F, -3.0F, -0.4957F, 8, 6, 1, 0.0F));

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		bowl.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, -1.5708F, 0.0F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 19, 52, -4.0F, -1.2F, -5.0F, 8, 6, 1, 0.0F));

		cube_r1_r1 = new ModelRenderer(this);
		cube_r1_r1.func_78793_a(0.0F, 1.8F, 4.5F);
		cube_r1.func_78792_a(cube_r1_r1);
		setRotationAngle(cube_r1_r1, 0.0F, 3.1416F, 0.0F);
		cube_r1_r1.field_78804_l.add(new ModelBox(cube_r1_r1, 19, 52, -4.0F, -3.0F, -0.5F, 8, 6, 1, 0.0F));

		rod = new ModelRenderer(this);
		rod.func_78793_a(0.0F, 3.8F, 0.0F);
		rod.field_78804_l.add(new ModelBox(rod, 0, 0, -5.0F, -29.0F, -5.0F, 10, 1, 10, 0.0F));
		rod.field_78804_l.add(new ModelBox(rod, 30, 0, -4.0F, -28.0F, -4.0F, 8, 1, 8, 0.0F));
		rod.field_78804_l.add(new ModelBox(rod, 40, 20, -2.5F, -27.0F, -2.5F, 5, 3, 5, 0.0F));
		rod.field_78804_l.add(new ModelBox(rod, 0, 11, -2.0F, -24.0F, -2.0F, 4, 23, 4, 0.0F));

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
		rod.func_78792_a(cube_r2);
		// An eighth of a turn sets these two base plates diagonally across the rod's square parts.
		setRotationAngle(cube_r2, 0.0F, -0.7854F, 0.0F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 16, 11, -4.0F, 0.0F, -4.0F, 8, 1, 8, 0.0F));
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 40, 9, -3.0F, -1.0F, -3.0F, 6, 1, 6, 0.0F));

		fish = new ModelRenderer(this);
		fish.func_78793_a(0.0F, -33.0F, 0.0F);
		fish.field_78804_l.add(new ModelBox(fish, 0, 0, -1.0F, -3.9F, -5.68F, 2, 2, 3, 0.0F));

		cube_r5_r1 = new ModelRenderer(this);
		// The pivot and box offsets here are large and largely cancel once the tilt is applied,
		// which brings these thin planes back beside the fish's body, so they must be changed
		// together.
		cube_r5_r1.func_78793_a(0.0F, 33.0368F, -53.6774F);
		fish.func_78792_a(cube_r5_r1);
		setRotationAngle(cube_r5_r1, -1.0036F, 0.0F, 0.0F);
		cube_r5_r1.field_78804_l.add(new ModelBox(cube_r5_r1, 0, 0, 0.0F, -63.7F, -6.0F, 0, 2, 1, 0.0F));
		cube_r5_r1.field_78804_l.add(new ModelBox(cube_r5_r1, 7, 0, -0.5F, -63.7F, -5.5F, 1, 2, 0, 0.0F));

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
		fish.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.3491F, 0.0F, 0.0F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 0, 5, -1.0F, -4.2341F, -3.2588F, 2, 3, 2, 0.0F));

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, -0.9F, -4.4F);
		fish.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.3054F, 0.0F, 0.0F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 6, 5, -1.0F, -1.0F, -0.2F, 2, 2, 0, 0.0F));

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, -3.9F, -5.0F);
		fish.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.4363F, 0.0F, 0.0F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 0, 4, 0.0F, -1.5F, -0.5F, 0, 2, 1, 0.0F));
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 8, 7, -0.5F, -1.5F, 0.0F, 1, 2, 0, 0.0F));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale){
		// Angles are refreshed before any part is drawn, so each frame uses that frame's yaw.
		// Children are drawn through their parents and so are not rendered here.
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		ball.func_78785_a(scale);
		bowl.func_78785_a(scale);
		rod.func_78785_a(scale);
		fish.func_78785_a(scale);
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
		// Dividing by 57.295776, the number of degrees in a radian, turns the yaw into radians: a
		// yaw of 90 gives about 1.5708. The bowl and fish get the same value so the fish keeps its
		// place relative to the bowl.
		bowl.field_78796_g=netHeadYaw/57.295776f;
		fish.field_78796_g=netHeadYaw/57.295776f;
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
