/*
 * Drives two kinds of in-game camera cinematics and the letterbox bars drawn around them. A
 * dynamic cinematic is queued by queueCinematic, started by animationUtil once the player's Body
 * exposes a "body" animation camera, and then follows that camera each call until endCinematic or
 * a lost CameraUtils camera ends it. A static cinematic is started by playCinematic and advanced
 * by cinematicTick, which moves the camera linearly between keyframes in cinematicNodeData. Both
 * kinds write the shared cinematicPosX/Y/Z, cinematicYaw and cinematicPitch fields. Keyframe
 * helpers record, load, delete and copy waypoint lists to the system clipboard.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.Arrays;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class CinematicUtils {

    // Control dev features
    static boolean debug = false;
    /**
     * While this is true, animationUtil returns at its first check, so queued dynamic cinematics
     * never start and pillarBoxSlide never changes; static playback does not read this flag.
     */
    static boolean disableCinematic = true;

    /**
     * Set by queueCinematic(entity) and cleared when animationUtil starts the cinematic or
     * endCinematic runs.
     */
    public static boolean queueCinematic = false;
    public static boolean playingCinematic = false;
    /**
     * Letterbox fraction kept between 0 and 1: animationUtil raises it while a dynamic cinematic
     * plays and lowers it afterwards, and renderCinematic scales the bar height by it.
     */
    static double pillarBoxSlide = 0;

    // Used to play dynamic cinematics in-game
    public static void animationUtil() {
        if (disableCinematic)
            return;

        EntityPlayer player = Main.mc.field_71439_g;
        World world = Main.mc.field_71441_e;

        // If CameraUtils reports no active camera while a cinematic is still marked as playing,
        // the cinematic is ended here so playingCinematic and the position lock do not outlive the
        // camera.
        if (playingCinematic && !CameraUtils.cameraActive) {
            if (debug)
                System.out.println("CleanUp Animation Cinematic");
            endCinematic(player);
        }

        Body body = Body.getBody(player);

        // Starts only when a cinematic is queued, none is playing, and the body animation
        // currently provides a camera; otherwise the queue flag stays set and is checked again on
        // the next call.
        if (queueCinematic && !playingCinematic)
            if (body.animationUtils.getAnimationCamera("body")) {
                if (debug)
                    System.out.println("Start Animation Cinematic");

                queueCinematic = false;
                playingCinematic = true;
                // The camera is created before the position lock is applied, and pillarBoxSlide
                // restarts from 0 so the bars slide in from nothing.
                CameraUtils.createCamera(Main.mc.field_71439_g, Main.mc.field_71441_e);
                Main.mc.field_71474_y.field_74320_O = 0;
                body.combatUtils.combatMovement.setPositionLock();
                pillarBoxSlide = 0;
            }

        if (playingCinematic && CameraUtils.cameraActive) {
            // Model placements are validated before reading currentRotations and currentPositions,
            // because the "body" -> "camera" entries below are read without null checks.
            body.validateModelPlacements();

            double[] rotation = body.currentRotations.get("body").get("camera");
            double rotateX = rotation[0];
            double rotateY = rotation[1];
            double rotateZ = rotation[2];

            double[] position = body.currentPositions.get("body").get("camera");
            double positionX = AnimationUtils.parseBBOffset(position[0]);
            double positionY = AnimationUtils.parseBBOffset(position[1]);
            double positionZ = AnimationUtils.parseBBOffset(position[2]);

            // The camera sits at the player's position plus the animation offset, with fixed extra
            // Y and Z offsets passed through parseBBOffset; these values are also stored in the
            // shared cinematicPos fields.
            cinematicPosX = player.field_70165_t + positionX;
            cinematicPosY = player.field_70163_u + positionY + AnimationUtils.parseBBOffset(-50);
            cinematicPosZ = player.field_70161_v + positionZ + AnimationUtils.parseBBOffset(23);

            // Yaw is the animation's Y rotation turned by 180 and normalised, and pitch is the
            // negated X rotation; rotateZ only appears in the debug print.
            cinematicYaw = GLUtils.normalize360((float)(rotateY + 180));
            cinematicPitch = -rotateX;

            if (debug)
                System.out.println("cinematic: " + positionX*16 + " " + positionY*16 + " " + positionZ*16 + " | " + rotateX + " " + rotateY + " " + rotateZ);

            CameraUtils.positionCamera(cinematicPosX, cinematicPosY, cinematicPosZ, (float) cinematicYaw, (float) cinematicPitch, false);
            Main.mc.field_71451_h = CameraUtils.camera;

            // Rises by 0.0025 per call and is capped at 1, so the bars need 400 calls to reach
            // full height.
            if (pillarBoxSlide < 1)
                pillarBoxSlide = Math.min(1, pillarBoxSlide + 0.0025);
        }

        // After the cinematic ends the bars shrink by 0.0035 per call, about 286 calls from full
        // height, and isCinematicActive stays true until they reach 0.
        if (!playingCinematic && pillarBoxSlide > 0)
            pillarBoxSlide = Math.max(0, pillarBoxSlide - 0.0035);
    }

    public static void queueCinematic(EntityLivingBase entity) {
        // Only acts when the entity's func_70005_c_ value matches the local player's, ignoring
        // case; for any other entity the call does nothing.
        if (entity.func_70005_c_().equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_())) {
            if (debug)
                System.out.println("Queue Animation Cinematic");
            queueCinematic = true;
        }
    }

    public static void endCinematic(EntityLivingBase entity) {
        if (entity.func_70005_c_().equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_())) {
            // Guarding on playingCinematic means a second call, or a call before any cinematic
            // started, does not revert the camera or remove the lock again.
            if (playingCinematic) {
                if (debug)
                    System.out.println("End Animation Cinematic");

                queueCinematic = false;
                playingCinematic = false;
                CameraUtils.revertCamera();
                Body body = Body.getBody(Main.mc.field_71439_g);
                body.combatUtils.combatMovement.removePositionLock();
            }
        }
    }

    public static boolean isCinematicActive() {
        // Stays true during the fade-out, so renderCinematic keeps drawing the shrinking bars
        // after playback stops.
        return playingCinematic || pillarBoxSlide != 0;
    }

    public static void renderCinematic() {
        if (!isCinematicActive())
            return;

        ScaledResolution scaledResolution = new ScaledResolution(Main.mc, Main.mc.field_71443_c, Main.mc.field_71440_d);
        int width = scaledResolution.func_78326_a();
        int height = scaledResolution.func_78328_b();

        // Bars reach 15% of the scaled height at full slide; for example, a scaled height of 240
        // with slide 0.5 gives 240 * 0.15 * 0.5 = 18.
        double boxHeight = (height * 0.15) * pillarBoxSlide;

        MovieUtils.renderPillarBoxes(width, height, boxHeight, 1);
    }

    /* Used to play static cinematics (see playCinematic(cinematicName) below)
        Uses internal CinematicNodeData for this */
    // Nodes: {cameraName, cinematicTime, cinematicSpeed}
    public static Object[][] cinematicNodes = {

            {"test", 1500D, 15D}, // 0

            {"spawn", 1500D, 15D}, // 1

            {"trailer0", 1500D, 15D}, // 2

            {"trailer1", 1500D, 15D}, // 3

            {"trailer2", 1500D, 15D}, // 4

            {"trailer3", 1500D, 15D}, // 5

            {"trailer4", 1500D, 15D}, // 6

            {"trailer5", 1500D, 15D}, // 7

            {"trailer6", 1500D, 15D}, // 8

            {"trailer7", 1500D, 15D}, // 9
    };
    /**
     * Every keyframe in cinematicNodeData must have exactly this many values; playCinematic checks
     * the first keyframe and playCinematicFrame checks each target keyframe against it.
     */
    static int nodeDataTarget = 5; // {posX, posY, posZ, yaw, pitch}
    /**
     * Expected length of each cinematicNodes entry; rows in cinematicNodes and cinematicNodeData
     * are matched by index, so both tables must keep the same order and row count.
     */
    static int cinematicDataTarget = 3; // {cameraName, cinematicTime, cinematicSpeed}
    // Nodes: {{posX, posY, posZ, yaw, pitch}, ...}
     static double[][][] cinematicNodeData = {

            {{706, 64, -958, 90, 0}, {753, 66, -957, 0, -25}, {755, 64, -986, -90, 0}, {692, 66, -998, -180, 15}}, // 0

            {{0, 50, 37, 0, 25}, {33, 50, 0, -90, 0}, {0, 50, -37, -180, 25}, {-37, 50, 0, -270, 0}}, // 1

            {{-8910, 57, -14430, 96, 0}, {-8967, 59, -14436, 58, -9}, {-9067, 85, -14395, 349, -11}, {-9015, 90, -14267, 277, -4}, {-8838, 72, -14253, 293, -5}, {-8789, 95, -14227, 119, 0}, {-8789, 95, -14227, 119, 0}}, // 2

            {{-8893, 55, -14433, 84, -4}, {-8893, 55, -14433, 84, -4}, {-8906, 57, -14432, 84, 0}, {-8930, 57, -14429, 82, -2}, {-8956, 63, -14428, 63, -1}, {-8981, 63, -14408, 85, -3}}, // 3

            {{-8908, 52, -14257, 112, 0}, {-8918, 53, -14256, 126, -1}, {-8922, 53, -14265, 108, -1}, {-8930, 53, -14262, 143, -2}, {-8934, 53, -14270, 125, -4}, {-8942, 53, -14279, 120, 1}, {-8947, 53, -14281, 81, 3}, {-8954, 53, -14274, 110, 4}, {-8966, 53, -14281, 91, 2}, {-8977, 53, -14277, 100, -7}, {-8990, 57, -14270, 80, -11}, {-9005, 64, -14263, 97, -18}, {-9019, 74, -14270, 94, -25}, {-9034, 81, -14262, 102, -23}}, // 4

            {{-8755, 55, -14191.5, 270, -3}, {-8736, 57, -14191.5, 270, -2}, {-8714, 57, -14191.5, 301, -6}, {-8684, 62, -14181, 328, -15}, {-8665, 65, -14168, 9, -14}, {-8651, 65, -14137, 25, -15}, {-8651, 65, -14110, 48, -16}, {-8665, 73, -14076, 79, -16}, {-8691, 73, -14053, 110, -16}, {-8732, 79, -14051, 140, -15}, {-8742, 90, -14075, 98, -22}, {-8771, 101, -14079, 90, 1}}, // 5

            {{-8446, 72, -12893, 134, -7}, {-8458, 74, -12898, 141, -3}, {-8473, 74, -12907, 177, 0}, {-8485, 74, -12920, 190, -2}, {-8491, 74, -12938, 204, 0}, {-8477, 74, -12944, 188, 0}, {-8463, 79, -12962, 164, -7}, {-8477, 79, -12981, 173, -6}, {-8477, 79, -13008, 228, -3}, {-8469, 79, -13024, 250, -4}, {-8457, 79, -13031, 272, -3}, {-8443, 79, -13046, 275, -3}, {-8418, 79, -13039, 254, -5}, {-8396, 79, -13039, 305, 8}, {-8385, 79, -13021, 292, 5}, {-8361, 79, -13010, 354, 15}}, // 6

            {{-9492, 65, -13384, 270, 0}, {-9472, 65, -13384, 270, -5}, {-9455, 65, -13384, 270, -10}, {-9449, 65, -13387, 179, 0}, {-9448, 65, -13397, 179, 0}, {-9448, 65, -13407, 179, 0}, {-9448, 65, -13421, 179, 0}, {-9448, 65, -13429, 179, 0}, {-9448, 65, -13458, 179, 0}, {-9448, 65, -13473, 179, 0}, {-9451, 65, -13480, 90, -3}, {-9462, 65, -13480, 90, -3}, {-9498, 65, -13480, 90, -3}, {-9525, 76, -13480, 90, -3}}, // 7

            {{-10050, 81, -13942, 239, 2}, {-10014, 81, -13960, 231, 0}, {-9989, 79, -13980, 215, -2}, {-9980, 79, -13997, 192, -2}, {-9981, 79, -14018, 157, -1}, {-9994, 79, -14036, 131, -2}, {-10010, 80, -14047, 121, 0}, {-10020, 82, -14054, 180, -19}, {-10020, 86, -14064, 180, -19}}, // 8

            {{-8740, 56, -14191, 90, 1}, {-8767, 56, -14192, 99, 1}, {-8782, 55, -14195, 121, 0}, {-8794, 55, -14202, 137, 0}, {-8800, 55, -14219, 151, 0}, {-8809, 55, -14231, 142, 0}, {-8815, 62, -14240, 134, -5}, {-8806, 55, -14256, 78, -7}, {-8814, 62, -14264, 52, -7}, {-8828, 64, -14254, 61, -12}, {-8841, 68, -14246, 65, -9}, {-8852, 68, -14243, 77, -15}, {-8877, 84, -14238, 77, -15}}, // 9

    };
    static double[][] cinematicStartPoint = {
            {706, 64, -958, 0, 0}, // 0

            {0, 36, 0, 90, 0}, // 1

            {-8949, 79, -14442, 125, 3}, // 2
    };

    // Used to play static cinematics
    static int cinematicPlaying = -1;
    /**
     * Index of the keyframe being moved towards; it runs from 0 up to the keyframe count, where
     * the extra value is the return to keyframe 0.
     */
    static int cinematicFrame = 0;
    /**
     * False until the camera has snapped to a keyframe in this frame; used so frame 0 snaps
     * immediately rather than interpolating from stale shared position values.
     */
    static boolean cinematicPositionSet = false;
    /**
     * Time in milliseconds at which the current frame began; reset by playCinematic and
     * nextCinematicFrame.
     */
    static long cinematicStartTime = 0;

    /**
     * Start point of the current interpolation in static playback; animationUtil also overwrites
     * these values on each call while a dynamic cinematic plays.
     */
    static double cinematicPosX, cinematicPosY, cinematicPosZ, cinematicYaw, cinematicPitch;

    /**
     * Looks up the cinematic by name, checks that its first keyframe has the expected length,
     * saves the player's position and angles into CameraUtils for stopCinematic to restore, then
     * arms playback at frame 0; the camera itself moves only when cinematicTick runs.
     */
    public static void playCinematic(String cinematicName) {
        System.out.println("Attempting to playCinematic: \"" + cinematicName + "\"");

        // Get internal node ID
        int node = getCinematicNode(cinematicName);

        // An unknown name leaves any current playback state unchanged.
        if (node == -1) {
            System.out.println("\"" + cinematicName + "\" is not valid");
            return;
        }

        double[] nodeArray = cinematicNodeData[node][0];
        if (nodeArray.length != nodeDataTarget) {
            System.out.println("Invalid nodeArray Length: " + nodeArray.length);
            return;
        }

        EntityPlayer player = Main.mc.field_71439_g;

        CameraUtils.playerPosX = player.field_70165_t;
        CameraUtils.playerPosY = player.field_70163_u;
        CameraUtils.playerPosZ = player.field_70161_v;
        CameraUtils.playerYaw = player.field_70177_z;
        CameraUtils.playerPitch = player.field_70125_A;

        cinematicPlaying = node;
        cinematicFrame = 0;
        cinematicStartTime = System.currentTimeMillis();
    }

    // Clean up cinematic + Remove camera
    public static void stopCinematic() {
        // Does nothing when no static cinematic is playing; otherwise it clears the playback
        // state, reverts the camera and passes the position and angles saved by playCinematic to
        // func_70012_b on the player.
        if (cinematicPlaying != -1) {
            cinematicPlaying = -1;
            cinematicFrame = 0;
            cinematicPositionSet = false;
            CameraUtils.revertCamera();

            Main.mc.field_71439_g.func_70012_b(CameraUtils.playerPosX, CameraUtils.playerPosY, CameraUtils.playerPosZ, (float) CameraUtils.playerYaw, (float) CameraUtils.playerPitch);
        }
    }

    static void nextCinematicFrame() {
        cinematicStartTime = System.currentTimeMillis();
        cinematicPositionSet = false;
        cinematicFrame++;
        // With four keyframes, frames 0 to 3 target keyframes 0 to 3, frame 4 returns to keyframe
        // 0, and reaching frame 5 stops playback; the new frame is evaluated immediately so no
        // call passes without a camera update.
        if (cinematicFrame > cinematicNodeData[cinematicPlaying].length)
            stopCinematic();
        else
            playCinematicFrame();
    }

    // Attempt to play the specified cinematic frame / keyframe
    static void playCinematicFrame() {
        boolean debug = cinematicFrame <= 1;
        debug = false;

        EntityPlayer player = Main.mc.field_71439_g;
        World world = Main.mc.field_71441_e;

        // One frame past the last keyframe returns to the first keyframe
        boolean isReturnFrame = cinematicFrame == cinematicNodeData[cinematicPlaying].length;

        // Get the target keyframe
        double[] nodeArray = cinematicNodeData[cinematicPlaying][isReturnFrame ? 0 : cinematicFrame];

        // A malformed keyframe makes this call return without moving the camera, and the same
        // check fails on every later tick, so playback stays on that frame.
        if (nodeArray.length != nodeDataTarget) {
            System.out.println("Invalid nodeArray Length: " + nodeArray.length + " != " + nodeDataTarget);
            return;
        }

        // The cinematic's timing row is read from cinematicNodes at the same index as its
        // keyframes.
        Object[] cinematicArray = cinematicNodes[cinematicPlaying];
        if (cinematicArray.length != cinematicDataTarget) {
            System.out.println("Invalid cinematicArray Length: " + cinematicArray.length + " != " + cinematicDataTarget);
            return;
        }

        double nodePosX = nodeArray[0];
        double nodePosY = nodeArray[1];
        double nodePosZ = nodeArray[2];
        double nodeYaw = nodeArray[3];
        double nodePitch = nodeArray[4];

        String nodeName = (String) cinematicArray[0];
        double nodeTime = (double) cinematicArray[1];
        double nodeSpeed = (double) cinematicArray[2];

        // Adjust the node time so the playback speed remains consistent
        Vec3 cinematicTarget = Vec3.func_72443_a(nodePosX, nodePosY, nodePosZ);
        // Scales the base time by the func_72438_d value between the current start point and the
        // target, divided by nodeSpeed; a value of 30 with speed 15 doubles 1500 ms to 3000 ms,
        // and if the two points coincide the time becomes 0, so the frame ends as soon as any time
        // has passed.
        Vec3 cinematicStart = Vec3.func_72443_a(cinematicPosX, cinematicPosY, cinematicPosZ);
        double sqDis = cinematicStart.func_72438_d(cinematicTarget);
        double speedFactor = sqDis / nodeSpeed;
        nodeTime *= speedFactor;

        if (debug) {
            System.out.println("playCinematicFrame #" + cinematicFrame);
        }

        // Determine the progress of the cinematic towards the target node
        double curTime = System.currentTimeMillis() - cinematicStartTime;
        double endTime = nodeTime;
        // A fraction of the frame's duration: 750 ms elapsed out of 3000 ms gives 0.25, and values
        // of 1 or more mean the target has been reached.
        double nodeProgress = curTime / endTime;

        // Snap to the node once it is reached, or on the very first frame, then advance to the next frame
        if (nodeProgress >= 1 || !cinematicPositionSet && (cinematicFrame == 0)) {
            // Snapping stores the target as the new start point, so the next frame interpolates
            // from this keyframe; on frame 0 the start and target are the same keyframe, so the
            // camera holds still until the frame time runs out.
            cinematicPositionSet = true;

            cinematicPosX = nodePosX;
            cinematicPosY = nodePosY;
            cinematicPosZ = nodePosZ;
            cinematicYaw = nodeYaw;
            cinematicPitch = nodePitch;

            if (debug) {
                System.out.println("Set Position");
            }

            // On arrival the call returns after nextCinematicFrame, which has already placed the
            // camera for the following frame.
            if (nodeProgress >= 1) {
                if (debug) {
                    System.out.println(" - Next Frame");
                }
                nextCinematicFrame();
                return;
            }
        }

        // Each component is interpolated from the start point fixed at the last snap, not from the
        // previous tick's value, so the motion is linear across the whole frame.
        double newPosX = getProgress(cinematicPosX, nodePosX, nodeProgress, 0);
        double newPosY = getProgress(cinematicPosY, nodePosY, nodeProgress, 1);
        double newPosZ = getProgress(cinematicPosZ, nodePosZ, nodeProgress, 2);

        double newYaw = getProgress(cinematicYaw, nodeYaw, nodeProgress, 3);
        double newPitch = getProgress(cinematicPitch, nodePitch, nodeProgress, 4);

        if (debug) {
            System.out.println("Node: #" + cinematicFrame + " | progress: " + nodeProgress + " | pos: " + newPosX + "_" + newPosY + "_" + newPosZ + " | rot: " + newYaw + "_" + newPitch);
        }

        // The camera is created and positioned on every tick of static playback, and the result
        // from CameraUtils.camera is assigned to Main.mc.field_71451_h each time.
        CameraUtils.createCamera(player, world);
        CameraUtils.positionCamera(newPosX, newPosY, newPosZ, (float) newYaw, (float) newPitch, false);
        Main.mc.field_71451_h = CameraUtils.camera;
    }

    public static void showCinematicTextures(Minecraft mc) {
        if (!isCinematicPlaying())
            return;


    }

    /**
     * Per-call entry point for static playback; it does nothing unless playCinematic has set a
     * cinematic index.
     */
    public static void cinematicTick() {
        if (!isCinematicPlaying())
            return;

        playCinematicFrame();
    }

    static boolean isCinematicPlaying() {
        return cinematicPlaying != -1;
    }

    /**
     * Returns the first row whose name matches, ignoring case, so with duplicate names only the
     * earlier row can be played; an unmatched name gives -1.
     */
    static int getCinematicNode(String cinematicName) {
        for(int node = 0; node < cinematicNodes.length; node++) {
            String cinematicNodeName = (String) cinematicNodes[node][0];
            if (cinematicName.equalsIgnoreCase(cinematicNodeName))
                return node;
        }

        return -1;
    }

    // Capture the player position as a keyframe
    public static void saveKeyFrame() {
        // After cinematicWaypoints(String) loads an existing cinematic, the first saved keyframe
        // discards that loaded list so a fresh recording starts empty.
        if (removeNextWaypoints) {
            removeNextWaypoints = false;
            cinematicWaypoints.clear();
            cinematicWaypoint = -1;
        }

        EntityPlayer player = Main.mc.field_71439_g;

        // Records the player's position with Y lowered by 1, the yaw passed through
        // GLUtils.normalize360, and the pitch, in the same five-value order as cinematicNodeData
        // rows.
        double[] nodeArray = {player.field_70165_t, player.field_70163_u - 1, player.field_70161_v, GLUtils.normalize360(player.field_70177_z), player.field_70125_A};
        cinematicWaypoints.add(nodeArray);
    }

    // Remove a saved keyframe
    public static void deleteKeyFrame(int number) {
        // Uses the list's index removal, so later keyframes shift down by one and an out-of-range
        // number throws IndexOutOfBoundsException.
        cinematicWaypoints.remove(number);
    }

    // Format a saved keyframe as a node array entry
    static String keyFrameString(double[] nodeArray, int number) {
        // Each value is cast to int, which truncates toward zero: {-8910.7, 57.9, -14430.2, 96.5,
        // -0.4} becomes {-8910, 57, -14430, 96, 0}.
        return "{" + (int) nodeArray[0] + ", " + (int) nodeArray[1] + ", " + (int) nodeArray[2] + ", " + (int) nodeArray[3] + ", " + (int) nodeArray[4] + "}, // #" + number;
    }

    public static void copyKeyFrames() {
        String keyFrames = "";
        for (int i = 0; i < cinematicWaypoints.size(); i++) {
            double[] nodeArray = cinematicWaypoints.get(i);
            String keyFrame = keyFrameString(nodeArray, i);
            keyFrames = Methods.addToExisting(keyFrames, keyFrame, "\n", true);
        }

        // With no saved keyframes the string stays empty and the clipboard is left untouched.
        if (!keyFrames.isEmpty()) {
            StringSelection selection = new StringSelection(keyFrames);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(selection, selection);
        }
    }

    // Clear all saved keyframes
    public static void clearKeyFrames() {
        cinematicWaypoints.clear();
        cinematicWaypoint = -1;
    }

    /**
     * Index of the cinematic last loaded by cinematicWaypoints(String), or -1 after clearing.
     */
    public static int cinematicWaypoint = -1;
    public static ArrayList<double[]> cinematicWaypoints = new ArrayList<>();
    static boolean removeNextWaypoints = false;
    // Load an existing cinematic's nodes as waypoints
    public static void cinematicWaypoints(String input) {
        int target = -1;
        for(int node = 0; node < cinematicNodes.length; node++) {
            String cinematicNodeName = (String) cinematicNodes[node][0];
            if (input.equalsIgnoreCase(cinematicNodeName)) {
                target = node;
                break;
            }
        }

        if (target != -1) {
            System.out.println("cinematicWaypoints: " + target + " from: " + input);
            cinematicWaypoints.clear();
            cinematicWaypoint = target;
            // Marks the loaded list so the next saveKeyFrame replaces it instead of appending to
            // it.
            removeNextWaypoints = true;

            for(int i = 0; i < cinematicNodeData[target].length; i++) {
                double[] nodeArray = cinematicNodeData[target][i];
                System.out.println("Added Waypoint Node #" + i + " | " + Arrays.toString(nodeArray));
                // The stored arrays are the same objects as the rows of cinematicNodeData, so
                // removing one from the list leaves the table intact, but changing an array's
                // values would change the table.
                cinematicWaypoints.add(nodeArray);
            }
        }
    }

    // Used to get the progress (between one keyframe and the next) value for each component, which is used to interpolate their values
    static double getProgress(double startPos, double targetPos, double nodeProgress, int type) {
        boolean debug = true;
        // Linear interpolation: start 90, target 0 and progress 0.25 give 90 + (0 - 90) * 0.25 =
        // 67.5; angles are handled as plain numbers, and type and rightTurn only affect the yaw
        // debug print.
        boolean rightTurn = targetPos > startPos;
        double difference = (targetPos - startPos) * nodeProgress;
        double result = startPos + difference;

        if (type == 3 && debug)
            System.out.println("#3 change: " + difference + " = " + result + " (turnType: " + rightTurn + ")");

        return result;
    }

}
