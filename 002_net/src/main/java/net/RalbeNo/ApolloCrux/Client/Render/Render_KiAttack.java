/*
 * Draws a ki attack entity by type. Debris from exploding attacks of types other than 0 and 2 is
 * skipped. Each drawn attack registers a light, is raised by half its size, and gets secondary
 * colours and three sizes from KiMoveRender. Drawing happens inside pushed colour and matrix state
 * with depth writes off. Types 1, 4 and 5 draw a beam plus a blast, types 0 and 2 draw a blast or
 * an explosion, type 3 draws a disk, and other types draw nothing. Exceptions are printed instead
 * of being thrown.
 */
package net.RalbeNo.ApolloCrux.Client.Render;

import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_KiAttack;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Models.Model_Pan;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.KiMove;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class Render_KiAttack extends RendererLivingEntity{

	public Render_KiAttack(){
		super(new Model_Pan(), 0.5F);
	}
	
	@Override
	public void func_76986_a(Entity entity, double posX, double posY, double posZ, float par8, float partialTicks){		
		try{
			// Zeroes the inherited shadow size that the constructor set to 0.5 through super.
			field_76989_e = 0.0F;
			Entity_KiAttack kiAttack = (Entity_KiAttack)entity;
			EntityLivingBase source = kiAttack.source;
			if(source == null)source = Main.mc.field_71439_g;
			// Only types 0 and 2 explode; exploding attacks of any other type count as debris and
			// return before a light is added.
			boolean isExploding = (kiAttack.isExploding&&(kiAttack.type==0||kiAttack.type==2));
			boolean isDebris=(kiAttack.isExploding&&!isExploding);
			
			if(isDebris)return;
			
			Lights.addLight(entity, KiMove.getLightValue(kiAttack.size, 1.0));
			
			// source falls back to the local player when the attack has none, so this returns only when neither exists.
			if(source == null)return;
			
			posY += kiAttack.size/2.0F;
			
			int color = kiAttack.color;
			int[] kiColoring = KiMoveRender.kiColoring(color);
			
			// A value of -1 means no colour was set, so the colour derived from the main colour is
			// used instead.
			int color2 = (kiAttack.color2!=-1?kiAttack.color2:kiColoring[0]);
			int color3 = (kiAttack.color3!=-1?kiAttack.color3:kiColoring[1]);
			double[] kiSizing = KiMoveRender.kiSizing(kiAttack.size, kiAttack.type);
			double size = kiSizing[0];
			double size2 = kiSizing[1];
			double size3 = kiSizing[2];

			GL11.glPushAttrib(GL11.GL_CURRENT_BIT);
			GL11.glPushMatrix();
			GLUtils.glBlendLighting();
			// Depth writes stay off while the ki layers draw and are turned back on after. The
			// matrix and attribute pushes are then popped in reverse order.
			GL11.glDepthMask(false);
			{
				//Laser
				if(kiAttack.type==1||kiAttack.type==4||kiAttack.type==5)KiMoveRender.kiBeamRenderCall(source, kiAttack, posX, posY, posZ, color, color2, color3, size, size2, size3);
				//Ki Blast
				if(!isExploding&&(kiAttack.type==0||kiAttack.type==1||kiAttack.type==2||kiAttack.type==4||kiAttack.type==5))KiMoveRender.kiBlastRenderCall(source, kiAttack, posX, posY, posZ, color, color2, color3, size, size2, size3);
				//Ki Disk
				if(kiAttack.type==3)KiMoveRender.kiDiskRenderCall(source, kiAttack, 1.0, posX, posY, posZ, color, color2, color3, size, size2, size3);
				//Ki Explosion
				if(isExploding)KiMoveRender.kiExplosionRenderCall(source, kiAttack, posX, posY, posZ, color, color2, color3, size, size2, size3);
			}
			GL11.glDepthMask(true);
			GL11.glPopMatrix();
			GL11.glPopAttrib();
		}catch(Exception e){
			e.printStackTrace(System.out);
		}
	}
	
	/**
	 * Returns no texture location; the KiMoveRender calls draw each effect.
	 */
	protected ResourceLocation func_110775_a(Entity entity){
		return null;
	}
}
