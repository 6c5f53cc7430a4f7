/*
 * Drives one living entity's client-side melee combat. It gates attack input, steps a combo of up
 * to five hits through wind-up, impact and finisher animations, and reports hits and charges to
 * the server as text packets. click starts a hit or marks it as pendingClick. combatAnimationTick,
 * fed by combatTick with the "body" animation, counts wind-up time, switches to the impact
 * animation and sends the attack packet a quarter of the way through it. combatStanceTick moves
 * the entity into or out of the combat stance, and clientDamageDealt applies the server's hit
 * result to the attacker and the target.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Combat;

import java.util.ArrayList;
import java.util.Map;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.GUI.ActionMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Render.RenderItemCustom;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.CombatSounds;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class CombatUtils {

	/**
	 * Static switches that only gate console traces: debugHit for the attack flow, debugStance for
	 * stance entry and exit, debug for the combo loop-back.
	 */
	static boolean debug = false;

	static boolean debugHit = false;
	static boolean debugStance = false;

	public boolean inCombat = false;
	public boolean inActiveCombat = false;
	public boolean combatPlaying = false;
	public boolean lastPlayed = false;
	public boolean pendingClick = false;
	public boolean pendingUpperCut = false;
	public boolean pendingDownSlam = false;

	public String combatHitAnimation = null;
	public String combatStanceAnimation = "combatStance";
	public double combatHitSpeed = 1.0;
	public double combatStanceSpeed = 0.5;
	/**
	 * combatHitTime / combatLength * 0.5 gives the impact point: 0.5 / 1.0 * 0.5 = 0.25 of the
	 * impact or finisher animation.
	 */
	public static double combatLength = 1.0;
	public static double combatHitTime = 0.5;
	public static double combatPursuitEnd = 0.55;

	public static double[] combatHitSpeeds = new double[] { 3.5, 3.5, 2.5, 2.5, 2 };
	double[][] combatHitImpactPursuit = new double[][] { { 0.15, 0.15, 0.40, 0.40, 0.5 }, { 0.35, 0.35, 0.60, 0.60, 0.8 }, { 0.60, 0.60, 0.80, 0.80, 1.0 } };

	/**
	 * Zero-based index of the last started hit in the current string; -1 means no string is
	 * running.
	 */
	int combatHit = -1;
	int pendingCombatHit = -1;
	public String combatHitType = "";

	/**
	 * combatTime feeds the 3500 ms stance window, combatPacketTime the per-type hit cooldown, and
	 * combatStringTime the 650 ms lock after a string. combatWindTime counts wind-up milliseconds;
	 * 0 means no wind-up is running.
	 */
	public long combatTime = 0;
	public long combatPacketTime = 0;
	public long combatStringTime = 0;
	public long combatWindTime = 0;
	/**
	 * Milliseconds added to combatWindTime on each tick.
	 */
	public long tickTime = 25;

	/**
	 * Each entry is {hitType, hitNumber}, with {"+", -1} separators, e.g. L then H gives
	 * [L,1],[+,-1],[H,2].
	 */
	public ArrayList<Object[]> comboString = new ArrayList<>();
	public int attackHeld = -1;
	/**
	 * hitChargeType is 0 light, 1 heavy, 2 full guard charge. lightCharge is -1 free, 0 pressed, 1
	 * used until release. heavyCharge is -1 none, 0 partial, 1 full.
	 */
	public int hitChargeType = -1;
	public int lightCharge = -1;
	public int heavyCharge = -1;

	EntityLivingBase entity;
	public Body body;

	public CombatGui combatGui;
	public CombatBlock combatBlock;
	public CombatStun combatStun;
	public CombatVanish combatVanish;
	public CombatIFrame combatIFrame;
	public CombatMovement combatMovement;
	public CombatKnockOut combatKnockOut;

	/**
	 * Each sub-component receives this instance, so they share its state.
	 */
	public CombatUtils(EntityLivingBase entity, Body body) {
		this.entity = entity;
		this.body = body;
		this.combatGui = new CombatGui(this);
		this.combatBlock = new CombatBlock(this);
		this.combatStun = new CombatStun(this);
		this.combatVanish = new CombatVanish(this);
		this.combatIFrame = new CombatIFrame(this);
		this.combatMovement = new CombatMovement(this);
		this.combatKnockOut = new CombatKnockOut(this);
	}

	/**
	 * type 0 is a light and 1 a heavy attack. Heavy is refused on quick-select page 1. A target
	 * that exists but fails enemyValidate refuses the click, while no target is allowed.
	 */
	public void click(int type) {
		final Entity target = getTarget(false, false);

		if (canAttack(Main.mc.field_71439_g) && !body.combatKiUtils.energyPlaying && !(QuickSelection.qsPage == 1 && type == 1) && !(target != null && !enemyValidate(target))) {
			// start=true skips the per-type hit cooldown but still honours the 650 ms string lock.
			// A click that fails the cooldown while no hit is playing is dropped, not queued.
			if (!combatPlaying && combatHit == -1 && checkCombatCooldown(true)) {
				if (debugHit) { System.out.println("combatHit Source #1 - First Click"); }
				combatHit(true, type);
			} else if (!pendingClick) {
				if (checkCombatCooldown(false)) {
					if (debugHit) { System.out.println("combatHit Source #2 - Normal"); }
					combatHit(false, type);
				} else if (combatPlaying) {
					if (debugHit) { System.out.println("combatHit - Pending Marked"); }
					pendingClick = true;
					pendingCombatHit = type;
				}
			}
		} else {
			if (debugHit) { System.out.println("canAttack: "+canAttack(Main.mc.field_71439_g)+" | energyPlaying: "+body.combatKiUtils.energyPlaying+" | qsPage: "+QuickSelection.qsPage+" | targetInValid: "+(target != null && !enemyValidate(target))); }
		}
	}

	public void combatTick() {
		String identifier = "body";
		String animationName = body.animationUtils.getAnimationName(identifier);
		double animationProgress = body.animationUtils.getAnimationProgress(identifier);
		double animationLength = body.animationUtils.getAnimationLength(identifier);

		combatAnimationTick(animationName, animationProgress, animationLength);
	}

	/**
	 * Returns early until bridge data is loaded and for non-player entities. progress is the
	 * animation's fraction done, so 1 or more means finished.
	 */
	public void combatAnimationTick(String animationName, double animationProgress, double animationLength) {
		if (!BridgeUtils.isDataLoaded()) { return; }

		if (!(entity instanceof EntityPlayer)) { return; }

		combatStanceTick();

		final double progress = animationProgress / animationLength;
		final boolean animationFinished = progress >= 1;
		// The queued click fires once the cooldown passes and is cleared so it fires only once.
		if (pendingClick && checkCombatCooldown(false)) {
			if (debugHit) { System.out.println("combatHit Source #3 - Pending"); }
			combatHit(pendingClick, pendingCombatHit);
			pendingClick = false;
		}

		// Wind-up thresholds in ms. Guard / 3 = 250 sets the interval between partial heavy-charge
		// pulses.
		final long combatLightWind = 80;
		final long combatHeavyWind = 210;
		final long combatGuardWind = 750;

		final boolean isFinisher = animationName.equals("combatHitUp") || animationName.equals("combatHitDown");
		// Wind-up hit animations 1 to 4 and both finishers are the ones that lead into an impact.
		final boolean hasImpact = animationName.equals("combatHit1") || animationName.equals("combatHit2") || animationName.equals("combatHit3") || animationName.equals("combatHit4") || isFinisher;
		final boolean isImpact = animationName.endsWith("Impact");
		final boolean lightButton = ClientKeyHandler.isKeyPressed(ClientKeyHandler.lightAttack);
		// A held light button only counts again after lightCharge returns to -1, which needs a
		// release once it has been set to 1.
		boolean lightCheck = lightCharge == -1 && lightButton;
		boolean heavyButton = ClientKeyHandler.isKeyPressed(ClientKeyHandler.heavyAttack);
		// Input is read only for the entity whose name matches the local player's.
		boolean attackButtonDown = this.entity.func_70005_c_().equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_()) && Main.mc.field_71415_G && (lightCheck || heavyButton);
		// Captured before any stance call this tick, so a transition started now is not ended by
		// this tick's finished check.
		boolean stanceTransition = !combatStanceTransition;
		int hitType = hitChargeType >= 0 ? hitChargeType : 0;

		// Attack Hold - 0 = Started Attack, 1 = Queued packet, 2 = Sent Packet

		if (attackHeld == 2) { attackHeld = -1; heavyCharge = -1; hitChargeType = -1; }
		// Releasing the light button re-enables lightCheck.
		if (lightCharge == 1 && !lightButton) { lightCharge = -1; }

		// Impact Time
		if ((isImpact || isFinisher) && attackHeld == 1) {

			// With the defaults the packet fires at progress 0.25. combatHit below 0 never
			// impacts.
			final double impactTime = combatHit >= 0 ? CombatUtils.combatHitTime / CombatUtils.combatLength * 0.5 : 1.0;
			final boolean impacted = combatHit >= 0 && progress >= impactTime;

			// combatHitImpactPacket sets attackHeld to 2, so this fires once per hit and the next
			// tick resets the hold state.
			if (impacted) {
				if (debugHit) { System.out.println("combatHitImpactPacket"); }
				combatHitString(hitType);
				combatHitImpactPacket(hitType);
			}
		}

		if (hasImpact) {

			// Change impact and finisher time
			if (attackHeld < 1 && attackButtonDown) {
				if (debugHit) { System.out.println("Started Holding Attack Button | combatWindTime: "+combatWindTime); }
				// Refreshing combatTime keeps the 3500 ms stance window open while attacking.
				combatTime = System.currentTimeMillis();

				if (lightCheck && !isFinisher) {
					lightCharge = 0;
				}

				// No wind-up is running, so a new hit is started. A successful combatHit sets
				// combatWindTime to 1.
				if (combatWindTime == 0) {
					if (debugHit) { System.out.println("Start attack - impact"); }
					click(heavyButton ? 1 : 0);
					attackHeld = 0;
				} else if (combatWindTime > 0 && isFinisher) { // Queue next move as finisher
					if (debugHit) { System.out.println("Start finisher"); }
					attackHeld = 1;
				} else if (combatWindTime > 0 && heavyButton) { // Climb up a heavy charge
					combatWindTime += tickTime;

					// Once full, heavyCharge is 1 and no more charge packets are sent for this
					// hold.
					if (heavyCharge != 1) {
						if (combatWindTime >= combatGuardWind) {
							combatHeavyCharge(true);
							ClientHandler.isFlying = true;
						} else if (combatWindTime % (combatGuardWind / 3) < tickTime) {
							combatHeavyCharge(false);
						}
					}
				}
			} else if (combatWindTime > 0) {
				boolean queuePacket = false;

				if (isFinisher) {
					queuePacket = true;
					if (debugHit) { System.out.println("Starting Finisher: \""+combatHitAnimation+"\""); }
				} else if (animationFinished && combatWindTime >= (hitChargeType == 1 ? combatHeavyWind : combatLightWind)) {

					// Start Impact
					combatHitAnimation = animationName+"_Impact";
					queuePacket = true;
					if (debugHit) { System.out.println("Starting Impact Animation: \""+combatHitAnimation+"\" charge: "+combatWindTime+"ms (hitType: "+hitType+", " + (hitType == 0 ? combatLightWind : (hitType == 1 ? combatHeavyWind : combatGuardWind)) + "ms)"); }

				} else {
					// Returns before the finished-animation handling, so this tick neither resets
					// the hit nor ends a stance transition.
					combatWindTime += tickTime; // Add only if attack isn't ended
					return;
				}

				// Clearing the wind time and setting attackHeld to 1 hands the hit to the impact
				// block above. The down finisher is forced to a heavy charge type (H); every other
				// hit marks the light press as used.
				if (queuePacket) {
					if (debugHit) { System.out.println("queuePacket"); }
					combatWindTime = 0L;
					attackHeld = 1;
					boolean isHitDown = isFinisher && animationName.equals("combatHitDown");
					if (!isHitDown) { lightCharge = 1; } else { heavyCharge = 0; hitChargeType = 1; }
					return;
				}
			}
		} else if (attackButtonDown && !isImpact && !isFinisher) {

			if (debugHit) { System.out.println("Start attack | heavy: "+heavyButton+" | hitChargeType: "+hitChargeType); }
			click(heavyButton ? 1 : 0);
		}

		// Animation Finished
		if (animationFinished) {

			// Reset Attack Animation
			if (animationName.contains("combatHit") && (combatPlaying && (!hasImpact || isImpact || isFinisher))) {
				if (debugHit) { System.out.println("animationFinished: "+animationName+" progress: "+progress+" ("+animationProgress+" / "+animationLength+")"); }
				combatHitAnimation = null;
				combatPlaying = false;
			}

			// Return to StanceAnimation
			if (animationName.contains("combatBlockHit") || animationName.contains("combatBlockParry")) { combatBlock.blockAnimation = "combatBlock"; }
			// When the stance was not already looping, the end of the current body animation
			// switches it to the looping "combatStance" at 0.5 speed.
			if (stanceTransition) {
				combatStanceTransition = true;
				combatStanceAnimation = "combatStance";
				combatStanceSpeed = 0.5;
				if (debugStance) { System.out.println("- Entered Combat Stance, Transition Finished"); }
			}
		}
	}

	/**
	 * The gap since the last impact packet is 500 ms for a type containing G, 230 for H (including
	 * "H-"), and 100 otherwise. The 650 ms string lock always applies.
	 */
	boolean checkCombatCooldown(boolean start) {
		final long hitDuration = this.combatHitType.contains("G") ? 500 : (this.combatHitType.contains("H") ? 230 : 100);
		return (start || BridgeUtils.getTimeSince(this.combatPacketTime) >= hitDuration) && (BridgeUtils.getTimeSince(this.combatStringTime) >= 650);
	}

	/**
	 * True only when the release is not 0, the player is outside spawn, a validated target exists,
	 * the hand stack is null, and the entity is in melee combat.
	 */
	public boolean cancelClick() {
		Entity target = this.getTarget(false);
		ItemStack itemStackHand = RenderItemCustom.getItemStackHand(Main.mc.field_71439_g, Main.mc.field_71439_g.field_71071_by.func_70448_g());

		if (
			InfoHandler.curRelease == 0 ||
			QuickSelection.inSpawn ||
			target == null ||
			itemStackHand != null
		) {
			return false;
		}

		return this.isInMeleeCombat();
	}

	/**
	 * realCombatHit is the 1-based number of the hit about to start, e.g. combatHit -1 gives 1.
	 * The guard allows hits 1 to 5 and ends the string after a G hit.
	 */
	void combatHit(boolean start, int type) {
		int realCombatHit = this.combatHit + 2;

		// Restart at G hit, end string
		if (this.combatHit + 1 < 5 && !this.combatHitType.equals("G")) {
			String hitType = this.getHitType(type, realCombatHit);
			if (debugHit) { System.out.println("combatHit: " + this.combatHit + " (" + realCombatHit + ") >= " + 5 + " | hitType: "+hitType); }

			String newHitAnimation = this.combatHitAnimation;
			// On hit 5 getHitType adds a suffix: a light becomes "L+", which plays combatHitUp,
			// and a heavy becomes "H-", which plays combatHitDown.
			if (hitType.contains("-")) {
				newHitAnimation = "combatHitDown";
			} else if (hitType.contains("+")) {
				newHitAnimation = "combatHitUp";
			} else {
				int hitAnimation = realCombatHit > 5 ? realCombatHit - 5 : realCombatHit;
				newHitAnimation = "combatHit"+hitAnimation;
			}
			this.combatHitAnimation = newHitAnimation;

			if (debugHit) { System.out.println("started new combatHit: \""+this.combatHitAnimation+"\""); }

			this.combatPlaying = true;
			this.lastPlayed = true;
			this.body.combatKiUtils.lastPlayed = false;

			// Start combatStance here (not update)
			this.startCombatStance(false);

			this.combatHit++;
			this.combatHitType = hitType;
			this.hitChargeType = type;
			this.combatWindTime = 1;
			this.body.rotationYawBody = -this.entity.field_70759_as + 180; // Force Rotation

			// Start Music
			CombatSounds.battleMusicStart();
		} else {
			if(debug) { System.out.println("Combo String looping, canceling here "+(this.combatHit + 1)+" > "+5+" hitType: "+this.combatHitType); }

			realCombatHit = 1;
			if (this.combatHitType.equals("L")) { this.combatStringTime = System.currentTimeMillis(); }
			this.restartCombo(false);

			this.combatHitType = "";
			this.combatPlaying = false;
		}
	}

	/**
	 * combatHit has already been incremented by combatHit, so combatHit + 1 is the current hit's
	 * 1-based number. The type is recomputed from the charge at impact, so a fully charged heavy
	 * is recorded as G.
	 */
	void combatHitString(int type) {
		int realCombatHit = this.combatHit + 1;

		// Add hit to combo string
		final String hitType = this.getHitType(type, realCombatHit);
		this.combatHitType = hitType;

		this.combatHitString(hitType, realCombatHit);
	}

	void combatHitString(String hitType, int realCombatHit) {
		// A separator is added only between hits, never before the first.
		if (!this.comboString.isEmpty()) { this.comboString.add(new Object[] { "+", -1 }); }
		this.comboString.add(new Object[] { hitType, realCombatHit });

		if (!hitType.equals("L")) { this.combatStringTime = System.currentTimeMillis(); }
	}

	/**
	 * Marks the hold as sent, starts the per-type cooldown and refreshes the stance as not active.
	 */
	void combatHitImpactPacket(int type) {
		int realCombatHit = this.combatHit + 1;
		final String hitType = this.getHitType(type, realCombatHit);

		this.attackHeld = 2;
		this.combatPacketTime = System.currentTimeMillis();
		this.startCombatStance(false);
		this.combatHitImpactPacket(hitType, realCombatHit);
	}

	/**
	 * Format is "attack:<targetId>,<hitType>,<zero-based hit>", e.g. the second hit as a heavy
	 * gives "attack:<id>,H,1". targetId is -1 when no valid target exists.
	 */
	void combatHitImpactPacket(String hitType, int realCombatHit) {
		Entity target = this.getTarget(false);
		int targetId = target == null ? -1 : target.func_145782_y();
		BridgePD.tellServer("attack:" + targetId + "," + hitType+","+(realCombatHit-1));
	}

	/**
	 * Sends "attackCharge:0" for a partial charge or ":1" for a full one. The full charge also
	 * switches the type to G and shakes the camera.
	 */
	void combatHeavyCharge(boolean fullCharge) {
		this.heavyCharge = fullCharge ? 1 : 0;
		if (fullCharge) {
			this.hitChargeType = 2;
		}
		BridgePD.tellServer("attackCharge:" + this.heavyCharge);
		if (fullCharge) {
			CameraUtils.shakeCamera(2);
		}
	}

	/**
	 * 0 maps to L, 1 to H, and any other value to G.
	 */
	String getHitType(int type, int combatHit) {
		String hitType = type == 0 ? "L" : (type == 1 ? "H" : "G");
		return getHitType(hitType, combatHit);
	}

	/**
	 * Hit number 5 or more is a finisher: L becomes "L+" and H becomes "H-". G is returned
	 * unchanged.
	 */
	String getHitType(String hitType, int combatHit) {
		final boolean isFinisher = combatHit >= 5;

		// Set combat hit type for client, finisher
		if (hitType.equals("L") && isFinisher) {
			hitType = hitType + "+";
		}
		if (hitType.equals("H") && isFinisher) {
			hitType = hitType + "-";
		}

		return hitType;
	}

	public Entity getTarget(boolean onlyLockOn) {
		return getTarget(onlyLockOn, true);
	}

	/**
	 * The lock-on target wins. The CombatLockOn lookup runs only when no lock-on exists and
	 * onlyLockOn is false. When validation is on, a target failing enemyValidate is replaced by
	 * null.
	 */
	public Entity getTarget(boolean onlyLockOn, boolean validateTarget) {

		final boolean hasLockOnTarget = InfoHandler.lockOnTarget != null;
		final Entity mouseOverEntity = !hasLockOnTarget && !onlyLockOn ? CombatLockOn.getTarget(1f, CombatLockOn.lockOnDistance, 10f, 0, false) : null;
		final boolean hasMouseOverEntity = mouseOverEntity != null;
		Entity target = hasLockOnTarget ? InfoHandler.lockOnTarget : (hasMouseOverEntity ? mouseOverEntity : null);

		if (target != null && validateTarget && !enemyValidate(target)) { target = null; }

		return target;
	}

	/**
	 * Returns the smallest func_70032_d value to any valid enemy in Body.bodyList other than this
	 * entity, or 777 when none exists. On a tie the later entry wins.
	 */
	float getClosestEnemy() {
		Entity closestEnemy = null;
		float sqDis = 777f;

		for(Map.Entry<Entity, Body> entityBodyEntry : Body.bodyList.entrySet()) {
			Entity entityLoop = entityBodyEntry.getKey();
			if (!entityLoop.equals(this.entity) && enemyValidate(entityLoop)) {
				float sqDisLoop = this.entity.func_70032_d(entityLoop);

				if (sqDisLoop <= sqDis) {
					closestEnemy = entityLoop;
					sqDis = sqDisLoop;
				}
			}
		}

		return sqDis;
	}

	/**
	 * Requires a living entity with a Body, a name containing "Lv." or "Combat Demo",
	 * field_70128_L false, and no knock-out.
	 */
	public static boolean enemyValidate(Entity entity) {
		if (!(entity instanceof EntityLivingBase)) { return false; }

		final Body body = Body.getBody((EntityLivingBase)entity);

		return body != null && (
			(entity.func_70005_c_().contains("Lv.") ||
			entity.func_70005_c_().contains("Combat Demo")) &&
			!entity.field_70128_L && !body.combatUtils.combatKnockOut.isKnockedOut()
		);
	}

	public static void lockOnBreak() {
		InfoHandler.lockOnTarget = null;
		CameraUtils.shakeCamera(2);
	}

	/**
	 * Enters active stance when a valid enemy is within 20 and either the entity is not the local
	 * player or field_75098_d is false, or when the local player is locked on. This refreshes
	 * combatTime every tick. Otherwise combat fully ends once 3500 ms pass without activity.
	 */
	void combatStanceTick() {
		final float disToClosest = getClosestEnemy();
		final boolean isLockedOn = this.body.isPlayerClient && InfoHandler.lockOnTarget != null;

		// Enter Stance
		if ((disToClosest <= 20f && (!this.body.isPlayerClient || !Main.mc.field_71439_g.field_71075_bZ.field_75098_d)) || isLockedOn) {
			this.startCombatStance(true);
		} else {
			if (!this.stanceTimeCheck()) { this.fullEndCombat(); }
			this.inActiveCombat = false;
		}
	}

	/**
	 * True while the looping "combatStance" plays; false while the "combatFromIdle" entry
	 * animation plays, until combatAnimationTick sets it back.
	 */
	boolean combatStanceTransition = false;

	/**
	 * combatTime and inActiveCombat are refreshed on every call. Only on entry is the shoulder
	 * camera toggled. A passive entry from a hit loops "combatStance" at 0.5, while an active
	 * entry first plays "combatFromIdle" at 1.1.
	 */
	public void startCombatStance(boolean activeCombat) {
		this.combatTime = System.currentTimeMillis();
		this.inActiveCombat = activeCombat;

		if (!this.inCombat) {
			if (debugStance) { System.out.println("Started Combat Stance (active: "+activeCombat+")"); }
			this.inCombat = true;
			CameraUtils.shoulderCameraToggle(true, false);

			this.combatStanceTransition = !activeCombat;
			this.combatStanceAnimation = this.combatStanceTransition ? "combatStance" : "combatFromIdle";
			this.combatStanceSpeed = this.combatStanceTransition ? 0.5 : 1.1;
			if (debugStance) { System.out.println("StanceAnimation: "+this.combatStanceAnimation+" | "+this.combatStanceSpeed+" transition: "+ this.combatStanceTransition); }
		}
	}

	/**
	 * inCombat is cleared before fullEndCombat calls back here, which stops the mutual recursion
	 * after one round.
	 */
	public void endCombatStance() {
		if (this.inCombat) {
			if (debugStance) { System.out.println("Ended Combat Stance"); }
			this.inCombat = false;
			fullEndCombat();
		}
	}

	/**
	 * Still counts as melee combat for 3500 ms after the last activity, even outside the stance.
	 */
	public boolean isInMeleeCombat() {
		return this.inCombat || this.stanceTimeCheck();
	}

	public boolean stanceTimeCheck() {
		final long stanceDurationMS = 3500;
		return BridgeUtils.getTimeSince(this.combatTime) <= stanceDurationMS;
	}

	/**
	 * Resets the damage counters shown by the GUI together with the combo.
	 */
	public void fullEndCombat() {
		this.endCombatStance();
		this.restartCombo(false);
		this.body.combatUtils.combatGui.damage = 0;
		this.body.combatUtils.combatGui.totalDamage = 0;
		this.body.combatUtils.combatGui.totalHits = 0;
	}

	/**
	 * Passing true also zeroes combatStringTime, the base of the 650 ms lock check.
	 */
	public void restartCombo(boolean stringTime) {
		this.combatHit = -1;
		this.comboString.clear();
		if (stringTime) { this.combatStringTime = 0; }
	}

	/**
	 * Any listed condition blocks attacking. Quick-select page 2 or above blocks all attacks,
	 * while click blocks only heavies on page 1.
	 */
	public boolean canAttack(EntityPlayer entity) {
		ItemStack itemStackHand = RenderItemCustom.getItemStackHand((AbstractClientPlayer)entity, entity.field_71071_by.func_70448_g());
		boolean isStunned = this.combatStun.isStunned() || this.combatStun.isHitStunned();
		final boolean blockAttacking =
			!Main.mc.field_71415_G ||
			ActionMenu.actionMenuOpen ||
			InfoHandler.curRelease == 0 ||
			QuickSelection.inSpawn ||
			itemStackHand != null ||
			this.combatBlock.isBlocking() ||
			isStunned ||
			InfoHandler.asc != 0 ||
			QuickSelection.qsPage >= 2;

		if (blockAttacking) { return false; }

		return true;
	}

	/**
	 * True while any charge or hold state is not -1. Otherwise true only when fullDone is set and
	 * a hit animation is still playing.
	 */
	public boolean isAttacking(boolean fullDone) {
		if (this.lightCharge == -1 && this.heavyCharge == -1 && this.attackHeld == -1) {
			if (!fullDone || !this.combatPlaying) { return false; }
		}

		return true;
	}

	/**
	 * dataArray holds the hit type, hit number, damage, and three 0/1 flags for blocking, parrying
	 * and stun at indices 1 to 6. Index 0 is read by getTargetBodyFromPacket. Hit stop lasts 300
	 * ms for G, 200 for H and 100 otherwise.
	 */
	public void clientDamageDealt(EntityLivingBase source, EntityLivingBase target, String[] dataArray) {
		String hitType = dataArray[1];
		int hitNumber = Integer.parseInt(dataArray[2]);
		int damageDealt = Integer.parseInt(dataArray[3]);
		boolean isBlocking = Integer.parseInt(dataArray[4]) == 1;
		boolean isParrying = Integer.parseInt(dataArray[5]) == 1;
		boolean isStunned = Integer.parseInt(dataArray[6]) == 1;

		boolean isKiAttack = hitType.contains("Ki");
		long hitStopLength = hitType.contains("G") ? 300 : (hitType.contains("H") ? 200 : 100);

		boolean isPlayerClient = source.func_70005_c_().equalsIgnoreCase(this.entity.func_70005_c_());
		// The attacker is matched to this entity by name. A ki attack neither retargets the
		// lock-on nor pauses the attacker.
		if (isPlayerClient) {
			if (!isKiAttack) { InfoHandler.lockOnTarget = target; }

			if (!isBlocking) {
				this.combatGui.damage = damageDealt;
				this.combatGui.totalDamage += damageDealt;
				this.combatGui.totalHits++;
				this.combatGui.damageTime = System.currentTimeMillis();

				// Client, Start Hit Pause Source
				if (!isKiAttack) { this.body.animationUtils.animationPause(hitStopLength); } // Player hitpause
			}

			CameraUtils.shakeCamera(isBlocking ? 1 : 2);
		}

		// Player being attacked
		Body bodyTarget = Body.getBody(target);
		// A blocked hit goes to the target's block handling; otherwise the target is stunned and
		// paused for the same hit stop.
		if (isBlocking) {
			bodyTarget.combatUtils.combatBlock.blockHit(isParrying, isStunned);
		} else {
			bodyTarget.combatUtils.combatStun.stunToggle(true, true);
			bodyTarget.animationUtils.animationPause(hitStopLength); // Target hitpause
		}

		// Impact Particle
		CombatParticles.impactParticle(target, hitType, hitNumber, isBlocking, isParrying, isStunned, 0, 0);
	}

	public static Body getTargetBodyFromPacket(String[] dataArray) {
		return Body.getBody(dataArray[0]);
	}

	boolean lastCombatStancePacket = false;

	/**
	 * Sends "combatStance:1" or ":0" only when the value changes from the last one sent.
	 */
	public void shouldSendCombatPacket(boolean toggle) {
		if (toggle != lastCombatStancePacket) {
			lastCombatStancePacket = toggle;
			BridgePD.tellServer("combatStance:"+ (toggle ? 1 : 0));
		}
	}

	/**
	 * Clearing the last sent value makes the next shouldSendCombatPacket(true) send again.
	 */
	public void cleanUp() {
		this.lastCombatStancePacket = false;
		this.combatVanish.vanishStacks = 5;
	}
}
