/*
 * A screen that edits the static hair code through pages of sliders. Each frame, readSliders
 * writes the current page's slider positions back into hairCode, so the character preview follows
 * every drag. Page turns, Revert and Paste rebuild the screen through func_73866_w_, which is why
 * all editor state is static and survives the rebuild. Done sends the code to the server through
 * saveHairCodeServer. It then returns to the character creator or closes.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.FileWalker;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.EnumChatFormatting;

/**
 * The hair designer. A hair code is strandCount strands of 8 digits each: length (00 hidden,
 * up to 37), then rotation, bend and shape, each -32..32 stored plus 32. Every page shows
 * strandsPerPage strands with a slider per value (ids 200 + strand * 4 + value); the character
 * preview shows the hair as it is edited.
 */
public class HairEditor extends CreationMenu {

	/**
	 * Sets the code length to strandCount * 8 digits.
	 */
	public static final int strandCount = CharacterUtils.hairStrandCount;
	public static final int strandsPerPage = 4;
	static final String[] valueNames = { "Length", "Rotation", "Bend", "Shape" };

	public static boolean isOpen;
	/** Opened from the character creator, so Done goes back to it. */
	public static boolean fromCharacterCreation;
	/**
	 * Stored as a double and cast to int wherever it is used as an index.
	 */
	public static double curPage = 0;
	/**
	 * This is the last page index, not the number of pages. For example, 20 strands give 20 / 4 -
	 * 1 = 4, so pages 0 to 4.
	 */
	public static double pageCount = strandCount / strandsPerPage - 1;
	public static String hairCode = null;
	/** The code before the last load or edit session, for Revert and for bad codes. */
	public static String hairCodeBefore = null;
	/**
	 * The last code sent, so an unchanged code is not sent again.
	 */
	static String lastSentHairCode = null;

	/**
	 * Expires five seconds after messageTime in drawScreenCustom.
	 */
	static String message = null;
	static long messageTime = 0;

	/**
	 * The current page's sliders, at index i * 4 + value, where i is the strand's position on the
	 * page.
	 */
	CustomSlider[] sliders = new CustomSlider[strandsPerPage * 4];

	/** {length, rotation, bend, shape} of strand in code. */
	public static int[] decodeStrand(String code, int strand) {
		return CharacterUtils.decodeStrand(code, strand);
	}

	public static boolean isValidHairCode(String code) {
		// Exactly strandCount * 8 characters, all digits. Signs, spaces and letters fail here.
		if (code == null || code.length() != strandCount * 8 || !code.matches("\\d+")) return false;
		for (int strand = 0; strand < strandCount; strand++) {
			int[] values = decodeStrand(code, strand);
			// Length is capped at 37 and every other value at 32, as decodeStrand returns them.
			if (values[0] > 37 || values[1] > 32 || values[2] > 32 || values[3] > 32) return false;
		}
		return true;
	}

	/** A bad code (for example a pasted or loaded one) is replaced by the code before it, else by no hair. */
	public static void validateHairCode() {
		if (isValidHairCode(hairCode)) return;
		if (hairCode != null) setMessage("That Hair Code is not valid", true);
		// Falls back to the session's starting code when that is valid, otherwise to no hair. A
		// non-null code always leaves this method valid.
		hairCode = isValidHairCode(hairCodeBefore) ? hairCodeBefore : bald();
	}

	static String bald() {
		StringBuilder code = new StringBuilder();
		// Every strand is all zeros, and a length of 0 hides the strand.
		for (int strand = 0; strand < strandCount; strand++) code.append(CharacterUtils.encodeStrand(0, 0, 0, 0));
		return code.toString();
	}

	/** Sends the hair code to the server when it changed, and keeps it in the auto save preset. */
	public static void saveHairCodeServer() {
		// Validating first means a bad code is never sent, and hairCode is non-null after this.
		validateHairCode();
		if (hairCode.equals(lastSentHairCode)) return;
		lastSentHairCode = hairCode;
		BridgePD.tellServer("hairCode:" + hairCode);
		FileWalker.saveHairPreset(false, true);
	}

	public static void setMessage(String text, boolean error) {
		message = (error ? EnumChatFormatting.RED + Translate.get("General.Error") + ": " : "") + EnumChatFormatting.YELLOW + text;
		// Restarts the five-second display for the new text.
		messageTime = System.currentTimeMillis();
	}

	@Override
	public void func_73866_w_() {
		isOpen = true;
		guiScreen = this;
		colPage = -1;
		validateHairCode();
		// Captured only once per session, because re-inits from paging or Revert keep it. Done
		// sets it back to null, so the next opening captures again.
		if (hairCodeBefore == null) hairCodeBefore = hairCode;
		super.func_73866_w_();
	}

