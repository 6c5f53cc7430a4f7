// Stand-in for FML 1.7.10 cpw.mods.fml.client.FMLClientHandler: client-side loader duties (mod resource packs, server connections).
package cpw.mods.fml.client;

import cpw.mods.fml.common.ModContainer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();
    private static final Logger LOG = LogManager.getLogger("FML");

    /** Mods whose assets were added as resource sources. */
    public final List<ModContainer> resourceMods = new ArrayList<ModContainer>();
    /** Servers the client was asked to join ("host:port"); the stand-in host has only its integrated server, so none is joined. */
    public final List<String> connectRequests = new ArrayList<String>();
    public boolean serverListReady;

    public static FMLClientHandler instance() {
        return INSTANCE;
    }

    public void addModAsResource(ModContainer container) {
        if (!resourceMods.contains(container)) resourceMods.add(container);
    }

    public void setupServerList() {
        serverListReady = true;
    }

    /**
     * Unlike FML, which opens the connecting screen and joins the server, both connect methods
     * here only record the address and log it.
     */
    public void connectToServer(GuiScreen guiMultiplayer, ServerData serverEntry) {
        connectRequests.add(serverEntry.field_78845_b);
        LOG.info("Not joining server {}: the stand-in host runs only its integrated server", serverEntry.field_78845_b);
    }

    public void connectToServerAtStartup(String host, int port) {
        connectRequests.add(host + ":" + port);
        LOG.info("Not joining server {}:{}: the stand-in host runs only its integrated server", host, port);
    }
}
