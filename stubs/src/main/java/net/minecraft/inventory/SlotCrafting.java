// Stand-in for Minecraft 1.7.10 net.minecraft.inventory.SlotCrafting: the crafting output slot; taking from it uses up one of each grid item.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class SlotCrafting extends Slot {
    private final IInventory craftMatrix;
    private final EntityPlayer thePlayer;

    public SlotCrafting(EntityPlayer player, IInventory craftMatrix, IInventory result, int index, int x, int y) {
        super(result, index, x, y);
        this.thePlayer = player;
        this.craftMatrix = craftMatrix;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    @Override
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        for (int i = 0; i < craftMatrix.func_70302_i_(); ++i) {
            // Unlike Minecraft, no craft event fires and container items such as buckets are not
            // given back.
            if (craftMatrix.func_70301_a(i) != null) craftMatrix.func_70298_a(i, 1);
        }
        super.func_82870_a(player, stack);
    }
}
