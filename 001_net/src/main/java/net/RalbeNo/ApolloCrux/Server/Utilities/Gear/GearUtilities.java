/*
 * Holds only the three tag names; all code that reads or writes gear data must use them so that it
 * all agrees on where the data is stored.
 */
package net.RalbeNo.ApolloCrux.Server.Utilities.Gear;

/**
 * Names of the gear data a player carries: the compound inside "PlayerPersisted", and its
 * worn-ability list and gear rating.
 */
public class GearUtilities {

	public static final String gearTag = "gearData";
	public static final String gearAbilities = "abilities";
	public static final String gearRatingTag = "gearRating";

}
