// Stand-in for the NPC mod's noppes.npcs.items.ItemNpcWand: the tool that makes and edits NPCs.
package noppes.npcs.items;

import net.minecraft.item.Item;

/**
 * No use behavior is overridden, so using it does nothing here, unlike the mod's item.
 */
public class ItemNpcWand extends Item {
    public ItemNpcWand() {
        func_77625_d(1);
    }
}
