/*
 * Draws and drives an on-screen quick-selection menu: a stack of bars for combat keys, ki move
 * slots, recovery items, transformations and techniques, plus a separate ki charge meter. All
 * state sits in static fields shared by the per-frame drawQuickSelection, the per-tick
 * quickSelectionTick and the key handlers checkQuickSelectionKeys, pageChangeKey and
 * numberChangeKey. Navigation only rewrites qsPage, qsSubPage and qsSubSubPage; on the next frame
 * validatePage notices the change, records where the return key should go and rebuilds the per-bar
 * unlocked, cooldown and instant lists, which the draw loop then fills and the selection methods
 * read. Using a bar goes through quickSelectionUse, while the tick counts down recovery,
 * transformation, Kaioken and fusion cooldowns and reloads the remembered form and technique
 * positions from the comma-separated record that sendServerPacket writes.
 */
package net.RalbeNo.ApolloCrux.Client.GUI.OnScreen;

import RalveNor.JRMCore.entity.EntityEnergyAttack;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.stream.IntStream;

import net.RalbeNo.ApolloCrux.Bridge.Items.ItemEdible;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemRecovery;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Render.KiMoveRender;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatKiUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.KiMove;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.LaunchInfo;
import net.RalbeNo.ApolloCrux.Client.Utils.Reflections.ReflectionUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import static RalveNor.JRMCore.JRMCoreGuiBars.transformTime;
import static net.RalbeNo.ApolloCrux.Bridge.Items.ItemRecovery.getRecoveryAmount;
import static net.RalbeNo.ApolloCrux.Bridge.Items.ItemRecovery.getRecoveryGroupNumber;
import static net.RalbeNo.ApolloCrux.Bridge.Items.ItemRecovery.getRecoveryItemGroup;
import static net.RalbeNo.ApolloCrux.Bridge.Items.ItemRecovery.getRecoveryString;
import static net.RalbeNo.ApolloCrux.Bridge.Items.ItemRecovery.isSameGroup;
import static net.RalbeNo.ApolloCrux.Bridge.Main.combatDemo;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils.convertDecimalToPercent;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils.getClientSideMasteryLevelID;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils.getClientSideRacialStateLevelID;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils.getClientSideTechniqueLevel;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils.getFormName;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils.getFormSubName;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils.getRacialStateBaseId;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils.getStat;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils.getTechName;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils.getTechniqueNameID;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils.getTimeSince;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils.isDataLoaded;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils.round;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils.timerBuilder;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.FormUtils.getFormUnlockLevel;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.Methods.canUseKaioken;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.Methods.doesFormHaveAlt;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.Methods.doesFormHaveRaceState;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.Methods.getFormIDFromSelection;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.Methods.getFormLvToUseKaioken;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.Methods.getFormTierByID;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.Methods.getFusionLevelToUse;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.Methods.getFusionPartnerName;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.Methods.getSelectionFromState;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.Methods.getSelectionState;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.Methods.numShorter;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD.tellServer;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.Variables.getValue;
import static net.RalbeNo.ApolloCrux.Bridge.Utils.Variables.setValue;
import static net.RalbeNo.ApolloCrux.Client.Events.ClientHandler.instantAscend;
import static net.RalbeNo.ApolloCrux.Client.Events.ClientHandler.instantAscendSlot;
import static net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen.getGuiColors;
import static net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen.getScreenScale;
import static net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen.textColors;
import static net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils.shoulderCamEditKey;
import static net.RalbeNo.ApolloCrux.Client.Utils.Config.ConfigHandler.getConfigOption;
import static net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler.dataGet;
import static net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils.bindTexture;
import static net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils.drawBasicTexture;
import static net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils.drawScaledOpaqueText;
import static net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils.drawScaledTexture;
import static net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils.getDuration;
import static net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils.playSound;
import static net.minecraft.client.settings.KeyBinding.func_74510_a;
import static net.minecraft.util.EnumChatFormatting.AQUA;
import static net.minecraft.util.EnumChatFormatting.DARK_GRAY;
import static net.minecraft.util.EnumChatFormatting.DARK_RED;
import static net.minecraft.util.EnumChatFormatting.GOLD;
import static net.minecraft.util.EnumChatFormatting.GRAY;
import static net.minecraft.util.EnumChatFormatting.GREEN;
import static net.minecraft.util.EnumChatFormatting.RED;
import static net.minecraft.util.EnumChatFormatting.YELLOW;

/**
 * Every field and nearly every method is static, so the draw, tick and key code all act on one
 * shared menu state and no instance is needed to use it.
 */
public class QuickSelection {
    /**
     * Prefix that bindTexture calls join with names such as bar.png, barTop.png, barNames.png and
     * kiChargeBar.png.
     */
    public static String texturePath = "dbapollo:textures/gui/onScreen/quickSelection/";

    /**
     * Current position in qsText: page 0 is the main key list, 1 ki moves, 2 recovery items, 3
     * transformations and 4 techniques; qsSubPage picks the row within the page, and
     * quickSelectionUse sets qsSubSubPage to 1 when entering the Kaioken stacking list under
     * transformations.
     */
    public static int qsPage = 0;
    public static int qsSubPage = 0;
    public static int qsSubSubPage = 0;

    /**
     * Position seen by the previous validatePage call; any difference from the three qs fields is
     * how a page change is detected, whichever code made it.
     */
    public static int lastPage = 0;
    public static int lastSubPage = 0;
    public static int lastSubSubPage = 0;

    //Last visited position on the Transformations page
    public static int formSubPage = 0;
    /**
     * Defaults to 0 here, but getQuickSelectionValues yields -1 when no stored record exists and
     * pageChangeKey treats -1 as nothing remembered; getAscendPacket overwrites these three fields
     * on every tick.
     */
    public static int formSubSubPage = 0;
    /**
     * Stored one-based, as setSelection sends it, so pageChangeKey subtracts 1 before selecting
     * that bar again.
     */
    public static int formLastSelected = 0;

    //Last visited position on the Techniques page
    public static int techSubPage = 0;
    /**
     * Same roles as the form fields above, for the techniques page; techLastSelected copies
     * kaioSelected or fuseSelected depending on the sub page.
     */
    public static int techSubSubPage = 0;
    public static int techLastSelected = 0;

    //Selected forms
    public static int formSelected = 0;
    /**
     * One-based bar numbers mirrored by setSelection, e.g. choosing the third bar stores 3.
     */
    public static int kaioSelected = 0;
    public static int fuseSelected = 0;

    static int qsHold = 0;
    /**
     * Set to the destination page when the left or right navigation key moves between pages.
     */
    static int qsHeld = -1;
    static int qsHeldPage = -1;
    /**
     * Where a single press of the return key goes, filled in by validatePage from the previous
     * position.
     */
    static int returnPage = 0;
    static int returnSubPage = 0;
    static int returnSubSubPage = 0;
    /**
     * Raised by validatePage and cleared on the last bar of the following draw pass, where the
     * selection for the new row is reset.
     */
    static boolean newPage = false;

    /**
     * Milliseconds that must pass since qsTime before quickSelectionUse acts again on any page
     * except recovery items.
     */
    static long qsCooldown = 50;
    /**
     * Window in milliseconds for chaining instant-ascend presses; quickSelectionTick zeroes the
     * press count once this much time has passed since instantAscendTime.
     */
    static long instantAscendDuration = 500;
    /**
     * Time of the last accepted quickSelectionUse call, or -1 before the first one.
     */
    public static long qsTime = -1;
    public static long instantAscendTime = -1;
    /**
     * Start of a recovery item hold, or -1 when none is running; the draw loop consumes the item
     * once 1000 ms have passed since this time.
     */
    public static long qsRecoveryTime = -1;
    /**
     * Updated by navigation and use; when inactivity is enabled, the menu falls back to page 0
     * after the configured seconds pass without an update.
     */
    public static long qsActionTime = -1;
    /**
     * Start of a hold on the transformations or techniques key that jumps to the remembered sub
     * page; reset to -1 once the jump happens.
     */
    public static long qsKeyTime = -1;
    /**
     * Start of a hold on the return key; holding for qsHoldTime sends the menu all the way back to
     * page 0.
     */
    public static long qsReturnTime = -1;

    /**
     * Key named in the help line while one of the hold timers above is running.
     */
    static KeyBinding lastKeyHeld = null;
    /**
     * Hold threshold in milliseconds; four times this value, 1000 ms, is the window after which a
     * hold timer is restarted.
     */
    static long qsHoldTime = 250;

    /**
     * Pulse animation value: it rises by 2 per frame up to qsAnimLimit, then falls by 1 to 0,
     * where qsAnimActive is cleared again.
     */
    static float qsAnim = 0;
    static float qsAnimLimit = 100;
    static boolean qsAnimActive = false;
    static boolean qsAnimDirection = false;
    /**
     * True only on frames that got past the early returns in drawQuickSelection; the key handlers,
     * scrollSelection and quickSelectionUse do nothing while it is false.
     */
    static boolean qsShowing = false;

    /**
     * Hotbar index saved by quickSelectionTick while no page is open and written back to the
     * player's field_70461_c while one is.
     */
    static int lastSlot = 0;
    /**
     * Flipped every 10 seconds by quickSelectionTick so the navigation hint alternates between two
     * wordings.
     */
    static boolean textSwap = true;
    static long textSwapTime = -1;

    /**
     * RGB triples from 0 to 1, rebuilt each frame from getGuiColors by dividing the 0 to 255
     * values by 255, e.g. 204 becomes 0.8.
     */
    static float[] guiColor1;
    static float[] guiColor2;
    static float[] guiColor3;
    static float[] guiColor4;
    static float[] kiChargeGuiColor1; //middle
    static float[] kiChargeGuiColor2; //border

    /**
     * Alpha used for every quick-selection draw, reread from config each frame; kiChargeOpacity
     * plays the same part for the charge meter.
     */
    static float quickSelectionOpacity = 1.0F;
    static float kiChargeOpacity = 1.0F;

    /**
     * Indexed [page][subPage][bar]. Pages 0 to 2 have a single row; pages 3 and 4 keep the names
     * of their sub pages in row 0 and the bars of sub page k in row k. The length of the current
     * row sets how many bars are drawn and the value of slotCount.
     */
    public static String[][][] qsText = {
        //Main Section
        {{"Light Attack","Heavy Attack","Ki Blast","Block / Parry","Vanish / Dynamic Flight","Ki Charge","Flight"}},
        //Ki Moves Section
        {{"Ki Slot #1","Ki Slot #2","Ki Slot #3","Ki Slot #4","Ki Slot #5"}},
        //Recovery Items Section
        {{"Recovery Inventory Slot #1","Recovery Inventory Slot #2","Recovery Inventory Slot #3","Recovery Inventory Slot #4"}},
        //Transformations Section
        //0:Pages 1:TF 2:AF 3:KK 4:RS
        {{"Transformations","Alternate Forms","Kaioken Stacking","Racial States"},
            //sub 1 = 1:TF
            {"Transformation #1","Transformation #2","Transformation #3","Transformation #4","Transformation #5","Transformation #6","Transformation #7"},
            //sub 2 = 2:AF
            {"Alt Form #1","Alt Form #2","Alt Form #3","Alt Form #4","Alt Form #5","Alt Form #6","Alt Form #7"},
            //sub 3 = 3:KK
            {"Kaio Stack #1","Kaio Stack #2","Kaio Stack #3","Kaio Stack #4","Kaio Stack #5","Kaio Stack #6","Kaio Stack #7"},
            //sub 4 = 4:RS
            {"Racial State #1","Racial State #2","Racial State #3","Racial State #4","Racial State #5","Racial State #6","Racial State #7"}},
        //Techniques Section
        //0:Pages 1:KK 2:FU
        {{"Kaioken","Fusion"},
            //sub 1 = 1:KK
            {"Kaio Stage #1","Kaio Stage #2","Kaio Stage #3","Kaio Stage #4","Kaio Stage #5","Kaio Stage #6"},
            //sub 2 = 2:FU
            {"Fusion Controller","Fusion Partner"}}
    };
    /**
     * Only page 0 has key bindings. The array is built once when the class initializes, so its
     * dodge entry is whatever getDodgeKey returned at that moment, and later rebinding does not
     * change it.
     */
    public static KeyBinding[][][] qsKeyBindings = {
        //Main Section
        {{ClientKeyHandler.lightAttack,ClientKeyHandler.heavyAttack,ClientKeyHandler.kiBlast,ClientKeyHandler.block,getDodgeKey(),ClientKeyHandler.KiCharge, ClientKeyHandler.KiFlight}},
        //Ki Moves Section
        {},
        //Recovery Items Section
        {},
        //Transformations Section
        {},
        //Techniques Section
        {}
    };

    /**
     * Index of the last bar in the current row, e.g. 6 for a seven-bar row; -1 until
     * refreshUnlockedArray first runs.
     */
    public static int slotCount = -1;
    /**
     * Written for each bar during drawing and read by quickSelectionUse as its cooldown guard on
     * the non-recovery pages.
     */
    static boolean onCooldown = false;
    /**
     * Selected bar per page, read and written by page number; -1 means no bar is selected.
     */
    public static ArrayList<Integer> slotSelected = new ArrayList<>();
    /**
     * Per-bar flags for the current row: the draw loop writes them and scrollSelection,
     * keySelection and quickSelectionUse read them; refreshUnlockedArray sizes them.
     */
    static ArrayList<Boolean> slotUnlocked = new ArrayList<>();
    static ArrayList<Boolean> slotCooldown = new ArrayList<>();
    static ArrayList<Boolean> slotInstant = new ArrayList<>();

