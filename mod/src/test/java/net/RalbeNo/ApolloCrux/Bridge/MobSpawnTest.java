package net.RalbeNo.ApolloCrux.Bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.registry.EntityRegistry;

import java.io.File;

import net.minecraft.entity.Entity;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.World;

import org.junit.BeforeClass;
import org.junit.Test;

public class MobSpawnTest {

	@BeforeClass
	public static void start() throws Exception {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void registeredMobSpawnsAndLivesInTheWorld() throws Exception {
		World world = Launch.serverWorld();
		Class<?> greatApe = null;
		for (EntityRegistry.EntityRegistration r : EntityRegistry.entities.values())
			if (r.name.equals(Main.MODID + ".GreatApe")) greatApe = r.entityClass;

		Entity mob = (Entity) greatApe.getConstructor(World.class).newInstance(world);
		mob.func_70012_b(10, 70, 10, 0, 0);
		assertTrue(world.func_72838_d(mob));
		mob.func_70071_h_();
		assertTrue(world.field_72996_f.contains(mob));
		assertFalse(mob.field_70128_L);
	}
}
