// Stand-in for Minecraft 1.7.10 net.minecraft.item.crafting.CraftingManager: the recipe book; it holds no recipes here, so nothing crafts.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager {
    private static final CraftingManager instance = new CraftingManager();

    public static CraftingManager func_77594_a() {
        return instance;
    }

    public ItemStack func_82787_a(InventoryCrafting grid, World world) {
        // Always null; Minecraft matches the grid against its registered recipes.
        return null;
    }
}
