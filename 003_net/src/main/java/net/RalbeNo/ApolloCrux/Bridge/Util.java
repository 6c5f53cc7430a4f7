/*
 * Holds the static tables and formulas for player stats, forms, ki attacks, techniques and
 * statistics, and client and server code share them. getStat maps a stat code to an armor slot and
 * loads form and attribute multipliers into this class's static fields. It then multiplies the
 * stat level by table values, getSkill's factor, armor bonuses and the release percent. Other
 * methods read form mastery, technique and statistic entries from player NBT data, from the
 * client-side InfoHandler maps or from account data through SqlDriver, and build display text such
 * as form names and timers. getStat, getBattlePower and getFormName overwrite the static
 * multiplier and form fields, so those fields hold whatever the last of these calls left.
 */
package net.RalbeNo.ApolloCrux.Bridge;

import RalveNor.JRMCore.JRMCoreH;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.Utils;
import net.RalbeNo.ApolloCrux.Server.MySql.SqlDriver;
import net.RalbeNo.DBApolloCoreMod.Main;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;

public class Util {

    /**
     * Three rows, indexed by the dataType argument of setStatistic and getStatistic. Row 0 names
     * counters kept in the player's "Statistics" compound, row 1 names values kept in its
     * "FirstTime" sub-compound, and row 2 names account statistics stored through SqlDriver. A
     * type that is not listed in the chosen row is ignored on write and reads as 0.
     */
    public static String[][] dataTypes = new String[][]{{"quests", "dMissions", "punchMachine", "challengers", "whisTrain", "primalTrain", "tpBooster", "smithYes", "smithNo", "fusionYes", "fusionNo", "enhanceYes", "enhanceNo", "cSwitch"}, {"questsSQ", "questsGT", "questsMQ", "questsPQ", "questsChal"}, {"cReaction", "giftBox", "vote", "event1", "event2", "event3", "event4", "event5", "jolly", "jolly2", "jolly3", "valentine", "easter", "anv", "spook23_1", "spook23_2", "spook23_3", "spook23_4", "spook23_5", "jolly23_1", "jolly23_2", "jolly23_3", "jolly23_4", "jollyO23_1", "jollyO23_2", "jollyO23_3", "jollyO23_4"}};
    /**
     * Level thresholds are kept as display strings, and "N/A" fills the levels that have no
     * further threshold.
     */
    public static String[] expToLevelGod = {"50", "200", "350", "600", "800", "1200", "1800", "2400", "3600"};
    public static String[] expToLevelPrimal = {"150", "850", "1600", "2300", "2900", "3200", "N/A", "N/A"};
    public static String[] expToLevel = {"100", "500", "1250", "2250", "3500", "N/A", "N/A", "N/A"};
    /**
     * Row order matches techniqueList: row 0 holds the "kk" levels kk1 to kk6, which
     * getClientSideTechniqueLevel walks, and row 1 holds the single fusion entry.
     */
    public static String[][] techniques = {{"kk1", "kk2", "kk3", "kk4", "kk5", "kk6"}, {"fusion1"}};
    public static String[] techniqueList = {"kk", "fusion"};
    public static int[][] expToLevelKaio = {{75, 150, 225}, {150, 225, 300}, {225, 300, 375}, {300, 375, 450}, {375, 450, 525}, {450, 525, 600}};
    public static int[] expToLevelFusion = {200, 500, 900, 1400, 2000, 2800};
    public static int[] fusionSuccessRates = {35, 40, 45, 50, 60, 70, 85};
    /**
     * Each entry is a comma-separated list of form IDs, and every list ends with 35, the ID that
     * isRaceForm accepts for any race.
     */
    public static String[] forms = {"25,26,27,10,35", "17,18,19,11,35", "17,18,19,11,35", "28,29,30,12,35", "21,22,23,24,13,35", "40,41,42,14,35", "45,46,47,15,35"};
    /**
     * Every form ID in one comma list, grouped by race. Some commas are followed by a space, so
     * the client mastery lookups strip spaces from each piece before parsing it. Each ID appears
     * once, so a lookup matches at most one piece.
     */
    public static String formsList = "10,25,26,27, 11,17,18,19, 12,28,29,30, 13,21,22,23,24, 14,40,41,42, 15,45,46,47, 35";
    public static int[] formCount = {5, 6, 6, 5, 6, 5};
    public static int[] maxFormLevel = {6, 7, 10};
    /**
     * getStat indexes this and the other multiplier tables below as [rc][cl]. Each table has 7
     * rows of 3 columns, so rc must be 0 to 6 and cl 0 to 2, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public static float[][] dmgMults = {{2.9F, 2.7F, 3.1F}, {3.0F, 2.8F, 3.3F}, {2.8F, 2.6F, 3.1F}, {2.7F, 2.5F, 2.9F}, {2.7F, 2.5F, 2.9F}, {2.7F, 2.5F, 2.9F}, {2.7F, 2.5F, 2.9F}};
    public static float[][] defMults = {{4.6F, 3.8F, 4.2F}, {4.4F, 3.6F, 3.9F}, {4.5F, 3.7F, 4.0F}, {4.3F, 3.5F, 3.8F}, {4.4F, 3.7F, 4.0F}, {4.4F, 3.7F, 4.0F}, {4.3F, 3.9F, 3.5F}};
    public static float[][] bdyMults = {{20.0F, 22.0F, 24.0F}, {21.0F, 23.0F, 25.0F}, {22.0F, 24.0F, 26.0F}, {24.0F, 25.0F, 27.0F}, {22.0F, 23.0F, 24.0F}, {25.0F, 26.0F, 28.0F}, {25.0F, 26.0F, 28.0F}};
    public static float[][] staMults = {{3.55F, 3.15F, 3.85F}, {3.5F, 3.1F, 3.8F}, {3.6F, 3.2F, 3.9F}, {3.4F, 2.9F, 3.7F}, {3.45F, 3.05F, 3.75F}, {3.6F, 3.2F, 3.9F}, {3.3F, 2.9F, 3.6F}};
    public static float[][] wilMults = {{5.8F, 6.3F, 5.3F}, {6.1F, 6.5F, 5.6F}, {6.3F, 6.7F, 5.8F}, {6.8F, 7.3F, 6.3F}, {6.4F, 6.8F, 5.9F}, {5.9F, 6.4F, 5.4F}, {6.7F, 7.2F, 6.2F}};
    public static float[][] engMults = {{4.0F, 4.3F, 3.8F}, {3.9F, 4.2F, 3.7F}, {4.1F, 4.3F, 3.9F}, {4.3F, 4.5F, 4.1F}, {4.0F, 4.2F, 3.8F}, {4.2F, 4.4F, 3.5F}, {4.3F, 3.9F, 3.5F}};
    public static float[][] spiMults = {{40.0F, 44.0F, 36.0F}, {40.0F, 44.0F, 36.0F}, {41.0F, 45.0F, 37.0F}, {48.0F, 52.0F, 44.0F}, {42.0F, 46.0F, 38.0F}, {41.0F, 45.0F, 37.0F}, {48.0F, 52.0F, 44.0F}};
    /**
     * stamUsage scales the stamina cost of stat 6 in getStat, and stamRegen below scales the
     * regeneration of stat 7. Both use the same [rc][cl] indexing.
     */
    public static float[][] stamUsage = {{1.0F, 1.1F, 1.1F}, {1.25F, 1.3F, 1.3F}, {1.1F, 1.15F, 1.15F}, {1.1F, 1.15F, 1.15F}, {1.1F, 1.15F, 1.15F}, {1.2F, 1.25F, 1.25F}, {1.15F, 1.2F, 1.2F}};
    public static float[][] stamRegen = {{1.1F, 1.0F, 0.95F}, {0.85F, 0.75F, 0.7F}, {1.0F, 0.9F, 0.85F}, {0.9F, 0.8F, 0.75F}, {0.95F, 0.85F, 0.85F}, {1.15F, 1.05F, 1.05F}, {0.85F, 0.9F, 0.9F}};
    /**
     * getStat indexes this by state2 for stats 6 and 7, so state2 must be 0 to 6. For example,
     * state2 3 gives a stamina cost factor of 1.075.
     */
    public static float[] kkStamModify = new float[]{1.0F, 1.025F, 1.05F, 1.075F, 1.1F, 1.125F, 1.175F};
    public static int[][] startingStats = {{20, 10, 15, 20, 10, 15, 90}, {5, 5, 15, 30, 15, 20, 90}, {25, 15, 20, 10, 5, 15, 90}};
    public static float[][] skillValues = {{1.0F, 1.25F, 1.5F, 1.75F, 2.0F, 2.25F, 2.5F, 2.75F, 3.0F, 3.25F}};
    public static float[][] raceSpeed = {{1.0F, 1.05F, 1.1F, 1.125F, 1.15F, 1.25F}, {1.0F, 1.05F, 1.1F, 1.125F, 1.15F, 1.25F}, {1.0F, 1.05F, 1.1F, 1.125F, 1.15F, 1.25F}, {1.0F, 1.05F, 1.1F, 1.125F, 1.15F, 1.25F}, {1.0F, 1.05F, 1.1F, 1.125F, 1.15F, 1.25F}, {1.0F, 1.05F, 1.1F, 1.125F, 1.15F, 1.25F}, {1.0F, 1.05F, 1.1F, 1.125F, 1.15F, 1.25F}};
    public static String[] races = {"Human", "Saiyan", "Half-Saiyan", "Namekian", "Arcosian", "Majin"};
    public static String usersWithAccess = "UserAlpha,UserBravo,UserCharlie,UserDelta,UserEcho";
    public static String[] raceDescriptions = {"Human has the highest defense with high max Ki and high Stamina regeneration rate but lacks heavily in ki abilities.", "Saiyans have high melee Damage and strong forms but lacks in defensive and ki abilities.", "Half Saiyans have strong Defensive stats with tons of stamina but have slightly weaker forms compared to their full Saiyan counterparts.", "Namekians have lots of health and high Ki based stats but physically weak.", "Arcosians have high defensive traits and high ki power with the highest form multis, however typically have lower base stats.", "Majins have the highest defensive potential to outlive its enemies, however Majins have lower Damage stats.", ""};
    public static String[] classDescriptions = {"Martial Artist uses a balance of physical attributes and Ki attributes while lacking in health, this class has a slight boost ki charge rate", "Spiritualist maximizes the power of Ki while reducing the physical damage you do, this class starts an additional Large Blast and has a good boost to ki charge rate.", "Warrior has the highest melee damage while forgoing defense and Ki attacks, this class has a standard ki charge rate"};
    public static String[] statisticNames = {"Strength", "Dexterity", "Constitution", "WillPower", "Energy", "Spirit"};
    public static String[] statisticDescriptions = {"Strength, Increases Melee Damage", "Dexterity, Increases Defense & Ki Defense (40% Effectiveness)", "Constitution, Increases Body and Stamina", "WillPower, Increases Ki Power (Energy Attack Damage)", "Energy, Increase Ki Defense", "Spirit, Increases Max Ki"};
    /**
     * Positions 0 to 5 line up with getStat's stat codes 0 to 5 by the table each code uses: melee
     * from dmgMults, defense from defMults, body from bdyMults, stamina from staMults, ki power
     * from wilMults and max ki from spiMults. Positions 8 to 11 are left blank.
     */
    public static String[] outputStatNames = {"Melee Dmg", "Defense", "Body", "Stamina", "Ki Power", "Max Ki", "Running", "Flying", "", "", "", "", "Ki Defense"};
    public static String[] tutorialText = {"Hello and welcome to Dragon Block Apollo! We're going to start you off by creating your character!", "Now that you've created your character, we'll explain the basics of upgrading your stats.", "Stats can be upgraded by clicking the \"+\" button. The \"UC\" can be seen below your stats, this value is how much it costs per stat upgrade. You've been given 200 tp to upgrade some stats, to know what a specific stat does you can hover over the stat in the menu.", "Skills are obtained from Story Quest Completion (Z Story Line) You can hover over each Skill for more details on that Skill!", "Ki Attacks can be created at the cost of TP, you start with a few Ki Attacks depending on the Class you choose!", "Form Masteries can be obtained mostly from Story Quest Completion, however a few forms have special unlock requirements. You can see these details by hovering over each form entry!", "Techniques are obtained from Story Quest Completion, you can hover over each technique entry for more details!", "TP Boosters can be used to increase the tp gained per tp gem consumed! Pressing the \"+\" button next to the TP Booster will use that booster for the specified time!", "Now it's time for you to start your very own adventure here on Dragon Block Apollo! We'll begin by having you start our Dragon Ball Z Story-Line. Head to \"/warp Quests\" to begin", "", ""};
    public static final int[] RaceCustomSkin = new int[]{2, 2, 2, 1, 1, 1, 1};
    public static final int[][][] defbodycols = new int[][][]{{{16297621}, {16297621, 6498048}, {16297621, 6498048}, {5095183, 13796998, 12854822}, {15460342, 16111595, 8533141, 16550015}, {15033061, 9781397, 12013239}, {5095183, 13796998, 12854822}}, {{15979704}, {15979704, 6498048}, {15979704, 6498048}, {4566029, 14191242, 14363435}, {15460342, 15188457, 287340, 16550015}, {9064870, 7093395, 8735413}, {5095183, 13796998, 12854822}}, {{13014656}, {13014656, 6498048}, {13014656, 6498048}, {4896782, 12875121, 12920870}, {15460342, 10442657, 3625381, 13125463}, {8487297, 5526612, 6842472}, {5095183, 13796998, 12854822}}, {{12622942}, {12622942, 6498048}, {12622942, 6498048}, {4825744, 14191242, 14363435}, {0}, {13991167, 9064870, 11166668}, {0}}, {{10112303}, {10112303, 6498048}, {10112303, 6498048}, {0}, {0}, {0}, {0}}, {{7225375}, {7225375, 6498048}, {7225375, 6498048}, {0}, {0}, {0}, {0}}, {{3677711}, {3677711, 6498048}, {3677711, 6498048}, {0}, {0}, {0}, {0}}};
    public static final int[][] defeyecols = new int[][]{{1, 1, 1, 1, 14617612, 1, 1}, {4896782, 1, 4896782, 4896782, 1, 4896782, 4896782}, {14617612, 1, 14617612, 14617612, 4896782, 14617612, 14617612}};
    public static int[][] customSknLimits = new int[][]{{3, 1, 5, 5, 6, 2}, {3, 1, 5, 5, 6, 0}, {3, 2, 5, 5, 6, 2}, {3, 3, 5, 5, 3, 2}, {3, 4, 5, 6, 2, 2}, {3, 3, 1, 4, 4, 2}, {3, 3, 5, 5, 6, 2}};
    public static int[] customSknLimitsBCP = new int[]{7, 7, 7, 4, 3, 4, 3};
    /**
     * Field names for the semicolon-separated technique strings, in the order those strings use.
     * In defaultKiAttacks, index 0 is the name, 3 is the type (an index into techDBCTypes and the
     * kiType tables), 4 is the speed (an index into techDBCSpeed and techDBCaddSPCost) and 5 is
     * the damage.
     */
    public static final String[] techDBCName = new String[]{"TName", "TAcquired", "TOwner", "TType", "TSpeed", "TDamage", "TEffect", "TEnergyCost", "TCasttime", "TCooldown", "TColor", "TDensity", "TIncantation", "TFire", "TMove", "", "TExp", "TLvl", "TUpg", "TStats"};
    /**
     * The type index from a technique string selects the same position in every per-type table
     * below. For example, type 1 is Blast, with damage factor 1.4, usage 1.1, base cast time 2.0
     * and base cooldown 5.0.
     */
    public static final String[] techDBCTypes = new String[]{"Wave", "Blast", "Disk", "Laser", "Spiral", "BigBlast", "Barrage"};
    public static final float[] kiTypeDamage = new float[]{0.65F, 1.4F, 1.45F, 1.25F, 1.85F, 3.75F, 0.15F};
    public static final float[] kiTypeUsage = new float[]{2.2F, 1.1F, 1.5F, 1.25F, 2.35F, 3.55F, 0.2F};
    public static final float[] kiTypeTPCost = new float[]{0.75F, 0.3F, 0.5F, 0.4F, 0.55F, 0.7F, 0.1F};
    public static final float[] kiTypeSize = new float[]{3.5F, 2.0F, 2.0F, 1.5F, 3.0F, 10.0F, 0.7F};
    public static final float[] kiTypeHitBoxSize = new float[]{0.65F, 1.05F, 1.1F, 0.35F, 0.7F, 0.4F, 0.7F};
    public static final float[] techDBCct = new float[]{5.0F, 2.0F, 2.5F, 1.75F, 3.5F, 7.5F, 0.13F};
    public static final float[] techDBCcd = new float[]{20.0F, 5.0F, 6.0F, 4.5F, 7.0F, 17.0F, 0.4F};
    public static final String[] techDBCEffects = new String[]{"No", "Yes"};
    public static final String[] techDBCAcquired = new String[]{"Learned", "Selfmade"};
    public static final String[] techDBCSpeed = new String[]{"Slow", "Average", "Fast", "VeryFast"};
    /**
     * Indexed by the speed field (0 Slow to 3 VeryFast) and multiplied into both the ki usage and
     * the TP cost computed by getKiUtil.
     */
    public static final float[] techDBCaddSPCost = new float[]{0.5F, 0.6F, 0.7F, 0.8F};
    public static final byte[] techDBCstatsDefault = new byte[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * Each entry follows the techDBCName order. Tracing "Ki Wave": type 0 is Wave, speed 1 is
     * Average, and damage 100.
     */
    public static final String[] defaultKiAttacks = new String[]{"Ki Blast;1;Server;1;1;100;0;0;0;0;0;1;0;0;0", "Ki Wave;1;Server;0;1;100;0;0;0;0;0;1;5;5;0", "Ki Barrage;1;Server;6;1;100;0;0;0;0;0;1;0;0;0", "Large Ki Blast;1;Server;5;1;100;0;0;0;0;0;1;3;3;0"};
    public static final int[] techBase = new int[]{1, 0, 1, 1, 1, 10, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1};
    public static final int[] techMin = new int[]{1, 0, 1, 0, 0, 10, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1};
    public static final int[] techMax = new int[]{20, 1, 30, 6, 2, 100, 1, 0, 0, 0, 8, 3, 10, 10, 10, 100};
    public static final int[] techUpg = new int[]{0, 0, 0, 1, 1, 10, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1};
    public static String[] majinHairCodes = new String[]{"008080185050000018191950500000191919505000001819195050000050505550500000505055505000005050555050000050505550500000505055505000005050505050000050505550500000505055505000005050555050000050505550500000505045505000005050455050000050504550500000505045505000005050455050000050505050500000505045505000005050455050000050504550500000505045505000005550505050000078505050500000785050505000005550505050000055505050500000745050505000007450505050000055505050500000555050505000007150505050000071505050500000555050505000005550505050000055505050500000555050505000005550505050000032505050500000255050505000002550505050000034505050500000305050505000971836507458009718344974580000385050505000003450505050009719365078580097193449785800003450505050000069505050500000195050505000001918285050000018304967500020", "008080185050000018191950500000191919505000001819195050000050505550500000505055505000005050555050000050505550500000505055505000005050505050000050505550500000505055505000005050555050000050505550500000505045505000005050455050000050504550500000505045505000005050455050000050505050500000505045505000005050455050000050504550500000505045505000005550505050000078505050500000785050505000005550505050000055505050500000745050505000007450505050000055505050500000555050505000007150505050000071505050500000555050505000005550505050000055505050500000555050505000005550505050009718344971320000255050505000002550505050009718345271320097183449723200001850546754000018505050500097183452723200003450505050000019345067540000193449675000003450505050000069505050500000195050505000001918285050000018304967500020", "45052542505456350504145056451505052150505215050551505054150505215050521504334150505515050521543950150504515050471505047150504715043651505047150504715050471505047154454515250504505050450505015250501505050150505015050501505050152505015050501505050152505035250504505050450505035250501805018469505046950501805019180501945850504635050180501818050184765050476505018050194805018450505045050504805019", "008080185050000018191950500000191919505000001819195050000050505550500000505055505000005050555050000050505550500000505055505000005050505050000050505550500000505055505000005050555050000050505550500000505045505000005050455050000050504550500000505045505000005050455050000050505050500000505045505000005050455050000050504550500000505045505000005550505050000078505050500000785050505000005550505050000055505050500000745050505000007450505050000055505050500000555050505000007150505050000071505050500000555050505000005550505050000055505050500000555050505000005550505050000032505050500000255050505000002550505050000034505050500000305050505000971865507232009718654972320000385050505000003450505050009719635071320097196749713200003450505050000069505050500000195050505000001918285050000018304967500020", "008080185050000018191950500000191919505000001819195050000050505550500000505055505000005050555050000050505550500000505055505000005050505050000050505550500000505055505000005050555050000050505550500000505045505000005050455050000050504550500000505045505000005050455050000050505050500000505045505000005050455050000050504550500000505045505000005550505050000078505050500000785050505000005550505050000055505050500000745050505000007450505050000055505050500000555050505000007150505050000071505050500000555050505000005550505050000055505050500000555050505000005550505050000032505050500000255050505000002550505050000034505050500000305050505000001836506754000018344967500000385050505000971967507832000019345067540000193449675000971867507832009719675076320000195050505000001918285050009718674976320020", "008080185050000018191950500000191919505000001819195050000050505550500000505055505000005050555050000050505550500000505055505000005050505050000050505550500000505055505000005050555050000050505550500000505045505000005050455050000050504550500000505045505000005050455050000050505050500000505045505000005050455050000050504550500000505045505000005550505050000078505050500000785050505000005550505050000055505050500000745050505000007450505050000055505050500000555050505000007150505050000071505050500000555050505000005550505050000055505050500000555050505000005550505050000032505050500000255050505000002550505050000034505050500000305050505000978019507463009780184974740000385050505000001818508054009780185074630097801949747400001850508054000018185080540000195050505000001918285050000018504980540020", "008080185050000018191950500000191919505000001819195050000050505550500000505055505000005050555050000050505550500000505055505000005050505050000050505550500000505055505000005050555050000050505550500000505045505000005050455050000050504550500000505045505000005050455050000050505050500000505045505000005050455050000050504550500000505045505000005550505050000078505050500000785050505000005550505050000055505050500000745050505000007450505050000055505050500000555050505000007150505050000071505050500000555050505000005550505050000055505050500000555050505000005550505050000032505050500000255050505000002550505050000034505050500000305050505000971850507474009718494974630000385050505000001818508054009718504974740097185049746300001850508054000018185080540000195050505000001918285050000018504980540020", "008080185050000018191950500000191919505000001819195050000050505550500000505055505000005050555050000050505550500000505055505000005050505050000050505550500000505055505000005050555050000050505550500000505045505000005050455050000050504550500000505045505000005050455050000050505050500000505045505000005050455050000050504550500000505045505000005550505050000078505050500000785050505000005550505050000055505050500000745050505000007450505050000055505050500000555050505000007150505050000071505050500000555050505000005550505050000055505050500000555050505000005550505050000032505050500000255050505000002550505050000034505050500000305050505000001850546754000018505050500000385050505000003450505050009719345067540097193449675000003450505050000069505050500000195050505000001918285050000018304967500020", "005056505050180038565067581800394354654518003939507141190050505550500000505055505000005050555050000050505550500000505055505000005050505050000050505550500000505055505000005050555050000050505550500000505045505000005050455050000050504550500000505045505000005050455050000050505050500000505045505000005050455050000050504550500000505045505000005550505050009778525018410097784950184118005550505050000055505050500000745050505000007450505050000055505050500000555050505000007150505050000071505050500000555050505000005550505050000055505050500000555050505000005550505050000032505050500000255050505000002550505050000034505050500000305050505000016752505050000167475050500000385050505000003450505050002072505050500022724950505000003450505050000069505050500097803650805200978034508052180028505050500020", "008080185050000018191950500000191919505000001819195050000050505550500000505055505000005050555050000050505550500000505055505000005050505050000050505550500000505055505000005050555050000050505550500000505045505000005050455050000050504550500000505045505000005050455050000050505050500000505045505000005050455050000050504550500000505045505000005550505050000078505050500000785050505000005550505050000055505050500000745050505000007450505050000055505050500000555050505000007150505050000071505050500000555050505000005550505050000055505050500000555050505000005550505050000032505050500000255050505000002550505050000034505050500000305050505000001836507458000018344974580000385050505000001828507858000019325078580000193650785800001841507858000019285078580000193250785800001936507858000018415078580020"};
    public static Item ItemBlackStarDragonBlock;
    /**
     * Scratch multipliers that getStat and getBattlePower overwrite on each call. getStat with
     * sklLv 3.0 skips the reload and reuses the values left by the previous call.
     */
    public static float formMulti = 1.0F;
    public static float strMulti = 1.0F;
    public static float dexMulti = 1.0F;
    public static float conMulti = 1.0F;
    public static float wilMulti = 1.0F;
    public static float engMulti = 1.0F;
    public static float spiMulti = 1.0F;
    public static float formStamUsage = 1.0F;
    /**
     * On the client, getStat writes the rounded "lastStamRegen" variable here whenever it computes
     * stat 7.
     */
    public static float formStamRegen = 1.0F;
    public static boolean isServerSide = false;
    public static int armorActive = -1;
    /**
     * getFormName sets daTMP, daRaceState and arcoBaseForm from client variables on every call,
     * and forces some of them for the form-preview call types.
     */
    public static int daTMP = -1;
    public static int daRaceState = -1;
    public static int arcoBaseForm = -1;
    public static int primalUnlocks = -1;
    public static int primalMode = -1;

    /**
     * Computes one derived stat value for a player. getType chooses the data source: "server"
     * reads the player's NBT through JRMCoreH, "clientKiSense" reads another player's synced data
     * string, and any other value reads the local client's variables. stat picks the formula,
     * statLv is the attribute level, and rc and cl index the multiplier tables. The method returns
     * 10 when the player has not accepted (the accept byte or flag is not 1) or when stat has no
     * formula (12, or anything above 14).
     */
    public static int getStat(String getType, byte pwr, int stat, int statLv, byte rc, byte cl, float sklLv, EntityPlayer player) {
        boolean debug = false;
        if (debug) {
            System.out.println("getStat ran for Stat: " + stat + " at Level: " + statLv);
        }

        if (getType.equals("server") && JRMCoreH.getByte(player, "jrmcAccept") == 1 || !getType.equals("server") && JRMCoreH.Accepted == 1) {
            // An sklLv of -2.0 fixes release at 100, so the release factor release / 100 becomes
            // 1. Otherwise release comes from the NBT byte on the server or from
            // JRMCoreH.curRelease on the client.
            int release = sklLv != -2.0F ? (getType.equals("server") ? (int)JRMCoreH.getByte(player, "jrmcRelease") : (int)JRMCoreH.curRelease) : 100;
            // Maps the stat code to an armor slot: stats 0, 6 and 8 map to 0; 1 and 9 to 1; 4 to
            // 2; 11 to 3; 2 to 4; 5 to 5; 3 to 6; any other code to 0. For example, stat 11 reads
            // armor slot 3.
            int armorStat = stat != 0 && stat != 6 && stat != 8 ? (stat != 1 && stat != 9 ? (stat == 4 ? 2 : (stat == 11 ? 3 : (stat == 2 ? 4 : (stat == 5 ? 5 : (stat == 3 ? 6 : 0))))) : 1) : 0;
            // The full-set bonus is read only for slots 0 to 3. Slots 4 to 6 get -1.0, and the
            // formulas for stats 2, 3 and 5 never multiply it in. On the server, the stored
            // "fullSetBonus" string is used only when it splits into exactly 7 comma parts, and
            // Methods.getArmorFullSet supplies the value otherwise.
            float fullSetBonus = armorStat <= 3 ? (getType.equals("server") && JRMCoreH.getString(player, "fullSetBonus") != null && JRMCoreH.getString(player, "fullSetBonus").split(",").length == 7 ? Float.parseFloat(JRMCoreH.getString(player, "fullSetBonus").split(",")[armorStat]) : Methods.getArmorFullSet(player, armorStat)) : -1.0F;
            // On the server, the armor bonus falls back to 1.0 unless "armorStats" splits into
            // exactly 7 parts. On the client, Methods.getArmorStats supplies it.
            float armorBonus = getType.equals("server") ? (JRMCoreH.getString(player, "armorStats").split(",").length == 7 ? Float.parseFloat(JRMCoreH.getString(player, "armorStats").split(",")[armorStat]) : 1.0F) : Methods.getArmorStats(player, armorStat);
            if (debug) {
                System.out.println("getStat | stat: " + stat + " at lv: " + statLv + " release: " + release + " | armorStat: " + armorStat + " fullSetBonus: " + fullSetBonus + " armorBonus: " + armorBonus);
            }

            int state2 = getType.equals("server") ? (int)JRMCoreH.getByte(player, "jrmcState2") : (int)JRMCoreH.State2;
            // instaKill and noDamage are read only on the server. On the client they are always
            // false, so the Integer.MAX_VALUE returns below happen only for server calls.
            boolean instaKill = getType.equals("server") ? player.getEntityData().func_74762_e("instaKill") == 1 : false;
            boolean noDamage = getType.equals("server") ? player.getEntityData().func_74762_e("noDamage") == 1 : false;
            int kaiT;
            if (sklLv != 3.0F) {
                String[] data;
                if (getType.equals("server")) {
                    formMulti = JRMCoreH.getFloat(player, "lastMult");
                    strMulti = JRMCoreH.getFloat(player, "lastMult1");
                    dexMulti = JRMCoreH.getFloat(player, "lastMult2");
                    conMulti = JRMCoreH.getFloat(player, "lastMult3");
                    wilMulti = JRMCoreH.getFloat(player, "lastMult4");
                    engMulti = JRMCoreH.getFloat(player, "lastMult5");
                    spiMulti = JRMCoreH.getFloat(player, "lastMult6");
                } else if (getType.equals("clientKiSense")) {
                    // The synced string is split on ";": index 2 is the form multiplier and
                    // indexes 3 to 8 are the six attribute multipliers, in the same order as
                    // lastMult1 to lastMult6.
                    data = JRMCoreH.data(player.func_70005_c_(), 10, "0;0;0;0;0;0;0;0;0").split(";");
                    formMulti = Float.parseFloat(data[2]);
                    strMulti = Float.parseFloat(data[3]);
                    dexMulti = Float.parseFloat(data[4]);
                    conMulti = Float.parseFloat(data[5]);
                    wilMulti = Float.parseFloat(data[6]);
                    engMulti = Float.parseFloat(data[7]);
                    spiMulti = Float.parseFloat(data[8]);
                } else {
                    formMulti = Variables.getValue("lastMult").floatValue();
                    strMulti = Variables.getValue("lastMult1").floatValue();
                    dexMulti = Variables.getValue("lastMult2").floatValue();
                    conMulti = Variables.getValue("lastMult3").floatValue();
                    wilMulti = Variables.getValue("lastMult4").floatValue();
                    engMulti = Variables.getValue("lastMult5").floatValue();
                    spiMulti = Variables.getValue("lastMult6").floatValue();
                }
            }

            if (stat == 0) {
                // Melee damage. Example: statLv 100, full-set bonus 1.0, dmgMults 3.0, form times
                // strength multiplier 1.5, skill factor 1.0, armor bonus 1.0 and release 50 give
                // 100 * 3.0 * 1.5 * 50 / 100 = 225. round(10000, x) keeps the combined multiplier
                // to four decimals before the product.
                kaiT = (int)(statLv * fullSetBonus * dmgMults[rc][cl] * round(10000.0F, formMulti * strMulti) * getSkill(getType, false, pwr, stat, statLv, rc, cl, sklLv, player) * armorBonus * (float)release / 100.0F);
                return instaKill ? Integer.MAX_VALUE : kaiT;
            }

            if (stat == 1) {
                // Defense follows the melee formula with defMults and the dexterity multiplier.
                // Either server flag, instaKill or noDamage, makes it Integer.MAX_VALUE.
                kaiT = (int)(statLv * fullSetBonus * defMults[rc][cl] * round(10000.0F, formMulti * dexMulti) * getSkill(getType, false, pwr, stat, statLv, rc, cl, sklLv, player) * armorBonus * (float)release / 100.0F);
                return !instaKill && !noDamage ? kaiT : Integer.MAX_VALUE;
            }

            if (stat == 2) {
                // Body, and stamina below, scale only by the constitution multiplier and the armor
                // bonus. No form multiplier, release, skill factor or full-set bonus applies, so
                // powering down does not shrink them.
                kaiT = (int)((float)statLv * bdyMults[rc][cl] * round(10000.0F, conMulti) * armorBonus);
                return kaiT;
            }

            if (stat == 3) {
                kaiT = (int)((float)statLv * staMults[rc][cl] * round(10000.0F, conMulti) * armorBonus);
                return kaiT;
            }

            if (stat == 4) {
                // Ki power uses the willpower table, the form and willpower multipliers and the
                // release, but no skill factor.
                kaiT = (int)(statLv * fullSetBonus * wilMults[rc][cl] * round(10000.0F, formMulti * wilMulti) * armorBonus * (float)release / 100.0F);
                return instaKill ? Integer.MAX_VALUE : kaiT;
            }

            if (stat == 5) {
                // Max ki ignores release and the full-set bonus. Its skill factor comes from
                // getSkill's stat 5 branch (skill 13).
                kaiT = (int)(statLv * spiMults[rc][cl] * round(10000.0F, spiMulti) * getSkill(getType, false, pwr, stat, statLv, rc, cl, sklLv, player) * armorBonus);
                return kaiT;
            }

            if (stat == 6) {
                // Stamina cost, returned as a negative number, of at least 3 in size. Example:
                // statLv 50, full-set bonus 1.0, dmgMults 2.9, stamUsage 1.0, kkStamModify 1.0 and
                // release 100 give 50 * 2.9 * 0.05 = 7.25, which rounds to -7. A statLv of 10
                // yields 1.45, which rounds to -1 and is raised to -3.
                kaiT = -Math.round((float)statLv * fullSetBonus * dmgMults[rc][cl] * 0.05F * stamUsage[rc][cl] * kkStamModify[state2] * (float)release / 100.0F);
                return kaiT <= -3 ? kaiT : -3;
            }

            if (stat == 7) {
                if (!getType.equals("server")) {
                    formStamRegen = (float)Math.round(Variables.getValue("lastStamRegen").floatValue());
                }

                // Stamina regeneration. Results below 2, including a statLv of 0, are raised to 2.
                kaiT = (int)(statLv * 0.1F * (stamRegen[rc][cl] * 0.8F) * (kkStamModify[state2] - (kkStamModify[state2] - 2.0F)));
                return kaiT >= 2 ? kaiT : 2;
            }

            if (stat == 8) {
                // A negative value taken as 3 percent of the melee-style product, including the
                // skill factor and the release.
                kaiT = -Math.round((float)statLv * fullSetBonus * dmgMults[rc][cl] * 0.03F * getSkill(getType, false, pwr, stat, statLv, rc, cl, sklLv, player) * armorBonus * (float)release / 100.0F);
                return kaiT;
            }

            if (stat == 9) {
                // Uses only 40 percent of the level, both in the product and as the level passed
                // to getSkill. This matches the "40% Effectiveness" in the Dexterity description.
                kaiT = -Math.round((float)statLv * 0.4F * fullSetBonus * defMults[rc][cl] * 0.03F * getSkill(getType, false, pwr, stat, (int)((float)statLv * 0.4F), rc, cl, sklLv, player) * armorBonus * (float)release / 100.0F);
                return kaiT;
            }

            if (stat == 10) {
                // A plain level times the willpower table, with no multipliers, armor or release.
                kaiT = (int)((float)statLv * wilMults[rc][cl]);
                return kaiT;
            }

            if (stat == 11) {
                // Ki defense follows the defense pattern with engMults and the energy multiplier,
                // and returns Integer.MAX_VALUE under either server flag.
                kaiT = (int)(statLv * fullSetBonus * engMults[rc][cl] * round(10000.0F, formMulti * engMulti) * getSkill(getType, false, pwr, stat, statLv, rc, cl, sklLv, player) * armorBonus * (float)release / 100.0F);
                return !instaKill && !noDamage ? kaiT : Integer.MAX_VALUE;
            }

            if (stat == 13) {
                // The willpower table with the full-set and armor bonuses, but no form multiplier
                // or release.
                kaiT = (int)(statLv * fullSetBonus * wilMults[rc][cl] * armorBonus);
                return kaiT;
            }

            if (stat == 14) {
                // Like stat 9 but with 65 percent of the level and the energy table.
                kaiT = -Math.round((float)statLv * 0.65F * fullSetBonus * engMults[rc][cl] * 0.03F * getSkill(getType, false, pwr, stat, (int)((float)statLv * 0.65F), rc, cl, sklLv, player) * armorBonus * (float)release / 100.0F);
                return kaiT;
            }
        }

        return 10;
    }

    /**
     * Returns a skill multiplier that starts at 1.0 and is raised only for stats 0, 1, 5 and 11.
     * On the server the skill level comes from JRMCoreH.SklLvl with the player's skill list from
     * Methods.PlyrSkills, and on the client from the local player. Any getType other than "server"
     * or "client" leaves stats 0, 1 and 11 at 1.0.
     */
    public static float getSkill(String getType, boolean bypassEnable, byte pwr, int stat, int statLv, byte rc, byte cl, float sklLv, EntityPlayer player) {
        float sklks = 1.0F;
        float str;
        float spi;
        float ratio;
        if (stat == 0) {
            if (getType.equals("server")) {
                // Player setting 9 turns this bonus off unless bypassEnable is set.
                if (!JRMCoreH.PlyrSettingsB(player, 9) || bypassEnable) {
                    str = (float)JRMCoreH.getInt(player, "jrmcStrI");
                    spi = (float)JRMCoreH.getInt(player, "jrmcCncI");
                    // The ratio of the jrmcCncI attribute to strength is capped at 1.0. A strength
                    // of zero gives infinity, which the cap turns into 1.
                    ratio = spi / str > 1.0F ? 1.0F : spi / str;
                    // Skill 12 adds 1 percent per level, scaled by the ratio. Example: skill level
                    // 5, strength 200 and jrmcCncI 100 give ratio 0.5 and a factor of 1 + 5 * 0.01
                    // * 0.5 = 1.025.
                    sklks = (float)(1.0D + (double)JRMCoreH.SklLvl(12, Methods.PlyrSkills(player, true)) * 0.01D * (double)ratio);
                }
            } else if (getType.equals("client") && (!JRMCoreH.PlyrSettingsB(9) || bypassEnable)) {
                str = (float)JRMCoreH.PlyrAttrbts[0];
                spi = (float)JRMCoreH.PlyrAttrbts[5];
                ratio = spi / str > 1.0F ? 1.0F : spi / str;
                sklks = (float)(1.0D + (double)JRMCoreH.SklLvl(12) * 0.01D * (double)ratio);
            }
        }

        // Defense, max ki and ki defense use skill 11 with the dexterity attribute, gated by
        // setting 10.
        if (stat == 1 || stat == 5 || stat == 11) {
            if (getType.equals("server")) {
                if (!JRMCoreH.PlyrSettingsB(player, 10) || bypassEnable) {
                    str = (float)JRMCoreH.getInt(player, "jrmcDexI");
                    spi = (float)JRMCoreH.getInt(player, "jrmcCncI");
                    ratio = spi / str > 1.0F ? 1.0F : spi / str;
                    sklks = (float)(1.0D + (double)JRMCoreH.SklLvl(11, Methods.PlyrSkills(player, true)) * 0.01D * (double)ratio);
                }
            } else if (getType.equals("client") && (!JRMCoreH.PlyrSettingsB(10) || bypassEnable)) {
                str = (float)JRMCoreH.PlyrAttrbts[1];
                spi = (float)JRMCoreH.PlyrAttrbts[5];
                ratio = spi / str > 1.0F ? 1.0F : spi / str;
                sklks = (float)(1.0D + (double)JRMCoreH.SklLvl(11) * 0.01D * (double)ratio);
            }
        }

        // For max ki this overwrites the skill-11 result above with 1 + skill 13 level * 0.015,
        // whatever the settings. For example, level 4 gives 1.06.
        if (stat == 5) {
            sklks = (float)(1.0D + (double)(getType.equals("server") ? JRMCoreH.SklLvl(13, Methods.PlyrSkills(player, true)) : JRMCoreH.SklLvl(13)) * 0.015D);
        }

        return sklks;
    }

    /**
     * Rows are indexed by the player's class from JRMCoreH.Class and columns by attribute 0 to 5.
     */
    public static int[][] BPstatWeight = new int[][]{{10, 9, 7, 9, 8, 7}, {3, 7, 7, 14, 9, 10}, {13, 10, 8, 4, 7, 8}};

    /**
     * Client-only estimate that sums, for each of the six attributes, level times full-set bonus
     * times class weight times the rounded form and attribute multiplier. Any other getType, or a
     * player who has not accepted, gets 100. The call overwrites the static multiplier fields.
     */
    public static int getBattlePower(String getType, EntityPlayer player) {
        if (getType.equals("client") && JRMCoreH.Accepted == 1) {
            int battlePower = 0;
            int rls = JRMCoreH.curRelease;
            int cls = JRMCoreH.Class;

            for(int stat = 0; stat < 6; ++stat) {
                // Attribute 0 reads armor slot 0, 1 reads slot 1, 3 reads slot 2, 4 reads slot 3,
                // and 2 and 5 fall back to slot 0. Every slot here is 3 or below, so the -1.0
                // branch is never taken.
                int armorStat = stat == 0 ? 0 : (stat == 1 ? 1 : (stat == 3 ? 2 : (stat == 4 ? 3 : 0)));
                float fullSetBonus = armorStat <= 3 ? (float)Methods.getArmorFullSet(player, armorStat) : -1.0F;
                // Constitution and spirit (attributes 2 and 5) skip the form multiplier.
                formMulti = stat != 2 && stat != 5 ? Variables.getValue("lastMult").floatValue() : 1.0F;
                strMulti = Variables.getValue("lastMult1").floatValue();
                dexMulti = Variables.getValue("lastMult2").floatValue();
                conMulti = Variables.getValue("lastMult3").floatValue();
                wilMulti = Variables.getValue("lastMult4").floatValue();
                engMulti = Variables.getValue("lastMult5").floatValue();
                spiMulti = Variables.getValue("lastMult6").floatValue();
                float statMulti = stat == 0 ? strMulti : (stat == 1 ? dexMulti : (stat == 2 ? conMulti : (stat == 3 ? wilMulti : (stat == 4 ? engMulti : (stat == 5 ? spiMulti : 0.0F)))));
                // Example: attribute 200, full-set bonus 1.0, weight 10 and combined multiplier
                // 1.5 give 200 * 10 * 15000 / 10000 = 3000.
                int statReturn = (int)((float)JRMCoreH.PlyrAttrbts[stat] * fullSetBonus * (float)BPstatWeight[cls][stat] * (float)Math.round(formMulti * statMulti * 10000.0F) / 10000.0F);
                battlePower += statReturn;
            }

            // Integer division by 100 happens before the release multiply. A total of 3000 with
            // release 100 gives 30 * 100 = 3000, and any total under 100 gives 0.
            return battlePower / 100 * rls;
        } else {
            return 100;
        }
    }

    /**
     * Returns damage, ki usage or TP cost for a ki attack of the given type (0 to 6) and speed (0
     * to 3), all scaled from curAtr. util is matched with contains in the order damage, usage,
     * tpCost, and anything else returns 0.
     */
    public static int getKiUtil(EntityPlayer player, int curAtr, int type, int speed, int density, String util) {
        double kiDamage = (double)curAtr;
        if (util.contains("damage")) {
            // A "kiTypeDamage" float stored in the player's entity data replaces the per-type
            // damage factor when present.
            return (int)(kiDamage * (double)(player.getEntityData().func_74764_b("kiTypeDamage") ? player.getEntityData().func_74760_g("kiTypeDamage") : kiTypeDamage[type]));
        } else {
            if (util.contains("usage")) {
                // Example: curAtr 1000, type 1 (Blast) and speed 1 give 1000 * 1.1 * 0.6 = 660
                // usage. The TP cost below is 1000 * 10 * 0.3 * 0.6 = 1800.
                double kiUsage = kiDamage * (double)kiTypeUsage[type] * (double)techDBCaddSPCost[speed];
                return (int)kiUsage;
            } else if (util.contains("tpCost")) {
                double tpUsage = kiDamage * 10.0D * (double)kiTypeTPCost[type] * (double)techDBCaddSPCost[speed];
                return (int)tpUsage;
            } else {
                return 0;
            }
        }
    }

    /**
     * Same formulas as the player overload, but the type and speed are parsed from fields 3 and 4
     * of a split technique string, and there is no per-player damage override.
     */
    public static int getKiUtil(int curAtr, String[] kiSelc, byte[] sts, int charge, String util) {
        int type = Integer.parseInt(kiSelc[3]);
        int speed = Integer.parseInt(kiSelc[4]);
        double kiDamage = (double)curAtr;
        if (util.contains("damage")) {
            return (int)(kiDamage * (double)kiTypeDamage[type]);
        } else {
            if (util.contains("usage")) {
                double kiUsage = kiDamage * (double)kiTypeUsage[type] * (double)techDBCaddSPCost[speed];
                return (int)kiUsage;
            } else if (util.contains("tpCost")) {
                double tpUsage = kiDamage * 10.0D * (double)kiTypeTPCost[type] * (double)techDBCaddSPCost[speed];
                return (int)tpUsage;
            } else {
                return 0;
            }
        }
    }

    /**
     * Maps a charge percent to a multiplier that rises 0.02 per point up to 50 (50 gives 1.0) and
     * 0.01 per point beyond. For example, 100 gives 1.5.
     */
    public static float getKiOverCharge(int charge) {
        return charge <= 50 ? (float)charge * 0.02F : (float)(charge - 50) * 0.01F + 1.0F;
    }

    /**
     * Field 3 of a split technique string is its type index.
     */
    public static int techDBCty(String[] t) {
        return Integer.parseInt(t[3]);
    }

    public static float techDBCct(String[] t, byte[] sts) {
        int ty = Integer.parseInt(t[3]);
        // Barrage (type 6) keeps its fixed base cast time. Other types add damage / 50 to the
        // base. Example: Ki Blast, with type 1 and damage 100, gives 2.0 + 2.0 = 4.0.
        float ct = ty == 6 ? techDBCct[ty] : (float)Integer.parseInt(t[5]) / 50.0F + techDBCct[ty];
        return ct;
    }

    /**
     * Scales the cast time by 20. For example, 4.0 becomes 80.0.
     */
    public static float techDBCctWc(String[] t, byte[] sts) {
        return techDBCct(t, sts) * 20.0F;
    }

    public static float techDBCcd(String[] t, byte[] sts) {
        int ty = Integer.parseInt(t[3]);
        // When the client variable KiCDToggle is 1, every type except Barrage gets a zero
        // cooldown. Barrage always keeps its base value.
        return ty != 6 && Variables.getValue("KiCDToggle").floatValue() == 1.0F ? 0.0F : techDBCcd[ty];
    }

    /**
     * With no arguments, names the form currently selected in the client menu (type 3).
     */
    public static String getFormName() {
        return getFormName(3, 0, false);
    }

    public static String getFormName(int type) {
        return getFormName(type, 0, false);
    }

    /**
     * Uses the local player's race from JRMCoreH.Race.
     */
    public static String getFormName(int type, int other, boolean alt) {
        return getFormName(type, JRMCoreH.Race, other, alt);
    }

    /**
     * Builds a colour-coded form name. type selects the source: 3 uses the client's "formSelected"
     * variable, 4 and 5 describe the form ID passed in other, and any other type describes the
     * player's current state. alt picks alternate names and, for type 3 and above, forces daTMP to
     * 1. The current state's kaio multiplier is appended only when type is not 2 to 5.
     */
    public static String getFormName(int type, int race, int other, boolean alt) {
        // Types 3 and 5 describe a form rather than the live state, so they ignore the player's
        // daTMP variant.
        daTMP = type != 3 && type != 5 ? Math.round(Variables.getValue("daTMP").floatValue()) : 0;
        daRaceState = Math.round(Variables.getValue("daRaceState").floatValue());
        arcoBaseForm = Math.round(Variables.getValue("arcoBaseForm").floatValue());
        int state = JRMCoreH.State;
        int state2 = JRMCoreH.State2;
        // The current state is converted to a form ID and then to a menu selection. The god-form
        // check is passed as the alternate flag.
        int formSelection = Methods.getSelectionFromID(Methods.getFormIDFromState(state, race), race, Methods.isInGodForm(race, state, true));
        // An Arcosian in state 1 whose arcoBaseForm variable is 1 is named as selection 0 (first
        // form), except for types 3 and 5.
        if (type != 3 && type != 5 && race == 4 && state == 1 && arcoBaseForm == 1) {
            formSelection = 0;
        }

        if (type >= 3) {
            if (type == 3) {
                formSelection = Math.round(Variables.getValue("formSelected").floatValue());
            }

            if (type == 4 || type == 5) {
                // Form ID 35 keeps the caller's race because it is valid for every race. Other IDs
                // take their race from getRaceFromID, which returns -1 for IDs it does not group,
                // and no race branch below matches -1.
                race = other == 35 ? race : getRaceFromID(other);
                formSelection = Methods.getSelectionFromID(other, race, alt);
                // Forcing arcoBaseForm to 1 keeps the Arcosian " (Base)" suffix off previews of a
                // specific form.
                arcoBaseForm = 1;
            }

            if (alt) {
                daTMP = 1;
            }
        }

        // Any selection that a race branch does not match, including every selection for a race
        // outside 0 to 5, keeps "Base".
        String name = "Base";
        if (race == 0) {
            name = formSelection == 1 ? EnumChatFormatting.GOLD + "Buffed" : (formSelection == 2 ? EnumChatFormatting.GOLD + "Full Release H" : (formSelection == 3 ? EnumChatFormatting.GOLD + (daTMP == 1 ? "Super Human " + EnumChatFormatting.YELLOW + "Calm" : "Super " + EnumChatFormatting.BLUE + "Human") : (formSelection == 4 ? (alt ? EnumChatFormatting.GOLD + "Primal " + EnumChatFormatting.DARK_RED + "Human" : EnumChatFormatting.BLACK + "Primal " + EnumChatFormatting.RED + "Mode") : (formSelection == 5 ? EnumChatFormatting.GOLD + "Human " + EnumChatFormatting.RED + "God Form" : (formSelection == 6 ? EnumChatFormatting.RED + "Ascended " + EnumChatFormatting.DARK_RED + "God Form" : name)))));
        }

        if (race == 1) {
            // Selection 4 without alt names the Oozaru form, and state 8 chooses the golden one.
            // daTMP 1 switches selections 1 and 2 to their Full Power names.
            name = formSelection == 1 ? EnumChatFormatting.YELLOW + (daTMP == 1 ? "Full Power SSJ" : "Super Saiyan") : (formSelection == 2 ? EnumChatFormatting.YELLOW + (daTMP == 1 ? "Full Power SSJ2" : "Super Saiyan 2") : (formSelection == 3 ? EnumChatFormatting.YELLOW + "Super Saiyan 3" : (formSelection == 4 ? (alt ? EnumChatFormatting.RED + "Super Saiyan " + EnumChatFormatting.YELLOW + "4" : (state == 8 ? EnumChatFormatting.YELLOW + "Golden Oozaru" : EnumChatFormatting.GOLD + "Oozaru")) : (formSelection == 5 ? EnumChatFormatting.RED + "Super Saiyan God" : (formSelection == 6 ? EnumChatFormatting.AQUA + "Super Saiyan Blue" : name)))));
        }

        if (race == 2) {
            name = formSelection == 1 ? EnumChatFormatting.YELLOW + (daTMP == 1 ? EnumChatFormatting.GOLD + "SSJ " + EnumChatFormatting.YELLOW + "Grade" : "Super " + EnumChatFormatting.GOLD + "Saiyan") : (formSelection == 2 ? EnumChatFormatting.YELLOW + (daTMP == 1 ? EnumChatFormatting.GOLD + "SSJ2 " + EnumChatFormatting.YELLOW + "Grade" : "Super " + EnumChatFormatting.GOLD + "Saiyan 2") : (formSelection == 3 ? EnumChatFormatting.YELLOW + "Super " + EnumChatFormatting.GOLD + "Saiyan 3" : (formSelection == 4 ? (alt ? EnumChatFormatting.RED + "Super " + EnumChatFormatting.GOLD + "Saiyan " + EnumChatFormatting.YELLOW + "4" : (state == 8 ? EnumChatFormatting.YELLOW + "Golden Oozaru" : EnumChatFormatting.GOLD + "Oozaru")) : (formSelection == 5 ? EnumChatFormatting.RED + "Super Saiyan " + EnumChatFormatting.DARK_RED + "God" : (formSelection == 6 ? EnumChatFormatting.AQUA + "Super Saiyan " + EnumChatFormatting.BLUE + "Blue" : name)))));
        }

        if (race == 3) {
            name = formSelection == 1 ? (daTMP == 1 ? EnumChatFormatting.GREEN + "Condensed " + EnumChatFormatting.DARK_GREEN + "Giant" : EnumChatFormatting.GREEN + "Giant") : (formSelection == 2 ? EnumChatFormatting.GREEN + "Full Release N" : (formSelection == 3 ? EnumChatFormatting.GREEN + (daTMP == 1 ? "Super Namekian " + EnumChatFormatting.BLUE + "Calm" : "Super " + EnumChatFormatting.GREEN + "Namekian") : (formSelection == 4 ? (alt ? EnumChatFormatting.GREEN + "Primal " + EnumChatFormatting.RED + "Namekian" : EnumChatFormatting.GREEN + "Primal " + EnumChatFormatting.GRAY + "Mode") : (formSelection == 5 ? EnumChatFormatting.DARK_GREEN + "Namekian " + EnumChatFormatting.RED + "God Form" : (formSelection == 6 ? EnumChatFormatting.BLUE + "Ascended " + EnumChatFormatting.DARK_BLUE + "God Form" : name)))));
        }

        if (race == 4 && (formSelection >= 0 && formSelection <= 3 || formSelection >= 4 || type == 3 || formSelection == -1)) {
            // For Arcosians, selections 0 and -1 both give the first-form name, and daTMP 1
            // chooses "Minimal Form" instead.
            name = formSelection != 0 && formSelection != -1 ? (formSelection == 1 ? EnumChatFormatting.DARK_PURPLE + "Second Form" : (formSelection == 2 ? EnumChatFormatting.DARK_PURPLE + "Third Form" : (formSelection == 3 ? EnumChatFormatting.DARK_PURPLE + (daTMP == 1 ? "Full Power " + EnumChatFormatting.LIGHT_PURPLE + "Form" : "Final Form") : (formSelection == 4 ? (alt ? EnumChatFormatting.BLUE + "Fifth " + EnumChatFormatting.DARK_PURPLE + "Form" : EnumChatFormatting.BLUE + "Primal " + EnumChatFormatting.GRAY + "Mode") : (formSelection == 5 ? EnumChatFormatting.LIGHT_PURPLE + "Arcosian God Form" : (formSelection == 6 ? EnumChatFormatting.GOLD + "Golden " + EnumChatFormatting.YELLOW + "Form" : name)))))) : (daTMP == 1 ? EnumChatFormatting.DARK_PURPLE + "Minimal " + EnumChatFormatting.GRAY + "Form" : EnumChatFormatting.DARK_PURPLE + "First Form");
            // Forms up to selection 3 are marked " (Base)" when arcoBaseForm is 0, except in the
            // menu-selection view.
            if (formSelection <= 3 && arcoBaseForm == 0 && type != 3) {
                name = name + EnumChatFormatting.GRAY + " (Base)";
            }

            // daRaceState 1 marks forms below selection 4 as " (Metal)", except for type 5.
            if (daRaceState == 1 && formSelection < 4 && type != 5) {
                name = name + EnumChatFormatting.DARK_AQUA + " (Metal)";
            }
        }

        if (race == 5) {
            name = formSelection == 1 ? EnumChatFormatting.LIGHT_PURPLE + "Evil Majin" : (formSelection == 2 ? (daTMP == 1 ? EnumChatFormatting.RED + "Enraged " : "") + EnumChatFormatting.LIGHT_PURPLE + "Adult Majin" : (formSelection == 3 ? (daTMP == 1 ? EnumChatFormatting.RED + "Enraged " : "") + EnumChatFormatting.LIGHT_PURPLE + "Super Majin" : (formSelection == 4 ? (alt ? EnumChatFormatting.LIGHT_PURPLE + "Primal " + EnumChatFormatting.DARK_PURPLE + "Majin" : EnumChatFormatting.LIGHT_PURPLE + "Primal " + EnumChatFormatting.GRAY + "Mode") : (formSelection == 5 ? EnumChatFormatting.DARK_PURPLE + "Majin " + EnumChatFormatting.RED + "God Form" : (formSelection == 6 ? EnumChatFormatting.LIGHT_PURPLE + "Ascended " + EnumChatFormatting.DARK_PURPLE + "God Form" : name)))));
        }

        if (state2 > 0 && type != 2 && type != 3 && type != 4 && type != 5) {
            int[] kaioStages = new int[]{2, 3, 4, 5, 10, 20};
            // The multiplier comes from JRMCoreH.State2 - 1, so State2 must be 1 to 6: 1 gives "
            // x2" and 6 gives " x20".
            name = name + EnumChatFormatting.RED + " x" + kaioStages[JRMCoreH.State2 - 1];
        }

        // Types 1 and 4 pass the name through EnumChatFormatting.func_110646_a, which strips the
        // formatting codes, so those callers get plain text. Other types keep the colours.
        if (type != 1 && type != 4) {
            return name;
        } else {
            return EnumChatFormatting.func_110646_a(name);
        }
    }

    /**
     * For "kk", techSelected 1 to 6 picks x2, x3, x4, x5, x10 or x20, and any other value falls
     * back to "x2". "fusion" gives "Fusion". Any other tech returns null.
     */
    public static String getTechName(String tech, int techSelected) {
        String name = tech.equals("kk") ? "x2" : (tech.equals("fusion") ? "Fusion" : null);
        if (tech.equals("kk")) {
            name = techSelected == 1 ? "x2" : (techSelected == 2 ? "x3" : (techSelected == 3 ? "x4" : (techSelected == 4 ? "x5" : (techSelected == 5 ? "x10" : (techSelected == 6 ? "x20" : name)))));
        }

        return name;
    }

    /**
     * Maps a form ID to the race whose group in formsList contains it. IDs outside those five
     * groups, including 35 and the 15, 45, 46, 47 group, return -1. Race 2 is never returned
     * because it shares race 1's IDs.
     */
    public static int getRaceFromID(int form) {
        int race = -1;
        if (form == 25 || form == 26 || form == 27 || form == 10) {
            race = 0;
        }

        if (form == 17 || form == 18 || form == 19 || form == 11) {
            race = 1;
        }

        if (form == 28 || form == 29 || form == 30 || form == 12) {
            race = 3;
        }

        if (form == 21 || form == 22 || form == 23 || form == 24 || form == 13) {
            race = 4;
        }

        if (form == 40 || form == 41 || form == 42 || form == 14) {
            race = 5;
        }

        return race;
    }

    /**
     * ID 35 is accepted for every race, and races 1 and 2 share the same four IDs. The 15, 45, 46,
     * 47 group is not accepted for any race here.
     */
    public static boolean isRaceForm(int race, int formID) {
        if (formID == 35) {
            return true;
        } else if (race == 0 && (formID == 25 || formID == 26 || formID == 27 || formID == 10)) {
            return true;
        } else if ((race == 1 || race == 2) && (formID == 17 || formID == 18 || formID == 19 || formID == 11)) {
            return true;
        } else if (race == 3 && (formID == 28 || formID == 29 || formID == 30 || formID == 12)) {
            return true;
        } else if (race == 4 && (formID == 21 || formID == 22 || formID == 23 || formID == 24 || formID == 13)) {
            return true;
        } else {
            return race == 5 && (formID == 40 || formID == 41 || formID == 42 || formID == 14);
        }
    }

    /**
     * tech 0 accepts subTech 0 to 5 (x2 to x20) and tech 1 accepts only 0. Other indexes throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String getTechniqueNameID(int tech, int subTech) {
        String TransNms2 = "";
        String[][] techNames = new String[][]{{"x2", "x3", "x4", "x5", "x10", "x20"}, {"Fusion"}};
        TransNms2 = techNames[tech][subTech];
        return TransNms2;
    }

    /**
     * Server-side lookup of a form's mastery from the "PlayerPersisted" compound. selected reads
     * the "daFormMasteryLV" tag instead of "daFormMastery". Returns -1 when the form has no entry.
     */
    public static int getMasteryLevel(EntityPlayerMP player, int form, boolean selected) {
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        String nbtTag = selected ? "daFormMasteryLV" : "daFormMastery";
        // The tag holds colon-separated "formID,value" pairs, and each entry must hold both parts.
        // Example: "25,3:26,1" returns 1 for form 26. An empty tag splits into one empty entry
        // that matches nothing.
        String[] entries = nbt.func_74779_i(nbtTag).split(":");
        int entryCount = entries.length;

        for(int i = 0; i < entryCount; ++i) {
            String s = entries[i];
            if (s.split(",")[0].equals(form + "")) {
                return Integer.parseInt(s.split(",")[1]);
            }
        }

        return -1;
    }

    /**
     * Client-side counterpart of getMasteryLevel that reads the InfoHandler maps keyed by the form
     * ID as a string. The menu selection is first converted to a form ID for the local race.
     */
    public static int getClientSideMasteryLevel(int formSelected, boolean selected) {
        int formLv = -1;
        int form = Methods.getFormIDFromSelection(formSelected, JRMCoreH.Race);

        for(int j = 0; j < formsList.split(",").length; ++j) {
            String sets = formsList.split(",")[j].replace(" ", "");
            if (Integer.parseInt(sets) == form) {
                if (selected) {
                    // A level is taken only when the map holds a non-negative value for the key
                    // and formMastery also contains the key. Otherwise formLv stays -1.
                    if (sets != null && ((InfoHandler.formMasteryLV).get(sets)) != null && ((Integer)(InfoHandler.formMasteryLV).get(sets)) >= 0 && (InfoHandler.formMastery).keySet().contains(sets)) {
                        formLv = (Integer)(InfoHandler.formMasteryLV).get(sets);
                    }
                } else if (sets != null && ((InfoHandler.formMastery).get(sets)) != null && ((Integer)(InfoHandler.formMastery).get(sets)) >= 0 && (InfoHandler.formMastery).keySet().contains(sets)) {
                    formLv = (Integer)(InfoHandler.formMastery).get(sets);
                }
            }
        }

        return formLv;
    }

    public static int getClientSidePrimalUnlocks() {
        return InfoHandler.primalUnlocks;
    }

    /**
     * Reads mastery experience from the "daFormMasteryXP" tag in the same "formID,value" format.
     * Returns -1 when the form has no entry.
     */
    public static int getMasteryExp(EntityPlayerMP player, int form) {
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        String nbtTag = "daFormMasteryXP";
        String[] entries = nbt.func_74779_i(nbtTag).split(":");
        int entryCount = entries.length;

        for(int i = 0; i < entryCount; ++i) {
            String s = entries[i];
            if (s.split(",")[0].equals(form + "")) {
                return Integer.parseInt(s.split(",")[1]);
            }
        }

        return -1;
    }

    /**
     * The argument is treated as a menu selection and converted to a form ID for the local race
     * before the lookup. A missing or negative entry gives -1.
     */
    public static int getClientSideMasteryExp(int formID) {
        int formXp = -1;
        int form = Methods.getFormIDFromSelection(formID, JRMCoreH.Race);

        for(int j = 0; j < formsList.split(",").length; ++j) {
            String sets = formsList.split(",")[j].replace(" ", "");
            if (Integer.parseInt(sets) == form && sets != null && ((InfoHandler.formMasteryEXP).get(sets)) != null && ((Integer)(InfoHandler.formMasteryEXP).get(sets)) >= 0 && (InfoHandler.formMasteryEXP).keySet().contains(sets)) {
                formXp = (Integer)(InfoHandler.formMasteryEXP).get(sets);
            }
        }

        return formXp;
    }

    /**
     * Reads technique levels from the client's InfoHandler technique map. "kk" alone counts how
     * many of kk1 to kk6 have a level of at least 1. A specific name such as "kk3" (matched
     * without regard to case) or "fusion1" returns its own level. Any other name, or an entry that
     * is missing or not above 0, gives 0.
     */
    public static int getClientSideTechniqueLevel(String techName) {
        int result = 0;
        if (techName.contains("kk")) {
            for(int j = 0; j < techniques[0].length; ++j) {
                String setsName = techniques[0][j];
                if (setsName != null && ((InfoHandler.technique).get(setsName)) != null && ((Integer)(InfoHandler.technique).get(setsName)) > 0 && (InfoHandler.technique).keySet().contains(setsName)) {
                    if (techName.equals("kk")) {
                        if (((Integer)(InfoHandler.technique).get(setsName)) >= 1) {
                            ++result;
                        }
                    } else if (techName.equalsIgnoreCase(setsName)) {
                        return (Integer)(InfoHandler.technique).get(setsName);
                    }
                }
            }
        } else if (techName.contains("fusion1") && techName != null && ((InfoHandler.technique).get(techName)) != null && ((Integer)(InfoHandler.technique).get(techName)) > 0 && (InfoHandler.technique).keySet().contains(techName)) {
            return (Integer)(InfoHandler.technique).get(techName);
        }

        return result;
    }

    /**
     * Server-side technique level from the "PlayerPersisted" compound. selected reads
     * "daTechniqueLV" instead of "daTechnique".
     */
    public static int getTechniqueLevel(EntityPlayerMP player, String tech, boolean selected) {
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        String nbtTag = selected ? "daTechniqueLV" : "daTechnique";
        // For "kk", counts the sub-levels kk1 to kk6 whose unselected level is above 0, whatever
        // selected says, by calling itself with names such as "kk1".
        if (tech.equalsIgnoreCase("kk")) {
            int unlocks = 0;

            for(int i = 1; i <= 6; ++i) {
                if (getTechniqueLevel(player, tech + i, false) > 0) {
                    ++unlocks;
                }
            }

            return unlocks;
        } else {
            // Entries are colon-separated "name,level" pairs, and a name with no entry returns -1.
            String[] entries = nbt.func_74779_i(nbtTag).split(":");
            int entryCount = entries.length;

            for(int i = 0; i < entryCount; ++i) {
                String s = entries[i];
                if (s.split(",")[0].equals(tech + "")) {
                    return Integer.parseInt(s.split(",")[1]);
                }
            }

            return -1;
        }
    }

    /**
     * The local player's level is the sum of the six attribute values.
     */
    public static int getLevel() {
        return JRMCoreH.PlyrAttrbts[0] + JRMCoreH.PlyrAttrbts[1] + JRMCoreH.PlyrAttrbts[2] + JRMCoreH.PlyrAttrbts[3] + JRMCoreH.PlyrAttrbts[4] + JRMCoreH.PlyrAttrbts[5];
    }

    /**
     * Race codes 0 to 5 map to full or short names, and any other code gives "Unknown".
     */
    public static String getRaceName(byte rc, boolean shortHand) {
        return !shortHand ? (rc == 0 ? "Human" : (rc == 1 ? "Saiyan" : (rc == 2 ? "Half-Saiyan" : (rc == 3 ? "Namekian" : (rc == 4 ? "Arcosian" : (rc == 5 ? "Majin" : "Unknown")))))) : (rc == 0 ? "H" : (rc == 1 ? "S" : (rc == 2 ? "HS" : (rc == 3 ? "N" : (rc == 4 ? "A" : (rc == 5 ? "M" : "Unknown"))))));
    }

    public static String getClassName(byte cls, boolean shortHand) {
        return !shortHand ? (cls == 0 ? "Martial Artist" : (cls == 1 ? "Spiritualist" : (cls == 2 ? "Warrior" : "Unknown"))) : (cls == 0 ? "MA" : (cls == 1 ? "SPI" : (cls == 2 ? "WAR" : "Unknown")));
    }

    /**
     * 45 to 55 inclusive is Neutral, lower values are Evil and higher values are Good.
     */
    public static String getAlignment(byte align) {
        return align >= 45 && align <= 55 ? "Neutral" : (align < 45 ? "Evil" : (align > 55 ? "Good" : "Unknown"));
    }

    /**
     * Rounds to steps of 1/round. Example: round(10000, 1.23456) gives 12345.6, which rounds to
     * 12346 and then becomes 1.2346.
     */
    public static float round(float round, float input1) {
        return (float)Math.round(input1 * round) / round;
    }

    /**
     * Same rounding, applied to the product of the two inputs.
     */
    public static float round(float round, float input1, float input2) {
        return (float)Math.round(input1 * input2 * round) / round;
    }

    public static String convertDecimalToPercent(float decimal) {
        String percent = null;
        // Treats the input as a multiplier and shows its gain over 1.0. For example, 1.25 gives
        // (12500 - 10000) / 100 = "25.0%", and 0.9 gives "-10.0%".
        float value = (float)(Math.round(decimal * 10000.0F) - 10000) / 100.0F;
        percent = value + "%";
        return percent;
    }

    public static void addALogMessage(String message) {
        Utils.addALogMessage(message);
    }

    public static void addALogMessage(EntityPlayer player, String message) {
        // Sends the message to the player's chat with the "ALog77" prefix.
        player.func_146105_b(new ChatComponentText("ALog77" + message));
    }

    /**
     * firstTime selects row 1 (FirstTime values) and false selects row 0 (counters).
     */
    public static void setStatistic(EntityPlayer player, boolean firstTime, String type, int value) {
        setStatistic(player, firstTime ? 1 : 0, type, value);
    }

    /**
     * Writes a statistic only when type matches a name in dataTypes[dataType], compared without
     * regard to case. The key is stored with the caller's casing. A dataType other than 0 to 2
     * throws ArrayIndexOutOfBoundsException.
     */
    public static void setStatistic(EntityPlayer player, int dataType, String type, int value) {
        boolean debug = false;
        NBTTagCompound nbt = player.getEntityData();
        NBTTagCompound Statistics = nbt.func_74775_l("Statistics");
        NBTTagCompound FirstTime = Statistics.func_74775_l("FirstTime");
        if (debug) {
            System.out.println("setStatistic: dataType: " + dataType + " type: " + type + " value: " + value);
        }

        for(int i = 0; i < dataTypes[dataType].length; ++i) {
            if (type.equalsIgnoreCase(dataTypes[dataType][i])) {
                if (debug) {
                    System.out.println(type + " == " + dataTypes[dataType][i]);
                }

                if (dataType == 0) {
                    // Row 0 counters accumulate: an existing value of 4 with value 2 becomes 6,
                    // and a missing key starts at value.
                    if (Statistics.func_74764_b(type)) {
                        Statistics.func_74768_a(type, Statistics.func_74762_e(type) + value);
                    } else {
                        Statistics.func_74768_a(type, value);
                    }

                    nbt.func_74782_a("Statistics", Statistics);
                } else if (dataType == 1) {
                    // Row 1 stores value as given, replacing any earlier value.
                    if (FirstTime.func_74764_b(type)) {
                        FirstTime.func_74768_a(type, value);
                    } else {
                        FirstTime.func_74768_a(type, value);
                    }

                    // Both compounds are put back into the entity data, so a Statistics or
                    // FirstTime compound created on this call is kept.
                    nbt.func_74782_a("Statistics", Statistics);
                    Statistics.func_74782_a("FirstTime", FirstTime);
                } else if (dataType == 2) {
                    // Row 2 goes to the account store. Every type adds 1 except "valentine" and
                    // "easter", which pass value through.
                    SqlDriver.setAccountStatistic(player, type, !type.equalsIgnoreCase("valentine") && !type.equalsIgnoreCase("easter") ? 1 : value);
                }
            }
        }

    }

    /**
     * Updates an account statistics string of comma-separated "name:value" pairs. A missing name
     * is appended with value. An existing one is increased by 1, or by value for "valentine" and
     * "easter". Example: "vote:3,giftBox:1" with "vote" becomes "vote:4,giftBox:1".
     */
    public static String setAccountStatistic(String data, String statistic, int value) {
        if (!data.contains(statistic + ":")) {
            data = Methods.addToExisting(data, statistic + ":" + value, ",", false);
        } else {
            String existing = "";
            int existingValue = 0;
            // Takes the text after the first "name:". If a comma follows a numeric part, only that
            // part is the value, and when the pair is last the whole remainder is parsed.
            existing = data.split(statistic + ":")[1];
            if (existing.contains(",") && Methods.isNumeric(existing.split(",")[0])) {
                existingValue = Integer.parseInt(existing.split(",")[0]);
            } else {
                existingValue = Integer.parseInt(existing);
            }

            // The old "name:value" text is replaced by the new one, and the other pairs are left
            // as they are.
            data = data.replace(statistic + ":" + existingValue, statistic + ":" + (existingValue + (!statistic.equalsIgnoreCase("valentine") && !statistic.equalsIgnoreCase("easter") ? 1 : value)));
        }

        return data;
    }

    public static int getStatistic(EntityPlayer player, boolean firstTime, String type) {
        return getStatistic(player, firstTime ? 1 : 0, type);
    }

    /**
     * Reads a statistic using the same rows as setStatistic. Rows 0 and 1 read an int from the
     * Statistics or FirstTime compound, and row 2 parses the account string. A type not listed in
     * the row, or missing from the data, gives 0.
     */
    public static int getStatistic(EntityPlayer player, int dataType, String type) {
        NBTTagCompound nbt = player.getEntityData();
        NBTTagCompound statistics = nbt.func_74775_l("Statistics");
        int value = 0;
        if (dataType < 2) {
            for(int i = 0; i < dataTypes[dataType].length; ++i) {
                if (type.equalsIgnoreCase(dataTypes[dataType][i])) {
                    if (dataType == 1) {
                        statistics = nbt.func_74775_l("Statistics").func_74775_l("FirstTime");
                    }

                    value = statistics.func_74762_e(type);
                }
            }
        } else if (dataType == 2) {
            String data = SqlDriver.getAccountData(player, "statistics");
            if (data.contains(type + ":")) {
                String result = data.split(type + ":")[1];
                if (result.contains(",")) {
                    result = result.split(",")[0];
                }

                // The value runs from "type:" to the next comma, or to the end of the string when
                // it is the last pair.
                return Integer.parseInt(result);
            }
        }

        return value;
    }

    /**
     * For account statistics only, builds "i:value" pairs for keys type + i, with i from min to
     * max, and uses 0 where a key is absent. Example: type "jolly23_", min 1, max 3 and data
     * holding "jolly23_1:2" give pairs 1:2, 2:0 and 3:0, joined by Methods.addToExisting with a
     * comma separator. Returns "" for other data types or when type does not occur anywhere in the
     * data.
     */
    public static String getStatisticBulk(EntityPlayer player, int dataType, String type, int min, int max) {
        String result = "";
        if (dataType == 2) {
            String data = SqlDriver.getAccountData(player, "statistics");
            if (data.contains(type)) {
                String resultBulk = "";

                for(int i = min; i <= max; ++i) {
                    if (data.contains(type + i + ":")) {
                        String resultPer = data.split(type + i + ":")[1];
                        if (resultPer.contains(",")) {
                            resultPer = resultPer.split(",")[0];
                        }

                        resultBulk = Methods.addToExisting(resultBulk, i + ":" + resultPer, ",", false);
                    } else {
                        resultBulk = Methods.addToExisting(resultBulk, i + ":" + 0, ",", false);
                    }
                }

                return resultBulk;
            }
        }

        return result;
    }

    /**
     * True only when the client variable "cSlotLoad" exists and equals -1.
     */
    public static boolean isDataLoaded() {
        return Variables.hasValue("cSlotLoad") && Variables.getValue("cSlotLoad").floatValue() == -1.0F;
    }

    public static String timerBuilder(int seconds) {
        return timerBuilder((double)seconds);
    }

    /**
     * Formats a duration. Under 60 seconds it prints the raw value, keeping a fraction such as
     * "12.5s". From 60 on it prints days, hours, minutes and whole seconds. Example: 90061 gives
     * 1501 minutes, which splits into 25 hours and 1 minute, and then into 1 day and 1 hour, so
     * the result is "1d 1h 1m 1s".
     */
    public static String timerBuilder(double seconds) {
        int wholeSeconds = (int)seconds;
        boolean whole = seconds == (double)wholeSeconds;
        String builder = (whole ? wholeSeconds + "" : seconds) + "s";
        if (seconds >= 60.0D) {
            // Integer division already truncates, so the floor changes nothing. Fractional seconds
            // are dropped once the duration reaches a minute.
            int minutes = (int)Math.floor(wholeSeconds / 60);
            int hours = 0;
            int days = 0;
            if (minutes >= 60) {
                hours = (int)Math.floor(minutes / 60);
                minutes -= hours * 60;
            }

            if (hours >= 24) {
                days = (int)Math.floor(hours / 24);
                hours -= days * 24;
            }

            wholeSeconds -= (int)Math.floor(wholeSeconds / 60) * 60;
            // Minutes are always printed, so 3600 gives "1h 0m". Zero days, zero hours and zero
            // seconds are omitted.
            builder = (days > 0 ? days + "d " : "") + (hours > 0 ? hours + "h " : "") + minutes + "m" + (wholeSeconds > 0 ? " " + wholeSeconds + "s" : "");
        }

        return builder;
    }

    public static void bindTexture(String location) {
        bindTexture(new ResourceLocation(location));
    }

    /**
     * Binds a texture through the client's texture manager. A null location returns at once, and a
     * NullPointerException or ReportedException raised while binding is caught and dropped, so the
     * caller's rendering carries on.
     */
    public static void bindTexture(ResourceLocation location) {
        try {
            if (location == null) {
                return;
            }

            TextureManager texturemanager = Minecraft.func_71410_x().field_71446_o;
            if (location != null) {
                texturemanager.func_110577_a(location);
            }
        } catch (NullPointerException e) {
        } catch (ReportedException e) {
        }

    }

    // Reads the TP multiplier, event challenger and EXP multiplier (one per line) from a remote text file.
    public static void getEventInfoThread() {
        try {
            // Runs on the calling thread and blocks until the whole remote file is read. Only
            // IOException is caught, so a file with fewer than three lines or a line that is not a
            // number throws out of the method.
            URL url = new URL("https://files.example/UserAlpha/DBApolloFiles/main/eventInfo.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
            ArrayList<String> data = new ArrayList<>();
            String line = "";

            while((line = reader.readLine()) != null) {
                data.add(line);
            }

            // Weekend detection uses the UTC date rather than the server's local zone.
            LocalDate today = LocalDate.now(ZoneId.of("UTC"));
            DayOfWeek dow = today.getDayOfWeek();
            Set<DayOfWeek> weekend = EnumSet.of(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY);
            System.out.println("multi: " + (String)data.get(0));
            // A remote TP multiplier above 1.0 always wins. Otherwise Saturday or Sunday sets
            // 1.05, and on other days Main.tpmulti is left as it was.
            if (Double.parseDouble((String)data.get(0)) > 1.0D) {
                Main.tpmulti = Double.parseDouble((String)data.get(0));
            } else if (weekend.contains(dow)) {
                Main.tpmulti = 1.05D;
            }

            // The literal "none" leaves the current event challenger unchanged.
            if (!((String)data.get(1)).equals("none")) {
                Main.eventChallenger = (String)data.get(1);
            }

            // The EXP multiplier is changed only by a remote value above 1.0.
            if (Double.parseDouble((String)data.get(2)) > 1.0D) {
                Main.expMulti = Double.parseDouble((String)data.get(2));
            }
        } catch (IOException e) {
            e.printStackTrace(System.out);
        }

    }
}
