/*
 * Defines a humanoid on a 64×64 texture from six separate parts, built with the project's
 * ModelRendererModel and ModelBox types, and draws them each frame after posing them. No part is a
 * child of another, so each one renders about its own pivot, and the pose must be written to every
 * part that moves. The pose step turns the head toward the look angles and swings arms and legs in
 * opposite phases while walking.
 */
package net.RalbeNo.ApolloCrux.Client.Models;

import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelBox;
import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelRendererModel;
import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

public class Model_SlugTrooper extends ModelBase {
    private final ModelRendererModel RLeg;
    private final ModelRendererModel RArm;
    private final ModelRendererModel LArm;
    private final ModelRendererModel LLeg;
    private final ModelRendererModel Body;
    private final ModelRendererModel Head;

    public Model_SlugTrooper() {
        field_78090_t = 64;
        field_78089_u = 64;

        RLeg = new ModelRendererModel(this);
        // Both legs pivot on the centerline at y 12 and differ only in box x (-4..0 right, 0..4
        // left), so they rotate about the same point. Their height of 12 reaches y 24.
        RLeg.setRotationPoint(0.0F, 12.0F, 0.0F);
        RLeg.cubeList.add(new ModelBox(RLeg, 0, 40, -4.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));

        RArm = new ModelRendererModel(this);
        RArm.setRotationPoint(-6.0F, 2.0F, 0.0F);
        // The trailing boolean is true on one box of each left/right pair: the shoulder here, the
        // upper arm on LArm, and the right eye stalk. Each pair shares a UV patch with opposite
        // settings.
        RArm.cubeList.add(new ModelBox(RArm, 32, 6, -4.0F, -2.5F, -2.5F, 6, 5, 5, 0.0F, true));
        RArm.cubeList.add(new ModelBox(RArm, 0, 0, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));

        LArm = new ModelRendererModel(this);
        LArm.setRotationPoint(6.0F, 2.0F, 0.0F);
        setRotationAngle(LArm, 0.0F, 0.0F, 0.0F);
        LArm.cubeList.add(new ModelBox(LArm, 32, 6, -2.0F, -2.5F, -2.5F, 6, 5, 5, 0.0F, false));
        LArm.cubeList.add(new ModelBox(LArm, 0, 0, -2.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, true));

        LLeg = new ModelRendererModel(this);
        LLeg.setRotationPoint(0.0F, 12.0F, 0.0F);
        LLeg.cubeList.add(new ModelBox(LLeg, 0, 40, 0.0F, 0.0F, -2.0F, 4, 12, 4, 0.0F, false));

        //Torso
        Body = new ModelRendererModel(this);
        Body.setRotationPoint(0.0F, 4.0F, 0.0F);
        Body.cubeList.add(new ModelBox(Body, 0, 24, -4.0F, -4.0F, -2.0F, 8, 12, 4, 0.0F, false));

        Head = new ModelRendererModel(this);
        Head.setRotationPoint(0.0F, 0.0F, 0.0F);
        //Eye Stalks
        Head.cubeList.add(new ModelBox(Head, 24, 31, -4.75F, -6.0F, -3.0F, 1, 4, 4, 0.0F, false));
        Head.cubeList.add(new ModelBox(Head, 24, 31, 3.75F, -6.0F, -3.0F, 1, 4, 4, 0.0F, true));
        // This box is 16 deep starting at z -4, so the head reaches back to z 12.
        Head.cubeList.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 16, 0.0F, false));
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        RLeg.render(scale);
        RArm.render(scale);
        LArm.render(scale);
        LLeg.render(scale);
        Body.render(scale);
        Head.render(scale);
    }

    public void setRotationAngle(ModelRendererModel modelRenderer, float x, float y, float z) {
        modelRenderer.rotateAngleX = x;
        modelRenderer.rotateAngleY = y;
        modelRenderer.rotateAngleZ = z;
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float rotYaw, float rotPitch, float scale, Entity entityIn) {
        int calc = entityIn.field_70173_aa;
        if (calc > 100) calc -= 100;
        // This uses the same degree-to-radian conversion and cosine swing as the walk pose
        // elsewhere. At limbSwing 0 and limbSwingAmount 0.5, the right leg gets -0.6, the left leg
        // 0.6, the right arm 0.6 and the left arm -0.6.
        Head.rotateAngleY = rotYaw / 57.295776F;
        Head.rotateAngleX = rotPitch / 57.295776F;
        RLeg.rotateAngleX = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        LLeg.rotateAngleX = -0.0F - MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;
        RArm.rotateAngleX = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
        LArm.rotateAngleX = -0.0F + MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 1.2F * limbSwingAmount;
        RLeg.rotateAngleY = 0.0F;
        LLeg.rotateAngleY = 0.0F;
        RArm.rotateAngleY = 0.0F;
        LArm.rotateAngleY = 0.0F;
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, rotYaw, rotPitch, scale, entityIn);
    }
}
