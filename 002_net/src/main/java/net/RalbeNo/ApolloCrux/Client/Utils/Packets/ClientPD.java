/*
 * Opens a Forge simple network channel and sends client messages to the server over it.
 * initPackets must run first, since the send methods use the static channel field, which stays
 * null until then.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Packets;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public class ClientPD {
	public static SimpleNetworkWrapper ApolloPacket;
	static int nextPacketId = 0;
    public static void initPackets() {
    	ApolloPacket = NetworkRegistry.INSTANCE.newSimpleChannel("ApolloPacket");
		registerMessage(ApolloPacket, ClientPacket.class, ClientPacket.msg.class);
    }
    private static void registerMessage( SimpleNetworkWrapper networkWrapper, Class packet, Class message){
    	// The counter gives each registration its own discriminator, 0 then 1, in call order.
    	networkWrapper.registerMessage(packet, message, nextPacketId, Side.CLIENT);
    	nextPacketId = nextPacketId +1;
    }
    //Tell
    public static void tellServer(int id){
    	ApolloPacket.sendToServer(new ClientPacket.msg(id));
    }
    public static void tellServer(String data){
    	ApolloPacket.sendToServer(new ClientPacket.msg(data));
    }
    public static void tutorial(String playerName, int tutorial,int tutorialSubID){
    	// For p1, 2, 0 this sends "tutorial:p1;2;0".
    	ApolloPacket.sendToServer(new ClientPacket.msg("tutorial:"+playerName+";"+tutorial+";"+tutorialSubID));
    }
}
