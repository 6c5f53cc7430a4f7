/*
 * Empty living entity whose single constructor just passes the world to EntityLiving.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_SlugTrooper extends EntityLiving {

	public Entity_SlugTrooper(World world) { super(world); }
}
