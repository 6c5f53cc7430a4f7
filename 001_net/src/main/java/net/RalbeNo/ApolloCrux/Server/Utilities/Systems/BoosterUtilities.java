/*
 * Records a released booster in the player's booster menu store. It works out the booster's kind
 * from the item name and its slot from the name and damage, then adds one to that slot's count in
 * the semicolon-joined holder string and writes it back. Afterwards it consumes the item, records
 * a TP statistic, sends TP holders to the client and posts a chat log line.
 */
package net.RalbeNo.ApolloCrux.Server.Utilities.Systems;

import RalveNor.JRMCore.JRMCoreH;

import net.RalbeNo.ApolloCrux.Bridge.Items.ItemBooster;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.StatisticsUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Server.Utilities.ItemUtilities;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

/**
 * The Booster menu's store: per kind (TP, EXP, Zeni) the count held of each of the six boosters
 * of ItemBooster's tables, kept in "PlayerPersisted" as six counts joined by ';'.
 */
public class BoosterUtilities {

	/**
	 * Indexed by kind (0 TP, 1 EXP, 2 Zeni), in the same order as kindNames and the kind worked
	 * out in boosterItem.
	 */
	public static final String[] holderTags = {"daTPHolder", "daEXPHolder", "daZeniHolder"};
	static final String[] kindNames = {"TP", "EXP", "Zeni"};

	/**
	 * Adds the released booster to the menu and takes it from the hand (outside creative). A TP
	 * booster's slot is its pair (tpBooster1-3) times two plus its damage; EXP and Zeni boosters
	 * use their damage.
	 */
	public static void boosterItem(EntityPlayer player, ItemStack stack) {
		String name = ((ItemBooster) stack.func_77973_b()).func_77667_c(stack);
		int kind = name.contains("tpBooster") ? 0 : name.contains("expBooster") ? 1 : 2;
		// Reads the digit right after the "item.tpBooster" prefix. For example, "item.tpBooster2"
		// with damage 1 gives (2 - 1) * 2 + 1 = 3.
		int slot = kind == 0 ? (Character.getNumericValue(name.charAt("item.tpBooster".length())) - 1) * 2 + stack.func_77960_j() : stack.func_77960_j();
		// A slot outside the six boosterTimes entries returns before anything is read, written or
		// consumed.
		if (slot < 0 || slot >= ItemBooster.boosterTimes.length) return;

		String holder = BridgeUtils.getString(player, holderTags[kind]);
		// A holder that does not split into exactly six fields is reset to six zeros, losing what
		// it held. The -1 limit keeps trailing empty fields, so "1;2;;;;" still counts as six.
		if (holder.split(";", -1).length != ItemBooster.boosterTimes.length) holder = "0;0;0;0;0;0";
		// A non-numeric field makes parseInt throw before anything is saved.
		int held = Integer.parseInt(Methods.splitDataFromExisting(holder, ";", slot)) + 1;
		holder = Methods.replaceInExisting(holder, ";", slot, "" + held);
		JRMCoreH.setString(holder, player, holderTags[kind]);

		// Creative-mode players keep the item.
		if (!player.field_71075_bZ.field_75098_d) ItemUtilities.consume(player, stack, 1);
		if (kind == 0) StatisticsUtils.setStatistic(player, 0, "tpb", 1, slot);
		// The multiplier table is picked by kind and indexed by the same slot, and is used only
		// for the log text.
		double multi = (kind == 0 ? ItemBooster.tpBoosters : kind == 1 ? ItemBooster.expBoosters : ItemBooster.zeniBoosters)[slot];
		// Only the TP holder is pushed to the client, and only when the player is a server-side
		// player.
		if (player instanceof EntityPlayerMP && kind == 0) BridgePD.tellClient((EntityPlayerMP) player, "tpBoosters:" + holder);
		BridgeUtils.addALogMessage(player, EnumChatFormatting.GRAY + "Added a " + EnumChatFormatting.LIGHT_PURPLE + BridgeUtils.convertDecimalToPercent((float) multi) + " " + kindNames[kind] + " Booster"
				+ EnumChatFormatting.GRAY + " (" + BridgeUtils.timerBuilder((float) ItemBooster.boosterTimes[slot]) + ") to your Booster Menu, you now hold " + held);
	}

}
