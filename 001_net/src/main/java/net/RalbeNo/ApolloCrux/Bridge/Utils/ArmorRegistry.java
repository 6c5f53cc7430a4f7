/*
 * Defines the mod's armor and clothing items, along with lookup tables and helpers that turn a
 * piece's numeric type and subtype into a colored display name, a collection label and texture
 * paths. registerArmor builds every piece set by set, stamping each one with the current values of
 * the shared static type and subType fields. It then hands the finished pieces to FML's
 * GameRegistry under fixed names. The name and id tables are indexed first by a gear category (0
 * armor, 1 clothing, 2 event), then by the type and subtype after convertTypeID and
 * convertSubTypeID shrink them to array positions. The texture helpers work in the other
 * direction: getGearTypeFromTexture turns a texture name into a type, and getGearSubTexturePath
 * turns a type into a folder. Because subtypes are handed out by counting, a set's position inside
 * its block in registerArmor has to match its position in the gearNames and gearIds rows.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.util.EnumHelper;

/**
 * Every member is static, so the tables, the counters and the item fields are process-wide state
 * shared by all callers. The item fields stay null until registerArmor has run. The lookup and
 * path methods read only their arguments, so they can be called at any time.
 */
public class ArmorRegistry {

	/**
	 * Shared material for every ClothingSetup and ArmorSetup piece built in registerArmor; the
	 * headwear at the end is the one piece built without it. EnumHelper adds a new ArmorMaterial
	 * enum constant named GI with durability factor -1, a reduction of 20 for each of the four
	 * slots (helmet, chest, legs, boots in vanilla order) and enchantability 50. Because it is a
	 * static initializer, the constant exists as soon as the class loads, before registerArmor is
	 * called.
	 */
	public static final ItemArmor.ArmorMaterial mat = EnumHelper.addArmorMaterial("GI", -1, new int[]{20,20,20,20}, 50);

	/**
	 * Short aliases for chat formatting codes used to build the names in gearNames. Each name puts
	 * a color code in front of each word group, so concatenation order decides which word gets
	 * which color. For example, gold then "Goku " then dark_blue then "Chest" shows the set name
	 * in gold and the piece word in dark blue.
	 */
	static final EnumChatFormatting dark_red = EnumChatFormatting.DARK_RED, red = EnumChatFormatting.RED, gold = EnumChatFormatting.GOLD, yellow = EnumChatFormatting.YELLOW, dark_green = EnumChatFormatting.DARK_GREEN, green = EnumChatFormatting.GREEN;
	static final EnumChatFormatting aqua = EnumChatFormatting.AQUA, dark_aqua = EnumChatFormatting.DARK_AQUA, dark_blue = EnumChatFormatting.DARK_BLUE, blue = EnumChatFormatting.BLUE;
	static final EnumChatFormatting light_purple = EnumChatFormatting.LIGHT_PURPLE, dark_purple = EnumChatFormatting.DARK_PURPLE;
	static final EnumChatFormatting white = EnumChatFormatting.WHITE, gray = EnumChatFormatting.GRAY, dark_gray = EnumChatFormatting.DARK_GRAY;
	/**
	 * Black is used only in the Spook GI names, where it colors the middle word.
	 */
	static EnumChatFormatting black = EnumChatFormatting.BLACK;
	/**
	 * Every name in gearNames ends with reset, so the color of a name's last word does not spill
	 * into any text appended after it in a tooltip or chat line.
	 */
	static final EnumChatFormatting reset = EnumChatFormatting.RESET;

	//Indexed by 1. GearType 2. converted TypeID 3. converted SubTypeID 4. Piece
	public static final String[][][][] gearNames = {
			//ARMOR SETS
			{
					//DBC CLOTHING
					{
							//(Cosmetic Clothing)
							{ blue+"Patroller "+yellow+"Chest"+reset, blue+"Patroller "+yellow+"Pants"+reset, blue+"Patroller "+yellow+"Boots"+reset }
					},
					//DBC ARMOR
					{
							//(Cosmetic Armor)
							{ gold+"Goku "+dark_blue+"Chest"+reset, gold+"Goku "+dark_blue+"Pants"+reset, gold+"Goku "+dark_blue+"Boots"+reset },
							{ gold+"Raditz "+gray+"Chest"+reset, gold+"Raditz "+gray+"Pants"+reset, gold+"Raditz "+gray+"Boots"+reset },
							{ gold+"Vegeta "+dark_gray+"Chest"+reset, gold+"Vegeta "+dark_gray+"Pants"+reset, gold+"Vegeta "+dark_gray+"Boots"+reset },
							{ dark_purple+"Piccolo "+blue+"Chest"+reset, dark_purple+"Piccolo "+blue+"Pants"+reset, dark_purple+"Piccolo "+blue+"Boots"+reset }
					},
					//NAMEK ARMOR
					{
							//(Cosmetic Namek)
							{ blue+"Vegeta "+aqua+"Namek "+yellow+"Chest"+reset, blue+"Vegeta "+aqua+"Namek "+yellow+"Pants"+reset, blue+"Vegeta "+aqua+"Namek "+yellow+"Boots"+reset },
							{ gold+"Krillin "+aqua+"Namek "+blue+"Chest"+reset, gold+"Krillin "+aqua+"Namek "+blue+"Pants"+reset, gold+"Krillin "+aqua+"Namek "+blue+"Boots"+reset },
							//GINYU FORCE
							{ light_purple+"Ginyu Force "+dark_gray+"B "+gray+"Chest"+reset, light_purple+"Ginyu Force "+dark_gray+"B "+gray+"Pants"+reset, light_purple+"Ginyu Force "+dark_gray+"B "+gray+"Boots"+reset },
							{ light_purple+"Ginyu Force "+white+"W "+gray+"Chest"+reset, light_purple+"Ginyu Force "+white+"W "+gray+"Pants"+reset, light_purple+"Ginyu Force "+white+"W "+gray+"Boots"+reset }
					},
					//ANDROID ARMOR
					{
							//(Cosmetic Androids)
							{ dark_aqua+"Future "+blue+"Trunks "+gray+"Chest"+reset, dark_aqua+"Future "+blue+"Trunks "+gray+"Pants"+reset, dark_aqua+"Future "+blue+"Trunks "+gray+"Boots"+reset },
							{ gold+"Goku "+dark_blue+"Yardrat "+gray+"Chest"+reset, gold+"Goku "+dark_blue+"Yardrat "+gray+"Pants"+reset, gold+"Goku "+dark_blue+"Yardrat "+gray+"Boots"+reset },
							{ blue+"Android #19 "+gold+"Chest"+reset, blue+"Android #19 "+gold+"Pants"+reset, blue+"Android #19 "+gold+"Boots"+reset },
							{ blue+"Android #20 "+gold+"Chest"+reset, blue+"Android #20 "+gold+"Pants"+reset, blue+"Android #20 "+gold+"Boots"+reset }
					},
					//CELL ARMOR
					{
							//(Cosmetic Cell)
							{ dark_aqua+"Battle Armor Chest"+reset, dark_aqua+"Battle Armor Pants"+reset, dark_aqua+"Battle Armor Boots"+reset },
							{ gold+"Android #16 Chest"+reset, gold+"Android #16 Pants"+reset, gold+"Android #16 Boots"+reset },
							{ blue+"Android #17 "+gold+"Chest"+reset, blue+"Android #17 "+gold+"Pants"+reset, blue+"Android #17 "+gold+"Boots"+reset },
							{ blue+"Android #18 "+gold+"Chest"+reset, blue+"Android #18 "+gold+"Pants"+reset, blue+"Android #18 "+gold+"Boots"+reset },
							{ blue+"Destroyed Gohan "+gold+"Chest"+reset, blue+"Destroyed Gohan "+gold+"Pants"+reset, blue+"Destroyed Gohan "+gold+"Boots"+reset }
					},
					//BABIDI'S SPACESHIPS - N/A
					{
							//(Cosmetic Babidi)
					},
					//BEEHIVE - N/A
					{
							//(Cosmetic Beehive)
					},
					//BUU-VILLE
					{
							//(Cosmetic Buu)
							{ blue+"Turles "+dark_blue+"Chest"+reset, blue+"Turles "+dark_blue+"Pants"+reset, blue+"Turles "+dark_blue+"Boots"+reset },
							{ dark_green+"Lord "+dark_purple+"Slug "+green+"Chest"+reset, dark_green+"Lord "+dark_purple+"Slug "+green+"Pants"+reset, dark_green+"Lord "+dark_purple+"Slug "+green+"Boots"+reset },
							{ light_purple+"Salza "+blue+"Chest"+reset, light_purple+"Salza "+blue+"Pants"+reset, light_purple+"Salza "+blue+"Boots"+reset }
					},
					//DBFC
					{
							//(Cosmetic DBFC)
							{ yellow+"Destroyed Goku "+blue+"Chest"+reset, yellow+"Destroyed Goku "+blue+"Pants"+reset, yellow+"Destroyed Goku "+blue+"Boots"+reset },
							{ blue+"Android #13 "+yellow+"Chest"+reset, blue+"Android #13 "+yellow+"Pants"+reset, blue+"Android #13 "+yellow+"Boots"+reset },
							{ green+"Bojack "+light_purple+"Chest"+reset, green+"Bojack "+light_purple+"Pants"+reset, green+"Bojack "+light_purple+"Boots"+reset }
					},
					//DBZ: BROLY
					{
							//(Cosmetic DBZ Broly)
							{ green+"Z "+dark_green+"Broly "+yellow+"Chest"+reset, green+"Z "+dark_green+"Broly "+yellow+"Pants"+reset, green+"Z "+dark_green+"Broly "+yellow+"Boots"+reset },
							{ dark_green+"Tapion "+gold+"Chest"+reset, dark_green+"Tapion "+gold+"Pants"+reset, dark_green+"Tapion "+gold+"Boots"+reset },
							{ red+"Metamoran "+yellow+"Chest"+reset, red+"Metamoran "+yellow+"Pants"+reset, red+"Metamoran "+yellow+"Boots"+reset }
					},
					//DBGT
					{
							//(Cosmetic DBGT)
							{ dark_aqua+"GT "+aqua+"Goku "+gold+"Chest"+reset, dark_aqua+"GT "+aqua+"Goku "+gold+"Pants"+reset, dark_aqua+"GT "+aqua+"Goku "+gold+"Boots"+reset },
							{ dark_aqua+"GT "+aqua+"Trunks "+blue+"Chest"+reset, dark_aqua+"GT "+aqua+"Trunks "+blue+"Pants"+reset, dark_aqua+"GT "+aqua+"Trunks "+blue+"Boots"+reset },
							{ dark_aqua+"GT "+aqua+"Pan "+dark_green+"Chest"+reset, dark_aqua+"GT "+aqua+"Pan "+dark_green+"Pants"+reset, dark_aqua+"GT "+aqua+"Pan "+dark_green+"Boots"+reset },
							{ dark_aqua+"GT "+aqua+"Vegeta "+red+"Chest"+reset, dark_aqua+"GT "+aqua+"Vegeta "+red+"Pants"+reset, dark_aqua+"GT "+aqua+"Vegeta "+red+"Boots"+reset },
							{ aqua+"Super "+dark_aqua+"17 "+red+"Chest"+reset, aqua+"Super "+dark_aqua+"17 "+red+"Pants"+reset, aqua+"Super "+dark_aqua+"17 "+red+"Boots"+reset },
							{ yellow+"Destroyed "+dark_aqua+"GT "+aqua+"Goku "+gold+"Chest"+reset, yellow+"Destroyed "+dark_aqua+"GT "+aqua+"Goku "+gold+"Pants"+reset, yellow+"Destroyed "+dark_aqua+"GT "+aqua+"Goku "+gold+"Boots"+reset }
					},
			},
			//CLOTHING SETS
			{
					//DRAGON BALL Z MOVIE 1
					{
					},
					//DRAGON BALL Z MOVIE 2
					{
							//(Cosmetic DBZ Movie 2)
							{ dark_green+"Tien "+green+"Chest"+reset, dark_green+"Tien "+green+"Pants"+reset, dark_green+"Tien "+green+"Boots"+reset },
							{ gold+"Krillin "+gray+"Chest"+reset, gold+"Krillin "+gray+"Pants"+reset, gold+"Krillin "+gray+"Boots"+reset }
					},
					//DRAGON BALL Z MOVIE 3
					{
							//(Cosmetic DBZ Movie 3)
							{ blue+"Bulma "+aqua+"Namek "+gray+"Chest"+reset, blue+"Bulma  "+aqua+"Namek "+gray+"Pants"+reset, blue+"Bulma "+aqua+"Namek "+gray+"Boots"+reset },
							{ green+"Nail "+aqua+"Chest"+reset, green+"Nail "+aqua+"Pants"+reset, green+"Nail "+aqua+"Boots"+reset }
					},
					//DRAGON BALL Z MOVIE 4
					{
							//(Cosmetic DBZ Movie 4)
							{ gold+"Yamcha "+gray+"Chest"+reset, gold+"Yamcha "+gray+"Pants"+reset, gold+"Yamcha "+gray+"Boots"+reset },
							{ green+"Chiaotzu "+gray+"Chest"+reset, green+"Chiaotzu "+gray+"Pants"+reset, green+"Chiaotzu "+gray+"Boots"+reset }
					},
					//DRAGON BALL Z MOVIE 5
					{
							//(Cosmetic DBZ Movie 5)
							{ gold+"Tien (Cell) "+gray+"Chest"+reset, gold+"Tien (Cell) "+gray+"Pants"+reset, gold+"Tien (Cell) "+gray+"Boots"+reset },
							{ green+"Hercule "+gray+"Chest"+reset, green+"Hercule "+gray+"Pants"+reset, green+"Hercule "+gray+"Boots"+reset }
					},
					//SPECIAL - N/A
					{
					},
					{},
					{},
					{},
					{},
					{},
			},
			//EVENT SETS
			{
					//LIMITED EVENT
					{
							//(Cosmetic Limited Events)
							{ green+"Postboy "+dark_green+"Chest"+reset, green+"Postboy "+dark_green+"Pants"+reset, green+"Postboy "+dark_green+"Boots"+reset },
							{ light_purple+"Badman Chest"+reset, light_purple+"Badman Pants"+reset, light_purple+"Badman Boots"+reset },
							{ gold+"Aloha "+yellow+"Chest"+reset, gold+"Aloha "+yellow+"Pants"+reset, gold+"Aloha "+yellow+"Boots"+reset },
							{ dark_red+"S"+white+"a"+dark_red+"n"+white+"t"+dark_red+"a "+white+"Hat"+reset, dark_red+"S"+white+"a"+dark_red+"n"+white+"t"+dark_red+"a "+white+"Chest"+reset, dark_red+"S"+white+"a"+dark_red+"n"+white+"t"+dark_red+"a "+white+"Pants"+reset, dark_red+"S"+white+"a"+dark_red+"n"+white+"t"+dark_red+"a "+white+"Boots"+reset },
							{ dark_green+"Elf "+red+"Hat"+reset, dark_green+"Elf "+red+"Chest"+reset, dark_green+"Elf "+red+"Pants"+reset, dark_green+"Elf "+red+"Boots"+reset },
							{ gold+"Spook "+black+"GI "+red+"Chest"+reset, gold+"Spook "+black+"GI "+red+"Pants"+reset, gold+"Spook "+black+"GI "+red+"Boots"+reset },
							{ light_purple+"Sugar "+aqua+"Plum "+dark_aqua+"Chest"+reset, light_purple+"Sugar "+aqua+"Plum "+dark_aqua+"Pants"+reset, light_purple+"Sugar "+aqua+"Plum "+dark_aqua+"Boots"+reset },
					},
					//GALACTIC TOURNAMENT
					{
							//(Cosmetic Galactic Tournament)
							{ white+"Goku Farmer "+yellow+"Chest"+reset, white+"Goku Farmer "+yellow+"Pants"+reset, white+"Goku Farmer "+yellow+"Boots"+reset },
							{ green+"Track Suit "+white+"Chest"+reset, green+"Track Suit "+white+"Pants"+reset, green+"Track Suit "+white+"Boots"+reset },
							{ yellow+"Galactic "+light_purple+"Patroller Chest"+reset, yellow+"Galactic "+light_purple+"Patroller Pants"+reset, yellow+"Galactic "+light_purple+" Patroller Boots"+reset }
					},
			},
	};

