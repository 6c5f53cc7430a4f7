/*
 * Renders an animated sparkle particle that stays attached to an entity. Each update moves it to
 * the entity's current position plus the spawn offset and the decaying motion. It also advances
 * the texture frame at a rate chosen per particle, and retires the particle once the frames run
 * out or its lifetime counter ends. The render method draws one quad with the current frame
 * texture, oriented by the rotation arguments the caller passes. It sets up its own GL state
 * around that quad and restores it afterwards. When flight is positive, the quad is also shifted
 * around the entity's facing.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import java.util.HashMap;
import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.particle.EntityAuraFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import static org.lwjgl.opengl.GL11.*;

public class ParticleSparkle extends EntityAuraFX {

    /**
     * Frame textures, looked up by textureIndex, which starts at 0;
     * ParticleCliTicH.particleInitialize receives this map in the static block, and the render
     * method reads it.
     */
    private static final HashMap<Integer, ResourceLocation> texturesOP0 = new HashMap<>();
    private static int id = 0;

    static {
        String path = "dbapollo:textures/particles/sparkle/";
        // id also serves as the frame limit: func_70071_h_ calls func_70106_y on the tick
        // textureIndex becomes equal to it, so with 11 that happens after eleven frame advances.
        id = 11;
        ParticleCliTicH
                .particleInitialize("Sparkle", path, ParticleSparkle.texturesOP0, ParticleSparkle.id);
    }

    /**
     * Spawn position minus the entity position, taken once in the constructor and added to the
     * entity's position on every tick.
     */
    private double addedX = 0f;
    private double addedY = 0f;
    private double addedZ = 0f;
    /**
     * Running sum of vertical motion. X and Z only add the current, decaying motion each tick, but
     * Y adds this accumulated total too, so the particle keeps drifting vertically.
     */
    private double scaleY = 0F;
    private int textureIndex = 0;
    /**
     * Computed at the end of one tick and applied at the start of the next, so a frame change lags
     * its test by one tick.
     */
    private boolean nextIndex = false;
    public float visibility;
    protected Entity ent;
    /**
     * Count of update calls; func_70071_h_ tests it against howlong to time frame changes.
     */
    private long ticked = 0;
    /**
     * The render method binds a frame from texturesOP0 only when this is 0.
     */
    private int operation;
    private final int howlong;
    /**
     * When positive, the render method translates the quad around the entity's yaw before drawing.
     */
    private int flight = 0;

    public ParticleSparkle(World world, double x, double y, double z, double motx, double moty,
                           double motz, float size, int type, int age, int flight,
                           Entity ent) {
        // The initial position is lowered by 0.54, but addedY is taken from the unshifted y. After
        // the first update recomputes the position from the entity, that shift no longer applies.
        super(world, x, y - .54d, z, motx, moty, motz);
        this.func_70538_b(255f, 255f, 255f);
        this.func_70105_a(size, size);

        // ent must be non-null, because its position is read here and on every update.
        this.addedX = x - ent.field_70165_t;
        this.addedY = y - ent.field_70163_u;
        this.addedZ = z - ent.field_70161_v;

        // Motion is raised by 2.5% once here, then multiplied by 0.99 on every update. For
        // example, 0.1 becomes 0.1025 and then 0.101475 after one tick.
        this.field_70159_w *= (1.025d);
        this.field_70181_x *= (1.025d);
        this.field_70179_y *= (1.025d);

        // Lifetime counter, decremented and checked at the end of each update.
        this.field_70547_e = 500;
        this.field_70145_X = false;
        this.ent = ent;
        this.flight = flight;
        this.visibility = 1f;
        this.operation = new Random().nextBoolean() ? 1 : 0;
        this.operation = 0;
        // nextDouble()*3+1 lies in [1,4) and truncates to 1, 2 or 3. With 1 the frame advances
        // on every tick.
        this.howlong = (int) ((new Random().nextDouble() * 3.0) + 1.0);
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

            if (this.flight > 0) {
                // Unit offset in the horizontal plane taken from the entity's field_70177_z angle
                // in degrees. For example, 90 gives sin(-π/2) = -1 for X and cos(π/2) = 0 for Z.
                // The Y shift comes from SUBEvents.testVariables index 1.
                double posX = Math.sin(((-this.ent.field_70177_z * Math.PI) / 180.0D));
                double posY = Math.cos(((this.ent.field_70177_z * Math.PI) / 180.0D));
                glTranslated(posX,
                        SUBEvents.testVariables.get(1).floatValue(),
                        posY
                );
            }


            if (this.operation == 0) {
                RenderUtils.bindTexture(ParticleSparkle.texturesOP0.get(this.textureIndex));
            }

            glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

            // Interpolates between the previous and current position, then subtracts the
            // field_70556_an/ao/ap values shared by all particles. For example, previous 10,
            // current 11 and partialTicks 0.25 give 10.25 before the subtraction.
            float renderX = (float) (this.field_70169_q + (this.field_70165_t - this.field_70169_q) * (double) partialTicks
                    - field_70556_an);
            float renderY = (float) (this.field_70167_r + (this.field_70163_u - this.field_70167_r) * (double) partialTicks
                    - field_70554_ao);
            float renderZ = (float) (this.field_70166_s + (this.field_70161_v - this.field_70166_s) * (double) partialTicks
                    - field_70555_ap);
            // Half the quad's extent along the rotation vectors. For example, a field_70544_f of 2
            // gives 0.15.
            float halfSize = 0.075F * this.field_70544_f;
            tessellator.func_78369_a(field_70552_h, field_70553_i, field_70551_j,
                    ParticleCliTicH
                            .getParticleOpacity(this.ent, this.visibility, false));
            // Four corners around the centre, with texture coordinates (1,1), (1,0), (0,0) and
            // (0,1) mapping the frame onto the quad.
            tessellator.func_78374_a((renderX - rotationX * halfSize) - rotationYZ * halfSize,
                    renderY - rotationXZ * halfSize, renderZ - rotationZ * halfSize - rotationXY * halfSize, 1, 1);
            tessellator.func_78374_a((renderX - rotationX * halfSize) + rotationYZ * halfSize,
                    renderY + rotationXZ * halfSize, renderZ - rotationZ * halfSize + rotationXY * halfSize, 1, 0);
            tessellator.func_78374_a((renderX + rotationX * halfSize) + rotationYZ * halfSize,
                    renderY + rotationXZ * halfSize, renderZ + rotationZ * halfSize + rotationXY * halfSize, 0, 0);
            tessellator.func_78374_a((renderX + rotationX * halfSize) - rotationYZ * halfSize,
                    renderY - rotationXZ * halfSize, renderZ + rotationZ * halfSize - rotationXY * halfSize, 0, 1);
            // This quad is drawn now, while this particle's texture and blend state are still
            // active, before the state is restored.
            tessellator.func_78381_a();
            glDisable(GL_BLEND);
            glEnable(GL_LIGHTING);
            glColor4f(1F, 1F, 1F, 255F);
            glPopMatrix();
            glEnable(GL_LIGHTING);
            glEnable(GL_TEXTURE_2D);
            glEnable(GL_CULL_FACE);
            glRenderHelper.stopAntiAlias();
            RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
            // The tessellator is reopened, so the caller gets it back in the same started state it
            // was in on entry.
            tessellator.func_78382_b();
        } catch (RenderHelpException e) {
            // A render failure is printed, and the method returns without restoring the state set
            // above.
            e.printStackTrace(System.out);
        }
    }

    @Override
    public void func_70071_h_() {
        // Keeps the last position so the render method can interpolate between updates.
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        // The position is rebuilt from the entity each tick so the particle follows it. For
        // example, with Y motion 0.1025 the first tick adds 0.1025 plus a scaleY of 0, and the
        // second adds 0.101475 plus 0.1025.
        this.func_70107_b(this.ent.field_70165_t + this.addedX + this.field_70159_w,
                this.ent.field_70163_u + this.addedY + this.field_70181_x + this.scaleY,
                this.ent.field_70161_v + this.addedZ + this.field_70179_y);
        this.scaleY += this.field_70181_x;
        this.field_70159_w *= (0.99d);
        this.field_70181_x *= (0.99d);
        this.field_70179_y *= (0.99d);

        this.ticked += 1;
        if (this.nextIndex) {
            this.textureIndex++;
        }

        // Reaching the frame limit and running out of lifetime both lead to func_70106_y.
        if (this.textureIndex == ParticleSparkle.id) {
            this.func_70106_y();
        }

        // True when ticked falls on the same residue as 1. With howlong 1, every tick matches.
        // With 2, ticks 1, 3, 5 match. With 3, ticks 1, 4, 7 match, so the frame advances every
        // third tick.
        this.nextIndex = this.ticked % this.howlong == 1 % this.howlong;
        // Post-decrement: starting at 500, the test first passes on the 501st update, when the
        // value read is 0.
        if (this.field_70547_e-- <= 0) {
            this.func_70106_y();
        }
    }

}
