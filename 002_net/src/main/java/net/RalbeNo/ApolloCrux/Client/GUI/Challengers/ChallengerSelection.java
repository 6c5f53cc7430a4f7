/*
 * Draws and drives a menu for picking a challenger enemy and its star level, and shows the rewards
 * the server reports for that choice. All state lives in static fields, so each new
 * ChallengerSelection the code opens sees the current selection, page, star bounds and reply data.
 * A button press sends a request through BridgePD.tellServer and clears the reply with clearData,
 * so the screen shows "Loading..." until setData stores the server's string and reopens the
 * screen. func_73866_w_ builds the buttons from page, hasEvent, canTransform and transformPage,
 * and func_73863_a draws everything from chalData. clientTick runs only while this screen is open
 * and picks which EXP icons and label the reward list shows.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.Challengers;

import RalveNor.JRMCore.JRMCoreH;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItems;
import net.RalbeNo.ApolloCrux.Bridge.Main;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.GUI.Buttons.CustomGuiButton;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiRender;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Render.RenderItemCustom;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class ChallengerSelection extends GuiScreen{
	static boolean showStats = false;
	/**
	 * Raw server reply; null means nothing to show yet. Sections are split on "~": the first holds
	 * ";"-separated header fields (star info, name, level, local luck, global luck, health,
	 * damage), the second holds comma-separated drop entries, and an optional third equal to "T"
	 * marks that a transformation variant exists.
	 */
	public static String chalData = null;
	/**
	 * Evaluated once, when the class is initialised, from Main.eventChallenger; a value containing
	 * "none" in any case counts as no event.
	 */
	public static boolean hasEvent = Main.eventChallenger != null && !Main.eventChallenger.toLowerCase().contains("none");
	/**
	 * When false while chalData is null, drawing shows "Not Unlocked" instead of "Loading...";
	 * clearData sets it back to true.
	 */
	public static boolean unlocked = true;
	/**
	 * canTransform follows the reply's "T" marker and decides whether the -7 toggle button exists;
	 * transformPage is flipped by that button and changes the star texture, the variation label
	 * and the toggle's height.
	 */
	public static boolean canTransform, transformPage;
	/**
	 * Upgrade levels and their maximums, shown on the -10 to -12 buttons and turned into kill,
	 * respawn and time values in the side panel.
	 */
	public static int killLimit = 0, killLimitTotal = 0, respawnTime = 0, respawnTimeTotal = 0, timeLimit = 0, timeLimitTotal = 0;
	public static String questUnlock = null;
	/**
	 * Star bounds and current star from the reply; -1 means none. Buttons -1 and -2 move curStar
	 * only inside firstStar..lastStar.
	 */
	public static int firstStar = -1, curStar = -1, lastStar = -1;

	/**
	 * enemySelected is -1 for none, an index below challengerNames.length for a listed enemy, or
	 * 77 or 78 for the event rows; page runs from 0 to 3.
	 */
	public static int enemySelected = -1, page = 0;
	public static float guiX = 1F, guiY = 1F, guiX2 = -1F, guiY2 = -1F;
	
	/**
	 * Set by clientTick: gainExp when the player is in a form that yields EXP, highTierExp as the
	 * tier label (1, 2, else 0), highTierExpCycle as the tier whose icon is drawn in front, and
	 * timer counting ticks between icon changes.
	 */
	static boolean gainExp = false;
	static int highTierExp = 0;
	static int highTierExpCycle;
	static int timer = 0;
	
	/**
	 * Only the length of this array is read here: it caps the enemy button ids and the range of
	 * valid overlay textures (32 entries, so ids 0 to 31).
	 */
	static String[] challengerNames = { "Roshi", "Saiyan Warriors", "Z Goku",
		"Kai's", "Gohan", "Z-Fighters", "Piccolo", "Z Vegeta",
		"Frieza Henchman", "Ginyu Force", "Frieza",
		"Trunks", "Androids", "Cell", "Babidi's Warriors",
		"Majin Buu", "Super Buu", "Vegito",
		"Movie Group #1", "Movie Group #2", "Movie Group #3",
		"GT Z-Fighters", "GT Bosses", "GT Baby",
		"GT Saiyans", "Shadow Dragons", "Super Goku",
		"Super Vegeta", "Gods of Destruction", "U6 Fighters",
		"Goku Black", "Zamasu"
	};
	
	/**
	 * Virtual canvas size: drawing divides the screen size by these so a 240x135 background fills
	 * the screen. func_73866_w_ declares locals with the same names, so only its upgrade-button
	 * block reads these fields.
	 */
	int gWidth = 240;
	int gHeight = 135;
	/**
	 * Horizontal squeeze computed in func_73866_w_ as realWidth / width; func_73863_a applies it
	 * after shifting by OnScreen.offsetWidth.
	 */
	float wideScreenWidth = 0F;
	
	@Override
	public void func_73863_a(int x, int y, float ticks)
    {
        // The default background goes first so every later layer draws over it.
        this.func_146276_q_();
        
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        
        // Translate and then scale, so all canvas coordinates below start at offsetWidth and are
        // narrowed by wideScreenWidth.
        GL11.glTranslatef(OnScreen.offsetWidth, 0F, 0F);
        GL11.glScalef(wideScreenWidth, 1F, 1F);
        
    	FontRenderer fr = net.RalbeNo.ApolloCrux.Client.Main.mc.field_71466_p;
		
		// Units per canvas pixel; for a screen 480 wide, 480 / 240 gives 2.0.
		float scaleWidth = (float)this.field_146294_l / gWidth;
		float scaleHeight = (float)this.field_146295_m / gHeight;
		
		// Holding either Shift key shows base drop chances with the luck bonus left off and greys
		// out the luck line.
		boolean isShifting = ClientKeyHandler.isKeyPressed(Keyboard.KEY_LSHIFT) || ClientKeyHandler.isKeyPressed(Keyboard.KEY_RSHIFT);

		GL11.glPushMatrix();
		{
			GL11.glScalef(scaleWidth, scaleHeight, 0.5F);

			RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/challenger.png");
			this.func_73729_b(0, 0, 0, 0, gWidth, gHeight);
			
			// The enemy overlay is drawn only for a listed id or 77/78; Math.min sends 78 to the
			// 77 texture, while id 5 loads challenger5.png.
			if(enemySelected != -1 && (enemySelected <= challengerNames.length-1 || enemySelected == 77 || enemySelected == 78)){
				RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/challenger"+Math.min(77, enemySelected)+".png");
				this.func_73729_b(0, 0, 0, 0, gWidth, gHeight);
			}
		}
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		{
			// Dividing by 6.5 gives a finer grid, so star positions such as 866 are in canvas
			// pixels times 6.5.
			GL11.glScalef(scaleWidth / 6.5F, scaleHeight / 6.5F, 0.5F);

			RenderUtils.bindTexture("dbapollo:textures/gui/guiRender/stars.png");
			
			int starPos = 0;
			// Six star slots: the first curStar use the lit cell (u 96 on the transform page, 32
			// otherwise) and the rest the empty cell at u 0. With curStar 3, slots 0 to 2 are lit;
			// with curStar -1 all six are empty.
			for(int l = 0; l < 6; l++){
				if(l < curStar){
					func_73729_b(866 + (starPos * 33), 235, transformPage ? 96 : 32, 0, 32, 32);
				}else if(l >= curStar){
					func_73729_b(866 + (starPos * 33), 235, 0, 0, 32, 32);
				}
				starPos++;
			}
		}
		GL11.glPopMatrix();
		
		//Page number
		{			
			GL11.glPushMatrix();
				GL11.glScalef(scaleWidth / 2.5F, scaleHeight / 2.5F, 0.5F);

				// page is zero-based internally, so page 0 shows "Page #1".
				RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, "Page #"+(page+1), 0.8F, 141D, 62D, false, 0);
			GL11.glPopMatrix();
		}
		
		if(chalData != null){
			// Any malformed field throws here; the catch prints the trace and the rest of the
			// reward text is skipped for that frame.
			try {
				String [] dataArray = chalData.split("~");
				
				String realName = dataArray[0].split(";")[1];
				int levelInt = Integer.parseInt(dataArray[0].split(";")[2]);
				double luckLocalEffect = Double.parseDouble(dataArray[0].split(";")[3]);
				double luckGlobalEffect = Double.parseDouble(dataArray[0].split(";")[4]);
				// Combines both bonuses additively above 1.0: local 1.2 with global 1.1 gives 1.2
				// + 0.1 = 1.3.
				double luckEffect = luckLocalEffect + (luckGlobalEffect - 1D);
				
				String health = dataArray[0].split(";")[5];
				String damage = dataArray[0].split(";")[6];
				
				// The screen is reopened only when canTransform actually changes, so func_73866_w_
				// can add or drop the -7 button without rebuilding on every frame; losing the
				// variant also leaves the transform page.
				if(dataArray.length == 3 && dataArray[2].equals("T")){
					if(!canTransform){
						canTransform = true;
						net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new ChallengerSelection());
					}
				}else{
					if(canTransform){
						canTransform = false;
						transformPage = false;
						net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new ChallengerSelection());
					}
				}
				
				//Event Drops
				if(hasEvent && (net.RalbeNo.ApolloCrux.Client.Main.spookActive || net.RalbeNo.ApolloCrux.Client.Main.jollyActive)){
					int[] levelRange = null;
					int[] levelMidRange = null;
					double[] dropRate = null;
					double[] dropMidRate = null;
					double[] dropEventRate = null;
					
					// Spook tables have five tiers: levelRange holds the tier thresholds,
					// levelMidRange the point inside each tier where the mid rate applies.
					if(net.RalbeNo.ApolloCrux.Client.Main.spookActive){
						int[] spookLevelRange = new int[]{
								500, 6000, 50000, 120000, 200000
						};
						int[] spookLevelMidRange = new int[]{
								4000, 20000, 70000, 145000, 225000
						};
						double[] spookDropRate = new double[] {
								0.15D, 0.25D, 0.35D, 0.45D, 0.55D
						};
						double[] spookDropMidRate = new double[] {
								0.2D, 0.3D, 0.45D, 0.55D, 0.65D
						};
						double[] spookDropEventRate = new double[] {
								0.3D, 0.4D, 0.5D, 0.65D, 0.8D
						};
						
						levelRange = spookLevelRange;
						levelMidRange = spookLevelMidRange;
						dropRate = spookDropRate;
						dropMidRate = spookDropMidRate;
						dropEventRate = spookDropEventRate;
					}
					// Jolly tables have ten thresholds and no mid range, so isMidRange is set only
					// from the spook table.
					if(net.RalbeNo.ApolloCrux.Client.Main.jollyActive){
						int[] presentLevelRange = new int[]{
								500, 4000, 6000, 20000, 50000,
								70000, 120000, 145000, 200000,
								225000
						};
						double[] presentDropRate = new double[] {
								0.15D, 0.15D, 0.2D, 0.2D, 0.25D,
								0.25D, 0.3D, 0.3D, 0.35D, 0.4D
						};
						double[] presentDropEventRate = new double[] {
								0.3D, 0.3D, 0.35D, 0.35D, 0.40D,
								0.4D, 0.45D, 0.45D, 0.5D, 0.55D
						};
						
						levelRange = presentLevelRange;
						dropRate = presentDropRate;
						dropEventRate = presentDropEventRate;
					}
					
					int levelRangeSel = -1;
					boolean isMidRange = false;
					
					// Walks thresholds from highest to lowest and stops at the first one not above
					// the level. With spook and level 60000: 200000 and 120000 are skipped, 50000
					// matches (index 2), 60000 is below the mid value 70000, so tier 3 uses rate
					// 0.35. A level under the lowest threshold leaves levelRangeSel at -1 and
					// nothing is drawn.
					for(int range = levelRange.length-1; range >= 0; range--){
						if(levelInt < levelRange[range]) continue;
						if(levelMidRange != null && levelInt >= levelMidRange[range]) isMidRange = true;
						levelRangeSel = range;
						break;
					}
					
					if(levelRangeSel != -1){
						// The event enemy (77) always uses the event rate; others use the mid or
						// base rate. The rate is passed as 1 plus the rate, so 0.35 is sent as
						// 1.35.
						String dropRateSel = BridgeUtils.convertDecimalToPercent(1F + (float)(enemySelected == 77 ? dropEventRate[levelRangeSel] : isMidRange ? dropMidRate[levelRangeSel] : dropRate[levelRangeSel]));
						
						String text = net.RalbeNo.ApolloCrux.Client.Main.spookActive ? EnumChatFormatting.UNDERLINE+"Dropping Spook Candy Tier: "+(levelRangeSel+1)+" at "+dropRateSel
							: net.RalbeNo.ApolloCrux.Client.Main.jollyActive ? EnumChatFormatting.UNDERLINE+"Dropping Random Gift at "+dropRateSel
						: null;
						
						if(text != null){
							GL11.glPushMatrix();
								GL11.glScalef(scaleWidth / 3.25F, scaleHeight / 3.25F, 0.5F);
								RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, text, 0.8F, 519D, 355D, false, 1);
								
								// Both item icons are placed left of fixed points by the text's
								// width, so they move with the text length.
								RenderItemCustom.getInstance().renderItemIntoGUI(new ItemStack(net.RalbeNo.ApolloCrux.Client.Main.spookActive ? ApolloItems.spookyCandy : ApolloItems.jollyPrizePresent), 588-fr.func_78256_a(text), 349D);
								
								RenderItemCustom.getInstance().renderItemIntoGUI(new ItemStack(net.RalbeNo.ApolloCrux.Client.Main.spookActive ? ApolloItems.spookyCandy2 : ApolloItems.jollyPrizePresent), 715-fr.func_78256_a(text), 349D);
							GL11.glPopMatrix();
						}
					}
				}
				
				//Render Item Drops
				for(int i = 0; i < dataArray[1].split(",").length; i++){
					String dataEntry = dataArray[1].split(",")[i];
					
					ItemStack itemStack = null, itemStack2 = null, itemStack3 = null;
					String itemName = null;
					
					String quantity = null;
					String dropChance = null;
					
					boolean canLuck = luckEffect > 1D && !isShifting;
					
					// The text after "highTier;" holds nine ";"-separated fields, read by
					// getExpQuantity. The three stacked icons rotate with highTierExpCycle (1 puts
					// primal in front, 2 divine, otherwise god), while the label follows
					// highTierExp and gainExp.
					if(dataEntry.contains("highTier")){
						String highTier = dataEntry.split("highTier;")[1];
						itemName = (highTierExp == 1 ? "Primal EXP" : highTierExp == 2 ? "Divine EXP" : "God EXP")+(!gainExp ? " (Activate any of the Three Passives to guarantee EXP of that type)" : " (You will gain EXP of this type)");
						itemStack = new ItemStack(highTierExpCycle == 1 ? ApolloItems.primalKi : highTierExpCycle == 2 ? ApolloItems.divineKi : ApolloItems.godKi);
						itemStack2 = new ItemStack(highTierExpCycle == 1 ? ApolloItems.divineKi : highTierExpCycle == 2 ? ApolloItems.godKi : ApolloItems.primalKi);
						itemStack3 = new ItemStack(highTierExpCycle == 1 ? ApolloItems.godKi : highTierExpCycle == 2 ? ApolloItems.primalKi : ApolloItems.divineKi);
						quantity = getExpQuantity(highTier, canLuck);
						dropChance = "";
					}else if(dataEntry.contains("eventKi")){
						String eventKi = dataEntry.split("eventKi;")[1];
						itemName = "God & Primal Form (exp, all levels)";
						quantity = getExpQuantity(eventKi, canLuck);
						dropChance = "";
						itemStack = new ItemStack(ApolloItems.godKi);
					}
					else{
						// Plain entries are "item;chance". For TP or Zeni the amount is the fourth
						// ":"-field of the item string, shown with separators, and the quantity
						// column shows the coloured TP/Zeni tag instead of a stack size.
						boolean isTP = dataEntry.contains("ItemTP");
						boolean isZeni = dataEntry.contains("ItemZeni");
						
						String tpZeniText = isTP ? EnumChatFormatting.GREEN+"TP" : isZeni ? EnumChatFormatting.YELLOW+"Zeni" : "";
						String item = dataEntry.split(";")[0];
						itemStack = ApolloItems.convertClientStack(item);
						itemName = !isTP && !isZeni ? itemStack.func_82833_r() : tpZeniText+": "+Methods.numSep(Integer.parseInt(item.split(":")[3]));
						
						quantity = !isTP && !isZeni ? "x"+itemStack.field_77994_a : tpZeniText;
						dropChance = dataEntry.split(";")[1];
						
						// Luck is not applied to TP, Zeni or any chance containing "100";
						// otherwise the chance is multiplied by luckEffect before rounding, as in
						// 12.5 × 1.3 = 16.25.
						boolean canLuckItem = canLuck && !isTP && !isZeni && !dropChance.contains("100");
						if(canLuckItem) dropChance = EnumChatFormatting.AQUA+""+(BridgeUtils.round(1000D, Double.parseDouble(dropChance) * luckEffect));
						// A trailing ".0" is dropped before the percent sign, so "25.0" becomes
						// "25%" while "16.25" becomes "16.25%".
						dropChance = (dropChance.endsWith(".0") ? dropChance.substring(0, dropChance.length() - 2) : dropChance)+"%";
					}
					
					if(itemStack != null){
						boolean isExp = itemName.contains("EXP");
						// EXP entries always use slot 9 at the start of the fourth row. Because i
						// is also the loop counter, the loop then resumes at 10, so in a list of
						// ten or fewer entries nothing after an EXP entry is drawn.
						if(isExp) i = 9;
						
						// Three-column grid: column from i mod 3 (0, 86, 171) and row from i / 3
						// (0, 37, 75, 113), for i from 0 to 11. For example, i = 4 lands at (86,
						// 37); i of 12 or more falls back to (0, 0).
						int posX = i == 1 || i == 4 || i == 7 ? 86 : i == 2 || i == 5 || i == 8 ? 171 : 0;
						int posY = i == 3 || i == 4 || i == 5 ? 37 : i == 6 || i == 7 || i == 8 ? 75 : i == 9 || i == 10 || i == 11 ? 113 : 0;
						
						GL11.glPushMatrix();
							GL11.glScalef(scaleWidth / 3.25F, scaleHeight / 3.25F, 0.5F);
							
							RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, quantity, 1D, 453+posX, 215+posY, false, 0);
							
							RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, dropChance, 1D, 437+fr.func_78256_a(quantity) + 19+posX, 215+posY, false, 0);
							
							GL11.glPushMatrix();
								RenderHelper.func_74520_c();
								
								// The event entry draws the god and primal icons at the same spot,
								// one over the other.
								if(dataEntry.contains("eventKi")){
									RenderItemCustom.getInstance().renderItemIntoGUI(itemStack, 436+posX, 215+posY);
									RenderItemCustom.getInstance().renderItemIntoGUI(new ItemStack(ApolloItems.primalKi), 436+posX, 215+posY);
								} else {
									// The two back icons are drawn first so the main icon, shifted
									// up and left when all three exist, ends up on top.
									if(itemStack2 != null) RenderItemCustom.getInstance().renderItemIntoGUI(itemStack2, 436+posX+2, 214+posY+3);
									if(itemStack3 != null) RenderItemCustom.getInstance().renderItemIntoGUI(itemStack3, 436+posX-8, 214+posY+3);
									RenderItemCustom.getInstance().renderItemIntoGUI(itemStack, 436+posX+(itemStack2 != null && itemStack3 != null ? -3 : 0), 214+posY+(itemStack2 != null && itemStack3 != null ? -5 : 0));
								}
								
								RenderHelper.func_74518_a();
							GL11.glPopMatrix();
						GL11.glPopMatrix();
						
						GL11.glPushMatrix();
							GL11.glScalef(scaleWidth / 4.5F, scaleHeight / 4.5F, 0.5F);
							
							int xOffset = 119;
							int yOffset = 52;
							
							// The same grid again for item names, at scale 4.5 with 119 by 52
							// spacing. The last drawScaledText argument is 50 for EXP entries and
							// 25 for others.
							posX = i == 1 || i == 4 || i == 7 ? xOffset : i == 2 || i == 5 || i == 8 ? xOffset * 2 : 0;
							posY = i == 3 || i == 4 || i == 5 ? yOffset : i == 6 || i == 7 || i == 8 ? yOffset * 2 : i == 9 || i == 10 || i == 11 ? yOffset * 3 : 0;
							
							RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, itemName, 0.9D, 627+posX, 311+posY, false, 0, isExp ? 50 : 25);
						GL11.glPopMatrix();
					}
				}
				
				GL11.glPushMatrix();
					GL11.glScalef(scaleWidth / 3.25F, scaleHeight / 3.25F, 0.5F);
					
					if(questUnlock != null){
						// Quest ids are compared by substring after getQuestUnlock turned "_" into
						// "-", so "sq1_08" from the server matches "sq1-08".
						boolean isSagaBoss = questUnlock.contains("sq1-08") || questUnlock.contains("sq2-15") || questUnlock.contains("sq3-09") ||
						questUnlock.contains("sq3-23") || questUnlock.contains("sq4-14") || questUnlock.contains("sq4-23") ||
						questUnlock.contains("sq4-25") || questUnlock.contains("sq5-12") || questUnlock.contains("sq6-15") ||
						questUnlock.contains("sq7-14") || questUnlock.contains("mq1-07") || questUnlock.contains("mq2-08") ||
						questUnlock.contains("mq3-12") || questUnlock.contains("mq4-08") || questUnlock.contains("mq5-09") ||
						questUnlock.contains("mq6-09") || questUnlock.contains("mq7-12") || questUnlock.contains("mq8-09") ||
						questUnlock.contains("mq9-10") || questUnlock.contains("gt1-16") || questUnlock.contains("gt2-16") ||
						questUnlock.contains("gt3-08") || questUnlock.contains("gt4-12");
						
						RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, EnumChatFormatting.DARK_GRAY+"Unlocked at: "+questUnlock+(isSagaBoss ? EnumChatFormatting.YELLOW+" (Saga Boss)" : ""), 0.7F, 483D, 135D, false, 1);
					}
					
					RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, realName+EnumChatFormatting.YELLOW+"Lv. "+Methods.numSep(levelInt), 1D, 483D, 154D, false, 1);
					
					if(showStats){
						RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, EnumChatFormatting.YELLOW+"Health "+health, 0.7F, 485D, 175D, false, 1);
						RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, EnumChatFormatting.YELLOW+"Damage "+damage, 0.7F, 485D, 183D, false, 1);
					}
					
					RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, "Possible rewards for defeating:", 0.8F, 434D, 198D, false, 0);
					RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, (transformPage ? EnumChatFormatting.GREEN+"Transformation" : "Normal") + EnumChatFormatting.GRAY+" Variation", 0.6F, 434D, 192D, false, 0);
					
					// All three luck colours turn grey while Shift hides the bonus.
					EnumChatFormatting c1 = isShifting ? EnumChatFormatting.GRAY : EnumChatFormatting.AQUA;
					EnumChatFormatting c2 = isShifting ? EnumChatFormatting.GRAY : EnumChatFormatting.YELLOW;
					EnumChatFormatting c3 = isShifting ? EnumChatFormatting.GRAY : EnumChatFormatting.GREEN;
					
					// The luck line appears only when combined luck is above 1, and each part is
					// listed only when that part is above 1.
					if(luckEffect > 1D){
						String text = c1+"Luck: "+BridgeUtils.convertDecimalToPercent((float) luckEffect)+" from ("+(luckLocalEffect>1D ? c2+""+BridgeUtils.convertDecimalToPercent((float) luckLocalEffect)+c1+" + " : "")+(luckGlobalEffect>1D ? c3+"Global: "+BridgeUtils.convertDecimalToPercent((float) luckGlobalEffect)+"" : "")+c1+")";
						RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, text, 0.5F, 483D, 164D, false, 1);
						
						if(isShifting)
							RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, "Shift Key is disabling the Luck Bonus Visually", 0.5F, 483D, 174D, false, 1);
					}
				GL11.glPopMatrix();
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		} else {
			// No reply yet: either waiting for data or the enemy is locked.
			GL11.glPushMatrix();
				GL11.glScalef(scaleWidth / 2.5F, scaleHeight / 2.5F, 0.5F);
				String text = !unlocked ? EnumChatFormatting.RED+"Not Unlocked" : EnumChatFormatting.YELLOW+"Loading...";
				RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, text, 0.7F, 371, 117-(!unlocked ? 1 : -1), false, 1);
				
				if(!unlocked && questUnlock != null){
					text = EnumChatFormatting.GRAY+"Unlocked after completing: "+EnumChatFormatting.YELLOW+questUnlock;
					RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, text, 0.6F, 371D, 123D, false, 1);
				}
				
				// This runs on every frame while the enemy is locked and no reply exists, each
				// time clearing the transform flags and opening a fresh screen.
				if(!unlocked){
					canTransform = false;
					transformPage = false;
					net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new ChallengerSelection());
				}
			GL11.glPopMatrix();
		}
		
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
		
		// The side panel is drawn outside the widescreen transform, so the squeeze is applied in
		// its own scale instead.
		GL11.glPushMatrix();
			GL11.glDisable(GL11.GL_LIGHTING);
			
			ClientUtils.drawInfoDisplay(fr, "inMenu");
			
			GL11.glScalef(scaleWidth / 5F * wideScreenWidth, scaleHeight / 5F, 1F);
			
			int startPosX = 10;
			// With challengers inactive, lines are 51 units apart, matching the spacing of the
			// upgrade buttons below each one; while active there are no buttons, so lines are
			// packed 16 units apart.
			int startPosY = !GuiRender.chalActive ? 471 : 590;
			
			// Base kill limit is 3, so upgrade level 2 shows 5.
			String subText = EnumChatFormatting.GREEN+""+(3 + killLimit);
			String text = EnumChatFormatting.YELLOW+"Kill Limit: "+subText+EnumChatFormatting.GRAY+" (+2 with Divine Rank)";
			
			RenderUtils.drawTextBackdrop(net.RalbeNo.ApolloCrux.Client.Main.mc, text, startPosX+2, startPosY-9, 0, -1);
			
			// Respawn seconds by level: 1 gives 9, 2 gives 7, 3 gives 5, and any other value gives
			// 10.
			subText = EnumChatFormatting.GREEN+""+(respawnTime == 1 ? 9 : respawnTime == 2 ? 7 : respawnTime == 3 ? 5 : 10);
			text = EnumChatFormatting.YELLOW+"Respawn Time: "+subText+EnumChatFormatting.GRAY+" Seconds";
			
			RenderUtils.drawTextBackdrop(net.RalbeNo.ApolloCrux.Client.Main.mc, text, startPosX+2, startPosY-9+(!GuiRender.chalActive ? 51 : 16), 0, -1);
			
			// Time limit by level: 1 gives 6:30, 2 gives 8:00, 3 gives 10:00, and any other value
			// gives 5:00.
			subText = EnumChatFormatting.GREEN+""+(timeLimit == 1 ? "6:30" : timeLimit == 2 ? "8:00" : timeLimit == 3 ? "10:00" : "5:00");
			text = EnumChatFormatting.YELLOW+"Time Limit: "+subText+EnumChatFormatting.GRAY+" Minutes";
			
			RenderUtils.drawTextBackdrop(net.RalbeNo.ApolloCrux.Client.Main.mc, text, startPosX+2, startPosY-9+(!GuiRender.chalActive ? 102 : 32), 0, -1);
			
			startPosY = !GuiRender.chalActive ? 614 : 635;
			
			text = !GuiRender.chalActive ? "With the buttons above you can change the Upgrades you're using. Upgrades are obtained from various traders around Spawn." : "You cannot modify Upgrades after you've started Challengers";
			
			RenderUtils.drawScaledText(net.RalbeNo.ApolloCrux.Client.Main.mc, text, 0.8F, startPosX, startPosY, false, 0, 30);
			
			GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
        
        // The superclass call comes last so the buttons draw above all panels.
        super.func_73863_a(x, y, ticks);
    }
	
	/**
	 * Expects at least nine ";"-fields in groups of three: amount, base chance, lucky chance. With
	 * "2;10.0;12.0;..." and canLuck false the first group reads "x2 10%"; with canLuck true it
	 * reads "x2 12%" in aqua.
	 */
	String getExpQuantity(String exp, boolean canLuck){
		EnumChatFormatting c1 = canLuck ? EnumChatFormatting.AQUA : EnumChatFormatting.YELLOW;
		
		return EnumChatFormatting.GRAY+"x"+exp.split(";")[0]+" "+c1+dropChanceParse(exp.split(";")[canLuck ? 2 : 1])
			+
		EnumChatFormatting.GRAY+" x"+exp.split(";")[3]+" "+c1+dropChanceParse(exp.split(";")[canLuck ? 5 : 4])
			+
		EnumChatFormatting.GRAY+" x"+exp.split(";")[6]+" "+c1+dropChanceParse(exp.split(";")[canLuck ? 8 : 7]);
	}
	
	/**
	 * Same ".0" trimming and "%" suffix as plain drop entries.
	 */
	String dropChanceParse(String dropChance){
		return dropChance = (dropChance.endsWith(".0") ? dropChance.substring(0, dropChance.length() - 2) : dropChance)+"%";
	}

	/**
	 * "null" in any case means no quest; otherwise underscores become hyphens, so "sq1_08" becomes
	 * "sq1-08".
	 */
	public static String getQuestUnlock(String input){
		return input.equalsIgnoreCase("null") ? null : input.replace("_", "-");
	}
	
	@Override
	public void func_73866_w_(){
		super.func_73866_w_();				
		
		int gWidth = 75;
		int gHeight = 9;
		
		int baseMonitorX = 854;
		int baseMonitorY = 463;
		
		// Called before OnScreen.realWidth and offsetWidth are read below.
		OnScreen.getScreenSize(this.field_146294_l, this.field_146295_m, 1);
		
		// With realWidth 480 on a screen 640 wide, 1 / (640 / 480) = 0.75.
		wideScreenWidth = 1F / ((float)field_146294_l / OnScreen.realWidth);
		
		float scaleWidth = ((float)OnScreen.realWidth / baseMonitorX) * 2.75F;
		float scaleHeight = ((float)this.field_146295_m / baseMonitorY) * 2.75F;
		
		double startPosX = (OnScreen.realWidth / 6.8F) + OnScreen.offsetWidth;
		double startPosY = this.field_146295_m / 4.2F;
		
		double heightGap = (this.field_146295_m / 18);
		
		// Number of event rows at the top of page 0: 2 when the event name contains "future", 1
		// for another event, 0 without one.
		int eventListOffset = hasEvent ? Main.eventChallenger.contains("future") ? 2 : 1 : 0;
		
		// Page 0 holds 10 rows minus the event rows; later pages hold 10 enemies each, shifted
		// back by the event rows. With one event row: page 0 covers ids 0–8, page 1 covers 9–18,
		// page 2 covers 19–28, and page 3 covers 29 up to the array length.
		int limit = hasEvent && page == 0 ? 10-eventListOffset : 10;
		
		int eventOffset = hasEvent && page > 0 ? eventListOffset : 0;
		
		int lowerLimit = (page == 0 ? 0 : limit * page - eventOffset);
		int upperLimit = limit * (page + 1) - eventOffset;
		
		// The cap stops ids past the last name on the final page.
		upperLimit = Math.min(challengerNames.length, upperLimit);
		
		if(hasEvent && page == 0){
			this.field_146292_n.add(new ChallengerSelectionButton(77, startPosX, startPosY,
					   gWidth * scaleWidth,
					   gHeight * scaleHeight,
					   scaleWidth, scaleHeight, true));
			if(Main.eventChallenger.contains("future")){
				this.field_146292_n.add(new ChallengerSelectionButton(78, startPosX, startPosY+heightGap*1D,
						   gWidth * scaleWidth,
						   gHeight * scaleHeight,
						   scaleWidth, scaleHeight, true));
			}
		}
		
		for(int button = lowerLimit; button < upperLimit; button++){
			// Row index: on later pages the id minus 10 × page plus the event rows. With one event
			// row, id 9 on page 1 gives 9 − 10 + 1 = 0, the top row; on page 0, id 0 gives row 1,
			// below the event row.
			int increaseY = (page >= 1 ? button - (10 * page) : button) + (hasEvent ? eventListOffset : 0);
			this.field_146292_n.add(new ChallengerSelectionButton(button, startPosX, startPosY+(increaseY*heightGap),
					   gWidth * scaleWidth,
					   gHeight * scaleHeight,
					   scaleWidth, scaleHeight, true));
		}
		
		gWidth = 45;
		gHeight = 86;
		
		scaleWidth = ((float)OnScreen.realWidth / baseMonitorX) / 2F;
		scaleHeight = ((float)this.field_146295_m / baseMonitorY) / 2F;
		
		startPosX = (OnScreen.realWidth / 2.065F) + OnScreen.offsetWidth;
		startPosY = this.field_146295_m / 2.185F;
		
		// -1 and -2 step the star down and up; both share size and height and differ only in x.
		this.field_146292_n.add(new ChallengerSelectionButton(-1, startPosX, startPosY,
												   gWidth * scaleWidth,
												   gHeight * scaleHeight,
												   scaleWidth, scaleHeight, true));
		
		startPosX = (OnScreen.realWidth / 1.087F) + OnScreen.offsetWidth;
		
		this.field_146292_n.add(new ChallengerSelectionButton(-2, startPosX, startPosY,
				   gWidth * scaleWidth,
				   gHeight * scaleHeight,
				   scaleWidth, scaleHeight, true));
		
		gWidth = 135;
		gHeight = 71;
		
		scaleWidth = ((float)OnScreen.realWidth / baseMonitorX) / 1.75F;
		scaleHeight = ((float)this.field_146295_m / baseMonitorY) / 1.75F;
		
		startPosX = (OnScreen.realWidth / 1.2375F) + OnScreen.offsetWidth;
		startPosY = this.field_146295_m / 1.35F;
		
		this.field_146292_n.add(new ChallengerSelectionButton(-3, startPosX, startPosY,
				   gWidth * scaleWidth,
				   gHeight * scaleHeight,
				   scaleWidth, scaleHeight, true));
		
		// The toggle is taller on the normal page (63) than on the transform page (43).
		if(canTransform){
			gWidth = 200;
			gHeight = transformPage ? 43 : 63;
			
			startPosX = (OnScreen.realWidth / 1.54F) + OnScreen.offsetWidth;
			startPosY = this.field_146295_m / 1.15F;
			
			this.field_146292_n.add(new ChallengerSelectionButton(-7, startPosX, startPosY,
					   gWidth * scaleWidth,
					   gHeight * scaleHeight,
					   scaleWidth, scaleHeight, true));
		}
		
		startPosX = (OnScreen.realWidth / 4.55F) + OnScreen.offsetWidth;
		startPosY = this.field_146295_m / 1.24F;
		
		// -4 reuses the width, height and scale left by the preceding block, so its size depends
		// on whether the transform block ran.
		this.field_146292_n.add(new ChallengerSelectionButton(-4, startPosX, startPosY,
				gWidth * scaleWidth,
				gHeight * scaleHeight,
				scaleWidth, scaleHeight, true));
		
		scaleWidth = ((float)OnScreen.realWidth / baseMonitorX) / 2.75F;
		scaleHeight = ((float)this.field_146295_m / baseMonitorY) / 2.75F;
		
		startPosX = (OnScreen.realWidth / 6.95F) + OnScreen.offsetWidth;
		startPosY = this.field_146295_m / 6.255F;
		
		this.field_146292_n.add(new ChallengerSelectionButton(-5, startPosX, startPosY,
				gWidth * scaleWidth,
				gHeight * scaleHeight,
				scaleWidth, scaleHeight, true));
		
		startPosX = (OnScreen.realWidth / 2.7725F) + OnScreen.offsetWidth;
		
		this.field_146292_n.add(new ChallengerSelectionButton(-6, startPosX, startPosY,
				gWidth * scaleWidth,
				gHeight * scaleHeight,
				scaleWidth, scaleHeight, true));
		
		//Upgrades
		if(!GuiRender.chalActive){
			// These read the 240x135 fields, not the locals above, so the upgrade buttons scale
			// with the canvas.
			scaleWidth = ((float)OnScreen.realWidth / this.gWidth) / 5F;
			scaleHeight = ((float)this.field_146295_m / this.gHeight) / 5F;
			
			startPosX = 12D;
			startPosY = 473D;
			
			String text = EnumChatFormatting.GREEN+"Extra Kills " + killLimit+" / "+killLimitTotal;
			this.field_146292_n.add(new CustomGuiButton(-10, startPosX, startPosY, 10 + this.field_146289_q.func_78256_a(text), 20D, text, this, false, scaleWidth, scaleHeight));
			
			text = EnumChatFormatting.GREEN+"Reduced Respawn Time " + respawnTime+" / "+respawnTimeTotal;
			this.field_146292_n.add(new CustomGuiButton(-11, startPosX, startPosY+51D, 10 + this.field_146289_q.func_78256_a(text), 20D, text, this, false, scaleWidth, scaleHeight));
			
			text = EnumChatFormatting.GREEN+"Increase Time Limit " + timeLimit+" / "+timeLimitTotal;
			this.field_146292_n.add(new CustomGuiButton(-12, startPosX, startPosY+102D, 10 + this.field_146289_q.func_78256_a(text), 20D, text, this, false, scaleWidth, scaleHeight));
		}
	}
	
	@Override
	public void func_146284_a(GuiButton button) {
		// Star and transform requests clear the reply so the screen waits for the server's new
		// data; page changes reopen the screen so the enemy buttons are rebuilt.
		int id = button.field_146127_k;
		
		if(id == -1 && enemySelected != -1 && curStar > firstStar){
			curStar -= 1;
			BridgePD.tellServer("cEnemyStar:"+enemySelected+";"+curStar);
			clearData(2);
		} else if(id == -2 && enemySelected != -1 && curStar < lastStar){
			curStar += 1;
			BridgePD.tellServer("cEnemyStar:"+enemySelected+";"+curStar);
			clearData(2);
		} else if(id == -7 && canTransform){
			transformPage = !transformPage;
			// The toggle resends the current star with ";T" when turning the transform page on;
			// clearData(1) keeps the transform flags.
			BridgePD.tellServer("cEnemyStar:"+enemySelected+";"+curStar+(transformPage ? ";T" : ""));
			clearData(1);
		} else if(id == -3 && enemySelected != -1 && curStar != -1){
			BridgePD.tellServer("cEnemySpawn:"+enemySelected+";"+curStar);
			net.RalbeNo.ApolloCrux.Client.Main.mc.field_71439_g.func_71053_j();
		} else if(id == -4){
			page = 0;
			net.RalbeNo.ApolloCrux.Client.Main.mc.field_71439_g.func_71053_j();
			BridgePD.tellServer("cReturn");
		}else if(id == -5 && page > 0)
		{
			page -= 1;
			net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new ChallengerSelection());
		} else if(id == -6 && page < 3)
		{
			page += 1;
			net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new ChallengerSelection());
		} else //Upgrades
		if(id == -10){
			BridgePD.tellServer("cKillLimit");
		} else if(id == -11){
			BridgePD.tellServer("cRespawnTime");
		} else if(id == -12){
			BridgePD.tellServer("cTimeLimit");
		} else if(id >= 0){
			enemySelected = id;
			BridgePD.tellServer(100 + id);
			clearData(0);
		}
	}
	
	/**
	 * The first header field is "enemy-first-cur-last-quest", for example "5-1-2-6-sq1_08". The
	 * screen is reopened even when data is null.
	 */
	public static void setData(String data){
		if(data != null) {
			chalData = data;
			String[] dataArray = chalData.split("~");
			String[] starArray = dataArray[0].split(";")[0].split("-");
			enemySelected = Integer.parseInt(starArray[0]);
			firstStar = Integer.parseInt(starArray[1]);
			curStar = Integer.parseInt(starArray[2]);
			lastStar = Integer.parseInt(starArray[3]);
			questUnlock = getQuestUnlock(starArray[4]);
			
			// Moves to the page of the selected enemy using 9 or 10 per page: with no event, enemy
			// 14 is below 20 but not 10, so page becomes 1. Ids at or past three times the limit,
			// including 77 and 78, leave page unchanged.
			int limit = hasEvent ? 9 : 10;
			for(int i = 1; i <= 3; i++){
				if(enemySelected < (limit) * i){
					page = i - 1;
					break;
				}
			}
		}
		
		net.RalbeNo.ApolloCrux.Client.Main.mc.func_147108_a(new ChallengerSelection());
	}
	
	/**
	 * Type 0 (new enemy) resets stars and transform, type 2 (star change) resets only transform,
	 * and any other type keeps both; every type clears the reply, the quest text and the locked
	 * flag.
	 */
	public void clearData(int type){
		if(type == 0){
			firstStar = -1;
			curStar = -1;
			lastStar = -1;
			
			transformPage = false;
			canTransform = false;
		} else if(type == 2){
			transformPage = false;
			canTransform = false;
		}
		
		chalData = null;
		unlocked = true;
		questUnlock = null;
	}
	
	/**
	 * Runs each client tick but exits unless this screen is showing.
	 */
	public static void clientTick() {
		//Don't run if GUI isn't showing
        if (!(net.RalbeNo.ApolloCrux.Client.Main.mc.field_71462_r instanceof ChallengerSelection))
            return;
		boolean god = Methods.isInGodForm(JRMCoreH.Race, JRMCoreH.State, false);
		boolean aGod = Methods.isInGodForm(JRMCoreH.Race, JRMCoreH.State, true);
		boolean primal = Methods.isInPrimalForm(JRMCoreH.Race, JRMCoreH.State);
		boolean primalMode = Methods.isInPrimalMode(JRMCoreH.Race, JRMCoreH.State);
		boolean divine = Methods.isInDivineForm(JRMCoreH.Race, JRMCoreH.State);
		Methods.isGodKiOn(net.RalbeNo.ApolloCrux.Client.Main.mc.field_71439_g.func_70005_c_());
		boolean primalKi = Methods.isPrimalKiOn(net.RalbeNo.ApolloCrux.Client.Main.mc.field_71439_g.func_70005_c_());
		boolean divineKi = Methods.isDivineKiOn(net.RalbeNo.ApolloCrux.Client.Main.mc.field_71439_g.func_70005_c_());
			
		// Tier priority: divine form or ki gives 2, else primal form, mode or ki gives 1, else 0.
		highTierExp = divine || divineKi ? 2 : primal || primalMode || primalKi ? 1 : 0;
		gainExp = god || aGod || primal || primalMode || divine;
		
	    // In an EXP-giving form the front icon stays on the current tier; otherwise it rotates 0 →
	    // 1 → 2 → 0 every 200 ticks, which is ten seconds at 20 ticks per second.
	    if(gainExp) highTierExpCycle = highTierExp;
		else{
			timer++;
			
			if(timer >= (20 * 10)){
				timer = 0;
				highTierExpCycle++;
				if(highTierExpCycle >= 3) highTierExpCycle = 0;
			}
		}
	}
}
