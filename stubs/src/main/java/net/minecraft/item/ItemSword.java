// Stand-in for Minecraft 1.7.10 net.minecraft.item.ItemSword: a melee weapon item (the code only tests for it).
package net.minecraft.item;

/**
 * No tool material, durability, attack damage or block action here, unlike Minecraft's sword.
 */
public class ItemSword extends Item {
    public ItemSword() {
        this.field_77777_bU = 1;
    }
}
