/*
 * Builds a creature from Minecraft ModelRenderer parts: a head with three attached pieces, a
 * stacked body, two legs, two tail groups of angled pieces, and a box-less bb_main holding one
 * mirrored pair of limbs. Only the seven top-level parts are passed to func_78785_a. The twelve
 * cube_r pieces are attached with func_78792_a and are never rendered on their own. On each draw,
 * func_78088_a first calls func_78087_a, which turns the head by the view yaw and pitch and swings
 * the legs and the cube_r11/cube_r12 pair from limbSwing. It then renders every top-level part at
 * the same scale.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_NaturonShenron extends ModelBase {
	private final ModelRenderer Head;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer Body;
	private final ModelRenderer Left_Leg;
	private final ModelRenderer Right_Leg;
	private final ModelRenderer Left_Tail;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer Right_Tail;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer bb_main;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;

	public Model_NaturonShenron() {
		field_78090_t = 64;
		field_78089_u = 64;

		Head = new ModelRenderer(this);
		// The x values passed to func_78793_a line up around -0.0723. Head uses it directly, the
		// legs' -2.5723 and 2.4277 average to it, and Body's 0.4277 plus the -0.5 centre of its
		// 11-wide box (-6 to 5) also gives -0.0723.
		Head.func_78793_a(-0.0723F, 7.0F, 0.0F);
		Head.field_78804_l.add(new ModelBox(Head, 36, 34, -2.0F, -4.0F, -2.0F, 4, 4, 4, 0.0F));
		Head.field_78804_l.add(new ModelBox(Head, 40, 18, -1.0F, -2.5F, -5.0F, 2, 2, 3, 0.0F));

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(2.0F, -4.0F, 2.0F);
		Head.func_78792_a(cube_r1);
		// cube_r1 and cube_r2 mirror each other across x. They sit at positions 2 and -2 and share
		// the x angle -0.7418, with their y and z angles negated. cube_r3 sits between them at x 0
		// and has only the x angle.
		setRotationAngle(cube_r1, -0.7418F, 0.4276F, 0.192F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 11, -0.5F, -2.5F, -0.5F, 1, 4, 1, 0.0F));

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-2.0F, -4.0F, 2.0F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.7418F, -0.4276F, -0.192F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 11, -0.5F, -2.5F, -0.5F, 1, 4, 1, 0.0F));

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, -3.0F, 2.0F);
		Head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.7418F, 0.0F, 0.0F);
		// This box has a depth of 0, so it is a flat 9 by 7 sheet. The foot boxes (3, 0, 2) and
		// the small cube_r11/cube_r12 boxes (0, 2, 2) are flat in the same way.
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 28, 11, -4.5F, -3.5F, 0.0F, 9, 7, 0, 0.0F));

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.4277F, 24.0F, 0.0F);
		// The first three Body boxes stack upward and narrow, each starting where the one below
		// ends: 11x5x6 spans y -11 to -6, 9x3x5 spans -14 to -11, and 7x3x4 spans -17 to -14.
		Body.field_78804_l.add(new ModelBox(Body, 0, 0, -6.0F, -11.0F, -3.0F, 11, 5, 6, 0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 11, -5.0F, -14.0F, -2.5F, 9, 3, 5, 0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 0, 19, -4.0F, -17.0F, -2.0F, 7, 3, 4, 0.0F));
		Body.field_78804_l.add(new ModelBox(Body, 18, 42, -1.0F, -10.5F, -3.5F, 1, 5, 3, 0.0F));

		Left_Leg = new ModelRenderer(this);
		Left_Leg.func_78793_a(-2.5723F, 18.0F, 0.0F);
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 0, 26, -2.0F, 0.0F, -2.0F, 4, 3, 4, 0.0F));
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 1, 30, -1.4277F, 3.0F, -1.5F, 3, 3, 3, 0.0F));
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 2, 36, -1.4277F, 6.0F, -3.5F, 3, 0, 2, 0.0F));

		Right_Leg = new ModelRenderer(this);
		Right_Leg.func_78793_a(2.4277F, 18.0F, 0.0F);
		// Right_Leg holds the same three boxes as Left_Leg, listed in a different order. It also
		// sets field_78809_i to true, which Left_Leg does not.
		Right_Leg.field_78809_i = true;
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 1, 30, -1.4277F, 3.0F, -1.5F, 3, 3, 3, 0.0F));
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 2, 36, -1.4277F, 6.0F, -3.5F, 3, 0, 2, 0.0F));
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 0, 26, -2.0F, 0.0F, -2.0F, 4, 3, 4, 0.0F));

		Left_Tail = new ModelRenderer(this);
		Left_Tail.func_78793_a(-0.5723F, 17.0F, -2.5F);
		// Left_Tail has no boxes of its own. It groups cube_r4 to cube_r7 and carries a z angle of
		// -0.2182, whereas Right_Tail is given no angles here.
		setRotationAngle(Left_Tail, 0.0F, 0.0F, -0.2182F);

		cube_r4 = new ModelRenderer(this);
		// All seven tail pieces, cube_r4 to cube_r10, pass the same offset (0, 0, 5) to
		// func_78793_a and differ only in angles and box offsets. cube_r4 and cube_r10 are a
		// mirrored pair with y angles -0.3491 and 0.3491 and identical boxes.
		cube_r4.func_78793_a(0.0F, 0.0F, 5.0F);
		Left_Tail.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, -0.3491F, 0.0F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 12, 34, -1.0F, -1.0F, -0.5F, 2, 2, 4, 0.0F));

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, 0.0F, 5.0F);
		Left_Tail.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.8103F, -0.41F, -0.0672F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 10, 32, -1.0F, 1.2F, 1.8F, 2, 2, 6, 0.0F));

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, 0.0F, 5.0F);
		Left_Tail.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 1.896F, -0.3308F, -1.5489F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 10, 32, 7.8723F, 4.4F, 4.8F, 2, 2, 6, 0.0F));

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 0.0F, 5.0F);
		Left_Tail.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 1.5746F, -0.4597F, -0.7533F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 10, 32, 2.0F, 4.4F, 4.2F, 2, 2, 6, 0.0F));

		Right_Tail = new ModelRenderer(this);
		Right_Tail.func_78793_a(1.4277F, 17.0F, -2.5F);


		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, 0.0F, 5.0F);
		Right_Tail.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.1876F, 0.8511F, 0.342F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 10, 32, -3.4277F, -3.8F, 6.5F, 2, 2, 6, 0.0F));

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0F, 0.0F, 5.0F);
		Right_Tail.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.716F, 0.5929F, 0.2838F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 10, 32, -1.6777F, 0.7F, 2.1F, 2, 2, 6, 0.0F));

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(0.0F, 0.0F, 5.0F);
		Right_Tail.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0F, 0.3491F, 0.0F);
		cube_r10.field_78804_l.add(new ModelBox(cube_r10, 12, 34, -1.0F, -1.0F, -0.5F, 2, 2, 4, 0.0F));

		bb_main = new ModelRenderer(this);
		// bb_main has no boxes and sits at y 24. It holds cube_r11 and cube_r12, which are
		// attached to it and never rendered on their own.
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(3.7566F, -16.0F, 0.0F);
		bb_main.func_78792_a(cube_r11);
		// cube_r11 and cube_r12 mirror each other. Their x positions are ±3.7566 and their z
		// angles -0.5672 and 0.5672. Their boxes cover mirrored x ranges, for example -0.9289 to
		// 1.0711 against -1.0711 to 0.9289. Only cube_r11 sets field_78809_i.
		setRotationAngle(cube_r11, 0.0F, 0.0F, -0.5672F);
		cube_r11.field_78809_i = true;
		cube_r11.field_78804_l.add(new ModelBox(cube_r11, 2, 38, 0.0711F, 6.0F, -1.0F, 0, 2, 2, 0.0F));
		cube_r11.field_78804_l.add(new ModelBox(cube_r11, 0, 42, -0.9289F, -1.0F, -1.0F, 2, 7, 2, 0.0F));

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-3.7566F, -16.0F, 0.0F);
		bb_main.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, 0.5672F);
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 2, 38, -0.0711F, 6.0F, -1.0F, 0, 2, 2, 0.0F));
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 0, 42, -1.0711F, -1.0F, -1.0F, 2, 7, 2, 0.0F));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {

		// Posing comes first, so the head, legs and cube_r11/cube_r12 already hold this frame's
		// angles when the top-level parts are rendered.
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		Head.func_78785_a(scale);
		Body.func_78785_a(scale);
		Left_Leg.func_78785_a(scale);
		Right_Leg.func_78785_a(scale);
		Left_Tail.func_78785_a(scale);
		Right_Tail.func_78785_a(scale);
		bb_main.func_78785_a(scale);
	}

	/**
	 * Writes x, y and z into the three angle fields in that order. The constructor uses it to fix
	 * the angles of attached pieces and of Left_Tail.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		int calc = entity.field_70173_aa;
		if (calc > 100) {calc -= 100;}

		// Degrees are converted to radians by dividing by 180/π, so a yaw of 30 gives about 0.524.
		this.Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
		this.Head.field_78795_f = headPitch / (180F / (float) Math.PI);

		// Each leg gets the negation of the cube_r piece at the same phase. Right_Leg pairs with
		// cube_r12 at limbSwing * 0.6662, and Left_Leg pairs with cube_r11 at that phase plus π.
		// With limbSwingAmount 0.5, the amplitude is 1.2 * 0.5 = 0.6.
		this.Right_Leg.field_78795_f = -0.0F + -MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.Left_Leg.field_78795_f = -0.0F + -MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;

		// cube_r12 and cube_r11 take the same expressions Model_Mutchy uses for Right_Arm and
		// Left_Arm. This overwrites the x angle 0 they were built with. Their z angles of ±0.5672
		// remain, because nothing here writes the field that setRotationAngle fills from z.
		this.cube_r12.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.cube_r11.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;

		// The y angles of the legs and of cube_r11/cube_r12 are reset to 0 on each call, which
		// matches the 0 y angle those two pieces were given at construction.
		this.Right_Leg.field_78796_g = 0F;
		this.Left_Leg.field_78796_g = 0F;
		this.cube_r12.field_78796_g = 0F;
		this.cube_r11.field_78796_g = 0F;
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
