/*
 * Draws the client player with RenderPlayerCustom into an orthographic view and checks both what
 * the body records and the red pixels of an aura. The aura is put by reflection into RenderAura2's
 * private static map, keyed by the player. The second test runs the aura spawner during a
 * cinematic with another name first in the player list; the static fields it changes are put back
 * in a finally block.
 */
package net.RalbeNo.ApolloCrux.Client.Render.Player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Map;

import net.RalbeNo.ApolloCrux.Bridge.Entity.EntityAura2;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.ScreenInput;
import net.RalbeNo.ApolloCrux.Client.Aura.AuraCliTicH;
import net.RalbeNo.ApolloCrux.Client.Aura.RenderAura2;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.CinematicUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class PlayerRendererTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
		ScreenInput.window();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void thePlayerIsDrawnWithItsBodyAndAura() throws Exception {
		Minecraft mc = Launch.minecraft();
		EntityClientPlayerMP player = mc.field_71439_g;
		// The aura the aura spawner keeps for a charging player.
		Field auras = RenderAura2.class.getDeclaredField("entityAura2HashMap");
		auras.setAccessible(true);
		((Map<Object, EntityAura2>) auras.get(null)).put(player, new EntityAura2(player.field_70170_p, player.func_70005_c_(), 0xFF0000, 4F, 0F, 50));

		GL11.glViewport(0, 0, 800, 600);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		// A view 6 units wide and 4.5 high around the origin, cleared to black, so the red counted
		// below can only come from this draw.
		GL11.glOrtho(-3, 3, -1, 3.5, -50, 50);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glClearColor(0F, 0F, 0F, 1F);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);

		RenderPlayerCustom renderer = new RenderPlayerCustom();
		renderer.func_76976_a(RenderManager.field_78727_a);
		renderer.func_76986_a(player, 0D, player.field_70129_M, 0D, 0F, 1F);

		Body body = Body.getBody(player);
		// zClashGet above 1 for the head and the upper body is taken as proof that each part was
		// drawn.
		assertTrue("the head was drawn", body.zClashGet("head") > 1D);
		assertTrue("the upper body was drawn", body.zClashGet("body_top") > 1D);

		ByteBuffer pixels = BufferUtils.createByteBuffer(800 * 600 * 4);
		GL11.glReadPixels(0, 0, 800, 600, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
		int red = 0;
		for (int i = 0; i < 800 * 600; i++) {
			int r = pixels.get(i * 4) & 255, g = pixels.get(i * 4 + 1) & 255;
			// A pixel counts as red when its red byte is over 100 and its green under 60; more
			// than 1000 such pixels are required.
			if (r > 100 && g < 60) red++;
		}
		assertTrue("the red aura shows around the player", red > 1000);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void duringACinematicThePlayerAfterAnotherInTheListStillGetsItsAuraPass() throws Exception {
		EntityClientPlayerMP player = Launch.minecraft().field_71439_g;
		Field auras = RenderAura2.class.getDeclaredField("entityAura2HashMap");
		auras.setAccessible(true);
		Map<Object, EntityAura2> map = (Map<Object, EntityAura2>) auras.get(null);
		String[] playerList = InfoHandler.playerList;
		try {
			// A cinematic cancels the drawing of every player but this one, and another stands first.
			CinematicUtils.playingCinematic = true;
			Variables.setValue("cSlotLoad", -1);
			InfoHandler.playerList = new String[] { "Other", player.func_70005_c_() };
			// The player no longer charges, so its pass drops the aura it kept.
			map.put(player, new EntityAura2(player.field_70170_p, player.func_70005_c_(), 0xFF0000, 4F, 0F, 50));
			// With the player no longer charging, its pass must drop the aura entry even though
			// the name before it was skipped.
			AuraCliTicH.spawnAura(false);
			assertFalse("the player after the cancelled one is handled", map.containsKey(player));
		} finally {
			CinematicUtils.playingCinematic = false;
			InfoHandler.playerList = playerList;
			Variables.removeValue("cSlotLoad");
		}
	}
}
