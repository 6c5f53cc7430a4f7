// Stand-in for Minecraft 1.7.10 net.minecraft.util.Direction: the four horizontal directions by facing index.
package net.minecraft.util;

public class Direction {
    public static final String[] field_82373_c = new String[]{"SOUTH", "WEST", "NORTH", "EAST"};
}