    /**
     * Draws the ki charge meter and, when allowed, the menu: a title strip, page tabs, one 32-unit
     * bar per entry in the current row, use hints, help text and the inactivity bar. While
     * drawing, it also works out which bars are unlocked, on cooldown or instant-capable.
     */
    public static void drawQuickSelection(Minecraft mc) {
        // Cleared first so that every early return below leaves the key handlers inactive for this
        // frame.
        qsShowing = false;
        if (!ApolloConfig.uiRenderWithChat && !mc.field_71415_G) return;

        // Nothing is drawn, not even the charge meter, unless InfoHandler.acc equals 1.
        if(InfoHandler.acc != 1) return;

        int quickSelectionColorConfig = getConfigOption(ApolloConfig.quickSelectionColor, ApolloConfig.guiColor);
        Float[][] array = getGuiColors(quickSelectionColorConfig, false);
        guiColor1 = new float[]{array[0][0] / 255F, array[0][1] / 255F, array[0][2] / 255F};
        guiColor2 = new float[]{array[1][0] / 255F, array[1][1] / 255F, array[1][2] / 255F};
        guiColor3 = new float[]{array[2][0] / 255F, array[2][1] / 255F, array[2][2] / 255F};
        guiColor4 = new float[]{array[3][0] / 255F, array[3][1] / 255F, array[3][2] / 255F};

        quickSelectionOpacity = getConfigOption(ApolloConfig.quickSelectionOpacity, ApolloConfig.guiOpacity);

        int textColorConfig = getConfigOption(ApolloConfig.quickSelectionTextColor, ApolloConfig.guiTextColor);
        // Columns of the chosen text palette: 4 for main text, 0 for dimmed text and 3 for
        // highlights.
        EnumChatFormatting primaryColor = textColors[textColorConfig][4];
        EnumChatFormatting secondaryColor = textColors[textColorConfig][0];
        EnumChatFormatting highlightColor = textColors[textColorConfig][3];

        // Drawn before the settings check below, so the charge meter still shows when
        // field_74330_P hides the rest of the menu.
        drawKiCharge(mc, false);

        if(mc.field_71474_y.field_74330_P) return;
        qsShowing = true;
        // Must run before the bars so that the slot lists match the row about to be drawn.
        validatePage();

        float qsAnimScale = 1F;
        // With the limit of 24, qsAnim reaches 24 after 12 frames of +2 and returns to 0 after 24
        // frames of -1, so the scale swells to 1.025 and settles back to 1.
        if(ApolloConfig.quickSelectionAnimations && qsAnimActive) {
            qsAnim = !qsAnimDirection ? qsAnim + 2F : qsAnim - 1F;
            qsAnimLimit = 24F;
            if(qsAnim > qsAnimLimit) {
                qsAnim = qsAnimLimit;
                qsAnimDirection = true;
            }
            if(qsAnim < 0) {
                qsAnim = 0;
                qsAnimActive = false;
                qsAnimDirection = false;
            }
            qsAnimScale = 1F + (0.025F * (qsAnim / qsAnimLimit));
        }

        long curTime = System.currentTimeMillis();
        // The config value is in seconds, e.g. 10 becomes 10000 ms.
        int qsActionDuration = ApolloConfig.quickSelectionInactivityTime * 1_000;
        long timeSinceAction = getTimeSince(qsActionTime);
        // On timeout the menu returns to the main page and skips drawing for this one frame.
        if(ApolloConfig.quickSelectionInactivity && qsPage != 0 && timeSinceAction >= qsActionDuration) {
            qsPage = 0;
            qsSubPage = 0;
            qsSubSubPage = 0;
            return;
        }

        // drawKiCharge, called above, reads these zone flags before this refresh, so it sees the
        // values from the previous frame.
        inSpawn = ClientUtils.checkInSpawn();
        inHub = ClientUtils.checkInHub();
        inCrates = ClientUtils.checkInCrates();
        inWildMall = ClientUtils.checkInWildMall();

        // The final scale combines screen scale, a fixed half size, the config scale and the
        // pulse; scaleUp is its inverse and undoes it before the last pop.
        float scale = getScreenScale(mc,true,0);
        scale *= 0.50F;
        scale *= getConfigOption(ApolloConfig.quickSelectionScale,ApolloConfig.guiScale);
        if(qsAnimActive) scale *= qsAnimScale;
        float scaleUp = (float)Math.pow(scale,-1);

        ScaledResolution scaledResolution = new ScaledResolution(mc,mc.field_71443_c,mc.field_71440_d);
        // Anchors the menu at 0.35% of the scaled width and 45% of the scaled height, e.g. a
        // scaled height of 480 puts it at y 216 before the config offsets are added.
        int width = (int)(scaledResolution.func_78326_a() * 0.0035F);
        int height = (int)(scaledResolution.func_78328_b() * 0.45F);

        GL11.glPushMatrix();
        GL11.glDepthMask(false);
        GL11.glEnable(GL11.GL_BLEND);
        GLUtils.glBlendAlpha();
        GL11.glTranslatef(width + ApolloConfig.quickSelectionOffsetX,height + ApolloConfig.quickSelectionOffsetY,0);
        GL11.glScalef(scale,scale, 1F);

        //Draw Main QS Bar
        bindTexture(texturePath+"barTop.png");
        GL11.glColor4f(guiColor1[0],guiColor1[1],guiColor1[2], quickSelectionOpacity);
        // Two tinted passes over barTop.png, rows 0 and 64, draw the strip in both theme colours.
        drawBasicTexture(-7, -38,0,0,256,64);
        GL11.glColor4f(guiColor2[0],guiColor2[1],guiColor2[2], quickSelectionOpacity);
        drawBasicTexture(-7, -38,0,64,256,64);

        GL11.glColor4f(1F,1F,1F,1F);
        GL11.glPushMatrix();
        GL11.glScalef(2F,2F,2F);
        bindTexture(texturePath+"barNames.png");
        int entry = 0;
        // Chooses the title row in barNames.png, 16 pixels per row: pages 0 to 2 use their own
        // index, transformations use 3 to 6 (sub page 0 also 3), and techniques use 7 plus the sub
        // page, e.g. fusion (4, 2) reads row 9 at v 144.
        if(qsPage == 3) entry = (qsSubPage > 0 ? 2+qsSubPage : 3);
        else if(qsPage == 4) entry = 7 + qsSubPage;
        else entry = qsPage;
        GLUtils.glColor4f(0xFFFFFF, quickSelectionOpacity);
        drawBasicTexture(-8,-14,0, entry * 16,128,16);
        GL11.glPopMatrix();

        // The page key label and its x position depend on the page and sub page; page 0 has no
        // page key, so no label is drawn there.
        String pageKey = (qsPage == 1 ? ClientKeyHandler.getKeyName(ClientKeyHandler.kiMovesQSMenu) : qsPage == 2 ? ClientKeyHandler.getKeyName(ClientKeyHandler.recoveryQSMenu) : qsPage == 3 ? ClientKeyHandler.getKeyName(ClientKeyHandler.transformationsQSMenu) : qsPage == 4 ? ClientKeyHandler.getKeyName(ClientKeyHandler.techniquesQSMenu) : null);
        double position = (qsPage == 1 ? 155 : qsPage == 2 ? 177 : qsPage == 3 ? qsSubPage == 2 ? 174 : qsSubPage == 3 ? 177 : qsSubPage == 4 ? 162 : 175 : qsPage == 4 ? qsSubPage == 1 ? 145 : qsSubPage == 2 ? 140 : 155 : 0);
        if(pageKey != null) RenderUtils.drawScaledOpaqueText(mc,EnumChatFormatting.WHITE+"{" + pageKey + "}", 0.8D, 0.9D, position, -14D, false,0);

        // One tab per page, 20 units apart from x 65; the current page swaps the two theme
        // colours, and the icon is taken from column page*16 of barTabs.png.
        if(ApolloConfig.quickSelectionPageIcons && isDataLoaded()) {
            bindTexture(texturePath+"barTabs.png");
            for (int page = 0; page < qsText.length; page++) {
                int posX = 65 + (page * 20);
                int posY = -39;

                float[] colorArray = (page == qsPage ? guiColor1 : guiColor2);
                GL11.glColor4f(colorArray[0], colorArray[1], colorArray[2], quickSelectionOpacity);
                RenderUtils.drawBasicTexture(posX, posY, 0, 0, 16, 16);

                GL11.glColor4f(1F, 1F, 1F, 1F);
                colorArray = (page == qsPage ? guiColor2 : guiColor1);
                GL11.glColor4f(colorArray[0], colorArray[1], colorArray[2], quickSelectionOpacity);
                RenderUtils.drawBasicTexture(posX, posY, 0 + 17, 0, 16, 16);

                GL11.glColor4f(1F, 1F, 1F, quickSelectionOpacity);
                RenderUtils.drawBasicTexture(posX, posY, (page * 16), 16, 16, 16);
            }
        }

        // Filled here only on the first draw; later rebuilds come from validatePage and
        // pageChange.
        if(slotUnlocked.isEmpty()) refreshUnlockedArray();
        // Built once: for pages 0 to 3, the bar count of that page's row is appended, using 0 for
        // page 1 and -1 for the rest. Later code reads and writes entries by page number.
        if(slotSelected.isEmpty()) {
            for(int page = 0; page < qsText.length-1; page++) {
                int value = (page == 1 ? 0 : -1);
                IntStream.range(0, qsText[page][qsSubPage].length).forEach(bar -> slotSelected.add(value));
            }
        }

        String errorMessage = null;
        // Until character data loads, any page other than the main one shows a loading message and
        // is forced back to page 0.
        if(!isDataLoaded() && (qsPage != 0 || qsSubPage != 0)) {
            errorMessage = secondaryColor + "Character Data is Loading";
            pageChange(0,0);
        }

        Body body = Body.getBody(Main.mc.field_71439_g);

        boolean inAltForm = body.altForm;
        boolean inKaio = body.inKaio;
        boolean inRaceState = body.raceState;
        boolean inBase = body.inBase;

        // Alt forms, Kaioken and racial states exclude one another; noUseText names the state that
        // is currently blocking the others.
        boolean canUseAlt = !inKaio && !inRaceState;
        boolean canUseKaio = !inAltForm && !inRaceState;
        boolean canUseRaceState = !inAltForm && !inKaio;
        String noUseText = inAltForm ? "Alt Forms" : inKaio ? "Kaio" : inRaceState ? "Race States" : "";

        boolean isRecoverySlotLocked = ItemRecovery.isRecoverySlotLocked(Main.mc.field_71439_g);

        int fusionCooldown = body.fusionCooldown;
        boolean isFused = body.isFused;
        boolean fusionController = body.isFusionController;
        String fusionPartnerName = (isFused ? getFusionPartnerName(body.fusionData,mc.field_71439_g.func_70005_c_()) : "");
        // A fused player who is not the controller is kept on the fusion bars of the techniques
        // page.
        if(isFused && !fusionController && (qsPage != 4 || qsSubPage != 2 || qsSubSubPage != 0)) pageChange(4,2);

        // The ki page selection is taken from InfoHandler.moveSelected whenever it is still unset.
        if(slotSelected.get(1) == -1) slotSelected.set(1,InfoHandler.moveSelected);

        int offsetY = 0;
        // The Kaioken stacking list draws only six bars, although its text row holds seven.
        int count = (qsSubSubPage == 1 ? 6 : qsText[qsPage][qsSubPage].length);
        for(int barNum = 0; barNum < count; barNum++) {
            boolean isLastBar = barNum == count-1;
            offsetY = barNum * 32;

            // On the main page, the label is dimmed whenever an error message is pending.
            String text = (qsPage == 0 ? ("" + (errorMessage != null ? secondaryColor : primaryColor)) : "") + qsText[qsPage][qsSubPage][barNum];

            boolean unlocked = true;
            boolean selected = barNum == slotSelected.get(qsPage);
            boolean active = false;
            boolean canInstant = false;
            boolean canCinematic = false;

            onCooldown = false;
            // Bars are zero-based but form selections are one-based, so bar 0 asks about selection
            // 1.
            int formLoop = barNum+1;
            // When fused, the state is looked up for this bar's selection; otherwise the player's
            // current InfoHandler.st is used for every bar.
            int st = (isFused ? getSelectionState(InfoHandler.rc,formLoop) : (int)InfoHandler.st);
            int formLvToUseFusion = getFusionLevelToUse(mc.field_71439_g, InfoHandler.rc, st);
            boolean fusionLvCheck = getClientSideTechniqueLevel("fusion1") >= formLvToUseFusion;

            if(qsPage == 0) {
                // On the main page a bar lights up while its key is held, except light and heavy
                // attack while combatUtils.cancelClick() is true.
                active = ClientKeyHandler.isKeyPressed(qsKeyBindings[qsPage][0][barNum]) && !(qsPage == 0 && (barNum == 0 || barNum == 1) && Body.getBody(mc.field_71439_g).combatUtils.cancelClick());
            }

            //KI BLASTS
            if(qsPage == 1) {
                // Each later check overwrites the message, so when several conditions hold, the
                // one listed last is shown; an empty slot is simply locked.
                if(InfoHandler.hasKiMove(barNum)) {
                    text = highlightColor + InfoHandler.getKiMove(barNum).name;
                    onCooldown = InfoHandler.getTechCD(barNum) / 10.0F > 0;

                    if(InfoHandler.curRelease == 0) errorMessage = (EnumChatFormatting.RED + "You cannot charge Ki Moves at 0% Release!");
                    if(InfoHandler.curEnergy == 0) errorMessage = (EnumChatFormatting.RED + "You cannot charge KI Moves with 0 Energy!");
                    if(inCrates) errorMessage = (EnumChatFormatting.RED + "You cannot charge Ki Moves in Crate Zones!");
                    if(inSpawn) errorMessage = EnumChatFormatting.RED+("You cannot charge Ki Moves in Conton!");
                    if(inHub) errorMessage = EnumChatFormatting.RED+("You cannot charge Ki Moves in the Hub!");
                    if(inWildMall) errorMessage = EnumChatFormatting.RED+("You cannot charge Ki Moves in the Wild Mall!");
                }else unlocked = false;
            }

            //RECOVERY ITEMS
            if(qsPage == 2) {
                // Recovery slot n is stored at index n+15 of the extended inventory, so bar 0
                // reads index 15 and bar 3 reads index 18.
                ItemStack itemStack = ExtendedPlayer.get(mc.field_71439_g).inventory.func_70301_a(barNum + 15);
                int groupId = (itemStack == null ? 0 : getRecoveryGroupNumber(getRecoveryItemGroup(itemStack)));

                unlocked = itemStack != null;
                // A bar shows a cooldown when its item's group has a countdown running and the
                // stack recorded for that group is in the same group.
                if(itemStack != null && recoveryCooldownStack.get(groupId) != null) onCooldown = (recoveryCooldownFloat.get(groupId) != -1 && isSameGroup(itemStack,recoveryCooldownStack.get(groupId)));
            }

            //TRANSFORMATIONS
            if(qsPage == 3) {
                if (qsSubPage == 0) {
                    onCooldown = false;
                    // Row 0 lists the four sub pages, so these bars get coloured names and never
                    // show a cooldown.
                    text = (barNum == 0 ? YELLOW + "Transformations" : barNum == 1 ? GOLD + "Alternate " + YELLOW + "Forms" : barNum == 2 ? RED + "Kaioken " + DARK_RED + "Stacking" : barNum == 3 ? GREEN + "Racial " + AQUA + "States" : text);
                }
                // Everything in this block applies to a form list: each bar is checked against
                // form selection barNum+1.
                if(qsSubPage > 0 && qsSubSubPage == 0) {
                    if (combatDemo) errorMessage = EnumChatFormatting.RED + "Forms not available at this Stage of Dev!";
                    if (InfoHandler.curRelease == 0) errorMessage = EnumChatFormatting.RED + "You cannot Ascend at 0% Release!";
                    if (InfoHandler.curEnergy == 0) errorMessage = EnumChatFormatting.RED + "You cannot Ascend with 0 Energy!";

                    // The golden variant applies only to the first bar of the alternate forms
                    // list, and only when InfoHandler.rc is 1 or 2.
                    boolean goldenOozaru = qsSubPage == 2 && (InfoHandler.rc == 1 || InfoHandler.rc == 2) && formLoop == 1;
                    boolean primalMode = formLoop == 1;
                    boolean primalForm = formLoop == 5;
                    boolean god = (formLoop == 6);
                    boolean aGod = formLoop == 7;
                    int formId = getFormIDFromSelection(formLoop,InfoHandler.rc);
                    int formTier = getFormTierByID(formId);
                    int formLv = getClientSideMasteryLevelID(formId,false);
                    int formLvUnlock = getFormUnlockLevel(formId,aGod);
                    // Selection 5 unlocks only when the variable primalUnlocks equals 2; other
                    // selections ignore that variable.
                    boolean primalUnlock = getValue("primalUnlocks") == 2;
                    boolean primalFormCheck = !primalForm || primalUnlock;
                    boolean formLvCheck = formLv >= formLvUnlock && primalFormCheck;
                    boolean hasKaioken = (canUseKaioken(formId) || aGod) && !isFused;
                    boolean hasAltForm = (doesFormHaveAlt(formId) || goldenOozaru) && !isFused;
                    int formLvToUseAlt = 5;
                    // Alternate forms need form level 5, except the golden variant, which unlocks
                    // through primalUnlocks instead.
                    boolean altLvCheck = formLv >= formLvToUseAlt || (goldenOozaru && primalUnlock);
                    boolean hasRaceState = (doesFormHaveRaceState(formId) || primalMode) && !isFused;
                    int raceStateId = formId;
                    // The first bar of the racial states list uses the race's base racial state id
                    // rather than a form id.
                    if(formLoop == 1) raceStateId = getRacialStateBaseId(InfoHandler.rc);
                    int raceStateLv = getClientSideRacialStateLevelID(raceStateId, false);
                    boolean raceStateLvCheck = raceStateLv >= 1;
                    boolean baseForm = qsSubPage == 4 && formLoop == 1 && hasRaceState;

                    // Each sub page has its own unlock rule: forms need the mastery level, plus
                    // the fusion level when fused; alt forms need an alt and its level; Kaioken
                    // stacking needs the form level and Kaioken support; racial states need state
                    // level 1 or more.
                    unlocked = (qsSubPage == 1 && formLvCheck && (!isFused || fusionLvCheck)) || (qsSubPage == 2 && hasAltForm && altLvCheck) || (qsSubPage == 3 && formLvCheck && hasKaioken) || (qsSubPage == 4 && hasRaceState && raceStateLvCheck);
                    // Every form list except Kaioken Stacking shares the single transformation
                    // cooldown.
                    onCooldown = qsSubPage != 3 && transformCooldownFloat != -1;
                    // Passes 5 for unlocked and 4 for locked entries, and a base form id of 0 for
                    // the first racial state bar.
                    text = getFormName(unlocked ? 5 : 4, InfoHandler.rc, ((baseForm ? 0 : formId)), (primalForm || aGod ? 2 : (goldenOozaru ? 1 : 0)),((qsSubPage == 2) && hasAltForm), (qsSubPage == 4) && hasRaceState, false);
                    if (qsSubPage == 1) text = (unlocked ? (!isFused ? text + secondaryColor+" ("+getFormSubName(formLoop)+")"
                            : (text + YELLOW + " (Fus" + AQUA + "ion)")) : secondaryColor+text+primaryColor+(isFused && !fusionLvCheck ? " (Fusion Lv. "+formLvToUseFusion+")":" (Not Unlocked)"));
                    if (qsSubPage == 2) text = !hasAltForm ? secondaryColor+text+DARK_GRAY+" (No Alt Form)"
                            : (hasAltForm && !altLvCheck ? secondaryColor+text+primaryColor+(goldenOozaru ? " (Primal Training)" : " (Form Lv. "+formLvToUseAlt+")") : text+AQUA+" (Alt Form)");
                    if (qsSubPage == 3) text = !hasKaioken ? secondaryColor+text+DARK_GRAY+" (No Kaioken)"
                            : (hasKaioken && !formLvCheck ? secondaryColor+text+primaryColor+" (Not Unlocked)" : text+RED+" Kaioken");
                    if (qsSubPage == 4) {
                        // A racial state that is not yet learned is labelled Base or by its tier
                        // number instead of its name.
                        if (hasRaceState && !raceStateLvCheck) text = baseForm ? "Base" : "Tier "+formTier;
                        text = !hasRaceState ? secondaryColor+text+DARK_GRAY+" (No Racial State)"
                        : (hasRaceState && !raceStateLvCheck ? secondaryColor+text+primaryColor+" (Not Unlocked)" : text);
                    }

                    if(unlocked) {
                        // Instant use needs form level 10 for ids 10 to 15 and 35, and level 5 for
                        // others; e.g. form 12 at level 7 cannot go instant, while form 3 at level
                        // 7 can.
                        canInstant = formLv >= ((formId >= 10 && formId <= 15) || formId == 35 ? 10 : 5);
                        if(qsSubPage == 4) {
                            // Racial states replace that rule: the base state needs level 1, the
                            // others level 4, and level 5 also allows the cinematic variant.
                            canInstant = raceStateLv >= (baseForm ? 1 : 4);
                            canCinematic = raceStateLv >= 5;
                        };

                        boolean inState = getSelectionState(InfoHandler.rc,formLoop) == InfoHandler.st;
                        // A bar is active when the player is in that selection's state and in the
                        // matching mode: plain, alt form, Kaioken or racial state.
                        active = (qsSubPage == 1 && inState && !inAltForm && !inKaio && !inRaceState) || (qsSubPage == 2 && inState && inAltForm) || (qsSubPage == 3 && inState && inKaio) || (qsSubPage == 4 && inState && inRaceState);
                    }
                }
            }
            // From here formLoop no longer means this bar: on transformations it is the body's
            // selected form, elsewhere the selection matching the current state.
            formLoop = (qsPage == 3 ? body.formSelected : getSelectionFromState(InfoHandler.st,InfoHandler.rc));

            //KAIOKEN STACKING
            if((qsPage == 3 && qsSubPage == 3 && qsSubSubPage == 1) || (!inBase && qsPage == 4 && qsSubPage == 1)) {
                // Covers the stacking list under Kaioken Stacking and the techniques Kaioken page
                // while not in base; every bar then refers to the same current form, with Kaioken
                // stage barNum+1.
                boolean primalForm = formLoop == 5;
                boolean aGod = formLoop == 7;
                int formId = getFormIDFromSelection(formLoop, InfoHandler.rc);
                int formLv = getClientSideMasteryLevelID(formId, false);

                int kaioState = barNum + 1;
                int kaioLv = getClientSideTechniqueLevel("kk"+kaioState);
                boolean techLvCheck = kaioLv > 0;

                // Selection 7 allows stage 5 even when canUseKaioken is false for its form.
                boolean canKaioStack = (canUseKaioken(formId) || (aGod && kaioState == 5)) && !isFused;
                int formLvToUse = getFormLvToUseKaioken(kaioState, formId);
                boolean kaioStackLvCheck = formLv >= formLvToUse;

                onCooldown = (kaiokenCooldownFloat != -1);
                // On the techniques page a stage also needs canUseKaio, which fails while in an
                // alt form or racial state.
                unlocked = (canKaioStack && kaioStackLvCheck && techLvCheck && (qsPage == 3 || canUseKaio));
                String kkText = (unlocked ? RED+" Kaioken " : secondaryColor+" KK ")+getTechName("kk",kaioState);
                text = getFormName(unlocked ? 5 : 4, InfoHandler.rc, formId, (primalForm || aGod ? 2 : 0), false, false, canKaioStack && !unlocked) + (canKaioStack ? kkText : "");
                // Locked reasons are chosen in order: missing form level, a blocking state on the
                // techniques page, no Kaioken for this form, otherwise Not Unlocked.
                if(!unlocked) text = secondaryColor+text+DARK_GRAY+(canKaioStack && !kaioStackLvCheck ? primaryColor+" (Need Form Lv. "+formLvToUse+")" : ((qsPage == 4) && (canKaioStack || inRaceState) && !canUseKaio ? " (Cannot use "+noUseText+")" : !canKaioStack ? " (No Kaioken)" : " (Not Unlocked)"));

                if(unlocked) {
                    // Instant stacking needs both the form-level threshold used for forms and
                    // Kaioken technique level 4 or more.
                    canInstant = formLv >= ((formId >= 10 && formId <= 15) || formId == 35 ? 10 : 5) &&  kaioLv >= 4;

                    boolean inState = getSelectionState(InfoHandler.rc,formLoop) == InfoHandler.st;
                    // Active when the player is in the current form's state and InfoHandler.st2
                    // equals this stage number.
                    active = (inState && kaioState == InfoHandler.st2);
                }
            }

            //TECHNIQUES
            if(qsPage == 4) {
                if (qsSubPage == 0) {
                    onCooldown = false;
                    // Row 0 of techniques lists Kaioken and Fusion as sub page names.
                    text = (barNum == 0 ? RED + "Kaioken " + DARK_RED + "Stages" : barNum == 1 ? YELLOW+"Fus" + AQUA+"ion " : text);
                }
                // Kaioken stages are handled here only in base form; outside base the stacking
                // block above has already filled these bars.
                if((qsSubPage == 1 && inBase) || qsSubPage == 2) {
                    if (combatDemo) errorMessage = EnumChatFormatting.RED + "Techs not available at this Stage of Dev!";
                    if (InfoHandler.curRelease == 0) errorMessage = EnumChatFormatting.RED + "You cannot Ascend at 0% Release!";
                    if (InfoHandler.curEnergy == 0) errorMessage = EnumChatFormatting.RED + "You cannot Ascend with 0 Energy!";

                    int kaioState = barNum + 1;
                    String techId = (qsSubPage == 1 ? "kk"+kaioState : qsSubPage == 2 ? "fusion1" : "");
                    int techLv = getClientSideTechniqueLevel(techId);
                    // Being fused unlocks every bar here; otherwise the technique level must be
                    // above 0, and fusion bars also need the fusion level.
                    unlocked = (techLv > 0 && (qsSubPage != 2 || (!isFused && fusionLvCheck))) || isFused;

                    // Fusion bars change meaning with the role: the bar for the other role names
                    // the partner, and the bar for one's own role becomes Cancel while fused.
                    text = (qsSubPage == 1 ? (unlocked ? RED : GRAY)+"Kaioken "+getTechniqueNameID(0,barNum)
                    : (YELLOW+"Fus"+AQUA+"ion " +
                            (isFused && ((barNum == 0 && !fusionController) || (barNum == 1 && fusionController)) ? GRAY+"with "+GREEN+fusionPartnerName
                                    : (barNum == 0 ? (isFused && fusionController ? RED+"Cancel" : GOLD+"Controller")
                                    : ((isFused && !fusionController) ? RED+"Cancel" : GREEN+"Partner")))));
                    if(!unlocked) text = GRAY+text+DARK_GRAY+(qsSubPage == 1 && isFused ? " (No Kaioken)" : (!fusionLvCheck && techLv > 0 ? " (Requires Lv. "+formLvToUseFusion+")" : " (Not Unlocked)"));

                    if(unlocked) {
                        if(qsSubPage == 1) {
                            canInstant = techLv >= 4;
                            onCooldown = kaiokenCooldownFloat != -1;
                            boolean inState = getSelectionState(InfoHandler.rc,formLoop) == InfoHandler.st;
                            active = (inState && kaioState == InfoHandler.st2);
                        }else {
                            // Starts the fusion countdown from body.fusionCooldown when the body
                            // reports one and none is counting locally; false keeps an existing
                            // countdown.
                            if(fusionCooldown != 0 && fusionCooldownFloat == -1) setFusionCooldown(fusionCooldown,false);
                            onCooldown = (fusionCooldownFloat != -1);
                            if(isRecoverySlotLocked) errorMessage = ("You cannot Fuse during Gameplay");

                            // While fused, the bar for the player's own role is active, and it is
                            // selected if it is not already.
                            if (qsSubPage == 2 && isFused && (barNum == 0 && fusionController || barNum == 1 && !fusionController)) {
                                active = true;
                                if(barNum == (fusionController ? 0 : 1) && !selected) setSelection(4, fusionController ? 0 : 1);
                            }
                        }
                    }
                }
            }

            // Any pending error locks every bar, which blocks selection and use.
            if(errorMessage != null) unlocked = false;

            // Active bars are not selectable, except on the Kaioken Stacking form list, where an
            // active form must still be chosen to open its stages.
            slotUnlocked.set(barNum, unlocked && (qsPage == 3 && qsSubPage == 3 && qsSubSubPage == 0 || !active));
            slotCooldown.set(barNum, onCooldown);
            slotInstant.set(barNum, canInstant);
            // After a page change, the selection is reset once every bar of the new row has been
            // evaluated, so the unlocked flags are current.
            if(newPage && isLastBar) {
                newPage = false;
                int slot = slotSelected.get(qsPage);
                if(slot == -1 || slotUnlocked.size() - 1 >= slot) setSelectionToFirst(qsPage);
            }

            //Bar Color Scheme
            GL11.glDepthMask(false);
            GL11.glEnable(GL11.GL_BLEND);

            bindTexture(texturePath+"bar.png");
            // Locked bars use colours 3 and 4; selected or active bars swap colours 1 and 2
            // against normal bars.
            float[] colorArray = (!unlocked ? guiColor3 : (selected || active ? guiColor1 : guiColor2));
            GL11.glColor4f(colorArray[0],colorArray[1],colorArray[2], quickSelectionOpacity);
            drawBasicTexture(0, offsetY,0,32,256,32);
            colorArray = guiColor3;
            GL11.glColor4f(colorArray[0],colorArray[1],colorArray[2], quickSelectionOpacity);
            drawBasicTexture(0, offsetY,0,64,32,32);
            // Recovery bars get an extra frame for the item icon.
            if(qsPage == 2) drawBasicTexture(0, offsetY,32,64,32,32);
            colorArray = (!unlocked ? guiColor4 : (selected || active ? guiColor2 : guiColor1));
            GL11.glColor4f(colorArray[0],colorArray[1],colorArray[2], quickSelectionOpacity);
            drawBasicTexture(0, offsetY,0,0,256,32);
            GL11.glColor4f(1F,1F,1F, quickSelectionOpacity);
            RenderUtils.drawBasicTexture(0, offsetY,0,96,256,32);
            RenderUtils.drawBasicTexture(0, offsetY,0,128,256,32);

            GL11.glDisable(GL11.GL_BLEND);
            GL11.glDepthMask(true);

            //Main QS
            if(qsPage == 0) {
                String sideText = null;
                // The dodge bar's side hint depends on ClientHandler.dodge_forwDash_STE.
                if(barNum == 4 && active) sideText = secondaryColor+(ClientHandler.dodge_forwDash_STE ? "Zoom." : "Press a Movement Button");
                if(sideText != null) drawScaledOpaqueText(mc, sideText, 0.95D, quickSelectionOpacity, 230, offsetY+13, true, 0);
            }

            //Ki Move Line
            if(qsPage == 1) {
                float charge = 0;
                float cooldown = 0;
                if (InfoHandler.hasKiMove(barNum)) {
                    KiMove kiMove = InfoHandler.getKiMove(barNum);
                    charge = InfoHandler.techCharge;
                    cooldown = InfoHandler.getTechCD(barNum) / 10.0F;
                    // Charging runs in two halves: below 0.5 the bar fills at charge/0.5; above
                    // 0.5 the whole bar is tinted in the move colour and a darker second bar fills
                    // at (charge-0.5)/0.5, e.g. a charge of 0.8 shows the second bar at 60%.
                    if (charge > 0 && selected) {
                        float percent = 0.0F;
                        if(charge < 0.5F) {
                            percent = charge / 0.5F;
                        } else {
                            GL11.glDepthMask(false);
                            GL11.glEnable(GL11.GL_BLEND);
                            float red = (float)(kiMove.color >> 16 & 255) / 255.0F;
                            float green = (float)(kiMove.color >> 8 & 255) / 255.0F;
                            float blue = (float)(kiMove.color & 255) / 255.0F;
                            GL11.glColor4f(red * 1.0F, green * 1.0F, blue * 1.0F, quickSelectionOpacity);
                            drawBasicTexture(0, offsetY,0,32,256,32);
                            GL11.glColor4f(1F,1F,1F, quickSelectionOpacity);
                            RenderUtils.drawBasicTexture(0, offsetY,0,96,256,32);
                            percent = (charge - 0.5F) / 0.5F;
                        }
                        quickSelectionProgress(mc,charge > 0.5F,kiMove.color,percent,offsetY);
                        quickSelectionText(mc, true, charge, offsetY, highlightColor);
                    }

                    int kiExplosion = 1;

                    // The icon is drawn at 0.7 scale with a per-bar shift of 46 minus 0.3 scaled
                    // units, which works out to 0.7*(7.5+45.7*barNum), about 5.25 plus 32 per bar,
                    // matching the 32-unit bar spacing.
                    GL11.glPushMatrix();
                    float scale2 = 0.70F;
                    float scaleUp2 = (float)Math.pow(scale2,-1);
                    GL11.glScalef(scale2,scale2,0);
                    GL11.glTranslatef(0.50F,-1.5F,0);

                    GL11.glTranslatef(0,-0.3F*(barNum),0);
                    GL11.glEnable(GL11.GL_BLEND);

                    int posX = 7;
                    int posY = 9 + (barNum * 46);
                    // kiExplosion is fixed at 1 here, so only EntityEnergyAttack.canExplode
                    // decides whether the glow is drawn.
                    boolean canExplode = EntityEnergyAttack.canExplode(kiMove.type) && kiExplosion == 1;
                    drawKiIcon(posX,posY,1.0D,kiMove.type,canExplode,kiMove.color,kiMove.color3, quickSelectionOpacity);

                    GL11.glDisable(GL11.GL_BLEND);
                    GL11.glScalef(scaleUp2,scaleUp2,scaleUp2);
                    GL11.glPopMatrix();
                }
            }

            //Recovery Item Line
            if(qsPage == 2) {
                ItemStack itemStack = ExtendedPlayer.get(mc.field_71439_g).inventory.func_70301_a(barNum + 15);
                int groupId = (itemStack == null ? 0 : getRecoveryGroupNumber(getRecoveryItemGroup(itemStack)));

                // A recovery hold runs only on the selected bar and only while that bar is not on
                // cooldown.
                if(!onCooldown && selected && qsRecoveryTime != -1) {
                    int qsRecoveryDuration = 1_000;
                    long timeSinceRecovery = getTimeSince(qsRecoveryTime);

                    // The sound plays on frames where the elapsed milliseconds divide evenly by a
                    // random value from 45 to 59.
                    if(timeSinceRecovery % (int)(45+(Math.random() * 15)) == 0) playSound(ItemRecovery.getSound(itemStack));
                    // At 1000 ms the item is consumed through recoveryItemUsage(), which also
                    // clears qsRecoveryTime, so the hold ends.
                    if(timeSinceRecovery >= qsRecoveryDuration) recoveryItemUsage();
                    float percent = (float)timeSinceRecovery / (float)qsRecoveryDuration;
                    quickSelectionProgress(mc,false,-1,percent,offsetY);
                    quickSelectionText(mc, true, percent, offsetY, highlightColor);
                }

                if(onCooldown && recoveryCooldownFloat.get(groupId) != -1) {
                    // Fills in proportion to the time left, e.g. 3.5 seconds remaining of a
                    // 7-second cooldown draws half a bar.
                    float percent = recoveryCooldownFloat.get(groupId) / recoveryCooldownSec.get(groupId);
                    quickSelectionProgress(mc,false,-1,percent,offsetY);
                    quickSelectionText(mc, false, recoveryCooldownFloat.get(groupId), offsetY, highlightColor);
                }

                //Item Icon and Render for Slot
                int slotSpacing = barNum * 21;

                // Only recovery and edible items get the name, count and icon; a count of 1 shows
                // no multiplier.
                if(itemStack != null && (itemStack.func_77973_b() instanceof ItemRecovery || itemStack.func_77973_b() instanceof ItemEdible)) {
                    text = itemStack.func_82833_r() + secondaryColor + (itemStack.field_77994_a > 1 ? " x" + itemStack.field_77994_a : "");

                    GL11.glPushMatrix();
                    float scale2 = 1.5F;
                    float scaleUp2 = (float) Math.pow(scale2, -1);
                    GL11.glScalef(scale2, scale2, 0);
                    // slotSpacing is 21 per bar; at scale 1.5 the shift 0.015*slotSpacing plus the
                    // y of 3+slotSpacing gives 1.5*(3+21.315*barNum), about 4.5 plus 32 per bar.
                    GL11.glTranslatef(0,0.015F*(slotSpacing),0);

                    GL11.glEnable(GL11.GL_BLEND);
                    GL11.glEnable(GL12.GL_RESCALE_NORMAL);
                    RenderHelper.func_74520_c();
                    GLUtils.glColor4f(0xFFFFFF, quickSelectionOpacity);
                    ((GuiCustomIngame)mc.field_71456_v).renderInventorySlot(barNum+15,3, 3+slotSpacing, 0.0F, 777,quickSelectionOpacity,false);
                    RenderHelper.func_74518_a();
                    GL11.glDisable(GL12.GL_RESCALE_NORMAL);
                    GL11.glDisable(GL11.GL_BLEND);
                    GL11.glScalef(scaleUp2, scaleUp2, scaleUp2);
                    GL11.glPopMatrix();
                }
            }

            //Transformation / Kaio Line
            if(qsPage == 3 && qsSubPage > 0 && (qsSubPage != 3 || qsSubSubPage == 1)) {
                // While no transformation cooldown runs, the selected bar shows ascension progress
                // as InfoHandler.asc divided by JRMCore's transformTime.
                if(selected && transformCooldownFloat == -1) {
                    float percent = InfoHandler.asc / transformTime;
                    quickSelectionProgress(mc, false, -1, percent,offsetY);
                    quickSelectionText(mc, true, percent , offsetY, highlightColor);
                }

                // The stacking list shows the Kaioken cooldown; every other form list shows the
                // transformation cooldown, and only on unlocked bars.
                if(qsSubPage == 3 && qsSubSubPage == 1 && kaiokenCooldownFloat != -1 && unlocked) {
                    float percent = kaiokenCooldownFloat / kaiokenCooldownSec;
                    quickSelectionProgress(mc,false,-1,percent,offsetY);
                    quickSelectionText(mc, false, kaiokenCooldownFloat, offsetY, highlightColor);
                }else if(transformCooldownFloat != -1 && unlocked) {
                    float percent = transformCooldownFloat / transformCooldownSec;
                    quickSelectionProgress(mc, false, -1, percent,offsetY);
                    quickSelectionText(mc, false, transformCooldownFloat, offsetY, highlightColor);
                }
            }

            //Kaioken / Fusion Line
            if(qsPage == 4 && qsSubPage > 0) {
                // Techniques show progress only when the matching cooldown is idle, and fusion
                // only while not fused.
                if(selected && (
                        (qsSubPage == 1 && kaiokenCooldownFloat == -1)
                        || (qsSubPage == 2 && fusionCooldownFloat == -1 && !isFused)
                )) {
                    float percent = InfoHandler.asc / transformTime;
                    quickSelectionProgress(mc, false, -1, percent, offsetY);
                    quickSelectionText(mc, true, percent, offsetY, highlightColor);
                }

                if(qsSubPage == 1 && kaiokenCooldownFloat != -1 && unlocked) {
                    float percent = kaiokenCooldownFloat / kaiokenCooldownSec;
                    quickSelectionProgress(mc,false,-1,percent,offsetY);
                    quickSelectionText(mc, false, kaiokenCooldownFloat, offsetY, highlightColor);
                }

                if(qsSubPage == 2 && fusionCooldownFloat != -1 && unlocked) {
                    float percent = fusionCooldownFloat / fusionCooldownSec;
                    quickSelectionProgress(mc,false,-1,percent,offsetY);
                    quickSelectionText(mc, false, fusionCooldownFloat, offsetY, highlightColor);
                }
            }

            //Slot Numbers - Add #
            if(qsPage == 1 || qsPage == 2) {
                // Ki move and recovery bars get a 1-based number before their label, dimmed when
                // locked.
                if (unlocked) text = primaryColor+""+(barNum + 1)+secondaryColor+" | "+text;
                else text = secondaryColor+""+(barNum + 1) + " | " + text;
            }

            // Longer labels shrink slightly: 35 characters scale to 0.95 and 70 to 0.9; formatting
            // codes count towards the length.
            double scaleText = 1D - (((double)text.length() / 35D) * 0.05D);
            drawScaledOpaqueText(mc, text, scaleText, quickSelectionOpacity, 35, offsetY+13, true, 0);

            //Slot Key
            if(qsPage != 1 && qsPage != 2) {
                KeyBinding keyBinding = (qsPage == 0 ? qsKeyBindings[qsPage][0][barNum] : null);
                // The gamepad check runs only when LaunchInfo reports AnalogJoy and is called
                // through reflection, so this class does not depend on that library.
                boolean controllerActive = (LaunchInfo.hasAnalogJoy ? (Boolean)ReflectionUtils.invokeMethod(ReflectionUtils.getClass("AnalogJoy.AnalogUtilities"), ReflectionUtils.getMethod(ReflectionUtils.getClass("AnalogJoy.AnalogUtilities"), "isGamePadActive")) : false);

                //Draw Controller Button
                if (qsPage == 0 && controllerActive) {
                    boolean isPressed = ClientKeyHandler.isKeyPressed(keyBinding);

                    double padX = 7.5;
                    double padY = 7.5 + offsetY;
                    double padScale = 2.05;
                    double padAlpha = 1.0D;

                    Class<?> cls = ReflectionUtils.getClass("AnalogJoy.Render.OnScreen");
                    Method method = ReflectionUtils.getMethod(cls, "renderControllerButton", double.class, double.class, double.class, double.class, KeyBinding.class, boolean.class);
                    ReflectionUtils.invokeMethod(cls, method, padX, padY, padScale, padAlpha, keyBinding, isPressed);
                } else {
                    // On the main page the bar shows its key name; on pages 3 and 4 it shows the
                    // 1-based bar number.
                    String keyBind = primaryColor + (qsPage > 0 ? "" + (barNum + 1) : ClientKeyHandler.getKeyName(keyBinding));
                    GL11.glEnable(GL11.GL_BLEND);
                    // The opacity goes into the top byte of the text colour, e.g. 0.5 gives 127 <<
                    // 24.
                    mc.field_71456_v.func_73731_b(mc.field_71466_p, keyBind, 17 - mc.field_71466_p.func_78256_a(keyBind) / 2, offsetY + 13, ((int) (quickSelectionOpacity * 255)) << 24);
                    GL11.glDisable(GL11.GL_BLEND);
                }
            }

            if(ApolloConfig.quickSelectionUseText) {
                if (qsPage > 0 && unlocked && selected) {
                    String keyBind = colorKey(getUseKey(), primaryColor, highlightColor) + "{" + ClientKeyHandler.getKeyName(getUseKey()) + "}";

                    // Ki moves, recovery items and the form or technique lists are held down; the
                    // sub page lists and the Kaioken Stacking form list are pressed.
                    boolean hold = (qsPage == 1 || qsPage == 2) || ((qsPage == 3 || qsPage == 4) && qsSubPage > 0 && (qsSubPage != 3 || qsSubSubPage == 1));
                    // Cinematic ascend applies to racial state bars other than the first, needs
                    // state level 5 and is offered while the player's func_70093_af() is true.
                    boolean cinematicAscend = qsPage == 3 && qsSubPage == 4 && barNum > 0 && canCinematic && mc.field_71439_g.func_70093_af();

                    text = (active && (qsSubPage != 3 || qsSubSubPage == 1)
                            ? highlightColor+"Active" + secondaryColor + " | " + colorKey(ClientKeyHandler.KiDescend, primaryColor, highlightColor) + "Press {" + ClientKeyHandler.getKeyName(ClientKeyHandler.KiDescend) + "} to " + (isFused ? "Defuse" : "Descend")
                            : secondaryColor + (onCooldown ? "On Cooldown" : (hold ? "Hold" : "Press")) + (!onCooldown ? " " + keyBind : "")
                    );
                    // The hint counts presses: it asks for x2 (or x3 when cinematic) before the
                    // first tap, then Again, or x2 Times for cinematic after one tap.
                    if (hold && canInstant && !active)
                        text += secondaryColor + " | " + primaryColor + "Press " + highlightColor + ((ClientHandler.instantAscend > 0 ? (cinematicAscend && ClientHandler.instantAscend == 1 ? "x2 Times" : "Again") : (cinematicAscend ? "x3" : "x2"))) + primaryColor + " to " + (cinematicAscend ? "Cinematic" : "Instant") + " Ascend";

                    if (hold && qsPage == 2) {
                        ItemStack itemStack = ExtendedPlayer.get(mc.field_71439_g).inventory.func_70301_a(barNum + 15);

                        if(ApolloConfig.quickSelectionRecoveryShowAmounts) {
                            int[] recoveryAmounts = getRecoveryAmount(itemStack);
                            double health = recoveryAmounts[0];
                            double healthMax = InfoHandler.maxHealth;
                            // Amounts of 100 or less are percentages of the maximum, e.g. 25 with
                            // a 4000 maximum becomes 1000; larger amounts are used as given.
                            if(health <= 100) health = (healthMax / 100 * health);
                            String healthString = getRecoveryString(health, healthMax);
                            double energy = recoveryAmounts[1];
                            double energyMax = InfoHandler.maxEnergy;
                            if(energy <= 100) energy = (energyMax / 100 * energy);
                            String energyString = getRecoveryString(energy, energyMax);
                            double stamina = recoveryAmounts[2];
                            double staminaMax = InfoHandler.maxStamina;
                            if(stamina <= 100) stamina = (staminaMax / 100 * stamina);
                            String staminaString = getRecoveryString(stamina, staminaMax);

                            text+=secondaryColor+" |"+(health > 0 ? (ApolloConfig.quickSelectionRecoveryShowValue ? EnumChatFormatting.GREEN+" "+ numShorter((int)health,false)+" HP" : "")+(ApolloConfig.quickSelectionRecoveryShowPercent ? healthString : "") : "")+(energy > 0 ? (ApolloConfig.quickSelectionRecoveryShowValue ? EnumChatFormatting.AQUA+" "+ numShorter((int)energy,false)+" KI" : "")+(ApolloConfig.quickSelectionRecoveryShowPercent ? energyString : "") : "")+(stamina > 0 ? (ApolloConfig.quickSelectionRecoveryShowValue ? EnumChatFormatting.GOLD+" "+ numShorter((int)stamina,false)+" STA" : "")+(ApolloConfig.quickSelectionRecoveryShowPercent ? staminaString : "") : "");
                        }

                        double duration = ItemRecovery.getDuration(itemStack);
                        // A trailing .0 is dropped, so 5.0 seconds reads as 5 Sec while 2.5 stays.
                        if(duration > 0) text+=EnumChatFormatting.DARK_GREEN+" Over "+(duration+"").replaceAll("\\.0$","")+" Sec";
                    }
                    // While on cooldown the hint line is hidden, except on the recovery page,
                    // where it still lists amounts.
                    if (!onCooldown || (qsPage == 2)) {
                        drawScaledOpaqueText(mc, text, 0.9D, quickSelectionOpacity, 233, offsetY + 13, true, 0);

                        if(instantAscend > 0) {
                            // A thin bar under the hint shows getDuration over the 500 ms
                            // instant-ascend window, scaled to the hint's width.
                            float duration = getDuration(instantAscendDuration, getTimeSince(instantAscendTime));
                            double barWidth = mc.field_71466_p.func_78256_a(text);
                            double durationWidth = barWidth * duration;
                            double durationHeight = 3;
                            RenderUtils.drawRectangle (233, offsetY + 23, durationWidth, durationHeight, 255D, 255D, 255D, 0.25F * quickSelectionOpacity);
                        }
                    }
                }
            }
        }

        // Shared with the inactivity bar below, which switches to the key-hold timer while a hold
        // is running.
        long keyHold = 0;
        if(ApolloConfig.quickSelectionGuideText) {
            //Help Text
            if(qsPage != 0) {
                String helpPrompt = colorKey(ClientKeyHandler.quickSelectionReturn, primaryColor, highlightColor) + "{" + ClientKeyHandler.getKeyName(ClientKeyHandler.quickSelectionReturn) + "}" + secondaryColor + " to return to the " + (qsSubPage != 0 ? "last" : "main") + " page";

                if(qsKeyTime != -1) {
                    // A hold older than 1000 ms is ignored, so the prompt falls back to the plain
                    // return hint.
                    keyHold = getTimeSince(qsKeyTime != -1 ? qsKeyTime : qsReturnTime);
                    if(keyHold >= qsHoldTime * 4) {
                        keyHold = 0;
                    }
                    if (keyHold != 0) helpPrompt = primaryColor + "{" + ClientKeyHandler.getKeyName(lastKeyHeld) + "} to " + (qsKeyTime != -1 ? "go to your last selection" : "Return to the main page");
                }

                // A fusion partner sees only a notice in place of the help line.
                if(isFused && !fusionController) helpPrompt = (secondaryColor+"Cannot use this as a Fusion Partner!");

                RenderUtils.drawTextBackdrop(mc, helpPrompt, 115 - mc.field_71466_p.func_78256_a(helpPrompt) / 2, offsetY + 36, 0, quickSelectionOpacity);
            }
            // The error message sits lower on the other pages, leaving room for the help line.
            if (errorMessage != null) RenderUtils.drawTextBackdrop(mc, errorMessage, 115 - mc.field_71466_p.func_78256_a(errorMessage) / 2, offsetY + (qsPage == 0 ? 36 : 58), 0, quickSelectionOpacity);
        }

        //Inactivity System
        if(ApolloConfig.quickSelectionInactivity && qsPage != 0) {
            // The bar width is 199 times the remaining fraction of either the key-hold window or
            // the inactivity window, drawn yellow during a hold.
            double duration = keyHold != 0 ? getDuration(qsHoldTime * 4, keyHold) : getDuration(qsActionDuration, timeSinceAction);
            double durationWidth = 199 * duration;
            double durationHeight = 4;
            int color = (keyHold != 0 ? 0xFFD800 : 0xFFFFFF);
            RenderUtils.drawRectangle (15, (offsetY + 48+(!ApolloConfig.quickSelectionGuideText ? -15 : 0)), durationWidth, durationHeight,color,0.25D);
        }

        //Page Text
        if(ApolloConfig.quickSelectionGuideText) {
            String pagePrompt = null;
            if (isDataLoaded()) {
                if (ApolloConfig.quickSelectionPageIcons) {
                    pagePrompt = colorKey(ClientKeyHandler.quickSelectionNavigateLeft, primaryColor, highlightColor) + "<";
                    RenderUtils.drawTextBackdrop(mc, pagePrompt, 54 - mc.field_71466_p.func_78256_a(pagePrompt) / 2, -34, 0, quickSelectionOpacity);
                    pagePrompt = colorKey(ClientKeyHandler.quickSelectionNavigateRight, primaryColor, highlightColor) + ">";
                    RenderUtils.drawTextBackdrop(mc, pagePrompt, 172 - mc.field_71466_p.func_78256_a(pagePrompt) / 2, -34, 0, quickSelectionOpacity);
                }
                // The wording alternates every 10 seconds through textSwap.
                pagePrompt = secondaryColor + (textSwap ? "Use KeyBinds to Navigate" : "Arrow Keys to Navigate");
                RenderUtils.drawTextBackdrop(mc, pagePrompt, 113 - mc.field_71466_p.func_78256_a(pagePrompt) / 2, -51 + (!ApolloConfig.quickSelectionPageIcons ? 16 : 0), 0, quickSelectionOpacity);
            }
        }

        // Undoes the menu scale before the pop, matching the state pushed at the start.
        GL11.glScalef(scaleUp,scaleUp,scaleUp);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDepthMask(true);
        GL11.glPopMatrix();
    }

