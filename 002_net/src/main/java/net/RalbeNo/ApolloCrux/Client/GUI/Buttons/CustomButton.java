/*
 * Draws a textured Minecraft GUI button whose sprite row, tint and hover effects depend on static
 * state held by the character-creation, hair-editor, crate and main-menu screens. The fullest
 * constructor sets per-axis scale factors from the owning screen's type and the OnScreen helpers,
 * and shifts the x position while either editor is open. The draw method first picks buttonState,
 * then draws under a scaled matrix and finally draws the label unscaled. mousePressed multiplies
 * the stored bounds by the same scale, so hover detection during drawing and real clicks through
 * func_146116_c share one hit test.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.Buttons;

import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.CrateScreen;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.Prompt;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetCharacter;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetContext;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetInstance;
import net.RalbeNo.ApolloCrux.Client.GUI.HairEditor;
import net.RalbeNo.ApolloCrux.Client.GUI.MainMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.GUI.RewardGet;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.CrateUtilClient;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.SoundUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class CustomButton extends GuiButton
{

	/**
	 * Unscaled width and height as given to the constructor; drawing and hit-testing multiply them
	 * by scaleX and scaleY.
	 */
	public final double field_146120_f;
	public final double field_146121_g;
	public final int texPosX;
	public final int texPosY;
	/**
	 * Unscaled position; the fullest constructor may already have added the editors' width offset
	 * to the x value.
	 */
	public final double field_146128_h;
	public final double field_146129_i;
	public String field_146126_j;
	public GuiScreen sourceGui;
	public final String texture;
	public final int field_146127_k;
	public final boolean field_146124_l;
	public final boolean field_146125_m;
	/**
	 * Row of the sprite sheet to draw, recomputed on every draw call.
	 */
	public int buttonState = -1;
	protected boolean isHovering;
	public int packedFGColour;
	/**
	 * Tint for character-creation textures; -1 means no tint is applied.
	 */
	int col = -1;

	/**
	 * The display scales come from OnScreen; the Up variants hold their reciprocals.
	 */
	float displayScaleX = 1.0f;
	float displayScaleUpX = 1.0f;
	float displayScaleY = 1.0f;
	float displayScaleUpY = 1.0f;

	/**
	 * Combined scale (requested scale times display scale) used for the GL matrix and for hit
	 * bounds; the Up variants are reciprocals.
	 */
	float scaleX = 1.0f;
	float scaleXUp = 1.0f;
	float scaleY = 1.0f;
	float scaleYUp = 1.0f;

	/**
	 * hoverTime is in tenths of a second; hoverLast holds this button's id while hovered and -1
	 * otherwise, so the hover sound plays once per hover.
	 */
	long hoverTime = 0;
	long hoverLast = -1;

	/**
	 * Simple form: texture row 0 and no source screen, and all scale fields stay at 1, so no
	 * editor offset is added.
	 */
	public CustomButton(int buttonID, double x, double y, int xButton, int width, int height, String texture)
	{
		// The parent receives truncated int coordinates, while the double copies below keep the
		// fractional part for drawing.
		super(buttonID,(int)x, (int)y, width, height, "");
		field_146124_l = true;
		field_146125_m = true;

		field_146127_k = buttonID;
		field_146128_h = x;
		field_146129_i = y;
		texPosX = xButton;
		texPosY = 0;
		field_146120_f = width;
		field_146121_g = height;
		this.texture = texture;
	}
	
	/**
	 * Same as the single-scale form, but also sets a tint colour; the one scale applies to both
	 * axes.
	 */
	public CustomButton(int buttonID, double x, double y, int xButton, int yButton, int width, int height, String texture, int col, float scale)
	{
		this(buttonID, x, y, xButton, yButton, width, height, texture, scale);
		this.col = col;
	}	

	public CustomButton(int buttonID, double x, double y, int xTexture, int yTexture, double width, double height, String texture, float scale)
	{
		this(buttonID, x, y, xTexture, yTexture, width, height, texture, null, scale, scale);
	}
	
	public CustomButton(int buttonID, double x, double y, int xTexture, int yTexture, double width, double height, String texture, GuiScreen gui, float scale)
	{
		this(buttonID, x, y, xTexture, yTexture, width, height, texture, gui, scale, scale);
	}

	public CustomButton(int buttonID, double x, double y, int xTexture, int yTexture, double width, double height, String texture, float scaleX, float scaleY)
	{
		this(buttonID, x, y, xTexture, yTexture, width, height, texture, null, scaleX, scaleY);
	}

	public CustomButton(int buttonID, double x, double y, int xTexture, int yTexture, double width, double height, String texture, GuiScreen gui, float scaleX, float scaleY)
	{
		super(buttonID,(int)x, (int)y, (int)width, (int)height, "");
		// A null gui matches no instanceof test, so it gets display scale 1.
		float displayScale = (gui instanceof SetInstance || gui instanceof SetCharacter || gui instanceof SetContext || gui instanceof Prompt) ? 2f : gui instanceof CrateScreen ? 0 : 1f;
		
		displayScaleX = OnScreen.getScreenScaleWidth(displayScale);
		displayScaleUpX = (float)Math.pow(displayScaleX, -1);
		displayScaleY = OnScreen.getScreenScaleHeight(displayScale);
		displayScaleUpY = (float)Math.pow(displayScaleY, -1);

		// Example: a requested scaleX of 0.5 with a display scale of 2 gives scaleX 1.0 and
		// scaleXUp 1.0.
		this.scaleX = scaleX * displayScaleX;
		this.scaleXUp = (float)Math.pow(this.scaleX, -1);
		this.scaleY = scaleY * displayScaleY;
		this.scaleYUp = (float)Math.pow(this.scaleY, -1);		

		// The offset is divided by scaleX so that it measures offsetWidth on screen once glScalef
		// is applied; with offsetWidth 40 and scaleX 0.5, x grows by 80 units, which draw as 40
		// pixels.
		x += !CharacterCreation.isOpen && !HairEditor.isOpen ? 0 : CharacterCreation.offsetWidth * scaleXUp; 

		field_146120_f = width;
		field_146121_g = height;

		field_146128_h = x;
		field_146129_i = y;
		field_146124_l = true;
		field_146125_m = true;
		field_146127_k = buttonID;
		texPosX = xTexture;
		texPosY = yTexture;
		this.texture = texture;		
		sourceGui = gui;
	}
	
	/**
	 * Each call recomputes buttonState from hover and screen state, then draws texture, overlays
	 * and label inside a matrix push that the last line pops.
	 */
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		if (field_146125_m)
		{
			FontRenderer fontrenderer = mc.field_71466_p;
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// Hover uses the same hit test as a click; realPress false only changes the debug
			// rectangle colour.
			isHovering = field_146125_m && mousePressed(mc, mouseX, mouseY, false);

			int i = func_146114_a(isHovering);
			GL11.glPushMatrix();
			// Depth writes stay off while drawing and are switched back on just before the outer
			// matrix is popped.
			GL11.glDepthMask(false);

            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

			// buttonState is one less than what func_146114_a returns; the checks below may
			// override it, and the last matching check wins.
			buttonState = i - 1;

			// Character-creation rules apply only while the hair editor is closed; the hair editor
			// has its own block below.
			if (CharacterCreation.isOpen && !HairEditor.isOpen)
			{					
				if (field_146127_k == -1 || field_146127_k == 1)
				{
					// Paired ids work as previous/next buttons: the negative one takes row 2 on
					// page 0 and the positive one at or past the page limit.
					if (CharacterCreation.fromHairEditor || ((field_146127_k == -1 && CharacterCreation.page == 0 && CharacterCreation.subPage == 0) || (field_146127_k == 1 && CharacterCreation.page >= CharacterCreation.pageLimit)))
					{
						this.buttonState = 2;
					}
				}
				else if (field_146127_k == -5 || field_146127_k == 5) {
					if ((field_146127_k == -5 && CharacterCreation.bodyPage == 0) || (field_146127_k == 5 && CharacterCreation.bodyPage >= CharacterCreation.bodyPageLimit)) {
						this.buttonState = 2;
					}
				}
				else if (field_146127_k == -6 || field_146127_k == 6) {
					if ((field_146127_k == -6 && CharacterCreation.facePage == 0) || (field_146127_k == 6 && CharacterCreation.facePage >= CharacterCreation.facePageLimit)) {
						this.buttonState = 2;
					}
				}
				else if (field_146127_k == -7 || field_146127_k == 7) {
					if ((field_146127_k == -7 && CharacterCreation.auraPage == 0) || (field_146127_k == 7 && CharacterCreation.auraPage >= CharacterCreation.auraPageLimit)) {
						this.buttonState = 2;
					}
				}
				else if (field_146127_k == -8 || field_146127_k == 8) {
					if ((field_146127_k == -8 && CharacterCreation.formPage == 0) || (field_146127_k == 8 && CharacterCreation.formPage >= CharacterCreation.formPageLimit)) {
						this.buttonState = 2;
					}
				}
				else if (field_146127_k == -9 || field_146127_k == 9) {
					if ((field_146127_k == -9 && CharacterCreation.presetPage == 0) || (field_146127_k == 9 && CharacterCreation.presetPage >= CharacterCreation.presetPageLimit)) {
						this.buttonState = 2;
					}
				}
				else if (field_146127_k >= 1000) {
					// Ids are grouped into 1000, 2000 and 3000 ranges; for example, if
					// getButtonID(2000) returned 2000 and curSelected2 were 5, button 2005 would
					// take row 2.
					int selectionIDBase = CharacterCreation.getButtonID(field_146127_k >= 3000 ? 3000 : field_146127_k >= 2000 ? 2000 : 1000);
					int selectionID = selectionIDBase + CharacterCreation.curSelected;
					int selectionID2 = selectionIDBase + CharacterCreation.curSelected2;
					int selectionID3 = selectionIDBase + CharacterCreation.curSelected3;
					
					if (field_146127_k == selectionID || field_146127_k == selectionID2 || field_146127_k == selectionID3)
					{
						this.buttonState = 2;
					}									
				}
				else if (field_146127_k >= 500)
				{
					int selectionID = 500 + CharacterCreation.curPreset;
					if (field_146127_k == selectionID)
					{
						this.buttonState = 2;
					}					
				}
				else if (field_146127_k >= 10)
				{
					// Ids from 20 up compare against colPage and ids 10 to 19 against subPage;
					// with colPage 3, button 23 is marked.
					int selectionID = field_146127_k >= 20 ? 20 + CharacterCreation.colPage : 10 + CharacterCreation.subPage;
									
					if (field_146127_k == selectionID)
					{
						this.buttonState = 2;
					}
				}
				// Runs after the range checks, so button 83 shows row 1 even though it falls in
				// the 10-and-up range.
				if (field_146127_k == 83 && CharacterCreation.formToggle)
				{
					this.buttonState = 1;					
				}
				// During the walk-through every button except -10 and -11 is forced to row 2 for
				// arrow textures and row 0 for the rest.
				if (CharacterCreation.showingWalkThrough && field_146127_k != -10 && field_146127_k != -11)
				{
					this.buttonState = this.texture.contains("arrow") ? 2 : 0;
				}
			}
			
			if (HairEditor.isOpen)
			{
				if ((field_146127_k == -1 || field_146127_k == 1) && ((field_146127_k == -1 && HairEditor.curPage == 0) || (field_146127_k == 1 && HairEditor.curPage >= HairEditor.pageCount)))
				{
					this.buttonState = 2;
				}
				if ((field_146127_k == 15 || field_146127_k == 16) && ((field_146127_k == 15 && CharacterCreation.formPage == 0) || (field_146127_k == 16 && CharacterCreation.formPage >= CharacterCreation.formPageLimit)))
				{
					this.buttonState = 2;
				}
				if (field_146127_k == 14 && CharacterCreation.formToggle)
				{
					this.buttonState = 1;					
				}
			}

			GL11.glPushMatrix();
			// Everything up to the matching pop is drawn in scaled space, so unscaled coordinates
			// are used inside it.
			GL11.glScalef(scaleX, scaleY, 1);
			{
				if (this.texture.contains("characterCreation"))
				{
					GL11.glTranslatef(0, 0, this.texture.contains("walkThroughButtons") || this.field_146127_k == 81 ? 1000 : 500);

					if (field_146127_k == 0 || (field_146127_k >= 90 && field_146127_k < 100))
					{
						// Buttons 0 and 90 to 99 take their tint from colPage; a colPage above 10
						// yields 0, which is not -1 and so is still applied.
						this.col = CharacterCreation.colPage == 0 ? field_146127_k == 91 ? CharacterCreation.bodyColorSub1 : field_146127_k == 92 ? CharacterCreation.bodyColorSub2 : field_146127_k == 93 ? CharacterCreation.bodyColorSub3 : CharacterCreation.bodyColor : CharacterCreation.colPage == 1 ? CharacterCreation.tailColor : 
							CharacterCreation.colPage == 2 ? CharacterCreation.underwearColor : CharacterCreation.colPage == 3 ? CharacterCreation.socksColor : CharacterCreation.colPage == 4 ? CharacterCreation.hairColor : 
							CharacterCreation.colPage == 5 ? CharacterCreation.hairColor2 : CharacterCreation.colPage == 6 ? CharacterCreation.facialHairColor : 
							CharacterCreation.colPage == 7 ? (field_146127_k == 95 ? CharacterCreation.eyeLColor : field_146127_k == 96 ? CharacterCreation.eyeRColor : CharacterCreation.eyeBothColor) : 
								CharacterCreation.colPage == 8 ? CharacterCreation.mouthColor :
									CharacterCreation.colPage == 9 ? CharacterCreation.auraColor :
										CharacterCreation.colPage == 10 ? CharacterCreation.auraColor2 : 0;
					}

					if (this.col != -1)
					{
						GLUtils.glColor3f(col); //WHITE: 16777215
					}
				}

				// The stored position already holds the editors' width offset, so the button is
				// drawn where mousePressed hit-tests it.
				double x = field_146128_h;
				double y = field_146129_i;

				RenderUtils.bindTexture(texture);
				// The sprite row is offset by buttonState times the height; with height 20 and
				// texPosY 0, state 1 reads from v = 20.
				RenderUtils.drawBasicTexture(x, y, texPosX, (texPosY + buttonState * field_146121_g), field_146120_f, field_146121_g);

				// && binds tighter than ||, so this means crate quantity or trade textures, or a
				// blank texture on a CrateScreen with id 0 to 3.
				if (texture.contains("crates") && (texture.contains("quantityButtons") || texture.contains("tradeButtons")) || texture.contains("blank") && sourceGui instanceof CrateScreen && (field_146127_k == 0 || field_146127_k == 1 || field_146127_k == 2 || field_146127_k == 3))
				{
					if (texture.contains("quantityButtons"))
					{
						// Quantity buttons overlay a third-row cell chosen by id: with width 16,
						// id 12 reads from u = 32.
						RenderUtils.drawBasicTexture(x, y, (field_146127_k - 10) * field_146120_f, field_146121_g * 2, field_146120_f, field_146121_g);
					}

					// Trade buttons show the key item (id 20) or the token item (id 21) for the
					// current crate type, and only before opening starts and while crateType is
					// below 4.
					if (texture.contains("tradeButtons") && !CrateUtilClient.openingStarted && CrateUtilClient.crateType < 4)
					{
						if (field_146127_k == 20)
						{
							ItemStack stack = CrateUtilClient.crateKeyItems[CrateUtilClient.crateType];	
							RewardGet.drawItem(stack, false, x, y + 0.5, 0, 1);
						}

						if (field_146127_k == 21)
						{
							ItemStack stack = CrateUtilClient.crateTokenItems[CrateUtilClient.crateType];
							RewardGet.drawItem(stack, false, x, y + 0.5, 0, 1);
						}
					}

					String hoverText = texture.contains("quantityButtons") ? CrateScreen.getQuantityText(field_146127_k - 10) : texture.contains("tradeButtons") ? "Click to Convert your " + (field_146127_k == 20 ? "Crate Tokens to Keys" : "Crate Keys to Tokens") : field_146127_k == 3 ? "Click to Confirm and Open Crates with discarded TP!" : field_146127_k == 2 ? "Click to Spin Again!" : field_146127_k == 1 ?"Click to Skip Opening Animation" : "Click to open Crate";					
					RenderUtils.drawDetails(mc.field_71466_p, "", hoverText, x + 3, y + 3, mouseX, mouseY, field_146120_f, field_146121_g, scaleX, scaleY);
				}

				// Hover effects use func_146114_a's value rather than isHovering directly.
				boolean hover = i == 2;
				boolean onMainMenu = texture.contains("mainMenu") && !texture.contains("logo");	
				if (onMainMenu || texture.contains("escapeButtons"))
				{
					if (hover)
					{
						if (onMainMenu)
						{
							// The hover image is shifted left by an amount keyed on the texture
							// name (28 by default), plus MainMenu.hoverAnim / 1.5 truncated; a
							// hoverAnim of 9 adds 6.
							int offsetLength = texture.contains("Server") ? 26 : texture.contains("Mods") ? 18 : texture.contains("Settings") ? 16 : texture.contains("Quit") ? 20 : 28;
							
							int sideOffset = (int) (MainMenu.hoverAnim / 1.5);
							RenderUtils.bindTexture(MainMenu.texturePath + "hover.png");
							RenderUtils.drawBasicTexture(x - offsetLength - sideOffset, y, 0, 0, 256, 256);
						}

						// The first test already covers the second, so in effect the sound plays
						// when hovering starts (hoverLast was reset to -1) or while hoverTime is
						// still 0.
						if (hoverLast != field_146127_k || (hoverLast != field_146127_k && ClientUtils.getTimeSince(hoverTime, 100) > 2) || hoverTime == 0)
						{
							hoverLast = field_146127_k;
							hoverTime = System.currentTimeMillis() / 100;
							SoundUtils.playSound("dbapollo:random.hover", false);						
						}					
					}	
					else
					{
						hoverLast = -1;
					}
				}
			}

			// The label is drawn after this pop, so it uses unscaled coordinates even when the
			// texture was scaled.
			GL11.glPopMatrix();
			func_146119_b(mc, mouseX, mouseY);	
			// This local shadows the tint field. packedFGColour wins if nonzero; otherwise the
			// disabled colour applies when field_146124_l is false, and the hover colour applies
			// while hovering.
			int col = 14737632;

			if (packedFGColour != 0)
			{
				col = packedFGColour;
			}
			else if (!field_146124_l)
			{
				col = 10526880;
			}
			else if (isHovering)
			{
				col = 16777120;
			}

			// The label is centred using 8 as the text height; a 100×20 button at (10, 5) puts the
			// centre at x 60 and the text top at y 11.
			func_73732_a(fontrenderer, field_146126_j, (int)(field_146128_h + field_146120_f / 2.0), (int)(field_146129_i + (field_146121_g - 8.0) / 2.0), col);
			GL11.glDepthMask(true);
			GL11.glPopMatrix();
		}
	}
	
	/**
	 * A real click goes through the same bounds test as hover detection.
	 */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		return mousePressed(mc, mouseX, mouseY, true);
	}

	public boolean mousePressed(Minecraft mc, int mouseX, int mouseY, boolean realPress)
	{	
		// Bounds are scaled to match the scaled draw; x 100 with scaleX 0.5 and width 40 accepts
		// mouseX 50 through 69, because the right edge is exclusive.
		double x = field_146128_h * scaleX;
		double y = field_146129_i * scaleY;
		double width = field_146120_f * scaleX;
		double height = field_146121_g * scaleY;

		// inside a SetContext list, only the scrollable area between its header and footer accepts presses
		boolean scrollMenu = (!(sourceGui instanceof SetContext) || field_146127_k < 0 || (sourceGui instanceof SetContext && (mouseY >= SetContext.guiY + 53 + (100f * (1f - displayScaleUpY)) && mouseY <= SetContext.guiY + SetContext.guiHeight * displayScaleY - 20 * displayScaleY + (53f * (1f - displayScaleUpY)))));		
		boolean canPress = field_146124_l && field_146125_m && scrollMenu && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;

		// The debug outline uses one colour when pressable, a second for a real press that misses
		// and a third otherwise, all at 0.3 alpha.
		if (RenderUtils.buttonBounds)
		{
			RenderUtils.drawRectangle(x, y, width, height, canPress ? 0xFFFFFF : realPress ? 0x00FFFF : 0xFFD800, 0.3f);
		}
		return canPress;
		
	}
}
