/*
 * Uses a jolly present from the selected first slot as a player would: a right-click, then a
 * release after one second. It then checks that one of the two presents was used up and that
 * exactly one prize appeared elsewhere in the inventory.
 */
package net.RalbeNo.ApolloCrux.Server.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;

public class EventUtilTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void jollyPresentRollsAPrize() {
		EntityPlayer player = Launch.serverPlayer();
		// Empties all 36 main slots, so any stack found in slots 1 to 35 afterwards can only be a
		// prize.
		for (int slot = 0; slot < 36; slot++) player.field_71071_by.func_70299_a(slot, null);
		// Two presents with damage value 3; using one leaves a stack of 1.
		ItemStack present = new ItemStack(ApolloItemRegistry.jollyPrizePresent, 2, 3);
		player.field_71071_by.field_70461_c = 0;
		player.field_71071_by.func_70299_a(0, present);
		present.func_77973_b().func_77659_a(present, player.field_70170_p, player);
		// 72000 - 20 is the use time left; for an item whose use lasts 72000 ticks, that reads as
		// held for 20 ticks, one second.
		present.func_77973_b().func_77615_a(present, player.field_70170_p, player, 72000 - 20);

		assertEquals(1, present.field_77994_a);
		int prizes = 0;
		for (int slot = 1; slot < 36; slot++) {
			ItemStack stack = player.field_71071_by.func_70301_a(slot);
			if (stack != null) prizes++;
		}
		// Exactly one prize: none or two both fail.
		assertTrue("one prize in the inventory", prizes == 1);
	}
}
