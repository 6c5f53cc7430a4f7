/*
 * Only a world constructor is defined; EntityLiving supplies everything else here.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_Metamacha extends EntityLiving {

	public Entity_Metamacha(World world) { super(world); }
}
