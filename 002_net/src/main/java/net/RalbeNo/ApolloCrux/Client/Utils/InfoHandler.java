/*
 * Keeps the client's copy of per-player data received as text, plus the local player's parsed
 * stats and other state, in public static fields. handleData splits an incoming name~%field;field
 * string and stores the fields per player and data number through dataSet. Number -1 also replaces
 * playerList, and for the local player numbers 1, 2, 3, 4 and 7 are parsed into the pwr,
 * attribute, vitals and skill fields. dataGet and the getCurrent readers return the stored fields,
 * or thirteen "0" strings when nothing usable is stored. The plain HashMaps and fields carry no
 * locking; only kiMoves is a concurrent map.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.SkillUtils;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.KiMove;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class InfoHandler 
{
	/**
	 * dataGet returns stored data only for names in this array, and handleData replaces it from
	 * data number -1.
	 */
	public static String[] playerList = {};
	
	/**
	 * Maps a player name to data numbers, each holding the semicolon-split fields of that data
	 * set.
	 */
	static HashMap<String, HashMap<Integer, String[]>> playerDataSets = new HashMap<String, HashMap<Integer, String[]>>();
	/**
	 * Number of data sets created for a new player, keyed 0 through 11.
	 */
	public static int dataSetCount = 12;
	
	public static byte pwr = 0;
	public static byte rc = 0;
	public static byte cls = 0;
	public static byte acc = 0;
	public static byte st = 0;
	public static byte st2 = 0;
	public static int asc = 0;
	public static byte curRelease = 0; 
	/**
	 * Sized from BridgeUtils.newStatNames; handleData case 2 parses exactly this many
	 * comma-separated values into a fresh array of the same length.
	 */
	public static int[] PlyrAttrbts = new int[BridgeUtils.newStatNames.length];
	public static String[] PlyrSkills = new String[10];
	public static String PlyrSettings = "";
	public static String StatusEff = "";
	public static int curTP = 0;
	public static int curHealth = 0;
	public static int curEnergy = 0;
	public static int curStamina = 0;
	public static int maxHealth = 0;
	public static int maxEnergy = 0;
	public static int maxStamina = 0;
	public static ConcurrentHashMap<Integer, KiMove> kiMoves = new ConcurrentHashMap<Integer, KiMove>();
	public static int moveSelected = 0;
	public static int techCharged = 0;
	public static int techChargedP = 0;
	public static float techCharge = 0F;
	public static HashMap<String, String> damageIndicators = new HashMap<String, String>();
	public static EntityLivingBase lockOnTarget = null;
	public static HashMap<String, Integer> formMastery = new HashMap<String, Integer>();
	public static HashMap<String, Integer> formMasteryLV = new HashMap<String, Integer>();
	public static HashMap<String, Integer> formMasteryEXP = new HashMap<String, Integer>();
	public static HashMap<String, Integer> technique = new HashMap<String, Integer>();
	public static HashMap<String, Integer> techniqueLV = new HashMap<String, Integer>();
	public static HashMap<String, Integer> techniqueEXP = new HashMap<String, Integer>();
	public static HashMap<String, Integer> racialState = new HashMap<String, Integer>();
	public static HashMap<String, Integer> racialStateLV = new HashMap<String, Integer>();
	public static HashMap<String, Integer> racialStateEXP = new HashMap<String, Integer>();
	public static HashMap<String, Double[]> formMasteryRein = new HashMap<String, Double[]>();
	public static ArrayList<Integer> passives = new ArrayList<Integer>();
	
	public static String news = null;
	public static String updates = null;
	public static String videos = null;
	public static String surveys = null;
	public static String billboard = null;
	public static ArrayList<Object[]> servers = new ArrayList<Object[]>();
	public static HashMap<Integer, String> mailBoxSubjects = new HashMap<Integer, String>();
	public static HashMap<Integer, String> mailBoxMessages = new HashMap<Integer, String>();
	
	public static boolean validateMasteryData(String entry)
	{
		return validatePacketData(formMastery, entry) && validatePacketData(formMasteryEXP, entry) && validatePacketData(formMasteryLV, entry);
	}
	public static boolean validateTechniqueData(String entry)
	{
		return validatePacketData(technique, entry) && validatePacketData(techniqueEXP, entry) && validatePacketData(techniqueLV, entry);
	}
	public static boolean validateRacialStateData(String entry)
	{
		return validatePacketData(racialState, entry) && validatePacketData(racialStateEXP, entry) && validatePacketData(racialStateLV, entry);
	}
	
	public static boolean validatePacketData(HashMap<String, Integer> dataSet, String entry)
	{
		// True only when entry maps to a non-null value of at least 0; an absent key and a
		// negative value both give false.
		return dataSet.get(entry) != null && dataSet.get(entry) >= 0 && dataSet.containsKey(entry);
	}
	

	//Data arrays

	public static String[] dataGet(EntityPlayer player, int dataNum)
	{
		if(player != null)
		{
			String playerName = player.func_70005_c_();
			return dataGet(playerName, dataNum);
		}
		return defaultDataSet();
	}
	
	public static String[] dataGet(String playerName, int dataNum)
	{
		// Starting from the default means every path that finds nothing returns thirteen zeros
		// instead of null.
		String[] dataArray = defaultDataSet();
		
		//Get data check
		if(dataCheck(dataNum))
		{
			//Index the player list by name
			HashMap<String, Integer> hash = new HashMap<String, Integer>();
			// The lookup map is rebuilt from playerList on every call; here it only marks whether
			// a name is listed.
			for(int i = 0; i < playerList.length; i++)
			{
				hash.put(playerList[i], i);
			}
			
			//Player is listed and has stored data
			if(hash.get(playerName) != null && playerDataSets.containsKey(playerName))
			{
				//Has data entry
				HashMap<Integer, String[]> dataSets = playerDataSets.get(playerName);
				if(dataSets != null)
				{
					if(dataSets.containsKey(dataNum))
						dataArray = dataSets.get(dataNum);
				}
			}
		}
		
		return dataArray;
	}
	
	static boolean dataCheck(int dataNum)
	{
		// The check ignores dataNum and passes while at least as many players have stored sets as
		// playerList holds names.
		return playerDataSets != null && playerDataSets.size() >= playerList.length;
	}
	
	public static void dataSet(String playerName, int dataNum, String[] dataInput)
	{
		String[] defaultDataArray = defaultDataSet();
		
		//Create new player set
		if(!playerDataSets.containsKey(playerName))
		{
			HashMap<Integer, String[]> dataSets = new HashMap<Integer, String[]>();
			// Creates entries 0..11. dataInput lands only if dataNum is in that range, and every
			// other entry shares one default array instance, so a first message with number -1 or
			// above 11 leaves only defaults for that player.
			for(int entryNum = 0; entryNum < dataSetCount; entryNum++)
			{
				String[] dataSet = entryNum == dataNum ? dataInput : defaultDataArray;
				dataSets.put(entryNum, dataSet);
			}
			playerDataSets.put(playerName, dataSets);
		}
		else
		{
			HashMap<Integer, String[]> dataSets = playerDataSets.get(playerName);
			if(dataSets != null)
			{
				// HashMap.replace changes only existing keys, so a dataNum outside 0..11 is not
				// stored for a known player; the outer replace puts back the same map.
				dataSets.replace(dataNum, dataInput);
				playerDataSets.replace(playerName, dataSets);
			}
		}
	}
	
	static String[] defaultDataSet()
	{
		// Thirteen fields cover the readers' indices 0 to 3, and each call returns its own new
		// array.
		String data = "0;0;0;0;0;0;0;0;0;0;0;0;0";
		
		String[] dataArray = data.split(";");
		
		//Return data array
		return dataArray;
	}
	
	public static void handleData(int dataNum, String data)
	{
		// The separator is the literal text ~%, escaped for the regex, so name~%5;3;1;2 gives the
		// player name and the fields 5, 3, 1 and 2. Input with no separator, or nothing after it,
		// is dropped.
		String[] dataInput = data.split("~\\%");
		
		if(dataInput.length < 2)
			return;
			
		//Grab player name
		String playerName = dataInput[0];
		
		//Split data entry
		String[] dataArray = dataInput[1].split(";");
		
		//Force data range input rules
		if(dataNum >= -1 && dataNum <= 40)
		{
			//Set data
			dataSet(playerName, dataNum, dataArray);
		}
		
		//Set player list
		if(dataNum == -1)
		{
			// Data number -1 carries the player list itself, so its fields become the new
			// playerList before the local-player checks below.
			playerList = dataArray;
		}
		
		if(playerList != null)
		{
			if(playerList.length > 0)
			{
				if(Main.mc.field_71439_g != null)
				{
					for(int pl = 0; pl < playerList.length; pl++)
					{
						String entryName = playerList[pl];
						if(entryName.equals(playerName))
						{
							// Fields reach the static fields only when the sending name is listed
							// and equals the value func_70005_c_ returns for
							// Main.mc.field_71439_g; other players' data stays only in
							// playerDataSets.
							if(entryName.equals(Main.mc.field_71439_g.func_70005_c_()))
								switch(dataNum)
								{
								case 1://Character data
									// Byte.parseByte and Integer.parseInt throw
									// NumberFormatException on non-numeric fields, and too few
									// fields throw ArrayIndexOutOfBoundsException; both propagate
									// out of handleData.
									pwr = Byte.parseByte(dataArray[0]);
									rc = Byte.parseByte(dataArray[1]);
									cls = Byte.parseByte(dataArray[2]);
									acc = Byte.parseByte(dataArray[3]);
									break;
								case 2://Attributes & Stats Data
									String[] s = dataArray[0].split(",");
									// The values are filled into a local array and then swapped in
									// whole, so the field never holds a partly parsed set; fewer
									// comma values than the array length throw before the swap.
									int[] PlyrAttrbts = new int[InfoHandler.PlyrAttrbts.length];
									for(int stat = 0; stat < PlyrAttrbts.length; stat++)
									{
										PlyrAttrbts[stat] = Integer.parseInt(s[stat]);
									}
									InfoHandler.PlyrAttrbts = PlyrAttrbts;
									// The maxima use pwr, rc and cls from the last data number 1
									// message, so until one arrives they are computed from zeros.
									int pwr = InfoHandler.pwr;
									int rc = InfoHandler.rc;
									int cls = InfoHandler.cls;
									maxHealth = BridgeUtils.getStat("client", pwr, 2, PlyrAttrbts[1], rc, cls, 0, Main.mc.field_71439_g);
									maxEnergy = BridgeUtils.getStat("client", pwr, 5, PlyrAttrbts[2], rc, cls, SkillUtils.SklLvl(13), Main.mc.field_71439_g);
									maxStamina = BridgeUtils.getStat("client", pwr, 3, PlyrAttrbts[3], rc, cls, 0, Main.mc.field_71439_g);
									curTP = Integer.parseInt(dataArray[1]);
									break;
								case 3://Release & current vitals Data
									curRelease = Byte.parseByte(dataArray[0]);
									curHealth = Integer.parseInt(dataArray[1]);
									curEnergy = Integer.parseInt(dataArray[2]);
									curStamina = Integer.parseInt(dataArray[3]);
									break;
								case 4://Stats Data
									asc = Integer.parseInt(dataArray[0]);
									st = Byte.parseByte(dataArray[1]);
									st2 = Byte.parseByte(dataArray[2]);
									break;
								case 7://Skills Data
									StatusEff = dataArray[0];
									// The skill list is the comma-split second field, so its
									// length follows the message rather than the initial 10 slots.
									PlyrSkills = dataArray[1].split(",");
									PlyrSettings = dataArray[2];
									break;
								}
						}
					}
				}
			}
		}
	}
	
	//Data Get
	
	public static String getCharacterData(String playerName)
	{
		// Returns field 0 of data set 0, or "0" when that set is not available.
		String[] d0 = dataGet(playerName,0);
		return d0[0];
	}
	
	public static String[] getCosmeticsData(String playerName)
	{
		String[] defaultDataArray = defaultDataSet();
		return defaultDataArray;
	}
	
	public static int getCurrentRelease(String playerName)
	{
		String[] d3 = dataGet(playerName,3);
		// Set 3 holds release, health, energy and stamina at indices 0 to 3, matching handleData
		// case 3; a missing set parses the default "0" to 0.
		return Integer.parseInt(d3[0]);
	}
	
	public static int getCurrentHealth(String playerName)
	{
		String[] d3 = dataGet(playerName,3);
		return Integer.parseInt(d3[1]);
	}
	
	public static int getCurrentEnergy(String playerName)
	{
		String[] d3 = dataGet(playerName,3);
		return Integer.parseInt(d3[2]);
	}
	
	public static int getCurrentStamina(String playerName)
	{
		String[] d3 = dataGet(playerName,3);
		return Integer.parseInt(d3[3]);
	}
	
	
	public static boolean hasKiMove(int move)
	{
		return kiMoves.containsKey(move);
	}
	
	public static KiMove getKiMove(int move)
	{
		// Returns null when the move number has no entry.
		return hasKiMove(move) ? kiMoves.get(move) : null;
	}
	
	public static boolean setTechCD(int move, float value)
	{
		return true;
	}
	
	public static float getTechCD(int move)
	{
		return 0F;
	}
	
	public static void passivesPacket(String data)
	{
		// The list is rebuilt from scratch, so position i holds the value of the i-th comma field.
		// An empty string yields one empty field and parseInt throws, after the clear has already
		// run.
		passives.clear();
		String[] dataArray = data.split(",");
		for(int passive = 0; passive < dataArray.length; passive++)
		{
			int toggle = Integer.parseInt(dataArray[passive]);
			passives.add(passive, toggle);
		}
	}
}
