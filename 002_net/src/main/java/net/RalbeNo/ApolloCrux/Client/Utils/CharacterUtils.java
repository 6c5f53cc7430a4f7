/*
 * Holds the data and logic behind the character creator, whose edited state lives in static fields
 * of CharacterCreation and CreationMenu. The tables give each race and preset its starting options
 * and colours, setCharacterDefaults copies them into the creator, and the page checks decide which
 * option and colour pages a race may open. Colour editing goes through getTargetColor and
 * setColorInt, which map the current colour page and part to one field and cap brightness for some
 * race and page pairs. getCharacterCreationData writes the creator into the data string, and
 * setCharacterCreationData validates it and reads it back field by field.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.CreationMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.HairEditor;
import net.RalbeNo.ApolloCrux.Client.GUI.KiFormulator;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Character creation data and rules: the option tables and default colours, the colour picker,
 * the race rules, and the character data string.
 *
 * The character data string has five sections split by "/": race, body, face, aura and name.
 * A section's elements are split by ",", an element's values by "_". Race: rc, pre_cls, st, st2.
 * Body: type_color_sub1_sub2_sub3_muscle, subType, height, width_depth, size_tailColor,
 * scar_scar2_scar3_intensity, underwear_color, socks_color[, breast]. Face: hair_color, hair2,
 * hairLine, facialHair_color, eyes_left_right_both, nose, mouth_color,
 * scar_scar2_scar3_intensity, gradient_hairColor2, ears. Aura: color, color2, type.
 */
public class CharacterUtils {

	public static String characterAssetPath = "dbapollo:textures/character/";

	// Counts are the highest index: races 0..5, classes 0..2, presets 0..2.
	public static int rcCount = 5;
	public static int clsCount = 2;
	public static int preCount = 2;
	/**
	 * Steps of the hair gradient; a stored gradient of 2 gives a slider of 0.4.
	 */
	public static float hairGradientCount = 5F;

	/**
	 * Pages 0 to 3 line up with the cases of setCurSelected and canAddColPage.
	 */
	public static String[] pageNames = { "Race & Class", "Body", "Face & Hair", "Aura & Forms", "Finalize" };
	/**
	 * Rows 0 to 3 name the sub-pages of pages 0 to 3 in the order setCurSelected reads them. Row 4
	 * names the colour pages in colPage order, 0 Body to 10 Aura 2, matching the cases of
	 * getTargetColor.
	 */
	public static String[][] optionText = {
		{ "Race", "Preset" },
		{ "Body Type", "Body Markings", "Body Size", "Scarring", "Underwear", "Socks" },
		{ "Hair", "Hair Line", "Facial Hair", "Eyes", "Nose", "Mouth", "Facial Scars" },
		{ "Aura" },
		{ "Body", "Tail", "Underwear", "Socks", "Hair", "Hair Gradient", "Facial Hair", "Eyes", "Mouth", "Aura", "Aura 2" } };

	/** Highest option index per body sub-page (hair is counted from the hair codes). */
	static int[] bodyOptions = { 3, 5, 3, 6, 5, 3 };
	/**
	 * Hair is -1 here because getFaceOptionCount counts it from the presets and antennas instead.
	 */
	static int[] faceOptions = { -1, 6, 6, 8, 5, 6, 6 };
	/**
	 * Highest aura type index; getAuraOptionCount uses it as it is.
	 */
	static int auraOptions = 5;
	/** Races 3 and 5 list their antennas before the hair; this many are antennas. */
	public static int[] hair2Count = { 0, 0, 0, 4, 0, 4 };

	/** {height, width} of the body size presets; width also sets the depth. */
	public static float[][] presetBodySize = { { 0.5F, 0.5F }, { 0.35F, 0.4F }, { 0.7F, 0.55F }, { 0.6F, 0.75F } };

	/** Skin swatches per race: {main, sub 1, sub 2, sub 3}. */
	public static int[][][] raceDefaultColors = {
		{ { 0xF5C9A5, 0, 0, 0 }, { 0xE0AC80, 0, 0, 0 }, { 0xC68A5E, 0, 0, 0 }, { 0x8D5A3A, 0, 0, 0 }, { 0xFFE3CC, 0, 0, 0 } },
		{ { 0xF5C9A5, 0, 0, 0 }, { 0xE0AC80, 0, 0, 0 }, { 0xC68A5E, 0, 0, 0 }, { 0x8D5A3A, 0, 0, 0 }, { 0xFFE3CC, 0, 0, 0 } },
		{ { 0xF5C9A5, 0, 0, 0 }, { 0xE0AC80, 0, 0, 0 }, { 0xC68A5E, 0, 0, 0 }, { 0x8D5A3A, 0, 0, 0 }, { 0xFFE3CC, 0, 0, 0 } },
		{ { 0x5DBB4C, 0xD98BA7, 0x9A4F66, 0 }, { 0x4CA83E, 0xC97C98, 0x8E4560, 0 }, { 0x7FD36E, 0xE7A3BC, 0xA95D77, 0 } },
		{ { 0xF2F2F2, 0xA64DC5, 0xE8E8FF, 0xF2F2F2 }, { 0x9DA3B5, 0x3C7BE0, 0xD0D4E0, 0xEAEAEA }, { 0x553C7A, 0xE35A9A, 0xC9B3DE, 0x6E5199 } },
		{ { 0xF4A8C5, 0x3A2A33, 0xF4A8C5, 0 }, { 0xB0B8C8, 0x2E2E38, 0xB0B8C8, 0 }, { 0x8FD0F0, 0x24323A, 0x8FD0F0, 0 } } };
	/** Per race and preset: the skin swatch index. */
	public static int[][] raceDefaultBodyColors = { { 0, 2, 4 }, { 0, 1, 3 }, { 0, 2, 4 }, { 0, 1, 2 }, { 0, 1, 2 }, { 0, 1, 2 } };
	/** Per race and preset: {body type, markings, underwear, socks, scarring}. */
	public static int[][][] raceDefaultBody = {
		{ { 0, 0, 1, 0, 0 }, { 1, 0, 2, 1, 0 }, { 2, 0, 1, 0, 1 } },
		{ { 0, 0, 1, 0, 0 }, { 1, 0, 2, 1, 0 }, { 2, 0, 1, 0, 2 } },
		{ { 0, 0, 1, 0, 0 }, { 1, 0, 2, 1, 0 }, { 2, 0, 1, 0, 0 } },
		{ { 0, 1, 1, 0, 0 }, { 2, 2, 1, 0, 1 }, { 0, 3, 2, 0, 0 } },
		{ { 0, 0, 0, 0, 0 }, { 3, 0, 0, 0, 1 }, { 0, 0, 0, 0, 2 } },
		{ { 2, 1, 1, 0, 0 }, { 1, 2, 2, 1, 0 }, { 0, 3, 1, 0, 0 } } };
	/** Per race and preset: {hair, hair2, hair line, eyes, nose, mouth, facial hair, facial scar}. */
	public static int[][][] raceDefaultFace = {
		{ { 7, 0, 1, 1, 1, 1, 0, 0 }, { 12, 0, 2, 2, 1, 2, 0, 0 }, { 19, 0, 1, 3, 2, 1, 2, 1 } },
		{ { 1, 0, 1, 4, 1, 1, 0, 0 }, { 5, 0, 1, 4, 1, 1, 0, 0 }, { 2, 0, 2, 5, 1, 3, 0, 0 } },
		{ { 11, 0, 1, 2, 1, 1, 0, 0 }, { 15, 0, 2, 2, 1, 2, 0, 0 }, { 13, 0, 1, 3, 1, 1, 0, 0 } },
		{ { 1, 0, 0, 1, 2, 1, 0, 0 }, { 2, 0, 0, 2, 2, 2, 0, 0 }, { 3, 0, 0, 1, 3, 1, 0, 1 } },
		{ { 0, 0, 0, 6, 0, 1, 0, 0 }, { 1, 0, 0, 6, 0, 2, 0, 0 }, { 2, 0, 0, 7, 0, 1, 0, 0 } },
		{ { 1, 0, 0, 3, 0, 4, 0, 0 }, { 2, 0, 0, 3, 0, 5, 0, 0 }, { 3, 0, 0, 2, 0, 4, 0, 0 } } };
	/**
	 * Hair colour per race and preset, read by setCharacterDefaults for every race except 5, which
	 * takes its skin colour.
	 */
	public static int[][] raceDefaultHairColors = { { 0x1E1A18, 0x5A3A22, 0xD8B45A }, { 0x121212, 0x121212, 0x2A1E16 }, { 0x121212, 0x3A2A1E, 0x121212 }, { 0, 0, 0 }, { 0x555A66, 0x555A66, 0x555A66 }, { 0, 0, 0 } };
	public static int[][] raceDefaultEyeColors = { { 0x2A2A2A, 0x3A6FA8, 0x4A7A3A }, { 0x101010, 0x101010, 0x101010 }, { 0x101010, 0x2A2A2A, 0x3A6FA8 }, { 0x101010, 0x101010, 0x101010 }, { 0xC0202A, 0xC0202A, 0x6A2AA8 }, { 0x101010, 0x101010, 0x101010 } };
	/**
	 * The -1 entries leave mouthColor at -1, which getTargetColor then reports as off.
	 */
	public static int[][] raceDefaultMouthColors = { { -1, -1, 0xC97A7A }, { -1, -1, -1 }, { -1, -1, 0xC97A7A }, { -1, -1, -1 }, { 0x6A3A8A, 0x3A3A4A, 0x6A3A8A }, { -1, -1, -1 } };

