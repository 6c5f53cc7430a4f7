// Stand-in for Minecraft 1.7.10 net.minecraft.item.ItemEnchantedBook: the enchanted book item (the code only tests for it).
package net.minecraft.item;

/**
 * Stores no enchantments here, unlike Minecraft's book.
 */
public class ItemEnchantedBook extends Item {
    public ItemEnchantedBook() {
        this.field_77777_bU = 1;
    }
}
