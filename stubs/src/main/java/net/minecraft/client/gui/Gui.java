// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.Gui: 2D drawing helpers (rects, textured rects, strings); GL11 only while a window exists.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class Gui {
    public static final ResourceLocation field_110324_m = new ResourceLocation("textures/gui/icons.png");
    protected float field_73735_i;

    public Gui() {
    }

    /** Fills the rectangle between the two corners with an ARGB colour. */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        // Does nothing without a ready window, where the real Gui always issues the GL calls; the
        // gradient and textured draws below make the same check.
        if (!Minecraft.isDisplayReady()) return;
        if (left < right) { int t = left; left = right; right = t; }
        if (top < bottom) { int t = top; top = bottom; bottom = t; }
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        color(color);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3f(left, bottom, 0);
        GL11.glVertex3f(right, bottom, 0);
        GL11.glVertex3f(right, top, 0);
        GL11.glVertex3f(left, top, 0);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /** Fills a rectangle with a vertical gradient from startColor (top) to endColor (bottom). */
    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
        if (!Minecraft.isDisplayReady()) return;
        // Alpha testing is left as it is, where the real gradient turns it off while drawing and
        // back on after.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        color(startColor);
        GL11.glVertex3f(right, top, field_73735_i);
        GL11.glVertex3f(left, top, field_73735_i);
        color(endColor);
        GL11.glVertex3f(left, bottom, field_73735_i);
        GL11.glVertex3f(right, bottom, field_73735_i);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, color);
    }

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
        font.func_78261_a(text, x, y, color);
    }

    /** Draws part of the bound texture (a 256x256 sheet) at x,y. */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        if (!Minecraft.isDisplayReady()) return;
        float f = 0.00390625F;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u * f, (v + height) * f);
        GL11.glVertex3f(x, y + height, field_73735_i);
        GL11.glTexCoord2f((u + width) * f, (v + height) * f);
        GL11.glVertex3f(x + width, y + height, field_73735_i);
        GL11.glTexCoord2f((u + width) * f, v * f);
        GL11.glVertex3f(x + width, y, field_73735_i);
        GL11.glTexCoord2f(u * f, v * f);
        GL11.glVertex3f(x, y, field_73735_i);
        GL11.glEnd();
    }

    static void color(int argb) {
        GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >> 24 & 255) / 255.0F);
    }
}
