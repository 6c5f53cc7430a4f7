/*
 * Defines the mod's clothing and armor items and the static tables that name and identify them.
 * gearNames and gearIds are nested by gear category, then group, then set, and convertTypeID and
 * convertSubTypeID turn the numeric type and subType a set carries into indices for those tables.
 * getGearTypeFromTexture maps a texture name back to that type number, which getGearSubTexturePath
 * turns into a texture folder and getGearType turns into a yellow description line. registerArmor
 * builds the sets defined here in a fixed order, using the static type and subType fields as
 * shared scratch state so each set gets the next subType. It then calls GearRegistry.registerGear
 * and registers the items with GameRegistry under string names.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils.Gear;

import cpw.mods.fml.common.registry.GameRegistry;

import net.RalbeNo.ApolloCrux.Bridge.Utils.DBCHeadwear;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.util.EnumHelper;

/**
 * Holds only static members, so every table, counter and item field below is one shared copy for
 * the whole game.
 */
public class ArmorRegistry
{
	/**
	 * One Forge armor material shared by every ClothingSetup built in registerArmor; the
	 * four-entry array gives one reduction value per armor slot, so all pieces here use the same
	 * numbers whatever their slot.
	 */
	public static final ItemArmor.ArmorMaterial mat = EnumHelper.addArmorMaterial("GI", -1, new int[] {20, 20, 20, 20}, 50);
	
	/**
	 * Short aliases used to build the colored strings in gearNames; each name there ends with
	 * reset so its color does not carry into any text appended after it.
	 */
	static final EnumChatFormatting dark_red = EnumChatFormatting.DARK_RED;//4
	static final EnumChatFormatting red = EnumChatFormatting.RED;//c
	static final EnumChatFormatting gold = EnumChatFormatting.GOLD;//6
	static final EnumChatFormatting yellow = EnumChatFormatting.YELLOW;//e
	
	static final EnumChatFormatting dark_green = EnumChatFormatting.DARK_GREEN;//2
	static final EnumChatFormatting green = EnumChatFormatting.GREEN;//a
	static final EnumChatFormatting aqua = EnumChatFormatting.AQUA;//b
	static final EnumChatFormatting dark_aqua = EnumChatFormatting.DARK_AQUA;//3
	
	static final EnumChatFormatting dark_blue = EnumChatFormatting.DARK_BLUE;//1
	static final EnumChatFormatting blue = EnumChatFormatting.BLUE;//9
	static final EnumChatFormatting light_purple = EnumChatFormatting.LIGHT_PURPLE;//d
	static final EnumChatFormatting dark_purple = EnumChatFormatting.DARK_PURPLE;//5
	
	static final EnumChatFormatting white = EnumChatFormatting.WHITE;//f
	static final EnumChatFormatting gray = EnumChatFormatting.GRAY;//7	
	static final EnumChatFormatting dark_gray = EnumChatFormatting.DARK_GRAY;//8
	static EnumChatFormatting black = EnumChatFormatting.BLACK; //0
	
	static final EnumChatFormatting reset = EnumChatFormatting.RESET; //r
	
