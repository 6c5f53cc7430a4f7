/*
 * Drives a crate-opening screen on the client. It shows the crate's contents grid, a strip of
 * rolling slots or a grid for multi-key opens, glow and star effects, the key count and timed
 * messages. It trades '~'-separated text packets with the server through BridgePD. Nearly all
 * state is static, because openGui replaces the screen with a fresh CrateScreen whenever the phase
 * changes, and each new instance rebuilds its buttons from that shared state. crateOpen loads
 * contents, a quantity button sends crateRoll, and crateReward stores the winning slots. crateTick
 * then advances the roll frames until finishRoll asks for the items, and crateReceivedItems turns
 * on rewardShowing.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import java.util.ArrayList;
import java.util.stream.IntStream;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemTP;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.RenderItemCustom;
import net.RalbeNo.ApolloCrux.Client.Utils.CrateUtilClient;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

/**
 * Instances hold only layout values (scale, size, position); everything that must survive
 * openGui's replacement of the screen is kept in static fields.
 */
public class CrateScreen extends GuiScreen 
{
	/**
	 * Prefix joined with file names such as "background.png" or "backgrounds/rewardBack_0.png" for
	 * every crate GUI texture.
	 */
	static String texturePath = "dbapollo:textures/gui/menus/crates/";
	
	//Crate Contents (Sorted, Unsorted) and the currently Rolling Slots
	static ArrayList<Object[]> sortedCrateContents = new ArrayList<>(), noSortCrateContents = new ArrayList<>(), rollContents = new ArrayList<>();
	/**
	 * One current content index per parallel roll. startRoll fills it with one random entry per
	 * key when type2QuantityRoll is set, otherwise with a single 0, and crateTick wraps each value
	 * at the content count.
	 */
	static ArrayList<Integer> quantityRolls = new ArrayList<>();
	/**
	 * slotTotal is 9, 18 or 27 (set in crateOpen) and picks the grid rows and y offsets;
	 * rollNumber is the content index under the single roll (-1 before any data); quantityNumber
	 * counts multi-open items already revealed.
	 */
	static int slotTotal = 27, rollNumber = -1, quantityNumber = -1;
	/**
	 * Selects the parallel variant: startRoll seeds one random position per key, and crateTick
	 * shuffles every 7th tick over 24 frames instead of every 4th.
	 */
	static boolean type2QuantityRoll = false;
	
	//Inventory Viewer Positioning
    float displayScale = 1.00F, displayScaleUp = 1.00F;
    //GUI Size and Position
    int guiWidth = 256, guiHeight = 242; double guiX, guiY;

    /**
     * Rebuilds field_146292_n from the static phase flags, using ids 0 open, 1 skip, 2 spin again,
     * 3 confirm TP cap, 10 to 14 quantity choices and 20/21 conversions. Because openGui creates a
     * new screen, the buttons reflect the phase that was current at that moment.
     */
    public void func_73866_w_()
    {
    	//If TP Cap is Warned but then No TP Rewards are given, Clear Cap Warning
    	if (tpCapWarning && CrateUtilClient.tpAmount == 0) tpCapWarning = tpCapStay = false;
    	
    	// getScreenScale fills OnScreen.displayScale and displayScaleUp, which are copied so
    	// func_73863_a scales its matrix by the same values used here.
    	OnScreen.getScreenScale(Main.mc, false, 0);
    	displayScale = OnScreen.displayScale; displayScaleUp = OnScreen.displayScaleUp;
        // Centres the 256x242 panel in the scaled space; e.g. a width of 427 with displayScaleUp 1
        // gives guiX = (427 - 256) / 2 = 85.5.
        guiX = (field_146294_l*displayScaleUp - guiWidth)/2; guiY = (field_146295_m*displayScaleUp - guiHeight)/2;
     	
        // The main click area is 220x80 during the TP cap warning, so the whole warning text is
        // clickable, and 60x50 otherwise.
        int width = tpCapWarning ? 220 : 60, height = tpCapWarning ? 80 : 50;
    	
        //Open, Skip, Spin Again and TP Cap Confirm Button
        if (!CrateUtilClient.openingStarted || quantitySelected != -1 && !rollFinished && !CrateUtilClient.animationSkipped || rewardShowing)
        {
	        // Horizontally centred on the panel; vertically at 24% of the height (26.5% with the
	        // warning), e.g. 242 * 0.24 - 25 = 33.08 below guiY.
	        double posX = guiX + (guiWidth*0.5) - (width/2), posY = guiY + (guiHeight*(tpCapWarning ? 0.265 : 0.24)) - (height/2);
	        
	        // Id precedence: the TP warning beats a shown reward, which beats an active quantity
	        // roll; id 0 (Open) is the fallback.
	        int buttonId = (tpCapWarning ? 3 : 
	        				rewardShowing ? 2 : 
	        				quantitySelected != -1 ? 1 : 0);
	        
	        field_146292_n.add(new CustomButton(buttonId, posX, posY, 0, 0, width, height, "dbapollo:textures/misc/blank.png", this, 1.0F));
	        
	        // Conversion buttons appear only before opening starts, without the warning, and only
	        // for crate types below 4, the same types that carry a zone.
	        if (!tpCapWarning && !CrateUtilClient.openingStarted && CrateUtilClient.crateType < 4)
	        {
	        	width = 20; height = 20;
	        	// Placed just left of the panel; the second button sits 20 * 1.125 = 22.5 units
	        	// below the first.
	        	posX = guiX - ((width-1) * displayScaleUp); posY = guiY + 7.0f * displayScaleUp;
	        	
	        	field_146292_n.add(new CustomButton(20, posX, posY, 0, 0, width, height, texturePath + "tradeButtons.png", this, 1.0F));
	        	posY = guiY + 7.0f * displayScaleUp + (height * 1.125);
	        	field_146292_n.add(new CustomButton(21, posX, posY, 0, 0, width, height, texturePath + "tradeButtons.png", this, 1.0F));
	        }
        }
        
        //Once the Key is Turned, Quantity Prompt is Displayed
        if (CrateUtilClient.keyTurned && quantitySelected == -1 && quantitySent == -1)
        {
	        // Quantity buttons are drawn at 0.85 scale, so their positions are multiplied by the
	        // inverse (about 1.176) to land on the unscaled target point.
	        width = 16; height = 16;
	        float buttonScale = 0.85f, buttonScaleUp = (float) Math.pow(buttonScale, -1); //Button Scale and Inverse Scale
	        double posX = (guiX + (guiWidth*0.5)) * buttonScaleUp, posY = (guiY + (guiHeight*0.35)) * buttonScaleUp;
	        // With 16-wide buttons and 4 gap, each takes 20 units; five values give a 100-unit
	        // row, so the first starts 50 left of centre.
	        double spacePer = width + 4, totalQuantity = spacePer * quantityValues.length;
	        
	        // Button id 10 + i maps back to quantityValues[i] in func_146284_a.
	        for (int i = 0; i < quantityValues.length; i++)
	        	field_146292_n.add(new CustomButton(10 + i, posX - (totalQuantity/2) + (spacePer * i), posY, 0, 0, width, height, texturePath + "quantityButtons.png", this, buttonScale));
        }
        
        // Buttons are added before the super call.
        super.func_73866_w_();
    }

    /** Handles Button Presses **/
    protected void func_146284_a(GuiButton button)
    {
    	// Checked before any button id is handled: with acc at 0 or character data not loaded,
    	// only a message is set and nothing else runs.
    	if (InfoHandler.acc == 0 || !BridgeUtils.isDataLoaded())
    	{
    		setMessage(InfoHandler.acc == 0 ? "You need to create a Character before you can use Crates!"
    										: "Character Data is still Loading!", true);
    		return;
    	}
    	
    	// Open needs at least one key; only crateKeys equal to 0 is rejected here.
    	if (button.field_146127_k == 0) //Open Button
    	{
    		if (CrateUtilClient.crateKeys == 0)
    			setMessage("You need at least one Crate Key to Open this Crate!", true);
    		else crateClick();
    	}
    	// Ids are tested with separate ifs; each id matches at most one branch, so the order only
    	// matters for the early returns.
    	if (button.field_146127_k == 1) skipRoll();
		if (button.field_146127_k == 2) startNewRoll(); //Spin Again
		// Confirming sets tpCapStay, so hover text and the won text report TP as discarded;
		// openGui then rebuilds the buttons without the warning.
		if (button.field_146127_k == 3) //Confirm TP Cap Warning
		{
			tpCapWarning = false;
			tpCapStay = true;
			openGui();
			return;
		}
		
		//Quantity Select
		if (button.field_146127_k >= 10 && button.field_146127_k < 10 + quantityValues.length)
    	{
    		// Quantity buttons only act after crateOpen has set serverDataReceived.
    		if (!serverDataReceived) 
    		{
    			setMessage("Please wait for Data to Load!", true);
    			return;
    		}
			
			// Id 12 gives selection 2, which costs quantityValues[2] = 8 keys.
			int selection = button.field_146127_k - 10;
			// Keys are only checked here; the deduction happens in crateReward once the server
			// answers.
			if (CrateUtilClient.crateKeys >= quantityValues[selection])
			{
				// quantitySent marks the request as pending, which hides the quantity row on
				// rebuild and shows the "Waiting for Server" text until crateReward arrives.
				quantitySent = selection;
				openGui();
				crateTellServer();
			}
			else setMessage("You do not have enough Crate Keys to open this Quantity!", true);
    	}
		
		//Conversion Buttons | Token > Key | Key > Token
		if (button.field_146127_k == 20 || button.field_146127_k == 21)
		{
			// Conversions share one 15-second cooldown across every screen instance.
			long curTime = System.currentTimeMillis();
			int cooldown = 15*1000;
			
			if (BridgeUtils.getTimeSince(lastConvertTime) < cooldown)
			{
				// Remaining seconds use integer division: 4000 ms after the last conversion gives
				// (15000 - 4000) / 1000 = 11.
				String timer = BridgeUtils.timerBuilder((cooldown - (curTime - lastConvertTime))/1000);
				setMessage("You cannot Convert for another " + EnumChatFormatting.YELLOW + timer, true);
				return;
			}
			
			lastConvertTime = curTime;
			
			// Sends e.g. "crateTokenConvert:2~x~y~z" for id 20 or "crateKeyConvert:..." for id 21,
			// with the crate type and block position.
			String packet = (button.field_146127_k == 20 ? "crateTokenConvert:" : "crateKeyConvert:") 
							+ CrateUtilClient.crateType + "~" + CrateUtilClient.cratePosX + "~" + CrateUtilClient.cratePosY + "~" + CrateUtilClient.cratePosZ;
			BridgePD.tellServer(packet);
		}
    }
    
