package net.RalbeNo.ApolloCrux.Client.Joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import RalveNor.JRMCore.JRMCoreH;
import RalveNor.JRMCore.items.ItemWeight;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Main;
import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.ChatChannels;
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

/** The jobs the running game reaches through the host: item use, chat and its tabs, tooltips, the ground, the sky. */
public class HostJobsTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
	}

	/** A key event as the host's keyboard loop takes it, then one tick and frame. */
	static void key(int code, boolean down) {
		KeyBinding.func_74510_a(code, down);
		if (down) KeyBinding.func_74507_a(code);
		Launch.runTicks(1);
	}

	@Test
	public void aRightClickWithATpItemAddsTheTp() {
		Minecraft mc = Launch.minecraft();
		EntityPlayer server = Launch.serverPlayer();
		mc.func_147108_a(null);
		for (EntityPlayer player : new EntityPlayer[] {mc.field_71439_g, server}) {
			player.field_71071_by.field_70461_c = 0;
			player.field_71071_by.func_70299_a(0, new ItemStack(ApolloItemRegistry.itemTP1K));
		}
		int tp = JRMCoreH.getInt(server, "jrmcTpint");
		KeyBinding use = mc.field_71474_y.field_74313_G;
		use.func_151462_b(Keyboard.KEY_U);
		KeyBinding.func_74508_b();
		try {
			key(Keyboard.KEY_U, true);
			key(Keyboard.KEY_U, false);
			assertNull(mc.field_71439_g.field_71071_by.func_70301_a(0));
		} finally {
			use.func_151462_b(-99);
			KeyBinding.func_74508_b();
			mc.field_71439_g.field_71071_by.func_70299_a(0, null);
		}
		assertEquals(tp + (int) (1000 * Main.tpMulti), JRMCoreH.getInt(server, "jrmcTpint"));
	}

	/** The player here is not one of the testers FileWalker.canUseTestVariables names, so "gui:" stays a chat line. */
	@Test
	public void aSentLineComesBackAsAChatLine() throws Exception {
		Minecraft mc = Launch.minecraft();
		mc.func_147108_a(null);
		key(Keyboard.KEY_T, true);
		KeyBinding.func_74510_a(Keyboard.KEY_T, false);
		GuiScreen chat = mc.field_71462_r;
		assertTrue(chat instanceof GuiChat);
		for (char c : "gui:".toCharArray()) chat.typeKey(c, 0);
		chat.typeKey('\r', Keyboard.KEY_RETURN);
		Launch.runTicks(1);
		assertNull(mc.field_71462_r);
		List<IChatComponent> lines = Reach.get(mc.field_71456_v.func_146158_b(), "chatLines");
		assertEquals("<" + mc.field_71439_g.func_70005_c_() + "> gui:", lines.get(0).func_150260_c());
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
			ChatChannels.changeChannel("Global", false);
			mc.func_147108_a(null);
		}
	}

	@Test
	public void aTooltipShowsTheLinesTheClientAdds() {
		List<?> lines = new ItemStack(new ItemWeight()).func_82840_a(Launch.minecraft().field_71439_g, false);
		assertEquals(EnumChatFormatting.GRAY + "These are not currently obtainable!", lines.get(lines.size() - 1));
	}

	@Test
	public void thePlayerStandsOnTheGround() {
		Launch.runTicks(1);
		EntityPlayer player = Launch.minecraft().field_71439_g;
		assertTrue(player.field_70122_E);
		assertTrue(ClientHandler.isCloseToGround(player, 2));
	}

	@Test
	public void eachFrameDrawsTheSky() throws Exception {
		Launch.runTicks(1);
		Reach.set(CustomSky.class, "skyboxSize", 0);
		Launch.runTicks(1);
		assertEquals(0x80 * Launch.minecraft().field_71474_y.field_151451_c / 16, (int) Reach.get(CustomSky.class, "skyboxSize"));
	}
}
