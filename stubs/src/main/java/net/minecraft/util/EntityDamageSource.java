// Stand-in for Minecraft 1.7.10 net.minecraft.util.EntityDamageSource: damage caused by an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    protected Entity field_76386_o;

    public EntityDamageSource(String type, Entity source) {
        super(type);
        this.field_76386_o = source;
    }
}
