/*
 * Draws a textured button whose image row is picked from its hover state and from static paging
 * and selection state in the character creation and hair editor screens, and hit-tests the mouse
 * in the same scaled coordinates it draws in. The constructors fold a per-screen display scale
 * into scaleX and scaleY and keep their reciprocals. func_146112_a works out buttonState, scales
 * the GL matrix, draws the texture frame, adds crate overlays and tooltips, plays a hover sound
 * when hovering starts, then draws the label. mousePressed multiplies the stored position and size
 * by the same scale, so clicks land where the button appears; func_146116_c calls it with click
 * set.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.Prompt;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetCharacter;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetContext;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetInstance;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Utils.CrateUtilClient;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class CustomButton extends GuiButton
{
	/**
	 * Width and height kept as doubles; they size the texture frame, the hit box and the step
	 * between state rows.
	 */
	public final double field_146120_f;
	public final double field_146121_g;
	public final int texPosX;
	public final int texPosY;
	/**
	 * Position in unscaled units; the longest constructor adds the editors' width offset to the x
	 * value before storing it here.
	 */
	public final double field_146128_h;
	public final double field_146129_i;
	public String field_146126_j;
	public GuiScreen sourceGui;

	public final String texture;
	public final int field_146127_k;
	/**
	 * Enabled flag: mousePressed refuses hits when it is false, and it selects the greyed label
	 * colour.
	 */
	public final boolean field_146124_l;
	/**
	 * Visibility flag: when false, func_146112_a draws nothing.
	 */
	public final boolean field_146125_m;
	/**
	 * Row offset into the texture, recomputed on every draw.
	 */
	public int buttonState = -1;
	protected boolean isHovering;
	public int packedFGColour;

	/**
	 * Tint colour; -1 means the texture is drawn untinted.
	 */
	int col = -1;

	/**
	 * Screen-dependent scale and its reciprocal on each axis; the scale* fields are the button
	 * scale times these, and the *Up fields are reciprocals used to undo them.
	 */
	float displayScaleX = 1.0F;
	float displayScaleUpX = 1.0F;
	float displayScaleY = 1.0F;
	float displayScaleUpY = 1.0F;
	float scaleX = 1.0F;
	float scaleXUp = 1.0F;
	float scaleY = 1.0F;
	float scaleYUp = 1.0F;

	/**
	 * hoverTime holds the time of the last hover sound in tenths of a second, and hoverLast holds
	 * the id last hovered, or -1 when not hovered.
	 */
	long hoverTime = 0L;
	long hoverLast = -1L;

	/**
	 * Builds an unscaled button with texture row 0 and no source screen, so the editor offset is
	 * not applied and every scale stays 1.
	 */
	public CustomButton(int buttonId, double posX, double posY, int texPosX, int width, int height, String texture)
	{
		super(buttonId, (int)posX, (int)posY, width, height, "");
		this.field_146124_l = true;
		this.field_146125_m = true;
		this.field_146127_k = buttonId;
		this.field_146128_h = posX;
		this.field_146129_i = posY;
		this.texPosX = texPosX;
		this.texPosY = 0;
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.texture = texture;
	}

	public CustomButton(int buttonId, double posX, double posY, int texPosX, int texPosY, int width, int height, String texture, int col, float scale)
	{
		this(buttonId, posX, posY, texPosX, texPosY, width, height, texture, scale);
		this.col = (col);
	}

	public CustomButton(int buttonId, double posX, double posY, int texPosX, int texPosY, double width, double height, String texture, float scale)
	{
		this(buttonId, posX, posY, texPosX, texPosY, width, height, texture, null, scale, scale);
	}

	public CustomButton(int buttonId, double posX, double posY, int texPosX, int texPosY, double width, double height, String texture, GuiScreen gui, float scale)
	{
		this(buttonId, posX, posY, texPosX, texPosY, width, height, texture, gui, scale, scale);
	}

	public CustomButton(int buttonId, double posX, double posY, int texPosX, int texPosY, double width, double height, String texture, float scaleX, float scaleY)
	{
		this(buttonId, posX, posY, texPosX, texPosY, width, height, texture, null, scaleX, scaleY);
	}

	public CustomButton(int buttonId, double posX, double posY, int texPosX, int texPosY, double width, double height, String texture, GuiScreen gui, float scaleX, float scaleY)
	{
		super(buttonId, (int)posX, (int)posY, (int)width, (int)height, "");
		// The scale factor is 2 for the SetInstance, SetCharacter, SetContext and Prompt screens,
		// 0 for CrateScreen, and 1 otherwise, including a null gui.
		float scaleFactor = (((gui instanceof SetInstance) || (gui instanceof SetCharacter)
				|| (gui instanceof SetContext) ||
				(gui instanceof Prompt))) ? 2.0F : (gui instanceof CrateScreen) ? 0.0F : 1.0F;
		this.displayScaleX = OnScreen.getScreenScaleWidth(scaleFactor);
		this.displayScaleUpX = ((float)Math.pow(this.displayScaleX, -1.0D));
		this.displayScaleY = OnScreen.getScreenScaleHeight(scaleFactor);
		this.displayScaleUpY = ((float)Math.pow(this.displayScaleY, -1.0D));

		// For example, a requested scaleX of 0.5 with displayScaleX 2 gives scaleX 1.0 and
		// scaleXUp 1.0.
		this.scaleX = (scaleX * this.displayScaleX);
		this.scaleXUp = ((float)Math.pow(this.scaleX, -1.0D));
		this.scaleY = (scaleY * this.displayScaleY);
		this.scaleYUp = ((float)Math.pow(this.scaleY, -1.0D));

		// The offset is divided by the scale because the position is later multiplied by scaleX;
		// with offsetWidth 40 and scaleX 2, posX grows by 20 and the button moves 40 pixels on
		// screen. super already received the unshifted position.
		posX += ((!CreationMenu.isOpen) && (!HairEditor.isOpen)) ? 0 : (CharacterCreation.offsetWidth*this.scaleXUp);
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.field_146128_h = posX;
		this.field_146129_i = posY;
		this.field_146124_l = true;
		this.field_146125_m = true;
		this.field_146127_k = buttonId;
		this.texPosX = texPosX;
		this.texPosY = texPosY;
		this.texture = texture;
		this.sourceGui = gui;
	}

	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		if (this.field_146125_m)
		{
			FontRenderer fontrenderer = mc.field_71466_p;
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// Hit-tests with click false, which also draws the debug bounds in the hover colour
			// when RenderUtils.buttonBounds is set.
			this.isHovering = (this.field_146125_m) && (mousePressed(mc, mouseX, mouseY, false));
			// The rest of the method treats a hover state of 2 as hovered, and buttonState becomes
			// this value minus one.
			int hoverState = func_146114_a(this.isHovering);

			GL11.glPushMatrix();
			GL11.glDepthMask(false);

			GLUtils.glBlendAlpha();

			//Button states: 0 = normal, 1 = hovered or toggled on, 2 = selected or at the page limit
			this.buttonState = (hoverState - 1);
			// Buttons on KiFormulator skip every paging and selection override.
			if (!(this.sourceGui instanceof KiFormulator))
			{
				if ((CreationMenu.isOpen) && (!HairEditor.isOpen))
				{
					// Ids -1 and 1 are the previous and next arrows. Because && binds tighter than
					// ||, fromHairEditor alone puts both arrows in state 2.
					if ((this.field_146127_k == -1) || (this.field_146127_k == 1)) {
						if ((CharacterCreation.fromHairEditor) || (this.field_146127_k == -1) && (CharacterCreation.page == 0) && (CharacterCreation.subPage == 0) || (this.field_146127_k == 1) && (CharacterCreation.page >= CharacterCreation.pageLimit)) {
							this.buttonState = 2;
						}
					} else if ((this.field_146127_k == -5) || (this.field_146127_k == 5)) {
						if ((this.field_146127_k == -5) && (CharacterCreation.bodyPage == 0) || (this.field_146127_k == 5) && (CharacterCreation.bodyPage >= CharacterCreation.bodyPageLimit)) {
							this.buttonState = 2;
						}
					} else if ((this.field_146127_k == -6) || (this.field_146127_k == 6)) {
						if ((this.field_146127_k == -6) && (CharacterCreation.facePage == 0) || (this.field_146127_k == 6) && (CharacterCreation.facePage >= CharacterCreation.facePageLimit)) {
							this.buttonState = 2;
						}
					} else if ((this.field_146127_k == -8) || (this.field_146127_k == 8)) {
						if ((this.field_146127_k == -8) && (CharacterCreation.formPage == 0) || (this.field_146127_k == 8) && (CharacterCreation.formPage >= CharacterCreation.formPageLimit)) {
							this.buttonState = 2;
						}
					} else if ((this.field_146127_k == -7) || (this.field_146127_k == 7)) {
						if ((this.field_146127_k == -7) && (CharacterCreation.auraPage == 0) || (this.field_146127_k == 7) && (CharacterCreation.auraPage >= CharacterCreation.auraPageLimit)) {
							this.buttonState = 2;
						}
					} else if ((this.field_146127_k == -9) || (this.field_146127_k == 9)) {
						if ((this.field_146127_k == -9) && (CharacterCreation.presetPage == 0) || (this.field_146127_k == 9) && (CharacterCreation.presetPage >= CharacterCreation.presetPageLimit)) {
							this.buttonState = 2;
						}
					} else if (this.field_146127_k >= 1000) {
						// Ids are grouped by thousands: 2005 gives base 2000, which goes through
						// CharacterCreation.getButtonID before curSelected, curSelected2 and
						// curSelected3 are added. Any of the three matches marks the button state
						// 2.
						int page = this.field_146127_k >= 3000 ? 3000 : this.field_146127_k >= 2000 ? 2000 : 1000;
						page = CharacterCreation.getButtonID(page);
						int selectedID = page + CharacterCreation.curSelected;
						int selectedID2 = page + CharacterCreation.curSelected2;
						int selectedID3 = page + CharacterCreation.curSelected3;
						if ((this.field_146127_k == selectedID) || (this.field_146127_k == selectedID2) || (this.field_146127_k == selectedID3)) {
							this.buttonState = 2;
						}
					} else if (this.field_146127_k >= 500) {
						if (this.field_146127_k == 500 + CharacterCreation.curPreset) {
							this.buttonState = 2;
						}
					} else if (this.field_146127_k >= 10) {
						// Ids from 20 up compare with 20 + colPage, and 10 to 19 compare with 10 +
						// subPage; with colPage 3, button 23 shows state 2.
						int page = this.field_146127_k >= 20 ? 20 + CharacterCreation.colPage : 10 + CharacterCreation.subPage;
						if (this.field_146127_k == page) {
							this.buttonState = 2;
						}
					}
					// Runs after the chain, so the form toggle overrides any state set above.
					if ((this.field_146127_k == 83) && (CharacterCreation.formToggle)) {
						this.buttonState = 1;
					}
					// While the walkthrough shows, every button except -10 and -11 is forced:
					// arrow textures to 2, all others to 0.
					if ((CharacterCreation.showingWalkThrough) && (this.field_146127_k != -10) && (this.field_146127_k != -11)) {
						this.buttonState = (this.texture.contains("arrow")) ? 2 : 0;
					}
				}
				// The chain above requires the hair editor to be closed, so only these checks
				// apply while it is open.
				if (HairEditor.isOpen) {
					if ((this.field_146127_k == -1) || (this.field_146127_k == 1)) {
						if ((this.field_146127_k == -1) && (HairEditor.curPage == 0) || (this.field_146127_k == 1) && (HairEditor.curPage >= HairEditor.pageCount)) {
							this.buttonState = 2;
						}
					}
					if ((this.field_146127_k == 15) || (this.field_146127_k == 16)) {
						if ((this.field_146127_k == 15) && (CharacterCreation.formPage == 0) || (this.field_146127_k == 16) && (CharacterCreation.formPage >= CharacterCreation.formPageLimit)) {
							this.buttonState = 2;
						}
					}
					if ((this.field_146127_k == 14) && (CharacterCreation.formToggle)) {
						this.buttonState = 1;
					}
				}
			}

			GL11.glPushMatrix();
			// Everything up to the matching pop is drawn in scaled units, which is why the stored
			// position is not multiplied here.
			GL11.glScalef(this.scaleX, this.scaleY, 1.0F);
			if (this.texture.contains("characterCreation")) {
				// Raises creation buttons in depth: 1000 for walkthrough buttons and id 81, 500
				// for the rest.
				GL11.glTranslatef(0.0F, 0.0F, this.texture.contains("walkThroughButtons") || (this.field_146127_k == 81) ? 1000 : 500);
				if ((this.sourceGui instanceof KiFormulator) && (this.field_146127_k >= 90) && (this.field_146127_k < 100)) {
					// KiFormulator ids 90 to 92 take its three colours; 93 to 99 get 0.
					this.col = field_146127_k == 90 ? KiFormulator.color : this.field_146127_k == 91 ? KiFormulator.color2 : field_146127_k == 92 ? KiFormulator.color3 : 0;
				}
				else if ((this.field_146127_k == 0) || (this.field_146127_k >= 90) && (this.field_146127_k < 100)) {
					// colPage picks which creation colour tints the button. Only pages 0 and 7
					// also look at the id, choosing a body sub-colour or the left, right or both
					// eye colour.
					this.col = ((CharacterCreation.colPage == 0) ? this.field_146127_k == 91 ? CharacterCreation.bodyColorSub1 : this.field_146127_k == 92 ? CharacterCreation.bodyColorSub2 : this.field_146127_k == 93 ? CharacterCreation.bodyColorSub3 : CharacterCreation.bodyColor : (CharacterCreation.colPage == 1) ? CharacterCreation.tailColor : (CharacterCreation.colPage == 2) ? CharacterCreation.underwearColor : (CharacterCreation.colPage == 3) ? CharacterCreation.socksColor : (CharacterCreation.colPage == 4) ? CharacterCreation.hairColor : (CharacterCreation.colPage == 5) ? CharacterCreation.hairColor2 : (CharacterCreation.colPage == 6) ? CharacterCreation.facialHairColor : (CharacterCreation.colPage == 7) ? this.field_146127_k == 95 ? CharacterCreation.eyeLColor : this.field_146127_k == 96 ? CharacterCreation.eyeRColor : CharacterCreation.eyeBothColor : (CharacterCreation.colPage == 8) ? CharacterCreation.mouthColor : (CharacterCreation.colPage == 9) ? CharacterCreation.auraColor : (CharacterCreation.colPage == 10) ? CharacterCreation.auraColor2 : 0);
				}
				// col keeps the last value assigned, so a tint set once stays on later frames.
				if (this.col != -1) {
					GLUtils.glColor3f(this.col);
				}
			}
			if ((this.sourceGui instanceof KiFormulator) && (this.texture.contains("menuButtons"))) {
				GL11.glTranslatef(0.0F, 0.0F, 500.0F);
			}
			// The stored position already holds the editors' width offset, so the button is drawn
			// where mousePressed hit-tests it.
			double posX = this.field_146128_h;
			double posY = this.field_146129_i;

			RenderUtils.bindTexture(this.texture);
			// Picks the frame row as texPosY + buttonState * height; with height 20 and texPosY 0,
			// state 1 reads from v 20 and state 2 from v 40.
			RenderUtils.drawBasicTexture(posX, posY, this.texPosX, this.texPosY + this.buttonState * this.field_146121_g, this.field_146120_f, this.field_146121_g);
			// Overlays apply to crate quantity or trade textures, and to blank textures on
			// CrateScreen with ids 0 to 3.
			if (((this.texture.contains("crates")) && ((this.texture.contains("quantityButtons")) || (this.texture.contains("tradeButtons")))) || ((this.texture.contains("blank")) && ((this.sourceGui instanceof CrateScreen)) && ((this.field_146127_k == 0) || (this.field_146127_k == 1) || (this.field_146127_k == 2) || (this.field_146127_k == 3)))) {
				if (this.texture.contains("quantityButtons")) {
					// Draws the quantity icon from the third row, with the column given by id
					// minus 10; id 12 with width 16 reads u 32.
					RenderUtils.drawBasicTexture(posX, posY, (this.field_146127_k - 10) * this.field_146120_f, this.field_146121_g * 2.0D, this.field_146120_f, this.field_146121_g);
				}
				// Only crate types below 4 index the key and token item arrays, and nothing is
				// drawn once opening has started.
				if ((this.texture.contains("tradeButtons")) && (!CrateUtilClient.openingStarted) && (CrateUtilClient.crateType < 4)) {
					if (this.field_146127_k == 20) {
						ItemStack item = CrateUtilClient.crateKeyItems[CrateUtilClient.crateType];
						RewardGet.drawItem(item, false, posX, posY + 0.5D, 0.0D, 1.0D);
					}
					if (this.field_146127_k == 21) {
						ItemStack item = CrateUtilClient.crateTokenItems[CrateUtilClient.crateType];
						RewardGet.drawItem(item, false, posX, posY + 0.5D, 0.0D, 1.0D);
					}
				}
				// The tooltip is chosen by texture first, then by id 3, 2 or 1, falling back to
				// the open-crate text.
				String subText = this.texture.contains("quantityButtons") ? CrateScreen.getQuantityText(this.field_146127_k - 10) : this.texture.contains("tradeButtons") ? "Click to Convert your " + (this.field_146127_k == 20 ? "Crate Tokens to Keys" : "Crate Keys to Tokens") : this.field_146127_k == 3 ? "Click to Confirm and Open Crates with discarded TP!" : this.field_146127_k == 2 ? "Click to Spin Again!" : this.field_146127_k == 1 ? "Click to Skip Opening Animation" : "Click to open Crate";
				RenderUtils.drawDetails(mc.field_71466_p, "", subText, posX + 3.0D, posY + 3.0D, mouseX, mouseY, this.field_146120_f, this.field_146121_g, this.scaleX, this.scaleY);
			}

			boolean hover = hoverState == 2;
			boolean onMainMenu = (this.texture.contains("mainMenu")) && (!this.texture.contains("logo"));
			if (hover) {
				if (onMainMenu) {
					// Each main menu label has its own horizontal offset for the hover graphic,
					// and the graphic also slides left by the current hover animation value
					// divided by 1.5.
					int offset = this.texture.contains("Server") ? 26 : this.texture.contains("Mods") ? 18 : this.texture.contains("Settings") ? 16 : this.texture.contains("Quit") ? 20 : 28;
					int hoverAnim = (int)(MainMenu.hoverAnim / 1.5D);
					RenderUtils.bindTexture(MainMenu.texturePath + "hover.png");
					RenderUtils.drawBasicTexture(posX - offset - hoverAnim, posY, 0.0D, 0.0D, 256.0D, 256.0D);
				}
				// hoverLast is reset to -1 whenever the button is not hovered, so the sound plays
				// each time hovering begins. For a button whose id is -1 the reset value equals
				// the id, so only the very first hover, while hoverTime is still 0, plays it.
				if ((this.hoverLast != this.field_146127_k || (this.hoverLast != this.field_146127_k) && (BridgeUtils.getTimeSince(this.hoverTime, 100) > 2.5D)) || this.hoverTime == 0L) {
					this.hoverLast = this.field_146127_k;
					this.hoverTime = (System.currentTimeMillis() / 100L);
					SoundUtils.playSound("dbapollo:random.hover", false);
				}
			} else {
				this.hoverLast = -1L;
			}

			GL11.glPopMatrix();
			// Inherited GuiButton hook, called after the scaled matrix is popped.
			func_146119_b(mc, mouseX, mouseY);

			// Label colour priority: a nonzero packedFGColour wins, then the disabled colour, then
			// the hover colour, otherwise the default.
			int textColor = 14737632;
			if (this.packedFGColour != 0){
				textColor = this.packedFGColour;
			} else if (!this.field_146124_l){
				textColor = 10526880;
			} else if (this.isHovering){
				textColor = 16777120;
			}

			// Centres the label horizontally at x plus half the width and places it at y plus
			// (height - 8) / 2; with height 20 that is 6 below the top.
			func_73732_a(fontrenderer, this.field_146126_j, (int)(this.field_146128_h + this.field_146120_f / 2.0D), (int)(this.field_146129_i + (this.field_146121_g - 8.0D) / 2.0D), textColor);
			GL11.glDepthMask(true);
			GL11.glPopMatrix();
		}
	}

	/**
     * Returns true if the mouse has been pressed on this control.
     */
	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		// The click flag only changes the debug rectangle colour; the hit result is the same as
		// when hovering.
		return mousePressed(mc, mouseX, mouseY, true);
	}

	public boolean mousePressed(Minecraft mc, int mouseX, int mouseY, boolean click)
	{
		// Scales the stored position and size into screen units; position 100 with scale 0.5 gives
		// 50, and width 40 gives 20, so hits fall in [50, 70).
		double x1 = this.field_146128_h * this.scaleX;
		double y1 = this.field_146129_i * this.scaleY;
		double x2 = this.field_146120_f * this.scaleX;
		double y2 = this.field_146121_g * this.scaleY;
		// Only SetContext buttons with a non-negative id are limited to the vertical band of its
		// scrolling area; every other button passes this check.
		boolean scrollBar = (!(this.sourceGui instanceof SetContext)) || (this.field_146127_k < 0) || ((this.sourceGui instanceof SetContext)) && (mouseY >= SetContext.guiY + 53.0D + 100.0F * (1.0F - this.displayScaleUpY)) && (mouseY <= SetContext.guiY + SetContext.guiHeight * this.displayScaleY - 20.0F * this.displayScaleY + 53.0F*(1.0F - this.displayScaleUpY));
		boolean canPress = (this.field_146124_l) && (this.field_146125_m) && (scrollBar) && (mouseX >= x1) && (mouseY >= y1) && (mouseX < x1 + x2) && (mouseY < y1 + y2);
		// When RenderUtils.buttonBounds is set, draws the hit box as a translucent rectangle whose
		// colour shows whether it was hit and whether this was a click.
		if (RenderUtils.buttonBounds) RenderUtils.drawRectangle(x1, y1, x2, y2, canPress ? 16777215 : (click) ? 65535 : 16766976, 0.30000001192092896D);
		return canPress;
	}
}
