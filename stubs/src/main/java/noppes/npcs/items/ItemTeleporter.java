// Stand-in for the NPC mod's noppes.npcs.items.ItemTeleporter: the item that teleports its holder.
package noppes.npcs.items;

import net.minecraft.item.Item;

/**
 * No use behavior is overridden, so using it does nothing here, unlike the mod's item.
 */
public class ItemTeleporter extends Item {
    public ItemTeleporter() {
        func_77625_d(1);
    }
}
