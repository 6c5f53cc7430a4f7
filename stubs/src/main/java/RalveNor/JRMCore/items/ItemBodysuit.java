// Stand-in for the core mod's RalveNor.JRMCore.items.ItemBodysuit: a bodysuit worn in the custom bodysuit slot.
package RalveNor.JRMCore.items;

import net.minecraft.item.Item;

public class ItemBodysuit extends Item {
    public ItemBodysuit() {
        func_77625_d(1);
    }
}
