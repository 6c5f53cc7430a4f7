/*
 * Plain EntityLiving subclass: one world constructor, no overridden behaviour.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_Luud extends EntityLiving {

	public Entity_Luud(World world) { super(world); }
}
