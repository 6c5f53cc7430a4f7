// Stand-in for the add-on's RalveNor.DragonBC.common.Npcs.EntityDBC: base of the add-on's own fighters.
package RalveNor.DragonBC.common.Npcs;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityDBC extends EntityCreature {
    public EntityDBC(World world) {
        super(world);
    }
}