	/** [0] hair swatches, [1] tail swatches. */
	public static int[][] hairDefaultColors = {
		{ 0x121212, 0x2A1E16, 0x5A3A22, 0x8A5A2A, 0xD8B45A, 0xB8322A, 0xE8E8E8, 0x7A7A7A, 0x2A4AA8, 0x3A8A4A },
		{ 0x3A2616, 0x5A3A22, 0x6A4A2A, 0x2A1E16, 0x8A5A2A, 0x121212 } };
	/** [0] eye swatches, [1] lip swatches. */
	public static int[][] faceDefaultColors = {
		{ 0x101010, 0x2A2A2A, 0x3A6FA8, 0x4A7A3A, 0x7A4A2A, 0xC0202A, 0x6A2AA8, 0x2DD8C8 },
		{ 0xC97A7A, 0xB05A6A, 0x8A3A4A, 0xE8A0A0, 0x6A3A8A } };
	public static int[] underwearDefaultColors = { 0xF0F0F0, 0x1A1A1A, 0x2A4AA8, 0xB8322A, 0xE87A1A, 0x3A8A4A, 0x8A3AA8 };
	/**
	 * setCharacterDefaults takes entry 0 as the first aura colour.
	 */
	public static int[] auraDefaultColors = { 0xA8FFFF, 0xFFFFFF, 0xFFE55A, 0xFF5A2A, 0x5AFF7A, 0xB05AFF, 0xFF5ACD, 0x5A8AFF, 0x2A2A2A, 0xFF2A2A };
	/** [0] underwear, [1] socks. */
	public static int[] otherDefaultColors = { 0xF0F0F0, 0xF0F0F0 };

	// Hair presets, built from strand shapes (see HairEditor for the code layout).
	public static String hairCode_goku = makeHair(18, 20, 10, 6, 24, 3);
	public static String hairCode_vegeta = makeHair(22, 30, 2, 2, 24, 0);
	public static String hairCode_vegetaGT = makeHair(14, 6, 8, 4, 24, 1);
	public static String hairCode_yamcha = makeHair(20, 8, 14, 10, 24, 2);
	public static String hairCode_saiyan1 = makeHair(16, 16, 12, 8, 24, 5);
	public static String hairCode_saiyan2 = makeHair(24, 12, 16, 12, 24, 7);
	public static String hairCode_android17 = makeHair(16, -6, 10, 2, 24, 0);
	public static String hairCode_android18 = makeHair(20, -12, 6, 0, 24, 0);
	public static String hairCode_android21 = makeHair(30, -10, 12, 14, 24, 6);
	public static String hairCode_trunks = makeHair(14, -8, 6, 0, 24, 4);
	public static String hairCode_trunksBowl = makeHair(10, -14, 2, 0, 24, 0);
	public static String hairCode_bulmaSaiyan = makeHair(12, -4, 4, 6, 24, 3);
	public static String hairCode_gohanBowl = makeHair(9, -10, 4, 2, 24, 1);
	public static String hairCode_gohanEpic = makeHair(17, 18, 8, 4, 24, 2);
	public static String hairCode_gohanSwag = makeHair(15, 10, 12, 6, 24, 6);
	public static String hairCode_gohanUltimate = makeHair(8, 6, 4, 2, 24, 1);
	public static String hairCode_zarbon = makeHair(26, -16, 8, 0, 24, 0);
	public static String hairCode_recoome = makeHair(14, 24, 0, 0, 24, 0);
	public static String hairCode_toupee = makeHair(6, -2, 2, 0, 12, 0);
	public static String hairCode_vegito = makeHair(16, 22, 6, 4, 24, 2);
	public static String hairCode_kibito = makeHair(24, -20, 2, 0, 24, 0);
	public static String hairCode_SuperBaby2 = makeHair(12, 26, 4, 8, 24, 4);
	public static String hairCode_Mullet = makeHair(22, -18, 10, 4, 24, 3);
	public static String hairCode_AnimeBoy = makeHair(13, -6, 10, 8, 24, 5);
	public static String hairCode_Hercule = makeHair(11, 14, 6, 12, 24, 2);
	/**
	 * Order sets the hair option numbers: option 1, counted after any antennas, is the first
	 * entry, and getHairCode wraps larger indexes around the 25 entries.
	 */
	static String[] presetHairCodes = { hairCode_goku, hairCode_vegeta, hairCode_vegetaGT, hairCode_yamcha, hairCode_saiyan1, hairCode_saiyan2, hairCode_android17, hairCode_android18, hairCode_android21, hairCode_trunks, hairCode_trunksBowl, hairCode_bulmaSaiyan, hairCode_gohanBowl, hairCode_gohanEpic, hairCode_gohanSwag, hairCode_gohanUltimate, hairCode_zarbon, hairCode_recoome, hairCode_toupee, hairCode_vegito, hairCode_kibito, hairCode_SuperBaby2, hairCode_Mullet, hairCode_AnimeBoy, hairCode_Hercule };

	/** Strands in a hair code: 8 digits each (see HairEditor). */
	public static final int hairStrandCount = 24;

	public static String encodeStrand(int length, int rotation, int bend, int shape) {
		// Each value becomes two digits after clamping, with rotation, bend and shape shifted by
		// 32 so -32..32 are stored as 00..64; encodeStrand(18, 20, 10, 6) gives "18524238".
		return String.format(java.util.Locale.ROOT, "%02d%02d%02d%02d", clamp(length, 0, 37), clamp(rotation, -32, 32) + 32, clamp(bend, -32, 32) + 32, clamp(shape, -32, 32) + 32);
	}

	/** {length, rotation, bend, shape} of strand in code. */
	public static int[] decodeStrand(String code, int strand) {
		// Strand n starts at digit 8n, so strand 2 is read from digits 16 to 23; a shorter code
		// makes substring throw.
		int start = strand * 8;
		return new int[] { Integer.parseInt(code.substring(start, start + 2)), Integer.parseInt(code.substring(start + 2, start + 4)) - 32,
				Integer.parseInt(code.substring(start + 4, start + 6)) - 32, Integer.parseInt(code.substring(start + 6, start + 8)) - 32 };
	}

