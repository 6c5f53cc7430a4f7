/*
 * Runs a multi-page character creator: every choice (race, class, preset, body, face, colours,
 * aura, name, presets, mastery transfer) lives in static fields that CharacterUtils, FileWalker
 * and HairEditor also read and write. addButtons rebuilds the whole control list from the current
 * page, subPage and colPage, and encodes each control's action in its numeric ID. func_146284_a
 * decodes that ID and updates the fields; when the layout must change it calls reopen once at the
 * end. drawScreenCustom draws the page each frame and copies slider positions back into the float
 * fields. onScreenTick advances the race carousel and stat-bar animations. Pages run -2 (mastery
 * transfer), -1 (presets), 0 (race/class/preset), 1 (body), 2 (face/hair), 3 (aura), 4 (finalize).
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import java.awt.Desktop;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.FormUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.FileWalker;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumChatFormatting;

import org.apache.commons.lang3.text.WordUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Nearly every field here is static, so selections outlive any single instance of the screen and
 * can be reached from static helpers such as formPreviewSelected and onScreenTick; page, subPage,
 * colPage, the scale factors and the walkthrough flags are inherited from CreationMenu and used
 * the same way.
 */
public class CharacterCreation extends CreationMenu
{
	
	//Open
	public static boolean isOpen;
	/**
	 * When false, the next initialisation calls CharacterUtils.setCharacterDefaults; race arrows,
	 * preset arrows and committing a preset clear it so those defaults are applied again.
	 */
	public static boolean defaultsSet;
	/**
	 * fromHairEditor, personaChange, faceChange and nameChange are restricted-edit modes: while
	 * any is set, the text guide buttons are not built and the last/next page arrows do nothing
	 * (the presets button still works).
	 */
	public static boolean fromHairEditor;
	public static boolean personaChange;
	public static boolean faceChange;
	public static boolean nameChange;
	
	//Preview Entity
	public static ArrayList<Entity> entityForAura = new ArrayList();
	public static ArrayList<Entity> entityForAura2 = new ArrayList();
	public static String characterCreationData = "";
	/**
	 * Receives the selection index decoded by the click handler (or -1 when the click was not an
	 * option button) just before the colour-preset blocks run.
	 */
	public static int curSelected; //last selected option
	public static int curSelected2 = -1;
	public static int curSelected3 = -1;
	
	//GUI Elements
	CustomButton lastPageArrow = null;
	CustomButton nextPageArrow = null;
	CustomButton refreshMuscle = null;
	CustomButton refreshSize = null;
	CustomButton refreshBodyScar = null;
	CustomButton refreshFaceScar = null;
	CustomButton presetButton = null;
	CustomButton masteryDo = null;
	CustomButton masteryDoNot = null;
	
	/**
	 * These references stay null until addButtons builds the matching control; drawScreenCustom
	 * tests them for null to decide whether to draw the hint label under each control.
	 */
	CustomGuiButton hairVisual = null;
	CustomGuiButton finishCharacter = null;
	
	
	//Management
	public static boolean characterRemake;
	/**
	 * Together with the characterRemake variable, guarantees the remake guide is forced open only
	 * on the first initialisation that sees the characterRemake value.
	 */
	public static boolean characterRemakeShown;
	/**
	 * Finish flow: 0 means the name has not been confirmed, 1 shows "Confirm", 2 shows "Finish";
	 * the finish button only exists above 0, each click moves 1 to 2 or sends the character at 2,
	 * and any keystroke in the name box drops it back to 0.
	 */
	public static int finishConfirmation = 0;
	public static long creationTime = 0;
	
	//Races
	public static int rc;
	/**
	 * cls is the class index, wrapped to 0..CharacterUtils.clsCount by the class arrows; rc above
	 * it is the race index, wrapped to 0..CharacterUtils.rcCount in the same way.
	 */
	public static int cls;
	/**
	 * Preset index for the chosen race, wrapped to 0..CharacterUtils.preCount; navigating onto
	 * page 0 resets it to 0.
	 */
	public static int pre;
	/**
	 * st and st2 are the form-preview state for the model, set by formPreviewSelected and restored
	 * by defaultFormPreview; altForm and raceState record which form list page the preview came
	 * from.
	 */
	public static int st;
	public static int st2;
	public static boolean altForm;
	public static boolean raceState;
	public static boolean rcSelected;
	public static boolean preSelected;
	
	//Body
	public static boolean formToggle;
	/**
	 * Body options are shown four per page, so bodyPage selects indexes bodyPage*4 to
	 * bodyPage*4+3; bodyPageLimit is the highest allowed page and bodyOptionCount the highest
	 * option index.
	 */
	public static int bodyPage = 0;
	public static int bodyPageLimit = 0;
	public static int bodyOptionCount = 0;
	public static int body;
	public static int bodySubType;
	/**
	 * 0 and 1 are toggled by the Tail Mode button (labelled Extended and Wrapped); 2 is set by ID
	 * 98 and hides that toggle.
	 */
	public static int tailMode;
	public static int bodySize;
	/**
	 * Up to three scars can be active at once, one per slot, with 0 meaning an empty slot;
	 * scarringSwitch picks which slot the next new scar fills.
	 */
	public static int scarring;
	public static int scarring2;
	public static int scarring3;
	public static int underwear;
	public static int socks;
	
	/**
	 * Body colours as packed integers; the three sub colours are filled from raceDefaultColors
	 * only for races with sub colours, and bodyColorSub3 only for race 4.
	 */
	public static int bodyColor;
	public static int bodyColorSub1;
	public static int bodyColorSub2;
	public static int bodyColorSub3;
	public static int tailColor;
	public static int underwearColor;
	public static int socksColor;
	
	/**
	 * Brightness multipliers for the matching colour fields, starting at 1.
	 */
	public static float bodyColorBri = 1;
	public static float bodyColorSub1Bri = 1;
	public static float bodyColorSub2Bri = 1;
	public static float bodyColorSub3Bri = 1;
	public static float tailColorBri = 1;
	public static float underwearColorBri = 1;
	public static float socksColorBri = 1;
	
	/**
	 * Which body colour slot (0 main, 1..3 sub colours) the colour editor targets; set by buttons
	 * 90 to 93 and reset to 0 when a body colour preset is chosen.
	 */
	public static int bodyColorSwitch = 0;
	/**
	 * Next slot (0..2) for a body scar; the face equivalent is facialScarSwitch.
	 */
	public static int scarringSwitch = 0;
	
	/**
	 * Sliders are rebuilt by addButtons only on the sub page that shows them; drawScreenCustom
	 * copies their positions into the float fields below each frame.
	 */
	public static CustomSlider sliderHeight = null;
	public static CustomSlider sliderWidth = null;
	public static CustomSlider sliderDepth = null;
	public static CustomSlider sliderMuscle = null;
	public static CustomSlider sliderBodyScar = null;
	public static CustomSlider sliderHairGradient = null;
	public static CustomSlider sliderBreast = null;
	
	/**
	 * Slider values span 0 to 1 with 0.5 as the neutral value that the refresh buttons restore.
	 */
	public static float heightSlider = 0.5F;
	public static float widthSlider = 0.5F;
	public static float depthSlider = 0.5F;
	public static float muscleSlider = 0.5F;
	public static float bodyScarSlider = 0.5F;
	
	/**
	 * Unlike the others, the gradient slider spans 0 to CharacterUtils.hairGradientCount.
	 */
	public static float hairGradientSlider = 0;
	/**
	 * Holds -1 while the body is not the race's feminine type, which is set on body selection and
	 * muscle refresh.
	 */
	public static float breastSlider = 0.5F;
	
	
	//Face
	public static int facePage = 0;
	/**
	 * Face options are shown twelve per page (a 3x4 grid), so facePage selects indexes facePage*12
	 * onward; facePageLimit is the last page and faceOptionCount the highest option index.
	 */
	public static int facePageLimit = 0;
	public static int faceOptionCount = 0;
	public static int hair;
	/**
	 * Second hair slot, used only when CharacterUtils.raceHasHair2 is true for the race; option
	 * indexes below hair2Count[rc] go to hair and the rest to hair2.
	 */
	public static int hair2;
	public static int hairLine;
	public static int facialHair;
	public static int eyes;
	public static int nose;
	public static int mouth;
	public static int ears;
	/**
	 * Three facial scar slots with 0 meaning empty, filled round-robin by facialScarSwitch exactly
	 * like the body scars.
	 */
	public static int facialScar;
	public static int facialScar2;
	public static int facialScar3;
	
	public static int hairGradient;
	public static int hairColor;
	public static int hairColor2;
	public static int facialHairColor;
	public static int mouthColor;
	/**
	 * eyeColorSwitch 0 targets eyeBothColor and 1 or 2 target a single eye; the Match button
	 * copies one eye's colour into the other.
	 */
	public static int eyeBothColor;
	public static int eyeLColor;
	public static int eyeRColor;
	
	public static float hairColorBri;
	public static float hairColor2Bri;
	public static float facialHairColorBri;
	public static float mouthColorBri;
	public static float eyeBothColorBri;
	public static float eyeLColorBri;
	public static float eyeRColorBri;
	
	/**
	 * Set by buttons 94 to 96; 0 also adds the "Click each Eye Part" reminder while on the eye
	 * colour page.
	 */
	public static int eyeColorSwitch = 0;
	public static int facialScarSwitch = 0;
	/**
	 * Visual-only toggle of hair on the face sub pages other than 0; any page navigation turns it
	 * back on.
	 */
	public static boolean hairRender = true;
	
	public static CustomSlider sliderFaceScar = null;
	public static float faceScarSlider = 0.5F;
	
	
	//Aura
	public static int auraPage = 0;
	/**
	 * Highest aura option page; auraPage moves between 0 and this via IDs -7 and 7.
	 */
	public static int auraPageLimit = 0;
	public static int auraOptionCount = 0;
	public static int auraType;
	public static int auraColor = 0xa8ffff;
	/**
	 * -1 means no second aura; the 2nd Aura Toggle flips it between -1 and a fixed colour.
	 */
	public static int auraColor2 = -1;
	
	public static float auraColorBri = 1;
	public static float auraColor2Bri = 1;
	
	
	//Forms
	public static int formPage = 0;
	/**
	 * Form list pages 0 to 3 are labelled Forms, Alternate Forms, Kaioken Stacking and Racial
	 * States.
	 */
	public static int formPageLimit = 3;
	/**
	 * Recounted by formListButtons each time the list is built, then shown by drawAuraSelection.
	 */
	public static int formPreviewCount = 0;
	
	
	//Finish
	public static GuiTextField nameTextBox = null;
	/**
	 * Null while the box shows the player's default name or is being typed into; addButtonsScale
	 * uses it to seed the box.
	 */
	public static String nameText = null;
	
	//Mastery Finish
	public static boolean doMasteryTransfer = true;
	
	//Presets
	public static ArrayList<String[]> presetCharacterData = new ArrayList();
	public static ArrayList<String[]> presetHairData = new ArrayList();
	/**
	 * On the preset page (-1), switches the grid, slot count and Copy/Save/Load targets from
	 * character presets to hair presets.
	 */
	public static boolean isPresetHairPage = false;
	/**
	 * Set by drawFinalizeSelection to true only when a preset slot is selected and its first entry
	 * is non-null.
	 */
	public static boolean presetDataNull = false;
	
	//Saves
	public static int curPreset = 0; //-1 is N/A
	
	/**
	 * Slot indexes run from 0 to these counts inclusive, so there are 16 character slots and 24
	 * hair slots; slot 0 is labelled Auto Save.
	 */
	public static int characterPresetCount = 15;
	public static int hairPresetCount = 23;
	
	/**
	 * Two-click confirmation counters for Save and Load: the first click arms one (1), the second
	 * performs it and resets to 0, and clicking the other button while one is armed only disarms
	 * it.
	 */
	public static int presetSaveConfirm = 0;
	public static int presetLoadConfirm = 0;
	
	/**
	 * The page the presets button was pressed from, so a second press returns there.
	 */
	public static int presetFromPage = 0;
	public static int presetPage = 0;
	/**
	 * Recomputed in addButtons: 16 character slots at 4 per page give pages 0..3, and 24 hair
	 * slots at 12 per page give pages 0..1.
	 */
	public static int presetPageLimit = 4;
	

