/*
 * Defines an item built by passing true to the ApolloItem constructor, whose only added behavior
 * is one gray tooltip line pointing to a warp for exchanging it.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class ItemVoucher extends ApolloItem {

	public ItemVoucher() {
		super(true);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
		list.add("" + EnumChatFormatting.GRAY + "Exchange for various rewards at " + EnumChatFormatting.YELLOW + "/warp vouchers");
	}

}
