/*
 * Drives a client-side camera entity that replaces the player's view during dialogs, fusions,
 * spins, free camera and an over-the-shoulder camera, with all state held in static fields.
 * updateCamera runs on each RenderHandEvent: it hands off to cinematics first, creates the camera
 * and saves the perspective value when a mode becomes active, and computes a position and angles
 * for the active mode. It then makes the camera the view entity. cameraTick advances the sway
 * value and spin counts, and shoulderCamTick drives the 450 ms in and 250 ms out shoulder
 * animation. revertCamera restores the saved perspective and the player view when the modes end.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Render.Camera;
import net.RalbeNo.ApolloCrux.Client.Render.PlayerCliTicH;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatLockOn;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderHandEvent;

import noppes.npcs.entity.EntityNPCInterface;

import org.lwjgl.input.Keyboard;

public class CameraUtils{
    
    /**
     * Entity spawned into the world by createCamera; revertCamera drops the reference, so it is
     * non-null only while a camera view is in use.
     */
    public static Camera camera;
    /**
     * Set together with camera in createCamera and cleared in revertCamera; updateCamera uses it
     * to decide whether a camera must still be created.
     */
    public static boolean cameraActive;
    public static boolean inDialog;
    public static boolean inFusion;
    public static boolean freeCam;
    public static boolean spinCam;
    /**
     * spinCount counts full 360-degree turns of cameraSway during a spin; the spin stops once it
     * reaches spinCountTarget.
     */
    public static int spinCount = 0;
    public static int spinCountTarget = 0;
    /**
     * While the time since this stamp is 5000 or less, fusion mode copies the player's yaw and
     * pitch instead of easing the camera's angles.
     */
    public static long manualRotationTime = 0;
    /**
     * Free camera step per frame; the plus and minus keys change it by 0.001 within one fifth and
     * five times the default, that is 0.01 to 0.25.
     */
    public static double freeCamMovementDefault = 0.05D;
    public static double freeCamMovement = freeCamMovementDefault;
    /**
     * Free camera offsets from the player's position, added to each frame while freeCam is on.
     */
    public static double freeCamX = 0;
    public static double freeCamY = 0;
    public static double freeCamZ = 0;
    public static float freeCamYaw = 0;
    public static float freeCamPitch = 0;
    public static float freeCamStartYaw = 0;
    public static float freeCamStartPitch = 0;
    /**
     * Last shoulder offsets from the player, kept after each shoulder update.
     */
    public static double shoulderCamX = 0;
    public static double shoulderCamY = 0;
    public static double shoulderCamZ = 0;
    /**
     * Position and angles computed by the last updateCamera pass; in fusion and spin modes they
     * are interpolated from the camera entity rather than applied to it.
     */
    public static double cameraPosX = 0;
    public static double cameraPosY = 0;
    public static double cameraPosZ = 0;
    public static double cameraYaw = 0;
    public static double cameraPitch = 0;
    static double playerPosX = 0;
    static double playerPosY = 0;
    static double playerPosZ = 0;
    static double playerYaw = 0;
    static double playerPitch = 0;
    public static String spectateTarget = null;
    public static EntityNPCInterface dialogEntity = null;
    public static EntityPlayer fusionController;
    public static EntityPlayer fusionPartner = null;
    public static EntityPlayer spinTarget = null;

    /**
     * Perspective value saved by createCamera; -1 means nothing is saved, so revertCamera restores
     * the perspective once per created camera.
     */
    static int perspectiveBefore = 0;

    //camera for dialog or other events
    public static void cleanUpCamera() {
        // stopSpinCamera already calls revertCamera while shoulderCam still has its old value, so
        // that value picks the restored perspective; the revert at the end then only drops a
        // camera left over.
        stopSpinCamera();
        inDialog = false;
        inFusion = false;
        freeCam = false;
        shoulderCam = false;
        dialogEntity = null;
        fusionController = null;
        fusionPartner = null;
        revertCamera();
    }
    /** SPIN CAMERA **/
    public static void startSpinCamera(EntityPlayer target, int targetCount, boolean cameraSway) {
        // A sway rate of 4 degrees per tick gives one full turn every 90 ticks; with cameraSway
        // false the rate is 0.
        spinCam = true;
        spinTarget = target;
        spinCount = 0;
        spinCountTarget = targetCount;
        cameraSwayRate = cameraSway ? 4D : 0D;
    }
    public static void stopSpinCamera() {
        // Clears the spin state and gives the view back to the player through revertCamera.
        spinCam = false;
        spinTarget = null;
        spinCount = 0;
        spinCountTarget = 0;
        revertCamera();
    }
    /** SPIN CAMERA END **/
    static void createCamera(EntityPlayer player, World world) {
        // The perspective is saved before updateCamera overwrites it, so revertCamera can put it
        // back later.
        perspectiveBefore = Main.mc.field_71474_y.field_74320_O;
        if(camera == null) {
            camera = new Camera(world);
            world.func_72838_d(camera);
        }
        cameraActive = true;
        // Starts the camera on the player's exact position and angles, using the creation branch
        // of positionCamera.
        positionCamera(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A, true);
    }
    public static void killCamera() {
        // shoulderCam is cleared before revertCamera so the saved perspective comes back rather
        // than the shoulder mode's forced 0.
        shoulderCamManual = false;
        shoulderCam = false;
        shoulderCamProgress = 0;
        revertCamera();
    }
    public static void revertCamera() {
        // While shoulderCam is still true, as in shoulderCameraToggle's teardown, the perspective
        // is set to 0 instead of the saved value.
        if(perspectiveBefore != -1) {
            Main.mc.field_71474_y.field_74320_O = shoulderCam ? 0 : perspectiveBefore;
            perspectiveBefore = -1;
        }
        if(camera != null) {
            // The player becomes the view entity again before the camera reference is dropped.
            Main.mc.field_71451_h = Main.mc.field_71439_g;
            camera = null;
            cameraActive = false;
        }
    }
    static void positionCamera(double posX, double posY, double posZ, float rotationYaw, float rotationPitch, boolean wasCreated) {
        // A newly created camera is placed with one call and the method returns; later frames use
        // the other positioning call with a final argument of 1.
        if(wasCreated) {
            camera.func_70080_a(posX, posY, posZ, rotationYaw, rotationPitch);
            return;
        }
        camera.func_70056_a(posX, posY, posZ, rotationYaw, rotationPitch, 1);
    }
    public static void updateCamera(RenderHandEvent event) {
        boolean debug = false;
        EntityPlayer player = Main.mc.field_71439_g;
        World world = Main.mc.field_71441_e;

        // Cinematic ticking runs first, and while a cinematic plays none of this camera logic runs
        // for the frame.
        CinematicUtils.cinematicTick();
        if(CinematicUtils.isCinematicPlaying()) {
            return;
        }

        CinematicUtils.animationUtil();
        CombatLockOn.lockOnCamera(player, event);

        // Free and shoulder cameras reuse the dialog flag so they pass the mode check below and
        // keep the camera alive; shoulderCameraToggle clears it again when no dialog entity is
        // set.
        if(freeCam || shoulderCam) {
            inDialog = true;
        }
        if(inDialog || inFusion || spinCam) {
            if(debug) {
                System.out.println("inDialog! camera: "+camera);
            }
            // Created only once per activation; shoulder mode starts at perspective 0 and the
            // other modes at 1.
            if(!cameraActive) {
                createCamera(player, world);
                Main.mc.field_71474_y.field_74320_O = shoulderCam ? 0 : 1;
                if(debug) {
                    System.out.println("Created Camera, set as view Entity | "+camera);
                }
            }
        }
        if(cameraActive && !CinematicUtils.playingCinematic) {
            if(debug) {
                System.out.println("view | dialog: "+inDialog+" | fusion: "+inFusion+" | spin: "+spinCam+" | camera: "+camera);
            }
            // The camera is still active but no mode is on, so the view is given back and the
            // frame ends.
            if(!inDialog && !inFusion && !spinCam) {
                if(debug) {
                    System.out.println("No Longer in Dialog, despawning Camera and Reverting View Entity");
                }
                revertCamera();
                return;
            }
            double distanceX = 0D;
            double distanceY = 0D;
            double distanceZ = 0D;
            // With shoulder cam and free mode both on, yaw is turned 180 degrees, so the forward
            // offset below puts the camera in front of the player, facing back.
            double yaw = player.field_70177_z + ((shoulderCam && cameraFreeMode) ? 180 : 0);
            double pitch = player.field_70125_A;
            //manual controlled free camera
            if(freeCam) {
                // Reads the keys and accumulates the offsets, which are applied relative to the
                // player's current position.
                freeCamMovement();
                distanceX = freeCamX;
                distanceY = freeCamY;
                distanceZ = freeCamZ;
            }
            //shoulder camera
            if(shoulderCam) {
                //get movement values
                double yawRadians = Math.toRadians(yaw);
                double pitchRadians = Math.toRadians(pitch);
                //rotate x/z around y
                double rotateY = Math.cos(pitchRadians);
                // Horizontal look direction scaled by cos(pitch); for yaw 0 and pitch 0 this is
                // (0, 1 on y, 1 on z), so the forward offset runs along +z.
                double rotateX = -Math.sin(yawRadians) * rotateY;
                double rotateZ = Math.cos(yawRadians) * rotateY;
                //sideways direction
                double rotateXSide = -Math.sin(yawRadians + 90.0D);
                double rotateZSide = Math.cos(yawRadians + 90.0D);

                Body body = Body.getBody(player);
                double motionForward = body.movementForward * 0.5D;
                double motionSide = body.movementSide * -0.75D;
                motionForward = motionSide = 0D;
                //shoulder camera offsets (from player position)
                double distanceForward = (1.9D + shoulderCamOffsetX + motionForward + shoulderCamForward) * shoulderCamZoom;
                double distanceSide = (0.9D + shoulderCamOffsetZ + motionSide + shoulderCamSideways) * Math.max(1D, (shoulderCamZoom * 0.5D));
                double distanceVertical = (0.35D + shoulderCamOffsetY + (-0.35D * shoulderCamZoom) + shoulderCamVertical) * Math.max(1D, (shoulderCamZoom * 0.5D));
                // shoulderCamSide false mirrors the camera to the other shoulder.
                if(!shoulderCamSide) {
                    distanceSide *= -1.0D;
                }
                
                // Shake only runs while a factor is set; shakeTick zeroes the factor after 500 ms,
                // ending it.
                if(shakeFactor != 0) {
                    shakeTick();
                    distanceForward += shakeZ * shakeFactor;
                    distanceSide += shakeX * shakeFactor;
                    distanceVertical += shakeY * shakeFactor;
                }

                // The forward distance is negated so the camera sits behind the look direction; at
                // pitch 0 the vertical part becomes 0.3 and pitch then adds 0.85 per radian.
                double disFromX = (-distanceForward) * rotateX + distanceSide * rotateXSide;
                double disFromY = (-distanceVertical) * rotateY + 0.85D * pitchRadians;
                double disFromZ = (-distanceForward) * rotateZ + distanceSide * rotateZSide;
                
                double motionFactor = 0.5D;
                // Half the body's combat motion is added so the camera trails combat movement.
                disFromX += body.combatUtils.combatMovement.motionX * motionFactor;
                disFromY += body.combatUtils.combatMovement.motionY * motionFactor;
                disFromZ += body.combatUtils.combatMovement.motionZ * motionFactor;
                
                // Progress 0 gives an offset of (0, -1.75, 0) and progress 1 the full offset with
                // y starting at -1.5; at progress 0.5 and pitch 0 the y offset is -1.75 + 0.125 +
                // 0.15 = -1.475.
                double xModified = disFromX * shoulderCamProgress;
                double yModified = -1.75D + (0.25D * shoulderCamProgress) + disFromY * shoulderCamProgress;
                double zModified = disFromZ * shoulderCamProgress;
                
                
                distanceX = shoulderCamX = xModified;
                distanceY = shoulderCamY = yModified;
                distanceZ = shoulderCamZ = zModified;
                
                //shoulderCam camera lock first person perspective
                Main.mc.field_71474_y.field_74320_O = 0;
            }
            //position camera at player + distance from player (start pos)
            cameraPosX = player.field_70165_t + distanceX;
            cameraPosY = player.field_70163_u + distanceY;
            cameraPosZ = player.field_70161_v + distanceZ;
            cameraYaw = yaw;
            cameraPitch = pitch;
            //position camera for dialog
            if(inDialog && !inFusion && !freeCam && !shoulderCam && !spinCam) {
                // Dialog view sits midway between the player and dialogEntity on x and z, 1.5
                // below the player, turned 50 degrees off the player's yaw; dialogEntity must be
                // set when this branch runs.
                cameraPosX = (player.field_70165_t + dialogEntity.field_70165_t) / 2D;
                cameraPosY = player.field_70163_u - 1.5D;
                cameraPosZ = (player.field_70161_v + dialogEntity.field_70161_v) / 2D;
                cameraYaw = player.field_70177_z - 50F;
                cameraPitch = 15.0D + cameraSway;
            }
            //position camera for fusion OR spin cam
            if((inFusion || spinCam) && !inDialog && !freeCam && !shoulderCam) {
                // Free or shoulder camera forces inDialog, so this branch only runs when neither
                // is on; spin mode can always rotate, fusion only after the manual rotation pause.
                boolean canRotate = spinCam || BridgeUtils.getTimeSince(manualRotationTime) > 5000;
                Camera viewEntity = camera;
                EntityPlayer cameraTarget = spinCam ? spinTarget : fusionController;
                double moveFactor = 4D;
                double rotationFactor = 7.5D;

                // Each motion is a quarter of the remaining gap to the target, so the camera eases
                // toward it; e.g. a gap of 8 gives motion 2 this frame.
                double motionX = smoothMovement(viewEntity.field_70165_t, cameraTarget.field_70165_t, moveFactor);
                double motionY = smoothMovement(viewEntity.field_70163_u, cameraTarget.field_70163_u, moveFactor) + (inFusion ? 0.2D : -0.4D);
                double motionZ = smoothMovement(viewEntity.field_70161_v, cameraTarget.field_70161_v, moveFactor);
                double motionYaw = cameraRotation(viewEntity.field_70177_z, cameraTarget.field_70177_z - (inFusion ? 25D : cameraSway), rotationFactor);
                double motionPitch = cameraRotation(viewEntity.field_70125_A, cameraTarget.field_70125_A + (inFusion ? 10 : 0), rotationFactor);

                // The camera is moved through its motion fields, not through positionCamera, which
                // is skipped for fusion and spin below.
                viewEntity.field_70159_w = motionX;
                viewEntity.field_70181_x = motionY;
                viewEntity.field_70179_y = motionZ;
                viewEntity.field_70177_z = canRotate ? (float) (motionYaw + (inFusion ? cameraSway / 3D : 0D)) : player.field_70177_z;
                viewEntity.field_70125_A = canRotate ? (float) (motionPitch + (inFusion ? cameraSway / 3D : 0D)) : player.field_70125_A;

                // Render values come from the entity's current and previous values through
                // PlayerCliTicH.positionPartialTicks with this frame's partialTicks.
                cameraPosX = PlayerCliTicH.positionPartialTicks(viewEntity.field_70165_t, viewEntity.field_70169_q, event.partialTicks);
                cameraPosY = PlayerCliTicH.positionPartialTicks(viewEntity.field_70163_u, viewEntity.field_70167_r, event.partialTicks);
                cameraPosZ = PlayerCliTicH.positionPartialTicks(viewEntity.field_70161_v, viewEntity.field_70166_s, event.partialTicks);

                if(canRotate) {
                    cameraYaw = PlayerCliTicH.positionPartialTicks(viewEntity.field_70177_z, viewEntity.field_70126_B, event.partialTicks);
                    cameraPitch = PlayerCliTicH.positionPartialTicks(viewEntity.field_70125_A, viewEntity.field_70127_C, event.partialTicks);
                }
                //freeze player on camera
                if(!spinCam) {
                    // In fusion, the player is moved to the fusion controller's position and given
                    // the camera's angles every frame.
                    player.func_70012_b(cameraTarget.field_70165_t, cameraTarget.field_70163_u, cameraTarget.field_70161_v, viewEntity.field_70177_z, viewEntity.field_70125_A);
                }
                
                //fusion/spin camera lock third person perspective
                Main.mc.field_71474_y.field_74320_O = 1;
            }
            if(debug) {
                System.out.println("updateCamera posX:"+cameraPosX+" posY:"+cameraPosY+" posZ:"+cameraPosZ+" | yaw:"+cameraYaw+" pitch:"+cameraPitch);
            }
            if(debug) {
                System.out.println("player posX:"+player.field_70165_t+" posY:"+player.field_70163_u+" posZ:"+player.field_70161_v+" | yaw:"+player.field_70177_z+" pitch:"+player.field_70125_A);
            }

            //update camera position
            if(!inFusion && !spinCam) {
                // Only the modes not handled through motion fields are placed here, with yaw
                // passed through GLUtils.normalize360 first.
                cameraYaw = GLUtils.normalize360((float)cameraYaw);
                positionCamera(cameraPosX, cameraPosY, cameraPosZ, (float)cameraYaw, (float)cameraPitch, false);
            }
            // Reassigned every frame, since only revertCamera hands the view back to the player.
            Main.mc.field_71451_h = camera;
        }
    }
    /**
     * Shared by dialog, fusion and spin: a slow back-and-forth offset for dialog and fusion, and a
     * growing rotation angle for spin.
     */
    static double cameraSway = 0D;
    static double cameraSwayRate = 0D;
    static boolean cameraSwayDirection = false;
    public static void cameraTick() {
        if(CinematicUtils.playingCinematic) {
            return;
        }
        // Moves 0.02 per tick and reverses once past plus or minus 5, so a full swing from 5 to -5
        // takes about 500 ticks.
        if(inDialog || inFusion) {
            //sway camera back and forth for dialog/fusion
            cameraSway += (!cameraSwayDirection ? 0.02D : (-0.02D));
            if(cameraSway > 5D || cameraSway < -5D) {
                cameraSwayDirection = !cameraSwayDirection;
            }
        }
        else {
            if(spinCam) {
                cameraSway += cameraSwayRate;
                // With rate 4 and a target of 2, the first turn ends at 360 on tick 90 and the
                // second at 720 on tick 180, which stops the spin.
                if(cameraSway >= (spinCount+1)*360) {
                    spinCount++;
                    if(spinCount >= spinCountTarget) {
                        stopSpinCamera();
                    }
                }
            }
            else {
                // Sway resets to 0 when no sway mode is active.
                cameraSway = 0;
            }
        }
    }
    static void freeCamMovement() {
        // Speed is held while the key is down, one 0.001 step per call; e.g. holding plus for 50
        // frames from 0.05 reaches 0.1.
        if(ClientKeyHandler.isKeyPressed(Keyboard.KEY_EQUALS)) {
            freeCamMovement += 0.001D;
            if(freeCamMovement > (freeCamMovementDefault * 5)) {
                freeCamMovement = freeCamMovementDefault * 5;
            }
        }
        if(ClientKeyHandler.isKeyPressed(Keyboard.KEY_MINUS)) {
            freeCamMovement -= 0.001D;
            if(freeCamMovement < (freeCamMovementDefault / 5)) {
                freeCamMovement = freeCamMovementDefault / 5;
            }
        }

        freeCamYaw = Main.mc.field_71439_g.field_70177_z;
        freeCamPitch = Main.mc.field_71439_g.field_70125_A;

        // Yaw and pitch come from the player each frame, so the player's own mouse look steers the
        // free camera.
        double lookingX = Math.sin(Math.toRadians(freeCamYaw));
        double lookingY = Math.sin(Math.toRadians(freeCamPitch));
        double lookingZ = Math.cos(Math.toRadians(freeCamYaw));

        // S wins when both keys are held; with yaw 0 and pitch 0, W adds the full step to z and
        // nothing to x or y.
        if(ClientKeyHandler.isKeyPressed(Keyboard.KEY_W) || ClientKeyHandler.isKeyPressed(Keyboard.KEY_S)) { //w or s
            boolean inverse = ClientKeyHandler.isKeyPressed(Keyboard.KEY_S);
            freeCamX += lookingX * (!inverse ? -freeCamMovement : freeCamMovement);
            freeCamY += lookingY * (!inverse ? -freeCamMovement : freeCamMovement);
            freeCamZ += -lookingZ * (!inverse ? -freeCamMovement : freeCamMovement);
        }
        // D wins when both are held; with yaw 0, A adds the step to x, moving sideways to the look
        // direction.
        if(ClientKeyHandler.isKeyPressed(Keyboard.KEY_A) || ClientKeyHandler.isKeyPressed(Keyboard.KEY_D)) { //a or d
            boolean inverse = ClientKeyHandler.isKeyPressed(Keyboard.KEY_D);
            freeCamX += -lookingZ * (!inverse ? -freeCamMovement : freeCamMovement);
            freeCamZ += -lookingX * (!inverse ? -freeCamMovement : freeCamMovement);
        }
        // Space and left shift move straight up and down by the same step, independent of pitch.
        if(ClientKeyHandler.isKeyPressed(Keyboard.KEY_SPACE)) {
            freeCamY += freeCamMovement;
        }
        if(ClientKeyHandler.isKeyPressed(Keyboard.KEY_LSHIFT)) {
            freeCamY -= freeCamMovement;
        }
        
    }
    public static double smoothMovement(double startPos, double targetPos, double moveFactor) {
        return smoothMovement(startPos, targetPos, moveFactor, 0);
    }
    /**
     * Returns the per-call step, not a new position: the gap divided by moveFactor, with the gap
     * first clamped to plus or minus minDis unless minDis is 0; e.g. 10 to 18 with factor 4 gives
     * 2, or 1 with minDis 4.
     */
    public static double smoothMovement(double startPos, double targetPos, double moveFactor, double minDis) {
        double change = targetPos - startPos;
        if(minDis != 0D) {
            change = Math.max(-minDis, Math.min(minDis, change));
        }
        return (change / moveFactor);
    }
    static double cameraRotation(double startRot, double targetRot, double rotationFactor) {
        // Returns the new angle, moved 1/rotationFactor of the way to the target; the gap is plain
        // subtraction with no wrap at 360, so 0 toward 75 with factor 7.5 gives 10.
        double changeRot = (targetRot - startRot) / rotationFactor;
        return startRot + changeRot;
    }
    /** CAMERA SHOULDER **/
    public static boolean shoulderCam = false;
    /**
     * Manual marks a shoulder cam started by a key, which stays on outside combat.
     */
    public static boolean shoulderCamManual = false;
    /**
     * Set while the 250 ms exit animation runs; the next off toggle then tears the shoulder cam
     * down.
     */
    public static boolean shoulderCamEnd = false;
    public static boolean shoulderCamSide = true;
    /**
     * 0 to 1 blend between the player's position and the full shoulder offset.
     */
    public static double shoulderCamProgress = 0D;
    /**
     * Multiplies the forward distance, and above 2 also the side and vertical distances; edited
     * with the mouse wheel.
     */
    public static double shoulderCamZoom = 1D;
    /**
     * User edits from the arrow keys, reset by zoomCameraRevert.
     */
    public static double shoulderCamForward = 0;
    public static double shoulderCamSideways = 0;
    public static double shoulderCamVertical = 0;
    static long shoulderCamTime = 0;

    /**
     * Offsets set by combat state; only the vertical one changes here, and X feeds the forward
     * distance and Z the side distance.
     */
    static double shoulderCamOffsetX = 0D;
    static double shoulderCamOffsetY = 0D;
    static double shoulderCamOffsetZ = 0D;
    public static void shoulderCamTick(EntityLivingBase entity, Body body) {
        //shouldn't shoulder cam another person
        if(!entity.func_70005_c_().equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_())) {
            return;
        }
        //don't animate camera during cinematic
        if(CinematicUtils.playingCinematic) {
            return;
        }
        //information about combat and lock on
        boolean isInMeleeCombat = body.combatUtils.isInMeleeCombat() && body.combatUtils.lastPlayed;
        boolean isInKiCombat = body.combatKiUtils.isInKiCombat() && body.combatKiUtils.lastPlayed;
        boolean inCombat = isInMeleeCombat || isInKiCombat || InfoHandler.lockOnTarget != null;
        body.combatUtils.shouldSendCombatPacket(inCombat);
        // Outside melee the camera is lowered by 0.3.
        shoulderCamOffsetY = !isInMeleeCombat ? -0.3D : 0D;
        //animate camera moving in and out of the shoulder position
        if(shoulderCam || shoulderCamEnd) {
            // Progress is elapsed time over 450 when entering or 250 when leaving, capped at 1;
            // 125 ms into leaving gives 1 - 0.5 = 0.5.
            double timeSince = BridgeUtils.getTimeSince(shoulderCamTime);
            shoulderCamProgress = Math.min(1D, timeSince / (shoulderCamEnd ? 250 : 450));
            if(shoulderCamEnd) {
                shoulderCamProgress = 1D - shoulderCamProgress;
                // Once the exit reaches 0, a second off toggle finishes the teardown, because
                // shoulderCamEnd is already set.
                if(shoulderCam && shoulderCamProgress <= 0D) {
                    shoulderCameraToggle(false, false);
                }
            }
        }
        // Outside combat, an automatic shoulder cam starts its exit and the combo string is
        // cleared; a manual one stays.
        if(!inCombat) {
            if(!shoulderCamManual) {
                body.combatUtils.comboString.clear();
                if(!shoulderCamEnd) {
                    if(cameraActive && shoulderCam) {
                        shoulderCameraToggle(false, false);
                    }
                }
            }
        }

        // Arrow-key editing runs every tick with no wheel input.
        shoulderCamEdit(0);

    }
    public static void shoulderCameraToggle(boolean toggle, boolean manual) {
        // The timestamp is reset on every call, restarting the progress animation in either
        // direction.
        shoulderCamTime = System.currentTimeMillis();
        if(toggle) {
            shoulderCam = true;
            shoulderCamManual = manual;
            shoulderCamEnd = false;
            zoomCameraRevert();
            return;
        } 
        // The first off call only starts the exit animation; shoulderCamTick calls again when it
        // finishes.
        if(!shoulderCamEnd) {
            shoulderCamEnd = true;
            return;
        }
        // Reverting while shoulderCam is still true sets the perspective to 0.
        revertCamera();
        shoulderCamManual = false;
        shoulderCam = false;
        if(dialogEntity == null) {
            inDialog = false;
        }
        
    }
    public static boolean hytaleCameraMode = true;
    /**
     * True while the free key is held; it turns the shoulder camera around in updateCamera.
     */
    public static boolean cameraFreeMode = false;
    public static boolean shoulderFromFree = false;

    public static void onKeyInput() {
        // The mode key flips the shoulder cam as a manual toggle.
        if(ClientKeyHandler.isKeyPressed(ClientKeyHandler.cameraMode)) {
            shoulderCameraToggle(!shoulderCam, true);
        }
        // Holding the free key starts a shoulder cam if none is on and records that the key
        // started it.
        if(ClientKeyHandler.isKeyPressed(ClientKeyHandler.cameraFree)) {
            cameraFreeMode = true;
            if(!shoulderCam) {
                shoulderFromFree = true;
                shoulderCameraToggle(true, true);
            }
        }
        else {
            // On release, only a shoulder cam started by the free key is ended.
            cameraFreeMode = false;
            if(shoulderFromFree) {
                shoulderFromFree = false;
                shoulderCameraToggle(false, true);
            }
        }
    }
    /** CAMERA SHOULDER END **/
    /** SCREEN SHAKE **/
    static double shakeX;
    static double shakeY;
    static double shakeZ;
    static double shakeFactor = 0;
    static long shakeTime = 0;
    static long shakeTimeLimit = 125;
    public static void shakeCamera(double shakeFactor) {
        // Each axis starts at plus or minus 0.01 at random, and the factor scales the offset added
        // in the shoulder branch.
        shakeTime = System.currentTimeMillis();
        shakeX = shakeStart();
        shakeY = shakeStart();
        shakeZ = shakeStart();
        CameraUtils.shakeFactor = shakeFactor;
    }
    static double shakeStart() {
        return Math.random() < 0.5D ? -0.01D : 0.01D;
    }
    static double shakeShake(double shake) {
        double amount = 0.001D;
        // Pushes the value further from zero by 0.00075 to 0.002 each call, keeping its sign.
        return shake + (shake > 0 ? amount : -amount) * (0.75D + (1.25D * Math.random()));
    }
    static void shakeTick() {
        long timeSince = BridgeUtils.getTimeSince(shakeTime);
        // Grows for the first 125 ms after shakeCamera, then shrinks by 1/30 per call.
        if(timeSince < shakeTimeLimit) {
            shakeX = shakeShake(shakeX);
            shakeY = shakeShake(shakeY);
            shakeZ = shakeShake(shakeZ);
        }
        else {
            shakeX = shakeX - (shakeX / 30D);
            shakeY = shakeY - (shakeY / 30D);
            shakeZ = shakeZ - (shakeZ / 30D);
        }

        // From 500 ms on, all offsets and the factor are zeroed, which ends the shake.
        if(timeSince >= shakeTimeLimit * 4L) {
            shakeZ = 0D;
            shakeY = 0D;
            shakeX = 0D;
            shakeFactor = 0D;
        }
    }
    /** SHOULDER CAM EDIT MOVEMENT **/
    public static boolean shoulderCamEditKey() {
        // Editing needs the shoulder cam on, the edit key held and the client flag field_71415_G
        // set.
        return shoulderCam && ClientKeyHandler.isKeyPressed(ClientKeyHandler.cameraEdit) && Main.mc.field_71415_G;
    }
    public static boolean shoulderCamEdit(int mouseWheel) {
        boolean didZoom = false;
        // Only on quick-selection page 0; while a ki energy move plays, limit grows by its charge,
        // doubled for type 2, e.g. charge 0.5 with type 2 gives 2.
        if(shoulderCamEditKey() && QuickSelection.qsPage == 0) {
            Body body = Body.getBody(Main.mc.field_71439_g);

            //amount of ki charge changes rate
            double limit = 1D + (!body.combatKiUtils.energyPlaying ? 0D : body.combatKiUtils.charge * (body.combatKiUtils.kiMove.type == 2 ? 2 : 1));
            double min = 0D;
            double max = 1D;
            double amount = 0D;
            // A wheel value edits zoom only; otherwise the arrow keys edit the offsets.
            if(mouseWheel != 0) {
                didZoom = true;
                min = 0.65D;
                max = 1.75D * limit;
                amount = 0.05D * limit;
                // Wheel down moves the camera out; with limit 1 one step takes zoom from 1 to
                // 1.05, clamped to 0.65 through 1.75.
                if(mouseWheel < 0) {
                    shoulderCamZoom += amount;
                }
                if(mouseWheel > 0) {
                    shoulderCamZoom -= amount;
                }
                shoulderCamZoom = Math.max(min, Math.min(max, shoulderCamZoom));
            }
            else {
                // Arrow keys move 0.1 times limit per call, each offset clamped to plus or minus
                // 1.5 times limit.
                min = -1.5D * limit;
                max = 1.5D * limit;
                amount = 0.1D * limit;
                if(ClientKeyHandler.isKeyPressed(Keyboard.KEY_UP)) { //near/far
                    shoulderCamForward -= amount;
                }
                if(ClientKeyHandler.isKeyPressed(Keyboard.KEY_DOWN)) { //near/far
                    shoulderCamForward += amount;
                }
                if(ClientKeyHandler.isKeyPressed(Keyboard.KEY_LEFT)) { //left/right
                    // The sign flips with the shoulder side because updateCamera negates the side
                    // distance, so each key moves the camera the same way on screen either way.
                    shoulderCamSideways -= amount * (!shoulderCamSide ? -1D : 1D);
                }
                if(ClientKeyHandler.isKeyPressed(Keyboard.KEY_RIGHT)) { //left/right
                    shoulderCamSideways += amount * (!shoulderCamSide ? -1D : 1D);
                }
                shoulderCamForward = Math.max(min, Math.min(max, shoulderCamForward));
                shoulderCamSideways = Math.max(min, Math.min(max, shoulderCamSideways));
            }
        }
        // True only when a wheel value was applied to the zoom.
        return didZoom;
    }
    public static void zoomCameraRevert() {
        // Resets zoom and edits but not the chosen shoulder side; called on every shoulder cam
        // start.
        shoulderCamZoom = 1D;
        shoulderCamVertical = 0D;
        shoulderCamSideways = 0D;
        shoulderCamForward = 0D;
    }
    /** SHOULDER CAM EDIT MOVEMENT END **/
}
