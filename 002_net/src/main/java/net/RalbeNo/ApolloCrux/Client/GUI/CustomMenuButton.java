/*
 * Draws a small menu button from a sprite sheet, choosing the sprite column by type and the row by
 * enabled and hover state, with an optional text label. Scale factors come from JRMCoreGuiScreen
 * when the enabled-flag constructor is used. Drawing happens under glScalef(scale), with stored
 * coordinates multiplied by scaleUp. Drawing ids 110 to 115 also writes public static hover flags.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import RalveNor.JRMCore.JRMCoreGuiScreen;

import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

public class CustomMenuButton extends GuiButton
{
	/**
	 * Static, so they are shared by every instance and keep their last value between frames; they
	 * are written only in func_146112_a.
	 */
	public static boolean strHover, dexHover, conHover, wilHover, engHover, spiHover;
	
	private final int type; //0: image button w/ hover feature, 1: menu main button, 2: image button, 3: use it as text, 4: arrow
    String buttonText;
    /**
     * These doubles hide GuiButton's int position fields; this class reads the doubles.
     */
    public double field_146128_h;
    public double field_146129_i;
    /**
     * Stay at 1 unless the enabled-flag constructor sets them from JRMCoreGuiScreen.
     */
    float scale = 1, scaleUp = 1;
	
	public CustomMenuButton(int buttonId, int x, int y, int width, int type, boolean enabled) {
		this(buttonId, x, y, width, null, type, enabled);
	}
	
	public CustomMenuButton(int buttonId, double x, double y, int width, int type, boolean enabled) {
		this(buttonId, x, y, width, null, type, enabled);
	}

	public CustomMenuButton(int buttonId, double x, double y, int width, String buttonText, int type, boolean enabled) {
        this(buttonId, x, y, width, buttonText, type);
		this.field_146124_l = enabled;
		scale = JRMCoreGuiScreen.scaleAll;
		scaleUp = JRMCoreGuiScreen.scaleAllUp;
	}
	
    public CustomMenuButton(int buttonId, double x, double y, int width, String buttonText, int type)
    {
    	// Passes height 10 and an empty display string; the label is kept in buttonText and drawn
    	// separately.
    	super(buttonId, (int)x, (int)y, width, 10, "");
		this.field_146120_f = (int)(width * this.scale);
		this.field_146121_g = (int)(10 * this.scale);
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.type = type;
		this.buttonText = buttonText;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
        if (this.field_146125_m) {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The stored size is unscaled (the scale is set after it); it is drawn times the scale.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f * this.scale && mouseY < this.field_146129_i + this.field_146121_g * this.scale;
            // k is 0 when disabled, 1 when idle and 2 when hovered.
            int k = this.func_146114_a(this.field_146123_n);
			
			switch (this.field_146127_k) {
				case 110: strHover = this.field_146123_n && this.field_146124_l;
				case 111: dexHover = this.field_146123_n && this.field_146124_l;
				case 112: conHover = this.field_146123_n && this.field_146124_l;
				case 113: wilHover = this.field_146123_n && this.field_146124_l;
				case 114: engHover = this.field_146123_n && this.field_146124_l;
				case 115: spiHover = this.field_146123_n && this.field_146124_l;
			}
			
            
            GL11.glPushMatrix();
			GL11.glScalef(this.scale, this.scale, 0);
            RenderUtils.bindTexture("dbapollo:textures/gui/menus/menuButtons.png");
            // Sprite column by type: 3 gives u 50, 2 gives 0, 4 gives 100, 0 gives 30, and any
            // other type gives 10.
            int u = this.type == 3 ? 50 : this.type == 2 ? 0 : this.type == 4 ? 100 : 10 + (this.type == 0 ? 20 : 0);
			// Rows lie 10 pixels apart starting at v 106; disabled buttons stay on v 106.
			int v = 106 + (this.field_146124_l ? k * 10 : 0);
			// Position is multiplied by scaleUp to work against the glScalef above, while size is
			// passed as stored and so is drawn scale times larger.
			RenderUtils.drawBasicTexture(this.field_146128_h*this.scaleUp, this.field_146129_i*this.scaleUp, u, v, this.field_146120_f, this.field_146121_g);
			
			if(this.buttonText != null)
			 RenderUtils.drawDetails(mc.field_71466_p, "", this.buttonText, this.field_146128_h*this.scaleUp+3, this.field_146129_i*this.scaleUp+3,
							 mouseX, mouseY, 10, 10, this.scale);
			// Called inside the scaled matrix, after the label.
			func_146119_b(mc, mouseX, mouseY);
			GL11.glPopMatrix();
        }
    }
}
