/*
 * Picks and draws a sky backdrop from the player's position and the time of day, fading between
 * skies when they change. customSkyTick runs each tick: it advances the cloud, planet and star
 * animation, and at most every 400 ms scans skyBoxes for the first area holding the player,
 * calling loadSky with it or loadDefaultSky when none matches. loadSky moves the current sky into
 * lastSky, stamps changeTime, resets cloud, planet and star state, builds the new CustomSky and
 * calls setCustomSky to install a SkyRenderer. Drawing starts at renderSky on currentSky, which
 * also draws lastSky fading out and overlaySky for clouds and planets. Nearly all state is static
 * and shared by every instance.
 */
package net.RalbeNo.ApolloCrux.Client.Render.Sky;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiRender;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.client.IRenderHandler;

/**
 * Each instance is one sky: the default sky fills the four time-of-day layers, any other sky uses
 * baseLayer alone, and the overlay instance reuses baseLayer for whichever cloud or planet texture
 * it drew last.
 */
public class CustomSky {

	/**
	 * hasClouds, hasPlanets and the lastSky fade all read this layer's name, so loadSky always
	 * sets it, using the day layer for the default sky.
	 */
	public CustomSkyLayer baseLayer = null;
	public CustomSkyLayer dawnLayer = null;
	public CustomSkyLayer dayLayer = null;
	public CustomSkyLayer duskLayer = null;
	public CustomSkyLayer nightLayer = null;
	
	/**
	 * Time of day in 0..23999, set each tick by customSkyTick and replaced by forceTime when that
	 * is not -1.
	 */
	public static long worldTime;
	/**
	 * -1 means no forced time; otherwise it holds the time from the header of the matched skyBoxes
	 * entry.
	 */
	public static long forceTime;

	/**
	 * Millisecond stamp of the last sky switch; with changeTimeLimit at 3000 the old sky fades out
	 * over three seconds.
	 */
	public static long changeTime = 0;
	public static long changeTimeLimit = 3000;

	/**
	 * Recomputed on every renderSky call and passed to each renderLayer call.
	 */
	static int skyboxSize = 0;
	static boolean hasSun = true;
	static boolean hasSunLast = true;
	
	/**
	 * One rotation angle per cloud layer; loadClouds fills one or two entries, and the tick keeps
	 * each below 360.
	 */
	static ArrayList<Float> cloudsRotate = new ArrayList<>();
	/**
	 * Cloud animation level in 0..1; during a sky fade it is recomputed as cloudsOpacityDissipate
	 * times the fade factor.
	 */
	static float cloudsOpacity = 0;
	static float cloudsOpacityDissipate = 0;
	static float baseCloudsOpacity = 1.0f;
	static float baseCloudsOpacityCur = baseCloudsOpacity;
	static float baseCloudsOpacityLast = baseCloudsOpacity;
	static boolean cloudsActive = false;
	static boolean cloudsActiveLast = false;
	/**
	 * Stays true until the first rise reaches 1; while set the rise is 0.0018 per tick and the
	 * floor is 0, afterwards the floor is 0.4.
	 */
	static boolean cloudsForming = true;
	static boolean cloudsDissipate = false;
	static boolean cloudsDirection = true;
	static int cloudsColor = 0xffffff;
	
	static float planetsRotate = 0;
	static float planetsOpacity = 0;
	static float planetsOpacityDissipate = 0;
	static float basePlanetsOpacity = 1.0f;
	static float basePlanetsOpacityCur;
	static boolean planetsActive = false;
	static boolean planetsActiveLast = false;
	static boolean planetsDirection = true;
	static int planetsColor = 0xffffff;
	
	/**
	 * Each entry is {x, y, scale, opacity, canFlicker} on a 72 by 60 grid, with canFlicker 1 or 0.
	 */
	public static ArrayList<float[]> stars = new ArrayList<>();
	static float starsFlicker = 0;
	static boolean starsDirection = true;

	/**
	 * currentSky is the sky being entered, lastSky the one fading out (null once its fade ends),
	 * overlaySky the shared cloud and planet drawer.
	 */
	public static CustomSky currentSky = null;
	public static CustomSky lastSky = null;
	public static CustomSky overlaySky = null;
	public static String skyName = null;
	public static String worldName = null;
	/**
	 * Index into skyBoxes for the loaded sky, or -1 for the default and forced skies.
	 */
	static int skyId = -1;

	public static boolean debugSky = false;
	public static boolean forceSky = false;
	public static boolean debugLastSky = false;
	public static boolean debugClouds = false;
	public static boolean debugPlanets = true;
	
