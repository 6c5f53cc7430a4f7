/*
 * Checks the server's account data held through SqlDriver and StatisticsUtils. A statistic that is
 * written must read back one higher. A player who has never been seen must get a loaded account
 * slot once the login event is posted.
 */
package net.RalbeNo.ApolloCrux.Server.MySql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.RalbeNo.ApolloCrux.Bridge.Utils.StatisticsUtils;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;

public class SqlDriverTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void accountStatisticIsReadBackFromTheDatabase() {
		EntityPlayer player = Launch.serverPlayer();
		// Reads the current count first, so the test holds whatever votes are already stored: with
		// 3 stored, it expects 4 after the call with 1.
		int votes = StatisticsUtils.getStatistic(player, 2, "vote");
		StatisticsUtils.setStatistic(player, 2, "vote", 1, 0);
		assertEquals(votes + 1, StatisticsUtils.getStatistic(player, 2, "vote"));
		assertTrue(SqlDriver.isSlotLoaded(player));
	}

	@Test
	public void aNewPlayersAccountIsMadeAtLogin() {
		EntityPlayerMP player = new EntityPlayerMP(Launch.serverWorld(), new GameProfile(UUID.randomUUID(), "Newcomer"));
		// A new player with a random UUID has no slot loaded before logging in.
		assertFalse(SqlDriver.isSlotLoaded(player));
		// Posts the login event on FML's bus, where login handlers receive it, and the slot must
		// then be loaded.
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
		assertTrue(SqlDriver.isSlotLoaded(player));
	}
}
