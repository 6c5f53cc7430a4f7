// Stand-in for Minecraft 1.7.10 net.minecraft.tileentity.TileEntity: data bound to one block position, with a class/name registry.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

public class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> nameToClassMap = new HashMap<String, Class<? extends TileEntity>>();
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    public static void func_145826_a(Class<? extends TileEntity> type, String name) {
        if (nameToClassMap.containsKey(name)) throw new IllegalArgumentException("Duplicate id: " + name);
        nameToClassMap.put(name, type);
    }

    /** Squared distance from the block's centre to the point. */
    public double func_145835_a(double x, double y, double z) {
        double dx = field_145851_c + 0.5D - x, dy = field_145848_d + 0.5D - y, dz = field_145849_e + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