	/**
	 * Only the current sky chains to lastSky and overlaySky; those calls pass false and fail the
	 * currentSky check, so the chain stops after one level.
	 */
	public void renderSky(boolean isLast) {
		if (skyName != null) {
			if (debugSky) {
				System.out.println("renderSky: "+skyName);
			}
			
			// Scales 0x80 by the setting over 16: a value of 16 gives 128, 8 gives 64.
			skyboxSize =  (int) (0x80 * (Main.mc.field_71474_y.field_151451_c / 16.0));
			
			// skyName is static, so lastSky and overlaySky also take this branch whenever the
			// current sky is the default one.
			if (skyName.equalsIgnoreCase("default")) {
				renderLayersOfTime(dawnLayer, isLast, 0, 1000);
				renderLayersOfTime(dayLayer, isLast, 1000, 12000);
				renderLayersOfTime(duskLayer, isLast, 12000, 13000);
				renderLayersOfTime(nightLayer, isLast, 13000, 24000);	
			} else {
				renderLayers(baseLayer, 1, isLast);	
			}
			
			// CustomSky does not override equals, so this and the checks in renderLayers compare
			// identity.
			if (equals(currentSky)) {
				if (lastSky != null) {
					lastSky.renderSky(false);
				}
				if (overlaySky != null) {
					overlaySky.renderSky(false);
				}				
			}
		}
	}
	
	/**
	 * Gives the layer alpha 1 between thisTime and nextTime, ramps it in over the 200 ticks before
	 * thisTime and out over the 200 after nextTime. Day layer (1000, 12000): time 6000 gives 1,
	 * 900 gives 0.5, 12100 gives 0.5, 18000 gives 0.
	 */
	private void renderLayersOfTime(CustomSkyLayer layer, boolean isLast, long thisTime, long nextTime) {
		float alpha = 0;
		// More than half a day until thisTime means thisTime has recently passed, so the layer is
		// either inside its window or just past nextTime.
		if (ticksUntil(worldTime, thisTime) > 12000) {
			if (ticksUntil(worldTime, nextTime) < 12000) {
				alpha = 1;
			} else if (ticksSince(worldTime, nextTime) < 200) {
				alpha = 1 - (ticksSince(worldTime, nextTime) / 200f);
			}
		} else {
			// thisTime lies ahead within half a day, so only its last 200 ticks fade in; at
			// exactly thisTime the distance is 0 and alpha is 1.
			if (ticksUntil(worldTime, thisTime) < 200) {
				alpha = 1 - (ticksUntil(worldTime, thisTime) / 200f);
			}
		}
		renderLayers(layer, alpha, isLast);
	}
	
