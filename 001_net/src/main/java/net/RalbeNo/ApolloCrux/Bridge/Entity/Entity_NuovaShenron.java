/*
 * Only a world constructor is defined; EntityLiving supplies everything else here.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_NuovaShenron extends EntityLiving {

	public Entity_NuovaShenron(World world) { super(world); }
}
