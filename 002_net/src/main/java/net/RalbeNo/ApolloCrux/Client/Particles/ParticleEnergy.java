/*
 * Draws a short-lived, two-layer coloured quad that fades out over howLong updates and then ends
 * itself. The constructor stores a colour and size for each layer. Each update advances a tick
 * counter and a texture index. render reads both: the counter drives a linear fade, and the index
 * picks the bound texture from a static two-entry table. render flushes the shared tessellator,
 * changes GL state, draws both layers in one batch, then restores the state and hands the
 * tessellator back started.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import java.util.HashMap;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.particle.EntityAuraFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class ParticleEnergy extends EntityAuraFX {
   /**
    * Keyed 0 and 1 in insertion order by the static block; update ends the particle once
    * textureIndex reaches the table size, so key 1 is the last texture drawn.
    */
   private static final HashMap<Integer, ResourceLocation> texturesOP0 = new HashMap();
   private static int id;
   private double addedX;
   private double addedY;
   private double addedZ;
   private int textureIndex;
   private boolean nextIndex;
   public float visibility;
   protected Entity ent;
   private long timeTicked;
   private int operation;
   private final int howLong;
   float scale;
   float alpha;
   int kiColor;
   int kiColor2;
   int kiColor3;
   double kiSize;
   double kiSize2;
   double kiSize3;

   static {
      id = 0;
      String path = "dbapollo:textures/particles/energy/";
      texturesOP0.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
      texturesOP0.put(id++, new ResourceLocation(path + "energyTrail.png"));
   }

   /**
    * howLong must not be 0, because update takes timeTicked modulo it and a zero divisor throws
    * ArithmeticException.
    */
   public ParticleEnergy(World world, double x, double y, double z, Entity ent, int operation, float scale, float alpha, int howLong, int kiColor, int kiColor2, int kiColor3, double kiSize, double kiSize2, double kiSize3) {
      super(world, x, y, z, 0.01, 0.01, 0.01);
      this.addedX = 0.0;
      this.addedY = 0.0;
      this.addedZ = 0.0;
      this.textureIndex = 0;
      this.nextIndex = false;
      this.timeTicked = 0L;
      this.scale = 1.0F;
      this.alpha = 1.0F;
      // These defaults are replaced by the arguments below; 16777215 is 0xFFFFFF, which setKiColor
      // would turn into white.
      this.kiColor = 16777215;
      this.kiColor2 = this.kiColor;
      this.kiColor3 = this.kiColor;
      this.kiSize = 1.0;
      this.kiSize2 = 1.0;
      this.kiSize3 = 1.0;
      float size = 0.125F;
      this.func_70105_a(size, size);
      this.addedX = ent.field_70165_t - x;
      this.addedY = ent.field_70163_u - y;
      this.addedZ = ent.field_70161_v - z;
      this.field_70159_w *= 1.025;
      this.field_70181_x *= 1.025;
      this.field_70179_y *= 1.025;
      // Upper bound on life: update decrements this and ends the particle once it was 0 or less,
      // on update 1501 at the latest.
      this.field_70547_e = 1500;
      this.field_70145_X = false;
      this.ent = ent;
      this.visibility = 1.0F;
      this.operation = operation;
      this.scale = scale;
      this.alpha = alpha;
      this.howLong = howLong;
      this.kiColor = kiColor;
      this.kiColor2 = kiColor2;
      this.kiColor3 = kiColor3;
      this.kiSize = kiSize;
      this.kiSize2 = kiSize2;
      this.kiSize3 = kiSize3;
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
         GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
         // Interpolates between the position saved at the start of the last update and the current
         // one by partialTicks, then subtracts field_70556_an; for example prev 4, current 6 and
         // partialTicks 0.5 give 5 before that shift.
         float renderX = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * (double)partialTicks - this.field_70556_an);
         float renderY = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * (double)partialTicks - this.field_70554_ao);
         float renderZ = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * (double)partialTicks - this.field_70555_ap);
         // Random in 0.8 to 1.0 and drawn again every frame, so the layers flicker slightly.
         float alphaOffset = 0.8F + (float)(Math.random() * 0.20000000298023224);
         // Linear fade from 1 at tick 0 to 0 at tick howLong; for howLong 10 and timeTicked 5 it
         // is 0.5.
         float alphaFade = 1.0F - (float)this.timeTicked / (float)this.howLong;

         // Two passes around the same centre: pass 1 uses kiColor and kiSize, pass 2 uses kiColor2
         // and kiSize2, so the second layer is drawn over the first in the same batch.
         for(int i = 1; i <= 2; ++i) {
            if (this.operation == 0) {
               // Only operation 0 binds from the table; any other operation also makes update end
               // the particle on its first update.
               RenderUtils.bindTexture(texturesOP0.get(this.textureIndex));
            }

            this.setKiColor(i == 3 ? this.kiColor3 : (i == 2 ? this.kiColor2 : this.kiColor));
            double scale = (double)this.scale * (i == 3 ? this.kiSize3 : (i == 2 ? this.kiSize2 : this.kiSize));
            // field_70544_f is overwritten on each pass; for scale 2 and kiSize 1.5 it becomes 3,
            // and halfSize becomes 0.075.
            this.field_70544_f = (float)scale;
            float halfSize = 0.025F * this.field_70544_f;
            // Final alpha is the product of the opacity from ParticleCliTicH, alpha, the flicker
            // and the fade.
            tess.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, ParticleCliTicH.getParticleOpacity(this.ent, this.visibility, false) * this.alpha * alphaOffset * alphaFade);
            // Four corners offset from the centre along the camera vectors passed in, each scaled
            // by halfSize, with texture coordinates (1,1), (1,0), (0,0), (0,1) in turn.
            tess.func_78374_a((double)(renderX - rightX * halfSize - upX * halfSize), (double)(renderY - rightZ * halfSize), (double)(renderZ - upY * halfSize - upZ * halfSize), 1.0, 1.0);
            tess.func_78374_a((double)(renderX - rightX * halfSize + upX * halfSize), (double)(renderY + rightZ * halfSize), (double)(renderZ - upY * halfSize + upZ * halfSize), 1.0, 0.0);
            tess.func_78374_a((double)(renderX + rightX * halfSize + upX * halfSize), (double)(renderY + rightZ * halfSize), (double)(renderZ + upY * halfSize + upZ * halfSize), 0.0, 0.0);
            tess.func_78374_a((double)(renderX + rightX * halfSize - upX * halfSize), (double)(renderY - rightZ * halfSize), (double)(renderZ + upY * halfSize - upZ * halfSize), 0.0, 1.0);
         }

         // Flushes both layers while blending is on, then restarts so the caller can keep adding
         // quads after the state below is restored.
         tess.func_78381_a();
         tess.func_78382_b();
         GL11.glDisable(GL11.GL_BLEND);
         GL11.glEnable(GL11.GL_LIGHTING);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 255.0F);
         GL11.glPopMatrix();
         GL11.glEnable(GL11.GL_LIGHTING);
         GL11.glEnable(GL11.GL_TEXTURE_2D);
         GL11.glEnable(GL11.GL_CULL_FACE);
         glRenderHelper.stopAntiAlias();
         RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
      } catch (RenderHelpException e) {
         // A RenderHelpException is printed to standard output and this frame's drawing stops
         // there.
         e.printStackTrace(System.out);
      }

   }

   public void func_70071_h_() {
      this.field_70169_q = this.field_70165_t;
      this.field_70167_r = this.field_70163_u;
      this.field_70166_s = this.field_70161_v;
      // The particle is placed at its own position, so the motion values below decay without
      // moving it.
      this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
      this.field_70159_w *= 0.99;
      this.field_70181_x *= 0.99;
      this.field_70179_y *= 0.99;
      ++this.timeTicked;
      if (this.nextIndex) {
         ++this.textureIndex;
      }

      // Operation 0 allows indices 0 and 1; any other operation gives a limit of 0, which index 0
      // already equals, so the particle ends on its first update.
      int textureLimit = this.operation == 0 ? texturesOP0.size() : 0;
      if (this.textureIndex == textureLimit) {
         this.func_70106_y();
      }

      // True when timeTicked % howLong is 1. For howLong 10 the index reaches 1 on update 2 and 2
      // on update 12, which ends the particle; for howLong 1 the remainder is always 0, so only
      // the life countdown ends it.
      this.nextIndex = this.timeTicked % (long)this.howLong == 1L;
      if (this.field_70547_e-- <= 0) {
         this.func_70106_y();
      }

   }

   /**
    * Unpacks 0xRRGGBB into 0–1 floats and ignores any bits above 24; for 0xFF8000 it sets 1.0,
    * about 0.502 and 0.0.
    */
   void setKiColor(int kiColor) {
      float r = (float)(kiColor >> 16 & 255) / 255.0F;
      float g = (float)(kiColor >> 8 & 255) / 255.0F;
      float b = (float)(kiColor & 255) / 255.0F;
      this.func_70538_b(r, g, b);
   }
}