	/**
	 * Indexed as gearNames[category][group][set][piece]: category 0 holds sets under type numbers
	 * 100 to 160, category 1 the extra sets under types 101 to 104, and category 2 the Limited
	 * Edition and General sets. Groups with no sets are empty arrays, so code must check a group's
	 * length before reading a set. Most sets list Chest, Pants, Boots at pieces 0 to 2, but Santa
	 * and Elf put a Hat first, so for them Chest is piece 1 and Boots is piece 3.
	 */
	public static final String gearNames[][][][] = 
		{
			{
				{	{blue+"Patroller "+yellow+"Chest"+reset,blue+"Patroller "+yellow+"Pants"+reset,blue+"Patroller "+yellow+"Boots"+reset}	},//General Patroller
				{	{gold+"Goku "+dark_blue+"Chest"+reset,gold+"Goku "+dark_blue+"Pants"+reset,gold+"Goku "+dark_blue+"Boots"+reset},		{gold+"Raditz "+gray+"Chest"+reset,gold+"Raditz "+gray+"Pants"+reset,gold+"Raditz "+gray+"Boots"+reset},			{gold+"Vegeta "+dark_gray+"Chest"+reset,gold+"Vegeta "+dark_gray+"Pants"+reset,gold+"Vegeta "+dark_gray+"Boots"+reset},	{dark_purple+"Piccolo "+blue+"Chest"+reset,dark_purple+"Piccolo "+blue+"Pants"+reset,dark_purple+"Piccolo "+blue+"Boots"+reset}	},//Saiyan
				{	{blue+"Vegeta "+aqua+"Namek "+yellow+"Chest"+reset,blue+"Vegeta "+aqua+"Namek "+yellow+"Pants"+reset,blue+"Vegeta "+aqua+"Namek "+yellow+"Boots"+reset},		{gold+"Krillin "+aqua+"Namek "+blue+"Chest"+reset,gold+"Krillin "+aqua+"Namek "+blue+"Pants"+reset,gold+"Krillin "+aqua+"Namek "+blue+"Boots"+reset},		{light_purple+"Ginyu Force "+dark_gray+"B "+gray+"Chest"+reset,light_purple+"Ginyu Force "+dark_gray+"B "+gray+"Pants"+reset,light_purple+"Ginyu Force "+dark_gray+"B "+gray+"Boots"+reset},				{light_purple+"Ginyu Force "+white+"W "+gray+"Chest"+reset,light_purple+"Ginyu Force "+white+"W "+gray+"Pants"+reset,light_purple+"Ginyu Force "+white+"W "+gray+"Boots"+reset}	},//Namek
				{	{dark_aqua+"Future "+blue+"Trunks "+gray+"Chest"+reset,dark_aqua+"Future "+blue+"Trunks "+gray+"Pants"+reset,dark_aqua+"Future "+blue+"Trunks "+gray+"Boots"+reset},		{gold+"Goku "+dark_blue+"Yardrat "+gray+"Chest"+reset,gold+"Goku "+dark_blue+"Yardrat "+gray+"Pants"+reset,gold+"Goku "+dark_blue+"Yardrat "+gray+"Boots"+reset},	{blue+"Android #19 "+gold+"Chest"+reset,blue+"Android #19 "+gold+"Pants"+reset,blue+"Android #19 "+gold+"Boots"+reset},	{blue+"Android #20 "+gold+"Chest"+reset,blue+"Android #20 "+gold+"Pants"+reset,blue+"Android #20 "+gold+"Boots"+reset}	},//Android
				{	{gold+"Battle "+blue+"Armor "+white+"Chest"+reset,gold+"Battle "+blue+"Armor "+white+"Pants"+reset,gold+"Battle "+blue+"Armor "+white+"Boots"+reset}, 	{green+"Android "+gold+"#16 "+aqua+"Chest"+reset,green+"Android "+gold+"#16 "+aqua+"Pants"+reset,green+"Android "+gold+"#16 "+aqua+"Boots"+reset},			{blue+"Android "+green+"#17 "+green+"Chest"+reset,blue+"Android "+green+"#17 "+green+"Pants"+reset,blue+"Android "+green+"#17 "+green+"Boots"+reset},			{aqua+"Android "+blue+"#18 "+green+"Chest"+reset,aqua+"Android "+blue+"#18 "+green+"Pants"+reset,aqua+"Android "+blue+"#18 "+green+"Boots"+reset},	{dark_purple+"Destroyed "+aqua+"Gohan "+light_purple+"Chest"+reset,dark_purple+"Destroyed "+aqua+"Gohan "+light_purple+"Pants"+reset,dark_purple+"Destroyed "+aqua+"Gohan "+light_purple+"Boots"+reset}	},//Cell
				{	},//Babidi
				{	},//Buu
				{	{blue+"Turles "+dark_blue+"Chest"+reset,blue+"Turles "+dark_blue+"Pants"+reset,blue+"Turles "+dark_blue+"Boots"+reset},			{dark_green+"Lord "+dark_purple+"Slug "+green+"Chest"+reset,dark_green+"Lord "+dark_purple+"Slug "+green+"Pants"+reset,dark_green+"Lord "+dark_purple+"Slug "+green+"Boots"+reset},				{light_purple+"Salza "+blue+"Chest"+reset,light_purple+"Salza "+blue+"Pants"+reset,light_purple+"Salza "+blue+"Boots"+reset}	},//Movie Collection 1
				{	{yellow+"Destroyed Goku "+blue+"Chest"+reset,yellow+"Destroyed Goku "+blue+"Pants"+reset,yellow+"Destroyed Goku "+blue+"Boots"+reset},			{blue+"Android #13 "+yellow+"Chest"+reset,blue+"Android #13 "+yellow+"Pants"+reset,blue+"Android #13 "+yellow+"Boots"+reset},				{green+"Bojack "+light_purple+"Chest"+reset,green+"Bojack "+light_purple+"Pants"+reset,green+"Bojack "+light_purple+"Boots"+reset}	},//Movie Collection 2
				{	{green+"Z "+dark_green+"Broly "+yellow+"Chest"+reset,green+"Z "+dark_green+"Broly "+yellow+"Pants"+reset,green+"Z "+dark_green+"Broly "+yellow+"Boots"+reset},				{dark_green+"Tapion "+gold+"Chest"+reset,dark_green+"Tapion "+gold+"Pants"+reset,dark_green+"Tapion "+gold+"Boots"+reset},				{red+"Metamoran "+yellow+"Chest"+reset,red+"Metamoran "+yellow+"Pants"+reset,red+"Metamoran "+yellow+"Boots"+reset}	},//Movie Collection 3
				{	{dark_aqua+"GT "+aqua+"Goku "+gold+"Chest"+reset,dark_aqua+"GT "+aqua+"Goku "+gold+"Pants"+reset,dark_aqua+"GT "+aqua+"Goku "+gold+"Boots"+reset},						{dark_aqua+"GT "+aqua+"Trunks "+blue+"Chest"+reset,dark_aqua+"GT "+aqua+"Trunks "+blue+"Pants"+reset,dark_aqua+"GT "+aqua+"Trunks "+blue+"Boots"+reset},											{dark_aqua+"GT "+aqua+"Pan "+dark_green+"Chest"+reset,dark_aqua+"GT "+aqua+"Pan "+dark_green+"Pants"+reset,dark_aqua+"GT "+aqua+"Pan "+dark_green+"Boots"+reset},				{dark_aqua+"GT "+aqua+"Vegeta "+red+"Chest"+reset,dark_aqua+"GT "+aqua+"Vegeta "+red+"Pants"+reset,dark_aqua+"GT "+aqua+"Vegeta "+red+"Boots"+reset},	{aqua+"Super "+dark_aqua+"17 "+red+"Chest"+reset,aqua+"Super "+dark_aqua+"17 "+red+"Pants"+reset,aqua+"Super "+dark_aqua+"17 "+red+"Boots"+reset},		{yellow+"Destroyed "+dark_aqua+"GT "+aqua+"Goku "+gold+"Chest"+reset,yellow+"Destroyed "+dark_aqua+"GT "+aqua+"Goku "+gold+"Pants"+reset,yellow+"Destroyed "+dark_aqua+"GT "+aqua+"Goku "+gold+"Boots"+reset}	}//GT
				
			},
			{
				{   },
				{	{dark_green+"Tien "+green+"Chest"+reset,dark_green+"Tien "+green+"Pants"+reset,dark_green+"Tien "+green+"Boots"+reset},				{gold+"Krillin "+gray+"Chest"+reset,gold+"Krillin "+gray+"Pants"+reset,gold+"Krillin "+gray+"Boots"+reset}	},//Saiyan
				{	{blue+"Bulma "+aqua+"Namek "+gray+"Chest"+reset,blue+"Bulma  "+aqua+"Namek "+gray+"Pants"+reset,blue+"Bulma "+aqua+"Namek "+gray+"Boots"+reset},				{green+"Nail "+aqua+"Chest"+reset,green+"Nail "+aqua+"Pants"+reset,green+"Nail "+aqua+"Boots"+reset}	},//Namek
				{	{gold+"Yamcha "+gray+"Chest"+reset,gold+"Yamcha "+gray+"Pants"+reset,gold+"Yamcha "+gray+"Boots"+reset},			{green+"Chiaotzu "+gray+"Chest"+reset,green+"Chiaotzu "+gray+"Pants"+reset,green+"Chiaotzu "+gray+"Boots"+reset}	},//Android
				{	{green+"Tien "+dark_green+"Cell "+white+"Chest"+reset,green+"Tien "+dark_green+"Cell "+white+"Pants"+reset,green+"Tien "+dark_green+"Cell "+white+"Boots"+reset},				{red+"Hercule "+gray+"Chest"+reset,red+"Hercule "+gray+"Pants"+reset,red+"Hercule "+gray+"Boots"+reset}	},//Cell
				{ },
				{ },
				{ },
				{ },
				{ },
				{ }
			},
			{
				{	{green+"Postboy "+dark_green+"Chest"+reset,green+"Postboy "+dark_green+"Pants"+reset,green+"Postboy "+dark_green+"Boots"+reset},
					{light_purple+"Badman Chest"+reset,light_purple+"Badman Pants"+reset,light_purple+"Badman Boots"+reset},
					{gold+"Aloha "+yellow+"Chest"+reset,gold+"Aloha "+yellow+"Pants"+reset,gold+"Aloha "+yellow+"Boots"+reset},
					{dark_red+"S"+white+"a"+dark_red+"n"+white+"t"+dark_red+"a "+white+"Hat"+reset,dark_red+"S"+white+"a"+dark_red+"n"+white+"t"+dark_red+"a "+white+"Chest"+reset,dark_red+"S"+white+"a"+dark_red+"n"+white+"t"+dark_red+"a "+white+"Pants"+reset,dark_red+"S"+white+"a"+dark_red+"n"+white+"t"+dark_red+"a "+white+"Boots"+reset},
					{dark_green+"Elf "+red+"Hat"+reset,dark_green+"Elf "+red+"Chest"+reset,dark_green+"Elf "+red+"Pants"+reset,dark_green+"Elf "+red+"Boots"+reset},
					{gold+"Spook "+black+"GI "+red+"Chest"+reset,gold+"Spook "+black+"GI "+red+"Pants"+reset,gold+"Spook "+black+"GI "+red+"Boots"+reset},
					{light_purple+"Sugar "+aqua+"Plum "+dark_aqua+"Chest"+reset,light_purple+"Sugar "+aqua+"Plum "+dark_aqua+"Pants"+reset,light_purple+"Sugar "+aqua+"Plum "+dark_aqua+"Boots"+reset}	},//Limited Edition
				{	{white+"Goku Farmer "+yellow+"Chest"+reset,white+"Goku Farmer "+yellow+"Pants"+reset,white+"Goku Farmer "+yellow+"Boots"+reset},
					{green+"Track Suit "+white+"Chest"+reset,green+"Track Suit "+white+"Pants"+reset,green+"Track Suit "+white+"Boots"+reset},
					{yellow+"Galactic "+light_purple+"Patroller Chest"+reset,yellow+"Galactic "+light_purple+"Patroller Pants"+reset,yellow+"Galactic "+light_purple+" Patroller Boots"+reset},
					{red+"Baseball "+white+"Chest"+reset, red+"Baseball "+white+"Pants"+reset, red+"Baseball "+white+"Boots"+reset}	}//General
			}
		};
	
