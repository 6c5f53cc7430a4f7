/*
 * Draws a pannable skill tree of five node groups, each a branch radiating from a central image,
 * with animated chain links, icons, locks, outlines, an opening glow and hover details. The
 * screen-size-based center is shifted by dragX/dragY, which the mouse-drag handler sets from
 * static start and last positions and the release handler commits, while initialization zeroes
 * them. Node positions are built per branch in draw order: each node is offset on a grid from its
 * first already-placed requirement, then rotated by the branch angle. The opening spin, chain glow
 * and chain frame live in static fields that only onScreenTick advances, so it must be called
 * every tick for anything to animate.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import java.util.HashMap;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.KiMoveRender;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.opengl.GL11;

public class SkillTree extends GuiScreen{

	/**
	 * canRotateOpen adds the running openingRotation to every branch angle, so branches spin while
	 * the opening animation plays.
	 */
	public static boolean canRotateOpen=false, canGlowOpen=true;
	static public String texturePath = "dbapollo:textures/gui/menus/skillTree/";
	
	/**
	 * Drag state is static and shared by every instance; startX/startY use -1 as a "no press
	 * recorded yet" marker.
	 */
	static boolean isDragging=false;
	static int startX=-1, startY=-1, dragX=0, dragY=0, lastX=0, lastY=0;
	
		/**
		 * Indexed by branch number b, so it needs at least as many entries as skillNodes has
		 * groups.
		 */
		static int[] branchColors = new int[]
				{0xFFD700, 0x00FFFF, 0xff0000, 0x00FF21, 0xFF66EA};
		/**
		 * Indexed by branchCount-1, so with all five branches drawn the whole tree is turned by 54
		 * degrees.
		 */
		static int[] rotationOffset =
				{0,0,30,45,54};
		/**
		 * disBranch is the pixel distance from the center to each branch origin; disNode is the
		 * pixel size of one display grid step.
		 */
		static double disBranch=55, disNode=28;
		
		static int branchCreationMode=0; //0 = all branches, n > 0 = only branch n-1
		/**
		 * A requirement may list several ids separated by commas, and a node must come after its
		 * requirements, since an id not yet placed gives neither an offset nor a chain. A repeated
		 * id, such as the second "up4", replaces the earlier entry, so later nodes link to
		 * whichever was drawn last.
		 */
		static Object[][][] skillNodes = new Object[][][]
		{
			// format of elements: {name (String), id (String), requirement id (String) ("coreCore" = center),
			// display X (int), display Y (int), description (String), atlasX (int), atlasY (int)}
			// states
			{
				{"Core", "core","coreCore",  0,0, "Description2", 3,0},
				{"Primal Mode", "primalMode", "core",  1,0,       "Description", 8,4},
					{"Tier 1 Form", "t1", "primalMode",  1,0,       "Description", 0,4},
					{"Tier 2 Form", "t2", "t1",  1,0,       "Description", 1,4},
					{"Tier 3 Form", "t3", "t2",  1,0,       "Description", 2,4},
				{"Primal Mode Alt", "primalModeAlt", "primalMode",  0,1,       "Description", 9,4},
					{"Tier 1 Alternate Form", "t1Alt", "t1",  0,1,       "Description", 3,4},
					{"Tier 2 Alternate Form", "t2Alt", "t2",  0,1,       "Description", 3,4},
				{"Kaio-Ken", "kaioKen", "core", 1,-1,       "Description", 0,2},
					{"Tier 1 Kaio Stack", "t1Kaio", "t1",  0,-1,       "Description", 0,2},
					{"Tier 2 Kaio Stack", "t2Kaio", "t2",  0,-1,       "Description", 0,2},
					{"Tier 3 Kaio Stack", "t3Kaio", "t3",  0,-1,       "Description", 0,2},
				{"Base Racial State", "raceState", "core",  1,2,       "Description", 5,4},
					{"Tier 1 Race State", "t1RaceState", "t1", 0,2,       "Description", 5,4},
					{"Tier 2 Race State", "t2RaceState", "t2", 0,2,       "Description", 5,4},
					{"Tier 3 Race State", "t3RaceState", "t3", 0,2,       "Description", 5,4},
			},
			// regular ki
			{
				{"Ki Blast", "kiBlast", "coreCore",  0,0, "Description2", 1,0},
				{"Ki Wave", "up1", "kiBlast",  1,1, "Description", 0,0},
					{"Ki Spiral", "up2", "up1",  1,1, "Description", 4,0},
						{"Name3", "up3", "up2",  1,-1, "Description", 0,0},
						{"Name4", "up4", "up2",  1,1, "Description", 0,0},
						{"Name4", "up4", "up3,up4", 1,1, "Description", 0,0},
						{"Name4", "up5", "up4", 1,-1, "Description", 0,0},
				{"Large Ki Blast", "center1", "kiBlast",  1,0, "Description", 5,0},
					{"Name", "center2", "center1",  1,0, "Description", 0,0},
						{"Name", "center3", "center2", 1,0, "Description", 0,0},
						{"Name", "center4", "center2", 1,-1, "Description", 0,0},
					{"Name", "center5", "center3,center4", 1,0, "Description", 0,0},
				{"Ki Barrage", "down1", "kiBlast",  1,-1, "Description", 6,0},
					{"Ki Disk", "down2", "down1",  1,0, "Description", 2,0},
						{"Ki Laser", "down3", "down2",  1,-1, "Description", 3,0},
						{"Name", "down4", "down3",  1,0, "Description", 0,0},
							{"Name", "down5", "down4",  0,1, "Description", 0,0},
							{"Name", "down6", "down4,down5",  1,1, "Description", 0,0},
					{"Name", "end", "center5,up5", 1,0, "Description", 0,0},
			},
			// martial arts
			{
				{"Core", "core", "coreCore",  0,0, "Description", 0,0},
					{"Name1", "up1", "core",  1,1, "Description", 0,0},
						{"Name2", "up2", "up1",  1,0, "Description", 0,0},
							{"Name3", "up3", "up2",  1,1, "Description", 0,0},
								{"Name4", "up4", "up3",  1,-1, "Description", 0,0},
				{"Name", "center1", "core",  1,0, "Description", 0,0},
					{"Name", "center2", "center1",  1,0, "Description", 0,0},
						{"Name", "center3", "center2", 1,0, "Description", 0,0},
							{"Name", "center4", "center3", 1,0, "Description", 0,0},
				{"Name", "down1", "core",  1,-1, "Description", 0,0},
					{"Name", "down2", "down1",  1,0, "Description", 0,0},
						{"Name", "down3", "down2",  1,-1, "Description", 0,0},
							{"Name", "down4", "down3",  1,0, "Description", 0,0},
								{"Name", "down5", "down4",  1,1, "Description", 0,0},
				{"Name", "end", "center4,up4,down5", 1,0, "Description", 0,0},
			},
			// unique
			{
				{"Core", "core", "coreCore",  0,0, "Description4", 0,0},
					{"Skill #1", "skill1", "core", 1,2, "Description", 3,0},
						{"Skill #1_1", "skill1_1", "skill1", 1,0, "Description", 3,0},
							{"Skill #1_2", "skill1_2", "skill1_1", 1,0, "Description", 3,0},
					{"Skill #2", "skill2", "core", 1,1, "Description", 3,0},
						{"Skill #2_1", "skill2_1", "skill2", 1,0, "Description", 3,0},
							{"Skill #2_2", "skill2_2", "skill2_1", 1,0, "Description", 3,0},
							{"Skill #1.5", "skill1.5", "skill1_2,skill2_2", 1,-1, "Description", 3,0},
				{"Skill #3", "skill3", "core", 1,0, "Description", 3,0},
					{"Skill #3_1", "skill3_1", "skill3", 1,0, "Description", 3,0},
				{"Skill #4", "skill4", "core", 1,-1, "Description", 3,0},
					{"Skill #4_1", "skill4_1", "skill4", 1,0, "Description", 3,0},
						{"Skill #4_2", "skill4_2", "skill4_1", 1,0, "Description", 3,0},
							{"Skill #4_3", "skill4_3", "skill4_2", 1,0, "Description", 3,0},
								{"Skill #4_4", "skill4_4", "skill4_3", 1,0, "Description", 3,0},
				{"Skill #5", "skill5", "core", 1,-2, "Description", 3,0},
					{"Skill #5_1", "skill5_1", "skill5", 1,0, "Description", 3,0},
						{"Skill #5_2", "skill5_2", "skill5_1", 1,0, "Description", 3,0},
			},
			// passives
			{
				{"Core", "core", "coreCore",  0,0, "Description4", 0,0},
					{"God Form", "godForm", "core",  1,1, "Description", 6,4},
					{"God Ki", "godKi", "godForm",  1,1, "Description", 0,1},
				{"Ascended God Form", "aGodForm", "godForm",  1,0, "Description", 7,4},
					{"Ascended God Form KK", "aGodFormKK", "aGodForm",  1,1, "Description", 7,4},
				{"Primal Form", "primalForm", "core",  1,-1, "Description", 16,4},
					{"Primal Passive", "primalPassive", "primalForm",  1,-1, "Description", 1,1},
			},
		};
	
	
	/**
	 * Resets the opening spin and zeroes all drag offsets, so the tree reopens centered and
	 * animating.
	 */
	@Override
	public void func_73866_w_() {
        super.func_73866_w_();
		isOpening=true;
		openingRotation=0.0F;
        startX=-1;
        startY=-1;
        dragX=0;
        lastX=0;
        dragY=0;
        lastY=0;
    }

	/**
	 * Buttons are ignored; all interaction goes through the mouse handlers.
	 */
	@Override
    protected void func_146284_a(GuiButton button) {
        return;
    }
    
	@Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {

		GL11.glPushMatrix();
		// Pushing the background to z -900 keeps it behind everything drawn later in this method.
		GL11.glTranslatef(0, 0, -900);
			RenderUtils.bindTexture(texturePath+"background.jpg");
			RenderUtils.drawCompleteImage(0, 0, this.field_146294_l, this.field_146295_m);
		GL11.glPopMatrix();
        
		{
		// Subtracting the drag offset makes the tree follow the mouse: dragging 30 px right gives
		// dragX -30, so on a 400-wide screen posX becomes 230.
		double posX = this.field_146294_l / 2.0 - dragX;
		double posY = this.field_146295_m / 2.0 - dragY;
		double scaleCenter=0.325, scaleNode=0.075, opacity=1;
		double texSizeCenter=256, texSizeNode=256, texSizeXChain=256, texSizeYChain=16;
		opacity=1;
		RenderUtils.bindTexture(texturePath+"center.png");
		// The center image is drawn about its middle: 256 * 0.325 / 2 = 41.6 px back on each axis.
		RenderUtils.drawScaledOpaqueTexture(
				posX-(texSizeCenter/2*scaleCenter),
				posY-(texSizeCenter/2*scaleCenter),
				0,0,0, texSizeCenter,texSizeCenter,
				0, scaleCenter, opacity);
		{
		// math
		int branchStart = (branchCreationMode-1 > 0 ? branchCreationMode-1 : 0);
			int branchCount = (branchCreationMode > 0 ? branchCreationMode : skillNodes.length);
				double branchSpacing = 360.0/branchCount;
				// With five branches the spacing is 72 degrees and the offset 54, so branch b sits
				// at 54 + 72b degrees. Screen Y grows downward, so angles turn clockwise.
				double rotation = branchSpacing, branchOffset = rotationOffset[branchCount-1]+(canRotateOpen?openingRotation:0);
		for(int b=branchStart; b<branchCount; b++) {
			// The last group is drawn with a lock instead of an icon, white still chains and no
			// opening glow.
			boolean isLocked = b==4;
			boolean isSelected = false;
			double angle = (branchCreationMode > 0 ? 0 : b * rotation) + branchOffset;
				double radian = Math.toRadians(angle);
			// These locals hide the static drag fields and hold the branch origin, disBranch
			// pixels out from the center along the branch angle.
			double nodeX, nodeY, startX = posX + (disBranch * Math.cos(radian)), startY = posY + (disBranch * Math.sin(radian));
			int branchColor = branchColors[b];
			// Per-branch map from node id to {screen x, screen y, grid x, grid y}, filled as each
			// node is drawn.
			HashMap<String, double[]> chainList = new HashMap<String, double[]>();
			for(int n=0; n<skillNodes[b].length; n++) {
				Object[] nodePoint = skillNodes[b][n];
				String name = (String)nodePoint[0], id = (String)nodePoint[1], req = (String)nodePoint[2];
				int disXRelative=(int)nodePoint[3], disYRelative=(int)nodePoint[4];
				String desc = (String)nodePoint[5];
				int iconU=(int)nodePoint[6], iconV=(int)nodePoint[7];
				
				// math
				int disX=disXRelative, disY=-disYRelative;
				String[] reqArray = req.contains(",") ? req.split(",") : new String[] {req};
				{ // offset relative to the first already placed requirement
					// Only the first requirement already in chainList offsets the node. Example:
					// core sits at grid (0,0), primalMode at (1,0), t1 at (2,0) and t2 at (3,0).
					// t2Alt, with display (0,1), lands at (3,-1).
					for(String reqLoop : reqArray) {
					boolean isCoreNode = reqLoop.equals("coreCore");

					if(isCoreNode || !chainList.containsKey(reqLoop)) ;
					else {
						double[] chainLast = chainList.get(reqLoop);
						disX+=(int)chainLast[2];
						disY+=(int)chainLast[3];
						break;
					}
					}
				}
				// The grid point is turned into polar form and rotated by the branch angle about
				// the branch origin. Grid (2,0) gives 56 px straight out from the origin.
				double realX=disX*disNode, realY=disY*disNode;
				double polarR = Math.sqrt((realX*realX)+(realY*realY));
					double polarA = Math.atan2(realY, realX) + radian;
				nodeX = startX+(polarR*Math.cos(polarA));
				nodeY = startY+(polarR*Math.sin(polarA));
				
				// Top-left corner for the 256-px node texture at scale 0.075, i.e. 9.6 px back
				// from the node center.
				double nodeXPlace=nodeX-(texSizeNode/2*scaleNode), nodeYPlace=nodeY-(texSizeNode/2*scaleNode);
				
				// draw chain
				for(String reqLoop : reqArray) {
				boolean isCoreNode = reqLoop.equals("coreCore");
				double chainXLast,chainYLast;
				double[] chainLast;
				// The center link starts from posX/posY; the chainList lookup is not used for it.
				if(isCoreNode || chainList.containsKey(reqLoop)) {
					chainLast = (isCoreNode?chainList.get("coreCore"):chainList.get(reqLoop));
				chainXLast= (isCoreNode?posX:chainLast[0]);
				chainYLast= (isCoreNode?posY:chainLast[1]);
				// math
				double DX = nodeX-chainXLast, DY = nodeY-chainYLast;
				double AB = Math.sqrt(DX*DX+DY*DY);
				float chainWidth = 0.15F, chainLengthBase=2.15F;
				// The values that take effect are the ones assigned next: a fixed 0.15 length
				// scale and a 2.15 divisor.
				float chainLength = chainLengthBase+(float)(AB<40?0:(AB-40)*0.15F);
				float chainLengthOffset = 1+(chainLength-chainWidth)*chainLengthBase;
				chainLength=0.15F;
				chainLengthOffset=chainLengthBase;
				double nodeXCenter=nodeX-128*chainWidth,
						nodeYCenter=nodeY-128*chainWidth,
						lastXCenter=chainXLast-128*chainWidth,
						lastYCenter=chainYLast-128*chainWidth;
				// The 128 * chainWidth terms cancel, so this is the node-to-requirement vector
				// divided by 2.15. A 28-px link centers its chain about 13 px back from the node.
				double chainCenterX=((nodeXCenter-lastXCenter)/chainLengthOffset), chainCenterY=((nodeYCenter-lastYCenter)/chainLengthOffset);
				double chainXPlace=nodeX-(chainCenterX)-(texSizeXChain/2*chainWidth),
						chainYPlace=nodeY-(chainCenterY)-(texSizeYChain/2*chainWidth);
				// 57.2958 converts radians to degrees. Links from the center simply reuse the
				// branch angle.
				double chainRotation = (isCoreNode?angle:
										Math.atan2(nodeYCenter-lastYCenter, nodeXCenter-lastXCenter) * 57.2958F);
				float chainOpacity = chainGlow;
				// Picks a 16-px row of chain.png; locked chains stay on row 0.
				int animationFrame = isLocked?0:chainAnimation;
				GL11.glPushMatrix();
				{
					// Rotation is about the middle of the scaled chain, 38.4 by 2.4 px, so the
					// chain pivots around its own center.
					double offsetX = (texSizeXChain/2 * chainWidth);
					double offsetY = (texSizeYChain/2 * chainWidth);
					GL11.glTranslated(chainXPlace, chainYPlace, 0);
					{
						GL11.glTranslated(offsetX, offsetY, 0);
						GL11.glRotated(chainRotation, 0.0, 0.0, 1.0);
						GL11.glTranslated(-offsetX, -offsetY, 0);
					}
				GL11.glScaled(chainLength, chainWidth, chainWidth);
				
				RenderUtils.bindTexture(texturePath+"chain.png");
				GLUtils.glColor4f((isLocked?0xFFFFFF:branchColor), chainOpacity);
				RenderUtils.drawScaledOpaqueTexture(
						0,
						0,
						-100, 0, animationFrame*texSizeYChain, texSizeXChain, texSizeYChain,
						0, 1, chainOpacity);
				// Color is reset to white after each tinted draw so the next texture is not
				// tinted.
				GLUtils.glColor3f(0xFFFFFF);
				}
				GL11.glPopMatrix();
				}
				}
				
				// draw node
				float glowOpacity = (1-(openingRotation/360)) * 0.5F;
				float iconOpacity = (isOpening ? (openingRotation/360) : 1);
				RenderUtils.bindTexture(texturePath+"node.png");
				RenderUtils.drawScaledOpaqueTexture(
						nodeXPlace,
						nodeYPlace,
						0,0,0, texSizeNode,texSizeNode,
						0, scaleNode, opacity);
				
				// icon
				if(!isLocked) {
					// Ki-branch icons come from 32-px cells at 0.35 (11.2 px); other icons use
					// 8-px cells at 1.3 (10.4 px).
					double scaleIcon = (b==1?0.35:1.3),
					texSizeIcon = (b==1?32:8);
					double iconXPlace = nodeX-(texSizeIcon/2*scaleIcon), iconYPlace = nodeY-(texSizeIcon/2*scaleIcon);
					// Rows 4 and up are shifted by the value of InfoHandler.rc.
					int[] iconUV = getIcon(id, iconU, iconV);
						iconU = iconUV[0]; iconV = iconUV[1];
					if(b==1)
						{
						int kiColor = 0x49DAFB;
						// Only the second returned color is passed on, together with the base
						// color.
						int[] kiColoring = KiMoveRender.kiColoring(kiColor);
							int kiColor2 = kiColoring[0], kiColor3 = kiColoring[1];
						
						QuickSelection.drawKiIcon(iconXPlace, iconYPlace, scaleIcon, iconU, false, kiColor, kiColor3, iconOpacity);
						}
					else {
					RenderUtils.bindTexture(OnScreen.texturePath+"statusEffectIcons.png");
					GLUtils.glColor4f(0xFFFFFF, iconOpacity);
					RenderUtils.drawScaledOpaqueTexture(
							iconXPlace,
							iconYPlace,
							0,iconU*texSizeIcon, iconV*texSizeIcon, texSizeIcon,texSizeIcon,
							0, scaleIcon, iconOpacity);
					}
					GLUtils.glColor3f(0xFFFFFF);
				}
				else {
					// The lock image is drawn over the node in place of an icon.
					RenderUtils.bindTexture(texturePath+"lock.png");
					RenderUtils.drawScaledOpaqueTexture(
							nodeXPlace,
							nodeYPlace,
							0,0,0, texSizeNode,texSizeNode,
							0, scaleNode, opacity);
				}
				
				// outline
				RenderUtils.bindTexture(texturePath+(isSelected?"nodeSelected":"nodeOutline")+".png");
				GLUtils.glColor4f(branchColor, (float)opacity);
				RenderUtils.drawScaledOpaqueTexture(
						nodeXPlace,
						nodeYPlace,
						0,0,0, texSizeNode,texSizeNode,
						0, scaleNode, opacity);
				GLUtils.glColor3f(0xFFFFFF);
				if(isOpening && !isLocked) {
				RenderUtils.bindTexture(texturePath+"nodeGlow.png");
				GLUtils.glColor4f(branchColor, glowOpacity);
				RenderUtils.drawScaledOpaqueTexture(
						nodeXPlace,
						nodeYPlace,
						0,0,0, texSizeNode,texSizeNode,
						0, scaleNode, glowOpacity);
				GLUtils.glColor3f(0xFFFFFF);
				}
				
				String hoverText = name+"\n"+desc;
				{ // debug: show info
					// Always appends the id and requirement to the hover text.
					hoverText+="\n\nid: "+id+"\nreq: "+req;
				}
				RenderUtils.drawDetails(field_146297_k.field_71466_p, "", hoverText,
						nodeX-5,nodeY-5, mouseX,mouseY, 16,16, 1);
				// add
				chainList.put(id, new double[] {nodeX, nodeY, disX, disY});
			}
		}
		}
		}
		// The details are rendered after the superclass draw.
		super.func_73863_a(mouseX, mouseY, partialTicks);
		
		RenderUtils.renderDetails(mouseX, mouseY, this.field_146289_q);
    }
	static boolean debugMouse = false;
	/**
	 * On left-button drag, the first event records the press point. dragX = lastX + (start -
	 * mouse), so the offset builds on the one kept from earlier drags.
	 */
	@Override protected void func_146273_a(int mouseX, int mouseY, int clickType, long howLong)
    {
        switch(clickType) {
        case 0:
            // left mouse
        	if(startX==-1)
        		startX=mouseX;
        	if(startY==-1)
        		startY=mouseY;
        	
        	int disX=startX-mouseX,
        			disY=startY-mouseY;
        	if(debugMouse) System.out.println("dis: " + disX + " _ " + disY);
        	
        	isDragging=true;
        	dragX = lastX+disX;
        	dragY = lastY+disY;
        	if(debugMouse) System.out.println("drag: " + dragX + " _ " + dragY);
        	break;
        case 1:
            // right mouse
        	break;
        	}
    }
    
    /**
     * Releasing any button ends the drag and keeps its offset in lastX/lastY, so the next drag
     * continues from there. A click with no drag leaves the offset unchanged.
     */
    @Override
    protected void func_146286_b(int mouseX, int mouseY, int clickType)
    {
    	super.func_146286_b(mouseX, mouseY, clickType);
    	if(debugMouse) System.out.println("mouseMovedOrUp: " + mouseX + " _ " + mouseY);
    	startX=-1;
    	startY=-1;
    	
    	isDragging=false;
    	lastX = dragX;
    	lastY = dragY;
    	if(debugMouse) System.out.println("last: " + lastX + " _ " + lastY);
    	
    	// Right button only.
    	if(clickType == 1)
    		Main.mc.field_71439_g.func_71053_j();
    }
    
    @Override
	public void func_146274_d() {
		super.func_146274_d();
	}

	@Override
	public void func_146282_l() {
		super.func_146282_l();
	}
    
    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
		super.func_73869_a(typedChar, keyCode);
	}
	
	/**
	 * Animation state shared by every instance and advanced only by onScreenTick.
	 */
	static boolean isOpening = true;
	static float openingRotation = 0;
	static int chainAnimation = 1;
	static long chainAnimationTime = 0, chainEndTime = 0, chainEndLength=0;
	static float chainGlowMin = 0.4F, chainGlowMax = 1F, chainGlow = chainGlowMin, chainFlow = 0, chainFlow2 = -1;
	static boolean chainGlowDirection = false;
    /**
     * Each call grows the spin by 2.75 plus 5% of its current value (0, 2.75, 5.64, ...) until it
     * reaches 360 and stops. The glow rises 0.004 per call and falls 0.0025, flipping direction
     * when it passes 0.4 or 1.0.
     */
    public static void onScreenTick() {
    	{
    	if(isOpening) {
			openingRotation+=2.75F+(openingRotation*0.05F);
			if(openingRotation>=360) {
				isOpening=false;
				openingRotation=0F;
			}
		}
    	chainGlow+=(!chainGlowDirection?0.004F:-0.0025F);
    	if(chainGlow > chainGlowMax || chainGlow < chainGlowMin) {
    		chainGlow = (!chainGlowDirection?chainGlowMax:chainGlowMin);
    		chainGlowDirection = !chainGlowDirection;
    	}
		// Chain frames advance once more than 30 units of BridgeUtils.getTimeSince have passed and
		// any end-of-cycle pause is over.
		if(BridgeUtils.getTimeSince(chainAnimationTime) > 30 && BridgeUtils.getTimeSince(SkillTree.chainEndTime)>SkillTree.chainEndLength) {
			chainAnimationTime=System.currentTimeMillis();
			chainAnimation++;
			// After frame 13 the frame wraps to 0 and a random pause of 300 to 900 is set.
			if(chainAnimation>13) {
				chainEndTime = System.currentTimeMillis();
				chainEndLength = (long)(300+(Math.random()*600));
				chainAnimation=0;
			}
		}
    	}
    }
    
    /**
     * Returns the icon cell, moving rows 4 and up down by rc - 1 when rc is above 1, otherwise by
     * rc itself. For example, rc 3 moves row 4 to row 6.
     */
    static int[] getIcon(String id, int iconU, int iconV) {
		int rc = InfoHandler.rc;
			int rcNo = (rc>1?rc-1:rc);
		if(iconV>=4)
			iconV+=rcNo;
	    
    	return new int[] {iconU, iconV};
    }
}
