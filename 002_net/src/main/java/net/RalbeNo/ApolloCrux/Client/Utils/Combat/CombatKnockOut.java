/*
 * Holds one knock-out flag for a combat entity, set locally or by a server packet. Turning it on
 * breaks lock-on when the entity is the local player or the current lock-on target, then ends all
 * combat for it.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Combat;

import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;

public class CombatKnockOut {

    //KnockOut
    public boolean knockOut = false;

    CombatUtils combatUtils;

    public CombatKnockOut(CombatUtils combatUtils) {
        this.combatUtils = combatUtils;
    }

    //Knock Out
    public boolean isKnockedOut() {
        return knockOut;
    }

    public void knockOutToggle(boolean toggle) {

        knockOut = toggle;

        //Entity knockout
        if(knockOut) {

            //Break lockon if current target
            if(combatUtils.body.isPlayerClient || combatUtils.entity.equals(InfoHandler.lockOnTarget))
                CombatUtils.lockOnBreak();

            //Full End Combat
            combatUtils.fullEndCombat();
        }
    }

    //Packets
    public void knockOutPacket(String[] dataArray) {
        // Only the value 1 knocks out; any other integer revives, and non-numeric data throws.
        boolean knockOut = Integer.parseInt(dataArray[1]) == 1;
        knockOutToggle(knockOut);
    }
}
