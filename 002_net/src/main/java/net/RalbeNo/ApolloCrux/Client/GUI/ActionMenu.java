/*
 * Draws a three-by-three action menu while the menu key is held, fades it in and out, and turns
 * the key's release into an action on the hovered slot. onRenderTick runs once per frame: it calls
 * renderActionMenu to draw the boxes and record the hovered slot, then handles release, page
 * changes and fade-out. For each box, action() is called once to get its label and once more to
 * get a "true"/"false" state for the glow; a third mode, with action true, sends the toggle to the
 * server and logs it. The shared static fields (selection, page, visibility, tick stamps and
 * values cached from Body by getData) pass state from one frame to the next.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import java.util.HashMap;
import java.util.Map;

import net.RalbeNo.ApolloCrux.Bridge.Items.ItemRecovery;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Bridge.Utils.SkillUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.CinematicUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.MovieUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.lang3.text.WordUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ActionMenu {

	/**
	 * Index of the hovered slot, 0 to 26 across all pages, or -1 when none. renderActionMenu
	 * writes it every frame and onRenderTick reads it on release and for page clicks.
	 */
	public static int actionSelectId = 0;
	/**
	 * Current page, 0 to actionPageLimit; each page adds 9 to the slot index, so the limit of 2
	 * gives three pages of nine slots.
	 */
	public static int actionPage = 0;
	public static int actionPageLimit = 2;
	public static boolean actionMenuOpen = false;
	/**
	 * Whether the menu key was seen held on the previous frame; onRenderTick compares the old and
	 * new values to find the frame on which the key was released.
	 */
	public static boolean actionMenuPress = false;
	/**
	 * Latches after a page change so one held click turns only one page; it clears once the click
	 * binding is no longer pressed.
	 */
	public static boolean actionMenuPageChange = false;
	/**
	 * Action ids are always slot index + 1, and the page-button slots have no entry, so ids 5, 14
	 * and 23 are never dispatched.
	 */
	public static Map <Integer, Object> actions = new HashMap<>();
	/**
	 * While set, action() treats its id as a passive rather than a menu action, and the center
	 * button reads "Exit" and leaves this mode instead of turning the page.
	 */
	public static boolean passivesPage = false;
	
	/**
	 * Mastery levels copied in by getData; they stay -1 until the first refresh, which fails the
	 * ">= 5" unlock tests for passives.
	 */
	public static int formLv = -1;
	public static int formTier1 = -1;
	public static int formTier2 = -1;
	public static int formTier3 = -1;
	public static int formPrimal = -1;
	public static int formGod = -1;
	/**
	 * Copied from the body; case 8 shows 1 as wrapped and 0 or -1 as extended, and sends the
	 * opposite.
	 */
	public static int tailMode = 0;
	public static boolean arcoBaseForm = false;
	public static boolean armorActive = false;
	/**
	 * Counts calls to action(), not frames. Starting at -1 forces a refresh on the first call, and
	 * the cache is refreshed again each time the count reaches 60. renderActionMenu makes two
	 * calls for each drawn slot, so while the menu is shown this happens within a few frames.
	 */
	private static int timer = -1;
	private static boolean kaioKen;
	private static boolean fusion;
	private static boolean altForm;
	private static boolean raceState;
	/**
	 * Blocks the size-factor steps in cases 13 and 16, and picks the condensed branch of case 8.
	 */
	private static boolean condensed;
	/**
	 * Fractions added to 1 for display. They step by 0.1 and stay within 0 to 1, because a step up
	 * is refused above 0.9 and a step down below 0.1.
	 */
	public static float sizeFactor;
	public static float speedFactor;
	/**
	 * Key names for labels, refreshed with the cached data. A failed lookup leaves the previous
	 * text in place.
	 */
	private static String ascendKey = "Ascend Key";
	private static String chargeKey = "Charge Key";
	
	static boolean debug = false;
	/**
	 * Fade level from 0 to 1. Boxes are drawn at a share of it, and hover only works at exactly 1.
	 */
	public static float visibility = 0;
	/**
	 * Tick stamps from field_70173_aa: startedTick1 is the base for fading out and startedTick2
	 * the base for fading in.
	 */
	public static int startedTick1 = 0;
	public static int startedTick2 = 0;
	/**
	 * Menu scale, the display scale times the configured menu scale; the "Up" fields hold the
	 * reciprocals used to recenter after scaling.
	 */
	static float actionScale = 1f;
	static float actionScaleUp = 1f;
	static float displayScale = 1f;
	static float displayScaleUp = 1f;
	
	/**
	 * Scale applied to the 256-pixel box textures: 256 * 0.23 is about 58.9, close to the 60-unit
	 * box size.
	 */
	static double boxScale = .23;
	
	static double boxWidth = 60;
	static double boxHeight = 60;
	/**
	 * Space between boxes, so one grid cell spans 63 units.
	 */
	static double boxGap = 3;
	
	// menu slot -> action id; slots 4, 13 and 22 are the page buttons
	static {
		actions.put(0, 1);
		actions.put(1, 2);
		actions.put(2, 3);
		actions.put(3, 4);
		actions.put(5, 6);
		actions.put(6, 7);
		actions.put(7, 8);
		actions.put(8, 9);
		actions.put(9, 10);
		actions.put(10, 11);
		actions.put(11, 12);
		actions.put(12, 13);
		actions.put(14, 15);
		actions.put(15, 16);
		actions.put(16, 17);
		actions.put(17, 18);
		actions.put(18, 19);
		actions.put(19, 20);
		actions.put(20, 21);
		actions.put(21, 22);
		actions.put(23, 24);
		actions.put(24, 25);
		actions.put(25, 26);
		actions.put(26, 27);
	}
	
	public static void onRenderTick(){
		// Captures last frame's press state before this frame updates it; a release shows up as
		// action true with actionMenuPress now false.
		boolean action = actionMenuPress;
		// Works from the selection made during the previous frame's render, because
		// renderActionMenu has not run yet this frame.
		boolean isCenter = actionSelectId % 9 == 4;
		
		// Opening branch: the menu is drawn only when pwr and acc are 1, there is no screen in
		// field_71462_r, and no movie or cinematic is playing. field_71415_G is cleared and
		// func_74373_b is called only while that flag is set, so the switch runs once per opening
		// rather than every frame.
		if(InfoHandler.pwr == 1 && InfoHandler.acc == 1 && Main.mc.field_71439_g != null && Main.mc.field_71441_e != null && Main.mc.field_71462_r == null && ClientKeyHandler.actionMenu.func_151470_d() && !MovieUtils.isMovieActive()&& !CinematicUtils.isCinematicActive()){
			renderActionMenu(true);
			
			actionMenuPress = true;
			if(Main.mc.field_71415_G){
				Main.mc.field_71415_G = false;
				Main.mc.field_71417_B.func_74373_b();
			}
			
			if(debug) System.out.println("Opening Action Menu");
		} else if (actionMenuPress && Main.mc.field_71462_r != null){
			KeyBinding.func_74506_a();
			actionMenuPress = false;
			
			if(debug) System.out.println("Guap");
		} else if(actionMenuPress){
			Main.mc.field_71415_G = true;
			actionMenuPress = false;
			Main.mc.field_71417_B.func_74372_a();
			
			if(debug) System.out.println("Released Action Menu Button");
		}
		
		if(debug) System.out.println("actionSelect: "+actionSelectId+" ("+isCenter+") action: "+action +" press: "+actionMenuPress+" pageChange: "+actionMenuPageChange);
														
		// Dispatch happens only on the release edge and only when the hovered slot maps to an
		// action. A selection of -1 or a center slot returns null from the map, so nothing runs.
		if(InfoHandler.pwr == 1 && action && !actionMenuPress &&actions.get(actionSelectId) != null){
			action((Integer)actions.get(actionSelectId) , true, false);
		}
		
		if(ClientKeyHandler.isKeyPressed(Main.mc.field_71474_y.field_74312_F, false))
		{
			// A click on the center slot during a hold either leaves the passives page or moves to
			// the next page, wrapping: on page 2 the count becomes 3, which is above the limit, so
			// it returns to 0. Setting the selection to -1 keeps the coming release from firing an
			// action.
			if(!actionMenuPageChange && action && isCenter)
			{
				if(passivesPage){
					passivesPage = false;
				} else
				{
					actionPage++;
					if(debug) System.out.println("Action Menu Page Change: "+actionPage+" > "+actionPageLimit);
					if(actionPage > actionPageLimit) actionPage = 0;
				}
				actionSelectId = -1;
				actionMenuPageChange = true;
			}
		} 
		else
		{
			actionMenuPageChange = false;
		}
		// After release, the menu keeps being drawn in closing mode each frame until visibility
		// drops to 0.
		if(Main.mc.field_71439_g != null && Main.mc.field_71441_e != null && !actionMenuPress && visibility != 0)
		{
			renderActionMenu(false);
			if(debug) System.out.println("Closing Action Menu");
		}
		// While the menu is fully hidden, startedTick2 is re-stamped every frame, so the first
		// opening frame adds almost nothing to visibility.
		if(Main.mc.field_71439_g != null && Main.mc.field_71415_G && visibility == 0){
			startedTick2 = Main.mc.field_71439_g.field_70173_aa;
			if (Minecraft.func_71382_s()){	
					GL11.glPushMatrix();
					
				if(ApolloConfig.onScreenSwoop && SkillUtils.StusEfctsMe(7)){ // swoop overlay rendering is not working
					System.out.println("swooppppp render is broken");
				}
					GLUtils.glResetColor();
					GL11.glPopMatrix();
				}
		}
	}
	/**
	 * Returns a box label when action is false, "true" or "false" when checkToggle is set and the
	 * case has an on/off state, and an empty string after carrying out an action or when a slot is
	 * unavailable. Any result other than "true" or "false" turns the box's glow off, and an empty
	 * string leaves the box blank.
	 */
	public static String action(int actionId, boolean action, boolean checkToggle){
		Body body = Body.getBody(Main.mc.field_71439_g);
		int rc = body.rc;
		int st = body.st;
		boolean inKaio = body.inKaio;
		boolean inForm = body.inForm;
		boolean isFused = body.isFused;
		int kkTimer = body.kkTimer;
		
		// This refreshes the cached body and mastery values; exceptions from the key-name lookups
		// are swallowed so the previous names stay.
		if(timer >= 0) timer++;
		if(timer == -1 || timer >= 60){
			getData(body);
			try {
				ascendKey = Keyboard.getKeyName(ClientKeyHandler.transformationsQSMenu.func_151463_i());
				chargeKey = Keyboard.getKeyName(ClientKeyHandler.KiCharge.func_151463_i());
			} catch(Exception e){}
			timer = 0;
		}
		// Until character data has loaded, every slot is blank and nothing can be done.
		if(!BridgeUtils.isDataLoaded()) return "";
		
		if(passivesPage)
		{
			String passiveName = "";
			String passiveNA = "";
			// Passive ids are the action id minus one. Only ids 7 and 8 have a name, so every
			// other slot on this page returns an empty string.
			int passiveId = actionId - 1;
			boolean unlocked = false;
			boolean toggle = false;
			if(actionId == 7){
				passiveName = EnumChatFormatting.AQUA+ "God "+EnumChatFormatting.DARK_RED + "Ki";
				unlocked = formGod >= 5;
				if(!unlocked) passiveNA = passiveName+EnumChatFormatting.GRAY+" available after God Mastery Lv. 5";
			}
			if(actionId == 8){
				passiveName = EnumChatFormatting.RED+ "Primal "+EnumChatFormatting.YELLOW + "Ki";
				unlocked = formPrimal >= 5;
				if(!unlocked) passiveNA = passiveName+EnumChatFormatting.GRAY+" available after Primal Mastery Lv. 5";
			}
			if(!passiveName.isEmpty()){
				// Restrictions are checked in order and a later one overwrites an earlier message;
				// fusion is checked last, so its message wins when several apply. For example, a
				// fused player in god form sees the fusion message on id 8.
				if(actionId != 7 && (body.god || body.aGod)) passiveNA = EnumChatFormatting.RED + BridgeUtils.getFormName(4, Methods.getFormIDFromSelection(body.aGod? 6 : 5, rc), false)+" cannot use "+passiveName;
				if(actionId != 8 && (body.primalMode || body.primalForm)) passiveNA = EnumChatFormatting.RED + BridgeUtils.getFormName(4, Methods.getFormIDFromSelection(body.primalForm? 4 : 1, rc), false)+" cannot use "+passiveName;
				if(fusion || isFused) passiveNA = BridgeUtils.getTechName("fusion", 0)+" cannot use "+passiveName;
				if(!passiveNA.isEmpty()){
					return passiveNA;
				}
				// The state is read from InfoHandler.passives, where 1 means on. This method sends
				// the opposite value but does not change that map, so the label follows whatever
				// the map holds.
				toggle = InfoHandler.passives.get(passiveId).intValue() == 1;
				if(checkToggle) return toggleReturn(toggle);
				if(!action) return passiveName + ": "+ (toggle ? EnumChatFormatting.GREEN+"On" : EnumChatFormatting.RED + "Off");
				
				BridgePD.tellServer("passive:"+passiveId+","+(toggle? 0 : 1));
				BridgeUtils.addALogMessage((toggle? EnumChatFormatting.RED + "Disabled" : EnumChatFormatting.GREEN + "Enabled") + " "+passiveName);
			}
			return "";
		}
		switch(actionId){
		default: return "";
		case 1:
			// The release check comes before checkToggle here, so at 0% release the glow query
			// gets this message and the box shows no glow. Case 2 checks the toggle first and
			// keeps its glow.
			if(InfoHandler.curRelease == 0)
				return EnumChatFormatting.GRAY + "Your at 0% release, you cannot toggle this!";

			String name = EnumChatFormatting.AQUA + "Flight";
			int skillLv = SkillUtils.SklLvl(3);
			boolean toggle = ClientHandler.isFlying;
			if(checkToggle) return toggleReturn(toggle);
			if(skillLv > 0)
			{
				if(!action) return name + ": "+ (toggle ? EnumChatFormatting.GREEN+"On" : EnumChatFormatting.RED + "Off");
				if(toggle)
				{
					ClientHandler.isFlying = false;
					BridgeUtils.addALogMessage(EnumChatFormatting.RED+"Disabled "+name);
				}
				else
				{
					// On enabling flight, 0.75 is added to motionY when field_70122_E is set or
					// the player is within 2 of the ground, so the player lifts off.
					if(Main.mc.field_71439_g.field_70122_E || ClientHandler.isCloseToGround(Main.mc.field_71439_g, 2)) body.combatUtils.combatMovement.setMotionY(body.combatUtils.combatMovement.motionY + .75);
					ClientHandler.isFlying = true;
					BridgeUtils.addALogMessage(EnumChatFormatting.GREEN+"Enabled "+name);
				}
			}
			return "";
		case 2:
			name = EnumChatFormatting.BLUE + "Turbo "+EnumChatFormatting.AQUA+"Mode";
			skillLv = SkillUtils.SklLvl(2);
			// The turbo flag is flipped locally at once, and the new value is sent with
			// dbcDataPacket(5, 3, ...).
			toggle = ClientHandler.turbo;
			if(checkToggle) return toggleReturn(toggle);
			if(InfoHandler.curRelease == 0)
				return EnumChatFormatting.GRAY + "Your at 0% release, you cannot toggle this!";
			if(skillLv > 0)
			{
				if(!action) return name + ": "+ (toggle ? EnumChatFormatting.GREEN+"On" : EnumChatFormatting.RED + "Off");
				
				if(toggle)
				{
					ClientHandler.turbo = false;
					BridgePD.dbcDataPacket(5, 3, 0);
					BridgeUtils.addALogMessage(EnumChatFormatting.RED+"Disabled "+name);
				}
				else
				{
					ClientHandler.turbo = true;
					BridgePD.dbcDataPacket(5, 3, 1);
					// The message shows 1 plus the second movement-speed skill value as a percent;
					// for example, a skill value of 0.5 is shown as the percent form of 1.5.
					BridgeUtils.addALogMessage(EnumChatFormatting.GREEN+"Enabled "+name+EnumChatFormatting.YELLOW + " *"
							+BridgeUtils.convertDecimalToPercent(1.0F+BridgeUtils.movementSpeedSkills[1])+" Running Speed");
				}
			}
			return "";
		case 3:
			if(!action) return EnumChatFormatting.AQUA + "Passive "+ EnumChatFormatting.LIGHT_PURPLE +"Abilities";
			// Switches the menu to passive ids. This case has no toggle, so its box never glows.
			passivesPage = true;
			return "";
		case 4:
			name = "Flight";
			skillLv = SkillUtils.SklLvl(3);
			// There is no checkToggle branch, so the glow query gets the label text and the box
			// shows no glow. The packet value sent is the current flag (1 while in dynamic mode),
			// and the log names the mode being switched to.
			toggle = SkillUtils.StusEfctsMe(9);
			if(skillLv > 0)
			{
				String modeText = toggle ? EnumChatFormatting.AQUA+"Dynamic Mode" : EnumChatFormatting.GREEN+"Simple Mode";
				if(!action) return EnumChatFormatting.AQUA + name + ": "+modeText;
				
				if(toggle)
				{
					BridgePD.dbcDataPacket(5, 9, 1);
					modeText = EnumChatFormatting.GREEN+"Simple Mode";
				}
				else
				{
					BridgePD.dbcDataPacket(5, 9, 0);
					modeText = EnumChatFormatting.AQUA+"Dynamic Mode";
				}
				BridgeUtils.addALogMessage(name +EnumChatFormatting.YELLOW+" set to "+modeText);
			}
			return "";
		case 6:
			skillLv = SkillUtils.SklLvl(6);
			if(skillLv > 0)
			{
				String[] kiSenseMode = {"Showing All", "Showing Only Players", "Showing Only Enemies", "Showing None"};
				// The label indexes the array directly, so OnScreen.kiSenseMode must stay within 0
				// to 3; the step below wraps 3 back to 0.
				if(!action) return EnumChatFormatting.YELLOW + "Ki Sense "+EnumChatFormatting.AQUA+"Mode: "+EnumChatFormatting.GRAY + kiSenseMode[OnScreen.kiSenseMode];

				OnScreen.kiSenseMode++;
				if(OnScreen.kiSenseMode > 3) OnScreen.kiSenseMode = 0;
				BridgeUtils.addALogMessage(EnumChatFormatting.YELLOW +"Ki Sense "+EnumChatFormatting.AQUA+"Mode: "+EnumChatFormatting.GRAY + kiSenseMode[OnScreen.kiSenseMode]);
			}
			return "";
		case 7:
			skillLv = SkillUtils.SklLvl(5);
			// A missing variable counts as 1. Values 0, 1 and 2 mean +1, +5 and +10, and any other
			// value is shown as +5. Switching requires a skill level of exactly 10, and the step
			// wraps from 2 to 0.
			int releaseId = Variables.hasValue("releaseAmount") ? Variables.getValue("releaseAmount").intValue() : 1;
			if(!action){
				String result = EnumChatFormatting.GRAY + "Release Amount Switching at Potential Unlock Lv. 10";
				if(skillLv == 10){
					result = EnumChatFormatting.GREEN + "Release Charge Amount: "+EnumChatFormatting.YELLOW + "+"+ (releaseId == 0 ? "1" : releaseId == 1 ? "5" : releaseId == 2 ? "10" : "5");
				}
				return result;
			}
			if(skillLv == 10){
				releaseId++;
				if(releaseId > 2) releaseId = 0;
				Variables.setValue("releaseAmount", releaseId);
				BridgeUtils.addALogMessage(EnumChatFormatting.GREEN + "Changed Release Charge Amount to: "+EnumChatFormatting.YELLOW + "+"+ (releaseId == 0 ? "1" : releaseId == 1 ? "5" : releaseId == 2 ? "10" : "5"));
			}
			return "";
		case 8:
			// Always true when tailMode is -1, 0 or 1.
			boolean tailToggle = tailMode == 1 || tailMode == 0 || tailMode == -1;
			
			boolean isRecoverySlotLocked = ItemRecovery.isRecoverySlotLocked(Main.mc.field_71439_g); 
			if(!action){
				// Label checks run in order: condensed visual first, then tail, then the Arco
				// multiplier. Because && binds tighter than ||, race value 1 always reaches the
				// tail branch, while 2 reaches it only when tailToggle holds. With rc 4 and st 5,
				// label mode falls through to an empty string.
				if(body.primalMode || rc == 4 && st == 1){
					if(checkToggle) return toggleReturn(condensed);
					String text = (rc == 4 && st == 1 ? EnumChatFormatting.DARK_PURPLE + "Minimal Visual: " : EnumChatFormatting.GOLD + "Condensed Visual: ");
					return text+ (condensed ? EnumChatFormatting.GREEN + "On" : EnumChatFormatting.RED + "Off");
				} else if(rc == 1 || rc == 2 && tailToggle){
					return body.primalForm ? EnumChatFormatting.GRAY + "Tail Wrapping disabled in Primal" : "Tail Mode: "+(tailMode == 1 ? EnumChatFormatting.GREEN+"Wrapped" : (tailMode == 0 || tailMode == -1 ? EnumChatFormatting.LIGHT_PURPLE + "Extended" : EnumChatFormatting.GRAY + "N/A"));
				} else if(rc == 4){
					if(altForm) return EnumChatFormatting.DARK_PURPLE + "Arco Form Multi Not available with Alternate Forms";
					if(kaioKen || inKaio){
						return EnumChatFormatting.DARK_PURPLE + "Arco Form Multi Not available with Kaioken";	
					}
					if((st >= 2 && st <= 4)){
						if(checkToggle) return toggleReturn(arcoBaseForm);
						return arcoBaseForm && isRecoverySlotLocked? EnumChatFormatting.DARK_PURPLE + "Arco Form Multiplier: "+ EnumChatFormatting.GRAY + "Cannot change during Gameplay" : EnumChatFormatting.DARK_PURPLE + "Arco Form Multiplier: "+(arcoBaseForm ? EnumChatFormatting.GREEN + "On" : EnumChatFormatting.RED + "Off");
					}
				}
			} else {
				// The action branches follow the same order, so rc 4 with st 1 goes to the
				// condensed branch, and the Arco branch below only handles st 2 to 4. The local
				// condensed flag is not flipped here; it changes on the next getData from the
				// body.
				if(body.primalMode || (rc == 4 && st == 1))
				{
					BridgePD.sendMessageNbt("condensed", !condensed ? 1 : 0);
					Variables.setValue("condensed", !condensed ? 1f : 0f);
					BridgeUtils.addALogMessage((!condensed ? EnumChatFormatting.GREEN+"Enabled " : EnumChatFormatting.RED+"Disabled ")+EnumChatFormatting.GOLD + "Condensed Visual");
				} else if(rc == 1 || rc == 2 && tailToggle){
					if(!body.primalForm){
						int tailModeSet = tailMode == 0 || tailMode == -1 ? 1: 0;
						BridgePD.sendMessageNbt("tailMode", tailModeSet);
						Variables.setValue("tailMode", tailModeSet);
					}
				} else if(rc == 4 && st == 5)
				{
					BridgePD.dbcDataPacket(5, 6, SkillUtils.StusEfctsMe(6) ? 1 : 0);
				} else if(rc == 4 && (st >= 1 && st <= 4) && !altForm && !kaioKen && !inKaio && !(arcoBaseForm && isRecoverySlotLocked))
				{
					BridgePD.sendMessageNbt("arcoBaseForm", !arcoBaseForm ? 1 : 0);
					Variables.setValue("arcoBaseForm", !arcoBaseForm ? 1f : 0f);
					BridgeUtils.addALogMessage(( !arcoBaseForm ?EnumChatFormatting.GREEN + "Enabled " : EnumChatFormatting.RED+"Disabled ")+EnumChatFormatting.LIGHT_PURPLE+"Arco "+EnumChatFormatting.DARK_PURPLE+"Form Multiplier");
				}
			}
			return "";
		case 9:
			// Armor stats are offered only when any of func_70440_f(0), (1) or (2) on
			// field_71071_by is non-null. The local flag is read back from Variables on the next
			// getData.
			if(Main.mc.field_71439_g.field_71071_by.func_70440_f(0) != null || Main.mc.field_71439_g.field_71071_by.func_70440_f(1) != null || Main.mc.field_71439_g.field_71071_by.func_70440_f(2) != null)
			{
				if(checkToggle) return toggleReturn(armorActive);
				if(!action) return EnumChatFormatting.GREEN + "Armor Stats: "+(armorActive ? EnumChatFormatting.AQUA + "On" : EnumChatFormatting.RED + "Off");
				if(armorActive)
				{
					BridgePD.sendMessageNbt("armorActive", 0);
					Variables.setValue("armorActive", 0f);
					BridgeUtils.addALogMessage(EnumChatFormatting.RED+"Disabled " + EnumChatFormatting.GREEN + "Armor Stats");
				}
				else
				{
					BridgePD.sendMessageNbt("armorActive", 1);
					Variables.setValue("armorActive", 1f);
					BridgeUtils.addALogMessage(EnumChatFormatting.GREEN+"Enabled " + EnumChatFormatting.GREEN + "Armor Stats");
				}
			}
			return "";
		case 10:
			name =EnumChatFormatting.GOLD + "Ki"+EnumChatFormatting.AQUA + " Fist";
			skillLv = SkillUtils.SklLvl(12);
			toggle = SkillUtils.PlyrSettingsB(9);
			if(checkToggle) return toggleReturn(toggle);
			if(skillLv > 0)
			{
				if(!action) return name+": "+ (toggle ? EnumChatFormatting.GREEN+"On" : EnumChatFormatting.RED + "Off");
				
				if(!toggle)
				{
					BridgePD.dbcDataPacket(6, 9, 1);
					BridgeUtils.addALogMessage(EnumChatFormatting.GREEN+"Enabled "+name);
					// Attribute index 0 together with skill 12 gives the melee boost shown; the
					// formula in the message is fixed text and is not computed here.
					float melee = BridgeUtils.getSkillBoost("client", true, InfoHandler.pwr, 0, InfoHandler.PlyrAttrbts[0], InfoHandler.rc, InfoHandler.cls, SkillUtils.SklLvl(12), null);
					BridgeUtils.addALogMessage(EnumChatFormatting.GRAY+"Melee Damage increased by "+BridgeUtils.convertDecimalToPercent(melee)
							+" (Skill LV * (SPI / STR)) Check your stat sheet for more details");
				}
				else
				{
					BridgePD.dbcDataPacket(6, 9, 0);
					BridgeUtils.addALogMessage(EnumChatFormatting.RED+"Disabled "+name);
				}
			}
			return "";
		case 11:
			name = EnumChatFormatting.GREEN + "Ki" + EnumChatFormatting.AQUA + " Protection";
			int skillLevel = SkillUtils.SklLvl(11);
			toggle = SkillUtils.PlyrSettingsB(10);
			if(checkToggle) return toggleReturn(toggle);
			if(skillLevel > 0)
			{
				if(!action) return name+": "+ (toggle ? EnumChatFormatting.GREEN+"On" : EnumChatFormatting.RED + "Off");
				
				if(!toggle)
				{
					BridgePD.dbcDataPacket(6, 10, 1);
					BridgeUtils.addALogMessage(EnumChatFormatting.GREEN+"Enabled "+name);

						// This is the defense counterpart, using attribute index 1 and skill 11;
						// the toggle itself is player setting 10.
						float armor = BridgeUtils.getSkillBoost("client", true, InfoHandler.pwr, 1, InfoHandler.PlyrAttrbts[1], InfoHandler.rc, InfoHandler.cls, SkillUtils.SklLvl(11), null);
						BridgeUtils.addALogMessage(EnumChatFormatting.GRAY+"Defense (All) increased by "+BridgeUtils.convertDecimalToPercent(armor)
								+" (Skill LV * (SPI / DEX)) Check your stat sheet for more details");
				}
				else
				{
					BridgePD.dbcDataPacket(6, 10, 0);
					BridgeUtils.addALogMessage(EnumChatFormatting.RED+"Disabled "+name);
				}
			}
			return "";
		case 12:
			name = EnumChatFormatting.AQUA + "Friendly "+ EnumChatFormatting.LIGHT_PURPLE +"Fist";
			// Unlike the other settings, this one needs no skill level.
			toggle = SkillUtils.PlyrSettingsB(12);
			if(checkToggle) return toggleReturn(toggle);
			if(!action) return name + ": "+ (toggle ? EnumChatFormatting.GREEN+"On" : EnumChatFormatting.RED + "Off");
			
			if(!toggle)
			{
				BridgePD.dbcDataPacket(6, 12, 1);
				BridgeUtils.addALogMessage(EnumChatFormatting.GREEN+"Enabled "+name);
			}
			else
			{
				BridgePD.dbcDataPacket(6, 12, 0);
				BridgeUtils.addALogMessage(EnumChatFormatting.RED+"Disabled "+name);
			}			
			return "";
		case 13:
			String title = EnumChatFormatting.DARK_BLUE + "Size"+EnumChatFormatting.AQUA + " Factor"+EnumChatFormatting.GREEN +" Up: +10%";
			if(condensed) return title + EnumChatFormatting.RED + " You cannot do this while Condensed!";
			// Because 0.9f is not greater than 0.9f, a value of 0.9 can still step up to 1.0, and
			// then no further. For example, 0.3 becomes 0.4 and is shown as 1.4 in percent form.
			if(sizeFactor > .9f) return title + EnumChatFormatting.YELLOW + " (Max 100%)";
			if(!action) return title+EnumChatFormatting.YELLOW + " Current: "+ EnumChatFormatting.AQUA + BridgeUtils.convertDecimalToPercent(1+sizeFactor, 100);
			
			// Unlike the condensed and armor toggles, the local value changes at once, and it is
			// also sent to the server and stored in Variables.
			sizeFactor = BridgeUtils.round(100f, sizeFactor + .1f);
			BridgePD.tellServer("nbtFloat:sizeFactor,"+sizeFactor);
			Variables.setValue("sizeFactor", sizeFactor);
			BridgeUtils.addALogMessage(EnumChatFormatting.AQUA + "Increased Size Factor to: " + EnumChatFormatting.GREEN + BridgeUtils.convertDecimalToPercent(1+sizeFactor, 100));

			return "";
		case 15:
			title = EnumChatFormatting.DARK_BLUE + "Speed"+EnumChatFormatting.AQUA + " Factor"+EnumChatFormatting.GREEN +" Up: +10%";
			// Speed has no condensed restriction; otherwise it uses the same 0.9 upper bound and
			// 0.1 step as size.
			if(speedFactor > .9f) return title + EnumChatFormatting.YELLOW + " (Max 100%)";
			if(!action) return title+EnumChatFormatting.YELLOW + " Current: "+ EnumChatFormatting.AQUA + BridgeUtils.convertDecimalToPercent(1+speedFactor, 100);
			
			speedFactor = BridgeUtils.round(100f, speedFactor + .1f);
			BridgePD.tellServer("nbtFloat:speedFactor,"+speedFactor);
			Variables.setValue("speedFactor", speedFactor);
			BridgeUtils.addALogMessage(EnumChatFormatting.AQUA + "Increased Speed Factor to: " + EnumChatFormatting.GREEN + BridgeUtils.convertDecimalToPercent(1+speedFactor, 100));

			return "";
		case 16:
			title = EnumChatFormatting.DARK_BLUE + "Size"+EnumChatFormatting.AQUA + " Factor"+EnumChatFormatting.RED + " Down -10%";
			if(condensed) return title + EnumChatFormatting.RED + " You cannot do this while Condensed!";
			// The mirror of case 13: a value of 0.1 can still step down to 0.0, and then no
			// further.
			if(sizeFactor < .1f) return title + EnumChatFormatting.YELLOW + " (Min 0%)";
			if(!action) return title+EnumChatFormatting.YELLOW + " Current: "+ EnumChatFormatting.AQUA + BridgeUtils.convertDecimalToPercent(1+sizeFactor, 100);
			
			sizeFactor = BridgeUtils.round(100f, sizeFactor - .1f);
			BridgePD.tellServer("nbtFloat:sizeFactor,"+sizeFactor);
			Variables.setValue("sizeFactor", sizeFactor);
			BridgeUtils.addALogMessage(EnumChatFormatting.AQUA + "Decreased Size Factor to: " + EnumChatFormatting.GREEN + BridgeUtils.convertDecimalToPercent(1+sizeFactor, 100));

			return "";
		case 17:
			name = EnumChatFormatting.GOLD + "Dodge / Swoop";
			int skillLvDash = SkillUtils.SklLvl(2);
			int skillLvFlight = SkillUtils.SklLvl(3);
			toggle = SkillUtils.PlyrSettingsB(2);
			if(checkToggle) return toggleReturn(toggle);
			// Either the dash skill or the flight skill is enough to show this toggle.
			if(skillLvDash > 0 || skillLvFlight > 0)
			{
				if(!action) return name+": "+ (toggle ? EnumChatFormatting.GREEN+"On" : EnumChatFormatting.RED + "Off");
				
				if(!toggle)
				{
					BridgePD.dbcDataPacket(6, 2, 1);
					BridgeUtils.addALogMessage(EnumChatFormatting.GREEN+"Enabled "+name);
				}
				else
				{
					BridgePD.dbcDataPacket(6, 2, 0);
					BridgeUtils.addALogMessage(EnumChatFormatting.RED+"Disabled "+name);
				}
			}
			return "";
		case 18:
			title = EnumChatFormatting.DARK_BLUE + "Speed"+EnumChatFormatting.AQUA + " Factor"+EnumChatFormatting.RED + " Down -10%";
			if(speedFactor < .1f) return title + EnumChatFormatting.YELLOW + " (Min 0%)";
			if(!action) return title+EnumChatFormatting.YELLOW + " Current: "+ EnumChatFormatting.AQUA + BridgeUtils.convertDecimalToPercent(1+speedFactor, 100);
			
			speedFactor = BridgeUtils.round(100f, speedFactor - .1f);
			BridgePD.tellServer("nbtFloat:speedFactor,"+speedFactor);
			Variables.setValue("speedFactor", speedFactor);
			BridgeUtils.addALogMessage(EnumChatFormatting.AQUA + "Decreased Speed Factor to: " + EnumChatFormatting.GREEN + BridgeUtils.convertDecimalToPercent(1+speedFactor, 100));
			return "";
		case 19:
			int cosmeticID = 1;
			String cosmeticName = EnumChatFormatting.AQUA + "Aura Visual";
			// The state comes from cosmeticsCheck. Sending 2000 plus the cosmetic id asks the
			// server to flip it, and the log uses the state from before the flip.
			toggle = Methods.cosmeticsCheck(cosmeticID, true);
			if(checkToggle) return toggleReturn(toggle);
			if(!action) return cosmeticName+": "+ (toggle ? EnumChatFormatting.GREEN+"On" : EnumChatFormatting.RED + "Off");
			
			BridgePD.tellServer(2000 + cosmeticID);
			if(toggle)
			{
				BridgeUtils.addALogMessage(EnumChatFormatting.RED+"Disabled "+cosmeticName + EnumChatFormatting.AQUA + " Cosmetic");
			}
			else
			{
				BridgeUtils.addALogMessage(EnumChatFormatting.GREEN+"Enabled "+cosmeticName + EnumChatFormatting.AQUA + " Cosmetic");
			}
			return "";
		case 20:
			cosmeticID = 2;
			cosmeticName = EnumChatFormatting.YELLOW + "Particles";
			toggle = Methods.cosmeticsCheck(cosmeticID, true);
			if(checkToggle) return toggleReturn(toggle);
			if(!action) return cosmeticName+": "+ (toggle ? EnumChatFormatting.GREEN+"On" : EnumChatFormatting.RED + "Off");
			
			BridgePD.tellServer(2000 + cosmeticID);
			if(toggle)
			{
				BridgeUtils.addALogMessage(EnumChatFormatting.RED+"Disabled "+cosmeticName + EnumChatFormatting.AQUA + " Cosmetic");
			}
			else
			{
				BridgeUtils.addALogMessage(EnumChatFormatting.GREEN+"Enabled "+cosmeticName + EnumChatFormatting.AQUA + " Cosmetic");
			}
			return "";
		case 21:
			cosmeticID = 3;
			cosmeticName = EnumChatFormatting.AQUA + "Glow Effect";
			toggle = Methods.cosmeticsCheck(cosmeticID, true);
			if(checkToggle) return toggleReturn(toggle);
			if(!action) return cosmeticName+": "+ (toggle ? EnumChatFormatting.GREEN+"On" : EnumChatFormatting.RED + "Off");
			
			BridgePD.tellServer(2000 + cosmeticID);
			if(toggle)
			{
				BridgeUtils.addALogMessage(EnumChatFormatting.RED+"Disabled "+cosmeticName + EnumChatFormatting.AQUA + " Cosmetic");
			}
			else
			{
				BridgeUtils.addALogMessage(EnumChatFormatting.GREEN+"Enabled "+cosmeticName + EnumChatFormatting.AQUA + " Cosmetic");
			}
			return "";
		case 25:
		case 26:
		case 27:
			// An id of 0 means no cosmetic applies in the current state; the box is then blank and
			// has no glow.
			cosmeticID = 0;
			cosmeticName = null;
			
			if(actionId == 25){
				if(BridgeUtils.getClientSideTechniqueLevel("fusion1") > 0 && (fusion || isFused)){
					cosmeticID = 4;
					cosmeticName = EnumChatFormatting.YELLOW + "Fus"+ EnumChatFormatting.AQUA + "ion "+EnumChatFormatting.YELLOW+"Outfit";
				}
				// Later checks overwrite earlier ones, so primal beats Kaioken, which beats
				// fusion.
				if(inKaio){
					cosmeticID = 6;
					cosmeticName = EnumChatFormatting.RED + "Kaioken "+ EnumChatFormatting.DARK_RED + "Aura";
				}
				if(body.primalMode || body.primalForm){
					cosmeticID = 5;
					cosmeticName = EnumChatFormatting.GOLD + "Primal "+ EnumChatFormatting.BLUE + "Clothing " + EnumChatFormatting.RED + "Removal";
				}
			}
			if(actionId == 26){
				boolean god = Methods.isInGodForm(rc, st, false);
				
				if(god) {
					cosmeticID = 7;
		            cosmeticName = EnumChatFormatting.RED + "God Form " + EnumChatFormatting.AQUA + "Slim";
				}
				if(rc == 0 && st == 4){
					cosmeticID = 20;
		            cosmeticName = EnumChatFormatting.RED + "Primal Human " + EnumChatFormatting.DARK_RED + "No Pupils";
				}
				if((rc == 1 || rc == 2) && !raceState){
					if(st == 6){
						cosmeticID = 30;
			            cosmeticName = EnumChatFormatting.YELLOW + "SSJ3 " + EnumChatFormatting.GOLD + "No Eyebrows";
					}
					if(st == 12){
						cosmeticID = 31;
			            cosmeticName = EnumChatFormatting.RED + "SSJ4 uses unique " + EnumChatFormatting.GOLD + "Hair Style";
					}
				}
				if(rc == 3){
					if(st == 4){
						cosmeticID = 40;
			            cosmeticName = EnumChatFormatting.GREEN + "Primal Namekian " + EnumChatFormatting.YELLOW + "Dragon Balls";
					}
					if(st == 6){
						cosmeticID = 41;
			            cosmeticName = EnumChatFormatting.DARK_BLUE + "AGod Namekian " + EnumChatFormatting.AQUA + "Tears";
					}
				}
				if(rc == 4){
					if(st == 3){
						cosmeticID = 50;
			            cosmeticName = EnumChatFormatting.DARK_PURPLE + "Third Form " + EnumChatFormatting.LIGHT_PURPLE + "Shoulder Pads";
					}
					if(st == 5){
						cosmeticID = 51;
			            cosmeticName = EnumChatFormatting.DARK_PURPLE + "Fifth Form " + EnumChatFormatting.BLUE + "Mask";
					}
					if(st == 6){
						cosmeticID = 53;
			            cosmeticName = EnumChatFormatting.GOLD + "Golden Form " + EnumChatFormatting.YELLOW + "Custom Color";
					}
					// raceState is checked last for rc 4 and replaces any cosmetic chosen by st.
					if(raceState){
						cosmeticID = 55;
			            cosmeticName = EnumChatFormatting.AQUA + "Metal Form " + EnumChatFormatting.YELLOW + "Custom Color";
					}
				}
				if(rc == 5){
					if(st == 1){
						cosmeticID = 60;
			            cosmeticName = EnumChatFormatting.DARK_GRAY + "Evil Majin " + EnumChatFormatting.DARK_PURPLE + "Slim";
					}
					if(st == 4){
						cosmeticID = 61;
			            cosmeticName = EnumChatFormatting.LIGHT_PURPLE + "Primal Majin " + EnumChatFormatting.DARK_PURPLE + "Mark";
					}
					if(st == 6){
						cosmeticID = 62;
			            cosmeticName = EnumChatFormatting.LIGHT_PURPLE + "AGod Majin " + EnumChatFormatting.GRAY + "Small Mode";
					}
				}
			}
			if(actionId == 27){
				// Offered only while cosmetic 53 is enabled, so this slot depends on the toggle in
				// slot 26.
				if(rc == 4 && st == 6 && Methods.cosmeticsCheck(53, true)){
					cosmeticID = 54;
		            cosmeticName = EnumChatFormatting.GOLD + "Golden Form " + EnumChatFormatting.YELLOW + "Custom Skin Color";
				}
			}
			
			if(cosmeticID != 0){
				toggle = Methods.cosmeticsCheck(cosmeticID, true);
				if(checkToggle) return toggleReturn(toggle);
				if(!action) return cosmeticName+": "+(toggle ? EnumChatFormatting.GREEN+"On" : EnumChatFormatting.RED + "Off");
				
				BridgePD.tellServer(2000 + cosmeticID);
				if(toggle)
				{
					BridgeUtils.addALogMessage(EnumChatFormatting.RED+"Disabled "+cosmeticName + EnumChatFormatting.AQUA + " Cosmetic");
				}
				else
				{
					BridgeUtils.addALogMessage(EnumChatFormatting.GREEN+"Enabled "+cosmeticName + EnumChatFormatting.AQUA + " Cosmetic");
				}
			}
			return "";
		}
	}
	/**
	 * renderBox compares these exact strings to decide on the glow and its color.
	 */
	static String toggleReturn(boolean toggle){
		return toggle ? "true" : "false";
	}
	/**
	 * Copies form and visual state from the body into the static caches. Variables must already
	 * hold "armorActive", because its value is read without a presence check.
	 */
	public static void getData(Body body){
		formLv = BridgeUtils.getClientSideMasteryLevel(Methods.getSelectionFromState(body.st, body.rc), false);
		formPrimal = BridgeUtils.getClientSideMasteryLevel(5, false);
		
		tailMode = body.tailMode;
		arcoBaseForm = body.arcoBaseForm;
		sizeFactor = body.sizeFactor;
		speedFactor = body.speedFactor;
		altForm = body.altForm;
		raceState = body.raceState;
		condensed = body.condensed;
		armorActive = Variables.getValue("armorActive").floatValue() == 1.0F;
		formGod = BridgeUtils.getClientSideMasteryLevelID(35, false);
		
	}
	
	public static void renderActionMenu(boolean opening)
	{
		displayScale = OnScreen.getScreenScale(Main.mc, false); 
		// Translating by width * (1/s - 1) / 2 after scaling by s keeps the screen center fixed.
		// For example, with s = 0.5 and a width of 400 the factor is 0.5, and the center 200 maps
		// to 0.5 * (200 + 200) = 200.
		displayScaleUp = (float)Math.pow(displayScale, -1);
		actionScale = displayScale * ApolloConfig.actionMenuScale;
		actionScaleUp = (float)Math.pow(actionScale, -1);
		float translateScale = (actionScaleUp-1)/2;
		
		Main.mc.field_71417_B.func_74374_c();
		ScaledResolution scaledResolution = new ScaledResolution(Main.mc, Main.mc.field_71443_c, Main.mc.field_71440_d);
		int width = scaledResolution.func_78326_a();
        int height = scaledResolution.func_78328_b();
        // Mouse.getY counts from the bottom of the window, so the position is taken as a fraction
        // of the window size and flipped into scaled top-down coordinates.
        float posX = (Mouse.getX() * 1f) / (Main.mc.field_71443_c * 1f);
        float posY = (Mouse.getY() * 1f) / (Main.mc.field_71440_d * 1f);
        int mouseX = (int)(width * posX);
        int mouseY = height - (int)((height * posY));
        
        FontRenderer fontRenderer = Main.mc.field_71466_p;
        
        int centerX = width / 2;
        int centerY = height / 2;
        if(opening)
        {
        	startedTick1 = Main.mc.field_71439_g.field_70173_aa;
    		// Visibility rises by one eighth for each unit field_70173_aa has moved since the last
    		// stamp, so a full fade takes 8 units. Each direction re-stamps the other direction's
    		// base so that a reversal starts from the current tick.
    		if(visibility < 1)
    		{
    			visibility += (Main.mc.field_71439_g.field_70173_aa - startedTick2) / 8f;
    			startedTick2 = Main.mc.field_71439_g.field_70173_aa;
    		}
    		visibility = Math.min(1, visibility);
        } else
        {
        	startedTick2 = Main.mc.field_71439_g.field_70173_aa;
        	if(visibility > 0)
    		{
    			visibility -= (Main.mc.field_71439_g.field_70173_aa - startedTick1) / 8f;
    			startedTick1 = Main.mc.field_71439_g.field_70173_aa;
    		}
    		visibility = Math.max(0, visibility);
        }
		// Boxes use 80% of the configured opacity, while text never drops below 0.05 even at
		// visibility 0.
		float opacity = (float) (visibility * ApolloConfig.actionMenuOpacity * .80);
		float opacityText = (float) Math.max(.05, visibility * ApolloConfig.actionMenuOpacity);
        GL11.glPushMatrix();
		
        GLUtils.glBlendAlpha();
        
		GL11.glScalef(actionScale, actionScale,actionScale);
		GL11.glTranslatef(width * translateScale, height * translateScale, 0);

		actionMenuOpen = opening;
		boolean doAction = false;
		for(int row = 0; row < 3; row++)
		{
			for(int column = 0; column < 3; column++)
			{
				String text = "";
				String pageText = "";
 				// The loop variable row moves along x and column along y, so slot indices run left
 				// to right and then top to bottom. Cells are 63 units apart, and the grid is
 				// centered by going back 1.5 cells from the middle.
 				int boxX = (int)(centerX - (boxWidth + boxGap/2) * 1.5 + row * (boxWidth + boxGap));
				int boxY = (int)(centerY - (boxHeight + boxGap/2) * 1.5 + column * (boxHeight+boxGap));
				int actionId = row + column * 3;
				actionId += actionPage * 9;
				
				boolean isHovering = isHovering(row, column, centerX, centerY, mouseX,mouseY);
								
				if(actions.get(actionId) != null && actionId % 9 != 4)
				{
					// Corner slots are the four corners of each page. cornerID sets the texture
					// rotation in renderBox: 1 is top-right at 90 degrees, 3 is bottom-right at
					// 180 and 2 is bottom-left at 270.
					boolean isCorner = actionId == 0 || actionId ==2 || actionId == 6 || actionId == 8 || actionId ==9 || actionId == 11 || actionId == 15 || actionId == 17 || actionId ==18 || actionId == 20 || actionId == 24 || actionId == 26;
					int cornerID = actionId == 2 || actionId == 11 || actionId == 20 ? 1 : ((actionId == 6 || actionId == 15 || actionId == 24) ? 2 : ((actionId == 8 || actionId == 17 || actionId == 26) ? 3 : 0));
					
					renderBox(boxX, boxY, opacity, actionId, cornerID, isCorner, false, isHovering);
					
					text =  action((Integer)actions.get(actionId), false, false);
					int wrapping = 15; 
					// Longer labels shrink, and formatting codes count toward the length. A
					// 24-character label is drawn at 0.8, and anything of 40 characters or more is
					// drawn at 0.6.
					double scaleText = 1.1 - Math.min(.5 , text.length() / 80.0);
					
					// WordUtils.wrap with only a width breaks lines with the system line
					// separator, which is why the split uses the same separator. The line count
					// centers the block vertically using the scaled field_78288_b.
					String wrappedText = WordUtils.wrap(text, wrapping);
					String[] wrappedArray = wrappedText.split(System.lineSeparator());
					RenderUtils.drawScaledOpaqueText(Main.mc, text, scaleText, opacityText, boxX + boxWidth/2, (boxY + boxHeight/2 + .5 -  ((wrappedArray.length/2.0) * (Main.mc.field_71466_p.field_78288_b * scaleText))), false, 1, wrapping);
				} else if(actionId % 9 == 4)
				{
					renderBox(boxX, boxY, opacity, actionId, 0, false, true, isHovering);
					// On the last page the button reads "First" because the next click wraps to
					// page 0.
					text = EnumChatFormatting.YELLOW+ (passivesPage ? "Exit" : (actionPage < actionPageLimit ? "Next" : "First"));
					pageText = EnumChatFormatting.YELLOW + "Page";
					RenderUtils.drawScaledOpaqueText(Main.mc, text, .8, opacity, centerX, centerY -  7.5, false, 1);
					RenderUtils.drawScaledOpaqueText(Main.mc, pageText, .8, opacity, centerX, centerY + .5, false, 1);
				}
				if(isHovering){
					actionSelectId = actionId;
					doAction = true;
				}			
			}			
		}
		// When no slot is hovered the selection becomes -1, so a release then does nothing. This
		// is always the case during a fade, because isHovering fails below full visibility.
		if(!doAction) actionSelectId = -1;
		String keyName = "Action Menu";
		try {
			keyName = Keyboard.getKeyName(ClientKeyHandler.actionMenu.func_151463_i());
		} catch(Exception e){}
		String text = !BridgeUtils.isDataLoaded() ? EnumChatFormatting.RED +"Your Character Data is still loading" : "Click or Release "+keyName+" to Select";
					
		RenderUtils.drawScaledOpaqueText(Main.mc, text, .8, opacityText, centerX, centerY+100, true, 1);
		if(!BridgeUtils.isDataLoaded())
		{
			text = "please wait to use the Action Menu!";
			RenderUtils.drawScaledOpaqueText(Main.mc, text, .8, opacityText, centerX, centerY+100+ 10, true, 1);
		}
		// A click on any slot other than the center passes the menu key's code and false to
		// KeyBinding.func_74510_a, so the click acts like a release. Center clicks are left to the
		// page logic in onRenderTick.
		if(ClientKeyHandler.isKeyPressed(Main.mc.field_71474_y.field_74312_F, false))
		{
			if(actionSelectId % 9 != 4) KeyBinding.func_74510_a(ClientKeyHandler.actionMenu.func_151463_i(), false);
		}
		GLUtils.glBlendAlphaPop();
		GL11.glPopMatrix();
	}
	
	/**
	 * Draws two texture layers, a base and an outline, plus a third glow layer colored by the
	 * toggle state when the slot reports "true" or "false". renderActionMenu calls it with
	 * isCenter false only for slots that have an entry in actions.
	 */
	static void renderBox(double boxX, double boxY, float opacity, int actionId, int cornerID, boolean isCorner, boolean isCenter, boolean isHovering){
		// The center button is drawn at half scale, about 29.4 units wide, and offset by 15 units,
		// which places it near the middle of its 60-unit cell.
		double offsetX = isCenter ? boxWidth/4 : 0;
		double offsetY = isCenter ? boxHeight/4 : 0;
		
		boolean shouldGlow = !isCenter;
		boolean toggle = false;
		if(shouldGlow){
			String action = action((Integer)actions.get(actionId) , false, true);
			if(action.equals("true") || action.equals("false")){
				toggle = action.equals("true");
			} else shouldGlow = false;
		}
		
		for(int layer = 1;layer <= (shouldGlow ? 3 : 2); layer++){
			// The outline layer changes to white while hovered; the glow layer's color is chosen
			// by the toggle state.
			GLUtils.glColor4f( layer == 3 ? (toggle ? 5635925 : 0xff5555) : (layer == 1 ? 0xFFFFFF : (isHovering ? 0xFFFFFF : 0xEEC71E)), opacity);
			String texture = (layer == 3 ? "toggleGlow" : (isCorner ? "corner" : "straight")+ (layer == 2 ? "Outline" : "")); 
			RenderUtils.bindTexture(new ResourceLocation("dbapollo:textures/gui/onScreen/actionMenu/"+texture+".png"));
			RenderUtils.drawScaledRotatedTexture(boxX + offsetX, boxY + offsetY, 0, 0, 256, 256, boxScale / (isCenter ? 2 : 1), .0, .0, (cornerID == 1 ? 90.0 : (cornerID == 3 ? 180.0 : (cornerID == 2 ? 270.0 : 0.0))));
		}
	}
	
	/**
	 * The hit box covers the whole 63-unit cell, gap included, scaled by actionScale around the
	 * screen center. With a scale of 1 and a center of 200, the first cell runs from 107.75 to
	 * 170.75.
	 */
	public static boolean isHovering(int row, int column, int centerX, int centerY, int mouseX, int mouseY){
		if(visibility != 1) return false;

		double width = (boxWidth + boxGap) * actionScale;
		double height = (boxHeight+boxGap) * actionScale;
		float posX = (float) ((centerX - (boxWidth + boxGap/2) * 1.5 * actionScale + row * width));
		float posY = (float) ((centerY - (boxHeight + boxGap/2) * 1.5 * actionScale + column * height));

		boolean isHovering = mouseX >= posX && mouseY >= posY && mouseX < posX + width && mouseY < posY + height; 
		return isHovering;				
	}
	
}
