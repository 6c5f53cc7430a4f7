// Stand-in for Minecraft 1.7.10 net.minecraft.init.Blocks: the vanilla blocks the code names and the stone of the world's floor, in the block registry.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = register(0, "air", Material.field_151579_a);
    public static final Block field_150348_b = register(1, "stone", Material.field_151576_e);
    /**
     * Ice and pumpkin get stone's material in this stub; in Minecraft each has its own.
     */
    public static final Block field_150432_aD = register(79, "ice", Material.field_151576_e);
    public static final Block field_150423_aK = register(86, "pumpkin", Material.field_151576_e);

    private static Block register(int id, String name, Material material) {
        Block block = new Block(material) {
        }.func_149663_c(name);
        Block.field_149771_c.func_148756_a(id, name, block);
        return block;
    }
}
