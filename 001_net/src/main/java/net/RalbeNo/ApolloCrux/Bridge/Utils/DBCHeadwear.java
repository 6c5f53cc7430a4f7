/*
 * Defines a headwear item whose armor texture comes from its name prefix alone and whose tooltip
 * depends on a numeric type. Both constructors pass the tier's parsed value times 50 plus 200 to
 * the parent, put the item in the mod's armor tab and set max damage to -1. The second constructor
 * adds the type read by getType and the tooltip.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

import RalveNor.JRMCore.items.ItemHeadwear;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class DBCHeadwear extends ItemHeadwear {

    private final String armorNamePrefix;
    /**
     * The two-argument constructor leaves this at 4000.
     */
    private int Type = 4000;

    public DBCHeadwear(String armornamePrefix, String tier) {
        // A non-numeric tier makes parseInt throw; tier "3" passes 350.
        super(armornamePrefix, tier, (Integer.parseInt(tier) * 50) + 200);
        this.armorNamePrefix = armornamePrefix;
        this.func_77637_a(ApolloItemRegistry.tabArmor);
        this.func_77656_e(-1);
    }
    public DBCHeadwear(String armornamePrefix, String tier, int type) {
        super(armornamePrefix, tier, (Integer.parseInt(tier) * 50) + 200);
        this.armorNamePrefix = armornamePrefix;
        this.Type = type;
        this.func_77637_a(ApolloItemRegistry.tabArmor);
        this.func_77656_e(-1);
    }

    /**
     * Stack, entity, slot and type are ignored; the path is always "dbapollo:textures/armor/" +
     * prefix + "_1jbra.png".
     */
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        String bra = "";
        String bel = "";
        String car = "";
        bel = "jbra";
        bra = "dbapollo:textures/armor/" + armorNamePrefix + "_" + 1 + bel + car + ".png";
        return bra;
    }
    public int getType(){
        return Type;
    }
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack is, EntityPlayer ep, List list, boolean bool) {
        // Only this one type value gets the limited-edition line; any other shows the custom head
        // piece text.
        if (Type == 8675309){
            list.add(EnumChatFormatting.YELLOW + "Limited Edition SU 2020");
        } else {
            list.add(EnumChatFormatting.YELLOW + "Custom Head Piece");
        }
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister IconRegister) {
        // The icon comes from the unlocalized name with "item." stripped, under the dbapollo
        // domain.
        this.field_77791_bV = IconRegister.func_94245_a("dbapollo:" + this.func_77658_a().replaceAll("item.", ""));
    }
}
