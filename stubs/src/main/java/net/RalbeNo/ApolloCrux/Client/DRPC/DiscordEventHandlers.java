// Stand-in for the Discord Rich Presence library's DiscordEventHandlers, which the Client holds under its own package: the handlers of what the Discord client reports back.
package net.RalbeNo.ApolloCrux.Client.DRPC;

/**
 * What to do when the Discord client reports back; a handler left null ignores its event.
 */
public class DiscordEventHandlers {
	public Runnable ready;
	public Runnable disconnected;
	public Runnable errored;
}
