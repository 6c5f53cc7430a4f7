/*
 * Handles the server effect of using one of the mod's items. itemUsage checks ownership and the
 * character slot, takes one item or the whole stack depending on sneaking, and dispatches on the
 * item's class to a give or unlock method. Each of those returns how many items it used, and
 * consume takes exactly that many unless player.field_71075_bZ.field_75098_d is set. The static id
 * and baseAmount are set by the item just before each call, so calls must not interleave. Changes
 * are written to player NBT through JRMCoreH, and EXP and challenger data are also pushed to the
 * client through BridgePD.
 */
package net.RalbeNo.ApolloCrux.Server.Utilities;

import RalveNor.JRMCore.JRMCoreH;

import net.RalbeNo.ApolloCrux.Bridge.Main;
import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemCharacter;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemCosmetic;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemKaio;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemRank;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemRisingSoul;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemTP;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemTitle;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemZSoulRacial;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.StatisticsUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Server.Utilities.FormTechs.FormUtil;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * What releasing a usable item does on the server: TP items give TP, kaio shards, pieces and
 * rising souls give EXP to the selected Kaioken stage, Z-Souls give EXP to their form, challenger
 * upgrades raise their limit, scrolls and cosmetic bags unlock their entry, and the other
 * character tokens point to their command. One item is used, or the whole stack while sneaking.
 */
public class ItemUtilities {

	/** The released item's id and base amount, set by the item just before itemUsage. */
	public static int id;
	/**
	 * Static and shared by every item, so the last value set is the one used; giveTP,
	 * giveKaiokenExp and giveFormExp all read it.
	 */
	public static int baseAmount;

	/** The challenger upgrades of ItemCharacter damage 4-12, three tiers each. */
	static final String[] challengerTags = {"cKillLimit", "cRespawnTime", "cTimeLimit"};
	/**
	 * Indexed by damage 0-3; damage 0 and 1 both point to reincarnate.
	 */
	static final String[] characterCommands = {"reincarnate", "reincarnate", "class", "respec"};

	/**
	 * Returns the item's usage count plus the items used now.
	 */
	public int itemUsage(Item item, ItemStack stack, World world, EntityPlayer player, int useRemaining, int usageCount) {
		// Owner-bound stacks work only for their owner, and slot-bound TP only on that character slot.
		int cSlot = stack.func_77942_o() ? stack.func_77978_p().func_74762_e("cSlot") : 0;
		if (!ApolloItemRegistry.compareItemOwner(player, stack) || (cSlot != 0 && cSlot != player.getEntityData().func_74762_e("cSlot"))) {
			BridgeUtils.addALogMessage(player, EnumChatFormatting.RED + "This item is not yours to use!");
			// A refused use returns the count unchanged and consumes nothing.
			return usageCount;
		}
		// Sneaking uses the whole stack at once; for example, 16 TP gems give 16 times the TP in a
		// single use.
		int count = player.func_70093_af() ? stack.field_77994_a : 1;
		int used = 0;
		if (item instanceof ItemTP) used = giveTP(player, count);
		else if (item instanceof ItemKaio || item instanceof ItemRisingSoul) used = giveKaiokenExp(player, stack, item instanceof ItemKaio, count);
		else if (item instanceof ItemZSoulRacial) used = giveFormExp(player, ((ItemZSoulRacial) item).masID[stack.func_77960_j()], count);
		else if (item instanceof ItemCharacter) used = useCharacterItem(player, stack.func_77960_j());
		else if (item instanceof ItemTitle || item instanceof ItemRank || item instanceof ItemCosmetic) used = unlockEntry(player, item, stack.func_77960_j());
		// Every handler returns 0 when it refuses, so a failed use never takes an item.
		if (used > 0 && !player.field_71075_bZ.field_75098_d) consume(player, stack, used);
		return usageCount + used;
	}

