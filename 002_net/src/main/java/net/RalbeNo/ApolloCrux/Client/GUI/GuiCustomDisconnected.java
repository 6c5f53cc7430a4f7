/*
 * Shows a disconnect screen in one of two forms chosen at construction: a kick notice with its
 * message and a back button, or a list of rejected mods from Main.modRejectionList with buttons to
 * open the mods folder and to go back. openDisconnectScreen clears the current world and player
 * references before showing it. In the mod-list form, func_73866_w_ moves the buttons down by the
 * font line height times the number of rejected entries, so they stay below the list that
 * func_73863_a draws.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Desktop;
import java.io.File;
import java.util.List;

import net.RalbeNo.ApolloCrux.Client.Main;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumChatFormatting;

@SideOnly(Side.CLIENT)
public class GuiCustomDisconnected extends GuiScreen {
	String title;
	String message;
	boolean wasKicked;
	private List field_146305_g;

	public GuiCustomDisconnected(boolean wasKicked, String message){
		this.wasKicked=wasKicked;

		// Without a kick, message stays null, so func_73863_a draws only the title and the mod
		// list.
		if(wasKicked) {
			System.out.println("wasKicked: " + message);
			this.title = EnumChatFormatting.RED+"Disconnected";
			this.message = message;
			System.out.println("balls");
		}else{
			this.title= I18n.func_135052_a("You have some incompatible mods, please read the list below!", new Object[0]);
		}

	}

	@Override
	public void func_73866_w_() {
		this.field_146292_n.clear();

		if(wasKicked){
			this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 100, this.field_146295_m / 2 + 30, "Back to Title Screen"));
		}else {
			// Moves both buttons down by one line per rejected entry, so a line height of 9 and 4
			// entries shifts them by 36.
			int modListSize = this.field_146289_q.field_78288_b * Main.modRejectionList.size();
			this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m / 2 - 10 + modListSize, "Open Mods Folder"));
			this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 100, this.field_146295_m / 2 +30+modListSize, "Back to Title Screen"));


		}
	}

	/**
	 * Called by the controls from the buttonList when activated. (Mouse pressed for buttons)
	 */
	protected void func_146284_a(GuiButton button) {
		if(button.field_146127_k == 0){

			try {
				String userDir =System.getProperty("user.dir");

				// Opens the mods folder under the working directory; any exception here is
				// silently ignored and the screen stays open.
				Desktop.getDesktop().open(new File(userDir + "/mods"));
			}catch(Exception e){

			}

		}

		// Button 1 exists in both forms and always replaces this screen with MainMenu.
		if(button.field_146127_k == 1)
		{
			field_146297_k.func_147108_a(new MainMenu());
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		this.func_146276_q_();

		this.func_73732_a(this.field_146289_q, this.title, this.field_146294_l / 2, this.field_146295_m / 2 - 20, 11184810);

		if(message != null) {
			this.func_73732_a(this.field_146289_q, this.message, this.field_146294_l / 2, this.field_146295_m / 2, 11184810);
		}

		if(!wasKicked) {
			int y = this.field_146295_m / 2 - 80+field_146289_q.field_78288_b ;

			for (int i = 0; i < Main.modRejectionList.size(); i++) {
				String text = Main.modRejectionList.get(i);
				String[] textArray = new String[]{"",text};

				// An entry may hold a "-s-" separator, and the parts before and after it are
				// joined without it, while plain entries get an empty prefix so the same join
				// still works.
				if(text.contains("-s-")){
					textArray = text.split("-s-");
				}

				this.func_73732_a(this.field_146289_q, textArray[0] + textArray[1], this.field_146294_l / 2, y, 16777215);
				y += this.field_146289_q.field_78288_b;

				// An entry that mentions Apollo gets an extra gray line naming the version and
				// build from Main.serverVersion and Main.serverBuild.
				if (text.contains("Apollo")) {
					String errorInfo = text.contains("Apollo") ?
							"The latest version is v" + Main.serverVersion + ".b" + Main.serverBuild + ", please update to this version!" : "";

					this.func_73732_a(this.field_146289_q, EnumChatFormatting.GRAY + errorInfo, this.field_146294_l / 2, y, 16777215);
					y += this.field_146289_q.field_78288_b;
				}
			}

			// Two line heights of blank space go before the advice text.
			y += this.field_146289_q.field_78288_b;

			y += this.field_146289_q.field_78288_b;

			this.func_73732_a(this.field_146289_q, EnumChatFormatting.BLUE + "We always recommend doing a fresh install of the modpack,", this.field_146294_l / 2, y, 16777215);
			y += this.field_146289_q.field_78288_b;
			this.func_73732_a(this.field_146289_q, EnumChatFormatting.BLUE + "if you're unsure of how to update specific mods!", this.field_146294_l / 2, y, 16777215);

		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}


	/**
	 * Static entry point needing no instance; wasKicked and message pass straight to the
	 * constructor.
	 */
	public static void openDisconnectScreen(boolean wasKicked, String message){
		// The call through field_71441_e runs before func_71403_a(null), and the player field is
		// nulled before the new screen is opened.
		Main.mc.field_71441_e.func_72882_A();
		Main.mc.func_71403_a(null);
		Main.mc.field_71439_g=null;
		System.out.println("openDisconnectScreen: "+wasKicked+" | "+message);
		Main.mc.func_147108_a(new GuiCustomDisconnected(wasKicked, message));
	}
}
