/*
 * Holds the tuning numbers for each race's passive and builds the text shown for it.
 * getRacialPassiveLv works out a level from 1 to 3 from a check on id 35 and on primal or
 * race-state flags. That level goes to getRacialPassiveDesc, whose display helper picks the
 * matching entry from each three-entry array, or joins all three entries when the level is 0 or
 * less. The name and description methods both switch on race ids 0 to 5 and return an empty string
 * for any other id. The fields are public static and are read each time a text is built, so a
 * change to them shows in the next description.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

import net.RalbeNo.ApolloCrux.Server.Utilities.FormTechs.FormUtil;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumChatFormatting;

public class PassiveUtil {

    /**
     * Each per-level array in the race groups has three entries, for passive levels 1 to 3;
     * display reads entry passiveLv - 1, so level 2 picks humanRegen[1] = 4 and humanDuration[1] =
     * 15.
     */
    public static double[] humanRegen = new double[]{3D, 4D, 5D};
    public static double[] humanDuration = new double[]{10D, 15D, 20D};
    public static double humanCounterHeal = 5D;
    public static double humanCooldown = 30D;

    public static double[] saiyanHPTrigger = new double[]{10D, 20D, 30D};
    public static double saiyanDMGBoost = 10D;
    public static double saiyanDecayingShield = 25D;

    /**
     * Unlike the other per-level arrays, this HP trigger falls from 75 to 50 as the level rises,
     * and levels 2 and 3 share the same threshold.
     */
    public static double[] halfieHPTrigger = new double[] {75D, 50D, 50D};
    public static double[] halfieDMGBoost = new double[] {5D, 5D, 10D};
    public static double[] halfieDMGReduction = new double[] {5D, 5D, 10D};
    public static double halfieVitalityRegen = 25D;

    public static double namekianHPTrigger = 25D;
    public static double[] namekianHPRegen = new double[]{2.4, 4.8, 7.2};
    public static double[] namekianHPRegenConstant = new double[]{0.1, 0.15, 0.2};
    public static double namekianDuration = 10D;
    public static double namekianVitalityUsage = 50D;

    public static double[] arcosianEfficiency = new double[]{3, 6, 10};
    public static double[] arcosianEfficiencyLoss = new double[]{0.3, 0.6, 1};
    public static double arcosianMissingHP = 8D;
    public static double arcosianHPTrigger = 20D;

    /**
     * Declared as int, so the Majin details print it as it is, while the double constants are cast
     * to int before printing.
     */
    public static int majinVitality = 500;
    public static double majinShield = 100D;
    public static double majinShieldGain = 5D;
    public static double[] majinVitalityBurn = new double[]{10D, 7.5D, 5D};
    public static double majinShieldBrokenBoost = 10D;

    /**
     * Two values, printed as the "low ~ high" range of out of combat vitality regen in the Majin
     * extra details.
     */
    public static double[] majinVitalityRegen = new double[]{100D, 1000D};

    public static double[][] godKiBonus = new double[][] {{0.2, 0.3, 0.3}, {0.1, 0.2, 0.2}};
    public static double godKiMinValue = 0.3;
    public static double godKiHealthRegen = 0.25;
    public static int[] godKiEnergyRegen = new int[] {500, 1000, 1500, 2000, 2500, 3000};
    public static double[] godKiStaminaRegen = new double[] {0.06, 0.12, 0.18, 0.24, 0.3, 0.36};
    public static float strainHighTierKiRegen = 0.5f;
    public static float strainHighTierKiRegen2 = 0.75f;


    public static double[][] highTierKiBonus = new double[][] {
            {0.2, 0.3, 0.1},
            {0.05, 0.2, 0.1},
            {0.2, 0.2, 0.3},
            {-0.05, 0.05, 0.3}};
    public static double meleeKiMinValue = 0.3;
    public static double meleeKiHealthRegen = 0.1;
    public static double meleeKiStaminaRegen = 0.45;

    public static double energyKiMinStaminaValue = 0.3;
    public static double energyKiStaminaRegen = 0.1;
    public static double divineKiMinEnergyValue = 0.05;
    public static double divineKiEnergyRegen = 1;

    /**
     * Retrieves the racial passive level.
     * @param player Player whose fetching info from.
     * @param rc RaceID
     * @param st StateID
     * @param raceState Raises the level by one when set.
     * @return Passive Level
     */
    public static int getRacialPassiveLv(EntityPlayer player, int rc, int st, boolean raceState) {

        // Primal check
        boolean primalMode = Methods.isInPrimalMode(rc, st);
        boolean primalForm = Methods.isInPrimalForm(rc, st);

        // The base level is 2 when id 35 counts as unlocked and 1 otherwise.
        int passiveLv = 1;
        // EntityPlayerMP players are checked through FormUtil; any other player object falls back
        // to the client mastery lookup, which does not use the player argument. A level of 1 or
        // more there counts as unlocked.
        if (player instanceof EntityPlayerMP) {
            passiveLv = FormUtil.hasFormUnlocked((EntityPlayerMP) player, 35, false) ? 2 : 1;
        } else passiveLv = BridgeUtils.getClientSideMasteryLevelID(35, false) >= 1? 2: 1;
        // Any of the three flags adds one level, and several together still add only one, so the
        // result stays between 1 and 3; for example, id 35 unlocked together with primal form
        // gives 2 + 1 = 3.
        if (raceState || primalMode || primalForm) passiveLv++;
        return passiveLv;
    }

    /**
     * Racial Passive display name.
     * @param rc RaceID
     * @param subName Use the Arcosian alternate name
     * @return Passive name, empty for unknown races
     */
    public static String getRacialPassiveName(int rc, boolean subName) {
        String passiveName = "";
        // Only case 4 reads subName, showing Broken Pride instead of Superiority; ids outside 0 to
        // 5 match no case and keep the empty string.
        switch (rc) {
            case 0:
                passiveName = EnumChatFormatting.YELLOW + "Human "
                        + EnumChatFormatting.AQUA + "Technical Prowess";
                break;
            case 1:
                passiveName = EnumChatFormatting.GOLD + "Saiyan "
                        + EnumChatFormatting.YELLOW + "All-Out Final Stand";
                break;
            case 2:
                passiveName = EnumChatFormatting.YELLOW + "Half-Saiyan "
                        + EnumChatFormatting.GREEN + "Yin-Yang Harmony";
                break;
            case 3:
                passiveName = EnumChatFormatting.GREEN + "Namekian "
                        + EnumChatFormatting.YELLOW + "Regeneration";
                break;
            case 4:
                passiveName = EnumChatFormatting.DARK_PURPLE + "Arcosian "
                        + (subName? EnumChatFormatting.RED + "Broken Pride":
                        EnumChatFormatting.LIGHT_PURPLE + "Superiority");
                break;
            case 5:
                passiveName = EnumChatFormatting.LIGHT_PURPLE + "Majin "
                        + EnumChatFormatting.DARK_PURPLE + "Endurance";
                break;
        }
        return passiveName;
    }

    /**
     * Racial Passive Description.
     * @param rc RaceID
     * @param passiveLv Passive Level, 0 or less shows all levels
     * @param extraDetails Append extra details
     * @return Description, empty for unknown races
     */
    public static String getRacialPassiveDesc(int rc, int passiveLv, boolean extraDetails) {
        String passiveDesc = "";
        // Single constants are inserted with an int cast, which cuts off any fraction, while
        // per-level arrays go through display; extraDetails only adds a closing sentence to each
        // case.
        switch (rc) {
            case 0:
                // Example at level 2: the regen value is humanRegen[1] and the duration
                // humanDuration[1], both rounded by display; with extraDetails the cooldown prints
                // as 30.
                passiveDesc = "Counter for MAX(Melee ATK or Ki PWR) Strike DMG, negating "
                        + "the attack and Healing " + (int) (humanCounterHeal) + "% HP, then "
                        + "Regen " + display(humanRegen, passiveLv) + "% Ki and Stamina per Second for "
                        + display(humanDuration, passiveLv)+ "s" + (extraDetails? ", " + (int)
                        humanCooldown + " or out of gameplay": "");
                break;
            case 1:
                passiveDesc = "While below " + display(saiyanHPTrigger, passiveLv)
                        + "% Max HP or Passive Active, +" + "" + (int) saiyanDMGBoost
                        + "% Strike and Arts DMG Dealt. On death, refill stamina. "
                        + "Vitality is used as a second health bar, taking damage from enemies. "
                        + "On Kill, heal % hp equal to vitality"
                        + (extraDetails? " Vitality drain time is increased to 25 Seconds": "");
                break;
            case 2:
                passiveDesc = "While above " + display(halfieHPTrigger, passiveLv)+ "% HP, "
                        + "gain " + display(halfieDMGBoost, passiveLv) + "% Strike and "
                        + "Arts DMG dealt. While below the HP threshold, take "
                        + display(halfieDMGReduction, passiveLv)
                        + "% less Strike and Arts DMG taken."
                        + (extraDetails? " 25% faster Vitality Regen when above HP Threshold": "");
                break;
            case 3:
                // Example at level 2: the burst regen is namekianHPRegen[1] = 4.8 and the constant
                // regen namekianHPRegenConstant[1] = 0.15, each rounded by display; the 25%
                // trigger, 50 vitality and 10s are the same at every level.
                passiveDesc = "When below " + (int) namekianHPTrigger + "% HP, Burn -"
                        + (int) namekianVitalityUsage +" Vitality, to regenerate "
                        + display(namekianHPRegen, passiveLv)
                        + "% Max HP per second for " + (int) namekianDuration
                        + "s Constant HP Regen of " + display(namekianHPRegenConstant, passiveLv)
                        + "% HP regen at all times"
                        + (extraDetails? " 50% less Max HP Loss from Vitality": "");
                break;
            case 4:
                passiveDesc = "Gain " + display(arcosianEfficiency, passiveLv)
                        + "% Efficiency to all Ki Usage "
                        + "Lose " + display(arcosianEfficiencyLoss, passiveLv)
                        + "% Efficiency per every " + (int) arcosianMissingHP
                        + "% missing HP"
                        + (extraDetails? " 50% of Max HP Loss from Vitality is taken from Ki Instead": "");
                break;
            case 5:
                // majinShieldBrokenBoost supplies both the damage bonus while the shield is broken
                // and the damage-taken reduction while it is up, so changing it changes both
                // numbers in the text.
                passiveDesc = "+" + (int) majinShieldBrokenBoost + "% Strike and Arts Damage "
                        + "while Shield is Broken " + (int) majinShield
                        + "% Max HP Shield, -" + (int) majinShieldBrokenBoost + "% Strike and Arts "
                        + "DMG taken while the Shield is up. Burns "
                        + display(majinVitalityBurn, passiveLv)
                        + " Vitality per %max HP to repair the Shield."
                        + (extraDetails? " " + majinVitality + "% Max Vitality & "
                        + (int) majinVitalityRegen[0] + " ~ " + (int) majinVitalityRegen[1]
                        + " Out of Combat Vitality Regen, true death at 0 HP": "");
                break;
        }
        return passiveDesc;
    }

    /**
     * Formats the value for the given level, or all three levels when the level is 0 or less
     * @param array values per level
     * @param passiveLv Passive Level
     * @return String value
     */
    static String display(double[] array, int passiveLv) {
        // A level of 1 to 3 returns one rounded entry; 0 or less joins entries 0, 1 and 2 with
        // slashes, so humanRegen shows its rounded values of 3, 4 and 5 in that order. A level
        // above 3 reads past the three entries and throws ArrayIndexOutOfBoundsException, and
        // every array passed in here has exactly three entries.
        if (passiveLv > 0) return BridgeUtils.round(10, array[passiveLv-1]) + "";
        else return BridgeUtils.round(10, array[0]) + "/"
                + BridgeUtils.round(10, array[1]) + "/"
                + BridgeUtils.round(10, array[2]);
    }
}