	/**
	 * A zero alpha or no current sky draws nothing, so an instance keeps animating its fades only
	 * while it is the current, last or overlay sky.
	 */
	private void renderLayers(CustomSkyLayer layer, float alpha, boolean isLast) {
		if (debugSky) {
			System.out.println("renderLayers: "+currentSky + " alpha: "+alpha);
		}
		// For the overlay, the passed layer is never dereferenced, which is why null time-of-day
		// layers are harmless there.
		if (alpha != 0 && currentSky != null) {
			if (equals(currentSky)) {
				layer.renderLayer(skyboxSize, this, 0, 0xffffff, alpha);
			}
			
			if (equals(lastSky)) {
				boolean cloudChange = cloudsActive != cloudsActiveLast;
				boolean planetsChange = planetsActive != planetsActiveLast;
				// fades out the previous sky over changeTimeLimit ms since the sky change
				float skyTransition = 1 - ((float)BridgeUtils.getTimeSince(changeTime) / changeTimeLimit);
				if (debugClouds) {
					System.out.println("skyTransition: "+skyTransition);
				}
				// Fade finished: lastSky is dropped and cloud and planet state restart, showing at
				// full base opacity when the active state is unchanged, or from 0 with fresh
				// rotations when the clouds or planets switched on or off.
				if (skyTransition <= 0) {
					lastSky = null; // dispose
					planetsActiveLast = false; //dispose
					cloudsActiveLast = false; // dispose
					hasSunLast = true; // dispose
					cloudsDissipate = false;
					cloudsForming = true;
					planetsDirection = true;
					cloudsDirection = true;
					cloudsOpacity = cloudsOpacityDissipate = cloudChange ? 0 : baseCloudsOpacity;
					planetsOpacity = planetsOpacityDissipate = planetsChange ? 0 : basePlanetsOpacity;
					if (cloudChange) {
						loadClouds();	
					}
					if (planetsChange) {
						loadPlanets();	
					}
				} else {
					// Mid-fade the snapshots from loadSky shrink with skyTransition: at 1500 of
					// 3000 ms the factor is 0.5, so a snapshot of 0.8 draws at 0.4.
					cloudsOpacity = cloudsOpacityDissipate * skyTransition;
					planetsOpacity = planetsOpacityDissipate * skyTransition;
					lastSky.baseLayer.renderLayer(skyboxSize, this, 0, 0xffffff, skyTransition);
					
					if (debugLastSky) {
						System.out.println("lastSky: "+lastSky.baseLayer.resourceLocation.func_110623_a());
					}
					
					if (debugLastSky) {
						System.out.println(" - alpha: "+ skyTransition);
					}
					
				}
			}
			
			// Runs while clouds belong to either sky, so they keep drawing while they fade out
			// after a switch to a cloudless sky.
			if (equals(overlaySky) && (cloudsActive||cloudsActiveLast)) {
				alpha = baseCloudsOpacityCur * cloudsOpacity;
				for (int i = 0; i < cloudsRotate.size(); i++) {
					// Even indices use the clouds2 texture and odd ones clouds, and the index
					// picks the layer's rotation slot; baseLayer is replaced on every call.
					baseLayer = new CustomSkyLayer("clouds"+(i % 2 == 0? "2" : ""), false);
					baseLayer.renderLayer(skyboxSize, this, i, cloudsColor, alpha);	
				}
			}
			
			if (equals(overlaySky) && (planetsActive||planetsActiveLast)) {
				// Planet alpha is basePlanetsOpacityCur, always 1 after loadSky, times the planet
				// animation level.
				alpha = basePlanetsOpacityCur * planetsOpacity;
				baseLayer = new CustomSkyLayer("planets", false);
				baseLayer.renderLayer(skyboxSize, this, 0, planetsColor, alpha);	
			}
		}
	}
	
	/**
	 * Forward distance on the 24000-tick day: now 23000 to next 1000 gives 2000; equal values give
	 * 0.
	 */
	private long ticksUntil(long now, long next) {
		if (now > next) {
			return next + 24000 - now;
		} else {
			return next - now;	
		}
	}
	
	/**
	 * Backward distance on the 24000-tick day: now 500 since last 23500 gives 1000; equal values
	 * give 24000, not 0.
	 */
	private long ticksSince(long now, long last) {
		if (now > last) {
			return now - last;
		} else {
			return 24000 + now - last;	
		}
	}

	static IRenderHandler defaultSky = null;
	static IRenderHandler customSky = null;
	
	/**
	 * Installs a SkyRenderer only when a current sky exists and the world has none, so repeated
	 * calls do not stack renderers; defaultSky keeps what was there, null on that path.
	 */
	public static void setCustomSky() {
		if (CustomSky.currentSky != null && Main.mc.field_71441_e.field_73011_w.getSkyRenderer() == null) {
			if (debugSky) {
				System.out.println("Setting Sky to Custom");
			}
			worldName = GuiRender.worldName;
			customSky = new SkyRenderer();
			defaultSky = Main.mc.field_71441_e.field_73011_w.getSkyRenderer();
			Main.mc.field_71441_e.field_73011_w.setSkyRenderer(customSky);
		}
		// A world change or a lost current sky with a renderer still recorded sends things back to
		// the default sky.
		if (!(worldName.equalsIgnoreCase(GuiRender.worldName)) || (currentSky == null && customSky != null)) {
			setDefaultSky();
		}
	}
	
	/**
	 * loadDefaultSky loads the sky named default and calls setCustomSky again, which installs a
	 * renderer if the world has none.
	 */
	public static void setDefaultSky() {
		if (debugSky) {
			System.out.println("Setting Sky back to default");	
		}
		customSky = null;
		worldName = GuiRender.worldName;

		loadDefaultSky();
	
	}
	