	/**
	 * Initialisation: marks the screen open, applies defaults only when they were invalidated,
	 * syncs the selection marker and walkthrough state, auto-saves both presets, and may force the
	 * remake guide, all before the parent initialisation runs so it sees these values.
	 */
	@Override
	public void func_73866_w_()
	{
		this.isOpen = true;
		this.guiScreen = this;
		this.pageLimit = 4;
		
		if (!defaultsSet)
		{
			CharacterUtils.setCharacterDefaults(true, false);
		}
		
		CharacterUtils.setCurSelected();
		CharacterUtils.validateWalkThroughOpen();
		
		// Called with true as the first argument, whereas the Save button's confirmed save passes
		// false for the same two calls.
		FileWalker.saveCharacterPreset(true, false);
		FileWalker.saveHairPreset(true, false);
		
		//Check if we're already doing Character Remake, open the remake guide.
		if (Variables.hasValue("characterRemake") && !characterRemakeShown)
		{
			characterRemakeShown = true;
			characterRemake = true;
		}
		
		// Called last so the parent initialisation sees pageLimit, the defaults and the
		// walkthrough flags already set.
		super.func_73866_w_();
	}
	
	
	/**
	 * Clears and rebuilds every control for the current page, subPage and colPage. The ID encodes
	 * the action: -11..-1 and 1..9 for guide and paging arrows, 10-19 sub pages, 20-39 colour
	 * pages, 66-98 single actions, 100+race, 200+class, 300+preset, 400+form, 500+preset slot,
	 * 1000 or 2000 plus subPage*100 plus option, and 10000 upward for colour swatches.
	 */
	@Override
	public void addButtons()
	{
		// Emptied first because this runs again on every reopen; without it each rebuild would
		// duplicate the controls.
		this.field_146292_n.clear();
		
		float scaleXFactor = this.scale;
		double posX = 0;
		double posY = 0;
		// Horizontal step between adjacent sub page and colour page tabs.
		double posXOffset = 28.0F * this.scaleUp;
		
		
		//Text Guide
		if (!(this.fromHairEditor || this.personaChange || this.faceChange || this.nameChange))
		{
			// The guide buttons appear only while the guide is open, not skipped and
			// CharacterUtils has text for this step; showingWalkThrough then suppresses most other
			// controls and clicks.
			if (!this.skippedWalkThrough && this.walkThroughOpen && CharacterUtils.getWalkThroughText() != null)
			{
				this.showingWalkThrough = true;
				
				// On pages 0 and -2 the guide box sits low on the screen, so its buttons move to
				// 0.24/0.89 of the window; elsewhere they sit at 0.325/0.58 under a centred box.
				posX = this.windowWidth * (this.page != 0 && this.page != -2 ? 0.325D : 0.24D);
				posY = this.windowHeight * (this.page != 0 && this.page != -2 ? 0.58D : 0.89D);
				
				// The remake guide cannot be skipped, so only Continue (-11) is added and it moves
				// to the centre (0.433).
				if (!this.characterRemake)
				{
					this.field_146292_n.add(new CustomButton(-10, posX, posY, 0, 32, 64D, 16D, this.texturePath + "walkThroughButtons.png", scaleXFactor));
				}
				
				posX = this.windowWidth * (this.characterRemake ? 0.433D : this.page != 0 && this.page != -2 ? 0.545D : 0.63D);
				
				this.field_146292_n.add(new CustomButton(-11, posX, posY, 0, 0, 64D, 16D, this.texturePath + "walkThroughButtons.png", scaleXFactor));
			}
			
		}
		
		
		//Sub Page
		double[] subPagePos = new double[] {0.172D, 0.157D, 0.14D, 0.123D, 0.108D, 0.0926D, 0.075D};
		// Sub page tabs exist only on pages 1 and 2. subPagePos is indexed by the tab count so
		// more tabs start further left, e.g. three tabs start at 0.14 of the width with each next
		// tab 28*scaleUp to the right; the table has seven entries, so at most seven tabs can be
		// placed.
		if (this.page > 0 && this.page < 3)
		{
			//Add buttons for the sub page selection
			int subPagePosOffset = 0;
			// Two passes are needed: the first counts the addable tabs to choose the starting
			// offset, the second places them.
			int subPageCount = 0;

			//First loop to get the total current sub pages for the current page
			for (int selectionID = 0; selectionID < CharacterUtils.optionText[this.page].length; ++selectionID)
			{
				if (CharacterUtils.canAddSubPage(selectionID, this.page)) ++subPageCount;
			}

			for (int selectionID = 0; selectionID < CharacterUtils.optionText[this.page].length; ++selectionID)
			{
				if (!CharacterUtils.canAddSubPage(selectionID, this.page)) continue;
				
				posX = this.windowWidth * subPagePos[subPageCount - 1] + (double) subPagePosOffset * posXOffset;
				posY = this.windowHeight * 0.072F;

				// Texture cell chosen by option (16 px columns) and page (48 px rows); the ID
				// 10+selectionID is decoded by the sub page handler.
				this.field_146292_n.add(new CustomButton(10 + selectionID, posX, posY, selectionID * 16, this.page * 48, 16D, 16D, this.texturePath + "subPageButtons.png", scaleXFactor));

				++subPagePosOffset;
			}
		}
		
		
		//Col Page
		double[] colPagePos = new double[] {0.795D, 0.778D, 0.76D, 0.745D, 0.729D};
		// Colour tabs exist on pages 1 to 3 and are drawn from colour pages 0 to 10; colPagePos
		// has five entries, so at most five may be addable at once.
		if (this.page > 0 && this.page < 4)
		{
			//Add buttons for the color page selection
			int subPagePosOffset = 0;
			int colPageCount = 0;

			//First loop to get the total current color pages for the current page
			for (int selectionID = 0; selectionID <= 10; ++selectionID)
			{
				if (!CharacterUtils.canAddColPage(selectionID)) continue;
				++colPageCount;
			}

			for (int selectionID = 0; selectionID <= 10; ++selectionID)
			{
				if (!CharacterUtils.canAddColPage(selectionID)) continue;
				
				posX = this.windowWidth * colPagePos[colPageCount - 1] + (double) subPagePosOffset * posXOffset;
				posY = this.windowHeight * 0.072D;

				// ID 20+selectionID is decoded back into colPage; all colour tabs share the
				// texture row at 144.
				this.field_146292_n.add(new CustomButton(20 + selectionID, posX, posY, selectionID * 16, 144, 16D, 16D, this.texturePath + "subPageButtons.png", scaleXFactor));

				++subPagePosOffset;
			}
			
			//Checks if there's no buttons for color pages somehow and sets defaults
			if (colPageCount == 0 || this.colPage == -1)
			{
				// Falls back to the first usable colour page when none is addable or none has been
				// chosen yet.
				CharacterUtils.setToFirstColPage();
			}
		}
		
		
		//Race & Class Preset Page
		if ((this.page == 0 || this.page == 4) && !this.showingWalkThrough)
		{
			// On page 0 the centre button commits the shown choice: with subPage 0 it carries
			// 100+rc (race), with subPage 1 it carries 300+pre (preset), and its texture row is
			// that index times 32.
			if (this.page == 0)
			{
				posX = this.windowWidth * 0.4341D;
				posY = this.windowHeight * 0.84885D;

				this.field_146292_n.add(new CustomButton(this.subPage == 0 ? 100 + this.rc : 300 + this.pre, posX, posY, 0, (this.subPage == 0 ? this.rc : this.pre) * 32, 64D, 16D, this.texturePath + (this.subPage == 0 ? "raceButtons" : "presetButtons") + ".png", scaleXFactor));

				//Race arrows
				posX = this.windowWidth * 0.39D;
				posY = this.windowHeight * 0.855D;
				// Race arrows use -2/2 and preset arrows -4/4; the handler ignores both while the
				// carousel animation runs.
				this.field_146292_n.add(new CustomButton(this.subPage == 0 ? -2 : -4, posX, posY, 84, 0, 16D, 13D, this.texturePath + "arrows.png", scaleXFactor));
				posX = this.windowWidth * 0.578D;
				this.field_146292_n.add(new CustomButton(this.subPage == 0 ? 2 : 4, posX, posY, 100, 0, 16D, 13D, this.texturePath + "arrows.png", scaleXFactor));
			}


			//Class Button
			if (this.page == 4 || this.subPage == 0)
			{
				// The class button appears on page 4 and on the race view of page 0, but its
				// 200+cls ID only changes anything when clicked on page 0.
				posX = this.windowWidth * (this.page == 4 ? 0.123D : 0.0526D);
				posY = this.windowHeight * (this.page == 4 ? 0.670D : 0.700D);

				this.field_146292_n.add(new CustomButton(200 + this.cls, posX, posY, 0, this.cls * 32, 64D, 16D, this.texturePath + "classButtons.png", scaleXFactor));

				//Class arrows
				posX = this.windowWidth * (this.page == 4 ? 0.0796D : 0.0092D);
				posY = this.windowHeight * (this.page == 4 ? 0.674D : 0.704D);
				this.field_146292_n.add(new CustomButton(-3, posX, posY, 84, 0, 16D, 13D, this.texturePath + "arrows.png", scaleXFactor));
				posX = this.windowWidth * (this.page == 4 ? 0.2644D : 0.195D);
				this.field_146292_n.add(new CustomButton(3, posX, posY, 100, 0, 16D, 13D, this.texturePath + "arrows.png", scaleXFactor));
			}
		}
		
		
		//Body & Color
		if (this.page == 1)
		{
			// Refreshes the option count before the grid loop below reads bodyOptionCount.
			CharacterUtils.getBodyOptionCount();
			
			if (this.subPage == 0)
			{
				// A feminine body adds the breast slider below the muscle slider, moving the
				// muscle slider up (0.865 instead of 0.878) and the refresh button down (0.942
				// instead of 0.913).
				boolean isFeminine = this.body == CharacterUtils.getFeminineBodyType(this.rc);
				
				posX = this.realWidth * 0.103D * this.displayScaleUpX;
				posY = this.field_146295_m * (isFeminine ? 0.865D : 0.878D) * this.displayScaleUpY;
				this.sliderMuscle = new CustomSlider(0, posX, posY, "Muscle Definition ", this.muscleSlider, 0, 1, this);
				this.field_146292_n.add(this.sliderMuscle);
				this.sliderMuscle.sliderValue = this.muscleSlider;
				
				if (isFeminine)
				{
					posY = this.field_146295_m * 0.910D * this.displayScaleUpY;
					this.sliderBreast = new CustomSlider(0, posX, posY, "Breast Size ", this.breastSlider, 0, 1, this);
					this.field_146292_n.add(this.sliderBreast);
					this.sliderBreast.sliderValue = this.breastSlider;
				}

				// ID 85 restores muscle to 0.5 and breast to 0.5 or -1 depending on body type.
				this.refreshMuscle = new CustomButton(85, this.windowWidth * 0.1793D, this.windowHeight * (isFeminine ? 0.942 : 0.913), 66, 0, 9D, 10D, this.texturePath + "arrows.png", scaleXFactor);
				this.field_146292_n.add(this.refreshMuscle);
			}
			if (this.subPage == 2)
			{
				posX = this.realWidth * 0.103D * this.displayScaleUpX;
				posY = this.field_146295_m * 0.860D * this.displayScaleUpY;
				this.sliderHeight = new CustomSlider(0, posX, posY, "Body Height ", this.heightSlider, 0, 1, this);
				this.field_146292_n.add(this.sliderHeight);
				this.sliderHeight.sliderValue = this.heightSlider;
				
				posY = this.field_146295_m * 0.895D * this.displayScaleUpY;
				this.sliderWidth = new CustomSlider(0, posX, posY, "Body Width ", this.widthSlider, 0, 1, this);
				this.field_146292_n.add(this.sliderWidth);
				this.sliderWidth.sliderValue = this.widthSlider;
				
				posY = this.field_146295_m * 0.930D * this.displayScaleUpY;
				this.sliderDepth = new CustomSlider(0, posX, posY, "Body Depth ", this.depthSlider, 0, 1, this);
				this.field_146292_n.add(this.sliderDepth);
				this.sliderDepth.sliderValue = this.depthSlider;

				// ID 80 restores height, width and depth to 0.5.
				this.refreshSize = new CustomButton(80, this.windowWidth * 0.1793D, this.windowHeight * 0.942D, 66, 0, 9D, 10D, this.texturePath + "arrows.png", scaleXFactor);
				this.field_146292_n.add(this.refreshSize);
			}
			
			//Options
			int selection = this.bodyPage * 4;
			// Lays out a 2x2 grid; column equals i % 2. Options stop once selection passes
			// bodyOptionCount, e.g. bodyOptionCount 5 on bodyPage 1 places options 4 and 5 and
			// leaves two cells empty.
			for (int i = 0; i < 4; i++)
			{
				int countPer = 2;
				int row = i / countPer;
				int column = row > 0 ? i - (row * countPer) : i;
				
				if (selection < this.bodyOptionCount + 1)
				{
					posX = this.windowWidth * 0.093D + column * 91 * this.scaleUp;
					posY = this.windowHeight * 0.190D + row * 138 * this.scaleUp;
					
					// getButtonID adds subPage*100, so option 3 on body subPage 2 gets 1203, which
					// the handler reads as body size preset 3.
					this.field_146292_n.add(new CustomButton(getButtonID(1000) + selection, posX, posY, 34, 0, 42D, 71D, this.texturePath + "buttons.png", scaleXFactor));
					
					++selection;
				}
				
			}
				
			// The scar intensity slider and its refresh (ID 86) belong to body subPage 3.
			if (this.subPage == 3)
			{
				posX = this.realWidth * 0.103D * this.displayScaleUpX;
				posY = this.field_146295_m * 0.878D * this.displayScaleUpY;
				this.sliderBodyScar = new CustomSlider(0, posX, posY, "Scarring Intensity ", this.bodyScarSlider, 0, 1, this);
				this.field_146292_n.add(this.sliderBodyScar);
				this.sliderBodyScar.sliderValue = this.bodyScarSlider;

				this.refreshBodyScar = new CustomButton(86, this.windowWidth * 0.1793F, this.windowHeight * 0.913F, 66, 0, 9D, 10D, this.texturePath + "arrows.png", scaleXFactor);
				this.field_146292_n.add(this.refreshBodyScar);
			}
			
		}
		
		
		//Face & Hair
		if (this.page == 2)
		{
			// Refreshes faceOptionCount before the grid loop below reads it.
			CharacterUtils.getFaceOptionCount();
			
			//Options
			int selection = this.facePage * 12;
			// Lays out a 3x4 grid 66*scaleUp apart; option 2 on face subPage 6 gets ID 2602, which
			// the handler treats as facial scar 2.
			for (int i = 0; i < 12; i++) //Max 12
			{
				int countPer = 3;
				int row = i / countPer;
				int column = row > 0 ? i - (row * countPer) : i;
				
				if (selection < this.faceOptionCount + 1)
				{
					posX = this.windowWidth * 0.0775D + column * 66 * this.scaleUp;
					posY = this.windowHeight * 0.198D + row * 66 * this.scaleUp;
					
					this.field_146292_n.add(new CustomButton(getButtonID(2000) + selection, posX, posY, 0, 0, 33D, 33D, this.texturePath + "buttons.png", scaleXFactor));
					
					++selection;
				}
			}
			
			//Hair Visual From Hair Editor
			if (this.fromHairEditor || (CharacterUtils.raceHasHair(this.rc) && this.subPage == 0 && this.hair != 0) || this.subPage > 1 && this.subPage != 6)
			{
				// The hair button appears when returning to the hair editor, on subPage 0 for a
				// race with hair that has one selected, or on any face sub page above 1 except 6
				// (scars), where it becomes the hair visibility toggle.
				posX = this.realWidth * 0.1775D * this.displayScaleUpX - 50;
				posY = this.field_146295_m * 0.875D * this.displayScaleUpY;
				
				// The label names antenna for races 3 and 5, horn for race 4 and hair otherwise;
				// On/Off reflects hairRender only away from subPage 0.
				String text = this.fromHairEditor ? EnumChatFormatting.BLUE + "Return to Hair Editor" : this.subPage == 0 ? "Hair Editor" : ((this.rc != 3 && this.rc != 5) ? (this.rc != 4 ? "Hair Visual: " : "Horn Visual: ") : "Antenna Visual: ") + ((this.subPage != 0 && this.hairRender) ? "On" : "Off");
				
				this.hairVisual = new CustomGuiButton(77, posX, posY, 120, 20, text, this, this.displayScaleX, this.displayScaleY);
				this.field_146292_n.add(this.hairVisual);
			}
			

			//Face Scar Slider & Refresh Button
			if (this.subPage == 6)
			{
				posX = this.realWidth * 0.103D * this.displayScaleUpX;
				posY = this.field_146295_m * 0.878D * this.displayScaleUpY;
				this.sliderFaceScar = new CustomSlider(0, posX, posY, "Scarring Intensity ", this.faceScarSlider, 0, 1, this);
				this.field_146292_n.add(this.sliderFaceScar);
				this.sliderFaceScar.sliderValue = this.faceScarSlider;

				// ID 87 restores the face scar slider to 0.5.
				this.refreshFaceScar = new CustomButton(87, this.windowWidth * 0.1793D, this.windowHeight * 0.913D, 66, 0, 9D, 10D, this.texturePath + "arrows.png", scaleXFactor);
				this.field_146292_n.add(this.refreshFaceScar);
			}
			
		}
	
		
		//Aura Toggle
		if (this.page == 3)
		{
			// Refreshes the aura option count for this page.
			CharacterUtils.getAuraOptionCount();
			
			//2nd Aura Button
			if (this.colPage == 10)
			{
				// The second aura toggle (ID 88) only appears while editing the secondary aura
				// colour page (10).
				posX = this.realWidth * 0.752D * this.displayScaleUpX;
				posY = this.field_146295_m * 0.346D * this.displayScaleUpY;
				String text = "2nd Aura Toggle";
				this.field_146292_n.add(new CustomGuiButton(88, posX, posY, 100, 20, text, this, this.displayScaleX, this.displayScaleY));
			}
			
		}
		
		
		//Finalization
		if (this.page == 4)
		{
			//Name Field Refresh Button
			this.field_146292_n.add(new CustomButton(82, this.windowWidth * 0.595D, this.windowHeight * 0.650D, 75, 0, 9D, 10D, this.texturePath + "arrows.png", scaleXFactor));
			
			// Only after a successful name validation has raised finishConfirmation; at 1 the
			// label is Confirm and at 2 it is Finish.
			if (this.finishConfirmation > 0)
			{
				posX = this.realWidth * 0.489D * this.displayScaleUpX - 50.0F * this.displayScaleX;
				posY = this.field_146295_m * 0.750D * this.displayScaleUpY;
				String text = this.finishConfirmation == 1 ? EnumChatFormatting.YELLOW + "" + EnumChatFormatting.UNDERLINE + "Confirm" : EnumChatFormatting.GREEN + "" + EnumChatFormatting.BOLD + "Finish";
				this.finishCharacter = new CustomGuiButton(89, posX, posY, 120, 20, text, this, this.displayScaleX, this.displayScaleY);
				this.field_146292_n.add(this.finishCharacter);
			}
		}
		
		
		//Form List & Preview
		if ((this.page == 0 && this.subPage == 0 && !this.showingWalkThrough) || this.page == 3)
		{
			//Form Button
			if (this.page == 0)
			{
				// Form list toggle (ID 83) on the race view of page 0.
				posX = this.windowWidth * 0.8D;
				posY = this.windowHeight * 0.7000D;
				
				this.field_146292_n.add(new CustomButton(83, posX, posY, 0, 0, 64D, 16D, this.texturePath + "formListButtons.png", scaleXFactor));
			}
			
			//Form List Options
			if (this.formToggle || this.page == 3)
			{
				// The form list is always shown on the aura page, and on page 0 only after the
				// toggle is on.
				this.formListButtons(this.field_146292_n, this.scale, this.scaleUp);
			}
			
		}
		
		
		//Page Buttons
		if (this.page == -1 || this.page == 1 || this.page == 2 || this.page == 3)
		{
			// Option paging arrows: presets use -9/9, body -5/5, face -6/6. Page 3 gets no arrows
			// here; its -8/8 arrows come from formListButtons.
			if (this.page == -1 || this.page == 1 || this.page == 2)
			{
				int buttonID = this.page == -1 ? 9 : this.page == 1 ? 5 : this.page == 2 ? 6 : 7;

				//Option arrows
				posX = this.windowWidth * 0.101D;
				posY = this.windowHeight * 0.781D;
				this.field_146292_n.add(new CustomButton(-buttonID, posX, posY, 84, 0, 16D, 13D, this.texturePath + "arrows.png", scaleXFactor));
				posX = this.windowWidth * 0.248D;
				this.field_146292_n.add(new CustomButton(buttonID, posX, posY, 100, 0, 16D, 13D, this.texturePath + "arrows.png", scaleXFactor));
			}
			
			//Coloring Buttons
			if (!(this.page == -1) && this.colPage >= 0) this.colorSelectionButtons();
		}

		
		//Last & Next Page Buttons
		if (this.page >= 0 || this.page == -2)
		{
			// Page arrows -1/1 are built on pages 0 to 4 and on -2; the handler still rejects
			// moves past the ends and in restricted modes.
			posX = this.windowWidth * 0.385D;
			posY = this.windowHeight * 0.0390D;
			this.lastPageArrow = new CustomButton(-1, posX, posY, 84, 0, 16D, 13D, this.texturePath + "arrows.png", scaleXFactor);
			this.field_146292_n.add(this.lastPageArrow);
			posX = this.windowWidth * 0.584D;
			posY = this.windowHeight * 0.0390D;
			this.nextPageArrow = new CustomButton(1, posX, posY, 100, 0, 16D, 13D, this.texturePath + "arrows.png", scaleXFactor);
			this.field_146292_n.add(this.nextPageArrow);
		}

		
		//Preset Interface
		if (!this.showingWalkThrough)
		{
			//Presets Button
			if ((this.page == -1 || this.page > 0) && (!this.fromHairEditor || this.isPresetHairPage))
			{
				// The presets button (ID 75) toggles to and from the preset page; it is hidden on
				// page 0 and, when coming from the hair editor, shown only on the hair preset
				// page.
				posX = this.windowWidth * 0.18D;
				posY = this.windowHeight * 0.01D;

				this.presetButton = new CustomButton(75, posX, posY, 142, 0, 10D, 10D, this.texturePath + "arrows.png", this.scale);

				this.field_146292_n.add(this.presetButton);
			}
			
			//Presets Page
			if (this.page == -1)
			{
				// Character presets: 16 slots at 4 per page give last page 3; hair presets: 24
				// slots at 12 per page give last page 1.
				this.presetPageLimit = !this.isPresetHairPage ? 3 : 1;
				
				//Preset Option Buttons
				if (!this.isPresetHairPage)
				{
					// Same geometry as the body grid; the preset slot index is carried as
					// 500+slot.
					int selection = this.presetPage * 4;
					for (int i = 0; i < 4; i++)
					{
						int countPer = 2;
						int row = i / countPer;
						int column = row > 0 ? i - (row * countPer) : i;

						if (selection < this.characterPresetCount + 1)
						{
							posX = this.windowWidth * 0.093D + column * 91 * this.scaleUp;
							posY = this.windowHeight * 0.190D + row * 138 * this.scaleUp;

							this.field_146292_n.add(new CustomButton(500 + selection, posX, posY, 34, 0, 42D, 71D, this.texturePath + "buttons.png", scaleXFactor));

							++selection;
						}

					}
				}
				else
				{
					int selection = this.presetPage * 12;
					for (int i = 0; i < 12; i++) //Max 12
					{
						int countPer = 3;
						int row = i / countPer;
						int column = row > 0 ? i - (row * countPer) : i;

						if (selection < this.hairPresetCount + 1)
						{
							posX = this.windowWidth * 0.0775D + column * 66 * this.scaleUp;
							posY = this.windowHeight * 0.198D + row * 66 * this.scaleUp;

							this.field_146292_n.add(new CustomButton(500 + selection, posX, posY, 0, 0, 33D, 33D, this.texturePath + "buttons.png", scaleXFactor));

							++selection;
						}

					}
				}
				
				//Save & Load Buttons
				String saveText = EnumChatFormatting.BLUE + "Save";
				String loadText = EnumChatFormatting.GOLD + "Load";
				String copyText = EnumChatFormatting.AQUA + "Copy Code";
				String pasteText = EnumChatFormatting.GREEN + "Paste Code";

				// While Save is armed, Save reads Confirm and Load reads Cancel; while Load is
				// armed the roles swap, so the second click on either side is the decision.
				if (this.presetSaveConfirm > 0)
				{
					saveText = EnumChatFormatting.AQUA + "Confirm";
					loadText = EnumChatFormatting.GRAY + "Cancel";
				}

				if (this.presetLoadConfirm > 0)
				{
					saveText = EnumChatFormatting.GRAY + "Cancel";
					loadText = EnumChatFormatting.YELLOW + "Confirm";
				}
				
				// posX is the centre line: Copy and Save are right-aligned two pixels left of it
				// and their partners are placed after the first button's width, so each pair hugs
				// the centre.
				posX = this.realWidth * 0.50F * this.displayScaleUpX;
				posY = this.field_146295_m * 0.650F * this.displayScaleUpY;
				int posYOffset = 0;
				
				// Button widths follow the rendered label width plus eight pixels of padding.
				double textLength = this.field_146289_q.func_78256_a(copyText) + 8;
				
				this.field_146292_n.add(new CustomGuiButton(68, (int) posX - textLength - 2, (int) (posY + posYOffset * 25), textLength, 20, copyText, this, this.displayScaleX, this.displayScaleY));
				
				double textLength2 = this.field_146289_q.func_78256_a(pasteText) + 8;

				this.field_146292_n.add(new CustomGuiButton(69, (int) (posX + textLength + 9) - textLength2 - 2, (int) (posY + posYOffset * 25), textLength2, 20, pasteText, this, false, this.displayScaleX, this.displayScaleY));
				
				// Each button row is 25 pixels below the previous one.
				++posYOffset;
				
				textLength = this.field_146289_q.func_78256_a(saveText) + 8;
				
				this.field_146292_n.add(new CustomGuiButton(70, (int) posX - textLength - 2, (int) (posY + posYOffset * 25), textLength, 20, saveText, this, this.displayScaleX, this.displayScaleY));
				
				textLength2 = this.field_146289_q.func_78256_a(loadText) + 8;

				this.field_146292_n.add(new CustomGuiButton(71, (int) (posX + textLength + 5) - textLength2 - 2, (int) (posY + posYOffset * 25), textLength2, 20, loadText, this, false, this.displayScaleX, this.displayScaleY));

				++posYOffset;
				
				String text = EnumChatFormatting.GRAY + "Preset Files";
					
				textLength = this.field_146289_q.func_78256_a(text) + 8;
				
				this.field_146292_n.add(new CustomGuiButton(72, (int) posX - (textLength / 2), (int) (posY + posYOffset * 25), textLength, 20, text, this, this.displayScaleX, this.displayScaleY));
				
				// Revert appears two rows further down and only while a slot is selected, since it
				// just clears curPreset.
				if (this.curPreset != -1)
				{
					++posYOffset;
					++posYOffset;
					
					text = EnumChatFormatting.GRAY + "Revert to Current " + (!this.isPresetHairPage ? "Character" : "Hair");
					
					textLength = this.field_146289_q.func_78256_a(text) + 8;

					this.field_146292_n.add(new CustomGuiButton(73, (int) posX - (textLength / 2), (int) (posY + posYOffset * 25), textLength, 20, text, this, this.displayScaleX, this.displayScaleY));
					
				}
				
			}
		
			//Form Mastery Customizing
			if (this.page == -2)
			{
				//Do Not Mastery & Do Not Buttons
				this.masteryDoNot = new CustomButton(66, this.windowWidth * 0.322D, this.windowHeight * 0.750D, 75, 0, 9D, 10D, this.texturePath + "arrows.png", scaleXFactor);
				// IDs 66 and 67 set doMasteryTransfer to false and true; both buttons exist only
				// on page -2.
				this.field_146292_n.add(this.masteryDoNot);
				this.masteryDo = new CustomButton(67, this.windowWidth * 0.660D, this.windowHeight * 0.750D, 75, 0, 9D, 10D, this.texturePath + "arrows.png", scaleXFactor);
				this.field_146292_n.add(this.masteryDo);
			}
		}
	}
	
	
	/**
	 * Builds the name box on page 4 from the scaled layout and then defers to the parent.
	 */
	@Override
	public void addButtonsScale()
	{
		double posX = 0;
		double posY = 0;
		
		//Finish Name TextBox
		if (this.page == 4)
		{
			posX = this.offsetWidth + this.realWidth * 0.413D * this.displayScaleUpX;
			posY = this.field_146295_m * 0.650D * this.displayScaleUpY;
			// Placed at 0.413 of the real width plus offsetWidth, 150x20 scaled by the display
			// factors.
			this.nameTextBox = new GuiTextField(this.field_146289_q, (int) posX, (int) posY, (int) (150.0F * this.displayScaleX), (int) (20.0F * this.displayScaleY));
			// func_146203_f is given 22 for the name box.
			this.nameTextBox.func_146203_f(22);
			// Seeds the box with nameText, or with the value of
			// Main.mc.field_71439_g.func_70005_c_() when nameText is null or still holds the
			// invalid-phrase error message.
			this.nameTextBox.func_146180_a(this.nameText == null || nameText.contains("Your name contains invalid phrases!") ? Main.mc.field_71439_g.func_70005_c_() : this.nameText);
			// func_146195_b(true) is skipped while the guide is showing, so the box is not primed
			// behind the text guide.
			if (!this.showingWalkThrough) this.nameTextBox.func_146195_b(true);
		}
		
		super.addButtonsScale();
	}
	
	
	/**
	 * Dispatches one click by its ID through independent blocks. ID 0, used by the sliders and the
	 * plain colour-page button, returns straight away, as do most clicks while the guide shows.
	 * Most blocks only set fields and the reOpen flag, so the layout is rebuilt at most once at
	 * the end; IDs 72 and 73 return before that shared tail.
	 */
	@Override
	protected void func_146284_a(GuiButton button)
	{
		// reOpen asks for a single rebuild at the end; result collects the option index decoded
		// from the ID, or stays -1.
		boolean reOpen = false;
		int result = -1;
		
		//Skip Walk Through
		if (button.field_146127_k == -10)
		{
			// Skipping hides the guide permanently for this session state and rebuilds so the
			// normal controls return.
			this.skippedWalkThrough = true;
			this.showingWalkThrough = false;
			reOpen = true;
		}
		
		//Continue
		if (button.field_146127_k == -11)
		{
			// Continue dismisses one layer at a time: the remake guide first, then the welcome
			// text, and only then closes the guide for the current page.
			if (this.characterRemake)
			{
				this.characterRemake = false;
				
			}
			else if (this.walkThroughWelcome)
			{
				this.walkThroughWelcome = false;
			}
			else
			{
				this.walkThroughOpen = false;
				this.showingWalkThrough = false;
				
				// Negative pages mark the preset or mastery guide as seen; other pages raise the
				// high-water marks, e.g. progress 1 becomes 3 after continuing on page 3, and
				// going back to page 2 leaves it at 3.
				if (this.page < 0)
				{
					if (this.page == -1)
					{
						this.walkThroughPreset = true;
					}
					
					if (this.page == -2)
					{
						this.walkThroughMastery = true;
					}
				}
				else
				{
					if (this.page > this.walkThroughProgress)
					{
						this.walkThroughProgress = this.page;
					}

					if (this.subPage > this.walkThroughSubProgress)
					{
						this.walkThroughSubProgress = this.subPage;
					}
				}
			}
			
			reOpen = true;
		}
		
		//Disables most button interactions when the walk through is open
		if (this.isOpen && this.showingWalkThrough && !(button.field_146127_k == -10 || button.field_146127_k == -11) || (button.field_146127_k == 0)) return;
		
		//Page Change First & Next Page
		if (!this.fromHairEditor && !this.personaChange && !this.faceChange && !this.nameChange && ((button.field_146127_k == -1 && (this.page > 0 || (this.page == 0 && this.subPage == 1) || this.page == -2)) || (button.field_146127_k == 1 && this.page < 4)) || button.field_146127_k == 75)
		{
			// Reached only when the guide gate let the click through. The restricted-mode check
			// binds only to the arrows, so ID 75 always passes. Last page works from page >0, page
			// -2 or the preset view of page 0, and next page while page < 4. Next on the race view
			// changes no page number here, but resetPage then moves subPage 0 to 1, opening preset
			// selection.
			if (button.field_146127_k == 75)
			{
				// Entering presets remembers the page; leaving returns there, or for hair presets
				// closes this screen, sets page to 2 and opens a new HairEditor.
				if (this.page != -1)
				{
					this.presetFromPage = this.page;
					this.page = -1;
					this.isPresetHairPage = false;
					System.out.println("set presetFromPage: " + this.presetFromPage);
				}
				else
				{
					if (!this.isPresetHairPage)
					{
						this.page = this.presetFromPage;
						System.out.println("set Page: " + this.page);
					}
					else
					{
						System.out.println("From Preset Page into Hair Editor");
						Main.mc.field_71439_g.func_71053_j();
						this.page = 2;
						Main.mc.func_147108_a(new HairEditor());
					}
				}
				
				this.setMessage("Auto Saving...", false);
				// Any trip through the presets button discards the selected slot.
				this.curPreset = -1;
			}
			else
			{
				// Only going back from page 1 or forward from preset selection can divert to the
				// mastery page; canOpenMasteryPage itself sets page to -2 when it returns true,
				// which is why no page step happens below in that case.
				boolean masteryPage = false;
				
				if ((this.page == 1 && button.field_146127_k == -1) || (this.page == 0 && this.subPage == 1 && button.field_146127_k == 1))
				{
					masteryPage = this.canOpenMasteryPage();
				}
				
				if (!masteryPage)
				{
					if (this.page == -2)
					{
						// From the mastery page, back returns to 0 and next goes to 1.
						this.page = button.field_146127_k == -1 ? 0 : 1;
					}
					else if (this.page > 0 || (this.page == 0 && this.subPage == 1 && button.field_146127_k == 1))
					{
						// A plain one-page step; from the preset view of page 0 next reaches page
						// 1.
						this.page += button.field_146127_k == -1 ? -1 : 1;
					}
				}
				
				Body.bodyEntryList.clear();
				
				// Resets sub page and option pages and selects the first colour page of the new
				// page.
				this.resetPage();
			}
			
			this.hairRender = true;
			// hairRender and the camera zoom are reset for every navigation, including the presets
			// button.
			CharacterUtils.setCharZoom();
			
			// Skipped only when leaving the hair preset page, since that path has already switched
			// to the HairEditor and must not rebuild this screen.
			if (!isPresetHairPage)
			{
				this.formToggle = false;
				
				defaultFormPreview();

				//Sets the data progress, for starting preset
				CharacterUtils.setCharacterDataProgress();

				//While standing as zero
				if (this.page == 0)
				{
					// Landing on page 0 recentres the view sliders and the preset selection.
					this.charSliderYaw = 0.5F;
					this.charSliderPitch = 0.5F;
					this.pre = 0;
				}
				
				reOpen = true;
			}
			
		}


		//Race Change
		if ((this.raceAnimStart == 0 && (button.field_146127_k == -2 || button.field_146127_k == 2)))
		{
			// Wraps around the carousel, e.g. with rcCount 5 the step 5 -> 6 becomes 0 and 0 -> -1
			// becomes 5.
			this.rc += button.field_146127_k == -2 ? -1 : 1;

			if (this.rc > CharacterUtils.rcCount) this.rc = 0;

			if (this.rc < 0) this.rc = CharacterUtils.rcCount;

			// Starting the animation also blocks further race arrow clicks until onScreenTick
			// resets raceAnimStart after raceAnimLimit ticks; the sign gives the rotation
			// direction.
			this.raceAnimStart = button.field_146127_k == 2 ? 1 : -1;
			
			this.defaultFormPreview();
			this.barAnimation();
			// Changing race invalidates the defaults so the next initialisation reapplies them,
			// and barAnimation restarts the stat bars toward the new race's values.
			defaultsSet = false;
			reOpen = true;
		}
		
		
		//Class Change
		if (button.field_146127_k == -3 || button.field_146127_k == 3)
		{
			// The class arrows step opposite to the race arrows: -3 increments and 3 decrements,
			// wrapping over 0..clsCount; there is no animation gate here.
			this.cls += button.field_146127_k == -3 ? 1 : -1;
			
			if (this.cls > CharacterUtils.clsCount) this.cls = 0;
			
			if (this.cls < 0) this.cls = CharacterUtils.clsCount;
			
			// Class changes the stat values, so the bars are restarted from their current
			// positions.
			this.barAnimation();
			reOpen = true;
		}
		
		
		//Pre Change
		if ((this.preAnimStart == 0 && (button.field_146127_k == -4 || button.field_146127_k == 4)))
		{
			// Preset arrows step the same way as the class arrows and wrap over 0..preCount;
			// preAnimStart shares the raceAnim counter with the race carousel.
			this.pre += button.field_146127_k == -4 ? 1 : -1;

			if (this.pre > CharacterUtils.preCount) this.pre = 0;

			if (this.pre < 0) this.pre = CharacterUtils.preCount;

			this.preAnimStart = button.field_146127_k == 4 ? 1 : -1;
			defaultsSet = false;
			reOpen = true;
		}
		
		
		//Body Option Change
		if ((button.field_146127_k == -5 && this.bodyPage > 0) || (button.field_146127_k == 5 && this.bodyPage < this.bodyPageLimit))
		{
			// Paging only moves within 0..bodyPageLimit; clicks at either end are ignored because
			// the guard fails.
			this.bodyPage += button.field_146127_k == 5 ? 1 : -1;

			reOpen = true;
		}
		
		
		//Face Option Change
		if ((button.field_146127_k == -6 && this.facePage > 0) || (button.field_146127_k == 6 && this.facePage < this.facePageLimit))
		{
			this.facePage += button.field_146127_k == 6 ? 1 : -1;

			reOpen = true;
		}
		
		//Aura Option Change
		if ((button.field_146127_k == -7 && this.auraPage > 0) || (button.field_146127_k == 7 && this.auraPage < this.auraPageLimit))
		{
			this.auraPage += button.field_146127_k == 7 ? 1 : -1;

			reOpen = true;
		}
		

		//Selection List Change
		if ((button.field_146127_k == -8 && this.formPage > 0) || (button.field_146127_k == 8 && this.formPage < this.formPageLimit))
		{
			// The form list paging (IDs -8/8 from formListButtons) is held within
			// 0..formPageLimit.
			this.formPage += button.field_146127_k == 8 ? 1 : -1;

			reOpen = true;
		}
		

		//Preset Option Change
		if ((button.field_146127_k == -9 && this.presetPage > 0) || (button.field_146127_k == 9 && this.presetPage < this.presetPageLimit))
		{
			// Preset paging is held within 0..presetPageLimit, which addButtons sets for the
			// character or hair grid.
			this.presetPage += button.field_146127_k == 9 ? 1 : -1;

			reOpen = true;
		}
		
		
		//Sub Page Buttons
		if (button.field_146127_k >= 10 && button.field_146127_k < 20)
		{
			// Sub page tabs carry 10+index; every option page resets to 0 because each sub page
			// has its own option count, and clicking the current tab does nothing.
			int option = button.field_146127_k - 10;
			
			//Go to Sub Page
			if (option != this.subPage)
			{
				this.bodyPage = 0;
				this.facePage = 0;
				this.auraPage = 0;
				this.formPage = 0;
				
				this.subPage = option;
				
				reOpen = true;
			}
		}
		

		//Color Page Buttons
		if (button.field_146127_k >= 20 && button.field_146127_k < 40)
		{
			// Colour tabs carry 20+index; getColorSelectionCurrent is called after colPage changes
			// so it reads the newly selected colour page.
			int option = button.field_146127_k - 20;
			
			//Go to Color Page
			if (option != this.colPage)
			{
				this.colPage = option;
				
				CharacterUtils.getColorSelectionCurrent();
				
				reOpen = true;
			}
		}
		
		
		//Do Mastery Transfer
		if (button.field_146127_k == 66 || button.field_146127_k == 67)
		{
			// Only the flag changes; drawScreenCustom recolours the two labels each frame, so no
			// rebuild is needed.
			this.doMasteryTransfer = button.field_146127_k == 67;
		}

		//Copy Character Code
		if (button.field_146127_k == 68)
		{
			// With no slot selected, copies the live data (character data or HairEditor.hairCode);
			// otherwise copies the first entry of the selected slot.
			String data = null;
			
			if (!this.isPresetHairPage)
			{
				data = this.curPreset == -1 ? CharacterUtils.getCharacterCreationData() : FileWalker.getCharacterPreset(this.curPreset, false)[0];
			}
			else
			{
				data = this.curPreset == -1 ? HairEditor.hairCode : FileWalker.getHairPreset(this.curPreset, false)[0];
			}
			
			FileWalker.setClipboardContents(data);
			
		}
		
		
		//Paste Character Code
		if (button.field_146127_k == 69)
		{
			// curPreset is cleared only when setCharacterCreationData accepts the pasted text, so
			// a rejected paste keeps the current selection.
			String data = FileWalker.getClipboardContents();
			
			//Validates and sets the character code to the players character
			if (CharacterUtils.setCharacterCreationData(true, data))
			{
				this.curPreset = -1; //N/A
			}
		}
		
		
		//Save Character Preset
		if (button.field_146127_k == 70)
		{
			// Requires a selected slot. Trace: first click 0 -> 1 arms Save; second click 1 -> 2
			// exceeds 1, resets to 0 and writes the preset; a click while Load is armed only
			// clears Load.
			if (this.curPreset != -1)
			{
				if (this.presetLoadConfirm > 0)
				{
					this.presetLoadConfirm = 0;
				}
				else
				{
					++this.presetSaveConfirm;

					if (this.presetSaveConfirm > 1)
					{
						this.presetSaveConfirm = 0;

						if (!this.isPresetHairPage)
						{
							FileWalker.saveCharacterPreset(false, false);
						}
						else
						{
							FileWalker.saveHairPreset(false, false);
						}
					}
				}
			}
		}
		
		
		//Load Character Preset
		if (button.field_146127_k == 71)
		{
			// Mirror of Save. A confirmed character load jumps straight to page 1 and reopens at
			// once; a confirmed hair load closes this screen and opens the HairEditor.
			if (this.curPreset != -1)
			{
				if (this.presetSaveConfirm > 0)
				{
					this.presetSaveConfirm = 0;
				}
				else
				{
					++this.presetLoadConfirm;

					if (this.presetLoadConfirm > 1)
					{
						this.presetLoadConfirm = 0;

						if (!this.isPresetHairPage)
						{
							FileWalker.loadCharacterPreset();
							this.page = 1;
							this.resetPage();
							this.reopen();
						}
						else
						{
							FileWalker.loadHairPreset();
							Main.mc.field_71439_g.func_71053_j();
							Main.mc.func_147108_a(new HairEditor());
						}
					}
				}
			}
		}
		
		
		//Show Preset Files
		if (button.field_146127_k == 72)
		{
			// Opens the preset folder beneath user.dir; any failure, such as no desktop support,
			// is swallowed and the click simply has no effect.
			String userDir = System.getProperty("user.dir");
			File directory = new File(userDir + (!this.isPresetHairPage ? FileWalker.characterPresets : FileWalker.hairPresets));
			
			try { Desktop.getDesktop().open(directory); } catch (Exception e) { }
			
			// Returns before the shared tail, so neither reopen nor the parent's click handler
			// runs for this button.
			return;
		}
		
		
		//Revert to Current Preset
		if (button.field_146127_k == 73)
		{
			// Clearing curPreset makes Copy and the information panel use the live character
			// again; this also returns before the shared tail.
			this.curPreset = -1;
			
			return;
		}
		
		
		//Hair Visual
		if (button.field_146127_k == 77)
		{
			//Hair Editor
			if (this.subPage == 0)
			{
				// Sub page 0 hands over to the HairEditor: Main.mc.field_71439_g.func_71053_j() is
				// called before the new screen is shown.
				Main.mc.field_71439_g.func_71053_j();
				
				//Click into Hair Editor
				//Re-apply the Character Preset to the Hair
				if (!this.fromHairEditor)
				{
					// The first trip marks HairEditor.fromCharacterCreation; a return trip instead
					// stores progress and sends the hair code to the server.
					HairEditor.fromCharacterCreation = true;
				}
				else
				{
					CharacterUtils.setCharacterDataProgress();
					HairEditor.saveHairCodeServer();
				}
				
				Main.mc.func_147108_a(new HairEditor());
				
			}
			else
			{
				//Turn On or Off
				this.hairRender = !this.hairRender;
				reOpen = true;
			}
			
		}
		
		
		//Eye Match
		if (button.field_146127_k == 78)
		{
			// Match copies the other eye: with switch 1 the left takes the right's colour, with
			// switch 2 the right takes the left's; setPresetColor loads that value into the colour
			// editor.
			CharacterUtils.resetColorSelection();
			
			if (this.eyeColorSwitch == 1) 
			{
				this.eyeLColor = this.eyeRColor;
				CharacterUtils.setPresetColor(this.eyeLColor);
			}
			if (this.eyeColorSwitch == 2)
			{
				this.eyeRColor = this.eyeLColor;
				CharacterUtils.setPresetColor(this.eyeRColor);
			}
		}
		
		
		//Color Matching
		if (button.field_146127_k == 79)
		{
			// Matching depends on colPage: 1 tail from hair, 2 underwear from socks, 3 socks from
			// underwear, 4 hair from facial hair, 6 facial hair from body (hairless races) or
			// hair, 8 toggles mouth colour.
			CharacterUtils.resetColorSelection();
			
			if (this.colPage == 1)
			{
				this.tailColor = this.hairColor;
				CharacterUtils.setPresetColor(this.tailColor);
			}
			
			if (this.colPage == 2)
			{
				this.underwearColor = this.socksColor;
				CharacterUtils.setPresetColor(this.underwearColor);
			}
			
			if (this.colPage == 3)
			{
				this.socksColor = this.underwearColor;
				CharacterUtils.setPresetColor(this.socksColor);
			}
			
			if (this.colPage == 4)
			{
				this.hairColor = this.facialHairColor;
				CharacterUtils.setPresetColor(this.hairColor);
			}
			
			if (this.colPage == 6)
			{
				this.facialHairColor = !CharacterUtils.raceHasHair(this.rc) ? this.bodyColor : this.hairColor;
				CharacterUtils.setPresetColor(this.facialHairColor);
			}
			
			if (this.colPage == 8)
			{
				// Mouth colour -1 means no lip colour: -1 becomes faceDefaultColors[1][0], any
				// other value becomes -1, and the editor is only updated when a colour remains.
				this.mouthColor = this.mouthColor != -1 ? -1 : CharacterUtils.faceDefaultColors[1][0];
				
				if (this.mouthColor != -1)
				{
					CharacterUtils.setPresetColor(this.mouthColor);
				}
			}
			
		}
		
		
		//Depth Reset
		if (button.field_146127_k == 80)
		{
			this.depthSlider = 0.5F;
			this.widthSlider = 0.5F;
			this.heightSlider = 0.5F;
			reOpen = true;
		}
		
		
		//Validate Character Name
		if (button.field_146127_k == 82 && this.nameTextBox != null)
		{
			// Requires the name box to exist, so it has no effect before page 4 has been built.
			CharacterUtils.validateCharacterName();
			
			reOpen = true;
		}
		
		
		//Form List Toggle
		if (button.field_146127_k == 83 && !net.RalbeNo.ApolloCrux.Bridge.Main.combatDemo)
		{
			// In combat demo builds the form list stays off.
			this.formToggle = !this.formToggle;
			reOpen = true;
		}
		
		
		//Muscle Refresh
		if (button.field_146127_k == 85)
		{
			this.muscleSlider = 0.5F;
			// Breast size only applies to the race's feminine body type; other bodies store -1.
			this.breastSlider = this.body == CharacterUtils.getFeminineBodyType(this.rc) ? 0.5F : -1;
			reOpen = true;
		}
		

		//Scar Refresh
		if (button.field_146127_k == 86)
		{
			this.bodyScarSlider = 0.5F;
			reOpen = true;
		}
		

		//Scar Refresh
		if (button.field_146127_k == 87)
		{
			this.faceScarSlider = 0.5F;
			reOpen = true;
		}

		
		//2nd Aura
		if (button.field_146127_k == 88)
		{
			CharacterUtils.resetColorSelection();

			// Flips between no second aura (-1) and a fixed default, then loads that value into
			// the editor.
			this.auraColor2 = this.auraColor2 != -1 ? -1 : 0xffffff;
			
			CharacterUtils.setPresetColor(this.auraColor2);
		}
		
		
		//Complete
		if (button.field_146127_k == 89)
		{
			// With 0 it only rebuilds; 1 advances to the Finish state; 2 sends the character data,
			// notifies the server and closes the screen through the player.
			if (this.finishConfirmation == 0)
			{
				reOpen = true;
			}
			else if (this.finishConfirmation == 1)
			{
				this.finishConfirmation = 2;
				reOpen = true;
			}
			else
			{
				CharacterUtils.sendCharacterData();
				BridgePD.tellServer(888);

				Main.mc.field_71439_g.func_71053_j();
			}
			
		}
		
		
		//Body Part Switching
		if (button.field_146127_k >= 90 && button.field_146127_k < 94)
		{
			// Buttons 90 to 93 pick the body colour slot, and the editor reloads for that slot.
			this.bodyColorSwitch = button.field_146127_k - 90;
			CharacterUtils.getColorSelectionCurrent();
			reOpen = true;
		}


		//Eye Part Switching
		if (button.field_146127_k >= 94 && button.field_146127_k < 97)
		{
			// Buttons 94 to 96 pick both eyes, the first eye or the second eye.
			this.eyeColorSwitch = button.field_146127_k - 94;
			CharacterUtils.getColorSelectionCurrent();
			reOpen = true;
		}


		//Tail Mode Switching
		if (button.field_146127_k == 97)
		{
			// Toggles between extended (0) and wrapped (1); ID 98 forces 2, which removes the
			// toggle.
			this.tailMode = this.tailMode == 0 ? 1 : 0;
			reOpen = true;
		}
		

		//Tail Mode Switching
		if (button.field_146127_k == 98)
		{
			this.tailMode = 2;
			reOpen = true;
		}
		
		
		//Race Selection
		if (button.field_146127_k >= 100 && button.field_146127_k < 200)
		{
			// Committing a race moves to the preset view of page 0.
			result = button.field_146127_k - 100;

			this.rc = result;
			
			this.page = 0;
			this.subPage = 1;
			
			this.rcSelected = true;
			
			reOpen = true;
		}
		
		
		//Class Selection (Only for Race Page)
		if (button.field_146127_k >= 200 && button.field_146127_k < 300 && this.page == 0)
		{
			// Only on page 0: commits the class and, like a race click, moves to preset selection.
			result = button.field_146127_k - 200;

			this.cls = result;
			
			//Next Page
			this.page = 0;
			this.subPage = 1;
			
			this.rcSelected = true;
			
			reOpen = true;
		}
		
		
		//Preset Selection
		if (button.field_146127_k >= 300 && button.field_146127_k < 400)
		{
			// Committing a preset continues to the mastery page when canOpenMasteryPage allows it,
			// otherwise to page 1.
			result = button.field_146127_k - 300;

			this.pre = result;
			
			//Next Page
			this.page = this.canOpenMasteryPage() ? -2 : 1;

			this.subPage = 0;
			// Page 1 starts on colour page 0; otherwise colour page 4 for races with hair other
			// than race 5, else 7.
			this.colPage = this.page == 1 ? 0 : CharacterUtils.raceHasHair(this.rc) && this.rc != 5 ? 4 : 7;
			
			CharacterUtils.resetColorSelection();
			
			// New preset means new defaults on the next initialisation; the colour editor is reset
			// first.
			defaultsSet = false;
			
			reOpen = true;
		}
		
		
		//Form Preview Selection
		if (button.field_146127_k >= 400 && button.field_146127_k < 500)
		{
			result = button.field_146127_k - 400;
			
			this.formPreviewSelected(result);
			
		}
		
		
		//Presets Selection
		if (button.field_146127_k >= 500 && button.field_146127_k < 600)
		{
			// Choosing a slot disarms any pending Save or Load so a stale confirmation cannot
			// apply to the new slot.
			result = button.field_146127_k - 500;
			
			this.curPreset = result;
			
			//Reset Confirmations for Save/Load
			this.presetSaveConfirm = 0;
			this.presetLoadConfirm = 0;
			
			reOpen = true;
		}

		
		//Body Selection
		if (button.field_146127_k >= 1000 && button.field_146127_k < 1100)
		{
			// Body type IDs are 1000+type (body subPage 0); the breast slider is reset to 0.5 for
			// the feminine type and -1 otherwise.
			result = button.field_146127_k - 1000;

			this.body = result;
			boolean isFeminine = this.body == CharacterUtils.getFeminineBodyType(this.rc);
			
			this.breastSlider = isFeminine ? 0.5F : -1;
			
			reOpen = true;
		}


		//Sub Body Selection
		if (button.field_146127_k >= 1100 && button.field_146127_k < 1200)
		{
			result = button.field_146127_k - 1100;

			// Sub body type (subPage 1) changes no layout, so there is no rebuild.
			this.bodySubType = result;
		}
		
		
		//Body Size
		if (button.field_146127_k >= 1200 && button.field_146127_k < 1300)
		{
			result = button.field_146127_k - 1200;

			// Loads the size preset row; bodySize records which preset was applied.
			this.heightSlider = CharacterUtils.presetBodySize[result][0];
			this.widthSlider = CharacterUtils.presetBodySize[result][1];
			this.depthSlider = CharacterUtils.presetBodySize[result][1];
			
			this.bodySize = result;
			
			reOpen = true;
		}


		//Scarring
		if (button.field_146127_k >= 1300 && button.field_146127_k < 1400)
		{
			// Round-robin over three slots. Trace from (0,0,0), switch 0: click 4 fills slot 1,
			// switch 1; click 7 fills slot 2, switch 2; click 4 again clears slot 1 and leaves
			// switch at 2; click 9 fills slot 3 and wraps switch to 0; click 0 clears everything.
			result = button.field_146127_k - 1300;
			
			boolean isNotSelected = this.scarring != result && this.scarring2 != result && this.scarring3 != result;
			boolean setOff = this.scarring == result;
			boolean setOff2 = this.scarring2 == result;
			boolean setOff3 = this.scarring3 == result;
			
			if (result == 0)
			{
				this.scarring = 0;
				this.scarring2 = 0;
				this.scarring3 = 0;
				
				this.scarringSwitch = 0;
			}
			else
			{
				if (this.scarringSwitch == 0 && isNotSelected || setOff)
				{
					this.scarring = setOff ? 0 : result;
				}

				if (this.scarringSwitch == 1 && isNotSelected || setOff2)
				{
					this.scarring2 = setOff2 ? 0 : result;
				}

				if (this.scarringSwitch == 2 && isNotSelected || setOff3)
				{
					this.scarring3 = setOff3 ? 0 : result;
				}
				
				if (isNotSelected)
				{
					++this.scarringSwitch;
					if (this.scarringSwitch > 2)
					{
						this.scarringSwitch = 0;
					}
				}
			}
		}
		
		
		//Underwear Selection
		if (button.field_146127_k >= 1400 && button.field_146127_k < 1500)
		{
			result = button.field_146127_k - 1400;

			this.underwear = result;
		}
		
		
		//Socks Selection
		if (button.field_146127_k >= 1500 && button.field_146127_k < 1600)
		{
			result = button.field_146127_k - 1500;
			
			// Rebuilds only when socks go from none to some or back, since the colour Match button
			// depends on socks > 0.
			if (this.socks == 0 || result == 0)
			{
				reOpen = true; //Reopen the page when toggling socks off/on
			}
			
			this.socks = result;
		}
		
		
		//Hair Selection
		if (button.field_146127_k >= 2000 && button.field_146127_k < 2100)
		{
			// For races with a second slot, indexes below hair2Count[rc] set hair without touching
			// hairCode and the rest set hair2; e.g. with hair2Count 4, option 2 sets hair, option
			// 6 sets hair2 and the hair code; 0 clears both.
			result = button.field_146127_k - 2000;
			
			boolean canSetHairCode = true;
			
			//Check if it is hair 2 count
			if (CharacterUtils.raceHasHair2(this.rc))
			{
				if (result == 0)
				{
					this.hair = 0;
					this.hair2 = 0;
				}
				else if (result < CharacterUtils.hair2Count[this.rc])
				{
					this.hair = result;

					canSetHairCode = false;
				}
				else
				{
					this.hair2 = result;
				}
			}
			else
			{
				this.hair = result;
			}
			
			// The HairEditor's hair code is regenerated from race, form state and the chosen
			// option.
			if (canSetHairCode) HairEditor.hairCode = CharacterUtils.getHairCode(this.rc, this.st, result);
		}
		
		
		//Hair Line Selection
		if (button.field_146127_k >= 2100 && button.field_146127_k < 2200)
		{
			result = button.field_146127_k - 2100;

			this.hairLine = result;
		}
		
		
		//Facial Hair Selection
		if (button.field_146127_k >= 2200 && button.field_146127_k < 2300)
		{
			result = button.field_146127_k - 2200;

			// Rebuilds only when switching between no facial hair and some.
			if (this.facialHair == 0 || result == 0)
			{
				reOpen = true; //Reopen the page when toggling facial hair off/on
			}
			
			this.facialHair = result;
		}
		
		
		//Eye Selection
		if (button.field_146127_k >= 2300 && button.field_146127_k < 2400)
		{
			result = button.field_146127_k - 2300;

			this.eyes = result;
		}
		
		
		//Nose Selection
		if (button.field_146127_k >= 2400 && button.field_146127_k < 2500)
		{
			result = button.field_146127_k - 2400;

			this.nose = result;
		}
		
		
		//Mouth Selection
		if (button.field_146127_k >= 2500 && button.field_146127_k < 2600)
		{
			result = button.field_146127_k - 2500;

			this.mouth = result;
		}
		

		//Facial Scars Selection
		if (button.field_146127_k >= 2600 && button.field_146127_k < 2700)
		{
			result = button.field_146127_k - 2600;
			
			// Same three-slot round-robin as body scarring, driven by facialScarSwitch.
			boolean isNotSelected = this.facialScar != result && this.facialScar2 != result && this.facialScar3 != result;
			boolean setOff = this.facialScar == result;
			boolean setOff2 = this.facialScar2 == result;
			boolean setOff3 = this.facialScar3 == result;
			
			if (result == 0)
			{
				this.facialScar = 0;
				this.facialScar2 = 0;
				this.facialScar3 = 0;
				
				this.facialScarSwitch = 0;
			}
			else
			{
				if (this.facialScarSwitch == 0 && isNotSelected || setOff)
				{
					this.facialScar = setOff ? 0 : result;
				}

				if (this.facialScarSwitch == 1 && isNotSelected || setOff2)
				{
					this.facialScar2 = setOff2 ? 0 : result;
				}

				if (this.facialScarSwitch == 2 && isNotSelected || setOff3)
				{
					this.facialScar3 = setOff3 ? 0 : result;
				}

				if (isNotSelected)
				{
					++this.facialScarSwitch;
					if (this.facialScarSwitch > 2)
					{
						this.facialScarSwitch = 0;
					}
				}
			}
		}
		
		
		//Aura Selection
		if (button.field_146127_k >= 3000 && button.field_146127_k < 3100)
		{
			result = button.field_146127_k - 3000;

			this.auraType = result;
		}
		
		
		//Colors
		this.curSelected = result;
		
		//Body Color
		if (button.field_146127_k >= 10000 && button.field_146127_k < 10100)
		{
			// Colour swatch IDs start at 10000, one block of 100 per palette. result is reassigned
			// here after curSelected has been taken, so curSelected never records a colour swatch.
			result = button.field_146127_k - 10000;
			// Columns of raceDefaultColors[rc][i]: 0 main colour, 1 and 2 sub colours, 3 only for
			// race 4; the slot switch returns to the main colour.
			this.bodyColor = CharacterUtils.raceDefaultColors[this.rc][result][0];
			
			if (CharacterUtils.raceHasSubColors(this.rc))
			{
				this.bodyColorSwitch = 0;
				this.bodyColorSub1 = CharacterUtils.raceDefaultColors[this.rc][result][1];
				this.bodyColorSub2 = CharacterUtils.raceDefaultColors[this.rc][result][2];
				
				if (this.rc == 4)
				{
					this.bodyColorSub3 = CharacterUtils.raceDefaultColors[this.rc][result][3];
				}
			}
			
			CharacterUtils.setPresetColor(this.bodyColor);
		}
		
		
		//Tail Color
		if (button.field_146127_k >= 10100 && button.field_146127_k < 10200)
		{
			result = button.field_146127_k - 10100;
			
			// The tail palette is row 1 of hairDefaultColors; hair, second hair and facial hair
			// all use row 0.
			CharacterUtils.setPresetColor(CharacterUtils.hairDefaultColors[1][result]);
		}
		
		
		//Underwear & Socks Color
		if (button.field_146127_k >= 10200 && button.field_146127_k < 10300)
		{
			result = button.field_146127_k - 10200;
			
			// Underwear and socks share one palette and ID block; both only pass the colour to
			// setPresetColor rather than writing a field here, unlike the body colour block.
			if (this.colPage == 2)
			{
				CharacterUtils.setPresetColor(CharacterUtils.underwearDefaultColors[result]);
			}
			
			if (this.colPage == 3)
			{
				CharacterUtils.setPresetColor(CharacterUtils.underwearDefaultColors[result]);
			}
		}
		
		
		//Hair Color
		if (button.field_146127_k >= 10300 && button.field_146127_k < 10400)
		{
			result = button.field_146127_k - 10300;
			
			CharacterUtils.setPresetColor(CharacterUtils.hairDefaultColors[0][result]);
		}
		
		
		//Hair Color #2
		if (button.field_146127_k >= 10400 && button.field_146127_k < 10500)
		{
			result = button.field_146127_k - 10400;
			
			CharacterUtils.setPresetColor(CharacterUtils.hairDefaultColors[0][result]);
		}
		
		
		//Facial Hair Color
		if (button.field_146127_k >= 10500 && button.field_146127_k < 10600)
		{
			result = button.field_146127_k - 10500;
			
			CharacterUtils.setPresetColor(CharacterUtils.hairDefaultColors[0][result]);
		}
		
		
		//Eye Color
		if (button.field_146127_k >= 10600 && button.field_146127_k < 10700)
		{
			result = button.field_146127_k - 10600;
			
			if (this.eyeColorSwitch == 0)
			{
				CharacterUtils.setPresetColor(CharacterUtils.faceDefaultColors[0][result]);
			}
			else if (this.eyeColorSwitch == 1)
			{
				CharacterUtils.setPresetColor(CharacterUtils.faceDefaultColors[0][result]);
			}
			else if (this.eyeColorSwitch == 2)
			{
				CharacterUtils.setPresetColor(CharacterUtils.faceDefaultColors[0][result]);
			}
		}
		
		
		//Mouth Color
		if (button.field_146127_k >= 10700 && button.field_146127_k < 10800)
		{
			result = button.field_146127_k - 10700;
			
			CharacterUtils.setPresetColor(CharacterUtils.faceDefaultColors[1][result]);
		}
		
		
		//Aura Color
		if (button.field_146127_k >= 10800 && button.field_146127_k < 10900)
		{
			result = button.field_146127_k - 10800;
			
			if (this.colPage == 9)
			{
				CharacterUtils.setPresetColor(CharacterUtils.auraDefaultColors[result]);
			}
			
			if (this.colPage == 10)
			{
				CharacterUtils.setPresetColor(CharacterUtils.auraDefaultColors[result]);
			}
		}
		
		
		// One rebuild for all changes made by this click; otherwise only the selection marker is
		// refreshed.
		if (reOpen)
		{
			this.reopen();
		}
		else
		{
			CharacterUtils.setCurSelected();
		}
		
		// The parent handler runs for every click that did not return early.
		super.func_146284_a(button);
	}
	
	
	/**
	 * Offsets a grid ID by subPage*100, so each sub page owns 100 IDs: body 1000 body type, 1100
	 * sub type, 1200 size, 1300 scars, 1400 underwear, 1500 socks; face 2000 hair through 2600
	 * scars.
	 */
	public static int getButtonID(int base)
	{
		return base + (subPage * 100);
	}
	
	
	void resetPage()
	{
		// Page 0's race view moves on to its preset view; every other page change starts at sub
		// page 0.
		this.subPage = this.page == 0 && this.subPage == 0 ? 1 : 0;
		this.formPage = 0;
		this.auraPage = 0;
		this.facePage = 0;
		this.bodyPage = 0;
		
		// The first colour page is chosen before the current colour is read, so the editor shows
		// that page's value.
		CharacterUtils.setToFirstColPage();
		CharacterUtils.getColorSelectionCurrent();
	}
	
	
	//Reincarnation Only, checks if someone can open the Mastery Transfer page
	boolean canOpenMasteryPage()
	{
		//Validate the Reincarnation Race
		int reinRace = Variables.getValue("daReinRace").intValue();
		
		// Races 1 and 2 count as the same family for mastery, so switching between them never
		// needs a transfer.
		boolean isSaiyan = (this.rc == 1 || this.rc == 2) && (reinRace == 1 || reinRace == 2);
		
		if (this.rc != reinRace && !isSaiyan)
		{
			if (!InfoHandler.formMasteryRein.isEmpty())
			{
				// Side effect: a true result also switches the screen to the mastery page.
				this.page = -2;
				
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Draws in layers: labels and hints pushed forward by 1000 on z, then the race carousel at
	 * normal depth, then the page panels pushed forward again, and the text guide last so it
	 * covers everything. Slider positions are also copied into the fields here each frame.
	 */
	@Override
	public void drawScreenCustom(int mouseX, int mouseY, float f)
    {
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 0, 1000);
		
    	//Title
		if (this.page >= 0)
		{
			// Titles come only from pageNames for non-negative pages; the preset view of page 0
			// overrides the race page title.
			String pageName = this.page == 0 && this.subPage == 1 ? "Preset Selection" : CharacterUtils.pageNames[this.page];
			
			RenderUtils.drawScaledText(this.field_146297_k, pageName, this.displayScaleY, this.windowWidth * 0.5D, this.windowHeight * 0.055F, true, 1);
			
		}
		
		
		//Message & Duration
		float timeSince = BridgeUtils.getTimeSince(messageTime);
		// A message set through setMessage stays visible for 5000 ms after messageTime.
		float duration = 5000;

		if (this.message != null && timeSince <= duration) RenderUtils.drawDurationMessage(Main.mc, this.message, 0.6D, this.windowWidth * 0.5D, this.windowHeight * 0.025F, duration, timeSince);
		
		
		//Hub Notice
		float scaleText = 0.6F * this.displayScaleY;
		
		if (ClientUtils.checkInHub())
		{
			String text = EnumChatFormatting.GREEN + "NOTICE: " + EnumChatFormatting.LIGHT_PURPLE + "You are in the Hub, Characters Created in the Hub will not transfer into the Servers!";
			RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.5D, this.windowHeight * 0.1D, true, 1, 40);
		}
		
		
		//Presets Notice
		if (this.presetButton != null)
		{
			// buttonState 1 on the presets button turns its hint yellow; the hint text follows
			// page -1, hair vs character mode.
			String text = (this.presetButton.buttonState == 1 ? EnumChatFormatting.YELLOW : EnumChatFormatting.GRAY) + (this.page != -1 ? "Save or Load a Created " + (this.fromHairEditor ? "Hair" : "Character") : this.isPresetHairPage ? "Return to Hair Editor" : "Return to Character Creation");
			RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.19D, this.windowHeight * 0.052D, false, 1);
		}
		
		
		//Mastery Transfer
		if (this.masteryDoNot != null)
		{
			// Each mastery option is grey only while the other option is active and it is not in
			// state 1.
			String text = (this.doMasteryTransfer && this.masteryDoNot.buttonState != 1 ? EnumChatFormatting.GRAY : EnumChatFormatting.AQUA) + "Don't Transfer Mastery";
			RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.33D, this.windowHeight * 0.792D, false, 1);
			
			if (!this.doMasteryTransfer)
			{
				text = "Head to the Next Page";
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText * 0.7D, this.windowWidth * 0.33D, this.windowHeight * 0.792D + 7D, false, 1);
			}
		}
		if (this.masteryDo != null)
		{
			String text = (!this.doMasteryTransfer && this.masteryDo.buttonState != 1 ? EnumChatFormatting.GRAY : EnumChatFormatting.GREEN) + "Transfer Mastery";
			RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.668D, this.windowHeight * 0.792D, false, 1);
			
			if (this.doMasteryTransfer)
			{
				text = "Head to the Next Page";
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText * 0.7D, this.windowWidth * 0.668D, this.windowHeight * 0.792D + 7D, false, 1);
			}
		}
		
		
		//Previous Race & Class
		if (Variables.hasValue("daReinRace") && this.page == 0 && this.subPage == 0)
		{
			// Shown only when a previous race exists and only on the race view of page 0.
			String text = "";
			
			double placementX = 0.5D;
			double placementY = !this.showingWalkThrough ? 0.71D : 0.63D;
			
			int reinRace = Variables.getValue("daReinRace").intValue();
			text = "Previous Race: " + BridgeUtils.getRaceName(reinRace, false) + (Variables.hasValue("daReinClass") ? EnumChatFormatting.GRAY + ", " + BridgeUtils.getClassName(Variables.getValue("daReinClass").intValue(), false) : "");
			
			RenderUtils.drawScaledText(this.field_146297_k, text, scaleText * 1.2D, this.windowWidth * placementX, this.windowHeight * (placementY + (this.showingWalkThrough ? 0.02D : 0)), true, 1);
			
			if (!this.showingWalkThrough)
			{
				//Validate the Reincarnation Race

				boolean isSaiyan = (this.rc == 1 || this.rc == 2) && (reinRace == 1 || reinRace == 2);

				text = this.rc != reinRace && !isSaiyan ? EnumChatFormatting.YELLOW + "You can Transfer your Mastery to this Race!" : EnumChatFormatting.GREEN + "All Mastery Kept as this Race!";
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText * 0.85D, this.windowWidth * placementX, this.windowHeight * (placementY + 0.02D), true, 1);
			}
			
			
			//Stats if applicable
			boolean hasStats = false;
			if (hasStats)
			{
				text = EnumChatFormatting.GREEN + "Your Character Stats:";
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText * 0.9D, this.windowWidth * placementX, this.windowHeight * (placementY + 0.04D), true, 1);
			}
		}
		

		//Text Guide & Page Buttons Notice
		if (this.lastPageArrow != null && this.nextPageArrow != null)
		{
			//Text Guide
			if (!(this.fromHairEditor || this.personaChange || this.faceChange || this.nameChange))
			{
				// Labels for the guide buttons; the Skip label is withheld in remake mode just
				// like its button.
				if (!this.skippedWalkThrough && this.walkThroughOpen)
				{
					String text = (this.lastPageArrow.buttonState == 1 ? EnumChatFormatting.YELLOW : EnumChatFormatting.GRAY) + "Skip all of the Text Guide";
					
					if (!this.characterRemake) RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * (this.page != 0 && this.page != -2 ? 0.392D : 0.307D), this.windowHeight * (this.page != 0 && this.page != -2 ? 0.655D : 0.965D), false, 1);

					text = (this.lastPageArrow.buttonState == 1 ? EnumChatFormatting.YELLOW : EnumChatFormatting.GRAY) + "Continue on";
					RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * (this.characterRemake ? 0.5D : this.page != 0 && this.page != -2 ? 0.612D : 0.697D), this.windowHeight * (this.page != 0 && this.page != -2 ? 0.655D : 0.965D), false, 1);
				}
			}
			
			
			
			//Page Arrows
			if (this.lastPageArrow.buttonState != -1 && this.lastPageArrow.buttonState != 2)
			{
				// States -1 and 2 hide the arrow label.
				String text = (this.lastPageArrow.buttonState == 1 ? EnumChatFormatting.YELLOW : EnumChatFormatting.GRAY) + "Last Page";
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.4D, this.windowHeight * 0.095D, false, 1);
			}
			
			if (this.nextPageArrow.buttonState != -1 && this.nextPageArrow.buttonState != 2)
			{
				String text = (this.nextPageArrow.buttonState == 1 ? EnumChatFormatting.YELLOW : EnumChatFormatting.GRAY) + "Next Page";
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.6D, this.windowHeight * 0.095D, false, 1);
			}


			//Hex Colors
			if ((this.page == 1 || this.page == 2) && this.colPage >= 0)
			{
				String text = "Hex Code is used to get specific colors";
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.811D, this.windowHeight * 0.924D, false, 1);
			}
			
			
			//Body Muscle Refresh
			if (this.refreshMuscle != null)
			{
				boolean isFeminine = this.body == CharacterUtils.getFeminineBodyType(this.rc);
				
				String text = (this.refreshMuscle.buttonState == 1 ? EnumChatFormatting.YELLOW : EnumChatFormatting.GRAY) + "Refresh Muscle Definition";
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.19D, this.windowHeight * (isFeminine ? 0.984D : 0.961D), false, 1);
			}
			
			
			//Body Size Refresh
			if (this.refreshSize != null)
			{
				String text = (this.refreshSize.buttonState == 1 ? EnumChatFormatting.YELLOW : EnumChatFormatting.GRAY) + "Refresh Character Size";
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.19D, this.windowHeight * 0.984D, false, 1);
			}
			
			
			//Scar Intensity Refresh
			if (this.refreshBodyScar != null || this.refreshFaceScar != null)
			{
				String text = ((this.refreshBodyScar != null && this.refreshBodyScar.buttonState == 1) || (this.refreshFaceScar != null && this.refreshFaceScar.buttonState == 1) ? EnumChatFormatting.YELLOW : EnumChatFormatting.GRAY) + "Refresh Scarring Intensity";
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.19D, this.windowHeight * 0.961D, false, 1);
			}


			//Hair & Antenna Info
			if (this.page == 2 && this.subPage == 0 && CharacterUtils.raceHasHair2(this.rc))
			{
				String text = EnumChatFormatting.GRAY + "You can select an Antenna & one " + (this.rc == 3 ? "Fin" : "Hair");
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.19D, this.windowHeight * 0.826D, false, 1);
			}
			
			
			//Scarring Info
			if ((this.page == 1 && this.subPage == 3) || (this.page == 2 && this.subPage == 6))
			{
				// Shows which of the three scar slots the next new scar will fill, counting from
				// 1.
				String text = EnumChatFormatting.GRAY + "Selecting Scar " + ((this.page == 1 ? this.scarringSwitch + 1 : this.facialScarSwitch + 1)) + " of " + 3;
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.19D, this.windowHeight * 0.826D, false, 1);
			}
			
			
			//Hair Editor Visual Button
			if (this.hairVisual != null)
			{
				String text = (this.hairVisual.buttonState == 1 ? EnumChatFormatting.YELLOW : EnumChatFormatting.GRAY) + (this.fromHairEditor ? "Go back to the Hair Editor" : this.subPage == 0 ? "Customize this Hair" : "Toggle " + ((this.rc != 3 && this.rc != 5) ? (this.rc != 4 ? "Hair" : "Horn") : "Antenna") + ", Purely Visual in Face Selection Menu");
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.19D, this.windowHeight * 0.930D, false, 1);
			}
			
			
			//Finalize Notice
			if (this.finishCharacter != null)
			{
				// Text follows the three finish states 0, 1 and 2.
				String text = this.finishConfirmation == 0 ? "Validate your Character Name above First!" : this.finishConfirmation == 1 ? "Confirm Creation with this Character" : "Finish Character Creation with this Character";
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.5D, this.windowHeight * 0.8D, false, 1);
				
			}
			
			
			//Name Text Box Notice
			if (this.page == 4 && this.nameTextBox != null)
			{
				// func_146206_l on the name box turns the Enter reminder yellow.
				String text = (this.nameTextBox.func_146206_l() ? EnumChatFormatting.YELLOW : EnumChatFormatting.GRAY) + "Press Enter after entering your Name to Confirm!";
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.5D, this.windowHeight * 0.705D, false, 1);
				
			}
			
			
			//From Hair Editor Notice
			if (this.fromHairEditor || this.personaChange || this.faceChange || this.nameChange)
			{
				// Each restricted mode explains what it allows; the first true flag in the chain
				// wins.
				String text = EnumChatFormatting.GRAY + (this.personaChange ? "Persona Change Token: You can edit your Body, Face, Hair, Aura, and Name" : this.faceChange ? "Face Change Token: You can edit your Face and Hair" : this.nameChange ? "Name Change Token: You can edit your Name" : "You can edit Hair related elements since you're from the Hair Editor!");
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.5D, this.windowHeight * 0.1075D, false, 1);
				
			}
		}
		
		GL11.glPopMatrix();
		
		
		//Drawing for Race & Class Page
		if (this.page == 0)
		{
			// Drawn outside the z offset, so the race figures sit behind the labels drawn above.
			this.drawRaceClassOptions();
			
			if (this.subPage == 0)
			{
				this.drawStats(mouseX, mouseY, false);
			}
			
		}
		
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 0, 1000);
		
		//Drawing for Body & Color Page
		if (this.page == 1)
		{
			if (this.subPage == 0)
			{
				// Each slider read is guarded by the same subPage check that created it in
				// addButtons, since the sliders exist only on their own sub page.
				this.muscleSlider = BridgeUtils.round(100, this.sliderMuscle.sliderValue);
				
				if (this.sliderBreast != null)
				{
					// Breast size is only taken from the slider while the body is still the
					// feminine type.
					if (this.body == CharacterUtils.getFeminineBodyType(this.rc))
					{
						this.breastSlider = BridgeUtils.round(1000, this.sliderBreast.sliderValue);
					}
				}
			}
			
			if (this.subPage == 2)
			{
				this.heightSlider = BridgeUtils.round(1000, this.sliderHeight.sliderValue);
				this.widthSlider = BridgeUtils.round(1000, this.sliderWidth.sliderValue);
				this.depthSlider = BridgeUtils.round(1000, this.sliderDepth.sliderValue);
			}
			
			if (this.subPage == 3)
			{
				this.bodyScarSlider = BridgeUtils.round(100, this.sliderBodyScar.sliderValue);
			}
			
			// The grid and colour panel are drawn after the slider values are stored.
			this.drawBodySelection();
			this.drawColorSelection();
		}
		
		//Drawing for Face & Hair Page
		if (this.page == 2)
		{		
			if (this.subPage == 6)
			{
				this.faceScarSlider = BridgeUtils.round(100, this.sliderFaceScar.sliderValue);
			}
			
			this.drawFaceSelection();
			this.drawColorSelection();
		}
		
		
		//Drawing for Aura Page
		if (this.page == 3)
		{
			this.drawAuraSelection();
			this.drawColorSelection();
		}
		
		
		//Drawing for Finalize Page
		if (this.page == 4)
		{
			// The final page shows the summary and the stat bars (drawn without the 500 z offset).
			this.drawFinalizeSelection(false);
			this.drawStats(mouseX, mouseY, true);
		}
		
		
		//Drawing for Presets Page
		if (!this.showingWalkThrough && this.page == -1)
		{
			String presetType = !this.isPresetHairPage ? "Character" : "Hair";
			String text = "";
			String pageName = "User " + presetType + " Presets";
			// Includes slot 0, so 16 character or 24 hair slots.
			int presetCount = !this.isPresetHairPage ? this.characterPresetCount + 1 : this.hairPresetCount + 1;
			
			RenderUtils.drawScaledText(this.field_146297_k, pageName, this.displayScaleY, this.windowWidth * 0.5D, this.windowHeight * 0.055F, true, 1);
			
			if (!this.isPresetHairPage)
			{
				this.drawBodySelection();
			}
			else
			{
				this.drawFaceSelection();
			}
			
			this.drawFinalizeSelection(true);
			
			
			//Current & Total Presets Count
			int presetNum = this.curPreset;
			if (presetNum != -1)
			{
				// Slot 0 is labelled Auto Save; others are zero-padded, e.g. slot 3 with 16
				// character slots reads "03 / 17".
				text = EnumChatFormatting.AQUA + presetType + " Preset " + (presetNum == 0 ? "Auto Save" : ((presetNum < 10 ? "0" : "") + presetNum + " / " + (presetCount < 10 ? "0" : "") + (presetCount + 1)));
				
				RenderUtils.drawScaledText(Main.mc, text, this.displayScaleY, this.windowWidth * 0.5D, this.windowHeight * 0.085D, true, 1);
				
			}
		}
		
		
		//Form Mastery Finalization
		if (this.page == -2)
		{			
			this.drawMastery(mouseX, mouseY);
		
		}
		
		
		GL11.glPopMatrix();

		// Drawn last so the guide box sits over every panel.
		this.drawWalkThrough();
		
	}
	
	
	/**
	 * Refreshed from rcCount and preCount at the start of every carousel draw.
	 */
	int renderRcStage = 0;
	int renderPreStage = 0;
	
	long renderLast = 0;
	
	
	/**
	 * Draws each race on an ellipse with its presets clustered around it. Each row of
	 * rcToShowArray is a rotation that puts race rc in slot 3, which is 90 degrees and so sin 1
	 * and bottom centre in screen coordinates. The tables hold six races and three presets, so
	 * they assume rcCount 5 and preCount 2.
	 */
	void drawRaceClassOptions()
	{
		if (this.formToggle && !this.showingWalkThrough && this.subPage == 0) this.drawFormList(this.windowWidth * 0.868D, this.windowHeight * 0.156D);

		//Render animation for races
		int[][] rcToShowArray = {
			{3,4,5,0,1,2},
			{4,5,0,1,2,3},
			{5,0,1,2,3,4},
			
			{0,1,2,3,4,5},
			{1,2,3,4,5,0},
			{2,3,4,5,0,1}
		};
		// Row pre puts preset pre at index 1, the front position, e.g. row 2 {0,2,1} has 2 at
		// index 1; the race view always uses row 0.
		int[][] preToShowArray = {
			{1,0,2},
			{2,1,0},
			{0,2,1}
		};
		// Six race slots 60 degrees apart and three preset slots 120 degrees apart.
		float[] rcDegree = new float[] {270, 210, 150, 90, 30, 330};
		float[] preDegree = new float[] {210, 90, 330};

		this.renderRcStage = CharacterUtils.rcCount;
		this.renderPreStage = CharacterUtils.preCount;
		
		int entry = 0;
		
		for (int rcLoop = 0; rcLoop <= this.renderRcStage; ++rcLoop)
		{
			int rcToShow = rcToShowArray[this.rc][rcLoop];
			
			boolean isSelected = rcToShow == this.rc;
			
			// On the preset view only the selected race is drawn, larger and higher.
			if (this.subPage != 0 && !(isSelected && this.subPage == 1)) continue;
			
			double angle = rcDegree[rcLoop];
			
			// During the animation each slot starts at its neighbour's angle and sweeps 60 degrees
			// toward its own, e.g. raceAnimStart 1, slot 2: 90 + 60*(raceAnim/13), reaching 150
			// when raceAnim is 13; slot 5 wraps to slot 0 and ends at 330.
			if (this.raceAnimStart != 0 && this.subPage == 0)
			{
				int rcStart = rcLoop + this.raceAnimStart;

				if (rcStart > CharacterUtils.rcCount) rcStart = 0;

				if (rcStart < 0) rcStart = CharacterUtils.rcCount;
				
				angle = rcDegree[rcStart] + (this.raceAnimStart == 1 ? 60 : -60) * (this.raceAnim / this.raceAnimLimit);
			}
			
			double radian = Math.toRadians(angle);
			
			// Ellipse radius 200 horizontally and 120 vertically, scaled, around the centre of the
			// real width.
			double posX = this.realWidth * 0.5D * this.displayScaleUpX + 200.0F * this.displayScaleX * Math.cos(radian);
			double posY = this.field_146295_m * (this.subPage == 1 ? 0.350D : 0.460D) * this.displayScaleUpY + 120.0F * this.displayScaleY * Math.sin(radian);
			
			for (int preLoop = 0; preLoop <= this.renderPreStage; ++preLoop)
			{
				// Loop order 0,1,2 maps to positions 1,0,2 so the front preset is drawn first,
				// larger (30 instead of 20) and pushed forward 250 on z to stay in front.
				int preReal = preLoop == 0 ? 1 : preLoop == 1 ? 0 : 2;
				int preToShow = preToShowArray[this.subPage == 1 ? this.pre : 0][preReal];
				
				// Scale 2 on the preset view, 1.4 for the selected race on the race view, 0.85 for
				// the others.
				double selectedSize = this.subPage == 1 ? 2D : isSelected ? 1.4D : 0.85D;
				int characterSize = (int) ((preReal == 1 ? 30 : 20) * selectedSize * this.displayScaleUpY);
				
				double radianPre = getRadianPre(preDegree, preReal);
				
				float posXPre = (float) (45.0F * this.displayScaleX * Math.cos(radianPre) * selectedSize);
				float posYPre = (float) (35.0F * this.displayScaleY * Math.sin(radianPre) * selectedSize);
				
				if (preReal == 1)
				{
					GL11.glPushMatrix();
					GL11.glTranslatef(0, 0, 250);
				}
				
				// entry counts across both loops so each figure receives a distinct last argument
				// starting at 1.
				RenderUtils.drawCharacterRace(posX + posXPre, posY + posYPre, characterSize, this.realWidth, 10.0F, 0.0F, this.field_146297_k.field_71439_g, rcToShow, preToShow, entry + 1);
				
				++entry;
				
				if (preReal == 1)
				{
					GL11.glPopMatrix();
				}
			}
		}
		
	}


	/**
	 * Same sweep as the race carousel but 120 degrees, timed by the shared raceAnim counter; it is
	 * applied to every race's presets, so they rotate together, e.g. preAnimStart -1 at position 0
	 * wraps to position 2, starting at 330 and sweeping back to 210.
	 */
	private static double getRadianPre(float[] preDegree, int preLoop)
	{
		double anglePre = preDegree[preLoop];

		if (preAnimStart != 0)
		{
			int preStart = preLoop + preAnimStart;

			if (preStart > CharacterUtils.preCount) preStart = 0;

			if (preStart < 0) preStart = CharacterUtils.preCount;

			anglePre = preDegree[preStart] + (preAnimStart == 1 ? 120.0F : -120.0F) * (raceAnim / raceAnimLimit);
		}

		double radianPre = Math.toRadians(anglePre);
		return radianPre;
	}
	
	
	/**
	 * Heading for the form list; the page counter is shown only when more than one page exists.
	 */
	public static void drawFormList(double posX, double posY)
	{
		String subText = formPage == 1 ? EnumChatFormatting.YELLOW + " Alternate Forms" : formPage == 2 ? EnumChatFormatting.RED + " Kaioken Stacking" : formPage == 3 ? EnumChatFormatting.GREEN + " Racial States" : EnumChatFormatting.AQUA + " Forms";
		String text = "Previewing: " + BridgeUtils.getRaceName(rc, false) + EnumChatFormatting.WHITE + subText;
		
		if (net.RalbeNo.ApolloCrux.Bridge.Main.combatDemo) text = "Forms are not available in this Version";
		
		RenderUtils.drawScaledText(Main.mc, text, displayScaleY, posX, posY - 3, true, 1);
		
		
		text = formPageLimit > 0 ? "Page: " + (formPage + 1) + " / " + (formPageLimit + 1) : "";
		
		RenderUtils.drawScaledText(Main.mc, text, displayScaleY, posX, posY + 10, true, 1);
		
	}
	
	
	/**
	 * Builds one button per raceStates[rc] entry, 26 pixels apart. Inside the HairEditor it uses
	 * fixed coordinates and IDs 20+n with arrows 15/16, so the list fits that screen's ID scheme;
	 * here it uses 400+n with arrows -8/8.
	 */
	public void formListButtons(List buttonList, float scale, float scaleUp)
	{
		if (net.RalbeNo.ApolloCrux.Bridge.Main.combatDemo) return;

		double posX = 0;
		double posY = 0;
		
		float scaleXFactor = scale;
		
		// Recounted on every rebuild; drawAuraSelection relies on this having run before it draws.
		formPreviewCount = 0;
		
		for (int selection = 0; selection < BridgeUtils.raceStates[rc].length; ++selection)
		{
			posX = HairEditor.isOpen ? 580D : this.realWidth * (this.page == 3 ? 0.119D : 0.797D) * this.displayScaleUpX;
			posY = (HairEditor.isOpen ? 100 : this.field_146295_m * (this.page == 3 ? 0.262D : 0.227D) * this.displayScaleUpY) + selection * 26;
			
			int formId = Methods.getFormIDFromSelection(selection, rc);
			
			// Entry 1 of races 1 and 2 is treated as having an alternate form even if
			// doesFormHaveAlt says otherwise.
			boolean goldenOozaru = formPage == 1 && (this.rc == 1 || this.rc == 2) && selection == 1;
			
			boolean primalForm = selection == 5;
			boolean aGod = selection == 7;
			
			// Page 0 lists every form; the other pages list only forms with an alternate, Kaioken
			// support (entry 7 always counts) or a racial state.
			boolean unlocked = formPage == 0 || (formPage == 1 && (Methods.doesFormHaveAlt(formId) || goldenOozaru)) || (formPage == 2 && (Methods.canUseKaioken(formId) || selection == 7)) || (formPage == 3 && Methods.doesFormHaveRaceState(formId));
			String formName = BridgeUtils.getFormName(!unlocked ? 4 : 5, rc, formId, !aGod && !primalForm ? 0 : 2, formPage == 1, formPage == 2, formPage == 3, formPage == 2 || formPage == 3);
			
			if (unlocked)
			{
				String subText = formPage == 2 ? EnumChatFormatting.RED + " Kaioken" : "";
				formName += subText;
				
				// Counts previewable entries, excluding the first entry on page 0, e.g. six
				// entries on page 0 give 5.
				if (formPage != 0 || selection != 0) ++formPreviewCount;
			}
			else
			{
				// Locked entries still get a button, in dark grey with a reason, and
				// formPreviewSelected ignores them.
				String subText = formPage == 1 ? "No Alt Form" : formPage == 2 ? "No Kaioken" : "No Racial State";
				formName = EnumChatFormatting.DARK_GRAY + subText;
			}
			
			buttonList.add(new CustomGuiButton((HairEditor.isOpen ? 20 : 400) + selection, (int) posX - 5, (int) posY, 130, 20, formName, this, this.displayScaleX, this.displayScaleY));
			
		}
		
		posX = HairEditor.isOpen ? 576D : this.windowWidth * (this.page == 3 ? 0.101D : 0.764D);
		posY = HairEditor.isOpen ? 313D : this.windowHeight * (this.page == 3 ? 0.781D : 0.705D);
		
		buttonList.add(new CustomButton(HairEditor.isOpen ? 15 : -8, posX, posY, 84, 0, 16D, 13D, this.texturePath + "arrows.png", scaleXFactor));
		
		posX = HairEditor.isOpen ? 684D : this.windowWidth * (this.page == 3 ? 0.248D : 0.938D);
		
		buttonList.add(new CustomButton(HairEditor.isOpen ? 16 : 8, posX, posY, 100, 0, 16D, 13D, this.texturePath + "arrows.png", scaleXFactor));
		
	}
	
	
	/**
	 * Repeats the unlock test from formListButtons so a locked entry leaves the preview unchanged.
	 */
	public static void formPreviewSelected(int selection)
	{
		int formId = Methods.getFormIDFromSelection(selection, rc);
		
		boolean goldenOozaru = formPage == 1 && (rc == 1 || rc == 2) && selection == 1;
		
		boolean unlocked = formPage == 0 || (formPage == 1 && (Methods.doesFormHaveAlt(formId) || goldenOozaru)) || (formPage == 2 && (Methods.canUseKaioken(formId) || selection == 7)) || (formPage == 3 && Methods.doesFormHaveRaceState(formId));
		
		if (unlocked)
		{
			st = BridgeUtils.raceStates[rc][selection];
			// st2 becomes 5 on the Kaioken page and 0 otherwise.
			st2 = formPage == 2 ? 5 : 0;
			altForm = formPage == 1;
			raceState = formPage == 3;
		}
		
	}
	
	
	public static void defaultFormPreview()
	{
		// The base preview is form state 1 for race 4 and 0 for the rest.
		st = rc == 4 ? 1 : 0;
		st2 = 0;
		altForm = false;
		raceState = false;
	}
	
	
	//Output Stats
	public static String[] outputStatNames = new String[] {"Melee Dmg", "Defense", "Body", "Stamina", 
															"Ki Power", "Ki Defense", "Max Ki", "Base Speed"};
	
	/**
	 * RGB triples on a 0-255 scale, one per output stat, divided by 255 in drawBar.
	 */
	public static float[][] colorOutputStats = new float[][] {{229,33,33}, {239, 144, 33}, {65,207,39}, {235,235,23},
																{23,235,169}, {132,69,223}, {69,221,223},{235,235,23}};
	
	/**
	 * Per-stat animation lists: start and end of the current tween and the displayed value;
	 * onScreenTick eases barCurrent toward barEnd.
	 */
	static ArrayList<Double> barStart = new ArrayList();
	static ArrayList<Double> barCurrent = new ArrayList();
	static ArrayList<Double> barEnd = new ArrayList();
	
	
	/**
	 * Restarts the tween from where the bars are now; barEnd is cleared so drawStats refills it
	 * with the new goals, and onScreenTick's emptiness guard pauses easing until then.
	 */
	void barAnimation()
	{
		barStart = new ArrayList(barCurrent);
		barEnd.clear();
	}
	
	
	/**
	 * Draws eight stat bars for the current race and class, then the class description and, on
	 * page 0, the race and form descriptions.
	 */
	void drawStats(int mouseX, int mouseY, boolean finalPage)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 0, finalPage ? 0 : 500);
		
		//Output Stat Bars
		if (!net.RalbeNo.ApolloCrux.Bridge.Main.combatDemo)
		{
			if (!this.showingWalkThrough)
			{
				String raceClass = (EnumChatFormatting.GRAY + "Stats for a " + BridgeUtils.getRaceName(this.rc, false)) + (EnumChatFormatting.GRAY + ", " + BridgeUtils.getClassName(this.cls, false));

				RenderUtils.drawScaledText(this.field_146297_k, raceClass, this.displayScaleY, this.windowWidth * (finalPage ? 0.19F : 0.12F), this.windowHeight * (finalPage ? 0.159F : 0.156F), true, 1);
			}

			
			// Race indexes 0 to 5 map to their stat tables; any other race yields null.
			float[][] raceStats = this.rc == 0 ? BridgeUtils.humanRaceStats : this.rc == 1 ? BridgeUtils.saiyanRaceStats : this.rc == 2 ? BridgeUtils.halfSaiyanRaceStats : this.rc == 3 ? BridgeUtils.namekianRaceStats :
											(this.rc == 4 ? BridgeUtils.arcosianRaceStats : (this.rc == 5 ? BridgeUtils.majinRaceStats : null));

			double barWidth = 150.0F * this.displayScaleX;
			double barHeight = 10.0F * this.displayScaleY;
			
			int barPosY = 0;
			
			for (int stat = 0; stat < outputStatNames.length; ++stat)
			{
				double posX = this.windowWidth * (finalPage ? 0.101F : 0.032F);
				double posY = this.windowHeight * (finalPage ? 0.220F : 0.230F) + (double) barPosY * (barHeight + 17.0F * this.displayScaleY);
				
				//Math
				float barOffset = 0.05F;
				// Widens the bar range by 5 percent each way, e.g. min 100 and max 200 become 95
				// and 210, so a stat of 150 fills (150-95)/115, about 0.48.
				float barMin = BridgeUtils.minMaxOutputStats[stat][0] * (1.0F - barOffset);
				float barMax = BridgeUtils.minMaxOutputStats[stat][1] * (1.0F + barOffset);
				
				// Stats 0 to 6 come from the race table by class; the eighth, base speed, comes
				// from movementSpeedRaces.
				float outputStat = stat < 7 ? raceStats[stat][this.cls] : BridgeUtils.movementSpeedRaces[0][this.rc];
				
				double barGoal = (outputStat - barMin) / (barMax - barMin);
				
				// Lists are seeded lazily: start and current at 0.05 and end at the goal, so the
				// first draw animates up from nearly empty.
				if (barStart.size() <= stat) barStart.add(Double.valueOf(barOffset));
				if (barCurrent.size() <= stat) barCurrent.add(Double.valueOf(barOffset));
				if (barEnd.size() <= stat) barEnd.add(barGoal);
				
				// While barEnd still holds this goal the product equals barCurrent, so the bar
				// shows the animated fraction.
				double barProgress = barGoal * (barCurrent.get(stat) / barEnd.get(stat));
				
				barProgress *= barWidth;
				
				String outPutStatName = EnumChatFormatting.YELLOW + outputStatNames[stat];
				String potentialOutput = Methods.numSep((int) (outputStat * BridgeUtils.statCap));
				// Output stat to statistic index: 0 to 2 unchanged, 3 to 6 shifted down by one (so
				// stats 2 and 3 share index 2), and 7 maps to 0.
				String statName = BridgeUtils.statisticNames[stat == 7 ? 0 : stat > 2 ? stat - 1 : stat];
				
				String statTitle = outPutStatName + EnumChatFormatting.GRAY + " = " + EnumChatFormatting.BLUE + outputStat;
				String desc = stat < 7 ? EnumChatFormatting.GRAY + "Increasing the " + EnumChatFormatting.RED + statName + EnumChatFormatting.GRAY + " statistic will increase your " + 
						outPutStatName + EnumChatFormatting.GRAY + " stat by " + EnumChatFormatting.BLUE + outputStat + EnumChatFormatting.GRAY + " | "
						+ "Providing a Potential Max Output of " + EnumChatFormatting.GOLD + potentialOutput + EnumChatFormatting.GRAY + ", with the "
								+ Methods.numSep(BridgeUtils.statCap) + " stat cap." : 
								(outPutStatName + EnumChatFormatting.GRAY + " is not affected by any Statistics and is instead entirely based on your " + EnumChatFormatting.RED + 
										"Skills " + EnumChatFormatting.GRAY + "and " + EnumChatFormatting.RED + "Forms" + EnumChatFormatting.GRAY + 
										"\nThe shown value will not have a drastic effect on your Speed, see the Sheet if you are curious on the Full Math");
				
				this.drawBar(statTitle, desc, posX, posY, mouseX, mouseY, barWidth, barHeight, barProgress, colorOutputStats[stat], null);
				
				++barPosY;
			}
			
		}
		
		if (!this.showingWalkThrough && this.subPage == 0)
		{
			//Class  Desc
			double posX = this.windowWidth * (finalPage ? 0.082D : 0.011D);
			double posY = this.windowHeight * (finalPage ? 0.752D : 0.790D);
			
			// Wraps at 35 characters; the backing box is 9 pixels per line plus one line and 6
			// scaled pixels.
			String wrapped = WordUtils.wrap(BridgeUtils.classDescriptions[this.cls], 35);
			String[] wrappedArray = wrapped.split(System.lineSeparator());
			
			RenderUtils.drawRectangleDouble(posX - 5,  posY - 7, 192.0F * this.displayScaleX, 9 * (wrappedArray.length + 1) + 6.0F * this.displayScaleY, 0, 0.4F);
			
			for (int i = 0; i < wrappedArray.length; ++i)
			{
				RenderUtils.drawScaledText(this.field_146297_k, wrappedArray[i], this.displayScaleY, posX + 192.0F * this.displayScaleX / 2.0F - 4, posY + i * 11, false, 1);
			}

			
			if (this.page == 0)
			{
				//Race Desc
				posX = this.windowWidth * 0.259D;
				posY = this.windowHeight * 0.934D;

				// The race description is wider and wraps at 75 characters.
				wrapped = WordUtils.wrap(BridgeUtils.raceDescriptions[this.rc], 75);
				wrappedArray = wrapped.split(System.lineSeparator());

				RenderUtils.drawRectangleDouble(posX - 5,  posY - 7, 420.0F * this.displayScaleX, 9 * (wrappedArray.length + 1) + 4.0F * this.displayScaleY, 0, 0.4F);

				for (int i = 0; i < wrappedArray.length; ++i)
				{
					RenderUtils.drawScaledText(this.field_146297_k, wrappedArray[i], this.displayScaleY, posX + 420.0F * this.displayScaleX / 2.0F - 4, posY + i * 11, false, 1);
				}
				
				//Forms Desc
				posX = this.windowWidth * 0.760D;
				posY = this.windowHeight * (finalPage ? 0.752D : 0.790D);

				String text = net.RalbeNo.ApolloCrux.Bridge.Main.combatDemo ? "Forms are not available in this Version" :
							(this.formPage == 1 ? "Alternate Forms are variations of the Form that are stronger than the normal Form" :
							this.formPage == 2 ? "Kaioken can Stack on certain Forms, Kaioken providers a larger boost at the cost of More Ki Drain and the addition of Health Drain" : 
							(this.formPage == 3 ? "Racial States are a different path of Forms as opposed to the Base Forms" : "A list of this Races Forms, click the button to expand the list and preview the forms!"));
				
				wrapped = WordUtils.wrap(text, 35);
				wrappedArray = wrapped.split(System.lineSeparator());

				RenderUtils.drawRectangleDouble(posX - 5,  posY - 7, 192.0F * this.displayScaleX, 9 * (wrappedArray.length + 1) + 6.0F * this.displayScaleY, 0, 0.4F);

				for (int i = 0; i < wrappedArray.length; ++i)
				{
					RenderUtils.drawScaledText(this.field_146297_k, wrappedArray[i], this.displayScaleY, posX + 192.0F * this.displayScaleX / 2.0F - 4, posY + i * 11, false, 1);
				}
			}
		}
		
		GL11.glPopMatrix();
	}
	
	
	/**
	 * Shows five forms, mapping rows 0 to 4 to form selections 2, 3, 4, 5 and 6, with the previous
	 * race's experience and what would move to the new race's matching form.
	 */
	void drawMastery(int mouseX, int mouseY)
	{
		String pageName = "Form Mastery Transfer";
		
		RenderUtils.drawScaledText(this.field_146297_k, pageName, this.displayScaleY, this.windowWidth * 0.5D, this.windowHeight * 0.055D, true, 1);
		
		int reinRace = Variables.getValue("daReinRace").intValue();
		
		String text = "Race Change from " + BridgeUtils.getRaceName(reinRace, false) + EnumChatFormatting.GRAY + " > " + BridgeUtils.getRaceName(this.rc, false);
		RenderUtils.drawScaledText(this.field_146297_k, text, this.displayScaleY, this.windowWidth * 0.5D, this.windowHeight * 0.14D, false, 1);
		text = EnumChatFormatting.DARK_GRAY + "Mastery Transfer Details Below";
		RenderUtils.drawScaledText(this.field_146297_k, text, this.displayScaleY, this.windowWidth * 0.5D, this.windowHeight * 0.14D + 10, false, 1);

		//Display Stats
		for (int form = 0; form < 5; ++form)
		{
			int selection = form == 3 ? 5 : form == 4 ? 6 : form + 2;
			
			int startFormId = Methods.getFormIDFromSelection(selection, reinRace);
			int newFormId = Methods.getFormIDFromSelection(selection, this.rc);
			
			// Mastery is keyed by the previous race's form ID as text; index 2 of the entry is the
			// experience.
			Double[] data = InfoHandler.formMasteryRein.get("" + startFormId);
			boolean hasMastery = data != null;
			
			int startFormExp = !hasMastery ? -1 : data[2].intValue();
			boolean hasExp = startFormExp > 0;
			
			
			int formTier = Methods.getFormTierByID(startFormId);

			// Share kept: 1 without mastery, 0 without experience, 0 for ID 35 (the form the
			// description calls global), otherwise the tier's transfer rate when transferring and
			// 1 when not. E.g. keep 0.25 with 2000 exp moves round(2000*0.75) = 1500 and leaves
			// 500.
			double keepTransferRate = !hasMastery ? 1 : !hasExp ? 0 : (startFormId != 35 ? (this.doMasteryTransfer ? FormUtils.expTransferRates[formTier - 1] : 1) : 0);
			double transferRate = 1.0D - keepTransferRate;
			
			int newFormExp = (int) Math.round(startFormExp * transferRate);
			
			//Converting to percent for String
			String keepTransferString = BridgeUtils.convertDecimalToPercent((float) (1.0D + keepTransferRate));
			String transferString = BridgeUtils.convertDecimalToPercent((float) (1.0D + transferRate));
			
			
			String startExp = (hasMastery && hasExp ? (this.doMasteryTransfer ? EnumChatFormatting.GREEN : EnumChatFormatting.AQUA) + "Exp: " +  Methods.numSep(startFormExp) + EnumChatFormatting.GRAY : "");
			String newExp = (hasMastery && hasExp ? EnumChatFormatting.GREEN + "Exp: " + Methods.numSep(newFormExp) + EnumChatFormatting.GRAY + " (" + transferString + ")" : "");
			
			// Both are true, so the style argument passed to getFormName is always 2.
			boolean aGod = true;
			boolean primalForm = true;
			
			String startFormName = !hasMastery ? "" : BridgeUtils.getFormName(5, reinRace, startFormId, !aGod && !primalForm ? 0 : 2, false, false, false, true) + EnumChatFormatting.GRAY;
			String newFormName = !hasMastery ? "" : BridgeUtils.getFormName(5, this.rc, newFormId, !aGod && !primalForm ? 0 : 2, false, false, false, true) + EnumChatFormatting.GRAY;
			
			// Without a transfer only the old form is named, except ID 35 which always shows both.
			String formText = !hasMastery ? "Form Not Unlocked" : (startFormName + (!this.doMasteryTransfer && startFormId != 35 ? "" : " > " + newFormName));
			String desc = !hasMastery ? "You do not have this Form Unlocked" : 
							(!hasExp ? startFormName + " Exp will become " + newFormName :
								(
								startFormId == 35 ? "God Form Mastery is Global, nothing is lost from Reincarnate" : this.doMasteryTransfer ? startFormName + " Exp will become " + newFormName + " Exp\n" +
							startExp + " will become > " + newExp + "\n" + EnumChatFormatting.YELLOW + transferString + EnumChatFormatting.GRAY + " is moved to your Newly Selected Race and " + 
								EnumChatFormatting.YELLOW + keepTransferString + EnumChatFormatting.GRAY + " is Kept.\n" + 
							EnumChatFormatting.GRAY + "The leftover " + EnumChatFormatting.GREEN + "Exp: " + Methods.numSep(startFormExp - newFormExp) + EnumChatFormatting.GRAY + " will remain as " +
							startFormName + " Exp" : "All Exp will be Kept on " + startFormName + "\nTransferring nothing to the Selected Race"));
			
			double barWidth = 300.0F * this.displayScaleX;
			double barHeight = 15.0F * this.displayScaleY;
			
			// The bar fill is the moved share of the bar width, with the remainder filled grey.
			transferRate *= barWidth;
			
			double posX = this.windowWidth * 0.5D - barWidth / 2.0D;
			// Rows are three bar heights apart starting at 0.287 of the window height.
			double posY = this.windowHeight * 0.287D + (double) form * (barHeight * 3);
			
			float[] rgb = new float[] {0, 148, 255};
			float[] rgbFill = new float[] {50, 50, 50};
			
			//Main bar along with modified bar
			this.drawBar(startExp, desc, posX, posY, mouseX, mouseY, barWidth, barHeight, transferRate, rgb, rgbFill);
			
			RenderUtils.drawScaledText(Main.mc, formText, 0.8D * this.displayScaleY, posX + barWidth / 2.0D, posY - 8, true, 1);
			
			// The projected experience is drawn over the bar's right end only when a transfer will
			// happen.
			if (hasMastery && hasExp && this.doMasteryTransfer) RenderUtils.drawScaledText(Main.mc, newExp, this.displayScaleY, posX + barWidth, posY - 10, true, 2);
			
		}
		
		if (!this.showingWalkThrough)
		{
			text = this.doMasteryTransfer ? "Form Mastery will Transfer to your new Race with some being kept on the Previous Races Forms" : "Form Mastery will Not Transfer and all will be kept on the Previous Races Forms";
			RenderUtils.drawScaledText(this.field_146297_k, text, this.displayScaleY, this.windowWidth * 0.5D, this.windowHeight * 0.86D, false, 1);
		}

	}
	
	
	/**
	 * Draws a labelled bar: hover details, a border and background, the stat bar texture tinted
	 * rgb up to barProgress, an optional rgbFill for the remainder, and a marker at the fill edge.
	 */
	void drawBar(String text, String desc, double posX, double posY, int mouseX, int mouseY, double barWidth, double barHeight, double barProgress, float[] rgb, float[] rgbFill)
	{
		RenderUtils.drawDetails(this.field_146289_q, text, desc, posX + 1, posY - 8, mouseX, mouseY, barWidth + 4.0F * this.displayScaleX, 10.0F + 13.0F * this.displayScaleY, 0, -2, this.displayScaleX, this.displayScaleY);

		RenderUtils.drawRectangle(posX - 1, posY - 1, barWidth + 2, barHeight + 2, -12632257);
		RenderUtils.drawRectangle(posX, posY, barWidth, barHeight, -15921907);

		RenderUtils.bindTexture(this.texturePath + "statBar.png");
		GL11.glColor4f(rgb[0] / 255.0F, rgb[1] / 255.0F, rgb[2] / 255.0F, 1);

		RenderUtils.drawBasicTexture(posX, posY, 0, 0, barProgress, barHeight);

		if (rgbFill != null)
		{
			GL11.glColor4f(rgbFill[0] / 255.0F, rgbFill[1] / 255.0F, rgbFill[2] / 255.0F, 1);

			RenderUtils.drawBasicTexture(posX + barProgress, posY, 0, 0, barWidth - barProgress, barHeight);
		}

		//Progress line
		RenderUtils.drawRectangle(posX + barProgress - 2, posY - 2, 4, barHeight + 4, 0, 0, 0, 0.4F);
		// The marker is a 4 pixel translucent shadow under a 2 pixel line darkened by 50 per
		// channel.
		RenderUtils.drawRectangle(posX + barProgress - 1, posY - 1, 2, barHeight + 2, rgb[0] - 50, rgb[1] - 50, rgb[2] - 50, 1D);
		
	}
	
	
	/**
	 * Shared by body options and character presets: with page -1 it draws preset slots; otherwise
	 * it draws the current body sub page.
	 */
	void drawBodySelection()
	{
		boolean isPresetPage = this.page == -1;
		
		// Presets use 16 slots (0..15); body options use bodyOptionCount as the last index, so
		// "Total Options" adds one, e.g. 5 shows 6.
		int optionCount = isPresetPage ? this.characterPresetCount + 1 : this.bodyOptionCount;
		int pageNum = isPresetPage ? this.presetPage : this.bodyPage;
		int pageLimit = isPresetPage ? this.presetPageLimit : this.bodyPageLimit;
		
		// Sub page 1's label names spots for race 3 and holes otherwise.
		String selectionText = isPresetPage ? "Character Preset" : this.subPage == 1 ? (this.rc == 3 ? "Namekian Spots" : "Majin Holes") : CharacterUtils.optionText[this.page][this.subPage];
		String text = "Selecting: " + (EnumChatFormatting.WHITE + "") + selectionText + (pageLimit > 0 ? " | Page: " + (pageNum + 1) + " / " + (pageLimit + 1) : "");
		
		RenderUtils.drawScaledText(this.field_146297_k, text, this.displayScaleY, this.windowWidth * 0.19D, this.windowHeight * 0.159D, true, 1);
		text = optionCount + 1 + " Total Options";
		
		RenderUtils.drawScaledText(this.field_146297_k, text, this.displayScaleY, this.windowWidth * 0.19D, this.windowHeight * 0.800D, true, 1);
		
		
		//Erase sub page for character body
		double[][] erase = new double[][] {{-100, -140, 0, 63.3, 149.5}};
		
		//Body Options
		int selection = pageNum * 4;
		for (int entry = 0; entry < 4; ++entry)
		{
			int countPer = 2;
			int row = entry / countPer;
			int column = row > 0 ? entry - (row * countPer) : entry;

			if (selection < optionCount + 1)
			{
				double posX = this.windowWidth * 0.136D + column * 91 * this.displayScaleX;
				double posY = this.windowHeight * 0.445D + row * 138 * this.displayScaleY;

				String characterData = isPresetPage ? FileWalker.getCharacterPreset(selection, false)[0] : null;
				
				String dataText = "No Data";
				
				// A preset whose data is missing or starts with "##" is shown as "No Data" with no
				// model.
				if (!isPresetPage || (characterData != null && !characterData.startsWith("##")))
				{
					if (isPresetPage)
					{
						dataText = CharacterUtils.getCharacterNameData(characterData);
					}
					
					// Models are drawn smaller (23 instead of 34) on the size sub page.
					RenderUtils.drawCharacterBody(posX, posY, (int) ((this.subPage == 2 ? 23 : 34) * this.displayScaleUpY), this.realWidth, this.charRotateYaw, this.charRotatePitch / 6.0F, this.field_146297_k.field_71439_g, selection, isPresetPage, entry + 1);
				}
				
				// Body options are numbered from 1, presets from 0, so slot 0 reads Auto Save and
				// option index 0 reads #1 (None), or (Scarless) on the scar sub page.
				int selectionNum = selection + (!isPresetPage ? 1 : 0);
				
				text = EnumChatFormatting.GRAY + (isPresetPage && selectionNum <= 0 ? "" : "#" + selectionNum) + (isPresetPage ? ((selectionNum == 0 ? "Auto Save" : (!dataText.equals("NoName") ? " | " + dataText : ""))) : (selection == 0 ? (this.subPage == 3 ? " (Scarless)" : " (None)") : ""));
				
				RenderUtils.drawScaledTextOffset(this.field_146297_k, text, 0.6D * this.displayScaleY, posX, posY, 1.0F * this.displayScaleUpX, 19.0F * this.displayScaleUpY, true, 1);
				++selection;
			}
		}
	}
	
	
	/**
	 * With blend factors (GL_ZERO, GL_SRC_ALPHA) the quad multiplies what is already drawn by its
	 * alpha, cutting out the region rather than painting over it; blend and texture state are
	 * restored afterwards.
	 */
	void erase(double posX, double posY, double posZ, double width, double height)
	{
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		
		GL11.glBlendFunc(GL11.GL_ZERO, GL11.GL_SRC_ALPHA);
		
		RenderUtils.bindTexture(CharacterUtils.characterAssetPath + "02_00_hair/allw.png");
		
		RenderUtils.drawScaledTexture(posX, posY, posZ, 0, 0, width, height, 0, this.displayScaleX);
		
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopMatrix();
		
	}
	
	
	//Face & Hair
	void drawFaceSelection()
	{
		// Preset mode shows the 24 hair slots in the same 3x4 grid as the face options.
		boolean isPresetPage = this.page == -1;
		
		int optionCount = isPresetPage ? this.hairPresetCount + 1 : this.faceOptionCount;
		int pageNum = isPresetPage ? this.presetPage : this.facePage;
		int pageLimit = isPresetPage ? this.presetPageLimit : this.facePageLimit;
		
		// For races without normal hair, and for race 5, sub page 0 is labelled Antenna & Fin,
		// Antenna & Hair or Horns.
		String selectionText = isPresetPage ? "Hair Preset" : ((!CharacterUtils.raceHasHair(this.rc) || this.rc == 5) && this.subPage == 0) ? (this.rc == 3 ? "Antenna & Fin" : this.rc == 5 ? "Antenna & Hair" : "Horns") : CharacterUtils.optionText[this.page][this.subPage];
		String text = "Selecting: " + (EnumChatFormatting.WHITE + "") + selectionText + (pageLimit > 0 ? " | Page: " + (pageNum + 1) + " / " + (pageLimit + 1) : "");
		
		RenderUtils.drawScaledText(this.field_146297_k, text, this.displayScaleY, this.windowWidth * 0.19D, this.windowHeight * 0.159D, true, 1);
		text = optionCount + 1 + " Total Options";
		
		RenderUtils.drawScaledText(this.field_146297_k, text, this.displayScaleY, this.windowWidth * 0.19D, this.windowHeight * 0.80D, true, 1);
		
		//Face Options
		int selection = pageNum * 12;
		for (int entry = 0; entry < 12; ++entry) //Max 12
		{
			int countPer = 3;
			int row = entry / countPer;
			int column = row > 0 ? entry - (row * countPer) : entry;

			if (selection < optionCount + 1)
			{
				double posX = this.windowWidth * 0.1115D + column * 66 * this.displayScaleX;
				double posY = this.windowHeight * 0.498D + row * 66 * this.displayScaleY;

				String hairData = isPresetPage ? FileWalker.getHairPreset(selection, false)[0] : null;
				
				String dataText = " | No Data";
				
				// Hair presets that are missing or start with "##" draw no head and keep the "No
				// Data" suffix.
				if (!isPresetPage || (hairData != null && !hairData.startsWith("##"))) 
				{
					dataText = isPresetPage ? "" : dataText;
					
					RenderUtils.drawCharacterHead(posX, posY, (int) (35.0F * this.displayScaleUpY), this.realWidth, this.charRotateYaw, this.charRotatePitch / 10.0F, this.field_146297_k.field_71439_g, selection, isPresetPage, entry + 1);
				}
				
				// Labels sit just above each head, at 0.49 of the window height (truncated to int)
				// plus the row offset.
				posY = ((int) (this.windowHeight * 0.490D)) + row * 66 * this.displayScaleY;
				
				int selectionNum = selection + (!isPresetPage ? 1 : 0);
				
				// No (None) label on sub pages 3 and 5; for two-slot races, indexes below
				// hair2Count are tagged Antenna and the rest Fin (race 3) or Hair.
				String subText = isPresetPage ? (selectionNum == 0 ? "Auto Save" : dataText) : (selection == 0 && this.subPage != 3 && this.subPage != 5 ? (this.subPage == 6 ? " (Scarless)" : " (None)") : ((this.subPage == 0 && CharacterUtils.raceHasHair2(this.rc) ? ((this.rc == 3 && selection < CharacterUtils.hair2Count[this.rc]) || (this.rc == 5 && selection < CharacterUtils.hair2Count[this.rc]) ? " (Antenna)" : (this.rc == 3 ? " (Fin)" : " (Hair)")) : "")));
				text = EnumChatFormatting.GRAY + (isPresetPage && selectionNum <= 0 ? "" : "#" + selectionNum) + subText;
				
				RenderUtils.drawScaledTextOffset(this.field_146297_k, text, 0.6F * this.displayScaleY, posX, posY, 2.0F * this.displayScaleUpX, -1 * 121.0D, true, 1);
				
				++selection;
			}
		}

	}
	
	
	//Aura Selection
	void drawAuraSelection()
	{
		// formPreviewCount is filled by formListButtons during the preceding button build.
		this.drawFormList(this.windowWidth * 0.19D, this.windowHeight * 0.159D);
		
		
		String text = this.formPreviewCount + " " + (this.formPage == 1 ? "Alt Forms" : this.formPage == 2 ? "Kaio Stacks" : this.formPage == 3 ? "Racial States" : "Forms");
		RenderUtils.drawScaledText(this.field_146297_k, text, this.displayScaleY, this.windowWidth * 0.19D, this.windowHeight * 0.800D, true, 1);
		
	}
	
	
	//Finalize & Preset Information Text
	void drawFinalizeSelection(boolean fromPreset)
	{
		// Summary panel: labels at 0.700 and values at 0.926 of the window width, one row per
		// textSpace (14 scaled pixels).
		double posX = 0.700D;
		double posY = 0.166D;
		double posX2 = 0.926D;
		
		double posXTitle = 0.812D;
		
		double textSpace = 14.0F * this.displayScaleY;
		
		float scaleText = this.displayScaleY;
		
		String text = "";
		
		//Name Section
		if (!fromPreset)
		{
			text = "Choosing Your Characters Name";

			RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.5D, this.windowHeight * 0.62D, true, 1);

			// Only the finalize page draws the name box; it is created there by addButtonsScale.
			this.nameTextBox.func_146194_f();
		}
			
		//Selections List
		int textPos = 0;
		
		text = fromPreset ? "Preset Character Information:" : "Your Character Selections:";
		
		RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posXTitle, this.windowHeight * posY + (textPos * textSpace), true, 1);
		textPos++;
		
		// A selected slot supplies its stored data; otherwise, or when its first entry is null,
		// the live character data is summarised.
		String[] presetArray = fromPreset && this.curPreset != -1 ? FileWalker.getCharacterPreset(this.curPreset, false) : null;
		String characterData = (presetArray != null && presetArray[0] != null) ? presetArray[0] : CharacterUtils.getCharacterCreationData();

		if (fromPreset) this.presetDataNull = this.curPreset != -1 && presetArray != null && presetArray[0] != null;
		
		// The hair preset page lists nothing here.
		if (!fromPreset || (fromPreset && !this.isPresetHairPage && characterData != null))
		{
			if (fromPreset && this.curPreset == -1)
			{
				textPos++;
				text = "No Character Preset Selected";
				
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posXTitle, this.windowHeight * posY + (textPos * textSpace), true, 1);
				textPos++;
			}
			else
			{
				//Race & Class
				String raceData = CharacterUtils.getCharacterRaceData(characterData);
				int rcShow = CharacterUtils.getSubData(raceData, 0);
				int clsShow = CharacterUtils.getSubData(raceData, 1);

				if (!this.showingWalkThrough)
				{
					text = "Race & Class:";

					RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posX, this.windowHeight * posY + (textPos * textSpace), true, 0);

					text = BridgeUtils.getRaceName(rcShow, false) + (EnumChatFormatting.GRAY + ", " + BridgeUtils.getClassName(clsShow, false));

					RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posX2, this.windowHeight * posY + (textPos * textSpace), true, 2);
					textPos++;
				}


				//Mastery Transfer
				text = "Mastery Transfer:";
				
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posX, this.windowHeight * posY + (textPos * textSpace), true, 0);
				
				text = this.doMasteryTransfer ? EnumChatFormatting.GREEN + "Transfer" : EnumChatFormatting.AQUA + "Don't Transfer";
				
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posX2, this.windowHeight * posY + (textPos * textSpace), true, 2);
				textPos++;
				textPos++;
				

				//Body Selections
				for (int selectionID = 0; selectionID < CharacterUtils.optionText[1].length; ++selectionID)
				{
					String bodyData = CharacterUtils.getCharacterBodyData(characterData);
					// Body sub pages map to fields 0, 1, 5, 6 and 7 of the body data; sub page 2
					// (size) instead shows the decimals at fields 2 and 3.
					int selected = 
							selectionID == 0 ? CharacterUtils.getSubData(bodyData, 0) : 
							selectionID == 1 ? CharacterUtils.getSubData(bodyData, 1) : 
							selectionID == 2 ? 0 :
							selectionID == 3 ? CharacterUtils.getSubData(bodyData, 5) : 
							selectionID == 4 ? CharacterUtils.getSubData(bodyData, 6) :
							selectionID == 5 ? CharacterUtils.getSubData(bodyData, 7) : -1;
					
					// Rows are skipped for unmapped sub pages and for those the current race does
					// not offer.
					if (selected == -1 || !CharacterUtils.canAddSubPage(selectionID, 1)) continue;
					
					if (!this.showingWalkThrough)
					{
						text = CharacterUtils.optionText[1][selectionID] + ":";

						RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posX, this.windowHeight * posY + (textPos * textSpace), true, 0);

						// Indexes are shown from 1; scars also show their other two slots from the
						// colour sub fields.
						text = "- " + (EnumChatFormatting.WHITE + "") + (selectionID == 2 ? CharacterUtils.getSubDataDecimal(bodyData, 2) + ", " + CharacterUtils.getSubDataDecimal(bodyData, 3) : selected + 1) + (selectionID == 3 ? ", " + (CharacterUtils.getSubDataColor(bodyData, 5, 0) + 1) + ", " + (CharacterUtils.getSubDataColor(bodyData, 5, 1) + 1) : "");

						RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posX2, this.windowHeight * posY + (textPos * textSpace), true, 2);
					}
					
					textPos++;
				}
				
				textPos++;


				//Face Selections
				for (int selectionID = 0; selectionID < CharacterUtils.optionText[2].length; ++selectionID)
				{
					String faceData = CharacterUtils.getCharacterFaceData(characterData);
					// Face sub pages map to fields 0, 2, 3, 4, 5, 6 and 7; for two-slot races
					// field 1, the second hair, is appended.
					int selected = 
							selectionID == 0 ? CharacterUtils.getSubData(faceData, 0) : 
							selectionID == 1 ? CharacterUtils.getSubData(faceData, 2) : 
							selectionID == 2 ? CharacterUtils.getSubData(faceData, 3) :
							selectionID == 3 ? CharacterUtils.getSubData(faceData, 4) :
							selectionID == 4 ? CharacterUtils.getSubData(faceData, 5) :
							selectionID == 5 ? CharacterUtils.getSubData(faceData, 6) : 
							selectionID == 6 ? CharacterUtils.getSubData(faceData, 7) : -1;
		
					if (selected == -1 || !CharacterUtils.canAddSubPage(selectionID, 2)) continue;
					
					if (!this.showingWalkThrough)
					{
						text = selectionID == 0 && !CharacterUtils.raceHasHair(this.rc) && this.subPage == 0 ? (this.rc == 3 || this.rc == 5 ? "Antenna" : "Horns") : (CharacterUtils.optionText[2][selectionID] + ":");

						RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posX, this.windowHeight * posY + (textPos * textSpace), true, 0);

						text = "- " + (EnumChatFormatting.WHITE + "") + (selected + 1) + (selectionID == 0 && CharacterUtils.raceHasHair2(rcShow) ? ", " + CharacterUtils.getSubData(faceData, 1) : "") + (selectionID == 6 ? ", " + (CharacterUtils.getSubDataColor(faceData, 7, 0) + 1) + ", " + (CharacterUtils.getSubDataColor(faceData, 7, 1) + 1) : "");

						RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posX2, this.windowHeight * posY + (textPos * textSpace), true, 2);
					}
					
					textPos++;
				}
				
				textPos++;

				
				//Creation Details for Presets
				if (!this.showingWalkThrough)
				{
					String characterName = CharacterUtils.getCharacterNameData(characterData);
					text = "Character Name: ";
					
					RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posX, this.windowHeight * posY + (textPos * textSpace), true, 0);
					
					text = "- " + (EnumChatFormatting.WHITE + "") + characterName;
					
					RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posX2, this.windowHeight * posY + (textPos * textSpace), true, 2);
					textPos++;

					if (fromPreset)
					{
						text = "Creation Date: ";

						RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posX, this.windowHeight * posY + (textPos * textSpace), true, 0);

						// Parses the creation note of the form "... Created on X by Y", showing X
						// as the date and Y as the creator, or N/A when it is missing.
						text = "- " + (EnumChatFormatting.WHITE + "") + (presetArray[1] != null && presetArray[1].contains("Created on ") ? presetArray[1].split("Created on ")[1].split(" by ")[0] : "N/A");

						RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posX2, this.windowHeight * posY + (textPos * textSpace), true, 2);
						textPos++;

						text = "Creator: ";

						RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posX, this.windowHeight * posY + (textPos * textSpace), true, 0);

						text = "- " + (EnumChatFormatting.WHITE + "") + (presetArray[1] != null && presetArray[1].contains("Created on ") ? presetArray[1].split(" by ")[1] : "N/A");

						RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * posX2, this.windowHeight * posY + (textPos * textSpace), true, 2);
						textPos++;
					}
				}
				
			}
		}
		
	}
	

	/**
	 * Draws the guide box centred at mid-height, or low on pages 0 and -2 to match the guide
	 * buttons.
	 */
	void drawWalkThrough()
	{
		String walkThroughText = CharacterUtils.getWalkThroughText();
		
		if (this.showingWalkThrough)
		{
			GL11.glPushMatrix();
			GL11.glTranslatef(0, 0, 1000);
			
			String[] walkThroughArray = walkThroughText.split(System.lineSeparator());
			
			double boxWidth = 0;
			// Sized from the text: e.g. 3 lines with the longest 40 characters give 40*5.2 = 208
			// by 10*4+4 = 44 before display scaling.
			double boxHeight = 10 * (walkThroughArray.length + 1) + 4;
			
			//Find the size of the box
			for (String text : walkThroughArray) if (text.length() > boxWidth) boxWidth = text.length();
			
			boxWidth *= 5.2;
			
			double posX = this.windowWidth * 0.5D;
			double posY = this.windowHeight * (this.page != 0 && this.page != -2 ? 0.5F : 0.820F);
			
			//Background and border
			RenderUtils.drawRectangleDouble(posX - (boxWidth / 2 * this.displayScaleX), posY - (boxHeight / 2 * this.displayScaleY) - 1, boxWidth * this.displayScaleX, boxHeight * this.displayScaleY, 0, 0.6F);
			
			for (int i = 0; i < walkThroughArray.length; ++i)
			{
				// Lines are centred vertically around posY, 10 pixels apart.
				RenderUtils.drawScaledText(this.field_146297_k, walkThroughArray[i], this.displayScaleY, posX, posY + (10 * i) - ((10 * walkThroughArray.length) / 2), false, 1);
			}
			
			GL11.glPopMatrix();
		}
		
	}
	

	
	/**
	 * Builds the colour controls for colPage: preset swatches, the Match/Toggle button, the slot
	 * switches and the gradient slider, then the parent's controls.
	 */
	@Override
	void colorSelectionButtons()
	{
		float scaleXFactor = this.scale;
		// Races with sub colours get no swatches on the hair colour page.
		boolean noPresets = this.colPage == 4 && CharacterUtils.raceHasSubColors(this.rc);
		
		boolean isTail = CharacterUtils.raceHasTail(this.rc) && this.colPage == 1;
		boolean isUnderwear = this.colPage == 2;
		boolean isSocks = this.colPage == 3;
		boolean isHair = this.colPage == 4 || this.colPage == 5 || this.colPage == 6;
		boolean isEyes = this.colPage == 7;
		boolean isMouth = this.colPage == 8;
		boolean isAura = this.colPage == 9 || this.colPage == 10;
		
		float subColorOffset = CharacterUtils.raceHasSubColors(this.rc) && this.colPage == 0 ? (this.rc == 4 ? 0.406F : 0.434F) : 0.489F;
		
		//Presets
		if (!noPresets) 
		{
			// Swatch ID bases match the handler's ranges; pages 2/3 share 10200 and 9/10 share
			// 10800, and the handler tells them apart by colPage.
			int buttonIDBase = this.colPage == 0 ? 10000 : this.colPage == 1 ? 10100 : 
					(this.colPage == 2 || this.colPage == 3) ? 10200 :
					this.colPage == 4 ? 10300 : this.colPage == 5 ? 10400 : this.colPage == 6 ? 10500 :
					(this.colPage == 7 ? 10600 : (this.colPage == 8 ? 10700 : (this.colPage == 9 || this.colPage == 10 ? 10800 : 10000)));
			
			
			float presetOffset = CharacterUtils.raceHasSubColors(this.rc) && this.colPage == 0 ? (this.rc == 4 ? 0.287F : 0.342F) : (this.colPage == 7 ? 0.264F : 0.400F);
			
			for (int preset = 0; preset < (isTail ? CharacterUtils.hairDefaultColors[1].length : 
											((isUnderwear || isSocks) ? CharacterUtils.underwearDefaultColors.length :
												(isHair ? CharacterUtils.hairDefaultColors[0].length : 
													(isEyes ? CharacterUtils.faceDefaultColors[0].length : 
														(isMouth ? CharacterUtils.faceDefaultColors[1].length : 
															(isAura ? CharacterUtils.auraDefaultColors.length : CharacterUtils.raceDefaultColors[this.rc].length)))))); ++preset)
			{
				//Placement
				int countPer = 6;
				int column = preset / countPer;
				int row = column > 0 ? preset - (column * countPer) : preset;

				double rowGap = 22.0F * this.scaleUp;
				double columnGap = 12.0F * this.scaleUp;
				
				double posX = this.realWidth * 0.735F * this.scaleUp * this.displayScaleUpX;
				double posY = this.field_146295_m * presetOffset * this.scaleUp * this.displayScaleUpY;
				
				int clr = isTail ? CharacterUtils.getColorSelectionFromDecimal(CharacterUtils.hairDefaultColors[1][preset]) : 
						(isUnderwear || isSocks ? CharacterUtils.underwearDefaultColors[preset] :
							(isHair ? CharacterUtils.getColorSelectionFromDecimal(CharacterUtils.hairDefaultColors[0][preset], this.colPage, this.rc, true) :
								(isEyes ? CharacterUtils.faceDefaultColors[0][preset] :
									(isMouth ? CharacterUtils.faceDefaultColors[1][preset] : 
										(isAura ? CharacterUtils.auraDefaultColors[preset] : CharacterUtils.raceDefaultColors[this.rc][preset][0])))));
				
				//Color Preset
				this.field_146292_n.add(new CustomButton(buttonIDBase + preset, posX + row * rowGap, posY + column * columnGap, 0, 130, 12, 6, this.texturePath + "colorSelection.png", clr, scaleXFactor));
				
				
				// Sub-colour races stack the preset's other colours below it with the same ID, so
				// clicking any of them picks the whole preset.
				if (CharacterUtils.raceHasSubColors(this.rc) && this.colPage == 0)
				{
					++column;
					
					//Color 2
					clr = CharacterUtils.raceDefaultColors[this.rc][preset][1];
					this.field_146292_n.add(new CustomButton(buttonIDBase + preset, posX + row * rowGap, posY + column * columnGap, 0, 130, 12, 6, this.texturePath + "colorSelection.png", clr, scaleXFactor));
					
					++column;
					
					//Color 3
					clr = CharacterUtils.raceDefaultColors[this.rc][preset][2];
					this.field_146292_n.add(new CustomButton(buttonIDBase + preset, posX + row * rowGap, posY + column * columnGap, 0, 130, 12, 6, this.texturePath + "colorSelection.png", clr, scaleXFactor));
					
					//Skin Tone for Arcosian
					if (this.rc == 4)
					{
						++column;
						
						//Color 4
						clr = CharacterUtils.raceDefaultColors[this.rc][preset][3];
						this.field_146292_n.add(new CustomButton(buttonIDBase + preset, posX + row * rowGap, posY + column * columnGap, 0, 130, 12, 6, this.texturePath + "colorSelection.png", clr, scaleXFactor));
					}
					
				}
				
			}
			
		}
		
		//Color Match
		if (!this.showingWalkThrough && (this.colPage == 1 || (this.colPage == 2 && this.socks > 0) || this.colPage == 3 || (this.colPage == 4 && this.rc != 4) || this.colPage == 6 || this.colPage == 8))
		{
			// Match buttons exist only where the handler has a rule; on colour page 2 they require
			// socks to be on.
			double posX = this.realWidth * 0.752F * this.displayScaleUpX;
			double posY = this.field_146295_m * 0.346F * this.displayScaleUpY;
			String text = this.colPage == 2 && this.socks > 0 ? "Match Socks Color" : this.colPage == 3 ? "Match Underwear Color" : (this.colPage == 4 ? "Match Facial Hair" : (this.colPage == 6 && !CharacterUtils.raceHasHair(this.rc) ? "Match Body Color" : (this.colPage == 8 ? "Toggle Mouth Color" : "Match Hair Color")));
			
			this.field_146292_n.add(new CustomGuiButton(79, posX, posY, 100, 20, text, this, this.displayScaleX, this.displayScaleY));
			
			// Tail mode is toggled here unless it has been forced to 2.
			if (this.colPage == 1 && this.tailMode != 2)
			{
				posY = this.field_146295_m * 0.300D * this.displayScaleUpY;
				text = "Tail Mode: " + (this.tailMode == 0 ? "Extended" : "Wrapped");
				this.field_146292_n.add(new CustomGuiButton(97, posX, posY, 100, 20, text, this, this.displayScaleX, this.displayScaleY));
			
			}
			
		}
		
		
		//Switches for all present tones
		double posX = this.windowWidth * 0.8350F;
		double posY = this.windowHeight * (subColorOffset - 0.005F);
		double columnGap = 13.0F * this.scaleUp;
		int column = 0;
		
		// Switch buttons use IDs 90+slot for body colours and 94+part for eyes; other pages get a
		// plain ID 0 button, which the click handler ignores.
		if (this.colPage == 0)
		{
			this.field_146292_n.add(new CustomButton(90 + column, posX, posY + column * columnGap, 12, 130, 25, 6, this.texturePath + "colorSelection.png", 0, scaleXFactor));
			
			if (CharacterUtils.raceHasSubColors(this.rc))
			{
				++column;
				this.field_146292_n.add(new CustomButton(90 + column, posX, posY + column * columnGap, 12, 130, 25, 6, this.texturePath + "colorSelection.png", 0, scaleXFactor));
				++column;
				this.field_146292_n.add(new CustomButton(90 + column, posX, posY + column * columnGap, 12, 130, 25, 6, this.texturePath + "colorSelection.png", 0, scaleXFactor));
				
				//Skin Tone for Arcosian
				if (this.rc == 4)
				{
					++column;
					this.field_146292_n.add(new CustomButton(90 + column, posX, posY + column * columnGap, 12, 130, 25, 6, this.texturePath + "colorSelection.png", 0, scaleXFactor));
				}
				
			}
		}
		else if (this.colPage == 7)
		{
			if (this.eyeColorSwitch != 0)
			{
				posX = this.realWidth * 0.752F * this.displayScaleUpX;
				posY = this.field_146295_m * 0.375F * this.displayScaleUpY;
				// The labels say top/bottom when the eye option is 6, and left/right otherwise.
				String text = this.eyeColorSwitch == 1 ? (eyes == 6 ? "Match Top Eye" : "Match Left Eye") : (eyes == 6 ? "Match Bottom Eye" : "Match Right Eye");
				this.field_146292_n.add(new CustomGuiButton(78, posX, posY, 100, 20, text, this, this.displayScaleX, this.displayScaleY));
			}
			
			posX = this.windowWidth * 0.8350F;
			posY = this.windowHeight * 0.429F;
			column = 0;
			
			this.field_146292_n.add(new CustomButton(94 + column, posX, posY + column * columnGap, 12, 130, 25, 6, this.texturePath + "colorSelection.png", 0, scaleXFactor));
			++column;
			this.field_146292_n.add(new CustomButton(94 + column, posX, posY + column * columnGap, 12, 130, 25, 6, this.texturePath + "colorSelection.png", 0, scaleXFactor));
			++column;
			this.field_146292_n.add(new CustomButton(94 + column, posX, posY + column * columnGap, 12, 130, 25, 6, this.texturePath + "colorSelection.png", 0, scaleXFactor));
		}
		else
		{
			this.field_146292_n.add(new CustomButton(0, posX, posY, 12, 130, 25, 6, this.texturePath + "colorSelection.png", 0, scaleXFactor));
		}
		
		if (!this.showingWalkThrough && this.colPage == 5)
		{
			//Gradient Slider
			posX = this.realWidth * 0.725F * this.displayScaleUpX;
			posY = this.field_146295_m * 0.325F * this.displayScaleUpY;
			// Range 0 to hairGradientCount, unlike the 0 to 1 body sliders.
			this.sliderHairGradient = new CustomSlider(0, posX, posY, "Gradient Style", this.hairGradientSlider, 0, CharacterUtils.hairGradientCount, this);
			this.field_146292_n.add(this.sliderHairGradient);
			this.sliderHairGradient.sliderValue = this.hairGradientSlider;
			
		}

		super.colorSelectionButtons();
		
	}
	
	
	/**
	 * Draws the colour header, a hint, the current colour values and then the parent's colour
	 * editor for colSet.
	 */
	void drawColorSelection()
	{
		float scaleText = this.displayScaleY;
		
		// Header from optionText[4][colPage], with race 4's hair page called Horns.
		String text = "Coloring: " + (EnumChatFormatting.WHITE + "") + (this.colPage == -1 ? "N/A" : (this.rc == 4 && this.colPage == 4 ? "Horns" : CharacterUtils.optionText[4][this.colPage]));
		RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.811F, this.windowHeight * 0.159F, true, 1);
		
		
		//Care message while coloring
		if (!this.showingWalkThrough)
		{
			text = this.colPage == 0 ? "Choose your Skin Tone, from a preset or whatever color you want" :
							this.colPage == 1 ? "Color that Tail" :
							this.colPage == 2 ? "Underwear Colors will only affect the base underwear" :
							this.colPage == 3 ? "socks. fuzzy socks." :
							this.colPage == 4 ? (this.rc == 4 ? "Horns" : "Hair") + " Color will affect both your Hair and Hair Line Color" :
							this.colPage == 5 ? "Second Hair Color functions as a gradient over the Primary Hair Color" :
							this.colPage == 6 ? "Facial Hair Color will affect your Eyebrow and Facial Hair Color" :
							this.colPage == 7 ? "Your Eye Color, you can have two Eye colors" :
							this.colPage == 8 ? "The color of your lips, toggle below to add or remove Lip Coloring" :
							this.colPage == 9 ? (net.RalbeNo.ApolloCrux.Bridge.Main.combatDemo ? "Auras are a bit buggy in this version" : "Choose your Primary Aura Color, some Forms might utilize this Color (Outer Layer)") :
							this.colPage == 10 ? "Choose your Secondary Aura Color (Inner Layer)" :
							"No Coloring Options are currently available";

			// CharacterUtils.getBrightnessLimit returns something other than 1 when the race
			// limits brightness for this colour.
			if (CharacterUtils.getBrightnessLimit() != 1.0F) text += ". Your Brightness for this Color is limited because of your Race!";

			// While a form is previewed (st > 0) the aura page hint is replaced.
			if ((this.colPage == 9 || this.colPage == 10) && this.st > 0) //Forms that actually affect the Aura Color
			{
				text = "Forms are not affected by your Aura Color" + ((this.rc == 0 || this.rc == 3) ? ". With the exception of a few Forms" : "");
			}

			RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.811F, this.windowHeight * 0.200F, true, 1, 35);

			if (this.colPage == 7 && this.eyeColorSwitch == 0) //Draw extra text to remind the player to pick the body part
			{
				text = "Click each Eye Part to Color it";
				RenderUtils.drawScaledText(this.field_146297_k, text, scaleText, this.windowWidth * 0.811F, this.windowHeight * 0.390F, true, 1);
			}
		}
		
		
		//List of Hex Codes
		if (this.colPage >= 0) 
		{
			// Value shown as the current colour: eyes use the shared both-eyes colour, and an
			// unmapped page yields 0.
			int colSet = this.colPage == 0 ? this.bodyColor : 
						this.colPage == 1 ? this.tailColor : 
						this.colPage == 2 ? this.underwearColor :
						this.colPage == 3 ? this.socksColor :
						this.colPage == 4 ? this.hairColor : 
						this.colPage == 5 ? this.hairColor2 : 
						this.colPage == 6 ? this.facialHairColor : 
						this.colPage == 7 ? this.eyeBothColor : 
						this.colPage == 8 ? this.mouthColor : 
						this.colPage == 9 ? this.auraColor : this.colPage == 10 ? this.auraColor2 : 0;
			
			float subColorOffset = CharacterUtils.raceHasSubColors(this.rc) && this.colPage == 0 ? (this.rc == 4 ? 0.406F : 0.434F) : this.colPage == 7 ? 0.434F : 0.489F;
			
			double posX = this.windowWidth * 0.7360F;
			double posY = this.windowHeight * subColorOffset;
			
			int row = 0;
			
			// Race-specific names for the body colour slots; the highlighted one follows
			// bodyColorSwitch.
			String bodyColorText = this.rc == 3 ? "Skin Color" : this.rc == 4 ? "Muscle Color" : (this.rc == 5 ? "Skin Color" : "Body Color");
			String bodyColorSub1Text = this.rc == 3 ? "Spot Color" : this.rc == 4 ? "Bean Color" : (this.rc == 5 ? "Hole Color" : "Sub Color 1");
			String bodyColorSub2Text = this.rc == 3 ? "Spot Line Color" : this.rc == 4 ? "Exo Color" : (this.rc == 5 ? "Hole Line Color" : "Sub Color 2");
			String bodyColorSub3Text = this.rc == 4 ? "Skin Color" : "Sub Color 3";
			
			text = this.colPage == 0 && CharacterUtils.raceHasSubColors(this.rc) ? 
					(this.bodyColorSwitch == 0 ? EnumChatFormatting.YELLOW : "") + bodyColorText + ":" : 
					(this.colPage == 7 ? (this.eyeColorSwitch == 0 ? EnumChatFormatting.YELLOW : "") + "Both Eye Color:" :"Current Color:");
			RenderUtils.drawScaledText(this.field_146297_k, text, colSet, scaleText, posX, posY, true, 0);
			
			if (CharacterUtils.raceHasSubColors(this.rc) && this.colPage == 0)
			{
				++row;
				RenderUtils.drawScaledText(this.field_146297_k, (this.bodyColorSwitch == 1 ? EnumChatFormatting.YELLOW : "") + bodyColorSub1Text + ":", this.bodyColorSub1, scaleText, posX, posY + row * 13 * this.displayScaleY, true, 0);
				++row;
				RenderUtils.drawScaledText(this.field_146297_k, (this.bodyColorSwitch == 2 ? EnumChatFormatting.YELLOW : "") + bodyColorSub2Text + ":", this.bodyColorSub2, scaleText, posX, posY + row * 13 * this.displayScaleY, true, 0);
				
				if (this.rc == 4) //Skin Tone for Arcosian
				{
					++row;
					RenderUtils.drawScaledText(this.field_146297_k, (this.bodyColorSwitch == 3 ? EnumChatFormatting.YELLOW : "") + bodyColorSub3Text + ":", this.bodyColorSub3, scaleText, posX, posY + row * 13 * this.displayScaleY, true, 0);
				}
			}
			
			if (this.colPage == 7)
			{
				++row;
				text = (this.eyeColorSwitch == 1 ? EnumChatFormatting.YELLOW : "") + (eyes == 6 ? "Top Eye Color:" : "Right Eye Color:");
				RenderUtils.drawScaledText(this.field_146297_k, text, this.eyeLColor, scaleText, posX, posY + row * 13 * this.displayScaleY, true, 0);
				++row;
				text = (this.eyeColorSwitch == 2 ? EnumChatFormatting.YELLOW : "") + (eyes == 6 ? "Bottom Eye Color:" : "Left Eye Color:");
				RenderUtils.drawScaledText(this.field_146297_k, text, this.eyeRColor, scaleText, posX, posY + row * 13 * this.displayScaleY, true, 0);
			}
			
			
			//Gradient
			if (this.sliderHairGradient != null)
			{
				// The gradient slider's value is copied back every frame it exists.
				this.hairGradientSlider = this.sliderHairGradient.sliderValue;
			}
			
			super.drawColorSelection(colSet);
			
		}
		
	}
	
	
	
	static String message = null;
	static long messageTime = 0;

	/**
	 * Error messages get a red translated prefix; the timestamp starts the 5000 ms display window
	 * used by drawScreenCustom.
	 */
	public static void setMessage(String message, boolean error)
	{
		CharacterCreation.message = (error ? EnumChatFormatting.RED + Translate.get("General.Error") + ": " : "") + EnumChatFormatting.YELLOW + message;

		messageTime = System.currentTimeMillis();
	}
	
	
	@Override
	public void func_73876_c()
	{
		// The name box only receives func_146178_a while the guide is hidden.
		if (!this.showingWalkThrough && this.nameTextBox != null) this.nameTextBox.func_146178_a();
		
		super.func_73876_c();
	}
	
	
	@Override
    protected void func_73864_a(int mouseX, int mouseY, int clickType)
    {
		super.func_73864_a(mouseX, mouseY, clickType);
		
		if (!this.showingWalkThrough && this.nameTextBox != null)
		{
			// Mouse coordinates are scaled by displayScaleUp into the box's coordinate space.
			this.nameTextBox.func_146192_a((int) (mouseX * this.displayScaleUpX), (int) (mouseY * this.displayScaleUpY), clickType);
			
			// A focused box with nameText null is emptied; since every keystroke also sets
			// nameText to null, a click into the focused box clears its contents.
			if (this.nameTextBox.func_146206_l() && this.nameText == null)
			{
				this.nameTextBox.func_146180_a("");
			}
		}
		
    }

	
	@Override
	public boolean sliderCheck()
	{
		// Reports true only when no slider is being dragged; sliders that do not exist count as
		// idle.
		boolean sizeSliders = (this.sliderHeight == null && this.sliderWidth == null) || (!this.sliderHeight.dragging && !this.sliderWidth.dragging);
		boolean muscleSlider = this.sliderMuscle == null || !this.sliderMuscle.dragging;
		boolean breastSlider = this.sliderBreast == null || !this.sliderBreast.dragging;
		boolean scarBodySlider = this.sliderBodyScar == null || !this.sliderBodyScar.dragging;
		boolean scarFaceSlider = this.sliderFaceScar == null || !this.sliderFaceScar.dragging;
		
		return sizeSliders && muscleSlider && breastSlider && scarBodySlider && scarFaceSlider;
	}
	
	
	/**
	 * Adds a page-specific base to the height slider, e.g. 0.5 gives 0.775 on the face page and
	 * 1.55 elsewhere.
	 */
	@Override
	public float heightOffset()
	{
		//Sets the offset for rendering the character in the character creation GUI
		return this.heightSlider + (this.page == 2 ? 0.275F : 1.05F);
	}
	
	

	@Override
	public void func_146282_l()
	{
		super.func_146282_l();
		
		if (Keyboard.getEventKeyState())
		{
			int keyID = Keyboard.getEventKey();
			
			if (keyID == 28)
			{
				// Validation only fires on the finalize page and while the name box reports focus.
				if (this.page == 4 && this.nameTextBox != null && this.nameTextBox.func_146206_l())
				{
					//Validates the name after pressing Enter
					CharacterUtils.validateCharacterName();
				}
				
			}
			
		}
		
	}
	
	
	@Override
	protected void func_73869_a(char par1, int par2)
    {
		super.func_73869_a(par1, par2);
		
		// Any key typed into the focused box drops nameText and resets finishConfirmation to 0, so
		// an edited name must be validated again before finishing.
		if (this.nameTextBox != null && this.nameTextBox.func_146206_l())
		{
			this.nameTextBox.func_146201_a(par1, par2);
			this.nameText = null;
			this.finishConfirmation = 0;
		}
		
    }


	/**
	 * raceAnimStart and preAnimStart hold the direction (1 or -1) of a running rotation and 0 when
	 * idle; both share raceAnim.
	 */
	static int raceAnimStart = 0;
	static int preAnimStart;
	static float raceAnim = 0;
	/**
	 * A rotation lasts until raceAnim exceeds 13, i.e. 14 ticks.
	 */
	static float raceAnimLimit = 13F;


	//Actually Per Tick
	public static void onScreenTick()
	{
		// Cleanup runs every tick even when the screen is closed.
		CharacterUtils.creationCleanUp(false);

		// Once raceAnim passes the limit, both animations stop together and the arrows accept
		// clicks again.
		if (isOpen && (raceAnimStart != 0 || preAnimStart != 0))
		{
			raceAnim += 1.0F;

			if (raceAnim > raceAnimLimit)
			{
				raceAnim = 0;
				raceAnimStart = 0;
				preAnimStart = 0;
			}
		}

		//Animate bars
		if (!barStart.isEmpty() && !barCurrent.isEmpty() && !barEnd.isEmpty())
		{
			// Eases each bar from start to end by 7.5 percent of the full distance per tick, so
			// the motion is linear: start 0.2 and end 0.6 move 0.03 per tick and clamp at 0.6 on
			// the 14th tick.
			for (int entry = 0; entry < barCurrent.size(); ++entry)
			{
				double start = barStart.get(entry);
				double current = barCurrent.get(entry);
				double end = barEnd.get(entry);

				if (current != end)
				{
					double amount = (end - start) * 0.075;

					double result = current + amount;

					// Clamping stops overshoot in either direction, so current lands exactly on
					// end and the check above then leaves it alone.
					result = amount > 0 ? Math.min(end, result) : Math.max(end, result);

					barCurrent.set(entry, result);
				}

			}
		}
	}

	
}
