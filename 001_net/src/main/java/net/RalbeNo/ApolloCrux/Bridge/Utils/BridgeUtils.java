/*
 * Holds the shared game tables and helper calculations that client and server code both read: race
 * and class stat tables, form and technique naming, ki attack costs, movement speed, TP upgrade
 * pricing, timers, rank labels and typed access to a player's persisted NBT. The stat calculators
 * take a getType string and read player data from the server's persisted NBT when it equals
 * "server", or from client caches in InfoHandler and Variables otherwise. getStat is the central
 * path: it checks that data is loaded, gathers armor, skill and release factors, copies the stored
 * multiplier lists into the class's public static multiplier fields, then multiplies a race table
 * row by those factors. Those static fields are shared by every caller and keep the last values
 * parsed. Tables are indexed by race code 0–5, class 0–2, ki type 0–6 or speed type 0–2, so values
 * outside those ranges throw unless a method catches the exception.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.lwjgl.input.Keyboard;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.RalbeNo.ApolloCrux.Server.MySql.SqlDriver;
import net.RalbeNo.ApolloCrux.Server.Utilities.FormTechs.FormUtil;
import net.RalbeNo.ApolloCrux.Server.Utilities.StatUtilities;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

/**
 * Has only static members and is used without instances. Several public arrays and all the
 * multiplier fields are non-final, so any caller can change them.
 */
public class BridgeUtils {

	/**
	 * Six attribute abbreviations, each prefixed with a chat colour code. Its length of 6 sets the
	 * loop bounds in getBattlePower and getBattlePowerArray and the multiplier in checkLvCap.
	 */
	public static final String[] statNames = new String[] {EnumChatFormatting.RED + "STR", EnumChatFormatting.DARK_GREEN + "DEX", EnumChatFormatting.GOLD + "CON", EnumChatFormatting.AQUA + "WIL", EnumChatFormatting.DARK_AQUA + "ENG", EnumChatFormatting.BLUE + "SPI"};
	/**
	 * Parallel to statNames by index, one int per attribute.
	 */
	public static final int[] statColors = new int[] {16733525, 43520, 16755200, 5636095, 43690, 5592575};
	
	/**
	 * Per-attribute cap. checkLvCap compares the summed level against statCap times the six
	 * attributes, so 150,000 × 6 = 900,000.
	 */
	public static final int statCap = 150000;

	/**
	 * The four attributes the byte overload of getStat reads from, by index: 0 Power, 1 Health, 2
	 * Spirit, 3 Stamina.
	 */
	public static final String[] newStatNames = new String[] {"Power", "Health", "Spirit", "Stamina"};
	public static final String[] newOutputStatNames = new String[] {"Melee Damage", "Ki Power", "Health Pool", "Ki Pool", "Stamina Pool"};
	
	/**
	 * Fraction of the current level charged per single upgrade in upgradeCost(int), before the
	 * low-level discount and the 16 floor are applied; for example level 1000 costs 1000 × 0.12 =
	 * 120.
	 */
	public static final double TPupgradeCost = 0.12;
	/**
	 * Floor for one upgrade: any level whose discounted cost falls below 16 is charged 16.
	 */
	public static final int TPminUpgradeCost = 16;
	public static final int TPmaxUpgradeCost = 1000000000;
	
	public static final int startingTP = 500;
	
	/**
	 * Row 0 holds the six kk stage keys and row 1 the single fusion key, in the same order as
	 * techniqueList. getClientSideTechniqueLevel scans row 0 when counting or looking up kk
	 * stages.
	 */
	public static final String[][] techniques = new String[][] {{"kk1", "kk2", "kk3", "kk4", "kk5", "kk6"},{"fusion1"}};
	public static final String[] techniqueList = new String[] {"kk", "fusion"};
	
	/**
	 * Seven rows of comma-separated form ids. Every row ends with 35, the id isRaceForm accepts
	 * for any race, and rows 1 and 2 are identical, matching the shared Saiyan and Half-Saiyan ids
	 * in isRaceForm.
	 */
	public static final String[] forms = new String[] {
		"25,26,27,10,35",
		"17,18,19,11,35",
		"17,18,19,11,35",
		"28,29,30,12,35",
		"22,23,24,13,35",
		"40,41,42,14,35",
		"45,46,47,15,35"
	};
	/**
	 * Every form id in groups of four plus 35. The mastery lookups split on commas and strip
	 * spaces before Integer.parseInt, so the spaces after each group never reach the parser. Each
	 * id appears once, so at most one entry matches a lookup.
	 */
	public static final String formsList = "10,25,26,27, 11,17,18,19, 12,28,29,30, 13,22,23,24, 14,40,41,42, 15,45,46,47, 35";
	
	/**
	 * Same layout as formsList, but each group opens with a racial-state id from 90 to 95 instead
	 * of a form id. getRacialStateBaseId returns 90–94.
	 */
	public static final String racialList = "90,25,26,27, 91,17,18,19, 92,28,29,30, 93,22,23,24, 94,40,41,42, 95,45,46,47";
	
	/**
	 * Mutable, one count per group, six entries.
	 */
	public static int[] formCount = new int[] {6,6,6,6,6,6};


	/**
	 * Each race table has nine rows of three columns. The column is the class code (0–2), and
	 * getStat reads row 0 for melee, 1 defense, 2 health, 3 stamina, 4 ki power, 5 ki defense, 6
	 * max ki, 7 stamina usage factor and 8 stamina regen factor. For example, Human class 0 has
	 * melee factor 2.9.
	 */
	public static final float[][] humanRaceStats = new float[][] {
		{2.9F, 2.7F, 3.1F},{4.4F, 3.6F, 4.0F},{20.0F, 22.0F, 24.0F},{3.55F, 3.15F, 3.85F},{5.8F, 6.3F, 5.3F},{4.0F, 4.2F, 3.8F},{40.0F, 44.0F, 36.0F},{1.00F, 1.10F, 1.10F},{1.05F, 1.00F, 0.95F}};
	/**
	 * Same nine-by-three layout as humanRaceStats; getStat picks this table for race code 1.
	 */
	public static final float[][] saiyanRaceStats = new float[][] {
		{3.0F, 2.8F, 3.3F},{4.4F, 3.6F, 3.9F},{21.0F, 23.0F, 25.0F},{3.5F, 3.1F, 3.8F},{6.1F, 6.5F, 5.6F},{3.9F, 4.2F, 3.7F},{40.0F, 44.0F, 36.0F},{1.15F, 1.20F, 1.20F},{0.9F, 0.85F, 0.8F}};
	/**
	 * Race code 2 table, same layout.
	 */
	public static final float[][] halfSaiyanRaceStats = new float[][] {
		{2.8F, 2.6F, 3.1F},{4.5F, 3.7F, 4.0F},{22.0F, 24.0F, 26.0F},{3.6F, 3.2F, 3.9F},{6.3F, 6.7F, 5.8F},{4.1F, 4.2F, 3.9F},{41.0F, 45.0F, 37.0F},{1.05F, 1.10F, 1.10F},{1.00F, 0.90F, 0.85F}};
	/**
	 * Race code 3 table, same layout; it has the highest max ki row (48–52).
	 */
	public static final float[][] namekianRaceStats = new float[][] {
		{2.7F, 2.5F, 2.9F},{4.3F, 3.5F, 3.8F},{24.0F, 25.0F, 27.0F},{3.4F, 2.9F, 3.7F},{6.8F, 7.3F, 6.3F},{4.3F, 4.5F, 4.1F},{48.0F, 52.0F, 44.0F},{1.05F, 1.10F, 1.10F},{0.95F, 0.90F, 0.85F}};
	/**
	 * Race code 4 table, same layout.
	 */
	public static final float[][] arcosianRaceStats = new float[][] {
		{2.8F, 2.6F, 3.1F},{4.5F, 3.8F, 4.0F},{23.0F, 24.0F, 25.0F},{3.4F, 3.0F, 3.7F},{6.5F, 6.9F, 6.1F},{4.0F, 4.2F, 3.8F},{43.0F, 47.0F, 41.0F},{1.15F, 1.25F, 1.20F},{1.15F, 1.10F, 1.05F}};
	/**
	 * Race code 5 table, same layout.
	 */
	public static final float[][] majinRaceStats = new float[][] {
		{2.8F, 2.6F, 3.0F},{4.6F, 3.9F, 4.2F},{25.0F, 26.0F, 28.0F},{3.6F, 3.2F, 3.9F},{5.9F, 6.4F, 5.4F},{4.2F, 4.4F, 3.5F},{41.0F, 45.0F, 37.0F},{1.15F, 1.20F, 1.20F},{1.10F, 1.00F, 0.95F}};

	/**
	 * One row per class code. In each row the seventh value equals the sum of the first six:
	 * 15+10+25+15+10+15 = 90, 5+5+15+30+15+20 = 90 and 20+15+25+10+5+15 = 90. The trailing comma
	 * adds no fourth row.
	 */
	public static final int[][] startingStats = new int[][] {
		{15, 10, 25, 15, 10, 15, 90},
		{5, 5, 15, 30, 15, 20, 90},
		{20, 15, 25, 10, 5, 15, 90},
		
	};

		/**
		 * Six mutable rows of eight ints, one row per entry of races; the trailing comma adds no
		 * seventh row.
		 */
		public static int[][] raceStates = new int[][] {
			{0, 10, 1, 2, 3, 4, 5, 6},
			{0, 7, 1, 5, 6, 12, 9, 10},
			{0, 7, 1, 5, 6, 12, 9, 10},
			{0, 10, 1, 2, 3, 4, 5, 6},
			{0, 10, 2, 3, 4, 5, 7, 6},
			{0, 10, 1, 2, 3, 4, 5, 6},
			
			};
	
	/**
	 * The index is the race code rc used across this class, in the same order as getRaceName and
	 * the race stat tables.
	 */
	public static final String[] races = new String[] {"Human", "Saiyan", "Half-Saiyan", "Namekian", "Arcosian", "Majin"};
	public static final String usersWithAccess = "PlayerOne,PlayerTwo,PlayerThree,PlayerFour,PlayerFive";

	/**
	 * Indexed by race code, parallel to races.
	 */
	public static final String[] raceDescriptions = new String[] {"Humans have the best stamina control of any race, able to outlast others and get back into the fray much sooner then their foes.",
	"Full Blooded Saiyans are a powerful damage role, what they lack in defense they make up for it with powerful strikes and ki abilities.",
	"Half Saiyans are a well rounded fighter, able to fit into any role or style with ease.",
	"Namekians are a powerful ki user race, able to blast foes with devastating ki attacks or fight close up and personal with their bulky nature",
	"Arcosians are a quick agile class who exert a lot of energy in attempt to finish their foes quickly",
	"Majins are defensive tanks, able to take heavy hits and outlast their foes until the very end"};

	/**
	 * Indexed by class code: 0 Martial Artist, 1 Spiritualist, 2 Warrior, as in getClassName.
	 */
	public static final String[] classDescriptions = new String[] {"Martial Artist is a balanced class, able to handle whatever comes at them in a variety of styles",
			"Spiritualist is a powerful ki users who prefer to fight just out of reach of their foes",
			"Warrior is a powerful melee class, unleashing powerful strikes to finish their foes quickly"};

	/**
	 * Full attribute names in the same order as statNames and statisticDescriptions.
	 */
	public static final String[] statisticNames = new String[] {"Strength", "Dexterity", "Constitution", "WillPower", "Energy", "Spirit"};

	public static final String[] statisticDescriptions = new String[] {"Strength, Increases Melee Damage\n\nGreat for Melee Builds",
			"Dexterity, Increases Defense & Ki Defense (40% Effectiveness)\n\nGreat for Melee Builds",
			"Constitution, Increases Health and Stamina\n\nGreat for All Stat Builds",
			"WillPower, Increases Ki Power (Energy Attack Damage)\n\nGreat for Ki Builds",
			"Energy, Increase Ki Defense\n\nGreat for Ki Builds",
			"Spirit, Increases Max Ki\n\nGreat for All Stat Builds"};

	/**
	 * The first six entries line up with getStat codes 0–5 (melee, defense, health, stamina, ki
	 * power, max ki). Entries 8–11 are empty strings.
	 */
	public static final String[] outputStatNames = new String[] {"Melee Dmg", "Defense", "Health", "Stamina", "Ki Power", "Max Ki", "Running", "Flying", "", "", "", "", "Ki Defense"};

