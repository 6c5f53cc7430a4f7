/*
 * Defines a Minecraft block model of a figure sitting on a cloud: a body with two large flat
 * panels behind it, a head with horn-like spikes, and two bent arms. The constructor builds a tree
 * of ModelRenderer parts once, with fixed rest angles set through setRotationAngle. Five root
 * parts (Cloud, Body, Head, Left_Arm, Right_Arm) are siblings, so each is rendered on its own, and
 * a child only moves with its own parent. For each frame, func_78087_a turns the Head and arm
 * roots to follow the entity, and func_78088_a draws the five roots at the given scale.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/**
 * Each field holds a part that the constructor creates and then reuses for every frame. Only Head,
 * Left_Arm and Right_Arm are changed after construction.
 */
public class Model_BlackSmokeShenron extends ModelBase {
	private final ModelRenderer Cloud;
	private final ModelRenderer Body;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer Head;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer Head_r1;
	private final ModelRenderer Left_Arm;
	private final ModelRenderer hand2;
	private final ModelRenderer cube_r7_r1;
	private final ModelRenderer cube_r5_r1;
	private final ModelRenderer cube_r5_r2;
	private final ModelRenderer cube_r5_r3;
	private final ModelRenderer bicep2;
	private final ModelRenderer Right_Arm;
	private final ModelRenderer hand3;
	private final ModelRenderer cube_r8_r1;
	private final ModelRenderer cube_r6_r1;
	private final ModelRenderer cube_r6_r2;
	private final ModelRenderer cube_r6_r3;
	private final ModelRenderer bicep3;

