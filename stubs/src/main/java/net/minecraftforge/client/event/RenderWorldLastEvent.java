// Stand-in for Forge 1.7.10 net.minecraftforge.client.event.RenderWorldLastEvent: after the world is drawn, for mods' own world drawing.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
    public final float partialTicks;

    public RenderWorldLastEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