	static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * A hair code of count strands, the rest hidden: length, rotation, bend and shape, with the
	 * rotation and bend changing by variation across the strands so neighbours differ.
	 */
	static String makeHair(int length, int rotation, int bend, int shape, int count, int variation) {
		StringBuilder code = new StringBuilder();
		// hairStrandCount is a compile-time constant, so the preset fields above, built before it
		// in source order, still get all 24 strands.
		for (int strand = 0; strand < hairStrandCount; strand++) {
			// wave cycles -variation, 0, +variation over each three strands: with variation 3 and
			// length 18, strands 0 to 2 get lengths 17, 18, 17, rotations shifted by -3, 0, +3 and
			// bends the opposite way.
			int wave = ((strand % 3) - 1) * variation;
			// Strands at or past count are stored with length 0, which renderHair skips.
			if (strand >= count) code.append(encodeStrand(0, 0, 0, 0));
			else code.append(encodeStrand(length - Math.abs(wave) / 2, rotation + wave, bend - wave, shape));
		}
		return code.toString();
	}

	// Race rules

	public static boolean raceHasHair(int rc) {
		// Races 0, 1, 2 and 5 have hair options; race 5 also has antennas, so both rules apply to
		// it.
		return rc == 0 || rc == 1 || rc == 2 || rc == 5;
	}

	/** Races with antennas listed before their hair options. */
	public static boolean raceHasHair2(int rc) {
		return rc == 3 || rc == 5;
	}

	public static boolean raceHasTail(int rc) {
		return rc == 1 || rc == 2;
	}

	/** Races whose skin has markings with colours of their own. */
	public static boolean raceHasSubColors(int rc) {
		return rc == 3 || rc == 4 || rc == 5;
	}

	/**
	 * Body type 1 is the feminine type for every race; setCharacterDefaults gives only that type a
	 * breast value.
	 */
	public static int getFeminineBodyType(int rc) {
		return 1;
	}

	/** Whether rc is the race picked in the creator. */
	public static boolean isSelected(int rc) {
		return rc == CharacterCreation.rc;
	}

	/**
	 * On page 1, sub-page 1 (Body Markings) opens only for races 3 and 5; on page 2, sub-page 1
	 * (Hair Line) needs hair and sub-page 2 (Facial Hair) needs hair outside race 5. All other
	 * sub-pages of those two pages are open, and every other page returns false.
	 */
	public static boolean canAddSubPage(int selectionID, int page) {
		int rc = CharacterCreation.rc;
		if (page == 1) return selectionID != 1 || rc == 3 || rc == 5;
		if (page == 2) return (selectionID != 1 || raceHasHair(rc)) && (selectionID != 2 || (raceHasHair(rc) && rc != 5));
		return false;
	}

	/**
	 * selectionID is a colour page, 0 Body to 10 Aura 2, and each creator page offers only its
	 * own: page 1 body to socks, page 2 hair to mouth, page 3 the two aura colours.
	 */
	public static boolean canAddColPage(int selectionID) {
		int rc = CharacterCreation.rc;
		switch (CreationMenu.page) {
		// Tail needs a tailed race and socks need a socks option above 0; body and underwear are
		// always offered.
		case 1: return selectionID == 0 || selectionID == 2 || (selectionID == 1 && raceHasTail(rc)) || (selectionID == 3 && CharacterCreation.socks > 0);
		// Race 4 gets the Hair colour page without having hair options; eyes and mouth are always
		// offered.
		case 2: return (selectionID == 4 && (raceHasHair(rc) || rc == 4)) || (selectionID == 5 && raceHasHair(rc) && rc != 5) || (selectionID == 6 && raceHasHair(rc) && rc != 5) || selectionID == 7 || selectionID == 8;
		case 3: return selectionID == 9 || selectionID == 10;
		default: return false;
		}
	}

	/**
	 * Picks the lowest colour page the current page allows, or -1 when none; the Ki formulator
	 * always uses page 0.
	 */
	public static void setToFirstColPage() {
		if (KiFormulator.isOpen) {
			CreationMenu.colPage = 0;
			return;
		}
		CreationMenu.colPage = -1;
		for (int selectionID = 0; selectionID <= 10; selectionID++)
			if (canAddColPage(selectionID)) {
				CreationMenu.colPage = selectionID;
				return;
			}
	}

	public static void getBodyOptionCount() {
		// subPage is clamped into the table, and sub-page 2 (Body Size) counts the size presets
		// instead, 0 to 3. The page limit is count / 4 in integer division, so count 6 gives 1.
		int subPage = Math.max(0, Math.min(bodyOptions.length - 1, CreationMenu.subPage));
		CharacterCreation.bodyOptionCount = subPage == 2 ? presetBodySize.length - 1 : bodyOptions[subPage];
		CharacterCreation.bodyPageLimit = CharacterCreation.bodyOptionCount / 4;
	}

	public static void getFaceOptionCount() {
		int subPage = Math.max(0, Math.min(faceOptions.length - 1, CreationMenu.subPage));
		int rc = CharacterCreation.rc;
		// Hair races get all 25 presets plus their antennas, and others get 3 plus theirs: race 5
		// has 29, a page limit of 2, and race 3 has 7, a limit of 0.
		CharacterCreation.faceOptionCount = subPage == 0 ? (raceHasHair(rc) ? presetHairCodes.length : 0) + hair2Count[rc] + (raceHasHair(rc) ? 0 : 3) : faceOptions[subPage];
		CharacterCreation.facePageLimit = CharacterCreation.faceOptionCount / 12;
	}

	public static void getAuraOptionCount() {
		CharacterCreation.auraOptionCount = auraOptions;
		// 5 / 12 is 0 in integer division, so the aura options have a page limit of 0.
		CharacterCreation.auraPageLimit = auraOptions / 12;
	}

	/** The option now set on the page being shown, for its highlight. */
	public static void setCurSelected() {
		int subPage = CreationMenu.subPage;
		switch (CreationMenu.page) {
		// Each case follows the sub-page order of optionText for that page; the last sub-page of
		// pages 1 and 2 is the fall-through.
		case 0: CharacterCreation.curSelected = subPage == 0 ? CharacterCreation.rc : CharacterCreation.pre; break;
		case 1: CharacterCreation.curSelected = subPage == 0 ? CharacterCreation.body : subPage == 1 ? CharacterCreation.bodySubType : subPage == 2 ? CharacterCreation.bodySize : subPage == 3 ? CharacterCreation.scarring : subPage == 4 ? CharacterCreation.underwear : CharacterCreation.socks; break;
		case 2: CharacterCreation.curSelected = subPage == 0 ? CharacterCreation.hair : subPage == 1 ? CharacterCreation.hairLine : subPage == 2 ? CharacterCreation.facialHair : subPage == 3 ? CharacterCreation.eyes : subPage == 4 ? CharacterCreation.nose : subPage == 5 ? CharacterCreation.mouth : CharacterCreation.facialScar; break;
		case 3: CharacterCreation.curSelected = CharacterCreation.auraType; break;
		default: CharacterCreation.curSelected = -1;
		}
	}

	/** Preset hair index (0 none) as a hair code; in a form Saiyan hair stands up. */
	public static String getHairCode(int rc, int st, int hair) {
		// Antenna options come first for races that have them, so the hair number is shifted down
		// by their count: race 3 with hair 5 gives preset 0, while hair 0 or any antenna gives an
		// index below 0.
		int index = hair - 1 - (raceHasHair2(rc) ? hair2Count[rc] : 0);
		// Below 0 means no hair, returned as a code with every strand at length 0.
		if (index < 0) return makeHair(0, 0, 0, 0, 0, 0);
		String code = presetHairCodes[index % presetHairCodes.length];
		// Only tailed races raise their hair in a form (st above 0): every strand's rotation goes
		// up 12, capped at 32, and all else is kept.
		if (st > 0 && raceHasTail(rc)) {
			StringBuilder raised = new StringBuilder();
			for (int strand = 0; strand < hairStrandCount; strand++) {
				int[] values = decodeStrand(code, strand);
				raised.append(encodeStrand(values[0], Math.min(32, values[1] + 12), values[2], values[3]));
			}
			code = raised.toString();
		}
		return code;
	}

