/*
 * Draws a paged help screen with three modes: the main help list, a useful-commands list and a
 * tips list, all read from text in Strings. Mode and selection are kept in static fields
 * (tipsMenu, usefulCommands, buttonPage, pageID, pageName, pageContents), so static code such as
 * getHelpFromString can preselect an entry, while page and maxPage belong to the instance. The
 * draw method rebuilds the button list on every frame from that state, and the button handler only
 * changes the state, which the next frame then shows. Initialisation resets the page counters and
 * most of the static state, so callers must set any preset values after the screen has opened.
 */
package net.RalbeNo.ApolloCrux.Client.gui;

import RalveNor.JRMCore.mod_JRMCore;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

import net.RalbeNo.ApolloCrux.Bridge.Util;
import net.RalbeNo.ApolloCrux.Client.Strings;
import net.RalbeNo.ApolloCrux.Client.Utils.Utils;
import net.RalbeNo.ApolloCrux.Client.packet.ClientPD;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;

import org.apache.commons.lang3.text.WordUtils;

public class HelpMenu extends GuiScreen
{
	/**
	 * Panel size in pixels. It is centred on screen and drawn from texture offset 1,1.
	 */
	int gWidth = 254;
	int gHeight = 254;
	
	int page = 1; int maxPage = 1;
	/**
	 * 0 selects the list view. 10 or more selects a help entry, as 10 plus the index of its title
	 * line.
	 */
	public static int buttonPage = 0;
	public static String pageID = null;
	public static String pageName = null;
	public static String pageContents = null;
	
	public static boolean usefulCommands = false;
	public static boolean tipsMenu = false;
	
	public static int guiXLoc = -1;
	public static int guiYLoc = -1;
	
	public static int guiX2Loc = -1;
	public static int guiY2Loc = -1;
	
