// Stand-in for Minecraft 1.7.10 net.minecraft.client.entity.AbstractClientPlayer: a player as the client sees it.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public abstract class AbstractClientPlayer extends EntityPlayer {
    /**
     * Minecraft's client player also sets up the skin and cape download here; this one only passes
     * the profile on.
     */
    public AbstractClientPlayer(World world, GameProfile profile) {
        super(world, profile);
    }
}
