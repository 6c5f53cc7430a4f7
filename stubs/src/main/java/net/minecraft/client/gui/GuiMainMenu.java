// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiMainMenu: the host's title screen, shown with no world; the mod puts its own in its place.
package net.minecraft.client.gui;

/**
 * No buttons, unlike the real title screen.
 */
public class GuiMainMenu extends GuiScreen {
    public boolean func_73868_f() {
        return false;
    }
}
