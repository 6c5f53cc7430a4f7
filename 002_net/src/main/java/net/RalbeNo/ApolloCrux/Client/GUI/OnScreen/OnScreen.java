/*
 * Renders the client's on-screen interface. This covers a custom status panel with health, energy
 * and stamina bars, release and transform gauges, status icons and text, plus above-head info for
 * other entities, the crosshair and lock-on reticle, a loading overlay, an item guide and the
 * screen-scale helpers the other GUI code uses. drawHealthBars is the panel entry: grabGuiValues
 * refreshes max stats and colour arrays, then a fixed sequence of draw methods layers textures
 * inside one scaled matrix, later layers covering earlier ones. The numbers the panel shows live
 * in static fields that onScreenTick moves toward targets set by setAllText, through doAnimation,
 * so the draw methods only read them. All state is static and shared, and the methods issue GL11
 * calls directly, so they run on the render thread with a current GL context.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.OnScreen;

import RalveNor.JRMCore.JRMCoreClient;
import RalveNor.JRMCore.JRMCoreGuiBars;

import java.util.ArrayList;
import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Blocks.OBJBlocks.BlockCrateBase;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.SkillUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.GUI.CreationMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiRender;
import net.RalbeNo.ApolloCrux.Client.GUI.HairEditor;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Strings;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ConfigHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.MovieUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.RenderLivingEvent;

import noppes.npcs.client.ClientOverrides;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class OnScreen {
	public static boolean combatActive = false;
	/**
	 * Time stamp of the last combat. drawHealthBars passes it with 1000 to
	 * BridgeUtils.getTimeSince and hides the whole panel when disappearOutOfCombat is on and that
	 * result exceeds ApolloConfig.outOfCombatTime.
	 */
	public static long combatTime = 0;
	
	/**
	 * Prefix for every panel texture name built below; drawTutorial declares a local of the same
	 * name that shadows it with its own folder.
	 */
	public static String texturePath = "dbapollo:textures/gui/onScreen/healthBars/";

	/**
	 * Panel origin in the panel's scaled units. drawText and drawBars add
	 * ApolloConfig.healthBarsOffsetX to the x value, so only the bars and their numbers move with
	 * that setting while the gauges stay put.
	 */
	static int guiWidthBase = 5, guiHeightBase = 5;
	/**
	 * Per bar, indexed by barType-1 (health, energy, stamina), the count of 8-pixel middle slices
	 * a bar has when its current max is lowest and when it reaches the capped max. drawBars
	 * interpolates between the two, so energy grows from 15 to 28 slices.
	 */
	static int[] minGuiBits = new int[] { 18, 15, 12 }, maxGuiBits = new int[] { 32, 28, 18 };
	/**
	 * Per-bar x and y shift added to the bar origin in drawBars so the three bars step left and
	 * down, e.g. stamina sits 10 left of and 25 below the base that health shifts by (0, -1).
	 */
	static int[][] guiBitOffsets = new int[][] { { 0, -1 }, { -5, 12 }, { -10, 25 } };
	
	/**
	 * Current form colour as 0xRRGGBB, or -1 when none applies. grabGuiValues sets it each frame,
	 * and energy text, release segments and the energy bar use it in place of the themed colour
	 * when the matching form-colour option is on.
	 */
	static int ascendColor = -1;
	/**
	 * Colour of the form being ascended into, same encoding; grabGuiValues falls back to
	 * ascendColor, and drawAscend uses it for the progress layer of the transform gauge.
	 */
	static int ascendBarColor = -1;
	
	/**
	 * Names of the panel colour themes, listed in the order of the guiColors rows they select.
	 */
	public static String[] guiColorTitle = new String[] { "Default", "Light", "Dark", "Classic 1.0", "Ruby Red", "Hacking the Matrix", "Azure", "Glorious Yellow", "Brown", "Blueberry", "Ora-nge", "Leather", "Electric Blue", "Lavender", "Mint Green", "Pinkie Poo", "Custom" };
	// Background Main, Background More Than Health, Background Health, Background Other, Background Character, Opacity
	static Float[][][] guiColors = {
				{ { 237f, 199f, 30f }, { 66f, 46f, 30f }, { 65f, 65f, 65f }, { 20f, 20f, 20f }, { 0f, 175f, 175f }, { 1f } },
				{ { 232f, 216f, 139f }, { 63f, 50f, 39f }, { 63f, 50f, 39f }, { 75f, 75f, 75f }, { 0f, 175f, 175f }, { 1f } },
				{ { 0f, 0f, 0f }, { 35f, 35f, 35f }, { 45f, 45f, 45f }, { 20f, 20f, 20f }, { 0f, 175f, 175f }, { 0.35f } },
				{ { 36f, 91f, 122f }, { 35f, 35f, 35f }, { 45f, 45f, 45f }, { 20f, 20f, 20f }, { 0f, 175f, 175f }, { 0.5f } },
				{ { 120f, 0f, 0f }, { 20f, 20f, 20f }, { 20f, 20f, 20f }, { 20f, 20f, 20f }, { 0f, 175f, 175f }, { 0.8f } },
				{ { 0f, 200f, 55f }, { 20f, 20f, 20f }, { 20f, 20f, 20f }, { 20f, 20f, 20f }, { 0f, 175f, 175f }, { 0.8f } },
				{ { 0f, 136f, 255f }, { 20f, 20f, 20f }, { 20f, 20f, 20f }, { 20f, 20f, 20f }, { 0f, 175f, 175f }, { 0.8f } },
				{ { 237f, 199f, 30f }, { 20f, 20f, 20f }, { 20f, 20f, 20f }, { 20f, 20f, 20f }, { 0f, 175f, 175f }, { 0.8f } },
				{ { 66f, 46f, 30f }, { 20f, 20f, 20f }, { 20f, 20f, 20f }, { 20f, 20f, 20f }, { 0f, 175f, 175f }, { 0.8f } },
				{ { 66f, 0f, 163f }, { 20f, 20f, 35f }, { 20f, 20f, 35f }, { 20f, 20f, 20f }, { 0f, 175f, 175f }, { 0.8f } },
				{ { 255f, 106f, 0f }, { 65f, 35f, 0f }, { 65f, 35f, 0f }, { 20f, 20f, 20f }, { 0f, 175f, 175f }, { 0.8f } },
				{ { 66f, 46f, 30f }, { 50f, 30f, 0f }, { 50f, 30f, 0f }, { 43f, 30f, 20f }, { 0f, 175f, 175f }, { 0.8f } },
				{ { 0f, 255f, 255f }, { 0f, 137f, 255f }, { 0f, 90f, 255f }, { 0f, 90f, 125f }, { 0f, 175f, 175f }, { 0.8f } },
				{ { 255f, 127f, 237f }, { 255f, 192f, 255f }, { 255f, 192f, 255f }, { 165f, 102f, 145f }, { 0f, 175f, 175f }, { 0.8f } },
				{ { 165f, 255f, 127f }, { 107f, 185f, 85f }, { 107f, 185f, 85f }, { 77f, 135f, 52f }, { 0f, 175f, 175f }, { 0.8f } },
				{ { 255f, 0f, 127f }, { 255f, 80f, 137f }, { 255f, 80f, 137f }, { 127f, 0f, 62f }, { 0f, 175f, 175f }, { 0.8f } } };
	/**
	 * Event colour sets that replace the chosen theme: getGuiColors takes row 0 whenever
	 * Main.spookActive is set and row 1 when only Main.jollyActive is set. Layout matches
	 * guiColors.
	 */
	static Float[][][] guiColorsSpecial = {
			{ { 255f, 106f, 0f }, { 40f, 20f, 80f }, { 40f, 20f, 80f }, { 40f, 20f, 80f }, { 0f, 175f, 175f }, { 0.8f } }, // Spooky
			{ { 170f, 0f, 0f }, { 0f, 80f, 0f }, { 0f, 80f, 0f }, { 150f, 0f, 0f }, { 0f, 175f, 175f }, { 0.8f } } // Jolly
	};
	
	/**
	 * Names of the bar colour themes, in the order of guiBarColors rows; each row holds health,
	 * energy and stamina RGB in 0-255.
	 */
	public static String[] guiColorBarTitle = new String[] { "Default", "Noir", "Neon", "Desaturated", "Heat Index", "Namek Frog", "Electro-Funk", "Purple", "Classic 1.0", "Ruby Red", "Hacking the Matrix", "Blueberry", "Ora-nge", "Traditional RPG", "Custom" };
	// Health, Energy, Stamina
	static Float[][][] guiBarColors = {
				{ { 36f, 197f, 44f }, { 61f, 202f, 239f }, { 241f, 164f, 54f } },
				{ { 174f, 174f, 174f }, { 174f, 174f, 174f }, { 174f, 174f, 174f } },
				{ { 0f, 255f, 8f }, { 0f, 231f, 255f }, { 255f, 162f, 0f } },
				{ { 49f, 164f, 58f }, { 73f, 169f, 198f }, { 203f, 152f, 69f } },
				{ { 36f, 130f, 197f }, { 163f, 61f, 239f }, { 241f, 60f, 52f } },
				{ { 36f, 197f, 143f }, { 61f, 93f, 238f }, { 187f, 52f, 241f } },
				{ { 78f, 222f, 0f }, { 44f, 187f, 255f }, { 255f, 223f, 27f } },
				{ { 154f, 0f, 243f }, { 181f, 40f, 203f }, { 176f, 67f, 83f } },
				{ { 60f, 135f, 173f }, { 60f, 135f, 173f }, { 60f, 135f, 173f } },
				{ { 189f, 44f, 49f }, { 176f, 57f, 81f }, { 164f, 69f, 121f } },
				{ { 36f, 197f, 44f }, { 0f, 237f, 132f }, { 104f, 216f, 21f } },
				{ { 50f, 101f, 182f }, { 67f, 74f, 165f }, { 110f, 77f, 155f } },
				{ { 245f, 146f, 0f }, { 255f, 220f, 0f }, { 241f, 135f, 14f } },
				{ { 194f, 55f, 34f }, { 34f, 98f, 194f }, { 243f, 191f, 0f } }
		 };
	/**
	 * Event bar colours picked by getGuiBarColors the same way as guiColorsSpecial, overriding any
	 * configured bar theme.
	 */
	static Float[][][] guiBarColorsSpecial = {
		{ { 255f, 146f, 0f }, { 65f, 40f, 255f }, { 255f, 50f, 30f } }, // Spooky
		{ { 0f, 125f, 0f }, { 0f, 255f, 205f }, { 150f, 0f, 100f } } // Jolly
	};

	/**
	 * When true, grabColorValues overwrites guiColor1 to guiColor4 with SUBEvents.testVariables
	 * entries 0 to 11 divided by 255, after the theme has been applied.
	 */
	public static boolean adminColorActive = false;
	
	/**
	 * Panel theme colours from rows 0 to 4 of the selected guiColors entry, each divided by 255 so
	 * they go straight into glColor4f. grabColorValues rebuilds them and the draw code
	 * dereferences them, so it must have run before any panel layer is drawn.
	 */
	static float[] guiColor1, guiColor2, guiColor3, guiColor4, guiColor5;
	/**
	 * Bar colours kept in 0-255, unlike guiColor1 to 5: drawBars divides them by 255, while
	 * drawText casts them to int and formats them as hex, e.g. {36,197,44} gives "24c52c".
	 */
	static float[] guiBarColor1, guiBarColor2, guiBarColor3;
	/**
	 * Alpha for nearly every panel draw, from the opacity option via ConfigHandler;
	 * grabColorValues forces it to 1 when a health bar theme is active.
	 */
	static float healthBarOpacity = 1.0f;
	/**
	 * Set once drawHealthBars has drawn the custom panel; onScreenTick advances the panel's text,
	 * transform and icon animations only after that.
	 */
	private static boolean healthBarLoaded = false;
	
	/**
	 * Re-reads values first, so max stats and colours stay current even while the panel is hidden,
	 * then leaves early if the GUI is hidden, data isn't ready or the out-of-combat time has
	 * passed. A non-zero theme hands drawing to JRMCoreClient.bars.renderCG and nothing below
	 * runs. Otherwise each layer is drawn in sequence and later layers cover earlier ones, so
	 * reordering calls changes what shows on top.
	 */
	public static void drawHealthBars(Minecraft mc) {
		grabGuiValues(mc);

		if(mc.field_71474_y.field_74330_P // Check if GUI's are off
		|| InfoHandler.acc != 1 // Check if data is loaded
		|| ApolloConfig.disappearOutOfCombat && BridgeUtils.getTimeSince(OnScreen.combatTime, 1000) > ApolloConfig.outOfCombatTime) return;
		
    	if(ApolloConfig.healthBarTheme != 0) {
    		JRMCoreClient.bars.renderCG(ApolloConfig.healthBarTheme);
    		return;
    	}
		
		healthBarLoaded = true;
		int guiWidth = guiWidthBase, guiHeight = guiHeightBase;

    	GL11.glPushMatrix(); { // 1
			GL11.glEnable(GL11.GL_BLEND);
			
	    	// Scale for the whole panel. getScreenScale with factor 0 uses standardScale 1.75: a
	    	// 685-pixel-high window gives 685/1369 = 0.500, pulled toward 1 by (1-0.500)/1.75 to
	    	// 0.786. That is then multiplied by 1.1 and the configured panel scale, giving 0.864
	    	// at a setting of 1.
	    	float scale = getScreenScale(mc,false,0) * (1.1f * ConfigHandler.getConfigOption(ApolloConfig.healthBarScale, ApolloConfig.guiScale));
	    	float scaleUp = (float)Math.pow(scale, -1);
	    	GL11.glScalef(scale, scale, scale);
	    	// Both translations come after the scale, so their values are multiplied by 1/scale to
	    	// land in screen units. The first moves the panel by one screen unit; an offset
	    	// setting of 10 at scale 0.5 becomes 20 scaled units, which is 10 on screen.
	    	GL11.glTranslatef(scaleUp, scaleUp, scaleUp);
	    	GL11.glTranslatef(ApolloConfig.healthBarOffsetX*scaleUp, ApolloConfig.healthBarOffsetY*scaleUp, 0.0f);
	    	
	    	GL11.glPushMatrix(); { // 2
				// The back circle is drawn with depth test and depth writes off and pushed to z
				// -700, so it neither hides nor is hidden by the layers that follow.
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				GL11.glDepthMask(false);
				
		    	GL11.glTranslatef(0.0f, 0.0f, -700);
		    	GL11.glColor4f(guiColor4[0], guiColor4[1], guiColor4[2], healthBarOpacity);
		    	RenderUtils.bindTexture(texturePath+"backCircle.png");
				RenderUtils.drawBasicTexture(guiWidth,guiHeight,0,0,64,64);
				
		    	// Same shape again from the row 64 pixels lower, in white: the tinted draw gives
		    	// the colour and this one lays the shading over it. This tint-then-shade pair
		    	// repeats through the panel.
		    	GL11.glColor4f(1.0f, 1.0f, 1.0f, healthBarOpacity);
		    	RenderUtils.drawBasicTexture(guiWidth,guiHeight,0,64,64,64);
		    	
				GL11.glDepthMask(true);
				GL11.glEnable(GL11.GL_DEPTH_TEST);
	    	} GL11.glPopMatrix(); // 2
	    	
	    	GL11.glPushMatrix(); { // 3
	    		GL11.glTranslatef(0.0f, 0.0f, -700);
		    	GL11.glColor4f(guiColor1[0], guiColor1[1], guiColor1[2], healthBarOpacity);	
		    	// Release frame piece from row 128 of releaseParts, tinted with the main theme
		    	// colour; colour and alpha are reset to 1 right after.
		    	RenderUtils.bindTexture(texturePath+"releaseParts.png");
				RenderUtils.drawBasicTexture(guiWidth,guiHeight,0,128,64,64);
		    	GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	    	} GL11.glPopMatrix(); // 3
	    	
			// Must come after the backgrounds because drawCharacter first multiplies what is
			// already on screen by a mask texture's alpha, cutting a space in the circle, before
			// placing the model there.
			drawCharacter(mc);
	    	
	    	GL11.glPushMatrix(); { // 4
				GLUtils.glBlendAlpha();
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				GL11.glDepthMask(false);

				String event = null;
				// During an event, that event's overlay goes under the back panel. The spook
				// folder wins if both flags are set, and event stays non-null so the event's own
				// shading layer is also drawn further down.
				if(Main.spookActive || Main.jollyActive) {
					event = !Main.spookActive ? "jolly25/" : "spook24/";
			    	GL11.glColor4f(1.0f, 1.0f, 1.0f, healthBarOpacity);
			    	RenderUtils.bindTexture(texturePath+event+"overlay.png");
					RenderUtils.drawBasicTexture(guiWidth,guiHeight,0,0,256,64);
				}
				
		    	GL11.glColor4f(guiColor2[0], guiColor2[1], guiColor2[2], healthBarOpacity);
		    	RenderUtils.bindTexture(texturePath+"backBack.png");
				RenderUtils.drawBasicTexture(guiWidth,guiHeight,0,0,256,64);
				
		    	GL11.glColor4f(1.0f, 1.0f, 1.0f, healthBarOpacity);
		    	RenderUtils.drawBasicTexture(guiWidth,guiHeight,0,64,256,64);
		    	
		    	if(event != null) {
			    	GL11.glColor4f(1.0f, 1.0f, 1.0f, healthBarOpacity);
			    	RenderUtils.bindTexture(texturePath+event+"backBack.png");
		    		RenderUtils.drawBasicTexture(guiWidth,guiHeight,0,64,256,64);
		    	}

				// Closes the blend state opened by GLUtils.glBlendAlpha at the start of this
				// block.
				GLUtils.glBlendAlphaPop();
	    	} GL11.glPopMatrix(); // 4
	    	
	    	GL11.glPushMatrix(); { // 5
		    	GL11.glColor4f(guiColor3[0], guiColor3[1], guiColor3[2], healthBarOpacity);
		    	RenderUtils.bindTexture(texturePath+"backOther.png");
				RenderUtils.drawBasicTexture(guiWidth,guiHeight,0,0,256,64);
				
		    	GL11.glColor4f(1.0f, 1.0f, 1.0f, healthBarOpacity);
		    	RenderUtils.drawBasicTexture(guiWidth,guiHeight,0,64,256,64);
		    	
	    	} GL11.glPopMatrix(); // 5
	    	
			// Release ring and transform gauge go over the back panels but under the main frame
			// drawn next, so the frame covers their edges.
			drawRelease(mc);
			drawAscend(mc);
	    	
	    	GL11.glPushMatrix(); { // 6
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				GL11.glDepthMask(false);
			
		    	// Main frame from row 128 of backBack, tinted with the main theme colour, drawn
		    	// over everything that came before the bars.
		    	GL11.glColor4f(guiColor1[0], guiColor1[1], guiColor1[2], healthBarOpacity);
		    	RenderUtils.bindTexture(texturePath+"backBack.png");
				RenderUtils.drawBasicTexture(guiWidth,guiHeight,0,128,256,64);
				
		    	GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

				GL11.glDepthMask(true);
				GL11.glEnable(GL11.GL_DEPTH_TEST);
	    	} GL11.glPopMatrix(); // 6

			// Bar types 1, 2 and 3 are health, energy and stamina; each call draws background,
			// fill and frame for one bar.
			drawBars(mc,1);
			drawBars(mc,2);
			drawBars(mc,3);

			drawSurgeBar(mc);
			
			// Text is drawn after all textures so the numbers are never covered.
			drawText(mc);
	    	
	    	GL11.glPushMatrix(); { // 7
		    	// Status icons are drawn at 0.8 of the panel scale after a shift of 1/0.8 = 1.25
		    	// units, which is one panel unit once scaled, with the icon row starting at (33,
		    	// 72) in that space.
		    	float scaleS = 0.8f;
		    	GL11.glScalef(scaleS, scaleS, scaleS);
		    	float scaleUpS = (float)Math.pow(scaleS, -1);
		    	GL11.glTranslatef(scaleUpS, scaleUpS, scaleUpS);
		    	
		    	drawStatusIcons(mc, 33, 72, healthBarOpacity);
	    	} GL11.glPopMatrix(); // 7
	    	
			GLUtils.glBlendAlphaPop();
    	} GL11.glPopMatrix(); // 1
	}
	
	/**
	 * Names of the text colour themes, in the order of textColors rows.
	 */
	public static String[] guiTextTitle = new String[] { "Default", "Light", "Dark", "Darker", "Colorful", "Hacking the Matrix", "Blueberry", "Electric Blue", "Ruby Red", "Purple", "Yellow" };
	/**
	 * Column 5 colours labels, separators and percent text; column 4 colours the battle power
	 * value and the status-icon captions. Row 0 text is passed through
	 * EnumChatFormatting.func_110646_a in drawText before drawing.
	 */
	static EnumChatFormatting[][] textColors = new EnumChatFormatting[][] { // Health, Energy, Stamina, Release, Battle Power, Text
		{ EnumChatFormatting.GRAY, EnumChatFormatting.GRAY, EnumChatFormatting.GRAY, EnumChatFormatting.AQUA, EnumChatFormatting.YELLOW, EnumChatFormatting.BLUE },
		{ EnumChatFormatting.WHITE, EnumChatFormatting.WHITE, EnumChatFormatting.WHITE, EnumChatFormatting.WHITE, EnumChatFormatting.WHITE, EnumChatFormatting.WHITE },
		{ EnumChatFormatting.DARK_GRAY, EnumChatFormatting.DARK_GRAY, EnumChatFormatting.DARK_GRAY, EnumChatFormatting.DARK_GRAY, EnumChatFormatting.DARK_GRAY, EnumChatFormatting.DARK_GRAY },
		{ EnumChatFormatting.BLACK, EnumChatFormatting.BLACK, EnumChatFormatting.BLACK, EnumChatFormatting.BLACK, EnumChatFormatting.BLACK, EnumChatFormatting.BLACK },
		{ EnumChatFormatting.GREEN, EnumChatFormatting.AQUA, EnumChatFormatting.GOLD, EnumChatFormatting.BLUE, EnumChatFormatting.YELLOW, EnumChatFormatting.LIGHT_PURPLE },
		{ EnumChatFormatting.GREEN, EnumChatFormatting.GREEN, EnumChatFormatting.GREEN, EnumChatFormatting.DARK_GREEN, EnumChatFormatting.DARK_GREEN, EnumChatFormatting.DARK_GREEN },
		{ EnumChatFormatting.BLUE, EnumChatFormatting.BLUE, EnumChatFormatting.BLUE, EnumChatFormatting.DARK_BLUE, EnumChatFormatting.DARK_BLUE, EnumChatFormatting.DARK_BLUE },
		{ EnumChatFormatting.AQUA, EnumChatFormatting.AQUA, EnumChatFormatting.AQUA, EnumChatFormatting.DARK_AQUA, EnumChatFormatting.DARK_AQUA, EnumChatFormatting.DARK_AQUA },
		{ EnumChatFormatting.RED, EnumChatFormatting.RED, EnumChatFormatting.RED, EnumChatFormatting.DARK_RED, EnumChatFormatting.DARK_RED, EnumChatFormatting.DARK_RED },
		{ EnumChatFormatting.LIGHT_PURPLE, EnumChatFormatting.LIGHT_PURPLE, EnumChatFormatting.LIGHT_PURPLE, EnumChatFormatting.DARK_PURPLE, EnumChatFormatting.DARK_PURPLE, EnumChatFormatting.DARK_PURPLE },
		{ EnumChatFormatting.YELLOW, EnumChatFormatting.YELLOW, EnumChatFormatting.YELLOW, EnumChatFormatting.GOLD, EnumChatFormatting.GOLD, EnumChatFormatting.GOLD }
	};
	
	/**
	 * Health Bar Stuff
	 */
	
	static int animationRate = 2, animationTimer, animationCounter; // animationRate / animatedTextRate is the divisor for each animation step
	
	/**
	 * Per stat, cur* is the number the text shows and cur*Bar the value the bar is drawn from.
	 * target* is the value doAnimation moves toward, -1 meaning no target yet, and start* is the
	 * value recorded when a move began, 0 meaning idle. cur*Max is the max shown, first copied
	 * from InfoHandler when the class loads.
	 */
	static int curHealth = 0, curHealthBar = 0, targetHealth = -1, startCurHealth = 0, curHealthMax = InfoHandler.maxHealth, targetHealthMax = -1, startHealthMax = 0;
	static int curEnergy = 0, curEnergyBar = 0, targetEnergy = -1, startCurEnergy = 0, curEnergyMax = InfoHandler.maxEnergy, targetEnergyMax = -1, startEnergyMax = 0;
	static int curStamina = 0, curStaminaBar = 0, targetStamina = -1, startCurStamina = 0, curStaminaMax = InfoHandler.maxStamina, targetStaminaMax = -1, startStaminaMax = 0;

	/**
	 * Release and battle power use the same cur, target and start triple without a separate bar
	 * value. curBattlePowerMax is the ceiling passed to doAnimation for battle power; release uses
	 * a fixed 100.
	 */
	static int curRelease = 0, targetRelease = -1, startCurRelease = 0;
	static int curBattlePower = 0, targetBattlePower = -1, startCurBattlePower = 0, curBattlePowerMax = 0;
	
	/**
	 * Draws every number on the panel from the animated cur* fields. Before data loads it zeroes
	 * the bar values through setAllText(true), so once data arrives with animation on the bars
	 * grow from empty instead of jumping.
	 */
	static void drawText(Minecraft mc) {
		if(!BridgeUtils.isDataLoaded()) {
			setAllText(true);
			return;
		}
		
		Body body = Body.getBody(mc.field_71439_g);
		int guiWidth = guiWidthBase+ApolloConfig.healthBarsOffsetX, guiHeight = guiHeightBase;
		GL11.glPushMatrix(); { // 1
			GL11.glColor4f(1.0f, 1.0f, 1.0f, healthBarOpacity);
			
			// Everything here is drawn at 0.55 of the panel scale, so the x and y values below are
			// in units of 1/0.55 panel units; the final glScalef and glPopMatrix undo it.
			float scale = 0.55f;
			GL11.glScalef(scale, scale, scale);
			float scaleUp = (float)Math.pow(scale, -1);
			
			GL11.glEnable(GL11.GL_BLEND);
			
			// Row of textColors for this panel, taken through ConfigHandler from
			// healthBarTextColor and guiTextColor.
			int textColorConfig = ConfigHandler.getConfigOption(ApolloConfig.healthBarTextColor, ApolloConfig.guiTextColor);
			
			// The three translations before health, energy and stamina accumulate: energy text is
			// shifted (-1, 2) from health and stamina (-2, 4.5), on top of the per-row y values
			// given to each draw call.
			GL11.glTranslatef(13.0f, 4.5f, 0.0f);
			// A zero max skips the whole row, which also keeps the percent division below from
			// running with a zero denominator. Math.max makes a value below zero display as 0.
			if(ApolloConfig.showHealth && curHealthMax != 0) {
				int curValue = Math.max(0, curHealth);
				// Bar colour to packed RGB: each 0-255 component is printed as two hex digits and
				// parsed back, e.g. {36,197,44} gives 0x24C52C.
				String hexCode = String.format("%02x%02x%02x", (int)guiBarColor1[0], (int)guiBarColor1[1], (int)guiBarColor1[2]);
				int textColor = Integer.parseInt(hexCode, 16);
				
				// The helper receives 1 plus the fill fraction, e.g. 750 of 1000 gives 1.75.
				String percent = BridgeUtils.convertDecimalToPercent(1f+(curValue/(float)curHealthMax));
				String percentDrain = null;
				// Either "cur / max HP" in the health column colour or, with onlyPercent, just the
				// percent in the label colour followed by HP; numberParse picks short or separated
				// digits.
				String text = textColors[textColorConfig][0]+(!ApolloConfig.onlyPercent ? numberParse(curValue)+" / "+numberParse(curHealthMax)+" HP" : "")+(ApolloConfig.onlyPercent ? textColors[textColorConfig][5]+percent+" HP" : "");
				
				String textPercent = null, textDrain = null;
				if(textColorConfig == 0) text = EnumChatFormatting.func_110646_a(text);
				
				// The colour's top byte carries the panel opacity: 0.8 gives 204, so default
				// health passes 0xCC24C52C to the draw call.
				mc.field_71456_v.func_73731_b(mc.field_71466_p, text, guiWidth+28+102, guiHeight+38+6, textColor | ((int)(healthBarOpacity*255f)) << 24);
				if(ApolloConfig.showDrain) {
					// Net change from the usage and regen variables, truncated to int; zero hides
					// both the drain text and its percent.
					int value = (int)(Variables.getValue("guiBodyUsage")+Variables.getValue("guiBodyRegen"));
					
					if(value != 0) {
						// Positive changes get an explicit "+", and negative ones keep the sign
						// from Methods.numSep. The label colour is prefixed only for non-default
						// text rows.
						textDrain = (textColorConfig != 0 ? textColors[textColorConfig][5] : "")+(value > 0 ? "+" : "")+Methods.numSep(value);
						
						mc.field_71456_v.func_73731_b(mc.field_71466_p, textDrain, guiWidth+128+172, guiHeight+38+6, textColor | ((int)(healthBarOpacity*255f)) << 24);
						
						float valueCheck = (float)curHealthMax/value;
						
						// Drain as a share of the max, passed as 1 plus the fraction with a second
						// argument of 100000. percentDrain stays null when drain is hidden or
						// zero, which skips its label below.
						percentDrain = BridgeUtils.convertDecimalToPercent(1+(value/(float)curHealthMax), 100000);
					}
				}
				
				// Percent labels are drawn at 0.7 scale, so their coordinates are divided by 0.7
				// to land at the intended panel position. Their x starts after the measured width
				// of the main text.
				if(ApolloConfig.showPercent && !ApolloConfig.onlyPercent) {
					GL11.glPushMatrix();
						float scale2 = 0.7f;
				    	GL11.glScalef(scale2, scale2, scale2);
						float scaleUp2 = (float)Math.pow(scale2, -1);
				    	
				    	textPercent = textColors[textColorConfig][5]+"("+percent+")";
				    	mc.field_71456_v.func_73731_b(mc.field_71466_p, textPercent, (int)((guiWidth+134+mc.field_71466_p.func_78256_a(text))/scale2), (int)((guiHeight+38+8)/scale2), textColor | ((int)(healthBarOpacity*255f)) << 24);
				    	
				    	if(percentDrain != null) {
				    		text = textColors[textColorConfig][5]+"("+percentDrain+")";
				    		mc.field_71456_v.func_73731_b(mc.field_71466_p, text, (int)((guiWidth+127+177+mc.field_71466_p.func_78256_a(textDrain)) / scale2), (int)((guiHeight+38+8)/scale2), textColor | ((int)(healthBarOpacity*255f)) << 24);
				    	}
					GL11.glScalef(scaleUp2, scaleUp2, scaleUp2);
					GL11.glPopMatrix();
				}
			}
			GL11.glTranslatef(-1f, 2f, 0.0f);
			if(ApolloConfig.showEnergy && curEnergyMax != 0) {
				int curValue = Math.max(0, curEnergy);
				String hexCode = String.format("%02x%02x%02x", (int)guiBarColor2[0], (int)guiBarColor2[1], (int)guiBarColor2[2]);
				// Energy text switches to the current form colour when energyFormColor is on and a
				// form colour exists; otherwise it uses the energy bar colour.
				int textColor = ApolloConfig.energyFormColor && ascendColor != -1 ? ascendColor : Integer.parseInt(hexCode, 16);
				
				String percent = BridgeUtils.convertDecimalToPercent(1f+(curValue/(float)curEnergyMax));
				String percentDrain = null;
				String text = textColors[textColorConfig][1]+(!ApolloConfig.onlyPercent ? numberParse(curValue)+" / "+numberParse(curEnergyMax)+" KI" : "")+(ApolloConfig.onlyPercent ? textColors[textColorConfig][5]+percent+" KI" : "");
				
				String textPercent = null, textDrain = null;
				if(textColorConfig == 0) text = EnumChatFormatting.func_110646_a(text);
				
				mc.field_71456_v.func_73731_b(mc.field_71466_p, text, guiWidth+28+94, guiHeight+66, textColor | ((int)(healthBarOpacity*255f)) << 24);
				if(ApolloConfig.showDrain) {
					int value = (int)(Variables.getValue("guiEnergyUsage")+Variables.getValue("guiEnergyRegen"));
					
					if(value != 0) {
						textDrain = (textColorConfig != 0 ? textColors[textColorConfig][5] : "")+(value > 0 ? "+" : "")+Methods.numSep(value);
						
						mc.field_71456_v.func_73731_b(mc.field_71466_p, textDrain, guiWidth+120+167, guiHeight+66, textColor | ((int)(healthBarOpacity*255f)) << 24);
						
						float valueCheck = (float)curEnergyMax/value;
						
						percentDrain = BridgeUtils.convertDecimalToPercent(1+(value/(float)curEnergyMax), 100000);
					}
				}
				
				if(ApolloConfig.showPercent && !ApolloConfig.onlyPercent) {
					GL11.glPushMatrix();
				    	GL11.glScalef(0.7f, 0.7f, 0.7f);
						float scaleUp2 = (float)Math.pow(0.7f, -1);
						
				    	textPercent = textColors[textColorConfig][5]+"("+percent+")";
				    	mc.field_71456_v.func_73731_b(mc.field_71466_p, textPercent, (int)((guiWidth+28-1+6+94+mc.field_71466_p.func_78256_a(text)) / 0.7f), (int)((guiHeight+68)/0.7f), textColor | ((int)(healthBarOpacity*255f)) << 24);
				    	
				    	if(percentDrain != null) {
				    		text = textColors[textColorConfig][5]+"("+percentDrain+")";
				    		mc.field_71456_v.func_73731_b(mc.field_71466_p, text, (int)((guiWidth+119+171+mc.field_71466_p.func_78256_a(textDrain)) / 0.7f), (int)((guiHeight+68)/0.7f), textColor | ((int)(healthBarOpacity*255f)) << 24);
				    	}
					GL11.glScalef(scaleUp2, scaleUp2, scaleUp2);
					GL11.glPopMatrix();
				}
			}
			GL11.glTranslatef(-1f, 2.5f, 0.0f);
			if(ApolloConfig.showStamina && curStaminaMax != 0) {
				int curValue = Math.max(0, curStamina);
				String hexCode = String.format("%02x%02x%02x", (int)guiBarColor3[0], (int)guiBarColor3[1], (int)guiBarColor3[2]);
				int textColor = Integer.parseInt(hexCode, 16);
				
				String percent = BridgeUtils.convertDecimalToPercent(1f+(curValue/(float)curStaminaMax));
				String percentDrain = null;
				String text = textColors[textColorConfig][2]+(!ApolloConfig.onlyPercent ? numberParse(curValue)+" / "+numberParse(curStaminaMax)+" STA" : "")+(ApolloConfig.onlyPercent ? textColors[textColorConfig][5]+percent+" STA" : "");
				
				String textPercent = null, textDrain = null;
				if(textColorConfig == 0) text = EnumChatFormatting.func_110646_a(text);
				
				mc.field_71456_v.func_73731_b(mc.field_71466_p, text, guiWidth+28+86, guiHeight+87, textColor | ((int)(healthBarOpacity*255f)) << 24);
				if(ApolloConfig.showDrain) {
					int value = (int)(Variables.getValue("guiStamUsage")+Variables.getValue("guiStamRegen"));
					
					if(value != 0) {
						textDrain = (textColorConfig != 0 ? textColors[textColorConfig][5] : "")+(value > 0 ? "+" : "")+Methods.numSep(value);
						
						mc.field_71456_v.func_73731_b(mc.field_71466_p, textDrain, guiWidth+112+163, guiHeight+87, textColor | ((int)(healthBarOpacity*255f)) << 24);
						
						float valueCheck = (float)curStaminaMax/value;
						
						percentDrain = BridgeUtils.convertDecimalToPercent(1+(value/(float)curStaminaMax), 100000);
					}
				}
				
				if(ApolloConfig.showPercent && !ApolloConfig.onlyPercent) {
					GL11.glPushMatrix();
				    	GL11.glScalef(0.7f, 0.7f, 0.7f);
						float scaleUp2 = (float)Math.pow(0.7f, -1);
						
				    	textPercent = textColors[textColorConfig][5]+"("+percent+")";
				    	mc.field_71456_v.func_73731_b(mc.field_71466_p, textPercent, (int)((guiWidth+28-1+6+86+mc.field_71466_p.func_78256_a(text)) / 0.7f), (int)((guiHeight+89)/0.7f), textColor | ((int)(healthBarOpacity*255f)) << 24);
				    	
				    	if(percentDrain != null) {
				    		text = textColors[textColorConfig][5]+"("+percentDrain+")";
				    		mc.field_71456_v.func_73731_b(mc.field_71466_p, text, (int)((guiWidth+111+168+mc.field_71466_p.func_78256_a(textDrain)) / 0.7f), (int)((guiHeight+89)/0.7f), textColor | ((int)(healthBarOpacity*255f)) << 24);
				    	}
					GL11.glScalef(scaleUp2, scaleUp2, scaleUp2);
					GL11.glPopMatrix();
				}
			}
			
			// Release, battle power and form name use the unshifted origin, so healthBarsOffsetX
			// moves only the bar numbers.
			guiWidth = guiWidthBase;
			if(ApolloConfig.showRelease) {
				String hexCode = String.format("%02x%02x%02x", (int)guiBarColor2[0], (int)guiBarColor2[1], (int)guiBarColor2[2]);
				int textColor = ApolloConfig.releaseFormColor && ascendColor != -1 ? ascendColor : Integer.parseInt(hexCode, 16);
				// Release as a whole percent, e.g. "45%", with the number in column 3 and the sign
				// in the label colour.
				String text = textColors[textColorConfig][3]+""+curRelease+""+textColors[textColorConfig][5]+"%";
				if(textColorConfig == 0) text = EnumChatFormatting.func_110646_a(text);
				
				// Centred on x 62 by subtracting half the measured text width; battle power and
				// form name below centre the same way on 187 and 300.
				mc.field_71456_v.func_73731_b(mc.field_71466_p, text, guiWidth+62-mc.field_71466_p.func_78256_a(text)/2, guiHeight+80+5, textColor | ((int)(healthBarOpacity*255f)) << 24);
			}
			if(ApolloConfig.showBattlePower) {
				String text = textColors[textColorConfig][5]+"BP: "+textColors[textColorConfig][4]+Methods.numSep(curBattlePower);
				mc.field_71456_v.func_73731_b(mc.field_71466_p, text, guiWidth+145+42-mc.field_71466_p.func_78256_a(text)/2, guiHeight+12+5, 0xFF0000 | ((int)(healthBarOpacity*255f)) << 24);
			}
	
			boolean altForm = body.altForm;
			boolean raceState = body.raceState;
			if(ApolloConfig.showFormName) {
				// Form name from BridgeUtils.getFormName, given 2 or 1 from formNameColor and 2 or
				// 0 from primalForm, with a two-colour Fusion suffix when the body is fused.
				String text = textColors[textColorConfig][5]+BridgeUtils.getFormName(ApolloConfig.formNameColor?2:1, InfoHandler.rc, body.primalForm?2:0, altForm, raceState)+(body.isFused ? EnumChatFormatting.YELLOW+" (Fus"+EnumChatFormatting.AQUA+"ion)" : "");
				mc.field_71456_v.func_73731_b(mc.field_71466_p, text, guiWidth+240+60-mc.field_71466_p.func_78256_a(text)/2, guiHeight+12+5, 0xFF0000 | ((int)(healthBarOpacity*255f)) << 24);
			}
			// While a racial state is active, the surge multiplier is shown under the surge gauge
			// at 0.7 scale, rounded through BridgeUtils.round with 1000 and prefixed with "x".
			if(raceState) {
				GL11.glPushMatrix();
			    	float scale2 = 0.7f;
			    	GL11.glScalef(scale2, scale2, scale2);
					float scaleUp2 = (float)Math.pow(scale2, -1);
					
					String hexCode = String.format("%02x%02x%02x", (int)guiBarColor2[0], (int)guiBarColor2[1], (int)guiBarColor2[2]);
					int textColor = ApolloConfig.energyFormColor && ascendColor != -1 ? ascendColor : Integer.parseInt(hexCode, 16);
					
					float rageMulti = BridgeUtils.getSurgeMulti();
					String text = textColors[textColorConfig][5]+"x"+textColors[textColorConfig][3]+""+BridgeUtils.round(1000f, rageMulti);
					if(textColorConfig == 0) text = EnumChatFormatting.func_110646_a(text);
					
			    	mc.field_71456_v.func_73731_b(mc.field_71466_p, text, guiWidth+143-mc.field_71466_p.func_78256_a(text)/2, guiHeight+127, textColor | ((int)(healthBarOpacity*255f)) << 24);
	
					GL11.glScalef(scaleUp2, scaleUp2, scaleUp2);
				GL11.glPopMatrix();
			}
			
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glScalef(scaleUp, scaleUp, scaleUp);
	    	GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		} GL11.glPopMatrix(); // 1
	}
	
	/**
	 * Formats a shown value: readableNumbers selects Methods.numShorter(value, true), otherwise
	 * Methods.numSep.
	 */
	static String numberParse(int value) {
		return ApolloConfig.readableNumbers ? Methods.numShorter(value, true) : Methods.numSep(value);
	}

	static int energyForm = 0;
	
	/**
	 * Draws one bar in three passes: a full-length background, the tinted and shaded fill, and the
	 * themed frame. The bar's length follows how far the current max has grown toward the capped
	 * max, and the fill follows cur over max.
	 */
	static void drawBars(Minecraft mc, int barType) {
		// The prints below fire only when this equals barType; 0 matches no bar, so they stay
		// silent.
		int debugBar = 0;
		// Stat and attribute indexes per bar: health uses stat 2 with attribute 1, energy stat 5
		// with attribute 2, stamina stat 3 with attribute 3, the same pairs grabGuiValues uses.
		int barStat = barType == 2 ? 5 : barType == 3 ? 3 : 2, barStat2 = barType == 2 ? 2 : barType == 3 ? 3 : 1;
		
		// guiMax is the max from current attributes. guiEventualMax, computed next with
		// BridgeUtils.statCap in place of the attribute, is the max at the cap, so factorMax tells
		// how far the bar has grown.
		float guiCur = barType == 1 ? curHealthBar : barType == 2 ? curEnergyBar : barType == 3 ? curStaminaBar : 0, guiMax = BridgeUtils.getStat("clientKiSense", InfoHandler.pwr,barStat,InfoHandler.PlyrAttrbts[barStat2],InfoHandler.rc,InfoHandler.cls,0,mc.field_71439_g);
		// Clamping keeps the fill from running past the bar while an animation or a max drop
		// leaves cur above max.
		if(guiCur > guiMax) guiCur = guiMax;
		float guiEventualMax = BridgeUtils.getStat("clientKiSense", InfoHandler.pwr,barStat,BridgeUtils.statCap,InfoHandler.rc,InfoHandler.cls,0,mc.field_71439_g);
		
		float factorCur = guiCur/guiMax, factorMax = guiMax/guiEventualMax;
		if(debugBar == barType) System.out.println("guiCur: "+guiCur+" guiMax: "+guiMax+" guiEventualMax: "+guiEventualMax);
		if(debugBar == barType) System.out.println("factorCur: "+factorCur+" factorMax: "+factorMax);
		
		int guiWidth = guiWidthBase+77+guiBitOffsets[barType-1][0]+ApolloConfig.healthBarsOffsetX, guiHeight = guiHeightBase+18+guiBitOffsets[barType-1][1];
		
		int minGuiBit = minGuiBits[barType-1], maxGuiBit = maxGuiBits[barType-1];
		float factorBit = (float)minGuiBit/maxGuiBit;
		
		// Slice count between min and max: energy has 15 and 28, so factorMax 0.5 gives 15 +
		// (int)(13 × 0.5) = 21. Math.min stops a factorMax above 1 from going past 28.
		int bitsToAddMax = minGuiBit + (int)((maxGuiBit-minGuiBit)*factorMax);
		bitsToAddMax = Math.min(bitsToAddMax, maxGuiBit);
		// Whole filled slices, or -1 for an empty or negative value; the fractional rest becomes
		// bitsExcess. factorCur 0.6 of 21 slices gives 12.6, so 12 whole slices and 0.6 of the
		// next.
		float bitsToAddCur = guiCur <= 0 ? -1 : (int)(factorCur*bitsToAddMax);
		float bitsExcess = factorCur*bitsToAddMax - (bitsToAddCur);
		
		// perFactor scales the percentages by how grown the bar is. With 15 of 28 slices factorBit
		// is 0.536, and factorMax 0.5 makes perFactor 0.768, so factorCur 0.6 gives (int)(150 ×
		// 0.768) = 115.
		float perFactor = factorBit+(factorMax*(1-factorBit));
		int percentCur = (int)((factorCur*100*2.5f)*(perFactor));
		int percentMax = (int)((factorMax*100*2.5f)*(perFactor));
		
		if(debugBar == barType) System.out.println("bitsToAddCur: "+bitsToAddCur+" / "+bitsToAddMax);
		if(debugBar == barType) System.out.println("bitsExcess: "+((factorCur*bitsToAddMax)+" - "+bitsToAddCur));
		if(debugBar == barType) System.out.println("factorCur: "+factorCur+" = "+percentCur+" / "+percentMax);
		
		GL11.glColor4f(1.0f, 1.0f, 1.0f, healthBarOpacity);
		// Background pass: layer 1 at full length with no partial slice.
		drawBarBit(mc, barType, 1, 1, bitsToAddMax, bitsToAddMax, 0, 100, guiWidth, guiHeight);
		// The fill is drawn only after data loads and above 1 percent, so a near-empty value
		// leaves no stray end cap.
		if(BridgeUtils.isDataLoaded() && factorCur > 0.01) {
			boolean renderFormColor = barType == 2 && ApolloConfig.energyFormColor && ascendColor != -1;

			GL11.glPushMatrix(); {
				float[] guiBarColor = barType == 1 ? guiBarColor1 : barType == 2 ? guiBarColor2 : barType == 3 ? guiBarColor3 : guiBarColor1;
				// A form colour is unpacked from 0xRRGGBB, e.g. 0xC82727 gives red 200/255 = 0.784
				// and green and blue 39/255.
				float r = ((renderFormColor ? ((ascendColor >> 16) & 0xFF) : guiBarColor[0])/255f);
				float g = ((renderFormColor ? ((ascendColor >> 8) & 0xFF) : guiBarColor[1])/255f), b = ((renderFormColor ? (ascendColor & 0xFF) : guiBarColor[2])/255f);
				GL11.glColor4f(r,g,b,healthBarOpacity);
				
				// Fill first in the bar or form colour, then the same geometry in white from the
				// shading column, barRender 2.
				drawBarBit(mc, barType, 2, 1, (int)bitsToAddCur, bitsToAddMax, bitsExcess, percentCur, guiWidth, guiHeight);
				GL11.glColor4f(1.0f, 1.0f, 1.0f, healthBarOpacity);
				drawBarBit(mc, barType, 2, 2, (int)bitsToAddCur, bitsToAddMax, bitsExcess, percentCur, guiWidth, guiHeight);
			} GL11.glPopMatrix();
		}
		
		GL11.glPushMatrix(); {
			GL11.glColor4f(guiColor1[0], guiColor1[1], guiColor1[2], healthBarOpacity);
			// Frame pass, layer 0, tinted with the main theme colour so the bar edges match the
			// panel.
			drawBarBit(mc, barType, 0, 1, bitsToAddMax, bitsToAddMax, 0, 100, guiWidth, guiHeight);
			GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		} GL11.glPopMatrix();
	}
	
	/**
	 * Debug state for drawBarBit: while canDebug is on it prints one line per new slice of the
	 * energy fill and toggles waitingToDebug once count passes countLimit.
	 */
	static int count = 0, countLimit = 400, lastDebugBar = 0;
	static boolean canDebug = false, waitingToDebug = false;

	/**
	 * Draws one layer of a bar from barBits.png as a left cap, 8-pixel middle slices and a right
	 * cap. On the fill layer the last pieces are shortened by the unfilled part of the final
	 * slice.
	 */
	static void drawBarBit(Minecraft mc, int barType, int barLayer, int barRender, int bitsToAddCur, float bitsToAddMax, float bitsExcess, int percent, int guiWidth, int guiHeight) {
		int bitsToAddLayer = bitsToAddCur;
		String guiTexturePath = texturePath+"barBits.png";
		RenderUtils.bindTexture(guiTexturePath);
		
		boolean energyBar = barType == 2 && ApolloConfig.energyFormColor && ascendColor != -1;
		// Atlas placement: barRender 2 moves to the shading column at u 32. Rows are 0, 8 and 16
		// for health, energy and stamina and 48 for the frame, and layer 1 adds 24 to reach the
		// background rows.
		int texOffsetX = barRender == 2 ? 32 : 0;
		int texOffsetY = barLayer == 0 ? 48 : barType == 1 ? 0 : barType == 2 ? 8 : barType == 3 ? 16 : 0;
		if(barLayer == 1) texOffsetY += 24;
		
		// With 12 whole slices the loop runs 13 times: slice 1 is the left cap, 2 to 12 are middle
		// pieces and 13 is the right cap. An empty bar passes -1, so the loop does not run.
		bitsToAddLayer += 1; // one extra slice for the right end
		for(int bar = 1; bar <= bitsToAddLayer; bar++) {
			int position = (bar-1)*8;
			
			boolean isBarMeat = barLayer == 2;
			
			int meatLost = 0;
			if(isBarMeat) {
				// Pixels cut from the last fill piece: bitsExcess 0.6 gives 8 - 4 = 4, and 0 gives
				// 8. Other layers always draw whole pieces.
				meatLost = 8-(int)(bitsExcess*8);
			}
			
			boolean isFirstSlice = bar == 1;
			// onlyRenderFirst covers bars of one or two pieces, where the left cap is widened
			// instead of adding middle slices. noFirstSlice marks a single piece with 6 or more
			// pixels lost, which takes a fixed 5-pixel trim.
			boolean onlyRenderFirst = bitsToAddLayer <= 2;
			boolean noFirstSlice = bitsToAddLayer == 1 && meatLost >= 6;
			
			boolean isLastSlice = bar == bitsToAddLayer;
			boolean isBarBit = !isFirstSlice && !isLastSlice;
			boolean canRenderBit = !isBarMeat || bar >= 2;
			boolean isLastBarBit = isBarBit && bar == bitsToAddLayer-1;

			if(isFirstSlice) {
				int offset = 0;
				if(isBarMeat && onlyRenderFirst) {
					offset = noFirstSlice ? 5 : (meatLost-1);
				}
				// Left cap width: normally 8. A two-piece fill widens to 15 less meatLost-1, so 4
				// lost pixels give 12. A single piece is 7 on background and frame, and on the
				// fill 8 minus the lost pixels, or 3 under noFirstSlice.
				RenderUtils.drawBasicTexture(guiWidth,guiHeight, texOffsetX,texOffsetY, 8 + (!onlyRenderFirst || bitsToAddLayer <= 1 ? bitsToAddLayer > 1 || meatLost >= 6 ? 0 : -1 : 7) - offset, 8); // Left Slice
			}
			
			if(isBarBit && canRenderBit) {
				// Only the last middle piece of the fill is shortened, by meatLost, so the fill
				// ends partway through its final slice.
				int offset = isLastBarBit && isBarMeat ? meatLost : 0;
				RenderUtils.drawBasicTexture(guiWidth+position,guiHeight, texOffsetX+8,texOffsetY, 8 - offset, 8); // Bar Bit  
			}
			
			if(isLastSlice) {
				int offset = noFirstSlice ? 5 : meatLost;
				// Right cap: its x moves left by meatLost so it meets the shortened end. Fill caps
				// normally take 13 pixels from u 12 of their column; fills of one or two pieces
				// take 4 pixels from u 20 and sit 8 further right; other layers take 14 pixels
				// from u 20.
				RenderUtils.drawBasicTexture(guiWidth+position-offset + ((isBarMeat && onlyRenderFirst ? 8 : 0)),guiHeight, texOffsetX+20 - ((isBarMeat && !onlyRenderFirst ? 8 : 0)),texOffsetY, isBarMeat ? 4+(!onlyRenderFirst ? 9 : 0) : 14, 8); // Right Slice
			}
			
			if(canDebug && !waitingToDebug && lastDebugBar < bar && barLayer == 2 && barType == 2) {
				lastDebugBar = bar;
				System.out.println("- - - bar #"+bar+" | bitsToAddCur: "+bitsToAddLayer+" / "+bitsToAddMax+" | bitsExcess: "+(int)(bitsExcess*8f)+" real: "+meatLost+" | position: "+position+" | barLayer: "+barLayer+" ("+isBarMeat+")");
				System.out.println("isFirstSlice: "+isFirstSlice+" | onlyRenderFirst: "+onlyRenderFirst+" | noFirstSlice: "+noFirstSlice+" | isBarBit: "+isBarBit+" | isLastBarBit: "+isLastBarBit+" | canRenderBit: "+canRenderBit+" | isLastSlice: "+isLastSlice);
			}
		}
		// Dividers over every second fill piece, 5 units into it. The one over the last middle
		// piece is skipped when 7 or more of its pixels are cut, so it doesn't sit over empty bar.
		if(ApolloConfig.showBars) {
			for(int bar = 1; bar <= bitsToAddLayer; bar++) {
				if(bar%2 == 0 && barLayer == 2){
					int position = (bar-1)*8;
					
					int meatLost = 8-(int)(bitsExcess*8);
					if((bar < bitsToAddLayer-1)||(bar == bitsToAddLayer-1 && meatLost < 7)) {
						RenderUtils.drawBasicTexture(guiWidth+position+5,guiHeight, texOffsetX+24,texOffsetY, 8, 8);
					}
				}
			}
		}

		if(canDebug) {
			if(barLayer == 2 && barType == 2) count++;
			if(count > countLimit && barLayer == 2 && barType == 2) {
				System.out.println("Resetting bar timer");
				waitingToDebug = !waitingToDebug;
				lastDebugBar = 0;
			}
		}
	}

	/**
	 * Draws the vertical surge gauge only while a racial state is active. surgeBar defaults to 1
	 * and the hidden top rows are 32 - (surgeBar-1)×32, so 1 shows nothing, 1.5 fills the lower 16
	 * rows and 2 fills all 32.
	 */
	static void drawSurgeBar(Minecraft mc) {
		Body body = Body.getBody(mc.field_71439_g);
		boolean raceState = body.raceState;
		if(!raceState) return;
		
		GL11.glPushMatrix(); {
			RenderUtils.bindTexture(texturePath+"surgeBar.png");

			float surgeBar = 1f;
			if(Variables.hasValue("surgeBar")) surgeBar = Variables.getValue("surgeBar");
			int surge = 32-((int)((surgeBar-1f)*32f));

			// Fill colour comes from MovieUtils.color after MovieUtils.colorSet; the frame from
			// row 0 is then tinted with the main theme colour over it.
			MovieUtils.colorSet();
			GLUtils.glColor4f(MovieUtils.color,healthBarOpacity);
			RenderUtils.drawBasicTexture(52,23+surge, 0,32+surge, 32,32-surge);
			
			GL11.glColor4f(guiColor1[0], guiColor1[1], guiColor1[2], healthBarOpacity);
			RenderUtils.drawBasicTexture(52,23, 0,0, 32, 32);
			
			GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		} GL11.glPopMatrix();
	}
	
	/**
	 * Draws the release ring as ten segments of 10 percent each. Segments already reached,
	 * segments the release skill could still reach, and a partly filled segment are drawn, each
	 * tinted and then shaded.
	 */
	static void drawRelease(Minecraft mc) {
		int guiWidth = guiWidthBase+12, guiHeight = guiHeightBase+1;
		int colorConfig = ConfigHandler.getConfigOption(ApolloConfig.healthBarColorBar, ApolloConfig.guiColorBar);

		GL11.glPushMatrix(); { // Release Back
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glDepthMask(false);
		
	    	GL11.glColor4f(1.0f, 1.0f, 1.0f, healthBarOpacity);
        	RenderUtils.bindTexture(texturePath+"releaseParts.png");
			RenderUtils.drawBasicTexture(guiWidth,guiHeight,0,0,64,64);
			
	    	GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	    	
	    	// Skill ceiling: 50 plus 5 per level of skill 5, so level 4 allows 70.
	    	int skillRelease = 50 + (SkillUtils.SklLvl(5,mc.field_71439_g)*5);
			int size = 64;
	    	for(int bar = 0; bar < 10; bar++) {
	    		int barRelease = (bar+1)*10;
	    		// A segment counts as reachable when it is above the current release and the
	    		// ceiling is at least its top minus 5. With release 45 and ceiling 70, the
	    		// segments ending at 50, 60 and 70 qualify, and 80 does not.
	    		boolean isSkillRelease = barRelease > curRelease && skillRelease >= barRelease-5;
	    		
	    		boolean evenRelease = curRelease%10 == 0;
	    		// How far the release has entered this segment, 10 meaning full: release 45 gives
	    		// 5 for the segment ending at 50, and zero or below means not entered.
	    		float excessRelease = (curRelease-barRelease)+10;
	    		float excessAlpha = isSkillRelease || excessRelease >= 10 ? 1 : excessRelease/7.5f;
	    		
	    		boolean evenSkill = skillRelease%10 == 0;
	    		float excessSkill = skillRelease-barRelease;
	    		
	    		float[] guiBarColor = guiBarColor2;
	    		
	    		float r = ((ApolloConfig.releaseFormColor && ascendColor != -1 ? ((ascendColor >> 16) & 0xFF) : guiBarColor[0] )/255f);
	    		float g = (ApolloConfig.releaseFormColor && ascendColor != -1 ? ((ascendColor >> 8) & 0xFF) : guiBarColor[1] )/255f, b = (ApolloConfig.releaseFormColor && ascendColor != -1 ? (ascendColor & 0xFF) : guiBarColor[2] )/255f;
	    		if(isSkillRelease) {
	    			boolean release = (!evenRelease && excessRelease > 0);
	    			float alpha = (!evenSkill && excessSkill < 0) ? 0.7f : 1f;
	        		// Reachable segments get an inverted, darker colour, (alpha - c) × 0.85, so a
	        		// component of 0.239 with alpha 1 becomes 0.647. A segment that is also partly
	        		// filled, with the release not on a multiple of 10, loses another 0.3 per
	        		// component.
	        		r = (alpha-r)*0.85f; g = (alpha-g)*0.85f; b = (alpha-b)*0.85f;
	        		if(release) {
	        			r = r-0.3f; g = g-0.3f; b = b-0.3f;
	        		}
	        	}
	    		
	    		// Drawn when reached, reachable, or partly filled with excess strictly between 0
	    		// and 10.
	    		if(curRelease >= barRelease || isSkillRelease || (excessRelease < 10 && excessRelease > 0)) {
					// Atlas layout: segments 0-3 in column 0, 4-7 in column 64, 8-9 in column 128,
					// each 64 pixels below the previous, so segment 5 comes from (64, 64).
					int offsetX = bar < 4 ? 0 : bar < 8 ? size : bar < 10 ? size*2 : 0;
					int offsetY = bar < 4 ? bar*size : bar < 8 ? (bar-4)*size : bar < 10 ? (bar-8)*size : 0;
					
					GL11.glPushMatrix(); {
				    	GL11.glColor4f(r,g,b,healthBarOpacity);
		    			RenderUtils.bindTexture(texturePath+"releaseBits.png");
						RenderUtils.drawBasicTexture(guiWidth,guiHeight, offsetX,offsetY, size,size);
						
						GL11.glColor4f(1.0f, 1.0f, 1.0f, healthBarOpacity);
		    			RenderUtils.bindTexture(texturePath+"releaseBitsShaded.png");
						RenderUtils.drawBasicTexture(guiWidth,guiHeight, offsetX,offsetY, size,size);
					} GL11.glPopMatrix();
				}
	    	}
	    	// Ring frame from row 64 of releaseParts, tinted with the main theme colour, laid over
	    	// the segments.
	    	GL11.glPushMatrix(); { // Release
		    	GL11.glColor4f(guiColor1[0], guiColor1[1], guiColor1[2], healthBarOpacity);
				RenderUtils.bindTexture(texturePath+"releaseParts.png");
			    RenderUtils.drawBasicTexture(guiWidth,guiHeight,0,64,64,64);
	    	GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	    	} GL11.glPopMatrix();
	    	
			GL11.glDepthMask(true);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
		} GL11.glPopMatrix();
	}
	
	/**
	 * Transform gauge animation. animType selects 0 for none, 1 for the lightning frames and 2 for
	 * the embers frames; animTrans is the frame, -1 meaning idle between runs. animSegment and
	 * animSegmentStarted choose which 4-frame run of lightning plays; animTransTime counts ticks
	 * in onScreenTick.
	 */
	static int animType = 0, animTrans = 0, animSegment = 0;
	static boolean animSegmentStarted = false;
	static int animTransTime = 0, animTransTimeLimit = 10;
	
	/**
	 * Draws the transform gauge: a back piece, then one or two fill layers growing upward, each
	 * with an animated overlay.
	 */
	static void drawAscend(Minecraft mc) {
		int guiWidth = guiWidthBase-2, guiHeight = guiHeightBase+7;
		GL11.glPushMatrix(); { // Ascend Back
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glDepthMask(false);

	    	GL11.glColor4f(1.0f, 1.0f, 1.0f, healthBarOpacity);
    		RenderUtils.bindTexture(texturePath+"transformBit.png");
			RenderUtils.drawBasicTexture(guiWidth,guiHeight, 0,128, 32,36);
	    	GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	    	
	    	// Returning here skips the normal restore at the end, so depth test, depth writes and
	    	// the matrix are restored on the spot.
	    	if(!BridgeUtils.isDataLoaded()) { GL11.glDepthMask(true); GL11.glEnable(GL11.GL_DEPTH_TEST); GL11.glPopMatrix(); return; }
	    	
    		float transformTime = JRMCoreGuiBars.transformTime;
    		// Progress is capped at the full transform time; any value above zero counts as
    		// ascending.
    		float curRg = Math.min(transformTime,InfoHandler.asc);
    		
    		boolean isAscending = curRg > 0;
	    	boolean inForm = !Methods.isInBaseForm(InfoHandler.rc, InfoHandler.st);
	    	int formSelected = Math.round(Variables.getValue("formSelected").floatValue());
	    	int stUp = Methods.getSelectionState(InfoHandler.rc, formSelected);

			boolean god = Methods.isInGodForm(InfoHandler.rc, InfoHandler.st, false);
			boolean godUp = Methods.isInGodForm(InfoHandler.rc, stUp, false) && isAscending;
			boolean arcoForm = InfoHandler.rc == 4 && Math.round(Variables.getValue("arcoBaseForm").floatValue()) == 0;
			boolean altForm = Variables.getValue("daTMP").floatValue() == 1;
			boolean raceState = Variables.getValue("daRaceState").floatValue() == 1;
			
	    	// animType is 2 for current or target god forms, 1 when Methods.formHasLightning
	    	// holds, else 0; onScreenTick reads it to choose the frame pattern.
	    	animType = god || godUp ? 2 : Methods.formHasLightning(InfoHandler.rc, InfoHandler.st, InfoHandler.st2, stUp, isAscending, arcoForm, altForm, raceState) ? 1 : 0;
	    	// In a form, layer 1 is a full gauge in the current form colour and layer 2 the
	    	// progress toward the next form in the target colour; in base form only the progress
	    	// layer is drawn.
	    	for(int transformLayer = 1; transformLayer <= (inForm ? 2 : 1); transformLayer++) {
	    		int ascendColor = inForm && transformLayer == 1 ? OnScreen.ascendColor : ascendBarColor;
	    		float curTrans = inForm && transformLayer == 1 ? 1 : curRg/transformTime;
				// Rows hidden from the top: 37 - (int)(35 × fraction), so full gives 2 and half
				// gives 37 - 17 = 20, drawing 16 rows from y 20.
				int transform = 37-((int)(35f*curTrans));
				
				GL11.glPushMatrix(); {
					RenderUtils.bindTexture(texturePath+"transformBit.png");
					GL11.glColor4f((ascendColor >> 16 & 0xFF)/255f, (ascendColor >> 8 & 0xFF)/255f, (ascendColor & 0xFF)/255f, healthBarOpacity);
					RenderUtils.drawBasicTexture(guiWidth,guiHeight+transform, 0,transform, 32,36-transform);
			    	GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
					RenderUtils.drawBasicTexture(guiWidth,guiHeight+transform, 0,transform+64, 32,36-transform);
					
					if(animTrans >= 0) {
						// Overlay frames sit four per column from u 64: frames 0-3 in column 0,
						// 4-7 in column 64, 8-11 in column 128, each 64 rows apart, cropped to the
						// same fill height.
						int animX = animTrans > 7 ? 128 : animTrans > 3 ? 64 : 0;
						int animY = animTrans > 7 ? 64*(animTrans-8) : animTrans > 3 ? 64*(animTrans-4) : 64*animTrans;
				    	
				    	if(animType == 1) { RenderUtils.bindTexture(texturePath+"transformBit_lightning.png"); GLUtils.glColor4f(CharacterUtils.getLightningColor(Main.mc.field_71439_g, InfoHandler.rc, InfoHandler.st, InfoHandler.st2),1f); }
				    	if(animType == 2) { RenderUtils.bindTexture(texturePath+"transformBit_embers.png"); }
				    	RenderUtils.drawBasicTexture(guiWidth,guiHeight+transform, 64+animX,transform+animY, 32,36-transform);
					}
				} GL11.glPopMatrix();
				
	    	}
			
			GL11.glDepthMask(true);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
		} GL11.glPopMatrix();
	}
    
    /**
     * Draws the character model in the panel, showing CameraUtils.fusionController instead of
     * mc.field_71439_g when one exists; returns early when character.func_82150_aj() is true.
     */
    static void drawCharacter(Minecraft mc) {
		boolean isFused = CameraUtils.fusionController != null;
		EntityLivingBase character = isFused ? CameraUtils.fusionController : mc.field_71439_g;
	    if(character.func_82150_aj()) return;
		
    	GL11.glPushMatrix(); {
			GL11.glEnable(GL11.GL_BLEND);
      		// Blending with GL_ZERO and GL_SRC_ALPHA multiplies what is already drawn by the
      		// mask's alpha, so the mask's transparent areas clear the panel where the model will
      		// go.
      		GL11.glBlendFunc(GL11.GL_ZERO, GL11.GL_SRC_ALPHA);
	    	RenderUtils.bindTexture(texturePath+"backErase.png");
			RenderUtils.drawBasicTexture(-10,0,0,0,128,128);
			GL11.glDisable(GL11.GL_BLEND);
    	} GL11.glPopMatrix();
    	
    	GL11.glPushMatrix(); {
    		// Pushed to z -700 like the back layers before RenderUtils.drawCharacter draws the
    		// model.
    		GL11.glTranslatef(0.0f, 0.0f, -700);
    		String[] data = InfoHandler.dataGet(mc.field_71439_g,8);
    		boolean flying = (SkillUtils.StusEfctsMe(7) || data[3].contains("1")) && !character.field_70122_E;
	    	RenderUtils.drawCharacter(41d, 80d, 33, -1, -20f,0f, character,true, false);
    	} GL11.glPopMatrix();
    }
    
    static boolean debugAnim = false;
	/**
	 * Moves one value a step toward its target. The parameters are copies, so results are written
	 * back by switching on textType: 1 to 5 are health, energy, stamina, release and battle power,
	 * and 11 to 13 the three maxes. onScreenTick calls it once per value each animation step.
	 */
	static void doAnimation(int textType, int startCurValue, int targetValue, int curValue, int maxValue) {
		if(debugAnim) System.out.println("textType: "+textType);
		if(debugAnim) System.out.println("curValue: "+curValue+" | targetValue: "+targetValue+" | startCurValue: "+startCurValue);
		
		// Nothing moves while the value already equals the target or the target is still -1; the
		// else branch then clears the start marker.
		if(curValue != targetValue && targetValue != -1) {
			// The first step of a move records where it began; a start marker of 0 means idle.
			if(startCurValue == 0) {
		    	switch(textType){
		    		case 1: startCurHealth = curValue; break; // health
		    		case 2: startCurEnergy = curValue; break; // energy
		    		case 3: startCurStamina = curValue; break; // stamina
		    		case 4: startCurRelease = curValue; break; // release
		    		case 5: startCurBattlePower = curValue; break; // battlePower
		    		case 11: startHealthMax = curValue; break; // max health
		    		case 12: startEnergyMax = curValue; break; // max energy
		    		case 13: startStaminaMax = curValue; break; // max stamina
		    	}
				startCurValue = curValue;
				if(debugAnim) System.out.println("startCurValue: "+startCurValue);
			}

			int missing = targetValue-curValue;
			// The step is the remaining distance divided by animationRate over animatedTextRate.
			// With a rate of 1 that divisor is 2, so going from 100 to 200 moves 50, then 25, and
			// so on.
			int amountToAdd = (int)(missing/((animationRate/ApolloConfig.animatedTextRate)));
			int expectedResult = curValue+amountToAdd;
			// When the step rounds to zero, release moves by 1 so whole percents still arrive,
			// while every other value snaps to its target and returns.
			if(amountToAdd == 0) {
				if(textType == 4) {
					amountToAdd = targetValue > curValue ? 1 : -1;
				} else {
					switch(textType){
						case 1: curHealthBar = targetValue; if(ApolloConfig.animatedTextValues) curHealth = curHealthBar; break; // health
						case 2: curEnergyBar = targetValue; if(ApolloConfig.animatedTextValues) curEnergy = curEnergyBar; break; // energy
						case 3: curStaminaBar = targetValue; if(ApolloConfig.animatedTextValues) curStamina = curStaminaBar; break; // stamina
						case 4: curRelease = targetValue; break; // release
						case 5: curBattlePower = targetValue; break; // battle power
						case 11: curHealthMax = targetValue; break; // Max Health
						case 12: curEnergyMax = targetValue; break; // Max Energy
						case 13: curStaminaMax = targetValue; break; // Max Stamina
					}
					return;
				}
			}
			
			if(debugAnim) System.out.println("before | amountToAdd: "+amountToAdd+" from | ("+targetValue+" - "+curValue+") / "+((animationRate/ApolloConfig.animatedTextRate)));
			if(debugAnim) System.out.println("step | amountToAdd: "+((targetValue-curValue))+(int)((animationRate/ApolloConfig.animatedTextRate)));

			if(debugAnim) System.out.println("expected result: "+expectedResult+" | targetValue: "+targetValue+" | maxValue: "+maxValue);
			boolean bypass = false;
			// Steps are kept between 0 and maxValue; bypass then skips the target checks so a
			// clamped step stays as it is.
			if(curValue+amountToAdd > maxValue) { // Positive Max
				if(debugAnim) System.out.println("Positive would go above max: "+(curValue+amountToAdd)+" > "+maxValue);
				amountToAdd = maxValue-curValue;
				bypass = true;
			}
			if(curValue+amountToAdd < 0) { // Negative
				if(debugAnim) System.out.println("Negative would go below 0: "+(curValue+amountToAdd)+" < "+0);
				amountToAdd = -curValue;
				bypass = true;
			}
			// A step that would pass the target is cut to land on it, e.g. 90 toward 100 with a
			// step of 15 becomes 10. The following check adds targetValue - expectedResult when
			// expectedResult plus the step lies past the target.
			if(!bypass && curValue < targetValue) { // Positive
				if(curValue+amountToAdd > targetValue) {
					if(debugAnim) System.out.println("Positive: "+curValue+" < "+targetValue+" && "+curValue+" + "+amountToAdd+" > "+targetValue );
					amountToAdd = targetValue-curValue;
				}
				if(expectedResult+amountToAdd > targetValue) {
					if(debugAnim) System.out.println("Next Result: "+expectedResult+" - "+targetValue+" = "+(targetValue-expectedResult));
					amountToAdd += targetValue-expectedResult;
				}
			}
			// Mirror of the upward case for values moving down.
			if(!bypass && curValue > targetValue) { // Negative
				if(curValue+amountToAdd < targetValue) {
					if(debugAnim) System.out.println("Negative: "+curValue+" > "+targetValue+" && "+curValue+" + "+amountToAdd+" < "+targetValue );
					amountToAdd = targetValue-curValue;
				}
				if(expectedResult+amountToAdd < targetValue) {
					if(debugAnim) System.out.println("Next Result: "+expectedResult+" - "+targetValue+" = "+(targetValue-expectedResult));
					amountToAdd += targetValue-expectedResult;
				}
			}

			if(debugAnim) System.out.println("after | amountToAdd: "+amountToAdd+" adding to curValue: "+curValue);
			// Bars always take the step; the text value follows only with animatedTextValues on,
			// since otherwise setAllText has already set it to the target.
			switch(textType){
				case 1: curHealthBar += amountToAdd; if(ApolloConfig.animatedTextValues) curHealth = curHealthBar; break; // health
				case 2: curEnergyBar += amountToAdd; if(ApolloConfig.animatedTextValues) curEnergy = curEnergyBar; break; // energy
				case 3: curStaminaBar += amountToAdd; if(ApolloConfig.animatedTextValues) curStamina = curStaminaBar; break; // stamina
				case 11: curHealthMax += amountToAdd; break; // max health
				case 12: curEnergyMax += amountToAdd; break; // max energy
				case 13: curStaminaMax += amountToAdd; break; // max stamina
				case 4: curRelease += amountToAdd; break; // release
				case 5: curBattlePower += amountToAdd; break; // battle power
			}
			curValue += amountToAdd;
			if(debugAnim) System.out.println("value is now: "+curValue);
			if(debugAnim) System.out.println(" - - - - - - - ");
		} else {
	    	switch(textType){
	    		case 1: startCurHealth = 0; break; // health
	    		case 2: startCurEnergy = 0; break; // energy
	    		case 3: startCurStamina = 0; break; // stamina
	    		case 4: startCurRelease = 0; break; // release
	    		case 5: startCurBattlePower = 0; break; // battlePower
	    		case 11: startHealthMax = 0; break; // max health
	    		case 12: startEnergyMax = 0; break; // max energy
	    		case 13: startStaminaMax = 0; break; // max stamina
	    	}
			startCurValue = 0;
		}
	}
	
	/**
	 * Refreshes shown values from InfoHandler. With reset it only zeroes the bar and gauge values.
	 * With animation on it sets targets for doAnimation and snaps a bar and its max together when
	 * the max drops, so the fill never exceeds the new max. With animation off everything is
	 * copied straight over.
	 */
	public static void setAllText(boolean reset) { // all set-then-animate ints
		if(reset) {
			curHealthBar = 0;
			curEnergyBar = 0;
			curStaminaBar = 0;
			curRelease = 0;
			curBattlePower = 0;
			return;
		}
		
		if(ApolloConfig.animatedText) {
			// With animatedTextValues off the text jumps to the new value and only the bar
			// animates.
			targetHealth = InfoHandler.curHealth; if(!ApolloConfig.animatedTextValues) curHealth = targetHealth;
			targetHealthMax = InfoHandler.maxHealth;
			if(targetHealthMax < curHealthMax) { curHealthBar = targetHealth; curHealthMax = targetHealthMax; }
			
			targetEnergy = InfoHandler.curEnergy; if(!ApolloConfig.animatedTextValues) curEnergy = targetEnergy;
			targetEnergyMax = InfoHandler.maxEnergy;
			if(targetEnergyMax < curEnergyMax) { curEnergyBar = targetEnergy; curEnergyMax = targetEnergyMax; }

			targetStamina = InfoHandler.curStamina; if(!ApolloConfig.animatedTextValues) curStamina = targetStamina;
			targetStaminaMax = InfoHandler.maxStamina;
			if(targetStaminaMax < curStaminaMax) { curStaminaBar = targetStamina; curStaminaMax = targetStaminaMax; }
			
			targetRelease = InfoHandler.curRelease;
			// Battle power target from BridgeUtils.getBattlePower; the overload with 100 gives the
			// ceiling doAnimation clamps battle power to.
			targetBattlePower = BridgeUtils.getBattlePower("client", Main.mc.field_71439_g);
			curBattlePowerMax = BridgeUtils.getBattlePower("client", Main.mc.field_71439_g, 100);
		} else { // use this for disabled animation, or init
			// Without animation the text and bar values are equal, so drawText and drawBars show
			// the same number.
			curHealth = curHealthBar = InfoHandler.curHealth;
			curHealthMax = InfoHandler.maxHealth;
			curEnergy = curEnergyBar = InfoHandler.curEnergy;
			curEnergyMax = InfoHandler.maxEnergy;
			curStamina = curStaminaBar = InfoHandler.curStamina;
			curStaminaMax = InfoHandler.maxStamina;
			curRelease = InfoHandler.curRelease;
			curBattlePower = BridgeUtils.getBattlePower("client", Main.mc.field_71439_g);
			curBattlePowerMax = BridgeUtils.getBattlePower("client", Main.mc.field_71439_g, 100);
		}
	}

	/**
	 * Per-frame refresh: recomputes the three maxes into both InfoHandler and the cur*Max fields,
	 * rebuilds the colour arrays, runs SkillUtils.StusEfctsClient for the player and works out the
	 * current and target form colours.
	 */
	private static void grabGuiValues(Minecraft mc) {
		curHealthMax = InfoHandler.maxHealth = BridgeUtils.getStat("client", InfoHandler.pwr,2,InfoHandler.PlyrAttrbts[1],InfoHandler.rc,InfoHandler.cls,0,mc.field_71439_g);	
		curEnergyMax = InfoHandler.maxEnergy = BridgeUtils.getStat("client", InfoHandler.pwr,5,InfoHandler.PlyrAttrbts[2],InfoHandler.rc,InfoHandler.cls,0,mc.field_71439_g);
		curStaminaMax = InfoHandler.maxStamina = BridgeUtils.getStat("client", InfoHandler.pwr,3,InfoHandler.PlyrAttrbts[3],InfoHandler.rc,InfoHandler.cls,0,mc.field_71439_g);
		
    	EntityPlayer player = mc.field_71439_g;
    	String playerName = player.func_70005_c_();
    	Body body = Body.getBody(player);
		
		// Must run before the aura colour below, which reads guiBarColor1.
		grabColorValues();
		
		SkillUtils.StusEfctsClient(player);
		
		// Flags for what the quick selection targets, from QuickSelection.qsSubPage values 2 and 4
		// and fuseSelected 1 and 2.
		boolean altFormUp = QuickSelection.qsSubPage==2;
		boolean raceStateUp = QuickSelection.qsSubPage==4;
		boolean inKaioUp = body.ascendKaio || body.kaioStackAscend;
		boolean isFusionControllerUp = body.ascendFusion && QuickSelection.fuseSelected == 1;
		boolean isFusionPartnerUp = body.ascendFusion && QuickSelection.fuseSelected == 2;
				
		int colorConfig = ConfigHandler.getConfigOption(ApolloConfig.healthBarColorBar, ApolloConfig.guiColorBar);

    	String hexCode = String.format("%02x%02x%02x", (int)guiBarColor1[0], (int)guiBarColor1[1], (int)guiBarColor1[2]);
    	int auraColor = Integer.parseInt(hexCode, 16);
    	
		// First match wins: primal mode uses the health bar colour, a form uses
		// CharacterUtils.getFormColor, then fusion controller 0xFFF500, fusion partner 0x00EBFF
		// and kaio 0xC82727; none gives -1.
		ascendColor = body.primalMode ? auraColor : body.inForm ? CharacterUtils.getFormColor(2,0, InfoHandler.rc, InfoHandler.st, InfoHandler.st2, body.altForm, body.raceState) : body.isFusionController ? 0xFFF500 : body.isFusionPartner ? 0x00EBFF : body.inKaio ? 0xC82727 : -1;
    	// Same idea for the target, with kaio checked ahead of forms, falling back to the current
    	// colour so the gauge's progress layer matches when nothing new is selected.
    	ascendBarColor = body.primalModeUp ? auraColor : inKaioUp ? 0xC82727 : body.formUp ? CharacterUtils.getFormColor(2,0, InfoHandler.rc, body.stUp, InfoHandler.st2, altFormUp, raceStateUp) : isFusionControllerUp ? 0xFFF500 : isFusionPartnerUp ? 0x00EBFF : ascendColor;
	}
	
	/**
	 * Loads the panel and bar colours selected through ConfigHandler, applies event and admin
	 * overrides and sets the panel opacity. drawHealthBars calls it through grabGuiValues, and
	 * handleKiSense calls it for players.
	 */
	static void grabColorValues() {
		int colorConfig = ConfigHandler.getConfigOption(ApolloConfig.healthBarColor, ApolloConfig.guiColor);
		Float[][] array = getGuiColors(colorConfig,true);
		
		guiColor1 = new float[] { array[0][0]/255f, array[0][1]/255f, array[0][2]/255f };
		guiColor2 = new float[] { array[1][0]/255f, array[1][1]/255f, array[1][2]/255f };
		guiColor3 = new float[] { array[2][0]/255f, array[2][1]/255f, array[2][2]/255f };
		guiColor4 = new float[] { array[3][0]/255f, array[3][1]/255f, array[3][2]/255f };
		guiColor5 = new float[] { array[4][0]/255f, array[4][1]/255f, array[4][2]/255f };
		
		int barColorConfig = ConfigHandler.getConfigOption(ApolloConfig.healthBarColorBar, ApolloConfig.guiColorBar);
		Float[][] arrayBar = getGuiBarColors(barColorConfig);
		
		guiBarColor1 = new float[] { arrayBar[0][0], arrayBar[0][1], arrayBar[0][2] };
		guiBarColor2 = new float[] { arrayBar[1][0], arrayBar[1][1], arrayBar[1][2] };
		guiBarColor3 = new float[] { arrayBar[2][0], arrayBar[2][1], arrayBar[2][2] };
		
		// With a health bar theme active the opacity is forced to 1.
		healthBarOpacity = ApolloConfig.healthBarTheme != 0 ? 1 : ConfigHandler.getConfigOption(ApolloConfig.healthBarOpacity, ApolloConfig.guiOpacity);
		
		if(adminColorActive) {
			guiColor1 = new float[] { SUBEvents.testVariables.get(0).floatValue()/255f, SUBEvents.testVariables.get(1).floatValue()/255f, SUBEvents.testVariables.get(2).floatValue()/255f };
			guiColor2 = new float[] { SUBEvents.testVariables.get(3).floatValue()/255f, SUBEvents.testVariables.get(4).floatValue()/255f, SUBEvents.testVariables.get(5).floatValue()/255f };
			guiColor3 = new float[] { SUBEvents.testVariables.get(6).floatValue()/255f, SUBEvents.testVariables.get(7).floatValue()/255f, SUBEvents.testVariables.get(8).floatValue()/255f };
			guiColor4 = new float[] { SUBEvents.testVariables.get(9).floatValue()/255f, SUBEvents.testVariables.get(10).floatValue()/255f, SUBEvents.testVariables.get(11).floatValue()/255f };
		}
	}
	
	/**
	 * Picks a theme row. Health bar callers with a theme active get row 3 whatever colorConfig
	 * says, and either event replaces the result; colorConfig must be a valid row index.
	 */
	public static Float[][] getGuiColors(int colorConfig, boolean isHealthBar) {
		Float[][] array = guiColors[isHealthBar && ApolloConfig.healthBarTheme != 0 ? 3 : colorConfig];
		if(Main.spookActive || Main.jollyActive) array = guiColorsSpecial[Main.spookActive ? 0 : 1];
		return array;
	}
	
	/**
	 * Same for bar colours, without the theme rule; the event sets win over any configured row.
	 */
	public static Float[][] getGuiBarColors(int colorConfig) {
		Float[][] array = guiBarColors[colorConfig];
		if(Main.spookActive || Main.jollyActive) array =  guiBarColorsSpecial[Main.spookActive ? 0 : 1];
		return array;
	}
	
	/**
	 * iconPlacement counts slots used in the current drawStatusIcons call and iconTextOffset the
	 * caption lines; both go back to 0 at its end. isHorizontal decides whether slots run along x
	 * or y.
	 */
	static int iconPlacement = 0, iconTextOffset = 0;
	static boolean isHorizontal = true;
	
	/**
	 * Panel entry: draws the local player's icons at the given place without the above-head
	 * offsets.
	 */
	public static void drawStatusIcons(Minecraft mc, int width, int height, float opacity) {
		drawStatusIcons(mc, mc.field_71439_g, false, width,height,opacity, false);
	}
	
	/**
	 * Draws a player's status icons in a fixed order, then their timer captions. With onlyCount
	 * nothing is drawn and each icon only advances the slot count, which lets drawKiSense measure
	 * the row and centre it before drawing. Returns the slots used, or 0 before data loads.
	 */
	public static int drawStatusIcons(Minecraft mc, EntityPlayer player, boolean fromKiSense, int posX, int posY, float opacity, boolean onlyCount) {
		if(!BridgeUtils.isDataLoaded()) return 0;
		
    	Body body = Body.getBody(player);
		String playerName = player.func_70005_c_();
		// Compared by name, so the flying state from ClientHandler applies only to the local
		// player.
		boolean isPlayerClient = playerName.equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_());
		FontRenderer fontRenderer = mc.field_71466_p;
		
		int rc = body.rc;
		// Races 1 and 2 share an atlas row: rc 0 gives 0, 1 and 2 give 1, 3 gives 2, 4 gives 3, 5
		// gives 4.
		int rcNo = rc > 1 ? rc-1 : rc;
		boolean isAscending = body.isAscending;
		int st = body.st, st2 = body.st2, stUp = body.stUp, realSt2 = st2;
		boolean isFusionController = body.ascendFusion && body.fuseSelected == 1;
		boolean isFusionPartner = body.ascendFusion && body.fuseSelected == 2;
		
		// While ascending into a form the icon shows the target state, and while ascending into
		// kaio st2 becomes the selected kaio level. realSt2 keeps the actual value for the kaio
		// check further down.
		st = body.ascendIntoForm ? stUp : st;
		st2 = isAscending && (body.ascendKaio || body.kaioStackAscend) ? body.kaioSelected : realSt2;
		
		boolean altForm = body.altForm || body.altFormAscend;
		boolean raceState = body.raceState || body.racialStateAscend;
		
		boolean arcoBaseForm = body.arcoBaseForm;
		
		boolean human = rc == 0;
		boolean saiyan = rc == 1 || rc == 2;
		boolean namek = rc == 3;
		boolean arco = rc == 4;
		boolean majin = rc == 5;
		
		// Alt forms exist only on these race and state pairs; the result decides the alt-form icon
		// column.
		boolean humanAltForm = altForm && human && (st == 1 || st == 3);
		boolean saiyanAltForm = altForm && saiyan && (st == 1 || st == 5);
		boolean namekAltForm = altForm && namek && (st == 1 || st == 3);
		boolean arcoAltForm = altForm && arco && (st == 3 || st == 4);
		boolean majinAltForm = altForm && majin && (st == 1 || st == 3);
		
		boolean god = Methods.isInGodForm(rc, st, false) || body.godUp;
		boolean aGod = Methods.isInGodForm(rc, st, true) || body.aGodUp;
		boolean primalForm = Methods.isInPrimalForm(rc, st) || body.primalFormUp;
		boolean primalMode = Methods.isInPrimalMode(rc, st) || body.primalModeUp;
		
		ExtendedPlayer props = ExtendedPlayer.get(player);
		
	  	boolean block = body.combatUtils.combatBlock.isBlockingTotal(player);
	  	boolean fly = isPlayerClient && ClientHandler.isFlying;
	  	boolean turbo = body.inTurbo;
	  	boolean charge = body.isCharging;
	  	boolean inKaio = st2 > 0;
	  	boolean swoop = SkillUtils.StusEfctsClient(7,player);

		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f); // Needed to fix huge text
		
		ArrayList<String> textArray = new ArrayList<>();
		ArrayList<Integer> textPlacement = new ArrayList<>();
	 	
	  	if(fromKiSense && !onlyCount) GL11.glTranslatef(29f, 3f, -102f); // -102 to match head level
	  	if(block) drawIcon(mc, fromKiSense, posX, posY, 0, 0, 0, onlyCount);
        if(fly) drawIcon(mc, fromKiSense, posX, posY, 1, 0, 0, onlyCount);
        if(swoop) drawIcon(mc, fromKiSense, posX, posY, 2, 0, 0, onlyCount);
        // Charging draws the icon plus an overlay from row 3; drawIcon treats row 3 as a top layer
        // that reuses the previous slot, so both share one place.
        if(charge) { drawIcon(mc, fromKiSense, posX, posY, 3, 0, 0, onlyCount); drawIcon(mc, fromKiSense, posX, posY, 3, 3, 0, onlyCount); }
        if(turbo) drawIcon(mc, fromKiSense, posX, posY, 3, 0, 0, onlyCount);
        // Captions record iconPlacement after drawIcon has advanced it, so the first icon's
        // caption gets 1; drawIconText's -17 plus 22 per slot then puts it 5 units right of posX.
        if(body.koTimer > 0) { drawIcon(mc, fromKiSense, posX, posY, 4, 0, 0, onlyCount); textArray.add("KO Time ("+BridgeUtils.timerBuilder(body.koTimer)+")"); textPlacement.add(iconPlacement); }
        if(isFusionController || isFusionPartner) drawIcon(mc, fromKiSense, posX, posY, isFusionController ? 4 : 5, 0, 0, onlyCount);
        if(body.isFused) { drawIcon(mc, fromKiSense, posX, posY, 7, 0, 0, onlyCount); textArray.add("Fusion Timer ("+BridgeUtils.timerBuilder(body.fusionTimer/100)+")"+(body.fusionTimeRate > 1f ? " Rate x"+body.fusionTimeRate : "")); textPlacement.add(iconPlacement); }
        if(body.fusionCooldown > 0) { drawIcon(mc, fromKiSense, posX, posY, 6, 0, 0, onlyCount); textArray.add("Fusion Cooldown ("+BridgeUtils.timerBuilder(body.fusionCooldown)+")"); textPlacement.add(iconPlacement); }

    	// God ki or primal: a plain icon, or, for primal forms, one with the race outline 8+rcNo.
    	if(body.godKiOrPrimal && !primalForm) drawIcon(mc, fromKiSense, posX, posY, 0, 1, 0, onlyCount);
    	if(body.godKiOrPrimal && primalForm) drawIcon(mc, fromKiSense, posX, posY, 1, 1, 8+rcNo, onlyCount);

    	// The && binds first: an ascent that is not into kaio or fusion, or being in a form, alt
    	// form or racial state, shows a form icon.
    	if(isAscending && (!body.ascendKaio && !body.kaioStackAscend && !body.ascendFusion) || body.inForm || altForm || raceState) {
    		int formTier = Methods.getFormTierByID(Methods.getFormIDFromState(st, rc));
    		// Column choice, first match wins: racial state 5, god 6, aGod 7, primal mode 8,
    		// saiyan state 8 column 9, primal form 16, otherwise form tier minus 1. The row is 4
    		// plus rcNo.
    		int formX = raceState ? 5 : god ? 6 : aGod ? 7 : primalMode ? 8 : saiyan && st == 8 ? 9 : primalForm ? 16 : formTier-1;
			int formY = 4+rcNo;
			if(!inKaio && altForm) {
				// Alt forms outside kaio use column 4 for a few race and state pairs and 3 for the
				// rest.
				formX = saiyanAltForm && rc == 2 || arcoAltForm || (majinAltForm && st == 3) ? 4 : 3;
			}
			
			// Outline index: god 1, aGod 2+rcNo, primal form 8+rcNo, otherwise 0 for the themed
			// rim.
			drawIcon(mc, fromKiSense, posX, posY, formX, formY, god ? 1 : aGod ? 2+rcNo : primalForm ? 8+rcNo : 0, onlyCount);
			if(Methods.formHasLightning(rc, st, st2, stUp, isAscending, arcoBaseForm, altForm, raceState)) drawIcon(mc, fromKiSense, posX, posY, 2, 3, 0, onlyCount);
		}
		
		if(inKaio || realSt2 > 0) {
			drawIcon(mc, fromKiSense, posX, posY, 0, 2, 0, onlyCount);
			// A negative kkTimer shows kaio time from its absolute value, marked "Burst" under 5;
			// a positive one shows the cooldown icon and caption.
			if(body.kkTimer < 0) { int kkTimerReal = body.kkTimer*-1; textArray.add("Kaio Time ("+BridgeUtils.timerBuilder(kkTimerReal)+(kkTimerReal < 5 ? " Burst" : "")+")"); textPlacement.add(iconPlacement); }
		}
        if(body.kkTimer > 0) { drawIcon(mc, fromKiSense, posX, posY, 1, 2, 0, onlyCount); textArray.add("Kaio Cooldown ("+BridgeUtils.timerBuilder(body.kkTimer)+")"); textPlacement.add(iconPlacement); }
        
        for(int i = 0; i < textArray.size(); i++) {
        	String text = textArray.get(i);
        	int placement = textPlacement.get(i);
        	
        	drawIconText(mc, text, placement, posX, posY, opacity, fromKiSense, onlyCount);
        }
        // The count is returned and then reset so each call starts at slot 0; drawKiSense's
        // counting call and drawing call each see the full row.
        int renderedIcons = iconPlacement;
        iconPlacement = 0;
        iconTextOffset = 0;
        return renderedIcons;
	}
	
	static int iconFrame = 0, iconAnim = 0;
	/**
	 * Draws one icon in the next slot as a tinted back, the 8×8 icon at double size and a rim,
	 * then advances iconPlacement. A row 3 icon is a top layer: it steps back one slot first and
	 * skips back and rim, landing on the previous icon. With onlyCount it only counts.
	 */
	static void drawIcon(Minecraft mc, boolean fromKiSense, int posX, int posY, int iconIDX, int iconIDY, int outline, boolean onlyCount) {
		if(onlyCount) { iconPlacement++; return; }
		
		boolean topLayer = iconIDY == 3;
		if(topLayer) iconPlacement--;
		if(isHorizontal) posX += iconPlacement*22;
		else posY += iconPlacement*22;
		// Slot spacing: posX gains 22 per slot and offsetX loses 11, and the icon is drawn after a
		// 2× scale, giving 2×posX plus 22 per slot. The back uses scale 1.125 and backOffset -2.7
		// per slot, 24.75 - 2.7 = 22.05 per slot, so the pieces stay aligned.
		int offsetX = iconPlacement*-11;
		int offsetY = 0;
		int offset = 0;
	    float backOffset = -3.65f + (iconPlacement > 0 ? iconPlacement*-2.7f:0);
		GL11.glPushMatrix(); {
			if(!topLayer) {
				GL11.glPushMatrix(); { // Draw Back
					GL11.glTranslatef(backOffset, -5.5f, 0);
					float scaleBack = 1.125f;
			    	GL11.glScalef(scaleBack, scaleBack, 1f);
			    	RenderUtils.bindTexture(texturePath+"statusEffectBack.png");
					
			    	GL11.glColor4f(guiColor2[0], guiColor2[1], guiColor2[2], healthBarOpacity);
					RenderUtils.drawBasicTexture(posX,posY, 4,4, 24,24);
					
			    	GL11.glColor4f(1f, 1f, 1f, healthBarOpacity);
					RenderUtils.drawBasicTexture(posX,posY, 28,4, 24,24);
		    	} GL11.glPopMatrix(); // Draw Back
			}
	    	
	    	GL11.glPushMatrix();// 1
				GL11.glTranslatef(6,6, 0);
		    	GL11.glTranslatef(-11,-23, fromKiSense ? -0.1f : 0);
				float scaleIcon = 2f;
		    	GL11.glScalef(scaleIcon, scaleIcon, 1f);
		    	
		    	GL11.glTranslatef(fromKiSense ? 3.5f : -11,fromKiSense ? 8.5f : -23, 0); // 3.5f == 1.75/0.5, 8.5f == 4.25/0.5

		    	// Animations
		    	if(iconIDX == 16 && iconIDY == 5) iconIDX += iconFrame;
		    	
		    	// Icon 16 in row 5 has just been shifted by iconFrame, which onScreenTick cycles
		    	// through eight frames.
		    	GL11.glColor4f(1f, 1f, 1f, healthBarOpacity);
		    	RenderUtils.bindTexture(texturePath+"statusEffectIcons.png");
		    	// Icon atlas cells are 8×8: icon (x, y) comes from (8x, 8y).
		    	RenderUtils.drawBasicTexture(posX+offsetX,posY+offsetY, iconIDX*8,(iconIDY*8)+offsetY, 8,8-offsetY);
		    	
	    	GL11.glPopMatrix(); // 1
          	
	    	if(!topLayer) {
	    		GL11.glPushMatrix(); { // Draw Rim
					GL11.glTranslatef(backOffset, -5.5f, 0);
					float scaleBackRim = 1.125f;
			    	GL11.glScalef(scaleBackRim, scaleBackRim, 1f);
			    	// Outline 0 is tinted with the main theme colour; other outlines keep their
			    	// texture colours.
			    	if(outline == 0) GL11.glColor4f(guiColor1[0], guiColor1[1], guiColor1[2], healthBarOpacity);
					// Rim atlas: outline 0 at u 52 in the top row; 1 to 6 at (outline-1)×24+4 with
					// v 30; 7 and up at (outline-7)×24+4 with v 60, so outline 8 comes from (28,
					// 60).
					int rimX = 4+(outline == 0 ? 48 : (outline > 6 ? ((outline-7)*24) : ((outline-1)*24)));
					int rimY = 4+(outline > 6 ? 56 : (outline > 0 ? 26 : 0));
					
					RenderUtils.bindTexture(texturePath+"statusEffectBack.png");
					RenderUtils.drawBasicTexture(posX, posY, rimX,rimY, 24,24);
					if(outline == 0) GL11.glColor4f(1f, 1f, 1f, 1f);
				GL11.glPopMatrix(); } // Draw Rim
	    	}
		
		GL11.glPopMatrix(); }
		
		iconPlacement++;
	}
	
	/**
	 * Draws one caption under the icon row, 7 units lower for each caption already drawn in this
	 * call, in column 4 of the text theme chosen through quickSelectionTextColor.
	 */
	static void drawIconText(Minecraft mc, String text, int placement, int posX, int posY, float opacity, boolean fromKiSense, boolean onlyCount) {
		if(text != null && !onlyCount) { GL11.glPushMatrix(); { // write below
			GL11.glTranslatef(fromKiSense ? -5f : 0,fromKiSense ? -10f : 0, 0f);
			
			int textColorConfig = ConfigHandler.getConfigOption(ApolloConfig.quickSelectionTextColor, ApolloConfig.guiTextColor);
			EnumChatFormatting primaryColor = textColors[textColorConfig][4];
			RenderUtils.drawScaledOpaqueText(mc, primaryColor+text, 0.5d, opacity, posX-17+(placement*22), posY+29+(iconTextOffset*7), true, 0);
			iconTextOffset++;
		} GL11.glPopMatrix(); } // write below
	}

	/**
	 * Names for the uiColors palette, in the same order.
	 */
	public static String[] uiColorNames = new String[] { "Yellow", "Black", "Red", "Purple", "Blue", "Neon Green", "Pale Yellow", "Orange", "Aqua", "Green", "White" };
	
	/**
	 * Crosshair and lock-on palette: each entry has a primary RGB and a secondary RGB in 0-255,
	 * the secondary used for the second lock-on layer.
	 */
	static Float[][][] uiColors = new Float[][][] {
		{ { 239f, 199f, 30f }, { 125f, 255f, 255f } },
		{ { 0f, 0f, 0f }, { 255f, 255f, 255f } },
		{ { 239f, 30f, 42f }, { 0f, 0f, 0f } },
		{ { 216f, 30f, 239f }, { 244f, 255f, 125f } },
		{ { 30f, 70f, 239f }, { 216f, 30f, 239f } },
		{ { 84f, 239f, 30f }, { 239f, 199f, 30f } },
		{ { 244f, 255f, 125f }, { 255f, 255f, 255f } },
		{ { 255f, 106f, 0f }, { 64f, 64f, 64f } },
		{ { 0f, 255f, 255f }, { 76f, 255f, 0f } },
		{ { 53f, 178f, 0f }, { 0f, 0f, 0f } },
		{ { 255f, 255f, 255f }, { 0f, 0f, 0f } }
	};
	
	public static int kiSenseMode = 0;
	public static boolean kiSenseRenderSelf = false;
	
	/**
	 * Takes a post-render living event. For players it reads HP, energy and their maxes; for other
	 * living entities it reads health from the entity. Only when the entity is the lock-on target
	 * are these copied into GuiRender's enemy fields. Skips the local player unless
	 * kiSenseRenderSelf is set, and bodies with noStatusIcons or a visual selection.
	 */
	public static void handleKiSense(RenderLivingEvent.Post event) {
		boolean isPlayer = event.entity instanceof EntityPlayer;
		boolean isNPC = event.entity instanceof EntityLivingBase && !isPlayer;
		boolean isLockOnTarget = InfoHandler.lockOnTarget != null && InfoHandler.lockOnTarget.equals(event.entity);
		Body body = Body.getBody(event.entity);
		boolean isNotSelf = !Main.mc.field_71439_g.equals(event.entity) || kiSenseRenderSelf;
		boolean noRender = body != null && (body.noStatusIcons || body.visualSelection != -1);
		
		if(event.entity.func_82165_m(14) || event.entity.func_82150_aj() || !isNotSelf || noRender) return;

		int curHp = -1, maxHp = -1, healthBarCount = -1;
		int curKi = -1, maxKi = -1;
		int rc = -1;
		if(isPlayer) {
			grabColorValues();
			
			EntityPlayer player = ((EntityPlayer)event.entity);
        	String playerName = player.func_70005_c_();
            rc = body.rc;
            int cls = body.cls;
            int rls = body.curRelease;
            int acc = body.accept;
			curHp = InfoHandler.getCurrentHealth(playerName);
			curKi = InfoHandler.getCurrentEnergy(playerName);
			maxHp = BridgeUtils.getStat("clientKiSense", 1, 2, InfoHandler.PlyrAttrbts[1], (byte)rc, (byte)cls,0, player);
			maxKi = BridgeUtils.getStat("clientKiSense", 1, 5, InfoHandler.PlyrAttrbts[2], (byte)rc, (byte)cls,0, player);
			// Player bar count by max HP: 600000 gives 5 bars, anything under 50000 gives 2.
			healthBarCount = maxHp >= 1500000 ? 7 : maxHp >= 1000000 ? 6 : maxHp >= 500000 ? 5 : maxHp >= 200000 ? 4 : maxHp >= 50000 ? 3 : 2;
		}
		if(isNPC) {
			EntityLivingBase npc = event.entity;
			
			curHp = (int)npc.func_110143_aJ();
			maxHp = (int)npc.func_110138_aP();
			// Other entities use higher thresholds: 50000 max health gives 4 bars, anything under
			// 10000 gives 3.
			healthBarCount = maxHp >= 300000000 ? 9 : maxHp >= 100000000 ? 8 : maxHp >= 20000000 ? 7 : maxHp >= 1000000 ? 6 : maxHp >= 100000 ? 5 : maxHp >= 10000 ? 4 : 3;
		}
		if(isLockOnTarget) {
			GuiRender.enemyDisplay = true;
			GuiRender.enemyEntity = InfoHandler.lockOnTarget;
			
			GuiRender.enemyName = GuiRender.enemyEntity.func_70005_c_().replace("!no!", "");
			GuiRender.healthBars = healthBarCount;
			// HP per bar by integer division, e.g. 600000 over 5 bars gives 120000.
			GuiRender.healthBarMaxHP = maxHp/GuiRender.healthBars;
			GuiRender.hp = curHp;
			GuiRender.maxHp = maxHp;
			GuiRender.ki = curKi;
			GuiRender.maxKi = maxKi;
			GuiRender.race = rc;
		}
	}
	
	/**
	 * Draws the above-head panel for a player entity in world space: names, tag, block icon and,
	 * depending on kiSenseMode and the client's skill 6 level, HP and ki bars, numbers and status
	 * icons. Nothing is drawn beyond a squared range that grows with that level.
	 */
	public static void drawKiSense(int hp, int maxhp, int ki, int maxki, boolean canShow, int kiSenseMode, RenderLivingEvent.Post event) {
		double offsetX = event.x;
		double offsetY = event.y;
		double offsetZ = event.z;
		
		// Offsets from SUBEvents.getTV 0 to 2 are added to the render position.
		offsetX += SUBEvents.getTV(0);
		offsetY += SUBEvents.getTV(1);
		offsetZ += SUBEvents.getTV(2);
		
    	EntityPlayer clientPlayer = Main.mc.field_71439_g;
		int lvl = Math.max(1, SkillUtils.SklLvl(6));
		
        double sqDis = event.entity.func_70068_e(clientPlayer);
		// Each skill level adds 256 to the squared range, or 96 in the shorter case: level 1 gives
		// 1792, about 42 units, or 608, about 25.
		float lvlDis = (event.entity.func_70093_af() ? 96 : 256)*lvl;
		float maxDis = (event.entity.func_70093_af() ? 512 : 1536)+lvlDis; // squared render distance, shorter while sneaking
		
		if(sqDis < maxDis && Minecraft.func_71382_s()) {
			float alpha = 1;
			String playerName = event.entity.func_70005_c_();
			String characterName = CharacterUtils.getCharacterNameData(InfoHandler.getCharacterData(playerName));
			String fusionName = Methods.getFusionName((EntityPlayer)event.entity, characterName);
			if(fusionName != null) characterName = fusionName;
			
			boolean canDrawCharacterName = CharacterUtils.hasCharacterName(event.entity.func_70005_c_(), characterName);
			String[] data = InfoHandler.dataGet(playerName,8);

			// Bar widths: HP fills up to 102 and ki up to 81 in proportion, e.g. 500 of 1000 HP
			// gives 51; both are clamped so a value above max never runs past the frame.
			float width = 102;
			float maxperc = width/maxhp;
			float hpWidth = maxperc*hp;
			if(hpWidth > width) hpWidth = width;
			
			width = 81;
			maxperc = width/maxki;
			float kiWidth = maxperc*ki;
			if(kiWidth > width) kiWidth = width;				
			
			FontRenderer fontRenderer = RenderManager.field_78727_a.func_78716_a();
			
			float[] playerSizes = Methods.getPlayerSizeClient((EntityPlayer)event.entity, false);
			float height = playerSizes[0] * playerSizes[2];
			// Name scale grows with the product of the first and third size values: a product of 1
			// gives 0.75 + 0.35 = 1.1, which multiplies the 0.016666668 render factor.
			float nameScale = (0.75f+(height*0.35f));

			float renderScale = 0.016666668F * nameScale;
			GL11.glPushMatrix(); {

				// Height above the entity: 2.5 per size unit, plus 0.25 when a character name adds
				// a line, plus 0.35 when InfoHandler.rc has no hair per CharacterUtils.raceHasHair
				// and isn't 5, else 0.15.
				float heightOffset = (height*2.5f) + (canDrawCharacterName ? 0.25f : 0) + ((!CharacterUtils.raceHasHair(InfoHandler.rc) && InfoHandler.rc != 5) ? 0.35f : 0.15f);
	    		GL11.glTranslated(offsetX, offsetY+heightOffset, offsetZ);
	    		GL11.glNormal3f(0f, 1f, 0f);
	    		GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0f, 1f, 0f);
	    		// Negative x and y scale turn the panel so text reads upright after the yaw
	    		// rotation.
	    		GL11.glScalef(-renderScale, -renderScale, renderScale);
	    		System.out.println("MEOW: "+RenderManager.field_78727_a.field_78735_i);
	    		
	    		float sqDis2 = event.entity.func_70032_d(clientPlayer);	    		
	    		// Past 24 on sqDis2, the panel is scaled up by sqDis2/24 and alpha becomes 1 -
	    		// sqDis/maxDis clamped to 0..1, so halfway into the squared range gives 0.5.
	    		// Closer in, alpha stays 1.
	    		if(sqDis2 > 24f) { // fade out far
					GL11.glScaled((double)(sqDis2/24f), (double)(sqDis2/24f), (double)(sqDis2/24f));
					alpha = (float)(-(sqDis-maxDis)/maxDis);
					if(alpha < 0) alpha = 0;
					if(alpha > 1) alpha = 1;
	    		}
				
				GL11.glDisable(GL11.GL_LIGHTING);
				OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240f, 240f);
				
				GL11.glDepthMask(false);
				GL11.glEnable(GL11.GL_BLEND);
				OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
				
				// Below 0.01 alpha only the state changes run.
				if(alpha >= 0.01f) {
		  			GL11.glColor4f(1f, 1f, 1f, 1f);
					GL11.glTranslatef(0f, 3.5f, 0f);
					
					// A character name goes on its own line; the player name under it is then
					// drawn at 0.7 scale, 16 units lower.
					if(canDrawCharacterName) {
						String text = EnumChatFormatting.WHITE+characterName;
						drawName(fontRenderer,text,alpha);
						
						GL11.glScalef(0.7f, 0.7f, 1f);
						GL11.glTranslatef(0f, 16f, 0f);
					}
					
					String text = EnumChatFormatting.GRAY+"<"+EnumChatFormatting.WHITE+playerName+EnumChatFormatting.GRAY+">";
					
					drawName(fontRenderer,text,alpha);
					
					drawTag(fontRenderer,playerName,text,alpha);
					
					double size = 256;
					double x = -26-(size/2);
					double y = -42-(size/2);
					double scale = 0.2;
					double u = -1;
					double v = -1;
					
					Body body = Body.getBody(event.entity);
					// Blocking shows atlas cell (0, 0) of the status icons between a back and a
					// top frame; u and v stay -1 otherwise and nothing is drawn.
					if(body.combatUtils.combatBlock.isBlockingTotal(event.entity)) { u = 0; v = 0; }

					if(u != -1 || v != -1) { GL11.glPushMatrix(); {
						RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/aboveHead/back.png");
						RenderUtils.drawScaledTexture(x,y,0,0,0, size,size, 1, scale);
						
						RenderUtils.bindTexture(texturePath+"statusEffectIcons.png");
			    		RenderUtils.drawScaledTexture(-12.5,-38,0, u*8,v*8, 8,8, 1, 2);
						
						RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/aboveHead/top.png");
						RenderUtils.drawScaledTexture(x,y,0,0,0, size,size, 1, scale);
					} GL11.glPopMatrix(); }
					
			    	// Modes 2 and 3 hide the bars and numbers; names and tag are still drawn.
			    	boolean renderPlayerKiSense = kiSenseMode != 2 && kiSenseMode != 3;
					
					if(canShow && renderPlayerKiSense) {
						// Moves up to clear one or two name lines.
						GL11.glTranslatef(0f, canDrawCharacterName ? -19.5f : -3.5f, 0f);
						
				    	int posY = -3;
				    	float kiSenseRend = 4;
				    	// Skill 6 level thresholds: 2 adds HP text, 3 colours HP by fraction, 4
				    	// gives a taller panel with a ki bar, 5 puts HP and KI on one line, and 7
				    	// adds status icons.
				    	if(lvl >= 4) { posY = -8; kiSenseRend = 10; }
				    	if(lvl >= 7) {
				    		GL11.glPushMatrix(); {
				    	    	float scaleS = 0.5f;
				    	    	GL11.glScalef(scaleS, scaleS, scaleS);
				    	    	float scaleUpS = (float)Math.pow(scaleS, -1);
				    	    	
				    	    	// The counting pass returns the icon count, so the row can be
				    	    	// moved left by 9 per icon to start centred before the drawing
				    	    	// pass.
				    	    	int renderedIcons = drawStatusIcons(Main.mc, (EntityPlayer)event.entity, true, 0,0,alpha, true);
				    	    	
				    	    	GL11.glTranslatef((float)-32-(renderedIcons*9f),-65.5f,101.5f);
					    		drawStatusIcons(Main.mc, (EntityPlayer)event.entity, true,0,0,alpha, false);
				    		} GL11.glPopMatrix();
				    	}
						
						GL11.glColor4f(1f, 1f, 1f, alpha);
				    	RenderUtils.bindTexture("dbapollo:textures/gui/guiRender/overHeadHealth.png");
				    	RenderUtils.drawBasicTexture(-51.6,posY, 0,0, 0, 125,kiSenseRend); // bg

				    	int red = 0xFC1B2E;
				    	int blu = 0x09FCFF;
				    	int pur = 0xCDA8FE;
				    	int ora = 0xFF6400;
				    	int darkred = 0x6E0000;
				    	int yel = 0xFCE892;
				    	
				    	int hpCol = 0x55FF55;
				    	double hp2 = hp;
				    	double maxhp2 = maxhp;
				    	// Below max and at level 3 or more, HP under 10 percent uses darkred,
				    	// under 35 red, under 70 ora, and otherwise yel; full HP keeps 0x55FF55.
				    	if(hp2 < maxhp2 && lvl >= 3) hpCol = hp2/maxhp2 < 0.1 ? darkred : hp2/maxhp2 < 0.35 ? red : hp2/maxhp2 < 0.70 ? ora : yel;
				    	GLUtils.glColor4f(hpCol,alpha);
				    	RenderUtils.drawBasicTexture(-50.1,posY, -0.1,0, 16,(int)hpWidth,3.5);
				    	
						// data[1] from dataGet(playerName, 8) must parse as an int; above 0 the ki
						// colour becomes 0xBA004A instead of blu.
						int godKiStatus = Integer.parseInt(data[1]);
				    	int kiCol = godKiStatus > 0 ? 0xBA004A : blu;
				    	
				    	if(lvl >= 4) {
				    		GLUtils.glColor4f(kiCol,alpha);
				    		RenderUtils.drawBasicTexture(-39.85f,posY+4,-0.1,0,20,(int)kiWidth,3.5);
				    	}
				    	
				    	String hpString = null;
				    	if(lvl >= 2) {
					    	hpString = "HP: "+Methods.numSep(hp);
					    	// Below level 5 the HP text is centred alone.
					    	if(lvl < 5) RenderUtils.drawTextBackdrop(Main.mc, hpString,12-(RenderManager.field_78727_a.func_78716_a().func_78256_a(hpString)+57)/2,-10+posY, hpCol, alpha, -2);
				    	}
				    	
				    	if(lvl >= 5) {
				    		String kiString = "KI: "+Methods.numSep(ki);
				    		String split = " | ";
				    		String values = hpString+split+kiString;
				    		// The combined string is measured to centre the line, and ki starts
				    		// after the widths of the HP text and " | ", so the separator's place
				    		// shows as a gap between the two parts.
				    		RenderUtils.drawTextBackdrop(Main.mc, hpString, -RenderManager.field_78727_a.func_78716_a().func_78256_a(values)/2,-10+posY, hpCol, alpha, -2);
				    		RenderUtils.drawTextBackdrop(Main.mc, kiString,-RenderManager.field_78727_a.func_78716_a().func_78256_a(values)/2+RenderManager.field_78727_a.func_78716_a().func_78256_a(hpString)+RenderManager.field_78727_a.func_78716_a().func_78256_a(split),-10+posY, kiCol, alpha, -2);
				    	}
					}
				}
			
				// Restores lighting, blending, depth writes and colour for the entity renderers
				// that follow.
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glDepthMask(true);
				GL11.glColor4f(1f, 1f, 1f, 1f);
			} GL11.glPopMatrix();
		}
	}
	/**
	 * Centres the text on x 0 by shifting left half its width.
	 */
	static void drawName(FontRenderer fontRenderer, String name, float opacity) {
		RenderUtils.drawTextBackdrop(fontRenderer, name, -(fontRenderer.func_78256_a(name)/2), 0, 0, opacity, -2);
	}
	/**
	 * The title goes to the right of the name, offset by the name width times scale.
	 */
	static void drawTitle(Minecraft mc, String title, String name, float scale, float opacity) {
		RenderUtils.drawScaledOpaqueText(mc, title, 0.7f,opacity, -2f+(mc.field_71466_p.func_78256_a(name)*scale), 2.3, true, 0);
	}
	
	/**
	 * Draws the rank title and rank icon beside a name, reading flags, rank list and title from
	 * dataGet(playerName, 11). The icon comes from getRankIcon, but the data[3] flag, then data[0]
	 * with cosmetics check 100, then data[2] with check 102 replace it in that priority.
	 */
	static void drawTag(FontRenderer fontRenderer, String playerName, String name, float opacity) {
		String[] data = InfoHandler.dataGet(playerName, 11);
		
		boolean seasonPass = Integer.parseInt(data[0]) == 1;
		boolean youtuber = Integer.parseInt(data[2]) == 1;
		boolean tester = Integer.parseInt(data[3]) == 1;
		
		String rankData = data[4];
		// Only the first comma-separated rank is used.
		String curRank = rankData.contains(",") ? rankData.split(",")[0] : rankData;
		String curTitle = data[5];
		
		float scale = 0.7f;
		// "none" means no title.
		if(!curTitle.equals("none")) {
			String title = Methods.enumConvert(curTitle);
			drawTitle(Main.mc, title, name, scale, opacity);
		}
		
	    GL11.glColor4f(1f, 1f, 1f, opacity);
	    // The icon sits left of the name, by 0.7 of its width plus 23.
	    float posXOffset = -(Main.mc.field_71466_p.func_78256_a(name)*scale)-23;
	    float posYOffset = 0.5f;
	    
		int u = -1;
		int v = -1;
		
		double[] rankIcon = getRankIcon(curRank);
		
		u = (int)rankIcon[0];
		v = (int)rankIcon[1];
		float tagX = (float)rankIcon[2];
		float tagY = (float)rankIcon[3];
	    
	    if(tester) { tagX = 1; tagY = -4.5f; u = 0; v = 2; }
	    else if(seasonPass && Methods.cosmeticsCheck(playerName,100,true)) { tagX = -12; tagY = -2; u = 0; v = 1; }
	    else if(youtuber && Methods.cosmeticsCheck(playerName,102,true)) { tagX = -5; tagY = -4.5f; u = 0; v = 0; }
	    if(u != -1 && v != -1) {
		    RenderUtils.bindTexture("dbapollo:textures/gui/guiRender/overHeadHealth_Icons.png");
		    RenderUtils.drawBasicTexture(tagX+posXOffset,tagY+posYOffset, u*32,v*16, 32,16);
	    }
	}

	/**
	 * Maps a rank name to an icon, returned as {u, v, x, y} with -1 in u and v meaning none. Ranks
	 * other than none and member start at column 1 row 0 and take the row of the first list entry
	 * the name contains; staff-type names switch to column 0, rows 3 to 7. A divine rank also sets
	 * the GL colour, which stays set for the caller's draw.
	 */
	public static double[] getRankIcon(String curRank) {
		int u = -1, v = -1;
		float tagX = 0, tagY = 0;
		
		if(!curRank.equals("none") && !curRank.equals("member")) {
			tagX = 0;tagY = -4.5f;
			u = 1;v = 0;
			String[] ranks = new String[] { "alphadonor", "betadonor", "divine", "jollyrank", "spooky", "supporter", "demigod", "timepatroller", "legend", "hero", "savior" };
			for(int rank = 0; rank < ranks.length; rank++) {
				if(curRank.contains(ranks[rank])) { v = rank; break; }
			}
			if(curRank.contains("staff") || curRank.contains("designer") || curRank.contains("builder") || curRank.contains("quester") || curRank.contains("admin")) {
				u = 0; v = curRank.contains("staff") ? 3 : curRank.contains("designer") ? 4 : curRank.contains("builder") ? 5 : curRank.contains("quester") ? 6 : 7;
			}

			if(curRank.contains("divine")) {
				int[] divineColors = new int[] { 0xFF55FF, 0xFF5555, 0x00AA00, 0x5555FF, 0xFFD100, 0xAA00AA, 0x343434 };
				// The text after "divine" must be a number from 0 to 6; "divine3" selects
				// 0x5555FF.
				int divineSub = Integer.parseInt(curRank.split("divine")[1]);
				GLUtils.glColor3f(divineColors[divineSub]);
			}
		}
		return new double[] { u, v, tagX, tagY };
	}
	
	/**
	 * Draws the blocking indicator, an interaction prompt for NPCs and crates, and the configured
	 * crosshair; lockOnPass gates the prompt and the crosshair.
	 */
	public static void drawCrosshair(Minecraft mc, boolean inConfig, boolean lockOnPass) {
		// The && binds first: returns while the loading overlay shows, or while the action menu
		// key is down and showCrossHairInActionMenu is off.
		if(!ApolloConfig.showCrossHairInActionMenu && ClientKeyHandler.actionMenu.func_151470_d() || showingLoading) return;

		ScaledResolution scaledResolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int width = scaledResolution.func_78326_a();
        int height = scaledResolution.func_78328_b();
        
				// Factor 1 gives the plain window height over 1369, e.g. 1080 gives 0.789.
				float displayScale = getScreenScale(mc,false);
				float displayScaleUp = (float)Math.pow(displayScale, -1);
		
		boolean isBlocking = Body.getBody(mc.field_71439_g).combatUtils.combatBlock.isBlockingTotal(mc.field_71439_g);
		
		boolean m2Prompt = false;
		boolean m2Block = false;
		String m2Text = EnumChatFormatting.GRAY+"to interact with this NPC";
		
		// Block at the cursor target's coordinates, null when there is no target.
		Block block = mc.field_71476_x != null ? mc.field_71441_e.func_147439_a(mc.field_71476_x.field_72311_b, mc.field_71476_x.field_72312_c, mc.field_71476_x.field_72309_d) : null;
		// Prompts are only worked out once data loads and while QuickSelection.qsPage is 0.
		if(BridgeUtils.isDataLoaded() && QuickSelection.qsPage == 0) {
			if(mc.field_147125_j instanceof EntityCustomNpc) {
				EntityNPCInterface npc = ((EntityNPCInterface)mc.field_147125_j);
				
				// Custom NPCs whose field_70165_t and field_70161_v both lie within -2500..2500
				// get a prompt unless their texture or name excludes them.
				if(npc.field_70165_t >= -2500 && npc.field_70165_t <= 2500 && npc.field_70161_v >= -2500 && npc.field_70161_v <= 2500) {
					m2Prompt = true;
					if(npc.textureLocation != null) m2Prompt = !npc.textureLocation.toString().contains("Invis.png") && !npc.display.name.contains("Lil Froggy") && !npc.display.name.contains("ToriBot");
					
				}
				
				// Titles containing a quest indicator and the restart text switch to the quest
				// message; the first match wins.
				for(String indicator: ClientOverrides.questIndicators) {
					if(npc.display.title.contains(indicator) && npc.display.title.contains("Left Click to restart your quest")) {
						m2Prompt = true; m2Text = "to start or claim this Quest";
						break;
					}
				}
				
				// Entries from ClientOverrides.npcM2Prompt match on name parts 0 and 1 and title
				// part 2, and supply the message from part 3.
				for(String[] npcDetails: ClientOverrides.npcM2Prompt) {
					if(npc.func_70005_c_().contains(npcDetails[0]) && npc.func_70005_c_().contains(npcDetails[1]) && npc.display.title.contains(npcDetails[2])) {
						m2Prompt = true; m2Text = EnumChatFormatting.YELLOW+npcDetails[3];
						break;
					} 
				}
				
				// Final veto: NPCs failing CombatUtils.enemyValidate, or holo entries, get no
				// prompt.
				if(!CombatUtils.enemyValidate(npc) || npc.display.name.contains("!h!") && npc.display.name.contains("~") && npc.display.title.equals("!holo!")) m2Prompt = false;
			} else if(block instanceof BlockCrateBase) { m2Prompt = true; m2Block = true; m2Text = "to open this Crates Menu!"; }
		}
		
		if(isBlocking || m2Prompt) {
			GL11.glPushMatrix(); {
				GL11.glDepthMask(false);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glColor4f(1f, 1f, 1f, 1f);
				
				RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/crossHair/crossHairIcons.png");
				int texSize = 16;
				// Blocking indicator centred on the screen, 16 units square.
				if(isBlocking) RenderUtils.drawBasicTexture(width/2-texSize/2,height/2-texSize/2,0,0,texSize,texSize);
				
				if(m2Prompt && lockOnPass) {
					float scale = 0.6f * displayScale;
					
					double posX = width/2;
					double posY = (height/2) + 65 * displayScale;
					
					String buttonText = EnumChatFormatting.BLUE+"Press: "+EnumChatFormatting.GOLD+"\""+ClientKeyHandler.getKeyName(Main.mc.field_71474_y.field_74313_G)+"\"" + (m2Block ? EnumChatFormatting.GRAY+" or \""+EnumChatFormatting.GOLD+ClientKeyHandler.getKeyName(Main.mc.field_71474_y.field_74312_F)+"\"" : "");
					RenderUtils.drawScaledText(mc,buttonText,scale,posX,posY-(8*displayScale),true,1);
					
					RenderUtils.drawScaledText(mc,m2Text,scale,posX,posY,true,1);
				}
				
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glDepthMask(true);
			} GL11.glPopMatrix();
		}
        
        // Crosshair only when not blocking. Its scale is 0.5 × display scale × crossHairScale, and
        // posX = width/2/scale - 128 centres the 256 texture, e.g. width 960 at scale 0.5 gives
        // 832.
        if(!isBlocking && lockOnPass) {
			float scale = 0.5f * displayScale;
			scale *= ApolloConfig.crossHairScale;
	
			float scaleUp = (float)Math.pow(scale, -1);
			
			GL11.glPushMatrix(); {
				GL11.glDepthMask(false);
				GL11.glEnable(GL11.GL_BLEND);
				
				GL11.glScalef(scale, scale, scale);
				GL11.glColor4f(uiColors[ApolloConfig.crossHairColor][0][0]/255f, uiColors[ApolloConfig.crossHairColor][0][1]/255f, uiColors[ApolloConfig.crossHairColor][0][2]/255f, ApolloConfig.crossHairOpacity);
				double posX = width/2/scale-128f;
				// In the config preview the crosshair sits at a seventh of the height instead of
				// the middle.
				double posY = height/(inConfig ? 7 : 2)/scale-128f;
				RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/crossHair/"+ApolloConfig.crossHairStyle+".png");
				
				RenderUtils.drawBasicTexture(posX,posY,0,0,256,256); // this/2 is already factored into scale, so we don't need to do width/2 and keep it perfectly center.
				
				GL11.glColor4f(1f, 1f, 1f, 1f);
				
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glDepthMask(true);
			} GL11.glPopMatrix();
        }
		
		boolean renderTest = false;
		if(renderTest) {
			int texWidth = SUBEvents.getTV(0).intValue(), texHeight = SUBEvents.getTV(1).intValue();
			float scale = SUBEvents.getTV(2).floatValue(), scaleUp = (float)Math.pow(scale, -1);
			
			GL11.glPushMatrix(); {
				GL11.glScalef(scale, scale, scale);
				
				RenderUtils.bindTexture("dbapollo:textures/character/02_00_hair/allw.png");
				RenderUtils.drawBasicTexture(width/2-texWidth/2,height/2-texHeight/2,0,0,texWidth,texHeight);
			} GL11.glPopMatrix();
		}
	}

	/**
	 * lockOnRendering turns on the first time drawLockOn draws and lets onScreenTick animate it.
	 * lockOnRotate runs from 0 to 720, and lockOnExpand swings between 0 and about 50 in the
	 * direction lockOnExpandInward sets.
	 */
	public static boolean lockOnRendering = false;
	static float lockOnAnim = 0, lockOnAnimLimit = 6, lockOnRotate = 0, lockOnRotateLimit = 720, lockOnExpand = 0, lockOnExpandLimit = 50;
	static boolean lockOnExpandInward = false;
	
	/**
	 * Darkens the screen edges with the game's vignette texture; the blend multiplies what is
	 * already drawn, so the centre stays as it is.
	 */
	public static void drawVignette(int width, int height) {
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDepthMask(false);
		GL11.glEnable(GL11.GL_BLEND);
		OpenGlHelper.func_148821_a(GL11.GL_ZERO, GL11.GL_ONE_MINUS_SRC_COLOR, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glColor4f(0.9F, 0.9F, 0.9F, 1F);
		RenderUtils.bindTexture("minecraft:textures/misc/vignette.png");
		RenderUtils.drawCompleteImage(0, 0, width, height);
		// Standard alpha blending is restored straight away so later HUD draws are not multiplied
		// too.
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glColor4f(1F, 1F, 1F, 1F);
		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glPopMatrix();
	}

	/**
	 * Draws the lock-on reticle at the screen centre, sized by distance to the target and moved by
	 * the rotate and expand values that onScreenTick advances.
	 */
	public static void drawLockOn(Minecraft mc, boolean inConfig) {
		EntityLivingBase lockOnTarget = InfoHandler.lockOnTarget;
		// The && binds first: returns when there is no target outside config, or when the action
		// menu key is down and showLockOnInActionMenu is off.
		if(lockOnTarget == null && !inConfig || !ApolloConfig.showLockOnInActionMenu && ClientKeyHandler.actionMenu.func_151470_d()) return;
		lockOnRendering = true;
		
		ScaledResolution scaledResolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int width = scaledResolution.func_78326_a();
        int height = scaledResolution.func_78328_b();
		
		// The config preview uses a fixed 10 in place of the measured value.
		double distanceSq = inConfig ? 10 : mc.field_71439_g.func_70032_d(lockOnTarget);

		float closeFade = 1f;
		// Fades inside lockOnFadeDistance: with 10 and a distance of 6, (6 - 2)/10 = 0.4; the
		// floor just below keeps it from vanishing.
		if(ApolloConfig.lockOnFade && distanceSq <= ApolloConfig.lockOnFadeDistance && !inConfig) closeFade = (float)((distanceSq-ApolloConfig.lockOnFadeDistance/5.0)/ApolloConfig.lockOnFadeDistance);
		
		float opacity = ApolloConfig.lockOnOpacity*closeFade;
		if(opacity < 0.101f) opacity = 0.101f;
		
		// Grows as the target nears, capped so that after multiplying by lockOnScale it is at most
		// 3: distance 5 gives 2, while distance 2 gives 5, capped at 3 for a lockOnScale of 1.
		float scale = (float)(10f/distanceSq);
		if(scale >= 3f/ApolloConfig.lockOnScale) scale = 3f/ApolloConfig.lockOnScale;
		
		scale *= ApolloConfig.lockOnScale;
		
		float reduction = 4.0f;
		
		GL11.glPushMatrix(); {
			GL11.glDepthMask(false);
			GL11.glEnable(GL11.GL_BLEND);
			
			// The 256 texture is drawn at scale/4, so shifting by 128 × scale/4 centres it.
			GL11.glTranslatef(width/2f-(128*scale/reduction), (height/(inConfig ? 7f : 2f))-(128*scale/reduction), 0f);
			GL11.glScalef(scale/reduction, scale/reduction, scale/reduction);
			
			// These style lists match the ones onScreenTick uses to advance rotation and
			// expansion.
			boolean doRotate = ApolloConfig.lockOnStyle < 2 || ApolloConfig.lockOnStyle == 4 || ApolloConfig.lockOnStyle == 5 || ApolloConfig.lockOnStyle == 7;
			boolean doScale = ApolloConfig.lockOnStyle == 0 || (ApolloConfig.lockOnStyle >= 2 && ApolloConfig.lockOnStyle <= 3) || ApolloConfig.lockOnStyle == 8;
			
			float expandScaleUp = 1.0f;
			// Style 3's first layer is drawn before the animation transforms, so it stays still
			// while its second layer moves.
			if(ApolloConfig.lockOnStyle == 3) {
				GL11.glColor4f(uiColors[ApolloConfig.lockOnColor][0][0]/255f, uiColors[ApolloConfig.lockOnColor][0][1]/255f, uiColors[ApolloConfig.lockOnColor][0][2]/255f, opacity);
				RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/lockOn/"+ApolloConfig.lockOnStyle+".png");
				RenderUtils.drawBasicTexture(0,0,0,0,256,256);
				GL11.glColor4f(1f, 1f, 1f, 1f);
			}
			
			float expandScale = 0;
			if(ApolloConfig.lockOnAnimation) {
				if(doRotate) {
					int half = 128;
					GL11.glTranslatef(half, half, 0f);
					// Half of lockOnRotate, so its 0 to 720 range turns the reticle through up to
					// 360 degrees.
					GL11.glRotatef(lockOnRotate*0.5f, 0, 0, 1);
					GL11.glTranslatef(-half, -half, 0f);
				}
				
				if(doScale) {
					// 1 plus expansion over 50, so about 2 at the widest.
					expandScale = (1+(lockOnExpand/lockOnExpandLimit));
					expandScaleUp = (float)Math.pow(expandScale, -1);
					int half = 128;
					GL11.glTranslatef(half, half, 0f);
					GL11.glScalef(expandScale, expandScale, expandScale);
					GL11.glTranslatef(-half, -half, 0f);
				}
			}
			
			if(ApolloConfig.lockOnStyle != 3) {
				GL11.glColor4f(uiColors[ApolloConfig.lockOnColor][0][0]/255f, uiColors[ApolloConfig.lockOnColor][0][1]/255f, uiColors[ApolloConfig.lockOnColor][0][2]/255f, opacity);
				RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/lockOn/"+ApolloConfig.lockOnStyle+".png");
				RenderUtils.drawBasicTexture(0,0,0,0,256,256);
				GL11.glColor4f(1f, 1f, 1f, 1f);
			}
			
			// Styles 2, 3 and 5 add a second texture in the palette's secondary colour.
			if(ApolloConfig.lockOnStyle == 2 || ApolloConfig.lockOnStyle == 3 || ApolloConfig.lockOnStyle == 5) {
				GL11.glColor4f(uiColors[ApolloConfig.lockOnColor][1][0]/255f, uiColors[ApolloConfig.lockOnColor][1][1]/255f, uiColors[ApolloConfig.lockOnColor][1][2]/255f, opacity);
				RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/lockOn/"+ApolloConfig.lockOnStyle+"_2.png");
				RenderUtils.drawBasicTexture(0,0,0,0,256,256);
				GL11.glColor4f(1f, 1f, 1f, 1f);
			}
			
			if(expandScaleUp != 1) GL11.glScalef(expandScaleUp, expandScaleUp, expandScaleUp);
			
			GL11.glColor4f(1f, 1f, 1f, 1f);
		} GL11.glPopMatrix();
		
		GL11.glPushMatrix(); {
			GL11.glScalef(scale, scale, scale);
			GL11.glColor4f(1f, 1f, 1f, 1f);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glDepthMask(true);
		} GL11.glPopMatrix();
	}
	
   	public static boolean showingLoading = false;
	public static long loadingStartTime, loadingDuration = 0;
	public static String loadingText = null;
	
	public static long itemGuideStartTime;
	
	/**
	 * Shows the loading overlay while the time since loadingStartTime is within loadingDuration,
	 * and sets showingLoading, which drawCrosshair checks to hide the crosshair.
	 */
	public static void drawLoading(Minecraft mc) {
		long timeSince = BridgeUtils.getTimeSince(loadingStartTime);
		showingLoading = timeSince <= loadingDuration;
		if(!showingLoading || !ApolloConfig.loadingScreenToggle) return;
		// Progress runs from 0 to 1, or stays 0 when animations are off so the overlay stays at
		// its start state.
		double progress = !ApolloConfig.loadingScreenAnimations ? 0 : timeSince/(double)loadingDuration;
		
		ScaledResolution scaledResolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int width = scaledResolution.func_78326_a();
        int height = scaledResolution.func_78328_b();
        
        // Background alpha goes from 1.3 at the start down to 0.3 at the end.
        double panelOpacity = 1-progress+0.3;
        
		float displayScale = getScreenScale(mc,false);
		float displayScaleUp = (float)Math.pow(displayScale, -1);
        
		float scale = 0.15f * displayScale * ApolloConfig.guiScale;
		float scale2 = 0.20f * displayScale * ApolloConfig.guiScale;
        
		GL11.glPushMatrix(); {
			GL11.glDepthMask(false);
			GL11.glEnable(GL11.GL_BLEND);
			
			GL11.glTranslatef(0,0, 500);
			
			if(ApolloConfig.loadingScreenBackground) { GL11.glPushMatrix(); {
				GL11.glColor4d(1, 1, 1, panelOpacity);
				RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/loading/background.png");
				RenderUtils.drawCompleteImage(0,0, width,height);
			} GL11.glPopMatrix(); }

			int texSize = 256;
			GL11.glPushMatrix(); {
				GL11.glScalef(scale, scale, scale);
				GL11.glColor4d(1, 1, 1, 1);
				RenderUtils.bindTexture("dbapollo:textures/icons/main_128.png");
				RenderUtils.drawBasicTexture((int)((width/2)/scale)-texSize/2,(int)((height/2)/scale)-texSize/2, 0,0, texSize,texSize);
			} GL11.glPopMatrix();
			
			GL11.glPushMatrix(); {
				GL11.glScalef(scale2, scale2, scale2);
				GL11.glTranslatef(((width/2)/scale2)-texSize/2,((height/2)/scale2)-texSize/2, 0);
				
				// One more spinner point per quarter: progress 0.6 gives 3 points at 216, 126 and
				// 36 degrees.
				int loadAmount = progress >= 0.75 ? 4 : progress >= 0.5 ? 3 : progress >= 0.25 ? 2 : 1;
				for(int loadFactor = 0; loadFactor < loadAmount; loadFactor++) {
					float rotation = (float)(360*progress)-(loadFactor*90);
					GL11.glPushMatrix(); {
						GL11.glTranslatef(texSize/2,texSize/2, 0f);
						GL11.glRotatef(rotation, 0, 0, 1);
						GL11.glTranslatef(-(texSize/2),-(texSize/2), 0f);
						
						RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/loading/point.png");
						RenderUtils.drawBasicTexture(0d,0d, 0f,0f,0f, texSize,texSize);
					} GL11.glPopMatrix();
				}
			} GL11.glPopMatrix();
			
			// The percent helper gets 1 plus progress and 100.
			String percent = BridgeUtils.convertDecimalToPercent((float) (1 + progress), 100);
			RenderUtils.drawScaledText(mc, "Character Data Loading... "+percent,0.5d, width/2,(height/2)+(30*displayScale), true, 1);
			
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glDepthMask(true);
		} GL11.glPopMatrix();
	}
	
	static long itemGuideDuration = 10 * 1000;
	public static String itemGuide = null;
	
	/**
	 * Shows the guide image named by itemGuide at the centre for itemGuideDuration after
	 * itemGuideStartTime, with a shrinking bar under it.
	 */
	public static void drawTutorial(Minecraft mc) {
		String texturePath = "dbapollo:textures/gui/onScreen/tutorial/";
		long timeSince = BridgeUtils.getTimeSince(itemGuideStartTime);
		boolean canShowItemGuide = timeSince <= itemGuideDuration;
		
        if(itemGuide == null || !canShowItemGuide) return;
        String[] itemGuides = { "crateToken", "tpGem", "voucher", "dragonBlock", "zeni", "healingItem" };
        
        texturePath += "";
        
        ScaledResolution scaledResolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int screenWidth = scaledResolution.func_78326_a();
        int screenHeight = scaledResolution.func_78328_b();
		
		float displayScale = getScreenScale(mc,false);
		float displayScaleUp = (float)Math.pow(displayScale, -1);
        
		float scale = 0.7f * displayScale;
		float scaleUp = (float)Math.pow(0.7f, -1);
		
		GL11.glPushMatrix(); {
			GL11.glDepthMask(false);
			GL11.glEnable(GL11.GL_BLEND);
			
			GL11.glScalef(scale, scale, scale);
			
			int textureWidth = 256;
			int textureHeight = 108;
			// Centring in the scaled space: half the screen divided by 0.7 and by the display
			// scale, less half the texture.
			int posX = (int)((screenWidth/2)*scaleUp*displayScaleUp)-(textureWidth/2);
			int posY = (int)((screenHeight/2)*scaleUp*displayScaleUp)-(textureHeight/2);
			
			RenderUtils.bindTexture(texturePath+itemGuide+".png");
			RenderUtils.drawBasicTexture(posX,posY, 0,0, textureWidth,textureHeight);
			
	        // The timer bar width runs from 242 at the start toward -14 at the end, 7 in from the
	        // image edge.
	        double durationWidth = textureWidth*((double)(itemGuideDuration - timeSince) / itemGuideDuration)-14d;
	        double durationHeight = 5;
	        System.out.println("durationBar: durationWidth: "+durationWidth+" | durationHeight: "+durationHeight);
	        System.out.println("textureWidth: "+textureWidth+" | timeSince: "+(itemGuideDuration - timeSince)+" | itemGuideDuration: "+itemGuideDuration);
	        RenderUtils.drawRectangle(posX+7, posY+textureHeight+2, durationWidth, durationHeight, 255, 255, 255, 0.5);
	        
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glDepthMask(true);
		} GL11.glPopMatrix();
	}
	
	/**
	 * Ticks every animation group.
	 */
	public static void onScreenTick() {
		onScreenTick("all");
	}
	
    /**
     * Advances the HUD animations: text values, transform gauge frames, status icon frames, ki
     * charge frames, lock-on motion, pop-up typing, tips and the area title. specificAnimation
     * picks one group or "all". Returns early when Main.mc.func_147113_T() is true, the window
     * isn't visible or data isn't loaded.
     */
    public static void onScreenTick(String specificAnimation) {
    	if(Main.mc.func_147113_T() || !Display.isVisible() || !BridgeUtils.isDataLoaded()) return;

    	// Maxes are recomputed every tick with the same stat and attribute pairs as grabGuiValues.
    	curHealthMax = InfoHandler.maxHealth = BridgeUtils.getStat("client", InfoHandler.pwr,2,InfoHandler.PlyrAttrbts[1],InfoHandler.rc,InfoHandler.cls,0,Main.mc.field_71439_g);
    	curEnergyMax = InfoHandler.maxEnergy = BridgeUtils.getStat("client", InfoHandler.pwr,5,InfoHandler.PlyrAttrbts[2],InfoHandler.rc,InfoHandler.cls,0,Main.mc.field_71439_g);
    	curStaminaMax = InfoHandler.maxStamina = BridgeUtils.getStat("client", InfoHandler.pwr,3,InfoHandler.PlyrAttrbts[3],InfoHandler.rc,InfoHandler.cls,0,Main.mc.field_71439_g);
    	
    	if(healthBarLoaded && (specificAnimation.equals("all") || specificAnimation.equals("healthBar"))) {
    		
    		// Animation steps come every 5/animatedTextRate ticks, 5 at rate 1, and every four
    		// step intervals, 20 ticks here, setAllText refreshes the targets.
    		if(ApolloConfig.animatedText) { int animationTime = (int) (5f / ApolloConfig.animatedTextRate);
				animationTimer++; if(animationTimer >= animationTime*4) { if(debugAnim) System.out.println("animationTimer Setting all text"); setAllText(false); animationTimer = 0; }
				animationCounter++;
				if(animationCounter >= animationTime) {
					animationCounter = 0;
					// Each value steps toward its target with its max right after; release is
					// clamped at 100 and battle power at curBattlePowerMax.
					doAnimation(1, startCurHealth, targetHealth, curHealthBar, curHealthMax); // health
					doAnimation(11, startHealthMax, targetHealthMax, curHealthMax, curHealthMax); // max health
					doAnimation(2, startCurEnergy, targetEnergy, curEnergyBar, curEnergyMax); // energy
					doAnimation(12, startEnergyMax, targetEnergyMax, curEnergyMax, curEnergyMax); // max energy
					doAnimation(3, startCurStamina, targetStamina, curStaminaBar, curStaminaMax); // stamina
					doAnimation(13, startStaminaMax, targetStaminaMax, curStaminaMax, curStaminaMax); // max stamina
					doAnimation(4, startCurRelease, targetRelease, curRelease, 100); // release
					doAnimation(5, startCurBattlePower, targetBattlePower, curBattlePower, curBattlePowerMax); // battle power
				}
			} else { setAllText(false); }
    		
    		animTransTime++;
    		// Frames advance every 5 ticks; after a run ends animTrans is -1 and the next run
    		// waits until more than 24 ticks have passed.
    		boolean canStart = animTrans >= 0 || (animTrans == -1 && animTransTime > 24);
    		if(animTransTime > 4 && canStart) {
    			animTransTime = 0;
    			animTrans++;
    			// Lightning plays one random 4-frame run, 0-3, 4-7 or 8-11, then picks another;
    			// other types play from 0 to 10, or to 11 for embers.
    			if(animType == 1) {
    				if(!animSegmentStarted) {
    					animSegmentStarted = true;
    					animTrans = (animSegment == 1 ? 4 : (animSegment == 2 ? 8 : 0));
    				}
    				
    				if(animSegment == 0 && animTrans > 3 || (animSegment == 1 && animTrans > 7) || (animSegment == 2 && animTrans > 11)) {
    					animTrans = -1;
    					animSegment = new Random().nextInt(3);
    					animSegmentStarted = false;
    				}
    			}
    			else if(animTrans > (animType == 2 ? 11 : 10)) animTrans = -1;
    		}
    		// The icon frame advances every 10 ticks through 8 frames.
    		iconAnim++;
    		if(iconAnim > 9) {
    			iconAnim = 0;
    			iconFrame++;
    			if(iconFrame > 7) iconFrame = 0;
    		}
    	}
    	
    	// Ki charge frames follow the same timing with four runs of four frames, covering 0 to 15.
    	if(QuickSelection.didDrawKiCharge && (specificAnimation.equals("all") || specificAnimation.equals("kiCharge"))) {
    		QuickSelection.animKiChargeTime++;
    		boolean canStart = QuickSelection.animKiCharge >= 0 || (QuickSelection.animKiCharge == -1 && QuickSelection.animKiChargeTime > 24);
    		if(QuickSelection.animKiChargeTime > 4 && canStart) {
    			QuickSelection.animKiChargeTime = 0;
    			QuickSelection.animKiCharge++;
    			if(!QuickSelection.animSegmentStarted) {
    				QuickSelection.animSegmentStarted = true;
    				QuickSelection.animKiCharge = (QuickSelection.animSegment == 1 ? 4 : (QuickSelection.animSegment == 2 ? 8 : (QuickSelection.animSegment == 3 ? 12 : 0)));
				}
    			
    			if(QuickSelection.animSegment == 0 && QuickSelection.animKiCharge > 3 || (QuickSelection.animSegment == 1 && QuickSelection.animKiCharge > 7) || (QuickSelection.animSegment == 2 && QuickSelection.animKiCharge > 11) || (QuickSelection.animSegment == 3 && QuickSelection.animKiCharge > 15)) {
            		QuickSelection.animKiCharge = -1;
            		QuickSelection.animSegment = new Random().nextInt(4);
            		QuickSelection.animSegmentStarted = false;
            	}
    		}
        }
    	
    	if(lockOnRendering && ApolloConfig.lockOnAnimation && (specificAnimation.equals("all") || specificAnimation.equals("lockOn"))) {
    		int lockOnRate = 4;
    		lockOnAnim += 1;
    		// lockOnAnim wraps once past lockOnAnimLimit/lockOnRotate: with a setting of 2 it
    		// counts 1, 2, 3 and then wraps to 0, so rotation and expansion step by 4 every fourth
    		// tick.
    		if(lockOnAnim > lockOnAnimLimit/ApolloConfig.lockOnRotate) lockOnAnim = 0;
    		
    		boolean doRotate = ApolloConfig.lockOnStyle < 2 || ApolloConfig.lockOnStyle == 4 || ApolloConfig.lockOnStyle == 5 || ApolloConfig.lockOnStyle == 7;
    		boolean doScale = ApolloConfig.lockOnStyle == 0 || (ApolloConfig.lockOnStyle >= 2 && ApolloConfig.lockOnStyle <= 3) || ApolloConfig.lockOnStyle == 8;
    		
    		if(doRotate) {
    			if(lockOnAnim == 0) lockOnRotate += lockOnRate;
    			if(lockOnRotate > lockOnRotateLimit) lockOnRotate = 0;
    		}
    		
    		if(doScale) {
    			// Expansion climbs by 4 per step until past 50, then falls back to 0 and turns
    			// round.
    			if(lockOnAnim == 0) lockOnExpand = !lockOnExpandInward ? lockOnExpand + lockOnRate : lockOnExpand - lockOnRate;
    			if(lockOnExpand > lockOnExpandLimit) lockOnExpandInward = true;
    			if(lockOnExpand < 0) { lockOnExpandInward = false; lockOnExpand = 0; }
    		}
    	}
    	
    	// Pop-up text from the newest message is revealed one character per tick while the
    	// animation option is on.
    	if(GuiRender.aLogPopUpRendering && !GuiRender.aLogMessages.isEmpty() && !GuiRender.aLogTime.isEmpty() && (specificAnimation.equals("all") || specificAnimation.equals("popUp"))) {
    		String message = GuiRender.aLogMessages.get(GuiRender.aLogMessages.size()-1);
    		
    		boolean removeAfter = false;
    		if(ApolloConfig.popUpAnimationToggle) {
    			GuiRender.alogCount++;
    			if(GuiRender.alogProg > message.length()) { GuiRender.alogProg = 0; }
    	        if(GuiRender.alogCount >= 1) { GuiRender.alogCount = 0; if(GuiRender.alogProg < message.length()) GuiRender.alogProg++; }
    		}
    	}
		
		if(GuiRender.tipsRendering && (specificAnimation.equals("all") || specificAnimation.equals("tip"))) { GuiRender.tipTimer++;
	        // A new random tip from 1 to the number of tips every tipsTimeBetween × 40 ticks, or
	        // at once when none is set.
	        if(GuiRender.tipTimer >= ApolloConfig.tipsTimeBetween*40 || GuiRender.tip == 0) { GuiRender.tip = new Random().nextInt(Strings.tips.size())+1; GuiRender.tipTimer = 0; }
		}
		
		if(GuiRender.areaRendering && (specificAnimation.equals("all") || specificAnimation.equals("area"))) {
			// The area title's animation counter runs up to 40.
			if(ApolloConfig.areaAnimationToggle && GuiRender.areaAnimation < 40) GuiRender.areaAnimation++;
			
			if(ApolloConfig.areaAnimationToggle) {
				GuiRender.areaCount++;
				if(GuiRender.areaCount >= 2 && GuiRender.areaMessages.size() >= 2) {
					String message = GuiRender.areaMessages.get(1);
					// The character just before the reveal point in area message 1, empty at
					// position 0; the next check advances every second tick by up to 5 when it
					// matches, otherwise by 1.
					String messageEnd = message.substring(Math.max(0, GuiRender.areaProg-1),GuiRender.areaProg);
					// skip over formatting codes faster
					if(GuiRender.areaProg < message.length() || GuiRender.areaProg > message.length()) GuiRender.areaProg += messageEnd.equals("\u00a7") ? Math.min(5,message.length()-GuiRender.areaProg) : 1;
					GuiRender.areaCount = 0;
				}
			}
		}
    }
    
    /**
     * Cached by every getScreenScale call for code that reads the last scale without recomputing
     * it.
     */
    public static float displayScale = 1;
    public static float displayScaleUp = 1;
    
    public static float getScreenScale() {
    	return getScreenScale(Main.mc, false);
    }
    
    public static float getScreenScale(Minecraft mc, boolean capScale) {
    	return getScreenScale(mc,capScale,1);
    }
    
    /**
     * Used whenever a scale factor of 0 is passed.
     */
    static float standardScale = 1.75f;
    /**
     * Height ratio to 1369, optionally floored at 0.75, then pulled toward 1 by (1 -
     * scale)/scaleFactor. At 1080 pixels 0.789 becomes 0.789 + 0.211/1.75 = 0.910 with the
     * standard factor, and stays 0.789 with factor 1. The result is also cached.
     */
    public static float getScreenScale(Minecraft mc, boolean capScale, float scaleFactor) {
    	if(scaleFactor == 0) scaleFactor = standardScale;
    	
    	float scale = (float)mc.field_71440_d/defaultHeight;
    	if(capScale) scale = Math.max(0.75f, scale);
    	
    	if(scaleFactor != 1) { float difference = (1-scale); scale += difference/scaleFactor; }
    	
    	setDisplayScale(scale);
    	return scale;
    }
    
    static void setDisplayScale(float scale) {
    	displayScale = scale;
    	displayScaleUp = (float)Math.pow(scale, -1);
    }
	
	/**
	 * Reference size the scale helpers divide by.
	 */
	static float defaultWidth = 2560;
	static float defaultHeight = 1369;
	static boolean debugScale = false;
	public static float getScreenScaleWidth() {
		return getScreenScaleWidth(1);
	}
	
	/**
	 * Width version of the same formula, based on getWideScreenWidth so very wide windows do not
	 * inflate the scale.
	 */
	public static float getScreenScaleWidth(float scaleFactor) {
		Minecraft mc = Main.mc;
		if(scaleFactor == 0) scaleFactor = standardScale;
    	
    	float scale = (float)getWideScreenWidth() / defaultWidth;
		
    	if(scaleFactor != 1) {
    		float difference = (1-scale); scale += difference/scaleFactor;
    	}
		if(debugScale) System.out.println("getScreenScaleWidth: "+mc.field_71443_c+" / "+defaultWidth+" = "+scale);
		return scale;
	}
	
	public static float getScreenScaleHeight() {
		return getScreenScaleHeight(1f);
	}
	
	public static float getScreenScaleHeight(float scaleFactor) {
		return getScreenScaleHeight(0,scaleFactor);
	}
	
	public static float getScreenScaleHeight(int height, float scaleFactor) {
		Minecraft mc = Main.mc;
		if(scaleFactor == 0) scaleFactor = standardScale;
		
    	float scale = (float)mc.field_71440_d / defaultHeight;
		if(scaleFactor != 1) {
    		if(debugScale) System.out.println("scale before: "+scale);
    		
    		float difference = (1-scale); scale += difference/scaleFactor;
    		
    		if(debugScale) System.out.println("difference: "+difference+" / "+scaleFactor+" = "+scale);
    	}
        if(debugScale) System.out.println("getScreenScaleHeight: "+mc.field_71440_d+" / "+defaultHeight+" = "+scale);
		return scale;
	}
	
	public static int getWideScreenWidth() {
		Minecraft mc = Main.mc;
		return getWideScreenWidth(mc.field_71443_c, mc.field_71440_d);
	}
	
	/**
	 * Windows at least twice as wide as tall are treated as 1.87 times their height, so 3440×1440
	 * gives 2692; others keep their width.
	 */
	public static int getWideScreenWidth(int width, int height) {
		double ratio = (double)width/(double)height;
		
		if(ratio >= 2) {
			int realWidth = (int)(height*1.87d);
			return realWidth;
		}
		
		return width;
	}
	
	public static int realWidth = 0, realHeight = 0, offsetWidth = 0, offsetHeight = 0;
	
	/**
	 * Stores realWidth, realHeight and offsetWidth for a window size. align 1 centres the usable
	 * width and 2 pushes it right, so 3440×1440 with align 1 gives (3440 - 2692)/2 = 374.
	 */
	public static void getScreenSize(int width, int height, int align) {
		boolean debug = false;
		
		double ratio = (double)width/(double)height;
		boolean isStandard = ratio >= 1.77 && ratio <= 1.78;
		boolean isStandardTaskBar = ratio >= 1.86 && ratio <= 1.90;
		
		if(debug) System.out.println("size: "+width+"_"+height+" / "+ratio+" | standard: "+isStandard+"_"+isStandardTaskBar);

		float mcScaleFactor = getMCScaleFactor(Main.mc);
		float mcScaleOffset = getMCScaleOffset(mcScaleFactor);
		
		if(debug) System.out.println("mcScaleFactor: "+width+"_"+height+" mcScaleFactor: "+mcScaleFactor+" offset: "+mcScaleOffset);
		
		realHeight = height;
		realWidth = getWideScreenWidth(width, height);
		
		if(debug) System.out.println("real: "+realWidth+"_"+realHeight+" / "+(realWidth/realHeight));
		
		int differenceWidth = width-realWidth;
		
		offsetWidth = align == 1 ? differenceWidth/2 : align == 2 ? differenceWidth : 0;
		if(debug) System.out.println("offsetWidth: "+offsetWidth+" from: align: "+align+" differenceWidth: "+differenceWidth);
	}
	
	/**
	 * Non-zero only while CreationMenu is the current screen or HairEditor is open.
	 */
	public static double getOffsetWidth() {
		return Main.mc.field_71462_r instanceof CreationMenu || HairEditor.isOpen ? CreationMenu.offsetWidth : 0;
	}

	public static float getMCScaleFactor(Minecraft mc) {
		ScaledResolution scaledResolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        return scaledResolution.func_78325_e();
	}

	/**
	 * 3 over the factor, e.g. 1.5 for a factor of 2.
	 */
	public static float getMCScaleOffset(float mcScaleFactor) {
		return 3f/mcScaleFactor;
	}
}
