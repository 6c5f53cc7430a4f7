/*
 * Builds one view of the settings screen: it appends buttons to the given list and draws each
 * setting's label right away through drawString. The static cs_mode picks the top tab (0 to 3),
 * cs_page picks the page inside that tab, and the six cs_sub flags record which collapsible
 * section is open. csPage and csSub move between these states, and configButtons reads them again
 * on every build. Each setting row pairs a label on a 15-pixel grid with buttons whose ids come
 * from ConfigButtonsPressed.getConfigId, and the values shown are read from the statically
 * imported ApolloConfig fields and formatted by the configDisplay overloads. The method only
 * appends to buttonList and never clears it.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Config;

import static net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig.*;
import static net.RalbeNo.ApolloCrux.Client.Utils.Config.ConfigButtonsPressed.getConfigId;

import RalveNor.JRMCore.JRMCoreGuiScreen;

import java.util.List;

import net.RalbeNo.ApolloCrux.Client.GUI.CustomGuiButton;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomMenuButton;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

/**
 * All state here is static, so every caller shares one tab, one page and one set of section flags,
 * and a rebuild always reflects whatever csPage or csSub last left behind.
 */
public class ConfigButtons {

	
	/**
	 * Page count for each tab, indexed by cs_mode. configButtons reassigns it to {5,6,1,1} on each
	 * build before reading it for the Next check, so any value written here between builds is
	 * replaced before it is used.
	 */
	public static int[] cs_pages;
	/**
	 * Zero-based page within the current tab. It is set by csPage and read by configButtons to
	 * pick the block of rows to draw, and to decide whether Back (any page above 0) and Next are
	 * added.
	 */
	public static int cs_page;
	public static int cs_modes = 2;
	/**
	 * Current tab, numbered in the same order as the four tab buttons. configButtons uses it as an
	 * index into cs_pages, so a value outside 0 to 3 makes the build throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int cs_mode;
	/**
	 * Open flags for the collapsible sections of the current page, numbered in the order the
	 * sections are drawn. csSub sets the chosen flag and clears the rest, and csPage clears all
	 * six, so through those two calls at most one flag is true at a time.
	 */
	public static boolean cs_sub1;
	public static boolean cs_sub2;
	public static boolean cs_sub3;
	public static boolean cs_sub4;
	public static boolean cs_sub5;
	public static boolean cs_sub6;