	// Per sky: {{name, forced time}, then areas as {x, z} (250 block radius) or {x1, y1, z1, x2, y2, z2}}
	static Object[][][] skyBoxes = {
			{{"rocky", 6000}, {6000, 5000}, {6000, 4500}, {6000, 4000}, {6000, 3500}, 
				{12500, 10000}, {12500, 9500}, {11500, 13000}, {11500, 11500}, {11500, 12000}, 
				{13000, 16000}, {13500, 15500}, {13500, 16000}, {-8000, 10000}, {-7500, 10000}, {10000, 17500}, {-15500, 15000}},
			{{"htc", 6000}, {8000, 5000}, {8000, 4500}, {8000, 4000}, {8000, 3500}, 
				{12500, 12000}, {14000, 12000}, {14000, 12500}, {14000, 13000}, {14000, 12500}, {-8000, 11500}},
			{{"namekPlanet", 6000}, {6500, 5000}, {6500, 4500}, {6500, 4000}, {6500, 3500}, 
				{10500, 11000}, {11000, 10500}, {11000, 11000}, {11500, 10500}, {11500, 11000}, {12000, 10500}, {12000, 11000}, {12500, 10500}, {12500, 11000}, {13000, 10500}, {13000, 11000}, {13500, 10500},
				{-9000, -11500}, {-8500, -11500}, {-8000, -11500}, {-9000, 10500}, {-8000, 10500}, {-7500, 10500}, {-7000, 10500}, {-6500, 10500}, {-6000, 10500}, {-16000, 15000}},
			{{"hellScape", 18000}, {6500, 5000}, {7000, 4500}, {7000, 4000}, {7000, 3500},
				{12500, 5000}, {12500, 4500}, {12500, 4000}, {12500, 3500}, {13500, 11000}, {-8500, -11000}, {-5500, 10500}, {-7500, 11000}, {13500, 18000}},
			{{"otherWorld", 6000}, {11000, 10000}, {11000, 9500}, {10500, 13500}, {11000, 13500}, {-9500, -12500}, {-9000, -12500}, {-8500, -12500}, {-5000, 11500}},
			{{"underWorld", 12000}, {-7500, -12500}, {-7000, -12500}, {-6500, -12500}, {-6000, -12500}},
			{{"kaiPlanet", 6000}, {9500, 5000}, {9500, 4500}, {9500, 4000}, {9500, 3500}, {12500, 12500}, {14500, 12500}, {16000, 12500}, {16000, 13000}, {-16500, 16000}},
			{{"kamiLookout", 6000}, {5500, 5000}, {5500, 4500}, {5500, 4000}, {5500, 3500}, {11500, 10000}, {10000, 10500}, {12000, 13000}, {12500, 13000}, {13000, 13000}, {13500, 12500},
				{-10000, -11500}, {-9500, -11500}, {-7000, 11000}, {10000, 16500}},
			{{"space", 18000}, {11000, 5000}, {11000, 4500}, {11000, 4000}, {11000, 3500}, 
				{10500, 10500}, {13000, 13500}, {11500, 14500}, {13500, 14500}, {10000, 15000}, {-7000, -11500}, {-6500, -11500}, {-6000, -11500}, {-5500, -11500}, {-8500, 10500}, {12000, 17000}, {-17500, 16000}},
			{{"ice", 12000}, {-9000, -10500}, {-8500, -10500}, {-8000, -10500}, {-7500, -10500}, {-7000, -10500}, {-6500, -10500}, {-8500, -13500}, {-8000, -13500}, {-7500, -13500}, {-7000, -13500}, {-6500, -13500}, {-6000, -13500},{-8500, -13500}, {14000, 17000}, {13000, 18500}, 
				{-2500, 0, -1500, -2375, 255, -1371}},
			{{"desert", 3000}, {13000, 16000}, {13500, 15500}, {14000, 16000}, {-7000, -11000}, {14500, 16500}, {12000, 17500}, 
				{12500, 17500}, {13000, 17500}, {13500, 17500}, {14000, 17500}, {14500, 17500}, {-2150, 0, -1165, -2000, 255, -1000}},
			{{"deadFuture"}, {13000, 5000}, {13000, 4500}, {13000, 4000}, {13000, 3500}, {12500, 11500}, {12000, 13500}, {12000, 14000}, {12500, 13500}, {13000, 14500}, {13000, 15000}, {13500, 15000}, {-9500, -13000},
				{-9000, -13000}, {-8500, -13000}, {-8000, -13000}, {-7500, -13000}, {-7000, -13000}, {-6500, -13000}, {-6000, -13000}, {-5500, -13000}, {-5000, -13000}, {-4500, -13000}, 
				{-4000, -13000}, {-3500, -14000}, {-3000, -14000}, {-2500, -14000}, {-6500, -11000}, {-6000, -11000}, {-5500, -11000}, {-5000, -11000}, {-4500, -11000},
				{-6000, -12000}, {-5500, -12000}, {13500, 18500}, {14000, 18500}, {14500, 18500}, {-4500, 11500}},
				{{"catPlanet", 6000}, {11500, 5000}, {11500, 4500}, {11500, 4000}, {11500, 3500}, {14000, 13500}, {11000, 15000}, {14000, 14500}, {14000, 15000}, {10000, 15500}, {-17500, 15000}, 
					{-2500, 0, -2500, -2000, 255, -2000}},
			{{"void", 18000}, {9000, 5000}, {9000, 4500}, {9000, 4000}, {9000, 3500}, {10000, 5000}, {10000, 4500}, {10000, 4000}, {10000, 3500},  {11000, 12500}, {11000, 13000},
				{11500, 9500}, {12500, 14000}, {12000, 16500}, {12500, 16500}, {13000, 16500}, 
				{-16627, 0, 15059, -16424, 82, 15262}
			},
			
			{{"pikkonMap", 10000}, 
					{-10000, -12500}, {-8500, 10000}, {-10000, 11000}, {-9500, 11000},
					{16500, 5000}, {16500, 4500}, {16500, 4000}, {16500, 3500},
			},
			{{"u6Tourney", 10000}, 
					{12000, 5000}, {12000, 4500}, {12000, 4000}, {12000, 3500},
					{10500, 15500}, {10500, 16000}, {11000, 15500}, {11000, 16000}, {11500, 15500}, {11500, 16000}, {12000, 15500}, {12000, 16000}, {12500, 15500},
					{-18000, 16000},
			},
	};
	
