/*
 * Builds another two-legged model from six root parts on a 64x64 texture, using the project's own
 * ModelRendererModel and ModelBox types. The constructor stacks legs, a two-box body and arms so
 * their edges meet, and hangs two angled pieces from the head. render first runs func_78087_a,
 * which sets head yaw and pitch from the look angles and swings the limbs in a cosine walk. It
 * then draws each root part.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelBox;
import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelRendererModel;
import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_Metamacha extends ModelBase {
    private final ModelRendererModel RLeg;
    private final ModelRendererModel LLeg;
    private final ModelRendererModel Body;
    private final ModelRendererModel RArm;
    private final ModelRendererModel LArm;
    private final ModelRendererModel Head;
    private final ModelRendererModel cube_r1;
    private final ModelRendererModel cube_r2;

    public Model_Metamacha() {
        field_78090_t = 64;
        field_78089_u = 64;

        RLeg = new ModelRendererModel(this);
        RLeg.setRotationPoint(-2.0F, 17.0F, 0.0F);
        RLeg.cubeList.add(new ModelBox(RLeg, 0, 27, -2.0F, 0.0F, -2.0F, 4, 7, 4, 0.0F, false));

        LLeg = new ModelRendererModel(this);
        LLeg.setRotationPoint(2.0F, 17.0F, 0.0F);
        // The final argument is true only on the left limbs' boxes, which use the same texture
        // regions as the right limbs.
        LLeg.cubeList.add(new ModelBox(LLeg, 0, 27, -2.0F, 0.0F, -2.0F, 4, 7, 4, 0.0F, true));

        Body = new ModelRendererModel(this);
        // Both body boxes sit above a pivot at y 24: the chest spans y 7 to 13 and the waist y 13
        // to 17. The leg pivots start at 17, and their 7-unit boxes reach back down to 24.
        Body.setRotationPoint(0.0F, 24.0F, 0.0F);
        Body.cubeList.add(new ModelBox(Body, 26, 7, -4.0F, -11.0F, -2.0F, 8, 4, 4, 0.0F, false));
        Body.cubeList.add(new ModelBox(Body, 0, 0, -5.0F, -17.0F, -2.5F, 10, 6, 5, 0.0F, false));

        RArm = new ModelRendererModel(this);
        RArm.setRotationPoint(-7.0F, 9.0F, 0.0F);
        // From the pivot at y 9 the arm spans y 7 to 21. At x -9 to -5 it meets the chest's edge
        // at -5.
        RArm.cubeList.add(new ModelBox(RArm, 0, 11, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));

        LArm = new ModelRendererModel(this);
        LArm.setRotationPoint(7.0F, 9.0F, 0.0F);
        LArm.cubeList.add(new ModelBox(LArm, 0, 11, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, true));

        Head = new ModelRendererModel(this);
        // y 7 is the top of the chest, so the head rests on it. With the pivot's -1.5 added, the
        // 9-deep box runs from z -4.5 to 4.5.
        Head.setRotationPoint(0.0F, 7.0F, -1.5F);
        Head.cubeList.add(new ModelBox(Head, 16, 15, -3.0F, -4.0F, -3.0F, 6, 5, 9, 0.0F, false));

        cube_r1 = new ModelRendererModel(this);
        cube_r1.setRotationPoint(1.5F, -4.0F, -2.0F);
        Head.addChild(cube_r1);
        // The pair is tilted -0.6109 rad about X. Their x offsets of -0.5 and -3.5 from a pivot at
        // 1.5 put them at x 1 to 2 and -2 to -1, one on each side of the centre line.
        setRotationAngle(cube_r1, -0.6109F, 0.0F, 0.0F);
        cube_r1.cubeList.add(new ModelBox(cube_r1, 7, 0, -0.5F, -1.5F, -0.5F, 1, 2, 1, 0.0F, false));
        cube_r1.cubeList.add(new ModelBox(cube_r1, 6, 0, -3.5F, -1.5F, -0.5F, 1, 2, 1, 0.0F, false));

        cube_r2 = new ModelRendererModel(this);
        cube_r2.setRotationPoint(3.0F, -1.0F, -1.0F);
        Head.addChild(cube_r2);
        setRotationAngle(cube_r2, 0.0F, -1.0908F, 0.0F);
        // A depth of 0 makes this a flat 5x3 sheet. It is turned -1.0908 rad about Y from a pivot
        // on the head's side face at x 3.
        cube_r2.cubeList.add(new ModelBox(cube_r2, 25, 0, -0.425F, -2.0F, -0.225F, 5, 3, 0, 0.0F, false));
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        RLeg.render(scale);
        LLeg.render(scale);
        Body.render(scale);
        RArm.render(scale);
        LArm.render(scale);
        Head.render(scale);
    }

    public void setRotationAngle(ModelRendererModel modelRenderer, float x, float y, float z) {
        modelRenderer.rotateAngleX = x;
        modelRenderer.rotateAngleY = y;
        modelRenderer.rotateAngleZ = z;
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        int i = entity.field_70173_aa;
        if (i > 100) { i = i - 100; }

        // Degrees to radians
        Head.rotateAngleY = netHeadYaw / 57.29577951F;
        Head.rotateAngleX = headPitch / 57.29577951F;

        // At limbSwingAmount 0 every limb angle is zero. At 1 the swing peaks at ±1.2 rad, with
        // the left limbs half a cycle from the right and each arm opposite the leg on its side.
        RLeg.rotateAngleX = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        LLeg.rotateAngleX = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;
        RArm.rotateAngleX = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        LArm.rotateAngleX = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;


        RLeg.rotateAngleY = 0.0F;
        LLeg.rotateAngleY = 0.0F;
        RArm.rotateAngleY = 0.0F;
        LArm.rotateAngleY = 0.0F;


        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
    }
}