    /**
     * Uses the live static values for the local player and parsed server data for anyone else.
     */
    public static int[] getQuickSelectionValues(EntityPlayer player) {
        return getQuickSelectionValues(player,false);
    }

    /**
     * Returns nine ints in sendServerPacket's order: page, sub page, sub sub page, then form sub
     * page, sub sub page and last selection, then the same three for techniques.
     */
    public static int[] getQuickSelectionValues(EntityPlayer player, boolean forceServer) {
        String playerName = player.func_70005_c_();
        // With forceServer false, the local player's values come from the static fields rather
        // than from the stored string.
        boolean isPlayerClient = !forceServer && playerName.equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_());
        // Field 9 of dataGet(name, 4) holds the comma-separated record that sendServerPacket
        // produces.
        String[] playerData = dataGet(playerName,4);
        String quickSelection = playerData[9];
        int qsPage = 0;
        int qsSubPage = 0;
        int qsSubSubPage = 0;
        int formSubPage = -1;
        int formSubSubPage = -1;
        int formLastSelected = 0;
        int techSubPage = -1;
        int techSubSubPage = -1;
        int techLastSelected = 0;
        // A record with fewer than nine fields leaves the defaults, where -1 marks the form and
        // technique sub pages as never visited.
        if(quickSelection.split(",").length >= 9) {
            qsPage = (isPlayerClient ? QuickSelection.qsPage : Integer.parseInt(quickSelection.split(",")[0]));
            qsSubPage = (isPlayerClient ? QuickSelection.qsSubPage : Integer.parseInt(quickSelection.split(",")[1]));
            qsSubSubPage = (isPlayerClient ? QuickSelection.qsSubSubPage : Integer.parseInt(quickSelection.split(",")[2]));

            formSubPage = (isPlayerClient ? QuickSelection.formSubPage : Integer.parseInt(quickSelection.split(",")[3]));
            formSubSubPage = (isPlayerClient ? QuickSelection.formSubSubPage : Integer.parseInt(quickSelection.split(",")[4]));
            formLastSelected = (isPlayerClient ? QuickSelection.formLastSelected : Integer.parseInt(quickSelection.split(",")[5]));
            techSubPage = (isPlayerClient ? QuickSelection.techSubPage : Integer.parseInt(quickSelection.split(",")[6]));
            techSubSubPage = (isPlayerClient ? QuickSelection.techSubSubPage : Integer.parseInt(quickSelection.split(",")[7]));
            techLastSelected = (isPlayerClient ? QuickSelection.techLastSelected : Integer.parseInt(quickSelection.split(",")[8]));
        }
        return new int[]{qsPage, qsSubPage, qsSubSubPage, formSubPage, formSubSubPage, formLastSelected, techSubPage, techSubSubPage, techLastSelected};
    }

    /**
     * Gives the highlight colour while the key is held and the primary colour otherwise; a null
     * key always gets the primary colour.
     */
    static String colorKey(KeyBinding key, EnumChatFormatting primaryColor, EnumChatFormatting highlightColor) {
        return ""+(key != null && ClientKeyHandler.isKeyPressed(key) ? highlightColor : primaryColor);
    }

    /**
     * Handles navigation on key events: number keys select bars, up and down scroll the selection,
     * left and right change page, and the page keys open pages. Nothing runs until data is loaded,
     * the menu is showing and shoulder camera editing is off.
     */
    public static void checkQuickSelectionKeys() {
        if(!isDataLoaded() || !qsShowing || shoulderCamEditKey()) return;

        String fusionData = Methods.getFusionData();
        boolean isFused = Methods.isFused(fusionData);
        boolean fusionController = Methods.isFusionController(fusionData, Main.mc.field_71439_g.func_70005_c_());
        // Only the fusion controller may navigate while fused.
        if(isFused && !fusionController) return;

        // Here number keys only select a bar; using it comes from the hold path in
        // quickSelectionTick.
        numberChangeKey(false);

        boolean arrowUp = ClientKeyHandler.isKeyPressed(ClientKeyHandler.quickSelectionNavigateUp);
        boolean arrowDown = ClientKeyHandler.isKeyPressed(ClientKeyHandler.quickSelectionNavigateDown);
        boolean arrowRight = ClientKeyHandler.isKeyPressed(ClientKeyHandler.quickSelectionNavigateRight);
        boolean arrowLeft = ClientKeyHandler.isKeyPressed(ClientKeyHandler.quickSelectionNavigateLeft);

        // Pressing up and down together cancels out; up gives 1, which scrollSelection turns into
        // a move to the previous bar.
        int arrowKey = (arrowUp && arrowDown) ? 0 : (arrowUp ? 1 : arrowDown ? -1 : 0);
        if(arrowKey != 0 && canSelect(false)) {
            scrollSelection(arrowKey);

            //release the key
            func_74510_a(arrowKey == 1 ? ClientKeyHandler.quickSelectionNavigateUp.func_151463_i() : ClientKeyHandler.quickSelectionNavigateDown.func_151463_i(), false);
        }

        int arrowKey2 = (arrowRight && arrowLeft) ? 0 : (arrowRight ? 1 : arrowLeft ? -1 : 0);
        if (arrowKey2 != 0) {
            int qsNextPage = qsPage + arrowKey2;

            // Page changes wrap, so right from page 4 goes to 0 and left from 0 goes to 4.
            if(qsNextPage > (qsText.length-1)) qsNextPage = 0;
            if(qsNextPage < 0) qsNextPage = (qsText.length-1);

            // The key state is cleared so that one press moves only one page.
            func_74510_a(arrowKey2 == 1 ? ClientKeyHandler.quickSelectionNavigateRight.func_151463_i() : ClientKeyHandler.quickSelectionNavigateLeft.func_151463_i(), false);

            qsHeld = qsNextPage;
            qsPage = qsNextPage;
            qsSubPage = 0;
            qsSubSubPage = 0;

            qsAnimActive = true;
            qsAnim = 0;
            qsActionTime = System.currentTimeMillis();
            playSound("minecraft:random.click",false);
        }

        // Press mode: the page keys switch pages immediately.
        pageChangeKey(false);
    }

    static boolean qsModeDebug = false;
    public static boolean qsMode = false;
    public static boolean qsModePageSet = false;
    public static int qsModePage = 0;
    public static int qsModeSubPage = 0;
    public static int qsModeSubSubPage = 0;

    /**
     * Called every tick with the state of the mode key. On press it reopens the saved page, but
     * only from the main page; on release it saves the position and returns to page 0.
     * qsModePageSet makes each edge run once.
     */
    public static void quickSelectionMode(boolean toggle) {
        qsMode = toggle;

        if(toggle && !qsModePageSet) {
            qsModePageSet = true;

            if(qsPage == 0) {
                qsPage = qsModePage;
                qsSubPage = qsModeSubPage;
                qsSubSubPage = qsModeSubSubPage;
            }

            if(qsModeDebug) System.out.println("Toggle On: "+qsPage+" _ "+qsSubPage+" _ "+qsSubSubPage);
        }
        if(!toggle && qsModePageSet) {
            qsModePageSet = false;
            qsModePage = qsPage;
            qsModeSubPage = qsSubPage;
            qsModeSubSubPage = qsSubSubPage;
            if(qsModeDebug) System.out.println("Toggle Off: "+qsModePage+" _ "+qsModeSubPage+" _ "+qsModeSubSubPage);

            qsPage = 0;
            qsSubPage = 0;
            qsSubSubPage = 0;
        }
    }

    /**
     * Handles the four page keys and the return key. With holdDown false (key events), a press
     * switches page at once. With holdDown true (each tick), holding the transformations or
     * techniques key either jumps to the remembered sub page after qsHoldTime or, when already on
     * a list, starts an ascend; holding the return key for qsHoldTime goes back to page 0.
     */
    static void pageChangeKey(boolean holdDown) {
        boolean canAnimate = false;
        boolean canHoldDown = false;
        int newPage = 0;
        int newSubPage = 0;
        int newSubSubPage = 0;
        // Only the first held page key in this order is acted on, and its state is cleared so the
        // press is not read twice.
        if(ClientKeyHandler.kiMovesQSMenu.func_151470_d()) {
            newPage = 1;
            func_74510_a(ClientKeyHandler.kiMovesQSMenu.func_151463_i(), false);
        }
        else if(ClientKeyHandler.recoveryQSMenu.func_151470_d()) {
            newPage = 2;
            func_74510_a(ClientKeyHandler.recoveryQSMenu.func_151463_i(), false);
        }
        else if(ClientKeyHandler.transformationsQSMenu.func_151470_d()) {
            // The hold path needs a remembered sub page; otherwise a press simply opens the page
            // at the current sub page.
            if(holdDown && formSubPage != -1) {
                canHoldDown = true;
                lastKeyHeld = ClientKeyHandler.transformationsQSMenu;
                //Go to the last selected state menu
                if(qsSubPage == 0 && qsSubPage != formSubPage) {
                    // Taken only from sub page list 0 when the remembered sub page is not 0.
                    newPage = 3;
                    newSubPage = formSubPage;
                    newSubSubPage = formSubSubPage;
                }
                //Ascend
                else {
                    // Starts the use once per hold; ascendKeyTime lets the release branch below
                    // tell a tap from a hold.
                    if(!ascendKeyHeld && canSelect(false)) {
                        ascendKeyHeld = true;
                        ascendKeyTime = System.currentTimeMillis();
                        quickSelectionUse(true);
                    }
                }
            }
            else {
                newPage = 3;
                newSubPage = qsSubPage;
                newSubSubPage = qsSubSubPage;
            }
        }
        else if(ClientKeyHandler.techniquesQSMenu.func_151470_d()) {
            if(holdDown && techSubPage != -1) {
                canHoldDown = true;
                lastKeyHeld = ClientKeyHandler.techniquesQSMenu;
                //Go to the last selected state menu
                if(qsSubPage == 0 && qsSubPage != techSubPage) {
                    newPage = 4;
                    newSubPage = techSubPage;
                    newSubSubPage = techSubSubPage;
                }
                //Ascend
                else {
                    if(!ascendKeyHeld && canSelect(false)) {
                        ascendKeyHeld = true;
                        ascendKeyTime = System.currentTimeMillis();
                        quickSelectionUse(true);
                    }
                }
            }
            else {
                newPage = 4;
                newSubPage = qsSubPage;
                newSubSubPage = qsSubSubPage;
            }
        }
        else {
            // Reached when no page key is held: this ends an ascend hold.
            if(ascendKeyHeld) {
                ascendKeyHeld = false;

                // A release within 100 ms counts as a tap and goes back from a list to the sub
                // page list.
                long timeSince = getTimeSince(ascendKeyTime);
                //A quick tap returns to the sub page list
                if(timeSince <= 100 && (qsPage == 3 || qsPage == 4) && qsSubPage != 0) {
                    qsSubPage = 0;
                    qsSubSubPage = 0;
                }
            }
        }

        if(newPage != 0) {
            // Asking for the same page and sub page that is already open on pages 3 or 4 does
            // nothing.
            boolean canSwap = !((qsPage == 3 || qsPage == 4) && qsSubPage != 0 && newPage == qsPage && newSubPage == qsSubPage);
            if (canSwap) {
                if (!holdDown) {
                    pageChange(newPage);
                    canAnimate = true;
                } else if (canHoldDown) {
                    // The hold timer restarts when older than 1000 ms; after 250 ms of holding,
                    // the jump happens and the timer is cleared.
                    long timeSince = getTimeSince(qsKeyTime);
                    if (timeSince >= qsHoldTime * 4) qsKeyTime = System.currentTimeMillis();
                    if(getTimeSince(qsKeyTime) >= qsHoldTime) {
                        qsKeyTime = -1;
                        pageChange(newPage,newSubPage,newSubSubPage);
                        // Stored last selections are one-based, so 1 is subtracted, e.g. a stored
                        // 3 selects bar 2.
                        if(newPage == 3 || newPage == 4) setSelection(newPage,(newPage == 3 ? formLastSelected : techLastSelected)-1);
                        canAnimate = true;
                    }
                }
            }
        }
        // A press steps back one level; in hold mode only a hold of qsHoldTime returns, and it
        // goes all the way to page 0.
        if(ClientKeyHandler.quickSelectionReturn.func_151470_d() && qsPage > 0) {
            if(getTimeSince(qsReturnTime) >= qsHoldTime * 4) qsReturnTime = System.currentTimeMillis();
            boolean fullReturn = holdDown && getTimeSince(qsReturnTime) >= qsHoldTime;
            if (!holdDown || fullReturn) {
                lastKeyHeld = ClientKeyHandler.quickSelectionReturn;
                // From a sub page list the step goes to page 0; otherwise it goes to the place
                // recorded by validatePage.
                int qsPageReturn = fullReturn ? 0 : (qsSubPage == 0 ? 0 : returnPage);
                // Within the same page, leaving the stacking list returns to its form list;
                // otherwise it returns to the sub page list.
                int qsSubPageReturn = fullReturn ? 0 : (qsPage == returnPage ? (qsSubSubPage > 0 ? qsSubPage : 0) : returnSubPage);
                int qsSubSubPageReturn = fullReturn ? 0 : (qsPage == returnPage ? 0 : returnSubSubPage);
                pageChange(qsPageReturn, qsSubPageReturn, qsSubSubPageReturn);
                canAnimate = true;
            }
            if(fullReturn) {
                qsReturnTime = -1;
                // Clears the return key after a full return, so it does not step back again on the
                // next event.
                func_74510_a(ClientKeyHandler.quickSelectionReturn.func_151463_i(), false);
            }
        }
        if(canAnimate) {
            qsAnimActive = true;
            qsAnim = 0;
        }
    }

    /**
     * Set while a page key hold is driving an ascend; cleared when that key is released.
     */
    public static boolean ascendKeyHeld = false;
    static long ascendKeyTime = 0;
    /**
     * Slot index whose number key is held in hold mode, or -1; used to send exactly one start and
     * one stop to quickSelectionUse.
     */
    public static int numberKeyHeld = -1;

    /**
     * Maps number keys 1 to 8 to bars 0 to 7. In press mode it selects the bar; in hold mode it
     * starts a use on the first tick of the hold and stops it on release.
     */
    static void numberChangeKey(boolean holdDown) {
        int keyPressed = -1;
        int[] numPads = {Keyboard.KEY_NUMPAD1, Keyboard.KEY_NUMPAD2, Keyboard.KEY_NUMPAD3, Keyboard.KEY_NUMPAD4, Keyboard.KEY_NUMPAD5, Keyboard.KEY_NUMPAD6, Keyboard.KEY_NUMPAD7, Keyboard.KEY_NUMPAD8};
        for(int key = 0; key < 8; key++) {
            // LWJGL key codes for the top-row digits 1 to 9 run from 2 upward, so index 0 checks
            // code 2, the 1 key.
            int numRow = 2+key;
            int numPad = numPads[key];
            // Requires the key to be the current event key as well as held.
            if((org.lwjgl.input.Keyboard.getEventKey() == numRow && ClientKeyHandler.isKeyPressed(numRow)) || (org.lwjgl.input.Keyboard.getEventKey() == numPad && ClientKeyHandler.isKeyPressed(numPad))) {
                keyPressed = key;
                break;
            }
        }

        if(keyPressed != -1 && canSelect(false)) {
            if(!holdDown) keySelection(keyPressed);
            else {
                if(numberKeyHeld == -1) {
                    numberKeyHeld = keyPressed;
                    quickSelectionUse(true);
                }
            }
        }else if(numberKeyHeld != -1) {
            numberKeyHeld = -1;
            quickSelectionUse(false);
        }
    }

    public static void pageChange(int newPage) { pageChange(newPage,0,0); }

    public static void pageChange(int newPage, int newSubPage) { pageChange(newPage,newSubPage,0); }

    /**
     * Clamps every index to the size of qsText, e.g. pageChange(3, 9) opens sub page 4 and
     * pageChange(0, 2) stays on sub page 0.
     */
    public static void pageChange(int newPage, int newSubPage, int newSubSubPage) {
        try {
            qsPage = Math.min(newPage, qsText.length - 1);
            int qsSubPageBefore = qsSubPage;
            qsSubPage = Math.min(newSubPage, qsText[qsPage].length - 1);
            qsSubSubPage = Math.min(newSubSubPage, qsText[qsPage][qsSubPage].length - 1);
            // The selection resets only when the requested sub page differs from the previous one.
            if(qsSubPageBefore != newSubPage) setSelectionToFirst(qsPage);
            playSound("minecraft:random.click",false);
            refreshUnlockedArray();
            qsActionTime = System.currentTimeMillis();
        } catch (Exception e) { e.printStackTrace(System.out); }
    }

    /**
     * Detects a change made anywhere since the last frame and records the previous position as the
     * return target, judging the level at which the change happened.
     */
    static void validatePage() {
        if(qsPage != lastPage || qsSubPage != lastSubPage || qsSubSubPage != lastSubSubPage) {
            // A page change forgets sub positions; a sub page change keeps the page, e.g. going
            // from (3, 0) to (3, 2) records returnPage 3 and returnSubPage 0.
            if(qsPage != lastPage) {
                returnPage = lastPage;
                lastPage = qsPage;
                returnSubPage = 0;
                returnSubSubPage = 0;
            }else if(qsSubPage != lastSubPage) {
                returnSubPage = lastSubPage;
                lastSubPage = qsSubPage;
                returnPage = qsPage;
                returnSubSubPage = 0;
            }else {
                returnSubSubPage = lastSubSubPage;
                lastSubSubPage = qsSubSubPage;
                returnSubPage = qsSubPage;
                returnPage = qsPage;
            }
            newPage = true;
            // Rebuilds the slot lists for the new row and, through newPage, asks the draw loop to
            // reset the selection.
            refreshUnlockedArray();
        }
    }

    /**
     * Draws a fill of 20 plus 205 times percent units, e.g. 0.5 gives 122, over a background 2
     * units wider. Zero draws nothing, and anything above 1 is capped at 1.
     */
    static void quickSelectionProgress (Minecraft mc, boolean second, int color, float percent, int offset) {
        if (percent == 0) return;
        if(percent > 1F) percent = 1F;
        int amount = (20 + (int)(205 * percent));
        GL11.glDepthMask(false);
        GL11.glEnable(GL11.GL_BLEND);
        bindTexture(texturePath+"bar.png");
        float[] colorArray = guiColor2;
        GL11.glColor4f(colorArray[0],colorArray[1],colorArray[2], quickSelectionOpacity);
        drawBasicTexture(0, offset,0,32,amount + 2,32);
        // Without a colour a fixed grey value is used; the second stage darkens each channel by
        // 0.5.
        if(color == -1) color = 10526880;
        float red = (float)(color >> 16 & 255) / 255.0F;
        float green = (float)(color >> 8 & 255) / 255.0F;
        float blue = (float)(color & 255) / 255.0F;
        GL11.glColor4f(red - (second ? 0.5F : 0F), green - (second ? 0.5F : 0F), blue - (second ? 0.5F : 0F), quickSelectionOpacity);
        drawBasicTexture(0, offset,0,32,amount,32);
        GL11.glColor4f(1F,1F,1F, quickSelectionOpacity);
        drawBasicTexture(0, offset,0,96,amount,32);
    }

    /**
     * In progress mode it shows a percentage with the value capped at 1; otherwise it shows
     * seconds through timerBuilder. Values of 0 or less show no text.
     */
    static void quickSelectionText(Minecraft mc, boolean progress, float value, int offset, EnumChatFormatting highlightColor) {
        String text = null;
        if(progress && value > 0F) {
            if(value > 1F) value = 1F;
            text = highlightColor + "" + convertDecimalToPercent(1+round(100, value));
        }
        if(!progress && value > 0F) text = highlightColor + "" + timerBuilder(round(10, value));
        if(text != null) RenderUtils.drawTextBackdrop(mc, text, 200 - mc.field_71466_p.func_78256_a(text) / 2, offset+13,0xFFFFFF, quickSelectionOpacity);
    }

    static int animKiCharge = 0;
    static int animSegment = 0;
    static boolean animSegmentStarted = false;
    static int animKiChargeTime = 0;
    /**
     * Last positive ki charge seen, kept so the meter can still show the fired value after
     * charging stops.
     */
    public static float kiCharge = -1F;
    /** The gear ability being charged, shown as an area on the floor (FloorHurtUtils). */
    public static net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.Ability abilityCharging = null;
    public static boolean isAbilityCharge = false;
    /**
     * Time the last ki move was fired; drawKiCharge keeps the meter visible for the configured
     * seconds after it.
     */
    public static long lastKiCharge = -1;
    /**
     * Whether the charge meter was drawn this frame.
     */
    public static boolean didDrawKiCharge = false;
    /**
     * Zone flags refreshed by drawQuickSelection; any of them hides the charge meter.
     */
    public static boolean inSpawn = false;
    public static boolean inHub = false;
    public static boolean inCrates = false;
    public static boolean inWildMall = false;
    public static boolean lastFired = false;

    /**
     * Draws the ki charge meter while charging and for a fade period after firing, or a sample
     * meter when inConfig is true. The bar has a fill stage up to 50% and an overcharge stage
     * above it, optional lightning and icons, and damage, cost and percent text.
     */
    public static void drawKiCharge (Minecraft mc, boolean inConfig) {
        long curTime = System.currentTimeMillis();
        boolean charging = (InfoHandler.techCharged > 0);

        long duration = ApolloConfig.quickSelectionFiredAtTime * 1_000L;
        long timeSince = (curTime - lastKiCharge);
        float durationReal = (charging ? 1F : getDuration(duration, timeSince));

        // Alpha holds at full for the first half of the fade, then falls linearly, with a floor of
        // 0.05; e.g. a remaining fraction of 0.3 gives 0.6, and 0.01 gives 0.05.
        float durationFactor = (durationReal >= 0.5F ? 1F : durationReal * 2F);
        durationFactor = Math.max(0.05F, durationFactor);

        boolean timer = ApolloConfig.quickSelectionFiredAt && curTime < lastKiCharge+duration;
        lastFired = !charging && timer;
        // Also hidden unless InfoHandler.pwr and InfoHandler.acc both equal 1, data is loaded,
        // release is above 0 and the player is outside the four zones.
        if((!inConfig && !charging && !timer) || InfoHandler.pwr != 1 || InfoHandler.acc != 1 || !isDataLoaded() || InfoHandler.curRelease == 0 || inSpawn || inHub || inCrates || inWildMall) {
            didDrawKiCharge = false;
            return;
        }
        didDrawKiCharge = true;

        int kiChargeColorConfig = getConfigOption(ApolloConfig.kiChargeColor, ApolloConfig.guiColor);
        Float[][] array = getGuiColors(kiChargeColorConfig, false);
        kiChargeGuiColor1 = new float[]{array[0][0] / 255F, array[0][1] / 255F, array[0][2] / 255F};
        kiChargeGuiColor2 = new float[]{array[1][0] / 255F, array[1][1] / 255F, array[1][2] / 255F};

        kiChargeOpacity = getConfigOption(ApolloConfig.kiChargeOpacity, ApolloConfig.guiOpacity);

        int textColorConfig = getConfigOption(ApolloConfig.kiChargeTextColor, ApolloConfig.guiTextColor);
        EnumChatFormatting primaryColor = textColors[textColorConfig][0];
        EnumChatFormatting damageColor = textColors[textColorConfig][4];
        EnumChatFormatting energyColor = textColors[textColorConfig][3];

        float scale = getScreenScale(mc, true,0);
        scale *= 1.2F;
        scale *= getConfigOption(ApolloConfig.kiChargeScale, ApolloConfig.guiScale);
        float scaleUp = (float)Math.pow(scale,-1);

        int moveSelected = CombatKiUtils.getMoveSelected();
        if(InfoHandler.hasKiMove(moveSelected)) {
            KiMove kiMove = InfoHandler.getKiMove(moveSelected);
            // The config preview uses a sample move with a fixed colour and 75% charge.
            if(inConfig) {
                kiMove = new KiMove(1);
                kiMove.color = 0x49DAFB;
                int[] kiColoring = KiMoveRender.kiColoring(kiMove.color);
                kiMove.color3 = kiColoring[1];
            }

            int kiDamage = 69;
            int kiEnergyCost = 69;

            // Move type 6 always counts as 50% charged.
            float newKiCharge = Math.min(kiMove.type == 6 ? 0.5F : InfoHandler.techCharge, 1F);
            if(newKiCharge > 0) kiCharge = newKiCharge;
            if(inConfig) kiCharge = 0.75F;
            boolean overCharge = (inConfig || InfoHandler.techCharge > 0.5F);
            // Each stage maps its half to 0 to 1, e.g. a preview charge of 0.75 is in overcharge,
            // so charge is 0.5 and chargeVisual is 35+33=68 units.
            float charge = ((overCharge ? kiCharge - 0.5F : kiCharge) / 0.5F);
            if(charge > 1F) charge = 1F;
            int chargeVisual = (int)(35F + (66F * charge));

            GL11.glPushMatrix();
            GL11.glDepthMask(false);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glDisable(GL11.GL_ALPHA_TEST);

            GL11.glScalef(scale,scale, 0F);
            GL11.glTranslatef((-12 + ApolloConfig.kiChargeOffsetX),(35 + ApolloConfig.kiChargeOffsetY),0);

            ScaledResolution scaledResolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
            int xSize = 112;
            int ySize = 32;
            int xPos = (int)((scaledResolution.func_78326_a() * scaleUp - xSize) / 2F);
            int yPos = (int)((scaledResolution.func_78328_b() * scaleUp - ySize) / 2F);

            float red = (float)(kiMove.color >> 16 & 255) / 255.0F;
            float green = (float)(kiMove.color >> 8 & 255) / 255.0F;
            float blue = (float)(kiMove.color & 255) / 255.0F;

            bindTexture(texturePath+"kiChargeBar.png");
            GL11.glColor4f(kiChargeGuiColor2[0],kiChargeGuiColor2[1],kiChargeGuiColor2[2],kiChargeOpacity * durationFactor);
            drawBasicTexture(xPos, yPos,0,0,xSize,ySize);
            GLUtils.glColor4f(0xFFFFFF, durationFactor);
            drawBasicTexture(xPos, yPos,128,0,xSize,ySize);
            //Draw First Layer
            GL11.glColor4f(red, green, blue, durationFactor);
            // During overcharge the first layer is drawn full at 101 units and the darker second
            // layer shows the progress.
            drawBasicTexture(xPos, yPos,0,32,(overCharge ? 101 : chargeVisual),ySize);
            GLUtils.glColor4f(0xFFFFFF, durationFactor);
            drawBasicTexture(xPos, yPos,128,32,(overCharge ? 101 : chargeVisual),ySize);
            if(overCharge) {
                GL11.glColor4f(red - 0.5F, green - 0.5F, blue - 0.5F, durationFactor);
                drawBasicTexture(xPos, yPos,0,64,chargeVisual,ySize);
                GLUtils.glColor4f(0xFFFFFF, durationFactor);
                drawBasicTexture(xPos, yPos,128,64,chargeVisual,ySize);
            }

            GL11.glColor4f(kiChargeGuiColor1[0],kiChargeGuiColor1[1],kiChargeGuiColor1[2],kiChargeOpacity * durationFactor);
            drawBasicTexture(xPos, yPos,0,96,xSize,ySize);

            //Lightning frame visibility per animation segment
            boolean canShow = animSegment == 0
                    || (animSegment == 1 && charge > 0.3F)
                    || (animSegment == 3 && charge > 0.6F)
                    || (animSegment == 2 && charge > 0.9F);

            // Lightning segments appear as the overcharge grows: segment 0 always, 1 above 30%, 3
            // above 60% and 2 above 90%. Each segment reads its own 64-unit column, and its row is
            // animKiCharge minus 4 times the segment number.
            if (ApolloConfig.kiChargeAnimations && overCharge && canShow) {
                int xSize_ = 64;
                int ySize_ = 64;
                int animX = animSegment == 3 ? xSize_ * 3 : animSegment == 2 ? xSize_ * 2 : animSegment == 1 ? xSize_ : 0;
                int animY = animSegment == 3 ? ySize_ * (animKiCharge - 12) : animSegment == 2 ? ySize_ * (animKiCharge - 8) : animSegment == 1 ? ySize_ * (animKiCharge - 4) : ySize_ * animKiCharge;
                bindTexture(texturePath + "kiChargeBar_lightning.png");
                GLUtils.glColor4f(0xFFFFFF, durationFactor);
                RenderUtils.drawBasicTexture(xPos + 35, yPos-16, animX, animY, xSize_, ySize_);
            }

            if(ApolloConfig.kiChargeIcons) {
                GL11.glPushMatrix();
                float scale_ = 0.30F;
                float scaleUp_ = (float) Math.pow(scale_, -1);
                GL11.glScalef(scale_, scale_, 0);

                int xPos_ = (int)(xPos * scaleUp_);
                int yPos_ = (int)(yPos * scaleUp_);

                GL11.glTranslatef(xPos_ + 44, yPos_ + 38, 0);
                int selectedExplosion = 0;
                // selectedExplosion is fixed at 0 here, so the explosion glow is never drawn on
                // this icon.
                boolean canExplode = EntityEnergyAttack.canExplode(kiMove.type) && selectedExplosion == 1;
                drawKiIcon(0, 0, 1.0D, kiMove.type, canExplode, kiMove.color, kiMove.color3, durationFactor);

                GL11.glPopMatrix();
            }

            GL11.glPushMatrix();
            float scale_ = 0.40F;
            float scaleUp_ = (float)Math.pow(scale_,-1);
            GL11.glScalef(scale_,scale_,0);

            int xPos_ = (int)(xPos * scaleUp_);
            int yPos_ = (int)(yPos * scaleUp_);
            GL11.glTranslatef(xPos_,yPos_,0);
            int curAtr = getStat("client", InfoHandler.pwr, 4, InfoHandler.PlyrAttrbts[3], InfoHandler.rc, InfoHandler.cls, 0.0F, mc.field_71439_g) - 1;
            int curAtr2 = getStat("client", InfoHandler.pwr, 13, InfoHandler.PlyrAttrbts[3], InfoHandler.rc, InfoHandler.cls, 0.0F, mc.field_71439_g) - 1;
            int newKiDamage = 69;
            if(newKiDamage > 0) kiDamage = newKiDamage;
            if(inConfig) kiDamage = 100_000;

            String damString = (lastFired ? primaryColor+"Fired at " : "")+damageColor+"Damage: "+Methods.numSep(kiDamage)+(kiMove.type == 1 ? " x5 Hits ("+Methods.numSep(kiDamage * 5)+")" : "");
            RenderUtils.drawTextBackdrop(mc, damString, 171- mc.field_71466_p.func_78256_a(damString) / 2, 13D,0xFFD44B, kiChargeOpacity * durationFactor);

            int newKiEnergyCost = 69;
            if(newKiEnergyCost > 0) kiEnergyCost = newKiEnergyCost;
            if(inConfig) kiEnergyCost = 100_000;
            String costKiString = (lastFired ? primaryColor+"Fired at " : "")+energyColor+"Energy Cost: "+Methods.numSep(kiEnergyCost);
            RenderUtils.drawTextBackdrop(mc, costKiString, 171- mc.field_71466_p.func_78256_a(costKiString) / 2, 60D,0x7FFFD4, kiChargeOpacity * durationFactor);

            String chargeColor = kiCharge >= 1 ? EnumChatFormatting.RED+"" : kiCharge >= 0.5F ? EnumChatFormatting.GOLD+"" : kiCharge >= 0.25F ?  EnumChatFormatting.YELLOW+"" : primaryColor+"";
            String chargeString = chargeColor+convertDecimalToPercent(1+round(100,(kiMove.type == 6 ? 1 : kiCharge)));
            RenderUtils.drawTextBackdrop(mc, chargeString, 75- mc.field_71466_p.func_78256_a(chargeString) / 2, 36D,0xFFFFFF, kiChargeOpacity * durationFactor);

            // After firing, a bar under the cost text shrinks with the remaining fade time.
            if(!charging) {
                double barWidth = mc.field_71466_p.func_78256_a(costKiString);
                double durationWidth = barWidth * durationReal;
                double durationHeight = 4;
                RenderUtils.drawRectangle(171D - (barWidth / 2D), 72D, durationWidth, durationHeight, 255D, 255D, 255D, 0.25F * durationReal);
            }

            GL11.glPopMatrix();
        }

        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDepthMask(true);
        GL11.glPopMatrix();
    }

    /**
     * Draws a ki move sprite from kiSprites.png as two tinted layers, offset by type*32 in the
     * sheet. An explodable move first gets a larger gold glow, shifted back so it surrounds the
     * icon.
     */
    public static void drawKiIcon (double posX, double posY, double scale, int type, boolean canExplode, int color, int color3, float alpha) {
        bindTexture(texturePath+"kiSprites.png");
        if(canExplode) {
            double scaleType = type == 6 ? 1.15D : 1.25D;
            double scaleOffset = (type == 6 ? 2.50D : 4.0D) * scale;
            GLUtils.glColor4f(0xFFD800, alpha);
            drawScaledTexture(posX - scaleOffset, posY - scaleOffset, 0,0, type * 32, 32, 32, 0, scale * scaleType);
        }
        GLUtils.glColor4f(color, alpha);
        drawScaledTexture(posX, posY, 0,0, type * 32, 32, 32, 0, scale);
        GLUtils.glColor4f(color3, alpha);
        drawScaledTexture(posX, posY, 0,32, type * 32, 32, 32, 0, scale);
    }

    int overlayAnim = 0;
    int overlayAnimLimit = 2;
    public static boolean overlayDrawn = false;

    /**
     * Keeps a screen shader on during the first fifth of a transformation cooldown: the countdown
     * starts at 1 and falls, so a 10-second cooldown shows the shader until about 8 seconds
     * remain.
     */
    public static void drawOverlay (Minecraft mc) {
        if (transformCooldownFloat == -1) return;

        float percent = transformCooldownFloat / transformCooldownSec;
        if (percent < 0.8D) {
            RenderUtils.disableShader();
            overlayDrawn = false;
        } else {
            RenderUtils.activateShader(5);
            overlayDrawn = true;
        }
    }

    /**
     * True when a page is open and the use key is unbound (key code 0) or shares a key code with
     * the game setting field_74313_G.
     */
    public static boolean cancelBlocking() {
        boolean sameKeyBind = (ClientKeyHandler.quickSelectionUse.func_151463_i() == 0) || (ClientKeyHandler.quickSelectionUse.func_151463_i() == Main.mc.field_71474_y.field_74313_G.func_151463_i());
        return sameKeyBind && qsPage > 0;
    }

    /**
     * An unbound use key (code 0) falls back to the game setting field_74313_G.
     */
    public static KeyBinding getUseKey() {
        return (ClientKeyHandler.quickSelectionUse.func_151463_i() == 0 ? Main.mc.field_71474_y.field_74313_G : ClientKeyHandler.quickSelectionUse);
    }

    /**
     * An unbound dodge key falls back to the ki moves page key.
     */
    public static KeyBinding getDodgeKey() {
        return (ClientKeyHandler.dodge.func_151463_i() == 0 ? ClientKeyHandler.kiMovesQSMenu : ClientKeyHandler.dodge);
    }

    /**
     * Sizes the per-bar lists to the current row, filling slotUnlocked with false; the draw loop
     * sets each entry by bar index afterwards.
     */
    static void refreshUnlockedArray() {
        try {
            slotCount = qsText[qsPage][qsSubPage].length - 1;
            slotUnlocked.clear();
            IntStream.range(0, slotCount + 1).forEach(bar -> slotUnlocked.add(false));
            IntStream.range(0, slotCount + 1).forEach(bar -> slotCooldown.add(false));
            IntStream.range(0, slotCount + 1).forEach(bar -> slotInstant.add(false));
        } catch(Exception e) {
            e.printStackTrace(System.out);
        }
    }

    /**
     * With onlyPageCheck it reports whether any page is open or any page key is held. Otherwise it
     * also requires the use key to be up, and on the ki page the ki blast key too.
     */
    public static boolean canSelect(boolean onlyPageCheck) {
        boolean kiMovesPage = ClientKeyHandler.isKeyPressed(ClientKeyHandler.kiMovesQSMenu) || qsPage == 1;
        boolean recoveryItemsPage = ClientKeyHandler.isKeyPressed(ClientKeyHandler.recoveryQSMenu) || qsPage == 2;
        boolean transformationsPage = ClientKeyHandler.isKeyPressed(ClientKeyHandler.transformationsQSMenu) || qsPage == 3;
        boolean techniquesPage = ClientKeyHandler.isKeyPressed(ClientKeyHandler.techniquesQSMenu) || qsPage == 4;
        boolean pageCheck = kiMovesPage || recoveryItemsPage || transformationsPage || techniquesPage;
        if(onlyPageCheck) return pageCheck;

        boolean useCheck = !ClientKeyHandler.isKeyPressed(getUseKey());
        if(kiMovesPage) useCheck = useCheck && !ClientKeyHandler.isKeyPressed(ClientKeyHandler.kiBlast);
        return useCheck && pageCheck;
    }

    /**
     * Moves the selection one bar at a time, wrapping at the ends and skipping locked bars. It
     * tries at most slotCount steps and changes nothing if no unlocked bar is found.
     */
    public static void scrollSelection(int mouseWheel) {
        boolean debug = false;
        if(!qsShowing) return;
        if(debug) System.out.println("scrollSelection: slotSelected: "+slotSelected +" from: "+mouseWheel);
        // A negative wheel value moves down, e.g. from bar 0 on a seven-bar row a positive value
        // wraps to bar 6.
        int amount = (mouseWheel < 0 ? 1 : -1);
        int newSlot = slotSelected.get(qsPage);
        int scrollCount = 0;
        if(debug) System.out.println("scroll: newSlot: " + newSlot + " | scrollCount: " + scrollCount + " | unlocked: " + slotUnlocked.get(newSlot) + " | cooldown: " + slotCooldown.get(newSlot));

        while(scrollCount == 0 || !slotUnlocked.get(newSlot)) {
            scrollCount++;
            if(debug) System.out.println("scroll #2: "+scrollCount+" > "+ slotCount);
            if(scrollCount <= slotCount) {
                newSlot += amount;

                if(newSlot > slotCount) newSlot = 0;
                if(newSlot < 0) newSlot = slotCount;
                if(debug) System.out.println("scroll #2.1: newSlot: " + newSlot);
                qsActionTime = System.currentTimeMillis();
            }else {
                if(debug) System.out.println("scrollCount exceeded break");
                break;
            }
        }
        if(debug) System.out.println("scroll #3: newSlot: " + newSlot + " | unlocked: " + slotUnlocked.get(newSlot) + " | cooldown: " + slotCooldown.get(newSlot));
        if (slotUnlocked.get(newSlot)) {
            setSelection(qsPage, newSlot);
            playSound("dbapollo:random.hover",false);
        }
    }

    /**
     * Out-of-range numbers wrap, e.g. key 8 (index 7) on a seven-bar row selects bar 0; a locked
     * bar is ignored.
     */
    public static void keySelection(int setSelection) {
        int newSlot = setSelection;
        if(newSlot > slotCount) newSlot = 0;
        if(newSlot < 0) newSlot = slotCount;
        qsActionTime = System.currentTimeMillis();
        if(slotUnlocked.get(newSlot)) setSelection(qsPage,newSlot);
    }

    /**
     * Page 0 starts with nothing selected; pages 3 and 4 start on bar 0 only while on their sub
     * page list; other pages keep their selection.
     */
    public static void setSelectionToFirst(int page) {
        if(page == 0) { setSelection(page,-1); return; }
        if(!(page == 3 || page == 4) || qsSubPage != 0) return;
        setSelection(page,0);
    }

    /**
     * Records the selection per page. On page 1 it also sets the ki move in use. On form, Kaioken
     * and fusion lists it sends the one-based choice to the server and mirrors it locally, e.g.
     * bar 2 becomes 3.
     */
    public static void setSelection(int page, int newSlot) {
        if(page == 1) InfoHandler.moveSelected = newSlot;
        if((page == 3 && qsSubPage > 0 && qsSubSubPage == 0) || (page == 3 && qsSubPage == 3 && qsSubSubPage == 1) || (page == 4 && qsSubPage > 0)) {
            // Form lists store formSelected, the stacking list and the techniques Kaioken page
            // store kaioSelected, and the fusion page stores fuseSelected.
            String tag = (page == 3 && qsSubPage > 0 && qsSubSubPage == 0 ? "formSelected" : page == 3 && qsSubPage == 3 && qsSubSubPage == 1 || page == 4 && qsSubPage == 1 ? "kaioSelected" : "fuseSelected");
            int value = newSlot + 1;
            BridgePD.sendMessageNbt(tag,value);
            setValue(tag, value);
            if(tag.equals("formSelected")) formSelected = value;
            if(tag.equals("kaioSelected")) kaioSelected = value;
            if(tag.equals("fuseSelected")) fuseSelected = value;
        }
        slotSelected.set(page, newSlot);
    }

    /**
     * Starts or stops a use of the selected bar. Recovery items run a timed hold, sub page lists
     * open the chosen list, the Kaioken Stacking form list opens the stacking list, and repeated
     * presses on instant-capable bars count towards instant ascend.
     */
    public static void quickSelectionUse(boolean start) {
        long curTime = System.currentTimeMillis();
        int slot = (slotSelected.isEmpty() ? -1 : slotSelected.get(qsPage));
        boolean cooldown = slot!=-1 && slotCooldown.get(slot);
        // Pages other than recovery are limited to one call per 50 ms and are blocked by
        // onCooldown; recovery items check their own bar's cooldown instead.
        if((qsPage != 2 && getTimeSince(qsTime) < qsCooldown) || !qsShowing || (qsPage != 2 && onCooldown) || (qsPage == 2 && cooldown)) return;

        switch(qsPage) {
            case 2:
                recoveryItemUsage(start);
                break;
            case 3:
                if(start) {
                    if (qsSubPage == 3 && qsSubSubPage == 0 && slot != -1 && slotUnlocked.size() - 1 >= slot && slotUnlocked.get(slot)) qsSubSubPage = 1;
                    // Sub page list bars map to sub pages one higher, e.g. bar 0 opens sub page 1.
                    if (qsSubPage == 0) pageChange(qsPage,slotSelected.get(qsPage) + 1);
                }
                break;
            case 4:
                if(start) if(qsSubPage == 0) pageChange(qsPage,slotSelected.get(qsPage) + 1);
                break;
        }

        if(start && (
            (qsPage == 3 && qsSubPage > 0 && (qsSubPage != 3 || qsSubSubPage == 1)) || (qsPage == 4 && qsSubPage == 1)
        )) {
            if(InfoHandler.curRelease > 0 && InfoHandler.curEnergy > 0 && slot!=-1 && slotUnlocked.size() - 1 >= slot && slotUnlocked.get(slot) && slotInstant.size() - 1 >= slot && slotInstant.get(slot)) {
                // Counts presses on the same bar; pressing a different bar resets the count to 0,
                // and quickSelectionTick clears it after 500 ms without a press.
                instantAscend++;
                if(instantAscendSlot != -1 && instantAscendSlot != slot) instantAscend = 0;
                instantAscendSlot = slot;
                instantAscendTime = curTime;
            }
        }

        qsTime = curTime;
        qsActionTime = System.currentTimeMillis();
    }

    public static boolean shouldCancelUsage() {
        boolean cancel = (qsPage != 0 && ClientKeyHandler.isKeyPressed(Main.mc.field_71474_y.field_74313_G) && Main.mc.field_147125_j == null);
        return cancel;
    }

    /**
     * A start with an item in the slot begins the one-second hold; anything else cancels it. A
     * slot holding another kind of item is left untouched.
     */
    public static void recoveryItemUsage(boolean start) {
        boolean debug = false;
        int healSlot = slotSelected.get(2);
        ItemStack itemStack = ExtendedPlayer.get(Main.mc.field_71439_g).inventory.func_70301_a(healSlot + 15);

        if(itemStack != null && !(itemStack.func_77973_b() instanceof ItemRecovery) && !(itemStack.func_77973_b() instanceof ItemEdible)) return;
        if(debug) System.out.println("recoveryItemUsed: slot #"+healSlot+" | "+start);

        if(start && itemStack != null) {
            qsRecoveryTime = System.currentTimeMillis();
        }else qsRecoveryTime = -1;
    }

    /**
     * Called by the draw loop when the hold completes: removes one item locally, tells the server
     * code 1000 plus the slot (e.g. 1002 for slot 2) and records the stack for its group's
     * cooldown check.
     */
    public static void recoveryItemUsage() {
        int healSlot = slotSelected.get(2);
        ItemStack itemStack = ExtendedPlayer.get(Main.mc.field_71439_g).inventory.func_70301_a(healSlot + 15);

        if(itemStack != null && !(itemStack.func_77973_b() instanceof ItemRecovery) && !(itemStack.func_77973_b() instanceof ItemEdible)) return;
        ExtendedPlayer.get(Main.mc.field_71439_g).inventory.func_70298_a((healSlot + 15),1);
        BridgePD.tellServer(1_000+healSlot);

        int groupId = (itemStack == null ? 0 : getRecoveryGroupNumber(getRecoveryItemGroup(itemStack)));
        recoveryCooldownStack.set(groupId, itemStack);

        qsRecoveryTime = -1;
    }

    /**
     * Recovery cooldown state for five groups, indexed by group number; -1 means idle.
     * quickSelectionTick creates the entries on first use.
     */
    public static ArrayList<Integer> recoveryCooldownSec = new ArrayList<>();
    public static int recoveryTick = 0;
    public static int recoveryGroupCount = 5;
    public static ArrayList<Float> recoveryCooldownFloat = new ArrayList<>();
    public static ArrayList<Float> recoveryPerFloat = new ArrayList<>();
    static ArrayList<ItemStack> recoveryCooldownStack = new ArrayList<>();
    /**
     * For each of transformation, Kaioken and fusion: the Sec field requests a countdown, the
     * Float field is the remaining time (-1 when idle) and the Per field is the amount subtracted
     * each tick.
     */
    public static int transformCooldownSec = -1;
    public static int transformTick = 0;
    public static float transformCooldownFloat = -1;
    public static float transformPerFloat = -1;
    public static int kaiokenCooldownSec = -1;
    public static int kaiokenTick = 0;
    public static float kaiokenCooldownFloat = -1;
    public static float kaiokenPerFloat = -1;
    public static int fusionCooldownSec = -1;
    public static int fusionTick = 0;
    public static float fusionCooldownFloat = -1;
    public static float fusionPerFloat = -1;


    static boolean cooldownRecoveryDebug = false;
    static boolean cooldownTransformationDebug = false;
    static boolean cooldownKaiokenDebug = false;
    static boolean cooldownFusionDebug = false;
    /**
     * Runs every tick. It handles the mode key, pins the hotbar slot, times the hint swap and
     * instant ascend, reloads the remembered positions, processes holds, and counts down every
     * cooldown.
     */
    public static void quickSelectionTick () {
        // While a screen is open (field_71462_r is not null), any recovery hold is cancelled and
        // the mode key is not read.
        if(Main.mc.field_71462_r != null) qsRecoveryTime = -1;
        else quickSelectionMode(ClientKeyHandler.isKeyPressed(ClientKeyHandler.quickSelectionMode));

        if(canSelect(true)) Main.mc.field_71439_g.field_71071_by.field_70461_c = lastSlot;
        else if(Main.mc.field_71439_g != null) lastSlot = Main.mc.field_71439_g.field_71071_by.field_70461_c;

        if(getTimeSince(textSwapTime) > 10_000L) {
            textSwapTime = System.currentTimeMillis();
            textSwap = !textSwap;
        }

        if(instantAscend > 0 && getTimeSince(instantAscendTime) >= instantAscendDuration) instantAscend = 0;

        getAscendPacket();

        // Hold mode for page, return and number keys; press mode runs from
        // checkQuickSelectionKeys.
        pageChangeKey(true);
        numberChangeKey(true);

        if(recoveryCooldownSec.isEmpty()) IntStream.range(0, recoveryGroupCount).forEach(bar -> recoveryCooldownSec.add(-1));
        if(recoveryCooldownFloat.isEmpty()) IntStream.range(0, recoveryGroupCount).forEach(bar -> recoveryCooldownFloat.add(-1F));
        if(recoveryPerFloat.isEmpty()) IntStream.range(0, recoveryGroupCount).forEach(bar -> recoveryPerFloat.add(-1F));
        if(recoveryCooldownStack.isEmpty()) IntStream.range(0, recoveryGroupCount).forEach(bar -> recoveryCooldownStack.add(null));

        for(int group = 0; group < recoveryGroupCount; group++) {
            int recoveryCooldownSecEntry = recoveryCooldownSec.get(group);
            if (recoveryCooldownSecEntry != -1) {
                // Each recovery group goes from its full seconds to 0 in a fixed 200 ticks, since
                // the step is seconds/200, e.g. 10 seconds steps 0.05 per tick.
                int healTimeLimit = (int) ((40F * (5F / (float) recoveryCooldownSecEntry)) * (float) recoveryCooldownSecEntry);
                if (recoveryCooldownFloat.get(group) == -1) {
                    recoveryCooldownFloat.set(group, recoveryCooldownSecEntry * 1F);
                    if (cooldownRecoveryDebug)
                        System.out.println("groupId: " + group + " | set cooldown: " + recoveryCooldownSecEntry);
                    recoveryPerFloat.set(group, recoveryCooldownFloat.get(group) / 200F);
                }
                recoveryTick++;
                if (recoveryTick >= 1) {
                    recoveryTick = 0;
                    float result = round(1000, recoveryCooldownFloat.get(group) - recoveryPerFloat.get(group));
                    if (cooldownRecoveryDebug)
                        System.out.println("groupId: " + group + " | result: " + result + " | " + recoveryCooldownFloat.get(group) + " - " + recoveryPerFloat.get(group));
                    recoveryCooldownFloat.set(group, result);
                }
                // At 0 the group is reset to idle and its stored stack is dropped, which clears
                // the cooldown on matching bars.
                if (recoveryCooldownFloat.get(group) <= 0F) {
                    if (cooldownRecoveryDebug) System.out.println("groupId: " + group + " | cooldown over");
                    recoveryCooldownSec.set(group, -1);
                    recoveryCooldownFloat.set(group, -1F);
                    recoveryCooldownStack.set(group, null);
                }
            }
        }

        // The step is seconds/(seconds*40), so the countdown always drops 1/40 per tick, e.g. a
        // 10-second cooldown takes 400 ticks. Values are rounded to thousandths.
        if(transformCooldownSec != -1) {
            float realTime = (transformCooldownSec * 40F);
            if(transformCooldownFloat == -1) {
                transformCooldownFloat = transformCooldownSec * 1F;
                transformPerFloat = transformCooldownFloat / realTime;
                if(cooldownTransformationDebug) System.out.println("Starting Transformation Cooldown: " + transformCooldownSec + "s per: " + transformPerFloat);
            }

            transformTick++;
            if(transformTick >= 1) {
                transformTick = 0;
                transformCooldownFloat -= transformPerFloat;
                transformCooldownFloat = round(1000, transformCooldownFloat);
                if(cooldownTransformationDebug) System.out.println("Down: " + transformPerFloat + " = " + transformCooldownFloat);
            }
            if(transformCooldownFloat <= 0F) {
                transformCooldownSec = -1;
                transformCooldownFloat = -1F;
            }
        }

        if(kaiokenCooldownSec != -1) {
            float realTime = (kaiokenCooldownSec * 40F);
            if(kaiokenCooldownFloat == -1) {
                kaiokenCooldownFloat = kaiokenCooldownSec * 1F;
                kaiokenPerFloat = kaiokenCooldownFloat / realTime;
                if(cooldownKaiokenDebug) System.out.println("Starting Transformation Cooldown: " + kaiokenCooldownSec + "s per: " + kaiokenPerFloat);
            }

            kaiokenTick++;
            if(kaiokenTick >= 1) {
                kaiokenTick = 0;
                kaiokenCooldownFloat -= kaiokenPerFloat;
                kaiokenCooldownFloat = round(1000, kaiokenCooldownFloat);
                if(cooldownKaiokenDebug) System.out.println("Down: " + kaiokenPerFloat + " = " + kaiokenCooldownFloat);
            }
            if(kaiokenCooldownFloat <= 0F) {
                kaiokenCooldownSec = -1;
                kaiokenCooldownFloat = -1F;
            }
        }

        if(fusionCooldownSec != -1) {
            float realTime = (fusionCooldownSec * 40F);
            if(fusionCooldownFloat == -1) {
                fusionCooldownFloat = fusionCooldownSec * 1F;
                fusionPerFloat = fusionCooldownFloat / realTime;
                if(cooldownFusionDebug) System.out.println("Starting Transformation Cooldown: " + fusionCooldownSec + "s per: " + fusionPerFloat);
            }

            fusionTick++;
            if(fusionTick >= 1) {
                fusionTick = 0;
                fusionCooldownFloat -= fusionPerFloat;
                fusionCooldownFloat = round(1000, fusionCooldownFloat);
                if(cooldownFusionDebug) System.out.println("Down: " + fusionPerFloat + " = " + fusionCooldownFloat);
            }
            if(fusionCooldownFloat <= 0F) {
                fusionCooldownSec = -1;
                fusionCooldownFloat = -1F;
            }
        }
    }

    /**
     * Starts a transformation countdown only when none is running, unless ignoreExisting is set,
     * which also resets the remaining time so the countdown restarts from the new value.
     */
    public static void setTransformationCooldown(int cooldown, boolean ignoreExisting) {
        if(cooldownTransformationDebug) System.out.println("setTransformationCooldown: " + cooldown +" | ignore: "+ignoreExisting);
        if(ignoreExisting || (transformCooldownSec == -1 && transformCooldownFloat == -1)) transformCooldownSec = cooldown;
        if(ignoreExisting) transformCooldownFloat = -1F;
    }

    public static void setKaiokenCooldown(int cooldown, boolean ignoreExisting) {
        if(cooldownKaiokenDebug) System.out.println("setKaiokenCooldown: " + cooldown +" | ignore: "+ignoreExisting);
        if(ignoreExisting || (kaiokenCooldownSec == -1 && kaiokenCooldownFloat == -1)) kaiokenCooldownSec = cooldown;
        if(ignoreExisting) kaiokenCooldownFloat = -1F;
    }

    public static void setFusionCooldown(int cooldown, boolean ignoreExisting) {
        if(cooldownFusionDebug) System.out.println("setFusionCooldown: " + cooldown +" | ignore: "+ignoreExisting);
        if(ignoreExisting || (fusionCooldownSec == -1 && fusionCooldownFloat == -1)) fusionCooldownSec = cooldown;
        if(ignoreExisting) fusionCooldownFloat = -1F;
    }

    /**
     * Saves the current position to the server as "quickSelection:" followed by nine
     * comma-separated ints, updating the remembered form or technique position first when a list
     * on page 3 or 4 is open.
     */
    public static void sendServerPacket () {
        String packet = qsPage+","+qsSubPage+","+qsSubSubPage;
        String formPacket = "";
        String techPacket = "";
        if(qsPage == 3 && qsSubPage > 0) { formSubPage = qsSubPage; formSubSubPage = qsSubSubPage; formLastSelected = formSelected; }
        formPacket = formSubPage+","+formSubSubPage+","+formLastSelected;
        if(qsPage == 4 && qsSubPage > 0) { techSubPage = qsSubPage; techSubSubPage = qsSubSubPage; techLastSelected = (qsSubPage == 1 ? kaioSelected : fuseSelected); }
        techPacket = techSubPage+","+techSubSubPage+","+techLastSelected;
        tellServer("quickSelection:"+packet+","+formPacket+","+techPacket);
    }

    /**
     * Reads the server copy each tick, forcing the stored record even for the local player, and
     * overwrites the remembered form and technique positions with it.
     */
    static void getAscendPacket () {
        int[] quickSelection = getQuickSelectionValues(Main.mc.field_71439_g,true);
        int page = quickSelection[0];
        formSubPage = quickSelection[3];
        formSubSubPage = quickSelection[4];
        formLastSelected = quickSelection[5];
        techSubPage = quickSelection[6];
        techSubSubPage = quickSelection[7];
        techLastSelected = quickSelection[8];
    }
}
