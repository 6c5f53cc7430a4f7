// Stand-in for FML 1.7.10 cpw.mods.fml.common.gameevent.PlayerEvent: posted on FML's bus about one player; PlayerLoggedInEvent when a player has joined the server's world.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerEvent extends Event {
    public final EntityPlayer player;

    public PlayerEvent(EntityPlayer player) {
        this.player = player;
    }

    /**
     * FML's other player events are absent; only the login event exists.
     */
    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(EntityPlayer player) {
            super(player);
        }
    }
}
