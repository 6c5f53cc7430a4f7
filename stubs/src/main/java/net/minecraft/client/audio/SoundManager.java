// Stand-in for Minecraft 1.7.10 net.minecraft.client.audio.SoundManager: keeps the sounds played and playing; plays one through javax.sound when its file exists on the classpath, else stays silent.
package net.minecraft.client.audio;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class SoundManager {
    private final GameSettings options;
    final List<ISound> played = new ArrayList<ISound>();
    private final Map<ISound, Clip> playing = new IdentityHashMap<ISound, Clip>();

    public SoundManager(SoundHandler handler, GameSettings options) {
        this.options = options;
    }

    /**
     * Pitch, position, attenuation and repeat delay go unused; Minecraft's manager applies them
     * and also scales by the sound's category volume.
     */
    void play(ISound sound) {
        played.add(sound);
        playing.put(sound, open(sound));
    }

    void stop(ISound sound) {
        Clip clip = playing.remove(sound);
        if (clip != null) clip.close();
    }

    void stopAll() {
        for (Clip clip : playing.values()) {
            if (clip != null) clip.close();
        }
        playing.clear();
    }

    /** Playing until stopped, or until its audio, if any, has run out. */
    boolean isPlaying(ISound sound) {
        if (!playing.containsKey(sound)) return false;
        Clip clip = playing.get(sound);
        if (clip == null || clip.isOpen() && (clip.isRunning() || sound.func_147657_c())) return true;
        playing.remove(sound);
        return false;
    }

    /** The sound's file is assets/domain/sounds/path(.ogg|.wav), dots of the path as folders. */
    private Clip open(ISound sound) {
        ResourceLocation location = sound.func_147650_b();
        // Minecraft finds the files through sounds.json, which may pick one of several at random;
        // here the name leads to one file.
        String base = "/assets/" + location.func_110624_b() + "/sounds/" + location.func_110623_a().replace('.', '/');
        for (String ext : new String[] {".ogg", ".wav"}) {
            InputStream in = SoundManager.class.getResourceAsStream(base + ext);
            if (in == null) continue;
            try {
                Clip clip = AudioSystem.getClip();
                clip.open(AudioSystem.getAudioInputStream(new BufferedInputStream(in)));
                float volume = sound.func_147653_e() * (options == null ? 1.0F : options.func_151438_a(SoundCategory.MASTER));
                if (clip.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
                    FloatControl gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
                    gain.setValue(Math.max(gain.getMinimum(), Math.min(gain.getMaximum(), (float) (20.0 * Math.log10(Math.max(volume, 0.0001F))))));
                }
                if (sound.func_147657_c()) clip.loop(Clip.LOOP_CONTINUOUSLY);
                else clip.start();
                return clip;
            } catch (Throwable e) {
                // no audio device or an unreadable format: the sound counts as played, silently
            }
        }
        return null;
    }
}
