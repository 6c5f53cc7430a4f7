// Stand-in for Minecraft 1.7.10 net.minecraft.item.ItemStack: an item with stack size, damage and an optional NBT tag.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public int field_77994_a;
    public int field_77992_b;
    private Item field_151002_e;
    public NBTTagCompound field_77990_d;
    private int itemDamage;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int size) {
        this(block, size, 0);
    }

    public ItemStack(Block block, int size, int damage) {
        this(Item.func_150898_a(block), size, damage);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.field_151002_e = item;
        this.field_77994_a = size;
        this.itemDamage = damage < 0 ? 0 : damage;
    }

    private ItemStack() {
    }

    /** Reads a stack saved by func_77955_b; null if its item is not registered. */
    public static ItemStack func_77949_a(NBTTagCompound tag) {
        ItemStack stack = new ItemStack();
        stack.func_77963_c(tag);
        return stack.field_151002_e != null ? stack : null;
    }

    public void func_77963_c(NBTTagCompound tag) {
        this.field_151002_e = Item.func_150899_d(tag.func_74765_d("id"));
        this.field_77994_a = tag.func_74771_c("Count");
        this.itemDamage = Math.max(0, tag.func_74765_d("Damage"));
        this.field_77990_d = tag.func_74764_b("tag") ? (NBTTagCompound) tag.func_74775_l("tag").func_74737_b() : null;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(field_151002_e));
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) itemDamage);
        if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d.func_74737_b());
        return tag;
    }

    public Item func_77973_b() {
        return field_151002_e;
    }

    public int func_77960_j() {
        return itemDamage;
    }

    public void func_77964_b(int damage) {
        this.itemDamage = damage < 0 ? 0 : damage;
    }

    public int func_77958_k() {
        return field_151002_e.func_77612_l();
    }

    public boolean func_77951_h() {
        return field_151002_e.func_77645_m() && itemDamage > 0;
    }

    public int func_77976_d() {
        return field_151002_e.func_77639_j();
    }

    public boolean func_77985_e() {
        return func_77976_d() > 1 && (!field_151002_e.func_77645_m() || !func_77951_h());
    }

    public boolean func_77981_g() {
        return field_151002_e.func_77614_k();
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(field_151002_e, amount, itemDamage);
        if (field_77990_d != null) split.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        this.field_77994_a -= amount;
        return split;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, itemDamage);
        if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return copy;
    }

    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.field_77990_d = tag;
    }

    /** Same item and damage. */
    public boolean func_77969_a(ItemStack other) {
        return other != null && field_151002_e == other.field_151002_e && itemDamage == other.itemDamage;
    }

    /** Same item, size, damage and tag (both null counts as equal). */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        if (a.field_77990_d == null) return b.field_77990_d == null;
        return a.field_77990_d.equals(b.field_77990_d);
    }

    public String func_77977_a() {
        return field_151002_e.func_77667_c(this);
    }

    /** The custom name under display/Name if set, else the item's translated name. */
    public String func_82833_r() {
        if (field_77990_d != null && field_77990_d.func_74775_l("display").func_74764_b("Name"))
            return field_77990_d.func_74775_l("display").func_74779_i("Name");
        return field_151002_e.func_77653_i(this);
    }

    public void func_151001_c(String name) {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        if (!field_77990_d.func_74764_b("display")) field_77990_d.func_74782_a("display", new NBTTagCompound());
        field_77990_d.func_74775_l("display").func_74778_a("Name", name);
    }

    /** Name line then the item's own information lines, then those Forge's ItemTooltipEvent listeners add. */
    public List func_82840_a(EntityPlayer player, boolean advanced) {
        // Unlike Minecraft, the tooltip has no italic custom name, advanced id suffix, lore,
        // enchantment, attribute or durability lines, and the event is not given the advanced
        // flag.
        List lines = new ArrayList();
        lines.add(func_82833_r());
        field_151002_e.func_77624_a(this, player, lines, advanced);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }

    public int func_94608_d() {
        return field_151002_e.func_94901_k();
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + field_151002_e.func_77658_a() + "@" + itemDamage;
    }
}
