// Stand-in for Minecraft 1.7.10 net.minecraft.client.audio.SoundCategory: the volume groups the settings keep levels for.
package net.minecraft.client.audio;

/**
 * Minecraft also has music, weather, block, mob, animal, player and ambient categories.
 */
public enum SoundCategory {
    MASTER,
    RECORDS;
}