	public static void loadDefaultSky() {
		loadSky(-1,"default", false, false);
	}
	
	public static void loadSky(int skyId, String skyName, boolean forceSetTime) {
		loadSky(skyId,skyName, false, forceSetTime);
	}
	
	/**
	 * Switches skies once per name and world; a null name clears current and last sky and then
	 * lets setCustomSky fall back to the default.
	 */
	public static void loadSky(int skyId, String skyName, boolean textureMapMode, boolean forceSetTime) {

		// Repeat calls for the sky already shown in the same world return here, so the per-tick
		// area scan does not restart fades or reroll stars.
		if (CustomSky.skyName != null && CustomSky.skyName.equalsIgnoreCase(skyName) && (worldName.equalsIgnoreCase(GuiRender.worldName))) {
			return;
		}
			if (debugSky) {
				System.out.println("Attempting to loadSky: \""+skyName+"\"");
			}
			if (skyName != null) {
				if (debugSky) {
					System.out.println("set LoadSky: "+skyName+" "+skyId);
				}
				CustomSky.skyId = skyId;
				
				// The outgoing sky becomes lastSky and changeTime restarts, so renderLayers
				// crossfades from this moment.
				lastSky = currentSky;
				hasSunLast = hasSun;
				changeTime = System.currentTimeMillis();
				if (debugLastSky) {
					System.out.println("Set Sky Change Time for: "+CustomSky.skyName);
				}
				// Substring tests, so any name containing one of these words counts as sunless.
				hasSun = !skyName.contains("htc") &&  
						 !skyName.contains("void") &&
						 !skyName.contains("deadFuture") &&
						 !skyName.contains("catPlanet") &&
						 !skyName.contains("hellScape") &&
						 !skyName.contains("kaiPlanet") &&
						 !skyName.contains("otherWorld") &&
						 !skyName.contains("underWorld") &&
						 !skyName.contains("space") &&
						 !skyName.contains("pikkonMap") &&
						 !skyName.contains("u6Tourney");
				// Forced time comes only from skyBoxes headers with a second value: hellScape
				// forces 18000, while deadFuture has no time and the default and forced space
				// skies pass -1.
				forceTime = forceSetTime && skyId != -1 && skyBoxes[skyId][0].length >= 2 ? (Integer) skyBoxes[skyId][0][1] : -1;
				
				// Clouds and planet rotation are created once and kept across sky changes;
				// renderLayers rerolls them when the active state changes.
				if (cloudsRotate.isEmpty()) {
					loadClouds();
				}
				
				if (planetsRotate == 0) {
					loadPlanets();
				}
					
				// The overlay sky is created once and shared by all later skies.
				if (overlaySky == null) {
					overlaySky = new CustomSky();
					overlaySky.baseLayer = new CustomSkyLayer("clouds", textureMapMode);
				}
				cloudsActive = true;
				cloudsColor = skyName.contains("deadFuture") ? 0 : 0xffffff;
				// Checked in order: names with ice get 0.25, deadFuture 0.4, desert or namekPlanet
				// 0.75, anything else 1.
				baseCloudsOpacityCur = skyName.contains("ice") ? 0.25f : skyName.contains("deadFuture") ? 0.4f : skyName.contains("desert") || skyName.contains("namekPlanet") ? 0.75f : 1;

				// Invisible clouds start a fresh forming rise; visible ones are snapshotted into
				// cloudsOpacityDissipate and set to fall, and cloudsDissipate pauses the tick
				// animation until the fade ends.
				if (cloudsOpacity == 0) {
					cloudsForming = true;
					cloudsDirection = true;	
				} else {
					cloudsDissipate  = true;
					cloudsOpacityDissipate = baseCloudsOpacityCur * cloudsOpacity;
					cloudsDirection = false;	
					cloudsActiveLast = true;
					baseCloudsOpacityLast = baseCloudsOpacityCur;
				
					if (debugClouds) {
						System.out.println("Clouds Transition Between SkyBoxes");
					}
				}
				
				planetsActive = true;
				planetsColor = 0xffffff;
				basePlanetsOpacityCur = 1f;
				// Planets visible at the switch start falling and are snapshotted for the fade,
				// the same way as clouds.
				if (planetsOpacity == 0) {
					planetsDirection = true;	
				} else {
					planetsDirection = false;	
					planetsOpacityDissipate = basePlanetsOpacityCur * planetsOpacity;
				}
				
				if (skyName.contains("night") || skyName.contains("space") || skyName.contains("pikkonMap") || skyName.contains("u6Tourney")) {
					stars.clear();
					for (int x = 0; x < 72; x++) {
						for (int y = 0; y < 60; y++) {
							double chance = skyName.contains("pikkonMap") || skyName.contains("u6Tourney") ?  0.017 : 0.013;
							// star density grows towards the middle rows
							double roll = y < 60/2 ? y * chance : (y - 59) * chance * -1;
							// Row 0 and row 59 never get stars, while rows 29 and 30 get about
							// 0.377 per cell at chance 0.013, or 0.493 at 0.017.
							if (Math.random() <= roll) {
								// 1 minus Math.random() lies in (0, 1], so each star sits inside
								// or on the far edge of its grid cell.
								float offsetX  = (float) (1 - Math.random());
								float offsetY  = (float) (1 - Math.random());
								float scale = (float) (0.0015 + (Math.random() * 0.004));
								float opacity = (float) (0.5 + (Math.random() * 0.5));
								float canFlicker = Math.random() <= 0.45 ? 1 : 0;
								float[] entry = {x+offsetX, y+offsetY, scale, opacity, canFlicker};
								stars.add(entry);
							}
						}
					}
				} else {
					stars.clear();	
				}
				
				// A new instance is built on every switch, so lastSky keeps its own layers while
				// it fades.
				CustomSky customSky = new CustomSky();
				if (skyName.equals("default")) {
					customSky.dawnLayer= 	new CustomSkyLayer(skyName+"_dawn", textureMapMode);
					customSky.dayLayer = 	new CustomSkyLayer(skyName+"_day", textureMapMode);
					customSky.duskLayer = 	new CustomSkyLayer(skyName+"_dusk", textureMapMode);
					customSky.nightLayer = 	new CustomSkyLayer(skyName+"_night", textureMapMode);
					// baseLayer is the day layer so hasClouds matches default_day and a later
					// fade-out draws the day texture.
					customSky.baseLayer = 	customSky.dayLayer;
				} else {
					customSky.baseLayer = new CustomSkyLayer(skyName, textureMapMode);	
				}
				
				currentSky = customSky;
				CustomSky.skyName = skyName;
				worldName = GuiRender.worldName;
				
			} else {
				// With no name nothing fades out, since lastSky is dropped together with the
				// current sky.
				lastSky = null;
				currentSky = null;
				CustomSky.skyName = null;
			}
			
			setCustomSky();
	}
	

