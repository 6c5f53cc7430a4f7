/*
 * Shows a trader's offers as a scrollable list with a detail panel, and sends purchase and
 * standing requests to the server. openTradeMenu parses a '~'-delimited packet into trade rows and
 * opens the screen. updateTradeCurrency later patches the open screen's balance, and setMessage
 * posts a timed status line. Each frame the draw method recomputes the layout and the hover
 * targets (hovering, topButton, buySelection, hoveringDigital), and the click handler acts on
 * whatever the last frame recorded. Sort order, the quantity multiplier, the scroll position and
 * the digital/physical choice are screen state that clicks and the wheel change and the next draw
 * reads.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import java.util.ArrayList;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ArmorSetup;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class TradeScreen extends GuiScreen {
	
	/**
	 * When true, the draw method tints the visible list area white and the two masked bands above
	 * and below it red.
	 */
	static boolean debugView = false;
	/**
	 * Number of plain-row slots (12 high plus 5 padding) that set the visible list height: 11 × 17
	 * = 187.
	 */
	static int viewLimit = 11;
	
	/**
	 * Screen centre, set in the init override from half the width and height; all layout is placed
	 * relative to it.
	 */
	double guiX;
	double guiY;
	
	/**
	 * The balance shown in the corner; currencyChange and its timestamp drive the fading +/-
	 * figure for 1500 ms after updateTradeCurrency.
	 */
	int currencyBalance;
	int currencyChange;
	long currencyChangeTime = 0;
	
	String traderId;
	String traderName;
	String currency;
	String currency2;
	/**
	 * Each row is {stack or null, barter stack or null, quantity, cost, name, desc, required
	 * standing}, in the order openTradeMenu builds it; the draw method casts by these indices.
	 */
	ArrayList<Object[]> trades;
	
	/**
	 * A standing of -1 means the trader has no standing: the standing column, the balance prefix
	 * and the standing panel are all left out.
	 */
	int standing;
	int standingCost;
	int discount;
	int nextDiscount;

	/**
	 * hovering, topButton and buySelection are reset to -1 at the start of each draw and then set
	 * from the mouse position, so the click handler reads the last frame's result; a buySelection
	 * of -77 marks the standing purchase button.
	 */
	int hovering = -1;
	/**
	 * Trade index into trades, not screen position, shown in the detail panel; it starts at the
	 * first trade.
	 */
	int selection = 0;
	int buySelection = -1;
	boolean confirmation = false;
	
	/**
	 * Only read for zeni traders: it adds a 5% surcharge to shown costs and ',d' to the trade
	 * request.
	 */
	boolean digitalPurchase = true;
	boolean hoveringDigital = false;
	
	int topButton = -1;
	/**
	 * true lists trades in packet order, false lists them reversed.
	 */
	boolean sortOrder = true;
	/**
	 * Multiplier cycled by the Quantity header: 1, 2, 4, ... 64, then back to 1.
	 */
	int quantity = 1;
	boolean canScroll = false;
	/**
	 * Scroll fraction from 0 (top) to 1 (bottom); rows shift up by viewDifference × scroll.
	 */
	double scroll = 0.0;

	TradeScreen(String traderId, String traderName, String currency, int currencyBalance, String currency2, ArrayList<Object[]> trades, int standing, int standingCost, int discount, int nextDiscount) {
		this.traderId = traderId;
		this.traderName = traderName;
		this.currency = currency;
		this.currencyBalance = currencyBalance;
		// For the trader id kaioShin, compared case-insensitively, the second currency is forced
		// to Zeni whatever the packet carried.
		this.currency2 = traderId.equalsIgnoreCase("kaioShin") ? "Zeni" : currency2;
		this.trades = trades;
		this.standing = standing;
		this.standingCost = standingCost;
		this.discount = discount;
		this.nextDiscount = nextDiscount;
	}
	
	/**
	 * Fields are
	 * id~name~currency~balance~currency2~trades~standing~standingCost~discount~nextDiscount. The
	 * packet is ignored when it has no '~', has fewer than ten fields, or its trade field has no
	 * ';'; a non-numeric number field makes Integer.parseInt throw instead.
	 */
	public static void openTradeMenu(String packet) {
		if(!packet.contains("~")) return;
		String[] packetArray = packet.split("~");
		if(packetArray.length < 10) return;
		
		String traderId = packetArray[0];
		String traderName = packetArray[1];
		String currency = packetArray[2];
		int currencyBalance = Integer.parseInt(packetArray[3]);
		String currency2 = packetArray[4];
		String tradesArray = packetArray[5];
		
		if(!tradesArray.contains(";")) return;
		
		int standing = 0;
		int standingCost = 0;
		int discount = 0;
		int nextDiscount = 0;
		
		standing = Integer.parseInt(packetArray[6]);
		standingCost = Integer.parseInt(packetArray[7]);
		discount = Integer.parseInt(packetArray[8]);
		nextDiscount = Integer.parseInt(packetArray[9]);
		
		ArrayList<Object[]> trades = new ArrayList<Object[]>();
		String[] tradeList = tradesArray.split(";");
		for(int i = 0; i < tradeList.length; i++) {
			// Each trade is '$'-separated: stack, barter stack, quantity, cost, name, desc,
			// required standing; the literal 'null' for either stack gives a null entry.
			String[] tradeSplit = tradeList[i].split("\\$");
			ItemStack stack = tradeSplit[0].equals("null") ? null : ApolloItemRegistry.convertClientStack(tradeSplit[0]);
			ItemStack stackB = tradeSplit[1].equals("null") ? null : ApolloItemRegistry.convertClientStack(tradeSplit[1]);
			int quantity = Integer.parseInt(tradeSplit[2]);
			int cost = Integer.parseInt(tradeSplit[3]);
			String name = tradeSplit[4];
			String desc = tradeSplit[5];
			int standingI = Integer.parseInt(tradeSplit[6]);
			Object[] entry = {stack, stackB, quantity, cost, name, desc, standingI};
			trades.add(entry);
		}
		
		// The screen is built only after every trade has parsed, so a row that throws leaves the
		// current screen as it was.
		TradeScreen tradeScreen = new TradeScreen(traderId, traderName, currency, currencyBalance, currency2, trades, standing, standingCost, discount, nextDiscount);
		Main.mc.field_71439_g.func_71053_j();
		Main.mc.func_147108_a(tradeScreen);
	}
	
	/**
	 * The packet is currency~balance~change. It is ignored unless a TradeScreen is open and the
	 * currency matches; any currency containing 'barter' is matched against the plain word
	 * 'barter', so a 'barter:Gems' screen accepts an update tagged 'barter'.
	 */
	public static void updateTradeCurrency(String packet) {
		if(!(Main.mc.field_71462_r instanceof TradeScreen)) return;
		
		TradeScreen tradeScreen = (TradeScreen) Main.mc.field_71462_r;
		String currency = packet.split("~")[0];
		if(!currency.equals(tradeScreen.currency.contains("barter") ? "barter" : tradeScreen.currency)) return;
		
		int currencyBalance = Integer.parseInt(packet.split("~")[1]);
		int currencyChange = Integer.parseInt(packet.split("~")[2]);
		tradeScreen.currencyBalance = currencyBalance;
		tradeScreen.currencyChange = currencyChange;
		// Stamping the time restarts the fading change figure in the draw method.
		tradeScreen.currencyChangeTime = System.currentTimeMillis();
	}
	
	@Override
    public void func_73866_w_() {
		guiX = field_146294_l / 2.0;
		guiY = field_146295_m / 2.0;
	}
	
	@Override
    public void func_73863_a(int mouseX, int mouseY, float ticks){
		
		// Barter traders show only the name, quantity and price columns; the others add a Zeni
		// column when currency2 is non-empty and a standing column when standing isn't -1.
		boolean isBarter = currency.contains("barter");
		boolean hasCurrency2 = !currency2.isEmpty();
		boolean hasStanding = standing != -1;
		
		double padding = 5;
		double paddingScroll = 3;
		
		double entryStackHeight = 16;
		double entryHeight = 12;
		double entryWidth = 80;
		double quantityWidth = 27;
		double costWidth = 35;
		double cost2Width = hasCurrency2 ? entryStackHeight : 0;
		double standingWidth = hasStanding ? 27 : 0;
		
		int squareCount = isBarter ? 3 : 3 + (hasCurrency2 ? 1 : 0) + (hasStanding ? 1 : 0);
		// Sums the column widths, a 5-unit gap around each column and 3 for the scroll bar; with
		// both extra columns that is 185 + 30 + 3 = 218, trimmed to 215 below when nothing
		// scrolls.
		double tradeWidth = entryWidth + quantityWidth + costWidth + cost2Width + standingWidth + padding * (squareCount + 1) + paddingScroll;
		
		String text;
		int colorBack = 0x422E1E;
		int colorButton = 0x21160E;
		int colorHover = 0xEEC71E;
		double opacityBack = 0.9;
		double opacityButton = 0.95;
		
		// Full list height: 21 per row with an item stack, 17 per plain row, plus the top padding.
		double tradeHeightFull = padding;
		double listHeight = 0;
		for(int i = 0; i < trades.size(); i++) {
			Object[] entry = trades.get(i);
			ItemStack itemStack = (ItemStack) entry[0];
			double boxHeight = itemStack != null ? entryStackHeight : entryHeight;
			tradeHeightFull += boxHeight + padding;
		}

		//Place Corners of the box
		double traderX = guiX - tradeWidth / 2;
		// zeni shows a '$' prefix and no suffix; a barter currency such as 'barter:Gems' shows 'x'
		// before the number and the part after ':' as the suffix; any other currency name is used
		// as a plain suffix.
		String currencyPrefix = currency.equals("zeni") ? "$" : isBarter ? "x" : "";
		String currencySuffix = currency.equals("zeni") ? "" : isBarter ? currency.split(":")[1] : currency;
		
		double viewPadding = padding + entryHeight + padding;
		double viewHeight = (entryHeight + padding) * viewLimit;
		// How far the list overflows the view, which comes to full height − 190. Ten stack rows
		// give 215 − 190 = 25, so canScroll is true.
		double viewDifference = tradeHeightFull - viewHeight - padding + 2;
		canScroll = viewDifference > 0;
		tradeWidth = tradeWidth - (!canScroll ? paddingScroll : 0);
		// The box height is the view plus the header strip: 187 + 22 = 209.
		double tradeHeight = viewHeight + viewPadding;
		double traderY = guiY - tradeHeight / 2;
		double viewY = traderY + viewPadding;
	
		//Draw Header
		text = EnumChatFormatting.LIGHT_PURPLE + "" + EnumChatFormatting.BOLD + traderName;
		RenderUtils.drawScaledText(Main.mc, text, 0.8, guiX, guiY - tradeHeight / 2 - 9.0, false, 1);
		//Draw Box
		RenderUtils.drawRectangleDouble(traderX, traderY, tradeWidth, tradeHeight, colorBack, opacityBack);

		//Draw filters & Scroll Bar
		RenderUtils.drawRectangleDouble(traderX + padding + 1, traderY + padding + 1, tradeWidth - padding * 2 - paddingScroll - 2, entryHeight - 2, 0, 0.35);
		if(canScroll) {
			double scrollHeightLimit = tradeHeight - viewPadding - padding - 2;
			// The thumb shrinks with the overflow share: length = (1 − diff/full) × track, and it
			// travels diff/full of the track as scroll runs from 0 to 1. With diff 25, full 215
			// and track 180, the thumb is about 159 long and travels about 21.
			double scrollHeight = (1.0 - viewDifference / tradeHeightFull) * scrollHeightLimit;
			double scrollPosY = viewDifference / tradeHeightFull * scrollHeightLimit * scroll;
			RenderUtils.drawRectangle(traderX + tradeWidth - 5.5, traderY + viewPadding, 4, scrollHeightLimit, 0, 0.35);
			RenderUtils.drawRectangle(traderX + tradeWidth - 4.5, traderY + viewPadding + scrollPosY + 1, 2, scrollHeight - 2, 0xffffff, 0.35);
		}
			
		//Draw Entries
		ItemStack selectedItemStack = null;
		int selectedQuantity = 0;
		int selectedCost = 0;
		String selectedName = null;
		List selectedDescList = new ArrayList();
		
		// Clearing the hover targets each frame keeps a button that is no longer under the mouse
		// from firing on the next click.
		topButton = -1;
		buySelection = -1;
		hovering = -1;
		confirmation = false;
		ArrayList<Double> boxWidthList = new ArrayList<Double>();
		ArrayList<String> textList = new ArrayList<String>();
		
		// The first pass fixes each column's width and header label, so the header row and every
		// entry row share the same layout.
		for(int square = 0; square < squareCount; square++) {
			double sizeX = entryWidth;
			text = "Sort " + EnumChatFormatting.DARK_GRAY + (sortOrder ? "(Desc)" : "(ASC)");
			if(isBarter) {
				sizeX = square == 1 ? quantityWidth : square == 2 ? costWidth : sizeX;
				text = square == 1 ? "Quantity" : square == 2 ? "Price" : text;
			} else {
				// After Price, with currency2, column 3 is the Zeni column and column 4 (when
				// present) is Standing; without currency2, column 3 is Standing.
				sizeX = square == 1 ? quantityWidth : square == 2 ? costWidth : square == 3 && hasCurrency2 ? cost2Width : square != 3 && square != 4 || !hasStanding ? sizeX : standingWidth;
				text = square == 1 ? "Quantity" : square == 2 ? "Price" : square == 3 && hasCurrency2 ? "Zeni" : square != 3 && square != 4 || !hasStanding ? text : "Standing";
			}
			boxWidthList.add(sizeX);
			textList.add(text);
		}
		double offsetXTop = 0;
		for(int square = 0; square < squareCount; square++) {
			double boxWidth = boxWidthList.get(square);
			text = textList.get(square);
			double squareX = traderX + padding + offsetXTop;
			double squareY = traderY + padding;
			
			// For the trader kibito only the Sort header reacts to the mouse; the other headers
			// are drawn but never hover.
			if(square != 0 && traderId.equalsIgnoreCase("kibito")) {
			} else {
				// Only the Sort (0) and Quantity (1) headers can become topButton.
				boolean isHovering = square < 2 && mouseX >= squareX && mouseX <= squareX + boxWidth && mouseY >= squareY && mouseY <= squareY + entryHeight;
				if(isHovering) topButton = square;
				if(isHovering) RenderUtils.drawRectangleDouble(squareX - 0.5, traderY + padding - 0.5, boxWidth + 1, entryHeight + 1, colorHover, 0.9);
			}
			RenderUtils.drawRectangleDouble(squareX, traderY + padding, boxWidth, entryHeight, colorButton, opacityButton);
			RenderUtils.drawScaledText(Main.mc, EnumChatFormatting.GRAY + "" + text, 0.6, squareX + boxWidth / 2 + 0.5, squareY + entryHeight / 2 - 1.5, false, 1);
			
			offsetXTop += padding + boxWidth;
		}
		
		//Draw Scrolling Box & FadeOuts
		if(debugView) {
			RenderUtils.drawRectangle(traderX, viewY, tradeWidth, (viewHeight), 0xffffff, 0.35);
			RenderUtils.drawRectangle(traderX, traderY - padding - 2, tradeWidth, (viewPadding + padding), 0xff0000, 0.35);
			RenderUtils.drawRectangle(traderX, viewY + viewHeight - padding, tradeWidth, (viewPadding + padding), 0xff0000, 0.35);
		}
		// Thin gradient lines mark the top and bottom edges of the list view, narrowed by the
		// scroll bar width when it shows.
		RenderUtils.drawGradient(traderX + 4 - 1.5, viewY - 2 - 0.5, tradeWidth - 4 - (canScroll ? paddingScroll : 0), 0.5, colorHover, colorBack, 0.4, false, true);
		RenderUtils.drawGradient(traderX + 4 - 1.5, viewY + viewHeight - padding, tradeWidth - 4 - (canScroll ? paddingScroll : 0), 0.5, colorHover, colorBack, 0.4, false, true);
			
		GL11.glPushMatrix();
		GLUtils.glBlendAlpha();
		// This blend scales what is already drawn by one minus the source alpha, and the two raw
		// rectangles cover the band above the list and the band below it. The matrix pushed here
		// is popped after the standing panel.
		GL11.glBlendFunc(GL11.GL_ZERO, GL11.GL_ONE_MINUS_SRC_ALPHA);
		RenderUtils.drawRectangleRaw(traderX, traderY - padding - 2, 5, tradeWidth, (viewPadding + padding)); 
		RenderUtils.drawRectangleRaw(traderX, viewY + viewHeight - padding, 5, tradeWidth, (viewPadding + padding)); 
		
		double offsetY = 0;
		for(int i = 0; i < trades.size(); i++) {
			
			// iR is the real trade index, while i only counts screen position, so descending order
			// flips which trade each slot shows.
			int iR = sortOrder ? i : trades.size() - i - 1;
			
			// For kaioShin only trade index 1 uses the quantity multiplier; every other trade is
			// bought singly.
			int quantityMulti = iR != 1 && traderId.equalsIgnoreCase("kaioShin") ? 1 : quantity;
			boolean isSelected = selection == iR;
			
			Object[] entry = trades.get(iR);
			ItemStack itemStack = (ItemStack) entry[0];
			ItemStack barterStack = (ItemStack) entry[1];
			int quantity = (int) entry[2];
			int cost = (int) entry[3];
			String name = (String) entry[4];
			String desc = (String) entry[5];
			List descList = new ArrayList();
			int standing = this.standing != -1 ? (int) entry[6] : 0;
			// Cost × multiplier, less the discount percent, times 1.05 for digital zeni, rounded
			// up. Cost 7 with a 10% discount gives 6.3 → 7; cost 10 with digital zeni gives 10.5 →
			// 11.
			int realCost = (int) Math.ceil(cost * quantityMulti * (1 - discount / 100.0) * (currency.equalsIgnoreCase("zeni") && digitalPurchase ? 1.05 : 1));
			
			//Setup name
			if(itemStack != null && name.equals("null")) name = itemStack.func_82833_r();
			//Get Description List
			if(itemStack != null && itemStack.func_77973_b() instanceof ArmorSetup) {
				ArmorSetup armorSetup = (ArmorSetup) itemStack.func_77973_b();
				descList = armorSetup.getArmorDesc(itemStack, Main.mc.field_71439_g, true);
			} else if(itemStack != null && desc.equals("null")) {
				List tooltip = itemStack.func_82840_a(Main.mc.field_71439_g, false);
				tooltip.remove(0);
				descList = tooltip;
			} else if(!desc.equals("null")) {
				descList.add(desc);
			}
			//Setup Position
			double entryX = traderX + padding;
			// The row's top in screen space: rows stack downward by offsetY and shift up by the
			// scrolled share of the overflow.
			double entryY = traderY + viewPadding + offsetY - viewDifference * scroll;
			double boxHeight = itemStack != null ? entryStackHeight : entryHeight;
			double safeZone = boxHeight + padding;
			// inView needs the whole row inside the view; inViewSafeZone widens that by one row
			// height plus padding on each side, so rows partly under the top or bottom band still
			// draw while only fully visible rows can be hovered.
			boolean inView = entryY >= viewY && entryY + boxHeight <= viewY + viewHeight;
			boolean inViewSafeZone = entryY + safeZone >= viewY && entryY + boxHeight - safeZone <= viewY + viewHeight;
			
			//Draw Entry
			if(inViewSafeZone) {
				boolean isHovering = mouseX >= (entryX) && mouseX <= (entryX) + tradeWidth - padding * 2 - (canScroll ? paddingScroll : 0) && mouseY >= entryY && mouseY <= entryY + boxHeight;
				if(isHovering && inView) hovering = iR;
				
				if(isHovering || isSelected) RenderUtils.drawRectangleDouble(entryX - 0.5, entryY - 0.5, tradeWidth - padding * 2 - (canScroll ? paddingScroll : 0) + 1, boxHeight + 1, colorHover, isSelected ? 0.9 : 0.5);
				else RenderUtils.drawRectangleDouble(entryX + 1, entryY + 1, tradeWidth - padding * 2 - (canScroll ? paddingScroll : 0) - 2, boxHeight - 2, 0, 0.35);
				
				double offsetX = 0;
				for(int square = 0; square < squareCount; square++) {
					double boxWidth = boxWidthList.get(square);
					if(isBarter) {
						text = square == 1 ? "x" + Methods.numSep(quantity * quantityMulti) : square == 2 ? "x" + Methods.numSep(realCost) : name;
					} else {
						// Quantity and price columns, an empty Zeni column (its icon is drawn
						// below), a standing column 'S-n' in purple when the player's standing
						// meets it, and the name otherwise.
						text = square == 1 ? "x" + Methods.numSep(quantity * quantityMulti) : square == 2 ? currencyPrefix + Methods.numSep(realCost) + (!isBarter ? currencySuffix : "") : square == 3 && hasCurrency2 ? "" : square != 3 && square != 4 || !hasStanding ? name : ((this.standing >= standing ? EnumChatFormatting.LIGHT_PURPLE : EnumChatFormatting.DARK_GRAY) + "S-" + standing);
					}
					// Long labels shrink: up to 18 characters scale 0.6, and 36 characters give
					// 0.6 − 0.22 = 0.38. Formatting codes count toward the length.
					double textScale = 0.6 - (text.length() > 18 ? text.length() / 18.0 * 0.11 : 0);
							
					RenderUtils.drawRectangleDouble(entryX + offsetX, entryY, boxWidth, boxHeight, colorButton, opacityButton);
					
					// The barter item's icon sits in the price column; the price text is shifted
					// right by 9 to clear it.
					if(isBarter && barterStack != null && square == 2) {
						CrateScreen.drawItem(barterStack, false, entryX + offsetX - 2 + 5, entryY - 2 + 0, 0, 1);
					}
					
					//Draw Text
					text = (isSelected ? EnumChatFormatting.GREEN : EnumChatFormatting.GRAY) + text;
					RenderUtils.drawScaledText(Main.mc, text, textScale, entryX + offsetX + boxWidth / 2 + (square == 0 ? 7.5 : isBarter && square == 2 ? 9 : 0.5), entryY + boxHeight / 2 - 1.5, false, 1);
							
					//Draw itemStack if first square or currency
					ItemStack itemStack1 = itemStack;
					// The row's stack may be swapped for a new Zeni stack while drawing the
					// currency column, and it is restored at the end of each column so later
					// columns and the selection snapshot see the row's own stack.
					if(square == 3 && hasCurrency2 && i != 1) itemStack = new ItemStack(ApolloItemRegistry.itemZeni6);
					if(itemStack != null && (square == 0 || square == 3 && hasCurrency2)) {
						CrateScreen.drawItem(itemStack, false, entryX + offsetX - 2 + 0, entryY - 2 + 0, 0, 1);
						
						if(square == 3) {
							RenderUtils.drawScaledText(Main.mc, text, textScale, entryX + offsetX + boxWidth / 2 + 0.5, entryY + boxHeight / 2 - 1.5, false, 1);
						}
					}
					
					offsetX += padding + boxWidth;
					itemStack = itemStack1;
				}
			}
			
			//Remember selected entry
			if(isSelected) {
				// Snapshot of the selected row for the detail panel; it is taken even when that
				// row is scrolled out of view.
				selectedItemStack = itemStack;
				selectedQuantity = quantity;
				selectedCost = realCost;
				selectedName = name;
				selectedDescList = descList;
			}
			
			// offsetY advances by the same heights used for tradeHeightFull, keeping the scroll
			// range and row positions in step.
			offsetY += boxHeight + padding;
		}
		
		double paddingDesc = 10;
		double descWidth = 120;
		// The detail panel grows 5 units per description line from a base of 50, and sits 10 units
		// right of the list, vertically centred.
		double descHeight = 50 + selectedDescList.size() * 5;
		double descX = guiX + tradeWidth / 2 + paddingDesc;
		double descY = guiY - descHeight / 2;
		
		//Draw Balance
		text = (this.standing != -1 ? EnumChatFormatting.GRAY + "Standing: " + EnumChatFormatting.LIGHT_PURPLE + this.standing + EnumChatFormatting.GRAY + " | " : "") + EnumChatFormatting.GRAY + "Balance: " + EnumChatFormatting.GREEN + currencyPrefix + Methods.numSep(currencyBalance) + (isBarter ? " " : "") + currencySuffix;
		RenderUtils.drawScaledText(Main.mc, text, 0.65, descX + descWidth - 1, descY - 8, true, 2);
		float timeSince = ClientUtils.getTimeSince(currencyChangeTime);
		float duration = 1500f;
		// For 1500 ms after a balance update the change floats up 20 units while fading; at 750 ms
		// it is half opaque and 10 units up.
		if(timeSince <= duration) {
			GL11.glPushMatrix();
			GLUtils.glBlendAlpha();
			float factor = timeSince / duration;
			text = EnumChatFormatting.GREEN + "" + (currencyChange > 0 ? "+" : "")+ Methods.numSep(currencyChange);
			RenderUtils.drawScaledOpaqueText(Main.mc, text, 0.5, 1 - factor, descX + descWidth - 1, descY - 14 - 20 * factor, true, 2);
			GLUtils.glBlendAlphaPop();
			GL11.glPopMatrix();
		}
		
		//Draw Desc Box
		RenderUtils.drawRectangleDouble(descX, descY, descWidth, descHeight, colorButton, opacityButton);
		// The panel body only appears when this frame's loop met the selected index.
		if(selectedName != null) {
			//Draw Desc Text
			text = EnumChatFormatting.BOLD + selectedName;
			double textScale = 0.6 - (text.length() > 18 ? text.length() / 18.0 * 0.11 : 0);
			RenderUtils.drawScaledText(Main.mc, EnumChatFormatting.GRAY + text, textScale, descX + 5, descY + 21, false, 0);
			text = EnumChatFormatting.GREEN + "" + EnumChatFormatting.BOLD + currencyPrefix + Methods.numSep(selectedCost) + (!isBarter ? currencySuffix : "");
			RenderUtils.drawScaledText(Main.mc, EnumChatFormatting.GRAY + text, 0.6, descX + descWidth - 5, descY + 21, false, 2);
			//Seperator
			RenderUtils.drawGradient(descX + 3, descY + 27.25, descWidth - 8, 0.5, colorHover, 0, 0.4f);
			
			//Desc Box
			RenderUtils.drawRectangleDouble(descX + 4, descY + 30, descWidth - 8, descHeight - 28 - entryHeight - 9, 0, 0.45f);
			
			//Desc Text
			for(int i = 0; i < selectedDescList.size(); i++) {
				text = (String) selectedDescList.get(i);
				RenderUtils.drawScaledText(Main.mc, EnumChatFormatting.GRAY + "" + text, 0.4, descX + 5, descY + 31.5 + i * 5, false, 0);
			}
			
			//Draw itemStack
			if(selectedItemStack != null) {
				RenderUtils.drawRectangleDouble(descX + 4.5, descY + 4, 14, 14, 0, 0.45f);
				CrateScreen.drawItem(selectedItemStack, false, descX - 1.5 + 3, descY + 1, 0, 1);
			}
			
			//Draw Digital Box
			if(currency.equalsIgnoreCase("zeni")) {
				double digitalWidth = entryHeight; //Check for right alignment if changed
				double digitalHeight = entryHeight;
				double digitalX = descX + 3;
				double digitalY = descY + descHeight - digitalHeight - 3;
				boolean isHovering = mouseX >= digitalX && mouseX <= digitalX + digitalWidth && mouseY >= digitalY && mouseY <= digitalY + digitalHeight;
				// hoveringDigital is only refreshed while this zeni box is drawn; the click
				// handler toggles digitalPurchase from it.
				hoveringDigital = isHovering;
				
				RenderUtils.drawRectangleDouble(digitalX, digitalY, digitalWidth, digitalHeight, isHovering ? colorHover : colorBack, opacityButton);
				RenderUtils.drawRectangleDouble(digitalX + 3, digitalY + 3, digitalWidth - 6, digitalHeight - 6, digitalPurchase ? colorHover : 0, opacityButton);
				text = EnumChatFormatting.GRAY + (digitalPurchase ? "Digital Zeni" : "Physical Zeni");
				RenderUtils.drawScaledText(Main.mc, EnumChatFormatting.GRAY + text, 0.5, digitalX, digitalY + 17, true, 0);
				if(digitalPurchase) {
					text = EnumChatFormatting.GREEN + "5% Tax";
					RenderUtils.drawScaledText(Main.mc, EnumChatFormatting.GRAY + text, 0.5, digitalX, digitalY + 22.5, true, 0);
				}
			}
			
			//Draw Buy Button
			double buyWidth = descWidth / 3;
			double buyHeight = entryHeight;
			double buyX = descX + descWidth / 2 - buyWidth / 2;
			double buyY = descY + descHeight - buyHeight - 3;
			boolean isHovering = mouseX >= buyX && mouseX <= buyX + buyWidth && mouseY >= buyY && mouseY <= buyY + buyHeight;
			// The same kaioShin rule as the rows, applied to the selected index, so the button's
			// count matches the row's quantity column.
			int quantityMulti = selection != 1 && traderId.equalsIgnoreCase("kaioShin") ? 1 : quantity;
			
			RenderUtils.drawRectangleDouble(buyX, buyY, buyWidth, buyHeight, isHovering ? colorHover : colorBack, opacityButton);
			text = EnumChatFormatting.YELLOW + "Buy x" + Methods.numSep(selectedQuantity * quantityMulti);
			RenderUtils.drawScaledText(Main.mc, EnumChatFormatting.GRAY + "" + text, 0.6, buyX + buyWidth / 2, buyY + buyHeight / 2 - 2, false, 1);
			
			// Hovering Buy records the selected trade index for the click handler.
			if(isHovering) buySelection = selection;
		}
		
		//Draw Standing
		if(standing != -1) {
			
			double standingX = descX;
			double standingY = descY + descHeight + paddingDesc;
			// With a discount line and a cost to pay the height is 40; with neither it is 30 − 15
			// = 15.
			double standingHeight = (discount > 0 || nextDiscount > 0 ? 40 : 30) + (standingCost == 0 ? -15 : 0); //Check for right alignments if changed 
			
			RenderUtils.drawRectangleDouble(standingX, standingY, descWidth, standingHeight, colorButton, opacityButton);

			// The '> next' tier hint stops at tier 5.
			text = EnumChatFormatting.LIGHT_PURPLE + "Standing Tier: " + EnumChatFormatting.GREEN + standing + (standing < 5 ? " > " + (standing + 1) : "");
			RenderUtils.drawScaledText(Main.mc, text, 0.6, standingX + descWidth / 2, standingY + 5, false, 1);
			if(discount > 0 || nextDiscount > 0) {
				text = EnumChatFormatting.LIGHT_PURPLE + "Discount: " + EnumChatFormatting.GREEN + discount + "%" + (nextDiscount > 0 ? " > " + nextDiscount + "%" : "");
				RenderUtils.drawScaledText(Main.mc, text, 0.6, standingX + descWidth / 2, standingY + 15, false, 1);
			}
			
			// The standing button exists only while standingCost is positive; hovering it sets the
			// -77 marker.
			if(standingCost > 0) {
				//Draw Buy Button
				double buyWidth = descWidth / 3;
				double buyHeight = entryHeight;
				double buyX = descX + descWidth / 2 - buyWidth / 2;
				double buyY = standingY + standingHeight - buyHeight - 3;
				boolean isHovering = mouseX >= buyX && mouseX <= buyX + buyWidth && mouseY >= buyY && mouseY <= buyY + buyHeight;
				
				RenderUtils.drawRectangleDouble(buyX, buyY, buyWidth, buyHeight, isHovering ? colorHover : colorBack, opacityButton);
				text = EnumChatFormatting.LIGHT_PURPLE + Methods.numSep(standingCost) + currencySuffix;
				RenderUtils.drawScaledText(Main.mc, EnumChatFormatting.GRAY + "" + text, 0.6, buyX + buyWidth / 2, buyY + buyHeight / 2 - 2, false, 1);
				
				if(isHovering) buySelection = -77;
			}
		}
		GL11.glPopMatrix();
		
		// message is static, so a status set before this screen opened still shows for 5000 ms
		// from when it was set.
		timeSince = ClientUtils.getTimeSince(messageTime);
		duration = 5000f;
		if(message != null && timeSince <= duration) {
			RenderUtils.drawDurationMessage(Main.mc, message, 0.75, traderX + tradeWidth / 2, traderY + tradeHeight + 25, duration, timeSince);
		}
		
		super.func_73863_a(mouseX, mouseY, ticks);
		RenderUtils.renderDetails(mouseX, mouseY, Main.mc.field_71466_p);
	}
	
	@Override
    protected void func_73864_a(int mouseX, int mouseY, int clickType) {
		super.func_73864_a(mouseX, mouseY, clickType);
		// Clicking a fully visible row selects it; the hover targets come from the last draw.
		if(hovering != -1) selection = hovering;
		if(topButton != -1) {
			if(topButton == 0) sortOrder = !sortOrder;
			// Quantity doubles up to 64 and wraps: 32 → 64, 64 → 1.
			if(topButton == 1) quantity = quantity < 64 ? quantity * 2 : 1;
		}
		// The -77 marker sends only a standing request. Otherwise a hovered Buy sends
		// 'trade:id,index,multiplier', with ',d' added for digital zeni; trader T, index 2 and
		// quantity 4 give 'trade:T,2,4'.
		if(buySelection == -77) BridgePD.tellServer("standing:" + traderId);
		else {
			if(buySelection != -1) {
				int quantityMulti = buySelection != 1 && traderId.equalsIgnoreCase("kaioShin") ? 1 : quantity;
				BridgePD.tellServer("trade:" + traderId + "," + buySelection + "," + quantityMulti + (currency.equalsIgnoreCase("zeni") && digitalPurchase ? ",d" : ""));
			}
			// The digital toggle can fire on the same click as another action; it is skipped only
			// on the standing-button branch.
			if(hoveringDigital) digitalPurchase = !digitalPurchase;
		}
    }

	@Override
	public void func_146274_d() {
		super.func_146274_d();
		
		// Each wheel event moves scroll by delta/3000 and clamps it to 0..1, so a delta of 120
		// moves it 0.04; a positive delta scrolls toward the top.
		if(Mouse.getEventDWheel() != 0 && canScroll) {
			scroll -= (Mouse.getEventDWheel() / 3000.0);
			scroll = Math.max(0, Math.min(scroll, 1.0));
		}
	}
	
	Object[] entry(int quantity, int cost, String name, String desc) {
		return entry(null, quantity, cost, name, desc);
	}
	
	Object[] entry(Item item, int quantity, int cost, String name, String desc) {
		return entry(item, 0, quantity, cost, name, desc);
	}
	
	/**
	 * Builds a five-element {stack, quantity, cost, name, desc} array, with the damage value set
	 * on the stack; a null item gives a null stack, and the shorter overloads default to no item
	 * and damage 0.
	 */
	Object[] entry(Item item, int damage, int quantity, int cost, String name, String desc) {
		ItemStack itemStack = item != null ? new ItemStack(item) : null;
		if(itemStack != null) itemStack.func_77964_b(damage);
		Object[] entry = {itemStack, quantity, cost, name, desc};
		return entry;
	}
	
	
	/* Message */
	static String message = null;
	static long messageTime = 0;
	/**
	 * Errors get a red 'Error: ' prefix; the timestamp restarts the 5000 ms display in the draw
	 * method.
	 */
	public static void setMessage(String message, boolean error) {
		TradeScreen.message = (error ? EnumChatFormatting.RED + "Error: " : "") + message;
		TradeScreen.messageTime = System.currentTimeMillis();
	}
}
