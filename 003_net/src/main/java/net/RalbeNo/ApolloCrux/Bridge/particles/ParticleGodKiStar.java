/*
 * Renders a short animated star sprite that follows an entity, using one of two frame sequences
 * picked at random and a tint taken from the entity's stored data. The static block fills both
 * frame tables once, when the class loads. The constructor records the spawn offset from the
 * entity and picks the tint, the sequence and the frame pacing. Each update re-anchors the
 * particle to the entity and advances the frame index, and each render draws one quad with the
 * current frame's texture. The particle ends when the frame index reaches the table length or its
 * age counter runs out.
 */
package net.RalbeNo.ApolloCrux.Bridge.particles;

import RalveNor.DragonBC.common.DBCClient;
import RalveNor.JRMCore.JRMCoreH;

import java.util.HashMap;
import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Util;
import net.RalbeNo.ApolloCrux.Bridge.render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.render.RenderHelpException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityAuraFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class ParticleGodKiStar extends EntityAuraFX
{
    /**
     * Frame tables keyed by frame index 0 to 13; the sequence chosen in the constructor decides
     * which table render reads.
     */
    private static HashMap<Integer, ResourceLocation> texturesOP0 = new HashMap<>();
    private static HashMap<Integer, ResourceLocation> texturesOP1 = new HashMap<>();

    /**
     * Holds the length of the last table filled, which is 14. onUpdate uses it as the end index
     * for either sequence, so both tables must keep the same number of entries.
     */
    private static int textureCount;

    static
    {
        String path = "dbapollo:textures/particles/GodKiStar/";

        // Counting starts at 0, so the first put lands on index 0, a transparent image, and the
        // particle starts blank.
        textureCount = 0;

        //OP0---------------------------------------------------------------------------------------------------------------

        texturesOP0.put(textureCount++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));


        //Fade in
        texturesOP0.put(textureCount++, new ResourceLocation(path + "GodKiStarFade0.png"));
        texturesOP0.put(textureCount++, new ResourceLocation(path + "GodKiStarFade1.png"));
        texturesOP0.put(textureCount++, new ResourceLocation(path + "GodKiStarFade2.png"));
        //Main
        texturesOP0.put(textureCount++, new ResourceLocation(path + "GodKiStar0.png"));
        texturesOP0.put(textureCount++, new ResourceLocation(path + "GodKiStar1.png"));
        texturesOP0.put(textureCount++, new ResourceLocation(path + "GodKiStar2.png"));
        texturesOP0.put(textureCount++, new ResourceLocation(path + "GodKiStar3.png"));
        texturesOP0.put(textureCount++, new ResourceLocation(path + "GodKiStar4.png"));
        texturesOP0.put(textureCount++, new ResourceLocation(path + "GodKiStar5.png"));
        //Fade out
        texturesOP0.put(textureCount++, new ResourceLocation(path + "GodKiStar0.png"));
        texturesOP0.put(textureCount++, new ResourceLocation(path + "GodKiStarFade2.png"));
        texturesOP0.put(textureCount++, new ResourceLocation(path + "GodKiStarFade1.png"));
        texturesOP0.put(textureCount++, new ResourceLocation(path + "GodKiStarFade0.png"));
        //------------------------------------------------------------------------------------------------------------------

        //OP1---------------------------------------------------------------------------------------------------------------

        textureCount = 0;

        // The count was reset just before, so this table also starts at 0 and leaves textureCount
        // at 14, the same as the first table.
        texturesOP1.put(textureCount++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));

        //Fade in
        texturesOP1.put(textureCount++, new ResourceLocation(path + "GodKiStarFade0.png"));
        texturesOP1.put(textureCount++, new ResourceLocation(path + "GodKiStarFade1.png"));
        texturesOP1.put(textureCount++, new ResourceLocation(path + "GodKiStarFade2.png"));
        //Main back and forth
        texturesOP1.put(textureCount++, new ResourceLocation(path + "GodKiStar0.png"));
        texturesOP1.put(textureCount++, new ResourceLocation(path + "GodKiStar1.png"));
        texturesOP1.put(textureCount++, new ResourceLocation(path + "GodKiStar2.png"));
        texturesOP1.put(textureCount++, new ResourceLocation(path + "GodKiStar3.png"));

        // Walks back down the main frames, so the star plays 0-1-2-3-2-1-0 before fading.
        texturesOP1.put(textureCount++, new ResourceLocation(path + "GodKiStar2.png"));
        texturesOP1.put(textureCount++, new ResourceLocation(path + "GodKiStar1.png"));
        texturesOP1.put(textureCount++, new ResourceLocation(path + "GodKiStar0.png"));
        //Fade out
        texturesOP1.put(textureCount++, new ResourceLocation(path + "GodKiStarFade2.png"));
        texturesOP1.put(textureCount++, new ResourceLocation(path + "GodKiStarFade1.png"));
        texturesOP1.put(textureCount++, new ResourceLocation(path + "GodKiStarFade0.png"));
        //------------------------------------------------------------------------------------------------------------------
    }

    /**
     * Spawn offset from the entity, kept so the particle keeps its place next to the entity as it
     * moves.
     */
    private double addedX = 0.0D;
    private double addedY = 0.0D;
    private double addedZ = 0.0D;
    /**
     * Running sum of vertical motion. It is added to the height each update, so the rise builds up
     * even though the position is rebuilt from the entity.
     */
    private double scaleY = 0.0D;

    private int operation;

    /**
     * Current frame, advanced in onUpdate and read in render.
     */
    private int textureIndex = 0;
    /**
     * Ticks per frame step, from 1 to 3.
     */
    private int howlong;

    /**
     * Set at the end of one update and applied at the start of the next, so each frame step lags
     * its trigger tick by one.
     */
    private boolean nextIndex = false;

    /**
     * Alpha factor for render, which divides it by 3 when the local player sees their own entity
     * in first person.
     */
    public float visibility;

    protected Entity ent;
    private long ticked = 0L;

    public ParticleGodKiStar(World world, double x, double y, double z, double motx, double moty, double motz, float size, int type, int age, Entity ent)
    {
        super(world, x, y - 0.54D, z, motx, moty, motz);
        // Slot 2 data as a semicolon list, with zeros by default; only the first three fields are
        // parsed. A non-numeric field throws NumberFormatException out of the constructor.
        String[] stats = JRMCoreH.data(ent.func_70005_c_(), 2, "0;0;0;0;0;0;0;0;0").split(";");

        int state = Integer.parseInt(stats[0]);
        int state2 = Integer.parseInt(stats[1]);
        int race = Integer.parseInt(stats[2]);

        // Default tint. The checks below run in order and each sets the same colour, so a later
        // match overrides an earlier one, and type 2 or 3 overrides all the race checks.
        func_70538_b(0.0F, 0.92156863F, 1.0F);

        if (((race == 1) || (race == 2)) && (state == 10) && (state2 == 5)) {
            func_70538_b(0.8F, 0.0F, 0.0F);
        }
        if ((race == 3) && (state == 6)) {
            func_70538_b(0.18039216F, 0.46666667F, 0.81960785F);
        }
        if (state2 == 5) {
            func_70538_b(0.8F, 0.0F, 0.0F);
        }
        if ((race == 4) && (state == 6)) {
            func_70538_b(1.0F, 0.8392157F, 0.0F);
        }
        if (state2 == 5) {
            func_70538_b(0.8F, 0.0F, 0.0F);
        }
        if (type == 2) {
            func_70538_b(1.0F, 0.84705883F, 0.0F);
        }
        if (type == 3) {
            // Math.random() is below 0.25 a quarter of the time, so three in four type-3 stars get
            // the first tint.
            if (Math.random() >= 0.25D) {
                func_70538_b(0.6392157F, 0.09803922F, 0.7019608F);
            } else {
                func_70538_b(0.0F, 0.7058824F, 1.0F);
            }
        }
        func_70105_a(size, size);

        // The offset is spawn point minus entity, and onUpdate adds it back onto the entity
        // position. The particle therefore keeps its side of the entity as the entity moves:
        // entity x 10, spawn x 9 gives x 9.
        this.addedX = (x - ent.field_70165_t);
        this.addedY = (y - ent.field_70163_u);
        this.addedZ = (z - ent.field_70161_v);

        // Spawn velocity is raised by 2.5 percent once; onUpdate then lowers it by 1 percent a
        // tick.
        this.field_70159_w *= 1.025D;
        this.field_70181_x *= 1.025D;
        this.field_70179_y *= 1.025D;

        // Age budget that onUpdate decrements; the frame sequence ends the particle long before
        // this runs out.
        this.field_70547_e = 1000;
        this.field_70145_X = true;
        this.ent = ent;
        this.visibility = 1.0F;
        // Each choice uses its own Random, so the sequence and the pacing are picked
        // independently.
        this.operation = (new Random().nextBoolean() ? 1 : 0);
        // nextDouble() * 3 + 1 lies in [1, 4), so the cast gives 1, 2 or 3 ticks per frame.
        this.howlong = ((int)(new Random().nextDouble() * 3.0D + 1.0D));
    }

    /**
     * Draws the particle as its own batch. It sets the blend state, binds the current frame and
     * emits one camera-facing quad, then flushes that quad and restores the state.
     */
    public void func_70539_a(Tessellator tess, float partialTicks, float rightX, float rightY, float rightZ, float upX, float upZ)
    {
        try {
            // Quads already queued by other particles are drawn first with the caller's state.
            tess.func_78381_a();
            tess.func_78382_b();
            OpenGlRenderHelper.INSTANCE.startAntiAlias();
            // Alpha is a third of visibility when the view setting is 0 (first person) and the
            // entity is the local player, so the player's own aura stays faint; otherwise it is
            // the full visibility.
            GL11.glColor4f(1.0F, 1.0F, 1.0F,
                    (Minecraft.func_71410_x().field_71474_y.field_74320_O == 0) && (DBCClient.mc.field_71439_g.func_70005_c_().equals(this.ent.func_70005_c_())) ? this.visibility / 3.0F : this.visibility);
            GL11.glNormal3f(0.0F, 1.0F, 0.0F);
            GL11.glPushMatrix();

            OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_BLEND);

            // Reads the table of the sequence picked at spawn; valid indexes are 0 to 13.
            if (operation == 0)
                Util.bindTexture(texturesOP0.get(textureIndex));
            else
                Util.bindTexture(texturesOP1.get(textureIndex));

            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            // Interpolates between the last and the current tick position by partialTicks, then
            // subtracts the interpolation offset fields to get a position relative to the view.
            float renderX = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks - field_70556_an);
            float renderY = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks - field_70554_ao);
            float renderZ = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks - field_70555_ap);
            // Half-size of the quad, 0.025 times the particle scale; for example, scale 2 gives
            // 0.05 blocks each way from the centre.
            float f9 = 0.025F * this.field_70544_f;

            tess.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j,
                    (Minecraft.func_71410_x().field_71474_y.field_74320_O == 0) && (DBCClient.mc.field_71439_g.func_70005_c_().equals(this.ent.func_70005_c_())) ? this.visibility / 3.0F : this.visibility);
            // The corners are built from the right and up vectors passed in, so the quad faces the
            // viewer; u runs from 1 to 0 across it.
            tess.func_78374_a(renderX - rightX * f9 - upX * f9, renderY - rightY * f9, renderZ - rightZ * f9 - upZ * f9, 1.0D, 1.0D);
            tess.func_78374_a(renderX - rightX * f9 + upX * f9, renderY + rightY * f9, renderZ - rightZ * f9 + upZ * f9, 1.0D, 0.0D);
            tess.func_78374_a(renderX + rightX * f9 + upX * f9, renderY + rightY * f9, renderZ + rightZ * f9 + upZ * f9, 0.0D, 0.0D);
            tess.func_78374_a(renderX + rightX * f9 - upX * f9, renderY - rightY * f9, renderZ + rightZ * f9 - upZ * f9, 0.0D, 1.0D);
            tess.func_78381_a();
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 255.0F);
            GL11.glPopMatrix();

            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_CULL_FACE);
            OpenGlRenderHelper.INSTANCE.stopAntiAlias();
            // Leaves a known texture bound and restarts quad drawing, so the tessellator is back
            // in the drawing state it was in on entry.
            Util.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
            tess.func_78382_b();
        }
        catch (RenderHelpException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tick this stores the previous position for interpolation, re-anchors the particle to
     * the entity and decays the motion. It then steps the frame and checks for end of life.
     */
    public void func_70071_h_()
    {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;

        // The position is rebuilt from the entity each tick rather than added up, so the particle
        // moves with the entity. The height adds both the current vertical motion and the earlier
        // ones held in scaleY.
        func_70107_b(this.ent.field_70165_t + this.addedX + this.field_70159_w, this.ent.field_70163_u + this.addedY + this.field_70181_x + this.scaleY, this.ent.field_70161_v + this.addedZ + this.field_70179_y);
        this.scaleY += this.field_70181_x;
        this.field_70159_w *= 0.99D;
        this.field_70181_x *= 0.99D;
        this.field_70179_y *= 0.99D;

        this.ticked += 1L;

        if (nextIndex) {
            textureIndex++;
        }
        // A frame index of 14 ends the particle; at one tick per frame that happens on update 15.
        if (textureIndex == textureCount) {
            func_70106_y();
        }
        // Comparing with 1 % howlong makes howlong 1 fire every tick (0 == 0). howlong 2 fires on
        // odd ticks and howlong 3 on ticks 1, 4 and 7, so with 3 the 14th step lands on tick 41.
        if (ticked % howlong == 1L % howlong) {
            nextIndex = true;
        } else {
            nextIndex = false;
        }
        // Post-decrement means the check sees the old value, so a start of 1000 allows 1000
        // updates and ends the particle on the 1001st.
        if (this.field_70547_e-- <= 0) {
            func_70106_y();
        }
    }
}
