/*
 * Registers the crate tile entity under the id "DBApolloCrate" on both sides, and binds its
 * RenderCrate renderer on the client only. registerTileEntityRenderer must never be called on a
 * dedicated server.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Bridge.Blocks.OBJBlocks.RenderCrate;
import net.RalbeNo.ApolloCrux.Bridge.Blocks.OBJBlocks.TileEntityCrate;

/**
 * Tile entities are registered on both sides; their renderers only on the client.
 */
public class TileEntityRegistry {

	public static void registerTileEntities() {
		// Saved worlds store each crate under this id, so it must not change.
		GameRegistry.registerTileEntity(TileEntityCrate.class, "DBApolloCrate");
	}

	@SideOnly(Side.CLIENT)
	public static void registerTileEntityRenderer() {
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCrate.class, new RenderCrate());
	}
}
