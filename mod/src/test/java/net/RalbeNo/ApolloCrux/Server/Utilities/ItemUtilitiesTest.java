/*
 * Checks server-side item use. holdAndRelease puts a stack in the selected first slot,
 * right-clicks it, checks that the player is now using that stack, and releases it. Each test
 * compares the player's JRMCore data before and after. Expected gains are built from the
 * multipliers in Bridge Main, so the tests hold for any configured value.
 */
package net.RalbeNo.ApolloCrux.Server.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import RalveNor.JRMCore.JRMCoreH;

import net.RalbeNo.ApolloCrux.Bridge.Main;
import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.BeforeClass;
import org.junit.Test;

public class ItemUtilitiesTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
	}

	/** Holds the stack in the first slot, right-clicks (which starts its use) and lets go after a second. */
	static void holdAndRelease(EntityPlayer player, ItemStack stack) {
		player.field_71071_by.field_70461_c = 0;
		player.field_71071_by.func_70299_a(0, stack);
		stack.func_77973_b().func_77659_a(stack, player.field_70170_p, player);
		// Fails here if the right-click did not start using the stack, so a refused use shows up
		// before the release.
		assertSame(stack, player.func_71011_bu());
		// 72000 - 20 is the use time left; for an item whose use lasts 72000 ticks, that reads as
		// held for 20 ticks.
		stack.func_77973_b().func_77615_a(stack, player.field_70170_p, player, 72000 - 20);
	}

	@Test
	public void releasingTpItemAddsTp() {
		EntityPlayer player = Launch.serverPlayer();
		int tp = JRMCoreH.getInt(player, "jrmcTpint");
		ItemStack stack = new ItemStack(ApolloItemRegistry.itemTP1K, 2);
		holdAndRelease(player, stack);
		// The gain is 1000 TP times tpMulti, cut to an int: a multiplier of 1.5 gives 1500. One of
		// the two items is used up.
		assertEquals(tp + (int) (1000 * Main.tpMulti), JRMCoreH.getInt(player, "jrmcTpint"));
		assertEquals(1, stack.field_77994_a);
	}

	@Test
	public void someoneElsesTpItemGivesNothing() {
		EntityPlayer player = Launch.serverPlayer();
		int tp = JRMCoreH.getInt(player, "jrmcTpint");
		ItemStack stack = new ItemStack(ApolloItemRegistry.itemTP1K);
		// A uuid tag naming another player marks the item as someone else's: the TP must not
		// change and the item is not used up.
		stack.field_77990_d = new NBTTagCompound();
		stack.field_77990_d.func_74778_a("uuid", "someone-else");
		holdAndRelease(player, stack);
		assertEquals(tp, JRMCoreH.getInt(player, "jrmcTpint"));
		assertEquals(1, stack.field_77994_a);
	}

	@Test
	public void kaioShardGivesExpToTheSelectedKaiokenStage() {
		EntityPlayer player = Launch.serverPlayer();
		JRMCoreH.setString("kk1,2:kk2,1", player, "daTechnique");
		JRMCoreH.setString("kk1,5:kk2,30", player, "daTechniqueXP");
		// The XP string gives stage kk1 5 and kk2 30; selecting 2 means only kk2's 30 grows, by 15
		// times expMulti cut to an int, so 45 at a multiplier of 1.
		JRMCoreH.setInt(2, player, "kaioSelected");
		holdAndRelease(player, new ItemStack(ApolloItemRegistry.kaioShard));
		assertEquals("kk1,5:kk2," + (30 + (int) (15 * Main.expMulti)), JRMCoreH.getString(player, "daTechniqueXP"));
	}

	@Test
	public void aPresentReleasedWhileTheCharacterDataLoadsIsKept() {
		// A player never seen before, so no character data has loaded; releasing the present must
		// leave the very same stack in slot 0.
		EntityPlayerMP player = new EntityPlayerMP(Launch.serverWorld(), new GameProfile(UUID.randomUUID(), "Newcomer"));
		ItemStack present = new ItemStack(ApolloItemRegistry.jollyPrizePresent);
		holdAndRelease(player, present);
		assertSame(present, player.field_71071_by.func_70301_a(0));
	}
}