	//Indexed by GearType, converted TypeID and piece: "Type-SubType"
	public static String[][][] gearIds = {
			//ARMOR SETS
			{
					{ "100-1" },
					{ "101-1", "101-2", "101-3", "101-4" },
					{ "102-1", "102-2", "102-3", "102-4"},
					{ "103-1", "103-2", "103-3", "103-4"},
					{ "104-1", "104-2", "104-3", "104-4", "104-5" },
					{},
					{},
					{ "151-1", "151-2", "151-3"},
					{ "152-1", "152-2", "152-3"},
					{ "153-1", "153-2", "153-3"},
					{ "160-1", "160-2", "160-3", "160-4", "160-5", "160-6"}
			},
			//CLOTHING SETS
			{
					{},
					{ "101-101", "101-102" },
					{ "102-101", "102-102" },
					{ "103-101", "103-102" },
					{ "104-101", "104-102" },
					{},
					{},
					{},
					{},
					{},
					{}
			},
			//EVENT SETS
			{
					{ "51-101", "51-102", "51-103", "51-104", "51-105", "51-106", "51-107" },
					{ "52-101", "52-102", "52-103" }
			},
	};

	/**
	 * Turns a raw type number into the second index of gearNames and gearIds. The first index is
	 * the gear category: 0 holds eleven armor rows, 1 holds eleven clothing rows and 2 holds two
	 * event rows, and both tables share that shape. Inside category 0, rows 0 to 6 are saga types
	 * 100 to 106, rows 7 to 9 are film types 151 to 153, and row 10 is type 160. Rows 5 and 6 are
	 * empty lists in both tables.
	 */
	public static int convertTypeID(int gearType, int type) {
		// Starts at 0, so any type that no branch accepts lands on row 0 instead of failing. Any
		// gearType other than 0, 1 or 2 also lands on row 0.
		int newType = 0;

		// Worked armor cases: 102 - 100 = 2 (the Namek row), 152 - 144 = 8, 160 - 150 = 10. Type
		// 150 matches no branch, and neither does anything above 160, so both keep the default 0.
		if(gearType == 0) {
			//Convert Saga Gear (100+) to IDs starting at 0
			if(type >= 100 && type < 150) newType = (type-100);
			//Convert Film Collections Gear to IDs 7-9
			else if(type >= 151 && type < 160) newType = (type-144);
			//Set GT to Type ID 10
			else if(type == 160) newType = (type-150);
		} else if(gearType == 1) {
			// Clothing types are read in two ranges: 51 to 99 minus 51, and 100 to 149 minus 100.
			// The clothing built in registerArmor uses 101 to 104, which gives rows 1 to 4; for
			// example, 103 gives row 3, the Yamcha and Chiaotzu row. Both 51 and 100 map to row 0,
			// which is an empty list in both tables.
			if(type >= 51 && type < 100) newType = (type-51);
			else if(type >= 100 && type < 150) newType = (type-100);
		} else if(gearType == 2) {
			// Event types are the small numbers 1 and 2 used in registerArmor, so subtracting one
			// gives row 0 (the limited event sets) or row 1 (the galactic tournament sets). There
			// is no range check here, so the caller has to pass 1 or 2; a type of 0 gives -1,
			// which is not a valid array index.
			newType = type-1;
		}

		return newType;
	}

	/**
	 * Turns a raw subtype into the third index of gearNames, which is also the position inside a
	 * gearIds row. registerArmor counts armor subtypes from 1 but clothing and event subtypes from
	 * 101, so the offset depends on the category. For example, Vegeta armor, subtype 3, gives 2,
	 * and the Santa set, subtype 104, gives 3. Any other gearType returns 0, and the result is not
	 * checked against the row's length.
	 */
	public static int convertSubTypeID(int gearType, int subType) {
		int newType = 0;

		// Example in the Namek row: the white Ginyu set is the fourth one built under type 102, so
		// it has subtype 4 and reads gearNames[0][2][3], the Ginyu Force W names.
		if(gearType == 0) newType = subType-1;
		else if(gearType == 1) newType = subType-101;
		else if(gearType == 2) newType = subType-101;

		// The last index of gearNames, the piece, is not converted by any method here. Three-piece
		// sets list Chest, Pants and Boots at 0 to 2, but the Santa and Elf sets list Hat first,
		// so their chest sits at 1 rather than 0.
		return newType;
	}