	@Override
	public void func_73863_a(int x, int y, float ticks)
	{
		// Centres the panel. On an 854-pixel-wide screen, guiX = (854 - 254) / 2 = 300.
		final int guiX = (this.field_146294_l - this.gWidth) / 2;
		final int guiY = (this.field_146295_m - this.gHeight) / 2;
		
		this.func_146276_q_();
		
		Util.bindTexture("dbapollo:textures/gui/menus/helpMenu.png");
		
		FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
		
		this.func_73729_b(guiX, guiY, 1, 1, gWidth, gHeight);
		
		String helpString = Strings.helpMenu;
		String usefulCommands = Strings.usefulCommands;
		
		// maxPage is computed only while it is 1, which is its value after any reset. It rounds
		// the count up: 9 tips give (9+4)/4 = 3 pages, 13 command lines give (13+5)/6 = 3, and 21
		// help lines give (21+9)/10 = 3.
		if(tipsMenu && maxPage == 1)
		{
			maxPage = (Strings.tipsArray.length + 4) / 4;
		}
		else if(this.usefulCommands && usefulCommands != null && maxPage == 1)
		{
			maxPage = (usefulCommands.split("\r\n").length + 5) / 6;
		}
		else if(helpString != null && maxPage == 1)
		{
			maxPage = (helpString.split("\r\n").length + 9) / 10;
		}
		
		// The list view runs only when nothing is selected and no contents are preset; anything
		// else falls to the detail view below.
		if(buttonPage == 0 && pageContents == null)
		{
			// Buttons are cleared and added again on every frame, so they always match the current
			// mode and page.
			this.field_146292_n.clear();
			
			String title = EnumChatFormatting.BOLD+"Dragon Block Apollo "+(tipsMenu ? "List of Tips" : this.usefulCommands ? "Useful Commands" : "Help Menu");
			
			this.field_146297_k.field_71456_v.func_73731_b(fr, title, guiX+127-fr.func_78256_a(title)/2, guiY+10, 0xFFFFFF);
			
			if(guiRender.tutorialID != 8)
			{
				title = EnumChatFormatting.BOLD+"Page ("+page+"/"+maxPage+")";
				this.field_146297_k.field_71456_v.func_73731_b(fr, title, guiX+127-fr.func_78256_a(title)/2, guiY+240, 0xFFFFFF);
					
				if(page > 1)
				{
					this.field_146292_n.add(new GuiButton(-1, guiX+3, guiY+231, 40, 20, EnumChatFormatting.WHITE+"Prev Page"));
					
					// In the sub-lists, Return uses id 2 to go back to the main help list; in the
					// main list, id 0 leaves for OptionsMenu. Past page 1, Prev takes the left
					// slot, so Return is drawn outside the panel.
					this.field_146292_n.add(new GuiButton(tipsMenu || this.usefulCommands ? 2 : 0, guiX-48, guiY+231, 40, 20, EnumChatFormatting.WHITE+"Return"));
				}
				else
				{
					this.field_146292_n.add(new GuiButton(tipsMenu || this.usefulCommands ? 2 : 0, guiX+3, guiY+231, 40, 20, EnumChatFormatting.WHITE+"Return"));
				}
			}
			if(maxPage > page)
			{
				if(guiRender.tutorialID == 8)
				{
					this.field_146292_n.add(new GuiButton(111, guiX+211, guiY+231, 40, 20, EnumChatFormatting.WHITE+"Continue"));
				}
				else
				{
					this.field_146292_n.add(new GuiButton(1, guiX+211, guiY+231, 40, 20, EnumChatFormatting.WHITE+"Next Page"));
				}
			}
			
			// Tutorial ID 8 shows an explanation under the panel that matches the current tutorial
			// sub-ID. Id 111 replaces Next Page and moves the tutorial on.
			if(guiRender.tutorialID == 8)
			{
				String text = EnumChatFormatting.DARK_GRAY+"Buttons disabled for the Tutorial";
				this.field_146297_k.field_71456_v.func_73731_b(fr, text, guiX+128-fr.func_78256_a(text)/2, guiY+20, 0xFFFFFF);
				
				int yPos = 0;
				text = "The Help Menu is a menu full of useful information, you should check this to find answers to questions before you ask in chat. If you have any suggestions for us to add more in here, let us know!";
				if(guiRender.tutorialSubID == 1)
				{
					text = "The Useful Commands Menu contains a list of important commands that you may otherwise not know about.";
				}
				else if(guiRender.tutorialSubID == 2)
				{
					text = "The List of Tips Menu shows a list of the Tips that you would otherwise see in the bottom right of your screen while playing!";
				}

				String tutorialText = WordUtils.wrap(text, 47);	
				String[] array = tutorialText.split(System.lineSeparator());
				for(int j = 0; j < array.length; j++)
				{
					yPos += 10;
					this.field_146297_k.field_71456_v.func_73731_b(fr, EnumChatFormatting.YELLOW+array[j], guiX+5, guiY + 255 + yPos, 0xFFFFFF);
				}
			}
			
			if(tipsMenu)
			{
				int yPos = 0;
				// Page p shows tips 4p-4 to 4p-1. yPos also moves 10 pixels after each slot, which
				// leaves a blank line between tips.
				for(int i = page * 4 - 4; i < page * 4; i++)
				{
					if(Strings.tipsArray.length-1 >= i)
					{
						// Pads the number to three digits: tip 7 becomes "#007", 42 becomes
						// "#042", and 120 stays "#120". It then wraps the line at 47 characters.
						String usefulCommand = WordUtils.wrap("#"+(i+1 <= 9 ? "00" : i+1 <= 99 ? "0" : "")+(i+1)+" | "+Strings.tipsArray[i], 47);	
						String[] array = usefulCommand.split(System.lineSeparator());
						for(int j = 0; j < array.length; j++)
						{
							yPos += 10;
							this.field_146297_k.field_71456_v.func_73731_b(fr, array[j], guiX+5, guiY + 40 + yPos, 0xFFFFFF);
						}
					}
					yPos += 10;
				}
			}
			else if(this.usefulCommands)
			{
				int yPos = 0;
				// Same paging as the tips, with six lines per page.
				for(int i = page * 6 - 6; i < page * 6; i++)
				{
					if(usefulCommands != null && usefulCommands.split("\r\n").length-1 >= i)
					{
						String usefulCommand = WordUtils.wrap(getUsefulCommands(i), 47);	
						String[] array = usefulCommand.split(System.lineSeparator());
						for(int j = 0; j < array.length; j++)
						{
							yPos += 10;
							this.field_146297_k.field_71456_v.func_73731_b(fr, array[j], guiX+5, guiY + 40 + yPos, 0xFFFFFF);
						}
					}
					yPos += 10;
				}
			}
			else
			{
				if(guiRender.tutorialID != 8)
				{
					String button = EnumChatFormatting.DARK_GREEN+"Useful Commands";
					this.field_146292_n.add(new GuiButton(3, guiX+64-(20+fr.func_78256_a(button)) / 2, guiY+260, (30+fr.func_78256_a(button)), 20, button));
					
					button = EnumChatFormatting.YELLOW+"List of Tips";
					this.field_146292_n.add(new GuiButton(4, guiX+190-(20+fr.func_78256_a(button)) / 2, guiY+260, (30+fr.func_78256_a(button)), 20, button));
				}
				
				if(helpString != null)
				{
					// Help lines come in pairs: an even line "id~title" and the body on the line
					// after it. Each button is built from an even index i with id 10+i, so a page
					// of ten lines holds five buttons; page 2 gives ids 20, 22 and so on up to 28.
					for(int i = page * 10 - 10; i < page * 10; i+=2)
					{
						if(helpString.split("\r\n").length-1 >= i)
						{
							String helpButton = this.getHelp(i).split("~")[1];
							
							// The row steps 30 pixels for each pair: on page 1, i=0 sits at
							// guiY+57 and i=2 at guiY+87.
							this.field_146292_n.add(new GuiButton(10+i, guiX+127-(30+fr.func_78256_a(helpButton)) / 2, guiY+42+(i+1-(page * 10 - 10))*15, 30+fr.func_78256_a(helpButton), 20, EnumChatFormatting.YELLOW+helpButton));
						}
					}
				}
			}
		}
		else
		{
			// Detail view. The only button here is a Return with id 2, plus side buttons for two
			// specific pageID values, placed right of the panel at guiX+260.
			if(guiRender.tutorialID != 8)
			{
				this.field_146292_n.clear();
				this.field_146292_n.add(new GuiButton(2, guiX+3, guiY+231, 40, 20, EnumChatFormatting.WHITE+"Return"));
				this.field_146297_k.field_71456_v.func_73731_b(fr, EnumChatFormatting.BOLD+(pageName != null ? pageName : ""), guiX+127-fr.func_78256_a(EnumChatFormatting.BOLD+pageName)/2, guiY+10, 0xFFFFFF);
				
				if(pageID != null)
				{
					if(pageID.equals("gtAccess"))
					{
						this.field_146292_n.add(new GuiButton(112, guiX + 260, guiY+10, 140, 20, ""+EnumChatFormatting.GREEN+"GT Access (Store Listing)"));
						this.field_146292_n.add(new GuiButton(113, guiX + 260, guiY+35, 140, 20, ""+EnumChatFormatting.GREEN+"Season Pass (Store Listing)"));
						this.field_146292_n.add(new GuiButton(114, guiX + 260, guiY+60, 140, 20, ""+EnumChatFormatting.GREEN+"Divine (Store Listing)"));
					}
					else if(pageID.equals("seasonPass"))
					{
						this.field_146292_n.add(new GuiButton(113, guiX + 260, guiY+10, 140, 20, ""+EnumChatFormatting.GREEN+"Season Pass (Store Listing)"));
						
						this.field_146292_n.add(new GuiButton(114, guiX + 260, guiY+35, 140, 20, ""+EnumChatFormatting.GREEN+"Divine (Store Listing)"));
					}
				}
			}
			
			// In tips or commands mode, the detail view lists every entry without paging, starting
			// at guiY+20.
			if(tipsMenu && Strings.tipsArray.length-1 >= buttonPage-9)
			{
				int yPos = 0;
				for(int i = 0; i < Strings.tipsArray.length; i++)
				{
					if(Strings.tipsArray.length-1 >= i)
					{
						String usefulCommand = WordUtils.wrap(Strings.tipsArray[i], 47);	
						String[] array = usefulCommand.split(System.lineSeparator());
						for(int j = 0; j < array.length; j++)
						{
							yPos += 10;
							this.field_146297_k.field_71456_v.func_73731_b(fr, array[j], guiX+5, guiY + 20 + yPos, 0xFFFFFF);
						}
					}
				}
			}
			else if((this.usefulCommands && usefulCommands != null && usefulCommands.split("\r\n").length-1 >= buttonPage-9))
			{
				int yPos = 0;
				for(int i = 0; i < usefulCommands.split("\r\n").length; i++)
				{
					if(usefulCommands.split("\r\n").length-1 >= i)
					{
						String usefulCommand = WordUtils.wrap(getUsefulCommands(i), 47);	
						String[] array = usefulCommand.split(System.lineSeparator());
						for(int j = 0; j < array.length; j++)
						{
							yPos += 10;
							this.field_146297_k.field_71456_v.func_73731_b(fr, array[j], guiX+5, guiY + 20 + yPos, 0xFFFFFF);
						}
					}
				}
			}
			else if(helpString != null && (pageContents != null || helpString.split("\r\n").length-1 >= buttonPage-9))
			{
				// When contents are preset, the buttons are replaced by a Return with id 0, so it
				// leaves for OptionsMenu and not the help list.
				if(pageContents != null)
				{
					this.field_146292_n.clear();
					this.field_146292_n.add(new GuiButton(0, guiX+3, guiY+231, 40, 20, EnumChatFormatting.WHITE+"Return"));
				}
				
				String helpText = pageContents != null ? pageContents : getHelp(buttonPage-9);
				int offset = 0;
				
				// Splitting on "- " and putting the marker back starts each bullet on its own
				// line. Each bullet is wrapped at 47 characters, and offset moves down 10 pixels
				// per printed line.
				for(int i = 0; i < helpText.split("- ").length; i++)
				{
					String helpTextLine = WordUtils.wrap((i != 0 ? "- " : "")+helpText.split("- ")[i], 47);
					String[] pageArray = helpTextLine.split(System.lineSeparator());
							
					for(int j = 0; j < pageArray.length; j++)
					{
						this.field_146297_k.field_71456_v.func_73731_b(fr, pageArray[j], guiX+5, guiY+40+(offset), 0xFFFFFF);
						offset += 10;
					}
				}
			}
			else
			{
				// Reached when the help text is null, or when buttonPage points past its last
				// line.
				this.field_146297_k.field_71456_v.func_73731_b(fr, "- Text not loaded properly!", guiX+5, guiY+40, 0xFFFFFF);
			}
		}
		
		Utils.drawInfoDisplay(fr, this.field_146294_l * 2, "inMenu");
		
		super.func_73863_a(x, y, ticks);
	}
	
