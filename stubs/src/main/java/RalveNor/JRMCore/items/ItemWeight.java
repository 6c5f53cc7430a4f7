// Stand-in for the core mod's RalveNor.JRMCore.items.ItemWeight: a training weight worn in the custom weight slot.
package RalveNor.JRMCore.items;

import net.minecraft.item.Item;

public class ItemWeight extends Item {
    public ItemWeight() {
        func_77625_d(1);
    }
}
