/*
 * Builds a blocky humanoid figure out of ModelRendererModel parts and ModelBox boxes, and poses it
 * each frame. The constructor creates every part once: a head carrying two hair groups, a torso, a
 * separate group of pieces behind the upper body, two arms and two legs, with a fixed offset for
 * each part and a fixed tilt for each hair and back piece. Each frame, func_78088_a first calls
 * func_78087_a, which turns the head by the given yaw and pitch and swings the arms and legs from
 * the walk inputs. It then renders the seven parts that have no parent. The part fields are the
 * only shared state, and within this class only the angles of Head, the arms and the legs change
 * after construction.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelBox;
import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelRendererModel;
import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/**
 * Every part is a final field assigned exactly once in the constructor, and the parent links are
 * fixed there by addChild. Adding a part therefore takes a field, a constructor block and, for a
 * new root part, a render call in func_78088_a.
 */
public class Model_Broly_2 extends ModelBase {
	/**
	 * Root of the head. Its angles are rewritten in func_78087_a, and Basehair and ssjhair1 are
	 * attached to it, so both hair groups turn and tilt together with the head box.
	 */
	private final ModelRendererModel Head;
	/**
	 * Group node for the first hair set. It holds no box of its own, only the children cube_r1 to
	 * cube_r16.
	 */
	private final ModelRendererModel Basehair;
	/**
	 * Each cube_rN part carries one fixed rotation set in the constructor. The number only gives
	 * creation order: cube_r1 to cube_r16 belong to Basehair, cube_r17 to cube_r74 to ssjhair1 and
	 * cube_r75 to cube_r80 to bb_main.
	 */
	private final ModelRendererModel cube_r1;
	private final ModelRendererModel cube_r2;
	private final ModelRendererModel cube_r3;
	private final ModelRendererModel cube_r4;
	private final ModelRendererModel cube_r5;
	private final ModelRendererModel cube_r6;
	private final ModelRendererModel cube_r7;
	private final ModelRendererModel cube_r8;
	private final ModelRendererModel cube_r9;
	private final ModelRendererModel cube_r10;
	private final ModelRendererModel cube_r11;
	private final ModelRendererModel cube_r12;
	private final ModelRendererModel cube_r13;
	private final ModelRendererModel cube_r14;
	private final ModelRendererModel cube_r15;
	private final ModelRendererModel cube_r16;
	/**
	 * Group node for the second hair set, attached under Head. It holds no box itself and owns
	 * cube_r17 to cube_r74.
	 */
	private final ModelRendererModel ssjhair1;
	private final ModelRendererModel cube_r17;
	private final ModelRendererModel cube_r18;
	private final ModelRendererModel cube_r19;
	private final ModelRendererModel cube_r20;
	private final ModelRendererModel cube_r21;
	private final ModelRendererModel cube_r22;
	private final ModelRendererModel cube_r23;
	private final ModelRendererModel cube_r24;
	private final ModelRendererModel cube_r25;
	private final ModelRendererModel cube_r26;
	private final ModelRendererModel cube_r27;
	private final ModelRendererModel cube_r28;
	private final ModelRendererModel cube_r29;
	private final ModelRendererModel cube_r30;
	private final ModelRendererModel cube_r31;
	private final ModelRendererModel cube_r32;
	private final ModelRendererModel cube_r33;
	private final ModelRendererModel cube_r34;
	private final ModelRendererModel cube_r35;
	/**
	 * Each cube_rN_r1 is the only child of its cube_rN and carries that piece's box, so the box
	 * receives two rotations in turn: the parent's angles, then its own.
	 */
	private final ModelRendererModel cube_r35_r1;
	private final ModelRendererModel cube_r36;
	private final ModelRendererModel cube_r36_r1;
	private final ModelRendererModel cube_r37;
	private final ModelRendererModel cube_r37_r1;
	private final ModelRendererModel cube_r38;
	private final ModelRendererModel cube_r38_r1;
	private final ModelRendererModel cube_r39;
	private final ModelRendererModel cube_r40;
	private final ModelRendererModel cube_r41;
	private final ModelRendererModel cube_r42;
	private final ModelRendererModel cube_r43;
	private final ModelRendererModel cube_r44;
	private final ModelRendererModel cube_r45;
	private final ModelRendererModel cube_r46;
	private final ModelRendererModel cube_r47;
	private final ModelRendererModel cube_r48;
	private final ModelRendererModel cube_r49;
	private final ModelRendererModel cube_r49_r1;
	private final ModelRendererModel cube_r50;
	private final ModelRendererModel cube_r51;
	private final ModelRendererModel cube_r51_r1;
	private final ModelRendererModel cube_r52;
	private final ModelRendererModel cube_r53;
	private final ModelRendererModel cube_r54;
	private final ModelRendererModel cube_r55;
	private final ModelRendererModel cube_r56;
	private final ModelRendererModel cube_r57;
	private final ModelRendererModel cube_r58;
	private final ModelRendererModel cube_r59;
	private final ModelRendererModel cube_r60;
	private final ModelRendererModel cube_r61;
	private final ModelRendererModel cube_r62;
	private final ModelRendererModel cube_r63;
	private final ModelRendererModel cube_r63_r1;
	private final ModelRendererModel cube_r64;
	private final ModelRendererModel cube_r64_r1;
	private final ModelRendererModel cube_r65;
	private final ModelRendererModel cube_r65_r1;
	private final ModelRendererModel cube_r66;
	private final ModelRendererModel cube_r66_r1;
	private final ModelRendererModel cube_r67;
	private final ModelRendererModel cube_r68;
	private final ModelRendererModel cube_r69;
	private final ModelRendererModel cube_r70;
	private final ModelRendererModel cube_r71;
	private final ModelRendererModel cube_r72;
	private final ModelRendererModel cube_r73;
	private final ModelRendererModel cube_r73_r1;
	private final ModelRendererModel cube_r74;
	private final ModelRendererModel cube_r74_r1;
	/**
	 * Upper body root, rendered on its own. It has no children, and func_78087_a never changes its
	 * angles.
	 */
	private final ModelRendererModel Torso;
	/**
	 * Root of six pieces placed behind the torso. It is a child of neither Torso nor Head, so
	 * these pieces stay fixed when the head turns, even though some of them sit at head height.
	 */
	private final ModelRendererModel bb_main;
	private final ModelRendererModel cube_r75;
	private final ModelRendererModel cube_r76;
	private final ModelRendererModel cube_r77;
	private final ModelRendererModel cube_r78;
	private final ModelRendererModel cube_r79;
	private final ModelRendererModel cube_r80;
	/**
	 * Arm and leg roots. On every call, func_78087_a sets their X angles from the walk inputs and
	 * clears their Y angles.
	 */
	private final ModelRendererModel LArm;
	private final ModelRendererModel RArm;
	private final ModelRendererModel LLeg;
	private final ModelRendererModel RLeg;

