/*
 * Plain EntityLiving subclass: one world constructor, no overridden behaviour.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_Broly_1 extends EntityLiving {

	public Entity_Broly_1(World world) { super(world); }
}
