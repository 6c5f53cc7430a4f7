/*
 * Spawns a ki wave from the server player at a target three blocks away. It then ticks both by
 * hand to check that the wave hits once and then hits again.
 */
package net.RalbeNo.ApolloCrux.Server.Utilities.Combat;

import static org.junit.Assert.assertTrue;

import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_KiAttack;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Pan;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;

public class EnergyUtilitiesTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void kiWaveHoldsItsTargetAndHitsItAgain() {
		EntityPlayer player = Launch.serverPlayer();
		// The player stands at 0, 70, 0 and the target at 0, 70, 3, three blocks apart along z.
		player.func_70012_b(0, 70, 0, 0, 0);
		Entity_Pan target = new Entity_Pan(player.field_70170_p);
		target.func_70012_b(0, 70, 3, 0, 0);
		player.field_70170_p.func_72838_d(target);
		float health = target.func_110143_aJ();

		Entity_KiAttack wave = new Entity_KiAttack(player, target, 1, 0xFF0000, -1, -1, 5, 1, 1, 20, 10, 0, 100);
		player.field_70170_p.func_72838_d(wave);
		// Ticks the wave up to 10 times and stops once hitCounts holds an entry, meaning the first
		// hit landed; if no hit lands within 10 ticks, the health check below fails.
		for (int tick = 0; tick < 10 && wave.hitCounts.isEmpty(); tick++) wave.func_70071_h_();
		float afterFirst = target.func_110143_aJ();
		assertTrue("the first hit lowers health", afterFirst < health);

		// Ticks both for twelve more rounds, target first, so the target's own state moves on
		// between the two hits as it would in a running world.
		for (int tick = 0; tick < 12; tick++) {
			target.func_70071_h_();
			wave.func_70071_h_();
		}
		assertTrue("the next wave lowers it again", target.func_110143_aJ() < afterFirst);
	}
}
