/*
 * Checks behaviour that depends on the start finding the mod's jar and the placeholder art: the
 * version string, the HUD health bar and a challenger button's hover, the flying and
 * transformation animations with the map key, a ki blast's draw, the first start's prompt and
 * screens, the hotbar at a large GUI scale, and reading a config with a blanked value. inGame runs
 * before and after each test, so every one starts and ends with a window, no screen and game
 * focus. Static flags and files changed by a test are restored in finally.
 */
package net.RalbeNo.ApolloCrux.Client.Joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import RalveNor.JRMCore.JRMCoreGuiScreen;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_KiAttack;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.ScreenInput;
import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.GUI.ChallengerStage;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.Prompt;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetCharacter;
import net.RalbeNo.ApolloCrux.Client.GUI.MapMap;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.LaunchInfo;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.launchwrapper.Launch;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/** The start as a player's install has it: the mod's jar in mods/ and blank placeholders for the art it loads. */
public class InstallTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
	}

	@Before
	@After
	public void inGame() {
		ScreenInput.window();
		Launch.minecraft().func_147108_a(null);
		Launch.minecraft().func_71381_h();
	}

	@Test
	public void theJarsNameGivesTheVersionThatTheHudAndChallengerPickersDrawPast() throws Exception {
		// Main.version and Main.build are set by the start from the jar's name; this is the string
		// built from them.
		assertEquals("ver. 2.0 build #1", ClientUtils.buildVersionString(Main.version, Main.build));
		byte acc = InfoHandler.acc;
		InfoHandler.acc = 1;
		// Cleared so the coming tick must load the health bar again, which it does with account 1.
		Reach.set(OnScreen.class, "healthBarLoaded", false);
		Launch.runTicks(1);
		// The account goes back before the assertion, so a failed check still leaves it as found.
		InfoHandler.acc = acc;
		assertTrue((Boolean) Reach.get(OnScreen.class, "healthBarLoaded"));

		ChallengerStage stage = new ChallengerStage();
		Launch.minecraft().func_147108_a(stage);
		GuiButton button = ScreenInput.buttons(stage).get(0);
		// A frame is drawn with the mouse on the button's top-left corner, which should mark it
		// hovered.
		stage.func_73863_a(button.field_146128_h, button.field_146129_i, 0);
		// The hovered flag is not public, so it is read by reflection.
		Field hovered = GuiButton.class.getDeclaredField("field_146123_n");
		hovered.setAccessible(true);
		assertTrue(hovered.getBoolean(button));
	}

	@Test
	public void aFlyingOrTransformingPlayersTickGoesOnToTheMapKey() throws Exception {
		EntityClientPlayerMP player = Launch.minecraft().field_71439_g;
		Body body = Body.getBody(player);
		double y = player.field_70163_u;
		try {
			ClientHandler.isFlying = true;
			// Flying, ten blocks up and with x motion 1, so the body plays the flying animation.
			player.func_70107_b(player.field_70165_t, y + 10, player.field_70161_v);
			player.field_70159_w = 1;
			Launch.runTicks(1);
			assertEquals("flying", body.animationUtils.getAnimationName("body"));
			// With asc 1 and M down, one tick must both start the transformation and still reach
			// the map key.
			InfoHandler.asc = 1;
			Reach.key(Keyboard.KEY_M, true);
			Launch.runTicks(1);
			assertEquals("transformationRage", body.animationUtils.getAnimationName("body"));
			assertTrue((Boolean) Reach.get(MapMap.class, "mapOpening"));
		} finally {
			Reach.key(Keyboard.KEY_M, false);
			ClientHandler.isFlying = false;
			InfoHandler.asc = 0;
			player.func_70107_b(player.field_70165_t, y, player.field_70161_v);
			player.field_70159_w = 0;
		}
	}

	@Test
	public void theKiBlastDrawsAndHandsTheFrameBack() {
		Minecraft mc = Launch.minecraft();
		Entity_KiAttack blast = new Entity_KiAttack(mc.field_71439_g, null, 0, 0xFF0000, -1, -1, 50, 1, 1, 0, 10, 0, 100);
		// Three blocks along z from the player, so it is drawn in the frame.
		blast.func_70012_b(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v + 3, 0, 0);
		mc.field_71441_e.func_72838_d(blast);
		// The model-view stack depth must be the same after the frame, so the blast's render pops
		// every matrix it pushes.
		int depth = GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH);
		Launch.runTicks(1);
		// Killed so it is not drawn in later tests.
		blast.func_70106_y();
		assertEquals(depth, GL11.glGetInteger(GL11.GL_MODELVIEW_STACK_DEPTH));
	}

	@Test
	public void theFirstStartsScreensWaitForEachOtherAndThePromptsAnswerIsSaved() throws Exception {
		Minecraft mc = Launch.minecraft();
		// The first-start flags are set back so the tick runs the whole first-start sequence
		// again.
		LaunchInfo.firstTimePrompt = true;
		Reach.set(ClientHandler.class, "characterSelectShown", false);
		Reach.set(ClientHandler.class, "newsShown", false);
		Variables.setValue("cSlotLoad", -1);
		try {
			// Two ticks let the prompt open before anything else.
			Launch.runTicks(2);
			assertTrue(mc.field_71462_r instanceof Prompt);
			ScreenInput.press(mc.field_71462_r, 0); // Don't Send
			String config = new String(Files.readAllBytes(new File(Launch.gameDir(), "config/Apollo/ApolloConfig.cfg").toPath()));
			assertTrue(config.contains("Send basic system information on Client Launch (default: true):false"));
			// The next screen opens only after the prompt is answered.
			Launch.runTicks(2);
			assertTrue(mc.field_71462_r instanceof SetCharacter);
			// Closing SetCharacter lets the next start screen open on the following tick.
			mc.func_147108_a(null);
			Launch.runTicks(1);
			assertEquals(30, ((JRMCoreGuiScreen) mc.field_71462_r).guiID);
		} finally {
			Variables.removeValue("cSlotLoad");
			// The default answer is put back and saved, so the config file on disk matches it
			// again.
			ApolloConfig.sendLaunchInfo = true;
			ApolloConfig.apolloConfig.save();
		}
	}

	/** On a 1440p window the automatic GUI scale is 6; the hotbar still draws. */
	@Test
	public void theHotbarDrawsOnALargeWindowsGuiScale() {
		Minecraft mc = Launch.minecraft();
		int width = mc.field_71443_c, height = mc.field_71440_d, guiScale = mc.field_71474_y.field_74335_Z;
		// With scale 0 (automatic) the scale grows while width / (scale + 1) ≥ 320 and height /
		// (scale + 1) ≥ 240: 1440 / 6 = 240 allows 6, 1440 / 7 does not, giving a 426 by 240 GUI.
		mc.field_71443_c = 2560;
		mc.field_71440_d = 1440;
		mc.field_71474_y.field_74335_Z = 0;
		try {
			// The test passes when the overlay draws at that size without throwing.
			mc.field_71456_v.func_73830_a(0F, false, 0, 0);
		} finally {
			mc.field_71443_c = width;
			mc.field_71440_d = height;
			mc.field_71474_y.field_74335_Z = guiScale;
		}
	}

	@Test
	public void aConfigValueClearedByHandLoadsAsItsDefault() throws Exception {
		File file = new File(Launch.gameDir(), "config/Apollo/ApolloConfig.cfg");
		// Saving first makes the file match the current values; its bytes are kept for finally.
		ApolloConfig.apolloConfig.save();
		byte[] saved = Files.readAllBytes(file.toPath());
		try {
			// In multiline mode the regex keeps the key and its default note and drops the value:
			// a line ending ":3" now ends ":".
			String config = new String(saved, "UTF-8").replaceFirst("(?m)^(Gui Theme Color \\(default: 0\\):).*$", "$1");
			Files.write(file.toPath(), config.getBytes("UTF-8"));
			// Set to 2 so only the reload can make it 0.
			ApolloConfig.guiColor = 2;
			ApolloConfig.initConfig(false);
			assertEquals(0, ApolloConfig.guiColor);
		} finally {
			// The original file goes back and is reloaded, so later tests read the real values.
			Files.write(file.toPath(), saved);
			ApolloConfig.initConfig(false);
		}
	}
}
