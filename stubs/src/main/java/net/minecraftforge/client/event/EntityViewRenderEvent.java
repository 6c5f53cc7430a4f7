// Stand-in for Forge 1.7.10 net.minecraftforge.client.event.EntityViewRenderEvent: view settings while the world renders; FogDensity lets a canceller set the fog density.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

public class EntityViewRenderEvent extends Event {
    @Cancelable
    public static class FogDensity extends EntityViewRenderEvent {
        public float density;

        /**
         * Forge's event also carries the renderer, the viewing entity, the block at the eye and
         * the partial tick; this stub keeps only the density.
         */
        public FogDensity(float density) {
            this.density = density;
        }
    }
}
