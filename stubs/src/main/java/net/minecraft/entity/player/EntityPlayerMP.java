// Stand-in for Minecraft 1.7.10 net.minecraft.entity.player.EntityPlayerMP: the server's player; its chat lines go to its client.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    /** Sends the line to this player's client: the start's client when this is its player's server twin, else the log. */
    @Override
    public void func_146105_b(IChatComponent message) {
        if (this == NetworkRegistry.serverPlayer && NetworkRegistry.clientPlayer instanceof EntityClientPlayerMP) ((EntityClientPlayerMP) NetworkRegistry.clientPlayer).field_71174_a.receiveChat(message);
        else super.func_146105_b(message);
    }
}
