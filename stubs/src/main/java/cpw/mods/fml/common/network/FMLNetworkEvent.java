// Stand-in for FML 1.7.10 cpw.mods.fml.common.network.FMLNetworkEvent: the client joined or left a server (posted on FML's bus).
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;

/**
 * FML's versions carry the connection; these carry nothing.
 */
public class FMLNetworkEvent extends Event {
    public static class ClientConnectedToServerEvent extends FMLNetworkEvent {
    }

    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
    }
}
