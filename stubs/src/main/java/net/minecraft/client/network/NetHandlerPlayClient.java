// Stand-in for Minecraft 1.7.10 net.minecraft.client.network.NetHandlerPlayClient: the client's server connection state the code reads (player list, slot count) and what the player sends: chat lines and respawn requests.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;

public class NetHandlerPlayClient {
    public List field_147303_b = new ArrayList();
    public int field_147304_c = 20;
    /** Chat lines and commands sent to the server, oldest first; the start reads them. */
    public final List<String> sentChatMessages = new ArrayList<String>();
    /** Set when the player asked to respawn; the start clears it once it has respawned the player. */
    public boolean respawnRequested;
    /** Set when the client left the world. */
    public boolean disconnected;
}
