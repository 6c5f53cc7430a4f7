/*
 * Client-side Forge event subscriber that routes game, input, chat, screen and render events into
 * the mod's GUI, camera, sound, particle and combat helpers. The client tick drives most per-frame
 * updates. Key and mouse handlers open screens, toggle camera modes and remap clicks. The chat
 * handler reads incoming lines as commands, then rewrites or cancels them. The world-render
 * handler scans blocks around the player to fill the point maps. Several handlers share static
 * state: testVariables (read through getTestVariable with a default of 1.0), canChatCommand
 * (refreshed by each chat event), the fakeClick lists (filled on a mouse press and consumed on the
 * next release), and cloudPoints and foliagePoints (emptied on disconnect).
 */
package net.RalbeNo.ApolloCrux.Client.Events;

import RalveNor.DragonBC.common.Items.ItemDBCRenderRad;
import RalveNor.JRMCore.JRMCoreGuiScreen;
import RalveNor.JRMCore.items.ItemWeight;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Inventory.GuiCustomInventory;
import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemEdible;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ArmorSetup;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ClothingSetup;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.DRPC.DiscordRichPresence;
import net.RalbeNo.ApolloCrux.Client.GUI.ActionMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.BlackSmith;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.CrateScreen;
import net.RalbeNo.ApolloCrux.Client.GUI.EditorInterface;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.EscapeMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.HelpMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetCharacter;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetContext;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetInstance;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SettingsMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiColor;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiCustomDeath;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiEditor;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiRender;
import net.RalbeNo.ApolloCrux.Client.GUI.KiFormulator;
import net.RalbeNo.ApolloCrux.Client.GUI.MainMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.MapMap;
import net.RalbeNo.ApolloCrux.Client.GUI.MiniGames.CardMatching;
import net.RalbeNo.ApolloCrux.Client.GUI.MiniGames.DanceDanceRitual;
import net.RalbeNo.ApolloCrux.Client.GUI.ModelViewer;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.ChatChannels;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.GuiCustomIngame;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.GUI.RewardGet;
import net.RalbeNo.ApolloCrux.Client.GUI.ShapeEditor;
import net.RalbeNo.ApolloCrux.Client.GUI.SkillTree;
import net.RalbeNo.ApolloCrux.Client.GUI.WardrobeMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.Waypoints;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Particles.ParticleCliTicH;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Render.Environment.EnvironmentUtils;
import net.RalbeNo.ApolloCrux.Client.Render.KiMoveRender;
import net.RalbeNo.ApolloCrux.Client.Render.Lights;
import net.RalbeNo.ApolloCrux.Client.Render.RenderItemCustom;
import net.RalbeNo.ApolloCrux.Client.Render.Sky.CustomSky;
import net.RalbeNo.ApolloCrux.Client.Utils.AnimationUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.CinematicUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.CrateUtilClient;
import net.RalbeNo.ApolloCrux.Client.Utils.DisplayUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.FileWalker;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.LaunchInfo;
import net.RalbeNo.ApolloCrux.Client.Utils.MovieUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Storage;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.RalbeNo.ApolloCrux.Client.Utils.UrlWalker;
import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

import noppes.npcs.client.gui.player.GuiDialogInteract;
import noppes.npcs.entity.EntityNPCInterface;

import org.lwjgl.input.Keyboard;

/**
 * One instance is registered as an event listener, but most of its state is static so other
 * classes can read it; lastSlotSelected, hasLoadedEventInfo and isCreativeMode are the only
 * per-instance fields.
 */
public class SUBEvents {

	public static float guiX = 1;
	public static float guiY = 1;
	public static int guiX2 = 1;
	public static int guiY2 = 1;
	public static String guiString = null;
	
	public static final boolean testingVariables = true;
	public static final boolean debugMessages = false;
	static boolean displayModifier = false; //Used for testing new display resolutions
	/**
	 * Set to -1 so that the first tick with displayModifier on always differs from the chosen
	 * resolution and applies it once; later ticks skip the call until the resolution value
	 * changes.
	 */
	static int displayLast = -1;
	
	/**
	 * Indexed by getTestVariable. It is filled through FileWalker, emptied by the "tv:clear" chat
	 * command and written out by "tv:copy".
	 */
	public static final ArrayList<Double> testVariables = new ArrayList<>();
	
 	/**
 	 * Recomputed at the start of every chat event from FileWalker.canUseTestVariables(). When
 	 * true, chat commands match anywhere in a message instead of only as a prefix, and the gated
 	 * commands in the chat handler are allowed.
 	 */
 	public static boolean canChatCommand = false;
    
	public static Double getTV(int tv) {
		return getTestVariable(tv);
	}
	
	public static float getTVf(int tv) {
		return getTestVariable(tv).floatValue();
	}
	
	public static int getTVi(int tv) {
		// intValue truncates toward zero, so a stored 2.9 gives 2 and -2.9 gives -2.
		return getTestVariable(tv).intValue();
	}
	
	/**
	 * Any failure falls back to 1.0: an index past the end or below zero throws inside get, and a
	 * stored null throws while unboxing. Both are swallowed, so getTV(0) on an empty list returns
	 * 1.0. Callers such as the cloud scan and the shake command therefore always get a usable
	 * number.
	 */
	public static Double getTestVariable(int tv) {
		double result = 1D;
		try {
			result = testVariables.get(tv);
		} catch (Exception ignored) {}
		return result;
	}
	
	/**
	 * A prefix match always counts, while a match elsewhere in the line counts only with
	 * canChatCommand set. For example, "[Global] Bob: anim:wave" triggers the anim command only
	 * for a permitted client, but "anim:wave" at the start of a line triggers it for anyone.
	 */
	private static boolean isChatCommand(String text, String key) {
		return text.startsWith(key) || (text.contains(key) && canChatCommand);
	}
    
