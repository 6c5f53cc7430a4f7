/*
 * Subclasses GuiNewChat without overriding anything, so it keeps the vanilla chat's behaviour for
 * the given Minecraft.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.OnScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiNewChat;

/**
 * The chat box of the custom in-game HUD; the channel tabs and filters are ChatChannels'.
 */
public class Chat extends GuiNewChat {

	public Chat(Minecraft mc) {
		super(mc);
	}
}
