// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiListExtended: a scrolling list of rows; the code only names the type.
package net.minecraft.client.gui;

/**
 * Has no entry methods, unlike the real class.
 */
public abstract class GuiListExtended extends GuiSlot {
}
