package net.RalbeNo.ApolloCrux.Bridge;

import static org.junit.Assert.assertTrue;

import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_KiAttack;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Pan;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;

public class KiAttackTest {

	@BeforeClass
	public static void start() throws Exception {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void kiBlastHitsTheMobInFront() {
		EntityPlayer player = Launch.serverPlayer();
		player.func_70012_b(-200, 70, -200, 0, 0);
		Entity_Pan target = new Entity_Pan(player.field_70170_p);
		target.func_70012_b(-200, 70, -197, 0, 0);
		player.field_70170_p.func_72838_d(target);
		float health = target.func_110143_aJ();

		Entity_KiAttack blast = new Entity_KiAttack(player, target, 0, 0xFF0000, -1, -1, 50, 1, 1, 20, 10, 0, 100);
		player.field_70170_p.func_72838_d(blast);
		for (int tick = 0; tick < 10 && target.func_110143_aJ() == health; tick++) blast.func_70071_h_();

		assertTrue(target.func_110143_aJ() < health);
	}
}
