/*
 * Defines a tier-soul item whose line builder first deletes any Name entry from the stack's
 * display compound, leaving Lore in place, and then adds the Z-Soul exchange text.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

public class ItemTierSoul extends ApolloItem {
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean advanced) {
        if (itemStack.func_77942_o() && itemStack.func_77978_p().func_74764_b("display")) {
            NBTTagCompound nbt = itemStack.func_77978_p().func_74775_l("display");
            if (nbt.func_74764_b("Name"))
                nbt.func_82580_o("Name");
        }

        list.add("" + EnumChatFormatting.GRAY + "Exchange with Android #19 at " + EnumChatFormatting.YELLOW + "/warp Forms" + EnumChatFormatting.GRAY + " for equivalent " + EnumChatFormatting.YELLOW + "Z-Souls!");
    }
}
