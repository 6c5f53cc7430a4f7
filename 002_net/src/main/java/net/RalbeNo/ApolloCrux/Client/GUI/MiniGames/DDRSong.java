package net.RalbeNo.ApolloCrux.Client.GUI.MiniGames;

import java.util.ArrayList;
import java.util.Arrays;

public class DDRSong {

	String songTitle;
	long songDuration; //set on notes finished
	ArrayList<Object[]> songNotes = new ArrayList<>();

	DDRSong(String title, Object[]... notes) {
		songTitle = title;
		songNotes.addAll(Arrays.asList(notes));

		// The notes, built as arguments first, set runningTime; this takes it as the song length
		// and resets it.
		songDuration = runningTime;
		runningTime = 0;
	}

	static long runningTime = 0;
	static Object[] note(int arrow, long time) { //time in milliseconds
		// Stores arrow, delta and cumulative time: deltas 500 and 250 give 500 and 750.
		return new Object[] {arrow, time, runningTime+=time};
	}

	static Object[] note(int arrow, double seconds) {
		long time = (long) (seconds*1000d);
		// Converts seconds to milliseconds and adds to the running time: 1.5 stores a delta of 1500.
		return new Object[] {arrow, time, runningTime+=time};
	}

}