	// Defaults

	/** Applies the race and preset defaults; resetRace also puts the race and preset back to 0. */
	public static void setCharacterDefaults(boolean colors, boolean resetRace) {
		if (resetRace) {
			CharacterCreation.rc = 0;
			CharacterCreation.pre = 0;
			CharacterCreation.cls = 0;
		}
		// rc and pre are clamped so the table lookups below stay in range even for stored values
		// outside 0..5 and 0..2.
		int rc = Math.max(0, Math.min(rcCount, CharacterCreation.rc));
		int pre = Math.max(0, Math.min(preCount, CharacterCreation.pre));
		int[] body = raceDefaultBody[rc][pre];
		int[] face = raceDefaultFace[rc][pre];
		CharacterCreation.body = body[0];
		CharacterCreation.bodySubType = body[1];
		CharacterCreation.underwear = body[2];
		CharacterCreation.socks = body[3];
		CharacterCreation.scarring = body[4];
		CharacterCreation.hair = face[0];
		CharacterCreation.hair2 = face[1];
		CharacterCreation.hairLine = face[2];
		CharacterCreation.eyes = face[3];
		CharacterCreation.nose = face[4];
		CharacterCreation.mouth = face[5];
		CharacterCreation.facialHair = face[6];
		CharacterCreation.facialScar = face[7];
		// -1 keeps the breast value out of the data string, which only writes it when it is 0 or
		// above.
		CharacterCreation.breastSlider = CharacterCreation.body == getFeminineBodyType(rc) ? 0.5F : -1;
		if (colors) {
			// Races 0 to 2 have five skin swatches and the rest three; raceDefaultBodyColors only
			// points into those ranges.
			int[] skin = raceDefaultColors[rc][raceDefaultBodyColors[rc][pre]];
			CharacterCreation.bodyColor = skin[0];
			CharacterCreation.bodyColorSub1 = skin[1];
			CharacterCreation.bodyColorSub2 = skin[2];
			CharacterCreation.bodyColorSub3 = skin[3];
			// The tail starts as the first tail swatch, capped the way the tail colour page would
			// cap it for this race.
			CharacterCreation.tailColor = getColorSelectionFromDecimal(hairDefaultColors[1][0], 1, rc, true);
			CharacterCreation.underwearColor = otherDefaultColors[0];
			CharacterCreation.socksColor = otherDefaultColors[1];
			// Race 5 hair matches its skin; the second hair colour and facial hair then copy the
			// hair colour.
			CharacterCreation.hairColor = rc == 5 ? skin[0] : raceDefaultHairColors[rc][pre];
			CharacterCreation.hairColor2 = CharacterCreation.hairColor;
			CharacterCreation.facialHairColor = CharacterCreation.hairColor;
			CharacterCreation.eyeBothColor = CharacterCreation.eyeLColor = CharacterCreation.eyeRColor = raceDefaultEyeColors[rc][pre];
			CharacterCreation.mouthColor = raceDefaultMouthColors[rc][pre];
			CharacterCreation.auraColor = auraDefaultColors[0];
			// -1 leaves the second aura colour unset.
			CharacterCreation.auraColor2 = -1;
		}
		// Races with neither hair nor antennas keep the hair code they had.
		if (raceHasHair(rc) || raceHasHair2(rc)) HairEditor.hairCode = getHairCode(rc, 0, CharacterCreation.hair);
		CharacterCreation.defaultsSet = true;
	}

	// Colour picker. The wheel is 130 units across: hue by angle, saturation by distance from
	// the centre, brightness from the slider times the race limit.

	static final double wheelCenter = 65D, wheelRadius = 64D;

	public static int getColorSelection(int posX, int posY) {
		// Positions are in wheel units with (65, 65) at the centre: (129, 65) gives hue 0 and
		// saturation 1, and the centre gives saturation 0 whatever its hue.
		double dx = posX - wheelCenter, dy = posY - wheelCenter;
		float hue = (float) (Math.atan2(dy, dx) / (Math.PI * 2D));
		// atan2 gives -0.5..0.5 of a turn here, so negative hues are moved into 0..1.
		if (hue < 0) hue += 1F;
		float saturation = (float) Math.min(1D, Math.sqrt(dx * dx + dy * dy) / wheelRadius);
		// Brightness is slider times the page's limit, so race 1 hair at slider 1 gives 0.3.
		float brightness = Math.max(0F, Math.min(1F, getBrightness() * getBrightnessLimit()));
		return GLUtils.colorFromHSB(hue, saturation, brightness);
	}

	static float getBrightness() {
		// A slider below 0 counts as full brightness.
		return CreationMenu.brightnessSlider < 0 ? 1F : CreationMenu.brightnessSlider;
	}

	/** Picks the wheel at the mouse while the colour page shows; a drag keeps picking at the rim. */
	public static void setMouseColorSelection(int mouseX, int mouseY, int realWidth, int height) {
		if (CreationMenu.colPage < 0 || CreationMenu.showingWalkThrough) return;
		float unitX = CreationMenu.displayScaleX * CreationMenu.displayScaleY, unitY = CreationMenu.displayScaleY * CreationMenu.displayScaleY;
		// The wheel's top-left corner sits at 73.6% of the width and 52% of the height; the
		// offsets from it are then divided into wheel units.
		double posX = (mouseX - realWidth * 0.736D) / unitX;
		double posY = (mouseY - height * 0.52D) / unitY;
		double dx = posX - wheelCenter, dy = posY - wheelCenter, distance = Math.sqrt(dx * dx + dy * dy);
		// Clicks more than 65 units from the centre are ignored unless a drag is running; a drag
		// past the rim is pulled back onto it along the same direction, so the hue follows the
		// mouse at full saturation.
		if (distance > wheelCenter && !CreationMenu.isDraggingColorSelection) return;
		if (distance > wheelRadius) {
			posX = wheelCenter + dx / distance * wheelRadius;
			posY = wheelCenter + dy / distance * wheelRadius;
		}
		// Any accepted pick starts or continues a drag.
		CreationMenu.isDraggingColorSelection = true;
		setColorSelection((int) Math.round(posX), (int) Math.round(posY), true);
	}

	/** Moves the wheel marker to posX/posY (-1 for none) and applies the colour there. */
	public static void setColorSelection(int posX, int posY, boolean fromMouse) {
		if (posX == -1 || posY == -1) return;
		CreationMenu.curColSelectedX = posX;
		CreationMenu.curColSelectedY = posY;
		setColorInt(getColorSelection(posX, posY));
	}

	/** The brightness slider moved: the picked colour takes the new brightness. */
	public static void setColorBri(float value) {
		CreationMenu.brightnessSlider = Math.max(0F, Math.min(1F, value));
		// With a marker, the colour is picked again at the marker with the new brightness. Without
		// one, the colour's hue and saturation are kept and only its brightness replaced, and an
		// off colour (-1) is left alone.
		if (CreationMenu.curColSelectedX != -1 && CreationMenu.curColSelectedY != -1) {
			setColorInt(getColorSelection(CreationMenu.curColSelectedX, CreationMenu.curColSelectedY));
		} else {
			int color = getTargetColor();
			if (color == -1) return;
			float[] hsb = GLUtils.hsbFromColor(color);
			setColorInt(GLUtils.colorFromHSB(hsb[0], hsb[1], CreationMenu.brightnessSlider * getBrightnessLimit()));
		}
	}

