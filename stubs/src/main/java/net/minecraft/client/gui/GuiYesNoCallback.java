// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiYesNoCallback: told the answer of a yes/no screen with the question's id.
package net.minecraft.client.gui;

public interface GuiYesNoCallback {
    void func_73878_a(boolean result, int id);
}