	/**
	 * Parallel to gearNames at the category and group levels: each entry is a type and a subType
	 * joined by a dash. Example: gearIds[0][4][4] is "104-5"; convertTypeID(0, 104) gives 4 and
	 * convertSubTypeID(0, 5) gives 4, pointing back to the same [4][4] slot, whose gearNames row
	 * is the Destroyed Gohan set. Category 1 subTypes start at 101, category 0 subTypes start at
	 * 1.
	 */
	public static String[][][] gearIds = 
		{
			{ 	{"100-1"},		{"101-1","101-2","101-3","101-4"},		{"102-1","102-2","102-3","102-4"},		{"103-1","103-2","103-3","103-4"},		{"104-1","104-2","104-3","104-4","104-5"},	new String[0],							new String[0],												{"151-1","151-2","151-3"},				{"152-1","152-2","152-3"},					{"153-1","153-2","153-3"},								{"160-1","160-2","160-3","160-4","160-5","160-6"}	},
			{	new String[0],								{"101-101","101-102"},		{"102-101","102-102"},		{"103-101","103-102"},		{"104-101","104-102"},		new String[0],							new String[0],							new String[0],							new String[0],							new String[0],										new String[0]	},  
			{	{"51-101", "51-102", "51-103", "51-104", "51-105", "51-106", "51-107"},	{"52-101",	"52-102",	"52-103"}	}
		};
	
