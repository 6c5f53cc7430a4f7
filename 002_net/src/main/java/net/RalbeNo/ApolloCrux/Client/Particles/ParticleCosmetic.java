/*
 * Draws a textured, camera-facing cosmetic sprite that follows an entity and plays through a frame
 * sequence chosen by its name. The static block gives each of the six names a frame count and a
 * texture map through ParticleCliTicH.particleInitialize. The constructor records the offset from
 * the entity and picks the motion sign, frame delay and tint. func_70071_h_ moves the particle
 * with the entity and advances frames, and func_70539_a binds the current frame and emits one
 * quad. The name string is compared in each method, so a name outside the six binds no frame and
 * ends only when field_70547_e runs out.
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

public class ParticleCosmetic extends EntityAuraFX{
	
	/**
	 * Frame textures per cosmetic, keyed by frame index from 0; textureIndex is looked up in the
	 * map that matches particleName.
	 */
	private static HashMap<Integer, ResourceLocation> texturesPumpkin = new HashMap<Integer, ResourceLocation>();
	private static HashMap<Integer, ResourceLocation> texturesSnowflake = new HashMap<Integer, ResourceLocation>();
	private static HashMap<Integer, ResourceLocation> texturesFirework = new HashMap<Integer, ResourceLocation>();
	private static HashMap<Integer, ResourceLocation> texturesHeart = new HashMap<Integer, ResourceLocation>();
	private static HashMap<Integer, ResourceLocation> texturesEaster = new HashMap<Integer, ResourceLocation>();
	private static HashMap<Integer, ResourceLocation> texturesIcicle = new HashMap<Integer, ResourceLocation>();

	/**
	 * Frame counts; func_70071_h_ calls func_70106_y once textureIndex equals the count for its
	 * name, so frames 0 to count - 1 are the ones drawn.
	 */
	private static int idPumpkin = 0;
	private static int idSnowflake = 0;
	private static int idFirework = 0;
	private static int idHeart = 0;
	private static int idEaster = 0;
	private static int idIcicle = 0;
	static{
        
        // Shared resource prefix; each block below sets its count first because the same value is
        // passed to the initializer.
        String path = "dbapollo:textures/particles/cosmetic/";
        
        Pumpkin:{
            idPumpkin = 18;
            ParticleCliTicH.particleInitialize("Pumpkin", path, texturesPumpkin, idPumpkin);
        }
        
        Snowflake:{
            idSnowflake = 18;
            ParticleCliTicH.particleInitialize("Snowflake", path, texturesSnowflake, idSnowflake);
        }
        
        Firework:{
            idFirework = 14;
            ParticleCliTicH.particleInitialize("Firework", path, texturesFirework, idFirework);
        }
        
        
        Heart:{
            idHeart = 16;
            ParticleCliTicH.particleInitialize("Heart", path, texturesHeart, idHeart);
        }
        
        Easter:{
            idEaster = 19;
            ParticleCliTicH.particleInitialize("Easter", path, texturesEaster, idEaster);
        }
        
        Icicle:{
            idIcicle = 11;
            ParticleCliTicH.particleInitialize("Icicle", path, texturesIcicle, idIcicle);
        }
    }
	
	private String particleName;
	public ParticleCosmetic(String particle, World world, double x, double y,
			double z, double motx, double moty, double motz, float size, int type, int age, int flight, Entity ent){
		// The spawn point is lowered by 0.54 before the base constructor stores it.
		super(world, x, y-0.54, z, motx, moty, motz);
		this.func_70105_a(size, size);
		particleName = particle;
		// Offset from the entity at spawn, using the unlowered y; func_70071_h_ adds it back to
		// the entity's position each tick so the particle travels with the entity.
		addedX = x - ent.field_70165_t;
		addedY = y - ent.field_70163_u;
		addedZ = z - ent.field_70161_v;
		this.field_70159_w *= 1.05D;
		// Snowflake and Icicle flip the given vertical motion, so a positive input starts them
		// downward; the others are scaled up by 5%.
		this.field_70181_x *= (particleName.equals("Snowflake") || particleName.equals("Icicle")) ? -1D : 1.05D;
		this.field_70179_y *= 1.05D;
		// Upper bound on life in ticks; the frame sequence normally ends the particle sooner.
		field_70547_e = 1500;
		// age is only compared with 77; a match sets bypassNPC, which forces a five-tick frame
		// delay, skips the Firework darkening and changes Firework texture and motion.
		bypassNPC = age==77;
		this.field_70145_X = true;
		this.ent = ent;
		this.flight = flight;	
		visibility = 0.75f;
		// Ticks per frame: 5 for bypassNPC or Snowflake, 3 for Heart, 4 otherwise; func_70071_h_
		// compares ticked % howlong with 1, so the value must be above 1 for frames to advance.
		howlong = bypassNPC ? 5 : (particleName.equals("Snowflake"))?5: ((particleName.equals("Heart"))?3:4);
		{ if(particleName.equals("Firework")){
				this.field_70544_f = size;
				// Eight Firework colours, read column-wise across the three arrays.
				float[] rValue = new float[]{ //Insert RGB values here
						255,  255,  255,  	25,  0,  0, 	178,  255,
				}; 
				float[] gValue = new float[]{
						0,  106,  216,		190,  255,  38,		 0,  0,
				}; 
				float[] bValue = new float[]{
						0,  0,  0,			0,  255,  255, 	255,  220,
				}; 
				// One index picks matching r, g and b entries; float division by 255 maps them to
				// 0..1, e.g. entry 1 gives 1.0, about 0.416 and 0.
				int random = new Random().nextInt(rValue.length);
				float r = rValue[random]/255;
				float g = gValue[random]/255;
				float b = bValue[random]/255;
				// Non-bypass fireworks are darkened by 0.15 per channel, so entry 1's red drops to
				// 0.85.
				r -= (bypassNPC?0f:0.15f);
				g -= (bypassNPC?0f:0.15f);
				b -= (bypassNPC?0f:0.15f);
				this.func_70538_b(r, g, b);
			}else if(particleName.equals("Heart")){
				// Six Heart colours, scaled to 0..1 the same way but with no darkening.
				float[] rValue = new float[]{ //Insert RGB values here
						255,  174,  132,  255,  255,  255, 
				}; 
				float[] gValue = new float[]{
						0,  0,  0,	0,  0,  135,
				}; 
				float[] bValue = new float[]{
						0,  0,  0,	140,  93,  187,
				}; 
				int random = new Random().nextInt(rValue.length);
				float r = rValue[random]/255;
				float g = gValue[random]/255;
				float b = bValue[random]/255;
				this.func_70538_b(r, g, b);
			}else {
				this.func_70538_b(1, 1, 1);
			} }
	}
	
	/**
	 * Spawn offset from the entity, plus scaleY, the running sum of vertical motion added on top
	 * of it each tick.
	 */
	private double addedX = 0;
	private double addedY = 0;
	private double addedZ = 0;
	private double scaleY = 0;
	/**
	 * Current frame, and a flag that is set one tick before the frame advances.
	 */
	private int textureIndex = 0;
	private boolean nextIndex = false;
	
    /** Entity alpha fading */
    public float visibility;
    
    protected Entity ent;
        
    /**
     * Draws the particle in its own batch: it flushes and restarts the tessellator, sets GL state,
     * binds the frame for textureIndex, emits one quad, flushes it, restores state and restarts
     * the tessellator for the caller. x is the interpolation fraction between the stored old and
     * current positions; y, z, u, v and w span the quad's corners.
     */
    public void func_70539_a(Tessellator tess, float x, float y, float z, float u, float v, float w)
    {
    	try {
    	// Quads already queued by other particles are drawn first with the caller's state.
    	tess.func_78381_a();
    	// Restart so the quad below is drawn with this particle's texture and state instead of
    	// being merged into the caller's batch.
    	tess.func_78382_b();
    	OpenGlRenderHelper glRenderHelper = new OpenGlRenderHelper();
		/** Start Anti-Aliasing */{
			glRenderHelper.startAntiAlias();
		}
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glNormal3f(0.0F, 1.0F, 0.0F);
		// The matrix pushed here is popped after the draw, so the optional flight translation does
		// not carry over to later particles.
		GL11.glPushMatrix();
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        // With flight above 0, the quad is shifted by a unit vector in the XZ plane taken from the
        // entity's field_70177_z angle in degrees and raised by SUBEvents.testVariables entry 1;
        // an angle of 90 gives sin(-pi/2) = -1 and cos(pi/2) = 0, a shift of one unit along -X.
        if(flight>0){
            double posX = Math.sin(-ent.field_70177_z * Math.PI / 180);
    		double posY = Math.cos(ent.field_70177_z * Math.PI / 180);
			GL11.glTranslated(posX, SUBEvents.testVariables.get(1).floatValue(), posY);
        }
        	// Frame lookup by name; a Firework in bypassNPC mode holds frame 0 until textureIndex
        	// reaches 6, matching the rising phase in func_70071_h_.
        	if(particleName.equals("Pumpkin")) {
        		RenderUtils.bindTexture(texturesPumpkin.get(textureIndex));
        	}else if(particleName.equals("Snowflake")) {
        		RenderUtils.bindTexture(texturesSnowflake.get(textureIndex));
        	}else if(particleName.equals("Firework")) {
        		if(bypassNPC&&textureIndex<6) RenderUtils.bindTexture(texturesFirework.get(0));
        		else RenderUtils.bindTexture(texturesFirework.get(textureIndex));
        	}else if(particleName.equals("Heart")) {
        		RenderUtils.bindTexture(texturesHeart.get(textureIndex));
        	}else if(particleName.equals("Easter")) {
        		RenderUtils.bindTexture(texturesEaster.get(textureIndex));
        	}else if(particleName.equals("Icicle")) {
        		RenderUtils.bindTexture(texturesIcicle.get(textureIndex));
        	}
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Linear interpolation between old and current position by the fraction x, minus the
        // field_70556_an, field_70554_ao and field_70555_ap offsets; at x = 0.5, old 10 and
        // current 12 give 11 before the offset.
        float renderX = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * (double)x - field_70556_an);
        float renderY = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * (double)x - field_70554_ao);
        float renderZ = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * (double)x - field_70555_ap);
        // Scale for the corner vectors; a field_70544_f of 2 gives 0.15.
        float size = 0.075f * field_70544_f;
           // Colour comes from the tint set in the constructor, and alpha from
           // ParticleCliTicH.getParticleOpacity for the owning entity and visibility; the corners
           // below take texture coordinates 1,1 then 1,0 then 0,0 then 0,1.
           tess.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, ParticleCliTicH.getParticleOpacity(ent, visibility, false));
           tess.func_78374_a((double)(renderX - y * size - v * size), (double)(renderY - z * size), (double)(renderZ - u * size - w * size), 1, 1);
           tess.func_78374_a((double)(renderX - y * size + v * size), (double)(renderY + z * size), (double)(renderZ - u * size + w * size), 1, 0);
           tess.func_78374_a((double)(renderX + y * size + v * size), (double)(renderY + z * size), (double)(renderZ + u * size + w * size), 0, 0);
           tess.func_78374_a((double)(renderX + y * size - v * size), (double)(renderY - z * size), (double)(renderZ + u * size - w * size), 0, 1);
           
           // Flush now so this quad is drawn with the texture and blend state set above.
           tess.func_78381_a();
           

        
        
        // Restore after the draw; the pop also undoes the flight translation.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glColor4f(1, 1f, 1f, 255f);
        GL11.glPopMatrix();
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_CULL_FACE);
        	/** End Anti-Aliasing */{
        		glRenderHelper.stopAntiAlias();
        	}
        // A fixed texture is bound and the tessellator restarted, so the caller's later vertices
        // go into a fresh batch.
        RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
            tess.func_78382_b();
    	} catch (RenderHelpException e) {
    		// A RenderHelpException is printed to standard output and the rest of this particle's
    		// draw is skipped for the frame.
    		e.printStackTrace(System.out);
		}	
    }
    
    /**
     * Ticks since spawn; together with howlong it drives frame timing.
     */
    private long ticked = 0;
    
    private int howlong;
    /**
     * Set from the constructor; only values above 0 turn on the render translation.
     */
    private int flight = 0;
    private boolean bypassNPC = false;
    
    /**
     * Per-tick update: copies the current position into the old-position fields used for
     * interpolation, adjusts vertical motion, places the particle relative to the entity, then
     * advances the frame and ends the particle on the last frame or when field_70547_e runs out.
     */
    public void func_70071_h_()
    {
           this.field_70169_q = this.field_70165_t;
           this.field_70167_r = this.field_70163_u;
           this.field_70166_s = this.field_70161_v;
           // scaleY accumulates vertical motion, so the particle drifts away from its entity
           // offset over time.
           scaleY += this.field_70181_x;
           this.field_70159_w *= .99;
           // Vertical motion grows 10% a tick before clamping, e.g. 0.05 becomes 0.055 and then
           // 0.0605, which the cap below cuts to 0.06.
           this.field_70181_x *= 1.1;
           // Snowflake and Icicle are kept falling by flipping any upward motion.
           if((particleName.equals("Snowflake") || particleName.equals("Icicle")) && this.field_70181_x>0)this.field_70181_x = -this.field_70181_x;
           // A Firework rises at 0.08 a tick, or a random 0 to 5 in bypassNPC mode, for its first
           // six frames and then stops; it also skips the upper clamp, so the bypass value stands.
           if(particleName.equals("Firework")) {
        	   if(this.field_70181_x<0)this.field_70181_x = -this.field_70181_x;
				if(textureIndex<6) this.field_70181_x = bypassNPC ? Math.random()*5 : 0.08D;
				else if (textureIndex>=6) this.field_70181_x = 0D;
           }
           // Clamp range for vertical motion: anything below -0.04 is raised to it, and anything
           // above 0.06 is lowered to it except for Firework.
           float min = -0.04f;
           float max = 0.06f;
           if(this.field_70181_x<min) this.field_70181_x = min;
           if(this.field_70181_x>max&&!particleName.equals("Firework")) this.field_70181_x = max;
           this.field_70179_y *= .99;
           // Position is the entity's current position plus the spawn offset, the current motion
           // and scaleY, so horizontal motion only nudges the particle and does not accumulate.
           this.func_70107_b(ent.field_70165_t + addedX + field_70159_w, ent.field_70163_u + addedY + field_70181_x + scaleY, ent.field_70161_v + addedZ + field_70179_y);
           ticked++;
           // Frame advance uses the flag set on the previous tick. With howlong 4, tick 1 sets the
           // flag, textureIndex is 1 at tick 2, 2 at tick 6, and n at tick 2 + 4(n - 1); a Pumpkin
           // reaches 18 at tick 70 and func_70106_y is called.
           if(nextIndex)textureIndex++;
           if(particleName.equals("Pumpkin") && textureIndex==idPumpkin)this.func_70106_y();
           else if(particleName.equals("Snowflake") && textureIndex==idSnowflake)this.func_70106_y();
           else if(particleName.equals("Firework") && textureIndex==idFirework)this.func_70106_y();
           else if(particleName.equals("Heart") && textureIndex==idHeart)this.func_70106_y();
           else if(particleName.equals("Easter") && textureIndex==idEaster)this.func_70106_y();
           else if(particleName.equals("Icicle") && textureIndex==idIcicle)this.func_70106_y();
           // True when ticked % howlong is 1, once in every howlong ticks.
           nextIndex = ticked % howlong == 1;
           // Checked before the decrement, so 1500 allows 1501 ticks before func_70106_y.
           if(this.field_70547_e-- <= 0){
                  this.func_70106_y();
           }
    }
}
