package net.RalbeNo.ApolloCrux.Bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Inventory.ContainerCPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.GuiRegistry;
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
	public void shiftClickMovesRecoveryItemIntoRecoverySlot() {
		EntityPlayer player = Launch.serverPlayer();
		player.openGui(Main.instance, GuiRegistry.CUSTOM_INVENTORY, player.field_70170_p, 0, 0, 0);
		assertTrue(player.field_71070_bA instanceof ContainerCPlayer);

		ItemStack senzu = new ItemStack(ApolloItemRegistry.senzuBean, 3);
		player.field_71071_by.func_70299_a(0, senzu);
		// Hotbar slot 0 is container slot 36; the first recovery slot is 60 (custom slot 15).
		player.field_71070_bA.func_82846_b(player, 36);

		ItemStack moved = ExtendedPlayer.get(player).inventory.func_70301_a(15);
		assertSame(ApolloItemRegistry.senzuBean, moved.func_77973_b());
		assertEquals(3, moved.field_77994_a);
		player.func_71053_j();
	}
}
