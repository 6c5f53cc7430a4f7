/*
 * Static helpers that answer questions about a JRMCore-style character: which form a race and
 * state belong to, what state comes next, whether Kaioken may stack, what worn gear adds, whether
 * a player is fused or shows a cosmetic, and how big the body renders. Server-side reads come from
 * the player's "PlayerPersisted" NBT compound. Client-side reads come from Variables, InfoHandler
 * and JRMCoreH statics. Several state checks share the static caches in BridgeUtils
 * (primalUnlocks, primalMode, arcoBaseForm, armorActive, isServerSide), which the serverSideCall
 * overloads fill. When a cache is still -1 and isServerSide is false, the checks fall back to
 * client Variables. Forms chain through lookups: a selection or current state maps to a state, the
 * state to a form ID, and the ID to a tier; transform times, Kaioken rules, fusion rates and sizes
 * all key on those results.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

import RalveNor.JRMCore.JRMCoreH;
import RalveNor.JRMCore.JRMCoreHDBC;
import RalveNor.JRMCore.JRMCoreKeyHandler;
import RalveNor.JRMCore.mod_JRMCore;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ArmorSetup;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

import org.lwjgl.input.Keyboard;

/**
 * Has no instance state; every member is static, and the cross-call state it depends on lives in
 * BridgeUtils rather than here.
 */
public class Methods {
	/**
	 * Should only be called by the server end.
	 * */
	public static void serverSideCall(EntityPlayer player, int race, int state) {
		// These values are cached in static BridgeUtils fields shared by every caller. Call this for the
		// player being checked just before getStateUp or isInBaseForm, or they read another
		// player's data.
		BridgeUtils.primalUnlocks = player.getEntityData().func_74775_l("PlayerPersisted").func_74762_e("primalUnlocks");
		// The race and state arguments play no part; all three cached values come from the
		// player's PlayerPersisted compound alone.
		BridgeUtils.primalMode = player.getEntityData().func_74775_l("PlayerPersisted").func_74762_e("primalMode");
		BridgeUtils.arcoBaseForm = player.getEntityData().func_74775_l("PlayerPersisted").func_74762_e("arcoBaseForm");
		// Once set, the state checks read only the cached BridgeUtils values and no longer fall back to
		// the client Variables.
		BridgeUtils.isServerSide = true;
	}
	
	/**
	 * Fills only the armorActive cache but still flips isServerSide to true. The other caches
	 * therefore keep whatever value they had; at -1 they compare as false in the checks (for
	 * example, -1 == 1 makes arcoBaseForm false in isInBaseForm).
	 */
	public static void serverSideCall(EntityPlayer player) {
		BridgeUtils.armorActive = player.getEntityData().func_74775_l("PlayerPersisted").func_74762_e("armorActive");
		BridgeUtils.isServerSide = true;
	}
	
	
	/**
	 * Rows of transform durations. Row 0 is indexed by selection in getTransformUpTime. The other
	 * rows are indexed by mastery level minus one, so a level must be between 1 and the row length
	 * (6, 6, 7, 7 or 10).
	 */
	static int[][] transformTimes = {
		{100,60,70,90,120,100},
		{100,90,80,70,55,40},
		{120,115,110,105,100,90,80},
		{120,110,100,90,80,70,60},
		{100,90,90,80,80,70,70,60,50,40},
	};
	
	public static int getTransformUpTime(int formSelected) {
		// Selection 4 reads index 0 and selections 5 and 6 read index 4; every other selection
		// reads selection minus one. For example, selection 2 gives 60 and selection 5 gives 120.
		// Valid input is 1 to 6.
		return transformTimes[0][(formSelected == 4 ? 0 : ((formSelected == 5 || formSelected == 6) ? 4 : formSelected - 1))];
	}
	
	public static int getTransformTime(int rc, int formSelected, int formLv) {
		int form = Methods.getFormIDFromSelection(formSelected, rc);
		// The row test on formSelected == 4 runs before the form-ID tests, so selection 4 always
		// takes row 2. Example: race 0, selection 3, level 2 gives form 27, then row 1, then 90.
		// Selection 5 gives form 35, then row 4.
		if (form != -1 && formLv > 0) return transformTimes[(formSelected == 4 ? 2 : (form >= 10 && form <= 14 ? 3 : (form == 35 ? 4 : 1)))][formLv - 1];
		// A selection that maps to no form, or a level of 0 or less, falls back to 100.
		return 100;
	}
	
	public static int getTransformTime(EntityPlayer p, int rc, int st, int formSelected) {
		int form = Methods.getFormIDFromSelection(formSelected, rc);
		if (form != -1) {
			// The mastery level comes from the server-side lookup, and the cast means the player
			// must be an EntityPlayerMP.
			int formLv = BridgeUtils.getMasteryLevel((EntityPlayerMP)p, form, true);
			// Unlike the overload above, forms 10 to 14 and form 35 both read row 4, and there is
			// no selection-4 row. Example: form 11 at level 3 gives 90.
			if (formLv > 0) return transformTimes[(form >= 10 && form <= 14 ? 4 : (form == 35 ? 4 : 1))][formLv - 1];
		}
		return 100;
	}
	
	/**
	 * True only for text Integer.parseInt accepts: an optional sign and digits within int range.
	 * Empty text, "1.5" and "2147483648" all give false.
	 */
	public static boolean isNumeric(String strNum) {
	    if (strNum == null) {
	        return false;
	    }
	    try {
	        int d = Integer.parseInt(strNum);
	    } catch (NumberFormatException nfe) {
	        return false;
	    }
	    return true;
	}
	
	/**
	 * Follows Float.parseFloat. Surrounding whitespace is trimmed, and forms such as "1e3",
	 * "2.5f", "NaN" and "Infinity" count as numeric.
	 */
	public static boolean isFloateric(String strNum) {
	    if (strNum == null) {
	        return false;
	    }
	    try {
	        float d = Float.parseFloat(strNum);
	    } catch (NumberFormatException nfe) {
	        return false;
	    }
	    return true;
	}
	
	/**
	 * Logs the character's current alignment, race, class, attributes and skills before
	 * overwriting them, so the old values remain in the log.
	 */
	public static void resetChar(EntityPlayer p, boolean skillReset, boolean statReset) {
		String nam = p.func_70005_c_();
		// The power type read here picks the attribute-name row used in the log loop below.
		int i,j,pwr = JRMCoreH.getByte(p, "jrmcPwrtyp");
		mod_JRMCore.logger.info("Character reset for "+nam);
		mod_JRMCore.logger.info("Alignment: "+JRMCoreH.getByte(p, "jrmcAlign"));
		mod_JRMCore.logger.info("Race: "+BridgeUtils.getRaceName(JRMCoreH.getByte(p, "jrmcRace"),false));
		mod_JRMCore.logger.info("Class: "+BridgeUtils.getClassName(JRMCoreH.getByte(p, "jrmcClass"),false));
		// Logs one line per attribute name of that power type, paired with the value stored under
		// the matching AttrbtNbtI key.
		for (i = 0; i < JRMCoreH.attrNms[pwr].length ; i++) mod_JRMCore.logger.info(JRMCoreH.attrNms(pwr, i)+": "+JRMCoreH.getInt(p, JRMCoreH.AttrbtNbtI[i]));
		// Skill slots are stored as one comma-separated string.
		String[] PlyrSkills = JRMCoreH.getString(p, "jrmcSSlts").split(",");
		byte b;
		// Entries of two characters or fewer, such as the empty pieces around commas, are skipped.
		// Longer entries are read as a two-character id followed by a number, and the logged level
		// is that number plus one. For example, an id followed by "4" logs "lvl: 5". A non-numeric
		// tail throws NumberFormatException.
		for (j = 0; j < PlyrSkills.length; ++j) { String skl = PlyrSkills[j]; if (skl.length()>2) mod_JRMCore.logger.info("Skill: "+JRMCoreH.SklName(skl, JRMCoreH.vlblSkls, JRMCoreH.vlblSklsNms)+" lvl: "+(Integer.parseInt(skl.substring(2))+1)); }
		// Alignment, power type and class go to fixed values; these are the defaults every reset
		// writes.
		JRMCoreH.setByte(67, p, "jrmcAlign");
		JRMCoreH.setByte(0, p, "jrmcPwrtyp");
		JRMCoreH.setByte(0, p, "jrmcClass");
		// All six attribute slots, AttrbtNbtI[0] to [5], are reset to 1.
		JRMCoreH.setInt(1, p, JRMCoreH.AttrbtNbtI[0]);
		JRMCoreH.setInt(1, p, JRMCoreH.AttrbtNbtI[1]);
		JRMCoreH.setInt(1, p, JRMCoreH.AttrbtNbtI[2]);
		JRMCoreH.setInt(1, p, JRMCoreH.AttrbtNbtI[3]);
		JRMCoreH.setInt(1, p, JRMCoreH.AttrbtNbtI[4]);
		JRMCoreH.setInt(1, p, JRMCoreH.AttrbtNbtI[5]);
		JRMCoreH.setByte(0, p, "jrmcState");
		JRMCoreH.setByte(0, p, "jrmcState2");
		JRMCoreH.setByte(0, p, "jrmcSaiRg");
		// Unlike the neighbouring bytes, jrmcTlmd is reset to -1 rather than 0.
		JRMCoreH.setByte(-1, p, "jrmcTlmd");
		JRMCoreH.setByte(0, p, "jrmcAccept");
		// A single space is the blank value these string fields take after a reset.
		JRMCoreH.setString(" ", p, "jrmcStatusEff");
		JRMCoreH.setString(" ", p, "jrmcSettings");
		// The flags act in reverse of their names: skill slots are cleared to "," only when
		// skillReset is false, and the technique and TP block runs only when statReset is false.
		if (!skillReset) JRMCoreH.setString(","+ "", p, "jrmcSSlts");
		if (!statReset) {
			// Blanks every technique key listed in techNbt and zeroes jrmcTpint.
			for (b = 0; b < JRMCoreH.techNbt.length; b++) JRMCoreH.setString(" ", p, JRMCoreH.techNbt[b]);
			JRMCoreH.setInt(0, p, "jrmcTpint");			
		}
		// daTMP and daRaceState are cleared on every reset, whatever the flags.
		JRMCoreH.setInt(0, p, "daTMP");
		JRMCoreH.setInt(0, p, "daRaceState");
	}
	
