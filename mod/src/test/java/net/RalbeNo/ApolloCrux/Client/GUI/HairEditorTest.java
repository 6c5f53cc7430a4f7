/*
 * Drives the character creator on a launched client to the hair editor and sets its four sliders.
 * It checks that Done keeps the resulting code, sends it to the server, writes it into the auto
 * save preset and returns to the creator. The same run then goes on to finish a character. One
 * client is shared by every test, so the creator's static page fields are set before the screen
 * opens.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import static net.RalbeNo.ApolloCrux.Client.ScreenInput.button;
import static net.RalbeNo.ApolloCrux.Client.ScreenInput.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.RalbeNo.ApolloCrux.Client.ServerInbox;
import net.minecraft.client.Minecraft;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;

public class HairEditorTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
		ServerInbox.listen();
	}

	@Test
	public void theHairEditorSavesTheHairCodeOfItsSlidersAndANewCharacterGoesOnToFinish() throws Exception {
		Minecraft mc = Launch.minecraft();
		// The creator's page fields are static and outlive earlier tests, so they are set here to
		// put the press of button 77 on the page the assertion names.
		CharacterCreation.rc = 0;
		CreationMenu.page = 2;
		CreationMenu.subPage = 0;
		CreationMenu.colPage = -1;
		mc.func_147108_a(new CharacterCreation());
		// The walk-through covers the page only when it is showing, so button -10 is pressed only
		// in that case.
		if (CreationMenu.showingWalkThrough) press(mc.field_71462_r, -10);
		press(mc.field_71462_r, 77);
		assertTrue("Hair Editor opens from the face page", mc.field_71462_r instanceof HairEditor && HairEditor.isOpen);

		HairEditor editor = (HairEditor) mc.field_71462_r;
		CustomGuiButton done = (CustomGuiButton) button(editor, 2);
		// The button's bottom edge in scaled units (top plus height, times scaleY) must not pass
		// the screen height, or Done could not be reached.
		assertTrue("Done lies on the screen", (done.field_146129_i + done.field_146121_g) * done.scaleY <= editor.field_146295_m);
		((CustomSlider) button(editor, 200)).sliderValue = 1F;
		((CustomSlider) button(editor, 201)).sliderValue = 0.75F;
		((CustomSlider) button(editor, 202)).sliderValue = 0.25F;
		((CustomSlider) button(editor, 203)).sliderValue = 0.5F;
		// The slider values are written directly, so Done must be the step that turns them into
		// the code.
		press(editor, 2);

		String code = HairEditor.hairCode;
		// Strand 0 of the saved code decodes to four ints; sliders at 1.0, 0.75, 0.25 and 0.5 are
		// expected to give 37, 16, -16 and 0.
		assertArrayEquals("strand 1: longest, raised, bent back, plain", new int[] { 37, 16, -16, 0 }, HairEditor.decodeStrand(code, 0));
		assertTrue("the server is sent the code", ServerInbox.received.contains("hairCode:" + code));
		assertTrue("Done goes back to the creator", mc.field_71462_r instanceof CharacterCreation && !CharacterCreation.fromHairEditor);
		File autoSave = new File(Launch.gameDir(), "config/Apollo/Hair Editor Presets/Hair Preset 00 Auto Save.txt");
		assertTrue("the code is kept in the auto save preset", new String(Files.readAllBytes(autoSave.toPath()), StandardCharsets.UTF_8).contains(code));

		// Only messages after this index count for the finish check, so the hair code message and
		// anything before it cannot satisfy it.
		int sent = ServerInbox.received.size();
		if (CreationMenu.showingWalkThrough) press(mc.field_71462_r, -10);
		press(mc.field_71462_r, 1);
		press(mc.field_71462_r, 1);
		CharacterCreation.nameTextBox.func_146180_a("Son Kakarot");
		press(mc.field_71462_r, 82);
		press(mc.field_71462_r, 89);
		press(mc.field_71462_r, 89);
		// A stream over the messages sent since the hair step passes if any one of them is
		// character data.
		assertTrue("the character is finished", ServerInbox.received.subList(sent, ServerInbox.received.size()).stream().anyMatch(data -> data.startsWith("characterData:")));
	}
}