	/**
	 * Forge fires ClientTickEvent in both the START and END phases, so every call here without a
	 * phase check runs twice per tick. Only ClientHandler.clientTick is limited to START and
	 * Lights.lightsTick to END. Code that counts calls, such as the TP booster timer below, counts
	 * phases rather than ticks.
	 */
	@SubscribeEvent
    public void clientTick(TickEvent.ClientTickEvent event)
    {
		// Reinstalls GuiCustomIngame whenever anything else has replaced it. The cast at
		// hotBarTextFade further down depends on this line having run first in the same call.
		if (!(Main.mc.field_71456_v instanceof GuiCustomIngame)) {
			Main.mc.field_71456_v = new GuiCustomIngame(Main.mc);
		}
		
		SoundUtils.checkActiveSound();
		
		if (!ClientUtils.hasIconAnimated) {
			ClientUtils.doAnimation("icon");
		}
		
		// The flag is set before the call, so handleSpecialOptions runs once per client session,
		// and is not retried even if it throws.
		if (!FileWalker.specialOptionsLoaded) {
			FileWalker.specialOptionsLoaded=true;
			FileWalker.handleSpecialOptions(-1,false);
		}
		
		DisplayUtils.displayTick();
		
		
		// Pings every server on each tick phase for as long as the SetInstance screen is open.
		if (Main.mc.field_71462_r instanceof SetInstance) {
			ClientUtils.pingAllServers();
		}
		
		// Any other GUI scale value is reset to 3 while no screen or the MainMenu is open. The
		// warning is logged only in the no-screen case, so changing the scale from the main menu
		// is undone without a message.
		if (Main.mc.field_71462_r==null || MainMenu.isOpen) {
			if (Main.mc.field_71474_y.field_74335_Z!=3) {
				Main.mc.field_71474_y.field_74335_Z=3;
				if (Main.mc.field_71462_r==null) {
					ClientUtils.addALogMessage(EnumChatFormatting.RED + Translate.get("General.Error") + ": " + EnumChatFormatting.GRAY + "You cannot change your GUI Scale from \"Large\"");
				}
			}
		}
		
		// All of the following work needs both a player and a world, so none of it runs on the
		// title screen.
		if (Main.mc.field_71439_g!=null && Main.mc.field_71441_e!=null) {
			//Visual Variables
			RenderUtils.buttonBounds = RenderUtils.drawDetailBounds = BridgeUtils.isShifting();
			
			AnimationUtils.animationTickClient();
			ParticleCliTicH.clientTick();
			FileWalker.runFPSProfiler();
			CustomSky.customSkyTick(Main.mc.field_71439_g);
			
			OnScreen.onScreenTick();
	        OnScreen.onScreenTick("lockOn");
	        EnvironmentUtils.foliageTick();
	        
			CharacterCreation.onScreenTick();
			KiFormulator.onScreenTick();
			QuickSelection.quickSelectionTick();
			((GuiCustomIngame) Main.mc.field_71456_v).hotBarTextFade();
			CameraUtils.cameraTick();
			ItemDBCRenderRad.dragonRadarTick();
			CrateScreen.crateTick();
			CrateUtilClient.crateAnim();
			RewardGet.rewardGetTick();
			SkillTree.onScreenTick();
			BlackSmith.blackSmithTick();
			CardMatching.cardTick();
			DanceDanceRitual.ddrTick();
			ChatChannels.chatTick();
			MapMap.mapTick();
			
			ClientUtils.updateFPS();
			ClientUtils.updatePing();
			LaunchInfo.sendLaunchInfo();
			DisplayUtils.fpsLimit();
			SoundUtils.soundMute();
			
			if (event.phase == TickEvent.Phase.START) 
	        {
				ClientHandler.clientTick();
	        }
			
			if (event.phase == TickEvent.Phase.END) 
	        {
				Lights.lightsTick();
	        }
			
			// Clears the dialog flag as soon as the GuiDialogInteract screen closes, whatever
			// closed it.
			if (CameraUtils.inDialog && !(Main.mc.field_71462_r instanceof GuiDialogInteract)) {
				CameraUtils.inDialog=false;
			}
			
			// isCreativeMode starts false, so joining a world in creative logs a "Game Mode
			// Changed" message on the first tick.
			boolean curMode = Main.mc.field_71439_g.field_71075_bZ.field_75098_d;
			if (curMode!=isCreativeMode) {
				isCreativeMode = Main.mc.field_71439_g.field_71075_bZ.field_75098_d;
				ClientUtils.addALogMessage("Game Mode Changed to " + (isCreativeMode ? "Creative" : "Survival") );
			}
			
			// While the flag is set, this runs on every tick phase, reopening MainMenu and calling
			// connectToServerAtStartup with "null" and port 0 each time.
			if (LaunchInfo.hardwareDisallow) {
				MainMenu.openMainMenu();
				FMLClientHandler.instance().connectToServerAtStartup("null",0);
			}
			
			// Resolution is fixed at 11 here. displayLast stops setDisplayResolution from being
			// called again on later ticks with the same value.
			if (displayModifier) {
				int resolution = 11;
				if (displayLast!=resolution) {
					displayLast=resolution;
					DisplayUtils.setDisplayResolution(resolution);
				}
			}
			
			//Cool beep sound when you scroll 'hot-bar'
			int slotSelected = Main.mc.field_71439_g.field_71071_by.field_70461_c;
			// The -1 sentinel lets the first tick adopt the current slot silently, so no hover
			// sound plays when entering a world.
			if (lastSlotSelected == -1) {
				lastSlotSelected = slotSelected;
			}
			if (slotSelected!=lastSlotSelected) {
				lastSlotSelected=slotSelected;
				SoundUtils.playSound("dbapollo:random.hover", false);
			}
		}
		
		// These two run even with no world loaded, so test variables and rich presence also update
		// on menus.
		FileWalker.tickTestVariables();
		DiscordRichPresence.updateStatus();
		
		//TP Booster Timer
		if (Storage.tpBoosterTimer!=0 && !Main.mc.func_71356_B() && !ClientUtils.checkInHub()) {
			timer++;
			
			if (timer>=40) {
				Storage.tpBoosterTimer--;
				timer=0;
			}
		}
    }
	/**
	 * Phase counter for the TP booster; shared across connections and not reset on disconnect.
	 */
	public static int timer = 70;
	
	@SubscribeEvent
    public void onRenderTick(RenderGameOverlayEvent.Chat event)
    {
		GuiRender.onRenderTick(event);
    }
	
