/*
 * Defines an item with sixteen variants, 0 through 15, each tied to a form ID through masID. The
 * variant picks its texture, its name key and, in the tooltip, the form ID that drives the race,
 * form name, tier and compatibility lines. The tooltip also strips Name and Lore from the display
 * compound, adds an event line when Main.expMulti is not 1, and scales baseEXP by that multiplier.
 * An instance initializer copies baseEXP into the inherited baseAmount.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Main;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;

public class ItemZSoulRacial extends ApolloItemUsable
{
	IIconRegister registrar;
	HashMap<Integer, IIcon> icons = new HashMap<Integer, IIcon>();

	public ItemZSoulRacial()
	{
		super();
	}

	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iIconRegister)
	{
		this.registrar = iIconRegister;
		this.field_77791_bV = iIconRegister.func_94245_a("dbapollo:" + "zSoul_Human_0"); // 0
		this.icons.put(0, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Human_0")); // 0
		this.icons.put(1, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Human_1")); // 1
		this.icons.put(2, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Human_2")); // 2
		this.icons.put(3, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Saiyan_0")); // 3
		this.icons.put(4, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Saiyan_1")); // 4
		this.icons.put(5, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Saiyan_2")); // 5
		this.icons.put(6, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Namekian_0")); // 6
		this.icons.put(7, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Namekian_1")); // 7
		this.icons.put(8, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Namekian_2")); // 8
		// Arcosian takes four variants, 9 through 12, so each later race starts one key past a
		// three-per-race pattern.
		this.icons.put(9, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Arcosian_-1")); // 9
		this.icons.put(10, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Arcosian_0")); // 10
		this.icons.put(11, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Arcosian_1")); // 11
		this.icons.put(12, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Arcosian_2")); // 12
		this.icons.put(13, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Majin_0")); // 13
		this.icons.put(14, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Majin_1")); // 14
		this.icons.put(15, iIconRegister.func_94245_a("dbapollo:" + "zSoul_Majin_2")); // 15
	}

	@SideOnly(Side.CLIENT)
	public IIcon func_77617_a(int damage)
	{
		return this.icons.get(damage);
	}
	/**
	 * Maps each variant by index to a form ID; its groups of three, three, three, four and three
	 * line up with the icon keys, so variant 10 gives form 22.
	 */
	public int[] masID = { 25, 26, 27,
			17, 18, 19,
			28, 29, 30,
			21, 22, 23, 24,
			40, 41, 42 };
	public void func_150895_a(Item items, CreativeTabs tabs, List list)
	{
		list.add(new ItemStack(items, 1, 0));
		list.add(new ItemStack(items, 1, 1));
		list.add(new ItemStack(items, 1, 2));
		list.add(new ItemStack(items, 1, 3));
		list.add(new ItemStack(items, 1, 4));
		list.add(new ItemStack(items, 1, 5));
		list.add(new ItemStack(items, 1, 6));
		list.add(new ItemStack(items, 1, 7));
		list.add(new ItemStack(items, 1, 8));
		list.add(new ItemStack(items, 1, 9));
		list.add(new ItemStack(items, 1, 10));
		list.add(new ItemStack(items, 1, 11));
		list.add(new ItemStack(items, 1, 12));
		list.add(new ItemStack(items, 1, 13));
		list.add(new ItemStack(items, 1, 14));
		list.add(new ItemStack(items, 1, 15));
	}

	@Override
	public String func_77667_c(ItemStack itemStack)
	{
		// The key is the stack's func_77960_j value appended, such as item.rZSoul7.
		return "item.rZSoul" + itemStack.func_77960_j();
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	/**
	 * allows items to add custom lines of information to the mouseover description
	 */
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced)
	{
		// Each nested check guards the next: only a stack whose tag holds a display compound gets
		// its Name and Lore keys passed to func_82580_o, and this runs on every tooltip build.
		if (itemStack.func_77942_o())
		{
			if (itemStack.func_77978_p().func_74764_b("display"))
			{
				NBTTagCompound nbt = itemStack.func_77978_p().func_74775_l("display");

				if (nbt.func_74764_b("Name"))
				{
					nbt.func_82580_o("Name");
				}

				if (nbt.func_74764_b("Lore"))
				{
					nbt.func_82580_o("Lore");
				}

			}
		}
		// Only a multiplier other than 1 adds the event line, shown as a percent through
		// BridgeUtils.
		if (Main.expMulti != 1)
		{
			list.add(EnumChatFormatting.GRAY + "Event EXP Booster: " + EnumChatFormatting.GREEN + BridgeUtils.convertDecimalToPercent((float)Main.expMulti));
		}
		// func_77960_j indexes masID directly, so a value outside 0 to 15 throws
		// ArrayIndexOutOfBoundsException here.
		int formId = masID[itemStack.func_77960_j()];
		int formTier = Methods.getFormTierByID(formId);
		// The EXP shown is baseEXP times Main.expMulti truncated by the int cast: with a
		// multiplier of 1.25, 10 becomes 12.
		list.add(EnumChatFormatting.DARK_GRAY + "(" + EnumChatFormatting.GRAY + "Right Click" + EnumChatFormatting.DARK_GRAY + ")" + EnumChatFormatting.GRAY + " to receive " + EnumChatFormatting.GREEN + (int)(baseEXP * Main.expMulti) + EnumChatFormatting.GRAY + " EXP for " + BridgeUtils.getFormName(5, BridgeUtils.getRaceFromID(formId), formId, false, false));
		list.add(EnumChatFormatting.DARK_GRAY + "(" + EnumChatFormatting.GRAY + "Sneak During Usage" + EnumChatFormatting.DARK_GRAY + ")" + EnumChatFormatting.GRAY + " for Stack Usage");
		list.add(EnumChatFormatting.GRAY + "This is the " + BridgeUtils.getRaceName(BridgeUtils.getRaceFromID(formId), false) + EnumChatFormatting.GRAY + " Tier #" + formTier + " Form Z-Soul");
		// When BridgeUtils.isRaceForm rejects formId for InfoHandler.rc, a blank line and a
		// two-line exchange notice follow.
		if (!(BridgeUtils.isRaceForm(InfoHandler.rc, formId)))
		{
			list.add("");
			list.add("" + EnumChatFormatting.RED + "This Z-Soul is not compatible with your race,");
			list.add("" + EnumChatFormatting.GRAY + "you can exchange it for shards with Dr. Gero at " + EnumChatFormatting.YELLOW + "/warp Forms" + EnumChatFormatting.GRAY + "!");
		}
	}

	int baseEXP = 10;

	{
		// Runs after the baseEXP initializer above it, since field and block initializers run in
		// textual order; placed earlier, baseAmount would receive 0.
		this.baseAmount = this.baseEXP;
	}
}
