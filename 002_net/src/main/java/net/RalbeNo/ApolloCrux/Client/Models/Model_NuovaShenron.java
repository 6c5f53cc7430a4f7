/*
 * Builds a jointed creature model from ModelRenderer parts and poses it on each render call. The
 * constructor creates six top-level parts (Head, Body, Right_Arm, Left_Arm, Right_Leg, Left_Leg)
 * and links seven more beneath Head, Body, cube_r1 or cube_r2 with func_78792_a, so their pivots
 * and fixed angles are relative to that parent. func_78088_a first runs func_78087_a, which turns
 * the head from view yaw and pitch and swings the limbs from limbSwing, and then calls
 * func_78785_a on the six top-level parts only.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_NuovaShenron extends ModelBase {
    /**
     * Each field is one part; only Head, Body, the two arms and the two legs are drawn directly,
     * and the Fin and cube_r parts reach the scene only through the part they are linked under.
     */
    private final ModelRenderer Head;
    private final ModelRenderer Fin_r1;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r1_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r2_r1;
    private final ModelRenderer Right_Leg;
    private final ModelRenderer Right_Arm;
    private final ModelRenderer Body;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer Left_Arm;
    private final ModelRenderer Left_Leg;

    /**
     * Each part gets a pivot from func_78793_a, optionally a fixed angle from setRotationAngle,
     * and ModelBox entries in field_78804_l giving texture offset, corner, size and zero
     * inflation.
     */
    public Model_NuovaShenron() {
        field_78090_t = 64;
        field_78089_u = 64;

        Head = new ModelRenderer(this);
        Head.func_78793_a(0.0F, 0.0F, 0.0F);
        Head.field_78804_l.add(new ModelBox(Head, 24, 16, -2.5F, -7.0F, -3.0F, 5, 7, 6, 0.0F));

        Fin_r1 = new ModelRenderer(this);
        Fin_r1.func_78793_a(0.0F, -5.5F, 0.8F);
        Head.func_78792_a(Fin_r1);
        setRotationAngle(Fin_r1, 0.1745F, 0.0F, 0.0F);
        // The zero x size makes this a flat 3 by 6 sheet in the y-z plane at the fin's pivot.
        Fin_r1.field_78804_l.add(new ModelBox(Fin_r1, 48, -3, 0.0F, -3.5F, -3.55F, 0, 3, 6, 0.0F));

        // cube_r1 holds no box of its own; it only carries the -0.4363 y angle at x = 3 beside the
        // head, to which cube_r1_r1 adds its own -0.2618.
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(3.0F, -4.0F, 0.0F);
        Head.func_78792_a(cube_r1);
        // field_78809_i is set here and on cube_r1_r1, cube_r3, Left_Arm and Left_Leg, but not on
        // their counterparts cube_r2, cube_r2_r1, cube_r4, Right_Arm and Right_Leg.
        cube_r1.field_78809_i = true;
        setRotationAngle(cube_r1, 0.0F, -0.4363F, 0.0F);
        

        cube_r1_r1 = new ModelRenderer(this);
        cube_r1_r1.func_78793_a(-1.5F, -0.2F, -2.0F);
        cube_r1.func_78792_a(cube_r1_r1);
        setRotationAngle(cube_r1_r1, 0.0F, -0.2618F, 0.0F);
        cube_r1_r1.field_78809_i = true;
        cube_r1_r1.field_78804_l.add(new ModelBox(cube_r1_r1, 44, 0, -0.5F, -0.1F, 0.0F, 5, 2, 0, 0.0F));

        // Counterpart of cube_r1 with pivot x and angles negated: -3 against 3, 0.4363 against
        // -0.4363, and 0.2618 on its child; the child's box spans x -4.5 to 0.5, the reflection of
        // cube_r1_r1's -0.5 to 4.5.
        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(-3.0F, -4.0F, 0.0F);
        Head.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.0F, 0.4363F, 0.0F);
        

        cube_r2_r1 = new ModelRenderer(this);
        cube_r2_r1.func_78793_a(1.5F, 0.0F, -2.0F);
        cube_r2.func_78792_a(cube_r2_r1);
        setRotationAngle(cube_r2_r1, 0.0F, 0.2618F, 0.0F);
        cube_r2_r1.field_78804_l.add(new ModelBox(cube_r2_r1, 44, 0, -4.5F, -0.3F, 0.0F, 5, 2, 0, 0.0F));

        // A pivot at x -2 with a 4-wide box starting at -2 puts this leg at x -4 to 0 and y 12 to
        // 24; Left_Leg at x 2 fills 0 to 4.
        Right_Leg = new ModelRenderer(this);
        Right_Leg.func_78793_a(-2.0F, 12.0F, 0.0F);
        Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 24, 29, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F));

        // Pivot x -6 plus a box from -2 to 2 places the arm at x -8 to -4, just outside Body's -4
        // to 4.
        Right_Arm = new ModelRenderer(this);
        Right_Arm.func_78793_a(-6.0F, 2.0F, 0.0F);
        Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 40, 29, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F));

        // The body pivot sits at x -2, so the 8-wide box starting at -2 spans world x -4 to 4, and
        // y -12 to 0 from pivot 12 gives 0 to 12, ending where the legs begin.
        Body = new ModelRenderer(this);
        Body.func_78793_a(-2.0F, 12.0F, 0.0F);
        Body.field_78804_l.add(new ModelBox(Body, 24, 0, -2.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F));

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(0.0F, 0.0F, 2.0F);
        Body.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.0F, 0.6981F, 0.0F);
        cube_r3.field_78809_i = true;
        // A zero-depth 12 by 24 sheet hinged at its x = 0 edge and turned 0.6981 about y; cube_r4
        // at Body-local x 4 is its reflection, spanning 0 to 12 with angle -0.6981.
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 0, 0, -12.0F, -20.0F, 0.0F, 12, 24, 0, 0.0F));

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(4.0F, 0.0F, 2.0F);
        Body.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.0F, -0.6981F, 0.0F);
        cube_r4.field_78804_l.add(new ModelBox(cube_r4, 0, 0, 0.0F, -20.0F, 0.0F, 12, 24, 0, 0.0F));

        Left_Arm = new ModelRenderer(this);
        Left_Arm.func_78793_a(6.0F, 2.0F, 0.0F);
        Left_Arm.field_78809_i = true;
        Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 40, 29, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F));

        Left_Leg = new ModelRenderer(this);
        Left_Leg.func_78793_a(2.0F, 12.0F, 0.0F);
        Left_Leg.field_78809_i = true;
        Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 24, 29, -2.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F));
    }

    /**
     * func_78087_a must run before any func_78785_a, or the parts would be drawn with angles left
     * over from the previous call.
     */
    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                       float netHeadYaw, float headPitch, float scale) {
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        Head.func_78785_a(scale);
        Right_Arm.func_78785_a(scale);
        Left_Arm.func_78785_a(scale);
        Body.func_78785_a(scale);
        Left_Leg.func_78785_a(scale);
        Right_Leg.func_78785_a(scale);
    }

    /**
     * Writes x, y and z into field_78795_f, field_78796_g and field_78808_h; the constructor never
     * calls it on Head or the limbs, so func_78087_a overwriting their x and y fields removes no
     * fixed angle.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        int i = entity.field_70173_aa;
        if(i>100) i-=100;

            // Dividing by 180/π ≈ 57.2958 converts degrees to radians, e.g. netHeadYaw 45 gives
            // about 0.7854.
            Head.field_78796_g = netHeadYaw / (180F / (float)Math.PI); Head.field_78795_f = headPitch / (180F / (float)Math.PI);
            // All four limbs use limbSwing * 0.6662 scaled by 1.2 * limbSwingAmount; the left
            // limbs add π to the argument, and each arm takes the opposite sign of the leg sharing
            // its argument, so with limbSwingAmount 0 every limb rests at 0.
            Right_Leg.field_78795_f = -0f - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
            Left_Leg.field_78795_f = -0f - MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;
            Right_Arm.field_78795_f = -0f + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
            Left_Arm.field_78795_f = -0f + MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;
            // The limb y fields are cleared on every call because nothing else in this class sets
            // them.
            Right_Leg.field_78796_g = 0.0F;
            Left_Leg.field_78796_g = 0.0F;
            Right_Arm.field_78796_g = 0.0F;
            Left_Arm.field_78796_g = 0.0F;

        // Runs after this model's own angles are written.
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    }
}
