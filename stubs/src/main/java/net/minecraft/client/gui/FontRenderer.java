// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.FontRenderer: measures, wraps and trims text with a fixed glyph-width table; draws the text via GL11 (glyphs from the system font) only while a window exists.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class FontRenderer {
    public int field_78288_b = 9;
    private int glyphTexture = -1;
    private final int[] glyphAdvance = new int[128];

    public FontRenderer() {
    }

    /** Width in pixels of one character, spacing included; section-sign codes take none. */
    public int func_78263_a(char c) {
        if (c == '\u00a7') return -1;
        // Minecraft measures each glyph from its font texture, so resource packs change the
        // widths; here they are fixed, and every character outside the table, non-ASCII included,
        // counts 6.
        switch (c) {
            case ' ': case 't': case 'I': case '[': case ']': return 4;
            case 'i': case '!': case ',': case '.': case ':': case ';': case '|': case '\'': return 2;
            case 'l': case '`': return 3;
            case 'f': case 'k': case '<': case '>': case '(': case ')': case '{': case '}': case '"': case '*': return 5;
            case '@': case '~': return 7;
            default: return 6;
        }
    }

    public int func_78256_a(String text) {
        if (text == null) return 0;
        int width = 0;
        boolean bold = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(++i));
                if (code == 'l') bold = true;
                else if (code == 'r' || (code >= '0' && code <= '9') || (code >= 'a' && code <= 'f')) bold = false;
                continue;
            }
            width += func_78263_a(c);
            if (bold && c != ' ') width++;
        }
        return width;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return func_85187_a(text, x, y, color, false);
    }

    public int func_78261_a(String text, int x, int y, int color) {
        return func_85187_a(text, x, y, color, true);
    }

    /** Draws the text (with a darker copy one pixel down-right when shadowed); returns the x after it. */
    public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
        // Minecraft returns 0 for null text, not x.
        if (text == null) return x;
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        if (Minecraft.isDisplayReady()) {
            if (shadow) draw(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000, true);
            draw(text, x, y, color, false);
        }
        return x + func_78256_a(text) + (shadow ? 1 : 0);
    }

    private void draw(String text, int x, int y, int color, boolean shadow) {
        int texture = glyphTexture();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        if (texture > 0) {
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        } else {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
        }
        int current = color;
        boolean bold = false;
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                int code = "0123456789abcdef".indexOf(Character.toLowerCase(text.charAt(++i)));
                if (code >= 0) {
                    current = formatColor(code, shadow) | color & 0xFF000000;
                    bold = false;
                } else if (Character.toLowerCase(text.charAt(i)) == 'r') {
                    current = color;
                    bold = false;
                } else if (Character.toLowerCase(text.charAt(i)) == 'l') {
                    // Minecraft also draws §k, §m, §n and §o (random glyphs, strike-through,
                    // underline, italic); they are skipped here.
                    bold = true;
                }
                continue;
            }
            int w = func_78263_a(c) + (bold && c != ' ' ? 1 : 0);
            if (c != ' ') {
                Gui.color(current);
                // Without the glyph sheet each character is a filled block; with it, the glyph's cell.
                int cell = c > 32 && c < 127 ? c : '?';
                float u = (cell % 16) / 16.0F, v = (cell / 16) / 16.0F, du = glyphAdvance[cell] / 256.0F;
                GL11.glTexCoord2f(u, v);
                GL11.glVertex2f(x, y);
                GL11.glTexCoord2f(u, v + 0.0625F);
                GL11.glVertex2f(x, y + 8);
                int right = x + Math.max(2, w - 1);
                GL11.glTexCoord2f(u + du, v + 0.0625F);
                GL11.glVertex2f(right, y + 8);
                GL11.glTexCoord2f(u + du, v);
                GL11.glVertex2f(right, y);
            }
            x += w;
        }
        GL11.glEnd();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /** A 256x256 sheet of white ASCII glyphs drawn with the system's font (16x16 cells), made on first use; 0 if none. */
    private int glyphTexture() {
        if (glyphTexture >= 0) return glyphTexture;
        glyphTexture = 0;
        try {
            BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
            g.setColor(Color.WHITE);
            FontMetrics metrics = g.getFontMetrics();
            for (int c = 33; c < 127; c++) {
                glyphAdvance[c] = Math.min(16, metrics.charWidth(c));
                g.drawString(String.valueOf((char) c), c % 16 * 16, c / 16 * 16 + metrics.getAscent());
            }
            g.dispose();
            ByteBuffer pixels = BufferUtils.createByteBuffer(256 * 256 * 4);
            for (int argb : image.getRGB(0, 0, 256, 256, null, 0, 256)) {
                pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >> 24));
            }
            pixels.flip();
            int id = GL11.glGenTextures();
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, 256, 256, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
            glyphTexture = id;
        } catch (Throwable e) {
            // no system font: characters stay blocks
        }
        return glyphTexture;
    }

    /** The sixteen chat colours: bit 3 brightens, bits 2..0 are red, green, blue; 6 is gold. */
    private static int formatColor(int code, boolean shadow) {
        int base = (code >> 3 & 1) * 85;
        int r = (code >> 2 & 1) * 170 + base + (code == 6 ? 85 : 0);
        int g = (code >> 1 & 1) * 170 + base;
        int b = (code & 1) * 170 + base;
        if (shadow) { r /= 4; g /= 4; b /= 4; }
        return r << 16 | g << 8 | b;
    }

    /** The longest start of the text that fits in the width. */
    public String func_78269_a(String text, int width) {
        int end = fitLength(text, width);
        return text.substring(0, end);
    }

    private int fitLength(String text, int width) {
        int end = 0;
        while (end < text.length()) {
            int next = end + (text.charAt(end) == '\u00a7' && end + 1 < text.length() ? 2 : 1);
            if (func_78256_a(text.substring(0, next)) > width) break;
            end = next;
        }
        return end;
    }

    /** Splits the text at newlines and wraps it at spaces to lines no wider than the width, carrying colour codes on. */
    public List func_78271_c(String text, int width) {
        List<String> lines = new ArrayList<String>();
        // Minecraft's version drops empty lines at the end of the text; here a trailing newline
        // still yields an empty last line.
        for (String paragraph : text.split("\n", -1)) {
            String rest = paragraph;
            while (func_78256_a(rest) > width) {
                int cut = Math.max(1, fitLength(rest, width));
                if (cut < rest.length() && rest.charAt(cut) != ' ') {
                    int space = rest.lastIndexOf(' ', cut);
                    if (space > 0) cut = space;
                }
                String line = rest.substring(0, cut);
                lines.add(line);
                int skip = cut < rest.length() && rest.charAt(cut) == ' ' ? cut + 1 : cut;
                rest = formatCodes(line) + rest.substring(skip);
            }
            lines.add(rest);
        }
        return lines;
    }

    /** The colour and style codes still in force at the end of the text. */
    private static String formatCodes(String text) {
        StringBuilder codes = new StringBuilder();
        for (int i = text.indexOf('\u00a7'); i >= 0 && i + 1 < text.length(); i = text.indexOf('\u00a7', i + 2)) {
            char code = Character.toLowerCase(text.charAt(i + 1));
            if ((code >= '0' && code <= '9') || (code >= 'a' && code <= 'f') || code == 'r') codes.setLength(0);
            // Minecraft's carried codes keep their case and include §r; here they are lower-cased,
            // and §r only clears.
            if (code != 'r') codes.append('\u00a7').append(code);
        }
        return codes.toString();
    }
}
