/*
 * Applies ki attack hits. energyHit handles contact with an entity and, when called with null, the
 * later pulses of a wave; energyHitBlock handles contact with a block. All state lives on the
 * Entity_KiAttack: hitCounts records who was hurt and how often, hitTime and timeTicked pace the
 * pulses, and ticksInBlock times the block explosion. canHit checks every first hit and every
 * explosion victim against hitCounts, so nobody is hurt twice by those.
 */
package net.RalbeNo.ApolloCrux.Server.Utilities.Combat;

import java.util.List;
import java.util.Map;

import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_KiAttack;
import net.RalbeNo.ApolloCrux.Server.Utilities.Gameplay.EnemyAI;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;

/**
 * What the mod's own ki attacks do when they hit. A wave (type 1) holds what it hit and hurts it
 * again every ten ticks, five hits in all; a disk (3) and a laser (4) cut through and go on; the
 * other types explode on the first hit. An explosion hurts every living thing within the
 * attack's explosion size, once.
 */
public class EnergyUtilities {

	static final int waveInterval = 10, waveHits = 5, explosionTicks = 10;

	/** target null: the next wave of a wave that already hit. */
	public static void energyHit(Entity_KiAttack kiAttack, EntityLivingBase target) {
		if (target == null) {
			// Pulses run only once waveInterval ticks have passed since hitTime; for example,
			// hitTime 40 gives the next pulse at timeTicked 50.
			if (kiAttack.timeTicked - kiAttack.hitTime < waveInterval) return;
			kiAttack.hitTime = kiAttack.timeTicked;
			boolean holding = false;
			for (Map.Entry<EntityLivingBase, Integer> hit : kiAttack.hitCounts.entrySet()) {
				// A target is skipped when it already has waveHits hits (the first hit sets 1 and
				// each pulse adds one) or when it fails func_70089_S.
				if (hit.getValue() >= waveHits || !hit.getKey().func_70089_S()) continue;
				hurt(kiAttack, hit.getKey());
				hit.setValue(hit.getValue() + 1);
				holding = true;
			}
			// When no held target was hurt in this pulse, func_70106_y is called on the attack,
			// the same call that follows an explosion.
			if (!holding) kiAttack.func_70106_y();
			return;
		}
		if (!canHit(kiAttack, target)) return;
		hurt(kiAttack, target);
		kiAttack.hitCounts.put(target, 1);
		kiAttack.hitTime = kiAttack.timeTicked;
		// A wave stops moving so that it stays on its target for the pulses; disks and lasers keep
		// flying and only record the hit.
		if (kiAttack.type == 1) kiAttack.setSpeed(0);
		else if (kiAttack.type != 3 && kiAttack.type != 4) {
			explode(kiAttack);
			kiAttack.func_70106_y();
		}
	}

	/**
	 * A block stops the attack where it is and it explodes; it ends explosionTicks later, or at
	 * once when end is set.
	 */
	public static void energyHitBlock(Entity_KiAttack kiAttack, boolean hitBlock, boolean end) {
		// Only the first tick in a block explodes; later calls just count up towards
		// explosionTicks.
		if (kiAttack.ticksInBlock == 0) {
			kiAttack.setSpeed(0);
			explode(kiAttack);
		}
		kiAttack.ticksInBlock++;
		if (end || kiAttack.ticksInBlock > explosionTicks) kiAttack.func_70106_y();
	}

	static void explode(Entity_KiAttack kiAttack) {
		kiAttack.isExploding = true;
		double r = kiAttack.explosionSize;
		if (r <= 0) return;
		AxisAlignedBB area = AxisAlignedBB.func_72330_a(kiAttack.field_70165_t - r, kiAttack.field_70163_u - r, kiAttack.field_70161_v - r, kiAttack.field_70165_t + r, kiAttack.field_70163_u + r, kiAttack.field_70161_v + r);
		List inArea = kiAttack.field_70170_p.func_72872_a(EntityLivingBase.class, area);
		for (Object entity : inArea) {
			EntityLivingBase living = (EntityLivingBase) entity;
			if (canHit(kiAttack, living)) {
				hurt(kiAttack, living);
				kiAttack.hitCounts.put(living, 1);
			}
		}
	}

	/** Never the one who fired it, nor twice; players only with PvP permission. */
	static boolean canHit(Entity_KiAttack kiAttack, EntityLivingBase target) {
		if (target == kiAttack.source || kiAttack.hitCounts.containsKey(target)) return false;
		return !(target instanceof EntityPlayer && kiAttack.source instanceof EntityPlayer)
				|| EnemyAI.actionCheckKiAttack((EntityPlayer) target, kiAttack.source.func_70005_c_());
	}

	static void hurt(Entity_KiAttack kiAttack, EntityLivingBase target) {
		DamageSource source = new EntityDamageSourceIndirect("EnergyAttack", kiAttack, kiAttack.source);
		target.func_70097_a(source, kiAttack.damage);
	}
}
