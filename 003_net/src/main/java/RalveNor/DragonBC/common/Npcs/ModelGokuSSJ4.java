/*
 * Builds and animates a humanoid model textured from a 128 by 64 sheet, whose head carries two
 * separate sets of extra boxes. The constructor assembles every part once: Head, Body, two arms
 * and two legs as roots, small pieces hung under Body near its top corners, five clusters hung
 * under Head, and sixteen boxes hung under an empty root named bipedHeadg. Each draw through
 * func_78088_a first calls func_78087_a, which turns Head and bipedHeadg together from the view
 * angles and swings the limbs from limbSwing. It then draws the seven roots, and their children
 * follow their parents' angles.
 */
package RalveNor.DragonBC.common.Npcs;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

public class ModelGokuSSJ4 extends ModelBiped {
	/**
	 * Of the private parts, only Head, Body and the four limbs are drawn directly; bone2, bone3,
	 * the Hairblock clusters and cube_r1 to cube_r23 appear only as children of those roots.
	 */
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	private final ModelRenderer bone2;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer bone3;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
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
	 * Root with no visible volume that carries goku1 to goku16; it is drawn beside Head and given
	 * the same angles, so the two sets stay aligned.
	 */
	public ModelRenderer bipedHeadg;
	public ModelRenderer goku1;
	public ModelRenderer goku2;
	public ModelRenderer goku3;
	public ModelRenderer goku4;
	public ModelRenderer goku5;
	public ModelRenderer goku6;
	public ModelRenderer goku7;
	public ModelRenderer goku8;
	public ModelRenderer goku9;
	public ModelRenderer goku10;
	public ModelRenderer goku11;
	public ModelRenderer goku12;
	public ModelRenderer goku13;
	public ModelRenderer goku14;
	public ModelRenderer goku15;
	public ModelRenderer goku16;

