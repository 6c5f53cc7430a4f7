// Stand-in for Minecraft 1.7.10 net.minecraft.world.chunk.Chunk: a 16x16 column view onto its world's blocks and light.
package net.minecraft.world.chunk;

import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;

public class Chunk {
    public final World field_76637_e;
    public final int field_76635_g;
    public final int field_76647_h;

    public Chunk(World world, int chunkX, int chunkZ) {
        this.field_76637_e = world;
        this.field_76635_g = chunkX;
        this.field_76647_h = chunkZ;
    }

    public BiomeGenBase func_76591_a(int x, int z, WorldChunkManager manager) {
        return manager.func_76935_a((field_76635_g << 4) + x, (field_76647_h << 4) + z);
    }

    public int func_76614_a(EnumSkyBlock type, int x, int y, int z) {
        return field_76637_e.func_72925_a(type, (field_76635_g << 4) + x, y, (field_76647_h << 4) + z);
    }

    /** Brightest of block light and sky light less the given subtraction. */
    public int func_76629_c(int x, int y, int z, int skySubtracted) {
        int sky = func_76614_a(EnumSkyBlock.Sky, x, y, z) - skySubtracted;
        return Math.max(sky, func_76614_a(EnumSkyBlock.Block, x, y, z));
    }

    /** Base y of the highest 16-high section holding a block, 0 if none. */
    public int func_76625_h() {
        int top = -1;
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                top = Math.max(top, field_76637_e.func_72976_f((field_76635_g << 4) + x, (field_76647_h << 4) + z) - 1);
        return top < 0 ? 0 : top & ~15;
    }
}
