/*
 * Shows a client screen with a calendar of the current month, in which past days of the month
 * carry a stamp, plus Return, Global Chest and Load buttons and six character slot buttons whose
 * chosen slot is sent to the server on load. The month grid is built once into static monthWeeks
 * by generateMonth on the first init and reused by later instances. Init then sizes and centres
 * the panel and adds the buttons, the action handler routes clicks, and the draw method paints in
 * a scaled coordinate space. Errors go through setMessage and fade after five seconds, while
 * receiveBasicInfo and checkBasicInfo keep a static list of per-slot data requested from the
 * server.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Locale;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomButton;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiRender;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.opengl.GL11;

public class SetCalendar extends GuiScreen {

    public static boolean forceOpen = false;

    /**
     * Error text set by setMessage; it stays null until the first error, and lastMessage holds the
     * millisecond time it was set so drawing can hide it after 5000 ms.
     */
    String message = null;
    long lastMessage = 0;

    /**
     * Scale applied with glScalef when drawing, and its reciprocal, which turns screen sizes into
     * the scaled space so the panel can be centred there.
     */
    float displayScaleX = 1.0f, displayScaleUpX = 1.0f;
    float displayScaleY = 1.0f, displayScaleUpY = 1.0f;

    double guiX, guiY;
    /**
     * Each day box is 30x22 and boxes are placed 34 and 24 apart, leaving a 4 and 2 unit gap
     * between neighbours.
     */
    static double boxWidth = 30, boxHeight = 22;
    static double widthGap = 34, heightGap = 24;

    /**
     * Static and set once with the grid: width is 34*7+6 = 244, and height for a five week month
     * is 31+24*5+14 = 165.
     */
    static double guiWidth = 0;
    static double guiHeight = 0;

    String[] slotNames = {"US1", "US2", "US3", "EU1", "ZENI", "DONOR"};
    String[] slotDesc = {"Acquired from joining the US1 Server!", "Acquired from joining the US2 Server!",
            "Acquired from joining the US3 Server!", "Acquired from joining the EU1 Server!",
            "Can be purchased with Zeni at \"/warp ZeniShop\"!",
            "Included in Supporter Rank or Purchased on the Store!"};
    /**
     * Index 0 to 5 into slotNames, or -1 when nothing is selected; loadCharacterSlot turns it into
     * the one-based slot number.
     */
    int slotSelected = -1;

    // Render Guide
    // buttonId = -3 is the "Return" button
    // buttonId = -2 is the "Global Chest" button
    // buttonId = -1 is the "Load" button
    // buttonId from 0 to 5 are the respective slots with 0 starting at 0,0 and 5 at 2,1 (0-2 X, 0-1 Y)

    @Override
    @SuppressWarnings("unchecked")
    public void func_73866_w_() {
        super.func_73866_w_();

        // The grid and date are static and only built while the grid is empty, so later openings
        // reuse the month and date read on the first opening.
        if (monthWeeks.isEmpty()) {
            dateFormatted = Methods.getDateFormatted();
            currentDate = LocalDate.parse(dateFormatted, DateTimeFormatter.ofPattern("MM/dd/yyyy"));
            generateMonth();
            // Seven columns of 34 plus a margin; the height adds 31 for the title area and 14
            // below the last week for the Load button.
            guiWidth = widthGap*7 + 6;
            guiHeight = 31 + heightGap*monthWeeks.size() + (double)14;
        }

        float scaleFactor = 2.0f;
        displayScaleX = OnScreen.getScreenScaleWidth(scaleFactor);
        // The reciprocal turns the real screen size into units of the scaled space, so the panel
        // is centred after glScalef; with scale 0.5 a width of 400 becomes 800 and guiX =
        // (800-244)/2 = 278.
        displayScaleUpX = (float)Math.pow(displayScaleX,-1.0f);
        displayScaleY = OnScreen.getScreenScaleHeight(scaleFactor);
        displayScaleUpY = (float)Math.pow(displayScaleY,-1.0f);

        guiX = ((double)field_146294_l*(double)displayScaleUpX - guiWidth)/2;
        guiY = ((double)field_146295_m*(double)displayScaleUpY - guiHeight)/2;

        double buttonWidth = 35;
        double buttonHeight = 12;
        // The Return button sits 2 units above the panel's top left corner, matching the rectangle
        // drawn for it in the draw method.
        field_146292_n.add(new CustomButton(-3, guiX, guiY-buttonHeight-2, 0, 0, buttonWidth, buttonHeight, "dbapollo:textures/misc/blank.png", this, 1.0f));

        // Outside the hub the Global Chest button is added at the top right and the slot data is
        // requested if not yet held.
        if (!ClientUtils.checkInHub()) {
            buttonWidth = 55;
            field_146292_n.add(new CustomButton(-2, guiX+guiWidth-buttonWidth, guiY-buttonHeight-2, 0, 0, buttonWidth, buttonHeight, "dbapollo:textures/misc/blank.png", this, 1.0f));
            checkBasicInfo();
        }

        buttonWidth = 65;
        buttonHeight = 12;
        field_146292_n.add(new CustomButton(-1, guiX+guiWidth/2-buttonWidth/2, guiY+guiHeight-buttonHeight-6, 0, 0, buttonWidth, buttonHeight, "dbapollo:textures/misc/blank.png", this, 1.0f));

        // Here column is the vertical step and row the horizontal one: slots 0 to 2 fill the first
        // line and 3 to 5 the second, so slot 4 lands at guiX+5+34, guiY+30+24 with size 24x14,
        // over the first two calendar rows.
        for (int slot = 0; slot < slotNames.length; slot++) {
            int column = slot >= 3 ? 1 : 0;
            int row = column == 1 ? slot-3 : slot;
            double posX = guiX+5+(row*widthGap);
            double posY = guiY+30+(column*heightGap);
            field_146292_n.add(new CustomButton(slot, posX, posY, 0, 0, widthGap-10, heightGap-10, "dbapollo:textures/misc/blank.png", this, 1.0f));
        }

    }

    @Override
    @SuppressWarnings("unchecked")
    protected void func_146284_a(GuiButton button) {

        // Return opens the escape menu, Global Chest sends request 998 to the server only outside
        // the hub, and Load runs the same checks as a double click.
        if (button.field_146127_k == -3) {
            Main.mc.func_147108_a(new EscapeMenu(true));
            return;
        } else if (button.field_146127_k == -2 && !ClientUtils.checkInHub()) {
            BridgePD.tellServer(998);
            return;
        } else if (button.field_146127_k == -1) {
            loadCharacterSlot();
            return;
        } else if (button.field_146127_k >= 0 && button.field_146127_k < slotNames.length) {
            // Slot buttons are not drawn on the calendar, so clicks on them are ignored.
            return;
        }

        // Ids not handled above act as selection: the first click selects an id, and a second
        // click on the same id loads it.
        int selected = button.field_146127_k;
        boolean doubleClick = slotSelected == selected;
        slotSelected = selected;
        if (doubleClick) loadCharacterSlot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void func_73863_a(int mouseX, int mouseY, float ticks) {

        // The background is drawn before the matrix is scaled, and everything up to the pop is
        // drawn in the scaled space computed in init.
        func_146276_q_();

        GL11.glPushMatrix();
        GL11.glScalef(displayScaleX,displayScaleY,1.0f);

        RenderUtils.drawRectangleDouble(guiX, guiY, guiWidth, guiHeight, 0, 0.25);
        String text = EnumChatFormatting.GRAY + currentDate.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH)+" Login Calendar | "+dateFormatted;
        RenderUtils.drawBasicText(Main.mc,text,guiX+guiWidth/2,guiY+12,false,1);

        double buttonWidth = 35;
        double buttonHeight = 12;
        RenderUtils.drawRectangleDouble(guiX, guiY-buttonHeight-2, buttonWidth, buttonHeight, 0, 0.25);
        text = EnumChatFormatting.GRAY + "Return";
        RenderUtils.drawScaledText(Main.mc,text,0.8,guiX+4,guiY-buttonHeight+2,false,0);

        if (!ClientUtils.checkInHub()) {
            buttonWidth = 55;
            RenderUtils.drawRectangleDouble(guiX+guiWidth-buttonWidth, guiY-buttonHeight-2, buttonWidth, buttonHeight, 0, 0.25);
            text = EnumChatFormatting.GRAY + "Global Chest";
            RenderUtils.drawScaledText(Main.mc,text,0.8,guiX+guiWidth-buttonWidth+4,guiY-buttonHeight+2,false,0);
        }

        // Weeks go down in order; within a week the entries are not sorted by day, so the
        // horizontal place comes from the stored day of week rather than the list index.
        for (int week = 0; week < monthWeeks.size(); week++) {
            ArrayList<Object[]> weekDays = monthWeeks.get(week);
            for (int day = 0; day < weekDays.size(); day++) {
                Object[] array = weekDays.get(day);
                int dayOfMonth = (int)array[0];
                int dayOfWeek = (int)array[1];
                float stampPlace = (float)array[2];
                boolean thisMonth = (boolean)array[3];
                // Day of week 1 (Sunday) is the left column and 7 (Saturday) the right one; a
                // Monday in the third week is drawn at guiX+5+34, guiY+30+48.
                double posX = guiX+5+((dayOfWeek-1)*widthGap);
                double posY = guiY+30+(week*heightGap);

                // Padding days from other months are never past or current, so they get the faint
                // style and no stamp.
                boolean pastDay = thisMonth && dayOfMonth < currentDate.getDayOfMonth();
                boolean currentDay = thisMonth && dayOfMonth == currentDate.getDayOfMonth();
                int color = 0;
                // Past days get a different fill colour, the current day a stronger alpha and
                // padding days a weaker one.
                int dayColor = pastDay ? 2500134 : 0;
                double alpha = !thisMonth ? 0.2 : 0.4;
                double dayAlpha = currentDay ? 0.8 : !thisMonth ? 0.15 :  0.3;

                RenderUtils.drawRectangle(posX,posY,boxWidth,boxHeight, color, alpha);
                RenderUtils.drawRectangle(posX+1,posY+1,boxWidth-2,boxHeight-2, dayColor, dayAlpha);
                text = (currentDay ? EnumChatFormatting.YELLOW : !thisMonth ? EnumChatFormatting.DARK_GRAY : EnumChatFormatting.GRAY) + "#"+dayOfMonth;
                RenderUtils.drawScaledText(Main.mc,text,0.5,posX+2,posY+2,false,0);

                // Stamps use the random angle stored per day in generateMonth, so each stamp keeps
                // its tilt from frame to frame.
                if (thisMonth && pastDay) {
                    RenderUtils.bindTexture("dbapollo:textures/gui/menus/escapeSettings/stamp.png");
                    RenderUtils.drawScaledRotatedTexture(posX+boxWidth/2-10, posY+boxHeight/2-10, 0,0, 256,256, 0.08, 0, 0, stampPlace);
                }
            }
        }

        // Load Button
        buttonWidth = 65;
        buttonHeight = 12;
        RenderUtils.drawRectangleDouble(guiX+guiWidth/2-buttonWidth/2, guiY+guiHeight-buttonHeight-6, buttonWidth, buttonHeight, 0, 0.4);
        // The hover text and the Load label turn green once a slot is selected.
        String hoverText = slotSelected != -1 ? EnumChatFormatting.GREEN + "Click to Load your Selected Slot!" : "Select a Slot above to Load";
        RenderUtils.drawDetails(field_146297_k.field_71466_p, "",hoverText,guiX+guiWidth/2-buttonWidth/2+3,guiY+guiHeight-buttonHeight-3,mouseX,mouseY,buttonWidth,buttonHeight,displayScaleX);
        text = slotSelected != -1 ? EnumChatFormatting.GREEN + "Load" : EnumChatFormatting.GRAY + "Load";
        RenderUtils.drawScaledText(Main.mc,text,0.8,guiX+guiWidth/2,guiY+guiHeight-buttonHeight-2,false,1);

        // Error Message
        float timeSince = BridgeUtils.getTimeSince(lastMessage);
        float duration = 5000;
        // The message shows only within 5000 ms of setMessage; drawDurationMessage gets the
        // elapsed time along with the duration.
        if (message != null && timeSince <= duration) {
            text = EnumChatFormatting.RED + Translate.get("General.Error")+": "+EnumChatFormatting.GRAY+message;
            RenderUtils.drawDurationMessage(field_146297_k,text,0.7f,guiX+(guiWidth/2),guiY+guiHeight+5,duration,timeSince,70);
        }

        // The matrix is popped before the superclass draws the button list, so that drawing runs
        // without this scaling.
        GL11.glPopMatrix();

        super.func_73863_a(mouseX, mouseY, ticks);
        
        ClientUtils.drawInfoDisplay(Main.mc.field_71466_p, "inMenu");

        RenderUtils.renderDetails(mouseX, mouseY, this.field_146289_q);

    }

    /**
     * Checks run in order: a selection must exist, the player must not be in the hub, data must be
     * loaded and the slot must differ from GuiRender.characterSlot, which is compared one-based;
     * each failure only sets a message.
     */
    void loadCharacterSlot() {
        if (slotSelected != -1) {
            if (ClientUtils.checkInHub()) {
                setMessage("You cannot Switch Slots in the Hub!");
                return;
            } else if (!BridgeUtils.isDataLoaded()) {
                setMessage("You must wait for your data to load (5 seconds) before attempting to switch character slots!");
                return;
            } else if (slotSelected+1 == GuiRender.characterSlot) {
                setMessage("You are already on this Character Slot!");
                return;
            } else {
                // The slot is sent as a negative one-based number, so slot 0 sends -1 and slot 5
                // sends -6, and the screen is then closed.
                BridgePD.tellServer(-(slotSelected+1));
                Main.mc.func_147108_a(null);
            }
        } else {
            setMessage("You must select a Slot from the options above first!");
        }
        return;
    }

    /**
     * Returning false keeps the game from pausing while this screen is open.
     */
    public boolean func_73868_f() {
        return false;
    }

    /**
     * Restarts the five second display window each time, so a repeated error shows again in full.
     */
    void setMessage(String message) {
        this.message = message;
        lastMessage = System.currentTimeMillis();
    }

    /**
     * Per-slot data from the server, one String array per entry; cSlotLoading is true between a
     * request and its reply.
     */
    static ArrayList<Object[]> cSlotBasicInfo = new ArrayList<>();
    static boolean cSlotLoading = false;

    /**
     * Entries are split on "~" and fields on ","; the list is appended to without clearing, so
     * "a,b~c" adds {"a","b"} and {"c"}, and an empty string adds one entry holding one empty
     * field.
     */
    public static void receiveBasicInfo(String data) {
        String[] dataArray = data.split("~");
        for (String entry : dataArray) {
            Object[] entryArray = entry.split(",");
            cSlotBasicInfo.add(entryArray);
        }
        cSlotLoading = false;
    }

    /**
     * Sends the request only while the list is empty, so once a reply has filled it no further
     * requests go out.
     */
    public static void checkBasicInfo() {
        if (cSlotBasicInfo.isEmpty()) { BridgePD.tellServer("cSlotBasicInfo"); cSlotLoading = true; }
    }

    static String dateFormatted;
    static LocalDate currentDate;
    /**
     * One list per displayed week, each entry being {day of month, day of week 1-7, stamp angle,
     * whether the day is in the current month}.
     */
    static ArrayList<ArrayList<Object[]>> monthWeeks = new ArrayList<>();
    /**
     * When true, generateMonth prints each day and each finished week to standard output.
     */
    static boolean debug = true;

    void generateMonth() {

        int monthLength = currentDate.lengthOfMonth();
        if (debug) System.out.println("Generating Month... "+currentDate.getMonth()+" length: "+monthLength);
        // Cleared first so a rebuild does not append to an old grid.
        monthWeeks.clear();
        ArrayList<Object[]> currentWeek = new ArrayList<>();

        for (int dayOfMonth = 1; dayOfMonth <= monthLength; dayOfMonth++) {
            LocalDate loopDate = currentDate.withDayOfMonth(dayOfMonth);
            // ISO values run Monday 1 to Sunday 7; adding one and wrapping 8 to 1 gives Sunday 1
            // through Saturday 7, so weeks run Sunday to Saturday.
            int dayOfWeek = loopDate.getDayOfWeek().getValue()+1;
            if (dayOfWeek == 8) dayOfWeek = 1;
            // A whole-degree angle from -60 to 59.
            float stampRotate = -60+(int)(Math.random()*120);
            if (debug) System.out.println("Day #"+dayOfMonth+" is "+loopDate.getDayOfWeek()+" ("+dayOfWeek+")");
            Object[] entry = {dayOfMonth,dayOfWeek,stampRotate,true};
            currentWeek.add(entry);

            // A week closes on Saturday or on the month's last day and is then padded to seven
            // entries.
            if (dayOfWeek == 7 || dayOfMonth == monthLength) {
                // the first week is padded with the previous month's days, the others with the next month's
                boolean firstWeek = monthWeeks.isEmpty();
                // The first week pads backwards from day 1 into the previous month, later weeks
                // forwards from the last added day; a month starting on Wednesday holds days 1 to
                // 4 and then gets the previous month's last three days at day of week 3, 2 and 1.
                if (firstWeek) loopDate = currentDate.withDayOfMonth(1);
                while (currentWeek.size() < 7) {
                    loopDate = firstWeek ? loopDate.minusDays(1) : loopDate.plusDays(1);
                    int dayOfMonthLast = loopDate.getDayOfMonth();
                    int dayOfWeekLast = loopDate.getDayOfWeek().getValue()+1;
                    if (dayOfWeekLast == 8) dayOfWeekLast = 1;
                    Object[] fillEntry = {dayOfMonthLast,dayOfWeekLast,0f,false};
                    currentWeek.add(fillEntry);
                }
                // A shallow clone is stored so that clearing currentWeek for the next week leaves
                // the stored week intact.
                monthWeeks.add((ArrayList<Object[]>)currentWeek.clone());
                if (debug) System.out.println("Finished Week Parse with... "+currentWeek.size()+" Days | Total Weeks Parsed... "+monthWeeks.size());
                currentWeek.clear();
            }

        }

    }

}
