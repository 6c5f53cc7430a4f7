/*
 * Opens the escape menu and the character slot screen on the running client and drives them frame
 * by frame, checking what they leave on screen and in their static state. The first test ticks and
 * draws the menu for 1.5 seconds with the projection the game uses for screens, then reads the
 * framebuffer back. The second finds a figure's click box by reflection, hovers over it and clicks
 * it. start creates an empty client jar first, so the version line has a file name to read.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import static net.RalbeNo.ApolloCrux.Client.ScreenInput.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.List;

import net.RalbeNo.ApolloCrux.Client.ScreenInput;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.EscapeMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetCharacter;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.EnumChatFormatting;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class EscapeMenuTest {

	@BeforeClass
	public static void start() throws Exception {
		Launch.start(new File("target/classes"), true);
		// The installed client jar, whose name the menu's version line is read from.
		new File(Launch.gameDir(), "mods/ApolloClient-v2.0.b1-client.jar").createNewFile();
		// Read only once the jar exists, so the version info comes from its name.
		ClientUtils.getVersionInfo("ApolloClient");
		ScreenInput.window();
	}

	@Test
	public void theEscapeMenuSlidesInAndDrawsItsButtonsAndInfo() throws Exception {
		Minecraft mc = Launch.minecraft();
		mc.func_147108_a(new EscapeMenu(false));
		EscapeMenu menu = (EscapeMenu) mc.field_71462_r;
		// Fetches buttons 0 to 6 through ScreenInput before the slide-in starts.
		for (int id = 0; id <= 6; id++) button(menu, id);

		// Ticks and frames until the slide-in (450 ms, then the text) is over; each frame starts
		// in the screen's scaled coordinates, as the game sets them up for screens.
		GL11.glViewport(0, 0, mc.field_71443_c, mc.field_71440_d);
		GL11.glClearColor(0F, 0F, 0F, 1F);
		// The 2-D state the game sets up before it draws a screen (earlier frames may have left 3-D state on).
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glColor4f(1F, 1F, 1F, 1F);
		// 1500 ms is well past the 450 ms slide-in and the text that follows it.
		long end = System.currentTimeMillis() + 1500;
		while (System.currentTimeMillis() < end) {
			menu.func_73876_c();
			GL11.glMatrixMode(GL11.GL_PROJECTION);
			GL11.glLoadIdentity();
			// Top-left origin with y growing down, width by height in scaled units, and a depth
			// range from 1000 to 3000.
			GL11.glOrtho(0, menu.field_146294_l, menu.field_146295_m, 0, 1000, 3000);
			GL11.glMatrixMode(GL11.GL_MODELVIEW);
			GL11.glLoadIdentity();
			// Moving back 2000 puts z 0 in the middle of that depth range, so drawing at z 0 isn't
			// clipped.
			GL11.glTranslatef(0F, 0F, -2000F);
			GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
			menu.func_73863_a(20, 20, 1F);
		}
		assertTrue(EscapeMenu.isOpen);
		assertSame("the finished menu stays open", menu, mc.field_71462_r);
		// Any OpenGL error raised during the frames fails the test here.
		assertEquals(GL11.GL_NO_ERROR, GL11.glGetError());

		int width = mc.field_71443_c, height = mc.field_71440_d;
		ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
		GL11.glReadPixels(0, 0, width, height, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
		int lit = 0;
		for (int i = 0; i < width * height; i++)
			if ((pixels.get(i * 4) & 255) > 200) lit++;
		assertTrue("its background and panels cover the screen", lit > width * height / 2);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aClickOnARingFigureSelectsTheSlotItsHoverNames() throws Exception {
		Minecraft mc = Launch.minecraft();
		mc.func_147108_a(new SetCharacter());
		SetCharacter screen = (SetCharacter) mc.field_71462_r;
		// The first frame builds clickBoxList, which is read by reflection below.
		screen.func_73863_a(0, 0, 1F);
		// The centre of the click box of the figure at the ring's right (draw position 6), which the
		// frame builds in its glScalef space, in screen units.
		Field boxes = SetCharacter.class.getDeclaredField("clickBoxList");
		boxes.setAccessible(true);
		// Entry 6 gives the box: [0] is the slot index, [1] and [2] are width and height, and [3]
		// and [4] are the left and top corner, all in the glScalef space.
		Object[] box = ((List<Object[]>) boxes.get(null)).get(6);
		// The centre is the corner plus half the size, scaled by the factor for 2 into screen
		// units.
		int x = (int) (((double) box[3] + (double) box[1] / 2) * OnScreen.getScreenScaleWidth(2));
		int y = (int) (((double) box[4] + (double) box[2] / 2) * OnScreen.getScreenScaleHeight(2));
		// Drawing with the mouse on the box fills RenderUtils.currentDetail with the hover text.
		screen.func_73863_a(x, y, 1F);
		// The hover shows the slot counted from 1, so a box[0] of 0 reads Character Slot #1.
		assertTrue(((String) RenderUtils.currentDetail[1]).startsWith(EnumChatFormatting.YELLOW + "Character Slot #" + ((int) box[0] + 1) + "\n"));
		screen.click(x, y, 0);
		// The click stores the slot index counted from 0, as box[0] holds it.
		assertEquals(box[0], SetCharacter.slotSelected);
		mc.func_147108_a(null);
	}
}
