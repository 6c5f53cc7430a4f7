// Stand-in for Forge 1.7.10 net.minecraftforge.event.entity.player.ItemTooltipEvent: lets listeners add lines to an item's tooltip.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemTooltipEvent extends PlayerEvent {
    public final ItemStack itemStack;
    public final List<String> toolTip;

    /**
     * Forge's constructor also takes the advanced-tooltips flag, kept in showAdvancedItemTooltips.
     */
    public ItemTooltipEvent(ItemStack itemStack, EntityPlayer player, List<String> toolTip) {
        super(player);
        this.itemStack = itemStack;
        this.toolTip = toolTip;
    }
}