	/**
	 * Maps a set's type number to its group index in gearNames and gearIds for the given category.
	 * The result starts at 0 and is returned unchanged when no branch matches, so an unknown
	 * gearType or type yields group 0 rather than a miss signal.
	 */
	public static int convertTypeID(int gearType, int type)
	{
		int newType=0;
		
		if(gearType==0) {
			// Saga types 100 to 149 map directly onto groups 0 to 49, e.g. 104 becomes group 4,
			// the Cell row. The movie types skip ahead: 151 minus 144 is 7, so 151, 152 and 153
			// land on groups 7, 8 and 9 after the two empty saga rows at 5 and 6, and 160 minus
			// 150 puts GT at group 10, the last row. A type such as 150 matches no branch and
			// returns 0.
			if(type>=100 && type<150)
				newType=type-100;
			else if(type>=151 && type<160)
				newType=type-144;
			else if(type==160)
				newType=type-150;
		}
		else if(gearType==1) {
			// For category 1, types 51 to 99 count from group 0 and types 100 to 149 also count
			// from group 0, so 51 and 100 both give 0 and 101 gives 1, the Saiyan row holding Tien
			// and Krillin.
			if(type>=51 && type<100)
				newType=type-51;
			else if(type>=100 && type<150)
				newType=type-100;
		}
		else if(gearType==2) {
			// Category 2 uses the type minus one, so type 1 (Limited Edition) gives group 0 and
			// type 2 (General) gives group 1, matching the two groups in gearNames[2].
			newType=type-1;
		}
		
		return newType;
	}
	
	/**
	 * Maps a subType number to the set index within a group. Category 0 subTypes are numbered from
	 * 1, categories 1 and 2 from 101, so each branch subtracts its own base.
	 */
	public static int convertSubTypeID(int gearType, int subType)
	{
		int newType=0;
		
		if(gearType==0) {
			// Example: subType 3 from id "151-3" gives 2, the Salza set in gearNames[0][7].
			newType=subType-1;
		}
		else if(gearType==1) {
			// Example: subType 102 gives 1, so with group 1 from convertTypeID(1, 101) this
			// selects gearNames[1][1][1], the Krillin set.
			newType=subType-101;
		}
		else if(gearType==2) {
			// Example: subType 106, the sixth Limited Edition set built in registerArmor, gives 5,
			// the Spook GI set in gearNames[2][0]. An unknown gearType leaves the result at 0.
			newType=subType-101;
		}
		
		return newType;
	}
	
	/**
	 * Builds a yellow description line from a type number and a piece label such as Chest, using
	 * the same type numbers as getGearSubTexturePath and getGearTypeFromTexture.
	 */
	public static String getGearType(int type, int subType, String gearType)
	{
		switch(type){
		case 1: 
			// For type 1 the line depends on the set: registerArmor gives postboy, badman and
			// aloha subTypes 101 to 103, santa and elf 104 and 105, spook_gi 106 and sugarPlum
			// 107, so 106 is the only Spook set and 107 joins the Jolly group.
			if(subType>=101 && subType<=103)
				return EnumChatFormatting.YELLOW+"Limited Edition "+EnumChatFormatting.LIGHT_PURPLE+"BoG"+EnumChatFormatting.YELLOW+" Release 2020 & Anv Event";
			else if(subType>=104 && subType<=105 || subType==107)
				return EnumChatFormatting.YELLOW+"Limited Edition "+EnumChatFormatting.DARK_RED+"Jolly"+EnumChatFormatting.WHITE+" Yearly Release";
				else if(subType==106)
					return EnumChatFormatting.YELLOW+"Limited Edition "+EnumChatFormatting.GOLD+"Spook"+EnumChatFormatting.DARK_RED+" Yearly Release";
		// Types 2 and 100 share the General wording, so a General Patroller piece and a General
		// clothing piece read the same apart from the label passed in.
		case 2: return EnumChatFormatting.YELLOW+"General "+gearType+" Piece";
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
		}
		
		// Reached for any type with no case, including 0 from an unknown texture name and 99 used
		// for colorGi, so callers must handle null before appending the result.
		return null;
	}
	
	/**
	 * Convenience overload that derives the type from the texture name. Example: texture "goku"
	 * with slot 1 gives type 101 and the path dbapollo:textures/armor/01_saiyan/goku_1.png.
	 */
	public static String getGearTexturePath(String texture, int armorSlot)
	{
		return getGearTexturePath(texture, armorSlot, getGearTypeFromTexture(texture));
	}
	
	/**
	 * Joins the mod asset domain, the folder for the type and the texture name with the armor slot
	 * number. A type with no folder adds an empty segment, so "colorGi" with slot 2 resolves
	 * directly under textures/armor as colorGi_2.png.
	 */
	public static String getGearTexturePath(String texture, int armorSlot, int type)
	{
		String subPath = getGearSubTexturePath(type);
		return "dbapollo:textures/armor/"+subPath+""+texture+"_"+armorSlot+".png";
	}

	/**
	 * Resolves the type from the texture name and passes it on to the three-argument overload.
	 */
	public static String getItemTexturePath(String texture, String armorSlot)
	{
		return getItemTexturePath(texture, armorSlot, getGearTypeFromTexture(texture));
	}
	
	public static String getItemTexturePath(String texture, String armorSlot, int type)
	{
		// Returns one shared icon path whatever texture, slot or type is passed, so every piece
		// uses the same item image.
		return "dbapollo:textures/items/armor/Armor.png";
	}
	
	/**
	 * Chooses the texture folder for a type number. Types 1, 2 and 100 all share 00_general/, and
	 * each returned folder ends with a slash because getGearTexturePath appends the file name with
	 * no separator.
	 */
	public static String getGearSubTexturePath(int type)
	{
		switch(type){
		case 1: return "00_general/"; 
		case 2: return "00_general/"; 
		case 100: return "00_general/"; 
		case 101: return "01_saiyan/"; 
		case 102: return "02_namek/"; 
		case 103: return "03_android/"; 
		case 104: return "04_cell/"; 
		case 105: return "05_babidi/"; 
		case 106: return "06_buu/"; 
		case 151: return "50_movieCollection1/"; 
		case 152: return "51_movieCollection2/"; 
		case 153: return "52_movieCollection3/"; 
		case 160: return "60_gt/"; 
		}
		
		// Any unlisted type, including 0 and 99, gets an empty folder, which places the file at
		// the root of textures/armor.
		return "";
	}
	