	/**
	 * Builds the yellow label naming the collection a piece belongs to. The third argument is a
	 * word spliced into the generic form; for type 102 the result is "Namek Saga " + word + "
	 * Piece". Type 1 picks its label from the subtype, and type 2 always gets the general label.
	 * Any type without a case, such as 99 used for the colorGi pieces, returns null, so callers
	 * have to handle null before appending the result.
	 */
	public static String getGearType(int type, int subType, String gearType) {

		switch(type) {
			// Types 100 to 106 are the saga numbers and 151 to 153 and 160 the film and GT
			// numbers, the same values convertTypeID accepts for armor.
			case 100: return EnumChatFormatting.YELLOW+"General "+gearType+" Piece";
			case 101: return EnumChatFormatting.YELLOW+"Saiyan Saga "+gearType+" Piece";
			case 102: return EnumChatFormatting.YELLOW+"Namek Saga "+gearType+" Piece";
			case 103: return EnumChatFormatting.YELLOW+"Android Saga "+gearType+" Piece";
			case 104: return EnumChatFormatting.YELLOW+"Cell Saga "+gearType+" Piece";
			case 105: return EnumChatFormatting.YELLOW+"Babidi Saga "+gearType+" Piece";
			case 106: return EnumChatFormatting.YELLOW+"Buu Saga "+gearType+" Piece";
			case 151: return EnumChatFormatting.YELLOW+"Movie Collection #1 "+gearType+" Piece";
			case 152: return EnumChatFormatting.YELLOW+"Movie Collection #2 "+gearType+" Piece";
			case 153: return EnumChatFormatting.YELLOW+"Movie Collection #3 "+gearType+" Piece";
			case 160: return EnumChatFormatting.YELLOW+"GT "+gearType+" Piece";
			// Event type 1 chooses its label from the subtype, following the order the limited
			// sets are built in registerArmor. Subtypes 101 to 103 share one label, 104, 105 and
			// 107 share a second, and 106 has a label of its own.
			case 1: {
				switch(subType) {
					case 101: //Postboy
					case 102: //Badman
					case 103: //Aloha
						// Three cases fall through to one return, so adding a subtype to this
						// group only needs another case line above it.
						return EnumChatFormatting.YELLOW+"Limited Edition "+EnumChatFormatting.LIGHT_PURPLE+"BoG"+EnumChatFormatting.YELLOW+" Release 2020 & Anv Event";
					case 104: //Santa
					case 105: //Elf
					case 107: //Sugar Plum
						return EnumChatFormatting.YELLOW+"Limited Edition "+EnumChatFormatting.DARK_RED+"Jolly"+EnumChatFormatting.WHITE+" Yearly Release";
					case 106: //Spook GI
						return EnumChatFormatting.YELLOW+"Limited Edition "+EnumChatFormatting.GOLD+"Spook"+EnumChatFormatting.DARK_RED+" Yearly Release";
				}
				// Any other subtype under type 1, including the default 1 or an unlisted number,
				// falls back to the same generic text that types 2 and 100 use.
				return EnumChatFormatting.YELLOW+"General "+gearType+" Piece";
			}
			case 2: return EnumChatFormatting.YELLOW+"General "+gearType+" Piece";
		}

		// Reached only when no case matched, because the switch has no default branch.
		return null;
	}

	/**
	 * Armor-model texture path for a piece when only its texture name is known; the type, and with
	 * it the folder, comes from getGearTypeFromTexture. In this overload the folder depends only
	 * on that name-to-type table, not on the type the piece was built with in registerArmor.
	 */
	public static String getGearTexturePath(String texture, int armorSlot) {
		return getGearTexturePath(texture, armorSlot, getGearTypeFromTexture(texture));
	}

	/**
	 * Joins the fixed prefix, the type's folder, the texture name, an underscore, the slot number
	 * and ".png". Example: "raditz" with slot 2 and type 101 gives
	 * dbapollo:textures/armor/01_saiyan/raditz_2.png. This matches the note in registerArmor that
	 * textures end in _0 for the helmet through _3 for the boots.
	 */
	public static String getGearTexturePath(String texture, int armorSlot, int type) {
		String subPath = getGearSubTexturePath(type);

		// An unknown type gives an empty folder, so the file is looked up directly under
		// textures/armor/. For example, colorGi, which has no case in getGearTypeFromTexture,
		// gives dbapollo:textures/armor/colorGi_1.png for slot 1.
		return "dbapollo:textures/armor/"+subPath+texture+"_"+armorSlot+".png";
	}

	/**
	 * Item-icon counterpart of the two-argument getGearTexturePath. Here the slot is a string
	 * suffix instead of a number, and the type again comes from the texture name.
	 */
	public static String getItemTexturePath(String texture, String armorSlot) {
		return getItemTexturePath(texture, armorSlot, getGearTypeFromTexture(texture));
	}

	/**
	 * Unlike the armor-model path, this one has no .png extension and sits under
	 * textures/item/armor/. For "goku" with the suffix "chest" and type 101, it gives
	 * dbapollo:textures/item/armor/01_saiyan/goku_chest.
	 */
	public static String getItemTexturePath(String texture, String armorSlot, int type) {
		String subPath = getGearSubTexturePath(type);

		return "dbapollo:textures/item/armor/"+subPath+texture+"_"+armorSlot;
	}

	/**
	 * Maps a raw type to the folder segment, ending in a slash, that both path builders insert
	 * between the prefix and the texture name. Types 1 and 2, the event types, share the general
	 * folder with type 100. Any number without a case, including the 0 returned for an unmatched
	 * texture name, gives an empty string, so the path has no folder segment at all.
	 */
	public static String getGearSubTexturePath(int type) {
		switch(type) {
			case 1:
			case 2:
			case 100: return "00_general/";
			case 101: return "01_saiyan/";
			case 102: return "02_namek/";
			case 103: return "03_android/";
			case 104: return "04_cell/";
			case 105: return "05_babidi/";
			case 106: return "06_buu/";
			// The film types 151 to 153 and type 160 get their own folders, so textures for those
			// sets must be placed under the folder of the type the texture name resolves to.
			case 151: return "50_movieCollection1/";
			case 152: return "51_movieCollection2/";
			case 153: return "52_movieCollection3/";
			case 160: return "60_gt/";
		}

		return "";
	}

	/**
	 * Maps a texture base name to a raw type by exact, case-sensitive string match, so "zBroly"
	 * and "sugarPlum" must keep their capital letters. A name without a case returns 0, which
	 * getGearSubTexturePath turns into an empty folder. A null name throws NullPointerException,
	 * because a switch on a String calls hashCode first.
	 */
	public static int getGearTypeFromTexture(String texture) {
		switch(texture) {
			// Patroller goes to type 100, which getGearSubTexturePath puts in the general folder
			// together with the event types 1 and 2.
			case "patroller": return 100;

			// Limited event textures; 1 is also the type registerArmor builds these seven sets
			// with, so both overload families agree on their folder.
			case "postboy":
			case "badman":
			case "aloha":
			case "santa":
			case "elf":
			case "spook_gi":
			case "sugarPlum": return 1;

			// Galactic tournament textures, built with type 2 in registerArmor and stored in the
			// same general folder as the other event sets.
			case "goku_farmer":
			case "tracksuit":
			case "galactic_patroller": return 2;

			// Saiyan saga folder. The tien and krillin clothing shares it with the four Saiyan
			// armor sets, since registerArmor also gives the Z clothing type 101.
			case "tien":
			case "krillin":
			case "goku":
			case "raditz":
			case "vegeta":
			case "piccolo": return 101;

			// Namek folder, holding both the Namek clothing (nbulma, nail) and the Namek armor
			// sets, with the Ginyu pair told apart by their b and w prefixes.
			case "nbulma":
			case "nail":
			case "nvegeta":
			case "nkrillin":
			case "bginyu":
			case "wginyu": return 102;

			// Android folder, holding the yamcha and chiaotzu clothing and the four Android saga
			// armor sets.
			case "yamcha":
			case "chiaotzu":
			case "future_trunks":
			case "goku_yardrat":
			case "android19":
			case "android20": return 103;

			// Cell folder, holding the tien_cell and hercule clothing and the five Cell saga armor
			// sets. tien_cell is a different texture name from tien, so its files live here rather
			// than in the Saiyan folder.
			case "tien_cell":
			case "hercule":
			case "battle_armor":
			case "android16":
			case "android17":
			case "android18":
			case "dgohan": return 104;

			// Film folders: each texture name is tied to a film type only through these three
			// groups. Moving a name from one group to another moves its texture lookup to another
			// folder, whatever type registerArmor built it with.
			case "android13":
			case "bojack":
			case "salza": return 151;

			case "dgoku":
			case "metamoran":
			case "tapion": return 152;

			case "zBroly":
			case "slug":
			case "turles": return 153;

			// GT folder for all six sets built with type 160.
			case "goku_gt":
			case "trunks_gt":
			case "pan_gt":
			case "vegeta_gt":
			case "super_17":
			case "dgoku_gt": return 160;
		}

		// Unknown names end here, and 0 has no folder in getGearSubTexturePath.
		return 0;
	}

	//Array Counters
	public static int armorID = 0;
	/**
	 * Together with armorID above, these count sets as registerArmor builds them, one increment
	 * per set rather than per piece. After one run, armorID is 33, clothingID is 8 and eventSetID
	 * is 10; the colorGi pieces add to none of them. Nothing resets the counters, so a second run
	 * would continue from those totals.
	 */
	public static int clothingID = 0;
	public static int eventSetID = 0;

	//Type Sorters
	static int type = 0;
	/**
	 * type and subType are scratch values shared across registerArmor. Each block sets type and
	 * resets subType, each set passes the current pair to its pieces, and the increment after the
	 * set moves on to the next subtype. A set's subtype is therefore its position in its block,
	 * counted from 1 for armor and from 101 for clothing and event sets, and that position has to
	 * line up with the set's place in the gearNames and gearIds rows.
	 */
	static int subType = 0;

	//Simple Clothing
	public static Item postboy_chest;
	/**
	 * One field per piece of each set. Each field is assigned in registerArmor and is null before
	 * it runs, and the same objects are then passed to GameRegistry.
	 */
	public static Item postboy_legs;
	public static Item postboy_boots;

	public static Item badman_chest;
	public static Item badman_legs;
	public static Item badman_boots;

	public static Item aloha_chest;
	public static Item aloha_legs;
	public static Item aloha_boots;

	/**
	 * Santa and Elf are the only sets with a hat field, built in slot 0; the other sets have
	 * chest, legs and boots only.
	 */
	public static Item santa_hat;
	public static Item santa_chest;
	public static Item santa_legs;
	public static Item santa_boots;

	public static Item elf_hat;
	public static Item elf_chest;
	public static Item elf_legs;
	public static Item elf_boots;

	public static Item spook_gi_chest;
	public static Item spook_gi_legs;
	public static Item spook_gi_boots;

	public static Item sugarPlum_chest;
	public static Item sugarPlum_legs;
	public static Item sugarPlum_boots;

	public static Item goku_farmer_chest;
	public static Item goku_farmer_legs;
	public static Item goku_farmer_boots;

	public static Item tracksuit_chest;
	public static Item tracksuit_legs;
	public static Item tracksuit_boots;

	public static Item galactic_patroller_chest;
	public static Item galactic_patroller_legs;
	public static Item galactic_patroller_boots;

	public static Item tien_chest;
	public static Item tien_legs;
	public static Item tien_boots;

	public static Item krillin_chest;
	public static Item krillin_legs;
	public static Item krillin_boots;

