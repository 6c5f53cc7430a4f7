// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiConfirmOpenLink: asks whether to open a link (shown with a safety warning unless switched off); the answer goes to the callback.
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;

public class GuiConfirmOpenLink extends GuiYesNo {
    private boolean showWarning = true;

    public GuiConfirmOpenLink(GuiYesNoCallback callback, String link, int id, boolean trusted) {
        // Open and cancel only; the real screen also has a button that copies the link.
        super(callback, I18n.func_135052_a(trusted ? "chat.link.confirmTrusted" : "chat.link.confirm"), link, I18n.func_135052_a("chat.link.open"), I18n.func_135052_a("gui.cancel"), id);
    }

    /** Leaves out the safety warning line. */
    public void func_146358_g() {
        showWarning = false;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        if (showWarning) func_73732_a(field_146289_q, I18n.func_135052_a("chat.link.warning"), field_146294_l / 2, 110, 0xFFCCCC);
    }
}