	/**
	 * Output stats in gear (ArmorRole) order, the order the gear code indexes its tables in. The R
	 * twins are the matching getStat codes.
	 */
	public static final int statMeleeDmg = 0, statKiPower = 1, statDefense = 2, statKiDefense = 3, statHealth = 4, statKiPool = 5, statStamina = 6;
	/**
	 * For example, statKiPoolR 5 selects the getStat branch that reads race row 6, and
	 * statKiDefenseR 11 selects the branch that reads row 5.
	 */
	public static final int statMeleeDmgR = 0, statKiPowerR = 4, statDefenseR = 1, statKiDefenseR = 11, statHealthR = 2, statKiPoolR = 5, statStaminaR = 3;
	/**
	 * Names the seven outputs in gear order, so gear index statKiDefense (3) gives "Ki Defense".
	 */
	public static final String[] outputStatNamesFinal = new String[] {"Melee Dmg", "Ki Power", "Defense", "Ki Defense", "Health", "Max Ki", "Stamina"};
	/**
	 * Each output stat, in gear order, takes the colour of the attribute that raises it (see
	 * statisticDescriptions): STR, WIL, DEX, ENG, CON, SPI, and CON again for stamina.
	 */
	public static final EnumChatFormatting[] outputStatColors = new EnumChatFormatting[] {EnumChatFormatting.RED, EnumChatFormatting.AQUA, EnumChatFormatting.DARK_GREEN, EnumChatFormatting.DARK_AQUA, EnumChatFormatting.GOLD, EnumChatFormatting.BLUE, EnumChatFormatting.GOLD};

	/**
	 * Rows 0–6 span the lowest and highest value in the same row across the six race tables; for
	 * example, row 6 runs from Human's 36 to Namekian's 52. This array must stay declared above
	 * universalStatMulti, because static initializers run in textual order and midOutputStat would
	 * otherwise read a null array.
	 */
	public static final float[][] minMaxOutputStats = new float[][] {{2.5F, 3.3F},{3.5F, 4.6F},{20.0F, 28.0F},{2.9F, 3.9F},{5.3F, 7.3F},{3.5F, 4.5F},{36.0F, 52.0F},{0.15F, 0.45F}};

	/**
	 * The race-independent multiplier of the four gear stats (melee, ki power, defense, ki
	 * defense): the middle of each one's race range above (rows 0, 4, 1 and 5).
	 */
	public static final double[] universalStatMulti = new double[] {midOutputStat(0), midOutputStat(4), midOutputStat(1), midOutputStat(5)};

	/**
	 * Averages a row's two bounds in double, for example row 0 gives (2.5 + 3.3) / 2 = 2.9 and row
	 * 4 gives (5.3 + 7.3) / 2 = 6.3.
	 */
	static double midOutputStat(int row) {
		return (minMaxOutputStats[row][0] + minMaxOutputStats[row][1]) / 2.0;
	}

	/**
	 * Tutorial pages by index; the last two entries are empty strings.
	 */
	public static final String[] tutorialText = new String[] {"Hello and welcome to Dragon Block Apollo! We're going to start you off by creating your character!",
			"Now that you've created your character, we'll explain the basics of upgrading your stats.",
			"Stats can be upgraded by clicking the \"+\" button. The \"UC\" can be seen below your stats, this value is how much it costs per stat upgrade. You've been given 500 tp to upgrade some stats, to know what a specific stat does you can hover over the stat in the menu.",
			"Skills are obtained from Story Quest Completion (Z Story Line) You can hover over each Skill for more details on that Skill!",
			"Ki Attacks can be created at the cost of TP, you start with a few Ki Attacks depending on the Class you choose!",
			"Forms can be unlocked mostly from Story Quest Completion, however a few forms have special unlock requirements. You can see these details by hovering over each form entry!",
			"Techniques are obtained from Story Quest Completion, you can hover over each technique entry for more details!",
			"TP Boosters can be used to increase the tp gained per tp gem consumed! Pressing each TP Booster Icon will use that booster for the specified time!",
			"Now it's time for you to start your very own adventure here on Dragon Block Apollo! We'll begin by having you start our Dragon Ball Z Story-Line. Head to \"/warp Quests\" to begin",
			"",""};
	
	public static final String[] tutorialTextHelpMenu = new String[] {"The Help Menu is a menu full of useful information, you should check this to find answers to questions before you ask in chat. If you have any suggestions for us to add more in here, let us know!",
			"The Useful Commands Menu contains a list of important commands that you may otherwise not know about.",
			"The List of Tips Menu shows a list of the Tips that you would otherwise see in the bottom right of your screen while playing!"};

	/**
	 * Nine entries, parallel to kiColorName, so index 0 pairs with "Default" and index 2 with
	 * "Blue". techCol2 and techCol3 below use the same indexing.
	 */
	public static int[] techCol = new int[] {0,16777215,53999,13801198,14812441,328965,5695066,16706880,16625664};
	public static int[] techCol2 = new int[] {0,16777215,12575487,16242687,16736618,328965,10878885,16775651,16633177};
	public static int[] techCol3 = new int[] {0,8224125,2499671,2559542,4786450,197379,2505498,3477505,6170377};

	/**
	 * Per ki type damage multiplier, indexed like kiTypeName (0 Wave … 6 Barrage). getKiUtil
	 * multiplies the attribute by it. The other kiType arrays below use the same indexing.
	 */
	public static final float[] kiTypeDamage = new float[] {0.65F,1.4F,1.45F,1.25F,1.85F,3.75F,0.15F};
	public static final float[] kiTypeUsage = new float[] {2.2F,1.1F,1.5F,1.25F,2.35F,3.55F,0.2F};
	public static final float[] kiTypeTPCost = new float[] {0.75F,0.3F,0.5F,0.4F,0.55F,0.7F,0.1F};
	public static final float[] kiTypeSize = new float[] {3.5F,2.0F,2.0F,1.5F,3.0F,10.0F,0.7F};
	public static final float[] kiTypeHitBoxSize = new float[] {0.6F,0.9F,0.75F,0.25F,0.6F,0.3F,0.7F};

	/**
	 * Base charge time per ki type. For every type except 6, techDBCct adds field 5 of the attack
	 * record divided by 50 to this value.
	 */
	public static final float[] techDBCct = new float[] {5F,2,2.5F,1.75F,3.5F,7.5F,.13F};
	/**
	 * Cooldown per ki type, returned by techDBCcd unless the cooldown toggle zeroes it.
	 */
	public static final float[] techDBCcd = new float[] {20F,5F,6F,4.5F,7F,17f,.4f};
	/**
	 * Cost multiplier per speed index 0–3, in kiSpeedName order, applied to both ki usage and TP
	 * cost in getKiUtil.
	 */
	public static final float[] techDBCaddSPCost = new float[] {.50F,.60F,.70F,.80F};
	public static final byte[] techDBCstatsDefault = new byte[] {0,0,0,0,0,0,0};
	
	/**
	 * Index is the ki type stored in field 3 of an attack record; for example, "Ki Wave" in
	 * defaultKiAttacks stores 0, which names "Wave".
	 */
	static final String[] kiTypeName = new String[] {"Wave","Blast","Disk","Laser","Spiral","BigBlast","Barrage"};

	/**
	 * Types of the mod's own ki attack (Entity_KiAttack.type), which gear abilities fire.
	 */
	public static final int kiBlast = 0, kiWave = 1, kiBigBlast = 2, kiDisk = 3;
	
	/**
	 * Builds a translation key from the type name, for example type 5 becomes "Ki.BigBlast". A
	 * type outside 0–6 throws ArrayIndexOutOfBoundsException.
	 */
	public static String getKiTypeName(int type) { return Translate.get("Ki." + kiTypeName[type]); }
	
	static final String[] kiSpeedName = new String[] {"Slow","Average","Fast","VeryFast"};
	
	/**
	 * For example, speed 3 becomes the key "Ki.SpeedVeryFast". Valid speeds are 0–3.
	 */
	public static String getKiSpeedName(int type) { return Translate.get("Ki.Speed" + kiSpeedName[type]); }
	
	static String[] kiColorName = new String[] {"Default","White","Blue","Purple","Red","Black","Green","Yellow","Orange"};
	
	/**
	 * For example, colour 2 becomes "Ki.ColorBlue". Valid colours are 0–8.
	 */
	public static String getKiColorName(int type) {
		return Translate.get("Ki.Color" + kiColorName[type]);
	}
	
	/**
	 * Semicolon-separated attack records. The ki helpers read field 3 as the ki type, field 4 as
	 * the speed index and field 5 as the value techDBCct divides by 50. For example, "Ki Barrage"
	 * has type 6, so its charge time ignores field 5.
	 */
	public static final String[] defaultKiAttacks = new String[] {
			"Ki Blast;1;Server;1;1;100;1;0;0;0;0;1;0;0;0",
			"Ki Wave;1;Server;0;1;100;0;0;0;0;0;1;5;5;0",
			"Ki Barrage;1;Server;6;1;100;1;0;0;0;0;1;0;0;0",
			"Large Ki Blast;1;Server;5;1;100;1;0;0;0;0;1;3;3;0"
		};
	/**
	 * Sixteen values each in techBase, techMin, techMax and techUpg, read at the same index across
	 * the four arrays.
	 */
	public static final int[] techBase = new int[] {1,0,1,1,1,10,0,0,0,0,0,1,0,0,0,1};

	public static final int[] techMin = new int[] {1,0,1,0,0,10,0,0,0,0,0,1,0,0,0,1};

	public static final int[] techMax = new int[] {20,1,30,6,2,100,1,0,0,0,8,3,10,10,10,100};

	public static final int[] techUpg = new int[] {0,0,0,1,1,10,1,0,0,0,1,1,1,1,1,1};

	/**
	 * Twenty one-letter codes.
	 */
	public static final String[] StusEfcts = new String[] {"F", "R", "T", "B", "A", "K", "M", "S", "O",
			"D", "Z", "I", "J", "C", "L", "E", "U", "V", "P", "N"};

	/**
	 * Fourteen one-letter codes.
	 */
	static String[] PlyrSttngs = new String[] {"K", "R", "D", "G", "Z", "B", "M", "E", "O", "F", "P", "U",
			"I", "S"};

	/**
	 * getStat overwrites these seven multipliers from the stored "lastMult" list on each call
	 * unless sklLv is 3. They are shared by every caller and player, and a call that finds no list
	 * leaves the previous values in place.
	 */
	public static float formMulti = 1;
	public static float strMulti = 1;
	public static float dexMulti = 1;
	public static float conMulti = 1;
	public static float wilMulti = 1;
	public static float engMulti = 1;
	public static float spiMulti = 1;
	public static float extraMulti = 1;

	/**
	 * Filled from the "lastMultStack" list in getStat, in the same order as the multipliers above.
	 */
	public static float formMultiStack = 0;
	public static float strMultiStack = 0;
	public static float dexMultiStack = 0;
	public static float conMultiStack = 0;
	public static float wilMultiStack = 0;
	public static float engMultiStack = 0;
	public static float spiMultiStack = 0;

	/**
	 * Filled from the "lastMultDif" list in getStat, in the same order.
	 */
	public static float formMultiDif = 0;
	public static float strMultiDif = 0;
	public static float dexMultiDif = 0;
	public static float conMultiDif = 0;
	public static float wilMultiDif = 0;
	public static float engMultiDif = 0;
	public static float spiMultiDif = 0;
	
	public static float formStamUsage = 1;
	/**
	 * Set on the client by getStat's stat 7 branch to the rounded "lastStamRegen" variable.
	 */
	public static float formStamRegen = 1;
	public static boolean isServerSide = false;
	/**
	 * All four start at -1.
	 */
	public static int armorActive = -1, arcoBaseForm = -1, primalUnlocks = -1, primalMode = -1;

	/**
	 * Takes the stat level from the player's attributes (newStatNames order): health reads
	 * attribute 1, max ki 2, stamina 3, and every other stat Power (0).
	 */
	public static int getStat(String getType, byte pwr, int stat, byte rc, byte cls, float sklLv, EntityPlayer player) {
		// On the server the attributes come from StatUtilities for the given player; on the client
		// they come from the cached InfoHandler array, so the player argument only matters on the
		// server.
		int[] attributes = getType.equals("server") ? StatUtilities.PlyrAttrbts(player) : InfoHandler.PlyrAttrbts;
		int attribute = stat == 2 ? 1 : stat == 5 ? 2 : stat == 3 ? 3 : 0;
		// Widens the byte race, class and power values and passes the single chosen attribute
		// level on as statLv.
		return getStat(getType, pwr, stat, attributes[attribute], rc, cls, sklLv, player);
	}

