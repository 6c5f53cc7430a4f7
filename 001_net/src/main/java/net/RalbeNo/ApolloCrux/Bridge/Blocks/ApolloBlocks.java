/*
 * Creates the mod's world blocks in one pass and hands each one to register. register chains the
 * name and texture setters and then adds the block to the game registry. Only the planks are kept
 * in a field; the other blocks are reachable only through the registry.
 */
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

	/**
	 * Must run once, before anything reads blockKameHousePlanks (the blocks tab draws the planks).
	 */
	public static void registerBlocks() {
		blockKameHousePlanks = register(new BlockPlanks(Material.field_151575_d), "kameHousePlanks");
		register(new BlockStoneBrick(), "stoneBrick");
		register(new BlockMountainGrass(Material.field_151577_b), "mountainGrass");
		register(new BlockXV2Grass(Material.field_151577_b), "xv2Grass");
		register(new BlockXV2OakLog(Material.field_151575_d), "xv2OakLog");
		register(new BlockScreen(Material.field_151592_s), "screen");
		register(new BlockCrateBase(), "crate");
	}

	/**
	 * Returns the block it was given, so a caller can keep a reference, as registerBlocks does for
	 * the planks.
	 */
	static Block register(Block block, String name) {
		block.func_149663_c(name).func_149658_d("dbapollo:" + name);
		GameRegistry.registerBlock(block, name);
		return block;
	}
}
