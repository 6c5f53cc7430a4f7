/*
 * Runs a four-lane arrow rhythm mini-game as a screen. Song, score and per-lane note state are
 * static, so the static ddrTick can advance the song clock, spawn notes from songNoteList into the
 * lane lists and expire notes that were never hit. Each screen instance keeps only its own opening
 * and closing animation timers. Key presses call hitNote, which checks lane notes oldest first and
 * scores the first one inside a timing window, and the draw method renders lanes, falling notes,
 * press effects, score and combo from the same static fields. stopSong starts the closing
 * animation, which calls sendResults to switch to the result table and report difficulty, score
 * and max combo to the server; ddrTick only advances a song after startSong has set songPlaying
 * and currentSong and filled songNoteList.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.MiniGames;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Song and score fields are static and shared by every instance; the animation fields declared
 * near the end are per instance.
 */
public class DanceDanceRitual extends GuiScreen
{
	static boolean debug = false;
	/**
	 * When set, startSong multiplies speedFactor by SUBEvents.getTV(0).
	 */
	static boolean testingMode = false;

	/**
	 * One row per difficulty, chosen as hitWindows[difficulty-1]. hitNote adds the columns from
	 * the right and halves the sum, so the 1.0x row gives supreme within ±60 ms (120/2), grand
	 * within ±110 ms ((100+120)/2), disciple within ±150 ms and old within ±180 ms of the target.
	 */
	static long[][] hitWindows = {
		{90, 150, 180, 210}, //0.4x
		{90, 120, 150, 180}, //0.6x
		{60, 100, 120, 140}, //0.8x
		{60, 80, 100, 120}, //1.0x
	};

	/**
	 * Indexed by hitGrade-1, so an old hit adds no score but still extends the combo and counts in
	 * scoreByGrade.
	 */
	static int[] gradeScore = {0, 2, 3, 5}; //old, disciple, grand, supreme
	/**
	 * Per difficulty, this is both the share of the song's notes that startSong keeps and the
	 * divisor ddrTick applies to note times; at 0.4 only 40% of the notes play and a note at 1000
	 * ms spawns at 2500 ms.
	 */
	static double[] difficultyMode = {0.4, 0.6, 0.8, 1.0};

	static long pressTime = 150; //time before allowing another press (prevent spam)
	static long animationTime = 350; //between hitting a note and fading the animation
	/**
	 * A miss moves the lane's press timestamp forward by this amount, so the key handler's lockout
	 * for that lane grows from 150 to 275 ms.
	 */
	static long missTime = 125; //added to the press time on a missed note
	/**
	 * ddrTick removes a lane note once it is older than this and resets the combo; the draw loop
	 * fades it out over the last 500 ms (arrowTime-hitTime).
	 */
	static long arrowTime = 1500; //time between new arrows and missing a note
	/**
	 * startSong adds this to songDuration, and ddrTick marks the song as ending endTime before
	 * songDuration and may stop it endTime after.
	 */
	static long endTime = arrowTime; //time after the song's notes before ending the song
	/**
	 * A note rises for this long before reaching its receptor; hitNote grades presses against
	 * hitTime+25 ms after spawn.
	 */
	static long hitTime = 1000; //time between new arrows and hitting a note
	/**
	 * The pulse restarts every tempoTime/speedFactor ms, e.g. every 1250 ms at 0.4x.
	 */
	static long tempoTime = 500; //time between new tempo arrow circles
	/**
	 * Closing runs the fade, slice, hold and result phases back to back (3500 ms in all); opening
	 * runs only fade and slice (2000 ms).
	 */
	static long fadeAnim = 500; //fade animation
	static long sliceAnim = 1500; //length of slice animation
	static long holdAnim = 500; //length of slice animation hold after full view
	static long resultAnim = 1000; //result animation

	//Song Specific
	static DDRSong currentSong = null;
	/**
	 * Gates hitNote and the song branch of ddrTick; set by startSong, cleared by stopSong.
	 */
	static boolean songPlaying = false;
	/**
	 * Set by ddrTick near the end of the notes; while set, tempo resets stop and the keys neither
	 * change difficulty nor start a song. Cleared by startSong and sendResults.
	 */
	static boolean songEnding = false;
	/**
	 * Set by sendResults and cleared by startSong and stopSong; it hides the playfield, shows the
	 * result table and makes the action key call closeResults.
	 */
	static boolean resultScreen = false;
	/**
	 * Song clock in seconds; ddrTick adds 0.025 per call, so it matches real time only if ddrTick
	 * runs 40 times a second.
	 */
	static double currentTime = 0;
	/**
	 * In seconds with endTime already added; it stays 0 until the first song, which hides the time
	 * bar.
	 */
	static double songDuration = 0;
	/**
	 * Clamped to 1..4 wherever it changes; subtract one to index hitWindows, difficultyMode and
	 * the grades sheet.
	 */
	static int difficulty = 2; //1-4
	static double speedFactor = 1;
	/**
	 * Index of the next entry in songNoteList to spawn.
	 */
	static int currentNote = 0;
	/**
	 * Number of notes actually played after the difficulty cut; getScore uses it for the maximum
	 * score.
	 */
	static int songNotes = 0;
	static int totalNotes = 0;
	/**
	 * Each entry is read as [0] an Integer lane and [2] a Long time in ms; startSong clears and
	 * refills it on every start.
	 */
	static ArrayList<Object[]> songNoteList = new ArrayList<Object[]>();

	//Score
	static int score = 0;
	/**
	 * Counts consecutive graded hits; a miss in hitNote or an expired note in ddrTick resets it.
	 */
	static int combo = 0;
	static int maxCombo = 0;
	/**
	 * Hit counts per grade, at index hitGrade-1 (old, disciple, grand, supreme), shown as the
	 * first four result rows.
	 */
	static int[] scoreByGrade = {0, 0, 0, 0};