	@Override
	public void addButtons() {
		// Cleared first, so rebuilding on every page turn does not duplicate buttons.
		this.field_146292_n.clear();
		double posX = windowWidth * 0.06D, posY = windowHeight * 0.16D;
		// The ids -1 and 1 are added directly to curPage in func_146284_a.
		this.field_146292_n.add(new CustomButton(-1, posX, windowHeight * 0.07D, 84, 0, 16D, 13D, texturePath + "arrows.png", scale));
		this.field_146292_n.add(new CustomButton(1, posX + 150, windowHeight * 0.07D, 100, 0, 16D, 13D, texturePath + "arrows.png", scale));
		int firstStrand = (int) curPage * strandsPerPage;
		for (int i = 0; i < strandsPerPage; i++) {
			int strand = firstStrand + i;
			int[] values = decodeStrand(hairCode, strand);
			for (int value = 0; value < 4; value++) {
				// This is the inverse of readSliders. A length of 19 gives 18 / 36 = 0.5, and a
				// rotation of -16 gives 16 / 64 = 0.25.
				float start = value == 0 ? (values[0] == 0 ? 0F : (values[0] - 1) / 36F) : (values[value] + 32) / 64F;
				// Each slider sits 17 below the one before, with an extra 8 between strands.
				CustomSlider slider = new CustomSlider(200 + strand * 4 + value, posX, posY + (i * 4 + value) * 17 + i * 8, "Strand " + (strand + 1) + " " + valueNames[value], start, 0, 1, this);
				sliders[i * 4 + value] = slider;
				this.field_146292_n.add(slider);
			}
		}
		// A row of 275 centred under the preview, in the editor screens' scaled button space.
		posX = realWidth * 0.50D * displayScaleUpX - 137;
		posY = field_146295_m * 0.90D * displayScaleUpY;
		this.field_146292_n.add(new CustomGuiButton(2, posX, posY, 80, 20, EnumChatFormatting.GREEN + "Done", this, displayScaleX, displayScaleY));
		this.field_146292_n.add(new CustomGuiButton(3, posX + 85, posY, 60, 20, "Revert", this, displayScaleX, displayScaleY));
		this.field_146292_n.add(new CustomGuiButton(4, posX + 150, posY, 60, 20, "Copy", this, displayScaleX, displayScaleY));
		this.field_146292_n.add(new CustomGuiButton(5, posX + 215, posY, 60, 20, "Paste", this, displayScaleX, displayScaleY));
	}

	/** The sliders of the page shown, written back into the hair code. */
	void readSliders() {
		int firstStrand = (int) curPage * strandsPerPage;
		StringBuilder code = new StringBuilder(hairCode);
		for (int i = 0; i < strandsPerPage; i++) {
			// Before addButtons has run, the sliders are null, and the code is left unchanged.
			if (sliders[i * 4] == null) return;
			// A slider value of exactly 0 hides the strand. A value of 0.5 gives (int) 19.0 = 19,
			// and a value of 1 gives 37.
			int length = sliders[i * 4].sliderValue == 0 ? 0 : (int) (sliders[i * 4].sliderValue * 36F + 1);
			int[] bent = new int[3];
			// A value of 0.25 gives 16 - 32 = -16. A value of 1 gives 32.
			for (int value = 1; value < 4; value++) bent[value - 1] = (int) (sliders[i * 4 + value].sliderValue * 64F - 32);
			int start = (firstStrand + i) * 8;
			// Overwrites just this strand's eight digits.
			code.replace(start, start + 8, CharacterUtils.encodeStrand(length, bent[0], bent[1], bent[2]));
		}
		hairCode = code.toString();
	}

	@Override
	public void drawScreenCustom(int mouseX, int mouseY, float partialTicks) {
		// Runs every frame, so the preview drawn below already shows the current drag.
		readSliders();
		RenderUtils.drawScaledText(Main.mc, "Hair Editor", displayScaleY, windowWidth * 0.5D, windowHeight * 0.04D, true, 1);
		RenderUtils.drawScaledText(Main.mc, "Strands " + ((int) curPage * strandsPerPage + 1) + "-" + ((int) (curPage + 1) * strandsPerPage) + " of " + strandCount, displayScaleY, windowWidth * 0.06D + 83, windowHeight * 0.072D, true, 1);
		RenderUtils.drawCharacter((int) (windowWidth * 0.6D), (int) (windowHeight * 0.75D), (int) (70 * displayScaleUpY * charZoom), realWidth, charRotateYaw, charRotatePitch, Main.mc.field_71439_g, false, false);
		// The message is drawn for 5000 ms after setMessage.
		float timeSince = BridgeUtils.getTimeSince(messageTime);
		if (message != null && timeSince <= 5000) RenderUtils.drawDurationMessage(Main.mc, message, 0.6D, windowWidth * 0.5D, windowHeight * 0.1D, 5000, timeSince);
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		int id = button.field_146127_k;
		// Turns the page only within 0 to pageCount. The current page's sliders are saved before
		// the rebuild reads the code.
		if ((id == -1 && curPage > 0) || (id == 1 && curPage < pageCount)) {
			readSliders();
			curPage += id;
			func_73866_w_();
		}
		if (id == 2) {
			readSliders();
			saveHairCodeServer();
			// Ends the session, so the next opening captures a fresh revert point.
			hairCodeBefore = null;
			if (fromCharacterCreation) {
				fromCharacterCreation = false;
				CreationMenu.page = 2;
				Main.mc.func_147108_a(new CharacterCreation());
			} else Main.mc.func_147108_a(null);
		}
		// Revert does nothing when there is no valid starting code.
		if (id == 3 && isValidHairCode(hairCodeBefore)) {
			hairCode = hairCodeBefore;
			func_73866_w_();
		}
		if (id == 4) FileWalker.setClipboardContents(hairCode);
		if (id == 5) {
			String pasted = FileWalker.getClipboardContents();
			// Surrounding whitespace is trimmed, and an empty clipboard becomes null and fails
			// validation.
			pasted = pasted == null ? null : pasted.trim();
			if (isValidHairCode(pasted)) hairCode = pasted;
			else setMessage("That Hair Code is not valid", true);
			// Rebuilds the screen, so the sliders show the pasted code, or show it unchanged after
			// an error.
			func_73866_w_();
		}
	}
}
