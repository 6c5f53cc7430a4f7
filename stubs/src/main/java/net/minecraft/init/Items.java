// Stand-in for Minecraft 1.7.10 net.minecraft.init.Items: the vanilla items the code names, in the item registry.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151111_aL = register(345, "compass");

    private static Item register(int id, String name) {
        Item item = new Item().func_77655_b(name);
        Item.field_150901_e.func_148756_a(id, name, item);
        return item;
    }
}