	/** Hides the wheel marker (the colour did not come from the wheel). */
	public static void resetColorSelection() {
		CreationMenu.curColSelectedX = -1;
		CreationMenu.curColSelectedY = -1;
	}

	/** Applies a swatch and moves the marker and brightness to it. */
	public static void setPresetColor(int color) {
		setColorInt(color);
		CreationMenu.presetCol = color;
		// Marker and slider are set from the stored, possibly capped colour; presetCol and
		// presetBri remember the swatch and the brightness it gave.
		getColorSelectionCurrent();
		CreationMenu.presetBri = CreationMenu.brightnessSlider;
	}

	/** Puts the marker and the brightness slider on the colour being edited. */
	public static void getColorSelectionCurrent() {
		int color = getTargetColor();
		if (color == -1) {
			resetColorSelection();
			return;
		}
		float[] hsb = GLUtils.hsbFromColor(color);
		// The inverse of getColorSelection: hue is the angle and saturation the distance, so hue 0
		// at full saturation lands at (129, 65).
		double angle = hsb[0] * Math.PI * 2D, distance = hsb[1] * wheelRadius;
		CreationMenu.curColSelectedX = (int) Math.round(wheelCenter + Math.cos(angle) * distance);
		CreationMenu.curColSelectedY = (int) Math.round(wheelCenter + Math.sin(angle) * distance);
		getColorInt();
	}

	/** Sets the brightness slider from the colour being edited. */
	public static void getColorInt() {
		int color = getTargetColor();
		float limit = getBrightnessLimit();
		// The slider shows brightness relative to the limit: a stored brightness of 0.15 on a page
		// capped at 0.3 shows 0.5, and an off colour shows 1.
		CreationMenu.brightnessSlider = color == -1 ? 1F : Math.min(1F, GLUtils.hsbFromColor(color)[2] / limit);
		// The slider widget is updated only when it exists.
		if (CreationMenu.sliderBrightness != null) CreationMenu.sliderBrightness.sliderValue = CreationMenu.brightnessSlider;
	}

	/** The colour on the current colour page and part, -1 when it is off. */
	static int getTargetColor() {
		int colPage = CreationMenu.colPage;
		// While the Ki formulator is open, its colour switch picks among its three colours and the
		// creator's pages are ignored.
		if (KiFormulator.isOpen) return KiFormulator.colorSwitch == 1 ? KiFormulator.color2 : KiFormulator.colorSwitch == 2 ? KiFormulator.color3 : KiFormulator.color;
		switch (colPage) {
		// bodyColorSwitch 1 to 3 picks a sub colour and anything else the main colour;
		// eyeColorSwitch works the same way in case 7.
		case 0: return CharacterCreation.bodyColorSwitch == 1 ? CharacterCreation.bodyColorSub1 : CharacterCreation.bodyColorSwitch == 2 ? CharacterCreation.bodyColorSub2 : CharacterCreation.bodyColorSwitch == 3 ? CharacterCreation.bodyColorSub3 : CharacterCreation.bodyColor;
		case 1: return CharacterCreation.tailColor;
		case 2: return CharacterCreation.underwearColor;
		case 3: return CharacterCreation.socksColor;
		case 4: return CharacterCreation.hairColor;
		case 5: return CharacterCreation.hairColor2;
		case 6: return CharacterCreation.facialHairColor;
		case 7: return CharacterCreation.eyeColorSwitch == 1 ? CharacterCreation.eyeLColor : CharacterCreation.eyeColorSwitch == 2 ? CharacterCreation.eyeRColor : CharacterCreation.eyeBothColor;
		case 8: return CharacterCreation.mouthColor;
		case 9: return CharacterCreation.auraColor;
		case 10: return CharacterCreation.auraColor2;
		default: return -1;
		}
	}

	/** Stores color as the colour of the current page and part, capped for the race. */
	public static void setColorInt(int color) {
		// Only the 24 colour bits are kept, so a value of -1 is stored as white.
		color &= 0xFFFFFF;
		int colPage = CreationMenu.colPage;
		if (KiFormulator.isOpen) {
			if (KiFormulator.colorSwitch == 1) KiFormulator.color2 = color;
			else if (KiFormulator.colorSwitch == 2) KiFormulator.color3 = color;
			else KiFormulator.color = color;
			return;
		}
		// The cap is applied before storing, so the stored colour never passes the page's limit,
		// even when it comes from a swatch.
		if (canBrightnessLimit(colPage, CharacterCreation.rc)) color = capBrightness(color, colPage == 5, colPage == 1);
		switch (colPage) {
		case 0:
			if (CharacterCreation.bodyColorSwitch == 1) CharacterCreation.bodyColorSub1 = color;
			else if (CharacterCreation.bodyColorSwitch == 2) CharacterCreation.bodyColorSub2 = color;
			else if (CharacterCreation.bodyColorSwitch == 3) CharacterCreation.bodyColorSub3 = color;
			else CharacterCreation.bodyColor = color;
			break;
		case 1: CharacterCreation.tailColor = color; break;
		case 2: CharacterCreation.underwearColor = color; break;
		case 3: CharacterCreation.socksColor = color; break;
		case 4: CharacterCreation.hairColor = color; break;
		case 5: CharacterCreation.hairColor2 = color; break;
		case 6: CharacterCreation.facialHairColor = color; break;
		// Setting both eyes also overwrites the left and right colours.
		case 7:
			if (CharacterCreation.eyeColorSwitch == 1) CharacterCreation.eyeLColor = color;
			else if (CharacterCreation.eyeColorSwitch == 2) CharacterCreation.eyeRColor = color;
			else CharacterCreation.eyeBothColor = CharacterCreation.eyeLColor = CharacterCreation.eyeRColor = color;
			break;
		case 8: CharacterCreation.mouthColor = color; break;
		case 9: CharacterCreation.auraColor = color; break;
		case 10: CharacterCreation.auraColor2 = color; break;
		}
	}

	/** Saiyan hair, facial hair and tail, and Arcosian horns, cannot be bright. */
	public static boolean canBrightnessLimit(int colPage, int rc) {
		return (rc == 1 && (colPage == 1 || colPage == 4 || colPage == 5 || colPage == 6)) || (rc == 4 && colPage == 4);
	}

	public static float getBrightnessLimit() {
		int colPage = CreationMenu.colPage;
		if (KiFormulator.isOpen || !canBrightnessLimit(colPage, CharacterCreation.rc)) return 1F;
		// These limits match the ones capBrightness uses for the same pages, so the slider at 1
		// gives exactly the cap.
		return colPage == 5 ? 0.5F : colPage == 1 ? 0.45F : 0.3F;
	}

	public static int capBrightness(int color) {
		return capBrightness(color, false, false);
	}

	/** The colour with its brightness held to the limit (0.5 for a second hair colour, 0.45 a tail, else 0.3). */
	public static int capBrightness(int color, boolean secondHair, boolean tail) {
		float limit = secondHair ? 0.5F : tail ? 0.45F : 0.3F;
		float[] hsb = GLUtils.hsbFromColor(color);
		// A colour at or below the limit is kept; a brighter one keeps its hue and saturation and
		// drops to the limit, so brightness 0.8 on a tail becomes 0.45.
		if (hsb[2] <= limit) return color & 0xFFFFFF;
		return GLUtils.colorFromHSB(hsb[0], hsb[1], limit);
	}

	public static int getColorSelectionFromDecimal(int color) {
		return color & 0xFFFFFF;
	}

	/** A stored colour as shown on colPage: capped when the race limits that page. */
	public static int getColorSelectionFromDecimal(int color, int colPage, int rc, boolean limit) {
		color &= 0xFFFFFF;
		// Shows a stored colour the way its colour page would store it; with limit false only the
		// top byte is cleared.
		return limit && canBrightnessLimit(colPage, rc) ? capBrightness(color, colPage == 5, colPage == 1) : color;
	}