	@Override
	public boolean func_73868_f(){return false;}
	
	/**
	 * Runs each time the screen is opened. It returns to page 1 of the main list and clears the
	 * selection; pageID is not cleared here.
	 */
	@Override
	public void func_73866_w_()
	{
		this.page = 1;
		this.maxPage = 1;
		HelpMenu.buttonPage = 0;
		HelpMenu.pageName = null;
		HelpMenu.pageContents = null;
		HelpMenu.usefulCommands = false;
		HelpMenu.tipsMenu = false;
		super.func_73866_w_();
	}
	
	/**
	 * Only changes state; the next frame redraws to match. Ids 2, 3 and 4 switch modes and always
	 * reset paging, so maxPage is worked out again.
	 */
	@Override
	protected void func_146284_a(GuiButton button)
	{
		switch(button.field_146127_k)
		{
		case 2:
			HelpMenu.usefulCommands = false;
			HelpMenu.tipsMenu = false;
			HelpMenu.buttonPage = 0;
			this.page = 1;
			this.maxPage = 1;
			break;
		case 0:
			this.field_146297_k.func_147108_a(new OptionsMenu());
			break;
		// Prev and Next stay inside 1..maxPage.
		case -1:
			if(this.page > 1)
				this.page--;
			break;
		case 1:
			if(this.maxPage > this.page)
				this.page++;
			break;
		case 3:
			HelpMenu.usefulCommands = true;
			HelpMenu.buttonPage = 0;
			this.page = 1;
			this.maxPage = 1;
			this.pageName = "Useful Commands";
			break;
		case 4:
			HelpMenu.tipsMenu = true;
			HelpMenu.buttonPage = 0;
			this.page = 1;
			this.maxPage = 1;
			this.pageName = "List of Tips";
			break;
		// Moves the tutorial on one step per click: sub-ID 0 goes to 1 and shows the commands, 1
		// goes to 2 and shows the tips, and 2 goes to 3 and closes the screen.
		case 111:
			HelpMenu.buttonPage = 0;
			this.page = 1;
			this.maxPage = 1;
			if(guiRender.tutorialSubID == 0)
			{
				guiRender.tutorialSubID = 1;
				HelpMenu.usefulCommands = true;
				this.pageName = "Useful Commands";
			}
			else if(guiRender.tutorialSubID == 1)
			{
				guiRender.tutorialSubID = 2;
				HelpMenu.tipsMenu = true;
				this.pageName = "List of Tips";
			}
			else if(guiRender.tutorialSubID == 2)
			{
				guiRender.tutorialSubID = 3;
				
				//Close Gui
				Minecraft.func_71410_x().field_71439_g.func_71053_j();
			}
			// Runs for every 111 click, including the one that closes the screen, and passes the
			// player name, the tutorial ID and the new sub-ID.
			ClientPD.tutorial(this.field_146297_k.field_71439_g.func_70005_c_(), guiRender.tutorialID, guiRender.tutorialSubID); //update subID
			break;
		// Ids 112 to 114 open a store page in the system browser. An IOException is logged and the
		// screen stays as it is.
		case 112:
			try
			{
				String url = "https://store.example/package/5181332";
				Desktop.getDesktop().browse(URI.create(url));
			}
			catch (IOException e2)
			{
				mod_JRMCore.logger.error(e2.getMessage());
			}
			break;
		case 113:
			try
			{
				String url = "https://store.example/package/4128232";
				Desktop.getDesktop().browse(URI.create(url));
			}
			catch (IOException e2)
			{
				mod_JRMCore.logger.error(e2.getMessage());
			}
			break;
		case 114:
			try
			{
				String url = "https://store.example/package/4108231";
				Desktop.getDesktop().browse(URI.create(url));
			}
			catch (IOException e2)
			{
				mod_JRMCore.logger.error(e2.getMessage());
			}
			break;
		}
		// Ids 10 to 99 are help-entry buttons, so 111 to 114 never match here. Both pageID and
		// pageName come from the "id~title" line at index id-10.
		if(button.field_146127_k >= 10 && button.field_146127_k < 100 && guiRender.tutorialID != 8)
		{
			buttonPage = button.field_146127_k;
			pageID = this.getHelp(button.field_146127_k-10).split("~")[0];
			pageName = this.getHelp(button.field_146127_k-10).split("~")[1];
		}
	}
	
