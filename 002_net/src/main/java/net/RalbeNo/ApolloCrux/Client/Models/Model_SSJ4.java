/*
 * Builds a 128×64-textured humanoid from box parts and draws it each frame with a walking swing
 * and head tracking. The constructor builds a tree of parts: Head carries five fixed Hairblock
 * groups, and Body carries two shoulder groups. Two free-standing carrier parts, bipedHeadg and
 * bipedHeadv, each hold an alternative set of boxes, and the type given at construction picks
 * which carrier, if either, is drawn. func_78088_a first calls func_78087_a to set all joint
 * angles, then renders the parts inside one pushed GL matrix. The carriers are not children of
 * Head, so the angle step copies the head's yaw and pitch onto them to keep them aligned.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

public class Model_SSJ4 extends ModelBiped {
	/**
	 * Only these private parts and the two carriers are drawn by func_78088_a, which overrides the
	 * inherited render without calling it.
	 */
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	/**
	 * bone2 and bone3 are empty groups on Body whose children hold the shoulder boxes; each child
	 * keeps its own pivot and rotation relative to its group.
	 */
	private final ModelRenderer bone2;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer bone3;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	/**
	 * Each Hairblock group is a child of Head with an X rotation near ±π (e.g. -3.0046 rad ≈
	 * -172°), which turns its children almost half a turn before their own rotations apply.
	 */
	private final ModelRenderer Hairblock;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer Hairblock2;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer Hairblock3;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer Hairblock4;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer Hairblock5;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer Right_Arm;
	private final ModelRenderer Left_Arm;
	private final ModelRenderer Right_Leg;
	private final ModelRenderer Left_Leg;


	/**
	 * Carrier for the first alternative set; it is rendered on its own rather than through Head,
	 * so the head angles must be copied into it every frame.
	 */
	public final ModelRenderer bipedHeadg;
	public final ModelRenderer goku1;
	public final ModelRenderer goku2;
	public final ModelRenderer goku3;
	public final ModelRenderer goku4;
	public final ModelRenderer goku5;
	public final ModelRenderer goku6;
	public final ModelRenderer goku7;
	public final ModelRenderer goku8;
	public final ModelRenderer goku9;
	public final ModelRenderer goku10;
	public final ModelRenderer goku11;
	public final ModelRenderer goku12;
	public final ModelRenderer goku13;
	public final ModelRenderer goku14;
	public final ModelRenderer goku15;
	public final ModelRenderer goku16;


	/**
	 * Carrier for the second alternative set, built and kept in step the same way as bipedHeadg.
	 */
	public final ModelRenderer bipedHeadv;
	public final ModelRenderer vegeta1;
	public final ModelRenderer vegeta2;
	public final ModelRenderer vegeta3;
	public final ModelRenderer vegeta4;
	public final ModelRenderer vegeta5;
	public final ModelRenderer vegeta6;
	public final ModelRenderer vegeta7;
	public final ModelRenderer vegeta8;
	public final ModelRenderer vegeta9;
	public final ModelRenderer vegeta10;
	public final ModelRenderer vegeta11;
	public final ModelRenderer vegeta12;
	public final ModelRenderer vegeta13;
	public final ModelRenderer vegeta14;
	public final ModelRenderer vegeta15;
	public final ModelRenderer vegeta16;
	public final ModelRenderer vegeta17;
	public final ModelRenderer vegeta18;
	public final ModelRenderer vegeta19;
	public final ModelRenderer vegeta20;
	public final ModelRenderer vegeta21;
	public final ModelRenderer vegeta22;

	/**
	 * Selects the alternative set: 0 draws bipedHeadg, 1 draws bipedHeadv, and any other value
	 * draws neither while the rest of the body still renders. Both sets are built whatever the
	 * value.
	 */
	private int type = 0;

	/**
	 * The texture size is set first. Each part then gets its pivot, is attached to a parent where
	 * it has one, is rotated, and receives its boxes. Parts with no parent are the roots that
	 * func_78088_a renders directly.
	 */
	public Model_SSJ4(int type) {

		this.type = type;

		// Set before any ModelRenderer is created, because each part copies the model's texture
		// size when constructed and uses it to map box UVs; the vegeta parts rely on this since
		// they never set a size of their own.
		field_78090_t = 128;
		field_78089_u = 64;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		// The head box spans x -4 to 4, y -8 to 0 and z -4 to 4 around the origin pivot, so the
		// head turns about its bottom center.
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F));

		Body = new ModelRenderer(this);
		// With the pivot at y 5 and the box starting at y -5, the body occupies y 0 to 12 in model
		// space, directly below the head.
		Body.func_78793_a(0.0F, 5.0F, 0.0F);
		Body.field_78804_l.add(new ModelBox(Body, 16, 16, -4.0F, -5.0F, -2.0F, 8, 12, 4, 0.0F));

		bone2 = new ModelRenderer(this);
		// The pivot is relative to Body's pivot, so the group sits at y 5 + (-5.4305) = -0.4305,
		// just above the body top, on the same side as Right_Arm.
		bone2.func_78793_a(-4.5F, -5.4305F, -0.561F);
		Body.func_78792_a(bone2);


		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		bone2.func_78792_a(cube_r1);
		// setRotationAngle only stores radians on the part, so setting them before the box is
		// added gives the same result as setting them after.
		setRotationAngle(cube_r1, 0.4426F, 0.3027F, 0.0411F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 35, 0, -1.0F, -1.5F, -1.5F, 2, 2, 4, 0.0F));

		cube_r2 = new ModelRenderer(this);
		// Although attached to bone2, this pivot lies at x -4.5 + 9 = 4.5 relative to the body,
		// the same x as bone3. Its Y and Z angles are the negated ones of cube_r3, so the two form
		// a mirrored pair across the body.
		cube_r2.func_78793_a(9.0F, 1.1544F, -2.2175F);
		bone2.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 1.4478F, -0.2864F, 0.3674F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 35, 0, -0.4F, 0.0761F, -2.1215F, 1, 1, 2, 0.0F));

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 1.1544F, -2.2175F);
		bone2.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 1.4478F, 0.2864F, -0.3674F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 35, 0, -0.6F, 0.0761F, -2.1215F, 1, 1, 2, 0.0F));

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 1.1544F, -2.2175F);
		bone2.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.9679F, 0.2864F, -0.3674F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 35, 0, -1.1F, -0.5F, -0.4215F, 2, 2, 2, 0.0F));

		bone3 = new ModelRenderer(this);
		// Mirror of bone2 at x +4.5, on the Left_Arm side. Its children reuse bone2's box shapes
		// with Y and Z angles negated, e.g. cube_r5 uses -0.3027 and -0.0411 against cube_r1's
		// 0.3027 and 0.0411.
		bone3.func_78793_a(4.5F, -5.4305F, -0.561F);
		Body.func_78792_a(bone3);


		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, 0.0F, 0.0F);
		bone3.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.4426F, -0.3027F, -0.0411F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 52, 5, -1.0F, -1.5F, -1.5F, 2, 2, 4, 0.0F));

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, 1.1544F, -2.2175F);
		bone3.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.9679F, -0.2864F, 0.3674F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 52, 5, -0.9F, -0.5F, -0.4215F, 2, 2, 2, 0.0F));

		Hairblock = new ModelRenderer(this);
		// The pivot is relative to Head's, placing the group near the head box's top and +z face
		// (y -6.0, z 3.6 inside the -4 to 4 range).
		Hairblock.func_78793_a(-3.7891F, -6.0044F, 3.6146F);
		Head.func_78792_a(Hairblock);
		setRotationAngle(Hairblock, -3.0046F, -0.163F, 0.0957F);


		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 0.0F, 0.0F);
		Hairblock.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.6758F, 0.4722F, 0.0108F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 50, 5, -1.5F, -1.5F, -1.2F, 3, 4, 3, 0.0F));

		cube_r8 = new ModelRenderer(this);
		// cube_r8 and the later siblings share one pivot offset inside the group and differ only
		// in rotation and box, so they fan out from the same point; every Hairblock group repeats
		// this offset.
		cube_r8.func_78793_a(-1.3459F, -2.2301F, -1.5828F);
		Hairblock.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.9376F, 0.4722F, 0.0108F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 50, 7, -0.485F, 0.0F, -1.0F, 2, 2, 2, 0.0F));

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-1.3459F, -2.2301F, -1.5828F);
		Hairblock.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 1.1558F, 0.4722F, 0.0108F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 50, 7, 0.0F, -1.0F, -0.3318F, 1, 2, 1, 0.0F));

		Hairblock2 = new ModelRenderer(this);
		// Hairblock2 is the only group with five children and a large Y turn (0.9253 rad ≈ 53°).
		// Its extra cubes cube_r11 and cube_r13 use their own angles instead of the shared 0.9376
		// and 1.1558 X values.
		Hairblock2.func_78793_a(2.2109F, -5.0044F, 3.6146F);
		Head.func_78792_a(Hairblock2);
		setRotationAngle(Hairblock2, 2.8978F, 0.9253F, -0.0184F);


		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(0.0F, 0.0F, 0.0F);
		Hairblock2.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.6758F, 0.4722F, 0.0108F);
		cube_r10.field_78804_l.add(new ModelBox(cube_r10, 48, 2, -1.5F, -1.5F, -1.2F, 3, 4, 3, 0.0F));

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-1.3459F, -2.2301F, -1.5828F);
		Hairblock2.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 1.2374F, 0.06F, 0.1016F);
		cube_r11.field_78804_l.add(new ModelBox(cube_r11, 48, 4, 0.515F, -1.0F, -2.0F, 2, 3, 2, 0.0F));

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-1.3459F, -2.2301F, -1.5828F);
		Hairblock2.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.9376F, 0.4722F, 0.0108F);
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 48, 4, -0.485F, 0.0F, -1.0F, 2, 2, 2, 0.0F));

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-1.3459F, -2.2301F, -1.5828F);
		Hairblock2.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 1.2885F, 0.1085F, 0.1666F);
		cube_r13.field_78804_l.add(new ModelBox(cube_r13, 48, 4, 1.0F, -2.0F, -1.3318F, 1, 2, 1, 0.0F));

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-1.3459F, -2.2301F, -1.5828F);
		Hairblock2.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 1.1558F, 0.4722F, 0.0108F);
		cube_r14.field_78804_l.add(new ModelBox(cube_r14, 48, 4, 0.0F, -1.0F, -0.3318F, 1, 2, 1, 0.0F));

		Hairblock3 = new ModelRenderer(this);
		Hairblock3.func_78793_a(0.2109F, -5.0044F, 4.6146F);
		Head.func_78792_a(Hairblock3);
		setRotationAngle(Hairblock3, -3.0405F, 0.2843F, 0.0742F);


		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(0.0F, 0.0F, 0.0F);
		Hairblock3.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.6758F, 0.4722F, 0.0108F);
		cube_r15.field_78804_l.add(new ModelBox(cube_r15, 52, 4, -1.5F, -1.5F, -1.2F, 3, 4, 3, 0.0F));

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-1.3459F, -2.2301F, -1.5828F);
		Hairblock3.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.9376F, 0.4722F, 0.0108F);
		cube_r16.field_78804_l.add(new ModelBox(cube_r16, 52, 6, -0.485F, 0.0F, -1.0F, 2, 2, 2, 0.0F));

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-1.3459F, -2.2301F, -1.5828F);
		Hairblock3.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 1.1558F, 0.4722F, 0.0108F);
		cube_r17.field_78804_l.add(new ModelBox(cube_r17, 52, 6, 0.0F, -1.0F, -0.3318F, 1, 2, 1, 0.0F));

		Hairblock4 = new ModelRenderer(this);
		Hairblock4.func_78793_a(-0.7891F, -8.0044F, 3.6146F);
		Head.func_78792_a(Hairblock4);
		setRotationAngle(Hairblock4, -3.0204F, 0.5285F, 0.0629F);


		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(0.0F, 0.0F, 0.0F);
		Hairblock4.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.6758F, 0.4722F, 0.0108F);
		cube_r18.field_78804_l.add(new ModelBox(cube_r18, 44, 3, -1.5F, -1.5F, -1.2F, 3, 3, 3, 0.0F));

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-1.3459F, -2.2301F, -1.5828F);
		Hairblock4.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.9376F, 0.4722F, 0.0108F);
		cube_r19.field_78804_l.add(new ModelBox(cube_r19, 44, 5, -0.485F, 0.0F, -1.0F, 2, 2, 2, 0.0F));

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-1.3459F, -2.2301F, -1.5828F);
		Hairblock4.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 1.1558F, 0.4722F, 0.0108F);
		cube_r20.field_78804_l.add(new ModelBox(cube_r20, 44, 5, 0.0F, -1.0F, -0.3318F, 1, 2, 1, 0.0F));

		Hairblock5 = new ModelRenderer(this);
		// Hairblock5's three children are created further down, after the alternative sets.
		// Building them later does not change where they sit, since placement comes only from
		// their pivots and parent.
		Hairblock5.func_78793_a(-2.7891F, -4.0044F, 3.6146F);
		Head.func_78792_a(Hairblock5);
		setRotationAngle(Hairblock5, 3.0204F, -0.1436F, -0.0896F);



