package net.RalbeNo.ApolloCrux.Bridge.Utils;

import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Server.Utilities.ServerUtils;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import noppes.npcs.entity.EntityCustomNpc;

/**
 * Shared tuning values for melee, ki attacks, blocking, stuns, vanish and AI difficulty levels.
 */
public class CombatInfo {


    public static final double lightDamage = 2; // The damage settings for various melee attacks.
    public static final double heavyDamage = 4;

    public static final double guardBreakDamage = 9.2;

    public static final int comboLimit = 5; // How many times the player can repeat the light attacks in a combo.

    public static final double attackRange = 10D; // In Blocks, the range that a attack/dash ability can reach for collision.

    public static final long hitDuration = 100L; // For server use, the duration it takes for a lightattack hit to succeed.
    public static final long heavyHitDuration = 230L; // For server use, the duration a heavy attack hit check lasts.
    public static final long guardBreakDuration = 500L; // For server use, the duration a guard break hit check lasts.

    public static final long comboDuration = 650L; // For server use, the duration until a combo is reset.
    public static final long stanceDuration = 3500L; // For server use, the duration until a stance is reset.

    public static final long hitStop = 100L; // The duration that the hit freeze lasts in ms.
    public static final long heavyHitStop = 200L; // The duration that a heavy hit freeze lasts in ms.
    public static final long guardBreakHitStop = 300L; // The duration the guard break hit freeze lasts in ms.

    public static final long combatLightWind = 80L; // The time it takes for a light attack hit to have wind up, ms.
    public static final long combatHeavyWind = 210L; // The time it takes for a heavy attack hit to have wind up, ms.
    public static final long combatGuardWind = 750L; // The time it takes for a guard break hit to have wind up, ms.

    public static final float hitStaminaUsage = 0.015f; // The amount of stamina that a light hit costs.
    public static final float heavyHitStaminaUsage = 0.05f; // The amount of stamina that a heavy hit costs.

    public static final double blastDamage = 1.2; // The damage for executing a ki blast.
    public static final double beamDamage = 1.0; // The damage for executing a beam
    public static final double bigBlastDamage = 15; // ...Big ki blast damage
    public static final double diskDamage = 1.25;
    public static final double laserDamage = 3.0;
    public static final double spiralDamage = 8.0;
    public static final double energyChargeDamage = 2;

    public static final float blastCost = 1f; // The energy cost for executing a ki blast.
    public static final float beamCost = 3f; // The energy cost for executing... a beam.
    public static final float bigBlastCost = 8f;
    public static final float diskCost = 3f;
    public static final float laserCost = 1f;
    public static final float spiralCost = 3f;
    public static final double energyChargeCost = 2.25D; // % of the max energy pool you drain per sec.

    public static final long energyDuration = 240L; // for server use only

    public static final long energyPerDuration = 12L; // for server use only

    public static final long energyCombo = 800L; // The amount of time the player has to execute another energy attack after one goes off.

    public static final long specialKamehamehaDuration = 2500L; // The duration for the special Kamehameha check

    public static final long beamHitDuration = 200L; // for server use only
    public static final long diskHitDuration = 100L; // for server use.

    public static final int blastHitLimit = 8;
    public static final int beamHitLimit = 5;
    public static final int bigBlastHitLimit = 1;
    public static final int diskHitLimit = 4;
    public static final int laserHitLimit = 1;
    public static final int spiralHitLimit = 1;

    /**
     * Hold times are seconds at 20 ticks per second, which the tick counts beside them follow, so
     * 2.25 gives 45. Keep both in step when changing one.
     */
    public static final float blastHoldTime = .50f; // 10 ticks.
    public static final float beamHoldTime = 2.25f; // 45 ticks.
    public static final float bigBlastHoldTime = 1.0f; // 20 ticks.
    public static final float diskHoldTime = 1.0f; // 20
    public static final float laserHoldTime = 0.75f; // 15 ticks.
    public static final float spiralHoldTime = 1.75f; // 35

    public static final float blastSize = 0.4F;
    public static final float beamSize =  0.7f;
    public static final float bigBlastSize = 1.75f;
    public static final float diskSize = 0.3f;
    public static final float laserSize = 0.1f;
    public static final float spiralSize = 0.2f;

    public static final float blastExplosionSize = 1.35F;
    public static final float beamExplosionSize = 1.5f;
    public static final float bigBlastExplosionSize = 2f;
    public static final float diskExplosionSize = 3f;
    public static final float laserExplosionSize = 10f;
    public static final float spiralExplosionSize = 6f;

    public static final float blastChargeSize = 3.5f;
    public static final float beamChargeSize = 1.45f;
    public static final float bigBlastChargeSize = 4.0f;
    public static final float diskChargeSize = 2.75f;
    public static final float laserChargeSize = 2.0f;
    public static final float spiralChargeSize = 2.0f;

    public static final float blastSpeed = 25F;
    public static final float beamSpeed =  20f;
    public static final float bigBlastSpeed = 10f;
    public static final float diskSpeed = 25f;
    public static final float laserSpeed = 60f;
    public static final float spiralSpeed = 30f;


    public static final float blastChargeTime = 2.0f;
    public static final float beamChargeTime = 5.0f;
    public static final float bigBlastChargeTime = 7f;
    public static final float diskChargeTime = 4f;
    public static final float laserChargeTime = 2.5f;
    public static final float spiralChargeTime = 6f;

    public static final float barrageChargeLimit = 0.15f; // This is the limit where a player can be hit while charging based on health percentage

    public static final int blockLimit = 12; // The amount of times the player can keep blocking.
    public static final long blockDuration = 2600L; // For server use only.
    public static final long parryDuration = 275L; // For server use only.
    public static final long parryCooldown = 400L;