	/**
	 * On the server, normalizes each attribute tag in place before reading it, so the call writes
	 * to the player's NBT. On the client, it returns JRMCoreH's own array.
	 */
	public static int[] PlyrAttrbts(EntityPlayer player, boolean serverSide) {
		if (serverSide) {
			NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
			int[] PlyrAttrbts = new int[JRMCoreH.PlyrAttrbts.length];
			// The loop walks the AttrbtNbt key list, with index i pairing AttrbtNbt[i] with
			// AttrbtNbtI[i].
			for (byte i = 0; i < JRMCoreH.AttrbtNbt.length; i++) {
				//c0 ? 1 : 0; c0 & c1 ? 1 : 0;
				byte BT0 = (nbt.func_74781_a(JRMCoreH.AttrbtNbtI[i]) == null ? (byte)1 : (byte)0);
				byte BT1 = (nbt.func_74781_a(JRMCoreH.AttrbtNbt[i]) != null ? (byte)1 : (byte)0);
				// When the AttrbtNbtI key is absent but the AttrbtNbt key exists, the value moves
				// across as an int and the AttrbtNbt tag is removed, so this branch runs once per
				// attribute.
				if ((BT0 & BT1) != 0) {
					nbt.func_74768_a(JRMCoreH.AttrbtNbtI[i], (int)nbt.func_74765_d(JRMCoreH.AttrbtNbt[i]));
					nbt.func_82580_o(JRMCoreH.AttrbtNbt[i]);
				} else if (nbt.func_74781_a(JRMCoreH.AttrbtNbtI[i]) == null) {
					nbt.func_74768_a(JRMCoreH.AttrbtNbtI[i], 1);
				}
				// The stored int passes through JRMCoreH.etXq4V, and that result, not the raw tag,
				// is what the array holds.
				int result = JRMCoreH.etXq4V(nbt.func_74762_e(JRMCoreH.AttrbtNbtI[i]));
				PlyrAttrbts[i] = result;
			}
			return PlyrAttrbts;
		}
		// Returns the JRMCoreH.PlyrAttrbts field itself, so a caller that writes into the array
		// changes it.
		return JRMCoreH.PlyrAttrbts;
	}
	
	public static String[] PlyrSkills(EntityPlayer player, boolean serverSide) {
		if (serverSide) {
			NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
			// A missing skill tag is written as "," before reading, so the first call changes the
			// player's NBT.
			if (nbt.func_74781_a("jrmcSSlts") == null) nbt.func_74778_a("jrmcSSlts", ",");
			// String.split drops trailing empty strings, so "," yields an empty array and a player
			// with no skills gets length 0.
			String[] PlyrSkills = nbt.func_74779_i("jrmcSSlts").split(",");
			return PlyrSkills;
		}
		return JRMCoreH.PlyrSkills;
	}
	
	/**
	 * Reads the raw int tag, without the normalizing and etXq4V steps that PlyrAttrbts applies.
	 */
	public static int getStat(EntityPlayer player, int statNum) {
		NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
		return nbt.func_74762_e(JRMCoreH.AttrbtNbtI[statNum]);
	}
	
	public static int getRelease(EntityPlayer player) {
		// Server-side read of the release percentage.
		return JRMCoreH.getByte(player, "jrmcRelease");
	}
	
	/**
	 * This is not client, make sure to send it with server stuff or else it will be depicted by client side vals.
	 * */
	public static boolean isInBaseForm(int race, int state) {
		// Uses the cache when it is set or when running server-side. Only a client with an unset
		// cache (-1) reads the "arcoBaseForm" variable.
		boolean arcoBaseForm = BridgeUtils.arcoBaseForm == -1 && !BridgeUtils.isServerSide ? Variables.getValue("arcoBaseForm").floatValue() == 1.0F : BridgeUtils.arcoBaseForm == 1;
		// Race 4 is the only race with several base states. Without arcoBaseForm, states 1 to 4
		// count as base; with it, only state 1 does. For example, race 4 at state 3 is base only
		// while arcoBaseForm is false.
		if ((race == 0 || race == 3) && state == 0) return true;
		else if ((race == 1 || race == 2) && state == 0) return true;
		else if (race == 4 && ((state >= 1 && state <= 4 && !arcoBaseForm) || (state == 1 && arcoBaseForm))) return true;
		else if (race == 5 && state == 0) return true;
		return false;
		
	}
	
	public static boolean isInGodForm(int race, int state, boolean ascended) {
		// God states per race, plain then ascended: races 0 and 3 use 5 then 6, races 1 and 2 use
		// 9 then 10, race 4 uses 7 then 6, and race 5 uses 5 then 6.
		if ((race == 0 || race == 3) && (state == 5 && !ascended || (ascended && state == 6))) return true;
		else if ((race == 1 || race == 2) && (state == 9 && !ascended || (ascended && state == 10))) return true;
		else if (race == 4 && (!ascended && state == 7 || (ascended && state == 6))) return true;
		else if (race == 5 && (!ascended && state == 5 || (ascended && state == 6))) return true;
		return false;
		
	}
	
	public static int getPrimalId(int race) {
		// Gives the same form IDs that getFormIDFromState returns for each race's primal states. A
		// race outside 0 to 5 also gets 10.
		return (race == 0 ? 10 : (race == 1 || race == 2 ? 11 : (race == 3 ? 12 : (race == 4 ? 13 : (race == 5 ? 14 :10)))));
	}
	
	public static boolean isInPrimalForm(int race, int state) {
		// Primal form states are 4 for races 0, 3 and 5, 12 for races 1 and 2, and 5 for race 4.
		if ((race == 0 || race == 3) && (state == 4)) return true;
		else if ((race == 1 || race == 2) && (state == 12)) return true;
		else if (race == 4 && (state == 5)) return true;
		else if (race == 5 && (state == 4)) return true;
		return false;
		
	}
	
	public static boolean isInPrimalMode(int race, int state) {
		// Primal mode is state 10 for races 0, 3, 4 and 5, and states 7 or 8 for races 1 and 2.
		if ((race == 0 || race == 3 || race == 4 || race == 5) && state == 10) return true;
		else if ((race == 1 || race == 2) && (state == 7 || state == 8)) return true;
		return false;
		
	}

	/**
	 * Forms with a second look: Full Power, Max Buffed, Calm, Condensed and Enraged variants
	 * */
	public static boolean doesFormHaveAlt(int formId) {
		// Exactly ten form IDs qualify; every other ID, including -1, gives false.
		return formId == 25 || formId == 27 || formId == 17 || formId == 18 || formId == 28 || formId == 30 || formId == 23 || formId == 24 || formId == 40 || formId == 42;
	}
	
	/**
	 * Racial states exist for the tier 1 to 3 forms
	 * */
	public static boolean doesFormHaveRaceState(int formId) {
		// Tiers come from getFormTierByID, so IDs 10 to 14 (tier 4), 35 (tier 5) and unknown IDs
		// (tier 0) give false.
		int tier = getFormTierByID(formId);
		return tier >= 1 && tier <= 3;
	}
	
	public static boolean isInDivineForm(int race, int state) {
		return isInGodForm(race, state, true);
	}
	
	/**
	 * Whether the form, or the form being ascended into, gives off lightning. Any Kaioken stage of 5
	 * or more does too.
	 * */
	public static boolean formHasLightning(int race, int state, int state2, int stateUp, boolean isAscending, boolean arcoBaseForm, boolean altForm, boolean raceState) {
		// formUp holds only while ascending into a non-base state, so checks on stateUp are
		// ignored when the target is a base state.
		boolean formUp = isAscending && !isInBaseForm(race, stateUp);
		boolean primal = isInPrimalForm(race, state), primalUp = isAscending && isInPrimalForm(race, stateUp);
		boolean aGod = isInGodForm(race, state, true), aGodUp = isAscending && isInGodForm(race, stateUp, true);
		// Any Kaioken stage of 5 or more (state2) returns true for every race. Worked case: race 1
		// at state 6, ascending to state 9 with state2 0. formUp is true, the state 6 test needs
		// !formUp, and stateUp is neither 5 nor 6, so the result is false.
		return (race == 0 && (state == 2 || stateUp == 2 && formUp || primal || primalUp || aGod || (aGodUp && formUp)))
				|| ((race == 1 || race == 2) && (state == 5 || stateUp == 5 && formUp || (state == 6 && !formUp) || (stateUp == 6 && formUp)))
				|| (race == 3 && (state == 2 || (stateUp == 2 && formUp)))
				|| (race == 4 && ((state == 3 && arcoBaseForm) || (stateUp == 3 && formUp && arcoBaseForm) || state == 5 || stateUp == 5 && formUp || (state == 4 && altForm) || aGod || (aGodUp && formUp)))
				|| (race == 5 && ((state == 2 && altForm) || (state == 3) || (stateUp == 3 && formUp) || primal || primalUp || aGod || (aGodUp && formUp)))
				|| (state2 >= 5);
	}
	