//goku
		bipedHeadg = new ModelRenderer(this, 0, 0);
		// The carrier's own box has zero size grown by 0.02 on each side, so it adds at most a
		// 0.04-unit cube. Its role is to be the shared pivot at the origin, matching Head's pivot,
		// for the boxes attached below.
		bipedHeadg.func_78790_a(-0.0F, -0.0F, -0.0F, 0, 0, 0, 0.02F);
		bipedHeadg.func_78793_a(0.0F,0.0F,0.0F);
		bipedHeadg.func_78787_b(128, 64);

		//头发
		goku1 = new ModelRenderer(this, 64, 0);
		// All boxes in this set use texture offset 64,0, and func_78789_a adds them with no
		// inflation. Each keeps its pivot at the origin, so the box offset places it and its
		// angles swing it about the head's bottom center.
		goku1.func_78789_a(-1.0F, -10.0F, 0.0F, 4, 4, 4);
		goku1.func_78793_a(0.0F, 0.0F, 0.0F);
		goku1.func_78787_b(128, 64);
		// Angles are degree values written in radians, e.g. 0.1745329 = 10° and -0.4363323 = -25°;
		// goku8's -0.7853982 is -45°.
		setRotationAngle(goku1, 0.1745329F, 0.0F, -0.4363323F);


		//头发
		goku2 = new ModelRenderer(this, 64, 0);
		goku2.func_78789_a(-8.0F, -4.5F, 0.0F, 4, 3, 3);
		goku2.func_78793_a(0.0F, 0.0F, 0.0F);
		goku2.func_78787_b(128, 64);
		setRotationAngle(goku2, 0.0F, -0.1745329F, 0.3490659F);


		//头发
		goku3 = new ModelRenderer(this, 64, 0);
		goku3.func_78789_a(-7.0F, -2.6F, 1.0F, 4, 2, 2);
		goku3.func_78793_a(0.0F, 0.0F, 0.0F);
		goku3.func_78787_b(128, 64);
		setRotationAngle(goku3, 0.0F, -0.2617994F, 0.1943133F);


		//头发
		goku4 = new ModelRenderer(this, 64, 0);
		goku4.func_78789_a(3.0F, -4.0F, 0.0F, 4, 3, 3);
		goku4.func_78793_a(0.0F, 0.0F, 0.0F);
		goku4.func_78787_b(128, 64);
		setRotationAngle(goku4, 0.0F, 0.1745329F, -0.3490659F);


		//头发
		goku5 = new ModelRenderer(this, 64, 0);
		goku5.func_78789_a(3.0F, -2.3F, 0.7F, 3, 2, 2);
		goku5.func_78793_a(0.0F, 0.0F, 0.0F);
		goku5.func_78787_b(128, 64);
		setRotationAngle(goku5, 0.0F, 0.1745329F, -0.1151917F);


		//头发
		goku6 = new ModelRenderer(this, 64, 0);
		goku6.func_78789_a(5.0F, -4.3F, 1.5F, 3, 2, 2);
		goku6.func_78793_a(0.0F, 0.0F, 0.0F);
		goku6.func_78787_b(128, 64);
		setRotationAngle(goku6, 0.0F, 0.3490659F, -0.2617994F);


		//头发
		goku7 = new ModelRenderer(this, 64, 0);
		goku7.func_78789_a(1.0F, -11.0F, 2.0F, 3, 3, 3);
		goku7.func_78793_a(0.0F, 0.0F, 0.0F);
		goku7.func_78787_b(128, 64);
		setRotationAngle(goku7, 0.3490659F, 0.0F, -0.6108652F);


		//头发
		goku8 = new ModelRenderer(this, 64, 0);
		goku8.func_78789_a(3.0F, -12.0F, 4.0F, 2, 3, 2);
		goku8.func_78793_a(0.0F, 0.0F, 0.0F);
		goku8.func_78787_b(128, 64);
		setRotationAngle(goku8, 0.5235988F, 0.0F, -0.7853982F);


		//头发
		goku9 = new ModelRenderer(this, 64, 0);
		goku9.func_78789_a(-9.0F, -4.7F, 1.5F, 3, 2, 2);
		goku9.func_78793_a(0.0F, 0.0F, 0.0F);
		goku9.func_78787_b(128, 64);
		setRotationAngle(goku9, 0.0F, -0.3490659F, 0.2617994F);


		//头发
		goku10 = new ModelRenderer(this, 64, 0);
		goku10.func_78789_a(-10.0F, -4.8F, 1.0F, 5, 2, 2);
		goku10.func_78793_a(0.0F, 0.0F, 0.0F);
		goku10.func_78787_b(128, 64);
		setRotationAngle(goku10, 0.0F, -0.3839724F, 0.5270894F);


		//头发
		goku11 = new ModelRenderer(this, 64, 0);
		goku11.func_78789_a(1.0F, -8.0F, 5.0F, 1, 4, 1);
		goku11.func_78793_a(0.0F, 0.0F, 0.0F);
		goku11.func_78787_b(128, 64);
		setRotationAngle(goku11, 0.6806784F, 0.0F, -0.1745329F);


		//头发
		goku12 = new ModelRenderer(this, 64, 0);
		goku12.func_78789_a(-3.5F, -7.0F, -5.0F, 2, 3, 3);
		goku12.func_78793_a(0.0F, 0.0F, 0.0F);
		goku12.func_78787_b(128, 64);
		setRotationAngle(goku12, 0.0F, 0.0F, 0.4014257F);


		//头发
		goku13 = new ModelRenderer(this, 64, 0);
		goku13.func_78789_a(-6.2F, -5.5F, -5.0F, 2, 3, 2);
		goku13.func_78793_a(0.0F, 0.0F, 0.0F);
		goku13.func_78787_b(128, 64);
		setRotationAngle(goku13, 0.0F, 0.0F, 0.5235988F);


		//头发
		goku14 = new ModelRenderer(this, 64, 0);
		goku14.func_78789_a(-7.5F, -4.0F, -5.0F, 1, 3, 2);
		goku14.func_78793_a(0.0F, 0.0F, 0.0F);
		goku14.func_78787_b(128, 64);
		setRotationAngle(goku14, 0.0F, 0.0F, 0.6108652F);


		//头发
		goku15 = new ModelRenderer(this, 64, 0);
		goku15.func_78789_a(3.2F, -6.5F, -5.0F, 2, 3, 2);
		goku15.func_78793_a(0.0F, 0.0F, 0.0F);
		goku15.func_78787_b(128, 64);
		setRotationAngle(goku15, 0.0F, 0.0F, -0.3490659F);



		//头发
		goku16 = new ModelRenderer(this, 64, 0);
		goku16.func_78789_a(6.5F, -4.5F, -5.0F, 1, 3, 2);
		goku16.func_78793_a(0.0F, 0.0F, 0.0F);
		goku16.func_78787_b(128, 64);
		setRotationAngle(goku16, 0.0F, 0.0F, -0.6108652F);


		// Attaching after all boxes are built makes the set turn with bipedHeadg. None of the goku
		// parts is rendered directly, so a piece left off this list would never be drawn.
		bipedHeadg.func_78792_a(goku1);
		bipedHeadg.func_78792_a(goku2);
		bipedHeadg.func_78792_a(goku3);
		bipedHeadg.func_78792_a(goku4);
		bipedHeadg.func_78792_a(goku5);
		bipedHeadg.func_78792_a(goku6);
		bipedHeadg.func_78792_a(goku7);
		bipedHeadg.func_78792_a(goku8);
		bipedHeadg.func_78792_a(goku9);
		bipedHeadg.func_78792_a(goku10);
		bipedHeadg.func_78792_a(goku11);
		bipedHeadg.func_78792_a(goku12);
		bipedHeadg.func_78792_a(goku13);
		bipedHeadg.func_78792_a(goku14);
		bipedHeadg.func_78792_a(goku15);
		bipedHeadg.func_78792_a(goku16);



