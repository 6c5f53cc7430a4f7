/*
 * Declares the mod's client key bindings as static fields, each with a colour-coded label and a
 * default key code, all grouped under ClientKeyHandler.controlName. Gameplay actions carry a green
 * '(Gameplay)' prefix and menu-opening keys a yellow '(Open)' prefix.
 */
package RalveNor.JRMCore;

import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.EnumChatFormatting;

public class JRMCoreKeyHandler
{
	/**
	 * One binding serves both the ki menu and dodging, so both actions share the same key.
	 */
	public static KeyBinding Fn = new KeyBinding(EnumChatFormatting.GREEN + "(Gameplay) " + EnumChatFormatting.AQUA + "Ki Menu" + " / " + "Dodge", 29, ClientKeyHandler.controlName);
	public static KeyBinding actionMenu = new KeyBinding(EnumChatFormatting.GREEN + "(Gameplay) " + EnumChatFormatting.GOLD + "Action menu" + "", 45, ClientKeyHandler.controlName);
	public static KeyBinding lockOn = new KeyBinding(EnumChatFormatting.GREEN + "(Gameplay) " + EnumChatFormatting.GOLD + "Lock On" + "", 44, ClientKeyHandler.controlName);
	
	/**
	 * Colour codes are joined into the label text, so the colours appear in the displayed name.
	 */
	public static KeyBinding KiCharge = new KeyBinding(EnumChatFormatting.GREEN+"(Gameplay) " + EnumChatFormatting.AQUA+"Charging Ki (w/ Meditation)", 46, ClientKeyHandler.controlName);
	public static KeyBinding KiAscend = new KeyBinding(EnumChatFormatting.GREEN+"(Gameplay) " + EnumChatFormatting.YELLOW+"Ascend", 34, ClientKeyHandler.controlName);
	public static KeyBinding KiDescend = new KeyBinding(EnumChatFormatting.GREEN+"(Gameplay) " + EnumChatFormatting.YELLOW+"Descend", 35, ClientKeyHandler.controlName);
	public static KeyBinding KiDash = new KeyBinding(EnumChatFormatting.GREEN+"(Gameplay) " + EnumChatFormatting.GOLD+"Turbo Mode", 19, ClientKeyHandler.controlName);
	public static KeyBinding KiFlight = new KeyBinding(EnumChatFormatting.GREEN+"(Gameplay) " + EnumChatFormatting.AQUA+"Flight", 33, ClientKeyHandler.controlName);
	
	/**
	 * The '(Open)' prefix sets these menu keys apart from the gameplay actions above.
	 */
	public static KeyBinding DS = new KeyBinding(EnumChatFormatting.YELLOW+"(Open) "+EnumChatFormatting.DARK_BLUE+"Stat Menu", 47, ClientKeyHandler.controlName);
	public static KeyBinding infopanel = new KeyBinding(EnumChatFormatting.YELLOW+"(Open) "+EnumChatFormatting.BLUE+"Server Info Panel", 39, ClientKeyHandler.controlName);
}
