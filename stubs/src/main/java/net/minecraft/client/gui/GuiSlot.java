// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiSlot: base of the host's scrolling lists; the code only names the type.
package net.minecraft.client.gui;

/**
 * Empty in this stub; the real class draws and scrolls its list.
 */
public abstract class GuiSlot {
}
