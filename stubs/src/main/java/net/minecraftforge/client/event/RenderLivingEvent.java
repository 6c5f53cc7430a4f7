// Stand-in for Forge 1.7.10 net.minecraftforge.client.event.RenderLivingEvent: a living entity is drawn at x,y,z; Specials for its name tag (Pre cancelable).
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.EntityLivingBase;

public class RenderLivingEvent extends Event {
    public final EntityLivingBase entity;
    public final double x;
    public final double y;
    public final double z;

    /**
     * The renderer argument is not kept; Forge stores it in a renderer field.
     */
    public RenderLivingEvent(EntityLivingBase entity, RendererLivingEntity renderer, double x, double y, double z) {
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class Post extends RenderLivingEvent {
        public Post(EntityLivingBase entity, RendererLivingEntity renderer, double x, double y, double z) {
            super(entity, renderer, x, y, z);
        }
    }

    public static class Specials extends RenderLivingEvent {
        public Specials(EntityLivingBase entity, RendererLivingEntity renderer, double x, double y, double z) {
            super(entity, renderer, x, y, z);
        }

        @Cancelable
        public static class Pre extends Specials {
            public Pre(EntityLivingBase entity, RendererLivingEntity renderer, double x, double y, double z) {
                super(entity, renderer, x, y, z);
            }
        }

        public static class Post extends Specials {
            public Post(EntityLivingBase entity, RendererLivingEntity renderer, double x, double y, double z) {
                super(entity, renderer, x, y, z);
            }
        }
    }
}
