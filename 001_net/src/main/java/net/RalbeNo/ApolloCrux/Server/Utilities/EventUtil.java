/*
 * Opens a seasonal present: picks a prize from a fixed four-by-four table, binds it to the player,
 * gives or drops it, counts the opening in the statistics and tells the player what it was.
 */
package net.RalbeNo.ApolloCrux.Server.Utilities;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.StatisticsUtils;
import net.RalbeNo.ApolloCrux.Server.Commands.CommandEvent;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

/**
 * Server side of the seasonal event items.
 */
public class EventUtil {

	/**
	 * Rolls one prize of the present's tier (its damage, 0-3): one of four, equally likely. The
	 * prize goes to the inventory, or drops at the player's feet when it is full; the opened
	 * present is counted on the account ("jollyO25_1" .. "jollyO25_4").
	 */
	public static void jollyPresentRoll(EntityPlayer player, ItemStack present) {
		// The damage is clamped so that any value still picks a row: damage 7 reads tier 3, and a
		// negative damage reads tier 0.
		int tier = Math.max(0, Math.min(3, present.func_77960_j()));
		// The table is built fresh on each call, so the chosen stack can be handed to the player
		// without touching any shared stack.
		ItemStack[][] prizes = {
				{new ItemStack(ApolloItemRegistry.jollyGingerBread, 2), new ItemStack(ApolloItemRegistry.jollyCandyCane, 2), new ItemStack(ApolloItemRegistry.itemTP1K), new ItemStack(ApolloItemRegistry.kaioShard, 4)},
				{new ItemStack(ApolloItemRegistry.jollyGingerBread, 4), new ItemStack(ApolloItemRegistry.itemTP10K), new ItemStack(ApolloItemRegistry.kaioShard, 16), new ItemStack(ApolloItemRegistry.expBooster, 1, 0)},
				{new ItemStack(ApolloItemRegistry.itemTP100K), new ItemStack(ApolloItemRegistry.kaioPiece), new ItemStack(ApolloItemRegistry.tpbooster1, 1, 0), new ItemStack(ApolloItemRegistry.itemChristmasKey)},
				{new ItemStack(ApolloItemRegistry.itemTP1M), new ItemStack(ApolloItemRegistry.kaioPiece, 3), new ItemStack(ApolloItemRegistry.tpbooster2, 1, 1), new ItemStack(ApolloItemRegistry.itemChristmasKey, 3)}};
		ItemStack prize = prizes[tier][player.field_70170_p.field_73012_v.nextInt(prizes[tier].length)];
		ApolloItemRegistry.createOwnerAttribute(prize, player);
		String prizeText = prize.field_77994_a + "x " + prize.func_82833_r();
		if (!player.field_71071_by.func_70441_a(prize)) player.func_71019_a(prize, false);
		// The statistic is named by the one-based tier; for example, tier 2 counts under
		// "jollyO25_3".
		StatisticsUtils.setStatistic(player, 2, "jollyO25_" + (tier + 1), 1, 0);
		BridgeUtils.addALogMessage(player, CommandEvent.commandPrefix + EnumChatFormatting.GREEN + "You unwrapped " + EnumChatFormatting.GOLD + prizeText + EnumChatFormatting.GREEN + "!");
	}

}
