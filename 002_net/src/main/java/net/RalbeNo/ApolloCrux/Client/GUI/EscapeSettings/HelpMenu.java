/*
 * Shows a paged help screen with three lists (help topics, tips and useful commands) and a detail
 * view for one selected entry. Static mode fields (buttonPage, pageKey, pageTitle, pageContents,
 * usefulCommands, tipsMenu, popUp) are shared by the button handler, getHelpFromKey and the draw
 * method. The draw method clears and rebuilds the whole button list on each call from that state,
 * so a click only changes fields and the next draw shows the result. Typing fills textSearch with
 * matching help entries, which getHelp and the page count then read in place of the full list.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings;

import java.util.ArrayList;
import java.util.Arrays;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Strings;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.UrlWalker;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.EnumChatFormatting;

import org.apache.commons.lang3.text.WordUtils;

public class HelpMenu extends GuiScreen {
	/**
	 * Panel size in pixels; the draw method centres the panel on the screen with it.
	 */
	int guiWidth = 254;
	int guiHeight = 254;

	/**
	 * page counts from 1. A maxPage of 1 means the pages are not counted yet, so the draw method
	 * recounts while it stays 1; handlers set it back to 1 to force a recount.
	 */
	int page = 1;
	int maxPage = 1;

	/**
	 * 0 selects the list view; any other value is 10 plus the index in Strings.helpMenu of the
	 * entry shown in the detail view.
	 */
	public static int buttonPage = 0;
	public static String pageKey = null;
	public static String pageTitle = null;
	/**
	 * When not null, this text replaces the entry text and forces the detail view.
	 */
	public static String pageContents = null;
	public static boolean usefulCommands = false;
	public static boolean tipsMenu = false;
	/**
	 * Set by getHelpFromKey; it relabels the return button "Close", and button id 2 then calls
	 * func_71053_j on the player instead of going back to the list.
	 */
	public static boolean popUp = false;

	/**
	 * Built in the init method and drawn only in the help-topic list view; being static, it is
	 * shared by every HelpMenu.
	 */
	static GuiTextField textBox;

	@Override
	public void func_73863_a(int x, int y, float ticks) {
		// Centres the panel, e.g. a width of 854 gives (854 - 254) / 2 = 300.
		int guiX = (field_146294_l - guiWidth) / 2;
		int guiY = (field_146295_m - guiHeight) / 2;

		func_146276_q_();

		FontRenderer fr = Main.mc.field_71466_p;

		// + Background
		{
			RenderUtils.bindTexture(EscapeMenu.texturePath + "helpMenu.png");
			func_73729_b(guiX, guiY, 1, 1, guiWidth, guiHeight);

			// Page Handler
			if (tipsMenu && maxPage == 1) {
				// Four tips per page, and (n + 4) / 4 is n / 4 + 1; e.g. 9 tips give 13 / 4 = 3
				// pages.
				maxPage = (Strings.tipsArray.length + 4) / 4;
			} else if (usefulCommands && maxPage == 1) {
				// Six commands per page, rounded up; e.g. 13 commands give 18 / 6 = 3 pages.
				maxPage = (Strings.usefulCommands.length + 5) / 6;
			} else if (maxPage == 1) {
				// While a search has hits, its pages are counted from them.
				maxPage = ((textSearch.isEmpty() ? Strings.helpMenu.length : textSearch.size()) + 5) / 6;
			}

			String button = popUp ? (EnumChatFormatting.YELLOW + "Close") : (EnumChatFormatting.WHITE + "Return");
			// Screen 1
			if (buttonPage == 0 && pageContents == null) {
				// Buttons are rebuilt on each call, so the set always matches the current page and
				// mode.
				field_146292_n.clear();

				// + Title and Pages
				{
					String title = EnumChatFormatting.BOLD + "Dragon Block Apollo " + (tipsMenu ? "List of Tips" : (usefulCommands ? "Useful Commands" : "Help Menu"));
					RenderUtils.drawBasicText(field_146297_k, title, guiX + 128, guiY + 10, false, 1);

					title = EnumChatFormatting.BOLD + "Page (" + page + "/" + maxPage + ")";
					RenderUtils.drawBasicText(field_146297_k, title, guiX + 128, guiY + 240, false, 1);
				}
				// * Title and Pages

				// + Options
				{
					// + Back & Next
					{
						if (page > 1) {
							field_146292_n.add(new GuiButton(-1, guiX + 3, guiY + 231, 60, 20, EnumChatFormatting.WHITE + "Prev Page"));
							// With Prev Page in the bottom-left slot, the return button moves
							// outside the panel to its left. Id 2 in tips or commands mode goes
							// back to the help list; id 0 leaves for EscapeMenu.
							field_146292_n.add(new GuiButton((tipsMenu || usefulCommands) ? 2 : 0, guiX - 68, guiY + 231, 60, 20, button));
						} else {
							field_146292_n.add(new GuiButton((tipsMenu || usefulCommands) ? 2 : 0, guiX + 3, guiY + 231, 60, 20, button));
						}

						if (maxPage > page) {
							field_146292_n.add(new GuiButton(1, guiX + 191, guiY + 231, 60, 20, EnumChatFormatting.WHITE + "Next Page"));
						}
					}
					// * Back & Next

					// + Useful Menu Button Initializer
					if (tipsMenu) {
						// + Tips List
						int yPos = 0;
						// Page p covers indices 4p - 4 to 4p - 1, e.g. page 2 shows tips 4 to 7.
						// Indices past the end draw nothing but still add spacing.
						for (int i = page * 4 - 4; i < page * 4; i++) {
							if ((Strings.tipsArray.length - 1) >= i) {
								// The number is padded to three digits (7 becomes "#007", 42
								// "#042"), then wrapped at 47 columns and split into lines, each
								// drawn 10 pixels below the last.
								String text = WordUtils.wrap("#" + ((i + 1) <= 9 ? "00" : (i + 1) <= 99 ? "0" : "") + (i + 1) + " | "	+ Strings.tipsArray[i], 47);
								String[] array = text.split(System.lineSeparator());

								for (String arrayText : array) {
									yPos += 10;
									RenderUtils.drawBasicText(Main.mc, arrayText, guiX + 5, guiY + 40 + yPos, false, 0);
								}
							}
							// Adds a 10-pixel gap after each entry.
							yPos += 10;
						}
						// * Tips List

					} else if (usefulCommands) {
						// + Useful Commands
						int yPos = 0;
						for (int i = page * 6 - 6; i < page * 6; i++) {
							if ((Strings.usefulCommands.length - 1) >= i) {
								String text = WordUtils.wrap(getUsefulCommands(i), 47);
								String[] array = text.split(System.lineSeparator());

								for (String arrayText : array) {
									yPos += 10;
									RenderUtils.drawBasicText(Main.mc, arrayText, guiX + 5, guiY + 40 + yPos, false, 0);
								}
							}
							yPos += 10;
						}
						// * Useful Commands
					} else {
						button = EnumChatFormatting.DARK_GREEN + "Useful Commands";
						// These two buttons sit at guiY + 260, below the 254-pixel panel.
						field_146292_n.add(new GuiButton(3, guiX + 64 - ((20 + fr.func_78256_a(button)) / 2), guiY + 260, (30 + fr.func_78256_a(button)), 20,	button));

						button = EnumChatFormatting.YELLOW + "List of Tips";
						field_146292_n.add(new GuiButton(4, guiX + 190 - ((20 + fr.func_78256_a(button)) / 2), guiY + 260, (30 + fr.func_78256_a(button)), 20,	button));

						// + Help Menu Button Initializer
						for (int i = page * 6 - 6; i < page * 6; i++) {
							if ((textSearch.isEmpty() ? Strings.helpMenu.length : textSearch.size()) - 1 >= i) {
								// The first element of each entry has the form "key~title"; the
								// title after "~" is the button label.
								String helpButton = getHelp(i).split("~")[1];
								field_146292_n.add(new GuiButton(10 + i, guiX + 127 - ((30 + fr.func_78256_a(helpButton)) / 2), guiY + 10 + (((i + 1) - ((page * 6) - 6)) * 30), (30 + fr.func_78256_a(helpButton)), 20, EnumChatFormatting.YELLOW + helpButton));
							}
						}
						// * Help Menu Button Initializer
						textBox.func_146194_f();
					}
					// * Useful Menu Button Initializer
				}
				// * Options
			}
			// * Screen 1
			// + Screen 2
			else {
				field_146292_n.clear();
				// The detail view keeps only a return button with id 2, which goes back to the
				// list.
				field_146292_n.add(new GuiButton(2, guiX + 3, guiY + 231, 60, 20, button));

				String text = EnumChatFormatting.BOLD + ((pageTitle != null) ? pageTitle : "");
				RenderUtils.drawBasicText(field_146297_k, text, guiX + 128, guiY + 10, false, 1);

				if (pageKey != null) {
					// pageKey adds link buttons to the right of the panel; the handler opens a
					// store page for each of ids 112 to 114.
					if (pageKey.equals("gtAccess")) {
						field_146292_n.add(new GuiButton(112, guiX + 260, guiY + 10, 140, 20, "" + EnumChatFormatting.GREEN + "GT Access (Store Listing)"));
						field_146292_n.add(new GuiButton(113, guiX + 260, guiY + 35, 140, 20, "" + EnumChatFormatting.GREEN + "Season Pass (Store Listing)"));
						field_146292_n.add(new GuiButton(114, guiX + 260, guiY + 60, 140, 20, "" + EnumChatFormatting.GREEN + "Divine (Store Listing)"));
					}

					else if (pageKey.equals("seasonPass")) {
						field_146292_n.add(new GuiButton(113, guiX + 260, guiY + 10, 140, 20, "" + EnumChatFormatting.GREEN + "Season Pass (Store Listing)"));
						field_146292_n.add(new GuiButton(114, guiX + 260, guiY + 35, 140, 20, "" + EnumChatFormatting.GREEN + "Divine (Store Listing)"));
					}
				}

				if (tipsMenu && (Strings.tipsArray.length - 1) >= (buttonPage - 10)) {
					for (int i = 0; i < Strings.tipsArray.length; i++) {
						if ((Strings.tipsArray.length - 1) >= i) {
							RenderUtils.drawBasicText(Main.mc, Strings.tipsArray[i], guiX + 5, guiY + 40, false,0, 47);
						}
					}
				} else if (usefulCommands && (Strings.usefulCommands.length - 1) >= (buttonPage - 10)) {
					for (int i = 0; i < Strings.usefulCommands.length; i++) {
						if ((Strings.usefulCommands.length - 1) >= i) {
							RenderUtils.drawBasicText(Main.mc, getUsefulCommands(i), guiX + 5, guiY + 40,false, 0, 47);
						}
					}
				} else if (pageContents == null && (Strings.helpMenu.length - 1) < (buttonPage - 10)) {
					RenderUtils.drawBasicText(field_146297_k, "Text not loaded properly!", guiX + 5, guiY + 40, false, 0);
				} else {
					// Replacing the buttons with an id-0 return makes leaving go to EscapeMenu
					// instead of the list.
					if (pageContents != null) {
						field_146292_n.clear();
						field_146292_n.add(new GuiButton(0, guiX + 3, guiY + 231, 60, 20, button));
					}

					// buttonPage - 10 is an index into the full Strings.helpMenu, which is the
					// list getHelpText reads.
					String helpText = (pageContents != null) ? pageContents : getHelpText(buttonPage - 10);
					RenderUtils.drawBasicText(Main.mc, helpText, guiX + 5, guiY + 40, false, 0, 47);

				}
			}
			// * Screen 2
		}
		// * Background

		ClientUtils.drawInfoDisplay(fr, "inMenu");

		super.func_73863_a(x, y, ticks);
	}

	@Override
	public boolean func_73868_f() {
		return false;
	}

	@Override
	public void func_73866_w_() {
		// Every init puts the screen back in the help list on page 1, with maxPage 1 forcing a
		// recount. pageKey is not reset.
		super.func_73866_w_();

		page = 1;
		maxPage = 1;

		buttonPage = 0;
		pageTitle = null;
		pageContents = null;
		usefulCommands = false;
		tipsMenu = false;
		popUp = false;

		// Search box
		textBox = new GuiTextField(field_146289_q, (field_146294_l / 2) - 310,	(field_146295_m / 2) - 159, 100, 20);
		textBox.func_146203_f(32);
		textBox.func_146180_a("" + textInput);
		textBox.func_146195_b(true);

		// Reports each opening of this menu to the server.
		BridgePD.tellServer("stat:helpMenu");
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		switch (button.field_146127_k) {
		// Back
		case -1:
			if (page > 1) {
				page--;
			}
			break;
		case 0:
			Main.mc.func_147108_a(new EscapeMenu(true));
			break;
		// Next
		case 1:
			if (maxPage > page) {
				page++;
			}
			break;
		// Id 2 either closes the pop-up or leaves tips or commands mode for the help list on page
		// 1.
		case 2:
			if (popUp) {
				Main.mc.field_71439_g.func_71053_j();
			} else {
				tipsMenu = false;
				usefulCommands = false;
				buttonPage = 0;
				page = 1;
				maxPage = 1;
			}
			break;
		// + Useful Menu / List of Tips Button
		case 3:
			usefulCommands = true;
			buttonPage = 0;
			page = 1;
			maxPage = 1;

			// + Title Display
			pageTitle = "Useful Commands";
			break;

		// List of Tips
		case 4:
			tipsMenu = true;
			buttonPage = 0;
			page = 1;
			maxPage = 1;

			// + Title Display
			pageTitle = "List of Tips";
			break;
		case 112:
			UrlWalker.openUrl("https://store.server.example/package/5181332");
			break;
		case 113:
			UrlWalker.openUrl("https://store.server.example/package/4128232");
			break;
		case 114:
			UrlWalker.openUrl("https://store.server.example/package/4108231");
			break;
		}
		// Ids 10 to 99 are help-entry buttons, so the link ids 112 to 114 are excluded here.
		if (button.field_146127_k >= 10 && button.field_146127_k < 100) {
			// A search result maps back to its place in the full list, which the page text reads.
			buttonPage = textSearch.isEmpty() ? button.field_146127_k : 10 + Arrays.asList(Strings.helpMenu).indexOf(textSearch.get(button.field_146127_k - 10));
			// The key and title are read by list position, through getHelp, so they follow the
			// search results.
			pageKey = getHelp(button.field_146127_k - 10).split("~")[0];
			pageTitle = getHelp(button.field_146127_k - 10).split("~")[1];
		}
	}

	/**
	 * Looks through every line of every entry for a line that starts with input and holds "~".
	 * Each match reopens the menu as a pop-up detail view of that entry, so a later match replaces
	 * an earlier one.
	 */
	public static void getHelpFromKey(String input) {
		for (int i = 0; i < Strings.helpMenu.length; i++) {
			for (int j = 0; j < Strings.helpMenu[i].length; j++) {
				String helpArray = Strings.helpMenu[i][j];
				if (helpArray.startsWith(input)) {
					if (helpArray.contains("~")) {
						Main.mc.field_71439_g.func_71053_j();
						Main.mc.func_147108_a(new HelpMenu());
						pageTitle = helpArray.split("~")[1];
						buttonPage = i + 10;
						popUp = true;
					}
				}
			}
		}
	}

	// Menu
	public static String getHelp(int selection) {
		// Search results, when present, take precedence over the full list; positions past their
		// end give "Blank".
		if (!textSearch.isEmpty()) {
			return textSearch.size() - 1 >= selection ? textSearch.get(selection)[0] : "Blank";
		}
		return Strings.helpMenu[selection][0];
	}

	/**
	 * Skips element 0, the "key~title" header, and writes each further line as "- " plus the line
	 * and CRLF. It always reads the full list, so callers pass a full-list index.
	 */
	public static String getHelpText(int selection) {
		StringBuilder helpText = new StringBuilder();
		for (int i = 1; i < Strings.helpMenu[selection].length; i++) {
			helpText.append("- " + Strings.helpMenu[selection][i] + "\r\n");
		}

		return helpText.toString();
	}

	public static String getUsefulCommands(int selection) {
		return Strings.usefulCommands[selection];
	}

	static String textInput = "Search here...";

	/**
	 * Holds references to arrays of Strings.helpMenu. An empty list means no filter, including
	 * when a search found nothing, so the full list then shows.
	 */
	static ArrayList<String[]> textSearch = new ArrayList<String[]>();

	// collects the help entries that have a line containing the text
	static void searchHelp(String input) {
		boolean debug = true;
		// The match ignores case. Empty input matches every line, because contains("") is true, so
		// every entry is added.
		input = input.toLowerCase();
		textSearch.clear();

		if (debug) System.out.println("Searching for: \"" + input + "\"");

		for (int i = 0; i < Strings.helpMenu.length; i++) {
			for (int j = 0; j < Strings.helpMenu[i].length; j++) {
				String helpArray = Strings.helpMenu[i][j].toLowerCase();
				if (helpArray.contains(input)) {
					if (debug) System.out.println("Found: \"" + helpArray + "\"");
					// Compares header lines so that an entry with several matching lines is added
					// once, keeping the order of Strings.helpMenu.
					boolean canAdd = true;
					for (String search[] : HelpMenu.textSearch) {
						if (search[0].equals(Strings.helpMenu[i][0])) {
							canAdd = false;
							break;
						}
					}
					if (canAdd) {
						System.out.println("adding! " + Strings.helpMenu[i][0]);
						textSearch.add(Strings.helpMenu[i]);
					}
				}
			}
		}

		if (debug) System.out.println("textSearch Length: " + textSearch.size());
	}

	// Typing
	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		super.func_73869_a(typedChar, keyCode);
		textBox.func_146201_a(typedChar, keyCode);
		// A new search starts the help list at page 1; the next frame recounts its pages. The tips
		// and commands lists keep their page.
		if (!tipsMenu && !usefulCommands && !textBox.func_146179_b().equals(textInput)) {
			page = 1;
			maxPage = 1;
		}
		textInput = textBox.func_146179_b();
		// The search runs again after every key, in every mode.
		searchHelp(textInput);
	}

	// Click
	@Override
	protected void func_73864_a(int x, int y, int mouseButton) {
		super.func_73864_a(x, y, mouseButton);
		// Passing the click on lets the text box take or lose focus.
		textBox.func_146192_a(x, y, mouseButton);
	}
}