	/**
	 * A swing ends a run of uses: the item's count is reset when there was one.
	 */
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack, int usageCount) {
		return usageCount > 0;
	}

	/** TP as the tooltip shows it: the event multiplier plus an active TP booster's boost. */
	int giveTP(EntityPlayer player, int count) {
		double multi = Main.tpMulti;
		// The booster's Boost is added to the event multiplier, not multiplied with it: a
		// multiplier of 1.5 and a Boost of 0.5 give 2.0.
		if (BridgeUtils.getInt(player, "daTPTimer") > 0) multi += BridgeUtils.nbt(player).func_74775_l("TPBoost").func_74769_h("Boost");
		// The base times the multiplier is truncated per item before the count is applied, and the
		// result is held in a long; for example, 1000 × 2.0 × 64 = 128000.
		long tp = (long) (baseAmount * multi) * count;
		// The new total is capped at Integer.MAX_VALUE before the cast to int.
		JRMCoreH.setInt((int) Math.min(Integer.MAX_VALUE, JRMCoreH.getInt(player, "jrmcTpint") + tp), player, "jrmcTpint");
		// id is zero-based, so id 0 counts as "tpGem1"; a negative id records no statistic.
		if (id >= 0) StatisticsUtils.setStatistic(player, 0, "tpGem" + (id + 1), count, 0);
		BridgeUtils.addALogMessage(player, EnumChatFormatting.GRAY + "You have gained " + EnumChatFormatting.GREEN + Methods.numSep((int) Math.min(Integer.MAX_VALUE, tp)) + " TP");
		return count;
	}

	int giveKaiokenExp(EntityPlayer player, ItemStack stack, boolean kaio, int count) {
		int stage = BridgeUtils.getInt(player, "kaioSelected");
		String tech = "kk" + stage;
		// Stage 0 means no stage is selected; the stage must also be unlocked as technique
		// "kk<stage>" at level 1 or higher.
		if (stage < 1 || BridgeUtils.getTechniqueLevel(player, tech, false) < 1) {
			BridgeUtils.addALogMessage(player, EnumChatFormatting.RED + "Select an unlocked Kaioken stage through the Techniques Quick Selection Page first!");
			return 0;
		}
		int amount = kaio ? baseAmount : risingSoulExp(stack);
		int exp = (int) (amount * Main.expMulti) * count;
		addPairValue(player, FormUtil.techniqueXpTag, tech, exp);
		// For kaio items, id 1 is the piece and any other id is the shard.
		StatisticsUtils.setStatistic(player, 0, kaio ? (id == 1 ? "kPiece" : "kShard") : "kRising", count, 0);
		// The whole updated XP list is sent after the change, not only the amount added.
		if (player instanceof EntityPlayerMP) BridgePD.tellClient((EntityPlayerMP) player, "techniqueXP;" + BridgeUtils.getString(player, FormUtil.techniqueXpTag));
		BridgeUtils.addALogMessage(player, EnumChatFormatting.RED + "Kaioken " + BridgeUtils.getTechName("kk", stage) + EnumChatFormatting.GRAY + " has gained " + EnumChatFormatting.GREEN + Methods.numSep(exp) + " exp!");
		return count;
	}

	/** The EXP of a rising soul, as its tooltip reads it from the damage and name. */
	static int risingSoulExp(ItemStack stack) {
		int damage = stack.func_77960_j();
		// Damage 33 and 34 each cover two souls, told apart by name; for example, a damage-33
		// stack whose name holds "Apprentice" reads expPerSoul[5], and any other reads [6].
		if (damage == 33) return ItemRisingSoul.expPerSoul[stack.func_82833_r().contains("Apprentice") ? 5 : 6];
		if (damage == 34) return ItemRisingSoul.expPerSoul[stack.func_82833_r().contains("Expert") ? 7 : 8];
		// Other damages map from 28 upward: damage 28 reads index 0, and damage 32 reads index 4.
		return ItemRisingSoul.expPerSoul[damage - 28];
	}

	int giveFormExp(EntityPlayer player, int formId, int count) {
		// The Z-Soul's form must belong to the player's race; otherwise nothing is used.
		if (!BridgeUtils.isRaceForm(ServerUtils.getRace(player), formId)) {
			BridgeUtils.addALogMessage(player, EnumChatFormatting.RED + "This Z-Soul is not compatible with your race!");
			return 0;
		}
		int exp = (int) (baseAmount * Main.expMulti) * count;
		addPairValue(player, FormUtil.masteryXpTag, "" + formId, exp);
		StatisticsUtils.setStatistic(player, 0, "zSoul" + Methods.getFormTierByID(formId), count, 0);
		if (player instanceof EntityPlayerMP) BridgePD.tellClient((EntityPlayerMP) player, "masteryXP;" + BridgeUtils.getString(player, FormUtil.masteryXpTag));
		BridgeUtils.addALogMessage(player, BridgeUtils.getFormName(5, BridgeUtils.getRaceFromID(formId), formId, false, false) + EnumChatFormatting.GRAY + " Z-Soul has gained " + EnumChatFormatting.GREEN + Methods.numSep(exp) + " exp!");
		return count;
	}

	/**
	 * Challenger upgrades (4-12) raise their unlocked total one tier at a time; the other tokens
	 * are used through their /character command and stay in hand.
	 */
	int useCharacterItem(EntityPlayer player, int damage) {
		// A token outside 4-12 is only explained and returns 0, so it stays in the stack.
		if (damage < 4 || damage > 12) {
			String command = damage >= 0 && damage <= 3 ? characterCommands[damage] : damage >= 20 && damage <= 23 ? "slotUnlock" : damage == 30 ? "change persona" : damage == 31 ? "change face" : damage == 32 ? "change name" : null;
			if (command != null) BridgeUtils.addALogMessage(player, EnumChatFormatting.YELLOW + "This item is used by running /character " + command);
			return 0;
		}
		// Each run of three damages is one upgrade: 4-6 cKillLimit, 7-9 cRespawnTime and 10-12
		// cTimeLimit; for example, damage 8 sets "cRespawnTimeTotal" to tier 2.
		String tag = challengerTags[(damage - 4) / 3] + "Total";
		int tier = (damage - 4) % 3 + 1;
		int total = BridgeUtils.getInt(player, tag);
		// Tiers unlock strictly in order: tier 2 needs a total of exactly 1. A higher total
		// reports the tier as already unlocked, and a lower one asks for the previous tier.
		if (total != tier - 1) {
			BridgeUtils.addALogMessage(player, EnumChatFormatting.RED + (total >= tier ? "This upgrade is already unlocked!" : "Unlock the previous upgrade first!"));
			return 0;
		}
		JRMCoreH.setInt(tier, player, tag);
		if (player instanceof EntityPlayerMP) {
			String data = "";
			// The client gets each limit with its total, as "limit,total" for all three, joined by
			// commas.
			for (String limit : challengerTags) data = Methods.addToExisting(data, BridgeUtils.getInt(player, limit) + "," + BridgeUtils.getInt(player, limit + "Total"), ",", true);
			BridgePD.tellClient((EntityPlayerMP) player, "cData:" + data);
		}
		BridgeUtils.addALogMessage(player, EnumChatFormatting.GREEN + "Challenger upgrade unlocked!");
		return 1;
	}

	/** A title scroll, rank scroll or cosmetic bag unlocks the entry its damage names. */
	int unlockEntry(EntityPlayer player, Item item, int entry) {
		String tag = item instanceof ItemTitle ? "titles" : item instanceof ItemRank ? "ranks" : "cosmetics";
		// Cosmetics are stored as three-digit numbers tagged on or off, as Methods.cosmeticsCheck reads them.
		String value = item instanceof ItemCosmetic ? String.format("%03d", entry) : "" + entry;
		String existing = BridgeUtils.getString(player, tag);
		for (String unlocked : existing.split(",")) {
			// The prefix test also matches a cosmetic stored with any "-" suffix after its number.
			if (unlocked.equals(value) || unlocked.startsWith(value + "-")) {
				BridgeUtils.addALogMessage(player, EnumChatFormatting.RED + "You have already unlocked this!");
				return 0;
			}
		}
		JRMCoreH.setString(Methods.addToExisting(existing, value + (item instanceof ItemCosmetic ? "-on" : ""), ",", true), player, tag);
		if (item instanceof ItemTitle) StatisticsUtils.setStatistic(player, 0, "titUnl", 1, 0);
		BridgeUtils.addALogMessage(player, EnumChatFormatting.GREEN + "Unlocked a new " + (item instanceof ItemTitle ? "Title" : item instanceof ItemRank ? "Rank" : "Cosmetic") + "!");
		return 1;
	}

	/** Adds amount to the entry id of an "id,value" list joined by ':' (see FormUtil). */
	static void addPairValue(EntityPlayer player, String tag, String id, int amount) {
		// A pair list such as "1,500:4,20" is split on ':'; empty parts, as from an empty tag, are
		// skipped.
		String[] pairs = BridgeUtils.getString(player, tag).split(":");
		String data = "";
		boolean found = false;
		for (String pair : pairs) {
			if (pair.isEmpty()) continue;
			if (pair.split(",")[0].equals(id)) {
				// The sum is done in long and capped at Integer.MAX_VALUE; for example, "4,20"
				// with amount 30 becomes "4,50".
				pair = id + "," + Math.min(Integer.MAX_VALUE, Long.parseLong(pair.split(",")[1]) + amount);
				found = true;
			}
			data = Methods.addToExisting(data, pair, ":", true);
		}
		if (!found) data = Methods.addToExisting(data, id + "," + amount, ":", true);
		JRMCoreH.setString(data, player, tag);
	}

	/** Takes used items from the stack; an emptied stack leaves the player's inventory. */
	public static void consume(EntityPlayer player, ItemStack stack, int used) {
		stack.field_77994_a -= used;
		if (stack.field_77994_a <= 0) {
			ItemStack[] inventory = player.field_71071_by.field_70462_a;
			// Slots of field_70462_a are matched to the stack by identity, so only that exact
			// object is removed.
			for (int slot = 0; slot < inventory.length; slot++) if (inventory[slot] == stack) inventory[slot] = null;
		}
	}
}
