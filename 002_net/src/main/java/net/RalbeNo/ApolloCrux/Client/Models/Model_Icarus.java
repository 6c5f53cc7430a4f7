/*
 * Builds and poses a 64 by 64 textured entity model from a tree of ModelRendererModel parts. The
 * constructor creates six root parts (Head, Torso, LArm, RArm, RLeg, LLeg) and hangs every other
 * part beneath one of them with addChild, fixing each child's pivot and its constant tilt in
 * radians. The pose lives in the parts' rotateAngle fields: func_78087_a rewrites the head and
 * limb angles from its inputs, and func_78088_a renders only the six roots at the scale it is
 * given, so it draws whatever angles were last written.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelBox;
import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelRendererModel;
import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_Icarus extends ModelBase {
		/**
		 * Each part is assigned once in the constructor and never replaced. The cube_rN and bone
		 * parts exist to carry a pivot and a fixed rotation for the boxes they hold.
		 */
		private final ModelRendererModel Head;
		private final ModelRendererModel Skull;
		private final ModelRendererModel LHorn;
		private final ModelRendererModel cube_r1;
		private final ModelRendererModel cube_r2;
		private final ModelRendererModel cube_r3;
		private final ModelRendererModel cube_r4;
		private final ModelRendererModel cube_r5;
		private final ModelRendererModel cube_r6;
		private final ModelRendererModel RHorn;
		private final ModelRendererModel cube_r7;
		private final ModelRendererModel cube_r8;
		private final ModelRendererModel cube_r9;
		private final ModelRendererModel cube_r10;
		private final ModelRendererModel cube_r11;
		private final ModelRendererModel cube_r12;
		private final ModelRendererModel Torso;
		private final ModelRendererModel cube_r13;
		private final ModelRendererModel cube_r14;
		private final ModelRendererModel cube_r15;
		private final ModelRendererModel cube_r16;
		private final ModelRendererModel cube_r17;
		private final ModelRendererModel LArm;
		private final ModelRendererModel cube_r18;
		private final ModelRendererModel cube_r19;
		private final ModelRendererModel RArm;
		private final ModelRendererModel cube_r20;
		private final ModelRendererModel cube_r21;
		private final ModelRendererModel RLeg;
		private final ModelRendererModel cube_r22;
		private final ModelRendererModel bone2;
		private final ModelRendererModel cube_r23;
		private final ModelRendererModel LLeg;
		private final ModelRendererModel cube_r24;
		private final ModelRendererModel bone;
		private final ModelRendererModel cube_r25;

		public Model_Icarus() {
			// Sets the texture sheet width and height, both 64, against which the texture offsets
			// of every box below are read.
			this.field_78090_t = 64;
			this.field_78089_u = 64;

			Head = new ModelRendererModel(this);
			// Head holds no boxes of its own. It is only the pivot that func_78087_a turns for yaw
			// and pitch, and the skull and both horns follow that turn because they are its
			// children.
			Head.setRotationPoint(0.0F, 12.675F, -0.975F);
			

			Skull = new ModelRendererModel(this);
			// Head's pivot plus this offset gives (0, 24, 3.5), the same origin as the Torso
			// children below. This lets the skull boxes share the torso's coordinates while still
			// turning about the head pivot.
			Skull.setRotationPoint(0.0F, 11.325F, 4.475F);
			Head.addChild(Skull);
			Skull.cubeList.add(new ModelBox(Skull, 15, 0, -1.5F, -13.5F, -6.0F, 3, 3, 3, 0.0F, false));
			Skull.cubeList.add(new ModelBox(Skull, 8, 21, -1.0F, -12.5F, -7.5F, 2, 2, 2, 0.0F, false));

			LHorn = new ModelRendererModel(this);
			LHorn.setRotationPoint(1.6196F, 0.3F, 2.5747F);
			Head.addChild(LHorn);
			
			cube_r1 = new ModelRendererModel(this);
			cube_r1.setRotationPoint(0.0F, 0.0F, 0.0F);
			LHorn.addChild(cube_r1);
			// The -1.5708 about Z is a quarter turn (-90 degrees), and -0.2269 is about -13
			// degrees of tilt. The same pair recurs on cube_r3, and with Z negated on cube_r9 and
			// cube_r12 of the other horn.
			this.setRotationAngle(cube_r1, -0.2269F, 0.0F, -1.5708F);
			cube_r1.cubeList.add(new ModelBox(cube_r1, 0, 1, 0.0F, -0.5F, -0.5F, 0, 1, 1, 0.0F, false));

			cube_r2 = new ModelRendererModel(this);
			cube_r2.setRotationPoint(0.3804F, 0.025F, 0.4253F);
			LHorn.addChild(cube_r2);
			this.setRotationAngle(cube_r2, 0.0F, 0.2269F, 0.0F);
			cube_r2.cubeList.add(new ModelBox(cube_r2, 0, 1, -0.275F, -0.525F, -1.0F, 0, 1, 1, 0.0F, false));
			cube_r2.cubeList.add(new ModelBox(cube_r2, 0, 5, -0.8F, -0.525F, -2.0F, 1, 1, 1, 0.0F, false));
			cube_r2.cubeList.add(new ModelBox(cube_r2, 0, 5, -0.8F, -1.775F, -2.0F, 1, 1, 1, 0.0F, false));

			cube_r3 = new ModelRendererModel(this);
			cube_r3.setRotationPoint(0.0F, -1.25F, 0.0F);
			LHorn.addChild(cube_r3);
			this.setRotationAngle(cube_r3, -0.2269F, 0.0F, -1.5708F);
			cube_r3.cubeList.add(new ModelBox(cube_r3, 0, 1, 0.0F, -0.5F, -0.5F, 0, 1, 1, 0.0F, false));

			cube_r4 = new ModelRendererModel(this);
			cube_r4.setRotationPoint(0.0F, -1.25F, 0.0F);
			LHorn.addChild(cube_r4);
			this.setRotationAngle(cube_r4, 0.0F, 0.2269F, 0.0F);
			cube_r4.cubeList.add(new ModelBox(cube_r4, 0, 1, 0.0F, -0.5F, -0.5F, 0, 1, 1, 0.0F, false));

			cube_r5 = new ModelRendererModel(this);
			cube_r5.setRotationPoint(-0.4307F, -3.4352F, 0.7068F);
			LHorn.addChild(cube_r5);
			this.setRotationAngle(cube_r5, -0.102F, 0.5915F, -1.5973F);
			cube_r5.cubeList.add(new ModelBox(cube_r5, 0, 0, -0.5F, 0.0F, -1.5F, 1, 0, 3, 0.0F, true));

			cube_r6 = new ModelRendererModel(this);
			cube_r6.setRotationPoint(-0.2493F, -2.525F, -0.9687F);
			LHorn.addChild(cube_r6);
			this.setRotationAngle(cube_r6, 0.5939F, 0.0847F, 0.0305F);
			cube_r6.cubeList.add(new ModelBox(cube_r6, 0, 0, -0.85F, 0.175F, 0.375F, 1, 0, 3, 0.0F, false));
			cube_r6.cubeList.add(new ModelBox(cube_r6, 0, 5, -0.85F, -0.325F, -0.625F, 1, 1, 1, 0.0F, false));

			RHorn = new ModelRendererModel(this);
			// RHorn mirrors LHorn across the model's centre. For example, cube_r7's angles
			// (0.5939, -0.0847, -0.0305) are cube_r6's angles with Y and Z negated, which reflects
			// the tilt across the X axis.
			RHorn.setRotationPoint(-1.3703F, -2.225F, 1.6059F);
			Head.addChild(RHorn);
			cube_r7 = new ModelRendererModel(this);
			cube_r7.setRotationPoint(0.0F, 0.0F, 0.0F);
			RHorn.addChild(cube_r7);
			this.setRotationAngle(cube_r7, 0.5939F, -0.0847F, -0.0305F);
			cube_r7.cubeList.add(new ModelBox(cube_r7, 0, 0, -0.15F, 0.175F, 0.375F, 1, 0, 3, 0.0F, true));
			cube_r7.cubeList.add(new ModelBox(cube_r7, 0, 5, -0.15F, -0.325F, -0.625F, 1, 1, 1, 0.0F, false));

			cube_r8 = new ModelRendererModel(this);
			cube_r8.setRotationPoint(0.1814F, -0.9102F, 1.6755F);
			RHorn.addChild(cube_r8);
			this.setRotationAngle(cube_r8, -0.102F, -0.5915F, 1.5973F);
			cube_r8.cubeList.add(new ModelBox(cube_r8, 0, 0, -0.5F, 0.0F, -1.5F, 1, 0, 3, 0.0F, false));

			cube_r9 = new ModelRendererModel(this);
			cube_r9.setRotationPoint(-0.2493F, 1.275F, 0.9687F);
			RHorn.addChild(cube_r9);
			this.setRotationAngle(cube_r9, -0.2269F, 0.0F, 1.5708F);
			cube_r9.cubeList.add(new ModelBox(cube_r9, 0, 1, 0.0F, -0.5F, -0.5F, 0, 1, 1, 0.0F, true));

			cube_r10 = new ModelRendererModel(this);
			cube_r10.setRotationPoint(-0.2493F, 1.275F, 0.9687F);
			RHorn.addChild(cube_r10);
			this.setRotationAngle(cube_r10, 0.0F, -0.2269F, 0.0F);
			cube_r10.cubeList.add(new ModelBox(cube_r10, 0, 1, 0.0F, -0.5F, -0.5F, 0, 1, 1, 0.0F, false));

			cube_r11 = new ModelRendererModel(this);
			cube_r11.setRotationPoint(-0.6297F, 2.55F, 1.3941F);
			RHorn.addChild(cube_r11);
			this.setRotationAngle(cube_r11, 0.0F, -0.2269F, 0.0F);
			cube_r11.cubeList.add(new ModelBox(cube_r11, 0, 5, -0.2F, -1.775F, -2.0F, 1, 1, 1, 0.0F, false));
			cube_r11.cubeList.add(new ModelBox(cube_r11, 0, 1, 0.275F, -0.525F, -1.0F, 0, 1, 1, 0.0F, false));
			cube_r11.cubeList.add(new ModelBox(cube_r11, 0, 5, -0.2F, -0.525F, -2.0F, 1, 1, 1, 0.0F, false));

			cube_r12 = new ModelRendererModel(this);
			cube_r12.setRotationPoint(-0.2493F, 2.525F, 0.9687F);
			RHorn.addChild(cube_r12);
			this.setRotationAngle(cube_r12, -0.2269F, 0.0F, 1.5708F);
			cube_r12.cubeList.add(new ModelBox(cube_r12, 0, 1, 0.0F, -0.5F, -0.5F, 0, 1, 1, 0.0F, true));

			Torso = new ModelRendererModel(this);
			// Y = 24 is the root height shared with the arm and leg sums below. Torso's boxes use
			// negative Y offsets (-6 to -12.5), so they stack upward from that point.
			Torso.setRotationPoint(0.0F, 24.0F, 0.0F);
			Torso.cubeList.add(new ModelBox(Torso, 0, 11, -2.5F, -6.0F, -2.5F, 5, 5, 5, 0.0F, false));
			Torso.cubeList.add(new ModelBox(Torso, 16, 17, -2.0F, -9.5F, -2.0F, 4, 4, 4, 0.0F, false));
			Torso.cubeList.add(new ModelBox(Torso, 29, 22, -1.0F, -12.5F, -1.5F, 2, 3, 3, 0.0F, false));

			cube_r13 = new ModelRendererModel(this);
			// cube_r13 to cube_r17 all share this pivot 3.5 units back from the torso origin, so
			// each differs only in its fixed rotation.
			cube_r13.setRotationPoint(0.0F, 0.0F, 3.5F);
			Torso.addChild(cube_r13);
			// cube_r13 and cube_r14 are a mirrored pair: ±0.4363 rad (about 25 degrees) of yaw,
			// opposite X offsets, and the mirror flag set only on the second.
			this.setRotationAngle(cube_r13, 0.0F, 0.4363F, 0.0F);
			cube_r13.cubeList.add(new ModelBox(cube_r13, 0, 33, -5.6F, -11.5F, -1.95F, 5, 5, 0, 0.0F, false));

			cube_r14 = new ModelRendererModel(this);
			cube_r14.setRotationPoint(0.0F, 0.0F, 3.5F);
			Torso.addChild(cube_r14);
			this.setRotationAngle(cube_r14, 0.0F, -0.4363F, 0.0F);
			cube_r14.cubeList.add(new ModelBox(cube_r14, 0, 33, 0.6F, -11.5F, -1.95F, 5, 5, 0, 0.0F, true));

			cube_r15 = new ModelRendererModel(this);
			cube_r15.setRotationPoint(0.0F, 0.0F, 3.5F);
			Torso.addChild(cube_r15);
			// These three parts tilt by small, increasing X angles: -0.0436, -0.0524 and -0.0873
			// rad, about 2.5, 3 and 5 degrees.
			this.setRotationAngle(cube_r15, -0.0524F, 0.0F, 0.0F);
			cube_r15.cubeList.add(new ModelBox(cube_r15, 16, 8, -0.525F, -2.3F, 7.0F, 1, 1, 1, 0.0F, false));
			cube_r15.cubeList.add(new ModelBox(cube_r15, 16, 25, -1.0F, -2.975F, 5.0F, 2, 2, 2, 0.0F, false));

			cube_r16 = new ModelRendererModel(this);
			cube_r16.setRotationPoint(0.0F, 0.0F, 3.5F);
			Torso.addChild(cube_r16);
			this.setRotationAngle(cube_r16, -0.0436F, 0.0F, 0.0F);
			cube_r16.cubeList.add(new ModelBox(cube_r16, 26, 3, -1.5F, -3.575F, 2.0F, 3, 3, 3, 0.0F, false));

			cube_r17 = new ModelRendererModel(this);
			cube_r17.setRotationPoint(0.0F, 0.0F, 3.5F);
			Torso.addChild(cube_r17);
			this.setRotationAngle(cube_r17, -0.0873F, 0.0F, 0.0F);
			cube_r17.cubeList.add(new ModelBox(cube_r17, 0, 0, -2.0F, -4.25F, -5.0F, 4, 4, 7, 0.0F, false));

			LArm = new ModelRendererModel(this);
			// LArm is the shoulder pivot that func_78087_a swings about X. It holds no boxes
			// itself, only its two children.
			LArm.setRotationPoint(2.0F, 15.25F, -1.5F);
			
			cube_r18 = new ModelRendererModel(this);
			cube_r18.setRotationPoint(0.5035F, 1.8454F, -2.5F);
			LArm.addChild(cube_r18);
			this.setRotationAngle(cube_r18, 0.5541F, 0.0F, -0.192F);
			cube_r18.cubeList.add(new ModelBox(cube_r18, 0, 0, -0.5F, 0.15F, -0.5F, 1, 0, 1, 0.0F, true));

			cube_r19 = new ModelRendererModel(this);
			// This offset cancels LArm's pivot: (2, 15.25, -1.5) + (-2, 8.75, 1.5) = (0, 24, 0).
			// The boxes are therefore written in Torso coordinates, but they still swing about the
			// shoulder point.
			cube_r19.setRotationPoint(-2.0F, 8.75F, 1.5F);
			LArm.addChild(cube_r19);
			this.setRotationAngle(cube_r19, 0.0F, 0.0F, -0.192F);
			cube_r19.cubeList.add(new ModelBox(cube_r19, 0, 29, 3.275F, -6.825F, -3.5F, 1, 1, 3, 0.0F, true));
			cube_r19.cubeList.add(new ModelBox(cube_r19, 18, 33, 3.275F, -8.825F, -2.5F, 1, 2, 2, 0.0F, true));

			RArm = new ModelRendererModel(this);
			// RArm mirrors LArm: the pivot X, child offsets and Z tilts (±0.192 rad, about 11
			// degrees) all swap sign. cube_r21's offset likewise sums to (0, 24, 0).
			RArm.setRotationPoint(-2.0F, 15.25F, -1.5F);

			cube_r20 = new ModelRendererModel(this);
			cube_r20.setRotationPoint(-0.5035F, 1.8454F, -2.5F);
			RArm.addChild(cube_r20);
			this.setRotationAngle(cube_r20, 0.5541F, 0.0F, 0.192F);
			cube_r20.cubeList.add(new ModelBox(cube_r20, 0, 0, -0.5F, 0.15F, -0.5F, 1, 0, 1, 0.0F, false));

			cube_r21 = new ModelRendererModel(this);
			cube_r21.setRotationPoint(2.0F, 8.75F, 1.5F);
			RArm.addChild(cube_r21);
			this.setRotationAngle(cube_r21, 0.0F, 0.0F, 0.192F);
			cube_r21.cubeList.add(new ModelBox(cube_r21, 0, 29, -4.275F, -6.825F, -3.5F, 1, 1, 3, 0.0F, false));
			cube_r21.cubeList.add(new ModelBox(cube_r21, 18, 33, -4.275F, -8.825F, -2.5F, 1, 2, 2, 0.0F, false));

			RLeg = new ModelRendererModel(this);
			// The leg pivot sits 1.5 units above the Torso root. The boxes at Y = 0.5 hang just
			// below it, so the whole leg swings about this point.
			RLeg.setRotationPoint(-3.0F, 22.5F, 0.0F);
			RLeg.cubeList.add(new ModelBox(RLeg, 25, 0, -2.0F, 0.5F, -2.0F, 1, 1, 1, 0.0F, false));
			RLeg.cubeList.add(new ModelBox(RLeg, 26, -1, 0.5F, 0.5F, -3.0F, 0, 1, 1, 0.0F, false));
			RLeg.cubeList.add(new ModelBox(RLeg, 26, -1, -1.5F, 0.5F, -3.0F, 0, 1, 1, 0.0F, false));
			RLeg.cubeList.add(new ModelBox(RLeg, 25, 1, -1.0F, 0.5F, 2.0F, 1, 1, 1, 0.0F, false));
			RLeg.cubeList.add(new ModelBox(RLeg, 25, 0, 0.0F, 0.5F, -2.0F, 1, 1, 1, 0.0F, false));
			RLeg.cubeList.add(new ModelBox(RLeg, 27, 12, -2.0F, 0.5F, -1.0F, 3, 1, 3, 0.0F, false));
			RLeg.cubeList.add(new ModelBox(RLeg, 0, 21, -1.5F, -3.5F, -2.0F, 2, 4, 4, 0.0F, false));

			cube_r22 = new ModelRendererModel(this);
			cube_r22.setRotationPoint(-1.5F, 1.0F, -2.0F);
			RLeg.addChild(cube_r22);
			// 0.5236 rad is 30 degrees. It tips cube_r22's two boxes forward about the pivot at
			// the leg's front edge.
			this.setRotationAngle(cube_r22, 0.5236F, 0.0F, 0.0F);
			cube_r22.cubeList.add(new ModelBox(cube_r22, 27, 0, -0.5F, 0.0F, -1.0F, 1, 0, 1, 0.0F, false));
			cube_r22.cubeList.add(new ModelBox(cube_r22, 27, 0, 1.5F, 0.0F, -1.0F, 1, 0, 1, 0.0F, false));

			bone2 = new ModelRendererModel(this);
			// bone2 is placed 4 units back from the leg pivot. Its child cube_r23 adds a further
			// -1 in Z, so that piece is rotated about (-0.5, 1, 3) in leg space.
			bone2.setRotationPoint(-0.5F, 1.0F, 4.0F);
			RLeg.addChild(bone2);
			bone2.cubeList.add(new ModelBox(bone2, 24, -1, 0.0F, -0.5F, -1.0F, 0, 1, 1, 0.0F, false));

			cube_r23 = new ModelRendererModel(this);
			cube_r23.setRotationPoint(0.0F, 0.0F, -1.0F);
			bone2.addChild(cube_r23);
			// -2.618 rad is -150 degrees about X, followed by a half turn (π) about Z, which flips
			// the box over.
			this.setRotationAngle(cube_r23, -2.618F, 0.0F, 3.1416F);
			cube_r23.cubeList.add(new ModelBox(cube_r23, 27, 0, -0.5F, 0.0F, -1.0F, 1, 0, 1, 0.0F, true));

			LLeg = new ModelRendererModel(this);
			// LLeg mirrors RLeg across X, with box X offsets shifted and the mirror flag set on
			// the large box.
			LLeg.setRotationPoint(3.0F, 22.5F, 0.0F);
			LLeg.cubeList.add(new ModelBox(LLeg, 26, -1, -0.5F, 0.5F, -3.0F, 0, 1, 1, 0.0F, false));
			LLeg.cubeList.add(new ModelBox(LLeg, 26, -1, 1.5F, 0.5F, -3.0F, 0, 1, 1, 0.0F, false));
			LLeg.cubeList.add(new ModelBox(LLeg, 25, 0, 1.0F, 0.5F, -2.0F, 1, 1, 1, 0.0F, false));
			LLeg.cubeList.add(new ModelBox(LLeg, 25, 1, 0.0F, 0.5F, 2.0F, 1, 1, 1, 0.0F, false));
			LLeg.cubeList.add(new ModelBox(LLeg, 25, 0, -1.0F, 0.5F, -2.0F, 1, 1, 1, 0.0F, false));
			LLeg.cubeList.add(new ModelBox(LLeg, 27, 12, -1.0F, 0.5F, -1.0F, 3, 1, 3, 0.0F, false));
			LLeg.cubeList.add(new ModelBox(LLeg, 0, 21, -0.5F, -3.5F, -2.0F, 2, 4, 4, 0.0F, true));

			cube_r24 = new ModelRendererModel(this);
			cube_r24.setRotationPoint(-0.5F, 1.0F, -2.0F);
			LLeg.addChild(cube_r24);
			this.setRotationAngle(cube_r24, 0.5236F, 0.0F, 0.0F);
			cube_r24.cubeList.add(new ModelBox(cube_r24, 27, 0, 1.5F, 0.0F, -1.0F, 1, 0, 1, 0.0F, true));
			cube_r24.cubeList.add(new ModelBox(cube_r24, 27, 0, -0.5F, 0.0F, -1.0F, 1, 0, 1, 0.0F, true));

			bone = new ModelRendererModel(this);
			bone.setRotationPoint(0.5F, 1.0F, 4.0F);
			LLeg.addChild(bone);
			bone.cubeList.add(new ModelBox(bone, 24, -1, 0.0F, -0.5F, -1.0F, 0, 1, 1, 0.0F, false));

			cube_r25 = new ModelRendererModel(this);
			cube_r25.setRotationPoint(0.0F, 0.0F, -1.0F);
			bone.addChild(cube_r25);
			// A Z angle of -π gives the same orientation as the π used on cube_r23, so both leg
			// pieces end up flipped alike.
			this.setRotationAngle(cube_r25, -2.618F, 0.0F, -3.1416F);
			cube_r25.cubeList.add(new ModelBox(cube_r25, 27, 0, -0.5F, 0.0F, -1.0F, 1, 0, 1, 0.0F, false));
		}

		/**
		 * Renders only the six roots; f5 is the scale, and all other arguments are ignored. A new
		 * part shows only if it is added with addChild to one of these roots, or is rendered here.
		 */
		@Override
		public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
			Head.render(f5);
			Torso.render(f5);
			LArm.render(f5);
			RArm.render(f5);
			RLeg.render(f5);
			LLeg.render(f5);
		}

		/**
		 * Stores the three angles as given, in radians, with no wrapping or clamping. The
		 * constructor uses it to fix each child part's constant tilt.
		 */
		public void setRotationAngle(ModelRendererModel modelRenderer, float x, float y, float z) {
			modelRenderer.rotateAngleX = x;
			modelRenderer.rotateAngleY = y;
			modelRenderer.rotateAngleZ = z;
		}

		/**
		 * Writes the pose for the next render. Head angles arrive in degrees; the limb swing comes
		 * from the walk position move and the amount speed.
		 */
		@Override
		public void func_78087_a(float move, float speed, float sign, float headYawDirection, float headPitchDirection, float idk222, Entity entity) {
			int calc = entity.field_70173_aa;
			if(calc > 100) {
				calc -= 100;
			}
			// Dividing by 180/π turns degrees into radians. For example, a yaw of 90 gives 90 /
			// 57.2958 ≈ 1.5708.
			Head.rotateAngleY = headYawDirection / (180F / (float) Math.PI);
			Head.rotateAngleX = headPitchDirection / (180F / (float) Math.PI);
			// With c = cos(move × 0.6662), RLeg gets -1.2·speed·c, and LLeg, being π out of phase,
			// gets +1.2·speed·c. For example, move = 0 and speed = 1 gives RLeg -1.2 and LLeg 1.2,
			// while speed = 0 leaves both legs at 0.
			RLeg.rotateAngleX = -0 - MathHelper.func_76134_b(move * 0.6662F) * 1.2F * speed;
			LLeg.rotateAngleX = -0 - MathHelper.func_76134_b((move * 0.6662F) + (float) Math.PI) * 1.2F * speed;
			// Worked through the same cosine, LArm equals LLeg (+1.2·speed·c) and RArm equals RLeg
			// (-1.2·speed·c). Each arm therefore swings in step with the leg on its own side.
			LArm.rotateAngleX = -0 + MathHelper.func_76134_b(move * 0.6662F) * 1.2F * speed;
			RArm.rotateAngleX = -0 + MathHelper.func_76134_b((move * 0.6662F) + (float) Math.PI) * 1.2F * speed;
			// Yaw is stored on the parts and persists between calls, so it is reset here. The X
			// angles need no reset because they are overwritten above on every call.
			RLeg.rotateAngleY = 0;
			LLeg.rotateAngleY = 0;
			LArm.rotateAngleY = 0;
			RArm.rotateAngleY = 0;
			// The superclass hook runs only after all of this model's angles are written.
			super.func_78087_a(move, speed, sign, headYawDirection, headPitchDirection, idk222, entity);
		}
	}
