/*
 * Defines a currency item whose tooltip passes any Name key in the stack's display compound to
 * func_82580_o, then adds three fixed lines about exchanging bills and the shop warp.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

public class ItemZeni extends ApolloItem {

	public ItemZeni(int zeniAmount) {
		super(true);
	}
	
	@Override
	@SuppressWarnings("rawtypes")
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
		// This runs on every tooltip build, and only a tag holding a display compound is touched.
		if (itemStack.func_77942_o())
		{
			if (itemStack.func_77978_p().func_74764_b("display"))
			{
				NBTTagCompound nbt = itemStack.func_77978_p().func_74775_l("display");

				if (nbt.func_74764_b("Name"))
				{
					nbt.func_82580_o("Name");
				}

			}
		}
		list.add(EnumChatFormatting.GRAY + "Exchange for higher Zeni Bills");
		list.add(EnumChatFormatting.GRAY + "Or convert into /bal with the sell & buy signs");
		list.add(EnumChatFormatting.YELLOW + "/warp ZeniShop");
	}
}
