/*
 * Client-side helpers for a game mod's GUI. They keep two on-screen message lists held in
 * guiRender: a capped action log and a debug list. They draw a half-scale, right-aligned info
 * block with server, booster and play-time lines, and push Discord Rich Presence details and state
 * when either changes. They also build a hardware ID string and render a living entity posed
 * toward given yaw and pitch values. All of them read and write shared static state in guiRender,
 * Main and Storage rather than returning it to callers.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import RalveNor.JRMCore.JRMCoreH;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import net.RalbeNo.ApolloCrux.Bridge.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Util;
import net.RalbeNo.ApolloCrux.Client.DRPC.DiscordRPC;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.gui.guiRender;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class Utils {

	public static Minecraft mc = Minecraft.func_71410_x();
	public static boolean hasSentHardwareID = false;
	public static boolean hardwareDisallow = false;

	/**
	 * A message already in the log is removed with its timestamp and re-added at the end, so it
	 * moves to newest. The two lists are kept index-aligned by removing from both together. After
	 * adding, a size of 6 drops the oldest, so at most 5 stay (5 entries plus 1 new makes 6, then
	 * back to 5). Only new messages reach the logger.
	 */
	public static void addALogMessage(String message) {
		boolean replaced = false;
		for (int i = 0; i < guiRender.aLogMessages.size(); ++i) {
			String aLogMessage = guiRender.aLogMessages.get(i);
			if (message.equals(aLogMessage)) {
				guiRender.aLogMessages.remove(i);
				guiRender.aLogTime.remove(i);
				replaced = true;
			}
		}
		guiRender.aLogMessages.add(message);
		guiRender.aLogTime.add(System.currentTimeMillis() / 1000);
		if (guiRender.aLogMessages.size() >= 6) {
			guiRender.aLogMessages.remove(0);
			guiRender.aLogTime.remove(0);
		}
		if (!replaced) {
			Main.logger.info("Action-Log message added: " + message);
		}
	}
	
	/**
	 * The input is epoch seconds, and the result is whole seconds elapsed. For example, input 1000
	 * at current time 1600 gives 600.
	 */
	public static int getTimeSince(int input) {
		int curTime = (int) (System.currentTimeMillis() / 1000);
		return (curTime-input);
	}
	
	public static String getTimeOnModpack() {
		int curTime = (int) (System.currentTimeMillis() / 1000);
		return Util.timerBuilder(getTimeSince(Main.loginTime));
	}
	
	/**
	 * The oldest entry is dropped before adding once the list holds limit or more. With limit 3
	 * and 3 entries, index 0 is removed and the new one appended, keeping 3.
	 */
	public static void addDebugMessage(final String debugMessage, final int limit) {
		if (guiRender.onScreenDebug.size() >= limit) {
			guiRender.onScreenDebug.remove(0);
		}
		guiRender.onScreenDebug.add(debugMessage);
	}
	
	/**
	 * A spot at or past the end appends rather than padding. With 2 entries and spot 5, the
	 * message lands at index 2. A negative spot on a non-empty list overwrites index 0.
	 */
	public static void setDebugMessage(final String debugMessage, final int spot) {
		if(guiRender.onScreenDebug.size() <= spot) {
			guiRender.onScreenDebug.add(debugMessage);
		}
		else {
			guiRender.onScreenDebug.set(Math.max(spot, 0), debugMessage);
		}
	}

	/**
	 * The 0.5 scale means every coordinate here is in doubled units. Each line is right-aligned by
	 * placing it at width minus its text width minus 5.
	 */
	public static void drawInfoDisplay(FontRenderer fr, int width, String type) {
		GL11.glPushMatrix();
		GL11.glScalef(0.5F, 0.5F, 0.0F);
		DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy - HH:mm:ss");
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date date = new Date();
		String time = dateFormat.format(date);
		String color = type.equals("inMenu") ? EnumChatFormatting.YELLOW + "" : EnumChatFormatting.GRAY + "";
		String upperText = color
				+ "Dragon Block Apollo | " + (guiRender.characterData.contains("Loaded Slot #") ? EnumChatFormatting.GREEN
						: EnumChatFormatting.RED)
				+ "(" + guiRender.characterData + ")" + color + " - " + guiRender.serverName + " - " + time + " UTC";
		String releaseText = color + "Release | " + "1.2.6";
		String timePlayed = null;
		String tpText = null, tpBooster = null;
		int tpBoosterTimer = 0;
		// The multiplier is turned into a whole percent by taking the text before '%' and
		// rounding. A value of exactly 5 is labelled Weekend, anything else Event.
		if (net.RalbeNo.DBApolloCoreMod.Main.tpmulti > 1) {
			int tpMulti = (int) Math.round(
					Double.parseDouble((Util.convertDecimalToPercent((float) net.RalbeNo.DBApolloCoreMod.Main.tpmulti).split("%")[0])));
			tpText = color + ((tpMulti == 5 ? "Weekend" : "Event") + " TP Booster ") + EnumChatFormatting.LIGHT_PURPLE
					+ tpMulti + "%";
		}
		if(Storage.tpinf.isEmpty() == false) {
			try {
				// Only the first map entry is used. Its string form is split on '=' and the value
				// half is parsed as the timer, which stays 0 if there is no value half.
				tpBoosterTimer = Integer.parseUnsignedInt(Storage.tpinf.entrySet().toArray()[0].toString().split("=")[1]);
			}
			catch(IndexOutOfBoundsException e) {
				
			}
			if (tpBoosterTimer > 0) {
				// The key half, with '+' removed, is shown as the booster name. The timer is
				// divided by 20 before being formatted.
				tpBooster = Storage.tpinf.entrySet().toArray()[0].toString().split("=")[0].replace("+","");
				String addition = color + (tpText != null ? " | " : "") + "Booster Active: " + EnumChatFormatting.LIGHT_PURPLE + tpBooster + color + " for "
						+ Util.timerBuilder(tpBoosterTimer/20);
				if (tpText != null) {
					tpText += addition;
				} else {
					tpText = addition;
				}
			}
		}
		// This only applies when the multiplier is exactly 1 and no timed booster was found, so it
		// never joins the other booster texts.
		if(Storage.divine && net.RalbeNo.DBApolloCoreMod.Main.tpmulti == 1 && tpBooster == null) {
			String addition = color + "Divine Rank Boost: " + EnumChatFormatting.LIGHT_PURPLE + "5%";
			if (tpText != null) {
				tpText += addition;
			} else {
				tpText = addition;
			}
		}
		String expText = null;
		if (net.RalbeNo.DBApolloCoreMod.Main.expMulti > 1) {
			int expMulti = (int) Math.round(
					Double.parseDouble((Util.convertDecimalToPercent((float) net.RalbeNo.DBApolloCoreMod.Main.expMulti).split("%")[0])));
			expText = color + "Event EXP Booster " + EnumChatFormatting.LIGHT_PURPLE + expMulti + "%";
		}
		if (type.equals("inMenu") && Main.loginTime != 0) {
			timePlayed = color + "Time on Modpack " + getTimeOnModpack();
		}
		// posY shifts the release and play-time lines down by 10 only when a booster line was
		// drawn. The layout is 5, then 15, then 15, 25 and 35 plus posY.
		int posY = 0;
		mc.field_71456_v.func_73731_b(fr, upperText, width - fr.func_78256_a(upperText) - 5, 5, 0xFFFB00);
		if (tpText != null || expText != null) {
			String text = (tpText != null ? tpText : "") + (expText != null ? (tpText != null ? " | " : "") + expText : "");
			mc.field_71456_v.func_73731_b(fr, text, width - fr.func_78256_a(text) - 5, 15 + posY, 0xFFFB00);
			posY += 10;
		}
		mc.field_71456_v.func_73731_b(fr, releaseText, width - fr.func_78256_a(releaseText) - 5, 15 + posY, 0xFFFB00);
		if (timePlayed != null) {
			mc.field_71456_v.func_73731_b(fr, " - ", width - fr.func_78256_a(" - ") - 5, 25 + posY, 0xFFFB00);
			mc.field_71456_v.func_73731_b(fr, timePlayed, width - fr.func_78256_a(timePlayed) - 5, 35 + posY, 0xFFFB00);
		}
		GL11.glScalef(1.0F, 1.0F, 1.0F);
		GL11.glPopMatrix();
	}

	/**
	 * Details include the slot only when a slot is set and the server is not the hub. Nothing is
	 * sent to Discord unless the OS is Windows.
	 */
	public static void discordRichPresence() {
		boolean hub = (guiRender.serverName.equalsIgnoreCase("hub"));
		String details = null;
		if (guiRender.characterSlot != -1 && !hub) {
			details = "User: " + (Minecraft.func_71410_x()).func_110432_I().func_111285_a() + " | Slot #"
					+ guiRender.characterSlot;
		} else {
			details = "User: " + (Minecraft.func_71410_x()).func_110432_I().func_111285_a();
		}
		if (Main.enumos == net.minecraft.util.Util.EnumOS.WINDOWS) {
			// An update is pushed only when the text differs from what the presence already holds,
			// avoiding a call every time this runs.
			if (details != null && !Main.presence.details.equals(details)) {
				Main.presence.details = details;
				DiscordRPC.INSTANCE.Discord_UpdatePresence(Main.presence);
			}
			String state = null;
			if (!guiRender.serverName.equals("N/A")) {
				Long time = System.currentTimeMillis() / 1000 - Main.presence.startTimestamp;
				int level = Util.getLevel();
				// A quest name is kept only while the current state already contains it.
				if (guiRender.questName != null && Main.presence.state.contains(guiRender.questName)) {
					state = guiRender.questName;
				} else if (JRMCoreH.Accepted == 0) {
					state = "In Character Creation";
				} else if (time % 30 > 15 || hub || level <= 0) {
					String newServer = (!guiRender.serverName.contains("Instance") ? guiRender.serverName + " Server"
							: guiRender.serverName);
					state = "Logged on " + (hub ? "Hub" : newServer) + " | Ver. " + "1.2.6";
				} else {
					state = Util.getRaceName(JRMCoreH.Race, false) + ", "
							+ Util.getClassName(JRMCoreH.Class, true) + " | Level: " + Methods.numSep(level);
				}
			} else {
				state = "On the Main Menu | Ver. 1.2.6";
			}
			if (state != null && !Main.presence.state.equals(state)) {
				Main.presence.state = state;
				DiscordRPC.INSTANCE.Discord_UpdatePresence(Main.presence);
			}
		}
	}
	
	/**
	 * Both branches return a string, and any exception yields "Error".
	 */
	public static String getHardwareID(boolean useVersion2) {
		try {
			if(useVersion2) {
				// Only the third line of the command's output is kept. Earlier and later lines are
				// read and discarded.
				Process process = Runtime.getRuntime()
						.exec("wmic csproduct get UUID");
				InputStreamReader isr = new InputStreamReader(process.getInputStream());
				BufferedReader br = new BufferedReader(isr);
				String s;
				StringBuilder sb = new StringBuilder();
				int lineCount = 0;
				while((s=br.readLine())!=null) {
					lineCount+=1;
					if(lineCount == 3) {
						sb.append(s);
					}
				}
				return sb.toString();
			} else {
				// The text from "/PCIe" onward is cut off the renderer name, so only the part
				// before it is hashed. glGetString needs a current GL context on the calling
				// thread.
				String graphicsCard = GL11.glGetString(GL11.GL_RENDERER);
				if(graphicsCard.contains("/PCIe")) {
					graphicsCard = graphicsCard.split("/PCIe")[0];
				}
				// The fields are joined with '~' and hashed with MD5. getBytes uses the platform
				// default charset, so the same values could hash differently under another
				// default.
				String toEncrypt = System.getenv("COMPUTERNAME") + "~" + System.getProperty("user.name") + "~" + System.getenv("PROCESSOR_IDENTIFIER") + "~" + System.getenv("PROCESSOR_LEVEL") + "~" + graphicsCard;
				MessageDigest md = MessageDigest.getInstance("MD5");
				md.update(toEncrypt.getBytes());
				StringBuffer hexString = new StringBuffer();
				byte[] byteData = md.digest();
				for (byte aByteData : byteData) {
					String hex = Integer.toHexString(0xff & aByteData);
					// Each byte becomes two hex digits. A byte of 0x0a gives "a", which is padded
					// to "0a", so the result is always 32 characters.
					if (hex.length() == 1) {
						hexString.append('0');
					}
					hexString.append(hex);
				}
				return hexString.toString();
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return "Error";
	}

	public static void drawCharacter(int x, int y, int scale, float yaw, float pitch, EntityLivingBase entity) {
		// Passing -1 as the screen width turns off width scaling.
		drawCharacter(x, y, scale, -1, yaw, pitch, entity);
	}

	public static void drawCharacter(int x, int y, int scale, int screenWidth, float yaw, float pitch, EntityLivingBase entity) {
		float screenOffset = 1.0F;
		if (screenWidth != -1) {
			// Scaling is relative to a 640-wide screen, so a width of 1280 doubles the size.
			screenOffset = (float) screenWidth / 640.0F;
		}
		float sizeOffset = Minecraft.func_71410_x().field_71439_g.field_70131_O / 2.0F;
		// The size is divided by half of a value read from the local player, not from the drawn
		// entity, and truncated to int. Scale 30, width 1280 and a value of 1.8 give 30*2/0.9,
		// about 66.7, which becomes 66.
		scale = (int) ((float) scale * screenOffset / sizeOffset);
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glPushMatrix();
		GL11.glTranslatef(x, y, 50.0F);
		// The negative x scale together with the 180 degree z rotation flips the model to face the
		// viewer upright.
		GL11.glScalef(-scale, scale, scale);
		GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
		// Save the entity's rotations so they can be restored after rendering
		float f2 = entity.field_70761_aq;
		float f3 = entity.field_70177_z;
		float f4 = entity.field_70125_A;
		float f5 = entity.field_70758_at;
		float f6 = entity.field_70759_as;
		// The 135 degree rotations wrap only the lighting call, so the lighting is set in a turned
		// frame while the model itself is not turned.
		GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
		RenderHelper.func_74519_b();
		GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
		// atan of input/40 bounds the pose. Yaw 40 gives atan(1), about 0.785, times 40, about
		// 31.4 for the z field, and times 20, about 15.7 for the other.
		GL11.glRotatef(-((float) Math.atan((pitch / 40.0F))) * 20.0F, 1.0F, 0.0F, 0.0F);
		entity.field_70761_aq = ((float) Math.atan((yaw / 40.0F))) * 20.0F;
		entity.field_70177_z = ((float) Math.atan((yaw / 40.0F))) * 40.0F;
		entity.field_70125_A = -((float) Math.atan((pitch / 40.0F))) * 20.0F;
		entity.field_70759_as = entity.field_70177_z;
		entity.field_70758_at = entity.field_70177_z;
		GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);
		RenderManager.field_78727_a.field_78735_i = 180.0F;
		RenderManager.field_78727_a.func_147940_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
		// The saved rotations are restored so drawing does not change the entity's pose in the
		// world.
		entity.field_70761_aq = f2;
		entity.field_70177_z = f3;
		entity.field_70125_A = f4;
		entity.field_70758_at = f5;
		entity.field_70759_as = f6;
		// This pops the matrix pushed above. The calls after it reset GL state left by the render,
		// in this order.
		GL11.glPopMatrix();
		RenderHelper.func_74518_a();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	}

}
