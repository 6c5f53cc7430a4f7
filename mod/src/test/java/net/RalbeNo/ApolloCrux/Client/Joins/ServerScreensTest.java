/*
 * Sends messages from the integrated server's player to the client through BridgePD.tellClient and
 * checks the screen each opens, the data it takes in, and what the client sends back as seen by
 * ServerInbox. server, lastSent and click are also used by the help search and mini game tests.
 * Screens left open and static values changed are closed or restored in finally, so later tests
 * start with no screen.
 */
package net.RalbeNo.ApolloCrux.Client.Joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.ScreenInput;
import net.RalbeNo.ApolloCrux.Client.ServerInbox;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.GUI.BlackSmith;
import net.RalbeNo.ApolloCrux.Client.GUI.ChallengerSelection;
import net.RalbeNo.ApolloCrux.Client.GUI.CrateScreen;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.HelpMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetContext;
import net.RalbeNo.ApolloCrux.Client.GUI.TradeScreen;
import net.RalbeNo.ApolloCrux.Client.Render.Sky.CustomSky;
import net.RalbeNo.ApolloCrux.Client.Utils.CrateUtilClient;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.ChatComponentText;

import org.junit.BeforeClass;
import org.junit.Test;

/** Screens the server opens and feeds through BridgePacket and the client's ClientPacket. */
public class ServerScreensTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
		ServerInbox.listen();
	}

	static void server(String data) {
		// The tests read the client's screen straight after this call.
		BridgePD.tellClient(Launch.serverPlayer(), data);
	}

	@Test
	public void theServerOpensTheBlackSmithAndFeedsItItsReplies() throws Exception {
		server("blackSmithMenu");
		assertTrue(Launch.minecraft().field_71462_r instanceof BlackSmith);

		server("blackSmith:message,e:No Gear Ore");
		// The screen keeps its messages in a static list; the newest is last.
		List<String> messages = Reach.get(BlackSmith.class, "message");
		assertTrue(messages.get(messages.size() - 1).endsWith("Error: No Gear Ore"));
	}

	@Test
	public void theBlackSmithTurnsOnTheTickAndSendsTheMaterialPickedForBreakdown() throws Exception {
		ScreenInput.window();
		Minecraft mc = Launch.minecraft();
		// Slot 5 of the host inventory gets a coin, the material the breakdown grid should find.
		mc.field_71439_g.field_71071_by.field_70462_a[5] = new ItemStack(ApolloItemRegistry.gearCoin);
		server("blackSmithMenu");
		BlackSmith screen = (BlackSmith) mc.field_71462_r;
		// Read before a tick; it must be larger after one.
		double rotation = Reach.get(BlackSmith.class, "rotation");
		Launch.runTicks(1);
		assertTrue("the ring turns each tick", (double) Reach.get(BlackSmith.class, "rotation") > rotation);

		// Ring button 3 (Material Breakdown) sits 216 degrees round from the top, 65 out.
		double posX = screen.field_146294_l / 2.0 - 128, posY = screen.field_146295_m / 2.0 - 128;
		// -90 turns an angle from the top into one from the x axis. At rotation 0 the angle is
		// 126°: the click lands at posX + 103 - 38.2 + 24 ≈ posX + 88.8 and posY + 103 + 52.6 + 24
		// ≈ posY + 179.6.
		double angle = Math.toRadians(-90 + 216 + (double) Reach.get(BlackSmith.class, "rotation"));
		click(screen, posX + 103 + 65 * Math.cos(angle) + 24, posY + 103 + 65 * Math.sin(angle) + 24);
		// The only material found fills the first slot of the grid.
		click(screen, posX + 108.5 + 20, posY + 108.875 + 20);
		assertEquals("blackSmith:valid,3,2,5", lastSent("blackSmith:"));
	}

	@Test
	public void theServerOpensATraderAndFeedsItAndItsBuyButtonSendsTheTrade() throws Exception {
		ScreenInput.window();
		server("tradeMenu:roshi~Master Roshi~zeni~1000~~null$null$1$100$Senzu Bean$Heals$0;~-1~0~0~0");
		TradeScreen screen = (TradeScreen) Launch.minecraft().field_71462_r;
		// A currency message updates the open screen's balance, and a message line is kept in a
		// static field.
		server("tradeCurrency:zeni~900~-100");
		assertEquals(900, (int) Reach.get(screen, "currencyBalance"));
		server("tradeMessage:Out of stock");
		assertEquals("Out of stock", Reach.get(TradeScreen.class, "message"));

		// The first trade starts selected; Buy is at the foot of the description box beside the list.
		click(screen, screen.field_146294_l / 2.0 + 150, screen.field_146295_m / 2.0 + 18);
		assertEquals("trade:roshi,0,1,d", lastSent("trade:"));
	}

	@Test
	public void aCratesClickToOpenTurnsTheKeyOnTheClientTickAndShowsTheQuantityRow() throws Exception {
		server("crateData:false~3~0~1~0~64~0~tp:1000_5000,100~0");
		// A player with a loaded character clicks it.
		InfoHandler.acc = 1;
		Variables.setValue("cSlotLoad", -1);
		ScreenInput.press((CrateScreen) Launch.minecraft().field_71462_r, 0);
		InfoHandler.acc = 0;
		Variables.removeValue("cSlotLoad");
		try {
			// Sixty ticks for the key to be turned.
			Launch.runTicks(60);
			assertTrue(CrateUtilClient.keyTurned);
			// Finding button 10 shows the quantity row is on the screen.
			ScreenInput.button(Launch.minecraft().field_71462_r, 10);
		} finally {
			// The animation state is cleared so the crate screen does not come back in later
			// tests.
			CrateUtilClient.clearAnimationScreen();
			Launch.minecraft().func_147108_a(null);
		}
	}

	@Test
	public void aContextListSentWithItsOpenFlagKeepsItsFavourites() throws Exception {
		server("contextOpen:titles");
		server("contextData:titles:1;champ;Champion;Won;0,2;rookie;Rookie;New;0:champ:1");
		// Each favourite is an array whose index 1 holds the tag.
		List<Object[]> favourites = Reach.get(SetContext.class, "favoriteList");
		assertEquals("champ", favourites.get(0)[1]);
		Launch.minecraft().func_147108_a(null);
	}

	@Test
	public void theServersCommandMenuOpensTheHelpMenuOnItsUsefulCommands() throws Exception {
		ScreenInput.window();
		server("commandMenu");
		HelpMenu menu = (HelpMenu) Launch.minecraft().field_71462_r;
		menu.func_73863_a(0, 0, 0F);
		// The commands list has no entry buttons: only its return to the help list (2) and Next Page (1).
		List<Integer> ids = new ArrayList<Integer>();
		for (GuiButton button : ScreenInput.buttons(menu)) ids.add(button.field_146127_k);
		// The order is checked as well as the ids.
		assertEquals(Arrays.asList(2, 1), ids);
		Launch.minecraft().func_147108_a(null);
	}

	/** The last message the client sent the server that starts so ("" if none). */
	static String lastSent(String prefix) {
		// Searched newest first; an empty string for none lets callers compare without a null
		// check.
		for (int i = ServerInbox.received.size() - 1; i >= 0; i--)
			if (ServerInbox.received.get(i).startsWith(prefix)) return ServerInbox.received.get(i);
		return "";
	}

	/** A frame drawn with the mouse there, then a click there. */
	static void click(GuiScreen screen, double x, double y) {
		// The frame first lays the screen out at that point; the int casts drop the fraction, so
		// 179.6 becomes 179.
		screen.func_73863_a((int) x, (int) y, 0F);
		screen.click((int) x, (int) y, 0);
	}

	@Test
	public void aChatLineAnotherPlayerTypedRunsNoCommandOnThisClient() {
		// Sky time and factor are saved so finally can restore both.
		long time = CustomSky.time, factor = CustomSky.timeFactor;
		try {
			// A line that begins with a player's name must leave the time as it was.
			Launch.serverPlayer().func_146105_b(new ChatComponentText("<Bob> timeSet:2000,10"));
			assertEquals(time, CustomSky.time);
			// The server's own line still sets it.
			Launch.serverPlayer().func_146105_b(new ChatComponentText("timeSet:2000,10"));
			assertEquals(2000, CustomSky.time);
		} finally {
			CustomSky.time = time;
			CustomSky.timeFactor = factor;
		}
	}

	@Test
	public void withAnEventOnNextPageReachesTheLastChallengers() throws Exception {
		boolean event = ChallengerSelection.hasEvent;
		ChallengerSelection.hasEvent = true;
		// Page 2 and Next Page give page 3; at nine a page it starts at 3 × 9 = 27, so 29
		// challengers leave ids 27 and 28 there.
		ChallengerSelection.page = 2;
		try {
			Launch.minecraft().func_147108_a(new ChallengerSelection());
			ScreenInput.press(Launch.minecraft().field_71462_r, -6);
			// 29 challengers, nine a page beside the event button: the fourth page holds ids 27 and 28.
			ScreenInput.button(Launch.minecraft().field_71462_r, 28);
		} finally {
			ChallengerSelection.hasEvent = event;
			ChallengerSelection.page = 0;
			Launch.minecraft().func_147108_a(null);
		}
	}

	@Test
	public void aPageButtonPressedBeforeTheContextListArrivesAsksForThatPage() throws Exception {
		// Emptied so the list has not arrived when the page button is pressed.
		SetContext.clearList();
		server("contextOpen:warps");
		ScreenInput.press(Launch.minecraft().field_71462_r, -4);
		// The request must name the page the button leads to.
		assertEquals("requestContext:titles", lastSent("requestContext:"));
		Launch.minecraft().func_147108_a(null);
	}

	/** A server list that ends just before the first instance's entry: the menu draws that instance by its number. */
	@Test
	public void theServerMenuDrawsWhenTheListStopsShortOfAnInstance() throws Exception {
		ScreenInput.window();
		// The real list is copied and replaced with three entries of tag, name and host, then put
		// back in finally.
		List<Object[]> servers = new ArrayList<Object[]>(InfoHandler.servers);
		InfoHandler.servers.clear();
		for (String tag : new String[] {"hub", "wild", "custom"}) InfoHandler.servers.add(new Object[] {tag, tag, "localhost"});
		try {
			server("serverMenu");
			// The test passes when this frame draws without throwing.
			Launch.minecraft().field_71462_r.func_73863_a(0, 0, 0F);
		} finally {
			InfoHandler.servers.clear();
			InfoHandler.servers.addAll(servers);
			Launch.minecraft().func_147108_a(null);
		}
	}
}
