// Stand-in for Minecraft 1.7.10 net.minecraft.stats.StatFileWriter: the player's statistics; the code only passes it on to the stats screens.
package net.minecraft.stats;

public class StatFileWriter {
}