	public ModelGokuSSJ4() {
		// These sheet sizes are set before any part is created, because each ModelRenderer(this)
		// reads the model's sheet size when it is built; setting them later would map the UVs
		// against a different size.
		this.field_78090_t = 128;
		this.field_78089_u = 64;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		// The box spans -4 to 4 in x and z and -8 to 0 in y, so the head sits entirely above its
		// pivot at the origin.
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F));

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 5.0F, 0.0F);
		// With the pivot at y 5, the box offset of -5 and height 12 put the body between y 0 and
		// 12 in model space. The body's top meets the head's base, and its bottom meets the legs'
		// pivots.
		Body.field_78804_l.add(new ModelBox(Body, 16, 16, -4.0F, -5.0F, -2.0F, 8, 12, 4, 0.0F));

		bone2 = new ModelRenderer(this);
		// Relative to Body this pivot sits at x -4.5, and in model space it sits at y 5 - 5.4305 =
		// -0.4305, just above Body's top edge.
		bone2.func_78793_a(-4.5F, -5.4305F, -0.561F);
		Body.func_78792_a(bone2);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		bone2.func_78792_a(cube_r1);
		// Angles are in radians and are applied at this child's pivot, after bone2's own
		// placement.
		setRotationAngle(cube_r1, 0.4426F, 0.3027F, 0.0411F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 35, 0, -1.0F, -1.5F, -1.5F, 2, 2, 4, 0.0F));

		cube_r2 = new ModelRenderer(this);
		// The x offset of 9 from bone2's -4.5 puts this piece at x 4.5 in Body space, on bone3's
		// side. Its y and z angles are the negated ones of cube_r3.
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
		// Shares cube_r3's pivot and its y and z angles and differs only in the x angle, 0.9679
		// against 1.4478, and in box size.
		setRotationAngle(cube_r4, 0.9679F, 0.2864F, -0.3674F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 35, 0, -1.1F, -0.5F, -0.4215F, 2, 2, 2, 0.0F));

		bone3 = new ModelRenderer(this);
		// Mirrors bone2 across x, and the angles of cube_r5 and cube_r6 below are those of cube_r1
		// and cube_r4 with y and z negated.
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
		Hairblock.func_78793_a(-3.7891F, -6.0044F, 3.6146F);
		Head.func_78792_a(Hairblock);
		// An x angle this close to -π, about -172 degrees here, turns the whole cluster nearly
		// upside down before its children's own angles apply.
		setRotationAngle(Hairblock, -3.0046F, -0.163F, 0.0957F);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 0.0F, 0.0F);
		Hairblock.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.6758F, 0.4722F, 0.0108F);
		// Each cluster repeats this layout: a base box at the cluster origin, then smaller boxes
		// that share the offset pivot (-1.3459, -2.2301, -1.5828) and differ mostly in the x
		// angle.
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 50, 5, -1.5F, -1.5F, -1.2F, 3, 4, 3, 0.0F));

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-1.3459F, -2.2301F, -1.5828F);
		Hairblock.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.9376F, 0.4722F, 0.0108F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 50, 7, -0.485F, 0.0F, -1.0F, 2, 2, 2, 0.0F));

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-1.3459F, -2.2301F, -1.5828F);
		Hairblock.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 1.1558F, 0.4722F, 0.0108F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 50, 7, 0.0F, -1.0F, -0.3318F, 1, 2, 1, 0.0F));

		// Has five children instead of three; cube_r11 and cube_r13 add their own angle sets on
		// top of the shared pattern.
		Hairblock2 = new ModelRenderer(this);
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

		// Same layout as the other clusters, but its base box is 3 high instead of 4.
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

		// Its children are attached further down, after the goku boxes. The gap does no harm,
		// because nothing is drawn before the constructor ends.
		Hairblock5 = new ModelRenderer(this);
		Hairblock5.func_78793_a(-2.7891F, -4.0044F, 3.6146F);
		Head.func_78792_a(Hairblock5);
		setRotationAngle(Hairblock5, 3.0204F, -0.1436F, -0.0896F);

		bipedHeadg = new ModelRenderer(this, 0, 0);
		// A zero-size box with 0.02 inflation adds no visible volume. With its pivot at the
		// origin, like Head's, the children turn about the same point as Head.
		bipedHeadg.func_78790_a(-0.0F, -0.0F, -0.0F, 0, 0, 0, 0.02F);
		bipedHeadg.func_78793_a(0.0F, 0.0F, 0.0F);
		bipedHeadg.func_78787_b(128, 64);
		// All sixteen goku boxes sample the sheet from corner (64, 0) and keep their pivot at the
		// origin, so their placement comes only from the box corners and angles.
		goku1 = new ModelRenderer(this, 64, 0);
		goku1.func_78789_a(-1.0F, -10.0F, 0.0F, 4, 4, 4);
		goku1.func_78793_a(0.0F, 0.0F, 0.0F);
		goku1.func_78787_b(128, 64);
		// In degrees these angles are 10 about x and -25 about z, since 0.1745329 × 57.2958 ≈ 10.
		setRotationAngle(goku1, 0.1745329F, 0.0F, -0.4363323F);
		goku2 = new ModelRenderer(this, 64, 0);
		goku2.func_78789_a(-8.0F, -4.5F, 0.0F, 4, 3, 3);
		goku2.func_78793_a(0.0F, 0.0F, 0.0F);
		goku2.func_78787_b(128, 64);
		setRotationAngle(goku2, 0.0F, -0.1745329F, 0.3490659F);
		goku3 = new ModelRenderer(this, 64, 0);
		goku3.func_78789_a(-7.0F, -2.6F, 1.0F, 4, 2, 2);
		goku3.func_78793_a(0.0F, 0.0F, 0.0F);
		goku3.func_78787_b(128, 64);
		setRotationAngle(goku3, 0.0F, -0.2617994F, 0.1943133F);
		goku4 = new ModelRenderer(this, 64, 0);
		// Mirrors goku2: its box covers x 3 to 7 against goku2's -8 to -4, and its y and z angles
		// are goku2's negated.
		goku4.func_78789_a(3.0F, -4.0F, 0.0F, 4, 3, 3);
		goku4.func_78793_a(0.0F, 0.0F, 0.0F);
		goku4.func_78787_b(128, 64);
		setRotationAngle(goku4, 0.0F, 0.1745329F, -0.3490659F);
		goku5 = new ModelRenderer(this, 64, 0);
		goku5.func_78789_a(3.0F, -2.3F, 0.7F, 3, 2, 2);
		goku5.func_78793_a(0.0F, 0.0F, 0.0F);
		goku5.func_78787_b(128, 64);
		setRotationAngle(goku5, 0.0F, 0.1745329F, -0.1151917F);
		goku6 = new ModelRenderer(this, 64, 0);
		goku6.func_78789_a(5.0F, -4.3F, 1.5F, 3, 2, 2);
		goku6.func_78793_a(0.0F, 0.0F, 0.0F);
		goku6.func_78787_b(128, 64);
		setRotationAngle(goku6, 0.0F, 0.3490659F, -0.2617994F);
		goku7 = new ModelRenderer(this, 64, 0);
		goku7.func_78789_a(1.0F, -11.0F, 2.0F, 3, 3, 3);
		goku7.func_78793_a(0.0F, 0.0F, 0.0F);
		goku7.func_78787_b(128, 64);
		setRotationAngle(goku7, 0.3490659F, 0.0F, -0.6108652F);
		goku8 = new ModelRenderer(this, 64, 0);
		goku8.func_78789_a(3.0F, -12.0F, 4.0F, 2, 3, 2);
		goku8.func_78793_a(0.0F, 0.0F, 0.0F);
		goku8.func_78787_b(128, 64);
		setRotationAngle(goku8, 0.5235988F, 0.0F, -0.7853982F);
		goku9 = new ModelRenderer(this, 64, 0);
		goku9.func_78789_a(-9.0F, -4.7F, 1.5F, 3, 2, 2);
		goku9.func_78793_a(0.0F, 0.0F, 0.0F);
		goku9.func_78787_b(128, 64);
		setRotationAngle(goku9, 0.0F, -0.3490659F, 0.2617994F);
		goku10 = new ModelRenderer(this, 64, 0);
		goku10.func_78789_a(-10.0F, -4.8F, 1.0F, 5, 2, 2);
		goku10.func_78793_a(0.0F, 0.0F, 0.0F);
		goku10.func_78787_b(128, 64);
		setRotationAngle(goku10, 0.0F, -0.3839724F, 0.5270894F);
		goku11 = new ModelRenderer(this, 64, 0);
		goku11.func_78789_a(1.0F, -8.0F, 5.0F, 1, 4, 1);
		goku11.func_78793_a(0.0F, 0.0F, 0.0F);
		goku11.func_78787_b(128, 64);
		setRotationAngle(goku11, 0.6806784F, 0.0F, -0.1745329F);
		goku12 = new ModelRenderer(this, 64, 0);
		// This box and goku13 to goku16 start at z -5, one unit in front of Head's front face at z
		// -4.
		goku12.func_78789_a(-3.5F, -7.0F, -5.0F, 2, 3, 3);
		goku12.func_78793_a(0.0F, 0.0F, 0.0F);
		goku12.func_78787_b(128, 64);
		setRotationAngle(goku12, 0.0F, 0.0F, 0.4014257F);
		goku13 = new ModelRenderer(this, 64, 0);
		goku13.func_78789_a(-6.2F, -5.5F, -5.0F, 2, 3, 2);
		goku13.func_78793_a(0.0F, 0.0F, 0.0F);
		goku13.func_78787_b(128, 64);
		setRotationAngle(goku13, 0.0F, 0.0F, 0.5235988F);
		goku14 = new ModelRenderer(this, 64, 0);
		goku14.func_78789_a(-7.5F, -4.0F, -5.0F, 1, 3, 2);
		goku14.func_78793_a(0.0F, 0.0F, 0.0F);
		goku14.func_78787_b(128, 64);
		setRotationAngle(goku14, 0.0F, 0.0F, 0.6108652F);
		goku15 = new ModelRenderer(this, 64, 0);
		goku15.func_78789_a(3.2F, -6.5F, -5.0F, 2, 3, 2);
		goku15.func_78793_a(0.0F, 0.0F, 0.0F);
		goku15.func_78787_b(128, 64);
		setRotationAngle(goku15, 0.0F, 0.0F, -0.3490659F);
		goku16 = new ModelRenderer(this, 64, 0);
		goku16.func_78789_a(6.5F, -4.5F, -5.0F, 1, 3, 2);
		goku16.func_78793_a(0.0F, 0.0F, 0.0F);
		goku16.func_78787_b(128, 64);
		setRotationAngle(goku16, 0.0F, 0.0F, -0.6108652F);

		// These boxes are drawn only through this attachment, because func_78088_a draws
		// bipedHeadg but none of goku1 to goku16 directly.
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

		Right_Arm = new ModelRenderer(this);
		// With the pivot at x -6 and a box from -2 to 2, the arm covers x -8 to -4 and ends flush
		// with Body's side at -4. The left arm mirrors it at +6.
		Right_Arm.func_78793_a(-6.0F, 2.0F, 0.0F);
		Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 40, 16, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F));

		Left_Arm = new ModelRenderer(this);
		Left_Arm.func_78793_a(6.0F, 2.0F, 0.0F);
		Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 40, 16, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F));

		Right_Leg = new ModelRenderer(this);
		// The legs pivot at y 12, where Body ends, and their boxes hang 12 units downward from
		// that point.
		Right_Leg.func_78793_a(-2.0F, 12.0F, 0.0F);
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F));

		Left_Leg = new ModelRenderer(this);
		Left_Leg.func_78793_a(2.0F, 12.0F, 0.0F);
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Posing runs first so that the draws below use this frame's angles and not those left
		// from the previous call.
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

		// The push and pop bracket the draws, so no matrix change made inside them carries over to
		// later rendering.
		GL11.glPushMatrix();
		GL11.glScalef(1.0F, 1.0F, 1.0F);

		//Setup drawing
		this.Head.func_78785_a(scale);
		// Drawn right after Head with identical angles, so the goku boxes move rigidly with the
		// head.
		this.bipedHeadg.func_78785_a(scale);
		this.Body.func_78785_a(scale);
		this.Right_Arm.func_78785_a(scale);
		this.Left_Arm.func_78785_a(scale);
		this.Right_Leg.func_78785_a(scale);
		this.Left_Leg.func_78785_a(scale);

		GL11.glPopMatrix();
	}

	/**
	 * Stores x, y and z in radians on the given part, overwriting its previous angles; the limb
	 * angles that func_78087_a writes later replace these values for the limbs.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		int calc = entity.field_70173_aa;
		if (calc > 100) calc -= 100;

		// Dividing by 57.295776 (degrees per radian) turns the view angles into radians, so a
		// netHeadYaw of 45 gives about 0.785.
		this.Head.field_78796_g = netHeadYaw / 57.295776F;
		this.Head.field_78795_f = headPitch / 57.295776F;

		// Given the same values as Head, because the two sets of head boxes hang under separate
		// roots and would separate if only one of them turned.
		bipedHeadg.field_78796_g = netHeadYaw / 57.295776F;
		bipedHeadg.field_78795_f = headPitch / 57.295776F;

		// Example: with limbSwing 0 and limbSwingAmount 0.5, cos(0) = 1 gives Right_Leg -0.6, and
		// cos(π) = -1 gives Left_Leg +0.6. With an amount of 0, every limb angle becomes 0.
		this.Right_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.Left_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;

		// The arms use the opposite sign, so in the example above Right_Arm is +0.6 and Left_Arm
		// -0.6, matching the opposite leg.
		this.Right_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.Left_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;

		//Reset y
		this.Right_Leg.field_78796_g = 0.0F;
		// Zeroing y on every call keeps limbs from holding a y angle written earlier, because
		// nothing else in this class sets it.
		this.Left_Leg.field_78796_g = 0.0F;
		this.Right_Arm.field_78796_g = 0.0F;
		this.Left_Arm.field_78796_g = 0.0F;

		// Called last, after this class has posed its own parts.
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
