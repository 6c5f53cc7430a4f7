package net.RalbeNo.ApolloCrux.Client.DRPC;

import discordrpc.DiscordNative;

/**
 * The link to the Discord client's Rich Presence through its native library.
 */
public class DiscordRPC {

	public static final DiscordRPC INSTANCE = new DiscordRPC();

	DiscordEventHandlers handlers = null;

	public void Discord_Initialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister, String steamId) {
		this.handlers = handlers;
		DiscordNative.initialize(applicationId, autoRegister, steamId);
	}

	/** Hands the events the client sent since the last run to their handlers. */
	public void Discord_RunCallbacks() {
		String event;
		while ((event = DiscordNative.nextEvent()) != null) {
			if (this.handlers == null) continue;
			Runnable handler = event.equals("ready") ? this.handlers.ready : event.equals("disconnected") ? this.handlers.disconnected : this.handlers.errored;
			if (handler != null) handler.run();
		}
	}

	public void Discord_UpdatePresence(DiscordRichPresence presence) {
		DiscordNative.updatePresence(presence.state, presence.details, presence.largeImageKey, presence.largeImageText, presence.startTimestamp);
	}
}
