// Stand-in for Minecraft 1.7.10 net.minecraft.block.material.Material: what a block is made of (air, rock, water, lava, ...).
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false);
    public static final Material field_151577_b = new Material(true);
    public static final Material field_151575_d = new Material(true);
    public static final Material field_151576_e = new Material(true);
    public static final Material field_151586_h = new Material(false);
    public static final Material field_151587_i = new Material(false);
    public static final Material field_151592_s = new Material(true);

    private final boolean solid;

    /**
     * Solidity is a flag here; in Minecraft the constructor takes a map colour and the subclasses
     * decide solidity.
     */
    public Material(boolean solid) {
        this.solid = solid;
    }

    public boolean func_76220_a() {
        return solid;
    }
}
