/*
 * Describes a booster item with two variants, 0 and 1, whose constructor id picks both the texture
 * pair it registers and the number in its name key. The creative tab lists both variants, each
 * variant maps to its own icon, and both show the same two fixed tooltip lines.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;

public class ItemTpBooster extends ApolloItemUsable
{
	IIconRegister registrar;
	/**
	 * Filled only by func_94581_a, so func_77617_a returns null before registration or for keys
	 * other than 0 and 1.
	 */
	HashMap<Integer, IIcon> icons = new HashMap<Integer, IIcon>();

	public static double[][] boosterInfo = {
		{1.05, 7200},
		{1.10, 3600},
		{1.20, 2400},
		{1.30, 1500},
		{1.40, 900},
		{1.50, 300}
	};

	public ItemTpBooster(int id)
	{
		this.id = id;
	}

	@Override
	public String func_77667_c(ItemStack itemStack)
	{
		return "item.tpBooster" + id + (itemStack.func_77960_j() == 1 ? "_" : "");
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iIconRegister)
	{
		registrar = iIconRegister;
		// id 2 picks textures 3 and 4, id 3 picks 5 and 6, and any other id picks 1 and 2; the
		// first of the pair is also the default icon.
		int one = (id == 2 ? 3 : (id == 3 ? 5 : 1));
		int two = (id == 2 ? 4 : (id == 3 ? 6 : 2));

		this.field_77791_bV = iIconRegister.func_94245_a("dbapollo:" + "TPBooster" + one);
		this.icons.put(0, iIconRegister.func_94245_a("dbapollo:" + "TPBooster" + one));
		this.icons.put(1, iIconRegister.func_94245_a("dbapollo:" + "TPBooster" + two));
	}

	@SideOnly(Side.CLIENT)
	public IIcon func_77617_a(int damage)
	{
		return icons.get(damage);
	}
	public void func_150895_a(Item item, CreativeTabs tabs, List list)
	{
		list.add(new ItemStack(item, 1, 0));
		list.add(new ItemStack(item, 1, 1));
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced)
	{
		list.add(EnumChatFormatting.GOLD + "Right Click to add this TP Booster to your menu!");
		list.add(EnumChatFormatting.GRAY + "TP Boosters can be used from the TP Booster menu.");
	}
}
