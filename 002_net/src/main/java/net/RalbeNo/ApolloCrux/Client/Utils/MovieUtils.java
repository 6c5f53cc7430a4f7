/*
 * Drives a timed, frame-by-frame cinematic for a form unlock or tier change on the client.
 * movieStart, or cinematicParse, arms the shared static state and saves camera settings. After
 * that, movieRender runs once per rendered frame and moves through phases by comparing elapsed
 * milliseconds against limits. The order is an optional unlock text overlay, a short wait, black
 * bars growing in, a stay with flickering lines, an effect that sends the new state to the server,
 * the bars pulling away, and a final camera spin before movieFin restores the saved view.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.EnumChatFormatting;

import static net.RalbeNo.ApolloCrux.Client.Main.mc;
import static net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler.rc;

public class MovieUtils {
    /**
     * Debug switches that print phase transitions, per-phase progress factors and flicker line
     * timings to standard output.
     */
    static boolean debugSteps = false;
    static boolean debugFactor = false;
    static boolean debugFlicker = false;

    /**
     * selection keeps the tier given to movieStart. st is set from rc at start, then replaced in
     * the effect phase by Methods.getSelectionState before being sent to the server as state. st2
     * is zeroed by movieStart.
     */
    public static int selection, st, st2;
    public static boolean altForm, raceState;

    /**
     * unlock, startWait and pillarBoxes mark the three top-level phases checked by isMovieActive.
     * ascended flips in the effect phase, and hasSpun lets the final camera spin start at most
     * once per movie.
     */
    public static boolean unlock = false, isFlicker = false, startWait = false, pillarBoxes = false, ascended = false, flickerShow = false, hasSpun = false;
    /**
     * Packed color and matching chat color chosen by colorSet from rc, used for the highlight
     * lines and the unlock text.
     */
    public static int color = -1;
    public static EnumChatFormatting colorCode = EnumChatFormatting.WHITE;

    /**
     * pillarBoxStep runs 0 for start, 1 for stay, 2 for effect and 3 after the away phase.
     * flickerStep cycles 0 idle, 1 colored line growing, 2 dark line sweeping.
     */
    static int pillarBoxStep = 0, flickerStep = 0, effectStep = 0;

    /**
     * Phase start timestamps in milliseconds, where 0 means that phase has not begun. lineLimit
     * and lineLimit2 are instead the randomized durations of the two flicker stages set by
     * movieFlicker.
     */
    static long unlockTime = 0L, startTime = 0L, stayTime = 0L, awayTime = 0L, lineTime = 0L, lineTime2 = 0L, effectTime = 0L, finalTime = 0L, lineLimit = 0, lineLimit2 = 0;
    public static long flickerHoldTime = 0L;
    public static float pillarBoxProgress = 0f, formBeamRotate = 0f;
    /**
     * Eight entries of {x, z, offsetSize} built by movieStart.
     */
    public static ArrayList<double[]> formBeamArray = new ArrayList<>();

    /**
     * Camera settings saved by movieStart and restored by movieFin. A value of -1 for perspective
     * or field of view means nothing is saved.
     */
    static int beforePerspective = -1;
    static double beforeX, beforeY, beforeZ;
    static double beforeYaw = 0, beforeFoV = -1;

    /**
     * True only between the bars appearing and the effect phase marking the movie ascended, so the
     * ascension step runs a single time.
     */
    public static boolean movieAscend(){
        return pillarBoxes && !ascended;
    }

    public static boolean isMovieActive(){
        return unlock || startWait || pillarBoxes;
    }

    public static void movieStart(int formTier){
        movieStart(formTier, false);
    }

    /**
     * Ignored while the bars are already showing, so repeated commands cannot restart a running
     * movie. Tier 0 or a flicker run begins with the unlock overlay timed from unlockTime, with
     * startTime left at 0. Any other tier goes straight to the wait, timed from startTime.
     */
    public static void movieStart(int formTier, boolean flicker){
        if(!pillarBoxes) {
            if (debugSteps) System.out.println("Movie Start " + ((formTier == 0) ? " Unlock" : "") + (flicker ? " Flicker" : ""));
            unlock = formTier == 0 || flicker;
            isFlicker = flicker;
            startWait = true;
            pillarBoxStep = effectStep = 0;
            colorSet();
            ascended = false;
            selection = formTier;
            st = (rc == 4) ? 1 : 0;
            st2 = 0;
            altForm = false;
            raceState = false;
            unlockTime = unlock ? System.currentTimeMillis() : 0L;
            startTime = unlock ? 0L : System.currentTimeMillis();
            // Every later phase clock returns to 0, so movieRender treats those phases as not yet
            // started.
            stayTime = awayTime = lineTime = lineLimit = lineTime2 = lineLimit2 = effectTime = finalTime = 0L;
            pillarBoxProgress = formBeamRotate = 0f;
            formBeamArray.clear();
            // Eight beam spots at distance 4 on the axes and diagonals, each jittered by
            // beamPlacement, all sharing one random size from 0.25 up to 0.5.
            double distance = 4f;
            double offsetSize = 0.25 + (Math.random() * 0.25);
            formBeamArray.add(beamPlacement(distance, 0, offsetSize));
            formBeamArray.add(beamPlacement(distance, distance, offsetSize));
            formBeamArray.add(beamPlacement(0, distance, offsetSize));
            formBeamArray.add(beamPlacement(-distance, distance, offsetSize));
            formBeamArray.add(beamPlacement(-distance, 0, offsetSize));
            formBeamArray.add(beamPlacement(-distance, -distance, offsetSize));
            formBeamArray.add(beamPlacement(0, -distance, offsetSize));
            formBeamArray.add(beamPlacement(distance, -distance, offsetSize));
            flickerShow = hasSpun = false;
            // The perspective and field of view are saved before perspective 2 is forced, so
            // movieFin can put them back. The yaw saved here is reapplied every frame by
            // movieRender.
            beforePerspective = mc.field_71474_y.field_74320_O;
            mc.field_71474_y.field_74320_O = 2;
            beforeFoV = mc.field_71474_y.field_74334_X;
            beforeYaw = mc.field_71439_g.field_70177_z;
            BridgePD.tellServer("cinematic:1");
            if(debugSteps) System.out.println("#0 Start Phase");
        }
    }

    public static void movieFin(){
        pillarBoxes = false;
        // Restores only when movieStart saved both values. The reset to -1 below stops a second
        // call from restoring or notifying the server again.
        if(beforePerspective != -1 && beforeFoV != -1) {
            mc.field_71474_y.field_74320_O = beforePerspective;
            mc.field_71474_y.field_74334_X = (float) beforeFoV;
            RenderUtils.activateShader(-1);
            BridgePD.tellServer("cinematic:0");
        }
        beforePerspective = -1;
        beforeFoV = -1;
    }

    public static void colorSet(){
        // Maps rc 0 to 5 to a packed color and chat color, with rc 1 and 2 sharing one pair. Any
        // other value falls through to the last literal and WHITE.
        color = (rc == 0) ? 12566463 : (rc == 1 || rc == 2) ? 65313 : (rc == 3) ? 16738816 : (rc == 4) ? 5701791 : (rc == 5) ? 16711709 : 16777215;
        colorCode = (rc == 0) ? EnumChatFormatting.GRAY : (rc == 1 || rc == 2) ? EnumChatFormatting.GREEN : (rc == 3) ? EnumChatFormatting.GOLD : (rc == 4) ? EnumChatFormatting.DARK_PURPLE : (rc == 5) ? EnumChatFormatting.DARK_RED : EnumChatFormatting.WHITE;
    }

    /**
     * Handles a cinematic command. check, when no movie is running, answers cinematic:0, and start
     * runs an unlock movie at tier 0. flickerN and tierN parse the number after the keyword, for
     * example tier3 gives movieStart(3). A non-numeric suffix makes Integer.parseInt throw, and a
     * value ending at the keyword leaves no second split part and also throws.
     */
    public static void cinematicParse(String value){
        if(value.equalsIgnoreCase("check") && !startWait && !pillarBoxes) BridgePD.tellServer("cinematic:0");
        mc.field_71439_g.func_71053_j();
        if(value.contains("flicker")){
            int tier = Integer.parseInt(value.split("flicker")[1]);
            movieStart(tier, true);
        }
        if(value.equalsIgnoreCase("start")) movieStart(0);
        if(value.contains("tier")){
            int tier = Integer.parseInt(value.split("tier")[1]);
            movieStart(tier);
        }
    }

    /**
     * Jitters a point by up to 1 each way on x and z, since range 2 is centred by subtracting 1.
     * For example, (4, 0) lands from 3 to 5 in x and from -1 to 1 in z.
     */
    static double[] beamPlacement(double posX, double posZ, double offsetSize){
        double range = 2;
        double posX2 = posX - (range / 2) + (Math.random() * range);
        double posZ2 = posZ - (range / 2) + (Math.random() * range);
        return new double[]{posX2, posZ2, offsetSize};
    }

    /**
     * startTime is reset here so the start phase measures from this moment and not from the
     * beginning of the wait.
     */
    public static void movieBlackBar(){
        startWait = false;
        pillarBoxes = true;
        startTime = System.currentTimeMillis();
        SoundUtils.playSound("dbapollo:random.ascend", true);
    }

    /**
     * Each phase block divides the time elapsed since its stored timestamp by its limit to get a
     * factor, and records the next phase's timestamp once the factor reaches 1. Several blocks
     * return early on a transition, so the new phase begins drawing on the next frame.
     */
    public static void movieRender(){
        CinematicUtils.renderCinematic();
        // While another cinematic is active, this movie draws nothing, but its wall-clock timers
        // keep running.
        if(CinematicUtils.isCinematicActive()) return; //Cinematic was triggered!
        if(!startWait && !pillarBoxes) return;
        ScaledResolution sr = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int width = sr.func_78326_a();
        int height = sr.func_78328_b();
        double displayScale = OnScreen.getScreenScaleHeight(0);

        // Forcing perspective 2, the saved yaw and a pitch of -15 every frame undoes any camera
        // input during the movie.
        if(mc.field_71474_y.field_74320_O != 2) mc.field_71474_y.field_74320_O = 2;
        mc.field_71439_g.field_70177_z = (float) beforeYaw;
        mc.field_71439_g.field_70125_A = -15;

        // Holding the QuickSelection use key scales every limit by 0.85 instead of 1.7, or instead
        // of 1 for flicker runs. For example, stayLimit is 4250 ms normally and 2125 ms while the
        // key is held.
        boolean fastAscend = ClientKeyHandler.isKeyPressed(QuickSelection.getUseKey());
        double speedFactor = fastAscend ? 0.85 : isFlicker ? 1 : 1.7;
        double unlockLimit = (isFlicker ? 4000 : 5000) * speedFactor;
        double startWaitLimit = 600 * speedFactor;
        double startLimit = 1300 * speedFactor;
        double stayLimit = 2500 * speedFactor;
        double awayLimit = 1400 * speedFactor;
        double effectLimit = 1400 * speedFactor;
        double finalLimit = 2000 * speedFactor;
        double flickerAmount = 450 * speedFactor;

        // Each bar covers barAmount plus eyeAmount times eyeFactor of the screen height. That is
        // 0.15 + 0.25 = 0.4 at first, shrinking toward 0.15 as eyeFactor falls during the effect.
        double fovGoal = 25, fovGoal2 = 70;
        int effectStepLimit = 7;
        double barAmount = 0.15, eyeAmount = 0.4 - barAmount, eyeFactor = 1;
        // The first frame after the stay phase ends starts the effect clock.
        if(pillarBoxStep == 2 && effectTime == 0L){
            effectStep = 0;
            effectTime = System.currentTimeMillis();
            if(debugSteps) System.out.println("#3 Effect Force Start");
        }
        if(effectTime != 0L && finalTime == 0L) {
            double effectSince = BridgeUtils.getTimeSince(effectTime);
            double factor = (effectSince / effectLimit);
            if (factor >= 1) factor = 1;
            if(debugFactor) System.out.println("effectFactor: " + factor + " | " + effectSince + " / " + effectLimit);
            // Runs on the first effect frame only. The new st, or the rc-based value for tier 0,
            // is sent as state together with daRaceState 1, and the away phase starts at once.
            if (movieAscend()){
                ascended = true;
                st = Methods.getSelectionState(rc, selection);
                if (selection == 0) st = (rc == 4) ? 1 : 0;
                raceState = true;
                BridgePD.sendMessageNbt("state", st);
                BridgePD.sendMessageNbt("daRaceState", 1);
                Variables.setValue("daRaceState", 1f);
                SoundUtils.playSound("dbapollo:random.ascend3", false);
                awayTime = System.currentTimeMillis();
                if(debugSteps) System.out.println("#3 Effect Phase > Away Phase");
            }
            float ascendFactor = 0.45f;
            // Shader 14 covers the first 45% of the effect, and after that the target is -1
            // because ascended is already set. currentShader keeps the same shader from being
            // activated every frame.
            int shaderTarget = (factor < ascendFactor) ? 14 : ascended ? -1 : 3;
            if(currentShader != shaderTarget) movieShader(shaderTarget);
            double fovDifference = fovGoal2 - fovGoal;
            mc.field_71474_y.field_74334_X = (float) (fovGoal + (fovDifference * factor));
            eyeFactor = 1 - factor;
        }
        // When the unlock overlay finishes, it resets startTime so the wait is timed from that
        // point, then returns to skip the rest of the frame.
        if(unlock) {
            double unlockSince = BridgeUtils.getTimeSince(unlockTime);
            double factor = unlockSince / unlockLimit;
            if (factor >= 1) {
                factor = 1;
                unlock = false;
                startTime = System.currentTimeMillis();
                if(debugSteps) System.out.println("#0 Unlock Phase > Start Wait Phase");
                return;
            }
            // Fades in over the first 10% and out over the last 20%. Factor 0.05 gives 0.5, and
            // factor 0.9 gives 1 - 0.1 * 5 = 0.5.
            double alpha = factor < 0.1 ? (factor * 10) : (factor >= 0.8 ? 1 - ((factor - 0.8) * 5) : 1);
            RenderUtils.drawRectangle(0, 0, width, height, 0, alpha);
            double boxHeight = 30;
            double posX = width / 2, posY = (height * 0.5) - (boxHeight / 2);
            RenderUtils.drawRectangleDouble(0, posY, width, boxHeight, 16777215, 0.1 * alpha);
            boolean colorMode = factor >= 0.75;
            if (colorMode){
                double heightFlicker = 2;
                RenderUtils.drawRectangleDouble(0, posY - heightFlicker - 3, width, heightFlicker, color, 0.5 * alpha);
                RenderUtils.drawRectangleDouble(0, posY + boxHeight + 3, width, heightFlicker, color, 0.5 * alpha);
            }
            alpha = Math.max(0.02, alpha);
            String textColor = "" + (colorMode ? colorCode : EnumChatFormatting.YELLOW);
            String text = textColor + "The Power from the Fruit of Might radiates...";
            String text2 = textColor + ((rc == 0) ? "You hear a voice within: 'Augmentation complete...'" : (rc == 1 || rc == 2) ? "You feel an ancient power course through your veins..." : (rc == 3) ? "The Dragon Clans Mark bares it's Fangs..." : (rc == 4) ? "The Meta Core pulses within your very being..." : (rc == 5) ? "Your Ancient Magic flourishes once more.." : "");
            if(isFlicker){
                text = "Flicker";
                text2 = "Flicker2";
            }
            // Both lines are typed out progressively, the second starting later
            double textProgress = Math.min(1, (factor * 4));
            // The first line finishes at factor 0.25. The second starts at 0.3 and finishes at
            // 0.55, for example showing 40% of its characters at 0.4.
            int textLength = text.length();
            textLength = Math.min(textLength, (int) (textLength * textProgress));
            text = text.substring(0, textLength);
            double textProgress2 = factor >= 0.3 ? Math.min(1, ((factor - 0.3) * 4)) : 0;
            int textLength2 = text2.length();
            textLength2 = Math.min(textLength2, (int) (textLength2 * textProgress2));
            text2 = text2.substring(0, textLength2);
            RenderUtils.drawScaledOpaqueText(mc, text, displayScale, alpha, posX, posY + 6, false, 1);
            RenderUtils.drawScaledOpaqueText(mc, text2, displayScale, alpha, posX, posY + 18, false, 1);
        }

        // blackBox is 0 before the bars begin and 1 from the stay phase onward, unless a phase
        // block below overrides it.
        double barSize = height * (barAmount + (eyeAmount * eyeFactor));
        double blackBox = (pillarBoxStep == 0) ? 0 : 1;
        double flicker = 0f, flicker2 = 0f;
        double startSince = BridgeUtils.getTimeSince(startTime);
        // Covers both the wait before the bars, timed against startWaitLimit, and the start phase,
        // timed against startLimit. Both read startTime, which movieBlackBar resets between them.
        if(!unlock && (startWait || (pillarBoxes && pillarBoxStep == 0))) {
            double factor = (startSince / (startWait ? startWaitLimit : startLimit));
            if(debugFactor) System.out.println((startWait ? "startWaitFactor" : "startFactor") + ": " + factor + " | " + startSince + " / " + (startWait ? startWaitLimit : startLimit));
            if (factor >= 1) {
                factor = 1;
                if (startWait) {
                    movieBlackBar();
                    if(debugSteps) System.out.println("#0 Start Wait Phase > Start Phase");
                    return;
                }
                pillarBoxStep++;
                stayTime = System.currentTimeMillis();
                movieShader(5);
                SoundUtils.playSound("dbapollo:random.ascend2", false);
                if(debugSteps) System.out.println("#1 Start Phase > Stay Phase");
            }
            // In the start phase only, the field of view moves from the saved value to 25 and the
            // bars grow with the factor.
            if(!startWait) {
                double fovDifference = fovGoal - beforeFoV;
                mc.field_71474_y.field_74334_X = (float) (beforeFoV + (fovDifference * factor));
                blackBox = factor;
            }
        }
        // The wait and unlock phases draw no bars, so the frame stops here.
        if(startWait) return;
        double staySince = BridgeUtils.getTimeSince(stayTime);
        if(pillarBoxStep == 1) {
            double factor = (staySince / stayLimit);
            if(debugFactor) System.out.println("stayFactor: " + factor + " | " + staySince + " / " + stayLimit);
            if (factor >= 1) {
                factor = 1;
                pillarBoxStep++;
                if(debugSteps) System.out.println("#2 Stay Phase > Effect Phase");
            }
            // In the last 10% of the stay, flickerShow pulses with a hold time of 5 + 195 * (1 -
            // factor), cut to an int. This shrinks from about 24 ms at factor 0.9 to 5 ms at 1.
            if(factor > 0.9) {
                int flickerHold = 5 + (int)(195 * (1 - factor));
                if (BridgeUtils.getTimeSince(flickerHoldTime) >= flickerHold) {
                    flickerHoldTime = System.currentTimeMillis();
                    flickerShow = true;
                } else {
                    flickerShow = false;
                }
            }
            blackBox = 1;
        }
        double awaySince = BridgeUtils.getTimeSince(awayTime);
        // blackBox falls from 1 to 0 so the bars withdraw. The field of view is written again
        // here, overriding the effect block, and moves from the saved value at eyeFactor 1 to 70
        // at eyeFactor 0.
        if (pillarBoxStep == 2 && ascended) {
            double factor = (awaySince / awayLimit);
            if(debugFactor) System.out.println("awayFactor: " + factor + " | " + awaySince + " / " + awayLimit);
            if (factor >= 1) {
                factor = 1;
                pillarBoxStep++;
                finalTime = System.currentTimeMillis();
                if(debugSteps) System.out.println("#4 Away Phase > Fin. Phase");
            }
            double fovDifference = beforeFoV - fovGoal2;
            mc.field_71474_y.field_74334_X = (float) (fovGoal2 + (fovDifference * eyeFactor));
            blackBox = 1 - factor;
        }
        // Starts the spin once, except on flicker runs, and raises the sway rate from 2 at factor
        // 0. The phase ends only when the factor has reached 1 and the spin has stopped, so sway
        // keeps rising past 5 while a spin continues.
        if(finalTime != 0L){
            double finalSince = BridgeUtils.getTimeSince(finalTime);
            double factor = (finalSince / finalLimit);
            if(debugFactor) System.out.println("finalFactor: " + factor + " | " + finalSince + " / " + finalLimit);
            if(!CameraUtils.spinCam && !hasSpun && !isFlicker){
                hasSpun = true;
                CameraUtils.startSpinCamera(mc.field_71439_g, 2, false);
            }
            CameraUtils.cameraSwayRate = 2 + (factor * 3);
            if (factor >= 1 && ((!CameraUtils.spinCam && hasSpun) || isFlicker)) {
                factor = 1;
                finalTime = 0L;
                movieFin();
                if(debugSteps) System.out.println("#5 Fin. Phase");
                return;
            }
        }
        // During stay and effect, stage 1 grows the colored line until half of lineLimit. Stage 2
        // grows a dark line over lineLimit2, then the cycle restarts with new random limits.
        if(pillarBoxStep == 1 || pillarBoxStep == 2) {
            if (flickerStep == 0) movieFlicker(flickerAmount);
            if (flickerStep == 1 || flickerStep == 2) {
                double lineSince = BridgeUtils.getTimeSince(lineTime);
                flicker = (lineSince / lineLimit);
                if(debugFlicker) System.out.println("factor: " + flicker + " | " + lineSince + " / " + lineLimit);
                if (flicker >= 0.5 && flickerStep == 1) {
                    if(debugFlicker) System.out.println("Out Phase > Pulse Phase");
                    flicker = 0.5;
                    flickerStep = 2;
                    lineTime2 = System.currentTimeMillis();
                    if(effectTime == 0L) effectStep++;
                }
            }
            if(flickerStep == 2) {
                double lineSince = BridgeUtils.getTimeSince(lineTime2);
                flicker2 = (lineSince / lineLimit2);
                if(debugFlicker) System.out.println("flicker2: " + flicker2 + " | " + lineSince + " / " + lineLimit2);
                if (flicker2 >= 1) {
                    if(debugFlicker) System.out.println("Pulse Phase > Fin. Phase");
                    flicker2 = 1;
                    flickerStep = 0;
                    if(effectTime == 0L) effectStep++;
                }
            }
        }
        if(finalTime == 0L) {
            pillarBoxProgress = (float) blackBox;
            double boxHeight = barSize * blackBox;
            // Alpha is twice the bar fraction, so the bars reach the 0.96 cap of renderPillarBoxes
            // once the fraction hits 0.48.
            renderPillarBoxes(width, height, boxHeight, blackBox * 2);
            if (pillarBoxStep == 1 || pillarBoxStep == 2) {
                // From the effect phase on, or after ascension, the colored lines span the full
                // width.
                if(pillarBoxStep == 2 || ascended) flicker = 1;
                double widthFlicker = width * flicker;
                double heightFlicker = 3;
                double posXFlicker = (width / 2) - (widthFlicker / 2);
                RenderUtils.drawRectangle(posXFlicker, boxHeight - heightFlicker, widthFlicker, heightFlicker, color, flicker * 2);
                RenderUtils.drawRectangle(posXFlicker, boxHeight - heightFlicker + 1, widthFlicker, 1, 16777215, flicker / 1.5);
                RenderUtils.drawRectangle(posXFlicker, height - boxHeight, widthFlicker, heightFlicker, color, flicker * 2);
                RenderUtils.drawRectangle(posXFlicker, height - boxHeight + 1, widthFlicker, 1, 16777215, flicker / 1.5);
                // Before ascension, a black line of width flicker2 is drawn over the colored one
                // from the centre, so it appears to be erased outward.
                if(!ascended) {
                    widthFlicker = width * flicker2;
                    posXFlicker = (width / 2) - (widthFlicker / 2);
                    if(debugFlicker) System.out.println("widthFlicker: " + widthFlicker + " | flicker2: " + flicker2 + " | posXFlicker: " + posXFlicker);
                    RenderUtils.drawRectangle(posXFlicker, boxHeight - heightFlicker, widthFlicker, heightFlicker, 0);
                    RenderUtils.drawRectangle(posXFlicker, height - boxHeight, widthFlicker, heightFlicker, 0);
                }
            }
        }
        if(fastAscend){
            String text = "x2 Speed";
            RenderUtils.drawScaledOpaqueText(mc, text, displayScale, 0.85, width - 6, height - 12, true, 2);
        }
    }

    public static void renderPillarBoxes(double width, double height, double boxHeight, double boxAlpha){
        boxAlpha = Math.min(0.96, boxAlpha);
        RenderUtils.drawRectangleDouble(0, 0, width, boxHeight, 0, boxAlpha);
        RenderUtils.drawRectangleDouble(0, height - boxHeight, width, boxHeight, 0, boxAlpha);
    }

    /**
     * One random number sets both stage lengths. lineLimit runs from flickerAmount up to three
     * times it, and lineLimit2 from half of it up to two and a half times it. For example, 765
     * with random 0.5 gives 1530 and 1147.
     */
    static void movieFlicker(double flickerAmount){
        double random = Math.random();
        lineLimit = (long) (flickerAmount + (flickerAmount * 2 * random));
        lineLimit2 = (long) (flickerAmount / 2 + (flickerAmount * 2 * random));
        lineTime = System.currentTimeMillis();
        lineTime2 = 0L;
        if(debugFlicker) System.out.println("Movie Flicker Start " + lineLimit + " | " + lineLimit2);
        flickerStep = 1;
    }

    /**
     * Offsets run from -4 to 4, and any value strictly between -1 and 1, other than exactly 0, is
     * pushed out to 1 or -1. The position, with y reduced by another player field, is sent to the
     * server.
     */
    static void smite(){
        double offsetX = -4 + (Math.random() * 8);
        if(offsetX < 0 && offsetX > -1) offsetX = -1;
        if(offsetX > 0 && offsetX < 1) offsetX = 1;
        double posX = mc.field_71439_g.field_70165_t + offsetX;
        double posY = mc.field_71439_g.field_70163_u - mc.field_71439_g.field_70129_M;
        double offsetZ = -4 + (Math.random() * 8);
        if(offsetZ < 0 && offsetZ > -1) offsetZ = -1;
        if(offsetZ > 0 && offsetZ < 1) offsetZ = 1;
        double posZ = mc.field_71439_g.field_70161_v + offsetZ;
        BridgePD.tellServer("smite:" + posX + "," + posY + "," + posZ);
    }

    /**
     * Last shader passed to movieShader, compared by the effect phase. Each call made before the
     * effect clock starts also increments effectStep.
     */
    static int currentShader = 0;
    static void movieShader(int shader){
        currentShader = shader;
        RenderUtils.activateShader(shader);
        if(effectTime == 0L) effectStep++;
    }
}
