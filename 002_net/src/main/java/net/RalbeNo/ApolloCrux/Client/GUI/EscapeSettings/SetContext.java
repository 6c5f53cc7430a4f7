/*
 * Shows a scrollable picker for one of four entry kinds (warps, titles, ranks, cosmetics), with
 * search, category filters, up to 10 favorites and a load button that sends the chosen entry to
 * the server. openGui or a tab click builds a new screen, and its init calls requestList.
 * requestList copies a per-kind cache into contextList, filterList and favoriteList, or asks the
 * server, whose reply receiveList parses into the cache before reopening. addButtons turns
 * filterList and favoriteList into button rows, and render reads those rows back. Almost all state
 * is static, so it survives reOpen, which swaps in a fresh instance after each filter change, tab
 * switch or reply.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings;

import RalveNor.JRMCore.JRMCoreH;

import java.util.ArrayList;
import java.util.Arrays;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomButton;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.RalbeNo.ApolloCrux.Client.Utils.UrlWalker;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiConfirmOpenLink;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class SetContext extends GuiScreen implements GuiYesNoCallback {

  /**
   * Scale used to draw the panel. The Up values are reciprocals set in init and turn window pixels
   * into panel units.
   */
  float displayScaleX = 1f, displayScaleUpX = 1f, displayScaleY = 1f, displayScaleUpY = 1f;
  /**
   * The same kind of pair, from the no-argument OnScreen scale calls; it sizes and places the
   * search box and the scissor box.
   */
  float realScaleX, realScaleUpX, realScaleY, realScaleUpY;
    
  /**
   * Top-left corner of the panel in scaled units, centered in init.
   */
  public static double guiX, guiY;
  /**
   * barWidth is the square marker at the left of each row and barWidth2 the label strip beside it,
   * so a full row button is 13 + 2 + 168 = 183 wide.
   */
  double barWidth = 13, barWidth2 = 168;

  double barHeight = barWidth;
  double barHeight2 = barHeight;
  double barHeight3 = barHeight * 2.25;
  double widthGap = 0;
  /**
   * Vertical pitch between rows: 13 + 4 = 17. Row n sits at guiY + 54 + n * 17, minus the scroll
   * offset.
   */
  double heightGap = barHeight + 4;

  public static double guiWidth = 200, guiHeight = 280;

  /**
   * scrollScroll is the current list offset in panel units, clamped to [0, scrollLimit]. scrollBar
   * is the thumb's share of the track, from 0 to 1.
   */
  static double scrollScroll = 0;
  static double scrollLimit = 0;
  static double scrollBar = 0;

  /**
   * Hit box of the scroll bar as last drawn, written by render and read by scrollBarSet: thumb x,
   * thumb y, thumb width, thumb height, track top, track height. It is all zeros until the first
   * frame.
   */
  static double[] scrollBarValues = {0, 0, 0, 0, 0, 0};
  static boolean isDraggingScrollBar = false;

  static GuiTextField contextTextBox = null;

  /**
   * Placeholder for the empty search box; box text equal to it, in any case, means no search.
   * text2 holds the current box text across reopened screens.
   */
  static String searchBox = "search...";
  static String text2 = searchBox;

  /**
   * contextListType is the kind currently loaded and contextListTypeRequest the kind asked for;
   * requestList or receiveList turns the request into the loaded kind. contextListTypeNum is 0
   * warps, 1 titles, 2 ranks, 3 cosmetics or -1 none, and it indexes contextCategories.
   */
  public static String contextListType = null;
  public static String contextListTypeRequest = null;
  static int contextListTypeNum = -1;

  static boolean firstOpen = false;

  /**
   * storeUrl must be set for store links to be parsed out of descriptions. storeLinkTarget holds
   * the full address while the confirm dialog is open.
   */
  public static String storeUrl = null;
  public static String storeLinkTarget = null;
      
  /**
   * Per-kind caches. receiveList fills each one only while it is empty, so later replies for a
   * kind leave it unchanged until clearList runs.
   */
  static ArrayList<Object[]> warpList = new ArrayList();
  static ArrayList<Object[]> titleList = new ArrayList();
  static ArrayList<Object[]> rankList = new ArrayList();
  static ArrayList<Object[]> cosmeticList = new ArrayList();
    
  static ArrayList<Object[]> warpFavoriteList = new ArrayList();
  static ArrayList<Object[]> titleFavoriteList = new ArrayList();
  static ArrayList<Object[]> rankFavoriteList = new ArrayList();
  static ArrayList<Object[]> cosmeticFavoriteList = new ArrayList();

  /**
   * Working lists for the kind on show. Each entry is {id (int), idS (String), name, description,
   * category (int), hasAccess (boolean), storeLink}. filterList is the subset that passes search
   * and category. favoriteList holds the same array objects, so contains and remove match them by
   * identity.
   */
  static ArrayList<Object[]> contextList = new ArrayList();
  static ArrayList<Object[]> filterList = new ArrayList();
  static ArrayList<Object[]> activeList = new ArrayList();
  static ArrayList<Object[]> favoriteList = new ArrayList();

  /**
   * contextSelectedId is the id (element 0) of the highlighted entry, or -1. categorySelected is
   * an index into the current row of contextCategories, or -1 for all. favoritePass is set by a
   * right click and used up by the next entry click.
   */
  static int contextSelectedId = -1;
  static int categorySelected = -1;
  static boolean favoritePass = false;
  static String message = null;

  /**
   * lastTime and cooldownLength drive cooldownBlock. lastMessage records when message was set, so
   * render can fade it out over 5000.
   */
  static long lastMessage = 0;
  static long lastTime = 0;
  static long cooldownLength = 0;
    
  /**
   * Layout built by addButtons. categoryButtons holds {x, y} for each category button.
   * contextButtons holds one row per list button as {x, y, isFavorite, id, idS, name, description,
   * category, hasAccess}.
   */
  ArrayList<Double[]> categoryButtons = new ArrayList();
  ArrayList<Object[]> contextButtons = new ArrayList();
    
  /**
   * One row per kind, in contextListTypeNum order. A category's position in its row is the
   * category number stored in each entry.
   */
  String[][] contextCategories = {
    { "All" },
    { "Quests", "Event", "Donor", "Unlocks" },
    { "Donor", "Staff" },
    { "General", "Donor", "Event", "Admin" },
  };
  
  public SetContext(String type) {
    this(type, false);
  }
  
  /**
   * Tab switches and openGui pass true, which resets selection, scroll, category and message.
   * Reopens after filtering or a server reply pass false and keep them.
   */
  public SetContext(String type, boolean firstOpen) {
    contextListTypeRequest = type;
    SetContext.firstOpen = firstOpen;
    if (firstOpen) {
      contextListType = null;
      contextListTypeNum = -1;
      scrollScroll = 0;
      categorySelected = -1;
      contextSelectedId = -1;
        
      message = null;
      lastMessage = 0;
    }
  }

  /**
   * Builds the screen: centers the panel and makes the search box. In the Hub it shows only the
   * Return button; otherwise it requests the list and lays out all buttons.
   */
  @Override
  public void func_73866_w_() {
    super.func_73866_w_();

    float defScaleX = 2;
    displayScaleX = OnScreen.getScreenScaleWidth(defScaleX);
    displayScaleUpX = (float) Math.pow(displayScaleX, -1);
    float defScaleY = 2;
    displayScaleY = OnScreen.getScreenScaleHeight(defScaleY);
    displayScaleUpY = (float) Math.pow(displayScaleY, -1);

    // Example: an 854-pixel-wide window with displayScaleX of 2 gives (854 * 0.5 - 200) / 2 =
    // 113.5.
    guiX = ((field_146294_l * displayScaleUpX) - guiWidth) / 2;
    guiY = ((field_146295_m * displayScaleUpY) - guiHeight) / 2;

    realScaleX =  OnScreen.getScreenScaleWidth();
    realScaleUpX = (float) Math.pow(realScaleX, -1);
    realScaleY = OnScreen.getScreenScaleHeight();
    realScaleUpY = (float) Math.pow(realScaleY, -1);
    double width = 120f * realScaleX, height = 13f * realScaleY;
    double posX = (guiX * displayScaleX) + ((guiWidth / 2) * realScaleX) - ((width / 2) * realScaleX);
    double posY = (guiY * displayScaleY) + (23.5 * displayScaleUpX);
    // The box is built in window pixels, not panel units, so its position mixes both scale pairs.
    // It is drawn after the panel's matrix is popped.
    contextTextBox = new GuiTextField(field_146289_q, (int) posX, (int) posY, (int) width, (int) height);
    contextTextBox.func_146203_f(32);
    // A fresh open resets the search to the placeholder. Reopens restore whatever text2 holds,
    // which keeps typed text through parseFilterList.
    if (firstOpen) {
      text2 = searchBox;
    }
    contextTextBox.func_146180_a(text2);

    if (ClientUtils.checkInHub()) {
      setMessage("You cannot access this in the Hub!", true);

      addButtons(true);

      return;
    }

    // A list is requested only when none is loaded, so reopens after filtering keep the current
    // one. A server request is answered through receiveList.
    if (contextListType == null) {
      requestList(false);
    }
    addButtons(false);
  }
    
  /**
   * Rebuilds every button from current state, so it must run again after scrolling, favoriting or
   * any list change. Ids: -2 Return, -3 to -6 the four kind tabs, -1 the load button, -10 and
   * below the categories, 1000 + n favorites, and n a filterList index.
   */
  void addButtons(boolean onlyReturn) {
    field_146292_n.clear();
    double width = 35, height = 12;
    field_146292_n.add(new CustomButton(-2, guiX, guiY - height - 2, 0, 0, width, height, "dbapollo:textures/misc/blank.png", this, 1));
    if (onlyReturn) {
      return;
    }
    // Tab c1 gets id -3 - c1, so warps is -3 and cosmetics is -6, matching the page names in
    // func_146284_a.
    for (int c1 = 0; c1 < 4; c1++) {
      double posX = guiX + guiWidth - 149 + (c1 * (width + 3));
      field_146292_n.add(new CustomButton(-3 - c1, posX, guiY - height - 2, 0, 0, width, height, "dbapollo:textures/misc/blank.png", this, 1));
    }
    // The load button is 50 wide for warps, titles and no kind, and 75 otherwise, matching the
    // width render draws for the longer labels.
    width = contextListTypeNum <= 1 ? 50 : 75;
    height = 12;
    field_146292_n.add(new CustomButton(-1, guiX + (guiWidth / 2) - (width / 2), guiY + guiHeight - height - 6, 0, 0, width, height, "dbapollo:textures/misc/blank.png", this, 1));
    if (contextListTypeNum != -1) {
      double posXOffset = 0;
      String[] categoryArray = contextCategories[contextListTypeNum];
      // Measures the row of category buttons: each is 35 wide with 4 between. Four categories give
      // 4 * 35 + 3 * 4 = 152, so the row starts 76 left of center.
      for (int c1 = 0; c1 < categoryArray.length; c1++) {
        String category = categoryArray[c1];
        width = 35;
        posXOffset += width + (c1 > 0 ? 4 : 0);
      }
      width = 35;
      double posX = guiX + (guiWidth / 2) - (posXOffset / 2), posY = guiY + 40;
      categoryButtons.clear();
      for (int c1 = 0; c1 < categoryArray.length; c1++) {
        field_146292_n.add(new CustomButton(-10 - c1, posX, posY, 0, 0, width, barHeight2 - 2, "dbapollo:textures/misc/blank.png", this, 1));
        categoryButtons.add(new Double[]{posX, posY});
        posX += width + 4;
      }
    }
    double posX = guiX + 5;
    double posYStart = guiY + 54 - scrollScroll, posY;
    int entryOffset = 0, skipOffset = 0;
      
    contextButtons.clear();

    // Warps count as having results with one entry; other kinds need at least two. With fewer, a
    // single placeholder row that clears the filters is shown instead.
    boolean hasResults = filterList.size() >= (contextListTypeNum == 0 ? 1 : 2);
    // Favorites are placed first and appear whether or not they pass the current filter.
    if (hasResults) for (int c1 = 0; c1 < favoriteList.size(); c1++) {
      posY = posYStart + (c1 * heightGap);
      Object[] favoriteEntry = favoriteList.get(c1);
      Object[] entryArray = new Object[]{posX, posY, true, favoriteEntry[0], favoriteEntry[1], favoriteEntry[2], favoriteEntry[3], favoriteEntry[4], favoriteEntry[5]};
      contextButtons.add(entryArray);
      field_146292_n.add(new CustomButton(1000 + c1, posX, posY, 0, 0, barWidth + 2 + barWidth2, barHeight, "dbapollo:textures/misc/blank.png", this, 1));
      entryOffset++;
    }
    int listLimit = !hasResults ? 1 : filterList.size();
    for (int c1 = 0; c1 < listLimit; c1++) {
      boolean favoriteSkip = false;
      // Favorites already placed above are skipped here, and skipOffset closes the gap so rows
      // stay packed. Example with two favorites, where filterList index 1 is a favorite: index 0
      // goes to row 2, index 1 is skipped, and index 2 goes to row 2 + 2 - 1 = 3.
      if (hasResults) for (int c2 = 0; c2 < favoriteList.size(); c2++) {
        int favoriteId = (int) favoriteList.get(c2)[0], entryId = (int) filterList.get(c1)[0];
        if (favoriteId == entryId) {
          favoriteSkip = true;
          break;
        }
      }
      if (favoriteSkip) {
        skipOffset++;
        continue;
      }
      posY = posYStart + ((c1 + entryOffset - skipOffset) * heightGap);
      Object[] listEntry = !hasResults ? new Object[]{0, 0, 0, 0, 0, false} : filterList.get(c1);
      Object[] entryArray = new Object[]{posX, posY, false, listEntry[0], listEntry[1], listEntry[2], listEntry[3], listEntry[4], listEntry[5]};
      contextButtons.add(entryArray);
      // The button id is the filterList index, skipped rows included, so the click handler can
      // read filterList.get(id).
      field_146292_n.add(new CustomButton(c1, posX, posY, 0, 0, barWidth + 2 + barWidth2, barHeight, "dbapollo:textures/misc/blank.png", this, 1));
    }
      
    // Each filtered entry adds 15. With 12 or fewer entries the limit stays at or below 180, and
    // scrollBar then ignores input.
    scrollLimit = filterList.size() * (heightGap - 2);

    // Example: 40 entries with none filtered out give max(12, 0) / 40 = 0.3. Ten entries give 12 /
    // 10, which is capped at 1.
    double scrollBarCount = Math.max(12, contextList.size() - filterList.size());
    scrollBar = scrollBarCount / contextList.size();
    scrollBar = Math.min(1, scrollBar);
  }

  /**
   * Routes a button press by id, using the scheme set up in addButtons.
   */
  @Override
  protected void func_146284_a(GuiButton button) {
    if (button.field_146127_k == -1) {
      setContext(true);
    } else if (button.field_146127_k == -2) {
      Main.mc.func_147108_a(new EscapeMenu(true));
    } else if (button.field_146127_k == -3 || button.field_146127_k == -4 || button.field_146127_k == -5 || button.field_146127_k == -6) {
      // Switching kind saves the current favorites first, while contextListTypeNum still names the
      // old kind.
      String pageTarget = button.field_146127_k == -3 ? "warps" : button.field_146127_k == -4 ? "titles" : button.field_146127_k == -5 ? "ranks" : "cosmetics";
      if (pageTarget.equalsIgnoreCase(contextListType)) {
        setMessage("You're already on this page!", true);
        return;
      }
      saveFavorites();
      contextListTypeRequest = pageTarget;
      reOpen(true);
    } else if (button.field_146127_k <= -10) {
      // Category ids run -10, -11 and so on; -12 gives (10 - 12) * -1 = 2. Pressing the category
      // that is already selected turns the filter off.
      int selected = (10 + button.field_146127_k) * -1;
      boolean toggleSelection = categorySelected == selected;
      categorySelected = toggleSelection ? -1 : selected;

      parseFilterList(false);
    } else {
      int selected = button.field_146127_k;
        
      // Favorite entry buttons are offset by 1000 from their list index
      boolean activeClick = selected >= 2000;
      boolean favoriteClick = selected >= 1000;
      if (activeClick || favoriteClick) {
        selected -= activeClick ? 2000 : 1000;
      }
        
      boolean hasResults = filterList.size() >= (contextListTypeNum == 0 ? 1 : 2);
      // Index 0 with no results is the placeholder row, and clicking it drops both the category
      // and the search filter.
      if (selected == 0 && !hasResults) {
        categorySelected = -1;
        text2 = searchBox;
        contextTextBox.func_146180_a(text2);
        parseFilterList(false);
        return;
      }
        
      Object[] target = favoriteClick ? favoriteList.get(selected) : filterList.get(selected);
      int selectionId = (int) target[0];
      String selectionName = Methods.enumConvert(((String) target[2])) + EnumChatFormatting.YELLOW;
      String storeLink = (String) target[6];
        
      // Shift-click on an entry with a store link asks to open the link instead of selecting the
      // entry. The confirm dialog reports back to func_73878_a with id 0.
      if (BridgeUtils.isShifting() && storeUrl != null && !storeLink.isEmpty()) {
        System.out.println("storeUrl: " + storeUrl);
          
        storeLinkTarget = "https://" + storeUrl + storeLink;
        GuiConfirmOpenLink openLink = new GuiConfirmOpenLink(this, storeLinkTarget, 0, true);
        openLink.func_146358_g();
        Main.mc.func_147108_a(openLink);
        return;
      }

      // A right click turns this click into a favorite toggle, capped at 10. The per-kind cache is
      // updated too, so a tab switch keeps the change.
      if (favoritePass) {
        favoritePass = false;
        if (!favoriteList.contains(target)) {
          if (favoriteList.size() >= 10) {
            setMessage("You cannot have more than 10 Favorite Selections", true);
            return;
          }
          favoriteList.add(target);
          setMessage("Added " + selectionName + " to Favorites", false);
        } else {
          favoriteList.remove(target);
          setMessage("Removed " + selectionName + " from Favorites", false);
        }
        updateFavoriteList();
        addButtons(false);
        return;
      }

      // The first click selects an entry and a second click on the same entry loads it. The
      // cooldown is checked here, so setContext is called without checking it again.
      boolean doubleClick = contextSelectedId == selectionId;
      contextSelectedId = selectionId;

      if (cooldownBlock()) {
        return;
      }

      if (doubleClick) {
        setContext(false);
      }
    }
  }

  /**
   * Answer from the link dialog; 0 is the only dialog id this screen uses. The screen is shown
   * again whether the user confirmed or not.
   */
  @Override
  public void func_73878_a(boolean confirmed, int clickID) {
    if (clickID == 0) {
      if (confirmed && storeLinkTarget != null) {
        UrlWalker.openUrl(storeLinkTarget);
      }
      Main.mc.func_147108_a(this);
    }
  }

  /**
   * Draws, in scaled units: the panel, title, Return and kind tabs, category buttons, clipped
   * entry rows, load button, scroll bar, fading message and result counts. The search box and
   * buttons are then drawn in window pixels.
   */
  @Override
  public void func_73863_a(int mouseX, int mouseY, float ticks) {
    this.func_146276_q_();

    GL11.glPushMatrix();

    GL11.glScalef(displayScaleX, displayScaleY, 1);

    RenderUtils.drawRectangleDouble(guiX, guiY, guiWidth, guiHeight, 0x000000, 0.25);

    boolean hasResults = filterList.size() >= (contextListTypeNum == 0 ? 1 : 2);
    // A kind of -1 falls through to the cosmetic labels.
    String typeTextSet = contextListTypeNum == 0 ? "Warp" : contextListTypeNum == 1 ? "Set Title" : contextListTypeNum == 2 ? "Set Rank Display" : "Set Cosmetic";
    String typeText = contextListTypeNum == 0 ? "Warp" : contextListTypeNum == 1 ? "Title" : contextListTypeNum == 2 ? "Rank Display" : "Cosmetics";
    
    String text = EnumChatFormatting.GRAY + (contextListTypeNum == 0 ? "Select Your " : "Choose Your ") + typeText;
    RenderUtils.drawBasicText(Main.mc, text, guiX + (guiWidth / 2), guiY + 12, false, 1);

    double width = 35, height = 12;
    RenderUtils.drawRectangleDouble(guiX, guiY - height - 2, width, height, 0x000000, 0.25);
    text = EnumChatFormatting.GRAY + "Return";
    RenderUtils.drawScaledText(Main.mc, text, 0.8, guiX + 4, guiY - height + 2, false, 0);

    for (int c1 = 0; c1 < 4; c1++) {
      double posX = guiX + guiWidth - 149 + (c1 * (width + 3));
      boolean isSelected = c1 == contextListTypeNum;
      RenderUtils.drawRectangleDouble(posX, guiY - height - 2, width, height, 0x000000, 0.25);
      text = (isSelected ? EnumChatFormatting.YELLOW : EnumChatFormatting.GRAY) + (c1 == 0 ? "Warps" : c1 == 1 ? "Titles" : c1 == 2 ? "Ranks" : "Cosmetics");
      RenderUtils.drawScaledText(Main.mc, text, 0.6, posX + (width / 2) + 1, guiY - height + 2.5, false, 1);
    }

    if (contextListTypeNum != -1 && !categoryButtons.isEmpty()) {
      String[] categoryArray = contextCategories[contextListTypeNum];
      for (int c1 = 0; c1 < categoryArray.length; c1++) {
        String category = categoryArray[c1];
        width = 35;
        double posX = categoryButtons.get(c1)[0], posY = categoryButtons.get(c1)[1];
        boolean isSelected = categorySelected == c1;
        int color = 0x000000, categoryColor = isSelected ? 0xFFFF00 : 0xFFFFFF;
        double alpha = 0.4, categoryAlpha = 0.6;
        RenderUtils.drawRectangleDouble(posX, posY, width, barHeight2 - 2, color, alpha);
        RenderUtils.drawGradient(posX, posY + barHeight2 - 3, width, 1, categoryColor, 0x404040, categoryAlpha, false, true);
        RenderUtils.drawScaledText(Main.mc, category, 0.6, posX + (width / 2) + 1, posY + 3.5, false, 1);
      }
    }

    EntityPlayer player = Main.mc.field_71439_g;
    String playerName = player.func_70005_c_();
    // Element 4 of player info field 11 is the shown rank and element 5 the shown title; they are
    // compared with entry names to mark the active entry.
    String[] d11 = InfoHandler.dataGet(playerName, 11);
    String rank = d11[4], title = d11[5];
    String titleDisplay = !title.isEmpty() ? Methods.enumConvert(title) : "", rankDisplay = !rank.isEmpty() ? Methods.enumConvert(rank) : "";
      
    GL11.glPushMatrix();

    // Clip the entry list to the scroll area
    GL11.glEnable(GL11.GL_SCISSOR_TEST);
    GL11.glDepthMask(false);
    // The scissor box works in window pixels, so it is derived from the panel position and both
    // scale pairs. Rows scrolled outside it are not drawn.
    int boxX = (int) ((guiX + (85 * (1 - realScaleUpX))) * 3);
    int boxY = (int) ((guiY + (guiHeight * displayScaleY) - (20 * displayScaleY) + (53 * (1 - displayScaleUpY))) * (2.71 + (displayScaleY > 1 ? (0.85 * (1 - displayScaleUpY)) : 0)));
    int boxSizeX = (int) ((600 * displayScaleX) * 1.4), boxSizeY = (int) (621 * displayScaleY);
    GL11.glScissor(boxX, boxY - boxSizeY, boxSizeX, boxSizeY);
    for (int c1 = 0; c1 < contextButtons.size(); c1++) {
      Object[] entryArray = contextButtons.get(c1);
      double posX = (double) entryArray[0], posY = (double) entryArray[1];
      // Rebuilds the entry from the row, reordered as {id, idS, name, description, hasAccess,
      // category}. Null marks the placeholder row.
      Object[] target = !hasResults ? null : new Object[]{entryArray[3], entryArray[4], entryArray[5], entryArray[6], entryArray[8], entryArray[7]};
      int entryId = target == null ? 0 : (int) target[0];
      String entryName = target == null ? EnumChatFormatting.RED + "No Results, Click Here to Remove Filters" : EnumChatFormatting.GRAY + Methods.enumConvert(((String) target[2]));
      boolean entryPass = hasResults && target != null && !entryName.contains("No Results");
      boolean hasAccess = target != null && (boolean) target[4];
      int category = target == null ? 0 : (int) target[5];
      
      String[] cosmeticData = new String[0];
      if (player != null) {
        cosmeticData = JRMCoreH.data(playerName, 13, "0;0;0;0;0;0;0;0;0").split(";");
      }
      
      // Warps are never active. Titles and ranks match by shown name. Cosmetics match through
      // Methods.cosmeticsCheck on the player's data field 13, with the numeric idS and whether the
      // category is 0.
      boolean isActive = contextListTypeNum == 0 ? false : 
                         contextListTypeNum == 1 ? entryPass && entryName.equalsIgnoreCase(titleDisplay) :
                         contextListTypeNum == 2 ? entryPass && entryName.equalsIgnoreCase(rankDisplay) : 
                         contextListTypeNum == 3 ? entryPass && Methods.cosmeticsCheck(cosmeticData, Integer.parseInt((String) target[1]), category == 0) : false;
      boolean isSelected = entryId == contextSelectedId, isFavorite = (boolean) entryArray[2];
      // Marker color priority: placeholder red, then the active entry's color, then selected
      // yellow, otherwise white.
      int color = 0x000000, entryColor = target == null ? 0xFF5555 : isActive ? ClientUtils.pingColorCodes[0] : isSelected ? 0xFFFF00 : 0xFFFFFF;
      double alpha = 0.4, entryAlpha = 0.6;
      RenderUtils.drawRectangle(posX, posY, barWidth, barHeight, color, alpha);
      RenderUtils.drawRectangle(posX + 1, posY + 1, barWidth - 2, barHeight - 2, entryColor, !isActive && !isSelected ? 0.3 : 0.8);
      if (isActive || isSelected) {
        RenderUtils.drawRectangle(posX + 4, posY + 4, barWidth - 8, barHeight - 8, color, 0.85);
      }
      RenderUtils.drawRectangleDouble(posX + barWidth + 2, posY, barWidth2, barHeight2, color, alpha);
      RenderUtils.drawGradient(posX + barWidth + 2, posY + barHeight2 - 1, barWidth2, 1, entryColor, isFavorite && isSelected ? 0xFFFF00 : 0x404040, entryAlpha);
      if (!isSelected && !isActive && target != null) {
        // The right part of an idle row's underline shows its status: yellow for a favorite, green
        // when owned, dark red when not owned.
        int colorRight = isFavorite ? 0xFFFF00 : hasAccess ? 0x55ff55 : 0xaa0000;
        double offset = barWidth2 * 0.25;
        RenderUtils.drawGradient(posX + barWidth + 2 + offset, posY + barHeight2 - 1, barWidth2 - offset, 1, 0x898989, colorRight, entryAlpha);
      }
      text = (isActive ? EnumChatFormatting.LIGHT_PURPLE : isSelected ? EnumChatFormatting.YELLOW : EnumChatFormatting.WHITE) + entryName + (isActive && contextListTypeNum != 0 ? " (Active)" : "");
      RenderUtils.drawScaledText(Main.mc, text, 0.7, posX + barWidth + 5, posY + 4.5, false, 0);
      if (isFavorite) {
        text = EnumChatFormatting.YELLOW + "\u272a";
        RenderUtils.drawScaledText(Main.mc, text, 0.7, posX + barWidth + barWidth2, posY + 4, false, 2);
      }
      
      if (target != null) {
        String desc = (String) target[3];
        String hoverText = entryName + (!desc.isEmpty() ? "\n" + EnumChatFormatting.GRAY + desc : "");
        RenderUtils.drawDetails(field_146297_k.field_71466_p, "", hoverText, posX + 3, posY + 3, mouseX, mouseY, barWidth + 2 + barWidth2, barHeight, displayScaleX, displayScaleY);
      }
    }
    GL11.glDepthMask(true);
    GL11.glDisable(GL11.GL_SCISSOR_TEST);

    GL11.glPopMatrix();

    width = contextListTypeNum <= 1 ? 50 : 75;
    height = 12;
    
    RenderUtils.drawRectangleDouble(guiX + (guiWidth / 2) - (width / 2), guiY + guiHeight - height - 6, width, height, 0x000000, 0.4);
    String hoverText = contextSelectedId != -1 ? EnumChatFormatting.GREEN + "Click to Load your Selected Entry!" : "Select a Entry above to Load";
    RenderUtils.drawDetails(field_146297_k.field_71466_p, "", hoverText, guiX + (guiWidth / 2) - (width / 2) + 3, guiY + guiHeight - height - 3, mouseX, mouseY, width, height, displayScaleX, displayScaleY);
    text = (contextSelectedId != -1 ? EnumChatFormatting.GREEN : EnumChatFormatting.GRAY) + typeTextSet;
    RenderUtils.drawScaledText(Main.mc, text, 0.8, guiX + (guiWidth / 2), guiY + guiHeight - height - 2, false, 1);
      
    // The track is 280 - 74 = 206 tall. With scrollBar 0.3 the thumb is 61.8 tall and moves over
    // the remaining 144.2 as scrollScroll goes from 0 to scrollLimit.
    double scrollHeightLimit = guiHeight - 74;
    double scrollHeight = scrollBar * scrollHeightLimit;
    double scrollProgress = scrollScroll / scrollLimit;
    double scrollPosY = (scrollProgress) * (scrollHeightLimit - scrollHeight);
    double scrollX = guiX + 5 + barWidth2 + 20.5;
    double scrollY = guiY + 53;
    double scrollYBottom = guiY + guiHeight - 20;
    RenderUtils.drawRectangle(scrollX - 1, scrollY - 1, 4, scrollHeightLimit + 2, 0x000000, 0.35);
    RenderUtils.drawRectangle(scrollX, scrollY + scrollPosY, 2, scrollHeight, 0xffffff, 0.35);
    // Saved so the next press or drag can hit-test the bar as it was last drawn.
    scrollBarValues = new double[]{scrollX, scrollY + scrollPosY, 2, scrollHeight, scrollY, scrollHeightLimit};
      
    float timeSince = BridgeUtils.getTimeSince(lastMessage); // Length 5 seconds
    float duration = 5000;
    if (message != null && timeSince <= duration) {
      text = message;
      RenderUtils.drawDurationMessage(field_146297_k, text, 0.7F, guiX + (guiWidth / 2), guiY + guiHeight + 21, duration, timeSince, 70);
    }
    text = EnumChatFormatting.GRAY + "Showing " + (!hasResults ? 0 : filterList.size()) + " / " + contextList.size();
    RenderUtils.drawScaledText(Main.mc, text, 0.6, guiX + (guiWidth / 2), guiY + guiHeight + 4, true, 1);
    if (filterList.size() != contextList.size() || categorySelected != -1) {
      // Chooses which filter the hint blames: search and category together, category only, or
      // search only.
      String reason = (filterList.size() != contextList.size() && categorySelected != -1 && !text2.equalsIgnoreCase(searchBox) && !text2.isEmpty()) ? "Filters are" : categorySelected != -1 ? "Categories are" : "Search is";
      text = EnumChatFormatting.GRAY + reason + " limiting results";
      RenderUtils.drawScaledText(Main.mc, text, 0.5, guiX + (guiWidth / 2), guiY + guiHeight + 12, true, 1);
    }

    GL11.glPopMatrix();

    contextTextBox.func_146194_f();
    
    super.func_73863_a(mouseX, mouseY, ticks);
    
    ClientUtils.drawInfoDisplay(Main.mc.field_71466_p, "inMenu");

    // Hover details are drawn only while the pointer is over the list area, measured in window
    // pixels.
    scrollY = guiY + 53 + (100 * (1 - displayScaleUpY));
    scrollYBottom = guiY + (guiHeight * displayScaleY) - (20 * displayScaleY) + (53 * (1 - displayScaleUpY));
    if (mouseY >= scrollY && mouseY <= scrollYBottom) {
      RenderUtils.renderDetails(mouseX, mouseY, field_146289_q);
    }
  }

  /**
   * Updates the search box once per tick.
   */
  @Override
  public void func_73876_c() {
    if (contextTextBox != null) {
      contextTextBox.func_146178_a();
    }
  }

  /**
   * A right click becomes a left click with favoritePass set, so the base handler fires the button
   * and func_146284_a toggles a favorite. favoritePass stays set until an entry click uses it.
   */
  @Override
  protected void func_73864_a(int mouseX, int mouseY, int clickType) {
    if (clickType == 1) {
      favoritePass = true;
      clickType = 0;
    }
    super.func_73864_a(mouseX, mouseY, clickType);
    if (contextTextBox != null) {
      contextTextBox.func_146192_a(mouseX, mouseY, clickType);
      // Focusing the box clears the placeholder, so typing starts from an empty box.
      if (contextTextBox.func_146206_l()) {
        if (contextTextBox.func_146179_b().equalsIgnoreCase(searchBox)) {
          text2 = "";
          contextTextBox.func_146180_a(text2);
        }
      }
    }
    scrollBarSet(mouseX, mouseY, true);
  }

  @Override
  protected void func_146273_a(int mouseX, int mouseY, int clickType, long howLong) {
    scrollBarSet(mouseX, mouseY, false);
  }

  @Override
  protected void func_146286_b(int mouseX, int mouseY, int clickType) {
    super.func_146286_b(mouseX, mouseY, clickType);
    isDraggingScrollBar = false;
  }

  @Override
  public void func_146274_d() {
    super.func_146274_d();
    if (Mouse.getEventDWheel() != 0) {
      scrollBar(Mouse.getEventDWheel(), false);
    }
  }

  /**
   * Each key typed into the focused box refilters the list, which reopens the screen with the new
   * text kept in text2.
   */
  @Override
  protected void func_73869_a(char typedChar, int keyCode) {
    super.func_73869_a(typedChar, keyCode);
    if (contextTextBox != null) {
      if (contextTextBox.func_146206_l()) {
        contextTextBox.func_146201_a(typedChar, keyCode);
        text2 = contextTextBox.func_146179_b();
        parseFilterList(true);
      }
    }
  }

  /**
   * Handles a press or drag on the scroll bar, using the box from the last frame. A press on the
   * thumb or the track starts dragging. While dragging, every drag event moves the list, until the
   * mouse release clears the flag.
   */
  void scrollBarSet(double mouseX, double mouseY, boolean isClick) {
    double posXMin = scrollBarValues[0] - 3;
    double posXMax = posXMin + scrollBarValues[2] + 6;
    double posYMin = scrollBarValues[1];
    double posYMax = posYMin + scrollBarValues[3];
    double scrollYStart = scrollBarValues[4];
    double scrollYSize = scrollBarValues[5];
    boolean barDrag = mouseX >= posXMin && mouseY >= posYMin && mouseX <= posXMax && mouseY <= posYMax;
    boolean barClick = !barDrag && isClick && mouseX >= posXMin && mouseY >= scrollYStart && mouseX <= posXMax && mouseY <= (scrollYStart + scrollYSize);
    
    if (barDrag || barClick || isDraggingScrollBar) {
      if (!isDraggingScrollBar) {
        isDraggingScrollBar = true;
      }
      double value = 7.75;
      // Centers the thumb on the pointer. 7.75 scales track movement to list offset, and scrollBar
      // then clamps the result.
      double resultY = (mouseY - scrollYStart - (scrollBarValues[3] / 2)) * value;
      scrollBar(resultY, true);
    }
  }

  /**
   * A drag passes an absolute offset and the wheel passes a delta. Example: a wheel delta of 120
   * with scrollBar 0.3 gives 120 / (-15 * 1.5) ≈ -5.33, so a positive delta lowers the offset and
   * shows earlier rows. Smaller thumbs, meaning longer lists, give larger steps.
   */
  void scrollBar(double input, boolean isDragging) {
    if (scrollLimit <= 180) {
      return;
    }
    if (isDragging) {
      scrollScroll = input;
    } else {
      double amount = input / ((-15D) * (scrollBar * 5D));
      scrollScroll += amount;
    }
    scrollScroll = Math.max(0, scrollScroll);
    // The offset is clamped to [0, scrollLimit] and cut to a whole number, then the buttons are
    // rebuilt at the new offset.
    scrollScroll = (int) Math.min(scrollLimit, scrollScroll);
    
    addButtons(false);
  }

  /**
   * Returns true while a load is still cooling down; warps and cosmetics have no cooldown. Example
   * with cooldownLength 5000: clicks before 4950 are blocked, but the wait message only appears
   * after 500, so quick repeat clicks are blocked without a message.
   */
  boolean cooldownBlock() {
    if (contextListTypeNum == 0 || contextListTypeNum == 3) {
      return false;
    }
    float timeSince = BridgeUtils.getTimeSince(lastTime);
    float cooldown = cooldownLength;
    if (timeSince < cooldown * 0.99) {
      if (timeSince > cooldown * 0.1) {
        float timeRemaining = BridgeUtils.round(10F, (cooldown - timeSince) / 1000F);
        setMessage("You must wait " + BridgeUtils.timerBuilder(timeRemaining) + " to select another entry!", true);
      }
      return true;
    }
    return false;
  }

  /**
   * Sends the selected entry to the server, using the selected id as an index into contextList;
   * -77 sends "none". Warps and cosmetics send idS through Integer.parseInt, so their idS must be
   * numeric, and they get no cooldown. Other kinds start a 5000 cooldown.
   */
  void setContext(boolean cooldownBlock) {
    if (cooldownBlock && cooldownBlock()) {
      return;
    }
    try {
      if (contextSelectedId != -1) {
        if (ClientUtils.checkInHub()) {
          setMessage("You cannot do this in the Hub!", true);
          return;
        }
        if (!BridgeUtils.isDataLoaded()) {
          setMessage("You must wait for your data to load (5 seconds) before attempting to select an entry!", true);
          return;
        }
        String entryId = "none";
        if (contextSelectedId != -77) {
          Object[] target = contextList.get(contextSelectedId);
          entryId = contextListTypeNum == 0 || contextListTypeNum == 3 ? "" + Integer.parseInt((String) target[1]) : (String) target[1];
        }
        BridgePD.tellServer("setContext:" + contextListType + ":" + entryId);
        
        lastTime = System.currentTimeMillis();
        cooldownLength = contextListTypeNum == 0 || contextListTypeNum == 3 ? 0 : 5000;
        if (contextListType.equalsIgnoreCase("warps")) {
          Main.mc.field_71439_g.func_71053_j();
        }
      } else {
        setMessage("You must select an entry from the options above first!", true);
      }
    } catch (Exception e) {
      e.printStackTrace(System.out);
      setMessage("Error Encountered please report this to Staff", true);
    }
  }
    
  /**
   * Sends the favorites of the kind in contextListTypeNum as idS values joined by commas, and does
   * nothing when no kind is loaded. Cosmetic ids go through Integer.parseInt, as receiveList
   * expects when matching them.
   */
  static void saveFavorites() {
    ArrayList favoriteList = null;
    if (contextListTypeNum == 0) {
      favoriteList = warpFavoriteList;
    }
    if (contextListTypeNum == 1) {
      favoriteList = titleFavoriteList;
    }
    if (contextListTypeNum == 2) {
      favoriteList = rankFavoriteList;
    }
    if (contextListTypeNum == 3) {
      favoriteList = cosmeticFavoriteList;
    }
    if (favoriteList == null) {
      return;
    }
    String packet = "";
    for (int c1 = 0; c1 < favoriteList.size(); c1++) {
      Object[] entryArray = (Object[]) favoriteList.get(c1);
      String entryId = contextListTypeNum == 3 ? "" + Integer.parseInt((String) entryArray[1]) : (String) entryArray[1];
      packet = Methods.addToExisting(packet, entryId, ",", true);
    }
    BridgePD.tellServer("favoriteContext:" + contextListType + ":" + packet);
  }

  /**
   * Loads the requested kind from its cache and does nothing if no kind is requested.
   * contextListType and contextListTypeNum change only on a cache hit. On a miss the lists stay
   * empty and, unless noPacket is set, the server is asked.
   */
  static void requestList(boolean noPacket) {
    if (contextListTypeRequest != null) {
      int targetTypeNum = typeNumFromString(contextListTypeRequest);
      contextList.clear();
      filterList.clear();
      favoriteList.clear();
      if (targetTypeNum == 0 && !warpList.isEmpty()) {
        contextList.addAll(warpList);
        filterList.addAll(warpList);
        favoriteList.addAll(warpFavoriteList);
      } else if (targetTypeNum == 1 && !titleList.isEmpty()) {
        contextList.addAll(titleList);
        filterList.addAll(titleList);
        favoriteList.addAll(titleFavoriteList);
      } else if (targetTypeNum == 2 && !rankList.isEmpty()) {
        contextList.addAll(rankList);
        filterList.addAll(rankList);
        favoriteList.addAll(rankFavoriteList);
      } else if (targetTypeNum == 3 && !cosmeticList.isEmpty()) {
        contextList.addAll(cosmeticList);
        filterList.addAll(cosmeticList);
        favoriteList.addAll(cosmeticFavoriteList);
      } 
      if (!contextList.isEmpty()) {
        contextListType = contextListTypeRequest;
        contextListTypeNum = targetTypeNum;
      } else {
        if (!noPacket) {
          BridgePD.tellServer("requestContext:" + contextListTypeRequest);
        }
      }
    }
  }
  
  /**
   * Parses a server list. Entries are split by commas and their fields by semicolons as
   * id;idS;name;description;category. favList holds idS values separated by commas. With open
   * true, the screen is reopened once parsing is done.
   */
  public static void receiveList(String type, String newList, String favList, boolean open) {
    boolean debug = false;
    if (debug) {
      System.out.println("receiveList: " + type);
    }
    if (debug) {
      System.out.println(newList);
    }
    if (!open) {
      contextListTypeRequest = type;
      requestList(true);
    }
    contextListType = type;
    contextListTypeNum = typeNumFromString(type);
    contextList.clear();
    filterList.clear();
    favoriteList.clear();
    String newListArray[] = newList.split(",");
    for (int c1 = 0; c1 < newListArray.length; c1++) {
      String entryData = newListArray[c1];
      if (debug) {
        System.out.println(entryData);
      }
      int entryId = Integer.parseInt(entryData.split(";")[0]);
      String entryIdS = entryData.split(";")[1];
      String entryName = (contextListTypeNum == 0 ? "Warp to " : "") + entryData.split(";")[2];
      // Commas inside a description arrive as $, since commas separate entries.
      String entryDesc = entryData.split(";")[3].replaceAll("\\$", ",");
      int category = Integer.parseInt(entryData.split(";")[4]);
      
      boolean hasAccess = false;
      // A * anywhere in the description marks the entry as owned and is removed.
      if (entryDesc.contains("*")) {
        hasAccess = true;
        entryDesc = entryDesc.replace("*", "");
      }

      String storeLink = "";
      // A store link is the text between s- and the next s, so "s-/item/12s" gives "/item/12", and
      // the marker is replaced with a shift-click hint. A link therefore cannot contain the letter
      // s.
      if (storeUrl != null && entryDesc.contains("s-")) {
        storeLink = entryDesc.split("s-")[1].split("s")[0];
        entryDesc = entryDesc.replace("s-" + storeLink + "s", EnumChatFormatting.YELLOW + "Hold the (Shift) key and Click to open this " + (contextListTypeNum == 1 ? "Title" : contextListTypeNum == 2 ? "Rank" : "") + " on the Store" + (contextListTypeNum == 2 ? "\n" + EnumChatFormatting.GRAY : ""));
      }

      // An entry without a description gets one from its kind and category. For titles, category 1
      // means event and 2 means store. For ranks, category 1 means staff, and category 0 means
      // store except for the member, alpha and beta ids.
      if (entryDesc.isEmpty()) {
        if (contextListTypeNum == 1) {
          entryDesc = category == 1 ? "Limited during the given Event" + (entryName.contains("Top") && entryName.contains("10") ? " Leaderboard Top 10 Ranking" : "") : category == 2 ? "Available on the Donation Store" + (entryIdS.contains("ominous") || entryIdS.contains("bewitched") || entryIdS.contains("grinch") || entryIdS.contains("frosty") ? " & Limited during the given Event" : "") : "";
        }
        if (contextListTypeNum == 2) {
          entryDesc = category == 1 ? "A Staff Rank" : category == 0 && !entryIdS.equals("member") && !entryIdS.contains("alpha") && !entryIdS.contains("beta") ? "Available on the Donation Store" + (entryIdS.equals("jollyrank") || entryIdS.equals("spooky") ? " & Limited during the given Event" : "") : "";
        }
        if (entryIdS.equals("savior")) {
          entryDesc += "\nAlso available from the Golden Vote Crate";
        }
      }
      Object[] entryArray = new Object[] { entryId, entryIdS, entryName, entryDesc, category, hasAccess, storeLink };
      contextList.add(entryArray);
      if (debug) {
        System.out.println("entry: " + Arrays.toString(entryArray));
      }
    }
    filterList.addAll(contextList);
    String favListArray[] = favList.split(",");
    for (int c1 = 0; c1 < favListArray.length; c1++) {
      String favId = favListArray[c1];
      for (int c2 = 0; c2 < contextList.size(); c2++) {
        Object[] entryArray = contextList.get(c2);
        // Favorites are matched by idS, as an integer for cosmetics, the same way saveFavorites sends them.
        String entryId = contextListTypeNum == 3 ? "" + Integer.parseInt((String) entryArray[1]) : (String) entryArray[1];
        if (favId.equalsIgnoreCase(entryId)) {
          favoriteList.add(entryArray);
        }
      }
    }
    // Each cache is filled only if it is empty, so it keeps the first list received for its kind.
    if (contextListTypeNum == 0 && warpList.isEmpty()) {
      warpList.addAll(contextList);
      warpFavoriteList.addAll(favoriteList);
    }
    if (contextListTypeNum == 1 && titleList.isEmpty()) {
      titleList.addAll(contextList);
      titleFavoriteList.addAll(favoriteList);
    }
    if (contextListTypeNum == 2 && rankList.isEmpty()) {
      rankList.addAll(contextList);
      rankFavoriteList.addAll(favoriteList);
    }
    if (contextListTypeNum == 3 && cosmeticList.isEmpty()) {
      cosmeticList.addAll(contextList);
      cosmeticFavoriteList.addAll(favoriteList);
    }
    if (open) {
      reOpen(false);
    }
  }
    
  /**
   * Copies the working favorites into the cache of the current kind, so requestList restores them
   * after a tab switch.
   */
  static void updateFavoriteList() {
    if (contextListTypeNum == 0) {
      warpFavoriteList.clear();
      warpFavoriteList.addAll(favoriteList);
    }
    if (contextListTypeNum == 1) {
      titleFavoriteList.clear();
      titleFavoriteList.addAll(favoriteList);
    }
    if (contextListTypeNum == 2) {
      rankFavoriteList.clear();
      rankFavoriteList.addAll(favoriteList);
    }
    if (contextListTypeNum == 3) {
      cosmeticFavoriteList.clear();
      cosmeticFavoriteList.addAll(favoriteList);
    }
  }

  /**
   * Drops all caches and the loaded kind, so the next open of any kind asks the server again. The
   * working lists are left as they are.
   */
  public static void clearList() {
    contextListType = null;
    warpList.clear();
    titleList.clear();
    rankList.clear();
    cosmeticList.clear();
    warpFavoriteList.clear();
    titleFavoriteList.clear();
    rankFavoriteList.clear();
    cosmeticFavoriteList.clear();
  }

  /**
   * The match ignores case, and any other string gives -1, which matches no cache.
   */
  static int typeNumFromString(String type) {
    return type.equalsIgnoreCase("warps") ? 0 : type.equalsIgnoreCase("titles") ? 1 : type.equalsIgnoreCase("ranks") ? 2 : type.equalsIgnoreCase("cosmetics") ? 3 : -1;
  }

  /**
   * Rebuilds filterList from contextList by lowercase name substring and category, resets the
   * scroll and reopens to lay out the result. Entries with id -77 and category -1 always pass.
   */
  void parseFilterList(boolean searchBox) {
    String text = contextTextBox.func_146179_b().toLowerCase();
    scrollScroll = 0;
    filterList.clear();
    for (int c1 = 0; c1 < contextList.size(); c1++) {
      int entryId = (int) contextList.get(c1)[0];
      String entryName = ((String) contextList.get(c1)[2]).toLowerCase();
      int category = (int) contextList.get(c1)[4];
      boolean searchText = text.equalsIgnoreCase(SetContext.searchBox) || entryName.contains(text);
      boolean searchCategory = categorySelected == -1 || categorySelected == category;
      boolean noCategory = (entryId == -77 && category == -1);
      if ((searchText && searchCategory) || noCategory) {
        filterList.add(contextList.get(c1));
      }
    }
    // Focus is set after reOpen because the reopened screen builds a new box into the static
    // contextTextBox.
    reOpen(false);
    if (searchBox) {
      contextTextBox.func_146195_b(true);
    }
  }

  /**
   * Replaces this screen with a new instance for the requested kind, and static state carries
   * over. firstOpen true also resets selection, scroll, category, message and search.
   */
  static void reOpen(boolean firstOpen) {
    Main.mc.func_147108_a(new SetContext(contextListTypeRequest, firstOpen));
  }

  /**
   * Opens the chosen kind fresh and sends a usage stat for the four known kinds.
   */
  public static void openGui(String type) {
    Main.mc.func_147108_a(new SetContext(type, true));

    String stat = type.equalsIgnoreCase("warps") ? "setWarps" : type.equalsIgnoreCase("titles") ? "setTitles" : type.equalsIgnoreCase("ranks") ? "setRanks" : type.equalsIgnoreCase("cosmetics") ? "setCosmetics" : null;
    if (stat != null) {
      BridgePD.tellServer("stat:" + stat);
    }
  }

  /**
   * Returns false, so the game keeps running while the screen is open.
   */
  @Override
  public boolean func_73868_f() {
    return false;
  }

  /**
   * Saves the current kind's favorites when the screen is closed.
   */
  @Override
  public void func_146281_b() {
    saveFavorites();
  }
  
  /**
   * A message containing "Error " becomes an error that shows only the text after it. For example,
   * "Error Encountered please report this to Staff" shows the red error label followed by
   * "Encountered please report this to Staff". Each call restarts the 5000 fade.
   */
  public static void setMessage(String message, boolean error) {
    if (message.contains("Error ")) {
      error = true;
      message = message.split("Error ")[1];
    }
    SetContext.message = (error ? EnumChatFormatting.RED + Translate.get("General.Error") + ": " : EnumChatFormatting.YELLOW + "") + message;
    lastMessage = System.currentTimeMillis();
  }
  
  /**
   * Restarts the cooldown from now, keeping the last cooldownLength.
   */
  static void setCooldown() {
    lastTime = System.currentTimeMillis();
  }
}
