/*
 * Builds a blocky humanoid model from ModelRenderer parts and poses it each frame from the
 * entity's movement and look values. The constructor creates every part once, places each at a
 * pivot with func_78793_a, fills it with ModelBox cuboids, and links the decorative pieces under
 * Head or an arm with func_78792_a. func_78088_a first calls func_78087_a to write the current
 * head and limb angles, then draws the six top-level parts with the same scale, so every other
 * part is drawn only as a descendant of those six. setRotationAngle is the helper the constructor
 * uses to give each decorative piece its fixed tilt.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/**
 * Every part field is final and assigned once in the constructor; afterwards only Head and the
 * four limbs have their angles rewritten, in func_78087_a, while Body and all decorative pieces
 * keep their build-time angles.
 */
public class Model_Uub extends ModelBase {
	private final ModelRenderer Left_Leg;
	private final ModelRenderer Right_Leg;
	private final ModelRenderer Body;
	private final ModelRenderer Left_Arm;
	/**
	 * shoulderpad2 and shoulderpad carry no boxes of their own; they only shift the pivot for
	 * cube_r40 and cube_r41.
	 */
	private final ModelRenderer shoulderpad2;
	private final ModelRenderer cube_r40;
	/**
	 * Head is the parent of Uub, Superbaby and Zamasu, so the yaw and pitch that func_78087_a
	 * writes to Head turn every decorative head piece with it.
	 */
	private final ModelRenderer Head;
	/**
	 * Uub, Superbaby and Zamasu are grouping parts with no boxes; cube_r1 to cube_r10 hang under
	 * Uub and cube_r11 to cube_r39 under Superbaby.
	 */
	private final ModelRenderer Uub;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer Superbaby;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer cube_r32;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;
	private final ModelRenderer cube_r36;
	private final ModelRenderer cube_r37;
	private final ModelRenderer cube_r38;
	private final ModelRenderer cube_r39;
	private final ModelRenderer Zamasu;
	private final ModelRenderer Right_Arm;
	private final ModelRenderer shoulderpad;
	private final ModelRenderer cube_r41;

