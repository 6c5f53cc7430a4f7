/*
 * Plays one battle track with a timed volume envelope, using static state shared by three calls.
 * Starting creates and plays the sound, saves the RECORDS category volume and records a start
 * time. Each tick works out the elapsed time, scales the volume through fade-in, hold and
 * fade-out, and stops the track once all three durations have passed. Stopping clears the state
 * and restores the saved category volume.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Sounds;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.minecraft.client.audio.SoundCategory;

public class CombatSounds {

	static boolean debug = true;

	static boolean combatEnabled = false;

	// Battle Music
	static String battleMusic = null;
	static Sound battleMusicSound = null;
	static long battleMusicTime = 0;
	static float volumeBefore = 0.5f;
	static SoundCategory soundCategory = SoundCategory.RECORDS;
	static long fadeInTime = 2 * 1000; // Fade-in duration adjust as needed
	static long playTime = 4 * 1000; // Full-volume duration adjust as needed
	static long fadeOutTime = 2 * 1000; // Fade-out duration adjust as needed

	/**
	 * Handles Battle Music
	 */
	public static void battleMusicTick() {

		if (battleMusicSound != null) {

			long timePlaying = BridgeUtils.getTimeSince(battleMusicTime);
			// The whole envelope lasts 2000 + 4000 + 2000 = 8000 ms, and the track ends once that
			// has passed.
			if (timePlaying >= fadeInTime + playTime + fadeOutTime) {
				battleMusicStop();
				return;
			}

			// Calculate the volume based on the elapsed time
			float fadeFactor = 1.0f;

			if (timePlaying <= fadeInTime)
				fadeFactor = (float) timePlaying / (float) fadeInTime;
			else if (timePlaying >= fadeInTime + playTime) {
				// Example: at 7000 ms the factor is 1 - (7000 - 2000 - 4000) / 2000 = 0.5, so the
				// volume becomes 75.
				fadeFactor = 1.0f - (float) (timePlaying - fadeInTime - playTime) / (float) fadeOutTime;
			}

			// Apply the fade effect to the Battle music
			battleMusicSound.volume = 50 + 50 * fadeFactor;
		}
	}

	public static void battleMusicStart() {
		if (!combatEnabled)
			return;

		boolean started = false;

		if (battleMusic == null) {
			String newBattleMusic = "z_android_19-20";

			if (newBattleMusic != null) {
				float volume = 100f;
				String soundType = "dbapollo:battle_" + newBattleMusic;

				Sound sound = SoundUtils.createSound(soundType, volume, 1);
				if (sound != null) {
					String soundToPlay = SoundUtils.convertSound(soundType);

					started = true;
					battleMusic = newBattleMusic;
					battleMusicSound = sound;
					// Saved here so that battleMusicStop can restore it.
					volumeBefore = Main.mc.field_71474_y.func_151438_a(soundCategory);

					if (debug) {
						System.out.println("startBattleMusic: " + battleMusic);
						System.out.println(" - " + sound.resourceLocation.func_110623_a());
					}

					SoundUtils.playSoundDirect(sound, soundToPlay, soundType);
				}
			}
		}

		// When nothing new started, the start time is moved back by fadeInTime, so a call during
		// playback restarts the envelope at full volume in its hold phase.
		battleMusicTime = System.currentTimeMillis() - (started ? 0 : fadeInTime);
	}

	public static void battleMusicStop() {
		if (battleMusicSound != null) {
			if (debug)
				System.out.println("endBattleMusic: " + battleMusic);

			SoundUtils.stopSoundDirect(battleMusicSound);
			battleMusic = null;
			battleMusicSound = null;
			battleMusicTime = 0;
			Main.mc.field_71474_y.func_151439_a(soundCategory, volumeBefore);
		}
	}
}
