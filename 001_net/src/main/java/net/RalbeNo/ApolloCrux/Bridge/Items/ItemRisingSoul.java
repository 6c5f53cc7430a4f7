/*
 * Defines a soul item with seven listed variants, 28 to 34, each granting EXP taken from the
 * expPerSoul table. Building the info lines picks the table entry, stores it in the inherited
 * baseAmount and then shows it.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class ItemRisingSoul extends ApolloItemUsable {

    String field_77774_bZ;
    /**
     * EXP per tier, in nine entries. Indices 0–4 serve variants 28–32, and indices 5–8 are split
     * between variants 33 and 34 according to the display name.
     */
    public static int[] expPerSoul = {
            15,
            75,
            255,
            480,
            960,
            1440,
            1920,
            3120,
            4800
    };

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean advanced) {
        // Expects a number from 28 to 34. 33 picks index 5 if the name contains Apprentice, else
        // 6. 34 picks 7 if the name contains Expert, else 8. Other numbers use number − 28, e.g.
        // 30 → index 2 → 255 EXP.
        if (itemStack.func_77960_j() == 33)
            baseAmount = expPerSoul[itemStack.func_82833_r().contains("Apprentice") ? 5 : 6];
        else if (itemStack.func_77960_j() == 34)
            baseAmount = expPerSoul[itemStack.func_82833_r().contains("Expert") ? 7 : 8];
        else baseAmount = expPerSoul[itemStack.func_77960_j() - 28];
        list.add(EnumChatFormatting.GOLD + "Right Click to receive " + baseAmount + " EXP for your selected Kaioken stage");
        list.add(EnumChatFormatting.GRAY + "You can change this selection through the Techniques Quick Selection Page");
    }

    @Override
    public Item func_77655_b(String unlocalizedName){
        this.field_77774_bZ = unlocalizedName;
        return this;
    }

    public String func_77667_c(ItemStack itemStack) {
        return "item.RisingSoul" + itemStack.func_77960_j();
    }

    /**
     * Lists only 28–34, the range the line builder can index.
     */
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        list.add(new ItemStack( item, 1, 28));
        list.add(new ItemStack( item, 1, 29));
        list.add(new ItemStack( item, 1, 30));
        list.add(new ItemStack( item, 1, 31));
        list.add(new ItemStack( item, 1, 32));
        list.add(new ItemStack( item, 1, 33));
        list.add(new ItemStack( item, 1, 34));
    }
}
