// Stand-in for the NPC mod's noppes.npcs.scripted.entity.ScriptNpc: the scripts' view of an NPC, with its temporary data.
package noppes.npcs.scripted.entity;

import java.util.HashMap;
import java.util.Map;

import noppes.npcs.entity.EntityNPCInterface;

public class ScriptNpc {
    final EntityNPCInterface npc;
    final Map<String, Object> tempData = new HashMap<String, Object>();

    public ScriptNpc(EntityNPCInterface npc) {
        this.npc = npc;
    }

    public String getName() { return npc.display.name; }
    public String getTitle() { return npc.display.title; }
    /** Model size, 1 to 30 (5 is normal). */
    public int getSize() { return (int) npc.display.modelSize; }

    public boolean hasTempData(String key) { return tempData.containsKey(key); }
    public Object getTempData(String key) { return tempData.get(key); }
    public void setTempData(String key, Object value) { tempData.put(key, value); }
    public void removeTempData(String key) { tempData.remove(key); }

    public void setAttackTarget(ScriptPlayer player) {
        npc.attackTarget = player == null ? null : player.player;
    }
}
