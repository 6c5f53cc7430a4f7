/*
 * Uses a TP booster item the way a player does, a right-click and then a release after one second.
 * It then reads back daTPHolder, the string in which boosters are recorded.
 */
package net.RalbeNo.ApolloCrux.Server.Utilities.Systems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;

public class BoosterUtilitiesTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void boosterItemAddsItsBooster() {
		EntityPlayer player = Launch.serverPlayer();
		// Empties the holder first, so the result shows only this booster.
		BridgeUtils.setString("", player, "daTPHolder");
		// The second booster of the second pair: the fourth TP booster (1.2, an hour).
		ItemStack booster = new ItemStack(ApolloItemRegistry.tpbooster2, 1, 1);
		player.field_71071_by.field_70461_c = 0;
		player.field_71071_by.func_70299_a(0, booster);
		booster.func_77973_b().func_77659_a(booster, player.field_70170_p, player);
		booster.func_77973_b().func_77615_a(booster, player.field_70170_p, player, 72000 - 20);
		// Six counts separated by semicolons; the fourth, at index 3, goes from 0 to 1 for the
		// fourth TP booster.
		assertEquals("0;0;0;1;0;0", BridgeUtils.getString(player, "daTPHolder"));
		// The single booster is used up, which leaves slot 0 empty.
		assertNull(player.field_71071_by.func_70301_a(0));
	}
}
