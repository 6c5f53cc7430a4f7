/*
 * Opens the help menu with a server message, types a search on a later page, and checks that the
 * list narrows to the matching entries on one page and that choosing one opens its text. HelpMenu
 * keeps its search text and hits in static fields, so noSearchAfter empties them after every test;
 * otherwise the next test would open the menu already filtered.
 */
package net.RalbeNo.ApolloCrux.Client.Joins;

import static net.RalbeNo.ApolloCrux.Client.Joins.ServerScreensTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.ScreenInput;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.HelpMenu;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.EnumChatFormatting;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class HelpSearchTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
	}

	@After
	public void noSearchAfter() throws Exception {
		Reach.set(HelpMenu.class, "textInput", "");
		((List<?>) Reach.get(HelpMenu.class, "textSearch")).clear();
	}

	@Test
	public void typingInTheSearchBoxListsOnlyTheHelpThatMentionsIt() throws Exception {
		ScreenInput.window();
		// The start finds no mod jar to read the version from, which the menu's corner shows.
		if (Main.version == null) Main.version = Main.VERSION;
		// Cleared before too, as a test in another class may have left text in it.
		Reach.set(HelpMenu.class, "textInput", "");
		server("helpMenu");
		HelpMenu menu = (HelpMenu) Launch.minecraft().field_71462_r;
		// The search is typed on page 3 of the full list; its hits start again on page 1.
		menu.func_73863_a(0, 0, 0F);
		// Button 1 is Next Page; two presses move from page 1 to page 3.
		ScreenInput.press(menu, 1);
		ScreenInput.press(menu, 1);
		for (char c : "shards".toCharArray()) menu.typeKey(c, 0);
		menu.func_73863_a(0, 0, 0F);

		// Three entries mention shards: TP, levelling forms, and the blacksmith, all on one page.
		assertEquals(1, (int) Reach.get(menu, "maxPage"));
		int entries = 0;
		// Entry buttons have ids from 10 up; the lower ids are page and return buttons.
		for (GuiButton button : ScreenInput.buttons(menu)) if (button.field_146127_k >= 10) entries++;
		assertEquals(3, entries);
		// Id 12 is the third entry, 10 plus index 2.
		assertEquals(EnumChatFormatting.YELLOW + "Who / What is the Blacksmith?", ScreenInput.button(menu, 12).field_146126_j);

		ScreenInput.press(menu, 12);
		assertEquals("black", HelpMenu.pageKey);
		// The pressed button's id less 10 gives the entry index whose text is read.
		assertTrue(HelpMenu.getHelpText(HelpMenu.buttonPage - 10).startsWith("- The Blacksmith lets you"));
	}
}