	/**
	 * The only song here, and startSong always loads it. Directions follow the lane numbering used
	 * throughout: 1 left, 2 down, 3 up, 4 right.
	 */
	static DDRSong songDemo = new DDRSong("demo", //DDRSong.note(dir, time)
		DDRSong.note(4, 500),
		DDRSong.note(3, 500),
		DDRSong.note(2, 500),
		DDRSong.note(1, 500),
		DDRSong.note(4, 500),
		DDRSong.note(2, 1000),
		DDRSong.note(4, 500),
		DDRSong.note(1, 250),
		DDRSong.note(3, 250),
		DDRSong.note(2, 750),
		DDRSong.note(1, 1250),
		DDRSong.note(4, 0),
		DDRSong.note(4, 750),
		DDRSong.note(3, 250),
		DDRSong.note(2, 250),
		DDRSong.note(1, 250),
		DDRSong.note(2, 250),
		DDRSong.note(1, 500),
		DDRSong.note(3, 250),
		DDRSong.note(1, 250),
		DDRSong.note(4, 500),
		DDRSong.note(2, 250),
		DDRSong.note(2, 500),
		DDRSong.note(4, 250),
		DDRSong.note(3, 250),
		DDRSong.note(4, 250),
		DDRSong.note(1, 500),
		DDRSong.note(3, 500),
		DDRSong.note(2, 250),
		DDRSong.note(3, 250),
		DDRSong.note(1, 500),
		DDRSong.note(4, 500),
		DDRSong.note(4, 250),
		DDRSong.note(3, 250),
		DDRSong.note(2, 250),
		DDRSong.note(3, 250),
		DDRSong.note(4, 500),
		DDRSong.note(2, 250),
		DDRSong.note(4, 500),
		DDRSong.note(1, 250),
		DDRSong.note(2, 250),
		DDRSong.note(3, 250),
		DDRSong.note(2, 500),
		DDRSong.note(3, 250),
		DDRSong.note(4, 250),
		DDRSong.note(1, 250),
		DDRSong.note(3, 250),
		DDRSong.note(2, 250),
		DDRSong.note(3, 250),
		DDRSong.note(1, 500),
		DDRSong.note(2, 250),
		DDRSong.note(1, 500),
		DDRSong.note(3, 250),
		DDRSong.note(1, 250),
		DDRSong.note(4, 250),
		DDRSong.note(2, 250),
		DDRSong.note(3, 250),
		DDRSong.note(2, 250),
		DDRSong.note(4, 250),
		DDRSong.note(3, 250),
		DDRSong.note(2, 250),
		DDRSong.note(1, 250),
		DDRSong.note(4, 250),
		DDRSong.note(2, 250),
		DDRSong.note(3, 250),
		DDRSong.note(1, 250),
		DDRSong.note(4, 250),
		DDRSong.note(2, 250),
		DDRSong.note(1, 500),
		DDRSong.note(4, 0),
		DDRSong.note(1, 500),
		DDRSong.note(2, 0),
		DDRSong.note(2, 500),
		DDRSong.note(3, 0),
		DDRSong.note(3, 500),
		DDRSong.note(4, 0),
		DDRSong.note(1, 500),
		DDRSong.note(4, 250),
		DDRSong.note(2, 125),
		DDRSong.note(4, 125),
		DDRSong.note(1, 375),
		DDRSong.note(3, 125),
		DDRSong.note(1, 250),
		DDRSong.note(4, 250),
		DDRSong.note(3, 375),
		DDRSong.note(2, 125),
		DDRSong.note(3, 250),
		DDRSong.note(4, 500),
		DDRSong.note(2, 250),
		DDRSong.note(3, 250),
		DDRSong.note(1, 500),
		DDRSong.note(2, 250),
		DDRSong.note(3, 250),
		DDRSong.note(4, 500),
		DDRSong.note(2, 250),
		DDRSong.note(3, 250),
		DDRSong.note(1, 250),
		DDRSong.note(4, 500),
		DDRSong.note(3, 250),
		DDRSong.note(2, 250),
		DDRSong.note(1, 375),
		DDRSong.note(4, 125),
		DDRSong.note(1, 250),
		DDRSong.note(2, 250),
		DDRSong.note(1, 250),
		DDRSong.note(4, 250),
		DDRSong.note(1, 250),
		DDRSong.note(3, 250),
		DDRSong.note(2, 250),
		DDRSong.note(4, 250),
		DDRSong.note(2, 250),
		DDRSong.note(3, 250),
		DDRSong.note(1, 500),
		DDRSong.note(2, 250),
		DDRSong.note(3, 125),
		DDRSong.note(2, 125),
		DDRSong.note(1, 500),
		DDRSong.note(4, 250),
		DDRSong.note(2, 250),
		DDRSong.note(4, 250),
		DDRSong.note(2, 125),
		DDRSong.note(4, 250),
		DDRSong.note(3, 250),
		DDRSong.note(2, 250),
		DDRSong.note(1, 125),
		DDRSong.note(3, 250),
		DDRSong.note(2, 250),
		DDRSong.note(4, 250),
		DDRSong.note(3, 375),
		DDRSong.note(4, 0),
		DDRSong.note(1, 375),
		DDRSong.note(1, 375),
		DDRSong.note(2, 0),
		DDRSong.note(2, 375),
		DDRSong.note(3, 0),
		DDRSong.note(4, 750),
		DDRSong.note(2, 250),
		DDRSong.note(4, 250),
		DDRSong.note(1, 250),
		DDRSong.note(3, 250),
		DDRSong.note(2, 250),
		DDRSong.note(4, 250),
		DDRSong.note(1, 250),
		DDRSong.note(4, 500),
		DDRSong.note(1, 250),
		DDRSong.note(4, 0),
		DDRSong.note(3, 500),
		DDRSong.note(2, 250),
		DDRSong.note(2, 250),
		DDRSong.note(3, 0),
		DDRSong.note(1, 500),
		DDRSong.note(4, 250),
		DDRSong.note(2, 250),
		DDRSong.note(4, 0),
		DDRSong.note(1, 750),
		DDRSong.note(2, 250),
		DDRSong.note(3, 250),
		DDRSong.note(4, 250),
		DDRSong.note(1, 750),
		DDRSong.note(2, 250),
		DDRSong.note(3, 750),
		DDRSong.note(2, 250),
		DDRSong.note(1, 1000),
		DDRSong.note(3, 250),
		DDRSong.note(2, 250),
		DDRSong.note(4, 250),
		DDRSong.note(2, 250),
		DDRSong.note(4, 750),
		DDRSong.note(3, 250),
		DDRSong.note(2, 500),
		DDRSong.note(3, 250),
		DDRSong.note(4, 250),
		DDRSong.note(1, 375),
		DDRSong.note(3, 375),
		DDRSong.note(1, 500),
		DDRSong.note(2, 375),
		DDRSong.note(3, 375),
		DDRSong.note(4, 750),
		DDRSong.note(1, 250),
		DDRSong.note(4, 250),
		DDRSong.note(1, 250),
		DDRSong.note(2, 250),
		DDRSong.note(3, 250),
		DDRSong.note(4, 375),
		DDRSong.note(2, 250),
		DDRSong.note(3, 125),
		DDRSong.note(1, 500),
		DDRSong.note(1, 500),
		DDRSong.note(4, 0)
	);

