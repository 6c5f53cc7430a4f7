/*
 * Builds a multi-part model from ModelBox cuboids and poses its head, arms and legs from the walk
 * values given to the render call. Seven parts are top level and each is rendered on its own in
 * func_78088_a. Head carries four children, and right_noodle and left_noodle each carry three
 * turned cube parts, so all of them follow any angle given to Head. The render method calls
 * func_78087_a first, which writes the head, arm and leg angles, and only then draws the parts, so
 * each frame uses the pose of its own call. setRotationAngle sets the fixed angles of the child
 * parts during construction.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_Zoonama extends ModelBase {
    private final ModelRenderer bb_main;
    /**
     * Top-level limbs whose x and y angles, the fields setRotationAngle fills from x and y, are
     * rewritten by func_78087_a on every call.
     */
    private final ModelRenderer Left_Arm;
    private final ModelRenderer Right_Arm;
    /**
     * Owns the jaw and noodle parts, so the yaw written into Head in func_78087_a turns them too.
     */
    private final ModelRenderer Head;
    private final ModelRenderer right_jaw_noodle_r1;
    private final ModelRenderer left_jaw_noodle_r1;
    /**
     * Groups three turned pieces; every box under right_noodle and left_noodle has zero height, so
     * each piece is a flat strip.
     */
    private final ModelRenderer right_noodle;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer left_noodle;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer Right_Leg;
    private final ModelRenderer Left_Leg;
    private final ModelRenderer body;

    public Model_Zoonama() {
        field_78090_t = 128;
        field_78089_u = 128;

        body = new ModelRenderer(this);
        body.func_78793_a(0.0F, 24.0F, 0.0F);
        // body's point (0, 24, 0) matches the legs and bb_main, so their box coordinates share one
        // frame; Head's point is shifted 2 along x.
        body.field_78804_l.add(new ModelBox(body, 0, 0, -10.0F, -12.0F, -2.0F, 20, 12, 12, 0.0F));
        body.field_78804_l.add(new ModelBox(body, 0, 24, -9.0F, -24.0F, -1.0F, 18, 12, 10, 0.0F));

        Left_Leg = new ModelRenderer(this);
        Left_Leg.func_78793_a(0.0F, 24.0F, 0.0F);
        Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 51, 11, 3.0F, -1.99F, -4.0F, 6, 2, 13, 0.0F));

        Right_Leg = new ModelRenderer(this);
        Right_Leg.func_78793_a(0.0F, 24.0F, 0.0F);
        Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 52, 33, -9.0F, -1.99F, -4.0F, 6, 2, 13, 0.0F));

        Head = new ModelRenderer(this);
        Head.func_78793_a(2.0F, 24.0F, 0.0F);
        Head.field_78804_l.add(new ModelBox(Head, 22, 46, -5.0F, -20.0F, -4.0F, 6, 3, 2, 0.0F));
        Head.field_78804_l.add(new ModelBox(Head, 60, 48, -6.0F, -25.0F, -4.0F, 8, 5, 7, 0.0F));

        right_jaw_noodle_r1 = new ModelRenderer(this);
        right_jaw_noodle_r1.func_78793_a(0.0F, 0.0F, 0.0F);
        Head.func_78792_a(right_jaw_noodle_r1);
        // Angles are in radians: 0.7854 is an eighth turn and 0.0873 about five degrees.
        setRotationAngle(right_jaw_noodle_r1, -0.0873F, 0.0F, 0.7854F);
        right_jaw_noodle_r1.field_78804_l.add(new ModelBox(right_jaw_noodle_r1, 5, 5, -16.1F, -9.0F, -4.76F, 1, 2, 1, 0.0F));

        left_jaw_noodle_r1 = new ModelRenderer(this);
        left_jaw_noodle_r1.func_78793_a(0.0F, 0.0F, 0.0F);
        Head.func_78792_a(left_jaw_noodle_r1);
        setRotationAngle(left_jaw_noodle_r1, 0.0F, 0.0873F, 0.7854F);
        left_jaw_noodle_r1.field_78804_l.add(new ModelBox(left_jaw_noodle_r1, 0, 4, -12.0F, -13.5F, -5.0F, 2, 1, 1, 0.0F));

        right_noodle = new ModelRenderer(this);
        right_noodle.func_78793_a(-7.2584F, -20.0626F, -4.0F);
        Head.func_78792_a(right_noodle);
        // Zero-height box, so it is a flat 1 by 1 piece.
        right_noodle.field_78804_l.add(new ModelBox(right_noodle, 2, 126, 0.1584F, -3.0594F, -0.5F, 1, 0, 1, 0.0F));

        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(-1.9629F, 3.0619F, 0.0F);
        right_noodle.func_78792_a(cube_r1);
        // A quarter turn about z makes this 8-long strip run along y instead of x.
        setRotationAngle(cube_r1, 0.0F, 0.0F, 1.5708F);
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 1, 125, -4.0F, 0.0F, -0.5F, 8, 0, 1, 0.0F));

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(-0.9023F, -1.9987F, 0.0F);
        right_noodle.func_78792_a(cube_r2);
        // cube_r2 and cube_r3 take opposite eighth turns, so their two 3-long strips slant in
        // opposite directions.
        setRotationAngle(cube_r2, 0.0F, 0.0F, -0.7854F);
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 2, 125, -1.5F, 0.0F, -0.5F, 3, 0, 1, 0.0F));

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(1.1797F, -4.0601F, -0.5F);
        right_noodle.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.0F, 0.0F, 0.7854F);
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 2, 125, 0.6925F, 0.7227F, 0.0F, 3, 0, 1, 0.0F));

        left_noodle = new ModelRenderer(this);
        left_noodle.func_78793_a(-4.0F, -20.0F, -5.0F);
        Head.func_78792_a(left_noodle);
        left_noodle.field_78804_l.add(new ModelBox(left_noodle, 1, 124, 6.1F, -3.1222F, 0.5F, 1, 0, 1, 0.0F));

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(0.007F, -0.9941F, 0.0F);
        left_noodle.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.0F, 0.0F, 0.7854F);
        cube_r4.field_78804_l.add(new ModelBox(cube_r4, 1, 125, 3.51F, -6.52F, 0.5F, 3, 0, 1, 0.0F));

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(0.0003F, -1.0019F, 0.0F);
        left_noodle.func_78792_a(cube_r5);
        // Repeats cube_r1's quarter turn on the left side; cube_r4 and cube_r6 use opposite eighth
        // turns, like cube_r3 and cube_r2.
        setRotationAngle(cube_r5, 0.0F, 0.0F, 1.5708F);
        cube_r5.field_78804_l.add(new ModelBox(cube_r5, 1, 125, 0.0F, -9.22F, 0.5F, 8, 0, 1, 0.0F));

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(3.9787F, -1.0009F, 0.0F);
        left_noodle.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.0F, 0.0F, -0.7854F);
        cube_r6.field_78804_l.add(new ModelBox(cube_r6, 1, 124, 0.0F, 0.0F, 0.5F, 3, 0, 1, 0.0F));

        Right_Arm = new ModelRenderer(this);
        // The point sits 3 below the top of the 19-tall box, which spans y -3 to 16, so x angles
        // swing the arm from near its top.
        Right_Arm.func_78793_a(-12.5F, 3.0F, 4.0F);
        Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 30, 46, -3.5F, -3.0F, -4.0F, 7, 19, 8, 0.0F));
        Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 60, 60, -2.5F, 16.0F, -3.0F, 5, 3, 6, 0.0F));

        Left_Arm = new ModelRenderer(this);
        Left_Arm.func_78793_a(12.5F, 3.0F, 4.0F);
        Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 0, 46, -3.5F, -3.0F, -4.0F, 7, 19, 8, 0.0F));
        Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 52, 0, -2.5F, 16.0F, -3.0F, 5, 3, 6, 0.0F));

        bb_main = new ModelRenderer(this);
        bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
        // Zero-width box: a flat 17 by 19 panel in the y-z plane starting at z 10, where body's
        // lower box ends.
        bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 73, 0.0F, -17.0F, 10.0F, 0, 17, 19, 0.0F));
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The pose is written before drawing; each part below is drawn from its own point because
        // none is a child of another.
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.bb_main.func_78785_a(scale);
        this.Left_Arm.func_78785_a(scale);
        this.Right_Arm.func_78785_a(scale);
        this.Head.func_78785_a(scale);
        this.Right_Leg.func_78785_a(scale);
        this.Left_Leg.func_78785_a(scale);
        this.body.func_78785_a(scale);
    }
    /**
     * Writes the x, y and z angles of one part; the constructor uses it for the fixed angles of
     * the child parts.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
    /**
     * Recomputes the pose on every call: limbs from limbSwing and limbSwingAmount, Head from
     * netHeadYaw; a limbSwingAmount of 0 makes all four limb x angles 0, so the model stands
     * still.
     */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        int calc = entity.field_70173_aa;
        if (calc > 100) calc -= 100;
        // Dividing degrees by 57.295776 gives radians: a netHeadYaw of 90 becomes about 1.5708.
        // Only this y angle is set on Head in this method.
        this.Head.field_78796_g = netHeadYaw / 57.295776F;
        // limbSwing * 0.6662 sets how fast the swing cycles and 1.2 * limbSwingAmount sets its
        // size; legs subtract the term and arms add it, so each arm swings opposite to the leg on
        // its side.
        this.Right_Leg.field_78795_f = (-0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount);
        // Adding 3.1415927 to the argument puts the left limbs half a cycle from the right ones,
        // so the two sides alternate.
        this.Left_Leg.field_78795_f = (-0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount);
        this.Right_Arm.field_78795_f = (-0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount);
        this.Left_Arm.field_78795_f = (-0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount);
        // The limbs' y angles are set to 0 on every call, so no sideways turn carries over between
        // frames.
        this.Right_Leg.field_78796_g = 0.0F;
        this.Left_Leg.field_78796_g = 0.0F;
        this.Right_Arm.field_78796_g = 0.0F;
        this.Left_Arm.field_78796_g = 0.0F;
        // The superclass version runs last, after every field above has been written.
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    }
}
