/*
 * Holds one invincibility-frame window: a start timestamp plus a length in milliseconds. A start
 * time of 0 means no window. iFrameToggle sets or clears the window and always reports
 * "iFrame:<1|0>,<limit>" to the server. iFrameTick closes the window once its limit has passed,
 * and iFramePacket overwrites both fields from server data.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Combat;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.minecraft.entity.Entity;

public class CombatIFrame {

    boolean debug = false;

    //IFrame
    long iFrameTime = 0;
    long iFrameTimeLimit = 0;

    CombatUtils combatUtils;

    public CombatIFrame(CombatUtils combatUtils) {
        this.combatUtils= combatUtils;
    }

    public boolean isIFrame() {
        return iFrameTime != 0;
    }

    public void iFrameTick() {

        //iFrameTime
        if(isIFrame()) {
            // A limit of 0, as the one-argument toggle passes, closes the window on the very next
            // tick.
            if(BridgeUtils.getTimeSince(iFrameTime) >= iFrameTimeLimit) {
                iFrameToggle(false);
            }
        }
    }

    public void iFrameToggle(boolean iFrameStart) {
        // Uses this entity and a 0 ms limit, so a start here lasts at most one tick.
        iFrameToggle(combatUtils.entity, iFrameStart, 0);
    }

    public void iFrameToggle(Entity player, boolean iFrameStart, long timeLimit) {
        if(debug) System.out.println("iFrameToggle: " + iFrameStart + " " + timeLimit);
        if(iFrameStart) {
            iFrameTime = System.currentTimeMillis();
            iFrameTimeLimit = timeLimit;
        } else {
            iFrameTime = 0;
            iFrameTimeLimit = 0;
        }

        //Tell server
        BridgePD.tellServer("iFrame:" + (iFrameStart ? 1 : 0) + "," + timeLimit);
    }

    //Packets
    public void iFramePacket(String[] dataArray) {
        int entityID = Integer.parseInt(dataArray[1]);
        long iFrameTimeValue = Long.parseLong(dataArray[2]);
        long iFrameTimeLimitValue = Long.parseLong(dataArray[3]);

        // The server's values replace local state directly; a time of 0 turns the window off.
        iFrameTime = iFrameTimeValue;
        iFrameTimeLimit = iFrameTimeLimitValue;
    }
}
