/*
 * Draws an aura entity as a textured model with additive blending. Its opacity is its alpha times
 * getFade, and its scale grows with size and release. All GL state it changes is put back before
 * the matrix is popped, so renders after it are unaffected. RenderAuraRing reuses getFade.
 */
package net.RalbeNo.ApolloCrux.Client.Aura;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Bridge.Entity.EntityAura;
import net.RalbeNo.ApolloCrux.Client.Entities.RenderEntity;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * Draws a plain aura shell: its texture in its colour, swelling with its size and release and
 * fading out over its life.
 */
@SideOnly(Side.CLIENT)
public class RenderAura extends RenderEntity {

	/**
	 * The model actually drawn in func_76986_a.
	 */
	final ModelAura auraModel = new ModelAura();

	public RenderAura() {
		super(new ModelAura(), 0.5F);
		// A zero shadow size, so no shadow is drawn under the aura.
		this.field_76989_e = 0.0F;
	}

	/** 1 at birth down to 0 when its age reaches its speed. */
	static float getFade(EntityAura aura, float partialTicks) {
		// A speed below 1 counts as 1 to avoid dividing by zero, and the result is clamped at 0.
		// With speed 20, age 5 and partialTicks 0.5, the fade is 1 - 5.5 / 20 = 0.725.
		return Math.max(0F, 1F - (aura.getAge() + partialTicks) / Math.max(1F, aura.getSpd()));
	}

	@Override
	public void func_76986_a(Entity entity, double posX, double posY, double posZ, float yaw, float partialTicks) {
		EntityAura aura = (EntityAura) entity;
		float opacity = aura.getAlp() * getFade(aura, partialTicks);
		if (opacity <= 0F) return;
		// For example, size 2 and release 100 give 1 + 1 + 0.5 = 2.5.
		float scale = 1F + aura.getSize() * 0.5F + aura.getCRel() / 200F;
		GL11.glPushMatrix();
		GL11.glTranslated(posX, posY, posZ);
		GL11.glRotatef(180F - aura.field_70177_z, 0F, 1F, 0F);
		// The model's parts are built with Y pointing down, so Y and Z are negated. The next shift
		// happens in that flipped, scaled space.
		GL11.glScalef(scale, -scale, -scale);
		GL11.glTranslatef(0F, -1.5F, 0F);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_BLEND);
		// Additive blending adds the aura's colour onto whatever is behind it. With depth writes
		// off, the shell hides nothing drawn after it.
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
		GL11.glDepthMask(false);
		GLUtils.glColor4f(aura.getCol(), opacity);
		RenderUtils.bindTexture("dbapollo:textures/auras/" + aura.getTex() + ".png");
		this.auraModel.renderModel(aura, 0.0625F, aura.getAge() + partialTicks, aura.getSize2(), aura.getSpd());
		// Undoes each state change made above, so later entities draw normally.
		GL11.glDepthMask(true);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glColor4f(1F, 1F, 1F, 1F);
		GL11.glPopMatrix();
	}
}
