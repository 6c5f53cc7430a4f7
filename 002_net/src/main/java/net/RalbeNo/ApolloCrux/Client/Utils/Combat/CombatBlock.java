/*
 * Tracks blocking for one combat entity on the client. For the local player, blockTick feeds the
 * block key into blockToggle, which starts or ends a block and sends "block:1" or "block:0" to the
 * server. Ending a block sets a cooldown that grows with the durability lost. blockHit wears
 * durability down and forces a stun and block end when it hits zero, while parryHit resets
 * everything. For custom NPCs, isBlockingTotal reports only the flag set by blockPacket.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Combat;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import noppes.npcs.entity.EntityCustomNpc;

public class CombatBlock {

    //Block Debug
    boolean debug = false;

    public String blockAnimation = "combatBlock";

    //Block
    boolean blocking = false;
    long blockTime = 0;
    long blockFinishTime = 0;
    double blockDurability = 1;

    CombatUtils combatUtils;

    public CombatBlock(CombatUtils combatUtils) {
        this.combatUtils = combatUtils;
    }

    /**
     * Raw input check only: the key is held and no outside restriction applies. Cooldown,
     * durability, stun and attack state are added by isBlockingTotal.
     */
    public boolean isBlocking() {
        //Block key pressed but no blocking restrictions
        boolean isBlocking = ClientKeyHandler.isKeyPressed(getBlockKey())
                && InfoHandler.curRelease != 0
                && !QuickSelection.cancelBlocking()
                && Main.mc.field_71415_G;

        return isBlocking;
    }

    /**
     * Players get the full local check; custom NPCs use the server-reported flag from blockPacket;
     * every other entity type returns false.
     */
    public boolean isBlockingTotal(EntityLivingBase entity) {
        if(entity instanceof EntityPlayer) {
            boolean blockFinishCooldown = blockingCooldown(false);
            boolean blockDurabilityCheck = blockDurabilityCheck();
            boolean isStunned = combatUtils.combatStun.isStunned() || combatUtils.combatStun.isHitStunned();
            boolean isAttacking = combatUtils.isAttacking(true);

            //Should be blocking
            return isBlocking()
                    //Cooldown, durability
                    && (blockFinishCooldown && blockDurabilityCheck)
                    //Stunned
                    && !isStunned
                    //Never be blocking when attacking
                    && !isAttacking;

        } else if(entity instanceof EntityCustomNpc) {
            return blocking;
        }

        return false;
    }

    /**
     * Runs for the local player only, so remote entities never send block packets from this
     * client.
     */
    public void blockTick() {

        //Only for the local player
        if(combatUtils.body.isPlayerClient && InfoHandler.curRelease != 0) {
            blockToggle(ClientKeyHandler.isKeyPressed(getBlockKey()));
        }
    }

    /**
     * blockStart stays -1 when nothing changes, so a packet goes out only on a real start (1) or
     * stop (0).
     */
    void blockToggle(boolean toggle) {

        blockingCooldown(true);
        boolean blockFinishCooldown = blockingCooldown(false);
        boolean blockDurabilityCheck = blockDurabilityCheck();
        boolean isStunned = combatUtils.combatStun.isStunned()
                || combatUtils.combatStun.isHitStunned();
        boolean isAttacking = combatUtils.isAttacking(true);

        int blockStart = -1;

        //Start Blocking
        if(blockTime == 0 && toggle && !isStunned) {
            //Can't start blocking
            if(!blockFinishCooldown || !blockDurabilityCheck
                    || isAttacking
            ) {
                // A refused start still stamps the GUI's innerTime, though no block state changes.
                combatUtils.combatGui.innerTime = System.currentTimeMillis();
                if(debug) System.out.println("BLOCK ATTEMPT FAIL");
                return;
            }

            blockTime = combatUtils.combatTime = System.currentTimeMillis();
            blockFinishTime = 0;
            blockDurability = 1;

            // After a parry the animation name still contains "combatBlockParry", so the new block
            // sends no start packet.
            if(!blockAnimation.contains("combatBlockParry")) {
                blockStart = 1;
            }

            if(debug) System.out.println("Block Started");

        }

        //Stop Blocking
        else if((blockTime != 0)
                && (blockFinishTime == 0 || isStunned || isAttacking)
                && !toggle) {

            //Not Blocking
            blockTime = 0;

            //Time Block
            double blockLost = -blockDurability;

            // blockFinishTime becomes now minus durability*2600, so blockingCooldown(false) (time
            // since >= 2600) allows a new block after (1 - durability)*2600 ms. This assumes
            // getTimeSince measures elapsed ms. Example: durability 0.5 waits 1300 ms, 1 waits
            // none, 0 waits the full 2600.
            blockFinishTime = System.currentTimeMillis() + (long) (blockLost * (2600));
            blockDurability = 1;

            blockStart = 0;

            //Reset block toggle
            KeyBinding.func_74510_a(getBlockKey().func_151463_i(), false);

            if(debug) System.out.println("Block Finished");
        }

        //Tell server
        if(blockStart != -1) {
            if(debug) System.out.println("Block packet to server");
            BridgePD.tellServer("block:" + blockStart);
        }
    }

    /**
     * Unparried, unstunned hits cost durability; parried hits go to parryHit; stunned, non-parried
     * hits change nothing.
     */
    public void blockHit(boolean isParrying, boolean isStunned) {
        if(!isParrying && !isStunned) {
            blockAnimation = "combatBlockHit";
            // At this step, 11 hits leave about 0.074 and the 12th would go negative, so 12
            // straight hits break the block.
            blockDurability -= 0.08416666666666667;
            blockDurability = Math.max(0, blockDurability);
            combatUtils.combatGui.comboBarDirectionInner = false;

            //Check for break
            boolean blockDurabilityCheck = blockDurabilityCheck();
            if(!blockDurabilityCheck) {
                // Breaking the block stuns the entity, then blockToggle(false) ends the block and
                // sends the stop packet.
                combatUtils.combatStun.stunToggle(true, false);
                blockToggle(false);
            }

        } else if (isParrying) {
            parryHit();
        }
    }

    public void parryHit() {
        System.out.println("parryHit");

        // Clearing blockTime and blockFinishTime leaves no cooldown, so a new block can start at
        // once.
        blockAnimation = "combatBlockParry";
        blockTime = 0;
        blockFinishTime = 0;
        blockDurability = 1;
    }

    /**
     * true tests time since the block began; false tests time since blockFinishTime. Both use the
     * same 2600 threshold.
     */
    public boolean blockingCooldown(boolean blocking) {
        boolean cooldownCheck = BridgeUtils.getTimeSince(blocking ? blockTime : blockFinishTime) >= 2600;
        return cooldownCheck;
    }

    public boolean blockDurabilityCheck() {
        return blockDurability > 0;
    }


    //Packets
    public void blockPacket(String[] dataArray) {
        // Any value other than 1 clears the flag; a non-numeric value throws
        // NumberFormatException.
        int blockStart = Integer.parseInt(dataArray[1]);
        blocking = blockStart == 1;
    }

    public KeyBinding getBlockKey() {
        return ClientKeyHandler.block;
    }

}
