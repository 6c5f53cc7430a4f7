/*
 * Plays the client's music and sound effects through the game's sound handler. convertSound turns
 * a caller's short name into a resource name, createSound wraps that name in a Sound, and
 * playSoundDirect starts it. playSoundDirect is the only place that updates currentSound,
 * soundStartTime, playedSounds and soundList; isSoundPlaying, getCurrentPlaying and drawSoundList
 * read those. When called repeatedly, checkActiveSound starts the menu music on the main menu.
 * soundMute and soundRevert share soundLevelB4 to lower the master volume and later restore it.
 * All state is static, so every caller shares it.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Sounds;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.DisplayUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.FileWalker;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundCategory;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.audio.SoundManager;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.Display;

public class SoundUtils {

    static boolean debug = false;

    /**
     * Taken once, when the class loads. Every play, stop and is-playing check in this class goes
     * through this handler.
     */
    static final SoundHandler soundHandler = Main.mc.func_147118_V();
    static final SoundManager soundManager = new SoundManager(soundHandler, Main.mc.field_71474_y);

    static String currentSound;

    /**
     * Set only in playSoundDirect and stored in each soundList entry. It starts at 0, so before
     * anything has played, checkActiveSound sees a very large elapsed time and passes its delay
     * check.
     */
    static long soundStartTime;
    static long soundEndTime;

    //Delay in seconds
    static final int soundDelayTime = 160;
    /**
     * Each entry is {converted sound name, start time, end time}, in that order. drawSoundList
     * casts by these positions, so the layout must not change without updating both.
     */
    static ArrayList<Object[]> soundList = new ArrayList<>();
    //Last started sound object for each converted name, used to check whether it is still playing
    static HashMap<String, ISound> playedSounds = new HashMap<>();

    //Used for converting to a proper name based on the sound
    static final String[] soundIdentifier = { //Key terms
            "conton_1", "menu_1", "menu_2", "menu_3", "wild_1", "wild_2"
    };
    /**
     * Parallel to soundIdentifier: index i in one array pairs with index i in the other, so both
     * arrays must keep the same length and order.
     */
    static final String[] soundNames = { //Read-off
            "Kakarot OST - Its a Big World", "Kakarot OST - A Moment of Peace", "Kakarot OST - The Adventure Begins!", "Kakarot OST - Solid State Scouter", "Adventure Music", "Kakarot OST - Country Living"
    };

    /**
     * The menu music is started only if a screen is open and either 160000 ms (soundDelayTime *
     * 1000) have passed since the last start or the current sound is neither menu music nor the
     * hover effect.
     */
    public static void checkActiveSound() {
        GuiScreen currentScreen = Main.mc.field_71462_r;
        long timeSinceLastSound = BridgeUtils.getTimeSince(soundStartTime);

        // This is false when nothing has played yet, because currentSound is still null. The time
        // check alone then decides.
        boolean menuNotActive = currentSound != null && !currentSound.contains("menu") && !currentSound.contains("random.hover");
        if (currentScreen != null && (timeSinceLastSound >= soundDelayTime * 1000 || menuNotActive)) {
            String guiString = currentScreen.toString();
            int timeOnModpack = BridgeUtils.getTimeSince(Main.loginTime);

            if (debug)
                System.out.println("checkActiveSound on screen: " + guiString + " timeOnModpack: " + timeOnModpack + " | " + timeSinceLastSound + " >= " + soundDelayTime * 1000 + " | " + menuNotActive);

            //Automatically plays the menu sound if it is unplayed and on the menu
            if (guiString.toLowerCase().contains("mainmenu") && timeOnModpack > 3) {
                // playSound does nothing if the menu music is still playing, so calling this on
                // every check does not restart or layer the track.
                playSound("menu");
            }
        }
    }

    /**
     * With stopOthers, func_147690_c runs only when the sound is not already playing, just
     * before it is started.
     */
    public static void playSound(String soundType, boolean stopOthers) {
        //Plays the sound
        String soundToPlay = convertSound(soundType);
        // The is-playing check uses the converted name, the same key playSoundDirect stores under,
        // so a short name and its converted form refer to the same entry.
        if (soundToPlay != null) {
            if (!isSoundPlaying(soundToPlay, false)) {
                if (stopOthers)
                    soundHandler.func_147690_c();
                if (debug)
                    System.out.println("Attempting to play " + soundToPlay);

                // The raw soundType is passed because createSound converts it again itself.
                Sound sound = createSound(soundType);
                if (sound != null) {
                    playSoundDirect(sound, soundToPlay, soundType);
                }
            }
        } else if (debug)
            System.out.println("Sound invalid! \"" + soundType + "\"");
    }

    public static void playSound(String soundType) {
        playSound(soundType, true);
    }

    public static void playSoundDirect(Sound sound, String soundToPlay, String soundType) {
        //Hover sounds need to be removed otherwise they start layering heavily
        if (soundType.equals("random.hover")) {
            soundHandler.func_147683_b(sound);
        }

        // The sound must be registered in playedSounds under its converted name right after it
        // starts; isSoundPlaying finds it there later.
        soundHandler.func_147682_a(sound);
        playedSounds.put(soundToPlay, sound);

        currentSound = soundToPlay;
        soundStartTime = System.currentTimeMillis();

        //Adds the current sound to the soundlist for GUIs
        Object[] soundEntry = {currentSound, soundStartTime, soundEndTime};
        // The loop runs backwards so that removing an item does not shift the indexes still to be
        // checked. Any older entry with the same name is dropped, so each name appears at most
        // once and the newest start sits last.
        for (int i = soundList.size() - 1; i >= 0; i--) {
            if (currentSound.equals(soundList.get(i)[0]))
                soundList.remove(i);
        }
        soundList.add(soundEntry);
    }

    public static void stopSound(String soundType) {
        //Stops the sound
        String soundToPlay = convertSound(soundType);
        if (soundToPlay != null) {
            // A new Sound is built from the name and passed to the handler. The instance kept in
            // playedSounds is not used here.
            ISound iSound = createSound(soundType);
            if (iSound != null ) {
                stopSoundDirect(iSound);
            }
        } else if (debug)
            System.out.println("Sound invalid! \"" + soundType + "\"");
    }

    public static void stopSoundDirect(ISound iSound) {
        soundHandler.func_147683_b(iSound);
    }

    public static Sound createSound(String soundType) {
        // Default volume 100 and pitch 1.
        return createSound(soundType, 100f, 1f);
    }

    public static Sound createSound(String soundType, float volume, float pitch) {
        String soundToPlay = convertSound(soundType);
        if (soundToPlay != null) {
            ResourceLocation resourceLocation = new ResourceLocation(soundToPlay);

            Sound sound = new Sound(resourceLocation, volume, pitch);
            return sound;
        } else if (debug)
            System.out.println("Sound invalid! \"" + soundType + "\"");
        return null;
    }

    //Only logs the audio format of the sound file; the returned duration is always 0
    static double getSoundDuration(ResourceLocation resourceLocation) {
        System.out.println("#1 " + resourceLocation.func_110623_a());
        System.out.println("#2 " + resourceLocation.func_110624_b());

        // The resource path's dots become folders. For example, path "music.menu" gives
        // "dbapollo:sounds/music/menu.ogg".
        String soundName = resourceLocation.func_110623_a().replace(".", "/");
        String fileLocation = "dbapollo:sounds/" + soundName + ".ogg";
        System.out.println("soundName: " + soundName);
        System.out.println("fileLocation: " + fileLocation);

        double durationInSeconds = 0.0;
        try {
            ResourceLocation soundResource = new ResourceLocation(fileLocation);
            InputStream audioStream = new BufferedInputStream(Main.mc.func_110442_L().func_110536_a(soundResource).func_110527_b());
            InputStreamReader inputStreamReader = new InputStreamReader(audioStream);
            System.out.println("input: " + inputStreamReader);

            AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(audioStream);
            AudioFormat format = audioInputStream.getFormat();
            int frameSize = format.getFrameSize();
            float frameRate = format.getFrameRate();
            System.out.println("frame: " + frameSize + " | " + frameRate);

            return durationInSeconds;
        } catch (UnsupportedAudioFileException | IOException e) {
            // Checked audio and IO failures are rethrown unchecked, so callers need no throws
            // clause.
            throw new RuntimeException(e);
        }
    }

    private static InputStream getFileFromResourceAsStream(String fileName) {
        // The class loader that loaded the class
        ClassLoader classLoader = SoundUtils.class.getClassLoader();
        InputStream inputStream = new BufferedInputStream(classLoader.getResourceAsStream(fileName));

        // the stream holding the file content
        if (inputStream == null) {
            throw new IllegalArgumentException("file not found! " + fileName);
        } else {
            return inputStream;
        }
    }

    /**
     * Resolves the name through this class's class loader and turns the URL into a File via its
     * URI. An unknown name raises IllegalArgumentException, and a malformed URI raises
     * URISyntaxException.
     */
    private static File getFileFromResource(String fileName) throws URISyntaxException{

        // The class loader that loaded the class
        ClassLoader classLoader = SoundUtils.class.getClassLoader();
        URL resource = classLoader.getResource(fileName);

        // the stream holding the file content
        if (resource == null) {
            throw new IllegalArgumentException("file not found! " + fileName);
        } else {
            // File found!
            return new File(resource.toURI());
        }
    }

    /**
     * Only sounds started through playSoundDirect can be found, because lookup is by converted
     * name in playedSounds. When stopSound is true and the sound is playing, it is stopped, but
     * true is still returned.
     */
    public static boolean isSoundPlaying(String soundToPlay, boolean stopSound) {
        // This local hides the class-wide debug flag, so this method's logging is switched
        // separately.
        boolean debug = false;
        ISound iSound = playedSounds.get(soundToPlay);
        if (debug)
            System.out.println("checking if sound is playing: " + soundToPlay);
        if (iSound != null && soundHandler.func_147692_c(iSound)) {
            if (debug)
                System.out.println("sound is playing: " + soundToPlay);
            if (stopSound)
                soundHandler.func_147683_b(iSound);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The checks run in order, and a later match overwrites an earlier one. For a non-null
     * argument the result is never null, since an unmatched name gets the "minecraft:" prefix. For
     * example, "Menu" becomes "dbapollo:music.menu", "random.hover" is kept as is, and "step"
     * becomes "minecraft:step". A null argument throws on the first comparison.
     */
    public static String convertSound(String soundType) {
        String soundToPlay = null;
        if (soundType.equalsIgnoreCase("intro")) {
            soundToPlay = "dbapollo:music.intro";
        }
        if (soundType.equalsIgnoreCase("menu")) {
            soundToPlay = "dbapollo:music.menu";
        }
        if (soundType.equalsIgnoreCase("lobby")) {
            soundToPlay = "dbapollo:music.lobby";
        }

        // These are plain substring tests and are case-sensitive, so any name containing "ki"
        // anywhere is passed through unchanged.
        if (soundType.contains("quests") || soundType.contains("random") || soundType.contains("gameplay") || soundType.contains("crates") || soundType.contains("combat") || soundType.contains("ki") || soundType.contains("movement") || soundType.contains("battle")) {
            soundToPlay = soundType;
        }

        if (soundType.contains("jinryuudragonbc")) {
            soundToPlay = soundType;
        }

        if (soundToPlay == null) {
            soundToPlay = "minecraft:" + soundType;
        }

        return soundToPlay;
    }

    /**
     * Expects a sound to have been started, because currentSound is used directly. If no
     * identifier matches, the converted resource name itself is returned.
     */
    public static String getCurrentPlaying() {
        String convertedSound = currentSound;

        for (int i = 0; i < soundIdentifier.length; i++) {
            String compareSound = soundIdentifier[i];
            // There is no break, so when several identifiers occur in the name, the one that
            // appears latest in the array decides the title.
            if (currentSound.contains(compareSound)) {
                convertedSound = soundNames[i];
            }
        }

        return convertedSound;
    }

    public static void disableMCSounds() {
        String[] toCheck = {
                "music.menu",
                "music.game",
                "music.game.creative",
        };

        if (debug)
            System.out.println("disableMCSounds: " + soundHandler + " (" + (soundHandler != null) + ")");
        if (soundHandler != null) {
            for (String checking : toCheck) {
                String checkSound = "minecraft:" + checking;

                if (debug)
                    System.out.println("Attempting to check: " + checkSound);

                // A record is built from the vanilla resource location and handed to the handler's
                // playing check. Only when that check reports true is the sound stopped.
                ISound iSound = PositionedSoundRecord.func_147673_a(new ResourceLocation(checkSound));
                if (soundHandler.func_147692_c(iSound)) {
                    soundHandler.func_147683_b(iSound);
                    if (debug)
                        System.out.println("Attempting to stop: " + checkSound + " from playing");
                }
            }
        }
    }

    /**
     * Master volume saved before muting. A value of 0 means there is nothing to restore, which
     * soundRevert relies on.
     */
    public static float soundLevelB4;

    public static void soundMute() {
        //Mutes the master volume while the window is minimized or unfocused, depending on the config
        if (!DisplayUtils.canfpsLimit) return;

        // Because && binds tighter than ||, muting happens when minimized sound is off and the
        // window is hidden, or when unfocused sound is off and the window is inactive.
        float soundLevel = Main.mc.field_71474_y.func_151438_a(SoundCategory.MASTER);
        if (!ApolloConfig.soundWhileMinimized && !Display.isVisible() || !ApolloConfig.soundWhileUnfocused && !Display.isActive()) {

            float soundLevelNew = 0f;
            // Saving happens only while the level is above zero, so repeated calls while muted do
            // not overwrite the saved level with 0.
            if (soundLevel > soundLevelNew) {
                soundLevelB4 = soundLevel;
                FileWalker.handleSpecialOptions(1, true);
                Main.mc.field_71474_y.func_151439_a(SoundCategory.MASTER, soundLevelNew);
            }
        } else if (Display.isVisible() && Display.isActive()) {
            soundRevert();
        }

        // Checked separately so the saved volume is restored even while the mute condition still
        // holds.
        if (Display.isCloseRequested()) {
            soundRevert();
        }
    }

    public static void soundRevert() {
        // Resetting to 0 after restoring makes later calls do nothing until soundMute saves a
        // level again.
        if (soundLevelB4 != 0)  {
            Main.mc.field_71474_y.func_151439_a(SoundCategory.MASTER, soundLevelB4);
            soundLevelB4 = 0f;
        }
    }

    //Draws the list of sounds, but only if there are sounds in the sound list
    public static void drawSoundList(double posX, double posY) {
        double scale = .5;
        double yOffset = 0;
        for (Object[] soundEntry : soundList) {
            String soundName = (String) soundEntry[0];
            long soundStartTime = (long) soundEntry[1];
            long soundEndTime = (long) soundEntry[2];

            double posXOffset = posX;
            // Rows are 25 units apart. For example, the third entry (yOffset 2) is drawn at posY +
            // 50.
            double posYOffset = posY + (yOffset * 25);
            String text = "Sound: " + soundName;

            //Draws a list of sounds
            RenderUtils.drawScaledText(Main.mc, text, scale, posXOffset, posYOffset, true, 1);

            //Draws the sound timer bar so a user knows how much time is left
            float duration = RenderUtils.getDuration(soundEndTime - soundStartTime, BridgeUtils.getTimeSince(soundStartTime));
            double barWidth = 80;
            // The bar is 80 wide at full length and scaled by the fraction from
            // RenderUtils.getDuration. A fraction of 0.5 gives 40. The bar's left edge sits 40
            // left of posX and 6 below the text row.
            double durationWidth = barWidth * duration;
            double durationHeight = 2;
            RenderUtils.drawRectangle(posXOffset - (barWidth / 2), posYOffset + 6, durationWidth, durationHeight, 255, 255, 255, 0.25);
            yOffset += 1;
        }
    }

    static final boolean debugSoundMute = false;

}
