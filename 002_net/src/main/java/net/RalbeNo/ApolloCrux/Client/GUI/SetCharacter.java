/*
 * Shows a centered 254 by 254 panel where the player picks one of four character slots. Init lays
 * out a Return button and four slot buttons, coloring the slot that matches
 * guiRender.characterSlot gold and the rest green. The draw method paints the panel, the
 * current-slot line, a scaled player model and the info display, then lets the parent draw the
 * buttons on top. A click on a slot sends the negated slot number to the server and closes the
 * screen, while Return goes back to OptionsMenu.
 */
package net.RalbeNo.ApolloCrux.Client.gui;

import net.RalbeNo.ApolloCrux.Bridge.Util;
import net.RalbeNo.ApolloCrux.Client.Utils.Utils;
import net.RalbeNo.ApolloCrux.Client.packet.ClientPD;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

public class SetCharacter extends GuiScreen {

    int gWidth = 254; // The width of the gui
    int gHeight = 254; // The height of the gui

    @Override
    public void func_73863_a(int x, int y, float ticks)
    {
        // Centers the panel: on a 480 by 300 screen guiX = (480 - 254) / 2 = 113 and guiY = 23,
        // and on a screen narrower than 254 the value goes negative and the panel runs off the
        // left edge.
        int guiX = (field_146294_l - gWidth) / 2; // The X location of the gui
        int guiY = (field_146295_m - gHeight) / 2; // The Y location of the gui

        func_146276_q_(); // Darkens the background

        Util.bindTexture("dbapollo:textures/gui/menus/setCharacter.png");
        
        FontRenderer fr = Minecraft.func_71410_x().field_71466_p; // Get the renderer

        // Copies the full panel from the bound texture, starting at texture position (1, 1).
        func_73729_b(guiX, guiY, 1, 1, gWidth, gHeight);
    
        field_146297_k.field_71456_v.func_73731_b(fr, EnumChatFormatting.BOLD + "Choose Your Character Slot", guiX + 62 - fr.func_78256_a("Slot"), guiY + 10, 16777215);
        
        // Color / Stylize the String
        String slot = EnumChatFormatting.GOLD + "You are currently on Character Slot #" + guiRender.characterSlot;
		
        // Centered on the panel's middle, since guiX + 127 is half of the 254 width, minus half
        // the text width.
        field_146297_k.field_71456_v.func_73731_b(fr,  slot, guiX + 127 - fr.func_78256_a(slot) / 2, guiY + 190, 16777215);
         
        // The push and pop keep the 0.8 scale from reaching later drawing; positions passed inside
        // are scaled too, so guiX + 149 = 262 in the example lands near 210 on screen.
        GL11.glPushMatrix();
	    GL11.glScalef(0.80f, 0.80f, 0.80f);
	    Utils.drawCharacter(guiX + 149, guiY + 240,60, 0, 0, field_146297_k.field_71439_g);
	    GL11.glPopMatrix();
        
        Utils.drawInfoDisplay(fr, this.field_146294_l*2, "inMenu");
        // The parent call comes last so the buttons are drawn over the panel.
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
                EnumChatFormatting.WHITE + "Return"));
        
        // Slot buttons are stacked 28 pixels apart from guiY + 37; labels are fixed at init, so
        // the gold highlight changes only when the screen is built again.
        this.field_146292_n.add(new GuiButton(1, guiX + 133, guiY + 37, 100, 20,
    		((guiRender.characterSlot == 1) ? EnumChatFormatting.GOLD : EnumChatFormatting.GREEN) + "Character 1 (US1)"));
        this.field_146292_n.add(new GuiButton(2, guiX + 133, guiY + 37 + 28, 100, 20,
      		((guiRender.characterSlot == 2) ? EnumChatFormatting.GOLD : EnumChatFormatting.GREEN) + "Character 2 (US2)"));
        this.field_146292_n.add(new GuiButton(3, guiX + 133, guiY + 37 + 28 * 2, 100, 20,
         	((guiRender.characterSlot == 3) ? EnumChatFormatting.GOLD : EnumChatFormatting.GREEN) + "Character 3 (US3)"));
        this.field_146292_n.add(new GuiButton(4, guiX + 133, guiY + 37 + 28 * 3, 100, 20,
         	((guiRender.characterSlot == 4) ? EnumChatFormatting.GOLD : EnumChatFormatting.GREEN) + "Character 4 (EU1)"));
  
    }

	protected void func_146284_a(GuiButton guibutton) {
        switch (guibutton.field_146127_k) {
		case 0:
            field_146297_k.func_147108_a(new OptionsMenu());
			break;
		case 1:
        	// Slot n is sent to the server as -n, and the screen then closes without waiting for a
        	// reply.
        	ClientPD.tellServer(-1);
            field_146297_k.func_147108_a(null);
			break;
		case 2:
        	ClientPD.tellServer(-2);
            field_146297_k.func_147108_a(null);
   			break;
		case 3:
        	ClientPD.tellServer(-3);
            field_146297_k.func_147108_a(null);
   			break;
		case 4:
        	ClientPD.tellServer(-4);
            field_146297_k.func_147108_a(null);
   			break;
		default:
			break;
		}
	}

}
