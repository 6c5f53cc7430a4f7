/*
 * Shows a menu that does not pause the game. It lists server instances grouped by region, each
 * with its live ping, plus a textured globe that spins and turns to face the chosen instance, and
 * a teleport button that sends a "/server <tag>" command. initGui centers the panel in scaled
 * coordinates, switches to testing mode when ClientUtils reports a test server, and adds click
 * areas whose ids are either row indices or the fixed ids -3, -2 and -1. Each frame, drawScreen
 * draws the rows and stores their pings in serverPing, which drawGlobe reads for instance colours,
 * while updateScreen tracks the lowest ping and eases globe yaw, pitch, zoom and glow.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomButton;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiRender;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Model.ModelLoader;
import net.RalbeNo.ApolloCrux.Client.Render.Model.ObjModelRender;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class SetInstance extends GuiScreen {
	
	/** General **/
	
	// Screens
	String message = null;
	/**
	 * Time of the last setMessage call in milliseconds; drawScreen shows the message only while at
	 * most 5000 ms have passed since it.
	 */
	long lastMessage = 0;
	// Screen Scales
	float displayScaleX = 1, displayScaleUpX = 1;
	/**
	 * The "Up" values are reciprocals of the scales, used to turn the real screen size into the
	 * scaled space that drawScreen draws in after glScalef.
	 */
	float displayScaleY = 1, displayScaleUpY = 1;
	// Menu
	double guiX;
	double guiY;
	int guiWidth = 214;
	int guiHeight = 254;
	// Buttons
	double barHeight = 13;
	/**
	 * Row pitch: a 13 high bar plus a gap of 2 gives 15 per row, and each region title takes one
	 * such row too.
	 */
	double heightGap = barHeight + 2;
	double barWidth1 = barHeight;
	double barWidth2 = 150;
	double barWidth3 = 43;
	
	/** Server **/
	
	// Settings
	boolean isOnTestServer = false; // false: normal servers, true: testing servers
	boolean isTeleporting = false;
	int serverCount = 9;
	/**
	 * Count of instances that have their own ping and globe position; normal mode leaves out wild,
	 * hub and custom.
	 */
	int serverCountReal = serverCount - 3; // done later
	/**
	 * -1 means nothing selected; otherwise it is a row index, which is also the button id of that
	 * row.
	 */
	int serverSelected = -1;
	int lowestPingServer = -1;
	int lowestPingRegion = -1;
	/**
	 * Sized from the initial count of 9, which covers both counts initGui can set (9 normal, 5
	 * testing).
	 */
	long[] serverPing = new long[serverCount];
	/**
	 * Starts high so the first valid ping replaces it; it only ever decreases, so the
	 * recommendation moves only to a strictly faster instance.
	 */
	long lowestPing = 999;
	// Normal Server Names
	static String[] defaultServerTags = new String[] { "us1", "us2", "us3", "eu1", "eu2", "au1" };
	// Testing Server Names
	static String[] testingServerTags = new String[] { "hubTest", "testServer", "wildTest", "combat1", "combat2" };
	/**
	 * Parallel to testingServerTags: the same index gives the shown name and the tag sent in the
	 * command.
	 */
	static String[] testingServerNames = new String[] { "Testing Hub", "Internal Testing", "Testing Wild", "Combat Server 1", "Combat Server 2" };
	
	/** General **/

	@Override
	public void func_73866_w_() { // initGui()
		super.func_73866_w_();
		// init
		float scaleFactor = 2;
		displayScaleX = OnScreen.getScreenScaleWidth(scaleFactor); // 2
		displayScaleUpX = (float) Math.pow(displayScaleX, -1);
		displayScaleY = OnScreen.getScreenScaleHeight(scaleFactor); // 2
		displayScaleUpY = (float) Math.pow(displayScaleY, -1);
		// Centers the panel in scaled space; if the scale is 2 and the window is 854 wide, guiX is
		// (854 × 0.5 − 214) / 2 = 106.5.
		guiX = (field_146294_l * displayScaleUpX - guiWidth) / 2;
		guiY = (field_146295_m * displayScaleUpY - guiHeight) / 2;
		// Check if we're on a testing server to change how the menu functions
		if(ClientUtils.checkOnTestServer()) isOnTestServer = true;
		// Server Count
		serverCount = isOnTestServer ? testingServerTags.length : (defaultServerTags.length + 3); // + hub + wild + custom
		// Normal mode has 9 indices: 0 to 5 regular instances, 6 wild (count − 3), 7 hub (count −
		// 2) and 8 custom (count − 1), which never gets a row; testing mode lists all 5 testing
		// tags.
		serverCountReal = isOnTestServer ? serverCount : (serverCount - 3); // done here
		double width = guiWidth;
		// Panel height is one row per listed server plus one per region title, with 24 above and
		// 21 below: normal mode gives 24 + (8 + 4) × 15 + 21 = 225, testing 24 + (5 + 4) × 15 + 21
		// = 180.
		double height = 24 + ((serverCount - (isOnTestServer ? 0 : 1)) + (serverCategories.length)) * heightGap + 21;
		// Buttons
		double buttonWidth = 35; double buttonHeight = 12;
		// Id -3 is Return, placed above the panel's top-left corner; drawScreen paints its look
		// and the button only takes the click.
		field_146292_n.add(new CustomButton(-3, guiX, guiY - buttonHeight - 2, 0, 0, buttonWidth, buttonHeight,
				"dbapollo:textures/misc/blank.png", this, 1));
		// Global Chest exists only outside the hub, and actionPerformed repeats the check.
		if (!ClientUtils.checkInHub()) { // Global Chest
			buttonWidth = 55;
			field_146292_n.add(new CustomButton(-2, guiX + guiWidth - buttonWidth, guiY - buttonHeight - 2, 0, 0, buttonWidth, buttonHeight,
					"dbapollo:textures/misc/blank.png", this, 1));
		}
		buttonWidth = 80; buttonHeight = 12;
		// Id -1 is Teleport, centered at the bottom of the panel.
		field_146292_n.add(new CustomButton(-1, guiX + width/2 - buttonWidth/2, guiY + height - buttonHeight - 5, 0, 0, buttonWidth, buttonHeight,
				"dbapollo:textures/misc/blank.png", this, 1));
		for(int server = 0; server < serverCount; server++) {
			// Normal mode stops before the last index so the custom entry gets no row.
			if(server == serverCount - 1 && !isOnTestServer) break; // don't do custom
			int region = getInstanceRegion(server);
			double posX = guiX + 3;
			// Each region adds one title row above its first server, hence region + 1; server 3 is
			// in region 1, so its row sits 24 + (3 + 2) × 15 = 99 below guiY.
			double posY = guiY + 24 + (server + (region + 1)) * (barHeight + 2); // +1 for padding for region title
			// The click area spans the indicator square and the name bar, not the ping column.
			field_146292_n.add(new CustomButton(server, posX + 1, posY + 1, 0, 0, barHeight + barWidth2, barHeight - 2,
					"dbapollo:textures/misc/blank.png", this, 1));
		}
	    BridgePD.tellServer("stat:" + "setInstance"); // track stats
	}
	
	@Override
	protected void func_146284_a(GuiButton button) { // actionPerformed()
		// Negative ids are the fixed buttons; any other id is a row index passed to selectServer.
		if(button.field_146127_k == -3) { // Return
			Main.mc.func_147108_a(new EscapeMenu(true));
		}else if(button.field_146127_k == -2 && !ClientUtils.checkInHub()) { // Global Chest
			BridgePD.tellServer(998);
		}else if(button.field_146127_k == -1) { // Teleport
			teleportToServer();
		}else {
			selectServer(button.field_146127_k);
		}
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float ticks) { // drawScreen()
		func_146276_q_(); // drawDefaultBackground()
		GL11.glPushMatrix();
		{
			// Everything up to glPopMatrix is drawn in scaled space, which is why guiX and guiY
			// were computed with the reciprocal scales.
			GL11.glScalef(displayScaleX, displayScaleY, 1);
			// Globe
			drawGlobe(guiX + guiWidth / 2, guiY + 10, 150, 60, globeYaw, globePitch);
			// Gui
			double posX; double posY; double width; double height; double barX; double barY; double buttonWidth; double buttonHeight;
			int color; double alpha;
			String text; String hoverText;
			// Base
			width = guiWidth;
			height = 25 + ((serverCount - (isOnTestServer ? 0 : 1)) + (serverCategories.length)) * heightGap + 21;
			RenderUtils.drawRectangleDouble(guiX, guiY, width, height, 0x000000, 0.25);
			// Title
			text = EnumChatFormatting.YELLOW + "Select Your Server Instance";
			RenderUtils.drawBasicText(Main.mc, text, guiX + guiWidth / 2, guiY + 12, false, 1);
			// Buttons
			buttonWidth = 35; buttonHeight = 12;
			RenderUtils.drawRectangleDouble(guiX, guiY - buttonHeight - 2, buttonWidth, buttonHeight, 0x000000, 0.25);
			text = (EnumChatFormatting.GRAY) + "Return";
			RenderUtils.drawScaledText(Main.mc, text, 0.8, guiX + 4, guiY - buttonHeight + 2, false, 0);
			if (!ClientUtils.checkInHub()) { // Global Chest
				buttonWidth = 55;
				RenderUtils.drawRectangleDouble(guiX + guiWidth - buttonWidth, guiY - buttonHeight - 2, buttonWidth, buttonHeight, 0x000000, 0.25);
				text = (EnumChatFormatting.GRAY) + "Global Chest";
				RenderUtils.drawScaledText(Main.mc, text, 0.8, guiX + guiWidth - buttonWidth + 4, guiY - buttonHeight + 2, false, 0);
			}
			// Instances
			for(int server = 0, region; server < serverCount; server++) {
				// Same skip as in initGui, so drawn rows line up with their click areas.
				if(server == serverCount - 1 && !isOnTestServer) break; // don't do Custom
				region = getInstanceRegion(server);
				posX = guiX + 3;
				posY = guiY + 24 + (server + (region + 1)) * heightGap;
				boolean isSelected = server == serverSelected;
				boolean isLowestPing = lowestPingServer == server;
				// In normal mode index 6 is wild and 7 is hub; in testing mode these flags can
				// also be true, but the name and tag come from the testing arrays first.
				boolean isWild = server == serverCount - 3;
				boolean isHub = server == serverCount - 2;
				EnumChatFormatting serverColor = isSelected ? EnumChatFormatting.YELLOW : EnumChatFormatting.GRAY;
				// Name order: testing name, then wild, then hub, then for the first six rows the
				// first element of InfoHandler.servers entry server + 3 when the list is long
				// enough, else "Instance #" with the 1-based index.
				String serverName = serverColor + (isOnTestServer ? (testingServerNames[server] + " (New York, US)") :
					(isWild ? ("Wild / Factions (New York, US)") : (isHub ? ("Hub (New York, US)") :
						(server < 6 && InfoHandler.servers.size() > (server + 3) ? (String) InfoHandler.servers.get(server + 3)[0] : ("Instance #" + (server + 1))))));
				if(!isOnTestServer && (server == 4 || server == 5))
					serverName += EnumChatFormatting.GREEN + " (New, 2024)";
				// Testing, wild and hub rows all show the ping of index 0; the value is stored so
				// drawGlobe can colour the matching globe part.
				long ping = ClientUtils.getPing(isOnTestServer || isWild || isHub ? 0 : server);
				serverPing[server] = ping;
				int pingColorInt = ClientUtils.colorPingInt(ping); int pingColor = pingColor(ping, pingColorInt, isLowestPing);
				color = 0x000000; alpha = .4; double pingAlpha = .6;
				// Any name containing "Combat" uses a fixed magenta bar colour instead of the ping
				// colour.
				if(serverName.contains("Combat")) pingColor = 0xFF55FF; // special exception
				// Region Text
				if(server == serverRegionInstance[0][region]) {
					text = EnumChatFormatting.WHITE + "" + EnumChatFormatting.UNDERLINE + serverCategories[region];
					// The width is scaled by 0.8 to match the text scale below, so the backing box
					// fits the title.
					double offset = (field_146289_q.func_78256_a(text)*.8);
					RenderUtils.drawRectangleDouble(posX, posY - 11, offset + 4, barHeight - 3, color, alpha);
					RenderUtils.drawScaledText(Main.mc, text, 0.8, posX + 3, posY - 9, false, 0);
					// Ping Recommended
					if(lowestPingRegion == region) {
						text = EnumChatFormatting.GRAY + "Recommended Region";
						RenderUtils.drawScaledText(Main.mc, text, 0.6, posX + offset + 8, posY - 7, true, 0);
					}
				}
				// Select Server Indicator
				barX = posX; barY = posY;
				RenderUtils.drawRectangleDouble(barX, barY, barHeight, barHeight, color, alpha);
				// A selected row fills the square yellow and adds a dark inner square.
				RenderUtils.drawRectangle(barX+1, barY+1, barHeight - 2, barHeight - 2, isSelected ? 0xFFFF00 : 0xFFFFFF, isSelected ? .8 : .3);
				if(isSelected) RenderUtils.drawRectangle(barX+4, barY+4, barHeight - 8, barHeight - 8, color, .85);
				hoverText = (isSelected ? (EnumChatFormatting.YELLOW + "Click to Teleport to ") : "Click to Select ") + serverName;
				RenderUtils.drawDetails(field_146297_k.field_71466_p, "", hoverText, posX + 4, posY + 4, mouseX, mouseY, barHeight + barWidth2, barHeight - 2, displayScaleX);
				// Each column moves barX past the previous one plus a gap of 1.
				barX += barHeight + 1;
				// Server Name
				RenderUtils.drawRectangle(barX, barY, barWidth2, barHeight, color, alpha);
				RenderUtils.drawGradient(barX, barY + barHeight - 1, barWidth2, 1, pingColor, 0x404040, pingAlpha);
				// The name turns yellow when GuiRender.serverName equals the full string built
				// above, colour prefix included.
				text = (GuiRender.serverName.equals(serverName) ? EnumChatFormatting.YELLOW : EnumChatFormatting.AQUA) + serverName;
				RenderUtils.drawScaledText(Main.mc, text, 0.7, barX + 3, barY + 4, false, 0);
				barX += barWidth2 + 1;
				// Ping
				RenderUtils.drawRectangleDouble(barX, barY, barWidth3, barHeight, color, alpha);
				RenderUtils.drawGradient(barX, barY + barHeight - 1, barWidth3, 1, pingColor, 0x404040, pingAlpha, false, true);
				// -1 means no ping; the lowest-ping row passes colour index 0, as pingColor does.
				text = EnumChatFormatting.GRAY + "Ping: " + (ping != -1
						? ClientUtils.colorPing(ping, (isLowestPing ? 0 : pingColorInt))
						: EnumChatFormatting.DARK_GRAY + "N/A");
				RenderUtils.drawScaledText(Main.mc, text, 0.7, barX + 3, barY + 4, false, 0);
				hoverText = "Ping is your connection latency to a given Server Instance";
				RenderUtils.drawDetails(field_146297_k.field_71466_p, "", hoverText, barX + 3, barY + 3, mouseX, mouseY, barWidth3, barHeight, displayScaleX);
				// Ping Recommended
				if(isLowestPing) {
					text = EnumChatFormatting.GRAY + "Recommended Instance";
					// barX is advanced inline so the label sits 7 past the ping column.
					RenderUtils.drawScaledText(Main.mc, text, 0.6, (barX += barWidth3 + 7), posY + 5, true, 0);
				}
			}
			// Teleport Button
			buttonWidth = 80; buttonHeight = 12;
			RenderUtils.drawRectangleDouble(guiX + width/2 - buttonWidth/2, guiY + height - buttonHeight - 6, buttonWidth, buttonHeight, 0x000000, 0.4);
			// Hover text and label both turn green once a row is selected.
			hoverText = (serverSelected != -1 ? (EnumChatFormatting.GREEN + "Click to Teleport to your Selected Server!")
					: "Select a Server above to Teleport");
			RenderUtils.drawDetails(field_146297_k.field_71466_p, "", hoverText, guiX + width/2 - buttonWidth/2 + 3, guiY + height - buttonHeight - 3, mouseX, mouseY, buttonWidth, buttonHeight, displayScaleX);
			text = serverSelected != -1
					? (EnumChatFormatting.GREEN + "Teleport")
					: (EnumChatFormatting.GRAY + "Teleport");
			RenderUtils.drawScaledText(Main.mc, text, 0.8, guiX + width/2, guiY + height - buttonHeight - 2, false, 1);
			// Messages
			float timeSince = BridgeUtils.getTimeSince(lastMessage);
			float duration = 5000;
			if(message != null && timeSince <= duration) { // display message
				text = EnumChatFormatting.RED + Translate.get("General.Error") + ": " + EnumChatFormatting.GRAY + message;
				RenderUtils.drawDurationMessage(field_146297_k, text, 0.7f, guiX + width/2,
						guiY + height + 5, duration, timeSince, 70);
			}
		}
		// The matrix is popped before super draws the button list, so that drawing does not get
		// this scale.
		GL11.glPopMatrix();
		super.func_73863_a(mouseX, mouseY, ticks);
		
		// Render Custom Info
		ClientUtils.drawInfoDisplay(Main.mc.field_71466_p, "inMenu");
		// Runs after all other drawing on this screen.
		RenderUtils.renderDetails(mouseX, mouseY, field_146289_q);
	}
	
	@Override
	public void func_73876_c() { // updateScreen()
		
		/** Ping / Selection **/
		
		boolean debug = false; // for debugging
		
		// Only rows with their own ping are scanned, and the lowest ping carries over between
		// ticks.
		for(int server = 0, region; server < serverCountReal; server++) {
			region = getInstanceRegion(server);
			
			// Determine Lowest Ping
			final long ping = ClientUtils.getPing(server);
			// Pings 80, 45 and -1 in that order turn 999 into 80 at row 0, then into 45 at row 1,
			// and -1 is skipped; in testing mode the ping is tracked but no row or region is
			// marked.
			if(ping != -1 && (ping < lowestPing || lowestPing == 0)) {
				lowestPing = ping;
				lowestPingServer = isOnTestServer ? -1 : server;
				lowestPingRegion = isOnTestServer ? -1 : region;
			}
		}
		
		/** Move Globe Movement **/
		
		// Selected
		if(serverSelected != -1) {
			// Wild and hub (indices at or above serverCountReal) have no globe position of their
			// own and face instanceGlobe[0].
			int selected = serverSelected >= serverCountReal ? 0 : serverSelected;
			double targetYaw = instanceGlobe[selected][0];
			double targetPitch = instanceGlobe[selected][1];
			
			// Set Continent Glow
			double teleportGlowInterval = .15;
			// The glow bounces between 0 and 1 in steps of 0.15, flipping direction whenever it
			// sits at a bound; from 0 it holds one tick, then climbs 0.15, 0.3 … 0.9 and clamps
			// 1.05 to 1.
			if(teleportGlow >= 1 || teleportGlow <= 0)
				teleportGlowDirection = !teleportGlowDirection;
			if(!teleportGlowDirection) {
				teleportGlow += teleportGlowInterval;
				teleportGlow = Math.min(1, teleportGlow);
			}else {
				teleportGlow -= teleportGlowInterval;
				teleportGlow = Math.max(0, teleportGlow);
			}
			if(debug) System.out.println("teleportGlow: " + teleportGlow + " (" + teleportGlowDirection + ")");
			
			// Move Continent Selected
			if(globeYaw != targetYaw || globePitch != targetPitch) {
				if(debug) System.out.println("target: " + targetYaw + "_" + targetPitch);
				globeYaw = doGlobeRotation(globeYaw, targetYaw, 0, false);
				globePitch = doGlobeRotation(globePitch, targetPitch, 1, false);
				if(debug) System.out.println("globe: " + globeYaw + "_" + globePitch);
			}
			
			// Zoom In
			if(instanceZoom < 1) {
				instanceZoom += 0.05;
				instanceZoom = Math.min(1, instanceZoom);
				if(debug) System.out.println("zoomIn: " + instanceZoom);
			}else instanceZoom = 1;
			
		}else {
		/** Default Spin **/
			// Move Continent to Before Position
			if(beforeYaw != -1 || beforePitch != -1) {
				if(debug) System.out.println("before: " + beforeYaw + "_" + beforePitch);
				if(beforeYaw != -1)
					globeYaw = doGlobeRotation(globeYaw, beforeYaw, 0, true);
				if(beforePitch != -1)
					globePitch = doGlobeRotation(globePitch, beforePitch, 1, true);
				if(debug) System.out.println("globe: " + globeYaw + "_" + globePitch);
				if(beforeYaw == globeYaw) beforeYaw = -1;
				if(beforePitch == globePitch) beforePitch = -1;
			}
			// Constant Spin
			globeYaw -= 0.75;
			// Zoom Out
			if(instanceZoom > 0) {
				// At 0.08 per tick, zooming out from 1 to 0 takes 13 ticks.
				instanceZoom -= 0.08;
				instanceZoom = Math.max(0, instanceZoom);
				if(debug) System.out.println("zoomOut: " + instanceZoom);
			}else instanceZoom = 0;
		}
		
		// Resolve Yaw to 0 - 360
		if(globeYaw < 0) globeYaw += 360;
		if(globeYaw > 360) globeYaw -= 360;
	}
	
	@Override
	public boolean func_73868_f() { // doesGuiPauseGame()
		// Returning false leaves the game running behind the menu.
		return false;
	}
	
	void setMessage(String message) { // setMessage()
		this.message = message;
		// The new timestamp restarts the 5 second display in drawScreen.
		this.lastMessage = System.currentTimeMillis();
	}
	
	/** Server **/
	
	void selectServer(int selected) { // selectServer()
		// A click on the row already selected counts as a second click and teleports; any other
		// click only selects that row and resets the glow.
		boolean doubleClick = serverSelected == selected;
		serverSelected = selected;
		if(doubleClick) {
			teleportToServer();
			isTeleporting = true;
		}else {
			isTeleporting = false;
			beforePitch = 0;
		}
		// Cancel Teleport
		if(!isTeleporting)
			cancelTeleport();
	}
	
	void teleportToServer() { // teleportToServer()
		// Without a selection, an error message is shown instead.
		if(serverSelected != -1) {
			int server = serverSelected;
			boolean isWild = server == serverCount - 3;
			boolean isHub = server == serverCount - 2;
			// Tag order mirrors the name order in drawScreen: testing tag, "wild", "hub", the
			// second element of InfoHandler.servers entry server + 3, else defaultServerTags.
			String serverTag = isOnTestServer ? testingServerTags[server] :
				(isWild ? "wild" : (isHub ? "hub" : (server < 6 && InfoHandler.servers.size() > (server + 3) ? (String) InfoHandler.servers.get(server + 3)[1] : defaultServerTags[server])));
			// Wild stops here with a message, before any command is sent.
			if(isWild)
				{ setMessage("The Migrated Wild Instance will be added in a future Update!"); return; }
			// The current server is found by its "#n" in GuiRender.serverName, using the 1-based
			// index; in testing mode index 2 is refused outright.
			if(GuiRender.serverName.contains("#" + (server + 1)) || (isOnTestServer && server == 2)) { // #3 for internal testing
				setMessage(isOnTestServer ? "This server \"" + serverTag + "\" doesn't exist" : ("You are already on " + serverTag.toUpperCase()));
				return;
			}
			teleportToServer(serverTag);
			// Showing no screen closes the menu after the command has been sent.
			Main.mc.func_147108_a(null);
		}else {
			setMessage("You must select a Server from the list first!");
		}
	}
	
	public static void teleportToServer(String serverTag) {
		// Sends the command as a chat line from the local player.
		Main.mc.field_71439_g.func_71165_d("/server " + serverTag);
	}
	
	void cancelTeleport() { // cancelTeleport()
		// Resets the glow so a fresh selection starts dark.
		teleportGlow = 0;
	}
	
	/** Regions **/
	
	String[] serverCategories = new String[] { "United States", "Europe", "Oceanic", "Other" };
	/**
	 * Row 0 holds the first index of each region and row 1 the last; serverCount is read when this
	 * field is set, before initGui, so the last entry is 8.
	 */
	int[][] serverRegionInstance = new int[][] { new int[] { 0, 3, 5, 6 }, new int[] { 2, 4, 5, serverCount - 1 } };
	
	int getInstanceRegion(int instance) { // getInstanceRegion()
		int region;
		// Testing mode puts every row in region 0; otherwise index 4 is above 2 but not above 4,
		// so it is region 1, and 6, 7 and 8 fall into region 3.
		if(isOnTestServer)
			region = 0;
		else
			region = instance <= serverRegionInstance[1][0] ? 0 : (instance <= serverRegionInstance[1][1] ? 1 : (instance <= serverRegionInstance[1][2] ? 2 : 3));
		return region;
	}
	
	/** Globe **/
	
	public static IModelCustom globe = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/globe.obj")); // load for instance globe rendering
	
	// Globe rotation (yaw, pitch) to face each instance
	double[][] instanceGlobe = new double[][]
		{ new double[] { 2, 27 }, new double[] { 27, 21 }, new double[] { 45, 30 }, new double[] { 257, 35 }, new double[] { 280, 40 }, new double[] { 112, -40 } };
	// Rotate
	double globeYaw = 0;
	/**
	 * updateScreen keeps globeYaw within 0 to 360.
	 */
	double globePitch = 0;
	// Return
	double beforeYaw = -1;
	/**
	 * -1 marks that there is no return target.
	 */
	double beforePitch = -1;
	// Zoom
	double instanceZoom = 0;
	// Teleport Selection
	double teleportGlow = 0;
	/**
	 * false makes the glow climb, true makes it fall.
	 */
	boolean teleportGlowDirection = false;
	
	// Render
	void drawGlobe(double posX, double posY, double posZ, double scale, double yaw, double pitch) { // drawGlobe()
		
		/** Setup **/
		
		// not rendered on test servers
		if(isOnTestServer)
			return;
		{
			// Drawing is skipped entirely in testing mode by the return above.
			GL11.glPushMatrix();
			{
				GL11.glTranslated(posX, posY, posZ);
				// Zoom lifts the globe by up to 30 units and enlarges it by up to 1.5 times; at
				// zoom 0.5 that is 15 up and a scale of 60 × 1.25 = 75.
				GL11.glTranslated(0, 30 * instanceZoom, 0); // translate up
				scale *= (1 + (instanceZoom / 2)); // apply zoom
				// The negative X scale mirrors the model horizontally.
				GL11.glScaled(-scale, scale, scale);
				
				/** Draw Globe Base **/
				
				ObjModelRender.OBJRender(Main.mc.field_71439_g, globe, "Globe", "dbapollo:models/globe.png", 0xFFFFFF, 1f,
					0, 0, 0, 0, 1, 0,
			        (float)pitch, (float)yaw, -0);
				
				/** Draw Instances **/
				
				int selected = serverSelected >= serverCountReal ? 0 : serverSelected;
				// The loop covers every index, including wild, hub and custom, each as model part
				// "Instance" + (index + 1); pings come from the previous frame's row loop, since
				// drawScreen calls drawGlobe first, and entries never written stay 0.
				for(int server = 0; server < serverCount; server++) {
					boolean isSelected = server == serverSelected;
					boolean isLowestPing = lowestPingServer == server;
					long ping = serverPing[server];
					int pingColorInt = ClientUtils.colorPingInt(ping); int pingColor = pingColor(ping, pingColorInt, isLowestPing);
					// Instance
					ObjModelRender.OBJRender(Main.mc.field_71439_g, globe, "Instance" + (server + 1), "dbapollo:textures/character/02_00_hair/allw.png", isSelected ? 0xFFFF00 : pingColor, 1f,
						0, 0, 0, 0, 1, 0,
				        (float) pitch, (float) yaw, -0);
					// Glow
					if(isSelected) {
						// The selected part is drawn a second time in white with teleportGlow as
						// alpha, giving the pulse.
						ObjModelRender.OBJRender(Main.mc.field_71439_g, globe, "Instance" + (server + 1), "dbapollo:textures/character/02_00_hair/allw.png", 0xFFFFFF, (float) teleportGlow,
								0, 0, 0, 0, 1, 0,
						        (float) pitch, (float) yaw, -0);
					}
				}
			}
			GL11.glPopMatrix();
		}
	}
	
	// Steps a rotation towards the target along the shortest way, snapping once within the minimum move
	static double doGlobeRotation(double current, double target, int type, boolean returning) { // doGlobeRotation()
		// For both axes addYaw acts as the divisor and addPitch as the minimum step; returning
		// halves the divisor and doubles the minimum step, so returns move faster.
		double currentRotation = current;
		final double slowFactor = type == 0 ? 13D : 15D;
		final double minMove = type == 0 ? 1.2D : 1D; // 1.2
		double addYaw = returning ? slowFactor/2D : slowFactor;
		double addPitch = returning ? minMove*2D : minMove;
		// Rotate around the globe
		if(current != target) {
			// The difference is wrapped into -180..180 to take the short way: yaw 350 toward 2
			// gives 348, wrapped to -12, so the step is min(-1.2, -12/13) = -1.2 and yaw becomes
			// 351.2, which updateScreen later wraps past 360.
			double difference = current - target;
			if(difference > 180)
				difference -= 360;
			if(difference < -180)
				difference += 360;
			boolean direction = difference < 0;
			// The step is the difference over the divisor, but at least the minimum in size: yaw
			// 100 toward 27 steps 73/13 ≈ 5.6 to about 94.4, while yaw 28 toward 27 would step
			// 1.2, overshooting, so it snaps to 27.
			double change = direction ? Math.min(-addPitch, difference / addYaw) : Math.max(addPitch, difference / addYaw);
			if((direction && difference >= change) || (!direction && difference < change))
				currentRotation = target;
			else
				currentRotation = current - change;
		}
		return currentRotation;
	}
	
	int pingColor(long ping, int pingColorInt, boolean isLowestPing) { // pingColor()
		// Grey means no ping; the lowest-ping instance takes colour code 0, the others the code
		// chosen by colorPingInt.
		return ping == -1 ? 0xAAAAAA : ClientUtils.pingColorCodes[(isLowestPing ? 0 : pingColorInt)];
	}
	
}
