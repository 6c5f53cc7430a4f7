/*
 * Starts the game once, then spawns energy attacks and a charging energy in the server world and
 * checks them through the client world and the render manager. Each client copy is looked up by
 * the server entity's id, since the one id names both copies. The hit tests put the player and a
 * mob six blocks apart and run ticks one at a time until the attack is dead or 20 ticks have
 * passed, then compare the mob's health with its value before firing. Most tests kill what they
 * spawned at the end, so the world shared by the class stays close to where it started.
 */
package RalveNor.JRMCore.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;

import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Pan;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/** The project's energy attack, fired in the server world, reaches the client world, hits there and is drawn by its renderer; the charging energy's client copy is drawn around its owner. */
public class EntityEnergyAttackTest {

	/**
	 * Runs once for the whole class, so entities and GL state left by one test are still there for
	 * the next.
	 */
	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void energyAttackReachesTheClientHitsAndIsDrawn() {
		EntityPlayer player = Launch.serverPlayer();
		Entity_Pan target = mobAheadOfThePlayerAt(player, 600);
		float health = target.func_110143_aJ();
		// The sixth argument, 3, is the colour that getCol must report on the client copy below.
		EntityEnergyAttack attack = new EntityEnergyAttack(player, (byte) 1, (byte) 2, 100, (byte) 0, 3, -1, 1.0F, (byte) 1,
				(byte) 0, (byte) 0, (byte) 0, (byte) 50, 1000, 10, new byte[10], (byte) 0, null);
		player.field_70170_p.func_72838_d(attack);

		// If the spawn never reached the client world, this lookup finds no entity and the calls
		// after it fail.
		EntityEnergyAttack copy = (EntityEnergyAttack) Launch.minecraft().field_71441_e.func_73045_a(attack.func_145782_y());
		assertEquals(3, copy.getCol());
		assertTrue(RenderManager.field_78727_a.func_78713_a(copy) instanceof RenderEnergyAtt);
		// Drawing the copy at the origin through the render manager must report success as well as
		// pick RenderEnergyAtt.
		assertTrue(RenderManager.field_78727_a.func_147940_a(copy, 0, 0, 0, 0, 1.0F));
		// One tick per step lets the loop stop as soon as the copy dies, never running more than
		// 20 ticks.
		for (int tick = 0; tick < 20 && !copy.field_70128_L; tick++) Launch.runTicks(1);

		assertTrue(target.func_110143_aJ() < health);
		assertTrue(copy.field_70128_L);
		target.func_70106_y();
	}

	@Test
	public void drawingAnEnergyAttackLeavesDepthWritesOnForWhatIsDrawnAfterIt() {
		EntityPlayer player = Launch.serverPlayer();
		EntityEnergyAttack attack = new EntityEnergyAttack(player, (byte) 1, (byte) 2, 100, (byte) 0, 3, -1, 1.0F, (byte) 1,
				(byte) 0, (byte) 0, (byte) 0, (byte) 50, 1000, 10, new byte[10], (byte) 0, null);
		player.field_70170_p.func_72838_d(attack);

		EntityEnergyAttack copy = (EntityEnergyAttack) Launch.minecraft().field_71441_e.func_73045_a(attack.func_145782_y());
		// Depth writes are switched on first, so finding them off afterwards can only come from
		// the draw in between.
		GL11.glDepthMask(true);
		assertTrue(RenderManager.field_78727_a.func_147940_a(copy, 0, 0, 0, 0, 1.0F));
		assertTrue("depth writes are on again", GL11.glGetBoolean(GL11.GL_DEPTH_WRITEMASK));
		attack.func_70106_y();
	}

	@Test
	public void chargingEnergyReachesTheClientAndIsDrawnAroundItsOwner() {
		EntityPlayer player = Launch.serverPlayer();
		// As the core mod spawns it while the player charges: owner, type 1, colour 2, size 10, part 0.
		EntityEng energy = new EntityEng(player.field_70170_p, player.func_70005_c_(), 1, 2, 10F, 0);
		energy.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, 0, 0);
		player.field_70170_p.func_72838_d(energy);
		// Twenty ticks give the spawned energy time to reach the client world before it is looked
		// up.
		Launch.runTicks(20);

		EntityEng copy = (EntityEng) Launch.minecraft().field_71441_e.func_73045_a(energy.func_145782_y());
		// An orthographic view of 8 by 6 units around the origin, cleared to black, so any bright
		// pixel comes from the energy drawn at 0, 0, 0.
		GL11.glViewport(0, 0, 800, 600);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(-4, 4, -3, 3, -50, 50);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glClearColor(0F, 0F, 0F, 1F);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		// Untextured, so the energy shows in its colour where the core mod's texture is missing.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		assertTrue(RenderManager.field_78727_a.func_147940_a(copy, 0, 0, 0, 0, 1F));
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		ByteBuffer pixels = BufferUtils.createByteBuffer(800 * 600 * 4);
		GL11.glReadPixels(0, 0, 800, 600, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
		int lit = 0;
		// Counts pixels whose third byte, blue in RGBA, is above 150; on the black background more
		// than 1000 of the 480000 must be lit.
		for (int i = 0; i < 800 * 600; i++) if ((pixels.get(i * 4 + 2) & 255) > 150) lit++;
		assertTrue("RenderEng draws the energy of the owner it finds", lit > 1000);
		energy.func_70106_y();
	}

	@Test
	public void aFastDenseAttackWithAFirstPlayerFliesOnAndHitsTheMobAhead() {
		EntityPlayer player = Launch.serverPlayer();
		Entity_Pan target = mobAheadOfThePlayerAt(player, 640);
		float health = target.func_110143_aJ();
		// Speed 9 with density 2 comes to 140, past what the speed byte holds.
		EntityEnergyAttack attack = new EntityEnergyAttack(player, (byte) 1, (byte) 9, 100, (byte) 0, 3, -1, 1.0F, (byte) 2,
				(byte) 0, (byte) 0, (byte) 0, (byte) 50, 1000, 10, new byte[10], (byte) 0, null);
		// The first player is set to the firing player's own name before the spawn.
		attack.setFirstPlayer(player.func_70005_c_());
		player.field_70170_p.func_72838_d(attack);
		// Ticks the server-side attack itself; no client copy is looked up in this test.
		for (int tick = 0; tick < 20 && !attack.field_70128_L; tick++) Launch.runTicks(1);

		assertTrue(target.func_110143_aJ() < health);
		target.func_70106_y();
	}

	/** Puts the player at x, 70, 600 and spawns a mob 6 blocks ahead of it (south), which it returns. */
	private static Entity_Pan mobAheadOfThePlayerAt(EntityPlayer player, int x) {
		// Yaw 0 faces south (positive z), so for x = 600 the player stands at 600, 70, 600 and the
		// mob at 600, 71, 606, six blocks ahead and one higher.
		player.func_70012_b(x, 70, 600, 0, 0);
		Entity_Pan target = new Entity_Pan(player.field_70170_p);
		target.func_70012_b(x, 71, 606, 0, 0);
		player.field_70170_p.func_72838_d(target);
		return target;
	}
}
