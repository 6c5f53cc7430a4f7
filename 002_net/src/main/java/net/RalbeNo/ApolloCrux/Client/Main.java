package net.RalbeNo.ApolloCrux.Client;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Random;

import javax.imageio.ImageIO;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.TileEntityRegistry;
import net.RalbeNo.ApolloCrux.Client.DRPC.DiscordEventHandlers;
import net.RalbeNo.ApolloCrux.Client.DRPC.DiscordRPC;
import net.RalbeNo.ApolloCrux.Client.DRPC.DiscordRichPresence;
import net.RalbeNo.ApolloCrux.Client.Entities.RegisterEntity;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.GUI.EditorInterface;
import net.RalbeNo.ApolloCrux.Client.Render.AccessoryOBJRender;
import net.RalbeNo.ApolloCrux.Client.Render.Player.RenderPlayerCustom;
import net.RalbeNo.ApolloCrux.Client.Render.PlayerCliTicH;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.FileWalker;
import net.RalbeNo.ApolloCrux.Client.Utils.LaunchInfo;
import net.RalbeNo.ApolloCrux.Client.Utils.UrlWalker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Util;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Cursor;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

@Mod(modid = Main.MODID, name = Main.NAME, version = "ver. " + Main.VERSION + " build #" + Main.BUILD, dependencies = "required-before:jinryuujrmcore")
public class Main {
	/** The MCMod ID for Apollo */
	public static final String MODID = "DBApolloClient";

	/** The MCMod name for Apollo */
	public static final String NAME = "Dragon Block Apollo Client";

	/** The local build number */
	public static final int BUILD = 1;

	/** The local version */
	public static final String VERSION = "2.0";

	/** The version, defaults to the local one */
	public static String version = VERSION;

	/** The build, defaults to the local one */
	public static int build = BUILD;

	/** Whether this is a developer build */
	public static boolean devBuild = true;

	/** The local login time in epoch time */
	public static int loginTime = 0;

	/** The number of times this software has run */
	public static int runCount = 0;

	/** The native cursor, saved before the configured cursor style is applied */
	public static Cursor cursor = null;

	/** The instance of the client, assigned in PreLoad */
	public static Main instance = new Main();

	/** The Forge mod logger */
	public static Logger logger;

	/** Get the OS of the user's computer that's running the game */
	public static Util.EnumOS enumos;
	
	public static Minecraft mc = null;
	
	public static String clientUserName;
	
	/* Current FPS */
	public static int FPS = -1;
	
	/* Current ping */
	public static int ping = 0;
	
	/* Recent ping samples */
	public static ArrayList<Integer> pingHistory = new ArrayList<Integer>();
	
	/* Recent FPS samples */
	public static ArrayList<Integer> fpsHistory = new ArrayList<Integer>();
	
	/**
	 * A failure here is swallowed and leaves mc null; postLoad dereferences mc without a check, so
	 * it needs this lookup to have succeeded.
	 */
	static
	{
		try {
			mc = Minecraft.func_71410_x();
		}
		catch (Exception e)
		{
			
		}
	}
	
	static boolean performanceStart = false;

	// String for server version information
	public static String serverVersion = VERSION;

	// Int for server Build information
	public static int serverBuild = BUILD;

	public static ArrayList<String> modList;

	public static ArrayList<String> modRejectionList;

	/** Whether the halloween spook is active. */
	public static boolean spookActive = false;

	/** Whether the christmas jolly is active. */
	public static boolean jollyActive = false;

	/**
	 * This method adds the relevant meta-data to the mod file to appear in the
	 * in-game mod menu.
	 *
	 * @param event is the event from FML PreInit, needed for the mod menu to
	 *              populate the data, and for it to be known.
	 */
	private static void modMeta(FMLPreInitializationEvent event) {
		// Creates an object we can easily edit the mod meta-data with
		ModMetadata meta = event.getModMetadata();

		// Sets the mod name to the mod based off our definition String; also
		// changes what it looks like in the game
		meta.name = Main.NAME;

		// Clears the author list, jic there's already an entry
		meta.authorList.clear();

		// Add a new author
		meta.authorList.add("ExampleDev");

		// Mod credits, self explanatory
		meta.credits = "Credit to Alex and Sam for creating the base Dragon Block C Mod";

		// Mod ID, as defined in our @Mod annotation, helps us keep everything
		// together
		meta.modId = Main.MODID;

		// Mod version so the mod menu can identify what version of the mod we
		// have in the client
		meta.version = Main.VERSION;

		// The meta-data is set here, not auto-generated
		meta.autogenerated = false;
	}
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		if (performanceStart) { BridgeUtils.performanceTest("preInit", 0, true); }

