/*
 * Screen whose drawing is delegated to DisplayUtils. Each key press or mouse click advances that
 * display through DisplayUtils.bouncyUpdate. The constructor records the screen that was open
 * before, in a static field.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import net.RalbeNo.ApolloCrux.Client.Utils.DisplayUtils;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

public class BouncyScreen extends GuiScreen {
	/**
	 * Static, so every new BouncyScreen overwrites the value stored by the previous one.
	 */
	public static GuiScreen lastScreen = null;
	
    public BouncyScreen(GuiScreen last) {
    	lastScreen = last;
    }
    
    @Override
    public void func_73876_c() {
        // updateScreen
    }
    
    @Override
    public void func_73866_w_() {
        // initGui
    }
    
    private void addButtons(){
    	
    }
    
    @Override
    protected void func_146284_a(GuiButton guibutton) {
        // actionPerformed
    }
    
    @Override
    public void func_73863_a(int i, int j, float f) {
    	// Draw Normal
    	DisplayUtils.bouncyDraw78_245();
		// The super call runs after the custom drawing, so any buttons are drawn on top of it.
		super.func_73863_a(i, j, f);
    }
    
    @Override
    public void func_146282_l() {
        // handleKeyboardInput
    	boolean debug = false;
    	// Only key-down events advance the display, so releasing a key has no effect.
    	if (Keyboard.getEventKeyState()) {
   	 		DisplayUtils.bouncyUpdate();
   	 	}
    	field_146297_k.func_152348_aa();
    }
    
    @Override
    protected void func_73864_a(int i, int j, int k) {
        // mouseClicked
    	super.func_73864_a(i, j, k);
     	 
		DisplayUtils.bouncyUpdate();
    }
    
}