	/**
	 * Computes an integer output for stat code stat: 0 melee, 1 defense, 2 health, 3 stamina, 4 ki
	 * power, 5 max ki, 6–9 and 14 negative usage values, 7 regen, 10 and 13 reduced ki power
	 * formulas, 11 ki defense. The method returns 10 if the load checks fail, if the code has no
	 * branch (12 or above 14), or if any exception occurs, such as a short stored list or an
	 * unknown race.
	 */
	public static int getStat(String getType, int pwr, int stat, int statLv, int rc, int cls, float sklLv, EntityPlayer player) {
		// Set to true to print each call and its factors to standard output.
		boolean debug = false;
		if(debug) {
			System.out.println("getStat ran for Stat: "+ stat + " at Level: " + statLv);
		}
		try{
			// Operator precedence groups this as a server test (accept byte 1 and the SQL slot
			// loaded) OR a client test (InfoHandler.acc 1 and isDataLoaded()); isDataLoaded()
			// applies to the client side only.
			if (((getType.equals("server") && getByte(player, "accept") == 1 && SqlDriver.isSlotLoaded(player))
					|| (!getType.equals("server") && InfoHandler.acc == 1) && isDataLoaded())
					) {
				// Release is a percentage later divided by 100, so 100 leaves a formula unchanged
				// and 50 halves it. sklLv -2 forces 100 regardless of the player's release.
				int release = sklLv != -2 ? (getType.equals("server")?(int)getByte(player, "release"):(int)InfoHandler.curRelease) : 100;
				// Maps the stat code to an armor slot index: 0, 6 and 8 map to 0; 1 and 9 to 1; 4
				// to 2; 11 to 3; 2 to 4; 5 to 5; 3 to 6; any other code to 0.
				int armorStat = (stat == 0 || stat == 6 || stat == 8)?0:((stat == 1 || stat == 9)?1:stat == 4?2:stat==11?3:((stat == 2)?4:(stat == 5)?5:(stat == 3)?6:0));
				// The full-set bonus is only looked up for slots 0–3. On the server it uses the
				// stored seven-entry list when present and otherwise asks Methods. The -1 arises
				// only for stats 2, 3 and 5, whose formulas below do not multiply by fullSetBonus.
				float fullSetBonus = armorStat <= 3 ? 
						(getType.equals("server") && getString(player,"fullSetBonus").split(",").length == 7 ? 
								Float.parseFloat(getString(player,"fullSetBonus").split(",")[armorStat]) : Methods.getArmorFullSet(player, armorStat))
						: -1f;
				// The server reads the slot from the stored seven-entry "armorStats" list and
				// falls back to 1 when the list has another length; the client always asks
				// Methods.
				float armorBonus = getType.equals("server") ?
						(getString(player,"armorStats").split(",").length == 7?Float.parseFloat(getString(player,"armorStats").split(",")[armorStat]):1f)
						: Methods.getArmorStats(player, armorStat);
				// Computed once with the full statLv. Stats 9 and 14 call getSkillBoost again with
				// a scaled level.
				float skillBoost = getSkillBoost(getType, false, pwr, stat, statLv, rc, cls, sklLv, player);
				if(debug) {
					System.out.println("getStat | stat: "+ stat + " at lv: " + statLv + " release: " + release + " | armorStat: " + armorStat + " fullSetBonus: " + fullSetBonus + " armorBonus: " + armorBonus);
				}
				
				int st2 = getType.equals("server") ? getByte(player, "state2") : (int)InfoHandler.st2;
		
				boolean raceState = (getType.equals("server") ? getInt(player, "daRaceState") == 1 : Variables.getValue("daRaceState") == 1f);
				// These two flags are read from the entity's root data, not from the
				// PlayerPersisted compound that getInt uses, and both stay false on the client.
				boolean instaKill = (getType.equals("server") && player.getEntityData().func_74762_e("instaKill") == 1);
				boolean noDamage = (getType.equals("server") && player.getEntityData().func_74762_e("noDamage")== 1);
				boolean surgeToggle = (getType.equals("server")) ?
						player.getEntityData().func_74764_b("surgeToggle") : Variables.hasValue("surgeBar");

				// Any race code outside 0–5 leaves raceStats null. The first formula that indexes
				// it then throws, and the catch returns 10.
				float[][] raceStats = (rc == 0 ? humanRaceStats : rc == 1 ? saiyanRaceStats : rc == 2 ? halfSaiyanRaceStats : rc == 3 ? namekianRaceStats : rc == 4 ? arcosianRaceStats : rc == 5 ? majinRaceStats 
						: null );

				// With sklLv 3 nothing is re-read, so the formulas use whatever the static
				// multipliers held after the previous call.
				if (sklLv != 3) {
					String[] multiArray = null;
					String[] multiArrayStack = null;
					String[] multiArrayDif = null;
					// The server splits the three stored lists. A list with fewer than seven
					// entries makes the indexing below throw, so the call returns 10 through the
					// catch.
					if(getType.equals("server")) {
						multiArray = getString(player, "lastMult").split(",");
						multiArrayStack = getString(player, "lastMultStack").split(",");
						multiArrayDif = getString(player, "lastMultDif").split(",");
						extraMulti = getFloat(player, "lastMultExtra"); 
					} else {
						// Client slots 0–2 of dataGet(player, 5) hold the three lists and slot 3
						// the extra multiplier. A slot without a comma leaves its array null, so
						// the matching static values keep their previous contents.
						String[] d5 = InfoHandler.dataGet(player, 5);
						if(d5[0].contains(",")) {
							multiArray = d5[0].split(",");
						}
						if(d5[1].contains(",")) {
							multiArrayStack = d5[1].split(",");
						}
						if(d5[2].contains(",")) {
							multiArrayDif = d5[2].split(",");
						}
						extraMulti = Float.parseFloat(d5[3]);
					}
					
					// List order is form, str, dex, con, wil, eng, spi, matching the seven fields.
					if (multiArray != null) {
						formMulti = Float.parseFloat(multiArray[0]);
						strMulti = Float.parseFloat(multiArray[1]);
						dexMulti = Float.parseFloat(multiArray[2]);
						conMulti = Float.parseFloat(multiArray[3]);
						wilMulti = Float.parseFloat(multiArray[4]);
						engMulti = Float.parseFloat(multiArray[5]);
						spiMulti = Float.parseFloat(multiArray[6]);
					}

					if(multiArrayStack != null) {
						formMultiStack = Float.parseFloat(multiArrayStack[0]);
						strMultiStack = Float.parseFloat(multiArrayStack[1]);
						dexMultiStack = Float.parseFloat(multiArrayStack[2]);
						conMultiStack = Float.parseFloat(multiArrayStack[3]);
						wilMultiStack = Float.parseFloat(multiArrayStack[4]);
						engMultiStack = Float.parseFloat(multiArrayStack[5]);
						spiMultiStack = Float.parseFloat(multiArrayStack[6]);
					}

					if(multiArrayDif != null) {
						formMultiDif = Float.parseFloat(multiArrayDif[0]);
						strMultiDif = Float.parseFloat(multiArrayDif[1]);
						dexMultiDif = Float.parseFloat(multiArrayDif[2]);
						conMultiDif = Float.parseFloat(multiArrayDif[3]);
						wilMultiDif = Float.parseFloat(multiArrayDif[4]);
						engMultiDif = Float.parseFloat(multiArrayDif[5]);
						spiMultiDif = Float.parseFloat(multiArrayDif[6]);
					}
				}

				if (stat == 0) {
					// The product of the form and strength multipliers is rounded to four decimals
					// first. For example, statLv 100, Human class 0 (2.9), all multipliers 1 and
					// release 100 gives 100 × 2.9 × 100 / 100 = 290.
					int meleeDamage = (int)(statLv * fullSetBonus * raceStats[0][cls] * round(10000f, formMulti * strMulti) * skillBoost * armorBonus * release / 100f);
					
					// With the instaKill flag set, the maximum int replaces the computed value.
					return instaKill ? Integer.MAX_VALUE : meleeDamage;
				}
				if (stat == 1) {
					// Uses the dexterity multiplier and race row 1. Either instaKill or noDamage
					// returns the maximum int.
					int defense = (int)(statLv * fullSetBonus * ((raceStats[1][cls]) * round(10000f, formMulti * dexMulti)) * skillBoost * armorBonus * release / 100f);
					return instaKill || noDamage ? Integer.MAX_VALUE : defense;
				}
				if (stat == 2) {
					// Health ignores the full-set bonus, skill, form multiplier and release; only
					// conMulti and armor scale it. For example, statLv 100 for Majin class 2
					// (28.0) gives 2800.
					int health = (int)(statLv * raceStats[2][cls] * round(10000f, conMulti) * armorBonus);
					return health;
				}
				if (stat == 3) {
					// Same shape as health but using race row 3.
					int stamina = (int)(statLv * raceStats[3][cls] * round(10000f, conMulti) * armorBonus);
					return stamina;
				}
				if (stat == 4) {
					int kiPower = (int)(statLv * fullSetBonus * raceStats[4][cls] * round(10000f, formMulti * wilMulti) * armorBonus * release / 100f);
					return instaKill ? Integer.MAX_VALUE : kiPower;
				}
				if (stat == 5) {
					// Max ki uses race row 6, spiMulti and the stat 5 skill boost (1 + 0.015 per
					// skill level). For example, skill level 10 multiplies by 1.15.
					int maxKi = (int)(statLv * raceStats[6][cls] * round(10000f, spiMulti) * skillBoost * armorBonus);
					return maxKi;
				}
				if (stat == 6) {
					// Returns a negative cost of at least 3 in magnitude. For example, statLv 100
					// for Human class 0 gives 100 × 2.9 × 0.015 × 1.0 = 4.35, which rounds to -4;
					// a computed -1 would become -3.
					int staminaUsage = -Math.round(statLv * fullSetBonus * raceStats[0][cls] * 0.0150f *  raceStats[7][cls] * release/100f);
					
					return Math.min(staminaUsage, -3);
				}
				if (stat == 7) {
					
					if(!getType.equals("server")) {
						// Only updates the shared formStamRegen field on the client; the value
						// returned below does not use it.
						formStamRegen = Math.round(Variables.getValue("lastStamRegen"));
					}
					// For example, statLv 100 for Human class 0 (row 8 = 1.05) gives 100 × 0.1 ×
					// 0.84 × 2 = 16.8, truncated to 16. Results below 2 are raised to 2.
					int staminaRegen = (int)(statLv * 0.1f * ((raceStats[8][cls]) * 0.8f) * 2f);
					return Math.max(staminaRegen, 2);
				}
				if (stat == 8) {
					
					// Negative cost from the melee row at 3% per level, scaled by skill, armor,
					// full set and release.
					int kiFistUsage = -Math.round(statLv * fullSetBonus * raceStats[0][cls] * 0.03f * skillBoost * armorBonus * release/100f);
					return kiFistUsage;
				}
				if (stat == 9) {
					// Uses 40% of statLv both in the formula and as the level handed to
					// getSkillBoost. getSkillBoost has no branch for stat 9, so that factor is 1.
					int kiProtUsage = -Math.round(0.4f * statLv * fullSetBonus * raceStats[1][cls] * 0.03f * getSkillBoost(getType, false, pwr, stat, (int)(0.4f * statLv), rc, cls, sklLv, player) * armorBonus * release/100f);
					return kiProtUsage;
				}
				if (stat == 10) {
					// Only statLv times race row 4, with no armor, form, skill or release factor.
					int kiPower = (int)(statLv * raceStats[4][cls]);
					
					return kiPower;
				}
				if(stat == 11) {
					// Same shape as melee, but with race row 5 and the energy multiplier.
					// instaKill or noDamage returns the maximum int.
					int kiDefense = (int)(statLv * fullSetBonus * raceStats[5][cls] * round(10000f, formMulti * engMulti) * skillBoost * armorBonus * release / 100f);
					return instaKill || noDamage ? Integer.MAX_VALUE : kiDefense;
				}
				if(stat == 13) {
					// Ki power with full-set and armor factors but no form multiplier, skill or
					// release.
					int kiPower = (int)(statLv * fullSetBonus * raceStats[4][cls] * armorBonus);
					return kiPower;
				}
				if (stat == 14) {
					// Like stat 9 but with 65% of statLv and race row 5. getSkillBoost has no
					// branch for 14, so its factor is 1.
					int kiProtUsage = -Math.round(0.65f * statLv * fullSetBonus * raceStats[5][cls] * 0.03f * getSkillBoost(getType, false, pwr, stat, (int)(0.65f * statLv), rc, cls, sklLv, player) * armorBonus * release/100f);
					return kiProtUsage;
				}
			}
			// Reached when the load checks fail or the code has no branch.
			return 10;
		} catch(Exception e){
			return 10;
		}
	}
	
