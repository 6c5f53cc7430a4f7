// Stand-in for the NPC mod's noppes.npcs.items.ItemNpcCloner: the tool that copies NPCs.
package noppes.npcs.items;

import net.minecraft.item.Item;

/**
 * No use behavior is overridden, so using it does nothing here, unlike the mod's item.
 */
public class ItemNpcCloner extends Item {
    public ItemNpcCloner() {
        func_77625_d(1);
    }
}
