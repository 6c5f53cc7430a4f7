/*
 * Draws a button from the vanilla widgets texture with separate X and Y scale factors and
 * double-precision geometry, and hit-tests it in screen pixels. The constructor stores position
 * and size in shadowing double fields. While CreationMenu or HairEditor is open, it shifts x by
 * CreationMenu.offsetWidth divided by the X scale. Each draw first hit-tests through mousePressed
 * to pick the texture row, and it may force the hover row for creation-menu selection buttons. It
 * then draws the two texture halves and the label under a pushed, scaled GL matrix. Static state
 * in CreationMenu, HairEditor and CharacterCreation is read during construction and drawing.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class CustomGuiButton extends GuiButton {
	
	
    /** Button width in pixels */
    public double field_146120_f;

    /** Button height in pixels */
    public double field_146121_g;

    /** The x position of this control. */
    public double field_146128_h;

    /** The y position of this control. */
    public double field_146129_i;

    /** The string displayed on this control. */
    public String field_146126_j;

    /** ID for this control. */
    public int field_146127_k;

    /** True if this control is enabled, false to disable. */
    public boolean field_146124_l;

    /** Hides the button completely if false. */
    public boolean field_146125_m;

    /** Button state, -1 = button disabled, 0 = mouse not hovering, 1 = mouse hovering. */
    public int buttonState;

    /** True if the mouse is over this button or the button is selected. */
    public boolean isHovering;
    
    /**
     * When true, the button is drawn in the hover state whether or not the mouse is over it; the
     * constructor's enable flag sets it.
     */
    public boolean isSelected;
    /**
     * Label colour override; 0 means none, so the disabled, hover or default colours apply
     * instead.
     */
    public int packedFGColour;
    
    protected static final ResourceLocation buttonTextures = new ResourceLocation("textures/gui/widgets.png");
    public GuiScreen sourceGui;
    
    float displayScaleX = 1, displayScaleUpX = 1, displayScaleY = 1, displayScaleUpY = 1;
    /**
     * scaleXUp and scaleYUp hold the reciprocals of scaleX and scaleY; drawing scales the GL
     * matrix by scaleX and scaleY, and mousePressed multiplies stored coordinates by them to get
     * screen pixels.
     */
    float scaleX = 1, scaleXUp = 1, scaleY = 1, scaleYUp = 1;
    boolean defaultScale = false;
    
    /**
     * Defaults to a 200 by 20 button; 200 is also the texture row width the draw code mirrors the
     * right half against.
     */
    public CustomGuiButton(int buttonID, double x, double y, String buttonText, GuiScreen source)
    {
        this(buttonID, x, y, 200, 20, buttonText, source);
    }

    public CustomGuiButton(int buttonID, double x, double y, double widthIn, double heightIn, String buttonText, GuiScreen source)
    {
        this(buttonID, x, y, widthIn, heightIn, buttonText, source, false);
    }
    
    public CustomGuiButton(int buttonID, double x, double y, double widthIn, double heightIn, String buttonText, GuiScreen source, boolean enable)
    {
    	this(buttonID, x, y, widthIn, heightIn, buttonText, source, enable, 1.0f, 1.0f);
    }
    
    public CustomGuiButton(int buttonID, double x, double y, double widthIn, double heightIn, String buttonText, GuiScreen source, float scale)
    {
    	this(buttonID, x, y, widthIn, heightIn, buttonText, source, false, scale, scale);
    }
    
    public CustomGuiButton(int buttonID, double x, double y, double widthIn, double heightIn, String buttonText, GuiScreen source, float scaleX, float scaleY)
    {
    	this(buttonID, x, y, widthIn, heightIn, buttonText, source, false, scaleX, scaleY);
    }
    
    /**
     * Every other constructor ends here; scales not given default to 1 and enable defaults to
     * false.
     */
    public CustomGuiButton(int buttonID, double x, double y, double widthIn, double heightIn, String buttonText, GuiScreen source, boolean enable, float scaleX, float scaleY)
    {
    	
    	// GuiButton receives truncated ints; the double fields declared here hide the inherited
    	// fields of the same names and hold the exact values this class reads.
    	super(buttonID, (int)x, (int)y, (int)widthIn, (int)heightIn, buttonText);
    	
        // Stays -1 until the first draw calls func_146114_a.
        this.buttonState = -1;
        scaleX = this.scaleX = scaleX;
        // Reciprocal of the scale, e.g. scale 0.5 gives 2; a scale of 0 gives Infinity.
        this.scaleXUp = (float)Math.pow(this.scaleX, -1);
        scaleY = this.scaleY = scaleY;
        this.scaleYUp = (float)Math.pow(this.scaleY, -1);
        // The stored x gets offsetWidth divided by the scale. The texture is drawn there, where
        // mousePressed hit-tests it; the label takes offsetWidth off and adds the divided offset back.
        x += CreationMenu.isOpen || HairEditor.isOpen ? CreationMenu.offsetWidth * scaleXUp : 0;
        this.field_146120_f = widthIn;
        this.field_146121_g = heightIn;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146124_l = true;
        this.field_146125_m = true;
        this.isSelected = enable;
        this.field_146127_k = buttonID;
        this.field_146126_j = buttonText;
        this.sourceGui = source;
    }
    
    /**
     * Returns 0 if the button is disabled, 1 if the mouse is NOT hovering over this button and 2 if it IS hovering over
     * this button.
     */
    public int func_146114_a(boolean mouseOver)
    {
        // Starts at 1 (idle); the disabled check wins over hover, so a disabled button under the
        // mouse still returns 0.
        int i = 1;

        if (!this.field_146124_l)
        {
            i = 0;
        }
        else if (mouseOver)
        {
            i = 2;
        }

        // Stored one lower, giving -1, 0 or 1 as the field comment describes.
        this.buttonState = i - 1;
        return i;
    }
    
    /**
     * Draws this button to the screen.
     */
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
        // When field_146125_m is false nothing is drawn, and mousePressed also reports no hit.
        if (this.field_146125_m)
        {
            FontRenderer fontrenderer = mc.field_71466_p;
            RenderUtils.bindTexture(buttonTextures);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The hover test passes pressed=false, which only affects the debug outline colour.
            this.isHovering = isSelected || this.mousePressed(mc, mouseX, mouseY, false);
            // k picks the texture row: 0 disabled, 1 idle, 2 hovered.
            int k = this.func_146114_a(isHovering);
            GL11.glPushMatrix();
            // Lighting is switched off only for ids -10, -11 and -12, and switched back on for the
            // same ids before the matrix is popped.
            if (this.field_146127_k == -10 || this.field_146127_k == -11 || this.field_146127_k == -12) 
            	GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_BLEND);
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glTranslatef(0.0f, 0.0f, 500.0f);
            // Everything after this is drawn in scaled space, so stored coordinates are in units
            // of 1/scale pixels; mousePressed converts back by multiplying.
            GL11.glScalef(scaleX, scaleY, 1.0f);
            // While CreationMenu is open, ids 400 to 499 map to a selection state of id - 400,
            // e.g. id 403 is state 3.
            boolean mc2 = CreationMenu.isOpen && this.field_146127_k >= 400 && this.field_146127_k < 500;
            if(mc2) {
            	int state = this.field_146127_k - 400;
            	// Selected when Methods.getSelectionFromState matches the state, or, for state 0
            	// only, when st is 1 with rc 4 or st is 0 with any other rc.
            	boolean selected = Methods.getSelectionFromState(CharacterCreation.st, CharacterCreation.rc) == state || (state == 0 && CharacterCreation.st == (CharacterCreation.rc == 4 ? 1 : 0));
	            if(selected) {
	            	// Selected buttons are forced to the hover row only when the page condition
	            	// holds: page 0 always, page 1 with altForm, page 2 with st2 above 0, page 3
	            	// with raceState.
	            	if(CharacterCreation.formPage==0 || (CharacterCreation.formPage==1 && CharacterCreation.altForm) || (CharacterCreation.formPage==2 && CharacterCreation.st2 > 0) || (CharacterCreation.formPage==3 && CharacterCreation.raceState)) {
	    	        	k = 2;
	            	}
	            }
            }
            double x = this.field_146128_h;
            double y = this.field_146129_i;
            // x is used only for the label; the texture calls below use field_146128_h, which
            // keeps the divided offset that the hit test also uses.
            x -= CreationMenu.isOpen || HairEditor.isOpen ? CreationMenu.offsetWidth : 0;
            // Drawn as two halves, the left from u 0 and the right from u 200 - width/2, so both
            // edges of the texture show; e.g. width 120 takes u 0 to 60 and 140 to 200, and v = 46
            // + k*20 selects the row.
            RenderUtils.drawBasicTexture(this.field_146128_h, y, 0, 46 + k * 20, this.field_146120_f / 2.0d, this.field_146121_g);
            RenderUtils.drawBasicTexture(this.field_146128_h + this.field_146120_f / 2.0d, y, 200.0d - this.field_146120_f / 2.0d, 46 + k * 20, this.field_146120_f / 2.0d, this.field_146121_g);
            // Called after the texture and before the label.
            this.func_146119_b(mc, mouseX, mouseY);
            // Default label colour; precedence is packedFGColour, then disabled, then hovered.
            int l = 14737632;

            if (packedFGColour != 0)
            {
                l = packedFGColour;
            }
            else
            if (!this.field_146124_l)
            {
                l = 10526880;
            }
            else if (this.isHovering)
            {
                l = 16777120;
            }
            
            x += CreationMenu.isOpen || HairEditor.isOpen ? CreationMenu.offsetWidth * scaleXUp : 0;
            
            // The label gets the horizontal midpoint and a y of (height - 6)/2 below the top, both
            // truncated to int.
            this.func_73732_a(fontrenderer, this.field_146126_j, (int)(x + this.field_146120_f / 2.0d), (int)(y + (this.field_146121_g - 6.0d) / 2), l);
            GL11.glDisable(GL11.GL_BLEND);
            if (this.field_146127_k == -10 || this.field_146127_k == -11 || this.field_146127_k == -12) 
            	GL11.glEnable(GL11.GL_LIGHTING);
            // Pops the translate and scale pushed above so later GUI drawing is unaffected.
            GL11.glPopMatrix();
        }
    }
    
    /**
     * Empty here; func_146112_a calls it between texture and label, so subclasses can draw there.
     */
    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {}

    /**
     * Does nothing on mouse release.
     */
    public void func_146118_a(int numberx, int numbery) {}

    /**
     * Returns true if the mouse has been pressed on this control.
     */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
    {
        // Click path: pressed=true only changes the debug outline colour, not the result.
        return this.mousePressed(mc, mouseX, mouseY, true);
    }

    /**
     * Returns true if the mouse has been pressed on this control. Equivalent of MouseListener.mousePressed(MouseEvent
     * e).
     */
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY, boolean pressed)
    {
    	// Stored coordinates are in scaled space, so multiplying by the scale gives screen pixels;
    	// e.g. x 100 and width 200 at scale 0.5 cover pixels 50 to 150.
    	double x = this.field_146128_h * scaleX;
    	double y = this.field_146129_i * scaleY;
    	double width = this.field_146120_f * scaleX;
    	double height = this.field_146121_g * scaleY;
        // Right and bottom edges are exclusive; a disabled or hidden button never reports a hit.
        boolean hit = this.field_146124_l && this.field_146125_m && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        // With RenderUtils.buttonBounds on, outlines the hit box at 0.3 alpha in one colour on a
        // hit, another for a missed click test and a third for a missed hover test.
        if(RenderUtils.buttonBounds) RenderUtils.drawRectangle(x, y, width, height, hit?0xFFFFFF:pressed?0x00FFFF:0xFFD800, 0.3f);
        return hit;
    }
}
