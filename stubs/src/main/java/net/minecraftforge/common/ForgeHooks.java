// Stand-in for Forge 1.7.10 net.minecraftforge.common.ForgeHooks: game rules Forge adds, here the armor points a player wears.
package net.minecraftforge.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

public class ForgeHooks {
    /** Sum of the reduction amounts of the armor items in the player's armor slots. */
    public static int getTotalArmorValue(EntityPlayer player) {
        int total = 0;
        for (ItemStack stack : player.field_71071_by.field_70460_b) {
            // Forge also counts the display armor of ISpecialArmor pieces; only ItemArmor counts
            // here.
            if (stack != null && stack.func_77973_b() instanceof ItemArmor) {
                total += ((ItemArmor) stack.func_77973_b()).field_77879_b;
            }
        }
        return total;
    }
}
