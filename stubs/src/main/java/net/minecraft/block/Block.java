// Stand-in for Minecraft 1.7.10 net.minecraft.block.Block: a block type with its material, names, hardness, light and registry entry.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
    public static final SoundType field_149769_e = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType field_149766_f = new SoundType("wood", 1.0F, 1.0F);

    protected final Material field_149764_J;
    protected IIcon field_149761_L;
    protected String field_149768_d;
    protected float field_149782_v;
    protected float field_149781_w;
    protected int field_149786_r;
    protected int field_149784_t;
    public SoundType field_149762_H = field_149769_e;
    protected double field_149759_B, field_149760_C, field_149754_D, field_149755_E, field_149756_F, field_149757_G;
    private String unlocalizedName;
    private CreativeTabs displayOnCreativeTab;
    private final Map<String, Integer> harvestLevels = new HashMap<String, Integer>();

    protected Block(Material material) {
        this.field_149764_J = material;
        // Vanilla also sets light opacity to 255 for opaque cubes here; this stub leaves it 0.
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    public static int func_149682_b(Block block) {
        return field_149771_c.func_148757_b(block);
    }

    public static Block func_149729_e(int id) {
        return (Block) field_149771_c.func_148754_a(id);
    }

    public Material func_149688_o() {
        return field_149764_J;
    }

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    public Block func_149658_d(String textureName) {
        this.field_149768_d = textureName;
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.displayOnCreativeTab = tab;
        return this;
    }

    public Block func_149711_c(float hardness) {
        this.field_149782_v = hardness;
        if (this.field_149781_w < hardness * 5.0F) this.field_149781_w = hardness * 5.0F;
        return this;
    }

    public Block func_149722_s() {
        this.func_149711_c(-1.0F);
        return this;
    }

    public Block func_149713_g(int opacity) {
        this.field_149786_r = opacity;
        return this;
    }

    public Block func_149715_a(float level) {
        this.field_149784_t = (int) (15.0F * level);
        return this;
    }

    public Block func_149672_a(SoundType sound) {
        this.field_149762_H = sound;
        return this;
    }

    public void setHarvestLevel(String toolClass, int level) {
        harvestLevels.put(toolClass, level);
    }

    public int getLightValue(IBlockAccess world, int x, int y, int z) {
        // Forge defers to the block actually at those coordinates; this stub always gives its own
        // light.
        return field_149784_t;
    }

    protected final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.field_149759_B = minX;
        this.field_149760_C = minY;
        this.field_149754_D = minZ;
        this.field_149755_E = maxX;
        this.field_149756_F = maxY;
        this.field_149757_G = maxZ;
    }

    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
    }

    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        // Vanilla gives a box whatever the material; only this stub returns null when the
        // material's func_76220_a is false.
        if (!field_149764_J.func_76220_a()) return null;
        return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D,
                x + field_149755_E, y + field_149756_F, z + field_149757_G);
    }

    public void func_149670_a(World world, int x, int y, int z, Entity entity) {
    }

    public Item func_149650_a(int meta, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_149643_k(World world, int x, int y, int z) {
        // Vanilla passes the metadata through damageDropped, which gives 0 by default; this stub
        // returns the metadata itself.
        return world.func_72805_g(x, y, z);
    }

    public int func_149645_b() {
        return 0;
    }

    public boolean func_149662_c() {
        return true;
    }

    public boolean func_149686_d() {
        return true;
    }

    public void func_149651_a(IIconRegister register) {
        // Vanilla's missing-icon name also holds the block id.
        this.field_149761_L = register.func_94245_a(field_149768_d == null ? "MISSING_ICON_BLOCK_" + unlocalizedName : field_149768_d);
    }

    public IIcon func_149691_a(int side, int meta) {
        return field_149761_L;
    }

    /** The sound a block makes when stepped on, broken or placed. */
    public static class SoundType {
        public final String field_150501_a;
        public final float field_150499_b;
        public final float field_150500_c;

        public SoundType(String name, float volume, float pitch) {
            this.field_150501_a = name;
            this.field_150499_b = volume;
            this.field_150500_c = pitch;
        }

    }
}
