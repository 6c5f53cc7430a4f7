// Stand-in for Minecraft 1.7.10 net.minecraft.block.BlockContainer: a block that carries a tile entity.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockContainer extends Block implements ITileEntityProvider {
    /**
     * Minecraft's constructor also marks the block as holding a tile entity; this one only calls
     * Block's.
     */
    protected BlockContainer(Material material) {
        super(material);
    }
}
