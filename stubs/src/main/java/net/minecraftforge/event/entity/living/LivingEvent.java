// Stand-in for Forge 1.7.10 net.minecraftforge.event.entity.living.LivingEvent: events about a living entity, e.g. its update each tick.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
    /**
     * Forge also stores the entity in an entityLiving field; only entity exists here.
     */
    public LivingEvent(EntityLivingBase entity) {
        super(entity);
    }

    /** Posted by a living entity's update each tick. */
    public static class LivingUpdateEvent extends LivingEvent {
        public LivingUpdateEvent(EntityLivingBase entity) {
            super(entity);
        }
    }
}
