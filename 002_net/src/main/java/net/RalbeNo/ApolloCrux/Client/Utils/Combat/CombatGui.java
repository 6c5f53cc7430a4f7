/*
 * Draws a combat HUD of four ring gauges, a combo string, damage numbers and direction arrows,
 * plus a paged help panel. guiTick reads the stance, block, stun and vanish state held by the
 * CombatUtils it was built with. It turns each into a fill for one ring through comboBarSet and
 * refreshes the enemy list. The draw methods then read the same public fields, so guiTick has to
 * run before drawing for the values to be current. Each ring is picked by a type index: 0 outer, 1
 * inner, 2 center, 3 stacks. The static members build the panel's buttons, react to their ids and
 * draw the selected page from pageInfo.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Combat;

import java.util.ArrayList;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.CalcHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomButton;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.EscapeMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiConfirmOpenLink;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Vec3;

import noppes.npcs.entity.EntityCustomNpc;

import org.lwjgl.opengl.GL11;

public class CombatGui {
	/**
	 * Visibility flags set by guiTick. drawComboBar also draws a ring whose flag is off while its
	 * edit time is younger than comboBarTimeCheck, so a ring that just turned off lingers.
	 */
	public boolean outerRender, innerRender, centerRender, stacksRender;
	/**
	 * Stored fills. For rings 0 to 2, 36 is full because comboBarSet scales ratios by 36. The
	 * stacks ring holds a raw count from 0 to 5.
	 */
	public int comboBarOuter = 36, comboBarInner = 36, comboBarCenter = 36, comboBarStacks = 5;
	/**
	 * True while a ring's fill is changing. drawComboBar uses it to recolour the leading slice.
	 */
	public boolean comboBarMovingOuter, comboBarMovingInner, comboBarMovingCenter, comboBarMovingStacks;

	/**
	 * True selects the regenerating colour for the leading slice, false the draining colour.
	 */
	public boolean comboBarDirectionOuter, comboBarDirectionInner, comboBarDirectionCenter, comboBarDirectionStacks;

	/**
	 * The plain times start a cooldown flash in drawComboBar while they are younger than
	 * comboBarTimeCheck. The edit times come from comboBarSetTime, and a nonzero value makes the
	 * ring fade.
	 */
	public long outerTime, innerTime, centerTime, stacksTime, outerEditTime, innerEditTime, centerEditTime, stacksEditTime;

	/**
	 * Window in milliseconds shared by the cooldown flash, the edit fade and the innerTime check
	 * in guiTick.
	 */
	public long comboBarTimeCheck = 500;

	public int damage = 0;
	public int totalDamage = 0;
	public int totalHits = 0;

	/**
	 * Time of the last hit. drawDamage uses it for a 200 ms scale pop.
	 */
	public long damageTime = 0;

	CombatUtils combatUtils;

	public CombatGui(CombatUtils combatUtils){
		this.combatUtils = combatUtils;
	}
	
	public void guiTick(){
		enemyScan();

		// Combat stance lasts 3500 ms after combatTime, and the outer ring shows only during that
		// window.
		long combatTimeSince = BridgeUtils.getTimeSince(combatUtils.combatTime);
		boolean combatStanceTime = combatTimeSince <= 3500;
		long blockTimeSince = BridgeUtils.getTimeSince(combatUtils.combatBlock.blockTime);
		boolean isBlocking = combatUtils.combatBlock.isBlocking();
		boolean blockCooldown = combatUtils.combatBlock.blockingCooldown(false);
		boolean blockFinishCooldown = combatUtils.combatBlock.blockingCooldown(true);
		combatUtils.combatBlock.blockDurabilityCheck();
		boolean isStunned = combatUtils.combatStun.isStunned();
		long stunTime = combatUtils.combatStun.stunTime;
		boolean vanishTime = BridgeUtils.getTimeSince(combatUtils.combatVanish.vanishTime) <= 1350;

		comboBarMovingOuter = combatStanceTime;
		if(comboBarMovingOuter){
			outerRender = true;
			// While inActiveCombat the factor stays 0, so the ring stays full. Otherwise it drains
			// linearly: at 1750 ms the factor is 0.5, and comboBarSet(0, 0.5) stores 18 of 36.
			double factor = !combatUtils.inActiveCombat ? (double)combatTimeSince / 3500 : 0;
			factor = Math.min(1,factor);
			comboBarSet(0, 1 - factor);
		} else {
			outerRender = false;
			comboBarSet(0, 1);
		}
		// The inner ring moves while blocking, while either block cooldown is unfinished, or while
		// stunned.
		comboBarMovingInner = isBlocking || !blockCooldown || !blockFinishCooldown || isStunned;
		if(comboBarMovingInner) {
			innerRender = true;
			double factor = 1;
			if(isStunned) {
				comboBarDirectionInner = true;
				// A stun refills the ring over 3000 ms. At 1500 ms the factor is 0.5.
				factor = BridgeUtils.getTimeSince(stunTime) / 3000D;
			} else {
				comboBarDirectionInner = !isBlocking;
				factor = BridgeUtils.getTimeSince(combatUtils.combatBlock.blockFinishTime) / 2600D;
				// While the block holds, the ring drains over 2600 ms but never below a floor. The
				// floor falls from 1 to 0.75 across the first 275 ms and is then scaled by
				// blockDurability. Example: at 1300 ms with durability 0.8, the factor is 0.5 and
				// the floor is 0.6, so the result is 0.6.
				if((isBlocking || !blockFinishCooldown) && BridgeUtils.getTimeSince(innerTime) >= comboBarTimeCheck) {
					factor = 1 - ((double)blockTimeSince / 2600D);
					double parryWindow = Math.min(1, (double)blockTimeSince / 275D);
					double min = 1 - (0.25 * parryWindow);
					min = min * combatUtils.combatBlock.blockDurability;
					factor = Math.max(min, factor);
				}
			}
			// Elapsed times keep growing past their windows, so the factor is capped at 1 before
			// it is stored.
			factor = Math.min(1,factor);
			comboBarSet(1, factor);
		} else{
			// When idle, the inner ring follows the outer ring's visibility so both appear
			// together.
			innerRender = outerRender;
			comboBarSet(1, 1);
		}
		// The center ring shows for 1350 ms after a vanish, or whenever vanishStacks is not 5, and
		// refills over that 1350 ms.
		comboBarMovingCenter = vanishTime || combatUtils.combatVanish.vanishStacks != 5;
		if(comboBarMovingCenter) {
			centerRender = true;
			comboBarDirectionCenter = true;
			double factor = BridgeUtils.getTimeSince(combatUtils.combatVanish.vanishTime) / 1350D;
			factor = Math.min(1,factor);

			comboBarSet(2, factor);
		} else {
			centerRender = outerRender;
			comboBarSet(2, 1);
		}

		comboBarMovingStacks = combatUtils.combatVanish.vanishStacks != 5;
		if(comboBarMovingStacks) {
			stacksRender = true;
			comboBarDirectionStacks = true;
			// The stack count is passed as is; comboBarSet does not scale type 3 by 36.
			comboBarSet(3, combatUtils.combatVanish.vanishStacks);

		} else {
			stacksRender = centerRender;
			comboBarSet(3, 5);
		}
	}
	
	public void drawComboBar(Minecraft mc){
		// Skipped while mc.field_71462_r is set or while knocked out.
		if(mc.field_71462_r != null || combatUtils.combatKnockOut.isKnockedOut()) return;
		GL11.glColor4f(1, 1, 1, 1);

		ScaledResolution scaledResolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		int width = scaledResolution.func_78326_a();
		int height = scaledResolution.func_78328_b();

		double scale = 0.165D;

		double size = 128D;

		double spacing = 0;

		// The 128-pixel ring at scale 0.165 is about 21 pixels wide, so posX is width / 2 minus
		// 10.56, centring the ring. width / 2 is integer division.
		double posX = width / 2 - (size / 2 * scale);
		double posY = (double)height / 1.7;

		int comboBarLimit = 35;

		// Converts a fill into the index of the last empty slice. A fill of 36 gives -1, so slices
		// 35 down to 0 are drawn (36 slices); a fill of 0 gives 35, so none are drawn.
		int comboBarOuter = comboBarLimit - this.comboBarOuter;
		int comboBarInner = comboBarLimit - this.comboBarInner;
		int comboBarCenter = comboBarLimit - this.comboBarCenter;
		// Stacks work the same way on a limit of 5: a count of 5 gives 0, which draws slices 5 to
		// 1.
		int comboBarStacks = 5 - this.comboBarStacks;

		if(outerRender || BridgeUtils.getTimeSince(outerEditTime) < comboBarTimeCheck)
			drawComboBar(posX, posY, size, scale, comboBarOuter, comboBarLimit, 0);
		if(innerRender || BridgeUtils.getTimeSince(innerEditTime) < comboBarTimeCheck)
			drawComboBar(posX, posY, size, scale, comboBarInner, comboBarLimit, 1);
		if(centerRender || BridgeUtils.getTimeSince(centerEditTime) < comboBarTimeCheck)
			drawComboBar(posX, posY, size, scale, comboBarCenter, comboBarLimit, 2);
		if(stacksRender || BridgeUtils.getTimeSince(stacksEditTime) < comboBarTimeCheck)
			drawComboBar(posX, posY, size * 2, scale, comboBarStacks, 5, 3);

		// Drawn after the rings; each of these has its own early-return guards.
		drawComboString(mc);
		drawDamage(mc);
	}

	void drawComboBar(double posX, double posY, double size, double scale, int comboBar, int comboBarLimit, int type){
		// Picks the texture suffix for the back, bar and top images of this ring.
		String typeString = type == 3 ? "Stacks" : type == 2 ? "Center" : type == 1 ? "Inner" : "Outer";

		long timeSince = BridgeUtils.getTimeSince(type == 3 ? stacksTime : type == 2 ? centerTime : type == 1 ? innerTime : outerTime);

		long editTime = type == 3 ? stacksEditTime : type == 2 ? centerEditTime : type == 1 ? innerEditTime : outerEditTime;
		long editTimeSince = BridgeUtils.getTimeSince(editTime);

		boolean onCooldown = timeSince < comboBarTimeCheck;

		boolean isStunned = combatUtils.combatStun.isStunned();

		int barColor = 0xFFFFFF;
		float opacity = 1F;
		// The bar colour blends from the start to the end colour by the share of empty slices. The
		// inner ring's end colour changes while stunned, and the center ring's start colour
		// changes when vanishStacks is 0.
		int startColor = type == 3 ? 0x00FFFF : type == 2 ? (combatUtils.combatVanish.vanishStacks == 0 ? 0xFFFFFF : 0x00FFFF) : type == 1 ? 0xFF941D : 0x00E254;
		int endColor = type == 3 ? 0xFFFF : type == 2 ? 0xFFFFFF : type == 1 ? (isStunned ? 0xD30000 : 0xFFAE5E) : 0xFFD084;
		// Negative comboBar values (a full ring) count as 0 here. Example: 17 empty of 35 gives a
		// ratio of about 0.486.
		double ratio = (double)Math.max(0,comboBar) / comboBarLimit;
		barColor = GLUtils.mixColorInt(startColor, endColor, ratio);

		// fade out after the bar value was last edited
		if(editTime != 0)
			opacity = 1 - (float)editTimeSince / comboBarTimeCheck;

		// During cooldown the stacks ring is forced to draw all 5 slices in 0xFFFFFF. Every ring
		// then blends toward 0xD30000 with a weight that falls from 1 to 0 across the window: 250
		// ms into 500 gives 0.5.
		if(onCooldown){
			if(type == 3){
				comboBarLimit = type == 3 ? 5 : 35;
				comboBar = 0;
				barColor = 0xFFFFFF;
			}
			ratio = 1d - ((double) timeSince / comboBarTimeCheck);
			barColor = GLUtils.mixColorInt(barColor, 0xD30000, ratio);
		}

		GL11.glPushMatrix();

		GLUtils.glBlendAlpha();

		GLUtils.glColor4f(0xFFFFFF,opacity);

		RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/combo/circleBack" + typeString + ".png");
		RenderUtils.drawScaledTexture(posX, posY, 0, 0, size, size, scale);

		RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/combo/circleBar" + typeString + ".png");
		// Draws one rotated copy of the bar texture per filled slice, from the limit down to
		// comboBar + 1. Each ring slice turns 10 degrees, so 36 slices make a full circle. Stack
		// slices turn 21.5 degrees, starting one step back.
		for(int slice = comboBarLimit; slice > comboBar; slice--) {
			double sliceRatio = (double)slice / comboBarLimit;
			if(!onCooldown){
				// Only the last slice drawn, the one bordering the empty part, takes the
				// regenerating or draining colour. The outer ring does this only outside active
				// combat, and the stacks ring never does.
				if(type != 3 && (type == 2 ? comboBarMovingCenter : type == 1 ? comboBarMovingInner : (comboBarMovingOuter && !combatUtils.inActiveCombat))){
					if (slice == comboBar + 1) {
						boolean regen = type == 3 ? comboBarDirectionStacks : type == 2 ? comboBarDirectionCenter : type == 1 ? comboBarDirectionInner : comboBarDirectionOuter;
						barColor = regen ? 0xFFFFFF : 0xFF5243;
					}
				}
				// While the inner ring drains and blockingCooldown(false) holds, slices at or
				// below a quarter of the ring (slice 8 or less of 35) get 0xFFBE00. Because
				// barColor is not reset, every lower slice keeps it.
				if(type == 1 && !isStunned){
					if(combatUtils.combatBlock.blockingCooldown(false)){
						if(!comboBarDirectionInner && sliceRatio <= 0.25){
							barColor = 0xFFBE00;
						}
					}
				}
			}
			GLUtils.glColor4f(barColor,opacity);
			double rotateZ = (type == 3 ? -21.5 : 0) + (slice * (type == 3 ? 21.5 : 10));
			RenderUtils.drawScaledRotatedTexture(posX, posY, 0, 0, (type == 3 ? 128 : size), (type == 3 ? 128 : size), scale, 0, 0, rotateZ);
		}
		// Resets the tint so the top overlay draws uncoloured at the same opacity.
		GLUtils.glColor4f(0xFFFFFF,opacity);

		RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/combo/circleTop" + typeString + ".png");
		RenderUtils.drawScaledTexture(posX, posY, 0, 0, size, size, scale);
		GLUtils.glColor3f(0xFFFFFF);
		GLUtils.glBlendAlphaPop();

		GL11.glPopMatrix();
	}

	/**
	 * Turns a ratio into a stored fill. For rings, 36 * ratio is truncated: 0.5 gives 18, 1 gives
	 * 36. For stacks, the ratio is already the count. A visible ring stores the input and clears
	 * its edit time. A ring that has just turned hidden with no edit time pending stores its
	 * default (0 outer, 36 inner and center, the count for stacks) and stamps the edit time to
	 * now, which starts the fade.
	 */
	public void comboBarSet(int type, double ratio){
		boolean debug = type == 3;
		int input = (int) (type == 3 ? ratio : 36 * ratio);
		boolean canRender = type == 3 ? stacksRender : type == 2 ? centerRender : type == 1 ? innerRender : outerRender;
		int value = type == 3 ? comboBarStacks : type == 2 ? comboBarCenter : type == 1 ? comboBarInner : comboBarOuter;
		long editTime = type == 3 ? stacksEditTime : type == 2 ? centerEditTime : type == 1 ? innerEditTime : outerEditTime;
		boolean canUpdate = !canRender && editTime == 0;
		// Example: outer turns hidden. canUpdate is true, so the fill becomes 0 and outerEditTime
		// becomes now. Later hidden calls leave the stamp alone; once visible again, the stamp is
		// set back to 0.
		if(value != input || canUpdate || (canRender && editTime != 0)){
			long curTime = System.currentTimeMillis();
			int defaultValue = type == 3 ? (int)ratio : type == 2 ? 36 : type == 1 ? 36 : 0;
			comboBarSetValue(type, canRender ? input : defaultValue);
			if(canUpdate || canRender) comboBarSetTime(type, canRender && !canUpdate ? 0 : curTime);
		}
	}

	/**
	 * Type values outside 0 to 3 change nothing; the same holds for comboBarSetTime.
	 */
	void comboBarSetValue(int type, int value){
		if(type == 0)
			comboBarOuter = value;
		if(type == 1)
			comboBarInner = value;
		if(type == 2)
			comboBarCenter = value;
		if(type == 3)
			comboBarStacks = value;
	}

	void comboBarSetTime(int type, long time){
		if(type == 0)
			outerEditTime = time;
		if(type == 1)
			innerEditTime = time;
		if(type == 2)
			centerEditTime = time;
		if(type == 3)
			stacksEditTime = time;
	}

	public void drawComboString(Minecraft mc){
		// Each comboString entry holds a hit-type String at index 0 and an int hit number at index
		// 1.
		if(mc.field_71462_r != null || combatUtils.comboString.isEmpty()) return;
		GL11.glColor4f(1, 1, 1, 1);

		ScaledResolution scaledResolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		int width = scaledResolution.func_78326_a();
		int height = scaledResolution.func_78328_b();

		double scale = 0.4D;

		double size = 32D;

		double spacing = 0;
		double totalSize = 0;

		RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/combo/damageNumbers.png");

		for(int i = 0; i < combatUtils.comboString.size(); i++) {
			String hitType = (String)combatUtils.comboString.get(i)[0];
			int hitNumber = (int)combatUtils.comboString.get(i)[1];
			boolean isFinisher = hitNumber == 5;
			isFinisher = false;
			// An extender is a light or heavy hit marked with + or -. It gets 2 extra pixels of
			// spacing (5 * 0.4) and a 3.2-pixel shift left.
			boolean isExtender = (hitType.contains("L") || hitType.contains("H")) && (hitType.contains("+") || hitType.contains("-"));
			double offset = 7 + (isExtender ? 5 * scale : 0);
			spacing += offset;

			// The row starts near the screen centre and moves left by size / 4 * scale per entry,
			// 3.2 pixels each, to offset its growth. Spacing then advances 7 per normal glyph:
			// with three hits, spacing is 7, 14 and 21.
			double posX = width / 2 + spacing - (size * scale) - (size / 4 * scale * combatUtils.comboString.size()) + (isExtender ? -8 * scale : 0);
			double posY = (double)height / 1.56 ;

			// Sprite cell: column 2 for H, 3 for G, otherwise 1; row 3 only when the type is
			// exactly "+", otherwise row 2. The texture x is size plus size times the column.
			double u = hitType.contains("H") ? 2 : hitType.contains("G") ? 3 : 1;
			double v = hitType.equals("+") ? 3 : 2;

			GL11.glPushMatrix();

			GLUtils.glColor3f(hitType.contains("G") ? 0xE60000 : hitType.contains("H") ? 0xFF8C00 : hitType.contains("L") ? 0xFFD800 : 0xFFFFFF);

			RenderUtils.drawScaledTexture(posX, posY, size + (size * u), size * v, size, size, scale);
			// Extenders get an arrow from cell column 2, row 3 drawn over them. It is rotated 0
			// degrees for +, 180 for -, 90 otherwise, and nudged up or down to match.
			if(isFinisher || isExtender) {
				posX += isFinisher ? 1 : 4;
				posY += isFinisher ? 7 : hitType.contains("+") ? -2 : 2;
				double rotateZ = hitType.contains("+") ? 0 : hitType.contains("-") ? 180 : 90;
				u = 2;
				v = 3;
				RenderUtils.drawScaledRotatedTexture(posX, posY, size + (size * u), size * v, size, size, scale, 0, 0, rotateZ);
			}
			GL11.glPopMatrix();

			totalSize += offset + (size * scale);
		}
	}

	void drawDamage(Minecraft mc){
		// Nothing is drawn until some damage has been totalled.
		if(totalDamage == 0) return;

		String total = "x" + totalHits + " " + Methods.numSep(totalDamage);
		String damage = Methods.numSep(this.damage);
		long timeSince = BridgeUtils.getTimeSince(damageTime);
		// For the first 200 ms after damageTime, the factor grows from 0 to 0.1, then drops back
		// to 0. At 100 ms it is 0.05, so the total draws at scale 0.4 and the last hit at 0.35.
		double scaleFactor = timeSince > 200 ? 0 : (float)timeSince / 200;
		scaleFactor = scaleFactor * 0.1d;
		drawDamage(mc, total, 1.485, 0.35 + scaleFactor);
		drawDamage(mc, damage, 1.425 - (0.1 * scaleFactor), 0.3 + scaleFactor);
	}

	/**
	 * Draws text as sprite glyphs roughly centred at width / 2 minus 6.5 pixels per character
	 * times scale.
	 */
	void drawDamage(Minecraft mc, String text, double heightFactor, double scale){
		ScaledResolution scaledResolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		int width = scaledResolution.func_78326_a();
		int height = scaledResolution.func_78328_b();

		double posX = width / 2 + -6.5D * text.length() * scale;
		double posY = (double)height / heightFactor ;

		double size = 32D;

		double spacing = 0;

		RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/combo/damageNumbers.png");
		boolean isTotalHits = true;
		for(int i = 0; i < text.length(); i++){
			String number = String.valueOf(text.charAt(i));
			// Advance per glyph is 9 * scale, 10 for a space and 7 for a comma. The x glyph is
			// nudged 0.7 left.
			spacing += (number.equals(" ") ? 10 : number.equals(",") ? 7 : 9) * scale;
			double offset = number.equals("x") ? -0.7 : 0;
			// Digits 0 to 4 sit in row 0 and 5 to 9 in row 1, in columns 0 to 4. The x is in row
			// 3, the comma in row 2 and the space in row 6, all in column 0. Any other character
			// falls back to the 0 cell.
			double u = number.equals("0") || number.equals("5") ? 0 : number.equals("1") || number.equals("6") ? 1 : number.equals("2") || number.equals("7") ? 2 : number.equals("3") || number.equals("8") ? 3 : (number.equals("4") || number.equals("9")) ? 4 : 0;
			double v = number.equals(" ") ? 6 : number.equals("x") ? 3 : number.equals(",") ? 2 : (number.equals("5") || number.equals("6") || number.equals("7") || number.equals("8") || number.equals("9")) ? 1 : 0;
			GLUtils.glColor3f(isTotalHits ? 0xFFC200 : 0xFF0000);

			RenderUtils.drawScaledTexture(posX + spacing + offset, posY, size + (size * u), size * v, size, size, scale);

			// Characters before the first space (the hit count) use 0xFFC200 and later ones
			// 0xFF0000. A string with no space, such as the single-hit damage, stays entirely in
			// 0xFFC200.
			if(number.equals(" "))
				isTotalHits = false;
		}
	}

	public boolean drawingDirectionIndicator = false;

	public void drawDirectionIndicator(Minecraft mc){
		drawingDirectionIndicator = mc.field_71462_r == null && !OnScreen.lockOnRendering;
		drawingDirectionIndicator = true;
		if(!drawingDirectionIndicator) return;
		GL11.glColor4f(1, 1, 1, 1);

		ScaledResolution scaledResolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
		int width = scaledResolution.func_78326_a();
		int height = scaledResolution.func_78328_b();

		double size = 256D;
		double scale = 0.45D;

		double posX = width / 2 - (size / 2 * scale);
		double posY = height / 2 - (size / 2 * scale);

		GL11.glPushMatrix();

		GLUtils.glBlendAlpha();

		RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/combo/directionIndicator.png");
		// Each enemy gets one arrow, rotated by its heading minus field_70177_z, plus 180 when
		// field_74320_O is 2. It is tinted with the entry's colour and opacity.
		for(int i = 0; i < enemyList.size(); i++){
			int color = (int)enemyList.get(i)[1];
			double rotation = (double)enemyList.get(i)[2] - Main.mc.field_71439_g.field_70177_z + (Main.mc.field_71474_y.field_74320_O == 2 ? 180 : 0);

			float opacity = (float)enemyList.get(i)[3];

			GLUtils.glColor4f(color,opacity);
			RenderUtils.drawScaledRotatedTexture(posX, posY, 0, 0, size, size, scale, 0, 0, rotation);
			GLUtils.glColor3f(0xFFFFFF);
		}

		GLUtils.glBlendAlphaPop();

		GL11.glPopMatrix();
	}

	/**
	 * Entries are Object arrays of the entity, an int colour, its heading as a Double and its
	 * opacity as a Float. enemyScan rewrites the last two each tick.
	 */
	public ArrayList<Object[]> enemyList= new ArrayList<>();

	long lastScanTime = 0;

	int enemyScanRange = 12;

	void enemyScan(){
		EntityPlayer player = Main.mc.field_71439_g;
		// rescan nearby enemies at most every 300ms, update their heading every tick
		if(BridgeUtils.getTimeSince(lastScanTime) > 300) {
			lastScanTime = System.currentTimeMillis();
			enemyList.clear();
			int range = enemyScanRange;
			AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(player.field_70165_t - range, player.field_70163_u - range, player.field_70161_v - range, player.field_70165_t + range, player.field_70163_u + range, player.field_70161_v + range);
			// Collects EntityCustomNpc instances within a cube 12 blocks in every direction around
			// the player.
			List<EntityCustomNpc> nearbyEntities = player.field_70170_p.func_72872_a(EntityCustomNpc.class, aabb);
			for (EntityCustomNpc nearbyEntity : nearbyEntities) {
				// Keeps NPCs that pass enemyValidate and whose name differs, ignoring case, from
				// the lock-on target, so the locked target gets no arrow.
				if (CombatUtils.enemyValidate(nearbyEntity) && (InfoHandler.lockOnTarget == null || !nearbyEntity.func_70005_c_().equalsIgnoreCase(InfoHandler.lockOnTarget.func_70005_c_()))) {
					Object[] entry = {nearbyEntity, 0xFF3232, 0, 0f};
					enemyList.add(entry);
				}
			}
		}
		for(int i = 0; i < enemyList.size(); i++) {
			Object[] array = enemyList.get(i);
			Entity enemy = (Entity)array[0];
			Vec3 playerVec = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u, player.field_70161_v);
			Vec3 targetVec = Vec3.func_72443_a(enemy.field_70165_t, enemy.field_70163_u, enemy.field_70161_v);
			float[] rotationHeading = CalcHelper.getRotationHeading(playerVec, targetVec);
			float rotationYaw = rotationHeading[0];
			float rotationPitch = rotationHeading[1];
			double rotation = (double)rotationYaw;
			// Opacity falls with squared distance over 144. At 6 blocks it is 1 - 36/144 = 0.75.
			// NPCs in the cube's corners, past 12 blocks, go below zero.
			float opacity = 1f - (float) (player.func_70068_e(enemy) / (enemyScanRange * enemyScanRange));
			array[2] = rotation;
			array[3] = opacity;
			enemyList.set(i, array);
		}
	}

	/**
	 * Index into combatGuiPages and pageInfo. It is shared statically, so the selected page
	 * survives reopening the screen.
	 */
	public static int combatGuiPage = 0;
	static String[] combatGuiPages = {"Controls", "Roadmap","Bug Report"};
	/**
	 * Each row pairs a KeyBinding or null with a line of text. A page's row count sets the panel
	 * height, and empty rows still take space. On the Controls page, %s is filled with the key
	 * name; on the Roadmap page, with the stage marker.
	 */
	static Object[][][] pageInfo = {
			{//Controls
					{ClientKeyHandler.lightAttack, EnumChatFormatting.YELLOW + "Light Attack" + EnumChatFormatting.GRAY + ", Basic Melee Attack " + EnumChatFormatting.YELLOW + "(L)"},
					{ClientKeyHandler.heavyAttack, EnumChatFormatting.YELLOW + "Heavy Attack" + EnumChatFormatting.GRAY + ", Charged Light Attack " + EnumChatFormatting.YELLOW + "(H)"},
					{ClientKeyHandler.heavyAttack, EnumChatFormatting.YELLOW + "Guard Break" + EnumChatFormatting.GRAY + ", Holding %s will Charge into a Guard Break " + EnumChatFormatting.YELLOW + "(G)"},
					{null, EnumChatFormatting.YELLOW + "Combos x" + 5 + EnumChatFormatting.GRAY + " Hits or a Guard Break Attack will end a Combo"},
					{null, ""},
					{null, EnumChatFormatting.YELLOW + "Upper Cut" + EnumChatFormatting.GRAY + ", " + 5 + "th Hit Light Attack " + EnumChatFormatting.YELLOW + "(L+L+L+L+L)"},
					{null, EnumChatFormatting.YELLOW + "Down Slam" + EnumChatFormatting.GRAY + ", " + 5 + "th Hit Heavy Attack " + EnumChatFormatting.YELLOW + "(L+L+L+L+H)"},
					{null, EnumChatFormatting.YELLOW + "Wall / Ground Slam" + EnumChatFormatting.GRAY + ", Hitting the Enemy into a Wall or the Ground"},
					{null, "with a Heavy or Guard Break"},
					{null, ""},
					{ClientKeyHandler.block, EnumChatFormatting.YELLOW + "Block" + EnumChatFormatting.GRAY + ", nullify incoming attacks"},
					{null, EnumChatFormatting.YELLOW + "Parry" + EnumChatFormatting.GRAY + ", A well timed block will leave the Enemy Stunned"},
					{null, EnumChatFormatting.YELLOW + "Block Break" + EnumChatFormatting.GRAY + ", upon your Block Durability reaching 0"},
					{null, ""},
					{Main.mc.field_71474_y.field_74314_A, EnumChatFormatting.YELLOW + "Flight" + EnumChatFormatting.GRAY + ", Press x2 Times to Fly"},
					{ClientKeyHandler.dodge, EnumChatFormatting.YELLOW + "Vanish" + EnumChatFormatting.GRAY + ", teleporting behind the Enemy"},
					{null, EnumChatFormatting.YELLOW + "I Frames" + EnumChatFormatting.GRAY + ", after vanishing or being Knocked Out you will Glow white"},
					{null, "becoming invulnerable to attacks"},
					{null, EnumChatFormatting.YELLOW + "Stun" + EnumChatFormatting.GRAY + ", prevents movement for the duration. Attacks will Hit Stun you"},
					{null, "prevents you from attacking for a brief moment"},
					{null, EnumChatFormatting.YELLOW + "Knock Out" + EnumChatFormatting.GRAY + ", after reaching 0 Health you will be Knocked Out"},
					{null, "you will Regen until you get back up"},
					{null,""},
					{ClientKeyHandler.kiBlast, "Fire Basic Ki Blast / Charge Ki Attack while you're in the"},
					{null, "Quick Selection Ki Moves Page"},
					{ClientKeyHandler.kiMovesQSMenu, "Open Ki Attacks Menu"}

			},
			{//Roadmap
					{null,""},
					{null,""},
					{null,EnumChatFormatting.RED + "Pre-Alpha (Internal)" + "%s"},
					{null,EnumChatFormatting.DARK_AQUA + "Basic Melee & Ki Gameplay"},
					{null,EnumChatFormatting.DARK_AQUA + "Basic PvE Gameplay with New Enemy Ai"},
					{null,EnumChatFormatting.DARK_AQUA + "Animations System on Self & NPCs"},
					{null,EnumChatFormatting.DARK_AQUA + "Visual Overhaul for ALL NPCs"},
					{null,""},
					{null,EnumChatFormatting.GOLD + "Alpha (Public)" + "%s"},
					{null,EnumChatFormatting.DARK_AQUA + "Polished Melee & Ki Gameplay"},
					{null,EnumChatFormatting.DARK_AQUA + "Polished Enemy Ai with Variety"},
					{null,"NPC Enemies Firing Ki Moves (Coming Soon)"},
					{null,EnumChatFormatting.DARK_AQUA + "Streamlined Testing Flow"},
					{null,"Animations on other Players (Coming Soon)"},
					{null,"Basic PvP Gameplay (Coming Soon)"},
					{null,"Transformations Return (Coming Soon)"},
					{null,""},
					{null,EnumChatFormatting.YELLOW + "Pre-Beta Testing (Public)" + "%s"},
					{null,"Questing & Challengers up to the Saiyan Saga"},
					{null,"Tutorial throughout the Saiyan Saga"},
					{null,"Special Ki Moves"},
					{null,"To Be Revealed*"},
					{null,"New Stat Changes with Progression"},
					{null,"Basic Skill Tree Implementation"},
					{null,"Real Damage & Other Values"},
					{null,""},
					{null,EnumChatFormatting.AQUA + "Beta Testing (Public)" + "%s"},
					{null,"All Questing & Challengers Return"},
					{null,"Special Training (Whis / Primal) Return"},
					{null,"All other missing features"},
					{null,""},
					{null,EnumChatFormatting.GREEN + "Combat Update Release"},
					{null,"Combat Update on the Live Server"},
					{null,""},
					{null,"* More info to be revealed"},
			},
			{//Bug Report
					{null,""},
					{null,""},
					{null,EnumChatFormatting.BLUE + "We handle Bug Reports through Discord"},
					{null,EnumChatFormatting.GRAY + "This allows us the easiest communication on bugs"},
					{null,""},
					{null,EnumChatFormatting.GRAY + "All Bug Reports are greatly appreciated"},
					{null,EnumChatFormatting.GRAY + "Thank you in advance!"},
			},
	};

	/**
	 * Adds tab buttons with ids from 100 up, one per page, above the panel. Pages other than 0
	 * also get a centred link button with id 177. Positions mirror renderCombatGui in upscaled
	 * coordinates: Controls has 26 rows, so the panel is 17 + 260 = 277 tall.
	 */
	public static void addCombatGuiButtons(GuiScreen guiScreen, List buttonList, double width, double height, double displayScaleX, double displayScaleY, double displayScaleXUp, double displayScaleYUp){
		double spacePer = 10;
		double sizeX = 220;
		double sizeY = 17 + (spacePer * pageInfo[combatGuiPage].length);
		double posX = ((width * displayScaleXUp) / 2) - (sizeX / 2);
		double posY = ((height * displayScaleYUp) / 2) - (sizeY / 2);

		double buttonPos = 0;
		double buttonWidth = 44;
		double buttonHeight = 12;
		for(int i = 0; i < combatGuiPages.length; i++){
			int buttonId = 100 + i;
			buttonList.add(new CustomButton(buttonId, posX + buttonPos, posY - buttonHeight - 2, 0, 0, buttonWidth, buttonHeight, "dbapollo:textures/misc/blank.png", guiScreen, 1F));
			buttonPos += buttonWidth + (4 * displayScaleXUp);
		}

		if(combatGuiPage != 0){
			buttonWidth = sizeX - 80;
			buttonHeight = 15;
			buttonList.add(new CustomButton(177, posX + (sizeX / 2) - (buttonWidth / 2), posY + 16, 0, 0, buttonWidth, buttonHeight, "dbapollo:textures/misc/blank.png", guiScreen, 1F));
		}
	}

	public static void actionPerformed(GuiScreen guiScreen, int buttonId){
		// The link button opens a confirmation screen for the page's address. guiScreen must
		// implement GuiYesNoCallback, and it answers with id 77.
		if(buttonId == 177){
			String url = combatGuiPage == 1 ? "https://chat.example/combat-news" : "https://chat.example/bug-reports";
			GuiConfirmOpenLink link = new GuiConfirmOpenLink((GuiYesNoCallback)guiScreen, url, 77, true);
			link.func_146358_g();
			Main.mc.func_147108_a(link);
		} else if (buttonId >= 100 && buttonId <= 200){
			// A different tab changes the page and reopens the EscapeMenu, which rebuilds the
			// buttons because the link button depends on the page. guiScreen must be an EscapeMenu
			// here.
			if(combatGuiPage != buttonId - 100) {
				combatGuiPage = buttonId - 100;
				((EscapeMenu)guiScreen).reOpenGui();
			}
		}
	}

	public static void renderCombatGui(double width, double height, double displayScaleX, double displayScaleY){
		double spacePer = 10 * displayScaleY;
		double sizeX = 220 * displayScaleX;
		double sizeY = 17 * displayScaleY + (spacePer * pageInfo[combatGuiPage].length);
		double posX = (width / 2) - (sizeX / 2);
		double posY = (height / 2) - (sizeY / 2);

		RenderUtils.drawRectangleDouble(posX, posY, sizeX, sizeY, 0x000000, 0.6);
		String pageTitle = combatGuiPage == 1 ? EnumChatFormatting.GREEN + "Development Stage Roadmap" : combatGuiPage == 2 ? EnumChatFormatting.RED + "Combat Bug Reports" : EnumChatFormatting.AQUA + "Combat Controls Menu";
		RenderUtils.drawScaledText(Main.mc, pageTitle, 0.8 * displayScaleY, posX + (sizeX / 2), posY + (5 * displayScaleY), true, 1);
		for(int i = 0; i < pageInfo[combatGuiPage].length; i++) {
			String infoText = (String)pageInfo[combatGuiPage][i][1];
			boolean hasPlaceHolder = infoText.contains("%s");
			if(hasPlaceHolder && combatGuiPage == 1) {
				// With the stage fixed to "Alpha", only a heading that contains Alpha and not Pre
				// matches, so only the Alpha heading gets the marker. The others have their %s
				// replaced by an empty string.
				boolean isSameVersion = infoText.contains("Pre-Alpha") && "Alpha".equals("Pre-Alpha") || infoText.contains("Alpha") && !infoText.contains("Pre") && "Alpha".equals("Alpha") || infoText.contains("Pre-Beta") && "Alpha".equals("Pre-Beta") || infoText.contains("Beta") && !infoText.contains("Pre") && "Alpha".equals("Beta");
				infoText = String.format(infoText, isSameVersion ? EnumChatFormatting.GREEN + " <-- We're Here!" : "");
				// Cleared so the key-name substitution below does not run on this row as well.
				hasPlaceHolder = false;
			}
			if(!infoText.isEmpty()) {

				KeyBinding keyBinding = (KeyBinding) pageInfo[combatGuiPage][i][0];
				String keyBind = keyBinding != null ? ClientKeyHandler.getKeyName(keyBinding) : "";

				// A row with %s shows its key name inline. Other rows that have a key binding get
				// a {key} prefix instead.
				if(hasPlaceHolder)
					infoText = String.format(infoText, EnumChatFormatting.GREEN + "{" + keyBind + "}" + EnumChatFormatting.GRAY);

				String text = EnumChatFormatting.GREEN + (keyBinding != null && !hasPlaceHolder ? "{" + keyBind + "} " : "") + EnumChatFormatting.GRAY + infoText;

				double textX = posX + (5 * displayScaleX);
				// Rows start 17 scaled units below the panel top, 10 scaled units apart, matching
				// the height used for the background.
				double textY = posY + (17 * displayScaleY) + (i * spacePer);
				RenderUtils.drawScaledText(Main.mc, text, 0.65 * displayScaleY, textX, textY, true, 0);
			}
		}
		double buttonPos = 0;
		double buttonWidth = 44 * displayScaleX;
		double buttonHeight = 12 * displayScaleY;
		// Tab labels are drawn over the areas of the buttons that addCombatGuiButtons created; the
		// selected tab uses YELLOW.
		for(int i = 0; i < combatGuiPages.length; i++){
			String text = (i == combatGuiPage ? EnumChatFormatting.YELLOW : EnumChatFormatting.GOLD) + combatGuiPages[i];
			RenderUtils.drawRectangleDouble(posX + buttonPos, posY - buttonHeight - 2, buttonWidth, buttonHeight,0x7F7F7F, 0.25);
			RenderUtils.drawScaledText(Main.mc, text, 0.75 * displayScaleY, posX + (4 * displayScaleX) + buttonPos, posY - buttonHeight + (1.5 * displayScaleY), false, 0);
			buttonPos += buttonWidth + 4;
		}

		// Draws the link button's label over the area of button 177 on pages 1 and 2.
		if(combatGuiPage != 0){
			buttonWidth = sizeX - (80 * displayScaleX);
			buttonHeight = 15 * displayScaleY;
			double buttonX = posX + (sizeX / 2) - (buttonWidth / 2);
			double buttonY = posY + (16 * displayScaleY);
			String text = EnumChatFormatting.YELLOW + (combatGuiPage == 1 ? "Link to Combat News" : "Link to Bug Reports");
			RenderUtils.drawRectangleDouble(buttonX, buttonY, buttonWidth, buttonHeight,0x7F7F7F, 0.25);
			RenderUtils.drawScaledText(Main.mc, text, 0.85 * displayScaleY, posX + (sizeX / 2), buttonY + (5 * displayScaleY), false, 1);
		}
	}
}
