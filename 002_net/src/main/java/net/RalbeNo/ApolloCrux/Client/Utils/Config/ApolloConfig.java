/*
 * Holds the client's display and effect settings as static fields and keeps them in a text file at
 * Apollo/ApolloConfig.cfg under a given folder, one "label (default: d):value" line per setting.
 * initConfig builds one ConfigHandler per numbered slot in a shared map and names each slot
 * through set_all. Unless it is resetting, read then copies each stored value into its slot by
 * position, and load turns slot values into the static fields through ConfigHandler's validate
 * calls. save goes the other way: set writes each field back into its slot as text, and gen
 * rewrites the whole file. The slot index is the only link between the four lists, so initConfig,
 * load and set must name the settings in the same order, and apolloConfig must be assigned before
 * initConfig runs.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Config;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

import net.RalbeNo.ApolloCrux.Client.Utils.DisplayUtils;

/**
 * Per-instance state is only the folder and two flags; the settings, the slot map and the slot
 * count are static, so every caller sees the same values whichever instance last loaded or saved
 * them.
 */
public class ApolloConfig{
	
	/**
	 * When true, read, gen, set, save and initConfig print their progress to standard output,
	 * including each slot's name and values as it is read or written.
	 */
	public static boolean debug = false;
	
	/**
	 * The instance initConfig works on: every step there, and the read and load it triggers, goes
	 * through this field, so it must be assigned first or the first get_configs call throws
	 * NullPointerException.
	 */
	public static ApolloConfig apolloConfig;
	/**
	 * Slots keyed 0 to variableCount - 1, each holding one setting's label, default text and
	 * current text. Being static, it is shared by every instance, and initConfig replaces every
	 * slot each time it runs. Lookups here are always by exact key; the TreeMap's sorted order is
	 * not relied on.
	 */
	static Map<Integer, ConfigHandler> configs = new TreeMap<Integer, ConfigHandler>();
	/**
	 * Returns the static map itself, so puts made through it change the slots every other method
	 * sees.
	 */
	Map<Integer, ConfigHandler> get_configs(){return configs;}
	/**
	 * Base folder; read and gen both append /Apollo/ApolloConfig.cfg to it. Neither creates the
	 * Apollo folder, so it has to exist before a file can be written there.
	 */
	private String directory;
	/**
	 * Number of slots, set by the constructor and shared by all instances, so constructing a
	 * second instance changes the count used by initConfig, read and gen. It must be at least 191:
	 * initConfig, load and set each touch slots 0 to 190, and TreeMap.get returns null for a slot
	 * that was never put, so the next call on it throws NullPointerException.
	 */
	private static int variableCount;
	
	//Files
	private boolean generate;
	/**
	 * True while the file is being rewritten from data that already exists (a short file found by
	 * read, or save); gen then leaves out the "Apollo Config Created" message. read's missing-file
	 * branch sets it false so the message is printed.
	 */
	private boolean save;
		
	//Config Variables
	public static int configCount = 191;
	
