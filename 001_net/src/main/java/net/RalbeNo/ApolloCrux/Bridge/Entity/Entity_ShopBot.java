/*
 * Only a world constructor is defined; EntityLiving supplies everything else.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class Entity_ShopBot extends EntityLiving {

	public Entity_ShopBot(World world) { super(world); }
}
