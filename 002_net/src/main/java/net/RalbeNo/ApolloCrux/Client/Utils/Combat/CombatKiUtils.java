/*
 * Drives the local player's ki (energy) attacks one tick at a time. energyTick first waits out any
 * post-attack hold, then auto-releases a charge held full for a second, then checks the body
 * animations, then runs energyStart for input. energyStart loads the selected KiMove and locks
 * movement via energyStartSequence, grows the charge each tick, and calls energyRelease on key
 * release, which sets pendingFire. energyAnimationTick fires once the animation passes a
 * type-specific fraction: type 0 fires per combo hit, other types go through two stages in
 * energyStage. energyEnd and energyHoldEnd then restore normal control.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Combat;

import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_KiAttack;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.GUI.KiFormulator;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class CombatKiUtils {

    boolean debugHit = false;

    /**
     * Created in the constructor and later replaced by energyStartSequence, so ticks can read its
     * fields before any move is chosen.
     */
    public KiMove kiMove = null;

    public boolean energyPlaying = false;
    public boolean lastPlayed = false;
    public boolean chargingAttack = false;
    public boolean pendingFire = false;
    public String energyHitAnimation = "energyHit1";
    /**
     * Combo hit counter, with -1 meaning no combo yet. Type 0 counts every release and ends the
     * combo at 7.
     */
    public int energyHit = -1;
    /**
     * -1 idle, 0 charging, 1 after the first fire stage, 2 when a staged move actually fires.
     */
    public int stage = -1;
    public double charge = 0;
    public double firedCharge = 0;

    public long startTime = 0;
    public long fullChargeTime = 0;
    public long endTime = 0;
    long attackFireTime = 0;
    long comboTime = 0;

    /**
     * Indexed by hit type minus 1. The fire point is fireTime/length*0.8 of the animation:
     * 25/50*0.8 = 0.4 for types 1 and 2, and 60/100*0.8 = 0.48 for the finisher.
     */
    public static double[] energyLength = { 50, 50, 100 };
    public static double[] energyFireTime = { 25, 25, 60 };

    EntityLivingBase entity;

    public Body body;

    public CombatKiUtils(EntityLivingBase entity, Body body) {
        this.entity = entity;
        this.body = body;
        kiMove = new KiMove(0);
    }

    public void kiAttackPacket(String data) {
        int entityID = Integer.parseInt(data);
        // The cast throws ClassCastException if the ID resolves to an entity of another type.
        kiMove.kiAttack = (Entity_KiAttack) Main.mc.field_71441_e.func_73045_a(entityID);
    }

    //Energy Systems
    boolean energyCanStart() {
        int moveSelected = getMoveSelected();
        if(!InfoHandler.hasKiMove(moveSelected)) return false;

        boolean canAttack = body.combatUtils.canAttack(Main.mc.field_71439_g);
        boolean notPunching = !body.combatUtils.combatPlaying;

        // Each counted combo hit cuts 12 ms from a 240 ms gap between fires. Examples: energyHit
        // -1 gives 240, 3 gives 192, 7 gives 144.
        int fireCooldown = 240 - (energyHit >= 0 ? (energyHit + 1) * 12 : 0);
        if(debugHit)System.out.println("energyCanStart: canAttack: " + canAttack
                + " | notPunching: " + notPunching
                + " timeSince: " + BridgeUtils.getTimeSince(attackFireTime)
                + " >= " + fireCooldown);

        //Block start charging move under conditions
        boolean canStart = kiMove != null
                && !pendingFire
                && canAttack
                && notPunching
                //Special Combo Cooldown
                && BridgeUtils.getTimeSince(attackFireTime) >= fireCooldown
                //Combo Cooldown
                && BridgeUtils.getTimeSince(comboTime) >= 800;

        return canStart;
    }

    //Quick Selection Charge Checker
    boolean energyCanCharge() {
        // Charging can also come from the quick-selection ki page (use key or a held number key),
        // but not while the ki charge key is down.
        return QuickSelection.qsPage == 1
                &&
                        ((ClientKeyHandler.isKeyPressed(QuickSelection.getUseKey()))
                             || QuickSelection.numberKeyHeld != -1)
                && !ClientKeyHandler.KiCharge.func_151470_d();
    }

    /**
     * Remembers the last forced type, so a held numpad key is applied once rather than every tick.
     */
    int forceTypeSet = -1;
    void energyStart() {

        //Manually swap move type (numpad 0-5)
        if(!chargingAttack) {
            // LWJGL numpad codes checked in order: 82→0, 79→1, 80→2, 81→3, 75→4, 76→5. The first
            // held key wins.
            int typeSet = ClientKeyHandler.isKeyPressed(82) ? 0
                    : ClientKeyHandler.isKeyPressed(79) ? 1
                    : ClientKeyHandler.isKeyPressed(80) ? 2
                    : ClientKeyHandler.isKeyPressed(81) ? 3
                    : ClientKeyHandler.isKeyPressed(75) ? 4
                    : ClientKeyHandler.isKeyPressed(76) ? 5
                    : -1;

            if(typeSet!=-1 && forceTypeSet!=typeSet) {
                kiMove.type = typeSet;
                forceTypeSet = typeSet;
            }
        }

        if(!energyCanStart()) return;

        boolean isPressed = ClientKeyHandler.isKeyPressed(ClientKeyHandler.kiBlast);
        // Releasing every input ends the charge unless the formulator is open outside preview or
        // playing mode. In that case holding continues without input.
        if(!isPressed && !energyCanCharge() && (!KiFormulator.isOpen || KiFormulator.previewMode || KiFormulator.isPlaying)) {
            if(chargingAttack) {
                if(debugHit) System.out.println("end press at: " + charge);
                energyRelease();
            }
            return;
        }

        // The first accepted tick starts the sequence. Later ticks grow the charge only while
        // below 1 and still at stage 0.
        if(!chargingAttack) {
            chargingAttack = true;
            startTime = System.currentTimeMillis();
            energyStartSequence();

            if(debugHit) System.out.println("start press");

            if(!KiFormulator.previewMode) KiFormulator.isPlaying = true;

        } else if(charge < 1 && stage == 0) {

            energyStartCharging();

        }

        QuickSelection.quickSelectionUse(true);
    }
    void energyStartSequence() {
        int moveSelected = getMoveSelected();
        if(!InfoHandler.hasKiMove(moveSelected)) return;
        kiMove = InfoHandler.getKiMove(moveSelected);

        // Type 0 gets null here, so energyRelease can choose a combo animation later, unless the
        // finisher overrides it first.
        energyHitAnimation = (kiMove.type == 1) ? "Kamehameha"
                : (kiMove.type == 2) ? "Bomb"
                : (kiMove.type == 3) ? "Disk"
                : (kiMove.type == 4) ? "Laser"
                : (kiMove.type == 5) ? "Spiral"
                : null;

        //Update stats
        kiMove.updateStats();
        kiMove.updateToggles();

        stage = 0;

        //Movement Lock
        if(kiMove.movementLock) {
            body.combatUtils.combatMovement.setPositionLock();
        }

        //Start move body
        energyPlaying = true;

        //Toggle between states
        lastPlayed = true;
        // Marks ki as the last thing played, taking that over from melee.
        body.combatUtils.lastPlayed = false;

        // With the formulator open the charge sound plays locally; otherwise the server is asked
        // to start it.
        if(KiFormulator.isOpen) {
            SoundUtils.playSound("dbapollo:ki.charge_" + kiMove.typeString, false);
        } else {
            BridgePD.tellServer("kiCharge:" + kiMove.typeString);
        }

    }
    void energyStartCharging() {
        // With chargeTimeFactor 1, each call adds 0.0125, so about 80 ticks reach full charge. A
        // larger factor slows charging.
        charge += 0.0125 / kiMove.chargeTimeFactor;
        charge = BridgeUtils.round(10000, Math.min(1, charge));

        InfoHandler.techCharged = (int) (charge * 100);
        InfoHandler.techCharge = (float) charge;
        QuickSelection.lastKiCharge = System.currentTimeMillis();

        kiMove.updateStatsCharging(charge);

        // Set only once per charge; energyTick uses it to auto-release one second after full
        // charge.
        if(charge == 1 && fullChargeTime == 0) fullChargeTime = System.currentTimeMillis();

        //Finisher
        if(kiMove.type == 0
                && getHitType(charge) == 3) {
            energyHitAnimation = "energyHitFinisher";
            if(!kiMove.movementLock) {
                kiMove.movementLock = true;
                body.combatUtils.combatMovement.setPositionLock();
            }

        }
    }
    void energyRelease() {
        pendingFire = true;

        //Counting
        if(kiMove.type == 0 || energyHit == -1)
            energyHit++;

        //Prepare Animation
        if(kiMove.type == 0 && energyHitAnimation == null) {
            energyHitAnimation = "energyHit" + getHitType(charge);
        }

        if(debugHit) System.out.println("Started #" + energyHit + " animation: " + energyHitAnimation);

        attackFireTime = System.currentTimeMillis();
    }

    public void energyTick() {
        if(!BridgeUtils.isDataLoaded()) return;

        boolean isPlayerClient = entity.func_70005_c_().equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_());
        if(!isPlayerClient) return;

        //Reset movement locks
        if(endTime != 0) {
            long timeSince = BridgeUtils.getTimeSince(endTime);
            // Plain type 0 hits need no hold; finishers and other types hold for kiMove.holdTime
            // seconds. The early return also blocks new input until the hold ends.
            float holdTime = (kiMove.type == 0 && getHitType(firedCharge) != 3) ? 0 : kiMove.holdTime;
            if(!(timeSince >= holdTime * 1000))
                return; //Don't try to start again if holding

            //Hold complete
            energyHoldEnd();
        }

        //Charge Time
        if(fullChargeTime != 0) {
            long timeSince = BridgeUtils.getTimeSince(fullChargeTime);
            float holdTime = 1f;

            if (timeSince >= holdTime * 1000){
                if (debugHit) System.out.println("Full Charge Time");
                fullChargeTime = 0;
                energyRelease();
            }
        }

        // Both animation layers are checked, so either one can trigger the fire or the end.
        energyAnimationTick("body");
        energyAnimationTick("bodyOverlay");
        energyStart();

        //End Combos
        if(kiMove.type == 0 && energyHit >= 7 && !pendingFire) {
            //Combo cooldown
            comboTime = System.currentTimeMillis();
            restartCombo();
            if(debugHit) System.out.println("end combo");
        }
    }

    public void energyAnimationTick(String identifier) {
        String animationName = body.animationUtils.getAnimationName(identifier);
        double animationProgress = body.animationUtils.getAnimationProgress(identifier);
        double animationLength = body.animationUtils.getAnimationLength(identifier);

        if(checkAnimation(animationName)) {

            // Fraction of the animation played, compared below with a type-specific fire point.
            double progress = animationProgress / animationLength;

            //Check to complete punch animation
            if(pendingFire) {

                int hitType = getHitType(charge);

                double fireTime = (kiMove.type == 0 && energyHit >= 0) ? (energyFireTime[hitType - 1] / energyLength[hitType - 1] * 0.8)
                        : (kiMove.type == 1) ? 0.6
                        : (kiMove.type == 2) ? 0.25
                        : (kiMove.type == 3) ? 0.10
                        : (kiMove.type == 4) ? 0.2
                        : (kiMove.type == 5) ? 0.6
                        : 1f;

                //Fire once the animation reaches the fire point
                if(energyHit >= 0 && progress >= fireTime) {
                    pendingFire = false;
                    if(debugHit) System.out.println("Fired #" + energyHit + " | " + progress + " >= " + fireTime + " | progress: " + animationProgress + " >= " + animationLength);

                    // Staged types advance a stage per fire point; type 0 sends its hit directly.
                    if(kiMove.type != 0) {
                        energyStage();
                    } else {
                        energyFire();
                    }
                    // Returning skips the end check this tick, so an attack cannot fire and end on
                    // the same tick.
                    return;
                }
            }

            //Finish animation
            if(animationProgress >= animationLength && energyPlaying && !chargingAttack && endTime == 0) {
                energyEnd();
            }
        }
    }

    public int getHitType(double charge) {
        // A charge of 0.15 or more always gives 3 (finisher). Otherwise even combo indices 0-6
        // give 1, odd 1-7 give 2, and anything else 0. Example: energyHit 3 at charge 0.05 gives
        // 2.
        return charge >= 0.15f ? 3
                : energyHit == 0 || energyHit == 2 || energyHit == 4 || energyHit == 6 ? 1
                : energyHit == 1 || energyHit == 3 || energyHit == 5 || energyHit == 7 ? 2
                : 0;
    }

    void energyStage() {
        stage++;

        //Movement End
        boolean didFire = stage == 2;

        //Handle Attack Types
        energyHitAnimation = (kiMove.type == 1) ?
                (stage == 1 ? "KamehamehaFire" : "KamehamehaHold")
                : (kiMove.type == 2) ? "BombFire"
                : (kiMove.type == 3) ? "DiskFire"
                : (kiMove.type == 4) ? "LaserFire"
                : (kiMove.type == 5) ? (stage == 1 ? "SpiralFire" : "SpiralHold")
                : "";

        if(debugHit) System.out.println("new animation: " + energyHitAnimation + " stage: " + stage);

        //Fire Attack
        if(didFire) {
            energyFire();
        }
    }

    void energyFire() {
        // While the formulator is open nothing is sent and the charge state stays as it is.
        if(KiFormulator.isOpen) return;

        chargingAttack = false;
        kiMove.lightSource.setLightLevel(0);
        kiMove.kiAttack = null;
        attackFireTime = System.currentTimeMillis();
        fullChargeTime = 0;

        // The fired charge is kept so energyTick can still choose the right hold time after charge
        // resets to 0.
        firedCharge = charge;
        InfoHandler.techCharged = 0;
        charge = 0;
        InfoHandler.techCharge = 0;

        Entity target = body.combatUtils.getTarget(false);
        // -1 is sent when there is no target.
        int entityID = target != null ? target.func_145782_y() : -1;
        if(debugHit) System.out.println("Energy Fired / Packet at charge: " + firedCharge);

        // Comma-separated fields in a fixed order, which the server side must parse in the same
        // order.
        BridgePD.tellServer("kiAttack:" + entityID
                + "," + kiMove.type
                + "," + kiMove.color
                + "," + kiMove.color2
                + "," + kiMove.color3
                + "," + kiMove.damage
                + "," + kiMove.size
                + "," + kiMove.explosionSize
                + "," + kiMove.speed
                + "," + kiMove.energyCost
                + "," + (energyHit)
                + "," + firedCharge);

        //Force entity to face opposite direction
        body.rotationYawBody = -GLUtils.normalize360(entity.field_70759_as +180);
        // Pitch is inverted and halved, then the rotation lock holds this pose.
        body.rotationPitchBody = -entity.field_70125_A / 2f;
        body.combatUtils.combatMovement.setRotationLock();

        //Camera Shake
        CameraUtils.shakeCamera(1);
    }

    public void energyEnd() {
        if(debugHit) System.out.println("Energy Ended");

        //Prepare for stop energy blast
        chargingAttack = false;
        // A nonzero endTime starts the hold countdown in energyTick, which then calls
        // energyHoldEnd.
        endTime = System.currentTimeMillis();
    }

    public void energyHoldEnd() {
        if(debugHit) System.out.println("Energy Hold Ended");

        //Stop body general functions
        endTime = 0;
        stage = -1;
        pendingFire = false;
        energyPlaying = false;
        KiFormulator.isPlaying = false;

        //Movement Unlock
        body.combatUtils.combatMovement.removePositionLock();
        body.combatUtils.combatMovement.removeRotationLock();
    }

    public boolean isInKiCombat() {
        // Counts as in ki combat for 3.5 s after the last fire or release stamp, or while any
        // attack body is playing.
        return BridgeUtils.getTimeSince(attackFireTime) <= 3500 || energyPlaying;
    }

    public void restartCombo() {
        energyHit = -1;
    }

    /**
     * Substring matches, so variants such as "energyHitFinisher" or "KamehamehaHold" also qualify.
     */
    public static boolean checkAnimation(String animationName) {
        return animationName.contains("energyHit")
                || animationName.contains("Kamehameha")
                || animationName.contains("Bomb")
                || animationName.contains("Disk")
                || animationName.contains("Laser")
                || animationName.contains("Spiral");
    }

    public static int getMoveSelected() {
        //Special Attacks
        return (QuickSelection.qsPage == 0) ? 0 : InfoHandler.moveSelected;
    }
}
