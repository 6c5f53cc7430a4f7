// Stand-in for Minecraft 1.7.10 net.minecraft.client.audio.SoundHandler: takes the sounds played and stopped and hands them to its SoundManager; keeps the list of what was played.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.GameSettings;

public class SoundHandler {
    private final SoundManager sndManager;

    /**
     * Minecraft's handler also loads the sounds.json registry and refuses unregistered sounds;
     * here any location is played.
     */
    public SoundHandler(GameSettings options) {
        this.sndManager = new SoundManager(this, options);
    }

    public void func_147682_a(ISound sound) {
        if (sound != null) sndManager.play(sound);
    }

    public void func_147683_b(ISound sound) {
        sndManager.stop(sound);
    }

    public void func_147690_c() {
        sndManager.stopAll();
    }

    public boolean func_147692_c(ISound sound) {
        return sndManager.isPlaying(sound);
    }

    /** Every sound played so far, oldest first. */
    public List<ISound> getPlayedSounds() {
        return new ArrayList<ISound>(sndManager.played);
    }
}
