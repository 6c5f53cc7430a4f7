/*
 * Checks the places where the mod's screens and sound stand in for the host game's own: the pause
 * menu, the settings screen's controls button, the menu music and the main menu's startup prompt.
 * Each test works on the one shared launched client and sets the current screen back to null when
 * it is done, so later tests start in game with no screen.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import net.RalbeNo.ApolloCrux.Client.ScreenInput;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.EscapeMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SettingsMenu;
import net.RalbeNo.ApolloCrux.Client.Utils.LaunchInfo;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;

public class HostScreensTest {

	@BeforeClass
	public static void start() throws Exception {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void escapeInGameOpensTheEscapeMenuInPlaceOfThePauseMenu() {
		Minecraft mc = Launch.minecraft();
		// What Escape does in game with no screen open: the pause menu, which the mod swaps for its own.
		mc.func_147108_a(null);
		mc.func_71385_j();
		assertTrue(mc.field_71462_r instanceof EscapeMenu);
		// Closed again so the escape menu does not stay open for the next test.
		mc.func_147108_a(null);
	}

	@Test
	public void settingsControlsButtonSavesOptionsAndOpensControls() {
		Minecraft mc = Launch.minecraft();
		SettingsMenu menu = new SettingsMenu(new EscapeMenu(false), mc.field_71474_y);
		mc.func_147108_a(menu);
		File options = new File(Launch.gameDir(), "options.txt");
		// The options file is deleted first, so its existence after the click shows the button
		// saved the options.
		options.delete();
		// Row one: the controls button (id 101) on the right.
		menu.click(menu.field_146294_l / 2 + 5 + 10, menu.field_146295_m / 6 + 42 + 10, 0);
		assertTrue(mc.field_71462_r instanceof GuiControls);
		assertTrue(options.exists());
		mc.func_147108_a(null);
	}

	@Test
	public void menuMusicPlaysTheMenuTrack() {
		SoundUtils.playSound("menu");
		List<ISound> played = Launch.minecraft().func_147118_V().getPlayedSounds();
		// The last entry of the played list is taken as the sound playSound just started.
		assertEquals("dbapollo:music.menu", played.get(played.size() - 1).func_147650_b().toString());
	}

	@Test
	public void theMainMenusNeodymiumPromptClosesAtItsFirstAnswer() throws Exception {
		Minecraft mc = Launch.minecraft();
		// Set before the menu opens, so the prompt shows on it.
		LaunchInfo.hasNeodymium = true; // what the start's look at mods/ sets for a neodymium jar
		try {
			mc.func_147108_a(new MainMenu());
			// Button 0 is the first answer; the menu staying a MainMenu shows the prompt closed
			// back to it.
			ScreenInput.press(mc.field_71462_r, 0);
			assertTrue(mc.field_71462_r instanceof MainMenu);
		} finally {
			// Reset in finally, so later tests open the main menu with no prompt even if the
			// assertion fails.
			LaunchInfo.hasNeodymium = false;
			mc.func_147108_a(null);
		}
	}
}
