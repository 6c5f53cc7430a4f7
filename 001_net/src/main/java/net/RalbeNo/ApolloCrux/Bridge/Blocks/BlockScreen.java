/*
 * Defines a block whose whole behaviour is its constructor, which makes three setup calls on
 * itself and assigns the shared blocks tab.
 */
package net.RalbeNo.ApolloCrux.Bridge.Blocks;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class BlockScreen extends Block {

	public BlockScreen(Material material) {
		super(material);
		this.func_149722_s();
		this.func_149715_a(1.0F);
		this.func_149713_g(0);
		this.func_149647_a(ApolloItemRegistry.tabBlocks);
	}
}
