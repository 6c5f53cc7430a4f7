/*
 * Builds a humanoid model out of boxes and animates its limbs on every frame. The constructor
 * creates each part once and sets its pivot, any fixed tilt and its boxes. It hangs seventy-six
 * small tilted cube_r parts under Head, either directly or through two box-free holders, Basehair
 * and ssjhair1. The arms, legs, head and torso stay top-level. func_78088_a first calls
 * func_78087_a, which writes the head's yaw and pitch and the four limbs' swing angles into the
 * part objects, and then renders the six top-level parts. The Torso and every cube_r part keep the
 * angles the constructor gave them.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelBox;
import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelRendererModel;
import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/**
 * Extends ModelBase and overrides func_78088_a and func_78087_a. The constructor is the only place
 * where parts are created, attached to a parent or given boxes.
 */
public class Model_Broly_1 extends ModelBase {
	/**
	 * Each part reference is assigned once in the constructor and never replaced. The animation
	 * changes only the angle fields inside RLeg, RArm, LArm, LLeg and Head, never the references
	 * themselves.
	 */
	private final ModelRendererModel RLeg;
	private final ModelRendererModel RArm;
	private final ModelRendererModel LArm;
	private final ModelRendererModel LLeg;
	/**
	 * Head is the root of every cube_r part and of both holders, so it is the only top-level field
	 * that has children.
	 */
	private final ModelRendererModel Head;
	/**
	 * Each cube_r field holds one tilted part. Nothing outside the constructor reads these fields,
	 * because after attachment they are reached only through their parent.
	 */
	private final ModelRendererModel cube_r1;
	private final ModelRendererModel cube_r2;
	private final ModelRendererModel cube_r3;
	private final ModelRendererModel cube_r4;
	private final ModelRendererModel cube_r5;
	private final ModelRendererModel cube_r6;
	/**
	 * Basehair has no box of its own. Its pivot acts as a shared offset for cube_r7 to cube_r22.
	 */
	private final ModelRendererModel Basehair;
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
	private final ModelRendererModel cube_r17;
	private final ModelRendererModel cube_r18;
	private final ModelRendererModel cube_r19;
	private final ModelRendererModel cube_r20;
	private final ModelRendererModel cube_r21;
	private final ModelRendererModel cube_r22;
	/**
	 * ssjhair1 is another box-free holder, the parent of cube_r23 to cube_r76.
	 */
	private final ModelRendererModel ssjhair1;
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
	private final ModelRendererModel cube_r36;
	private final ModelRendererModel cube_r37;
	private final ModelRendererModel cube_r38;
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
	private final ModelRendererModel cube_r50;
	private final ModelRendererModel cube_r51;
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
	private final ModelRendererModel cube_r64;
	private final ModelRendererModel cube_r65;
	private final ModelRendererModel cube_r66;
	private final ModelRendererModel cube_r67;
	private final ModelRendererModel cube_r68;
	private final ModelRendererModel cube_r69;
	private final ModelRendererModel cube_r70;
	private final ModelRendererModel cube_r71;
	private final ModelRendererModel cube_r72;
	private final ModelRendererModel cube_r73;
	private final ModelRendererModel cube_r74;
	private final ModelRendererModel cube_r75;
	private final ModelRendererModel cube_r76;
	/**
	 * Torso is built last and is never rotated by func_78087_a.
	 */
	private final ModelRendererModel Torso;