	/**
	 * Each ModelBox is added with texture U and V, then the minimum corner x, y, z, then the size
	 * in width, height and depth, then an inflation of 0.
	 */
	public Model_BlackSmokeShenron() {
		// Texture atlas size. Every texture offset below must fit within 128 by 128.
		field_78090_t = 128;
		field_78089_u = 128;

		// The pivot sits at y 24, and every box extends to negative y. The cloud therefore rises
		// up from the pivot.
		Cloud = new ModelRenderer(this);
		Cloud.func_78793_a(0.0F, 24.0F, 0.0F);
		Cloud.field_78804_l.add(new ModelBox(Cloud, 60, 13, -9.0F, -4.0F, -8.0F, 14, 4, 2, 0.0F));
		Cloud.field_78804_l.add(new ModelBox(Cloud, 42, 0, -11.0F, -6.0F, -6.0F, 20, 6, 14, 0.0F));
		Cloud.field_78804_l.add(new ModelBox(Cloud, 64, 4, 9.0F, -6.0F, -4.0F, 2, 6, 10, 0.0F));
		Cloud.field_78804_l.add(new ModelBox(Cloud, 60, 13, -7.0F, -6.0F, 8.0F, 14, 4, 2, 0.0F));
		Cloud.field_78804_l.add(new ModelBox(Cloud, 50, 4, -9.0F, -8.0F, -4.0F, 16, 2, 10, 0.0F));
		Cloud.field_78804_l.add(new ModelBox(Cloud, 64, 4, -13.0F, -5.0F, -4.0F, 2, 4, 10, 0.0F));

		// The boxes of Body and its children sit at large negative y, so the figure stands above
		// the cloud. Body's pivot only shifts the group.
		Body = new ModelRenderer(this);
		Body.func_78793_a(-2.0F, 16.0F, 1.0F);
		Body.field_78804_l.add(new ModelBox(Body, 42, 27, -3.0F, -29.8F, 1.2523F, 10, 16, 6, 0.0F));

		// The two back panels are mirror images of each other: cube_r4 and cube_r5 have opposite x
		// pivots (-7.5049 and 11.5049 around Body's x of 2) and opposite y rotations (±0.5672
		// rad).
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-7.5049F, -24.3718F, 11.6892F);
		Body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.1745F, 0.5672F, 0.0F);
		// Depth 0 makes this a flat 21 by 50 plane. It also takes texture offset 0,0 and so uses
		// the top-left corner of the atlas.
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 0, 0, -10.5F, -28.5F, -2.0F, 21, 50, 0, 0.0F));

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(11.5049F, -24.3718F, 11.6892F);
		Body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.1745F, -0.5672F, 0.0F);
		// The mirror flag is set before the box is added, because the box takes its texture
		// orientation from the flag at the time it is built.
		cube_r5.field_78809_i = true;
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 0, 0, -10.5F, -28.5F, -2.0F, 21, 50, 0, 0.0F));

		// cube_r1, cube_r2 and cube_r3 are tilted segments of the torso. Their x rotations are
		// 0.829, 0.3927 and -0.2618 rad.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(1.0F, -45.5333F, -2.2562F);
		Body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.829F, 0.0F, 0.0F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 100, 20, -2.0F, -2.0F, -5.0F, 6, 5, 6, 0.0F));

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -14.306F, 4.391F);
		Body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.3927F, 0.0F, 0.0F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 74, 27, -3.0F, -29.394F, 2.809F, 10, 16, 6, 0.0F));

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.2618F, 0.0F, 0.0F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 42, 27, -3.0F, -15.2F, -2.6F, 10, 16, 6, 0.0F));

		// The head parts are not children of Body. Their height is matched to the torso only by
		// Head's pivot at y -26.8477.
		Head = new ModelRenderer(this);
		Head.func_78793_a(-1.0F, -26.8477F, -3.1979F);
		Head.field_78804_l.add(new ModelBox(Head, 0, 50, -3.0F, -6.1523F, -4.8021F, 8, 5, 8, 0.0F));
		Head.field_78804_l.add(new ModelBox(Head, 35, 49, -3.0F, -1.1523F, -3.8021F, 8, 1, 7, 0.0F));
		Head.field_78804_l.add(new ModelBox(Head, 58, 49, -2.0F, -3.1523F, -9.8021F, 6, 2, 5, 0.0F));
		Head.field_78804_l.add(new ModelBox(Head, 77, 20, -1.0F, -3.6523F, -9.8031F, 4, 1, 0, 0.0F));
		Head.field_78804_l.add(new ModelBox(Head, 77, 22, -1.0F, -1.6523F, -9.8011F, 4, 1, 0, 0.0F));

		// cube_r6/cube_r7 and cube_r10/cube_r11 form spike pairs on opposite sides of the head.
		// They have x pivots -3 and 5, y angles ∓0.48, and the right-side pair is mirrored.
		// Because they are children of Head, they turn with its yaw and pitch.
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-3.0F, -6.0F, 3.6979F);
		Head.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.5236F, -0.48F, 0.0F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 60, 20, -0.5F, -0.5F, 1.5F, 1, 1, 3, 0.0F));

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-3.0F, -6.0F, 3.6979F);
		Head.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.5236F, -0.48F, 0.0F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 84, 20, -1.0F, -1.0F, -3.5F, 2, 2, 5, 0.0F));

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-3.7998F, -6.0F, 4.2343F);
		Head.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.4877F, -0.9497F, -0.2886F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 60, 20, -1.0383F, -0.9225F, -0.4364F, 1, 1, 3, 0.0F));

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(5.7998F, -6.0F, 4.2343F);
		Head.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.4877F, 0.9497F, 0.2886F);
		// The mirrored twin of cube_r8: its x pivot, its y and z angles, and its box x offset are
		// all negated.
		cube_r9.field_78809_i = true;
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 60, 20, 0.0383F, -0.9225F, -0.4364F, 1, 1, 3, 0.0F));

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(5.0F, -6.0F, 3.6979F);
		Head.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.5236F, 0.48F, 0.0F);
		cube_r10.field_78809_i = true;
		cube_r10.field_78804_l.add(new ModelBox(cube_r10, 60, 20, -0.5F, -0.5F, 1.5F, 1, 1, 3, 0.0F));

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(5.0F, -6.0F, 3.6979F);
		Head.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.5236F, 0.48F, 0.0F);
		cube_r11.field_78809_i = true;
		cube_r11.field_78804_l.add(new ModelBox(cube_r11, 84, 20, -1.0F, -1.0F, -3.5F, 2, 2, 5, 0.0F));

		// A plate under the snout, tipped forward by 0.0873 rad, which is about 5 degrees.
		Head_r1 = new ModelRenderer(this);
		Head_r1.func_78793_a(1.0F, -0.6523F, -3.8021F);
		Head.func_78792_a(Head_r1);
		setRotationAngle(Head_r1, 0.0873F, 0.0F, 0.0F);
		Head_r1.field_78804_l.add(new ModelBox(Head_r1, 42, 20, -3.0F, -0.5F, -6.0F, 6, 1, 6, 0.0F));

		// Left_Arm has no boxes of its own. It is the pivot that func_78087_a swings, and hand2
		// and bicep2 follow it.
		Left_Arm = new ModelRenderer(this);
		Left_Arm.func_78793_a(11.0F, -16.8718F, 6.224F);

		// The hand's pivot offset of -28 is cancelled by its box y of about +22.8. The geometry is
		// placed relative to the parent's pivot through these offsets and not through the pivot
		// alone.
		hand2 = new ModelRenderer(this);
		hand2.func_78793_a(0.0F, -28.0F, 0.0F);
		Left_Arm.func_78792_a(hand2);
		// A rest pose of -30 degrees in x and -30 degrees in z (0.5236 rad each), which bends the
		// forearm in and forward.
		setRotationAngle(hand2, -0.5236F, 0.0F, -0.5236F);
		Left_Arm.field_78809_i = true;
		hand2.field_78809_i = true;
		// cube_r7_r1 through cube_r5_r3 are small finger boxes attached to this hand. The pair at
		// z 7.6848 and 5.1672 use opposite x and y angles.
		hand2.field_78804_l.add(new ModelBox(hand2, 68, 20, -16.134F, 22.8048F, 4.926F, 3, 10, 3, 0.0F));

		cube_r7_r1 = new ModelRenderer(this);
		cube_r7_r1.func_78793_a(-14.634F, 22.8048F, 7.426F);
		hand2.func_78792_a(cube_r7_r1);
		setRotationAngle(cube_r7_r1, -0.2182F, 0.0F, 0.0F);
		cube_r7_r1.field_78809_i = true;
		cube_r7_r1.field_78804_l.add(new ModelBox(cube_r7_r1, 42, 0, -0.5F, -2.0F, -0.5F, 1, 3, 1, 0.0F));

		cube_r5_r1 = new ModelRenderer(this);
		cube_r5_r1.func_78793_a(-14.634F, 34.2707F, 7.6848F);
		hand2.func_78792_a(cube_r5_r1);
		setRotationAngle(cube_r5_r1, 1.5708F, 1.309F, 1.5708F);
		cube_r5_r1.field_78804_l.add(new ModelBox(cube_r5_r1, 85, 21, -0.5F, -1.5F, -0.5F, 1, 3, 1, 0.0F));

		cube_r5_r2 = new ModelRenderer(this);
		cube_r5_r2.func_78793_a(-14.634F, 34.2707F, 5.1672F);
		hand2.func_78792_a(cube_r5_r2);
		setRotationAngle(cube_r5_r2, -1.5708F, -1.309F, 1.5708F);
		cube_r5_r2.field_78804_l.add(new ModelBox(cube_r5_r2, 85, 21, -0.5F, -1.5F, -0.5F, 1, 3, 1, 0.0F));

		cube_r5_r3 = new ModelRenderer(this);
		cube_r5_r3.func_78793_a(-15.0F, 32.8718F, 6.176F);
		hand2.func_78792_a(cube_r5_r3);
		setRotationAngle(cube_r5_r3, 0.0F, 0.0F, -0.3927F);
		cube_r5_r3.field_78809_i = true;
		cube_r5_r3.field_78804_l.add(new ModelBox(cube_r5_r3, 85, 21, 0.1344F, 0.2315F, -0.25F, 1, 3, 1, 0.0F));

		// The upper arm has only a z tilt of -30 degrees. It is a sibling of hand2, so the two
		// never rotate relative to each other except through Left_Arm.
		bicep2 = new ModelRenderer(this);
		bicep2.func_78793_a(-4.0F, -34.9282F, 0.0F);
		Left_Arm.func_78792_a(bicep2);
		setRotationAngle(bicep2, 0.0F, 0.0F, -0.5236F);
		bicep2.field_78809_i = true;
		bicep2.field_78804_l.add(new ModelBox(bicep2, 44, 1, -16.134F, 21.6807F, -7.5F, 3, 10, 3, 0.0F));

		// Right_Arm repeats the left arm with negated x coordinates and angles. Its boxes, unlike
		// the left arm's, are built without the mirror flag.
		Right_Arm = new ModelRenderer(this);
		Right_Arm.func_78793_a(-11.0F, -16.8718F, 6.224F);

		// This angle of +0.5236 z is the counterpart of hand2's -0.5236.
		hand3 = new ModelRenderer(this);
		hand3.func_78793_a(0.0F, -28.0F, 0.0F);
		Right_Arm.func_78792_a(hand3);
		setRotationAngle(hand3, -0.5236F, 0.0F, 0.5236F);
		hand3.field_78804_l.add(new ModelBox(hand3, 68, 20, 13.134F, 22.8048F, 4.926F, 3, 10, 3, 0.0F));

		cube_r8_r1 = new ModelRenderer(this);
		cube_r8_r1.func_78793_a(14.634F, 22.8048F, 7.426F);
		hand3.func_78792_a(cube_r8_r1);
		setRotationAngle(cube_r8_r1, -0.2182F, 0.0F, 0.0F);
		cube_r8_r1.field_78804_l.add(new ModelBox(cube_r8_r1, 42, 0, -0.5F, -2.0F, -0.5F, 1, 3, 1, 0.0F));

		cube_r6_r1 = new ModelRenderer(this);
		cube_r6_r1.func_78793_a(14.634F, 34.2707F, 7.6848F);
		hand3.func_78792_a(cube_r6_r1);
		setRotationAngle(cube_r6_r1, 1.5708F, 1.309F, 1.5708F);
		cube_r6_r1.field_78804_l.add(new ModelBox(cube_r6_r1, 85, 21, -0.5F, -1.5F, -0.5F, 1, 3, 1, 0.0F));

		cube_r6_r2 = new ModelRenderer(this);
		cube_r6_r2.func_78793_a(14.634F, 34.2707F, 5.1672F);
		hand3.func_78792_a(cube_r6_r2);
		setRotationAngle(cube_r6_r2, -1.5708F, -1.309F, 1.5708F);
		cube_r6_r2.field_78804_l.add(new ModelBox(cube_r6_r2, 85, 21, -0.5F, -1.5F, -0.5F, 1, 3, 1, 0.0F));

		// Its box x of -1.1344 reflects cube_r5_r3's 0.1344 across the pivot, because the box is 1
		// wide.
		cube_r6_r3 = new ModelRenderer(this);
		cube_r6_r3.func_78793_a(15.0F, 32.8718F, 6.176F);
		hand3.func_78792_a(cube_r6_r3);
		setRotationAngle(cube_r6_r3, 0.0F, 0.0F, 0.3927F);
		cube_r6_r3.field_78804_l.add(new ModelBox(cube_r6_r3, 85, 21, -1.1344F, 0.2315F, -0.25F, 1, 3, 1, 0.0F));

		bicep3 = new ModelRenderer(this);
		bicep3.func_78793_a(4.0F, -34.9282F, 0.0F);
		Right_Arm.func_78792_a(bicep3);
		setRotationAngle(bicep3, 0.0F, 0.0F, 0.5236F);
		bicep3.field_78804_l.add(new ModelBox(bicep3, 44, 1, 13.134F, 21.6807F, -7.5F, 3, 10, 3, 0.0F));
	}

	/**
	 * f5 is the scale passed to every root's render. The other arguments are not read here.
	 */
	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
		// Each root is drawn separately, and each draws its own children. A part attached to no
		// root, and not listed here, would not appear.
		Body.func_78785_a(f5);
		Cloud.func_78785_a(f5);
		Head.func_78785_a(f5);
		Left_Arm.func_78785_a(f5);
		Right_Arm.func_78785_a(f5);
	}

	/**
	 * Writes x, y and z rotations in radians to a part. The constructor uses this for fixed rest
	 * angles, and any later call overwrites them.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Runs before a render and poses the head and arms from the entity's movement and look
	 * direction.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
		int calc = entity.field_70173_aa;

		if (calc > 100) {
			calc -= 100;
		}
		// Dividing by 57.295776 (180/π) converts degrees to the radians the part expects. For
		// example, a yaw of 90 gives about 1.5708.
		this.Head.field_78796_g = netHeadYaw / 57.295776F;
		this.Head.field_78795_f = headPitch / 57.295776F;

		// The swing is the cosine of the scaled limb phase times 1.2 times limbSwingAmount. When
		// amount is 0 the arm stays at rest. When phase is 0 and amount is 1, Right_Arm gets 1.2
		// rad.
		this.Right_Arm.field_78795_f =  -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
		// Adding π flips the cosine's sign, so the arms always swing opposite each other. In the
		// case above, Left_Arm gets -1.2 rad.
		this.Left_Arm.field_78795_f =  -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;
		// Resets y each frame so that no earlier value carries over.
		this.Right_Arm.field_78796_g = 0.0F;
		this.Left_Arm.field_78796_g = 0.0F;
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
	}
}