	/**
	 * Builds every part in a fixed order. A part must exist before children are attached to it
	 * with addChild, and each child's rotation point and boxes are given in its parent's
	 * coordinates. Parts are never rebuilt, so any pose applied later only touches their angle
	 * fields.
	 */
	public Model_Broly_2() {
		// Both values are assigned before any part is constructed with this model, so every
		// ModelRendererModel created below sees 64 in each.
		field_78090_t = 64;
		field_78089_u = 64;

		// The single 7 by 7 by 7 head box runs from -3.5 to 3.5 in x and z and from -7 to 0 in y
		// about the pivot at y -2. The whole box therefore lies above the pivot, and pitch tips it
		// about its base.
		Head = new ModelRendererModel(this);
		// Head is a root part and is not attached to Torso, so its placement does not depend on
		// Torso's pose.
		Head.setRotationPoint(0.0F, -2.0F, 0.0F);

		Head.cubeList.add(new ModelBox(Head, 0, 1, -3.5F, -7.0F, -3.5F, 7, 7, 7, 0.0F, false));

		Basehair = new ModelRendererModel(this);
		// Basehair's point lies near the head box's z -3.5 face at x -1.5. Its children's x
		// offsets, ranging from -2 to 5.3852, therefore cover x from -3.5 to 3.8852 in Head's
		// frame, about the width of the head box.
		Basehair.setRotationPoint(-1.5F, -5.3021F, -3.3196F);
		Head.addChild(Basehair);

		cube_r1 = new ModelRendererModel(this);
		cube_r1.setRotationPoint(0.0F, 0.0F, 0.0F);
		Basehair.addChild(cube_r1);
		// Angles are in radians and are set once here. Nothing later rewrites any cube_r angle, so
		// each hair piece keeps this fixed tilt relative to its parent.
		setRotationAngle(cube_r1, -1.7896F, 0.5517F, 0.3202F);
		// Texture spot 21,0 is shared by most Basehair boxes and by all six bb_main pieces, while
		// cube_r9 and cube_r10 use 29,0 and cube_r11 uses 33,0. Editing that area of the texture
		// therefore changes pieces in both groups.
		cube_r1.cubeList.add(new ModelBox(cube_r1, 21, 0, -1.5F, -0.5F, -1.5F, 1, 2, 1, 0.0F, false));

		cube_r2 = new ModelRendererModel(this);
		cube_r2.setRotationPoint(-1.0F, -1.0F, 0.0F);
		Basehair.addChild(cube_r2);
		setRotationAngle(cube_r2, -0.8554F, 0.2425F, 0.1433F);
		cube_r2.cubeList.add(new ModelBox(cube_r2, 21, 0, -0.4236F, -0.2843F, -1.0244F, 1, 2, 1, 0.0F, false));

		cube_r3 = new ModelRendererModel(this);
		cube_r3.setRotationPoint(-1.0F, 0.0F, 0.0F);
		Basehair.addChild(cube_r3);
		setRotationAngle(cube_r3, -1.0631F, 1.2292F, 0.5783F);
		cube_r3.cubeList.add(new ModelBox(cube_r3, 21, 0, -1.5F, -0.5F, -1.5F, 1, 2, 1, 0.0F, false));

		cube_r4 = new ModelRendererModel(this);
		cube_r4.setRotationPoint(-2.0F, -1.0F, 0.0F);
		Basehair.addChild(cube_r4);
		setRotationAngle(cube_r4, -0.663F, 1.0145F, -0.0835F);
		cube_r4.cubeList.add(new ModelBox(cube_r4, 21, 0, -0.9F, -0.3F, -0.7F, 1, 2, 1, 0.0F, false));

		cube_r5 = new ModelRendererModel(this);
		cube_r5.setRotationPoint(5.3852F, -0.9625F, -0.9017F);
		Basehair.addChild(cube_r5);
		setRotationAngle(cube_r5, -0.5629F, -0.667F, -0.2578F);
		cube_r5.cubeList.add(new ModelBox(cube_r5, 21, 0, -0.5F, -1.0F, -0.5F, 1, 2, 1, 0.0F, false));
		cube_r5.cubeList.add(new ModelBox(cube_r5, 21, 0, -0.5F, -1.0F, -0.5F, 1, 2, 1, 0.0F, false));

		cube_r6 = new ModelRendererModel(this);
		cube_r6.setRotationPoint(4.0F, 0.0F, 0.0F);
		Basehair.addChild(cube_r6);
		setRotationAngle(cube_r6, -1.4323F, -0.7029F, -0.7415F);
		cube_r6.cubeList.add(new ModelBox(cube_r6, 21, 0, 0.5F, -0.5F, -1.5F, 1, 2, 1, 0.0F, false));

		cube_r7 = new ModelRendererModel(this);
		cube_r7.setRotationPoint(4.0F, -1.0F, 0.0F);
		Basehair.addChild(cube_r7);
		setRotationAngle(cube_r7, -0.5857F, -0.0015F, -0.14F);
		cube_r7.cubeList.add(new ModelBox(cube_r7, 21, 0, -0.5764F, -0.6979F, -1.1804F, 1, 2, 1, 0.0F, false));

		cube_r8 = new ModelRendererModel(this);
		cube_r8.setRotationPoint(3.0F, 0.0F, 0.0F);
		Basehair.addChild(cube_r8);
		setRotationAngle(cube_r8, -2.0081F, -0.3358F, -0.2428F);
		cube_r8.cubeList.add(new ModelBox(cube_r8, 21, 0, 0.5F, -0.5F, -1.5F, 1, 2, 1, 0.0F, false));

		cube_r9 = new ModelRendererModel(this);
		// cube_r9 and cube_r10 are set about 3 units deeper in z than Basehair's point, so they
		// land near z 0 in Head's frame (-0.1582 and -0.3196) rather than at the front.
		cube_r9.setRotationPoint(2.669F, -2.1626F, 3.1614F);
		Basehair.addChild(cube_r9);
		setRotationAngle(cube_r9, -2.3725F, -1.3424F, 2.9198F);
		cube_r9.cubeList.add(new ModelBox(cube_r9, 29, 0, -0.5F, -1.5F, -0.5F, 1, 3, 1, 0.0F, false));

		cube_r10 = new ModelRendererModel(this);
		cube_r10.setRotationPoint(2.0F, -2.0F, 3.0F);
		Basehair.addChild(cube_r10);
		setRotationAngle(cube_r10, -2.0255F, 1.5263F, -2.6692F);
		cube_r10.cubeList.add(new ModelBox(cube_r10, 29, 0, -0.5014F, -2.6753F, -1.2641F, 1, 3, 1, 0.0F, false));

		cube_r11 = new ModelRendererModel(this);
		// cube_r11, cube_r13 and cube_r15 carry the three largest Basehair boxes, at 2 by 6 by 2
		// each.
		cube_r11.setRotationPoint(0.4676F, -0.9832F, 2.5F);
		Basehair.addChild(cube_r11);
		setRotationAngle(cube_r11, -0.3374F, 0.1262F, 2.2756F);
		cube_r11.cubeList.add(new ModelBox(cube_r11, 33, 0, -0.6676F, -2.6168F, -1.0F, 2, 6, 2, 0.0F, false));

		cube_r12 = new ModelRendererModel(this);
		cube_r12.setRotationPoint(-0.4083F, -1.5927F, 1.2757F);
		Basehair.addChild(cube_r12);
		setRotationAngle(cube_r12, -0.3495F, -0.0854F, 1.7014F);
		cube_r12.cubeList.add(new ModelBox(cube_r12, 21, 0, -1.4917F, 1.4927F, 0.2243F, 1, 2, 1, 0.0F, false));

		cube_r13 = new ModelRendererModel(this);
		cube_r13.setRotationPoint(2.4676F, -0.9832F, 4.5F);
		Basehair.addChild(cube_r13);
		setRotationAngle(cube_r13, 2.6325F, -0.2651F, 0.8995F);
		cube_r13.cubeList.add(new ModelBox(cube_r13, 21, 0, -0.6676F, -2.6168F, -1.0F, 2, 6, 2, 0.0F, false));

		cube_r14 = new ModelRendererModel(this);
		cube_r14.setRotationPoint(1.5917F, -1.5927F, 3.2757F);
		Basehair.addChild(cube_r14);
		setRotationAngle(cube_r14, 2.5755F, 0.0552F, 1.4249F);
		cube_r14.cubeList.add(new ModelBox(cube_r14, 21, 0, -1.4917F, 3.4927F, -1.2757F, 1, 2, 1, 0.0F, false));

		cube_r15 = new ModelRendererModel(this);
		// cube_r15 and cube_r16 are the only Basehair boxes that pass true as the last box
		// argument.
		cube_r15.setRotationPoint(0.5324F, -0.9832F, 4.5F);
		Basehair.addChild(cube_r15);
		setRotationAngle(cube_r15, 2.0248F, 0.4159F, -1.2906F);
		cube_r15.cubeList.add(new ModelBox(cube_r15, 21, 0, -1.3324F, -2.6168F, -1.0F, 2, 6, 2, 0.0F, true));

		cube_r16 = new ModelRendererModel(this);
		cube_r16.setRotationPoint(1.4083F, -1.5927F, 3.2757F);
		Basehair.addChild(cube_r16);
		setRotationAngle(cube_r16, 1.988F, -0.141F, -1.5475F);
		cube_r16.cubeList.add(new ModelBox(cube_r16, 21, 0, 0.4917F, 3.4927F, -0.2757F, 1, 2, 1, 0.0F, true));

		ssjhair1 = new ModelRendererModel(this);
		// ssjhair1 sits 26 below Head's pivot, and its children sit about 26 to 35 above it, so
		// the two offsets largely cancel. For example, cube_r17 at -33.0952 lands at 26 - 33.0952
		// = -7.0952 in Head's frame, just past the head box's top at -7.
		ssjhair1.setRotationPoint(0.0F, 26.0F, 0.0F);
		Head.addChild(ssjhair1);

		cube_r17 = new ModelRendererModel(this);
		cube_r17.setRotationPoint(2.8126F, -33.0952F, -1.0F);
		ssjhair1.addChild(cube_r17);
		setRotationAngle(cube_r17, -0.0306F, -0.1719F, 0.1772F);
		// Every ssjhair1 box, including those on the _r1 children, uses texture spot 0,41, so one
		// region of the texture skins the whole second hair set.
		cube_r17.cubeList.add(new ModelBox(cube_r17, 0, 41, -0.25F, -4.0548F, -0.25F, 1, 2, 1, 0.0F, true));

		cube_r18 = new ModelRendererModel(this);
		cube_r18.setRotationPoint(1.0F, -32.25F, -1.0F);
		ssjhair1.addChild(cube_r18);
		setRotationAngle(cube_r18, -0.1129F, -0.1334F, 0.7057F);
		cube_r18.cubeList.add(new ModelBox(cube_r18, 0, 41, -1.0F, -4.0F, -1.0F, 2, 5, 2, 0.0F, true));

		cube_r19 = new ModelRendererModel(this);
		cube_r19.setRotationPoint(2.2269F, -35.1622F, 2.9584F);
		ssjhair1.addChild(cube_r19);
		setRotationAngle(cube_r19, -0.1971F, -1.0437F, 0.2314F);
		cube_r19.cubeList.add(new ModelBox(cube_r19, 0, 41, -0.75F, -1.0F, -0.3584F, 1, 2, 1, 0.0F, true));

		cube_r20 = new ModelRendererModel(this);
		cube_r20.setRotationPoint(1.0F, -32.25F, 1.0F);
		ssjhair1.addChild(cube_r20);
		setRotationAngle(cube_r20, -0.9446F, -0.6072F, 1.168F);
		cube_r20.cubeList.add(new ModelBox(cube_r20, 0, 41, -1.516F, -3.2768F, -0.9696F, 2, 4, 2, 0.0F, true));

		cube_r21 = new ModelRendererModel(this);
		// cube_r21 mirrors cube_r19: the rotation point's x is negated, the Y and Z angles are
		// negated, the box's x range is reflected (-0.75 to 0.25 becomes -0.25 to 0.75), and the
		// last flag changes from true to false. The pairs cube_r22/cube_r17, cube_r26/cube_r67,
		// cube_r25/cube_r68, cube_r28/cube_r33, cube_r42/cube_r41, cube_r43/cube_r40,
		// cube_r53/cube_r55 and cube_r71/cube_r69 follow the same rule, so a change to one side
		// needs the matching change on the other.
		cube_r21.setRotationPoint(-2.2269F, -35.1622F, 2.9584F);
		ssjhair1.addChild(cube_r21);
		setRotationAngle(cube_r21, -0.1971F, 1.0437F, -0.2314F);
		cube_r21.cubeList.add(new ModelBox(cube_r21, 0, 41, -0.25F, -1.0F, -0.3584F, 1, 2, 1, 0.0F, false));

		cube_r22 = new ModelRendererModel(this);
		cube_r22.setRotationPoint(-2.8126F, -33.0952F, -1.0F);
		ssjhair1.addChild(cube_r22);
		setRotationAngle(cube_r22, -0.0306F, 0.1719F, -0.1772F);
		cube_r22.cubeList.add(new ModelBox(cube_r22, 0, 41, -0.75F, -4.0548F, -0.25F, 1, 2, 1, 0.0F, false));

		cube_r23 = new ModelRendererModel(this);
		cube_r23.setRotationPoint(-1.2643F, -33.4759F, 1.5698F);
		ssjhair1.addChild(cube_r23);
		setRotationAngle(cube_r23, -0.862F, -0.5022F, 0.0114F);
		cube_r23.cubeList.add(new ModelBox(cube_r23, 0, 41, -1.0F, -2.0F, -1.0F, 2, 4, 2, 0.0F, false));

		cube_r24 = new ModelRendererModel(this);
		cube_r24.setRotationPoint(-1.9495F, -33.3991F, -0.8326F);
		ssjhair1.addChild(cube_r24);
		setRotationAngle(cube_r24, -3.0287F, -0.1334F, 2.4359F);
		cube_r24.cubeList.add(new ModelBox(cube_r24, 0, 41, -1.0F, -2.5F, -1.0F, 2, 5, 2, 0.0F, false));

		cube_r25 = new ModelRendererModel(this);
		cube_r25.setRotationPoint(-1.75F, -32.25F, -1.0F);
		ssjhair1.addChild(cube_r25);
		setRotationAngle(cube_r25, -0.0395F, 0.0184F, -1.3966F);
		cube_r25.cubeList.add(new ModelBox(cube_r25, 0, 41, -1.0F, -3.0F, -1.0F, 2, 4, 2, 0.0F, false));

		cube_r26 = new ModelRendererModel(this);
		cube_r26.setRotationPoint(-3.5626F, -33.0952F, -1.0F);
		ssjhair1.addChild(cube_r26);
		setRotationAngle(cube_r26, -0.0266F, 0.0346F, -0.9168F);
		cube_r26.cubeList.add(new ModelBox(cube_r26, 0, 41, -1.25F, -2.3048F, -0.4F, 1, 2, 1, 0.0F, false));

		cube_r27 = new ModelRendererModel(this);
		cube_r27.setRotationPoint(-1.25F, -32.25F, 1.0F);
		ssjhair1.addChild(cube_r27);
		setRotationAngle(cube_r27, -0.7753F, 0.131F, -1.4542F);
		cube_r27.cubeList.add(new ModelBox(cube_r27, 0, 41, -1.0F, -3.5F, -1.0F, 2, 4, 2, 0.0F, false));

		cube_r28 = new ModelRendererModel(this);
		cube_r28.setRotationPoint(-3.0626F, -33.0952F, 1.0F);
		ssjhair1.addChild(cube_r28);
		setRotationAngle(cube_r28, -0.6649F, 0.4515F, -1.079F);
		cube_r28.cubeList.add(new ModelBox(cube_r28, 0, 41, -1.25F, -3.0548F, 0.8F, 1, 2, 1, 0.0F, false));

		cube_r29 = new ModelRendererModel(this);
		cube_r29.setRotationPoint(-1.0F, -32.25F, 1.0F);
		ssjhair1.addChild(cube_r29);
		setRotationAngle(cube_r29, -1.4364F, 0.1747F, -1.5587F);
		cube_r29.cubeList.add(new ModelBox(cube_r29, 0, 41, -1.0F, -3.5F, -1.0F, 2, 4, 2, 0.0F, false));

		cube_r30 = new ModelRendererModel(this);
		cube_r30.setRotationPoint(-2.8126F, -33.0952F, 1.0F);
		ssjhair1.addChild(cube_r30);
		setRotationAngle(cube_r30, -1.4043F, 0.6495F, -1.4809F);
		cube_r30.cubeList.add(new ModelBox(cube_r30, 0, 41, -2.75F, -4.0548F, 1.3F, 1, 2, 1, 0.0F, false));

		cube_r31 = new ModelRendererModel(this);
		cube_r31.setRotationPoint(2.8126F, -33.0952F, 1.0F);
		ssjhair1.addChild(cube_r31);
		setRotationAngle(cube_r31, -1.5139F, -0.6545F, 1.5475F);
		cube_r31.cubeList.add(new ModelBox(cube_r31, 0, 41, 1.75F, -4.0548F, 1.3F, 1, 2, 1, 0.0F, true));

		cube_r32 = new ModelRendererModel(this);
		cube_r32.setRotationPoint(1.0F, -32.25F, 1.0F);
		ssjhair1.addChild(cube_r32);
		setRotationAngle(cube_r32, -1.525F, -0.1751F, 1.5741F);
		cube_r32.cubeList.add(new ModelBox(cube_r32, 0, 41, -1.0F, -3.5F, -1.0F, 2, 4, 2, 0.0F, true));

		cube_r33 = new ModelRendererModel(this);
		cube_r33.setRotationPoint(3.0626F, -33.0952F, 1.0F);
		ssjhair1.addChild(cube_r33);
		setRotationAngle(cube_r33, -0.6649F, -0.4515F, 1.079F);
		cube_r33.cubeList.add(new ModelBox(cube_r33, 0, 41, 0.25F, -3.0548F, 0.8F, 1, 2, 1, 0.0F, true));

		cube_r34 = new ModelRendererModel(this);
		cube_r34.setRotationPoint(1.25F, -32.25F, 1.0F);
		ssjhair1.addChild(cube_r34);
		setRotationAngle(cube_r34, -0.7753F, -0.131F, 1.4542F);
		cube_r34.cubeList.add(new ModelBox(cube_r34, 0, 41, -1.0F, -3.5F, -1.0F, 2, 4, 2, 0.0F, true));

		cube_r35 = new ModelRendererModel(this);
		// cube_r35 and cube_r36 share one rotation point and hold no box. Each supplies only the
		// first of two rotations for its _r1 child, whose own point of 0,0,0 adds a turn without
		// any shift. The pairs cube_r37/cube_r38, cube_r63/cube_r64 and cube_r65/cube_r66 repeat
		// this pattern.
		cube_r35.setRotationPoint(-3.7018F, -30.0405F, 4.182F);
		ssjhair1.addChild(cube_r35);
		setRotationAngle(cube_r35, -2.5002F, 0.4168F, 0.9743F);

		cube_r35_r1 = new ModelRendererModel(this);
		cube_r35_r1.setRotationPoint(0.0F, 0.0F, 0.0F);
		cube_r35.addChild(cube_r35_r1);
		setRotationAngle(cube_r35_r1, -3.0933F, 0.0766F, 2.0768F);
		cube_r35_r1.cubeList.add(new ModelBox(cube_r35_r1, 0, 41, -0.5323F, -2.3932F, -0.6336F, 1, 2, 1, 0.0F, false));

		cube_r36 = new ModelRendererModel(this);
		cube_r36.setRotationPoint(-3.7018F, -30.0405F, 4.182F);
		ssjhair1.addChild(cube_r36);
		setRotationAngle(cube_r36, -2.3992F, 0.1067F, 1.3556F);

		cube_r36_r1 = new ModelRendererModel(this);
		cube_r36_r1.setRotationPoint(0.0F, 0.0F, 0.0F);
		cube_r36.addChild(cube_r36_r1);
		setRotationAngle(cube_r36_r1, -3.0634F, 0.0457F, 3.0367F);
		cube_r36_r1.cubeList.add(new ModelBox(cube_r36_r1, 0, 41, -0.5695F, -1.0101F, -1.1658F, 2, 4, 2, 0.0F, false));

		cube_r37 = new ModelRendererModel(this);
		cube_r37.setRotationPoint(-4.9518F, -30.0405F, 2.182F);
		ssjhair1.addChild(cube_r37);
		setRotationAngle(cube_r37, -2.7411F, 0.2141F, 0.8116F);

		cube_r37_r1 = new ModelRendererModel(this);
		cube_r37_r1.setRotationPoint(0.0F, 0.0F, 0.0F);
		cube_r37.addChild(cube_r37_r1);
		setRotationAngle(cube_r37_r1, -2.8082F, 0.1403F, 2.297F);
		cube_r37_r1.cubeList.add(new ModelBox(cube_r37_r1, 0, 41, -0.9356F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, false));

		cube_r38 = new ModelRendererModel(this);
		cube_r38.setRotationPoint(-4.9518F, -30.0405F, 2.182F);
		ssjhair1.addChild(cube_r38);
		setRotationAngle(cube_r38, -2.6904F, 0.0125F, 1.2508F);

		cube_r38_r1 = new ModelRendererModel(this);
		cube_r38_r1.setRotationPoint(0.0F, 0.0F, 0.0F);
		cube_r38.addChild(cube_r38_r1);
		setRotationAngle(cube_r38_r1, -2.7818F, -0.0256F, -3.0546F);
		cube_r38_r1.cubeList.add(new ModelBox(cube_r38_r1, 0, 41, -1.0921F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, false));

		cube_r39 = new ModelRendererModel(this);
		cube_r39.setRotationPoint(-4.9518F, -27.2905F, 3.432F);
		ssjhair1.addChild(cube_r39);
		setRotationAngle(cube_r39, -2.8968F, 0.3025F, 0.5099F);
		cube_r39.cubeList.add(new ModelBox(cube_r39, 0, 41, -0.9356F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, false));

		cube_r40 = new ModelRendererModel(this);
		// cube_r40 to cube_r43 sit at x ±4.2018 and y -26.2905, which is -0.2905 in Head's frame,
		// beside the lower sides of the head box. Every other piece from cube_r35 to cube_r66 sits
		// at z 2.182 to 4.682, near or past the box's back at 3.5.
		cube_r40.setRotationPoint(4.2018F, -26.2905F, -0.318F);
		ssjhair1.addChild(cube_r40);
		setRotationAngle(cube_r40, 1.9399F, 0.5733F, -1.3842F);
		cube_r40.cubeList.add(new ModelBox(cube_r40, 0, 41, -0.9079F, -0.1297F, -1.5161F, 2, 4, 2, 0.0F, true));

		cube_r41 = new ModelRendererModel(this);
		cube_r41.setRotationPoint(4.2018F, -26.2905F, -0.318F);
		ssjhair1.addChild(cube_r41);
		setRotationAngle(cube_r41, 2.1691F, 1.0027F, -1.0695F);
		cube_r41.cubeList.add(new ModelBox(cube_r41, 0, 41, -0.3144F, -1.2862F, -0.9839F, 1, 2, 1, 0.0F, true));

		cube_r42 = new ModelRendererModel(this);
		cube_r42.setRotationPoint(-4.2018F, -26.2905F, -0.318F);
		ssjhair1.addChild(cube_r42);
		setRotationAngle(cube_r42, 2.1691F, -1.0027F, 1.0695F);
		cube_r42.cubeList.add(new ModelBox(cube_r42, 0, 41, -0.6856F, -1.2862F, -0.9839F, 1, 2, 1, 0.0F, false));

		cube_r43 = new ModelRendererModel(this);
		cube_r43.setRotationPoint(-4.2018F, -26.2905F, -0.318F);
		ssjhair1.addChild(cube_r43);
		setRotationAngle(cube_r43, 1.9399F, -0.5733F, 1.3842F);
		cube_r43.cubeList.add(new ModelBox(cube_r43, 0, 41, -1.0921F, -0.1297F, -1.5161F, 2, 4, 2, 0.0F, false));

		cube_r44 = new ModelRendererModel(this);
		cube_r44.setRotationPoint(-4.9518F, -27.2905F, 3.432F);
		ssjhair1.addChild(cube_r44);
		setRotationAngle(cube_r44, -2.7872F, 0.158F, 0.9807F);
		cube_r44.cubeList.add(new ModelBox(cube_r44, 0, 41, -1.0921F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, false));

		cube_r45 = new ModelRendererModel(this);
		cube_r45.setRotationPoint(-0.2982F, -28.0405F, 4.432F);
		ssjhair1.addChild(cube_r45);
		setRotationAngle(cube_r45, -1.357F, -0.6003F, -1.8158F);
		cube_r45.cubeList.add(new ModelBox(cube_r45, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		cube_r46 = new ModelRendererModel(this);
		cube_r46.setRotationPoint(-2.1482F, -26.2905F, 4.432F);
		ssjhair1.addChild(cube_r46);
		setRotationAngle(cube_r46, -0.893F, -0.7866F, -1.9818F);
		cube_r46.cubeList.add(new ModelBox(cube_r46, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		cube_r47 = new ModelRendererModel(this);
		cube_r47.setRotationPoint(-2.1482F, -26.2905F, 4.432F);
		ssjhair1.addChild(cube_r47);
		setRotationAngle(cube_r47, -1.073F, -0.3832F, -1.6643F);
		cube_r47.cubeList.add(new ModelBox(cube_r47, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		cube_r48 = new ModelRendererModel(this);
		cube_r48.setRotationPoint(-0.2982F, -28.0405F, 4.432F);
		ssjhair1.addChild(cube_r48);
		setRotationAngle(cube_r48, -1.3934F, -0.1291F, -1.7169F);
		cube_r48.cubeList.add(new ModelBox(cube_r48, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		cube_r49 = new ModelRendererModel(this);
		// Unlike most _r1 children, cube_r49_r1 and cube_r51_r1 are offset from their parent, by
		// -0.4356 and 0.4356 in x, so their boxes are shifted as well as turned twice. cube_r73_r1
		// and cube_r74_r1 are also offset, by -1 and 1 in x and -0.5 in y.
		cube_r49.setRotationPoint(-0.9518F, -30.5405F, 4.182F);
		ssjhair1.addChild(cube_r49);
		setRotationAngle(cube_r49, -1.7859F, 0.6103F, 1.4353F);

		cube_r49_r1 = new ModelRendererModel(this);
		cube_r49_r1.setRotationPoint(-0.4356F, -1.0362F, 0.0161F);
		cube_r49.addChild(cube_r49_r1);
		setRotationAngle(cube_r49_r1, 0.0F, 0.0F, -1.0036F);
		cube_r49_r1.cubeList.add(new ModelBox(cube_r49_r1, 0, 41, -0.75F, -1.0F, -0.5F, 1, 2, 1, 0.0F, false));

		cube_r50 = new ModelRendererModel(this);
		cube_r50.setRotationPoint(-0.9518F, -30.5405F, 4.182F);
		ssjhair1.addChild(cube_r50);
		setRotationAngle(cube_r50, -1.7483F, 0.1391F, 1.535F);
		cube_r50.cubeList.add(new ModelBox(cube_r50, 0, 41, -1.0921F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, false));

		cube_r51 = new ModelRendererModel(this);
		cube_r51.setRotationPoint(1.4518F, -29.7905F, 4.682F);
		ssjhair1.addChild(cube_r51);
		setRotationAngle(cube_r51, -1.6261F, -0.622F, -1.5278F);

		cube_r51_r1 = new ModelRendererModel(this);
		cube_r51_r1.setRotationPoint(0.4356F, -1.0362F, 0.0161F);
		cube_r51.addChild(cube_r51_r1);
		// 1.5708 is a quarter turn (π/2) in radians; cube_r73_r1 below uses 3.1416, a half turn.
		setRotationAngle(cube_r51_r1, 0.0F, 1.5708F, 0.7418F);
		cube_r51_r1.cubeList.add(new ModelBox(cube_r51_r1, 0, 41, -0.5F, -1.0F, -0.25F, 1, 2, 1, 0.0F, true));

		cube_r52 = new ModelRendererModel(this);
		cube_r52.setRotationPoint(1.4518F, -29.7905F, 4.682F);
		ssjhair1.addChild(cube_r52);
		setRotationAngle(cube_r52, -1.6162F, -0.1426F, -1.5536F);
		cube_r52.cubeList.add(new ModelBox(cube_r52, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		cube_r53 = new ModelRendererModel(this);
		cube_r53.setRotationPoint(-3.4518F, -28.5405F, 4.432F);
		ssjhair1.addChild(cube_r53);
		setRotationAngle(cube_r53, -2.1841F, 0.7403F, 1.1267F);
		cube_r53.cubeList.add(new ModelBox(cube_r53, 0, 41, -0.9356F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, false));

		cube_r54 = new ModelRendererModel(this);
		cube_r54.setRotationPoint(-3.4518F, -28.5405F, 4.432F);
		ssjhair1.addChild(cube_r54);
		setRotationAngle(cube_r54, -2.0358F, 0.3253F, 1.411F);
		cube_r54.cubeList.add(new ModelBox(cube_r54, 0, 41, -1.0921F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, false));

		cube_r55 = new ModelRendererModel(this);
		cube_r55.setRotationPoint(3.4518F, -28.5405F, 4.432F);
		ssjhair1.addChild(cube_r55);
		setRotationAngle(cube_r55, -2.1841F, -0.7403F, -1.1267F);
		cube_r55.cubeList.add(new ModelBox(cube_r55, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		cube_r56 = new ModelRendererModel(this);
		cube_r56.setRotationPoint(3.4518F, -28.5405F, 4.432F);
		ssjhair1.addChild(cube_r56);
		setRotationAngle(cube_r56, -2.0358F, -0.3253F, -1.411F);
		cube_r56.cubeList.add(new ModelBox(cube_r56, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		cube_r57 = new ModelRendererModel(this);
		cube_r57.setRotationPoint(0.7018F, -26.0405F, 4.432F);
		ssjhair1.addChild(cube_r57);
		setRotationAngle(cube_r57, -1.0301F, -1.232F, -2.0864F);
		cube_r57.cubeList.add(new ModelBox(cube_r57, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		cube_r58 = new ModelRendererModel(this);
		cube_r58.setRotationPoint(0.7018F, -26.0405F, 4.432F);
		ssjhair1.addChild(cube_r58);
		setRotationAngle(cube_r58, -1.3272F, -0.7825F, -1.7446F);
		cube_r58.cubeList.add(new ModelBox(cube_r58, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		cube_r59 = new ModelRendererModel(this);
		cube_r59.setRotationPoint(2.4518F, -26.7905F, 4.432F);
		ssjhair1.addChild(cube_r59);
		setRotationAngle(cube_r59, -1.9143F, -1.0006F, -1.3237F);
		cube_r59.cubeList.add(new ModelBox(cube_r59, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		cube_r60 = new ModelRendererModel(this);
		cube_r60.setRotationPoint(2.4518F, -26.7905F, 4.432F);
		ssjhair1.addChild(cube_r60);
		setRotationAngle(cube_r60, -1.7841F, -0.5375F, -1.5058F);
		cube_r60.cubeList.add(new ModelBox(cube_r60, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		cube_r61 = new ModelRendererModel(this);
		cube_r61.setRotationPoint(4.9518F, -27.2905F, 3.432F);
		ssjhair1.addChild(cube_r61);
		setRotationAngle(cube_r61, -2.8968F, -0.3025F, -0.5099F);
		cube_r61.cubeList.add(new ModelBox(cube_r61, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		cube_r62 = new ModelRendererModel(this);
		cube_r62.setRotationPoint(4.9518F, -27.2905F, 3.432F);
		ssjhair1.addChild(cube_r62);
		setRotationAngle(cube_r62, -2.7872F, -0.158F, -0.9807F);
		cube_r62.cubeList.add(new ModelBox(cube_r62, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		cube_r63 = new ModelRendererModel(this);
		cube_r63.setRotationPoint(4.2018F, -30.0405F, 4.182F);
		ssjhair1.addChild(cube_r63);
		setRotationAngle(cube_r63, -2.5288F, -0.5658F, -1.0118F);

		cube_r63_r1 = new ModelRendererModel(this);
		cube_r63_r1.setRotationPoint(0.0F, 0.0F, 0.0F);
		cube_r63.addChild(cube_r63_r1);
		setRotationAngle(cube_r63_r1, 2.9947F, 0.0941F, -2.0492F);
		cube_r63_r1.cubeList.add(new ModelBox(cube_r63_r1, 0, 41, -0.5953F, -2.0376F, -0.309F, 1, 2, 1, 0.0F, true));

		cube_r64 = new ModelRendererModel(this);
		cube_r64.setRotationPoint(4.2018F, -30.0405F, 4.182F);
		ssjhair1.addChild(cube_r64);
		setRotationAngle(cube_r64, -2.3652F, -0.2541F, -1.4128F);

		cube_r64_r1 = new ModelRendererModel(this);
		cube_r64_r1.setRotationPoint(0.0F, 0.0F, 0.0F);
		cube_r64.addChild(cube_r64_r1);
		setRotationAngle(cube_r64_r1, 2.9681F, 0.016F, -3.0037F);
		cube_r64_r1.cubeList.add(new ModelBox(cube_r64_r1, 0, 41, -1.3795F, -0.6358F, -0.8412F, 2, 4, 2, 0.0F, true));

		cube_r65 = new ModelRendererModel(this);
		cube_r65.setRotationPoint(4.9518F, -30.0405F, 2.182F);
		ssjhair1.addChild(cube_r65);
		setRotationAngle(cube_r65, -2.8436F, -0.3583F, -0.8698F);

		cube_r65_r1 = new ModelRendererModel(this);
		cube_r65_r1.setRotationPoint(0.0F, 0.0F, 0.0F);
		cube_r65.addChild(cube_r65_r1);
		setRotationAngle(cube_r65_r1, 3.1332F, 0.0725F, -2.1633F);
		cube_r65_r1.cubeList.add(new ModelBox(cube_r65_r1, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		cube_r66 = new ModelRendererModel(this);
		cube_r66.setRotationPoint(4.9518F, -30.0405F, 2.182F);
		ssjhair1.addChild(cube_r66);
		setRotationAngle(cube_r66, -2.716F, -0.1852F, -1.3355F);

		cube_r66_r1 = new ModelRendererModel(this);
		cube_r66_r1.setRotationPoint(0.0F, 0.0F, 0.0F);
		cube_r66.addChild(cube_r66_r1);
		setRotationAngle(cube_r66_r1, 3.1006F, 0.0604F, -3.1241F);
		cube_r66_r1.cubeList.add(new ModelBox(cube_r66_r1, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		cube_r67 = new ModelRendererModel(this);
		cube_r67.setRotationPoint(3.5626F, -33.0952F, -1.0F);
		ssjhair1.addChild(cube_r67);
		setRotationAngle(cube_r67, -0.0266F, -0.0346F, 0.9168F);
		cube_r67.cubeList.add(new ModelBox(cube_r67, 0, 41, 0.25F, -2.3048F, -0.4F, 1, 2, 1, 0.0F, true));

		cube_r68 = new ModelRendererModel(this);
		cube_r68.setRotationPoint(1.75F, -32.25F, -1.0F);
		ssjhair1.addChild(cube_r68);
		setRotationAngle(cube_r68, -0.0395F, -0.0184F, 1.3966F);
		cube_r68.cubeList.add(new ModelBox(cube_r68, 0, 41, -1.0F, -3.0F, -1.0F, 2, 4, 2, 0.0F, true));

		cube_r69 = new ModelRendererModel(this);
		cube_r69.setRotationPoint(3.0626F, -33.0952F, -3.0F);
		ssjhair1.addChild(cube_r69);
		setRotationAngle(cube_r69, 0.0F, 0.0F, 0.6545F);
		cube_r69.cubeList.add(new ModelBox(cube_r69, 0, 41, -0.25F, -2.3048F, -0.5F, 1, 2, 1, 0.0F, true));

		cube_r70 = new ModelRendererModel(this);
		cube_r70.setRotationPoint(1.25F, -32.25F, -3.0F);
		ssjhair1.addChild(cube_r70);
		setRotationAngle(cube_r70, 0.0F, -1.5708F, 1.1345F);
		cube_r70.cubeList.add(new ModelBox(cube_r70, 0, 41, -1.0F, -3.0F, -1.0F, 2, 4, 2, 0.0F, true));

		cube_r71 = new ModelRendererModel(this);
		cube_r71.setRotationPoint(-3.0626F, -33.0952F, -3.0F);
		ssjhair1.addChild(cube_r71);
		setRotationAngle(cube_r71, 0.0F, 0.0F, -0.6545F);
		cube_r71.cubeList.add(new ModelBox(cube_r71, 0, 41, -0.75F, -2.3048F, -0.5F, 1, 2, 1, 0.0F, false));

		cube_r72 = new ModelRendererModel(this);
		cube_r72.setRotationPoint(-1.25F, -32.25F, -3.0F);
		ssjhair1.addChild(cube_r72);
		setRotationAngle(cube_r72, 0.0F, 0.0F, -1.1345F);
		cube_r72.cubeList.add(new ModelBox(cube_r72, 0, 41, -1.0F, -3.0F, -1.0F, 2, 4, 2, 0.0F, false));

		cube_r73 = new ModelRendererModel(this);
		// In Head's frame these two pieces land at y 26 - 31.3262 = -5.3262 and z -4.2443, beyond
		// the head box's z -3.5 face and at nearly the same height as Basehair's point.
		cube_r73.setRotationPoint(2.4767F, -31.3262F, -4.2443F);
		ssjhair1.addChild(cube_r73);
		setRotationAngle(cube_r73, -0.3945F, -0.0367F, -0.5582F);

		cube_r73_r1 = new ModelRendererModel(this);
		cube_r73_r1.setRotationPoint(-1.0F, -0.5F, 0.0F);
		cube_r73.addChild(cube_r73_r1);
		setRotationAngle(cube_r73_r1, 0.0F, 3.1416F, 0.0F);
		cube_r73_r1.cubeList.add(new ModelBox(cube_r73_r1, 0, 41, -0.5F, -2.0F, -0.5F, 1, 4, 1, 0.0F, true));

		cube_r74 = new ModelRendererModel(this);
		cube_r74.setRotationPoint(-2.4767F, -31.3262F, -4.2443F);
		ssjhair1.addChild(cube_r74);
		setRotationAngle(cube_r74, -0.3945F, 0.0367F, 0.5582F);

		cube_r74_r1 = new ModelRendererModel(this);
		cube_r74_r1.setRotationPoint(1.0F, -0.5F, 0.0F);
		cube_r74.addChild(cube_r74_r1);
		setRotationAngle(cube_r74_r1, 0.0F, -1.5708F, 0.0F);
		cube_r74_r1.cubeList.add(new ModelBox(cube_r74_r1, 0, 41, -0.5F, -2.0F, -0.5F, 1, 4, 1, 0.0F, false));

		Torso = new ModelRendererModel(this);
		// The torso pivot is at y 24, and its boxes span y -27 to -12 from there, which is -3 to
		// 12. The top box therefore starts just above Head's pivot at -2, and the bottom box meets
		// the leg pivots at 12.
		Torso.setRotationPoint(0.0F, 24.0F, 0.0F);
		Torso.cubeList.add(new ModelBox(Torso, 0, 15, -4.0F, -25.0F, -2.0F, 8, 6, 4, 0.0F, false));
		Torso.cubeList.add(new ModelBox(Torso, 32, 25, -2.0F, -27.0F, -2.0F, 4, 2, 4, 0.0F, false));
		// The boxes stack from -27 to -25, -25 to -19, -19 to -17 and -17 to -12. This 9 by 2 by 5
		// band spans x -4.5 to 4.5 and z -2.5 to 2.5, sticking out 0.5 beyond the 8 by 4 boxes on
		// each side.
		Torso.cubeList.add(new ModelBox(Torso, 24, 17, -4.5F, -19.0F, -2.5F, 9, 2, 5, 0.0F, false));
		Torso.cubeList.add(new ModelBox(Torso, 28, 8, -4.0F, -17.0F, -2.0F, 8, 5, 4, 0.0F, false));

		bb_main = new ModelRendererModel(this);
		// bb_main shares Torso's pivot at y 24 but holds no box. Its children sit at z 3.68 to
		// 3.84, past the torso's back at z 2, and at y from 24 - 28.5249 = -4.5249 down to 24 -
		// 23.3021 = 0.6979.
		bb_main.setRotationPoint(0.0F, 24.0F, 0.0F);

		cube_r75 = new ModelRendererModel(this);
		cube_r75.setRotationPoint(-1.1559F, -28.5249F, 3.7933F);
		bb_main.addChild(cube_r75);
		setRotationAngle(cube_r75, 0.7103F, -0.3558F, 0.0482F);
		cube_r75.cubeList.add(new ModelBox(cube_r75, 21, 0, -1.0F, -1.5F, -1.0F, 2, 3, 2, 0.0F, true));

		cube_r76 = new ModelRendererModel(this);
		cube_r76.setRotationPoint(2.0F, -23.3021F, 3.6804F);
		bb_main.addChild(cube_r76);
		setRotationAngle(cube_r76, 0.7705F, 0.1287F, -0.0276F);
		cube_r76.cubeList.add(new ModelBox(cube_r76, 21, 0, -2.0F, -5.5F, 2.5F, 2, 3, 2, 0.0F, true));

		cube_r77 = new ModelRendererModel(this);
		cube_r77.setRotationPoint(-1.4095F, -25.3331F, 3.8428F);
		bb_main.addChild(cube_r77);
		setRotationAngle(cube_r77, 0.3919F, -0.0944F, -0.2505F);
		cube_r77.cubeList.add(new ModelBox(cube_r77, 21, 0, 1.0F, -2.0F, -2.0F, 2, 4, 2, 0.0F, false));

		cube_r78 = new ModelRendererModel(this);
		// cube_r77 and cube_r78 share one rotation point. cube_r76 and cube_r79 share another, and
		// cube_r80 mirrors that point at x -2. Within each shared point, only the differing angles
		// and box offsets separate the pieces.
		cube_r78.setRotationPoint(-1.4095F, -25.3331F, 3.8428F);
		bb_main.addChild(cube_r78);
		setRotationAngle(cube_r78, 0.4092F, 0.0121F, 0.171F);
		cube_r78.cubeList.add(new ModelBox(cube_r78, 21, 0, -1.0F, -2.0F, -2.0F, 2, 3, 2, 0.0F, false));

		cube_r79 = new ModelRendererModel(this);
		cube_r79.setRotationPoint(2.0F, -23.3021F, 3.6804F);
		bb_main.addChild(cube_r79);
		setRotationAngle(cube_r79, 0.628F, 0.3159F, -0.2755F);
		cube_r79.cubeList.add(new ModelBox(cube_r79, 21, 0, 1.0F, -3.5F, 0.5F, 2, 3, 2, 0.0F, true));

		cube_r80 = new ModelRendererModel(this);
		cube_r80.setRotationPoint(-2.0F, -23.3021F, 3.6804F);
		bb_main.addChild(cube_r80);
		setRotationAngle(cube_r80, 0.704F, -0.3443F, 0.3105F);
		cube_r80.cubeList.add(new ModelBox(cube_r80, 21, 0, -3.0F, -3.5F, 0.5F, 2, 3, 2, 0.0F, false));

		LArm = new ModelRendererModel(this);
		// The arms pivot 6 units either side of the centre at y 1, and their 4 by 12 by 4 boxes
		// run from y -2 to 10 about that point, so the X swing turns each arm about a point 2
		// below its top. Both use texture spot 16,25, and only LArm's box passes true as the last
		// argument.
		LArm.setRotationPoint(6.0F, 1.0F, 0.0F);
		LArm.cubeList.add(new ModelBox(LArm, 16, 25, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, true));

		RArm = new ModelRendererModel(this);
		RArm.setRotationPoint(-6.0F, 1.0F, 0.0F);
		RArm.cubeList.add(new ModelBox(RArm, 16, 25, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));

		LLeg = new ModelRendererModel(this);
		// Both legs pivot at the same point, x 0 and y 12, and are told apart only by box
		// placement: LLeg spans x 0 to 4 and RLeg spans -4 to 0. Each leg therefore swings about
		// the centre line rather than about its own middle.
		LLeg.setRotationPoint(0.0F, 12.0F, 0.0F);
		LLeg.cubeList.add(new ModelBox(LLeg, 0, 25, 0.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F, true));

		RLeg = new ModelRendererModel(this);
		RLeg.setRotationPoint(0.0F, 12.0F, 0.0F);
		RLeg.cubeList.add(new ModelBox(RLeg, 0, 25, -4.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {

		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

		Head.render(scale);
		Torso.render(scale);
		bb_main.render(scale);
		LArm.render(scale);
		RArm.render(scale);
		LLeg.render(scale);
		RLeg.render(scale);
	}

	/**
	 * Overwrites all three angles of the given part. The constructor uses it to fix the tilt of
	 * every hair and back piece, while func_78087_a assigns the angle fields directly instead.
	 * Values are radians.
	 */
	public void setRotationAngle(ModelRendererModel model, float x, float y, float z) {
		model.rotateAngleX = x;
		model.rotateAngleY = y;
		model.rotateAngleZ = z;
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {

		int calc = entity.field_70173_aa;
		if (calc > 100) {
			calc -= 100;
		}

		// Dividing by 57.295776, which is 180/π, turns the degree inputs into radians: a yaw of 90
		// gives about 1.5708. Only Head is turned, and both hair groups follow because they are
		// its children.
		this.Head.rotateAngleY = netHeadYaw / 57.295776F;
		this.Head.rotateAngleX = headPitch / 57.295776F;

		// The legs swing in opposite phase, because adding π inside the cosine flips its sign.
		// With limbSwing 0 and limbSwingAmount 1, RLeg gets -1.2 radians and LLeg 1.2. The cosine
		// repeats every 2π / 0.6662, about 9.43 units of limbSwing, and limbSwingAmount scales the
		// swing, so at 0 both legs hang straight.
		this.RLeg.rotateAngleX = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.LLeg.rotateAngleX = -0.0F - MathHelper.func_76134_b((limbSwing * 0.6662F) + 3.1415927F) * 1.2F * limbSwingAmount;

		// The arms use the same terms with the opposite sign, so each arm moves with the opposite
		// leg. In the example above, RArm gets 1.2 and LArm -1.2, the same values as LLeg and
		// RLeg.
		this.RArm.rotateAngleX = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.LArm.rotateAngleX = -0.0F + MathHelper.func_76134_b((limbSwing * 0.6662F) + 3.1415927F) * 1.2F * limbSwingAmount;

		// Resetting the Y angles to 0 on every call means no Y turn given to a limb elsewhere
		// carries into this pose.
		this.RLeg.rotateAngleY = 0.0F;
		this.LLeg.rotateAngleY = 0.0F;

		RArm.rotateAngleY = 0.0F;
		LArm.rotateAngleY = 0.0F;

		// The base version runs after all of this method's own writes, so any angle it sets
		// overrides the values above.
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
	}
}
