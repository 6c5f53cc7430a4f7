/*
 * Plays a fixed 22-frame texture sequence on a white quad that follows ent, then ends itself once
 * the sequence runs out. The static block fills the frame table and leaves id at the table size.
 * Each update moves the particle relative to ent and steps textureIndex every one or two updates,
 * and render binds the frame at that index. render flushes the shared tessellator, sets GL state,
 * may shift the quad along ent's facing, and draws. It then restores the state and restarts the
 * tessellator for the caller. ent must be non-null, since the constructor, update and render all
 * read its fields.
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

import org.lwjgl.opengl.GL11;

public class ParticleFusion extends EntityAuraFX {
   /**
    * Repeated entries hold a frame for an extra step; key 0 is the fade-in texture, drawn before
    * the first step.
    */
   private static final HashMap<Integer, ResourceLocation> texturesOP0 = new HashMap();
   /**
    * After the static block this equals the table size, 22, and update compares textureIndex
    * against it.
    */
   private static int id;
   private double addedX;
   private double addedY;
   private double addedZ;
   /**
    * Running sum of vertical motion, so vertical drift builds up across updates, while horizontal
    * motion is applied only as its current value.
    */
   private double scaleY;
   private int textureIndex;
   private boolean nextIndex;
   public float visibility;
   protected Entity ent;
   private long ticked;
   private final int howlong;
   private int flight;

   static {
      id = 0;
      String path = "dbapollo:textures/particles/fusion/";
      texturesOP0.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion0.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion0.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion1.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion2.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion3.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion4.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion5.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion6.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion6.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion7.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion7.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion8.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion8.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion9.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion9.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion10.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion10.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion11.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion11.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion12.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "Fusion12.png"));
   }

   public ParticleFusion(World world, double x, double y, double z, double motx, double moty, double motz, float size, int type, int age, int flight, Entity ent) {
      // The superclass gets y lowered by 0.54, but the offsets below use the unshifted y, so from
      // the first update the particle sits at the spawn height relative to ent without that drop.
      super(world, x, y - 0.54, z, motx, moty, motz);
      this.addedX = 0.0;
      this.addedY = 0.0;
      this.addedZ = 0.0;
      this.scaleY = 0.0;
      this.textureIndex = 0;
      this.nextIndex = false;
      this.ticked = 0L;
      this.flight = 0;
      this.func_70538_b(1.0F, 1.0F, 1.0F);
      this.func_70105_a(size, size);
      // Fixed drawing scale; render multiplies it by 0.025, which gives a half-size of 0.075.
      this.field_70544_f = 3.0F;
      // The offsets are the spawn point minus ent, and each update adds them to ent's position.
      // For example, ent x 10 and spawn x 9 give addedX -1, which keeps the particle at x 9 plus
      // motion.
      this.addedX = x - ent.field_70165_t;
      this.addedY = y - ent.field_70163_u;
      this.addedZ = z - ent.field_70161_v;
      this.field_70159_w *= 1.025;
      this.field_70181_x *= 1.025;
      this.field_70179_y *= 1.025;
      // Countdown checked in update; it ends the particle on update 1501 at the latest, far beyond
      // the texture sequence.
      this.field_70547_e = 1500;
      this.field_70145_X = false;
      this.ent = ent;
      this.flight = flight;
      this.visibility = 1.0F;
      // The result is always 1 or 2, the number of updates each texture step is held.
      this.howlong = (int)((new Random()).nextDouble() * 2.0 + 1.0);
   }

   public void func_70539_a(Tessellator tess, float partialTicks, float rightX, float rightZ, float upX, float upY, float upZ) {
      try {
         // Quads already queued by other particles are drawn first with the caller's state.
         tess.func_78381_a();
         tess.func_78382_b();
         OpenGlRenderHelper glRenderHelper = new OpenGlRenderHelper();
         glRenderHelper.startAntiAlias();
         GL11.glNormal3f(0.0F, 1.0F, 0.0F);
         GL11.glPushMatrix();
         OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
         GL11.glDisable(GL11.GL_TEXTURE_2D);
         OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
         GL11.glDisable(GL11.GL_LIGHTING);
         GL11.glDisable(GL11.GL_CULL_FACE);
         GL11.glDisable(GL11.GL_LIGHTING);
         GL11.glEnable(GL11.GL_BLEND);
         // A positive flight shifts the whole quad one unit in the horizontal direction given by
         // ent.field_70177_z in degrees, plus a vertical amount from index 1 of
         // SUBEvents.testVariables; at 90 degrees the shift is x -1, z 0. glPopMatrix undoes it.
         if (this.flight > 0) {
            double posX = Math.sin(-this.ent.field_70177_z * 3.141592653589793 / 180.0);
            double posY = Math.cos(this.ent.field_70177_z * 3.141592653589793 / 180.0);
            GL11.glTranslated(posX, (double)SUBEvents.testVariables.get(1).floatValue(), posY);
         }

         // Binds the frame chosen by the last update; the table holds keys 0 to 21.
         RenderUtils.bindTexture(texturesOP0.get(this.textureIndex));
         GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
         // Interpolates between the position saved at the start of the last update and the current
         // one by partialTicks, then subtracts the field_70556_an group.
         float renderX = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * (double)partialTicks - this.field_70556_an);
         float renderY = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * (double)partialTicks - this.field_70554_ao);
         float renderZ = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * (double)partialTicks - this.field_70555_ap);
         float scale = 0.025F;
         float size = scale * this.field_70544_f;
         // Alpha is the opacity from ParticleCliTicH alone, with no fade term; the colour is the
         // white set in the constructor.
         tess.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, ParticleCliTicH.getParticleOpacity(this.ent, this.visibility, false));
         tess.func_78374_a((double)(renderX - rightX * size - upX * size), (double)(renderY - rightZ * size), (double)(renderZ - upY * size - upZ * size), 1.0, 1.0);
         tess.func_78374_a((double)(renderX - rightX * size + upX * size), (double)(renderY + rightZ * size), (double)(renderZ - upY * size + upZ * size), 1.0, 0.0);
         tess.func_78374_a((double)(renderX + rightX * size + upX * size), (double)(renderY + rightZ * size), (double)(renderZ + upY * size + upZ * size), 0.0, 0.0);
         tess.func_78374_a((double)(renderX + rightX * size - upX * size), (double)(renderY - rightZ * size), (double)(renderZ + upY * size - upZ * size), 0.0, 1.0);
         // Flushes this single quad with this frame's texture and blend state; the restart waits
         // until the state has been restored.
         tess.func_78381_a();
         GL11.glDisable(GL11.GL_BLEND);
         GL11.glEnable(GL11.GL_LIGHTING);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 255.0F);
         GL11.glPopMatrix();
         GL11.glEnable(GL11.GL_LIGHTING);
         GL11.glEnable(GL11.GL_TEXTURE_2D);
         GL11.glEnable(GL11.GL_CULL_FACE);
         glRenderHelper.stopAntiAlias();
         RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
         // Restarts the tessellator so the caller can go on adding quads.
         tess.func_78382_b();
      } catch (RenderHelpException e) {
         e.printStackTrace(System.out);
      }

   }

   public void func_70071_h_() {
      this.field_70169_q = this.field_70165_t;
      this.field_70167_r = this.field_70163_u;
      this.field_70166_s = this.field_70161_v;
      // The new position is ent's position plus the spawn offset plus the current motion, with
      // scaleY adding earlier vertical motion. For a motion y of 0.1 (0.1025 after the
      // constructor), the first update lifts the particle 0.1025 and the second 0.101475 + 0.1025.
      this.func_70107_b(this.ent.field_70165_t + this.addedX + this.field_70159_w, this.ent.field_70163_u + this.addedY + this.field_70181_x + this.scaleY, this.ent.field_70161_v + this.addedZ + this.field_70179_y);
      // Added after the move, so each update's vertical motion counts once now and again in every
      // later update.
      this.scaleY += this.field_70181_x;
      this.field_70159_w *= 0.99;
      this.field_70181_x *= 0.99;
      this.field_70179_y *= 0.99;
      ++this.ticked;
      if (this.nextIndex) {
         ++this.textureIndex;
      }

      // Index 22 is one past the last key, so the particle ends as soon as the sequence steps
      // beyond it.
      if (this.textureIndex == id) {
         this.func_70106_y();
      }

      // For howlong 1 the test is always true, the index steps from update 2 on, and the particle
      // ends on update 23. For howlong 2 the test is true on odd ticks, the index steps on even
      // updates, and the particle ends on update 44.
      this.nextIndex = this.ticked % (long)this.howlong == (long)(this.howlong - 1);
      if (this.field_70547_e-- <= 0) {
         this.func_70106_y();
      }

   }
}
