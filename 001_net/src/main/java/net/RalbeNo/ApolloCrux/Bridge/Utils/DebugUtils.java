/*
 * Console debug helpers: plain printing, a two-line padded dump of a list, and a time-throttled
 * print. printList copies its input into a new ArrayList and hands it to printListReal, which pads
 * each entry and splits the entries between two labelled lines. debugRateLimit shares one static
 * lastDebugTime across all callers, so a recent message from any caller suppresses the others
 * inside the window.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

import java.util.ArrayList;
import java.util.List;

//Debug Print
public class DebugUtils {

	public static <T> void print(T toPrint)
	{
		System.out.println(toPrint);
	}

	public static void printList(List<?> toPrint)
	{
		// Works on its own copy of the list, so the formatting pass reads a snapshot rather than
		// the caller's list.
		printListReal(new ArrayList<Object>(toPrint));
	}

	/**
	 * Entries whose index is below perLine (the first five) fill the first output line; every
	 * later entry goes on the second, however many there are.
	 */
	static int perLine = 5;
	/**
	 * Minimum width for an entry's text: "abc" (3 chars) gets 5 spaces before the separator, while
	 * text of 8 or more chars gets none.
	 */
	static int spacePerEntry = 8;

	public static void printListReal(List<?> toPrint)
	{
		String printText1 = "";
		String printText2 = "";
		// The first 5 entries go on line 1, the rest on line 2
		for(int entry = 0; entry < toPrint.size(); entry++)
		{
			String variableName = "#"+ entry + ": ";

			//Add Variable
			Object entryText = toPrint.get(entry);

			//Fill in space between each entry
			StringBuilder spacing = new StringBuilder();
			if(entryText.toString().length() < spacePerEntry)
			{
				int spacesToAdd = spacePerEntry - entryText.toString().length();
				for(int space = 0; space < spacesToAdd; space++)
				{
					spacing.append(" ");
				}
			}

			//Set the Lines for properly formatted Print
			if(entry < perLine)
			{
				printText1 = Methods.addToExisting(printText1, entryText+"",spacing + " | ",true);
			}
			else
			{
				printText2 = Methods.addToExisting(printText2, entryText+"",spacing + " | ",true);
			}
		}

		System.out.println("Debug Print:");
		printLine("#1: " + printText1);
		printLine("#2: " + printText2);
	}

	public static void printLine(String printText)
	{
		// An empty string prints nothing.
		if(!printText.isEmpty())
		{
			System.out.println(printText);
		}
	}

	static long rateLimit = 500;
	static long lastDebugTime = 0;

	public static void debugRateLimit(String debug)
	{
		debugRateLimit(debug,rateLimit);
	}
	public static void debugRateLimit(String debug, long time)
	{
		// Only a message that is actually printed updates lastDebugTime, so suppressed calls do
		// not extend the wait.
		if(BridgeUtils.getTimeSince(lastDebugTime) < time) return;
		System.out.println(debug);
		lastDebugTime = System.currentTimeMillis();
	}
}