	/**
	 * For stat 0 it returns 1 + skill 12 level × 0.01 × ratio, where ratio is attribute slot 2
	 * over the strength attribute, capped at 1. For stats 1 and 11 it uses dexterity and skill 11
	 * the same way, and for stat 5 it uses 1 + skill 13 level × 0.015. Other stats, or a getType
	 * other than "server" or "client", return 1. For example, strength 200, slot 2 at 100 and
	 * skill level 10 give 1 + 10 × 0.01 × 0.5 = 1.05.
	 */
	public static float getSkillBoost(String getType, boolean bypassEnable, int pwr, int stat, int statLv, int rc, int cls, float sklLv, EntityPlayer player) {
		float skillBoost = 1;
		float ratio = 0;
		int skillLv = 0;
		if(stat == 0) {
			if(getType.equals("server")) {
				// Player setting 9 switches the strength boost off unless bypassEnable is true.
				// The dexterity branch below does the same with setting 10.
				if(!SkillUtils.PlyrSettingsB(player, 9) || bypassEnable) {
					float str = (float)getInt(player, "jrmcStrI");
					float spi = (float)getInt(player, "jrmcCncI");
					ratio = Math.min(1, spi/str);
					skillLv = SkillUtils.SklLvl(12, SkillUtils.PlyrSkills(player));
				}
			} else if (getType.equals("client")){
				if(!SkillUtils.PlyrSettingsB(9) || bypassEnable) {
					float str = (float)InfoHandler.PlyrAttrbts[0];
					float spi = (float)InfoHandler.PlyrAttrbts[2];
					ratio = Math.min(1, spi/str);
					skillLv = SkillUtils.SklLvl(12);
				}
			}
			skillBoost = (float)(1 + (skillLv * 0.01 * ratio));
		} 
		if(stat == 1 || stat == 11) {
			if(getType.equals("server")) {
				if(!SkillUtils.PlyrSettingsB(player, 10) || bypassEnable) {
					float dex = (float)getInt(player, "jrmcDexI");
					float spi = (float)getInt(player, "jrmcCncI");
					ratio = Math.min(1, spi/dex);
					skillLv = SkillUtils.SklLvl(11, SkillUtils.PlyrSkills(player));
				}
			} else if (getType.equals("client")){
				if(!SkillUtils.PlyrSettingsB(10) || bypassEnable) {
					float dex = (float)InfoHandler.PlyrAttrbts[1];
					float spi = (float)InfoHandler.PlyrAttrbts[2];
					ratio = Math.min(1, spi/dex);
					skillLv = SkillUtils.SklLvl(11);
				}
			}
			skillBoost = (float)(1 + (skillLv * 0.01 * ratio));
		} 
		if(stat == 5) {
			skillLv = (getType.equals("server") ? (SkillUtils.SklLvl(13, SkillUtils.PlyrSkills(player))) : (SkillUtils.SklLvl(13)));
			skillBoost = (float)(1 + (skillLv * 0.015));
		}
		return skillBoost;
	}
	
	/**
	 * Reads client variables only. With surge active the bar counts as 2; otherwise it counts as
	 * bar − 1, so the default bar of 1 gives a multiplier of exactly 1. For example, the default
	 * boost 0.15 while active gives 1 + 0.15 × 2 = 1.3.
	 */
	public static float getSurgeMulti() {
		float surgeBar = 1;
		float surgeBoost = 0.15f;
		boolean surgeActive = (Variables.hasValue("surgeActive") ? Variables.getValue("surgeActive") == 1 : false);
		if(Variables.hasValue("surgeBar")) {
			surgeBar = Variables.getValue("surgeBar");
		}
		if(Variables.hasValue("surgeBoost")) {
			surgeBoost = Variables.getValue("surgeBoost");
		}
		
		surgeBar = surgeActive ? 2 : (surgeBar-1);
		float multi = 1 + (surgeBoost * surgeBar);
		return multi;
	}


	/**
	 * Three rows of six weights.
	 */
	public static final int[][] BPstatWeight = new int[][] {{10,9,7,9,8,7},{3,7,7,14,9,10},{13,10,8,4,7,8},};

	/**
	 * Uses the client's current release.
	 */
	public static int getBattlePower(String getType, EntityPlayer player) {
		return getBattlePower(getType, player, InfoHandler.curRelease);
	}
	
	/**
	 * Only the client with InfoHandler.acc 1 sums the per-stat array; every other case returns
	 * 100.
	 */
	public static int getBattlePower(String getType, EntityPlayer player, int release) {
		if(getType.equals("client") && InfoHandler.acc == 1) {
			int battlePower = 0;
			ArrayList<Integer> battlePowerArray = getBattlePowerArray(player, release);
			for(int stat = 0 ; stat < statNames.length ; stat++) {
				battlePower += battlePowerArray.get(stat);
			}
			return battlePower;
		}
		return 100;
	}
	
	/**
	 * Fills one entry of 69 per statNames entry regardless of player, release or class, so
	 * getBattlePower sums to 6 × 69 = 414.
	 */
	public static ArrayList<Integer> getBattlePowerArray(EntityPlayer player, int release) {
		
		ArrayList<Integer> battlePowerArray = new ArrayList<Integer>();
		int cls = InfoHandler.cls;
		for (int i = 0; i < statNames.length; i++) {
			battlePowerArray.add(69);
		}
		return battlePowerArray;
	}
	
	/**
	 * The util string is matched by substring in a fixed order: damage, then usage, then tpCost;
	 * any other string gives 0. Damage prefers a per-player "kiTypeDamage" float from the entity's
	 * root data over the table value. For example, attribute 1000, type 1 and speed 0 give usage
	 * 1000 × 1.1 × 0.5 = 550 and TP cost 1000 × 7.5 × 0.3 × 0.5 = 1125.
	 */
	public static int getKiUtil(EntityPlayer player, int curAtr, int type, int speed, int density, String util) {
		double kiDamage = (curAtr);
		if (util.contains("damage")) {
			return (int) ((kiDamage)
					* (player.getEntityData().func_74764_b("kiTypeDamage") ? player.getEntityData().func_74760_g("kiTypeDamage") : kiTypeDamage[type]));
		} else if (util.contains("usage")) {
			double kiUsage = (kiDamage * kiTypeUsage[type] * 1 * (techDBCaddSPCost[speed]));
			return (int) (kiUsage);
		} else if (util.contains("tpCost")) {
			double tpUsage = (kiDamage * 7.5 * kiTypeTPCost[type] * 1 * (techDBCaddSPCost[speed]));
			return (int) (tpUsage);
		}
		return 0;
	}

	/**
	 * Same formulas as the player overload, but type and speed come from fields 3 and 4 of an
	 * attack record and damage always uses the table. For example, "Large Ki Blast" (type 5) with
	 * attribute 1000 deals 1000 × 3.75 = 3750.
	 */
	public static int getKiUtil(int curAtr, String[] kiSelc, String util) {
		int type = Integer.parseInt(kiSelc[3]);
		int speed = Integer.parseInt(kiSelc[4]);
		double kiDamage = (curAtr);
		if (util.contains("damage")) {
			return (int) ((kiDamage) * kiTypeDamage[type]);
		} else if (util.contains("usage")) {
			double kiUsage = (kiDamage * kiTypeUsage[type] * 1 * (techDBCaddSPCost[speed]));
			return (int) (kiUsage);
		} else if (util.contains("tpCost")) {
			double tpUsage = (kiDamage * 7.5 * kiTypeTPCost[type] * 1 * (techDBCaddSPCost[speed]));
			return (int) (tpUsage);
		}
		return 0;
	}
	
	/**
	 * Rises 0.02 per percent up to 50, reaching 1.0 there, then 0.01 per percent above it. For
	 * example, charge 25 gives 0.5 and charge 100 gives 1.5.
	 */
	public static float getKiOverCharge(int charge) {
		return charge <= 50 ? charge * 0.02f : (((charge - 50) * 0.01f) + 1);
	}

	/**
	 * For a JRMCore ki attack of any type charged to perc percent: the same curve, as the code
	 * holds no rule by type (README).
	 */
	public static float getKiOverCharge(byte perc, byte type) {
		// The byte is widened unchanged, so the highest byte, 127, gives (127 − 50) × 0.01 + 1 =
		// 1.77.
		return getKiOverCharge((int) perc);
	}

	/**
	 * Field 3 of an attack record is its ki type.
	 */
	public static int techDBCty(String[] t) {
		return Integer.parseInt(t[3]);
	}

	/**
	 * For example, the "Ki Blast" record (type 1, field 5 = 100) gives 100 / 50 + 2 = 4. Barrage
	 * (type 6) uses only its base of 0.13.
	 */
	public static float techDBCct(String[] t, byte[] sts) {
		int ty = Integer.parseInt(t[3]);

		float ct = ty == 6 ? techDBCct[ty] : (float) Integer.parseInt(t[5]) / 50 + techDBCct[ty];

		return ct;
	}

	/**
	 * Scales the charge time by 20, so the "Ki Blast" example gives 80.
	 */
	public static float techDBCctWc(String[] t, byte[] sts) {
		return techDBCct(t, sts) * 20;
	}

	/**
	 * When the client variable KiCDToggle equals 1, every type except Barrage gets a cooldown of
	 * 0; otherwise the table value is returned.
	 */
	public static float techDBCcd(String[] t, byte[] sts) {
		int ty = Integer.parseInt(t[3]);
		
		return ty != 6 && Variables.getValue("KiCDToggle") == 1 ? 0 : techDBCcd[ty];
	}
	
	/**
	 * Indexed by speed type: 0 running, 1 flight, 2 jump, as getMovementSpeedDesc labels them.
	 */
	public static final float[] movementSpeedBase = new float[] {0.2f, 0.1f, 0.15f};
	
	/**
	 * Row 0 is the race's flat bonus, row 1 the alt-form bonus and row 2 the racial-state bonus;
	 * the column is the race code.
	 */
	public static final float[][] movementSpeedRaces = new float[][] {
		{0.30f, 0.25f, 0.35f, 0.20f, 0.40f, 0.20f},
		{0, 0.15f, 0.05f, 0, 0.2f, 0.10f},
		{0.20f, 0.20f, 0.20f, 0.20f, 0.20f, 0.20f}
	};
	
	/**
	 * Indexed by form selection minus 1, so selection 1 gives -0.25 and selection 7 gives 0.80.
	 */
	static final float[] movementSpeedForms = new float[] {-0.25f, 0.30f, 0.45f, 0.55f, 0.90f, 0.70f, 0.80f};
	
	/**
	 * Row 0 holds six kk stages and row 1 seven fusion levels, indexed as [tech][stage].
	 */
	static final float[][] movementSpeedTechs = new float[][] {{0.1f, 0.15f, 0.2f, 0.25f, 0.30f, 0.35f}, {0.1f, 0.15f, 0.2f, 0.25f, 0.30f, 0.35f, 0.4f}};
	/**
	 * Entries 0–2 are per-skill-level bonuses by speed type; entry 3 is the turbo multiplier and
	 * entry 4 the dynamic flight multiplier.
	 */
	public static final float[] movementSpeedSkills = new float[] {0.055f, 0.25f, 0.075f, 1.30f, 1.50f};
	
	
	@SideOnly(Side.CLIENT)
	public static Float[] getMovementSpeedClient(int speedType) {
		int form = Methods.getSelectionFromState(InfoHandler.st, InfoHandler.rc);
		Body body = Body.getBody(Main.mc.field_71439_g);
		boolean altForm = body.altForm;
		boolean raceState = body.raceState;
		boolean isFused = body.isFused;
		int tech = body.inKaio ? 0 : (isFused ? 1 : -1);
		// The kaioken stage is st2 − 1 and the fusion stage is the fusion technique level − 1.
		// With tech -1 the stage is still computed, but getMovementSpeed ignores it.
		int techStage = (tech == 0 ? InfoHandler.st2-1 : (getClientSideTechniqueLevel("fusion1")-1));
		// Picks the speed skill: running uses skill 2, flight skill 3, jump skill 1.
		int skillLv = SkillUtils.SklLvl(speedType == 0 ? 2 : (speedType == 1 ? 3 : (speedType == 2 ? 1 : 2)));
		return BridgeUtils.getMovementSpeed(speedType, InfoHandler.rc, form, altForm, raceState, tech, techStage, skillLv);
	}
	
