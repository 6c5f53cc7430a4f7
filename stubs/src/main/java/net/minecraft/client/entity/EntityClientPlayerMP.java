// Stand-in for Minecraft 1.7.10 net.minecraft.client.entity.EntityClientPlayerMP: the local player with its server connection: chat and respawn requests go to it, and closing its screen closes the server's open container too.
package net.minecraft.client.entity;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.stats.StatFileWriter;
import net.minecraft.util.Session;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayerSP {
    public final NetHandlerPlayClient field_71174_a;

    public EntityClientPlayerMP(Minecraft mc, World world, Session session, NetHandlerPlayClient connection, StatFileWriter statWriter) {
        super(mc, world, session, statWriter);
        this.field_71174_a = connection;
    }

    /** Closes the screen; as the game tells the server, the server's player closes its open container. */
    public void func_71053_j() {
        super.func_71053_j();
        if (NetworkRegistry.serverPlayer != null && NetworkRegistry.serverPlayer.field_71070_bA != null) FMLCommonHandler.instance().runAs(Side.SERVER, NetworkRegistry.serverPlayer::func_71053_j);
    }

    /** Sends a chat line or command to the server. */
    public void func_71165_d(String message) {
        // Minecraft sends a chat packet to the server here; this only adds the line to the
        // handler's list.
        field_71174_a.sentChatMessages.add(message);
    }

    /** Asks the server to respawn this player. */
    public void func_71004_bE() {
        // Minecraft sends a client-status packet instead.
        field_71174_a.respawnRequested = true;
    }
}