    public static final float blockStaminaUsage = 0.07f; // The cost of parries.
    public static final double blockSlowFactor = 0.275D; // This is the movement speed modifier for blocking.
    public static final double blockLengthHit = 0.04D;

    public static final long stunDuration = 3000L;
    public static final long stunDurationHit = 200L; // how long you slow for when someone lands a hit
    public static final long stunDurationHeavyHit = 600L; // how long you slow/are stunned when someone lands a heavy attack hit
    public static final long stunDurationHeavySpecial = 1200l; // how long you slow/are stunned when someone lands special attack hit
    public static final double stunSlowFactor = 0.30D;
    public static final double stunSlowFactorHit = 0.65D;
    public static final double stunSlowFactorCollision = 0.0D;

        public static final double collisionRange = 19D; // For server use only, determines how far out the hitbox is for charging

        public static final double collisionStartFactor = 0.35D;

    public static final int vanishStacksLimit = 5;
    public static final int vanishRegenFactor = 4; // How quickly one regenerates a dash stack if they are out of combat & not boosting
    public static final int vanishRegenFactor2 = 2; // for when they are boosting.
    public static final long vanishDuration = 1350L;
    public static final long vanishConfuseDuration = 500L; // Controls how long it takes for a mob to recognize you when using the move.
    public static final float vanishStaminaUsage = 0.15f;
    public static final int iFrameDurationVanish = 800; // Milliseconds

    public static final double knockbackSliderFactor = 0.65D;
    public static final double knockbackZero = 0.0015D;

    /**
     * The five AI tables each hold six entries. Block and vanish values shrink toward the end,
     * which under the note below means more frequent use.
     */
    public static final double[] aiDamageLevels = new double[]{0.5D, 0.7D, 0.8D, 0.9D, 1.0D, 1.25D}; // ASSUMING PLY DAMAGE = 1.0. THIS IS A MODIFIER.
    public static final double[] aiDefenseLevels = new double[]{0.0D,5D,10D,20D,30D,40D};
    public static final double[] aiAttackSpeedLevels = new double[]{1.2D,1.15D, 1.1D, 1.05D, 1.0D, 0.9D}; // ASSUMING PLY RATE = 1.0. THIS IS A MODIFIER.
    public static final double[] aiBlockLevels = new double[]{6.0D, 3.0D, 2.0D, 1.5D,1.0D,0.8D}; // higher value = lower chance to block
    public static final double[] aiVanishLevels = new double[]{8.0D, 4.0D, 3.0D, 2.0D,1.0D,0.8D}; // ^

    /**
     * Drains for real. Use the four-argument form with onlyCheck true to test without spending.
     */
    public static boolean valueDrain(Entity entity, int type, double ratio){
        return valueDrain(entity,type,ratio,false);
    }

    /**
     * @param entity The entity targeted by the valuedrain
     * @param type 0 = health | 1 = energy | 2 = stamina
     * @param ratio The percentage of maximum value to drain
     * @param onlyCheck Whether or not the check should drain resources from the entity.
     * @return If the entity successfully drained.
     */
    public static boolean valueDrain(Entity entity, int type, double ratio, boolean onlyCheck){
        // Only players are measured. Custom NPCs always pass without losing anything, and any
        // other entity fails.
        boolean didDrain = false;
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            // An EntityPlayerMP marks the server. Elsewhere the client's cached InfoHandler values
            // are read and never written, so a client call only reports whether the cost fits.
            boolean isServerSide = (entity instanceof EntityPlayerMP);
            int curValue;
            int maxValue;

            // Grab the relevant values
            if (isServerSide){
                // Any type other than 0 or 1 reads stamina.
                curValue = (type == 0 ? ServerUtils.getCurrentHealth(player) : type == 1 ? ServerUtils.getCurrentEnergy(player) : ServerUtils.getCurrentStamina(player));
                maxValue = (type == 0 ? ServerUtils.getMaxHealth(player) : type == 1 ? ServerUtils.getMaxEnergy(player) : ServerUtils.getMaxStamina(player));
            } else {
                curValue = (type == 0 ? InfoHandler.curHealth : type == 1 ? InfoHandler.curEnergy : InfoHandler.curStamina);
                maxValue = (type == 0 ? InfoHandler.maxHealth : type == 1 ? InfoHandler.maxEnergy : InfoHandler.maxStamina);
            }

            // ratio is a fraction of the maximum, truncated toward zero. 0.05 of 200 drains 10,
            // while 0.015 of 50 gives 0, so that drain always passes.
            int drain = (int) (maxValue * ratio);
            int result = curValue - drain;
            // A result of exactly zero still passes, so a drain may empty the pool completely.
            if (result >= 0) {
                if (!onlyCheck){ // Check only checks to see if the entity has enough dominion over the resource.
                    if (isServerSide){
                        if (type == 0) {
                            ServerUtils.setHealthCapped(result, player);
                            // Stores the amount drained, not the new value, for the GUI.
                            BridgeUtils.setInt(drain, player, "guiBodyUsage");
                        }
                        if (type == 1) {
                            ServerUtils.setEnergyCapped(result, player);
                            BridgeUtils.setInt(drain, player, "guiEnergyUsage");
                        }
                        if (type == 2) {
                            ServerUtils.setStaminaCapped(result, player);
                            BridgeUtils.setInt(drain, player, "guiStamUsage");
                        }
                    }
                }
                didDrain = true;
            }
        } else if (entity instanceof EntityCustomNpc){
            didDrain = true;
        }
        return didDrain;
    }
}
