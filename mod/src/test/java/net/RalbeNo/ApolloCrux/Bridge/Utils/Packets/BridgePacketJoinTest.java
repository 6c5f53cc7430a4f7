package net.RalbeNo.ApolloCrux.Bridge.Utils.Packets;

import static org.junit.Assert.assertEquals;

import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.minecraft.launchwrapper.Launch;

import org.junit.Test;

/**
 * 001's BridgePD registers the joined BridgePacket on the "ApolloPacket" channel at the Bridge's init, and a message
 * it sends to a client goes through BridgePacket's handler into the client packet handler.
 */
public class BridgePacketJoinTest {

    @Test
    public void bridgeValueReachesClientVariables() {
        Launch.start(new File("target/classes"), true);

        BridgePD.sendBridge(Launch.serverPlayer(), "bridgeJoinTest", 7);

        assertEquals(7.0F, Variables.getValue("bridgeJoinTest"), 0.0F);
    }
}
