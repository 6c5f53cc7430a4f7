/*
 * Draws a small textured chip of stone, grass or a test texture that is thrown relative to an
 * entity and fades as its life runs down. The constructor turns the operation code into initial
 * motion, texture set, frame and size. func_70071_h_ damps and applies the motion, and
 * func_70539_a draws one quad in its own tessellator batch with alpha scaled by the remaining
 * life.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.particle.EntityAuraFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class ParticleDebris extends EntityAuraFX{
		
		public ParticleDebris(World world, double x, double y,
				double z, Entity ent, int operation, float scale){
			super(world, x, y, z, 0.1, 0.1, 0.1);
			this.func_70538_b(1, 1, 1);
			float size = 0.125F;
			this.func_70105_a(size, size);
			// Speed by operation: 4 or 5 give -0.1, 1 or 3 give -0.35, and all others give -0.5.
			// The negative factor on (entity - particle) pushes away from the entity; a particle 2
			// east of it with -0.5 gets +1.0 along X.
			double speed = (operation == 4 || operation == 5) ? -0.1D : (operation==1 || operation==3) ? -0.35D : -0.5D;
			double speed2 = Math.random() <= 0.5 ? 0.15D : -0.15D;
			this.field_70159_w = (ent.field_70165_t - x)*speed;
			// Operations 1 and 3 take vertical motion from the height difference at 0.15 with a
			// random sign; the rest start rising at 0.08.
			this.field_70181_x = (operation==1 || operation==3) ? (ent.field_70163_u - y)*speed2 : 0.08;
			this.field_70179_y = (ent.field_70161_v - z)*speed;
			// Operation 6 overrides the motion above and stays in place.
			if(operation==6){
				this.field_70159_w = 0D;
				this.field_70181_x = 0D;
				this.field_70179_y = 0D;
			}
			this.field_70145_X = false;
			
			this.ent = ent;
			this.visibility = 1.0f;
			
			this.operation = operation;
			// Frame 0 to 11 for operation 0 and 0 to 6 otherwise; the bound file name appends this
			// number except for operation 6.
			this.textureIndex = (int)(Math.random()*(operation == 0 ? 12 : 7));
			
			// Also the numerator of the fade in func_70539_a.
			this.field_70547_e = 30;
			// Size is scale plus up to 75% more, truncated; scale 8 gives 8 to 13.
			this.field_70544_f = scale+(int)(Math.random()*(scale*0.75));
		}
		
	    /** Entity alpha fading */
	    public float visibility;
	        
	    protected Entity ent;
	    private int operation;
	    private int textureIndex;
	        
	    /**
	     * Flushes the pending batch, draws one camera-facing quad at the interpolated position
	     * with the texture chosen by operation, flushes it, and restarts the tessellator for the
	     * caller.
	     */
	    public void func_70539_a(Tessellator tess, float x, float y, float z, float u, float v, float w)
	    {
	    	try {
	    	// Quads already queued by other particles are drawn first with the caller's state.
	    	tess.func_78381_a();
	    	tess.func_78382_b();
	    	OpenGlRenderHelper glRenderHelper = new OpenGlRenderHelper();
			/** Start Anti-Aliasing */{
				glRenderHelper.startAntiAlias();
			}
	    	GL11.glNormal3f(0.0F, 1.0F, 0.0F);
	    	
	        GL11.glPushMatrix();
	        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
	        GL11.glDisable(GL11.GL_TEXTURE_2D);
	        
	        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	        GL11.glDisable(GL11.GL_LIGHTING);
	        GL11.glDisable(GL11.GL_CULL_FACE);
	        GL11.glDisable(GL11.GL_LIGHTING);
	        GL11.glEnable(GL11.GL_BLEND);
	        	// Operation 6 binds Test.png; 2, 3, 5 and values above 6 use Grass; 0, 1, 4 and
	        	// negatives use Stone, each followed by textureIndex.
	        	RenderUtils.bindTexture("dbapollo:textures/particles/debris/"+(operation==6 ? "Test" : (operation>1&&operation!=4) ? "Grass" : "Stone")+(operation!=6?textureIndex:"")+".png");
	        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	        float renderX = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * (double)x - field_70556_an);
	        float renderY = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * (double)x - field_70554_ao);
	        float renderZ = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * (double)x - field_70555_ap);
	        // Corner scale; a field_70544_f of 8 gives 0.2.
	        float size = 0.025f * field_70544_f;
	 
	           // Alpha is the entity opacity times field_70547_e over SUBEvents.getTV(0), so it
	           // falls linearly as life counts down; if that value is 30, the factor runs from 1
	           // to 0.
	           tess.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, ParticleCliTicH.getParticleOpacity(ent, visibility, false)*((float)this.field_70547_e / SUBEvents.getTV(0).intValue()));
	           tess.func_78374_a((double)(renderX - y * size - v * size), (double)(renderY - z * size), (double)(renderZ - u * size - w * size), 1, 1);
	           tess.func_78374_a((double)(renderX - y * size + v * size), (double)(renderY + z * size), (double)(renderZ - u * size + w * size), 1, 0);
	           tess.func_78374_a((double)(renderX + y * size + v * size), (double)(renderY + z * size), (double)(renderZ + u * size + w * size), 0, 0);
	           tess.func_78374_a((double)(renderX + y * size - v * size), (double)(renderY - z * size), (double)(renderZ + u * size - w * size), 0, 1);
	           
	        // Flush this quad before GL state is restored.
	        tess.func_78381_a();
	        
	            
	        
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
	    	RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
	            // Restart so the caller can keep queuing vertices.
	            tess.func_78382_b();
	    	} catch (RenderHelpException e) {
	    		e.printStackTrace(System.out);
			}	
	    }
	    
	    public void func_70071_h_()
	    {
	        this.field_70169_q = this.field_70165_t;
	        this.field_70167_r = this.field_70163_u;
	        this.field_70166_s = this.field_70161_v;
	        // Motion is damped by 5% before the move, so even the first tick uses only 95% of the
	        // spawn motion.
	        double motionFactor = 0.95D;
	        this.field_70159_w *= motionFactor;
	        this.field_70181_x *= motionFactor;
	        this.field_70179_y *= motionFactor;
	        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
	        // Checked before the decrement, so 30 allows 31 ticks.
	        if (this.field_70547_e-- <= 0)
	        {
	        	this.func_70106_y();
	        }
	    }
	}
