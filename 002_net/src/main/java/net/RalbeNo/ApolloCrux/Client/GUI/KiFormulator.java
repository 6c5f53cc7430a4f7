/*
 * A ki attack designer screen built on CreationMenu, with three pages. Page 0 spins the move slots
 * on a circle, page 1 spins the attack types, and page 2 edits the chosen move's stat points,
 * sounds and colours. All editor state is held in static fields, so it survives reopening and is
 * shared by the click handlers, onScreenTick and the network helpers. A click on the circle stores
 * the clicked offset in moveX/moveY; onScreenTick then shrinks it each tick to slide the item to
 * the centre and changes page when it arrives. Moves live in InfoHandler.kiMoves keyed by slot and
 * travel to the server as comma-separated "kiMove:" strings.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import java.util.Arrays;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Render.KiMoveRender;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.KiMove;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

public class KiFormulator extends CreationMenu {

    public static String texturePath2 = "dbapollo:textures/gui/menus/kiFormulation/";

    /**
     * Set when the screen opens; onScreenTick does nothing while it is false.
     */
    public static boolean isOpen = false;

    /**
     * When true, page 2 draws the charging attack; switching it back on, and typeChange while it
     * is on, end the body's energy animation.
     */
    public static boolean previewMode = true;
    public static boolean isPlaying = false;
    public static boolean creatingNew = false;
    /**
     * When true, the page-1 colour fade runs from the editor colours instead of toward the
     * standard ki colour, and animation is inverted; onScreenTick clears it when the slide ends.
     */
    public static boolean returning = false;

    /**
     * Degrees the circle has turned, kept below 360; drawing and hit-testing both add it so hit
     * boxes follow the drawn items.
     */
    static float rotate = 0f;
    /**
     * Eases from 0 to 1 by 0.075 per tick while a tooltip is shown, and the rotation step is
     * 0.55*(1-gradualSlow); after four hovering ticks it is 0.3 and the step is 0.385 degrees.
     */
    static float gradualSlow = 0f;
    /**
     * Slide progress from 0.01 to 1, taken from moveX/moveXStart, used for the circle radius and
     * the colour blend.
     */
    static float animation = 0f;

    /**
     * GL scale of each rendered charge, and also the side in pixels of its square hover and click
     * box.
     */
    static int attackScale = 70;

    static KiMove currentKiMove = null;
    /**
     * Selected slot index, -1 while none is chosen.
     */
    static int move = -1;

    /**
     * Current offset of the selected item from the screen centre during the slide; onScreenTick
     * shrinks it to zero.
     */
    static double moveX = 0;
    static double moveY = 0;
    /**
     * Offset when the slide began; 0 means no slide is running.
     */
    static double moveXStart = 0;
    static double moveYStart = 0;

    /**
     * Index into kiTypes and typeValues, -1 while none is chosen.
     */
    public static int type = -1;

    /**
     * Slider values in 0..1; balanceSliders keeps their sum fixed, 1.5 at these starting values.
     */
    public static float damage = 0.5f;
    public static float size = 0.5f;
    public static float speed = 0.5f;

    public static int soundFire = 0;
    public static int soundFly = 0;
    public static int soundImpact = 0;

    /**
     * -1 means no colour has been set yet, which makes the opening code call defaultColors; color2
     * and color3 are the middle and inner energy.
     */
    public static int color = -1;
    public static int color2 = -1;
    public static int color3 = -1;

    public static float colorBri = 1;
    public static float color2Bri = 1;
    public static float color3Bri = 1;

    /**
     * Which colour a preset click writes: 0 primary, 1 middle, 2 inner.
     */
    public static int colorSwitch = 0;

    /**
     * sliderCheck treats a null slider as not being dragged.
     */
    static CustomSlider sliderDamage = null;
    static CustomSlider sliderSize = null;
    static CustomSlider sliderSpeed = null;

    static CustomButton refreshSliders = null;

    /**
     * moveCount is the number of slots; maxPoints caps the points in any one stat.
     */
    public static int moveCount = 5;
    public static int maxPoints = 10;
    public static int startingPoints = 8;

    public static String[] kiTypes = {"Blast", "Wave", "Big Blast", "Disk", "Laser", "Spiral"};
    /**
     * This order is the stat index used by typeValues columns, statValues and
     * KiMove.investedPoints.
     */
    public static String[] statOptions = {"Damage", "Size", "Travel Speed", "Charge Time", "Energy"};
    public static String[] visualOptions = {"Firing Sound", "Flying Sound", "Impact Sound", "Firing Animation"};

    /**
     * One row per kiTypes entry and one column per statOptions entry, shown as "Starting Stats" on
     * page 1 and "Ki Type Base Value" on page 2.
     */
    public static double[][] typeValues = {{1.2, 0.4f, 25, 2, 1}, {1, 0.7f, 20, 5, 3}, {15, 1.75, 10, 7, 8}, {1.25, 0.3f, 25, 4, 3}, {3, 0.1f, 60, 2.5, 1}, {8, 0.2f, 30, 6, 3}};
    public static double[][] secondaryValues = {{}};

    /**
     * Row is the stat a point goes into and column the per-point effect on each stat; each
     * diagonal entry is positive and the rest are zero or negative.
     */
    public static double[][] statValues = {{0.05, 0, 0, -0.025, -0.025}, {0, 0.1, -0.025, -0.025, 0}, {0, -0.05, 0.05, 0, -0.025}, {-0.025, -0.05, 0, 0.05, 0}, {-0.025, 0, -0.025, 0, 0.05}};

	/**
	 * Runs when the screen opens: marks it open, registers it as guiScreen, sets the character
	 * preview angles, clamps the page, clears the selection on page 0 and fills in colours if none
	 * are set, then hands over to CreationMenu.
	 */
	public void func_73866_w_() {
		isOpen = true;
		guiScreen = this;

		charSliderYaw = 0.5f;
		charSliderPitch = 0.65f;

		// Page 2 needs a type and its move, since drawAttackSelection reads kiTypes[type] and
		// currentKiMove. Without them, or on a page of the creator's (it shares page), it falls
		// back to move selection.
		if(page < 0 || page > 2 || page == 2 && (type == -1 || currentKiMove == null)) {
			page = 0;
		}
		if(page == 0) {
			type = -1;
			move = -1;
			moveY = 0;
			moveX = 0;
			// A nonzero start with a zero offset makes onScreenTick run the slide from 100, so the
			// slots fan out from the centre while radius is 100*(1-animation).
			moveYStart = 100;
			moveXStart = 100;
		}
		if(color == -1) {
			defaultColors();
		}

		super.func_73866_w_();
	}

	/**
	 * Rebuilds the button list for the current page and subPage. IDs encode the action that
	 * func_146284_a decodes: 1000+stat*10 lowers a stat and +1 raises it, 2000+option*10 are the
	 * sound arrows, 2, 3 and 4 are navigation, 10 restores default colours and 77 saves and exits.
	 */
	public void addButtons() {
		field_146292_n.clear();
		float scaleAll = scale;
		String text = "";
		double posX = 0;
		double posY = 0;
		double posXOffset = 28f*scaleUp;

		// defaultColors leaves colPage at -1, which is handled here before any button is laid out.
		if(colPage == -1){
			CharacterUtils.setToFirstColPage();
		}

		if(page >= 2) {

			if(subPage == 0) {
				// For Size (i=1) this adds 1010 on the left, which lowers the stat, and 1011 on
				// the right, which raises it.
				for(int i = 0; i < statOptions.length; i++) {
					posX = windowWidth*0.087;
					posY = windowHeight*(0.2185+i*0.068);
					this.field_146292_n.add(new CustomButton(1000+i*10, posX, posY, 100, 116, 10, 10, "dbapollo:textures/gui/menus/menuButtons.png", this, scaleAll));
					posX = windowWidth*0.269;
					this.field_146292_n.add(new CustomButton(1000+i*10+1, posX, posY, 0, 116, 10, 10, "dbapollo:textures/gui/menus/menuButtons.png", this, scaleAll));
				}
			}
			if(subPage == 1) {

				for(int i = 0; i < visualOptions.length; i++) {
					posY = windowHeight*(0.230+i*0.068);
					posX = windowWidth*0.106;
					this.field_146292_n.add(new CustomButton(2000+i*10, posX, posY, 84, 0, 16, 13, texturePath+"arrows.png", this, scaleAll));
					posX = windowWidth*0.238;
					this.field_146292_n.add(new CustomButton(2000+i*10+1, posX, posY, 100, 0, 16, 13, texturePath+"arrows.png", this, scaleAll));
				}

			}
			posX = realWidth*0.752* displayScaleUpX;
			posY = field_146295_m*0.29* displayScaleUpY;
			text = "Default Color Mode";
			this.field_146292_n.add(new CustomGuiButton(10, posX, posY, 100f, 20f, text, this, displayScaleX, displayScaleY));
		}
		if(page > 0 ) {
			posY = field_146295_m*0.08* displayScaleUpY;
			// Page 1 and slot 0 get a single back button; other slots on page 2 also get Type
			// Change and Delete Move.
			if(page == 1 || move == 0) {
				posX = realWidth*0.1775* displayScaleUpX - 50;
				text = "Back to Move Selection";
				this.field_146292_n.add(new CustomGuiButton(2, posX, posY, 120f, 20f, text, this, displayScaleX, displayScaleY));
			} else {
				posX = realWidth*0.1775* displayScaleUpX - 40 - 50;
				text = "Move Selection";
				this.field_146292_n.add(new CustomGuiButton(2, posX, posY, 100f, 20f, text, this, displayScaleX, displayScaleY));
				posX = realWidth*0.1775* displayScaleUpX - 40 + 50;
				text = "Type Change";
				this.field_146292_n.add(new CustomGuiButton(3, posX, posY, 100f, 20f, text, this, displayScaleX, displayScaleY));
				posX = realWidth*0.1775* displayScaleUpX - 40 - 160;
				posY = field_146295_m*0.08* displayScaleUpY + 25;
				text =  EnumChatFormatting.RED + "Delete Move";
				this.field_146292_n.add(new CustomGuiButton(4, posX, posY, 100f, 20f, text, this, displayScaleX, displayScaleY));
			}
		}
		// Added on every page.
		posX = realWidth*0.50* displayScaleUpX - 60;
		posY = field_146295_m*0.825* displayScaleUpY;
		text = "Save & Exit";
		this.field_146292_n.add(new CustomGuiButton(77, posX, posY, 120f, 20f, text, this, displayScaleX, displayScaleY));

		super.addButtons();
	}

	/**
	 * Adds the colour controls on page 2 only. Presets get IDs from 10000, 10100 or 10200 by
	 * colPage, and the three swatches get IDs 90 to 92.
	 */
	void colorSelectionButtons() {
		if(page >= 2) {
			float scaleAll = scale;
			int buttonIDBase = colPage == 0 ? 10000 : colPage == 1? 10100 : colPage == 2 ? 10200: 10000;
			float presetOffset = 0.342f;
			float subColorOffset = 0.434f;
			for(int preset = 0; preset < CharacterUtils.auraDefaultColors.length; preset++) {
				int row = preset;
				int countPer = 6;
				// Presets go in groups of six: presetColumn picks the vertical line and row the
				// horizontal place; preset 8 gives presetColumn 1 and row 2, so x grows by
				// 2*rowGap and y by columnGap.
				int presetColumn = row/countPer;
				if(presetColumn>0) {row-=presetColumn*countPer;}
				double rowGap = 22f*scaleUp;
				double columnGap = 12f*scaleUp;
				double posX = realWidth*0.735f*scaleUp* displayScaleUpX;
				double posY = field_146295_m*presetOffset*scaleUp* displayScaleUpY;
				int clr = CharacterUtils.auraDefaultColors[preset];
				this.field_146292_n.add(new CustomButton(buttonIDBase+preset, posX + row*rowGap, posY + presetColumn*columnGap, 0, 130, 12, 6, texturePath+"colorSelection.png", clr, scaleAll));
			}
			// These three stack columnGap apart; a click sets colorSwitch to the ID minus 90.
			double posX = windowWidth*0.835f;
			double posY = windowHeight*(subColorOffset-0.005f);

			double columnGap = 13f*scaleUp;
			int column = 0;
			this.field_146292_n.add(new CustomButton(90+column, posX, posY+column*columnGap, 12, 130, 25, 6, texturePath+"colorSelection.png", this, scaleAll));
			column++;
			this.field_146292_n.add(new CustomButton(90+column, posX, posY+column*columnGap, 12, 130, 25, 6, texturePath+"colorSelection.png", this, scaleAll));
			column++;
			this.field_146292_n.add(new CustomButton(90+column, posX, posY+column*columnGap, 12, 130, 25, 6, texturePath+"colorSelection.png", this, scaleAll));

			super.colorSelectionButtons();
		}
	}

	//draw screen
	public void drawScreenCustom(int mouseX, int mouseY, float f) {
		String pageName = page == 0 ? "Ki Attack Move Selection" : (page == 1 ? "Ki Attack Type Selection" : "Ki Attack Formulation");
		RenderUtils.drawScaledText(field_146297_k, pageName, displayScaleY, windowWidth*0.5, windowHeight*0.055, true, 1);
		if(page >= 2) {
			String previewText = previewMode ? "Attack Preview Mode" : "Animation Preview Mode";
			RenderUtils.drawScaledText(field_146297_k, previewText, displayScaleY, windowWidth*0.5, windowHeight*0.1, true, 1);
		}

		// In animation preview mode page 2 draws no charge; pages 0 and 1 always draw.
		if(previewMode || page <= 1){
			// Page 2 draws just one charge, currentKiMove.
			int count = page == 0 ? moveCount : (page == 1 ? kiTypes.length : 1);
			for(int i = 0; i < count; i++) {
				// Once a slot or type is picked only that one is drawn, so the rest vanish while
				// it slides to the centre.
				if((page == 0 && (move == -1 || move == i)) || (page == 1 && (type == -1 || type == i)) || page >= 2) {
					boolean unlocked = isUnlocked(i);
					// isUnlocked is false on page 1, so each type shows a fresh KiMove(i); an
					// empty slot on page 0 shows a type-0 placeholder.
					KiMove kiMove = unlocked ? InfoHandler.kiMoves.get(i) : new KiMove(page == 1 ? i : 0);
					double posX = (windowWidth+offsetWidth*2)*0.5f;
					double posY = windowHeight*0.5f;
					float scale = (float)attackScale;
					if(page <= 1) {
						// A fixed radius of 100 unless a slide runs; then it is 100*(1-animation)
						// on page 0 and 100*animation on page 1, so animation 0.25 on page 0 gives
						// 75.
						double radius = moveXStart != 0 ? 100f*(page == 0 ? 1-animation : animation) : 100;
						// Items are spaced 360/count degrees apart; with 5 slots and rotate 0,
						// slot 2 sits at 144 degrees.
						double radian = Math.toRadians(rotate+(i*(360f/count)));
						double cos = radius*displayScaleX*Math.cos(radian);
						double sin = radius*displayScaleX*Math.sin(radian);
						// The selected item follows moveX/moveY, which onScreenTick shrinks, so it
						// slides to the centre.
						if((page == 0 && move != -1) || (page == 1 && type != -1)) {
							cos = moveX;
							sin = moveY;
						}
						posX += cos;
						posY += sin;
						float clickBox = (float) attackScale;
						// The hover box is attackScale square and centred on the item.
						double posXClick = windowWidth*0.5+cos-clickBox/2f;
						double posYClick = windowHeight*0.5+sin-clickBox/2f;
						String desc = "";
						if(page == 0) {
							//details
							if(unlocked) {
								desc = EnumChatFormatting.AQUA+kiMove.name;
								desc += "\n"+EnumChatFormatting.GRAY + "Move Slot #"+(i+1);
								desc += "\n\n"+EnumChatFormatting.YELLOW+"Effective Stats:";
								// Computed once per slot and reused for each stat line.
								double[] effectiveStats = kiMove.calculateEffectiveStats();
								for(int stat = 0; stat < statOptions.length; stat++) {
									double effectiveValue = kiMove.getEffectiveValue(stat, effectiveStats);
									desc += "\n "+kiMove.getEffectiveString(stat, effectiveValue, true);
								}
							} else {
								desc = EnumChatFormatting.GRAY + "Move Slot #"+(i+1);
								desc += "\nNot Created";
							}
						} else {
							//details
							desc = EnumChatFormatting.AQUA+"Ki "+kiTypes[i];
							desc += "\n\n"+EnumChatFormatting.YELLOW+"Starting Stats:";
							// Raw type values are shown, since no points are invested yet.
							for(int stat = 0; stat < typeValues[i].length; stat++) {
								double startingValue = typeValues[i][stat];
								desc += "\n "+kiMove.getEffectiveString(stat, startingValue, true);
							}
						}
						RenderUtils.drawDetails(field_146289_q, "", desc, posXClick+3, posYClick+3, mouseX, mouseY, clickBox, clickBox, 0, 0, displayScaleX, displayScaleY);
					}
					GL11.glPushMatrix();
					GL11.glTranslatef((float) posX, (float) posY, 0.0F);
					// The negative X scale mirrors the model horizontally.
					GL11.glScalef(-scale, scale, scale);
					// The circle uses a fixed 15 degree tilt, while page 2 follows the character
					// rotation divided by three.
					GL11.glRotatef(page <= 1 ? 0 : charRotateYaw/3f, 0.0F, 0.0F, 1.0F);
					GL11.glRotatef(page <= 1 ? 15 : charRotatePitch/3f, 1.0F, 0.0F, 0.0F);
					Body body = Body.getBody(Main.mc.field_71439_g);
					if(page <= 1) {
						if(!unlocked) {
							//grey coloring for empty slots, fading into the standard ki coloring
							kiMove.color = 0x666666;
							kiMove.color2 = 0x666666;
							kiMove.color3 = 0x333333;
							// While a type slides in on page 1, the grey is blended with weight
							// animation toward the standard ki colour and its kiColoring pair, or
							// toward the editor colours when returning.
							if(page == 1 && moveXStart != 0 && (type != -1 || returning)) {
								float animation = returning ? 1-KiFormulator.animation : KiFormulator.animation;
								int standardColor = 0x49dafb;
								int color = returning ? KiFormulator.color : standardColor;
								int[] kiColoring = KiMoveRender.kiColoring(color);
								int color2 = returning ? KiFormulator.color2 : kiColoring[0];
								int color3 = returning ? KiFormulator.color3 : kiColoring[1];
								kiMove.color = GLUtils.mixColorInt(kiMove.color, color, animation);
								kiMove.color2 = GLUtils.mixColorInt(kiMove.color2, color2, animation);
								kiMove.color3 = GLUtils.mixColorInt(kiMove.color3, color3, animation);
							}
						}
						KiMoveRender.kiChargeRender(Main.mc.field_71439_g, body, kiMove);
					} else {
						//render animation
						currentKiMove.updateColors();
						KiMoveRender.kiChargeRender(Main.mc.field_71439_g, body, currentKiMove);

					}
					GL11.glPopMatrix();
				}
			}
		}
		//gui
		GL11.glPushMatrix();
		// Pushes the menu forward on Z so it draws in front of the 3D charges.
		GL11.glTranslatef(0, 0, 1000);
		if(page >= 2) {
			drawAttackSelection(mouseX, mouseY);
			drawColorSelection();
		}
		GL11.glPopMatrix();
	}

	/**
	 * Draws the page-2 panel. Subpage 0 shows stat bars with tooltips and subpage 1 shows the
	 * visual options. The stat loop runs one extra time, and that last pass is the Available
	 * Points row with no bar.
	 */
	void drawAttackSelection(double mouseX, double mouseY) {
		double posX = windowWidth*0.19;
		double posY = windowHeight*0.159;
		float scaleText = 0.6f*displayScaleY;
		//stat selection menu
		String text = (creatingNew ? "Creating" : "Editing")+ " Ki "+ kiTypes[type] + " Attack";
		RenderUtils.drawScaledText(field_146297_k, text, displayScaleY, posX, posY, true, 1);
		if(subPage == 0) {
			double[] effectiveStats = currentKiMove.calculateEffectiveStats();
			for(int stat = 0; stat < statOptions.length+1; stat++) {
				boolean availablePoints = stat == statOptions.length;

				posY = windowHeight*(0.230+stat*0.068);
				double barWidth = 125;
				double barHeight = 12;
				//stat bar
				if(!availablePoints) {
					// Bar length is invested/maxPoints of 125 pixels, so 4 points gives 50.
					double barProgress = (double)currentKiMove.investedPoints[stat]/(double)maxPoints;
					barProgress *= barWidth;
					RenderUtils.drawRectangle(posX-1-2-barWidth/2, posY-1-2.5, barWidth+2, barHeight+2, 0xFF3F3F3F);
					RenderUtils.drawRectangle(posX-2-barWidth/2, posY-2.5, barWidth, barHeight, 0xFF0D0D0D);
					RenderUtils.bindTexture(texturePath + "statBar.png");
					GLUtils.glColor3f(color);
					RenderUtils.drawBasicTexture(posX-2-barWidth/2, posY-2.5, 0, 0, barProgress, barHeight);
				}
				//stat details

				text = "Available Points: "+currentKiMove.availablePoints;
				String desc = "The amount of points you have to allocate to the above stats\nHover over any Stat to see how it'll affect the others";
				String desc2 = "";
				if(!availablePoints) {
					desc2 = EnumChatFormatting.YELLOW+"Affect on Stats per Point";
					// Lists each nonzero per-point effect. A flipped stat has its sign reversed
					// for the printed percent, but aqua still marks exactly the entries that are
					// positive in the table; for a flipped stat, -0.025 prints 1.025 in red.
					for(int otherStat = 0; otherStat < statValues[stat].length; otherStat++) {
						double value = statValues[stat][otherStat];
						if(value != 0) {
							boolean shouldFlipStat = KiMove.shouldFlipStat(otherStat);
							if(shouldFlipStat) {
								value *= -1;
							}
							boolean positive = (!shouldFlipStat && value > 0) || (shouldFlipStat && value < 0);
							desc2 += "\n "+(positive?EnumChatFormatting.AQUA : EnumChatFormatting.RED)+statOptions[otherStat]+": "+BridgeUtils.convertDecimalToPercent((float) (1+value));
						}
					}

					double typeValue = BridgeUtils.round(1000, typeValues[type][stat]);
					double effectiveValue = currentKiMove.getEffectiveValue(stat, effectiveStats);
					text = currentKiMove.getEffectiveString(stat, effectiveValue, false);
					desc = EnumChatFormatting.YELLOW+currentKiMove.getEffectiveString(stat, effectiveValue, true);
					desc += "\n"+EnumChatFormatting.AQUA+"Points Invested: "+currentKiMove.investedPoints[stat];
					desc += "\n"+EnumChatFormatting.GRAY+"Ki Type Base Value: "+typeValue;
					desc += "\n"+EnumChatFormatting.GRAY+"Change % from Stats: "+BridgeUtils.convertDecimalToPercent((float) (1+effectiveStats[stat]));
				}

				// The hover area covers the bar; on the points row desc2 is empty.
				RenderUtils.drawDetails(field_146289_q, EnumChatFormatting.YELLOW+text, desc+"\n\n"+desc2, posX-barWidth/2, posY, mouseX, mouseY, barWidth+1*displayScaleX, barHeight+1*displayScaleY, 0, 0, displayScaleX, displayScaleY);
			}
		}
		if(subPage == 1) {
			for(int i = 0; i < visualOptions.length; i++) {
				posY = windowHeight*(0.230+i*0.068-0.013);
				text = visualOptions[i];
				RenderUtils.drawScaledText(field_146297_k, text, displayScaleY, posX, posY, false, 1);
				posY = windowHeight*(0.230+i*0.068+0.017);
				// The value line shows the type name for the firing sound and "Standard" for the
				// others.
				text = i == 0 ? kiTypes[type] : "Standard";
				RenderUtils.drawScaledText(field_146297_k, text, displayScaleY, posX, posY, true, 1);
			}
		}

		if(KiFormulator.refreshSliders != null) {
			// Yellow while the refresh button's buttonState is 1, grey otherwise.
			text = (KiFormulator.refreshSliders.buttonState == 1 ? EnumChatFormatting.YELLOW + "" : EnumChatFormatting.GRAY + "") + "Refresh Attack Values";
			RenderUtils.drawScaledText(field_146297_k, text, scaleText, windowWidth * 0.19, windowHeight * 0.46, false, 1);
		}
	}

	/**
	 * Labels each colour in its own tint, marks the colorSwitch target in yellow, and passes the
	 * colour of the current colPage to CreationMenu.
	 */
	void drawColorSelection() {
		float scaleText = displayScaleY;
		String text = "Coloring: "+EnumChatFormatting.WHITE + "Ki Attack";
		RenderUtils.drawScaledText(field_146297_k, text, scaleText, windowWidth*0.811f, windowHeight*0.159f, true, 1);

		int colSet = colPage == 0 ? color : (colPage == 1 ? color2 : color3);
		float subColorOffset = 0.434f;
		double posX = windowWidth*0.736f;
		double posY = windowHeight*subColorOffset;
		int row = 0;
		text = (colorSwitch == 0 ? EnumChatFormatting.YELLOW : "") + "Primary Color:";
		RenderUtils.drawScaledText(field_146297_k, text, color, scaleText, posX, posY, true, 0);
		row++;
		text = (colorSwitch == 1 ? EnumChatFormatting.YELLOW : "") + "Middle Energy:";
		RenderUtils.drawScaledText(field_146297_k, text, color2, scaleText, posX, posY+ row*13*displayScaleY, true, 0);
		row++;
		text = (colorSwitch == 2 ? EnumChatFormatting.YELLOW : "") + "Inner Energy";
		RenderUtils.drawScaledText(field_146297_k, text, color3, scaleText, posX, posY+ row*13*displayScaleY, true, 0);

		super.drawColorSelection(colSet);
	}

	/**
	 * True only when none of the three sliders is being dragged.
	 */
	public boolean sliderCheck() {
		boolean damageSlider = sliderDamage == null || sliderDamage.dragging == false;
		boolean sizeSlider = sliderSize == null || sliderSize.dragging == false;
		boolean speedSlider = sliderSpeed == null || sliderSpeed.dragging == false;
		return damageSlider && sizeSlider && speedSlider;
	}

	//click button
	protected void func_146284_a(GuiButton button) {
		boolean reOpen = false;

		if(button.field_146127_k == 77) {
			// -1 sends every stored slot with full data before func_71053_j is called on the
			// player.
			sendKiMovesData(-1, true);
			Main.mc.field_71439_g.func_71053_j();
		}
		if(button.field_146127_k == 1) {
			previewMode = !previewMode;
			if(previewMode) {
				endAnimation();
			}
			reOpen = true;
		}
		if(button.field_146127_k == 2) {
			page = 0;
			colorSwitch = 0;
			CharacterUtils.getColorSelectionCurrent();
			reOpen=true;
		}
		if(button.field_146127_k == 3) {
			page = 1;
			type = -1;
			reOpen = true;
		}
		// Deletes the current slot, then returns to slot selection.
		if(button.field_146127_k == 4) {
			removeKiMove();
			page = 0;
			type = -1;
			reOpen = true;
		}
		if(button.field_146127_k == 5) {
			speed = 0.5f;
			size = 0.5f;
			damage = 0.5f;
			reOpen = true;
		}
		// Keeps the primary colour and derives middle and inner from it again.
		if(button.field_146127_k == 10) {
			colorSwitch = 0;
			CharacterUtils.getColorSelectionCurrent();
			int[] kiColoring = KiMoveRender.kiColoring(color);
			color2 = kiColoring[0];
			color3 = kiColoring[1];
			reOpen = true;
		}
		if(button.field_146127_k >= 20 && button.field_146127_k < 30) {
			int option = button.field_146127_k - 20;
			// Only an actual change of colour page refreshes the current selection.
			if(option != colPage) {
				colPage = option;
				CharacterUtils.getColorSelectionCurrent();
			}
		}
		if(button.field_146127_k >= 90 && button.field_146127_k < 94) {
			colorSwitch = button.field_146127_k-90;
			CharacterUtils.getColorSelectionCurrent();
			reOpen=true;
		}

		// The ID encodes the stat in its tens digit and the direction in its last digit. ID 1031
		// means stat 3, +1, accepted only if that stat stays at or below maxPoints and
		// availablePoints stays at or above 0, so invested plus available points stays constant; a
		// refused click changes nothing.
		if(button.field_146127_k >= 1000 && button.field_146127_k < 1100) {
			int value = button.field_146127_k-1000;
			int stat = value/10;
			int upgrade = (value-stat*10 == 0 ? -1 : 1);
			int newStat = currentKiMove.investedPoints[stat] + upgrade;
			int newPoints = currentKiMove.availablePoints - upgrade;
			if(newStat >= 0 && newStat <= maxPoints && newPoints >= 0) {
				currentKiMove.investedPoints[stat] = newStat;
				currentKiMove.availablePoints = newPoints;
				updateKiMove();
			}
		}
		// Colour pages 1 and 2 number the same presets from 10100 and 10200.
		if(button.field_146127_k >= 10000 && button.field_146127_k < 10300) {
			// 10203 gives preset 3, which is written to the colour selected by colorSwitch.
			int result = (button.field_146127_k-10000) % 100;
			int colSet = CharacterUtils.auraDefaultColors[result];
			if(colorSwitch == 0) {
				color = colSet;
			}
			if(colorSwitch == 1) {
				color2 = colSet;

			}
			if(colorSwitch == 2) {
				color3 = colSet;
			}
			CharacterUtils.setPresetColor(colSet);
			reOpen = true;
		}
		if(reOpen) {
			reopen();
		}

		super.func_146284_a(button);
	}
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int clickType) {
		super.func_73864_a(mouseX, mouseY, clickType);
		if(page <= 1) {
			int count = page == 0 ? moveCount : (page == 1 ? kiTypes.length : 1);
			for(int i = 0; i < count; i++) {
				double radian = Math.toRadians(rotate+(i*(360f/count)));
				double cos = 100f*displayScaleX*Math.cos(radian);
				double sin = 100f*displayScaleX*Math.sin(radian);
				float clickBox = (float) attackScale;
				double posX = field_146294_l*0.5+cos;
				double posY = field_146295_m*0.5+sin;
				double posXClick = posX-clickBox/2f;
				double posYClick = posY-clickBox/2f;
				if(mouseX >= posXClick && mouseY >= posYClick && mouseX <= posXClick+clickBox && mouseY <= posYClick+clickBox){
					if(page == 0) {
						move = i;
						boolean unlocked = isUnlocked(move);
						if(unlocked) {
							typeChange(InfoHandler.kiMoves.get(move).type);
							setKiMove(move);
						}
						// Selects the "Creating" or "Editing" heading on page 2.
						creatingNew = !unlocked;
					} else {
						typeChange(i);
						defaultColors();
						createKiMove(move, i);
					}
					// An item at angle 0 with displayScaleX 1 gives moveX 100 and moveY 0.
					moveX = posX-field_146294_l*0.5f;
					moveY = posY-field_146295_m*0.5f;
				}
			}
		}
	}

	/**
	 * Sets the standard ki colour, derives middle and inner colours from kiColoring entries 0 and
	 * 1, and sets colPage to -1 so addButtons picks a colour page again.
	 */
	static void defaultColors() {
		colPage = -1;
		color = 0x49dafb;
		int[] kiColoring = KiMoveRender.kiColoring(color);
		color2 = kiColoring[0];
		color3 = kiColoring[1];
		CharacterUtils.setPresetColor(color);
	}
	static void typeChange(int type) {
		KiFormulator.type = type;
		if(previewMode) {
			endAnimation();
		}
	}
	/**
	 * Always false on page 1; otherwise true when the slot has a stored move.
	 */
	static boolean isUnlocked(int move) {
		return page != 1 && InfoHandler.kiMoves.containsKey(move);
	}

	static void endAnimation() {
		Body body = Body.getBody(Main.mc.field_71439_g);
		body.combatKiUtils.energyEnd();
		body.combatKiUtils.energyHitAnimation = null;
	}

	/**
	 * Slider 1 is damage, 2 size and 3 speed. The moved slider's change is taken half from each of
	 * the other two, so the sum stays fixed. If either would leave 0..1, the moved slider is put
	 * back. Moving damage from 0.5 to 0.7 sets size and speed to 0.4. All three sliders must
	 * exist.
	 */
	public static float balanceSliders(int slider) {
		CustomSlider changeSlider = slider == 1 ? sliderDamage : (slider == 2 ? sliderSize : sliderSpeed);
		float changeValue =  slider == 1 ? damage : (slider == 2 ? size : speed);

		if(changeSlider.sliderValue != changeValue) {
			CustomSlider otherSlider = slider == 1 ? sliderSize : sliderDamage;
			CustomSlider otherSlider2 = slider == 3 ? sliderSize : sliderSpeed;

			float change = changeSlider.sliderValue - changeValue;

			float otherValue = otherSlider.sliderValue - change/2;
			float otherValue2 = otherSlider2.sliderValue - change/2;

			if(otherValue < 0 || otherValue > 1 || otherValue2 < 0 || otherValue2 > 1) {
				changeSlider.sliderValue = changeValue;
			} else {
				otherSlider.sliderValue = otherValue;
				otherSlider2.sliderValue = otherValue2;
				if(slider == 1) {
					damage = changeSlider.sliderValue;
					size = otherSlider.sliderValue;
					speed = otherSlider2.sliderValue;
				}
				if(slider == 2) {
					damage = otherSlider.sliderValue;
					size = changeSlider.sliderValue;
					speed = otherSlider2.sliderValue;
				}
				if(slider == 3) {
					damage = otherSlider.sliderValue;
					size = otherSlider2.sliderValue;
					speed = changeSlider.sliderValue;
				}
			}
		}

		return changeSlider.sliderValue;
	}

	/**
	 * Per-tick update: it turns the circle while nothing is picked, or always on page 1, and runs
	 * the slide while a start offset exists or a selection has just been made.
	 */
	public static void onScreenTick() {
		if(KiFormulator.isOpen) {
			if(page <= 1) {
				if(move == -1 || page == 1) {
					if(RenderUtils.currentDetail != null) {
						gradualSlow = Math.min(1, gradualSlow+0.075f);
					} else {
						gradualSlow = Math.max(0, gradualSlow-0.075f);
					}
					rotate += 0.55f-(gradualSlow*0.55f);
				}
				if(rotate >= 360) {
					rotate -= 360;
				}
			}
			if((page == 0 && (moveXStart != 0 || move != -1) || (page == 1 && (moveXStart != 0 || type != -1)))) {
				// On the first tick after a click, the clicked offset becomes the start.
				if(moveXStart == 0) {
					moveXStart = KiFormulator.moveX;
					moveYStart = KiFormulator.moveY;
				}
				if(moveX == 0) {
					moveX = moveXStart;
					moveY = moveYStart;
				}
				double factor = 0.8;
				double divide = 9;
				// Each tick moves the offset toward zero by the larger of 0.8 and a ninth of it:
				// 100 becomes 88.89 and then 79.01, and small values step by 0.8.
				moveX -= moveX > 0 ? Math.max(factor, moveX/divide) : Math.min(-factor, moveX/divide);
				moveY -= moveY > 0 ? Math.max(factor, moveY/divide) : Math.min(-factor, moveY/divide);
				// Floored at 0.01; on page 1, unless slot 0 is selected, it is inverted so it
				// rises as the item closes in.
				animation = (float) (Math.max(0.01, moveX/moveXStart));
				animation = ((page == 1 && move != 0) || returning) ? 1-animation : animation;
				// The slide is done. With no selection the start is cleared, ending the fan-out;
				// with one, an empty slot on page 0 goes to page 1 and anything else to page 2.
				if(moveX < 0.4 && moveX > -0.4){
					moveY = 0;
					moveX = 0;
					if((page == 0 && move == -1) || (page == 1 && type == -1)) {
						moveYStart = 0;
						moveXStart = 0;
					}
					returning = false;
					if((page == 0 && move != -1) || type != -1) {
						boolean unlocked = isUnlocked(move);
						page = page == 0 && !unlocked ? 1 : 2;
						reopen();
					}
				}
			}
		}
	}

	/**
	 * Builds a move of the given type named after it, stores it under the slot from
	 * firstEmptyMove, makes it current and sends its full data to the server.
	 */
	public static void createKiMove(int move, int type) {
		KiMove kiMove = new KiMove(type);
		kiMove.name = kiTypes[type];
		KiFormulator.move = move = firstEmptyMove(move);
		currentKiMove = kiMove;
		InfoHandler.kiMoves.put(move, kiMove);
		sendKiMovesData(move, true);
	}
	/**
	 * Loads the editor colours from the stored move; callers check isUnlocked first, since the
	 * slot must exist.
	 */
	static void setKiMove(int move) {
		currentKiMove = InfoHandler.kiMoves.get(move);
		KiFormulator.color = currentKiMove.color;
		KiFormulator.color2 = currentKiMove.color2;
		KiFormulator.color3 = currentKiMove.color3;
		CharacterUtils.setPresetColor(KiFormulator.color);
	}
	/**
	 * Stores the edited move locally; the server gets it only from a later sendKiMovesData call
	 * such as Save & Exit.
	 */
	static void updateKiMove() {
		InfoHandler.kiMoves.put(move, currentKiMove);
	}
	static void removeKiMove() {
		// Sends before removing, because sendKiMovesData reads the slot from InfoHandler and skips
		// empty ones.
		sendKiMovesData(move, false);
		InfoHandler.kiMoves.remove(Integer.valueOf(move));
	}
	static boolean disableFirstEmpty = true;
	/**
	 * While disableFirstEmpty is true this returns input; otherwise it returns the lowest slot
	 * with no move, or input if every slot is full.
	 */
	static int firstEmptyMove(int input) {
		if(disableFirstEmpty) {
			return input;
		}
		for(int move = 0; move < KiFormulator.moveCount; move++) {
			if(!InfoHandler.hasKiMove(move)) {
				return move;
			}
		}
		return input;
	}

	/**
	 * Sends one slot, or every slot when saveMove is -1, and skips empty slots. The update form is
	 * "kiMove:slot,type,name,color,color2,color3,availablePoints,[2:0:3:0:1]": the colons stand in
	 * for the commas of Arrays.toString, so the list stays one field. Removal sends
	 * "kiMove:slot,type,remove".
	 */
	static void sendKiMovesData(int saveMove, boolean update){
		for(int move = 0; move < KiFormulator.moveCount; move++){
			if(saveMove == -1 || move == saveMove) {
				KiMove kiMove = InfoHandler.getKiMove(move);
				if (kiMove != null) {
					String data = move + "," + kiMove.type;
					if (update) {
						data += "," + kiMove.name + "," + kiMove.color + "," + kiMove.color2 + "," + kiMove.color3 + "," + kiMove.availablePoints + "," +
								Arrays.toString(kiMove.investedPoints).replaceAll(", ", ":");
					} else {
						data += ",remove";
					}
					BridgePD.tellServer("kiMove:" + data);
				}
			}
		}
	}

	/**
	 * Parses the eight-field update form made by sendKiMovesData and replaces that slot in
	 * InfoHandler.kiMoves.
	 */
	public static void receiveKiMovesData(String value){
		String[] array =  value.split(",");
		int move = Integer.parseInt(array[0]);
		int type = Integer.parseInt(array[1]);
		String name = array[2];
		int color = Integer.parseInt(array[3]);
		int color2 = Integer.parseInt(array[4]);
		int color3 = Integer.parseInt(array[5]);
		int availablePoints = Integer.parseInt(array[6]);
		String investedPoints = array[7];
		KiMove kiMove = new KiMove(type);
		kiMove.name = name;
		kiMove.color = color;
		kiMove.color2 = color2;
		kiMove.color3 = color3;
		kiMove.availablePoints = availablePoints;
		int[] investedPointsArray = new int[KiFormulator.statOptions.length];
		investedPoints = investedPoints.replace("[","").replace("]","");
		String[] investedPointsInput = investedPoints.split(":");
		// The array holds statOptions.length entries, so a shorter list leaves the remaining stats
		// at 0.
		for(int i = 0; i < investedPointsInput.length; i++){
			investedPointsArray[i] = Integer.parseInt(investedPointsInput[i]);
		}
		kiMove.investedPoints = investedPointsArray;

		InfoHandler.kiMoves.put(move, kiMove);
	}
}
