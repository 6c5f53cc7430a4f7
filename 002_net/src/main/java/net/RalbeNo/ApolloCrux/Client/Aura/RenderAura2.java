/*
 * Draws an aura entity as rotating, layered slices of a model around its position. A static helper
 * also draws a flat aura model turned to follow the camera for an entity found in a static map.
 * auraRender reads textures, colours and sizes from the entity and steps a pulse counter on a
 * wall-clock timer. It then works out opacity from config and view state and draws up to three
 * texture layers over six slices. The pulse fields belong to the renderer instance, so every
 * entity drawn by it shares one pulse, while auraRotate is static and shared by all instances.
 */
package net.RalbeNo.ApolloCrux.Client.Aura;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import net.RalbeNo.ApolloCrux.Bridge.Entity.EntityAura2;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.Entities.RenderEntity;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.GUI.CreationMenu;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Render.Model.ModelLoader;
import net.RalbeNo.ApolloCrux.Client.Render.Model.ObjModelRender;
import net.RalbeNo.ApolloCrux.Client.Render.Player.RenderPlayerCustom;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderAura2 extends RenderEntity
{
	
	/**
	 * A separate ModelAura from the one handed to super; every renderModel call goes through this
	 * one.
	 */
	private final ModelAura auraModel;
	/**
	 * True while auraSize is growing; time_start holds the last step time in units of nanoTime
	 * divided by the current timeFactor.
	 */
	private boolean auraSizeDirection = true;
	private int auraSize = 0;
	private long time_start = 0;
	
	
	public RenderAura2()
	{
		super(new ModelAura(), 0.5F); 
		auraModel = new ModelAura();
	}
	
	/**
	 * The argument is not read; construction is the same as the no-argument form.
	 */
	public RenderAura2(String mdid) 
	{
		this();
	}
	
	/**
	 * Extra yaw applied to every aura except kiRender ones, shared across all instances.
	 */
	public static float auraRotate = 0F;
	
	private void auraRender(EntityAura2 entity, double posX, double posY, double posZ, float value, float partialTicks)
    {
    	boolean debugAura = false;
    	try 
    	{
    		
    		int age = entity.getAge();
        	float speed = entity.getSpd();
    		
        	// Once age passes speed, func_70106_y is called, but drawing still goes on for this
        	// frame.
        	if(age > speed)
        	{
        		entity.func_70106_y();
        	}
        	
        	
        	String tex = entity.getTex();
        	String tex2 = entity.getTexL2();
    		String tex3 = entity.getTexL3();
    		int col = entity.getCol();
    		int col2 = entity.getColL2();
    		int col3 = entity.getColL3();
    		int surrColor = entity.getColorSurr();
    		
    		// Layer 2 needs a texture name longer than two characters; layer 3 is off while col3
    		// is -1 or lower.
    		boolean hasLayer2 = tex2.length() > 2;
    		boolean hasLayer3 = col3 > -1;
    		
    		
    		if(!Main.mc.func_147113_T())
    		{
				// With 10 ms units a step needs a gap above one unit, about 20 ms, and the size
				// bounces 0..5. With layer 3 the units are 100 ms and the bound is 8. At the bound
				// the direction flips and the size moves back by one, e.g. 5 goes to 4.
				long timeFactor = 10000000;
				int minSize = 0;
				int maxSize = 5;
				if(hasLayer3) 
				{
					timeFactor = 100000000;
					maxSize = 8;
				}
    			if(System.nanoTime() / timeFactor - time_start > 1)
    			{
    				if(auraSizeDirection)
    				{
    					if(auraSize >= maxSize)
    					{
    						auraSizeDirection = false;
    						auraSize--;
    					}
    					else
    					{
    						auraSize++;
    					}
    				}
    				else
    				{
    					if(auraSize <= minSize)
    					{
    						auraSizeDirection = true;
    						auraSize++;
    					}
    					else
    					{
    						auraSize--;
    					}
    				}
    				time_start = System.nanoTime() / timeFactor;
    			}
    		}
    		
    		// Clamps the shared counter, since an entity without layer 3 can inherit a value of up
    		// to 8 from one with it.
    		auraSize = Math.max(0, Math.min(8, auraSize));
    		
    		
			
    		
    		this.field_76989_e = 0.0F;
    		
    		 	
    		// getRot doubles as a mode code: 77 and 78 are special, and other positive values tilt
    		// the aura along the entity's yaw and pitch.
    		int flight = entity.getRot();
    		boolean kiRender = flight == 77;
    		
    		boolean kiBlade = flight == 78;
    		
    		// The draw block runs only when the code is 78 and the value argument is exactly 7777.
    		boolean noRender = !kiBlade || value != 7777;
    		
    		boolean firstPerson = false;
        	
    		boolean isInner = entity.getInner();
    		
    		// Example: speed 18 gives 0.05, and speed 36 gives 0.025.
    		float spd2 = (18F / speed) * .05F;
    		float cr = entity.getCRel();
        	// Example: getSize 2, getCRel 0, getSize2 0 give size 4. The horizontal scale is then
        	// 1.4 plus 0.03 per pulse step (1.55 at step 5), and the vertical scale is 1.28.
        	float size = entity.getSize() + cr * .05F;
        	float size2 = (entity.getSize2() * 0.5F);
        	size += size2 + 2;
        	float sizeHorizontal = 1F + .1F * size + auraSize * 0.03F;
        	float sizeVertical = 1F + .07F * size;
        	
        	
        	
        	// Auras whose getmot is "USE ENTITY" use the NPC opacity setting; all others use the
        	// player setting.
        	float opacityConfig = (entity.getmot().equals("USE ENTITY") ? ApolloConfig.npcAuraOpacity : ApolloConfig.playerAuraOpacity);
        	float opacity;
        	
        	firstPerson = Main.mc.field_71439_g.func_70005_c_().equals(entity.getmot()) && Main.mc.field_71474_y.field_74320_O == 0;

        	firstPerson = firstPerson && !CreationMenu.isOpen && !CameraUtils.cameraActive;
        	
        	
        	
        	
        	if(CreationMenu.isOpen)
    		{
    			opacity = (float) entity.getAlp() * .4F;
    		}
        	else if(firstPerson && !kiRender && !kiBlade)
        	{
        		
        		// firstPerson is true inside this branch, so this always takes
        		// playerFirstAuraOpacity.
        		if(!firstPerson && isInner)
        			opacity = ( .025F ) * opacityConfig;
        		else
        			opacity = ApolloConfig.playerFirstAuraOpacity;
        	}
        	else
        	{
        		opacity = (float) entity.getAlp() * opacityConfig;
        	}
        	
        	
        	
        	if(entity.fadeOut)
        	{
        		// Opacity falls fourfold per age step after fading starts. Example: 0.6 becomes
        		// 0.15 after one step, then 0.0375 after two, which is below 0.07 and ends the
        		// entity.
        		opacity /= ( float ) Math.pow( 4, age - entity.ageWhenStartFade );
        		if(opacity < .07)
        		{
        			entity.func_70106_y();
        		}
        	}
        	
        	
        	if (!noRender)
        	{
    		GL11.glPushAttrib(GL11.GL_CURRENT_BIT);
		    GL11.glPushMatrix();
			GL11.glDepthMask(true); 
		    
			GL11.glTranslated(posX, posY + 3.0, posZ);
		
			// Moving down 1.5, rotating, then moving back makes the tilt pivot 1.5 units above
			// posY.
			if(flight > 0 && !kiRender && !kiBlade)
			{
				GL11.glTranslatef(0F, -1.5F, 0F);
				GL11.glRotatef(-entity.field_70177_z, 0.0F, 1.0F, 0.0F);
				GL11.glRotatef(entity.field_70125_A - 90, 1.0F, 0.0F, 0.0F);
				GL11.glTranslatef(0F, 1.5F, 0F);
				
				
			}
			
			if (!kiRender)
				GL11.glRotatef(auraRotate, 0F, 1F, 0F);
			
			GL11.glRotatef(180F, 0F, 0F, 1F);
			
			GLUtils.glColor4f(col, opacity);
			GL11.glDepthMask(false);
			GLUtils.glBlendLighting();
			
			
			GL11.glScalef(sizeHorizontal, sizeVertical, sizeHorizontal);
			
			
			GL11.glTranslatef(0F, -.3F - .07F * size, 0F);
			
			// The spin grows with age squared; e.g. age 10 with spd2 0.05 gives 5 degrees.
			GL11.glRotatef(age * age * spd2, 0F, 1F, 0F);
			
			float layerWidth = .75F;
			
			// Inner auras get a second layer, which stops once age passes ageLimit (10, or half
			// the speed with layer 3).
			int layerLimit = 1;
			if(isInner)
				layerLimit++;
			float ageLimit = 10F;
			if(hasLayer3)
				ageLimit = speed / 2F;
			for(int layer = 0; layer < layerLimit; layer++)
			{
				if(layer == 1 && age > ageLimit)
					break;
				// Each slice is 60 degrees apart; the second pass below adds 30 degrees so the
				// passes interleave.
				int sliceCount = 6;
				int sliceRotate = 360 / sliceCount;
				for(int slice = 0; slice < sliceCount; slice++)
				{
					GL11.glPushMatrix();
					GL11.glRotatef(slice * sliceRotate, 0F, 1F, 0F);
					
					// Before age 15, this pass draws only the layer 2 texture.
					if(age < 15F)
					{
						GLUtils.glColor4f(col, opacity);
						if(hasLayer2)
						{
							if(debugAura)
							{
								System.out.println("Layer #2");
							}
							RenderUtils.bindTexture("dbapollo:textures/auras/" + tex2 + ".png");
							GLUtils.glColor4f(col2, opacity);
							// The last argument is speed * (0.5 + speed / 2.25 / age); e.g. speed
							// 18 and age 8 give 27.
							auraModel.renderModel(entity, (float) (Math.random() / 5000D + 0.0625), age, layer * layerWidth, speed * (0.5F + (speed / 2.25F) / age));
						}
					}
					
					GL11.glPopMatrix();	
					GL11.glPushMatrix();
					GL11.glRotatef(slice * sliceRotate + sliceRotate / 2, 0F, 1F, 0F);
					
					
					
					// With layer 3 on, layer index 1 skips the base texture and keeps only the
					// layer 2 draw.
					boolean layer3SecondPass = hasLayer3 && layer == 1;
								
					if(!layer3SecondPass)
					{
						if(debugAura)
						{
							System.out.println("Layer #1");
						}
						float input1 = age + 4F;
						float input2 = layer * layerWidth;
						float input3 = speed * (0.5F + (speed / 2.25F) / age);
						GLUtils.glColor4f(col, opacity);
						RenderUtils.bindTexture("dbapollo:textures/auras/" + tex + ".png");
						auraModel.renderModel(entity, (float) (Math.random() / 5000D + 0.0625), input1, input2, input3);						
						
						// Textures containing "auraRaceState" get a second draw from an animation
						// frame file, e.g. frame 2 adds "_2" before ".png".
						if(tex.contains("auraRaceState"))
						{
							String animTex = "_" + RenderPlayerCustom.auraAnimFrame;
							RenderUtils.bindTexture("dbapollo:textures/auras/" + tex + animTex + ".png");
							auraModel.renderModel(entity, (float) (Math.random() / 5000D + 0.0625), input1, input2, input3);
						}
						

					}
								
					if(hasLayer2)
					{
						if(debugAura)
						{
							System.out.println("Layer #2, #2");
						}
						RenderUtils.bindTexture("dbapollo:textures/auras/" + tex2 + ".png");
						GLUtils.glColor4f(col2, opacity);
						auraModel.renderModel(entity, (float) (Math.random() / 5000D + 0.0625), age + 4F, layer * layerWidth, speed * (0.5F + (speed / 2.25F) / age));
					
					}
				GL11.glPopMatrix();	
					
				//Third layer is hologram center
				if(hasLayer3)
					if(!firstPerson)
					{
						if(debugAura)
						{
							System.out.println("Layer #3");
						}
						GL11.glPushMatrix();	
						GL11.glScalef(0.7F, 0.7F, 0.7F);
						GL11.glTranslatef(0F, .95F, 0F);
						GL11.glRotatef(slice * sliceRotate + sliceRotate / 2, 0F, 1F, 0F);
						
						RenderUtils.bindTexture("dbapollo:textures/auras/" + tex3 + ".png");
						GLUtils.glColor4f(col3, opacity * 3);
						auraModel.renderModel(entity, (float) (Math.random() / 5000D + 0.0625), age + 4F, layer * layerWidth, speed * (0.5F + (speed / 2.25F) / age));
						GL11.glPopMatrix();	
					}
					
				
				}
							
			}		
		// Blend state is restored before the matrix and attribute pops, in reverse order of setup.
		GLUtils.glBlendLightingPop();
		
		GL11.glDepthMask(true);

		
		GL11.glPopMatrix();
		GL11.glPopAttrib();
    }

    	}
		catch (Exception ex) 
		{
			// Any exception stops this aura's drawing for the frame and is printed to standard
			// output.
			ex.printStackTrace(System.out);
			return;
		}
}

	@Override
	public void func_76986_a(Entity entity, double posX, double posY, double posZ, float value, float partialTicks) 
	{
		// The cast happens outside auraRender's try block, so the entity passed here must be an
		// EntityAura2.
		auraRender((EntityAura2) entity, posX, posY, posZ, value, partialTicks);
	}
	
	/**
	 * Loaded once when the class initialises, and shared by every auraRender2D call.
	 */
	static IModelCustom aura = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/aura.obj"));
	
	static HashMap<Entity, EntityAura2> entityAura2HashMap = new HashMap<>();
	
	static long coolSpinTime = 0;
	public static void auraRender2D(Entity entity, int perspective, boolean overlay)
	{
		boolean disable = false;
		boolean coolMode = false;
		boolean barrierOfLight = false;
		
		if(disable)
			return;
		
		// The entity must be an EntityLivingBase; drawing needs a passing perspective check and a
		// bodyEntry of 0.
		Body body = Body.getBody((EntityLivingBase) entity);
		if(!Body.perspectiveCheck(perspective) || body.bodyEntry != 0)
			return;
		
		
		
		// Only entities with an entry in the map get a sprite.
		EntityAura2 entityAura2 = entityAura2HashMap.get(entity);
		if(entityAura2 == null)
			return;
		
		String auraTexture = "dbapollo:textures/auras/" + entityAura2.getTex() + ".png";
		// The negative scale mirrors both screen axes; e.g. size 2 gives -0.65.
		double auraScale = entityAura2.getSize() * -0.325;
		int auraColor = entityAura2.getCol();
		

		float auraAlpha = entityAura2.getAlp() * 1.5F;
		
		float coolSpin = 0;
		
		if(coolMode || barrierOfLight )
		{
			if(coolMode)
				auraTexture = "dbapollo:textures/auras/Untitled.png";
			if(barrierOfLight)
				auraTexture = "dbapollo:textures/auras/barrierOfLight.png";
			auraScale = SUBEvents.getTV(0);
			auraAlpha = SUBEvents.getTVf(1);
			coolSpin = BridgeUtils.getTimeSince(coolSpinTime) / 30000F;
			if(coolSpinTime == 0 || coolSpin >= 1)
			{
				coolSpinTime = System.currentTimeMillis();
			}
		}
				
		// The sprite follows the camera's yaw and negated pitch, so it stays facing the view.
		float rotationYaw = (float) CameraUtils.cameraYaw / 1;
		float rotationPitch = (float) -CameraUtils.cameraPitch / 1;
		
		GL11.glPushAttrib(GL11.GL_CURRENT_BIT);
	    GL11.glPushMatrix();
		GL11.glDepthMask(false); 
		GLUtils.glBlendLighting();
		
		GL11.glTranslatef(0, barrierOfLight ? SUBEvents.getTVf(2) : .4F, 0F);
		GL11.glRotatef(rotationYaw, 0F, 1F, 0F);
		
		
		if(!coolMode && !barrierOfLight )
			GL11.glRotatef(rotationPitch, 1F, 0F, 0F);
		if(coolMode && !barrierOfLight)
			GL11.glRotatef(coolSpin * 360F, 0F, 0F, 1F);
		
		
		GL11.glScaled(auraScale, auraScale, 1);
		
		// The colour goes to white only in barrierOfLight mode; otherwise the aura's own colour
		// and alpha are used.
		ObjModelRender.OBJRender(null, aura, auraTexture, barrierOfLight ? 0xffffff : auraColor, auraAlpha, 0D, 0D, 0D, 0D, 0D, 0D, 0D, 0D, 0D);
		
		GLUtils.glBlendLightingPop();
		GL11.glDepthMask(true);
		GL11.glPopMatrix();
		GL11.glPopAttrib();
	}
	
	
}
