package net.RalbeNo.ApolloCrux.Bridge.Utils.Packets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import RalveNor.JRMCore.JRMCoreH;

import java.io.File;

import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_Pan;
import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.KiMove;
import net.minecraft.entity.player.EntityPlayer;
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

        assertEquals(7.0F, Variables.getValue("bridgeJoinTest"), 0.0F);
    }

    @Test
    public void recoveryItemUsedFromQuickSelectionHealsOnTheServer() {
        EntityPlayer player = Launch.serverPlayer();
        NBTTagCompound stats = JRMCoreH.nbt(player);
        ExtendedPlayer.get(player).inventory.func_70299_a(16, new ItemStack(ApolloItemRegistry.senzuBean));
        BridgePD.tellServer(1001);

        assertNull(ExtendedPlayer.get(player).inventory.func_70301_a(16));
        assertTrue(stats.func_74779_i("healData").startsWith("body,energy,stamina;"));
    }

    @Test
    public void firedKiAttackIsSpawnedOnTheServerAndHitsItsTarget() {
        EntityPlayer player = Launch.serverPlayer();
        player.func_70012_b(300, 70, 300, 0, 0);
        Entity_Pan target = new Entity_Pan(player.field_70170_p);
        target.func_70012_b(300, 70, 303, 0, 0);
        player.field_70170_p.func_72838_d(target);
        float health = target.func_110143_aJ();
        // The client fires with its move selected, and hears back the attack's id.
        Body.getBody(Launch.minecraft().field_71439_g).combatKiUtils.kiMove = new KiMove(0);
        BridgePD.tellServer("kiAttack:" + target.func_145782_y() + ",0,16711680,-1,-1,50.0,1.0,1.0,20.0,10.0,0,100.0");
        Launch.runTicks(10);

        assertTrue(target.func_110143_aJ() < health);
    }
}
