// Stand-in for Minecraft 1.7.10 net.minecraft.world.biome.BiomeGenBase: a biome with its name and grass colour.
package net.minecraft.world.biome;

public class BiomeGenBase {
    public static final BiomeGenBase field_76772_c = new BiomeGenBase("Plains", 0x91BD59);
    public String field_76791_y;
    private final int grassColor;

    public BiomeGenBase(String name, int grassColor) {
        this.field_76791_y = name;
        this.grassColor = grassColor;
    }

    public int func_150558_b(int x, int y, int z) {
        // The colour is fixed here, while Minecraft computes it from the biome's temperature and
        // rainfall.
        return grassColor;
    }
}