		// Any exception aborts the rest of this block silently. If getVersionInfo throws, logger
		// stays null and the icon and title are never set.
		try {
			ClientUtils.getVersionInfo("ApolloClient");

			logger = event.getModLog(); // Forge's logger for this mod
			
			// Loads Util explicitly before its static OS lookup is called.
			Class.forName("net.minecraft.util.Util");
			enumos = Util.func_110647_a();
			
			// The window icon is only set off macOS.
			if (enumos != Util.EnumOS.OSX)
			{
				ClientUtils.setIcon(0);
			}
			
			Display.setTitle("Dragon Block Apollo");
			
		}
		catch (Exception e) {
		}

		TileEntityRegistry.registerTileEntityRenderer();

		if (performanceStart) { BridgeUtils.performanceTest("preInit", 0, false); }
	}

	/**
	 * Runs on the same pre-init event as preInit; Forge fires both handlers, so neither may depend
	 * on the other having run first.
	 */
	@Mod.EventHandler
	public void PreLoad(FMLPreInitializationEvent preEvent) {
		if (performanceStart) { BridgeUtils.performanceTest("preLoad", 0, true); }

		// Sets mod meta-data readied for it to be loaded into forge
		// for mod menu populations and mod highlighting
		modMeta(preEvent);

		// Assigns the current object as the instance for reference by Forge
		instance = this;

		// The two buses get separate SUBEvents objects, so non-static fields are not shared
		// between them.
		FMLCommonHandler.instance().bus().register(new SUBEvents());
		MinecraftForge.EVENT_BUS.register(new SUBEvents());
		
		/** Player tick handler */
		PlayerCliTicH events = new PlayerCliTicH();
		// One PlayerCliTicH is registered on both buses, so its fields are shared across Forge and
		// FML events.
		MinecraftForge.EVENT_BUS.register(events);
		FMLCommonHandler.instance().bus().register(events);
		MinecraftForge.EVENT_BUS.register(new AccessoryOBJRender());

		// Set our render for the player on the client
		RenderingRegistry.registerEntityRenderingHandler(EntityPlayer.class, new RenderPlayerCustom());

		/** Make sure the key handler starts with the client files */
		ClientKeyHandler.registerKeyBindings();
		
		/** Check to make sure that all configuration files are in place */
		FileWalker.validateConfigFiles();

		/**
		 * Pass off the local files to the config class to use for interpreting files
		 */
		ApolloConfig.apolloConfig = new ApolloConfig(preEvent.getModConfigurationDirectory().getPath(), ApolloConfig.configCount);
		// Must run before setCursor below, which reads ApolloConfig.cursorStyle.
		ApolloConfig.initConfig(false);
		
		// Captured before setCursor replaces it, so the original cursor can be restored later.
		cursor = Mouse.getNativeCursor();

		/**
		 * Apply the configured cursor style
		 */
		ClientUtils.setCursor(ApolloConfig.cursorStyle);
		
		/**
		 * Raise the slider maximums:
		 * 32 Chunk Render Distance
		 * 110 FOV
		 * 400 Maximum FPS
		 */
		GameSettings.Options.RENDER_DISTANCE.func_148263_a(32);
		GameSettings.Options.FOV.func_148263_a(110);
		GameSettings.Options.FRAMERATE_LIMIT.func_148263_a(400);
		
        if (performanceStart) { BridgeUtils.performanceTest("preLoad", 0, false); }
	}

	@Mod.EventHandler
	public void load(FMLInitializationEvent event) {
		if (performanceStart) { BridgeUtils.performanceTest("load", 0, true); }

		// Load Entities Client Side
		RegisterEntity.client();

		if (performanceStart) { BridgeUtils.performanceTest("load", 0, false); }
	}

	@Mod.EventHandler
	public void postLoad(FMLPostInitializationEvent event) {
		if (performanceStart) { BridgeUtils.performanceTest("postLoad", 0, true); }

		// Registers only this mod's container as a resource source so its assets resolve.
		for (ModContainer modContainer : Loader.instance().getModList()) {
			if (modContainer.getModId().equals(MODID)) {
				FMLClientHandler.instance().addModAsResource(modContainer);
			}
		}

		// Get the epoch time for the log in time
		loginTime = (int) (System.currentTimeMillis() / 1000);

		/**
		 * Launch Info System Information
		 */
		LaunchInfo.printSystem();
		
		/** Version information and URL checks */
		UrlWalker.getVersionInfo();
		UrlWalker.checkUrls();

		/** Collect the mod list and the mod rejection list information */
		modList = FileWalker.getModList(false);
		modRejectionList = FileWalker.getModList(true);

		/**
		 * Validate the local settings file
		 */
		FileWalker.validateSettings();
		
		/** Update number of runs */
		UrlWalker.updateRunCount();
		
		// Needs mc from the static initializer; if that lookup failed this throws a
		// NullPointerException.
		clientUserName = mc.func_110432_I().func_111285_a();
		
		/**
		 * Run count handling for the developer account
		 */
		if (clientUserName.equals("ExampleDev"))
		{
			FileWalker.handleRunCount();
		}

		/**
		 * Test variables, only for users allowed to use them
		 */
		if (FileWalker.canUseTestVariables(clientUserName))
		{
			FileWalker.configTestVariables();
		}
		
		/* Discord presence is only started on Windows */
		if (enumos == Util.EnumOS.WINDOWS)
		{
			setPresenceStart();
		}
		
		GameProfile profile = mc.func_110432_I().func_148256_e();
		/* Launch the openEditor! Test (DEV) tool only! */
		if (EditorInterface.openOnLaunch && FileWalker.canUseTestVariables(profile.getName()))
		{
			EditorInterface.loadEditor();
		}
		
		if (performanceStart) { BridgeUtils.performanceTest("postLoad", 0, false); }
	}
	
    public static DiscordRichPresence presence = null;
	
	private static Thread callbackRunner;

	/**
	 * Starts Discord Rich Presence and a thread that runs its callbacks.
	 */
	public static synchronized void setPresenceStart() {
		// Each call builds a new presence and initializes Discord again, but the callback thread
		// below is started only once.
		presence = new DiscordRichPresence();
		DiscordEventHandlers handlers = new DiscordEventHandlers();
		DiscordRPC.INSTANCE.Discord_Initialize("YOUR_DISCORD_APP_ID", handlers, true, null);
		if (callbackRunner == null) {
			callbackRunner = new Thread(() -> {
				while (!Thread.currentThread().isInterrupted()) {
					DiscordRPC.INSTANCE.Discord_RunCallbacks();
					try {
						// 100 + [0...50] milliseconds.
						Thread.sleep(100 + new Random().nextInt(50));
					} catch (InterruptedException ignored) {
					}
				}
			}, "RPC-Callback-Handler");
			callbackRunner.start();
		}
		presence.largeImageKey = "apollo";
		presence.details = "User: " + Minecraft.func_71410_x().func_110432_I().func_111285_a();
		presence.state = "On the Main Menu | Ver. " + VERSION;
		presence.largeImageText = "Join today! discord.gg/example-invite";
		presence.startTimestamp = System.currentTimeMillis() / 1000L; // epoch second
		DiscordRPC.INSTANCE.Discord_UpdatePresence(presence);
	}
	
	/**
	 * Converts an image to a heap ByteBuffer of RGBA bytes, 4 per pixel. ImageIO.read returns null
	 * for unreadable formats, which makes the next line throw.
	 */
	public static ByteBuffer InputOutputBuffer(InputStream input) throws IOException
	{

        BufferedImage image = ImageIO.read(input);
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        ByteBuffer buffer = ByteBuffer.allocate(4 * pixels.length);
        int[] copy = pixels.clone();
        for (int pixel : copy)
        {
            // Moves alpha from the top byte to the bottom, ARGB to RGBA. With >> binding tighter
            // than & and & tighter than |, 0x80FF0000 becomes 0xFF000080, written big-endian as R,
            // G, B, A.
            buffer.putInt(pixel << 8 | pixel >> 24 & 0xFF);
        }
        // Resets the position to 0 so the caller reads from the first pixel.
        buffer.flip();
        return buffer;
	}
}
