/*
 * Presses the light attack, heavy attack and numpad keys through LWJGL's keyboard state, runs the
 * client's key listener and ticks, and checks the combo animation, the chosen quick slot and the
 * attack messages the server receives. Each test rebinds a key, changes static release, account
 * and spawn values, and restores them in finally, because every test shares one client.
 * readyTheHeavyAttackOnL must come first and endTheHeavyAttackOnL last in the heavy attack tests.
 */
package net.RalbeNo.ApolloCrux.Client.Joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;

import net.RalbeNo.ApolloCrux.Client.ScreenInput;
import net.RalbeNo.ApolloCrux.Client.ServerInbox;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.Prompt;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class AttackKeyTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void theLightAttackKeyStartsTheFirstHitOfACombo() throws Exception {
		ScreenInput.window();
		Minecraft mc = Launch.minecraft();
		mc.func_147108_a(null);
		mc.func_71381_h();
		byte release = InfoHandler.curRelease;
		// The release value is saved so finally can put it back; the attack runs with 100.
		InfoHandler.curRelease = 100;
		// Out of the spawn area, where the quick selection tick blocks attacks.
		QuickSelection.inSpawn = false;
		// The binding's own code is kept for finally. After moving the binding to K, func_74508_b
		// rebuilds the host's key-code lookup, without which a K press would not reach it.
		int mouseButton = ClientKeyHandler.lightAttack.func_151463_i();
		ClientKeyHandler.lightAttack.func_151462_b(Keyboard.KEY_K);
		KeyBinding.func_74508_b();
		try {
			// Reach.key makes K down the current keyboard event, and the listener then handles it
			// as a real press.
			Reach.key(Keyboard.KEY_K, true);
			mc.keyInputListener.run();
			assertEquals("combatHit1", Body.getBody(mc.field_71439_g).combatUtils.combatHitAnimation);
		} finally {
			// K is released before the binding goes back, so no held state is left in LWJGL's
			// buffer for later tests.
			Reach.key(Keyboard.KEY_K, false);
			InfoHandler.curRelease = release;
			ClientKeyHandler.lightAttack.func_151462_b(mouseButton);
			KeyBinding.func_74508_b();
		}
	}

	@Test
	public void aNumpadKeyPicksItsSlotOfTheQuickSelection() throws Exception {
		ScreenInput.window();
		Minecraft mc = Launch.minecraft();
		mc.func_147108_a(null);
		mc.func_71381_h();
		// Slot 18 of the player's extended inventory gets a bean, and finally empties it again.
		ExtendedPlayer.get(mc.field_71439_g).inventory.func_70299_a(18, new ItemStack(ApolloItemRegistry.senzuBean));
		// Account 1 and cSlotLoad -1 make the player count as having loaded data.
		InfoHandler.acc = 1;
		Variables.setValue("cSlotLoad", -1);
		QuickSelection.pageChange(2);
		// Kept because the draw below overwrites inSpawn from the current world.
		boolean inSpawn = QuickSelection.inSpawn;
		try {
			// After a tick, the HUD's frame shows the recovery page, whose fourth slot holds the bean.
			Launch.runTicks(1);
			mc.func_147108_a(null);
			QuickSelection.drawQuickSelection(mc);
			Reach.key(Keyboard.KEY_NUMPAD4, true);
			mc.keyInputListener.run();
			// slotSelected holds one index per page; numpad 4 should make page 2's entry 3, the
			// zero-based fourth slot.
			assertEquals(3, (int) Reach.<List<Integer>>get(QuickSelection.class, "slotSelected").get(2));
		} finally {
			Reach.key(Keyboard.KEY_NUMPAD4, false);
			QuickSelection.pageChange(0);
			QuickSelection.inSpawn = inSpawn; // the draw read the spawn from the world an earlier test left
			InfoHandler.acc = 0;
			Variables.removeValue("cSlotLoad");
			ExtendedPlayer.get(mc.field_71439_g).inventory.func_70299_a(18, null);
		}
	}

	@Test
	public void aTapOnTheHeavyAttackKeySendsTheHeavyAttackOnceItsWindUpIsDone() throws Exception {
		Minecraft mc = Launch.minecraft();
		byte release = InfoHandler.curRelease;
		int mouseButton = ClientKeyHandler.heavyAttack.func_151463_i();
		try {
			// Count of server messages before the press, so only the attack's own messages are
			// searched.
			int sent = readyTheHeavyAttackOnL();
			Reach.key(Keyboard.KEY_L, true);
			mc.keyInputListener.run();
			// One tick with L held, then release: a tap, not a hold.
			Launch.runTicks(1);
			Reach.key(Keyboard.KEY_L, false);
			// The blank wind-up and the 210 ms of a heavy wind are over well within 20 ticks (1 s).
			Launch.runTicks(20);
			assertTrue(ServerInbox.received.subList(sent, ServerInbox.received.size()).toString().contains("attack:-1,H,"));
		} finally {
			endTheHeavyAttackOnL(release, mouseButton);
		}
	}

	/**
	 * Binds the heavy attack to L with the player's data loaded, lets the start screens close and a hit left from an
	 * earlier test land, and returns how many messages the server had received by then.
	 */
	private static int readyTheHeavyAttackOnL() throws Exception {
		ScreenInput.window();
		ServerInbox.listen();
		Minecraft mc = Launch.minecraft();
		InfoHandler.curRelease = 100;
		Variables.setValue("cSlotLoad", -1); // the player's data is loaded
		ClientKeyHandler.heavyAttack.func_151462_b(Keyboard.KEY_L);
		KeyBinding.func_74508_b();
		CombatUtils combat = Body.getBody(mc.field_71439_g).combatUtils;
		// At least five ticks run so the start screens can appear and close, and more while a hit
		// from an earlier test is still attacking, capped at 100. Each tick any Prompt is answered
		// with button 0 and then every screen is closed.
		for (int i = 0; i < 100 && (i < 5 || combat.isAttacking(true)); i++) {
			Launch.runTicks(1);
			if (mc.field_71462_r instanceof Prompt) ScreenInput.press(mc.field_71462_r, 0);
			mc.func_147108_a(null);
		}
		// Gives the game input focus back after the screens have been closed.
		mc.func_71381_h();
		Thread.sleep(150); // the wait after a hit's impact
		return ServerInbox.received.size();
	}

	/** Lets the stance, and the combo with it, end 3.5 s after the last hit, and puts back the release and binding. */
	private static void endTheHeavyAttackOnL(byte release, int mouseButton) throws InterruptedException {
		// 3600 ms is the 3.5 s the stance lasts plus 100 ms; the tick after lets the client see it
		// end.
		Thread.sleep(3600);
		Launch.runTicks(1);
		Variables.removeValue("cSlotLoad");
		InfoHandler.curRelease = release;
		ClientKeyHandler.heavyAttack.func_151462_b(mouseButton);
		KeyBinding.func_74508_b();
	}

	@Test
	public void holdingTheHeavyAttackKeySendsThePartialChargeBeforeTheFullOne() throws Exception {
		Minecraft mc = Launch.minecraft();
		byte release = InfoHandler.curRelease;
		int mouseButton = ClientKeyHandler.heavyAttack.func_151463_i();
		try {
			int sent = readyTheHeavyAttackOnL();
			Reach.key(Keyboard.KEY_L, true);
			mc.keyInputListener.run();
			// The host's held state is set too, so the ticks that follow see L still down.
			KeyBinding.func_74510_a(Keyboard.KEY_L, true); // held on through the ticks
			// 40 steps of 25 ms make 1000 ms, past both the 250 ms and the 750 ms points.
			Launch.runTicks(40); // 25 ms a step: past a third (250 ms) and all (750 ms) of the guard wind
			String told = ServerInbox.received.subList(sent, ServerInbox.received.size()).toString();
			// Both charges must be sent, partial first. If attackCharge:1 is missing its index is
			// -1, which is below any found partial, so the check fails.
			assertTrue(told, told.indexOf("attackCharge:0") >= 0 && told.indexOf("attackCharge:0") < told.indexOf("attackCharge:1"));
		} finally {
			Reach.key(Keyboard.KEY_L, false);
			// Held state is cleared in both LWJGL's buffer and the host's binding before the
			// shared cleanup runs.
			KeyBinding.func_74510_a(Keyboard.KEY_L, false);
			endTheHeavyAttackOnL(release, mouseButton);
		}
	}
}
