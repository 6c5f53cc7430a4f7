// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiOptionSlider: a slider over a ranged game option; pressing or dragging sets the option.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionSlider extends GuiButton {
    private float sliderValue;
    public boolean field_146135_o;
    private final GameSettings.Options option;

    public GuiOptionSlider(int id, int x, int y, GameSettings.Options option) {
        super(id, x, y, 150, 20, "");
        this.option = option;
        Minecraft mc = Minecraft.func_71410_x();
        this.sliderValue = option.func_148266_c(mc.field_71474_y.func_74296_a(option));
        this.field_146126_j = mc.field_71474_y.func_74297_c(option);
    }

    public int func_146114_a(boolean hovered) {
        return 0;
    }

    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
        if (!field_146125_m) return;
        if (field_146135_o) setFromMouse(mc, mouseX);
        int knob = field_146128_h + (int) (sliderValue * (field_146120_f - 8));
        // A plain grey block as the knob, where the real slider draws it from the widgets texture.
        func_73734_a(knob, field_146129_i, knob + 8, field_146129_i + field_146121_g, 0xFFC0C0C0);
    }

    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        if (!super.func_146116_c(mc, mouseX, mouseY)) return false;
        setFromMouse(mc, mouseX);
        field_146135_o = true;
        return true;
    }

    public void func_146118_a(int mouseX, int mouseY) {
        field_146135_o = false;
    }

    private void setFromMouse(Minecraft mc, int mouseX) {
        float position = Math.max(0.0F, Math.min(1.0F, (float) (mouseX - (field_146128_h + 4)) / (float) (field_146120_f - 8)));
        float value = option.func_148262_d(position);
        mc.field_71474_y.func_74304_a(option, value);
        sliderValue = option.func_148266_c(value);
        field_146126_j = mc.field_71474_y.func_74297_c(option);
    }
}
