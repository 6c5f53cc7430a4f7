/*
 * Only a world constructor is defined; EntityLiving supplies everything else.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_Uub extends EntityLiving {

	public Entity_Uub(World world) { super(world); }
}
