/*
 * Test helper that reaches into GuiScreen by reflection. buttons reads a screen's button list,
 * button picks one entry by id, and press calls the screen's own button handler with that entry,
 * as a click would but without any mouse input. window opens one 800 by 600 display so GL calls
 * have a context, and turns a failure to open it into a skipped test.
 */
package net.RalbeNo.ApolloCrux.Client;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.junit.Assume;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/** What a player does to a screen in the tests: finds its buttons and presses them. */
public class ScreenInput {

	@SuppressWarnings("unchecked")
	public static List<GuiButton> buttons(GuiScreen screen) throws ReflectiveOperationException {
		// field_146292_n is GuiScreen's button list; the screen's own list object is returned, so
		// changes to it change the screen.
		Field list = GuiScreen.class.getDeclaredField("field_146292_n");
		list.setAccessible(true);
		return (List<GuiButton>) list.get(screen);
	}

	public static GuiButton button(GuiScreen screen, int id) throws ReflectiveOperationException {
		// Returns the first button with a matching id; if none matches, the test fails with an
		// AssertionError that names the id and the screen.
		for (GuiButton button : buttons(screen))
			if (button.field_146127_k == id) return button;
		throw new AssertionError("No button " + id + " on " + screen);
	}

	/** The screen's reaction to a click on button id. */
	public static void press(GuiScreen screen, int id) throws ReflectiveOperationException {
		GuiButton button = button(screen, id);
		// Walks from the screen's class up to Object, because getDeclaredMethod looks at one class
		// only; the first class that declares the handler wins, just as an override would.
		for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Method action = c.getDeclaredMethod("func_146284_a", GuiButton.class);
				action.setAccessible(true);
				// An exception thrown inside the handler reaches the caller wrapped in an
				// InvocationTargetException.
				action.invoke(screen, button);
				return;
			} catch (NoSuchMethodException e) {
			}
		}
		throw new AssertionError("No button action on " + screen);
	}

	/** A window (and so a GL context) to draw in; skips the test where no display can be opened. */
	public static void window() {
		try {
			// A display made by an earlier test class is reused rather than created twice.
			if (Display.isCreated()) return;
			Display.setDisplayMode(new DisplayMode(800, 600));
			Display.create();
		} catch (Throwable e) {
			// Any Throwable, such as a missing native library, makes the test skipped instead of
			// failed.
			Assume.assumeNoException("No display to draw in", e);
		}
	}
}
