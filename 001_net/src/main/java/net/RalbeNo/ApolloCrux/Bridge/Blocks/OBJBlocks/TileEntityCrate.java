package net.RalbeNo.ApolloCrux.Bridge.Blocks.OBJBlocks;

import net.minecraft.tileentity.TileEntity;

/**
 * Marks where a crate stands, so the client can match the crate being opened to this block and
 * draw its model.
 */
public class TileEntityCrate extends TileEntity {
}