	/**
	 * Adds the base, race, state and skill bonuses, then multiplies by release, speed factor,
	 * turbo and dynamic multipliers. The returned array holds the result at index 0 followed by
	 * every part, in the order getMovementSpeedDesc reads them.
	 */
	public static Float[] getMovementSpeed(int speedType, int rc, int form, boolean inAltForm, boolean inRaceState, int techNum, int techStage, int skillLv) {
		
		float speedBase = movementSpeedBase[speedType];
		float speedRace = movementSpeedRaces[0][rc];
		// A form of -1 contributes 0; any other value must be 1–7 or the lookup throws.
		float speedForm = form != -1 ? movementSpeedForms[form-1] : 0;
		float speedAltForm = inAltForm ? movementSpeedRaces[1][rc] : 0;
		float speedRacialState = inRaceState ? movementSpeedRaces[2][rc] : 0;
		float speedTech = techNum != -1 && techStage != -1 ? movementSpeedTechs[techNum][techStage] : 0;
		// Kaioken in base form gets half again, so stage 0 gives 0.1 × 1.5 = 0.15.
		if(form == -1 && techNum == 0) {
			speedTech *= 1.5f; 
		}

		
		
		float speedBoost = Variables.hasValue("speedBoost") ? Variables.getValue("speedBoost") : 0;
		float speedSkill = movementSpeedSkills[speedType] *  skillLv;
		int releaseLv = SkillUtils.SklLvl(5);
		
		
		
		// Release is divided by 50 plus 5 per level of skill 5, and floored at 0.35. For example,
		// release 100 with skill 0 gives 2.0, while release 10 gives 0.2, raised to 0.35.
		float speedRelease = (InfoHandler.curRelease) / (50f + (releaseLv * 5));
		speedRelease = Math.max(speedRelease, 0.35f);
		
		float speedFactor = Variables.getValue("speedFactor");
		// Dynamic flight applies only to flight during a forward dash; turbo applies only to
		// running while turbo is on and no forward dash is active.
		float speedDynamic = speedType == 1 && ClientHandler.dodge_forwDash_STE ? movementSpeedSkills[4] : 1;
		float speedTurbo = speedType == 0 && ClientHandler.turbo && !ClientHandler.dodge_forwDash_STE ? movementSpeedSkills[3] : 1;
		
		float stateSpeed = (speedForm + speedAltForm + speedRacialState + speedTech + speedBoost);
		// For example, a Human running with no states, skill 0, release 100, release skill 0 and
		// speed factor 1 gets (0.2 + 0.30) × 2.0 = 1.0.
		float speedResult = ((speedBase + speedRace + stateSpeed + speedSkill)) * speedRelease * speedFactor * speedTurbo * speedDynamic;

		return new Float[] {speedResult, speedBase, speedRace, speedForm, speedAltForm, speedRacialState, speedTech, speedBoost, speedSkill, speedRelease, speedFactor, speedTurbo, speedDynamic};
		
	}
	
	/**
	 * Builds a multi-line coloured tooltip from a getMovementSpeed array. Each additive part is
	 * shown as a percentage through convertDecimalToPercent(part + 1), so 0.30 shows as "30%".
	 * State parts that are 0 and multipliers equal to 1 are left out.
	 */
	public static String getMovementSpeedDesc(int speedType, Float[] speedArray) {
		EnumChatFormatting col = EnumChatFormatting.GRAY;
		EnumChatFormatting col2 = EnumChatFormatting.YELLOW;
		
		String speedName = speedType==0 ? "Running Speed" : (speedType == 1 ? "Flight Speed" : "Jump Height");
		String skillName = speedType==0 ? "Dash" : (speedType == 1 ? "Flight" : "Jump");
		
		String speedDesc = (speedArray[3] != 0 ? col + "Form: " + col2 + (BridgeUtils.convertDecimalToPercent(speedArray[3] + 1)) : "")
				+ (speedArray[4] != 0 ? col + " + Alt Form: " + col2 + (BridgeUtils.convertDecimalToPercent(speedArray[4] + 1)) : "")
				+ (speedArray[5] != 0 ? col + " + Racial State: " + col2 + (BridgeUtils.convertDecimalToPercent(speedArray[5] + 1)) : "")
				+ (speedArray[6] != 0 ? col + " + Tech: " + col2 + (BridgeUtils.convertDecimalToPercent(speedArray[6] + 1)) : "")
				+ (speedArray[7] != 0 ? col + " + Speed Boost (Test Command): " + col2 + (BridgeUtils.convertDecimalToPercent(speedArray[7] + 1)) : "");
		
		// The joining " + " before the skill entry only appears when at least one state part was
		// listed.
		String desc = col2 + speedName + ":"
				+ "\n" + col + "Base: " + col2 + (BridgeUtils.convertDecimalToPercent(speedArray[1] + 1)) + col + " + Race: " + col2 + (BridgeUtils.convertDecimalToPercent(speedArray[2] + 1))
				+ "\n" + col + " + (" + col2 + speedDesc + col + (!(speedDesc.isEmpty()) ? " + " : "") + skillName + " Skill: " + col2 + (BridgeUtils.convertDecimalToPercent(speedArray[8] + 1))
				+ col + ")\n" + col + " * Power Release: " + col2 + speedArray[9] + col + " * Speed Factor (Action Menu): "
						+ col2 + speedArray[10] + (speedArray[11] != 1 ? col + " * Turbo Dash: " + col2 + speedArray[11] : "")
						+ (speedArray[12] != 1 ? col + " * Dynamic Flight: " + col2 + speedArray[12] : "")
				;
		
		return desc;
	}

	/**
	 * Defaults to type 3, which names the form currently selected in the client variables.
	 */
	public static String getFormName() { return getFormName(3, 0, false); }

	public static String getFormName(int type) { return getFormName(type, 0, false); }

	/**
	 * An alt flag of true becomes form stage 2.
	 */
	public static String getFormName(int type, int formId, boolean alt) { return getFormName(type, formId, alt ? 2 : 0); }

	/**
	 * Fills in the client's race code.
	 */
	public static String getFormName(int type, int formId, int formStage) { return getFormName(type, InfoHandler.rc, formId, formStage, false, false); }

	public static String getFormName(int type, int rc, int formId, boolean altForm, boolean raceState) { return getFormName(type, rc, formId, 0, altForm, raceState); }

	public static String getFormName(int type, int rc, int formId, int formStage, boolean altForm, boolean raceState) { return getFormName(type, rc, formId, formStage, altForm, false, raceState, false); }

	public static String getFormName(int type, int rc, int formId, int formStage, boolean altForm, boolean raceState, boolean shortHand) { return getFormName(type, rc, formId, formStage, altForm, false, raceState, shortHand); }

	/**
	 * Passes st and st2 as 0, so no kaioken suffix is added.
	 */
	public static String getFormName(int type, int rc, int formId, int formStage, boolean altForm, boolean kaioken, boolean raceState, boolean shortHand) { return getFormName(type, rc, formId, formStage, altForm, kaioken, raceState, shortHand, 0, 0); }

