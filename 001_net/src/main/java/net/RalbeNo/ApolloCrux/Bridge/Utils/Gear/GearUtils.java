/*
 * Holds the rating, enhancement and breakdown rules for gear, with tables filled once by the
 * static block when the class loads. The two stat-factor methods scale a piece's rating through
 * calculateRatingSync. That method compares the rating with getGearRatingSync, which uses the role
 * level from getGearRoleLv. getEnhanceChance and getBreakdownList read the gear's NBT tags
 * enhanceCount, rarity and ability, and treat a missing tag as 0.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils.Gear;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemEnhanceRune;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemGearCoin;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Server.Utilities.StatUtilities;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Gear tables and formulas shared by the gear tooltips and the Black Smith. Tables by rarity
 * follow ApolloItemRegistry.rarityDetails (0 botched common .. 6 special). A gear rating reads as
 * a percent: at rating 100 a role's stat numbers are percents, and the static bonus is the rating
 * itself.
 */
public class GearUtils {

	/**
	 * Enhancements a piece may hold, by rarity; a botched piece takes none.
	 */
	public static float[] gearEnhanceLimit = new float[] {0, 3, 4, 5, 6, 7, 8};
	/**
	 * Rating a rarity adds to the set's own: 50 points per whole rarity multiplier above 1.
	 */
	public static double[] gearRatingRarity = new double[ApolloItemRegistry.rarityDetails.length];
	/**
	 * Bonus to health, energy and stamina by role level (pieces of the role worn, 1 to 3).
	 */
	public static double[] gearRoleMulti = new double[] {0, 0.25, 0.5};
	/**
	 * Role points one enhancement adds to its own stat, and to every stat per enhancement held.
	 */
	public static double gearEnhanceFactor = 2, gearEnhanceTotalFactor = 0.5;
	/**
	 * Gear ore spent on one rarity upgrade.
	 */
	public static int gearUpgradeCost = 10;
	/**
	 * Ore spent to unslot a rune, [ore rarity][rune tier - 1]: the tier times (5 - ore rarity), so
	 * the best ore (rarity 4) costs the tier alone.
	 */
	public static int[][] gearAbilityUnslot = new int[5][5];

	static {
		// Each rarityDetails row must hold a Double multiplier at index 1, or class loading fails
		// with a ClassCastException; a multiplier of 2.0 gives (2 - 1) * 50 = 100.
		for (int rarity = 0; rarity < gearRatingRarity.length; rarity++)
			gearRatingRarity[rarity] = ((Double) ApolloItemRegistry.rarityDetails[rarity][1] - 1) * 50;
		// For example, ore 0 unslotting a tier 3 rune costs 3 * 5 = 15, while ore 4 costs 3.
		for (int ore = 0; ore < 5; ore++)
			for (int tier = 0; tier < 5; tier++)
				gearAbilityUnslot[ore][tier] = (tier + 1) * (5 - ore);
	}

	/**
	 * [0] is the role level: how many worn armor pieces have this role, at least 1. Pieces in the
	 * cosmetic slots don't count, as they give no stats.
	 */
	public static Double[] getGearRoleLv(EntityPlayer player, int roleId) {
		int pieces = 0;
		for (ItemStack stack : player.field_71071_by.field_70460_b) {
			if (stack != null && stack.func_77973_b() instanceof ArmorSetup && ((ArmorSetup) stack.func_77973_b()).armorRole.roleId == roleId)
				pieces++;
		}
		// The clamp keeps the level between 1 and gearRoleMulti.length, so roleLv - 1 always
		// indexes that table: no matching pieces still give 1, and four give 3.
		return new Double[] {(double) Math.max(1, Math.min(pieces, gearRoleMulti.length))};
	}

	/**
	 * The rating the player's progress carries: one point per 1% of the total stat cap reached
	 * (the sum of all attributes), raised by the role level's bonus.
	 */
	public static double getGearRatingSync(EntityPlayer player, int roleLv) {
		int level = 0;
		// When field_72995_K is set the level comes from BridgeUtils.getLevel(); otherwise it is
		// the sum of the player's attributes.
		if (player.field_70170_p.field_72995_K) level = BridgeUtils.getLevel();
		else for (int attribute : StatUtilities.PlyrAttrbts(player)) level += attribute;
		// With a cap of 100 and 5 stat names the total is 500, so level 250 gives 0.5.
		double progress = (double) level / (BridgeUtils.statCap * BridgeUtils.newStatNames.length);
		// Progress 0.5 at role level 2 gives 100 * 0.5 * 1.25 = 62.5 before BridgeUtils.round.
		return BridgeUtils.round(10, 100 * progress * (1 + gearRoleMulti[roleLv - 1]));
	}

