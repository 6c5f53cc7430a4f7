/*
 * Holds one armour role's id, name, colour and seven stat values as public mutable fields, all set
 * by the constructor.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils.Gear;

public class ArmorRole {
	
	public int roleId, roleColor;
	public String name;
	public double meleeDmg, kiPower, defense, kiDefense, health, energy, stamina;

	/**
	 * roleColor comes third in the parameter list, after name, which differs from the field
	 * declaration order.
	 */
	public ArmorRole(int roleId, String name, int roleColor, double meleeDmg, double kiPower, double defense, double kiDefense, double health, double energy, double stamina) {
		this.roleId = roleId;
		this.name = name;
		this.roleColor = roleColor;
		this.meleeDmg = meleeDmg;
		this.kiPower = kiPower;
		this.defense = defense;
		this.kiDefense = kiDefense;
		this.health = health;
		this.energy = energy;
		this.stamina = stamina;
	}
}
