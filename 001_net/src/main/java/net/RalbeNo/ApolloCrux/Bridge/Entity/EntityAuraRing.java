/*
 * Aura with rot fixed at 0 through the parent constructor; ticking and owner tracking come from
 * EntityAura.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.world.World;

/**
 * The ground ring spawned for grounded players; a plain aura with no extra layers.
 */
public class EntityAuraRing extends EntityAura {

	public EntityAuraRing(World world, String name, int color, float size, float size2, int release) {
		super(world, name, color, size, size2, release, 0);
	}
}
