package net.RalbeNo.ApolloCrux.Client.Utils.Config;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.util.EnumChatFormatting;

/**
 * Holds the shared state for the config sub-menus: the current page and mode, and
 * which of the six sub-menus is open. Also has helpers that draw text and format
 * config values for display.
 */
public class ConfigButtons {

	public static int cs_page, cs_mode;
	public static boolean cs_sub1, cs_sub2, cs_sub3, cs_sub4, cs_sub5, cs_sub6;
	
	/**
	 * Switching page or mode always closes any open sub-menu.
	 */
	public static void csPage(int mode, int page) {
		cs_mode = mode;
		cs_page = page;
		
		cs_sub1 = cs_sub2 = cs_sub3 = cs_sub4 = cs_sub5 = cs_sub6 = false;
	}

	/**
	 * Toggles one sub-menu and closes the rest, so at most one stays open. Calling it again with
	 * the open number closes that menu; a number outside 1 to 6 closes all six.
	 */
	public static void csSub(int sub) {
		cs_sub1 = sub == 1 && cs_sub1 == false;
		cs_sub2 = sub == 2 && cs_sub2 == false;
		cs_sub3 = sub == 3 && cs_sub3 == false;
		cs_sub4 = sub == 4 && cs_sub4 == false;
		cs_sub5 = sub == 5 && cs_sub5 == false;
		cs_sub6 = sub == 6 && cs_sub6 == false;
	}
	
	public static boolean csSubClosed() {
		return !cs_sub1 && !cs_sub2 && !cs_sub3 && !cs_sub4 && !cs_sub5;

	}
	
	/**
	 * True when every sub-menu except the given one is closed, whatever the given one's own state.
	 * Always false for a number outside 1 to 6.
	 */
	public static boolean csOtherSubClosed(int sub) {
		if (sub == 1 && !cs_sub2 && !cs_sub3 && !cs_sub4 && !cs_sub5 && !cs_sub6) return true;
		else if (sub == 2 && !cs_sub1 && !cs_sub3 && !cs_sub4 && !cs_sub5 && !cs_sub6) return true;
		else if (sub == 3 && !cs_sub1 && !cs_sub2 && !cs_sub4 && !cs_sub5 && !cs_sub6) return true;
		else if (sub == 4 && !cs_sub1 && !cs_sub2 && !cs_sub3 && !cs_sub5 && !cs_sub6) return true;
		else if (sub == 5 && !cs_sub1 && !cs_sub2 && !cs_sub3 && !cs_sub4 && !cs_sub6) return true;
		else if (sub == 6 && !cs_sub1 && !cs_sub2 && !cs_sub3 && !cs_sub4 && !cs_sub5) return true;
		else return false;
	}
	
	static void drawString(String text, int xPos, int yPos, int color) {
		RenderUtils.drawTextBackdrop(Main.mc, text, xPos, yPos, color, -2);
	}
	
	public static String configDisplay(int input) {
		// The empty string turns the expression into string concatenation, so the number follows
		// the yellow formatting code.
		return EnumChatFormatting.YELLOW + "" + input;
	}
	
	public static String configDisplay(float input) {
		return EnumChatFormatting.YELLOW + "" + input;
	}
	
	public static String configDisplay(String input) {
		return EnumChatFormatting.YELLOW + "" + input;
	}
	
	public static String configDisplay(boolean input) {
		return input == true ? EnumChatFormatting.GREEN + "On" : EnumChatFormatting.RED + "Off";
	}
}
