/*
 * Per-entity combat movement state owned by a CombatUtils: position and rotation locks, per-axis
 * motion with set times, per-axis speed factors, and decaying knockback. knockbackPacket and the
 * setMotion methods feed this state. movementTick runs only while the Body has current animations:
 * it re-applies locks, decays knockback, and chooses speed factors from block, stun and
 * hit-animation state. It then writes velocity: players get motion times factor plus knockback,
 * while custom NPCs only have their own velocity scaled.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Combat;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import noppes.npcs.entity.EntityCustomNpc;

public class CombatMovement {

	public boolean lockMovement, lockRotation;
	public double lockX, lockY, lockZ;
	public float lockYaw, lockPitch;

	public double movementX, movementY, movementZ;
	/**
	 * Millisecond times when each axis was last set to a nonzero value, or 0 after a zero set.
	 */
	public long motionTimeX, motionTimeY, motionTimeZ;
	public double motionX, motionY, motionZ;
	/**
	 * These factors persist between ticks and change only while the "body" animation plays with a
	 * nonzero length.
	 */
	public double moveFactor, moveFactorX, moveFactorY, moveFactorZ;
	public double knockbackX, knockbackY, knockbackZ;
	CombatUtils combatUtils;

	public CombatMovement(CombatUtils combatUtils) {
		this.combatUtils = combatUtils;
		lockMovement = false;
		movementX = movementY = movementZ = 0;
		motionTimeX = motionTimeY = motionTimeZ = 0;
		motionX = motionY = motionZ = 0;
		moveFactor = moveFactorX = moveFactorY = moveFactorZ = 1;
		knockbackX = knockbackY = knockbackZ = 0;
	}

	/**
	 * Expects three comma-separated numbers, each scaled by 2.5 and added, so packets stack:
	 * "0.4,0.2,0" adds 1.0, 0.5 and 0. Fewer than three parts, or a part that is not a number,
	 * throws.
	 */
	public void knockbackPacket(String data) {
		double factor = 2.5D;
		String[] dataArray = data.split(",");
		knockbackX += Double.parseDouble(dataArray[0]) * factor;
		knockbackY += Double.parseDouble(dataArray[1]) * factor;
		knockbackZ += Double.parseDouble(dataArray[2]) * factor;
	}

	public void movementTick() {
		if (!BridgeUtils.isDataLoaded()) {
			return;
		}
		if (!combatUtils.body.animationUtils.currentAnimations.isEmpty()) {
			boolean debug = false;
			EntityLivingBase entity = combatUtils.entity;

			// Locks are applied before velocity is written, so a locked player can still receive
			// motion and knockback velocity later in this tick. A locked NPC stays still, because
			// its zeroed velocity is only scaled.
			holdPosition();
			holdRotation();

			// Knockback decays by 0.92 per tick (0.85 vertically). A value of 1.0 on X reaches
			// ≤0.025 after 45 ticks and is zeroed on the next.
			if (knockbackX != 0) {
				knockbackX = knockbackNormalize(knockbackX, false);
			}
			if (knockbackY != 0) {
				knockbackY = knockbackNormalize(knockbackY, true);
			}
			if (knockbackZ != 0) {
				knockbackZ = knockbackNormalize(knockbackZ, false);
			}

			String identifier = "body";
			boolean animationPlaying = combatUtils.body.animationUtils.getAnimationPlaying(identifier);
			double animationLength = combatUtils.body.animationUtils.getAnimationLength(identifier);

			if (animationPlaying && animationLength != 0) {

				String animationName = combatUtils.body.animationUtils.getAnimationName(identifier);
				double animationProgress = combatUtils.body.animationUtils.getAnimationProgress(identifier);
				// progress is the 0..1 fraction of the "body" animation. Pursuit lasts until
				// impactTime, which is 1.0 when combatHit is negative.
				double progress = animationProgress / animationLength;
				double impactTime = combatUtils.combatHit >= 0
						? CombatUtils.combatPursuitEnd / CombatUtils.combatLength
						: 1.0;

				boolean isStunned = combatUtils.combatStun.isStunned();
				boolean isHitStunned = combatUtils.combatStun.isHitStunned();

				// Blocking takes priority over stun and hit states: 0.275 horizontally and 0.275 /
				// 1.5 ≈ 0.183 vertically.
				if (combatUtils.combatBlock.isBlockingTotal(combatUtils.entity)) {
					double factor = 0.275;
					moveFactorX = factor;
					moveFactorY = factor / 1.5;
					moveFactorZ = factor;
				} else if (!isStunned && !isHitStunned) {
					if (animationName.contains("combatHit") && animationName.endsWith("Impact")
							&& combatUtils.combatHit >= 0 && progress <= impactTime) {

						double targetX = 0;
						double targetY = 0;
						double targetZ = 0;

						Entity target = combatUtils.getTarget(false);
						if (target != null) {
							// Pursuit happens only beyond a squared distance of 1.5, and each axis
							// step is clamped to ±3.
							if (entity.func_70068_e(target) > 1.5D) {
								double moveFactor = 8;
								double disX = CameraUtils.smoothMovement(entity.field_70165_t, target.field_70165_t, moveFactor);
								double disY = CameraUtils.smoothMovement(entity.field_70163_u, target.field_70163_u, moveFactor);
								double disZ = CameraUtils.smoothMovement(entity.field_70161_v, target.field_70161_v, moveFactor);

								double maxDis = 3;
								disX = Math.max(-maxDis, Math.min(maxDis, disX));
								disY = Math.max(-maxDis, Math.min(maxDis, disY));
								disZ = Math.max(-maxDis, Math.min(maxDis, disZ));

								// max(d, min(d, t)) is d for any t, so each component simply
								// becomes the clamped step.
								targetX = Math.max(disX, Math.min(disX, targetX));
								targetY = Math.max(disY, Math.min(disY, targetY));
								targetZ = Math.max(disZ, Math.min(disZ, targetZ));
							}
						}

						if (debug) {
							System.out.println(
									"target: " + targetX + " _ " + targetY + " _ " + targetZ + " from: " + target);
						}

						// Row 2 when the hit type contains "G" (checked first), row 1 for "H",
						// otherwise row 0. combatHit must be a valid column in that row.
						double pursuit = combatUtils.combatHitImpactPursuit[combatUtils.combatHitType.contains("G") ? 2
								: (combatUtils.combatHitType.contains("H") ? 1 : 0)][combatUtils.combatHit];

						motionX += targetX * pursuit * 2;
						motionY += targetY * pursuit;
						motionZ += targetZ * pursuit * 2;

						if (debug) {
							System.out.println(
									"pursuit: " + pursuit + " | " + combatUtils.combatHitType + " (" + combatUtils.combatHitType + ")");
						}
					} else if (animationName.contains("combatHit")) {
						// Charge type 1 gives 0.2, type 2 gives 0.08, and any other gives 0.35,
						// with the vertical factor doubled.
						moveFactor = combatUtils.hitChargeType == 1 ? 0.2
								: combatUtils.hitChargeType == 2 ? 0.08 : 0.35;
						moveFactorX = moveFactor;
						moveFactorY = moveFactor * 2.0;
						moveFactorZ = moveFactor;
					} else {
						moveFactor = combatUtils.combatKnockOut.isKnockedOut() ? 0 : 1;
						moveFactorX = moveFactor;
						moveFactorY = moveFactor;
						moveFactorZ = moveFactor;
					}
				} else {
					// Hit stun alone allows 0.65; a full stun drops to 0.3. Vertical is divided by
					// 1.5 in both cases.
					double factor = isHitStunned && !isStunned ? 0.65 : 0.3;
					moveFactorX = factor;
					moveFactorY = factor / 1.5;
					moveFactorZ = factor;
				}
			}

			if ((entity instanceof EntityPlayer)) {
				long normalizeTime = 100;
				// An axis starts decaying only once 100 ms have passed since it was set.
				if (BridgeUtils.getTimeSince(motionTimeX) >= normalizeTime) {
					motionX = motionNormalize(motionX);
				}
				if (BridgeUtils.getTimeSince(motionTimeY) >= normalizeTime) {
					motionY = motionNormalize(motionY);
				}
				if (BridgeUtils.getTimeSince(motionTimeZ) >= normalizeTime) {
					motionZ = motionNormalize(motionZ);
				}

				// Overwrites, rather than adds to, the player's velocity.
				entity.field_70159_w = motionX * moveFactorX + knockbackX;
				entity.field_70181_x = motionY * moveFactorY + knockbackY;
				entity.field_70179_y = motionZ * moveFactorZ + knockbackZ;
			} else if ((entity instanceof EntityCustomNpc)) {
				entity.field_70159_w *= moveFactorX;
				entity.field_70181_x *= moveFactorY;
				entity.field_70179_y *= moveFactorZ;
			}
			if (debug) {
				System.out.println("motion: " + entity.field_70159_w + " _ " + entity.field_70181_x + " _ " + entity.field_70179_y); 
			}
			if (debug) {
				System.out.println("motionSet: " + motionX + " _ " + motionY + " _ " + motionZ);
			}
			if (debug) {
				System.out.println("moveFactor: " + moveFactorX + " _ " + moveFactorY + " _ " + moveFactorZ);
			}
		}
	}

	/**
	 * A zero motion stores time 0 and a nonzero one stores the current time; the per-axis setters
	 * follow the same rule.
	 */
	public void setMotion(double motion) {
		motionX = motionY = motionZ = motion;
		setMotionTime(motion == 0 ? 0 : System.currentTimeMillis());
	}

	public void setMotionTime(long motionTime) {
		motionTimeX = motionTimeY = motionTimeZ = motionTime;
	}

	public void setMotionX(double motion) {
		motionX = motion;
		motionTimeX = motion == 0 ? 0 : System.currentTimeMillis();
	}

	public void setMotionY(double motion) {
		motionY = motion;
		motionTimeY = motion == 0 ? 0 : System.currentTimeMillis();
	}

	public void setMotionZ(double motion) {
		motionZ = motion;
		motionTimeZ = motion == 0 ? 0 : System.currentTimeMillis();
	}
	
	
	/**
	 * Scales by 0.2 (0.65 with ClientHandler.turbo) and snaps to 0 within ±0.002. For example, 0.1
	 * goes to 0.02, then 0.004, then 0.0008, then 0.
	 */
	public static double motionNormalize(double motion) {
		double motionZero = 0.002;
		double motionSliderFactor = ClientHandler.turbo ? 0.65 : 0.2;
		motion *= motion >= -motionZero && motion <= motionZero ? 0 : motionSliderFactor;
		return motion;
	}
	static double knockbackNormalize(double knockback, boolean yAxis) {
		double knockbackZero = 0.025;
		double knockbackSliderFactor = yAxis ? 0.85 : 0.92;
		knockback *= knockback >= -knockbackZero && knockback <= knockbackZero ? 0 : knockbackSliderFactor;
		return knockback;
	}

	public void setBothLock() {
		setPositionLock();
		setRotationLock();
	}

	public void removeBothLock() {
		removePositionLock();
		removeRotationLock();
	}

	public void setPositionLock() {
		lockX = combatUtils.entity.field_70165_t;
		lockY = combatUtils.entity.field_70163_u;
		lockZ = combatUtils.entity.field_70161_v;
		lockMovement = true;
	}

	public void removePositionLock() {
		lockX = lockY = lockZ = 0;
		lockMovement = false;
	}

	/**
	 * Moves the entity back to the stored point and zeroes its velocity on each call while locked;
	 * this runs only from movementTick while animations are active.
	 */
	public void holdPosition() {
		if (lockMovement) {
			combatUtils.entity.func_70107_b(lockX, lockY, lockZ);
			combatUtils.entity.field_70181_x = combatUtils.entity.field_70179_y = combatUtils.entity.field_70159_w = 0;
		}
	}

	/**
	 * Stores field_70759_as and field_70125_A, which holdRotation writes back on each tick.
	 */
	public void setRotationLock() {
		lockYaw = combatUtils.entity.field_70759_as;
		lockPitch = combatUtils.entity.field_70125_A;
		lockRotation = true;
	}

	public void removeRotationLock() {
		lockYaw = lockPitch = 0;
		lockRotation = false;
	}

	public void holdRotation() {
		if (lockRotation) {
			combatUtils.entity.field_70759_as = lockYaw;
			combatUtils.entity.field_70125_A = lockPitch;
		}
	}
}