    /**
     * Static so the cooldown survives openGui replacing the screen.
     */
    static long lastConvertTime = 0;

    /** Draws the screen and all the components in it. **/
    public void func_73863_a(int mouseX, int mouseY, float ticks)
    {
    	// Runs before drawing so a skipped animation switches to its final visuals in the same
    	// frame.
    	crateSkipCheck();
    	
        func_146276_q_();
        GL11.glPushMatrix();
        
        // Everything up to the matching pop is drawn in scaled units, which is why guiX and guiY
        // were computed with displayScaleUp.
        GL11.glScalef(displayScale, displayScale, 1.0F);
        String quantityText = (quantitySelected == -1 ? "" : EnumChatFormatting.GRAY + " | " + getQuantityText(quantitySelected));
        RenderUtils.drawScaledText(Main.mc, getCrateName() + quantityText, 0.65, guiX + 4, guiY - 8, true, 0);
        
        // Resets the tint so the background is not coloured by whatever colour was last set.
        GLUtils.glColor3f(0xffffff);		//Fixes Background Colors
        RenderUtils.bindTexture(texturePath + "background.png"); //Background
        RenderUtils.drawBasicTexture(guiX, guiY, 0, 0, 0, guiWidth, guiHeight);
        
        // The crate's own colour while the key is turned and no reward is shown; otherwise the
        // rarity colour of rollChance (rarity 1 to 5 maps to index 0 to 4), or white while
        // rollChance is -1.
        int colorCode = (CrateUtilClient.keyTurned && !rewardShowing ? CrateUtilClient.crateColors[CrateUtilClient.crateType] : 
        					rarityColors[rollChance != -1 ? getRarity(rollChance)-1 : 0]);
        
        // During the spin phase this rises from 0.15 to 1 with elapsed ticks: with the default
        // rollTotalTime of 310, 155 ticks give 0.15 + 0.5 * 0.85 = 0.575.
        double rollProgress = (rollFrame != -1 ? 0.15f + ((double)tickTotalTime/rollTotalTime * 0.85f) : 1);
        // Used as text opacity; it is 1 once the roll is finished.
        double rewardProgress = (!rollFinished ? (double)tickTime/timeForFinalRoll : 1);
        
        // Tiered crates (type < 4) use one background per zone, e.g. zone 3 loads
        // rewardBack_2.png; other types share one texture tinted with the crate colour.
        RenderUtils.bindTexture(texturePath + "backgrounds/rewardBack" + (CrateUtilClient.crateType < 4 ? "_" + (CrateUtilClient.crateZone - 1) : "") + ".png");
        if (CrateUtilClient.crateType >= 4) GLUtils.glColor3f(CrateUtilClient.crateColors[CrateUtilClient.crateType]);
        RenderUtils.drawBasicTexture(guiX, guiY, 0, 0, 0, guiWidth, guiHeight); 
        GLUtils.glColor3f(0xffffff);
        
        //Draw the Crate Tile Entity
        TileEntity tileEntity = CrateUtilClient.crateEntity;
        // The crate block is hidden while the TP warning covers the panel.
        if (!tpCapWarning && tileEntity != null)
        {
        	// The crate model moves down by up to 21.5 units as crateAnim approaches crateAnimMax.
        	float animFactor = CrateUtilClient.crateAnim/CrateUtilClient.crateAnimMax;
        	
        	double posX = guiX + (guiWidth * 0.5) + 13.4; 
        	double posY = guiY + (guiHeight * 0.3) + 6 + (21.5 * animFactor);
        	RenderUtils.drawTileEntity(posX, posY, 150.0, 45.0f, -20.0f, 0.0f, tileEntity);
        }
        
        // Pushes the effects 200 units forward so they draw in front of the crate model.
        GL11.glPushMatrix();
        GL11.glTranslated(0.0D, 0.0D, 200.0D);
        
        /** Rewards Glow **/
        
        GL11.glPushMatrix();
        // Standard alpha blending. The GL_GREATER alpha test's 1/255
        // threshold keeps faint glow pixels. It is set back to 0.1 below.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.003921569f);
        
        // The buildup overlay fades in with rollProgress while either roll phase runs and before
        // the reward is shown.
        if ((rollFrame != -1 || rewardFrame != -1) && !rewardShowing)
        {
        	GLUtils.glColor4f(0xffffff, (float)rollProgress);
        	RenderUtils.bindTexture(texturePath + "rewardBuildup.png");
        	RenderUtils.drawBasicTexture(guiX, guiY, 0, 0, 0, guiWidth, guiHeight); GLUtils.glColor3f(0xffffff);
        }
        
        // Glow, stars and spotlight need either a turned key or a shown reward.
        if (CrateUtilClient.keyTurned || rewardShowing)
        {
        	if (quantitySelected != -1)
        	{
        		GLUtils.glColor4f(colorCode, (float)rollProgress);
        		RenderUtils.bindTexture(texturePath + "rewardGlow.png");
        		RenderUtils.drawBasicTexture(guiX, guiY, 0, 0, 0, guiWidth, guiHeight);
        	}
        	
        	if (rewardShowing)
        	{
        		// Only fills the list when it is empty; crateTick empties it each time starFloat
        		// passes its limit, so each float cycle gets a new scatter of stars.
        		starListGenerate(starList);
        		// starRatio goes from 0 to 1 as starFloat falls to -88. Up to 0.5 the opacity
        		// rises as starRatio / 0.5, then falls as 1 - starRatio; starFloat -22 gives 0.5
        		// and -66 gives 0.25.
        		double fadeIn = 0.5, starOpacityStart = starFloat/(starFloatLimit*fadeIn), starRatio = starFloat/starFloatLimit, starOpacity = (starRatio-1)*-1;
        		GLUtils.glColor4f(colorCode, (float) (starRatio <= fadeIn ? starOpacityStart : starOpacity));
        		
        		RenderUtils.bindTexture(texturePath + "rewardStar.png");
        		double x, y, zoom;
        		for (Double[] star : starList)
	            {
	            	// Each star is drawn 10 units inside the panel corner at its own random offset
	            	// and zoom, rotated by the shared effectSpin.
	            	x = star[0]; y = star[1]; zoom = star[2];
	            	RenderUtils.drawTexturedModalRect(guiX + 10 + x, guiY + 10 + y, 0.0D, 0.0D, 0.0D, 256.0D, 256.0D, 0, zoom, 1.0D, 0.0D, 0.0D, effectSpin);
	            }
        	}
        	
        	if (CrateUtilClient.keyTurned && quantitySelected == -1) GL11.glTranslated(0.0D, 0.0D, -200.0D); //Pulls Below Lid
        	
        	// The spotlight is hidden while the lid is opening or closing.
        	if (CrateUtilClient.keyTurned && !CrateUtilClient.crateOpening && !CrateUtilClient.crateClosing)
        	{
        		// While a chosen roll runs, alpha follows rollProgress; otherwise it pulses
        		// between 0.5 and 1 with effectGlow, e.g. 0.4 gives 0.7.
        		GLUtils.glColor4f(colorCode, (float)(!rollFinished && quantitySelected != -1 ? rollProgress : 0.5 + (effectGlow * 0.5)));
        		RenderUtils.bindTexture(texturePath + "rewardSpotlight.png");
        		RenderUtils.drawTexturedModalRect(guiX + 45, guiY - 18.5, 0.0D, 0.0D, 0.0D, 256.0D, 256.0D, 0, 0.65D, 1.0D, 0.0D, 0.0D, effectSpin);
        	}        
        	
        	GLUtils.glColor3f(0xffffff);
        }
        // Restores the 0.1 alpha threshold changed above.
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
        GL11.glPopMatrix();
        
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        
        /** Rewards Items **/
        
        String rewardName = null;
		double itemX = 0.0D; // Start X Draw Position
		double itemY = 0.0D; // Start Y Draw Position
		double posX = 0.0D, posY = 0.0D;
		// Quantity index 0 (x1) uses the five-slot strip; any larger index uses a grid of won
		// items in the centre slot.
		boolean isQuantityRoll = (quantitySelected > 0);
        
        // Five strip positions, with index 2 as the centre where the result lands.
        for (int i = 0; i < 5; i++)
        {
        	// Once the roll is finished, only the centre position is treated as the reward.
        	boolean isReward = (rollFinished && i == 2);
        	// Single rolls draw 1 item. A running multi-open draws the revealed items plus one
        	// spinning slot (2 revealed gives 3), and the finished reward slot draws
        	// quantityNumber items.
        	int quantity = (!isReward && !type2QuantityRoll || !isQuantityRoll) ? (isQuantityRoll ? quantityNumber + 1 : 1) : quantityNumber;
        	
        	// Reduces to: the reward slot is drawn, and other positions only while the lid is
        	// open, a quantity is chosen and no reward is shown.
        	if (!isReward && !(!isReward && CrateUtilClient.lidOpened && quantitySelected != -1 && !rewardShowing)) continue;
        	
        	GL11.glPushMatrix();
        	
            // The slot layer is drawn at 1.25 scale, so the panel origin is divided by 1.25 to
            // keep slots aligned with the unscaled layout.
            float slotScale = 1.25f, slotScaleUp = (float) Math.pow(slotScale, -1); //Button Scale and Inverse Scale
            GL11.glScalef(slotScale, slotScale, 1);

            itemX = guiX * slotScaleUp; itemY = guiY * slotScaleUp;
            
            // Strip positions are 24 units apart starting 44.5 in; the grid below steps 20 units
            // (posXMult - 4).
            double posXMult = 24.0, posXText = itemX + 44.5 + (i * posXMult), posYText = itemY + 41.5;
            
            // For multi-opens only the centre position draws anything; the outer four stay empty.
            if (!isQuantityRoll || i == 2)
            {
		        // Fades by distance from the centre: 0.3 at the edges, 0.65 beside it, full
		        // opacity in the middle.
		        float opacity = i == 0 || i == 4 ? 0.3f : i == 1 || i == 3 ? 0.65f : 1.0f;
		        GLUtils.glColor4f(0xffffff, opacity);
		        
		        int row = 0, countPerRow = 4; //Default 4 per row
		        
		        ItemStack itemStack = null;
				double chance = 0.0D;
		        
				boolean debugRoll = false;
				
		        // A single spinning slot draws one item; multi-opens and the finished reward draw
		        // one per counted item.
		        for (int j = 0; j < (!isQuantityRoll && !isReward ? 1 : quantity); j++)
		        {
		        	GLUtils.glColor3f(0xffffff);
		        	
		        	// Four items per row, up to four rows: j = 9 is row 2, column 9 - 8 = 1.
		        	row = (j >= countPerRow*3 ? 3 : j >= countPerRow*2 ? 2 : j >= countPerRow ? 1 : 0);
		        	
		        	int posX2 = (row > 0 ? j - (row * countPerRow) : j);
        	
		        	// Shifts the grid left and up so it stays centred on the strip's middle slot:
		        	// 8 items give xo = 1.5 * 20 = 30 and yo = 0.5 * 20 = 10.
		        	double posMultStartX = (isQuantityRoll || isReward ? quantity == 2 ? 0.5 : quantity == 3 ? 1 : quantity >= 4 ? 1.5 : 0 : 0);
		        	double posMultStartY = (isQuantityRoll || isReward ? quantity > 12 ? 1.5 : quantity > 8 ? 1 : quantity > 4 ? 0.5 : 0 : 0);
		        	double xo = (posXMult - 4) * posMultStartX, yo = (posXMult - 4) * posMultStartY;
		        	
		        	// Non-grid draws use zero offsets, so single rolls sit directly on their strip
		        	// position.
		        	posX = posXText + (posX2 * (posXMult - 4)) - xo; posY = posYText + (row * (posXMult - 4)) - yo;
		        	
		        	RenderUtils.bindTexture("dbapollo:textures/gui/menus/inventorySlot.png");
		            RenderUtils.drawBasicTexture(posX, posY, 0, 80, 20, 20); //Slot Background
		            
		            // Grid entries below quantityNumber are already revealed and show their won
		            // content; the others show what is spinning.
		            boolean quantityRollFinished = (j < quantityNumber);
		            int rewardNumContent = 0;
		        	
		        	if (isQuantityRoll && quantityRollFinished) 
		        	{
		        		// rollNumberWon holds indices into sortedCrateContents, the list
		        		// crateReward matched against.
		        		rewardNumContent = rollNumberWon.get(j);
		        		
		        		itemStack = (ItemStack) sortedCrateContents.get(rewardNumContent)[0];
		         		chance = (Double)sortedCrateContents.get(rewardNumContent)[1];
		        		
		         		if (debugRoll) System.out.println("Roll Finished: #" + j + " < " + quantityNumber + " | contents: " + rewardNumContent + " | " + itemStack + " | " + chance);
		        	}
		        	else 
		        	{	
		        		// A multi-open reads its single rolling entry, while the strip reads the
		        		// entry for its position i.
		        		itemStack = (ItemStack) rollContents.get(isQuantityRoll ? 0 : i)[0];
		        		chance = (Double)rollContents.get(isQuantityRoll ? 0 : i)[1];
		        		
		        		if (debugRoll) System.out.println("Rolling: #" + j + " < " + quantityNumber + " | #" + i + " | " + itemStack + " | " + chance);
		        	}
		        	
		        	// startRoll seeds rollContents with null items, so a slot with no visual yet
		        	// is skipped.
		        	if (itemStack == null) continue;
		            drawRarity(chance, posX, posY);  //Item Rarity
		            drawItem(itemStack, true, posX, posY, 18, opacity);
		            
		            // Only the reward slot gets a hover tooltip; multi-opens add which roll number
		            // produced the item.
		            if (isReward) 
		            {
		            	rewardName = getHoverText(itemStack, chance, true);
		            	rewardName += (isQuantityRoll ? "\n\n" + EnumChatFormatting.YELLOW + "Reward Roll: " + EnumChatFormatting.AQUA + "#" + (j+1) : "");
		            	
		            	RenderUtils.drawDetails(Main.mc.field_71466_p, "", rewardName, posX + 5.5, posY + 5.5, mouseX, mouseY, 15.5, 15.5, displayScale * slotScale, displayScale * slotScale);    
		            }
		        }
		        
		        // The "Congratulations" and "You Won" lines appear only after crateReceivedItems
		        // sets rewardShowing.
		        if (isReward && rewardShowing && itemStack != null)
		        {
		        	double textScale = (!rollFinished ? effectGlow * 0.1 : 0);
		        	
		        	// Pushes the headline up and the summary down as the grid grows: more than 12
		        	// items (4 rows) gives 21.
		        	double yText = (quantity > 12 ? 21 : //4 Rows
	        						quantity > 8 ? 14 : //3 Rows
	        						quantity > 4 ? 4 : //2 Rows
	        						0); //1 Row
		        	
		        	RenderUtils.drawScaledOpaqueText(Main.mc, EnumChatFormatting.YELLOW + "Congratulations!", 0.6 + textScale, rewardProgress, guiX + 44, guiY + 7 - yText, true, 1);
		        	
		        	// More than one item gives "Various Rewards..."; a single TP item shows
		        	// tpAmount, marked discarded when tpCapStay is set; otherwise the display
		        	// name, with an "xN" suffix when the stack has more than one.
		        	boolean isTp = (itemStack.func_77973_b() instanceof ItemTP);
		        	
		        	String text = EnumChatFormatting.LIGHT_PURPLE + "You Won: " +
		        						(quantity > 1 ? EnumChatFormatting.GREEN + "Various Rewards..." :
			        						(isTp ? EnumChatFormatting.GREEN + "TP: " + EnumChatFormatting.YELLOW + Methods.numSep(CrateUtilClient.tpAmount) + EnumChatFormatting.GRAY +
			        								(tpCapStay ? " (Discarded)" : " (Stat Sheet)") : 
			        									itemStack.func_82833_r()) + (itemStack.field_77994_a > 1 ? EnumChatFormatting.YELLOW + " x" + itemStack.field_77994_a : ""));
		        	
		        	RenderUtils.drawScaledOpaqueText(Main.mc, text, 0.55 + textScale, rewardProgress, guiX + 44, guiY + 53 + yText, true, 1);
		        }
		        
		        //Resets the Color to White
		        GLUtils.glColor3f(0xffffff);
            }
            
            GL11.glPopMatrix();
        }
        GLUtils.glColor3f(0xffffff);
        
        /** Crate Keys **/
        
        if (serverDataReceived && CrateUtilClient.crateKeys != -1)
        {
        	// The stored key stack's size is overwritten with crateKeys on each frame so the drawn
        	// count matches the player's keys.
        	ItemStack itemStack = CrateUtilClient.crateKeyItems[CrateUtilClient.crateType];
        	itemStack.field_77994_a = CrateUtilClient.crateKeys;
        	RewardGet.drawItem(itemStack, false, guiX + guiWidth - 24, guiY - 22, 0.45, 1.0);
        	RenderUtils.drawScaledText(Main.mc, EnumChatFormatting.GRAY + "Crate Keys: " + EnumChatFormatting.YELLOW + "x" + itemStack.field_77994_a, 0.65, guiX + guiWidth - 26, guiY - 8, true, 2);
        }
        
        /** Button Text **/
        
        if (!CrateUtilClient.openingStarted || 
        	quantitySelected != -1 && !rollFinished && !CrateUtilClient.animationSkipped || rewardShowing)
        {
        	// Text precedence: shown reward, then TP warning, then active roll, then Open.
        	String text = (rewardShowing ? EnumChatFormatting.GREEN + "Click to Spin Again!" : 
    					   tpCapWarning ? "You're at the TP Cap, Opening Crates won't give any TP Rewards!" :
    					   quantitySelected != -1 ? EnumChatFormatting.GRAY + "Click to Skip Opening Animation" : 
                    	   EnumChatFormatting.GOLD + "Click to Open!");
            
        	RenderUtils.drawScaledText(Main.mc, text, 0.55, guiX + 129, guiY + (rewardShowing ? 113 : tpCapWarning ? 59 : 90), true, 1);
        	
        	if (tpCapWarning)
        	{
        		text = EnumChatFormatting.YELLOW + "Click to Confirm and Open Crates with discarded TP!";
        		RenderUtils.drawScaledText(Main.mc, text, 0.6, guiX + 129, guiY + 68, true, 1);
        	}
        }

        /** Waiting for Server Data **/
        
        if ((CrateUtilClient.openingStarted && quantitySelected == -1 && !serverDataReceived) || 
        	quantitySent != -1 && !serverRewardReceived ||
        	rollFinished && !serverItemReceived)
        {
        	// Names the first piece of server data still missing.
        	String dataType = (!serverRewardReceived ? "Rolling Data" : !serverItemReceived ? "Reward Data" : "Data");
        	
        	RenderUtils.drawScaledText(Main.mc, EnumChatFormatting.GOLD + "Waiting for Server " + dataType + "...", 0.6, guiX + 129, guiY + 90, true, 1);
        }
        
        /** Misc Messages **/
        
        float timeSince = (float)BridgeUtils.getTimeSince(messageTime), noticeDuration = 5000.0f;
        
        // A message stays visible for 5000 ms after setMessage stamps messageTime.
        if (message != null && timeSince <= noticeDuration)
        	RenderUtils.drawDurationMessage(Main.mc, message, 0.6, guiX + 129, guiY + 115, noticeDuration, timeSince);
        
        //Draw Inventory Viewer
        posX = guiX + 29; posY = guiY + (slotTotal == 27 ? 143 : slotTotal == 18 ? 155 : 165);
        
        String text = EnumChatFormatting.GRAY + "Content of this Crate";
        RenderUtils.drawScaledText(Main.mc, text, 0.8, posX, posY, false, 0);
        
        text = EnumChatFormatting.DARK_GRAY + "Hover over any Item for Details";
        // The hint sits under the last row: 44 more for three rows, 22 for two.
        RenderUtils.drawScaledText(Main.mc, text, 0.6, posX + 95, posY + 31 + (slotTotal == 27 ? 44 : slotTotal == 18 ? 22 : 0), false, 2);
        
        float buttonScale = 1.25f, buttonScaleUp = (float) Math.pow(buttonScale, -1); //Button Scale and Inverse Scale
        GL11.glScalef(buttonScale, buttonScale, 1);

        posX = guiX * buttonScaleUp; 
        posY = guiY * buttonScaleUp;
        
        // Draws every slot up to slotTotal, including empty ones beyond the content list, so the
        // grid stays a full 9, 18 or 27.
        for (int i = 0; i < slotTotal; i++)
        	drawContents(mouseX, mouseY, posX, posY, buttonScale, i, sortedCrateContents);
        
        GL11.glDisable(GL11.GL_BLEND);
        
        // Three pops balance the pushes made for the global scale, the z offset and the slot
        // layer.
        GL11.glPopMatrix();
        GL11.glPopMatrix();
	    GL11.glPopMatrix();
	    
	    // Buttons are drawn after the panel so they sit above the slot overlays.
	    super.func_73863_a(mouseX, mouseY, ticks); //Render Buttons above mouse overlays
	    
	    RenderUtils.renderDetails(mouseX, mouseY, Main.mc.field_71466_p);
        // Drawn after the matrix is popped, so scaled panel coordinates are multiplied back by
        // displayScale to reach screen space.
        RewardGet.renderRewardPrompt(guiX*displayScale + (guiWidth*displayScale) + (2f*displayScale), guiY*displayScale + (4f*displayScale));
    }
    
