// Stand-in for the NPC mod's noppes.npcs.client.gui.player.GuiDialogInteract: the screen of a dialog with an NPC.
package noppes.npcs.client.gui.player;

import net.minecraft.client.gui.GuiScreen;

/**
 * An empty screen in this stub; the mod's GuiDialogInteract draws the dialog's text and the
 * player's answer options.
 */
public class GuiDialogInteract extends GuiScreen {
}
