/*
 * Defines a block fixed to Material.field_151576_e that needs a pickaxe at harvest level 0 and
 * drops itself.
 */
package net.RalbeNo.ApolloCrux.Bridge.Blocks;

import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class BlockStoneBrick extends Block {

	public BlockStoneBrick() {
		super(Material.field_151576_e);
		this.func_149711_c(1.5F);
        this.setHarvestLevel("pickaxe", 0);
        this.func_149672_a(field_149769_e);
        this.func_149647_a(ApolloItemRegistry.tabBlocks);
	}
	
	@Override
	public Item func_149650_a(int metadata, Random rand, int fortune){
		return (new ItemStack(this)).func_77973_b();
	}
}
