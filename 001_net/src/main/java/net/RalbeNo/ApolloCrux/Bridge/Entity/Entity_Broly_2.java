/*
 * Only a world constructor is defined; EntityLiving supplies everything else.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_Broly_2 extends EntityLiving {

	public Entity_Broly_2(World world) { super(world); }
}
