// Stand-in for Minecraft 1.7.10 net.minecraft.client.multiplayer.WorldClient: the client's copy of the world, tied to its server connection.
package net.minecraft.client.multiplayer;

import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.world.World;

public class WorldClient extends World {
    private final NetHandlerPlayClient sendQueue;

    public WorldClient(NetHandlerPlayClient connection) {
        super(true);
        this.sendQueue = connection;
        // The integrated server's entities arrive at once (in-process), also while client code walks this list.
        this.field_72996_f = new CopyOnWriteArrayList();
    }

    /** Leaving the world: tells the connection it is closed. */
    public void func_72882_A() {
        // This stub only sets a flag. Minecraft closes the connection's network channel here.
        if (sendQueue != null) sendQueue.disconnected = true;
    }
}
