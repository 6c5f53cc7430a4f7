// Stand-in for FML 1.7.10 cpw.mods.fml.common.network.NetworkRegistry: the mods' channels and gui handlers, and the two ends (client and server player) the start connects in-process.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class NetworkRegistry {
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();

    /** The client's own player and its server-side twin; set by the start, null while no world is joined. */
    public static volatile EntityPlayer clientPlayer;
    public static volatile EntityPlayerMP serverPlayer;

    private final List<SimpleNetworkWrapper> channels = new ArrayList<SimpleNetworkWrapper>();
    private final Map<Object, IGuiHandler> guiHandlers = new IdentityHashMap<Object, IGuiHandler>();

    public synchronized SimpleNetworkWrapper newSimpleChannel(String name) {
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        channels.add(channel);
        return channel;
    }

    /** Hands a packet to every channel of that name; each one runs its handlers registered for the receiving side. */
    public void deliver(String channelName, ByteBuf packet, Side to, EntityPlayerMP player) {
        List<SimpleNetworkWrapper> named = new ArrayList<SimpleNetworkWrapper>();
        synchronized (this) {
            for (SimpleNetworkWrapper c : channels) {
                if (c.getChannelName().equals(channelName)) named.add(c);
            }
        }
        for (SimpleNetworkWrapper c : named) c.receive(packet, to, player);
    }

    public synchronized void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    public synchronized IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(mod);
    }

    /**
     * EntityPlayer.openGui: on the server the player's open container is closed, the handler's server element becomes
     * the open one and the client is told to show the client element (nothing opens without a server element); on the
     * client the client element is shown directly.
     */
    public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = INSTANCE.getGuiHandler(mod);
        if (handler == null) return;
        if (player instanceof EntityPlayerMP) {
            Object server = handler.getServerGuiElement(id, player, world, x, y, z);
            if (!(server instanceof Container)) return;
            // FML also takes a fresh window id for the container and adds the player as its
            // listener; this stub does neither.
            player.func_71053_j();
            player.field_71070_bA = (Container) server;
            // Unlike FML, which sends an open-gui packet to any player, only the one in-process
            // client sees a screen; other players keep just the container.
            if (player != serverPlayer || clientPlayer == null) return;
            player = clientPlayer;
            world = clientPlayer.field_70170_p;
        }
        Object client = handler.getClientGuiElement(id, player, world, x, y, z);
        if (client instanceof GuiScreen) Minecraft.func_71410_x().func_147108_a((GuiScreen) client);
    }
}
