package net.RalbeNo.ApolloCrux.Client.DRPC;

/**
 * What to do when the Discord client reports back; a handler left null ignores its event.
 */
public class DiscordEventHandlers {
	public Runnable ready;
	public Runnable disconnected;
	public Runnable errored;
}