    //Draws the Contents of the Crate
    void drawContents(int mouseX, int mouseY, double posX, double posY, float buttonScale, int i, ArrayList<Object[]> crateContents)
    {
    	// Indexes past the list or null entries draw as empty slots.
    	boolean hasItem = (i < crateContents.size() && crateContents.get(i) != null);
    	
    	ItemStack itemStack = (hasItem ? (ItemStack) crateContents.get(i)[0] : null);
    	double chance = (hasItem ? (Double)crateContents.get(i)[1] : 0.0D);
    	            
        // Nine slots per row: i = 20 is row 2, column 2.
        int row = (i >= 18 ? 2 : i >= 9 ? 1 : 0);
        int slotRow = (row == 2 ? i - 18 : row == 1 ? i - 9 : i);
        
        // Each slot is 18 units apart; the grid's base y follows slotTotal, e.g. 118.5 for 27
        // slots.
        double posX2 = posX + 20 + (slotRow * 18), posY2 = posY + (slotTotal == 27 ? 118.5 : slotTotal == 18 ? 128.5 : 136.5) + (row * 18);
        
        GLUtils.glColor3f(0xffffff);
        RenderUtils.bindTexture("dbapollo:textures/gui/menus/inventorySlot.png");
        // Filled slots use u = 0 and empty ones u = 40 in inventorySlot.png.
        RenderUtils.drawBasicTexture(posX2, posY2, (hasItem ? 0 : 2) * 20, 80, 20, 20);
        if (!hasItem || itemStack == null) return;            
        
        drawRarity(chance, posX2, posY2);
        
        // Drawing the slot at rollNumber also records its stack and chance; colorCode and the star
        // count read rollChance from here.
        if (rollNumber == i)
        {
        	rollStack = itemStack;
            rollChance = chance;
            
            // The "won" overlay on the grid is drawn only for x1 opens.
            if (rewardShowing && quantitySelected == 0) //Overlay if Rewarded
            	RenderUtils.drawBasicTexture(posX2, posY2, 0, 0, 20, 20);
        }
        
        drawItem(itemStack, true, posX2, posY2, 17, 1.0F);
        String hoverText = getHoverText(itemStack, chance, true);
        RenderUtils.drawDetails(Main.mc.field_71466_p, "", hoverText, posX2 + 5.5, posY2 + 5.5, mouseX, mouseY, 15.5, 15.5, displayScale * buttonScale, displayScale * buttonScale);          
    }
    
