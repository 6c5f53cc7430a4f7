/*
 * Draws the in-game heads-up overlay on each chat overlay render event, from static fields that
 * other client code fills with quest, area, alert, action-log, party and target data. onRenderTick
 * runs its sections in a fixed order: movie and cinematic checks, visibility gates, crosshair and
 * combat widgets, area banner, system alert, pop-up, quest status panel, action log, party frames,
 * enemy target bar, tutorial text and build label. The panel sections stack rows through
 * drawObjective and drawDetails, which space rows 25 units apart by an objective index and share
 * one log texture. Drawing also changes shared state, such as expiring old action-log entries,
 * dropping stale pop-ups and rewriting questText, while clearOnScreen resets most of it.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import RalveNor.JRMCore.JRMCoreGuiScreen;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.SkillUtils;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.EscapeMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.GuiCustomIngame;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.CinematicUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ConfigButtons;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ConfigHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.MovieUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.apache.commons.lang3.text.WordUtils;
import org.lwjgl.opengl.GL11;

public class GuiRender {

    /***************************************************************************************************/
    public static String questType, questName, questText;
    /**
     * Matched by substring in the unlock notice ("form", "kk", "primal", "whis", checked in that
     * order). Any other non-null value draws no notice.
     */
    public static String unlockType;
    /**
     * When true, the quest row shows how far to walk to spawn the enemy, measured from npcX/npcZ
     * against spawnRange. At 320 or more blocks away the quest is treated as removed for that
     * frame.
     */
    public static boolean questSpawning = false;
    /**
     * Saga index taken from the story quest title each frame: 0 means none, 1 to 9 pick a saga.
     * Values above 6 switch drawObjectiveOverlay to its alternate texture, and any non-zero value
     * also moves the unlock notice up by 10.
     */
    static int sagaSelectSQ = 0;
    /**
     * Saga index for "GT" quests, 0 for none and 1 to 4 from the title. A non-zero value makes
     * drawObjectiveOverlay use the GT texture.
     */
    static int sagaSelectGT = 0;
    public static int questId;
    public static boolean questGiverRender = false;
    //actual quest giver location
    public static Double[] questGiverLocation = null, questGiverComplete = null;
    //questType SQ, GT, MQ, PQ
    public static String questGiverType = null;
    /**
     * Reset to -1 by clearOnScreen together with the other quest giver fields.
     */
    public static int questGiverTypeNum = -1;
    /**
     * Index 0 is the header line and index 1 the entry line of the area banner. The banner reads
     * both, so it needs at least two entries whenever it draws.
     */
    public static final ArrayList<String> areaMessages = new ArrayList<>();
    /**
     * Compared with the current time in whole seconds (currentTimeMillis / 1000). The banner shows
     * while areaTime plus ApolloConfig.areaSpeed is still later than now.
     */
    public static long areaTime;
    /**
     * With the area animation on, areaAnimation / 2 sets the banner's vertical slide and areaProg
     * is how many characters of the second line are shown. Neither is advanced here.
     */
    public static int areaAnimation, areaProg, areaCount;
    //spawn location
    public static double npcX, npcZ, npcX2, npcZ2;
    /**
     * Spawn radii for the quest (spawnRange) and the training enemy (spawnRange2). The walk hint
     * is radius minus distance plus one, floored at 1. A quest giver distance line is only written
     * while spawnRange is 0.
     */
    public static int spawnRange, spawnRange2;
    /**
     * Name of the enemy appended to the "Walk N blocks out to spawn the" hint.
     */
    public static String otherData;
    //challengers & events
    public static String chalName, chalCount;
    /**
     * Whole-second timestamps and durations. Time left is chalTime - (now - newTime); with
     * chalTime 600, newTime 1000 and now 1100 that leaves 500. respawnTime is offset from newTime
     * the same way.
     */
    public static int newTime, chalTime, respawnTime;
    /**
     * Null or containing "inActive" lets the training row draw instead of challengers. "spawned"
     * or any text containing "respawning" adds a suffix to the challenger details.
     */
    public static String chalStatus;
    /**
     * Cleared here whenever the training branch runs without a training row to draw.
     */
    public static boolean chalActive;
    //specials required data
    public static String specialType, specialText, specialStatus, trainingType;
    /**
     * Like questSpawning, but for the training enemy, using npcX2/npcZ2 and spawnRange2. At 320 or
     * more blocks away specialStatus is set to "Removed".
     */
    public static boolean specialSpawning = false;
    //daily missions
    public static String dailyMissions;
    /**
     * Must be greater than 1 for the daily missions block to draw; it also picks the action-log
     * gap (18 rather than 13). dailyMissions holds ";"-separated entries, each "text" or
     * "text,extra", where extra is either three "_"-joined coordinates or a warp hint.
     */
    public static int dailyMissionsCount;
    //character/server data
    public static String serverName = "N/A", characterData = "N/A", worldName = "Conton";
    /**
     * clearOnScreen puts characterSlot back to -1.
     */
    public static int characterSlot = -1, deaths = -1, kills = -1;
    public static double zeni = 0;
    /**
     * Three party slots. "~" or the text "null" marks an empty slot. A filled slot is
     * "name;race;level;cur/max;damage;ready" and is only parsed when it has exactly six ";" parts.
     */
    public static String[] memberData = {"~", "~", "~"};
    //enemy info
    public static boolean enemyDisplay = false;
    public static EntityLivingBase enemyEntity; //to check if enemy still alive
    public static String enemyName;
    /**
     * Enemy HP is split into healthBars segments of healthBarMaxHP each. healthBarCurrent is the
     * 1-based segment being depleted and healthBarHP the HP inside it. With healthBarMaxHP 1000,
     * three bars and hp 2500, the current bar is 3 and holds 500.
     */
    public static int healthBars, healthBarCurrent, healthBarMaxHP, healthBarHP, hp, maxHp, ki, maxKi, sta, maxSta, race;
    public static float enemyX, enemyZ, enemyX2, enemyZ2;
    public static ArrayList<Integer> enemyHealthBars = new ArrayList<>();
    /***************************************************************************************************/

    //generic timer used by pop ups
    public static long popUpTime;
    //pop up error messaging
    public static String popUpText, popUpText2;
    /**
     * Parallel to aLogTime: entry i of each list belongs to the same message, oldest first. Expiry
     * always removes index 0 from both, so they must be added to and removed from together.
     */
    public static ArrayList<String> aLogMessages = new ArrayList<>();
    public static ArrayList<Long> aLogTime = new ArrayList<>();
    /**
     * Repeat count per message text, shown as "(xN)" when above 1. A text's count is dropped when
     * a message with that text leaves the front of the log.
     */
    public static HashMap<String, Integer> aLogRepeats = new HashMap<>();
    /**
     * alogProg is how many characters of the newest message the animated pop-up shows. It is
     * clamped to the message length before use and reset to 0 together with alogCount whenever
     * that pop-up is not drawn.
     */
    public static int alogProg, alogCount;

    //alert shown as a bar across the screen
    public static String alertText;
    /**
     * alertTime is the start stamp passed to BridgeUtils.getTimeSince. The alert bar stays up
     * while the elapsed value is at most alertTimeDuration, in the units getTimeSince returns.
     */
    public static long alertTime, alertTimeDuration = 17500;

    //tips
    public static int tip = 0;
    public static int tipTimer = 0;
    /**
     * aLogPopUpRendering is set true whenever the newest-message pop-up branch runs. tipsRendering
     * is set false at the end of every drawn frame.
     */
    public static boolean aLogPopUpRendering, tipsRendering;
    /**
     * True only for frames in which the area banner draws.
     */
    public static boolean areaRendering = false;
    public static final ArrayList<String> onScreenDebug = new ArrayList<>();
    /**
     * performanceMode cuts the overlay down to one line of text. waterMark tiles the player's name
     * across the screen.
     */
    public static boolean performanceMode, waterMark;


    /**
     * Runs once per chat overlay event and reads the static fields above; later sections depend on
     * earlier ones in the same call. For example, objective and offset set by the status panel
     * place the action log, and popUpText cleared by the pop-up section gates the tutorial text.
     */
    public static void onRenderTick(RenderGameOverlayEvent.Chat event) {
        Minecraft mc = Main.mc;
        FontRenderer fr = mc.field_71466_p;
        ScaledResolution scaledResolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        // This doubled width is only used by the performance-mode line. Each later section
        // reassigns width and height for its own layout.
        int width = scaledResolution.func_78326_a() * 2;
        int height = scaledResolution.func_78328_b();

        // displayScaleUp is the reciprocal of displayScale (0.5 gives 2). It turns
        // scaled-resolution sizes back into coordinates inside a glScalef(displayScale) block.
        float displayScale = OnScreen.getScreenScale(mc, false, 0f);
        float displayScaleUp = (float) Math.pow(displayScale, -1);
        float displayScaleReal = OnScreen.getScreenScale(mc, false);

        float actionLogScale = ConfigHandler.getConfigOption(ApolloConfig.actionLogScale, ApolloConfig.guiScale);
        float actionLogOpacity = ConfigHandler.getConfigOption(ApolloConfig.actionLogOpacity, ApolloConfig.guiOpacity);
        // Status panel scale combines a 0.7 base, the screen scale and the action-log config
        // scale. configScaleUp undoes only the config part when sizes are laid out.
        float guiScale = 0.7f * displayScale * actionLogScale;
        float configScaleUp = (float) Math.pow(actionLogScale, -1);


        float test1 = SUBEvents.getTVf(0), test2 = SUBEvents.getTVf(1),
                test3 = SUBEvents.getTVf(2), test4 = SUBEvents.getTVf(3),
                test5 = SUBEvents.getTVf(4), test6 = SUBEvents.getTVf(5);

        // Draws only a gray string from the client at 0.8 scale, right-aligned by subtracting its
        // text width. It then returns before movies, cinematics and every other section.
        if (GuiRender.performanceMode) {
            GL11.glPushMatrix();
            GL11.glScalef(0.8f, 0.8f, 0.0f);
            String textA = mc.field_71426_K;
            mc.field_71456_v.func_73731_b(fr, EnumChatFormatting.GRAY + textA, width - fr.func_78256_a(textA), height + 10, 0xFFFB00);
            GL11.glPopMatrix();
            return;
        }

        //desired watermark
        if (waterMark) {
            // A 21 by 21 grid (441 draws) of the player's name at half scale, rotated 35 degrees
            // and spaced 100 apart. The y start of -1150 shifts the rotated grid so its rows cross
            // the visible area.
            for (int x = 0; x <= 20; x++) {
                for (int y = 0; y <= 20; y++) {
                    GL11.glPushMatrix();
                    GL11.glScalef(0.5f, 0.5f, 0.0f);
                    GL11.glRotatef(35.0F, 0.0F, 0.0F, 1.0F);
                    GL11.glEnable(GL11.GL_BLEND);
                    // Blends the low-alpha text with what is already drawn rather than painting
                    // over it.
                    GL11.glBlendFunc(GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_DST_COLOR);
                    String text = Main.mc.field_71439_g.func_70005_c_();
                    mc.field_71456_v.func_73731_b(fr, text, x * 100, -1150 + (y * 100), 0x1AAAAAAA);
                    GL11.glDisable(GL11.GL_BLEND);
                    GL11.glPopMatrix();
                }
            }
        }

        //cutscene rendering
        MovieUtils.movieRender();

        // The movie is drawn first, so it still shows while this return hides the rest of the HUD
        // during a cinematic or movie.
        if (CinematicUtils.isCinematicActive() || MovieUtils.isMovieActive()) return;

        //gui validation
        ClientUtils.validateGuiOpen(mc.field_71462_r);

        // Gates the area banner, the character creation pop-up and the tutorial text until bridge
        // data is ready.
        boolean isDataLoaded = BridgeUtils.isDataLoaded(); //loading check

        // The preview flags are only set with the stat menu open in config mode 1 on page 9. Each
        // sub flag forces its own section to draw with sample content.
        boolean inStatMenu = (mc.field_71462_r instanceof JRMCoreGuiScreen);
        boolean inInterfaceConfig = (inStatMenu && ConfigButtons.cs_mode == 1);
        boolean inActonLogConfig = inInterfaceConfig && (ConfigButtons.cs_page == 9 && ConfigButtons.cs_sub1);
        boolean inPopUpConfig = inInterfaceConfig && (ConfigButtons.cs_page == 9 && ConfigButtons.cs_sub2);
        boolean inAreaConfig = inInterfaceConfig && (ConfigButtons.cs_page == 9 && ConfigButtons.cs_sub3);
        boolean inInfoConfig = inInterfaceConfig && (ConfigButtons.cs_page == 9 && (ConfigButtons.cs_sub4 || ConfigButtons.cs_sub5));
        boolean isChatOpen = (mc.field_71462_r instanceof GuiChat);

        // The stat menu and chat are the only open screens that let the HUD draw. It also stops
        // when the escape menu or quick selection overlay is up, or when uiRenderWithChat /
        // uiRenderWithDebug do not allow the current state.
        if ((!ApolloConfig.uiRenderWithChat && !mc.field_71415_G) ||
                EscapeMenu.isOpen ||
                (!ApolloConfig.uiRenderWithDebug && mc.field_71474_y.field_74330_P) ||
                ((mc.field_71462_r != null && !inStatMenu) && !isChatOpen) || QuickSelection.overlayDrawn)
            return;

        // The info display gets "inMenu" while its config page is open and "inGame" otherwise.
        if (!mc.field_71474_y.field_74330_P)
            ClientUtils.drawInfoDisplay(fr, inInfoConfig ? "inMenu" : "inGame");

        // The crosshair draws unless a lock-on target exists and crossHairWithLockOn is off.
        boolean lockOnPass = (InfoHandler.lockOnTarget == null || (InfoHandler.lockOnTarget != null &&
                ApolloConfig.crossHairWithLockOn));
        // With the gate above, this means the crosshair draws with no screen or with chat open,
        // but not over the stat menu.
        boolean menuPass = (mc.field_71462_r == null || (mc.field_71462_r != null && !(mc.field_71462_r instanceof JRMCoreGuiScreen)));

        if (menuPass)
            OnScreen.drawCrosshair(mc, false, lockOnPass);


        // Body for the local player supplies the combo bar, direction indicator and animation
        // details.
        Body body = Body.getBody(Main.mc.field_71439_g);
        body.combatUtils.combatGui.drawComboBar(mc);
        body.combatUtils.combatGui.drawDirectionIndicator(mc);
        body.animationUtils.drawAnimationDetails(mc);

        QuickSelection.drawQuickSelection(mc);
        //status bar
        OnScreen.drawHealthBars(mc);

        //map rendering
        MapMap.drawMap(mc);

        // Whole seconds, to match areaTime and areaSpeed.
        long curAreaTime = System.currentTimeMillis() / 1000L;
        // The config preview overrides all other conditions. Otherwise the banner needs the
        // toggle, loaded data, queued messages, time left and no player list on screen.
        if ((!(ApolloConfig.areaToggle &&
                isDataLoaded && !areaMessages.isEmpty() &&
                areaTime + ApolloConfig.areaSpeed > curAreaTime &&
                !GuiCustomIngame.playerListRendering)) &&
                !inAreaConfig) {
            areaRendering = false;
        } else {
            areaRendering = true;
            // Plain scaled width, so that width / 2 in the translate below centres the banner.
            width = scaledResolution.func_78326_a();
            height = scaledResolution.func_78328_b();
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_BLEND);
            float scale = 0.8F * ConfigHandler.getConfigOption(ApolloConfig.areaScale, ApolloConfig.guiScale);
            float scaleUp = (float) Math.pow(scale, -1);
            float opacity = ConfigHandler.getConfigOption(ApolloConfig.areaOpacity, ApolloConfig.guiOpacity);

            GL11.glTranslatef((width / 2) + ApolloConfig.areaOffsetX, ApolloConfig.areaOffsetY, 1000.0F);
            GL11.glScalef(scale, scale, 0f);
            // The preview replaces queued messages with samples and sets areaProg to 0. With the
            // animation on, the second line then shows only as far as areaProg is advanced
            // elsewhere.
            if (inAreaConfig) {
                areaMessages.clear();
                areaMessages.add("Example Entry Message");
                areaMessages.add("Entered");
                areaProg = 0;
            }

            // With the animation on, the banner slides by half of areaAnimation (40 gives y 25);
            // with it off it sits fixed at y 45.
            int yPos = 5 + (ApolloConfig.areaAnimationToggle ? areaAnimation / 2 : 40);
            RenderUtils.drawScaledOpaqueText(mc, areaMessages.get(0), displayScale, opacity, 0, yPos, true, 1);
            // areaProg must stay within 0 and the length of the second message, or substring
            // throws.
            String text = ApolloConfig.areaAnimationToggle ? areaMessages.get(1).substring(0, areaProg) : areaMessages.get(1);
            // Drops a trailing section sign left by cutting a formatting code in half, so it is
            // not drawn on its own.
            if (text.endsWith("§")) text = text.substring(0, text.length() - 1);
            RenderUtils.drawScaledOpaqueText(mc, text, displayScale, opacity, 0, yPos + (13 * displayScale), true, 1);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glPopMatrix();
        }

        // The alert shows while alertText is set and the elapsed time is within alertTimeDuration.
        long timeSince = BridgeUtils.getTimeSince(alertTime);
        boolean canShowAlert = timeSince <= alertTimeDuration;
        if (alertText != null && canShowAlert) {
            width = scaledResolution.func_78326_a();
            height = scaledResolution.func_78328_b();
            double alertProgress = RenderUtils.getDuration(alertTimeDuration, timeSince);
            // Treats alertProgress as a fraction. Opacity rises linearly over the first quarter
            // (0.1 gives 0.4) and stays at 1 from 0.25 on.
            float opacity = alertProgress <= 0.25D ? (float) (alertProgress * 4) : 1;
            double alertHeight = height * 0.25F;
            String text = EnumChatFormatting.DARK_RED + "" + EnumChatFormatting.BOLD + "System Alert: " + EnumChatFormatting.YELLOW + alertText;

            // A dark band at one quarter of the screen height, 1.9 font lines tall. Above it sits
            // a centred strip whose width follows alertProgress: at 400 wide and 0.5 the strip is
            // 200 wide and starts at x 100.
            RenderUtils.drawRectangle(0, alertHeight, width, fr.field_78288_b * 1.9, 0, 0.5F * opacity);
            double durationWidth = width * alertProgress;
            double durationHeight = 13;
            RenderUtils.drawRectangle((width / 2d) - (durationWidth / 2), alertHeight + 2, durationWidth, durationHeight, 16777215, 0.15F * opacity);


            RenderUtils.drawScaledOpaqueText(mc, text, 1, opacity, width / 2d, (int) (alertHeight) + fr.field_78288_b - 4, false, 1);
        }

        //pop up rendering
        boolean didALog = false;
        // didALog and timeCheckALog are read into timeCheckPopUp just below, before the action-log
        // section sets them later in this call.
        boolean timeCheckALog = true;
        // Also runs with pop-ups turned off while InfoHandler.acc is not 1, so the character
        // creation notice can still show.
        if (ApolloConfig.popUpToggle || InfoHandler.acc != 1) {
            // popUpTime is an absolute millisecond stamp; the pop-up stays up until the clock
            // passes it.
            boolean timeCheckPopUp = ((didALog && timeCheckALog) || System.currentTimeMillis() < popUpTime);
            // Outside the hub, once data is loaded, this notice replaces any other pop-up and
            // shows regardless of popUpTime.
            if (InfoHandler.acc != 1 && !ClientUtils.checkInHub() && isDataLoaded) {
                popUpText = (EnumChatFormatting.GRAY + "To continue you must complete ") + "Character Creation!";
                popUpText2 = (EnumChatFormatting.YELLOW + "Press \"" + ClientKeyHandler.getKeyName(ClientKeyHandler.DS) + "\"") + " to enter Character Creation";
                timeCheckPopUp = true;
            }
            // The config preview overrides both the queued text and the character creation notice.
            if (inPopUpConfig) {
                //also gets rendered while options are accessed
                popUpText = "Example Message";
                popUpText2 = "For when you're in the Config";
                timeCheckPopUp = true;
            }

            if ((popUpText != null && popUpText2 != null) && timeCheckPopUp) {
                float scale = 0.7f * ConfigHandler.getConfigOption(ApolloConfig.popUpScale, ApolloConfig.guiScale) * displayScaleReal;
                float opacity = ConfigHandler.getConfigOption(ApolloConfig.popUpOpacity, ApolloConfig.guiOpacity);
                double configX = ApolloConfig.popUpOffsetX;
                double configY = ApolloConfig.popUpOffsetY;
                // Centred on the event's resolution. The config offsets are multiplied by the
                // pop-up scale, and the first line sits 40 scaled units below centre.
                double posX = (event.resolution.func_78326_a() * 0.5D) + (configX * scale);
                double posY = (event.resolution.func_78328_b() * 0.5D) + ((40 + configY) * scale);

                RenderUtils.drawScaledOpaqueText(mc, popUpText, scale, opacity, posX, posY, true, 1);
                RenderUtils.drawScaledOpaqueText(mc, popUpText2, scale, opacity, posX, posY + (13 * scale), true, 1);
            }

            // Expired texts are cleared so that later checks, such as the tutorial's popUpText ==
            // null, see no pop-up.
            if (!timeCheckPopUp) {
                popUpText = null;
                popUpText2 = null;
            }
        }
        //pop up end

        int objective = 0;
        // objective counts status rows drawn so far; offset collects 10 extra units for each daily
        // mission line after the first. The action log below uses both to start under the panel.
        int offset = 0;
        // Defaults for the story slot when no quest is active; the expansion and patroller details
        // stay null unless a quest fills them.
        String questTitleSQ = EnumChatFormatting.GOLD + "Story Quest",
                questDetailsSQ = EnumChatFormatting.GRAY + "No quest active, /warp quests";
        String questTitleMQ = EnumChatFormatting.DARK_GREEN + "Expansion Quest", questDetailsMQ = null;
        String questTitlePQ = EnumChatFormatting.DARK_AQUA + "Patroller Quest", questDetailsPQ = null;

        // The whole quest status panel needs InfoHandler.acc to be 1 and the debug settings flag
        // to be off.
        if (InfoHandler.acc == 1 && !mc.field_71474_y.field_74330_P) {
            //quest & challengers rendering
            double playerX = mc.field_71439_g.field_70165_t, playerY = mc.field_71439_g.field_70163_u, playerZ = mc.field_71439_g.field_70161_v;
            // Horizontal distance only (X and Z), rounded. An NPC at (10, 0) with the player at
            // (13, 4) gives 5.
            double sqQuest = Math.round(Math.sqrt(((npcX - playerX) * (npcX - playerX)) + ((npcZ - playerZ) * (npcZ - playerZ))));
            double sqSpecial = Math.round(Math.sqrt(((npcX2 - playerX) * (npcX2 - playerX)) + ((npcZ2 - playerZ) * (npcZ2 - playerZ))));

            if (questGiverType != null) {
                double sqQuestComplete = 0, sqQuestGiver;
                if (questGiverComplete != null)
                    sqQuestComplete = Math.round(Math.sqrt(((questGiverComplete[0] - playerX) * (questGiverComplete[0] - playerX)) + (((questGiverComplete[1] - playerY) * (questGiverComplete[1] - playerY) + ((questGiverComplete[2] - playerZ) * (questGiverComplete[2] - playerZ))))));
                // Full 3D distance. questGiverLocation is indexed whenever questGiverType is set,
                // so it must hold three values by then.
                sqQuestGiver = Math.round(Math.sqrt(((questGiverLocation[0] - playerX) * (questGiverLocation[0] - playerX)) + (((questGiverLocation[1] - playerY) * (questGiverLocation[1] - playerY) + ((questGiverLocation[2] - playerZ) * (questGiverLocation[2] - playerZ))))));

                //quest giver distance indicator
                if (((questText == null || !questText.contains("Collect")) && spawnRange == 0) && (sqQuestGiver <= 250 && (questGiverComplete == null || !Arrays.equals(questGiverLocation, questGiverComplete)))) {
                    // This writes the shared questText, which the active-quest branch below then
                    // reads in the same frame. Within 3 blocks it asks for a right click;
                    // otherwise it gives the rounded distance.
                    questText = sqQuestGiver <= 3.0f ? EnumChatFormatting.YELLOW + "To begin right click the Quest Giver"
                            : EnumChatFormatting.GRAY + "The Quest Giver is " + Math.round(sqQuestGiver) + " blocks away";
                    // Routes the hint into the panel slot for the giver's type. Any other type
                    // only updates questText.
                    switch (questGiverType) {
                        case "SQ":
                        case "GT":
                            questDetailsSQ = questText;
                            break;
                        case "MQ":
                            questDetailsMQ = questText;
                            break;
                        case "PQ":
                            questDetailsPQ = questText;
                            break;
                    }
                }
                // Once the player is 250 or more blocks from the completion spot, it is forgotten
                // so the giver hint can return. sqQuestComplete stays 0 when no spot is set.
                if (sqQuestComplete >= 250)
                    questGiverComplete = null;
            }

            //status bar start
            width = (int) ((scaledResolution.func_78326_a() * 1.41f) * displayScaleUp * configScaleUp) - 200;
            // Panel anchor in the panel's own scaled space. The reciprocals undo both scales
            // applied by glScalef below, so the position follows the real screen size.
            height = (int) ((scaledResolution.func_78328_b() / 1.8f) * displayScaleUp * configScaleUp);

            boolean combatDemo = net.RalbeNo.ApolloCrux.Bridge.Main.combatDemo;
            // Priority: the hub message first, then the combat demo notice, then an active quest
            // that has not been marked removed.
            if (ClientUtils.checkInHub()) {
                questTitleSQ = "Connected to the Hub Server!";
                questDetailsSQ = EnumChatFormatting.YELLOW + "Use the Instance Selector";
            } else if (combatDemo) {
                questTitleSQ = EnumChatFormatting.GOLD + "Quests are Disabled";
                questDetailsSQ = EnumChatFormatting.GRAY + "Returning in Combat Pre-Beta Testing";
            } else if (questName != null && questText != null && !questName.equalsIgnoreCase("Removed") && !questText.equalsIgnoreCase("to-be-removed.")) {
                // Locals keep the shared questName and questText unchanged; this branch only
                // changes questGiverComplete.
                String questNameLocal = null;
                String questTextLocal = null;
                // "Complete!" stores a copy of the giver location; "Claim your reward!" stores the
                // same array. Both equal questGiverLocation under Arrays.equals, so the giver hint
                // stays hidden.
                if (questText.contains("Complete!") && questGiverLocation != null) {
                    questTextLocal = EnumChatFormatting.AQUA + questText;
                    questGiverComplete = new Double[]{questGiverLocation[0], questGiverLocation[1], questGiverLocation[2]};
                } else if (questText.contains("Claim your reward!")) {
                    questGiverComplete = questGiverLocation;
                } else if (questSpawning) {
                    // Beyond 320 blocks the quest is marked removed for this frame only, which
                    // hides it and resets the saga indices.
                    if (sqQuest >= 320) {
                        questNameLocal = "Removed";
                        questTextLocal = "to-be-removed.";
                    } else {
                        // spawnRange 30 with the NPC 12 blocks away gives "Walk 19 blocks"; any
                        // result below 1 shows as 1.
                        int distance = (int) Math.round(spawnRange - sqQuest) + 1;
                        questTextLocal = EnumChatFormatting.YELLOW + ("Walk " + (distance < 1 ? "1" : distance) + " blocks out to spawn the " + otherData);
                    }
                } else { //spawned, fighting the enemy buddy
                    questTextLocal = EnumChatFormatting.YELLOW + questText;
                }
                String questNameDisplay = questNameLocal != null ? questNameLocal : questName;

                if (!questNameDisplay.equalsIgnoreCase("Removed") && !questNameDisplay.equalsIgnoreCase("to-be-removed.")) {
                    // questType must be non-null here, because a switch on a null String throws.
                    switch (questType) {
                        case "SQ":
                        case "GT":
                            questTitleSQ = questNameDisplay;
                            questDetailsSQ = questTextLocal;
                            if (questType.equals("SQ")) {
                                // First matching title wins, giving 1 to 9, or 0 if no saga name
                                // is found. Values 7 and up select the alternate overlay texture.
                                sagaSelectSQ = questTitleSQ.contains("Saiyan Saga") ? 1 : questTitleSQ.contains("Namek Saga") ? 2 :
                                        questTitleSQ.contains("Android Saga") ? 3 : questTitleSQ.contains("Cell Saga") ? 4 : questTitleSQ.contains("Babidi Saga") ? 5 :
                                                questTitleSQ.contains("Buu Saga") ? 6 : questTitleSQ.contains("Battle of Gods Saga") ? 7 : questTitleSQ.contains("Revival of Frieza Saga") ? 8 :
                                                        questTitleSQ.contains("Universe 6 Saga") ? 9 : 0;
                            } else {
                                // GT titles map to 1 to 4, or 0 when none match.
                                sagaSelectGT = questTitleSQ.contains("Black Star Saga") ? 1 : questTitleSQ.contains("Baby Saga") ? 2 : questTitleSQ.contains("Super #17 Saga") ? 3 : questTitleSQ.contains("Shadow Dragons Saga") ? 4 : 0;
                            }
                            break;
                        case "MQ":
                            questTitleMQ = questNameDisplay;
                            questDetailsMQ = questTextLocal;
                            break;
                        case "PQ":
                            questTitlePQ = questNameDisplay;
                            questDetailsPQ = questTextLocal;
                            break;
                        // "None" quests use the story slot and its color.
                        case "None":
                            questTitleSQ = questNameDisplay;
                            questDetailsSQ = questTextLocal;
                            break;
                    }
                } else {
                    sagaSelectSQ = 0;
                    sagaSelectGT = 0;
                }
            } else {
                // No active quest, so neither saga overlay is drawn.
                sagaSelectSQ = 0;
                sagaSelectGT = 0;
            }

            // Translates by the action-log offsets before scaling, so the offsets stay in screen
            // units while the panel content scales.
            GL11.glPushMatrix();
            GLUtils.glBlendAlpha();
            GL11.glTranslatef(ApolloConfig.actionLogOffsetX, ApolloConfig.actionLogOffsetY, 0.0F);
            GL11.glScalef(guiScale, guiScale, 1);

            // Only one quest row is drawn: expansion beats patroller, and patroller beats story,
            // decided by which details string is set.
            boolean isExpansionQuest = questDetailsMQ != null,
                    isPatrollerQuest = questDetailsPQ != null;
            String text = isExpansionQuest ? questTitleMQ : isPatrollerQuest ? questTitlePQ : questTitleSQ,
                    details = isExpansionQuest ? questDetailsMQ : isPatrollerQuest ? questDetailsPQ : questDetailsSQ;
            int color = isExpansionQuest ? 0x2E9617 : isPatrollerQuest ? 0x1DA6FF : 0xE67324;

            // Row 0 is the only row that can get the saga overlay in drawObjectiveOverlay.
            drawObjective(text, details, objective, color, width, height, actionLogOpacity);

            objective++;

            //unlock notifications
            if (unlockType != null && !combatDemo) {
                // Checked in order, so a value containing both "form" and "kk" shows the Form
                // message.
                String unlockMessage = unlockType.contains("form") ? EnumChatFormatting.GOLD + "You've unlocked a Form do " + "\"/warp Forms\" to awaken it!" :
                        unlockType.contains("kk") ? EnumChatFormatting.RED + "You've unlocked Kaioken " + "\"/warp Kaioken\" to awaken it!" :
                                unlockType.contains("primal") ? EnumChatFormatting.RED + "You've unlocked Primal Training  " + "\"/warp PrimalTraining\" to train Primal forms!" :
                                        unlockType.contains("whis") ? EnumChatFormatting.RED + "You've unlocked Whis Training " + "\"/warp WhisTraining\" to train God forms!" : null;

                if (unlockMessage != null) {
                    // Wrapped at 42 characters and split on the system line separator, which
                    // WordUtils.wrap uses by default. Lines go 10 apart, starting 30 above the
                    // panel with a saga overlay and 20 without. Opacity is packed into the top
                    // byte of the color.
                    String textWrap = WordUtils.wrap(unlockMessage, 42);
                    String[] array = textWrap.split(System.lineSeparator());
                    for (int i = 0; i < array.length; i++)
                        mc.field_71456_v.func_73731_b(fr, array[i], width + 3, height - (sagaSelectSQ != 0 ? 30 : 20) + i * 10, 0xFF0000 | (int) (actionLogOpacity * 255f) << 24);
                }
            }

            //daily missions
            if (!ClientUtils.checkInHub()) {
                // Needs more than one mission counted; the hub and combat demo hide the block.
                if (dailyMissions != null && dailyMissionsCount > 1 && !combatDemo) {
                    String refresh = "refresh at 0:00 UTC";
                    // During hour 23 UTC the refresh text counts down the minutes left: 23:45
                    // gives "15 minutes" and 23:59 gives "1 minute".
                    ZonedDateTime date = Instant.now().atZone(ZoneOffset.UTC);
                    if (date.getHour() == 23)
                        refresh = "refresh in " + (60 - date.getMinute()) + ((60 - date.getMinute()) > 1 ? " minutes" : " minute");

                    //daily missions render
                    String dailyMission = EnumChatFormatting.YELLOW + "Daily Missions " + EnumChatFormatting.GRAY + refresh;
                    // Title row only; each mission line is drawn at the same objective index,
                    // moved down by offset.
                    drawObjective(dailyMission, null, objective, 0xE6CA24, width, height, actionLogOpacity);

                    for (int i = 0; i < dailyMissions.split(";").length; i++) {
                        if (!dailyMissions.split(";")[i].isEmpty()) {
                            String toGo = "";
                            String string = dailyMissions.split(";")[i];
                            // A second field containing "_" must be three numbers x_y_z. Its 3D
                            // distance is shown, and anything over 1000 becomes "Head to spawn".
                            // Non-numeric parts make parseDouble throw.
                            if (string.split(",").length > 1) {
                                if (string.split(",")[1].contains("_")) {
                                    String[] location = string.split(",")[1].split("_");
                                    int distance = (int) Math.round(Math.sqrt(((Double.parseDouble(location[0]) - playerX) * (Double.parseDouble(location[0]) - playerX)) + ((Double.parseDouble(location[1]) - playerY) * (Double.parseDouble(location[1]) - playerY)) + ((Double.parseDouble(location[2]) - playerZ) * (Double.parseDouble(location[2]) - playerZ))));
                                    toGo = distance > 1000 ? "Head to spawn" : distance + " blocks away";
                                } else if (string.contains("warp")) {
                                    toGo = string.split(",")[1];
                                }
                            }
                            // When the first entry contains "All", only that entry is drawn and
                            // the rest are skipped.
                            if (!dailyMissions.split(";")[0].contains("All") || (dailyMissions.split(";")[0].contains("All") && i == 0)) {
                                // Each line after the first adds 10 to offset, which also moves
                                // every later row and the action log down. Three lines leave
                                // offset at 20.
                                if (i > 0)
                                    offset += 10;
                                String dailyMissionDetails = EnumChatFormatting.GRAY + string.split(",")[0];
                                if (!toGo.isEmpty()) {
                                    // Only when a hint follows, names over 20 characters are cut
                                    // to 20 (19 if the 20th is a space) and end with "...".
                                    if (string.split(",")[0].length() > 20)
                                        dailyMissionDetails = EnumChatFormatting.GRAY + (string.substring(0, 20).endsWith(" ") ? string.substring(0, 19) : string.substring(0, 20)) + "...";
                                    dailyMissionDetails += " " + EnumChatFormatting.GOLD + "(" + toGo + ")";
                                }
                                drawDetails(dailyMissionDetails, objective, width, height + offset, actionLogOpacity);
                            }
                        }
                    }
                    objective++;
                }


                // With no active challenger, and outside combat demo, the training row may draw;
                // if it has nothing to show, chalActive is cleared. Otherwise challengers are
                // shown.
                if ((chalStatus == null || chalStatus.contains("inActive")) && !combatDemo) { //not in hub and no daily mission or challenger active
                    // specialStatus must be non-null once specialType and specialText are set,
                    // since equalsIgnoreCase is called on it.
                    if (specialType != null && specialText != null && !specialStatus.equalsIgnoreCase("Removed") && trainingType != null) {
                        // Any trainingType other than whis or primal leaves the title prefix
                        // empty.
                        String title = trainingType.equalsIgnoreCase("whis") ? EnumChatFormatting.AQUA + "Whis Training" : trainingType.equalsIgnoreCase("primal") ? EnumChatFormatting.GOLD + "Primal Training" : "";
                        String trainingTitle = title + (EnumChatFormatting.YELLOW + " - " + (specialType.equalsIgnoreCase("Completed!") ? EnumChatFormatting.DARK_GREEN : EnumChatFormatting.YELLOW) + specialType);
                        String trainingDetails = null;
                        if (specialSpawning) {
                            if (sqSpecial >= 320) {
                                specialStatus = "Removed";
                            } else {
                                // Same walk hint as quests: radius minus distance plus one,
                                // floored at 1.
                                int distance = (int) Math.round(spawnRange2 - sqSpecial) + 1;
                                trainingDetails = (EnumChatFormatting.YELLOW + ("Walk " + (distance < 1 ? "1" : distance) + " blocks out to spawn the enemy."));
                            }
                        } else {
                            trainingDetails = (EnumChatFormatting.YELLOW + specialText);
                        }
                        // When the training is marked removed, nothing is drawn and objective is
                        // not advanced.
                        if (trainingDetails != null) {
                            drawObjective(trainingTitle, trainingDetails, objective, 0xE624D8, width, height + offset, actionLogOpacity);
                            objective++;
                        }
                    } else
                        chalActive = false;
                } else { //challenger time
                    int offsetY = (height + offset) + (objective * 25);
                    String challengerTitle = null, challengerDetails = null;

                    // Whole seconds, to match newTime, chalTime and respawnTime.
                    int currentTimer = (int) (new Date().getTime() / 1000);
                    // Seconds left to respawn: respawnTime 30, newTime 1000 and now 1010 give 20.
                    // The count is only shown while above 0.
                    int respawnTimer = (respawnTime - (currentTimer - newTime));

                    // chalTime 0 leaves the title null, so no challenger row draws unless combat
                    // demo fills it.
                    if (chalTime != 0) {
                        int curChalTime = chalTime - (currentTimer - newTime);
                        challengerTitle = EnumChatFormatting.LIGHT_PURPLE + "Challengers" + EnumChatFormatting.YELLOW + " : Time Left " + EnumChatFormatting.GOLD + BridgeUtils.timerBuilder(curChalTime);
                    }

                    if (chalName != null && chalCount != null) {
                        // Suffix is " : spawned" for exactly "spawned", a respawn countdown for
                        // any status containing "respawning", and nothing otherwise.
                        challengerDetails = EnumChatFormatting.YELLOW + chalName + " " + EnumChatFormatting.LIGHT_PURPLE + chalCount +
                                (chalStatus.equals("spawned") ? (" : " + EnumChatFormatting.GOLD + "spawned") : chalStatus.contains("respawning") ? (" : " + EnumChatFormatting.RED + "respawning... " + (respawnTimer > 0 ? respawnTimer : "")) : "");
                    }
                    // Combat demo replaces both lines with a fixed notice.
                    if (combatDemo) {
                        challengerTitle = EnumChatFormatting.LIGHT_PURPLE + "Challengers (Combat Demo)";
                        challengerDetails = EnumChatFormatting.YELLOW + "Combat Demo at /Warp Challengers";
                    }
                    if (challengerTitle != null && challengerDetails != null) {
                        drawObjective(challengerTitle, challengerDetails, objective, 0xE624D8, width, height + offset, actionLogOpacity);
                        objective++;
                    }
                }
            }
            GLUtils.glBlendAlphaPop();
            GL11.glPopMatrix();
        }
        //status bar end

        //a log start
        if (inActonLogConfig) {
            // The preview feeds actionLogMessageCount sample messages through
            // ClientUtils.addALogMessage on every frame it is open.
            for (int i = 0; i < ApolloConfig.actionLogMessageCount; i++)
                ClientUtils.addALogMessage("Example Message #" + (i + 1));
        }
        // Nothing draws when either list is empty or the debug settings flag is on; the pop-up
        // progress is then reset.
        if (!(aLogMessages.isEmpty() || aLogTime.isEmpty() || mc.field_71474_y.field_74330_P)) {
            boolean debugALog = false;

            // Age of the oldest entry, in the units of BridgeUtils.getTimeSince, compared with the
            // 20000 limit.
            long timeFactor = BridgeUtils.getTimeSince(aLogTime.get(0));

            long timeFactorLimit = 20000;
            // At most one entry leaves per frame, when the log is over its configured size or the
            // oldest has reached the limit. A log three over the size therefore takes three frames
            // to trim.
            if (aLogMessages.size() > ApolloConfig.actionLogMessageCount || timeFactor >= timeFactorLimit) {
                String firstMessage = aLogMessages.get(0);
                aLogMessages.remove(0);
                aLogTime.remove(0);
                aLogRepeats.remove(firstMessage);
            }

            GL11.glPushMatrix();
            GLUtils.glBlendAlpha();
            GL11.glTranslatef(ApolloConfig.actionLogOffsetX, ApolloConfig.actionLogOffsetY, 0.0F);
            // The log uses 0.55 rather than the panel's 0.7, so its layout is worked out
            // separately below.
            float scale = 0.55f * displayScale * actionLogScale;
            GL11.glScalef(scale, scale, 1);

            width = (int) (scaledResolution.func_78326_a() * 1.80f * displayScaleUp * configScaleUp) - 220;
            height = (int) ((scaledResolution.func_78328_b() / 1.8f) * displayScaleUp * configScaleUp * 1.2745f);

            String objectiveText = "dbapollo:textures/gui/guiRender/questLog.png";
            // Starts below the status rows: 25 per row, plus offset, plus a gap of 18, 13 or 5.
            // With height 300, two rows, offset 20 and three missions: 300 + 50 + 20 + 18 = 388.
            int offsetY = height + (objective * 25) + offset + (objective > 1 ? (dailyMissionsCount > 1 ? 18 : 13) : 5);
            int aLogPos = 0;

            for (int entry = 0; entry < aLogMessages.size(); entry++) {
                timeFactor = BridgeUtils.getTimeSince(aLogTime.get(entry));
                //recalculated each time opposed to stored in an additional array
                float timeOpacity = (timeFactor >= 15000) ? (1f - (((float) (timeFactor - 15000)) / (timeFactorLimit - 15000))) : 1f;
                timeOpacity = Math.max(0.1f, timeOpacity);

                // Entries fade by 0.05 for each place they sit from the newest slot. With a limit
                // of 5, entry 0 gets 0.8 and entry 4 gets 1.0, before time and config opacity are
                // applied.
                float aLogOpacity = (1f - ((ApolloConfig.actionLogMessageCount - 1 - entry) * 0.05f)) * timeOpacity * actionLogOpacity;

                String message = aLogMessages.get(entry);
                int repeatCount = aLogRepeats.getOrDefault(message, 1);
                String format = message + (repeatCount > 1 ? (EnumChatFormatting.DARK_GRAY + " (x" + Methods.numSep(repeatCount) + ")") : "");

                // Each message, with its repeat count, is wrapped at 47 characters and drawn one
                // strip per wrapped line.
                String aLogText = WordUtils.wrap(format, 47);
                String[] aLogArray = aLogText.split(System.lineSeparator());

                for (int j = 0; j < aLogArray.length; j++) {
                    // Adds 0 for the first line and 9 for each later line, since j * 9 - (j - 1) *
                    // 9 is 9. After each message, 12 is added: a three-line message puts lines at
                    // 0, 9 and 18 and the next message at 30.
                    aLogPos += (j * 9) - (j >= 2 ? ((j - 1) * 9) : 0);
                    RenderUtils.bindTexture(objectiveText);
                    GLUtils.glColor4f(0xFFFFFF, 0.55f * aLogOpacity);
                    RenderUtils.drawOpaqueTexture(width - 2, offsetY + aLogPos, 0.0D, 0.0D, 12.0D, 237.0D, 9.0D, 0, 0.55f * aLogOpacity);
                    RenderUtils.drawOpaqueText(mc, aLogArray[j], aLogOpacity, width + 3, (offsetY + 1) + aLogPos, false, 0);
                }
                aLogPos += 12;
            }

            GLUtils.glBlendAlphaPop();
            GL11.glPopMatrix();

            // The newest-message pop-up needs actionLogPopUp and popUpToggle on, the config
            // preview closed, and the actionMenu key binding check returning false.
            if (ApolloConfig.actionLogPopUp &&
                    !inActonLogConfig && !ClientKeyHandler.actionMenu.func_151470_d()
                    && (ApolloConfig.popUpToggle && !aLogMessages.isEmpty() && !aLogTime.isEmpty())) {
                // Longer messages stay longer: 4 seconds plus 1 per 20 characters, times
                // popUpSpeed. A 60-character message at speed 1 gives 7000.
                float timeLimit = (4 + (aLogMessages.get(aLogMessages.size() - 1).length() / 20f)) * 1000 * ApolloConfig.popUpSpeed;
                timeCheckALog = BridgeUtils.getTimeSince(aLogTime.get(aLogTime.size() - 1)) <= timeLimit;
                aLogPopUpRendering = true;

                if (timeCheckALog) {
                    if (debugALog)
                        System.out.println("ALog Popup: " + timeLimit);
                    didALog = true;

                    scale = 0.6f * ConfigHandler.getConfigOption(ApolloConfig.actionLogScale, ApolloConfig.guiScale) * displayScaleReal;

                    // Offsets are divided by the scale here. The centre point then sits at half
                    // width and 0.675 of the height, plus those offsets.
                    int configX = (int) (ApolloConfig.popUpOffsetX / scale);
                    int configY = (int) (ApolloConfig.popUpOffsetY / scale);

                    width = (int) ((scaledResolution.func_78326_a() * 0.5f)) + configX;
                    height = (int) ((scaledResolution.func_78328_b() * 0.675f)) + configY;

                    if (debugALog)
                        System.out.println("width: " + width + " from: " + scaledResolution.func_78326_a() + " | height: " + height + " from: " + scaledResolution.func_78328_b());

                    String message = aLogMessages.get(aLogMessages.size() - 1);
                    // Keeps the animated substring within the newest message after a shorter one
                    // replaces it.
                    alogProg = Math.min(alogProg, message.length());
                    message = ApolloConfig.popUpAnimationToggle ? message.substring(0, alogProg) : message;

                    if (!message.isEmpty())
                        RenderUtils.drawScaledOpaqueText(mc, message, scale, actionLogOpacity, width, height, true, 1, 50);
                }
            } else {
                // Resets the animation so the next pop-up types from the start.
                alogProg = 0;
                alogCount = 0;
                aLogPopUpRendering = false;
            }
        } else {
            alogProg = 0;
            alogCount = 0;
        }
        //alog end

        //party data
        String race = "0", level = "1", health = "1/1", damage = "0.00";
        // race, level, health, damage and readyStatus are declared outside the loop. A slot that
        // does not split into six parts reuses the previous slot's values, or these defaults.
        int readyStatus = -1;
        objective = 0;
        int memberCount = 0;
        // Counts filled slots; "null" and "~" both mean empty.
        if (!memberData[0].equals("null") && !memberData[0].contains("~")) memberCount++;
        if (!memberData[1].equals("null") && !memberData[1].contains("~")) memberCount++;
        if (!memberData[2].equals("null") && !memberData[2].contains("~")) memberCount++;

        // Party frames need at least one filled slot, the debug settings flag off and
        // InfoHandler.acc equal to 1.
        if (memberCount > 0 && !mc.field_71474_y.field_74330_P && InfoHandler.acc == 1) {
            float scale = 0.7f * ApolloConfig.guiScale * displayScale;
            float scaleUp = (float) Math.pow(scale, -1);
            width = 25; //X
            // A quarter of the screen height, converted into the scaled space set by glScalef
            // below.
            height = (int) ((scaledResolution.func_78328_b() * 0.25) * scaleUp); //Y
            int gap = 8;

            GL11.glPushMatrix();
            GLUtils.glBlendAlpha();
            GL11.glScalef(scale, scale, 1);
            GL11.glTranslatef(0.0F, 0.0F, 1000.0F);
            GLUtils.glColor4f(0xFFFFFF, ApolloConfig.guiOpacity);
            // objective is advanced three times for each drawn member, so members sit 3 * gap = 24
            // units apart. Skipped slots do not advance it.
            for (int i = 0; i < memberData.length; i++) {
                if (memberData[i].equals("null") || memberData[i].contains("~")) continue;
                String newName = "";
                if (!memberData[i].contains("~") && memberData[i].split(";").length == 6) {
                    String playerName = memberData[i].split(";")[0];
                    // split("") yields one element per character, so names of 10 or more
                    // characters are cut to 10 and get "...". "Abcdefghijk" becomes
                    // "Abcdefghij...".
                    newName = playerName.split("").length > 9 ? playerName.substring(0, 10) + "..." : playerName;
                    race = memberData[i].split(";")[1];
                    level = memberData[i].split(";")[2];
                    health = memberData[i].split(";")[3];
                    damage = memberData[i].split(";")[4];
                    readyStatus = Integer.parseInt(memberData[i].split(";")[5]);
                }

                // Health must be "cur/max" with integers. The fill is 168 / max * cur, capped at
                // 168: 50/200 gives 42.
                int curHealth = Integer.parseInt(health.split("/")[0]), maxHealth = Integer.parseInt(health.split("/")[1]);
                float healthWidth = 168f;
                float barWidthMax = healthWidth / maxHealth;
                int barWidth = (int) (barWidthMax * curHealth);
                if (barWidth > healthWidth) barWidth = (int) healthWidth;

                //healthBar
                RenderUtils.bindTexture("dbapollo:textures/gui/guiRender/partyHealth.png");
                RenderUtils.drawBasicTexture(width, height + 1 + (objective * gap), 0, 0, healthWidth, 16);
                RenderUtils.drawBasicTexture(width + 2, height + 1 + (objective * gap), 0, 16, barWidth, 16);

                //player icon
                RenderUtils.bindTexture("dbapollo:textures/gui/guiRender/partyIcons.png");
                // The icon row in the sheet is race * 32, so race must parse as an integer.
                RenderUtils.drawBasicTexture(width - 15, height - 11 + (objective * gap), 0, (Integer.parseInt(race) * 32), 32, 32);
                objective++;

                //party ready status
                if (readyStatus == 0 || readyStatus == 1) {
                    RenderUtils.bindTexture("dbapollo:textures/gui/guiRender/partyReady.png");
                    RenderUtils.drawScaledTexture(width + 162, height - 20 + (objective * gap), 0, 0, readyStatus == 0 ? 128 : 0, 256, 128, 0, 0.2d);
                }

                // objective has already been advanced past this member's bar, so subtracting 1
                // puts the text level with it.
                int heightOffset = (objective - 1) * gap;
                String text = EnumChatFormatting.GREEN + newName;
                RenderUtils.drawScaledOpaqueText(mc, text, 0.5d, ApolloConfig.guiOpacity, width + 11, (height + 1 + heightOffset), false, 0);
                text = EnumChatFormatting.YELLOW + "LV. " + Methods.numSep(Integer.parseInt(level));
                RenderUtils.drawScaledOpaqueText(mc, text, 0.4f, ApolloConfig.guiOpacity, width + 9, (height + 11 + heightOffset), false, 0);
                text = EnumChatFormatting.GOLD + Methods.numSep(curHealth) + " / " + Methods.numSep(maxHealth);
                RenderUtils.drawScaledOpaqueText(mc, text, 0.6f, ApolloConfig.guiOpacity, width + 167, (height + 0 + heightOffset), true, 2);

                // Status 2 shows 1 + damage as a percentage instead of a ready icon.
                if (readyStatus == 2) {
                    text = EnumChatFormatting.LIGHT_PURPLE + BridgeUtils.convertDecimalToPercent(1f + Float.parseFloat(damage), 10000);
                    RenderUtils.drawScaledOpaqueText(mc, text, 0.6f, ApolloConfig.guiOpacity, (width + 167 + 3), (height + 0 + heightOffset), true, 0);
                }
                objective++;

                objective++;

            }
            GLUtils.glBlendAlphaPop();
            GL11.glPopMatrix();
        }
        //party data end

        if (enemyEntity != null) {
            // The target bar hides once either entity flag check is true or the player is more
            // than 42 away from the target.
            float maxDistance = 42f;
            float distanceToEnemy = Main.mc.field_71439_g.func_70032_d(enemyEntity);
            if (enemyEntity.func_82150_aj() || enemyEntity.field_70128_L || distanceToEnemy > maxDistance) {
                enemyDisplay = false;
            }
        }

        //target display bar
        if (enemyDisplay && enemyName != null && !mc.field_71474_y.field_74330_P) {
            // scaleUp undoes only the 0.8 and displayScaleUp undoes the screen scale, so the
            // 256-wide bar stays right-anchored. A 480 scaled width at display scale 1 gives x =
            // 600 - 256 = 344.
            float scale = 0.8f * displayScale;
            float scaleUp = (float) Math.pow(0.8f, -1);
            GL11.glPushMatrix();
            GLUtils.glBlendAlpha();
            GL11.glScalef(scale, scale, 1);
            width = ((int) (scaledResolution.func_78326_a() * scaleUp * displayScaleUp)) - 256;
            height = 60 - 20;
            // isNPC is any living non-player, so with enemyEntity null both are false.
            boolean isPlayer = enemyEntity instanceof EntityPlayer,
                    isNPC = enemyEntity instanceof EntityLivingBase && !isPlayer;

            int lvl = 0, red = 0xFC1B2E, blue = 0x09FCFF, purple = 0xCDA8FE, barColor = 0x404040;

            if (isPlayer) {
                // For player targets, detail is gated by the local player's skill level: 2 or more
                // adds HP text, 3 the percentages, 4 the ki bar and a taller header, 5 the ki
                // text. The ki bar color depends on the local player's data value at index 1.
                String[] dataValues = InfoHandler.dataGet(Main.mc.field_71439_g, 8);
                int godKiStatus = Integer.parseInt(dataValues[1]);
                lvl = SkillUtils.SklLvl(6);
                barColor = godKiStatus > 0 ? 0xBA004A : blue;
            }

            // A current bar of 0 is treated as the top bar.
            if (healthBarCurrent == 0)
                healthBarCurrent = healthBars;

            // HP inside the current bar is hp minus all full bars below it: 2500 - 1000 * (3 - 1)
            // gives 500.
            healthBarHP = hp - (healthBarMaxHP * (healthBarCurrent - 1));

            float healthWidth = 184f;
            // Fill widths scale each value against a fixed width (184 for HP, 136 for ki) and are
            // capped there. healthBarMaxHP and maxKi are divisors here.
            float maxperc = healthWidth / healthBarMaxHP;
            int hpWidth = (int) (maxperc * healthBarHP);
            if (hpWidth > healthWidth) hpWidth = (int) healthWidth;

            float energyWidth = 136f;
            maxperc = energyWidth / maxKi;
            int kiWidth = (int) (maxperc * ki);
            if (kiWidth > energyWidth) kiWidth = (int) energyWidth;

            double hpValue = healthBarHP, maxHpValue = healthBarMaxHP;

            GLUtils.glColor3f(0x404040);
            RenderUtils.bindTexture("dbapollo:textures/gui/guiRender/enemyDisplay.png");
            // The background row uses v 96 for NPCs and 48 otherwise; the header strip drawn over
            // it is 14 tall for NPCs, 26 at skill 4 or more and 16 otherwise.
            RenderUtils.drawBasicTexture(width, height, 0.0, isNPC ? 96 : 48, 256.0, 48.0);

            GL11.glColor4f(1, 1, 1, 1);
            RenderUtils.drawBasicTexture(width, height, 0.0, 0.0, 256.0, isNPC ? 14 : lvl >= 4 ? 26 : 16);

            //rows picked by remaining health: 0 normal, 1 below 50%, 2 below 10%
            int[][] healthBarColors = {{0xB21313, 0xFF6400, 0xF9D43E, 0x2FA024, 0x00FFA9, 0x0BA6CE, 0x3349CC, 0x7F00FF, 0xB200FF},
                    {0x993232, 0xE07747, 0xEED580, 0x559950, 0x69F4BD, 0x4BA1BC, 0x404DAC, 0x742AD5, 0x9D33D8},
                    {0x8A4646, 0xCD8475, 0xE7D6AB, 0x6F956D, 0xADEECA, 0x759EB2, 0x495098, 0x6D46BB, 0x9155C0},
                    {0x675757, 0xA59491, 0xDBD7CF, 0x868E86, 0xD6E3DB, 0x91999E, 0x535468, 0x605879, 0x786A86},
            };

            // Each bar whose bottom is below hp is drawn. The highest bar with hp within 10 of its
            // top becomes current and draws partly filled; the others draw full width. With hp
            // 2500, max 1000 and 3 bars, the current bar becomes 3.
            for (int i = 0; i < healthBars; i++) {
                int healthBarBottom = healthBarMaxHP * i;
                int healthBarTop = (healthBarMaxHP * (i + 1));

                if (hp > healthBarBottom) {
                    if (hp <= (healthBarTop + 10))
                        healthBarCurrent = (i + 1);

                    // The column is the bar index, so healthBars must not exceed the nine columns.
                    // The current bar uses row 2 under 10 percent, row 1 under 50 percent, and row
                    // 0 otherwise.
                    GLUtils.glColor4f(healthBarColors[(healthBarCurrent == (i + 1)) ? hpValue / maxHpValue < 0.10 ? 2 : hpValue / maxHpValue < 0.50 ? 1 : 0 : 0][i], 1);
                    RenderUtils.drawBasicTexture(width + 47, height + 21 - 20, 0.0, 144, (healthBarCurrent == (i + 1)) ? hpWidth : healthWidth, 12);
                    GL11.glColor4f(1, 1, 1, 1);
                }
            }

            if (isPlayer && lvl >= 4) {
                GLUtils.glColor3f(barColor);
                RenderUtils.drawBasicTexture(width + 46 + 45, height + 33 - 20, 0.0, 157, kiWidth, 12);
                GL11.glColor4f(1, 1, 1, 1);
            }

            // Rewrites the shared enemyName, so the "Challenger " prefix is stripped on the first
            // frame and stays stripped.
            if (enemyName.contains("Challenger "))
                enemyName = enemyName.split("Challenger ")[1];
            String text = enemyName, text2 = "";
            // NPCs always show HP; players only from skill 2, and their ki text from skill 5.
            if (lvl >= 2 || isNPC) {
                text += EnumChatFormatting.GREEN + " | HP: " + Methods.numSep(hp);
                if (isPlayer && lvl >= 5)
                    text2 += EnumChatFormatting.AQUA + " KI: " + Methods.numSep(ki);
            }

            float textScale = 0.8F;
            RenderUtils.drawScaledOpaqueText(mc, text, textScale, ApolloConfig.guiOpacity, width + 50, height - 1, true, 0);
            // The ki text starts where the scaled HP text ends.
            if (!text2.isEmpty())
                RenderUtils.drawScaledOpaqueText(mc, text2, textScale, ApolloConfig.guiOpacity, (width + 50) + (fr.func_78256_a(text) * textScale), height - 1, true, 0);

            if (lvl >= 3 || isNPC) {
                // "xN" shows only while the current bar is above the first.
                if (healthBarCurrent > 1)
                    mc.field_71456_v.func_73731_b(fr, "x" + healthBarCurrent, width + 223, height + 6, 0xFFFFFF | ((int) (ApolloConfig.guiOpacity * 255f) << 24));

                textScale = 0.55F;
                float percent;
                String percentString;

                // Uses total hp over maxHp, not the current bar, so it reads the same across bar
                // changes.
                percent = ((float) hp / maxHp);
                percentString = EnumChatFormatting.WHITE + "" + (BridgeUtils.round(100f, (percent) * 100)) + "%";
                RenderUtils.drawScaledOpaqueText(mc, percentString, textScale, ApolloConfig.guiOpacity, width + 218, height + 8, true, 2);

                if (isPlayer && lvl >= 5) {
                    percent = ((float) ki / maxKi);
                    percentString = EnumChatFormatting.WHITE + "" + (BridgeUtils.round(100f, (percent) * 100)) + "%";
                    RenderUtils.drawScaledOpaqueText(mc, percentString, textScale, ApolloConfig.guiOpacity, width + 224, height + 20, true, 2);
                }

            }
            GLUtils.glBlendAlphaPop();
            GL11.glPopMatrix();
        }
        //target display end
        if (isDataLoaded && (mc.field_71462_r == null && popUpText == null) && (!ApolloConfig.uiRenderWithDebug && mc.field_71474_y.field_74330_P)) {
            // Tutorial text is centred at three quarters of the screen height and drawn only while
            // in the hub.
            width = (scaledResolution.func_78326_a() / 2);
            height = (int) (scaledResolution.func_78328_b() * 0.75);
            String tutorialText = "";
            String tutorialSubText = "";
            if (ClientUtils.checkInHub()) {
                height = (int) (height * 1.45f);
                tutorialText = ("You're currently connected to the hub server. Use the Instance Selector to connect to a Server");
            }
            // tutorialSubText, when set, is appended in yellow after the main text.
            if (!tutorialText.isEmpty()) {
                if (!tutorialSubText.isEmpty())
                    tutorialText += " " + EnumChatFormatting.YELLOW + tutorialSubText;
                RenderUtils.drawScaledText(mc, EnumChatFormatting.GREEN + "Tutorial: " + EnumChatFormatting.GRAY + tutorialText, 0.7f, width, height, true, 1, 50);
            }
        }

        // Dev builds show the build number and player name 3 units from the right and 9 from the
        // bottom, scaled by displayScale.
        if (Main.devBuild) {
            String text = EnumChatFormatting.GRAY + "Combat Update " +
                    "Alpha" +
                    " Testing Build #" + Main.build + " | " + Main.mc.field_71439_g.func_70005_c_();
            RenderUtils.drawScaledText(mc, text, 0.75d * displayScale, scaledResolution.func_78326_a() - (3.0f * displayScale), scaledResolution.func_78328_b() - (9.0f * displayScale), true, 2);
        }

        // The loading screen and cinematic textures are drawn last in every frame that reaches
        // this point.
        tipsRendering = false;
        OnScreen.drawLoading(mc);
        CinematicUtils.showCinematicTextures(mc);
    }

    /**
     * Draws one panel row at posY + objective * 25: a tinted header strip, the saga overlay for
     * row 0, the title 2 units lower and, if given, a details line via drawDetails. Row 2 puts the
     * title at posY + 52 and the details at posY + 63.5.
     */
    static void drawObjective(String objectiveTitle, String objectiveDetails, int objective, int color, double posX, double posY, float opacity) {
        String texturePath = "dbapollo:textures/gui/guiRender/questLog.png";
        RenderUtils.bindTexture(texturePath);
        GLUtils.glColor4f(color, 0.5f * opacity);
        RenderUtils.drawOpaqueTexture(posX - 3.0D, posY + (objective * 25), 0.0D, 0.0D, 0.0D, 218.0D, 12.0D, 0, 0.5f * opacity);
        drawObjectiveOverlay(objective, posX, posY, opacity);
        RenderUtils.drawScaledOpaqueText(Main.mc, objectiveTitle, 1, opacity, posX + 3d, posY + 2d + (objective * 25), false, 0);
        if (objectiveDetails != null)
            drawDetails(objectiveDetails, objective, posX, posY, opacity);
    }

    /**
     * Only row 0 gets an overlay. The texture name swaps "questLog" for questLogZ (story sagas 1
     * to 6), questLogSuper (7 to 9) or questLogGT. Each saga is 33 texels further down: story saga
     * 8 gives v 33. The overlay is drawn 12 above the row.
     */
    static void drawObjectiveOverlay(int objective, double posX, double posY, float opacity) {
        if (objective != 0)
            return;
        boolean isSQ = sagaSelectSQ > 0, isSuper = sagaSelectSQ > 6, isGT = sagaSelectGT > 0;
        if (isSQ || isGT) {
            String texturePath = "dbapollo:textures/gui/guiRender/questLog.png";
            if (isSQ)
                texturePath = texturePath.replace("questLog", isSuper ? "questLogSuper" : "questLogZ");
            if (isGT)
                texturePath = texturePath.replace("questLog", "questLogGT");
            double v = (isGT ? (33 * (sagaSelectGT - 1)) : isSQ ? (33 * (sagaSelectSQ - (isSuper ? 7 : 1))) : 0),
                    v2 = (isGT ? (sagaSelectGT - 1) : isSQ ? 24 + (33 * (sagaSelectSQ - (isSuper ? 7 : 1))) : 12);
            RenderUtils.bindTexture(texturePath);
            GLUtils.glColor4f(0xFFFFFF, 0.5f * opacity);
            RenderUtils.drawOpaqueTexture(posX - 3.0D, posY + (objective * 25) - 12, 0.0D, 0.0D, v, 218.0D, 24.0D, 0, 0.5f * opacity);
        }
    }

    /**
     * The details strip sits 13.5 below the row top, with the text 1 lower and 7 in from posX, so
     * details line up under their title row.
     */
    static void drawDetails(String objectiveDetails, int objective, double posX, double posY, float opacity) {
        RenderUtils.bindTexture("dbapollo:textures/gui/guiRender/questLog.png");
        GLUtils.glColor4f(0xFFFFFF, 0.55f * opacity);
        RenderUtils.drawOpaqueTexture(posX - 1, posY + 13.5 + (objective * 25), 0.0D, 0.0D, 12.0D, 216.0D, 9.0D, 0, 0.55f * opacity);
        RenderUtils.drawScaledOpaqueText(Main.mc, objectiveDetails, 1, opacity, posX + 7d, posY + 14.5 + (objective * 25), false, 0);
    }

    /**
     * Resets area, quest giver, challenger, party and character state. It leaves aLogRepeats, the
     * pop-up texts, the enemy target fields and the daily missions unchanged.
     */
    public static void clearOnScreen() {
        alogProg = 0;
        aLogMessages.clear();
        aLogTime.clear();
        areaTime = 0;
        areaMessages.clear();
        areaCount = 0;
        areaProg = 0;
        areaAnimation = 0;
        questName = null;
        questText = null;
        questGiverRender = false;
        questGiverType = null;
        questGiverTypeNum = -1;
        questGiverLocation = null;
        questGiverComplete = null;
        chalActive = false;
        chalName = null;
        specialText = null;
        chalStatus = null;
        // A fresh array of "~" marks all three party slots empty, so no party frames draw.
        memberData = new String[]{"~", "~", "~"};
        GuiRender.unlockType = null;
        GuiRender.characterSlot = -1;
        GuiRender.serverName = "N/A";
    }

}
