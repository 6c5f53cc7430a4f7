// Stand-in for the Discord Rich Presence library's DiscordRPC (the link to the Discord client, another program): keeps the presence it is given (the Client's DiscordRichPresence).
package net.RalbeNo.ApolloCrux.Client.DRPC;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The link to the Discord client's Rich Presence.
 */
public class DiscordRPC {

	public static final DiscordRPC INSTANCE = new DiscordRPC();

	DiscordEventHandlers handlers = null;
	String applicationId = null;
	final ConcurrentLinkedQueue<String> events = new ConcurrentLinkedQueue<String>();
	Object presence = null;

	public void Discord_Initialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister, String steamId) {
		this.handlers = handlers;
		this.applicationId = applicationId;
		// No Discord client is reached: ready is queued at once and presences are only stored,
		// unlike the real library.
		events.add("ready");
	}

	/** Hands the events the client sent since the last run to their handlers. */
	public void Discord_RunCallbacks() {
		String event;
		while ((event = events.poll()) != null) {
			if (this.handlers == null) continue;
			Runnable handler = event.equals("ready") ? this.handlers.ready : event.equals("disconnected") ? this.handlers.disconnected : this.handlers.errored;
			if (handler != null) handler.run();
		}
	}

	public void Discord_UpdatePresence(Object presence) {
		if (applicationId == null) events.add("errored");
		else this.presence = presence;
	}
}