	/**
	 * Builds the whole part tree in one pass. Each part is constructed with this model, given a
	 * pivot, optionally attached to a parent and tilted, and then given one or more boxes. Holders
	 * are created and attached to Head before their children are added to them. Each ModelBox call
	 * passes the owning part, two offset values, a box origin, a whole-number size, a 0.0F float
	 * and a flag.
	 */
	public Model_Broly_1() {
		// Both values are written before the first part is constructed with this model. Box
		// offsets used below reach at most 33 across and 41 down, which stays under these values
		// of 64.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		// A pivot y of 12.1979 with a box origin y of -0.1979 puts the box top at exactly 12 and
		// its bottom at 24. Likewise 0.1804 plus -2.1804 starts the box at z -2, so it spans z -2
		// to 2. The fractional pivot sits just off the box edge while the box itself lands on
		// whole units. The box runs from x -4 to 0.
		this.RLeg = new ModelRendererModel(this);
		this.RLeg.setRotationPoint(0.0F, 12.1979F, 0.1804F);
		this.RLeg.cubeList.add(new ModelBox(this.RLeg, 0, 25, -4.0F, -0.1979F, -2.1804F, 4, 12, 4, 0.0F, false));

		// A pivot at x -6 with a box starting at x -2 places the arm from x -8 to -4, just outside
		// the torso's x -4 to 4. Its y values, 1.1979 and -2.1979, put the top at -1 and the
		// bottom at 11.
		this.RArm = new ModelRendererModel(this);
		this.RArm.setRotationPoint(-6.0F, 1.1979F, 0.1804F);
		this.RArm.cubeList.add(new ModelBox(this.RArm, 16, 25, -2.0F, -2.1979F, -2.1804F, 4, 12, 4, 0.0F, false));

		// LArm matches RArm except that the pivot x is +6 instead of -6 and the final flag is
		// true. The box arguments are identical, so a change to one arm's box needs the same
		// change on the other to keep them matched.
		this.LArm = new ModelRendererModel(this);
		this.LArm.setRotationPoint(6.0F, 1.1979F, 0.1804F);
		this.LArm.cubeList.add(new ModelBox(this.LArm, 16, 25, -2.0F, -2.1979F, -2.1804F, 4, 12, 4, 0.0F, true));

		// LLeg has the same pivot as RLeg, and only the box origin x differs: 0 here against -4
		// there. So the legs cover x 0 to 4 and x -4 to 0 and meet at x 0, and the final flag is
		// true here and false on RLeg.
		this.LLeg = new ModelRendererModel(this);
		this.LLeg.setRotationPoint(0.0F, 12.1979F, 0.1804F);
		this.LLeg.cubeList.add(new ModelBox(this.LLeg, 0, 25, 0.0F, -0.1979F, -2.1804F, 4, 12, 4, 0.0F, true));

		// A pivot at y -2 with a 7-unit box from y -7 places the head between y -9 and -2, and
		// func_78087_a turns it about this pivot. Every cube_r part and both holders are attached
		// below Head, so render reaches them only through Head.
		this.Head = new ModelRendererModel(this);
		this.Head.setRotationPoint(0.0F, -2.0F, 0.0F);
		this.Head.cubeList.add(new ModelBox(this.Head, 0, 1, -3.5F, -7.0F, -3.5F, 7, 7, 7, 0.0F, false));

		// cube_r1 to cube_r6 are added straight to Head. Their pivots have z from 3.68 to 3.84,
		// just behind the head box's back face, since that box spans z -3.5 to 3.5.
		this.cube_r1 = new ModelRendererModel(this);
		this.cube_r1.setRotationPoint(-1.1559F, -2.5249F, 3.7933F);
		this.Head.addChild(this.cube_r1);
		this.setRotationAngle(this.cube_r1, 0.7103F, -0.3558F, 0.0482F);
		this.cube_r1.cubeList.add(new ModelBox(this.cube_r1, 21, 0, -1.0F, -1.5F, -1.0F, 2, 3, 2, 0.0F, true));

		// cube_r2 and cube_r3 share the pivot (2, 2.6979, 3.6804) and differ only in tilt and box
		// origin, so both pieces start from one point. cube_r6 uses the same pivot with x negated
		// to -2.
		this.cube_r2 = new ModelRendererModel(this);
		this.cube_r2.setRotationPoint(2.0F, 2.6979F, 3.6804F);
		this.Head.addChild(this.cube_r2);
		this.setRotationAngle(this.cube_r2, 0.7705F, 0.1287F, -0.0276F);
		this.cube_r2.cubeList.add(new ModelBox(this.cube_r2, 21, 0, -2.0F, -5.5F, 2.5F, 2, 3, 2, 0.0F, true));

		this.cube_r3 = new ModelRendererModel(this);
		this.cube_r3.setRotationPoint(2.0F, 2.6979F, 3.6804F);
		this.Head.addChild(this.cube_r3);
		this.setRotationAngle(this.cube_r3, 0.628F, 0.3159F, -0.2755F);
		this.cube_r3.cubeList.add(new ModelBox(this.cube_r3, 21, 0, 1.0F, -3.5F, 0.5F, 2, 3, 2, 0.0F, true));

		// cube_r4 and cube_r5 also share one pivot, and both take a false final flag, unlike
		// cube_r1 to cube_r3.
		this.cube_r4 = new ModelRendererModel(this);
		this.cube_r4.setRotationPoint(-1.4095F, 0.6669F, 3.8428F);
		this.Head.addChild(this.cube_r4);
		this.setRotationAngle(this.cube_r4, 0.3919F, -0.0944F, -0.2505F);
		this.cube_r4.cubeList.add(new ModelBox(this.cube_r4, 21, 0, 1.0F, -2.0F, -2.0F, 2, 4, 2, 0.0F, false));

		this.cube_r5 = new ModelRendererModel(this);
		this.cube_r5.setRotationPoint(-1.4095F, 0.6669F, 3.8428F);
		this.Head.addChild(this.cube_r5);
		this.setRotationAngle(this.cube_r5, 0.4092F, 0.0121F, 0.171F);
		this.cube_r5.cubeList.add(new ModelBox(this.cube_r5, 21, 0, -1.0F, -2.0F, -2.0F, 2, 3, 2, 0.0F, false));

		this.cube_r6 = new ModelRendererModel(this);
		this.cube_r6.setRotationPoint(-2.0F, 2.6979F, 3.6804F);
		this.Head.addChild(this.cube_r6);
		this.setRotationAngle(this.cube_r6, 0.704F, -0.3443F, 0.3105F);
		this.cube_r6.cubeList.add(new ModelBox(this.cube_r6, 21, 0, -3.0F, -3.5F, 0.5F, 2, 3, 2, 0.0F, false));

		// Basehair's pivot (-1.5, -5.3021, -3.3196) is the offset for all sixteen of its children,
		// so moving this one pivot shifts them together. A child at x 1.5 lines up with the head's
		// centre line x 0, and most children are placed symmetrically about that x.
		this.Basehair = new ModelRendererModel(this);
		this.Basehair.setRotationPoint(-1.5F, -5.3021F, -3.3196F);
		this.Head.addChild(this.Basehair);

		// cube_r7 sits exactly on Basehair's pivot. cube_r14 at x 3 is the same 1.5 away on the
		// other side of x 1.5.
		this.cube_r7 = new ModelRendererModel(this);
		this.cube_r7.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.Basehair.addChild(this.cube_r7);
		this.setRotationAngle(this.cube_r7, -1.7896F, 0.5517F, 0.3202F);
		this.cube_r7.cubeList.add(new ModelBox(this.cube_r7, 21, 0, -1.5F, -0.5F, -1.5F, 1, 2, 1, 0.0F, false));

		this.cube_r8 = new ModelRendererModel(this);
		this.cube_r8.setRotationPoint(-1.0F, -1.0F, 0.0F);
		this.Basehair.addChild(this.cube_r8);
		this.setRotationAngle(this.cube_r8, -0.8554F, 0.2425F, 0.1433F);
		this.cube_r8.cubeList.add(new ModelBox(this.cube_r8, 21, 0, -0.4236F, -0.2843F, -1.0244F, 1, 2, 1, 0.0F, false));

		// cube_r9 at x -1 pairs in position with cube_r12 at x 4, both 2.5 from x 1.5. cube_r8 and
		// cube_r13 do the same at y -1.
		this.cube_r9 = new ModelRendererModel(this);
		this.cube_r9.setRotationPoint(-1.0F, 0.0F, 0.0F);
		this.Basehair.addChild(this.cube_r9);
		this.setRotationAngle(this.cube_r9, -1.0631F, 1.2292F, 0.5783F);
		this.cube_r9.cubeList.add(new ModelBox(this.cube_r9, 21, 0, -1.5F, -0.5F, -1.5F, 1, 2, 1, 0.0F, false));

		this.cube_r10 = new ModelRendererModel(this);
		this.cube_r10.setRotationPoint(-2.0F, -1.0F, 0.0F);
		this.Basehair.addChild(this.cube_r10);
		this.setRotationAngle(this.cube_r10, -0.663F, 1.0145F, -0.0835F);
		this.cube_r10.cubeList.add(new ModelBox(this.cube_r10, 21, 0, -0.9F, -0.3F, -0.7F, 1, 2, 1, 0.0F, false));

		// In the Head frame, the pivot x of 5.3852 added to Basehair's -1.5 gives about 3.885,
		// just past the head box's right face at 3.5. This part holds two boxes.
		this.cube_r11 = new ModelRendererModel(this);
		this.cube_r11.setRotationPoint(5.3852F, -0.9625F, -0.9017F);
		this.Basehair.addChild(this.cube_r11);
		this.setRotationAngle(this.cube_r11, -0.5629F, -0.667F, -0.2578F);
		this.cube_r11.cubeList.add(new ModelBox(this.cube_r11, 21, 0, -0.5F, -1.0F, -0.5F, 1, 2, 1, 0.0F, false));
		this.cube_r11.cubeList.add(new ModelBox(this.cube_r11, 21, 0, -0.5F, -1.0F, -0.5F, 1, 2, 1, 0.0F, false));

		this.cube_r12 = new ModelRendererModel(this);
		this.cube_r12.setRotationPoint(4.0F, 0.0F, 0.0F);
		this.Basehair.addChild(this.cube_r12);
		this.setRotationAngle(this.cube_r12, -1.4323F, -0.7029F, -0.7415F);
		this.cube_r12.cubeList.add(new ModelBox(this.cube_r12, 21, 0, 0.5F, -0.5F, -1.5F, 1, 2, 1, 0.0F, false));

		this.cube_r13 = new ModelRendererModel(this);
		this.cube_r13.setRotationPoint(4.0F, -1.0F, 0.0F);
		this.Basehair.addChild(this.cube_r13);
		this.setRotationAngle(this.cube_r13, -0.5857F, -0.0015F, -0.14F);
		this.cube_r13.cubeList.add(new ModelBox(this.cube_r13, 21, 0, -0.5764F, -0.6979F, -1.1804F, 1, 2, 1, 0.0F, false));

		this.cube_r14 = new ModelRendererModel(this);
		this.cube_r14.setRotationPoint(3.0F, 0.0F, 0.0F);
		this.Basehair.addChild(this.cube_r14);
		this.setRotationAngle(this.cube_r14, -2.0081F, -0.3358F, -0.2428F);
		this.cube_r14.cubeList.add(new ModelBox(this.cube_r14, 21, 0, 0.5F, -0.5F, -1.5F, 1, 2, 1, 0.0F, false));

		// cube_r15 and cube_r16 use the offset pair 29,0 with a 1x3x1 box, instead of the 21,0
		// pair and 1x2x1 box used by most Basehair children.
		this.cube_r15 = new ModelRendererModel(this);
		this.cube_r15.setRotationPoint(2.669F, -2.1626F, 3.1614F);
		this.Basehair.addChild(this.cube_r15);
		this.setRotationAngle(this.cube_r15, -2.3725F, -1.3424F, 2.9198F);
		this.cube_r15.cubeList.add(new ModelBox(this.cube_r15, 29, 0, -0.5F, -1.5F, -0.5F, 1, 3, 1, 0.0F, false));

		this.cube_r16 = new ModelRendererModel(this);
		this.cube_r16.setRotationPoint(2.0F, -2.0F, 3.0F);
		this.Basehair.addChild(this.cube_r16);
		this.setRotationAngle(this.cube_r16, -2.0255F, 1.5263F, -2.6692F);
		this.cube_r16.cubeList.add(new ModelBox(this.cube_r16, 29, 0, -0.5014F, -2.6753F, -1.2641F, 1, 3, 1, 0.0F, false));

		// cube_r17 takes the offset pair 33,0 and a 2x6x2 box, the largest size among Basehair's
		// children, which it shares with cube_r19 and cube_r21.
		this.cube_r17 = new ModelRendererModel(this);
		this.cube_r17.setRotationPoint(0.4676F, -0.9832F, 2.5F);
		this.Basehair.addChild(this.cube_r17);
		this.setRotationAngle(this.cube_r17, -0.3374F, 0.1262F, 2.2756F);
		this.cube_r17.cubeList.add(new ModelBox(this.cube_r17, 33, 0, -0.6676F, -2.6168F, -1.0F, 2, 6, 2, 0.0F, false));

		this.cube_r18 = new ModelRendererModel(this);
		this.cube_r18.setRotationPoint(-0.4083F, -1.5927F, 1.2757F);
		this.Basehair.addChild(this.cube_r18);
		this.setRotationAngle(this.cube_r18, -0.3495F, -0.0854F, 1.7014F);
		this.cube_r18.cubeList.add(new ModelBox(this.cube_r18, 21, 0, -1.4917F, 1.4927F, 0.2243F, 1, 2, 1, 0.0F, false));

		// cube_r19 at x 2.4676 and cube_r21 at x 0.5324 are 1.5 ± 0.9676, so both sit the same
		// distance from the head's centre line at the same z of 4.5. Their final flags differ.
		this.cube_r19 = new ModelRendererModel(this);
		this.cube_r19.setRotationPoint(2.4676F, -0.9832F, 4.5F);
		this.Basehair.addChild(this.cube_r19);
		this.setRotationAngle(this.cube_r19, 2.6325F, -0.2651F, 0.8995F);
		this.cube_r19.cubeList.add(new ModelBox(this.cube_r19, 21, 0, -0.6676F, -2.6168F, -1.0F, 2, 6, 2, 0.0F, false));

		// cube_r20 at x 1.5917 and cube_r22 at x 1.4083 are 1.5 ± 0.0917, another placement that
		// mirrors about the centre line.
		this.cube_r20 = new ModelRendererModel(this);
		this.cube_r20.setRotationPoint(1.5917F, -1.5927F, 3.2757F);
		this.Basehair.addChild(this.cube_r20);
		this.setRotationAngle(this.cube_r20, 2.5755F, 0.0552F, 1.4249F);
		this.cube_r20.cubeList.add(new ModelBox(this.cube_r20, 21, 0, -1.4917F, 3.4927F, -1.2757F, 1, 2, 1, 0.0F, false));

		this.cube_r21 = new ModelRendererModel(this);
		this.cube_r21.setRotationPoint(0.5324F, -0.9832F, 4.5F);
		this.Basehair.addChild(this.cube_r21);
		this.setRotationAngle(this.cube_r21, 2.0248F, 0.4159F, -1.2906F);
		this.cube_r21.cubeList.add(new ModelBox(this.cube_r21, 21, 0, -1.3324F, -2.6168F, -1.0F, 2, 6, 2, 0.0F, true));

		this.cube_r22 = new ModelRendererModel(this);
		this.cube_r22.setRotationPoint(1.4083F, -1.5927F, 3.2757F);
		this.Basehair.addChild(this.cube_r22);
		this.setRotationAngle(this.cube_r22, 1.988F, -0.141F, -1.5475F);
		this.cube_r22.cubeList.add(new ModelBox(this.cube_r22, 21, 0, 0.4917F, 3.4927F, -0.2757F, 1, 2, 1, 0.0F, true));

		// The pivot y of 26 offsets children whose y values run from about -26 to -35, so they
		// land roughly 0 to 9 units above Head's pivot. For example, cube_r24 at -32.25 lands at
		// -6.25. Changing this 26 moves all fifty-four children at once.
		this.ssjhair1 = new ModelRendererModel(this);
		this.ssjhair1.setRotationPoint(0.0F, 26.0F, 0.0F);
		this.Head.addChild(this.ssjhair1);

		// Most children from here come in left-right pairs: x is negated, the Y and Z angles are
		// negated, the X angle is kept, the box origin is mirrored and the final flag is flipped.
		// For example, cube_r23 at x 2.8126 with a box from x -0.25 to 0.75 matches cube_r28 at
		// -2.8126 with a box from -0.75 to 0.25. Editing one side alone breaks the match.
		this.cube_r23 = new ModelRendererModel(this);
		this.cube_r23.setRotationPoint(2.8126F, -33.0952F, -1.0F);
		this.ssjhair1.addChild(this.cube_r23);
		this.setRotationAngle(this.cube_r23, -0.0306F, -0.1719F, 0.1772F);
		this.cube_r23.cubeList.add(new ModelBox(this.cube_r23, 0, 41, -0.25F, -4.0548F, -0.25F, 1, 2, 1, 0.0F, true));

		this.cube_r24 = new ModelRendererModel(this);
		this.cube_r24.setRotationPoint(1.0F, -32.25F, -1.0F);
		this.ssjhair1.addChild(this.cube_r24);
		this.setRotationAngle(this.cube_r24, -0.1129F, -0.1334F, 0.7057F);
		this.cube_r24.cubeList.add(new ModelBox(this.cube_r24, 0, 41, -1.0F, -4.0F, -1.0F, 2, 5, 2, 0.0F, true));

		// cube_r25 and its partner cube_r27 have the highest pivots: -35.1622 plus 26 gives
		// -9.1622, about 2.16 units above the head box top at -7 relative to the Head pivot.
		this.cube_r25 = new ModelRendererModel(this);
		this.cube_r25.setRotationPoint(2.2269F, -35.1622F, 2.9584F);
		this.ssjhair1.addChild(this.cube_r25);
		this.setRotationAngle(this.cube_r25, -0.1971F, -1.0437F, 0.2314F);
		this.cube_r25.cubeList.add(new ModelBox(this.cube_r25, 0, 41, -0.75F, -1.0F, -0.3584F, 1, 2, 1, 0.0F, true));

		this.cube_r26 = new ModelRendererModel(this);
		this.cube_r26.setRotationPoint(1.0F, -32.25F, 1.0F);
		this.ssjhair1.addChild(this.cube_r26);
		this.setRotationAngle(this.cube_r26, -0.9446F, -0.6072F, 1.168F);
		this.cube_r26.cubeList.add(new ModelBox(this.cube_r26, 0, 41, -1.516F, -3.2768F, -0.9696F, 2, 4, 2, 0.0F, true));

		this.cube_r27 = new ModelRendererModel(this);
		this.cube_r27.setRotationPoint(-2.2269F, -35.1622F, 2.9584F);
		this.ssjhair1.addChild(this.cube_r27);
		this.setRotationAngle(this.cube_r27, -0.1971F, 1.0437F, -0.2314F);
		this.cube_r27.cubeList.add(new ModelBox(this.cube_r27, 0, 41, -0.25F, -1.0F, -0.3584F, 1, 2, 1, 0.0F, false));

		this.cube_r28 = new ModelRendererModel(this);
		this.cube_r28.setRotationPoint(-2.8126F, -33.0952F, -1.0F);
		this.ssjhair1.addChild(this.cube_r28);
		this.setRotationAngle(this.cube_r28, -0.0306F, 0.1719F, -0.1772F);
		this.cube_r28.cubeList.add(new ModelBox(this.cube_r28, 0, 41, -0.75F, -4.0548F, -0.25F, 1, 2, 1, 0.0F, false));

		// cube_r29 and cube_r30 have no partner with the opposite x, so a change to them affects
		// one side only.
		this.cube_r29 = new ModelRendererModel(this);
		this.cube_r29.setRotationPoint(-1.2643F, -33.4759F, 1.5698F);
		this.ssjhair1.addChild(this.cube_r29);
		this.setRotationAngle(this.cube_r29, -0.862F, -0.5022F, 0.0114F);
		this.cube_r29.cubeList.add(new ModelBox(this.cube_r29, 0, 41, -1.0F, -2.0F, -1.0F, 2, 4, 2, 0.0F, false));

		this.cube_r30 = new ModelRendererModel(this);
		this.cube_r30.setRotationPoint(-1.9495F, -33.3991F, -0.8326F);
		this.ssjhair1.addChild(this.cube_r30);
		this.setRotationAngle(this.cube_r30, -3.0287F, -0.1334F, 2.4359F);
		this.cube_r30.cubeList.add(new ModelBox(this.cube_r30, 0, 41, -1.0F, -2.5F, -1.0F, 2, 5, 2, 0.0F, false));

		// cube_r31 at x -1.75 pairs with cube_r70 at 1.75, and cube_r32 pairs with cube_r69, under
		// the mirroring described at cube_r23.
		this.cube_r31 = new ModelRendererModel(this);
		this.cube_r31.setRotationPoint(-1.75F, -32.25F, -1.0F);
		this.ssjhair1.addChild(this.cube_r31);
		this.setRotationAngle(this.cube_r31, -0.0395F, 0.0184F, -1.3966F);
		this.cube_r31.cubeList.add(new ModelBox(this.cube_r31, 0, 41, -1.0F, -3.0F, -1.0F, 2, 4, 2, 0.0F, false));

		this.cube_r32 = new ModelRendererModel(this);
		this.cube_r32.setRotationPoint(-3.5626F, -33.0952F, -1.0F);
		this.ssjhair1.addChild(this.cube_r32);
		this.setRotationAngle(this.cube_r32, -0.0266F, 0.0346F, -0.9168F);
		this.cube_r32.cubeList.add(new ModelBox(this.cube_r32, 0, 41, -1.25F, -2.3048F, -0.4F, 1, 2, 1, 0.0F, false));

		// cube_r33 at x -1.25 pairs with cube_r40 at 1.25, and cube_r34 pairs with cube_r39. Their
		// angle and box values are negated exactly.
		this.cube_r33 = new ModelRendererModel(this);
		this.cube_r33.setRotationPoint(-1.25F, -32.25F, 1.0F);
		this.ssjhair1.addChild(this.cube_r33);
		this.setRotationAngle(this.cube_r33, -0.7753F, 0.131F, -1.4542F);
		this.cube_r33.cubeList.add(new ModelBox(this.cube_r33, 0, 41, -1.0F, -3.5F, -1.0F, 2, 4, 2, 0.0F, false));

		this.cube_r34 = new ModelRendererModel(this);
		this.cube_r34.setRotationPoint(-3.0626F, -33.0952F, 1.0F);
		this.ssjhair1.addChild(this.cube_r34);
		this.setRotationAngle(this.cube_r34, -0.6649F, 0.4515F, -1.079F);
		this.cube_r34.cubeList.add(new ModelBox(this.cube_r34, 0, 41, -1.25F, -3.0548F, 0.8F, 1, 2, 1, 0.0F, false));

		this.cube_r35 = new ModelRendererModel(this);
		this.cube_r35.setRotationPoint(-1.0F, -32.25F, 1.0F);
		this.ssjhair1.addChild(this.cube_r35);
		this.setRotationAngle(this.cube_r35, -1.4364F, 0.1747F, -1.5587F);
		this.cube_r35.cubeList.add(new ModelBox(this.cube_r35, 0, 41, -1.0F, -3.5F, -1.0F, 2, 4, 2, 0.0F, false));

		this.cube_r36 = new ModelRendererModel(this);
		this.cube_r36.setRotationPoint(-2.8126F, -33.0952F, 1.0F);
		this.ssjhair1.addChild(this.cube_r36);
		this.setRotationAngle(this.cube_r36, -1.4043F, 0.6495F, -1.4809F);
		this.cube_r36.cubeList.add(new ModelBox(this.cube_r36, 0, 41, -2.75F, -4.0548F, 1.3F, 1, 2, 1, 0.0F, false));

		this.cube_r37 = new ModelRendererModel(this);
		this.cube_r37.setRotationPoint(2.8126F, -33.0952F, 1.0F);
		this.ssjhair1.addChild(this.cube_r37);
		this.setRotationAngle(this.cube_r37, -1.5139F, -0.6545F, 1.5475F);
		this.cube_r37.cubeList.add(new ModelBox(this.cube_r37, 0, 41, 1.75F, -4.0548F, 1.3F, 1, 2, 1, 0.0F, true));

		this.cube_r38 = new ModelRendererModel(this);
		this.cube_r38.setRotationPoint(1.0F, -32.25F, 1.0F);
		this.ssjhair1.addChild(this.cube_r38);
		this.setRotationAngle(this.cube_r38, -1.525F, -0.1751F, 1.5741F);
		this.cube_r38.cubeList.add(new ModelBox(this.cube_r38, 0, 41, -1.0F, -3.5F, -1.0F, 2, 4, 2, 0.0F, true));

		this.cube_r39 = new ModelRendererModel(this);
		this.cube_r39.setRotationPoint(3.0626F, -33.0952F, 1.0F);
		this.ssjhair1.addChild(this.cube_r39);
		this.setRotationAngle(this.cube_r39, -0.6649F, -0.4515F, 1.079F);
		this.cube_r39.cubeList.add(new ModelBox(this.cube_r39, 0, 41, 0.25F, -3.0548F, 0.8F, 1, 2, 1, 0.0F, true));

		this.cube_r40 = new ModelRendererModel(this);
		this.cube_r40.setRotationPoint(1.25F, -32.25F, 1.0F);
		this.ssjhair1.addChild(this.cube_r40);
		this.setRotationAngle(this.cube_r40, -0.7753F, -0.131F, 1.4542F);
		this.cube_r40.cubeList.add(new ModelBox(this.cube_r40, 0, 41, -1.0F, -3.5F, -1.0F, 2, 4, 2, 0.0F, true));

		// From cube_r41 to cube_r68 the parts form fourteen pivot-sharing pairs, each made of one
		// thin 1x2x1 box and one 2x4x2 box with different tilts. cube_r41 and cube_r42 form the
		// first pair, and cube_r67 and cube_r68 mirror it at x 4.9518.
		this.cube_r41 = new ModelRendererModel(this);
		this.cube_r41.setRotationPoint(-4.9518F, -30.0405F, 2.182F);
		this.ssjhair1.addChild(this.cube_r41);
		this.setRotationAngle(this.cube_r41, -2.7411F, 0.2141F, 1.597F);
		this.cube_r41.cubeList.add(new ModelBox(this.cube_r41, 0, 41, -0.9356F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, false));

		this.cube_r42 = new ModelRendererModel(this);
		this.cube_r42.setRotationPoint(-4.9518F, -30.0405F, 2.182F);
		this.ssjhair1.addChild(this.cube_r42);
		this.setRotationAngle(this.cube_r42, -2.6904F, 0.0125F, 2.0362F);
		this.cube_r42.cubeList.add(new ModelBox(this.cube_r42, 0, 41, -1.0921F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, false));

		// cube_r43 shares its pivot with cube_r48, not with the part declared next to it. Group by
		// pivot, not by number, when moving one of these pairs.
		this.cube_r43 = new ModelRendererModel(this);
		this.cube_r43.setRotationPoint(-4.9518F, -27.2905F, 3.432F);
		this.ssjhair1.addChild(this.cube_r43);
		this.setRotationAngle(this.cube_r43, -2.8968F, 0.3025F, 0.5099F);
		this.cube_r43.cubeList.add(new ModelBox(this.cube_r43, 0, 41, -0.9356F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, false));

		// The thick boxes use x origins -0.9079 or -1.0921. These are mirror values, because
		// -1.0921 plus the width 2 gives 0.9079.
		this.cube_r44 = new ModelRendererModel(this);
		this.cube_r44.setRotationPoint(4.2018F, -26.2905F, -0.318F);
		this.ssjhair1.addChild(this.cube_r44);
		this.setRotationAngle(this.cube_r44, 1.9399F, 0.5733F, -1.3842F);
		this.cube_r44.cubeList.add(new ModelBox(this.cube_r44, 0, 41, -0.9079F, -0.1297F, -1.5161F, 2, 4, 2, 0.0F, true));

		this.cube_r45 = new ModelRendererModel(this);
		this.cube_r45.setRotationPoint(4.2018F, -26.2905F, -0.318F);
		this.ssjhair1.addChild(this.cube_r45);
		this.setRotationAngle(this.cube_r45, 2.1691F, 1.0027F, -1.0695F);
		this.cube_r45.cubeList.add(new ModelBox(this.cube_r45, 0, 41, -0.3144F, -1.2862F, -0.9839F, 1, 2, 1, 0.0F, true));

		this.cube_r46 = new ModelRendererModel(this);
		this.cube_r46.setRotationPoint(-4.2018F, -26.2905F, -0.318F);
		this.ssjhair1.addChild(this.cube_r46);
		this.setRotationAngle(this.cube_r46, 2.1691F, -1.0027F, 1.0695F);
		this.cube_r46.cubeList.add(new ModelBox(this.cube_r46, 0, 41, -0.6856F, -1.2862F, -0.9839F, 1, 2, 1, 0.0F, false));

		this.cube_r47 = new ModelRendererModel(this);
		this.cube_r47.setRotationPoint(-4.2018F, -26.2905F, -0.318F);
		this.ssjhair1.addChild(this.cube_r47);
		this.setRotationAngle(this.cube_r47, 1.9399F, -0.5733F, 1.3842F);
		this.cube_r47.cubeList.add(new ModelBox(this.cube_r47, 0, 41, -1.0921F, -0.1297F, -1.5161F, 2, 4, 2, 0.0F, false));

		this.cube_r48 = new ModelRendererModel(this);
		this.cube_r48.setRotationPoint(-4.9518F, -27.2905F, 3.432F);
		this.ssjhair1.addChild(this.cube_r48);
		this.setRotationAngle(this.cube_r48, -2.7872F, 0.158F, 0.9807F);
		this.cube_r48.cubeList.add(new ModelBox(this.cube_r48, 0, 41, -1.0921F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, false));

		// cube_r49 pairs with cube_r52, and cube_r50 with cube_r51, at z 4.432 near the back of
		// the head.
		this.cube_r49 = new ModelRendererModel(this);
		this.cube_r49.setRotationPoint(-0.2982F, -27.2905F, 4.432F);
		this.ssjhair1.addChild(this.cube_r49);
		this.setRotationAngle(this.cube_r49, -1.357F, -0.6003F, -1.8158F);
		this.cube_r49.cubeList.add(new ModelBox(this.cube_r49, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		this.cube_r50 = new ModelRendererModel(this);
		this.cube_r50.setRotationPoint(-2.1482F, -26.2905F, 4.432F);
		this.ssjhair1.addChild(this.cube_r50);
		this.setRotationAngle(this.cube_r50, -0.893F, -0.7866F, -1.9818F);
		this.cube_r50.cubeList.add(new ModelBox(this.cube_r50, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		this.cube_r51 = new ModelRendererModel(this);
		this.cube_r51.setRotationPoint(-2.1482F, -26.2905F, 4.432F);
		this.ssjhair1.addChild(this.cube_r51);
		this.setRotationAngle(this.cube_r51, -1.073F, -0.3832F, -1.6643F);
		this.cube_r51.cubeList.add(new ModelBox(this.cube_r51, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		this.cube_r52 = new ModelRendererModel(this);
		this.cube_r52.setRotationPoint(-0.2982F, -27.2905F, 4.432F);
		this.ssjhair1.addChild(this.cube_r52);
		this.setRotationAngle(this.cube_r52, -1.3934F, -0.1291F, -1.7169F);
		this.cube_r52.cubeList.add(new ModelBox(this.cube_r52, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		this.cube_r53 = new ModelRendererModel(this);
		this.cube_r53.setRotationPoint(-0.9518F, -29.2905F, 4.182F);
		this.ssjhair1.addChild(this.cube_r53);
		this.setRotationAngle(this.cube_r53, -1.6261F, 0.622F, 1.5278F);
		this.cube_r53.cubeList.add(new ModelBox(this.cube_r53, 0, 41, -0.9356F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, false));

		this.cube_r54 = new ModelRendererModel(this);
		this.cube_r54.setRotationPoint(-0.9518F, -29.2905F, 4.182F);
		this.ssjhair1.addChild(this.cube_r54);
		this.setRotationAngle(this.cube_r54, -1.6162F, 0.1426F, 1.5536F);
		this.cube_r54.cubeList.add(new ModelBox(this.cube_r54, 0, 41, -1.0921F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, false));

		// cube_r55 and cube_r56 sit at x 1.4518, while their counterparts cube_r53 and cube_r54
		// sit at x -0.9518 and a z 0.5 smaller. Unlike the other pairs, these are not exact
		// mirrors in position.
		this.cube_r55 = new ModelRendererModel(this);
		this.cube_r55.setRotationPoint(1.4518F, -29.2905F, 4.682F);
		this.ssjhair1.addChild(this.cube_r55);
		this.setRotationAngle(this.cube_r55, -1.6261F, -0.622F, -1.5278F);
		this.cube_r55.cubeList.add(new ModelBox(this.cube_r55, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		this.cube_r56 = new ModelRendererModel(this);
		this.cube_r56.setRotationPoint(1.4518F, -29.2905F, 4.682F);
		this.ssjhair1.addChild(this.cube_r56);
		this.setRotationAngle(this.cube_r56, -1.6162F, -0.1426F, -1.5536F);
		this.cube_r56.cubeList.add(new ModelBox(this.cube_r56, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		this.cube_r57 = new ModelRendererModel(this);
		this.cube_r57.setRotationPoint(-3.4518F, -28.5405F, 4.432F);
		this.ssjhair1.addChild(this.cube_r57);
		this.setRotationAngle(this.cube_r57, -2.1841F, 0.7403F, 1.1267F);
		this.cube_r57.cubeList.add(new ModelBox(this.cube_r57, 0, 41, -0.9356F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, false));

		this.cube_r58 = new ModelRendererModel(this);
		this.cube_r58.setRotationPoint(-3.4518F, -28.5405F, 4.432F);
		this.ssjhair1.addChild(this.cube_r58);
		this.setRotationAngle(this.cube_r58, -2.0358F, 0.3253F, 1.411F);
		this.cube_r58.cubeList.add(new ModelBox(this.cube_r58, 0, 41, -1.0921F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, false));

		this.cube_r59 = new ModelRendererModel(this);
		this.cube_r59.setRotationPoint(3.4518F, -28.5405F, 4.432F);
		this.ssjhair1.addChild(this.cube_r59);
		this.setRotationAngle(this.cube_r59, -2.1841F, -0.7403F, -1.1267F);
		this.cube_r59.cubeList.add(new ModelBox(this.cube_r59, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		this.cube_r60 = new ModelRendererModel(this);
		this.cube_r60.setRotationPoint(3.4518F, -28.5405F, 4.432F);
		this.ssjhair1.addChild(this.cube_r60);
		this.setRotationAngle(this.cube_r60, -2.0358F, -0.3253F, -1.411F);
		this.cube_r60.cubeList.add(new ModelBox(this.cube_r60, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		// cube_r61 to cube_r64 lie only on the positive-x side, so they have no mirrored partner
		// among these pairs.
		this.cube_r61 = new ModelRendererModel(this);
		this.cube_r61.setRotationPoint(0.7018F, -26.0405F, 4.432F);
		this.ssjhair1.addChild(this.cube_r61);
		this.setRotationAngle(this.cube_r61, -1.0301F, -1.232F, -2.0864F);
		this.cube_r61.cubeList.add(new ModelBox(this.cube_r61, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		this.cube_r62 = new ModelRendererModel(this);
		this.cube_r62.setRotationPoint(0.7018F, -26.0405F, 4.432F);
		this.ssjhair1.addChild(this.cube_r62);
		this.setRotationAngle(this.cube_r62, -1.3272F, -0.7825F, -1.7446F);
		this.cube_r62.cubeList.add(new ModelBox(this.cube_r62, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		this.cube_r63 = new ModelRendererModel(this);
		this.cube_r63.setRotationPoint(2.4518F, -26.7905F, 4.432F);
		this.ssjhair1.addChild(this.cube_r63);
		this.setRotationAngle(this.cube_r63, -1.9143F, -1.0006F, -1.3237F);
		this.cube_r63.cubeList.add(new ModelBox(this.cube_r63, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		this.cube_r64 = new ModelRendererModel(this);
		this.cube_r64.setRotationPoint(2.4518F, -26.7905F, 4.432F);
		this.ssjhair1.addChild(this.cube_r64);
		this.setRotationAngle(this.cube_r64, -1.7841F, -0.5375F, -1.5058F);
		this.cube_r64.cubeList.add(new ModelBox(this.cube_r64, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		this.cube_r65 = new ModelRendererModel(this);
		this.cube_r65.setRotationPoint(4.9518F, -27.2905F, 3.432F);
		this.ssjhair1.addChild(this.cube_r65);
		this.setRotationAngle(this.cube_r65, -2.8968F, -0.3025F, -0.5099F);
		this.cube_r65.cubeList.add(new ModelBox(this.cube_r65, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		this.cube_r66 = new ModelRendererModel(this);
		this.cube_r66.setRotationPoint(4.9518F, -27.2905F, 3.432F);
		this.ssjhair1.addChild(this.cube_r66);
		this.setRotationAngle(this.cube_r66, -2.7872F, -0.158F, -0.9807F);
		this.cube_r66.cubeList.add(new ModelBox(this.cube_r66, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		this.cube_r67 = new ModelRendererModel(this);
		this.cube_r67.setRotationPoint(4.9518F, -30.0405F, 2.182F);
		this.ssjhair1.addChild(this.cube_r67);
		this.setRotationAngle(this.cube_r67, -2.7411F, -0.2141F, -1.597F);
		this.cube_r67.cubeList.add(new ModelBox(this.cube_r67, 0, 41, -0.0644F, -2.0362F, -0.4839F, 1, 2, 1, 0.0F, true));

		this.cube_r68 = new ModelRendererModel(this);
		this.cube_r68.setRotationPoint(4.9518F, -30.0405F, 2.182F);
		this.ssjhair1.addChild(this.cube_r68);
		this.setRotationAngle(this.cube_r68, -2.6904F, -0.0125F, -2.0362F);
		this.cube_r68.cubeList.add(new ModelBox(this.cube_r68, 0, 41, -0.9079F, -0.8797F, -1.0161F, 2, 4, 2, 0.0F, true));

		// cube_r69 at z -1 mirrors cube_r32, with the Y and Z angles negated and the box origin
		// 0.25 against -1.25.
		this.cube_r69 = new ModelRendererModel(this);
		this.cube_r69.setRotationPoint(3.5626F, -33.0952F, -1.0F);
		this.ssjhair1.addChild(this.cube_r69);
		this.setRotationAngle(this.cube_r69, -0.0266F, -0.0346F, 0.9168F);
		this.cube_r69.cubeList.add(new ModelBox(this.cube_r69, 0, 41, 0.25F, -2.3048F, -0.4F, 1, 2, 1, 0.0F, true));

		this.cube_r70 = new ModelRendererModel(this);
		this.cube_r70.setRotationPoint(1.75F, -32.25F, -1.0F);
		this.ssjhair1.addChild(this.cube_r70);
		this.setRotationAngle(this.cube_r70, -0.0395F, -0.0184F, 1.3966F);
		this.cube_r70.cubeList.add(new ModelBox(this.cube_r70, 0, 41, -1.0F, -3.0F, -1.0F, 2, 4, 2, 0.0F, true));

		// cube_r71 and cube_r73 mirror each other at z -3, near the front face of the head box (z
		// -3.5), and tilt only about Z by plus or minus 0.6545.
		this.cube_r71 = new ModelRendererModel(this);
		this.cube_r71.setRotationPoint(3.0626F, -33.0952F, -3.0F);
		this.ssjhair1.addChild(this.cube_r71);
		this.setRotationAngle(this.cube_r71, 0.0F, 0.0F, 0.6545F);
		this.cube_r71.cubeList.add(new ModelBox(this.cube_r71, 0, 41, -0.25F, -2.3048F, -0.5F, 1, 2, 1, 0.0F, true));

		// cube_r72 and cube_r74 share the pivot y and z but not the same angle pattern, so they
		// are not exact mirrors like cube_r71 and cube_r73.
		this.cube_r72 = new ModelRendererModel(this);
		this.cube_r72.setRotationPoint(1.25F, -32.25F, -3.0F);
		this.ssjhair1.addChild(this.cube_r72);
		this.setRotationAngle(this.cube_r72, 0.0F, -1.5708F, 1.1345F);
		this.cube_r72.cubeList.add(new ModelBox(this.cube_r72, 0, 41, -1.0F, -3.0F, -1.0F, 2, 4, 2, 0.0F, true));

		this.cube_r73 = new ModelRendererModel(this);
		this.cube_r73.setRotationPoint(-3.0626F, -33.0952F, -3.0F);
		this.ssjhair1.addChild(this.cube_r73);
		this.setRotationAngle(this.cube_r73, 0.0F, 0.0F, -0.6545F);
		this.cube_r73.cubeList.add(new ModelBox(this.cube_r73, 0, 41, -0.75F, -2.3048F, -0.5F, 1, 2, 1, 0.0F, false));

		this.cube_r74 = new ModelRendererModel(this);
		this.cube_r74.setRotationPoint(-1.25F, -32.25F, -3.0F);
		this.ssjhair1.addChild(this.cube_r74);
		this.setRotationAngle(this.cube_r74, 0.0F, 0.0F, -1.1345F);
		this.cube_r74.cubeList.add(new ModelBox(this.cube_r74, 0, 41, -1.0F, -3.0F, -1.0F, 2, 4, 2, 0.0F, false));

		// cube_r75 and cube_r76 form the front-most pair, with z at -4.2443, beyond the head box's
		// front face at -3.5. Their x, Y and Z angles and box origins are negated.
		this.cube_r75 = new ModelRendererModel(this);
		this.cube_r75.setRotationPoint(2.4767F, -31.3262F, -4.2443F);
		this.ssjhair1.addChild(this.cube_r75);
		this.setRotationAngle(this.cube_r75, -0.3945F, -0.0367F, -0.5582F);
		this.cube_r75.cubeList.add(new ModelBox(this.cube_r75, 0, 41, -1.5F, -2.5F, -0.5F, 1, 4, 1, 0.0F, true));

		this.cube_r76 = new ModelRendererModel(this);
		this.cube_r76.setRotationPoint(-2.4767F, -31.3262F, -4.2443F);
		this.ssjhair1.addChild(this.cube_r76);
		this.setRotationAngle(this.cube_r76, -0.3945F, 0.0367F, 0.5582F);
		this.cube_r76.cubeList.add(new ModelBox(this.cube_r76, 0, 41, 0.5F, -2.5F, -0.5F, 1, 4, 1, 0.0F, false));

		// Torso is a top-level part whose pivot y of 24 combines with box offsets from -27 to -12.
		// The stacked boxes therefore fill y from -3 to 12, and the bottom meets the legs' top at
		// 12.
		this.Torso = new ModelRendererModel(this);
		this.Torso.setRotationPoint(0.0F, 24.0F, 0.0F);
		// This 8x6x4 block fills y -1 to 5 and x -4 to 4, exactly the gap between the arms.
		this.Torso.cubeList.add(new ModelBox(this.Torso, 0, 15, -4.0F, -25.0F, -2.0F, 8, 6, 4, 0.0F, false));
		// This 4x2x4 block fills y -3 to -1 and overlaps the head box, which ends at y -2.
		this.Torso.cubeList.add(new ModelBox(this.Torso, 32, 25, -2.0F, -27.0F, -2.0F, 4, 2, 4, 0.0F, false));
		// This 9x2x5 band fills y 5 to 7, half a unit wider on each side and in depth than the
		// blocks above and below it.
		this.Torso.cubeList.add(new ModelBox(this.Torso, 24, 17, -4.5F, -19.0F, -2.5F, 9, 2, 5, 0.0F, false));
		// This lower block fills y 7 to 12, ending where both leg boxes begin.
		this.Torso.cubeList.add(new ModelBox(this.Torso, 28, 8, -4.0F, -17.0F, -2.0F, 8, 5, 4, 0.0F, false));
	}

	/**
	 * Angles are set before anything is drawn. Because func_78087_a runs before the first render
	 * call, all six parts are drawn with angles computed from this call's arguments rather than an
	 * earlier frame's.
	 */
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		// None of the six top-level parts is a child of another, so each needs its own render call
		// with the same scale. Leaving one out would drop that part entirely.
		this.RLeg.render(scale);
		this.RArm.render(scale);
		this.LArm.render(scale);
		this.LLeg.render(scale);
		// Rendering Head is the only path by which the cube_r parts and both holders are drawn.
		this.Head.render(scale);
		this.Torso.render(scale);
	}

	/**
	 * Writes all three angles at once, replacing whatever the part held before. The constructor
	 * uses it for every fixed tilt, and values are stored as given, in the same unit the animation
	 * writes after dividing degrees by 57.295776.
	 */
	public void setRotationAngle(ModelRendererModel modelRenderer, float x, float y, float z) {
		modelRenderer.rotateAngleX = x;
		modelRenderer.rotateAngleY = y;
		modelRenderer.rotateAngleZ = z;
	}

	/**
	 * Derives the head's two angles and the limbs' X and Y angles from the arguments alone, so the
	 * result does not depend on an earlier call. ageInTicks and scale are only forwarded to the
	 * base method.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale, Entity entity) {
		int calc = entity.field_70173_aa;
		if (calc > 100) {
			calc -= 100;
		}

		// 57.295776 is the number of degrees per radian, so a yaw of 90 becomes about 1.5708.
		// Head's children are not written here and keep the tilt the constructor gave them
		// relative to Head.
		this.Head.rotateAngleY = netHeadYaw / 57.295776F;
		// Pitch is converted the same way, so a headPitch of -30 gives about -0.5236.
		this.Head.rotateAngleX = headPitch / 57.295776F;
		// The legs subtract and the arms add the same product, so RArm receives the negation of
		// RLeg's angle and LArm the negation of LLeg's. The swing grows linearly with
		// limbSwingAmount, reaching 1.2 times the func_76134_b value at an amount of 1 and giving
		// zero at 0.
		this.RLeg.rotateAngleX = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		// LLeg adds π to the argument RLeg uses, so the two legs read func_76134_b at points π
		// apart. LArm uses the same shifted argument as LLeg.
		this.LLeg.rotateAngleX = -0.0F
				- MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;
		this.RArm.rotateAngleX = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		this.LArm.rotateAngleX = -0.0F
				+ MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;
		// Each Y angle is forced to 0 on every call. Parts keep their angles between calls, so
		// this clears any Y rotation left on these four limbs from before.
		this.RLeg.rotateAngleY = 0.0F;
		this.LLeg.rotateAngleY = 0.0F;
		this.RArm.rotateAngleY = 0.0F;
		this.LArm.rotateAngleY = 0.0F;

		// The base method runs last, after this method has written all its angles.
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
	}
}
