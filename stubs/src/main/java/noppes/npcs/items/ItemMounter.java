// Stand-in for the NPC mod's noppes.npcs.items.ItemMounter: the tool that mounts one entity on another.
package noppes.npcs.items;

import net.minecraft.item.Item;

/**
 * No use behavior is overridden, so using it does nothing here, unlike the mod's item.
 */
public class ItemMounter extends Item {
    public ItemMounter() {
        func_77625_d(1);
    }
}