	// Form colours, from the colour code the form's name starts with.

	static final int[] chatColors = { 0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA, 0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF };

	/** -1 when the form of rc/st has no colour (its base). */
	static int getFormNameColor(int rc, int st, int st2, boolean altForm, boolean raceState) {
		// A base form (st 0, no race state) has no colour, and its name is not looked up.
		if (st == 0 && !raceState) return -1;
		String name = BridgeUtils.getFormName(0, rc, 0, altForm ? 2 : 0, altForm, false, raceState, false, st, st2);
		// The scan stops one before the end so a section sign always has a code after it, and the
		// first valid code wins: "§eName" gives 0xFFFF55, and a sign with an unknown code is
		// passed over.
		for (int i = 0; name != null && i < name.length() - 1; i++) {
			if (name.charAt(i) == '\u00a7') {
				int code = "0123456789abcdef".indexOf(Character.toLowerCase(name.charAt(i + 1)));
				if (code >= 0) return chatColors[code];
			}
		}
		return -1;
	}

	/**
	 * type 0 hair, 1 eye, 2 aura, 3 second aura, 4 eye white. The base form keeps color; a form
	 * takes its colour, eyes of a golden form turn teal and the eye white and second aura stay.
	 */
	public static int getFormColor(int type, int color, int rc, int st, int st2, boolean altForm, boolean raceState) {
		int formColor = getFormNameColor(rc, st, st2, altForm, raceState);
		// Any type other than 1, 3 and 4 takes the form colour unchanged, as hair and aura do.
		if (formColor == -1 || type == 3 || type == 4) return color;
		if (type == 1) return formColor == 0xFFFF55 || formColor == 0xFFAA00 ? 0x2DD8C8 : formColor;
		return formColor;
	}

	public static int getFormColorGradual(EntityPlayer player, int color, int formColor, float rate) {
		// rate is clamped to 0..1 before mixing, and the result keeps only the 24 colour bits.
		return GLUtils.mixColorInt(color, formColor, Math.max(0F, Math.min(1F, rate))) & 0xFFFFFF;
	}

	/** Lightning of a form: its colour paled with white; pale blue when it has none. */
	public static int getLightningColor(Entity entity, int rc, int st, int st2) {
		int formColor = getFormNameColor(rc, st, st2, false, false);
		// Alt forms and race states are not passed here, so lightning follows the plain form.
		return formColor == -1 ? 0x8FE3FF : GLUtils.mixColorInt(formColor, 0xFFFFFF, 0.5D) & 0xFFFFFF;
	}

	/** God embers take the form's colour, or ember orange. */
	public static int getEmberColor(Entity entity, int rc, int st, int st2) {
		int formColor = getFormNameColor(rc, st, st2, false, false);
		return formColor == -1 ? 0xFF5A2A : formColor;
	}

	/** Ki stars: 1 gold, 2 blue, 3 pink; 10..15 crate tiers (low, mid, high, god, vote, golden). */
	public static int getStarColor(Entity entity, int type) {
		// Types not listed, 1 and 15 among them, fall to gold.
		switch (type) {
		case 2: return 0x5AC8FF;
		case 3: return 0xFF5ACD;
		case 10: return 0xA8A8A8;
		case 11: return 0x5AFF7A;
		case 12: return 0x5A8AFF;
		case 13: return 0xFF3A3A;
		case 14: return 0xB05AFF;
		default: return 0xFFD94A;
		}
	}

	// Zoom and progress

	public static void setCharZoom() {
		CreationMenu.charZoom = 1F;
	}

	public static void changeCharZoom(boolean zoomIn, float amount) {
		// Zoom is kept between 0.5 and 3; a step past either end stops at that end.
		CreationMenu.charZoom = Math.max(0.5F, Math.min(3F, CreationMenu.charZoom + (zoomIn ? amount : -amount)));
	}

	/** Keeps the character as made so far and writes it to the auto save preset. */
	public static void setCharacterDataProgress() {
		// The data string is rebuilt from the current creator fields before saving, so the save
		// holds the latest picks.
		CharacterCreation.characterCreationData = getCharacterCreationData();
		FileWalker.saveCharacterPreset(false, true);
	}

	// Walkthrough

	static String[] walkThroughPages = {
		"Pick your Race, Class and Preset here.%Each Race plays differently, read their descriptions!",
		"Shape your Body: type, markings, size, scars and clothing.%Pick colours on the wheel or from the swatches.",
		"Style your Face and Hair.%The Hair Editor lets you change every strand.",
		"Choose your Aura colours and preview your Forms.",
		"Name your Character and press Enter to validate it,%then Confirm and Finish." };

	/** The guide for where the player is, or null when there is nothing left to show. */
	public static String getWalkThroughText() {
		String text = null;
		int page = CreationMenu.page;
		// Checks run in order and the first match wins: the remake notice, then the welcome, then
		// the preset page (-1), the mastery page (-2), and last the guide for a normal page the
		// player has not yet passed.
		if (CharacterCreation.characterRemake) text = "Your Character is being remade.%Everything you pick replaces your old look.";
		else if (CreationMenu.walkThroughWelcome) text = "Welcome to Character Creation!%This guide shows you each page, or skip it.";
		else if (page == -1 && !CreationMenu.walkThroughPreset) text = "Save your Character or Hair to a Preset slot,%or load one you made before.";
		else if (page == -2 && !CreationMenu.walkThroughMastery) text = "Choose whether to carry your Form Mastery%over to your new Race.";
		else if (page >= 0 && page < walkThroughPages.length && page > CreationMenu.walkThroughProgress) text = walkThroughPages[page];
		// "%" in these texts marks a line break and becomes the system line separator.
		return text == null ? null : text.replace("%", System.lineSeparator());
	}

	public static void validateWalkThroughOpen() {
		boolean changeOnly = CharacterCreation.personaChange || CharacterCreation.faceChange || CharacterCreation.nameChange || CharacterCreation.fromHairEditor;
		// Sessions that only change the persona, face or name, or that come from the hair editor,
		// never open the guide; otherwise it opens while it has text and was not skipped.
		CreationMenu.walkThroughOpen = !changeOnly && !CreationMenu.skippedWalkThrough && getWalkThroughText() != null;
	}

	// Clean up

	/** Removes the aura preview entities once neither editor is open (or always when forced). */
	public static void creationCleanUp(boolean force) {
		if (!force && (CharacterCreation.isOpen || HairEditor.isOpen || KiFormulator.isOpen)) return;
		for (Entity entity : CharacterCreation.entityForAura) entity.func_70106_y();
		for (Entity entity : CharacterCreation.entityForAura2) entity.func_70106_y();
		CharacterCreation.entityForAura.clear();
		CharacterCreation.entityForAura2.clear();
	}

	/** Starts character creation over (restart or character switch). */
	public static void allCleanUp() {
		// Forced, so the previews are removed even while a screen is still open.
		creationCleanUp(true);
		CharacterCreation.defaultsSet = false;
		CharacterCreation.finishConfirmation = 0;
		CharacterCreation.nameText = null;
		CharacterCreation.characterCreationData = "";
		CreationMenu.page = 0;
		CreationMenu.subPage = 0;
		CreationMenu.colPage = -1;
		// The guide reopens at the welcome with no progress.
		CreationMenu.walkThroughOpen = true;
		CreationMenu.walkThroughWelcome = true;
		CreationMenu.skippedWalkThrough = false;
		CreationMenu.walkThroughProgress = 0;
		CreationMenu.walkThroughSubProgress = 0;
		resetColorSelection();
		Body.bodyEntryList.clear();
	}

	// Character data string

