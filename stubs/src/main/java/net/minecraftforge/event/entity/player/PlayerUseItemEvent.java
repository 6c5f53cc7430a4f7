// Stand-in for Forge 1.7.10 net.minecraftforge.event.entity.player.PlayerUseItemEvent: a player's item use; Finish when the use completes.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class PlayerUseItemEvent extends PlayerEvent {
    public final ItemStack item;

    /**
     * Forge's constructor also takes a duration, and its Finish carries a result stack.
     */
    public PlayerUseItemEvent(EntityPlayer player, ItemStack item) {
        super(player);
        this.item = item;
    }

    public static class Finish extends PlayerUseItemEvent {
        public Finish(EntityPlayer player, ItemStack item) {
            super(player, item);
        }
    }
}
