/*
 * Opens the custom player inventory through a request to the server, then drives clicks through
 * the client's player controller and checks that the server player and the client player end with
 * the same items moved. Items are put into both players' inventories by hand, because each side
 * applies the click to its own copy. Each test closes the container on both sides and clears the
 * client screen, so the next test opens a fresh one.
 */
package net.RalbeNo.ApolloCrux.Bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Inventory.ContainerCPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Inventory.GuiCustomInventory;
import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;

public class CustomInventoryTest {

	@BeforeClass
	public static void start() throws Exception {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void inventoryKeyRequestOpensItAndClicksMoveRecoveryItemsInAndOutOnBothSides() {
		Minecraft mc = Launch.minecraft();
		EntityPlayer server = Launch.serverPlayer();
		// The checks that follow rely on the server container and the client screen both being in
		// place once tellServer returns.
		BridgePD.tellServer(999);
		assertTrue(server.field_71070_bA instanceof ContainerCPlayer);
		assertTrue(mc.field_71462_r instanceof GuiCustomInventory);

		for (EntityPlayer player : new EntityPlayer[] {server, mc.field_71439_g})
			player.field_71071_by.func_70299_a(0, new ItemStack(ApolloItemRegistry.senzuBean, 3));
		// Shift-click on hotbar slot 0 (container slot 36) moves it into the first recovery slot (60, custom slot 15).
		mc.field_71442_b.func_78753_a(0, 36, 0, 1, mc.field_71439_g);
		// The same checks run on both sides: the stack sits in custom slot 15 with all 3 items,
		// and the hotbar slot is empty.
		for (EntityPlayer player : new EntityPlayer[] {server, mc.field_71439_g}) {
			ItemStack moved = ExtendedPlayer.get(player).inventory.func_70301_a(15);
			assertSame(ApolloItemRegistry.senzuBean, moved.func_77973_b());
			assertEquals(3, moved.field_77994_a);
			assertNull(player.field_71071_by.func_70301_a(0));
		}

		// A click with an empty cursor takes it out again.
		mc.field_71442_b.func_78753_a(0, 60, 0, 0, mc.field_71439_g);
		for (EntityPlayer player : new EntityPlayer[] {server, mc.field_71439_g}) {
			// The stack now sits on each player's cursor, and the custom slot holds none of it.
			assertEquals(3, player.field_71071_by.func_70445_o().field_77994_a);
			assertNull(ExtendedPlayer.get(player).inventory.func_70301_a(15));
			// Closes the container on each side, so the next request opens a new one.
			player.func_71053_j();
		}
		mc.func_147108_a(null);
	}

	@Test
	public void shiftClickingMoreRecoveryItemsThanTheSlotHoldsLeavesTheRestBehind() {
		Minecraft mc = Launch.minecraft();
		EntityPlayer server = Launch.serverPlayer();
		// Reopens the inventory, because the previous test closed it.
		BridgePD.tellServer(999);
		for (EntityPlayer player : new EntityPlayer[] {server, mc.field_71439_g}) {
			// Custom slot 15 is cleared first, so a stack another test left there can't merge with
			// the new 8.
			ExtendedPlayer.get(player).inventory.func_70299_a(15, null);
			player.field_71071_by.func_70299_a(0, new ItemStack(ApolloItemRegistry.senzuBean, 8));
		}
		// A recovery slot holds 5 senzu beans.
		mc.field_71442_b.func_78753_a(0, 36, 0, 1, mc.field_71439_g);
		for (EntityPlayer player : new EntityPlayer[] {server, mc.field_71439_g}) {
			assertEquals(5, ExtendedPlayer.get(player).inventory.func_70301_a(15).field_77994_a);
			// Of the 8 beans offered, 5 fit, so 8 − 5 = 3 stay in hotbar slot 0.
			assertEquals(3, player.field_71071_by.func_70301_a(0).field_77994_a);
			// Both slots are emptied again, so no beans carry over into later tests.
			ExtendedPlayer.get(player).inventory.func_70299_a(15, null);
			player.field_71071_by.func_70299_a(0, null);
			player.func_71053_j();
		}
		mc.func_147108_a(null);
	}
}
