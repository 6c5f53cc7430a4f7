/*
 * Stone-material block with hardness 1.5; the only behaviour it overrides is what it drops.
 */
package net.RalbeNo.ApolloCrux.Bridge.Blocks;

import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

/**
 * The Super Dragon Block as placed in the world. Breaking it drops the Super Dragon Block item
 * that is traded in at /warp Shenron.
 */
public class DragonBlock01Block extends Block {

	public DragonBlock01Block() {
		super(Material.field_151576_e);
		this.func_149711_c(1.5F);
	}

	/**
	 * Ignores metadata, random and fortune. The item field is read each time the block breaks, so
	 * ApolloItemRegistry.registerItems must have assigned it by then.
	 */
	@Override
	public Item func_149650_a(int metadata, Random rand, int fortune) {
		return ApolloItemRegistry.itemSuperDragonBall;
	}
}
