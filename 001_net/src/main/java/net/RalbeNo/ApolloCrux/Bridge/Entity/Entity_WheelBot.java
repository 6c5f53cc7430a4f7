/*
 * Empty living entity whose single constructor just passes the world to EntityLiving.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_WheelBot extends EntityLiving {

	public Entity_WheelBot(World world) { super(world); }
}
