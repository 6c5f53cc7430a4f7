// Stand-in for Minecraft 1.7.10 net.minecraft.inventory.InventoryBasic: a named fixed-size array of item stacks.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private String inventoryTitle;
    private final int slotsCount;
    private final ItemStack[] inventoryContents;
    private boolean hasCustomName;

    public InventoryBasic(String title, boolean customName, int size) {
        this.inventoryTitle = title;
        this.hasCustomName = customName;
        this.slotsCount = size;
        this.inventoryContents = new ItemStack[size];
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot >= 0 && slot < inventoryContents.length ? inventoryContents[slot] : null;
    }

    /** Takes up to amount items out of the slot; the slot empties when nothing is left. */
    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = inventoryContents[slot];
        if (stack == null) return null;
        if (stack.field_77994_a <= amount) {
            inventoryContents[slot] = null;
            this.func_70296_d();
            return stack;
        }
        ItemStack split = stack.func_77979_a(amount);
        if (stack.field_77994_a == 0) inventoryContents[slot] = null;
        this.func_70296_d();
        return split;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = inventoryContents[slot];
        inventoryContents[slot] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        inventoryContents[slot] = stack;
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) stack.field_77994_a = this.func_70297_j_();
        this.func_70296_d();
    }

    @Override
    public int func_70302_i_() {
        return slotsCount;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Does nothing here; Minecraft's tells each registered change listener.
     */
    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }
}
