// Stand-in for the NPC mod's noppes.npcs.items.ItemNpcScripter: the tool that opens an NPC's scripts.
package noppes.npcs.items;

import net.minecraft.item.Item;

/**
 * No use behavior is overridden, so using it does nothing here, unlike the mod's item.
 */
public class ItemNpcScripter extends Item {
    public ItemNpcScripter() {
        func_77625_d(1);
    }
}
