package net.RalbeNo.ApolloCrux.Client.GUI;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Desktop;
import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.UrlWalker;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiConfirmOpenLink;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.util.EnumChatFormatting;

@SideOnly(Side.CLIENT)
public class ModList extends GuiScreen implements GuiYesNoCallback
{
	/** Whether the suggested mods page is shown instead of the installed mod list */
	boolean suggestedModsPage;
	/**
	 * Set just before a suggested-mod confirm screen opens and read back in func_73878_a.
	 */
	String suggestedModUrl = null;
	String videoUrl = "https://bit.ly/DBAInstallGuide";
	String[][] suggestedMods = {
			{ "Optifine" , "Great boost to performance & chunk loading, built in Shaders (Don't use ShadersMod)", "https://optifine.net/adloadx?f=OptiFine_1.7.10_HD_U_E7.jar" }, 
			{ "BetterFps", "Some subtle yet beneficial performance improvements" , "https://www.curseforge.com/minecraft/mc-mods/betterfps/files/2244002"},
			{ "ShadersMod", "Shaders are pretty, be sure to use the 1.7.10 version" , "https://shadersmods.com/shaders-mod/#downloads"},
			{ "Better Block Placement", "Improves the vanilla block placement logic, nice for Building" , "https://www.curseforge.com/minecraft/mc-mods/better-placement/files/2481883"},
			{ "CoreTweaks", "Improves the Client Startup time drastically and catches crashes" , "https://github.com/makamys/CoreTweaks/releases/download/0.3.3.2/CoreTweaks-1.7.10-0.3.3.2.jar3"},
			};
	
	/**
	 * Adds the buttons (and other controls) to the screen in question. Called when the GUI is displayed 
	 * and when the window resizes, the buttonList is cleared beforehand.
	 */
	@Override
	public void func_73866_w_()
	{
		//Clear the GUI and add the following buttons
		this.field_146292_n.clear();

		//The Y size from top, used so the buttons are relevant to the size of the mods list
		double modListSize = 0;
		if (!suggestedModsPage) {
			//For each mod in the list increase the size of the mod list
			modListSize = this.field_146289_q.field_78288_b * Main.modList.size();
			//The open mods folder button
			this.field_146292_n.add(new CustomGuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m / 2 - 50 + modListSize, 95, 20, EnumChatFormatting.BLUE + "Open Mods Folder", this));
			this.field_146292_n.add(new CustomGuiButton(1, this.field_146294_l / 2 + 5, this.field_146295_m / 2 - 50 + modListSize, 95, 20, EnumChatFormatting.GREEN + "Suggested Mods", this));
			this.field_146292_n.add(new CustomGuiButton(3, this.field_146294_l / 2 - 75, this.field_146295_m / 2 - 27 + modListSize, 150, 20, EnumChatFormatting.LIGHT_PURPLE + "Video Installation Guide", this));
		} else {

			for (int i = 0; i < suggestedMods.length; i++) {

				String modName = EnumChatFormatting.YELLOW + suggestedMods[i][0];
				// Width is the coloured name's text width plus 20 px of padding. Half of it is
				// subtracted to centre the button.
				double buttonWidth = 20 + field_146289_q.func_78256_a(modName);
				
				
				// Row i sits 45 px below the previous one. With 5 mods the first button is at
				// height/2 - 105 and its description 22 px lower, below the 20 px button.
				this.field_146292_n.add(new CustomGuiButton(10 + i, this.field_146294_l / 2 - buttonWidth / 2f, this.field_146295_m / 2 - (suggestedMods.length * 20) + i * 45 - 5, buttonWidth, 20, modName, this));
			}

			//For each mod in the suggested mod list increase the size of the mod list
			modListSize = (suggestedMods.length * 20) + 15;

		}

