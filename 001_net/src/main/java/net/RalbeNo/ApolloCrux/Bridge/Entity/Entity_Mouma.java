/*
 * Empty living entity whose single constructor passes the world to EntityLiving.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_Mouma extends EntityLiving {

	public Entity_Mouma(World world) { super(world); }
}
