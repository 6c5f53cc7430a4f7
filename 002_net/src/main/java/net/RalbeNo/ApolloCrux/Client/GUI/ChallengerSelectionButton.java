/*
 * Draws one button of the challenger selection menu, picking its texture and sprite region by
 * button id. Id -7 is the transform button, -4 return, -3 spawn, other negative ids are arrows,
 * and ids 0 and up are challenger entries that draw a backdrop, a frame and a name. Every branch
 * scales the GL matrix by the stored scale factors, then divides the position back by the same
 * factor, so the sprite lands at the button's screen position. The sprite choice depends on static
 * state in ChallengerSelection and on Main.combatDemo.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import net.RalbeNo.ApolloCrux.Bridge.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

public class ChallengerSelectionButton extends GuiButton {
	/**
	 * Both scales stay 0 unless the longer constructor is used.
	 */
	float scaleWidth = 0, scaleHeight = 0;
	
	public ChallengerSelectionButton(int id, double posX,	double posY, double width,
	double height, float scaleWidthP, float scaleHeightP, boolean enabled) {
		// Casting the double arguments to int truncates toward zero, so a width of 12.9 becomes
		// 12.
		this(id, posX, posY, (int)width, (int)height);
		field_146124_l = enabled;
		scaleWidth = scaleWidthP;
		scaleHeight = scaleHeightP;
	}
	
	public ChallengerSelectionButton(int id, double posX,	double posY, double width,
	double height) {
		super(id, (int)posX, (int)posY, (int)width,
		(int)height, "stage");
		this.field_146120_f = (int)width;
		this.field_146121_g = (int)height;
	}

	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		
		if (this.field_146125_m) {
			FontRenderer fontRender = mc.field_71466_p;
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			
			//If the mouse hovers over the button
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            // Hover state: 1 when hovered, 0 otherwise
            int hoverState = this.func_146114_a(this.field_146123_n)-1;
            
            // Ratio
            float ratioX = (field_146128_h / (field_146128_h * scaleWidth));
            float ratioY = (field_146129_i / (field_146129_i * scaleHeight));
            
            if (field_146127_k == -7) { // Transform button
    			
    			GL11.glPushMatrix();
    		    GL11.glDisable(GL11.GL_LIGHTING);
    		    GL11.glEnable(GL11.GL_BLEND);
    			GL11.glScalef(scaleWidth, scaleHeight, .5f);
    			
            	RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/transformButton.png");
            	// The texture holds two page layouts stacked vertically, each with a normal row
            	// and a hover row. On the transform page a hovered button reads v=126+43=169 with
            	// a height of 43. Off that page it reads v=63 with a height of 63.
            	RenderUtils.drawBasicTexture(
            		(field_146128_h * ratioX), 
            		(field_146129_i * ratioY), 0,
            		((ChallengerSelection.transformPage ? 126 : 0) + (hoverState == 1 ? ChallengerSelection.transformPage ? 43 : 63 : 0)),
            		200, ChallengerSelection.transformPage ? 43 : 63);
            	
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_LIGHTING);
        		GL11.glPopMatrix();
    			
    		}
    		else if (field_146127_k == -4) { // Return button
    			
    			GL11.glPushMatrix();
    		    GL11.glDisable(GL11.GL_LIGHTING);
    		    GL11.glEnable(GL11.GL_BLEND);
    			GL11.glScalef(scaleWidth, scaleHeight, .5f);
    			
            	RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/returnButton.png");
            	// A 135x71 sprite whose hover row starts at v=71.
            	RenderUtils.drawBasicTexture(
            		(field_146128_h * ratioX), 
            		(field_146129_i * ratioY), 0, hoverState == 1 ? 71 : 0,
               		135, 71);
            	
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_LIGHTING);
        		GL11.glPopMatrix();
    			
    		}
            else if (field_146127_k == -3) { // Spawn button
    			
    			GL11.glPushMatrix();
    		    GL11.glDisable(GL11.GL_LIGHTING);
    		    GL11.glEnable(GL11.GL_BLEND);
    		    
    		    // Scaling the button based on the screen size
    			GL11.glScalef(scaleWidth, scaleHeight, .5f);
    			
    			// Rendering the base texture
            	RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/spawnButton.png");
            	// Same layout as the return button: normal row at v=0 and hover row at v=71.
            	RenderUtils.drawBasicTexture(
            		(field_146128_h * ratioX), 
            		(field_146129_i * ratioY), 0, hoverState == 1 ? 71 : 0,
               		135, 71);
            	
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_LIGHTING);
        		GL11.glPopMatrix();
    			
    		}
            // Selection buttons
            else if (field_146127_k < 0) {
            	GL11.glPushMatrix();
    			GL11.glDisable(GL11.GL_LIGHTING);
    			GL11.glEnable(GL11.GL_BLEND);
            	
    			GL11.glScalef(scaleWidth, scaleHeight, .5f);
    			
            	RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/arrows.png");
            	// Ids -2 and -6 take the right-hand arrow column (u=45), while other negative ids
            	// such as -1 or -5 take u=0. Hovering moves down 86 pixels.
            	RenderUtils.drawBasicTexture(
        			(float)(field_146128_h) * ratioX, 
        			(float)(field_146129_i) * ratioY, 
        			(field_146127_k == -2) || (field_146127_k == -6) ? 45 : 0, 
        			hoverState == 1 ? 86 : 0,
               		45, 86);
            	
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_LIGHTING);
        		GL11.glPopMatrix();
            }
    		// Challenger buttons
    		else {
    			// Challenger and unlock button
    			{
    				GL11.glPushMatrix();
        			GL11.glDisable(GL11.GL_LIGHTING);
        			GL11.glEnable(GL11.GL_BLEND);
                	
        			GL11.glScalef(scaleWidth, scaleHeight, .5f);
        			
        			// The combat-demo look applies only to the entry with id 0.
        			boolean combatDemo = Main.combatDemo && this.field_146127_k == 0;
        			
        			// Rendering the challenger backdrop
                	RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/selectBar.png");
                	// Id 28 uses column u=75, and id 77 during an event, or the combat-demo entry,
                	// uses u=151. Everything else uses u=0 with a row of 9*id. For example, id 3
                	// reads (0, 27), and the combat-demo entry reads (151, 9).
                	RenderUtils.drawBasicTexture(
            			(field_146128_h * ratioX), 
            			(field_146129_i * ratioY), 
            			(field_146127_k == 28) ? 75 : ((field_146127_k == 77) && ChallengerSelection.hasEvent) || combatDemo ? 151 : 0, 
            			(field_146127_k != 28) && !((field_146127_k == 77) && ChallengerSelection.hasEvent) ? combatDemo ? 9 : 9*field_146127_k : 0,
            			75.5, 9);
                	
                	// Rendering the challenger button
                	RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerSelection/selectButton.png");
                	// The frame row follows the hover state: v=0 normally and v=9 when hovered.
                	RenderUtils.drawBasicTexture(
            			(field_146128_h * ratioX), 
            			(field_146129_i * ratioY), 
            			0, 9*hoverState,
            			128, 9);
                	
    				GL11.glDisable(GL11.GL_BLEND);
    				GL11.glEnable(GL11.GL_LIGHTING);
    				GL11.glEnable(GL11.GL_TEXTURE_2D);
            		GL11.glPopMatrix();
    			}
    			// Challenger and unlock text
    			{
    				GL11.glPushMatrix();
    				GL11.glDisable(GL11.GL_LIGHTING);
    				// The text is drawn at one third of the button scale, so the ratios are
    				// recomputed as 3/scale.
    				GL11.glScalef(scaleWidth/3, scaleHeight/3, 1f);
    				
    				ratioX = (field_146128_h / (field_146128_h * scaleWidth/3));
    	            ratioY = (field_146129_i / (field_146129_i * scaleHeight/3));
    				
            		// Apart from the combat-demo and event cases, the id indexes challengerNames
            		// directly, so each plain challenger id must be a valid index into that array.
            		String challengerName = Main.combatDemo && this.field_146127_k == 0 ? "Z-Fighter (Combat)" :
        				((ChallengerSelection.hasEvent && this.field_146127_k == 77) ? "Limited Event" 
        				: ChallengerSelection.challengerNames[this.field_146127_k]);
    				
            		// Rendering the challenger name
    				fontRender.func_85187_a(challengerName,
						(int)((field_146128_h * ratioX) + 6), 
						(int)((field_146129_i * ratioY) + 13),
						ChallengerSelection.enemySelected != this.field_146127_k && hoverState != 1 ? 16777215 : 16777045, 
						false);
    				
					GL11.glEnable(GL11.GL_LIGHTING);
            		GL11.glPopMatrix();
    			}
    		}
            
            this.func_146119_b(mc, mouseX, mouseY);
         }
	}
	
}
