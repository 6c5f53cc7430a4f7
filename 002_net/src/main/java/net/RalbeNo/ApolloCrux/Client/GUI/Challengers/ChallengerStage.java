package net.RalbeNo.ApolloCrux.Client.GUI.Challengers;

import java.util.ArrayList;
import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.opengl.GL11;

/**
 * Stage picker screen: a 3 by 8 grid of stage buttons with ids 1 to 24, plus a random button with
 * id 77.
 */
public class ChallengerStage extends GuiScreen {

	/**
	 * Used to keep track of what stages the player has available; a value of 0 means locked.
	 */
	public static ArrayList<Integer> stageUnlocks = new ArrayList<Integer>();
	public static int stageSelected = 1;//the stage button currently selected, 77 is the random stage button
	public static int randomStage = 1;
	static long randomStageTime = -1;
	
	public static float guiX = 1f, guiY = 1f; // the background image's position on the gui
	
	public static int guiX2 = -1, guiY2 = -1; // the button's position on the gui
	
	public static int stageCount = 22;//number of regular stages
	public static int arenaCount = 4;//number of arenas
	
	long startTime = 0, curTime = 0; // the time the gui has been open.
	double frameTime = 1000; // the time in milli seconds that the background vid. will play.
	int curFrame = 0; // the frame that the background video is playing on
	int gWidth = 240, gHeight = 135; // the base gui size used for scaling
	float wideScreenWidth = 0;

	@Override
	public void func_73863_a(int x, int y, float ticks) 
	{
		this.func_146276_q_();// Draws the Background of the gui
		FontRenderer fr = Main.mc.field_71466_p;
		// Maps the 240x135 base space onto the screen; a 480-wide screen gives a scaleWidth of 2.
		float scaleWidth = (float) field_146294_l / (float) gWidth, scaleHeight = (float) field_146295_m / (float) gHeight;

		// picks a new random stage preview every 800 ms
		if(ClientUtils.getTimeSince(randomStageTime) >= 800){
			randomStageTime = System.currentTimeMillis();
			// Gives 1 to stageCount, so only regular stages appear in the random preview.
			randomStage = new Random().nextInt(stageCount)+1;
		}
		GL11.glPushMatrix();
		GL11.glScalef(scaleWidth, scaleHeight, 0.5f);
		GL11.glEnable(GL11.GL_BLEND);
		// Selection 0 shows stage 1, and 1 to stageCount shows itself. 77 shows the rotating
		// random stage, and any other id (the arenas) shows stage0.
		RenderUtils.bindTexture("dbapollo:textures/gui/menus/challengerStage/stage"+((stageSelected==0)?1:(stageSelected<=stageCount)?stageSelected :  (stageSelected == 77) ?  randomStage:0)+".png");
		RenderUtils.drawCompleteImage(0, 0, 256, 256);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
		RenderUtils.drawScaledText(Main.mc, "Random Select a Stage!", 0.65, this.field_146294_l*.878-OnScreen.offsetWidth*.665, this.field_146295_m*.915, false, 1);
		
		ClientUtils.drawInfoDisplay(fr, "inMenu");

		// draws the buttons
		super.func_73863_a(x, y, ticks);
	}

	@Override
	public void func_73866_w_() 
	{

		super.func_73866_w_();
		int buttonWidth = 49;
		int buttonHeight = 26;
		
		int baseMonitorX = 854;
		int baseMonitorY = 463; 
		OnScreen.getScreenSize(field_146294_l, field_146295_m, 1);
		wideScreenWidth = (float)field_146294_l / OnScreen.realWidth;
		// Button scale is measured against an 854x463 base and enlarged by 1.5.
		float scaleWidth = (float) OnScreen.realWidth / baseMonitorX*1.5f, scaleHeight = (float) field_146295_m/baseMonitorY*1.5f;
		// Loop variable row steps along x, rowCount buttons per line. Loop variable column steps
		// down, over columnCount lines.
		int rowCount = 8, columnCount = 3, widthGap = (int) (OnScreen.realWidth/11f), heightGap = (int) (field_146295_m/10f); 
		// realWidth*wideScreenWidth equals the screen width, so the grid starts 4 gaps left of 49%
		// of the width. This roughly centres the 8 buttons.
		int startPosX = (int) ((OnScreen.realWidth*.49*wideScreenWidth)-((rowCount/2.0)*widthGap));
		int startPosY = (int) (field_146295_m/1.6f);
		int buttonID = 0;
		for(int column = 0; column < columnCount ; column++){
			for(int row = 0; row < rowCount; row++){
				int posX = 0, posY = 0,
				buttonWidthS = 0, buttonHeightS = 0;
				buttonID++;
				posX = startPosX + row*widthGap;
				posY = startPosY + column*heightGap;
				buttonWidthS = (int) (buttonWidth*scaleWidth);
				buttonHeightS = (int) (buttonHeight*scaleHeight);
				this.field_146292_n.add(new ChallengerStageButton(buttonID, posX, posY, buttonWidthS, buttonHeightS, scaleWidth, scaleHeight, true));
				// Runs only for id 24, placing button 77 one gap to its right on the last line.
				if(row == rowCount-1 && column==2){ //adds the random stage button after the last button
					posX = startPosX + (row+1)*widthGap;
					
					this.field_146292_n.add(new ChallengerStageButton(77,posX, posY, buttonWidthS, buttonHeightS, scaleWidth, scaleHeight, true));
				}
			}
		}
		
	}

	@Override
	public void func_146284_a(GuiButton button) {
		int id = button.field_146127_k;
		// Every id, including 77, is sent to the server unchanged.
		BridgePD.tellServer(id);
	}
}
