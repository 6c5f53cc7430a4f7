/*
 * Crate key item whose tier is worked out once from the type string and then chosen the tooltip
 * text. While a key sits in an inventory, each update tick strips any tag from the stack. keyType
 * values 0–8 come from keywords, and 99 remains when no keyword matches. In that case the tooltip
 * falls back to the stack's display name.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemCrateKey extends ApolloItem {
    /**
     * Must be non-null, since the constructor calls contains on it.
     */
    String type = null;
    /**
     * 99 is kept when no keyword in the type matches.
     */
    public int keyType = 99;
    /**
     * Nine rows of three formatting codes each.
     */
    final EnumChatFormatting[][] colors = new EnumChatFormatting[][]{
            {EnumChatFormatting.GREEN, EnumChatFormatting.GRAY, EnumChatFormatting.DARK_GREEN},
            {EnumChatFormatting.YELLOW, EnumChatFormatting.GRAY, EnumChatFormatting.GOLD},
            {EnumChatFormatting.RED, EnumChatFormatting.GRAY, EnumChatFormatting.DARK_RED},
            {EnumChatFormatting.LIGHT_PURPLE, EnumChatFormatting.GRAY, EnumChatFormatting.DARK_PURPLE},
            {EnumChatFormatting.BLUE, EnumChatFormatting.DARK_BLUE, EnumChatFormatting.GRAY},
            {EnumChatFormatting.GOLD, EnumChatFormatting.YELLOW, EnumChatFormatting.AQUA},
            {EnumChatFormatting.LIGHT_PURPLE, EnumChatFormatting.YELLOW, EnumChatFormatting.YELLOW},
            {EnumChatFormatting.GOLD, EnumChatFormatting.DARK_RED, EnumChatFormatting.RED},
            {EnumChatFormatting.DARK_GREEN, EnumChatFormatting.DARK_RED, EnumChatFormatting.YELLOW}
    };

    public ItemCrateKey(String type) {
        super(true);
        this.type = type;
        // Keywords are tested in a fixed order and the first match wins. Example: "Vote" gives 4,
        // and "Golden Mid" gives 1 because "Mid" is tested before "Golden".
        this.keyType = this.type.contains("Low")  ? 0 : this.type.contains("Mid") ? 1 : this.type.contains("High")   ? 2 : this.type.contains("God")    ? 3 : this.type.contains("Vote")   ? 4 : this.type.contains("Golden") ? 5 : this.type.contains("Event") ? 6 : this.type.contains("Spook") ? 7 : this.type.contains("Jolly") ? 8 : this.keyType;
    }

    @Override
    public void func_77663_a(ItemStack crate, World world, Entity player, int id, boolean something) {
        super.func_77663_a(crate, world, player, id, something);
        // Any tag on the stack is removed on each update, so tag data never stays on a key past
        // the next tick.
        if (crate.func_77942_o()) {
            crate.func_77982_d(null);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack crate, EntityPlayer player, List list, boolean advanced) {
        String desc = "";
        // Tiers 0–3 share one generic line. keyType is never negative, since only 0–8 or 99 are
        // assigned.
        if(this.keyType <= 3) desc = EnumChatFormatting.GRAY + "Go to any " + this.type + " Crate at " + EnumChatFormatting.YELLOW + "/warp crates";
        else if(this.keyType == 4) desc = EnumChatFormatting.GRAY + "Go to the " + this.type + " Crate to the left at the entrance of " + EnumChatFormatting.YELLOW + "/warp crates";
        else if(this.keyType == 5) desc = EnumChatFormatting.GRAY + "Go to the " + this.type + " Crate to the left behind the Vote Crate " + EnumChatFormatting.YELLOW + "/warp crates";
        else if(this.keyType == 6) desc = "Go to the " + this.type + " Crate at the entrance of " + EnumChatFormatting.YELLOW + "/warp eventcrates";
        else if(this.keyType == 7) desc = EnumChatFormatting.GRAY + "Go to the " + this.type + " Crate at " + EnumChatFormatting.YELLOW + "/warp spook";
        else if(this.keyType == 8) desc = EnumChatFormatting.GRAY + "Go to the " + this.type + " Crate at " + EnumChatFormatting.YELLOW + "/warp jolly";
        else if(crate.func_82833_r().contains("Cosmetic")) desc = EnumChatFormatting.GRAY + "Trade these Keys in at " + EnumChatFormatting.YELLOW + "/warp voucherShop";
        // The line is added even when desc is still empty.
        list.add(desc);
    }
}
