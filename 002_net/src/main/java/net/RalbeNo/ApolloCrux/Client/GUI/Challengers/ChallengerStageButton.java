/*
 * Draws one stage tile for the stage menu: a backdrop cut from a shared sheet by button id, with a
 * frame over it that shows locked, normal or hovered. Lock state comes from
 * ChallengerStage.stageUnlocks and stageCount. Hovering a tile also writes its id into
 * ChallengerStage.stageSelected, and the screen uses that value to choose its preview image.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.Challengers;

import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

public class ChallengerStageButton extends GuiButton {

	float scaleWidth = 0, scaleHeight=0;
	public ChallengerStageButton(int id, int posX, int posY, int width, int height, float scaleWidth, float scaleHeight, boolean enabled) {
		this(id, posX, posY, width, height);
		this.field_146124_l = enabled;
		this.scaleWidth = scaleWidth;
		this.scaleHeight = scaleHeight;
	}
	
	public ChallengerStageButton(int id, int posX, int posY, int width, int height) {
		super(id, posX, posY, width, height, "stage");
		this.field_146120_f = width;
	}
	
	@Override
	public void func_146112_a(Minecraft minecraft, int posX, int posY) {
		if (this.field_146125_m)
		{
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			this.field_146123_n = posX >= this.field_146128_h && posY >= this.field_146129_i && posX < this.field_146128_h + this.field_146120_f && posY < this.field_146129_i + this.field_146121_g;
			int hovering =   this.func_146114_a(this.field_146123_n)-1;
			
			int buttonX=0;
			// Ids run in groups of six down each backdrop column. Id 15 gives buttonX 2, and
			// buttonY below gives 2, so the tile is cut at (90, 46).
			buttonX = (this.field_146127_k > 18) ? 3 : (this.field_146127_k > 12) ? 2 : (this.field_146127_k > 6) ?  1  : 0;

			int buttonY=0;

			buttonY = (this.field_146127_k == 2 || this.field_146127_k == 8 || this.field_146127_k == 14 || this.field_146127_k == 20) ? 1 :
					  (this.field_146127_k == 3 || this.field_146127_k == 9 || this.field_146127_k == 15 || this.field_146127_k == 21) ? 2 :
					  (this.field_146127_k == 4 || this.field_146127_k == 10 || this.field_146127_k == 16 || this.field_146127_k == 22) ? 3 :
					  (this.field_146127_k == 5 || this.field_146127_k == 11 || this.field_146127_k == 17 || this.field_146127_k == 23) ? 4 :
					  (this.field_146127_k == 6 || this.field_146127_k == 12 || this.field_146127_k == 18 || this.field_146127_k == 24) ? 5 : 0;

			// a stage is locked if its unlock entry is 0 or it is beyond the regular stages; the random button is never locked
			boolean isLocked = ((ChallengerStage.stageUnlocks.size()>=this.field_146127_k && ChallengerStage.stageUnlocks.get(this.field_146127_k-1)==0)
					|| this.field_146127_k>ChallengerStage.stageCount) && this.field_146127_k != 77;
			// With stageCount 22, ids 23 and 24 use the tile at column 0, row 6, and id 77 uses
			// column 1, row 6.
			if(this.field_146127_k>ChallengerStage.stageCount || this.field_146127_k== 77){ //This is used for making the arenas and the event button.
				buttonX = (this.field_146127_k== 77) ? 1 : 0;//arena location on the menu
				buttonY = 6;
				}
			float ratioX =  this.field_146128_h / (this.field_146128_h*this.scaleWidth);
			float ratioY =  this.field_146129_i / (this.field_146129_i*this.scaleHeight);
			
			GL11.glPushMatrix();
			GLUtils.glBlendAlpha();
			GL11.glScalef(scaleWidth, scaleHeight, 0.5f);
			
			RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerStage/stage_backdrop.png");
			// The backdrop is drawn 2 pixels in from the scaled corner, as a 45×23 tile.
			this.func_73729_b((int) (this.field_146128_h*ratioX)+2, (int) (this.field_146129_i*ratioY)+2, 45*buttonX, 23*buttonY, 45, 23);

			
			RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerStage/stage_button.png");
			// A locked tile always uses the frame at v 128, whatever the hover state. Otherwise it
			// uses v 0 or 64, and the frame is drawn at half size.
			RenderUtils.drawScaledTexture(this.field_146128_h*ratioX-8, this.field_146129_i*ratioY-3, 0, (isLocked)?128:(64*hovering), 128, 64,.5d);
			
			GLUtils.glBlendAlphaPop();
			GL11.glPopMatrix();
			
			this.func_146119_b(minecraft, posX, posY);
			
			// This runs every frame, so the selection stays on the last hovered tile after the
			// mouse leaves.
			if(hovering == 1){
				ChallengerStage.stageSelected  = this.field_146127_k;
			}
		}
	}
}
