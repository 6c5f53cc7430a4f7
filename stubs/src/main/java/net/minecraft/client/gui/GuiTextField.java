// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiTextField: a one-line text box: text, length limit, cursor, focus by click, typing and editing keys, and a plain drawn box.
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiTextField extends Gui {
    private final FontRenderer font;
    private final int field_146209_f;
    private final int field_146210_g;
    private final int field_146218_h;
    private final int field_146219_i;
    private String text = "";
    private int maxStringLength = 32;
    /**
     * There is no selection end beside the cursor, unlike the real box, so every edit here works
     * on one character.
     */
    private int cursorPosition;
    private int cursorCounter;
    private boolean focused;
    private boolean canLoseFocus = true;
    private boolean drawBackground = true;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.field_146209_f = x;
        this.field_146210_g = y;
        this.field_146218_h = width;
        this.field_146219_i = height;
    }

    /** One tick of the cursor blink. */
    public void func_146178_a() {
        cursorCounter++;
    }

    public String func_146179_b() {
        return text;
    }

    /** Sets the text, cut to the length limit, with the cursor at its end. */
    public void func_146180_a(String newText) {
        text = newText.length() > maxStringLength ? newText.substring(0, maxStringLength) : newText;
        cursorPosition = text.length();
    }

    public void func_146203_f(int length) {
        maxStringLength = length;
        if (text.length() > length) func_146180_a(text);
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    public boolean func_146206_l() {
        return focused;
    }

    public void func_146205_d(boolean canLoseFocus) {
        this.canLoseFocus = canLoseFocus;
    }

    public void func_146185_a(boolean drawBackground) {
        this.drawBackground = drawBackground;
    }

    /** A click inside focuses the box and puts the cursor at the clicked character; outside drops the focus (if it may). */
    public void func_146192_a(int mouseX, int mouseY, int mouseButton) {
        boolean inside = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
        if (canLoseFocus) focused = inside;
        if (focused && inside && mouseButton == 0) {
            int offset = mouseX - field_146209_f - (drawBackground ? 4 : 0);
            cursorPosition = font.func_78269_a(text, offset).length();
        }
    }

    /** While focused: Backspace and Delete remove, arrows, Home and End move, allowed characters are inserted. True when the key was taken. */
    public boolean func_146201_a(char typedChar, int keyCode) {
        // Ctrl shortcuts (select all, copy, paste, cut) are not handled here, unlike the real box.
        if (!focused) return false;
        switch (keyCode) {
            case Keyboard.KEY_BACK:
                if (cursorPosition > 0) {
                    text = text.substring(0, cursorPosition - 1) + text.substring(cursorPosition);
                    cursorPosition--;
                }
                return true;
            case Keyboard.KEY_DELETE:
                if (cursorPosition < text.length()) text = text.substring(0, cursorPosition) + text.substring(cursorPosition + 1);
                return true;
            case Keyboard.KEY_LEFT:
                if (cursorPosition > 0) cursorPosition--;
                return true;
            case Keyboard.KEY_RIGHT:
                if (cursorPosition < text.length()) cursorPosition++;
                return true;
            case Keyboard.KEY_HOME:
                cursorPosition = 0;
                return true;
            case Keyboard.KEY_END:
                cursorPosition = text.length();
                return true;
            default:
                if (typedChar < ' ' || typedChar == 127 || typedChar == '\u00a7') return false;
                if (text.length() < maxStringLength) {
                    text = text.substring(0, cursorPosition) + typedChar + text.substring(cursorPosition);
                    cursorPosition++;
                }
                return true;
        }
    }

    /** The box (border and black inside when drawn with background), the text, and the blinking cursor while focused. */
    public void func_146194_f() {
        int x = field_146209_f, y = field_146210_g;
        if (drawBackground) {
            func_73734_a(x - 1, y - 1, x + field_146218_h + 1, y + field_146219_i + 1, 0xFFA0A0A0);
            func_73734_a(x, y, x + field_146218_h, y + field_146219_i, 0xFF000000);
            x += 4;
            y += (field_146219_i - 8) / 2;
        }
        // The whole text is drawn from its start, without the real box's scrolling and trimming to
        // the box width that keep the cursor in view.
        font.func_78261_a(text, x, y, 0xE0E0E0);
        if (focused && cursorCounter / 6 % 2 == 0) {
            int cx = x + font.func_78256_a(text.substring(0, cursorPosition));
            func_73734_a(cx, y - 1, cx + 1, y + 9, 0xFFD0D0D0);
        }
    }
}