	/**
	 * Centers the layout and starts the opening fade and slice from now; drawAnimation clears both
	 * flags as they finish, and the logo and playfield stay hidden until the fade ends.
	 */
	@Override
	public void func_73866_w_() //init
	{
		guiX = field_146294_l/2D;
		guiY = field_146295_m/2D;
		openTime = System.currentTimeMillis();
		isOpeningSlice = true;
		isOpeningFade = true;
	}

	/**
	 * Resets score and progress, loads songDemo, and derives speed and note count from the current
	 * difficulty; the key handler calls it only when nothing is playing, ending or closing.
	 */
	static void startSong()
	{
		songPlaying = true;
		resultScreen = false;
		songEnding = false;
		currentSong = songDemo;
		maxCombo = 0;
		combo = 0;
		score = 0;
		currentNote = 0;
		currentTime = 0;
		scoreByGrade = new int[]{0, 0, 0, 0};
		songDuration = currentSong.songDuration;
		// Converts to seconds with endTime added, so a 60000 ms song gives about 61.5, matching
		// the units of currentTime.
		songDuration = BridgeUtils.round(1000, (songDuration+endTime)/1000D);
		double testingFactor = (testingMode ? SUBEvents.getTV(0).doubleValue() : 1D);
		speedFactor = difficultyMode[difficulty-1]*testingFactor;
		totalNotes = currentSong.songNotes.size();
		// The cast truncates: 200 notes at 0.6x keep the first 120, so easier modes play a shorter
		// prefix of the same chart.
		int noteLimit = (int)(speedFactor*totalNotes);
		songNoteList.clear(); //song list
		for(int i=0; i<noteLimit; i++) songNoteList.add(currentSong.songNotes.get(i));
		songNotes = songNoteList.size();
		// Puts the first pulse hitTime-245 ms in the future; until then its elapsed time is
		// negative, so the ring is not drawn and ddrTick does not reset it.
		tempo = System.currentTimeMillis()+hitTime-(50+195); //tempo first click time
		if(debug) System.out.println("startSong: "+currentSong.songTitle+" duration: "+songDuration+" notes: "+songNotes+" ("+noteLimit+") / "+totalNotes);
	}

	@Override
	public void func_146281_b() //onGuiClosed
	{
		stopSong(); //stop song
	}

	/**
	 * Clears play state and, when field_71462_r holds a DanceDanceRitual, starts that screen's
	 * closing animation; the results phase of that animation calls sendResults, which is what
	 * shows the results. The lane note lists are left as they are.
	 */
	static void stopSong()
	{
		if(debug) System.out.println("stopSong");
		resultScreen = false;
		songPlaying = false;
		currentSong = null;
		if(Main.mc.field_71462_r instanceof DanceDanceRitual)
		{
			DanceDanceRitual danceDanceRitual = (DanceDanceRitual)Main.mc.field_71462_r;
			danceDanceRitual.closeTime = System.currentTimeMillis();
			danceDanceRitual.isClosingSlice = true;
			danceDanceRitual.isClosingFade = true;
		}
	}

	static void closeResults()
	{
		Main.mc.field_71439_g.func_71053_j();
	}