	/**
	 * Maps a texture name to the type number its set was built with in registerArmor or its group
	 * in gearNames, so texture paths and description lines can be found from the name alone.
	 * Matching is exact and case-sensitive, so "zBroly" and "sugarPlum" must keep their capitals.
	 */
	public static int getGearTypeFromTexture(String texture)
	{
		// A switch on a String throws NullPointerException when texture is null, so callers must
		// pass a non-null name.
		switch(texture){
		
		case "postboy": 
		case "badman": 
		case "aloha": 
		case "santa": 
		case "elf": 
		case "spook_gi": 
		case "sugarPlum":
			// The seven Limited Edition sets built with type 1 in registerArmor; santa and elf are
			// also the two sets with a hat piece.
			return 1;
		
		case "goku_farmer": 
		case "tracksuit": 
		case "galactic_patroller": 
		case "baseball":
			// The four General clothing sets built with type 2, sharing the 00_general folder with
			// types 1 and 100.
			return 2;

		case "patroller":
			// The General Patroller set; its type 100 also maps to group 0 in convertTypeID for
			// category 0.
			return 100;
		
		case "tien":
		case "krillin":
		case "goku":
		case "raditz":
		case "vegeta":
		case "piccolo":
			// Saiyan Saga names from both gearNames category 0 and category 1, since tien and
			// krillin were built with type 101 beside goku, raditz, vegeta and piccolo.
			return 101;
		
		case "nbulma":
		case "nail":
		case "nvegeta":
		case "nkrillin":
		case "bginyu": 
		case "wginyu": 
			// Namek Saga names; the n prefix here separates nvegeta and nkrillin from the Saiyan
			// vegeta and krillin textures.
			return 102;
		
		case "yamcha":
		case "chiaotzu":
		case "future_trunks":
		case "goku_yardrat":
		case "android19":
		case "android20":
			return 103;
		
		case "tien_cell":
		case "hercule": 
		case "battle_armor":
		case "android16":
		case "android17":
		case "android18":
		case "dgohan":
			// Cell Saga names, combining tien_cell and hercule built with type 104 and the
			// category 0 sets in gearNames[0][4].
			return 104;
		
		case "turles":
		case "slug":
		case "salza":
			// Movie Collection types 151 to 153 match the cases in getGearType and
			// getGearSubTexturePath.
			return 151;

		case "dgoku":
		case "android13":
		case "bojack":
			return 152;
		
		case "zBroly":
		case "tapion":
		case "metamoran":
			return 153;
		
		case "goku_gt":
		case "trunks_gt":
		case "pan_gt":
		case "vegeta_gt":
		case "super_17":
		case "dgoku_gt":
			return 160;
		}
		
		// Unknown names, including colorGi, fall through to 0, which has no folder and no
		// description line.
		return 0;
	}
	
	//Items
	public static int armorID = 0;
	/**
	 * Advanced by one for each set built in registerArmor with types 101 to 104, so after one run
	 * it has grown by eight.
	 */
	public static int clothingID = 0;
	/**
	 * Advanced by one for each set built with types 1 and 2, eleven sets in all, so after one run
	 * it has grown by eleven.
	 */
	public static int eventSetID = 0;
	
	//Set Info
	static int type = 0;
	/**
	 * Package-visible scratch fields read and changed in order by registerArmor; after it finishes
	 * they hold 99 and 2.
	 */
	static int subType = 0;
	
	//Chest, Legs, Boots
	
	public static Item postboy_chest; public static Item postboy_legs; public static Item postboy_boots;
	public static Item badman_chest; public static Item badman_legs; public static Item badman_boots;
	public static Item aloha_chest; public static Item aloha_legs; public static Item aloha_boots;
	/**
	 * The Santa and Elf sets add a hat field because their gearNames rows list a Hat piece first.
	 */
	public static Item santa_hat;public static Item santa_chest; public static Item santa_legs; public static Item santa_boots;
	public static Item elf_hat;public static Item elf_chest; public static Item elf_legs; public static Item elf_boots;
	public static Item spook_gi_chest; public static Item spook_gi_legs; public static Item spook_gi_boots;
	public static Item sugarPlum_chest; public static Item sugarPlum_legs; public static Item sugarPlum_boots;
	
	/**
	 * General clothing sets built with type 2 and subTypes 101 to 104 in registerArmor.
	 */
	public static Item goku_farmer_chest; public static Item goku_farmer_legs; public static Item goku_farmer_boots;
	public static Item tracksuit_chest; public static Item tracksuit_legs; public static Item tracksuit_boots;
	public static Item galactic_patroller_chest; public static Item galactic_patroller_legs; public static Item galactic_patroller_boots;
	public static Item baseball_chest; public static Item baseball_legs; public static Item baseball_boots; 
	
	public static Item tien_chest; public static Item tien_legs; public static Item tien_boots;
	public static Item krillin_chest; public static Item krillin_legs; public static Item krillin_boots;
	public static Item nbulma_chest; public static Item nbulma_legs; public static Item nbulma_boots;
	public static Item nail_chest; public static Item nail_legs; public static Item nail_boots;
	
	public static Item yamcha_chest; public static Item yamcha_legs; public static Item yamcha_boots;
	public static Item chiaotzu_chest; public static Item chiaotzu_legs; public static Item chiaotzu_boots;
	public static Item tien_cell_chest; public static Item tien_cell_legs; public static Item tien_cell_boots;
	public static Item hercule_chest; public static Item hercule_legs; public static Item hercule_boots;
	/**
	 * Built in registerArmor with type 99, a type none of the lookup methods lists.
	 */
	public static Item colorGi_chest; public static Item colorGi_legs; public static Item colorGi_boots;
	
