/*
 * Drifting, fading textured particle whose look is chosen when it is rendered. The constructor
 * randomizes grey brightness, size, speed and lifetime. The update method moves it with 1% damping
 * per step and kills it when its life runs out. Rendering forwards to a static method that binds a
 * texture picked by operation and textureIndex, sizes the quad by textureIndex, and takes alpha
 * from ParticleCliTicH using ent and visibility. None of these fields are set by the constructor.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import java.util.HashMap;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class EntityParticleFX extends EntityFX
{
	/**
	 * One table per operation value 0 to 3, each keyed by textureIndex.
	 */
	public HashMap<Integer, ResourceLocation> textures0 = new HashMap<Integer, ResourceLocation>();
	public HashMap<Integer, ResourceLocation> textures1 = new HashMap<Integer, ResourceLocation>();
	public HashMap<Integer, ResourceLocation> textures2 = new HashMap<Integer, ResourceLocation>();
	public HashMap<Integer, ResourceLocation> textures3 = new HashMap<Integer, ResourceLocation>();
	public int id0 = 0, id1 = 0, id2 = 0, id3 = 0;
    float visibility;
    long tickedAmount = 0;
    double addedX = 0.0D;
    double addedY = 0.0D;
    double addedZ = 0.0D;
    double scaleY = 0.0D;
    /**
     * Used both as the key into the active texture table and as a size factor of textureIndex/9.
     */
    int textureIndex = 0;
    boolean nextIndex = false;
    Entity ent;
    float rotation = 0.0F;
    int howlong;
    int flight = 0;
    /**
     * Picks which texture table is bound; values outside 0 to 3 bind nothing and leave the
     * previous texture in place.
     */
    int operation;

	public EntityParticleFX(final World par1World, final double par2, final double par4, final double par6, final double par8, final double par10, final double par12)
    {
        super(par1World, par2, par4, par6, par8, par10, par12);
        // One random grey shared by all three channels, from 0.2 to 0.3; setColor can replace it.
        float brightness = this.field_70146_Z.nextFloat() * 0.1F + 0.2F;
        this.field_70552_h = brightness;
        this.field_70553_i = brightness;
        this.field_70551_j = brightness;
        this.func_70536_a(0);
        this.func_70105_a(0.02F, 0.02F);
        this.field_70544_f *= this.field_70146_Z.nextFloat() * 0.6F + 0.5F;
        // Keeps about 2% of the given velocity, e.g. 1.0 becomes 0.02.
        this.field_70159_w *= 0.019999999552965164D;
        this.field_70181_x *= 0.019999999552965164D;
        this.field_70179_y *= 0.019999999552965164D;
        // With r in [0,1), life runs from 20 (r near 1) up to 100 (r = 0); r = 0.5 gives 33.
        this.field_70547_e = (int)(20.0D / (Math.random() * 0.8D + 0.2D));
        this.field_70145_X = true;
    }

	public void func_70539_a(Tessellator tess, float posX, float posY, float posZ, float posX2, float posY2, float posZ2) {
		// The first float is used downstream as the interpolation fraction.
		renderParticle(this, tess, posX, posY, posZ, posX2, posY2, posZ2);
	}
	
	/**
     * Renders the particle
     */
	public static void renderParticle(EntityParticleFX particle, Tessellator tessellator, double posX, double posY, double posZ, double posX2, double posY2, double posZ2){
		try {
			OpenGlRenderHelper glRenderHelper = new OpenGlRenderHelper();
			glRenderHelper.startAntiAlias();
			
			GL11.glColor4f(1, 1, 1, 1);
			GL11.glNormal3f(0.0F, 1.0F, 0.0F);
			GL11.glPushMatrix();        
			OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_CULL_FACE);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_BLEND);
			
			// Only the table matching operation is read, and only when non-empty; otherwise the
			// texture bound before stays.
			if(particle.operation == 0 && !particle.textures0.isEmpty())RenderUtils.bindTexture(particle.textures0.get(particle.textureIndex));
			else if(particle.operation == 1 && !particle.textures1.isEmpty())RenderUtils.bindTexture(particle.textures1.get(particle.textureIndex));
			else if(particle.operation == 2 && !particle.textures2.isEmpty())RenderUtils.bindTexture(particle.textures2.get(particle.textureIndex));
			else if(particle.operation == 3 && !particle.textures3.isEmpty())RenderUtils.bindTexture(particle.textures3.get(particle.textureIndex));
			    
			GL11.glRotatef(0, 0, particle.rotation, 0);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	
			// Interpolates by the posX argument, then subtracts the static offsets: fraction 0.5,
			// previous 10 and current 12 give 11 minus the offset.
			final float posXCalc = (float)(particle.field_70169_q + (particle.field_70165_t - particle.field_70169_q) * posX - field_70556_an);
			final float posYCalc = (float)(particle.field_70167_r + (particle.field_70163_u - particle.field_70167_r) * posX - field_70554_ao);
			final float posZCalc = (float)(particle.field_70166_s + (particle.field_70161_v - particle.field_70166_s) * posX - field_70555_ap);
	
			final float size = 0.35F;
			// Scale 1 with textureIndex 9 gives 0.35 and with 3 about 0.117, while textureIndex 0
			// collapses the quad to nothing.
			final float quadSize = particle.field_70544_f * size * ((particle.textureIndex) / 9.0F);
			
			tessellator.func_78382_b();
			// Colour comes from the particle's channels, alpha from
			// ParticleCliTicH.getParticleOpacity.
			tessellator.func_78369_a(particle.field_70552_h, particle.field_70553_i, particle.field_70551_j, ParticleCliTicH.getParticleOpacity(particle.ent, particle.visibility, false));
	
			tessellator.func_78374_a(posXCalc - posY * quadSize - posY2 * quadSize, posYCalc - posZ * quadSize, posZCalc - posX2 * quadSize - posZ2 * quadSize, 1.0, 1.0);
			tessellator.func_78374_a(posXCalc - posY * quadSize + posY2 * quadSize, posYCalc + posZ * quadSize, posZCalc - posX2 * quadSize + posZ2 * quadSize, 1.0, 0.0);
			tessellator.func_78374_a(posXCalc + posY * quadSize + posY2 * quadSize, posYCalc + posZ * quadSize, posZCalc + posX2 * quadSize + posZ2 * quadSize, 0.0, 0.0);
			tessellator.func_78374_a(posXCalc + posY * quadSize - posY2 * quadSize, posYCalc - posZ * quadSize, posZCalc + posX2 * quadSize - posZ2 * quadSize, 0.0, 1.0);
			
			tessellator.func_78381_a();
			
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glColor4f(1, 1, 1, 1);
			GL11.glPopMatrix();
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glEnable(GL11.GL_CULL_FACE);
			
			glRenderHelper.stopAntiAlias();
		} catch (RenderHelpException e) {
			e.printStackTrace(System.out);
		}
	}
	
	void setColor(int color){
		// Unpacks 0xRRGGBB and ignores higher bits: 0xFF8000 gives 1.0, about 0.502 and 0.0.
		final float r = (color >>  16 & 255) / 255.0F;
		final float g = (color >>  8 & 255) / 255.0F;
		final float b = (color >>  0 & 255) / 255.0F;
		this.func_70538_b(r, g, b);
	}
	
	/**
	 * Saves the position as previous before moving so rendering can interpolate; velocity keeps
	 * 99% per step, about 37% after 100 steps.
	 */
	public void func_70071_h_(){
		this.field_70169_q = this.field_70165_t;
	     this.field_70167_r = this.field_70163_u;
	     this.field_70166_s = this.field_70161_v;
	     this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
	     this.field_70159_w *= 0.99D;
	     this.field_70181_x *= 0.99D;
	     this.field_70179_y *= 0.99D;
	
	     // The old value is compared before decrementing, so a life of 33 allows 33 steps and the
	     // particle dies on the 34th.
	     if(this.field_70547_e-- <= 0) {
	         this.func_70106_y();
	     } 
	}
}