	public static int getFormTierByID(int ID) {
		// IDs outside the listed sets fall through to tier 0. For example, 26 is tier 2, 13 is
		// tier 4 and 35 is tier 5.
		int tier = 0;
		if (ID == 17 || ID == 21 || ID == 22 || ID == 25 || ID == 28 || ID == 40) tier = 1;
		else if (ID == 18 || ID == 23 || ID == 26 || ID == 29 || ID == 41) tier = 2;
		else if (ID == 19 || ID == 24 || ID == 27 || ID == 30 || ID == 42) tier = 3;
		else if (ID == 10 || ID == 11 || ID == 12 || ID == 13 || ID == 14) tier = 4;
		else if (ID == 35) tier = 5;
		return tier;
	}
	
	public static boolean isInTechnique(int state2) {
		// Any positive technique state counts; 0 and negatives mean none.
		return state2 > 0;
	}
	
	public static int getSelectionState(int race, int selection) {
		// This default is returned for selections outside 1 to 6; race 4's base is state 1 rather
		// than 0.
		int stateUp = (race == 4 ? 1 : 0);
		if (race == 0 || race == 3) stateUp = (selection == 1 ? 1 : (selection == 2 ? 2 : (selection == 3 ? 3 : (selection == 4 ? 4 : (selection == 5 ? 5 : (selection == 6 ? 6 : stateUp))))));
		// For races 1 and 2, the selections map to states in a different order: 2 goes to 5, 3 to
		// 6, 4 to 12, 5 to 9 and 6 to 10.
		if (race == 1 || race == 2) stateUp = (selection == 1 ? 1 : (selection == 2 ? 5 : (selection == 3 ? 6 : (selection == 4 ? 12 : (selection == 5 ? 9 : (selection == 6 ? 10 : stateUp))))));
		// Race 4 maps selection 1 to state 2, since its state 1 is already a base state. Selection
		// 5 goes to 7 and selection 6 to 6.
		if (race == 4) stateUp = (selection == 1 ? 2 : (selection == 2 ? 3 : (selection == 3 ? 4 : (selection == 4 ? 5 : (selection == 5 ? 7 : (selection == 6 ? 6 : stateUp))))));
		if (race == 5) stateUp = (selection == 1 ? 1 : (selection == 2 ? 2 : (selection == 3 ? 3 : (selection == 4 ? 4 : (selection == 5 ? 5 : (selection == 6 ? 6 : stateUp))))));

		return stateUp;
	}
	
	/**
	 * Returns the next state for the current state
	 * */
	public static int getStateUp(int race, int state) {
		int stateUp = (race == 4 ? 1 : 0);
		// Primal forms open at two or more primal unlocks. As with arcoBaseForm, the client reads
		// its own value only while the cache is -1 and isServerSide is false.
		boolean primalForm = BridgeUtils.primalUnlocks == -1 && !BridgeUtils.isServerSide ? BridgeUtils.getClientSidePrimalUnlocks() >= 2 : BridgeUtils.primalUnlocks >= 2;
		// Primal mode changes only the first step out of the base state.
		boolean primalMode = BridgeUtils.primalMode == -1 && !BridgeUtils.isServerSide ? Variables.getValue("primalMode").floatValue() == 1.0F : BridgeUtils.primalMode == 1;
		
		
		// Races 0 and 3 step 0 to 1 (or 10 in primal mode), then 1 to 2, then 2 to 3. State 3 goes
		// to 4 when primal forms are open; otherwise 3 and 4 go to 5. State 10 goes to 4, and 5
		// goes to 6. For example, state 3 with one unlock gives 5. State 6 has no next step and
		// returns the default 0.
		if (race == 0 || race == 3) stateUp = (state == 0 ? (primalMode ? 10 : 1) : (state == 1 ? 2 : (state == 2 ? 3 : ((state == 3 && primalForm) || state == 10 ? 4 : (state == 3 || state == 4 ? 5 : (state == 5 ? 6 : stateUp))))));
		// For races 1 and 2, state 6 (or 8) goes to 12 when primal forms are open; otherwise 6 and
		// 12 go to 9. For example, state 6 with one unlock gives 9, then 10.
		if (race == 1 || race == 2) stateUp = (state == 0 ? (primalMode ? 7 : 1) : (state == 1 ? 5 : (state == 5 ? 6 : (state == 7 ? 8 : ((state == 6 || state == 8) && primalForm ? 12 : (state == 6 || state == 12 ? 9 : (state == 9 ? 10 : stateUp)))))));
		// Race 4 starts from state 1. State 4 goes to 5 when primal forms are open, states 4 and 5
		// go to 7, and 7 goes to 6.
		if (race == 4) stateUp = (state == 1  ? (primalMode ? 10 : 2) : (state == 2 ? 3 : (state == 3 ? 4 : ((state == 4 && primalForm) || state == 10 ? 5 : (state == 4 || state == 5 ? 7 : (state == 7 ? 6 : stateUp))))));
		// Race 5 follows the same chain as races 0 and 3.
		if (race == 5) stateUp = (state == 0 ? (primalMode ? 10 : 1) : (state == 1 ? 2 : (state == 2 ? 3 : ((state == 3 && primalForm) || state == 10 ? 4 : (state == 3 || state == 4 ? 5 : (state == 5 ? 6 : stateUp))))));
		
		return stateUp;
	}
	
	public static int getFormIDFromState(int state, int race) {
		int form = -1;
		// For race 0, states 1 to 3 map to forms 25, 26 and 27, states 4 and 10 to form 10, and
		// states 5 and 6 to form 35. Any other state, including base state 0, gives -1.
		if (race == 0) form = (state == 1 ? 25 : (state == 2 ? 26 : (state == 3 ? 27 : ((state == 4 || state == 10) ? 10 : ((state == 5 || state == 6) ? 35 : form)))));
		// For races 1 and 2, states 1, 5 and 6 are the tier 1 to 3 forms. States 12, 7 and 8 all
		// map to form 11.
		if (race == 1 || race == 2) form = (state == 1 ? 17 : (state == 5 ? 18 : (state == 6 ? 19 : ((state == 12 || state == 7 || state == 8) ? 11 : ((state == 9 || state == 10) ? 35 : form)))));
		if (race == 3) form = (state == 1 ? 28 : (state == 2 ? 29 : (state == 3 ? 30 : ((state == 4 || state == 10) ? 12 : ((state == 5 || state == 6) ? 35 : form)))));
		// Race 4 has four tier forms, 21 to 24, on states 1 to 4, so its base state 1 still maps
		// to form 21 rather than -1.
		if (race == 4) form = (state == 1 ? 21 : (state == 2 ? 22 : (state == 3 ? 23 : (state == 4 ? 24 : ((state == 5 || state == 10) ? 13 : ((state == 7 || state == 6) ? 35 : form))))));
		// Race 5 also maps state 11 to form 14.
		if (race == 5) form = (state == 1 ? 40 : (state == 2 ? 41 : (state == 3 ? 42 : ((state == 4 || state == 10 || state == 11) ? 14 : ((state == 5 || state == 6) ? 35 : form)))));

		return form;
	}
	
	public static int getFormIDFromSelection(int formSelected, int race) {
		int form = -1;
		// Selections 5 and 6 return 35 before the race is checked, so any race, even an unknown
		// one, gets form 35.
		if (formSelected == 5 || formSelected == 6) return 35;
		if (race == 0) form = (formSelected == 1 ? 25 : (formSelected == 2 ? 26 : (formSelected == 3 ? 27 : (formSelected == 4  ? 10 : form))));
		if (race == 1 || race == 2) form = (formSelected == 1 ? 17 : (formSelected == 2 ? 18 : (formSelected == 3 ? 19 : (formSelected == 4 ? 11 : form))));
		if (race == 3) form = (formSelected == 1 ? 28 : (formSelected == 2 ? 29 : (formSelected == 3 ? 30 : (formSelected == 4 ? 12 : form))));
		// Race 4 numbers its selections from 0, so form 21 is selection 0, while other races start
		// at 1.
		if (race == 4) form = (formSelected == 0 ? 21 : (formSelected == 1 ? 22 : (formSelected == 2 ? 23 : (formSelected == 3 ? 24 : (formSelected == 4 ? 13 : form)))));
		if (race == 5) form = (formSelected == 1 ? 40 : (formSelected == 2 ? 41 : (formSelected == 3 ? 42 : (formSelected == 4 ? 14 : form))));
		
		return form;
	}
	
