// Stand-in for Minecraft 1.7.10 net.minecraft.item.Item: an item type with names, stack size, subtypes, tab, icon and registry entry.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
    protected int field_77777_bU = 64;
    private int maxDamage;
    protected boolean field_77787_bX;
    protected IIcon field_77791_bV;
    protected String field_111218_cA;
    private CreativeTabs tabToDisplayOn;
    private String unlocalizedName;

    public Item() {
    }

    public static int func_150891_b(Item item) {
        return item == null ? 0 : field_150901_e.func_148757_b(item);
    }

    public static Item func_150899_d(int id) {
        return (Item) field_150901_e.func_148754_a(id);
    }

    /** The item registered under the block's registry name (its item form), or null. */
    public static Item func_150898_a(Block block) {
        String name = Block.field_149771_c.func_148750_c(block);
        return name == null ? null : (Item) field_150901_e.func_82594_a(name);
    }

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public String func_77667_c(ItemStack stack) {
        return "item." + unlocalizedName;
    }

    public String func_77653_i(ItemStack stack) {
        return StatCollector.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    public Item func_111206_d(String textureName) {
        this.field_111218_cA = textureName;
        return this;
    }

    public Item func_77625_d(int size) {
        this.field_77777_bU = size;
        return this;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public Item func_77656_e(int damage) {
        this.maxDamage = damage;
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public boolean func_77645_m() {
        return maxDamage > 0 && !field_77787_bX;
    }

    public Item func_77627_a(boolean subtypes) {
        this.field_77787_bX = subtypes;
        return this;
    }

    public boolean func_77614_k() {
        return field_77787_bX;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tabToDisplayOn = tab;
        return this;
    }

    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced) {
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int useTicksLeft) {
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.none;
    }

    public int func_82790_a(ItemStack stack, int pass) {
        return 0xFFFFFF;
    }

    public void func_94581_a(IIconRegister register) {
        // Minecraft's fallback name also holds the item's registry id between the prefix and the
        // unlocalized name.
        this.field_77791_bV = register.func_94245_a(field_111218_cA == null ? "MISSING_ICON_ITEM_" + unlocalizedName : field_111218_cA);
    }

    public IIcon func_77617_a(int damage) {
        return field_77791_bV;
    }

    public int func_94901_k() {
        return 1;
    }

    public boolean isValidArmor(ItemStack stack, int armorType, Entity entity) {
        // Forge's base method also accepts a pumpkin or a skull as a helmet (armorType 0); this
        // one always returns false.
        return false;
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return stack.func_77951_h();
    }

    public double getDurabilityForDisplay(ItemStack stack) {
        return (double) stack.func_77960_j() / (double) stack.func_77958_k();
    }

    public void renderHelmetOverlay(ItemStack stack, EntityPlayer player, ScaledResolution resolution, float partialTicks, boolean hasScreen, int mouseX, int mouseY) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + func_77658_a() + "]";
    }
}
