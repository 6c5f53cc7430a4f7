package net.RalbeNo.ApolloCrux.Bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Inventory.ContainerCustomChest;
import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.GuiRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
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
	public void closingSavesTheTabAndOpeningLoadsIt() {
		EntityPlayer player = Launch.serverPlayer();
		Variables.setValue("cSlotLoad", -1); // the player's data is loaded
		player.openGui(Main.instance, GuiRegistry.GLOBAL_CHEST, player.field_70170_p, 1, 0, 0);
		ContainerCustomChest chest = (ContainerCustomChest) player.field_71070_bA;
		assertEquals(1, chest.tab);
		((Slot) chest.field_75151_b.get(0)).func_75215_d(new ItemStack(ApolloItemRegistry.enhanceGem, 5));
		player.func_71053_j();
		assertTrue(player.getEntityData().func_74775_l("globalChest").func_74764_b("tab1"));

		// Forget the tab in memory; reopening reads it back from the player's data.
		ExtendedPlayer.get(player).globalChestInventories.get(1).func_70299_a(0, null);
		player.openGui(Main.instance, GuiRegistry.GLOBAL_CHEST, player.field_70170_p, 1, 0, 0);
		ItemStack loaded = ((Slot) player.field_71070_bA.field_75151_b.get(0)).func_75211_c();
		assertSame(ApolloItemRegistry.enhanceGem, loaded.func_77973_b());
		assertEquals(5, loaded.field_77994_a);
		assertNull(ExtendedPlayer.get(player).globalChestInventories.get(0).func_70301_a(0));
		player.func_71053_j();
	}

	@After
	public void forgetLoadedData() {
		Variables.removeValue("cSlotLoad");
	}
}
