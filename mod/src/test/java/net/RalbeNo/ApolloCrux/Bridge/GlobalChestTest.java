/*
 * Opens the shared chest through request 998 and checks that its tabs are saved and loaded from
 * the player's data, not from memory alone. Tab switches are pressed as buttons on the client
 * screen, and the tab number is compared on both the server container and the client screen's
 * container. The cSlotLoad variable is set at the start of each test and removed after each one,
 * so neither test depends on the other's setting.
 */
package net.RalbeNo.ApolloCrux.Bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Inventory.ContainerCustomChest;
import net.RalbeNo.ApolloCrux.Bridge.Inventory.GlobalChestInventory;
import net.RalbeNo.ApolloCrux.Bridge.Inventory.GuiCustomChest;
import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.ScreenInput;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class GlobalChestTest {

	@BeforeClass
	public static void start() throws Exception {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void requestOpensTheChestAndSwitchingTabsSavesTheTabLeft() throws Exception {
		Variables.setValue("cSlotLoad", -1); // the player's data is loaded
		Minecraft mc = Launch.minecraft();
		EntityPlayer player = Launch.serverPlayer();
		BridgePD.tellServer(998);
		// The cast fails unless the server player's open container is the chest once the request
		// returns.
		ContainerCustomChest chest = (ContainerCustomChest) player.field_71070_bA;
		assertEquals(0, chest.tab);

		// Shift-click on hotbar slot 0 (container slot 54) puts the stack into the tab, on both sides.
		player.field_71071_by.func_70299_a(0, new ItemStack(ApolloItemRegistry.enhanceGem, 5));
		// The client player gets the same stack, because each side applies the click to its own
		// inventory.
		mc.field_71439_g.field_71071_by.func_70299_a(0, new ItemStack(ApolloItemRegistry.enhanceGem, 5));
		mc.field_71442_b.func_78753_a(0, 54, 0, 1, mc.field_71439_g);
		// Button 1 switches to tab 1, which saves tab 0 as it is left.
		ScreenInput.press(mc.field_71462_r, 1);
		assertEquals(1, ((ContainerCustomChest) player.field_71070_bA).tab);
		assertEquals(1, ((ContainerCustomChest) ((GuiCustomChest) mc.field_71462_r).field_147002_h).tab);
		// Slot 0 of tab 1 is empty, so the stack stayed in tab 0.
		assertNull(((Slot) player.field_71070_bA.field_75151_b.get(0)).func_75211_c());

		// Forget tab 0 in memory; going back reads it from what the switch saved.
		ExtendedPlayer.get(player).globalChestInventories.get(0).func_70299_a(0, null);
		// Back on tab 0 the slot is filled from saved data, which is why the 5 gems come back.
		ScreenInput.press(mc.field_71462_r, 0);
		ItemStack loaded = ((Slot) player.field_71070_bA.field_75151_b.get(0)).func_75211_c();
		assertSame(ApolloItemRegistry.enhanceGem, loaded.func_77973_b());
		assertEquals(5, loaded.field_77994_a);
		// Closing the screen closes the server's container too.
		mc.field_71439_g.func_71053_j();
		assertNull(player.field_71070_bA);
	}

	@After
	public void forgetLoadedData() {
		// Runs after every test, so later tests don't see the loaded-data flag.
		Variables.removeValue("cSlotLoad");
	}

	@Test
	public void openingATabEmptiesTheSlotsItsSavedDataHasEmpty() throws Exception {
		Variables.setValue("cSlotLoad", -1); // the player's data is loaded
		Minecraft mc = Launch.minecraft();
		EntityPlayer player = Launch.serverPlayer();
		BridgePD.tellServer(998);
		GlobalChestInventory tab = ExtendedPlayer.get(player).globalChestInventories.get(0);
		// Empties slot 0 before the close, so the saved tab 0 has that slot empty.
		tab.func_70299_a(0, null);
		mc.field_71439_g.func_71053_j(); // saves tab 0 with slot 0 empty

		// Memory and the save now differ: 5 gems here, nothing in the saved tab.
		tab.func_70299_a(0, new ItemStack(ApolloItemRegistry.enhanceGem, 5));
		BridgePD.tellServer(998);
		// Reopening lets the saved empty slot override the stack held in memory.
		assertNull(((Slot) player.field_71070_bA.field_75151_b.get(0)).func_75211_c());
		// Closes again, so the chest isn't left open for other tests.
		mc.field_71439_g.func_71053_j();
	}
}
