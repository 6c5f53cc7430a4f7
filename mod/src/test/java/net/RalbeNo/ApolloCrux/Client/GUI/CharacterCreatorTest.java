/*
 * Drives the character creator and the ki formulator by setting their static fields and pressing
 * buttons by id, then reads the results back from CharacterCreation, CreationMenu and
 * KiFormulator. open sets the race and the page, shows a fresh creator and skips its guide;
 * clickWheel turns a point of the colour wheel's 130-unit square into screen pixels and hands it
 * to CharacterUtils. ServerInbox listens from the start, so the messages the client sends to the
 * server can be checked. Because the screens keep their state in statics, each test sets every
 * field it relies on first.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import RalveNor.JRMCore.JRMCoreGuiScreen;

import java.awt.Color;
import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.ScreenInput;
import net.RalbeNo.ApolloCrux.Client.ServerInbox;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.KiMove;
import net.minecraft.client.Minecraft;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class CharacterCreatorTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
		ServerInbox.listen();
	}

	/** The creator for race rc landed on page, its guide skipped as a player would. */
	static CharacterCreation open(int rc, int page) throws ReflectiveOperationException {
		Minecraft mc = Launch.minecraft();
		// These statics survive from earlier tests, so they are set here before the screen is
		// built; colPage is -1 so that the page the creator picks can be checked.
		CharacterCreation.rc = rc;
		CharacterCreation.defaultsSet = false;
		CreationMenu.page = page;
		CreationMenu.subPage = 0;
		CreationMenu.colPage = -1;
		mc.func_147108_a(new CharacterCreation());
		// When the guide is showing, pressing button -10 skips it.
		if (CreationMenu.showingWalkThrough) ScreenInput.press(mc.field_71462_r, -10);
		return (CharacterCreation) mc.field_71462_r;
	}

	/** Clicks the colour wheel at a point of its 130-unit square, in screen pixels. */
	static void clickWheel(CharacterCreation screen, int wheelX, int wheelY) {
		// One wheel unit is displayScaleX times displayScaleY pixels across and displayScaleY
		// squared down; the square's corner sits at 0.736 of realWidth and 0.52 of the screen's
		// height.
		float unitX = CreationMenu.displayScaleX * CreationMenu.displayScaleY, unitY = CreationMenu.displayScaleY * CreationMenu.displayScaleY;
		int mouseX = (int) Math.round(CreationMenu.realWidth * 0.736D + wheelX * unitX);
		int mouseY = (int) Math.round(screen.field_146295_m * 0.52D + wheelY * unitY);
		CharacterUtils.setMouseColorSelection(mouseX, mouseY, CreationMenu.realWidth, screen.field_146295_m);
		// Cleared after each click so that no drag is left in progress between clicks.
		CreationMenu.isDraggingColorSelection = false;
	}

	static float[] hsb(int color) {
		// Splits the packed RGB int into its three bytes; the hue comes back from 0 to 1 and
		// wraps, so red is near either end.
		return Color.RGBtoHSB((color >> 16) & 255, (color >> 8) & 255, color & 255, null);
	}

	@Test
	public void pickingOnTheWheelColoursThePageItShowsWithinTheRaceLimit() throws Exception {
		CharacterCreation screen = open(1, 2);
		assertEquals("a Saiyan's face page starts on the hair colour", 4, CreationMenu.colPage);
		CreationMenu.brightnessSlider = 1F;

		// The wheel's centre is 65, 65 with radius 64, so 129, 65 is the right-hand rim at
		// mid-height, where the hue is red.
		clickWheel(screen, 129, 65);
		float[] hair = hsb(CharacterCreation.hairColor);
		assertEquals("the rim at the right is red", 0F, Math.min(hair[0], 1F - hair[0]), 0.02F);
		assertEquals(1F, hair[1], 0.05F);
		assertEquals("Saiyan hair is held dark", 0.3F, hair[2], 0.01F);

		// Switching to colour page 9 and reading the current selection again points the next click
		// at the aura colour.
		CreationMenu.colPage = 9;
		CharacterUtils.getColorSelectionCurrent();
		clickWheel(screen, 129, 65);
		float[] aura = hsb(CharacterCreation.auraColor);
		assertEquals(0F, Math.min(aura[0], 1F - aura[0]), 0.02F);
		assertEquals("auras have no limit", 1F, aura[2], 0.01F);

		// Green has hue 1/3, or 120 degrees, so the marker lands at 65 + 64 cos 120° = 33 across
		// and 65 + 64 sin 120° ≈ 120.4 down.
		CharacterUtils.setPresetColor(0x00FF00);
		assertEquals(0x00FF00, CharacterCreation.auraColor);
		assertEquals("the marker moves to the swatch's place on the wheel", 65 + 64 * Math.cos(Math.PI * 2 / 3), CreationMenu.curColSelectedX, 1);
		assertEquals(65 + 64 * Math.sin(Math.PI * 2 / 3), CreationMenu.curColSelectedY, 1);
	}

	@Test
	public void theCharacterCanBeFinishedOnlyWithANameThatPassesTheCheck() throws Exception {
		open(0, 4);
		// "Go" must be refused: no confirmation and no stored name.
		CharacterCreation.nameTextBox.func_146180_a("Go");
		CharacterUtils.validateCharacterName();
		assertEquals(0, CharacterCreation.finishConfirmation);
		assertNull(CharacterCreation.nameText);

		CharacterCreation.nameTextBox.func_146180_a("Son Kakarot");
		CharacterUtils.validateCharacterName();
		assertEquals(1, CharacterCreation.finishConfirmation);
		assertEquals("Son Kakarot", CharacterCreation.nameText);
		// An accepted name is also sent to the server as "charName:" followed by the name.
		assertTrue("the server checks it too", ServerInbox.received.contains("charName:Son Kakarot"));

		// A "charName:" reply from the server with a refusal text sets finishConfirmation back to
		// 0.
		BridgePD.tellClient(Launch.serverPlayer(), "charName:Your name contains invalid phrases!");
		assertEquals("the server's refusal takes Confirm away again", 0, CharacterCreation.finishConfirmation);
	}

	@Test
	public void theKiFormulatorOpenedAfterTheCreatorIsLeftDrawsOnAPageOfItsOwn() throws Exception {
		ScreenInput.window();
		Minecraft mc = Launch.minecraft();
		// Character 27 with the escape key leaves the creator before the core mod's menu is
		// opened.
		open(0, 4).typeKey((char) 27, Keyboard.KEY_ESCAPE);
		JRMCoreGuiScreen menu = new JRMCoreGuiScreen(0);
		mc.func_147108_a(menu);
		menu.func_73863_a(0, 0, 1F);
		// Button 102 opens the formulator, which is drawn once before its page is checked.
		ScreenInput.press(menu, 102);
		mc.field_71462_r.func_73863_a(0, 0, 1F);
		assertEquals("move selection", 0, CreationMenu.page);
		mc.func_147108_a(null);
	}

	@Test
	public void aKiFormulatorColourPresetColoursTheMoveOnTheSecondColourPage() throws Exception {
		Minecraft mc = Launch.minecraft();
		// The formulator's statics are set by hand, and the finally block puts them back to -1 and
		// null for later tests.
		KiFormulator.type = 0;
		KiFormulator.currentKiMove = new KiMove(0);
		KiFormulator.color = 0x49dafb;
		KiFormulator.colorSwitch = 0;
		CreationMenu.page = 2;
		CreationMenu.subPage = 0;
		CreationMenu.colPage = 1;
		try {
			mc.func_147108_a(new KiFormulator());
			// Button 10102 on the second colour page must take the third default aura colour.
			ScreenInput.press(mc.field_71462_r, 10102);
			assertEquals(CharacterUtils.auraDefaultColors[2], KiFormulator.color);
		} finally {
			mc.func_147108_a(null);
			KiFormulator.currentKiMove = null;
			KiFormulator.type = KiFormulator.color = -1;
			CreationMenu.page = 0;
		}
	}
}
