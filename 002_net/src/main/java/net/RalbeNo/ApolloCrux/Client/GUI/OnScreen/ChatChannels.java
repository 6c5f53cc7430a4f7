/*
 * Filters and rewrites incoming chat for a multi-server network, and draws clickable channel tabs
 * above the chat box. chatHandler maps the current server name to a short key. Relayed Discord
 * lines tagged for another server are cancelled, and those tagged for this server have the tag
 * stripped. ".announce" lines become an on-screen alert. Lines starting with "*" from other
 * servers are shown only in the Global channel. chatTick and drawChatChannels act only while chat
 * is open; a left click switches chatChannel according to the text in RenderUtils.currentDetail,
 * and chatHandler reads that channel.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.OnScreen;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiRender;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.input.Mouse;

public class ChatChannels
{
	
	/**
	 * Shared channel state, either "Global" or "Local"; it is written by changeChannel and read by
	 * the chat filter and the tab drawing.
	 */
	public static String chatChannel = "Global";
	
	public static void chatHandler(ClientChatReceivedEvent e)
	{
		try
		{
			String msg = e.message.func_150260_c();
			String tempMsg = e.message.func_150254_d();
			
			boolean debugDiscordChat = false;
			boolean debugChannelChat = false;
			
			String[] keyList = {"test", "hub", "us1", "us2", "us3", "eu1", "eu2", "au1"};
			String sName = GuiRender.serverName.toLowerCase();
			// Names containing "hub" or "test" become those keys, and "#1" to "#6" map to the
			// region keys in keyList order; anything else stays lowercased as is. The checks run
			// in order, so "hub" wins over a "#1" in the same name.
			sName = (sName.contains("hub")) ? "hub" : ((sName.contains("test")) ? "test" : ((sName.contains("#1")) ? "us1" : ((sName.contains("#2")) ? "us2" : ((sName.contains("#3")) ? "us3" : ((sName.contains("#4")) ? "eu1" : ((sName.contains("#5")) ? "eu2" : ((sName.contains("#6")) ? "au1" : sName)))))));
			
			// The key is wrapped as "." plus the name plus a space, so "us1" becomes ".us1 ", the
			// form the tags take inside relayed text.
			String serverKey = "." + sName + " ";
			
			if (debugDiscordChat) System.out.println("serverName: " + sName + " | serverKey: " + serverKey);
			if (debugDiscordChat) System.out.println("msg: \"" + msg + "\"");
			if (debugDiscordChat) System.out.println("#1 | " + msg.startsWith("[") + " | " + msg.contains("Discord") + " | " + msg.contains("»"));
			{
				boolean bypassDiscordCheck = false;
				// A relayed Discord line is recognised by a leading "[", the word Discord and a
				// "»".
				if ((msg.startsWith("[") && msg.contains("Discord") && msg.contains("»")) || bypassDiscordCheck)
				{
					String tagToCheck = ".announce ";
					if (!msg.toLowerCase().contains(tagToCheck))
					{
						String keyChannel = null;
						for (String key : keyList)
						{
							String channelKey = "." + key + " ";
							if (debugDiscordChat) System.out.println("#2 | " + msg.toLowerCase().contains(channelKey) + " | " + msg.toLowerCase().contains(serverKey));
							// keyChannel ends up as the last tag found in keyList order, whether
							// or not it is this server's.
							if (msg.toLowerCase().contains(channelKey))
								keyChannel = channelKey;
							if (msg.toLowerCase().contains(channelKey) && msg.toLowerCase().contains(serverKey))
							{
								if (debugDiscordChat) System.out.println("msg did contain \"" + channelKey + "\"");
								if (debugDiscordChat) System.out.println(tempMsg);
								// Ignoring formatting codes, "[Discord] Bob » .us1 hi" gives temp
								// ".us1 hi" and temp2 "hi", so the line becomes "[Discord] Bob »
								// hi".
								String temp = tempMsg.split("» ")[1];
								String temp2 = tempMsg.split(channelKey)[1];
								String newMsg = tempMsg.replace(temp, temp2);
								e.message = Methods.createChatComponent(newMsg, temp2);
								break;
							}
						}
						// Lines with no tag pass through; lines whose last found tag differs from
						// this server's key are cancelled.
						if (keyChannel != null && !serverKey.equalsIgnoreCase(keyChannel))
						{
							e.setCanceled(true);
						}
					}
					else
					{
						// The text after the tag, with formatting codes and one leading space
						// removed, becomes a timed alert, and the chat line itself is cancelled.
						String announceMessage = EnumChatFormatting.func_110646_a(msg.split(tagToCheck)[1]);
						if (announceMessage.startsWith(" ")) announceMessage = announceMessage.substring(1);
						GuiRender.alertTime = System.currentTimeMillis();
						GuiRender.alertText = announceMessage;
						e.setCanceled(true);
					}
				}
			}
			
			if (!msg.startsWith("*"))
			{
				return;
			}
			
			msg = msg.replace("*", "");
			tempMsg = tempMsg.replace("*", "");
			
			// Every "*" has already been removed, so "[us1] Bob: hi" yields the server tag "us1".
			String serverNameFromMsg = msg.split("] ")[0].replace("[", "");
			if (debugChannelChat) System.out.println("serverTag: \"" + serverNameFromMsg + "\"");
			
			boolean localServer = serverNameFromMsg.equalsIgnoreCase(sName);
			
			// The first word, the server tag, is dropped from the shown line unless the line comes
			// from another server while the channel is not Local.
			boolean usedServerTag = !(localServer) && !(chatChannel.equalsIgnoreCase("Local"));
			if (!usedServerTag)
			{
				String oldMsg = tempMsg.split(" ")[0] + " ";
				tempMsg = tempMsg.replace(oldMsg, "");
			}
			
			if (debugChannelChat) System.out.println("Channel: " + chatChannel + " vs. " + serverNameFromMsg + " vs. " + sName);
			// Global shows lines from every server; Local shows only this server's lines and
			// cancels the rest.
			if (chatChannel.equalsIgnoreCase("Global") || (localServer))
			{
				e.message = Methods.createChatComponent(tempMsg);
			}
			else
			{
				e.setCanceled(true);
			}
		}
		catch (Exception ee)
		{
			ee.printStackTrace(System.out);
		}
	}
	
	/**
	 * Holds the button state from the previous tick, so holding the button switches channels only
	 * once.
	 */
	static boolean mousePress = false;
	public static void chatTick()
	{
		// Does nothing unless the chat screen is open.
		if (!Main.mc.field_71456_v.func_146158_b().func_146241_e())
		{
			return;
		}
		
		if (Mouse.isButtonDown(0))
		{
			if (!mousePress && RenderUtils.currentDetail != null)
			{
				Object[] detail = RenderUtils.currentDetail;
				String s = (String) detail[1];
				
				if (s.contains("Global"))
				{
					
					changeChannel("Global", true);
				}
				if (s.contains("Local"))
				{
					changeChannel("Local", true);
				}
				
			}
		}
		mousePress = Mouse.isButtonDown(0);
	}
	
	/**
	 * Each entry is a short tab label plus the full channel name; the list is filled lazily on the
	 * first draw.
	 */
	static ArrayList<String[]> channels = new ArrayList();
	
	static void initializeChannels()
	{
		channels.add(new String[]{"G", "Global"});
		channels.add(new String[]{"L", "Local"});
	}
	
	
	public static void changeChannel(String channelName, boolean sendMessage)
	{
		
		String message = "";
		boolean didChange = false;
		
		// Picking the current channel only reports an error and sends no command.
		if (!chatChannel.equals(channelName))
		{
			chatChannel = channelName;
			didChange = true;
			message = EnumChatFormatting.YELLOW + "Changed Chat Channel to " + EnumChatFormatting.GREEN + "\"" + channelName + "\"";
		}
		else
		{
			message = EnumChatFormatting.RED + "Error: You are already in this Chat Channel";
		}
		
		if (sendMessage)
		{
			ClientUtils.addClientChatMessage(message);
			if (didChange)
			{
				// The channel name is sent as a slash command, such as "/Local", so the server
				// switches as well.
				Main.mc.field_71439_g.func_71165_d("/" + channelName);
			}
		}
	}
	
	public static void drawChatChannels(GuiNewChat guiNewChat, RenderGameOverlayEvent.Chat e, int mouseX, int mouseY)
	{
		if (!Main.mc.field_71456_v.func_146158_b().func_146241_e())
			return;
		
		if (channels.isEmpty())
			initializeChannels();
		
			
		
		for (int i = 0; i < channels.size(); i ++)
		{
			String text = channels.get(i)[0];
			String channelName = channels.get(i).length > 1 ? channels.get(i)[1] : text;
			String desc = "Switch to the " + channelName + " Channel";
			boolean channelSelected = channelName.equalsIgnoreCase(chatChannel);
			
			
			double size = 9.25;
			double space = 3.0;
			
			// Tabs are 9.25-unit squares with 3 units of gap, so tab i sits at x = 3 + 12.25i and
			// all tabs share y = 22.25.
			double xPos = 3 + (i) * (size + space);
			double yPos = 10 + (size + space);
			
			// The label scale is 0.70 for the first two tabs and 0.525 for any tab after them.
			double scale = (i < 2) ? 0.70 : 0.525;
			double xOff = ((xPos + (size / 2)) + 0.5);
			double yOff = ((yPos + (size / 2)) + ((i < 2) ? -2.0 : -1.5));
			
			// The tab background takes half the chat opacity from game settings.
			RenderUtils.drawRectangleDouble(xPos, yPos, size, size, 0, Main.mc.field_71474_y.field_74357_r * 0.5D);
			RenderUtils.drawDetails(Main.mc.field_71466_p, "", desc, e.posX + xPos + 3.0D, e.posY + yPos + 3.0D, mouseX, mouseY, size, size, 1.0D);
			// The selected channel's label is green and the others are gray.
			RenderUtils.drawScaledOpaqueText(Main.mc, ((channelSelected) ? EnumChatFormatting.GREEN : EnumChatFormatting.GRAY) + text, scale, 1.0D, xOff, yOff, false, 1);
		}
	}

}