	public static long lastCheck = 0;
	public static long time = 0;
	public static long timeFactor = 0;
	
	/**
	 * Needs a loaded world and is meant to run every client tick, as every rate below is a
	 * per-tick step.
	 */
	public static void customSkyTick(EntityPlayer player) {	
		// Any forced time overrides the world clock for both the layer fades and the world itself.
		worldTime = Main.mc.field_71441_e.func_72820_D() % 24000;
		if (forceTime != -1) {
			worldTime = forceTime;
			Main.mc.field_71441_e.func_72877_b(-forceTime);
		}
		
		// Each layer turns at its own rate: layer 0 by 0.0035 and layer 1 by 0.004 per tick.
		if (!cloudsRotate.isEmpty()) {
			for (int i = 0; i < cloudsRotate.size(); i++) {
				float rotate = cloudsRotate.get(i);
				rotate += 0.0035f + (i * 0.0005f);
				if (rotate >= 360) {
					rotate -= 360;
				}
				cloudsRotate.set(i, rotate);
			}	
		}
		
		// Re-derived every tick from the skies' base layer names, so loadSky setting these to true
		// only lasts one tick.
		cloudsActive = hasClouds(currentSky);
		planetsActive = hasPlanets(currentSky);

		if (lastSky != null) {
			cloudsActiveLast = hasClouds(lastSky);
			planetsActiveLast = hasPlanets(lastSky);
		}
		
		// Rising from 0 while forming takes about 556 ticks to reach 1, falling to 0.4 then takes
		// 1000 ticks, and rising back takes 750.
		if ((cloudsActive || cloudsActiveLast) && !cloudsDissipate) {
			cloudsOpacity += cloudsDirection ? cloudsForming ? 0.0018f : 0.0008f : -0.0006f;
			float cloudsMin = cloudsForming ? 0 : 0.4f;
			// Crossing a bound clamps, reverses direction and ends the forming phase, so later
			// dips stop at 0.4.
			if (cloudsOpacity > 1 || cloudsOpacity < cloudsMin) {
				cloudsOpacity = cloudsOpacity > 1 ? 1 : cloudsMin;
				cloudsDirection = !cloudsDirection;
				if (cloudsForming) {
					cloudsForming = false;
				}
				if (debugClouds) {
					System.out.println("clouds swap");
				}
			}
		}

		if (debugClouds && (cloudsActive||cloudsActiveLast)) {
			System.out.println("cloudsOpacity: "+cloudsOpacity + " | dirc: "+cloudsDirection+" | form: "+cloudsForming+ " | disp: "+cloudsDissipate+ " | active: "+cloudsActive+ " | last: "+cloudsActiveLast);
		}
		
		// Planets run without a forming phase or pause: 0.0018 up to 1 and 0.0006 down to 0 per
		// tick.
		if ((planetsActive || planetsActiveLast)) {
			planetsOpacity += planetsDirection ? 0.0018f : -0.0006f;
			float planetsMin = 0;
			if (planetsOpacity > 1 || planetsOpacity < planetsMin) {
				planetsOpacity = planetsOpacity > 1 ? 1 : planetsMin;
				planetsDirection = !planetsDirection;
			}
		}
		
		// Star flicker rises 0.02 per tick for 50 ticks, then falls 0.03 per tick for about 34
		// ticks.
		if (!stars.isEmpty()) {
			starsFlicker += starsDirection ? 0.02f : -0.03f;
			if (starsFlicker > 1 || starsFlicker < 0) {
				starsFlicker = starsFlicker > 1 ? 1 : 0;
				starsDirection = !starsDirection;
			}
		}
		
		// Everything below, including the area scan, runs only when getTimeSince(lastCheck)
		// reaches 400; lastCheck holds a millisecond stamp.
		if (BridgeUtils.getTimeSince(lastCheck) < 400) return; 
		
		lastCheck = System.currentTimeMillis();
		
		if (player.func_70005_c_().equalsIgnoreCase("ExampleUser") && timeFactor > 0) {
			time+=timeFactor;
			Main.mc.field_71441_e.func_72877_b(time);
		}

		// forceSky skips the area scan and shows space with skyId -1, so no time is forced.
		if (forceSky) {
			loadSky(-1,"space", false);
			return;
		}
		
		boolean count = false;
		if (count) {
			int totalSkyBoxes = 0;
			for (int i = 0; i < skyBoxes.length; i++) {
				String skyName = (String) skyBoxes[i][0][0];
				System.out.println(skyName+" has "+ (skyBoxes[i].length) + " Locations ");
				totalSkyBoxes+= skyBoxes[i].length;
			}
			System.out.println(" - Total Sky Box Locations: "+totalSkyBoxes);
		}
		
		//LoadSky's
		for (int i = 0; i < skyBoxes.length; i++) {
			String skyName = (String) skyBoxes[i][0][0];
			boolean inWild = ClientUtils.checkInWild();
			boolean lilTesting = GuiRender.serverName.equalsIgnoreCase("liltesting");
			
			inWild = lilTesting = false;
			// otherWorld also matches anywhere ClientUtils.checkInHub reports true.
			boolean canSky = inWild || lilTesting || (skyName.equals("otherWorld") && ClientUtils.checkInHub());
			
			if (!canSky) {
				// Index 0 is the header, so areas start at 1; the first sky in array order with a
				// matching area wins, so rocky takes the point {13000, 16000} it shares with
				// desert.
				for (int j = 1; j < skyBoxes[i].length; j++) {
					int x1, y1, z1, x2, y2, z2;
					// Six values are the two corners of a box, used as given with the lower corner
					// first.
					boolean fullCordMode = skyBoxes[i][j].length == 6;
					if (fullCordMode) {
						x1 = (Integer) skyBoxes[i][j][0];
						y1 = (Integer) skyBoxes[i][j][1];
						z1 = (Integer) skyBoxes[i][j][2];
						x2 = (Integer) skyBoxes[i][j][3];
						y2 = (Integer) skyBoxes[i][j][4];
						z2 = (Integer) skyBoxes[i][j][5];
					} else {
						// A two-value entry is a 500 by 500 square over the full height 0..255:
						// {6000, 5000} covers x 5750..6250 and z 4750..5250.
						int x = (Integer) skyBoxes[i][j][0];
						int z = (Integer) skyBoxes[i][j][1];
						x1 = x - 250;
						x2 = x + 250;
						y1 = 0;
						y2 = 255;
						z1 = z - 250;
						z2 = z + 250;
					}
					if (player.field_70165_t >= x1 && player.field_70165_t <= x2 && player.field_70163_u >= y1 && player.field_70163_u <= y2 && player.field_70161_v >= z1 && player.field_70161_v <= z2) {
						canSky = true;
						break;
					}
				}
			}
			
			// forceSetTime is always true here, so every matched sky with a time in its header
			// forces it.
			if (canSky) {
				boolean forceSetTime = true;
				loadSky(i, skyName, forceSetTime);
				return;
			}
		}
		
		// No area matched, so the default sky returns; loadSky makes this a no-op if it is already
		// shown.
		loadDefaultSky();
	}
	
