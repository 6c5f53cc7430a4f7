// Stand-in for Forge 1.7.10 net.minecraftforge.common.MinecraftForge: holds Forge's event bus for game events.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
