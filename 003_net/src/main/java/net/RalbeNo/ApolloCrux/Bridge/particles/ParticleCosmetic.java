/*
 * Draws a textured, animated quad that follows an entity, for one of six named kinds, each with
 * its own static table of frame textures. The constructor stores the spawn point as an offset from
 * the entity and picks the ticks per frame and the tint for the kind. Each tick, func_70071_h_
 * reshapes the vertical motion and places the particle at the entity plus that offset. It also
 * steps textureIndex every howlong ticks and calls func_70106_y once the index reaches the table's
 * entry count. func_70539_a flushes the tessellator, binds the current frame and draws one
 * alpha-blended quad. The tables and counters are static, filled once at class load and shared by
 * every instance.
 */
package net.RalbeNo.ApolloCrux.Bridge.particles;

import RalveNor.DragonBC.common.DBCClient;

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

public class ParticleCosmetic extends EntityAuraFX {
   /**
    * Frame tables keyed 0, 1, 2 and so on. Key 0 of each holds the same resource path that is
    * rebound after every draw, and frames follow from key 1. textureIndex starts at 0, so a new
    * particle first draws that texture.
    */
   private static final HashMap<Integer, ResourceLocation> texturesPumpkin = new HashMap();
   private static final HashMap<Integer, ResourceLocation> texturesSnowflake = new HashMap();
   private static final HashMap<Integer, ResourceLocation> texturesFirework = new HashMap();
   private static final HashMap<Integer, ResourceLocation> texturesHeart = new HashMap();
   private static final HashMap<Integer, ResourceLocation> texturesEaster = new HashMap();
   private static final HashMap<Integer, ResourceLocation> texturesIcicle = new HashMap();
   /**
    * After the static block runs, each counter equals its table's entry count (Pumpkin 18,
    * Snowflake 18, Firework 14, Heart 16, Easter 19, Icicle 11). The tick ends the particle when
    * textureIndex reaches that count.
    */
   private static int idPumpkin = 0;
   private static int idSnowflake = 0;
   private static int idFirework = 0;
   private static int idHeart = 0;
   private static int idEaster = 0;
   private static int idIcicle = 0;
   private String particleName;
   /**
    * Spawn offset from ent. It is re-added to ent's current position every tick, so the particle
    * moves along with the entity.
    */
   private double addedX = (double)0.0F;
   private double addedY = (double)0.0F;
   private double addedZ = (double)0.0F;
   /**
    * Running sum of every tick's vertical motion. This gives the lasting rise or fall; the
    * horizontal motions only add a one-tick nudge.
    */
   private double scaleY = (double)0.0F;
   /**
    * Key into this kind's frame table. It only grows, by one per step, and ends at the table's
    * counter value.
    */
   private int textureIndex = 0;
   /**
    * Set at the end of a tick and read at the start of the next one, so each frame step happens
    * one tick after the tick where ticked % howlong == 1.
    */
   private boolean nextIndex = false;
   /**
    * Base alpha. It is divided by 3 for the GL color and by 4 for the vertex color while the
    * viewer check in func_70539_a holds.
    */
   public float visibility;
   protected Entity ent;
   /**
    * Tick count that drives frame timing; it is incremented once per func_70071_h_ call.
    */
   private long ticked = 0L;
   // ticks spent on each animation frame
   private final int howlong;
   /**
    * True only when the constructor's age argument is exactly 77. It switches Easter and Snowflake
    * timing, the Firework tint and the Firework motion. age has no other use here.
    */
   private boolean bypassNPC = false;