    //Draws Item w/ Stack Size, scaled about posX/posY
    public static void drawItem(ItemStack itemStack, boolean drawStackSize, double posX, double posY, double posXText, float scale, float opacity)
    {
        // Translating first and then scaling makes the item grow about posX/posY; the inner call
        // draws at the new origin.
        GL11.glPushMatrix();
        GL11.glTranslated(posX, posY, 0);
        GL11.glScalef(scale, scale, 1F);
        drawItem(itemStack, drawStackSize, 0, 0, posXText, opacity);
        GL11.glPopMatrix();
    }
    
    //Draws Item w/ Stack Size
    public static void drawItem(ItemStack itemStack, boolean drawStackSize, double posX, double posY, double posXText, float opacity)
    {
    	GL11.glPushMatrix();
        // Item lighting is enabled only for the item render and disabled again before the stack
        // text.
        RenderHelper.func_74520_c();
        GLUtils.glBlendAlpha();
        
        //Draw Item Texture & Enchantments
        GL11.glTranslated(posX + 2.0, posY + 2.0, 0);
        
        // A new RenderItemCustom is made for each draw.
        RenderItemCustom itemRenderer = new RenderItemCustom();
        itemRenderer.renderItemIntoGUI(Main.mc.field_71466_p, Main.mc.func_110434_K(), itemStack, 0, 0, false, opacity);

        RenderHelper.func_74518_a();
        
        GL11.glPopMatrix();
        
        // TP items and calls with drawStackSize false get no count.
        if (!drawStackSize || itemStack.func_77973_b() instanceof ItemTP) return;
	    
    	// The count text never goes below 0.2 opacity, even on faded strip slots.
    	opacity = Math.max(0.2F, opacity); //Min of 0.2 Opacity

        String text = EnumChatFormatting.YELLOW + "x" + itemStack.field_77994_a;
        RenderUtils.drawScaledOpaqueText(Main.mc, text, 0.5, opacity, posX + posXText, posY + 14, false, 2);
    }
    
    /**
     * Indexed by getRarity - 1, so Common is 0 and Legendary is 4.
     */
    static String[] rarityNames = {
    		EnumChatFormatting.GRAY + "Common",
    		EnumChatFormatting.GREEN + "Uncommon",
    		EnumChatFormatting.BLUE + "Rare",
    		EnumChatFormatting.LIGHT_PURPLE + "Mythic",
    		EnumChatFormatting.GOLD + "Legendary",
	
	};			
	
