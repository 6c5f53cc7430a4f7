// Stand-in for Minecraft 1.7.10 net.minecraft.network.NetHandlerPlayServer: the server's connection to one player.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
    /** The player on this connection. */
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.field_147369_b = player;
    }
}
