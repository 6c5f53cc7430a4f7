/*
 * Base Minecraft screen shared by the character-creation and Ki formulator menus; which one is
 * active is decided by checking the static guiScreen against CharacterCreation or KiFormulator. It
 * draws a background, a side panel and a player preview that can be rotated by sliders or by
 * dragging, and zoomed by wheel or keys. It also offers a color picker with a brightness slider
 * and a hex code box. Rotation, brightness and cursor state live in static fields, so they survive
 * reopen(), which swaps in a new screen instance that runs init again. Subclasses can hook in
 * through drawScreenCustom, sliderCheck and heightOffset.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.FileWalker;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class CreationMenu extends GuiScreen {
	public static GuiScreen guiScreen;
	public static String texturePath = "dbapollo:textures/gui/menus/characterCreation/";
	public static boolean isOpen;
	public static boolean forceReopen;
	public static int page;
	public static int pageLimit;
	public static int subPage;
	public static int colPage;
	static int mouseX;
	static int mouseY;
	static float scale = 1.0F;
	static float scaleUp = 1f;
	public static float displayScaleX = 1;
	public static float displayScaleUpX = 1;
	public static float displayScaleXReal = 1;
	public static float displayScaleY = 1;
	public static float displayScaleUpY = 1;
	public static float displayScaleYReal = 1;
	public static double windowWidth = 0;
	public static double windowHeight = 0;
	public static int realWidth = 0;
	public static int realHeight = 0;
	public static double offsetWidth = 0;
	public static double offsetHeight = 0;
	static boolean didDrawColor = false;
	
	CustomButton refreshRotate = null;
	CustomSlider sliderYaw = null;
	CustomSlider sliderPitch = null;
	/**
	 * charSlider values are slider positions from 0 to 1 that new sliders start from; startSlider
	 * is -1 while no drag is in progress, and finishSlider holds the position where the last drag
	 * ended.
	 */
	public static float charRotateYaw = 0;
	public static float charSliderYaw = 0.5F;
	public static float startSliderYaw = -1;
	public static float finishSliderYaw = 0.5F;
	public static float charRotatePitch = 0;
	public static float charSliderPitch = 0.5F;
	public static float startSliderPitch = -1;
	public static float finishSliderPitch = 0.5F;
	public static float charZoom = 1.0F;
	
	public static int presetCol = -1;
	public static float presetBri = -1;
	
	public static GuiTextField hexCodeBox = null;
	
	public static int curColSelectedX = -1;
	public static int curColSelectedY = -1;
	public static boolean canDragCharacter;
	public static boolean isDraggingCharacter;
	public static boolean isDraggingColorSelection;
	
	public static CustomSlider sliderBrightness = null;
	/**
	 * A value of -1 means no brightness has been stored yet; drawColorSelection copies the slider
	 * value here each frame.
	 */
	public static float brightnessSlider = -1;
	
	public static boolean showingWalkThrough = false;
	public static boolean walkThroughOpen = true;
	public static boolean walkThroughWelcome = true;
	public static boolean skippedWalkThrough = false;
	public static boolean walkThroughPreset = false;
	public static boolean walkThroughMastery = false;
	public static int walkThroughProgress = 0;
	public static int walkThroughSubProgress = 0;
	
	@Override
	public void func_73866_w_(){
		super.func_73866_w_();
		CreationMenu.isOpen = true;
		didDrawColor = false;
		
		// reopen() installs a new screen, so when the current screen is no longer this one, this
		// instance stops initializing.
		if (forceReopen){
			forceReopen = false;
			reopen();
			if (Main.mc.field_71462_r != this){
				return;
			}
		}
		
		// Restores the cursor position saved by reopen() so rebuilding the screen does not move
		// the mouse; this is skipped if either coordinate is 0.
		if (mouseX != 0 && mouseY != 0){
			Mouse.setCursorPosition(mouseX, mouseY);
		}
		
		displayScaleX = OnScreen.getScreenScaleWidth();
		displayScaleXReal = displayScaleX;
		// Math.pow(x, -1) is the reciprocal; for example, a display scale of 2 gives 0.5.
		displayScaleUpX = (float)Math.pow(displayScaleX, -1);
		displayScaleY = OnScreen.getScreenScaleHeight();
		displayScaleYReal = displayScaleY;
		displayScaleUpY = (float)Math.pow(displayScaleY, -1);
		
		scale = 1.775F;
		// With scale 1.775, scaleUp is about 0.5634.
		scaleUp = (float)Math.pow(scale, -1);
		
		// getScreenSize fills OnScreen.realWidth and offsetWidth, which are read on the next
		// lines.
		OnScreen.getScreenSize(this.field_146294_l, this.field_146295_m, 1);
		realWidth = OnScreen.realWidth;
		offsetWidth = OnScreen.offsetWidth;
		// The first pass divides by both the 1.775 scale and the display scale to size the space
		// the sliders use; for example, realWidth 960 at display scale 1 gives about 541.
		windowWidth = realWidth*scaleUp*displayScaleUpX;
		windowHeight = this.field_146295_m*scaleUp*displayScaleUpY;

		addButtons();
		
		// The second pass uses the values from the 0F overloads and drops the 1.775 factor; these
		// window sizes remain in the static fields for addButtonsScale, drawing and later input
		// handling.
		displayScaleX = OnScreen.getScreenScaleWidth(0F);
		displayScaleUpX = (float)Math.pow(displayScaleX, -1);
		displayScaleY = OnScreen.getScreenScaleHeight(0F);
		displayScaleUpY = (float)Math.pow(displayScaleY, -1);
		windowWidth = realWidth*displayScaleUpX;
		windowHeight = this.field_146295_m*displayScaleUpY;
		
		addButtonsScale();
	}
	
	public void addButtons(){
		// The preview controls are shown for CharacterCreation on any page except 0 and -2, or for
		// KiFormulator from page 2 on.
		if (((guiScreen instanceof CharacterCreation) && page != 0 && page != -2) || ((guiScreen instanceof KiFormulator) && page >= 2)){
			if (!showingWalkThrough){
				float scaleXFactor = scale;
				// Each slider starts at its saved charSlider position over a 0 to 360 range.
				sliderYaw = new CustomSlider(0, windowWidth*0.503F-75, windowHeight*0.79F, "Character Yaw ", charSliderYaw, 0, 360, this);
		        sliderPitch = new CustomSlider(0, windowWidth*0.503F-75, windowHeight*0.8350F, "Character Pitch ", charSliderPitch, 0, 360, this);
		        this.refreshRotate = new CustomButton(81, windowWidth*0.49F, windowHeight*0.88F, 66, 0, 9D, 10D, texturePath + "arrows.png", scaleXFactor);
		        field_146292_n.add(refreshRotate);
	        
		        // Dragging is allowed whenever guiScreen is not a KiFormulator, or it is a
		        // KiFormulator on page 2 or higher.
		        canDragCharacter = (((guiScreen instanceof KiFormulator) && page >= 2) || !(guiScreen instanceof KiFormulator)) ? true : false;
			}
		}

		colorSelectionButtons();
    }
	
	public void addButtonsScale(){
		if (colPage >= 0){
			// The hex box uses unscaled coordinates offset by offsetWidth, its size scales with
			// displayScaleX, and it accepts at most 12 characters.
			double posX = offsetWidth + realWidth*0.81*displayScaleUpX;
			double posY = this.field_146295_m*0.877*displayScaleUpY;
			hexCodeBox = new GuiTextField(this.field_146289_q, (int)posX, (int)posY, (int)(44F*displayScaleX), (int)(14F*displayScaleX));
			hexCodeBox.func_146203_f(12);
			hexCodeBox.func_146180_a("");
		}
	}
	
	void colorSelectionButtons(){
		if (colPage >= 0){
			if (!showingWalkThrough){
				double posX = realWidth*0.725F*displayScaleUpX;
				double posY = this.field_146295_m*0.81F*displayScaleUpY;
				// The brightness slider runs up to CharacterUtils.getBrightnessLimit() and starts
				// from the stored brightnessSlider value.
				sliderBrightness = new CustomSlider(0, posX, posY, "Color Brightness ", brightnessSlider, 0, CharacterUtils.getBrightnessLimit(), this);
				this.field_146292_n.add(sliderBrightness);
				sliderBrightness.sliderValue = brightnessSlider;
			}

			double posX = windowWidth*0.865F;
			double posY = windowHeight*0.871F;
			// Button 84 copies the hex box text to the clipboard; see func_146284_a.
			this.field_146292_n.add(new CustomButton(84, posX, posY, 132, 0, 10D, 10D, texturePath + "arrows.png", scale));
			
			if (brightnessSlider == -1){
				CharacterUtils.getColorInt();
			}
		}
	}
	
	public static void clientTick(){
		
	}
	
	@Override
	public void func_73863_a(int x, int y, float f){
		GL11.glPushMatrix();
		// The background is pushed to z -900 so the panel and character drawn later appear over
		// it.
		GL11.glTranslatef(0, 0, -900);
	    RenderUtils.bindTexture((guiScreen instanceof KiFormulator ? KiFormulator.texturePath2 : texturePath) + "background.jpg");
	    RenderUtils.drawCompleteImage(0, 0, this.field_146294_l, this.field_146295_m);
		GL11.glPopMatrix();
		
		if (((guiScreen instanceof CharacterCreation) && page != 0 && page != -2) || ((guiScreen instanceof KiFormulator) && page >= 2)){
			GL11.glPushMatrix();
			// The panel sits at z 500 and spans realWidth starting at offsetWidth.
			GL11.glTranslatef(0, 0, 500);
		    RenderUtils.bindTexture(texturePath + "background_panel.png");
		    RenderUtils.drawCompleteImage(offsetWidth, 0, realWidth, this.field_146295_m);
	    	GL11.glPopMatrix();
		}
		
		if (((guiScreen instanceof CharacterCreation) && page != 0 && page != -2) || (guiScreen instanceof KiFormulator)){
			GL11.glPushMatrix();
			GL11.glTranslatef(0, 0, -400);
			// A heightSlider of 0.4 gives a heightScale of 1, and 1.0 gives 1.39.
			float heightScale = (1F + ((CharacterCreation.heightSlider-0.4F)*0.65F));
			float formScale = this.field_146297_k.field_71439_g.field_70131_O/1.56F;
			// yPos example: on page 2 with zoom 1 and heightSlider 0.4, yPos is 0.34 + 0.475 =
			// 0.815; on page 3 the 0.45 term is multiplied by formScale.
			float yPos = 0.34F + ((page == 2 || page == -1) ? (charZoom*0.475F)*heightScale : ((charZoom*0.45F)))*((page == 3) ? formScale : 1);
			// On the CharacterCreation preset page, with a preset chosen and no save confirmation
			// pending, a second unrotated preview is drawn further left and higher.
			if (guiScreen instanceof CharacterCreation && page == -1 && CharacterCreation.curPreset != -1 && CharacterCreation.presetSaveConfirm == 0){
				GL11.glTranslatef(0, 0, -400);
				RenderUtils.drawCharacter((int)(windowWidth*0.425F), (int)((windowHeight*yPos)*0.7F), (int)((displayScaleUpY*(!CharacterCreation.isPresetHairPage ? 60 : 50)*charZoom)), realWidth, 0, 0, this.field_146297_k.field_71439_g, false, true);	//CHARACTER PREVIEW
		    	GL11.glTranslatef(0, 0, 400);
			}
			// This local scale hides the static one: it is 50 for KiFormulator, 75 for
			// CharacterCreation, or 65 on the hair preset page.
			double scale = (guiScreen instanceof KiFormulator) ? (50) : ((guiScreen instanceof CharacterCreation) ? (!CharacterCreation.isPresetHairPage ? 75 : 65) : 0);
			RenderUtils.drawCharacter((int)(windowWidth*((guiScreen instanceof KiFormulator && KiFormulator.previewMode && page >= 2) ? 0.4F : 0.5F)), (int)(windowHeight*yPos), (int)((scale*displayScaleUpY*charZoom)), realWidth, charRotateYaw, charRotatePitch, this.field_146297_k.field_71439_g, false, false);	//CHARACTER PREVIEW
	    	GL11.glPopMatrix();
		}
		
		if (((page != 0 && page != -2) || (guiScreen instanceof KiFormulator)) && sliderYaw != null && sliderPitch != null){
			// Converts slider position to an angle as -(value*360 - 180); 0.5 gives 0 and 0.75
			// gives -90.
			charRotateYaw = ((sliderYaw.sliderValue*sliderYaw.sliderMaxValue)-180F) * -1F;
			charSliderYaw = sliderYaw.sliderValue;
			charRotatePitch = ((sliderPitch.sliderValue*sliderPitch.sliderMaxValue)-180F) * -1F;
			charSliderPitch = sliderPitch.sliderValue;
		}
		
		if (refreshRotate != null){
			float scaleText = displayScaleY;
			// The label is yellow while buttonState is 1 and gray otherwise, and only
			// CharacterCreation appends "& Zoom".
			String displayString = ((refreshRotate.buttonState == 1 ? EnumChatFormatting.YELLOW : EnumChatFormatting.GRAY) + "Refresh Rotation" + ((guiScreen instanceof CharacterCreation) ? " & Zoom" : ""));
			RenderUtils.drawScaledText(this.field_146297_k, displayString, scaleText, windowWidth*0.5, windowHeight*0.93, false, 1);
		}
		
		GL11.glPushMatrix();
		// Subclass drawing in drawScreenCustom happens under the display scale, so it uses
		// unscaled coordinates.
		GL11.glScalef(displayScaleX, displayScaleY, 1);
		drawScreenCustom(x, y, f);
		GL11.glPopMatrix();
		
		super.func_73863_a(x, y, f);
		if (!showingWalkThrough)
			RenderUtils.renderDetails(x, y, this.field_146289_q);
	}
	
	public void drawScreenCustom(int x, int y, float f){}
	
	void drawColorSelection(int colSet){
		float scaleText = displayScaleY;
		// Setting this flag turns on the color-click and drag handling in the mouse handlers.
		didDrawColor = true;

		if (!showingWalkThrough){
			if (sliderBrightness != null){
				brightnessSlider = sliderBrightness.sliderValue;
			}
			
			float limit = CharacterUtils.getBrightnessLimit();
			// Tints the color square by brightness times limit, so a lower slider darkens the
			// palette.
			GL11.glColor3f(brightnessSlider*limit, brightnessSlider*limit, brightnessSlider*limit);
			
			double posX = windowWidth*0.736F-1;
			double posY = windowHeight*0.52F-1;
			
			// A black rectangle at 0.3 alpha, one unit larger than the 130-unit square, forms its
			// border.
			RenderUtils.drawRectangle(posX-0.5F, posY-0.5F, 0, 130F*scaleText+1F, 130F*scaleText+1F, 0x000000, 0.3);
			
		    RenderUtils.bindTexture(texturePath + "colorSelection.png");
		    RenderUtils.drawScaledTexture(posX, posY, 0, 0, 0, 130, 130, 0, displayScaleY);
	    	
		    // The marker is drawn only when a point is selected and the incoming colSet is not -1;
		    // it is tinted with the color at that point and shifted by 4 to center it.
		    if (curColSelectedX != -1 && curColSelectedY != -1){
		    	int colSetB4 = colSet;
		    	colSet = CharacterUtils.getColorSelection(curColSelectedX, curColSelectedY);
		    	
		    	if (colSetB4 != -1){
		    		posX = windowWidth*0.736F+((curColSelectedX-4)*displayScaleX);
		    		posY = windowHeight*0.52F+((curColSelectedY-4)*displayScaleY);
		    		GLUtils.glColor3f(colSet);
		    		
		    	    RenderUtils.bindTexture(texturePath + "colorPicker.png");
		    	    RenderUtils.drawScaledTexture(posX, posY, 0, 0, 128, 128, displayScaleY);
		    	}
		    }
		    
		    String displayString = "Hex Code:";
		    RenderUtils.drawScaledText(this.field_146297_k, displayString, scaleText, windowWidth*0.776F, windowHeight*0.884F, true, 1);
		    // hexCodeBox is built in addButtonsScale when colPage is 0 or more.
		    hexCodeBox.func_146194_f();
		}
	}
	
	@Override
	public void func_73876_c(){
		if (!showingWalkThrough){
			if (hexCodeBox != null){
				// Updates the cursor blink of the text box each tick.
				hexCodeBox.func_146178_a();
			}
		}
	}
	
	protected void func_146284_a(GuiButton button){
		// Button 81 recenters both sliders, resets zoom, then reopens so new sliders are built
		// from the reset positions.
		if (button.field_146127_k == 81){
			finishSliderPitch = 0.5F;
			finishSliderYaw = 0.5F;
			charSliderPitch = 0.5F;
			charSliderYaw = 0.5F;
			CharacterUtils.setCharZoom();
			reopen();
		}
		
		if (button.field_146127_k == 84){
			FileWalker.setClipboardContents(hexCodeBox.func_146179_b());
		}
	}
	
	@Override
	protected void func_73864_a(int x, int y, int clickType){
		super.func_73864_a(x, y, clickType);

		// Color clicks are handled only once drawColorSelection has run since init; hex box clicks
		// are scaled by displayScaleUp because the box uses unscaled coordinates.
		if (didDrawColor){
			CharacterUtils.setMouseColorSelection(x, y, realWidth, this.field_146295_m);
			if (!showingWalkThrough && hexCodeBox != null){
		        hexCodeBox.func_146192_a((int)(x*displayScaleUpX), (int)(y*displayScaleUpY), clickType);
			}
		}
	}
	
	protected void func_146273_a(int x, int y, int mouseButton, long timeSinceLastClick)
	{
		if (didDrawColor){
			CharacterUtils.setMouseColorSelection(x, y, realWidth, this.field_146295_m);
			
			// The drag area covers about 31.7% to 68.5% of the real width and 13.3% to 75% of the
			// height.
			int posXMin = (int) (offsetWidth+realWidth*0.317F);
			int posXMax = (int) (offsetWidth+realWidth*0.685F);
			int posYMin = (int) (this.field_146295_m*0.133F);
			int posYMax = (int) (this.field_146295_m*0.750F);
			boolean inBounds = x >= posXMin && y >= posYMin && x <= posXMax && y <= posYMax;
			boolean yawSliders = sliderYaw != null && sliderPitch != null && !sliderYaw.dragging && !sliderPitch.dragging;
			boolean sliderCheck = sliderCheck() && yawSliders;
			boolean hairEditor = !(Main.mc.field_71462_r instanceof HairEditor);
			// Dragging starts inside the area, or continues once begun, unless a color drag, a
			// slider drag, the walkthrough or the hair editor blocks it.
			if (!isDraggingColorSelection && (inBounds || isDraggingCharacter) && canDragCharacter && sliderCheck && !showingWalkThrough && hairEditor){
				// Clamps the pointer to within 2 pixels of the area, so a drag can go on past its
				// edges.
				if (x < posXMin-2) x = posXMin-2;
				if (y < posYMin-2) y = posYMin-2;
				if (x > posXMax+2) x = posXMax+2;
				if (y > posYMax+2) y = posYMax+2;
				if (x < posXMin-2 || x > posXMax+2 || y < posYMin-2 || y > posYMax+2) return;
				if (!isDraggingCharacter){
					isDraggingCharacter = true;
					// grab cursor while rotating the character
					ClientUtils.setCursor(77);
				}
				
				float compareXMin = x-posXMin;
				float compareXMax = posXMax-posXMin;
				float compareYMin = y-posYMin;
				float compareYMax = posYMax-posYMin;
				
				// The ratio is the fraction across the area; a pointer at its center gives 0.5.
				float ratioX = compareXMin/compareXMax;
				float ratioY = (compareYMin/compareYMax)*heightOffset();
				
				// The first event of a drag records the start ratio, and later events move
				// relative to it; for example, finish 0.5, start 0.3 and current 0.5 give 0.7.
				if (startSliderYaw == -1) startSliderYaw = ratioX;
				if (startSliderPitch == -1) startSliderPitch = ratioY;
				
				float resultX = finishSliderYaw + (ratioX-startSliderYaw);
				float resultY = finishSliderPitch + (ratioY-startSliderPitch);
				// Clamps both values to the slider range of 0 to 1.
				resultX = (resultX < 0) ? 0 : ((resultX > 1) ? 1 : resultX);
				resultY = (resultY < 0) ? 0 : ((resultY > 1) ? 1 : resultY);
				sliderYaw.sliderValue = resultX;
				sliderPitch.sliderValue = resultY;
			}
		}
	}
	
	/**
	 * Hook that must return true for a drag to rotate the character; by default it always allows
	 * it.
	 */
	public boolean sliderCheck(){
		return true;
	}
	
	/**
	 * Multiplier applied to the vertical drag ratio; it is 1 by default.
	 */
	public float heightOffset(){
		return 1;
	}
	
	@Override
	protected void func_146286_b(int x, int y, int clickType)
    {
        super.func_146286_b(x, y, clickType);
        // When a drag ends, clearing the start markers and saving the final positions makes the
        // next drag continue from here.
        if (isDraggingCharacter){
        	startSliderYaw = -1;
			startSliderPitch = -1;
			finishSliderYaw = sliderYaw.sliderValue;
			finishSliderPitch = sliderPitch.sliderValue;
        }
        if (isDraggingCharacter || isDraggingColorSelection){
        	// Restores the cursor style from the config after the grab cursor used during a drag.
        	ClientUtils.setCursor(ApolloConfig.cursorStyle);
        	isDraggingCharacter = false;
        	isDraggingColorSelection = false;
        }
    }
	
	@Override
	public void func_146274_d(){
        super.func_146274_d();
        int mouseWheel = Mouse.getEventDWheel();
        if (mouseWheel != 0){
        	// Each wheel event changes zoom by a 0.125 step, with the direction flag true for
        	// upward scrolling.
        	CharacterUtils.changeCharZoom(mouseWheel > 0, 0.125F);
        }
    }
	
	@Override
	public void func_146282_l(){
		if (Keyboard.getEventKeyState()){
        	int keyID = Keyboard.getEventKey();
        	// The minus and equals keys change zoom by a 0.25 step, with equals passing true;
        	// every pressed key is then forwarded to func_73869_a.
        	if (keyID == Keyboard.KEY_MINUS || keyID == Keyboard.KEY_EQUALS){
        		CharacterUtils.changeCharZoom(keyID == Keyboard.KEY_EQUALS, 0.25F);
			}
        	this.func_73869_a(Keyboard.getEventCharacter(), keyID);
		}
		this.field_146297_k.func_152348_aa();
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode){
		super.func_73869_a(typedChar, keyCode);
		// Typed keys reach the hex box only while it has focus.
		if (hexCodeBox != null && hexCodeBox.func_146206_l()){
			hexCodeBox.func_146201_a(typedChar, keyCode);
			if (!hexCodeBox.func_146179_b().isEmpty()){
				// Parses the hex text into a color integer, caps its brightness where
				// CharacterUtils allows, and passes true for colPage 5.
				int colSet = Methods.getDecimal(hexCodeBox.func_146179_b());
				if (CharacterUtils.canBrightnessLimit(colPage, CharacterCreation.rc)){
					colSet = CharacterUtils.capBrightness(colSet, (colPage == 5), false);
				}
				CharacterUtils.setColorInt(colSet);
				// After a color is applied from the text, the color selection is reset.
				CharacterUtils.resetColorSelection();
			}
		}
	}
	
	public static void reopen(){
		// Saves the pointer position so the new screen's init can restore it.
		mouseX = Mouse.getX();
		mouseY = Mouse.getY();
		// Installs a new instance of whichever screen type is active, which runs init again.
		if (guiScreen instanceof CharacterCreation){
			Main.mc.func_147108_a(new CharacterCreation());
		}
		if (guiScreen instanceof KiFormulator){
			Main.mc.func_147108_a(new KiFormulator());
		}
	}
}