	/**
	 * Same order as rarityNames; used to tint glow, stars and spotlight.
	 */
	static int[] rarityColors =
		{
				0xffffff,
				0x00ff00,
				0x2e94ff,
				0xe959ff,
				0xeec71e,
		};
	
    /**
     * Lower chance means higher rarity: 10% gives 3 (Rare), exactly 2% gives 4 (Mythic) and
     * exactly 30% gives 1 (Common).
     */
    static int getRarity(double chance)
    {
    	return (chance < 2 ? 5 :    //Legendary below 2% 
				chance < 8 ? 4 :    // Mythic 2 - 8% 
				chance < 15 ? 3 :   //  Rare 8 - 15% 
			    chance < 30 ? 2 :   // Uncommon 15 - 30%
			    		1); 	  	// Common 30+% 
    }
    
    //Draws Rarity
    void drawRarity(double chance, double posX, double posY)
    {
		// Draws from whatever texture is bound, so callers bind inventorySlot.png first, as both
		// callers in this class do; the frame is at u = rarity * 20, v = 20.
		GL11.glPushMatrix();
	    // Lighting is turned off for the flat frame and back on afterwards.
	    GL11.glDisable(GL11.GL_LIGHTING);
	    GLUtils.glBlendAlpha();
	    
	    int rarity = getRarity(chance);
	   	
	    RenderUtils.drawBasicTexture(posX, posY, rarity * 20, 20, 20, 20);
	    
		GLUtils.glBlendAlphaPop(); GL11.glEnable(GL11.GL_LIGHTING); GL11.glPopMatrix(); 
    }
	
    //Crate Types
    static String[] crateNames = {
    		EnumChatFormatting.GREEN + "Low-Tier " + EnumChatFormatting.DARK_GREEN + "Crate",
    		EnumChatFormatting.YELLOW + "Mid-Tier " + EnumChatFormatting.GOLD + "Crate",
    		EnumChatFormatting.RED + "High-Tier " + EnumChatFormatting.DARK_RED + "Crate",
    		EnumChatFormatting.LIGHT_PURPLE + "God-Tier " + EnumChatFormatting.DARK_PURPLE + "Crate",
    		EnumChatFormatting.BLUE + "Vote " + EnumChatFormatting.DARK_BLUE + "Crate",
    		EnumChatFormatting.YELLOW + "Golden " + EnumChatFormatting.AQUA + "Vote " + EnumChatFormatting.BLUE + "Crate",
    		EnumChatFormatting.YELLOW + "Event " + EnumChatFormatting.LIGHT_PURPLE + "Crate",
    		EnumChatFormatting.GOLD + "Spook " + EnumChatFormatting.DARK_RED + "Crate",
    		EnumChatFormatting.RED + "J" + EnumChatFormatting.WHITE + "o" + EnumChatFormatting.DARK_RED + "l" + EnumChatFormatting.WHITE + "l" + EnumChatFormatting.DARK_RED + "y " + EnumChatFormatting.DARK_PURPLE + "Crate", //Jolly Crate
    };
    
    /**
     * Indexed by crateZone - 1, so zones are numbered from 1.
     */
    public static String[] zoneNames = {
    		EnumChatFormatting.GOLD + "Saiyan " + EnumChatFormatting.YELLOW + "Saga",
    		EnumChatFormatting.DARK_AQUA + "Namek " + EnumChatFormatting.BLUE + "Saga",
    		EnumChatFormatting.YELLOW + "Android " + EnumChatFormatting.AQUA + "Saga",
    		EnumChatFormatting.GREEN + "Cell " + EnumChatFormatting.DARK_GREEN + "Saga",
    		EnumChatFormatting.DARK_GRAY + "Babidi " + EnumChatFormatting.DARK_PURPLE + "Saga",
    		EnumChatFormatting.LIGHT_PURPLE + "Buu " + EnumChatFormatting.DARK_PURPLE + "Saga",
    		EnumChatFormatting.RED + "Battle " + EnumChatFormatting.GOLD + "of " + EnumChatFormatting.DARK_RED + "Gods " + EnumChatFormatting.YELLOW + "Saga",
    		EnumChatFormatting.YELLOW + "Revival " + EnumChatFormatting.GOLD + "of " + EnumChatFormatting.LIGHT_PURPLE + "Frieza " + EnumChatFormatting.AQUA + "Saga",
    		EnumChatFormatting.RED + "Universe " + EnumChatFormatting.AQUA + "6 " + EnumChatFormatting.YELLOW + "Saga",
    };
    
    /**
     * Tiered types below 4 append the zone, e.g. type 1 in zone 2 gives the mid-tier name followed
     * by the second zone name in brackets.
     */
    public static String getCrateName()
    {
    	return crateNames[CrateUtilClient.crateType] +
    			(CrateUtilClient.crateType < 4 ? EnumChatFormatting.YELLOW + " (" + zoneNames[CrateUtilClient.crateZone - 1] + EnumChatFormatting.YELLOW + ")" : "");
    }

    /**
     * Keys spent per open, indexed by quantitySelected and quantitySent; button ids 10 to 14 map
     * to indices 0 to 4.
     */
    public static int[] quantityValues = {
			1,
			4,
			8,
			12,
			16,
	};	
    
    public static String getQuantityText(int quantitySelected)
    {
    	return EnumChatFormatting.YELLOW + "Open x" + quantityValues[quantitySelected];
    }
    
    //Hover Over Effect
    String getHoverText(ItemStack itemStack, double chance, boolean showItemName)
    {
    	// Trims a whole-number chance: 5.0 becomes "5", while 2.5 stays "2.5".
    	String chanceString = chance + "";
        if (chanceString.endsWith(".0")) chanceString = chanceString.substring(0, chanceString.length() - 2);
        int rarity = getRarity(chance);
        
        boolean isTp = (itemStack.func_77973_b() instanceof ItemTP);
    	// TP entries show tpAmount and the range from crateOpen; other items show their display
    	// name and stack size.
    	String rewardName = (isTp && tpRange.length == 2 ? 
    						(tpCapStay ? "Above TP Cap, TP rewards will be Discarded" : 
    						EnumChatFormatting.YELLOW + "TP Amount you will Receive: " + EnumChatFormatting.GREEN + Methods.numSep(CrateUtilClient.tpAmount)) + "\n\n" +
    						EnumChatFormatting.GREEN + "TP Reward Range " + EnumChatFormatting.AQUA + Methods.numSep(tpRange[0]) + EnumChatFormatting.YELLOW + " > " + EnumChatFormatting.AQUA + Methods.numSep(tpRange[1]) + 
    						"\n" + EnumChatFormatting.GRAY + "Your rewards will be calculated based on your Progress in the Saga" : 
    						itemStack.func_82833_r() + EnumChatFormatting.YELLOW + " x" + itemStack.field_77994_a);
        
        // Layout: optional name block, blank line, rarity line, then chance line.
        String hoverText = (showItemName ? rewardName + "\n" : "") + "\n" + EnumChatFormatting.YELLOW + "Rarity: " + rarityNames[rarity-1] + 
        					"\n" + EnumChatFormatting.YELLOW + "Roll Chance: " + EnumChatFormatting.AQUA + chanceString + "% ";
        return hoverText;
    }
    
	/**
	 * rollFrame, rewardFrame and quantityFrame use -1 for an idle phase (set by clearScreen);
	 * tickTime counts ticks inside the current frame.
	 */
	static int tickTime = 0, rollFrame = 0, rewardFrame = 0, quantityFrame = 0, rewardDistance = 0, soundTick = 0, tickTotalTime = 0, rollTotalTime = 0;
	
	/**
	 * Each star is {x, y, zoom, 0}.
	 */
	static ArrayList<Double[]> starList = new ArrayList();
	/**
	 * starFloat runs from 0 down to starFloatLimit (-88) and drives the star fade cycle.
	 */
	static double effectSpin = 0.0D, effectGlow = 0.0D, starFloat = 0, starFloatLimit = -88.0, crateOffset = 0.0D, crateSway = 0.0D, crateSway2 = 0.0D;
	static boolean effectGlowDirection = false, crateSwayDirection = false, crateSway2Direction = false;
	/**
	 * Per-frame tick delays: rollSpeed is built by clearScreen, rewardSpeed by crateRollReward.
	 */
	static ArrayList<Integer> rollSpeed = new ArrayList(), rewardSpeed = new ArrayList();
	
