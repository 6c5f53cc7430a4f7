// Stand-in for Minecraft 1.7.10 net.minecraft.entity.player.InventoryPlayer: 36 main slots (9 hotbar), 4 armor slots, the selected slot and the stack on the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack itemStack;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    public ItemStack func_70440_f(int slot) {
        return field_70460_b[slot];
    }

    public void func_70437_b(ItemStack stack) {
        this.itemStack = stack;
    }

    public ItemStack func_70445_o() {
        return itemStack;
    }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.length; ++i) if (field_70462_a[i] == null) return i;
        return -1;
    }

    private int slotFor(Item item) {
        for (int i = 0; i < field_70462_a.length; ++i) if (field_70462_a[i] != null && field_70462_a[i].func_77973_b() == item) return i;
        return -1;
    }

    /** Whether the main inventory holds the item (the items' use checks ask this before use starts). */
    public boolean func_146028_b(Item item) {
        return slotFor(item) >= 0;
    }

    /** Puts the stack into matching stacks, then into the first empty slot; the stack keeps what did not fit. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null) return false;
        if (stack.func_77985_e()) {
            for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; ++i) {
                ItemStack there = field_70462_a[i];
                if (there != null && there.func_77969_a(stack) && ItemStack.func_77970_a(there, stack)) {
                    int room = Math.min(there.func_77976_d(), func_70297_j_()) - there.field_77994_a;
                    int moved = Math.min(room, stack.field_77994_a);
                    if (moved > 0) {
                        there.field_77994_a += moved;
                        stack.field_77994_a -= moved;
                    }
                }
            }
            if (stack.field_77994_a == 0) return true;
        }
        int empty = func_70447_i();
        // Creative players get no special case here; in Minecraft a creative player's stack that
        // finds no room is emptied and counts as added.
        if (empty < 0) return false;
        field_70462_a[empty] = stack.func_77946_l();
        stack.field_77994_a = 0;
        return true;
    }

    private ItemStack[] arrayFor(int slot) {
        return slot < field_70462_a.length ? field_70462_a : field_70460_b;
    }

    private int indexFor(int slot) {
        return slot < field_70462_a.length ? slot : slot - field_70462_a.length;
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack[] array = arrayFor(slot);
        int i = indexFor(slot);
        if (array[i] == null) return null;
        if (array[i].field_77994_a <= amount) {
            ItemStack stack = array[i];
            array[i] = null;
            return stack;
        }
        ItemStack split = array[i].func_77979_a(amount);
        if (array[i].field_77994_a == 0) array[i] = null;
        return split;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack[] array = arrayFor(slot);
        ItemStack stack = array[indexFor(slot)];
        array[indexFor(slot)] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        arrayFor(slot)[indexFor(slot)] = stack;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        // Out-of-range slots give null here; Minecraft's indexes the arrays directly and throws.
        if (slot < 0 || slot >= func_70302_i_()) return null;
        return arrayFor(slot)[indexFor(slot)];
    }

    @Override
    public int func_70302_i_() {
        return field_70462_a.length + field_70460_b.length;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Does nothing here; Minecraft's marks the inventory as changed.
     */
    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return !field_70458_d.field_70128_L && player.func_70068_e(field_70458_d) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }
}