	/**
	 * Scales the raw score to a 0..1000000 range against every kept note graded supreme: with 100
	 * notes the maximum is 500, so a raw 250 gives 500000. With songNotes and score both 0,
	 * 0.0/0.0 is NaN and the int cast yields 0.
	 */
	static int getScore(int score)
	{
		int maxScore = songNotes*gradeScore[3];
		return (int)(((double)score / (double)maxScore) * 1000000D);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float ticks) //drawScreen
	{
		double size = 256;
		GL11.glPushMatrix();
		GLUtils.glBlendAlpha();
		OnScreen.drawVignette(field_146294_l, field_146295_m);

		//logo
		if(isOpeningFade) {}
		else
		{
			// The logo is hidden during the opening fade and centered on guiX, at 15% height on
			// the result screen and 25% otherwise.
			double logoScale = 0.75D;
			double posX = guiX-((size*logoScale)/2D);
			double posY = (field_146295_m*(resultScreen ? 0.15D : 0.25D))-((size*logoScale)/2D);
			GLUtils.glColor4f(0xFFFFFF, 1F);
			RenderUtils.bindTexture("dbapollo:textures/gui/menus/ddr/logo.png");
			RenderUtils.drawTexturedModalRect(posX, posY, 0, 0, 0, size, size, 0, logoScale, 1D, 0D, 0D, 0D);
		}

		//playfield
		if(isOpeningFade || resultScreen || isClosingFade || isClosingSlice) {}
		else
		{
			//time bar
			if(songDuration != 0)
			{
				double durationHeight = 6D;
				// Fraction of song time elapsed, drawn as a bar along the bottom edge.
				double playRatio = currentTime/songDuration;
				RenderUtils.drawRectangle(0, field_146295_m-durationHeight, field_146294_l, durationHeight, 0, 0.5D); //duration
				RenderUtils.drawRectangle(0, field_146295_m-durationHeight, playRatio*field_146294_l, durationHeight, 0xF54EFF, 0.4F); //playback
			}

			double arrowScale = 0.15D;
			double gap = 20D;
			for(int arrow=1; arrow<=4; arrow++)
			{
				// Each lane is 38.4 px wide (256*0.15) and steps 70.4 px, starting 116.8 px left
				// of guiX, so the lanes sit at guiX-116.8, -46.4, +24 and +94.4.
				double arrowX = (guiX-(2D*((size*arrowScale)+gap)))+((arrow-1)*((size*arrowScale)+32D)); //gap is 32
				double arrowY = (guiY-((size*arrowScale)/2D));

				//fall path
				double minPosY = field_146295_m*0.1D;
				// Notes start maxPosY below the receptor, and the miss slide lifts them up to
				// minPosY past it.
				double maxPosY = (field_146295_m*0.6D)-((size*arrowScale)/2D);
				double laneWidth = 16D;
				RenderUtils.drawGradient(arrowX+((size*arrowScale)/2D)-(laneWidth/2D), arrowY+((size*arrowScale)/2D), laneWidth, field_146295_m*0.55D, 0, 0xF54EFF, 0.15F, true, false);

				//default
				drawArrow(arrowX, arrowY, arrowScale, arrow, 0, 0xFFFFFF, 1F);

				//tempo
				long tempoTimeSince = ClientUtils.getTimeSince(tempo);
				// The pulse ring grows and fades only inside the current tempo period.
				if(tempoTimeSince >= 0 && tempoTimeSince <= tempoTime/speedFactor)
				{
					double pressRatio = (double)tempoTimeSince/(double)tempoTime;
					pressRatio /= speedFactor;
					double pressScale = pressRatio*0.02D;
					double pressX = arrowX-((size*pressScale)/2D);
					double pressY = arrowY-((size*pressScale)/2D);
					drawArrow(pressX, pressY, arrowScale+pressScale, arrow, 3, 0x666666, (float)(0.6D-(pressRatio*0.5D)));
				}

				//pressed animation
				long arrowPress = (arrow == 1 ? leftPress : arrow == 2 ? downPress : arrow == 3 ? upPress : rightPress);
				// The press effect runs for animationTime after the lane's last press, tinted by
				// the grade hitNote stored; ddrTick resets that grade to 0 after the same span.
				long timeSince = ClientUtils.getTimeSince(arrowPress);
				if(timeSince <= animationTime)
				{
					double pressRatio = (double)timeSince/(double)animationTime;
					double pressScale = pressRatio*0.04D;
					double pressX = arrowX-((size*pressScale)/2D);
					double pressY = arrowY-((size*pressScale)/2D);
					int hitGrade = (arrow == 1 ? leftGrade : arrow == 2 ? downGrade : arrow == 3 ? upGrade : rightGrade);
					int color = (hitGrade == 4 ? 0xF54EFF :
								hitGrade == 3 ? 0x43FF79 :
								hitGrade == 2 ? 0xFCFF59 :
								hitGrade == 1 ? 0x7766FF :
								0xFFFFFF
								);
					drawArrow(pressX, pressY, arrowScale+pressScale, arrow, 2, color, (float)(1D-pressRatio));

					if(hitGrade > 0)
					{
						RenderUtils.bindTexture("dbapollo:textures/gui/menus/ddr/grades.png");
						GLUtils.glColor4f(0xFFFFFF, (float)(1D-pressRatio));
						// Grade labels use the same grades.png rows as drawGrade, row hitGrade-1,
						// so a supreme hit shows the same row as difficulty 4.
						RenderUtils.drawTexturedModalRect(pressX, pressY-32, 0, 0, (hitGrade-1)*64, size, 64D, 0, 0.5D, 1D, 0D, 0D, 0D);
					}
				}

				@SuppressWarnings("BoxingBoxedValue")
				ArrayList<Long> arrowArray = (arrow == 1 ? leftNotes : arrow == 2 ? downNotes : arrow == 3 ? upNotes : rightNotes);
				//note
				for(long time : arrowArray)
				{
					timeSince = ClientUtils.getTimeSince(time);
					// hitRatio climbs from 0 to 1 over hitTime, moving the note from maxPosY below
					// the receptor up to it; a note 500 ms old sits halfway.
					double hitRatio = Math.min(1, (double)timeSince/(double)hitTime);
					double slideY = arrowY+((1D-hitRatio)*maxPosY);
					int color = 0xFFFFFF;
					double opacity = 1D;

					if(timeSince > hitTime) //miss slide
					{
						// Past hitTime the note keeps rising by up to minPosY and fades out over
						// the remaining 500 ms before ddrTick removes it.
						double missRatio = Math.min(1, (double)(timeSince-hitTime)/(double)(arrowTime-hitTime));
						slideY -= (missRatio*minPosY); //up
						color = 0x666666; //grey
						opacity = (1D-missRatio); //fade
					}

					drawArrow(arrowX, slideY, arrowScale, arrow, 1, color, (float)opacity);
				}
			}

			//score
			GLUtils.glColor4f(0xFFFFFF, 1F);
			double scoreScale = 0.75D;
			double scoreX = (field_146294_l/2D)-240;
			double scoreY = (field_146295_m/2D)-37;
			// The score shows only while a song is loaded, padded to seven digits.
			if(currentSong != null)
			{
				drawNumbers(scoreX, scoreY, scoreScale, getScore(score), true); //score numbers
				RenderUtils.bindTexture("dbapollo:textures/gui/menus/ddr/numbers.png");
				RenderUtils.drawTexturedModalRect(scoreX+20, scoreY+5, 0, 0, 64, 128, 32, 0, 0.75D, 1D, 0D, 0D, 0D);
			}

			//difficulty (before song)
			double gradeScale = (!songPlaying ? 0.45D : 0.3D);
			// Before a song the difficulty label is larger and centered above the prompt text;
			// during play it sits left of the score.
			double difficultyX = (!songPlaying ? (field_146294_l/2D)-(256D*gradeScale/2D)+8D : scoreX-50D);
			double difficultyY = (!songPlaying ? (field_146295_m/2D)-(64D*gradeScale/2D)-40D : scoreY+6);
			drawGrade(difficultyX, difficultyY, gradeScale, difficulty-1); //difficulty value

			if(!songPlaying && !songEnding && !resultScreen)
			{
				// Cleared on each idle frame and set again only while the pointer is over an
				// active arrow; the mouse handler reads it to step the difficulty.
				buttonHover = 0;
				arrowScale = 0.1D;

				//-
				double arrowX = difficultyX-(256D*arrowScale)+9D;
				double arrowY = difficultyY+3D;

				// The blank arrow always draws; the lit, clickable layer is added only when the
				// difficulty can still move that way, so no hover is possible at a limit.
				for(int type=0; type<(difficulty > 1 ? 2 : 1); type++) //darkest to light
				{
					drawArrow(arrowX, arrowY, arrowScale, 1, type, 0xFFFFFF, 1F);

					if(type == 1) //click
					{
						// The 24 px hit box roughly matches the 25.6 px arrow (256*0.1).
						boolean isHovering = ((mouseX >= arrowX) && (mouseX <= arrowX+24)) && ((mouseY >= arrowY) && (mouseY <= arrowY+24));
						if(isHovering)
						{
							drawArrow(arrowX, arrowY, arrowScale, 1, 2, 0xFFFFFF, 1F); //pressed
							buttonHover = 1; //click
						}
					}
				}

				//+
				arrowX = difficultyX+(256D*gradeScale)-9D;

				for(int type=0; type<(difficulty < 4 ? 2 : 1); type++) //darkest to light
				{
					drawArrow(arrowX, arrowY, arrowScale, 4, type, 0xFFFFFF, 1F);

					if(type == 1) //click
					{
						boolean isHovering = ((mouseX >= arrowX) && (mouseX <= arrowX+24)) && ((mouseY >= arrowY) && (mouseY <= arrowY+24));
						if(isHovering)
						{
							drawArrow(arrowX, arrowY, arrowScale, 4, 2, 0xFFFFFF, 1F); //pressed
							buttonHover = 2; //click
						}
					}
				}

				//text left and right
				String text = EnumChatFormatting.AQUA+"Use Left or Right Arrow to change Difficulty!";
				RenderUtils.drawScaledText(Main.mc, text, 0.85D, (field_146294_l/2D)+10D, (field_146295_m/2D)+20D, true, 1, 0);

				//text arrows
				text = EnumChatFormatting.GRAY+"Arrows Keys or WASD can be used to Play!";
				RenderUtils.drawScaledText(Main.mc, text, 0.85D, (field_146294_l/2D)+10D, (field_146295_m/2D)+32D, true, 1, 0);

				//text play
				text = EnumChatFormatting.LIGHT_PURPLE+"Press Down Arrow to start!";
				RenderUtils.drawScaledText(Main.mc, text, 1.3D, (field_146294_l/2D)+10D, (field_146295_m/2D)+45D, true, 1, 0);
			}

			if(combo > 0)
			{
				//combo
				double comboScale = 1D;
				double comboX = (field_146294_l/2D)+170;
				double comboY = (field_146295_m/2D)-37;
				// drawNumbers returns the x of its last digit, so the label that follows lands
				// just right of the combo count.
				comboX = drawNumbers(comboX, comboY, comboScale, combo, false); //combo numbers
				RenderUtils.bindTexture("dbapollo:textures/gui/menus/ddr/numbers.png");
				RenderUtils.drawTexturedModalRect(comboX+20, comboY, 0, 0, 96, 128, 32, 0, 0.75D, 1D, 0D, 0D, 0D);
			}
		}

		//result
		if(resultScreen)
		{
			double scale = 1D;
			RenderUtils.bindTexture("dbapollo:textures/gui/menus/ddr/numbers.png");
			RenderUtils.drawTexturedModalRect(guiX-((128D*scale)/2D), (guiY*0.7D)-((32D*scale)/2D), 0, 0, 160, 128, 32, 0, scale, 1D, 0D, 0D, 0D);

			double running = 0;
			// The loop variable shadows the static difficulty field, so inside the loop it is a
			// row index: rows 0-3 are grade counts, row 4 is maxCombo and row 5 is the scaled
			// score.
			for(int difficulty=0; difficulty<(difficultyMode.length+2); difficulty++) //go down by 21
			{
				int result = (difficulty < difficultyMode.length ? scoreByGrade[difficulty] : (difficulty == difficultyMode.length ? maxCombo : getScore(score))); //score (also maxCombo)

				//ranks
				double gradeScale = 0.35D;
				double resultX = (field_146294_l/2D)-(256D*gradeScale/2D)-55D;
				double resultY = (field_146295_m/2D)-(64D*gradeScale/2D)+running;
				RenderUtils.drawRectangleDouble(0, resultY+3, field_146294_l, 16, 0, 0.75D);
				if(difficulty < difficultyMode.length) drawGrade(resultX, resultY, gradeScale, difficulty); //rank
				else
				{
					//maxCombo
					scale = 0.55D;
					resultX = (field_146294_l/2D)-(128D*scale/2D)-55D;
					resultY = (field_146295_m/2D)-(32D*scale/2D)+running;
					RenderUtils.bindTexture("dbapollo:textures/gui/menus/ddr/numbers.png");
					// The maxCombo row reuses the label drawn beside the combo counter, and the
					// score row reuses the one beside the score.
					RenderUtils.drawTexturedModalRect(resultX, resultY, 0, 0, (difficulty == difficultyMode.length) ? 96 : 64, 128, 32, 0, scale, 1D, 0D, 0D, 0D);
				}

				//numbers
				resultX = (field_146294_l/2D)+30D;
				resultY = (field_146295_m/2D)+running;
				drawNumbers(resultX, resultY, 0.5D, result, (difficulty == difficultyMode.length+1)); //score row uses score padding

				// Row spacing is 21 after the first three rows and 28 after the rest, which puts
				// the rows at 0, 21, 42, 63, 91 and 119.
				if(difficulty < difficultyMode.length+2) running += ((difficulty < difficultyMode.length-1) ? 21D : 28D);
			}

			//text close
			String text = EnumChatFormatting.LIGHT_PURPLE+"Press Down Arrow to exit!";
			RenderUtils.drawScaledText(Main.mc, text, 1.3D, field_146294_l/2D, (field_146295_m/2D)+140, true, 1, 0);
		}

		// Drawn last so the fade and slice cover everything else; each call returns at once when
		// its flags are clear.
		drawAnimation(true);
		drawAnimation(false);
		GLUtils.glBlendAlphaPop();
		GL11.glPopMatrix();
	}

