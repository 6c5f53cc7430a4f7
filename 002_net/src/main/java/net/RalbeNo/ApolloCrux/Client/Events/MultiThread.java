/*
 * Runs one background job, picked by the name given to the constructor, on its own thread. The
 * caller builds a MultiThread with a job name and starts it. run() then compares that name with a
 * fixed list and calls the matching static worker in ClientUtils, ItemDBCRenderRad, UrlWalker or
 * BridgeUtils. A name that matches no entry makes the thread end without doing any work.
 */
package net.RalbeNo.ApolloCrux.Client.Events;

import RalveNor.DragonBC.common.Items.ItemDBCRenderRad;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.UrlWalker;
import net.minecraft.client.entity.AbstractClientPlayer;

public class MultiThread extends Thread {
	final boolean debug = false;
	String threadName;
	AbstractClientPlayer threadPlayer;
	double threadDouble, threadDouble2, threadDouble3;
	float threadFloat, threadFloat2;
	Object threadObject;
	
	/**
	 * Name-only constructor, used for jobs that need no arguments.
	 */
	public MultiThread(String name) {
		threadName = name;
	}
	
	public MultiThread(String name, AbstractClientPlayer player, double posXOffset, double posYOffset, double posZOffset, float yaw, float partialTicks) {
		threadName = name;
		threadPlayer = player;
		threadDouble = posXOffset; threadDouble2 = posYOffset; threadDouble3 = posZOffset;
		threadFloat = yaw; threadFloat2 = partialTicks;
	}
	
	public MultiThread(String name, float value) {
		threadName = name;
		threadFloat = value;
	}
	
	public MultiThread(String name, Object object) {
		threadName = name;
		threadObject = object;
	}
	
	@Override
	public void run() {
		// A thread built with a null name skips every check and ends at once.
		if (threadName != null) {
			// Names are matched with equals, so the match is exact and case-sensitive. The first
			// matching branch runs and all the later ones are skipped.
			if (threadName.equals("ping")) {
				ClientUtils.updatePingThread();
			}
			else if (threadName.equals("pingServers")) {
				ClientUtils.pingAllServersThread();
			}
			else if (threadName.equals("dragonRadarDetect")) {
				ItemDBCRenderRad.dragonRadarDetectThread();
			}
			else if (threadName.equals("getVersionInfo")) {
				UrlWalker.getVersionInfoThread();
			}
			else if (threadName.equals("getNewsInfo")) {
				UrlWalker.checkNewsThread();
			}
			else if (threadName.equals("getUpdateInfo")) {
				UrlWalker.checkUpdatesThread();
			}
			else if (threadName.equals("getVideoInfo")) {
				UrlWalker.checkVideosThread();
			}
			else if (threadName.equals("getSurveyInfo")) {
				UrlWalker.checkSurveysThread();
			}
			else if (threadName.equals("getServerInfo")) {
				UrlWalker.checkServersThread();
			}
			else if (threadName.equals("runCount")) {
				UrlWalker.updateRunCountThread();
			}
			else if (threadName.equals("getEventInfo")) {
				BridgeUtils.getEventInfoThread();
			}
			else if (threadName.equals("getBillboardInfo")) {
				UrlWalker.checkBillboardThread();
			}
			else if (threadName.equals("particle")) {
				// "particle" runs the same billboard check as "getBillboardInfo".
				UrlWalker.checkBillboardThread();
			}
		}
		
		return;
	}
}
