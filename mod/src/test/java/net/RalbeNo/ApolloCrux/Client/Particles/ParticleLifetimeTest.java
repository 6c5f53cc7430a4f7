package net.RalbeNo.ApolloCrux.Client.Particles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.minecraft.client.Minecraft;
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
		int life = particle.field_70547_e;
		ParticleCliTicH.renderParticleCall(mc.field_71439_g, particle);

		for (int tick = 0; tick < life; tick++) mc.field_71452_i.func_78868_a();
		assertFalse(particle.field_70128_L);
		mc.field_71452_i.func_78868_a();
		assertTrue(particle.field_70128_L);

		// Dropped from the game's particles, so it is not ticked any more.
		int left = particle.field_70547_e;
		mc.field_71452_i.func_78868_a();
		assertEquals(left, particle.field_70547_e);
	}
}