	/**
	 * Finds help lines that start with input and contain "~", opens a fresh help screen, and
	 * selects that entry. Opening the screen runs the initialisation that clears buttonPage and
	 * pageName, so they are set only after it. If several lines match, the last one wins. The
	 * result is always false.
	 */
	public static boolean getHelpFromString(String input)
	{
		String helpString = Strings.helpMenu;
		
		for(int i = 0; i < helpString.split("\r\n").length; i++)
		{
			String helpArray = helpString.split("\r\n")[i];
			if(helpArray.startsWith(input) && helpArray.contains("~"))
			{
				//Close Gui
				Minecraft.func_71410_x().field_71439_g.func_71053_j();
				Minecraft.func_71410_x().func_147108_a(new HelpMenu());
				
				pageName = helpArray.split("~")[1];
				buttonPage = i+10;
			}
		}
		
		
		return false;
	}
	
	/**
	 * selection must be a valid index into the help text split on CRLF. The fallback string is
	 * returned only when the text is null.
	 */
	public static String getHelp(int selection)
	{
		String helpString = Strings.helpMenu;
		if(helpString != null)
		{
			return helpString.split("\r\n")[selection];
		}
		
		return "- Text not loaded!";
	}
	
	/**
	 * If the text has no CRLF, the whole string comes back whatever the selection, or null if
	 * there is no text.
	 */
	public static String getUsefulCommands(int selection)
	{
		String usefulCommands = Strings.usefulCommands;
		if(usefulCommands != null && usefulCommands.contains("\r\n"))
		{
			return usefulCommands.split("\r\n")[selection];
		}
		
		return usefulCommands;
	}
}
