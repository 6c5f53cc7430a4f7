package net.RalbeNo.ApolloCrux.Bridge;

import static org.junit.Assert.assertSame;

import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;

public class ItemUseTest {

	@BeforeClass
	public static void start() throws Exception {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void rightClickOnTpStartsHoldingIt() {
		EntityPlayer player = Launch.serverPlayer();
		ItemStack tp = new ItemStack(ApolloItemRegistry.itemTP1K);
		player.field_71071_by.func_70299_a(0, tp);
		tp.func_77973_b().func_77659_a(tp, player.field_70170_p, player);
		assertSame(tp, player.func_71011_bu());
	}
}
