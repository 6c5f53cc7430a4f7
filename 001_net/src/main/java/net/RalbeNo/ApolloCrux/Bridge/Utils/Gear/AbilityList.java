/*
 * Defines a fixed ability catalogue as static data. Each Ability is built with a display name, a
 * short id and, for most, a third number. The static block then adds visuals, cast behaviour,
 * damage, boosts, recovery, area, taunts, slows and shields through Ability's methods. Java runs
 * static initialisers in textual order, so every Ability field exists before the block configures
 * it, and gearAbilities is assembled only after configuration. gearAbilities groups the same
 * objects by category: its first seven rows line up with abilityCategories, whose short codes
 * prefix the ids in each row, and its eighth row holds the ultimates, which have no category row.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils.Gear;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.minecraft.util.EnumChatFormatting;

public class AbilityList {
	
	/**
	 * Each row holds a display name, the short code that prefixes the ids of that category's
	 * abilities, a chat formatting colour and a packed RGB int. Row order matches the first seven
	 * rows of gearAbilities, so one index selects the same category in both arrays.
	 */
	public static Object[][] abilityCategories = {
			{"Close Quarters", "cq", EnumChatFormatting.RED, 0xff5555},
			{"Ranged", "rng", EnumChatFormatting.BLUE, 0x5555ff},
			{"Recovery", "rec", EnumChatFormatting.GREEN, 0x55ff55},
			{"Buff", "buf", EnumChatFormatting.YELLOW, 0xffff55},
			{"Debuff", "dbuf", EnumChatFormatting.GOLD, 0xffaa00},
			{"Pure Boost", "pur", EnumChatFormatting.DARK_PURPLE, 0xaa00aa},
			{"Trade Off", "trd", EnumChatFormatting.LIGHT_PURPLE, 0xff55ff}
	};
	
	/**
	 * One comma-separated declaration creates every Ability. The entries given only a name and an
	 * id (pure boosts and trade-offs) are the only ones the static block never gives addVisuals,
	 * addActive or addChannel. All ultimates share Ability.ultCD as their third value.
	 */
	public static Ability
	
	ability_cq1 = new Ability("Earth Shatter", "cq1", 10),
	ability_cq2 = new Ability("Blitz Burst", "cq2", 10),
	
	ability_rng1 = new Ability("Focus Shot", "rng1", 10),
	ability_rng2 = new Ability("Ki Shot", "rng2", 10),
	ability_rng3 = new Ability("Ki Grenade", "rng3", 10),
	ability_rng4 = new Ability("Mocking Strike", "rng4", 10),
	
	ability_rec1 = new Ability("Soothing Burst", "rec1", 10),
	ability_rec2 = new Ability("I'll save you all!", "rec2", 3),
	
	ability_buff1 = new Ability("Gloves Off!", "buf1", 30),
	ability_buff2 = new Ability("Power Surge", "buf2", 30),
	ability_buff3 = new Ability("Toughen", "buf3", 30),
	ability_buff4 = new Ability("Iron Skin", "buf4", 20),
	ability_buff5 = new Ability("Go, my minions!", "buf5", 30),
	ability_buff6 = new Ability("Blast 'em!", "buf6", 30),
	
	ability_deBuff1 = new Ability("Spiritual Pressure", "dbuf1", 30),
	ability_deBuff2 = new Ability("Come at me!", "dbuf2", 5),
	ability_deBuff3 = new Ability("Tenderizer", "dbuf3", 10),
	ability_deBuff4 = new Ability("Overload", "dbuf4", 10),
	
	ability_pure1 = new Ability("Strike DMG Boost", "pur1"),
	ability_pure2 = new Ability("Arts DMG Boost", "pur2"),
	ability_pure3 = new Ability("Hybrid DMG Boost", "pur3"),
	
	ability_pure4 = new Ability("Strike DEF Boost", "pur4"),
	ability_pure5 = new Ability("Arts DEF Boost", "pur5"),
	ability_pure6 = new Ability("Hybrid DEF Boost", "pur6"),
	
	ability_trade1 = new Ability("Strike DMG Tilt", "trd1"),
	ability_trade2 = new Ability("Arts DMG Tilt", "trd2"),
	ability_trade3 = new Ability("Hybrid DMG Tilt", "trd5"),
	ability_trade4 = new Ability("Strike DEF Tilt", "trd3"),
	ability_trade5 = new Ability("Arts DEF Tilt", "trd4"),
	
	ultimate_balanced = new Ability("Balanced Ultimate", "ult1", Ability.ultCD),
	ultimate_Support = new Ability("Support Ultimate", "ult2", Ability.ultCD),
	ultimate_Hybrid = new Ability("Hybrid Ultimate", "ult3", Ability.ultCD),
	ultimate_Tank = new Ability("Tank Ultimate", "ult4", Ability.ultCD),
	ultimate_Spiritualist = new Ability("Spiritualist Ultimate", "ult5", Ability.ultCD),
	ultimate_Assassin = new Ability("Assassin Ultimate", "ult6", Ability.ultCD),
	ultimate_Bruiser = new Ability("Bruiser Ultimate", "ult7", Ability.ultCD),
	ultimate_KiBruiser = new Ability("Ki Bruiser Ultimate", "ult8", Ability.ultCD);
	
	/**
	 * Package-private colours passed to addVisuals below. They are declared ahead of the static
	 * block, so their initialisers have already run when the block reads them.
	 */
	static int strikeColor = 0xff0000, artsColor = 0x0094ff, defenseColor = 0xffb200, kiDefColor = 0x00ffff, recoveryColor = 0x4cff00;
	
	static {
		//Close Quarter
		ability_cq1.addVisuals(strikeColor);
		// Each active ability follows the same call order: addVisuals, then addActive (or
		// addChannel) with Ability.castTime and a BridgeUtils constant (kiBigBlast, kiBlast,
		// kiDisk or kiWave), then its effect calls, then optional setAoe, setTaunts or setSlows.
		ability_cq1.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		// addDmg takes a BridgeUtils stat constant, a five-entry Ability.array and a damage kind.
		// Stat and kind are chosen independently: cq2 below pairs statDefense with artsDmg.
		ability_cq1.addDmg(BridgeUtils.statMeleeDmg, Ability.array(63, 75, 88, 100, 150), Ability.strikeDmg);
		ability_cq1.setAoe(20);
		
		ability_cq2.addVisuals(defenseColor);
		ability_cq2.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		ability_cq2.addDmg(BridgeUtils.statDefense, Ability.array(100, 125, 150, 175, 250), Ability.artsDmg);
		ability_cq2.setAoe(20);
		// setTaunts gets a single-entry array here, unlike the five-entry array used by deBuff2.
		ability_cq2.setTaunts(Ability.array(3));
		
		//Range
		ability_rng1.addVisuals(strikeColor);
		ability_rng1.addActive(Ability.castTime, BridgeUtils.kiBlast);
		ability_rng1.addDmg(BridgeUtils.statMeleeDmg, Ability.array(125, 150, 175, 200, 300), Ability.strikeDmg);
		
		ability_rng2.addVisuals(artsColor);
		ability_rng2.addActive(Ability.castTime, BridgeUtils.kiBlast);
		ability_rng2.addDmg(BridgeUtils.statKiPower, Ability.array(125, 150, 175, 200, 300), Ability.artsDmg);
		
		ability_rng3.addVisuals(artsColor);
		ability_rng3.addActive(Ability.castTime, BridgeUtils.kiBlast);
		ability_rng3.addDmg(BridgeUtils.statKiPower, Ability.array(188, 225, 263, 300, 450), Ability.artsDmg);
		ability_rng3.setAoe(20);
		
		ability_rng4.addVisuals(defenseColor);
		ability_rng4.addActive(Ability.castTime, BridgeUtils.kiBlast);
		ability_rng4.addDmg(BridgeUtils.statDefense, Ability.array(200, 225, 250, 275, 375), Ability.artsDmg);
		ability_rng4.setTaunts(Ability.array(3));
		
		//Recovery
		ability_rec1.addVisuals(recoveryColor);
		ability_rec1.addActive(Ability.castTime, BridgeUtils.kiBlast);
		ability_rec1.addRec(BridgeUtils.statKiDefense, Ability.array(20, 28, 36, 44, 60));
		
		ability_rec2.addVisuals(recoveryColor);
		// rec2 is the only ability that uses addChannel instead of addActive. It also has the
		// smallest third constructor value (3) and the smallest setAoe argument (5) in the list.
		ability_rec2.addChannel(Ability.castTime, BridgeUtils.kiBigBlast);
		// Ability.array accepts fractional values such as 2.5 and 7.5 as well as the whole numbers
		// used elsewhere.
		ability_rec2.addRec(BridgeUtils.statKiDefense, Ability.array(2.5, 5, 7.5, 10, 15));
		ability_rec2.setAoe(5);	
		
		//Buffs
		ability_buff1.addVisuals(strikeColor);
		ability_buff1.addActive(Ability.castTime, BridgeUtils.kiDisk);
		// The three-argument addBoost takes a trailing number after the array (30 here). The pure
		// and trade-off entries call the two-argument form, which has no trailing number.
		ability_buff1.addBoost(BridgeUtils.statMeleeDmg, Ability.array(1, 1.5, 2, 2.5, 5), 30);
		
		ability_buff2.addVisuals(artsColor);
		ability_buff2.addActive(Ability.castTime, BridgeUtils.kiDisk);
		ability_buff2.addBoost(BridgeUtils.statKiPower, Ability.array(1, 1.5, 2, 2.5, 5), 30);
		
		ability_buff3.addVisuals(defenseColor);
		ability_buff3.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		ability_buff3.addBoost(BridgeUtils.statDefense, Ability.array(1, 2, 4, 7, 11), 15);
		ability_buff3.setAoe(15);
		
		ability_buff4.addVisuals(defenseColor);
		ability_buff4.addActive(Ability.castTime, BridgeUtils.kiDisk);
		ability_buff4.addBoost(BridgeUtils.statDefense, Ability.array(10, 14, 18, 22, 30), 10);
		
		ability_buff5.addVisuals(strikeColor);
		ability_buff5.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		// addBoostSource has addBoost's arguments plus a fourth stat constant,
		// BridgeUtils.statKiDefenseR. buff6 passes the same fourth constant with ki power as the
		// first stat.
		ability_buff5.addBoostSource(BridgeUtils.statMeleeDmg, Ability.array(1, 1.5, 2, 2.5, 4), 15, BridgeUtils.statKiDefenseR);
		ability_buff5.setAoe(15);
		
		ability_buff6.addVisuals(artsColor);
		ability_buff6.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		ability_buff6.addBoostSource(BridgeUtils.statKiPower, Ability.array(1, 1.5, 2, 2.5, 4), 15, BridgeUtils.statKiDefenseR);
		ability_buff6.setAoe(15);
		
		//Debuffs + Defense
		ability_deBuff1.addVisuals(defenseColor);
		ability_deBuff1.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		ability_deBuff1.addBoost(BridgeUtils.statKiDefense, Ability.array(1, 2, 4, 7, 11), 15);
		ability_deBuff1.setAoe(20);
		// setSlows takes a single number followed by a five-entry array; the array holds at 5 for
		// its last three entries.
		ability_deBuff1.setSlows(30, Ability.array(3, 4, 5, 5, 5));
		
		ability_deBuff2.addVisuals(defenseColor);
		ability_deBuff2.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		ability_deBuff2.addBoost(BridgeUtils.statKiDefense, Ability.array(1, 2, 4, 7, 11), 15);
		ability_deBuff2.setAoe(10);
		// deBuff2 is the only ability that gives setTaunts a full five-entry array (2, 4, 6, 8,
		// 10); the other taunt users pass array(3).
		ability_deBuff2.setTaunts(Ability.array(2, 4, 6, 8, 10));
		
		ability_deBuff3.addVisuals(strikeColor);
		ability_deBuff3.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		// deBuff3 and deBuff4 reuse deBuff1's magnitudes (1, 2, 4, 7, 11) with a negative sign,
		// applied to defense and ki defense, with a trailing 60 instead of 15.
		ability_deBuff3.addBoost(BridgeUtils.statDefense, Ability.array(-1, -2, -4, -7, -11), 60);
		ability_deBuff3.setAoe(15);
		
		ability_deBuff4.addVisuals(artsColor);
		ability_deBuff4.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		ability_deBuff4.addBoost(BridgeUtils.statKiDefense, Ability.array(-1, -2, -4, -7, -11), 60);
		ability_deBuff4.setAoe(15);
		
		//Pure Boosts

		ability_pure1.addBoost(BridgeUtils.statMeleeDmg, Ability.array(0.5, 1, 1.5, 2, 3));
		
		// The hybrid entries, pure3 and pure6, make two addBoost calls each, one per stat, with
		// smaller arrays than the single-stat entries. pure3 tops out at 2 against 3, and pure6 at
		// 1.5 against 3.
		ability_pure2.addBoost(BridgeUtils.statKiPower, Ability.array(0.5, 1, 1.5, 2, 3));
		
		ability_pure3.addBoost(BridgeUtils.statMeleeDmg, Ability.array(0.35, 0.7, 1.05, 1.4, 2));
		ability_pure3.addBoost(BridgeUtils.statKiPower, Ability.array(0.35, 0.7, 1.05, 1.4, 2));
		
		ability_pure4.addBoost(BridgeUtils.statDefense, Ability.array(0.5, 1, 1.5, 2, 3));
		
		ability_pure5.addBoost(BridgeUtils.statKiDefense, Ability.array(0.5, 1, 1.5, 2, 3));
		
		ability_pure6.addBoost(BridgeUtils.statDefense, Ability.array(0.25, 0.5, 0.75, 1, 1.5));
		ability_pure6.addBoost(BridgeUtils.statKiDefense, Ability.array(0.25, 0.5, 0.75, 1, 1.5));
		
		//Tradeoffs
		ability_trade1.addBoost(BridgeUtils.statMeleeDmg, Ability.array(5, 6, 7, 8, 10));
		// Each trade-off pairs a positive five-entry array on one or two stats with single -5
		// arrays on the opposing stats. The negative side never varies across the five entries.
		ability_trade1.addBoost(BridgeUtils.statDefense, Ability.array(-5));
		ability_trade1.addBoost(BridgeUtils.statKiDefense, Ability.array(-5));
		
		ability_trade2.addBoost(BridgeUtils.statKiPower, Ability.array(5, 6, 7, 8, 10));
		ability_trade2.addBoost(BridgeUtils.statDefense, Ability.array(-5));
		ability_trade2.addBoost(BridgeUtils.statKiDefense, Ability.array(-5));
		
		ability_trade3.addBoost(BridgeUtils.statMeleeDmg, Ability.array(2.5, 3, 3.5, 4, 5));
		ability_trade3.addBoost(BridgeUtils.statKiPower, Ability.array(2.5, 3, 3.5, 4, 5));
		ability_trade3.addBoost(BridgeUtils.statDefense, Ability.array(-5));
		ability_trade3.addBoost(BridgeUtils.statKiDefense, Ability.array(-5));
		
		ability_trade4.addBoost(BridgeUtils.statDefense, Ability.array(5, 6, 7, 8, 10));
		ability_trade4.addBoost(BridgeUtils.statMeleeDmg, Ability.array(-5));
		ability_trade4.addBoost(BridgeUtils.statKiPower, Ability.array(-5));
		
		ability_trade5.addBoost(BridgeUtils.statKiDefense, Ability.array(5, 6, 7, 8, 10));
		ability_trade5.addBoost(BridgeUtils.statMeleeDmg, Ability.array(-5));
		ability_trade5.addBoost(BridgeUtils.statKiPower, Ability.array(-5));
		
		
		//Ultimates
		ultimate_balanced.addVisuals(GearRegistry.balancedColor);
		// Ultimates use single-entry arrays throughout. addDmg can be called several times on one
		// Ability: the balanced ultimate stacks four stats, all tagged strikeDmg.
		ultimate_balanced.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		ultimate_balanced.addDmg(BridgeUtils.statMeleeDmg, Ability.array(100), Ability.strikeDmg);
		ultimate_balanced.addDmg(BridgeUtils.statKiPower, Ability.array(100), Ability.strikeDmg);
		ultimate_balanced.addDmg(BridgeUtils.statDefense, Ability.array(200), Ability.strikeDmg);
		ultimate_balanced.addDmg(BridgeUtils.statKiDefense, Ability.array(150), Ability.strikeDmg);
		ultimate_balanced.setAoe(10);
		
		ultimate_Support.addVisuals(GearRegistry.supportColor);
		ultimate_Support.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		ultimate_Support.addBoost(BridgeUtils.statMeleeDmg, Ability.array(10), 10);
		ultimate_Support.addBoost(BridgeUtils.statKiPower, Ability.array(10), 10);
		ultimate_Support.setAoe(15);
		
		ultimate_Hybrid.addVisuals(GearRegistry.hybridColor);
		ultimate_Hybrid.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		ultimate_Hybrid.addDmg(BridgeUtils.statMeleeDmg, Ability.array(225), Ability.strikeDmg);
		ultimate_Hybrid.addDmg(BridgeUtils.statKiPower, Ability.array(225), Ability.artsDmg);
		
		ultimate_Tank.addVisuals(GearRegistry.tankColor);
		ultimate_Tank.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		// addShield takes two plain numbers (50 and 5) rather than an Ability.array, and the tank
		// ultimate is its only caller.
		ultimate_Tank.addShield(50, 5);
		ultimate_Tank.setAoe(15);
		
		// This is the only two-colour addVisuals call, passing a literal RGB int before the
		// registry colour. It is also the only ability that uses BridgeUtils.kiWave.
		ultimate_Spiritualist.addVisuals(0xff0000, GearRegistry.trueSpiritualistColor);
		ultimate_Spiritualist.addActive(Ability.castTime, BridgeUtils.kiWave);
		ultimate_Spiritualist.addDmg(BridgeUtils.statKiPower, Ability.array(180), Ability.artsDmg);
		
		ultimate_Assassin.addVisuals(GearRegistry.assassinColor);
		ultimate_Assassin.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		ultimate_Assassin.addBoost(BridgeUtils.statMeleeDmg, Ability.array(5), 30);
		// Boosts in one Ability can carry different trailing numbers: 30 on the melee boost and 5
		// on the negative defense boost.
		ultimate_Assassin.addBoost(BridgeUtils.statDefense, Ability.array(-12.5), 5);
		ultimate_Assassin.setAoe(30);
		
		ultimate_Bruiser.addVisuals(GearRegistry.bruiserColor);
		ultimate_Bruiser.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		ultimate_Bruiser.addDmg(BridgeUtils.statMeleeDmg, Ability.array(300), Ability.strikeDmg);
		ultimate_Bruiser.setAoe(10);
		
		ultimate_KiBruiser.addVisuals(GearRegistry.kiBruiserColor);
		ultimate_KiBruiser.addActive(Ability.castTime, BridgeUtils.kiBigBlast);
		ultimate_KiBruiser.addDmg(BridgeUtils.statKiPower, Ability.array(500), Ability.artsDmg);
		ultimate_KiBruiser.setAoe(10);
	}
	
	/**
	 * The static block runs before this initialiser, so the array holds fully configured
	 * Abilities. Rows 0 to 6 follow abilityCategories order, but row 7 (ultimates) has no category
	 * row, so any code pairing the two arrays by index must stop at abilityCategories.length.
	 */
	public static Ability[][] gearAbilities = {
		{ability_cq1, ability_cq2},
		{ability_rng1, ability_rng2, ability_rng3, ability_rng4},
		{ability_rec1, ability_rec2},
		{ability_buff1, ability_buff2, ability_buff3, ability_buff4, ability_buff5, ability_buff6},
		{ability_deBuff1, ability_deBuff2, ability_deBuff3, ability_deBuff4},
		{ability_pure1, ability_pure2, ability_pure3, ability_pure4, ability_pure5, ability_pure6},
		{ability_trade1, ability_trade2, ability_trade3, ability_trade4, ability_trade5},
		{ultimate_balanced, ultimate_Support, ultimate_Hybrid, ultimate_Tank, ultimate_Spiritualist, ultimate_Assassin,
				ultimate_Bruiser, ultimate_KiBruiser}
	};
	
	

}
