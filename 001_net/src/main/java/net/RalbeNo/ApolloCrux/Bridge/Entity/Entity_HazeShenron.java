/*
 * Living entity with only a world constructor; all its behaviour comes from EntityLiving.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_HazeShenron extends EntityLiving {

	public Entity_HazeShenron(World world) { super(world); }
}
