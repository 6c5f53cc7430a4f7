/*
 * Holds the stats of one ki attack design, derived from the KiFormulator tables. Each stat starts
 * from the type's base typeValues[type][stat] and is scaled by one plus the sum of invested points
 * times statValues, with stats 3 and 4 negated. Indices 0 to 4 map to damage, size, speed, charge
 * time and energy cost. updateStats sets the uncharged values and per-type charge factors and
 * registers a light, then updateStatsCharging rescales damage, size, explosion and cost by charge
 * progress and drives that light's level.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Combat;

import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_KiAttack;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.GUI.KiFormulator;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Lights;

public class KiMove {

    public Entity_KiAttack kiAttack = null;

    // Default Stats Per Type
    public String name = "";

    public int type = 1;
    public String typeString = "";
    public int color = 0x49DAFB;
    public int color2 = -1;
    public int color3 = -1;
    public float damage = 1;
    public float size = 3;
    public float explosionSize = 1;
    public float speed = 25;
    public float energyCost = 1;
    public boolean movementLock = false;
    public boolean rotationLock = false;

    // Charge Info
    public double chargeDamageFactor = 1;
    public double chargeSizeFactor = 1;
    public double chargeTimeFactor = 1;
    public double chargeEnergyCostFactor = 1;
    public float holdTime = 0f;

    public int[] investedPoints = null;
    public int availablePoints = 0;

    public Lights.EntityLightAdapter lightSource = null;

    public KiMove(int type) {
        this(type, "", 0x49DAFB, -1, -1, KiFormulator.startingPoints, new int[KiFormulator.statOptions.length]);
    }

    public KiMove(int type, String name, int color, int color2, int color3, int availablePoints, int[] investedPoints) {
        this.type = type;
        // Types 1 to 5 have their own names; any other type, including 0, is labelled "kiBlast".
        this.typeString = (type == 1 ? "kiWave" : type == 2 ? "kiBigBlast" : type == 3 ? "kiDisk" : type == 4 ? "kiLaser" : type == 5 ? "kiSpiral" : "kiBlast");
        this.name = name;
        this.color = color;
        this.color2 = color2;
        this.color3 = color3;
        this.availablePoints = availablePoints;
        this.investedPoints = investedPoints;
        // Must run after type and investedPoints are set, since the stat calculation reads both;
        // it also creates lightSource, which updateStatsCharging needs.
        this.updateStats();
        this.updateToggles();
    }

    public void updateStats() {
        double[] effectiveStats = calculateEffectiveStats();
        this.damage = (float)getEffectiveValue(0,effectiveStats);
        this.size = (float)getEffectiveValue(1,effectiveStats);
        this.speed = (float)getEffectiveValue(2,effectiveStats);
        this.chargeTimeFactor = getEffectiveValue(3,effectiveStats);
        this.energyCost = (float)getEffectiveValue(4,effectiveStats);

        this.chargeDamageFactor = KiMove.getChargeDamageFactor(this.type);
        this.chargeSizeFactor = KiMove.getChargeSizeFactor(this.type);
        this.chargeEnergyCostFactor = KiMove.getChargeEnergyCostFactor(this.type);
        this.holdTime = KiMove.getHoldTime(this.type);

        // Every call builds and registers a new light adapter with level 1 on
        // Main.mc.field_71439_g.
        Lights.LightContainer container = new Lights.LightContainer(lightSource);
        this.lightSource = new Lights.EntityLightAdapter(Main.mc.field_71439_g, 1);
        Lights.addLight(lightSource);
    }

    public void updateStatsCharging(double charge) {
        // Each factor blends linearly from 1 at charge 0 to the full factor at charge 1; e.g. type
        // 3's size factor 2.75 at charge 0.5 gives 1 + 0.5 * 1.75 = 1.875.
        float damageFactor = (float)(1.0 + (charge * (chargeDamageFactor - 1)));
        damage = (float)getEffectiveValue(0) * damageFactor;
        float chargeFactor = (float)(1.0 + (charge * (chargeSizeFactor - 1)));
        size = (float)getEffectiveValue(1) * chargeFactor;
        explosionSize = size * KiMove.getEnergySizeFactor(this.type);
        float energyCostFactor = (float)(1.0 + (charge * (chargeEnergyCostFactor - 1)));
        energyCost = (float)getEffectiveValue(4) * energyCostFactor;

        // Size 3.5 gives getLightValue 15 (1 * 1.5 * 15 = 22.5, capped), so charge 0.5 sets level
        // 7.
        this.lightSource.setLightLevel((int) (charge * getLightValue(size, 1.5)));
    }

    public void updateToggles() {
        // Every type except 0 locks movement.
        movementLock = (type == 0 ? false : true);
        rotationLock = false;
    }

    public void updateColors() {
        // Colours are only copied from the formulator past its first page.
        if (KiFormulator.page <= 1) return;
        color = KiFormulator.color;
        color2 = KiFormulator.color2;
        color3 = KiFormulator.color3;
    }

    public double[] calculateEffectiveStats() {
        // Sums, for each stat j, investedPoints[i] * statValues[i][j] over every option i; e.g. 2
        // points in an option with 0.1 for stat 4 adds -0.2 there, because stat 4 is flipped. Any
        // indexing error is rethrown wrapped in a RuntimeException.
        double[] effectiveStats = new double[KiFormulator.statOptions.length];
        try {
            for (int i = 0; i< KiFormulator.statOptions.length; i++) {
                for (int j = 0; j<KiFormulator.statValues[i].length; j++) {
                    double value = KiFormulator.statValues[i][j];
                    if (value == 0) continue;
                    boolean shouldFlipStat = shouldFlipStat(j);
                    if (shouldFlipStat) value *= -1;
                    effectiveStats[j] += (double)investedPoints[i] * value;
                }
            }
            return effectiveStats;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public double getEffectiveValue(int stat) {
        double[] effectiveStats = calculateEffectiveStats();
        double typeValue = KiFormulator.typeValues[type][stat];
        // The base value times one plus the summed modifier, e.g. 25 with +0.2 gives 30 before
        // rounding.
        double effectiveValue = BridgeUtils.round(1000, (typeValue * (1 + effectiveStats[stat])));
        return effectiveValue;
    }
    /**
     * Gives the same result from a precomputed array, so updateStats sums the points only once.
     */
    public double getEffectiveValue(int stat, double[] effectiveStats) {
        double typeValue = KiFormulator.typeValues[type][stat];
        double effectiveValue = BridgeUtils.round(1000, (typeValue * (1 + effectiveStats[stat])));
        return effectiveValue;
    }

    public String getEffectiveString(int stat, double effectiveValue, boolean longHand) {
        String effectiveString = "" + BridgeUtils.round(100, effectiveValue);
        // A trailing ".0" is dropped, so a value printed as 30.0 shows as 30.
        if (effectiveString.endsWith(".0")) effectiveString = effectiveString.substring(0, effectiveString.length() - 2);
        // Damage, size and cost also show the fully charged value from the type's charge factor;
        // longHand adds " (Testing)" to damage and cost.
        return KiFormulator.statOptions[stat] + ": " + effectiveString +
                (stat == 0 ? "% ~ " + BridgeUtils.round(100, effectiveValue * getChargeDamageFactor(type)) + "%" + (longHand ? " (Testing)" : "") :
                        stat == 1 ? "m ~ " + BridgeUtils.round(100, effectiveValue * getChargeSizeFactor(type)) + "m" :
                                stat == 2 ? " m/s" :
                                        stat == 3 ? "s" :
                                                stat == 4 ? "% ~ " + BridgeUtils.round(100, effectiveValue * getChargeEnergyCostFactor(type)) + "%" + (longHand ? " (Testing)" : "") : "");
    }

    public static boolean shouldFlipStat(int stat) {
        // Negating stats 3 and 4 makes positive table values lower the charge time and energy
        // cost.
        return stat == 3 || stat == 4;
    }

    // Charge Damage
    public static double getChargeDamageFactor(int type) {
        // Is the same for every type, as is the 2.25 energy cost factor.
        return 2.0;
    }

    // Charge Size
    public static double getChargeSizeFactor(int type) {
        return type == 0 ? 3.5 : type == 1 ? 1.45f : type == 2 ? 4 : type == 3 ? 2.75 : type == 4 ? 2.0 : type == 5 ? 2.0 : 1;
    }

    // Charge EnergyCost
    public static double getChargeEnergyCostFactor(int type) {
        return 2.25;
    }

    // Explosion
    public static float getEnergySizeFactor(int type) {
        // Unknown types fall back to 1 here, in getHoldTime and in getChargeSizeFactor.
        return type == 0 ? 1.35f : type == 1 ? 1.5f : type == 2 ? 2f : type == 3 ? 3f : type == 4 ? 10f : type == 5 ? 6f : 1;
    }

    // Hold Time
    public static float getHoldTime(int type) {
        return type == 0 ? 0.5f : type == 1 ? 2.25f : type == 2 ? 1f : type == 3 ? 1f : type == 4 ? 0.75f : type == 5 ? 1.75f : 1;
    }

    public static int getLightValue(double size, double strength) {
        // Clamped to 3..15; size 1.75 at strength 1.5 gives 0.5 * 1.5 * 15 = 11.25, cast to 11.
        return (int)Math.max(3.0, Math.min(15.0, (size / 3.5) * strength * 15));
    }

}
