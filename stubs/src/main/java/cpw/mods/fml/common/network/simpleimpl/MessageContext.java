// Stand-in for FML 1.7.10 cpw.mods.fml.common.network.simpleimpl.MessageContext: the side a message arrived on and, on the server, the sender's connection.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext {
    public final Side side;
    private final NetHandlerPlayServer serverHandler;

    public MessageContext(Side side, EntityPlayerMP serverPlayer) {
        this.side = side;
        // FML passes the connection's own handler; here each message gets a new
        // NetHandlerPlayServer.
        this.serverHandler = serverPlayer == null ? null : new NetHandlerPlayServer(serverPlayer);
    }

    /** The receiving server's connection of the player who sent the message; null on the client. */
    public NetHandlerPlayServer getServerHandler() {
        return side == Side.SERVER ? serverHandler : null;
    }
}