	public static int getSelectionFromID(int form, int race, boolean alt) {
		int formSelected = -1;
		// Form 35 maps to selection 5, or to 6 when alt is set, whatever the race.
		if (form == 35) return (!alt ? 5 : 6);
		if (race == 0) formSelected = (form == 25 ? 1 : (form == 26 ? 2 : (form == 27 ? 3 : (form == 10  ? 4 : formSelected))));
		if (race == 1 || race == 2) formSelected = (form == 17 ? 1 : (form == 18 ? 2 : (form == 19 ? 3 : (form == 11 ? 4 : formSelected))));	
		if (race == 3) formSelected = (form == 28 ? 1 : (form == 29 ? 2 : (form == 30 ? 3 : (form == 12 ? 4 : formSelected))));
		if (race == 4) formSelected = (form == 21 ? 0 : (form == 22 ? 1 : (form == 23 ? 2 : (form == 24 ? 3 : (form == 13 ? 4 : formSelected)))));
		if (race == 5) formSelected = (form == 40 ? 1 : (form == 41 ? 2 : (form == 42 ? 3 : (form == 14 ? 4 : formSelected))));
		
		return formSelected;
	}
	
	/**
	 * Input state get selection, state is not next state, it's the state you currently have
	 * */
	public static int getSelectionFromState(int state, int race) {
		int formSelected = -1;
		int form = getFormIDFromState(state, race);
		// The current state's form decides the selection. For form 35, whether the state is the
		// ascended god state splits selection 5 from 6.
		boolean aGod = isInGodForm(race, state, true);
		// For example, race 0 at state 5 gives selection 5, and at state 6 gives selection 6.
		if (form == 35) return (!aGod ? 5 : 6);
		if (race == 0) formSelected = (form == 25 ? 1 : (form == 26 ? 2 : (form == 27 ? 3 : (form == 10  ? 4 : formSelected))));
		if (race == 1 || race == 2) formSelected = (form == 17 ? 1 : (form == 18 ? 2 : (form == 19 ? 3 : (form == 11 ? 4 : formSelected))));	
		if (race == 3) formSelected = (form == 28 ? 1 : (form == 29 ? 2 : (form == 30 ? 3 : (form == 12 ? 4 : formSelected))));
		if (race == 4) formSelected = (form == 21 ? 0 : (form == 22 ? 1 : (form == 23 ? 2 : (form == 24 ? 3 : (form == 13 ? 4 : formSelected)))));
		if (race == 5) formSelected = (form == 40 ? 1 : (form == 41 ? 2 : (form == 42 ? 3 : (form == 14 ? 4 : formSelected))));

		return formSelected;
	}
	
	public static int getCosmeticToggle(int type) {
		// Type 0 reads "cosmetic" and any other type reads "cosmetic" plus the number, so type 2
		// reads "cosmetic2". Only the plain key's presence is tested, and the float is truncated
		// to an int.
		return (int) (Variables.hasValue("cosmetic") ? Variables.getValue("cosmetic" + (type == 0 ? "" : type)).floatValue() : 0.0F);
	}
	
	public static boolean isArmorActive(EntityPlayer player) {
		// Follows the same cache-or-client-variable rule as isInBaseForm: the client variable is
		// read only while the cache is -1 outside server mode.
		boolean armorActive = BridgeUtils.armorActive == -1 && !BridgeUtils.isServerSide ? Variables.getValue("armorActive").floatValue() == 1.0F : BridgeUtils.armorActive == 1;
		return armorActive;
	}
	
	public static boolean ownsArmor(EntityPlayer player, int slot) {
		// Ownership needs an ArmorSetup item with a tag compound in that armor slot.
		if (player.field_71071_by.func_70440_f(slot) != null)
			if (player.field_71071_by.func_70440_f(slot).func_77973_b() instanceof ArmorSetup)
				if (player.field_71071_by.func_70440_f(slot).func_77942_o()) {
					NBTTagCompound armorSlot = player.field_71071_by.func_70440_f(slot).func_77978_p();
					// A piece with no "uuid" tag counts as owned by anyone; otherwise the tag must
					// equal the player's UUID string.
					if (armorSlot.func_74779_i("uuid").equals(player.func_110124_au().toString()) || !armorSlot.func_74764_b("uuid")) return true;
				}
		return false;
	}
	
	/**
	 * Only armor slots 0 to 2 are examined. Type 2 asks for a full matching set; any other type
	 * asks for one owned piece, in any slot when armorStat is -1, or in slot armorStat.
	 */
	public static boolean hasArmor(EntityPlayer player, int type, int armorStat) {
		List<String> setBonus = new ArrayList<String>();
		if (!isArmorActive(player)) return false;
		for (int i = 0; i < 3; i++)
			if (ownsArmor(player, i)) {
				// For non-set checks, the loop returns on the first match; an owned piece in the
				// wrong slot keeps the loop going.
				if (type != 2) {
					if (armorStat == -1) return true;
					if (i == armorStat) return true;
				} else setBonus.add(getArmorFullSetName(player, i, false));
			}
		// Names are added only for owned pieces, so a size of 3 already means all three slots are
		// owned.
		if (type == 2 && setBonus.size() == 3 && setBonus.get(0).equals(setBonus.get(1)) && setBonus.get(1).equals(setBonus.get(2)) && setBonus.get(2).equals(setBonus.get(0))) return true;
		return false;
	}
	
	/**
	 * Each owned piece that has both gearRating and enhanceCount tags is rated gearRating +
	 * enhanceCount / 2.
	 */
	public static float getGearRating(EntityPlayer player, int type) {
		float armorTotal = 0; float armorCache = 0;
		if (!isArmorActive(player)) return armorTotal;
		for (int i = 0; i < 3; i++)
			if (ownsArmor(player, i)) {
				NBTTagCompound armorSlot = player.field_71071_by.func_70440_f(i).func_77978_p();
				if (armorSlot.func_74764_b("gearRating") && armorSlot.func_74764_b("enhanceCount")) {
					if (armorSlot.func_74779_i("uuid").equals(player.func_110124_au().toString()) || !armorSlot.func_74764_b("uuid")) {
						float enhanceCount = armorSlot.func_74762_e("enhanceCount");
						// For example, gearRating 10 with enhanceCount 3 gives 11.5.
						armorCache = armorSlot.func_74762_e("gearRating") + (enhanceCount != 0 ? (enhanceCount / 2.0F) : 0);
						// A type of 0 to 2 returns that one slot's rating as soon as it is
						// reached; any other type sums the slots.
						if (type == i) return armorCache;
						armorTotal += armorCache;
					}
				}
			}
		return armorTotal;
	}
	
	/**
	 * Starts from a multiplier of 1 and adds each owned piece's share, so no gear leaves stats
	 * unchanged.
	 */
	public static float getArmorStats(EntityPlayer player, int stat) {
		float armorStat = 1.0f;
		if (!isArmorActive(player)) return armorStat;
		for (int i = 0; i < 3; i++)
			if (ownsArmor(player, i)) {
				NBTTagCompound armorSlot = player.field_71071_by.func_70440_f(i).func_77978_p();
				// Both comma lists must reach index stat; a piece whose lists are shorter adds
				// nothing. Empty entries count as 0.
				if (armorSlot.func_74779_i("armorStats").split(",").length >= stat + 1 && armorSlot.func_74779_i("armorEnhance").split(",").length >= stat + 1) {
					String armorStats = armorSlot.func_74779_i("armorStats").split(",")[stat];
					String armorStatsE = armorSlot.func_74779_i("armorEnhance").split(",")[stat];
					float statValue = (!armorStats.equals("") ? Float.parseFloat(armorStats) : 0) + (!armorStatsE.equals("") ? Float.parseFloat(armorStatsE) : 0);
					// Each point of combined stat and enhance value adds 0.002 before rounding
					// through BridgeUtils.round, so a value of 50 adds about 0.1.
					armorStat += BridgeUtils.round(1000.0F, ((statValue / 1000.0F) * 2.0F));
				}
			}
		return armorStat;
	}
	
	/**
	 * setBonus must hold eight comma entries; index 7 is the set name, and indices 0 to 6 are
	 * per-stat percentages.
	 */
	public static float getArmorFullSet(EntityPlayer player, int stat) {
		List<String> setBonus = new ArrayList<String>();
		String[] statBonus = null;
		if (!isArmorActive(player)) return 1.0F;
		for (int i = 0; i < 3; i++)
			if (ownsArmor(player, i)) {
				NBTTagCompound armorSlot = player.field_71071_by.func_70440_f(i).func_77978_p();
				String[] fullSet = statBonus = armorSlot.func_74779_i("setBonus").split(",");
				// statBonus is overwritten for each owned slot, so the percentage read below comes
				// from the last owned slot's list.
				if (fullSet.length == 8) setBonus.add(fullSet[7]); 
			}
		// With three matching names, the percentage becomes a multiplier: an entry of "25" gives
		// 1.25.
		if (setBonus.size() == 3 && setBonus.get(0).equals(setBonus.get(1)) && setBonus.get(1).equals(setBonus.get(2)) && setBonus.get(2).equals(setBonus.get(0))) return (Integer.parseInt(statBonus[stat]) + 100) / 100.0f;
		return 1.0f;
	}
	
	public static String getArmorFullSetName(EntityPlayer player, int slot, boolean ignoreActive) {
		String fullSetBonus = "";
		// An inactive armor state returns the empty name, so hasArmor's set test cannot see
		// matching names.
		if (!isArmorActive(player)) return fullSetBonus;
		// An owned piece without an eight-entry setBonus list also gives the empty name.
		if (ownsArmor(player, slot)) {
			NBTTagCompound armorSlot = player.field_71071_by.func_70440_f(slot).func_77978_p();
			String[] fullSet = armorSlot.func_74779_i("setBonus").split(",");
			if (fullSet.length == 8) fullSetBonus = fullSet[7]; 
		}
		else fullSetBonus = "One or more pieces of this armor set is not owned by you!";
		return fullSetBonus;
	}
	
