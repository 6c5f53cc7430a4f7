/*
 * Defines a gear ore item with five variants, damage values 0 to 4, each with its own name, icon
 * and list entry. func_94581_a registers five icons keyed 0 to 4, func_77617_a reads them back by
 * damage value, and func_150895_a lists exactly those five values, so all three must stay in step.
 * The tooltip adds two fixed lines after whatever the superclass adds.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;

public class ItemGearOre extends Item {

    /** RegisterName */
    String field_77774_bZ;
    IIconRegister registrar;
    /** Item Icons */
    final HashMap<Integer, IIcon> icons = new HashMap<>();

    public ItemGearOre() {
        /** Item Settings **/
        this.func_77627_a(true);
        super.func_77637_a(ApolloItemRegistry.tabItems);
    }

    /**
     * Set Unlocalized Name & update RegisterName
     */
    @Override
    public Item func_77655_b(String name) {
        // Keeps the name only in field_77774_bZ and returns this without calling the superclass
        // version; func_77667_c builds names from the damage value and does not read this field.
        this.field_77774_bZ = name;
        return this;
    }

    /**
     * Get Icons from Assets
     */
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iIconRegister) {
        this.registrar = iIconRegister;
        // Icon files are numbered one above the key, so key 0 loads gearOre1 and key 4 loads
        // gearOre5; gearOre1 also goes into field_77791_bV.
        this.field_77791_bV = iIconRegister.func_94245_a("dbapollo:gearOre1");
        icons.put(0, iIconRegister.func_94245_a("dbapollo:gearOre1"));
        icons.put(1, iIconRegister.func_94245_a("dbapollo:gearOre2"));
        icons.put(2, iIconRegister.func_94245_a("dbapollo:gearOre3"));
        icons.put(3, iIconRegister.func_94245_a("dbapollo:gearOre4"));
        icons.put(4, iIconRegister.func_94245_a("dbapollo:gearOre5"));
    }

    /**
     *  Item Infomation
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean par4) {
        super.func_77624_a(itemStack, player, list, par4);
        list.add(EnumChatFormatting.GRAY + "Can be used at " + EnumChatFormatting.YELLOW + "/warp blacksmith");
        list.add(EnumChatFormatting.GRAY + "Obtained from any Gear Coin Drops");
    }

    /**
     * Get Unlocalized Name
     */
    @Override
    public String func_77667_c(ItemStack stack) {
        // Unlike the icons, names use the raw damage value: damage 2 gives item.gearOre2 but shows
        // icon gearOre3.
        return "item.gearOre" + stack.func_77960_j();
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int par1)
    {
        // Returns null for a damage value outside 0 to 4, or before func_94581_a has run.
        return icons.get(par1);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void func_150895_a(Item item, CreativeTabs tab, List list)
    {
        // The five listed damage values match the five icon keys exactly.
        list.add(new ItemStack(item, 1, 0));
        list.add(new ItemStack(item, 1, 1));
        list.add(new ItemStack(item, 1, 2));
        list.add(new ItemStack(item, 1, 3));
        list.add(new ItemStack(item, 1, 4));
    }
}
