/*
 * Renders a short animated lightning sprite that follows an entity. The static block fills four
 * seven-frame tables. The constructor stores the spawn offset and the caller's table choice, and
 * picks a tint: fixed when Kaio is set, otherwise from the entity's stored data. Each update
 * re-anchors the particle to the entity, adds a shrinking random jitter and advances the frame
 * every two ticks. Each render binds the current frame and draws one camera-facing quad that grows
 * with the frame index.
 */
package net.RalbeNo.ApolloCrux.Bridge.particles;

import RalveNor.DragonBC.common.DBCClient;
import RalveNor.JRMCore.JRMCoreH;

import java.util.HashMap;

import net.RalbeNo.ApolloCrux.Bridge.Methods;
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

public class ParticleLightning extends EntityAuraFX
{
    /**
     * One table for each operation value from 0 to 3; render binds nothing new for any other
     * value.
     */
    private static HashMap<Integer, ResourceLocation> textures0 = new HashMap<>();
    private static HashMap<Integer, ResourceLocation> textures1 = new HashMap<>();
    private static HashMap<Integer, ResourceLocation> textures2 = new HashMap<>();
    private static HashMap<Integer, ResourceLocation> textures3 = new HashMap<>();

    /**
     * Table lengths, each 7 after the static block. onUpdate checks only count0 as the end index,
     * which holds for every table while they all keep the same length.
     */
    private static int count0;
    private static int count1;
    private static int count2;
    private static int count3;


    static
    {
        String path = "dbapollo:textures/particles/Lightning/";

        //0
        count0 = 0;

        // Index 0 is a transparent image; render also gives frame 0 a quad size of zero.
        textures0.put(count0++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));

        // Each image is added twice, so it stays up for two frame steps.
        textures0.put(count0++, new ResourceLocation(path + "Lightning0_0.png"));
        textures0.put(count0++, new ResourceLocation(path + "Lightning0_0.png"));

        textures0.put(count0++, new ResourceLocation(path + "Lightning0_1.png"));
        textures0.put(count0++, new ResourceLocation(path + "Lightning0_1.png"));

        textures0.put(count0++, new ResourceLocation(path + "Lightning0_2.png"));
        textures0.put(count0++, new ResourceLocation(path + "Lightning0_2.png"));

        //1
        count1 = 0;

