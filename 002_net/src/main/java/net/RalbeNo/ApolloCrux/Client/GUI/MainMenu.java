/*
 * Runs the title screen as a chain of timed phases: a loading image that fades out, a logo that
 * fades in, and a pulsing splash page that waits for a key or click. After that it shows the menu
 * buttons, news, change logs and build text over a background chosen by the hour of day. The phase
 * flags and their start times are static, so they outlast each instance and each time the screen
 * is set again. Setup picks the splash text, queues one-off warning prompts and adds buttons once
 * the splash is gone, while the per-frame draw method moves the phases forward. The key and mouse
 * handlers end the splash, and the yes/no callback records each answered prompt and sets this menu
 * again, which reruns setup.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetLanguage;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SettingsMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SocialLinks;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.FileWalker;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.LaunchInfo;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Translate;
import net.RalbeNo.ApolloCrux.Client.Utils.UrlWalker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiConfirmOpenLink;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class MainMenu extends GuiScreen implements GuiYesNoCallback {

    /**
     * Both start true, so the first menu plays the loading phase and then the logo phase. The draw
     * method clears them in that order when each timer runs out; Escape or cancelScreens clears
     * them early.
     */
    public static boolean loadingScreen = true;
    public static boolean logoScreen = true;

    /**
     * Stays true until a key press or a click. While it is set, setup adds no buttons and the draw
     * method shows the splash page instead of the menu.
     */
    public static boolean splashScreen = true;

    /**
     * True while a cross-fade to the next time-of-day background is running. It stops the fade
     * from restarting on every frame of the ten-second trigger window.
     */
    public static boolean backgroundChanging = false;

    /**
     * Set true on every frame that is drawn and set false only when the screen closes.
     */
    public static boolean isOpen = false;

    /**
     * These three flags are set only by the yes/no callback. The prompts they guard therefore keep
     * being queued on every setup until the player answers them.
     */
    public static boolean integratedGraphicsShown = false;

    public static boolean neodymiumShown = false;

    public static boolean javaShown = false;

    /**
     * Start times are System.currentTimeMillis stamps and durations are in milliseconds. The
     * loading phase lasts 3000 ms: it stays fully opaque for the first 1500 ms and fades over the
     * rest.
     */
    static long loadingTimeStart = 0L;
    static long loadingTimeDuration = 3000L;

    static long logoTimeStart = 0L;
    static long logoTimeDuration = 1000L;

    static long splashTimeStart = 0L;
    static long splashTimeDuration = 1250L;

    static long backgroundTimeStart = 0L;
    /**
     * A fade takes 10000 ms. It is triggered in the last ten seconds of an hour, so it finishes at
     * about the moment the hour changes and the base image switches.
     */
    static long backgroundTimeDuration = 10000L;

    /**
     * Holds the suffix of the background being faded in; it is empty whenever no fade is running.
     */
    static String backgroundChangeTexture = "";

    /**
     * Flips every splashTimeDuration, so the splash glow fades in for 1250 ms and then fades out
     * for 1250 ms.
     */
    static boolean splashSwitchDirection = false;
    /**
     * Copies of the mouse position from the last drawn frame; they are read only by the debug
     * print in the key handler.
     */
    static int mouseX;
    static int mouseY;

    /**
     * The X and Y values come from OnScreen, and each Up value is the reciprocal of its partner. A
     * scale of 2.0 gives an Up of 0.5, which turns scaled GL units back into screen units.
     */
    static float displayScaleX = 1.0F;
    static float displayScaleXUp = 1.0F;
    static float displayScaleY = 1.0F;
    static float displayScaleYUp = 1.0F;
    static int currentButton = 0;

    private String splashText;
    private String splashText2;
    /**
     * The x position of the scrolling news line. It moves forward one unit per tick and resets to
     * the left of the screen once it runs off the right edge.
     */
    private float newsScroll;
    int clicks;
    int clickTextStart;
    int clickToTrigger1 = 15;
    /**
     * When not null, this replaces the news label. The draw method sets it back to null once
     * newsScroll is more than 150 past clickTextStart or drops below 100.
     */
    String clickText = null;
    /**
     * Moves one step per frame between 0 and 10 and reverses at each end while the menu is shown.
     */
    public static int hoverAnim = 0;
    boolean hoverDir = true;
    /**
     * Controls the run-count splash text, the extra button with ID 77 and the four spinning corner
     * images; all three also need Main.runCount above zero.
     */
    static boolean sillyEnable = true;

    /**
     * The spin angle in degrees wraps to 0 once it passes 360. The two offsets move by 1 per frame
     * and reverse when they leave 0..100, so they swing between -1 and 101.
     */
    int sillySpin = 0;
    int sillyMoveX = 0;
    int sillyMoveY = 0;
    boolean sillyMoveXDirection = false;
    boolean sillyMoveYDirection = false;

    /**
     * Every texture this screen binds is found relative to this prefix.
     */
    static String texturePath = "dbapollo:textures/gui/menus/mainMenu/";

    public MainMenu() {
    }

    public boolean func_73868_f() {
        return false;
    }

    /**
     * Runs again each time this screen is set, including after every prompt and sub-screen, so the
     * scales, the splash text and the button list are rebuilt each time.
     */
    public void func_73866_w_() {
        this.newsScroll = 0.0F;
        displayScaleX = OnScreen.getScreenScaleWidth();
        // Math.pow(x, -1) is 1/x: a width scale of 1.5 gives about 0.667.
        displayScaleXUp = (float)Math.pow((double)displayScaleX, -1.0D);
        displayScaleY = OnScreen.getScreenScaleHeight();
        displayScaleYUp = (float)Math.pow((double)displayScaleY, -1.0D);
        OnScreen.getScreenSize(this.field_146294_l, this.field_146295_m, 1);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added to make 12 mean December.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Fixed calendar days are checked in order and no month/day pair repeats, so at most one
        // branch matches. Each anniversary count is the current year minus a fixed base year, so
        // five years after the base year prints 5.
        if (month == 12 && day == 25) {
            this.splashText = "Merry Christmas!";
        } else if (month == 12 && day == 24) {
            this.splashText = "Happy Christmas Eve!";
        } else if (month == 10 && day == 31) {
            this.splashText = "Happy Halloween!";
        } else if (month == 1 && day == 1) {
            this.splashText = "Happy New Years Day! Today marks " + (year - 2018) + " Years since Apollo Started!";
        } else if (month == 12 && day == 31) {
            this.splashText = "Happy New Years Eve!";
        } else if (month == 7 && day == 1) {
            this.splashText = (year - 2020) + " Years since the Remaster Release!";
        } else if (month == 9 && day == 13) {
            this.splashText = (year - 2020) + " Years since release of Movie Pack #1!";
        } else if (month == 9 && day == 29) {
            this.splashText = (year - 2020) + " Years since the Battle of Gods (1.1 Update) Release!";
        } else if (month == 11 && day == 19) {
            this.splashText = (year - 2020) + " Years since release of Movie Pack #2!";
        } else if (month == 3 && day == 8){
            this.splashText = (year - 2021) + " Years since the Revival of Frieza (1.2 Update) Release!";
        } else if (month == 7 && day == 14){
            this.splashText = (year - 2021) + " Years since the Universe 6 vs. 7 (1.2.3 Update) Release!";
        } else if (month == 7 && day == 11){
            this.splashText = (year - 2022) + " Years since the GT (1.2.5 Update) Release!";
        } else if (month == 10 && day == 22){
            this.splashText = (year - 2024) + " Years since the Movie Pack #3 (1.2.7 Update) Release!";
        }

        // Applies only when no calendar day matched. Methods.getDateFormatted must return
        // MM/dd/yyyy text, or LocalDate.parse throws DateTimeParseException. The average is runs
        // divided by days, so 300 runs over 100 days gives 3.0.
        if(sillyEnable && this.splashText == null && Main.runCount > 0) {
            LocalDate startDate = LocalDate.parse("01/15/2025", DateTimeFormatter.ofPattern("MM/dd/yyyy"));
            String dateFormatted = Methods.getDateFormatted();
            LocalDate currentDate = LocalDate.parse(dateFormatted, DateTimeFormatter.ofPattern("MM/dd/yyyy"));
            int daysSince = (int) ChronoUnit.DAYS.between(startDate, currentDate);
            float averageRuns = (float) Main.runCount / (float) daysSince;
            this.splashText = "robin is currently on modpack run #" + Methods.numSep(Main.runCount) + " | Since 01/15/2025 (" + daysSince + " days ago)";
            this.splashText2 = "Average Daily Runs: " + BridgeUtils.round(100.0F, averageRuns);
        }

        // Queued only when it has not been answered, LaunchInfo.hasCoreTweaks is false and the
        // graphics card name contains both substrings checked here. The null check on the name has
        // to come first so that contains is never called on null.
        if(!MainMenu.integratedGraphicsShown && !LaunchInfo.hasCoreTweaks && LaunchInfo.graphicsCard != null && LaunchInfo.graphicsCard.contains("Intel") && LaunchInfo.graphicsCard.contains("UHD Graphics")) {
            GuiYesNo confirmScreen = new GuiYesNo(this, EnumChatFormatting.YELLOW + Translate.get("MainMenu.Intel"), EnumChatFormatting.GRAY + Translate.get("MainMenu.Intel2"), EnumChatFormatting.YELLOW + Translate.get("MainMenu.Intel_Yes"), EnumChatFormatting.RED + Translate.get("MainMenu.Intel_No"), 2);
            Main.mc.func_147108_a(confirmScreen);
            confirmScreen.func_146350_a(20);
        }
        // This prompt is shown until its callback sets javaShown.
        if (!javaShown && !Main.mc.func_147111_S()) {
            GuiYesNo confirmScreen = new GuiYesNo(this, EnumChatFormatting.YELLOW + Translate.get("MainMenu.Java"), EnumChatFormatting.GRAY + Translate.get("MainMenu.Java2"), EnumChatFormatting.YELLOW + Translate.get("MainMenu.Java_Yes"), EnumChatFormatting.YELLOW + Translate.get("MainMenu.Java_No"), 3);
            Main.mc.func_147108_a(confirmScreen);
            confirmScreen.func_146350_a(20);
        }
        // Both answers only mark this prompt as shown; it has no link or other action.
        if(!neodymiumShown && LaunchInfo.hasNeodymium) {
            GuiYesNo confirmScreen = new GuiYesNo(this, EnumChatFormatting.YELLOW + Translate.get("MainMenu.Neodymium"), EnumChatFormatting.RED + Translate.get("MainMenu.Neodymium2"), EnumChatFormatting.YELLOW + Translate.get("MainMenu.Neodymium_Yes"), EnumChatFormatting.RED + Translate.get("MainMenu.Neodymium_No"), 4);
            Main.mc.func_147108_a(confirmScreen);
            confirmScreen.func_146350_a(20);
        }


        // loadingScreen is cleared once the loading phase ends, so later setups do not restart the
        // loading timer.
        if(loadingScreen) {
            loadingTimeStart = System.currentTimeMillis();
        }
        // While the splash is up there are no buttons. Dismissing the splash sets this screen
        // again, and that second setup adds them.
        if(!splashScreen) {
            this.addButtons();
        }



    }

    /**
     * Builds six buttons with IDs 0 to 5, stacked from a centre point. Button n reads its texture
     * row at v = n * 32 in menuButtons.png.
     */
    private void addButtons() {
        float mcScaleFactor = OnScreen.getMCScaleFactor(this.field_146297_k);
        float scale = 1.25F * OnScreen.getMCScaleOffset(mcScaleFactor);
        float scaleUp = (float) Math.pow(scale, -1);
        float scaleUpNormal = (float) Math.pow(1.25F, -1);
        // For example, with a 1920-pixel window, mcScaleFactor 2, scale 1.25 and display scale 1:
        // posX = 1920 * 0.25 * 0.8 = 384. Subtracting halfWidth 49.6 gives a left edge of 334.4,
        // and each following button sits 18.4 lower.
        double posX = this.field_146297_k.field_71443_c * (0.5F / mcScaleFactor) * scaleUp * displayScaleXUp;
        double halfWidth = 62.0F * scaleUp;
        double posY = this.field_146297_k.field_71440_d * (0.475F / mcScaleFactor) * scaleUp * displayScaleYUp;
        int width = 104;
        int height = 16;
        for(int button = 0; button < 6; ++button) {
            double buttonGap = (double) button * (double)(23.0F * scaleUpNormal);
            this.field_146292_n.add(new CustomButton(button, posX - halfWidth, posY + buttonGap, 0, 0 + button * (height * 2), width, height, texturePath + "menuButtons.png", scale));
        }

        //tests
        if(Translate.testing) {
            // ID -1 opens SetLanguage. The button is placed one button width to the right of the
            // first one and appears only when Translate.testing is set.
            this.field_146292_n.add(new CustomButton(-1, posX + width, posY, 0, 0, width, height, texturePath + "menuButtons.png", scale));
        }

        if (sillyEnable && Main.runCount > 0) {
            // Positions are fractions of the window size, 1.42 and 1.525, divided by the GUI
            // scale. The 128 by 128 image is drawn at 0.3 of the button scale.
            posX = this.field_146297_k.field_71443_c * 1.42F / mcScaleFactor * scaleUp * displayScaleXUp;
            posY = this.field_146297_k.field_71440_d * 1.525F / mcScaleFactor * scaleUp * displayScaleYUp;
            this.field_146292_n.add(new CustomButton(77, posX - width, posY, 0, 0, 128, 128, texturePath + "/b/robin.png", scale * 0.3F));
        }
    }

    protected void func_146284_a(GuiButton button) {
        // Buttons do nothing until all three intro phases are over.
        if (!loadingScreen && !logoScreen && !splashScreen) {
            if (button.field_146127_k == -1) {
                Main.mc.func_147108_a(new SetLanguage(this));
            }

            // IDs 0 and 77 both connect straight to a server; ID 77 picks its own host when
            // Main.runCount is positive, and devBuild switches both the host and the port. The
            // intro music plays after the connect attempt whether or not it throws.
            if (button.field_146127_k == 0 || button.field_146127_k == 77) {
                try {
                    String host;
                    int port = 25565;
                    if(button.field_146127_k == 77 && Main.runCount > 0) {
                        host = "0.0.0.0";
                    } else if(Main.devBuild){
                        host = "203.0.113.10";
                        port = 25572;
                    } else {
                        host = "play.server.example";
                        port = 25565;
                    }
                    ServerData serverData = new ServerData("Command Line", host + ":" + port);
                    if (serverData != null) {
                        // The FML server list is set up before connectToServer is called with this
                        // menu as the parent screen.
                        FMLClientHandler.instance().setupServerList();
                        FMLClientHandler.instance().connectToServer(this, serverData);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace(System.out);
                }

                SoundUtils.playSound("dbapollo:music.intro", false);
            }

            // ID 1 opens the multiplayer list with this menu as the parent; IDs 2 to 4 open the
            // mod list, SocialLinks and SettingsMenu.
            if(button.field_146127_k == 1) {
                Main.mc.func_147108_a(new GuiMultiplayer(this));
                SoundUtils.playSound("dbapollo:music.intro");
            }

            if(button.field_146127_k == 2) {
                Main.mc.func_147108_a(new ModList());
            }

            if(button.field_146127_k == 3) {
                Main.mc.func_147108_a(new SocialLinks(this));
            }

            if(button.field_146127_k == 4) {
                Main.mc.func_147108_a(new SettingsMenu(this, Main.mc.field_71474_y));
            }

            if(button.field_146127_k == 5) {
                // The quit prompt uses callback ID 1. Only a confirmed answer exits; any other
                // answer sets this menu again.
                GuiYesNo confirmScreen = new GuiYesNo(this, "", Translate.get("MainMenu.Quit"), EnumChatFormatting.RED + Translate.get("MainMenu.Quit_Yes"), EnumChatFormatting.YELLOW + Translate.get("MainMenu.Quit_No"), 1);
                Main.mc.func_147108_a(confirmScreen);
                confirmScreen.func_146350_a(20);

            }

        }
    }

    public void func_73876_c() {
        // newsScroll counts up one per tick until it reaches the screen width in scaled units.
        // Then the next news item is rolled and the text restarts at minus its own width, fully
        // off the left edge. With a width of 480 and text 200 wide, it runs from -200 to 480.
        boolean onScreen = (double) this.newsScroll < (double)this.field_146294_l * (double)displayScaleXUp;
        if(!onScreen) {
            UrlWalker.rollNews(false);
        }
        // The width is measured after rollNews, so the restart offset fits the new item's text
        // rather than the old one.
        String newsTextClick = UrlWalker.newsText + EnumChatFormatting.GREEN + " (Click)";
        this.newsScroll = onScreen ? newsScroll + 1 : -(this.field_146289_q.func_78256_a(newsTextClick)) * displayScaleX;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        boolean debug = false;

        // The mouse position is saved for the key handler's debug print.
        isOpen = true;
        MainMenu.mouseX = mouseX;
        MainMenu.mouseY = mouseY;
        // Blending uses source alpha, so every later draw that sets an alpha through
        // GLUtils.glColor4f comes out translucent.
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        boolean debugBackground = false;
        boolean testingBackground = false;

        if(testingBackground) {
            backgroundTimeDuration = 5000;
        }

        // The time is formatted as HH:mm:ss and split on ":", giving hour 0 to 23, minute and
        // second.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        String time = dateFormat.format(new Date());

        int hour = Integer.parseInt(time.split(":")[0]);
        int minute = Integer.parseInt(time.split(":")[1]);
        int second = Integer.parseInt(time.split(":")[2]);
        // Hours 4 to 9 give morning, 10 to 15 afternoon and 16 to 20 evening; 21 to 3 fall through
        // to night. In testing mode each minute is cut into four 15-second slices instead.
        String timeBackground = testingBackground ? (second >= 0 && second < 15 ? "_morning" : second >= 15 && second < 30 ? "_afternoon" : second >= 30 && second < 45 ? "_evening" : second >= 45 && second <= 59 ? "_night" : "") : (hour >= 4 && hour <= 9 ? "_morning" : hour >= 10 && hour <= 15 ? "_afternoon" : hour >= 16 && hour <= 20 ? "_evening" : (hour < 21 && hour > 3) ? "" : "_night");
        // The trigger window is the last ten seconds of hours 9, 15, 20 and 3, the final hour of
        // each period. At 15:59:50, for example, the afternoon image starts fading to evening.
        boolean startNextBackground = testingBackground ? (second >= 10 && second < 15 || second >= 25 && second < 30 ||  second >= 40 && second < 45 || second >= 55 && second <= 59) : (minute == 59 && second >= 50 && (hour == 9 || hour == 15 || hour == 20 || hour == 3));
        // The suffixes follow a cycle, so the night suffix leads back to morning.
        String nextBackground = timeBackground.equals("_morning") ? "_afternoon" : timeBackground.equals("_afternoon") ? "_evening" : timeBackground.equals("_evening") ? "_night" : timeBackground.equals("_night") ? "_morning" : "";
        if(debugBackground) {
            System.out.println("time: " + time + " | background: " + timeBackground + " > " + nextBackground);
        }
        // The current background is drawn fully opaque first, and a running fade is then drawn
        // over it.
        RenderUtils.bindTexture(texturePath + "background" + timeBackground + ".jpg");
        RenderUtils.drawCompleteImage(0.0D, 0.0D, this.field_146294_l, this.field_146295_m);

        if(startNextBackground && !backgroundChanging) {
            backgroundChanging = true;
            backgroundTimeStart = System.currentTimeMillis();
            backgroundChangeTexture = nextBackground;
            if(debugBackground) {
                System.out.println("backgroundChanging: at " + backgroundTimeStart);
            }
        }

        // Opacity is elapsed time divided by duration: 4000 ms of 10000 gives 0.4. The fade ends
        // after the duration, or as soon as the hour rolls over and the base image already matches
        // the fading one.
        if(backgroundChanging) {
            long timeSince = BridgeUtils.getTimeSince(backgroundTimeStart);
            if(timeSince <= backgroundTimeDuration && !backgroundChangeTexture.equals(timeBackground)) {
                float curTime = (float)timeSince / 1000;
                float totalTime = (float)backgroundTimeDuration / 1000;
                float opacity = curTime / totalTime;
                if(debugBackground) {
                    System.out.println("backgroundChanging: " + opacity);
                }
                // 16777215 is 0xFFFFFF, white, so only the alpha changes the image. Setting alpha
                // back to 1.0 afterwards stops later draws from staying translucent.
                GLUtils.glColor4f(16777215, opacity);
                RenderUtils.bindTexture(texturePath + "background" + nextBackground + ".jpg");
                RenderUtils.drawCompleteImage(0.0D, 0.0D, this.field_146294_l, this.field_146295_m);
                GLUtils.glColor4f(16777215, 1.0F);
            } else {
                backgroundChanging = false;
                backgroundChangeTexture = "";
            }
        }
        if(loadingScreen) {
            long timeSince = BridgeUtils.getTimeSince(loadingTimeStart);
            float curTime = (float)timeSince / 1000;
            float totalTime = (float)loadingTimeDuration / 1000;
            float startTime = totalTime / 2;
            // For a 3 s phase, opacity stays at 1 until 1.5 s and then falls as (3 - t) / 1.5. At
            // t = 2.25 it is 0.5, and at 3.0 it is 0.
            float opacity = curTime >= startTime ? (totalTime - curTime) / startTime : 1;

            if(debug) {
                System.out.println("loadingScreen | curTime: " + curTime + " | totalTime: " + totalTime + " | opacity: " + opacity);
            }

            GLUtils.glColor4f(16777215, opacity);
            RenderUtils.bindTexture(texturePath + "loadingScreen/background.jpg");
            RenderUtils.drawCompleteImage(0.0D, 0.0D, this.field_146294_l, this.field_146295_m);
            RenderUtils.bindTexture(texturePath + "loadingScreen/apolloNetwork.png");
            RenderUtils.drawCompleteImage((double)OnScreen.offsetWidth, (double)OnScreen.offsetHeight, (double)OnScreen.realWidth, (double)OnScreen.realHeight);
            // When loading ends, the logo timer is stamped on this same frame so that the logo
            // fade starts from zero.
            if(timeSince > loadingTimeDuration) {
                loadingScreen = false;
                logoTimeStart = System.currentTimeMillis();
            }
        } else {
            if(logoScreen) {
                long timeSince = BridgeUtils.getTimeSince(logoTimeStart);
                float curTime = (float)timeSince / 1000;
                float totalTime = (float)logoTimeDuration / 1000;
                // Logo opacity rises linearly from 0 to 1 over 1000 ms. The colour set here is the
                // one the logo is drawn with below.
                float opacity = curTime / totalTime;

                if(debug) {
                    System.out.println("logoScreen | curTime: " + curTime + " | totalTime: " + totalTime + " | opacity: " + opacity);
                }

                GLUtils.glColor4f(16777215, opacity);
                if(timeSince > logoTimeDuration) {
                    logoScreen = false;
                    splashTimeStart = System.currentTimeMillis();
                }
            }
            GL11.glPushMatrix();
            // Once the splash is gone, the logo moves up by 60 scaled units to make room for the
            // buttons. The push and pop keep that shift to the logo alone.
            if(!splashScreen) {
                GL11.glTranslatef(0,-60 * displayScaleY,0);
            }
            RenderUtils.bindTexture(texturePath + "logo.png");
            RenderUtils.drawCompleteImage((double)OnScreen.offsetWidth, (double)OnScreen.offsetHeight, (double)OnScreen.realWidth, (double)OnScreen.realHeight);
            GL11.glPopMatrix();
            if(sillyEnable && !splashScreen && Main.runCount > 0) {
                // The angle grows by 6 or 2 per frame depending on the X direction. The images at
                // the two corners on one diagonal spin the opposite way from the other pair.
                sillySpin += sillyMoveXDirection ? 6 : 2;
                if(sillySpin > 360) {
                    sillySpin = 0;
                }
                sillyMoveX += sillyMoveXDirection == false ? 1 : -1;
                if(sillyMoveX > 100 || sillyMoveX < 0) {
                    sillyMoveXDirection = !sillyMoveXDirection;
                }
                sillyMoveY += sillyMoveYDirection == false ? 1 : -1;
                if(sillyMoveY > 100 || sillyMoveY < 0) {
                    sillyMoveYDirection = !sillyMoveYDirection;
                }
                int texSize = 256;
                double sillyCorner1 = 0.1D;
                double sillyCorner2 = 0.6D;
                RenderUtils.bindTexture(texturePath + "/b/finn.png");
                // Anchors are 10% and 60% of the screen size plus the shared bouncing offsets, so
                // all four images move together.
                RenderUtils.drawTexturedModalRect((double)this.field_146294_l * sillyCorner1 + (double)sillyMoveX, (double)this.field_146295_m * sillyCorner1 + (double)sillyMoveY, 0, 0, 0, texSize, texSize, 0, 0.8, 1, 0, 0, sillySpin);
                RenderUtils.bindTexture(texturePath + "/b/gort.png");
                RenderUtils.drawTexturedModalRect((double)this.field_146294_l * sillyCorner2 + (double)sillyMoveX, (double)this.field_146295_m * sillyCorner2 + (double)sillyMoveY, 0, 0, 0, texSize, texSize, 0, 0.8, 1, 0, 0, sillySpin);
                RenderUtils.bindTexture(texturePath + "/b/mochi.png");
                RenderUtils.drawTexturedModalRect((double)this.field_146294_l * sillyCorner1 + (double)sillyMoveX, (double)this.field_146295_m * sillyCorner2 + (double)sillyMoveY, 0, 0, 0, texSize, texSize, 0, 0.8, 1, 0, 0, -sillySpin);
                RenderUtils.bindTexture(texturePath + "/b/sasha.png");
                RenderUtils.drawTexturedModalRect((double)this.field_146294_l * sillyCorner2 + (double)sillyMoveX, (double)this.field_146295_m * sillyCorner1 + (double)sillyMoveY, 0, 0, 0, texSize, texSize, 0, 0.8, 1, 0, 0, -sillySpin);
            }
            if(!logoScreen && splashScreen) {
                //wide screen fix
                int width = OnScreen.getWideScreenWidth(this.field_146294_l, this.field_146295_m);
                // Centres the splash text image in a strip of the width OnScreen allows. A screen
                // 854 wide with a width of 640 gives an offset of 107.
                int offset = (this.field_146294_l - width) / 2;
                long timeSince = BridgeUtils.getTimeSince(splashTimeStart);
                float curTime = (float)timeSince / 1000;
                float totalTime = (float)splashTimeDuration / 1000;
                // Rising, opacity is t / 1.25; after the flip it is (1.25 - t) / 1.25. The timer
                // restarts at each flip, so the glow pulses every 2.5 s.
                float opacity = (splashSwitchDirection ? totalTime - curTime : curTime) / totalTime;

                if(debug) {
                    System.out.println("splashScreen | curTime: " + curTime + " | totalTime: " + totalTime + " | opacity: " + opacity + " | splashSwitchDirection: " + splashSwitchDirection);
                }

                GLUtils.glColor4f(16777215, opacity);
                if(timeSince > splashTimeDuration) {
                    splashTimeStart = System.currentTimeMillis();
                    splashSwitchDirection = !splashSwitchDirection;
                }
                RenderUtils.bindTexture(texturePath + "loadingScreen/splashLight.png");
                RenderUtils.drawCompleteImage(0.0D, 0.0D, this.field_146294_l, this.field_146295_m);
                GLUtils.glColor4f(16777215, 1.0F);
                RenderUtils.bindTexture(texturePath + "loadingScreen/splashText.png");
                RenderUtils.drawCompleteImage((double)offset, 0.0D, (double)width, this.field_146295_m);
            }
        }
        // Turns blending off, turns 2D textures back on and pops the outer matrix before the menu
        // elements are drawn.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glPopMatrix();
        // Only loadingScreen and splashScreen are checked here, so the menu draws whenever both
        // are false.
        if(!loadingScreen && !splashScreen) {
            if (this.hoverDir) {
                ++this.hoverAnim;
                // When the count passes 10 it is clamped back to 10 and reversed; the same happens
                // below 0 in the other direction.
                if (this.hoverAnim > 10) {
                    this.hoverDir = !this.hoverDir;
                    this.hoverAnim = 10;
                }
            } else {
                --this.hoverAnim;
                if (this.hoverAnim < 0) {
                    this.hoverDir = !this.hoverDir;
                    this.hoverAnim = 0;
                }
            }
            if(this.clickText != null && (this.clickTextStart + 150 < this.newsScroll || this.newsScroll < 100.0F)) {
                this.clickText = null;
            }

            GL11.glPushMatrix();
            // The splash text is anchored left of centre at 40% of the height and tilted 10
            // degrees.
            GL11.glTranslatef((float) (this.field_146294_l / 2) - 115.0F * displayScaleX, (float) this.field_146295_m / 2.5F, 0.0F);
            GL11.glRotatef(10.0F, 0.0F, 0.0F, 1.0F);
            // The absolute sine repeats every 500 ms, so the scale swings between 1.7 and 1.8
            // twice a second. It is then scaled so that the text width plus 32 fills about 100
            // units: width 68 keeps 1.8, width 168 gives 0.9.
            float splashScale = 1.8F - MathHelper.func_76135_e(MathHelper.func_76126_a((float) (Minecraft.func_71386_F() % 1000L) / 1000.0F * (float) Math.PI * 2.0F) * 0.1F);
            splashScale = splashScale * 100.0F / (float) (this.field_146289_q.func_78256_a(splashText) + 32);
            GL11.glScalef(splashScale * displayScaleX, splashScale * displayScaleY, 1.0F);
            // The colour -256 is ARGB 0xFFFFFF00, opaque yellow. The second line sits 11 units
            // below the first at the same scale.
            this.func_73732_a(this.field_146289_q, this.splashText, 0, -8, -256);
            this.func_73732_a(this.field_146289_q, this.splashText2, 0, 3, -256);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            // From here the matrix is scaled by the display scale, so the positions below divide
            // screen sizes by the Up factors.
            GL11.glScalef(displayScaleX,displayScaleY,1.0F);
            String devStage = "Alpha";
            double width = (this.field_146294_l * 0.225D) * (double)displayScaleXUp * (double)displayScaleXUp;
            double height = (OnScreen.realHeight * 0.225D) * displayScaleYUp;
            float opacity = 1F;
            // An orange bar at 0.7 alpha, three font lines tall, sits behind the two black lines
            // of build text.
            RenderUtils.drawRectangleDouble((this.field_146294_l * 0.5D) * (double)displayScaleXUp - width / 2, height, width, this.field_146289_q.field_78288_b * 3.0D, 0xFF6A00, 0.7F * opacity);
            GLUtils.glColor4f(16777215, opacity);
            String text = EnumChatFormatting.BLACK + "You're currently on " + devStage + " Build #" + Main.build;
            RenderUtils.drawScaledText(Main.mc, text, 1.25, (this.field_146294_l * displayScaleXUp) * 0.5F,  height + this.field_146289_q.field_78288_b - 5, false, 1);
            text = EnumChatFormatting.BLACK + "Expect Gameplay Breaking Bugs";
            RenderUtils.drawScaledText(Main.mc, text, 0.9, (this.field_146294_l * displayScaleXUp) * 0.5F,  height + this.field_146289_q.field_78288_b + 7, false, 1);
            // News is drawn when both its text and its URL are known, or while clickText is set.
            if((UrlWalker.newsText != null && UrlWalker.newsUrl != null) || this.clickText != null) {
                GLUtils.glColor4f(16777215, 1.0F);
                String text1 = UrlWalker.newsText + EnumChatFormatting.GREEN + " (Click)";
                if(UrlWalker.newsImage != null) {
                    double size = 256;
                    double scale = 0.6D;
                    // The 256-unit image at 0.6 becomes 153.6 wide and, at 16:9, 86.4 tall. It is
                    // placed against the right edge at 99% of the width and 32% of the height.
                    double sizeXScale = size * scale;
                    double sizeYScale = (size * 0.5625D) * scale;
                    double imageX = this.field_146294_l * 0.99D - sizeXScale * displayScaleX;
                    double imageY = this.field_146295_m * 0.32F;
                    // The click box is stored in screen units, before the Up factors are applied.
                    // Its height is 86.4 scaled plus 5 gap, 13 label and 2 border, which is what
                    // the mouse handler tests against.
                    this.clickX = imageX - 1;
                    this.clickY = imageY - 1;
                    this.clickXMax = sizeXScale * displayScaleX + 2;
                    this.clickYMax = sizeYScale * displayScaleY + 5 + 13 + 2;
                    imageX = imageX * (double)displayScaleXUp;
                    imageY = imageY * (double)displayScaleYUp;
                    RenderUtils.drawRectangleDouble(imageX - 1, imageY - 1, sizeXScale + 2, sizeYScale + 2, 0, 0.35D);
                    FileWalker.renderFile(UrlWalker.newsImage);
                    RenderUtils.drawScaledTexture(imageX, imageY, 0, 0, 0, size, size, 0, scale);
                    RenderUtils.drawRectangleDouble(imageX - 1, (imageY - 1) + sizeYScale + 5, sizeXScale + 2, 15, 0, 0.35D);
                    RenderUtils.drawScaledText(Main.mc, EnumChatFormatting.GRAY + (this.clickText != null ? this.clickText : text1), 0.75, imageX + sizeXScale / 2, imageY + sizeYScale + 6, false, 1, 43);
                } else {
                    // Without an image, the news becomes a full-width bar at 87% of the height.
                    // The whole bar is clickable, and the text is drawn at newsScroll.
                    double height1 = this.field_146295_m * 0.87F;
                    this.clickX = 0.0D;
                    this.clickY = height1;
                    this.clickXMax = this.field_146294_l * displayScaleX;
                    this.clickYMax = this.field_146289_q.field_78288_b * 1.7F * displayScaleY;
                    height1 = height1 * (double)displayScaleYUp;
                    RenderUtils.drawRectangleDouble(0, height1, this.field_146294_l * displayScaleXUp, this.field_146289_q.field_78288_b * 1.7D, 0, 0.5D);
                    RenderUtils.drawScaledText(Main.mc, EnumChatFormatting.GRAY + (this.clickText != null ? this.clickText : text1), 1, this.newsScroll, height1 + 5, false, 0);
                }
            }

            double guiX = this.field_146294_l * 0.01F * (double)displayScaleXUp;
            double guiY = this.field_146295_m * 0.32F * (double)displayScaleYUp;
            // The change log panel sits at 1% across and 32% down, and the UrlWalker text-box
            // sizes set its width and visible height.
            double width1 = 90D + UrlWalker.changeLogsTextBoxX;
            double height1 = UrlWalker.changeLogsTextBoxY;
            RenderUtils.drawRectangleDouble(guiX, guiY, width1 + 3, height1, 0, 0.35D);
            double scrollHeightLimit = height1 - 2.0D;
            // The thumb length is the visible height over the total height, times the track.
            // Visible 100 and total 400 give 100 / 400 * 98 = 24.5.
            double scrollHeight = height1 / UrlWalker.changeLogsTextBoxYReal * scrollHeightLimit;
            // The wheel handler keeps changeLogsScroll between 0 and changeLogsTextBoxY, so this
            // progress value runs from 0 to 1.
            double scrollProgress = UrlWalker.changeLogsScroll / UrlWalker.changeLogsTextBoxY;
            double scrollPosY = scrollProgress * (UrlWalker.changeLogsTextBoxY - scrollHeight - 2.5D);
            RenderUtils.drawRectangle(guiX + width1 + 0.5D, guiY + 1.25D + scrollPosY, 1.0D, scrollHeight, 16777215, 0.35D);
            // The same progress now scrolls the content through total - visible + 19 units. With
            // 400 and 100, full progress moves the entries up by 319.
            scrollPosY = scrollProgress * (UrlWalker.changeLogsTextBoxYReal - UrlWalker.changeLogsTextBoxY + 19);
            // scissor box around the change log panel, in window pixels
            int boxX = (int) (guiX * (3.7D * displayScaleX));
            int boxY = (int) (guiY * (6.35D * displayScaleY));
            int boxSizeX = (int) (width1 * (2.92D * displayScaleX));
            int boxSizeY = (int) (height1 * (2.92D * displayScaleY));
            GL11.glPushMatrix();
            // While the scissor test is on, drawing outside this rectangle is discarded and depth
            // writes are off; both are undone after the loop.
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            GL11.glDepthMask(false);
            GL11.glScissor(boxX - 6, boxY - boxSizeY, boxSizeX + 5, boxSizeY);
            double textBoxY = 0;
            // Each entry is a list of strings with its title first. changeLog.get(1) means every
            // entry must hold at least two strings, or an IndexOutOfBoundsException is thrown.
            for(int entry = 0; entry < UrlWalker.changeLogs.size(); entry++) {
                double posX = guiX;
                double posY = guiY + textBoxY - scrollPosY;
                ArrayList<String> changeLog = UrlWalker.changeLogs.get(entry);
                String title = changeLog.get(0);
                // Text after "| " in the title is read as an MM/dd/yyyy release date, and the
                // hover text gains the number of days since it. Any other format makes
                // LocalDate.parse throw.
                String date = title.contains("| ") ? title.split("\\| ")[1] : null;
                String hoverText = title;
                if(date != null) {
                    LocalDate startDate = LocalDate.parse(date, DateTimeFormatter.ofPattern("MM/dd/yyyy"));
                    String dateFormatted = Methods.getDateFormatted();
                    LocalDate currentDate = LocalDate.parse(dateFormatted, DateTimeFormatter.ofPattern("MM/dd/yyyy"));
                    int daysSince = (int) ChronoUnit.DAYS.between(startDate, currentDate);
                    hoverText += (date != null ? ("\nReleased " + Methods.numSep(daysSince) + " days " + "ago") : "");
                }
                String detail = changeLog.get(1);
                double textHeight = 9D;
                // A title with three details is 4 lines, giving 4 * 9 + 3 = 39. The next entry
                // starts 40 lower, and a divider is drawn under every entry except the last.
                double barHeight = (changeLog.size() * textHeight) + 3D;
                RenderUtils.drawRectangle(posX + 1, posY + 1, width1 - 2, barHeight - 2, 0, 0.35D);
                RenderUtils.drawDetails(this.field_146297_k.field_71466_p, "", hoverText, posX + 4, posY + 4, mouseX, mouseY, width1 - 2, barHeight - 2, displayScaleX);
                RenderUtils.drawScaledOpaqueText(Main.mc, title, 0.7, 0.85D, posX + 3, posY + 4, false, 0);
                for(int i = 1; i < changeLog.size(); i++) {
                    String detailText = "- " + changeLog.get(i);
                    RenderUtils.drawScaledOpaqueText(Main.mc, detailText, 0.7, 0.7D, posX + 3, posY + ((double)i * textHeight) + 3, false, 0);
                }
                if(entry < UrlWalker.changeLogs.size() - 1) {
                    RenderUtils.drawRectangle(posX + 4, posY + barHeight + 0.25D, width1 - 8, 0.5D, 16777215, 0.35D);
                }
                textBoxY += barHeight + 1D;
            }
            GL11.glDepthMask(true);
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glPopMatrix();

            // The brandings are reversed because the lines below are stacked upward from the
            // bottom edge.
            List<String> brandings = Lists.reverse(FMLCommonHandler.instance().getBrandings(true));
            List<String> info = new ArrayList<>();

            if (LaunchInfo.systemOS != null && LaunchInfo.javaRunTime != null) {
                String buildText = "Java Runtime: " + LaunchInfo.javaRunTime;
                // Takes the update number between "1.8.0_" and "-b": "1.8.0_201-b09" gives "201".
                // The isNumeric check guards parseInt, and any update under 300 replaces the line
                // with advice.
                if(LaunchInfo.javaRunTime.contains("1.8.0_")) {
                    String runTimeVer = LaunchInfo.javaRunTime.split("1.8.0_")[1];
                    if(runTimeVer.contains("-b")) {
                        runTimeVer = runTimeVer.split("-b")[0];

                    }
                    if(Methods.isNumeric(runTimeVer) && Integer.parseInt(runTimeVer) < 300) {
                        buildText = EnumChatFormatting.GOLD + "You're using Java 1.8 upd " + runTimeVer + EnumChatFormatting.GRAY + ", try adding \"-version:1.8+\" to your Java Arguments, usually found in \"Java Settings\"";
                    }
                }
                info.add(buildText);
            }

            info.addAll(brandings);
            int entry = 0;
            for(String text1 : info) {
                // Lines that contain any of the filtered substrings, or are null or empty, are
                // skipped. entry grows only for drawn lines, so no gaps are left. Line n sits 10 +
                // n * (font height + 2) above the bottom.
                boolean canShow = !text1.contains("mods loaded") && !text1.contains("FML") && !text1.contains("MCP") && !text1.contains("Optifine");
                if(canShow && !Strings.isNullOrEmpty(text1)) {
                    this.func_73731_b(this.field_146289_q, EnumChatFormatting.GRAY + text1, 2, (int) (this.field_146295_m * (double)displayScaleYUp) - (10 + entry * (this.field_146289_q.field_78288_b + 2)), 16777215);
                    entry++;
                }
            }

            info.clear();
            // The count picks the wording: 1 gives "Mod" and 3 gives "Mods". Each line is
            // right-aligned by its own text width and stacks upward from the bottom right.
            int rejectionSize = Main.modRejectionList.size();
            if(rejectionSize > 0) {
                info.add("Check your Mod List for information");
                info.add("You have " + rejectionSize + (rejectionSize > 1 ? " Mods" : " Mod") +  " that you may need to update!");
            } else {
                info.add("All Mods are up to date!");
            }
            for(int i = 0; i < info.size(); i++) {
                String text1 = info.get(i);
                this.func_73731_b(this.field_146289_q, (rejectionSize > 0 ? EnumChatFormatting.YELLOW : EnumChatFormatting.GRAY) + text1, (int)(this.field_146294_l * displayScaleXUp) - 2 - this.field_146289_q.func_78256_a(text1), (int) (this.field_146295_m * (double)displayScaleYUp) - (10 + i * (this.field_146289_q.field_78288_b + 1)), 16777215);
            }
            // Pops the display-scale matrix. The superclass then draws the buttons in unscaled
            // space, and the hover details are drawn last so they sit on top.
            GL11.glPopMatrix();
            super.func_73863_a(mouseX, mouseY, partialTicks);
            RenderUtils.renderDetails(mouseX, mouseY, this.field_146289_q);
        }
    }

    public void func_146282_l() {
        boolean debug = false;
        // Acts only on key-down events. Key 1 is Escape in LWJGL.
        if (Keyboard.getEventKeyState()) {
            int keyID = Keyboard.getEventKey();
            // Escape during any intro phase clears all three flags. Any other key while
            // splashScreen is still set clears only that flag, so loading and logo run on and the
            // splash page is then skipped.
            boolean skipLoading = keyID == 1 && (loadingScreen || logoScreen || splashScreen);
            if(splashScreen || skipLoading) {
                if(skipLoading) {
                    loadingScreen = false;
                    logoScreen = false;
                }
                splashScreen = false;
                // Setting this screen again reruns setup, which now adds the buttons.
                Main.mc.func_147108_a(this);
                SoundUtils.playSound("minecraft:random.click");
            } else {
                if(debug) {
                    System.out.println("mouse: " + mouseX + "_" + mouseY + " | button: " + currentButton + " | keyID: " + keyID);
                }
                // Outside the intro, Escape returns before func_73869_a, so it never reaches the
                // superclass key handling.
                if(keyID == 1) {
                    return;
                }
            }
            func_73869_a(Keyboard.getEventCharacter(), keyID);
        }
        Main.mc.func_152348_aa();
    }

    /**
     * The news click box is written by the draw method in screen units. It stays at zero until
     * news has been drawn once.
     */
    double clickX = 0;
    double clickY = 0;
    double clickXMax = 0;
    double clickYMax = 0;
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // A click after loading, even during the logo phase, dismisses the splash and sets this
        // screen again to add the buttons. Clicks during loading only reach the superclass.
        if(!loadingScreen && splashScreen) {
            splashScreen = false;
            Main.mc.func_147108_a(this);
            SoundUtils.playSound("minecraft:random.click");
        } else if(!splashScreen) {
            if (UrlWalker.newsText != null && UrlWalker.newsUrl != null) {
                // The bounds are inclusive on both ends. The link prompt uses ID 0, and its answer
                // comes back through func_73878_a.
                if (mouseX >= this.clickX && mouseX <= this.clickX + this.clickXMax && mouseY >= this.clickY && mouseY <= this.clickY + this.clickYMax) {
                    GuiConfirmOpenLink guiconfirmopenlink = new GuiConfirmOpenLink(this, UrlWalker.newsUrl, 0, true);
                    guiconfirmopenlink.func_146358_g();
                    Main.mc.func_147108_a(guiconfirmopenlink);
                }
            }
        }
    }

    /**
     * The click IDs match the ones given to the prompts: 0 is the news link, 1 quit, 2 graphics, 3
     * Java, 4 Neodymium. Every branch sets this menu again afterwards.
     */
    public void func_73878_a(boolean confirmed, int clickID) {
        if (clickID == 0) {
            if (confirmed) {
                UrlWalker.openUrl(UrlWalker.newsUrl);
            }
            // The next news item is rolled whether or not the link was opened.
            UrlWalker.rollNews(false);

            Main.mc.func_147108_a(this);
        }
        if(clickID == 1) {
            if(confirmed) {
                Main.mc.func_71400_g();
            }
            Main.mc.func_147108_a(this);
        }
        if(clickID == 2) {
            if(confirmed) {
                UrlWalker.openUrl("https://guide.example/intel-graphics");
            }
            MainMenu.integratedGraphicsShown = true;
            Main.mc.func_147108_a(this);
        }
        if(clickID == 3) {
            // Both answers open a download page; confirming only chooses which of the two URLs is
            // used.
            String url = "https://www.java.com/en/download/manual.jsp";
            if(confirmed) {
                url = "https://www.java.com/download/ie_manual.jsp";
            }
            UrlWalker.openUrl(url);
            MainMenu.javaShown = true;
            Main.mc.func_147108_a(this);
        }
        if(clickID == 4) {
            MainMenu.neodymiumShown = true;
            Main.mc.func_147108_a(this);
        }
    }

    public void func_146274_d() {
        super.func_146274_d();
        if (!splashScreen) {
            // The wheel delta is divided by -15 as an integer, so 120 up becomes -8 and moves the
            // log back toward the top. The result is clamped to 0..changeLogsTextBoxY and cut to a
            // whole number.
            double amount = (double) (Mouse.getEventDWheel() / -15);
            UrlWalker.changeLogsScroll = UrlWalker.changeLogsScroll + amount;
            UrlWalker.changeLogsScroll = Math.max(0, UrlWalker.changeLogsScroll);
            UrlWalker.changeLogsScroll = (int) Math.min(UrlWalker.changeLogsTextBoxY, UrlWalker.changeLogsScroll);
        }
    }


    public void func_146281_b() {
        // Clearing isOpen here pairs with the draw method setting it on every frame.
        isOpen = false;
    }

    public static void openMainMenu() {
        // When a world is loaded, it is left before the menu opens.
        if (Main.mc.field_71441_e != null) {
            Main.mc.field_71441_e.func_72882_A();
            Main.mc.func_71403_a(null);
        }
        // All intro flags are cleared first, so the new menu's setup adds the buttons at once and
        // draws no intro.
        cancelScreens();
        Main.mc.func_147108_a(new MainMenu());
    }

    /**
     * Clearing all three flags skips the loading, logo and splash phases, and the loading timer is
     * never started.
     */
    public static void cancelScreens() {
        loadingScreen = false;
        logoScreen = false;
        splashScreen = false;
    }
}
