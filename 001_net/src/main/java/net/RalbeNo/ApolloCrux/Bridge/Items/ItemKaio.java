/*
 * Defines a consumable item that grants EXP, where the constructor's id picks a shard (0) or a
 * piece worth 64 shards. The amount is kept in the inherited baseAmount field, and the info lines
 * show it scaled by the event multiplier.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Main;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class ItemKaio extends ApolloItemUsable {

    int baseEXP = 15;

    /**
     * baseEXP is already 15 here because field initializers run before the constructor body. id 1
     * gives 15 × 64 = 960, and any other id gives 15.
     */
    public ItemKaio(int id) {
        this.id = id;
        this.baseAmount = id == 1 ? baseEXP * 64 : baseEXP;
    }

    public String func_77667_c(ItemStack itemStack) {
        // id 0 yields the Shard key; every other id yields the Piece key.
        return "item.ItemSKaio" + (id == 0 ? "Shard" : "Piece");
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        // The booster line appears only when the multiplier differs from 1. The EXP figure below
        // is truncated to an int, e.g. 960 × 1.5 = 1440.
        if (Main.expMulti != 1D)
            list.add("" + EnumChatFormatting.GRAY + "Event EXP Booster: " + EnumChatFormatting.GREEN + BridgeUtils.convertDecimalToPercent((float) Main.expMulti));

        list.add(EnumChatFormatting.DARK_GRAY + "(" + EnumChatFormatting.GRAY + "Right Click" + EnumChatFormatting.DARK_GRAY + ")" + EnumChatFormatting.GRAY + " to receive " + (int)(baseAmount * Main.expMulti) + " EXP for your selected Kaioken stage");
        list.add(EnumChatFormatting.DARK_GRAY + "(" + EnumChatFormatting.GRAY + "Sneak During Usage" + EnumChatFormatting.DARK_GRAY + ")" + EnumChatFormatting.GRAY + " for Stack Usage");
        list.add(EnumChatFormatting.GRAY + "You can change this selection through the Techniques Quick Selection Page");
    }
}
