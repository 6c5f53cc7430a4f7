package net.RalbeNo.ApolloCrux.Bridge.Utils.Packets;

import static org.junit.Assert.assertEquals;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.UUID;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.Test;

/**
 * 001's BridgePD registers the joined BridgePacket on the "ApolloPacket" channel, and a message it
 * sends to a client goes through BridgePacket's handler into the client packet handler.
 */
public class BridgePacketJoinTest {

    @Test
    public void bridgeValueReachesClientVariables() {
        EntityPlayerMP player = new EntityPlayerMP(null, new GameProfile(UUID.randomUUID(), "Tester"));
        NetworkRegistry.serverPlayer = player;
        Main.mc = new Minecraft(854, 480, null, null);
        BridgePD.initPackets();

        BridgePD.sendBridge(player, "bridgeJoinTest", 7);

        assertEquals(7.0F, Variables.getValue("bridgeJoinTest"), 0.0F);
    }
}
