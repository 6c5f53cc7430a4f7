/*
 * Plain EntityLiving subclass: one world constructor and no overridden behaviour.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_NaturonShenron extends EntityLiving {

	public Entity_NaturonShenron(World world) { super(world); }
}
