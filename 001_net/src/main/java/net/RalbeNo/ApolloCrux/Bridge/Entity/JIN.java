/*
 * Living entity with only a world constructor; EntityLiving supplies all of its behaviour.
 */
package net.RalbeNo.ApolloCrux.Bridge.Entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * The mentor NPC, registered as "MentorNpc".
 */
public class JIN extends EntityLiving {

	public JIN(World world) { super(world); }
}
