// Stand-in for the native Discord Rich Presence library (the link to the separately running Discord client): keeps the presence it is given.
package discordrpc;

import java.util.ArrayDeque;
import java.util.Queue;

public class DiscordNative {

	static String applicationId = null;
	static final Queue<String> events = new ArrayDeque<String>();
	static String[] presenceText = null;
	static long presenceStart = 0;

	/** Opens the link for applicationId; the client answers "ready" on the next callback run. */
	public static synchronized void initialize(String appId, boolean autoRegister, String steamId) {
		applicationId = appId;
		events.add("ready");
	}

	/** The next event the client sent ("ready", "disconnected", "errored"), or null. */
	public static synchronized String nextEvent() {
		return events.poll();
	}

	/** Shows a presence: {state, details, largeImageKey, largeImageText}, started at startTimestamp. */
	public static synchronized void updatePresence(String state, String details, String largeImageKey, String largeImageText, long startTimestamp) {
		if (applicationId == null) {
			events.add("errored");
			return;
		}
		presenceText = new String[] { state, details, largeImageKey, largeImageText };
		presenceStart = startTimestamp;
	}
}