	public static Item nbulma_chest;
	public static Item nbulma_legs;
	public static Item nbulma_boots;

	public static Item nail_chest;
	public static Item nail_legs;
	public static Item nail_boots;

	public static Item yamcha_chest;
	public static Item yamcha_legs;
	public static Item yamcha_boots;

	public static Item chiaotzu_chest;
	public static Item chiaotzu_legs;
	public static Item chiaotzu_boots;

	public static Item tien_cell_chest;
	public static Item tien_cell_legs;
	public static Item tien_cell_boots;

	public static Item hercule_chest;
	public static Item hercule_legs;
	public static Item hercule_boots;

	/**
	 * The colorGi pieces are built with type 99 and subtype 1, values that no case in getGearType
	 * or getGearSubTexturePath names.
	 */
	public static Item colorGi_chest;
	public static Item colorGi_legs;
	public static Item colorGi_boots;

	//DBC Armor
	public static Item goku_chest;
	/**
	 * Armor fields, filled by ArmorSetup rather than ClothingSetup, with per-piece numbers plus a
	 * title and quote shared by each set.
	 */
	public static Item goku_legs;
	public static Item goku_boots;

	public static Item raditz_chest;
	public static Item raditz_legs;
	public static Item raditz_boots;

	public static Item vegeta_chest;
	public static Item vegeta_legs;
	public static Item vegeta_boots;

	public static Item piccolo_chest;
	public static Item piccolo_legs;
	public static Item piccolo_boots;

	//Armor Sets 1's
	//NAMEK
	public static Item nvegeta_chest;
	/**
	 * Namek armor pieces, built as subtypes 1 and 2 of type 102, ahead of the two Ginyu sets.
	 */
	public static Item nvegeta_legs;
	public static Item nvegeta_boots;

	public static Item nkrillin_chest;
	public static Item nkrillin_legs;
	public static Item nkrillin_boots;

	//Ginyu
	public static Item bginyu_chest;
	public static Item bginyu_legs;
	public static Item bginyu_boots;

	public static Item wginyu_chest;
	public static Item wginyu_legs;
	public static Item wginyu_boots;

	//ANDROIDS
	public static Item future_trunks_chest;
	/**
	 * Android saga pieces, type 103, subtypes 1 to 4 in the order these fields are listed.
	 */
	public static Item future_trunks_legs;
	public static Item future_trunks_boots;

	public static Item goku_yardrat_chest;
	public static Item goku_yardrat_legs;
	public static Item goku_yardrat_boots;

	public static Item android19_chest;
	public static Item android19_legs;
	public static Item android19_boots;

	public static Item android20_chest;
	public static Item android20_legs;
	public static Item android20_boots;

	//CELL
	public static Item battle_armor_chest;
	/**
	 * Cell saga pieces, type 104, subtypes 1 to 5 in the order these fields are listed.
	 */
	public static Item battle_armor_legs;
	public static Item battle_armor_boots;

	public static Item android16_chest;
	public static Item android16_legs;
	public static Item android16_boots;

	public static Item android17_chest;
	public static Item android17_legs;
	public static Item android17_boots;

	public static Item android18_chest;
	public static Item android18_legs;
	public static Item android18_boots;

	public static Item dgohan_chest;
	public static Item dgohan_legs;
	public static Item dgohan_boots;

	//Armor Sets 2's
	public static Item android13_chest;
	/**
	 * Film pieces are built under types 151 to 153 in an order that differs from the grouping of
	 * these field declarations. The subtype each set gets comes from its build order, not from
	 * where its fields are declared.
	 */
	public static Item android13_legs;
	public static Item android13_boots;

	public static Item bojack_chest;
	public static Item bojack_legs;
	public static Item bojack_boots;

	//BUU-VILLE
	public static Item salza_chest;
	public static Item salza_legs;
	public static Item salza_boots;

	//METEOR
	public static Item metamoran_chest;
	public static Item metamoran_legs;
	public static Item metamoran_boots;

	//TOURNY
	public static Item tapion_chest;
	public static Item tapion_legs;
	public static Item tapion_boots;

	public static Item dgoku_chest;
	public static Item dgoku_legs;
	public static Item dgoku_boots;

	//Armor Sets 3's
	//BUU-VILLE
	public static Item turles_chest;
	public static Item turles_legs;
	public static Item turles_boots;

	public static Item slug_chest;
	public static Item slug_legs;
	public static Item slug_boots;

	//TOURNY
	public static Item zBroly_chest;
	public static Item zBroly_legs;
	public static Item zBroly_boots;

	//GT
	public static Item goku_gt_chest;
	/**
	 * GT pieces, type 160, six sets with subtypes 1 to 6.
	 */
	public static Item goku_gt_legs;
	public static Item goku_gt_boots;

	public static Item trunks_gt_chest;
	public static Item trunks_gt_legs;
	public static Item trunks_gt_boots;

	public static Item pan_gt_chest;
	public static Item pan_gt_legs;
	public static Item pan_gt_boots;

	public static Item vegeta_gt_chest;
	public static Item vegeta_gt_legs;
	public static Item vegeta_gt_boots;

	public static Item super_17_chest;
	public static Item super_17_legs;
	public static Item super_17_boots;

	public static Item dgoku_gt_chest;
	public static Item dgoku_gt_legs;
	public static Item dgoku_gt_boots;

	//DBC REWARDS CLOTHING
	public static Item patroller_chest;
	/**
	 * Patroller is built last in registerArmor, with type 100 and subtype 1, yet it occupies the
	 * first armor row. The row comes from convertTypeID(0, 100) = 0, not from build order.
	 */
	public static Item patroller_legs;
	public static Item patroller_boots;

	//GOGGLES
	public static Item cloutGoggles;

