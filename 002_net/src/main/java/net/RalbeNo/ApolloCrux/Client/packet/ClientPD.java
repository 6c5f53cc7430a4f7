/*
 * Opens the "ApolloPacket" channel and registers ClientPacket as the client-side handler for msg.
 * initPackets must run first, because ApolloPacket is null until then. The send helpers wrap an
 * int id or a string in a msg and send it to the server.
 */
package net.RalbeNo.ApolloCrux.Client.packet;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public class ClientPD {
	public static SimpleNetworkWrapper ApolloPacket;

	private static int nextPacketId = 0;

	public static void initPackets() {
		ApolloPacket = NetworkRegistry.INSTANCE.newSimpleChannel("ApolloPacket");
		registerMessage(ApolloPacket, ClientPacket.class, ClientPacket.msg.class);
	}

	private static void registerMessage(SimpleNetworkWrapper netw, Class packet, Class message) {
		netw.registerMessage(packet, message, nextPacketId++, Side.CLIENT);
		nextPacketId++;
	}

	public static void tellServer(int data) {
		ApolloPacket.sendToServer(new ClientPacket.msg(data));
	}
	
	public static void tellServer(String data) {
		ApolloPacket.sendToServer(new ClientPacket.msg(data));
	}

	/**
	 * Joins the arguments as "tutorial:player;ID;subID", e.g. ("Bob", 2, 1) gives
	 * "tutorial:Bob;2;1".
	 */
	public static void tutorial(String player, int ID, int subID) {
		ApolloPacket.sendToServer(new ClientPacket.msg("tutorial:"+player+";"+ID+";"+subID));
	}
}
