/*
 * Opens the core mod's JRMCoreGuiScreen pages in a window and presses their buttons by id through
 * ScreenInput, checking the results in InfoHandler, ApolloConfig and the config file on disk. A
 * key press is made by marking the binding down, running one tick and releasing it. The tests set
 * the player values the pages read, such as pwr, acc, PlyrAttrbts and curTP, themselves.
 */
package net.RalbeNo.ApolloCrux.Client.Joins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import RalveNor.JRMCore.JRMCoreGuiScreen;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.ScreenInput;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomMenuButton;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.launchwrapper.Launch;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stat menu the core mod's gui ids open, drawn and pressed as a player would. */
public class StatMenuTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
		ScreenInput.window();
	}

	@Test
	public void theStatMenuKeyOpensTheSheetOfACharacterAndClosesItAgain() throws Exception {
		Minecraft mc = Launch.minecraft();
		mc.func_147108_a(null);
		// The key code bound to DS, used both to open the menu and, typed into the screen, to
		// close it again.
		int key = ClientKeyHandler.DS.func_151463_i();
		// With pwr and acc at 1 the key opens the sheet with gui id 10; the finally block sets
		// both back to 0.
		InfoHandler.pwr = InfoHandler.acc = 1;
		try {
			KeyBinding.func_74510_a(key, true);
			Launch.runTicks(1);
			KeyBinding.func_74510_a(key, false);
			assertEquals(10, ((JRMCoreGuiScreen) mc.field_71462_r).guiID);
			mc.field_71462_r.typeKey('v', key);
			assertNull(mc.field_71462_r);
		} finally {
			InfoHandler.pwr = InfoHandler.acc = 0;
			// The frame drawn for a character found the player in the spawn area (no attacks there).
			QuickSelection.inSpawn = false;
		}
	}

	@Test
	public void aGraphicSettingsRowTogglesItsSettingAndWritesItToTheConfigFile() throws Exception {
		JRMCoreGuiScreen page = new JRMCoreGuiScreen(10000, 0);
		Launch.minecraft().func_147108_a(page);
		page.func_73863_a(0, 0, 1F);
		boolean auras = ApolloConfig.playerAuras;
		try {
			// Button 100000 flips playerAuras and must write the new value after "Player Auras
			// (default: true):" in ApolloConfig.cfg.
			ScreenInput.press(page, 100000);
			assertEquals(!auras, ApolloConfig.playerAuras);
			String config = new String(Files.readAllBytes(new File(Launch.gameDir(), "config/Apollo/ApolloConfig.cfg").toPath()), StandardCharsets.UTF_8);
			assertTrue(config.contains("Player Auras (default: true):" + !auras));
		} finally {
			// Presses again only when the setting is still flipped, so the file and the field end
			// as they were found.
			if (ApolloConfig.playerAuras != auras) ScreenInput.press(page, 100000);
		}
	}

	@Test
	public void anAttributeUpgradeOnTheSheetIsRefusedWithTooFewTPAndTakenWithEnough() throws Exception {
		JRMCoreGuiScreen sheet = new JRMCoreGuiScreen(10);
		Launch.minecraft().func_147108_a(sheet);
		InfoHandler.PlyrAttrbts = new int[] { 100, 50, 40, 30 };
		// The cost of raising attribute 0; one TP less than that must change nothing, while
		// exactly that much raises 100 to 101 and leaves 0 TP.
		int cost = BridgeUtils.upgradeCost(InfoHandler.PlyrAttrbts, 0);
		InfoHandler.curTP = cost - 1;
		sheet.func_73863_a(0, 0, 1F);
		ScreenInput.press(sheet, 110);
		assertArrayEquals(new int[] { 100, 50, 40, 30 }, InfoHandler.PlyrAttrbts);
		assertEquals(cost - 1, InfoHandler.curTP);

		InfoHandler.curTP = cost;
		ScreenInput.press(sheet, 110);
		assertArrayEquals(new int[] { 101, 50, 40, 30 }, InfoHandler.PlyrAttrbts);
		assertEquals(0, InfoHandler.curTP);
	}

	@Test
	public void anAttributeUpgradeButtonLightsUnderItsDrawnFaceOnly() throws Exception {
		JRMCoreGuiScreen sheet = new JRMCoreGuiScreen(10);
		Launch.minecraft().func_147108_a(sheet);
		InfoHandler.PlyrAttrbts = new int[] { 100, 50, 40, 30 };
		sheet.func_73863_a(0, 0, 1F);
		CustomMenuButton upgrade = (CustomMenuButton) ScreenInput.button(sheet, 110);
		float scale = JRMCoreGuiScreen.scaleAll;
		// At scale 1 the stored and drawn widths match, leaving no point between their edges to
		// test.
		Assume.assumeTrue("the window's scale", scale != 1F);
		// Midway between the edges of the 10-wide stored size and of the face drawn at the scale.
		int x = (int) (upgrade.field_146128_h + 5 + 5 * scale), y = (int) (upgrade.field_146129_i + 1);
		upgrade.func_146112_a(Launch.minecraft(), x, y);
		assertEquals(scale > 1F, CustomMenuButton.strHover);
	}
}
