/*
 * Shows a full-screen death screen with a randomly chosen quote from Strings.deathMessages and a
 * single respawn button. The quote index is picked once in func_73866_w_ and kept in the static
 * deathRoll, so re-running setup or redrawing keeps the same quote. func_73863_a wraps that quote
 * and sizes the dark backdrop and the title position from its line count. Pressing the button
 * stamps closing, and func_73876_c then repeats the player calls for up to 1000 ms until the
 * player's field_70128_L flag clears.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Strings;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.util.EnumChatFormatting;

import org.apache.commons.lang3.text.WordUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiCustomDeath extends GuiScreen implements GuiYesNoCallback {
	/**
	 * Static and shared by every instance; -1 means no quote has been chosen yet, otherwise it is
	 * an index into Strings.deathMessages. This class never sets it back to -1.
	 */
	public static int deathRoll=-1;
	/**
	 * Millisecond time of the last respawn press; 0 until a press happens.
	 */
	public static long closing = 0;

	public static boolean debug = false;

	/**
	 * Adds the buttons (and other controls) to the screen in question.
	 */
	@Override
	public void func_73866_w_() {
		if(this.deathRoll == -1){
			deathRoll = new Random().nextInt(Strings.deathMessages.length);
		}

		this.field_146292_n.clear();
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 100, this.field_146295_m / 2+42, EnumChatFormatting.AQUA + "Respawn in Conton City"));
	}

	/**
	 * Draws the screen and all the components in it.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);

		RenderUtils.bindTexture("dbapollo:textures/gui/menus/deathScreen.png");
		RenderUtils.drawCompleteImage(0,0, field_146294_l, field_146295_m);

		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();

		int offset=0;
		String deathMessage=null;
		String[] deathArray=null;

		if(deathRoll != -1) {
			// Wrapping at 75 columns and splitting on System.lineSeparator() turns one quote into
			// lines, and each line adds 10 to offset, so a 3-line quote gives offset 30.
			deathMessage = WordUtils.wrap(Strings.deathMessages[deathRoll], 75);
			deathArray = deathMessage.split(System.lineSeparator());
			offset = deathArray.length * 10;
		}

		
		// Draw Rect
		RenderUtils.drawRectangle(0, field_146295_m/3-20, field_146294_l, 30+offset, 0, 0,0, 0.5);
		
		
		if(deathRoll != -1) {
			String quoteNum = "Quote #" + (deathRoll + 1);

			// The heading shows the one-based quote number, so deathRoll 4 is drawn as Quote #5.
			func_73732_a(this.field_146289_q, EnumChatFormatting.GOLD + quoteNum, this.field_146294_l / 2, field_146295_m/3-10, 16777215);
			//draw quote text
			for (int i = 0; i < deathArray.length; i++) {
				func_73732_a(this.field_146289_q, EnumChatFormatting.GRAY + deathArray[i], this.field_146294_l / 2, field_146295_m / 3+(i*10), 16777215);
			}
		}

		GL11.glPushMatrix();
		// Under the 2x scale every coordinate is doubled, so x is halved again to stay centred,
		// and subtracting offset lifts the title as the quote grows.
		GL11.glScalef(2F, 2F, 2F);
		String title = "YOU LOST THIS BATTLE";
		this.func_73732_a(this.field_146289_q, EnumChatFormatting.YELLOW+""+EnumChatFormatting.BOLD+""+EnumChatFormatting.UNDERLINE+title, this.field_146294_l / 2/2, field_146295_m/7-offset, 16777215);
		GL11.glPopMatrix();
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	/**
	 * Called by the controls from the buttonList when activated. (Mouse pressed for buttons)
	 */
	protected void func_146284_a(GuiButton button) {
		if(button.field_146127_k == 0) {

			if (debug) {
				System.out.println("respawning...");
			}
			// Recording the press time opens the 1000 ms window that func_73876_c uses to repeat
			// these calls.
			closing = System.currentTimeMillis();
			Main.mc.field_71439_g.func_71004_bE();
			Main.mc.field_71439_g.func_71053_j();
		}
	}

	@Override
	public void func_73876_c() {
		super.func_73876_c();

		// For up to a second after the press, the first call repeats each time this runs, and the
		// second only runs once field_70128_L (logged as isDead) is false.
		if(BridgeUtils.getTimeSince(closing) <= 1000) {
			if(debug){
				System.out.println("is Closing.... isDead: "+Main.mc.field_71439_g.field_70128_L);
			}

			Main.mc.field_71439_g.func_71004_bE();

			if(!Main.mc.field_71439_g.field_70128_L){
				Main.mc.field_71439_g.func_71053_j();
			}
		}
	}

	// Escape (key 1) is swallowed so the death screen cannot be dismissed
	@Override
	public void func_146282_l() {
		if(Keyboard.getEventKeyState()) {
			int keyID = Keyboard.getEventKey();
			if(keyID == 1){
				return;
			}

			this.func_73869_a(Keyboard.getEventCharacter(), keyID);
		}
		// Runs for every keyboard event except Escape presses, which return early.
		Main.mc.func_152348_aa();
	}

}