   /**
    * particle must be non-null and ent non-null: both are dereferenced here before any check. Any
    * name other than the six kinds gets a white tint and no frame table, so only the 1500-tick
    * counter ends it.
    */
   public ParticleCosmetic(String particle, World world, double x, double y, double z, double motx, double moty, double motz, float size, int type, int age, Entity ent) {
      // The superclass starts 0.54 below y, but the offset below uses the unshifted y. From the
      // first tick on, the position comes only from ent plus the offset.
      super(world, x, y - 0.54, z, motx, moty, motz);
      this.func_70105_a(size, size);
      this.particleName = particle;
      // The offset is spawn point minus entity and is later added to the entity's position. A
      // particle spawned at x = ent.x - 1 is therefore drawn at ent.x - 1.
      this.addedX = x - ent.field_70165_t;
      this.addedY = y - ent.field_70163_u;
      this.addedZ = z - ent.field_70161_v;
      // The spawn motions are raised by 5%. For a Snowflake or Icicle (exact-case match), the
      // vertical motion is negated instead, so an upward 0.02 becomes -0.02.
      this.field_70159_w *= 1.05;
      this.field_70181_x *= !this.particleName.equals("Snowflake") && !this.particleName.equals("Icicle") ? 1.05 : -1.0;
      this.field_70179_y *= 1.05;
      // Backup lifetime counter. The tick checks it before decrementing it, so it ends the
      // particle after 1501 ticks at most if the frame tables have not done so already.
      this.field_70547_e = 1500;
      this.bypassNPC = age == 77;
      this.field_70145_X = true;
      this.ent = ent;
      this.visibility = 0.75F;
      // Ticks per frame: Easter with the flag gets 5, Snowflake gets 110 with the flag or 5
      // without, Heart gets 3, and every other case gets 4, including Easter without the flag.
      this.howlong = this.particleName.equalsIgnoreCase("Easter") && this.bypassNPC ? 5 : (this.particleName.equalsIgnoreCase("Snowflake") ? (this.bypassNPC ? 110 : 5) : (this.particleName.equalsIgnoreCase("Heart") ? 3 : 4));
      // Only Firework copies size into field_70544_f, which the render uses as the quad's scale
      // factor.
      if (this.particleName.equalsIgnoreCase("Firework")) {
         this.field_70544_f = size;
         float[] rValue = new float[]{255.0F, 255.0F, 255.0F, 25.0F, 0.0F, 0.0F, 178.0F, 255.0F};
         float[] gValue = new float[]{0.0F, 106.0F, 216.0F, 190.0F, 255.0F, 38.0F, 0.0F, 0.0F};
         float[] bValue = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 255.0F, 255.0F, 255.0F, 220.0F};
         // A random palette entry is picked with a new Random each time. Each 0–255 channel is
         // divided by 255, so entry 1 (255, 106, 0) becomes (1.0, 0.416, 0.0). Without the flag
         // each channel then drops by 0.15, so 1.0 becomes 0.85.
         int random = (new Random()).nextInt(rValue.length);
         float r = rValue[random] / 255.0F - (this.bypassNPC ? 0.0F : 0.15F);
         float g = gValue[random] / 255.0F - (this.bypassNPC ? 0.0F : 0.15F);
         float b = bValue[random] / 255.0F - (this.bypassNPC ? 0.0F : 0.15F);
         this.func_70538_b(r, g, b);
      } else if (this.particleName.equalsIgnoreCase("Heart")) {
         // Six Heart tints, scaled from 0–255 to 0–1 with no darkening; entry 3 (255, 0, 140)
         // gives (1.0, 0.0, 0.549).
         float[] rValue = new float[]{255.0F, 174.0F, 132.0F, 255.0F, 255.0F, 255.0F};
         float[] gValue = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 135.0F};
         float[] bValue = new float[]{0.0F, 0.0F, 0.0F, 140.0F, 93.0F, 187.0F};
         int random = (new Random()).nextInt(rValue.length);
         float r = rValue[random] / 255.0F;
         float g = gValue[random] / 255.0F;
         float b = bValue[random] / 255.0F;
         this.func_70538_b(r, g, b);
      } else {
         // All other kinds stay untinted, so the texture shows its own colors.
         this.func_70538_b(1.0F, 1.0F, 1.0F);
      }

   }

   /**
    * Called with the tessellator already open. It draws this particle as a separate batch, then
    * restores GL state and reopens the tessellator for the caller's next vertices.
    */
   public void func_70539_a(Tessellator tess, float partialTicks, float rotationX, float rotationY, float rotationZ, float rotationXY, float rotationXZ) {
      try {
         // Quads already queued by other particles are drawn first with the caller's state.
         tess.func_78381_a();
         // Opens a fresh batch that holds only this particle's quad, so the texture bound below
         // applies just to it.
         tess.func_78382_b();
         OpenGlRenderHelper.INSTANCE.startAntiAlias();
         // With the default visibility of 0.75, the alpha is 0.25 when field_74320_O is 0 and the
         // local player's func_70005_c_ value equals ent's; otherwise it is 0.75.
         GL11.glColor4f(1.0F, 1.0F, 1.0F, Minecraft.func_71410_x().field_71474_y.field_74320_O == 0 && DBCClient.mc.field_71439_g.func_70005_c_().equals(this.ent.func_70005_c_()) ? this.visibility / 3.0F : this.visibility);
         GL11.glNormal3f(0.0F, 1.0F, 0.0F);
         GL11.glPushMatrix();
         // Texture unit field_77476_b gets texturing switched off before switching back to unit
         // field_77478_a, where this particle's texture is bound.
         OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
         GL11.glDisable(GL11.GL_TEXTURE_2D);
         OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
         GL11.glDisable(GL11.GL_LIGHTING);
         GL11.glDisable(GL11.GL_CULL_FACE);
         GL11.glDisable(GL11.GL_LIGHTING);
         GL11.glEnable(GL11.GL_BLEND);
         // Kinds are matched case-insensitively here, except Icicle, which needs the exact case. A
         // name that matches none binds nothing and keeps whatever texture is already bound.
         if (this.particleName.equalsIgnoreCase("Pumpkin")) {
            Util.bindTexture((ResourceLocation)texturesPumpkin.get(this.textureIndex));
         } else if (this.particleName.equalsIgnoreCase("Snowflake")) {
            Util.bindTexture((ResourceLocation)texturesSnowflake.get(this.textureIndex));
         } else if (this.particleName.equalsIgnoreCase("Firework")) {
            // With the flag, the first six Firework steps (keys 0 to 5) bind key 0, and the
            // Firework frames show from key 6 on.
            if (this.bypassNPC && this.textureIndex < 6) {
               Util.bindTexture((ResourceLocation)texturesFirework.get(0));
            } else {
               Util.bindTexture((ResourceLocation)texturesFirework.get(this.textureIndex));
            }
         } else if (this.particleName.equalsIgnoreCase("Heart")) {
            Util.bindTexture((ResourceLocation)texturesHeart.get(this.textureIndex));
         } else if (this.particleName.equalsIgnoreCase("Easter")) {
            Util.bindTexture((ResourceLocation)texturesEaster.get(this.textureIndex));
         } else if (this.particleName.equals("Icicle")) {
            Util.bindTexture((ResourceLocation)texturesIcicle.get(this.textureIndex));
         }

         // Standard alpha blending, so the quad's alpha from the vertex color controls how
         // see-through it is.
         GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
         // Blends last tick's position with the current one by partialTicks, then subtracts the
         // static field_70556_an, field_70554_ao and field_70555_ap. For example, prev 10, current
         // 11 and partialTicks 0.25 give 10.25 before that subtraction.
         float renderX = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * (double)partialTicks - field_70556_an);
         float renderY = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * (double)partialTicks - field_70554_ao);
         float renderZ = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * (double)partialTicks - field_70555_ap);
         // Half-extent of the quad along the rotation vectors; a Firework of size 2 gives 0.15.
         float scale = 0.075F * this.field_70544_f;
         // Vertex color is the tint with alpha 0.1875 (0.75 / 4) under the same viewer check as
         // above, or the full visibility otherwise.
         tess.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, Minecraft.func_71410_x().field_71474_y.field_74320_O == 0 && DBCClient.mc.field_71439_g.func_70005_c_().equals(this.ent.func_70005_c_()) ? this.visibility / 4.0F : this.visibility);
         // Four corners around the render point, built from the rotation vectors and wound to UV
         // corners (1,1), (1,0), (0,0) and (0,1), so the whole texture covers the quad once.
         tess.func_78374_a((double)(renderX - rotationX * scale - rotationXY * scale), (double)(renderY - rotationY * scale), (double)(renderZ - rotationZ * scale - rotationXZ * scale), (double)1.0F, (double)1.0F);
         tess.func_78374_a((double)(renderX - rotationX * scale + rotationXY * scale), (double)(renderY + rotationY * scale), (double)(renderZ - rotationZ * scale + rotationXZ * scale), (double)1.0F, (double)0.0F);
         tess.func_78374_a((double)(renderX + rotationX * scale + rotationXY * scale), (double)(renderY + rotationY * scale), (double)(renderZ + rotationZ * scale + rotationXZ * scale), (double)0.0F, (double)0.0F);
         tess.func_78374_a((double)(renderX + rotationX * scale - rotationXY * scale), (double)(renderY - rotationY * scale), (double)(renderZ + rotationZ * scale - rotationXZ * scale), (double)0.0F, (double)1.0F);
         // Draws the quad now, while this particle's texture and blend state are still active.
         tess.func_78381_a();
         GL11.glDisable(GL11.GL_BLEND);
         GL11.glEnable(GL11.GL_LIGHTING);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 255.0F);
         GL11.glPopMatrix();
         GL11.glEnable(GL11.GL_LIGHTING);
         GL11.glEnable(GL11.GL_TEXTURE_2D);
         GL11.glEnable(GL11.GL_CULL_FACE);
         OpenGlRenderHelper.INSTANCE.stopAntiAlias();
         // Leaves the texture bound that also sits at key 0 of every table, then reopens the
         // tessellator so the caller's batch can continue.
         Util.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
         tess.func_78382_b();
      } catch (RenderHelpException e) {
         e.printStackTrace();
      }
   }

   /**
    * Runs once per tick. Motion is shaped first, then the particle is placed, then the frame is
    * stepped and the end checks run, in that order.
    */
   public void func_70071_h_() {
      // The previous position is saved before moving, so the render step can blend between the two
      // positions.
      this.field_70169_q = this.field_70165_t;
      this.field_70167_r = this.field_70163_u;
      this.field_70166_s = this.field_70161_v;
      // The vertical motion from the last tick is added to the running sum before this tick
      // changes it.
      this.scaleY += this.field_70181_x;
      this.field_70159_w *= 0.99;
      // Horizontal motion decays by 1% per tick, while vertical motion grows by 10% before the
      // clamp below. So 0.05 becomes 0.055, then 0.0605, which is cut to 0.06.
      this.field_70181_x *= 1.1;
      // Snowflake and Icicle are forced to fall by flipping any upward motion, exact-case names
      // only.
      if ((this.particleName.equals("Snowflake") || this.particleName.equals("Icicle")) && this.field_70181_x > (double)0.0F) {
         this.field_70181_x = -this.field_70181_x;
      }

      // A Firework rises: any downward motion is flipped, then replaced by 0.08 (or a random 0 to
      // 5 with the flag) for the first six frame keys, and by 0 from key 6 on.
      if (this.particleName.equalsIgnoreCase("Firework")) {
         if (this.field_70181_x < (double)0.0F) {
            this.field_70181_x = -this.field_70181_x;
         }

         if (this.textureIndex < 6) {
            this.field_70181_x = this.bypassNPC ? Math.random() * 5.0 : 0.08;
         } else if (this.textureIndex >= 6) {
            this.field_70181_x = (double)0.0F;
         }
      }

      // The vertical motion is clamped to the range -0.04 to 0.06, so a steady fall adds at most
      // 0.04 per tick to scaleY and a steady rise at most 0.06.
      float min = -0.04F;
      float max = 0.06F;
      if (this.field_70181_x < (double)min) {
         this.field_70181_x = (double)min;
      }

      // Firework is left out of the upper bound, so its 0.08 or random values up to 5 pass
      // through.
      if (this.field_70181_x > (double)max && !this.particleName.equalsIgnoreCase("Firework")) {
         this.field_70181_x = (double)max;
      }

      // Depth motion decays the same way as the horizontal x motion.
      this.field_70179_y *= 0.99;
      // The particle is placed at ent's position plus the spawn offset, plus this tick's x and
      // depth motion, plus the vertical motion and its running sum. Horizontal drift therefore
      // shrinks back as the motion decays.
      this.func_70107_b(this.ent.field_70165_t + this.addedX + this.field_70159_w, this.ent.field_70163_u + this.addedY + this.field_70181_x + this.scaleY, this.ent.field_70161_v + this.addedZ + this.field_70179_y);
      ++this.ticked;
      // The step was decided last tick. With howlong 4, ticked is 1, 5, 9 when nextIndex is set,
      // so the index grows on ticks 2, 6, 10.
      if (this.nextIndex) {
         ++this.textureIndex;
      }

      // The particle ends as soon as the index equals its kind's entry count, so the last key is
      // drawn for the ticks before that. A Firework with howlong 4 reaches 14 on tick 2 + 4 × 13 =
      // 54.
      if (this.particleName.equalsIgnoreCase("Pumpkin") && this.textureIndex == idPumpkin) {
         this.func_70106_y();
      } else if (this.particleName.equalsIgnoreCase("Snowflake") && this.textureIndex == idSnowflake) {
         this.func_70106_y();
      } else if (this.particleName.equalsIgnoreCase("Firework") && this.textureIndex == idFirework) {
         this.func_70106_y();
      } else if (this.particleName.equalsIgnoreCase("Heart") && this.textureIndex == idHeart) {
         this.func_70106_y();
      } else if (this.particleName.equalsIgnoreCase("Easter") && this.textureIndex == idEaster) {
         this.func_70106_y();
      } else if (this.particleName.equalsIgnoreCase("Icicle") && this.textureIndex == idIcicle) {
         this.func_70106_y();
      }

      // A howlong of 1 would never match 1, but the constructor only yields 3, 4, 5 or 110.
      this.nextIndex = this.ticked % (long)this.howlong == 1L;
      // Checked before decrementing, so the starting value of 1500 ends the particle on the 1501st
      // tick.
      if (this.field_70547_e-- <= 0) {
         this.func_70106_y();
      }

   }

   static {
      // Each put uses the counter and then increments it, so keys run from 0 with no gaps and each
      // counter ends at its table's size.
      String path = "dbapollo:textures/particles/Cosmetic/";
      String particleName = "Pumpkin";
      // Pumpkin: key 0, then frames _0 to _16 in order, 18 entries in all.
      texturesPumpkin.put(idPumpkin++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_0.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_1.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_2.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_3.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_4.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_5.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_6.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_7.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_8.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_9.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_10.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_11.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_12.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_13.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_14.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_15.png"));
      texturesPumpkin.put(idPumpkin++, new ResourceLocation(path + particleName + "_16.png"));
      // The Snowflake table has the same layout as the Pumpkin one: key 0, then frames _0 to _16.
      particleName = "Snowflake";
      texturesSnowflake.put(idSnowflake++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_0.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_1.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_2.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_3.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_4.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_5.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_6.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_7.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_8.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_9.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_10.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_11.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_12.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_13.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_14.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_15.png"));
      texturesSnowflake.put(idSnowflake++, new ResourceLocation(path + particleName + "_16.png"));
      particleName = "Firework";
      // Repeated paths hold a frame for extra steps: _0 fills keys 1 to 4, _3 fills keys 7 and 8,
      // _4 fills keys 9 and 10, and _5 fills keys 11 to 13.
      texturesFirework.put(idFirework++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
      texturesFirework.put(idFirework++, new ResourceLocation(path + particleName + "_0.png"));
      texturesFirework.put(idFirework++, new ResourceLocation(path + particleName + "_0.png"));
      texturesFirework.put(idFirework++, new ResourceLocation(path + particleName + "_0.png"));
      texturesFirework.put(idFirework++, new ResourceLocation(path + particleName + "_0.png"));
      texturesFirework.put(idFirework++, new ResourceLocation(path + particleName + "_1.png"));
      texturesFirework.put(idFirework++, new ResourceLocation(path + particleName + "_2.png"));
      texturesFirework.put(idFirework++, new ResourceLocation(path + particleName + "_3.png"));
      texturesFirework.put(idFirework++, new ResourceLocation(path + particleName + "_3.png"));
      texturesFirework.put(idFirework++, new ResourceLocation(path + particleName + "_4.png"));
      texturesFirework.put(idFirework++, new ResourceLocation(path + particleName + "_4.png"));
      texturesFirework.put(idFirework++, new ResourceLocation(path + particleName + "_5.png"));
      texturesFirework.put(idFirework++, new ResourceLocation(path + particleName + "_5.png"));
      texturesFirework.put(idFirework++, new ResourceLocation(path + particleName + "_5.png"));
      particleName = "Heart";
      // Heart plays frames _0 to _4 three times after key 0, 16 entries in all.
      texturesHeart.put(idHeart++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_0.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_1.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_2.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_3.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_4.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_0.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_1.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_2.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_3.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_4.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_0.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_1.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_2.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_3.png"));
      texturesHeart.put(idHeart++, new ResourceLocation(path + particleName + "_4.png"));
      particleName = "Easter";
      // Easter has three five-frame sets (0_, 1_ and 2_), each with its last frame repeated, after
      // key 0, 19 entries in all.
      texturesEaster.put(idEaster++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "0_0.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "0_1.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "0_2.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "0_3.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "0_4.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "0_4.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "1_0.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "1_1.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "1_2.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "1_3.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "1_4.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "1_4.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "2_0.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "2_1.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "2_2.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "2_3.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "2_4.png"));
      texturesEaster.put(idEaster++, new ResourceLocation(path + particleName + "2_4.png"));
      // Icicle: key 0, then frames _0 to _9, 11 entries in all.
      particleName = "Icicle";
      texturesIcicle.put(idIcicle++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
      texturesIcicle.put(idIcicle++, new ResourceLocation(path + particleName + "_0.png"));
      texturesIcicle.put(idIcicle++, new ResourceLocation(path + particleName + "_1.png"));
      texturesIcicle.put(idIcicle++, new ResourceLocation(path + particleName + "_2.png"));
      texturesIcicle.put(idIcicle++, new ResourceLocation(path + particleName + "_3.png"));
      texturesIcicle.put(idIcicle++, new ResourceLocation(path + particleName + "_4.png"));
      texturesIcicle.put(idIcicle++, new ResourceLocation(path + particleName + "_5.png"));
      texturesIcicle.put(idIcicle++, new ResourceLocation(path + particleName + "_6.png"));
      texturesIcicle.put(idIcicle++, new ResourceLocation(path + particleName + "_7.png"));
      texturesIcicle.put(idIcicle++, new ResourceLocation(path + particleName + "_8.png"));
      texturesIcicle.put(idIcicle++, new ResourceLocation(path + particleName + "_9.png"));
   }
}
