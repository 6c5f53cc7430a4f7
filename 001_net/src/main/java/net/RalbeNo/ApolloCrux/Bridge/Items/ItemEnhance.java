/*
 * Item whose id picks extra description lines appended after the ApolloItem ones. Id 0 and id 1
 * each add their own sentence and any other id adds none. Every id then ends with the /enhance
 * line.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class ItemEnhance extends ApolloItem {

    public final int id;

    public ItemEnhance(int id) {
        super();
        this.id = id;
    }

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(itemStack, player, list, advanced);
        if(id == 0) {
            list.add(EnumChatFormatting.GRAY + "Three of these can be enhanced for 1 Enhance Gem");
        } else if(id == 1) {
            list.add(EnumChatFormatting.GRAY + "This item is used to enhance armor!");
        }
        list.add(EnumChatFormatting.YELLOW + "Can be used by running /enhance");
    }
}