	@SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event)
    {
		// Limited to END so the action menu is drawn once per frame instead of twice.
		if (event.phase == TickEvent.Phase.END) {
			ActionMenu.onRenderTick();
		}
		
    }
	
	/**
	 * Each check is independent, so several bound keys held together run in order. Each passes a
	 * new screen to Main.mc.func_147108_a, and the screen passed last is the one that call
	 * received most recently.
	 */
	@SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event)
    {
		if (ClientKeyHandler.isKeyPressed(ClientKeyHandler.skillsMenu)) {
        	Main.mc.func_147108_a(new SkillTree());
        }
		if (ClientKeyHandler.isKeyPressed(ClientKeyHandler.kiAttacksMenu)) {
        	Main.mc.func_147108_a(new KiFormulator());
        }
    	if (ClientKeyHandler.isKeyPressed(ClientKeyHandler.masteryMenu)) {
    		Main.mc.func_147108_a(new JRMCoreGuiScreen(80005));
        }
    	if (ClientKeyHandler.isKeyPressed(ClientKeyHandler.techniqueMenu)) {
    		Main.mc.func_147108_a(new JRMCoreGuiScreen(80006));
        }
    	
    	if (ClientKeyHandler.isKeyPressed(ClientKeyHandler.tpBoosterMenu)) {
    		Main.mc.func_147108_a(new JRMCoreGuiScreen(80007));
        }
    	
    	if (ClientKeyHandler.isKeyPressed(ClientKeyHandler.helpMenu)) {
    		Main.mc.func_147108_a(new HelpMenu());
    	}
    	if (ClientKeyHandler.isKeyPressed(ClientKeyHandler.usefulCommands)) {
    		// The flag is set after the HelpMenu has been constructed and handed over, so the menu
    		// must read it later rather than in its constructor.
    		Main.mc.func_147108_a(new HelpMenu());
    		HelpMenu.usefulCommands=true;
    	}
    	if (ClientKeyHandler.isKeyPressed(ClientKeyHandler.tipsMenu)) {
    		Main.mc.func_147108_a(new HelpMenu());
    		HelpMenu.tipsMenu=true;
    	}
    	if (ClientKeyHandler.isKeyPressed(ClientKeyHandler.characterSlots)) {
    		Main.mc.func_147108_a(new SetCharacter());
    	}
    	if (ClientKeyHandler.isKeyPressed(ClientKeyHandler.switchServer)) {
    		Main.mc.func_147108_a(new SetInstance());
    	}
    	
    	//TESTVARIABLES STUFF!
    	if (FileWalker.canUseTestVariables()) {
    		// fovSet starts at the current FoV and is written back only if a shortcut changed it,
    		// so the log message appears only on a real change.
    		float fovSet = Main.mc.field_71474_y.field_74334_X;
	    	
	    	if (ClientKeyHandler.isKeyPressed(41)) { //Grave
	    		if (ClientKeyHandler.isKeyPressed(2)) { //1 
	    			CameraUtils.freeCam = !CameraUtils.freeCam;
	    			ClientUtils.addALogMessage("Visual: Turned Free Cam "+(CameraUtils.freeCam ? EnumChatFormatting.GREEN + "On" :EnumChatFormatting.RED + "Off"));
	    			
	    			if (CameraUtils.freeCam) {
	    				// The current player rotation becomes both the start and the live free-cam
	    				// angles, so the camera begins exactly where the player was looking.
	    				// Turning it off resets movement speed and offsets so the next session
	    				// starts clean.
	    				CameraUtils.freeCamStartYaw = CameraUtils.freeCamYaw = Main.mc.field_71439_g.field_70177_z;
	    				CameraUtils.freeCamStartPitch = CameraUtils.freeCamPitch = Main.mc.field_71439_g.field_70125_A;
	    			} else {
	    				CameraUtils.freeCamMovement=CameraUtils.freeCamMovementDefault;
		    			CameraUtils.freeCamX=0;CameraUtils.freeCamZ=0;CameraUtils.freeCamY=0;
	    			}
	    		}
	    		
	    		if (ClientKeyHandler.isKeyPressed(3)) { //2
	    			CameraUtils.shoulderCameraToggle(!CameraUtils.shoulderCam, true);
	    			ClientUtils.addALogMessage("Visual: Turned Shoulder Cam "+(CameraUtils.shoulderCam ? EnumChatFormatting.GREEN + "On" :EnumChatFormatting.RED + "Off"));
	    		}
	    		if (ClientKeyHandler.isKeyPressed(8)) { //7
	    			Main.mc.func_147108_a(new WardrobeMenu());
	    		}
	    		if (ClientKeyHandler.isKeyPressed(9)) { //8
	    			DisplayUtils.displayTesting = !DisplayUtils.displayTesting;
	    			ClientUtils.addALogMessage("Visual: Display Testing "+(DisplayUtils.displayTesting ? EnumChatFormatting.GREEN + "On" :EnumChatFormatting.RED + "Off"));
	    		}
	    		if (ClientKeyHandler.isKeyPressed(10)) { //9
	    			OnScreen.kiSenseRenderSelf = !OnScreen.kiSenseRenderSelf;
	    			ClientUtils.addALogMessage("Visual: Ki Sense Render Self "+(OnScreen.kiSenseRenderSelf ? EnumChatFormatting.GREEN + "On" :EnumChatFormatting.RED + "Off"));
	    		}
	    		if (ClientKeyHandler.isKeyPressed(11)) { //0
	    			Main.mc.func_147108_a(new GuiEditor());
	    		}
	    		if (ClientKeyHandler.isKeyPressed(12)) { //-
	    			// Clamped to 10..140 in steps of 10. From 70, "-" gives 60; at 20, "-" gives
	    			// 10; at 140, "+" gives 150, which clamps to 140.
	    			fovSet=fovSet - 10;
	    			if (fovSet<=10) {
	    				fovSet=10;
	    			}
	    		}
	    		if (ClientKeyHandler.isKeyPressed(13)) { //=
	    			fovSet=fovSet + 10;
	    			if (fovSet>=140) {
	    				fovSet=140;
	    			}
	    		}
	    		if (ClientKeyHandler.isKeyPressed(14)) { //BackSpace
	    			fovSet=70;
	    		}
	    		
	    		if (Main.mc.field_71474_y.field_74334_X!=fovSet) {
	    			Main.mc.field_71474_y.field_74334_X=fovSet;
					ClientUtils.addALogMessage("Visual: Adjusted FoV to " + Math.round(fovSet) + " (Revert by Pressing: \"BackSpace\")");
	    		}
	    		
	    	}
	    	
			// Runs on every key event while free cam is on, but only inside the test-variable
			// gate.
			if (CameraUtils.freeCam) {
				KeyBinding.func_74506_a();
			}
    	}
    	
    	QuickSelection.checkQuickSelectionKeys();
    	// Only the key in this event is compared, so both the press and the release of the use key
    	// reach quickSelectionUse, with the current pressed state telling it which one happened.
    	int useKeyId = QuickSelection.getUseKey().func_151463_i();
  
    	//Quick Selection
        if (Keyboard.getEventKey() == useKeyId) {
        	QuickSelection.quickSelectionUse(ClientKeyHandler.isKeyPressed(useKeyId));
        }
        
        //LightAttack
        useKeyId = ClientKeyHandler.lightAttack.func_151463_i();
    	// Both attack keys act only on the press of the event key; their release events fall
    	// through.
    	if (Keyboard.getEventKey() == useKeyId && ClientKeyHandler.isKeyPressed(useKeyId)) {
    		ClientUtils.checkClicked(0);
    	}
    	//HeavyAttack
    	useKeyId = ClientKeyHandler.heavyAttack.func_151463_i();
    	if (Keyboard.getEventKey() == useKeyId && ClientKeyHandler.isKeyPressed(useKeyId)) {
    		ClientUtils.checkClicked(1);
    	}
    	// The dodge check does not compare against the event key, so any key event while the dodge
    	// key is held triggers zVanish again.
    	if (ClientKeyHandler.isKeyPressed(ClientKeyHandler.dodge)) {
    		Body body = Body.getBody(Main.mc.field_71439_g);
    		body.combatUtils.combatVanish.zVanish(Main.mc.field_71439_g);
		}
    	// Swapping sides is ignored unless the shoulder camera is on. The zoom is reverted after
    	// the flip so the new side starts from the default distance.
    	if (ClientKeyHandler.isKeyPressed(ClientKeyHandler.shoulderSwap) && CameraUtils.shoulderCam) {
    		CameraUtils.shoulderCamSide = !CameraUtils.shoulderCamSide;
    		CameraUtils.zoomCameraRevert();
    	}
    		
    	// These run last so they see the screen, camera and selection state left by the checks
    	// above.
    	ClientHandler.onKeyInput();
    	CameraUtils.onKeyInput();
    }
	
	int lastSlotSelected = -1;
	/**
	 * Links a mouse press to its release. While true, no new remapping starts, and the next
	 * release restores the bindings saved in the two lists.
	 */
	static boolean fakeClick = false;
	static ArrayList<KeyBinding> fakeKeyBindings = new ArrayList<KeyBinding>();
	/**
	 * Parallel to fakeKeyBindings: entry i holds the key code that binding i had before it was
	 * temporarily set to 0.
	 */
	static ArrayList<Integer> fakeKeyCodes = new ArrayList<Integer>();
	/**
	 * Reset on disconnect, so UrlWalker.getEventInfo runs once per connection.
	 */
	boolean hasLoadedEventInfo = false;
	boolean isCreativeMode = false;
	
	@SubscribeEvent
    public void onMouseInput(MouseEvent event) {
		// All mouse input is swallowed during fusion, spin camera, movies and cinematics. During
		// fusion, every mouse event also refreshes manualRotationTime.
		if (CameraUtils.inFusion || CameraUtils.spinCam || MovieUtils.isMovieActive() || CinematicUtils.isCinematicActive()) {
			if (CameraUtils.inFusion) {
				CameraUtils.manualRotationTime = System.currentTimeMillis();
			}
			event.setCanceled(true);
		}
		
		// A single wheel event can feed both the beam clash and the quick selection. Each later
		// check can still cancel the event, and none of them stops the others from running.
		if (event.dwheel != 0) {
        	if (KiMoveRender.showKiBeamClash) { //Is showing KiBeamClash?
        		KiMoveRender.kiBeamClash(event.dwheel); //Yes? Pass the mouse wheel update to kiBeamClash
        	}
        	if (QuickSelection.canSelect(false)) { //Is QuickSelection Open?
        		QuickSelection.scrollSelection(event.dwheel); //Yes? Pass the mouse wheel update to scrollSelection
        	}
        	if (QuickSelection.canSelect(true)) { //Is Quick Selection Open?
        		event.setCanceled(true); //Yes? Cancel the event
        	}
        	if (CameraUtils.shoulderCamEdit(event.dwheel)) {
        		event.setCanceled(true); //Yes? Cancel the event
        	}
        }
		
		// Mouse button 2 with the shoulder-camera edit key held resets the zoom instead of
		// reaching the game.
		if (event.button==2 && CameraUtils.shoulderCamEditKey()) {
			CameraUtils.zoomCameraRevert();
			event.setCanceled(true); //Yes? Cancel the event
		}
		
		// For example, a use key bound to code -100 matches event.button 0.
		if (((QuickSelection.getUseKey().func_151463_i()+100)==event.button)) { //Mouse key codes are offset by -100
			QuickSelection.quickSelectionUse(ClientKeyHandler.isKeyPressed(QuickSelection.getUseKey()));
			if (QuickSelection.shouldCancelUsage()) {
				event.setCanceled(true);
			}
		}
		
		// Shifts the event button into key-binding code space so it can be compared with the two
		// vanilla bindings. Button 0 becomes -100, and button 1 becomes -99.
		int mouseButton = (event.button-100);
		
		// Starts only on a press, and only if no remapped click is already waiting for its
		// release.
		if (!fakeClick && event.buttonstate) {
			ArrayList<KeyBinding> keyBindingConflicts = new ArrayList<KeyBinding>();
			//Have some ability to do 2 click actions! Being a bit dirty perhaps
			if (mouseButton == Main.mc.field_71474_y.field_74312_F.func_151463_i()) {
				// If the button is bound to both field_74312_F and field_74313_G, the second
				// lookup replaces the first list.
				keyBindingConflicts = ClientKeyHandler.findConflictingKeyBindings(Main.mc.field_71474_y.field_74312_F);
			}
			
			if (mouseButton == Main.mc.field_71474_y.field_74313_G.func_151463_i()) {
				keyBindingConflicts = ClientKeyHandler.findConflictingKeyBindings(Main.mc.field_71474_y.field_74313_G);
			}
			
			Body body = Body.getBody(Main.mc.field_71439_g);
			// Combat can block the click outright, and in that case no remapping happens.
			// Otherwise, each binding that conflicts on this button is saved with its code and set
			// to 0 through func_151440_a. The table is then rebuilt with func_74508_b, and
			// func_74510_a(keyCode, true) is called with the original code, so the conflicting
			// actions also receive the press.
			if (body.combatUtils.cancelClick()) {
				event.setCanceled(true);
			} else if (!keyBindingConflicts.isEmpty()) {
				fakeClick = true;
				fakeKeyBindings.clear();
				fakeKeyCodes.clear();
				for (KeyBinding keyBindingConflict : keyBindingConflicts) {
					int keyCode = keyBindingConflict.func_151463_i();
					
					fakeKeyBindings.add(keyBindingConflict);
					fakeKeyCodes.add(keyCode);
					Main.mc.field_71474_y.func_151440_a(keyBindingConflict, 0);
					KeyBinding.func_74508_b();
					KeyBinding.func_74510_a(keyCode, true);
				}
			}
		}

		// The release undoes the press branch, entry by entry in the same order:
		// func_74510_a(keyCode, false), then the saved code is restored and the table rebuilt. The
		// lists are not cleared here; the next remapping press clears them.
		if (fakeClick && !event.buttonstate) {
			fakeClick = false;
			for (int i = 0; i < fakeKeyBindings.size(); i ++) {
				KeyBinding keyBindingConflict = fakeKeyBindings.get(i);
				int keyCode = fakeKeyCodes.get(i);
				KeyBinding.func_74510_a(keyCode, false);
				// Must happen before key bind gets imported from game options.
				Main.mc.field_71474_y.func_151440_a(keyBindingConflict, keyCode);
				KeyBinding.func_74508_b();
			}
		}
	}
	
	/**
	 * MainMenu.cancelScreens and pageChange(0, 0) reset leftover menu and quick-selection state
	 * from a previous session. Test-variable config loads only for Main.clientUserName users
	 * allowed by FileWalker.
	 */
	@SubscribeEvent
    public void connect(FMLNetworkEvent.ClientConnectedToServerEvent event) {
		SoundUtils.playSound("lobby");
		if (!hasLoadedEventInfo) {
			hasLoadedEventInfo=true;
			UrlWalker.getEventInfo();
		}
		MainMenu.cancelScreens();
		QuickSelection.pageChange(0, 0);
		
		if (FileWalker.canUseTestVariables(Main.clientUserName)) {
			FileWalker.loadConfigTestVariables();
		}
	}
	
	/**
	 * Undoes per-connection state so the next server starts fresh. cloudPoints and foliagePoints
	 * are emptied here because the world-render scan skips any key already present, and stale keys
	 * from an old world would stop those positions being rescanned.
	 */
	@SubscribeEvent
    public void disconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event)	{
		GuiRender.clearOnScreen();
		DisplayUtils.fpsRevert();
		InfoHandler.lockOnTarget = null;
		hasLoadedEventInfo = false;
		LaunchInfo.hasSentLaunchInfo = false;
		MovieUtils.movieFin();
		CameraUtils.cleanUpCamera();
		SetContext.clearList();
		
		cloudPoints.clear();
		foliagePoints.clear();
		
		ChatChannels.changeChannel("Global", false);
		Body.bodyCleanUp();
	}
	
	/**
	 * Inside a world, every screen opening is blocked while a movie or cinematic is running.
	 * Outside those, a non-creative player's vanilla inventory screen is cancelled and code 999 is
	 * sent through BridgePD.tellServer. GuiCustomInventory is excluded so it is not cancelled if
	 * it also matches one of those types. Creative players keep the vanilla inventory.
	 */
	@SubscribeEvent
	public void guiOpenEvent(GuiOpenEvent event) {
		//Make default minecraft inventory unreachable 
		if (Main.mc.field_71439_g != null && Main.mc.field_71441_e != null) {
			if (MovieUtils.isMovieActive() || CinematicUtils.isCinematicActive()) {
				event.setCanceled(true);
			} else if (!Main.mc.field_71439_g.field_71075_bZ.field_75098_d && (event.gui instanceof InventoryEffectRenderer || event.gui instanceof GuiInventory) && !(event.gui instanceof GuiCustomInventory)) {
				event.setCanceled(true);
				BridgePD.tellServer(999);
			}
		}
	}
	
	/**
	 * Subscribing to the base GuiScreenEvent means this runs for every screen event subtype, and
	 * so many times per open screen. Each vanilla screen is swapped for its custom replacement.
	 * The negated instanceof checks stop a custom subclass of the vanilla type from being replaced
	 * again on every event.
	 */
	@SubscribeEvent
    public void guiUpdateEvent(GuiScreenEvent event){
		if(event.gui instanceof GuiMainMenu && !(event.gui instanceof MainMenu)) {
			Main.mc.func_147108_a(new MainMenu());
		}
		
		if (Main.mc.field_71439_g != null && Main.mc.field_71441_e != null) {
			if (event.gui instanceof GuiIngameMenu && !(event.gui instanceof EscapeMenu)) {
				
				// func_71053_j is called on the player before the EscapeMenu is passed on, and
				// again before SettingsMenu. The SettingsMenu gets a fresh EscapeMenu as its
				// parent rather than the screen that was open.
				Main.mc.field_71439_g.func_71053_j();
				Main.mc.func_147108_a(new EscapeMenu(false));
			}
			if (event.gui instanceof GuiOptions && !(event.gui instanceof SettingsMenu)) {
				Main.mc.field_71439_g.func_71053_j();
				Main.mc.func_147108_a(new SettingsMenu(new EscapeMenu(false), Main.mc.field_71474_y));
			}
			if (((event.gui instanceof GuiGameOver) && !(event.gui instanceof GuiCustomDeath))) {
				Main.mc.func_147108_a(new GuiCustomDeath());
				if (GuiCustomDeath.debug) {
					System.out.println("open?!?!?!");
				}
				
			}
			// Death state is reset only after more than 1000 ms have passed since
			// GuiCustomDeath.closing, while another screen is shown and the player's field_70128_L
			// flag is false. A closing value of 0 means there is nothing to reset.
			if (GuiCustomDeath.closing != 0 && BridgeUtils.getTimeSince(GuiCustomDeath.closing)>1000 && !(event.gui instanceof GuiCustomDeath) && !Main.mc.field_71439_g.field_70128_L) {
				GuiCustomDeath.closing=0;GuiCustomDeath.deathRoll=-1;
				if (GuiCustomDeath.debug) {
					System.out.println("false set");
				}
			}
		} else {
			//Not in a world
			if(event.gui instanceof HelpMenu) {
				Main.mc.func_147108_a(null);
			}
		}
    }
	
	@SubscribeEvent
    public void newAura(TickEvent.PlayerTickEvent event) throws NullPointerException{
		ParticleCliTicH.playerTick(event);
    }
	
	@SubscribeEvent
    public void entityTick(LivingEvent.LivingUpdateEvent event) throws NullPointerException{
		ParticleCliTicH.entityTick(event);
    }
	
	/**
	 * The health bar is hidden only while InfoHandler.pwr equals 1 and the element can be
	 * cancelled. Lock-on is drawn with the TEXT element unless a JRMCoreGuiScreen is open.
	 */
	@SubscribeEvent
    public void renderLockOn(RenderGameOverlayEvent event) {
        if(event!=null)
        {
            if(event.type.equals(RenderGameOverlayEvent.ElementType.HEALTH) && event.isCancelable() && InfoHandler.pwr==1)
            {
                event.setCanceled(true);
            }

            if(event.type == RenderGameOverlayEvent.ElementType.TEXT && !(Main.mc.field_71462_r instanceof JRMCoreGuiScreen))
            {
                OnScreen.drawLockOn(Main.mc, false);
            }
        }
    }   
	
	@SubscribeEvent
    public void onRenderLivingEvent(RenderLivingEvent.Post event)
    {
		OnScreen.handleKiSense(event);
    }
	
	public static boolean passCheck = false;
	public static boolean cloudsDemo = false;
	public static boolean foliageDemo = false;
	/**
	 * Each entry is {x, y, z, yaw, pitch} for a chest-like block found by the pass check.
	 */
	public static ArrayList<double[]> passCheckPoints = new ArrayList<double[]>();
	/**
	 * Keyed by "x,y,z". Each value is {x, y+0.5, z, type, metadata, rotation, scaleY, density}, as
	 * built in the foliage branch of the world scan.
	 */
	public static HashMap<String,double[]> foliagePoints = new HashMap<String, double[]>();
	/**
	 * Keyed by "x,y,z". Each value is {x+offset, y+offset, z+offset, yaw, pitch}, with the offset
	 * pointing toward an air neighbour.
	 */
	public static HashMap<String,double[]> cloudPoints = new HashMap<String, double[]>();
	/**
	 * Timestamps in milliseconds that throttle the cloud and foliage scans; 0 lets the first scan
	 * run at once.
	 */
	static long lastCloudsPass = 0L;
	static long lastFoliagePass = 0L;
	

	/**
	 * Waypoints and foliage are drawn every frame. The block scan runs only when at least one of
	 * the three passes is due, and entity item shine is drawn every frame afterward.
	 */
	@SubscribeEvent
	public void onRenderWorldLastEvent(RenderWorldLastEvent event) {
		Waypoints.renderWaypoints(event);
		EnvironmentUtils.foliageRender(event);
		
		// The pass check reruns every frame while fewer than 64 points were found, because the
		// list is cleared at the start of each pass. Clouds wait getTV(1) ms between scans (1 ms
		// by default), and foliage waits 200 ms.
		boolean firstPassCheck = passCheck && passCheckPoints.size()<64;
		boolean firstCloudsPass = cloudsDemo && BridgeUtils.getTimeSince(lastCloudsPass)>=getTV(1);
		boolean firstFoliagePass = foliageDemo && BridgeUtils.getTimeSince(lastFoliagePass)>=200;
		if (firstPassCheck || firstCloudsPass || firstFoliagePass) {
			
			if (firstPassCheck) {
				passCheckPoints.clear();
			}
			
			if (firstCloudsPass) {
				lastCloudsPass=System.currentTimeMillis();
			}
			if (firstFoliagePass) {
				lastFoliagePass=System.currentTimeMillis();
			}
			
			EntityPlayer player = Main.mc.field_71439_g;
	        World world = Main.mc.field_71441_e;
	        // When several passes are due, foliage's preset range wins, then getTV(2) for clouds,
	        // then 64, and any chest scan in the same frame uses that range. With no test
	        // variables set, getTV(2) is 1, startRange becomes 0 and the cloud-only scan visits
	        // nothing.
	        int range = firstFoliagePass ? EnvironmentUtils.getFoliagePreset(EnvironmentUtils.foliagePreset)[0] : (firstCloudsPass ? getTV(2).intValue() : 64);
	        int startRange = range/2;
	        
	        
	        // The half-open loops cover a cube with sides of 2*startRange. For a range of 64 that
	        // is -32..31 on each axis, which is 64³ = 262144 block lookups in one frame.
	        for (int x = -startRange; x < startRange; x++)
	        {
	            for(int y = -startRange; y<startRange; y++)
	            {
	                for(int z = -startRange; z<startRange; z++)
	                {
	                	int posX=(int) (player.field_70165_t + x),
	                		posY=(int) (player.field_70163_u + y),
	                		posZ=(int) (player.field_70161_v + z);
	                	Block block = world.func_147439_a(posX,posY,posZ);
	                    int damage = block.func_149643_k(world, posX, posY, posZ); 
	                    String blockName = block.func_149739_a();
	                    // String key used to skip positions already stored. For example, a block
	                    // at 10, 64, -3 gives "10,64,-3".
	                    String cordKey = posX+","+posY+","+posZ;
	                    
	                    double offsetX = 0.0D;
	                    double offsetY = 0.5D;
	                    double offsetZ = 0.0D;
	                    
	                    boolean chestPass = firstPassCheck && (blockName.contains("chest") || blockName.contains("IronChest") || blockName.contains("Barrel") || blockName.contains("Crate"));
	                    // Math.random() is always below 1, so with the default getTV(0) of 1.0
	                    // every unseen YellowCloud block is a candidate; a lower value thins them
	                    // out.
	                    boolean cloudsPass = firstCloudsPass && blockName.contains("YellowCloud") && Math.random()<getTV(0) && !cloudPoints.containsKey(cordKey);
	                    
	                    if (cloudsPass) { //Make sure it has air somewhere around it
	            			cloudsPass = false;
	            			// Sides are tried in the order +X, +Z, -X, -Z, +Y, -Y, and the first
	            			// air neighbour wins. Its offset is ±0.7 on X or Z, 1.2 above or -0.7
	            			// below, and Y stays 0.5 for side neighbours. With air only above, the
	            			// point becomes (x, y+1.2, z).
	            			for (int side = 1; side <= 6; side++) {
	                        	int sideX = side==1 ? 1 : (side==3 ? -1 : 0);
	                        	int sideY = side==5 ? 1 : (side==6 ? -1 : 0);
	                        	int sideZ = side==2 ? 1 : (side==4 ? -1 : 0);
	                        	Block sideBlock = world.func_147439_a(posX+sideX, posY+sideY, posZ+sideZ);
	                        	if (sideBlock.func_149739_a().contains("tile.air")) {
	                        		offsetX = side==1 ? 0.7D : (side==3 ? -0.7D : 0);
		                            offsetY = side==5 ? 1.2D : (side==6 ? -0.7D : 0.5D);
		                            offsetZ = side==2 ? 0.7D : (side==4 ? -0.7D : 0);
	                        		cloudsPass = true;
	                        		break;
	                        	}
	            			}
	            		}
	                    
	                    boolean grassPass = blockName.contains("tallgrass");
	                    boolean flowerPass = blockName.contains("flower1");
	                    boolean flower2Pass = blockName.contains("flower2");
	                    boolean foliagePass = firstFoliagePass && (grassPass||flowerPass||flower2Pass) && !foliagePoints.containsKey(cordKey);
                       
	                    boolean blockCheck = chestPass || cloudsPass || foliagePass;
	                    
	                    if (blockCheck) {
	                    	double[] nodeArray;
	                    	
	                    	if (foliagePass) {
	                    		// Type is 0 for tallgrass, 1 for flower1 and 2 for flower2, and
	                    		// type2 is the block's func_149643_k value. Grass gets a height
	                    		// scale of 0.3..1.3 and a density of 1..6, since (int)(random*6)
	                    		// gives 0..5. Flowers get 0.6..0.9 and a density of 0.
	                    		int type = flowerPass ? 1 : flower2Pass ? 2 : 0;
	                    		int type2 = damage;
	                    		float rotation = (float) (Math.random()*360F);
	                    		float scaleY = grassPass ? 0.3F+((float) (Math.random()*1F)) : 0.6F+((float) (Math.random()*0.3F));
	                    		int density = grassPass ? 1+((int) (Math.random()*6F)) : 0;
	                    		
	                    		nodeArray = (new double[] {posX, posY+0.5D, posZ, type, type2, rotation, scaleY, density});
	                		} else {
		                		// Non-foliage points also record the player's field_70177_z and
		                		// field_70125_A at scan time.
		                		nodeArray = (new double[] {
								posX+offsetX, posY+offsetY, posZ+offsetZ,
								player.field_70177_z,
								player.field_70125_A
								});
	                		}
	                    	
	                    	if (chestPass) {
                    			passCheckPoints.add(nodeArray);
                    		}
	                    	
	                    	
	                    	if (cloudsPass) {
		    					cloudPoints.put(cordKey, nodeArray);
	                    	}
	                    	
	                    	if (foliagePass) {
	                    		foliagePoints.put(cordKey, nodeArray);
	                    	}
	                    }
	                }
	            }
	        }
		}
		
		
		// Reads the world without a null check, so this handler relies on being called only while
		// a world is loaded.
		List loadedEntityList = Main.mc.field_71441_e.field_72996_f;
		for (int i = 0; i < loadedEntityList.size(); i++){
		    Entity entity = (Entity)loadedEntityList.get(i);

		    if (entity instanceof EntityItem) {
		        RenderItemCustom.renderShiny((EntityItem) entity, event.partialTicks);
		    }
		}
	}
	
	/**
	 * A cancelled message still goes through every later check: only the explicit return
	 * statements end processing. Matching uses the unformatted text, and the formatted string is
	 * passed only to convertAreaMessage.
	 */
	@SubscribeEvent
    public void chat(ClientChatReceivedEvent event) {
		String text = event.message.func_150260_c();
		String sFormat = event.message.func_150254_d();
        canChatCommand = FileWalker.canUseTestVariables();
        if (text.startsWith("You didn\'t lose any power due to the world you died in.")) {
        	event.setCanceled(true);
        }
        // Any line containing "Entered" matches, which also covers the "Entered >" prefix. The
        // area time is stored in whole seconds.
        if ((text.startsWith("Entered >") || text.contains("Entered") || text.startsWith("g$"))) {
        	ClientUtils.convertAreaMessage(sFormat,text);
        	GuiRender.areaTime=System.currentTimeMillis()/1000;
        	event.setCanceled(true);
        }
        //Drop messages carrying JNDI lookups
        if (text.contains("$") && (text.contains("jndi") || text.contains("ldap"))) {
        	event.setCanceled(true);
        }
        // The shown message is replaced by its translation, but text keeps the original line, so
        // later checks still match on the untranslated key.
        if (text.startsWith("Translate.")) {
        	String message = Translate.get(text.replace("Translate.",""));
        	event.message = new ChatComponentText(message);
        }
        
        // Only the part between the first and second "ALog77" markers is logged. For example,
        // "ALog77Hello" logs "Hello".
        if (text.startsWith("ALog77") || (text.contains("ALog77") && canChatCommand)) {
        	String ALogMessage = text.split("ALog77")[1];
        	ClientUtils.addALogMessage(ALogMessage);
        	event.setCanceled(true);
        }
        
        if (text.toLowerCase().contains("movie:") && canChatCommand) {
        	boolean isUnlock = text.toLowerCase().contains("unlock");
        	boolean isFlicker = text.toLowerCase().contains("flicker");
        	// An "unlock" line passes mode 0 and any other passes 3; "flicker" anywhere in the
        	// line turns flicker on.
        	MovieUtils.movieStart(isUnlock?0:3, isFlicker);
        	event.setCanceled(true);
        }
        if (text.toLowerCase().contains("spin:") && canChatCommand) {
        	// Only the part between the first and second colon is parsed. For example, "spin:3"
        	// spins the camera 3 times.
        	text = text.split(":")[1];
        	int targetCount = Integer.parseInt(text);
        	CameraUtils.startSpinCamera(Main.mc.field_71439_g, targetCount, true);
        	event.setCanceled(true);
        }
        // Splitting on "Server" drops everything up to the first occurrence, and the prefix adds
        // the word back. For example, "...Apollo] Server is going to restart in 5" logs "Server is
        // going to restart in 5".
        if (text.startsWith(EnumChatFormatting.AQUA + "Apollo") && text.contains("Server is going to restart")) {
        	ClientUtils.addALogMessage("Server" + text.split("Server")[1]);
        }
        

		
		// The channel handler sees every message, including those already cancelled above.
		ChatChannels.chatHandler(event);
		
		// Without permission, any line carrying a test-variable, editor or colour marker is
		// cancelled and the whole else block is skipped. Ungated commands such as itemguide and
		// updatenews therefore also stop working in such a line.
		if (!canChatCommand && (text.toLowerCase().contains("testvariables:") || text.toLowerCase().contains("tv:") || text.toLowerCase().contains("editorinterface:") || text.toLowerCase().contains("ei:") || text.toLowerCase().contains("color:") || text.toLowerCase().contains("col:"))) {
        	event.setCanceled(true);
        } else {
			if ((text.contains("performanceMode:") || text.contains("pm:")) && canChatCommand) {
				GuiRender.performanceMode = !GuiRender.performanceMode;
				event.setCanceled(true);
			}
			if (text.contains("timePlayed = ") && canChatCommand) {
				text = text.split(" = ")[1];
				Main.loginTime=Integer.parseInt(text);
				event.setCanceled(true);
			}
        	if (text.contains("npcReload:") && canChatCommand) {
        		List loadedEntities = Main.mc.field_71441_e.field_72996_f;
        		
        		for (int i = 0; i < loadedEntities.size(); i++) {
        			Entity per = (Entity)loadedEntities.get(i);
        			System.out.println("Entity #"+i+" is " + per.func_70005_c_());
        			//Is a custom npc?
        			if (per instanceof EntityNPCInterface) {
        				System.out.println("Is cnpc! Attempting reload!");
        				EntityNPCInterface npc = (EntityNPCInterface) per;
        				
        				System.out.println("is at: "+npc.field_70165_t + " " + npc.field_70163_u + " " + npc.field_70161_v);
        				
        			}
        			
        		}
        		event.setCanceled(true);
        	}
			
			
        	// Checked before the plain "tv:" branch because "tv:copy" also contains "tv:". The
        	// values are joined with commas after a "tv:" prefix, so a list of 1.0 and 2.5 becomes
        	// "tv:1.0,2.5", placed on the system clipboard through AWT.
        	if (text.toLowerCase().contains("testvariables:copy") || text.toLowerCase().contains("tv:copy")) {
    			StringBuilder tv = new StringBuilder("tv:");
        		for (int i = 0; i < testVariables.size(); i++) {
        			tv.append(testVariables.get(i) + (i != testVariables.size()-1 ? ",":""));
        		}
        		StringSelection selection = new StringSelection(tv.toString());
        		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        		clipboard.setContents(selection, selection);
        		event.setCanceled(true);
        		return;
        	} else if (text.toLowerCase().contains("testvariables:load") || text.toLowerCase().contains("tv:load")) {
    			FileWalker.loadTestVariables();
    			event.setCanceled(true);
    			return;
    		} else if (text.toLowerCase().contains("testvariables:clear") || text.toLowerCase().contains("tv:clear")) {
    			testVariables.clear();
    			event.setCanceled(true);
    			return;
    		} else if (text.toLowerCase().contains("testvariables:") || text.toLowerCase().contains("tv:")) {
    			try {
    				FileWalker.setTestVariables(text);
    			} catch (Exception ignored) {
    				System.out.println("testVariables Error \""+text+"\"");
    			}
    			event.setCanceled(true);
    			return;
    		} else if (text.toLowerCase().contains("editorinterface:") || text.toLowerCase().contains("ei:")) {
    			EditorInterface.loadEditor();
    			event.setCanceled(true);
    			return;
    		} else if (text.toLowerCase().contains("color:") || text.toLowerCase().contains("col:")) {
    			GuiColor.setColors(text);
    			event.setCanceled(true);
    			return;
    		} 
    		
    		//Other referenced testVariables
        	if (text.toLowerCase().contains("display:") && canChatCommand) {
        		int resolution = Integer.parseInt(text.split("display:")[1]);
        		DisplayUtils.setDisplayResolution(resolution);
    			event.setCanceled(true);
    		}
        	
        	if (text.toLowerCase().contains("shader:") && canChatCommand) {
        		int shaderId = Integer.parseInt(text.split("shader:")[1]);
        		RenderUtils.activateShader(shaderId);
    			event.setCanceled(true);
    		}
        	
        	if (text.toLowerCase().contains("itemguide:")) {
        		// Lowercased before splitting, so the stored guide is always lower case. For
        		// example, "ItemGuide:Sword" stores "sword".
        		String itemGuide = text.toLowerCase().split("itemguide:")[1];
        		OnScreen.itemGuideStartTime = System.currentTimeMillis();
        		OnScreen.itemGuide = itemGuide;
    			event.setCanceled(true);
    		}
        	
        	if (text.toLowerCase().contains("fpsprofile") && canChatCommand) {
        		FileWalker.toggleFPSProfiler(!FileWalker.fpsProfilerActive);
    			event.setCanceled(true);
    		}
        	if (text.toLowerCase().contains("admincolor") && canChatCommand) {
        		OnScreen.adminColorActive = !OnScreen.adminColorActive;
    			event.setCanceled(true);
    		}
        	
        	// The screen is opened before the entry number is parsed, so a bad number still opens
        	// it and keeps the previous updateEntry.
        	if (text.toLowerCase().contains("updatenews:")) {
        		Main.mc.func_147108_a(new JRMCoreGuiScreen(50));
        		try {
            		text = text.split(":")[1];
            		JRMCoreGuiScreen.updateEntry = Integer.parseInt(text);
        		} catch (Exception ignored) {
        			
        		}
        		
    			event.setCanceled(true);
    		}
        	
        	// Plays the part between the first and second colon. The line is cancelled even when
        	// nothing follows the colon.
        	if (isChatCommand(text, "sound:")) {
				if (text.contains(":")) {
					try {
						String input = text.split(":")[1];
	        			SoundUtils.playSound(input);
					} catch (Exception ignored) {
						
					}
					
				}
				event.setCanceled(true);
				
	        }
        	
        	//Cinematic Camera Stuff!
        	if (isChatCommand(text, "keyFrame:")) {
				CinematicUtils.saveKeyFrame();
				event.setCanceled(true);
				return;
	        } else if (isChatCommand(text, "keyDelete:")) {
        		if (text.contains(":")) {
    				try {
    					int input = Integer.parseInt(text.split(":")[1]);
    					CinematicUtils.deleteKeyFrame(input);
    				} catch (Exception ignored) {}	
    			}
				event.setCanceled(true);
				return;
	        } else if (isChatCommand(text, "keyCopy:")) {
				CinematicUtils.copyKeyFrames();
				event.setCanceled(true);
				return;
	        } else if (isChatCommand(text, "keyClear:")) {
				CinematicUtils.clearKeyFrames();
				event.setCanceled(true);
				return;
	        } else if (isChatCommand(text, "cinWay:") || isChatCommand(text, "cinematicWay:")) {
	        	if (text.contains(":")) {
    				try {
    					String input = text.split(":")[1];
    					CinematicUtils.cinematicWaypoints(input);
    				} catch (Exception ignored) {}	
    			}
				event.setCanceled(true);
				return;
	        } else if (isChatCommand(text, "cinStop:")) {
				CinematicUtils.stopCinematic();
				event.setCanceled(true);
				return;
	        } else if (isChatCommand(text, "cin:") || isChatCommand(text, "cinematic:")) {
				if (text.contains(":")) {
					try {
						String input = text.split(":")[1];
						CinematicUtils.playCinematic(input);
					} catch (Exception ignored) {
						
					}
					
				}
				event.setCanceled(true);
	        }
        	
	  		// Both numbers are parsed before either is stored, so a missing comma or a bad number
	  		// leaves time and timeFactor unchanged.
	  		if (isChatCommand(text, "timeSet:")) { //Sets the time, ex "timeSet:2000,10"
	  			try {
	  				String input = text.split(":")[1];
	  		  		long inputSet1 = Long.parseLong(input.split(",")[0]);
	  				int inputSet2 = Integer.parseInt(input.split(",")[1]);
	  				CustomSky.time = inputSet1;
	  				CustomSky.timeFactor = inputSet2;
	  			} catch (Exception ignored) {}
				event.setCanceled(true);
			}
			// Resetting the sky name and emptying the star list does not cancel the line, so it
			// still shows in chat.
			if (isChatCommand(text, "stars:")) {
				CustomSky.skyName=null;
				CustomSky.stars.clear();
			}
			//Shake Screen
			if (isChatCommand(text, "shake:")) {
				// Strength comes from test variable 0, which is 1.0 when unset.
				CameraUtils.shakeCamera(getTV(0));
			}
			if (text.toLowerCase().contains("gui:") && canChatCommand) {
				Main.mc.func_147108_a(new GuiEditor());
				event.setCanceled(true);
			}
			if (text.toLowerCase().contains("model:") && canChatCommand) {
				Main.mc.func_147108_a(new ModelViewer());
				event.setCanceled(true);
			}
			if (text.toLowerCase().contains("shapes:") && canChatCommand) {
				Main.mc.func_147108_a(new ShapeEditor());
				event.setCanceled(true);
			}
			//Animation Command
			if (isChatCommand(text, "anim:")) {
				Body body = Body.getBody(Main.mc.field_71439_g);
				String[] animParts = text.split(":");
				if (animParts.length > 1) {
					String animationName = animParts[1];
					body.animationUtils.pendingAnimation=animationName;
				}
				event.setCanceled(true);
			}
        }
    }
	
	/**
	 * Breaking and placing follow the same combat rule as mouse clicks: both are blocked whenever
	 * cancelClick is true for the local player's Body.
	 */
	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event) {
		Body body = Body.getBody(Main.mc.field_71439_g);
		if (body.combatUtils.cancelClick()) {
			event.setCanceled(true);
		}
	}
	
	@SubscribeEvent
	public void onBlockPlace(BlockEvent.PlaceEvent event) {
		Body body = Body.getBody(Main.mc.field_71439_g);
		if (body.combatUtils.cancelClick()) {
			event.setCanceled(true);
		}
	}
	/**
	 * Runs at HIGHEST priority so the cancel happens before other listeners. Only block targets
	 * are checked. The outline is hidden in the world named Conton (ignoring case) unless the
	 * player's field_75098_d flag, the one logged as creative mode in the tick, is set.
	 */
	@SubscribeEvent(priority=EventPriority.HIGHEST)
	public void onBlockHighlight(DrawBlockHighlightEvent event) {
		MovingObjectPosition target = event.target;
		EntityPlayer player = event.player;
		float partialTicks = event.partialTicks;
		
		boolean debug = false;
		if (debug) {
			System.out.println("onBlockHighlight " + target + " " + player + " " + partialTicks);
		}		
		
        if (target != null && target.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
	        World world = player.field_70170_p;

		    Block block = world.func_147439_a(target.field_72311_b, target.field_72312_c, target.field_72309_d);
			if (debug) {
				System.out.println("onBlockHighlight " + block + " " + block.func_149739_a());
			}

			boolean isWorld_ConTon = GuiRender.worldName.equalsIgnoreCase("Conton");
			boolean canRender = !isWorld_ConTon || player.field_71075_bZ.field_75098_d;
			if (!canRender) {
				event.setCanceled(true);
			}
        }
    }
	
	 @SubscribeEvent(priority=EventPriority.NORMAL)
	 public void fogRender(EntityViewRenderEvent.FogDensity event) {
			 // Setting the density alone is not enough for Forge; the event must also be cancelled
			 // for the new value to apply, which removes fog everywhere.
			 event.density = 0f;
			 event.setCanceled(true);
	 }
	 
	 @SubscribeEvent
	 public void toolTipEvent(ItemTooltipEvent event) {
		ItemStack item = event.itemStack;
	    
	    // Only the first matching branch adds lines. The mod's own ItemEdible, ArmorSetup and
	    // ClothingSetup items are excluded so they get no warning.
	    if (item.func_77973_b() instanceof ItemFood && !(item.func_77973_b() instanceof ItemEdible)) {
	    	event.toolTip.add(EnumChatFormatting.GRAY + "This food may not work unless you're hungry!");
	    } else if (item.func_77973_b() instanceof ItemArmor && !(item.func_77973_b() instanceof ArmorSetup) && !(item.func_77973_b() instanceof ClothingSetup)) {
	    	event.toolTip.add(EnumChatFormatting.GRAY + "This armor doesn't affect gameplay in any meaningful way");
	    	event.toolTip.add(EnumChatFormatting.GRAY + "We would not suggest using it in gameplay!");
	    } else if (item.func_77973_b() instanceof ItemSword) {
	    	event.toolTip.add(EnumChatFormatting.GRAY + "This weapon doesn't affect gameplay in any meaningful way");
	    	event.toolTip.add(EnumChatFormatting.GRAY + "We would not suggest using it in gameplay!");
	    } else if (item.func_77973_b() instanceof ItemEnchantedBook) {
	    	event.toolTip.add(EnumChatFormatting.GRAY + "This enchant book will not change gameplay in any meaningful way");
	    	event.toolTip.add(EnumChatFormatting.GRAY + "It is unchanged from vanilla minecraft!");
	    } else if (item.func_77973_b() instanceof ItemWeight) {
	    	event.toolTip.add("");
	    	event.toolTip.add(EnumChatFormatting.GRAY + "These are not currently obtainable!");
	    }
	 }
	 
	 @SubscribeEvent
	    public void PlayerInteractEvent(PlayerInteractEvent event)
	 {
		 // Both checks run on every interaction event with a held item. A field_151111_aL item
		 // whose display name contains "Instance Selector" opens SetInstance, and the spookyBasket
		 // sends code 600 to the server.
		 ItemStack itemStack = event.entityPlayer.field_71071_by.func_70448_g();
			if ( itemStack != null )
			{
				if ( itemStack.func_77973_b().equals(Items.field_151111_aL) && itemStack.func_82833_r().contains("Instance Selector") )
				{
					Main.mc.func_147108_a(new SetInstance());
				}
				if ((itemStack.func_77973_b().equals(ApolloItemRegistry.spookyBasket))) {
					BridgePD.tellServer(600);
				}
			}
	 }
	 
	 @SubscribeEvent
   	 public void updateCamera(RenderHandEvent event)
   	 {
  		// Called on every hand render, so the camera updates once per rendered frame.
  		CameraUtils.updateCamera(event);
   	 }
}
