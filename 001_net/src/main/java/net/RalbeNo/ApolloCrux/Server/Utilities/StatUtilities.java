/*
 * Reorders the player's stored attributes into the four newStatNames slots by picking entries of
 * Methods.PlyrAttrbts through attributeKeys.
 */
package net.RalbeNo.ApolloCrux.Server.Utilities;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.minecraft.entity.player.EntityPlayer;

/**
 * A player's attributes as the server reads them.
 */
public class StatUtilities {

	/**
	 * Which stored attribute (JRMCoreH.AttrbtNbtI order) each of BridgeUtils.newStatNames reads:
	 * Power the strength key, Health the dexterity key, Spirit the spirit key (as
	 * BridgeUtils.getSkillBoost reads them) and Stamina the constitution key.
	 */
	static final int[] attributeKeys = {0, 1, 5, 2};

	/** The four attributes in BridgeUtils.newStatNames order. */
	public static int[] PlyrAttrbts(EntityPlayer player) {
		int[] stored = Methods.PlyrAttrbts(player, true);
		int[] attributes = new int[attributeKeys.length];
		// For example, stored {10,20,30,40,50,60} gives {10,20,60,30}.
		for (int i = 0; i < attributes.length; i++) attributes[i] = stored[attributeKeys[i]];
		return attributes;
	}

}
