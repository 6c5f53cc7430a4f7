// Stand-in for Minecraft 1.7.10 net.minecraft.world.storage.WorldInfo: a world's saved settings (hardcore flag).
package net.minecraft.world.storage;

public class WorldInfo {
    private final boolean hardcore;

    public WorldInfo(boolean hardcore) {
        this.hardcore = hardcore;
    }

    public boolean func_76093_s() {
        return hardcore;
    }
}
