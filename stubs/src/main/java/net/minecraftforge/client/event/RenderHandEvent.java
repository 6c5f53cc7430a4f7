// Stand-in for Forge 1.7.10 net.minecraftforge.client.event.RenderHandEvent: before the first-person hand is drawn.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

/**
 * Not cancelable here, unlike Forge's RenderHandEvent.
 */
public class RenderHandEvent extends Event {
    public final float partialTicks;

    public RenderHandEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
