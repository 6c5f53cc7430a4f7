/*
 * Edits the rotation, translation and scaling values kept as static fields in GLUtils, through
 * three groups of sliders, and picks the blend source and destination factors. Each frame the draw
 * method copies every slider into GLUtils, mirrors the values into the text boxes that lack focus,
 * and draws a full-screen rectangle clipped to the region held in SUBEvents test variables 0 to 3.
 * Button ids route clicks: -1 to -3 reset a group, -4 to -6 toggle copying a group into test
 * variables 0 to 2, and 100+ and 200+ pick the blend factors. Key presses parse the two amount
 * boxes into GLUtils.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiEditor extends GuiScreen
{
	/**
	 * Top-left corner of the rotation group; its sliders sit 20 pixels apart below it and its
	 * refresh button sits at +65, +56.
	 */
	int rotatePosX = 15;
	int rotatePosY = 15;
	CustomSlider rotateX;
	CustomSlider rotateY;
	CustomSlider rotateZ;
	CustomButton rotateRefresh;
	GuiTextField rotateTextBox;
	/**
	 * When set, each frame writes the flipped rotation values into SUBEvents test variables 0 to
	 * 2.
	 */
	boolean rotateSubEvent;
	
	int translatePosX = 15;
	int translatePosY = 115;
	CustomSlider translateX;
	CustomSlider translateY;
	CustomSlider translateZ;
	CustomButton translateRefresh;
	GuiTextField translateTextBox;
	GuiTextField translateAmountTextBox;
	boolean translateSubEvent;
	
	int scalePosX = 15;
	int scalePosY = 215;
	CustomSlider scaleX;
	CustomSlider scaleY;
	CustomSlider scaleZ;
	CustomButton scaleRefresh;
	GuiTextField scaleTextBox;
	GuiTextField scaleAmountTextBox;
	boolean scaleSubEvent;
	
	/**
	 * Horizontal offsets from a group's x position: the first places the 50-wide amount box, the
	 * second the 100-wide value box.
	 */
	int textBoxOffset1 = 160;
	int textBoxOffset2 = 230;
	EnumChatFormatting textColor = EnumChatFormatting.YELLOW;
	
	/**
	 * Distances from the right edge of the screen to the centres of the blend source and blend
	 * destination columns.
	 */
	int blendPosX = 265;
	int blendPosX2 = 95;
	int blendPosY = 15;
    
	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		// Advances the cursor of each text box listed here, so it keeps blinking while the box has
		// focus.
		rotateTextBox.func_146178_a();
		translateTextBox.func_146178_a();
		translateAmountTextBox.func_146178_a();
		scaleTextBox.func_146178_a();
	}
	
	long startTime = 0;
	long curTime = 0;
	double frameTime = 1000;
	int curFrame = 0;
	@SuppressWarnings("unchecked")
	@Override
	public void func_73863_a(int x, int y, float ticks)
	{
		// GLUtils follows the sliders on every frame while this screen is open, so a slider moved
		// by the user or reset by a refresh button reaches GLUtils on the next draw.
		GLUtils.rotateX = rotateX.sliderValue;
		GLUtils.rotateY = rotateY.sliderValue;
		GLUtils.rotateZ = rotateZ.sliderValue;
		// All three groups write the same indices 0 to 2, so with more than one toggle on, the
		// later group in this method wins; scale runs last and overrides translation and rotation.
		if(rotateSubEvent)
		{
			SUBEvents.testVariables.set(0, (double)GLUtils.flipFlopRotate(GLUtils.rotateX));
			SUBEvents.testVariables.set(1, (double)GLUtils.flipFlopRotate(GLUtils.rotateY));
			SUBEvents.testVariables.set(2, (double)GLUtils.flipFlopRotate(GLUtils.rotateZ));
		}
		rotateTextBox.func_146194_f();
		// The box is only overwritten while it lacks focus, so text being typed is not replaced by
		// the slider values on the next frame.
		if(!rotateTextBox.func_146206_l())rotateTextBox.func_146180_a(GLUtils.flipFlopRotate(GLUtils.rotateX)+", "+GLUtils.flipFlopRotate(GLUtils.rotateY)+", "+GLUtils.flipFlopRotate(GLUtils.rotateZ));
		RenderUtils.drawTextBackdrop(Main.mc, textColor+"Rotations:", rotatePosX+textBoxOffset2, rotatePosY-11, 0, -2);
		
		GLUtils.translateX = translateX.sliderValue;
		GLUtils.translateY = translateY.sliderValue;
		GLUtils.translateZ = translateZ.sliderValue;
		if(translateSubEvent)
		{
			SUBEvents.testVariables.set(0, (double)GLUtils.flipFlopTranslate(GLUtils.translateX));
			SUBEvents.testVariables.set(1, (double)GLUtils.flipFlopTranslate(GLUtils.translateY));
			SUBEvents.testVariables.set(2, (double)GLUtils.flipFlopTranslate(GLUtils.translateZ));
		}
		translateTextBox.func_146194_f();
		if(!translateTextBox.func_146206_l())translateTextBox.func_146180_a(GLUtils.flipFlopTranslate(GLUtils.translateX)+", "+GLUtils.flipFlopTranslate(GLUtils.translateY)+", "+GLUtils.flipFlopTranslate(GLUtils.translateZ));
		RenderUtils.drawTextBackdrop(Main.mc, textColor+"Translations:", translatePosX+textBoxOffset2+1, translatePosY-11, 0, -2);
		
		translateAmountTextBox.func_146194_f();
		RenderUtils.drawTextBackdrop(Main.mc, textColor+"Amount:", translatePosX+textBoxOffset1+1, translatePosY-11, 0, -2);
		
		GLUtils.scaleX = scaleX.sliderValue;
		GLUtils.scaleY = scaleY.sliderValue;
		GLUtils.scaleZ = scaleZ.sliderValue;
		if(scaleSubEvent)
		{
			SUBEvents.testVariables.set(0, (double)GLUtils.flipFlopScale(GLUtils.scaleX));
			SUBEvents.testVariables.set(1, (double)GLUtils.flipFlopScale(GLUtils.scaleY));
			SUBEvents.testVariables.set(2, (double)GLUtils.flipFlopScale(GLUtils.scaleZ));
		}
		scaleTextBox.func_146194_f();
		if(!scaleTextBox.func_146206_l())scaleTextBox.func_146180_a(GLUtils.flipFlopScale(GLUtils.scaleX)+", "+GLUtils.flipFlopScale(GLUtils.scaleY)+", "+GLUtils.flipFlopScale(GLUtils.scaleZ));
		RenderUtils.drawTextBackdrop(Main.mc, textColor+"Scaling:", scalePosX+textBoxOffset2+1, scalePosY-11, 0, -2);
		
		scaleAmountTextBox.func_146194_f();
		RenderUtils.drawTextBackdrop(Main.mc, textColor+"Amount:", scalePosX+textBoxOffset1+1, scalePosY-11, 0, -2);
		
		String text = textColor+"Blending Source: "+GLUtils.blendSrcFactor;
		// Centres the label on the source column: screen width minus the column distance minus
		// half the label width, plus 8. With a 427-wide screen and a 100-pixel label: 427 - 265 -
		// 50 + 8 = 120.
		int posX = field_146294_l-blendPosX-field_146289_q.func_78256_a(text)/2+8;
		RenderUtils.drawTextBackdrop(Main.mc, text, posX, blendPosY-11, 0, -2);
		
		text = textColor+"Blending Destination: "+GLUtils.blendDstFactor;
		posX = field_146294_l-blendPosX2-field_146289_q.func_78256_a(text)/2+8;
		RenderUtils.drawTextBackdrop(Main.mc, text, posX, blendPosY-11, 0, -2);
		
		GL11.glPushMatrix();
        // Clip the rectangle to the region held in the SUBEvents test variables
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // Depth writes are turned off so the full-screen rectangle leaves the depth buffer
        // untouched while it is drawn.
        GL11.glDepthMask(false);
        // glScissor takes window pixel coordinates from the lower-left corner: x, y, width and
        // height come from test variables 0 to 3, so a SubEvent toggle that fills 0 to 2 moves and
        // resizes this region.
        GL11.glScissor(SUBEvents.getTV(0).intValue(), SUBEvents.getTV(1).intValue(), SUBEvents.getTV(2).intValue(), SUBEvents.getTV(3).intValue());
        
        // The rectangle spans the whole screen, but the scissor test keeps only the part inside
        // the region.
        RenderUtils.drawRectangle(0, 0, this.field_146294_l, this.field_146295_m, 0);
        
        GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glPopMatrix();
		
		// The superclass draws the buttons last, so they appear over the rectangle and the labels.
		super.func_73863_a(x, y, ticks);
	}
	
	@SuppressWarnings("unchecked")
	@Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        
        float scale = 1.775F;
        float scaleUp = (float)Math.pow(scale, -1);
        
        // Every slider gets id 0, which no branch of the click handler checks, so slider clicks
        // only move the slider.
        rotateX = new CustomSlider(0, rotatePosX, rotatePosY, "Rotate X ", GLUtils.rotateX, 0, 1, this);
        field_146292_n.add(rotateX);
        rotateX.sliderValue = GLUtils.rotateX;
        
		rotateY = new CustomSlider(0, rotatePosX, rotatePosY+20, "Rotate Y ", GLUtils.rotateY, 0, 1, this);
		field_146292_n.add(rotateY);
		rotateY.sliderValue = GLUtils.rotateY;
		
		rotateZ = new CustomSlider(0, rotatePosX, rotatePosY+40, "Rotate Z ", GLUtils.rotateZ, 0, 1, this);
		field_146292_n.add(rotateZ);
		rotateZ.sliderValue = GLUtils.rotateZ;
		
		// Refresh buttons use negative ids -1, -2 and -3, matched in the click handler to reset
		// their group.
		rotateRefresh = new CustomButton(-1, rotatePosX+65, rotatePosY+56, 66, 0, 9, 10, CharacterCreation.texturePath+"arrows.png", scale);
		field_146292_n.add(rotateRefresh);
		
		rotateTextBox = new GuiTextField(field_146289_q, rotatePosX+textBoxOffset2, rotatePosY-1, 100, 20);
		rotateTextBox.func_146203_f(32);
		
		translateX = new CustomSlider(0, translatePosX, translatePosY, "Translate X ", GLUtils.translateX, 0, 1, this);
		field_146292_n.add(translateX);
		translateX.sliderValue = GLUtils.translateX;
		
		translateY = new CustomSlider(0, translatePosX, translatePosY+20, "Translate Y ", GLUtils.translateY, 0, 1, this);
		field_146292_n.add(translateY);
		translateY.sliderValue = GLUtils.translateY;
		
		translateZ = new CustomSlider(0, translatePosX, translatePosY+40, "Translate Z ", GLUtils.translateZ, 0, 1, this);
		field_146292_n.add(translateZ);
		translateZ.sliderValue = GLUtils.translateZ;
		
		translateRefresh = new CustomButton(-2, translatePosX+65, translatePosY+56, 66, 0, 9, 10, CharacterCreation.texturePath+"arrows.png", scale);
		field_146292_n.add(translateRefresh);
		
		translateTextBox = new GuiTextField(field_146289_q, translatePosX+textBoxOffset2, translatePosY-1, 100, 20);
		translateTextBox.func_146203_f(32);
		
		translateAmountTextBox = new GuiTextField(field_146289_q, translatePosX+textBoxOffset1, translatePosY-1, 50, 20);
		translateAmountTextBox.func_146203_f(8);
		// The box is seeded from GLUtils so it shows the current amount when the screen opens.
		translateAmountTextBox.func_146180_a(""+GLUtils.translateAmount);
		
		scaleX = new CustomSlider(0, scalePosX, scalePosY, "Scale X ", GLUtils.scaleX, 0, 1, this);
		field_146292_n.add(scaleX);
		scaleX.sliderValue = GLUtils.scaleX;
		
		scaleY = new CustomSlider(0, scalePosX, scalePosY+20, "Scale Y ", GLUtils.scaleY, 0, 1, this);
		field_146292_n.add(scaleY);
		scaleY.sliderValue = GLUtils.scaleY;
		
		scaleZ = new CustomSlider(0, scalePosX, scalePosY+40, "Scale Z ", GLUtils.scaleZ, 0, 1, this);
		field_146292_n.add(scaleZ);
		scaleZ.sliderValue = GLUtils.scaleZ;
		
		scaleRefresh = new CustomButton(-3, scalePosX+65, scalePosY+56, 66, 0, 9, 10, CharacterCreation.texturePath+"arrows.png", scale);
		field_146292_n.add(scaleRefresh);
		
		scaleTextBox = new GuiTextField(field_146289_q, scalePosX+textBoxOffset2, scalePosY-1, 100, 20);
		scaleTextBox.func_146203_f(32);
		
		scaleAmountTextBox = new GuiTextField(field_146289_q, scalePosX+textBoxOffset1, scalePosY-1, 50, 20);
		scaleAmountTextBox.func_146203_f(8);
		scaleAmountTextBox.func_146180_a(""+GLUtils.scaleAmount);
		
		String text = "";
		int posX = 0;
		CustomGuiButton button;
		// Pass 0 builds the source column with ids 100 + index, pass 1 the destination column with
		// ids 200 + index; the click handler subtracts the base to get the factor index, so the
		// ranges stay apart only while blenderArray has fewer than 100 entries.
		for(int i = 0; i < 2; i++)
			for(int blend = 0; blend < GLUtils.blenderArray.length; blend++)
			{
				// The chosen factor is drawn green and the rest gray; the colour is baked into the
				// label here, so it only changes when the screen is built again.
				boolean isSelected = blend == (i == 0 ? GLUtils.blendSrcFactor : GLUtils.blendDstFactor);
				text = (isSelected ? EnumChatFormatting.GREEN : EnumChatFormatting.GRAY)+GLUtils.blenderNames[blend];
				// Each button is centred on its column and is the label width plus 20 wide; rows
				// stack 20 pixels apart from the column top, so index 3 sits at 15 + 60 = 75.
				posX = field_146294_l-(i == 0 ? blendPosX : blendPosX2)-field_146289_q.func_78256_a(text)/2;
				int posY = blendPosY+blend*20;
				button = new CustomGuiButton(i == 0 ? 100+blend : 200+blend, posX, posY, 20+field_146289_q.func_78256_a(text), 20, text, this);
				field_146292_n.add(button);
			}
		
		text = "Toggle SubEvent Rotate";
		// The three SubEvent toggles sit in a row 15 pixels above the bottom edge, at x 0, 150 and
		// 300.
		button = new CustomGuiButton(-4, 0, field_146295_m-15, 20+field_146289_q.func_78256_a(text), 20, text, this);
		field_146292_n.add(button);
		
		text = "Toggle SubEvent Translation";
		button = new CustomGuiButton(-5, 150, field_146295_m-15, 20+field_146289_q.func_78256_a(text), 20, text, this);
		field_146292_n.add(button);
		
		text = "Toggle SubEvent Scale";
		button = new CustomGuiButton(-6, 300, field_146295_m-15, 20+field_146289_q.func_78256_a(text), 20, text, this);
		field_146292_n.add(button);
    }
	
	@Override
    protected void func_146284_a(GuiButton button)
    {
		if(button.field_146127_k == -1)
		{
			// 0.5 is the middle of the slider range; GLUtils picks it up on the next draw, not
			// here.
			rotateX.sliderValue = 0.5F;
			rotateY.sliderValue = 0.5F;
			rotateZ.sliderValue = 0.5F;
		}
		
		if(button.field_146127_k == -2)
		{
			translateX.sliderValue = 0.5F;
			translateY.sliderValue = 0.5F;
			translateZ.sliderValue = 0.5F;
			// Resetting translation also restores the amount to 2.5 and rewrites its box, which
			// the rotation reset has no counterpart for.
			GLUtils.translateAmount = 2.5F;
			translateAmountTextBox.func_146180_a(""+GLUtils.translateAmount);
		}
		
		if(button.field_146127_k == -3)
		{
			scaleX.sliderValue = 0.5F;
			scaleY.sliderValue = 0.5F;
			scaleZ.sliderValue = 0.5F;
			GLUtils.scaleAmount = 2F;
			scaleAmountTextBox.func_146180_a(""+GLUtils.scaleAmount);
		}
		
		if(button.field_146127_k == -4)
			rotateSubEvent = !rotateSubEvent;
		
		if(button.field_146127_k == -5)
			translateSubEvent = !translateSubEvent;
		
		if(button.field_146127_k == -6)
			scaleSubEvent = !scaleSubEvent;
		
		int result = 0;
		if(button.field_146127_k >= 100 && button.field_146127_k < 200)
		{
			result = (button.field_146127_k-100);
			// The factor index is stored before the screen is reopened, so the rebuilt buttons
			// colour the new choice green.
			GLUtils.blendSrcFactor = result;
			Main.mc.func_147108_a(this);// Reopen to rebuild the blend buttons
		}
		
		if(button.field_146127_k >= 200 && button.field_146127_k < 300)
		{
			result = (button.field_146127_k-200);
			GLUtils.blendDstFactor = result;
			Main.mc.func_147108_a(this);// Reopen to rebuild the blend buttons
		}
    }
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode)
	{
		super.func_73869_a(typedChar, keyCode);
		// Every key goes to every box; GuiTextField ignores keys while it lacks focus, so only the
		// focused box changes.
		rotateTextBox.func_146201_a(typedChar, keyCode);
		
		translateTextBox.func_146201_a(typedChar, keyCode);
		translateAmountTextBox.func_146201_a(typedChar, keyCode);
		// The amount is parsed after each key, but only when the text passes the float check;
		// otherwise GLUtils keeps its last valid amount.
		if(validateInput("float", translateAmountTextBox.func_146179_b()))
			GLUtils.translateAmount = Float.parseFloat(translateAmountTextBox.func_146179_b());
		
		scaleTextBox.func_146201_a(typedChar, keyCode);
		scaleAmountTextBox.func_146201_a(typedChar, keyCode);
		if(validateInput("float", scaleAmountTextBox.func_146179_b()))GLUtils.scaleAmount = Float.parseFloat(scaleAmountTextBox.func_146179_b());
    }

	/**
	 * Checks input against a type name matched without regard to case: "integer" or "float" use
	 * the Methods helpers, any other type returns false, and an exception thrown by a helper also
	 * yields false.
	 */
	protected boolean validateInput(String type, String input)
	{
		try
		{
			if(type.equalsIgnoreCase("integer"))
			{
				if(Methods.isNumeric(input))return true;
			}
			if(type.equalsIgnoreCase("float"))
			{
				if(Methods.isFloateric(input))return true;
			}
		} catch(Exception e)
		{
			return false;
		}
		return false;
	}

	@Override
	protected void func_73864_a(int x, int y, int btn)
	{
		super.func_73864_a(x, y, btn);
		// Each box gets the click, so the clicked box takes focus and the others give it up.
		rotateTextBox.func_146192_a(x, y, btn);
		translateTextBox.func_146192_a(x, y, btn);
		translateAmountTextBox.func_146192_a(x, y, btn);
		scaleTextBox.func_146192_a(x, y, btn);
		scaleAmountTextBox.func_146192_a(x, y, btn);
	}
}
