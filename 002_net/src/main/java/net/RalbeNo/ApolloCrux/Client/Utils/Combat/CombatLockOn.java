/*
 * Keeps the client view aimed at a locked-on living entity, and picks that entity from what lies
 * along the view ray. getLockOnTarget calls getTarget, which tests nearby entities against the
 * look ray using enlarged hitboxes and writes the result into the Minecraft client's hit fields.
 * An accepted target goes into the shared InfoHandler.lockOnTarget. lockOnCamera reads that field
 * on each hand-render event, drops it when the lock no longer holds, and otherwise turns the view
 * and the Body toward it.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Combat;

import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.SkillUtils;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Render.Camera;
import net.RalbeNo.ApolloCrux.Client.Render.PlayerCliTicH;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.CinematicUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.MovieUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderHandEvent;

import noppes.npcs.entity.EntityCustomNpc;

public class CombatLockOn {

	/**
	 * Maximum lock range in blocks. lockOnCamera releases the lock beyond it, and getLockOnTarget
	 * compares against its square, 64 * 64 = 4096.
	 */
	public static double lockOnDistance = 64;
	/**
	 * Below this range lockOnCamera keeps the lock but stops steering, which also keeps the 5 /
	 * sqrt(distance) pitch term bounded.
	 */
	public static double lockOnMinDistance = 1.8;

	public static void lockOnCamera(EntityPlayer player, RenderHandEvent event) {

		EntityLivingBase target = InfoHandler.lockOnTarget;
		Entity viewEntity = player;

		boolean isLockedOn = target != null && viewEntity != null;
		

		if (isLockedOn) {
			boolean cancelled = false;
			if (!BridgeUtils.isDataLoaded()) {
				cancelled = true;
			}
			if (target instanceof EntityCustomNpc) {
				EntityCustomNpc npc = (EntityCustomNpc) target;
				// Because && binds tighter than ||, the NPC is dropped in three cases: its faction
				// id is 0; it is in faction 1 with field_70165_t and field_70161_v both in
				// -500..500 but outside the 157..181 by 0..34 box; or it fails
				// CombatUtils.enemyValidate while its display name lacks "Challenger" and
				// field_70128_L is false.
				if (npc.faction.id == 0
						|| npc.faction.id == 1 && (npc.field_70165_t >= -500 && npc.field_70165_t <= 500
						&& npc.field_70161_v >= -500 && npc.field_70161_v <= 500)
						&& (!(npc.field_70165_t >= 157) || !(npc.field_70165_t <= 181) || !(npc.field_70161_v >= 0) || !(npc.field_70161_v <= 34))
						|| !CombatUtils.enemyValidate(npc) && !npc.display.name.contains("Challenger")
						&& !npc.field_70128_L) {
					cancelled = true;
				}
			}

			float distance = viewEntity.func_70032_d(target);

			// A failed check clears the shared target rather than skipping one frame, so the lock
			// must be taken again through getLockOnTarget.
			if (cancelled || target.func_82150_aj() || target.field_70128_L || distance > lockOnDistance
					|| MovieUtils.isMovieActive() || CinematicUtils.isCinematicActive()) {
				InfoHandler.lockOnTarget = null;
			} else {
				if (distance < lockOnMinDistance) {
					return;
				}

				double viewX = CameraUtils.shoulderCam ? CameraUtils.cameraPosX : viewEntity.field_70165_t;
				double viewY = CameraUtils.shoulderCam ? CameraUtils.cameraPosY : viewEntity.field_70163_u;
				double viewZ = CameraUtils.shoulderCam ? CameraUtils.cameraPosZ : viewEntity.field_70161_v;
				double moveFactor = 8;
				double minDis = 0;
				double disX = CameraUtils.smoothMovement(target.field_70165_t, viewX, moveFactor, minDis);
				// Aims at the target's middle height minus the player's height, raised by 2.0
				// normally or by 0.25 in shoulder-cam mode.
				double disY = CameraUtils.smoothMovement(
						target.field_70163_u + target.field_70131_O / 2 - player.field_70131_O
								+ (CameraUtils.shoulderCam ? 0.25F : 2.0F), viewY, moveFactor, minDis);
				double disZ = CameraUtils.smoothMovement(target.field_70161_v, viewZ, moveFactor, minDis);
				
				double calcYaw = Math.toDegrees(Math.atan2(disZ, disX));
				double viewYaw = PlayerCliTicH.positionPartialTicks(viewEntity.field_70177_z, viewEntity.field_70126_B,
						event.partialTicks);
				viewYaw = GLUtils.normalize180((float) viewYaw);
				// newYaw and newPitch are differences from the view interpolated by partial ticks,
				// not absolute angles. Wrapping to -180..180 makes the turn go the short way
				// round: for example, 170 minus -170 is 340, which wraps to -20.
				float newYaw = (float) (calcYaw - viewYaw);
				newYaw = GLUtils.normalize180(newYaw);
				newYaw += 90;
				double calcPitch = Math.toDegrees(Math.atan2(disY, Math.sqrt(disX * disX + disZ * disZ)));
				double viewPitch = PlayerCliTicH.positionPartialTicks(viewEntity.field_70125_A, viewEntity.field_70127_C,
						event.partialTicks);
				// The pitch bias shrinks with distance: at 4 blocks it is -5/2 + 4π/90 ≈ -2.36
				// degrees, and at 16 blocks it is -1.25 + 0.56 ≈ -0.69.
				float newPitch = (float) calcPitch - (float) (5 / Math.sqrt(distance))+ (float) (distance * Math.PI / 90);
				newPitch = (float) (-(newPitch - viewPitch));
				viewEntity.func_70082_c(newYaw, newPitch);
				Body body = Body.getBody(player);
				body.rotationYawBody = -GLUtils.normalize360((float) calcYaw) + 90;
				body.rotationPitchBody = (float) -(calcPitch / 1.5);
			}
		}
	}

	public static int lockOnTarget = -1;
	public static int lockOnTargetCount;

	public static void getLockOnTarget(Minecraft mc, int targetNum) {

		EntityPlayer player = mc.field_71439_g;

		// Grace scales with SkillUtils.SklLvl(6): level 4 gives 0.4 * 25 = 10, and level 3 gives
		// 7.5, truncated to 7.
		int grace = (int) (((float) SkillUtils.SklLvl(6) / 10) * 25);


		// getTarget runs before the lock check, so the client's hit fields are rewritten even when
		// this call only releases the lock.
		Entity target = getTarget(1, lockOnDistance, grace, targetNum, true);
		if (InfoHandler.lockOnTarget == null && target != null) {

			double distanceSq = player.func_70068_e(target);
			double reachSq = lockOnDistance * lockOnDistance;

			Body body = Body.getBody(player);
			boolean cancelled = false;
			if (target instanceof EntityCustomNpc) {
				EntityCustomNpc npc = (EntityCustomNpc) target;
				// This is the same NPC rejection as in lockOnCamera but without the Challenger
				// exemption, so failing enemyValidate always blocks a new lock.
				if (npc.faction.id == 0
						|| npc.faction.id == 1 && (npc.field_70165_t >= -500 && npc.field_70165_t <= 500
						&& npc.field_70161_v >= -500 && npc.field_70161_v <= 500)
						&& (!(npc.field_70165_t >= 157) || !(npc.field_70165_t <= 181) || !(npc.field_70161_v >= 0) || !(npc.field_70161_v <= 34))
						|| !CombatUtils.enemyValidate(npc)) {
					cancelled = true;
				}
			}
			if (target instanceof Camera || body.combatUtils.combatKnockOut.knockOut) {
				cancelled = true;
			}

			if (!cancelled) {
				if (reachSq >= distanceSq && target instanceof EntityLivingBase) {

					InfoHandler.lockOnTarget = (EntityLivingBase) target;
					System.out.println("lockon set to target: " + target);

					SoundUtils.playSound("dbapollo:gameplay.lockon", false);
					body.combatUtils.combatGui.enemyList.clear();
				}
			}
		} else {
			// Reached when a lock already exists or nothing was found, so repeating the call
			// toggles the lock off.
			InfoHandler.lockOnTarget = null;
		}
	}

	/**
	 * Searches along the look ray of the render view entity (when fromCamera is set) or of the
	 * player, up to distance. A target of -1 scans every candidate; any other value reads that one
	 * list index on every pass, and it must be below the list size or list.get throws.
	 */
	public static Entity getTarget(float partialTicks, double distance, float grace, int target, boolean fromCamera) {
		EntityLivingBase viewEntity = fromCamera ? Main.mc.field_71451_h : Main.mc.field_71439_g;

		MovingObjectPosition omo = viewEntity.func_70614_a(distance, partialTicks);
		Vec3 vecPosition = viewEntity.func_70666_h(partialTicks);
		Vec3 vecLook = viewEntity.func_70676_i(partialTicks);
		Vec3 vecDistance = vecPosition.func_72441_c(vecLook.field_72450_a * distance, vecLook.field_72448_b * distance,
				vecLook.field_72449_c * distance);

		Entity pointedEntity = null;
		Vec3 vecTarget = null;
		float expand = 1;

		AxisAlignedBB boundingBox = viewEntity.field_70121_D
				.func_72321_a(vecLook.field_72450_a * distance, vecLook.field_72448_b * distance,
						vecLook.field_72449_c * distance)
				.func_72314_b(expand, expand, expand);

		List<Entity> list = Main.mc.field_71441_e.func_72839_b(viewEntity, boundingBox);

		int targetCount = 0;
		double dis = distance;
		for (int i = 0; i < list.size(); ++i) {
			int targetNum = target == -1 ? i : target;

			Entity entity = list.get(targetNum);
			if (entity.func_70067_L() && !entity.func_70005_c_().equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_())) {
				// increase hitbox by a bit for client
				float box = entity.func_70111_Y() * grace;
				AxisAlignedBB axisAlignedBB = entity.field_70121_D.func_72314_b(box, box, box);
				MovingObjectPosition movingObjectPosition = axisAlignedBB.func_72327_a(vecPosition, vecDistance);

				// Inside Hitbox
				if (axisAlignedBB.func_72318_a(vecPosition)) {
					if (0.0D < dis || (dis == 0.0D)) {
						targetCount++;
						pointedEntity = entity;
						vecTarget = movingObjectPosition == null ? vecPosition : movingObjectPosition.field_72307_f;
						dis = 0.0D;
					}
				} else if (movingObjectPosition != null) {
					double disTo = vecPosition.func_72438_d(movingObjectPosition.field_72307_f);
					if (disTo < dis || dis == 0.0D) {
						// The entity in field_70154_o that fails canRiderInteract is taken only
						// while dis is 0, and it leaves dis unchanged.
						if (entity == viewEntity.field_70154_o && !entity.canRiderInteract()) {
							if (dis == 0.0D) {
								targetCount++;
								pointedEntity = entity;
								vecTarget = movingObjectPosition.field_72307_f;
							}
						} else {
							targetCount++;
							pointedEntity = entity;
							vecTarget = movingObjectPosition.field_72307_f;
							dis = disTo;
						}
					}
				}
			}
		}
		// A picked entity always has dis below the reach, so it replaces the block result in omo
		// whatever that block's distance.
		if (pointedEntity != null && (dis < distance || omo == null) && (pointedEntity instanceof Entity || pointedEntity instanceof EntityItemFrame)) {
			omo = new MovingObjectPosition(pointedEntity, vecTarget);
			Main.mc.field_147125_j = pointedEntity;
		}
		Main.mc.field_71476_x = omo;
		// When the loop picked an entity, omo holds that entity, so both branches return
		// pointedEntity.
		if (omo != null && omo.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY
				&& (omo.field_72308_g instanceof Entity)) {
			return omo.field_72308_g;
		} else {
			return pointedEntity;
		}
	}
}