	/**
	 * Fields from here through dgoku_gt, plus the patroller set, are not assigned in
	 * registerArmor, yet registerArmor passes them to GameRegistry after calling
	 * GearRegistry.registerGear, so they must hold items by then.
	 */
	public static Item goku_chest; public static Item goku_legs; public static Item goku_boots;
	public static Item raditz_chest; public static Item raditz_legs; public static Item raditz_boots;
	public static Item vegeta_chest; public static Item vegeta_legs; public static Item vegeta_boots;
	public static Item piccolo_chest; public static Item piccolo_legs; public static Item piccolo_boots;
	
	public static Item nvegeta_chest; public static Item nvegeta_legs; public static Item nvegeta_boots;
	public static Item nkrillin_chest; public static Item nkrillin_legs; public static Item nkrillin_boots;
	public static Item bginyu_chest; public static Item bginyu_legs; public static Item bginyu_boots;
	public static Item wginyu_chest; public static Item wginyu_legs; public static Item wginyu_boots;
	
	public static Item future_trunks_chest; public static Item future_trunks_legs; public static Item future_trunks_boots;
	public static Item goku_yardrat_chest; public static Item goku_yardrat_legs; public static Item goku_yardrat_boots;
	public static Item android19_chest; public static Item android19_legs; public static Item android19_boots;
	public static Item android20_chest; public static Item android20_legs; public static Item android20_boots;
	
	public static Item battle_armor_chest; public static Item battle_armor_legs; public static Item battle_armor_boots;
	public static Item android16_chest; public static Item android16_legs; public static Item android16_boots;
	public static Item android17_chest; public static Item android17_legs; public static Item android17_boots;
	public static Item android18_chest; public static Item android18_legs; public static Item android18_boots;
	
	public static Item dgohan_chest; public static Item dgohan_legs; public static Item dgohan_boots;
	
	public static Item turles_chest; public static Item turles_legs; public static Item turles_boots;
	public static Item slug_chest; public static Item slug_legs; public static Item slug_boots;
	public static Item salza_chest; public static Item salza_legs; public static Item salza_boots;
	
	public static Item dgoku_chest; public static Item dgoku_legs; public static Item dgoku_boots;
	public static Item android13_chest; public static Item android13_legs; public static Item android13_boots;
	public static Item bojack_chest; public static Item bojack_legs; public static Item bojack_boots;
	
	public static Item zBroly_chest; public static Item zBroly_legs; public static Item zBroly_boots;
	public static Item tapion_chest; public static Item tapion_legs; public static Item tapion_boots;
	public static Item metamoran_chest; public static Item metamoran_legs; public static Item metamoran_boots;
	
	public static Item goku_gt_chest; public static Item goku_gt_legs; public static Item goku_gt_boots;
	public static Item trunks_gt_chest; public static Item trunks_gt_legs; public static Item trunks_gt_boots;
	public static Item pan_gt_chest; public static Item pan_gt_legs; public static Item pan_gt_boots;
	public static Item vegeta_gt_chest; public static Item vegeta_gt_legs; public static Item vegeta_gt_boots;
	public static Item super_17_chest; public static Item super_17_legs; public static Item super_17_boots;
	public static Item dgoku_gt_chest; public static Item dgoku_gt_legs; public static Item dgoku_gt_boots;
	
	public static Item patroller_chest; public static Item patroller_legs; public static Item patroller_boots;
	public static Item lil_chest; public static Item lil_legs; public static Item lil_boots;
	
	/**
	 * The three headband fields are filled in registerArmor through DBCHeadwear.
	 */
	public static Item headBand;
	public static Item headBand1;
	public static Item headBand2;
	public static Item RedPotara;
	public static Item wornPotara;
	public static Item cloutGoggles;
	
