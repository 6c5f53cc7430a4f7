/*
 * Plain EntityLiving subclass: one world constructor, no overridden behaviour.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_Giru extends EntityLiving {

	public Entity_Giru(World world) { super(world); }
}
