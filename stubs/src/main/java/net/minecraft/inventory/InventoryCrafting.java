// Stand-in for Minecraft 1.7.10 net.minecraft.inventory.InventoryCrafting: a width x height crafting grid that tells its container of changes.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting extends InventoryBasic {
    private final int inventoryWidth;
    private final Container eventHandler;

    public InventoryCrafting(Container container, int width, int height) {
        super("container.crafting", false, width * height);
        this.eventHandler = container;
        this.inventoryWidth = width;
    }

    @Override
    public void func_70296_d() {
        if (eventHandler != null) eventHandler.func_75130_a(this);
    }
}
