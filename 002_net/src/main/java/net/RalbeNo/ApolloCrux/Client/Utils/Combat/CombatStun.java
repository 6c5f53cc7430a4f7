/*
 * Tracks two timed stun states, a full stun and a short hit stun, each stored as its start time in
 * milliseconds, with 0 meaning inactive. stunToggle starts or clears a state and reports the
 * change to the server for the client's own player. stunTick, called repeatedly, clears each state
 * once its duration passes and flips stunIcon every 250 ms. stunPacket overwrites the full stun
 * start with a received value.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Combat;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.minecraft.entity.player.EntityPlayer;

public class CombatStun {

    boolean debug = false;

    public long stunTime = 0, stunTimeHit = 0, stunVisualTime = 0, stunIconTime = 0;
    public boolean stunVisualDirection = true;
    public boolean stunIcon = true;

    CombatUtils combatUtils;

    public CombatStun(CombatUtils combatUtils){
        this.combatUtils = combatUtils;
    }

    public boolean isStunned(){
        return stunTime != 0;
    }

    public boolean isHitStunned(){
        return stunTimeHit != 0;
    }

    public void stunTick(){
        if (isStunned())
            stunTick(false);
        if (isHitStunned())
            stunTick(true);
        // Blinks the icon flag regardless of whether any stun is active.
        if(BridgeUtils.getTimeSince(stunIconTime) > (250)){
            stunIconTime = System.currentTimeMillis();
            stunIcon = !stunIcon;
        }
    }

    void stunTick(boolean hitStun){
        long stunTimeValue = hitStun ? stunTimeHit : stunTime;
        long stunDuration = hitStun ? 200 : 3000;
        // A hit stun started at time t clears on the first tick at or after t+200 ms. A full stun
        // waits 3000 ms.
        if (BridgeUtils.getTimeSince(stunTimeValue) >= stunDuration) {
            stunToggle(false, hitStun);
        }
    }
    void stunToggle(boolean stunStart, boolean hitStun) {
        if(debug)
            System.out.println("stunToggle: "+stunStart+" hitStun: "+hitStun);
        if(!hitStun){
            stunTime = stunStart ? System.currentTimeMillis() : 0;
        }
        else {
            stunTimeHit = stunStart ? System.currentTimeMillis() : 0;
        }
        if (combatUtils.body.isPlayerClient)
            BridgePD.tellServer("stunned:" + (stunStart ? 1 : 0) + "," + (hitStun ? 1 : 0));

    }

    public void stunPacket(String[] dataArray){
        int id = Integer.parseInt(dataArray[1]);
        // The received value is stored as the start time as it stands. A nonzero value makes
        // isStunned true, with the 3000 ms timeout counted from it, and 0 clears the stun.
        long stunTimeValue = Long.parseLong(dataArray[2]);
        combatUtils.combatStun.stunTime = stunTimeValue;
        if (combatUtils.entity instanceof EntityPlayer)
            combatUtils.restartCombo(false);
    }

}