	/**
	 * Builds the sets defined here, then registers items with Forge, and is meant for the item
	 * registration phase. Each set takes the current type and subType, after which subType and one
	 * counter step forward, so moving a block changes the subType every later set in the same type
	 * receives. Calling it a second time would construct new items and repeat every registration
	 * name.
	 */
	public static void registerArmor() 
	{
		//IDs
		type=1; subType=101;
		// The third argument is the armor slot: 1 chest, 2 legs, 3 boots, and 0 for the hat pieces
		// below, matching the field each result is stored in.
		postboy_chest = new ClothingSetup(mat, 0, 1, "postboy", type, subType);
		postboy_legs = new ClothingSetup(mat, 0, 2, "postboy", type, subType);
		postboy_boots = new ClothingSetup(mat, 0, 3, "postboy", type, subType);
		// Stepping subType after each set gives postboy 101, badman 102, aloha 103, santa 104, elf
		// 105, spook_gi 106 and sugarPlum 107, the numbers getGearType uses to pick each
		// description line.
		subType++;
		eventSetID++;
		
		badman_chest = new ClothingSetup(mat, 0, 1, "badman", type, subType);
		badman_legs = new ClothingSetup(mat, 0, 2, "badman", type, subType);
		badman_boots = new ClothingSetup(mat, 0, 3, "badman", type, subType);
		subType++;
		eventSetID++;
		
		aloha_chest = new ClothingSetup(mat, 0, 1, "aloha", type, subType);
		aloha_legs = new ClothingSetup(mat, 0, 2, "aloha", type, subType);
		aloha_boots = new ClothingSetup(mat, 0, 3, "aloha", type, subType);
		subType++;
		eventSetID++;
		
		// Slot 0 makes this the head piece, which is why the Santa row in gearNames has four
		// names.
		santa_hat = new ClothingSetup(mat, 0, 0, "santa", type, subType);
		santa_chest = new ClothingSetup(mat, 0, 1, "santa", type, subType);
		santa_legs = new ClothingSetup(mat, 0, 2, "santa", type, subType);
		santa_boots = new ClothingSetup(mat, 0, 3, "santa", type, subType);
		subType++;
		eventSetID++;
		
		elf_hat = new ClothingSetup(mat, 0, 0, "elf", type, subType);
		elf_chest = new ClothingSetup(mat, 0, 1, "elf", type, subType);
		elf_legs = new ClothingSetup(mat, 0, 2, "elf", type, subType);
		elf_boots = new ClothingSetup(mat, 0, 3, "elf", type, subType);
		subType++;
		eventSetID++;
		
		spook_gi_chest = new ClothingSetup(mat, 0, 1, "spook_gi", type, subType);
		spook_gi_legs = new ClothingSetup(mat, 0, 2, "spook_gi", type, subType);
		spook_gi_boots = new ClothingSetup(mat, 0, 3, "spook_gi", type, subType);
		subType++;
		eventSetID++;
		
		sugarPlum_chest = new ClothingSetup(mat, 0, 1, "sugarPlum", type, subType);
		sugarPlum_legs = new ClothingSetup(mat, 0, 2, "sugarPlum", type, subType);
		sugarPlum_boots = new ClothingSetup(mat, 0, 3, "sugarPlum", type, subType);
		subType++;
		eventSetID++;
		
		// Starting a new type resets subType to 101, so goku_farmer, tracksuit, galactic_patroller
		// and baseball take 101 to 104. These sets still advance eventSetID, not clothingID.
		type=2; subType=101;
		goku_farmer_chest = new ClothingSetup(mat, 0, 1, "goku_farmer", type, subType);
		goku_farmer_legs = new ClothingSetup(mat, 0, 2, "goku_farmer", type, subType);
		goku_farmer_boots = new ClothingSetup(mat, 0, 3, "goku_farmer", type, subType);
		subType++;
		eventSetID++;
		
		tracksuit_chest = new ClothingSetup(mat, 0, 1, "tracksuit", type, subType);
		tracksuit_legs = new ClothingSetup(mat, 0, 2, "tracksuit", type, subType);
		tracksuit_boots = new ClothingSetup(mat, 0, 3, "tracksuit", type, subType);
		subType++;
		eventSetID++;
		
		galactic_patroller_chest = new ClothingSetup(mat, 0, 1, "galactic_patroller", type, subType);
		galactic_patroller_legs = new ClothingSetup(mat, 0, 2, "galactic_patroller", type, subType);
		galactic_patroller_boots = new ClothingSetup(mat, 0, 3, "galactic_patroller", type, subType);
		subType++;
		eventSetID++;
		
		baseball_chest = new ClothingSetup(mat, 0, 1, "baseball", type, subType);
		baseball_legs = new ClothingSetup(mat, 0, 2, "baseball", type, subType);
		baseball_boots = new ClothingSetup(mat, 0, 3, "baseball", type, subType);
		subType++;
		eventSetID++;
		
		// From here each saga type restarts subType at 101 and counts its two sets through
		// clothingID instead of eventSetID. Example: tien gets 101-101 and krillin 101-102, the
		// two ids in gearIds[1][1].
		type=101; subType=101;
		tien_chest = new ClothingSetup(mat, 0, 1, "tien", type, subType);
		tien_legs = new ClothingSetup(mat, 0, 2, "tien", type, subType);
		tien_boots = new ClothingSetup(mat, 0, 3, "tien", type, subType);
		subType++;
		clothingID++;
		krillin_chest = new ClothingSetup(mat, 0, 1, "krillin", type, subType);
		krillin_legs = new ClothingSetup(mat, 0, 2, "krillin", type, subType);
		krillin_boots = new ClothingSetup(mat, 0, 3, "krillin", type, subType);
		subType++;
		clothingID++;
		
		// Namek type 102: nbulma gets subType 101 and nail 102, matching gearIds[1][2].
		type=102; subType=101;
		nbulma_chest = new ClothingSetup(mat, 0, 1, "nbulma", type, subType);
		nbulma_legs = new ClothingSetup(mat, 0, 2, "nbulma", type, subType);
		nbulma_boots = new ClothingSetup(mat, 0, 3, "nbulma", type, subType);
		subType++;
		clothingID++;
		nail_chest = new ClothingSetup(mat, 0, 1, "nail", type, subType);
		nail_legs = new ClothingSetup(mat, 0, 2, "nail", type, subType);
		nail_boots = new ClothingSetup(mat, 0, 3, "nail", type, subType);
		subType++;
		clothingID++;
		
		// Android type 103: yamcha gets subType 101 and chiaotzu 102, matching gearIds[1][3].
		type=103; subType=101;
		yamcha_chest = new ClothingSetup(mat, 0, 1, "yamcha", type, subType);
		yamcha_legs = new ClothingSetup(mat, 0, 2, "yamcha", type, subType);
		yamcha_boots = new ClothingSetup(mat, 0, 3, "yamcha", type, subType);
		subType++;
		clothingID++;
		chiaotzu_chest = new ClothingSetup(mat, 0, 1, "chiaotzu", type, subType);
		chiaotzu_legs = new ClothingSetup(mat, 0, 2, "chiaotzu", type, subType);
		chiaotzu_boots = new ClothingSetup(mat, 0, 3, "chiaotzu", type, subType);
		subType++;
		clothingID++;
		
		// Cell type 104: tien_cell gets subType 101 and hercule 102, matching gearIds[1][4].
		type=104; subType=101;
		tien_cell_chest = new ClothingSetup(mat, 0, 1, "tien_cell", type, subType);
		tien_cell_legs = new ClothingSetup(mat, 0, 2, "tien_cell", type, subType);
		tien_cell_boots = new ClothingSetup(mat, 0, 3, "tien_cell", type, subType);
		subType++;
		clothingID++;
		hercule_chest = new ClothingSetup(mat, 0, 1, "hercule", type, subType);
		hercule_legs = new ClothingSetup(mat, 0, 2, "hercule", type, subType);
		hercule_boots = new ClothingSetup(mat, 0, 3, "hercule", type, subType);
		subType++;
		clothingID++;
		
		// colorGi uses type 99 with subType starting at 1, and it advances neither counter.
		type=99; subType=1;
		colorGi_chest = new ClothingSetup(mat, 0, 1, "colorGi", type, subType);
		colorGi_legs = new ClothingSetup(mat, 0, 2, "colorGi", type, subType);
		colorGi_boots = new ClothingSetup(mat, 0, 3, "colorGi", type, subType);
		subType++;
		
		// The goggles use a three-argument DBCHeadwear constructor, unlike the headbands below,
		// and the result of the chained call is stored as the field.
		cloutGoggles = new DBCHeadwear("cgoggles", "1", 8675309).func_77655_b("cgoggles");
		
		//Head items
		headBand = new DBCHeadwear("headBand", "1").func_77655_b("headBand");
		// Each headband passes the same name to DBCHeadwear and to the chained call, with the same
		// second argument as the goggles.
		headBand1 = new DBCHeadwear("headBand1", "1").func_77655_b("headBand1");
		headBand2 = new DBCHeadwear("headBand2", "1").func_77655_b("headBand2");
		
		//Registries
		GearRegistry.registerGear();
		
		// Registration starts only after GearRegistry.registerGear has run, since later
		// registerItem calls pass item fields that this method does not assign itself. The string
		// given to each registerItem call is the item's registry name, so changing one changes how
		// the item is identified in the registry.
		GameRegistry.registerItem(postboy_chest, "postboy_chest");
		GameRegistry.registerItem(postboy_legs, "postboy_legs");
		GameRegistry.registerItem(postboy_boots, "postboy_boots");
		
		GameRegistry.registerItem(badman_chest, "badman_chest");
		GameRegistry.registerItem(badman_legs, "badman_legs");
		GameRegistry.registerItem(badman_boots, "badman_boots");
		
		GameRegistry.registerItem(aloha_chest, "aloha_chest");
		GameRegistry.registerItem(aloha_legs, "aloha_legs");
		GameRegistry.registerItem(aloha_boots, "aloha_boots");
		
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
		
		GameRegistry.registerItem(baseball_chest, "baseball_chest");
		GameRegistry.registerItem(baseball_legs, "baseball_legs");
		GameRegistry.registerItem(baseball_boots, "baseball_boots");
		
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
		
		// From here, apart from the tien_cell and hercule sets above, the registered items come
		// from fields assigned outside this method, so a null field at this point would reach
		// GameRegistry unchanged.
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
		
		GameRegistry.registerItem(nvegeta_chest, "nvegeta_chest");
		GameRegistry.registerItem(nvegeta_legs, "nvegeta_legs");
		GameRegistry.registerItem(nvegeta_boots, "nvegeta_boots");
		
		GameRegistry.registerItem(nkrillin_chest, "nkrillin_chest");
		GameRegistry.registerItem(nkrillin_legs, "nkrillin_legs");
		GameRegistry.registerItem(nkrillin_boots, "nkrillin_boots");
		
		GameRegistry.registerItem(bginyu_chest, "bginyu_chest");
		GameRegistry.registerItem(bginyu_legs, "bginyu_legs");
		GameRegistry.registerItem(bginyu_boots, "bginyu_boots");
		
		GameRegistry.registerItem(wginyu_chest, "wginyu_chest");
		GameRegistry.registerItem(wginyu_legs, "wginyu_legs");
		GameRegistry.registerItem(wginyu_boots, "wginyu_boots");
		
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
		
		// The General Patroller set is registered between the Cell sets and the Movie Collection
		// sets, so registration order here does not follow the order of gearNames.
		GameRegistry.registerItem(patroller_chest, "patroller_chest"); 
		GameRegistry.registerItem(patroller_legs, "patroller_legs");
		GameRegistry.registerItem(patroller_boots, "patroller_boots");
		
		GameRegistry.registerItem(turles_chest, "turles_chest");
		GameRegistry.registerItem(turles_legs, "turles_legs");
		GameRegistry.registerItem(turles_boots, "turles_boots");
		
		GameRegistry.registerItem(slug_chest, "slug_chest");
		GameRegistry.registerItem(slug_legs, "slug_legs");
		GameRegistry.registerItem(slug_boots, "slug_boots");
		
		GameRegistry.registerItem(salza_chest, "salza_chest");
		GameRegistry.registerItem(salza_legs, "salza_legs");
		GameRegistry.registerItem(salza_boots, "salza_boots");
		
		GameRegistry.registerItem(dgoku_chest, "dgoku_chest");
		GameRegistry.registerItem(dgoku_legs, "dgoku_legs");
		GameRegistry.registerItem(dgoku_boots, "dgoku_boots");
		
		GameRegistry.registerItem(android13_chest, "android13_chest");
		GameRegistry.registerItem(android13_legs, "android13_legs");
		GameRegistry.registerItem(android13_boots, "android13_boots");
		
		GameRegistry.registerItem(bojack_chest, "bojack_chest");
		GameRegistry.registerItem(bojack_legs, "bojack_legs");
		GameRegistry.registerItem(bojack_boots, "bojack_boots");
		
		GameRegistry.registerItem(zBroly_chest, "zBroly_chest");
		GameRegistry.registerItem(zBroly_legs, "zBroly_legs");
		GameRegistry.registerItem(zBroly_boots, "zBroly_boots");
		
		GameRegistry.registerItem(tapion_chest, "tapion_chest");
		GameRegistry.registerItem(tapion_legs, "tapion_legs");
		GameRegistry.registerItem(tapion_boots, "tapion_boots");
		
		GameRegistry.registerItem(metamoran_chest, "metamoran_chest");
		GameRegistry.registerItem(metamoran_legs, "metamoran_legs");
		GameRegistry.registerItem(metamoran_boots, "metamoran_boots");
		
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
		
		
		// The goggles are registered under cloutGoggles, while the DBCHeadwear above was built
		// with cgoggles.
		GameRegistry.registerItem(cloutGoggles, "cloutGoggles"); 
	}
}