	//Gui
	public static int guiColor = 0;
	/**
	 * Counts like this one go to load's validate call alongside the matching selection. Health
	 * bar, quick selection, ki charge and hot bar colors reuse guiColorCount, guiColorBarCount and
	 * guiTextColorCount rather than counts of their own.
	 */
	public static int guiColorCount = 12;
	public static Float[][] guiColorCustom = null;
	public static int guiColorBar = 0;
	/**
	 * One more than guiColorCount; it goes with guiColorBar in slot 2 and with healthBarColorBar
	 * in slot 71.
	 */
	public static int guiColorBarCount = 13;
	public static Float[][] guiColorBarCustom = null;
	public static int guiTextColor = 0;
	/**
	 * Passed with guiTextColor (slot 10) and with the health bar, quick selection, ki charge and
	 * hot bar text colors.
	 */
	public static int guiTextColorCount = 10;
	public static float guiOpacity = 1f;
	/**
	 * Initial values such as this one are what load sees as the current value the first time it
	 * runs; each load then replaces the field with what its validate call returns for the field's
	 * slot.
	 */
	public static float guiScale = 1f;
	//Health Bar
	public static int healthBarTheme = 0;
	/**
	 * Goes with healthBarTheme, which is stored in slot 0 under the label "Gui Theme".
	 */
	public static int healthBarThemeCount = 3;
	public static int healthBarColor = 0;
	public static int healthBarColorBar = 0;
	public static int healthBarTextColor = 0;
	/**
	 * Starts at -1f, matching the "-1" text initConfig gives the "Health Bar Opacity" slot; the
	 * other opacity and scale fields below that start at -1f have "-1" slots in the same way.
	 */
	public static float healthBarOpacity = -1f;
	public static float healthBarScale = -1f;
	public static int healthBarOffsetX = 0;
	/**
	 * Each Limit and Limit2 pair is passed to load's validate call for the matching offset or
	 * time, Limit first and Limit2 second; for healthBarOffsetX that is -50 then 500.
	 */
	public static int healthBarOffsetXLimit = -50;
	public static int healthBarOffsetXLimit2 = 500;
	public static int healthBarOffsetY = 0;
	public static int healthBarOffsetYLimit = -50;
	public static int healthBarOffsetYLimit2 = 500;
	/**
	 * A separate setting from healthBarOffsetX: it has its own slot, 64 ("Health Bars Position
	 * Offset X"), and a narrower pair of -20 and 20.
	 */
	public static int healthBarsOffsetX = 0;
	public static int healthBarsOffsetXLimit = -20;
	public static int healthBarsOffsetXLimit2 = 20;
	/**
	 * Slot 5, "Gui Animated Text"; like every flag, load reads it with validateBoolean and only
	 * the slot index.
	 */
	public static boolean animatedText = true;
	public static boolean animatedTextValues = false;
	public static boolean showPercent = true;
	public static boolean onlyPercent = false;
	public static boolean showBars = true;
	public static boolean showDrain = true;
	public static boolean energyFormColor = true;
	public static boolean releaseFormColor = true;
	public static boolean disappearOutOfCombat = false;
	public static boolean formNameColor = true;
	public static boolean readableNumbers = false;
	/**
	 * Slot 66, "Health Bar out of combat time to disappear"; load passes the literals 1, 60 and 15
	 * instead of Limit fields.
	 */
	public static int outOfCombatTime = 15;
	public static float animatedTextRate = 1f;
	public static boolean showHealth = true;
	public static boolean showEnergy = true;
	public static boolean showStamina = true;
	public static boolean showRelease = true;
	public static boolean showTransform = true;
	public static boolean showBattlePower = true;
	public static boolean showFormName = true;
	//Loading Screen
	public static boolean loadingScreenToggle = true;
	public static boolean loadingScreenAnimations = true;
	public static boolean loadingScreenBackground = true;
	//Quick Selection
	public static int quickSelectionColor = 0;
	public static int quickSelectionTextColor = 0;
	public static float quickSelectionOpacity = -1f;
	public static float quickSelectionScale = -1f;
	public static int quickSelectionOffsetX = 0;
	/**
	 * The lower bound here is 0, so unlike the other offsets this one has no negative range; it is
	 * slot 78.
	 */
	public static int quickSelectionOffsetXLimit = 0;
	public static int quickSelectionOffsetXLimit2 = 1000;
	public static int quickSelectionOffsetY = 0;
	public static int quickSelectionOffsetYLimit = -250;
	public static int quickSelectionOffsetYLimit2 = 250;
	public static boolean quickSelectionGuideText = true;
	public static boolean quickSelectionUseText = true;
	public static boolean quickSelectionInactivity = true;
	public static boolean quickSelectionAnimations = true;
	public static boolean quickSelectionPageIcons = true;
	/**
	 * Starts at 10, the same number read puts in place of a stored 15 for this setting's slot
	 * (82), while initConfig gives that slot the text "5".
	 */
	public static int quickSelectionInactivityTime = 10;
	public static int quickSelectionInactivityTimeLimit = 1;
	public static int quickSelectionInactivityTimeLimit2 = 60;
	/**
	 * These three recovery flags are slots 181, 182 and 183, stored under "Show Amounts", "Show
	 * Flat Values" and "Show Percent".
	 */
	public static boolean quickSelectionRecoveryShowAmounts = true;
	public static boolean quickSelectionRecoveryShowValue = true;
	public static boolean quickSelectionRecoveryShowPercent = true;
	//Ki Charging
	public static int kiChargeColor = 0;
	public static int kiChargeTextColor = 0;
	/**
	 * Slot 122, "Ki Charging Opacity", whose initConfig text is "-1" like the other -1f fields.
	 */
	public static float kiChargeOpacity = -1f;
	public static float kiChargeScale = -1f;
	public static int kiChargeOffsetX = 0;
	public static int kiChargeOffsetXLimit = -500;
	public static int kiChargeOffsetXLimit2 = 500;
	public static int kiChargeOffsetY = 0;
	public static int kiChargeOffsetYLimit = -250;
	public static int kiChargeOffsetYLimit2 = 250;
	public static boolean kiChargeIcons = true;
	public static boolean kiChargeAnimations = true;
	/**
	 * Though declared with the ki charging fields, this flag and its time are slots 83 and 84,
	 * "Quick Selection Ki Move Fired At Details" and "Quick Selection Ki Move Fired At Time".
	 */
	public static boolean quickSelectionFiredAt = true;
	public static int quickSelectionFiredAtTime = 4;
	public static int quickSelectionFiredAtTimeLimit = 1;
	public static int quickSelectionFiredAtTimeLimit2 = 20;
	//Hot Bar
	public static int hotBarColor = 0;
	public static int hotBarTextColor = 0;
	public static float hotBarOpacity = -1f;
	public static float hotBarScale = -1f;
	public static int hotBarOffsetX = 0;
	public static int hotBarOffsetXLimit = -500;
	public static int hotBarOffsetXLimit2 = 500;
	public static int hotBarOffsetY = 0;
	/**
	 * Both bounds are zero or below, -1000 and 0, so this offset (slot 134) can only move one way
	 * from its start of 0.
	 */
	public static int hotBarOffsetYLimit = -1000;
	public static int hotBarOffsetYLimit2 = 0;
	public static boolean hotBarStackSize = true;
	public static boolean hotBarItemName = true;
	public static boolean hotBarLore = true;
	public static boolean hotBarTextFade = true;
	/**
	 * Slot 139, "Hot Bar Text Fade Time"; its pair is 1 and 10 and load passes 4 after them.
	 */
	public static int hotBarTime = 4;
	public static int hotBarTimeLimit = 1;
	public static int hotBarTimeLimit2 = 10;
	//Lock On
	public static int lockOnStyle = 0;
	/**
	 * Goes with lockOnStyle, stored in slot 18.
	 */
	public static int lockOnStyleCount = 9;
	public static int lockOnColor = 0;
	public static int lockOnColorCount = 10;
	/**
	 * Slot 29, "Lock-On Opacity"; load passes 0, 1 and .6 for it.
	 */
	public static float lockOnOpacity = .6f;
	public static float lockOnScale = 1f;
	/**
	 * Stored in slot 19 under the label "Lock On Animation Speed"; load passes .1, 5 and 1 for it.
	 */
	public static float lockOnRotate = 1f;
	public static boolean lockOnAnimation = true;
	public static boolean lockOnFade = true;
	/**
	 * Slot 67; load passes the literals 4, 24 and 12.
	 */
	public static int lockOnFadeDistance = 12;
	//Crosshair
	public static int crossHairStyle = 0;
	public static int crossHairStyleCount = 4;
	public static int crossHairColor = 0;
	public static int crossHairColorCount = 10;
	/**
	 * Slot 26, "Crosshair Opacity"; load passes 0, 1 and 1 for it.
	 */
	public static float crossHairOpacity = 1f;
	public static float crossHairScale = 1f;
	public static boolean crossHairWithLockOn = false;
	//Cursor
	public static int cursorStyle = 0;
	/**
	 * Goes with cursorStyle in slot 48.
	 */
	public static int cursorStyleCount = 4;
	//Action Menu
	public static float actionMenuOpacity = .8f;
	public static float actionMenuScale = 1f;
	/**
	 * Slots 46 and 47 hold this flag and the next one.
	 */
	public static boolean showCrossHairInActionMenu = false;
	public static boolean showLockOnInActionMenu = false;
	//Waypoints
	public static float waypointsOpacity = 1f;
	public static float waypointsScale = 1f;
	public static int waypointsOffsetX = 0;
	public static int waypointsOffsetXLimit = -500;
	public static int waypointsOffsetXLimit2 = 500;
	public static int waypointsOffsetY = 0;
	public static int waypointsOffsetYLimit = -500;
	public static int waypointsOffsetYLimit2 = 500;
	/**
	 * Slot 167, "Waypoints Toggle All"; the per-kind waypoint flags that follow have slots 168 to
	 * 172 and 175 to 177.
	 */
	public static boolean waypointsToggle = true;
	public static boolean waypointsSpawn = true;
	public static boolean waypointsQuests = true;
	public static boolean waypointsCrates = true;
	public static boolean waypointsSpecialTraining = true;
	public static boolean waypointsDragonBlocks = true;
	public static boolean waypointsShops = true;
	public static boolean waypointsFadeDistance = true;
	public static boolean waypointsDistanceText = true;
	//Action Log
	public static float actionLogOpacity = -1f;
	public static float actionLogScale = -1f;
	public static int actionLogOffsetX = 0;
	public static int actionLogOffsetXLimit = -1500;
	public static int actionLogOffsetXLimit2 = 500;
	public static int actionLogOffsetY = 0;
	public static int actionLogOffsetYLimit = -500;
	public static int actionLogOffsetYLimit2 = 500;
	/**
	 * Slot 144; its Limit pair is 1 and 10.
	 */
	public static int actionLogMessageCount = 5;
	public static int actionLogMessageCountLimit = 1;
	public static int actionLogMessageCountLimit2 = 10;
	/**
	 * Slot 189, "Action Log Show Pop Up", the second-to-last slot.
	 */
	public static boolean actionLogPopUp = true;
	//Pop Up
	public static float popUpOpacity = -1f;
	public static float popUpScale = -1f;
	public static int popUpOffsetX = 0;
	public static int popUpOffsetXLimit = -500;
	public static int popUpOffsetXLimit2 = 500;
	public static int popUpOffsetY = 0;
	public static int popUpOffsetYLimit = -500;
	public static int popUpOffsetYLimit2 = 500;
	public static boolean popUpToggle = true;
	public static boolean popUpAnimationToggle = true;
	/**
	 * Slot 52, "Pop Up Messages Speed"; a float, stored by set as text such as "1.0".
	 */
	public static float popUpSpeed = 1f;
	//Area
	public static float areaOpacity = -1f;
	public static float areaScale = -1f;
	public static int areaOffsetX = 0;
	public static int areaOffsetXLimit = -250;
	public static int areaOffsetXLimit2 = 350;
	public static int areaOffsetY = 0;
	public static int areaOffsetYLimit = -250;
	public static int areaOffsetYLimit2 = 350;
	public static boolean areaToggle = true;
	public static boolean areaAnimationToggle = true;
	/**
	 * Slot 58, "Area Entered Messages Speed"; an int with literal bounds 3 and 14 and 7 after them
	 * in load.
	 */
	public static int areaSpeed = 7;
	//Info Display
	public static float infoDisplayOpacity = -1f;
	public static float infoDisplayScale = -1f;
	public static int infoDisplayOffsetX = 0;
	public static int infoDisplayOffsetXLimit = -1000;
	public static int infoDisplayOffsetXLimit2 = 1000;
	public static int infoDisplayOffsetY = 0;
	public static int infoDisplayOffsetYLimit = -1000;
	public static int infoDisplayOffsetYLimit2 = 1000;
	public static boolean showInfoDisplay = true;
	public static boolean showInfoInMenu = true;
	public static boolean showFpsDisplay = true;
	public static boolean showPingDisplay = true;
	public static boolean showAveragePing = true;
	public static boolean showInfoDisplayTopLine = true;
	public static boolean showInfoDisplayGameVersion = true;
	public static boolean showInfoDisplayBooster = true;
	public static boolean showInfoDisplayTimeOn = true;
	public static boolean showInfoDisplayKillCount = true;
	/**
	 * Slot 174, "Show Average FPS on Info Display".
	 */
	public static boolean showAverageFps = false;
	//Tips
	public static float tipsOpacity = -1f;
	public static float tipsScale = -1f;
	public static int tipsOffsetX = 0;
	public static int tipsOffsetXLimit = -1000;
	public static int tipsOffsetXLimit2 = 250;
	public static int tipsOffsetY = 0;
	public static int tipsOffsetYLimit = -1000;
	public static int tipsOffsetYLimit2 = 250;
	/**
	 * Slot 33, "Show Tips".
	 */
	public static boolean showTips = true;
	/**
	 * Slot 162; its Limit pair is 5 and 3600.
	 */
	public static int tipsTimeBetween = 180;
	public static int tipsTimeBetweenLimit = 5;
	public static int tipsTimeBetweenLimit2 = 3600;
	
	/**
	 * Slot 24, "UI Render with Chat Open".
	 */
	public static boolean uiRenderWithChat = true;
	public static boolean uiRenderWithDebug = true;
	public static boolean showEXPOverMax = false;
	/**
	 * Slot 65, "Should the News Menu pop-up on first launch".
	 */
	public static boolean newsOnFirstLaunch = true;
	public static boolean aggressiveRounding = true;
	/**
	 * Slot 187, "Stat Sheet Show Original Stats".
	 */
	public static boolean statSheetOriginalStats = false;
	
