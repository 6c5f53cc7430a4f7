/*
 * Draws one button of a challenger-selection screen, and the button's id decides which texture
 * sheet and which region of it are drawn. The transform, return and spawn ids and the arrow ids
 * each draw a fixed-size sprite. Ids of zero or more draw a list bar with a name read from static
 * state in ChallengerSelection2, indexed by the id. Each branch scales the GL matrix and divides
 * the button's position by the same scale, so the sprite lands at the button's unscaled screen
 * position. The hover result picks a second sprite row or a yellow text colour.
 */
package net.RalbeNo.ApolloCrux.Client.gui;

import net.RalbeNo.ApolloCrux.Bridge.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

public class ChallengerStageButton2 extends GuiButton {
	
/**
 * Scaled variant: stores the enabled flag and the draw scales after the plain constructor has run.
 * The scales are applied only in the drawing method, and the hit box keeps the unscaled width and
 * height.
 */
public ChallengerStageButton2(int id, int posX, int posY, int width, int height,  float scaleWidth, float scaleHeight, boolean enabled) {
		this(id,posX,posY,width,height);
		this.field_146124_l = enabled;
		this.scaleWidth = scaleWidth;
		this.scaleHeight = scaleHeight;
	}
	/**
	 * Factors passed to glScalef when drawing; they stay 0 when the plain constructor is used.
	 */
	float scaleWidth = 0;
	float scaleHeight = 0;
    /**
     * Constructor
     */
	public ChallengerStageButton2(int id, int posX, int posY, int width, int height)
	{
		super(id,posX,posY, width, height,"stage");
		this.field_146120_f = width;
        this.field_146121_g = height;
	}
	/**
     * Draws this button to the screen.
     */
    public void func_146112_a(Minecraft mc, int posX, int posY)
    {
        if (this.field_146125_m)
        {
        	FontRenderer fontRenderer = mc.field_71466_p;
            GL11.glColor4f(1, 1, 1, 1);
            // Hover test against the unscaled bounds; the right and bottom edges are exclusive.
            this.field_146123_n = posX >= this.field_146128_h && posY >= this.field_146129_i && posX < this.field_146128_h + this.field_146120_f && posY < this.field_146129_i + this.field_146121_g;
            // k == 1 is the case that every branch below uses to pick the highlighted sprite row
            // or text colour.
            int k = this.func_146114_a(this.field_146123_n) - 1;
            
            // For a non-zero position this is 1/scale, so the scaled matrix maps the coordinate
            // back to the original position; for example, x = 100 and scale 0.5 draw at 200, which
            // appears at 100. At x = 0 the ratio is NaN, and the int cast gives 0.
            float ratioX = this.field_146128_h/(this.field_146128_h*scaleWidth);
            float ratioY = this.field_146129_i/(this.field_146129_i*scaleHeight);
            
            if(field_146127_k == -7){
            	 GL11.glPushMatrix();
            	 GL11.glDisable(GL11.GL_LIGHTING);
                 GL11.glScalef(scaleWidth, scaleHeight, 0.5F);
            	
                 Util.bindTexture("dbapollo:textures/gui/guiRender/challenger_select/transform_button.png");
            	// The transform page uses shorter 43-pixel sprites that start at row 127, and the
            	// other page uses 63-pixel sprites from row 0. The hover row sits one sprite
            	// height lower: on the transform page, hovered gives v = 127 + 43 = 170.
            	this.func_73729_b((int)(this.field_146128_h*ratioX), (int)(this.field_146129_i*ratioY), 0,  (ChallengerSelection2.transformPage ? 127 : 0) + ( k == 1 ? ChallengerSelection2.transformPage ? 43 : 63 : 0), 200, ChallengerSelection2.transformPage ? 43 : 63);
            	
            	GL11.glScalef(1.0F,1.0F,1.0F);GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glPopMatrix();
            }
            else if(field_146127_k == -4){
            	 GL11.glPushMatrix();
            	 GL11.glDisable(GL11.GL_LIGHTING);
                 GL11.glScalef(scaleWidth, scaleHeight, 0.5F);
            	
                 Util.bindTexture("dbapollo:textures/gui/guiRender/challenger_select/return_button.png");
            	// Sprites are 135x71, and the hovered sprite is the row below, at v = 71.
            	this.func_73729_b((int)(this.field_146128_h*ratioX), (int)(this.field_146129_i*ratioY), 0,  0 + ( k == 1 ? 71 : 0), 135, 71);
            	
            	GL11.glScalef(1.0F,1.0F,1.0F);GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glPopMatrix();
            }
            else if(field_146127_k == -3){
            	 GL11.glPushMatrix();
            	 GL11.glDisable(GL11.GL_LIGHTING);
                 GL11.glScalef(scaleWidth, scaleHeight, 0.5F);
            	
                 Util.bindTexture("dbapollo:textures/gui/guiRender/challenger_select/spawn_button.png");
            	this.func_73729_b((int)(this.field_146128_h*ratioX), (int)(this.field_146129_i*ratioY), 0,  0 + ( k == 1 ? 71 : 0), 135, 71);
            	GL11.glScalef(1.0F,1.0F,1.0F);GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glPopMatrix();
            }
            else if(field_146127_k < 0){
            	 GL11.glPushMatrix();
            	 GL11.glDisable(GL11.GL_LIGHTING);
                 GL11.glScalef(scaleWidth, scaleHeight, 0.5F);
                Util.bindTexture("dbapollo:textures/gui/guiRender/challenger_select/arrows.png");
            	// Ids -1 and -5 take the left 45-pixel column of the arrow sheet, and -2 and -6
            	// take the right column. Other negative ids bind the sheet but draw nothing.
            	if(field_146127_k == -1 || field_146127_k == -5)this.func_73729_b((int)(this.field_146128_h*ratioX), (int)(this.field_146129_i*ratioY), 0,  0 + ( k == 1 ? 86 : 0), 45, 86);
                if(field_146127_k == -2 || field_146127_k == -6)this.func_73729_b((int)(this.field_146128_h*ratioX), (int)(this.field_146129_i*ratioY), 45,  0 + ( k == 1 ? 86 : 0), 45, 86);
                
                GL11.glScalef(1.0F,1.0F,1.0F);GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glPopMatrix();
            }else{
	            
	            GL11.glPushMatrix();
	            GL11.glDisable(GL11.GL_LIGHTING);
	            GL11.glScalef(scaleWidth, scaleHeight, 0.5F);
	            Util.bindTexture("dbapollo:textures/gui/guiRender/challenger_select/selectBar.png");
	            // Each id owns a 9-pixel row, so id 3 reads v = 27. When an event is active, id 77
	            // instead uses the second 75-pixel column at v = 0.
	            this.func_73729_b((int)(this.field_146128_h*ratioX), (int)(this.field_146129_i*ratioY), field_146127_k == 77 && ChallengerSelection2.hasEvent ? 75 : 0,  field_146127_k == 77 && ChallengerSelection2.hasEvent ? 0 : 9 * field_146127_k, 75, 9);
	            
	            Util.bindTexture("dbapollo:textures/gui/guiRender/challenger_select/select_button.png");
	            // Overlays the state row of the select sheet, 9 pixels per hover state.
	            this.func_73729_b((int)(this.field_146128_h*ratioX), (int)(this.field_146129_i*ratioY), 0,  9 * k, 128, 9);
	            
	            GL11.glScalef(1.0F,1.0F,1.0F);GL11.glDisable(GL11.GL_BLEND);GL11.glEnable(GL11.GL_LIGHTING);GL11.glEnable(GL11.GL_TEXTURE_2D);
	            GL11.glPopMatrix();
	            GL11.glPushMatrix();
	            GL11.glDisable(GL11.GL_LIGHTING);
	            // The label is drawn at one third of the button scale, so the ratios are
	            // recomputed as 3/scale to keep the text origin on the button; the +6 and +13
	            // offsets are in that smaller text space.
	            GL11.glScalef(scaleWidth/3, scaleHeight/3, 1F);
	            ratioX = (this.field_146128_h)/(this.field_146128_h*scaleWidth/3);
	            ratioY = (this.field_146129_i)/(this.field_146129_i*scaleHeight/3);
	            // The label is yellow when it names the selected enemy or the mouse is over the
	            // button, and white otherwise.
	            fontRenderer.func_85187_a(field_146127_k == 77 && ChallengerSelection2.hasEvent ? "Limited Event" : ChallengerSelection2.challengerNames[field_146127_k], (int)(this.field_146128_h*ratioX) + 6, (int)(this.field_146129_i*ratioY) + 13 ,  ChallengerSelection2.enemySelected == field_146127_k ||  k == 1 ? 0xFFFF55 : 0xFFFFFF, false);
	            GL11.glScalef(1.0F,1.0F,1.0F);GL11.glEnable(GL11.GL_LIGHTING);
	            GL11.glPopMatrix();
            }
            this.func_146119_b(mc, posX, posY);
        }
    }
}