	/**
	 * Per attribute of the stat menu (BridgeUtils.statisticNames order), the slot of the gear
	 * armorStats and setBonus lists that getStat reads for the stat the attribute raises
	 * (statisticDescriptions): Strength melee damage (code 0, slot 0), Dexterity defense (1, 1),
	 * Constitution health (2, 4), WillPower ki power (4, 2), Energy ki defense (11, 3), Spirit max
	 * ki (5, 5).
	 * */
	static final int[] armorStatOfAttribute = { 0, 1, 4, 2, 3, 5 };
	
	public static int getArmorStatNum(int statNum) {
		return armorStatOfAttribute[statNum];
	}
	
	/**
	 * The same slot: the menu names the stat the attribute raises.
	 * */
	public static int getArmorStatName(int statNum) {
		return getArmorStatNum(statNum);
	}
	
	/**
	 * True if can transform kaioken
	 * @param techSelected kaioken selection
	 * @param checkLV to check level
	 * @param sendMessage chat info message
	 * */
	public static boolean canUseKaioken(int techSelected, boolean checkLV, boolean sendMessage) {
		// Reads the client's current race and state from JRMCoreH, so this overload only makes
		// sense on the client.
		int formID = getFormIDFromState(JRMCoreH.State, JRMCoreH.Race);
		//player selection #
	    int formSelection = getSelectionFromID(formID, JRMCoreH.Race, false);
	    //player form level
	    int formLv = BridgeUtils.getClientSideMasteryLevel(formSelection, false);
	    // player kk tech lv
	    int kaioLV = BridgeUtils.getClientSideTechniqueLevel("kk"+techSelected);
	    // The Kaioken technique level is looked up under "kk" plus the stage, for example "kk3"
	    // for stage 3.
	    return canUseKaioken(formID, formLv, JRMCoreH.State, JRMCoreH.Race, techSelected, kaioLV, checkLV, sendMessage);
	}
	
	public static boolean canUseKaioken(int formID, int formLV, int state, int race, int state2, int kaioLV, boolean checkLV, boolean sendMessage) {
		// Without a form (a base state), Kaioken is always allowed.
		if (formID == -1) return true;
		else if (formID == 10 || formID == 11 || formID == 12 || formID == 13 || formID == 14 || formID == 25 || formID == 18 || formID == 28 || formID == 23 || formID == 40 || formID == 35) {
			// Form 35 allows Kaioken only in the ascended god state, at form level 9 or more, with
			// a KaioKen level of at least 3, and only on stage 5 unless checkLV is false. The
			// messages below give the first unmet rule. Every other form listed with 35 always
			// returns false.
			if (formID == 35) {
				boolean ascendedGodForm = Methods.isInGodForm(race, state, true);
				if ((ascendedGodForm && formLV >= 9) && (kaioLV >= 3) && (state2 == 5 || !checkLV)) return true; // ascended
				// The branches run in order, so a wrong stage is reported before a low KaioKen
				// level, and that before a low form level.
				if (state2 != 5 && ascendedGodForm) {
					if (sendMessage) BridgeUtils.addALogMessage(EnumChatFormatting.RED + "This form can only use KaioKen " + EnumChatFormatting.GOLD + "x10");
				} else if (state2 == 5 && kaioLV < 3 && ascendedGodForm) {
					if (sendMessage) BridgeUtils.addALogMessage(EnumChatFormatting.RED + "This form cannot use KaioKen until KaioKen x10 is " + EnumChatFormatting.GOLD + "level 3!");
				} else if (formLV < 9 && ascendedGodForm) {
					if (sendMessage) BridgeUtils.addALogMessage(EnumChatFormatting.RED + "This form cannot use KaioKen until form " + EnumChatFormatting.GOLD + "level 9!");
				} else if (!ascendedGodForm) if (sendMessage) BridgeUtils.addALogMessage(EnumChatFormatting.RED + "This form cannot use Kaioken!");
			} else if (sendMessage) BridgeUtils.addALogMessage(EnumChatFormatting.RED + "This form cannot use KaioKen!");
		}
		else {
			// With level checks off, every form outside the blocked list is allowed.
			if (!checkLV) return true;
			// Form 21 with a negative level is allowed at once, skipping the stage thresholds.
			if (formID == 21)
				if (formLV < 0) return true;

			// The thresholds match getFormLvToUseKaioken. For example, stage 3 at form level 2
			// shows the level 3 message and returns false. Stages outside 1 to 6 are allowed.
			if (state2 == 1 || state2 == 2) {
				if (formLV < 2) {
					if (sendMessage) BridgeUtils.addALogMessage(EnumChatFormatting.RED + "This form cannot use KaioKen until form " + EnumChatFormatting.GOLD + "level 2!");
				} else return true;
			}
			else if (state2 == 3 || state2 == 4) {
				if (formLV < 3) {
					if (sendMessage) BridgeUtils.addALogMessage(EnumChatFormatting.RED + "This form cannot use KaioKen until form " + EnumChatFormatting.GOLD + "level 3!");
				} else return true;
			}
			else if (state2 == 5) {
				 if (formLV < 4) {
					 if (sendMessage) BridgeUtils.addALogMessage(EnumChatFormatting.RED + "This form cannot use KaioKen until form " + EnumChatFormatting.GOLD + "level 4!");
				 } else return true;
			 } else if (state2 == 6) {
				 if (formLV < 5) {
					 if (sendMessage) BridgeUtils.addALogMessage(EnumChatFormatting.RED + "This form cannot use KaioKen until form " + EnumChatFormatting.GOLD + "level 5!");
				 } else return true;
			 } else return true;
		}

		return false;
	}
	
	/**
	 * True if the form allows Kaioken at all, without level checks
	 * */
	public static boolean canUseKaioken(int formID) {
		// With race 0 and state 0, form 35 is never the ascended god state, so 35 gives false. The
		// other blocked IDs also give false, and all remaining IDs give true.
		return canUseKaioken(formID, 0, 0, 0, 0, 0, false, false);
	}
	
	/**
	 * Form level needed to stack the Kaioken stage on a form: stages 1 and 2 need 2, 3 and 4 need 3,
	 * 5 needs 4, 6 needs 5, and form 35 needs 9.
	 * */
	public static int getFormLvToUseKaioken(int state2, int formID) {
		if (formID == 35) return 9;
		// Stages outside 1 to 6 need level 0.
		return state2 == 1 || state2 == 2 ? 2 : (state2 == 3 || state2 == 4 ? 3 : (state2 == 5 ? 4 : (state2 == 6 ? 5 : 0)));
	}
	
	public static boolean isFused(String fusion) {
		// A fused value holds three comma fields: the controller's name, the partner's name and
		// the timer, as the methods below read them. For example, "A,B,120".
		return (fusion != null && !fusion.equals("") && !fusion.equals(" ") && (fusion.split(",").length == 3));
	}
	
	public static boolean isFusionController(String fusion, String name) {
		// The controller test ignores case.
		return fusion.split(",").length == 3 ? (name.equalsIgnoreCase(fusion.split(",")[0])) : false;
	}
	
	public static int getFusionTimer(String fusion) {
		// A non-numeric timer field throws NumberFormatException.
		return fusion.split(",").length == 3 ? Integer.parseInt(fusion.split(",")[2]) : 0;
	}
	
	public static int getFusionCooldown(String fusion) {
		// When not fused, the field holds a bare cooldown number. " " and any comma-separated
		// value give 0.
		return !fusion.equals(" ") && !fusion.contains(",") ? Integer.parseInt(fusion) : 0;
	}
	
	/**
	 * The fusion field (slot 8, field 0) of a player's synced data
	 * */
	public static String getFusionData(String playerName) {
		// The index into the dataGet result selects one comma-field of that slot.
		return InfoHandler.dataGet(playerName, 8)[0];
	}
	
	public static String getFusionData() {
		// Uses the client's own player name, so this works only on the client.
		return getFusionData(Minecraft.func_71410_x().field_71439_g.func_70005_c_());
	}
	
	/**
	 * The other member of the fusion, or "" when not fused
	 * */
	public static String getFusionPartnerName(String fusion, String name) {
		if (!isFused(fusion)) return "";
		// The controller gets field 1 and anyone else gets field 0. For example, with "A,B,90",
		// name "a" gets "B" and name "B" gets "A".
		return fusion.split(",")[isFusionController(fusion, name) ? 1 : 0];
	}
	
	/**
	 * The fused character name: the first half of the controller's name and the second half of the
	 * partner's. Null when the player is not fused.
	 * */
	public static String getFusionName(EntityPlayer player, String characterName) {
		String fusion = getFusionData(player.func_70005_c_());
		if (!isFused(fusion)) return null;
		String partnerName = CharacterUtils.getCharacterNameData(InfoHandler.getCharacterData(getFusionPartnerName(fusion, player.func_70005_c_())));
		boolean controller = isFusionController(fusion, player.func_70005_c_());
		String first = controller ? characterName : partnerName, second = controller ? partnerName : characterName;
		// Takes the rounded-up first half of one name and the rounded-down second half of the
		// other. For example, controller "Abcde" and partner "Wxyz" give "Abc" + "yz" = "Abcyz".
		return first.substring(0, (first.length() + 1) / 2) + second.substring(second.length() / 2);
	}
	