	/**
	 * Child pivots are given relative to their parent, which is why the head pieces carry offsets
	 * near y -32 that cancel the +24 of their group.
	 */
	public Model_Uub() {
		// Both sizes are set to 64 before any part is created, so each ModelRenderer built from
		// this model sees them; texture offsets below, up to (0, 48) in cube_r34, fall inside that
		// 64 by 64 sheet.
		field_78090_t = 64;
		field_78089_u = 64;

		Left_Leg = new ModelRenderer(this);
		// The leg box starts at 0 and is 12 tall under a pivot at y 12, so each leg spans y 12 to
		// 24; the two legs differ only in pivot x (+2 and -2) and in field_78809_i.
		Left_Leg.func_78793_a(2.0F, 12.0F, 0.0F);
		// field_78809_i is set true only on Left_Leg, Left_Arm and cube_r40, the left-side parts,
		// which read the same texture offsets as their right counterparts: (0, 32) for legs and
		// (16, 32) for arms.
		Left_Leg.field_78809_i = true;
		Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 0, 32, -2.0F, 0.0F, -2.0F,
				4, 12, 4, 0.0F));

		Right_Leg = new ModelRenderer(this);
		Right_Leg.func_78793_a(-2.0F, 12.0F, 0.0F);
		Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 0, 32, -2.0F, 0.0F,
				-2.0F, 4, 12, 4, 0.0F));

		Body = new ModelRenderer(this);
		// A pivot at y 5 with the box starting at -5 puts the 12-tall torso at y 0 to 12, the same
		// span as the arms, whose pivot is y 2 with boxes starting at -2.
		Body.func_78793_a(0.0F, 5.0F, 0.0F);
		Body.field_78804_l.add(new ModelBox(Body, 0, 16, -4.0F, -5.0F, -2.0F, 8, 12,
				4, 0.0F));

		Left_Arm = new ModelRenderer(this);
		Left_Arm.func_78793_a(6.0F, 2.0F, 0.0F);
		Left_Arm.field_78809_i = true;
		Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 16, 32, -2.0F, -2.0F,
				-2.0F, 4, 12, 4, 0.0F));

		shoulderpad2 = new ModelRenderer(this);
		// shoulderpad2 at (-6, 22, 0) inside Left_Arm plus cube_r40 at (8, -22, -2.001) inside it
		// add up to (2, 0, -2.001) from the arm pivot, so the pad tilts about a point 2 units
		// outward at shoulder height; the right side's (6, 22) and (-8, -22) give (-2, 0, -2.001).
		shoulderpad2.func_78793_a(-6.0F, 22.0F, 0.0F);
		Left_Arm.func_78792_a(shoulderpad2);

		cube_r40 = new ModelRenderer(this);
		// With box z offsets of 0.0 and 4.002, this z of -2.001 puts the two upright plates at
		// -2.001 and 2.001, just outside the arm box faces at -2 and 2, so no plate shares a plane
		// with the arm surface.
		cube_r40.func_78793_a(8.0F, -22.0F, -2.001F);
		shoulderpad2.func_78792_a(cube_r40);
		// -0.4363 rad is about -25 degrees about z; cube_r41 uses +0.4363 so the two pads lean
		// away from the body symmetrically.
		setRotationAngle(cube_r40, 0.0F, 0.0F, -0.4363F);
		cube_r40.field_78809_i = true;
		// One 8 by 0 by 4 box and two 8 by 4 by 0 boxes are zero-thickness plates, a top plus
		// front and back, so the pad has no solid volume.
		cube_r40.field_78804_l.add(new ModelBox(cube_r40, 20, 20, -4.8F, -3.6F,
				0.002F, 8, 0, 4, 0.0F));
		cube_r40.field_78804_l.add(new ModelBox(cube_r40, 24, 16, -4.8F, -3.6F,
				4.002F, 8, 4, 0, 0.0F));
		cube_r40.field_78804_l.add(new ModelBox(cube_r40, 24, 16, -4.8F, -3.6F,
				0.0F, 8, 4, 0, 0.0F));

		Head = new ModelRenderer(this);
		// The head pivot sits at the origin with its 8-cube box from y -8 to 0, so it rests on the
		// torso top at y 0 and turns about that neck point.
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8,
				0.0F));

		Uub = new ModelRenderer(this);
		// Uub sits at y 24 inside Head and its pieces pivot near y -32, so they land around y -8
		// from the head pivot; for cube_r2, 24 + (-32.0305) = -8.0305, just above the head box top
		// at -8.
		Uub.func_78793_a(0.0F, 24.0F, 0.0F);
		Head.func_78792_a(Uub);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-1.3746F, -34.4916F, -5.4702F);
		Uub.func_78792_a(cube_r1);
		// The three angles are in radians and stay fixed after construction, because func_78087_a
		// writes only Head, arm and leg angles.
		setRotationAngle(cube_r1, 1.8944F, 0.4449F, -0.1509F);
		// cube_r1 to cube_r10 all read texture offset (20, 49), sharing one patch of the sheet
		// while differing in size and tilt.
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 20, 49, -1.0F, -2.0084F,
				-2.2298F, 2, 3, 2, 0.0F));

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -32.0305F, -3.3958F);
		Uub.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.7163F, 0.4449F, -0.1509F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 20, 49, -1.0F, -3.0F, -1.0F,
				2, 5, 2, 0.0F));

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-1.4315F, -35.6137F, -1.0627F);
		Uub.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 1.0026F, 0.7124F, 0.1616F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 20, 49, -0.3761F, -3.1389F,
				-1.1896F, 2, 4, 2, 0.0F));

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, -32.0305F, 1.6042F);
		Uub.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.3016F, -0.4174F, -0.5685F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 20, 49, -1.0F, -5.0F, -1.0F,
				2, 5, 2, 0.0F));

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-2.1837F, -33.3401F, -2.6796F);
		Uub.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.6319F, 0.6436F, -0.0362F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 20, 49, -1.0F, -1.0F, -1.0F,
				2, 3, 2, 0.0F));

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-2.0F, -32.0F, 0.0F);
		Uub.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.2399F, 0.4253F, -0.2048F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 20, 49, -0.5F, -4.0F, -1.0F,
				2, 4, 2, 0.0F));

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, -32.0305F, 2.6042F);
		Uub.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.3054F, 0.0F, 0.4363F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 20, 49, -1.0F, -4.0F, -1.0F,
				2, 5, 2, 0.0F));

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, -32.0305F, 0.6042F);
		Uub.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.1309F, -0.3927F, 0.1745F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 20, 49, -1.0F, -4.0F, -1.0F,
				2, 4, 2, 0.0F));

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0F, -32.0305F, -1.3958F);
		Uub.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.5811F, 0.3714F, 0.398F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 20, 49, 0.0F, -4.0F, -2.0F,
				2, 4, 2, 0.0F));

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(0.0F, -32.0305F, -1.3958F);
		Uub.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.2506F, -0.51F, 0.1375F);
		cube_r10.field_78804_l.add(new ModelBox(cube_r10, 20, 49, -1.0F, -4.0F, -1.0F,
				2, 4, 2, 0.0F));

		Superbaby = new ModelRenderer(this);
		// Superbaby uses the same (0, 24, 0) offset as Uub, so both groups share one frame under
		// Head and both appear whenever Head is drawn.
		Superbaby.func_78793_a(0.0F, 24.0F, 0.0F);
		Head.func_78792_a(Superbaby);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-4.0F, -31.5F, -1.0F);
		Superbaby.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 1.4459F, 0.0393F, -1.0933F);
		// Unlike the Uub group, the Superbaby pieces read several nearby texture offsets between
		// rows 48 and 53.
		cube_r11.field_78804_l.add(new ModelBox(cube_r11, 6, 52, -1.0F, -1.5F, -1.0F,
				2, 2, 3, 0.0F));

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0F, -32.0305F, -0.3958F);
		Superbaby.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.3054F, 0.3927F, -0.1309F);
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 10, 51, -1.0F, -4.0F, -1.0F,
				2, 4, 2, 0.0F));

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-2.0F, -32.0F, 2.0F);
		Superbaby.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0465F, -0.2577F, -0.1806F);
		cube_r13.field_78804_l.add(new ModelBox(cube_r13, 10, 49, -1.0F, -3.0F, -1.0F,
				2, 3, 2, 0.0F));

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-4.0F, -29.0F, 0.0F);
		Superbaby.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, -0.0274F, -0.2285F, -0.2993F);
		cube_r14.field_78804_l.add(new ModelBox(cube_r14, 10, 49, -0.0247F, -4.8337F,
				-0.8627F, 2, 6, 2, 0.0F));

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-4.0F, -32.0F, 4.0F);
		// cube_r15 and cube_r19 are a left-right pair: pivot x is -4 and +4, the x angle is
		// shared, and the y and z angles are negated (0.7254, -0.7318 versus -0.7254, 0.7318);
		// cube_r16 and cube_r20 pair the same way with z at -0.3491 and 0.3491.
		Superbaby.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, -0.5374F, 0.7254F, -0.7318F);
		cube_r15.field_78804_l.add(new ModelBox(cube_r15, 10, 49, -1.0F, -2.0F, -1.0F,
				2, 6, 2, 0.0F));

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-4.0F, -32.0F, 2.0F);
		Superbaby.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 0.0F, -0.3491F);
		cube_r16.field_78804_l.add(new ModelBox(cube_r16, 10, 49, -1.0F, -2.0F, -1.0F,
				2, 5, 2, 0.0F));

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-4.0F, -31.0F, -3.0F);
		Superbaby.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, -0.2534F, -0.2542F, -0.1446F);
		cube_r17.field_78804_l.add(new ModelBox(cube_r17, 10, 49, 0.5631F, -3.754F,
				-0.9F, 2, 5, 2, 0.0F));

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(-4.0F, -31.0F, -3.0F);
		Superbaby.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.2789F, -0.3899F, -0.679F);
		cube_r18.field_78804_l.add(new ModelBox(cube_r18, 10, 49, -0.4369F, -2.754F,
				-0.9443F, 2, 5, 2, 0.0F));

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(4.0F, -32.0F, 4.0F);
		Superbaby.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, -0.5374F, -0.7254F, 0.7318F);
		cube_r19.field_78804_l.add(new ModelBox(cube_r19, 10, 49, -1.0F, -2.0F, -1.0F,
				2, 6, 2, 0.0F));

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(4.0F, -32.0F, 2.0F);
		Superbaby.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.0F, 0.0F, 0.3491F);
		cube_r20.field_78804_l.add(new ModelBox(cube_r20, 10, 49, -1.0F, -2.0F, -1.0F,
				2, 5, 2, 0.0F));

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(4.0F, -32.0F, 0.0F);
		Superbaby.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.1715F, 0.343F, 0.3525F);
		cube_r21.field_78804_l.add(new ModelBox(cube_r21, 10, 49, -1.0F, -2.0F, -1.0F,
				2, 6, 2, 0.0F));

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(4.0F, -32.0F, -2.0F);
		Superbaby.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 0.2572F, 0.1826F, 0.3985F);
		cube_r22.field_78804_l.add(new ModelBox(cube_r22, 10, 49, -1.0F, -2.0F, -1.0F,
				2, 5, 2, 0.0F));

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(2.0F, -32.0F, -3.0F);
		Superbaby.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.8883F, 0.4595F, 0.9424F);
		cube_r23.field_78804_l.add(new ModelBox(cube_r23, 10, 49, -1.0F, -3.0F, -0.6F,
				2, 4, 2, 0.0F));

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(2.0F, -32.0F, -1.0F);
		Superbaby.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 0.1766F, 0.4011F, 0.4287F);
		cube_r24.field_78804_l.add(new ModelBox(cube_r24, 10, 49, -1.0F, -3.0F, -1.0F,
				2, 3, 2, 0.0F));

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(2.0F, -32.0F, 1.0F);
		Superbaby.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, -0.0361F, 0.3911F, 0.211F);
		cube_r25.field_78804_l.add(new ModelBox(cube_r25, 10, 49, -1.0F, -3.0F, -1.0F,
				2, 3, 2, 0.0F));

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(2.0F, -32.0F, 3.0F);
		Superbaby.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, -0.0846F, -0.2013F, 0.4013F);
		cube_r26.field_78804_l.add(new ModelBox(cube_r26, 10, 49, -1.0F, -3.0F, -1.0F,
				2, 3, 2, 0.0F));

		cube_r27 = new ModelRenderer(this);
		// cube_r27 to cube_r36 all pivot at z 4, the back face of the head box spanning z -4 to 4,
		// and tilt about x by 0.9472 to 1.7439 rad, with z lengths growing from 3 to 7 as the
		// pivot moves down.
		cube_r27.func_78793_a(-2.0F, -31.0F, 4.0F);
		Superbaby.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, 1.3749F, 0.3123F, -0.1994F);
		cube_r27.field_78804_l.add(new ModelBox(cube_r27, 8, 52, -1.0F, -1.0F, 0.0F,
				2, 2, 3, 0.0F));

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(-2.0F, -29.0F, 4.0F);
		Superbaby.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, 1.1083F, -0.3982F, -0.1999F);
		cube_r28.field_78804_l.add(new ModelBox(cube_r28, 6, 51, -1.0F, -1.0F, 0.0F,
				2, 2, 4, 0.0F));

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(0.0F, -31.0F, 4.0F);
		Superbaby.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 1.7439F, 0.0227F, -0.1289F);
		cube_r29.field_78804_l.add(new ModelBox(cube_r29, 4, 50, -1.0F, -1.0F, 0.0F,
				2, 2, 5, 0.0F));

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(0.0F, -29.0F, 4.0F);
		Superbaby.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 1.391F, -0.1081F, -0.0251F);
		cube_r30.field_78804_l.add(new ModelBox(cube_r30, 4, 50, -0.5F, -2.0F, 0.0F,
				2, 2, 5, 0.0F));

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(0.0F, -29.0F, 4.0F);
		Superbaby.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 1.1181F, 0.2136F, -0.1525F);
		cube_r31.field_78804_l.add(new ModelBox(cube_r31, 4, 50, -1.0F, -1.0F, 0.0F,
				2, 2, 5, 0.0F));

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(2.0F, -31.0F, 4.0F);
		Superbaby.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 1.14F, 0.1406F, -0.0003F);
		cube_r32.field_78804_l.add(new ModelBox(cube_r32, 4, 50, -1.0F, -1.0F, -2.0F,
				2, 2, 5, 0.0F));

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(2.0F, -29.0F, 4.0F);
		Superbaby.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.9472F, 0.2332F, 0.2622F);
		cube_r33.field_78804_l.add(new ModelBox(cube_r33, 2, 49, -1.0F, -1.0F, -2.0F,
				2, 2, 6, 0.0F));

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(2.0F, -27.0F, 4.0F);
		Superbaby.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 1.0927F, -0.0643F, -0.059F);
		cube_r34.field_78804_l.add(new ModelBox(cube_r34, 0, 48, -1.0F, -1.0F, -2.0F,
				2, 2, 7, 0.0F));

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(-2.0F, -27.0F, 4.0F);
		Superbaby.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 1.0036F, -0.2182F, 0.0F);
		cube_r35.field_78804_l.add(new ModelBox(cube_r35, 0, 48, -1.0F, -1.0F, -2.0F,
				2, 2, 7, 0.0F));

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(0.0F, -27.0F, 4.0F);
		Superbaby.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, 1.0142F, -0.315F, 0.3263F);
		cube_r36.field_78804_l.add(new ModelBox(cube_r36, 0, 48, -1.0F, -1.0F, -2.0F,
				2, 2, 7, 0.0F));

		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(-3.0F, -32.0305F, -2.3958F);
		Superbaby.func_78792_a(cube_r37);
		setRotationAngle(cube_r37, 0.9916F, 0.6733F, -0.0403F);
		cube_r37.field_78804_l.add(new ModelBox(cube_r37, 10, 51, 0.2F, -2.7286F,
				-1.2042F, 2, 4, 2, 0.0F));

		cube_r38 = new ModelRenderer(this);
		// cube_r38 and cube_r39 pivot at y -35.5, 3.5 above the -32 level most other head pieces
		// use.
		cube_r38.func_78793_a(-4.5F, -35.5F, -3.5F);
		Superbaby.func_78792_a(cube_r38);
		setRotationAngle(cube_r38, 0.2288F, 0.6977F, 0.0218F);
		cube_r38.field_78804_l.add(new ModelBox(cube_r38, 10, 53, 0.6526F, 1.3F, -2.4F,
				2, 2, 2, 0.0F));

		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(-1.5F, -35.5F, -5.5F);
		Superbaby.func_78792_a(cube_r39);
		setRotationAngle(cube_r39, 0.0436F, 0.3054F, 0.0F);
		cube_r39.field_78804_l.add(new ModelBox(cube_r39, 5, 51, -0.81F, 0.5F, -3.0F,
				2, 2, 4, 0.0F));
		cube_r39.field_78804_l.add(new ModelBox(cube_r39, 5, 51, -0.81F, 0.5F, -3.0F,
				2, 2, 4, 0.0F));

		Zamasu = new ModelRenderer(this);
		// Zamasu gets a pivot inside Head but no boxes and no children, so it adds nothing
		// visible.
		Zamasu.func_78793_a(-4.5F, -11.5F, -3.5F);
		Head.func_78792_a(Zamasu);

		Right_Arm = new ModelRenderer(this);
		// Right_Arm matches Left_Arm except for the negated pivot x and the absence of
		// field_78809_i.
		Right_Arm.func_78793_a(-6.0F, 2.0F, 0.0F);
		Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 16, 32, -2.0F, -2.0F,
				-2.0F, 4, 12, 4, 0.0F));

		shoulderpad = new ModelRenderer(this);
		shoulderpad.func_78793_a(6.0F, 22.0F, 0.0F);
		Right_Arm.func_78792_a(shoulderpad);

		cube_r41 = new ModelRenderer(this);
		cube_r41.func_78793_a(-8.0F, -22.0F, -2.001F);
		shoulderpad.func_78792_a(cube_r41);
		setRotationAngle(cube_r41, 0.0F, 0.0F, 0.4363F);
		cube_r41.field_78804_l.add(new ModelBox(cube_r41, 20, 20, -3.2F, -3.6F,
				0.002F, 8, 0, 4, 0.0F));
		cube_r41.field_78804_l.add(new ModelBox(cube_r41, 24, 16, -3.2F, -3.6F,
				4.002F, 8, 4, 0, 0.0F));
		cube_r41.field_78804_l.add(new ModelBox(cube_r41, 24, 16, -3.2F, -3.6F,
				0.0F, 8, 4, 0, 0.0F));
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3,
			float f4, float f5) {
		// Angles are written before any part draws, so each frame shows the pose for this call's
		// arguments rather than the one left from the previous call.
		func_78087_a(f, f1, f2, f3, f4, f5, entity);
		// f5 is passed unchanged to each of the six top-level parts, so all of them and their
		// descendants draw at one common scale.
		Left_Leg.func_78785_a(f5);
		Right_Leg.func_78785_a(f5);
		Body.func_78785_a(f5);
		Left_Arm.func_78785_a(f5);
		Head.func_78785_a(f5);
		Right_Arm.func_78785_a(f5);
	}

	/**
	 * Writes the three angle fields that func_78087_a also writes for Head and the limbs; in the
	 * shown code it is only called from the constructor, to set fixed tilts.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y,
			float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_78087_a(float paramFloat1, float paramFloat2,
			float paramFloat3, float paramFloat4, float paramFloat5,
			float paramFloat6, Entity paramEntity) {
		int calc = paramEntity.field_70173_aa;

		if (calc > 100) {
			calc = calc - 100;
		}
		// Dividing by 57.295776, which is 180 over pi, turns the degree values in paramFloat4 and
		// paramFloat5 into radians; a paramFloat4 of 90 gives about 1.5708.
		this.Head.field_78796_g = (paramFloat4 / 57.295776F);
		this.Head.field_78795_f = (paramFloat5 / 57.295776F);

		// Each limb swings by cos(paramFloat1 * 0.6662) times 1.2 * paramFloat2, so with
		// paramFloat2 at 0 every limb angle is 0, and the swing never exceeds 1.2 * paramFloat2
		// radians.
		this.Right_Leg.field_78795_f = (0.0F - MathHelper.func_76134_b(
				paramFloat1 * 0.6662F) * 1.2F * paramFloat2);
		// Adding 3.1415927 flips the cosine's sign, and arms use + where legs use -, so Right_Arm
		// always equals Left_Leg and Left_Arm equals Right_Leg; with paramFloat1 0 and paramFloat2
		// 1 this gives Right_Leg -1.2, Left_Leg 1.2, Right_Arm 1.2, Left_Arm -1.2.
		this.Left_Leg.field_78795_f = (0.0F - MathHelper.func_76134_b(
				paramFloat1 * 0.6662F + 3.1415927F) * 1.2F * paramFloat2);
		this.Right_Arm.field_78795_f = (0.0F + MathHelper.func_76134_b(
				paramFloat1 * 0.6662F) * 1.2F * paramFloat2);
		this.Left_Arm.field_78795_f = (0.0F + MathHelper.func_76134_b(
				paramFloat1 * 0.6662F + 3.1415927F) * 1.2F * paramFloat2);

		// The y angles of all four limbs are reset to 0 on every call, so a y turn set elsewhere
		// does not carry into the next frame; their z angles and all of Body are left untouched
		// here.
		this.Right_Leg.field_78796_g = 0.0F;
		this.Left_Leg.field_78796_g = 0.0F;

		this.Right_Arm.field_78796_g = 0.0F;
		this.Left_Arm.field_78796_g = 0.0F;
		super.func_78087_a(paramFloat1, paramFloat2, paramFloat3,
				paramFloat4, paramFloat5, paramFloat6, paramEntity);
	}
}
