/*
 * Draws an energy entity as a spinning ModelEnergy shape placed around the player whose name the
 * entity carries. func_76986_a passes each entity to renderAura, which wraps fieldPass3 in matrix
 * pushes, a lightmap toggle and a depth-mask restore. fieldPass3 looks up that player, grows a
 * scale from the entity's age and size, and then picks a placement, scale rule and model variant
 * by the entity's type. The static helpers and tex unpack 0xRRGGBB ints into GL colors; tex also
 * binds a fixed texture before each model pass.
 */
package RalveNor.JRMCore.entity;

import RalveNor.JRMCore.JRMCoreClient;
import RalveNor.JRMCore.JRMCoreConfig;
import RalveNor.JRMCore.JRMCoreH;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Bridge.render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.render.RenderHelpException;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderEng extends RenderJRMC
{
    /**
     * Kept unless the one-argument constructor replaces it.
     */
    private String mdid = "jinryuudragonbc";

    public RenderEng() {
        // fieldPass3 casts field_77045_g to ModelEnergy, so the model handed up here must stay a
        // ModelEnergy.
        super(new ModelEnergy(), 0.5F);
    }

    public RenderEng(String mdid) {
        // Runs the no-argument constructor first so the model is set up before mdid is
        // overwritten.
        this();
        this.mdid = mdid;
    }


    /**
     * The matrix is pushed twice and popped twice, and the lightmap is disabled and re-enabled, so
     * each frame should leave GL state as it found it. A RenderHelpException from the lightmap
     * helper is only printed.
     */
    public void renderAura(EntityEng entity, double parX, double parY, double parZ, float par8, float par9) {
        try {

            this.field_76989_e = 0.0F;
            GL11.glPushMatrix();
            OpenGlRenderHelper.INSTANCE.disableLightMap();
            GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
            // After a 180 degree turn about Z, x and y point the other way, so negating them lands
            // on the same (parX, parY, parZ) point. The model itself is still drawn upside down.
            GL11.glTranslatef((float) -parX, (float) -parY, (float) parZ);
            GL11.glPushMatrix();

            boolean plyrSP = JRMCoreClient.mc.field_71439_g.func_70005_c_().equals(entity.getmot());
            boolean view2 = JRMCoreClient.mc.field_71474_y.field_74320_O == 2;
            // Recomputes plyrSP so that it is true only when the local player's name equals getmot
            // and field_74320_O is 0. view2 tests the value 2 instead.
            plyrSP = JRMCoreClient.mc.field_71439_g.func_70005_c_().equals(entity.getmot()) && JRMCoreClient.mc.field_71474_y
                    .field_74320_O == 0;
            this.fieldPass3(0, 0, entity);

            GL11.glPopMatrix();
            // fieldPass3 turns depth writes off and restores them only for types 7 and 8, so this
            // re-enables them for every other type.
            GL11.glDepthMask(true);

            OpenGlRenderHelper.INSTANCE.enableLightMap();
            GL11.glPopMatrix();
        } catch (RenderHelpException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each channel is h1 times its 0..1 value plus 0.6. For example, c = 0xFF0000 with h1 = 0.5
     * gives red 1.1, green 0.6 and blue 0.6, so results can go above 1.
     */
    public static void glColor4f(int c, float a, float h1) {
        float h2 = ((c >> 16) & 0xFF) / 255.0f;
        float h3 = ((c >> 8) & 0xFF) / 255.0f;
        float h4 = ((c) & 0xFF) / 255.0f;
        GL11.glColor4f(h1 * h2 + 0.6f, h1 * h3 + 0.6f, h1 * h4 + 0.6f, a);
    }

    /**
     * Plain unpack of 0xRRGGBB with the given alpha. The 1f multipliers leave each channel
     * unchanged.
     */
    public static void glColor4f(int c, float a) {
        float h2 = ((c >> 16) & 0xFF) / 255.0f;
        float h3 = ((c >> 8) & 0xFF) / 255.0f;
        float h4 = ((c) & 0xFF) / 255.0f;
        float h5 = 1f;
        GL11.glColor4f(1f * h2, 1f * h3, 1f * h4, a);
    }

    /**
     * Mixes color x and color y at a fixed 50/50 weight, because pc is always 0.5. For example, x
     * = 0xFF0000 and y = 0x0000FF give (0.5, 0, 0.5).
     */
    public static void cf(int x, int y, float a) {
        float h2 = ((x >> 16) & 0xFF) / 255.0f;
        float h3 = ((x >> 8) & 0xFF) / 255.0f;
        float h4 = ((x) & 0xFF) / 255.0f;
        float y2 = ((y >> 16) & 0xFF) / 255.0f;
        float y3 = ((y >> 8) & 0xFF) / 255.0f;
        float y4 = ((y) & 0xFF) / 255.0f;
        float pc = 0.5f;
        pc = pc > 1.f ? 1.f : pc;
        float pg = 1.f - pc;
        float ga = h2 * pg + y2 * pc;
        float hr = h3 * pg + y3 * pc;
        float ah = h4 * pg + y4 * pc;
        h2 = ga;
        h3 = hr;
        h4 = ah;
        GL11.glColor4f(h2, h3, h4, a);
    }

    protected float handleRotationFloat(Entity par1Entity, float par2) {
        // Age plus the partial tick, which gives a smooth value between whole ticks.
        return (float) par1Entity.field_70173_aa + par2;
    }

    @Override
    public void func_76986_a(Entity par1Entity, double par2, double par4, double par6, float par8, float par9) {
        // Precondition: the entity must be an EntityEng. Any other type throws ClassCastException
        // at this cast.
        this.renderAura((EntityEng) par1Entity, par2, par4, par6, par8, par9);
    }

    public void drawTexturedModalRect(float x, float y, int u, int v, float width, float height, float z) {
        // 0.00390625 is 1/256, so u, v, width and height are pixel units on a 256-wide texture.
        // For example, u = 16 and width = 32 map to 0.0625..0.1875.
        float f = 0.00390625F;
        float f1 = 0.00390625F;

        Tessellator tessellator = Tessellator.field_78398_a;

        tessellator.func_78382_b();

        // The corners go out in the order (x,y), (x,y+h), (x+w,y+h), (x+w,y), each with the
        // matching texture coordinate.
        tessellator.func_78374_a((double) (x), (double) (y + 0), (double) (z), (double) ((float) (u + 0) * f), (double) ((float) (v + 0) * f1));
        tessellator.func_78374_a((double) (x), (double) (y + height), (double) (z), (double) ((float) (u + 0) * f), (double) ((float) (v + height) * f1));
        tessellator.func_78374_a((double) (x + width), (double) (y + height), (double) (z), (double) ((float) (u + width) * f), (double) ((float) (v + height) * f1));
        tessellator.func_78374_a((double) (x + width), (double) (y + 0), (double) (z), (double) ((float) (u + width) * f), (double) ((float) (v + 0) * f1));
        tessellator.func_78381_a();
    }


    /**
     * Alpha is always 1 here. A new ResourceLocation is built on every call.
     */
    public void tex(int col) {
        float h2 = ((col >> 16) & 0xFF) / 255.0f;
        float h3 = ((col >> 8) & 0xFF) / 255.0f;
        float h4 = ((col) & 0xFF) / 255.0f;
        GL11.glColor4f(h2, h3, h4, 1.0F);
        ResourceLocation txx = new ResourceLocation("jinryuumodscore:allw.png");
        this.field_76990_c.field_78724_e.func_110577_a(txx);
    }

    /**
     * Same as tex(int), except v becomes the alpha.
     */
    public void tex(int col, float v) {
        float h2 = ((col >> 16) & 0xFF) / 255.0f;
        float h3 = ((col >> 8) & 0xFF) / 255.0f;
        float h4 = ((col) & 0xFF) / 255.0f;
        GL11.glColor4f(h2, h3, h4, v);
        ResourceLocation txx = new ResourceLocation("jinryuumodscore:allw.png");
        this.field_76990_c.field_78724_e.func_110577_a(txx);
    }

    /**
     * guiLeftO and guiTopO are not read. If the owner player named by getmot is not found, nothing
     * is drawn, but lighting and blend are still reset at the end.
     */
    private void fieldPass3(int guiLeftO, int guiTopO, Entity e) {
        GL11.glPushMatrix();

        // grows with the entity's age, capped at its size
        float scale = e.field_70173_aa * (((EntityEng) e).getSize() / 100f);
        // Example: with size 2, age 30 gives 30 * 0.02 = 0.6, while age 150 gives 3, which is
        // capped to 2.
        if (scale > ((EntityEng) e).getSize())
            scale = ((EntityEng) e).getSize();
        {
            // Enables alpha blending and an alpha test that drops fragments at or below 1/255.
            // Depth writes are turned off, so the translucent shape does not hide what is drawn
            // after it.
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glAlphaFunc(GL11.GL_GREATER, 1.0F / 255f);
            GL11.glDepthMask(false);

            // Finds the owning player by the name held in getmot. The whole shape is positioned
            // relative to that player.
            EntityPlayer other = e.field_70170_p.func_72924_a(((EntityEng) e).getmot());
            if (other != null) {
                // Both palettes use the same getColor index. col2 is used only for the inner
                // dual-color pass.
                int col = JRMCoreH.techCol[((EntityEng) e).getColor()];
                int col2 = JRMCoreH.techCol2[((EntityEng) e).getColor()];
                // Base vertical offset of 80% of the owner's height, negated to suit the flipped
                // frame from renderAura.
                float u = -other.field_70131_O * 0.80f;

                // Stored types are shifted down by one, so each branch tests getType() - 1. Values
                // with no branch, such as 6 or anything above 8, draw nothing.
                int type = ((EntityEng) e).getType() - 1;
                boolean dual_color = JRMCoreConfig.CLIENT_DA9;
                // Halves the scale and caps it at 0.5. The shape is then turned by the owner's yaw
                // and pitch, pushed forward by width + 1 and shifted 0.2 sideways.
                if (type == 1) {
                    scale /= 2f;
                    if (scale > 0.5f) scale = 0.5f;
                    GL11.glTranslatef(0.0F, u, 0.0F);
                    GL11.glRotatef(other.field_70177_z, 0.0F, 1.0F, 0.0F);
                    GL11.glRotatef(other.field_70125_A, -1.0F, 0.0F, 0.0F);
                    GL11.glTranslatef(0.0F, 0.0F, other.field_70130_N + 1f);
                    GL11.glTranslatef(0.2f, 0.0F, 0.0F);
                    GL11.glScalef(scale, scale, scale);
                    this.tex(col);
                    // Spins 15 degrees per tick of age about the (1,1,0) axis. This is applied
                    // after tex, so only the model is rotated.
                    GL11.glRotatef(e.field_70173_aa * 15.0F, 1.0F, 1.0F, 0.0F);
                    ((ModelEnergy) this.field_77045_g).renderModel((byte) type, e, 0.0F, 0.0F, 0.0625f, 0.0F, false);
                    // The second pass reuses the current transform at 0.8 scale, so the col2 shape
                    // sits inside the col one.
                    if (dual_color) {
                        this.tex(col2);
                        GL11.glScalef(0.8F, 0.8F, 0.8F);
                        ((ModelEnergy) this.field_77045_g).renderModel((byte) type, e, 0.0F, 0.0F, 0.0625f, 0.0F, false);
                    }
                } else if (type == 5) {
                    // Sets the same blend, alpha and depth state again before drawing.
                    GL11.glEnable(GL11.GL_BLEND);
                    GL11.glDisable(GL11.GL_LIGHTING);
                    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                    GL11.glAlphaFunc(GL11.GL_GREATER, 1.0F / 255f);
                    GL11.glDepthMask(false);

                    // With partid 1 the shape is six times larger. The second translate lifts it
                    // by the owner's height plus its own scale, and pitch is not applied.
                    if (((EntityEng) e).getPartid() == 1)
                        scale *= 6;
                    GL11.glTranslatef(0.0F, u, 0.0F);
                    GL11.glRotatef(other.field_70177_z, 0.0F, 1.0F, 0.0F);
                    GL11.glTranslatef(0.0F, -other.field_70131_O - scale, 0.0F);
                    GL11.glScalef(scale, scale, scale);
                    this.tex(col);
                    GL11.glRotatef(e.field_70173_aa * 15.0F, 1.0F, 1.0F, 0.0F);
                    ((ModelEnergy) this.field_77045_g).renderModel((byte) 1, e, 0.0F, 0.0F, 0.0625F, 0.0F, false);
                    if (dual_color) {
                        this.tex(col2);
                        GL11.glScalef(0.8F, 0.8F, 0.8F);
                        ((ModelEnergy) this.field_77045_g).renderModel((byte) 1, e, 0.0F, 0.0F, 0.0625F, 0.0F, false);
                    }

                } else if (type == 7 || type == 8) {
                    // Example: scale 1 becomes (1 + 0.5) * 4 = 6. With an owner height of 1.8, the
                    // glScalef factor is 6 * 0.9 = 5.4.
                    scale += 0.5F;
                    scale *= 4f;

                    GL11.glTranslatef(0.0F, u, 0.0F);
                    GL11.glRotatef(other.field_70177_z, 0.0F, 1.0F, 0.0F);
                    GL11.glTranslatef(0.0F, 0.0F + other.field_70131_O / 4f
                            , 0.0f);
                    GL11.glScalef(scale * other.field_70131_O / 2f, scale * other.field_70131_O / 2f, scale
                            * other.field_70131_O / 2f);
                    float szaz = 20f;
                    float egy = 0.2F;

                    // fades in with age, capped at 0.1 alpha
                    float offtr = e.field_70173_aa / egy / 100f;
                    // age / 0.2 / 100 / 40 equals age / 800, so the 0.1 cap is reached at age 80.
                    offtr /= 40f;
                    if (offtr > 0.1f) offtr = 0.1f;
                    this.tex(col, offtr);
                    GL11.glRotatef(e.field_70173_aa * 15.0F, 1.0F, 1.0F, 0.0F);
                    ((ModelEnergy) this.field_77045_g).renderModel((byte) 1, e, 0.0F, 0.0F, 0.0625F, 0.0F, false);
                    if (dual_color) {
                        this.tex(col2, offtr);
                        GL11.glScalef(0.8F, 0.8F, 0.8F);
                        ((ModelEnergy) this.field_77045_g).renderModel((byte) 1, e, 0.0F, 0.0F, 0.0625F, 0.0F, false);
                    }

                    // Unlike the other branches, this one restores blend off, lighting on and
                    // depth writes on by itself.
                    GL11.glDisable(GL11.GL_BLEND);
                    GL11.glEnable(GL11.GL_LIGHTING);
                    GL11.glDepthMask(true);
                } else if (type == 2) {
                    // Offset to the side by width / 1.2 and down by 0.7 of the height. Only yaw is
                    // applied, and the spin is 30 degrees per tick about Y, set before tex.
                    GL11.glTranslatef(0.0F, u, 0.0F);
                    GL11.glRotatef(other.field_70177_z, 0.0F, 1.0F, 0.0F);
                    GL11.glTranslatef(other.field_70130_N / 1.2f
                            , -other.field_70131_O * 0.7F
                            , 0.0f);
                    GL11.glScalef(scale, scale, scale);
                    GL11.glRotatef(e.field_70173_aa * 30, 0.0F, 1.0F,
                            0.0F);
                    this.tex(col);
                    ((ModelEnergy) this.field_77045_g).renderModel((byte) type, e, 0.0F, 0.0F, 0.0625F, 0.0F, false);
                    if (dual_color) {
                        this.tex(col2);
                        GL11.glScalef(0.8F, 0.8F, 0.8F);
                        ((ModelEnergy) this.field_77045_g).renderModel((byte) type, e, 0.0F, 0.0F, 0.0625F, 0.0F, false);
                    }
                } else if (type == 3) {
                    // Quarter scale with no cap, using the same yaw, pitch and forward offset as
                    // type 1 but drawing model variant 1.
                    scale /= 4f;
                    GL11.glTranslatef(0.0F, u, 0.0F);
                    GL11.glRotatef(other.field_70177_z, 0.0F, 1.0F, 0.0F);
                    GL11.glRotatef(other.field_70125_A, -1.0F, 0.0F, 0.0F);
                    GL11.glTranslatef(0.0F, 0.0F, other.field_70130_N + 1f);
                    GL11.glTranslatef(0.2f, 0.0F, 0.0F);
                    GL11.glScalef(scale, scale, scale);
                    this.tex(col);
                    GL11.glRotatef(e.field_70173_aa * 15.0F, 1.0F, 1.0F, 0.0F);
                    ((ModelEnergy) this.field_77045_g).renderModel((byte) 1, e, 0.0F, 0.0F, 0.0625F, 0.0F, false);
                    if (dual_color) {
                        this.tex(col2);
                        GL11.glScalef(0.8F, 0.8F, 0.8F);
                        ((ModelEnergy) this.field_77045_g).renderModel((byte) 1, e, 0.0F, 0.0F, 0.0625F, 0.0F, false);
                    }
                } else if (type == 4) {
                    // Same placement and scaling as type 3.
                    scale /= 4f;
                    GL11.glTranslatef(0.0F, u, 0.0F);
                    GL11.glRotatef(other.field_70177_z, 0.0F, 1.0F, 0.0F);
                    GL11.glRotatef(other.field_70125_A, -1.0F, 0.0F, 0.0F);
                    GL11.glTranslatef(0.0F, 0.0F, other.field_70130_N + 1f);
                    GL11.glTranslatef(0.2f, 0.0F, 0.0F);
                    GL11.glScalef(scale, scale, scale);
                    this.tex(col);
                    GL11.glRotatef(e.field_70173_aa * 15.0F, 1.0F, 1.0F, 0.0F);
                    ((ModelEnergy) this.field_77045_g).renderModel((byte) 1, e, 0.0F, 0.0F, 0.0625F, 0.0F, false);
                    if (dual_color) {
                        this.tex(col2);
                        GL11.glScalef(0.8F, 0.8F, 0.8F);
                        ((ModelEnergy) this.field_77045_g).renderModel((byte) 1, e, 0.0F, 0.0F, 0.0625F, 0.0F, false);
                    }
                } else if (type == 0) {
                    // Half scale with no cap. This is like type 1 but has no 0.2 sideways shift
                    // and draws variant 1.
                    scale /= 2f;
                    GL11.glTranslatef(0.0F, u, 0.0F);
                    GL11.glRotatef(other.field_70177_z, 0.0F, 1.0F, 0.0F);
                    GL11.glRotatef(other.field_70125_A, -1.0F, 0.0F, 0.0F);
                    GL11.glTranslatef(0.0F, 0.0F, other.field_70130_N + 1f);
                    GL11.glScalef(scale, scale, scale);
                    this.tex(col);
                    GL11.glRotatef(e.field_70173_aa * 15.0F, 1.0F, 1.0F, 0.0F);
                    ((ModelEnergy) this.field_77045_g).renderModel((byte) 1, e, 0.0F, 0.0F, 0.0625F, 0.0F, false);
                    if (dual_color) {
                        this.tex(col2);
                        GL11.glScalef(0.8F, 0.8F, 0.8F);
                        ((ModelEnergy) this.field_77045_g).renderModel((byte) 1, e, 0.0F, 0.0F, 0.0625F, 0.0F, false);
                    }
                }
            }

            // Depth writes stay off here for most types. renderAura turns them back on after this
            // returns.
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_BLEND);
        }


        // Pops the matrix pushed at the start, which discards every branch's translate, rotate and
        // scale.
        GL11.glPopMatrix();
    }

}