	/**
	 * How fast the fusion timer runs down: the form tier of the controller's state, at least 1
	 * */
	public static float getFusionTimeRate(String fusion) {
		String controller = fusion.split(",")[0];
		// The race and state come from field 1 of slots 1 and 4 of the controller's synced data;
		// non-numeric text throws.
		int race = Integer.parseInt(InfoHandler.dataGet(controller, 1)[1]), state = Integer.parseInt(InfoHandler.dataGet(controller, 4)[1]);
		// Base states map to form -1, which has tier 0, so they are raised to 1. Form 35 gives 5.
		return Math.max(1, getFormTierByID(getFormIDFromState(state, race)));
	}
	
	/**
	 * Fusion technique level needed to be in the state while fused: the form tier plus 1, and 7 for
	 * the ascended god form
	 * */
	public static int getFusionLevelToUse(EntityPlayer player, int race, int state) {
		// The ascended god state is tested first, because its form 35 would otherwise give tier 5
		// plus 1.
		if (isInGodForm(race, state, true)) return 7;
		// For example, race 0 at state 2 is form 26 at tier 2, which needs level 3. A base state
		// needs level 1.
		return getFormTierByID(getFormIDFromState(state, race)) + 1;
	}
	
	/**
	 * The passive ki value: 1 God Ki, 2 Primal Ki, 3 Divine Ki. The local player reads its own
	 * variable, others their synced data (slot 8, field 1).
	 * */
	static int getPassiveKi(String playerName) {
		// The float variable is rounded to the nearest int, so only whole values match 1, 2 or 3.
		if (playerName.equals(Minecraft.func_71410_x().field_71439_g.func_70005_c_())) return Math.round(Variables.getValue("passive"));
		// Other players' values are parsed from synced text; non-numeric text throws
		// NumberFormatException.
		return Integer.parseInt(InfoHandler.dataGet(playerName, 8)[1]);
	}
	
	public static boolean isGodKiOn(String playerName) {
		return getPassiveKi(playerName) == 1;
	}
	
	public static boolean isPrimalKiOn(String playerName) {
		return getPassiveKi(playerName) == 2;
	}
	
	public static boolean isDivineKiOn(String playerName) {
		return getPassiveKi(playerName) == 3;
	}
	
	public static void setSelection() {
		boolean debug = false;
        int k = 0; String keyName = "Ascend Key";
    	// If the key lookup throws, the generic label "Ascend Key" stays in the chat hint.
    	try { keyName = Keyboard.getKeyName(JRMCoreKeyHandler.KiAscend.func_151463_i()); }
    	catch(Exception e) {}

        // Checks selections 1 to 6 in order, and every pressed key is applied. When several are
        // down at once, the highest one wins.
        for (int i = 1; i <= 6; i++) {

            switch (i) {
                case 1:
                    k = Keyboard.KEY_NUMPAD1;
                    break;
                case 2:
                    k = Keyboard.KEY_NUMPAD2;
                    break;
                case 3:
                    k = Keyboard.KEY_NUMPAD3;
                    break;
                case 4:
                    k = Keyboard.KEY_NUMPAD4;
                    break;
                case 5:
                    k = Keyboard.KEY_NUMPAD5;
                    break;
                case 6:
                	k = Keyboard.KEY_NUMPAD6;
                    break;
                default:
                	k = -1;
                	break;
            }
            // A selection counts as pressed if either the game key binding at index i - 1 or the
            // matching numpad key is down.
            boolean numKey = Minecraft.func_71410_x().field_71474_y.field_151456_ac[i - 1].func_151470_d() || Keyboard.isKeyDown(k);
            
            if (numKey) {
            	if (debug) System.out.println("Key pressed! " + i + " keybind = " + k);
                // The first player setting switches number keys between Kaioken stages and
                // transformation selections.
                if (JRMCoreH.PlyrSettingsB(0)) { // kk
                    int techKK = BridgeUtils.getClientSideTechniqueLevel("kk");
                    if (debug) System.out.println("FormSelection | techKK: " + techKK);
                    // A stage is taken only if it differs from the current one and the kk
                    // technique level is at least the stage number. The server is told first, then
                    // the local variable is updated.
                    if (Variables.getValue("techSelected").floatValue() != i && techKK >= i) {
                    	BridgePD.sendMessageNbt("techSelected", i);
                    	Variables.setValue("techSelected", i);
                        BridgeUtils.addALogMessage("Kaioken switched to Selection #" + i + "!" + EnumChatFormatting.GOLD + " Hold " + keyName + " to ascend");
                    }
                } else {
                    int formLV = BridgeUtils.getClientSideMasteryLevel(i, false);
                    int primalUnlocks = BridgeUtils.getClientSidePrimalUnlocks();
                    if (debug) System.out.println("FormSelection | formLV: " + formLV + " primalUnlocks: " + primalUnlocks);
                    // Selection 6 needs form level 8, the others need level 1, and selection 4
                    // also needs two primal unlocks.
                    if (Variables.getValue("formSelected").floatValue() != i && (formLV >= (i == 6 ? 8 : 1)))
                    	if (i != 4 || (i == 4 && primalUnlocks >= 2)) {
                        	BridgePD.sendMessageNbt("formSelected", i);
                            Variables.setValue("formSelected", i);
                            BridgeUtils.addALogMessage("Transformation switched to Selection #" + i + "!" + EnumChatFormatting.GOLD + " Hold " + keyName + " to transform");
                            JRMCoreHDBC.actionMenuToggle(2); //refresh menu
                    	}
                }
            }
        }
    }
	

	public static String numSep(int value) {
		return JRMCoreH.numSep(value);
	}
	
	public static String numShorter(int value) {
		// Integer division truncates: 1999 gives "1k" and 1500000 gives "1m". Values up to 999,
		// and negatives, go to numSep.
		if (value > 999 && value < 1000000) return (value / 1000) + "k";
		else if (value >= 1000000 && value < 1000000000) return (value / 1000000) + "m";
		else if (value >= 1000000000) return (value / 1000000000) + "b";
		else return numSep(value);
	}
	
	public static String numSep(double value) {
		// Up to two decimals, grouped like the whole-number form. Example: 12345.678 gives
		// "12,345.68".
		return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
	}
	
	/**
	 * numShorter with one decimal when decimal is set. Example: 1550 gives "1.5k".
	 * */
	public static String numShorter(int value, boolean decimal) {
		// Without the flag, or below 1000, the output is the same as the plain overload.
		if (!decimal || value < 1000) return numShorter(value);
		int unit = value >= 1000000000 ? 1000000000 : (value >= 1000000 ? 1000000 : 1000);
		// The long cast keeps value * 10 from overflowing near the top of the int range. For
		// example, 1550 gives 15 tenths, so "1.5k", while 2000 gives 20 tenths and prints "2k"
		// with no ".0".
		int tenths = (int) ((long) value * 10 / unit);
		return (tenths / 10) + (tenths % 10 != 0 ? "." + (tenths % 10) : "") + (unit == 1000 ? "k" : (unit == 1000000 ? "m" : "b"));
	}
	
	public static String addToExisting(String existing, String addition, String separator, boolean ignoreContains) {
		String newResult = existing;
		if (!existing.contains(addition) || ignoreContains) {
			// An empty existing value takes the addition alone, so no separator leads the result.
			// The contains test is a substring test, so the ignoreContains flag is what allows
			// repeats.
			if (newResult.equals("") || newResult == null) newResult = addition;
			else newResult += separator + addition;
		}
		return newResult;
	}
	
	//param separator must equal whats in array
	public static String removeFromExisting(String existing, String value, String separator) {
		boolean debug = false;
		String newResult = existing;
		// value and separator go into a regular expression. The lookarounds match value only as a
		// whole entry between separators or string ends, and the limit of 2 splits at the first
		// such entry only, keeping any empty trailing piece.
		String[] ignoreArray = existing.split("(?<=^|" + separator + ")(?:" + value + ")(?=" + separator + "|$)", 2);
		
		if (debug) System.out.println("ignoreArray: " + existing + " " + value + " " + separator);
	
		// No match returns existing unchanged. Otherwise the pieces around the match are joined
		// back without one separator. For example, removing "b" from "a,b,c" gives "a," and ",c",
		// so "a,c". Removing "c" gives "a,b," and "", and the endsWith branch trims to "a,b".
		if (ignoreArray.length > 1) {
			if (ignoreArray.length > 1 && ignoreArray[1].contains(separator)) {
				if (debug) System.out.println("ignoreArray #1: " + ignoreArray[1].indexOf(separator) + " " + ignoreArray[1].substring(ignoreArray[1].indexOf(separator) + 1));
				// The remainder's text after its first separator is appended. This drops the
				// separator that followed the removed entry; for example, removing "a" from "a,b"
				// gives "" + "b".
				newResult = ignoreArray[0] + ignoreArray[1].substring(ignoreArray[1].indexOf(separator) + 1);
			} else
			if (existing.equals(value)) newResult = "";
			else if (existing.startsWith(value + separator)) newResult = ignoreArray[1].substring(separator.length(), ignoreArray[1].length());
			else if (existing.endsWith(value)) newResult = ignoreArray[0].substring(0, ignoreArray[0].length() - separator.length());
			else newResult = ignoreArray[0].substring(0, ignoreArray[0].length() - 2);
		}
		
		return newResult;
	}
	
