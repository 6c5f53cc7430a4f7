/*
 * Defines a TP-granting consumable whose amount is fixed at construction, with id encoding that
 * amount as a tier from 0 to 6. The info lines compute the shown TP from the global event
 * multiplier, a client-stored booster and a divine flag. They then list the active boosts, any
 * event load error and the booster time left. For a stack with a compound, they also show the
 * owner and the character slot.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Main;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Utils.Storage;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class ItemTP extends ApolloItemUsable {

    /**
     * Only 25, 100, 1,000, 10,000, 100,000, 1,000,000 and 10,000,000 map to tiers 0–6. Any other
     * amount gives id −1, while baseAmount still holds the amount.
     */
    public ItemTP(int tpAmount) {
        this.id = tpAmount == 25 ? 0 : tpAmount == 100 ? 1 : tpAmount == 1_000 ? 2 : tpAmount == 10_000 ? 3 : tpAmount == 100_000 ? 4 : tpAmount == 1_000_000 ? 5 : tpAmount == 10_000_000 ? 6 : -1;
        this.baseAmount = tpAmount;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        // An empty booster string means no booster (multiplier 1); otherwise the text is parsed as
        // the multiplier, e.g. "1.5".
        double boosterMulti = !Storage.tpBoosterActive.isEmpty() ? Double.parseDouble(Storage.tpBoosterActive) : 1D;
        int boosterTimer = Storage.tpBoosterTimer != 0 ? Storage.tpBoosterTimer : 0;
        // Divine applies only when Main.tpMulti is exactly 1 and the parsed booster is exactly 1 (no booster).
        boolean divine = Storage.divine && Main.tpMulti == 1D && boosterMulti == 1D;
        // Divine replaces both multipliers with 1.05. Otherwise the booster's extra is added to
        // the event multiplier rather than multiplied into it, e.g. 1,000 TP with event 1.05 and
        // booster 1.5 shows (int)(1000 × 1.55) = 1,550.
        int tpAmount = (int) (baseAmount * (divine ? 1.05D : Main.tpMulti + (boosterMulti - 1D)));

        list.add(EnumChatFormatting.DARK_GRAY + "(" + EnumChatFormatting.GRAY + "Right Click" + EnumChatFormatting.DARK_GRAY + ")" + EnumChatFormatting.GRAY + " for " + Methods.numSep(tpAmount) + " TP!");
        list.add(EnumChatFormatting.DARK_GRAY + "(" + EnumChatFormatting.GRAY + "Sneak During Usage" + EnumChatFormatting.DARK_GRAY + ")" + EnumChatFormatting.GRAY + " for Stack Usage");
        list.add("");
        if (divine)
            list.add(EnumChatFormatting.LIGHT_PURPLE + "Divine Rank " + EnumChatFormatting.GRAY + "Boost: " + EnumChatFormatting.GREEN + "5%");

        // Exactly 1.05 is labelled Weekend; any other value besides 1 is labelled Event.
        if (Main.tpMulti != 1D)
            list.add("" + EnumChatFormatting.GRAY + (Main.tpMulti == 1.05D ? "Weekend" : "Event") + " Booster: " + EnumChatFormatting.GREEN + BridgeUtils.convertDecimalToPercent((float) Main.tpMulti));

        if (Main.eventFailedToLoad)
            list.add("" + EnumChatFormatting.RED + Translate.get("General.Error") + ": " + EnumChatFormatting.GRAY + "Event Data Failed to Load");

        list.add(EnumChatFormatting.GRAY + "TP Booster " + (boosterMulti == 1D ? EnumChatFormatting.RED + "Not Active" : EnumChatFormatting.LIGHT_PURPLE + "Active: " + BridgeUtils.convertDecimalToPercent((float)boosterMulti)));
        if (boosterTimer != 0)
            list.add(EnumChatFormatting.GRAY + "With " + BridgeUtils.timerBuilder(boosterTimer) + " remaining");

        if (itemStack.func_77942_o()) {
            // The owner check only decides whether " (Not Yours)" is appended to the owner line.
            boolean isOwner = ApolloItemRegistry.compareItemOwner(player, itemStack);
            String owner = itemStack.field_77990_d.func_74779_i("owner");
            list.add("");
            list.add(EnumChatFormatting.GREEN + "Owner: " + owner + (!isOwner ? EnumChatFormatting.RED + " (Not Yours)" : ""));
            // A cSlot of 0 counts as no slot and is not shown.
            int cSlot = itemStack.field_77990_d.func_74762_e("cSlot");
            if (cSlot != 0)
                list.add(EnumChatFormatting.GREEN + "Character Slot: " + cSlot);
        }
    }
}