	/**
	 * Gear rated below the player's sync is lifted to it: the factor is sync / rating. Display
	 * values and gear at or above the sync get 1.
	 */
	public static double calculateRatingSync(EntityPlayer player, double rating, ArmorRole armorRole, boolean display) {
		// Returning early on a rating of zero or less keeps sync / rating from dividing by zero.
		if (display || rating <= 0) return 1;
		double sync = getGearRatingSync(player, getGearRoleLv(player, armorRole.roleId)[0].intValue());
		// A piece rated 40 against a sync of 62.5 gets 1.5625, so its effective rating becomes
		// 62.5.
		return sync > rating ? sync / rating : 1;
	}

	/**
	 * Turns role stat numbers into fractions: rating 100 makes a 12 into +12%.
	 */
	public static float calculateStatFactor(EntityPlayer player, double rating, ArmorRole armorRole, boolean display) {
		// Dividing by 10000 turns percent points into fractions: rating 100 with factor 1 gives
		// 0.01, and a stat of 12 becomes 0.12.
		return (float) (rating * calculateRatingSync(player, rating, armorRole, display) / 10000);
	}

	/**
	 * The flat bonus per role stat point: the synced rating.
	 */
	public static float calculateStaticFactor(EntityPlayer player, double rating, ArmorRole armorRole, boolean display) {
		return (float) (rating * calculateRatingSync(player, rating, armorRole, display));
	}

	/**
	 * Percent chance that the count-th enhancement of this attempt takes: 20 per ore rarity step
	 * (ore 4 starts at 100), 5 less for every enhancement the piece will already hold, never under 5.
	 */
	public static double getEnhanceChance(ItemStack gear, int oreRarity, int count) {
		int held = gear.func_77942_o() ? gear.func_77978_p().func_74762_e("enhanceCount") : 0;
		// Ore 2 with one enhancement held, trying the second of this attempt, gives 60 - 5 * 2 =
		// 50. The result is clamped to 5..100.
		return Math.max(5, Math.min(100, 20 * (oreRarity + 1) - 5 * (held + count - 1)));
	}

	/**
	 * What breaking a stack down yields, as {stack, name} rows. Gear gives an Enhance Shard plus
	 * one per enhancement it holds, and ore of its rarity; gear coins give common ore; an
	 * identified rune gives ore of its own tier.
	 */
	public static ArrayList<Object[]> getBreakdownList(ItemStack stack) {
		ArrayList<Object[]> list = new ArrayList<>();
		// A null stack yields an empty list, not null.
		if (stack == null) return list;
		// A stack without a tag reads through an empty compound, so every key below reads as 0 or
		// false.
		NBTTagCompound nbt = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
		int oreRarity = -1;
		if (stack.func_77973_b() instanceof ArmorSetup) {
			// A piece holding 3 enhancements yields 4 shards.
			list.add(breakdownRow(new ItemStack(ApolloItemRegistry.enhanceShard, 1 + nbt.func_74762_e("enhanceCount"))));
			// Gear rarity 1 gives ore 0. Botched rarity 0 also clamps to 0, and rarity 6 clamps to
			// 4.
			oreRarity = Math.max(0, Math.min(4, nbt.func_74762_e("rarity") - 1));
		} else if (stack.func_77973_b() instanceof ItemGearCoin) {
			oreRarity = 0;
		} else if (stack.func_77973_b() instanceof ItemEnhanceRune && nbt.func_74764_b("ability")) {
			// The rune's damage value is its tier, capped at ore 4; runes without an ability tag
			// yield nothing.
			oreRarity = Math.min(4, stack.func_77960_j());
		}
		// An oreRarity still at -1 means the stack is none of the handled kinds, so no ore row is
		// added.
		if (oreRarity >= 0) list.add(breakdownRow(new ItemStack(ApolloItemRegistry.gearOre, 1, oreRarity)));
		return list;
	}

	/**
	 * The label joins the stack's display name with its count, such as a name followed by " x4".
	 */
	static Object[] breakdownRow(ItemStack result) {
		return new Object[] {result, result.func_82833_r() + " x" + result.field_77994_a};
	}
}
