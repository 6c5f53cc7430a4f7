// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.entity.RendererLivingEntity: draws a living entity's model turned to its body and head rotation (GL11, when a window exists), then posts Forge's RenderLivingEvent.Post.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public abstract class RendererLivingEntity extends Render {
    protected ModelBase field_77045_g;

    public RendererLivingEntity(ModelBase model, float shadowSize) {
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.func_76986_a((EntityLivingBase) entity, x, y, z, yaw, partialTicks);
    }

    /** Draws the model at x,y,z, then the entity's extras (func_77033_b), then posts Forge's RenderLivingEvent.Post. */
    public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks) {
        // Only the Post event is posted, whereas Minecraft first posts a cancelable
        // RenderLivingEvent.Pre and stops when it is cancelled.
        if (!Minecraft.isDisplayReady()) return;
        this.field_77045_g.field_78095_p = entity.field_70733_aJ;
        this.field_77045_g.field_78093_q = entity.field_70154_o != null;
        float bodyYaw = entity.field_70760_ar + (entity.field_70761_aq - entity.field_70760_ar) * partialTicks;
        float headYaw = entity.field_70758_at + (entity.field_70759_as - entity.field_70758_at) * partialTicks;
        float pitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glTranslatef((float) x, (float) y, (float) z);
        GL11.glRotatef(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        // Model space is upside down and 16 units to a block, with its feet at y 24.
        GL11.glScalef(-1.0F, -1.0F, 1.0F);
        GL11.glTranslatef(0.0F, -1.5078125F, 0.0F);
        // Limb swing and swing amount are fixed at 0, so arms and legs never swing, whereas
        // Minecraft takes both from the entity's interpolated limb movement.
        this.func_77036_a(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, headYaw - bodyYaw, pitch, 0.0625F);
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glPopMatrix();
        this.func_77033_b(entity, x, y, z);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post(entity, this, x, y, z));
    }

    /** Binds the texture and draws the model with the given animation values. */
    protected void func_77036_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.func_110777_b(entity);
        this.field_77045_g.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }

    /** Extras over the entity (name tag); nothing is drawn by default. */
    protected void func_77033_b(EntityLivingBase entity, double x, double y, double z) {
    }
}
