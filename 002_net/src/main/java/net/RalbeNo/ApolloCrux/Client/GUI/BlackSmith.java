/*
 * Runs a client-side blacksmith screen. A rotating wheel offers five services, shown as
 * Enhancement, Upgrading, Rune Identifying, Breakdown and Rune Slotting, and each service page
 * lists the inventory stacks it can act on, lets the player pick and configure, and sends
 * comma-separated requests to the server. A pick sends a "valid" request, the action button sends
 * "action" and starts a timed progress bar, and the rune list's double click sends "select".
 * Replies come in through blackSmithPacket and fill validResult, actionResult and selectResult,
 * each of which is null while its reply is pending. Nearly all state is static, so openGui resets
 * it, and blackSmithTick is the only caller of finishAction.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import java.util.ArrayList;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemEnhance;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemEnhanceRune;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemGearCoin;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemGearOre;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.Ability;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.AbilityList;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ArmorRole;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ArmorSetup;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.GearUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

public class BlackSmith extends GuiScreen {
	
	
	/**
	 * Folder prefix for every page texture; each draw call appends a file name to it, such as
	 * "arrow.png".
	 */
	static String texturePath = "dbapollo:textures/gui/menus/blackSmith/";

	
	/**
	 * Indexed by page+1, so entry 0 titles the wheel (page -1) and entries 1 to 5 title pages 0 to
	 * 4. Page 4 with slottingType 2 shows "Rune Unslotting" instead.
	 */
	static String[] pageTitle = new String[]{"Black Smith","Gear Enhancement","Gear Upgrading","Ability Rune Identifying","Material Breakdown","Rune Slotting"};

	/**
	 * Millisecond timestamps from System.currentTimeMillis, where 0 means the phase is not
	 * running. actionTime drives the progress bar and successTime and failTime drive the result
	 * glow. If any of these three is non-zero the action counts as active, which blocks the action
	 * button and hides the allocation arrows.
	 */
	static long openTime = 0;
	static long actionTime = 0;
	static long successTime = 0;
	static long failTime = 0;
	static long selectTime = 0;
	
	
	/**
	 * rotation is a degree offset for the wheel buttons and wraps at 360. progress is the 0 to 1
	 * fill of the action bar, computed by blackSmithTick.
	 */
	static double rotation = 0;
	static double progress = 0;
	/**
	 * -1 shows the five-button wheel. 0 to 4 are the service pages, set from the index of the
	 * clicked wheel button.
	 */
	static int page = -1;
	/**
	 * Row marked by the first click of a double-click confirmation; -1 while nothing is marked.
	 */
	static int selection = -1;
	/**
	 * Rebuilt on every draw from the element under the mouse: -2 for cancel, 0 and up for grid,
	 * wheel or ability entries, 10+column and 20+column for the up and down arrows, 100+i for the
	 * action buttons, and -1 for none. The click handler reads it instead of testing coordinates
	 * again.
	 */
	int hoverSelection = -1;
	/**
	 * Inventory type and slot of the grid entry last hovered; selectItemStack hands them to
	 * updateIndex when that entry is clicked.
	 */
	int realSelection = -1;
	int realSubSelection = -1;
	String entry = "0";
	
	/**
	 * Extra vertical shift for the action button. Each draw resets it (59 on page 1, otherwise 0)
	 * and then adds 13 for every ability row drawn, so the button sits below the list.
	 */
	double buttonOffsetY = 0;
	
	static int successCount = 0;
	static int failCount = 0;
	
	
	/**
	 * Gear Ore tier to spend, kept between 0 and 2 by the tier arrows. It also indexes
	 * gearOreCount and gearAbilityUnslot.
	 */
	static int gearOreRarity = 0;	
	
	/**
	 * runeCategory is the category the server rolled for an identify. abilityHovering and
	 * abilitySelected hold 1 for the gear's "ability" slot or 2 for its "ability2" slot.
	 */
	static int runeCategory = -1;
	static int abilityHovering = -1;
	static int abilitySelected = -1;
	
	
	/**
	 * Inventory location of the chosen stacks, as the type and slot numbers stored by scanCheck.
	 * The first pair is the main target. The second pair is the stack chosen after the gear on
	 * page 4. These numbers are what the server requests carry.
	 */
	static int stackIndex;
	static int stackIndex2;
	static int stackSubIndex;
	static int stackSubIndex2;
	static int resultStackIndex;
	
	/**
	 * Grid position of the last picked entry. After a rescan it is reused to read the refreshed
	 * stack from the same position.
	 */
	static int lastSelection;
	
	
	/**
	 * selectedStack is the chosen target. selectedStack2 is the rune to slot, or a rune built from
	 * the chosen ability when unslotting. resultStack is what is shown once the action is done.
	 */
	static ItemStack selectedStack;	
	static ItemStack selectedStack2;
	static ItemStack resultStack;
	

	/**
	 * Sum of enhance gem stack sizes in the main inventory, counted by scanCheck.
	 */
	static int enhanceGemCount = 0;
	
	/**
	 * enhancementsRemaining is how many more allocations the chosen gear can take.
	 * enhanceTotalCount is the sum of enhanceInput, recomputed on every draw of the allocation
	 * arrows.
	 */
	static int enhancementsRemaining = 0;	
	static int enhanceTotalCount = 0;
	/**
	 * On page 4: 0 while choosing, 1 for slotting and 2 for unslotting. It is set from the clicked
	 * button as hoverSelection-99.
	 */
	static int slottingType = 0;
	
	
	/**
	 * gearOreCount holds four per-tier Gear Ore totals. blackSmithItems holds {stack, type, slot}
	 * entries the current page can act on. blackSmithItems2 holds identified runes that can be
	 * slotted. enhanceInput holds four per-stat allocation counts.
	 */
	static ArrayList<Integer> gearOreCount = new ArrayList();
	static ArrayList<Object[]> blackSmithItems = new ArrayList();
	static ArrayList<Object[]> blackSmithItems2 = new ArrayList();
	static ArrayList<Integer> enhanceInput = new ArrayList();
	
	/**
	 * Ability under the mouse on the unslot list; it is copied into selectedAbility when that row
	 * is clicked.
	 */
	static Ability hoveringAbility = null;
	static Ability selectedAbility = null;
	/**
	 * validResult is null until the server answers a "valid" request. actionResult and
	 * selectResult are null while their reply is pending, and "" before any request is sent.
	 */
	static String validResult = null;
	static String actionResult = "";
	static String selectResult = "";

	
	/**
	 * Puts every selection, timer and result field back to its idle value. With pageReOpen false
	 * it also opens a fresh screen and returns to the wheel. With true it keeps the screen and the
	 * current page, so the page restarts from its item grid, as after an error reply or a finished
	 * slotting. The chained assignments give each group one shared value, such as -1 for all four
	 * index fields.
	 */
	public static void openGui(boolean pageReOpen)
	{
		
		if(!pageReOpen)
		{
			Main.mc.func_147108_a(new BlackSmith());
			page = -1;
		}
		
		// Every other timer is zeroed, so no bar, glow or selection looks active after the reset.
		openTime = System.currentTimeMillis();
		
		selectTime = 0;
		failTime = 0;
		successTime = 0;
		actionTime = 0;
		
		progress = 0;
		rotation = progress;
		
		selection = -1;
		lastSelection = -1;
		
		resultStackIndex = -1;
		
		stackSubIndex2 = -1;
		stackSubIndex = stackSubIndex2;
		stackIndex2 = stackSubIndex;
		stackIndex = stackIndex2;
		
		
		resultStack = null;
		selectedStack2 = null;
		selectedStack = resultStack;
		
		validResult = null;
		selectResult = "";
		actionResult = selectResult;
		
		slottingType = 0;
		enhanceTotalCount = 0;
		enhancementsRemaining = enhanceTotalCount;
		
		// These copy enhanceTotalCount, which was set to 0 just above, so they all reset to 0.
		enhanceGemCount = enhanceTotalCount;
		gearOreRarity = enhanceTotalCount;
		failCount = enhanceTotalCount;
		successCount = enhanceTotalCount;
		abilitySelected = -1;
		abilityHovering = abilitySelected;
		
		runeCategory = -1;
		selectedAbility = null;
		hoveringAbility = selectedAbility;
		
		// Refills the four allocation entries; the draw and click code index enhanceInput 0 to 3
		// without checking its size.
		resetEnhance();
		
	}
	
	@Override
	public void func_73866_w_()
	{
		// Queued messages are dropped each time the screen is set up, before the base setup runs.
		message.clear();
		messageTime.clear();
		super.func_73866_w_();
	}

	/**
	 * Leaves enhanceInput with exactly four zeros, one per stat column, and puts the ore tier back
	 * to 0.
	 */
	static void resetEnhance()
	{
		
		enhanceInput.clear();
		for(int i = 0; i < 4; i++)
		{
			enhanceInput.add(0);
		}

		enhanceTotalCount = 0;
		gearOreRarity = 0;
	}
	
	/**
	 * Rebuilds the material counts and both candidate lists for the current page. Armor slots and
	 * extended slots 11 to 14 are scanned only on pages 0, 1, 3 and 4, and the main inventory is
	 * scanned on every page. If the resulting list is empty, or if slotting finds no runes, it
	 * returns to the wheel with a message saying why.
	 */
	public static void scanInventory()
	{		
		enhanceGemCount = 0;
		
		// Four zeros, so scanCheck can read and update any tier from 0 to 3.
		gearOreCount.clear();
		for(int i = 0; i < 4; i++)
		{gearOreCount.add(0);}
		
		blackSmithItems.clear();
		blackSmithItems2.clear();
		// Rune identification (page 2) looks only at the main inventory, so equipment slots are
		// skipped there.
		if(page == 0 || page == 1 || page == 3 || page == 4)
		{
			for(int i = 3; i >= 0; i--)
			{
				ItemStack itemStack = Main.mc.field_71439_g.field_71071_by.field_70460_b[i];
				scanCheck(itemStack,0,i);
			}
			ExtendedPlayer extendedPlayer = ExtendedPlayer.get(Main.mc.field_71439_g);
			for(int i = 0; i <= 3; i++)
			{
				ItemStack itemStack = extendedPlayer.inventory.func_70301_a(11+i);
				scanCheck(itemStack,1,i);
			}
		}
		
		for(int i = 0; i < Main.mc.field_71439_g.field_71071_by.field_70462_a.length; i++)
		{
			ItemStack itemStack = Main.mc.field_71439_g.field_71071_by.field_70462_a[i];
			scanCheck(itemStack,2,i);
		}
		
		// Slotting needs both a gear list and a rune list, and either one being empty aborts. The
		// message for page 4 blames the gear when runes exist and blames the runes otherwise.
		if(blackSmithItems.isEmpty() || (page == 4 && slottingType == 1 && blackSmithItems2.isEmpty()))
		{
			String message = page == 0 ? "No Gear available for Enhancement" : page == 1 ? "No Gear available for Upgrading" : page == 2 ? "No Runes Available for Identification" 
					: page == 3 ? "No Materials available for Breakdown" : page == 4 ? !blackSmithItems2.isEmpty() ? "No Gear available for Rune Slotting" : "No Runes available for Slotting" : null;
			// The message is null for any page outside 0 to 4, such as the wheel, and then the
			// screen stays as it is.
			if(message != null)
			{
				openGui(false);
				addMessage(message,true);
			}
		}
		
	
	}
	
	/**
	 * Decides whether one stack joins blackSmithItems (canAdd) or blackSmithItems2 (canAdd2), and
	 * adds its materials to the counts. type 0 is an armor slot, type 1 is extended inventory slot
	 * 11+subType and type 2 is the main inventory. These are stored with the stack so getStackAt
	 * and the server can find it again.
	 */
	public static void scanCheck(ItemStack scanStack, int type, int subType)
	{
		
		if(scanStack != null)
		{
			boolean canAdd = false;
			boolean canAdd2 = false;
			
			
			if(scanStack.func_77973_b() instanceof ArmorSetup)
			{
				// Any gear qualifies for breakdown on page 3, even without NBT. The pages below
				// need NBT and overwrite this flag.
				canAdd = page == 3;
				if(scanStack.func_77942_o())
				{
					NBTTagCompound itemNbt = scanStack.func_77978_p();
					if(page == 0)
					{
						// Example: if gearEnhanceLimit[rarity] is 10 and the stored enhanceCount
						// is 7, remaining is 3 and the gear is listed. At a count of 10 it is left
						// out.
						int rarity = itemNbt.func_74762_e("rarity");	
						float enhanceTotalCount = itemNbt.func_74760_g("enhanceCount");
						int remaining = (int)(GearUtils.gearEnhanceLimit[rarity] - enhanceTotalCount);
						canAdd = remaining > 0;
					}
					else if(page == 1)
					{
						int rarity = itemNbt.func_74762_e("rarity");	
						// Upgrading raises rarity toward 3, so only gear below 3 is listed.
						canAdd = rarity < 3;
					}
					else if(page == 4)
					{
						if(slottingType == 1)
						{canAdd = !itemNbt.func_74764_b("ability") || (scanStack.func_82833_r().contains("Chest") && !itemNbt.func_74764_b("ability2"));}
						if(slottingType == 2)
						{canAdd = itemNbt.func_74764_b("ability") || itemNbt.func_74764_b("ability2");}
					}
				}
			}
			
			// Materials and non-gear candidates are taken only from the main inventory.
			if(type == 2)
			{
				
				if(scanStack.func_77973_b() instanceof ItemEnhance)
				{
					enhanceGemCount+= scanStack.field_77994_a;
				}
				if(scanStack.func_77973_b() instanceof ItemGearOre)
				{
					// The tier comes from func_77960_j of the ore stack and has to be 0 to 3 to
					// fit the four-entry list.
					int count = gearOreCount.get(scanStack.func_77960_j());
					gearOreCount.set(scanStack.func_77960_j(), count+scanStack.field_77994_a);
				}
				
				// A rune without an "ability" tag qualifies for identification on page 2, and a
				// gear coin without it qualifies for breakdown on page 3.
				if(((page == 2 && scanStack.func_77973_b() instanceof ItemEnhanceRune) || (page == 3 && scanStack.func_77973_b() instanceof ItemGearCoin))
						&& (!scanStack.func_77942_o() || !scanStack.func_77978_p().func_74764_b("ability")))
				{
					canAdd = true;
				}
				
				
				// A rune that already carries an ability can be broken down on page 3, or on page
				// 4 goes into the second list as a slotting candidate.
				if((page == 3 || page == 4) && scanStack.func_77973_b() instanceof ItemEnhanceRune && scanStack.func_77942_o() && scanStack.func_77978_p().func_74764_b("ability")) 
				{
					if(page == 3)
					{canAdd = true;}
					if(page == 4)
					{canAdd2 = true;}
				}
			} 
			


			// When both flags are set, the same array is added to both lists.
			Object[] entry = new Object[]{scanStack, type, subType};	
			if(canAdd)
			{blackSmithItems.add(entry);}
			if(canAdd2)
			{blackSmithItems2.add(entry);}
			
		}
		
	}
	
	/**
	 * Draws the whole screen for the given mouse position and also sets hoverSelection, which the
	 * click handler reads. The order is: background and title, wheel or item grid, waiting text or
	 * page panels, action area with glow, bars and buttons, border, then messages. Each hover test
	 * overwrites hoverSelection, so the last element tested under the mouse wins.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float ticks)
	{
		

		
		// Key codes 42 and 54 are the left and right Shift keys in LWJGL. Holding either one shows
		// stat bonuses split out instead of folded in.
		boolean holdingShift = ClientKeyHandler.isKeyPressed(42) || ClientKeyHandler.isKeyPressed(54);

		GL11.glPushMatrix();
		GLUtils.glBlendAlpha();

		
		double width = 256;
		double height = 256;
		// Centres the 256 by 256 panel on the screen.
		double posX = field_146294_l/2.0-(width/2);
		double posY = field_146295_m/2.0-(height/2);
		
		
		
		if(page != -1)
		{
			RenderUtils.bindTexture(texturePath+"background.png");
			RenderUtils.drawScaledTexture(posX,posY,0,0,width,height,1f);
			RenderUtils.drawScaledText(Main.mc,EnumChatFormatting.LIGHT_PURPLE+(page == 4 && slottingType == 2 ? "Rune Unslotting" : pageTitle[page+1]),0.65,posX+4,posY-7,true,0);
		}
		

		
		// Cleared first, so nothing stays hovered once the mouse leaves every element.
		hoverSelection = -1;
		if(page == -1)
		{

			RenderUtils.bindTexture(texturePath+"circle.png");
			RenderUtils.drawScaledTexture(posX,posY,0,0,width,height,1f);
			for(int button = 0; button < 5; button++)
			{

				// Five buttons 72 degrees apart, starting at the top (-90) and turned by rotation,
				// on a 65 px radius. Example: with rotation 0, button 1 sits at -18 degrees, up
				// and to the right of the centre.
				float angle = (float) (button*72);

				double radian = Math.toRadians(-90f+angle+rotation);
				double offsetX = 65*Math.cos(radian);
				double offsetY = 65*Math.sin(radian);
				

				double buttonX = posX+103+offsetX;
				double buttonY = posY+103+offsetY;
				// The hit box is a 32 px square placed 8.45 px inside the slot art.
				boolean isHovering = (mouseX >= buttonX+8.45 && mouseX <= buttonX+8.45+32 && mouseY >= buttonY+8.45 && mouseY <= buttonY+8.45+32);
				
				if(isHovering)
				{hoverSelection = button;}
				
				// Each button shows a sample item with a set func_77964_b value; the button index
				// becomes the page number when clicked.
				ItemStack buttonStack = new ItemStack(button == 1 ? ApolloItemRegistry.gearOre : button == 2 ? ApolloItemRegistry.enhanceRune : button == 3 ? ApolloItemRegistry.gearOre : button == 4 ? ApolloItemRegistry.enhanceRune : ApolloItemRegistry.enhanceGem);
				buttonStack.func_77964_b(button == 1 ? 2 : button == 2 ? 2 : button == 3 ? 1 : button == 4 ? 4 : 0);
				drawSlot(buttonStack,buttonX,buttonY,1,isHovering,false);
				CrateScreen.drawItem(buttonStack, false, buttonX+14.025, buttonY+14.025, 22, 1.75f,1f);
				
				if((isHovering))
				{
					List categoryDesc = new ArrayList();
		    		categoryDesc.add(EnumChatFormatting.LIGHT_PURPLE+pageTitle[button+1]);
		    		drawTextHover(mouseX,mouseY,categoryDesc);

				}
			}
		}
		
		if(page >= 0)
		{
			// The cancel button in the top-left corner reports -2, which the click handler turns
			// into a return to the wheel.
			RenderUtils.bindTexture(texturePath+"gearButtons.png");
			
			double cancelSize = 32;
			double cancelX = posX-cancelSize/2+16;
			double cancelY = posY-cancelSize/2+16;
			boolean cancelHover = (mouseX >= cancelX && mouseX <= cancelX+cancelSize && mouseY >= cancelY && mouseY <= cancelY+cancelSize);
			if(cancelHover)
			{hoverSelection = -2;}
			RenderUtils.drawBasicTexture(cancelX,cancelY,256-cancelSize,cancelHover ? cancelSize : 0,cancelSize,cancelSize);
			
			
			// The grid shows while the target is not chosen (on page 4 only after slot or unslot
			// was picked), and again while slotting still needs its rune, in which case it lists
			// blackSmithItems2.
			if((selectedStack == null && (page != 4 || slottingType > 0)) || (page == 4 && slottingType == 1 && selectedStack2 == null))
			{
				
				ArrayList<Object[]> itemList = page == 4 && selectedStack != null ? blackSmithItems2 : blackSmithItems;
				

				float scale = 0.75f;
				double gap = 37f*scale;
				// Here rows is the number of entries per row (at most 9) and columns is the number
				// of rows (1 to 4), and the offsets centre the grid. Example: 20 entries with a
				// gap of 37*0.75 = 27.75 give 9 per row and ceil(20/9) = 3 rows, so rowOffsetX =
				// 8*27.75/2 = 111 and rowOffsetY = 27.75.
				int rows = Math.min(9,itemList.size());
				int columns = (int)Math.min(4,Math.max(1,Math.ceil((double)itemList.size()/9d)));
				double rowOffsetX = (double)(rows-1)*gap/2d;
				double rowOffsetY = (double)(columns-1)*gap/2d;
				
				
				
				String title = page == 1 ? "Select Upgrade Target" : page == 2 ? "Select Unidentified Rune" : 
					(page == 3 ? "Select Breakdown Target" : page == 4 && selectedStack != null ? "Select Rune for Slotting" : "Select Target Armor");
				RenderUtils.drawScaledText(Main.mc,EnumChatFormatting.GREEN+title,0.65, posX+width/2, posY+106-rowOffsetY, true, 1);
				
				for(int i = 0; i < itemList.size(); i++)
				{
					
					
					Object[] entry = itemList.get(i);
					ItemStack itemStack = (ItemStack) entry[0];
					int realSelection = (int)entry[1];
					int realSubSelection = (int)entry[2];
					
					
					// Entries fill rows of nine, so entry 12 lands in column 3 of row 1.
					double rowX = (i >= 27 ? (i-27) : i >= 18 ? (i-18) : i >= 9 ? i-9 : i)*gap;
					double rowY = (i >= 27 ? 3 : i >= 18 ? 2 : i >= 9 ? 1 : 0)*gap;

					
					double slotX = (posX+103)+rowX-rowOffsetX+5.5;
					double slotY = (posY+54.375)+rowY-rowOffsetY+54.5;
					
					double itemX = (slotX+8.5)+(14.025);
					double itemY = (slotY+8.5)+(14.025);

					
					boolean isHovering = (mouseX >= (slotX+8) && mouseX <= (slotX+8)+(16*1.5f) && mouseY >= (slotY+8) && mouseY <= (slotY+8)+(16f*1.5f));
					if(isHovering)
					{
						hoverSelection = i;
						// These store into the instance fields, because the locals of the same
						// names shadow them; selectItemStack reads the fields.
						this.realSelection = realSelection;
						this.realSubSelection = realSubSelection;
						List tooltip = itemStack.func_82840_a(Main.mc.field_71439_g, false);
						drawTextHover(mouseX, mouseY, tooltip);
					}
					
					
					drawSlot(itemStack,slotX,slotY,scale,isHovering,page == 0 && this.realSelection <= 1);

					CrateScreen.drawItem(itemStack, itemStack.field_77994_a > 1 ? true : false, itemX-13, itemY-13, 22, 1.75f*scale,1f);
				}	
			}
			
			
			// True while any of the three timed phases is running.
			boolean activeAction = actionTime != 0 || successTime != 0 || failTime != 0; 
			// A waiting text stays up until the reply to the last request arrives. It names the
			// first missing reply, checked in the order select, action, valid.
			if(selectedStack != null && (validResult == null || actionResult == null || selectResult == null))
			{
				String text = selectResult == null ? "Processing Selection..." : actionResult == null ? "Processing Action..." : "Validating Selection...";
				RenderUtils.drawScaledText(Main.mc, text,
						0.65, posX+(width*0.5), posY+(height*(page == 4 ? 0.1 : 0.5)), true, 1); 
			}
			else
			{
				
				
				if(selectedStack != null)
				{
					
					
					if(page == 0)
					{
						RenderUtils.bindTexture(texturePath+"gearEnhance.png");
						RenderUtils.drawScaledTexture(posX,posY,0,0,width,height,1f); 

						String text = "";
						// After a finished action the line lists successes and failures. Otherwise
						// it shows allocations left: with enhancementsRemaining 5 and 2 allocated
						// it shows 3.
						if(!activeAction || selectResult != null)
						{
							text = successTime != 0 || failTime != 0 ? (successCount > 0 ? EnumChatFormatting.GREEN+"Succeeded x"+successCount : "")+(failCount > 0 ? 
									(successCount > 0 ? EnumChatFormatting.GRAY+" & " : "")+EnumChatFormatting.RED+"Failed x"+failCount : "") 
									: EnumChatFormatting.GRAY+"Enhancements Remaining: "+EnumChatFormatting.LIGHT_PURPLE+(enhancementsRemaining-enhanceTotalCount);
							
							RenderUtils.drawScaledText(Main.mc, text,
									0.65, posX+(width/2)+1, posY+145-8, true, 1); 
						}
						
						
						
						
					}

					
					// Columns 0 to 3 allocate gems per stat and are drawn only on page 0. Column 4
					// picks the Gear Ore tier and is also drawn when unslotting once the second
					// stack exists and the action reply is absent or empty.
					if(page == 0 || (page == 4 && slottingType == 2 && selectedStack2 != null && (actionResult == null || actionResult.isEmpty())))
					{

						for(int enhance = page == 0 ? 0 : 4; enhance < 5; enhance++)
						{
							
							int enhanceCount = enhance < 4 ? enhanceInput.get(enhance) : 0;
							
							if(enhance < 4)
							{

								String text = BridgeUtils.outputStatColors[enhance]+BridgeUtils.outputStatNamesFinal[enhance];
								RenderUtils.drawScaledText(Main.mc, text,
										0.65, (posX+32.575)+1+(enhance*63.625), (posY+163.625)-3, true, 1); 
							}
							
							// Arrows are hidden during an action, so allocations cannot change
							// while it runs.
							if(!activeAction)
							{
								for(int arrow = 0; arrow < 2; arrow++)
								{
		
									double arrowU = 20.625+(enhance*63.625);
									double arrowV = (arrow == 1 ? 897.8 : 681.8)/4d;
									
									double arrowX = posX+(enhance == 4 ? ((width/2)+(page == 4 ? 34 : 49)) : arrowU);
									double arrowY = posY+(enhance == 4 ? ((height*(page == 4 ? 0.459 : 1))+(page == 4 ? buttonOffsetY : 0))+4+(arrow == 0 ? -5 : 24) : arrowV);

			
									boolean isHovering = mouseX >= arrowX && mouseX <= arrowX+23.9 && mouseY >= arrowY && mouseY <= arrowY+11.225;								
									// A greyed arrow is drawn dimmed and does not register a
									// hover. Column 4 arrows always use the highlighted art.
									boolean grey = greyArrow(enhance,enhanceCount,arrow);
									if((isHovering && !grey) || enhance == 4)
									{	
										if(isHovering)
										{hoverSelection = 10+enhance+(arrow == 1 ? 10 : 0);}
										arrowU = 20.625;
										arrowV = (arrow == 0 ? 372.6 : 588.5)/4d;
									}
									GL11.glPushMatrix();
									GLUtils.glColor4f(grey ? 0 : 16777215, grey ? 0.4f : 1);
									RenderUtils.bindTexture(texturePath+"gearEnhanceArrows.png");
									
									RenderUtils.drawBasicTexture(arrowX,arrowY,0,arrowU,arrowV,23.9,11.225); 
									GL11.glPopMatrix();
								}
							}
							
							
							if(enhance < 4)
							{
								double enhanceX = (posX+19.125+14.025)+(enhance*63.625);
								double enhanceY = (posY+189.625+14.025);
								
								ItemStack enhanceStack = new ItemStack(ApolloItemRegistry.enhanceGem);
								enhanceStack.field_77994_a = enhanceCount;
								CrateScreen.drawItem(enhanceStack, true, enhanceX-10.5, enhanceY-10.5, 22, 1.5f,1f);
								
							}

						}
						// The sum is recomputed after the arrows are drawn, so the status line
						// above reads the value left by the previous draw.
						enhanceTotalCount = 0;
						for(Integer enhanceCount : enhanceInput)
						{enhanceTotalCount+= enhanceCount;}

					}
					
					// Rarity is read from NBT and is 0 when the stack has none.
					int rarity = selectedStack.func_77942_o() ? selectedStack.func_77978_p().func_74762_e("rarity") : 0;

					
					
					// Counter in the top right. It shows Gear Ore for upgrading (tier
					// max(rarity,1)) and unslotting (the chosen gearOreRarity), and enhance gems
					// for enhancing.
					if((page == 0 || page == 1 || (page == 4 && slottingType == 2)) && selectedStack.func_77942_o())
					{
						
						boolean gearOre = page == 1 || page == 4;
						
						ItemStack itemStack = new ItemStack(gearOre ? ApolloItemRegistry.gearOre : ApolloItemRegistry.enhanceGem);
						if(gearOre)
						{itemStack.func_77964_b(page == 4 ? gearOreRarity : Math.max(rarity,1));}
						
						itemStack.field_77994_a = gearOre ?  gearOreCount.get(page == 4 ? gearOreRarity : Math.max(rarity,1)) : enhanceGemCount;
						RewardGet.drawItem(itemStack, false, posX+width-24, posY-21, 0.45, 1);
						
						RenderUtils.drawScaledText(Main.mc, EnumChatFormatting.LIGHT_PURPLE+(gearOre ? "Gear Ore" : "Enhance Gems")+": "+EnumChatFormatting.YELLOW+"x"+itemStack.field_77994_a,
								0.65, (posX+width-26), (posY-6.5), true, 2); 
						
	
						
						
						
						if(page == 0 || page == 1)
						{
							String text = "";
							
							ArmorSetup armorSetup = (ArmorSetup) selectedStack.func_77973_b();
							ArmorRole armorRole = armorSetup.armorRole;
							
							NBTTagCompound nbt = selectedStack.func_77978_p();
							
							// "enhance" holds comma-separated per-stat counts. It is read by stat
							// index 0 to 3, so it must have four entries.
							String[] enhance = nbt.func_74779_i("enhance").split(",");
							int enhanceTotalBefore = nbt.func_74762_e("enhanceCount");
							
							
							// Column 1 shows the current values, column 2 the pending allocation
							// and column 3 the result.
							for(int section = 1; section <= 3; section++)
							{
								// The middle "Enhancement" column only shows while allocating on the enhance page
								if(section == 2 && !(page != 1 && !activeAction && enhanceTotalCount != 0))
								{continue;}
								
								int rarityLoop = rarity;
								if(page == 1 && section == 3)
								{rarityLoop = rarityLoop <= 1 ? 2 : rarityLoop+1;}
								
								double gearRatingRarity = GearUtils.gearRatingRarity[rarityLoop];
								// The base gearRating plus the rarity bonus gives the total
								// rating. calculateStatFactor turns it into a factor that scales
								// each role stat, rounded through BridgeUtils.round with 10000.
								double gearRatingTotal = armorSetup.gearRating + gearRatingRarity;
								
								float round = 10000;
								double statFactor = BridgeUtils.round(round,GearUtils.calculateStatFactor(Main.mc.field_71439_g,gearRatingTotal,armorRole,true));

								
								double meleeDmg = BridgeUtils.round(round,armorRole.meleeDmg*statFactor);
								double kiPower = BridgeUtils.round(round,armorRole.kiPower*statFactor);
								double defense = BridgeUtils.round(round,armorRole.defense*statFactor);
								double kiDefense = BridgeUtils.round(round,armorRole.kiDefense*statFactor);
								
								String[] statName = new String[] {"Melee DMG", "Ki Power", "Defense", "Ki Defense"};
								double[] value = new double[] {meleeDmg, kiPower, defense, kiDefense};
								EnumChatFormatting[] armorColor = new EnumChatFormatting[] {EnumChatFormatting.RED, EnumChatFormatting.AQUA, EnumChatFormatting.DARK_GREEN, EnumChatFormatting.DARK_AQUA};
								// Row 0 is the header, on page 1 row 1 is the gear rating, and the
								// remaining rows are the four stats. Example for page 1: i = 2
								// gives stat 0 (Melee DMG) and i = 5 gives stat 3.
								for(int i = 0; i < (value.length)+(page == 1 ? 2 : 1); i++)
								{
	
									int stat = Math.max(0,i-(page == 1 ? 2 : 1));
									
									double statValue = value[stat];
									
									int enhanceBefore = Integer.parseInt(enhance[stat]);
									int enhanceAfter = enhanceInput.get(stat);
			
									boolean isHovering = hoverSelection == stat;
									EnumChatFormatting color = isHovering ? armorColor[stat] : EnumChatFormatting.GRAY;

									
									if(i == 0)
									{
										if(page == 0)
										{text = section == 1 ? "Before" : section == 2 ? "Enhancement" : "After";}
										
										if(page == 1)
										{text = (section == 1 ? "Before" : "After")+" | "+ApolloItemRegistry.rarityDetails[rarityLoop][2]+""+ApolloItemRegistry.rarityDetails[rarityLoop][3];}
									}
									else if((i == 1 && page == 1)) 
									{
										text = color+"Gear Rating: "+EnumChatFormatting.LIGHT_PURPLE+"["+EnumChatFormatting.YELLOW+(holdingShift ? 
												Methods.numSep(armorSetup.gearRating)+" + "+Methods.numSep(gearRatingRarity)
												: Methods.numSep(gearRatingTotal))+EnumChatFormatting.LIGHT_PURPLE+"]";
											}
									else
									{

				
										// Bonus = per-stat count*statFactor*gearEnhanceFactor +
										// total count*statFactor*gearEnhanceTotalFactor, so each
										// gem raises its own stat and, through the total, every
										// stat. Column 1 uses the stored counts, column 2 the
										// pending ones, and column 3 both added together.
										double enhanceCount = section == 1 ? enhanceBefore : section == 2 ? enhanceAfter : enhanceBefore+enhanceAfter;
										int enhanceTotal = section == 1 ? enhanceTotalBefore : section == 2 ? enhanceTotalCount : enhanceTotalBefore+enhanceTotalCount;
										
										double enhanceValue = (enhanceCount*statFactor*GearUtils.gearEnhanceFactor)
												+(enhanceTotal*statFactor*GearUtils.gearEnhanceTotalFactor);
										String enhanceChange = "+ "+EnumChatFormatting.DARK_PURPLE+BridgeUtils.convertDecimalToPercent((float)(1+enhanceValue));

										
										if(section == 1)
										{
							
											// Without Shift, the stored bonus is folded into the
											// value and marked with "*". With Shift, the base is
											// shown and the bonus is listed after it.
											float totalValue = (float) (statValue + (!holdingShift ? enhanceValue : 0));
											
											String statString = color+"("+ArmorSetup.valueColor(totalValue)
													+BridgeUtils.convertDecimalToPercent(1f + totalValue)+(enhanceTotalBefore > 0 ? (holdingShift ? " "+enhanceChange+color+")" :
														EnumChatFormatting.DARK_PURPLE+"*"+color+")" ): color+")");
											
											text = color+statName[stat]+": "+statString;
										}
										else if(section == 2)
										{
											text = enhanceValue != 0 ? color+enhanceChange+((enhanceInput.get(stat) > 0) ? EnumChatFormatting.GRAY+" (x"+enhanceInput.get(stat)+")" : "") : "";
										}
										else
										{
											
											float totalValue = (float) (statValue + enhanceValue);
											String statString = color+"("+ArmorSetup.valueColor(totalValue)
													+BridgeUtils.convertDecimalToPercent(1f + totalValue)+color+")";
											
											
											text = color+statName[stat]+": "+statString;
										}
									}
									
									// Columns sit at 0.2, 0.5 and 0.8 of the width on enhance, and
									// at 0.25 and 0.75 on upgrade.
									double offsetX = width*(section == 2 ? 0.5 : (section == 3 ? (page == 1 ? 0.75 : 0.8) : (page == 1 ? 0.25 : 0.2)));
									RenderUtils.drawScaledText(Main.mc, text,
											0.65, (posX+offsetX), (posY+(height*0.24))+(0.05*height*i), true, 1);
								}
								
							}
							

							text = EnumChatFormatting.DARK_GRAY+"Showing Values without Gear Sync*";
							RenderUtils.drawScaledText(Main.mc,text, 0.65, posX+(width*0.5), posY+(0.965d*height), true, 1); 
						}
						
						
						
						
						
						
					}
					
					if(page == 0 || page == 1 || page == 3 || (page == 4 && (slottingType == 1 || slottingType == 2) && selectedStack2 != null))
					{
						// Page 1 draws two slots (gear and ore cost) until a result exists or
						// while acting, and page 4 draws two (rune and gear). Everything else
						// draws one.
						for(int i = 0; i < (((page == 1 && (resultStack == null || activeAction)) || page == 4) ? 2 : 1); i++)
						{

							ItemStack stackRender = page == 4 && slottingType > 0 ? (i == 0 ? selectedStack2 : selectedStack) : selectedStack;
							if(page == 1)
							{
								
								if(i == 0 && resultStack != null)
								{stackRender = resultStack;}
								else if(i == 1)
								{
									
									// The cost is gearUpgradeCost ore of tier max(rarity,1), the
									// same tier the top-right counter shows.
									stackRender = new ItemStack(ApolloItemRegistry.gearOre);
									stackRender.func_77964_b(Math.max(rarity,1));
									stackRender.field_77994_a = GearUtils.gearUpgradeCost;
								}
							}
							
	
							double slotX = posX+103+(page == 4 ? (i == 0 ? -0.23 : 0.23)*width : 0);
							double slotY = posY+(height*(page == 0 ? 0.025 : (page == 1 ? (
									resultStack != null && !activeAction ? 0.275 : (i == 0 ? 0.04 : 0.510)) : (page == 4 && slottingType == 2 ? 0.19 : 0.34))));
							// During an enhance, the gear slides down a quarter of the panel as
							// progress goes from 0 to 1.
							if(page == 0 && activeAction)
							{slotY += progress*height*0.25d;}
							


							double itemX = (slotX+8.5)+(14.025);
							double itemY = (slotY+8.5)+(14.025);

							
							boolean isHovering = mouseX >= slotX+8 && mouseX <= slotX+8+32 && mouseY >= slotY+8 && mouseY <= slotY+8+32;
							if(isHovering)
							{
								List tooltip = stackRender.func_82840_a(Main.mc.field_71439_g, false);
								drawTextHover(mouseX, mouseY, tooltip);
							}

							
							drawSlot(stackRender,slotX,slotY,1f,false,false);
		
								
							
							CrateScreen.drawItem(stackRender, false, itemX-8.5, itemY-8.5, 22, 1.75f,1f);
						}
					}
				}
			}
					
					
			// The action area appears once the target is validated with no action reply pending,
			// or on page 4 at the choice stage or after the second stack is picked.
			if((selectedStack != null && validResult != null && actionResult != null) || (page == 4 && (slottingType == 0 || selectedStack2 != null)))
			{

				boolean success = successTime != 0;
				// Runs from 1 down to 0 over animationLength after a result: 875 ms after success
				// gives 1-875/1750 = 0.5. Once it goes negative, finishGlow clears both timestamps
				// and the glow ends.
				double animation = (successTime != 0 || failTime != 0) ? 1-(ClientUtils.getTimeSince(success ? successTime : failTime)/(animationLength)) : 0; 
				if(animation < 0)
				{finishGlow();}
				double mainTop = 0;

				buttonOffsetY = page == 1 ? 59 : 0;

				
				// Rune category wheel. It stays until a "valid" reply with a category of 0 or more
				// sets progress to 1, and its radius 65*(1-progress) shrinks as progress grows.
				if(page == 2 && progress < 1)
				{
					RenderUtils.bindTexture(texturePath+"circle.png");
					RenderUtils.drawScaledTexture(posX,posY,0,0,width,height,1f);
					for(int category = 0; category < AbilityList.abilityCategories.length; category++)
					{

						Object[] entry = AbilityList.abilityCategories[category];
						int categoryColor = (int) entry[3];
						
						// With n categories each one sits 360/n degrees from the next, and
						// rotation turns the whole ring.
						float angle = (float) (category*(360d/(double)AbilityList.abilityCategories.length));

						double radian = Math.toRadians(-90f+angle+rotation);
						double offsetX = 65*(1-progress)*Math.cos(radian);
						double offsetY = 65*(1-progress)*Math.sin(radian);
						

						double buttonX = posX+103+offsetX;
						double buttonY = posY+103+offsetY;
						boolean isHovering = (mouseX >= buttonX+8.45 && mouseX <= buttonX+8.45+32 && mouseY >= buttonY+8.45 && mouseY <= buttonY+8.45+32);
						if(isHovering)
						{hoverSelection = category;}
						
						
						drawSlot(selectedStack,buttonX,buttonY,1,false,false,categoryColor);
						
						
						CrateScreen.drawItem(selectedStack, false, buttonX+14.025, buttonY+14.025, 22, 1.75f,1f);
						
						if((isHovering))
						{
							String categoryName = (String) entry[0];
							EnumChatFormatting textColor = (EnumChatFormatting) entry[2];
			    			List categoryDesc = new ArrayList();
			    			categoryDesc.add(textColor+categoryName);
			    			for(Ability ability : AbilityList.gearAbilities[category])
			    			{categoryDesc.add("- "+ability.name);}
			    			drawTextHover(mouseX,mouseY,categoryDesc);
						}
						
					}
				}
				else if(resultStack != null || page == 1 || (page == 4 && (selectedStack2 != null || slottingType == 2)))
				{
					String text = null;

					
					// The glow is green on success and red otherwise. Upgrading uses the colour of
					// the new rarity from rarityDetails.
					int color = success ? 0xFF21 : 0xFF0000;
					if(page == 1)
					{
						int rarity2 = ApolloItemRegistry.getItemRarity(selectedStack);
						rarity2 = rarity2 <= 1 ? 2 : rarity2+1;
						color = (int) ApolloItemRegistry.rarityDetails[rarity2][0];
					}
					
					
					if(successTime != 0 || failTime != 0)
					{
						RenderUtils.bindTexture(texturePath+"gearGlow.png");
						GLUtils.glColor4f(color,(float) animation);
						RenderUtils.drawScaledTexture(posX,posY+(page == 2 ? 41 : 10),0,0,width,height,1f);
						GLUtils.glResetColor();
						
					}
					else
					{
						// The progress arrow is 75*progress wide, so it fills as blackSmithTick
						// advances. It is turned -90 degrees on upgrade and 180 when unslotting,
						// about a fixed point.
						if((page == 0 && activeAction) || (page == 1 && (resultStack == null || activeAction)) || (page == 4 && (slottingType == 1 || selectedStack2 != null)))
						{
							if(page != 1)
							{color = 0xC43CFF;}
							
							double u = 90.5;
							double v = 75.625;
							
							double xOffset = page == 1 ? -7 : page == 4 && slottingType == 2 ? 4 : 0;
							double yOffset = page == 4 ? (slottingType == 2 ? 15 : 26) : page == 1 ? -1 : 10;
							
							double offsetX = posX+u+38.75;
							double offsetY = posY+v+10.625;
							
							GL11.glPushMatrix();
							
							GL11.glTranslated(offsetX,offsetY,0);
							GL11.glRotated((page == 1 ? -90 : (page == 4 && slottingType == 2 ? 180 : 0)),0,0,1);
							GL11.glTranslated(-offsetX,-offsetY,0);
							GLUtils.glColor3f(color);
							RenderUtils.bindTexture(texturePath+"arrow.png");
							RenderUtils.drawBasicTexture(posX+u+xOffset,posY+v+yOffset, u,v, 75*progress, 18.75); 
							
							
							u -= 1.25;
							v -= 1.25;
							GLUtils.glColor3f(16777215);
							RenderUtils.bindTexture(texturePath+"arrowBorder.png");
							RenderUtils.drawBasicTexture(posX+u+xOffset,posY+v+yOffset, u,v, 77.5, 21.25); 
							GL11.glPopMatrix();
							
							
						}

					}
					
					
					if(page == 2 || (page == 4 && slottingType == 2))
					{
						// Slides left as the glow fades: at animation 1 the offset is 0, and at 0
						// it is -75 px.
						double buttonX = posX+103+(-75d*(1d-animation));
						double buttonY = posY+103;
						boolean isHovering = (mouseX >= buttonX+8.45 && mouseX <= buttonX+8.45+32 && mouseY >= buttonY+8.45 && mouseY <= buttonY+8.45+32);
						
						drawSlot(page == 2 ? resultStack : selectedStack,buttonX,buttonY,1,false,false,page == 2 && !isHovering ? color : -1);
						
						
						CrateScreen.drawItem(page == 2 ? resultStack : selectedStack, false, buttonX+14.025, buttonY+14.025, 22, 1.75f,1f);
						
						
						
						String abilityCategory = "";
						ArrayList<Ability> abilityList = new ArrayList();
						ArrayList<EnumChatFormatting> abilityColors = new ArrayList();
						ArrayList<Integer> abilityColors2 = new ArrayList();
						ArrayList<Integer> abilityNum = new ArrayList();
						
						if(page == 2)
						{
							
							Object[] category = AbilityList.abilityCategories[runeCategory];
							abilityCategory = (String) category[0];
							
							// Lists every ability of the rolled category at the rune's
							// func_77960_j value plus 1. The level is written onto the shared
							// Ability objects from AbilityList.
							for(Ability ability : AbilityList.gearAbilities[runeCategory])
							{

								int abilityLv = resultStack.func_77960_j()+1;
								ability.lv = abilityLv;
								
								abilityList.add(ability);
								abilityColors.add((EnumChatFormatting) category[2]);
								abilityColors2.add((int) category[3]);
								abilityNum.add(0);
							}
						}
						else if(page == 4)
						{
							NBTTagCompound nbt = selectedStack.func_77978_p();
							// Reads "ability" and "ability2", each stored as "name=level", and
							// skips any value that is empty or has no known category. abilityNum
							// records slot 1 or 2, which becomes abilitySelected and is sent with
							// the action.
							for(int i = 1; i <= 2; i++)
							{
								String abilityData = nbt.func_74779_i("ability"+(i > 1 ? i : ""));
								if(abilityData.isEmpty())
								{continue;}
								int cat = Ability.getCategoryFromID(abilityData);
								if(cat == -1)
								{continue;}
								
								Object[] category = AbilityList.abilityCategories[cat];
								Ability ability = Ability.getAbilityFromName(abilityData.split("=")[0]);
								int abilityLv = Integer.parseInt(abilityData.split("=")[1]);

								ability.lv = abilityLv;
								
								abilityList.add(ability);
								abilityColors.add((EnumChatFormatting) category[2]);
								abilityColors2.add((int) category[3]);
								abilityNum.add(i);
							}
							abilityCategory = "Select Ability for Unslotting";
						}
						
						
						for(int i = 0; i < abilityList.size(); i++)
						{
							Ability ability = abilityList.get(i);
							String abilityName = abilityColors.get(i)+ability.name+(page == 4 ? ApolloItemRegistry.rarityDetails[ability.lv][2]+" [Tier "+ability.lv+"]" : "");
							
							

							double abilityWidth = 152d*(1-animation);
							double abilityHeight = 13;
							double abilityX = buttonX+42;
							// Rows are 16 px apart, centred on buttonY+25: with 2 rows, mainTop =
							// buttonY+25-16. Row width grows as the glow fades.
							mainTop = (buttonY+25)-((abilityList.size()*(abilityHeight+3))/2d);
							double abilityY = mainTop+(i*(abilityHeight+3));
							buttonOffsetY += abilityHeight;
							
							isHovering = mouseX >= abilityX && mouseX <= abilityX+abilityWidth && mouseY >= abilityY && mouseY <= abilityY+abilityHeight;
							
							if(isHovering)
							{
								hoveringAbility = ability;
								abilityHovering = abilityNum.get(i);
							}


							RenderUtils.drawRectangle(abilityX,abilityY,abilityWidth,abilityHeight,isHovering ? 15648542 : 0, 0.35f);
							RenderUtils.drawGradient(abilityX+1,abilityY+1,abilityWidth-2,abilityHeight-2,abilityColors2.get(i),0x404040,0.4f);
							// selection highlights the row marked by the first click; a second
							// click on it confirms.
							boolean isSelected = i == selection;
							RenderUtils.drawRectangle(abilityX+1,abilityY+1,abilityHeight-2,abilityHeight-2,isSelected ? 16776960 : 16777215, isSelected ? 0.5 : 0.3);
							if(isSelected)
							{RenderUtils.drawRectangle(abilityX+4,abilityY+4,abilityHeight-8,abilityHeight-8,abilityColors2.get(i), 0.7);}

							RenderUtils.drawScaledText(Main.mc,abilityName,0.65,(abilityX+16.5),(abilityY+4.5),true,0);	
							
							if(isHovering)
							{
								
								hoverSelection = i;

								ArrayList<String> abilityDesc = new ArrayList();
								abilityDesc.add(abilityName);
								abilityDesc = Ability.getAbilityDesc(Main.mc.field_71439_g, ability, ability.lv, abilityDesc);
								drawTextHover(mouseX, mouseY, abilityDesc);  
							}
						}
						text = abilityCategory;
						RenderUtils.drawScaledText(Main.mc,text,0.65,(posX+(width*0.5)),(mainTop-9),true,1);
						
						
						if(slottingType == 1)
						{
							text = selection == -1 ? "Select one of the Rune Abilities from the list!" : "Click the Ability Again to Confirm your Selection!";
							RenderUtils.drawScaledText(Main.mc, text,
									0.65, posX+(width*0.5), (posY+(SUBEvents.getTV(0)*height))+buttonOffsetY, true, 1); 
						}
					}

				}
					
				
				if(page == 3)
				{
					
					// One row per breakdown output from GearUtils, 21 px apart. The bars widen as
					// the glow fades.
					ArrayList<Object[]> breakdownList = GearUtils.getBreakdownList(selectedStack);
					 for(int i = 0; i < breakdownList.size(); i++)
					 {
						 
						 ItemStack breakStack = (ItemStack) breakdownList.get(i)[0];
						 String breakName = (String) breakdownList.get(i)[1];
						 
						 
						 double listX = posX+4;
						 double listY = posY+35+(i*21);
						 RewardGet.drawItem(breakStack, true, listX, listY, 0.45, 1);
						 
						 
						double breakWidth = 80*(1-animation);
						double breakHeight = 13;
						double breakX = listX+21;
						double breakY = listY+3.5;
						 RenderUtils.drawRectangle(breakX, breakY, breakWidth, breakHeight, 0,0.35f);
						 RenderUtils.drawScaledText(Main.mc,breakName,0.65,(breakX+4.5),(breakY+4.5),true,0); 
					 }
					 
					
				}
				

				// The button shows on page 0, on pages 1 to 3 until a result exists, and on page 4
				// at the choice stage or when the second stack is set with no action reply or an
				// empty one.
				if(page == 0 || ((page == 1 || page == 2 || page == 3) && resultStack == null) || (page == 4 && (slottingType == 0 || (selectedStack2 != null && (actionResult == null || actionResult.isEmpty())))))
				{
					double buttonWidth = 100;
					double buttonHeight = 25;
					
					// On page 4 the clickable width is narrowed to the middle 75 px of the 100 px
					// art.
					double buttonWidthHov = page == 4 ? 75 : buttonWidth;
					double buttonX = 0;
					double buttonY = 0;
					
					RenderUtils.bindTexture(texturePath+"gearButtons.png");
					
					for(int i = 0; i < ((page == 4 && slottingType == 0) ? 2 : 1); i++)
					{
						
						// At the choice stage, two buttons sit 40 px (100/2.5) to either side of
						// the centre.
						buttonX = posX-(buttonWidth/2)+(width/2)+((page == 4 && slottingType == 0) ? (i == 0 ? -buttonWidth : buttonWidth)/2.5 : 0);
						buttonY = (posY-(buttonHeight/2))+(height*(page == 0 ? 1.075 : (page == 3 ? 0.555 : (page == 4 ? (slottingType == 2 ? 0.535 : (slottingType == 1 ? 0.560 : 0.500)) : 0.500))))
								+buttonOffsetY;
						boolean isHovering = mouseX >= buttonX+((buttonWidth-buttonWidthHov)/2) && mouseX <= (buttonX+buttonWidth)-((buttonWidth-buttonWidthHov)/2)
								&& mouseY >= buttonY && mouseY <= buttonY+buttonHeight;
						if(isHovering)
						{hoverSelection = 100+i;}
						
						
						double u = (page == 4 && ((slottingType == 0 && i == 1) || slottingType == 2)) ? buttonWidth : 0;
						// Each page has a 50 px band in the sprite sheet, with normal and hovered
						// rows of 25 px each. The unslot button art starts at u 100.
						double v = (page*(buttonHeight*2))+(isHovering ? buttonHeight : 0);
						RenderUtils.drawBasicTexture(buttonX, buttonY, u, v, buttonWidth, buttonHeight);
					}
					
					if(page == 4 && slottingType == 0)
					{
						String title = "Choose to Slot or Unslot a Rune";
						RenderUtils.drawScaledText(Main.mc,EnumChatFormatting.GREEN+title,0.65, posX+(width/2), posY+106, true, 1);
					}
					
					String text = page == 2 ? EnumChatFormatting.GRAY+"Roll Category" : (page == 1 ? "Upgrade Gear Rarity with x"+GearUtils.gearUpgradeCost+" Gear Ore" : "");
					if(page == 0)
					{

						if(enhanceTotalCount > 0)
						{
						
							// Chance for one allocation and for the whole count. A range is shown
							// when the two differ and the end is not 100.
							double enhanceChance = GearUtils.getEnhanceChance(selectedStack,gearOreRarity,1);
							double enhanceChanceEnd = GearUtils.getEnhanceChance(selectedStack,gearOreRarity,enhanceTotalCount);
							
							text = EnumChatFormatting.LIGHT_PURPLE+"Chance: "+EnumChatFormatting.YELLOW
									+BridgeUtils.convertDecimalToPercent(1f+(float)(enhanceChance/100d))
									+((enhanceChanceEnd != 100 && enhanceChanceEnd != enhanceChance) ? " ~ "+BridgeUtils.convertDecimalToPercent(1f+(float)(enhanceChanceEnd/100d)) : "");	
						}
						else 
						{text = "Use the Arrows to Allocate Enhancements!";}
						
						
					}
					RenderUtils.drawScaledText(Main.mc,text,0.65,(buttonX+buttonWidth/2)+1,(buttonY+buttonHeight)+3,true,1,27);
					

					
					
					
					if(page == 0 || (page == 4 && slottingType == 2 && selectedStack2 != null))
					{
						
						
						if(page == 0)
						{
							ItemStack itemStack = new ItemStack(ApolloItemRegistry.enhanceGem);
							itemStack.field_77994_a = enhanceTotalCount;
							RewardGet.drawItem(itemStack, true, buttonX-21, buttonY+2.5, 0.45, 1);
							
							boolean isHovering = mouseX >= buttonX-21 && mouseX <= buttonX-21+20 && mouseY >= buttonY+2.5 && mouseY <= buttonY+2.5+20;
							
							if(isHovering)
							{
								List hoverDesc = new ArrayList();
								hoverDesc.add("Enhance Gems will only be used upon "+EnumChatFormatting.LIGHT_PURPLE+"Successful "+EnumChatFormatting.GRAY+"enhancement roll");
								hoverDesc.add(EnumChatFormatting.LIGHT_PURPLE+"x"+enhanceGemCount+" "+EnumChatFormatting.GRAY+itemStack.func_82833_r());
								drawTextHover(mouseX,mouseY,hoverDesc);
							}
						}

						
						// The unslot cost applies only when an ability is selected and either the
						// gear's armorPiece is 1 or the ability is passive; otherwise the cost
						// shown is 0.
						boolean canUse = page == 4 && selectedAbility != null && (((ArmorSetup)selectedStack.func_77973_b()).armorPiece == 1 || selectedAbility.passive);
						
						ItemStack itemStack = new ItemStack(ApolloItemRegistry.gearOre);
						itemStack.func_77964_b(gearOreRarity);
						// The unslot cost is gearAbilityUnslot[tier][level-1]. On enhance, the ore
						// needed equals the allocated total, one per attempt.
						itemStack.field_77994_a = page == 4 ? (!canUse ? 0 : GearUtils.gearAbilityUnslot[gearOreRarity][selectedAbility.lv-1]) : enhanceTotalCount;
						
						RewardGet.drawItem(itemStack, itemStack.field_77994_a > 0, buttonX+buttonWidth+(page == 4 ? -14 : 1), buttonY+2.5, 0.45, 1);
						
						boolean isHovering = mouseX >= buttonX+buttonWidth+(page == 4 ? -14 : 1) && mouseX <= buttonX+buttonWidth+(page == 4 ? -15 : 1)+20 && mouseY >= buttonY+2.5 && mouseY <= buttonY+2.5+20;
						
						if(isHovering)
						{
							List hoverDesc = new ArrayList();
							if(page == 0)
							{
								hoverDesc.add("Gear Ore impacts the chance a Gear Enhancement will work,");
								hoverDesc.add("being consumed for each attempted enhance.");
							}
							else
							{hoverDesc.add("How much Gear Ore it will cost to Unslot this Rune!");}
							
							hoverDesc.add(EnumChatFormatting.LIGHT_PURPLE+"x"+gearOreCount.get(gearOreRarity)+" "+EnumChatFormatting.GRAY+itemStack.func_82833_r());
							drawTextHover(mouseX,mouseY,hoverDesc);
						}
						
						
					}
				}
			} 
		}
		
   		if(page != -1)
   		{
   			RenderUtils.bindTexture(texturePath+"border.png");
   			RenderUtils.drawScaledTexture(posX,posY,0,0,width,height,1f);
   		}
   		

   		// First pass drops messages older than 5 s. The i-- makes sure the element shifted into
   		// position i is checked too.
   		for(int i = 0; i < message.size(); i++)
   		{


			float timeSince = ClientUtils.getTimeSince(messageTime.get(i));
			float duration = 5000;
			if(timeSince > duration)
			{
				message.remove(i);
				messageTime.remove(i);
				i--;
			}
   		}
   		for(int i = 0; i < message.size(); i++)
   		{
			float timeSince = ClientUtils.getTimeSince(messageTime.get(i));
			float duration = 5000;
			if(timeSince < duration)
			{
				// Each message rises 60 px over 5 s: at 2500 ms it sits 30 px above its start.
				float anim = timeSince/duration;
				RenderUtils.drawDurationMessage(Main.mc, message.get(i), 0.6, posX+(width/2), posY+height-13-(60f*anim), duration, timeSince); 
			}
   		}

		
		GLUtils.glBlendAlphaPop();
		GL11.glPopMatrix();
		
		super.func_73863_a(mouseX, mouseY, ticks);
	}
	
	

	    /**
	     * A colour of -1 means no tint, so the rarity frame is used instead.
	     */
	    void drawSlot(ItemStack itemStack,double posX,double posY,float scale,boolean isHovering,boolean isEquipment)
	    {drawSlot(itemStack,posX,posY,scale,isHovering,isEquipment,-1);}
	    
	    /**
	     * Layers the slot from inventorySlot.png: the plain base when untinted, then either the
	     * tinted frame or the rarity frame at u = rarity*20, then the equipment overlay at u 120
	     * and the hover overlay. The position is nudged by 5.25 and the scale multiplied by 1.85
	     * so the 20 px sprite fills the slot.
	     */
	    void drawSlot(ItemStack itemStack,double posX,double posY,float scale,boolean isHovering,boolean isEquipment,int color)
	    {
			GL11.glPushMatrix();
			GLUtils.glBlendAlpha();
			
			posX += 5.25;
			posY += 5.25;
			scale *= 1.85f;
			
			RenderUtils.bindTexture("dbapollo:textures/gui/menus/inventorySlot.png");

			if(color == -1)
			{RenderUtils.drawScaledTexture(posX,posY,0,80,20,20,scale);}
			
			if(color != -1)
			{
				GLUtils.glColor3f(color);
				RenderUtils.drawScaledTexture(posX,posY,20,20,20,20,scale);
			}
			else if(itemStack != null)
			{
				int rarity = ApolloItemRegistry.getItemRarity(itemStack);
				if(rarity > 0)
				{RenderUtils.drawScaledTexture(posX,posY,rarity*20,20,20,20,scale);}
			}			
			
			if(isEquipment)
			{RenderUtils.drawScaledTexture(posX,posY,120,20,20,20,scale);}


			if(isHovering)
			{RenderUtils.drawScaledTexture(posX,posY,0,0,20,20,scale);}
			
			GLUtils.glBlendAlphaPop();
			GL11.glPopMatrix();
	    }
	    
	    /**
	     * Tooltip box offset 25 and 15 from the mouse and pushed to z 500 so it draws over the
	     * items. Its width is the widest line times 0.4 and its height is 5 px per line plus 6.
	     * Every entry is cast to String.
	     */
	    void drawTextHover(double mouseX,double mouseY, List categoryDesc)
	    {


			GL11.glPushMatrix();
			GL11.glTranslated(0,0,500);
    		double scaleText = 0.4;
    		double width = 0;
    		for(int i = 0; i < categoryDesc.size(); i++)
    		{
    			String text = (String)categoryDesc.get(i);
    			double textWidth = Main.mc.field_71466_p.func_78256_a(text)*scaleText;
    			if(textWidth > width)
    			{width = textWidth;}
    		}
    		RenderUtils.drawRectangleDouble(mouseX+25-4, mouseY+15-4, 0, width+7, (categoryDesc.size()*5)+6, 0, 1);
    		for(int i = 0; i < categoryDesc.size(); i++)
    		{
    			String text = (String)categoryDesc.get(i);
    			RenderUtils.drawScaledText(Main.mc,EnumChatFormatting.GRAY+text,scaleText,mouseX+25,mouseY+15+(i*5),false,0);
    		}
			GL11.glPopMatrix();
	    }
	    
	
	    /**
	     * For stat columns, the down arrow greys at a count of 0. The up arrow greys when no
	     * allocations remain (enhancementsRemaining equals the total). For the tier column, down
	     * greys at tier 0 and up greys at tier 2, matching the clamp in the click handler.
	     */
	    boolean greyArrow(int enhance,int enhanceCount,int arrow)
	    {  return enhance < 4 ? (enhanceCount == 0 && arrow == 1) || ((enhanceCount > 0 && arrow != 1) || enhanceCount == 0) && enhancementsRemaining-enhanceTotalCount == 0 
	    		: (enhance == 4 && ((arrow == 1 && gearOreRarity == 0) || (arrow == 0 && gearOreRarity == 2)));}
	    //E0,E1,E2,E3,R,D0,D1,D2,D3,RD
	
	    
	    @Override
	    protected void func_73864_a(int x, int y, int mouseButton)
	    {
	        super.func_73864_a(x, y, mouseButton);
	       	// Clicks act only on what the last draw marked in hoverSelection; -1 ignores the
	       	// click.
	       	if(hoverSelection != -1)
	       	{
	       		if(page == -1)
	       		{
	       			page = hoverSelection;
	       			
	       			// Page 4 waits for the slot or unslot choice before scanning, because its
	       			// candidates depend on slottingType.
	       			if(page != 4)
	       			{scanInventory();}
	       		}
	       		else if(hoverSelection == -2)
	       		{openGui(false);}
	       		else if(page == 0 || page == 1 || page == 2 || page == 3 || page == 4)
	       		{
	       			

	       			
	       			if(page == 4 && slottingType == 0 && (hoverSelection == 100 || hoverSelection == 101))
	       			{
	       				// Button 100 becomes slottingType 1 (slot) and button 101 becomes 2
	       				// (unslot).
	       				slottingType = hoverSelection-99;
	       				scanInventory();
	       			}
	       			else if(hoverSelection == 100)
	       			{
	       				boolean activeAction = actionTime != 0 || successTime != 0 || failTime != 0;
		       			// Further clicks on the action button are ignored while an action or glow
		       			// is running.
		       			if(!activeAction)
		       			{startAction();}
	       			}
	       			else if((selectedStack == null && (page != 4 || slottingType > 0)) || ((page == 4) && ((slottingType == 1 && selectedStack2 == null) || slottingType == 2) && hoverSelection < 10))
	        		{selectItemStack();}
	       			else if(page != 0 && page != 4)
	        		{
	        			if(page == 2) 
	        			{
	        				// On page 2 the first click on an entry marks it, and a second click
	        				// on the same entry sends the select request.
	        				boolean confirmation = selection == hoverSelection; 
	        				if(confirmation)
	        				{selectAction();}
	        				else
	        				{selection = hoverSelection;}
	        			}
	        		}
	        		else if(page == 0 || page == 4)
	        		{
	        			
	        			boolean downArrow = hoverSelection >= 20;
	        			// Example: 13 is the up arrow of column 3 (change +1), and 24 is the down
	        			// arrow of the tier column (change -1).
	        			int enhance = downArrow ? hoverSelection-20 : hoverSelection-10;
	        			int change = downArrow ? -1 : 1;
	        			
	        			if(enhance < 4)
	        			{
		        			int enhanceTotalCount = 0;
		        			
		        			for(Integer enhanceCount : enhanceInput)
		        			{enhanceTotalCount+= enhanceCount;}
		        			
		        			
		        			int enhanceCount = enhanceInput.get(enhance);
		        			boolean grey = greyArrow(enhance,enhanceCount,downArrow ? 1 : 0);

		        			// A raise is allowed only while the allocated total is below
		        			// enhancementsRemaining, and no count may go below 0.
		        			if(!grey && (enhanceTotalCount < enhancementsRemaining || change < 0) && enhanceCount+change >= 0)
		        			{
		        				int newValue = enhanceCount+change;
		        				enhanceInput.set(enhance, newValue);
		        				
		        				
		        			}
	        			}
	        			else
	        			{
	        				gearOreRarity += change;
	        				// Clamped to 0..2 to match the three ore tiers the arrows offer.
	        				gearOreRarity = Math.max(0,Math.min(2,gearOreRarity));
	        			}
	        			

	        		}
	       		}
	       	}
	    }
	    
	    /**
	     * Times in milliseconds: actionLength is the progress bar duration and animationLength is
	     * the result glow duration.
	     */
	    static double actionLength = 1250;
	    static double animationLength = 1750;
		/**
		 * Advances the timed state and is the only caller of finishAction, so an action completes
		 * only while this keeps being called.
		 */
		public static void blackSmithTick()
		{
			
			if(actionTime != 0)
			{
				// Example: 625 ms after the start gives 625/1250 = 0.5. Past 1 the action is
				// finished and progress is capped at 1.
				progress = (ClientUtils.getTimeSince(actionTime)/(actionLength));
				if(progress > 1 && actionTime != 0)
				{finishAction();}
				progress = Math.min(1,progress);
			}

			
			if(page == -1)
			{
				// The wheel turns 0.2 degrees per call.
				rotation += 0.2;
				if(rotation > 360)
				{rotation-= 360;}
			}
			
	   		

			if(page == 2 && selectedStack != null)
			{
				// The category wheel speeds up as the bar fills, up to 16.2 degrees per call at
				// progress 1.
				rotation += 0.2+(progress*16d);
				if(rotation > 360)
				{rotation-= 360;}
			}

			
			
		}
		
		
		/**
		 * Handles a server reply of the form "type,value", so data needs at least one comma.
		 * "message" shows text, and an "e:" marker turns it into an error and restarts the page.
		 * "valid", "action" and "select" fill the matching result fields that the draw code waits
		 * on.
		 */
		public static void blackSmithPacket(String data)
		{

			String type = data.split(",")[0];
			String value = data.split(",")[1];
	
			if(type.equals("message"))
			{
				boolean error = value.contains("e:");
				addMessage(error ? value.replace("e:", "") : value,error);
				if(error)
				{openGui(true);}
				return;
			}
			else if(type.equals("valid"))
			{
				validResult = value;
				
				// On identify, a category of 0 or more also counts as the action result and stops
				// the wheel by setting progress to 1.
				if(page == 2)
				{
					int category = Integer.parseInt(value);
					if(category >= 0)
					{
						
						runeCategory = category;
						actionResult = value;
						resultStack = selectedStack;
						
						failTime = 0;
						successTime = 0;
						
						progress = 1;
					}
				}
			}
			else if(type.equals("action"))
			{
				actionResult = value;
				
				// Rescanned first, so the refreshed list is in place before updateItemStack reads
				// lastSelection from it.
				scanInventory();
				if(page == 0)
				{
					// The value is "successes-failures". Example: remaining 5 and a reply "2-1"
					// leave 5-2+1 = 4.
					successCount = Integer.parseInt(value.split("-")[0]);
					failCount = Integer.parseInt(value.split("-")[1]);
					enhancementsRemaining -= successCount;
					enhancementsRemaining += failCount;
					updateItemStack(lastSelection,false);
	
				}
				else if(page == 1)
				{}
				else if(page == 2)
				{
					// On identify the value is "category-slot", and the slot replaces
					// stackSubIndex.
					runeCategory = Integer.parseInt(value.split("-")[0]);
					stackSubIndex = Integer.parseInt(value.split("-")[1]);
				}
				else if(page == 3)
				{updateItemStack(lastSelection,true);}
			}
			else if(type.equals("select"))
			{
				selectResult = value;
				// A select reply returns to the wheel.
				openGui(false);
			}
		}
		
		
		/**
		 * Records the hovered entry's location, loads its stack, and asks the server to validate
		 * it. On enhance it also works out how many allocations the gear has left. The valid
		 * request carries the first index pair, plus slottingType on page 4. validResult is
		 * cleared so the waiting text shows until the reply arrives.
		 */
		void selectItemStack()
		{
			
			updateIndex(hoverSelection,realSelection,realSubSelection);

			updateItemStack(hoverSelection,false);
			String extra = "";
			
			if(page == 0)
			{
				if(selectedStack.func_77973_b() instanceof ArmorSetup && selectedStack.func_77942_o())
				{
					NBTTagCompound nbt = selectedStack.func_77978_p();
					int rarity = nbt.func_74762_e("rarity");	
					float enhanceTotalCount = nbt.func_74760_g("enhanceCount");
					enhancementsRemaining = (int)(GearUtils.gearEnhanceLimit[rarity] - enhanceTotalCount);
				}
			}
			
			if(page == 4)
			{extra = ","+slottingType;}
			BridgePD.tellServer("blackSmith:valid,"+page+","+stackIndex+","+stackSubIndex+extra);
			validResult = null;
		}
		
		
		/**
		 * With result false, the entry fills the selection; with true it fills resultStack.
		 */
		static void updateItemStack(int slot, boolean result)
		{
			// slot indexes blackSmithItems, except for a page 4 pick after the gear, where the
			// stack comes from the rune list or the chosen ability instead.
			ItemStack itemStack = page == 4 && slottingType > 0 && selectedStack != null && !result ? null : (ItemStack)blackSmithItems.get(slot)[0];
			
			if(!result)
			{
				if(page == 4 && slottingType > 0 && selectedStack != null)
				{
					
					if(slottingType == 1)
					{
						
						itemStack = (ItemStack)blackSmithItems2.get(slot)[0];
						
						// Slotting: the second pick comes from the rune list.
						selectedStack2 = itemStack; //For Rune Slotting
					}
					//Ability Unslotting
					else
					{
						selectedAbility  = hoveringAbility;
						abilitySelected = abilityHovering;
	
						//Rune Unslotting, Section for Updating Rune Stack
						if(selectedAbility != null)
						{
							ItemStack runeStack = new ItemStack(ApolloItemRegistry.enhanceRune);
							// The rune is built with func_77964_b set to level-1, and its NBT
							// holds the category and the ability id.
							runeStack.func_77964_b(selectedAbility.lv-1);
							
							NBTTagCompound itemNBT = new NBTTagCompound();
							itemNBT.func_74768_a("category",Ability.getCategoryFromID(selectedAbility.id));
							itemNBT.func_74778_a("ability", selectedAbility.id);
							runeStack.func_77982_d(itemNBT);
							
	
							selectedStack2 = runeStack; //For Rune Unslotting
							
	
						}
					}
				}
				else
				{selectedStack = itemStack;}
			}
			else
			{resultStack = itemStack;}
					
		}
		
		
		/**
		 * On page 4, once the gear is chosen, the second pick goes into the second index pair, so
		 * the gear's location is kept.
		 */
		static void updateIndex(int selection,int index,int subIndex)
		{
			
			lastSelection = selection;

			if(page == 4 && selectedStack != null)
			{
				stackIndex2 = index;
				stackSubIndex2 = subIndex;
			}
			else
			{
				stackIndex = index;
				stackSubIndex = subIndex;
			}
		}
		
		/**
		 * Sends the action request with the page and first index pair. On enhance it first checks
		 * in order that something is allocated, that ore of the chosen tier covers the total, and
		 * that gems cover it. Example: 3 allocated with 2 ore stops at the ore message. The timer
		 * starts when the request is sent.
		 */
		static void startAction()
		{
			String extra = "";
			
			if(page == 0)
			{
				
				if(enhanceTotalCount == 0)
				{
					addMessage("You have not Allocated any Enhancements",true);
					return;
				}
				else if(gearOreCount.get(gearOreRarity) < enhanceTotalCount)
				{
					addMessage("You do not have enough Gear Ore in your Inventory",true);
					return;
				}
				else if(enhanceGemCount < enhanceTotalCount)
				{
					addMessage("You do not have enough Enhancement Gems in your Inventory",true);
					return;
				}
				
				resultStack = selectedStack;

				// Sent as four per-stat counts and the ore tier joined by dashes. It is built
				// before resetEnhance clears those values.
				extra = ","+enhanceInput.get(0)+"-"+enhanceInput.get(1)+"-"+enhanceInput.get(2)+"-"+enhanceInput.get(3)+"-"+gearOreRarity;
				
				resetEnhance();
			}
			else if(page == 4)
			{
				// Slotting sends the second index pair, the mode, the ability slot (1 or 2) and
				// the ore tier.
				extra = ","+stackIndex2+","+stackSubIndex2+","+slottingType+","+abilitySelected+","+gearOreRarity;

			}
			
			//Send packet to server with Black Smith page and inventory indexes
			
			actionTime = System.currentTimeMillis();
			BridgePD.tellServer("blackSmith:action,"+page+","+stackIndex+","+stackSubIndex+extra);
			
			actionResult = null;
		}
		
		/**
		 * Ends the progress bar and starts the phase that follows.
		 */
		static void finishAction()
		{
			actionTime = 0;
			
			// On enhance the glow starts only if the reply has arrived. Exactly "1" counts as
			// success and anything else as failure.
			if(page == 0 && actionResult != null)
			{
				
				boolean success = actionResult.equals("1");
				
				if(success)
				{successTime = System.currentTimeMillis();}
				else
				{failTime = System.currentTimeMillis();}
			}

			else if(page == 1 || page == 2)
			{
				
				// After upgrade or identify, the inventory is rescanned. The upgrade result is read
				// from the gear's inventory slot, and the identify result from the same list
				// position as the selection.
				scanInventory();
				
				if(page == 1)
				{resultStack = getStackAt(stackIndex, stackSubIndex);}
				else
				{updateItemStack(lastSelection,true);}
				
				successTime = System.currentTimeMillis();
			}
			else if(page == 3)
			{
				
			}
			else if(page == 4)
			{
				// Slotting restarts the page from its grid.
				openGui(true);
			}
		}
		
		/**
		 * Reads the same locations scanCheck uses: type 0 armor slot, type 1 extended slot
		 * 11+subType, anything else the main inventory.
		 */
		private static ItemStack getStackAt(int type, int subType)
		{
			if(type == 0)
			{return Main.mc.field_71439_g.field_71071_by.field_70460_b[subType];}
			if(type == 1)
			{return ExtendedPlayer.get(Main.mc.field_71439_g).inventory.func_70301_a(11+subType);}
			return Main.mc.field_71439_g.field_71071_by.field_70462_a[subType];
		}
		
		/**
		 * Sends the marked row with the page and first index pair. The null selectResult keeps
		 * "Processing Selection..." up until the reply.
		 */
		static void selectAction()
		{
			selectTime = System.currentTimeMillis();
			BridgePD.tellServer("blackSmith:select,"+page+","+stackIndex+","+stackSubIndex+","+selection);
			selectResult = null;
		}
		
		void finishGlow()
		{
			failTime = 0;
			successTime = 0;
		}
		
		/**
		 * Parallel lists: entry i of messageTime is when entry i of message was added, and the
		 * draw code removes both together.
		 */
		static ArrayList<String> message = new ArrayList();
		static ArrayList<Long> messageTime = new ArrayList();
		public static void addMessage(String input,boolean error)
		{
			message.add((error ? EnumChatFormatting.RED+"Error: " : "")+input);
			messageTime.add(System.currentTimeMillis());
			
			// The error sound plays for errors, the success sound when the text contains
			// "Success", and the select sound otherwise.
			SoundUtils.playSound("dbapollo:ztm."+(error ? "error" : (input.contains("Success") ? "success" : "select")));
			
		}
		
		
		
		
	    
}
