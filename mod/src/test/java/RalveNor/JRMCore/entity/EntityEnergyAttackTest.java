package RalveNor.JRMCore.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Pan;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;

/** The project's energy attack, fired in the server world, reaches the client world, hits there and is drawn by its renderer. */
public class EntityEnergyAttackTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void energyAttackReachesTheClientHitsAndIsDrawn() {
		EntityPlayer player = Launch.serverPlayer();
		player.func_70012_b(600, 70, 600, 0, 0);
		Entity_Pan target = new Entity_Pan(player.field_70170_p);
		target.func_70012_b(600, 71, 606, 0, 0);
		player.field_70170_p.func_72838_d(target);
		float health = target.func_110143_aJ();
		EntityEnergyAttack attack = new EntityEnergyAttack(player, (byte) 1, (byte) 2, 100, (byte) 0, 3, -1, 1.0F, (byte) 1,
				(byte) 0, (byte) 0, (byte) 0, (byte) 50, 1000, 10, new byte[10], (byte) 0, null);
		player.field_70170_p.func_72838_d(attack);

		EntityEnergyAttack copy = (EntityEnergyAttack) Launch.minecraft().field_71441_e.func_73045_a(attack.func_145782_y());
		assertEquals(3, copy.getCol());
		assertTrue(RenderManager.field_78727_a.func_78713_a(copy) instanceof RenderEnergyAtt);
		assertTrue(RenderManager.field_78727_a.func_147940_a(copy, 0, 0, 0, 0, 1.0F));
		for (int tick = 0; tick < 20 && !copy.field_70128_L; tick++) Launch.runTicks(1);

		assertTrue(target.func_110143_aJ() < health);
		assertTrue(copy.field_70128_L);
		target.func_70106_y();
	}
}
