package net.RalbeNo.ApolloCrux.Client.Joins;

import static org.junit.Assert.assertEquals;

import java.io.File;

import net.RalbeNo.ApolloCrux.Client.ScreenInput;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.launchwrapper.Launch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class AttackKeyTest {

	@BeforeClass
	public static void start() {
		Launch.start(new File("target/classes"), true);
	}

	@Test
	public void theLightAttackKeyStartsTheFirstHitOfACombo() throws Exception {
		ScreenInput.window();
		Minecraft mc = Launch.minecraft();
		mc.func_147108_a(null);
		mc.func_71381_h();
		byte release = InfoHandler.curRelease;
		InfoHandler.curRelease = 100;
		// Out of the spawn area, where the quick selection tick blocks attacks.
		QuickSelection.inSpawn = false;
		int mouseButton = ClientKeyHandler.lightAttack.func_151463_i();
		ClientKeyHandler.lightAttack.func_151462_b(Keyboard.KEY_K);
		KeyBinding.func_74508_b();
		try {
			Reach.key(Keyboard.KEY_K, true);
			mc.keyInputListener.run();
			assertEquals("combatHit1", Body.getBody(mc.field_71439_g).combatUtils.combatHitAnimation);
		} finally {
			Reach.key(Keyboard.KEY_K, false);
			InfoHandler.curRelease = release;
			ClientKeyHandler.lightAttack.func_151462_b(mouseButton);
			KeyBinding.func_74508_b();
		}
	}
}