		//Add the back button
		this.field_146292_n.add(new CustomGuiButton(2, this.field_146294_l / 2 - 100, this.field_146295_m / 2 + modListSize, 200.0D, 20.0D, EnumChatFormatting.GOLD + (suggestedModsPage ? "Back to Mod List" : "Back to Title Screen"), this));


	}

	long lastActionTime = 0;

	/**
	 * Fired when a control on a gui is clicked.
	 */
	protected void func_146284_a(GuiButton par1GuiButton)
	{
		//Prevent overlapping button presses
		if (BridgeUtils.getTimeSince(lastActionTime) < 100) {
			return;

		}
		// Only accepted presses update the timestamp, so rapid clicks are measured from the last
		// accepted one.
		lastActionTime = System.currentTimeMillis();

		//Open the Mods Folder
		if (par1GuiButton.field_146127_k == 0)
		{
			//Attempt to open the mods directory if possible
			try
			{
				String userDir = System.getProperty("user.dir");
				// The path is relative to the working directory. Any failure is swallowed and
				// nothing is shown.
				Desktop.getDesktop().open(new File(userDir + "/mods"));
				int[] array = { 0 };
				System.out.println(array[1]);
			}
			catch (Exception e)
			{
			}
		}

		//Open the suggested mods page
		if (par1GuiButton.field_146127_k == 1)
		{
			suggestedModsPage = true;
			// Showing this screen again rebuilds the buttons through func_73866_w_, which now lays
			// out the other page.
			Main.mc.func_147108_a(this);
		}

		//Go back to the title menu, or to the mod list from the suggested mods page
		if (par1GuiButton.field_146127_k == 2)
		{
			if (!suggestedModsPage) {
				this.field_146297_k.func_147108_a(new MainMenu());
			} else {
				suggestedModsPage = false;
				Main.mc.func_147108_a(this);
			}
		}

		//Watch the video
		if (par1GuiButton.field_146127_k == 3)
		{
			GuiConfirmOpenLink guiconfirmopenlink = new GuiConfirmOpenLink(this, videoUrl, 1, true);
			guiconfirmopenlink.func_146358_g();
			Main.mc.func_147108_a(guiconfirmopenlink);
		}

		if (par1GuiButton.field_146127_k >= 10) {

			// Suggested-mod buttons use IDs 10 and up, so ID minus 10 is the row in suggestedMods;
			// the fixed buttons must keep IDs below 10.
			suggestedModUrl = suggestedMods[par1GuiButton.field_146127_k - 10][2];

			// The URL is kept in a field because the confirm callback only receives the clickID.
			GuiConfirmOpenLink guiconfirmopenlink = new GuiConfirmOpenLink(this, suggestedModUrl, 0, true);
			guiconfirmopenlink.func_146358_g();
			Main.mc.func_147108_a(guiconfirmopenlink);
		}
	}

	/**
	 * Draws the screen and all the components in it.
	 */
	@Override
	public void func_73863_a(int par1, int par2, float par3)
	{
		//Render the background of the gui
		this.func_146276_q_();
		//Draw the title of the mod list
		String title = suggestedModsPage ? EnumChatFormatting.GREEN + "Suggested Client Side Mod List" : EnumChatFormatting.YELLOW + "Your installed Mod List";
		// The title sits 20 px above the first suggested row, at height/2 - 120 for 5 mods.
		this.func_73732_a(this.field_146289_q, title, this.field_146294_l / 2, this.field_146295_m / 2 - (suggestedModsPage ? (suggestedMods.length + 1) * 20 : 100), 11184810);
		//The variable that will be displacing mod locations down the screen
		int textY = this.field_146295_m / 2 - 80 + this.field_146289_q.field_78288_b;


		if (!suggestedModsPage) {
			//For each mod get it in the mod list and convert it to a string
			for (int i = 0; i < Main.modList.size(); i++)
			{
				String text = Main.modList.get(i);
				// Without a -s- marker the name column is empty and the whole text is drawn right
				// of centre. Only the first two split pieces are drawn.
				String[] textArray = { "", text };
				//If the mod name contains an -s- then treat this as a status message, split the mod name at -s-
				if (text.contains("-s-"))
					textArray = text.split("-s-");
				//Render the mod name and the status
				this.func_73731_b(this.field_146289_q, textArray[0], this.field_146294_l / 2 - 4 - this.field_146289_q.func_78256_a(textArray[0]), textY, 16777215);
				this.func_73731_b(this.field_146289_q, textArray[1], this.field_146294_l / 2 - 4, textY, 16777215);
				//Increase the Y mod displace
				textY += this.field_146289_q.field_78288_b;
				// An out-of-date Apollo entry takes a second line, so textY advances twice.
				if (text.contains("Apollo") && text.contains("Out Dated")) {
					String errorInfo = EnumChatFormatting.GRAY +" | " + (text.contains("Apollo") ? "The latest version is v" + Main.serverVersion + ".b" + Main.serverBuild + ", please update to this version!" : "");
					this.func_73731_b(this.field_146289_q, errorInfo, this.field_146294_l / 2 - 4, textY, 16777215);
					textY += this.field_146289_q.field_78288_b;

				}
			}

			//Draw the number of mods installed
			this.func_73732_a(this.field_146289_q, "You have " + Main.modList.size() + " Mods Installed", this.field_146294_l / 2, textY, 11184810);

		} else {
			for (int i = 0; i < suggestedMods.length; i++) {


				String modDesc = suggestedMods[i][1];
				this.func_73732_a(this.field_146289_q, EnumChatFormatting.GRAY + modDesc, this.field_146294_l / 2, this.field_146295_m / 2 - (suggestedMods.length * 20) + i * 45 + 17, 11184810);

			}
		}
		//Draw the buttons
		super.func_73863_a(par1, par2, par3);
	}

	@Override
	public void func_73878_a(boolean confirmed, int clickID) {
		if (confirmed) {
			// clickID 0 comes from a suggested-mod link and 1 from the video link. Reopening this
			// same instance keeps the current page.
			UrlWalker.openUrl(clickID == 0 ? suggestedModUrl : videoUrl);
		}
		Main.mc.func_147108_a(this);

	}
}
