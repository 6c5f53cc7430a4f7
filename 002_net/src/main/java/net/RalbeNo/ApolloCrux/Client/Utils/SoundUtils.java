/*
 * Drives the client's music and sound effects through the game's sound handler, with all state
 * held in static fields. checkActiveSound is polled with the open screen and, on the main menu,
 * starts the intro once and later random menu tracks through playSound. playSound turns a short
 * type into a resource name with convertSound and skips it if isSoundPlaying finds it still
 * running. It then records the sound in currentSound, playedSounds and soundList, which
 * drawSoundList renders as rows with bars. soundMute and soundRevert zero the master volume while
 * the window is hidden or unfocused, then restore the saved level.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import net.RalbeNo.ApolloCrux.Client.GUI.MainMenu;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundCategory;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.Display;

public class SoundUtils {

    static boolean debug = false;	
	/**
	 * Fetched once when the class loads; every play, stop and is-playing check in this class goes
	 * through it.
	 */
	static final SoundHandler soundHandler = Main.mc.func_147118_V();;
	
    /**
     * Converted resource name of the last sound started by playSound, read by checkActiveSound and
     * getCurrentPlaying.
     */
    static String currentSound;
    /**
     * Set to System.currentTimeMillis() each time playSound starts a sound.
     */
    static long soundStartTime;
    static long soundEndTime;
    static final int soundDelayTime = 160;  	// Delay in seconds before a playing sound may be overridden
	
    /**
     * Set once the intro starts, so checkActiveSound plays it on its first qualifying pass only
     * and uses the menu branch afterwards.
     */
    static boolean hasPlayedIntro = false;
    
    /**
     * Each entry is {name String, start Long, end Long}, and holds at most one entry per name
     * because playSound removes older ones before adding.
     */
    static ArrayList<Object[]> soundList = new ArrayList<>();
    // Last started sound object for each converted name, used to check whether it is still playing
    static HashMap<String, ISound> playedSounds = new HashMap<>();
	
    /**
     * Parallel to soundNames: identifier i maps to display name i, matched by substring in
     * getCurrentPlaying.
     */
    static final String[] soundIdentifier = new String[] {"conton_1", "menu_1", "menu_2", "menu_3", "wild_1", "wild_2"};
    static final String[] soundNames = new String[] {
		"Kakarot OST - Its a Big World", 
		"Kakarot OST - A Moment of Peace",
		"Kakarot OST - The Adventure Begins!", 
		"Kakarot OST - Solid State Scouter", 
		"Adventure Music", 
		"Kakarot OST - Country Living"
    };
    
    /**
     * Master volume saved before muting; zero means nothing is saved.
     */
    static float soundLevelB4;
    static final boolean debugSoundMute = false;
    
	/**
	 * Acts only when a screen is open and either the last sound started at least 160000 ago by
	 * getTimeSince or the current sound is neither menu music nor hover. On a main menu, after
	 * timeOnModpack passes 3 the intro plays once; later calls past 15 start menu music unless the
	 * splash screen shows.
	 */
	public static void checkActiveSound() {
		GuiScreen currentScreen = Main.mc.field_71462_r;
		
		long timeSinceLastSound = ClientUtils.getTimeSince(SoundUtils.soundStartTime);
		// False while currentSound is null, so before any sound only the elapsed-time test can
		// fire.
		boolean menuNotActive = currentSound != null && !currentSound.contains("menu") && !currentSound.contains("random.hover");
		if(currentScreen != null && (timeSinceLastSound >= 160000L || menuNotActive)) {
			String guiString = currentScreen.toString();
			int timeOnModpack = ClientUtils.getTimeSince(Main.loginTime);
			
			if(debug) {
				System.out.println("checkActiveSound on screen: " + guiString + " timeOnModpack: " + timeOnModpack + " | " + timeSinceLastSound + " >= " + 160000 + " | " + menuNotActive);
			}
			
			// Matches on the screen's lowercased toString, so any screen whose string contains
			// "mainmenu" qualifies.
			if(guiString.toLowerCase().contains("mainmenu")) {
				if(timeOnModpack > 3) {
					if(!hasPlayedIntro) {
						hasPlayedIntro = true;
						SoundUtils.playSound("intro");
					}else if(timeOnModpack > 15) {
						if(!MainMenu.splashScreen) {
							SoundUtils.playSound("menu");
						}
					}
				}
			}
		}
	}
	
	public static void playSound(String soundType) {
		playSound(soundType, true);
	}
	
	/**
	 * With stopOthers true, every playing sound is stopped just before the new one is started,
	 * and only when it is not already playing.
	 */
	public static void playSound(String soundType, boolean stopOthers) {
		
		String soundToPlay = convertSound(soundType);
		
    	if(soundToPlay != null) {
    		
    		// Sound not playing currently -> play
    		if (!isSoundPlaying(soundToPlay, false)) {
				// Stop current playing sounds
				if(stopOthers) {
					soundHandler.func_147690_c(); // Stop playing all sounds
				}
    			if(debug) {
                	System.out.println("Attempting to play " + soundToPlay);
                }
				
				ResourceLocation resourceLocation = new ResourceLocation(soundToPlay);
				ISound iSound = PositionedSoundRecord.func_147673_a(resourceLocation);

				// Stop the hover sound before playing it again
				if(soundType.equals("random.hover")) {
					soundHandler.func_147683_b(iSound); // Stops playing the sound instantly
				}
				
				soundHandler.func_147682_a(iSound); // Plays "iSound"
				// Overwrites any earlier entry for this name, so isSoundPlaying only tracks the
				// most recent instance.
				playedSounds.put(soundToPlay, iSound);
				currentSound = soundToPlay;
				soundStartTime = System.currentTimeMillis();
				
				// For music tracker
				Object[] soundEntry = new Object[] {currentSound, soundStartTime, soundEndTime};
				// Walks backwards so remove(i) never shifts an index not yet visited; with four
				// entries, removing index 2 leaves 0 and 1 in place.
				for(int i = soundList.size() - 1; i >= 0; i--) {
					if(currentSound.equals(soundList.get(i)[0]))
						soundList.remove(i);
				}
				SoundUtils.soundList.add(soundEntry);
    		}
		}else {
			if(debug) {
				System.out.println("Sound invalid! \"" + soundType + "\"");
			}
		}
	}

	
	/**
	 * Replaces dots with slashes in the func_110623_a value and wraps it as a sounds path, so
	 * "music.intro" becomes "dbapollo:sounds/music/intro.ogg", then opens that resource and prints
	 * its frame size and rate.
	 */
	static double getSoundDuration(ResourceLocation resourceLocation) {
		System.out.println("#1 " + resourceLocation.func_110623_a());
		System.out.println("#2 " + resourceLocation.func_110624_b());
		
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
			
		} catch (UnsupportedAudioFileException | IOException e) {
			// Read or format failures reach callers as an unchecked RuntimeException.
			throw new RuntimeException(e);
		}
		
		return durationInSeconds;
	}
	
    /**
     * Loads a classpath resource through the class loader of SoundUtils and wraps it in a buffered
     * stream.
     */
    private static InputStream getFileFromResourceAsStream(String fileLocation) {

        // The class loader that loaded the class
        ClassLoader classLoader = SoundUtils.class.getClassLoader();
        InputStream inputStream = new BufferedInputStream(classLoader.getResourceAsStream(fileLocation));

        // the stream holding the file content
        if (inputStream == null) {
            throw new IllegalArgumentException("file not found! " + fileLocation);
        } else {
            return inputStream;
        }

    }

    // get a file from the resources folder
    private static File getFileFromResource(String fileName) throws URISyntaxException{

        ClassLoader classLoader = SoundUtils.class.getClassLoader();
        // getResource returns null when nothing matches, which leads to the
        // IllegalArgumentException naming the file.
        URL resource = classLoader.getResource(fileName);
        if (resource == null) {
            throw new IllegalArgumentException("file not found! " + fileName);
        } else {

            // new File(URI) accepts only file: URIs and throws IllegalArgumentException for
            // others, such as a resource inside a jar.
            return new File(resource.toURI());
        }

    }
	
	/*
	 * stopSound: Stops the sound playing if its active
	 * */
	public static boolean isSoundPlaying(String soundToPlay, boolean stopSound) {
		// Shadows the class-level debug, so these messages stay off whatever SoundUtils.debug
		// holds.
		boolean debug = false;
		
		ISound iSound = playedSounds.get(soundToPlay);
		
		if(debug) {
			System.out.println("checking if sound is playing: " + soundToPlay);
		}
		
		// Only sounds started through playSound are in playedSounds, so any other name reports
		// false.
		if(iSound != null && soundHandler.func_147692_c(iSound)) {
			if(debug) {
				System.out.println("sound is playing: " + soundToPlay);
			}
			
			// Stop sound
			if(stopSound) {
				soundHandler.func_147683_b(iSound); // Stops playing the sound instantly
			}
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * The checks are separate ifs and later matches overwrite earlier ones. "random.hover" passes
	 * through unchanged, "menu" gives dbapollo:music.menu_1 to _3, and an unmatched name gets a
	 * prefix, so "click" becomes "minecraft:click". A null soundType throws at equalsIgnoreCase.
	 */
	public static String convertSound(String soundType) {

		String soundToPlay = null;
		
    	if(soundType.equalsIgnoreCase("intro")) {
    		soundToPlay = "dbapollo:music.intro";
    	}
    	
    	if(soundType.equalsIgnoreCase("menu")) {
    		// nextInt(3) gives 0 to 2, so the suffix is 1 to 3.
    		int random = new Random().nextInt(3) + 1;
    		soundToPlay = "dbapollo:music.menu_" + random;
    	}
    	
    	if(soundType.equalsIgnoreCase("wild")) {
    		int random = new Random().nextInt(2) + 1;
    		soundToPlay = "dbapollo:music.wild_" + random;
    	}
    	
    	if(soundType.equalsIgnoreCase("conton")) {
    		// nextInt(1) always returns 0, so this always yields conton_1.
    		int random = new Random().nextInt(1) + 1;
    		soundToPlay = "dbapollo:music.conton_" + random;
    	}
    	
    	// These substring checks are case-sensitive, unlike the equalsIgnoreCase tests above.
    	if(soundType.contains("quests") || soundType.contains("random") || 
    		soundType.contains("gameplay") || soundType.contains("crates") ||
    		soundType.contains("ddr") || soundType.contains("ztm")) {
    		soundToPlay = soundType;
    	}
    	
    	if(soundToPlay == null) {
    		soundToPlay = "minecraft:" + soundType;
    	}
    	
    	return soundToPlay;
	}
	
	/**
	 * Returns the display name of the last identifier contained in currentSound, or the raw name
	 * if none match; needs a sound to have started, since a null currentSound throws at contains.
	 */
	public static String getCurrentPlaying() {
		String convertedSound = currentSound;
		for(int i = 0; i < soundIdentifier.length; i++) {
			String compareSound = soundIdentifier[i];
			if(currentSound.contains(compareSound)) {
				convertedSound = soundNames[i];
			}
		}
		return convertedSound;
	}
	
	/**
	 * Builds a new record for each vanilla music name, asks the handler whether it is playing and
	 * stops it if so.
	 */
	public static void disableMCSounds() {
		String[] toCheck = new String[] {
				"music.menu",
				"music.game",
				"music.game.creative",
		};
		
		if(debug) {
			System.out.println("disableMCSounds: " + soundHandler + " (" + (soundHandler != null) + ")");
		}
		
		// Disable minecraft sounds while playing
		if(soundHandler != null) {
			for(String checking : toCheck) {
				String checkSound = "minecraft:" + checking;
				
				if(debug) {
					System.out.println("Attempting to check: " + checkSound);
				}
				
				ISound iSound = PositionedSoundRecord.func_147673_a(new ResourceLocation(checkSound));
				if(soundHandler.func_147692_c(iSound)) {
					soundHandler.func_147683_b(iSound); // Stops playing the sound instantly
					if(debug) {
						System.out.println("Attempting to stop: " + checkSound + " from playing");
					}
				}
			}
		}
	}
	
	/**
	 * Does nothing unless DisplayUtils.canfpsLimit is set. Mutes when the window is hidden or
	 * inactive and the matching config option is off, restores once it is both visible and active,
	 * and always restores on a close request so the saved volume is not lost.
	 */
	public static void soundMute() {
		if(!DisplayUtils.canfpsLimit) {
			return;
		}
		
		float soundLevel = Main.mc.field_71474_y.func_151438_a(SoundCategory.MASTER);
		if((!ApolloConfig.soundWhileMinimized && !Display.isVisible())
			|| (!ApolloConfig.soundWhileUnfocused && !Display.isActive())) {
				float soundLevelNew = 0;
				// Saves only when the level is above zero, so repeated calls while muted keep the
				// original: level 0.8 is saved and set to 0, and the next call sees 0 and leaves
				// soundLevelB4 at 0.8.
				if(soundLevel > soundLevelNew) {
					soundLevelB4 = soundLevel;
					FileWalker.handleSpecialOptions(1, true); // force reset
					Main.mc.field_71474_y.func_151439_a(SoundCategory.MASTER, soundLevelNew);
				}
		}else if(Display.isVisible() && Display.isActive()){
				soundRevert();
		}
		
		// Revert sound regardless
		if(org.lwjgl.opengl.Display.isCloseRequested()) {
			soundRevert();
		}
	}
	
	public static void soundRevert() {
		// Clearing after the restore makes repeated calls no-ops until soundMute saves a level
		// again.
		if(soundLevelB4 != 0) {
			Main.mc.field_71474_y.func_151439_a(SoundCategory.MASTER, soundLevelB4);
			soundLevelB4 = 0;
		}
	}
	
	/**
	 * Draws one row per soundList entry, 25 units apart, with text at half scale and a bar under
	 * each.
	 */
	public static void drawSoundList(double posX, double posY) {
		double scale = .5;
		double yOffset = 0;
		for(Object[] soundEntry : soundList) {
			String soundName = (String) soundEntry[0];
			long soundStartTime = (Long) soundEntry[1];
			long soundEndTime = (Long) soundEntry[2];

			double posXOffset = posX;
			double posYOffset = posY + yOffset * 25;
			String text = "Sound: " + soundName;
			RenderUtils.drawScaledText(Main.mc, text, scale, posXOffset, posYOffset, true, 1);
			
			// Duration bar
			float duration = RenderUtils.getDuration(soundEndTime - soundStartTime, ClientUtils.getTimeSince(soundStartTime));
			double barWidth = 80.0;
			double durationWidth = barWidth * duration;
			double durationHeight = 2;
			// The bar starts half its full width left of posX, at posX - 40, and 6 below the text
			// line.
			RenderUtils.drawRectangle(posXOffset-barWidth/2, posYOffset + 6, durationWidth, durationHeight, 255, 255, 255, .25);
			
			yOffset++;
		}
	}
}