        textures1.put(count1++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));

        textures1.put(count1++, new ResourceLocation(path + "Lightning1_0.png"));
        textures1.put(count1++, new ResourceLocation(path + "Lightning1_0.png"));

        textures1.put(count1++, new ResourceLocation(path + "Lightning1_1.png"));
        textures1.put(count1++, new ResourceLocation(path + "Lightning1_1.png"));

        textures1.put(count1++, new ResourceLocation(path + "Lightning1_2.png"));
        textures1.put(count1++, new ResourceLocation(path + "Lightning1_2.png"));


        //2
        count2 = 0;

        textures2.put(count2++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));

        textures2.put(count2++, new ResourceLocation(path + "Lightning2_0.png"));
        textures2.put(count2++, new ResourceLocation(path + "Lightning2_0.png"));

        textures2.put(count2++, new ResourceLocation(path + "Lightning2_1.png"));
        textures2.put(count2++, new ResourceLocation(path + "Lightning2_1.png"));

        textures2.put(count2++, new ResourceLocation(path + "Lightning2_2.png"));
        textures2.put(count2++, new ResourceLocation(path + "Lightning2_2.png"));


        //3
        count3 = 0;

        textures3.put(count3++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));

        textures3.put(count3++, new ResourceLocation(path + "Lightning3_0.png"));
        textures3.put(count3++, new ResourceLocation(path + "Lightning3_0.png"));

        textures3.put(count3++, new ResourceLocation(path + "Lightning3_1.png"));
        textures3.put(count3++, new ResourceLocation(path + "Lightning3_1.png"));

        textures3.put(count3++, new ResourceLocation(path + "Lightning3_2.png"));
        textures3.put(count3++, new ResourceLocation(path + "Lightning3_2.png"));
    }


    /**
     * Updates since spawn. It also scales the jitter down and caps the lifetime at 20.
     */
    private long tickedAmount = 0L;
    private double addedX = 0.0D;
    private double addedY = 0.0D;
    private double addedZ = 0.0D;
    /**
     * Sum of vertical motion so far, added to the height each update.
     */
    private double scaleY = 0.0D;

    private int operation;

    private int textureIndex = 0;
    public float visibility;
    /**
     * Ticks per frame step, fixed at 2 by the constructor.
     */
    private int howlong;
    /**
     * Set in one update and applied at the start of the next.
     */
    private boolean nextIndex = false;

    protected Entity ent;
    /**
     * Random value from 0 up to 180, set at spawn and passed to glRotatef in render.
     */
    protected float rotation = 0.0F;

    public ParticleLightning(World world, double x, double y, double z, double motx, double moty, double motz, float size, int operation, int age, Entity ent, boolean Kaio)
    {
        super(world, x, y - 0.54D, z, motx, moty, motz);

        // With Kaio set, the tint is fixed and the entity data is not read at all.
        if (!Kaio) {
            func_70538_b(0.0F, 0.88235295F, 1.0F);
            // Slots 2 and 3 are read as semicolon lists with zero defaults. Fields 0, 2 and 3 of
            // the first list and field 1 of the second are parsed, and a non-numeric field throws
            // out of the constructor.
            String[] stats = JRMCoreH.data(ent.func_70005_c_(), 2, "0;0;0;0;0;0;0;0;0").split(";");

            String[] formData = JRMCoreH.data(ent.func_70005_c_(), 3, "0;0;0;0;0;0;0;0;0").split(";");

            int state = Integer.parseInt(stats[0]);
            int race = Integer.parseInt(stats[2]);
            int curRg = Integer.parseInt(stats[3]);

            int formSelected = Integer.parseInt(formData[1]);

            // form is true outside base form, or for race 4 in state 1. In that case stateUp comes
            // from the current state; otherwise it comes from the form selected in slot 3.
            boolean form = (race == 4 && state == 1) || (!Methods.isInBaseForm(race, state));
            int stateUp = Methods.getSelectionState(race, formSelected);

            if (form) {
                stateUp = Methods.getStateUp(race, state);
            }

            boolean aGod = Methods.isInGodForm(race, state, true);
            // The next-state checks count only while curRg is above zero.
            boolean aGodUp = Methods.isInGodForm(race, stateUp, true) && (curRg > 0);

            boolean primal = Methods.isInPrimalForm(race, state);
            boolean primalUp = Methods.isInPrimalForm(race, stateUp) && (curRg > 0);

            // For race 0 the god tint is set after the primal tint, so it wins when both apply;
            // races other than 0 and 5 keep the default tint.
            if (race == 0) {
                if (primal || primalUp) {
                    func_70538_b(0.7411765F, 0.078431375F, 0.078431375F);
                }
                if (aGod || aGodUp) {
                    func_70538_b(1.0F, 0.39215687F, 0.15686275F);
                }
            }

            // Race 5 gets the same tint for primal and god.
            if (race == 5) {
                if (primal || primalUp) {
                    func_70538_b(1.0F, 0.11764706F, 0.54901963F);
                }
                if (aGod || aGodUp) {
                    func_70538_b(1.0F, 0.11764706F, 0.54901963F);
                }
            }
        }
        else {
            func_70538_b(1.0F, 0.11764706F, 0.11764706F);
        }

        func_70105_a(size, size);

        this.addedX = (x - ent.field_70165_t);
        this.addedY = (y - ent.field_70163_u);
        this.addedZ = (z - ent.field_70161_v);

        // Horizontal motion is raised by 2.5 percent and vertical by 1.5 percent; onUpdate then
        // lowers all three by 1 percent a tick.
        this.field_70159_w *= 1.025D;
        this.field_70181_x *= 1.015D;
        this.field_70179_y *= 1.025D;

        this.field_70547_e = 1000;
        this.field_70145_X = true;
        this.operation = operation;
        this.ent = ent;
        this.visibility = 1.0F;
        this.rotation = ((float)(Math.random() * 180.0D));

        this.howlong = 2;
    }

    public void func_70539_a(Tessellator tess, float partialTicks, float rightX, float rightY, float rightZ, float upX, float upZ)
    {
        try
        {
            // Quads already queued by other particles are drawn first with the caller's state.
            tess.func_78381_a();
            tess.func_78382_b();
            OpenGlRenderHelper.INSTANCE.startAntiAlias();
            // Draw alpha is visibility / 8 when the local player sees their own entity in first
            // person, and visibility / 4 otherwise. The vertex colour below uses / 6 and the full
            // visibility for the same two cases.
            GL11.glColor4f(1.0F, 1.0F, 1.0F,
                    (Minecraft.func_71410_x().field_71474_y.field_74320_O == 0) && (DBCClient.mc.field_71439_g.func_70005_c_().equals(this.ent.func_70005_c_())) ? this.visibility / 8.0F : this.visibility / 4.0F);
            GL11.glNormal3f(0.0F, 1.0F, 0.0F);
            GL11.glPushMatrix();

            OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_BLEND);

            // An operation outside 0 to 3 leaves whatever texture was bound before.
            if (operation == 0) {
                Util.bindTexture(textures0.get(textureIndex));
            }
            else if (operation == 1) {
                Util.bindTexture(textures1.get(textureIndex));
            }
            else if (operation == 2) {
                Util.bindTexture(textures2.get(textureIndex));
            }
            else if (operation == 3) {
                Util.bindTexture(textures3.get(textureIndex));
            }

            GL11.glScaled(1.0D, 1.0D, 1.0D);
            GL11.glRotatef(0.0F, 0.0F, this.rotation, 0.0F);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

            // Interpolates between the last and the current tick position by partialTicks, then
            // subtracts the interpolation offset fields.
            float renderX = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks - field_70556_an);
            float renderY = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks - field_70554_ao);
            float renderZ = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks - field_70555_ap);
            float baseSize = 0.35F;
            // The half-size grows with the frame index as 0.35 times the scale times index / 9.
            // With scale 1, frame 0 gives 0 and frame 6 gives about 0.233, so the bolt swells as
            // it plays.
            float f9 = baseSize * this.field_70544_f * (this.textureIndex / 9.0F);
            tess.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j,
                    (Minecraft.func_71410_x().field_71474_y.field_74320_O == 0) && (DBCClient.mc.field_71439_g.func_70005_c_().equals(this.ent.func_70005_c_())) ? this.visibility / 6.0F : this.visibility);

            // The corners come from the right and up vectors passed in, so the quad faces the
            // viewer.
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
            // A render helper failure is printed and the rest of this frame's draw is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Each tick this re-anchors the particle to the entity and decays the motion. It then steps
     * the frame, adds jitter and checks both end conditions.
     */
    public void func_70071_h_()
    {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        // The position is rebuilt from the entity plus the spawn offset, the current motion and
        // the accumulated rise, so the particle moves with the entity.
        func_70107_b(this.ent.field_70165_t + this.addedX + this.field_70159_w, this.ent.field_70163_u + this.addedY + this.field_70181_x + this.scaleY, this.ent.field_70161_v + this.addedZ + this.field_70179_y);

        this.scaleY += this.field_70181_x;
        this.field_70159_w *= 0.99D;
        this.field_70181_x *= 0.99D;
        this.field_70179_y *= 0.99D;

        this.tickedAmount += 1L;

        if (nextIndex) {
            textureIndex++;
        }
        // A frame index of 7 ends the particle. Steps are applied on even ticks, so this is
        // reached on tick 14.
        if (textureIndex == count0) {
            func_70106_y();
        }

        // tickedAmount % 2 == 1 holds on ticks 1, 3, 5 and so on.
        if (tickedAmount % howlong == 1) {
            nextIndex = true;
        }
        else {
            nextIndex = false;
        }

        // Jitter of ±0.1 / (1.1 × tickedAmount) on each axis, with the sign picked at random:
        // about 0.091 on tick 1 and 0.0091 on tick 10. tickedAmount is raised before this, so it
        // is never zero.
        float addX = (float)(Math.random() > 0.5D ? -0.1D / (1.1D * this.tickedAmount) : 0.1D / (1.1D * this.tickedAmount));
        float addY = (float)(Math.random() > 0.5D ? -0.1D / (1.1D * this.tickedAmount) : 0.1D / (1.1D * this.tickedAmount));
        float addZ = (float)(Math.random() > 0.5D ? -0.1D / (1.1D * this.tickedAmount) : 0.1D / (1.1D * this.tickedAmount));
        // Applied as a move after the position was set above, so the jitter lasts only until the
        // next update rebuilds the position.
        func_70091_d(addX, addY, addZ);

        // Ends at age 0 or after 20 updates; with the current pacing, the frame end at tick 14
        // comes first.
        if ((this.field_70547_e-- <= 0) || (this.tickedAmount >= 20.0F)) {
            func_70106_y();
        }
    }
}
