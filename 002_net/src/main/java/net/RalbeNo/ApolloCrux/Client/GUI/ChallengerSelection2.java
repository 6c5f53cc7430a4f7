/*
 * Client-side challenger selection screen. It shows a paged list of challenger buttons, star,
 * spawn, transform, page and return controls, and a reward panel built from the string in the
 * static field selected. All state sits in static fields, so it outlives each screen instance.
 * Changes of page and of transform availability open a fresh instance so the init method rebuilds
 * the buttons. Button presses send messages through ClientPD.tellServer and null selected, which
 * shows "Loading..." until selected is set again. The render method parses selected every frame
 * and writes the star bounds that the button handler checks.
 */
package net.RalbeNo.ApolloCrux.Client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Bridge.Util;
import net.RalbeNo.ApolloCrux.Client.Utils.Utils;
import net.RalbeNo.ApolloCrux.Client.packet.ClientPD;
import net.RalbeNo.ApolloLib.Items.setupItems;
import net.RalbeNo.DBApolloCoreMod.Main;
import net.RalbeNo.DBApolloCoreMod.items;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ChallengerSelection2 extends GuiScreen {
	/**
	 * Expected format, as parsed below:
	 * "enemy-firstStar-curStar-lastStar;level:reward,reward,...", with an optional third ":T" part
	 * meaning the transform toggle is offered. Null means nothing to show yet.
	 */
	public static String selected = null;
	/**
	 * Evaluated once when the class loads, so a later change to Main.eventChallenger is not seen.
	 * A value containing "none" means no event, and so does null.
	 */
	public static boolean hasEvent = Main.eventChallenger != null ? !Main.eventChallenger.contains("none") : false;
	public static boolean unlocked = true;
	public static boolean canTransform = false, transformPage = false;
	public static String cName = null;
	/**
	 * Star and selection indices use -1 for "none". page is zero-based and the button handler
	 * keeps it between 0 and 2.
	 */
	public static int firstStar = -1, curStar = -1, lastStar = -1, enemySelected = -1, page = 0;
	public static float guiX = 1f, guiY = 1f;
	public static float guiX2 = -1f, guiY2 = -1f;
	
	static String[] challengerNames = { "Goku", "Saiyan Warriors", "Gohan", "Kai's", "Z-Fighters", "Piccolo", "Vegeta",
			"Frieza Henchman", "Ginyu Force", "Frieza", "Androids", "Cell", "Babidi's Warriors", "Majin Buu",
			"GT Z-Fighters", "GT Bosses", "GT Saiyans", "Shadow Dragons", "Beerus & Whis", "U6 Fighters",
			"Movie Pack #1", "Movie Pack #2" };
	
	/**
	 * Virtual canvas size. The render method scales it to the real screen size so textures drawn
	 * in these units fill the window; the init method shadows these names with its own locals.
	 */
	int gWidth = 240;
	int gHeight = 135;
	
	@Override
	public void func_73863_a(int x, int y, float ticks) {
		//draws the background for the screen
		func_146276_q_();
		
		FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
		
		// For example, a 480x270 screen gives 2.0 on both axes, so a 240x135 blit covers it
		// exactly.
		float scaleWidth = (float) this.field_146294_l / (float) gWidth;
		float scaleHeight = (float) this.field_146295_m / (float) gHeight;
		
		GL11.glPushMatrix();
		{
			GL11.glScalef(1.0f * (scaleWidth), 1.0f * (scaleHeight), 0.5f);
			
			Util.bindTexture("dbapollo:textures/gui/guiRender/challenger_select/challenger.png");
			this.func_73729_b(0, 0, 0, 0, gWidth, gHeight);
			
			// Only challenger ids 0 to 21 or the event id 77 get an overlay texture, named by
			// appending the id, e.g. challenger5.png.
			if (enemySelected != -1 && (enemySelected <= (challengerNames.length - 1) || enemySelected == 77)) {
				Util.bindTexture("dbapollo:textures/gui/guiRender/challenger_select/challenger" + enemySelected
						+ ".png");
				this.func_73729_b(0, 0, 0, 0, gWidth, gHeight);
			}
			
			GL11.glScalef(1f, 1f, 1f);
		}
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		{
			GL11.glScalef(1.0f * (scaleWidth / 6.5f), 1.0f * (scaleHeight / 6.5f), 0.5f);
			
			Util.bindTexture("dbapollo:textures/gui/guiRender/stars.png");
			int starPos = 0;
			// Six star slots 33 units apart. Slots below curStar use the filled sprite, offset 96
			// on the transform page and 32 otherwise; the rest use the empty sprite at 0, so
			// curStar -1 or 0 draws all six empty.
			for (int l = 0; l < 6; l++) {
				if (l < curStar) {
					this.func_73729_b(866 + (starPos * 33), 235, (transformPage ? 96 : 32), 0, 32, 32);
				} else if (l >= curStar) {
					this.func_73729_b(866 + (starPos * 33), 235, 0, 0, 32, 32);
				}
				
				starPos++;
			}
			
			GL11.glScalef(1f, 1f, 1f);
		}
		GL11.glPopMatrix();
		
		Utils.drawInfoDisplay(fr, (this.field_146294_l * 2), "inMenu");
		
		GL11.glPushMatrix();
		{
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			
			GL11.glScalef(1.0f * (scaleWidth / 2.5f), 1.0f * (scaleHeight / 2.5f), 0.5f);
			
			// Shown one-based, and the colour 16777045 is 0xFFFF55.
			fr.func_85187_a("Page #" + (page + 1), 139, 61, 16777045, false);
			
			GL11.glScalef(1f, 1f, 1f);
			GL11.glEnable(GL11.GL_LIGHTING);
		}
		GL11.glPopMatrix();
		
		if (selected != null) {
			// Lookup table for ordinary rewards, rebuilt on each frame; entries are matched by
			// unlocalized name below.
			ItemStack[] itemList = { new ItemStack(items.itemTP25), new ItemStack(items.itemTP100),
					new ItemStack(items.itemTP1K), new ItemStack(items.itemTP10K), new ItemStack(items.itemTP100K),
					new ItemStack(items.itemTP1M), new ItemStack(items.itemTP10M), new ItemStack(items.itemZeni1),
					new ItemStack(items.itemZeni2), new ItemStack(items.itemZeni3), new ItemStack(items.itemZeni4),
					new ItemStack(items.itemZeni5), new ItemStack(items.itemZeni6), new ItemStack(setupItems.namekS),
					new ItemStack(setupItems.cellS), new ItemStack(setupItems.babidiS), new ItemStack(items.itemSKaioShard),
					new ItemStack(setupItems.spookyEssence), new ItemStack(setupItems.jollyPresent) };
			
			// Any malformed part of selected, such as a missing field or a non-numeric star,
			// throws and is swallowed. Drawing of the remaining rewards stops for that frame,
			// while fields already parsed keep their new values.
			try {
				String[] Data = selected.split(":");
				
				enemySelected = Integer.parseInt(Data[0].split(";")[0].split("-")[0]);
				firstStar = Integer.parseInt(Data[0].split(";")[0].split("-")[1]);
				curStar = Integer.parseInt(Data[0].split(";")[0].split("-")[2]);
				// For the event challenger during an event the upper star bound is fixed at 6,
				// whatever the string says.
				lastStar = enemySelected == 77 && hasEvent ? 6 : Integer.parseInt(Data[0].split(";")[0].split("-")[3]);
				
				String level = Data[0].split(";")[1] + (transformPage ? " (T)" : "");
				
				// The flag checks make the screen reopen only when transform availability changes,
				// not on every frame. Reopening runs the init method again so the -7 button is
				// added or removed.
				if (Data.length == 3 && Data[2].equals("T")) {
					if (!canTransform) {
						canTransform = true;
						Minecraft.func_71410_x().func_147108_a(new ChallengerSelection2());
					}
				} else {
					if (canTransform) {
						canTransform = false;
						transformPage = false;
						Minecraft.func_71410_x().func_147108_a(new ChallengerSelection2());
					}
				}
				
				// Each comma-separated entry is one reward; its index i picks its grid slot below.
				for (int i = 0; i < Data[1].split(",").length; i++) {
					String contents = Data[1].split(",")[i];
					
					ItemStack itemStack = null;
					String itemName = null, quantity = null, dropChance = null;
					
					// Ki entries carry six semicolon values after the marker, read as three
					// quantity/percent pairs, e.g. "godKi;1;50;2;30;3;20" gives "x1 50% x2 30% x3
					// 20%".
					if (contents.contains("godKi")) {
						String godKi = contents.split("godKi;")[1];
						itemName = "God Form (exp, only until lv. 7)";
						quantity = "x" + godKi.split(";")[0] + " " + godKi.split(";")[1] + "% " + "x"
								+ godKi.split(";")[2] + " " + godKi.split(";")[3] + "% " + "x" + godKi.split(";")[4] + " "
								+ godKi.split(";")[5] + "%";
						dropChance = "";
						itemStack = new ItemStack(setupItems.godKi);
					} else if (contents.contains("primalKi")) {
						String primalKi = contents.split("primalKi;")[1];
						itemName = "Primal Form (exp, only until lv. 2)";
						quantity = "x" + primalKi.split(";")[0] + " " + primalKi.split(";")[1] + "% " + "x"
								+ primalKi.split(";")[2] + " " + primalKi.split(";")[3] + "% " + "x" + primalKi.split(";")[4]
								+ " " + primalKi.split(";")[5] + "%";
						dropChance = "";
						itemStack = new ItemStack(setupItems.primalKi);
					} else if (contents.contains("eventKi")) {
						String eventKi = contents.split("eventKi;")[1];
						itemName = "God & Primal Form (exp, all levels)";
						quantity = "x" + eventKi.split(";")[0] + " " + eventKi.split(";")[1] + "% " + "x"
								+ eventKi.split(";")[2] + " " + eventKi.split(";")[3] + "% " + "x" + eventKi.split(";")[4]
								+ " " + eventKi.split(";")[5] + "%";
						dropChance = "";
						itemStack = new ItemStack(setupItems.godKi);
					} else {
						// Ordinary entries are "item;damage;quantity;chance", e.g. "TP25;0;3;40"
						// reads as quantity "x3" and chance "40%", with the item matched by name.
						String item = contents.split(";")[0];
						int damage = Integer.parseInt(contents.split(";")[1]);
						quantity = "x" + contents.split(";")[2];
						dropChance = contents.split(";")[3] + "%";
						
						// Racial Z-Souls use the damage value as the item variant, and the shown
						// name has "Z-Soul" removed.
						if (item.contains("rZSoul")) {
							itemStack = new ItemStack(setupItems.racialZSoul);
							itemStack.func_77964_b(damage);
							itemName = itemStack.func_82833_r().replace("Z-Soul", "");
						} else {
							int j = 0;
							// Keys compare after removing every "item." and "Item" from the
							// unlocalized name. The loop has no break, so if several entries
							// match, the last one wins; with no match itemStack stays null and
							// nothing is drawn.
							for (j = 0; j < itemList.length; j++) {
								if (itemList[j].func_77977_a().replace("item.", "").replace("Item", "").equals(item)) {
									itemStack = itemList[j];
									itemName = itemStack.func_82833_r();
								}
							}
						}
					}
					
					if (itemStack != null) {
						// All three ki kinds, "God & Primal Form" included, go to slot 9, the
						// start of the fourth row. Assigning i also moves the loop counter, so any
						// entry after this one is read from index 10.
						if (itemName.contains("God Form") || itemName.contains("Primal Form"))
							i = 9;
						
						// Slots form a three-column grid for 0 to 8, with slots 9 to 11 all in
						// column 0. For example, i = 4 gives posX 65 and posY 30; i = 9 gives posX
						// 0 and posY 90.
						int posX = (i == 1 || i == 4 || i == 7 ? 65 : (i == 2 || i == 5 || i == 8 ? 130 : 0));
						int posY = (i == 3 || i == 4 || i == 5 ? 30 : (i == 6 || i == 7 || i == 8 ? 60 : (i == 9 || i == 10 || i == 11 ? 90 : 0)));
						
						GL11.glPushMatrix();
						{
							GL11.glDisable(GL11.GL_LIGHTING);
							
							GL11.glScalef(1.0f * (scaleWidth / 2.5f), 1.0f * (scaleHeight / 2.5f), 0.5f);
							
							// Centred on x 371 by subtracting half the text width.
							fr.func_78276_b("Level: " + level, 371 - (fr.func_78256_a("Level: " + level) / 2), 117, 16777045);
							
							fr.func_78276_b("Possible rewards for defeating:", 334, 150, 11184810);
							fr.func_78276_b(quantity, 351 + posX, 165 + posY, 16777215);
							fr.func_78276_b(dropChance, 354 + posX + fr.func_78256_a(quantity), 165 + posY, 16777215);
							
							// Event ki shows both icons, the god icon at the usual spot and the
							// primal icon 10 units to its left.
							if (contents.contains("eventKi")) {
								GuiScreen.field_146296_j.func_77015_a(field_146297_k.field_71466_p,
										field_146297_k.func_110434_K(), itemStack, 335 + posX, 160 + posY);
								GuiScreen.field_146296_j.func_77015_a(field_146297_k.field_71466_p,
										field_146297_k.func_110434_K(), new ItemStack(setupItems.primalKi), 325 + posX,
										160 + posY);
							} else {
								GuiScreen.field_146296_j.func_77015_a(field_146297_k.field_71466_p,
										field_146297_k.func_110434_K(), itemStack, 335 + posX, 160 + posY);
							}
							
							GL11.glScalef(1f, 1f, 1f);
							GL11.glEnable(GL11.GL_LIGHTING);
						}
						GL11.glPopMatrix();
						
						GL11.glPushMatrix();
						{
							GL11.glDisable(GL11.GL_LIGHTING);
							
							GL11.glScalef(1.0f * (scaleWidth / 4.5f), 1.0f * (scaleHeight / 4.5f), 0.5f);
							
							// The names use a scale 1.8 times smaller (4.5 / 2.5), so every offset
							// is multiplied by 1.8: 65 becomes 117, 130 becomes 234, and 30, 60
							// and 90 become 54, 108 and 162.
							posX = (i == 1 || i == 4 || i == 7 ? 117 : (i == 2 || i == 5 || i == 8 ? 234 : 0));
							posY = (i == 3 || i == 4 || i == 5 ? 54 : (i == 6 || i == 7 || i == 8 ? 108
									: (i == 9 || i == 10 || i == 11 ? 162 : 0)));
							fr.func_78276_b(itemName, 627 + posX, 313 + posY, 16777045);
							
							GL11.glScalef(1f, 1f, 1f);
							GL11.glEnable(GL11.GL_LIGHTING);
						}
						GL11.glPopMatrix();
					}
				}
			} catch (Exception ex) {
			}
		} else {
			GL11.glPushMatrix();
			{
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				
				GL11.glScalef(1.0f * (scaleWidth / 2.5f), 1.0f * (scaleHeight / 2.5f), 0.5f);
				
				// With no data, either a lock notice or a loading text is shown.
				String text = !unlocked ? "Not Unlocked" : "Loading...";
				fr.func_85187_a(text, 371 - (fr.func_78256_a(text) / 2), 117, 16777045, false);
				
				// While locked, transform flags are cleared and the screen is reopened on every
				// frame this branch runs, so the -7 button cannot appear.
				if (!unlocked) {
					canTransform = false;
					transformPage = false;
					Minecraft.func_71410_x().func_147108_a(new ChallengerSelection2());
				}
				
				GL11.glScalef(1f, 1f, 1f);
				GL11.glEnable(GL11.GL_LIGHTING);
			}
			GL11.glPopMatrix();
		}
		
		super.func_73863_a(x, y, ticks);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void func_73866_w_() {
		super.func_73866_w_();
		
		//This sets the default width and height of an image that just to be scaled up
		int gWidth = 75;
		int gHeight = 9;
		
		//This sets the base width and height of the image that is to be scaled down to fit the common screen size
		int baseMonitorX = 854, baseMonitorY = 463;
		
		// Button sizes are worked out against an 854x463 base size and then scaled to the actual
		// screen.
		float scaleWidth = (float) this.field_146294_l / (float) baseMonitorX;
		scaleWidth *= 2.75f;
		
		float scaleHeight = (float) this.field_146295_m / (float) baseMonitorY;
		scaleHeight *= 2.75f;
		
		int startPosX = (int) ((float) this.field_146294_l / 6.8f);
		int startPosY = (int) ((float) this.field_146295_m / 4.2f);
		int heightGap = this.field_146295_m / 18;
		
		// With an event, the first row holds the event button, so each page lists one fewer
		// challenger. For example, with no event page 2 covers ids 20 to 21, and with an event it
		// covers 18 to 21.
		int limit = (hasEvent ? 9 : 10);
		int lowerLimit = page == 0 ? 0 : limit * page;
		int upperLimit = limit * (page + 1);
		
		if (upperLimit > challengerNames.length)
			upperLimit = challengerNames.length;
		
		if (hasEvent) {
			this.field_146292_n.add(new ChallengerStageButton2(77, startPosX, startPosY + (0), (int) (gWidth * scaleWidth),
					(int) (gHeight * scaleHeight), scaleWidth, scaleHeight, true));
		}
		
		for (int i = lowerLimit; i < upperLimit; i++) {
			// Row within the page, shifted down by one when the event button takes row 0. For
			// example, with an event on page 1, id 12 sits in row 12 - 9 + 1 = 4.
			int increase = (page >= 1 ? i - (limit * page) : i) + (hasEvent ? 1 : 0);
			this.field_146292_n.add(new ChallengerStageButton2(i, startPosX, startPosY + (increase * heightGap),
					(int) (gWidth * scaleWidth), (int) (gHeight * scaleHeight), scaleWidth, scaleHeight, true));
		}
		
		gWidth = 45;
		gHeight = 86;
		
		scaleWidth = (float) this.field_146294_l / (float) baseMonitorX;
		scaleWidth /= 2f;
		
		scaleHeight = (float) this.field_146295_m / (float) baseMonitorY;
		scaleHeight /= 2f;
		
		startPosX = (int) ((float) this.field_146294_l / 2.065f);
		startPosY = (int) ((float) this.field_146295_m / 2.185f);
		
		// -1 and -2 lower and raise the star level; they share one size and y and differ only in
		// x.
		this.field_146292_n.add(new ChallengerStageButton2(-1, startPosX, startPosY, (int) (gWidth * scaleWidth),
				(int) (gHeight * scaleHeight), scaleWidth, scaleHeight, true));
		startPosX = (int) ((float) this.field_146294_l / 1.087f);
		this.field_146292_n.add(new ChallengerStageButton2(-2, startPosX, startPosY, (int) (gWidth * scaleWidth),
				(int) (gHeight * scaleHeight), scaleWidth, scaleHeight, true));
		
		gWidth = 135;
		gHeight = 71;
		
		scaleWidth = (float) this.field_146294_l / (float) baseMonitorX;
		scaleWidth /= 1.75f;
		
		scaleHeight = (float) this.field_146295_m / (float) baseMonitorY;
		scaleHeight /= 1.75f;
		
		startPosX = (int) ((float) this.field_146294_l / 1.2375f);
		startPosY = (int) ((float) this.field_146295_m / 1.35f);
		// -3 asks the server to spawn the selected challenger at the current star.
		this.field_146292_n.add(new ChallengerStageButton2(-3, startPosX, startPosY, (int) (gWidth * scaleWidth),
				(int) (gHeight * scaleHeight), scaleWidth, scaleHeight, true));
		
		// The transform toggle only exists while canTransform is set. Its height shows which page
		// is active.
		if (canTransform) {
			gWidth = 200;
			gHeight = (transformPage ? 43 : 63);
			
			startPosX = (int) ((float) this.field_146294_l / 1.54f);
			startPosY = (int) ((float) this.field_146295_m / 1.15f);
			this.field_146292_n.add(new ChallengerStageButton2(-7, startPosX, startPosY, (int) (gWidth * scaleWidth),
					(int) (gHeight * scaleHeight), scaleWidth, scaleHeight, true));
		}
		
		startPosX = (int) ((float) this.field_146294_l / 4.55f);
		startPosY = (int) ((float) this.field_146295_m / 1.24f);
		// -4 reuses the last gWidth and gHeight: 135x71 normally, but 200x43 or 200x63 when the
		// transform button was added just above.
		this.field_146292_n.add(new ChallengerStageButton2(-4, startPosX, startPosY, (int) (gWidth * scaleWidth),
				(int) (gHeight * scaleHeight), scaleWidth, scaleHeight, true));
		
		scaleWidth = (float) this.field_146294_l / (float) baseMonitorX;
		scaleWidth /= 2.75f;
		
		scaleHeight = (float) this.field_146295_m / (float) baseMonitorY;
		scaleHeight /= 2.75f;
		
		startPosX = (int) ((float) this.field_146294_l / 6.95f);
		startPosY = (int) ((float) this.field_146295_m / 6.257f);
		
		// -5 and -6 page back and forward, both at a smaller scale.
		this.field_146292_n.add(new ChallengerStageButton2(-5, startPosX, startPosY, (int) (gWidth * scaleWidth),
				(int) (gHeight * scaleHeight), scaleWidth, scaleHeight, true));
		startPosX = (int) ((float) this.field_146294_l / 2.7725f);
		this.field_146292_n.add(new ChallengerStageButton2(-6, startPosX, startPosY, (int) (gWidth * scaleWidth),
				(int) (gHeight * scaleHeight), scaleWidth, scaleHeight, true));
	}
	
	@Override
	public void func_146284_a(GuiButton button) {
		// Negative ids are controls; ids from 0 upward are challengers, including the event id 77.
		int id = button.field_146127_k;
		
		// Star changes stay within firstStar..lastStar and need a selected challenger. After
		// telling the server, the transform flags and selected are cleared, so the panel waits for
		// new data.
		if (id == -1 && enemySelected != -1 && curStar > firstStar) {
			curStar--;
			ClientPD.tellServer("cEnemyStar:" + enemySelected + ";" + curStar);
			clearData(2);
		} else if (id == -2 && enemySelected != -1 && curStar < lastStar) {
			curStar++;
			ClientPD.tellServer("cEnemyStar:" + enemySelected + ";" + curStar);
			clearData(2);
		} else if (id == -7 && canTransform) {
			transformPage = !transformPage;
			
			ClientPD.tellServer("cEnemyStar:" + enemySelected + ";" + curStar + (transformPage ? ";T" : ""));
			clearData(1);
		} else if (id == -3 && enemySelected != -1 && curStar != -1) {
			ClientPD.tellServer("cEnemySpawn:" + enemySelected + ";" + curStar);
		} else if (id == -4) {
			// Closes the screen for the local player before telling the server.
			Minecraft.func_71410_x().field_71439_g.func_71053_j();
			ClientPD.tellServer("cReturn");
		} else if (id == -5 && page > 0) {
			page--;
			Minecraft.func_71410_x().func_147108_a(new ChallengerSelection2());
		} else if (id == -6 && page < 2) {
			page++;
			Minecraft.func_71410_x().func_147108_a(new ChallengerSelection2());
		} else if (id >= 0) {
			enemySelected = id;
			ClientPD.tellServer(100 + id);
			clearData(0);
		}
	}
	
	/**
	 * Type 0 resets stars and transform flags, type 2 resets only transform flags, and any other
	 * type touches neither. Every type nulls selected and marks the challenger unlocked, so the
	 * screen shows "Loading...".
	 */
	public void clearData(int type) {
		if (type == 0) {
			firstStar = -1;
			curStar = -1;
			lastStar = -1;
			transformPage = false;
			canTransform = false;
		} else if (type == 2) {
			transformPage = false;
			canTransform = false;
		}
		
		selected = null;
		unlocked = true;
	}
}
