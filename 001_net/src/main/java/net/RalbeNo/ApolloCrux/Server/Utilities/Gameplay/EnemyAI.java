/*
 * Decides PvP for ki attacks by name alone: a player may be hit by any ki attack not fired by a
 * player of the same name.
 */
package net.RalbeNo.ApolloCrux.Server.Utilities.Gameplay;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Who may be hurt by whom.
 */
public class EnemyAI {

	/**
	 * PvP permission for a ki attack fired first by the player named firstPlayer: it may hurt
	 * any player but that one.
	 */
	public static boolean actionCheckKiAttack(EntityPlayer player, String firstPlayer) {
		return !player.func_70005_c_().equals(firstPlayer);
	}

}
