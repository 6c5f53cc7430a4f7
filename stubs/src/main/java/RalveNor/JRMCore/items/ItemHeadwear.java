// Stand-in for the core mod's RalveNor.JRMCore.items.ItemHeadwear: headwear worn in the custom headwear slot, named by prefix and tier.
package RalveNor.JRMCore.items;

import net.minecraft.item.Item;

public class ItemHeadwear extends Item {
    final String prefix, tier;

    public ItemHeadwear(String prefix, String tier, int maxDamage) {
        this.prefix = prefix;
        this.tier = tier;
        func_77656_e(maxDamage);
        func_77625_d(1);
    }
}
