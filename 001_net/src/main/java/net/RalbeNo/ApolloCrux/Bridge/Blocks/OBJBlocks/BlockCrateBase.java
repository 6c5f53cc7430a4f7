/*
 * Wooden container block that creates a TileEntityCrate for each crate placed, which RenderCrate
 * then uses to draw the model. It reports itself as neither opaque nor a normal cube, so the faces
 * of neighbouring blocks are still drawn around a model that does not fill the space.
 */
package net.RalbeNo.ApolloCrux.Bridge.Blocks.OBJBlocks;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A crate players open from the crates menu. It cannot be broken, and it is drawn by its tile
 * entity's model (render type -1), not as a cube.
 */
public class BlockCrateBase extends BlockContainer {

	public BlockCrateBase() {
		super(Material.field_151575_d);
		this.func_149722_s();
		this.func_149647_a(ApolloItemRegistry.tabBlocks);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		// A fresh tile entity with no state of its own is made every time.
		return new TileEntityCrate();
	}

	@Override
	public int func_149645_b() {
		return -1;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}
}
