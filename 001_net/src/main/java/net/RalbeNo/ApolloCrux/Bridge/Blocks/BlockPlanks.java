/*
 * Defines a plank block that is harvested with an axe at level 0 and drops itself.
 */
package net.RalbeNo.ApolloCrux.Bridge.Blocks;

import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class BlockPlanks extends Block {

	public BlockPlanks(Material material) {
		super(material);
		this.func_149711_c(2.0F);
        this.setHarvestLevel("axe", 0);
        this.func_149672_a(field_149766_f);
        this.func_149647_a(ApolloItemRegistry.tabBlocks);
	}
	
	@Override
	public Item func_149650_a(int metadata, Random rand, int fortune){
		return (new ItemStack(this)).func_77973_b();
	}
}
