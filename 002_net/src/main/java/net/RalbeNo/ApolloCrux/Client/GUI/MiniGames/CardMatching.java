/*
 * Runs a memory card-matching mini-game on a GuiScreen. Opening the screen deals 24 cards, two of
 * each of the 12 types, into a shuffled map from board index to type. Drawing lays the cards out
 * as a grid that grows from the centre and records which card the mouse is over, and a click turns
 * that hovered card into the first or second selection, counting a turn once both are chosen.
 * cardTick then resolves the pair after its animation delay, removing a match from the board or
 * flipping a mismatch back. Once every card is matched, sendResults switches to the result screen
 * and reports turns and par to the server. Most game state is static, so it is shared by every
 * instance, and func_73866_w_ resets most of it.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.MiniGames;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

public class CardMatching extends GuiScreen {

	/**
	 * When true, every card on the board is drawn face up, because drawScreen passes the face
	 * texture for all of them.
	 */
	static boolean showCards = false; //TESTING ONLY!!!

	//color & display name of each card type
	static Object[][] cardTypes = new Object[][] {
		{0x00006BFF,	EnumChatFormatting.BLUE + "Squares"},
		{0x00FF6F00,	EnumChatFormatting.GOLD + "4 Star"},
		{0x00FF0000,	EnumChatFormatting.RED + "Arrows"},
		{0x00000000,	EnumChatFormatting.BLACK + "Pentagons"},
		{0x00000000,	EnumChatFormatting.BLACK + "Supreme Arrows"},
		{0x006FFF7C,	EnumChatFormatting.GREEN + "Riddle"},
		{0x00DC6CFF,	EnumChatFormatting.LIGHT_PURPLE + "Tri-Angle"},
		{0x00DC6CFF,	EnumChatFormatting.LIGHT_PURPLE + "Star Platinum"},
		{0x00FF0000,	EnumChatFormatting.RED + "Stars"},
		{0x00006BFF,	EnumChatFormatting.BLUE + "Asterisk"},
		{0x00FF6F00,	EnumChatFormatting.GOLD + "Crescent Moon"},
		{0x006FFF7C,	EnumChatFormatting.GREEN + "Reticle"},
	};

	/**
	 * Animation lengths in milliseconds for the grid opening, the flip of a selected card, the
	 * match shrink-and-spin and the mismatch flip-back; cardTick waits matchTime or misMatchTime
	 * before resolving a pair.
	 */
	static long openAnim = 500;
	static long flipTime = 300;
	static long matchTime = 400;
	static long misMatchTime = 700;

	/**
	 * Par that turnCount is compared against on the result screen, and that is sent to the server
	 * with it.
	 */
	static int turnPar = 23;

	/**
	 * cardList maps board index 0..23 to card type; seenCards holds the indexes of cards revealed
	 * in a counted turn until they are matched; matchedCards gets two indexes added per match.
	 */
	static HashMap<Integer,Integer> cardList = new HashMap<Integer, Integer>();
	static HashMap<Integer,Integer> seenCards = new HashMap<Integer, Integer>(); //index & color
	static ArrayList<Integer> matchedCards = new ArrayList<Integer>(); //SHOULD ONLY EVER BE EXACTLY 2 CARDS OF EACH TYPE!!!

	/**
	 * -1 means no card; selection and selection2 are board indexes, selectionType and
	 * selectionType2 are their types, and the times are the System.currentTimeMillis() of each
	 * click.
	 */
	static int selection = -1;
	static int selection2 = -1;
	static int selectionType = -1;
	static int selectionType2 = -1;
	static long openTime = 0;
	static long selectionTime = 0;
	static long selectionTime2 = 0;

	/**
	 * selectedBoth stops a pair from being counted as a turn more than once; match and misMatch
	 * are set by cardTick and drive the animations in drawScreen and drawCard.
	 */
	static boolean match = false;
	static boolean misMatch = false;
	static boolean resultScreen = false;
	static boolean selectedBoth = false;
	static int turnCount = 0;

	int cardRows = 0;
	int cardColumns = 0;
	/**
	 * Set on each frame by drawScreen to the card under the mouse, so a click acts on the card
	 * hovered in the last drawn frame.
	 */
	int hovering = -1;
	int hoveringType = -1;

	double guiX;
	double guiY;

	@Override
	public void func_73866_w_() { //onGuiOpened
		guiX = (double) field_146294_l/2;
		guiY = (double) field_146295_m/2;
		cardRows = 6;
		cardColumns = 4;
		// 6 x 4 gives 24 slots, and 24 / 12 types leaves 2 of each type in cardsLeft.
		int goalCount = cardRows*cardColumns;
		cardList.clear();
		int[] cardsLeft = new int[cardTypes.length];
		Arrays.fill(cardsLeft, goalCount/cardTypes.length); //how many of each card type needed

		for(int i=0; i<goalCount; i++) {
			int card = -1;
			int count = 0;

			// Redraws a random type until one still has copies left; since the copies total 24,
			// exactly one copy remains for the last slot.
			while(count == 0 && cardList.size()<goalCount) { //pick random types until one with cards left is found
				card = new Random().nextInt(cardsLeft.length);
				count = cardsLeft[card];
			}

			cardList.put(i, card);
			cardsLeft[card] = count-1;
		}

		matchedCards.clear();
		seenCards.clear();

		selection2 = -1;
		selection = -1;
		selectionType2 = -1;
		selectionType = -1;
		selectionTime2 = 0;
		selectionTime = 0;
		resultScreen = false;
		misMatch = false;
		match = false;
		turnCount = 0;

		// Starts the opening animation timed by drawScreen.
		openTime = System.currentTimeMillis();

	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float ticks) { //drawScreen
		GL11.glPushMatrix();
		GLUtils.glBlendAlpha();

		// At scale 0.5 a card is 58.75 by 80 with padding 4.5, so the 6 x 4 grid is 6*58.75+5*4.5
		// = 375 wide and 4*80+3*4.5 = 333.5 tall.
		double cardScale=0.5;
		double cardWidth = 235*cardScale/2;
		double cardHeight = 320*cardScale/2;
		double cardPadding = 9*cardScale;

		long openTimeSince = ClientUtils.getTimeSince(openTime);
		// Rises linearly from 0 to 1 over openAnim; at 250 ms it is 0.5, so the grid and the card
		// spacing are drawn at half size around the centre.
		double openRatio = openTimeSince<=openAnim ? ( (double)openTimeSince/openAnim) : 1;


		double totalWidth = cardWidth*cardRows + cardPadding*(cardRows-1);
		double totalHeight = cardHeight*cardColumns + cardPadding*(cardColumns-1);

		double posX = guiX-(totalWidth*openRatio)/2;
		double posY = guiY-(totalHeight*openRatio)/2;

		// On the result screen the text block is anchored at the vertical centre instead of above
		// the grid.
		if(resultScreen) { posY = guiY; }

		String text = EnumChatFormatting.YELLOW+"Turns: "+turnCount;
		RenderUtils.drawScaledText( Main.mc, text, 1.25D, guiX, posY-12, true, 1 ); //turn count

		if(resultScreen) {
			text = "Gowasu's Score: "+turnPar;
			RenderUtils.drawScaledText( Main.mc, text, 1.0D, guiX, posY+9, true, 1 ); //Gowasu turn score

			// result is 1 minus turns/par, and the value passed on is 2.0 + result: 23 turns gives
			// 2.0, 18 gives about 2.22 and 46 gives 1.0.
			double result = 1.0-((double)turnCount/turnPar);
			text = EnumChatFormatting.LIGHT_PURPLE+"Result: "+BridgeUtils.convertDecimalToPercent((float)(2.00+result));
			RenderUtils.drawScaledText( Main.mc, text, 1.25D, guiX, posY+29, true, 1 ); //player score & %
		}

		if(resultScreen == false) {
			hovering = -1;

			// card counts board indexes row by row, so index = y*cardRows + x; matched cards are
			// not drawn but still advance the index, so the other cards keep their positions.
			int card = 0;
			for(int y=0; y<cardColumns; y++) {
				for(int x=0; x<cardRows; x++) {
					boolean cardMatched = matchedCards.contains(card);
					boolean cardSeen = seenCards.containsKey(card);

					if(cardMatched) {	card++; }
					else {
						double cardX = posX + (x*(cardWidth+cardPadding))*openRatio;
						double cardY = posY + (y*(cardHeight+cardPadding))*openRatio;

						int cardType = cardList.get(card);

						boolean isHovering = (mouseX >= cardX && mouseX <= cardX+cardWidth) && (mouseY >= cardY && mouseY <= cardY+cardHeight);
						boolean isSelection = card == selection;
						boolean isSelection2 = card == selection2;
						boolean isSelected = isSelection||isSelection2;

						if(isHovering) { hovering = card; hoveringType = cardType; } //used for selection
						// Layer 1 is the back, plus a tinted ghost for seen cards, and layer 2,
						// drawn only for selected cards, is the face; the flip fades one layer out
						// as the other fades in over flipTime.
						for(int texture=1; texture<=(isSelected?2:1); texture++) { //selected cards also draw their front side
							double scale = cardScale;
							double opacity = 1;
							double rotate = 0;

							if(isSelected) {
								long timeSince = ClientUtils.getTimeSince( isSelection ? selectionTime : selectionTime2 );
								if(timeSince<=flipTime) { //flip animation
									double ratio = (double)timeSince/flipTime;
									opacity = texture==2 ? ratio : 1-ratio;
								}

								// Match and mismatch timing runs from the later of the two clicks,
								// the same reference cardTick uses to resolve the pair.
								timeSince = ClientUtils.getTimeSince( Math.max(selectionTime, selectionTime2) );
								if(match) { //scale+transparent animations
									double ratio = (double)timeSince/matchTime;
									// At 200 ms into a match, ratio 0.5 gives scale 0.5*1.25*0.5 =
									// 0.3125, opacity 0.5 and 135 degrees of rotation.
									scale *= 1.25*(1-ratio);
									opacity = 1-ratio;
									rotate = ratio*270;
								}
								if(misMatch) { //flip animation
									double ratio = (double)timeSince/misMatchTime;
									// Reverses the flip over misMatchTime, so the face fades out
									// while the back returns.
									opacity = texture==2 ? 1-ratio : ratio;
								}
							}
							else if(isHovering) {
								scale *= 1.1;
							}
							for(int ghost=0; ghost<(cardSeen ? 2 : 1); ghost++) { //draw ghost cards if known position
								// Passes the card centre; the texture argument is 1 (face) for
								// layer 2 or when showCards is set, 2 for the ghost pass of a seen
								// card, and 0 otherwise.
								drawCard(cardX+(cardWidth*openRatio)/2, cardY+(cardHeight*openRatio)/2, scale, texture==2||showCards ? 1 : ghost==1 ? 2 : 0, cardType, opacity, rotate);
							}
						}

						card++;
					}
				}
			}
		}

		GLUtils.glBlendAlphaPop();
		GL11.glPopMatrix();
	}

	static void drawCard(double cardX, double cardY, double scale, int texture, int cardType, double opacity, double rotate) { //TODO should opacity be reset between draws?
		// Unscaled card size; cardHeight uses integer division and comes to 160.
		double cardWidth = 235/2d;
		double cardHeight = 320/2;

		int cardColor = (int) cardTypes[cardType][0];
		String cardText = (String) cardTypes[cardType][1];

		GL11.glPushMatrix();
		GLUtils.glBlendAlpha();
		// Only texture 2 is tinted with the type colour; every other texture is drawn in white.
		GLUtils.glColor4f( texture==2 ? cardColor : 0x00FFFFFF, (float) opacity );

		RenderUtils.bindTexture("dbapollo:textures/gui/menus/cards/cards.png");
		RenderUtils.drawTexturedModalRect(cardX-(cardWidth*scale)/2, cardY-(cardHeight*scale)/2, 0, texture*(cardWidth/2), 0, cardWidth/2, cardHeight/2, 0, scale*2, 1, 0, 0, rotate);

		if( texture == 1 ) { //draws card art
			// The art sheet holds two rows of six cells, so type 8 maps to column 2 of row 1 and
			// type 3 maps to column 3 of row 0.
			int u = cardType>5 ? cardType-6 : cardType;
			int v = cardType>5 ? 1:0;
			RenderUtils.bindTexture("dbapollo:textures/gui/menus/cards/cardArt.png");
			RenderUtils.drawTexturedModalRect(cardX-(cardWidth*scale)/2, cardY-(cardHeight*scale)/2, 0, u*(cardWidth/4), v*(cardHeight/4), cardWidth/4, cardHeight/4, 0, scale*4, 1, 0, 0, rotate);
		}

		if( texture == 1 ) { //draws text
			// While a pair is matching, every face drawn shows a larger green "Match" instead of
			// the type name.
			cardText = match ? EnumChatFormatting.GREEN+"Match" : cardText;

			double textScale = (match ? 2 : 1.25)*scale;

			RenderUtils.drawScaledOpaqueText(Main.mc, cardText, textScale, opacity, cardX+1, cardY+(cardHeight-40)*scale/2, true, 1, 10);
		}

		// Restores white at full opacity so that later drawing is not tinted.
		GLUtils.glColor4f(0x00FFFFFF, 1f);
		GLUtils.glBlendAlphaPop();
		GL11.glPopMatrix();
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int clickType) { //mouseClicked
		super.func_73864_a(mouseX, mouseY, clickType);

		boolean debug = false;

		if(hovering != -1) { //TODO ensure that card can't be double selected
			// Refuses the card already held in the other slot; a click while both slots are full
			// changes nothing.
			if(selection==-1 && hovering != selection2) { //first card
				if(debug) { System.out.println("first"); }
				selection = hovering;
				selectionType = hoveringType;
				selectionTime = System.currentTimeMillis();
			}
			else if(selection2==-1 && hovering != selection) { //second card
				if(debug) { System.out.println("second"); }
				selection2 = hovering;
				selectionType2 = hoveringType;
				selectionTime2 = System.currentTimeMillis();
			}

			// Runs once per pair: it counts the turn and marks both cards as seen, so they keep a
			// ghost layer if they mismatch.
			if(selectionType!=-1 && selectionType2!=-1 && !selectedBoth) {
				if(debug) { System.out.println("turnCount Up"); }
				selectedBoth = true;
				turnCount++;

				seenCards.put(selection, 0x00FFFFFF);
				seenCards.put(selection2, 0x00FFFFFF);
			}
		}
	}

	/**
	 * Resolves a full pair only after its animation time has passed since the later click, so
	 * calls made during the animation leave the selections in place.
	 */
	public static void cardTick() {
		if(selectionType!=-1 && selectionType2!=-1) {
			match = selectionType==selectionType2;
			misMatch = selectionType!=selectionType2;
			long timeSince = ClientUtils.getTimeSince( Math.max(selectionTime, selectionTime2) );
			if( match && timeSince>=matchTime ) {
				matchedCards.add(selection);
				matchedCards.add(selection2);

				// Matched cards leave seenCards, so the map only holds cards still on the board.
				seenCards.remove(selection);
				seenCards.remove(selection2);

				selectedBoth = false;
				match = false;
				selection2 = -1;
				selection = -1;
				selectionType2 = -1;
				selectionType = -1;

				// With 24 cards this fires on the 12th match.
				if(matchedCards.size()>=cardList.size()) { sendResults(); }
			}
			// A mismatch leaves both cards in seenCards, so their ghost layer stays visible in
			// later turns.
			if( misMatch && timeSince>=misMatchTime ) {
				selectedBoth = false;
				misMatch = false;
				selection2 = -1;
				selection = -1;
				selectionType2 = -1;
				selectionType = -1;
			}
		}
	}

	static void sendResults() {
		// resultScreen makes the report go out once; the message reads, for example,
		// "cardsResults:18,23".
		if(!resultScreen) {
			resultScreen = true;
			String results = turnCount+","+turnPar;
			BridgePD.tellServer("cardsResults:"+results);
		}
	}

}