	/**
	 * Advances the opening or closing sequence from the time since openTime or closeTime and
	 * clears its flags as phases end, so it progresses only while the screen is drawn.
	 */
	void drawAnimation(boolean isOpening)
	{
		if(isOpening && !isOpeningFade && !isOpeningSlice) return;
		if(!isOpening && !isClosingFade && !isClosingSlice) return;
		long timeSince = ClientUtils.getTimeSince(isOpening ? openTime : closeTime);
		double clearRatio = -1D;

		// The fade darkens the screen from clear to black over fadeAnim.
		if(timeSince < fadeAnim) //fade
		{
			double openRatio = (double)timeSince/(double)fadeAnim; //progress to fade
			RenderUtils.drawRectangle(0, 0, field_146294_l, field_146295_m, 0, openRatio);
		}
		else if(timeSince < (fadeAnim+sliceAnim)) //slice
		{
			// Clearing the fade flag here is what lets the logo and playfield draw under the bars
			// when opening.
			if(isOpening) isOpeningFade = false;
			else isClosingFade = false;
			// The ratio overshoots to 1.2 so the bars finish before the phase ends; closing runs
			// it backwards from 1 to -0.2.
			double animRatio = (double)(timeSince-fadeAnim)/(double)sliceAnim*1.2D;
			if(!isOpening) animRatio = (1D-animRatio);
			// Bars stay opaque up to 0.55 and then fade linearly; for example, 0.775 gives 0.5.
			double opacity = (animRatio >= 0.55D ? (1D-animRatio)/(1D-0.55D) : 1D);
			int barCount = 15;
			for(int bar=0; bar<barCount; bar++)
			{
				// The fifteen strips alternate sides: even strips slide off to the right and odd
				// strips shrink toward the left. Pairs mirrored around strip 7 take an extra
				// offset of 0 to 3 times twice the strip height, so the edge forms a chevron.
				boolean leftFirst = (bar == 1 || bar == 13);
				boolean leftSecond = (bar == 3 || bar == 11);
				boolean leftThird = (bar == 5 || bar == 9);
				boolean leftFourth = (bar == 7);
				boolean rightFirst = (bar == 0 || bar == 14);
				boolean rightSecond = (bar == 2 || bar == 12);
				boolean rightThird = (bar == 4 || bar == 10);
				boolean rightFourth = (bar == 6 || bar == 8);
				boolean isRight = (bar%2 == 0);

				double barWidth = field_146294_l;
				double barHeight = (double)field_146295_m/(double)barCount;
				double offsetX = (barHeight*2D)*((leftSecond || rightSecond) ? 1 : (leftThird || rightThird) ? 2 : (leftFourth || rightFourth) ? 3 : 0);
				double barX = (isRight ? (barWidth*animRatio)+offsetX : 0);
				barWidth = (barWidth*(1D-animRatio))-(isRight ? 0 : offsetX);
				RenderUtils.drawRectangle(barX, barHeight*bar, barWidth, barHeight, 0, opacity);
			}

			// While closing, the centre sprite fades in as animRatio falls below 0.4 and is fully
			// opaque at 0 and below.
			if(animRatio <= 0.4D)
			{
				clearRatio = Math.max(0D, ((animRatio/0.4D)));
			}
		}
		else if(!isOpening && timeSince < (fadeAnim+sliceAnim+holdAnim+resultAnim)) //results
		{
			// Runs on every frame of this phase; sendResults sends only once because it checks
			// resultScreen.
			sendResults(); //results
			// Holds black for holdAnim, then fades the overlay and the centre sprite out over
			// resultAnim, revealing the result table.
			if(timeSince >= (fadeAnim+sliceAnim+holdAnim))
				clearRatio = (double)(timeSince-fadeAnim-sliceAnim-holdAnim)/(double)(resultAnim);
			else
				clearRatio = 0D;
			RenderUtils.drawRectangle(0, 0, field_146294_l, field_146295_m, 0, 1D-clearRatio);
		}
		else if(isOpening) isOpeningSlice = isOpeningFade = false;
		else isClosingSlice = isClosingFade = false;

		// clearRatio stays -1 outside the phases that set it, so the sprite is skipped.
		if(!isOpening && clearRatio != -1D)
		{
			GLUtils.glColor4f(0xFFFFFF, 1F-(float)clearRatio);
			double scale = 1.25D;
			RenderUtils.bindTexture("dbapollo:textures/gui/menus/ddr/numbers.png");
			RenderUtils.drawTexturedModalRect(guiX-((128D*scale)/2D), guiY-((32D*scale)/2D), 0, 0, 128, 128, 32, 0, scale, 1D, 0D, 0D, 0D);
		}
	}

