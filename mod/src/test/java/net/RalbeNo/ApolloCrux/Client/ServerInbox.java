/*
 * Records, as strings in received, each message that arrives on the ApolloPacket channel for the
 * server side. listen registers this handler once. After that, every BridgePacket.msg delivered to
 * the server side passes through onMessage, which reads the message's private data field by
 * reflection and appends it.
 */
package net.RalbeNo.ApolloCrux.Client;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePacket;

/**
 * Plays the server's side of the "ApolloPacket" channel in the tests: keeps the text of every
 * message the client sends (the server itself is another program).
 */
public class ServerInbox implements IMessageHandler<BridgePacket.msg, IMessage> {

	/**
	 * Shared by all tests and never cleared in this class, so a test sees every message sent since
	 * listening began.
	 */
	public static final List<String> received = new ArrayList<String>();
	/**
	 * Read and set only inside the synchronized listen, so a second call returns without
	 * registering the handler again.
	 */
	static boolean listening;

	/** Listens on the discriminator BridgePD gives the messages going to the server. */
	public static synchronized void listen() {
		if (listening) return;
		listening = true;
		// Registers discriminator 0 for BridgePacket.msg on the server side.
		BridgePD.ApolloPacket.registerMessage(ServerInbox.class, BridgePacket.msg.class, 0, Side.SERVER);
	}

	@Override
	public IMessage onMessage(BridgePacket.msg message, MessageContext ctx) {
		try {
			Field data = BridgePacket.msg.class.getDeclaredField("data");
			data.setAccessible(true);
			// The data field must hold a String; any other type fails the cast with a
			// ClassCastException.
			received.add((String) data.get(message));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Returns null, so no reply message is sent.
		return null;
	}
}
