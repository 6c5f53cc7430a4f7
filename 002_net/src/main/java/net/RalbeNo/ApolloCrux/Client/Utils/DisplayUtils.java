/*
 * Display helpers run from the client's ticking. They cover windowed resolution presets, a test
 * that steps through the presets once per second, restoring the window after full screen or
 * minimizing, lowering the frame limit while the window is hidden or unfocused and putting it back
 * later, arrow/WASD cursor nudging, and a timed effect that takes over the screen and bounces the
 * cursor. All state is static. displayTick handles full-screen changes and drives the resolution
 * test, while fpsLimit, handleCursorPosition and the bouncy methods are separate entry points.
 * bouncyFunction78_245 must start the effect before bouncyDraw78_245 draws anything, and
 * bouncyUpdate pushes its timer back.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.GUI.BouncyScreen;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class DisplayUtils {
    /**
     * Fifteen {width, height} presets, indexed by setDisplayResolution and displayTest.
     */
    public static int[][] displayResolutions = {
            {1024,768}, {1280,1024},
            {1280,720}, {1280,800},
            {1360,768}, {1366,768},
            {1440,900}, {1600,900},
            {1680,1050}, {1920,1080},
            {1920,1200}, {2560,1080},
            {2560,1440}, {3440,1440},
            {3840,2160}
    };

    /**
     * An index at or past the end is silently ignored, but a negative index throws
     * ArrayIndexOutOfBoundsException. LWJGLException is rethrown unchecked. Example: 9 gives 1920
     * x 1080.
     */
    public static void setDisplayResolution(int desiredResolution){

        try {
            if(desiredResolution < displayResolutions.length) {

                int width = displayResolutions[desiredResolution][0];
                int height = displayResolutions[desiredResolution][1];

                DisplayMode displayMode = new DisplayMode(width, height);
                Display.setDisplayMode(displayMode);

                ClientUtils.addALogMessage("setDisplayResolution: #" + desiredResolution + " = " + width + " x " + height);
            }
        } catch (LWJGLException ex) {
            throw new RuntimeException(ex);
        }

    }

    /**
     * Turns resizable off and back on without setting a mode, the same sequence displayTick uses
     * after leaving full screen.
     */
    public static void unSetDisplayResolution() {
        Display.setResizable(false);
        Display.setResizable(true);
        ClientUtils.addALogMessage("unSetDisplayResolution");
    }

    public static boolean displayTesting = false;
    static int displayTest = 0;
    static long displayTestTime = 0;

    /**
     * When testing is off, a non-zero counter is reset and the window restored once. The counter
     * is incremented before a preset is applied, so preset 0 is skipped: presets 1 to 14 are
     * applied a second apart, then at 15 testing ends and the window is restored.
     */
    public static void displayTest(){
        if(!displayTesting) {
            if(displayTest != 0){
                displayTest = 0;
                unSetDisplayResolution();
            }
            return;
        }
        if(BridgeUtils.getTimeSince(displayTestTime) > 1000){
            displayTestTime = System.currentTimeMillis();
            displayTest++;
            if(displayTest >= displayResolutions.length) {
                displayTest = 0;
                displayTesting = false;
            }
            if(displayTesting)
                setDisplayResolution(displayTest);
            else
                unSetDisplayResolution();
        }
    }

    static boolean resizeBugPatch = false;
    static boolean resizeFullScreen = false;
    static boolean minimizeFullScreen = false;
    static long minimizeTime = 0;
    static DisplayMode displayMode = null;
    static int displayPosX = 0;
    static int displayPosY = 0;

    /**
     * Called per tick: handles full-screen entry and exit, restores the saved window once while
     * the window is neither visible nor active, then advances displayTest.
     */
    public static void displayTick(){
        boolean debug = false;

        boolean isResizable = Display.isResizable();
        boolean isFullScreen = Display.isFullscreen();
        boolean isVisible = Display.isVisible();
        boolean isActive = Display.isActive();
        boolean wasResized = Display.wasResized();

        // resizeFullScreen makes the mode and position capture happen only on the switch into full
        // screen, not on every tick spent there.
        if(isFullScreen && !resizeFullScreen) {
            resizeFullScreen = true;
            resizeBugPatch = true;
            displayMode = Display.getDisplayMode();
            displayPosX = Display.getX();
            displayPosY = Display.getY();
            if(debug)
                System.out.println("Went Full Screen: " + displayMode+" pos: "+displayPosX+" _ "+displayPosY);
        }

        // On leaving full screen the resizable toggle runs once, and resizeBugPatch is cleared so
        // it does not repeat.
        if(!isFullScreen && resizeBugPatch) {
            resizeFullScreen = false;
            Display.setResizable(false);
            Display.setResizable(true);
            resizeBugPatch = false;
            if(debug)
                System.out.println("Left Full Screen, resulting display: " + Display.getDisplayMode());
        }

        if(!isVisible && !isActive && !minimizeFullScreen) {
            if(debug)
                System.out.println("queuing attempt to enter full screen again when active");
            minimizeFullScreen = true;
            minimizeTime = System.currentTimeMillis();
            // A mode is stored only after entering full screen, so a minimize that never came from
            // full screen only sets the flag. After restoring the size, position and the
            // func_71370_a call, the stored mode is cleared so the restore runs once.
            if(displayMode != null) {
                if(debug)
                    System.out.println("resizing to size before Display Mode: "+displayMode);
                try {
                    Display.setDisplayMode(new DisplayMode(displayMode.getWidth(), displayMode.getHeight()));
                    Display.setLocation(displayPosX, displayPosY);
                    Main.mc.func_71370_a(displayMode.getWidth(), displayMode.getHeight());
                } catch (LWJGLException e) {
                    throw new RuntimeException(e);
                }
                if(debug)
                    System.out.println(" - new display: "+Display.getDisplayMode()+" pos: "+Display.getX()+" _ "+Display.getY());
                displayMode = null;
            }
        }
        displayTest();
    }

    /**
     * Stays false until a tick sees the window both visible and active, so nothing is limited
     * while the game starts hidden.
     */
    public static boolean canfpsLimit = false;

    static boolean debugFPSLimit = false;
    static int fpsLimitB4;

    /**
     * Only lowers the limit held in field_74350_i, and minimized takes precedence when choosing
     * the new amount. The old value is saved only if it is not already one of the configured
     * amounts. Example: 120 unfocused with amount 30 saves 120 and sets 30. If it is then
     * minimized with amount 10, 30 matches the unfocused amount, so 120 stays saved and the limit
     * becomes 10. Regaining focus restores 120.
     */
    public static void fpsLimit(){
        if(!canfpsLimit){
            canfpsLimit = Display.isVisible() && Display.isActive();
            return;
        }
        int fpsLimit = Main.mc.field_71474_y.field_74350_i;

        if(debugFPSLimit)
            System.out.println("fpsLimit: "+fpsLimit+" visible: "+Display.isVisible()+" active: "+Display.isActive());
        if((ApolloConfig.limitFPSMinimized && !Display.isVisible()) ||
           (ApolloConfig.limitFPSUnfocused && !Display.isActive())){
            int fpsLimitNew = (!Display.isVisible() ? ApolloConfig.limitFPSMinimizedAmount : ApolloConfig.limitFPSUnfocusedAmount);
            if(fpsLimit > fpsLimitNew){
                if(debugFPSLimit)
                    System.out.println(" - "+fpsLimit+" > "+fpsLimitNew);
                if(fpsLimit != ApolloConfig.limitFPSUnfocusedAmount && fpsLimit != ApolloConfig.limitFPSMinimizedAmount) {
                    fpsLimitB4 = fpsLimit;
                    FileWalker.handleSpecialOptions(0,true);
                }
                Main.mc.field_71474_y.field_74350_i = fpsLimitNew;
                if(debugFPSLimit)
                    System.out.println("setting fpsLimit: " + fpsLimitNew+" | fpsLimitB4: "+fpsLimitB4);
            }
        }else if(Display.isVisible() && Display.isActive()){
            fpsRevert();
        }
        // A close request also restores the saved value, so the lowered limit is not the one left
        // in place.
        if(Display.isCloseRequested())
            fpsRevert();
    }

    /**
     * Zero means nothing is saved, so a saved limit of 0 would never be restored.
     */
    public static void fpsRevert(){
        if(fpsLimitB4 != 0) {
            if(debugFPSLimit)
                System.out.println("reverting fpsLimit: "+fpsLimitB4);
            Main.mc.field_71474_y.field_74350_i = fpsLimitB4;
            fpsLimitB4 = 0;
        }
    }

    public static void handleCursorPosition(){
        if(Main.mc.field_71456_v == null) //only run when in game
            return;
        // Each call moves the cursor 20 px. Right wins over left and up over down. Mouse Y grows
        // upward in LWJGL, so moving up adds to Y.
        int joystickAmount = 20;
        boolean movingUp = ClientKeyHandler.isKeyPressed(Keyboard.KEY_UP) || ClientKeyHandler.isKeyPressed(Keyboard.KEY_W);
        boolean movingDown = ClientKeyHandler.isKeyPressed(Keyboard.KEY_DOWN) || ClientKeyHandler.isKeyPressed(Keyboard.KEY_S);
        boolean movingLeft = ClientKeyHandler.isKeyPressed(Keyboard.KEY_LEFT) || ClientKeyHandler.isKeyPressed(Keyboard.KEY_A);
        boolean movingRight = ClientKeyHandler.isKeyPressed(Keyboard.KEY_RIGHT) || ClientKeyHandler.isKeyPressed(Keyboard.KEY_D);
        if(movingUp || movingDown || movingLeft || movingRight) {
            System.out.println("handleCursorPosition: up:" + movingUp + " | down:" + movingDown + " | left:" + movingLeft + " | right: " + movingRight);
            int moveX = (movingRight ? joystickAmount : (movingLeft ? -joystickAmount : 0));
            int moveY = (movingUp ? joystickAmount : (movingDown ? -joystickAmount : 0));
            System.out.println("moveX: "+moveX+" | moveY: "+moveY);
            Mouse.setCursorPosition(Mouse.getX() + moveX, Mouse.getY() + moveY);
        }
    }

    /**
     * Set at class load and by bouncyUpdate; the effect becomes due 15 minutes after the later of
     * the two.
     */
    public static long lastBouncy = System.currentTimeMillis();
    static int bouncyX = -1;
    static int bouncyY = -1;
    static int startBouncyX, startBouncyY;
    static boolean horizontal = true;
    static boolean vertical = true;
    static int r, g, b;
    static boolean drawingBouncy = false;
    static boolean debug = false;
    /**
     * While true the effect never starts, but one already drawing still ends through the else
     * branch.
     */
    static boolean disable = true;

    /**
     * When due and enabled, opens a BouncyScreen around the current screen, switches to cursor 78
     * and remembers the cursor position. Otherwise an active effect is undone: the previous
     * screen, the configured cursor and the saved position are restored. Once started, it lasts
     * until bouncyUpdate resets the timer or disable is set.
     */
    public static void bouncyFunction78_245(){
        long timeToBouncy = 15 * 60 * 1000; //every 15 minutes
        long timeSince = BridgeUtils.getTimeSince(lastBouncy);
        if (timeSince >= timeToBouncy && !disable) {
            if (!drawingBouncy) {
                drawingBouncy = true;
                Main.mc.func_147108_a(new BouncyScreen(Main.mc.field_71462_r));
                ClientUtils.setCursor(78);
                startBouncyX = Mouse.getX();
                startBouncyY = Mouse.getY();
                bouncyX = startBouncyX;
                bouncyY = startBouncyY;
            }
        }else{
            if(debug) System.out.println("timeSince: "+timeSince);
            if(drawingBouncy){
                drawingBouncy = false;
                Main.mc.func_147108_a(BouncyScreen.lastScreen);
                ClientUtils.setCursor(ApolloConfig.cursorStyle);
                Mouse.setCursorPosition(startBouncyX,startBouncyY);
            }
        }
    }

    /**
     * Each call moves the cursor by 25 × screen scale per axis (50 px at scale 2). It bounces
     * within [0, width-16] horizontally and [16, height] vertically, flipping direction and
     * changing the tint at each edge. It then draws a full-window rectangle in r, g, b at alpha
     * 0.05 and moves the cursor there.
     */
    public static void bouncyDraw78_245(){
        if(!drawingBouncy)
            return;
        float displayScale = OnScreen.getScreenScale(Main.mc,false);
        int add = (int)(25 * displayScale);
        int size = 16;
        int sideX = Display.getWidth() - size;
        int sideY = Display.getHeight();
        bouncyX += (horizontal ? add : -add);
        if(bouncyX > sideX) {
            bouncyX = sideX;
            horizontal = false;
            bouncyHitSide();
        }
        if(bouncyX < 0) {
            bouncyX = 0;
            horizontal = true;
            bouncyHitSide();
        }
        bouncyY += (vertical ? add : -add);
        if(bouncyY > sideY) {
            bouncyY = sideY;
            vertical = false;
            bouncyHitSide();
        }
        if(bouncyY < size) {
            bouncyY = size;
            vertical = true;
            bouncyHitSide();
        }
        if(debug) System.out.println("bouncy: "+bouncyX+"_"+bouncyY);
        if(debug) System.out.println("side: "+sideX+"_"+sideY);
        if(debug) System.out.println("direction: "+horizontal+"_"+vertical);
        GL11.glPushMatrix();
        RenderUtils.drawRectangle(0,0, Display.getWidth(), Display.getHeight(),r,g,b,0.05f);
        GL11.glPopMatrix();
        Mouse.setCursorPosition(bouncyX,bouncyY);
    }

    /**
     * Adds 0 to 49 to one randomly chosen channel, and any channel above 50 is quartered. Example:
     * r = 40 plus 30 gives 70, which becomes 17, so channels stay small.
     */
    public static void bouncyHitSide(){
        int amount = 50;
        int rgbRoll = (int) (Math.random() * 3);
        int amountToAdd = (int) (Math.random() * (amount));
        if(debug) System.out.println("bouncyHitSide: rgbRoll: "+rgbRoll+" | amountToAdd: "+amountToAdd);
        if(rgbRoll == 0) r += amountToAdd;
        if(rgbRoll == 1) g += amountToAdd;
        if(rgbRoll == 2) b += amountToAdd;
        if(r > amount)
            r /= 4;
        if(g > amount)
            g /= 4;
        if(b > amount)
            b /= 4;
        if(debug) System.out.println("rgb: "+r+"_"+g+"_"+b);
    }

    public static void bouncyUpdate(){
        lastBouncy = System.currentTimeMillis();
    }
}
