// Stand-in for Minecraft 1.7.10 net.minecraft.client.network.NetHandlerPlayClient: the client's server connection state the code reads (player list, slot count), what the player sends (chat lines, respawn requests) and the chat lines it receives.
package net.minecraft.client.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

public class NetHandlerPlayClient {
    public List field_147303_b = new ArrayList();
    public int field_147304_c = 20;
    /** Chat lines and commands sent to the server, oldest first; the start hands them to the server each tick. */
    public final List<String> sentChatMessages = new ArrayList<String>();
    /** Set when the player asked to respawn; the start clears it once it has respawned the player. */
    public boolean respawnRequested;
    /** Set when the client left the world. */
    public boolean disconnected;

    /** A chat line from the server: Forge's ClientChatReceivedEvent may change or cancel it; what is left shows in the chat. */
    public void receiveChat(IChatComponent message) {
        FMLCommonHandler.instance().runAs(Side.CLIENT, () -> {
            ClientChatReceivedEvent event = new ClientChatReceivedEvent(message);
            if (!MinecraftForge.EVENT_BUS.post(event) && event.message != null) Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(event.message);
        });
    }
}
