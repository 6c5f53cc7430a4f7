/*
 * Draws one textured button for the challenger selection menu, choosing the image and the frame
 * from the button id and the hover state. Ids -7, -4 and -3 are the transform, return and spawn
 * buttons, and any other negative id is an arrow. Non-negative ids are list entries: a select bar
 * with a button frame over it, then a name label. The draw reads static state from
 * ChallengerSelection: transformPage, hasEvent, challengerNames and enemySelected. Each branch
 * scales GL by the stored factors and divides positions by them, so the image lands at the
 * button's own coordinates.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.Challengers;

import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

public class ChallengerSelectionButton extends GuiButton {

	/**
	 * Per-axis GL scale factors, set only by the eight-argument constructor.
	 */
	float scaleWidth = 0, scaleHeight=0;
	public ChallengerSelectionButton(int id, double posX, double posY, double width, double height, float scaleWidth, float scaleHeight, boolean enabled) {
		this(id, posX, posY, (int) width, (int) height);
		this.field_146124_l = enabled;
		this.scaleWidth = scaleWidth;
		this.scaleHeight = scaleHeight;
	}
	
	public ChallengerSelectionButton(int id, double posX, double posY, double width, double height) {
		super(id, (int)posX, (int)posY, (int)width, (int)height, "stage");
		this.field_146120_f = (int) width;
		this.field_146121_g = (int) height;
	}
	
	@Override
	public void func_146112_a(Minecraft minecraft, int posX, int posY) {
		if (this.field_146125_m)
		{
			FontRenderer fontRenderer = minecraft.field_71466_p;
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// Hover is recomputed each frame by testing the mouse against the stored left and top
			// edges plus the width and height; the right and bottom edges are exclusive.
			this.field_146123_n = posX >= this.field_146128_h && posY >= this.field_146129_i && posX < this.field_146128_h + this.field_146120_f && posY < this.field_146129_i + this.field_146121_g;
			// The code treats 1 as hovered, which selects the lower frame in each sprite sheet.
			int hoverState =   this.func_146114_a(this.field_146123_n)-1;
			
			//used to make sure that the button stays in the same spot when resized
			float ratioX =  this.field_146128_h / (this.field_146128_h*this.scaleWidth);
			// Each ratio reduces to 1/scale. With x 300 and scaleWidth 1.5, the texture is drawn
			// at 200 in scaled space, and glScalef maps that back to 300 on screen.
			float ratioY =  this.field_146129_i / (this.field_146129_i*this.scaleHeight);
			// The specific negative ids must be tested before the general id < 0 arrow branch, or
			// -7, -4 and -3 would be drawn as arrows.
			if(this.field_146127_k == -7){ // transform button
				GL11.glPushMatrix();
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glScalef(scaleWidth, scaleHeight, 0.5f);
				RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/transformButton.png");
				// On the transform page the frames are 43 pixels tall and start at v 126;
				// otherwise they are 63 tall and start at v 0. Hovered on the transform page gives
				// v 169.
				RenderUtils.drawBasicTexture(this.field_146128_h*ratioX, this.field_146129_i*ratioY, 0, (ChallengerSelection.transformPage?126:0)+((hoverState==1)?(ChallengerSelection.transformPage?43:63):0), 200, ((ChallengerSelection.transformPage?43:63)));
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glPopMatrix();
			}else if(this.field_146127_k == -4){ //return button
				GL11.glPushMatrix();
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glScalef(scaleWidth, scaleHeight, 0.5f);
				RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/returnButton.png");
				RenderUtils.drawBasicTexture(this.field_146128_h*ratioX, this.field_146129_i*ratioY, 0, (hoverState==1)?71:0, 135, 71);
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glPopMatrix();
			}else if(this.field_146127_k == -3){ //spawn button
				GL11.glPushMatrix();
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glScalef(scaleWidth, scaleHeight, 0.5f);
				RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/spawnButton.png");
				RenderUtils.drawBasicTexture(this.field_146128_h*ratioX, this.field_146129_i*ratioY, 0, (hoverState==1)?71:0, 135, 71);
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glPopMatrix();
			}else if(this.field_146127_k < 0){ //arrow
				GL11.glPushMatrix();
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glScalef(scaleWidth, scaleHeight, 0.5f);
				RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/arrows.png");
				// Ids -2 and -6 use the right half of the sheet (u 45), and other arrow ids use
				// the left half.
				RenderUtils.drawBasicTexture(this.field_146128_h*ratioX, this.field_146129_i*ratioY, (this.field_146127_k==-2||this.field_146127_k==-6)?45:0, (hoverState==1)?86:0, 45, 86);
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glPopMatrix();
			}else{
				GL11.glPushMatrix();
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glScalef(scaleWidth, scaleHeight, 0.5f);
				// Id 78 counts as the event entry only while hasEvent is set; otherwise it is
				// drawn and named like a normal entry.
				boolean isEventButton = (this.field_146127_k == 77 || (this.field_146127_k == 78 && ChallengerSelection.hasEvent ));
				RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/selectBar.png");
				// Ids from 28 up use the second 75-pixel column and restart the 9-pixel rows at
				// 28. Id 30 reads u 75, v 18, and id 2 reads u 0, v 18.
				RenderUtils.drawBasicTexture(this.field_146128_h*ratioX, this.field_146129_i*ratioY, (isEventButton?150:(this.field_146127_k>=28?75:0)) , (isEventButton?0:(9*((this.field_146127_k >= 28) ? (this.field_146127_k-28) : this.field_146127_k))), 75, 9);
				RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/selectButton.png");
				RenderUtils.drawBasicTexture(this.field_146128_h*ratioX, this.field_146129_i*ratioY, 0, 9*hoverState, 128, 9);
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glEnable(GL11.GL_TEXTURE_2D);
				GL11.glPopMatrix();
				GL11.glPushMatrix();
				GL11.glDisable(GL11.GL_LIGHTING);
				// The label is drawn at a third of the button scale, so the ratios become 3/scale
				// to keep the text anchored to the button.
				GL11.glScalef(scaleWidth/3f, scaleHeight/3f, 1f);
				ratioX =  this.field_146128_h / ((this.field_146128_h*this.scaleWidth)/3f);
				ratioY =  this.field_146129_i / ((this.field_146129_i*this.scaleHeight)/3f);
				// Names are indexed by the raw id, not id-28. The label uses the alternate colour
				// when this id equals enemySelected or is hovered.
				fontRenderer.func_85187_a((isEventButton ? "Limited Event" : ChallengerSelection.challengerNames[this.field_146127_k]),(int)(this.field_146128_h*ratioX+ 6f), (int)(this.field_146129_i*ratioY+ 13f), (ChallengerSelection.enemySelected==this.field_146127_k || hoverState==1)?16777045:16777215, false);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glPopMatrix();
			}

			this.func_146119_b(minecraft, posX, posY);
		}
	}
}
