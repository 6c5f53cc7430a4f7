/*
 * Draws a short animated sparkle that follows an entity. Each tick places the particle at the
 * entity's position plus a fixed offset and its drifting motion, and steps through a shared frame
 * table every one to three ticks. Rendering flushes whatever the tessellator already holds, draws
 * this particle's quad alone under its own GL state inside the helper's anti-alias pair, then
 * restarts the tessellator for the next particle. The particle calls func_70106_y once the frame
 * index runs past the table or a 500-tick counter runs out.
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

public class ParticleSparkle extends EntityAuraFX{
	private static HashMap<Integer, ResourceLocation>texturesOP0=new HashMap<>();
	/**
	 * After the static block this ends at 11, one past the last key; the tick method compares
	 * textureIndex with it to stop the animation.
	 */
	private static int id=0;
	static{
		// Textures are shared by all sparkle particles and loaded once per class
		String path="dbapollo:textures/particles/Sparkle/";
		texturesOP0.put(id++,new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
		texturesOP0.put(id++,new ResourceLocation(path+"Sparkle0.png"));
		texturesOP0.put(id++,new ResourceLocation(path+"Sparkle1.png"));
		texturesOP0.put(id++,new ResourceLocation(path+"Sparkle2.png"));
		texturesOP0.put(id++,new ResourceLocation(path+"Sparkle3.png"));
		texturesOP0.put(id++,new ResourceLocation(path+"Sparkle4.png"));
		texturesOP0.put(id++,new ResourceLocation(path+"Sparkle5.png"));
		texturesOP0.put(id++,new ResourceLocation(path+"Sparkle6.png"));
		texturesOP0.put(id++,new ResourceLocation(path+"Sparkle7.png"));
		texturesOP0.put(id++,new ResourceLocation(path+"Sparkle8.png"));
		texturesOP0.put(id++,new ResourceLocation(path+"Sparkle9.png"));
	}
	  private double addedX=0,addedY=0,addedZ=0;
	  private double scaleY=0;
	  private int textureIndex=0;
	  private boolean nextIndex=false;
	  public float visibility;
	  protected Entity ent;
	  private long ticked=0;
		private int operation;
		private int howlong;
	  
	  public ParticleSparkle(World world, double x, double y, double z, double motx, double moty, double motz, float size, int type, int age, Entity ent){
	    super(world, x, y-(Double)0.54, z, motx, moty, motz);
	    func_70538_b(255,255,255);
	    func_70105_a(size, size);
	    // Offset from the entity at spawn time. The tick method re-adds it to the entity's current
	    // position, so the sparkle moves with the entity.
	    this.addedX=x-ent.field_70165_t;
	    this.addedY=y-ent.field_70163_u;
	    this.addedZ=z-ent.field_70161_v;
	    
	    
	    this.field_70159_w*=1.025;
	    this.field_70181_x*=1.025;
	    this.field_70179_y*=1.025;
	    this.field_70547_e=500;
	    this.field_70145_X=false;
	    this.ent=ent;
	    this.visibility=1;
	    operation=new Random().nextBoolean()?1:0;
	    operation=0;
			// nextDouble()*3+1 lies in [1,4), so the cast gives 1, 2 or 3 ticks per frame.
			this.howlong=(int) (new Random().nextDouble()*3+1);
	  }
	  
		@Override
	  public void func_70539_a(Tessellator tess, float x1, float y1, float z1, float x2, float y2, float z2)
	  {
		     try{
				// Quads already queued by other particles are drawn first with the caller's state.
				tess.func_78381_a();
				tess.func_78382_b();
				OpenGlRenderHelper.INSTANCE.startAntiAlias();
			     // Alpha drops to a third when field_74320_O is 0 and the local player's name
			     // matches the followed entity's, so that player's own sparkles are fainter. The
			     // vertex color below uses a quarter in the same case.
			     GL11.glColor4f(1.0F, 1.0F, 1.0F, Minecraft.func_71410_x().field_71474_y.field_74320_O == 0&&DBCClient.mc.field_71439_g.func_70005_c_().equals(this.ent.func_70005_c_())?visibility/3:visibility);
	         GL11.glNormal3f(0.0F, 1.0F, 0.0F);
	         GL11.glPushMatrix();
	         
	         OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
	         GL11.glDisable(GL11.GL_TEXTURE_2D);
	         OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	         GL11.glDisable(GL11.GL_LIGHTING);
	         

	         GL11.glDisable(GL11.GL_CULL_FACE);
	         GL11.glDisable(GL11.GL_LIGHTING);
	         GL11.glEnable(GL11.GL_BLEND);
	         if(operation==0)Util.bindTexture(texturesOP0.get(textureIndex));
	         GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	         // Blends the previous and current coordinates by x1, then subtracts field_70556_an
	         // and its two siblings, so the quad is placed relative to those values.
	         float f11 = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * (double)x1 - field_70556_an);
	         float f12 = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * (double)x1 - field_70554_ao);
	         float f13 = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * (double)x1 - field_70555_ap);
	         // Scales each axis term of the corners: with field_70544_f of 2, f10 is 0.15, applied
	         // to the y1, z1, x2 and y2, z2 axes.
	         float f10 = 0.075F * this.field_70544_f;
	         
	        tess.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j,  Minecraft.func_71410_x().field_71474_y.field_74320_O == 0&&DBCClient.mc.field_71439_g.func_70005_c_().equals(this.ent.func_70005_c_())?visibility/4:visibility);
	        tess.func_78374_a(f11 - y1 * f10 - y2 * f10, f12 - z1 * f10, f13 - x2 * f10 - z2 * f10, 1, 1);
	        tess.func_78374_a(f11 - y1 * f10 + y2 * f10, f12 + z1 * f10, f13 - x2 * f10 + z2 * f10, 1, 0);
	        tess.func_78374_a(f11 + y1 * f10 + y2 * f10, f12 + z1 * f10, f13 + x2 * f10 + z2 * f10, 0, 0);
	        tess.func_78374_a(f11 + y1 * f10 - y2 * f10, f12 - z1 * f10, f13 + x2 * f10 - z2 * f10, 0, 1);
	        tess.func_78381_a();
	         
	         GL11.glDisable(GL11.GL_BLEND);
	         GL11.glEnable(GL11.GL_LIGHTING);
	         GL11.glColor4f(1.0F, 1.0F, 1.0F, 255.0F);
	         GL11.glPopMatrix();

	         
	         
	         
			 GL11.glEnable(GL11.GL_LIGHTING);
	         GL11.glEnable(GL11.GL_TEXTURE_2D);
	         GL11.glEnable(GL11.GL_CULL_FACE);
	         // Closes the pair opened by startAntiAlias. If startAntiAlias throws, everything
	         // after it in this block is skipped, and the exception is only printed.
	         OpenGlRenderHelper.INSTANCE.stopAntiAlias();
	      	Util.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
	      	// Reopens the tessellator so particles drawn after this one can queue into it as
	      	// before.
	      	tess.func_78382_b();
		 }catch(RenderHelpException e){e.printStackTrace();}

	    
	  }
	  
	  public void func_70071_h_(){
	    // Saves the previous position before moving, so the render interpolation has both ends.
	    this.field_70169_q = this.field_70165_t;
	    this.field_70167_r = this.field_70163_u;
	    this.field_70166_s = this.field_70161_v;
	    // scaleY adds up the vertical motion, so beyond the current motion the sparkle keeps
	    // drifting in that direction relative to the entity while the motion decays.
	    func_70107_b(ent.field_70165_t+addedX+field_70159_w, ent.field_70163_u+addedY+field_70181_x+scaleY, ent.field_70161_v+addedZ+field_70179_y);
	    scaleY+=field_70181_x;
	    this.field_70159_w *= 0.99D;
	    this.field_70181_x *= 0.99D;
	    this.field_70179_y *= 0.99D;
	    ticked++;
	    // Uses the flag set on the previous tick, so a frame change comes one tick after its
	    // trigger. With howlong 2: tick 1 sets the flag (ticked-1 is 0), tick 2 moves to frame 1,
	    // tick 3 sets it again, and tick 4 moves to frame 2.
	    if(nextIndex)textureIndex++;
	    if(textureIndex==id)this.func_70106_y();
	    // Advance the animation frame every howlong ticks
	    if((ticked-1)%howlong==0){
	    	nextIndex=true;
	    }else{
	    	nextIndex=false;
	    }
	    	
	    
	    
	    // Backup limit: the counter starts at 500 in the constructor, so the particle ends after
	    // that many ticks even if the frame table is not used up.
	    if(this.field_70547_e-- <= 0){
	      this.func_70106_y();
	    }
	  }


}
