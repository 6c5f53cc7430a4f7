/*
 * Stage selection screen. It fills the background with a preview of the selected stage and lays
 * out a 4x8 grid of stage buttons, one slot of which holds the random-select button with id 77.
 * Hovering a ChallengerStageButton writes its id into the shared stageSelected field, which this
 * screen reads to pick the preview. Clicking a button sends its id to the server. While id 77 is
 * selected, the preview cycles through random stages every 800 ms.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ChallengerStage extends GuiScreen {
	/**
	 * Static state shared with ChallengerStageButton, which writes stageSelected while a button is
	 * hovered.
	 */
	public static int stageSelected = 1, randomStage = 1;
	static long randomStageTime = -1L;
	public static float guiX = 1f, guiY = 1f;
	public static int guiX2 = -1, guiY2 = -1;
	public static int stageCount = 17;
	public static int arenaCount = 4;
	
	long startTime = 0L, curTime = 0L;
	double frameTime = 1000D;
	int curFrame = 0;
	
	int gWidth = 240, gHeight = 135;
	
	float wideScreenWidth = 0;
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float renderTicks){
		func_146276_q_();
		
		// Maps the 240x135 design space onto the real screen size. For example, a screen 480 wide
		// gives a scaleWidth of 2.
		float scaleWidth = ((float)field_146294_l/(gWidth));
		float scaleHeight = ((float)field_146295_m/(gHeight));
		
		// Randomize the stage shown for the random select button
		if (BridgeUtils.getTimeSince(randomStageTime) >= 800L) {
			randomStageTime = System.currentTimeMillis();
			
			Random rand = new Random();
			// Gives a stage from 1 to stageCount, which is 1..17 here.
			int index = rand.nextInt(stageCount)+1;
			
			randomStage = index;
		}
		
		{
			GL11.glPushMatrix();
			
			GL11.glScalef(scaleWidth, scaleHeight, .5f);
			
			GL11.glEnable(GL11.GL_BLEND);
			
			// Id 0 shows stage1, ids 1..17 show their own image, and 77 shows the current random
			// stage. Any other id, such as 20, loads stage0.png.
			RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerStage/" + 
				"stage" + (stageSelected == 0 ? 1 : (
					stageSelected <= stageCount ? stageSelected : ( 
						stageSelected == 77 ? randomStage : 0))) +
				".png");
			
			RenderUtils.drawCompleteImage(0, 0, 256, 256);
			
			GL11.glDisable(GL11.GL_BLEND);
			
			GL11.glPopMatrix();
		}
		
		RenderUtils.drawScaledText(Main.mc, "Random Select a Stage!", .65,
			((field_146294_l*(0.809))-(OnScreen.offsetWidth*.665)), 
			((field_146295_m*(0.915))), 
			false, 1);
				
		ClientUtils.drawInfoDisplay(Main.mc.field_71466_p, "inMenu");
		
		super.func_73863_a(mouseX, mouseY, renderTicks);
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		
		int buttonWidth = 49, buttonHeight = 26;
		int baseMonitorX = 854, baseMonitorY = 463;
		
		// OnScreen.realWidth is read only after this call.
		OnScreen.getScreenSize(field_146294_l, field_146295_m, 1);
		
    	//Calculates offset
    	wideScreenWidth = ((float)field_146294_l)/OnScreen.realWidth;
    	
		// Scales are measured against an 854x463 base and then enlarged by 1.5, so a real width of
		// 854 gives a scaleWidth of 1.5.
		float scaleWidth = ((float)OnScreen.realWidth/baseMonitorX)*1.5f;
    	float scaleHeight = ((float)field_146295_m/baseMonitorY)*1.5f;
    	
		int rowCount = 4, columnCount = 8;
		
		// With a real size of 854x463, the gaps are 77 and 46 pixels.
		int widthGap = (int)(OnScreen.realWidth/11f),
			heightGap = (int)(field_146295_m/10f);
		
		// Centres the grid around 49% of the width by stepping back four column gaps. With a width
		// of 854 and wideScreenWidth 1: 418.46 - 308 gives 110. startPosY gives 245.
		int startPosX = (int)(
			((OnScreen.realWidth*(0.49)))*wideScreenWidth - 
				(columnCount/2 * widthGap)),
			startPosY = (int)(field_146295_m*(0.53));
		
		int buttonID = 0;
		
		// Ids run 1..32 row by row, which is more than stageCount, and 23 is left out for the random
		// select button. Ids past stageCount get the shared last backdrop row.
		for (int i=0; i<rowCount; i++) {
			for (int j=0; j<columnCount; j++) {
				buttonID++;
				
				// This slot holds the random select button
				if (i == 2 && j == 6) continue;
				
				// Extra calculations for posX and posY
				int posX = startPosX + (j*widthGap), posY = startPosY + (i*heightGap);
				
				int buttonWidthS = (int)(buttonWidth*scaleWidth), 
					buttonHeightS =(int)(buttonHeight*scaleHeight);
				
				field_146292_n.add(new ChallengerStageButton(buttonID, 
					posX,
    				posY, buttonWidthS, buttonHeightS, scaleWidth, scaleHeight, true));
				
				// Random select button, placed next to this one
				if (i == 2 && j == 5) {
					posX = startPosX + ((j+1)*widthGap);
					
					field_146292_n.add(new ChallengerStageButton(77, 
						posX,
						posY, buttonWidthS, buttonHeightS, scaleWidth, scaleHeight, true));
				}
			}
		}
	}
	
	@Override
	public void func_146284_a(GuiButton guibutton){
		int buttonID = guibutton.field_146127_k;
		// Every button, including the random select with id 77, sends only its id to the server.
		BridgePD.tellServer(buttonID);
    }

}
