/*
 * Empty living entity whose single constructor passes the world to EntityLiving.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_HWM100X extends EntityLiving {

	public Entity_HWM100X(World world) { super(world); }
}
