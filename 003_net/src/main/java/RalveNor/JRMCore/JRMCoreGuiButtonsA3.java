/*
 * GUI button drawn 10 pixels high at a caller-given width, whose texture column is picked by type
 * and whose row moves with the func_146114_a state only when field_146124_l is set. Types 2 and 4
 * wobble by one pixel while that state is 2, stepping through a frame counter and delay stored
 * statically in JRMCoreGuiScreen, so every such button shares one animation.
 */
package RalveNor.JRMCore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class JRMCoreGuiButtonsA3 extends GuiButton
{
    private String string;
    private int type;

    /**
     * Sets field_146124_l from isOn after normal construction; the other constructor leaves it at
     * the superclass default.
     */
    public JRMCoreGuiButtonsA3(int par1, int par2, int par3, int w, int type, boolean isOn) {
    	this(par1, par2, par3, w, type);
    	this.field_146124_l = isOn;
    }
    
    public JRMCoreGuiButtonsA3(int par1, int par2, int par3, int w, int type)
    {
        super(par1, par2, par3, w, 10, "");
        this.field_146120_f = w;
        this.string = "+";
        this.type = type;
    }

    public void func_146112_a(Minecraft par1Minecraft, int par2, int par3)
    {
        if (this.field_146125_m)
        {
        	ResourceLocation txx = new ResourceLocation(JRMCoreGuiScreen.button1);
        	par1Minecraft.func_110434_K().func_110577_a( txx );
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The hover test includes the left and top edges and excludes the right and bottom
            // ones.
            this.field_146123_n = par2 >= this.field_146128_h && par3 >= this.field_146129_i && par2 < this.field_146128_h + this.field_146120_f && par3 < this.field_146129_i + this.field_146121_g;
            int k = this.func_146114_a(this.field_146123_n);
            
            boolean b = this.type == 2 || this.type == 4;
            int animDx = 0;
            int animDy = 0;
            
            if (b) {
            	// hovered buttons of these types wobble through the shared animation frames
            	if(k == 2) {
	            	int[][] animFrames = new int[][]{
	            		new int[]{ 0,1,0,-1,0,-1,0,1, },
	            		new int[]{ 0,1,0,-1,0,1,0,-1, },
	            	};
	            	int animCap = animFrames[0].length;
	            	int animTime = 45;
	            	animDx = animFrames[0][JRMCoreGuiScreen.animFrame];
	            	animDy = animFrames[1][JRMCoreGuiScreen.animFrame];
					JRMCoreGuiScreen.animDelay += 1;
					// animDelay grows by one per draw of a wobbling button, so each frame lasts 45
					// such draws.
					if (JRMCoreGuiScreen.animDelay >= animTime) {
						JRMCoreGuiScreen.animFrame += 1;
						JRMCoreGuiScreen.animDelay = 0;
					}
					// Wrapping after the eighth frame keeps animFrame within both eight-entry
					// arrays.
					if (JRMCoreGuiScreen.animFrame >= animCap) {
						JRMCoreGuiScreen.animFrame = 0;
					}
            	}
            }

            // Texture u is 50 for type 3, 0 for type 2, 100 for type 4, 30 for type 0 and 10 for
            // any other type; v starts at 106 and moves 10 per step of k when field_146124_l is
            // set.
            this.func_73729_b(
            		this.field_146128_h + animDx,
            		this.field_146129_i + animDy,
            		this.type == 3 ? 50 : this.type == 2 ? 0 : this.type == 4 ? 100 : 10 + (this.type == 0 ? 20 : 0)
            			,
            			106 + (this.field_146124_l ? k * 10 : 0)	,
            			this.field_146120_f, this.field_146121_g
            		
            	);
            this.func_146119_b(par1Minecraft, par2, par3);
        }
    }
}
