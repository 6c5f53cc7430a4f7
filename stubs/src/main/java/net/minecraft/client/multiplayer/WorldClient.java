// Stand-in for Minecraft 1.7.10 net.minecraft.client.multiplayer.WorldClient: the client's copy of the world, tied to its server connection.
package net.minecraft.client.multiplayer;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.world.World;

public class WorldClient extends World {
    private final NetHandlerPlayClient sendQueue;

    public WorldClient(NetHandlerPlayClient connection) {
        super(true);
        this.sendQueue = connection;
    }

    /** Leaving the world: tells the connection it is closed. */
    public void func_72882_A() {
        if (sendQueue != null) sendQueue.disconnected = true;
    }
}
