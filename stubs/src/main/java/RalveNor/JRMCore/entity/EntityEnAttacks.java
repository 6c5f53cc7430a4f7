// Stand-in for the core mod's RalveNor.JRMCore.entity.EntityEnAttacks: base of the energy attack entities, with the entity that fired it.
package RalveNor.JRMCore.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityEnAttacks extends Entity {
    public Entity shootingEntity;

    public EntityEnAttacks(World world) {
        super(world);
    }
}
