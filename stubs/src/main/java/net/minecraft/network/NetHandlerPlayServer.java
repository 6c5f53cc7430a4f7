// Stand-in for Minecraft 1.7.10 net.minecraft.network.NetHandlerPlayServer: the server's connection to one player, and the chat lines it receives from that player.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

public class NetHandlerPlayServer {
    /** The player on this connection. */
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.field_147369_b = player;
    }

    /**
     * A chat line from this player: a plain line goes to every player of its world as "&lt;name&gt; line". Commands
     * (lines starting with "/") are the game server's, which this host doesn't hold.
     */
    public void receiveChat(String line) {
        if (line.startsWith("/")) return;
        IChatComponent message = new ChatComponentText("<" + field_147369_b.func_70005_c_() + "> " + line);
        // Only players in the sender's world get the line here, while Minecraft's server sends
        // chat to every player online.
        for (Object player : field_147369_b.field_70170_p.field_73010_i) ((EntityPlayer) player).func_146105_b(message);
    }
}
