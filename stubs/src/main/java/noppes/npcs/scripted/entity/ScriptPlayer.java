// Stand-in for the NPC mod's noppes.npcs.scripted.entity.ScriptPlayer: the scripts' view of a player.
package noppes.npcs.scripted.entity;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Only holds the player here; the mod's ScriptPlayer also gives scripts methods for acting on that
 * player.
 */
public class ScriptPlayer {
    public final EntityPlayer player;

    public ScriptPlayer(EntityPlayer player) {
        this.player = player;
    }
}
