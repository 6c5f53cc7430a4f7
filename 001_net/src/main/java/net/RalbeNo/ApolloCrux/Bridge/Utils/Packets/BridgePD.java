/*
 * Registers one network channel and sends text or number messages over it, each wrapped in
 * BridgePacket.msg, from server to client and from client to server. initPackets must run before
 * any send, because it registers the message type on the channel. Server-side senders address one
 * player or every player, and some wrap the send in ServerUtils.performanceTest calls.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils.Packets;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.RalbeNo.ApolloCrux.Server.Utilities.ServerUtils;
import net.minecraft.entity.player.EntityPlayerMP;

public class BridgePD {

    public static SimpleNetworkWrapper ApolloPacket = NetworkRegistry.INSTANCE.newSimpleChannel("ApolloPacket");
    /**
     * Next discriminator for the channel. Each registerMessage call uses two, so initPackets takes
     * 0 and 1.
     */
    private static byte packetId = 0;

    public static void initPackets() {
        registerMessage(BridgePacket.class, BridgePacket.msg.class);
    }

    /**
     * Registers the same handler and message pair once per side, each with a fresh discriminator.
     * A second call would take the next two ids.
     */
    public static void registerMessage(Class<BridgePacket> packet, Class<BridgePacket.msg> message) {
        ApolloPacket.registerMessage(packet, message, packetId++, Side.SERVER);
        ApolloPacket.registerMessage(packet, message, packetId++, Side.CLIENT);
    }

    //________________TO CLIENT_______________

    public static void sendBridge(EntityPlayerMP player, String nbtTag, int value) {
        // Builds "BridgePacket:<tag>;<value>", so tag "ki" with 5 gives "BridgePacket:ki;5". A
        // null player means nothing is sent.
        String data = "BridgePacket:" + nbtTag + ";" + value;
        if(player != null) ApolloPacket.sendTo(new BridgePacket.msg(data), player);
    }

    public static void sendBridge(EntityPlayerMP player, String nbtTag, float value) {
        // Same layout with a float, so 1.5f gives "BridgePacket:<tag>;1.5".
        String data = "BridgePacket:" + nbtTag + ";" + value;
        if(player != null) ApolloPacket.sendTo(new BridgePacket.msg(data), player);
    }

    //________________TO SERVER_______________

    public static void sendMessageNbt(String nbtTag, int value) {
        ApolloPacket.sendToServer(new BridgePacket.msg(nbtTag, value));
    }

    public static void tellServer(int id) {
        ApolloPacket.sendToServer(new BridgePacket.msg(id));
    }

    public static void tellServer(String data) {
        ApolloPacket.sendToServer(new BridgePacket.msg(data));
    }

    public static void tellClient(EntityPlayerMP player, String data) {
        // The first performanceTest call passes true and the closing one passes 10 and false, so
        // the pair brackets only the send.
        ServerUtils.performanceTest("serverPacketSend_", player, true);
        ApolloPacket.sendTo(new BridgePacket.msg(data), player);
        ServerUtils.performanceTest("serverPacketSend_", player, 10, false);
    }

    public static void tellClient(EntityPlayerMP player, int data) {
        ServerUtils.performanceTest("serverPacketSend_", player, true);
        ApolloPacket.sendTo(new BridgePacket.msg(data), player);
        ServerUtils.performanceTest("serverPacketSend_", player, 10, false);
    }

    public static void tellAllClients(String data) {
        ServerUtils.performanceTest("serverPacketSend", true);
        ApolloPacket.sendToAll(new BridgePacket.msg(data));
        ServerUtils.performanceTest("serverPacketSend", 10, false);
    }

    public static void dataPacket(EntityPlayerMP player, int dataNum, String data) {
        // Goes to every client, not only player. The data is prefixed with player's
        // func_70005_c_() and "~%", and the id is offset by 10000, so dataNum 5 goes out as 10005.
        ApolloPacket.sendToAll(new BridgePacket.msg(player.func_70005_c_() + "~%" + data, dataNum + 10000));
    }

    public static void dbcDataPacket(int id, int type, int value) {
        // Sends "dbcData:id,type,value" to the server, so 1, 2, 3 become "dbcData:1,2,3".
        tellServer("dbcData:" + id + "," + type + "," + value);
    }

}
