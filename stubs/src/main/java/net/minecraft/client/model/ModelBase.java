// Stand-in for Minecraft 1.7.10 net.minecraft.client.model.ModelBase: texture size, swing/riding state and the render/pose hooks models override.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public abstract class ModelBase {
    /** Swing progress of the arm, 0 to 1. */
    public float field_78095_p;
    /** Whether the entity rides something. */
    public boolean field_78093_q;
    /** Texture sheet width and height in texels. */
    public int field_78090_t = 64;
    public int field_78089_u = 32;

    /** Draws the model: args are limb swing, limb swing amount, age in ticks, head yaw, head pitch, scale. */
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    /** Poses the model's parts for the given animation values. */
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
    }
}