//vegeta
		bipedHeadv = new ModelRenderer(this, 0, 0);
		bipedHeadv.func_78790_a(-0.0F, -0.0F, -0.0F, 0, 0, 0, 0.02F);
		bipedHeadv.func_78793_a(0.0F,0.0F,0.0F);
		bipedHeadv.func_78787_b(128, 64);

		//头发
		vegeta1 = new ModelRenderer(this, 32, 0);
		// The second set uses texture offset 32,0 and sets no texture size of its own, taking
		// 128×64 from the model; vegeta1's -0.3141593 rad is -18° about X.
		vegeta1.func_78789_a(-1.0F, -10.0F, -6.05F, 4, 4, 4);
		vegeta1.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta1, -0.3141593F, 0.0F, 0.0F);

		//头发
		vegeta2 = new ModelRenderer(this, 32, 0);
		vegeta2.func_78789_a(-8.0F, -4.5F, -1.0F, 4, 3, 3);
		vegeta2.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta2, 0.0F, 0.1745329F, 0.5759587F);

		//头发
		vegeta3 = new ModelRenderer(this, 32, 0);
		vegeta3.func_78789_a(-7.0F, -2.0F, 0.0F, 4, 2, 2);
		vegeta3.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta3, 0.0F, 0.2617994F, 0.5061455F);

		//头发
		vegeta4 = new ModelRenderer(this, 32, 0);
		vegeta4.func_78789_a(4.0F, -4.0F, -1.0F, 4, 3, 3);
		vegeta4.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta4, 0.0F, -0.1745329F, -0.6108652F);

		//头发
		vegeta5 = new ModelRenderer(this, 32, 0);
		vegeta5.func_78789_a(3.0F, -2.0F, 0.7F, 4, 2, 2);
		vegeta5.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta5, 0.0F, -0.1745329F, -0.5061455F);

		//头发
		vegeta6 = new ModelRenderer(this, 32, 0);
		vegeta6.func_78789_a(7.0F, -2.0F, -1.5F, 3, 2, 2);
		vegeta6.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta6, 0.0F, -0.3490659F, -0.9250245F);


		//头发
		vegeta7 = new ModelRenderer(this, 32, 0);
		vegeta7.func_78789_a(-0.5F, -12.0F, -6.0F, 3, 3, 3);
		vegeta7.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta7, -0.4363323F, 0.0F, 0.0F);
		//头发
		vegeta8 = new ModelRenderer(this, 32, 0);
		vegeta8.func_78789_a(0.0F, -14.0F, -7.0F, 2, 3, 2);
		vegeta8.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta8, -0.5934119F, 0.0F, 0.0F);

		vegeta9 = new ModelRenderer(this, 32, 0);
		vegeta9.func_78789_a(-10.0F, -2.166667F, -1.5F, 3, 2, 2);
		vegeta9.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta9, 0.0F, 0.3490659F, 0.8901179F);


		//头发
		vegeta10 = new ModelRenderer(this, 32, 0);
		vegeta10.func_78789_a(-1.0F, -10.0F, -6.2F, 4, 6, 4);
		vegeta10.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta10, -0.4363323F, 0.0F, -0.4014257F);
		//头发
		vegeta11 = new ModelRenderer(this, 32, 0);
		vegeta11.func_78789_a(-0.5F, -12.0F, -6.0F, 5, 4, 3);
		vegeta11.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta11, -0.5410521F, 0.0F, -0.3665191F);
		//头发
		vegeta12 = new ModelRenderer(this, 32, 0);
		vegeta12.func_78789_a(-0.5F, -14.0F, -6.0F, 3, 3, 3);
		vegeta12.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta12, -0.6108652F, 0.0F, -0.2443461F);
		//头发
		vegeta13 = new ModelRenderer(this, 32, 0);
		vegeta13.func_78789_a(0.0F, -15.4F, -7.0F, 2, 5, 2);
		vegeta13.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta13, -0.6981317F, 0.0F, -0.122173F);
		//头发
		vegeta14 = new ModelRenderer(this, 32, 0);
		vegeta14.func_78789_a(-1.5F, -9.0F, -5.5F, 3, 5, 3);
		vegeta14.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta14, -0.3665191F, 0.0F, 0.4363323F);
		//头发
		vegeta15 = new ModelRenderer(this, 32, 0);
		vegeta15.func_78789_a(-0.5F, -10.0F, -6.0F, 3, 3, 3);
		vegeta15.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta15, -0.5410521F, 0.0F, 0.2455096F);
		//头发
		vegeta16 = new ModelRenderer(this, 32, 0);
		vegeta16.func_78789_a(-1.0F, -12.0F, -6.0F, 3, 3, 3);
		vegeta16.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta16, -0.5759587F, 0.0F, 0.1396263F);



		//头发
		vegeta17 = new ModelRenderer(this, 32, 0);
		vegeta17.func_78789_a(-2.0F, -9.0F, -1.0F, 4, 5, 4);
		vegeta17.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta17, -0.2792527F, 0.0F, 0.0F);
		//头发
		vegeta18 = new ModelRenderer(this, 32, 0);
		vegeta18.func_78789_a(-1.0F, -10.0F, -1.0F, 4, 5, 4);
		vegeta18.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta18, -0.2443461F, 0.2617994F, 0.0174533F);
		//头发
		vegeta19 = new ModelRenderer(this, 32, 0);
		vegeta19.func_78789_a(-4.0F, -11.0F, -1.0F, 4, 6, 4);
		vegeta19.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta19, -0.2443461F, -0.2617994F, 0.0174533F);
		//头发
		vegeta20 = new ModelRenderer(this, 32, 0);
		vegeta20.func_78789_a(-2.0F, -13.0F, -1.0F, 3, 5, 4);
		vegeta20.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta20, -0.1396263F, 0.0F, 0.0F);
		//头发
		vegeta21 = new ModelRenderer(this, 32, 0);
		vegeta21.func_78789_a(-1.0F, -14.0F, 0.0F, 3, 5, 3);
		vegeta21.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta21, -0.122173F, 0.1745329F, 0.0F);
		//头发
		vegeta22 = new ModelRenderer(this, 32, 0);
		vegeta22.func_78789_a(-2.866667F, -13.2F, -0.6666667F, 3, 4, 3);
		vegeta22.func_78793_a(0.0F, 0.0F, 0.0F);
		setRotationAngle(vegeta22, -0.2443461F, -0.2617994F, 0.0174533F);



		// As with the first set, only pieces added to bipedHeadv are drawn, and all 22 are
		// attached here.
		bipedHeadv.func_78792_a(vegeta1);
		bipedHeadv.func_78792_a(vegeta2);
		bipedHeadv.func_78792_a(vegeta3);
		bipedHeadv.func_78792_a(vegeta4);
		bipedHeadv.func_78792_a(vegeta5);
		bipedHeadv.func_78792_a(vegeta6);
		bipedHeadv.func_78792_a(vegeta7);
		bipedHeadv.func_78792_a(vegeta8);
		bipedHeadv.func_78792_a(vegeta9);
		bipedHeadv.func_78792_a(vegeta10);
		bipedHeadv.func_78792_a(vegeta11);
		bipedHeadv.func_78792_a(vegeta12);
		bipedHeadv.func_78792_a(vegeta13);
		bipedHeadv.func_78792_a(vegeta14);
		bipedHeadv.func_78792_a(vegeta15);
		bipedHeadv.func_78792_a(vegeta16);
		bipedHeadv.func_78792_a(vegeta17);
		bipedHeadv.func_78792_a(vegeta18);
		bipedHeadv.func_78792_a(vegeta19);
		bipedHeadv.func_78792_a(vegeta20);
		bipedHeadv.func_78792_a(vegeta21);
		bipedHeadv.func_78792_a(vegeta22);

		// Follows the pattern of the other groups: the main box uses 47,3 and the two smaller
		// cubes sit two texture rows lower at 47,5, as with 50,5 and 50,7 in Hairblock.
		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(0.0F, 0.0F, 0.0F);
		Hairblock5.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.6758F, 0.4722F, 0.0108F);
		cube_r21.field_78804_l.add(new ModelBox(cube_r21, 47, 3, -1.5F, -1.5F, -1.2F, 3, 4, 3, 0.0F));

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(-1.3459F, -2.2301F, -1.5828F);
		Hairblock5.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 0.9376F, 0.4722F, 0.0108F);
		cube_r22.field_78804_l.add(new ModelBox(cube_r22, 47, 5, -0.485F, 0.0F, -1.0F, 2, 2, 2, 0.0F));

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(-1.3459F, -2.2301F, -1.5828F);
		Hairblock5.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 1.1558F, 0.4722F, 0.0108F);
		cube_r23.field_78804_l.add(new ModelBox(cube_r23, 47, 5, 0.0F, -1.0F, -0.3318F, 1, 2, 1, 0.0F));

		// The right arm pivots at (-6, 2, 0) and its box spans x -8 to -4 and y 0 to 12 in model
		// space, so it swings about a shoulder point two units below the body top.
		Right_Arm = new ModelRenderer(this);
		Right_Arm.func_78793_a(-6.0F, 2.0F, 0.0F);
		Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 40, 16, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F));

		Left_Arm = new ModelRenderer(this);
		Left_Arm.func_78793_a(6.0F, 2.0F, 0.0F);
		// The mirror flag flips the texture horizontally, so the left arm reuses the right arm's
		// texture area at 40,16; Left_Leg does the same with 0,16.
		Left_Arm.field_78809_i = true;
		Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 40, 16, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F));

		Right_Leg = new ModelRenderer(this);
		// The legs pivot at y 12, the bottom of the body, and their boxes hang 12 units down to y
		// 24.
		Right_Leg.func_78793_a(-2.0F, 12.0F, 0.0F);
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F));

		Left_Leg = new ModelRenderer(this);
		Left_Leg.func_78793_a(2.0F, 12.0F, 0.0F);
		Left_Leg.field_78809_i = true;
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F));
	}

	/**
	 * Draws the whole model for one entity. The angles are refreshed first, then Head, the
	 * selected carrier, Body and the four limbs are rendered in that order, all at the same scale.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {

		// Must run before any part is drawn, since the parts are drawn at the angles set here; it
		// also reads the entity's tick count, so entity must not be null.
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

		// The push and pop bracket every draw, so the GL matrix after the call equals the one
		// before; the unit scale leaves sizes unchanged.
		GL11.glPushMatrix();
		GL11.glScalef(1f, 1f, 1f);
		Head.func_78785_a(scale);

		// Any type other than 0 or 1 falls through both branches, so no alternative set is drawn.
		if (this.type == 0) {
			bipedHeadg.func_78785_a(scale);
		} else if (this.type == 1) {
			bipedHeadv.func_78785_a(scale);
		}
		Body.func_78785_a(scale);

		Right_Arm.func_78785_a(scale);
		Left_Arm.func_78785_a(scale);
		Right_Leg.func_78785_a(scale);
		Left_Leg.func_78785_a(scale);
		GL11.glPopMatrix();
	}

	/**
	 * Overwrites the part's X, Y and Z rotation in radians instead of adding to it, so a later
	 * call on the same part replaces earlier angles.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Sets per-frame angles on the root parts only. Children such as the Hairblock groups and the
	 * boxes on the carriers keep their constructor angles and follow their parent.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		int calc = entity.field_70173_aa;
		if (calc > 100) {
			calc -= 100;
		}


		// Yaw and pitch arrive in degrees and are divided by 57.295776, which is 180/π; for
		// example, a yaw of 90 gives 1.5708 rad.
		this.Head.field_78796_g = netHeadYaw / 57.295776F;
		this.Head.field_78795_f = headPitch / 57.295776F;
		// The carrier gets the same angles as Head, and both pivot at the origin, so its boxes
		// turn exactly as if attached to Head. Only the selected carrier is updated.
		if (this.type == 0) {
			this.bipedHeadg.field_78796_g = netHeadYaw / 57.295776F;
			this.bipedHeadg.field_78795_f = headPitch / 57.295776F;
		} else if (this.type == 1) {
			this.bipedHeadv.field_78796_g = netHeadYaw / 57.295776F;
			this.bipedHeadv.field_78795_f = headPitch / 57.295776F;
		}


		// Each limb swings as cos(limbSwing × 0.6662) × 1.2 × limbSwingAmount. The legs take the
		// negative and the arms the positive, so each arm moves opposite the leg on its own side:
		// at limbSwing 0 and amount 1, Right_Leg is -1.2 rad and Right_Arm +1.2 rad.
		this.Right_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		// Adding π flips the cosine's sign, so the left limbs mirror the right ones: at limbSwing
		// 0 and amount 1, Left_Leg is +1.2 rad and Left_Arm -1.2 rad. With limbSwingAmount 0, all
		// four come out 0.
		this.Left_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;
		this.Right_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.Left_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;

		// Yaw is reset to 0 each frame, so no turn about the vertical axis is left on any limb
		// from an earlier pose.
		this.Right_Leg.field_78796_g = 0.0F;
		this.Left_Leg.field_78796_g = 0.0F;
		this.Right_Arm.field_78796_g = 0.0F;
		this.Left_Arm.field_78796_g = 0.0F;

		// Runs last with the same arguments. The inherited method has no direct access to the
		// private parts above, so their angles stay as set here.
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
