/*
 * Empty subclass of the vanilla Gui class, with no members of its own.
 */
package RalveNor.JRMCore;

import net.minecraft.client.gui.Gui;

public class JRMCoreGui extends Gui
{
}
