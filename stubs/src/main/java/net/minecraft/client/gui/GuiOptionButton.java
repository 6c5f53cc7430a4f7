// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiOptionButton: a button standing for one game option.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptionButton extends GuiButton {
    private final GameSettings.Options option;

    public GuiOptionButton(int id, int x, int y, GameSettings.Options option, String label) {
        super(id, x, y, 150, 20, label);
        this.option = option;
    }

    public GameSettings.Options func_146136_c() {
        return option;
    }
}
