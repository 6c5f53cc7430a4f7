// Stand-in for Forge 1.7.10 net.minecraftforge.event.entity.player.PlayerInteractEvent: a player clicks air or a block.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;

import net.minecraft.entity.player.EntityPlayer;

@Cancelable
public class PlayerInteractEvent extends PlayerEvent {
    /**
     * Forge's action, position and face fields are absent here.
     */
    public PlayerInteractEvent(EntityPlayer player) {
        super(player);
    }
}