	/**
	 * Resolves a form selection, then builds a coloured name per race, adding race-state prefixes
	 * and a kaioken suffix. Types 1 and 4 return the name after EnumChatFormatting.func_110646_a;
	 * other types return it as built. Selections outside 1–7, or a race code outside 0–5, leave
	 * "Base".
	 */
	public static String getFormName(int type, int rc, int formId, int formStage, boolean altForm, boolean kaioken, boolean raceState, boolean shortHand, int st, int st2) {
		boolean debug = false;

		// The state-based selection is kept for types below 3. Type 3 takes the client's
		// "formSelected" variable, and types 4 and 5 resolve the selection from formId, with stage
		// 2 passed as the flag.
		int formSelection = Methods.getSelectionFromState(st, rc);
		if (type >= 3) {
			if (type == 3)
				formSelection = Math.round(Variables.getValue("formSelected"));
			else if (type == 4 || type == 5) {
				formSelection = Methods.getSelectionFromID(formId, rc, formStage == 2);
			}
		}
		// The race state only counts when formId is 0 or the selection is 2–4. For example,
		// selection 5 with a nonzero formId drops it.
		raceState = raceState && (formId == 0 || (formSelection >= 2 && formSelection <= 4));

		String name = "Base";

		if (rc == 0) {
			name = (formSelection == 1 ? EnumChatFormatting.BLACK + "Human Primal " + EnumChatFormatting.RED + "Mode"
					: formSelection == 2 ? EnumChatFormatting.GOLD + (altForm ? "Max Buffed" : "Buffed")
							: formSelection == 3 ? EnumChatFormatting.GOLD + "Full Release H"
									: formSelection == 4 ? EnumChatFormatting.GOLD + (altForm ? "Super Human " + EnumChatFormatting.YELLOW + "Calm" : "Super " + EnumChatFormatting.BLUE + "Human")
											: formSelection == 5 ? EnumChatFormatting.GOLD + "Primal " + EnumChatFormatting.DARK_RED + "Human"
													: formSelection == 6 ? EnumChatFormatting.GOLD + "Human " + EnumChatFormatting.RED + "God Form"
															: formSelection == 7 ? EnumChatFormatting.RED + (shortHand ? "A" : "Ascended ") + EnumChatFormatting.DARK_RED + "God Form"
																	: name);
			if (raceState) name = EnumChatFormatting.WHITE + "Augmented " + name;
		}
		if (rc == 1) {
			name = (formSelection == 1 ? (altForm ? EnumChatFormatting.YELLOW + "Golden Oozaru" : EnumChatFormatting.GOLD + "Oozaru")
					: formSelection == 2 ?  EnumChatFormatting.YELLOW + (altForm ? shortHand ? "FP SSJ" : "Full Power SSJ" : shortHand ? "SSJ" : "Super Saiyan")
							: formSelection == 3 ?  EnumChatFormatting.YELLOW + (altForm ? shortHand ? "FP SSJ2" : "Full Power SSJ2" : shortHand ? "SSJ2" : "Super Saiyan 2")			
									: formSelection == 4 ?  EnumChatFormatting.YELLOW + (shortHand ? "SS3" : "Super Saiyan 3")								
											: formSelection == 5 ?  EnumChatFormatting.RED + (shortHand ? "SS" + EnumChatFormatting.YELLOW + "4" : "Super Saiyan " + EnumChatFormatting.YELLOW + "4")	
													: formSelection == 6 ?  EnumChatFormatting.RED + (shortHand ? "SSG" : "Super Saiyan God")
															: formSelection == 7 ?  EnumChatFormatting.AQUA + (shortHand ? "SSB" : "Super Saiyan Blue")
																	: name);
			// The Legendary prefix replaces the form name with fixed text for selections 2–4 and
			// keeps the built name otherwise.
			if (raceState)
				name = EnumChatFormatting.GREEN + "Legendary " + (formSelection == 2 ? EnumChatFormatting.DARK_AQUA + "SSJ Type C" : formSelection == 3 ? EnumChatFormatting.YELLOW + "SSJ" : formSelection == 4 ?  "SSJ Full Power" : name);
		}
		if (rc == 2) {
			name = (formSelection == 1 ? (altForm ? EnumChatFormatting.YELLOW + "Golden Oozaru" : EnumChatFormatting.GOLD + "Oozaru")
					: formSelection == 2 ? EnumChatFormatting.YELLOW + (altForm ? shortHand ? "FP " + EnumChatFormatting.YELLOW + "SSJ" : EnumChatFormatting.GOLD + "Full Power " + EnumChatFormatting.YELLOW + "SSJ" : shortHand ? "SS" + EnumChatFormatting.GOLD + "J" : "Super " + EnumChatFormatting.GOLD + "Saiyan")
							: formSelection == 3 ? EnumChatFormatting.YELLOW + (altForm ? shortHand ? "FP " + EnumChatFormatting.YELLOW + "SSJ2" : EnumChatFormatting.GOLD + "Full Power " + EnumChatFormatting.YELLOW + "SSJ2" : shortHand ? "SSJ" + EnumChatFormatting.GOLD + "2" :"Super " + EnumChatFormatting.GOLD + "Saiyan 2")			
									: formSelection == 4 ? EnumChatFormatting.YELLOW + (shortHand ? "SS" + EnumChatFormatting.GOLD + "3" : "Super " + EnumChatFormatting.GOLD + "Saiyan 3")															
											: formSelection == 5 ? EnumChatFormatting.RED + (shortHand ? "SS" + EnumChatFormatting.YELLOW + "4" : "Super "  + EnumChatFormatting.GOLD + "Saiyan " + EnumChatFormatting.YELLOW + "4")	
													: formSelection == 6 ? EnumChatFormatting.RED + (shortHand ? "SS" + EnumChatFormatting.DARK_RED + "G" : "Super Saiyan " + EnumChatFormatting.DARK_RED +"God")
															: formSelection == 7 ? EnumChatFormatting.AQUA + (shortHand ? "SSB" : "Super Saiyan " + EnumChatFormatting.BLUE + "Blue")
																	: name);
			if (raceState)
				name = EnumChatFormatting.GREEN + "Legen" + EnumChatFormatting.DARK_GREEN + "dary " + (formSelection == 2 ? EnumChatFormatting.DARK_AQUA + "SSJ Type C" : formSelection == 3 ? EnumChatFormatting.YELLOW + "SSJ" : formSelection == 4 ?  "SSJ Full Power" : name);
		}
		if (rc == 3) {
			name = (formSelection == 1 ? EnumChatFormatting.GREEN + "Namekian Primal " + EnumChatFormatting.GRAY + "Mode"
					: formSelection == 2 ? (altForm ? EnumChatFormatting.GREEN + "Condensed " + EnumChatFormatting.DARK_GREEN + "Giant" : EnumChatFormatting.GREEN + "Giant")
							: formSelection == 3 ? EnumChatFormatting.GREEN + "Full Release N"
									: formSelection == 4 ? EnumChatFormatting.GREEN + (altForm ? "Super Namekian " + EnumChatFormatting.BLUE + "Calm" : "Super " + EnumChatFormatting.GREEN + "Namekian")
											: formSelection == 5 ? EnumChatFormatting.GREEN + "Primal " + EnumChatFormatting.RED + "Namekian"
													: formSelection == 6 ? EnumChatFormatting.DARK_GREEN + (shortHand ? "God" + EnumChatFormatting.RED + " Form" : "Namekian " + EnumChatFormatting.RED + "God Form")
															: formSelection == 7 ? EnumChatFormatting.BLUE + (shortHand ? "A" : "Ascended ") + EnumChatFormatting.DARK_BLUE + "God Form"
																	: name);
			if (raceState)
				name = EnumChatFormatting.GOLD + "Dragon " + name;
		}
		// The condition holds for every selection from -1 upward; lower selections only pass with
		// type 3.
		if (rc == 4 && ((formSelection >= 0 && formSelection <= 3) || (formSelection >= 4) || type == 3 || formSelection == -1)) {
			name = formSelection == 1 ? EnumChatFormatting.BLUE + "Arcosian Primal " + EnumChatFormatting.GRAY + "Mode"
					: formSelection == 2 ? EnumChatFormatting.DARK_PURPLE + "Second Form"
							: formSelection == 3 ? EnumChatFormatting.DARK_PURPLE + (altForm ? "Full Power " + EnumChatFormatting.LIGHT_PURPLE + "Third Form" : "Third Form")
									: formSelection == 4 ? EnumChatFormatting.DARK_PURPLE + (altForm ? "Full Power " + EnumChatFormatting.LIGHT_PURPLE + "Final Form" : "Final Form")
											: formSelection == 5 ? EnumChatFormatting.BLUE + "Fifth " + EnumChatFormatting.DARK_PURPLE + "Form"
													: formSelection == 6 ? EnumChatFormatting.LIGHT_PURPLE + "Arcosian God Form"
															: formSelection == 7 ? EnumChatFormatting.GOLD + "Golden " + EnumChatFormatting.YELLOW + "Form"
																	: name;
			// Selections up to 3 get the "Meta Core" prefix; higher ones get "Metal".
			if (raceState)
				name = EnumChatFormatting.UNDERLINE + (formSelection <= 3 ? EnumChatFormatting.DARK_AQUA + "Meta Core " : EnumChatFormatting.AQUA + "Metal ") + name;
		}
		if (rc == 5) {
			name = formSelection == 1 ? EnumChatFormatting.LIGHT_PURPLE + "Majin Primal " + EnumChatFormatting.GRAY + "Mode":
				formSelection == 2 ? ((altForm ? EnumChatFormatting.RED + "Enraged " : "") + EnumChatFormatting.LIGHT_PURPLE + "Evil Majin")
						:formSelection == 3 ? EnumChatFormatting.LIGHT_PURPLE + "Adult Majin":
							formSelection == 4 ? (altForm ? EnumChatFormatting.RED + "Enraged " : "") + EnumChatFormatting.LIGHT_PURPLE + "Super Majin":
								formSelection == 5 ? EnumChatFormatting.LIGHT_PURPLE + "Primal " + EnumChatFormatting.DARK_PURPLE + "Majin" :
									formSelection == 6 ? EnumChatFormatting.DARK_PURPLE + "Majin " + EnumChatFormatting.RED + "God Form"  
											: formSelection == 7 ? EnumChatFormatting.LIGHT_PURPLE + (shortHand ? "A" : "Ascended ") + EnumChatFormatting.DARK_PURPLE + "God Form"  
											:
									name;
			if (raceState)
				name = EnumChatFormatting.DARK_AQUA + "" + EnumChatFormatting.BOLD + "" + EnumChatFormatting.UNDERLINE + "Genie " + name;
		}

		// st2 must be 1–6 here: for example, 1 appends " x2" and 6 appends " x20". Types 3–5 never
		// get the suffix.
		if (st2 > 0 && (type != 3 && type != 4 && type != 5)) {
			int[] kaioStages = new int[] {2,3,4,5,10,20};
			name += (EnumChatFormatting.RED + " x" + kaioStages[st2-1]);
		}

		return type == 1 || type == 4 ? EnumChatFormatting.func_110646_a(name) : name;
	}

	public static String getFormSubName(int formSelected) {
		// Selections 1–7 map to tier labels; anything else gives an empty string.
		return formSelected == 1 ? "Primal Mode" : formSelected == 2 ? "Tier 1" : formSelected == 3 ? "Tier 2" : formSelected == 4 ? "Tier 3" : formSelected == 5 ? "Primal" : formSelected == 6 ? "God" : formSelected == 7 ? "AGod" : "";
	}

	/**
	 * Stages 1–6 of "kk" map to multipliers, and any other stage keeps "x2". "fusion" gives
	 * "Fusion", and any other tech gives null.
	 */
	public static String getTechName(String tech, int techSelected) {
		String name = tech.equals("kk") ? "x2" : tech.equals("fusion") ? "Fusion" : null;

		if (tech.equals("kk")) {
			name = techSelected == 1 ? "x2" : techSelected == 2 ? "x3" : 
				techSelected == 3 ? "x4" : techSelected == 4 ? "x5" : techSelected == 5 ? "x10" : techSelected == 6 ? "x20" : name
				;
		}

		return name;
	}

	/**
	 * Returns the race code that owns a form id, or -1. Ids shared by Saiyans map to 1, so 2 is
	 * never returned, and ids such as 35, 15 and 45–47 give -1.
	 */
	public static int getRaceFromID(int formId) {
		int rc = -1;

		if (formId == 25 || formId == 26 || formId == 27 || formId == 10)
			rc = 0;
		if (formId == 17 || formId == 18 || formId == 19 || formId == 11)
			rc = 1;
		if (formId == 28 || formId == 29 || formId == 30 || formId == 12)
			rc = 3;
		if (formId == 22 || formId == 23 || formId == 24 || formId == 13)
			rc = 4;
		if (formId == 40 || formId == 41 || formId == 42 || formId == 14)
			rc = 5;

		return rc;
	}

	/**
	 * Id 35 belongs to every race. Saiyan and Half-Saiyan accept the same four ids.
	 */
	public static boolean isRaceForm(int rc, int formId) {
		if (formId == 35)
			return true;
		if (rc == 0 && (formId == 25 || formId == 26 || formId == 27 || formId == 10))
			return true;
		if ((rc == 1 || rc == 2) && (formId == 17 || formId == 18 || formId == 19 || formId == 11))
			return true;
		if (rc == 3 && (formId == 28 || formId == 29 || formId == 30 || formId == 12))
			return true;
		if (rc == 4 && (formId == 22 || formId == 23 || formId == 24 || formId == 13))
			return true;
		if (rc == 5 && (formId == 40 || formId == 41 || formId == 42 || formId == 14))
			return true;

		return false;
	}

	/**
	 * Tech 0 accepts sub-techniques 0–5 and tech 1 only 0; anything else throws.
	 */
	public static String getTechniqueNameID(int tech, int subTech) {
		String TransNms2 = "";
		String[][] techNames = new String[][] {{"x2", "x3", "x4", "x5", "x10", "x20"},{"Fusion"}};
		TransNms2 = techNames[tech][subTech];
		return TransNms2;
	}

	/**
	 * The persisted tag holds "id,level" pairs joined by colons, and the first pair whose id
	 * matches wins. For example, "10,3:25,7" with form 25 returns 7. The flag chooses between the
	 * two FormUtil tags. The method returns -1 when the slot is not loaded or the id is absent.
	 */
	public static int getMasteryLevel(EntityPlayer player, int form, boolean selected) {
		if(SqlDriver.isSlotLoaded(player)) {
			NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
			String nbtTag = selected ? FormUtil.masteryLvTag : FormUtil.masteryIdTag;
			for(String s : nbt.func_74779_i(nbtTag).split(":")) {
				if(s.split(",")[0].equals(form + "")) {
					return Integer.parseInt(s.split(",")[1]); 
				}
			}
			return -1;
		}
		return -1;
	}

	/**
	 * Turns a form selection into an id using the client's race, then looks it up.
	 */
	public static int getClientSideMasteryLevel(int formSelected, boolean selected) {
		int formLV = -1;

		int form = Methods.getFormIDFromSelection(formSelected, InfoHandler.rc);
		return getClientSideMasteryLevelID(form, selected);
	}

	public static int getClientSidePrimalUnlocks() {
		return Math.round(Variables.getValue("primalUnlocks"));
	}

	/**
	 * Returns the cached mastery for an id, or -1 when the id is absent from formsList or
	 * InfoHandler does not validate it. The flag chooses between the level map and the mastery
	 * map.
	 */
	public static int getClientSideMasteryLevelID(int formId, boolean selected) {
		int formLV = -1;
		for (int j = 0; j < formsList.split(",").length; j++) {
			String entry = formsList.split(",")[j].replace(" ", "");

			if ((Integer.parseInt(entry)) == formId) {
				if (InfoHandler.validateMasteryData(entry)) {
					if(selected) {
						formLV = InfoHandler.formMasteryLV.get(entry);
					} else {
						formLV = InfoHandler.formMastery.get(entry);
					}
				}
			}
		}

		return formLV;
	}

	/**
	 * Same "id,value" pair format as getMasteryLevel, read from "daFormMasteryXP". It does not
	 * check SqlDriver first; an absent id returns -1.
	 */
	public static int getMasteryExp(EntityPlayer player, int form) {

		NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
		String nbtTag = "daFormMasteryXP";
		for(String s : nbt.func_74779_i(nbtTag).split(":")) {
			if(s.split(",")[0].equals(form + "")) {
				return Integer.parseInt(s.split(",")[1]); 
			}
		}
		return -1;
	}

	/**
	 * The argument is passed through getFormIDFromSelection, so it is treated as a selection.
	 */
	public static int getClientSideMasteryExp(int formId) {
		int formXp = -1;

		int form = Methods.getFormIDFromSelection(formId, InfoHandler.rc);

		for (int j = 0; j < formsList.split(",").length; j++) {
			String entry = formsList.split(",")[j].replace(" ", "");

			if ((Integer.parseInt(entry)) == form) {
				if (InfoHandler.validateMasteryData(entry)) {
					formXp = InfoHandler.formMasteryEXP.get(entry);
				}
			}
		}

		return formXp;
	}

