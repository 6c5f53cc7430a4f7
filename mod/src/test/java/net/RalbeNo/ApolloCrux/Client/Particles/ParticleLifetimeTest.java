/*
 * Checks particle lifetime and motion through the game's own effect renderer. Each particle is
 * handed to ParticleCliTicH.renderParticleCall along with the client player. It is then advanced
 * by calling the renderer's update once per tick. All tests share the client that start() launches
 * once.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;

public class ParticleLifetimeTest {

	@BeforeClass
	public static void start() throws Exception {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void spawnedParticleLivesOneTickPastItsCountThenLeavesTheGame() {
		Minecraft mc = Launch.minecraft();
		EntityParticleFX particle = new EntityParticleFX(mc.field_71441_e, 0, 70, 0, 0, 0, 0);
		// Reads the lifetime the particle gave itself, so the loop ticks exactly that many times
		// (for example 20 for a count of 20) before checking the particle is still alive.
		int life = particle.field_70547_e;
		ParticleCliTicH.renderParticleCall(mc.field_71439_g, particle);

		for (int tick = 0; tick < life; tick++) mc.field_71452_i.func_78868_a();
		assertFalse(particle.field_70128_L);
		// The one tick after its count must mark the particle dead.
		mc.field_71452_i.func_78868_a();
		assertTrue(particle.field_70128_L);

		// Dropped from the game's particles, so it is not ticked any more.
		int left = particle.field_70547_e;
		mc.field_71452_i.func_78868_a();
		assertEquals(left, particle.field_70547_e);
	}

	@Test
	public void starSpawnedBesideThePlayerStaysOnThatSideWhenTicked() {
		Minecraft mc = Launch.minecraft();
		Entity player = mc.field_71439_g;
		double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
		ParticleGodKiStar star = new ParticleGodKiStar(mc.field_71441_e, x, y, z, x + 1, y + 1, z, 0.01, 0.01, 0.01, 1f / 8f, 1, 20, 0, player);
		ParticleCliTicH.renderParticleCall(player, star);

		// One update is enough, since the check is on where the first tick places the star.
		mc.field_71452_i.func_78868_a();
		// The star must be within 0.1 of x + 1 and y + 1, the second set of coordinates passed to
		// it, rather than at the player's own position.
		assertEquals(x + 1, star.field_70165_t, 0.1);
		assertEquals(y + 1, star.field_70163_u, 0.1);
	}

	@Test
	public void everySparkleEndsWhenItsFramesRunOut() {
		Minecraft mc = Launch.minecraft();
		Entity player = mc.field_71439_g;
		List<ParticleSparkle> sparkles = new ArrayList<ParticleSparkle>();
		// Thirty sparkles are spawned together, so the single wait below covers many draws of
		// their frame timing.
		for (int i = 0; i < 30; i++) {
			ParticleSparkle sparkle = new ParticleSparkle(mc.field_71441_e, player.field_70165_t, player.field_70163_u + 1, player.field_70161_v, 0.01, 0.01, 0.01, 1f / 12f, 1, 20, 0, player);
			ParticleCliTicH.renderParticleCall(player, sparkle);
			sparkles.add(sparkle);
		}

		// Eleven frames at one to three ticks each end every sparkle by tick 32.
		for (int tick = 0; tick < 40; tick++) mc.field_71452_i.func_78868_a();
		// Forty ticks is more than the 32 named above, so any sparkle still alive here has
		// outlived its frames.
		for (ParticleSparkle sparkle : sparkles) assertTrue(sparkle.field_70128_L);
	}
}