	/**
	 * Advances one tick of effects and roll frames. A running multi-open forces the screen back
	 * open if another screen replaced it, and it returns early when the crate screen is not
	 * showing.
	 */
	public static void crateTick()
	{
		boolean debug = false;
		// Only counts as showing when the current screen is a CrateScreen.
		if (!(Main.mc.field_71462_r instanceof CrateScreen))
		{
			//Forces GUI Open for Quantity Rolls
			if (CrateUtilClient.openingStarted && quantitySelected != -1 && !rewardShowing) openGui();
			return;
		}
		
		//Rewards Effects
		if (rewardShowing || CrateUtilClient.keyTurned)
		{
			//Rotation
	        effectSpin += 1;
	        // Rotation wraps to 0 after 360 degrees.
	        if (effectSpin > 360.0D) effectSpin = 0.0D;
	        
	        //Pulse Effect
	        effectGlow += (effectGlowDirection ? 0.05D : -0.05D);
	
	        // The pulse reverses only after leaving 0 to 1, so it overshoots by up to one 0.05
	        // step.
	        if (effectGlow > 1.0D || effectGlow < 0.0D) effectGlowDirection = !effectGlowDirection;
	        
	        //Star Effect
	        starFloat -= 0.3D;
	        
	        // At 0.3 per tick the limit is passed after 294 ticks; the list is then cleared so
	        // starListGenerate scatters new stars.
	        if (starFloat < starFloatLimit)
	        {
	        	starFloat = 0;
	        	starList.clear();
	        }
		}
        
        //Quantity Roll Handler
        if (quantityFrame != -1)
        {
        	// Runs instead of the normal handler while a multi-open is active.
        	tickTime++;
        	
        	int rollSpeed = (type2QuantityRoll ? 6 : 3); //How Fast items shuffle!

            // An advance needs tickTime above the speed, so items shuffle every 4th tick, or every
            // 7th in the parallel variant.
            if (tickTime <= rollSpeed) return;
            
            tickTime = 0;
            
            // quantityFrame counts shuffle steps for the item now spinning.
            quantityFrame++;
            
            for (int i = 0; i < quantityRolls.size(); i++)
            {
            	int rollNum = quantityRolls.get(i) + 1;
            	quantityRolls.set(i, rollNum);
            	
            	// Wraps back to the first content entry at the end of the list.
            	if (rollNum >= noSortCrateContents.size()) quantityRolls.set(i, 0); //Limits Rolls to Crate Size
            	
            	// More keys mean fewer steps per item: x4 needs 17 advances (about 68 ticks) per
            	// item, x16 only 7.
            	int spinCount = (type2QuantityRoll ? 24 : //Spinning animation Length
            					 quantitySelected == 1 ? 16 : //x4 quantityOpen
                				 quantitySelected == 2 ? 10 : //x8 quantityOpen
                				 quantitySelected == 3 ? 8 : //x12 quantityOpen
                				 quantitySelected == 4 ? 6 : //x16 quantityOpen
                				 1); //x1 quantityOpen
                        	
            	// When an item's spin ends, its frame and position reset and, outside the parallel
            	// variant, one more item counts as revealed.
            	if (quantityFrame > spinCount)
            	{
            		quantityFrame = 0; //Resets the Roll
            		quantityRolls.set(i, 0); //Resets the Roll Position
            		
            		if (!type2QuantityRoll)
            			quantityNumber++; 
            		
            		if (debug) System.out.println("quantity: " + quantityNumber + " >= "  + rollNumberWon.size());
                		
            		//Finishes Quantity Roll
                	if (quantityNumber >= rollNumberWon.size())
                	{
                		quantityFrame = -1;
                		
                		if (debug) System.out.println("Finished Quantity Roll");
                		
                		finishRoll();
                		return;
                	}

        			// Plays for each revealed item except the last, which returns before this
        			// point.
        			SoundUtils.playSound("dbapollo:gameplay.lockon", false);
            	}
            	
            	//Sets ItemVisuals for i spun Reward
                setRewardVisuals(i);            	
        	}
        }
        else if (rollFrame != -1 || rewardFrame != -1) //Normal Roll Handler
        {
        	// Waits until clearScreen has built rollSpeed and stops once the roll has finished or
        	// was skipped.
        	if (rollSpeed.isEmpty() || rollFinished) return;
        	
        	tickTime++;
        	tickTotalTime++;
        	soundTick++;
        	
        	// The spin phase reads rollSpeed[rollFrame], the slow-down phase reads
        	// rewardSpeed[rewardFrame], and 10 is the fallback.
        	int tickSpeed = (rollFrame != -1 && !rollSpeed.isEmpty() ? rollSpeed.get(rollFrame) : rewardFrame != -1 && !rewardSpeed.isEmpty() ? rewardSpeed.get(rewardFrame) : 10);
        	
            if (tickTime > tickSpeed)
            {
                tickTime = 0;
                
                // Each advance moves the roll one content entry forward, wrapping at the end.
                rollNumber++;
                
                //Roll Handler (Resets with New frame)
                if (rollNumber >= noSortCrateContents.size())
                	rollNumber = 0;
                
                setRewardVisuals(0);
                
                //Roll Ticks (Spinning)
                if (rollFrame != -1)
                {
                    // With the default schedule the spin phase lasts 50 frames, the length of
                    // rollSpeed.
                    rollFrame++;
                    crateSound();
                    
                    if (debug) System.out.println("Roll #" + (rollFrame) + " (" + rollNumber + ")");

                    //Stops Roll on Completed Animation
                    if (rollFrame >= rollSpeed.size())
                    {
                    	if (debug) System.out.println("rollFrame Finished frame #" + rollFrame + " >= " + rollSpeed.size());
                    	
                        // Switches from spinning to the slow-down phase.
                        rollFrame = -1;
                        rewardFrame = 0;
                        
                        //Distance to the Winning Slot
                        rewardDistance = rollNumberWon.get(0) - rollNumber;
                        if (rewardDistance < 0) rewardDistance += noSortCrateContents.size(); //Roll has Passed Rotation Back to Start
                        
                        if (debug) System.out.println("rewardDistance: " + rewardDistance + " from: " + rollNumberWon.get(0) + " - " + rollNumber);
                        
                        // Builds one rewardSpeed delay per remaining step, so the roll stops
                        // exactly on the winning entry.
                        crateRollReward(rewardDistance);
                        starList.clear();
                        
                        return;
                    }
                }
                
                //Reward Ticks (Slowing Down until the reward frame is reached)
                if (rewardFrame != -1)
                {
                	// The reveal sound plays one step before the final frame.
                	rewardFrame++;
                	
                	if (debug) System.out.println("Reward #" + (rewardFrame) + " (" + rollNumber + ")");
                	                	
                	//Ding Before being Last in Queue..
                	if (rewardFrame == rewardDistance - 1)
                		SoundUtils.playSound("dbapollo:crates.rewardReveal", false);
                	
                	// After rewardDistance advances, rollNumber equals the winning index, so the
                	// centre slot shows the reward.
                	if (rewardFrame >= rewardDistance)
                	{
                		if (debug) System.out.println("rewardFrame Finished frame #" + rewardFrame + " >= " + rewardDistance);
                    	
                    	//Finishes Roll (Reward Found) & Asks the Server for the Reward
                		if (debug) System.out.println("rewardShowing");
                		
                		rollFrame = rewardFrame = -1;

                		finishRoll();
                		return;
                	}
                	
                	crateSound();
                }
            }
        }
	}
	
	/** Re-Opens the Crate Screen **/
	
	public static void openGui()
	{
		// Passes a new CrateScreen to Main.mc.func_147108_a; its constructor-free fields are
		// rebuilt by func_73866_w_ from static state.
		Main.mc.func_147108_a(new CrateScreen());
	}

	/** Starts the Roll Animation **/
	
	public static void startRoll()
	{
		// A multi-open drives quantityFrame; a single open drives rollFrame.
		boolean isQuantityRoll = (quantitySelected > 0); 
		
		//Sets Frame Calculations to Start
		if (!isQuantityRoll)
			rollFrame = 0;
		else
		{
			// In the parallel variant every item counts as running at once, so quantityNumber
			// starts at the full key count.
			quantityFrame = 0;
			if (type2QuantityRoll) quantityNumber = quantityValues[quantitySent];
			
			// Inserts one roll position of 0 unless the parallel variant adds one random position
			// per key.
			quantityRolls.clear();
			
			if (type2QuantityRoll)
				for (int i = 0; i < quantityValues[quantitySent]; i++)
					quantityRolls.add((int)(Math.random() * noSortCrateContents.size())); //New Random Slot
			else quantityRolls.add(0, 0); //No Need for Multiple Rolls
		}
		
		//Resets ItemRolls Visuals & Container
		rollContents.clear(); int listLimit = (isQuantityRoll ? 1 : 5);
		// Placeholders are needed because setRewardVisuals replaces entries by index: 5 for the
		// strip, 1 for a multi-open.
		IntStream.range(0, listLimit).forEach(index -> rollContents.add(index, new Object[] { null, 0.0 }));
		
		// Fills the placeholders right away so the first drawn frame already shows items.
		setRewardVisuals(0);
	}
	
	/**
	 * Requests the items before marking the roll finished, then rebuilds the screen so the skip
	 * button disappears.
	 */
	static void finishRoll()
	{
        crateAskForRewards();
        rollFinished = true;
        openGui();
	}
	
    /**
     * Phase flags read by the button builder, drawing and tick handlers.
     */
    public static boolean rollFinished = false, rewardShowing = false, tpCapWarning = false, tpCapStay = false;
	/**
	 * serverDataReceived, serverRewardReceived and serverItemReceived track which of the three
	 * server replies has arrived; skipCheck makes crateSkipCheck act once.
	 */
	static boolean serverDataReceived = false, serverRewardReceived = false, serverItemReceived = false, skipCheck = false;
	/**
	 * The stack and chance under the roll, recorded in drawContents and crateSkipCheck; rollChance
	 * -1 means none yet.
	 */
	static ItemStack rollStack = null;
	static double rollChance = -1;
	
