/*
 * Adds nothing to EntityLiving beyond the constructor that takes the world.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_Pan extends EntityLiving {

	public Entity_Pan(World world) { super(world); }
}
