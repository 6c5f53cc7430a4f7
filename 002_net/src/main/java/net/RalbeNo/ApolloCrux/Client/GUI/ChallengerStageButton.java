/*
 * A stage-grid button. It draws a backdrop tile chosen from its id, then a frame whose row follows
 * the hover state. While the mouse is over it, it writes its id into
 * ChallengerStage.stageSelected, so the screen's preview follows the cursor. Nothing resets that
 * selection when the mouse leaves, so the last hovered id stays selected.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

public class ChallengerStageButton extends GuiButton {
	float scaleWidth = 0, scaleHeight = 0;
	
	public ChallengerStageButton(int id, int posX,	int posY, int width,
	int height, float scaleWidthP, float scaleHeightP, boolean enabled) {
		this(id, posX, posY, width, height);
		field_146124_l = enabled;
		scaleWidth = scaleWidthP;
		scaleHeight = scaleHeightP;
	}
	
	public ChallengerStageButton(int id, int posX,	int posY, int width,
	int height) {
		super(id, posX, posY, width,
		height, "stage");
		// Only the width is set here. The height comes from the super constructor.
		this.field_146120_f = width;
	}

	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		
		if (this.field_146125_m) {
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			
			//If the mouse hovers over the button
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            // Hover state: 1 when hovered, 0 otherwise
            int hover = this.func_146114_a(this.field_146123_n)-1, buttonX = 0, buttonY = 0;
            
            // Columns in the backdrop sheet: ids 1-6 use column 0, ids 7-12 column 1, and ids 13
            // and up column 2.
            if (field_146127_k > 6)
            	buttonX = field_146127_k > 12 ? 2 : 1;
            
            // Rows repeat every six ids: 1, 7 and 13 use row 0, up to 6, 12 and 18 on row 5. For
            // example, id 9 reads column 1, row 2, which is source (45, 46).
            buttonY = 
            	(field_146127_k == 2 || field_146127_k == 8|| field_146127_k == 14) ? 1 : 
            	(field_146127_k == 3 || field_146127_k == 9|| field_146127_k ==15) ? 2 : 
            	(field_146127_k == 4 || field_146127_k == 10|| field_146127_k ==16) ? 3 : 
            	(field_146127_k == 5 || field_146127_k == 11|| field_146127_k ==17) ? 4 : 
            	(field_146127_k == 6 || field_146127_k == 12|| field_146127_k ==18) ? 5 : 0;
            
            // Ids past stageCount, including 18, which is overwritten here, use row 6. Id 77 takes
            // column 1 and the rest take column 0.
            if (field_146127_k > ChallengerStage.stageCount) {
				buttonX = field_146127_k == 77 ? 1 : 0;
				buttonY = 6;
			}
            
			float ratioX = (field_146128_h / (field_146128_h * scaleWidth));
			float ratioY = (field_146129_i / (field_146129_i * scaleHeight));
            
            {
            	// Render the backdrop
            	GL11.glPushMatrix();
            	
            	GL11.glEnable(GL11.GL_BLEND);
            	
            	GL11.glScalef(scaleWidth, scaleHeight, .5f);
            	
            	RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerStage/stage_backdrop.png");
        		// The 45x23 backdrop sits 2 pixels inside the 49x26 frame drawn next.
        		this.func_73729_b((int)(field_146128_h * ratioX) + 2, (int)(field_146129_i * ratioY) + 2, (45 * buttonX), 
       				(23 * buttonY), 45, 23);
            	
            	// Render the button frame
            	RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerStage/stage_button.png");
        		// The frame row is 26*hover, so the hovered frame is read from v=26.
        		this.func_73729_b((int)(field_146128_h*ratioX), (int)(field_146129_i*ratioY), 
       				0, (26*hover), 49, 26);
            	
				GL11.glDisable(GL11.GL_BLEND);
        		GL11.glPopMatrix();
			}
            
            this.func_146119_b(mc, mouseX, mouseY);
            
            if (hover == 1)
            	ChallengerStage.stageSelected = field_146127_k;
         }
	}
}