	void drawGrade(double difficultyX, double difficultyY, double gradeScale, int difficulty)
	{
		RenderUtils.bindTexture("dbapollo:textures/gui/menus/ddr/grades.png");
		// Each grades.png row is 64 px tall; the same rows serve difficulty labels and hit grades.
		RenderUtils.drawTexturedModalRect(difficultyX, difficultyY, 0, 0, difficulty*64, 256, 64, 0, gradeScale, 1D, 0D, 0D, 0D);
	}

	void drawArrow(double posX, double posY, double scale, int arrow, int type, int color, float opacity)
	{
		double size = 256;
		// Lane 3 draws the texture unrotated, and the others turn it in 90° steps.
		double rotate = (arrow == 1 ? 270D : arrow == 2 ? 180D : arrow == 3 ? 0D : 90D);
		// type picks the sprite: 0 blank, 1 note, 2 pressed, 3 tempo.
		RenderUtils.bindTexture("dbapollo:textures/gui/menus/ddr/arrow"+(type == 1 ? "" : type == 2 ? "Press" : type == 3 ? "Tempo" : "Blank")+".png");
		GLUtils.glColor4f(color, opacity);
		RenderUtils.drawTexturedModalRect(posX, posY, 0, 0, 0, size, size, 0, scale, 1D, 0D, 0D, rotate);
	}

	/**
	 * Draws number centered on posX and posY in 32 px digit cells and returns the x of the last
	 * digit.
	 */
	double drawNumbers(double posX, double posY, double scale, int number, boolean isScore)
	{
		String numberString = number+"";

		//zero padding
		int zeroPadding = (isScore ? 7 : 3) - numberString.length();
		// Pads with zeros to seven digits for scores or three otherwise; longer numbers are drawn
		// as they are.
		for(int i=0; i<zeroPadding; i++) numberString = "0"+numberString;

		//centering
		posX -= ((32D*numberString.length()*scale)/2D);
		posY -= ((32D*scale)/2D);

		//loop through
		for(int i=0; i<numberString.length(); i++)
		{
			// Subtracting 48 turns an ASCII digit into its value.
			int num = (int)(numberString.charAt(i))-48;
			// Digits advance 26 px per cell while each cell is 32 px wide, so neighbours overlap
			// slightly. A zero at or before the padding count is dimmed: 005 dims its first two
			// digits, and 0 padded to 000 dims all three.
			posX += (26D*scale); //draw

			//extra offset when the number starts with 1
			drawNumber(posX+(((i == 0 && num == 1) ? 5 : 0)*scale), posY, scale, num, (num == 0 && i <= zeroPadding));
		}

		return posX;
	}

