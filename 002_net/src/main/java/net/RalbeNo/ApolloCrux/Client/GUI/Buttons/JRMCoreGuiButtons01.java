/*
 * Draws a text-only button whose size is recomputed each frame from its label width and a scale
 * taken from JRMCoreGuiScreen at construction. Each draw recomputes field_146124_l from the mouse
 * and colours the label from col, lightening it in hover state 2, with or without a shadow.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.Buttons;

import RalveNor.JRMCore.JRMCoreGuiScreen;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

public class JRMCoreGuiButtons01 extends GuiButton
{
    public int col;
    private boolean shadow = true;
    float scale = 1, scaleUp = 1;

    /**
     * Returns this as Object, so callers must cast to chain further calls.
     */
    public Object setShadow(boolean b)
    {
        this.shadow = b;
        return this;
    }

    public JRMCoreGuiButtons01(int par1, int par2, int par3, int par4, String par6Str, int c)
    {
        // The height of 10 is replaced on the first draw.
        super(par1, par2, par3, par4, 10, par6Str);
        col = c;
        // The scale is fixed when the button is built. Later JRMCoreGuiScreen scale changes do not
        // affect it.
        scale = JRMCoreGuiScreen.scaleAll * JRMCoreGuiScreen.scale;
        scaleUp = JRMCoreGuiScreen.scaleAllUp * JRMCoreGuiScreen.scaleUp;
    }

    public void func_146112_a(Minecraft par1Minecraft, int par2, int par3)
    {
        if (this.field_146125_m)
        {
            FontRenderer fontrenderer = par1Minecraft.field_71466_p;

            int w = fontrenderer.func_78256_a(field_146126_j);

            // Width and height follow the current label on every draw. Before the first draw they
            // keep the values given to super.
            field_146120_f = (int) (w * scale);
            field_146121_g = (int) (10 * scale);

            // Overwrites field_146124_l on every draw, so any value set elsewhere lasts only until
            // the next frame.
            this.field_146124_l = par2 >= this.field_146128_h && par3 >= this.field_146129_i && par2 < this.field_146128_h + this.field_146120_f && par3 < this.field_146129_i + this.field_146121_g;
            int hoverState = this.func_146114_a(this.field_146123_n);
            // A col of 0 selects the default colour.
            int baseColor = col == 0 ? 14737632 : col;

            float red = (baseColor >> 16 & 255) / 255.0F;
            float green = (baseColor >> 8 & 255) / 255.0F;
            float blue = (baseColor & 255) / 255.0F;
            float mcolor = 1f;

            if (hoverState == 2)
            {
                // Keeps hue and brightness but sets saturation to 0.33. Channels are multiplied by
                // 254 rather than 255 before conversion.
                int ri = (int) (red * 254F);
                int gi = (int) (green * 254F);
                int bi = (int) (blue * 254F);
                float hsb[] = Color.RGBtoHSB(ri, gi, bi, null);
                int rgb = Color.HSBtoRGB(hsb[0], 0.33F, hsb[2]);
                red = (rgb >> 16 & 255) / 255.0F;
                green = (rgb >> 8 & 255) / 255.0F;
                blue = (rgb & 255) / 255.0F;
            }

            GL11.glPushMatrix();
            GL11.glScalef(scale, scale, 0);
            GL11.glColor3f(mcolor * red, mcolor * green, mcolor * blue);

            this.func_146119_b(par1Minecraft, par2, par3);
            int textColor = baseColor;

            // field_146124_l takes priority over field_146123_n when choosing the text colour.
            if (!this.field_146124_l)
            {
                textColor = -6250336;
            }
            else if (this.field_146123_n)
            {
                textColor = 16777120;
            }

            // The shadow flag from setShadow picks between the two text-drawing calls.
            if (shadow)
            this.func_73731_b(fontrenderer, this.field_146126_j, this.field_146128_h, this.field_146129_i, textColor);
            else
            fontrenderer.func_85187_a(this.field_146126_j, this.field_146128_h, this.field_146129_i, textColor, false);

            GL11.glPopMatrix();
        }
    }
}
