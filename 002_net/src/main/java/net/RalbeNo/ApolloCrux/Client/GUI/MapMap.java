/*
 * Shows a full-screen map overlay while the map key is held, fading it in and out over 200 ms.
 * mapTick runs a small state machine over the shared static flags, and drawMap reads them to set
 * size and opacity. It picks the hub or spawn map texture, maps world X and Z to texture pixels
 * through fixed bounds, and draws each waypoint blip and a player arrow turned by the player's
 * yaw.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.opengl.GL11;

public class MapMap {
	static boolean mapOpen = false;
	static boolean mapOpening = false;
	static boolean mapClosing = false;
	/**
	 * Start time of the current fade, in milliseconds; mapFadeTime is how long a fade lasts.
	 */
	static long mapTime = 0;
	static long mapFadeTime = 200;
	
	public static void mapTick(){
		boolean keyPress = ClientKeyHandler.isKeyPressed(ClientKeyHandler.map);
    	// Opening needs both the key held and the game having focus; losing either starts closing
    	// once the map is fully open.
    	if(keyPress && Main.mc.field_71415_G){
    		if(!mapOpen && !mapOpening){
    			mapOpening = true;
    			mapTime = System.currentTimeMillis();
    		}
    	}else{
    		// Releasing the key mid-opening does nothing yet, since mapOpen is still false; the
    		// map finishes opening and starts closing on the next tick.
    		if(mapOpen && !mapClosing){
    			mapClosing = true;
    			mapTime = System.currentTimeMillis();
    		}
    	}
    	if(mapOpening || mapClosing){
    		if(BridgeUtils.getTimeSince(mapTime) > mapFadeTime){
    			// After the fade ends the map stays open only if it was opening, and both
    			// transition flags are cleared.
    			mapOpen = mapOpening;
    			if(mapOpening)mapOpening = false;
    			if(mapClosing)mapClosing = false;
    		}
    	}
	}
	
	public static void drawMap(Minecraft mc){
		if(!mapOpen && !mapOpening && !mapClosing)return;
		
		String texturePath = "dbapollo:textures/gui/onScreen/map/";
		boolean inHub = ClientUtils.checkInHub();
		String map = inHub ? "mapHub" : ClientUtils.checkInSpawn() ? "mapConton" : null;
		
		if(map != null){
			ScaledResolution scaledResolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
			int screenWidth = scaledResolution.func_78326_a();
			int screenHeight = scaledResolution.func_78328_b();
			
			float displayScale = OnScreen.getScreenScale(mc, false);
			float displayScaleUp = (float) Math.pow(displayScale, -1);
			
			// Runs 0 to 1 while opening, 1 to 0 while closing, otherwise 1. At 100 ms into opening
			// it is 0.5, giving scale 0.9925 times the display scale and opacity 0.45.
			double animation = mapOpening ? BridgeUtils.getTimeSince(mapTime)/(double)mapFadeTime : mapClosing ? 1-(BridgeUtils.getTimeSince(mapTime)/(double)mapFadeTime) : 1;
			double expand = animation * 0.015;
			double scale = (0.985 + expand) * displayScale;
			float opacity = (float) (0.9f * animation);
			
			// Centres the 256-pixel texture, half of which is 128 pixels before scaling.
			double posX = screenWidth / 2.0f - 128 * scale;
			double posZ = screenHeight / 2.0f - 128 * scale;
			double offsetX = posX + (inHub ? 20 : -5.5);// Calibrate to make map textures line up better
			double offsetZ = posZ + (inHub ? -5.5 : -7.0);
			
			GL11.glPushMatrix();
			GLUtils.glBlendAlpha();
			
			GL11.glColor4f(1.0F, 1.0F, 1.0F, opacity);
			RenderUtils.bindTexture(texturePath + map + ".png");
			RenderUtils.drawScaledOpaqueTexture(posX, posZ, 0, 0, 0, 256, 256, 0, scale, 1);
			
			// World bounds covered by each map; each total is max minus min, e.g. 189 - (-188) =
			// 377 for the hub.
			double mapXMin = inHub ? -188 : -397;
			double mapXMax = inHub ? 189 : 297;
			double mapZMin = inHub ? -466 : -397;
			double mapZMax = inHub ? 10 : 297;
			double mapXTotal = inHub ? 377 : 694;
			double mapZTotal = inHub ? 476 : 694;
			double mapTexSizeX = inHub ? 204.375 : 256;
			double mapTexSizeZ = inHub ? 256 : 255;
			
			double blipScale;
			double blipRotation;
			double blipX, blipZ;
			String blipTexture;
			
			for(Object[] entry : Waypoints.waypointList){
				// Pass 0 draws a slightly larger copy under colour 0 inside its own matrix push;
				// pass 1 draws the normal-sized blip over it.
				for(int i = 0; i < 2; i++){
					if(i == 0){
						GL11.glPushMatrix();
						GLUtils.glColor3f(0);
					}
					
					blipScale = (i == 0 ? 0.0385 : 0.0365) * displayScale * scale;
					blipRotation = 0;
					// Waypoint entries must hold boxed doubles at 1 and 3 and integers at 4 and 5,
					// or these casts throw.
					blipX = offsetX + 0.8 + getMapPosition((double)entry[1], mapXMin, mapXTotal, mapTexSizeX, scale);
					blipZ = offsetZ + 2.4 + getMapPosition((double)entry[3], mapZMin, mapZTotal, mapTexSizeZ, scale);
					blipTexture = "dbapollo:textures/"+entry[0]+".png";
					
					drawMapBlip(blipX, blipZ, blipScale, opacity, blipRotation, blipTexture, (int)entry[4], (int)entry[5]);
					
					if(i == 0){
						GLUtils.glColor3f(0xFFFFFF);
						GL11.glPopMatrix();
					}
				}
			}
			double playerX = getMapPosition(mc.field_71439_g.field_70165_t, mapXMin, mapXTotal, mapTexSizeX, scale);
			double playerZ = getMapPosition(mc.field_71439_g.field_70161_v, mapZMin, mapZTotal, mapTexSizeZ, scale);
			
			blipScale = 0.05 * displayScale * scale;
			blipRotation = mc.field_71439_g.field_70177_z+180;
			blipX = offsetX + playerX;
			blipZ = offsetZ + playerZ + 0.5;
			blipTexture = "dbapollo:textures/gui/onScreen/map/mapBlip.png";
			
			drawMapBlip(blipX, blipZ, blipScale, opacity, blipRotation, blipTexture, 0, 0);
			
			GLUtils.glBlendAlphaPop();
			GL11.glPopMatrix();
		}
	}
	
	/**
	 * Turns a world coordinate into a scaled pixel offset on the map. At hub x = 0: (0 + 188) /
	 * 377 * 204.375 ≈ 101.9, then times scale.
	 */
	static double getMapPosition(double pos, double mapMin, double mapTotal, double mapTexSize, double scale){
		return ((pos - mapMin) / mapTotal * mapTexSize) * scale;
	}
	
	static void drawMapBlip(double blipX, double blipZ, double blipScale, double blipOpacity, double blipRotation, String blipTexture, int u, int v){
		// Status icon sheets use 8-pixel cells scaled 22 times, quest giver sheets 64-pixel cells
		// scaled 4 times, and other textures draw the whole 256-pixel image.
		double texSize = blipTexture.contains("statusEffectIcons") ? 8 : (blipTexture.contains("questGiver") ? 64 : 256);
		blipScale *= blipTexture.contains("statusEffectIcons") ? 22 : (blipTexture.contains("questGiver") ? 4 : 1);
		
		RenderUtils.bindTexture(blipTexture);
		// u and v are cell indices, so u = 3 on a status icon sheet starts at pixel 24.
		RenderUtils.drawTexturedModalRect(blipX, blipZ, 100, u * texSize, v * texSize, texSize, texSize,
				0, blipScale, blipOpacity, 0, 0, blipRotation);
	}
}
