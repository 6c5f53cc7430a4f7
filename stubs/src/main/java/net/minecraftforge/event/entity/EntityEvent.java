// Stand-in for Forge 1.7.10 net.minecraftforge.event.entity.EntityEvent: base of events about one entity.
package net.minecraftforge.event.entity;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.Entity;

public class EntityEvent extends Event {
    public final Entity entity;

    public EntityEvent(Entity entity) {
        this.entity = entity;
    }

    /** Posted at the end of every Entity constructor, before the subclass's own fields are set. */
    public static class EntityConstructing extends EntityEvent {
        public EntityConstructing(Entity entity) {
            super(entity);
        }
    }
}
