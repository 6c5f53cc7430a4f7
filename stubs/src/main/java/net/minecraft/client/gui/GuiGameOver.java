// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiGameOver: the host's death screen, opened when the player has died; the mod puts its own in its place.
package net.minecraft.client.gui;

/**
 * No respawn or title buttons, unlike the real death screen.
 */
public class GuiGameOver extends GuiScreen {
    public boolean func_73868_f() {
        return false;
    }
}
