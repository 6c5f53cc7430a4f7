// Stand-in for Forge 1.7.10 net.minecraftforge.event.world.BlockEvent: a player breaks or places a block; cancelling stops it.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

/**
 * Forge's position, world and block fields are absent here.
 */
public class BlockEvent extends Event {
    @Cancelable
    public static class BreakEvent extends BlockEvent {
    }

    @Cancelable
    public static class PlaceEvent extends BlockEvent {
    }
}
