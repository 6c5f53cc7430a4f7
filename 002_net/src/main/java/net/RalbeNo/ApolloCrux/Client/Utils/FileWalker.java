/*
 * Keeps the client's files under the working directory (user.dir): it moves legacy config files
 * into /config/Apollo, counts launches, stores and restores FPS and sound values, writes default
 * game, NEI and launch-info files, and scans mod jar names to build a colored status list. It also
 * saves test variables, hair presets and character presets as text files, records FPS samples into
 * a log, wraps the system clipboard, and downloads images that it caches as textures. Every member
 * is static, so state sits in static fields that are shared with CharacterCreation, LaunchInfo,
 * SUBEvents and GuiColor. getModList sets isNEIInstalled and the LaunchInfo mod flags, and
 * validateSettings and validateShaders read those flags, so the mod scan has to run first for
 * those checks to see them. Each preset file has a matching entry in an in-memory list, and
 * validate...PresetArray sizes that list before any index is set.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import RalveNor.JRMCore.JRMCoreH;

import codechicken.nei.NEIClientConfig;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.Prompt;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiColor;
import net.RalbeNo.ApolloCrux.Client.GUI.HairEditor;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundCategory;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

public class FileWalker {
	/**
	 * Base address for downloads; downloadFilesFromURL appends "images/" and the file name, with
	 * spaces encoded.
	 */
	public static String fileURL = "https://files.example/DBApolloFiles/main/";
	
	/**
	 * Each path is relative to user.dir and starts with "/", so it is joined by plain string
	 * concatenation. attemptMoveFile finds the legacy location by replacing "/config/Apollo" with
	 * "/config".
	 */
	public static String apolloConfig = "/config/Apollo/ApolloConfig.cfg";
	public static String runCount = "/config/Apollo/ApolloRunCount.txt";
	public static String specialOptions = "/config/Apollo/ApolloSpecialOptions.txt";
	public static String defaultSettings = "/config/Apollo/DefaultSettings.txt";
	public static String testVariables = "/config/Apollo/TestVariables.txt";
	/**
	 * These two are directories; the numbered preset files inside them are named by
	 * getHairPresetPath and getCharacterPresetPath.
	 */
	public static String hairPresets = "/config/Apollo/Hair Editor Presets";
	public static String characterPresets = "/config/Apollo/Character Presets";
	public static String launchInfo = "/config/Apollo/LaunchInfo.txt";
	/**
	 * Target folder for downloaded images; downloadFilesFromURL deletes any file here whose name
	 * is not in downloadList.
	 */
	public static String downloads = "/config/Apollo/Downloads";
	
	/**
	 * Moves only these five files from /config into /config/Apollo, and only when the old copy
	 * exists. Presets, launch info and downloads are never moved.
	 */
	public static void validateConfigFiles(){
		String userDir = System.getProperty("user.dir");
		attemptMoveFile(userDir, apolloConfig);
		attemptMoveFile(userDir, runCount);
		attemptMoveFile(userDir, specialOptions);
		attemptMoveFile(userDir, defaultSettings);
		attemptMoveFile(userDir, testVariables);
	}
	
	/**
	 * Returns a version or build string taken from the first regular file in /mods whose name
	 * contains modName, or null if none matches. Build: the text between the first ".b" and the
	 * next "-". Otherwise: the text between the first lowercase "v" anywhere in the name and ".b".
	 * Example: "X-v1.2.b34-client.jar" gives "34" for "build" and "1.2" otherwise. A matching name
	 * without these markers throws ArrayIndexOutOfBoundsException.
	 */
	public static String getModInfo(String modName, String infoType){
		boolean debug = false;
		String info = null;
		String userDir = System.getProperty("user.dir");
		File folder = new File(userDir + "/mods");
		File[] listOfFiles = folder.listFiles(); 
		
	    for (File file : listOfFiles) {
	        if (file.isFile()) {
	        	String fileName = file.getName();
	        	if(debug) System.out.println("File " + fileName);
	        	if(fileName.contains(modName)){
	        		if(debug) System.out.println("is " + modName);
	        		info = infoType.equalsIgnoreCase("build") ? fileName.split("\\.b")[1].split("-")[0] : fileName.split("v")[1].split("\\.b")[0];
	        		break;
	        	}
	        } else if (file.isDirectory()) {
	            if(debug) System.out.println("Directory " + file.getName());
	        }
	    }
	    if(debug) System.out.println("userDir: " + userDir);
		return info;
	}
	
	/**
	 * Returns one display line per jar in /mods, in the form color + indicator + "-s-" + color + "
	 * | " + fileName. With outOfDateOnly false every file is listed; with true only outdated
	 * Apollo or required mods, no-longer-used mods and known-issue mods are listed. It also sets
	 * the LaunchInfo mod flags and isNEIInstalled as a side effect. Any exception, such as a bad
	 * build number, ends the scan and returns the lines gathered so far.
	 */
	public static ArrayList<String> getModList(boolean outOfDateOnly){
		ArrayList<String> modList = new ArrayList<>();
		
		String userDir = System.getProperty("user.dir");
		File folder = new File(userDir + "/mods");
		File[] listOfFiles = folder.listFiles();
		
		try{
			for (File file : listOfFiles) {
				if(file.isFile()){
					String fileName = file.getName();
	        		boolean isApolloMod = fileName.contains("Apollo");
	        		
	        		// Defaults to the server build, so an Apollo jar without ".b" passes the build
	        		// comparison and counts as outdated only when its exact version tag is
	        		// missing.
	        		int jarBuild = Main.serverBuild;
	        		
	        		if(isApolloMod && fileName.contains(".b"))
	        			jarBuild = Integer.parseInt(fileName.split("\\.b")[1].split("-")[0]);
	        		
	        		// Outdated means the name lacks "v<serverVersion>.b<serverBuild>" and its
	        		// build is not newer. Example with serverVersion "2.0" and serverBuild 15:
	        		// ".b15" with "v2.0" is current, ".b14" is outdated (14 <= 15), and ".b16" is
	        		// current because it is newer.
	        		boolean apolloOutDated = !fileName.contains("v" + Main.serverVersion + ".b" + (Main.serverBuild)) && jarBuild <= Main.serverBuild;
	        		
	        		// Required companion mods; each one is checked below against the single
	        		// version substring the name must contain.
	        		boolean isCoreMod = fileName.contains("CustomNPC-Plus") || fileName.contains("DragonBlockC") || fileName.contains("JRMCore") || fileName.contains("ironchest") || fileName.contains("CodeChickenCore") || fileName.contains("NotEnoughItems") || fileName.contains("fastcraft") || fileName.contains("neodymium") || fileName.contains("ReAuth");
	        		
	        		// A required mod is outdated when its name does not contain its expected
	        		// version substring; any other version string counts as outdated, including a
	        		// newer one.
	        		boolean coreOutDated = (fileName.contains("CustomNPC-Plus") && !fileName.contains("1.7.jar")) || (fileName.contains("DragonBlockC") && !fileName.contains("v1.4.73")) || (fileName.contains("JRMCore") && !fileName.contains("v1.3.34")) || (fileName.contains("ironchest") && !fileName.contains("1.7.10-6.0.62.742")) || (fileName.contains("CodeChickenCore") && !fileName.contains("1.7.10-1.0.7.48")) || (fileName.contains("NotEnoughItems") && !fileName.contains("1.7.10-1.0.5.120")) || (fileName.contains("fastcraft") && !fileName.contains("1.25")) || (fileName.contains("neodymium") && !fileName.contains("0.1.8.4")) || (fileName.contains("ReAuth") && !fileName.contains("4.0.7"));
	        		
	        		// Mods that are no longer used; they are listed in dark red whether or not
	        		// outOfDateOnly is set.
	        		boolean deletedMod = fileName.contains("ApolloCrux-Core") || fileName.contains("ApolloCrux-Library") || fileName.contains("JBRA") || fileName.contains("ResourceLoader") || fileName.contains("CustomMainMenu") || fileName.contains("extrablocks") || fileName.contains("Armourers-Workshop") || fileName.contains("ArchitectureCraft");
	
	        		boolean issueMod = fileName.contains("journeymap");
	        		
	        		// Records which optional mods are present for launch info; validateShaders
	        		// runs only when hasOptifine was set here.
	        		if(fileName.contains("OptiFine")) LaunchInfo.hasOptifine = true;
	        		if(fileName.contains("fastcraft")) LaunchInfo.hasFastCraft = true;
	        		if(fileName.contains("BetterFps")) LaunchInfo.hasBetterFPS = true;
	        		if(fileName.contains("neodymium")) LaunchInfo.hasNeodymium = true;
	        		if(fileName.contains("CoreTweaks")) LaunchInfo.hasCoreTweaks = true;
	        		if(fileName.contains("AnalogJoy")) LaunchInfo.hasAnalogJoy = true;
	        		
	
	        		// Categories are checked in a fixed order (Apollo, required, no longer used,
	        		// known issue, other), so a name matching several takes the first. Outdated
	        		// entries are red, current ones green, unused dark red, issue yellow, and the
	        		// rest gray.
	        		String color = isApolloMod ? 
        				apolloOutDated ? "" + EnumChatFormatting.RED : "" + EnumChatFormatting.GREEN :
	        			isCoreMod ?
			        		coreOutDated ?
			        			"" + EnumChatFormatting.RED :
			        			"" + EnumChatFormatting.GREEN :
	        				deletedMod ?
	        					"" + EnumChatFormatting.DARK_RED :
	        						issueMod ?
				        				"" + EnumChatFormatting.YELLOW :
				        				"" + EnumChatFormatting.GRAY;
	        		
	        		String indicator = isApolloMod ? 
	        				apolloOutDated ? 
	        						"Out Dated" : " " :
	        				isCoreMod ?
		        				coreOutDated ?
		        						"Out Dated" : " ":
		        				deletedMod ?
		        						"This mod is no longer needed / used" :
		        						issueMod ?
		        								"This mod is known to cause issues" :
		        								"Your Addition ";
	        		
					// When outOfDateOnly is false the first clause already admits every file; the
					// other clauses matter only for the filtered list.
					if(!outOfDateOnly || 
							(outOfDateOnly && isApolloMod && apolloOutDated) ||
							(isCoreMod && coreOutDated) ||
							deletedMod ||
							issueMod
					) modList.add(color + indicator + "-s-" + color + " | " + fileName);

	        		// This is the only place that sets isNEIInstalled, which validateSettings
	        		// reads to decide whether to call validateNEISettings.
	        		if(fileName.contains("NotEnoughItems"))
	        			isNEIInstalled = true;
	        		
				}
			}
		}catch(Exception e){
			
		}
		return modList;
		
	}

	/**
	 * Reads the first line of the run-count file; if it is numeric, the stored value plus one is
	 * written back and put in Main.runCount. A missing file or a non-numeric line gives 1.
	 * Example: a file holding "4" becomes "5".
	 */
	public static void handleRunCount() {
		int existingRuns = 1;
		try {
			String userDir = System.getProperty("user.dir");
			
			try{
				BufferedReader reader = new BufferedReader(new FileReader(userDir + runCount));
				String textContents = reader.readLine();

				if(Methods.isNumeric(textContents)){
					existingRuns = (Integer.parseInt(textContents) + 1);
				}
				reader.close();
			}catch(Exception e){
				//no file exists
			}
			
			// The write happens even when the read failed, which creates the file on the first
			// run. The /config/Apollo directory must already exist (validateSettings creates it).
			BufferedWriter writer = new BufferedWriter(new FileWriter(userDir + runCount));
			writer.write(existingRuns + "");
			writer.close();
			
			Main.runCount = existingRuns;
			
		} catch (IOException e) {
			e.printStackTrace(System.out);
		}
	}
	
	public static boolean specialOptionsLoaded = false;
	/**
	 * Keeps the FPS limit and master sound level in a two-line file, "FPS Limit: n ## ..." then
	 * "Sound Level: f ## ...". With updateOptions false, it applies the stored values to the
	 * client, each only when its config feature is enabled. With true, it rewrites the file: type
	 * 0 stores DisplayUtils.fpsLimitB4 and keeps the file's sound value, type 1 stores
	 * SoundUtils.soundLevelB4 and keeps the file's FPS, and any other type keeps both. Example:
	 * type 0, file FPS 60, fpsLimitB4 120 writes 120.
	 */
	public static void handleSpecialOptions(int type, boolean updateOptions) {
		boolean debug = false;
		if(debug) System.out.println("handleSpecialOptions is running");
		// These current values are what gets written whenever the file is missing or its value is
		// not taken.
		int fpsFromFile = DisplayUtils.fpsLimitB4;
		float soundLevelFromFile = SoundUtils.soundLevelB4;
		
		boolean fpsCheck = (ApolloConfig.limitFPSMinimized || ApolloConfig.limitFPSUnfocused);
		boolean soundCheck = (ApolloConfig.soundWhileMinimized || ApolloConfig.soundWhileUnfocused);
		try {
			String userDir = System.getProperty("user.dir");
			try{
				if(debug) System.out.println("Loading Options from File");
				BufferedReader reader = new BufferedReader(new FileReader(userDir + specialOptions));
				// Takes the text after ": " and before " ##"; for "FPS Limit: 120 ## ..." that is
				// "120". A missing or malformed line throws, and the catch skips all remaining
				// reading.
				String textContents = reader.readLine().split(": ")[1].split(" ##")[0];
				if(Methods.isNumeric(textContents) && fpsCheck){
					if(!updateOptions) {
						Main.mc.field_71474_y.field_74350_i = Integer.parseInt(textContents);
						if(debug) System.out.println("- Setting FPS Limit: " + Integer.parseInt(textContents));
					}else {
						if(type != 0) {
							fpsFromFile = Integer.parseInt(textContents);
							if(debug) System.out.println("- Reading FPS Limit: " + Integer.parseInt(textContents));
						}
					}
				}
				
				// Reached only if the FPS line parsed, so a damaged first line also leaves the
				// sound value unread.
				textContents = reader.readLine().split(": ")[1].split(" ##")[0];
				if(Methods.isFloateric(textContents) && soundCheck){
					if(!updateOptions) {
						Main.mc.field_71474_y.func_151439_a(SoundCategory.MASTER, Float.parseFloat(textContents));
						if(debug) System.out.println("- Setting Sound Level: " + Float.parseFloat(textContents));
					}else {
						if(type != 1) {
							soundLevelFromFile = Float.parseFloat(textContents);
							if(debug) System.out.println("- Reading Sound Level: " + Float.parseFloat(textContents));
						}
					}
					
				}
				reader.close();
			}catch(Exception e){
				//no file exists
			}
			
			// The file is rewritten only in update mode and only when at least one of the two
			// features is on; otherwise it is left as it is.
			if(updateOptions && (fpsCheck || soundCheck)) {
				if(debug) System.out.println("Settings Options in File");
				BufferedWriter writer = new BufferedWriter(new FileWriter(userDir + specialOptions));
				
				if(debug) System.out.println("- Setting FPS Limit: " + fpsFromFile);
				writer.write("FPS Limit: " + fpsFromFile + " ## FPS Limit before Minimize / Not Focused");
				if(debug) System.out.println("- Setting Sound Level: " + soundLevelFromFile);
				writer.write("\nSound Level: " + soundLevelFromFile + " ## Sound Level before Minimize / Not Focused");
	            writer.close();
			}
        } catch (IOException e) {
        	e.printStackTrace(System.out);
        }
	}
	
	/**
	 * Startup check of the game files. It creates /config/Apollo, writes default options when
	 * options.txt is missing, reads the shader pack, writes launch info or flags the first-time
	 * prompt, deletes legacy config entries, moves old hair presets into the new files, and
	 * prepares NEI. The directory is created first because later writes into /config/Apollo need
	 * it.
	 */
	public static void validateSettings(){
		String userDir = System.getProperty("user.dir");
		
		File directory = new File(userDir + "/config/Apollo");
		boolean noDirectory = !directory.exists();
		if(noDirectory)
			makeDirectory(userDir + "/config/Apollo");
		
		File options = new File(userDir + "/options.txt");
		if(!options.exists()){
			// A missing options.txt means a fresh install, so both the game options and the
			// defaults copy are written with the same values.
			generateDefaultSettings("/options.txt");
			generateDefaultSettings(defaultSettings);
		}
		
		File defaultSettingsFile = new File(userDir + defaultSettings);
		if(!defaultSettingsFile.exists()){
			generateDefaultSettings(defaultSettings);
		}
		
		validateShaders(userDir);
		// With check true and no launch-info file, this only sets LaunchInfo.firstTimePrompt and
		// writes nothing.
		generateLaunchInfo(true);

		// Legacy entries under /config; a directory among them is emptied recursively by
		// deleteFile before it is removed.
		String[] removalTargets = {"armourersWorkshop", "ArchitectureCraft.cfg", "BensConfig_JRMCore.cfg", "jingames", "jinryuudragonblockc.cfg", "jinryuujrmcore.cfg"};
		
		for(String target:removalTargets) {
			File removalTarget = new File(userDir + "/config/" + target);
			if(removalTarget.exists())
				deleteFile(removalTarget);
		}

		File oldHairFile = new File(userDir + "/config/jinryuujrmcore.dat");
		if(oldHairFile.exists()){
			System.out.println("\"jinryuujrmcore.dat\" exists");
			makeDirectory(userDir + hairPresets);
			
			// The stored presets come back as one comma-separated string; a string of three
			// characters or fewer is treated as having no presets.
			String rawString = JRMCoreH.rld("HairPresets", "jinryuujrmcore.dat");
			
			List<String> oldHairPresets = Collections.emptyList();
			if(rawString.length() > 3){
				oldHairPresets = Arrays.asList(rawString.split(","));
			}
			
			ArrayList<String> hairPresets = new ArrayList<String>(oldHairPresets);
			for(int preset = 0;preset < hairPresets.size();preset++){
				String hairCode = hairPresets.get(preset);
				System.out.println("hairCode: #" + (preset + 1) + " exists");
				
				// Legacy preset n goes to slot n, starting at 0, so the first one lands in "Hair
				// Preset 00 Auto Save". A single-line code has no newline, so setHairPresetFile
				// writes the file but does not touch the in-memory list.
				setHairPresetFile(userDir, preset, hairCode);
				
			}
			System.out.println("\"jinryuujrmcore.dat\" transferred all Presets to New Hair Preset Format");
			deleteFile(oldHairFile);
		}
		// Depends on getModList having run earlier; otherwise isNEIInstalled is still false and
		// NEI is skipped.
		if(isNEIInstalled) validateNEISettings();
	}
	
	/**
	 * Overwrites the file at user.dir + fileLocation with a fixed set of option lines. When the
	 * target is DefaultSettings.txt, a leading "##" note tells the user to paste the lines into
	 * options.txt.
	 */
	public static void generateDefaultSettings(String fileLocation){
		String userDir = System.getProperty("user.dir");
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(userDir + fileLocation));
			
			if(fileLocation.contains("DefaultSettings.txt")) writer.write("## These are the default settings for the options.txt file, paste them in that file if you want to revert to these ##\n");
			writer.write("gamma:1.0");
			writer.write("\nrenderDistance:8");
			writer.write("\nguiScale:3");
			writer.write("\nmaxFps:260");
			writer.write("\nfancyGraphics:false");
			writer.write("\nclouds:false");
			writer.write("\nresourcePacks:[\"DBApolloRemastered - Core Pack.zip\"]");
			writer.write("\nenableVsync:false");
			writer.write("\nsoundCategory_master:0.10");	
			writer.write("\nsoundCategory_music:0.05");
			writer.write("\nsoundCategory_record:1.0");
			writer.write("\nsoundCategory_weather:1.0");
			writer.write("\nsoundCategory_block:0.25");
			writer.write("\nsoundCategory_hostile:0.2");
			writer.write("\nsoundCategory_neutral:0.2");
			writer.write("\nsoundCategory_player:0.4");
			writer.write("\nsoundCategory_ambient:1.0");
			writer.write("\nkey_key.togglePerspective:0");
			writer.write("\nkey_key.streamStartStop:0");
			writer.write("\nkey_key.streamPauseUnpause:0");
			writer.write("\nkey_key.streamCommercial:0");
			writer.write("\nkey_key.streamToggleMic:0");
			writer.write("\nkey_of.key.zoom:0");
            writer.close();
        } catch (IOException e) {
        	e.printStackTrace(System.out);
        }
	}
	/**
	 * Overwrites the file at user.dir + fileLocation with a fixed set of splash-screen property
	 * lines; the colors are written as hex literals.
	 */
	public static void generateSplashProperties(String fileLocation){
		String userDir = System.getProperty("user.dir");
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(userDir + fileLocation));
			
			writer.write("#Splash screen properties");
			writer.write("\n#Sat May 20 14:44:25 CDT 2023");
			writer.write("\nlogoTexture=textures/gui/title/mojang.png");
			writer.write("\nbackground=0xFFFFFF");
			writer.write("\nfont=0x000000");
			writer.write("\nbarBackground=0x422E1E");
			writer.write("\nbarBorder=0x000000");
			writer.write("\nrotate=false");
			writer.write("\nbar=0xEEC71E");
			writer.write("\nenabled=true");
			writer.write("\nresourcePackPath=resources");
			writer.write("\nlogoOffset=0");
			writer.write("\nforgeTexture=fml\\:textures/gui/forge.gif");
			writer.write("\nfontTexture=textures/font/ascii.png\n");
            writer.close();
        } catch (IOException e) {
        	e.printStackTrace(System.out);
        }
	}
	
	
	static boolean isNEIInstalled = false;
	/**
	 * clientDefault.txt serves as a one-time marker: NEI settings are changed only while it is
	 * missing, so a user's later change is not overridden on the next launch.
	 */
	public static void validateNEISettings(){
		String userDir = System.getProperty("user.dir");
		File neiConfig = new File(userDir + "/config/NEI/client.cfg");
		File neiConfigDefault = new File(userDir + "/config/NEI/clientDefault.txt");
		if(!neiConfigDefault.exists()){
			generateNEISettings();
		}
	}
	/**
	 * Sets NEI's "inventory.cheatmode" setting to 0 if it is anything else, then writes the marker
	 * file that validateNEISettings checks for.
	 */
	public static void generateNEISettings(){
		boolean debug = false;
		String userDir = System.getProperty("user.dir");
		int cheatMode = NEIClientConfig.getIntSetting("inventory.cheatmode");
		if(debug) System.out.println("cheatMode: " + cheatMode);
		if(cheatMode != 0) {
			NEIClientConfig.setIntSetting("inventory.cheatmode", 0);
		}
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(userDir + "/config/NEI/clientDefault.txt"));
			
			writer.write("# Cheat Mode was set to 0");
			
			writer.close();
	        } catch (IOException e) {
	        	e.printStackTrace(System.out);
	        }
		
	}

	/**
	 * Writes the launch-info file: Prompt.launchInfoHeader, one "entry: value" line per
	 * LaunchInfo.launchInfoEntries index, then a line stating whether data sending is on. With
	 * check true and no existing file, it only flags the first-time prompt. With check false it
	 * always writes.
	 */
	public static void generateLaunchInfo(boolean check) {
		String userDir = System.getProperty("user.dir");
		File launchInfoFile = new File(userDir + launchInfo);
		if(!launchInfoFile.exists() && check) {
			LaunchInfo.firstTimePrompt = true;
			return;
		}
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(userDir + launchInfo));
			writer.write(Prompt.launchInfoHeader);
			
			for(int setting = 0;setting < LaunchInfo.launchInfoEntries.length;setting++){
				String launchInfoEntry = LaunchInfo.launchInfoEntries[setting];
				
				writer.write("\n" + launchInfoEntry + ": " + LaunchInfo.getLaunchInfo(setting, false));
			}
			writer.write("\n");
			writer.write("\nYou Opted " + (ApolloConfig.sendLaunchInfo ? "In to" : "Out of") + " Data Sending, Basic System Data will " + (ApolloConfig.sendLaunchInfo ? "be sent" : "not be sent"));
			
			writer.write("\nDeleting this will allow you to change your option (On next Launch) or you can change it in the Player Settings");
			
			writer.close();
	    } catch (IOException e) {
	        	e.printStackTrace(System.out);
	    }
	}

	/**
	 * When the test-variable list has fewer than 12 entries, inserts the value 1.0 at indices 0
	 * through 12, so a fresh list ends up with 13 entries. It also fills GuiColor.colorCodes with
	 * colorCount zeros when the list is short.
	 */
	public static void tickTestVariables() {
		if(SUBEvents.testVariables.size() < 12) {
			for(int i = 0;i <= 12;i++) {
				SUBEvents.testVariables.add(i, 1D);
			}
		}
		
		if(GuiColor.colorCodes.size() < GuiColor.colorCount) {
			for(int i = 0;i < GuiColor.colorCount;i++) {
				GuiColor.colorCodes.add(i, 0);
			}
		}
	}
	/**
	 * Returns false until both client references checked here are non-null; after that the result
	 * depends only on the player's name.
	 */
	public static boolean canUseTestVariables() {
		
		if(Main.mc.field_71441_e != null && Main.mc.field_71439_g != null) {
			String playerName = Main.mc.field_71439_g.func_70005_c_();
			return canUseTestVariables(playerName);
		}
		return false;
	}
	/**
	 * Case-sensitive comparison against four fixed names.
	 */
	public static boolean canUseTestVariables(String playerName) {
		return (playerName.equals("TesterOne") || playerName.equals("TesterTwo") || playerName.equals("TesterThree") || playerName.equals("TesterFour"));
	}
	/**
	 * Expects "prefix: a, b, c". It keeps the text after the first ':' with spaces removed, splits
	 * on commas, and stores each parsed double at index i. Example: "tv: 1.5, 2" sets index 0 to
	 * 1.5 and index 1 to 2.0, then saves 2 entries. The list must already hold that many entries
	 * (set throws otherwise), and a bad number throws NumberFormatException.
	 */
	public static void setTestVariables(String testVariables) {
		testVariables = testVariables.split(":")[1].replaceAll(" ", "");
		String[] list = testVariables.split(",");
		for(int i = 0;i < list.length;i++) {
			SUBEvents.testVariables.set(i, Double.parseDouble(list[i]));
		}
		generateTestVariables(list.length);
	}
	/**
	 * Writes one readable line per variable, the loadSet flag, and finally a "tv:" line joined by
	 * commas, such as "tv:1.5,2.0". loadTestVariables reads only the last line, so the "tv:" line
	 * has to stay last.
	 */
	public static void generateTestVariables(int amount) {
		String userDir = System.getProperty("user.dir");
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(userDir + testVariables));
			writer.write("## These are the last saved Test Variables ##");
			writer.write("\n");
			
			StringBuilder tv = new StringBuilder("tv:");
			for(int i = 0;i < amount;i++) {
				tv.append(SUBEvents.testVariables.get(i) + (i != (amount - 1) ? "," : ""));
				writer.write("\nVariable #" + i + " = " + SUBEvents.testVariables.get(i));
			}
			writer.write("\n");
			writer.write("\nloadSet: " + loadSet);
			writer.write("\n## Or an easy copy pasted version, run \"tv:load\" to load the below test variables. Or better yet enable loadSet above this ##");
			writer.write("\n" + tv.toString() + "");
			
			writer.close();
	        } catch (IOException e) {
	        	e.printStackTrace(System.out);
	        }
	}
	/**
	 * Passes only the file's last line to setTestVariables, which also rewrites the file. Any
	 * failure, including a missing file or bad numbers, leaves the variables unchanged.
	 */
	public static void loadTestVariables() {
		String userDir = System.getProperty("user.dir");
		
		try{
			BufferedReader reader = new BufferedReader(new FileReader(userDir + testVariables));
			String currentLine;
			String lastLine = "";
			while ((currentLine = reader.readLine()) != null)
				lastLine = currentLine;
			setTestVariables(lastLine);
				reader.close();
		}catch(Exception e){
			//no file exists
		}
	}
	
	public static boolean loadSet = false;
	/**
	 * Sets loadSet from every line that contains "loadSet:", so the last such line decides. Any
	 * "true" in that line counts.
	 */
	public static void configTestVariables() {
		String userDir = System.getProperty("user.dir");
		
		try{
			BufferedReader reader = new BufferedReader(new FileReader(userDir + testVariables));
			String currentLine;
			while ((currentLine = reader.readLine()) != null)
				if(currentLine.contains("loadSet:"))
					loadSet = currentLine.contains("true");
			reader.close();
		}catch(Exception e){
			//no file exists
		}
		
	}
	/**
	 * configTestVariables must run first, because that is what sets loadSet from the file.
	 */
	public static void loadConfigTestVariables() {
		if(loadSet) loadTestVariables();
	}

	/**
	 * Render counters; runFPSProfiler reads them and resets them to zero on every active call, so
	 * a recorded sample holds only the calls made since the previous profiler call.
	 */
	public static int characterRenderCalls = 0;
	public static int auraRenderCalls = 0;
	public static int particleRenderCalls = 0;
	
	/**
	 * Parallel sample lists: index i in each list belongs to the same recorded second.
	 */
	static ArrayList<String> fpsRecordFPS = new ArrayList<>();
	static ArrayList<String> fpsRecordChunk = new ArrayList<>();
	static ArrayList<Integer> fpsRecordCharacter = new ArrayList<>();
	static ArrayList<Integer> fpsRecordAura = new ArrayList<>();
	static ArrayList<Integer> fpsRecordParticle = new ArrayList<>();
	
	static ArrayList<Integer> fpsRecordTime = new ArrayList<>();
	/**
	 * Seconds value of the first recorded sample; sample times are offsets from it. Stopping does
	 * not reset it.
	 */
	static int fpsStartTime = 0;
	
	static int fpsLastRecordedTime = 0;
	
	public static boolean fpsProfilerActive = false;
	static boolean debugFPSProfiler = false;
	
	/**
	 * Starting only sets the flag. Stopping first writes the log, and only when generateFPSLog
	 * returns true are the flag cleared and the samples discarded; if the list sizes differ,
	 * profiling stays on with its data kept.
	 */
	public static void toggleFPSProfiler(boolean start){
		if(debugFPSProfiler) System.out.println("toggleFPSProfiler: " + start);
		if(start){
			fpsProfilerActive = true;
			ClientUtils.addALogMessage("Toggled FPS Profiler ON");
		}
		else if(generateFPSLog()){
			ClientUtils.addALogMessage("Toggled FPS Profiler OFF");
			fpsProfilerActive = false;
			
			fpsRecordFPS.clear();
			fpsRecordChunk.clear();
			fpsRecordCharacter.clear();
			fpsRecordAura.clear();
			fpsRecordParticle.clear();
			fpsRecordTime.clear();
		}
	}

	/**
	 * Parses the client's debug string in the form "<fps> fps, <n> chunk updates"; for "60 fps, 12
	 * chunk updates" it stores "60" and "12". A string without ", " throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void runFPSProfiler() {
		if(!fpsProfilerActive) return;
		String curFPS = Minecraft.func_71410_x().field_71426_K;
		String curChunks = curFPS.split(", ")[1].replace(" chunk updates", "");
		curFPS = curFPS.split(", ")[0].replace(" fps", "");
		int curCharacter = characterRenderCalls; characterRenderCalls = 0;
		int curAura = auraRenderCalls; auraRenderCalls = 0;
		int curParticle = particleRenderCalls; particleRenderCalls = 0;
		// Current wall-clock time in whole seconds.
		int curTime = (int) (System.currentTimeMillis() / 1000);
		
		// A sample is added only when BridgeUtils.getTimeSince(fpsLastRecordedTime) is positive,
		// which limits how often samples are taken; the counters above are reset either way.
		if(BridgeUtils.getTimeSince(fpsLastRecordedTime) > 0) {
			
			// The first sample sets the zero point. Because it is never reset, a later profiling
			// run reports its times relative to the first run's start.
			if(fpsStartTime == 0) fpsStartTime = curTime;
			int readableTime = (curTime - fpsStartTime);
			
			if(debugFPSProfiler) System.out.println("runFPSProfiler: " + readableTime + " : " + curFPS);
			
			fpsLastRecordedTime = curTime;
			
			fpsRecordFPS.add(curFPS);
			fpsRecordChunk.add(curChunks);
			fpsRecordCharacter.add(curCharacter);
			fpsRecordAura.add(curAura);
			fpsRecordParticle.add(curParticle);
			fpsRecordTime.add(readableTime);
		}
	}

	/**
	 * Writes every sample as "time:fps:chunks:character:aura:particle" into
	 * /logs/FPSProfilerLogs/FPSProfiler_<minute>_<hour>-<month>_<day>_<year>.txt, with no zero
	 * padding. It returns false only when the FPS, chunk and time lists differ in size. It returns
	 * true even when the write threw IOException, because ran is set after the try.
	 */
	public static boolean generateFPSLog() {
		if(debugFPSProfiler) System.out.println("generateFPSLog");
		boolean ran = false;
		if(fpsRecordFPS.size() != fpsRecordChunk.size() || fpsRecordFPS.size() != fpsRecordTime.size()){
			return ran;
		}
		String userDir = System.getProperty("user.dir");
		makeDirectory(userDir + "/logs/FPSProfilerLogs");
		Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        
        String date = minute + "_" + hour + "-" + month + "_" + day + "_" + year;
        String fileLocation = "/logs/FPSProfilerLogs/FPSProfiler_"+date+".txt";
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(userDir + fileLocation));
			writer.write("## This is an FPS Profiler ran on " + date + " ##");
			writer.write("\n");		
			writer.write("\nTime (Seconds):Frames Per Second:Chunk Updates:Character Render:Aura Render:Particle Render");		
			
			for(int i = 0;i < fpsRecordFPS.size();i++) {
				String logFPS = fpsRecordFPS.get(i);
				String logChunks = fpsRecordChunk.get(i);
				int logCharacter = fpsRecordCharacter.get(i);
				int logAura = fpsRecordAura.get(i);
				int logParticle = fpsRecordParticle.get(i);
				long logTime = fpsRecordTime.get(i);
				writer.write("\n" + logTime + ":" + logFPS + ":" + logChunks + ":" + logCharacter + ":" + logAura + ":" + logParticle);	
			}
			
			writer.close();
	    } catch (IOException e) {
	    	e.printStackTrace(System.out);
	    }
		ClientUtils.addALogMessage("Generated \"FPSProfiler_"+date+".txt\"");
		ran = true;
		return ran;
	}
	
	static boolean debugHairPreset = false;
	/**
	 * If the preset directory is missing, creates it and writes placeholders for slots 0 through
	 * hairPresetCount (hairPresetCount + 1 files). In that case the current hair is not saved
	 * during this call. With an existing directory and firstTime false, saves to slot 0 when
	 * autoSave, else to curPreset + 1, since slot 0 is kept for auto save. firstTime fills any
	 * missing slot files and loads the list.
	 */
	public static void saveHairPreset(boolean firstTime, boolean autoSave) {
		String userDir = System.getProperty("user.dir");
		
		File directory = new File(userDir + hairPresets);
		boolean noDirectory = !directory.exists();
		if(noDirectory){
			makeDirectory(userDir + hairPresets);
			for(int preset = 0;preset <= CharacterCreation.hairPresetCount;preset++)
				setHairPreset(userDir, true, preset);
		}else
		if(!firstTime)
			setHairPreset(userDir, false, autoSave ? 0 : (CharacterCreation.curPreset + 1));
		if(firstTime) {
			for(int preset = 0;preset <= CharacterCreation.hairPresetCount;preset++){
				File presetFile = new File(userDir + getHairPresetPath(preset));
				if(!presetFile.exists())
					setHairPreset(userDir, true, preset);
			}
			validateHairPresetArray();
		}		
	}
	
	/**
	 * Returns {hairCode, creationLine}. It uses the cached pair when the list covers the slot and
	 * firstTime is false; otherwise it reads the file. The data is the last line not starting with
	 * "##", and the creation info is the last line containing "## Created on ". A missing file
	 * yields {null, null}.
	 */
	public static String[] getHairPreset(int preset, boolean firstTime) {
		String[] presetArray;
		String userDir = System.getProperty("user.dir");
		
		String presetData = null;
		String creationInfo = null;
		if(CharacterCreation.presetHairData.size() > preset && !firstTime) {
			{
				String[] array = CharacterCreation.presetHairData.get(preset);
				presetData = array[0];
				creationInfo = array[1];
				
				presetArray = new String[] {presetData, creationInfo};
			}
			if(debugHairPreset) System.out.println("existing #" + preset + " \"" + presetData + "\"");
		}else 
		{
			try{
				BufferedReader reader = new BufferedReader(new FileReader(userDir + getHairPresetPath(preset)));
				String currentLine;
				while ((currentLine = reader.readLine()) != null) {
					if(!currentLine.startsWith("##"))
						presetData = currentLine;
					else 
					if(currentLine.contains("## Created on "))
						creationInfo = currentLine;
				}
				reader.close();
			}catch(Exception e){
				//no file exists
			}
			presetArray = new String[] {presetData, creationInfo};
			if(debugHairPreset) System.out.println("get setting #" + preset + " \"" + presetData + "\"");
			// set needs the slot to already exist in the list, which validateHairPresetArray
			// guarantees.
			CharacterCreation.presetHairData.set(preset, presetArray);
		}
		return presetArray;
	}
	
	/**
	 * Reads the file for curPreset (the code saves to curPreset + 1), keeps the previous code in
	 * hairCodeBefore, and runs validateHairCode. A missing file leaves the hair unchanged; a file
	 * holding only "##" lines sets hairCode to null.
	 */
	public static void loadHairPreset() {
		String userDir = System.getProperty("user.dir");
		
		try{
			BufferedReader reader = new BufferedReader(new FileReader(userDir + getHairPresetPath(CharacterCreation.curPreset)));
			
			String presetData = null;
			
			String currentLine;
			while ((currentLine = reader.readLine()) != null) {
				if(!currentLine.startsWith("##"))
					presetData = currentLine;
			}
			HairEditor.hairCodeBefore = HairEditor.hairCode;
			HairEditor.hairCode = presetData;
			HairEditor.validateHairCode();
			reader.close();
		}catch(Exception e){
			//no file exists
		}
	}
	
	/**
	 * firstTime writes a one-line placeholder comment; otherwise it writes presetHeader() and the
	 * current hair code on two lines.
	 */
	public static void setHairPreset(String userDir, boolean firstTime, int preset) {
		validateHairPresetArray();
		
		String textContents = "## Paste your Hair Code here to load it in the Hair Editor";
		if(!firstTime)
			textContents = presetHeader() + "\n" + HairEditor.hairCode;
		
		setHairPresetFile(userDir, preset, textContents);
	}
	public static void setHairPresetFile(String userDir, int preset, String presetData) {
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(userDir + getHairPresetPath(preset)));
			writer.write(presetData);
			if(presetData.contains("\n") && presetData.split("\n").length >= 2) {
				String[] presetArray = presetData.split("\n");
				String hairData = presetArray[1];
				String creationInfo = presetArray[0];
				
				CharacterCreation.presetHairData.set(preset, new String[] {hairData, creationInfo});
				if(debugHairPreset) System.out.println("set setting #" + preset + " \"" + hairData + "\"");
			}
			writer.close();
        } catch (IOException e) {
        	e.printStackTrace(System.out);
        }
	}
	/**
	 * Runs only when the list is empty. It first adds hairPresetCount + 1 null pairs so that every
	 * index exists, then loads each slot from disk. Reversing the two loops would make
	 * getHairPreset's set throw.
	 */
	public static void validateHairPresetArray() {
		if(CharacterCreation.presetHairData.isEmpty()) {
			
			for(int preset = 0;preset <= CharacterCreation.hairPresetCount;preset++)
				CharacterCreation.presetHairData.add(new String[] {null, null});
			
			for(int preset = 0;preset <= CharacterCreation.hairPresetCount;preset++)
				getHairPreset(preset, true);
		}
	}
	/**
	 * Two-digit slot number with " Auto Save" for slot 0: 0 gives "Hair Preset 00 Auto Save.txt",
	 * 7 gives "Hair Preset 07.txt", 12 gives "Hair Preset 12.txt".
	 */
	static String getHairPresetPath(int preset) {
		int presetNum = preset;
		
		String fileName = "Hair Preset " + (presetNum < 10 ? "0" : "") + presetNum + (presetNum == 0 ? " Auto Save" : "");
		
		return hairPresets + "/" + fileName + ".txt";
	}
	
	static boolean debugCharacterPreset = false;
	/**
	 * Like saveHairPreset, except that creating the directory writes no files itself. Placeholders
	 * come only from the firstTime loop, so a call with a missing directory and firstTime false
	 * saves nothing.
	 */
	public static void saveCharacterPreset(boolean firstTime, boolean autoSave) {
		String userDir = System.getProperty("user.dir");
		
		File directory = new File(userDir + characterPresets);
		boolean noDirectory = !directory.exists();
		if(noDirectory){
			makeDirectory(userDir + characterPresets);
		}else
		if(!firstTime)
			setCharacterPreset(userDir, false, autoSave ? 0 : (CharacterCreation.curPreset + 1));
		if(firstTime) {
			for(int preset = 0;preset <= CharacterCreation.characterPresetCount;preset++){
				File presetFile = new File(userDir + getCharacterPresetPath(preset));
				if(!presetFile.exists())
					setCharacterPreset(userDir, true, preset);
			}
			validateCharacterPresetArray();
		}		
	}
	
	/**
	 * Returns {characterData, creationLine}, either from the cache or by reading the slot file
	 * with the same line rules as getHairPreset. The list must be sized by
	 * validateCharacterPresetArray before the file branch calls set.
	 */
	public static String[] getCharacterPreset(int preset, boolean firstTime) {
		String[] presetArray;
		String userDir = System.getProperty("user.dir");
		
		String presetData = null;
		String creationInfo = null;
		if(CharacterCreation.presetCharacterData.size() > preset && !firstTime) {
			{
				String[] array = CharacterCreation.presetCharacterData.get(preset);
				presetData = array[0];
				creationInfo = array[1];
				
				presetArray = new String[] {presetData, creationInfo};
			}
			if(debugCharacterPreset) System.out.println("existing #" + preset + " \"" + presetData + "\"");
		}else 
		{
			try{
				BufferedReader reader = new BufferedReader(new FileReader(userDir + getCharacterPresetPath(preset)));
				String currentLine;
				while ((currentLine = reader.readLine()) != null) {
					if(!currentLine.startsWith("##"))
						presetData = currentLine;
					else 
					if(currentLine.contains("## Created on "))
						creationInfo = currentLine;
				}
				reader.close();
			}catch(Exception e){
				//no file exists
			}
			presetArray = new String[] {presetData, creationInfo};
			if(debugCharacterPreset) System.out.println("get setting #" + preset + " \"" + presetData + "\"");
			CharacterCreation.presetCharacterData.set(preset, presetArray);
		}
		return presetArray;
	}
	
	/**
	 * Takes the data for curPreset, cached or from disk, and applies it only when it is not null.
	 */
	public static void loadCharacterPreset() {
		String presetData =  getCharacterPreset(CharacterCreation.curPreset, false)[0];
		if(presetData != null) CharacterUtils.setCharacterCreationData(true, presetData);
	}
	/**
	 * Same naming as the hair presets: 0 gives "Character Preset 00 Auto Save.txt", 3 gives
	 * "Character Preset 03.txt".
	 */
	static String getCharacterPresetPath(int preset) {
		int presetNum = preset;
		
		String fileName = "Character Preset " + (presetNum < 10 ? "0" : "") + presetNum + (presetNum == 0 ? " Auto Save" : "");
		
		return characterPresets + "/" + fileName + ".txt";
	}
	/**
	 * Sizes the list first, then writes either the placeholder or presetHeader() plus the current
	 * creation data on two lines.
	 */
	public static void setCharacterPreset(String userDir, boolean firstTime, int preset) {
		validateCharacterPresetArray();
		
		String textContents = "## Paste your Character Creation Data here to load it in the Character Creator";
		if(!firstTime)
			textContents = presetHeader() + "\n" + CharacterUtils.getCharacterCreationData();
		
		setCharacterPresetFile(userDir, preset, textContents);
	}
	public static void setCharacterPresetFile(String userDir, int preset, String presetData) {
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(userDir + getCharacterPresetPath(preset)));
			writer.write(presetData);
			if(presetData.contains("\n") && presetData.split("\n").length >= 2) {
				String[] presetArray = presetData.split("\n");
				String characterData = presetArray[1];
				String creationInfo = presetArray[0];
				
				CharacterCreation.presetCharacterData.set(preset, new String[] {characterData, creationInfo});
				if(debugCharacterPreset) System.out.println("set setting #" + preset + " \"" + characterData + "\"");
			}
			writer.close();
        } catch (IOException e) {
        	e.printStackTrace(System.out);
        }
	}
	/**
	 * Adds characterPresetCount + 1 null pairs before loading each slot, so the set inside
	 * getCharacterPreset has an index to replace.
	 */
	public static void validateCharacterPresetArray() {
		if(CharacterCreation.presetCharacterData.isEmpty()) {
			
			for(int preset = 0;preset <= CharacterCreation.characterPresetCount;preset++)
				CharacterCreation.presetCharacterData.add(new String[] {null, null});
			
			for(int preset = 0;preset <= CharacterCreation.characterPresetCount;preset++)
				getCharacterPreset(preset, true);
		}
	}
	
	/**
	 * Builds "## Created on <yyyy-MM-dd> by <player or N/A>", which is the prefix the getters
	 * search for. Methods.getDateFormatted must return MM/dd/yyyy, or parse throws
	 * DateTimeParseException.
	 */
	static String presetHeader() {
		String dateFormatted = Methods.getDateFormatted();
		LocalDate currentDate = LocalDate.parse(dateFormatted, DateTimeFormatter.ofPattern("MM/dd/yyyy"));
		String playerName = Main.mc.field_71439_g != null ? Main.mc.field_71439_g.func_70005_c_() : "N/A";
		return "## Created on " + currentDate + " by " + playerName;
	}
	
	/**
	 * Runs only when getModList set hasOptifine. It stores the text after "shaderPack=", and the
	 * last such line wins; a missing file is ignored.
	 */
	static void validateShaders(String userDir) {
		if(!LaunchInfo.hasOptifine) return;
		try{
			BufferedReader reader = new BufferedReader(new FileReader(userDir + "/optionsshaders.txt"));
			String currentLine;
			while ((currentLine = reader.readLine()) != null){
				
				if(currentLine.startsWith("shaderPack="))
					LaunchInfo.shaderPack = currentLine.split("shaderPack=")[1];
			}
			reader.close();
		}catch(Exception e){
			//no file exists
		}
	}
	
	/**
	 * The same StringSelection is passed as both the contents and the clipboard owner.
	 */
	public static void setClipboardContents(String contents) {
		StringSelection stringSelection = new StringSelection(contents);
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(stringSelection, stringSelection);
	}
	
	/**
	 * Returns "" when the clipboard is empty, does not hold text, or fails to provide it.
	 */
	public static String getClipboardContents() {
		String result = "";
		  Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		  
		  Transferable contents = clipboard.getContents(null);
		  boolean hasTransferableText = contents != null &&
		      contents.isDataFlavorSupported(DataFlavor.stringFlavor);
		  
		  if (hasTransferableText){
			  
            try {
            	result = (String) contents.getTransferData(DataFlavor.stringFlavor);
            }
            catch (UnsupportedFlavorException | IOException ex){
            	ex.printStackTrace(System.out);
            }
		  }
		  
		return result;
	}
	
	/**
	 * Looks for the legacy copy under /config, for example "/config/ApolloConfig.cfg" for
	 * "/config/Apollo/ApolloConfig.cfg", and moves it only if it exists.
	 */
	static void attemptMoveFile(String userDir, String newPath) {
		String oldPath = newPath.replace("/config/Apollo", "/config");
		File oldFile = new File(userDir + oldPath);
		if(oldFile.exists()){
			System.out.println("attemptMoveFile: old: " + oldPath + " > " + newPath);
			moveFile(userDir, oldPath, newPath);
		}
	}
	
	/**
	 * Creates the target's parent directory before renaming. The boolean from renameTo is ignored,
	 * so a move that does not happen leaves the old file where it was.
	 */
	static void moveFile(String userDir, String sourcePath, String targetPath) {
		File sourceFile = new File(userDir + sourcePath);
		File targetFile = new File(userDir + targetPath);
		makeDirectory(userDir + targetPath.substring(0, targetPath.lastIndexOf("/")));
		sourceFile.renameTo(targetFile);
	}
	
	/**
	 * mkdirs also creates any missing parent directories; nothing is logged when the directory
	 * already exists.
	 */
	static void makeDirectory(String dirPath) {
		File directory = new File(dirPath);
		if(!directory.exists()){

			boolean created = directory.mkdirs();
			System.out.println("Made Directory! \"" + directory + "\" | created: " + created);
		}
	}
	
	/**
	 * A directory is emptied first, because File.delete removes only empty directories. A message
	 * is printed only when the removal succeeds.
	 */
	static void deleteFile(File file) {
		boolean removed = false;
		if(file.isDirectory()) {
			deleteSubFile(file);
			removed = file.delete();
		}else removed = file.delete();
		if(removed)
			System.out.println("Removed old Config File \"" + file + "\"");
	}

	/**
	 * Empties each subdirectory through recursive calls, then deletes the entry. Plain files are
	 * deleted directly.
	 */
	static void deleteSubFile(File file) {
		for(String s: file.list()){
		    File subFile = new File(file.getPath(),s);
		    if(subFile.isDirectory()) {
		        while(subFile.list().length > 0){
		        	deleteSubFile(subFile);
		        }
		    }
		    subFile.delete();
		}
	}

	/**
	 * The path is resolved from the classpath root by the class loader, with no leading slash. A
	 * missing resource throws IllegalArgumentException rather than returning null.
	 */
	public static InputStream getFileFromResourceAsStream(String fullPath) {

		ClassLoader classLoader = FileWalker.class.getClassLoader();
		InputStream inputStream = classLoader.getResourceAsStream(fullPath);
		
		if (inputStream == null) {
			throw new IllegalArgumentException("file not found! " + fullPath);
		} else return inputStream;
		 
	  }

	/**
	 * downloadList holds the file names to fetch. cachedFiles maps each name to its local file,
	 * and cachedAssets maps a name to the texture created from it by renderFile.
	 */
	public static ArrayList<String> downloadList = new ArrayList<>();
	public static HashMap<String, File> cachedFiles = new HashMap<>();
	public static HashMap<String, ResourceLocation> cachedAssets = new HashMap<>();

	/**
	 * For each listed name, it downloads the file into the downloads folder unless a copy is
	 * already there, then records it in cachedFiles. Afterwards it deletes every file in the
	 * folder whose name is not in downloadList. An IOException skips only that one file.
	 */
	public static void downloadFilesFromURL() {
		String targetPath = downloads;
		String assetPath = "dbapollo/" + "downloads";
		
		String userDir = System.getProperty("user.dir");
		
		String filePath = userDir + targetPath;
		File directory = new File(filePath);

		if(!directory.exists()) {
			makeDirectory(userDir + targetPath);
			directory = new File(filePath);
		}
		
		for(String fileName:downloadList) {
			// Only spaces are percent-encoded; other characters go into the address unchanged.
			String fileURL = FileWalker.fileURL + "images/" + fileName.replaceAll(" ", "%20");
			try {
				File fileTarget = new File(userDir + targetPath + "/" + fileName);
				// Names that resolve outside the downloads folder, such as ones containing "..",
				// are skipped and not cached.
				if(!isInsideDirectory(directory, fileTarget)) {
					Main.logger.info("File: \"" + fileName + "\" is not inside the download folder and was skipped");
					continue;
				}
				// Files named billboardUpdate.png are fetched again once they are at least
				// 86400000 ms old (24 hours); every other existing file is kept as it is.
				boolean fileNeedsUpdate = fileName.contains("billboardUpdate.png") && fileTarget.exists() && BridgeUtils.getTimeSince(fileTarget.lastModified()) >= 86400000;
				if(fileTarget.exists() && !fileNeedsUpdate) {
					Main.logger.info("File: \"" + fileName + "\" has already been downloaded");
				}else {
	        		String asset = assetPath + "/" + fileName;
					downloadFile(fileURL, fileTarget, asset);
					fileTarget = new File(userDir + targetPath + "/" + fileName);
					Main.logger.info("File: \"" + fileName + "\" was downloaded" + (fileNeedsUpdate ? "File Updated" : ""));
				}
				cachedFiles.put(fileName, fileTarget);
			} catch (IOException e) {
				e.printStackTrace(System.out);
			}
		}
		
		// Names are compared exactly. A subdirectory that is not in the list is removed only if it
		// is empty, since File.delete does not recurse.
		String[] existingFiles = directory.list();

		// remove files in the download folder that are no longer in the download list
		for(String existingFileName:existingFiles) {
			File existingFile = new File(userDir + targetPath + "/" + existingFileName);
			boolean isDownloadTarget = false;
			for(String fileName:downloadList) {
				if(fileName.equals(existingFileName)) {
					isDownloadTarget = true;
					break;
				}
			}
			if(!isDownloadTarget) {
				existingFile.delete();
				Main.logger.info("Deleted Old File: \"" + existingFileName + "\"");
			}
		}
	}

	/**
	 * Canonical paths resolve ".." and links. The trailing separator stops a sibling such as
	 * "Downloads2" from matching as a prefix.
	 */
	private static boolean isInsideDirectory(File directory, File file) throws IOException {
		String basePath = directory.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(basePath);
	}

	@SuppressWarnings("unused")
	private static void downloadFile(String url, File fileTarget, String asset) throws IOException{
	     InputStream inputStream = new URL(url).openStream();
	     ReadableByteChannel rbc = Channels.newChannel(inputStream);
	     FileOutputStream fos = new FileOutputStream(fileTarget);
	     fos.getChannel().transferFrom(rbc, 0, 1 << 24);
	     fos.getChannel().transferFrom(rbc, 0, 1 << 27);
    }
	
    /**
     * The name must have been cached by downloadFilesFromURL; otherwise the lookup yields null.
     */
    public static void renderFile(String fileName){
    	File file = cachedFiles.get(fileName);
    	renderFile(file);
	}
    
	/**
	 * On first use of a file name, decodes the image, registers it with the texture manager as a
	 * DynamicTexture, and caches the returned ResourceLocation; later calls only bind it. If
	 * ImageIO cannot decode the file, nothing is cached or bound, and the next call tries again.
	 */
	public static void renderFile(File file){
    	TextureManager textureManager = Main.mc.func_110434_K();
    	
    	String fileName = file.getName();
    	
        try {
            ResourceLocation resourcelocation = null;
        	if(!cachedAssets.containsKey(fileName)) {
					InputStream inputStream = Files.newInputStream(file.toPath());
					
                    BufferedImage image;
					image = ImageIO.read(inputStream);  
                    if(image != null) {
                    	resourcelocation = textureManager.func_110578_a(fileName, new DynamicTexture(image));
	    				cachedAssets.put(fileName, resourcelocation);
                    }
                	
        	}else resourcelocation = cachedAssets.get(fileName);
        	
        	if(resourcelocation != null) {
        		RenderUtils.bindTexture(resourcelocation);
        	}
        } catch (IOException e1) {
        	e1.printStackTrace(System.out);
        }
	}
}
