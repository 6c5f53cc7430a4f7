/*
 * Client-only screen for choosing a challenger. It shows a paged list of challenger buttons, star
 * arrows, spawn, return, transform and page buttons, and upgrade buttons, next to a panel built
 * from the challenger data string. Button clicks send text commands through BridgePD.tellServer
 * and clear the cached data. setData parses the header of a new data string into static fields and
 * opens a fresh screen. All state is static, so every new instance sees the same page, selection
 * and flags. func_73866_w_ builds buttons from that state, while the draw method reparses chalData
 * every frame and reopens the screen when the transform state flips.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Main;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ChallengerSelection extends GuiScreen
{
	/**
	 * Raw challenger data, or null while nothing is loaded. Parsing splits it on "~". Section 0 is
	 * "id-first-cur-last-quest;name;level;localLuck;globalLuck", section 1 is a comma list of
	 * drops, and an optional section 2 equal to "T" marks a transform variant.
	 */
	public static String chalData = null;
	/**
	 * Computed once, when the class loads. When true, event button 77 takes the top row and pages
	 * hold 9 challengers instead of 10.
	 */
	public static boolean hasEvent = Main.eventChallenger != null && !Main.eventChallenger.toLowerCase().contains("none");
	/**
	 * clearData resets unlocked to true. A false value with no data shows "Not Unlocked".
	 * canTransform adds the -7 toggle button, and transformPage picks which variant is shown and
	 * requested.
	 */
	public static boolean unlocked = true, canTransform = false, transformPage = false;
	/**
	 * Upgrade levels and totals. The buttons show them, and the draw method maps the levels to the
	 * kill, respawn and time values it displays.
	 */
	public static int killLimit = 0, killLimitTotal = 0, respawnTime = 0, respawnTimeTotal = 0, timeLimit = 0, timeLimitTotal = 0;
	public static String questUnlock = null;
	/**
	 * Star bounds and current star for the selected challenger, with -1 meaning none. page is
	 * zero-based.
	 */
	public static int firstStar = -1, curStar = -1, lastStar = -1, enemySelected = -1, page = 0;
	public static float guiX = 1f, guiY = 1f, guiX2 = -1f, guiY2 = -1f;
	
	/**
	 * Only the length (29) is read here. It bounds the texture ids, the page count and the page
	 * arrows.
	 */
	static String[] challengerNames = { "Roshi", "Saiyan Warriors", "Z Goku", "Kai's", "Gohan", "Z-Fighters", "Piccolo", "Z Vegeta", "Frieza Henchman", "Ginyu Force", "Frieza", "Trunks", "Androids", "Cell", "Babidi's Warriors", "Majin Buu", "Super Buu", "Movie Pack #1", 
			"Movie Pack #2", "Movie Pack #3", "GT Z-Fighters", "GT Bosses", "GT Baby", "GT Saiyans", "Shadow Dragons", "Super Goku", "Super Vegeta", "Gods of Destruction", "U6 Fighters"
	};
	
	/**
	 * Base layout size. Scaled draws divide the screen size by these, so drawing coordinates stay
	 * in a 240 by 135 space.
	 */
	int gWidth = 240, gHeight = 135;
	/**
	 * Horizontal factor set in func_73866_w_ from OnScreen.realWidth. It stays 0 until that method
	 * has run.
	 */
	float wideScreenWidth = 0f;
	
	@Override
	public void func_73863_a(int x, int y, float ticks) 
	{
		// Background first, so everything after it draws on top.
		this.func_146276_q_();
		
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_LIGHTING);
      	GL11.glEnable(GL11.GL_BLEND);
      	// Shift by OnScreen.offsetWidth and squeeze x by wideScreenWidth so the whole panel fits
      	// the real width from OnScreen.
      	GL11.glTranslatef(OnScreen.offsetWidth, 0, 0);
      	GL11.glScalef(wideScreenWidth, 1f, 1f);

      	FontRenderer fr = net.RalbeNo.ApolloCrux.Client.Main.mc.field_71466_p;
		// Example: a width of 480 gives scaleWidth 480 / 240 = 2.
		float scaleWidth = (float)this.field_146294_l / gWidth;
		float scaleHeight = (float)this.field_146295_m / gHeight;
		boolean isShifting = BridgeUtils.isShifting();
		
		boolean combatDemo = Main.combatDemo;
		// In combat demo mode, id 0 switches textures, the star row and several texts to demo
		// versions.
		boolean combatDemoEnemy = combatDemo && enemySelected == 0;
		
		GL11.glPushMatrix(); //Challenger Image
		{
			GL11.glScalef(scaleWidth, scaleHeight, 0.5f);
			
			RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/challenger.png");
			func_73729_b(0, 0, 0, 0, gWidth, gHeight);
			
			// The overlay is drawn only for ids 0 to 28 or event id 77, because && binds tighter
			// than ||. With id -1 only the empty frame shows.
			if(enemySelected != -1 && enemySelected <= challengerNames.length-1 || enemySelected == 77)
			{
				RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/challenger" + (combatDemoEnemy ? "CombatDemo" : enemySelected + "") + ".png");
				func_73729_b(0, 0, 0, 0, gWidth, gHeight);
			}
		}
		GL11.glPopMatrix();
		GL11.glPushMatrix(); //Star Rating
		{		
			// Stars are drawn at 1/6.5 scale, in six slots 33 units apart starting at x 866.
			GL11.glScalef(scaleWidth / 6.5f, scaleHeight / 6.5f, 0.5f);
			RenderUtils.bindTexture("dbapollo:textures/gui/guiRender/stars.png");

			int starPos = 0;
			for(int i=0; i<6; i++)
			{
				final int posX = 866 + starPos * 33;
				int posY = 235;
				
				// Slots below curStar are filled, so curStar 3 fills slots 0 to 2 and -1 fills
				// none. The u value picks transform (96) or normal (32) art, and v 64 picks the
				// demo row.
				if(i < curStar) func_73729_b(posX, posY, (transformPage ? 96 : 32), combatDemoEnemy ? 64 : 0, 32, 32);
				else func_73729_b(posX, posY, 0, combatDemoEnemy ? 64 : 0, 32, 32);
				
				starPos++;
			}
		}		
		GL11.glPopMatrix();
		GL11.glPushMatrix(); //Page Render
		GL11.glScalef(scaleWidth / 2.5f, scaleHeight / 2.5f, 0.5f);
		// page is stored zero-based and shown one-based.
		RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, "Page #" + (page + 1), 0.8f, 141, 62, false, 0);
		GL11.glPopMatrix();
		
		if(chalData != null) //Main Data
		{
			// Any parse or index error is printed and the rest of the panel is skipped for that
			// frame.
			try
			{
				String[] splitter = this.chalData.split("~");
				
				String[] shortenData = splitter[0].split(";")[0].split("-");
				String realName = splitter[0].split(";")[1];
				
				int levelInt = Integer.parseInt(splitter[0].split(";")[2]);
				double luckLocalEffect = Double.parseDouble(splitter[0].split(";")[3]);
				double luckGlobalEffect = Double.parseDouble(splitter[0].split(";")[4]);
				// Global luck adds only its excess over 1. Local 1.2 and global 1.5 give 1.2 + 0.5
				// = 1.7.
				double luckEffect = luckLocalEffect + (luckGlobalEffect - 1);
				
				//Transformation Stuff
				if(splitter.length == 3 && splitter[2].equals("T"))
				{
					// When "T" first appears, canTransform is set and the screen reopened so
					// func_73866_w_ adds the -7 button. The flag check makes this happen once per
					// change, not every frame.
					if(!canTransform)
					{
						canTransform = true;
						net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new ChallengerSelection());
					}
				}
				else
				{
					if(canTransform)
					{
						// The variant is gone, so both flags are cleared and the screen reopened
						// to drop the toggle button.
						canTransform = false;
						transformPage = false;
						net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new ChallengerSelection());
					}
				}
				
				// The seasonal drop line appears only when an event challenger exists and a
				// seasonal flag is on.
				if(hasEvent && (net.RalbeNo.ApolloCrux.Client.Main.spookActive || net.RalbeNo.ApolloCrux.Client.Main.jollyActive))
				{
					int[] levelRange = null, levelMidRange = null;
					double[] dropRate = null, dropMidRate = null, dropEventRate = null;

					if(net.RalbeNo.ApolloCrux.Client.Main.spookActive)
					{
						//Halloween Data
						int[] cLevelRange = new int[] {500, 6000, 50000, 120000, 200000};
						// Halloween has five tiers. A level at or above a tier's mid value uses
						// dropMidRate instead of dropRate.
						int[] cLevelMidRange = new int[] {4000, 20000, 70000, 145000, 225000};
						double[] cDropRate = new double[] {0.15D, 0.25D, 0.35D, 0.45D, 0.55D};
						double[] cDropMidRate = new double[] {0.2D, 0.3D, 0.45D, 0.55D, 0.65D};
						double[] cDropEventRate = new double[] {0.3D, 0.4D, 0.5D, 0.65D, 0.8D};
						
						levelRange = cLevelRange;
						levelMidRange = cLevelMidRange;
						dropRate = cDropRate;
						dropMidRate = cDropMidRate;
						dropEventRate = cDropEventRate;
					}
					
					// This runs after the Halloween block, so when both flags are on it replaces
					// levelRange, dropRate and dropEventRate.
					if(net.RalbeNo.ApolloCrux.Client.Main.jollyActive) //Override Christmas
					{
						//Christmas Data
						int[] pLevelRange = new int[] {500, 4000, 6000, 20000, 50000, 70000, 120000, 145000, 200000, 225000};
						double[] pDropRate = new double[] {0.15D, 0.15D, 0.2D, 0.2D, 0.25D, 0.25D, 0.3D, 0.3D, 0.35D, 0.4D};
						double[] pDropEventRate = new double[] {0.3D, 0.3D, 0.35D, 0.35D, 0.4D, 0.4D, 0.45D, 0.45D, 0.5D, 0.55D};
						
						levelRange = pLevelRange;
						dropRate = pDropRate;
						dropEventRate = pDropEventRate;
					}

					int levelRangeSel = -1;
					boolean isMidRange = false;;
					// Scans from the highest tier down and takes the first start the level
					// reaches. Halloween level 60000 matches 50000 at index 2, is below the mid
					// value 70000, and gives tier 3 at 0.35. A level below 500 leaves -1 and
					// nothing is drawn.
					for(int i=levelRange.length-1; i>=0; i--)
					{
						if(levelInt >= levelRange[i])
						{
							if(levelMidRange != null && levelInt >= levelMidRange[i])
							{
								isMidRange = true;
							}
							
							levelRangeSel = i;
							break;
						}
					}
					
					if(levelRangeSel != -1)
					{
						// Event id 77 uses the event rate, otherwise the mid or base rate. The
						// value is passed as 1 + rate, for example 1.35.
						String dropRateSel = BridgeUtils.convertDecimalToPercent(1 + (float)(enemySelected == 77 ? dropEventRate[levelRangeSel] : isMidRange ? dropMidRate[levelRangeSel] : dropRate[levelRangeSel]));
						String text = net.RalbeNo.ApolloCrux.Client.Main.spookActive ? EnumChatFormatting.UNDERLINE + "Dropping Spook Candy Tier: " + (levelRangeSel + 1) + " at " + dropRateSel : net.RalbeNo.ApolloCrux.Client.Main.jollyActive ? EnumChatFormatting.UNDERLINE + "Dropping Gift Tier: " + (levelRangeSel + 1) + " at " + dropRateSel : null;
						
						if(text != null)
						{
							GL11.glPushMatrix(); //Spook Candy or Present Drop Render
							GL11.glScalef(scaleWidth / 3.25f, scaleHeight / 3.25f, 0.5f);
							RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, text, 0.8f, 519, 355, false, 1);
							
							// Two icons are placed left of fixed x positions minus the text width,
							// so they move with the text length. Christmas uses the same present
							// for both.
							ItemStack candy = new ItemStack(net.RalbeNo.ApolloCrux.Client.Main.spookActive ? ApolloItemRegistry.spookyCandy : ApolloItemRegistry.jollyPrizePresent);
							GuiScreen.field_146296_j.func_77015_a(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), candy, 585 - fr.func_78256_a(text), 349);
							
							candy = new ItemStack(net.RalbeNo.ApolloCrux.Client.Main.spookActive ? ApolloItemRegistry.spookyCandy2 : ApolloItemRegistry.jollyPrizePresent);
							GuiScreen.field_146296_j.func_77015_a(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), candy, 709 - fr.func_78256_a(text), 349);
							GL11.glPopMatrix();
						}
					}
				}		
				// Combat demo mode skips the whole drop list.
				if(!combatDemo)
				{
					// i is both the entry index and the grid slot, and section 1 is split again on
					// every pass.
					for(int i=0; i<splitter[1].split(",").length; i++) //Display Drop Items
					{
						String dropData = splitter[1].split(",")[i];
						ItemStack item = null;
						String nameRender = null, quantityRender = "", dropRender = null;
						
						// Holding shift turns off luck scaling, so base chances are shown.
						boolean canLuck = luckEffect > 1 && !isShifting;
						
						if(dropData.contains("godKi")) //Forms
						{
							// The text after the marker holds nine ";" fields, which
							// getExpQuantity reads.
							String expData = dropData.split("godKi;")[1];
							nameRender = "God Form (exp, all levels)";
							quantityRender = getExpQuantity(expData, canLuck);
							dropRender = "";
							item = new ItemStack(ApolloItemRegistry.godKi);
						}
						else if(dropData.contains("primalKi"))
						{
							String expData = dropData.split("primalKi;")[1];
							nameRender = "Primal Form (exp, all levels)";
							quantityRender = getExpQuantity(expData, canLuck);
							dropRender = "";
							item = new ItemStack(ApolloItemRegistry.primalKi);
						}
						else if(dropData.contains("eventKi"))
						{
							// The event form entry shows both form icons drawn over each other
							// further down.
							String expData = dropData.split("eventKi;")[1];
							nameRender = "God & Primal Form (exp, all levels)";
							quantityRender = getExpQuantity(expData, canLuck);
							dropRender = "";
							item = new ItemStack(ApolloItemRegistry.godKi);
						}
						else
						{
							// Other entries read "itemData;chance". TP and Zeni take their amount
							// from the fourth ":" field of itemData.
							boolean isTP = dropData.contains("ItemTP");
							boolean isZeni = dropData.contains("ItemZeni");
							String tpZeniText = isTP ? EnumChatFormatting.GREEN + "TP" : isZeni ? EnumChatFormatting.YELLOW + "Zeni" : "";
							
							String itemData = dropData.split(";")[0];
							item = ApolloItemRegistry.convertClientStack(itemData);
							
							nameRender = isTP || isZeni ? tpZeniText + ": " + Methods.numSep(Integer.parseInt(itemData.split(":")[3])) : item.func_82833_r();
							quantityRender = isTP || isZeni ? tpZeniText : "x" + item.field_77994_a;
							dropRender = dropData.split(";")[1];
							
							// Luck is not applied to TP, Zeni or any chance containing "100".
							// Chance 20 with luck 1.7 becomes 34.0 after BridgeUtils.round(1000,
							// ...).
							boolean canLuckItem = canLuck && !isTP && !isZeni && !dropRender.contains("100");
							if(canLuckItem) dropRender = EnumChatFormatting.AQUA + "" + BridgeUtils.round(1000, Double.parseDouble(dropRender) * luckEffect);
							// A trailing ".0" is dropped, so "34.0" becomes "34%" while "12.5"
							// stays "12.5%".
							dropRender = (dropRender.endsWith(".0") ? dropRender.substring(0, dropRender.length() - 2) : dropRender) + "%";
						}
						
						if(item != null)
						{
							boolean isExp = nameRender.contains("God Form") || nameRender.contains("Primal Form");
							// Exp entries are forced into slot 9, the first column of the fourth
							// row. Because i is the loop counter, the next entry read is index 10.
							if(isExp) i = 9;
							
							// The grid has three columns (0, 86, 171) and rows 0, 37, 75, 113 for
							// slots 0-2, 3-5, 6-8 and 9-11. Slot 4 gives (86, 37). Slots 9 to 11
							// all get column 0.
							int posX = i == 1 || i == 4 || i == 7 ? 86 : i == 2 || i == 5 || i == 8 ? 171 : 0;
							int posY = i == 3 || i == 4 || i == 5 ? 37 : i == 6 || i == 7 || i == 8 ? 75 : i == 9 || i == 10 || i == 11 ? 113 : 0;
							
							GL11.glPushMatrix(); //Item Drop Render
							GL11.glScalef(scaleWidth / 3.25f, scaleHeight / 3.25f, 0.5f);
							RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, quantityRender, 1f, 453 + posX, 215 + posY, false, 0);
							// The chance text starts right of the quantity text, offset by its
							// measured width.
							RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, dropRender, 1f, 437 + fr.func_78256_a(quantityRender) + 19 + posX, 215 + posY, false, 0);
							
							GL11.glPushMatrix();
							// RenderHelper calls bracket the icon draws and are undone before the
							// matrix pops.
							RenderHelper.func_74520_c();
							
							if(dropData.contains("eventKi")) //Dual
							{
								GuiScreen.field_146296_j.func_77015_a(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), item, 436 + posX, 215 + posY);
								GuiScreen.field_146296_j.func_77015_a(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), new ItemStack(ApolloItemRegistry.primalKi), 436 + posX, 215 + posY);
							}
							else GuiScreen.field_146296_j.func_77015_a(this.field_146297_k.field_71466_p, this.field_146297_k.func_110434_K(), item, 436 + posX, 214 + posY);
							
							RenderHelper.func_74518_a();	
							GL11.glPopMatrix();
							GL11.glPopMatrix();
							
							GL11.glPushMatrix(); //Item Drop Name Render
							GL11.glScalef(scaleWidth / 4.5f, scaleHeight / 4.5f, 0.5f);
							// Names are drawn at 1/4.5 scale, so the grid steps are redone as 119
							// by 52 in that space.
							final int xOffset = 119;
							final int yOffset = 52;
							
							posX = i == 1 || i == 4 || i == 7 ? xOffset : i == 2 || i == 5 || i == 8 ? xOffset * 2 : 0;
							posY = i == 3 || i == 4 || i == 5 ? yOffset : i == 6 || i == 7 || i == 8 ? yOffset * 2 : i == 9 || i == 10 || i == 11 ? yOffset * 3 : 0;
							RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, nameRender, 0.9, 627 + posX, 311 + posY, false, 0, isExp ? 50 : 25);
							GL11.glPopMatrix();
						}
					}
				}
				
				GL11.glPushMatrix(); //Main Data Render
				GL11.glScalef(scaleWidth / 3.25f, scaleHeight / 3.25f, 0.5f);
				
				// A quest code from the listed set adds a "(Saga Boss)" tag. Demo mode replaces
				// the whole line.
				if(questUnlock != null)
				{
					//SagaBoss Check
					boolean isSagaBoss = questUnlock.contains("sq1-08") || questUnlock.contains("sq2-15") || questUnlock.contains("sq3-09") || questUnlock.contains("sq3-23") || questUnlock.contains("sq4-14") || questUnlock.contains("sq4-23") || questUnlock.contains("sq4-25") || questUnlock.contains("sq5-12")
					|| questUnlock.contains("sq6-15") || questUnlock.contains("sq7-14") || questUnlock.contains("mq1-07") || questUnlock.contains("mq2-08") || questUnlock.contains("mq3-12") || questUnlock.contains("mq4-08") || questUnlock.contains("mq5-09") || questUnlock.contains("mq6-09") || questUnlock.contains("mq7-12") 
					|| questUnlock.contains("mq8-09") || questUnlock.contains("mq9-10") || questUnlock.contains("gt1-16") || questUnlock.contains("gt2-16") || questUnlock.contains("gt3-08") || questUnlock.contains("gt4-12");
					
					String text = EnumChatFormatting.DARK_GRAY + "Unlocked at: " + questUnlock + (isSagaBoss ? EnumChatFormatting.YELLOW + " (Saga Boss)" : "");
					if(combatDemoEnemy) text = "Combat Demo";
					
					RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, text, 0.7f, 483, 135, false, 1);
				}
				
				// The level uses Methods.numSep digit grouping. Demo mode shows curStar as the AI
				// level instead.
				String text = realName + EnumChatFormatting.YELLOW + "Lv. " + Methods.numSep(levelInt);
				if(combatDemoEnemy) text = EnumChatFormatting.GREEN + "Z-Fighter " + EnumChatFormatting.YELLOW + "Ai Level: " + curStar;
				RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, text, 1f, 483, 154, false, 1);
				
				if(this.transformPage) RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, EnumChatFormatting.DARK_GRAY + "Viewing Transformation Variation", 0.5f, 483, 163, false, 1);

				text = (combatDemoEnemy ? "Possibly Might Drop Nothing, at 0%" : "Possible rewards for defeating:");
				RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, text, 0.8f, 434, 198, false, 0);
				
				text = (transformPage ? "Transformation" : "Normal") + " Variation";
				RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, text, 0.6f, 434, 192, false, 0);
				
				// Holding shift greys the luck line to show the bonus is hidden.
				EnumChatFormatting c1 = isShifting ? EnumChatFormatting.GRAY : EnumChatFormatting.AQUA;
				EnumChatFormatting c2 = isShifting ? EnumChatFormatting.GRAY : EnumChatFormatting.YELLOW;
				EnumChatFormatting c3 = isShifting ? EnumChatFormatting.GRAY : EnumChatFormatting.GREEN;
				
				// Shown only when the combined luck is above 1. The local and global parts each
				// appear only if they are above 1.
				if(luckEffect > 1)
				{
					text = c1 + "Luck: " + BridgeUtils.convertDecimalToPercent((float)luckEffect) + " from (" + (luckLocalEffect > 1 ? c2 + BridgeUtils.convertDecimalToPercent((float)luckLocalEffect) + c1 + " + " : "") + (luckGlobalEffect > 1 ? c3 + "Global: " + BridgeUtils.convertDecimalToPercent((float)luckGlobalEffect) : "") + c1 + ")";
					RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, text, 0.5f, 483, 164, false, 1);
					if(isShifting) RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, "Shift Key is disabling the Luck Bonus Visually", 0.5f, 483, 174, false, 1);
				}
				GL11.glPopMatrix();
			}
			catch(Exception e){ e.printStackTrace(System.out); }
		}
		else
		{
			GL11.glPushMatrix(); //Not Loaded/Unabled
			GL11.glScalef(scaleWidth / 2.5f, scaleHeight / 2.5f, 0.5f);
			
			// With no data, demo mode shows "Not Available", locked shows "Not Unlocked", and
			// otherwise "Loading...".
			String text = combatDemo ? EnumChatFormatting.RED + "Not Available" : ((!unlocked) ? EnumChatFormatting.RED + "Not Unlocked" : EnumChatFormatting.YELLOW + "Loading...");
			RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, text, 0.7f, 371, 117 - ((!unlocked) ? 1 : -1), false, 1);
			
			if(!unlocked)
			{
				if(questUnlock != null)
				{
					text = combatDemo ? "Use the Combat Challenger" : EnumChatFormatting.GRAY + "Unlocked after completing: " + EnumChatFormatting.YELLOW + questUnlock;
					RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, text, 0.6f, 371, 123, false, 1);
				}
				
				// While locked with no data, every frame clears the transform flags and opens a
				// new screen.
				canTransform = false;
				transformPage = false;
				net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new ChallengerSelection());
			}
			GL11.glPopMatrix();
		}
		
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_LIGHTING);
		
		// Second pass: the info display, then the upgrade summary at 1/5 scale with the widescreen
		// factor applied to x.
		ClientUtils.drawInfoDisplay(fr, "inMenu");
		GL11.glScalef(scaleWidth / 5f * wideScreenWidth, scaleHeight / 5f, 1f);
		int startPosX = 10;
		// Rows start at 471 and sit 51 apart when challengers are inactive, in line with the
		// upgrade buttons at 473, +51 and +102. They sit 16 apart when active.
		int startPosY = !GuiRender.chalActive ? 471 : 590;
		
		// The shown kill limit is 3 plus the extra kill level.
		String subText = EnumChatFormatting.GREEN + "" + (3 + killLimit);
		String text = EnumChatFormatting.YELLOW + "Kill Limit: " + subText + EnumChatFormatting.GRAY + " (+2 with Divine Rank)";
		RenderUtils.drawTextBackdrop(net.RalbeNo.ApolloCrux.Client.Main.mc, text, startPosX + 2, startPosY - 9, 0, 0xffffffff);
		
		// Respawn levels 1, 2 and 3 give 9, 7 and 5 seconds. Any other value shows 10.
		subText = EnumChatFormatting.GREEN + "" + (respawnTime == 1 ? 9 : respawnTime == 2 ? 7 : respawnTime == 3 ? 5 : 10);
		text = EnumChatFormatting.YELLOW + "Respawn Time: " + subText + EnumChatFormatting.GRAY + " Seconds";
		RenderUtils.drawTextBackdrop(net.RalbeNo.ApolloCrux.Client.Main.mc, text, startPosX + 2, startPosY - 9 + (!GuiRender.chalActive ? 51 : 16), 0, 0xffffffff);

		// Time limit levels 1, 2 and 3 give 6:30, 8:00 and 10:00. Any other value shows 5:00.
		subText = EnumChatFormatting.GREEN + (timeLimit == 1 ? "6:30" : timeLimit == 2 ? "8:00" : timeLimit == 3 ? "10:00" : "5:00");
		text = EnumChatFormatting.YELLOW + "Time Limit: " + subText + EnumChatFormatting.GRAY + " Minutes";
		RenderUtils.drawTextBackdrop(net.RalbeNo.ApolloCrux.Client.Main.mc, text, startPosX + 2, startPosY - 9 + (!GuiRender.chalActive ? 102 : 32), 0, 0xffffffff);
		
		startPosY = !GuiRender.chalActive ? 614 : 635;
		text = !GuiRender.chalActive ? "With the buttons above you can change the Upgrades you're using. Upgrades are obtained from various traders around Spawn." : "You cannot modify Upgrades after you've started Challengers";
		RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, text, 0.8f, startPosX, startPosY, false, 0, 30);
		
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
		// super is called last, so its drawing goes over the panel.
		super.func_73863_a(x, y, ticks);
	}

	/* Quantity/Chance Render */
	String getExpQuantity(String exp, boolean canLuck)
	{
		// Expects nine ";" fields as three groups of quantity, base chance and lucky chance, and
		// canLuck picks the lucky column. "2;10;15;..." gives "x2 10%" without luck and "x2 15%"
		// with it. Fewer than nine fields throws, and the draw method's catch handles it.
		EnumChatFormatting c1 = canLuck ? EnumChatFormatting.AQUA : EnumChatFormatting.YELLOW;
		return EnumChatFormatting.GRAY + "x" + exp.split(";")[0] + " " + c1 + exp.split(";")[canLuck ? 2 : 1] + "%" + EnumChatFormatting.GRAY + " x" + exp.split(";")[3] + " " + c1 + exp.split(";")[canLuck ? 5 : 4] + "%" + EnumChatFormatting.GRAY + " x" + exp.split(";")[6] + " " + c1 + exp.split(";")[canLuck ? 8 : 7] + "%";
	}
	
	public static String getQuestUnlock(String input)
	{
		// "null" in any case becomes null. Underscores become dashes, so "sq1_08" becomes
		// "sq1-08", matching the Saga Boss codes.
		return input.equalsIgnoreCase("null") ? null : input.replace("_", "-");
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		/*Buttons*/
		int gWidth = 75, gHeight = 9;		
		final int baseMonitorX = 854, baseMonitorY = 463;

      	// OnScreen.getScreenSize sets realWidth and offsetWidth. Width 960 with realWidth 720
      	// gives wideScreenWidth 0.75.
      	OnScreen.getScreenSize(this.field_146294_l, this.field_146295_m, 1);
      	wideScreenWidth = 1f / ((float)this.field_146294_l / OnScreen.realWidth);
      	
		float scaleWidth = (float)OnScreen.realWidth / baseMonitorX * 2.75f;
		float scaleHeight = (float)this.field_146295_m / baseMonitorY * 2.75f;
		
		double startPosX = OnScreen.realWidth / 6.8f + OnScreen.offsetWidth;
		double startPosY = this.field_146295_m / 4.2f;
		double heightGap = this.field_146295_m / 18;
				
		// Without an event, page 2 gets lowerLimit 20 and upperLimit min(29, 30) = 29, so 9
		// buttons. The page == 0 case gives 0, the same as limit * 0.
		int limit = hasEvent ? 9 : 10;
		int lowerLimit = (page == 0 ? 0 : limit * page);
		int upperLimit = limit * (page + 1);
		upperLimit = Math.min(challengerNames.length, upperLimit);

		// The event button always takes the top row, and challenger rows shift down one.
		if(this.hasEvent) this.field_146292_n.add(new ChallengerSelectionButton(77, startPosX, startPosY, gWidth * scaleWidth, gHeight * scaleHeight, scaleWidth, scaleHeight, true));
		
		for(int button = lowerLimit; button < upperLimit; button++)
		{
			//Calculates the button Positions:
			int increaseY = button - (limit * page);
			// With an event button in the top slot, each page shows 9 challengers shifted down one
			// row. Page 1 holds ids 9..17: 9 - 9 + 1 = 1 up to 17 - 9 + 1 = 9. On every page the
			// ids land on rows 1..9.
			increaseY += hasEvent ? 1 : 0;
			this.field_146292_n.add(new ChallengerSelectionButton(button, startPosX, startPosY + (increaseY * heightGap), gWidth * scaleWidth, gHeight * scaleHeight, scaleWidth, scaleHeight, true));
		}
		
		gWidth = 45;
		gHeight = 86;
		scaleWidth = (float)OnScreen.realWidth / baseMonitorX / 2f;
		scaleHeight = (float)this.field_146295_m / baseMonitorY / 2f;
		
		startPosX = OnScreen.realWidth / 2.065f + OnScreen.offsetWidth;
		startPosY = this.field_146295_m / 2.185f;
		// Buttons -1 and -2 are the star arrows in func_146284_a, and share size and y.
		this.field_146292_n.add(new ChallengerSelectionButton(-1, startPosX, startPosY, gWidth * scaleWidth, gHeight * scaleHeight, scaleWidth, scaleHeight, true));
		
		startPosX = OnScreen.realWidth / 1.087f + OnScreen.offsetWidth;
		this.field_146292_n.add(new ChallengerSelectionButton(-2, startPosX, startPosY, gWidth * scaleWidth, gHeight * scaleHeight, scaleWidth, scaleHeight, true));		
		
		gWidth = 135;
		gHeight = 71;
		scaleWidth = (float)OnScreen.realWidth / baseMonitorX / 1.75f;
		scaleHeight = (float)this.field_146295_m / baseMonitorY / 1.75f;
		
		startPosX = OnScreen.realWidth / 1.2375f + OnScreen.offsetWidth;
		startPosY = this.field_146295_m / 1.35f;
		// -3 spawns the selected challenger at the current star.
		this.field_146292_n.add(new ChallengerSelectionButton(-3, startPosX, startPosY, gWidth * scaleWidth, gHeight * scaleHeight, scaleWidth, scaleHeight, true));
		
		if(canTransform)
		{
			gWidth = 200;
			// The toggle's height depends on which variant is being viewed.
			gHeight = transformPage ? 43 : 63;
			
			startPosX = OnScreen.realWidth / 1.54f + OnScreen.offsetWidth;
			startPosY = this.field_146295_m / 1.15f;
			this.field_146292_n.add(new ChallengerSelectionButton(-7, startPosX, startPosY, gWidth * scaleWidth, gHeight * scaleHeight, scaleWidth, scaleHeight, true));
		}
		
		startPosX = OnScreen.realWidth / 4.55f + OnScreen.offsetWidth;
		startPosY = this.field_146295_m / 1.24f;
		// -4 reuses the last set gWidth and gHeight: 200 when the toggle was added, otherwise 135.
		this.field_146292_n.add(new ChallengerSelectionButton(-4, startPosX, startPosY, gWidth * scaleWidth, gHeight * scaleHeight, scaleWidth, scaleHeight, true));

		scaleWidth = (float)OnScreen.realWidth / baseMonitorX / 2.75f;
		scaleHeight = (float)this.field_146295_m / baseMonitorY / 2.75f;
		startPosX = OnScreen.realWidth / 6.95f + OnScreen.offsetWidth;
		startPosY = this.field_146295_m / 6.255f;

		// The page arrows reuse the same gWidth and gHeight at a smaller scale.
		this.field_146292_n.add(new ChallengerSelectionButton(-5, startPosX, startPosY, gWidth * scaleWidth, gHeight * scaleHeight, scaleWidth, scaleHeight, true)); //Left Arrow
		
		startPosX = OnScreen.realWidth / 2.7725f + OnScreen.offsetWidth;
		this.field_146292_n.add(new ChallengerSelectionButton(-6, startPosX, startPosY, gWidth * scaleWidth, gHeight * scaleHeight, scaleWidth, scaleHeight, true)); //Right Arrow
		
		// Upgrade buttons exist only while GuiRender.chalActive is false. Their scale uses the
		// fields this.gWidth and this.gHeight (240, 135), not the local ones of the same names.
		if(!GuiRender.chalActive)
		{
			scaleWidth = (float)OnScreen.realWidth / this.gWidth / 5f;
			scaleHeight = (float)this.field_146295_m / this.gHeight / 5f;
			
			startPosX = 12D;
			startPosY = 473D;
			
			String text = EnumChatFormatting.GREEN + "Extra Kills " + killLimit + " / " + killLimitTotal;
			// Button width is the text width plus 10.
			this.field_146292_n.add(new CustomGuiButton(-10, startPosX, startPosY, 10 + field_146289_q.func_78256_a(text), 20D, text, this, false, scaleWidth, scaleHeight));
			
			text = EnumChatFormatting.GREEN + "Reduced Respawn Time " + respawnTime + " / " + respawnTimeTotal;
			this.field_146292_n.add(new CustomGuiButton(-11, startPosX, startPosY + 51D, 10 + field_146289_q.func_78256_a(text), 20D, text, this, false, scaleWidth, scaleHeight));
			
			text = EnumChatFormatting.GREEN + "Increase Time Limit " + timeLimit + " / " + timeLimitTotal;
			this.field_146292_n.add(new CustomGuiButton(-12, startPosX, startPosY + 102D, 10 + field_146289_q.func_78256_a(text), 20D, text, this, false, scaleWidth, scaleHeight));
		}
	}

	@Override
	public void func_146284_a(GuiButton button)
	{
		// Negative ids are controls. Ids 0 and up, including 77, select a challenger.
		int id = button.field_146127_k;
		if(id == -1 && enemySelected != -1) //Left Arrow
		{
			// curStar stays within firstStar and lastStar. clearData(2) clears the data and
			// transform flags but keeps the star range, so the arrows keep working until new data
			// arrives.
			if(curStar > firstStar)
			{
				this.curStar--;
				BridgePD.tellServer("cEnemyStar:" + this.enemySelected + ";" + this.curStar);
				this.clearData(2);
			}
		}
		else if(id == -2 && enemySelected != -1) //Right Arrow
		{
			if(curStar < lastStar)
			{
				this.curStar++;
				BridgePD.tellServer("cEnemyStar:" + this.enemySelected + ";" + this.curStar);	
				this.clearData(2);
			}
		}
		else if(id == -3 && enemySelected != -1 && curStar != -1)
		{
			// Needs both a selection and a star. After sending, it calls func_71053_j on
			// field_71439_g.
			BridgePD.tellServer("cEnemySpawn:" + this.enemySelected + ";" + this.curStar);
			net.RalbeNo.ApolloCrux.Client.Main.mc.field_71439_g.func_71053_j();
		}
		else if(id == -4)
		{
			// Resets page so the next opening starts at the first page.
			page = 0;
			net.RalbeNo.ApolloCrux.Client.Main.mc.field_71439_g.func_71053_j();
			BridgePD.tellServer("cReturn");
		}
		else if(id == -5 && page > 0) //Previous Page
		{
			page--;
			net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new ChallengerSelection());
		}
		else if(id == -6 && (page + 1) * (hasEvent ? 9 : 10) < challengerNames.length) //Next Page
		{
			page++;
			net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new ChallengerSelection());
		}
		else if(id == -7 && canTransform)
		{
			this.transformPage = !transformPage;
			// Asks for the same star again, with ";T" added when switching to the transform
			// variant. clearData(1) keeps canTransform and transformPage, so the toggle stays.
			BridgePD.tellServer("cEnemyStar:" + this.enemySelected + ";" + this.curStar + (transformPage ? ";T" : ""));
			this.clearData(1);
		}
		else if(id == -10) BridgePD.tellServer("cKillLimit");
		else if(id == -11) BridgePD.tellServer("cRespawnTime");
		else if(id == -12) BridgePD.tellServer("cTimeLimit");
		else if(id >= 0) //Selection Buttons
		{
			this.enemySelected = id;
			// Sends 100 plus the id, for example 105 for id 5 or 177 for the event.
			BridgePD.tellServer(100 + id);
			// A new selection clears the star range and transform flags until data for it arrives.
			this.clearData(0);
		}
	}
	
	/**
	 * A null argument skips parsing and only reopens the screen.
	 */
	public static void setData(String data)
	{
		if(data != null)
		{
			chalData = data;	
			String[] splitter = chalData.split("~");
			String[] shortenData = splitter[0].split(";")[0].split("-");
			// The header's dash fields give id, first, current and last star, and the quest code.
			enemySelected = Integer.parseInt(shortenData[0]);
			firstStar = Integer.parseInt(shortenData[1]);
			curStar = Integer.parseInt(shortenData[2]);
			lastStar = Integer.parseInt(shortenData[3]);
			questUnlock = getQuestUnlock(shortenData[4]);
			
			int limit = hasEvent ? 9 : 10;
			// Picks the first page whose end is past the selected id. Without an event, id 12 is
			// below 20, so the page is 1. Ids past the last page, such as event id 77, leave the
			// page unchanged.
			for(int i=1; limit * (i - 1) < challengerNames.length; i++)
			{
				if(enemySelected < (limit * i))
				{
					page = i - 1;
					break;
				}
			}
		}
		
		// A new instance runs func_73866_w_ again, so buttons follow the updated page and flags.
		net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new ChallengerSelection());
	}
	
	/**
	 * Type 0 clears the stars and transform flags. Type 2 clears only the transform flags. Any
	 * other type, such as 1, clears only the shared fields below.
	 */
	public void clearData(int type)
	{
		if(type == 0)
		{
			firstStar = -1; 
			curStar = -1; 
			lastStar = -1;
			this.transformPage = false;
			this.canTransform = false;
		}
		else if(type == 2)
		{
			this.transformPage = false;
			this.canTransform = false;
		}
		
		// Every type drops chalData, so the panel shows "Loading..." until setData runs.
		chalData = null;
		unlocked = true;
		questUnlock = null;
	}
}
