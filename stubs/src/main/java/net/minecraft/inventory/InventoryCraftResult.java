// Stand-in for Minecraft 1.7.10 net.minecraft.inventory.InventoryCraftResult: the single output slot of a crafting grid.
package net.minecraft.inventory;

/**
 * Taking from it splits the stack here; Minecraft's always takes the whole stack.
 */
public class InventoryCraftResult extends InventoryBasic {
    public InventoryCraftResult() {
        super("Result", false, 1);
    }
}