	/** Quantity of Rollable Rewards **/
	
	public static int quantitySelected = -1, quantitySent = -1;
	
	/**
	 * Jumps the crate animation to fully open, starts the roll and finishes it at once.
	 * crateSkipCheck then sets the final visuals on the next draw, since the reward indices are
	 * already known.
	 */
	static void skipRoll()
	{
    	CrateUtilClient.clearAnimation();
    	CrateUtilClient.clearAnimationScreen();
    	
    	// Both flags are set so the screen acts as if the key was turned and opening began.
    	CrateUtilClient.openingStarted = CrateUtilClient.keyTurned = true;
    	CrateUtilClient.crateAnim = CrateUtilClient.crateAnimMax; //Opens crate Instantly and Skip to Rollings
    	
    	CrateUtilClient.lidOpened = CrateUtilClient.animationSkipped = true;
    	
    	// startRoll seeds rollContents before finishRoll marks the roll finished, which stops
    	// crateTick's normal handler.
    	startRoll();
    	
    	finishRoll();
	}
	
	/**
	 * Spin Again: sets the key animation to its end values, resets all roll state and asks the
	 * server for the crate data again.
	 */
	static void startNewRoll()
	{
		CrateUtilClient.clearAnimation();
    	CrateUtilClient.clearAnimationScreen();
    	
    	CrateUtilClient.openingStarted = true;
    	// Setting keyAnim and keyAnim2 to their maximum values skips the key-turning animation.
    	CrateUtilClient.keyAnim = CrateUtilClient.crateKeyMax;
    	CrateUtilClient.keyAnim2 = CrateUtilClient.crateKey2Max;
    	
    	CrateUtilClient.keyTurned = true;
    	
    	// Clearing before the request means the waiting text shows until crateOpen answers.
    	clearScreen();
    	
    	crateAskForData();
	}
	
    /**
     * The first click starts opening and removes the buttons. Later clicks do nothing until the
     * lid is open, after which they reset the roll state.
     */
    public void crateClick()
    {
        if (!CrateUtilClient.openingStarted)
        {
            CrateUtilClient.openingStarted = true;
            field_146292_n.clear();
        }
        else if (!CrateUtilClient.lidOpened) return;
        else clearScreen();
    }
    
	/**
	 * When set, the matching server handler returns before touching any state.
	 */
	static boolean packetCancelData = false, packetCancelReward = false, packetCancelItem = false;
	
	/**
	 * Min and max TP from the last crate data entry whose item string starts with "tp";
	 * getHoverText needs two entries.
	 */
	static int[] tpRange = null;
	
	/** Received Data - Client Handler for when Server Sends Crate Data to Client **/
	
    public static void crateOpen(boolean isReOpen, int crateType, int crateZone, String crateData)
    {
    	boolean debug = false;
    	
    	// Returns before clearing anything, so the previous contents stay.
    	if (packetCancelData) return;
    	
    	if (debug) System.out.println("crateOpen: Type: " + crateType + " Zone: " + crateZone);
    	
        noSortCrateContents.clear();
        sortedCrateContents.clear();

        // Entries are ';'-separated, each "itemString,chance"; "tp:100_500,12.5" becomes a TP
        // placeholder item with chance 12.5.
        String[] crateRewards = crateData.split(";");

        for (String crateReward : crateRewards)
        {
        	String[] rewardString = crateReward.split(",");
        	String itemStackString = rewardString[0];
        	
        	// TP strings start with "tp" and contain no "tpB".
        	boolean isTp = itemStackString.startsWith("tp") && !itemStackString.contains("tpB");
        	ItemStack itemStack = (isTp ? new ItemStack(ApolloItemRegistry.itemTP100K) : ApolloItemRegistry.convertClientStack(itemStackString));
            double chance = Double.parseDouble(rewardString[1]);
                
            if (debug) System.out.println("- crateReward: " + itemStackString + " | " + itemStack + " | " + chance);
            
            //Picks up TP Range from Packet
            if (isTp)
            {
            	// "tp:100_500" splits to "100_500" and then to min 100 and max 500.
            	String tpArray = itemStackString.split("tp:")[1];
            	int tpMin = Integer.parseInt(tpArray.split("_")[0]);
            	int tpMax = Integer.parseInt(tpArray.split("_")[1]);
            	
            	if (debug) System.out.println("- tpRange: " + tpMin + " > " + tpMax);
            	
            	tpRange = new int[] {tpMin, tpMax};
            }
            
            CrateUtilClient.addItemToCrateContents(sortedCrateContents, itemStack, chance);
        }

        // The copy is taken before sorting; both lists hold the same entries and have the same
        // size.
        noSortCrateContents.addAll(sortedCrateContents);
        CrateUtilClient.sortCrateContents(sortedCrateContents, true);

        // Rounds the grid up to full rows: 11 entries give 18 slots.
        slotTotal = (sortedCrateContents.size() <= 9 ? 9 : sortedCrateContents.size() <= 18 ? 18 : 27);
        rollNumber = 0;
        
        if (debug) System.out.println("crateContents Size: " + sortedCrateContents.size() + " | slotTotal: " + slotTotal);
        
        //Clears Quantity Gotten from Previous Roll Data
        quantitySelected = quantitySent = -1;

        // A fresh open resets the animation and roll state; a re-open keeps them, as startNewRoll
        // already cleared them.
        if (!isReOpen)
        {
        	CrateUtilClient.clearAnimation();
        	CrateUtilClient.clearAnimationScreen();

        	clearScreen();
        }
    	
        // Enables the quantity buttons on the rebuilt screen.
        serverDataReceived = true;
    	
        openGui();
    }
   
	/**
	 * Sends the number of keys (not the index), then crate type, zone and position, e.g.
	 * "crateRoll:8~type~zone~x~y~z".
	 */
	private static void crateTellServer()
	{
		//Tells the Server a Roll was requested with the selected Quantity
		String packet = quantityValues[quantitySent] + "~" + CrateUtilClient.crateType + "~" + CrateUtilClient.crateZone + "~" + 
						CrateUtilClient.cratePosX + "~" + CrateUtilClient.cratePosY + "~" + CrateUtilClient.cratePosZ;
		
		BridgePD.tellServer("crateRoll:" + packet);
	}
	
	/**
	 * Indices into sortedCrateContents, in the order the server listed the rewards.
	 */
	public static ArrayList<Integer> rollNumberWon = new ArrayList();
	
    /**
     * Takes comma-separated reward strings from the server, stores the winning content indices,
     * spends the keys and starts the opening animation.
     */
    public static void crateReward(String rewardsPacket)
    {
    	if (packetCancelReward) return;
    	
    	serverRewardReceived = true;
    	rollNumberWon.clear();
    	
    	String[] rewardsArray = rewardsPacket.split(",");
    	
    	//Matches each Reward from the Server to its Slot in the Crate Contents
    	for (String rewardNum : rewardsArray)
    	{
    		// Each reward string adds one index per content entry it matches.
    		for (int rewardId = 0; rewardId < sortedCrateContents.size(); rewardId++)
    		{
    			Object[] reward = sortedCrateContents.get(rewardId);
                
     	        ItemStack itemStack = (ItemStack) reward[0];
    			
     	        // TP items compare as plain "tp"; other items use their client stack string.
     	        String clientStack = (itemStack.func_77973_b() instanceof ItemTP ? "tp" : ApolloItemRegistry.getClientStack(itemStack));
        		
                // Present entries match when both carry "jollyPrizePresent" and their fourth ':'
                // field is equal, e.g. "a:b:c:7" matches on "7".
                boolean jollyPrizePresent = clientStack.contains("jollyPrizePresent") && rewardNum.contains("jollyPrizePresent") && clientStack.split(":")[3].equals(rewardNum.split(":")[3]);
    			
                if (clientStack.equals(rewardNum) || jollyPrizePresent)
    			{
    				rollNumberWon.add(rewardId);
    			}
    		}
    	}
        
        // rewardRolling is set as the roll begins.
        CrateUtilClient.rewardRolling = true;  //Cancels On_Screen
        
        // The pending request becomes the active selection, e.g. index 2 spends 8 keys.
        quantitySelected = quantitySent;
        CrateUtilClient.crateKeys -= quantityValues[quantitySelected];
        
        //Screen Animation (Randomly Selects one of the options)
    	CrateUtilClient.startAnimation((int) Math.round(Math.random()), CrateUtilClient.cratePosX, CrateUtilClient.cratePosY, CrateUtilClient.cratePosZ);
        
        openGui();
    }
	
	private static void crateAskForRewards()
	{
		BridgePD.tellServer("crateRewards");
	}
	
	/**
	 * Adds each comma-separated reward to the RewardGet prompt and switches to the reward view.
	 */
	public static void crateReceivedItems(String rewards)
	{
		if (packetCancelItem) return;
		
		serverItemReceived = true;
		
		// Each entry is passed to RewardGet.addReward as-is.
		String[] rewardsArray = rewards.split(",");
    	
    	//Adds each Received Reward to the Reward Prompt
    	for (String reward : rewardsArray) RewardGet.addReward(reward);
    	rewardShowing = true;
    	
    	SoundUtils.playSound("dbapollo:gameplay.lockon", false);

        openGui();
	}
	
