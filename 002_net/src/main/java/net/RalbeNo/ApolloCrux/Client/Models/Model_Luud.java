/*
 * Builds a standing two-legged model from six root parts on a 64x64 texture and animates a walk
 * each frame. The constructor fixes every pivot and box once and hangs two tilted pieces off Head
 * so they follow its rotation. render first runs func_78087_a, which turns the look angles into
 * head rotation and swings the legs and arms by a cosine of limbSwing. It then draws each root
 * part, with the Head children drawn through Head.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_Luud extends ModelBase {
    private final ModelRenderer Left_Leg;
    private final ModelRenderer Right_Leg;
    private final ModelRenderer Body;
    private final ModelRenderer Right_Arm;
    private final ModelRenderer Left_Arm;
    private final ModelRenderer Head;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;

    public Model_Luud() {
        field_78090_t = 64;
        field_78089_u = 64;

        Left_Leg = new ModelRenderer(this);
        Left_Leg.func_78793_a(3.0F, 14.0F, 0.0F);
        // Mirroring lets the left leg reuse the right leg's texture region at (0, 41), flipped.
        Left_Leg.field_78809_i = true;
        Left_Leg.field_78804_l.add(new ModelBox(Left_Leg, 0, 41, -2.0F, 0.0F, -2.0F, 4, 10, 4, 0.0F));

        Right_Leg = new ModelRenderer(this);
        Right_Leg.func_78793_a(-3.0F, 14.0F, 0.0F);
        Right_Leg.field_78804_l.add(new ModelBox(Right_Leg, 0, 41, -2.0F, 0.0F, -2.0F, 4, 10, 4, 0.0F));

        Body = new ModelRenderer(this);
        Body.func_78793_a(0.0F, 6.0F, 0.0F);
        // Around its pivot at 6 this box spans y -2 to 14, so the legs (pivot 14) hang from its
        // bottom and the head (pivot -2) sits on its top. Its x edges at ±5 meet the arm boxes,
        // which span 5 to 9 from pivots at ±7.
        Body.field_78804_l.add(new ModelBox(Body, 0, 0, -5.0F, -8.0F, -3.0F, 10, 16, 6, 0.0F));

        Right_Arm = new ModelRenderer(this);
        Right_Arm.func_78793_a(-7.0F, -2.0F, 0.0F);
        Right_Arm.field_78804_l.add(new ModelBox(Right_Arm, 32, 0, -2.0F, 0.0F, -2.0F, 4, 13, 4, 0.0F));

        Left_Arm = new ModelRenderer(this);
        Left_Arm.func_78793_a(7.0F, -2.0F, 0.0F);
        Left_Arm.field_78809_i = true;
        Left_Arm.field_78804_l.add(new ModelBox(Left_Arm, 32, 0, -2.0F, 0.0F, -2.0F, 4, 13, 4, 0.0F));

        Head = new ModelRenderer(this);
        Head.func_78793_a(0.0F, -2.0F, 0.0F);
        // These 1x1x1 boxes span x 3.5 to 4.5 and -4.5 to -3.5, so each sticks half a unit past a
        // side of the 8-wide head.
        Head.field_78804_l.add(new ModelBox(Head, 3, 24, 3.5F, -4.0F, -0.5F, 1, 1, 1, 0.0F));
        Head.field_78804_l.add(new ModelBox(Head, 3, 24, -4.5F, -4.0F, -0.5F, 1, 1, 1, 0.0F));
        Head.field_78804_l.add(new ModelBox(Head, 0, 22, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F));

        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(-3.5F, -8.0F, 0.0F);
        Head.func_78792_a(cube_r1);
        // 0.7854 rad is 45 degrees about Z, and cube_r2 uses the opposite sign, so the two pieces
        // on top of the head tilt as mirror images.
        setRotationAngle(cube_r1, 0.0F, 0.0F, -0.7854F);
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 22, -0.8F, -1.5F, -0.5F, 1, 2, 1, 0.0F));

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(3.5F, -8.0F, 0.0F);
        Head.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.0F, 0.0F, 0.7854F);
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 22, -0.2F, -1.5F, -0.5F, 1, 2, 1, 0.0F));
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Angles are set before any part is drawn because each renderer reads its rotation fields
        // when it draws.
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        Left_Leg.func_78785_a(scale);
        Right_Leg.func_78785_a(scale);
        Body.func_78785_a(scale);
        Right_Arm.func_78785_a(scale);
        Left_Arm.func_78785_a(scale);
        Head.func_78785_a(scale);
    }

    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        int i = entity.field_70173_aa;
        if (i > 100) { i = i - 100; }

        // Degrees to radians
        Head.field_78796_g = netHeadYaw / 57.29577951F;
        // Like the yaw, the pitch is divided by 180/π, so a headPitch of 45 becomes about 0.7854.
        Head.field_78795_f = headPitch / 57.29577951F;

        // Each limb swings by 1.2 * limbSwingAmount times the cosine of the walk phase, and adding
        // π on the left flips that cosine's sign. Arms take the opposite sign to legs. At
        // limbSwing 0 and limbSwingAmount 1, the right leg gets -1.2, the left leg 1.2, the right
        // arm 1.2 and the left arm -1.2.
        Right_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        Left_Leg.field_78795_f = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;
        Right_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        Left_Arm.field_78795_f = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;


        // Limb yaw is pinned to zero on every call, so the limbs swing only forward and back.
        Right_Leg.field_78796_g = 0.0F;
        Left_Leg.field_78796_g = 0.0F;
        Right_Arm.field_78796_g = 0.0F;
        Left_Arm.field_78796_g = 0.0F;


        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
    }
}
