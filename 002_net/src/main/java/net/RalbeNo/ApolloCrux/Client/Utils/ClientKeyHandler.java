/*
 * Declares the mod's client key bindings as static fields and provides helpers to register them,
 * test whether they are held, turn key codes into short display names and find other bindings on
 * the same key. Each binding's label is built from a numbered gray prefix, a color code and text,
 * and it is filed under a colored category string; all of these strings are assembled once, when
 * the class initialises. Negative codes from -100 to -81 stand for mouse buttons, and both
 * isKeyPressed(int) and getKeyName(int) branch on that range before falling back to LWJGL's
 * Keyboard. registerKeyBindings must run for the bindings to be handed to Forge's ClientRegistry.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import cpw.mods.fml.client.registry.ClientRegistry;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Client.Main;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ClientKeyHandler {
	
	/**
	 * Public and not final, but the category strings below copy its value during static
	 * initialisation, so changing it later does not rename any category.
	 */
	public static String controlName="Dragon Block";

	static String categoryCombat = controlName+" "+EnumChatFormatting.DARK_PURPLE+"Combat";
	static String categoryGameplay = controlName+" "+EnumChatFormatting.GOLD+"Gameplay";
	static String categoryQuickSelection = controlName+" "+EnumChatFormatting.AQUA+"Quick Selection";
	static String categoryMenus = controlName+" "+EnumChatFormatting.YELLOW+"Menus";
	static String categoryCamera = controlName+" "+EnumChatFormatting.GREEN+"Camera";
	/**
	 * Only read when the numbered prefixes are built, so changing it afterwards has no effect on
	 * labels.
	 */
	static EnumChatFormatting color=EnumChatFormatting.GRAY;
	/**
	 * The numbered prefixes put a gray circled digit and a space before a label. Numbering
	 * restarts in each category, so num1 appears under Combat, Gameplay, Quick Selection, Menus
	 * and Camera.
	 */
	static String num1 = color+"\u2780 ";
	static String num2 = color+"\u2781 ";
	static String num3 = color+"\u2782 ";
	static String num4 = color+"\u2783 ";
	static String num5 = color+"\u2784 ";
	static String num6 = color+"\u2785 ";
	static String num7 = color+"\u2786 ";
	static String num8 = color+"\u2787 ";
	static String num9 = color+"\u2788 ";
	static String num10 = color+"\u2789 ";
	
	/**
	 * Negative default codes are mouse buttons under the mapping in isKeyPressed(int): -100 is
	 * button 0 and -99 is button 1.
	 */
	public static KeyBinding lightAttack = new KeyBinding(num1+""+EnumChatFormatting.DARK_PURPLE+"Light Attack", -100, categoryCombat);
	public static KeyBinding heavyAttack = new KeyBinding(num2+""+EnumChatFormatting.DARK_PURPLE+"Heavy Attack", -99, categoryCombat);
	public static KeyBinding kiBlast = new KeyBinding(num3+""+EnumChatFormatting.AQUA+"Ki Blast", Keyboard.KEY_Q, categoryCombat);
	public static KeyBinding block = new KeyBinding(num4+""+EnumChatFormatting.YELLOW+"Block / Parry", Keyboard.KEY_F, categoryCombat);
	public static KeyBinding dodge = new KeyBinding(num5+""+EnumChatFormatting.YELLOW+"Dodge / Vanish", Keyboard.KEY_LMENU, categoryCombat);
	public static KeyBinding lockOn = new KeyBinding(num6+""+EnumChatFormatting.YELLOW+"Lock On", Keyboard.KEY_Z, categoryCombat);
	public static KeyBinding KiCharge = new KeyBinding(num1+""+EnumChatFormatting.AQUA+"Charging Ki", Keyboard.KEY_C, categoryGameplay);
	/**
	 * KEY_NONE leaves the binding unbound, and isKeyPressed(int) returns false for that code.
	 */
	public static KeyBinding KiFlight = new KeyBinding(num2+""+EnumChatFormatting.AQUA+"Flight (x2 Jump to Fly)", Keyboard.KEY_NONE, categoryGameplay);
	public static KeyBinding KiDescend = new KeyBinding(num3+""+EnumChatFormatting.AQUA+"Descend", Keyboard.KEY_H, categoryGameplay);
	public static KeyBinding actionMenu = new KeyBinding(num4+""+EnumChatFormatting.AQUA+"Action menu", Keyboard.KEY_X, categoryGameplay);
	public static KeyBinding releaseDown = new KeyBinding(num5+""+EnumChatFormatting.AQUA+"Power Release Down", Keyboard.KEY_J, categoryGameplay);
	public static KeyBinding KiDash = new KeyBinding(num6+""+EnumChatFormatting.AQUA+"Turbo Mode", Keyboard.KEY_R, categoryGameplay);
	
	/**
	 * Defaults to -99, the same code as heavyAttack, so findConflictingKeyBindings on either
	 * binding returns the other one while both keep their defaults.
	 */
	public static KeyBinding quickSelectionUse = new KeyBinding(num1+""+EnumChatFormatting.GREEN+"Quick Selection Use", -99, categoryQuickSelection);
	public static KeyBinding quickSelectionReturn = new KeyBinding(num2+""+EnumChatFormatting.GREEN+"Quick Selection "+EnumChatFormatting.YELLOW+"Return", Keyboard.KEY_BACK, categoryQuickSelection);
	public static KeyBinding quickSelectionMode = new KeyBinding(num3+""+EnumChatFormatting.GREEN+"Quick Selection "+EnumChatFormatting.YELLOW+"Mode", Keyboard.KEY_BACKSLASH, categoryQuickSelection);
	public static KeyBinding quickSelectionNavigateUp = new KeyBinding(num4+""+EnumChatFormatting.GREEN+"Quick Selection "+EnumChatFormatting.YELLOW+"Navigate Up", Keyboard.KEY_UP, categoryQuickSelection);
	public static KeyBinding quickSelectionNavigateDown = new KeyBinding(num5+""+EnumChatFormatting.GREEN+"Quick Selection "+EnumChatFormatting.YELLOW+"Navigate Down", Keyboard.KEY_DOWN, categoryQuickSelection);
	public static KeyBinding quickSelectionNavigateRight = new KeyBinding(num6+""+EnumChatFormatting.GREEN+"Quick Selection "+EnumChatFormatting.YELLOW+"Navigate Right", Keyboard.KEY_RIGHT, categoryQuickSelection);
	public static KeyBinding quickSelectionNavigateLeft = new KeyBinding(num7+""+EnumChatFormatting.GREEN+"Quick Selection "+EnumChatFormatting.YELLOW+"Navigate Left", Keyboard.KEY_LEFT, categoryQuickSelection);
	/**
	 * The four page bindings have no numbered prefix; their order is given by the "(Page n)" text
	 * instead.
	 */
	public static KeyBinding kiMovesQSMenu = new KeyBinding(EnumChatFormatting.AQUA+"(Page 1) "+EnumChatFormatting.YELLOW+"Ki Menu "+EnumChatFormatting.GREEN+"Quick Selection", Keyboard.KEY_LCONTROL, categoryQuickSelection);
	public static KeyBinding recoveryQSMenu = new KeyBinding(EnumChatFormatting.AQUA+"(Page 2) "+EnumChatFormatting.YELLOW+"Recovery Items "+EnumChatFormatting.GREEN+"Quick Selection", Keyboard.KEY_B, categoryQuickSelection);
	public static KeyBinding transformationsQSMenu = new KeyBinding(EnumChatFormatting.AQUA+"(Page 3) "+EnumChatFormatting.YELLOW+"Transformations "+EnumChatFormatting.GREEN+"Quick Selection", Keyboard.KEY_G, categoryQuickSelection);
	public static KeyBinding techniquesQSMenu = new KeyBinding(EnumChatFormatting.AQUA+"(Page 4) "+EnumChatFormatting.YELLOW+"Techniques "+EnumChatFormatting.GREEN+"Quick Selection", Keyboard.KEY_N, categoryQuickSelection);
	
	public static KeyBinding DS = new KeyBinding(num1+""+EnumChatFormatting.AQUA+"Stat Menu", Keyboard.KEY_V, categoryMenus);
	public static KeyBinding skillsMenu = new KeyBinding(num2+""+EnumChatFormatting.BLUE+"Skills Menu", Keyboard.KEY_NONE, categoryMenus);
	public static KeyBinding kiAttacksMenu = new KeyBinding(num3+""+EnumChatFormatting.BLUE+"Ki Attacks Menu", Keyboard.KEY_NONE, categoryMenus);
	public static KeyBinding masteryMenu = new KeyBinding(num4+""+EnumChatFormatting.BLUE+"Form Mastery Menu", Keyboard.KEY_NONE, categoryMenus);
	public static KeyBinding techniqueMenu = new KeyBinding(num5+""+EnumChatFormatting.BLUE+"Technique Menu", Keyboard.KEY_NONE, categoryMenus);
	public static KeyBinding tpBoosterMenu = new KeyBinding(num6+""+EnumChatFormatting.BLUE+"TP Booster Menu", Keyboard.KEY_NONE, categoryMenus);
	public static KeyBinding infopanel = new KeyBinding(num7+""+EnumChatFormatting.BLUE+"Server Info Panel", Keyboard.KEY_NONE, categoryMenus);


	/**
	 * These Menus entries are also unnumbered and are shown in yellow.
	 */
	public static KeyBinding helpMenu = new KeyBinding(EnumChatFormatting.YELLOW+"Help Menu", Keyboard.KEY_SEMICOLON, categoryMenus);
	public static KeyBinding usefulCommands = new KeyBinding(EnumChatFormatting.YELLOW+"Useful Commands Menu", Keyboard.KEY_NONE, categoryMenus);
	public static KeyBinding tipsMenu = new KeyBinding(EnumChatFormatting.YELLOW+"List of Tips Menu", Keyboard.KEY_NONE, categoryMenus);
	public static KeyBinding characterSlots = new KeyBinding(EnumChatFormatting.YELLOW+"Character Slots Menu", Keyboard.KEY_I, categoryMenus);
	public static KeyBinding switchServer = new KeyBinding(EnumChatFormatting.YELLOW+"Switch Instance Menu", Keyboard.KEY_APOSTROPHE, categoryMenus);
	public static KeyBinding map = new KeyBinding(EnumChatFormatting.YELLOW+"Map View (Hub / Conton)", Keyboard.KEY_M, categoryMenus);
	
	
	public static KeyBinding cameraMode = new KeyBinding(num1+""+EnumChatFormatting.GREEN+"Camera Mode", Keyboard.KEY_F5, categoryCamera);
	public static KeyBinding cameraFree = new KeyBinding(num2+""+EnumChatFormatting.GREEN+"Camera Rotation / Free Mode", Keyboard.KEY_F6, categoryCamera);
	public static KeyBinding shoulderSwap = new KeyBinding(num3+""+EnumChatFormatting.GREEN+"Shoulder Swap", Keyboard.KEY_P, categoryCamera);
	public static KeyBinding cameraEdit = new KeyBinding(num4+""+EnumChatFormatting.GREEN+"Camera Edit Key", Keyboard.KEY_LSHIFT, categoryCamera);
	
	
	/**
	 * Convenience overload that always applies the menu check.
	 */
	public static boolean isKeyPressed(KeyBinding keyBinding) {
		return isKeyPressed(keyBinding, true);
	}
 
	public static boolean isKeyPressed(KeyBinding keyBinding, boolean menuCheck) {
		// Reports a press if the binding itself reports one from func_151470_d or its code from
		// func_151463_i is physically held. When menuCheck is true, Main.mc.field_71415_G must
		// also be true; passing false skips that condition.
		return (keyBinding.func_151470_d() || isKeyPressed(keyBinding.func_151463_i()))
				&& (!menuCheck || Main.mc.field_71415_G);
	}
 
	public static boolean isKeyPressed(int keyCode) {
		// Code 0 is the unbound value, so nothing is queried for it.
		if (keyCode == Keyboard.KEY_NONE) {
			return false;
		}
		try {
			// codes from -100 to -81 are mouse buttons
			if (keyCode >= -100 && keyCode < -80) {
				// The offset of 100 turns the code into a zero-based button index, e.g. -99
				// becomes button 1.
				return Mouse.isButtonDown(keyCode + 100);
			} else {
				boolean isKeyPressed = Keyboard.isKeyDown(keyCode);
				return isKeyPressed;
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace(System.out);
		}
		return false;
	}
	/**
	 * Returns the name of the key.
	 *
	 * @param key
	 *            the KeyBinding
	 * @return a String representation of the key
	 */
	public static String getKeyName(KeyBinding key) {
		// A null binding yields an empty string rather than "?".
		if (key == null)
			return "";
		// The same code that isKeyPressed and findConflictingKeyBindings read, so name, press test
		// and conflict check all agree on one key.
		int keyCode = key.func_151463_i();
		return getKeyName(keyCode);
	}
	/**
	 * Returns the name of the key.
	 *
	 * @param keyCode
	 *            the ID of the key
	 * @return a String representation of the key
	 */
	public static String getKeyName(int keyCode) {
		// "?" marks that no mouse name was found, which sends every code outside the mouse range
		// to the keyboard lookup.
		String keyName = "?";
		if (keyCode >= -100 && keyCode < -80) {
			// A mouse-range code is offset by 101 before asking LWJGL for the button name, and
			// "BUTTON" is shortened to "M", so a returned "BUTTON2" becomes "M2".
			keyName = Mouse.getButtonName(keyCode + 101).replace("BUTTON", "M");
		}
		if (keyName.equals("?")) {
			try {
				// An out-of-range code is printed and the name stays "?".
				keyName = Keyboard.getKeyName(keyCode);
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace(System.out);
			}
		}
		// Turns LWJGL's alt names into familiar ones, e.g. "LMENU" becomes "LALT".
		if (keyName.contains("MENU")) {
			keyName = keyName.replace("MENU", "ALT");
		}
		// Likewise "LCONTROL" becomes "LCTRL".
		if (keyName.contains("CONTROL")) {
			keyName = keyName.replace("CONTROL", "CTRL");
		}
		// An exact match is required so that names that merely contain "BACK", such as
		// "BACKSLASH", are left unchanged.
		if (keyName.equals("BACK")) {
			keyName = keyName.replace("BACK", "BACKSPACE");
		}

		return keyName;
	}
     
	/**
	 * Registers all forty bindings declared above, grouped by category. The quick selection group
	 * is registered after the menus even though it is declared before them.
	 */
	public static void registerKeyBindings(){
		ClientRegistry.registerKeyBinding(lightAttack);
		ClientRegistry.registerKeyBinding(heavyAttack);
		ClientRegistry.registerKeyBinding(kiBlast);
		ClientRegistry.registerKeyBinding(block);
		ClientRegistry.registerKeyBinding(dodge);
		ClientRegistry.registerKeyBinding(lockOn);
		
		ClientRegistry.registerKeyBinding(KiCharge);
		ClientRegistry.registerKeyBinding(KiFlight);
		ClientRegistry.registerKeyBinding(KiDescend);
		ClientRegistry.registerKeyBinding(actionMenu);
		ClientRegistry.registerKeyBinding(releaseDown);
		ClientRegistry.registerKeyBinding(KiDash);
		
		ClientRegistry.registerKeyBinding(DS);
		ClientRegistry.registerKeyBinding(skillsMenu);
		ClientRegistry.registerKeyBinding(kiAttacksMenu);
		ClientRegistry.registerKeyBinding(masteryMenu);
		ClientRegistry.registerKeyBinding(techniqueMenu);
		ClientRegistry.registerKeyBinding(tpBoosterMenu);
		ClientRegistry.registerKeyBinding(infopanel);
		
		ClientRegistry.registerKeyBinding(helpMenu);
		ClientRegistry.registerKeyBinding(usefulCommands);
		ClientRegistry.registerKeyBinding(tipsMenu);
		ClientRegistry.registerKeyBinding(characterSlots);
		ClientRegistry.registerKeyBinding(switchServer);
		ClientRegistry.registerKeyBinding(map);
		
		ClientRegistry.registerKeyBinding(quickSelectionUse);
		ClientRegistry.registerKeyBinding(quickSelectionReturn);
		ClientRegistry.registerKeyBinding(quickSelectionMode);
		ClientRegistry.registerKeyBinding(quickSelectionNavigateUp);
		ClientRegistry.registerKeyBinding(quickSelectionNavigateDown);
		ClientRegistry.registerKeyBinding(quickSelectionNavigateRight);
		ClientRegistry.registerKeyBinding(quickSelectionNavigateLeft);
		
		ClientRegistry.registerKeyBinding(kiMovesQSMenu);
		ClientRegistry.registerKeyBinding(recoveryQSMenu);
		ClientRegistry.registerKeyBinding(transformationsQSMenu);
		ClientRegistry.registerKeyBinding(techniquesQSMenu);
		

		ClientRegistry.registerKeyBinding(cameraMode);
		ClientRegistry.registerKeyBinding(cameraFree);
		ClientRegistry.registerKeyBinding(shoulderSwap);
		ClientRegistry.registerKeyBinding(cameraEdit);
		
	}

	/**
	 * Scans Main.mc.field_71474_y.field_74324_K and returns every other binding whose
	 * func_151463_i code equals the given one's; the result is empty when there is no match.
	 * Because codes are compared directly, two unbound bindings (both code 0) are reported as
	 * conflicting with each other.
	 */
	public static ArrayList<KeyBinding> findConflictingKeyBindings(KeyBinding keyBinding) {
		KeyBinding[] bindings = Main.mc.field_71474_y.field_74324_K;
		ArrayList<KeyBinding> keyBindingConflicts = new ArrayList<KeyBinding>();
		for (KeyBinding entryBinding : bindings) {
			// Skipped by identity, so the binding never reports itself; a distinct binding object
			// with the same code is still reported.
			if (entryBinding == keyBinding)
				continue;
			if (keyBinding.func_151463_i() == entryBinding.func_151463_i()) {
				keyBindingConflicts.add(entryBinding);
			}
		}
		return keyBindingConflicts;
	}

}
