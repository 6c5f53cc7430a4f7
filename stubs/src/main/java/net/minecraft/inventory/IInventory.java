// Stand-in for Minecraft 1.7.10 net.minecraft.inventory.IInventory: numbered slots holding item stacks.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Minecraft's also declares name and item-validity methods, absent here.
 */
public interface IInventory {
    int func_70302_i_();

    ItemStack func_70301_a(int slot);

    ItemStack func_70298_a(int slot, int amount);

    ItemStack func_70304_b(int slot);

    void func_70299_a(int slot, ItemStack stack);

    int func_70297_j_();

    void func_70296_d();

    boolean func_70300_a(EntityPlayer player);

    void func_70295_k_();

    void func_70305_f();
}
