/*
 * Draws a 20 by 20 icon button: a framed background from menuIcons.png, then a 16 by 16 icon
 * picked by resourceID, then an optional label. The hit box uses the stored position with the size
 * multiplied by the JRMCoreGuiScreen scale. Drawing multiplies the position by scaleUp under
 * glScalef(scale).
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import RalveNor.JRMCore.JRMCoreGuiScreen;

import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

public class CustomMenuButton2 extends GuiButton
{

    int type;
	int resourceID;
    String buttonText;
    float scale = 1, scaleUp = 1;

    public CustomMenuButton2(int buttonId, double x, double y, String displayString, int type, int resourceID) {
        // Super width is 275 for id -1801 and 20 otherwise; the next line replaces it.
        super(buttonId, (int)x, (int)y, buttonId==-1801?275:20, 20, displayString);
        // Hit width is 250 for id -1801, ids 1700 to 1799 and id 1991, and 20 otherwise; e.g. 1750
        // gives 250 and 1800 gives 20, while drawing still uses a 20-wide background.
        this.field_146120_f = (buttonId != -1801&&(buttonId < 1700||buttonId >= 1800)&&!(buttonId==1991)?20:250);
        this.field_146121_g = 20;
        this.type = type;
        this.resourceID = resourceID;
        this.buttonText = displayString;
		this.scale = JRMCoreGuiScreen.scaleAll;
		this.scaleUp = JRMCoreGuiScreen.scaleAllUp;
    }
    
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
        if (this.field_146125_m) {
            RenderUtils.bindTexture("dbapollo:textures/gui/menus/menuIcons.png");
            // Hover uses this class's own hit test, which scales the size.
            this.field_146123_n = this.func_146116_c(mc, mouseX, mouseY);
			int k = this.func_146114_a(this.field_146123_n);
            GL11.glPushMatrix();
			GL11.glScalef(this.scale, this.scale, 0);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// Background row: v 56 for type 1 regardless of hover, otherwise 36 when hovered and
			// 16 when not.
			RenderUtils.drawBasicTexture((int)(this.field_146128_h*this.scaleUp), (int)(this.field_146129_i*this.scaleUp), 0, this.type==1?56:k==2?36:16, 20, 20);
            this.func_146119_b(mc, mouseX, mouseY);
			// The icon sits 2 pixels inside the frame; resourceID picks a 16-pixel column along v
			// 0, e.g. resourceID 3 starts at u 48.
			RenderUtils.drawBasicTexture((int)(this.field_146128_h*this.scaleUp)+2, (int)(this.field_146129_i*this.scaleUp)+2, 16*this.resourceID, 0, 16, 16);
			
			if(this.buttonText != null)
			 RenderUtils.drawDetails(mc.field_71466_p, "", this.buttonText, this.field_146128_h*this.scaleUp+3, this.field_146129_i*this.scaleUp+3,
							 mouseX, mouseY, 19, 19, this.scale);
			
			GL11.glPopMatrix();
        }
    }
	
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
    {
		// Only the size is scaled; the mouse is compared with the unscaled stored position.
		int width = (int)(this.field_146120_f * this.scale);
		int height = (int)(this.field_146121_g * this.scale);
        return this.field_146124_l && this.field_146125_m && mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + width && mouseY < this.field_146129_i + height;
    }
}
