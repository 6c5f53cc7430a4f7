/*
 * Living entity with only a world constructor; all behaviour comes from EntityLiving.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_Mutchy extends EntityLiving {

	public Entity_Mutchy(World world) { super(world); }
}
