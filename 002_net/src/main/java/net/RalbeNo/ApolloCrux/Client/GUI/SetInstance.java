/*
 * Shows a centered 254 by 254 panel for moving between four server instances. Init lays out Return
 * and four instance buttons 32 pixels apart, coloring blue the one whose exact label equals
 * guiRender.serverName and the rest dark green. The draw method paints the panel, a line naming
 * the current server and the info display before the parent draws the buttons. A click on an
 * instance sends a /server chat command through the player and closes the screen, while Return
 * goes back to OptionsMenu.
 */
package net.RalbeNo.ApolloCrux.Client.gui;

import net.RalbeNo.ApolloCrux.Bridge.Util;
import net.RalbeNo.ApolloCrux.Client.Utils.Utils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

public class SetInstance extends GuiScreen {

    int gWidth = 254; // The width of the gui
    int gHeight = 254; // The height of the gui

    @Override
    public void func_73863_a(int x, int y, float ticks)
    {
        // Same centering as SetCharacter: a 480 by 300 screen gives guiX 113 and guiY 23.
        int guiX = (field_146294_l - gWidth) / 2; // The X location of the gui
        int guiY = (field_146295_m - gHeight) / 2; // The Y location of the gui

        func_146276_q_(); // Darkens the background
        
        Util.bindTexture("dbapollo:textures/gui/menus/setInstance.png");
        
        FontRenderer fr = Minecraft.func_71410_x().field_71466_p; // Get the renderer
        
        func_73729_b(guiX, guiY, 1, 1, gWidth, gHeight);

        // The title sits at a fixed offset, guiX + 60 minus the pixel width of the word Slot,
        // rather than being centered on its own width.
        field_146297_k.field_71456_v.func_73731_b(fr, EnumChatFormatting.BOLD + "Switch Your Server Instance", guiX + 60 - fr.func_78256_a("Slot"), guiY + 10, 16777215);
        // Color / Stylize the String
        String slot = EnumChatFormatting.GOLD + "You are currently logged into: " + guiRender.serverName;
		
        // Centered on guiX + 127, half the panel width, by subtracting half the text's width.
        field_146297_k.field_71456_v.func_73731_b(fr,  slot, guiX + 127 - fr.func_78256_a(slot) / 2, guiY + 190, 16777215);
        
        GL11.glPushMatrix();
	    GL11.glScalef(0.80f, 0.80f, 0.80f);
	    GL11.glPopMatrix();
        
        Utils.drawInfoDisplay(fr, this.field_146294_l*2, "inMenu");
        super.func_73863_a(x, y, ticks);
    }

    @Override
    public boolean func_73868_f() {
        return false; // Doesn't pause the game
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();

        // The X and Y locations of the gui. Used to determine where to put the
        // buttons
        int guiX = (field_146294_l - gWidth) / 2;
        int guiY = (field_146295_m - gHeight) / 2;
        
        this.field_146292_n.add(new GuiButton(0, guiX + 3, guiY + 158, 40, 20,
                (EnumChatFormatting.WHITE + "Return")));
        
        // The check is an exact string match, so a server name that differs in any character
        // leaves every button dark green.
        this.field_146292_n.add(new GuiButton(1, guiX + 42, guiY + 36, 170, 20,
          		((guiRender.serverName.equals("Instance #1 (New York, US)")) ? EnumChatFormatting.BLUE : EnumChatFormatting.DARK_GREEN) + "Instance #1 (New York, US)"));
        this.field_146292_n.add(new GuiButton(2, guiX + 42, guiY + 36 + 32, 170, 20,
            	((guiRender.serverName.equals("Instance #2 (Dallas, US)")) ? EnumChatFormatting.BLUE : EnumChatFormatting.DARK_GREEN) + "Instance #2 (Dallas, US)"));
        this.field_146292_n.add(new GuiButton(3, guiX + 42, guiY + 36 + 32 * 2, 170, 20,
          		((guiRender.serverName.equals("Instance #3 (Los Angeles, US)")) ? EnumChatFormatting.BLUE : EnumChatFormatting.DARK_GREEN) + "Instance #3 (Los Angeles, US)"));
        this.field_146292_n.add(new GuiButton(4, guiX + 42, guiY + 36  + 32 * 3, 170, 20,
          		((guiRender.serverName.equals("Instance #4 (London, UK)")) ? EnumChatFormatting.BLUE : EnumChatFormatting.DARK_GREEN) + "Instance #4 (London, UK)"));
  
    }

	protected void func_146284_a(GuiButton guibutton) {
        switch (guibutton.field_146127_k) {
		case 0:
        	// Return builds a new OptionsMenu rather than reusing the previous screen.
        	field_146297_k.func_147108_a(new OptionsMenu());
			break;
		case 1:
			// Each instance button maps to a fixed server argument: ids 1 to 3 send us1, us2 and
			// us3, and id 4 sends eu1.
			field_146297_k.field_71439_g.func_71165_d("/server us1");
            field_146297_k.func_147108_a(null);
			break;
		case 2:
			field_146297_k.field_71439_g.func_71165_d("/server us2");
            field_146297_k.func_147108_a(null);
   			break;
		case 3:
			field_146297_k.field_71439_g.func_71165_d("/server us3");
            field_146297_k.func_147108_a(null);
   			break;
		case 4:
			field_146297_k.field_71439_g.func_71165_d("/server eu1");
            field_146297_k.func_147108_a(null);

   			break;
		default:
			break;
		}
	}

}
