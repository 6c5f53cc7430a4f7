/*
 * Runs one job off the main thread, chosen by the name given at construction; start() runs it in
 * the background, and only "getEventInfo" does anything.
 */
package net.RalbeNo.ApolloCrux.Server.Events;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;

/**
 * The server's twin of the client's MultiThread: runs one background job chosen by its name.
 */
public class MultiThread extends Thread {
	String threadName;

	public MultiThread(String name) {
		threadName = name;
	}

	@Override
	public void run() {
		// An unknown name does nothing and the thread just ends.
		if ("getEventInfo".equals(threadName)) {
			BridgeUtils.getEventInfoThread();
		}
	}
}
