/*
 * Holds the tag names of the form-mastery and technique pair lists, and decides whether a form is
 * unlocked by asking BridgeUtils for its mastery level.
 */
package net.RalbeNo.ApolloCrux.Server.Utilities.FormTechs;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Names of the form and technique data in "PlayerPersisted". Each is a list of "id,value" pairs
 * joined by ':'. The Id tags hold the highest level reached, the Lv tags the level the player
 * chose to use, and the XP tags the experience.
 */
public class FormUtil {

	public static final String masteryIdTag = "daFormMastery";
	public static final String masteryLvTag = "daFormMasteryLV";
	public static final String masteryXpTag = "daFormMasteryXP";
	public static final String techniqueIdTag = "daTechnique";
	public static final String techniqueLvTag = "daTechniqueLV";
	public static final String techniqueXpTag = "daTechniqueXP";

	/**
	 * A form is unlocked at mastery level 1. selected reads the chosen level instead of the
	 * highest; an unloaded slot counts as locked.
	 */
	public static boolean hasFormUnlocked(EntityPlayerMP player, int formId, boolean selected) {
		// Any level below 1 counts as locked, so with selected set a form can read as locked when
		// its chosen level is 0.
		return BridgeUtils.getMasteryLevel(player, formId, selected) >= 1;
	}

}
