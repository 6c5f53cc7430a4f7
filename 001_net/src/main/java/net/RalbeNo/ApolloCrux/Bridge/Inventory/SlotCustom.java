/*
 * Restricts what a player may put into an equipment slot by testing the stack's item class against
 * a rule chosen from the slot's own inventory index.
 */
package net.RalbeNo.ApolloCrux.Bridge.Inventory;

import RalveNor.JRMCore.items.ItemBodysuit;
import RalveNor.JRMCore.items.ItemHeadwear;
import RalveNor.JRMCore.items.ItemVanity;
import RalveNor.JRMCore.items.ItemWeight;

import net.RalbeNo.ApolloCrux.Bridge.Items.ItemEdible;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemRecovery;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Equipment slot whose accepted item type depends on its index in the backing inventory: 0 weight,
 * 1 bodysuit, 2 headwear, 3 to 10 vanity, 15 to 18 recovery items. Any other index accepts nothing.
 */
public class SlotCustom extends Slot {
    /**
     * The slot index passed here decides the accepted item class, and the rest goes to Slot
     * unchanged.
     */
    public SlotCustom(IInventory inventory, int slotIndex, int x, int y) {
        super(inventory, slotIndex, x, y);
    }

    public boolean func_75214_a(ItemStack stack) {
        // A null stack is refused before any item lookup.
        if (stack == null) return false;
        if (this.getSlotIndex() == 0) return stack.func_77973_b() instanceof ItemWeight;
        if (this.getSlotIndex() == 1) return stack.func_77973_b() instanceof ItemBodysuit;
        if (this.getSlotIndex() == 2) return stack.func_77973_b() instanceof ItemHeadwear;
        if (this.getSlotIndex() >= 3 && this.getSlotIndex() <=10) return stack.func_77973_b() instanceof ItemVanity;
        // Both recovery and edible items pass here, so a stack of an ItemEdible at index 16
        // returns true.
        if (this.getSlotIndex() >= 15 && this.getSlotIndex() <= 18) return stack.func_77973_b() instanceof ItemRecovery || stack.func_77973_b() instanceof ItemEdible;
        // Indices 11 to 14, negatives and 19 or above reach here and refuse every stack.
        return false;
    }

}
