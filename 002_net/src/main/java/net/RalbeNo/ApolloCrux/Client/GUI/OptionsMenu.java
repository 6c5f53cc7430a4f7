/*
 * Replaces the in-game pause menu with a screen of game, account and help buttons. The init method
 * rebuilds the button list from the current screen size, placing rows relative to a third of the
 * height plus buttonYOffset, and plays a randomized sound each time it runs. The click handler
 * dispatches on button id: some ids open the SetInstance, SetCharacter, HelpMenu or options
 * screens, some send chat commands through the player, and others open a web page in the system
 * browser and log any IOException. The draw method lets the parent draw first, then draws the info
 * display and the player model over it.
 */
package net.RalbeNo.ApolloCrux.Client.gui;

import RalveNor.JRMCore.mod_JRMCore;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

import net.RalbeNo.ApolloCrux.Client.GUI.CustomButton;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.HelpMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetCharacter;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetInstance;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.EnumChatFormatting;

@SideOnly(Side.CLIENT)
public class OptionsMenu extends GuiIngameMenu {
   /**
    * Shifts each text-button row up by 16 pixels; for a height of 240 the Return button lands at
    * 240 / 3 + 24 - 16 = 88.
    */
   byte buttonYOffset = -16;
   public static int guiXLoc = 0;
   public static int guiYLoc = 0;