	void drawNumber(double posX, double posY, double scale, int number, boolean isDark)
	{
		double size = 32;
		// numbers.png holds digits 0-7 in the first row and 8-9 at the start of the second, so 9
		// maps to the cell at 32,32.
		int u = (number >= 8 ? (number-8) : number); //column
		int v = (number >= 8 ? 1 : 0); //row

		//color - darkness or light related
		GLUtils.glColor4f((isDark ? 0x666666 : 0xFFFFFF), (isDark ? 0.5F : 1F));

		//draw number
		RenderUtils.bindTexture("dbapollo:textures/gui/menus/ddr/numbers.png");
		RenderUtils.drawTexturedModalRect(posX, posY, 0, u*size, v*size, size, size, 0, scale, 1D, 0, 0, 0);
		// Restores white so later sprites are not tinted.
		GLUtils.glColor4f(0xFFFFFF, 1F);
	}

	/**
	 * Screen centre, set in init and used to place the logo, lanes and centre sprites.
	 */
	double guiX;
	double guiY;

	long openTime = 0;
	long closeTime = 0;
	/**
	 * Opening flags are set by init and closing flags by stopSong; drawAnimation clears them as
	 * each phase ends.
	 */
	boolean isOpeningFade = false;
	boolean isOpeningSlice = false;
	boolean isClosingFade = false;
	boolean isClosingSlice = false;
	/**
	 * 1 means the minus arrow is hovered and 2 the plus arrow.
	 */
	int buttonHover = 0; //0-2

	/**
	 * Spawn timestamps per lane in ms, appended in order so index 0 is the oldest note.
	 */
	static ArrayList<Long> leftNotes = new ArrayList<Long>();
	static ArrayList<Long> downNotes = new ArrayList<Long>();
	static ArrayList<Long> upNotes = new ArrayList<Long>();
	static ArrayList<Long> rightNotes = new ArrayList<Long>();

	/**
	 * Records a lane note spawned now; a value outside 1-4 adds nothing.
	 */
	static void addNote(int arrow)
	{
		if(arrow == 1) leftNotes.add(System.currentTimeMillis());
		if(arrow == 2) downNotes.add(System.currentTimeMillis());
		if(arrow == 3) upNotes.add(System.currentTimeMillis());
		if(arrow == 4) rightNotes.add(System.currentTimeMillis());
	}

	/**
	 * Grades a press in one lane. Notes are checked oldest first: each one outside every window
	 * plays the miss sound, sets the lane grade to 0, delays the lane's press time and resets the
	 * combo. The first one inside a window is scored, removed, and ends the loop, and an empty
	 * lane only records the press time.
	 */
	static void hitNote(int arrow)
	{
		// Outside a song, presses change no press times, so the key lockout does not apply.
		if(!songPlaying) return;
		if(arrow == 1) leftPress = System.currentTimeMillis();
		if(arrow == 2) downPress = System.currentTimeMillis();
		if(arrow == 3) upPress = System.currentTimeMillis();
		if(arrow == 4) rightPress = System.currentTimeMillis();

		@SuppressWarnings("BoxingBoxedValue")
		ArrayList<Long> arrowArray = (arrow == 1 ? leftNotes : arrow == 2 ? downNotes : arrow == 3 ? upNotes : rightNotes);
		for(int i=0; i<arrowArray.size(); i++)
		{
			long time = arrowArray.get(i);
			long timeSince = ClientUtils.getTimeSince(time);
			// Offset from the target, which is hitTime plus 25 ms after spawn; a press 1010 ms
			// after spawn gives -15.
			long timeHit = timeSince-hitTime-25;

			//grade
			long[] hitWindow = hitWindows[difficulty-1];
			// Tries the narrowest window first; at 0.8x, -15 falls inside ±70 (140/2) and scores
			// supreme.
			int hitGrade = (hitGrade(timeHit, hitWindow[3]) ? 4 : hitGrade(timeHit, hitWindow[2]+hitWindow[3]) ? 3 : hitGrade(timeHit, hitWindow[1]+hitWindow[2]+hitWindow[3]) ? 2 : hitGrade(timeHit, hitWindow[0]+hitWindow[1]+hitWindow[2]+hitWindow[3]) ? 1 : 0);

			if(debug) System.out.println("arrow: "+arrow+" timeSince: "+timeSince+" = "+timeHit+" hitGrade: "+hitGrade);

			SoundUtils.playSound("dbapollo:ddr."+(
				hitGrade == 4 ? "supreme" :
				hitGrade == 3 ? "grand" :
				hitGrade == 2 ? "disciple" :
				hitGrade == 1 ? "old" : "miss"
				), false);

			if(arrow == 1)
			{
				leftGrade = hitGrade;
				if(hitGrade == 0) leftPress += missTime; //miss grade time
			}
			if(arrow == 2)
			{
				downGrade = hitGrade;
				if(hitGrade == 0) downPress += missTime;
			}
			if(arrow == 3)
			{
				upGrade = hitGrade;
				if(hitGrade == 0) upPress += missTime;
			}
			if(arrow == 4)
			{
				rightGrade = hitGrade;
				if(hitGrade == 0) rightPress += missTime; //miss grade time
			}

			if(hitGrade <= 0)
			{
				combo = 0;
			}
			else
			{
				combo++;
				maxCombo = Math.max(maxCombo, combo);
				score += gradeScore[hitGrade-1];
				scoreByGrade[hitGrade-1]++;
				arrowArray.remove(i);
				break;
			}
		}
	}

	/**
	 * Both halves test one symmetric range, |timeSince| ≤ time/2 with integer halving, so 120
	 * allows -60 to 60.
	 */
	static boolean hitGrade(long timeSince, long time)
	{
		return ((timeSince >= 0 && timeSince <= time/2) || (timeSince < 0 && timeSince >= -(time/2)));
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int clickType) //mouseClicked
	{
		super.func_73864_a(mouseX, mouseY, clickType);
		// buttonHover is only refreshed while the idle menu is drawn.
		if(buttonHover != 0) //buttons
		{
			if(buttonHover == 1) difficulty = Math.max(1, difficulty-1);
			if(buttonHover == 2) difficulty = Math.min(4, difficulty+1);
		}
	}