	/** Requests the Crate Contents again via Client Packet **/
	
    private static void crateAskForData()
    {
        // The re-open request carries only the crate block's position.
        String packet = CrateUtilClient.cratePosX + "~" + CrateUtilClient.cratePosY + "~" + CrateUtilClient.cratePosZ;
        BridgePD.tellServer("crateReOpen:" + packet);
    }

	/** Shows the Reward right away when the Animation was Skipped **/
	
    static void crateSkipCheck()
    {
    	// Acts only after a skip, once the reward indices are known, and only once per roll thanks
    	// to skipCheck.
    	boolean debug = false;
    	if (!CrateUtilClient.animationSkipped || !serverRewardReceived) return;
    	
    	if (!skipCheck)
    	{
    		skipCheck = true;
			
    		if (debug) System.out.println("Skip");
			
			// Stops every roll phase so crateTick no longer advances anything.
			rollFrame = rewardFrame = quantityFrame = -1; //Stops all Roll Frames
			rollFinished = rewardShowing = true;

			// A single open jumps rollNumber to the winner; a multi-open counts every item as
			// revealed.
			boolean isQuantityRoll = (quantitySelected > 0); 
			
			//Set this frame to final's frame Visuals
			if (!isQuantityRoll) rollNumber = rollNumberWon.get(0);
			else quantityNumber = quantityValues[quantitySelected]; //Final Roll!
			
			setRewardVisuals(0);
			
			// rollStack and rollChance come from rollContents only when rollNumber is a valid
			// index into it; otherwise drawContents sets them when drawing the slot at rollNumber.
			if (rollNumber < rollContents.size())
			{
		        rollStack = (ItemStack) rollContents.get(rollNumber)[0];
		        rollChance = (Double)rollContents.get(rollNumber)[1]; //Item Rarity
			}
			
		    SoundUtils.playSound("dbapollo:crates.rewardReveal", true);
			
			openGui();
    	}
    }
    
    /**
     * timePerRoll carries over from clearScreen, which leaves it at 24.
     */
    static int timePerRoll = 0, timeForFinalRoll = 0;
    
  	/**
  	 * Builds the slow-down schedule one entry per remaining step. Each delay grows by 4 ticks and
  	 * the last two by 20, starting from the current timePerRoll: 5 steps from 24 give 28, 32, 36,
  	 * 56, 76.
  	 */
  	static void crateRollReward(int frameLimit)
    {
    	boolean debug = false;
    	tickTotalTime = 0;
    	
    	rewardSpeed.clear();
    	int rewardTotalTime = 0;
        
    	for (int rollFrame = 0; rollFrame < frameLimit; rollFrame++)
    	{
    		// The last two frames form the sharp slow-down before the reveal.
    		boolean isLastFrames = (rollFrame >= frameLimit - 2);
    		
    		timePerRoll += (isLastFrames ? 20 : 4); //Slows each Roll by 4 ticks (20 on the last Frames)
    		// Ends as the last frame's delay and is the divisor for rewardProgress.
    		if (isLastFrames) timeForFinalRoll = timePerRoll; //Final Frame Slow Down
    		
			rewardTotalTime += timePerRoll;
    		rewardSpeed.add(timePerRoll);
    		
    		if (debug) System.out.println("rollTime Reward: " + timePerRoll + (isLastFrames ? " (lastFrame)" : ""));
    	}
    	
    	if (debug) System.out.println("rewardSpeed Size: " + rewardSpeed.size() + " | rewardTotalTime: " + rewardTotalTime);
    }
  	
	/**
	 * soundTick counts ticks in the normal handler; a click plays at most once every 5 ticks.
	 */
	static void crateSound()
	{
		if (soundTick > 4)
		{
			soundTick = 0;
    		SoundUtils.playSound("minecraft:random.click", false);
		}
	}
	
	/**
	 * Fills the list only when it is empty; rarer results get more stars.
	 */
	static void starListGenerate(ArrayList<Double[]> starList)
	{
		if (!starList.isEmpty()) return;
		
		int rarity = getRarity(rollChance); //Common = 20, Legendary = 45
		// From rollChance's rarity: 20 for Common, 25, 30, 35, up to 45 for Legendary.
		int starCount = (rarity == 5 ? 45 : rarity == 4 ? 35 : rarity == 3 ? 30 : rarity == 2 ? 25 : 20);
		
		for (int i = 0; i < starCount; i++)
        {
            Double[] star = new Double[4];
            
            // Positions cover 0 to 225 horizontally and 0 to 90 vertically from the panel corner.
            star[0] = 225 *		Math.random(); //Horizontal ( 0 ~ 225 )
            star[1] = 90 * 		Math.random(); //Vertical ( 0 ~ 90 )
            
            // Zoom is between 0.03 and 0.045.
            star[2] = 0.03D + (Math.random() * 0.015D); //Scale
            
            star[3] = 0D;

            starList.add(star);
        }
	}
	
	/**
	 * Fills rollContents with the entries around a roll position: the running multi-open's
	 * quantityRolls entry, or rollNumber for single opens.
	 */
	static void setRewardVisuals(int entry)
	{
        // For multi-opens the entry argument picks which parallel roll to show.
        int rollPosition = (quantitySelected > 0 ? quantityRolls.get(entry) : rollNumber);
        
        //Sets each Slot to the Content around the Roll Position
        for (int slotNum = 0; slotNum < rollContents.size(); slotNum++)
        {
            // Slot k shows position + k - 2: with 10 entries and position 0 the strip shows 8, 9,
            // 0, 1, 2.
            int positionOffset = slotNum - 2; //Relative to Center Slot
            int position = rollPosition + positionOffset;
            
            //Limit Rollable content
            if (position < 0) position += sortedCrateContents.size();
            // Wrapping adds or subtracts one list length, enough for offsets of at most two.
            if (position >= sortedCrateContents.size()) position -= sortedCrateContents.size();

            Object[] rewardVisual = sortedCrateContents.get(position);
 
	        ItemStack visualStack = (ItemStack) rewardVisual[0];
            Double visualChance = (Double)rewardVisual[1];
            
            // Stores the same Object[] held in sortedCrateContents.
            rollContents.set(slotNum, rewardVisual);
        }
	}
	
	/**
	 * The current notice and the time it was set, read by func_73863_a.
	 */
	static String message = null;
	static long messageTime = 0;
	
	/**
	 * Error notices are prefixed with the translated "General.Error" label in red; setting a new
	 * notice restarts the 5-second display.
	 */
	public static void setMessage(String message, boolean error) 
	{
		CrateScreen.message = (error ? EnumChatFormatting.RED + Translate.get("General.Error") + ": " : "") + message;
        messageTime = System.currentTimeMillis();
	}
	
	/** Converts a Reward String to its ItemStack **/
	
	public static ItemStack getClientStack(String reward)
	{
		// Any string containing "tp" but not "tpB" becomes the TP placeholder item.
		return (reward.contains("tp") && !reward.contains("tpB") ? new ItemStack(ApolloItemRegistry.itemTP100K) : ApolloItemRegistry.convertClientStack(reward));
	}
	
	/** Prepares for new Packet Information or Re-Open of Crate **/
	
	static void clearScreen()
	{
		// Resets all roll, effect and message state, then rebuilds the spin schedule rollSpeed.
		boolean debug = false;
		boolean testingMode = false;
		// rollNumber restarts at 0, so the first spin begins at the first content entry.
		tickTime = tickTotalTime = soundTick = rollTotalTime = rollNumber = 0;
		rollFrame = rewardFrame = -1;
		quantityRolls.clear();
		quantityNumber = 0;
		quantityFrame = -1;
		rollSpeed.clear(); rewardSpeed.clear();
		rollFinished = rewardShowing = skipCheck = serverDataReceived = serverRewardReceived = serverItemReceived = false;
        effectSpin = effectGlow = 0; effectGlowDirection = false; starList.clear(); starFloat = 0; crateOffset = crateSway = 0; crateSwayDirection = false; crateSway2 = 0; crateSway2Direction = false;
        message = null; messageTime = 0; //Clears any Message being displayed
        // Base delay of 4 ticks for the fast spin.
        timePerRoll = 4; 
        
        // testingMode halves the spin to 20 fast frames and 5 slowing ones.
        int frameLimit = (testingMode ? 20 : 40); 
        
        // Default: 40 frames at 4 ticks, 160 ticks in total.
        for (int rollFrame = 0; rollFrame < frameLimit; rollFrame++)
        {
    		rollTotalTime += timePerRoll;
    		rollSpeed.add(timePerRoll);
    		
    		if (debug) System.out.println("rollTime Normal: " + timePerRoll);
        }
        
        // Then 10 frames slowing by 2 ticks each (6 to 24, 150 ticks), giving rollTotalTime 310
        // and leaving timePerRoll at 24 for crateRollReward.
        for (int rollFrame = 0; rollFrame < frameLimit/4; rollFrame++)
        {
        	timePerRoll += 2;
			rollTotalTime += timePerRoll;
    		rollSpeed.add(timePerRoll);
    		
    		if (debug) System.out.println("rollTime Slow: " + timePerRoll);
        }

        if (debug) System.out.println("rollSpeed Size: " + rollSpeed.size() + " | rollTotalTime: " + rollTotalTime);
	}
}
