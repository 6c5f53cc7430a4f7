// Stand-in for Minecraft 1.7.10 net.minecraft.util.Session: the logged-in user's name and id.
package net.minecraft.util;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class Session {
    private final String username;
    private final String playerID;

    public Session(String username, String playerID) {
        this.username = username;
        this.playerID = playerID;
    }

    public String func_111285_a() {
        return username;
    }

    public GameProfile func_148256_e() {
        UUID id;
        try {
            id = UUID.fromString(playerID.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5"));
        } catch (IllegalArgumentException e) {
            id = null;
        }
        return new GameProfile(id, username);
    }
}
