/*
 * Defines an event coin whose constructor id picks a key prefix and a texture set. id 1 uses
 * frieza_force and RoF, id 2 uses universe_6 and U6, and any other id gets empty strings. Each
 * instance has four variants, 0–3, with one icon registered per variant, and its info lines depend
 * on whether id is 3.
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

public class ItemSuperCoin extends ApolloItem {

    String field_77774_bZ;
    IIconRegister registrar;
    /**
     * Per-instance icons with keys 0–3, the same numbers the variant listing creates.
     */
    HashMap<Integer, IIcon> icons = new HashMap<>();
    public int id;
    public String name;

    public ItemSuperCoin(int id) {
        super(true);
        this.id = id;
        this.name = this.id == 1 ? "frieza_force" : this.id == 2 ? "universe_6" : "";
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register) {
        // Texture paths follow superCoin_<set>_<variant>, e.g. id 2 with variant 1 gives
        // dbapollo:superCoin_U6_1. field_77791_bV gets variant 0.
        String itemTexture = id == 1 ? "RoF" : id == 2 ? "U6" : "";
        this.registrar = register;
        this.field_77791_bV = register.func_94245_a("dbapollo:superCoin_" + itemTexture +"_0");
        icons.put(0, register.func_94245_a("dbapollo:superCoin_" + itemTexture +"_0"));

        icons.put(1, register.func_94245_a("dbapollo:superCoin_" + itemTexture +"_1"));
        icons.put(2, register.func_94245_a("dbapollo:superCoin_" + itemTexture +"_2"));
        icons.put(3, register.func_94245_a("dbapollo:superCoin_" + itemTexture +"_3"));
    }

    @Override
    public Item func_77655_b(String unlocalizedName){
        this.field_77774_bZ = unlocalizedName;
        return this;
    }

    /**
     * Joins the prefix and number without a separator, e.g. id 1 with number 2 gives
     * item.frieza_force2.
     */
    public String func_77667_c(ItemStack itemStack) {
        return "item." + this.name + itemStack.func_77960_j();
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int damage) {
        return icons.get(damage);
    }

    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        list.add(new ItemStack(item, 1, 0));
        list.add(new ItemStack(item, 1, 1));
        list.add(new ItemStack(item, 1, 2));
        list.add(new ItemStack(item, 1, 3));
    }

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(itemStack, player, list, advanced);
        // The two conditions exclude each other, so exactly one pair of lines follows the parent's
        // lines.
        if (id != 3) {
            list.add(EnumChatFormatting.GRAY + "The event this currency was apart of has since ended.");
            list.add(EnumChatFormatting.GRAY + "Can be traded in at " + EnumChatFormatting.YELLOW + "/warp event");
        }
        if (id == 3) {
            list.add(EnumChatFormatting.GRAY + "Revival of Frieza active from Mar 10th - Mar 25th");
            list.add(EnumChatFormatting.GRAY + "Can be traded in at " + EnumChatFormatting.YELLOW + "/warp RoF");
        }
    }
}
