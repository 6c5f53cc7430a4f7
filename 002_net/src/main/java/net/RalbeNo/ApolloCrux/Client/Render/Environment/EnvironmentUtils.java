/*
 * Draws grass and flower models at the points stored in SUBEvents.foliagePoints, once per frame
 * after the world is rendered, and animates them with wind. foliageTick runs each tick and moves
 * the static wind heading, wind direction, wind speed and sway values a small step. foliageRender
 * reads those values in the same frame pass in which it works on the points. It first removes
 * points that are far from the player. It then keeps the points that are very close or inside a
 * yaw cone around the view, fades them with distance, tints them by biome and block light, and
 * tilts them along the wind before drawing each one through ObjModelRender.
 */
package net.RalbeNo.ApolloCrux.Client.Render.Environment;

import java.util.HashMap;

import net.RalbeNo.ApolloCrux.Bridge.Utils.CalcHelper;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Model.ModelLoader;
import net.RalbeNo.ApolloCrux.Client.Render.Model.ObjModelRender;
import net.RalbeNo.ApolloCrux.Client.Render.PlayerCliTicH;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class EnvironmentUtils {
	
	/**
	 * When true, every point is drawn without the close-range or view-cone test, though distance
	 * fading still applies.
	 */
	static boolean fullTest = false;
	/**
	 * When true, the number of grass parts drawn is scaled by the fade alpha.
	 */
	static boolean lodTest = false;
	/**
	 * Number of points actually drawn (alpha above zero) during the latest foliageRender call.
	 */
	public static int foliageRendering = 0;
	
	/**
	 * Both models load once, when the class is initialised, and every draw reuses them.
	 */
	static IModelCustom grassModel = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/foliage/grass.obj"));
	static IModelCustom flowersModel = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/foliage/flowers.obj"));
	
	//Foliage rendering
	public static int foliagePreset = 4;
	/**
	 * Each row holds block, entity and chunk distance, and foliagePreset picks a row. The default
	 * 4 selects {60, 300, 7}. An index outside 0 to 4 throws ArrayIndexOutOfBoundsException in
	 * getFoliagePreset.
	 */
	public static int[][] foliagePresets = new int[][]{
		{20, 30, 2},
		{30, 70, 3},
		{40, 140, 5},
		{50, 260, 6},
		{60, 300, 7}
	};
	
	/** Default use: 
	 * <p>Block Distance, Entity Distance, Chunk Distance
	 */
	public static int[] getFoliagePreset(int preset){
		return foliagePresets[preset];
	}
	
	@SuppressWarnings("unchecked")
	public static void foliageRender(RenderWorldLastEvent event){
		EntityPlayer player = Main.mc.field_71439_g;

		if(!SUBEvents.foliagePoints.isEmpty()){
			GL11.glPushMatrix();
			GLUtils.glBlendLighting();
			// The player position is interpolated between the previous and current tick so that
			// offsets match the frame being drawn.
			double posX = PlayerCliTicH.positionPartialTicks(player.field_70165_t, player.field_70169_q, event.partialTicks);
			double posY = PlayerCliTicH.positionPartialTicks(player.field_70163_u, player.field_70167_r, event.partialTicks);
			double posZ = PlayerCliTicH.positionPartialTicks(player.field_70161_v, player.field_70166_s, event.partialTicks);
			int[] foliagePreset = getFoliagePreset(EnvironmentUtils.foliagePreset);
			// This value is compared with squared distances. With preset 4 it is 300: points drop
			// out of the map above 1800 and reach zero alpha at 900.
			double fadeDis = foliagePreset[1];//entity distance
			
			
			// The loop removes entries from a clone, so the map being iterated never changes
			// during iteration. The trimmed copy then replaces the shared map.
			HashMap<String, double[]> foliagePointsTrim = (HashMap<String, double[]>)SUBEvents.foliagePoints.clone();
			for(String cordKey : SUBEvents.foliagePoints.keySet()){
				double[] array = SUBEvents.foliagePoints.get(cordKey);
				double sqDis = player.func_70092_e(array[0], array[1], array[2]);
				if(sqDis>fadeDis*6){
					foliagePointsTrim.remove(cordKey);
				}
			}
			SUBEvents.foliagePoints = (HashMap<String, double[]>)foliagePointsTrim.clone();
			
			
			
			
			//View cone calculation
			float playerYaw = Main.mc.field_71451_h.field_70177_z+(Main.mc.field_71474_y.field_74320_O==2?180:0);
			playerYaw = GLUtils.normalize360(playerYaw);
			float playerFoV = Main.mc.field_71474_y.field_74334_X;
			// This is compared with squared distance, so at FoV 70 it is 15 and every point within
			// about 3.9 blocks is drawn whatever its heading.
			float centerFoV = 15.0F*(playerFoV/70F);
			// At FoV 70 this gives -20, at FoV 110 it gives -10 and at FoV 30 about -48.6. With
			// yaw 0 and FoV 70, limitLeft is 200 and limitRight is 340.
			float limitFoV = -90.0F+playerFoV+(playerFoV<=70.0F?20.0F*(1.0F-playerFoV/70F):-30.0F*((playerFoV-70)/40));
			float limitLeft = playerYaw-180-limitFoV;
			limitLeft = GLUtils.normalize360(limitLeft);
			float limitRight = playerYaw+limitFoV;
			limitRight = GLUtils.normalize360(limitRight);
			float rotationYawOffset = 270;
			
			Vec3 playerVec = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u,player.field_70161_v);
			
			// Count for rendered
			foliageRendering = 0;
			
			for(String cordKey : SUBEvents.foliagePoints.keySet()){
				double[] array = SUBEvents.foliagePoints.get(cordKey);
				double sqDis = player.func_70092_e(array[0], array[1], array[2]);
				
				//Determine if in the For Front and Close category
				boolean renderCenter = sqDis<=centerFoV;
				
				//Determine if in the Main View category
				boolean renderCone = false;
				if(!renderCenter){
					Vec3 foliageVec = Vec3.func_72443_a(array[0], array[1], array[2]);
					float[] foliageHeading = CalcHelper.getRotationHeading(playerVec, foliageVec);
					float foliageYawCross = foliageHeading[0]+rotationYawOffset;
					float foliagePitchCross = foliageHeading[1];
					
					// Per-point copies so the cone limits stay the same for every point
					float pointLimitLeft = limitLeft;
					float pointLimitRight = limitRight;
					
					//Crosses over 360 state
					if(pointLimitLeft>pointLimitRight){
						if(foliageYawCross>=pointLimitLeft&&foliageYawCross<=360){
							pointLimitRight = 360f;
						}else{
							pointLimitLeft = 0f;
						}
					}
					
					renderCone = foliageYawCross>=pointLimitLeft&&foliageYawCross<=pointLimitRight;
				}
				
				
				if(renderCenter||renderCone||fullTest){
					//get the alpha for this grass
					float alpha = sqDis>fadeDis?1.0F-(float)((sqDis-fadeDis)/(fadeDis*2)):1.0F;
					if(alpha>0){
						foliageRendering++;
						// Point layout: 0 to 2 position, 3 type (0 grass, 1 or 2 flower), 4 flower
						// variant, 5 spin, 6 height scale, 7 grass part count.
						int type = (int)array[3];
						int type2 = (int)array[4];
						int density = (int)array[7];
						double rotateSpin = array[5];
						double scaleY = array[6];
						double scale = type==0? 1.0: scaleY;
						
						//foliageSway
						double rotateSway = foliageSway*(type==0?3:3.5)*SUBEvents.getTV(2);
						double radian = Math.toRadians(windDirection-rotateSpin);
						double rotateSwayX = (rotateSway) * Math.cos(radian);
						double rotateSwayZ = (rotateSway) * Math.sin(radian);
						
						
						
						
						double offsetX = posX-array[0]-0.45;
						double offsetY = posY-array[1]+0.5;
						double offsetZ = array[2]-posZ+0.45;
						
						// Example: density 6 at alpha 0.5 rounds to 3 parts.
						if(lodTest)density = Math.round(density*alpha);
						
						
						IModelCustom model = null;
						String texture = "";
						int color = 0xffffff;	//The base colour
						if(type==0){
							//Grass
							model = grassModel;
							texture = "grass";
							
							//Base colouring
							BiomeGenBase biomeGenBase = player.field_70170_p.func_72807_a((int)array[0], (int)array[2]);
							// Only grass takes the biome colour at its block; flowers keep the
							// white base.
							color = biomeGenBase.func_150558_b((int)array[0], (int)array[1], (int)array[2]);
						}else if(type==1||type==2){
							//Flowers
							model = flowersModel;
							// Type 1 is always dandelion. For type 2, variants 1 to 8 name a
							// texture and any other value gives rose.
							texture = "flower_"+(type==1?"dandelion"
									:(type2==1?"blue_orchid"
									:(type2==2?"allium"
									:(type2==3?"houstonia"
									:(type2==4?"tulip_red"
									:(type2==5?"tulip_orange"
									:(type2==6?"tulip_white"
									:(type2==7?"tulip_pink"
									:(type2==8?"oxeye_daisy":"rose")))))))));
						}
						
						//Brightness
						float brightness = player.field_70170_p.func_72925_a(EnumSkyBlock.Block, (int)array[0], (int)array[1], (int)array[2])/15.0F;
						// Block light 0 to 15 gives a third factor from 0.55 in darkness to 1.0 at
						// full light.
						color = GLUtils.hsbShift(color, 1.0F, 1.0F, 0.55F+0.45F*brightness);
						
						String grassTexture = "dbapollo:models/foliage/"+texture+".png";
						// Grass draws parts "0" through density inclusive, so density 3 draws four
						// parts. A flower draws once with a null part name.
						for(int i=0;i<=((type==0)?density:0);i++){
							String modelPart = (type==0?""+i:null);
							ObjModelRender.OBJRender(null, model, modelPart, 
									grassTexture, 
									color, alpha, 
									offsetX, offsetY, offsetZ, 
									0.0, 0.0, 0.0, 
									180+rotateSwayX, rotateSpin, rotateSwayZ, 
									scale, scale*scaleY, scale);
						}
						
					}
				}
			}
			
			// Resets the colour to white and undoes the blend state and matrix pushed before the
			// loop.
			GLUtils.glColor3f(0xffffff);
			GLUtils.glBlendLightingPop();
			GL11.glPopMatrix();
		}
	}
	
	//Wind speed and direction
	static public double windDirection = 0D;
	static public double windSpeed = 0D;
	static public double windSpeedTarget = 1D;
	static boolean windSpeedDirection = false;
	/**
	 * Degrees added to windDirection each tick; it eases toward windHeadingTarget.
	 */
	static double windHeading = 0D;
	static double windHeadingTarget = 0.2D;
	static boolean windHeadingDirection = false;
	
	/**
	 * Shared tilt factor clamped to [-1, 1], advanced by foliageTick and read for every drawn
	 * point.
	 */
	static float foliageSway = 0f;
	static boolean foliageSwayDirection = false;
	
	/**
	 * <p>Base tick event, updates:
	 * <p>-wind speed and direction changes
	 */
	public static void foliageTick(){
		//Shift the wind direction
		windHeading = windHeading+((windHeadingTarget-windHeading)/250D);
		// Each flag sets the crossing test, because the target sign alternates. Once the value
		// passes 99% of the target, it snaps to the target and a new one is drawn with magnitude
		// 0.05 to 0.2 and the opposite sign.
		if((!windHeadingDirection&&windHeading>=(windHeadingTarget*0.99D))||(windHeadingDirection&&windHeading<=(windHeadingTarget*0.99D))){
			windHeading = windHeadingTarget;
			windHeadingTarget = (0.05D+Math.random()*0.15D)*(!windHeadingDirection?-1:1);
			windHeadingDirection = !windHeadingDirection;
		}
		// A heading of 0.2 turns the wind 0.2 degrees per tick; the two checks below wrap the
		// result back into range.
		windDirection = windDirection+windHeading;
		if(windDirection>=360D)windDirection = windDirection-360D;
		if(windDirection<0)windDirection = windDirection+360D;
		
		//Wind Speed shift
		windSpeed = windSpeed+((windSpeedTarget-windSpeed)/150D);
		if((!windSpeedDirection&&windSpeed>=(windSpeedTarget*0.99D))||(windSpeedDirection&&windSpeed<=(windSpeedTarget*0.99D))){
			windSpeed = windSpeedTarget;
			windSpeedTarget = (0.25D+Math.random()*0.75D)*(!windSpeedDirection?-1:1);
			windSpeedDirection = !windSpeedDirection;
		}
		
		//Sway the flora
		if(!SUBEvents.foliagePoints.isEmpty()){
			// At windSpeed 1 the sway moves 0.02 per tick, so it takes 100 ticks to go from -1 to
			// 1. At the limit it clamps and reverses.
			foliageSway +=(foliageSwayDirection?-0.02F:0.02F)*(float)windSpeed;
			if(foliageSway>1F||foliageSway<-1F){
				foliageSway = (foliageSway>1F?1F:-1F);
				foliageSwayDirection = !foliageSwayDirection;
			}
		}
	}
}
