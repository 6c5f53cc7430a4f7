// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiChat: the chat input screen; the code only tests whether it is the open screen.
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen {
}