	/**
	 * Rebuilds the whole screen for the current tab, page and section flags. It adds the shared
	 * controls first (tabs, Back to Menu, Reset, paging), then the named page buttons for tabs 0
	 * and 1, then one row per visible setting. Rows are placed by the running counter p_num, so
	 * statement order is screen order, and a hidden conditional row moves every row below it up by
	 * one.
	 */
	public static void configButtons(List buttonList) {
		float scaleAll = JRMCoreGuiScreen.scaleAll;
		float scale = JRMCoreGuiScreen.scale;
		// One factor serves both axes. Buttons receive it directly, and the row offsets further
		// down are multiplied by it so the buttons stay next to their labels. For example, scale 2
		// with scaleAll 0.5 gives a factor of 1.
		float scaleXFactor = scale * scaleAll;
		float scaleXFactorUp = (float)Math.pow(scaleXFactor, -1);
		float scaleYFactor = scaleXFactor;
		float scaleYFactorUp = (float)Math.pow(scaleYFactor, -1);
		// Two coordinate sets are read. guiLeft and guiTop place the labels and the top controls,
		// while guiLeftScale and guiTopScale anchor the per-row menu buttons, which are then
		// shifted by offsets already multiplied by the scale factor.
		int guiLeft = JRMCoreGuiScreen.guiLeft;
		int guiTop = JRMCoreGuiScreen.guiTop;
		int guiLeftScale = JRMCoreGuiScreen.guiLeftScale;
		int guiTopScale = JRMCoreGuiScreen.guiTopScale;
		EnumChatFormatting col = EnumChatFormatting.GRAY;
		EnumChatFormatting colAff = EnumChatFormatting.YELLOW;
		float opacityDefault = (float)1;
		String sub = "Sub Page: ";
		// Reassigned from getConfigId before every row that uses it, so the starting 0 is never
		// handed to a button; section headers use literal ids instead.
		int buttonId = 0;
		// Counts the tabs already placed. Each tab's x is cs_start + 1 + (buttonWidth + 2) *
		// settingNum, which gives 70-wide tabs separated by 2-pixel gaps.
		int settingNum = 0;
		double buttonWidth = 70;
		double buttonHeight = 20;
		double cs_start = guiLeft + 27;
		// With guiLeft 100, cs_start is 127 and the four tabs land at x 128, 200, 272 and 344, all
		// at guiTop - 20, just above the panel.
		double cs_x = cs_start + 1 + (buttonWidth + 2)*settingNum;
		double cs_y = guiTop - 20;

                // Sets the GL colour to opaque white before any button is created, so later
                // drawing does not start from a colour or alpha left behind by earlier rendering.
                GL11.glColor4f(1.0F, 1.0F, 1.0F, opacityDefault);
		// Tab ids run from 12000 to 12003 in screen order. The boolean argument is true only for
		// the tab whose index equals cs_mode. settingNum is incremented after each tab, so the
		// next x is computed from the new count.
		buttonList.add(new CustomGuiButton(12000, cs_x, cs_y, buttonWidth, buttonHeight, "Graphic", null, cs_mode == 0, scaleXFactor, scaleYFactor)); ++settingNum;
		cs_x = cs_start + 1 + (buttonWidth + 2)*settingNum;
		buttonList.add(new CustomGuiButton(12001, cs_x, cs_y, buttonWidth, buttonHeight, "Interface", null, cs_mode == 1, scaleXFactor, scaleYFactor)); ++settingNum;
		cs_x = cs_start + 1 + (buttonWidth + 2)*settingNum;
		buttonList.add(new CustomGuiButton(12002, cs_x, cs_y, buttonWidth, buttonHeight, "Sound", null, cs_mode == 2, scaleXFactor, scaleYFactor)); ++settingNum;
		cs_x = cs_start + 1 + (buttonWidth + 2)*settingNum;
		buttonList.add(new CustomGuiButton(12003, cs_x, cs_y, buttonWidth, buttonHeight, "Player", null, cs_mode == 3, scaleXFactor, scaleYFactor)); ++settingNum;
		// From here on, cs_x is the right-hand column at guiLeft + 343. Back to Menu (id 100) sits
		// at the bottom at guiTop + 190, and Add More, Reset and Back reuse this x.
		cs_x = guiLeft + 343;
		cs_y = guiTop + 190;
		buttonList.add(new CustomGuiButton(100, cs_x, cs_y, 80f, 20f, EnumChatFormatting.GOLD + "Back to Menu", null, false, scaleXFactor, scaleYFactor));
		// && binds tighter than ||, so Add More appears on every page of tab 1 but on tab 0 only
		// when cs_page is 3. Its label shows ConfigButtonsPressed.addMore as read at build time,
		// so the text changes only on the next rebuild.
		if(cs_mode == 1 || cs_mode == 0 && cs_page == 3) {
			cs_y = guiTop + 61;
			buttonList.add(new CustomGuiButton(11009, cs_x, cs_y, 80f, 20f, "Add More (" + ConfigButtonsPressed.addMore + ")", null, false, scaleXFactor, scaleYFactor));
		}
		cs_y = guiTop + 30;
		// Reset (id 11008) is added at guiTop + 30 on every page of every tab, with no condition.
		buttonList.add(new CustomGuiButton(11008, cs_x, cs_y, 80f, 20f, EnumChatFormatting.RED + "Reset", null, false, scaleXFactor, scaleYFactor));
 		// Rebuilt just before the Next check reads it. With cs_mode 2 or 3 the count is 1, so
 		// those tabs never get a Next button.
 		cs_pages = new int[]{5,6,1,1};
 		// Back (id 9000) is added whenever cs_page is 1 or more. It keeps the cs_x set above, so
 		// it lines up with the right-hand column at guiLeft + 343.
 		if(cs_page - 1 >= 0) {
 			cs_y = guiTop + 159;
			buttonList.add(new CustomGuiButton(9000, cs_x, cs_y, 30f, 20f, "Back", null, false, scaleXFactor, scaleYFactor));
		}
		// Next (id 9001) is added while another page remains. On tab 0, page 3 gives 4 < 5 and
		// Next appears; page 4 gives 5 < 5 and it does not. It moves cs_x to guiLeft + 394, to the
		// right of Back on the same row at guiTop + 159.
		if(cs_page + 1 < cs_pages[cs_mode]) {
			cs_x = guiLeft + 394;
			cs_y = guiTop + 159;
			buttonList.add(new CustomGuiButton(9001, cs_x, cs_y, 30f, 20f, "Next", null, false, scaleXFactor, scaleYFactor));
		}
		
		// Only tabs 0 and 1 get named page buttons. The names are passed in page order, together
		// with the panel origin and scale factors, to ConfigButtonsPressed.addPageButtons.
		if(cs_mode == 0) {
			String[] buttonArray = { "Aura", "Particle", "Character", "Ki", "Other", "Display" };
			ConfigButtonsPressed.addPageButtons(buttonList, buttonArray, guiLeft, guiTop, scaleXFactor, scaleYFactor);
		}

		// Ten names are passed for tab 1, one for each of the page blocks 0 to 9 handled in the
		// tab-1 branch below.
		if(cs_mode == 1) {
			String[] buttonArray = { "General", "Health Bar", "Quick Selection", "Ki Charge", "Hot Bar", "Lock-On", "Crosshair", "Action Menu", "Waypoints", "Other Interface" };
			ConfigButtonsPressed.addPageButtons(buttonList, buttonArray, guiLeft, guiTop, scaleXFactor, scaleYFactor);
		}
		// Horizontal offsets of the per-row buttons from guiLeftScale, already scaled. At factor 1
		// the three slots sit at -44, -29 and -15. Boolean rows use only buttonX_1, numeric rows
		// add buttonX_0 to its left, and buttonX_2 holds the optional third button of rows that
		// can fall back to a global value.
		double buttonX_0 = -29*scaleXFactor;
		double buttonX_1 = -15*scaleXFactor;
		double buttonX_2 = -44*scaleXFactor;
		// Vertical pitch of the button rows in scaled space. Labels step by a fixed, unscaled 15,
		// so at factor 1 button row n sits at guiTopScale + 5 + 15n beside label row n.
		double buttonY = 15*scaleYFactor;
		if (cs_mode == 0) {
			// Row counter for the page. Label y is guiTop + p_num*15 and button y is guiTopScale +
			// 5 + p_num*buttonY, and on this tab p_num is also the index passed to getConfigId.
			int p_num = 0;
			// Moves only the local copy of guiTop 7 pixels down for the labels. The static
			// JRMCoreGuiScreen.guiTop is untouched, and the buttons are placed from guiTopScale,
			// so they do not move.
			guiTop = guiTop + 7;
			 
			if(cs_page == 0) {
				drawString(col + "Player Auras: " + configDisplay(playerAuras), guiLeft + 5, guiTop + (p_num*15), 0);
				// On this tab the id follows the row's position on screen, so hiding a conditional
				// row above a setting changes that setting's index. Here the flying-trail row gets
				// index 3 with player auras on and index 2 with them off.
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				// With auras on, the two opacity rows take the place of the single charging row,
				// so this branch adds two rows and the else branch adds one.
				if(playerAuras) {
					drawString(col + "Player Aura Opacity: " + configDisplay(playerAuraOpacity), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonId = getConfigId(cs_mode, cs_page, p_num);
					// A numeric row takes two consecutive ids: buttonId at buttonX_0 and buttonId
					// + 1 at buttonX_1. A boolean row uses buttonId alone at buttonX_1.
					buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
					buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					drawString(col + "First Person Aura Opacity: " + configDisplay(playerFirstAuraOpacity), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonId = getConfigId(cs_mode, cs_page, p_num);
					buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
					buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				}else {
					drawString(col + "Player Auras while Charging or with Turbo: " + configDisplay(playerAurasCharging), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonId = getConfigId(cs_mode, cs_page, p_num);
					buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				}
				drawString(col + "Player Aura Flying Trail: " + configDisplay(playerAuraTrail), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				// The trail opacity row exists only while the trail is on. With auras on and the
				// trail on, Npc Auras sits at index 5; with both off it moves up to index 3.
				if(playerAuraTrail) {
					drawString(col + "Player Aura Flying Trail Opacity: " + configDisplay(playerAuraTrailOpacity), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonId = getConfigId(cs_mode, cs_page, p_num);
					buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
					buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				}
				drawString(col + "Npc Auras: " + configDisplay(npcAuras), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				if(npcAuras) {
					drawString(col + "Npc Aura Opacity: " + configDisplay(npcAuraOpacity), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonId = getConfigId(cs_mode, cs_page, p_num);
					buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
					buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				}
			}
			else if(cs_page == 1) {
				// Page 1 holds up to eleven rows. With every gate on, the Player, Npc and Block
				// toggles each open their own opacity rows beneath them.
				drawString(col + "Particle Amount: " + configDisplay(particleAmount), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
				buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				drawString(col + "Player Particles: " + configDisplay(playerParticles), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				// The two player opacity rows appear only with player particles on, so Stone
				// Particles sits at index 4 when they show and at index 2 when they do not, and
				// every row below moves by two.
				if(playerParticles) {
					drawString(col + "Player Particle Opacity: " + configDisplay(playerParticleOpacity), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonId = getConfigId(cs_mode, cs_page, p_num);
					buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
					buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					drawString(col + "First Person Particle Opacity: " + configDisplay(playerFirstParticleOpacity), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonId = getConfigId(cs_mode, cs_page, p_num);
					buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
					buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				}
				drawString(col + "Stone Particles (Aura Debris): " + configDisplay(stoneParticles), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				drawString(col + "Grass Particles (Aura Debris): " + configDisplay(grassParticles), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				drawString(col + "Dust Particles (Aura Debris): " + configDisplay(dustParticles), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				drawString(col + "Npc Particles: " + configDisplay(npcParticles), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				// Npc opacity is the second gated row. Block Particles falls anywhere from index 5
				// to 8, depending on how many gated rows above it are showing.
				if(npcParticles) {
					drawString(col + "Npc Particle Opacity: " + configDisplay(npcParticleOpacity), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonId = getConfigId(cs_mode, cs_page, p_num);
					buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
					buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				}	
				drawString(col + "Block Particles: " + configDisplay(blockParticles), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				// The block opacity row is last on the page, so switching it on or off moves no
				// other row.
				if(blockParticles) {
					drawString(col + "Block Particle Opacity: " + configDisplay(blockParticleOpacity), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonId = getConfigId(cs_mode, cs_page, p_num);
					buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
					buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				}	
			}
			else if(cs_page == 2) {
				// Page 2 has no gated rows, so its two boolean settings always keep indexes 0 and
				// 1.
				drawString(col + "First Person Blocking Animations: " + configDisplay(animationsFirstBlocking), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				drawString(col + "Player Bruising Textures: " + configDisplay(bruisingTextures), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
			}
			else if(cs_page == 3) {
				// Page 3 is the only tab-0 page that also gets the Add More button, through the
				// check near the top. Its four boolean rows keep fixed indexes 0 to 3.
				drawString(col + "Ki 3D Explosions: " + configDisplay(ki3DExplosions), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				drawString(col + "Ki 2D Explosions: " + configDisplay(ki2DExplosions), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				drawString(col + "Ki Double Colors: " + configDisplay(kiDoubleColor), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				drawString(col + "First Person Ki Animations: " + configDisplay(animationsFirstKi), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
			}
			else if(cs_page == 4) {
				// Page 4 has three boolean rows at fixed indexes 0 to 2 and no gated rows.
				drawString(col + "Hit Clash Effects: " + configDisplay(hitClashEffect), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				drawString(col + "On Screen Swoop: " + configDisplay(onScreenSwoop), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				drawString(col + "Damage Indicators: " + configDisplay(damageIndicators), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
			}
			else if(cs_page == 5) {
				// Each FPS-limit toggle opens its own amount row. The Debug Level row at the end
				// therefore lands at index 3 with both limits off and at index 5 with both on.
				drawString(col + "Limit FPS while the game is Minimized: " + configDisplay(limitFPSMinimized), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				if(limitFPSMinimized) {	
					drawString(col + "FPS Limit while Minimized: " + configDisplay(limitFPSMinimizedAmount), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonId = getConfigId(cs_mode, cs_page, p_num);
					buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
					buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				}
				drawString(col + "Pause World Render while the game is Minimized: " + configDisplay(limitFPSWorldRender), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				drawString(col + "Limit FPS while the game is Not Focused: " + configDisplay(limitFPSUnfocused), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				if(limitFPSUnfocused) {	
					drawString(col + "FPS Limit while Not Focused: " + configDisplay(limitFPSUnfocusedAmount), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonId = getConfigId(cs_mode, cs_page, p_num);
					buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
					buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				}
				// Debug Level is numeric and gets the two-button pair even though its label
				// carries a key hint. It is the last row on the page, so its index depends only on
				// the gates above it.
				drawString(col + "Debug Level (f3): " + configDisplay(debugLevel), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
				buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
			}
		}
		else if (cs_mode == 1) {
			// On this tab p_num still sets the y of labels and buttons. Section pages, however,
			// give headers fixed ids and give setting rows ids from p_num - 1, as traced below.
			int p_num = 0;
			guiTop = guiTop + 7;
			// Colour of a header's status text: gold while that section is open, yellow while it
			// is closed. It is recomputed before each header, so one variable serves all sections.
			String colSection;

			if(cs_page == 0) {
				colSection = cs_sub1 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
				// A header is drawn only while no other section is open. Since csSub leaves at
				// most one flag set, closing everything lists every header on the page, and
				// opening one shows only that header and its own rows.
				if(csOtherSubClosed(1)) {
					drawString(col + "- All Interface Theme Options " + colSection + sub + (cs_sub1 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					// Header buttons use the fixed ids 12010 to 12015 for sections 1 to 6, the
					// same on every page, instead of ids from getConfigId.
					buttonList.add(new CustomMenuButton(12010, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub1) {
						// The colour name comes from OnScreen.guiColorTitle[guiColor], so guiColor
						// must be a valid index into that array. The bracketed number is
						// one-based, so guiColor 0 prints (1).
						drawString(col + "All Interface Theme Color: " + configDisplay(OnScreen.guiColorTitle[guiColor]  + " ("+ (guiColor + 1) + ")"), guiLeft + 5, guiTop + (p_num*15), 0);
						// Setting ids use p_num - 1 because the open section's header is always at
						// row 0 (every other header is hidden), so the first setting under it gets
						// index 0. With section 1 open, Theme Color is row 1 with index 0, and
						// Opacity is row 5 with index 4.
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "All Interface Secondary Colors: " + configDisplay(OnScreen.guiColorBarTitle[guiColorBar] + " ("+ (guiColorBar + 1) + ")"), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						// Text colour reverses the order of the label: the one-based number comes
						// first and the title follows in brackets, so guiTextColor 0 prints 1
						// followed by its title.
						drawString(col + "All Interface Text Color: " + configDisplay((guiTextColor + 1) + " (" + OnScreen.guiTextTitle[guiTextColor] + ")"), guiLeft + 5, guiTop + (p_num*15), 0);

						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						// Scale and opacity here are plain values with no global fallback, so each
						// gets only the two-button pair and no third button.
						drawString(col + "All Interface Scale: " + configDisplay(guiScale), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "All Interface Opacity: " + configDisplay(guiOpacity), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					}
				}
				
				// Each section on a page restarts its setting indexes at 0, so section 1 and
				// section 2 both produce getConfigId(1, 0, 0). The two never appear together,
				// because only the open section's rows are drawn.
				colSection = cs_sub2 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
				if(csOtherSubClosed(2)) {
					drawString(col + "- General Interface " + colSection + sub + (cs_sub2 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12011, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub2) {
						// With section 2 open, its six boolean rows take indexes 0 to 5 in the
						// order listed, with no gates between them.
						drawString(col + "UI Render with Chat: " + configDisplay(uiRenderWithChat), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "UI Render with Debug Screen (f3): " + configDisplay(uiRenderWithDebug), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Should the News Menu pop-up on first launch: " + configDisplay(newsOnFirstLaunch), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;

						drawString(col + "Show EXP Over Max: " + configDisplay(showEXPOverMax), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Aggressively round Multiplier Display: " + configDisplay(aggressiveRounding), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Stat Sheet Show Original Stats: " + configDisplay(statSheetOriginalStats), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					}
				}
				
				// Section 3 on this page holds three boolean loading-screen rows at indexes 0 to
				// 2. Its header uses id 12012, the same id used by section 3 on every other page.
				colSection = cs_sub3 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
				if(csOtherSubClosed(3)) {
					drawString(col + "- Loading Screen " + colSection + sub + (cs_sub3 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12012, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub3) {
						drawString(col + "Loading Screen Toggle: " + configDisplay(loadingScreenToggle), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Loading Screen Animations: " + configDisplay(loadingScreenAnimations), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Loading Screen Background: " + configDisplay(loadingScreenBackground), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;

					}
				}
			}
			
			// Pages on this tab are separate if blocks rather than else-if, but only the block
			// equal to cs_page runs, and p_num starts at 0 for it.
			if(cs_page == 1) {
				colSection = cs_sub1 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
				if(csOtherSubClosed(1)) {
					drawString(col + "- Health Bar Theme Options " + colSection + sub + (cs_sub1 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12010, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub1) {
						// Names themes 0 to 3. Any other value, negative ones included, falls back
						// to Default while the bracket still prints the raw value plus one, so 5
						// shows Default (6).
						String themeName = healthBarTheme == 0 ? "Default" : healthBarTheme == 1 ? "Classic 1.0" : healthBarTheme == 2 ? "SpookFest" : healthBarTheme == 3 ? "Jolly" : "Default";
						drawString(col + "Health Bar Design Theme: " + configDisplay(themeName + " (" + (healthBarTheme + 1) + ")"), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						// The colour override rows and the other form-colour rows exist only for
						// theme 0. With another theme the open section holds just the theme row at
						// index 0.
						if(healthBarTheme == 0) {
							// -1 means the setting follows the global colour. The label then shows
							// Global Color instead of indexing guiColorTitle, which also keeps -1
							// from being used as an array index, and no third button is added.
							drawString(col + "Health Bar Theme Color: " + configDisplay(healthBarColor != -1 ? OnScreen.guiColorTitle[healthBarColor] + " (" + (healthBarColor + 1) + ")" : EnumChatFormatting.YELLOW + "Global Color"), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							// The third button, buttonId + 2 at buttonX_2 left of the pair,
							// appears only while an override is set. p_num is incremented on its
							// own line afterwards, so the row advances whether or not that button
							// was added.
							if(healthBarColor != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							p_num++;
							drawString(col + "Health Bar Colors: " + configDisplay(healthBarColorBar != -1 ? OnScreen.guiColorBarTitle[healthBarColorBar] + " (" + (healthBarColorBar + 1) + ")" : EnumChatFormatting.YELLOW + "Global Bar Color"), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							if(healthBarColorBar != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							p_num++;
							// Same global fallback as the two rows above, but for the text colour
							// array. An override of 2 prints 3 followed by its title; -1 prints
							// Global Text Color.
							drawString(col + "Health Bar Text Color: " + configDisplay(healthBarTextColor != -1 ? (healthBarTextColor + 1) + " (" + OnScreen.guiTextTitle[healthBarTextColor] + ")" : EnumChatFormatting.YELLOW + "Global Text Color"), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							if(healthBarTextColor != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							p_num++;
							// The four form-based rows that follow are booleans at indexes 4 to 7
							// of the open section, since theme, colour, bar colour and text colour
							// fill indexes 0 to 3.
							drawString(col + "Energy Bar Color based on Form: " + configDisplay(energyFormColor), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							drawString(col + "Release Color based on Form: " + configDisplay(releaseFormColor), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							drawString(col + "Form Name Color based on Form: " + configDisplay(formNameColor), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							drawString(col + "Gui Show Bar Visuals: " + configDisplay(showBars), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						}
					}
				}
				
				// Sections 2 to 4 exist only with theme 0. With another theme, the page offers
				// just the theme section.
				if(healthBarTheme == 0) {
					colSection = cs_sub2 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
					if(csOtherSubClosed(2)) {
						drawString(col + "- Health Bar Position and Scale Options " + colSection + sub + (cs_sub2 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonList.add(new CustomMenuButton(12011, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						if(cs_sub2) {
							// The conditional mixes a number with a String, so its type is a
							// reference type that no configDisplay overload accepts. Appending an
							// empty string makes it a String, which selects the String overload. A
							// scale of 1.5 prints 1.5, and -1 prints Global Scale.
							drawString(col + "Health Bar Scale: " + configDisplay((healthBarScale != -1 ? healthBarScale : EnumChatFormatting.YELLOW + "Global Scale") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); 
							if(healthBarScale != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							p_num++;
							// Opacity follows the same -1 rule as scale. With section 2 open,
							// scale is index 0 and opacity index 1, and each gets a third button
							// only while overridden.
							drawString(col + "Health Bar Opacity: " + configDisplay((healthBarOpacity != -1 ? healthBarOpacity : EnumChatFormatting.YELLOW + "Global Opacity") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							if(healthBarOpacity != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							p_num++;
							// The offsets have no global fallback, so -1 is shown as an ordinary
							// number and no third button is added.
							drawString(col + "Health Bar X Offset: " + configDisplay(healthBarOffsetX), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							// The Y offset is shown negated, so a stored -10 reads 10 and a stored
							// 10 reads -10. Only the label is flipped; the buttons carry the usual
							// ids.
							drawString(col + "Health Bar Y Offset: " + configDisplay(-healthBarOffsetY), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;

							// This last row of section 2 is index 4 and sits at row 5, under the
							// header and the four rows above it.
							drawString(col + "Health Bars and Text X Offset: " + configDisplay(healthBarsOffsetX), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						}
					}
					
					// Here the open check comes before colSection is computed, the reverse of
					// section 2. The result is the same, because colSection is read only inside
					// the block.
					if(csOtherSubClosed(3)) {
						colSection = cs_sub3 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
						drawString(col + "- Health Bar Customization Options " + colSection + sub + (cs_sub3 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonList.add(new CustomMenuButton(12012, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						if(cs_sub3) {
							// First row of section 3 at index 0. The rows after it depend on three
							// gates: animations, only-percent and out-of-combat.
							drawString(col + "Health Bar Animations: " + configDisplay(animatedText), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							// The value-animation row and the rate row show only while animations
							// are on, so Show Drain sits at index 3 with them and at index 1
							// without them.
							if(animatedText) {
								drawString(col + "Health Bar Value Animations: " + configDisplay(animatedTextValues), guiLeft + 5, guiTop + (p_num*15), 0);
								buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
								buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
								drawString(col + "Health Bar Animation Rate: " + configDisplay(animatedTextRate), guiLeft + 5, guiTop + (p_num*15), 0);
								buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
								buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
								buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							}
							// Drain and the two percent rows are never gated, so they always
							// follow each other, with Only Percent directly after Show Percent.
							drawString(col + "Health Bar Show Drain and Regen: " + configDisplay(showDrain), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							drawString(col + "Health Bar Show Percent: " + configDisplay(showPercent), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							drawString(col + "Health Bar Show Only Percent: " + configDisplay(onlyPercent), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							// With Only Percent on, the readable-numbers row is dropped, and the
							// out-of-combat rows move up by one index.
							if(!onlyPercent) {
								drawString(col + "Health Bar Show Readable Numbers: " + configDisplay(readableNumbers), guiLeft + 5, guiTop + (p_num*15), 0);
								buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
								buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							}
							drawString(col + "Health Bar disappears outside of combat: " + configDisplay(disappearOutOfCombat), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							// The disappear-time row is numeric and exists only while disappearing
							// is on. It is the last row of the section, so it moves nothing else.
							if(disappearOutOfCombat) {
								drawString(col + "Health Bar out of combat time to disappear: " + configDisplay(outOfCombatTime), guiLeft + 5, guiTop + (p_num*15), 0);
								buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
								buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
								buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							}
 
						}
					}
	
				
					// Section 4 has six boolean rows at indexes 0 to 5 and no gates. Its header
					// uses id 12013.
					if(csOtherSubClosed(4)) {
						colSection = cs_sub4 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
						drawString(col + "- Health Bar Toggle Options " + colSection + sub + (cs_sub4 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonList.add(new CustomMenuButton(12013, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						if(cs_sub4) {
							drawString(col + "Gui Show Health Text: " + configDisplay(showHealth), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							drawString(col + "Gui Show Energy Text: " + configDisplay(showEnergy), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							drawString(col + "Gui Show Stamina Text: " + configDisplay(showStamina), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							drawString(col + "Gui Show Release Text: " + configDisplay(showRelease), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							drawString(col + "Gui Show Battle Power Text: " + configDisplay(showBattlePower), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							drawString(col + "Gui Show Form Name Text: " + configDisplay(showFormName), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						}
					}
				}
				p_num++;
			}

			// The quick-selection page mirrors the health-bar layout (theme, position/scale and
			// customization sections) but has no theme gate, so all three headers appear whenever
			// nothing is open.
			if(cs_page == 2) {
				colSection = cs_sub1 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
				if(csOtherSubClosed(1)) {
					drawString(col + "- Quick Selection Theme Options " + colSection + sub + (cs_sub1 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12010, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub1) {
						// Colour override with global fallback. An override of 0 prints the first
						// title with (1), and -1 prints Global Color with no third button.
						drawString(col + "Quick Selection Theme Color: " + configDisplay(quickSelectionColor != -1 ? OnScreen.guiColorTitle[quickSelectionColor] + " (" + (quickSelectionColor + 1) + ")" : EnumChatFormatting.YELLOW + "Global Color"), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						if(quickSelectionColor != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						// Text colour at index 1 follows the number-then-title form. -1 prints
						// Global Text Color.
						drawString(col + "Quick Selection Text Color: " + configDisplay(quickSelectionTextColor != -1 ? (quickSelectionTextColor + 1) + " (" + OnScreen.guiTextTitle[quickSelectionTextColor] + ")" : EnumChatFormatting.YELLOW + "Global Text Color"), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						if(quickSelectionTextColor != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
					}
				}
				// Section 2 lists scale, opacity, X offset and Y offset at indexes 0 to 3. Only
				// scale and opacity can show the third button.
				if(csOtherSubClosed(2)) {
					colSection = cs_sub2 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
					drawString(col + "- Quick Selection Position and Scale Options " + colSection + sub + (cs_sub2 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12011, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub2) {
						// The empty-string append turns the mixed number-or-String conditional
						// into a String, so the String overload is chosen.
						drawString(col + "Quick Selection Scale: " + configDisplay((quickSelectionScale != -1 ? quickSelectionScale : EnumChatFormatting.YELLOW + "Global Scale") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); 
						if(quickSelectionScale != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						drawString(col + "Quick Selection Opacity: " + configDisplay((quickSelectionOpacity != -1 ? quickSelectionOpacity : EnumChatFormatting.YELLOW + "Global Opacity") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						if(quickSelectionOpacity != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						drawString(col + "Quick Selection X Offset: " + configDisplay(quickSelectionOffsetX), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						// Stored Y is negated for display, so a value of -5 reads 5.
						drawString(col + "Quick Selection Y Offset: " + configDisplay(-quickSelectionOffsetY), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					}
				}
				
				// Section 3 is the longest quick-selection section, with up to nine rows under its
				// header.
				if(csOtherSubClosed(3)) {
					colSection = cs_sub3 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
					drawString(col + "- Quick Selection Customization Options " + colSection + sub + (cs_sub3 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12012, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub3) {
						// Animations, guide text, use text and page icons are plain booleans at
						// indexes 0 to 3, followed by the inactivity toggle at index 4.
						drawString(col + "Quick Selection Animations: " + configDisplay(quickSelectionAnimations), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Quick Selection Guide Text: " + configDisplay(quickSelectionGuideText), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Quick Selection Use Text: " + configDisplay(quickSelectionUseText), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Quick Selection Page Icons: " + configDisplay(quickSelectionPageIcons), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
						drawString(col + "Quick Selection Inactivity Return: " + configDisplay(quickSelectionInactivity), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
						// The inactivity time row appears only while inactivity return is on. The
						// three recovery rows after it take indexes 5 to 7 without it and 6 to 8
						// with it.
						if(quickSelectionInactivity) {
							drawString(col + "Quick Selection Inactivity Return Time: " + configDisplay(quickSelectionInactivityTime), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						}
						// The recovery display rows are independent booleans. Turning one off
						// hides nothing else.
						drawString(col + "Quick Selection Recovery Show Amounts: " + configDisplay(quickSelectionRecoveryShowAmounts), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Quick Selection Recovery Show Flat Values: " + configDisplay(quickSelectionRecoveryShowValue), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Quick Selection Recovery Show Percent: " + configDisplay(quickSelectionRecoveryShowPercent), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;

					}	
				}
				
				p_num++;
			}

			// Page 3 of this tab also shows the Add More button, and after all rows it draws a
			// ki-charge preview through QuickSelection.drawKiCharge.
			if(cs_page == 3) {
				colSection = cs_sub1 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
				if(csOtherSubClosed(1)) {
					drawString(col + "- Ki Charging Theme Options " + colSection + sub + (cs_sub1 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12010, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub1) {
						// Colour override with global fallback. When not -1 it indexes
						// OnScreen.guiColorTitle, so the stored value must be within that array.
						drawString(col + "Ki Charging Theme Color: " + configDisplay(kiChargeColor != -1 ? OnScreen.guiColorTitle[kiChargeColor] + " (" + (kiChargeColor + 1) + ")" : EnumChatFormatting.YELLOW + "Global Color"), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						if(kiChargeColor != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						// Text colour override at index 1. The third button at buttonX_2 appears
						// only while the value is not -1.
						drawString(col + "Ki Charging Text Color: " + configDisplay(kiChargeTextColor != -1 ? (kiChargeTextColor + 1) + " (" + OnScreen.guiTextTitle[kiChargeTextColor] + ")" : EnumChatFormatting.YELLOW + "Global Text Color"), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						if(kiChargeTextColor != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
					}
				}
				// The position and scale section follows the same scale, opacity, X and Y pattern
				// at indexes 0 to 3.
				if(csOtherSubClosed(2)) {
						colSection = cs_sub2 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
						drawString(col + "- Ki Charging Position and Scale Options " + colSection + sub + (cs_sub2 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonList.add(new CustomMenuButton(12011, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						if(cs_sub2) {
							// -1 prints Global Scale with only two buttons, while any other value
							// prints the number and adds the third button.
							drawString(col + "Ki Charging Scale: " + configDisplay((kiChargeScale != -1 ? kiChargeScale : EnumChatFormatting.YELLOW + "Global Scale") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); 
							if(kiChargeScale != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							p_num++;
							drawString(col + "Ki Charging Opacity: " + configDisplay((kiChargeOpacity != -1 ? kiChargeOpacity : EnumChatFormatting.YELLOW + "Global Opacity") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							if(kiChargeOpacity != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							p_num++;
							drawString(col + "Ki Charging X Offset: " + configDisplay(kiChargeOffsetX), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							// The Y offset label is negated like every other Y offset on this tab,
							// so the number shown has the opposite sign of the stored one.
							drawString(col + "Ki Charging Y Offset: " + configDisplay(-kiChargeOffsetY), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						}
					}
				
				// The customization section has three toggles and one gated numeric row, all
				// numbered from 0 under its header.
				if(csOtherSubClosed(3)) {
					colSection = cs_sub3 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
					drawString(col + "- Ki Charging Customization Options " + colSection + sub + (cs_sub3 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12012, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub3) {
						drawString(col + "Ki Charging Page Icons: " + configDisplay(kiChargeIcons), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Ki Charging Animations: " + configDisplay(kiChargeAnimations), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						// This row reads quickSelectionFiredAt. It is index 2, and the time row
						// under it exists only while that flag is on.
						drawString(col + "Ki Charging Ki Move Fired At Details: " + configDisplay(quickSelectionFiredAt), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;

						// Fired-at time is numeric with the two-button pair at index 3. It is the
						// last row, so it moves nothing else.
						if(quickSelectionFiredAt) {
							drawString(col + "Ki Charging Ki Move Fired At Time: " + configDisplay(quickSelectionFiredAtTime), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						}

					}
				}
				
				p_num++;
			}
			
			// The hot-bar page follows the same three-section pattern as quick selection and ki
			// charging, with header ids 12010 to 12012.
			if(cs_page == 4) {
				colSection = cs_sub1 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
				if(csOtherSubClosed(1)) {
					drawString(col + "- Hot Bar Theme Options " + colSection + sub + (cs_sub1 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12010, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub1) {
						// hotBarColor at -1 shows Global Color. Any other value indexes
						// guiColorTitle and adds the third button.
						drawString(col + "Hot Bar Theme Color: " + configDisplay(hotBarColor != -1 ? OnScreen.guiColorTitle[hotBarColor] + " (" + (hotBarColor + 1) + ")" : EnumChatFormatting.YELLOW + "Global Color"), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						if(hotBarColor != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						drawString(col + "Hot Bar Text Color: " + configDisplay(hotBarTextColor != -1 ? (hotBarTextColor + 1) + " (" + OnScreen.guiTextTitle[hotBarTextColor] + ")" : EnumChatFormatting.YELLOW + "Global Text Color"), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						if(hotBarTextColor != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
					}
				}
				// Section 2 holds scale and opacity with global fallbacks at indexes 0 and 1, then
				// the X and Y offsets at 2 and 3.
				if(csOtherSubClosed(2)) {
						colSection = cs_sub2 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
						drawString(col + "- Hot Bar Position and Scale Options " + colSection + sub + (cs_sub2 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonList.add(new CustomMenuButton(12011, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						if(cs_sub2) {
							drawString(col + "Hot Bar Scale: " + configDisplay((hotBarScale != -1 ? hotBarScale : EnumChatFormatting.YELLOW + "Global Scale") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); 
							if(hotBarScale != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							p_num++;
							drawString(col + "Hot Bar Opacity: " + configDisplay((hotBarOpacity != -1 ? hotBarOpacity : EnumChatFormatting.YELLOW + "Global Opacity") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							if(hotBarOpacity != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
							p_num++;
							drawString(col + "Hot Bar X Offset: " + configDisplay(hotBarOffsetX), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							// The Y offset is displayed negated, so a stored -3 reads 3.
							drawString(col + "Hot Bar Y Offset: " + configDisplay(-hotBarOffsetY), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						}
					}
				
				// Section 3 holds four toggles at indexes 0 to 3 and a gated fade-time row.
				if(csOtherSubClosed(3)) {
					colSection = cs_sub3 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
					drawString(col + "- Hot Bar Customization Options " + colSection + sub + (cs_sub3 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12012, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub3) {
						drawString(col + "Hot Bar Show Stack Size: " + configDisplay(hotBarStackSize), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Hot Bar Show Item Name: " + configDisplay(hotBarItemName), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Hot Bar Show Item Lore: " + configDisplay(hotBarLore), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						// Text Fade is index 3. Its time row at index 4 appears only while fading
						// is on.
						drawString(col + "Hot Bar Should Text Fade: " + configDisplay(hotBarTextFade), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;

						// Fade time is numeric and gets the pair at buttonX_0 and buttonX_1.
						if(hotBarTextFade) {
							drawString(col + "Hot Bar Text Fade Time: " + configDisplay(hotBarTime), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
							buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						}

					}
				}
				
				p_num++;
			}
		
			// The Lock-On page has no sections, so ids use p_num directly, as on tab 0. Rows start
			// with Lock-On Style at index 0, and a lock-on preview is drawn after the rows.
			if(cs_page == 5) {
				// The style is stored zero-based and printed one-based through the int overload,
				// so lockOnStyle 0 reads 1.
				drawString(col + "Lock-On Style: " + configDisplay(lockOnStyle + 1), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
				buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
/*
Lock-On Color
*/
				drawString(col + "Lock-On Color: " + configDisplay(OnScreen.uiColorNames[lockOnColor] + " (" + (lockOnColor + 1) + ")"), guiLeft + 5, guiTop + (p_num*15), 0);
				// The colour label indexes OnScreen.uiColorNames with lockOnColor, so the value
				// must fall inside that array. The bracket adds one, so 0 prints (1).
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
				buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
/*
Lock-On Opacity
*/
				drawString(col + "Lock-On Opacity: " + configDisplay(lockOnOpacity), guiLeft + 5, guiTop + (p_num*15), 0);
				// Opacity and scale are plain values at indexes 2 and 3, with the two-button pair
				// and no global fallback.
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
				buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
/*
Lock-On Scale
*/
				drawString(col + "Lock-On Scale: " + configDisplay(lockOnScale), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
				buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
/*
Lock-On Animation
*/
				drawString(col + "Lock-On Animation: " + configDisplay(lockOnAnimation), guiLeft + 5, guiTop + (p_num*15), 0);
				// Animation is a boolean at index 4, with a single button at buttonX_1.
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				// The speed row shows only while animation is on, so the fade toggle below sits at
				// index 6 with it and 5 without it.
				if(lockOnAnimation) {
/*
Lock-On Animation Speed
*/
					drawString(col + "Lock-On Animation Speed: " + configDisplay(lockOnRotate), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonId = getConfigId(cs_mode, cs_page, p_num);
					buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
					buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				}
/*
Lock-On Fades when close to target
*/
				drawString(col + "Lock-On Fades when close to target: " + configDisplay(lockOnFade), guiLeft + 5, guiTop + (p_num*15), 0);
				// The fade toggle index shifts with the speed row above. Its own gate controls the
				// distance row that follows.
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				// The fade distance row exists only while fading is on. It lands at index 7 with
				// the animation speed row showing and at 6 without it.
				if(lockOnFade) {
/*
Lock-On Distance to start fade
*/
					drawString(col + "Lock-On Distance to start fade: " + configDisplay(lockOnFadeDistance), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonId = getConfigId(cs_mode, cs_page, p_num);
					buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
					buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				}
			}
/*
CursorStyle
*/
			if(cs_page == 6) {
				// Cursor style is printed one-based, like lock-on style, so a stored 2 reads 3.
				drawString(col + "Cursor Style: " + configDisplay(cursorStyle + 1), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
				buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
/*
crossHairStyle
*/
				drawString(col + "Crosshair Style: " + configDisplay(crossHairStyle + 1), guiLeft + 5, guiTop + (p_num*15), 0);
				// Crosshair style is index 1 and also printed one-based.
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
				buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				// The crosshair colour shares the uiColorNames array with lock-on colour, so
				// crossHairColor must be a valid index into it.
				drawString(col + "Crosshair Color: " + configDisplay(OnScreen.uiColorNames[crossHairColor] + " (" + (crossHairColor + 1) + ")"), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
				buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
/*
crossHairOpacity
*/
				drawString(col + "Crosshair Opacity: " + configDisplay(crossHairOpacity), guiLeft + 5, guiTop + (p_num*15), 0);
				// Crosshair opacity is index 3, a numeric pair with no global fallback.
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
				buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
/*
crossHairScale
*/
				drawString(col + "Crosshair Scale: " + configDisplay(crossHairScale), guiLeft + 5, guiTop + (p_num*15), 0);
				// Crosshair scale is index 4, with the same two-button pair.
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
				buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
/*
crossHairWithLockOn
*/
				drawString(col + "Render Crosshair with Lock-On: " + configDisplay(crossHairWithLockOn), guiLeft + 5, guiTop + (p_num*15), 0);
				// The lock-on toggle is the last row, at index 5, with a single button.
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
			}	
			// The action menu page has four rows at fixed indexes 0 to 3: two numeric pairs
			// followed by two booleans.
			if(cs_page == 7) {
/*
actionMenuScale
*/
				drawString(col + "Action Menu Scale: " + configDisplay(actionMenuScale), guiLeft + 5, guiTop + (p_num*15), 0);
				// Scale is index 0 and opacity index 1. Both always show two buttons, because
				// there is no global fallback here.
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
				buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
/*
actionMenuOpacity
*/
				drawString(col + "Action Menu Opacity: " + configDisplay(actionMenuOpacity), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
				buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
/*
showCrossHairInActionMenu
*/
				drawString(col + "Show Crosshair in Action Menu: " + configDisplay(showCrossHairInActionMenu), guiLeft + 5, guiTop + (p_num*15), 0);
				// The two toggles at indexes 2 and 3 get one button each at buttonX_1.
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
/*
showLockOnInActionMenu
*/
				drawString(col + "Show Lock-On in Action Menu: " + configDisplay(showLockOnInActionMenu), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;

			}
			
			// The waypoints page has two sections, using cs_sub1 and cs_sub2 with header ids 12010
			// and 12011.
			if(cs_page == 8) {
				colSection = cs_sub1 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
				if(csOtherSubClosed(1)) {
					drawString(col + "- Waypoints Position and Scale Options " + colSection + sub + (cs_sub1 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12010, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub1) {
						// At -1 this row prints Global Scale like the other scale rows, but only
						// the two-button pair is added here, with no third button.
						drawString(col + "Waypoints Scale: " + configDisplay((waypointsScale != -1 ? waypointsScale : EnumChatFormatting.YELLOW + "Global Scale") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						 
						drawString(col + "Waypoints Opacity: " + configDisplay((waypointsOpacity != -1 ? waypointsOpacity : EnumChatFormatting.YELLOW + "Global Opacity") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
						// The X and Y offsets are indexes 2 and 3 of section 1. Y is shown
						// negated.
						drawString(col + "Waypoints X Offset: " + configDisplay(waypointsOffsetX), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Waypoints Y Offset: " + configDisplay(-waypointsOffsetY), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
					}
				}
				
				if(csOtherSubClosed(2)) {
					colSection = cs_sub2 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
					drawString(col + "- Waypoints Customization Options " + colSection + sub + (cs_sub2 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12011, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub2) {
						// Every other row of section 2 depends on Toggle All, so with it off the
						// section shows only this row at index 0.
						drawString(col + "Waypoints Toggle All: " + configDisplay(waypointsToggle), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						if(waypointsToggle) {
							drawString(col + "Waypoints Show Spawn & Hub Points: " + configDisplay(waypointsSpawn), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							// The shops row shows only while spawn points are on. Quest Points
							// therefore sits at index 2 without it and at index 3 with it.
							if(waypointsSpawn) {
								drawString(col + "Waypoints Show Shops (At Spawn): " + configDisplay(waypointsShops), guiLeft + 5, guiTop + (p_num*15), 0);
								buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
								buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							}
							// Quests, crates, special training, dragon blocks, fade and distance
							// text follow as plain booleans, each shifted by one when the shops
							// row is present.
							drawString(col + "Waypoints Show Quest Points: " + configDisplay(waypointsQuests), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							drawString(col + "Waypoints Show Crate Points: " + configDisplay(waypointsCrates), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							drawString(col + "Waypoints Show Whis / Primal Training Points: " + configDisplay(waypointsSpecialTraining), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							
							
							drawString(col + "Waypoints Show Dragon Block Points (With Radar): " + configDisplay(waypointsDragonBlocks), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							drawString(col + "Waypoints Fade with Distance: " + configDisplay(waypointsFadeDistance), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							
							// Distance Text is the last row, at index 7 without the shops row or 8
							// with it.
							drawString(col + "Waypoints Distance Text: " + configDisplay(waypointsDistanceText), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
						}
					}
				}
			}
			
			// The tab's last page uses all six section flags and header ids 12010 to 12015. It is
			// the only page that reaches cs_sub5 and cs_sub6.
			if(cs_page == 9) {
				colSection = cs_sub1 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
				if(csOtherSubClosed(1)) {
					drawString(col + "- Action Log Options " + colSection + sub + (cs_sub1 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12010, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub1) {
						// The action log scale is index 0 and can show a third button while not
						// using the global scale.
						drawString(col + "Action Log Scale: " + configDisplay((actionLogScale != -1 ? actionLogScale : EnumChatFormatting.YELLOW + "Global Scale") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); 
						if(actionLogScale != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						drawString(col + "Action Log Opacity: " + configDisplay((actionLogOpacity != -1 ? actionLogOpacity : EnumChatFormatting.YELLOW + "Global Opacity") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						if(actionLogOpacity != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						drawString(col + "Action Log X Offset: " + configDisplay(actionLogOffsetX), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Action Log Y Offset: " + configDisplay(-actionLogOffsetY), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
						// Message Count is given the numeric two-button pair at index 4, and Show
						// Pop Up at index 5 is a single-button boolean.
						drawString(col + "Action Log Show Message Count: " + configDisplay(actionLogMessageCount), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
						drawString(col + "Action Log Show Pop Up: " + configDisplay(actionLogPopUp), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
					}
				}
				
				// Pop-up options have seven rows: toggle at 0, scale and opacity with global
				// fallbacks at 1 and 2, offsets at 3 and 4, speed at 5 and animations at 6.
				if(csOtherSubClosed(2)) {
					colSection = cs_sub2 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
					drawString(col + "- Pop Up Message Options " + colSection + sub + (cs_sub2 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12011, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub2) {
						drawString(col + "Pop Up Messages Toggle: " + configDisplay(popUpToggle), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
						// Scale and opacity here can show a third button when overridden, just
						// like the action log rows above.
						drawString(col + "Pop Up Scale: " + configDisplay((popUpScale != -1 ? popUpScale : EnumChatFormatting.YELLOW + "Global Scale") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); 
						if(popUpScale != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						drawString(col + "Pop Up Opacity: " + configDisplay((popUpOpacity != -1 ? popUpOpacity : EnumChatFormatting.YELLOW + "Global Opacity") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						if(popUpOpacity != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						
						drawString(col + "Pop Up Messages Offset X: " + configDisplay(popUpOffsetX), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						// The pop-up Y offset is displayed negated, so the sign on screen is the
						// opposite of the stored value.
						drawString(col + "Pop Up Messages Offset Y: " + configDisplay(-popUpOffsetY), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
						// Speed is numeric with the pair of buttons, and the animations toggle
						// after it closes the section.
						drawString(col + "Pop Up Messages Speed: " + configDisplay(popUpSpeed), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
						drawString(col + "Pop Up Messages Animations: " + configDisplay(popUpAnimationToggle), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
					}
				}
				
				// Area-entered options repeat the pop-up layout with its own fields and header id
				// 12012, at the same indexes 0 to 6.
				if(csOtherSubClosed(3)) {
					colSection = cs_sub3 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
					drawString(col + "- Area Entered Message Options " + colSection + sub + (cs_sub3 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12012, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub3) {
						drawString(col + "Area Entered Messages Toggle: " + configDisplay(areaToggle), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
						// -1 prints Global Scale with two buttons, and any other value prints the
						// number and adds the third.
						drawString(col + "Area Entered Scale: " + configDisplay((areaScale != -1 ? areaScale : EnumChatFormatting.YELLOW + "Global Scale") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); 
						if(areaScale != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						drawString(col + "Area Entered Opacity: " + configDisplay((areaOpacity != -1 ? areaOpacity : EnumChatFormatting.YELLOW + "Global Opacity") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						if(areaOpacity != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						
						drawString(col + "Area Entered Messages Offset X: " + configDisplay(areaOffsetX), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Area Entered Messages Offset Y: " + configDisplay(-areaOffsetY), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
						drawString(col + "Area Entered Messages Speed: " + configDisplay(areaSpeed), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
						drawString(col + "Area Entered Messages Animations: " + configDisplay(areaAnimationToggle), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
					}
				}
				
				// Section 4 holds the info display scale, opacity and offsets at indexes 0 to 3,
				// under header id 12013.
				if(csOtherSubClosed(4)) {
					colSection = cs_sub4 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
					drawString(col + "- Info Display Position and Scale Options " + colSection + sub + (cs_sub4 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12013, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub4) {
						drawString(col + "Info Display Scale: " + configDisplay((infoDisplayScale != -1 ? infoDisplayScale : EnumChatFormatting.YELLOW + "Global Scale") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); 
						if(infoDisplayScale != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						drawString(col + "Info Display Opacity: " + configDisplay((infoDisplayOpacity != -1 ? infoDisplayOpacity : EnumChatFormatting.YELLOW + "Global Opacity") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						if(infoDisplayOpacity != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						drawString(col + "Info Display X Offset: " + configDisplay(infoDisplayOffsetX), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Info Display Y Offset: " + configDisplay(-infoDisplayOffsetY), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
					}
				}
				
				// Section 5 uses cs_sub5 and header id 12014. Its rows depend on showInfoDisplay,
				// so the two branches below never both run.
				if(csOtherSubClosed(5)) {
					colSection = cs_sub5 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
					drawString(col + "- Info Display Customization Options " + colSection + sub + (cs_sub5 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12014, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub5) {
						// The show toggle is index 0. Everything after it depends on its value.
						drawString(col + "Show Info Display on screen: " + configDisplay(showInfoDisplay), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
						// While the display is off, only the menu toggle is shown, at index 1.
						if(!showInfoDisplay) {
							drawString(col + "Show Info Display in Escape Menu: " + configDisplay(showInfoInMenu), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						}
						if(showInfoDisplay) {
							drawString(col + "Info Display Show Top Line: " + configDisplay(showInfoDisplayTopLine), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							
							drawString(col + "Info Display Show Game Version: " + configDisplay(showInfoDisplayGameVersion), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							
							drawString(col + "Info Display Show Boosters: " + configDisplay(showInfoDisplayBooster), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							
							drawString(col + "Show FPS on Info Display: " + configDisplay(showFpsDisplay), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							// The average-FPS row appears only with FPS on, so the Ping row is
							// index 5 without it or 6 with it.
							if(showFpsDisplay) {
								drawString(col + "Show Average FPS on Info Display: " + configDisplay(showAverageFps), guiLeft + 5, guiTop + (p_num*15), 0);
								buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
								buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							}
							drawString(col + "Show Ping on Info Display: " + configDisplay(showPingDisplay), guiLeft + 5, guiTop + (p_num*15), 0);
							buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
							buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							
							// The average-ping row is gated by ping the same way, shifting the
							// menu rows below it by one.
							if(showPingDisplay) {
								drawString(col + "Show Average Ping on Info Display: " + configDisplay(showAveragePing), guiLeft + 5, guiTop + (p_num*15), 0);
								buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
								buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
							}
							
							// The kill count and time rows need both showInfoDisplay and
							// showInfoInMenu true. The showInfoInMenu toggle itself is drawn only
							// while showInfoDisplay is off.
							if(showInfoInMenu) {
								drawString(col + "Info Display Show Kill Count in Menu: " + configDisplay(showInfoDisplayKillCount), guiLeft + 5, guiTop + (p_num*15), 0);
								buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
								buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
								
								drawString(col + "Info Display Show Time On Pack in Menu: " + configDisplay(showInfoDisplayTimeOn), guiLeft + 5, guiTop + (p_num*15), 0);
								buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
								buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
								
							}
							
							
						}
					}
				}
				
				// Section 6 uses cs_sub6 and header id 12015, with six rows at indexes 0 to 5 and
				// no gates.
				if(csOtherSubClosed(6)) {
					colSection = cs_sub6 ? EnumChatFormatting.GOLD + "" : EnumChatFormatting.YELLOW + "";
					drawString(col + "- Tip Message Options " + colSection + sub + (cs_sub6 ? "Open" : "Closed"), guiLeft + 5, guiTop + (p_num*15), 0);
					buttonList.add(new CustomMenuButton(12015, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
					if(cs_sub6) {
						// Toggle at index 0, followed by scale and opacity with global fallbacks
						// at 1 and 2.
						drawString(col + "Tip Message Toggle: " + configDisplay(showTips), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						drawString(col + "Tip Message Scale: " + configDisplay((tipsScale != -1 ? tipsScale : EnumChatFormatting.YELLOW + "Global Scale") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); 
						if(tipsScale != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						drawString(col + "Tip Message Opacity: " + configDisplay((tipsOpacity != -1 ? tipsOpacity : EnumChatFormatting.YELLOW + "Global Opacity") + ""), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						if(tipsOpacity != -1) buttonList.add(new CustomMenuButton(buttonId + 2, guiLeftScale + buttonX_2, guiTopScale + 5 + p_num*buttonY, 10, 2, true));
						p_num++;
						
						drawString(col + "Tip Message X Offset: " + configDisplay(tipsOffsetX), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						// The Y offset is displayed negated, as on every other Y offset row of
						// this tab.
						drawString(col + "Tip Message Y Offset: " + configDisplay(-tipsOffsetY), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
						// The time between tip changes is numeric, shown as seconds in its label,
						// and is the last row at index 5.
						drawString(col + "Tip Message Time Between Change (Seconds): " + configDisplay(tipsTimeBetween), guiLeft + 5, guiTop + (p_num*15), 0);
						buttonId = getConfigId(cs_mode, cs_page, p_num - 1);
						buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_0, guiTopScale + 5 + p_num*buttonY, 10, 4, true));
						buttonList.add(new CustomMenuButton(buttonId + 1, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
						
					}
				}
			}
			
			guiTop = guiTop - 7;

			// Live previews for pages 3, 5 and 6 are drawn after every row of the build through
			// Main.mc. Page 4 falls inside the range but draws nothing.
			if(cs_page >= 3 && cs_page <= 6) {
				if(cs_page == 3) QuickSelection.drawKiCharge(Main.mc, true);
				
				if(cs_page == 5) OnScreen.drawLockOn(Main.mc, true);
					
				if(cs_page == 6) OnScreen.drawCrosshair(Main.mc, true, false);
			}
		}
		else if (cs_mode == 2) {
			// Sound tab: cs_pages gives it one page, so only page 0 is reached through paging,
			// with two boolean rows at indexes 0 and 1.
			int p_num = 0;
			guiTop = guiTop + 7;
 			if(cs_page == 0) {
				drawString(col + "Play Sounds while the game is Minimized: " + configDisplay(soundWhileMinimized), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
				drawString(col + "Play Sounds while the game is Not Focused: " + configDisplay(soundWhileUnfocused), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
 			}
		}
		else if (cs_mode == 3) {
			// Player tab: one page holding a single boolean row at index 0, with ids from p_num
			// directly.
			int p_num = 0;
			guiTop = guiTop + 7;
			if(cs_page == 0) {
				drawString(col + "Send basic system information on launch: " + configDisplay(sendLaunchInfo), guiLeft + 5, guiTop + (p_num*15), 0);
				buttonId = getConfigId(cs_mode, cs_page, p_num);
				buttonList.add(new CustomMenuButton(buttonId, guiLeftScale + buttonX_1, guiTopScale + 5 + p_num*buttonY, 10, 2, true)); p_num++;
			}
		}
	}
	
	

	/**
	 * Switches to a tab and page and closes every section, so the new page opens with all of its
	 * headers listed. Neither argument is checked. configButtons indexes cs_pages with the stored
	 * mode on the next build, so a mode outside 0 to 3 fails there.
	 */
	public static void csPage(int mode, int page) {
		cs_mode = mode;
		cs_page = page;
		
		// Clears all six flags in one chained assignment, evaluated right to left, so each flag is
		// set to false.
		cs_sub1 = cs_sub2 = cs_sub3 = cs_sub4 = cs_sub5 = cs_sub6 = false;
	}

	/**
	 * Opens the chosen section if it was closed, closes it if it was open, and closes every other
	 * section in the same pass. With section 2 open, csSub(2) closes all six, and csSub(3) leaves
	 * only section 3 open. A number outside 1 to 6 closes them all.
	 */
	public static void csSub(int sub) {
		cs_sub1 = sub == 1 && cs_sub1 == false;
		cs_sub2 = sub == 2 && cs_sub2 == false;
		cs_sub3 = sub == 3 && cs_sub3 == false;
		cs_sub4 = sub == 4 && cs_sub4 == false;
		cs_sub5 = sub == 5 && cs_sub5 == false;
		cs_sub6 = sub == 6 && cs_sub6 == false;
	}
	
	/**
	 * True only when none of cs_sub1 through cs_sub5 is set.
	 */
	public static boolean csSubClosed() {
		return !cs_sub1 && !cs_sub2 && !cs_sub3 && !cs_sub4 && !cs_sub5;

	}
	
	/**
	 * True when every section flag except the given one is false. The given section's own flag is
	 * ignored, so its header stays visible both when nothing is open and when that section is the
	 * open one. With cs_sub3 set, csOtherSubClosed(3) is true and csOtherSubClosed(1) is false.
	 * Numbers outside 1 to 6 always return false.
	 */
	public static boolean csOtherSubClosed(int sub) {
		if (sub == 1 && !cs_sub2 && !cs_sub3 && !cs_sub4 && !cs_sub5 && !cs_sub6) return true;
		else if (sub == 2 && !cs_sub1 && !cs_sub3 && !cs_sub4 && !cs_sub5 && !cs_sub6) return true;
		else if (sub == 3 && !cs_sub1 && !cs_sub2 && !cs_sub4 && !cs_sub5 && !cs_sub6) return true;
		else if (sub == 4 && !cs_sub1 && !cs_sub2 && !cs_sub3 && !cs_sub5 && !cs_sub6) return true;
		else if (sub == 5 && !cs_sub1 && !cs_sub2 && !cs_sub3 && !cs_sub4 && !cs_sub6) return true;
		else if (sub == 6 && !cs_sub1 && !cs_sub2 && !cs_sub3 && !cs_sub4 && !cs_sub5) return true;
		else return false;
	}
	
	/**
	 * Every label goes through RenderUtils.drawTextBackdrop with Main.mc. Callers pass colour 0
	 * and put their colours into the text as formatting codes, such as the gray col prefix and the
	 * yellow or green values.
	 */
	static void drawString(String text, int xPos, int yPos, int color) {
		RenderUtils.drawTextBackdrop(Main.mc, text, xPos, yPos, color, -2);
	}
	
	/**
	 * The empty string is needed because enum + int does not compile in Java. With it, YELLOW is
	 * turned into its formatting code and then the number is appended, so 5 prints 5 in yellow
	 * after the gray label.
	 */
	public static String configDisplay(int input) {
		return EnumChatFormatting.YELLOW + "" + input;
	}
	
	/**
	 * Uses Java's default float-to-text conversion, so 0.5 reads 0.5 and 1 reads 1.0.
	 */
	public static String configDisplay(float input) {
		return EnumChatFormatting.YELLOW + "" + input;
	}
	
	/**
	 * Used for composed labels such as colour names and the Global fallback texts. Those fallback
	 * texts already start with the yellow code, so the prefix appears twice.
	 */
	public static String configDisplay(String input) {
		return EnumChatFormatting.YELLOW + "" + input;
	}
	
	/**
	 * Booleans print as a green On or a red Off instead of true or false.
	 */
	public static String configDisplay(boolean input) {
		return input == true ? EnumChatFormatting.GREEN + "On" : EnumChatFormatting.RED + "Off";
	}
}