	/**
	 * Last accepted press per lane; the key handler requires pressTime ms since it, and the draw
	 * method times the press effect from it.
	 */
	static long leftPress = 0;
	static long downPress = 0;
	static long upPress = 0;
	static long rightPress = 0;
	static long tempo = 0;
	/**
	 * Grade of the last press per lane, 0 for a miss or after animationTime; it picks the effect
	 * colour and label.
	 */
	static int leftGrade = 0;
	static int downGrade = 0;
	static int upGrade = 0;
	static int rightGrade = 0;

	//readInput
	@Override
	public void func_146282_l() //handleKeyboardInput
	{
		// Only key-down events are handled, and each lane accepts an arrow key or its WASD key.
		if(Keyboard.getEventKeyState())
		{
			int keyID = Keyboard.getEventKey();
			boolean actionKey = false;

			if(keyID == 57) //space
				actionKey = true;

			// Changing difficulty or starting by key needs no song running or ending and no
			// closing animation.
			boolean canChange = (!songPlaying && !songEnding && !isClosingFade && !isClosingSlice);

			if((keyID == 203 || keyID == 30) && (ClientUtils.getTimeSince(leftPress) > pressTime)) //left
			{
				hitNote(1);
				if(canChange)
					difficulty = Math.max(1, difficulty-1);
			}
			if((keyID == 208 || keyID == 31) && (ClientUtils.getTimeSince(downPress) > pressTime)) //down
			{
				hitNote(2);
				// Down is treated as the action key only between songs.
				if(!songPlaying && !songEnding)
					actionKey = true; //do action down here first when no notes as if pressing down to start
			}
			if((keyID == 200 || keyID == 17) && (ClientUtils.getTimeSince(upPress) > pressTime)) //up
			{
				hitNote(3);
			}
			if((keyID == 205 || keyID == 32) && (ClientUtils.getTimeSince(rightPress) > pressTime)) //right
			{
				hitNote(4);
				if(canChange)
					difficulty = Math.min(4, difficulty+1);
			}

			// Space and that down press either close the result table or start a song.
			if(actionKey) //(space as same as down)
			{
				if(resultScreen) closeResults();
				else if(canChange) startSong(); //start song, slide effect
			}

			this.func_73869_a(Keyboard.getEventCharacter(), keyID);
		}

		this.field_146297_k.func_152348_aa();
	}

	/**
	 * Per-call update: resets lane grades, expires old notes and, while a song plays, advances the
	 * clock, handles the end, restarts the tempo pulse and spawns due notes.
	 */
	public static void ddrTick()
	{
		for(int arrow=1; arrow<=4; arrow++)
		{
			long arrowPress = (arrow == 1 ? leftPress : arrow == 2 ? downPress : arrow == 3 ? upPress : rightPress);

			long timeSince = ClientUtils.getTimeSince(arrowPress); //grade reset
			if(timeSince >= animationTime)
			{
				if(arrow == 1) leftGrade = 0;
				if(arrow == 2) downGrade = 0;
				if(arrow == 3) upGrade = 0;
				if(arrow == 4) rightGrade = 0; //grade reset
			}

			@SuppressWarnings("BoxingBoxedValue")
			ArrayList<Long> arrowArray = (arrow == 1 ? leftNotes : arrow == 2 ? downNotes : arrow == 3 ? upNotes : rightNotes);

			//remove old
			for(int i=0; i<arrowArray.size(); i++)
			{
				long time = arrowArray.get(i);
				timeSince = ClientUtils.getTimeSince(time);

				// At most one expired note per lane is removed per call, and each removal breaks
				// the combo.
				if(timeSince > arrowTime)
				{
					arrowArray.remove(i); //remove note
					combo = 0; //combo break
					break;
				}
			}
		}

		//currentSong
		if(songPlaying && currentSong != null)
		{
			currentTime = BridgeUtils.round(100, currentTime+0.025D);
			long longTime = (long)(currentTime*1000L);

			if(debug) System.out.println("currentSong: "+currentSong.songTitle+" "+currentTime+" / "+songDuration+" | "+currentNote+" < "+totalNotes);

			// The song counts as ending once the clock is within endTime of songDuration.
			if(currentTime >= songDuration-(endTime/1000D)) songEnding = true; //done with notes, song ends
			// Stops only when the clock passes songDuration plus endTime and every lane is empty,
			// so late notes still finish.
			if(currentTime >= songDuration+(endTime/1000D) && (leftNotes.isEmpty() && downNotes.isEmpty() && upNotes.isEmpty() && rightNotes.isEmpty())) //count up to end factoring time after song and no notes
			{
				stopSong();
				return;
			}

			if(!songEnding)
			{
				long tempoTimeSince = ClientUtils.getTimeSince(tempo); //tempo reset
				if(tempoTimeSince >= tempoTime/speedFactor) tempo = System.currentTimeMillis(); //tempo reset
			}

			// At most one note spawns per call, so notes sharing a time spawn on consecutive
			// calls, 25 ms of song time apart.
			if(currentNote < songNotes)
			{
				int arrow = (Integer)songNoteList.get(currentNote)[0];
				// Note times are stretched by speedFactor: 500 ms at 0.8x becomes 625.
				long noteTime = (long)(((Long)songNoteList.get(currentNote)[2]).longValue()/speedFactor);
				//getting time syncronized to event time (getting time between this click and last, comparing to events time since last click)

				if(longTime >= noteTime)
				{
					currentNote++;
					addNote(arrow);
				}
			}
		}
	}

	/**
	 * Clears songEnding and, the first time only, shows results and sends "ddrResults:" with the
	 * difficulty index, scaled score and max combo, e.g. ddrResults:2,500000,12.
	 */
	void sendResults()
	{
		songEnding = false;

		if(!resultScreen)
		{
			resultScreen = true;
			if(debug) System.out.println("sendResults");
			String results = (difficulty-1)+","+getScore(score)+","+maxCombo;
			BridgePD.tellServer("ddrResults:"+results);
		}
	}
}
