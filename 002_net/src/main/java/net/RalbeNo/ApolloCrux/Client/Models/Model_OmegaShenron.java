/*
 * Builds a second jointed creature model from ModelRenderer parts and poses it with the same
 * walking logic. Six top-level parts (Right_Leg, Left_Leg, Left_Arm, Body, Head, Left_Arm2) get
 * pivots and boxes, and nineteen cube_r parts, each with a fixed angle from setRotationAngle, are
 * linked under Left_Arm, Body, Head or Left_Arm2 through func_78792_a. Most of those cube_r parts
 * come in pairs whose x pivots and y and z angles are negated, giving a left-right layout.
 * func_78088_a refreshes angles through func_78087_a and then calls func_78785_a on the six
 * top-level parts.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_OmegaShenron extends ModelBase {
    /**
     * There is no Right_Arm field: the two arm parts are Left_Arm at x 7.5 and Left_Arm2 at x
     * -7.5, and the limb animation treats Left_Arm2 as the opposite-side arm.
     */
    private final ModelRenderer Right_Leg;
    private final ModelRenderer Left_Leg;
    private final ModelRenderer Left_Arm;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer Body;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer Head;
    private final ModelRenderer cube_r10;
    private final ModelRenderer cube_r11;
    private final ModelRenderer cube_r12;
    private final ModelRenderer cube_r13;
    private final ModelRenderer cube_r14;
    private final ModelRenderer cube_r15;
    private final ModelRenderer cube_r16;
    private final ModelRenderer cube_r17;
    private final ModelRenderer Left_Arm2;
    private final ModelRenderer cube_r18;
    private final ModelRenderer cube_r19;

    public Model_OmegaShenron() {
        field_78090_t = 64;
        field_78089_u = 64;

        Right_Leg = new ModelRenderer(this);
        Right_Leg.func_78793_a(-2.0F, 12.0F, 0.0F);
        Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 20, 26, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F));
        // Extra 1-unit cube: x -0.4 to 0.6 on a leg pivoted at -2 gives -2.4 to -1.4, and
        // Left_Leg's -0.6 to 0.4 at pivot 2 gives 1.4 to 2.4; z -3 to -2 sits one unit past the
        // leg box's z = -2 face.
        Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 33, 10, -0.4F, 5.2F, -3.0F, 1, 1, 1, 0.0F));

        Left_Leg = new ModelRenderer(this);
        Left_Leg.func_78793_a(2.0F, 12.0F, 0.0F);
        Left_Leg.field_78809_i = true;
        Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 20, 26, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F));
        Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 33, 10, -0.6F, 5.2F, -3.0F, 1, 1, 1, 0.0F));

        Left_Arm = new ModelRenderer(this);
        // Pivot x 7.5 with a 5-wide box from -2.5 spans x 5 to 10, meeting the upper body box at
        // 5; z -3.5 plus pivot 1 gives -2.5 to 2.5.
        Left_Arm.func_78793_a(7.5F, 2.0F, 1.0F);
        Left_Arm.field_78809_i = true;
        Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 0, 26, -2.5F, -2.0F, -3.5F, 5, 12, 5, 0.0F));

        // Both boxes are centred on the arm's axis: -1.5 + 1 gives -0.5 to 0.5 and -1.5 + 0.5
        // gives -1 to 1; cube_r18 under Left_Arm2 repeats this with negated x.
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(-1.5F, 3.0F, 3.0F);
        Left_Arm.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, -0.3054F, 0.0F, 0.0F);
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 36, 23, 1.0F, -4.6993F, -2.0537F, 1, 4, 1, 0.0F));
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 0, 0.5F, -1.6993F, -2.5537F, 2, 4, 2, 0.0F));

        // Paired with cube_r19 at x -2 with negated y and z angles; its box spans -0.0442 to
        // 2.9558, cube_r19's -2.9558 to 0.0442.
        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(2.0F, -1.0F, 0.0F);
        Left_Arm.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.0424F, -0.0442F, -0.4262F);
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 35, 28, -0.0442F, -0.5423F, -1.4981F, 3, 1, 1, 0.0F));

        // With pivot (0, 5, 3) the 8-wide box covers y 6 to 12, ending where the legs start, and
        // the 10-wide box y 0 to 6; both span z -2 to 2.
        Body = new ModelRenderer(this);
        Body.func_78793_a(0.0F, 5.0F, 3.0F);
        Body.field_78804_l.add(new ModelBox(Body, 28, 12, -4.0F, 1.0F, -5.0F, 8, 6, 4, 0.0F));
        Body.field_78804_l.add(new ModelBox(Body, 0, 16, -5.0F, -5.0F, -5.0F, 10, 6, 4, 0.0F));

        // The only unpaired body child, pivoted at Body's own origin and tilted -0.2618 about x.
        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
        Body.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, -0.2618F, 0.0F, 0.0F);
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 32, 9, -0.5F, -0.2412F, 0.7341F, 1, 1, 2, 0.0F));
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 34, 24, -1.0F, -0.7412F,-1.2659F, 2, 2, 2, 0.0F));

        // cube_r4 to cube_r9 form three left-right pairs at Body-local x -2 and 2 (cube_r4/cube_r9
        // at y -3.2034, cube_r5/cube_r8 and cube_r6/cube_r7 at 1.7966), each holding a 1x1x2 and a
        // 2x2x3 box; cube_r6 spans x -1.3624 to -0.3624 where cube_r7 spans 0.3624 to 1.3624.
        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(-2.0F, -3.2034F, 1.2783F);
        Body.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.3099F, -0.1664F, -0.053F);
        cube_r4.field_78804_l.add(new ModelBox(cube_r4, 35, 24, -1.6656F, -0.8008F, 0.3825F, 1, 1, 2, 0.0F));
        cube_r4.field_78804_l.add(new ModelBox(cube_r4, 33, 23, -2.1656F, -1.3008F, -2.6175F, 2, 2, 3, 0.0F));

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(-2.0F, 1.7966F, 1.2783F);
        Body.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, 0.0031F, -0.2111F, -0.0435F);
        cube_r5.field_78804_l.add(new ModelBox(cube_r5, 35, 24, -1.4484F, -1.5996F, 0.6439F, 1, 1, 2, 0.0F));
        cube_r5.field_78804_l.add(new ModelBox(cube_r5, 33, 23, -1.9484F, -2.0996F, -2.3561F, 2, 2, 3, 0.0F));

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(-2.0F, 1.7966F, 1.2783F);
        Body.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, -0.1279F, -0.1238F, -0.0433F);
        cube_r6.field_78804_l.add(new ModelBox(cube_r6, 35, 24, -1.3624F, 1.858F, 0.6375F, 1, 1, 2, 0.0F));
        cube_r6.field_78804_l.add(new ModelBox(cube_r6, 33, 23, -1.8624F, 1.358F, -2.3625F, 2, 2, 3, 0.0F));

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(2.0F, 1.7966F, 1.2783F);
        Body.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, -0.1279F, 0.1238F, 0.0433F);
        cube_r7.field_78804_l.add(new ModelBox(cube_r7, 35, 24, 0.3624F, 1.858F, 0.6375F, 1, 1, 2, 0.0F));
        cube_r7.field_78804_l.add(new ModelBox(cube_r7, 33, 23, -0.1376F, 1.358F, -2.3625F, 2, 2, 3, 0.0F));

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(2.0F, 1.7966F, 1.2783F);
        Body.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.0031F, 0.2111F, 0.0435F);
        cube_r8.field_78804_l.add(new ModelBox(cube_r8, 35, 24, 0.5384F, -1.5996F, 0.6439F, 1, 1, 2, 0.0F));
        cube_r8.field_78804_l.add(new ModelBox(cube_r8, 33, 23, -0.0516F, -2.0996F, -2.3561F, 2, 2, 3, 0.0F));

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(2.0F, -3.2034F, 1.2783F);
        Body.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.3099F, 0.1664F, 0.053F);
        cube_r9.field_78804_l.add(new ModelBox(cube_r9, 35, 24, 0.6656F, -0.8008F, 0.3825F, 1, 1, 2, 0.0F));
        cube_r9.field_78804_l.add(new ModelBox(cube_r9, 33, 23, 0.1656F, -1.3008F, -2.6175F, 2, 2, 3, 0.0F));

        // Pivot (0, -0.5, 1) puts the 8-unit cube at x -4 to 4, y -8 to 0 and z -4 to 4, so it
        // sits on Body's top edge at y 0.
        Head = new ModelRenderer(this);
        Head.func_78793_a(0.0F, -0.5F, 1.0F);
        Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -7.5F, -5.0F, 8, 8, 8, 0.0F));

        // One part holds a symmetric pair: with pivot x -3, boxes -0.9 to 2.1 and 3.9 to 6.9 land
        // at head-local -3.9 to -0.9 and 0.9 to 3.9, both tilted -0.6109 about x.
        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(-3.0F, -8.0F, -3.0F);
        Head.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, -0.6109F, 0.0F, 0.0F);
        cube_r10.field_78804_l.add(new ModelBox(cube_r10,
                24,
                0,
                -0.9F,
                -3.4264F,
                -1.3191F, 3, 5, 3, 0.0F));
        cube_r10.field_78804_l.add(new ModelBox(cube_r10, 24, 0, 3.9F, -3.4264F, -1.3191F, 3, 5, 3, 0.0F));

        // cube_r11/cube_r14 at x ±2.4 and cube_r12/cube_r13 at x ±3.091 are left-right pairs with
        // negated y and z angles; cube_r11's box spans -1.1148 to 0.8852, cube_r14's -0.8852 to
        // 1.1148.
        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(-2.4F, -9.0647F, -1.0337F);
        Head.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, -0.7817F, -0.1151F, -0.0624F);
        cube_r11.field_78804_l.add(new ModelBox(cube_r11, 26, 1, -1.1148F, -4.9355F, -2.0713F, 2, 4, 2, 0.0F));

        cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(-3.091F, -13.2874F, 2.6517F);
        Head.func_78792_a(cube_r12);
        setRotationAngle(cube_r12, -0.9444F, -0.2324F, -0.1215F);
        cube_r12.field_78804_l.add(new ModelBox(cube_r12, 28, 2, -0.7303F, -0.8242F, -1.0705F, 1, 2, 1, 0.0F));

        cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(3.091F, -13.2874F, 2.6517F);
        Head.func_78792_a(cube_r13);
        setRotationAngle(cube_r13, -0.9444F, 0.2324F, 0.1215F);
        cube_r13.field_78804_l.add(new ModelBox(cube_r13, 28, 2, -0.2697F, -0.8242F, -1.0705F, 1, 2, 1, 0.0F));

        cube_r14 = new ModelRenderer(this);
        cube_r14.func_78793_a(2.4F, -9.0647F, -1.0337F);
        Head.func_78792_a(cube_r14);
        setRotationAngle(cube_r14, -0.7817F, 0.1151F, 0.0624F);
        cube_r14.field_78804_l.add(new ModelBox(cube_r14, 26, 1, -0.8852F, -4.9355F, -2.0713F, 2, 4, 2, 0.0F));

        // cube_r15 sits on the centre line with a box from -0.5 to 0.5, while cube_r16 and
        // cube_r17 sit at the corners x ±4, z -4 with y angles ±0.7854.
        cube_r15 = new ModelRenderer(this);
        cube_r15.func_78793_a(0.0F, 0.5F, -4.0F);
        Head.func_78792_a(cube_r15);
        setRotationAngle(cube_r15, -0.7854F, 0.0F, 0.0F);
        cube_r15.field_78804_l.add(new ModelBox(cube_r15, 36, 25, -0.5F, -0.7929F, -1.2071F, 1, 2, 1, 0.0F));

        cube_r16 = new ModelRenderer(this);
        cube_r16.func_78793_a(-4.0F, 0.5F, -4.0F);
        Head.func_78792_a(cube_r16);
        setRotationAngle(cube_r16, 0.7854F, 0.7854F, 0.0F);
        cube_r16.field_78804_l.add(new ModelBox(cube_r16, 32, 9, 0.2071F, -1.0F, -0.7F, 1, 1, 2, 0.0F));

        cube_r17 = new ModelRenderer(this);
        cube_r17.func_78793_a(4.0F, 0.5F, -4.0F);
        Head.func_78792_a(cube_r17);
        setRotationAngle(cube_r17, 0.7854F, -0.7854F, 0.0F);
        cube_r17.field_78804_l.add(new ModelBox(cube_r17, 32, 9, -1.2071F, -1.0F, -0.7F, 1, 1, 2, 0.0F));

        // Counterpart of Left_Arm at x -7.5, built with the same box but without field_78809_i.
        Left_Arm2 = new ModelRenderer(this);
        Left_Arm2.func_78793_a(-7.5F, 2.0F, 1.0F);
        Left_Arm2.field_78804_l.add(new ModelBox(Left_Arm2, 0, 26, -2.5F, -2.0F, -3.5F, 5, 12, 5, 0.0F));

        cube_r18 = new ModelRenderer(this);
        cube_r18.func_78793_a(1.5F, 3.0F, 3.0F);
        Left_Arm2.func_78792_a(cube_r18);
        setRotationAngle(cube_r18, -0.3054F, 0.0F, 0.0F);
        cube_r18.field_78804_l.add(new ModelBox(cube_r18, 36, 23, -2.0F, -4.6993F, -2.0537F, 1, 4, 1, 0.0F));
        cube_r18.field_78804_l.add(new ModelBox(cube_r18, 0, 0, -2.5F, -1.6993F, -2.5537F, 2, 4, 2, 0.0F));

        cube_r19 = new ModelRenderer(this);
        cube_r19.func_78793_a(-2.0F, -1.0F, 0.0F);
        Left_Arm2.func_78792_a(cube_r19);
        setRotationAngle(cube_r19, 0.0424F, 0.0442F, 0.4262F);
        cube_r19.field_78804_l.add(new ModelBox(cube_r19, 35, 28, -2.9558F, -0.5423F, -1.4981F, 3, 1, 1, 0.0F));
    }

    /**
     * func_78087_a runs before the first func_78785_a so all six parts draw with this call's
     * angles; the cube_r parts are not passed here.
     */
    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                       float netHeadYaw, float headPitch, float scale) {
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        Right_Leg.func_78785_a(scale);
        Left_Leg.func_78785_a(scale);
        Left_Arm.func_78785_a(scale);
        Body.func_78785_a(scale);
        Head.func_78785_a(scale);
        Left_Arm2.func_78785_a(scale);
    }

    /**
     * Same writer as in the other model; Head, the legs and both arm parts never receive a
     * constructor angle, so the direct writes in func_78087_a override nothing fixed.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Poses Head and the four limbs; the cube_r parts keep their constructor angles.
     */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        int i = entity.field_70173_aa;
        if(i>100) i-=100;

        // Degrees to radians: a headPitch of 30 gives 30 / 57.2958 ≈ 0.5236.
        Head.field_78796_g = netHeadYaw / (180F / (float)Math.PI); Head.field_78795_f = headPitch / (180F / (float)Math.PI);
        // Left_Arm2 at x -7.5 shares Right_Leg's argument and Left_Arm shares Left_Leg's π-shifted
        // one, each arm with the opposite sign of its leg; at limbSwingAmount 0 all four are 0.
        Right_Leg.field_78795_f = -0f - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        Left_Leg.field_78795_f = -0f - MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;
        Left_Arm2.field_78795_f = -0f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        Left_Arm.field_78795_f = -0f + MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;
        // Cleared each call because no other code in this class sets these y fields.
        Right_Leg.field_78796_g = 0.0F;
        Left_Leg.field_78796_g = 0.0F;
        Left_Arm2.field_78796_g = 0.0F;
        Left_Arm.field_78796_g = 0.0F;

        // Called last, after this model's own angles are set.
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    }
}
