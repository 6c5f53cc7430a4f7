// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiChat: the chat input screen: a line typed at the bottom, sent to the server with Return.
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiChat extends GuiScreen {
    private final String defaultText;
    private GuiTextField inputField;

    /** Opens with the text already typed ("/" from the command key). */
    public GuiChat(String defaultText) {
        this.defaultText = defaultText;
    }

    /**
     * Key repeat is not switched on here, as the real chat screen does when it opens.
     */
    public void func_73866_w_() {
        inputField = new GuiTextField(field_146289_q, 4, field_146295_m - 12, field_146294_l - 4, 12);
        inputField.func_146203_f(100);
        inputField.func_146185_a(false);
        inputField.func_146195_b(true);
        inputField.func_146205_d(false);
        inputField.func_146180_a(defaultText);
    }

    public void func_73876_c() {
        inputField.func_146178_a();
    }

    /** Return sends the typed line (if any) as the player's chat and closes; Escape closes; other keys edit the line. */
    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            // Sent lines are not kept for Up and Down recall as in the real chat.
            String line = inputField.func_146179_b().trim();
            if (!line.isEmpty()) field_146297_k.field_71439_g.func_71165_d(line);
            field_146297_k.func_147108_a(null);
        } else if (!inputField.func_146201_a(typedChar, keyCode)) {
            super.func_73869_a(typedChar, keyCode);
        }
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73734_a(2, field_146295_m - 14, field_146294_l - 2, field_146295_m - 2, 0x80000000);
        inputField.func_146194_f();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /** The game goes on behind the chat. */
    public boolean func_73868_f() {
        return false;
    }
}
