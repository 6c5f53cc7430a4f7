// Stand-in for Forge 1.7.10 net.minecraftforge.common.DimensionManager: the server's loaded worlds by dimension id.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.World;

public class DimensionManager {
    private static final Map<Integer, World> worlds = new LinkedHashMap<Integer, World>();

    /** A server world is set when it loads; null unloads the dimension. */
    public static synchronized void setWorld(int id, World world) {
        if (world == null) worlds.remove(id);
        else worlds.put(id, world);
    }

    public static synchronized World[] getWorlds() {
        return worlds.values().toArray(new World[0]);
    }
}