	/**
	 * Maps the biome at the player's x and z to a sky name by exact or substring name match,
	 * giving null for any other biome.
	 */
	static String getBiomeSkyName() {
		BiomeGenBase biome = Main.mc.field_71441_e.func_72807_a((int)Main.mc.field_71439_g.field_70165_t, (int)Main.mc.field_71439_g.field_70161_v);
		String biomeName = biome.field_76791_y;
		
		String biomeSkyName =
				biomeName.equalsIgnoreCase("Dirty Stony") ? "rocky" :
				biomeName.equalsIgnoreCase("Ocean") ? "kamiLookout" :
				biomeName.contains("Extreme Hills") ? "ice" :
				biomeName.contains("Desert") ? "desert" :
				null;
		return biomeSkyName;
	}
	
	/**
	 * Decided from the name of the sky's base layer resource, so the default sky has clouds at
	 * dawn, day and dusk but not with its night layer.
	 */
	static boolean hasClouds(CustomSky customSky) {
		if (customSky == null) return false;
		String skyName = customSky.baseLayer.resourceLocation.func_110623_a();
		return skyName.contains("default_dawn") || skyName.contains("default_day") || skyName.contains("default_dusk") || 
				 skyName.contains("desert") || skyName.contains("ice") || skyName.contains("deadFuture") || skyName.contains("namekPlanet") || skyName.contains("rocky") || skyName.contains("kamiLookout");
	}
	
	static void loadClouds() {
		cloudsRotate.clear();
		// Math.random() times 2 truncates to 0 or 1, giving one or two cloud layers at random
		// starting angles below 90.
		int cloudsCount = 1 + (int)(Math.random() * 2);
		for (int i = 0; i < cloudsCount; i++) {
			cloudsRotate.add((float) (Math.random() * 90));
		}
	}
	
	/**
	 * Like hasClouds, matched by substring on the base layer's resource name.
	 */
	static boolean hasPlanets(CustomSky customSky) {
		if (customSky == null) return false;
		String skyName = customSky.baseLayer.resourceLocation.func_110623_a();
		return skyName.contains("kaiPlanet") || skyName.contains("catPlanet") || 
				 skyName.contains("pikkonMap");
	}
	
	/**
	 * Random start angle below 90; loadSky only calls this while the angle is still 0.
	 */
	static void loadPlanets() {
		planetsRotate = (float) (Math.random() * 90);
	}
}
