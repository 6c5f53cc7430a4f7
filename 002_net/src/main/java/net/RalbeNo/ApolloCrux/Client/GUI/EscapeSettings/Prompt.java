/*
 * Asks whether basic system information may be sent. The panel holds a details box, hidden by
 * default, that lists each LaunchInfo entry with its value, and a choice button on each side. The
 * init method computes a display scale and a panel position in scaled units and adds CustomButtons
 * at the same spots where the draw method paints their rectangles inside a GL scale, so the click
 * areas match the drawing. Either choice stores the answer in ApolloConfig, clears the first-time
 * flag, calls LaunchInfo's send and FileWalker's generate step, then closes the screen. setMessage
 * shows a timed error line.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings;

import static net.minecraft.util.EnumChatFormatting.GRAY;
import static net.minecraft.util.EnumChatFormatting.GREEN;
import static net.minecraft.util.EnumChatFormatting.RED;
import static net.minecraft.util.EnumChatFormatting.YELLOW;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomButton;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.FileWalker;
import net.RalbeNo.ApolloCrux.Client.Utils.LaunchInfo;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.opengl.GL11;

public class Prompt extends GuiScreen {
	/**
	 * A message is shown for 5000 ms after lastMessage, which setMessage sets.
	 */
	String message = null;
	long lastMessage = 0;

	/**
	 * The X and Y scales applied to the drawing; each "Up" field holds the reciprocal of its
	 * scale.
	 */
	float displayScaleX = 1f;
	float displayScaleUpX = 1f;
	float displayScaleY = 1f;
	float displayScaleUpY = 1f;

	double guiX, guiY;
	double guiWidth = 275F;
	double guiHeight = 155F;

	String launchInfoTitle = YELLOW+ "Send Basic System Information?";
	public static String launchInfoHeader = "The following is sent to our team to help us improve your experience";
	String launchInfoFooter = YELLOW + "Note: " + GRAY + "No data will be sent if you turn this option off";
	public static String launchInfoExplanation = "The intention with this data is simply to get an idea of what our Players play the Game on, Display Resolution helps us better fit our User Interface. Knowing your Operating System helps us improve OS Compatibility.";

	boolean detailsHidden = true;

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		float scaleFactor = 2;
		displayScaleX = OnScreen.getScreenScaleWidth(scaleFactor);
		// Math.pow with -1 gives the reciprocal, e.g. a scale of 0.5 gives 2.
		displayScaleUpX = (float) Math.pow(displayScaleX, -1);
		displayScaleY = OnScreen.getScreenScaleHeight(scaleFactor);
		displayScaleUpY = (float) Math.pow(displayScaleY, -1);

		// Screen size is converted to scaled units because the drawing happens under glScalef.
		// E.g. a width of 960 at scale 0.5 gives 1920 units, so guiX = (1920 - 275) / 2 = 822.5.
		guiX = (field_146294_l * displayScaleUpX - guiWidth) / 2;
		guiY = (field_146295_m * displayScaleUpY - guiHeight) / 2;

		double buttonWidth = 35;
		double buttonHeight = 12;

		// + Buttons
		{
			// The details area (id 2) is the 211 by 87 box at offset (31, 36). Ids 0 and 1 are 65
			// by 12 buttons placed 35 units in from each side, 6 units above the bottom edge.
			buttonWidth = 65;
			buttonHeight = 12;

			// Details
			field_146292_n.add(new CustomButton(2, guiX + 31, guiY + 36, 0, 0, 211D, 87D, "dbapollo:textures/misc/blank.png", this, 1));
			// Don't Send
			field_146292_n.add(new CustomButton(0, guiX + 35, guiY + guiHeight - buttonHeight - 6D, 0, 0, buttonWidth, buttonHeight, "dbapollo:textures/misc/blank.png", this, 1));
			// Send
			field_146292_n.add(new CustomButton(1, guiX + guiWidth - buttonWidth - 35, guiY + guiHeight - buttonHeight - 6D, 0, 0, buttonWidth, buttonHeight, "dbapollo:textures/misc/blank.png", this, 1));
		}
		// * Buttons
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		// Escape
		if (button.field_146127_k == -1) {
			Main.mc.func_147108_a(new EscapeMenu(true));
		}
		// Don't Send or Send
		else if(button.field_146127_k == 0 || button.field_146127_k == 1) {
			// Id 1 saves consent and id 0 saves refusal in the config; both then run the same send
			// and file steps with that setting.
			ApolloConfig.sendLaunchInfo = button.field_146127_k == 1;
			ApolloConfig.apolloConfig.save();
			LaunchInfo.firstTimePrompt = false;

			LaunchInfo.hasSentLaunchInfo = false;
			LaunchInfo.sendLaunchInfo();

			FileWalker.generateLaunchInfo(false);

			Main.mc.field_71439_g.func_71053_j();
		}else if (button.field_146127_k == 2) {
			// Only switches the flag; the next draw shows or hides the details.
			detailsHidden = !detailsHidden;
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float ticks) {
		func_146276_q_();

		GL11.glPushMatrix();
		// Everything up to glPopMatrix is drawn in scaled units, which matches the guiX and guiY
		// from the init method.
		GL11.glScalef(displayScaleX, displayScaleY, 1);

		// Background
		RenderUtils.drawRectangleDouble(guiX, guiY, guiWidth, guiHeight, 0, 0.25);

		// Title
		String text = GRAY + launchInfoTitle;
		RenderUtils.drawBasicText(Main.mc, text, guiX + (guiWidth / 2), guiY + 11, false, 1);

		// + Display Details
		{
			String hoverText = detailsHidden ? "Show System Details" : "Hide System Details";
			if (detailsHidden) {
				// The darker fill is drawn only while the details are hidden.
				RenderUtils.drawRectangleDouble(guiX + 31, guiY + 36, 211, 87, 0, 0.4);
			}
			RenderUtils.drawDetails(field_146297_k.field_71466_p, "", hoverText, guiX + 31 + 3, guiY + 36 + 3, mouseX, mouseY, 211, 87, displayScaleX);
			if (detailsHidden) {
				text = GRAY + "System Details hidden for Privacy";
				RenderUtils.drawScaledText(Main.mc, text, 0.7, guiX + (guiWidth / 2), (guiY + (guiHeight / 2)) - 5, false, 1);

				text = GREEN + "Click here to View them";
				RenderUtils.drawScaledText(Main.mc, text, 0.7, guiX + (guiWidth / 2), (guiY + (guiHeight / 2)) + 5, false, 1);
			}else {
				// The header sits at 28 and each entry row 11 units lower, e.g. three entries at
				// 39, 50 and 61.
				int yPos = 28;

				// Header
				{
					text = GRAY + launchInfoHeader;
					RenderUtils.drawScaledText(Main.mc, text, 0.7, guiX + (guiWidth / 2), guiY + yPos, false, 1);

					yPos += 11;
				}
				// * Header

				// + Launch Info Entries
				{
					for (int setting = 0; setting < LaunchInfo.launchInfoEntries.length; setting++) {
						RenderUtils.drawRectangleDouble(guiX + 31 , guiY + yPos - 3 , 211, 10, 0, 0.4);

						String launchInfoEntry = LaunchInfo.launchInfoEntries[setting];
						text = GRAY + launchInfoEntry + ":";
						RenderUtils.drawScaledText(Main.mc, text, 0.7, guiX + 35, guiY + yPos, false, 0);

						text = GRAY + LaunchInfo.getLaunchInfo(setting, true);
						RenderUtils.drawScaledText(Main.mc, text, 0.7, guiX + guiWidth - 35, guiY + yPos, false, 2);

						yPos += 11;
					}
				}
				// * Launch Info Entries
			}
		}
		// * Display Details

		// Footer
		{
			text = GRAY + launchInfoFooter;
			RenderUtils.drawScaledText(Main.mc, text, 0.7, guiX + (guiWidth / 2), guiY + guiHeight - 28, false, 1);
		}
		// * Footer

		String hoverText;

		// + Buttons
		{
			double buttonWidth = 35;
			double buttonHeight = 12;

			buttonWidth = 65;
			buttonHeight = 12;

			// Don't Send
			hoverText = "Do not allow Basic System Information to be Sent";
			RenderUtils.drawRectangleDouble(guiX + 35, guiY + guiHeight - buttonHeight - 6, buttonWidth, buttonHeight, 0, 0.4);
			RenderUtils.drawDetails(field_146297_k.field_71466_p, "", hoverText, guiX + 35 + 3, guiY + guiHeight - buttonHeight - 3, mouseX, mouseY, buttonWidth, buttonHeight, displayScaleX);
			text = YELLOW + "Don't Send";
			RenderUtils.drawScaledText(Main.mc, text, 0.8, guiX + 35 + (buttonWidth / 2), guiY + guiHeight - buttonHeight - 3, false, 1);

			// Send
			hoverText = "Allow Basic System Information to be Sent";
			RenderUtils.drawRectangleDouble(guiX + guiWidth - buttonWidth - 35, guiY + guiHeight - buttonHeight - 6, buttonWidth, buttonHeight, 0, 0.4);
			RenderUtils.drawDetails(field_146297_k.field_71466_p, "", hoverText, guiX + guiWidth - buttonWidth -35 + 3, guiY + guiHeight - buttonHeight - 3, mouseX, mouseY, buttonWidth, buttonHeight, displayScaleX);
			text = YELLOW + "Send";
			RenderUtils.drawScaledText(Main.mc, text, 0.8, (guiX + guiWidth - (buttonWidth/2)) - 35, guiY + guiHeight - buttonHeight - 3, false, 1);
		}
		// * Buttons

		// + Error message
		{
			float timeSince = BridgeUtils.getTimeSince(lastMessage);
			float duration = 5000;
			// The error line shows only while a message is set and at most 5000 ms have passed
			// since setMessage.
			if(message != null && timeSince <= duration) {
				text = RED + Translate.get("General.Error") +": " + GRAY + message;
				RenderUtils.drawDurationMessage(field_146297_k, text , 0.7F, guiX + (guiWidth/2), guiY + guiHeight + 5,	duration, timeSince, 70);
			}
		}
		// * Error message

		// + Launch Info Explanation
		{
			text = GRAY + launchInfoExplanation;
			RenderUtils.drawScaledText(Main.mc, text, 0.6, guiX + (guiWidth / 2), guiY + guiHeight + 5, false, 1,	80);
		}
		// * Launch Info Explanation

		GL11.glPopMatrix();

		// The buttons are drawn after the scale is popped, so they are not scaled again by it.
		super.func_73863_a(mouseX, mouseY, ticks);

		ClientUtils.drawInfoDisplay(Main.mc.field_71466_p, "inMenu");

		// Drawn last, so it lies above everything else on the screen.
		RenderUtils.renderDetails(mouseX, mouseY, field_146289_q);
	}

	@Override
	public boolean func_73868_f() {
		return false;
	}

	/**
	 * Each call restarts the five-second display window.
	 */
	void setMessage(String message) {
		this.message = message;
		lastMessage = System.currentTimeMillis();
	}
}
