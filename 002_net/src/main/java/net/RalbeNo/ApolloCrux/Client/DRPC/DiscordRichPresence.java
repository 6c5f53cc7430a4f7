/*
 * Holds the presence fields handed to DiscordRPC and rebuilds them from client state kept in
 * GuiRender, InfoHandler and Main. updateStatus reads the shared instance at Main.presence, so
 * nothing happens until that is set. startTimestamp doubles as the start of the clock that
 * switches the state line.
 */
package net.RalbeNo.ApolloCrux.Client.DRPC;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiRender;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;

/**
 * The presence shown on the player's Discord profile.
 */
public class DiscordRichPresence {
	public String state;
	public String details;
	public long startTimestamp;
	public String largeImageKey;
	public String largeImageText;

	/**
	 * Per tick (Windows only, once started): the details name the user and loaded slot, the state
	 * the quest, character creation, the server, or race, class and level in turn every 15 s.
	 * Discord is told only when one of them changes.
	 */
	public static void updateStatus() {
		DiscordRichPresence presence = Main.presence;
		// Without a presence object, or on any other OS, the method returns and nothing is sent.
		if (presence == null || Main.enumos != net.minecraft.util.Util.EnumOS.WINDOWS) return;
		boolean hub = GuiRender.serverName.equalsIgnoreCase("hub");
		String user = "User: " + Main.mc.func_110432_I().func_111285_a();
		// On the hub the slot number is left out.
		String details = GuiRender.characterSlot != -1 && !hub ? user + " | Slot #" + GuiRender.characterSlot : user;
		String state;
		// The checks run in order: main menu, then quest, then character creation (acc 0), then
		// the in-game lines.
		if (GuiRender.serverName.equals("N/A")) state = "On the Main Menu | Ver. " + Main.VERSION;
		else if (GuiRender.questName != null) state = GuiRender.questName;
		else if (InfoHandler.acc == 0) state = "In Character Creation";
		else {
			long time = BridgeUtils.getTimeSince(presence.startTimestamp, 1000);
			int level = BridgeUtils.getLevel();
			// A time mod 30 of 16 to 29 shows the server line, and 0 to 15 shows race, class and
			// level. The hub, or a level of 0 or below, always shows the server line.
			if (time % 30 > 15 || hub || level <= 0) state = "Logged on " + (hub ? "Hub" : GuiRender.serverName.contains("Instance") ? GuiRender.serverName : GuiRender.serverName + " Server") + " | Ver. " + Main.VERSION;
			else state = BridgeUtils.getRaceName(InfoHandler.rc, false) + ", " + BridgeUtils.getClassName(InfoHandler.cls, true) + " | Level: " + Methods.numSep(level);
		}
		// Comparing with the last values sent keeps the native update call from running every
		// tick.
		if (!details.equals(presence.details) || !state.equals(presence.state)) {
			presence.details = details;
			presence.state = state;
			DiscordRPC.INSTANCE.Discord_UpdatePresence(presence);
		}
	}
}
