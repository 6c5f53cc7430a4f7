package net.RalbeNo.ApolloCrux.Bridge.Blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import net.RalbeNo.ApolloCrux.Bridge.Blocks.OBJBlocks.BlockCrateBase;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Builds and registers the mod's blocks. Each block's registry name is also its unlocalized name,
 * and blocks without their own icons take the texture "dbapollo:" + name.
 */
public class ApolloBlocks {

	public static Block blockKameHousePlanks;
	public static Block blockStoneBrick;
	public static Block blockMountainGrass;
	public static Block blockXV2Grass;
	public static Block blockXV2OakLog;
	public static Block blockScreen;
	public static Block blockCrate;

	/**
	 * Must run once, before anything reads the block fields (the blocks tab draws the planks).
	 */
	public static void registerBlocks() {
		blockKameHousePlanks = register(new BlockPlanks(Material.field_151575_d), "kameHousePlanks");
		blockStoneBrick = register(new BlockStoneBrick(), "stoneBrick");
		blockMountainGrass = register(new BlockMountainGrass(Material.field_151577_b), "mountainGrass");
		blockXV2Grass = register(new BlockXV2Grass(Material.field_151577_b), "xv2Grass");
		blockXV2OakLog = register(new BlockXV2OakLog(Material.field_151575_d), "xv2OakLog");
		blockScreen = register(new BlockScreen(Material.field_151592_s), "screen");
		blockCrate = register(new BlockCrateBase(), "crate");
	}

	static Block register(Block block, String name) {
		block.func_149663_c(name).func_149658_d("dbapollo:" + name);
		GameRegistry.registerBlock(block, name);
		return block;
	}
}