	/**
	 * Slots 36 and 37 hold this flag and soundWhileUnfocused.
	 */
	public static boolean soundWhileMinimized = false;
	public static boolean soundWhileUnfocused = false;
	public static boolean playerAuras = true;
	public static boolean playerAuraTrail = false;
	public static boolean npcAuras = true;
	public static boolean playerAurasCharging = true;
	public static float playerAuraOpacity = 1f;
	/**
	 * Slot 89, "First Person Aura Opacity"; load passes 0, .25 and .02 for it, a narrower range
	 * than the other opacities.
	 */
	public static float playerFirstAuraOpacity = .02f;
	public static float playerAuraTrailOpacity = 1f;
	public static float npcAuraOpacity = 1f;
	public static boolean playerParticles = true;
	public static boolean npcParticles = true;
	public static boolean blockParticles = true;
	public static boolean stoneParticles = true;
	public static boolean grassParticles = true;
	public static boolean dustParticles = true;
	public static float particleSpeed = 1f;
	public static float playerParticleOpacity = 1f;
	public static float playerFirstParticleOpacity = .2f;
	public static float npcParticleOpacity = 1f;
	public static float blockParticleOpacity = 1f;
	/**
	 * Slot 94, "Particle Amount"; load passes the literals 1, 10 and 1.
	 */
	public static int particleAmount = 1;
	public static boolean animationsFirstBlocking = true;
	public static boolean bruisingTextures = true;
	public static boolean ki3DExplosions = true;
	public static boolean ki2DExplosions = true;
	public static boolean kiDoubleColor = true;
	public static boolean animationsFirstKi = true;
	public static boolean hitClashEffect = true;
	public static boolean onScreenSwoop = true;
	public static boolean damageIndicators = true;
	
	public static boolean limitFPSMinimized = true;
	public static boolean limitFPSUnfocused = true;
	/**
	 * Slot 190, "Pause World Render while the game is Minimized", the last slot of all three
	 * lists.
	 */
	public static boolean limitFPSWorldRender = true;
	/**
	 * Slot 39; load passes the literals 10, 60 and 10.
	 */
	public static int limitFPSMinimizedAmount = 10;
	public static int limitFPSUnfocusedAmount = 30;
	/**
	 * A stored setting in slot 53 ("Debug Level"), separate from the debug flag above, which no
	 * method here reads from the file.
	 */
	public static int debugLevel = 1;
	
	/**
	 * Slot 115; load bounds it with DisplayUtils.displayResolutions.length, so its allowed range
	 * follows that array.
	 */
	public static int windowResolution = 0;
	/**
	 * Slot 116, "Force Window Resolution on Start"; the next field is slot 117.
	 */
	public static boolean windowForceResolution = false;
	public static boolean windowIsFullScreen = false;
	
	/**
	 * Slot 60, "Send basic system information on Client Launch".
	 */
	public static boolean sendLaunchInfo = true;
	
	/**
	 * Stores the folder and sets the shared slot count; it neither touches the file nor fills the
	 * map, so initConfig must still run after apolloConfig is assigned.
	 */
	public ApolloConfig(String directory, int count)
	{
		this.directory = directory;
		variableCount = count;
	}
	
	/**
	 * Copies stored values into the slots by position: the n-th line containing "(default:" goes
	 * to slot n, and the label written on that line is never compared with the slot's name. Lines
	 * without that marker, such as the header gen writes, are skipped without using up a slot, and
	 * marked lines beyond the slot count are ignored. A file with fewer marked lines than slots is
	 * rewritten with the missing slots added at the end, and a file that cannot be read is created
	 * from the defaults.
	 */
	void read()
	{
		if(debug)
			System.out.println("read");
		try
		{
			// Counts marked lines and is also the index of the next slot to fill, so after the
			// loop it equals the number of slots that got a stored value.
			int configLine = 0;
			FileReader fr = new FileReader(directory + "/Apollo/ApolloConfig.cfg");
			BufferedReader textReader = new BufferedReader(fr);
			
			//Read the file one line at a time
			String line = null;
			// readLine returns null at end of file, which ends the loop; each returned line has
			// its line ending removed.
			while ((line = textReader.readLine()) !=  null)
			{
				//Read the Values for the line
				if(line != null && line.contains("(default:") && configs.size() > configLine)
				{
					// The size check in the condition keeps configLine below the slot count, so
					// this get always finds a handler the map holds.
					ConfigHandler config = configs.get(configLine);
					// The slot's own name, not the file's label, is what the conversion below
					// matches, so a renamed label in the file does not stop it.
					String configName = config.getName();
					// The value is whatever follows the second colon. For example, "Gui Opacity
					// (default: 1.0):0.8" splits into "Gui Opacity (default", " 1.0)" and "0.8".
					// So labels must not contain ':', and a counted line with nothing after its
					// second colon gives an empty value.
					String existingValue = line.split(":", -1)[2];
					// Read only for the debug print; the stored default in the file is not used to
					// set anything.
					String defaultValue = config.getDefaultValue();
				
					if(debug)
						System.out.println("#" + configLine + " name: " + configName + " = " + existingValue + " (default: " + defaultValue + ")");

					//Convert the old to the new
					if(configName.equalsIgnoreCase("Quick Selection Inactivity Return Time") && existingValue.equals("15"))
					{
						// A stored 15 for this setting is replaced by 10 in both the slot text and
						// the field. For example, the line "Quick Selection Inactivity Return Time
						// (default: 5):15" leaves slot 82 holding "10".
						existingValue = "10";
						ApolloConfig.quickSelectionInactivityTime = 10;
					}
				
					//Set the value from file to the corresponding name
					config.setValue(existingValue);
					// Advances only for marked lines, keeping later file lines aligned with later
					// slots.
					configLine++;
				}
				
			}
			
			//Close Readers
			textReader.close();
			// Closing the BufferedReader already closes the FileReader it wraps, so this second
			// close has no further effect.
			fr.close();
			// For example, a file with 185 marked lines and 191 slots calls gen(185), which writes
			// all 191 lines and marks slots 185 to 190 as new.
			if(configLine < variableCount)
			{
				if(debug)
					System.out.println("configLine: " + configLine + " < " + variableCount);
				
				// Marks this as a rewrite of an existing file, so gen does not print the creation
				// message.
				save = true;
				gen(configLine);
			}
			
			// Turns the slot text into fields; initConfig calls load once more after read returns,
			// and the missing-file branch below relies on that second call since it never reaches
			// this one.
			load();
		}
		catch (IOException e)
		{
			// FileNotFoundException is an IOException, so a missing file lands here, as does a
			// read error partway through, in which case slots already filled keep their stored
			// values.
			System.out.println("Apollo Config Not Found!");
			save = false;
			// -1 marks no slot as new, so every line is written with the slot's default after
			// "(default:".
			gen(-1);
		}
	}
	
