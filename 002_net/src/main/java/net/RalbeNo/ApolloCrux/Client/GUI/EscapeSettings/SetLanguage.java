/*
 * Shows a panel listing every language known to Translate, lets the player pick one by clicking
 * its row, and applies it through Translate.setLanguage. The init method works out a scale from
 * OnScreen, centres the panel in scaled units, and adds blank-textured CustomButtons over the
 * return tab, the finish button and each language row. The draw method paints the matching
 * rectangles and text at the same positions under a GL scale, so the click areas line up with what
 * is drawn. Clicks go to selectLanguage or setLanguage, which share languageSelected. A failed
 * apply stores an error and a timestamp, and the error is shown for five seconds.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomButton;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

public class SetLanguage extends GuiScreen {

	/**
	 * Screen that the return tab reopens. When it is an EscapeMenu, init also reports the visit to
	 * the server and draw adds the in-menu info display.
	 */
	GuiScreen originGUI = null;
	
	/**
	 * Set together with lastMessage by setMessage. Once set it is never cleared; draw stops
	 * showing it when more than 5000 ms have passed since lastMessage.
	 */
	String message = null;
	long lastMessage = 0;
	
	/**
	 * displayScaleX/Y are passed to glScalef when drawing. The ScaleUp values are their
	 * reciprocals and turn real screen size into scaled units. Init recomputes all four each time
	 * it runs.
	 */
	float displayScaleX = 1f;
	float displayScaleUpX = 1f;
	
	float displayScaleY = 1f;
	float displayScaleUpY = 1f;

	/**
	 * Top-left corner of the panel in scaled units. Init places buttons from it and draw paints
	 * from it, so both must use the same values.
	 */
	double guiX,guiY;
	int guiWidth = 214;
	int guiHeight = 254;
	

	
	/**
	 * Each row is barHeight tall with a 2-unit gap, so heightGap is 15. heightGap is fixed when
	 * the object is built, so changing barHeight later does not update it. A row holds a square
	 * box, then the 150-wide name bar, then the 43-wide rate bar.
	 */
	double barHeight = 13;
	double heightGap = barHeight+2;
	double barWidth1 = barHeight;
	double barWidth2 = 150;
	double barWidth3 = 43;
	
	/**
	 * -1 means no language is picked. Otherwise it is a row index, which is also that row's button
	 * id and the index passed to Translate.
	 */
	int languageSelected = -1;
	
	public SetLanguage(GuiScreen originGUI)
	{
		this.originGUI = originGUI;
		

	}
	/**=======================================================================================
	 * Adds the buttons (and other controls) to the screen in question.
	 ========================================================================================*/
	public void func_73866_w_()
	{

		
		// The superclass init runs first; the buttons below are then added to the button list.
		super.func_73866_w_(); //Initialize

		//Whenever resizing happens, we have to call this on init
		float scaleFactor = 2f;
		displayScaleX = OnScreen.getScreenScaleWidth(scaleFactor);
		// pow(x, -1) is 1/x; for example, a scale of 0.5 gives 2, so a 427-wide screen spans 854
		// scaled units.
		displayScaleUpX = (float) Math.pow(displayScaleX,-1);
		displayScaleY = OnScreen.getScreenScaleHeight(scaleFactor);
		displayScaleUpY = (float) Math.pow(displayScaleY,-1);
		
		//GUI positioning
		guiX = ((field_146294_l*displayScaleUpX)-guiWidth)/2.0f;
		// Together with guiX above, this centres the 214×254 box in scaled space. For example, a
		// scaled height of 480 gives guiY = (480-254)/2 = 113.
		guiY = (field_146295_m*displayScaleUpY-guiHeight)/2.0f;

		

		int languageCount = Translate.languageCount;
		
		double width = guiWidth;
		// The panel grows with the language count; for example, 4 languages give 24 + 4·15 + 21 =
		// 105.
		double height = (24 + languageCount*heightGap)+21; //size of drawn GUI rectangle
		
		double buttonWidth,buttonHeight;

		
		//ROW 1 - MENU
		buttonWidth = 35; //width of sub-menu button
		buttonHeight = 12; //height of sub-menu button
		// Button id -2 is the return tab, sitting 14 units above the panel's top edge.
		field_146292_n.add(new CustomButton(-2, guiX, guiY-buttonHeight-2, 0,0,buttonWidth,buttonHeight,"dbapollo:textures/misc/blank.png",this,1f));
			

		//ROW 2 - FINISH
		buttonWidth=80;
		buttonHeight=12;
		// Button id -1 is the finish button, centred at guiX+107-40 and placed 17 units above the
		// panel's bottom.
		field_146292_n.add(new CustomButton(-1, guiX + (width/2.0f)-buttonWidth/2.0f, guiY+height-buttonHeight-5, 0,0,buttonWidth,buttonHeight,"dbapollo:textures/misc/blank.png",this,1f));
		
		
		// Row buttons take ids 0..count-1, so they never collide with -1 or -2. Each button covers
		// the box and the name bar (13+150 wide) but not the rate bar.
		for(int languageID=0;languageID<languageCount;languageID++) {
			double posX = guiX+3;
			double posY = guiY+24+languageID*(barHeight+2);
			field_146292_n.add(new CustomButton(languageID, posX+1, posY+1, 0,0,barHeight+barWidth2,barHeight-2,"dbapollo:textures/misc/blank.png",this,1f));
		}
		
		if(originGUI instanceof EscapeMenu)
		{
			// Sent on every init call while the origin is an EscapeMenu, not just on the first
			// one.
			BridgePD.tellServer("stat:setLanguage");
		}
	}
	


	/**=======================================================================================
	 * Actions for when buttons are pressed.
	 ========================================================================================*/
	protected void func_146284_a(GuiButton button)
	{
		
		
		if(button.field_146127_k == -2) //Return
		{
			field_146297_k.func_147108_a(originGUI);
		}
		else if(button.field_146127_k == -1) //Set language
		{
			setLanguage();
		}
		else
		{
			// Any id other than -2 or -1 is a row index.
			selectLanguage(button.field_146127_k);
			
		}
		
		
	}
	
	/**=======================================================================================
	 * Draws the screen and all the components in it.
	 ========================================================================================*/
	@Override
	public void func_73863_a(int mouseX, int mouseY, float ticks)
	{
		func_146276_q_(); //Draw default background
		
	//--------BACKGROUND RECTANGLE
		GL11.glPushMatrix();
		// Everything up to glPopMatrix is drawn in scaled units, matching the coordinates init
		// computed.
		GL11.glScalef(displayScaleX, displayScaleY, 1F);

		int languageCount = Translate.languageCount;


		double width = guiWidth;
		// Uses 25 where init used 24. The finish rectangle below subtracts 6 instead of 5, so both
		// resolve to guiY + initHeight - 17 and stay lined up with the button.
		double height = (25 + languageCount*heightGap)+21; //size of drawn GUI rectangle
		
		double buttonWidth,buttonHeight;
		
		
		//Background rectangle
		double ba = 0.25D;
		RenderUtils.drawRectangleDouble(guiX, guiY, width, height, 0x000000, ba);
		
		
		
		String text;
		
		text = EnumChatFormatting.YELLOW + Translate.get("Language.Title");
		RenderUtils.drawBasicText(Main.mc, text, guiX+guiWidth/2, guiY+12, false, 1);
		
		//ROW 1 - MENU
		buttonWidth = 35; //width of sub-menu button
		buttonHeight = 12; //height of sub-menu button
		RenderUtils.drawRectangleDouble(guiX, guiY-buttonHeight-2, buttonWidth, buttonHeight, 0x000000, 0.25D);
		text = EnumChatFormatting.GRAY+ Translate.get("General.Return");
		RenderUtils.drawScaledText(Main.mc, text, 0.8D, guiX+4, (guiY-buttonHeight+2), false, 0);
		
		//Draw language icons!
		for(int languageID=0;languageID<languageCount;languageID++) {
			String languageString = Translate.getLanguageString(languageID);
			double posX = guiX+3;
			double posY = guiY+24+languageID*heightGap;
			
			// Selection is tracked apart from the active language; the name colour further down
			// reflects Translate.language instead.
			boolean isSelected = languageSelected == languageID;
			
			String languageName = Translate.getLanguageName(languageID);
			double translateRate = Translate.getTranslationRate(languageID);
			// Gives a 0–4 index that picks both the gradient colour and the text colour, so the
			// two arrays must stay the same length and order.
			int languageColorInt = colorLanguageInt(translateRate);
			int color = 0x000000;
			int languageColor = languageColorCodes[languageColorInt];

			double alpha = 0.40D; //outline alpha
			double languageAlpha = 0.60D;
			
			RenderUtils.drawRectangleDouble(posX, posY, barHeight, barHeight, color, alpha);
			
			// The inner square turns yellow and more opaque for the selected row, and a dark
			// centre dot is added below.
			RenderUtils.drawRectangle(posX+1, posY+1, barHeight-2, barHeight-2, isSelected?0xFFFF00:0xFFFFFF, isSelected?0.8D : 0.3D);
			
			if(isSelected)
			{
				RenderUtils.drawRectangle(posX+4, posY+4, barHeight-8, barHeight-8, color, 0.85D);
			}
			
			text = (isSelected ? (EnumChatFormatting.YELLOW+" ") : Translate.get("General.ClickSelect")+" " )+languageName;
			
			// The hover detail covers the same box-plus-name area as the row's button.
			RenderUtils.drawDetails(field_146297_k.field_71466_p,"", text, posX+4, posY+4, mouseX, mouseY, barHeight+barWidth2, barHeight-2, displayScaleX);

			posX += (barHeight+1);
			//Language Name
			RenderUtils.drawRectangle(posX, posY, barWidth2, barHeight, color, alpha);

			RenderUtils.drawGradient(posX, posY+barHeight-1, barWidth2, 1, languageColor, 0x404040, languageAlpha);
			// Yellow marks the language that is currently active, whatever is selected.
			text = ( languageString.equals(Translate.language) ? EnumChatFormatting.YELLOW : EnumChatFormatting.AQUA) + languageName;
			RenderUtils.drawScaledText(Main.mc, text, 0.7D, (posX+3), (posY+4), false, 0);
			posX += (barWidth2+1);


			
			//Language Rate
			RenderUtils.drawRectangleDouble(posX, posY, barWidth3, barHeight, color, alpha);
			RenderUtils.drawGradient(posX, posY+barHeight-1, barWidth3, 1, languageColor, 0x404040, languageAlpha, false, true);
			text = (EnumChatFormatting.GRAY+ Translate.get("Language.Rate") + ": " + languageColors[languageColorInt] +  BridgeUtils.convertDecimalToPercent((float)(1+translateRate)) );
			
			RenderUtils.drawScaledText(Main.mc, text, 0.7D, (posX+3), (posY+4), false, 0);
			text = Translate.get("Language.RateDesc");
			RenderUtils.drawDetails(field_146297_k.field_71466_p,"", text, posX+3, posY+3, mouseX, mouseY, barWidth3, barHeight, displayScaleX);
			
			
			
		}
		

		
		//ROW 2 - FINISH
		buttonWidth=80;
		buttonHeight=12;
		RenderUtils.drawRectangleDouble(guiX + (width/2.0f)-buttonWidth/2.0f, guiY+height-buttonHeight-6, buttonWidth, buttonHeight, 0x000000, 0.4D);
		
		// The finish label changes to the "set" text once any row is picked.
		text = (languageSelected != -1 ? (EnumChatFormatting.GREEN+Translate.get("Language.Set")) : Translate.get("Language.Select"));
		RenderUtils.drawDetails(field_146297_k.field_71466_p,"", text, guiX + (width/2.0f)-buttonWidth/2.0f+3, guiY+height-buttonHeight-3, mouseX, mouseY, buttonWidth, buttonHeight, displayScaleX);

		
		text = (languageSelected != -1 ? (EnumChatFormatting.GREEN+Translate.get("Language.SetLang")) : EnumChatFormatting.GRAY+Translate.get("Language.SelectLang")+"" );
		RenderUtils.drawScaledText(Main.mc, text, 0.8D, (guiX + (width/2.0f)), guiY+height-buttonHeight-2, false, 1);
		
		//Error message
		
		float timeSince = BridgeUtils.getTimeSince(lastMessage);
		
		float duration = 5000;
		
		// The error shows only while timeSince is at most duration, which is 5000.
		if(message != null && timeSince <= duration)
		{
			text = EnumChatFormatting.RED + Translate.get("General.Error")+": "+EnumChatFormatting.GRAY+ message;
			RenderUtils.drawDurationMessage(field_146297_k, text, 0.7f, guiX + (width/2.0f), guiY+height+5, duration, timeSince, +70);
		}
			

		
		
		
		
		GL11.glPopMatrix();

		// Drawn after glPopMatrix, so the info display uses unscaled screen coordinates.
		if(originGUI instanceof EscapeMenu)
		{
			ClientUtils.drawInfoDisplay(Main.mc.field_71466_p,"inMenu");
		}

		
		
		// The superclass draws the buttons over the panel, then renderDetails runs last so hover
		// details sit on top.
		super.func_73863_a(mouseX, mouseY, ticks);
		
		
		RenderUtils.renderDetails(mouseX, mouseY, field_146289_q);
	}
	
	public void func_73876_c()
	{
		
	}
	
	
	@Override
    public boolean func_73868_f()
    {
        return false;
    }

	
	
	void selectLanguage(int selected)
	{
		// A repeat click on the same row applies it; there is no timing involved. For example,
		// clicking row 2 selects it, and clicking row 2 again calls setLanguage with 2.
		boolean doubleClick = languageSelected == selected;
		
		languageSelected = selected;
		
		if(doubleClick)
		{
			setLanguage();
		}
		
	}
	
	void setLanguage()
	{
		// With nothing picked, nothing changes; instead an error is queued for draw to show.
		if(languageSelected != -1)
		{
			Translate.setLanguage(languageSelected);
		}
		else
		{
			setMessage(Translate.get("Language.Error"));
		}
	}
	
	/**
	 * Indexed by colorLanguageInt; entry i matches languageColorCodes[i].
	 */
	static EnumChatFormatting[] languageColors =
	{	EnumChatFormatting.AQUA,
		EnumChatFormatting.GREEN,
		EnumChatFormatting.GOLD,
		EnumChatFormatting.RED,
		EnumChatFormatting.DARK_RED,
	
	};
	
	static int[] languageColorCodes =
	{	0x00FFFF,
		0x55FF55,
		0xFFAA00,
		0xFF5555,
		0xAA0000,
	
	};
	
	/**
	 * Exactly 1 gives 0. From 0.85 up to just under 1 gives 1, as does anything above 1. Then come
	 * 0.60 and 0.30 thresholds. Anything below 0.30, including negatives, gives 4. For example,
	 * 0.7 gives 2.
	 */
	static int colorLanguageInt(double rate)
	{
		if(rate == 1)
		{
			return 0; //AQUA
		}
		else if(rate >= 0.85D)
		{
			return 1; //GREEN
		}
		else if(rate >= 0.60D)
		{
			return 2; //GOLD
		}
		else if(rate >= 0.30D)
		{
			return 3; //RED
		}
		return 4; //DARK_RED
	}
	
	void setMessage(String message)
	{
		this.message = message;
		// The timestamp is what the five-second display window is measured from.
		lastMessage = System.currentTimeMillis(); //Set time since last action
	}
}
