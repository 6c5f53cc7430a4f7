/*
 * Defines a shard item whose line builder changes the stack itself: before adding its exchange
 * text, it deletes any Name and Lore entries from the stack's display compound.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

public class ItemShard extends ApolloItem {

    public ItemShard() {
        super(true);
    }

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        // Both checks guard the lookup, so a stack without a compound or without a display entry
        // is left untouched.
        if (itemStack.func_77942_o() && itemStack.func_77978_p().func_74764_b("display")) {
            NBTTagCompound nbt = itemStack.func_77978_p().func_74775_l("display");
            if (nbt.func_74764_b("Name"))
                nbt.func_82580_o("Name");

            if (nbt.func_74764_b("Lore"))
                nbt.func_82580_o("Lore");
        }

        list.add("" + EnumChatFormatting.GRAY + "Exchange with Android #21 at /warp Forms for equivalent " + EnumChatFormatting.YELLOW + "Form Tier Souls!");
    }
}