	/**
	 * Rebuilds the slot list from scratch, giving every slot a fresh handler and then its label
	 * through set_all in the fixed order that load and set follow. With reset false it reads the
	 * file into the slots, which may also rewrite or create the file; with reset true the file is
	 * left alone. Either way the fields are then loaded from the slots.
	 */
	public static void initConfig(boolean reset)
	{
		int id = 0;

		for(int i = 0; i < variableCount; i++)
		{
			// put replaces any handler already at this id, so values read or set before a second
			// initConfig are dropped.
			apolloConfig.get_configs().put(id, new ConfigHandler());
			id++;
		}
		
		if(debug)
			System.out.println("init: " + id);
		
		// id restarts at 0 so the calls below line up with the handlers just created, one slot per
		// call from 0 to 190. A new setting has to be appended at the end here and in load and
		// set; inserting one in the middle shifts every later stored value into the wrong slot,
		// since read matches by position.
		id = 0;
		// Slot 0; load and set pair it with healthBarTheme and healthBarThemeCount, not with
		// guiColor.
		apolloConfig.get_configs().get(id).set_all("Gui Theme","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Theme Color","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Bars Color","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Opacity","","1.0");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Scale","","1.0");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Animated Text","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Show Percent","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Show Only Percent","","false");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Show Drain","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Show Bars","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Text Color","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Show Health Text","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Show Energy Text","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Show Stamina Text","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Show Release Text","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Show Transform Text","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Show Battle Power Text","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Show Form Name Text","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Lock On Style","","0");id++;
		// Slot 19, paired with lockOnRotate.
		apolloConfig.get_configs().get(id).set_all("Lock On Animation Speed","","1.0");id++;
		apolloConfig.get_configs().get(id).set_all("Lock On Animation","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Energy Color from Form","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Health Bar Offset X","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Health Bar Offset Y","","0");id++;
		apolloConfig.get_configs().get(id).set_all("UI Render with Chat Open","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Crosshair Style","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Crosshair Opacity","","0.6");id++;
		apolloConfig.get_configs().get(id).set_all("Crosshair Scale","","1.0");id++;
		apolloConfig.get_configs().get(id).set_all("Render Crosshair with Lock-On","","false");id++;
		apolloConfig.get_configs().get(id).set_all("Lock-On Opacity","","1.0");id++;
		apolloConfig.get_configs().get(id).set_all("Lock-On Scale","","1.0");id++;
		apolloConfig.get_configs().get(id).set_all("Lock-On Color","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Crosshair Color","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Show Tips","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Show Info Display","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Show Info Display in Escape Menu","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Play Sounds while the game is Minimized","","false");id++;
		apolloConfig.get_configs().get(id).set_all("Play Sounds while the game is Unfocused","","false");id++;
		apolloConfig.get_configs().get(id).set_all("Limit FPS while the game is Minimized","","true");id++;
		apolloConfig.get_configs().get(id).set_all("FPS Limit while Minimized","","10");id++;
		apolloConfig.get_configs().get(id).set_all("Limit FPS while the game is Unfocused","","true");id++;
		apolloConfig.get_configs().get(id).set_all("FPS Limit while Unfocused","","30");id++;
		apolloConfig.get_configs().get(id).set_all("Show EXP Over Max","","false");id++;
		apolloConfig.get_configs().get(id).set_all("UI Render with Debug Screen Open","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Show Crosshair in Action Menu","","false");id++;
		apolloConfig.get_configs().get(id).set_all("Show Lock-On in Action Menu","","false");id++;
		apolloConfig.get_configs().get(id).set_all("Action Menu Opacity","","0.8");id++;
		apolloConfig.get_configs().get(id).set_all("Action Menu Scale","","1.0");id++;
		apolloConfig.get_configs().get(id).set_all("Cursor Style","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Pop Up Messages Offset X","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Pop Up Messages Offset Y","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Pop Up Messages Toggle","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Pop Up Messages Speed","","1.0");id++;
		// Slot 53, paired with debugLevel.
		apolloConfig.get_configs().get(id).set_all("Debug Level","","1");id++;
		apolloConfig.get_configs().get(id).set_all("Pop Up Messages Text Animation Toggle","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Area Entered Messages Offset X","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Area Entered Messages Offset Y","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Area Entered Messages Toggle","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Area Entered Messages Speed","","7");id++;
		apolloConfig.get_configs().get(id).set_all("Area Entered Messages Text Animation Toggle","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Send basic system information on Client Launch","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Health Bar Animation Rate","","1.0");id++;
		apolloConfig.get_configs().get(id).set_all("Health Bar disappears outside of combat","","false");id++;
		apolloConfig.get_configs().get(id).set_all("Health Bar out of combat time to disappear","","15");id++;
		apolloConfig.get_configs().get(id).set_all("Health Bars Position Offset X","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Should the News Menu pop-up on first launch","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Should Lock-On Fade when you get close to the enemy","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Distance for Lock-On to start Fading","","12");id++;
		apolloConfig.get_configs().get(id).set_all("Color Form Name text based on Form","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Health Bar Theme Color","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Health Bar Bars Color","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Health Bar Text Color","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Health Bar Opacity","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Health Bar Scale","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Theme Color","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Text Color","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Opacity","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Scale","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Offset X","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Offset Y","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Guide Text","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Inactivity Return","","true");id++;
		// Slot 82, the one read converts from 15 to 10, paired with quickSelectionInactivityTime.
		apolloConfig.get_configs().get(id).set_all("Quick Selection Inactivity Return Time","","5");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Ki Move Fired At Details","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Ki Move Fired At Time","","4");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Animations","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Page Icons","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Player Auras","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Player Aura Opacity","","1");id++;
		apolloConfig.get_configs().get(id).set_all("First Person Aura Opacity","","0.02");id++;
		apolloConfig.get_configs().get(id).set_all("Player Aura Trail","","false");id++;
		apolloConfig.get_configs().get(id).set_all("Player Aura Trail Opacity","","1");id++;
		apolloConfig.get_configs().get(id).set_all("Npc Auras","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Npc Aura Opacity","","1");id++;
		apolloConfig.get_configs().get(id).set_all("Particle Amount","","1");id++;
		apolloConfig.get_configs().get(id).set_all("Player Particles","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Player Particle Opacity","","1");id++;
		apolloConfig.get_configs().get(id).set_all("First Person Particle Opacity","","0.2");id++;
		apolloConfig.get_configs().get(id).set_all("Stone Particles (Aura Debris)","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Grass Particles (Aura Debris)","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Dust Particles (Aura Debris)","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Npc Particles","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Npc Particle Opacity","","1");id++;
		apolloConfig.get_configs().get(id).set_all("Block Particles","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Block Particle Opacity","","1");id++;
		apolloConfig.get_configs().get(id).set_all("First Person Blocking Animations","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Player Bruising Textures","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Ki 3D Explosions","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Ki 2D Explosions","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Ki Double Colors","","true");id++;
		apolloConfig.get_configs().get(id).set_all("First Person Ki Animations","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Hit Clash Effects","","true");id++;
		apolloConfig.get_configs().get(id).set_all("On Screen Swoop","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Damage Indicators","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Show FPS on Info Display","","true");id++;
		// Slot 115, paired with windowResolution.
		apolloConfig.get_configs().get(id).set_all("Window Resolution","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Force Window Resolution on Start","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Window Full Screen","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Show Ping on Info Display","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Show Average Ping on Info Display","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Ki Charging Theme Color","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Ki Charging Text Color","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Ki Charging Opacity","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Ki Charging Scale","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Ki Charging Offset X","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Ki Charging Offset Y","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Ki Charging Icons","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Ki Charging Animations","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Player Auras while Charging or with Turbo","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Hot Bar Theme Color","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Hot Bar Text Color","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Hot Bar Opacity","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Hot Bar Scale","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Hot Bar Offset X","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Hot Bar Offset Y","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Hot Bar Stack Size","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Hot Bar Item Name","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Hot Bar Item Lore","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Hot Bar Should Text Fade","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Hot Bar Text Fade Time","","4");id++;
		apolloConfig.get_configs().get(id).set_all("Action Log Opacity","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Action Log Scale","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Action Log Offset X","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Action Log Offset Y","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Action Log Message Count","","5");id++;
		apolloConfig.get_configs().get(id).set_all("Pop Up Opacity","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Pop Up Scale","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Area Opacity","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Area Scale","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Info Display Opacity","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Info Display Scale","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Info Display Offset X","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Info Display Offset Y","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Tips Opacity","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Tips Scale","","-1");id++;
		apolloConfig.get_configs().get(id).set_all("Tips Offset X","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Tips Offset Y","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Info Display Show Top Line","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Info Display Show Game Version","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Info Display Show Boosters","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Info Display Show Time In Game","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Info Display Show Kill Count","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Tips Time Between Change (Seconds)","","180");id++;
		apolloConfig.get_configs().get(id).set_all("Waypoints Opacity","","1");id++;
		apolloConfig.get_configs().get(id).set_all("Waypoints Scale","","1");id++;
		apolloConfig.get_configs().get(id).set_all("Waypoints Offset X","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Waypoints Offset Y","","0");id++;
		apolloConfig.get_configs().get(id).set_all("Waypoints Toggle All","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Waypoints Show Spawn & Hub Points","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Waypoints Show Quest Points","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Waypoints Show Crate Points","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Waypoints Fade with Distance","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Waypoints Distance Text","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Aggressively round Form Multipliers","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Show Average FPS on Info Display","","false");id++;
		apolloConfig.get_configs().get(id).set_all("Waypoints Show Whis / Primal Training Points","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Waypoints Show Dragon Block Points (With Radar)","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Waypoints Show Shops (At Spawn)","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Loading Screen Toggle","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Loading Screen Animations","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Loading Screen Background","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Recovery Show Amounts","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Recovery Show Flat Values","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Recovery Show Percent","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Gui Release Color from Form","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Health Bar Animated Text Values","","false");id++;
		apolloConfig.get_configs().get(id).set_all("Quick Selection Use Text","","true");id++;
		apolloConfig.get_configs().get(id).set_all("Stat Sheet Show Original Stats","","false");id++;
		apolloConfig.get_configs().get(id).set_all("Health Bars Show Readable Numbers","","false");id++;
		apolloConfig.get_configs().get(id).set_all("Action Log Show Pop Up","","true");id++;
		// Slot 190, the last set_all call; variableCount below 191 makes get return null before
		// this line is reached.
		apolloConfig.get_configs().get(id).set_all("Pause World Render while the game is Minimized","","true");id++;
		
		// With reset true the file is not read, so fields are loaded from the slots exactly as the
		// set_all calls above left them.
		if(!reset)
			apolloConfig.read();
		// Runs whether or not read ran, and after read it is the second load of the same slot
		// values.
		apolloConfig.load();
	}
	
	/**
	 * Turns slot values into the static fields in slot order. Every validate call gets the running
	 * index i as its last argument, along with the field's current value and, for numbers, two
	 * bounds and a further number; validateBoolean gets only the index. Color and style selections
	 * pass a count in place of the two bounds. i advances once per statement, so adding or
	 * removing a statement anywhere shifts every later field onto the wrong slot.
	 */
	void load()
	{
		//Gui
		int i = 0;
		// Slot 0, the setting labeled "Gui Theme"; i runs from 0 here to 190 on the last
		// statement.
		healthBarTheme = ConfigHandler.validateInteger(healthBarTheme,healthBarThemeCount,i);i++;
		guiColor = ConfigHandler.validateInteger(guiColor,guiColorCount,i);i++;
		guiColorBar = ConfigHandler.validateInteger(guiColorBar,guiColorBarCount,i);i++;
		guiOpacity = ConfigHandler.validateFloat(guiOpacity, .1f, 1f, 1f,i);i++;
		guiScale = ConfigHandler.validateFloat(guiScale, .5f, 1.5f, 1f,i);i++;
		animatedText = ConfigHandler.validateBoolean(i);i++;
		showPercent = ConfigHandler.validateBoolean(i);i++;
		onlyPercent = ConfigHandler.validateBoolean(i);i++;
		showDrain = ConfigHandler.validateBoolean(i);i++;
		showBars = ConfigHandler.validateBoolean(i);i++;
		guiTextColor = ConfigHandler.validateInteger(guiTextColor,guiTextColorCount,i);i++;
		showHealth = ConfigHandler.validateBoolean(i);i++;
		showEnergy = ConfigHandler.validateBoolean(i);i++;
		showStamina = ConfigHandler.validateBoolean(i);i++;
		showRelease = ConfigHandler.validateBoolean(i);i++;
		showTransform = ConfigHandler.validateBoolean(i);i++;
		showBattlePower = ConfigHandler.validateBoolean(i);i++;
		showFormName = ConfigHandler.validateBoolean(i);i++;
		// Style selections pass their count field, here lockOnStyleCount, like the color
		// selections.
		lockOnStyle = ConfigHandler.validateInteger(lockOnStyle,lockOnStyleCount,i);i++;
		lockOnRotate = ConfigHandler.validateFloat(lockOnRotate, .1f, 5f, 1f,i);i++;
		lockOnAnimation = ConfigHandler.validateBoolean(i);i++;
		energyFormColor = ConfigHandler.validateBoolean(i);i++;
		// Offsets pass their Limit and Limit2 fields, then 0.
		healthBarOffsetX = ConfigHandler.validateInteger(healthBarOffsetX, healthBarOffsetXLimit, healthBarOffsetXLimit2, 0, i);i++;
		healthBarOffsetY = ConfigHandler.validateInteger(healthBarOffsetY, healthBarOffsetYLimit, healthBarOffsetYLimit2, 0, i);i++;
		uiRenderWithChat = ConfigHandler.validateBoolean(i);i++;
		crossHairStyle = ConfigHandler.validateInteger(crossHairStyle,crossHairStyleCount,i);i++;
		crossHairOpacity = ConfigHandler.validateFloat(crossHairOpacity, 0f, 1f, 1f,i);i++;
		crossHairScale = ConfigHandler.validateFloat(crossHairScale, .25f, 2f, 1f,i);i++;
		crossHairWithLockOn = ConfigHandler.validateBoolean(i);i++;
		lockOnOpacity = ConfigHandler.validateFloat(lockOnOpacity, 0f, 1f, .6f,i);i++;
		lockOnScale = ConfigHandler.validateFloat(lockOnScale, .2f, 2f, 1f,i);i++;
		lockOnColor = ConfigHandler.validateInteger(lockOnColor,lockOnColorCount,i);i++;
		crossHairColor = ConfigHandler.validateInteger(crossHairColor,crossHairColorCount,i);i++;
		showTips = ConfigHandler.validateBoolean(i);i++;
		showInfoDisplay = ConfigHandler.validateBoolean(i);i++;
		showInfoInMenu = ConfigHandler.validateBoolean(i);i++;
		soundWhileMinimized = ConfigHandler.validateBoolean(i);i++;
		soundWhileUnfocused = ConfigHandler.validateBoolean(i);i++;
		limitFPSMinimized = ConfigHandler.validateBoolean(i);i++;
		// Bounds here are literals rather than fields: 10 and 60, then 10.
		limitFPSMinimizedAmount = ConfigHandler.validateInteger(limitFPSMinimizedAmount, 10, 60, 10,i);i++;
		limitFPSUnfocused = ConfigHandler.validateBoolean(i);i++;
		limitFPSUnfocusedAmount = ConfigHandler.validateInteger(limitFPSUnfocusedAmount, 20, 60, 30,i);i++;
		showEXPOverMax = ConfigHandler.validateBoolean(i);i++;
		uiRenderWithDebug = ConfigHandler.validateBoolean(i);i++;
		showCrossHairInActionMenu = ConfigHandler.validateBoolean(i);i++;
		showLockOnInActionMenu = ConfigHandler.validateBoolean(i);i++;
		actionMenuOpacity = ConfigHandler.validateFloat(actionMenuOpacity, .1f, 1f, .8f,i);i++;
		actionMenuScale = ConfigHandler.validateFloat(actionMenuScale, .7f, 1.2f, 1f,i);i++;
		cursorStyle = ConfigHandler.validateInteger(cursorStyle,cursorStyleCount,i);i++;
		//Pop Up
		popUpOffsetX = ConfigHandler.validateInteger(popUpOffsetX, popUpOffsetXLimit, popUpOffsetXLimit2, 0, i);i++;
		popUpOffsetY = ConfigHandler.validateInteger(popUpOffsetY, popUpOffsetYLimit, popUpOffsetYLimit2, 0, i);i++;
		popUpToggle = ConfigHandler.validateBoolean(i);i++;
		popUpSpeed = ConfigHandler.validateFloat(popUpSpeed, .5f, 3f, 1f,i);i++;
		// Slot 53; the literals 1 and 2 are passed, then 0.
		debugLevel = ConfigHandler.validateInteger(debugLevel,1,2,0,i);i++;
		popUpAnimationToggle = ConfigHandler.validateBoolean(i);i++;
		//Area
		areaOffsetX = ConfigHandler.validateInteger(areaOffsetX, areaOffsetXLimit, areaOffsetXLimit2, 0, i);i++;
		// Slot 51 onward follows the Pop Up block with no gap in i, since the comment lines do not
		// advance it.
		areaOffsetY = ConfigHandler.validateInteger(areaOffsetY, areaOffsetYLimit, areaOffsetYLimit2, 0, i);i++;
		areaToggle = ConfigHandler.validateBoolean(i);i++;
		areaSpeed = ConfigHandler.validateInteger(areaSpeed, 3, 14, 7,i);i++;
		areaAnimationToggle = ConfigHandler.validateBoolean(i);i++;
		
		// Slot 60; from here to the end, i is the source line's distance from this statement plus
		// 60.
		sendLaunchInfo = ConfigHandler.validateBoolean(i);i++;
		animatedTextRate = ConfigHandler.validateFloat(animatedTextRate, .5f, 2f, 1f,i);i++;
		disappearOutOfCombat = ConfigHandler.validateBoolean(i);i++;
		outOfCombatTime = ConfigHandler.validateInteger(outOfCombatTime, 1, 60, 15,i);i++;
		healthBarsOffsetX = ConfigHandler.validateInteger(healthBarsOffsetX, healthBarsOffsetXLimit, healthBarsOffsetXLimit2, 0, i);i++;
		newsOnFirstLaunch = ConfigHandler.validateBoolean(i);i++;
		lockOnFade = ConfigHandler.validateBoolean(i);i++;
		lockOnFadeDistance = ConfigHandler.validateInteger(lockOnFadeDistance, 4, 24, 12,i);i++;
		formNameColor = ConfigHandler.validateBoolean(i);i++;
		// Health bar, quick selection, ki charge and hot bar colors are all passed the shared Gui
		// counts.
		healthBarColor = ConfigHandler.validateInteger(healthBarColor,guiColorCount,i);i++;
		healthBarColorBar = ConfigHandler.validateInteger(healthBarColorBar,guiColorBarCount,i);i++;
		healthBarTextColor = ConfigHandler.validateInteger(healthBarTextColor,guiTextColorCount,i);i++;
		healthBarOpacity = ConfigHandler.validateFloat(healthBarOpacity, .1f, 1f, 1f,i);i++;
		healthBarScale = ConfigHandler.validateFloat(healthBarScale, .5f, 1.5f, 1f,i);i++;
		quickSelectionColor = ConfigHandler.validateInteger(quickSelectionColor,guiColorCount,i);i++;
		quickSelectionTextColor = ConfigHandler.validateInteger(quickSelectionTextColor,guiTextColorCount,i);i++;
		quickSelectionOpacity = ConfigHandler.validateFloat(quickSelectionOpacity, .1f, 1f, 1f,i);i++;
		quickSelectionScale = ConfigHandler.validateFloat(quickSelectionScale, .5f, 1.5f, 1f,i);i++;
		quickSelectionOffsetX = ConfigHandler.validateInteger(quickSelectionOffsetX, quickSelectionOffsetXLimit, quickSelectionOffsetXLimit2, 0, i);i++;
		quickSelectionOffsetY = ConfigHandler.validateInteger(quickSelectionOffsetY, quickSelectionOffsetYLimit, quickSelectionOffsetYLimit2, 0, i);i++;
		quickSelectionGuideText = ConfigHandler.validateBoolean(i);i++;
		quickSelectionInactivity = ConfigHandler.validateBoolean(i);i++;
		// Slot 82; its Limit pair is 1 and 60, followed by 10.
		quickSelectionInactivityTime = ConfigHandler.validateInteger(quickSelectionInactivityTime, quickSelectionInactivityTimeLimit, quickSelectionInactivityTimeLimit2, 10,i);i++;
		quickSelectionFiredAt = ConfigHandler.validateBoolean(i);i++;
		quickSelectionFiredAtTime = ConfigHandler.validateInteger(quickSelectionFiredAtTime, quickSelectionFiredAtTimeLimit, quickSelectionFiredAtTimeLimit2, 4,i);i++;
		quickSelectionAnimations = ConfigHandler.validateBoolean(i);i++;
		quickSelectionPageIcons = ConfigHandler.validateBoolean(i);i++;
		playerAuras = ConfigHandler.validateBoolean(i);i++;
		playerAuraOpacity = ConfigHandler.validateFloat(playerAuraOpacity, 0f, 1f, 1f,i);i++;
		playerFirstAuraOpacity = ConfigHandler.validateFloat(playerFirstAuraOpacity, 0f, .25f, .02f,i);i++;
		playerAuraTrail = ConfigHandler.validateBoolean(i);i++;
		playerAuraTrailOpacity = ConfigHandler.validateFloat(playerAuraTrailOpacity, 0f, 1f, 1f,i);i++;
		npcAuras = ConfigHandler.validateBoolean(i);i++;
		npcAuraOpacity = ConfigHandler.validateFloat(npcAuraOpacity, 0f, 1f, 1f,i);i++;
		particleAmount = ConfigHandler.validateInteger(particleAmount, 1, 10, 1,i);i++;
		playerParticles = ConfigHandler.validateBoolean(i);i++;
		playerParticleOpacity = ConfigHandler.validateFloat(playerParticleOpacity, 0f, 1f, 1f,i);i++;
		playerFirstParticleOpacity = ConfigHandler.validateFloat(playerFirstParticleOpacity, 0f, 1f, .2f,i);i++;
		stoneParticles = ConfigHandler.validateBoolean(i);i++;
		grassParticles = ConfigHandler.validateBoolean(i);i++;
		dustParticles = ConfigHandler.validateBoolean(i);i++;
		npcParticles = ConfigHandler.validateBoolean(i);i++;
		npcParticleOpacity = ConfigHandler.validateFloat(npcParticleOpacity, 0f, 1f, 1f,i);i++;
		blockParticles = ConfigHandler.validateBoolean(i);i++;
		blockParticleOpacity = ConfigHandler.validateFloat(blockParticleOpacity, 0f, 1f, 1f,i);i++;
		animationsFirstBlocking = ConfigHandler.validateBoolean(i);i++;
		bruisingTextures = ConfigHandler.validateBoolean(i);i++;
		ki3DExplosions = ConfigHandler.validateBoolean(i);i++;
		ki2DExplosions = ConfigHandler.validateBoolean(i);i++;
		kiDoubleColor = ConfigHandler.validateBoolean(i);i++;
		animationsFirstKi = ConfigHandler.validateBoolean(i);i++;
		hitClashEffect = ConfigHandler.validateBoolean(i);i++;
		onScreenSwoop = ConfigHandler.validateBoolean(i);i++;
		damageIndicators = ConfigHandler.validateBoolean(i);i++;
		showFpsDisplay = ConfigHandler.validateBoolean(i);i++;
		// Slot 115; the upper bound is the length of DisplayUtils.displayResolutions at the time
		// load runs.
		windowResolution = ConfigHandler.validateInteger(windowResolution, 0, DisplayUtils.displayResolutions.length, 0,i);i++;
		windowForceResolution = ConfigHandler.validateBoolean(i);i++;
		windowIsFullScreen = ConfigHandler.validateBoolean(i);i++;
		showPingDisplay = ConfigHandler.validateBoolean(i);i++;
		showAveragePing = ConfigHandler.validateBoolean(i);i++;
		kiChargeColor = ConfigHandler.validateInteger(kiChargeColor,guiColorCount,i);i++;
		kiChargeTextColor = ConfigHandler.validateInteger(kiChargeTextColor,guiTextColorCount,i);i++;
		kiChargeOpacity = ConfigHandler.validateFloat(kiChargeOpacity, .1f, 1f, 1f,i);i++;
		kiChargeScale = ConfigHandler.validateFloat(kiChargeScale, .5f, 1.5f, 1f,i);i++;
		kiChargeOffsetX = ConfigHandler.validateInteger(kiChargeOffsetX, kiChargeOffsetXLimit, kiChargeOffsetXLimit2, 0, i);i++;
		kiChargeOffsetY = ConfigHandler.validateInteger(kiChargeOffsetY, kiChargeOffsetYLimit, kiChargeOffsetYLimit2, 0, i);i++;
		kiChargeIcons = ConfigHandler.validateBoolean(i);i++;
		kiChargeAnimations = ConfigHandler.validateBoolean(i);i++;
		playerAurasCharging = ConfigHandler.validateBoolean(i);i++;
		hotBarColor = ConfigHandler.validateInteger(hotBarColor,guiColorCount,i);i++;
		hotBarTextColor = ConfigHandler.validateInteger(hotBarTextColor,guiTextColorCount,i);i++;
		hotBarOpacity = ConfigHandler.validateFloat(hotBarOpacity, .1f, 1f, 1f,i);i++;
		hotBarScale = ConfigHandler.validateFloat(hotBarScale, .5f, 1.5f, 1f,i);i++;
		hotBarOffsetX = ConfigHandler.validateInteger(hotBarOffsetX, hotBarOffsetXLimit, hotBarOffsetXLimit2, 0, i);i++;
		hotBarOffsetY = ConfigHandler.validateInteger(hotBarOffsetY, hotBarOffsetYLimit, hotBarOffsetYLimit2, 0, i);i++;
		hotBarStackSize = ConfigHandler.validateBoolean(i);i++;
		hotBarItemName = ConfigHandler.validateBoolean(i);i++;
		hotBarLore = ConfigHandler.validateBoolean(i);i++;
		hotBarTextFade = ConfigHandler.validateBoolean(i);i++;
		hotBarTime = ConfigHandler.validateInteger(hotBarTime, hotBarTimeLimit, hotBarTimeLimit2, 4,i);i++;
		actionLogOpacity = ConfigHandler.validateFloat(actionLogOpacity, .1f, 1f, 1f,i);i++;
		actionLogScale = ConfigHandler.validateFloat(actionLogScale, .5f, 1.5f, 1f,i);i++;
		actionLogOffsetX = ConfigHandler.validateInteger(actionLogOffsetX, actionLogOffsetXLimit, actionLogOffsetXLimit2, 0, i);i++;
		actionLogOffsetY = ConfigHandler.validateInteger(actionLogOffsetY, actionLogOffsetYLimit, actionLogOffsetYLimit2, 0, i);i++;
		// Slot 144; its Limit pair is 1 and 10.
		actionLogMessageCount = ConfigHandler.validateInteger(actionLogMessageCount, actionLogMessageCountLimit, actionLogMessageCountLimit2, 0, i);i++;
		popUpOpacity = ConfigHandler.validateFloat(popUpOpacity, .1f, 1f, 1f,i);i++;
		popUpScale = ConfigHandler.validateFloat(popUpScale, .5f, 1.5f, 1f,i);i++;
		areaOpacity = ConfigHandler.validateFloat(areaOpacity, .1f, 1f, 1f,i);i++;
		areaScale = ConfigHandler.validateFloat(areaScale, .5f, 1.5f, 1f,i);i++;
		infoDisplayOpacity = ConfigHandler.validateFloat(infoDisplayOpacity, .1f, 1f, 1f,i);i++;
		infoDisplayScale = ConfigHandler.validateFloat(infoDisplayScale, .5f, 1.5f, 1f,i);i++;
		infoDisplayOffsetX = ConfigHandler.validateInteger(infoDisplayOffsetX, infoDisplayOffsetXLimit, infoDisplayOffsetXLimit2, 0, i);i++;
		infoDisplayOffsetY = ConfigHandler.validateInteger(infoDisplayOffsetY, infoDisplayOffsetYLimit, infoDisplayOffsetYLimit2, 0, i);i++;
		tipsOpacity = ConfigHandler.validateFloat(tipsOpacity, .1f, 1f, 1f,i);i++;
		tipsScale = ConfigHandler.validateFloat(tipsScale, .5f, 1.5f, 1f,i);i++;
		tipsOffsetX = ConfigHandler.validateInteger(tipsOffsetX, tipsOffsetXLimit, tipsOffsetXLimit2, 0, i);i++;
		tipsOffsetY = ConfigHandler.validateInteger(tipsOffsetY, tipsOffsetYLimit, tipsOffsetYLimit2, 0, i);i++;
		showInfoDisplayTopLine = ConfigHandler.validateBoolean(i);i++;
		showInfoDisplayGameVersion = ConfigHandler.validateBoolean(i);i++;
		showInfoDisplayBooster = ConfigHandler.validateBoolean(i);i++;
		showInfoDisplayTimeOn = ConfigHandler.validateBoolean(i);i++;
		showInfoDisplayKillCount = ConfigHandler.validateBoolean(i);i++;
		tipsTimeBetween = ConfigHandler.validateInteger(tipsTimeBetween, tipsTimeBetweenLimit, tipsTimeBetweenLimit2, 0, i);i++;
		waypointsOpacity = ConfigHandler.validateFloat(waypointsOpacity, .1f, 1f, 1f,i);i++;
		waypointsScale = ConfigHandler.validateFloat(waypointsScale, .5f, 1.5f, 1f,i);i++;
		waypointsOffsetX = ConfigHandler.validateInteger(waypointsOffsetX, waypointsOffsetXLimit, waypointsOffsetXLimit2, 0, i);i++;
		waypointsOffsetY = ConfigHandler.validateInteger(waypointsOffsetY, waypointsOffsetYLimit, waypointsOffsetYLimit2, 0, i);i++;
		waypointsToggle = ConfigHandler.validateBoolean(i);i++;
		waypointsSpawn = ConfigHandler.validateBoolean(i);i++;
		waypointsQuests = ConfigHandler.validateBoolean(i);i++;
		waypointsCrates = ConfigHandler.validateBoolean(i);i++;
		waypointsFadeDistance = ConfigHandler.validateBoolean(i);i++;
		waypointsDistanceText = ConfigHandler.validateBoolean(i);i++;
		aggressiveRounding = ConfigHandler.validateBoolean(i);i++;
		showAverageFps = ConfigHandler.validateBoolean(i);i++;
		waypointsSpecialTraining = ConfigHandler.validateBoolean(i);i++;
		waypointsDragonBlocks = ConfigHandler.validateBoolean(i);i++;
		waypointsShops = ConfigHandler.validateBoolean(i);i++;
		loadingScreenToggle = ConfigHandler.validateBoolean(i);i++;
		loadingScreenAnimations = ConfigHandler.validateBoolean(i);i++;
		loadingScreenBackground = ConfigHandler.validateBoolean(i);i++;
		quickSelectionRecoveryShowAmounts = ConfigHandler.validateBoolean(i);i++;
		quickSelectionRecoveryShowValue = ConfigHandler.validateBoolean(i);i++;
		quickSelectionRecoveryShowPercent = ConfigHandler.validateBoolean(i);i++;
		releaseFormColor = ConfigHandler.validateBoolean(i);i++;
		animatedTextValues = ConfigHandler.validateBoolean(i);i++;
		quickSelectionUseText = ConfigHandler.validateBoolean(i);i++;
		statSheetOriginalStats = ConfigHandler.validateBoolean(i);i++;
		readableNumbers = ConfigHandler.validateBoolean(i);i++;
		actionLogPopUp = ConfigHandler.validateBoolean(i);i++;
		// Slot 190; after this statement i is 191, matching the number of set_all calls in
		// initConfig.
		limitFPSWorldRender = ConfigHandler.validateBoolean(i);i++;
	}
	
	
	/**
	 * Copies every static field back into its slot as text, in the same slot order as load. String
	 * concatenation gives "true" or "false" for flags, decimal digits for ints and Float.toString
	 * form for floats, so a guiOpacity of 0.8f is stored as "0.8" and 1f as "1.0". Only the
	 * in-memory slots change here; gen is what writes the file.
	 */
	void set()
	{
		if(debug)
			System.out.println("set");
		int i = 0;
		// Needs slots 0 to 190 to exist, so initConfig must have run; otherwise get returns null
		// and setValue throws NullPointerException.
		configs.get(i).setValue(healthBarTheme + "");i++;
		configs.get(i).setValue(guiColor + "");i++;
		configs.get(i).setValue(guiColorBar + "");i++;
		configs.get(i).setValue(guiOpacity + "");i++;
		configs.get(i).setValue(guiScale + "");i++;
		configs.get(i).setValue(animatedText + "");i++;
		configs.get(i).setValue(showPercent + "");i++;
		configs.get(i).setValue(onlyPercent + "");i++;
		configs.get(i).setValue(showDrain + "");i++;
		configs.get(i).setValue(showBars + "");i++;
		configs.get(i).setValue(guiTextColor + "");i++;
		configs.get(i).setValue(showHealth + "");i++;
		configs.get(i).setValue(showEnergy + "");i++;
		configs.get(i).setValue(showStamina + "");i++;
		configs.get(i).setValue(showRelease + "");i++;
		configs.get(i).setValue(showTransform + "");i++;
		configs.get(i).setValue(showBattlePower + "");i++;
		configs.get(i).setValue(showFormName + "");i++;
		configs.get(i).setValue(lockOnStyle + "");i++;
		// Slot 19, stored under "Lock On Animation Speed".
		configs.get(i).setValue(lockOnRotate + "");i++;
		configs.get(i).setValue(lockOnAnimation + "");i++;
		configs.get(i).setValue(energyFormColor + "");i++;
		configs.get(i).setValue(healthBarOffsetX + "");i++;
		configs.get(i).setValue(healthBarOffsetY + "");i++;
		configs.get(i).setValue(uiRenderWithChat + "");i++;
		configs.get(i).setValue(crossHairStyle + "");i++;
		configs.get(i).setValue(crossHairOpacity + "");i++;
		configs.get(i).setValue(crossHairScale + "");i++;
		configs.get(i).setValue(crossHairWithLockOn + "");i++;
		configs.get(i).setValue(lockOnOpacity + "");i++;
		configs.get(i).setValue(lockOnScale + "");i++;
		configs.get(i).setValue(lockOnColor + "");i++;
		configs.get(i).setValue(crossHairColor + "");i++;
		configs.get(i).setValue(showTips + "");i++;
		configs.get(i).setValue(showInfoDisplay + "");i++;
		configs.get(i).setValue(showInfoInMenu + "");i++;
		configs.get(i).setValue(soundWhileMinimized + "");i++;
		configs.get(i).setValue(soundWhileUnfocused + "");i++;
		configs.get(i).setValue(limitFPSMinimized + "");i++;
		configs.get(i).setValue(limitFPSMinimizedAmount + "");i++;
		configs.get(i).setValue(limitFPSUnfocused + "");i++;
		configs.get(i).setValue(limitFPSUnfocusedAmount + "");i++;
		configs.get(i).setValue(showEXPOverMax + "");i++;
		configs.get(i).setValue(uiRenderWithDebug + "");i++;
		configs.get(i).setValue(showCrossHairInActionMenu + "");i++;
		configs.get(i).setValue(showLockOnInActionMenu + "");i++;
		configs.get(i).setValue(actionMenuOpacity + "");i++;
		configs.get(i).setValue(actionMenuScale + "");i++;
		configs.get(i).setValue(cursorStyle + "");i++;
		configs.get(i).setValue(popUpOffsetX + "");i++;
		configs.get(i).setValue(popUpOffsetY + "");i++;
		configs.get(i).setValue(popUpToggle + "");i++;
		configs.get(i).setValue(popUpSpeed + "");i++;
		// Slot 53; the stored debug level, not the debug flag.
		configs.get(i).setValue(debugLevel + "");i++;
		configs.get(i).setValue(popUpAnimationToggle + "");i++;
		configs.get(i).setValue(areaOffsetX + "");i++;
		configs.get(i).setValue(areaOffsetY + "");i++;
		configs.get(i).setValue(areaToggle + "");i++;
		configs.get(i).setValue(areaSpeed + "");i++;
		configs.get(i).setValue(areaAnimationToggle + "");i++;
		configs.get(i).setValue(sendLaunchInfo + "");i++;
		configs.get(i).setValue(animatedTextRate + "");i++;
		configs.get(i).setValue(disappearOutOfCombat + "");i++;
		configs.get(i).setValue(outOfCombatTime + "");i++;
		configs.get(i).setValue(healthBarsOffsetX + "");i++;
		configs.get(i).setValue(newsOnFirstLaunch + "");i++;
		configs.get(i).setValue(lockOnFade + "");i++;
		configs.get(i).setValue(lockOnFadeDistance + "");i++;
		configs.get(i).setValue(formNameColor + "");i++;
		configs.get(i).setValue(healthBarColor + "");i++;
		configs.get(i).setValue(healthBarColorBar + "");i++;
		configs.get(i).setValue(healthBarTextColor + "");i++;
		// A field still at -1f is stored as "-1.0", while initConfig's text for this slot is "-1".
		configs.get(i).setValue(healthBarOpacity + "");i++;
		configs.get(i).setValue(healthBarScale + "");i++;
		configs.get(i).setValue(quickSelectionColor + "");i++;
		configs.get(i).setValue(quickSelectionTextColor + "");i++;
		configs.get(i).setValue(quickSelectionOpacity + "");i++;
		configs.get(i).setValue(quickSelectionScale + "");i++;
		configs.get(i).setValue(quickSelectionOffsetX + "");i++;
		configs.get(i).setValue(quickSelectionOffsetY + "");i++;
		configs.get(i).setValue(quickSelectionGuideText + "");i++;
		configs.get(i).setValue(quickSelectionInactivity + "");i++;
		// Slot 82; saved as the field's current value, so once load has run a stored 15 does not
		// come back from here unless the field itself is 15.
		configs.get(i).setValue(quickSelectionInactivityTime + "");i++;
		configs.get(i).setValue(quickSelectionFiredAt + "");i++;
		configs.get(i).setValue(quickSelectionFiredAtTime + "");i++;
		configs.get(i).setValue(quickSelectionAnimations + "");i++;
		configs.get(i).setValue(quickSelectionPageIcons + "");i++;
		configs.get(i).setValue(playerAuras + "");i++;
		configs.get(i).setValue(playerAuraOpacity + "");i++;
		configs.get(i).setValue(playerFirstAuraOpacity + "");i++;
		configs.get(i).setValue(playerAuraTrail + "");i++;
		configs.get(i).setValue(playerAuraTrailOpacity + "");i++;
		configs.get(i).setValue(npcAuras + "");i++;
		configs.get(i).setValue(npcAuraOpacity + "");i++;
		configs.get(i).setValue(particleAmount + "");i++;
		configs.get(i).setValue(playerParticles + "");i++;
		configs.get(i).setValue(playerParticleOpacity + "");i++;
		configs.get(i).setValue(playerFirstParticleOpacity + "");i++;
		configs.get(i).setValue(stoneParticles + "");i++;
		configs.get(i).setValue(grassParticles + "");i++;
		configs.get(i).setValue(dustParticles + "");i++;
		configs.get(i).setValue(npcParticles + "");i++;
		configs.get(i).setValue(npcParticleOpacity + "");i++;
		configs.get(i).setValue(blockParticles + "");i++;
		configs.get(i).setValue(blockParticleOpacity + "");i++;
		configs.get(i).setValue(animationsFirstBlocking + "");i++;
		configs.get(i).setValue(bruisingTextures + "");i++;
		configs.get(i).setValue(ki3DExplosions + "");i++;
		configs.get(i).setValue(ki2DExplosions + "");i++;
		configs.get(i).setValue(kiDoubleColor + "");i++;
		configs.get(i).setValue(animationsFirstKi + "");i++;
		configs.get(i).setValue(hitClashEffect + "");i++;
		configs.get(i).setValue(onScreenSwoop + "");i++;
		configs.get(i).setValue(damageIndicators + "");i++;
		configs.get(i).setValue(showFpsDisplay + "");i++;
		// Slot 115, stored as the resolution index in decimal.
		configs.get(i).setValue(windowResolution + "");i++;
		configs.get(i).setValue(windowForceResolution + "");i++;
		configs.get(i).setValue(windowIsFullScreen + "");i++;
		configs.get(i).setValue(showPingDisplay + "");i++;
		configs.get(i).setValue(showAveragePing + "");i++;
		configs.get(i).setValue(kiChargeColor + "");i++;
		configs.get(i).setValue(kiChargeTextColor + "");i++;
		configs.get(i).setValue(kiChargeOpacity + "");i++;
		configs.get(i).setValue(kiChargeScale + "");i++;
		configs.get(i).setValue(kiChargeOffsetX + "");i++;
		configs.get(i).setValue(kiChargeOffsetY + "");i++;
		configs.get(i).setValue(kiChargeIcons + "");i++;
		configs.get(i).setValue(kiChargeAnimations + "");i++;
		configs.get(i).setValue(playerAurasCharging + "");i++;
		configs.get(i).setValue(hotBarColor + "");i++;
		configs.get(i).setValue(hotBarTextColor + "");i++;
		configs.get(i).setValue(hotBarOpacity + "");i++;
		configs.get(i).setValue(hotBarScale + "");i++;
		configs.get(i).setValue(hotBarOffsetX + "");i++;
		configs.get(i).setValue(hotBarOffsetY + "");i++;
		configs.get(i).setValue(hotBarStackSize + "");i++;
		configs.get(i).setValue(hotBarItemName + "");i++;
		configs.get(i).setValue(hotBarLore + "");i++;
		configs.get(i).setValue(hotBarTextFade + "");i++;
		configs.get(i).setValue(hotBarTime + "");i++;
		configs.get(i).setValue(actionLogOpacity + "");i++;
		configs.get(i).setValue(actionLogScale + "");i++;
		configs.get(i).setValue(actionLogOffsetX + "");i++;
		configs.get(i).setValue(actionLogOffsetY + "");i++;
		configs.get(i).setValue(actionLogMessageCount + "");i++;
		configs.get(i).setValue(popUpOpacity + "");i++;
		configs.get(i).setValue(popUpScale + "");i++;
		configs.get(i).setValue(areaOpacity + "");i++;
		configs.get(i).setValue(areaScale + "");i++;
		configs.get(i).setValue(infoDisplayOpacity + "");i++;
		configs.get(i).setValue(infoDisplayScale + "");i++;
		configs.get(i).setValue(infoDisplayOffsetX + "");i++;
		configs.get(i).setValue(infoDisplayOffsetY + "");i++;
		configs.get(i).setValue(tipsOpacity + "");i++;
		configs.get(i).setValue(tipsScale + "");i++;
		configs.get(i).setValue(tipsOffsetX + "");i++;
		configs.get(i).setValue(tipsOffsetY + "");i++;
		configs.get(i).setValue(showInfoDisplayTopLine + "");i++;
		configs.get(i).setValue(showInfoDisplayGameVersion + "");i++;
		configs.get(i).setValue(showInfoDisplayBooster + "");i++;
		configs.get(i).setValue(showInfoDisplayTimeOn + "");i++;
		configs.get(i).setValue(showInfoDisplayKillCount + "");i++;
		// Slot 162; an int, so it is stored without a decimal point.
		configs.get(i).setValue(tipsTimeBetween + "");i++;
		configs.get(i).setValue(waypointsOpacity + "");i++;
		configs.get(i).setValue(waypointsScale + "");i++;
		configs.get(i).setValue(waypointsOffsetX + "");i++;
		configs.get(i).setValue(waypointsOffsetY + "");i++;
		configs.get(i).setValue(waypointsToggle + "");i++;
		configs.get(i).setValue(waypointsSpawn + "");i++;
		configs.get(i).setValue(waypointsQuests + "");i++;
		configs.get(i).setValue(waypointsCrates + "");i++;
		configs.get(i).setValue(waypointsFadeDistance + "");i++;
		configs.get(i).setValue(waypointsDistanceText + "");i++;
		configs.get(i).setValue(aggressiveRounding + "");i++;
		configs.get(i).setValue(showAverageFps + "");i++;
		configs.get(i).setValue(waypointsSpecialTraining + "");i++;
		configs.get(i).setValue(waypointsDragonBlocks + "");i++;
		configs.get(i).setValue(waypointsShops + "");i++;
		configs.get(i).setValue(loadingScreenToggle + "");i++;
		configs.get(i).setValue(loadingScreenAnimations + "");i++;
		configs.get(i).setValue(loadingScreenBackground + "");i++;
		configs.get(i).setValue(quickSelectionRecoveryShowAmounts + "");i++;
		configs.get(i).setValue(quickSelectionRecoveryShowValue + "");i++;
		configs.get(i).setValue(quickSelectionRecoveryShowPercent + "");i++;
		configs.get(i).setValue(releaseFormColor + "");i++;
		configs.get(i).setValue(animatedTextValues + "");i++;
		configs.get(i).setValue(quickSelectionUseText + "");i++;
		configs.get(i).setValue(statSheetOriginalStats + "");i++;
		configs.get(i).setValue(readableNumbers + "");i++;
		configs.get(i).setValue(actionLogPopUp + "");i++;
		// Slot 190, the last one; set writes exactly 191 slots.
		configs.get(i).setValue(limitFPSWorldRender + "");i++;
	}
	
	/**
	 * Builds the whole file in memory, then writes it in one go, replacing any existing file. With
	 * newValues -1 every line shows the slot's default after "(default:"; with any other n, slots
	 * below n show their default and slots n and up show their current value in both places. For
	 * example, under gen(185) a slot 186 holding "true" is written as its label followed by "
	 * (default: true):true".
	 */
	void gen(int newValues)
	{
		if(debug)
			System.out.println("gen: " + newValues);
		try
		{
			// Opening a PrintWriter by file name creates the file or truncates an existing one. If
			// the Apollo folder does not exist the constructor throws FileNotFoundException, the
			// catch below takes it, and nothing is written.
			PrintWriter writer = new PrintWriter(directory + "/Apollo/ApolloConfig.cfg", "UTF-8");
			// The header line has no "(default:" marker, so read skips it without using a slot.
			StringBuilder text = new StringBuilder("# Apollo Config File\n");
			
			boolean isNewEntry;
			
			for(int configLine = 0; configLine < variableCount; configLine++)
			{
				// -1 marks no slot as new; otherwise a slot index at or past newValues marks it
				// new.
				isNewEntry = newValues == -1 ? false : configLine >= newValues;
				
				// Walks slot indices up to variableCount, so every slot in that range must exist
				// or getName throws NullPointerException.
				ConfigHandler config = configs.get(configLine);
				String configName = config.getName();
				String existingValue = config.getValue();
				String defaultValue = isNewEntry ? existingValue : config.getDefaultValue();
			
				if(debug)
					System.out.println("#" + configLine + " name: " + configName + " = " + existingValue + " (default: " + defaultValue + ") | isNewEntry: " + isNewEntry);

				// Written as "label (default: d):value". read takes the text after the second
				// colon, so a colon in the default text would shift the value just as one in the
				// label would.
				text.append(configName + " (default: " + defaultValue + "):" + existingValue + "\n");
			}
			
			writer.write(text.toString());
			// write only fills the writer's buffer; close flushes it to the file and releases the
			// file.
			writer.close();
			// Set after each completed write; the missing-folder path skips it.
			generate = true;
			// save is false only on read's missing-file branch, so the message is printed when the
			// file is first created, not when it is rewritten.
			if(!save)
				System.out.println("Apollo Config Created");
		}
		catch (FileNotFoundException | UnsupportedEncodingException e){}
	}
	
	/**
	 * Persists the current static fields: set copies them into the slots, then gen(-1) rewrites
	 * the file with each slot's default beside its value. Setting save to true first keeps gen
	 * from printing the creation message. The slots from initConfig must already exist.
	 */
	public void save()
	{
		if(debug)
			System.out.println("save");
		save = true;
		set();
		// -1 marks no slot as new, so every line keeps the slot's default rather than its current
		// value after "(default:".
		gen(-1);
	}

}