	/**
	 * "kk" counts the stages whose level is at least 1, a stage key such as "kk3" returns that
	 * stage's level (case-insensitive), and "fusion1" returns its level. Anything unmatched
	 * returns 0. For example, kk1 = 2, kk2 = 1 and the rest 0 gives "kk" a count of 2.
	 */
	public static int getClientSideTechniqueLevel(String techName) {
		int result = 0;
		if(techName.contains("kk")) {
			for (int j = 0; j < techniques[0].length; j++) {
				String entry = techniques[0][j];
				if (InfoHandler.validateTechniqueData(entry)) {
					if(techName.equals("kk")) {
						if(InfoHandler.technique.get(entry) >= 1)
						result++;
					} else {
						if(techName.equalsIgnoreCase(entry)) {
							return InfoHandler.technique.get(entry);
						}
					}
				}
			}
		} else if(techName.contains("fusion1")) {
			if(InfoHandler.validateTechniqueData(techName)) {
				return InfoHandler.technique.get(techName);
			}
		}
		return result;
	}


	/**
	 * "kk" in any case counts kk1–kk6 that have a positive level in the id tag, through recursive
	 * calls. Other names search the chosen tag's "id,level" pairs and return -1 when absent.
	 */
	public static int getTechniqueLevel(EntityPlayer player, String tech, boolean selected) {
		NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
		String nbtTag = selected ? FormUtil.techniqueLvTag : FormUtil.techniqueIdTag;
		if(tech.equalsIgnoreCase("kk")) {
			int unlocks = 0;
			for(int i = 1; i <= 6 ; i ++) {
				if(getTechniqueLevel(player, tech + i, false) > 0) {
					unlocks += 1;
				}
			}
			return unlocks;
		} 
		for(String s : nbt.func_74779_i(nbtTag).split(":")) {
			if(s.split(",")[0].equals(tech + "")) {
				return Integer.parseInt(s.split(",")[1]); 
			}
		}
		return -1;
	}

	/**
	 * Same lookup as getClientSideMasteryLevelID, but over racialList and the racial-state maps.
	 */
	public static int getClientSideRacialStateLevelID(int formId, boolean selected) {
		int formLV = -1;
		for (int j = 0; j < racialList.split(",").length; j++) {
			String entry = racialList.split(",")[j].replace(" ", "");

			if ((Integer.parseInt(entry)) == formId) {
				if (InfoHandler.validateRacialStateData(entry)) {
					if(selected) {
						formLV = InfoHandler.racialStateLV.get(entry);
					} else {
						formLV = InfoHandler.racialState.get(entry);
					}
				}
			}
		}

		return formLV;
	}
	
	/**
	 * Saiyan and Half-Saiyan share 91. A race code outside 0–5 gives 0.
	 */
	public static int getRacialStateBaseId(int rc) {
		return rc == 0 ? 90 : (rc == 1 || rc == 2) ? 91 : rc == 3 ? 92 : rc == 4 ? 93 : rc == 5 ? 94 : 0;
	}

	/**
	 * Sums the client's cached attributes, so it reflects the local player only.
	 */
	public static int getLevel() {
		int level = 0;

		for (int stat : InfoHandler.PlyrAttrbts) {
			level += stat;
		}

		return level;
	}

	/**
	 * The full form returns a coloured name and the short form a plain abbreviation. Codes outside
	 * 0–5 give "Unknown" in both.
	 */
	public static String getRaceName(int rc, boolean shortHand) {
		if(!shortHand) {
			return rc == 0 ? EnumChatFormatting.YELLOW + "Human" :
				rc == 1 ? EnumChatFormatting.GOLD + "Saiyan" :
					rc == 2 ? EnumChatFormatting.YELLOW + "Half" + EnumChatFormatting.GRAY + "-" + EnumChatFormatting.GOLD + "Saiyan" :
						rc == 3 ? EnumChatFormatting.DARK_GREEN + "Namekian" :
							rc == 4 ? EnumChatFormatting.DARK_PURPLE + "Arcosian" :
								rc == 5 ? EnumChatFormatting.LIGHT_PURPLE + "Majin" :
									"Unknown"
									;
		} else {
			return rc == 0 ? "H" :
				rc == 1 ? "S" :
					rc == 2 ? "HS" :
						rc == 3 ? "N" :
							rc == 4 ? "A" :
								rc == 5 ? "M" :
									"Unknown"
									;
		}
	}

	/**
	 * Same pattern for class codes 0–2.
	 */
	public static String getClassName(int cls, boolean shortHand) {
		if(!shortHand) {
			return cls == 0 ? EnumChatFormatting.YELLOW + "Martial Artist" :
				cls == 1 ? EnumChatFormatting.AQUA + "Spiritualist" :
					cls == 2 ? EnumChatFormatting.RED + "Warrior" :
							"Unknown"
							;
		} else {
			return cls == 0 ? "MA" :
				cls == 1 ? "SPI" :
					cls == 2 ? "WAR" :
							"Unknown"
							;
		}
	}
	
	/**
	 * Eight rows of label and description.
	 */
	public static final Object[][] buildInfo = new Object[][] {
		{"Balanced", "All Stats are about the same..."},
		{"Balanced Brawler", "Con higher than Str & Dex, Stamina helps you keep going"},
		{"Offensive Brawler", "Str or Con higher than Dex, you might just always be angry"},
		{"Defensive Brawler", "Dex higher than Str & Con, you get defensive when asked about your stats"},
		{"Balanced Spiritualist", "Spi Higher than Wil & Eng, you likely don't like form drain"},
		{"Offensive Spiritualist", "Wil or Spi higher than Eng, you get shredded by enemy ki attacks"},
		{"Defensive Spiritualist", "Eng higher than Wil & Spi, wouldn't want the die to a ki attack"},
		
		{"MEOW", "#8"}
	};
	
	/**
	 * Returns the same fixed pair whatever stats and level are passed.
	 */
	public static String[] getBuildInfo(int[] stats, int level) {
			return new String[] {"N/A", "Disabled for now"};
		
	}
	
	/**
	 * 45–55 is Neutral, below 45 Evil and above 55 Good. Every int falls in one of these three
	 * bands.
	 */
	public static String getAlignment(int align) {
		return align >= 45 && align <= 55 ? "Neutral" : align < 45 ? "Evil" : align > 55 ? "Good" : "Unknown";
	}

	/**
	 * Rounds to steps of 1/round, for example round(10000, 1.23456) gives 1.2346.
	 */
	public static double round(double round, double value) {
		return (Math.round(value * round)) / round;
	}

	public static float round(float round, float value) {
		return (float) (Math.round(value * round)) / round;
	}

	/**
	 * Rounds to the nearest multiple of round: for example, roundWhole(5, 12) gives
	 * Math.round(2.4) × 5 = 10.
	 */
	public static float roundWhole(float round, float value) {
		return (float) (Math.round(value / round)) * round;
	}

	public static String convertDecimalToPercent(float decimal) {
		return convertDecimalToPercent(decimal, 10000);
	}

	/**
	 * Treats 1 as 0%, so 1.25 gives "25%" and 0.8 gives "-20%". For negative input it adds
	 * roundAmount instead, so -0.5 gives "50%". The divisor roundAmount / 100 uses integer
	 * division, so roundAmount should be a multiple of 100.
	 */
	public static String convertDecimalToPercent(float decimal, int roundAmount) {
		String percent = null;
		float value = (float) (Math.round(decimal * roundAmount) - (decimal < 0 ? -roundAmount : roundAmount)) / (roundAmount / 100);
		
		percent = String.valueOf(value);
		// Whole values drop their ".0" (25.0 becomes "25"), while 12.5 stays "12.5".
		if (percent.endsWith(".0")) {
			percent = ("" + Math.round(value));
		}
		percent = percent + "%";
		
		return percent;
	}

	/**
	 * Adds the message to the local client log.
	 */
	public static void addALogMessage(String message) {
		ClientUtils.addALogMessage(message);
	}

	/**
	 * Sends the message to that player's client with an "ALog:" prefix. The player must be an
	 * EntityPlayerMP, or the cast throws.
	 */
	public static void addALogMessage(EntityPlayer player, String message) {
		BridgePD.tellClient((EntityPlayerMP) player, "ALog:" + message);
	}

	/**
	 * True for a server player whose SQL slot is loaded, or when the client flag reports loaded
	 * data.
	 */
	public static boolean isDataLoaded(EntityPlayer player) {
		if((player instanceof EntityPlayerMP && SqlDriver.isSlotLoaded(player)) || isDataLoaded()) {
			return true;
		}
		return false;
	}
	
