/*
 * Living entity with only a world constructor; all behaviour comes from EntityLiving.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_Rilldo extends EntityLiving {

	public Entity_Rilldo(World world) { super(world); }
}
