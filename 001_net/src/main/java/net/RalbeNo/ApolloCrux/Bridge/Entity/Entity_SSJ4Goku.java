/*
 * Adds nothing to EntityLiving beyond the one constructor that takes the world.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_SSJ4Goku extends EntityLiving {

	public Entity_SSJ4Goku(World world) { super(world); }
}
