/*
 * Base screen that on each initialisation puts the cursor back at the stored static position, if
 * both coordinates are nonzero. It then refreshes static display scale factors and the window size
 * for other code in this package to read.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Mouse;

public class GuiBase extends GuiScreen
{
	public static int page = 0;

	static int mouseX, mouseY;

	static float scale = 1;
	static float scaleUp = 1;
	static float displayScaleX = 1;
	static float displayScaleUpX = 1;
	static float displayScaleXReal = 1;
	static float displayScaleY = 1;
	static float displayScaleUpY = 1;
	static float displayScaleYReal = 1;
	static double windowWidth = 0;
	static double windowHeight = 0;

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();

    	if(mouseX != 0 && mouseY != 0)
    	{
    		Mouse.setCursorPosition(mouseX, mouseY);
    	}

		displayScaleX = displayScaleXReal = OnScreen.getScreenScaleWidth();
		displayScaleUpX = (float) Math.pow(displayScaleX, -1);
		displayScaleY = displayScaleYReal = OnScreen.getScreenScaleHeight();
		displayScaleUpY = (float) Math.pow(displayScaleY, -1);

		scale = 1.775f;
    	scaleUp = (float) Math.pow(scale, -1);

    	// This size, using scale 1.775, is replaced by the recalculation below; only scale and
    	// scaleUp keep the 1.775 figure.
    	windowWidth = this.field_146294_l * scaleUp * displayScaleUpX;
    	windowHeight = this.field_146295_m * scaleUp * displayScaleUpY;

		//Recalculate values.
		displayScaleX = OnScreen.getScreenScaleWidth(0.0F);
		displayScaleUpX = (float) Math.pow(displayScaleX, -1);
		displayScaleY = OnScreen.getScreenScaleHeight(0.0F);
		displayScaleUpY = (float) Math.pow(displayScaleY, -1);
		// Window size in unscaled units, e.g. width 1920 with display scale 2 gives 960.
		windowWidth = this.field_146294_l * displayScaleUpX;
		windowHeight = this.field_146295_m * displayScaleUpY;
    }
}
