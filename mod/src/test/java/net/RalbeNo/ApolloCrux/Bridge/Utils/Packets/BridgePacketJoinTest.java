/*
 * Starts the game once, then sends messages through BridgePD in both directions and checks their
 * effect on the other side straight after the call, with no ticks run in between. Client-to-server
 * requests go through tellServer, server-to-client values through sendBridge and dataPacket. Tests
 * that change static client state, such as InfoHandler fields or the cSlotLoad variable, save it
 * first and put it back in finally blocks, because that state outlives each test.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils.Packets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import RalveNor.JRMCore.JRMCoreH;

import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_KiAttack;
import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.KiMove;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 001's BridgePD registers the joined BridgePacket on the "ApolloPacket" channel at the Bridge's init; a message
 * goes through BridgePacket's handler into the client packet handler, or into the server's part of a request.
 */
public class BridgePacketJoinTest {

    @BeforeClass
    public static void start() {
        Launch.start(new File("target/classes"), true);
    }

    @Test
    public void bridgeValueReachesClientVariables() {
        BridgePD.sendBridge(Launch.serverPlayer(), "bridgeJoinTest", 7);

        // The integer 7 comes back as the float 7.0, compared with no tolerance.
        assertEquals(7.0F, Variables.getValue("bridgeJoinTest"), 0.0F);
    }

    @Test
    public void recoveryItemUsedFromQuickSelectionHealsOnTheServer() {
        EntityPlayer player = Launch.serverPlayer();
        NBTTagCompound stats = JRMCoreH.nbt(player);
        // The bean sits in slot 16 of the extended inventory; request 1001 must empty that slot
        // and leave healData starting with "body,energy,stamina;".
        ExtendedPlayer.get(player).inventory.func_70299_a(16, new ItemStack(ApolloItemRegistry.senzuBean));
        BridgePD.tellServer(1001);

        assertNull(ExtendedPlayer.get(player).inventory.func_70301_a(16));
        assertTrue(stats.func_74779_i("healData").startsWith("body,energy,stamina;"));
    }

    @Test
    public void firedKiAttackIsSpawnedOnTheServerAndReachesTheClientWorld() {
        EntityPlayer player = Launch.serverPlayer();
        // The client fires with its move selected, and hears back the attack's id.
        KiMove kiMove = Body.getBody(Launch.minecraft().field_71439_g).combatKiUtils.kiMove = new KiMove(0);
        // Twelve comma-separated fields follow "kiAttack:"; the last, 100.0, is the charge that
        // the next test leaves out.
        BridgePD.tellServer("kiAttack:-1,0,16711680,-1,-1,50.0,1.0,1.0,20.0,10.0,0,100.0");

        // The client's reply handler stores the fired attack on the selected move, and its id
        // finds the server's entity.
        Entity_KiAttack fired = kiMove.kiAttack;
        Entity_KiAttack spawned = (Entity_KiAttack) player.field_70170_p.func_73045_a(fired.func_145782_y());
        // The server copy's source is the server player, while the client copy lives in the client
        // world with the client player as source and the same colour.
        assertSame(player, spawned.source);
        assertSame(Launch.minecraft().field_71441_e, fired.field_70170_p);
        assertSame(Launch.minecraft().field_71439_g, fired.source);
        assertEquals(16711680, fired.color);
        spawned.func_70106_y();
    }

    @Test
    public void aKiAttackRequestWithoutItsChargeFiresNothing() {
        EntityPlayer player = Launch.serverPlayer();
        // The entity count is taken before the request; an equal count afterwards means nothing
        // was spawned.
        int entities = player.field_70170_p.field_72996_f.size();
        BridgePD.tellServer("kiAttack:-1,0,16711680,-1,-1,50.0,1.0,1.0,20.0,10.0,0");

        assertEquals(entities, player.field_70170_p.field_72996_f.size());
    }

    @Test
    public void clientStatsKeepTheStackMultipliersWhenTheServerSendsNoStackList() {
        EntityPlayerMP player = Launch.serverPlayer();
        EntityPlayer clientPlayer = Launch.minecraft().field_71439_g;
        String[] playerList = InfoHandler.playerList;
        byte acc = InfoHandler.acc;
        InfoHandler.acc = 1;
        Variables.setValue("cSlotLoad", -1);
        try {
            BridgePD.dataPacket(player, -1, player.func_70005_c_());
            // Data set 5: form multipliers; stack multipliers; dif multipliers; extra multiplier.
            BridgePD.dataPacket(player, 5, "1,1,1,1,1,1,1;1,1,1,1,1,1,1;1,1,1,1,1,1,1;1");
            int health = BridgeUtils.getStat("client", 0, 2, 1000, 0, 0, 0, clientPlayer);
            assertTrue("the stat is worked out", health > 10);
            // Here the stack part holds a single value instead of seven; the stat must come out
            // the same as before.
            BridgePD.dataPacket(player, 5, "1,1,1,1,1,1,1;1;1,1,1,1,1,1,1;1");

            assertEquals(health, BridgeUtils.getStat("client", 0, 2, 1000, 0, 0, 0, clientPlayer));
        } finally {
            InfoHandler.playerList = playerList;
            InfoHandler.acc = acc;
            Variables.removeValue("cSlotLoad");
        }
    }
}
