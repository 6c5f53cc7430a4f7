/*
 * Empty subclass of the vanilla GuiScreen class, with no members of its own.
 */
package RalveNor.JRMCore;

import net.minecraft.client.gui.GuiScreen;

public class JRMCoreGuiScreenE extends GuiScreen
{
}