	/**
	 * The client marks loaded data by setting "cSlotLoad" to -1.
	 */
	public static boolean isDataLoaded() {
		if(Variables.hasValue("cSlotLoad") && Variables.getValue("cSlotLoad") == -1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Seconds elapsed since an epoch-second timestamp, such as the one setAttackTimer stores.
	 */
	public static int getTimeSince(int input) {
		return getTimeSince(input, 1000);
	}
	
	/**
	 * Divides the current epoch milliseconds by factor, then subtracts input; the difference is
	 * narrowed to int.
	 */
	public static int getTimeSince(long input, int factor) {
		long curTime = (System.currentTimeMillis()) / (long) factor;

		return (int) (curTime - input);
	}
	
	/**
	 * Milliseconds elapsed since an epoch-millisecond timestamp.
	 */
	public static long getTimeSince(long input) {
		long curTime = (System.currentTimeMillis());

		return curTime - input;
	}

	public static String timerBuilder(int seconds) {
		return timerBuilder((float)seconds);
	}
	
	public static String timerBuilder(float seconds) {
		return timerBuilder(seconds, 4);
	}
	
	/**
	 * Below 60 seconds the result is the plain value, for example "12.5s". From 60 up, fractions
	 * are dropped and the value is split into days, hours, minutes and seconds; for example, 3725
	 * gives "1h 2m 5s" and 90061 gives "1d 1h 1m 1s". level limits the units shown (1 days only …
	 * 4 down to seconds), so 3725 at level 1 gives an empty string.
	 */
	public static String timerBuilder(float seconds, int level) {
		int wholeSeconds = (int)seconds;
		boolean whole = seconds == wholeSeconds;
		String builder = (whole ? wholeSeconds+"" : seconds) + "s";
		if(seconds >= 60) {
			int minutes = (int) ((double)(wholeSeconds / 60));
			int hours = 0;
			int days = 0;
			if(minutes >= 60) {
				hours = (int) ((double)(minutes / 60));
				minutes = minutes - (hours * 60);
			}
			if(hours >= 24) {
				days = (int) ((double)(hours / 24));
				hours -= days*24;
			}
			wholeSeconds = (wholeSeconds - ((int) ((double)(wholeSeconds/60)) * 60));
			builder = "";
			if(days > 0 && level > 0) {
				builder += (days + "d");
			}
			
			if(hours > 0 && level > 1) {
				builder += (days > 0 ? " " : "") + (hours + "h");
			}
			
			if(minutes > 0 && level > 2) {
				builder += (hours > 0 || (hours == 0 && days > 0) ? " " : "") + (minutes + "m");
			}
			
			if(wholeSeconds > 0 && level > 3) {
				// The space is added whenever an earlier unit was written: for example, 3605 gives
				// "1h 5s".
				builder += ((minutes > 0 || (minutes == 0 && hours > 0) || (hours == 0 && days > 0)) ? " " : "") + (wholeSeconds + "s");
			}
		} 
		return builder;
	}
	
	/**
	 * The cost is based on getLevel(), the client's summed attributes; the attrbts array does not
	 * enter the calculation.
	 */
	public static int upgradeCost(int[] attrbts, int upgradeFactor) {
		return upgradeCost(getLevel(), upgradeFactor);
	}
	
	/**
	 * Sums the single costs of 1, 10, 100, 1,000 or 10,000 upgrades, starting at lvl and rising
	 * one level per upgrade. For example, lvl 90 with factor 1 charges the 16 floor ten times,
	 * giving 160. Any step at level 600,000 or more, or a total above one billion, gives 0; the
	 * largest possible total, 10,000 × 72,000, still fits in an int.
	 */
	public static int upgradeCost(int lvl, int upgradeFactor) {
		int lvlPer = lvl;
		int cost = 0;
		int upgradeAmount = upgradeAmount(upgradeFactor);
		for(int i = 0; i < upgradeAmount ; i++) {
			int costPer = upgradeCost(lvlPer++);
			cost += costPer;
			if(costPer == 0) {
				return 0;
			}
		}
		return cost == 0 || cost > 1_000_000_000 ? 0 : cost;
	}
	
	/**
	 * Level × 0.12 minus a discount of 140 − level that only applies below level 140, then floored
	 * at 16. For example, level 1000 costs 120, while level 100 gives 12 − 40 = -28, which becomes
	 * 16.
	 */
	public static int upgradeCost(int lvl) {
		if(lvl >= 600_000) {
			return 0;
		}
		
		int am = (int)(lvl* TPupgradeCost);
		int dec = Math.max(140-lvl,0);
		int cost = am-dec;
		return cost < TPminUpgradeCost ? TPminUpgradeCost : Math.min(cost, TPmaxUpgradeCost);
	}
	
	public static int upgradeAmount(int upgradeAmount) {
		// Factors 0–4 map to 1, 10, 100, 1,000 and 10,000 upgrades; any other factor means 1.
		return upgradeAmount == 0 ? 1 : (upgradeAmount == 1 ? 10 : (upgradeAmount == 2 ? 100 : (upgradeAmount == 3 ? 1_000 : (upgradeAmount == 4 ? 10_000 : 1))));
	}
	
	public static boolean checkLvCap() {
		// True while the summed client level is at most 900,000.
		return BridgeUtils.getLevel() <= statCap*statNames.length;
	}
	
	/**
	 * Checks thresholds from highest to lowest and returns the first band reached. For example,
	 * 45,000 gives "[A+]", and anything below 50 gives "[F]".
	 */
	public static String getStatRank(int stat) {
		if(stat >= 500000) {
			return EnumChatFormatting.AQUA + "[" + EnumChatFormatting.STRIKETHROUGH + "Z" + EnumChatFormatting.YELLOW + "+++" + EnumChatFormatting.AQUA + "]";
		} else if(stat >= 400000) {
			return EnumChatFormatting.AQUA + "[" + EnumChatFormatting.STRIKETHROUGH + "Z" + EnumChatFormatting.YELLOW + "++" + EnumChatFormatting.AQUA + "]";
		} else if(stat >= 300000) {
			return EnumChatFormatting.AQUA + "[" + EnumChatFormatting.STRIKETHROUGH + "Z" + EnumChatFormatting.YELLOW + "+" + EnumChatFormatting.AQUA + "]";
		} else if(stat >= 200000) {
			return EnumChatFormatting.AQUA + "[" + EnumChatFormatting.STRIKETHROUGH + "Z" + EnumChatFormatting.AQUA + "]";
		} else if(stat >= 100000) {
			return EnumChatFormatting.YELLOW + "[S+++]";
		} else if(stat >= 87500) {
			return EnumChatFormatting.YELLOW + "[S++]";
		} else if(stat >= 75000) {
			return EnumChatFormatting.YELLOW + "[S+]";
		} else if(stat >= 62500) {
			return EnumChatFormatting.YELLOW + "[S]";
		} else if(stat >= 50000) {
			return EnumChatFormatting.RED + "[A++]";
		} else if(stat >= 42500) {
			return EnumChatFormatting.RED + "[A+]";
		} else if(stat >= 35000) {
			return EnumChatFormatting.RED + "[A]";
		} else if(stat >= 26000) {
			return EnumChatFormatting.GREEN + "[B++]";
		} else if(stat >= 21000) {
			return EnumChatFormatting.GREEN + "[B+]";
		} else if(stat >= 16000) {
			return EnumChatFormatting.GREEN + "[B]";
		} else if(stat >= 10000) {
			return EnumChatFormatting.BLUE + "[C++]";
		} else if(stat >= 7500) {
			return EnumChatFormatting.BLUE + "[C+]";
		} else if(stat >= 5000) {
			return EnumChatFormatting.BLUE + "[C]";
		} else if(stat >= 3000) {
			return EnumChatFormatting.GOLD + "[D++]";
		} else if(stat >= 2250) {
			return EnumChatFormatting.GOLD + "[D+]";
		} else if(stat >= 1500) {
			return EnumChatFormatting.GOLD + "[D]";
		} else if(stat >= 800) {
			return EnumChatFormatting.DARK_PURPLE + "[E++]";
		} else if(stat >= 550) {
			return EnumChatFormatting.DARK_PURPLE + "[E+]";
		} else if(stat >= 350) {
			return EnumChatFormatting.DARK_PURPLE + "[E]";
		} else if(stat >= 125) {
			return EnumChatFormatting.GRAY + "[F++]";
		} else if(stat >= 50) {
			return EnumChatFormatting.GRAY + "[F+]";
		} else {
			return EnumChatFormatting.GRAY + "[F]";
		}
	}
	
	/**
	 * Stores the current time in whole epoch seconds under "attackTimer", the unit
	 * getTimeSince(int) expects.
	 */
	public static void setAttackTimer(EntityPlayer player) {
		NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
		int epoch = (int) (System.currentTimeMillis() / 1000);
		nbt.func_74768_a("attackTimer", epoch);
	}
	
	
	/**
	 * Downloads a five-line text file and applies it in order: the TP multiplier, challenger, exp
	 * multiplier, event name and store sale. Development builds read the Testing variant. Any
	 * failure, including a network error, fewer than five lines or a non-numeric line, sets
	 * eventFailedToLoad and keeps whatever fields were already assigned.
	 */
	public static void getEventInfoThread() {
		boolean debug = false;
		if(debug) {
			System.out.println("getEventInfoThread");
		}
		try {
			boolean testing = net.RalbeNo.ApolloCrux.Bridge.Main.devBuild;
			BufferedReader reader = readUrl("https://files.example/eventInfo" + (testing ? "Testing" : "") + ".txt");
			if(debug) {
				System.out.println("getEventInfoThread 2");
			}
			String line;
			ArrayList<String> data = new ArrayList<String>();
			while ((line = reader.readLine()) != null) {
				data.add(line);
			}
			
			DayOfWeek dayOfWeek = LocalDate.now(ZoneId.of("UTC")).getDayOfWeek();
			Set<DayOfWeek> weekend = EnumSet.of(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY);
			
			if(debug) {
				System.out.println("day: " + dayOfWeek + " | " + weekend);
			}
			
			// Multipliers only apply above 1. With no TP event on Saturday or Sunday in UTC, the
			// TP multiplier is set to 1.05.
			if(Double.parseDouble(data.get(0)) > 1) {
				net.RalbeNo.ApolloCrux.Bridge.Main.tpMulti = Double.parseDouble(data.get(0));
			} else if(weekend.contains(dayOfWeek)) {
				net.RalbeNo.ApolloCrux.Bridge.Main.tpMulti = 1.05;
			}

			// "none" leaves the challenger unchanged; the event name below uses the same rule.
			if(!data.get(1).equals("none")) {
				net.RalbeNo.ApolloCrux.Bridge.Main.eventChallenger = data.get(1);
			}
			
			if(Double.parseDouble(data.get(2)) > 1) {
				net.RalbeNo.ApolloCrux.Bridge.Main.expMulti = Double.parseDouble(data.get(2));
			}
			
			
			if(!data.get(3).equals("none")) {
				net.RalbeNo.ApolloCrux.Bridge.Main.eventName = data.get(3);
			}
			
			if(Double.parseDouble(data.get(4)) > 1) {
				net.RalbeNo.ApolloCrux.Bridge.Main.storeSale = Double.parseDouble(data.get(4));
			}
			
			
			// These two flags live on the client Main class imported above, not on the bridge
			// Main. Each is cleared when the current event name lacks the matching prefix.
			if(Main.spookActive && !net.RalbeNo.ApolloCrux.Bridge.Main.eventName.startsWith("Spook")) {
				Main.spookActive = false;
			}
			if(Main.jollyActive && !net.RalbeNo.ApolloCrux.Bridge.Main.eventName.startsWith("Jolly")) {
				Main.jollyActive = false;
			}
			
			} catch (Exception e) {
				if(debug) {
					System.out.println("error loading event data");
				}
				net.RalbeNo.ApolloCrux.Bridge.Main.eventFailedToLoad = true;
			}
	}
	
	/**
	 * Returns an open reader that the caller must close. The URL must use https, since the cast to
	 * HttpsURLConnection is outside the IOException handler. An IOException is logged and rethrown
	 * unchecked.
	 */
	public static BufferedReader readUrl(String urlInput) {
		BufferedReader reader = null;
		try {
			URL url = new URL(urlInput);
			HttpsURLConnection connection = (HttpsURLConnection)url.openConnection();

		    reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			
			return reader;
		} catch (IOException e) {
			System.out.println("Failed to Read: \"" + urlInput + "\"");
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Maps a system name to its start time in epoch milliseconds; each stop call removes the
	 * entry.
	 */
	public static final Map<String, Long> performanceTimer = new HashMap<String, Long>();
	public static void performanceTest(String systemName, boolean start) {
		performanceTest(systemName, 300, start);
	}
	
	/**
	 * A start call records the time. A stop call prints only when at least time milliseconds have
	 * passed, then removes the entry. A stop call with no matching start does nothing.
	 */
	public static void performanceTest(String systemName, int time, boolean start) {
		long curTime = System.currentTimeMillis();
		if(start) {
			performanceTimer.put(systemName, curTime);
		} else {
			if(performanceTimer.containsKey(systemName)) {
				long timer = performanceTimer.getOrDefault(systemName, 0l);
				if(timer != 0) {
					if(curTime - timer >= time) {
						System.out.println("!!! Performance Test for system \"" + systemName + "\" took " + (curTime - timer) + " ms");
					}
				}
				performanceTimer.remove(systemName);
			}
		}
	}
	
	public static void playSoundToAll(Entity source, String sound) {
		playSoundToAll(source, sound, 1);
	}
	
	/**
	 * Pitch is 0.9 divided by a random value in [0.8, 1.2), so it falls between 0.75 and 1.125. A
	 * null source plays nothing.
	 */
	public static void playSoundToAll(Entity source, String sound, float volume) {
		if(source != null) {
			source.field_70170_p.func_72956_a(source, sound, volume, 0.9F/(source.field_70170_p.field_73012_v.nextFloat() * 0.4F + 0.8F));
		}
	}
	
	
	/**
	 * True while either shift key is held, as reported by ClientKeyHandler.
	 */
	public static boolean isShifting() {
		return ClientKeyHandler.isKeyPressed(Keyboard.KEY_LSHIFT) || ClientKeyHandler.isKeyPressed(Keyboard.KEY_RSHIFT);
	}
		
	
	/**
	 * Every typed getter and setter below reads or writes this PlayerPersisted sub-compound, not
	 * the entity's root data that getStat checks for instaKill and noDamage.
	 */
	public static NBTTagCompound nbt(Entity player) {
		return player.getEntityData().func_74775_l("PlayerPersisted");
	}
	
	public static String getString(EntityPlayer player, String tag) {
		return nbt(player).func_74779_i(tag);
	}
	
	/**
	 * The value comes before the player and tag in every setter here.
	 */
	public static void setString(String value, EntityPlayer player, String tag) {
		nbt(player).func_74778_a(tag, value);
	}
	
	public static boolean getBoolean(EntityPlayer player, String tag) {
		return nbt(player).func_74767_n(tag);
	}
	
	public static void setBoolean(boolean value, EntityPlayer player, String tag) {
		nbt(player).func_74757_a(tag, value);
	}
	
	public static int getInt(EntityPlayer player, String tag) {
		return nbt(player).func_74762_e(tag);
	}
	
	public static void setInt(int value, EntityPlayer player, String tag) {
		nbt(player).func_74768_a(tag, value);
	}
	
	public static long getLong(EntityPlayer player, String tag) {
		return nbt(player).func_74763_f(tag);
	}
	
	public static void setLong(long value, EntityPlayer player, String tag) {
		nbt(player).func_74772_a(tag, value);
	}
	
	public static float getFloat(EntityPlayer player, String tag) {
		return nbt(player).func_74760_g(tag);
	}
	
	public static void setFloat(float value, EntityPlayer player, String tag) {
		nbt(player).func_74776_a(tag, value);
	}
	
	public static double getDouble(EntityPlayer player, String tag) {
		return nbt(player).func_74769_h(tag);
	}
	
	public static void setDouble(double value, EntityPlayer player, String tag) {
		nbt(player).func_74780_a(tag, value);
	}
	
	public static byte getByte(EntityPlayer player, String tag) {
		return nbt(player).func_74771_c(tag);
	}
	
	public static void setByte(byte value, EntityPlayer player, String tag) {
		nbt(player).func_74774_a(tag, value);
	}
	
	/**
	 * The int is narrowed to a byte, so 300 is stored as 44.
	 */
	public static void setByte(int value, EntityPlayer player, String tag) {
		nbt(player).func_74774_a(tag, (byte)value);
	}
	
}
