/*
 * Keeps a pool of up to five vanish stacks. vanishTick refills one stack per cooldown, zVanish
 * spends one when its timing, ki and state checks pass, clears pending attack state and sends the
 * target to the server, and zVanishFail hands one back, all sharing the stack counters and
 * timestamps. zVanishEffect spawns a particle burst around combatUtils.entity.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Combat;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.CombatInfo;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.Particles.ParticleCliTicH;
import net.RalbeNo.ApolloCrux.Client.Particles.ParticleVanish;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class CombatVanish {

	public int vanishStacks = 5;
	public int vanishRegenStacks = 0;
	public long vanishTime = 0;
	public long stackTime = 0;
	CombatUtils combatUtils;


	public CombatVanish(CombatUtils combatUtils){
		this.combatUtils = combatUtils;
	}


	public void vanishTick(){

		// Increase Stacks
		if(vanishStacks < 5) {
			// The cooldown falls by 675 ms per consecutive refill: 5400, 4725, 4050, 3375, then
			// 2700 ms.
			long regenCooldown = (long) (1350 * (4 - ((double)vanishRegenStacks / 2)));
			if(BridgeUtils.getTimeSince(stackTime) >= regenCooldown) {
				stackTime = System.currentTimeMillis();
				vanishStacks++;
				vanishRegenStacks++;
				combatUtils.combatGui.comboBarMovingStacks = true;
				combatUtils.combatGui.comboBarDirectionStacks = true;
				if(vanishStacks == 5) vanishRegenStacks = 0;
			}
		}

	}


	/* Do a Vanish using standard Ki */
	public void zVanish(EntityPlayer player){
		Entity target = combatUtils.getTarget(false);
		Entity lockOnTarget = combatUtils.getTarget(true);
		if(player == null || (lockOnTarget == null && target == null)) return;

		// With no stacks left, only stacksTime is stamped on the GUI.
		if(vanishStacks == 0) {
			combatUtils.combatGui.stacksTime = System.currentTimeMillis();
			return;
		}

		// Stun Check
		boolean isStunned = combatUtils.combatStun.isStunned() || combatUtils.combatStun.isHitStunned();
		boolean isAttacking = combatUtils.isAttacking(false);

		// Cooldown & Ki Check
		if(BridgeUtils.getTimeSince(vanishTime) > 1350 && CombatInfo.valueDrain(player, 2, 0.15f, true) && !isStunned && !isAttacking) {
			EntityLivingBase vanishTarget = (EntityLivingBase) (lockOnTarget != null ? lockOnTarget : target);
			vanishTime = System.currentTimeMillis();
			// From a full pool the refill clock starts at this vanish, so a stale stackTime cannot
			// refill the stack at once.
			if(vanishStacks == 5) stackTime = vanishTime;
			vanishStacks--;
			vanishRegenStacks = 0;
			combatUtils.combatGui.comboBarMovingStacks = true;
			combatUtils.combatGui.comboBarDirectionStacks = true;
			if (combatUtils.combatBlock.isBlockingTotal(player)) combatUtils.combatBlock.blockToggle(false);

			// Cause the player to fly
			if(!ClientHandler.isFlying && !ClientHandler.isCloseToGround(vanishTarget, 2)){
				ClientHandler.isFlying = true;
			}

			// Finalize
			combatUtils.combatHitAnimation = null;
			combatUtils.attackHeld = -1;
			combatUtils.hitChargeType = -1;
			combatUtils.lightCharge = -1;
			combatUtils.heavyCharge = -1;
			combatUtils.combatWindTime = 0;

			// Send Packet
			int targetId = vanishTarget.func_145782_y();
			// Sends "zVanish:" plus the integer from func_145782_y.
			BridgePD.tellServer("zVanish:"+targetId);

		} else combatUtils.combatGui.centerTime = System.currentTimeMillis();
	}

	// Do no damage whatsoever.
	public void iFramePacket(Entity target, String[] dataArray){
		// Throws unless dataArray[1] exists and parses as an integer.
		int entId = Integer.parseInt(dataArray[1]);
	}



	/* Vanish particle burst around the entity */
	public void zVanishEffect() {
		// Params
		double localWidth = 4.0;
		double localHeight = 4.0;
		int amount = 64;

		// Makes 64 particles with x and z offsets in [-1, 1) and y in [-0.8, 1.2), lowered by 0.45
		// of field_70131_O.
		for (int i = 0; i < amount; i += 1) {
			// Motion + Position
			double x = ((Math.random() * (localWidth / 2)) - (localWidth/4));
			double y = ((Math.random() * (localHeight / 2)) - (localHeight/5)) - (combatUtils.entity.field_70131_O * 0.45);
			double z = ((Math.random() * (localWidth / 2)) - (localWidth/4));

			float scale = (float) (32 + (Math.random() * 16));
			ParticleVanish particle = new ParticleVanish(combatUtils.entity.field_70170_p,
					combatUtils.entity.field_70165_t + x, combatUtils.entity.field_70163_u + y, combatUtils.entity.field_70161_v + z,
					combatUtils.entity, scale);
			// Call Handler
			ParticleCliTicH.renderParticleCall(combatUtils.entity, particle);

		}
	}
	
	public void zVanishFail() {
		// Returns one stack and stamps stacksTime on the GUI.
		vanishStacks++;
		combatUtils.combatGui.stacksTime = System.currentTimeMillis();
	}

}
