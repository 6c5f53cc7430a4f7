// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiIngameMenu: the pause menu opened by Escape in game; here a Back to Game button.
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;

public class GuiIngameMenu extends GuiScreen {
    public void func_73866_w_() {
        field_146292_n.add(new GuiButton(4, field_146294_l / 2 - 100, field_146295_m / 4 + 24 - 16, I18n.func_135052_a("menu.returnToGame")));
    }

    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == 4) {
            field_146297_k.func_147108_a(null);
            field_146297_k.func_71381_h();
        }
    }

    /**
     * No title is drawn above the button, unlike the real pause menu.
     */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