	public static String getCharacterCreationData() {
		StringBuilder data = new StringBuilder();
		// Race section: rc, then pre and cls joined by "_" in one element, then st and st2, for
		// example "1,0_2,0,0".
		data.append(CharacterCreation.rc).append(',').append(CharacterCreation.pre).append('_').append(CharacterCreation.cls).append(',').append(CharacterCreation.st).append(',').append(CharacterCreation.st2);
		data.append('/');
		// Colours are written as decimal ints, so element 0 can read "0_16107941_0_0_0_0.5" for
		// body type 0, skin 0xF5C9A5 and muscle 0.5.
		data.append(CharacterCreation.body).append('_').append(CharacterCreation.bodyColor).append('_').append(CharacterCreation.bodyColorSub1).append('_').append(CharacterCreation.bodyColorSub2).append('_').append(CharacterCreation.bodyColorSub3).append('_').append(decimal(CharacterCreation.muscleSlider));
		data.append(',').append(CharacterCreation.bodySubType);
		data.append(',').append(decimal(CharacterCreation.heightSlider));
		data.append(',').append(decimal(CharacterCreation.widthSlider)).append('_').append(decimal(CharacterCreation.depthSlider));
		data.append(',').append(CharacterCreation.bodySize).append('_').append(CharacterCreation.tailColor);
		data.append(',').append(CharacterCreation.scarring).append('_').append(CharacterCreation.scarring2).append('_').append(CharacterCreation.scarring3).append('_').append(decimal(CharacterCreation.bodyScarSlider));
		data.append(',').append(CharacterCreation.underwear).append('_').append(CharacterCreation.underwearColor);
		data.append(',').append(CharacterCreation.socks).append('_').append(CharacterCreation.socksColor);
		// A breast value of 0 or above makes a ninth body element, which the reader detects by
		// counting elements.
		if (CharacterCreation.breastSlider >= 0) data.append(',').append(decimal(CharacterCreation.breastSlider));
		data.append('/');
		data.append(CharacterCreation.hair).append('_').append(CharacterCreation.hairColor);
		data.append(',').append(CharacterCreation.hair2);
		data.append(',').append(CharacterCreation.hairLine);
		data.append(',').append(CharacterCreation.facialHair).append('_').append(CharacterCreation.facialHairColor);
		data.append(',').append(CharacterCreation.eyes).append('_').append(CharacterCreation.eyeLColor).append('_').append(CharacterCreation.eyeRColor).append('_').append(CharacterCreation.eyeBothColor);
		data.append(',').append(CharacterCreation.nose);
		data.append(',').append(CharacterCreation.mouth).append('_').append(CharacterCreation.mouthColor);
		data.append(',').append(CharacterCreation.facialScar).append('_').append(CharacterCreation.facialScar2).append('_').append(CharacterCreation.facialScar3).append('_').append(decimal(CharacterCreation.faceScarSlider));
		data.append(',').append(CharacterCreation.hairGradient).append('_').append(CharacterCreation.hairColor2);
		data.append(',').append(CharacterCreation.ears);
		data.append('/');
		data.append(CharacterCreation.auraColor).append(',').append(CharacterCreation.auraColor2).append(',').append(CharacterCreation.auraType);
		data.append('/');
		// The name is the typed name, else the client player's name, else empty.
		data.append(CharacterCreation.nameText != null ? CharacterCreation.nameText : Main.mc.field_71439_g != null ? Main.mc.field_71439_g.func_70005_c_() : "");
		return data.toString();
	}

	static String decimal(float value) {
		// Rounds to three places before printing: 0.12345 becomes "0.123" and 0.5 stays "0.5".
		return Float.toString(Math.round(value * 1000F) / 1000F);
	}

	/**
	 * Checks data and, when apply is set, loads it into the creator. Bad data is reported to the
	 * player and gives false.
	 */
	public static boolean setCharacterCreationData(boolean apply, String data) {
		// Nothing is changed on bad data whether or not apply is set; the message is shown only
		// when apply is set.
		String problem = getCharacterDataProblem(data);
		if (problem != null) {
			if (apply) CharacterCreation.setMessage("That Character Code is not valid (" + problem + ")", true);
			return false;
		}
		if (!apply) return true;
		String race = getCharacterRaceData(data), body = getCharacterBodyData(data), face = getCharacterFaceData(data), aura = getCharacterAuraData(data);
		CharacterCreation.rc = getSubData(race, 0);
		CharacterCreation.pre = getSubData(race, 1);
		// cls sits after pre in element 1 of the race section, so it is read as that element's
		// second value.
		CharacterCreation.cls = getSubDataColor(race, 1);
		CharacterCreation.st = getSubData(race, 2);
		CharacterCreation.st2 = getSubData(race, 3);
		CharacterCreation.body = getSubData(body, 0);
		CharacterCreation.bodyColor = getSubDataColor(body, 0, 0);
		CharacterCreation.bodyColorSub1 = getSubDataColor(body, 0, 1);
		CharacterCreation.bodyColorSub2 = getSubDataColor(body, 0, 2);
		CharacterCreation.bodyColorSub3 = getSubDataColor(body, 0, 3);
		// Value indexes passed here are shifted by one, so index 4 of element 0 reads its sixth
		// value, muscle, and index 0 reads the first value after the option.
		CharacterCreation.muscleSlider = getSubDataDecimal(body, 0, 4);
		CharacterCreation.bodySubType = getSubData(body, 1);
		CharacterCreation.heightSlider = (float) getSubDataDecimal(body, 2);
		CharacterCreation.widthSlider = (float) getSubDataDecimal(body, 3);
		// Depth is the second value of element 3, after width.
		CharacterCreation.depthSlider = getSubDataDecimal(body, 3, 0);
		CharacterCreation.bodySize = getSubData(body, 4);
		CharacterCreation.tailColor = getSubDataColor(body, 4);
		CharacterCreation.scarring = getSubData(body, 5);
		CharacterCreation.scarring2 = getSubDataColor(body, 5, 0);
		CharacterCreation.scarring3 = getSubDataColor(body, 5, 1);
		CharacterCreation.bodyScarSlider = getSubDataDecimal(body, 5, 2);
		CharacterCreation.underwear = getSubData(body, 6);
		CharacterCreation.underwearColor = getSubDataColor(body, 6);
		CharacterCreation.socks = getSubData(body, 7);
		CharacterCreation.socksColor = getSubDataColor(body, 7);
		// A body with only eight elements gets -1 again, so the value stays out of the string when
		// it is written back.
		CharacterCreation.breastSlider = body.split(",").length >= 9 ? (float) getSubDataDecimal(body, 8) : -1;
		CharacterCreation.hair = getSubData(face, 0);
		CharacterCreation.hairColor = getSubDataColor(face, 0);
		CharacterCreation.hair2 = getSubData(face, 1);
		CharacterCreation.hairLine = getSubData(face, 2);
		CharacterCreation.facialHair = getSubData(face, 3);
		CharacterCreation.facialHairColor = getSubDataColor(face, 3);
		CharacterCreation.eyes = getSubData(face, 4);
		CharacterCreation.eyeLColor = getSubDataColor(face, 4, 0);
		CharacterCreation.eyeRColor = getSubDataColor(face, 4, 1);
		CharacterCreation.eyeBothColor = getSubDataColor(face, 4, 2);
		CharacterCreation.nose = getSubData(face, 5);
		CharacterCreation.mouth = getSubData(face, 6);
		CharacterCreation.mouthColor = getSubDataColor(face, 6);
		CharacterCreation.facialScar = getSubData(face, 7);
		CharacterCreation.facialScar2 = getSubDataColor(face, 7, 0);
		CharacterCreation.facialScar3 = getSubDataColor(face, 7, 1);
		CharacterCreation.faceScarSlider = getSubDataDecimal(face, 7, 2);
		CharacterCreation.hairGradient = getSubData(face, 8);
		// The gradient slider is the gradient over hairGradientCount, so gradient 5 gives 1.
		CharacterCreation.hairGradientSlider = CharacterCreation.hairGradient / hairGradientCount;
		CharacterCreation.hairColor2 = getSubDataColor(face, 8);
		CharacterCreation.ears = getSubData(face, 9);
		// Aura colours and type are each the first value of their element.
		CharacterCreation.auraColor = getSubData(aura, 0);
		CharacterCreation.auraColor2 = getSubData(aura, 1);
		CharacterCreation.auraType = getSubData(aura, 2);
		String name = getCharacterNameData(data);
		// An empty name section becomes null, which getCharacterCreationData later replaces with
		// the player's name.
		CharacterCreation.nameText = name.isEmpty() ? null : name;
		CharacterCreation.defaultsSet = true;
		return true;
	}