	public static String splitDataFromExisting(String existing, String separator, int split) {
		String newResult = existing;
		// separator is a regular expression here. Text with no separator comes back whole whatever
		// split is, and an index past the last entry throws ArrayIndexOutOfBoundsException.
		if (existing.contains(separator)) newResult = newResult.split(separator)[split];
		return newResult;
	}
	
	/**
	 * Replaces the entry at index split with value; separator is a regular expression, as in
	 * splitDataFromExisting, and goes back in between the entries. An index outside the entries
	 * leaves existing unchanged.
	 * */
	public static String replaceInExisting(String existing, String separator, int split, String value) {
		// The -1 limit keeps trailing empty entries, so "a,b,," has four entries and the joined
		// result keeps its shape.
		String[] entries = existing.split(separator, -1);
		if (split < 0 || split >= entries.length) return existing;
		entries[split] = value;
		String newResult = entries[0];
		for (int i = 1; i < entries.length; i++) newResult += separator + entries[i];
		return newResult;
	}
	
	/**
	 * Reads a hex color code, with or without "#" or "0x", capped at 0xFFFFFF. Text that is no hex
	 * number gives 0.
	 * */
	public static int getDecimal(String hexCode) {
		// For example, "#FF8000" gives 16744448, and "0x1FFFFFF" is capped to 0xFFFFFF. A leading
		// minus parses as a negative number, which the cap leaves as is. Text too long for a long
		// gives 0.
		String hex = hexCode.trim().replaceFirst("^(#|0[xX])", "");
		try { return (int) Math.min(Long.parseLong(hex, 16), 0xFFFFFFL); }
		catch (NumberFormatException e) { return 0; }
	}
	
	public static IChatComponent createChatComponent(String message) {
		return new ChatComponentText(message);
	}
	
	/**
	 * A chat line whose message part, after the last occurrence of it in the line, stays a sibling
	 * of the prefix
	 * */
	public static IChatComponent createChatComponent(String message, String body) {
		int at = message.lastIndexOf(body);
		if (at < 0) return createChatComponent(message);
		// For example, message "[Chat] hi" with body "hi" gives a "[Chat] " component with "hi"
		// appended as its sibling.
		return new ChatComponentText(message.substring(0, at)).func_150257_a(new ChatComponentText(body));
	}
	
	/**
     * Replaces &amp;-prefixed color and format codes with their EnumChatFormatting values
     * */
    public static String enumConvert(String input) {
    	// colorCodes and enumCodes are parallel arrays, and index i of one must match index i of
    	// the other.
    	String colorCodes[] = { "4","c","6","e",
    			"2","a","b","3",
    			"1","9","d","5",
    			"f","7","8","0",
    			"k","l",
    			"m","n",
    			"o","r"};
    	EnumChatFormatting[] enumCodes = { EnumChatFormatting.DARK_RED, EnumChatFormatting.RED, EnumChatFormatting.GOLD, EnumChatFormatting.YELLOW,
    			EnumChatFormatting.DARK_GREEN, EnumChatFormatting.GREEN, EnumChatFormatting.AQUA, EnumChatFormatting.DARK_AQUA,
    			EnumChatFormatting.DARK_BLUE, EnumChatFormatting.BLUE, EnumChatFormatting.LIGHT_PURPLE, EnumChatFormatting.DARK_PURPLE,
    			EnumChatFormatting.WHITE, EnumChatFormatting.GRAY, EnumChatFormatting.DARK_GRAY, EnumChatFormatting.BLACK,
    			EnumChatFormatting.OBFUSCATED, EnumChatFormatting.BOLD,
    			EnumChatFormatting.STRIKETHROUGH, EnumChatFormatting.UNDERLINE,
    			EnumChatFormatting.ITALIC, EnumChatFormatting.RESET
    			};

        for (int i = 0; i < colorCodes.length; i++) {
            String colorCode = colorCodes[i];
            EnumChatFormatting enumCode = enumCodes[i];
            // replaceAll treats the pattern as a regular expression, which is harmless because
            // each code is a plain letter or digit. The match is case-sensitive, so "&C" stays as
            // typed.
            input = input.replaceAll("&" + colorCode, String.valueOf(enumCode));
        }
        
        return input;
    }
    
    /**
     * Prepends level zeros to the id when it has at most level digits
     * */
    public static String convertID(int id, int level) {
    	String newID = "";
    	// Always adds exactly level zeros rather than padding to a width. With level 2, id 5 gives
    	// "005", id 12 gives "0012", and id 123 gives "123".
    	if (String.valueOf(id).length() <= level)
    		for (int i = 0; i < level; i++) newID += "0";
    	newID += id;
    	
    	return newID;
    }
    
	/**
	 * Gets the extra scale from the constitution stat, capped at 0.2f
	 * 
	 * @param plyrAttrbts players stats
	 * */
	public static float getWidthFromCon(int[] plyrAttrbts) {
		float f1 = 0;
		// Index 2 holds constitution. The bonus rises linearly to 0.2 at 100000: 50000 gives 0.1,
		// and anything larger gives 0.2.
		int c = plyrAttrbts[2];
		int m = 100000;
		f1 += 0.2 * (c > 100000 ? 100000 : c) / 100000.0; // 100k does not go bigger than scale of 0.2f
		
		return f1;
	}
	
	/**
	 * Uses the same formula and cap as getWidthFromCon, so both return the same value for the same
	 * stats.
	 */
	public static float getHeightFromCon(int[] plyrAttrbts) {
		float f1 = 0;
		int c = plyrAttrbts[2];
		int m = 100000;
		f1 += 0.2 * (c > 100000 ? 100000 : c) / 100000.0; // 100k does not go bigger than scale of 0.2f
		
		return f1;
	}
    
	static float[] TransSaiBlk = new float[] {
			1F,1.05F,1.1F,1.2F,1.05F,
			1.05F,1.05F,1.05F,1.05F,
			0.95F,0.95F,0.95F,1.03F,
			1.2F,1.05F,1.05F
	};
	
	static float[] TransSaiSz = new float[] {
			1F,1.02F,1.1F,1.2F,1.02F,
			1.04F,1.06F,3F,3F,
			1F,1F,1F,1.03F,
			1.2F,1.05F,1.02F
	};

	/**
	 * Per race, per state column: { height, width }
	 * */
	static float[][][] TransSizes = new float[][][] {
		{ { 1F, 1F  }, { 1.2F, 1.1F  }, {1.04F, 1F  }, {1.06F, 1F  },{1.15F, 1.05F  }, { 1F, 0.94F  }, { 1.12F, 1.07F  }, { 2.35F, 1.2F  }, { 1F, 1F  }  },//H, W
		{ { 1F, 1F  }, { 1.02F,  1F }, { 1.04F,  1F }, { 1.06F,  1F }, { 1.05F,  1F }, { 1F, 0.92F  }, { 1F, 0.94F  }, { 2.7F, 1.25F  }, { 2.7F, 1.25F  } },
		{ { 1F, 1F  }, { 1.03F,  1F }, { 1.06F,  1F }, { 1.09F,  1F }, { 1.08F,  1F }, { 1F, 0.93F  }, { 1.03F, 0.96F  }, { 2.6F, 1.25F  }, { 2.6F, 1.25F  } },
		{ { 1F, 1F  }, { 2F,  1F }, { 1.06F, 0.95F }, { 1.09F, 1F  }, { 1.05F, 1F  }, { 1F,    0.94F }, { 1.08F, 0.97F }, { 2.55F, 1.2F  }, { 1F, 1F  } },
		{ { 0.85F, 0.95F  }, { 1F, 1F  }, { 1.35F, 1.05F }, { 1.15F, 1.1F  }, { 1F, 1F  }, { 1.3F,   1.13F }, { 1.05F, 1.05F }, { 1F, 0.92F  }, { 2.15F, 1.2F  } },
		{ { 1F, 1.07F  }, { 1F, 0.87F  }, { 1.15F, 1.06F }, { 1.1F, 1.03F  }, { 1.05F, 1F  }, { 1F,  0.94F  }, { 0.75F, 0.95F }, { 2.2F, 1.2F  }, { 1F, 1F  } },
	};
	
	/**
	 * Maps a race state to its column in TransSizes
	 * */
	public static int raceArrayOffset(int race, int state) {
		// Races 0, 3 and 5 use the state as the column, except state 10, which uses 7. Race 4 maps
		// state 10 to 8. Races 1 and 2 remap 5, 6, 12, 9 and 10 to columns 2 to 6; for example,
		// race 1 at state 12 uses column 4, { 1.05, 1 }.
		return race == 0 || race == 3 || race == 5 ? (state == 10 ? 7 : state) : (race == 1 || race == 2 ? (
				(state == 5 ? 2 :((state == 6 ? 3 :((state == 12 ? 4 :((state == 9 ? 5 : ((state == 10 ? 6 : state)))))))))) : (race == 4 ? (state == 10 ? 8 : state) : state));
	}
	
