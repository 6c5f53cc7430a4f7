/*
 * Runs the launched client through tick and frame work that the mod hooks into the host game: a
 * typed chat line, a chat tab click, an item tooltip, a fall, the sky, the model viewer's pose and
 * an area's fixed time. Each test changes shared state, such as the player's position, the open
 * screen, the mod's static fields or the world's time, and restores it in finally, as all tests
 * share one client and world. Input goes through the host's KeyBinding and LWJGL's Mouse state, so
 * the real input paths run.
 */
package net.RalbeNo.ApolloCrux.Client.Joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import RalveNor.JRMCore.items.ItemWeight;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiRender;
import net.RalbeNo.ApolloCrux.Client.GUI.ModelViewer;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.ChatChannels;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Render.Sky.CustomSky;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** The jobs the running game reaches through the host: chat and its tabs, tooltips, the ground, the sky. */
public class HostJobsTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
	}

	/** A key event as the host's keyboard loop takes it, then one tick and frame. */
	static void key(int code, boolean down) {
		// func_74510_a sets the held state; func_74507_a counts one press, which a binding's
		// pressed check then uses.
		KeyBinding.func_74510_a(code, down);
		if (down) KeyBinding.func_74507_a(code);
		Launch.runTicks(1);
	}

	/** A sent line naming an entered area comes back from the server; the Client shows it as the area alert, not in the chat. */
	@Test
	public void aSentAreaLineBecomesTheAreaAlert() throws Exception {
		Minecraft mc = Launch.minecraft();
		mc.func_147108_a(null);
		key(Keyboard.KEY_T, true);
		// T is released at once, so later ticks do not see it held.
		KeyBinding.func_74510_a(Keyboard.KEY_T, false);
		GuiScreen chat = mc.field_71462_r;
		for (char c : "Entered West City".toCharArray()) chat.typeKey(c, 0);
		chat.typeKey('\r', Keyboard.KEY_RETURN);
		// The newest chat line is noted before the tick; with an empty chat, null stands for it,
		// so the check below still works.
		List<IChatComponent> lines = Reach.get(mc.field_71456_v.func_146158_b(), "chatLines");
		IChatComponent newest = lines.isEmpty() ? null : lines.get(0);
		try {
			Launch.runTicks(1);
			assertEquals("Entered West City", GuiRender.areaMessages.get(1));
			// The same object still being newest shows the area line was not added to chat.
			assertSame(newest, lines.isEmpty() ? null : lines.get(0));
		} finally {
			GuiRender.areaMessages.clear();
			// Cleared so the alert does not show during later tests.
			GuiRender.areaTime = 0;
		}
	}

	@Test
	public void clickingTheLocalTabSwitchesTheChatChannel() throws Exception {
		Minecraft mc = Launch.minecraft();
		mc.func_147108_a(new GuiChat(""));
		ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		// The mouse over the tab "L": 20 GUI units from the left, 21 from the bottom.
		Reach.set(Mouse.class, "x", 20 * mc.field_71443_c / res.func_78326_a());
		Reach.set(Mouse.class, "y", 20 * mc.field_71440_d / res.func_78328_b());
		Launch.runTicks(1);
		((ByteBuffer) Reach.get(Mouse.class, "buttons")).put(0, (byte) 1);
		Launch.runTicks(1);
		try {
			assertEquals("Local", ChatChannels.chatChannel);
		} finally {
			// Channel and screen go back even when the assertion fails.
			ChatChannels.changeChannel("Global", false);
			mc.func_147108_a(null);
		}
	}

	@Test
	public void aTooltipShowsTheLinesTheClientAdds() {
		// The item is made fresh; the client's own line is expected last in the tooltip.
		List<?> lines = new ItemStack(new ItemWeight()).func_82840_a(Launch.minecraft().field_71439_g, false);
		assertEquals(EnumChatFormatting.GRAY + "These are not currently obtainable!", lines.get(lines.size() - 1));
	}

	/** Off the floor the Client's jump logic makes the player fall; back on it, it finds the ground and ends the fall. */
	@Test
	public void thePlayerFallsUntilItStandsOnTheGround() {
		EntityPlayer player = Launch.minecraft().field_71439_g;
		double y = player.field_70163_u;
		try {
			// Ten blocks up in one step; the position is reset in finally, so the player is on the
			// ground again for the second check even if the first fails.
			player.func_70107_b(player.field_70165_t, y + 10, player.field_70161_v);
			Launch.runTicks(1);
			assertTrue(ClientHandler.isFalling);
		} finally {
			player.func_70107_b(player.field_70165_t, y, player.field_70161_v);
		}
		// A tick back on the ground must find it and end the fall.
		Launch.runTicks(1);
		assertFalse(ClientHandler.isFalling);
	}

	@Test
	public void eachFrameDrawsTheSky() throws Exception {
		Launch.runTicks(1);
		// Zeroing the size makes the next frame set it again. The expected value is 128 times the
		// render distance over 16: at 8 chunks, 128 × 8 / 16 = 64.
		Reach.set(CustomSky.class, "skyboxSize", 0);
		Launch.runTicks(1);
		assertEquals(0x80 * Launch.minecraft().field_71474_y.field_151451_c / 16, (int) Reach.get(CustomSky.class, "skyboxSize"));
	}

	/** Page 2 of the model viewer holds the player in the T-pose. */
	@Test
	public void theModelViewersPoseShowsThePlayerInTheTPose() {
		Minecraft mc = Launch.minecraft();
		ModelViewer.page = 2;
		try {
			mc.func_147108_a(new ModelViewer());
			// Two ticks let the screen open and the pose be applied to the body.
			Launch.runTicks(2);
			Body body = Body.getBody(mc.field_71439_g);
			assertEquals("idleTPose", body.animationUtils.getAnimationName("body"));
			// The T-pose's own file: the right arm held straight out.
			assertEquals(90D, body.animationUtils.keyFrameRotations.get("body").get("right_arm_top").get(0)[3], 0D);
		} finally {
			mc.func_147108_a(null);
			ModelViewer.page = 0;
		}
	}

	/** An area with a sky of its own (rocky, around 6000, 5000) also holds the world at that sky's time. */
	@Test
	public void anAreasSkyHoldsItsOwnTime() {
		Minecraft mc = Launch.minecraft();
		EntityPlayer player = mc.field_71439_g;
		double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
		// The world time is saved because the area's sky forces its own.
		long time = mc.field_71441_e.func_72820_D();
		try {
			player.func_70107_b(6000, y, 5000);
			// Cleared so the next tick checks the area again instead of keeping the last result.
			CustomSky.lastCheck = 0;
			Launch.runTicks(1);
			assertEquals("rocky", CustomSky.skyName);
			assertEquals(6000, CustomSky.forceTime);
		} finally {
			player.func_70107_b(x, y, z);
			CustomSky.lastCheck = 0;
			Launch.runTicks(1);
			// The tick after moving back reads the old area; the time is then set back by hand.
			mc.field_71441_e.func_72877_b(time);
		}
	}
}
