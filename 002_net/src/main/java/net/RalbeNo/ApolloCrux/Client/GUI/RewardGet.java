/*
 * Keeps a queue of received rewards and draws them as a fading list with a countdown bar under
 * each one. addReward appends an entry holding the item stack, a TP amount or -1, and a start time
 * of -1. The first render of a visible entry stamps its start time, and rewardGetTick later drops
 * entries whose time has run out. Entries beyond the first eight stay unstamped, so their
 * countdown only starts once earlier ones are removed.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

public class RewardGet {

	/**
	 * Each entry is {ItemStack, int TP amount or -1, long start time or -1 while not yet shown}.
	 */
	static ArrayList<Object[]> rewardList = new ArrayList<Object[]>();
	static int rewardLimit = 8;
	/**
	 * Base display time in milliseconds, before getTimeLimit shortens it.
	 */
	static long timeLimit = 10*1000;

	public static void rewardGetTick () {
		for (int i = 0; i < rewardList.size(); i++) {
			Object[] rewardEntry = rewardList.get(i);
			ItemStack itemStack = (ItemStack) rewardEntry[0];
			long timeAdded = (long) rewardEntry[2];
			// Unstamped entries never expire here, and only the first expired entry is removed per
			// call because removal shifts the later indices.
			if (timeAdded != -1 && BridgeUtils.getTimeSince(timeAdded) >= getTimeLimit()) {
				rewardList.remove(i);
				break;
			}
		}
	}

	public static void renderRewardPrompt (double posX, double posY) {
		long curTime = System.currentTimeMillis();
		double width = 20, height = 20;
		double gapPer = height + 5;
		int color = 0x000000, color2 = 0xFFFFFF;

		GL11.glPushMatrix();

		double titleAlpha = 0;
		for (int i = 0; i < rewardLimit; i++) {
			if (rewardList.size() > i) {
				Object[] rewardEntry = rewardList.get(i);
				ItemStack itemStack = (ItemStack) rewardEntry[0];
				int tpAmount = (int) rewardEntry[1];
				long timeAdded = (long) rewardEntry[2];
				// Start the entry's timer the first time it is rendered
				if (timeAdded == -1) setRewardTime(i, curTime);
				long timeLimit = getTimeLimit();
				// Fraction of time left, from 1 down to 0; e.g. a limit of 10000 with 7500 ms
				// elapsed gives 0.25, so durationFactor is 0.5 and alpha 0.225.
				double duration = (timeLimit-BridgeUtils.getTimeSince(timeAdded))/(double)timeLimit;
				double durationFactor = duration <= 0.5 ? duration*2 : 1;
				double alpha = 0.45*durationFactor;
				double entryPosX = posX, entryPosY = posY+i*gapPer;
				String text = tpAmount != -1 ? EnumChatFormatting.GREEN+"TP: "+EnumChatFormatting.YELLOW+Methods.numSep(tpAmount)+EnumChatFormatting.GRAY+(CrateScreen.tpCapStay ? " (Discarded)":" (Stat Sheet)") : itemStack.func_82833_r();
				double textScale = 0.7;
				double textWidth = Main.mc.field_71466_p.func_78256_a(text)*textScale+5;

				double durationBar = duration*(textWidth);
				RenderUtils.drawRectangle(entryPosX+width, entryPosY+height-3, durationBar, 2, color2, alpha * 0.25);
				drawItem(itemStack, true, entryPosX, entryPosY, alpha, durationFactor);

				// Text and title keep at least 0.2 opacity even as the bar and item fade to
				// nothing.
				durationFactor = Math.max(0.2f, durationFactor);
				titleAlpha = Math.max(durationFactor, titleAlpha);

				RenderUtils.drawRectangle(entryPosX+width, entryPosY+4, textWidth, 12, color, alpha);
				RenderUtils.drawScaledOpaqueText(Main.mc, text, textScale, durationFactor, entryPosX+width+2, entryPosY+8, false, 0);
			}
		}
		if (!rewardList.isEmpty()) {
			String text = EnumChatFormatting.GRAY+"Rewards "+EnumChatFormatting.GREEN+"Received";
			RenderUtils.drawScaledOpaqueText(Main.mc, text, 0.7, titleAlpha, posX+width-17, posY-7, true, 0);

			if (rewardList.size() > rewardLimit) {
				text = EnumChatFormatting.GRAY+"And "+(rewardList.size()-rewardLimit)+" More...";
				// The overflow line sits just below the last visible slot.
				RenderUtils.drawScaledOpaqueText(Main.mc, text, 0.7, titleAlpha, posX+width-17, posY+rewardLimit*gapPer-1, true, 0);
			}
		}

		GL11.glPopMatrix();
	}

	public static void drawItem (ItemStack itemStack, boolean drawStackSize, double posX, double posY, double backAlpha, double itemAlpha) {
		double width = 20, height = 20;
		int color = 0x000000, color2 = 0xFFFFFF;
		if (backAlpha > 0) {
			RenderUtils.drawRectangle(posX, posY, width, height, color, backAlpha);
			RenderUtils.drawRectangle(posX+1, posY+1, height-2, height-2, color2, backAlpha * 0.3);
		}

		CrateScreen.drawItem(itemStack, drawStackSize, posX, posY, 18, (float)itemAlpha);
	}

	static long getTimeLimit () {
		// Each queued entry cuts 1% of the base time, floored at half: 10 entries give 9000 ms,
		// and 60 entries give 5000 rather than 4000.
		long reduction = rewardList.size()*(timeLimit/100);
		return Math.max(timeLimit/2, timeLimit-reduction);
	}

	static void setRewardTime (int entry, long timeSet) {
		Object[] rewardEntry = new Object[] { rewardList.get(entry)[0], rewardList.get(entry)[1], timeSet};
		rewardList.set(entry, rewardEntry);
	}

	public static void addReward (String reward) {
		ItemStack itemStack = CrateScreen.getClientStack(reward);
		// Strings containing "tp" but not "tpB" must carry an integer after the first colon, or
		// parsing throws.
		int tpAmount = (reward.contains("tp") && !reward.contains("tpB")) ? Integer.parseInt(reward.split(":")[1]):-1;
		Object[] rewardEntry = new Object[] { itemStack, tpAmount, -1L };

		rewardList.add(rewardEntry);
	}

}
