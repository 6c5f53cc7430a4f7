/*
 * Runs a character-slot picker screen with two layouts, chosen by the static newLayout flag. Setup
 * works out scale factors and geometry, adds the buttons, and asks the server for per-slot basic
 * info if none is cached. In the ring layout, drawing places the eight slots on an ellipse and
 * spins them when the selection changes. Each frame it also records a click box per slot, and
 * mouse clicks are hit-tested against those boxes. Loading a slot sends a negative slot number to
 * the server and closes the screen. Server replies reach receiveBasicInfo, and all of this state
 * is static, so it outlives any one screen instance.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomButton;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiRender;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

public class SetCharacter extends GuiScreen {
	/**
	 * Chooses between the elliptical ring layout (true) and the older two-row grid in setup, click
	 * handling and drawing.
	 */
	static boolean newLayout = true;
	
	/**
	 * Error text and the time setMessage set it; only the grid layout draws it, for 5000 ms.
	 */
	String message = null;
	long lastMessage = 0;
	
	/**
	 * The plain factors scale the GL matrix, and the "Up" factors are their reciprocals, which
	 * convert screen pixels into that scaled space.
	 */
	float displayScaleX = 1;
	float displayScaleUpX = 1;
	float displayScaleY = 1;
	float displayScaleUpY = 1;
	
	double guiX;
	double guiY;
	
	/**
	 * Grid card pieces: barHeight3 comes to 13 * 2.25 = 29.25.
	 */
	double barWidth1 = 13, barWidth2 = 57, barWidth3 = 72;
	double barHeight1 = barWidth1, barHeight2 = barHeight1, barHeight3 = barHeight1*2.25;
	
	/**
	 * One card step: widthGap = 72 + 7 = 79, heightGap = 13 + 2 + 29.25 + 7 = 51.25.
	 */
	double widthGap = barWidth3+7;
	double heightGap = barHeight1+2+barHeight3+7;
	
	int countPerRow = 4;
	/**
	 * Grid size: 79 * 4 + 3 = 319 wide and 31 + 2 * 51.25 + 14 = 147.5 high, leaving room for two
	 * rows of four.
	 */
	double guiWidth = widthGap*countPerRow+3;
	double guiHeight = 31 + heightGap*2 + 14;
	
	/**
	 * Side panel geometry for the ring layout, filled in by setup.
	 */
	double panelWidth = 0;
	double panelHeight = 0;
	double panelOffset = 0;
	
    /**
     * Its length sets the slot count used throughout (eight); slotDesc must stay index-aligned
     * with it.
     */
    static String[] slotNames = {
    		"US1", "US2", "US3", "EU1",
    		"ZENI",
    		"DONOR", "DONOR", "DONOR"
    };
	
    static String[] slotDesc = {
    		"Acquired from joining the US1 Server!",
    		"Acquired from joining the US2 Server!",
    		"Acquired from joining the US3 Server!",
    		"Acquired from joining the EU1 Server!",
    		"Can be purchased with Zeni at \"/warp ZeniShop\"!",
    		"Included in Supporter Rank or Purchased on the Store!",
    		"Purchased on the Store!",
    		"Purchased on the Store!"
    };
    
    /**
     * slotLoadedPersistent and slotSelected are zero-based indices, with -1 meaning none;
     * slotLoaded holds the server's raw second field as-is.
     */
    public static int slotLoadedPersistent = -1;
	public static int slotLoaded = -1;
	public static int slotSelected = -1;
	/**
	 * Computes scales and geometry before the buttons are made, because every button position is
	 * derived from them.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		
		float scaleFactor = 2;
    	displayScaleX = OnScreen.getScreenScaleWidth(scaleFactor);
    	displayScaleUpX = (float)Math.pow(displayScaleX, -1);
    	displayScaleY = OnScreen.getScreenScaleHeight(scaleFactor);
    	displayScaleUpY = (float)Math.pow(displayScaleY, -1);
    	
		// The panel sits 35 scaled units in from the edges, is 22.5% of the screen width, and
		// fills the height minus both margins.
		panelOffset = 35*displayScaleY;
		panelWidth = field_146294_l*0.225;
		panelHeight = field_146295_m-panelOffset*2;
    	
    	// Centres the grid in scaled space, e.g. width 854 at scale 1 gives guiX = (854 - 319) / 2
    	// = 267.5.
    	guiX = (field_146294_l*displayScaleUpX-guiWidth)/2;
    	guiY = (field_146295_m*displayScaleUpY-guiHeight)/2;
    	
    	// checkBasicInfo only sends a request when the cache is empty, so reopening the screen
    	// reuses earlier data.
    	if (!ClientUtils.checkInHub())
    		checkBasicInfo();
    	// Button ids: -3 return, -2 global chest (only outside the hub), -1 load; only the grid
    	// layout adds slot buttons, with ids 0 to 7.
    	if (newLayout) {
    		double buttonWidth = 45, buttonHeight = 15, buttonOffset = 6;
        	field_146292_n.add(new CustomButton(-3, panelOffset+buttonOffset, panelOffset+buttonOffset, 0, 0, buttonWidth, buttonHeight, "dbapollo:textures/misc/blank.png", this, 1));
        	if (!ClientUtils.checkInHub()) {
        		buttonWidth = 65;
            	// Anchored to the panel's right edge, mirroring the left-anchored return button.
            	field_146292_n.add(new CustomButton(-2, panelOffset-buttonOffset+panelWidth-buttonWidth, panelOffset+buttonOffset, 0, 0, buttonWidth, buttonHeight, "dbapollo:textures/misc/blank.png", this, 1));
        	}
    		buttonWidth = 80;
        	field_146292_n.add(new CustomButton(-1, panelOffset+panelWidth/2-buttonWidth/2, panelOffset+panelHeight-buttonHeight-buttonOffset, 0, 0, buttonWidth, buttonHeight, "dbapollo:textures/misc/blank.png", this, 1));
    	} else {
    		double buttonWidth = 35, buttonHeight = 12;
        	field_146292_n.add(new CustomButton(-3, guiX, guiY-buttonHeight-2, 0, 0, buttonWidth, buttonHeight, "dbapollo:textures/misc/blank.png", this, 1));
        	if (!ClientUtils.checkInHub()) {
        		buttonWidth = 55;
            	field_146292_n.add(new CustomButton(-2, guiX+guiWidth-buttonWidth, guiY-buttonHeight-2, 0, 0, buttonWidth, buttonHeight, "dbapollo:textures/misc/blank.png", this, 1));
        	}
    		buttonWidth = 65;
    		buttonHeight = 12;
        	field_146292_n.add(new CustomButton(-1, guiX+guiWidth/2-buttonWidth/2, guiY+guiHeight-buttonHeight-6, 0, 0, buttonWidth, buttonHeight, "dbapollo:textures/misc/blank.png", this, 1));
        	
        	for (int slot = 0; slot < slotNames.length; slot++) {
        		// "column" ends up holding the row and "row" the column: slots 0-3 form the top
        		// row, and slot 5 gets column 1, row 1, so posX = guiX + 5 + 79.
        		int column = slot >= countPerRow ? 1 : 0;
        		int row = column == 1 ? slot-countPerRow : slot;
        		
        		double posX = guiX+5 + row*(widthGap);
        		double posY = guiY+30 + column*heightGap;
        		
        		field_146292_n.add(new CustomButton(slot, posX, posY, 0, 0, widthGap-10, heightGap-10, "dbapollo:textures/misc/blank.png", this, 1));
        	}
    	}
    	
		BridgePD.tellServer("stat:setCharacter");
	}
	
	@Override
	protected void func_146284_a(GuiButton button) {
		// Dispatches on button id; the slot-id branch applies only to the grid layout, because
		// only that layout creates slot buttons.
		if (button.field_146127_k == -3)
			Main.mc.func_147108_a(new EscapeMenu(true));
		else if (button.field_146127_k == -2 && !ClientUtils.checkInHub()) {
			BridgePD.tellServer(998);
		} else if (button.field_146127_k == -1) {
			loadCharacterSlot();
		} else if (!newLayout) {
			// The first click on a slot selects it; a second click on the already selected slot
			// loads it.
			int selected = button.field_146127_k;
			boolean doubleClick = slotSelected == selected;
			slotSelected = selected;
			if (doubleClick) loadCharacterSlot();
		}	
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int clickType) {
		// The super call dispatches the regular buttons; the loop below then hit-tests the ring
		// slots.
		super.func_73864_a(mouseX, mouseY, clickType);
		
		// The new layout has no slot buttons, so slot clicks are hit-tested against the boxes from
		// the last frame, in their glScalef space. The list index is the draw position.
		for (int slot = 0; slot < clickBoxList.size(); slot++) {
			Object[] clickBox = clickBoxList.get(slot);
			int slotVisual = (int) clickBox[0];
			double clickBoxX = (double) clickBox[1];
			double clickBoxY = (double) clickBox[2];
			double posXClick = (double) clickBox[3];
			double posYClick = (double) clickBox[4];
			
			// Mouse coordinates are multiplied by the reciprocal scales so they match the scaled
			// space the boxes were recorded in.
			if (mouseX*displayScaleUpX >= posXClick && mouseY*displayScaleUpY >= posYClick && mouseX*displayScaleUpX <= posXClick+clickBoxX && mouseY*displayScaleUpY <= posYClick+clickBoxY) {
				boolean doubleClick = slotSelected == slotVisual;
				
				// A new selection starts only when no spin is running, so other clicks during a
				// spin are ignored, while a click on the selected slot still loads it.
				if (!doubleClick && slotAnimTime == 0)
					selectCharacterSlot(slot, slotVisual, true);
				
				if (doubleClick) loadCharacterSlot();
			}
		}
	}
	
	/**
	 * One entry per draw position, holding {slotVisual, width, height, x, y}, rewritten every
	 * frame; it is empty until the ring layout has drawn once, so earlier clicks hit nothing.
	 */
	static ArrayList<Object[]> clickBoxList = new ArrayList<Object[]>();
	
	/**
	 * Angle in degrees for each draw position on the ellipse; position 0 at 90 degrees gives sin =
	 * 1, the largest y, which is the front-bottom spot.
	 */
	static int[] slotAngles = {90, 130, 185, 235, 270, 305, 355, 50};
	
	/**
	 * Spin duration in ms, indexed by |slotSpin| - 1; selectCharacterSlot keeps |slotSpin| between
	 * 0 and 4, so a one-step spin lasts 350 ms and a four-step spin 950 ms.
	 */
	static double[] spinSpeed = {350,550,750,950};
	/**
	 * Start time of the running spin, where 0 means idle; slotSpin is the signed number of
	 * positions to rotate.
	 */
	static long slotAnimTime = 0;
	static int slotSpin = 0;

	/**
	 * slotOffset maps a draw position to the slot it shows; slotOffsetLast keeps the mapping from
	 * before the latest selection, so a spin starts from the old arrangement.
	 */
	static int slotOffset = 0;
	static int slotOffsetLast;
	
	/**
	 * Draws inside a matrix scaled by the display factors, then pops it before the superclass
	 * draws the real buttons in screen space.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float ticks) {
		func_146276_q_();
		
		GL11.glPushMatrix();
		GL11.glScalef(displayScaleX, displayScaleY, 1);
		if (newLayout) {
			String selectedDesc = null;
			boolean animActive = slotAnimTime != 0;
			// Progress from 0 to 1: for slotSpin -2, spinSpeed[1] = 550, so 275 ms elapsed gives
			// 0.5. Reaching 1 clamps the value and clears slotAnimTime, which ends the spin.
			double spinAnim = animActive && slotSpin != 0 ? BridgeUtils.getTimeSince(slotAnimTime)/spinSpeed[(slotSpin < 0 ? -slotSpin : slotSpin)-1] : 1;
			if (spinAnim >= 1) {
				spinAnim = 1;
				slotAnimTime = 0;
			}
			
			// Shrinks the ring radius by up to 10% at mid-spin: 0.5 gives 1 - 1 * 0.1 = 0.9, while
			// 0 or 1 gives 1.
			double shrinkAnim = animActive ? 1-((spinAnim >= 0.5 ? (1-(spinAnim*2-1)) : spinAnim*2))*0.10 : 1;
			
			for (int slot = 0; slot < slotNames.length; slot++) {
				int slotVisual = slot;
				
				double angle = slotAngles[slot];
				if (animActive) {
					// During a spin, each position shows its slot from the old mapping and moves
					// from its own angle toward the angle of position slot + slotSpin.
					slotVisual = increaseSlot(slot+slotOffsetLast);
					int slotTarget = increaseSlot(slot+slotSpin);
					
					boolean direction = slotSpin > 0;
					
					double targetAngle = slotAngles[slotTarget];
					
					if (targetAngle == 360 && !direction)
						targetAngle = 0;
					
					double fromAngle = angle < targetAngle ? -angle : targetAngle - angle;
					
					double resultAngle = GLUtils.normalize360(direction ? targetAngle - angle : 
						-(360 - (fromAngle)));
					
					// The angle moves from its start by the fraction spinAnim of the computed
					// delta.
					angle = GLUtils.normalize360(angle + spinAnim*resultAngle);
				} else
					slotVisual = increaseSlot(slot+slotOffset);
				
				boolean isSelected = slotVisual == slotSelected;
				
				double radian = Math.toRadians(angle);
				
				// Ellipse centred at half the width and 65% of the height, with radii 260 and 150
				// shrunk by shrinkAnim.
				double posX = field_146294_l*0.5*displayScaleUpX + 260*shrinkAnim*displayScaleX*Math.cos(radian);
				double posY = field_146295_m*0.65*displayScaleUpY + 150*shrinkAnim*displayScaleY*Math.sin(radian);
				
				// The selected slot grows with progress up to 1.45 times: at scale 1 it is drawn
				// at (int)(40 * 1.45) = 58.
				double selectedSize = isSelected ? 1 + spinAnim*0.45 : 1;
				int characterSize = (int) (40*selectedSize*displayScaleY);
				
				String desc = getCharacterSlotDesc(slotVisual);
				
				if (isSelected)
					selectedDesc = desc;
				
				// The box is 85 x 185 scaled units, centred horizontally on the slot and reaching
				// up from its base.
				double clickBoxX = 85*displayScaleY, clickBoxY = 185*displayScaleY;
				double posXClick = posX-clickBoxX/2, posYClick = posY-clickBoxY+10*displayScaleUpY;
				
				Object[] clickBox = {
						slotVisual, clickBoxX, clickBoxY, posXClick, posYClick
				};
				
				// Overwrites the entry at this draw position; the list only grows on the first
				// frames.
				if (clickBoxList.size()-1 >= slot)
					clickBoxList.set(slot, clickBox);
				else
					clickBoxList.add(clickBox);
				
				RenderUtils.drawDetails(field_146289_q, "", desc, posXClick+3, posYClick+3, mouseX, mouseY, clickBoxX, clickBoxY, 0, 0, displayScaleX, displayScaleY);
				
				// The draw call takes the slot number one-based.
				RenderUtils.drawCharacterSlot(posX, posY, characterSize, 0, 0, field_146297_k.field_71439_g, slotVisual+1);
			}
			
			// The side panel, title and button visuals are drawn only once some slot is selected
			// and has a description.
			if (selectedDesc != null) {
				GL11.glPushMatrix();
				// Pushed forward on the z axis so the panel and text are not hidden behind the
				// character models.
				GL11.glTranslated(0, 0, 1000);
				
				String pageName = cSlotLoading ? EnumChatFormatting.GOLD+"Character Data Loading..." : "Select a Character Slot";
				RenderUtils.drawScaledText(field_146297_k, pageName, displayScaleY, field_146294_l*0.5F*displayScaleUpX, field_146295_m*0.055F*displayScaleUpY, true, 1);
				
				RenderUtils.drawRectangleDouble(panelOffset, panelOffset, panelWidth, panelHeight, 0, 0.4);
				
				// Splits on line breaks, accepting both \n and \r\n.
				String[] lines = selectedDesc.split("\\r?\\n");
				
				double textScale = 0.85*displayScaleY;
				double textSpacing = 10*textScale;
				
				double posX = panelOffset + panelWidth/2;
				// Centres the text block vertically: 12 lines at spacing 8.5 give a block of 102,
				// starting 51 above the panel centre.
				double posY = panelOffset + panelHeight/2 - (lines.length*textSpacing)/2;
				
				for (int i = 0; i < lines.length; i++) {
					String text = lines[i];
					
					double textX = posX;
					double textY = posY + i*textSpacing;
					
					// Stat lines are drawn as a label 45 units left of centre and a value 45 units
					// right; the value is taken after ": ", so a line needs the space after the
					// colon.
					if (text.startsWith("Power: ") || text.startsWith("Health: ") || text.startsWith("Spirit: ") || text.startsWith("Stamina: ")) {
						String statName = text.split(":")[0] + ":";
						String statValue = text.split(": ")[1];
						
						RenderUtils.drawScaledText(Main.mc, statName, textScale, textX-45, textY, true, 0, 0);
						RenderUtils.drawScaledText(Main.mc, statValue, textScale, textX+45, textY, true, 2, 0);
					} else
						RenderUtils.drawScaledText(Main.mc, text, textScale, textX, textY, true, 1, 0);
				}
				
				// With a persistent index of 2 (the server sent 3) and slotLoaded 1, 2 - 1 equals
				// 1, so the text reads "Last Loaded #3"; any other slotLoaded shows the per-server
				// text instead.
				String textLoaded = (slotLoadedPersistent-1 != slotLoaded ? "Last Loaded on This Server #"+slotLoaded : "Last Loaded #"+(slotLoadedPersistent+1));
				RenderUtils.drawScaledText(Main.mc, textLoaded, textScale, posX, panelOffset+40, true, 1, 0);
				
				// Pops only the z translation; the button visuals below are still inside the scale
				// matrix.
				GL11.glPopMatrix();
				
				// RETURN BUTTON
				double buttonWidth = 45, buttonHeight = 15, buttonOffset = 6;
				RenderUtils.drawRectangleDouble(panelOffset+buttonOffset, panelOffset+buttonOffset, buttonWidth, buttonHeight, 0, 0.25);
				String text = EnumChatFormatting.GOLD+"Return";
				RenderUtils.drawScaledText(Main.mc, text, 0.8, panelOffset+buttonOffset+buttonWidth/2, panelOffset+buttonOffset+buttonHeight/2-2, false, 1);
				
				// GLOBAL CHEST BUTTON
				if (!ClientUtils.checkInHub()) {
					buttonWidth = 65;
					// Uses the same geometry as button -2 in setup, so the drawn box matches the
					// clickable area.
					RenderUtils.drawRectangleDouble(panelOffset-buttonOffset+panelWidth-buttonWidth, panelOffset+buttonOffset, buttonWidth, buttonHeight, 0, 0.25);
					text = EnumChatFormatting.GOLD+"Global Chest";
					RenderUtils.drawScaledText(Main.mc, text, 0.8, panelOffset-buttonOffset+panelWidth-buttonWidth/2, panelOffset+buttonOffset+buttonHeight/2-2, false, 1);
				}
				
				// LOAD BUTTON
				buttonWidth = 80;
				RenderUtils.drawRectangleDouble(panelOffset+panelWidth/2-buttonWidth/2, panelOffset+panelHeight-buttonHeight-buttonOffset, buttonWidth, buttonHeight, 0, 0.4);
				
				String hoverText = slotSelected != -1 ? EnumChatFormatting.GREEN+"Click to Load your Selected Slot!" : "Select a Slot above to Load";
				RenderUtils.drawDetails(field_146297_k.field_71466_p, "", hoverText, panelOffset+panelWidth/2-buttonWidth/2+3, panelOffset+panelHeight-buttonHeight-3, mouseX, mouseY, buttonWidth, buttonHeight, displayScaleX);
				
				text = slotSelected != -1 ? EnumChatFormatting.GREEN+"Load" : EnumChatFormatting.GRAY+"Load";
				RenderUtils.drawScaledText(Main.mc, text, 0.8, panelOffset+panelWidth/2, panelOffset+panelHeight-buttonHeight/2-buttonOffset-2.5, false, 1);
			}
		} else {
			// Grid layout: frame, header buttons, one card per slot, the load button and any
			// recent error.
			RenderUtils.drawRectangleDouble(guiX, guiY, guiWidth, guiHeight, 0, 0.25);
			String text = EnumChatFormatting.GRAY+"Choose Your Character Slot";
			RenderUtils.drawBasicText(Main.mc, text, guiX+guiWidth/2, guiY+12, false, 1);
			
			// RETURN BUTTON
			double buttonWidth = 35, buttonHeight = 12;
			RenderUtils.drawRectangleDouble(guiX, guiY-buttonHeight-2, buttonWidth, buttonHeight, 0, 0.25);
			text = EnumChatFormatting.GRAY+"Return";
			RenderUtils.drawScaledText(Main.mc, text, 0.8, guiX+4, guiY-buttonHeight+2, false, 0);
			
			if (!ClientUtils.checkInHub()) {
				buttonWidth = 55;
				RenderUtils.drawRectangleDouble(guiX+guiWidth-buttonWidth, guiY-buttonHeight-2, buttonWidth, buttonHeight, 0, 0.25);
				text = EnumChatFormatting.GRAY+"Global Chest";
				RenderUtils.drawScaledText(Main.mc, text, 0.8, guiX+guiWidth-buttonWidth+4, guiY-buttonHeight+2, false, 0);
			}
			
			for (int slot = 0; slot < slotNames.length; slot++) {
				int column = slot >= countPerRow ? 1 : 0;
				int row = column == 1 ? slot-countPerRow : slot;
				
				double posX = guiX+5 + row*(widthGap);
				double posY = guiY+30 + column*heightGap;
				
				// GuiRender.characterSlot is compared as a one-based number, hence slot + 1.
				boolean isLoaded = slot+1 == GuiRender.characterSlot;
				boolean isSelected = slot == slotSelected;
				
				String slotName = "Slot #"+(slot+1) + EnumChatFormatting.GRAY +" ("+slotNames[slot]+")";
				
				int color = 0;
				// When a slot is both loaded and selected, the loaded colour wins.
				int slotColor = isLoaded ? ClientUtils.pingColorCodes[0] : isSelected ? 16776960 : 16777215;
				double alpha = 0.4, slotAlpha = 0.6;
				
				RenderUtils.drawRectangle(posX, posY, barWidth1, barHeight1, color, alpha);
				RenderUtils.drawRectangle(posX+1, posY+1, barWidth1-2, barHeight1-2, slotColor, (isLoaded || isSelected) ? 0.8 : 0.3);
				
				if (isLoaded || isSelected)
					RenderUtils.drawRectangle(posX+4, posY+4, barWidth1-8, barHeight1-8, color, 0.85);
				
				RenderUtils.drawRectangleDouble(posX+barWidth1+2, posY, barWidth2, barHeight2, color, alpha);
				RenderUtils.drawGradient(posX+barWidth1+2, posY+barHeight2-1, barWidth2, 1, slotColor, 4210752, slotAlpha);
				
				text = (isLoaded ? EnumChatFormatting.LIGHT_PURPLE : isSelected ? EnumChatFormatting.YELLOW : EnumChatFormatting.WHITE) +slotName;
				RenderUtils.drawScaledText(Main.mc, text, 0.65, posX+barWidth1+5, posY+4, false, 0);
				
				// Info is looked up by slot index and is null when the cached list is too short.
				Object[] dataArray = cSlotBasicInfo.size()-1 >= slot ? cSlotBasicInfo.get(slot) : null;
				
				String characterName = "";
				String raceName = "";
				String className = "";
				int level = 0;
				int strength = 0, dex = 0, con = 0;
				int wil = 0, eng = 0, spi = 0;
				String lastPlayed = "";
				
				// Only a first field equal to "N/A" counts as no data here; the ring layout also
				// rejects an empty one.
				boolean hasData = dataArray != null && !dataArray[0].equals("N/A");
				
				RenderUtils.drawRectangleDouble(posX, posY+barHeight1+2, barWidth3, barHeight3, color, alpha);
				// Draws one line while loading or when there is no data, otherwise five.
				for (int i = 0; i < ((!hasData || cSlotLoading) ? 1 : 5); i++) {
					double scale = 0.5;
					
					if (cSlotLoading)
						text = "Basic Info Loading...";
					else if (hasData) {
						text = i == 0 ? EnumChatFormatting.GRAY+"Name: "+EnumChatFormatting.YELLOW+characterName :
							i == 1 ? raceName+EnumChatFormatting.GRAY+", "+className+EnumChatFormatting.GRAY+", Lv. "+EnumChatFormatting.YELLOW+Methods.numSep(level) :
								i == 2 ? BridgeUtils.statNames[0]+": "+Methods.numSep(strength)+" "+BridgeUtils.statNames[1]+": "+Methods.numSep(dex)+" "+BridgeUtils.statNames[2]+": "+Methods.numSep(con) :
									i == 3 ? BridgeUtils.statNames[3]+": "+Methods.numSep(wil)+" "+BridgeUtils.statNames[4]+": "+Methods.numSep(eng)+" "+BridgeUtils.statNames[5]+": "+Methods.numSep(spi) :
										i == 4 ? EnumChatFormatting.GRAY+"Last Played: "+lastPlayed : "";
						
						// Longer text gets a smaller scale: a width of 100 gives 0.55 - 0.095 =
						// 0.455.
						scale = 0.55-(0.00095*field_146289_q.func_78256_a(text));
					} else
						text = EnumChatFormatting.GRAY+(isLoaded ? "This Slot is currently loaded!" : slotDesc[slot]);
					
					RenderUtils.drawScaledText(Main.mc, text, scale, posX+3, posY+barHeight1+5+i*5, false, 0, hasData ? 60 : 25);
				}
				
				String hoverText = (isLoaded ? EnumChatFormatting.LIGHT_PURPLE+"You are already on " : (isSelected ? EnumChatFormatting.YELLOW+"Click to Switch to " : "Click to Select "))+slotName;
				RenderUtils.drawDetails(field_146297_k.field_71466_p, "", hoverText, posX+3, posY+3, mouseX, mouseY, widthGap-10, heightGap-10, displayScaleX);
			}
			
			// LOAD BUTTON
			buttonWidth = 65;
			buttonHeight = 12;
			RenderUtils.drawRectangleDouble(guiX+guiWidth/2-buttonWidth/2, guiY+guiHeight-buttonHeight-6, buttonWidth, buttonHeight, 0, 0.4);
			
			String hoverText = slotSelected != -1 ? EnumChatFormatting.GREEN+"Click to Load your Selected Slot!" : "Select a Slot above to Load";
			RenderUtils.drawDetails(field_146297_k.field_71466_p, "", hoverText, guiX+guiWidth/2-buttonWidth/2+3, guiY+guiHeight-buttonHeight-3, mouseX, mouseY, buttonWidth, buttonHeight, displayScaleX);
			
			text = slotSelected != -1 ? EnumChatFormatting.GREEN+"Load" : EnumChatFormatting.GRAY+"Load";
			RenderUtils.drawScaledText(Main.mc, text, 0.8, guiX+guiWidth/2, guiY+guiHeight-buttonHeight-2, false, 1);
			
			// The error shows for 5000 ms after setMessage, and only in this layout.
			float timeSince = BridgeUtils.getTimeSince(lastMessage);
			float duration = 5000;
			if (message != null && timeSince <= duration) {
				text = EnumChatFormatting.RED+Translate.get("General.Error")+": "+EnumChatFormatting.GRAY+message;
				RenderUtils.drawDurationMessage(field_146297_k, text, 0.7F, guiX+guiWidth/2, guiY+guiHeight+5, duration, timeSince, 70);
			}
		}
		// Restores the unscaled matrix so the superclass buttons and overlays draw in screen
		// coordinates.
		GL11.glPopMatrix();
		
		super.func_73863_a(mouseX, mouseY, ticks);
		
		ClientUtils.drawInfoDisplay(Main.mc.field_71466_p, "inMenu");
		RenderUtils.renderDetails(mouseX, mouseY, field_146289_q);
	}
	
	// wraps a slot index back into the range of slotNames
	static int increaseSlot(int input) {
		// Wraps only once, so inputs from -8 to 15 are handled: -3 becomes 5 and 9 becomes 1.
		if (input < 0)
			input = input + slotNames.length;
		
		if (input > slotNames.length-1)
			input = input - slotNames.length;
			
		return input;
	}
	
	/**
	 * Builds the panel text as newline-separated lines: heading, source or loaded line, then
	 * either a loading line or the data lines, and finally an action hint.
	 */
	static String getCharacterSlotDesc(int slot) {
		String slotName = EnumChatFormatting.YELLOW+"Character Slot #"+(slot+1);
		boolean isLoaded = slot+1 == GuiRender.characterSlot;
		boolean isSelected = slot == slotSelected;
		
		String desc = slotName;
		
		desc = desc + "\n" + EnumChatFormatting.GRAY+(isLoaded ? "This Slot is currently loaded!" : slotDesc[slot]);
		
		if (cSlotLoading)
			desc = desc + "\n" + "Info Loading...";
		else {
			Object[] dataArray = cSlotBasicInfo.size()-1 >= slot ? cSlotBasicInfo.get(slot) : null;
			// Rejects both "N/A" and an empty first field before the numeric fields are parsed.
			boolean hasData = dataArray != null && !dataArray[0].equals("N/A") && !((String)dataArray[0]).isEmpty();
			
			if (hasData) {
				// Fields used: 0 character data, 2 race id, 3 class id, 4 level, 9 last played; a
				// non-numeric value in fields 2 to 8 throws NumberFormatException.
				String characterData = (String) dataArray[0];
				String characterName = CharacterUtils.getCharacterNameData(characterData);
				String raceName = BridgeUtils.getRaceName(Integer.parseInt((String) dataArray[2]), false);
				String className = BridgeUtils.getClassName(Integer.parseInt((String) dataArray[3]), false);
				int level = Integer.parseInt((String) dataArray[4]);
				Integer.parseInt((String) dataArray[5]);
				Integer.parseInt((String) dataArray[6]);
				Integer.parseInt((String) dataArray[7]);
				Integer.parseInt((String) dataArray[8]);
				String lastPlayed = (String) dataArray[9];
				
				desc = desc + "\n";
				desc = desc + "\n" + EnumChatFormatting.GRAY+"Name: "+EnumChatFormatting.YELLOW+characterName;
				desc = desc + "\n" + raceName+EnumChatFormatting.GRAY+", "+className+EnumChatFormatting.GRAY+", Lv. "+EnumChatFormatting.YELLOW+Methods.numSep(level);
				// These four lines always carry "N/A" as their value, in the "Name: value" form
				// the panel splits.
				desc = desc + "\n" + BridgeUtils.newStatNames[0]+": N/A";
				desc = desc + "\n" + BridgeUtils.newStatNames[1]+": N/A";
				desc = desc + "\n" + BridgeUtils.newStatNames[2]+": N/A";
				desc = desc + "\n" + BridgeUtils.newStatNames[3]+": N/A";
				desc = desc + "\n" + EnumChatFormatting.GRAY+"Last Played: "+lastPlayed;
			}
			
			// Hint priority: no data, then already loaded, then selected, then selectable.
			desc = desc + "\n\n" + (!hasData ? "You do not have Data on " : (isLoaded ? EnumChatFormatting.LIGHT_PURPLE+"You are already on " : (isSelected ? EnumChatFormatting.AQUA+"Click to Switch to " : EnumChatFormatting.GREEN+"Click to Select ")))+slotName;
		}
		
		return desc;
	}
	
	/**
	 * Picks the shorter spin direction. Positions 1-4 (newPos 2-5) give slotSpin = 1 - newPos,
	 * from -1 to -4. Positions 5-7 (newPos 6-8) give 9 - newPos, from 3 to 1. Position 0 gives 0,
	 * which ends at once.
	 */
	static void selectCharacterSlot(int slot, int slotVisual, boolean animate) {
		int newPos = slot+1;
		int startPos = 1;
		
		if (animate) {
			slotAnimTime = System.currentTimeMillis();
			
			boolean moveStyle = newPos > startPos && newPos - startPos > 4;
			slotSpin = moveStyle ? (newPos-(slotNames.length+startPos))*-1 : startPos-newPos;
		}
		
		// Keeps the old offset for the spin, then sets the new one to slotVisual - 8 so the chosen
		// slot lands at position 0.
		slotOffsetLast = slotOffset;
		slotOffset = slotVisual-slotNames.length;
		slotSelected = slotVisual;
	}
	
	/**
	 * Loads only when a slot is selected, the player is outside the hub and data has loaded. It
	 * sends -(index + 1), e.g. index 2 sends -3, then closes the screen.
	 */
	void loadCharacterSlot() {
		if (slotSelected != -1) {
			if (ClientUtils.checkInHub())
				setMessage("You cannot Switch Slots in the Hub!");
			else {
				if (!BridgeUtils.isDataLoaded()) {
					setMessage("You must wait for your data to load (5 seconds) before attempting to switch character slots!");
				} else {
					BridgePD.tellServer(-(slotSelected+1));
					Main.mc.func_147108_a((GuiScreen)null);
				}
			}
		} else
			setMessage("You must select a Slot from the options above first!");
	}
	
	@Override
	public boolean func_73868_f() {
		return false;
	}
	
	void setMessage(String message) {
		this.message = message;
		lastMessage = System.currentTimeMillis();
	}
	
	// Info
	public static ArrayList<Object[]> cSlotBasicInfo = new ArrayList<Object[]>();
	/**
	 * Cached across screen openings; checkBasicInfo refills it only when it is empty.
	 */
	public static boolean cSlotLoading = false;
	/**
	 * Expects "~"-separated fields: a one-based persistent slot, then the slotLoaded value, then
	 * one "$"-separated entry per slot in order, each appended to the cache.
	 */
	public static void receiveBasicInfo(String data) {
		String[] dataArray = data.split("~");
		
		for (int i = 0; i < dataArray.length; i++) {
			String entry = dataArray[i];
			
			if (i == 0) {
				// A first field of "3" gives index 2 for both persistent and selected, and
				// selecting without animation puts that slot at the front.
				slotLoadedPersistent = slotSelected = Integer.parseInt(entry)-1;
				selectCharacterSlot(slotLoadedPersistent, slotLoadedPersistent, false);
			} else if (i == 1) slotLoaded = Integer.parseInt(entry);
			else {
				Object[] entryArray = entry.split("\\$");
				cSlotBasicInfo.add(entryArray);
			}
		}
		
		// Clearing the flag makes both layouts switch from loading text to slot data.
		cSlotLoading = false;
	}
	
	public static void checkBasicInfo() {
		// The loading flag is set only when a request is actually sent.
		if (cSlotBasicInfo.isEmpty()) {
			BridgePD.tellServer("cSlotBasicInfo");
			cSlotLoading = true;
		}
	}
}
