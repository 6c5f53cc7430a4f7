/*
 * Adds nothing to EntityLiving beyond the constructor that takes the world.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_BlackSmokeShenron extends EntityLiving {

	public Entity_BlackSmokeShenron(World world) { super(world); }
}
