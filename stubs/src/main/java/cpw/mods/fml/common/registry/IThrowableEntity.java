// Stand-in for FML 1.7.10 cpw.mods.fml.common.registry.IThrowableEntity: a projectile that knows who threw it.
package cpw.mods.fml.common.registry;

import net.minecraft.entity.Entity;

public interface IThrowableEntity {
    Entity getThrower();

    void setThrower(Entity entity);
}
