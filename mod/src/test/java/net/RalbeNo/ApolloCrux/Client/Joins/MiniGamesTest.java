/*
 * Opens the card matching and dance games with server messages and plays each to the result it
 * sends back. Cards are clicked pair by pair using the screen's own card list, ticking after each
 * pair. The dance is started with Space and ticked with no notes hit until its result arrives.
 * ServerInbox.listen in start lets lastSent see what the client sends.
 */
package net.RalbeNo.ApolloCrux.Client.Joins;

import static net.RalbeNo.ApolloCrux.Client.Joins.ServerScreensTest.click;
import static net.RalbeNo.ApolloCrux.Client.Joins.ServerScreensTest.lastSent;
import static net.RalbeNo.ApolloCrux.Client.Joins.ServerScreensTest.server;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Map;

import net.RalbeNo.ApolloCrux.Client.ScreenInput;
import net.RalbeNo.ApolloCrux.Client.ServerInbox;
import net.RalbeNo.ApolloCrux.Client.GUI.MiniGames.CardMatching;
import net.RalbeNo.ApolloCrux.Client.GUI.MiniGames.DanceDanceRitual;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

/** The mini games open from a server message, run on the client tick and send their results. */
public class MiniGamesTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
		ServerInbox.listen();
	}

	@Test
	public void cardMatchingMatchesEachPairOnTheTickAndSendsTheTurnsTaken() throws Exception {
		ScreenInput.window();
		server("cardsMenu");
		CardMatching screen = (CardMatching) Launch.minecraft().field_71462_r;
		Map<Integer, Integer> cards = Reach.get(CardMatching.class, "cardList");
		Thread.sleep(500); // the grid opens out

		// 6 cards across, 4 down, 63.25 and 84.5 apart, around the middle of the screen.
		double left = screen.field_146294_l / 2.0 - 187.5, top = screen.field_146295_m / 2.0 - 166.75;
		// Twelve types over 24 cards: each type's two cards are clicked, then the wait and tick
		// let the pair be matched before the next.
		for (int type = 0; type < 12; type++) {
			for (int card = 0; card < 24; card++)
				if (cards.get(card) == type) click(screen, left + card % 6 * 63.25 + 20, top + card / 6 * 84.5 + 20);
			Thread.sleep(400);
			Launch.runTicks(1);
		}
		assertEquals("cardsResults:12,23", lastSent("cardsResults:"));
	}

	@Test
	public void theDanceStartsOnSpacePlaysOnTheTickAndSendsTheScore() throws Exception {
		ScreenInput.window();
		server("ddrMenu");
		DanceDanceRitual screen = (DanceDanceRitual) Launch.minecraft().field_71462_r;
		Reach.key(Keyboard.KEY_SPACE, true);
		// Reads the faked Space event as the screen's keyboard input.
		screen.func_146282_l();
		Reach.key(Keyboard.KEY_SPACE, false);

		// The song clock moves on each tick; no note is hit, then the closing shows the result.
		long end = System.currentTimeMillis() + 120000;
		while (lastSent("ddrResults:").isEmpty() && System.currentTimeMillis() < end) {
			Launch.runTicks(1);
			// A frame is drawn after each tick, as it would be in play.
			screen.func_73863_a(0, 0, 0F);
		}
		assertEquals("ddrResults:1,0,0", lastSent("ddrResults:"));
	}
}
