/*
 * Wraps reads and writes of a player's character data for the server. Current values come straight
 * from BridgeUtils getters, and maximums come from BridgeUtils.getStat using the player's power
 * type, race and class; writes go through JRMCoreH.setInt. Writes to health, energy and stamina
 * are clamped to the range 0 to max, while the shield is written as given. Performance timers are
 * forwarded to BridgeUtils, and small helpers cover nested NBT compounds and CustomNPCs script
 * wrappers.
 */
package net.RalbeNo.ApolloCrux.Server.Utilities;

import RalveNor.JRMCore.JRMCoreH;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.scripted.entity.ScriptNpc;
import noppes.npcs.scripted.entity.ScriptPlayer;

/**
 * Server-side reads and writes of a player's character, all on the "PlayerPersisted" data:
 * "race", "class" and "pwrtyp", current "body", "energy" and "stamina", and "shield". The
 * maximums come from BridgeUtils.getStat.
 */
public class ServerUtils {

	// ---- timing ----

	public static void performanceTest(String systemName, boolean start) {
		BridgeUtils.performanceTest(systemName, start);
	}

	public static void performanceTest(String systemName, int time, boolean start) {
		BridgeUtils.performanceTest(systemName, time, start);
	}

	/** Timed per player: the player's name is added to the system name. */
	public static void performanceTest(String systemName, EntityPlayerMP player, boolean start) {
		// Appending the name keeps one timer per player; for example, "combat" for a player named
		// P1 is timed as "combatP1".
		BridgeUtils.performanceTest(systemName + player.func_70005_c_(), start);
	}

	public static void performanceTest(String systemName, EntityPlayerMP player, int time, boolean start) {
		BridgeUtils.performanceTest(systemName + player.func_70005_c_(), time, start);
	}

	// ---- character ----

	public static int getRace(EntityPlayer player) {
		return BridgeUtils.getByte(player, "race");
	}

	public static int getClass(EntityPlayer player) {
		return BridgeUtils.getByte(player, "class");
	}

	static int getMax(EntityPlayer player, int stat) {
		// Each maximum is computed fresh on every call from the current pwrtyp, race and class, so
		// a change to any of them takes effect at once.
		return BridgeUtils.getStat("server", BridgeUtils.getByte(player, "pwrtyp"), stat, (byte) getRace(player), (byte) getClass(player), 0.0F, player);
	}

	public static int getMaxHealth(EntityPlayer player) {
		return getMax(player, BridgeUtils.statHealthR);
	}

	public static int getMaxEnergy(EntityPlayer player) {
		return getMax(player, BridgeUtils.statKiPoolR);
	}

	public static int getMaxStamina(EntityPlayer player) {
		return getMax(player, BridgeUtils.statStaminaR);
	}

	public static int getCurrentHealth(EntityPlayer player) {
		return BridgeUtils.getInt(player, "body");
	}

	public static int getCurrentEnergy(EntityPlayer player) {
		return BridgeUtils.getInt(player, "energy");
	}

	public static int getCurrentStamina(EntityPlayer player) {
		return BridgeUtils.getInt(player, "stamina");
	}

	/** Stores value kept within 0 and max. */
	static void setCapped(int value, int max, EntityPlayer player, String tag) {
		// For example, with max 500, value 620 stores 500 and value -15 stores 0.
		JRMCoreH.setInt(Math.max(0, Math.min(value, max)), player, tag);
	}

	public static void setHealthCapped(int value, EntityPlayer player) {
		// The maximum is looked up each time, so a lowered maximum trims the stored value on the
		// next write.
		setCapped(value, getMaxHealth(player), player, "body");
	}

	public static void setEnergyCapped(int value, EntityPlayer player) {
		setCapped(value, getMaxEnergy(player), player, "energy");
	}

	public static void setStaminaCapped(int value, EntityPlayer player) {
		setCapped(value, getMaxStamina(player), player, "stamina");
	}

	public static int getCurrentShield(EntityPlayer player) {
		return BridgeUtils.getInt(player, "shield");
	}

	public static void setShield(int value, EntityPlayer player) {
		// No clamp here: any int, negative values included, is stored.
		JRMCoreH.setInt(value, player, "shield");
	}

	// ---- data ----

	/** The compound stored under tag, made and attached first if it is missing. */
	public static NBTTagCompound getTagCompound(NBTTagCompound nbt, String tag) {
		// The tag is written only when it is absent, so an existing compound is never replaced.
		if (!nbt.func_74764_b(tag)) nbt.func_74782_a(tag, new NBTTagCompound());
		return nbt.func_74775_l(tag);
	}

	public static ScriptNpc getScriptEntity(EntityCustomNpc npc) {
		return npc.wrappedNPC;
	}

	/** The online player of that name, in any loaded world, or null. */
	public static ScriptPlayer getScriptPlayer(String name) {
		// Worlds are searched in DimensionManager's order and the first match wins; each call
		// makes a new ScriptPlayer wrapper.
		for (World world : DimensionManager.getWorlds()) {
			EntityPlayer player = world.func_72924_a(name);
			if (player != null) return new ScriptPlayer(player);
		}
		return null;
	}
}
