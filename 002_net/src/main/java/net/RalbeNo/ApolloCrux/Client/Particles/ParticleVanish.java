/*
 * Draws a short-lived particle that stays at its spawn point. It shows a single vanish texture
 * whose opacity flickers from frame to frame. The constructor fixes its size, scale and lifetime
 * and passes zero for each colour argument. The update method only counts down the lifetime. The
 * render method draws one quad with its own GL state, set up before the quad and restored after
 * it.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.particle.EntityAuraFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import static org.lwjgl.opengl.GL11.*;

public class ParticleVanish extends EntityAuraFX {

    private double addedX = 0f;
    private double addedY = 0f;
    private double addedZ = 0f;
    public float visibility;
    protected Entity ent;

    /**
     * scale goes into field_70544_f, which sets the drawn quad size; size only goes to
     * func_70105_a.
     */
    public ParticleVanish(World world, double x, double y, double z, Entity ent, float scale) {
        // Each motion component passed to super is 0.01, but func_70071_h_ never applies motion.
        super(world, x, y, z, 0.01D, 0.01D, 0.01D);
        float size = 0.125f;
        this.func_70105_a(size, size);
        this.func_70107_b(x, y, z);

        this.addedX = ent.field_70165_t - x;
        this.addedY = ent.field_70163_u - y;
        this.addedZ = ent.field_70161_v - z;

        // Starting at 25, the lifetime test in func_70071_h_ first passes on the 26th update.
        this.field_70547_e = 25;
        this.field_70145_X = false;
        this.ent = ent;
        this.visibility = 1f;
        this.field_70544_f = scale;

        int r = 0;
        int g = 0;
        int b = 0;
        this.func_70538_b(r / 255f, g / 255f, b / 255f);

    }

    @Override
    public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ,
                             float rotationZ, float rotationYZ, float rotationXY) {
        try {
            // Quads already queued by other particles are drawn first with the caller's state.
            tessellator.func_78381_a();
            tessellator.func_78382_b();
            OpenGlRenderHelper glRenderHelper = new OpenGlRenderHelper();
            glRenderHelper.startAntiAlias();

            glNormal3f(0.0F, 1.0F, 0.0F);
            glPushMatrix();
            OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
            glDisable(GL_TEXTURE_2D);
            OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
            glDisable(GL_LIGHTING);
            glDisable(GL_CULL_FACE);
            glDisable(GL_LIGHTING);
            glEnable(GL_BLEND);

            glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

            float renderX = (float) (this.field_70169_q + (this.field_70165_t - this.field_70169_q) * (double) partialTicks
                    - field_70556_an);
            float renderY = (float) (this.field_70167_r + (this.field_70163_u - this.field_70167_r) * (double) partialTicks
                    - field_70554_ao);
            float renderZ = (float) (this.field_70166_s + (this.field_70161_v - this.field_70166_s) * (double) partialTicks
                    - field_70555_ap);
            // For example, a scale of 4 gives a half extent of 0.1, a third of the sparkle's 0.075
            // factor per unit.
            float halfSize = 0.025F * this.field_70544_f;

            // A new factor in [0.4, 1.0) is drawn on every frame, which makes the opacity flicker.
            // For example, a random value of 0.5 gives 0.7 times the opacity from ParticleCliTicH.
            float alphaOffset = .4f + (float) (Math.random() * .6f);
            RenderUtils.bindTexture("dbapollo:textures/particles/vanish/vanish.png");
            tessellator.func_78369_a(field_70552_h, field_70553_i, field_70551_j,
                    ParticleCliTicH
                            .getParticleOpacity(this.ent, this.visibility, false) * alphaOffset);

            tessellator.func_78374_a((renderX - rotationX * halfSize) - rotationYZ * halfSize,
                    renderY - rotationXZ * halfSize, renderZ - rotationZ * halfSize - rotationXY * halfSize, 1, 1);
            tessellator.func_78374_a((renderX - rotationX * halfSize) + rotationYZ * halfSize,
                    renderY + rotationXZ * halfSize, renderZ - rotationZ * halfSize + rotationXY * halfSize, 1, 0);
            tessellator.func_78374_a((renderX + rotationX * halfSize) + rotationYZ * halfSize,
                    renderY + rotationXZ * halfSize, renderZ + rotationZ * halfSize + rotationXY * halfSize, 0, 0);
            tessellator.func_78374_a((renderX + rotationX * halfSize) - rotationYZ * halfSize,
                    renderY - rotationXZ * halfSize, renderZ + rotationZ * halfSize - rotationXY * halfSize, 0, 1);
            // The quad is drawn and the tessellator reopened before the GL state is restored. As a
            // result, the caller's later quads are not drawn with this blend setup.
            tessellator.func_78381_a();
            tessellator.func_78382_b();

            glDisable(GL_BLEND);
            glEnable(GL_LIGHTING);
            glColor4f(1F, 1F, 1F, 255F);
            glPopMatrix();

            glEnable(GL_LIGHTING);
            glEnable(GL_TEXTURE_2D);
            glEnable(GL_CULL_FACE);
            glRenderHelper.stopAntiAlias();

            RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");


        } catch (RenderHelpException e) {
            // A render failure is printed, and the method returns without restoring the state set
            // above.
            e.printStackTrace(System.out);
        }

    }

    @Override
    public void func_70071_h_() {
        // The previous and current positions are always equal after this, and nothing moves the
        // particle, so interpolation keeps it exactly where it spawned.
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;

        if (this.field_70547_e-- <= 0) {
            this.func_70106_y();
        }
    }
}