	/**
	 * Builds every piece, then registers them; it has to run before anything reads the item
	 * fields. Construction and registration are two separate passes. The first pass fills the
	 * fields using the shared type and subType, and the second hands each filled field to
	 * GameRegistry under a fixed name. A field added to the first pass is therefore not available
	 * in the game until it is also registered in the second pass.
	 */
	public static void registerArmor() {
		/*
		* General Notice, put the helmet and try to include a model for that in the ArmorType model.json file!
		* Also remember to name helmet textures _0, chest _1, legs _2, and boots _3
		* Order in constructers are Slot/H/C/L/B...
		* Multiplier BaseDamageH/C/L/B, BaseDefenseH/C/L/B, StrengthBoostH/C/L/B, ManaBoostH/C/L/B
		* Name of the piece (guarantee it's correct name, can use "TEMP NAME" if you don't know it.
		* Quote or description (If you don't know, say "TEMP QUOTE")
		* Speed Boost and Shooting Penalty H/C/L/B (Hint: Use negative numbers for penalties)
		* Type ID and SubTypeID
		*/

		//CASUAL
		//POSTBOY
		type = 1;
		// Event sets use type 1 with subtypes counted from 101. This matches convertSubTypeID's
		// offset for category 2 and the subtype cases in getGearType.
		subType = 101;
		// ClothingSetup takes the shared material, a constant 0, the slot (matching the _0 to _3
		// texture suffixes: 0 hat, 1 chest, 2 legs, 3 boots), the texture base name, and the
		// current type and subtype. The pieces of a set share the name, type and subtype and
		// differ only in slot.
		postboy_chest = new ClothingSetup(mat, 0, 1, "postboy", type, subType);
		postboy_legs = new ClothingSetup(mat, 0, 2, "postboy", type, subType);
		postboy_boots = new ClothingSetup(mat, 0, 3, "postboy", type, subType);
		// Advancing subType after the set, never before it, gives Postboy 101 and Badman 102;
		// eventSetID counts the set once, not once per piece.
		subType += 1;
		eventSetID += 1;

		//BADMAN
		badman_chest = new ClothingSetup(mat, 0, 1, "badman", type, subType);
		badman_legs = new ClothingSetup(mat, 0, 2, "badman", type, subType);
		badman_boots = new ClothingSetup(mat, 0, 3, "badman", type, subType);
		subType += 1;
		eventSetID += 1;

		//ALOHA
		aloha_chest = new ClothingSetup(mat, 0, 1, "aloha", type, subType);
		aloha_legs = new ClothingSetup(mat, 0, 2, "aloha", type, subType);
		aloha_boots = new ClothingSetup(mat, 0, 3, "aloha", type, subType);
		subType += 1;
		eventSetID += 1;

		//SANTA
		santa_hat = new ClothingSetup(mat, 0, 0, "santa", type, subType);
		// Santa and Elf add a slot-0 hat, so their gearNames entries list four names with the hat
		// first, and they need four fields and four registrations instead of three.
		santa_chest = new ClothingSetup(mat, 0, 1, "santa", type, subType);
		santa_legs = new ClothingSetup(mat, 0, 2, "santa", type, subType);
		santa_boots = new ClothingSetup(mat, 0, 3, "santa", type, subType);
		subType += 1;
		eventSetID += 1;

		//ELF
		elf_hat = new ClothingSetup(mat, 0, 0, "elf", type, subType);
		elf_chest = new ClothingSetup(mat, 0, 1, "elf", type, subType);
		elf_legs = new ClothingSetup(mat, 0, 2, "elf", type, subType);
		elf_boots = new ClothingSetup(mat, 0, 3, "elf", type, subType);
		subType += 1;
		eventSetID += 1;

		//Spook
		spook_gi_chest = new ClothingSetup(mat, 0, 1, "spook_gi", type, subType);
		// Spook GI is subtype 106, the one event subtype with a label of its own in getGearType.
		spook_gi_legs = new ClothingSetup(mat, 0, 2, "spook_gi", type, subType);
		spook_gi_boots = new ClothingSetup(mat, 0, 3, "spook_gi", type, subType);
		subType += 1;
		eventSetID += 1;

		//Sugar Plum
		sugarPlum_chest = new ClothingSetup(mat, 0, 1, "sugarPlum", type, subType);
		// Sugar Plum is subtype 107, which getGearType groups with Santa (104) and Elf (105)
		// instead of continuing the 101 to 103 group.
		sugarPlum_legs = new ClothingSetup(mat, 0, 2, "sugarPlum", type, subType);
		sugarPlum_boots = new ClothingSetup(mat, 0, 3, "sugarPlum", type, subType);
		subType += 1;
		eventSetID += 1;

		//Galactic Tournament
		type = 2;
		// Galactic tournament sets switch to type 2 and restart subtypes at 101, so they read the
		// second event row. goku_farmer is 101, which convertSubTypeID offsets to index 0 of
		// gearNames[2][1].
		subType = 101;

		goku_farmer_chest = new ClothingSetup(mat, 0, 1, "goku_farmer", type, subType);
		goku_farmer_legs = new ClothingSetup(mat, 0, 2, "goku_farmer", type, subType);
		goku_farmer_boots = new ClothingSetup(mat, 0, 3, "goku_farmer", type, subType);
		subType += 1;
		// These sets still add to eventSetID, so that counter covers both event types together and
		// ends at 10.
		eventSetID += 1;

		tracksuit_chest = new ClothingSetup(mat, 0, 1, "tracksuit", type, subType);
		tracksuit_legs = new ClothingSetup(mat, 0, 2, "tracksuit", type, subType);
		tracksuit_boots = new ClothingSetup(mat, 0, 3, "tracksuit", type, subType);
		subType += 1;
		eventSetID += 1;

		galactic_patroller_chest = new ClothingSetup(mat, 0, 1, "galactic_patroller", type, subType);
		galactic_patroller_legs = new ClothingSetup(mat, 0, 2, "galactic_patroller", type, subType);
		galactic_patroller_boots = new ClothingSetup(mat, 0, 3, "galactic_patroller", type, subType);
		subType += 1;
		eventSetID += 1;

		//Z FIGHTERS
		//Z Clothes
		type = 101;
		// Clothing blocks give each saga type its own run of subtypes starting at 101, two sets
		// per saga. The type number is shared with that saga's armor sets, but the subtypes are
		// not, since armor counts from 1.
		subType = 101;
		tien_chest = new ClothingSetup(mat, 0, 1, "tien", type, subType);
		tien_legs = new ClothingSetup(mat, 0, 2, "tien", type, subType);
		tien_boots = new ClothingSetup(mat, 0, 3, "tien", type, subType);
		subType += 1;
		// clothingID counts clothing sets once each across all four saga blocks and ends at 8.
		clothingID += 1;

		krillin_chest = new ClothingSetup(mat, 0, 1, "krillin", type, subType);
		krillin_legs = new ClothingSetup(mat, 0, 2, "krillin", type, subType);
		krillin_boots = new ClothingSetup(mat, 0, 3, "krillin", type, subType);
		subType += 1;
		clothingID += 1;

		//Namek Clothes
		type = 102;
		// Namek clothing: convertTypeID(1, 102) = 2, so nbulma, at subtype 101, reads
		// gearNames[1][2][0], and nail, at 102, reads the next entry.
		subType = 101;
		nbulma_chest = new ClothingSetup(mat, 0, 1, "nbulma", type, subType);
		nbulma_legs = new ClothingSetup(mat, 0, 2, "nbulma", type, subType);
		nbulma_boots = new ClothingSetup(mat, 0, 3, "nbulma", type, subType);
		subType += 1;
		clothingID += 1;

		nail_chest = new ClothingSetup(mat, 0, 1, "nail", type, subType);
		nail_legs = new ClothingSetup(mat, 0, 2, "nail", type, subType);
		nail_boots = new ClothingSetup(mat, 0, 3, "nail", type, subType);
		subType += 1;
		clothingID += 1;

		//Android Clothes
		type = 103;
		// Android clothing, row 3 of the clothing category: yamcha at 101 and chiaotzu at 102.
		subType = 101;
		yamcha_chest = new ClothingSetup(mat, 0, 1, "yamcha", type, subType);
		yamcha_legs = new ClothingSetup(mat, 0, 2, "yamcha", type, subType);
		yamcha_boots = new ClothingSetup(mat, 0, 3, "yamcha", type, subType);
		subType += 1;
		clothingID += 1;

		chiaotzu_chest = new ClothingSetup(mat, 0, 1, "chiaotzu", type, subType);
		chiaotzu_legs = new ClothingSetup(mat, 0, 2, "chiaotzu", type, subType);
		chiaotzu_boots = new ClothingSetup(mat, 0, 3, "chiaotzu", type, subType);
		subType += 1;
		clothingID += 1;

		//Cell Clothes
		type = 104;
		// Cell clothing, row 4 of the clothing category: tien_cell at 101 and hercule at 102.
		subType = 101;
		tien_cell_chest = new ClothingSetup(mat, 0, 1, "tien_cell", type, subType);
		tien_cell_legs = new ClothingSetup(mat, 0, 2, "tien_cell", type, subType);
		tien_cell_boots = new ClothingSetup(mat, 0, 3, "tien_cell", type, subType);
		subType += 1;
		clothingID += 1;

		hercule_chest = new ClothingSetup(mat, 0, 1, "hercule", type, subType);
		hercule_legs = new ClothingSetup(mat, 0, 2, "hercule", type, subType);
		hercule_boots = new ClothingSetup(mat, 0, 3, "hercule", type, subType);
		subType += 1;
		clothingID += 1;

		type = 99;
		// colorGi uses type 99 with a subtype of 1 instead of 101, and no set counter is advanced
		// for it.
		subType = 1;
		colorGi_chest = new ClothingSetup(mat, 0, 1, "colorGi", type, subType);
		colorGi_legs = new ClothingSetup(mat, 0, 2, "colorGi", type, subType);
		colorGi_boots = new ClothingSetup(mat, 0, 3, "colorGi", type, subType);
		subType += 1;

		//DBC Armor
		//Saiyan Armor Set //ALWAYS PUT here, Armor IDs inside starts at 0 and rises by 1. //Make sure the ID wont overlap with existing armor set
		type = 101;
		// Armor subtypes restart at 1 for each saga or film type, so goku is 101-1 and piccolo is
		// 101-4. These are the same pairs listed in the second armor row of gearIds.
		subType = 1;
		// ArmorSetup follows the argument order in the notice above: material, constant 0, slot,
		// texture name, four per-piece numbers, one further per-piece number, the set title and
		// quote, four boost or penalty values, then type and subtype. Within each set the title,
		// quote and the four trailing values are identical across all three pieces, and negative
		// trailing values are penalties per the notice.
		goku_chest = new ArmorSetup(mat, 0, 1, "goku", 4,3,3,3, 11, "Savior of Earth", "My name is Goku and I'm a Saiyan, from Earth.", 3,3,-3,-3, type, subType);
		goku_legs = new ArmorSetup(mat, 0, 2, "goku", 4,4,1,2, 7, "Savior of Earth", "My name is Goku and I'm a Saiyan, from Earth.", 3,3,-3,-3, type, subType);
		goku_boots = new ArmorSetup(mat, 0, 3, "goku", 4,3,3,2, 5, "Savior of Earth", "My name is Goku and I'm a Saiyan, from Earth.", 3,3,-3,-3, type, subType);
		subType += 1;
		// armorID is advanced once per set, after its three pieces, in the same step that moves
		// subType to the next set.
		armorID += 1;

		//ALWAYS PUT here, Armor IDs inside starts at 0 and rises by 1. //Make sure the ID wont overlap with existing armor set
		raditz_chest = new ArmorSetup(mat, 0, 1, "raditz", 5,3,1,3, 9, "Saiyan Elite!", "Well, well, well. Look who's decided to drop in.", 5,-3,2,-4, type, subType);
		raditz_legs = new ArmorSetup(mat, 0, 2, "raditz", 4,3,2,1, 7, "Saiyan Elite!", "Well, well, well. Look who's decided to drop in.", 5,-3,2,-4, type, subType);
		raditz_boots = new ArmorSetup(mat, 0, 3, "raditz", 4,3,2,2, 5, "Saiyan Elite!", "Well, well, well. Look who's decided to drop in.", 5,-3,2,-4, type, subType);
		subType += 1;
		armorID += 1;

		vegeta_chest = new ArmorSetup(mat, 0, 1, "vegeta", 4,3,5,2, 10, "Saiyan Pride!", "I'm not going to go easy on you! Prepare to die!", -4,4,6,-2, type, subType);
		vegeta_legs = new ArmorSetup(mat, 0, 2, "vegeta", 3,3,3,1, 8, "Saiyan Pride!", "I'm not going to go easy on you! Prepare to die!", -4,4,6,-2, type, subType);
		vegeta_boots = new ArmorSetup(mat, 0, 3, "vegeta", 3,2,4,2, 5, "Saiyan Pride!", "I'm not going to go easy on you! Prepare to die!", -4,4,6,-2, type, subType);
		subType += 1;
		armorID += 1;

		piccolo_chest = new ArmorSetup(mat, 0, 1, "piccolo", 4,3,3,4, 10, "Special Beam!", "Pitiful...", 3,-3,3,-3, type, subType);
		piccolo_legs = new ArmorSetup(mat, 0, 2, "piccolo", 3,3,2,1, 7, "Special Beam!", "Pitiful...", 3,-3,3,-3, type, subType);
		piccolo_boots = new ArmorSetup(mat, 0, 3, "piccolo", 3, 2, 4, 2, 5, "Special Beam!", "Pitiful...", 3,-3,3,-3, type, subType);
		subType += 1;
		// After this increment subType is 5, but the next block resets it, so the Saiyan row in
		// gearIds stops at 101-4.
		armorID += 1;

		//Namek
		type = 102;
		// Namek armor subtypes are nvegeta 1, nkrillin 2, bginyu 3 and wginyu 4. This matches the
		// Vegeta, Krillin, Ginyu B and Ginyu W order of the Namek row in gearNames.
		subType = 1;

		//Super Saiyan
		nvegeta_chest = new ArmorSetup(mat, 0, 1, "nvegeta", 6,4,3,3, 13, "Wish for Immortality", "I am the Saiyan you always feared, Frieza!", 7,-4,-4,3, type, subType);
		nvegeta_legs = new ArmorSetup(mat, 0, 2, "nvegeta", 6,3,1,3, 8, "Wish for Immortality", "I am the Saiyan you always feared, Frieza!", 7,-4,-4,3, type, subType);
		nvegeta_boots = new ArmorSetup(mat, 0, 3, "nvegeta", 4,2,2, 1, 6, "Wish for Immortality", "I am the Saiyan you always feared, Frieza!", 7,-4,-4,3, type, subType);
		subType += 1;
		armorID += 1;

		//Krillin
		nkrillin_chest = new ArmorSetup(mat, 0, 1, "nkrillin", 3,5,4,3, 12, "The Strongest Human", "Are you talking about Krillin? Don't you dare talk about Krillin!", -3,7,-4,3, type, subType);
		nkrillin_legs = new ArmorSetup(mat, 0, 2, "nkrillin", 3,5,3,2, 8, "The Strongest Human", "Are you talking about Krillin? Don't you dare talk about Krillin!", -3,7,-4,3, type, subType);
		nkrillin_boots = new ArmorSetup(mat, 0, 3, "nkrillin", 2,3,2, 2, 6, "The Strongest Human", "Are you talking about Krillin? Don't you dare talk about Krillin!", -3,7,-4,3, type, subType);
		subType += 1;
		armorID += 1;

		//Ginyu Wave 1
		bginyu_chest = new ArmorSetup(mat, 0, 1, "bginyu", 4,3,4,3, 12, "Emperor's Elite Taskforce", "Recoome! Burter! Jeice! Guldo! ...Aaaand Ginyu!", 3,5,-5,-2, type, subType);
		bginyu_legs = new ArmorSetup(mat, 0, 2, "bginyu", 4,3,2,2, 9, "Emperor's Elite Taskforce", "Recoome! Burter! Jeice! Guldo! ...Aaaand Ginyu!", 3,5,-5,-2, type, subType);
		bginyu_boots = new ArmorSetup(mat, 0, 3, "bginyu", 5,3,3,2, 5, "Emperor's Elite Taskforce", "Recoome! Burter! Jeice! Guldo! ...Aaaand Ginyu!", 3,5,-5,-2, type, subType);
		subType += 1;
		armorID += 1;

		//Ginyu Wave 2
		wginyu_chest = new ArmorSetup(mat,0, 1,"wginyu", 4,5,3,3, 11, "Emperor's Elite Taskforce", "Recoome! Burter! Jeice! Guldo! ...Aaaand Ginyu!", 4,0,4,0, type, subType);
		wginyu_legs = new ArmorSetup(mat,0, 2,"wginyu", 3,3,2,3, 9, "Emperor's Elite Taskforce", "Recoome! Burter! Jeice! Guldo! ...Aaaand Ginyu!", 4,0,4,0, type, subType);
		wginyu_boots = new ArmorSetup(mat, 0,3,"wginyu", 5,3,4,4, 6, "Emperor's Elite Taskforce", "Recoome! Burter! Jeice! Guldo! ...Aaaand Ginyu!", 4,0,4,0, type, subType);
		subType += 1;
		armorID += 1;

		//Android Saga
		type = 103;
		// Android saga, row 3: future_trunks, goku_yardrat, android19 and android20 are built in
		// the same order as the table row, giving subtypes 1 to 4.
		subType = 1;

		future_trunks_chest = new ArmorSetup(mat, 0, 1, "future_trunks", 3,3,5,4, 11, "Mysterious Saiyan", "I've come from the future to save the world.", 5,-3,5,-3, type, subType);
		future_trunks_legs = new ArmorSetup(mat, 0, 2, "future_trunks", 3,2,5,2, 10, "Mysterious Saiyan", "I've come from the future to save the world.", 5,-3,5,-3, type, subType);
		future_trunks_boots = new ArmorSetup(mat, 0, 3, "future_trunks", 3,2,4,2, 9, "Mysterious Saiyan", "I've come from the future to save the world.", 5,-3,5,-3, type, subType);
		subType += 1;
		armorID += 1;

		goku_yardrat_chest = new ArmorSetup(mat, 0, 1, "goku_yardrat", 5,5,2,3, 12, "Returned at Last", "Goku has finally returned after defeating Lord Frieza on Namek.", 4,5,-2,-2, type, subType);
		goku_yardrat_legs = new ArmorSetup(mat, 0, 2, "goku_yardrat", 4,4,2,3, 10, "Returned at Last", "Goku has finally returned after defeating Lord Frieza on Namek.", 4,5,-2,-2, type, subType);
		goku_yardrat_boots = new ArmorSetup(mat, 0, 3, "goku_yardrat", 3,3,1,2, 7, "Returned at Last", "Goku has finally returned after defeating Lord Frieza on Namek.", 4,5,-2,-2, type, subType);
		subType += 1;
		armorID += 1;

		android19_chest = new ArmorSetup(mat, 0, 1, "android19", 5,3,3,3, 11, "Red Ribbon Weapon", "Defective products must be destroyed!", 4,4,0,0, type, subType);
		android19_legs = new ArmorSetup(mat, 0, 2, "android19", 4,4,3,4, 11, "Red Ribbon Weapon", "Defective products must be destroyed!", 4,4,0,0, type, subType);
		android19_boots = new ArmorSetup(mat, 0, 3, "android19", 3,3,2,1, 8, "Red Ribbon Weapon", "Defective products must be destroyed!", 4,4,0,0, type, subType);
		subType += 1;
		armorID += 1;

		android20_chest = new ArmorSetup(mat, 0, 1, "android20", 3,4,6,3, 13, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		android20_legs = new ArmorSetup(mat, 0, 2, "android20", 2,3,5,2, 10, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		android20_boots = new ArmorSetup(mat, 0, 3, "android20", 2,2,5,3, 9, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		subType += 1;
		armorID += 1;

		//Cell Saga
		type = 104;
		// Cell saga, row 4, has five sets, and it is the only saga row with five entries in
		// gearIds (104-1 to 104-5).
		subType = 1;

		battle_armor_chest = new ArmorSetup(mat, 0, 1, "battle_armor", 3,4,6,3, 13, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		battle_armor_legs = new ArmorSetup(mat, 0, 2, "battle_armor", 2,3,5,2, 10, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		battle_armor_boots = new ArmorSetup(mat, 0, 3, "battle_armor", 2,2,5,3, 9, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		subType += 1;
		armorID += 1;

		android16_chest = new ArmorSetup(mat, 0, 1, "android16", 3,4,6,3, 13, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		android16_legs = new ArmorSetup(mat, 0, 2, "android16", 2,3,5,2, 10, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		android16_boots = new ArmorSetup(mat, 0, 3, "android16", 2,2,5,3, 9, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		subType += 1;
		armorID += 1;

		android17_chest = new ArmorSetup(mat, 0, 1, "android17", 3,4,6,3, 13, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		android17_legs = new ArmorSetup(mat, 0, 2, "android17", 2,3,5,2, 10, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		android17_boots = new ArmorSetup(mat, 0, 3, "android17", 2,2,5,3, 9, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		subType += 1;
		armorID += 1;

		android18_chest = new ArmorSetup(mat, 0, 1, "android18", 3,4,6,3, 13, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		android18_legs = new ArmorSetup(mat, 0, 2, "android18", 2,3,5,2, 10, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		android18_boots = new ArmorSetup(mat, 0, 3, "android18", 2,2,5,3, 9,"Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		subType += 1;
		armorID += 1;

		dgohan_chest = new ArmorSetup(mat, 0, 1, "dgohan", 3,4,6,3, 13, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		dgohan_legs = new ArmorSetup(mat, 0, 2, "dgohan", 2,3,5,2, 10, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		dgohan_boots = new ArmorSetup(mat, 0, 3, "dgohan", 2,2,5,3, 9, "Mad Genius", "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", -2,2,5,-3, type, subType);
		subType += 1;
		armorID += 1;

		// - - - - Film Collection
		//Turles
		type = 151;
		// Film block: 151 - 144 = 7, so turles, slug and salza, at subtypes 1 to 3, read the
		// Turles, Slug and Salza names of gearNames[0][7].
		subType = 1;
		turles_chest = new ArmorSetup(mat, 0, 1, "turles", 2,2,6,4, 11, "Tree of Might", "An Elite set of Saiyan Battle Armor worn by the leader of the Crusher Corps, Turles.", -4,-5,7,5, type, subType);
		turles_legs = new ArmorSetup(mat, 0, 2, "turles", 1,2,4,4, 8, "Tree of Might", "An Elite set of Saiyan Battle Armor worn by the leader of the Crusher Corps, Turles.", -4,-5,7,5, type, subType);
		turles_boots = new ArmorSetup(mat, 0, 3, "turles", 1,1,4,3, 5, "Tree of Might", "An Elite set of Saiyan Battle Armor worn by the leader of the Crusher Corps, Turles.", -4,-5,7,5, type, subType);
		subType += 1;
		armorID += 1;

		//Slug
		slug_chest = new ArmorSetup(mat, 0, 1, "slug", 5,4,2,3, 11, "Lord Slug", "An Armor Set perfect for a Planet Conqueror.", 6,3,-3,-4, type, subType);
		slug_legs = new ArmorSetup(mat, 0, 2, "slug", 5,4,1,2, 8, "Lord Slug", "An Armor Set perfect for a Planet Conqueror.", 6,3,-3,-4, type, subType);
		slug_boots = new ArmorSetup(mat, 0, 3, "slug", 4,3,1,2, 5, "Lord Slug", "An Armor Set perfect for a Planet Conqueror.", 6,3,-3,-4, type, subType);
		subType += 1;
		armorID += 1;

		salza_chest = new ArmorSetup(mat, 0, 1, "salza", 3,4,5,4, 10, "Cooler's Revenge", "The armor set worn by Salza and other members of the Cooler Force", -5,-4,4,4, type, subType);
		salza_legs = new ArmorSetup(mat, 0, 2, "salza", 2,3,4,3, 8, "Cooler's Revenge", "The armor set worn by Salza and other members of the Cooler Force", -5,-4,4,4, type, subType);
		salza_boots = new ArmorSetup(mat, 0, 3, "salza", 2,2,3,2, 5, "Cooler's Revenge", "The armor set worn by Salza and other members of the Cooler Force", -5,-4,4,4, type, subType);
		subType += 1;
		armorID += 1;

		// Type 152 gives row 8: dgoku, android13 and bojack at subtypes 1 to 3, the Destroyed
		// Goku, Android #13 and Bojack names.
		type = 152;
		subType = 1;
		dgoku_chest = new ArmorSetup(mat, 0, 1, "dgoku", 6,2,4,2, 12, "The Return of Cooler", "Frieza's brother is back and better than ever.", 7,-2,-4,-3, type, subType);
		dgoku_legs = new ArmorSetup(mat, 0, 2, "dgoku", 6,2,3,2, 8, "The Return of Cooler", "Frieza's brother is back and better than ever.", 7,-2,-4,-3, type, subType);
		dgoku_boots = new ArmorSetup(mat, 0, 3, "dgoku", 4,1,2,1, 6, "The Return of Cooler", "Frieza's brother is back and better than ever.", 7,-2,-4,-3, type, subType);
		subType += 1;
		armorID += 1;

		android13_chest = new ArmorSetup(mat, 0, 1, "android13", 4,4,2,3, 11, "Super Android #13", "The armor set worn by the redneck android himself, Android #13.", 5,3,-4,-3, type, subType);
		android13_legs = new ArmorSetup(mat, 0, 2, "android13", 5,3,3,2, 8, "Super Android #13", "The armor set worn by the redneck android himself, Android #13.", 5,3,-4,-3, type, subType);
		android13_boots = new ArmorSetup(mat, 0, 3, "android13", 3,3,2,3, 5, "Super Android #13", "The armor set worn by the redneck android himself, Android #13.", 5,3,-4,-3, type, subType);
		subType += 1;
		armorID += 1;

		bojack_chest = new ArmorSetup(mat, 0, 1, "bojack", 3,3,5,4, 11, "Bojack Unbound", "The armor set worn by the leader of the Space Pirates himself, Bojack.", -6,-3,7,3, type, subType);
		bojack_legs = new ArmorSetup(mat, 0, 2, "bojack", 4,3,5,2, 8, "Bojack Unbound", "The armor set worn by the leader of the Space Pirates himself, Bojack.", -6,-3,7,3, type, subType);
		bojack_boots = new ArmorSetup(mat, 0, 3, "bojack", 2,2,3,3, 5, "Bojack Unbound", "The armor set worn by the leader of the Space Pirates himself, Bojack.", -6,-3,7,3, type, subType);
		subType += 1;
		armorID += 1;

		// - - - Movie Tourny
		type = 153;
		// Type 153 gives row 9: zBroly, tapion and metamoran at subtypes 1 to 3, the same order as
		// the names in that row.
		subType = 1;
		//Broly X
		zBroly_chest = new ArmorSetup(mat, 0, 1, "zBroly", 7,2,4,2, 10, "The Legendary Super Saiyan", "The perfect set of inhibiting Armor for your Son!", 9,-3,4,-4, type, subType);
		zBroly_legs = new ArmorSetup(mat, 0, 2, "zBroly", 6,2,3,1, 8, "The Legendary Super Saiyan", "The perfect set of inhibiting Armor for your Son!", 9,-3,4,-4, type, subType);
		zBroly_boots = new ArmorSetup(mat, 0, 3, "zBroly", 5,1,3,1, 5, "The Legendary Super Saiyan", "The perfect set of inhibiting Armor for your Son!", 9,-3,4,-4, type, subType);
		subType += 1;
		armorID += 1;

		//Tapion
		tapion_chest = new ArmorSetup(mat, 0, 1, "tapion", 3,6,4,3, 12, "Wrath of the Dragon", "An evil wizard is plotting to unleash an unstoppable monster.", -3,5,4,-4, type, subType);
		tapion_legs = new ArmorSetup(mat, 0, 2, "tapion", 2,3,5,2, 9, "Wrath of the Dragon", "An evil wizard is plotting to unleash an unstoppable monster.", -3,5,4,-4, type, subType);
		tapion_boots = new ArmorSetup(mat, 0, 3, "tapion", 4,5,4,3, 5, "Wrath of the Dragon", "An evil wizard is plotting to unleash an unstoppable monster.", -3,5,4,-4, type, subType);
		subType += 1;
		armorID += 1;

		//Metamoran
		metamoran_chest = new ArmorSetup(mat, 0, 1, "metamoran", 5,4,5,4, 14, "Fusion Reborn", "And trouble goes down in Otherworld...", 4,2,4,2, type, subType);
		metamoran_legs = new ArmorSetup(mat, 0, 2, "metamoran", 5,3,4,3, 9, "Fusion Reborn", "And trouble goes down in Otherworld...", 4,2,4,2, type, subType);
		metamoran_boots = new ArmorSetup(mat, 0, 3, "metamoran", 3,3,3,3, 6, "Fusion Reborn", "And trouble goes down in Otherworld...", 4,2,4,2, type, subType);
		subType += 1;
		armorID += 1;

		// - - - GT Minions
		type = 160;
		// Type 160 has its own branch in convertTypeID, giving row 10. Its six sets are subtypes 1
		// to 6, matching gearIds entries 160-1 to 160-6.
		subType = 1;
		goku_gt_chest = new ArmorSetup(mat, 0, 1, "goku_gt", 5,5,4,3, 14, "A Devastating Wish", "My body might be smaller now, but I'm still the same Goku!", 5,5,-4,-4, type, subType);
		goku_gt_legs = new ArmorSetup(mat, 0, 2, "goku_gt", 4,4,2,2, 9, "A Devastating Wish", "My body might be smaller now, but I'm still the same Goku!", 5,5,-4,-4, type, subType);
		goku_gt_boots = new ArmorSetup(mat, 0, 3, "goku_gt", 3,3,1,1, 6, "A Devastating Wish", "My body might be smaller now, but I'm still the same Goku!", 5,5,-4,-4, type, subType);
		subType += 1;
		armorID += 1;

		trunks_gt_chest = new ArmorSetup(mat, 0, 1, "trunks_gt", 3,4,5,5, 14, "President of Capsule Corp", "I'm a CEO back home. I've seen two millionaires fight over one zeni on the floor.", -4,-4,5,5, type, subType);
		trunks_gt_legs = new ArmorSetup(mat, 0, 2, "trunks_gt", 2,2,4,4, 9, "President of Capsule Corp", "I'm a CEO back home. I've seen two millionaires fight over one zeni on the floor.", -4,-4,5,5, type, subType);
		trunks_gt_boots = new ArmorSetup(mat, 0, 3, "trunks_gt", 1,1,3,3, 6, "President of Capsule Corp", "I'm a CEO back home. I've seen two millionaires fight over one zeni on the floor.", -4,-4,5,5, type, subType);
		subType += 1;
		armorID += 1;

		pan_gt_chest = new ArmorSetup(mat, 0, 1, "pan_gt", 3,2,3,6, 14, "I'll Take the Lead!", "That's okay. I know my prowess can be intimidating sometimes.", -4,-3,3,6, type, subType);
		pan_gt_legs = new ArmorSetup(mat, 0, 2, "pan_gt", 2,2,2,5, 9, "I'll Take the Lead!", "That's okay. I know my prowess can be intimidating sometimes.", -4,-3,3,6, type, subType);
		pan_gt_boots = new ArmorSetup(mat, 0, 3, "pan_gt", 1,1,2,4, 6, "I'll Take the Lead!", "That's okay. I know my prowess can be intimidating sometimes.", -4,-3,3,6, type, subType);
		subType += 1;
		armorID += 1;

		//Vegeta Costume
		vegeta_gt_chest = new ArmorSetup(mat, 0, 1, "vegeta_gt", 2,2,6,3, 14, "Unrivaled Saiyan's Peak", "Dating is for the weak!", -3,-4,7,2, type, subType);
		vegeta_gt_legs = new ArmorSetup(mat, 0, 2, "vegeta_gt", 2,1,5,3, 9, "Unrivaled Saiyan's Peak", "Dating is for the weak!", -3,-4,7,2, type, subType);
		vegeta_gt_boots = new ArmorSetup(mat, 0, 3, "vegeta_gt", 2,1,4,2, 6, "Unrivaled Saiyan's Peak", "Dating is for the weak!", -3,-4,7,2, type, subType);
		subType += 1;
		armorID += 1;

		super_17_chest = new ArmorSetup(mat, 0, 1, "super_17", 3,5,3,2, 14, "The Ultimate Android", "So what? I'll show what hell is really like...", 3,6,-4,-3, type, subType);
		super_17_legs = new ArmorSetup(mat, 0, 2, "super_17", 2,4,2,2, 9, "The Ultimate Android", "So what? I'll show what hell is really like...", 3,6,-4,-3, type, subType);
		super_17_boots = new ArmorSetup(mat, 0, 3, "super_17", 2,2,2,1, 6, "The Ultimate Android", "So what? I'll show what hell is really like...", 3,6,-4,-3, type, subType);
		subType += 1;
		armorID += 1;

		dgoku_gt_chest = new ArmorSetup(mat, 0, 1, "dgoku_gt", 6,3,2,2, 14, "Son Goku Returns...", "I haven't fought someone this strong in forever!", 7,2,-3,-4, type, subType);
		dgoku_gt_legs = new ArmorSetup(mat, 0, 2, "dgoku_gt", 5,2,2,1, 9, "Son Goku Returns...", "I haven't fought someone this strong in forever!", 7,2,-3,-4, type, subType);
		dgoku_gt_boots = new ArmorSetup(mat, 0, 3, "dgoku_gt", 4,2,1,1, 6, "Son Goku Returns...", "I haven't fought someone this strong in forever!", 7,2,-3,-4, type, subType);
		subType += 1;
		// armorID reaches 32 here, before the patroller set adds the last increment.
		armorID += 1;

		//REWARDS
		type = 100;
		// Rewards use type 100, the general row 0, with patroller as subtype 1, which is gearIds
		// entry 100-1.
		subType = 1;

		patroller_chest = new ArmorSetup(mat,0, 1,"patroller", 4,3,2,2, 8, "Warrior of Conton!", "A uniform only given to all Time Patrollers.", 1,2,-2,-1, type, subType);
		patroller_legs = new ArmorSetup(mat,0, 2,"patroller", 3,3,1,2, 7, "Warrior of Conton!", "A uniform only given to all Time Patrollers.", 1,2,-2,-1, type, subType);
		patroller_boots = new ArmorSetup(mat,0, 3,"patroller", 3,2,3,3, 4, "Warrior of Conton!", "A uniform only given to all Time Patrollers.", 1,2,-2,-1, type, subType);
		subType += 1;
		armorID += 1;

		//ACCESSORIES
		cloutGoggles = new DBCHeadwear("cgoggles", "1", 8675309).func_77655_b("cgoggles");

		//GEAR REGISTRATION ID---------------------------------------------------------------------------------------------------------------------------------------
		//GEAR REGISTRATION ID---------------------------------------------------------------------------------------------------------------------------------------
		//GEAR REGISTRATION ID---------------------------------------------------------------------------------------------------------------------------------------

		//CASUAL
		GameRegistry.registerItem(postboy_chest, "postboy_chest");
		// Each registerItem call hands one constructed field to FML under a name that must be
		// unique within the mod. FML records items in saved worlds by these names, so renaming one
		// detaches items already stored in saves. The order of the calls is independent of the
		// subtype counting above.
		GameRegistry.registerItem(postboy_legs, "postboy_legs");
		GameRegistry.registerItem(postboy_boots, "postboy_boots");

		GameRegistry.registerItem(badman_chest, "badman_chest");
		GameRegistry.registerItem(badman_legs, "badman_legs");
		GameRegistry.registerItem(badman_boots, "badman_boots");

		GameRegistry.registerItem(aloha_chest, "aloha_chest");
		GameRegistry.registerItem(aloha_legs, "aloha_legs");
		GameRegistry.registerItem(aloha_boots, "aloha_boots");

		// Hats are registered like every other piece, so the four-piece Santa and Elf sets take
		// four calls each.
		GameRegistry.registerItem(santa_hat, "santa_hat");
		GameRegistry.registerItem(santa_chest, "santa_chest");
		GameRegistry.registerItem(santa_legs, "santa_legs");
		GameRegistry.registerItem(santa_boots, "santa_boots");

		GameRegistry.registerItem(elf_hat, "elf_hat");
		GameRegistry.registerItem(elf_chest, "elf_chest");
		GameRegistry.registerItem(elf_legs, "elf_legs");
		GameRegistry.registerItem(elf_boots, "elf_boots");

		GameRegistry.registerItem(spook_gi_chest, "spook_gi_chest");
		GameRegistry.registerItem(spook_gi_legs, "spook_gi_legs");
		GameRegistry.registerItem(spook_gi_boots, "spook_gi_boots");

		GameRegistry.registerItem(sugarPlum_chest, "sugarPlum_chest");
		GameRegistry.registerItem(sugarPlum_legs, "sugarPlum_legs");
		GameRegistry.registerItem(sugarPlum_boots, "sugarPlum_boots");

		GameRegistry.registerItem(goku_farmer_chest, "goku_farmer_chest");
		GameRegistry.registerItem(goku_farmer_legs, "goku_farmer_legs");
		GameRegistry.registerItem(goku_farmer_boots, "goku_aloha_boots");

		GameRegistry.registerItem(tracksuit_chest, "tracksuit_chest");
		GameRegistry.registerItem(tracksuit_legs, "tracksuit_legs");
		GameRegistry.registerItem(tracksuit_boots, "tracksuit_boots");

		GameRegistry.registerItem(galactic_patroller_chest, "galactic_patroller_chest");
		GameRegistry.registerItem(galactic_patroller_legs, "galactic_patroller_legs");
		GameRegistry.registerItem(galactic_patroller_boots, "galactic_patroller_boots");

		//Universe 7 Square 2
		GameRegistry.registerItem(tien_chest, "tien_chest");
		GameRegistry.registerItem(tien_legs, "tien_legs");
		GameRegistry.registerItem(tien_boots, "tien_boots");

		GameRegistry.registerItem(krillin_chest, "krillin_chest");
		GameRegistry.registerItem(krillin_legs, "krillin_legs");
		GameRegistry.registerItem(krillin_boots, "krillin_boots");

		GameRegistry.registerItem(nbulma_chest, "nbulma_chest");
		GameRegistry.registerItem(nbulma_legs, "nbulma_legs");
		GameRegistry.registerItem(nbulma_boots, "nbulma_boots");

		GameRegistry.registerItem(nail_chest, "nail_chest");
		GameRegistry.registerItem(nail_legs, "nail_legs");
		GameRegistry.registerItem(nail_boots, "nail_boots");

		GameRegistry.registerItem(yamcha_chest, "yamcha_chest");
		GameRegistry.registerItem(yamcha_legs, "yamcha_legs");
		GameRegistry.registerItem(yamcha_boots, "yamcha_boots");

		GameRegistry.registerItem(chiaotzu_chest, "chiaotzu_chest");
		GameRegistry.registerItem(chiaotzu_legs, "chiaotzu_legs");
		GameRegistry.registerItem(chiaotzu_boots, "chiaotzu_boots");

		GameRegistry.registerItem(tien_cell_chest, "tien_cell_chest");
		GameRegistry.registerItem(tien_cell_legs, "tien_cell_legs");
		GameRegistry.registerItem(tien_cell_boots, "tien_cell_boots");

		GameRegistry.registerItem(hercule_chest, "hercule_chest");
		GameRegistry.registerItem(hercule_legs, "hercule_legs");
		GameRegistry.registerItem(hercule_boots, "hercule_boots");
		//Universe 7 Square 2

		//Universe 7 Armor
		GameRegistry.registerItem(goku_chest, "goku_chest");
		GameRegistry.registerItem(goku_legs, "goku_legs");
		GameRegistry.registerItem(goku_boots, "goku_boots");

		GameRegistry.registerItem(raditz_chest, "raditz_chest");
		GameRegistry.registerItem(raditz_legs, "raditz_legs");
		GameRegistry.registerItem(raditz_boots, "raditz_boots");

		GameRegistry.registerItem(vegeta_chest, "vegeta_chest");
		GameRegistry.registerItem(vegeta_legs, "vegeta_legs");
		GameRegistry.registerItem(vegeta_boots, "vegeta_boots");

		GameRegistry.registerItem(piccolo_chest, "piccolo_chest");
		GameRegistry.registerItem(piccolo_legs, "piccolo_legs");
		GameRegistry.registerItem(piccolo_boots, "piccolo_boots");

		//NAMEK
		GameRegistry.registerItem(nvegeta_chest, "nvegeta_chest");
		GameRegistry.registerItem(nvegeta_legs, "nvegeta_legs");
		GameRegistry.registerItem(nvegeta_boots, "nvegeta_boots");

		GameRegistry.registerItem(nkrillin_chest, "nkrillin_chest");
		GameRegistry.registerItem(nkrillin_legs, "nkrillin_legs");
		GameRegistry.registerItem(nkrillin_boots, "nkrillin_boots");

		//GINYU FORCE
		GameRegistry.registerItem(bginyu_chest, "bginyu_chest");
		GameRegistry.registerItem(bginyu_legs, "bginyu_legs");
		GameRegistry.registerItem(bginyu_boots, "bginyu_boots");

		GameRegistry.registerItem(wginyu_chest, "wginyu_chest");
		GameRegistry.registerItem(wginyu_legs, "wginyu_legs");
		GameRegistry.registerItem(wginyu_boots, "wginyu_boots");

		//ANDROID ARMOR
		GameRegistry.registerItem(future_trunks_chest, "future_trunks_chest");
		GameRegistry.registerItem(future_trunks_legs, "future_trunks_legs");
		GameRegistry.registerItem(future_trunks_boots, "future_trunks_boots");

		GameRegistry.registerItem(goku_yardrat_chest, "goku_yardrat_chest");
		GameRegistry.registerItem(goku_yardrat_legs, "goku_yardrat_legs");
		GameRegistry.registerItem(goku_yardrat_boots, "goku_yardrat_boots");

		GameRegistry.registerItem(android19_chest, "android19_chest");
		GameRegistry.registerItem(android19_legs, "android19_legs");
		GameRegistry.registerItem(android19_boots, "android19_boots");

		GameRegistry.registerItem(android20_chest, "android20_chest");
		GameRegistry.registerItem(android20_legs, "android20_legs");
		GameRegistry.registerItem(android20_boots, "android20_boots");

		//CELL ARMOR
		GameRegistry.registerItem(battle_armor_chest, "battle_armor_chest");
		GameRegistry.registerItem(battle_armor_legs, "battle_armor_legs");
		GameRegistry.registerItem(battle_armor_boots, "battle_armor_boots");

		GameRegistry.registerItem(android16_chest, "android16_chest");
		GameRegistry.registerItem(android16_legs, "android16_legs");
		GameRegistry.registerItem(android16_boots, "android16_boots");

		GameRegistry.registerItem(android17_chest, "android17_chest");
		GameRegistry.registerItem(android17_legs, "android17_legs");
		GameRegistry.registerItem(android17_boots, "android17_boots");

		GameRegistry.registerItem(android18_chest, "android18_chest");
		GameRegistry.registerItem(android18_legs, "android18_legs");
		GameRegistry.registerItem(android18_boots, "android18_boots");

		GameRegistry.registerItem(dgohan_chest, "dgohan_chest");
		GameRegistry.registerItem(dgohan_legs, "dgohan_legs");
		GameRegistry.registerItem(dgohan_boots, "dgohan_boots");

		//PATROLLER
		GameRegistry.registerItem(patroller_chest, "patroller_chest");
		GameRegistry.registerItem(patroller_legs, "patroller_legs");
		GameRegistry.registerItem(patroller_boots, "patroller_boots");

		//DBFC
		GameRegistry.registerItem(android13_chest, "android13_chest");
		GameRegistry.registerItem(android13_legs, "android13_legs");
		GameRegistry.registerItem(android13_boots, "android13_boots");

		GameRegistry.registerItem(bojack_chest, "bojack_chest");
		GameRegistry.registerItem(bojack_legs, "bojack_legs");
		GameRegistry.registerItem(bojack_boots, "bojack_boots");

		//BUU-VILLE
		GameRegistry.registerItem(salza_chest, "salza_chest");
		GameRegistry.registerItem(salza_legs, "salza_legs");
		GameRegistry.registerItem(salza_boots, "salza_boots");

		GameRegistry.registerItem(metamoran_chest, "metamoran_chest");
		GameRegistry.registerItem(metamoran_legs, "metamoran_legs");
		GameRegistry.registerItem(metamoran_boots, "metamoran_boots");

		GameRegistry.registerItem(tapion_chest, "tapion_chest");
		GameRegistry.registerItem(tapion_legs, "tapion_legs");
		GameRegistry.registerItem(tapion_boots, "tapion_boots");

		GameRegistry.registerItem(dgoku_chest, "dgoku_chest");
		GameRegistry.registerItem(dgoku_legs, "dgoku_legs");
		GameRegistry.registerItem(dgoku_boots, "dgoku_boots");

		//Armor Sets 1's CONT
		GameRegistry.registerItem(turles_chest, "turles_chest");
		GameRegistry.registerItem(turles_legs, "turles_legs");
		GameRegistry.registerItem(turles_boots, "turles_boots");

		GameRegistry.registerItem(slug_chest, "slug_chest");
		GameRegistry.registerItem(slug_legs, "slug_legs");
		GameRegistry.registerItem(slug_boots, "slug_boots");

		GameRegistry.registerItem(zBroly_chest, "zBroly_chest"); //Z-Broly
		GameRegistry.registerItem(zBroly_legs, "zBroly_legs");
		GameRegistry.registerItem(zBroly_boots, "zBroly_boots");

		//GT
		GameRegistry.registerItem(goku_gt_chest, "goku_gt_chest");
		GameRegistry.registerItem(goku_gt_legs, "goku_gt_legs");
		GameRegistry.registerItem(goku_gt_boots, "goku_gt_boots");

		GameRegistry.registerItem(trunks_gt_chest, "trunks_gt_chest");
		GameRegistry.registerItem(trunks_gt_legs, "trunks_gt_legs");
		GameRegistry.registerItem(trunks_gt_boots, "trunks_gt_boots");

		GameRegistry.registerItem(pan_gt_chest, "pan_gt_chest");
		GameRegistry.registerItem(pan_gt_legs, "pan_gt_legs");
		GameRegistry.registerItem(pan_gt_boots, "pan_gt_boots");

		GameRegistry.registerItem(vegeta_gt_chest, "vegeta_gt_chest");
		GameRegistry.registerItem(vegeta_gt_legs, "vegeta_gt_legs");
		GameRegistry.registerItem(vegeta_gt_boots, "vegeta_gt_boots");

		GameRegistry.registerItem(super_17_chest, "super_17_chest");
		GameRegistry.registerItem(super_17_legs, "super_17_legs");
		GameRegistry.registerItem(super_17_boots, "super_17_boots");

		GameRegistry.registerItem(dgoku_gt_chest, "dgoku_gt_chest");
		GameRegistry.registerItem(dgoku_gt_legs, "dgoku_gt_legs");
		GameRegistry.registerItem(dgoku_gt_boots, "dgoku_gt_boots");


		// The headwear is built with DBCHeadwear instead of the shared material, and the Item
		// returned by its chained call is what gets stored and registered here, last, under its
		// own name.
		GameRegistry.registerItem(cloutGoggles, "cloutGoggles");

	}

}
