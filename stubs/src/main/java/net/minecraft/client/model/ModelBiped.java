// Stand-in for Minecraft 1.7.10 net.minecraft.client.model.ModelBiped: the humanoid base model; only its head part, which the code reads, is built.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c;

    /**
     * Only the head is built and drawn; the real model also has headwear, body, arms and legs,
     * posed by the limb swing values.
     */
    public ModelBiped() {
        this.field_78116_c = new ModelRenderer(this, 0, 0);
        this.field_78116_c.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
        this.field_78116_c.func_78793_a(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.field_78116_c.func_78785_a(scale);
    }

    /** Turns the head to the given yaw and pitch (degrees). */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        this.field_78116_c.field_78796_g = netHeadYaw / (180.0F / (float) Math.PI);
        this.field_78116_c.field_78795_f = headPitch / (180.0F / (float) Math.PI);
    }
}
