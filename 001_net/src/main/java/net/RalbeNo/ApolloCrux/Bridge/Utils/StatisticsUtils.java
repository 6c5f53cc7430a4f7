/*
 * Keeps per-player counters in three groups, chosen by a row index into statistics. Group 0 holds
 * running totals in the player's entity data under "Statistics", group 1 holds values in its
 * "FirstTime" sub-compound, and group 2 is handed to SqlDriver as account data. setStatistic and
 * getStatistic act only on names found in the chosen row, matched without regard to case. Account
 * data is a comma-separated "name:value" string: setAccountStatistic updates it, and getStatistic
 * and getStatisticBulk parse it. getRecoveryItemStatistic maps a recovery or edible item to a
 * number from 1 to 14, or to -1.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

import net.RalbeNo.ApolloCrux.Bridge.Items.ItemEdible;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemRecovery;
import net.RalbeNo.ApolloCrux.Server.MySql.SqlDriver;
import net.RalbeNo.ApolloCrux.Server.Utilities.ServerUtils;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class StatisticsUtils {

    /**
     * The row index is the dataType used throughout: row 0 holds general counters, row 1 the quest
     * names, and row 2 the account-wide counters.
     */
    public static final String[][] statistics = {{
            "quests", "dMissions", "punchMachine", "challengers", "whisTrain", "primalTrain", "tpBooster", "smithYes", "smithNo", "fusionYes", "fusionNo", "enhanceYes", "enhanceNo", "cSwitch", "party", "helpMenu", "clientSettings", "statMenu", "wild", "spawn", "socialLinks", "reincarnate", "respec", "class", "reset", "inventory", "globalChest", "trashBin", "setCharacter", "setInstance", "setWarps", "setTitles", "setRanks", "setCosmetics", "setLanguage", "tpGem1", "tpGem2", "tpGem3", "tpGem4", "tpGem5", "tpGem6", "tpGem7", "zSoul1", "zSoul2", "zSoul3", "kShard", "kPiece", "kRising", "crate1", "crate2", "crate3", "crate4", "crate5", "crate6", "crate7", "crate8", "crate9", "rec1", "rec2", "rec3", "rec4", "rec5", "rec6", "rec7", "rec8", "rec9", "rec10", "rec11", "rec12", "rec13", "rec14", "kiCreate", "kiCreate0", "kiCreate1", "kiCreate2", "kiCreate3", "kiCreate4", "kiCreate5", "kiCreate6", "titSet", "titUnl", "tpb"},
            {"questsSQ", "questsGT", "questsMQ", "questsPQ", "questsChal"},
            {"cReaction", "giftBox", "vote", "event1", "event2", "event3", "event4", "event5", "jolly", "jolly2", "jolly3", "valentine", "easter", "anv", "spook23_1", "spook23_2", "spook23_3", "spook23_4", "spook23_5", "spook24_1", "spook24_2", "spook24_3", "spook24_4", "spook24_5", "spook25_1", "spook25_2", "spook25_3", "spook25_4", "spook25_5", "spook26_1", "spook26_2", "spook26_3", "spook26_4", "spook26_5", "jolly23_1", "jolly23_2", "jolly23_3", "jolly23_4", "jollyO23_1", "jollyO23_2", "jollyO23_3", "jollyO23_4", "jolly25_1", "jolly25_2", "jolly25_3", "jolly25_4", "jollyO25_1", "jollyO25_2", "jollyO25_3", "jollyO25_4"}};

    /**
     * Each pair gives a statistic name and how many ';'-separated slots it stores in place of a
     * single int, so "tpb" gets six. Only names that also appear in row 0 reach this table, and
     * the name check against it is case-sensitive.
     */
    public static final Object[][] subValues = {{"crate", 4}, {"tpb", 6}};

    public static void setStatistic(EntityPlayer player, boolean firstTime, String type, int value) {
        setStatistic(player, firstTime, type, value, 0);
    }

    public static void setStatistic(EntityPlayer player, boolean firstTime, String type, int value, int subValue) {
        // firstTime selects group 1, otherwise group 0. Group 2 can be reached only through the
        // int overload.
        setStatistic(player, firstTime ? 1 : 0, type, value, subValue);
    }

    /**
     * Updates type in group dataType. An unknown name does nothing except the timing calls.
     * dataType must be 0, 1 or 2, because it indexes statistics directly.
     */
    public static void setStatistic(EntityPlayer player, int dataType, String type, int value, int subValue) {
        // debug is a local constant, so the prints below stay off unless this line is changed.
        boolean debug = false;
        ServerUtils.performanceTest("setStatistic_" + player.func_70005_c_() + "_" + type, 100, true);
        NBTTagCompound forgeData = player.getEntityData();
        NBTTagCompound Statistics = forgeData.func_74775_l("Statistics");
        NBTTagCompound FirstTime = Statistics.func_74775_l("FirstTime");
        if (debug) System.out.println("setStatistic: dataType: " + dataType + " type: " + type + " value: " + value);
        for (int i = 0; i < statistics[dataType].length; i++) {
            if (type.equalsIgnoreCase(statistics[dataType][i])) {
                if (debug) System.out.println(type + " == " + statistics[dataType][i]);
                if (dataType == 0) {
                    // For a slotted name this collects count "0" fields joined by ';', six for
                    // "tpb". If the result stays empty, the name is a plain int counter.
                    String subSet = "";
                    for (Object[] objects : subValues) {
                        String statistic = (String) objects[0];
                        int count = (Integer) objects[1];
                        if (type.equals(statistic)) {
                            for (int sub = 0; sub < count; sub++) {
                                subSet = Methods.addToExisting(subSet, "0", ";", true);
                            }
                        }
                    }
                    if (!subSet.isEmpty()) {
                        int existing = 0;
                        // When the entry already exists, its stored string replaces the zero
                        // template, and the slot at subValue is parsed as the current count.
                        // parseInt throws if that slot is not numeric.
                        if (Statistics.func_74764_b(type)) {
                            subSet = Statistics.func_74779_i(type);
                            existing = Integer.parseInt(Methods.splitDataFromExisting(subSet, ";", subValue));
                        }
                        // Take tpb with subValue 2 and value 3, where slot 2 holds 4: slot 2
                        // becomes "7" and the other slots are rewritten unchanged.
                        subSet = Methods.replaceInExisting(subSet, ";", subValue, "" + (existing + value));
                        Statistics.func_74778_a(type, subSet);
                    } else {
                        // A plain counter adds value to the stored int, or starts at value when no
                        // entry exists.
                        if (Statistics.func_74764_b(type)) {
                            Statistics.func_74768_a(type, Statistics.func_74762_e(type) + value);
                        } else {
                            Statistics.func_74768_a(type, value);
                        }
                    }
                    forgeData.func_74782_a("Statistics", Statistics);
                } else if (dataType == 1) {
                    // Group 1 overwrites instead of adding, so the last value written wins.
                    FirstTime.func_74768_a(type, value);
                    forgeData.func_74782_a("Statistics", Statistics);
                    Statistics.func_74782_a("FirstTime", FirstTime);
                } else if (dataType == 2) {
                    // Group 2 passes value only for "valentine" and "easter". Every other name
                    // sends 1, so repeated calls count occurrences.
                    SqlDriver.setAccountStatistic(player, type, type.equalsIgnoreCase("valentine") || type.equalsIgnoreCase("easter") ? value : 1);
                }
            }
        }
        ServerUtils.performanceTest("setStatistic_" + player.func_70005_c_() + "_" + type, 100, false);
    }

    /**
     * Adds to or creates statistic inside a comma-separated "name:value" string and returns the
     * new string. A name that is absent is appended with value itself.
     */
    public static String setAccountStatistic(String data, String statistic, int value) {
        if (!data.contains(statistic + ":")) {
            data = Methods.addToExisting(data, statistic + ":" + value, ",", false);
        } else {
            int existingValue = 0;
            // The text after the first "statistic:" is that entry's value followed by any later
            // entries.
            String existing = data.split(statistic + ":")[1];
            // With "vote:3,easter:2" and statistic "vote", the tail is "3,easter:2", so 3 is
            // taken. With "easter", the tail "2" has no comma and is parsed whole.
            if (existing.contains(",") && Methods.isNumeric(existing.split(",")[0])) {
                existingValue = Integer.parseInt(existing.split(",")[0]);
            } else {
                existingValue = Integer.parseInt(existing);
            }
            // The increment is value for valentine and easter, and 1 for any other name. So
            // "easter:2" plus 5 becomes "easter:7", while "vote:3" becomes "vote:4" whatever value
            // is.
            data = data.replace(statistic + ":" + existingValue, statistic + ":" + (existingValue + (statistic.equalsIgnoreCase("valentine") || statistic.equalsIgnoreCase("easter") ? value : 1)));
        }
        return data;
    }

    public static int getStatistic(EntityPlayer player, boolean firstTime, String type) {
        return getStatistic(player, firstTime ? 1 : 0, type);
    }

    /**
     * Returns 0 for a name not in the chosen row, for an absent account entry, and for any
     * dataType above 2. A negative dataType indexes out of range.
     */
    public static int getStatistic(EntityPlayer player, int dataType, String type) {
        NBTTagCompound nbt = player.getEntityData();
        NBTTagCompound statistics = nbt.func_74775_l("Statistics");
        int value = 0;
        if (dataType < 2) {
            for (int i = 0; i < StatisticsUtils.statistics[dataType].length; i++) {
                if (type.equalsIgnoreCase(StatisticsUtils.statistics[dataType][i])) {
                    // Group 1 reads from the FirstTime sub-compound instead of the top-level
                    // Statistics compound.
                    if (dataType == 1) statistics = nbt.func_74775_l("Statistics").func_74775_l("FirstTime");
                    value = statistics.func_74762_e(type);
                }
            }
        } else if (dataType == 2) {
            String data = SqlDriver.getAccountData(player, "statistics");
            // The entry is found by substring, so the first occurrence of "type:" in the string
            // decides the result.
            if (data.contains(type + ":")) {
                String result = data.split(type + ":")[1];
                if (result.contains(",")) result = result.split(",")[0];
                return Integer.parseInt(result);
            }
        }
        return value;
    }

    /**
     * Reads the numbered entries type+min through type+max from account data and returns "i:value"
     * pairs joined with ','. Missing numbers report 0. Only dataType 2 is handled; for any other
     * dataType, or when type appears nowhere, the result is an empty string.
     */
    public static String getStatisticBulk(EntityPlayer player, int dataType, String type, int min, int max) {
        String result = "";
        if (dataType == 2) {
            String data = SqlDriver.getAccountData(player, "statistics");
            if (data.contains(type)) {
                String resultBulk = "";
                // With type "rec", range 1 to 3 and data "rec1:4,rec3:2", the pairs are 1:4, 2:0
                // and 3:2.
                for (int i = min; i <= max; i++) {
                    if (data.contains(type + i + ":")) {
                        String resultPer = data.split(type + i + ":")[1];
                        if (resultPer.contains(",")) resultPer = resultPer.split(",")[0];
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
     * Returns -1 unless the item is one of the listed ItemRecovery or ItemEdible types. Recovery
     * types take 1 to 6 and 8, EVENT items take 10 to 14 by variation 1 to 5, and edibles fill 7
     * and 9.
     */
    public static int getRecoveryItemStatistic(ItemStack itemStack) {
        int recoveryId = -1;
        if (itemStack.func_77973_b() instanceof ItemRecovery) {
            ItemRecovery itemRecovery = (ItemRecovery) itemStack.func_77973_b();
            switch (itemRecovery.type) {
                case VITADRINK:
                    recoveryId = 1;
                    break;
                case HEALADE:
                    recoveryId = 2;
                    break;
                case SUPPLEMENTS:
                    recoveryId = 3;
                    break;
                case KISTIMULANT:
                    recoveryId = 4;
                    break;
                case FOCUSCANDY:
                    recoveryId = 5;
                    break;
                case PILLS:
                    recoveryId = 6;
                    break;
                case SENZU:
                    recoveryId = 8;
                    break;
                case EVENT:
                    // An EVENT variation outside 1 to 5 leaves the result at -1.
                    switch (itemRecovery.variation) {
                        case 1:
                            recoveryId = 10;
                            break;
                        case 2:
                            recoveryId = 11;
                            break;
                        case 3:
                            recoveryId = 12;
                            break;
                        case 4:
                            recoveryId = 13;
                            break;
                        case 5:
                            recoveryId = 14;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        if (itemStack.func_77973_b() instanceof ItemEdible) {
            ItemEdible itemEdible = (ItemEdible) itemStack.func_77973_b();
            switch (itemEdible.type) {
                case DINOMEAT:
                    recoveryId = 7;
                    break;
                case DNOODLES:
                    recoveryId = 9;
                    break;
                default:
                    break;
            }
        }
        return recoveryId;
    }

}