   @SuppressWarnings("unchecked")
   public void func_73866_w_() {
      // Emptied first so that running this method again rebuilds the list instead of adding a
      // second copy of each button.
      this.field_146292_n.clear();
      this.func_73731_b(this.field_146297_k.field_71466_p, EnumChatFormatting.YELLOW + this.field_146297_k.field_71439_g.func_70005_c_(), this.field_146294_l / 2, this.field_146295_m / 3, 16711680);
      // Full-width row at width / 2 - 100; the paired rows below use two 98-wide buttons at -100
      // and +2, which leaves a 4-pixel gap between them.
      this.field_146292_n.add(new GuiButton(4, this.field_146294_l / 2 - 100, this.field_146295_m / 3 + 24 + this.buttonYOffset, "" + EnumChatFormatting.WHITE + "Return to Game"));
    this.field_146292_n.add(new GuiButton(5, this.field_146294_l / 2 - 100, this.field_146295_m / 3 + 48 + this.buttonYOffset, 98, 20, "" + EnumChatFormatting.GOLD + "Achievements"));
    this.field_146292_n.add(new GuiButton(7, this.field_146294_l / 2 + 2, this.field_146295_m / 3 + 48 + this.buttonYOffset, 98, 20, "" + EnumChatFormatting.GOLD + "Switch Instance"));
      this.field_146292_n.add(new GuiButton(6, this.field_146294_l / 2 - 100, this.field_146295_m / 3 + 72 + this.buttonYOffset, 98, 20, "" + EnumChatFormatting.DARK_GREEN + "Gift Box"));
      this.field_146292_n.add(new GuiButton(8, this.field_146294_l / 2 + 2, this.field_146295_m / 3 + 72 + this.buttonYOffset, 98, 20, "" + EnumChatFormatting.YELLOW + "Character Slots"));

      this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m / 3 + 96 + this.buttonYOffset, 98, 20, "" + EnumChatFormatting.WHITE + "Settings"));
	  // Uses id -1, which the click handler routes to the info page case.
	  this.field_146292_n.add(new GuiButton(-1, this.field_146294_l / 2 + 2, this.field_146295_m / 3 + 96 + this.buttonYOffset, 98, 20, "" + EnumChatFormatting.GREEN + "Info Sheet"));
	  
    this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - 100, this.field_146295_m / 3 + 120 + this.buttonYOffset, "" + EnumChatFormatting.RED + "Disconnect"));

       // Both help images share id 69, so a click on either one opens the help screen; both are
       // anchored to the bottom-right corner by subtracting from the width and height.
       this.field_146292_n.add(new CustomButton(69, this.field_146294_l - 128, this.field_146295_m - 112, 0, 128, 128, "dbapollo:textures/gui/guiRender/helpPopo.png"));
       this.field_146292_n.add(new CustomButton(69, this.field_146294_l - 207, this.field_146295_m - 139, 0, 128, 55, "dbapollo:textures/gui/guiRender/helpPopoDialog.png"));
       // Four 32-pixel icons sit 35 pixels apart along the top edge, each using the same texture,
       // with the fourth argument stepping by 32 (0, 32, 64, 96).
       this.field_146292_n.add(new CustomButton(70, 3, 3, 0, 32, 32, "dbapollo:textures/gui/guiRender/social_Icons.png"));
       this.field_146292_n.add(new CustomButton(71, 38, 3, 32, 32, 32, "dbapollo:textures/gui/guiRender/social_Icons.png"));
       this.field_146292_n.add(new CustomButton(72, 73, 3, 64, 32, 32, "dbapollo:textures/gui/guiRender/social_Icons.png"));
       this.field_146292_n.add(new CustomButton(73, 108, 3, 96, 32, 32, "dbapollo:textures/gui/guiRender/social_Icons.png"));

       // The extra button is added only when this check returns false.
       if (!this.field_146297_k.func_147111_S()) {
       boolean onlyOne = true;
       // onlyOne stays true only when the setting's text contains the marker string; then the
       // button is centered (width 400 gives 200 - 49 = 151), otherwise it sits in the right
       // column at 202.
       if (!this.field_146297_k.field_71474_y.field_151453_l.toString().contains("DBApolloRemastered")) onlyOne = false;
      this.field_146292_n.add(new GuiButton(10, onlyOne ? this.field_146294_l / 2 - 49 : this.field_146294_l / 2 + 2, this.field_146295_m / 3 + 144 + this.buttonYOffset, 98, 20, "" + EnumChatFormatting.WHITE + "Java 64 Bit"));
   }
      // Volume is fixed at 0.1, and pitch is 0.5 * ((a - b) * 0.7 + 1.8) with a and b uniform in
      // [0, 1), so it falls strictly between 0.55 and 1.25.
      this.field_146297_k.field_71439_g.field_70170_p.func_72956_a(this.field_146297_k.field_71439_g, "menu.escape", 0.1F, 0.5F * ((this.field_146297_k.field_71439_g.field_70170_p.field_73012_v.nextFloat() - this.field_146297_k.field_71439_g.field_70170_p.field_73012_v.nextFloat()) * 0.7F + 1.8F));
      }
      

   /**
    * Dispatches on the clicked button's id, so each case must match an id assigned in the init
    * method.
    */
   protected void func_146284_a(GuiButton par1GuiButton) {
      switch (par1GuiButton.field_146127_k) {
      case -1:
    	  // If opening the browser throws IOException, the message is logged and the menu stays
    	  // open.
    	  try {
              final String url = "http://links.example/info-sheet";
              Desktop.getDesktop().browse(URI.create("http://links.example/info-sheet"));
          }
          catch (IOException e) {
              mod_JRMCore.logger.error(e.getMessage());
          }
         break;
      case 0:
         this.field_146297_k.func_147108_a(new GuiOptions(this, this.field_146297_k.field_71474_y));
         break;
      case 1:
         // The button is disabled before anything else so it cannot be clicked again while the
         // disconnect runs.
         par1GuiButton.field_146124_l = false;
         // The current world is called on before the client's world is set to null, since
         // afterwards it can no longer be reached through this field.
         this.field_146297_k.field_71441_e.func_72882_A();
         this.field_146297_k.func_71403_a((WorldClient)null);
         this.field_146297_k.func_147108_a(new GuiMainMenu());
         break;
      case 4:
         // Showing a null screen closes the menu, and the next call hands control back to the
         // game.
         this.field_146297_k.func_147108_a((GuiScreen)null);
         this.field_146297_k.func_71381_h();
         break;
      case 5:
         // The command is sent only if a player exists, but the menu closes either way.
         if(this.field_146297_k.field_71439_g != null) {
            this.field_146297_k.field_71439_g.func_71165_d("/achievements");
         }

         this.field_146297_k.func_147108_a((GuiScreen)null);
         break;
      case 6:
          // Unlike the achievements case, this leaves the menu open after sending the command.
          if(this.field_146297_k.field_71439_g != null) {
              this.field_146297_k.field_71439_g.func_71165_d("/giftbox");
          }
          break;
      case 7:
    	  this.field_146297_k.func_147108_a(new SetInstance());
    	  break;
      case 8:
    	  this.field_146297_k.func_147108_a(new SetCharacter());
    	  break;
      case 10:
     	  try {
               final String url = "http://links.example/java-64bit-install";
               Desktop.getDesktop().browse(URI.create("http://links.example/java-64bit-install"));
           }
           catch (IOException e) {
               mod_JRMCore.logger.error(e.getMessage());
           }
    	  // Unlike the other browser cases, this one also closes the menu after trying to open the
    	  // page.
    	  this.field_146297_k.func_147108_a(null);
    	  break;
      case 69: // Help Button
          this.field_146297_k.func_147108_a(new HelpMenu());
          // The help menu's page state is static, so it is reset here.
          HelpMenu.pageTitle = "";
          HelpMenu.buttonPage = 0;
          break;
      case 70: // Youtube
          try {
              final String url = "https://links.example/youtube";
              Desktop.getDesktop().browse(URI.create("https://links.example/youtube"));
          }
          catch (IOException e) {
              mod_JRMCore.logger.error(e.getMessage());
          }
          break;
      case 71: // Twitter
          try {
              final String url = "https://links.example/twitter";
              Desktop.getDesktop().browse(URI.create("https://links.example/twitter"));
          }
          catch (IOException e) {
              mod_JRMCore.logger.error(e.getMessage());
          }
          break;
      case 72: // Discord
          try {
              final String url = "https://links.example/discord";
              Desktop.getDesktop().browse(URI.create("https://links.example/discord"));
          }
          catch (IOException e) {
              mod_JRMCore.logger.error(e.getMessage());
          }
          break;
      case 73: // Store
          try {
              final String url = "https://links.example/store";
              Desktop.getDesktop().browse(URI.create("https://links.example/store"));
          }
          catch (IOException e) {
              mod_JRMCore.logger.error(e.getMessage());
          }
          break;

      }

   }
   /**
    * Adds nothing beyond the parent's per-tick update.
    */
   @Override
   public void func_73876_c() {
      super.func_73876_c();
   }
   /**
    * The parent draws the background and buttons first, so the info display and the player model
    * are drawn over them.
    */
   public void func_73863_a(int x, int y, float f){
       super.func_73863_a(x, y, f);
       FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
       ClientUtils.drawInfoDisplay(fr, "inMenu");
   	   // The model sits at one sixth of the width on the bottom edge, e.g. x = 80 and y = 300 on a
   	   // 480 by 300 screen.
   	   RenderUtils.drawCharacter(this.field_146294_l/6, (int)((this.field_146295_m*1)), 100, this.field_146294_l, -45, 0,this.field_146297_k.field_71439_g, false, false);
   }
}
