// Stand-in for Minecraft 1.7.10 net.minecraft.inventory.Slot: one inventory slot placed in a container at a screen position.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * A container slot over one inventory index; its shift-click hook is empty here, unlike
 * Minecraft's, which passes the moved count to a crafting callback.
 */
public class Slot {
    private final int slotIndex;
    public final IInventory field_75224_c;
    public int field_75222_d;
    public int field_75223_e;
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.slotIndex = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    /** Told when a shift-click moved part of a stack; nothing to count here. */
    public void func_75220_a(ItemStack newStack, ItemStack oldStack) {
    }

    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        this.func_75218_e();
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(slotIndex);
    }

    public boolean func_75216_d() {
        return func_75211_c() != null;
    }

    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(slotIndex, stack);
        this.func_75218_e();
    }

    public void func_75218_e() {
        field_75224_c.func_70296_d();
    }

    public int func_75219_a() {
        return field_75224_c.func_70297_j_();
    }

    public ItemStack func_75209_a(int amount) {
        return field_75224_c.func_70298_a(slotIndex, amount);
    }

    public boolean func_82869_a(EntityPlayer player) {
        return true;
    }

    public int getSlotIndex() {
        return slotIndex;
    }
}
