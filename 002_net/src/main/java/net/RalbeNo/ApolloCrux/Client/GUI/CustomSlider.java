/*
 * Draws and drives a horizontal slider whose value, sliderValue, runs from 0 to 1 along the track.
 * Each draw pass in func_146112_a scales the GL matrix, paints the frame and then calls
 * func_146119_b. That method follows the mouse while dragging, builds the caption by matching
 * substrings of label, and paints the knob; some label cases also write shared state in
 * CharacterCreation, ModelViewer and CharacterUtils. A real press inside the scaled bounds sets
 * the value and starts dragging, and release stops it and commits some values. Positions are
 * stored unscaled and multiplied by scaleX and scaleY for hit tests.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.opengl.GL11;

public class CustomSlider extends CustomGuiButton
{
    /**
     * Knob position; sliderSet keeps it within 0..1, but the constructor stores startingValue as
     * given.
     */
    public float sliderValue = 1.0F;
    public float sliderMinValue = 1.0F;
    /**
     * Multiplies sliderValue to give the progress used by most captions, e.g. 0.5 with a maximum
     * of 360 gives 180.
     */
    public float sliderMaxValue = 1.0F;
    /**
     * Set by a real press inside the bounds and cleared on release; while true, each draw pass
     * moves the value to the mouse.
     */
    public boolean dragging = false;
    /**
     * Unscaled x, already shifted by the creation-menu offset if that menu or HairEditor was open
     * at construction; field_146129_i is the matching y.
     */
    public double field_146128_h;
    public double field_146129_i;
    public String label;
    /**
     * Picks the knob and caption colours; each draw pass assigns it from mousePressed with
     * realPress false.
     */
    public boolean hovered = false;
	public GuiScreen sourceGui;
	/**
	 * Effective scale per axis, the requested scale times the display scale; the Up fields hold
	 * the reciprocals.
	 */
	float scaleX = 1;
	float scaleXUp = 1;
	float scaleY = 1;
	float scaleYUp = 1;

    public CustomSlider(int id, double posX, double posY, String label, float startingValue, float minValue, float maxValue, GuiScreen sourceGui) 
    {
        // Chains with scale 1 on both axes.
        this(id, posX, posY, label, startingValue, minValue, maxValue, sourceGui, 1, 1);
    }

    public CustomSlider(int id, double posX, double posY, String label, float startingValue, float minValue, float maxValue, GuiScreen sourceGui, float scaleX) 
    {
        // Uses the one scale for both axes.
        this(id, posX, posY, label, startingValue, minValue, maxValue, sourceGui, scaleX, scaleX);
    }
    
    public CustomSlider(int id, double posX, double posY, String label, float startingValue, float minValue, float maxValue, GuiScreen sourceGui, float scaleX, float scaleY) 
    {
        // Uses the default size of 150 by 13.
        this(id, posX, posY, 150, 13, label, startingValue, minValue, maxValue, sourceGui, scaleX, scaleY);
    }
    
    public CustomSlider(int id, double posX, double posY, double width, double height, String label, float startingValue, float minValue, float maxValue, GuiScreen sourceGui, float scaleX, float scaleY) 
    {
        super(id, (int) posX, (int) posY, width, height, label, sourceGui);
		
		// Math.pow(x, -1) is 1/x, so a zero display scale yields infinity.
		displayScaleX = OnScreen.getScreenScaleWidth();
		displayScaleUpX = (float) Math.pow(displayScaleX, -1);
		displayScaleY = OnScreen.getScreenScaleHeight();
		displayScaleUpY = (float) Math.pow(displayScaleY, -1);
		   
		// Folds the display scale into the caller's scale so drawing and hit tests need one factor
		// per axis, e.g. 1.5 times 0.5 gives 0.75.
		this.scaleX = scaleX * displayScaleX;
    	scaleXUp = (float) Math.pow(this.scaleX, -1);
    	this.scaleY = scaleY * displayScaleY;
    	scaleYUp = (float) Math.pow(this.scaleY, -1);

    	// With CreationMenu or HairEditor open, the stored x moves right by offsetWidth divided by
    	// scaleX, which becomes exactly offsetWidth screen units once scaleX is applied in hit
    	// tests.
    	posX += !(CreationMenu.isOpen || HairEditor.isOpen) ? 0 : CreationMenu.offsetWidth * scaleXUp;
    	field_146120_f = width;
    	field_146121_g = height;

        this.field_146128_h = posX;
        this.field_146129_i = posY;
        this.label = label;
        this.sliderValue = startingValue;
        this.sliderMinValue = minValue;
        this.sliderMaxValue = maxValue;
        this.sourceGui = sourceGui;
    }

    /**
     * Fired when the mouse button is dragged. Equivalent of MouseListener.mouseDragged(MouseEvent e).
     */
    @Override
    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY)
    {
        // Runs only when field_146124_l and field_146125_m are true and no packedFGColour is set;
        // otherwise neither the caption nor the knob is updated.
        if (this.field_146124_l && this.field_146125_m && this.packedFGColour == 0)
        {
            float progress = this.sliderValue * this.sliderMaxValue;
            String value = progress + ""; 
            
            double posX = field_146128_h, posY = field_146129_i;
        	// Subtracts the unscaled offsetWidth, because this runs inside a matrix already scaled
        	// by scaleX.
        	posX -= !(CreationMenu.isOpen || HairEditor.isOpen) ? 0 : CreationMenu.offsetWidth;
        	
            if (this.dragging)
            {
                // Moves the value to the mouse before formatting, so the caption and the knob show
                // this frame's position.
                sliderSet(mouseX, mouseY);
            }
            
            // The first branch whose substring the label contains wins, so order matters: a label
            // holding both Scale and Height takes the Scale branch, and the id-range branch is
            // reached only if no earlier name matches.
            if(label.contains("Character Rotation"))
            {
            	// Maps progress to degrees: progress 180 shows 0 and progress 0 shows -360.
            	value = (((int) (progress * 2 - 360))) + "";    //Y Rotation Slider
            }
            else if(label.contains("Muscle Definition") || label.contains("Scarring Intensity"))
            {
            	value = BridgeUtils.convertDecimalToPercent(1 + BridgeUtils.round(100, progress)) + "";
            }
            else if(label.contains("Rotate"))
            {
        		value = GLUtils.flipFlopRotate(this.sliderValue) + "";
            }
            else if(label.contains("Translate"))
            {
        		value = GLUtils.flipFlopTranslate(this.sliderValue) + "";
            }
            else if(label.contains("Scale"))
            {
        		value = GLUtils.flipFlopScale(this.sliderValue) + "";
            }
            else if(label.contains("Height"))
            {
				// Interpolates between the two ccSizeInches bounds, then splits the result into
				// feet and inches. For example, bounds 60 and 84 with progress 0.5 give 72, shown
				// as 6ft '0in; the inches are truncated, not rounded.
				float baseHeight = Methods.ccSizeInches[0];
				float inputHeight = (Methods.ccSizeInches[1] - Methods.ccSizeInches[0]) * progress;
				float totalHeight = baseHeight + inputHeight;
				int feet = (int) Math.floor(totalHeight / 12);
				int inches = (int) ((totalHeight / 12 - feet) * 12);
            	value = feet + "ft '" + inches + "in"; 
            }
            else if(label.contains("Body Width") || label.contains("Body Depth"))
            {
        		float widthRatio = Methods.ccWidthRatio[CharacterCreation.rc];
				// Centres on 1: value 0.5 gives 1, and value 0 gives 1 - widthRatio/2. Results
				// below 1 drop a further 2, so ratio 0.4 at value 0 turns 0.8 into -1.2.
				float valueWidth = BridgeUtils.round(1000, 1 + this.sliderValue * widthRatio - widthRatio / 2);
				
				if(valueWidth < 1) valueWidth -= 2;
				
            	value = BridgeUtils.convertDecimalToPercent(1 + valueWidth) + ""; 
            }
            else if(label.contains("Breast Size"))
            {
            	value = BridgeUtils.convertDecimalToPercent(1 + sliderValue) + ""; 
            }
            else if(label.contains("Color Brightness"))
            {
            	value = BridgeUtils.convertDecimalToPercent(1 + BridgeUtils.round(100, progress + (label.isEmpty() ? CharacterUtils.getBrightnessLimit() : 0))) + "";
            }
            else if(label.contains("Gradient Style"))
            {
            	// Writes the shared hairGradient on every draw pass, not only on release; value 1
            	// yields hairGradientCount itself, and 0 shows as None.
            	CharacterCreation.hairGradient = (int) (this.sliderValue * CharacterUtils.hairGradientCount);
            	value = CharacterCreation.hairGradient == 0 ? "None" : "" + CharacterCreation.hairGradient;
            }
            else if(label.contains("Animation Timeline"))
            {
            	value = BridgeUtils.convertDecimalToPercent(1 + BridgeUtils.round(100, progress)) + "";            
            }
            else if(label.contains("Animation Speed"))
            {
            	// Updates ModelViewer's stored speed on every pass and shows the mapped speed
            	// rather than the raw progress.
            	ModelViewer.sliderSpeedValue = progress;
            	progress = ModelViewer.getSliderSpeed(progress);
            	ModelViewer.setSliderSpeed(progress);
            	value = BridgeUtils.round(1000, progress) + "";            
            }
            else if(field_146127_k >= 200 && field_146127_k < 1000)
            {
            	if(label.contains("Rotation") || label.contains("Bend") || label.contains("Shape"))
            	{            		
	            	// Maps 0..1 to -32..32, truncating toward zero, e.g. 0.25 gives -16.
	            	value = ((int) (this.sliderValue * (float) 64 - 32)) + "";
            	}
            	else if(label.contains("Length"))
            	{
            		// Maps 0..1 to 1..37 after truncation, but exactly 0 shows as 0 (Hidden).
            		int result = (int)(this.sliderValue * 36.0F + 1);
            		value = this.sliderValue == 0 ? "0 (Hidden)" : result + ""; 
            	}
            	else value = (int) (progress + (label.isEmpty() ? 1 : 0)) + "";
            }
            else if(label.contains("Attack Damage") || label.contains("Attack Size") || label.contains("Attack Speed"))
            {
            	float correction = BridgeUtils.round(100, this.sliderValue);
            	// Picks 1, 2 or 3 for damage, size or speed; the caption comes from
            	// KiFormulator.balanceSliders, not from sliderValue directly.
            	int slider = label.contains("Attack Damage") ? 1 : label.contains("Attack Size") ? 2 : 3;
            	
            	value = BridgeUtils.convertDecimalToPercent(1.5f + KiFormulator.balanceSliders(slider), 1000) + "";            
            }
            else
            {
            	// Truncates progress to an int; an empty label adds 1 here and drops the label
            	// prefix below.
            	value = (int) (progress + (label.isEmpty() ? 1 : 0)) + "";
            }

            this.field_146126_j = label.isEmpty() ? value : label + ": " + value;
            
            // The knob travels over width minus 8, e.g. width 150 at value 0.5 puts it 71 units
            // right of posX, 3 units above the track.
            double sliderPosX = posX + (int)(this.sliderValue * (float)(field_146120_f - 8));
            double sliderPosY = posY - 3;
            
            // An outer 4 by 17 rectangle with a 2 by 15 bar one unit inside it, white when hovered
            // and 0xedc71e otherwise.
            RenderUtils.drawRectangle(sliderPosX, sliderPosY, 4, 17, 0, 0.8);
            int color = hovered ? 0xffffff : 0xedc71e;
            RenderUtils.drawRectangle(sliderPosX + 1, sliderPosY + 1, 2, 15, color, 1);
            
            if(label.contains("Color Brightness"))
            {
            	// Pushes brightness to CharacterUtils on every pass so the colour follows the knob
            	// during a drag; release repeats it.
            	CharacterUtils.setColorSelection(CharacterCreation.curColSelectedX, CharacterCreation.curColSelectedY, false);
            	CharacterUtils.setColorBri(this.sliderValue);
            }
        }
    }
	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
		// A slider with field_146125_m false neither draws nor updates its value.
		if (this.field_146125_m)
		{
			FontRenderer fontrenderer = mc.field_71466_p;
			// Calls the hit test with realPress false, which never sets the value or starts
			// dragging.
			this.hovered = mousePressed(mc, mouseX, mouseY, false);
			int k = 1;
			
			GL11.glPushMatrix();
			// Lifts the slider along z, by 1000 on CharacterCreation page 1 and 500 otherwise; the
			// scale makes every coordinate below unscaled.
			GL11.glTranslatef(0, 0, CharacterCreation.page == 1 ? 1000 : 500);
			GL11.glScalef(scaleX, scaleY, 1);
			
			double posX = field_146128_h, posY = field_146129_i;
			posX -= !(CreationMenu.isOpen || HairEditor.isOpen) ? 0 : CreationMenu.offsetWidth;
			
	        // Two translucent backgrounds, the outer one 2 units larger than the track.
	        RenderUtils.drawRectangle(posX - 3, posY - 2, this.field_146120_f + 2, this.field_146121_g + 2, 0, 0.3);
	        RenderUtils.drawRectangle(posX - 2, posY - 1, this.field_146120_f, this.field_146121_g, 0, 0.3);
			
	        // Updates the value and caption and draws the knob, so the drag itself is driven by
	        // this draw call.
	        this.func_146119_b(mc, mouseX, mouseY);
			
	        // Default text colour; packedFGColour wins first, then grey when field_146124_l is
	        // false, then the hover colour.
	        int l = 14737632;
	
	        if (this.packedFGColour != 0)
	        {
	            l = this.packedFGColour;
	        }
	        else if (!this.field_146124_l)
	        {
	            l = 10526880;
	        }
	        else if (this.hovered)
	        {
	            l = 16777120;
	        }

			// Adds the offset back so the caption centres half the width right of the shifted
			// position.
			posX += !(CreationMenu.isOpen || HairEditor.isOpen) ? 0 : CreationMenu.offsetWidth;
			func_73732_a(fontrenderer, this.field_146126_j, (int)(posX + this.field_146120_f / 2.0), (int)(posY + 2), l);
			GL11.glPopMatrix();
		}
	}

    /**
     * Returns true if the mouse has been pressed on this control. Equivalent of MouseListener.mousePressed(MouseEvent
     * e).
     */
    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
    {
    	// Passes realPress true, so a click inside can start a drag.
    	return this.mousePressed(mc, mouseX, mouseY, true);
    }
    
    @Override
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY, boolean realPress)
    {
		// Scales the bounds to screen units, e.g. x 100, width 150 and scaleX 2 cover screen x 200
		// up to but not including 500.
		double posX = field_146128_h * scaleX;
		double posY = field_146129_i * scaleY;
		double width = field_146120_f * scaleX;
		double height = field_146121_g * scaleY;
		
		boolean canPress = this.field_146124_l && this.field_146125_m && mouseX >= posX && mouseY >= posY && mouseX < posX + width && mouseY < posY + height;
		
		// Debug outline of the hit box: white when inside, cyan for a real press outside, 0xFFD800
		// for a check outside.
		if(RenderUtils.buttonBounds)
		{
	        RenderUtils.drawRectangle(posX * 1 - 2, posY * 1 - 1, width, height, canPress ? 0xFFFFFF : realPress ? 0x00FFFF : 0xFFD800, 0.3f);
		}
		
		// Returns true only for a real press inside; it also sets the value from mouse x and
		// starts the drag.
		if (canPress && realPress)
		{
			sliderSet(mouseX, mouseY);
			this.dragging = true;
			return true;
		}
		else
		{
			return false;
		}
    }

    /**
     * Fired when the mouse button is released. Equivalent of MouseListener.mouseReleased(MouseEvent e).
     */
    @Override
    public void func_146118_a(int mouseX, int mouseY)
    {
        // Clearing dragging stops draw passes from following the mouse; the branches below then
        // commit the final value for some labels.
        this.dragging = false;
        if(label.contains("Color Brightness"))
        {
        	CharacterUtils.setColorSelection(CharacterCreation.curColSelectedX, CharacterCreation.curColSelectedY, false);
        	CharacterUtils.setColorBri(this.sliderValue);
        }
        else if(label.contains("Animation Timeline"))
        {
        	// The timeline is set only on release, whereas Animation Speed is also applied on
        	// every draw pass.
        	ModelViewer.setSliderTimeline(this.sliderValue);
        }
        else if(label.contains("Animation Speed"))
        {
        	ModelViewer.setSliderSpeed(ModelViewer.getSliderSpeed(this.sliderValue));
        }
        else if(label.contains("Attack Damage"))
        {
        }
        else if(label.contains("Attack Size"))
        {
        }
        else if(label.contains("Attack Speed"))
        {
        }
    }

    /**
     * Sets the slider value from the mouse position, in scaled screen coordinates, clamped to 0..1.
     */
    void sliderSet(int mouseX, int mouseY)
    {
		// Screen units: the track starts 2 right of the scaled x and spans scaled width minus 8.
		// With x 100, width 150, scale 1 and mouse 173 this gives 71/142 = 0.5; a mouse left of
		// 102 clamps to 0.
		double posX = field_146128_h * scaleX;
		double width = field_146120_f * scaleX;
		float offset = (float) (mouseX - (posX + 2));
		float range = (float) (width - 8);
		this.sliderValue = offset / range;
		this.sliderValue = Math.max(0, this.sliderValue);
		this.sliderValue = Math.min(1, this.sliderValue);
    }
}
