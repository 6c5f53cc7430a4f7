// Stand-in for Minecraft 1.7.10 net.minecraft.util.EntityDamageSourceIndirect: damage by a thing (projectile) on behalf of an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource {
    private final Entity indirectEntity;

    public EntityDamageSourceIndirect(String type, Entity direct, Entity indirect) {
        super(type, direct);
        this.indirectEntity = indirect;
    }
}
