/*
 * Rune item with five variants keyed 0 to 4. Each key gets its own icon, and each name string is
 * built from the stack's func_77960_j value. The icon map is filled only in func_94581_a, so
 * lookups made before that runs return null, as do lookups for keys outside 0 to 4.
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

public class ItemEnhanceRune extends ApolloItem {

    String field_77774_bZ;
    IIconRegister registrar;
    HashMap<Integer, IIcon> icons = new HashMap<Integer, IIcon>();

    public ItemEnhanceRune() {
        super(true);
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register) {
        registrar = register;
        // field_77791_bV gets the common texture as well, separately from the map entry under key
        // 0.
        field_77791_bV = register.func_94245_a("dbapollo:" + "enhanceRuneCommon");
        icons.put(0, register.func_94245_a("dbapollo:" + "enhanceRuneCommon")); // Common
        icons.put(1, register.func_94245_a("dbapollo:" + "enhanceRuneUnCommon")); // UnCommon
        icons.put(2, register.func_94245_a("dbapollo:" + "enhanceRuneRare")); // Rare
        icons.put(3, register.func_94245_a("dbapollo:" + "enhanceRuneMythic")); // Mythic
        icons.put(4, register.func_94245_a("dbapollo:" + "enhanceRuneLegendary")); // Legendary
    }

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(itemStack, player, list, advanced);
        list.add(EnumChatFormatting.YELLOW + "Can be used by running /enhance");
    }

    @Override
    public Item func_77655_b(String unlocalizedName) {
        // Stores the name in this class's field without calling the superclass, and returns this
        // so calls can be chained.
        field_77774_bZ = unlocalizedName;
        return this;
    }

    public String func_77667_c(ItemStack itemStack) {
        // A value of 3 gives item.enhanceRune3. The name ignores the stored field and uses a fixed
        // prefix.
        return "item.enhanceRune" + itemStack.func_77960_j();
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int damage) {
        // HashMap returns null for any key not put in func_94581_a.
        return icons.get(damage);
    }

    /**
     * Lists exactly the five keys that have icons, each as a stack of one.
     */
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        list.add(new ItemStack(item, 1, 0));
        list.add(new ItemStack(item, 1, 1));
        list.add(new ItemStack(item, 1, 2));
        list.add(new ItemStack(item, 1, 3));
        list.add(new ItemStack(item, 1, 4));
    }
}