	/** What is wrong with data, or null when it is a full character. */
	static String getCharacterDataProblem(String data) {
		if (data == null || data.trim().isEmpty()) return "empty";
		// Split with limit -1 keeps empty trailing sections, so "a/b/c/d/" counts 5 with an empty
		// name while "a/b/c/d" counts 4.
		String[] sections = data.trim().split("/", -1);
		if (sections.length != 5) return "needs 5 parts, has " + sections.length;
		// Minimum element counts for race, body, face and aura; the name section is not checked.
		int[] minimum = { 4, 8, 10, 3 };
		for (int section = 0; section < 4; section++) {
			String[] elements = sections[section].split(",");
			if (elements.length < minimum[section]) return "part " + (section + 1) + " is short";
			// Every value of these four sections must be an integer or a decimal with a point,
			// optionally negative: "-1" and "0.5" pass, while "1e3" and ".5" fail.
			for (String element : elements)
				for (String value : element.split("_"))
					if (!value.matches("-?\\d+(\\.\\d+)?")) return "\"" + value + "\" is not a number";
		}
		int rc = getSubData(sections[0], 0), pre = getSubData(sections[0], 1);
		// Race and preset must lie in 0..rcCount and 0..preCount; class, form and the other values
		// are not range checked.
		if (rc < 0 || rc > rcCount) return "unknown race " + rc;
		if (pre < 0 || pre > preCount) return "unknown preset " + pre;
		return null;
	}

	static boolean invalidDataReported = false;

	/** The client's own data is checked once; a bad one is logged. */
	public static void validateCharacterData(String data) {
		String problem = getCharacterDataProblem(data);
		// "0" is never logged, and a bad value is logged only once, until a good one clears the
		// flag.
		if (problem != null && !"0".equals(data) && !invalidDataReported) {
			invalidDataReported = true;
			Main.logger.warn("Character data is not valid (" + problem + "): " + data);
		} else if (problem == null) invalidDataReported = false;
	}

	static String getSection(String data, int section) {
		if (data == null) return "";
		String[] sections = data.split("/", -1);
		// Missing sections read as empty.
		return section < sections.length ? sections[section] : "";
	}

	public static String getCharacterRaceData(String data) { return getSection(data, 0); }
	public static String getCharacterBodyData(String data) { return getSection(data, 1); }
	public static String getCharacterFaceData(String data) { return getSection(data, 2); }
	public static String getCharacterAuraData(String data) { return getSection(data, 3); }
	public static String getCharacterNameData(String data) { return getSection(data, 4); }

	/** Value index of element index in a section; missing or bad values read as 0. */
	static String getValue(String section, int element, int index) {
		if (section == null) return "0";
		String[] elements = section.split(",");
		if (element >= elements.length) return "0";
		String[] values = elements[element].split("_");
		// An empty value also reads as "0", so "5__3" gives "0" at index 1.
		return index < values.length && !values[index].isEmpty() ? values[index] : "0";
	}

	public static int getSubData(String section, int element) {
		// Parsed as a double and truncated, so "2.9" reads as 2 and "-1.5" as -1.
		try { return (int) Double.parseDouble(getValue(section, element, 0)); } catch (NumberFormatException e) { return 0; }
	}

	public static int getSubDataColor(String section, int element) {
		return getSubDataColor(section, element, 0);
	}

	public static int getSubDataColor(String section, int element, int index) {
		// index 0 here is the value after the element's first, so colours are read one position
		// after the option they belong to.
		try { return (int) Double.parseDouble(getValue(section, element, index + 1)); } catch (NumberFormatException e) { return 0; }
	}

	public static double getSubDataDecimal(String section, int element) {
		try { return Double.parseDouble(getValue(section, element, 0)); } catch (NumberFormatException e) { return 0D; }
	}

	public static float getSubDataDecimal(String section, int element, int index) {
		try { return Float.parseFloat(getValue(section, element, index + 1)); } catch (NumberFormatException e) { return 0F; }
	}

	// Name

	static final String allowedNameCharacters = "[A-Za-z0-9 '\\-.]+";

	/** Why name cannot be a character name, or null when it can. */
	static String getNameProblem(String name) {
		// Checks run in order and the first failing one is reported: "  Bo" trims to 2 characters
		// and fails here, while "7-11" passes all but the letter check.
		if (name == null || name.trim().length() < 3) return "Your name needs at least 3 characters";
		// The length limit counts the untrimmed name, but a leading or trailing space is refused
		// by the next check anyway.
		if (name.length() > 22) return "Your name can have at most 22 characters";
		if (!name.equals(name.trim()) || name.contains("  ")) return "Your name cannot start or end with a space or have two in a row";
		if (!name.matches(allowedNameCharacters)) return "Your name can only use letters, numbers, spaces and ' - .";
		if (!name.matches(".*[A-Za-z].*")) return "Your name needs a letter";
		return null;
	}

	/**
	 * Checks the name typed on the finalize page. A good name is kept and unlocks Confirm, and the
	 * server is asked to check it too (its answer arrives as "charName:"); a bad one is refused
	 * with the reason.
	 */
	public static void validateCharacterName() {
		if (CharacterCreation.nameTextBox == null) return;
		String name = CharacterCreation.nameTextBox.func_146179_b();
		String problem = getNameProblem(name);
		if (problem != null) {
			// A refused name also clears the stored one and takes back confirmation.
			CharacterCreation.nameText = null;
			CharacterCreation.finishConfirmation = 0;
			CharacterCreation.setMessage(problem, true);
			return;
		}
		CharacterCreation.nameText = name;
		CharacterCreation.finishConfirmation = 1;
		CharacterCreation.setMessage("Your Character Name is now " + name, false);
		// The name is kept locally before the server answers; receiveCharacterName can still take
		// it back.
		BridgePD.tellServer("charName:" + name);
	}

	/** The server's answer to a name: "charName:<name>" keeps it, an invalid-phrase answer refuses it. */
	public static void receiveCharacterName(String packet) {
		// The prefix is optional: a packet without it is used whole.
		String name = packet.startsWith("charName:") ? packet.substring("charName:".length()) : packet;
		// The answer replaces the stored name even when it is refused, so nameText then holds the
		// server's message text.
		CharacterCreation.nameText = name;
		if (name.contains("invalid")) {
			CharacterCreation.finishConfirmation = 0;
			CharacterCreation.setMessage(name, true);
		}
	}

	/** A character name is shown over a player when it is set and is not just the account name. */
	public static boolean hasCharacterName(String playerName, String characterName) {
		// The account comparison ignores case, so a name differing from the account name only in
		// case is not shown.
		return characterName != null && !characterName.isEmpty() && !characterName.equals("0") && !characterName.equals("N/A") && !characterName.equalsIgnoreCase(playerName);
	}

	/** Sends the finished character and its hair to the server. */
	public static void sendCharacterData() {
		String data = getCharacterCreationData();
		CharacterCreation.characterCreationData = data;
		// The data is also kept in characterCreationData, and the hair code is sent right after
		// the character.
		BridgePD.tellServer("characterData:" + data);
		HairEditor.saveHairCodeServer();
	}
}