	public static float getHeight(int race, int state, int alt) {
		float f3 = 1f;
		// Any race or column outside the table is caught and leaves the height at 1.
		try { f3 = TransSizes[race][raceArrayOffset(race, state)][0]; }
		catch (Exception e) {}
		
		// Alt multipliers apply on top of the table value, only for the listed race and state
		// pairs.
		if (race == 0 && alt == 1 && state == 3) f3 *= 0.9f;

		if (race == 1 && alt == 1)
		{
			if (state == 1) f3 *= 1.03f;
			if (state == 5) f3 *= 1.06f;
		}
		if (race == 2 && alt == 1)
		{
			if (state == 1) f3 *= 1.06f;
			if (state == 5) f3 *= 1.09f;
		}
		
		if (race == 3 && alt == 1)
		{
			// The double literal is fine here, because compound assignment narrows the product
			// back to float.
			if (state == 1) f3 *= 0.65;
			if (state == 3) f3 *= 0.93f;
		}
		
		if (race == 4 && alt == 1)
		{
			if (state == 1) f3 *= 0.8f;
			if (state == 4) f3 *= 1.15f;
		}
		
		if (race == 5 && alt == 1)
		{
			if (state == 2) f3 *= 1.15f;
			if (state == 3) f3 *= 1.1f;
		}
		
		// The primal-mode factor applies after the race factors. For example, race 1 at state 7
		// with alt is 2.7 × 0.7 = 1.89.
		if (isInPrimalMode(race, state) && alt == 1) f3 *= 0.7f;

		return f3;
	}
	
	public static float getWidth(int race, int state, int alt) {
		float f2 = 1f;
		try { f2 = TransSizes[race][raceArrayOffset(race, state)][1]; }
		catch (Exception e) {}
		if (race == 2 && alt == 1)
        {
            if (state == 1) f2 *= 1.1f;
            if (state == 5) f2 *= 1.15f;
        }
		
	    if (race == 4 && alt == 1) {
	    	// For race 4 at state 4, the width is set outright to 1.13 instead of scaled.
	    	if (state == 4) f2 = 1.13F;
	    }

		if (race == 3 && alt == 1)
		{
			if (state == 1) f2 *= 1.13;
		}

		if (race == 5 && alt == 1) {
			if (state == 2) f2 *= 1.06f;
			if (state == 3) f2 *= 0.95f;
		}
		
		// For example, race 1 at state 7 with alt is 1.25 × 0.9 = 1.125 wide.
		if (isInPrimalMode(race, state) && alt == 1) f2 *= 0.9f;
		
		return f2;
	}
	
	/**
	 * Scales the expected sizes f1, f2 and f3 by rls
	 * */
	public static float[] convertSizes(float f1r, float f1, float f2, float f3, int rls) {
		boolean debugSize = false;
		if (debugSize) System.out.println("converSizes #1 " + f1r + ", " + f1 + ", " + f2 + ", " + f3);
		// f1a1 is an eighth of the gap above f1r when rls is 50 or less, and a quarter otherwise.
		// f1ac scales that part by rls / 50.
		float f1a1 = (f1 - f1r) * (rls <= 50 ? 0.125F : 0.25F);
		float f1ac = (f1a1 * rls) * 0.02F;
		if (debugSize) System.out.println("converSizes #2 " + f1 + " - " + f1r + " - " + f1a1 + " + " + f1ac + " + " + f1r);
		
		if (debugSize) System.out.println("converSizes #3 " + f1);
		// For f1r 1 and f1 2: rls 100 gives 2 - 0.25 + 0.5 = 2.25, rls 50 gives exactly 2, and rls
		// 0 gives 1.875.
		f1 = (f1 - f1r - f1a1 + f1ac) + f1r;
		
		// Only a width above 1 grows with rls; it reaches its full value at 50. For example, 1.2
		// at rls 25 gives 1.1, and at rls 100 gives 1.4.
		float f2a = ((f2 - 1.0F) * rls) * 0.02F + 1.0F;
		f2 = f2 > 1.0F ? f2a : f2;
		
		float f3a = ((f3 - 1.0F) * rls) * 0.02F + 1.0F;
		// f3 never rises above its input. For f3 1.2, rls 25 gives 1.1 and rls 100 keeps 1.2.
		// Values of 1 or less stay unchanged.
		f3 = (f3a > f3 ? f3 : (f3 > 1.0F ? f3a : f3));
		
		if (debugSize) System.out.println("converSizes #4 END " + f1 + ", " + f2 + ", " + f3);
		
		return new float[] {f1, f2, f3};
	}
	
	/** 
	 * Checks the cosmetic data at index 3 of dataArray, or returns countIfNot when it is missing
	 * */
	public static boolean cosmeticsCheck(String[] dataArray, int cosmeticID, boolean countIfNot) {
		// A null or short data array gives countIfNot without looking at any tags.
		if (dataArray != null && dataArray.length > 3) return cosmeticsCheck(dataArray[3], cosmeticID, countIfNot);
		return countIfNot;
	}
	
	/** 
	 * True = cosmetic is tagged -on, or countIfNot is set and the cosmetic is not present at all
	 * @param cosmeticData saved string of data to compare
	 * @param cosmeticID cosmetic number, padded to three digits
	 * @param countIfNot true: also count the cosmetic if its number is not present
	 * 
	 * */
	public static boolean cosmeticsCheck(String cosmeticData, int cosmeticID, boolean countIfNot) {
		// Pads the ID to three digits: 7 becomes "007" and 42 becomes "042".
		String cosmeticID00 = (cosmeticID < 10 ? "00" : (cosmeticID < 100 ? "0" : "")) + cosmeticID;
		boolean debug = false;
		String debugID = "001"; boolean canDebug = (debug && (debugID.equals("000") || debugID.equalsIgnoreCase(cosmeticID00)));
		if (canDebug) System.out.println("cosmeticData: " + cosmeticData);
		
		// The literal two-quote value means no cosmetics, and returns false even when countIfNot
		// is set.
		if (cosmeticData.equals("\"\"")) return false; // nothing
		String[] cosmeticTags = null;
		if (cosmeticData.contains(",")) cosmeticTags = cosmeticData.split(",");
		else cosmeticTags = new String[] { cosmeticData };
		
		// The presence test looks at the whole string, so an ID tagged "-off" counts as present
		// and blocks the countIfNot default.
		boolean ifNotPresent = countIfNot && !cosmeticData.contains(cosmeticID00);
		for (String cosmeticTag : cosmeticTags) {
			final boolean tagOn = cosmeticTag.equals(cosmeticID00 + "-on");
			if (canDebug) System.out.println("input: " + cosmeticID00 + " | cur loop Check: " + cosmeticTag
					+ " | countIfNot: "+ countIfNot + " | tagOn: " + tagOn + " | on: " + cosmeticTag.equals(cosmeticID00 + "-off"));
			// Returns true on the first "-on" tag for this ID. For example, with "001-on,002-off",
			// ID 1 is true and ID 2 is false. ID 3 is false, or true with countIfNot.
			if (tagOn || ifNotPresent) {
				if (canDebug) System.out.println(" can show cosmetic because: tagOn: " + tagOn
						+ " | ifNotPresent: " + ifNotPresent);
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Checks the cosmetic data of a player entity; any other entity gives countIfNot
	 * */
	public static boolean cosmeticsCheck(Entity entity, int cosmeticID, boolean countIfNot) {
		// A non-player entity passes a null array, which gives countIfNot.
		return cosmeticsCheck(entity instanceof EntityPlayer ? InfoHandler.getCosmeticsData(entity.func_70005_c_()) : null, cosmeticID, countIfNot);
	}
	
	/**
	 * Checks the cosmetic data of the client's own player
	 * */
	public static boolean cosmeticsCheck(int cosmeticID, boolean countIfNot) {
		return cosmeticsCheck(Minecraft.func_71410_x().field_71439_g, cosmeticID, countIfNot);
	}
	
	/**
	 * Character creation height range in inches, lowest and highest
	 * */
	public static float[] ccSizeInches = { 60F, 84F };
	/**
	 * Character creation width and depth slider range per race. The code holds no rule for it
	 * (README), so every race gets the same range.
	 * */
	public static float[] ccWidthRatio = { 0.5F, 0.5F, 0.5F, 0.5F, 0.5F, 0.5F };
	
	/**
	 * { scale, width, height, depth } of a player for rendering and its hit box
	 * */
	public static float[] getPlayerSizeClient(EntityPlayer player, boolean hitBox) {
		Body body = Body.getBody(player);
		// A player with no Body renders at size 1 on every axis.
		return body != null ? getPlayerSizeClient(body, hitBox) : new float[] { 1F, 1F, 1F, 1F };
	}
	
	/**
	 * The size factor scales everything; width and height come from the form and its alt look.
	 * Depth follows the width.
	 * */
	public static float[] getPlayerSizeClient(Body body, boolean hitBox) {
		int alt = body.altForm ? 1 : 0;
		float width = getWidth(body.rc, body.st, alt);
		// A size factor of 0 or less becomes 1. For example, race 1 at state 12 without alt gives
		// width 1 and height 1.05.
		return new float[] { body.sizeFactor > 0 ? body.sizeFactor : 1F, width, getHeight(body.rc, body.st, alt), width };
	}
	
	/**
	 * Sets an entity's width and height and rebuilds its bounding box at its position
	 * */
	public static void setSize(Entity entity, float width, float height) {
		entity.field_70130_N = width;
		entity.field_70131_O = height;
		// The entity's current position is passed back unchanged, so only the bounding box is
		// resized, at the new width and height.
		entity.func_70107_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
	}
	
	public static String getDateFormatted() {
		// Uses UTC rather than the local zone, so near midnight the date can differ from the local
		// calendar. The pattern gives two-digit month and day and a four-digit year.
		ZonedDateTime date = Instant.now().atZone(ZoneOffset.UTC);
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy");
		String dateFormatted = date.format(formatter);
		return dateFormatted;
	}
}
