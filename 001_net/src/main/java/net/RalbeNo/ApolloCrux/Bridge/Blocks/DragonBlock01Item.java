/*
 * Item that appends one fixed trade hint to its mouseover description and looks up its icon under
 * the jinryuudragonbc domain by the item's own name. Its constructor passes
 * mod_DragonBC.DragonBlockC to func_77637_a and sets a limit value of 21.
 */
package net.RalbeNo.ApolloCrux.Bridge.Blocks;

import RalveNor.DragonBC.common.mod_DragonBC;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class DragonBlock01Item extends Item
{
	public DragonBlock01Item(Block par1)
	{
		super();
		func_77637_a(mod_DragonBC.DragonBlockC);
		this.field_77777_bU = 21;
	}

	/**
	 * allows items to add custom lines of information to the mouseover description
	 */
	@Override
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4)
	{
		// Superclass lines are added first, so the trade hint always ends up last in the list.
		super.func_77624_a(par1ItemStack, par2EntityPlayer, par3List, par4);
        par3List.add("Trade your Dragon Blocks in for rewards at /warp Shenron");
	}

	public String getTextureFile()
	{
		return "jinryuudragonbc:dragonitems1.png";
	}
	
	public void func_94581_a(IIconRegister p_94581_1_)
    {
        // The icon path joins the domain prefix with func_77658_a's result, so renaming the item
        // changes which texture is requested.
        this.field_77791_bV = p_94581_1_.func_94245_a("jinryuudragonbc:" + this.func_77658_a());
    }

}
