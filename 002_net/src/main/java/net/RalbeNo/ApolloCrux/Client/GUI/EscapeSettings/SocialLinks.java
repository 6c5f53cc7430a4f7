/*
 * Shows a fixed 254×254 panel of link buttons that open URLs held by UrlWalker, plus a return
 * button to originGUI. The button list is cleared and rebuilt on every draw call, so positions
 * follow the current screen size. Init only reports the visit to the server. Button 0 returns, and
 * ids 1–6 follow the order of buttonNames.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.UrlWalker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;

public class SocialLinks extends GuiScreen 
{
	GuiScreen originGUI = null;

		
	
	//Size for background

	int guiWidth = 254; 
	/**
	 * The panel size, which is also the region copied from helpMenu.png.
	 */
	int guiHeight = 254; 
	
	/**
	 * The order must match ids 1–6 in the click handler; entry i becomes button id i+1.
	 */
	String[] buttonNames = new String[] {
			EnumChatFormatting.DARK_RED + "You" + EnumChatFormatting.WHITE + "Tube" + EnumChatFormatting.GOLD + " Channel"
			,EnumChatFormatting.AQUA + "Twitter"
			,EnumChatFormatting.BLUE + "Blue" + EnumChatFormatting.AQUA + "sky"
			,EnumChatFormatting.BLUE + "Discord"
			,EnumChatFormatting.YELLOW + "Server " + EnumChatFormatting.WHITE + "Store"
			,EnumChatFormatting.GREEN + "Info " + EnumChatFormatting.DARK_GREEN + "Sheet"
	};
	
	//CONSTRUCTOR
	public SocialLinks(GuiScreen originGUI)
	{
		this.originGUI = originGUI;
	}


	
	@Override
	public void func_73863_a(int x, int y, float ticks) 
	{
		//Position over center
		int guiX = (field_146294_l-guiWidth)/2;
		// Centres the panel; for example, a 480-wide screen gives guiX = (480-254)/2 = 113.
		int guiY = (field_146295_m-guiHeight)/2;
		
	
		func_146276_q_(); //Background and whatnot
		
	//--------BACKGROUND RECTANGLE
		RenderUtils.bindTexture(EscapeMenu.texturePath + "helpMenu.png");
		FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
		
		// Copies a 254×254 area from the bound texture, starting at texture offset (1,1).
		func_73729_b(guiX, guiY, 1,1, guiWidth, guiHeight);

		// Without this clear, every frame would append another full set of buttons.
		field_146292_n.clear(); //Clean original list
		

	//------------------------------------------------------------------
	//TITLE
	//------------------------------------------------------------------
		
		String title = EnumChatFormatting.BOLD + "Dragon Block Apollo Social Links";
		// guiX+127 is the panel's horizontal centre, and subtracting half the text width centres
		// the title.
		field_146297_k.field_71456_v.func_73731_b(fr, title, guiX+127 - fr.func_78256_a(title)/2, guiY+10, 0xFFFFFF);
		
	//------------------------------------------------------------------
	//RETURN BUTTON
	//------------------------------------------------------------------
		field_146292_n.add(new GuiButton(0, (guiX-48), (guiY + 231), 40, 20, EnumChatFormatting.WHITE + "Return"));

	//-----------------------------------------------------------------
	//CONTENT
	//-----------------------------------------------------------------
		
		for(int i=0;i<buttonNames.length;i++)
		{
			// Each button is 30 wider than its label, centred on guiX+127, with rows 32 apart from
			// guiY+42. For example, a 70-wide label gives a 100-wide button at guiX+77.
			String buttonName = buttonNames[i];
			
			//link button
			field_146292_n.add(new GuiButton(i+1, (guiX+127 - (30+field_146289_q.func_78256_a(buttonName))/2), (guiY + 42+32*i), (30+field_146289_q.func_78256_a(buttonName)), 20,  EnumChatFormatting.YELLOW + buttonName));
		}
		
		if(originGUI instanceof EscapeMenu)
		{
			ClientUtils.drawInfoDisplay(fr,"inMenu");
		}
		
	//-------------------------------------------------------------------
		super.func_73863_a(x, y, ticks);
	}

	@Override
    public boolean func_73868_f()
    {
        return false;
    }
	
	public void func_73866_w_()
	{
		super.func_73866_w_();
		
		// Sent every time init runs.
		BridgePD.tellServer("stat:socialLinks"); 
	}


	
	 /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    protected void func_146284_a(GuiButton button)
    {
    	// Returns early so that the URL lookup below is skipped.
    	if(button.field_146127_k == 0)
    	{
    		//Return
    		field_146297_k.func_147108_a(originGUI);
    		return;
    	}

    	String url = null;

    	//---------------------YOUTUBE URL
    	if(button.field_146127_k == 1)
    	{
    		url = UrlWalker.youtubeUrl;
    	}
    	
    	if(button.field_146127_k == 2)
    	{
    		url = UrlWalker.twitterUrl;
    	}
    	
    	if(button.field_146127_k == 3)
    	{
    		url = UrlWalker.blueskyUrl;
    	}
    	
    	if(button.field_146127_k == 4)
    	{
    		url = UrlWalker.discordUrl;
    	}
    	
    	if(button.field_146127_k == 5)
    	{
    		url = UrlWalker.shopUrl;
    	}
    	
    	if(button.field_146127_k == 6)
    	{
    		url = UrlWalker.sheetUrl;
    	}

    	
    	// url stays null for any id outside 1–6 and is passed on unchanged.
    	UrlWalker.openUrl(url);
    }
    

}
