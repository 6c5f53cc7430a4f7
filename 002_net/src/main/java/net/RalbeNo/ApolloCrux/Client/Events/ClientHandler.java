/*
 * Runs the local player's per-tick client logic: ki charging and release requests, custom walking,
 * jumping, falling and flight motion, turbo toggling, and the ascend and descend transformation
 * flow. clientTick is the entry point and picks which routines run from InfoHandler state and
 * status effects, then calls Ascend and Descend. After that it keeps the per-second tick counter,
 * expires double-tap entries, swaps the movement input, opens startup screens and resizes player
 * hitboxes. The routines share many static fields (isFlying, jumpingTime, ascend, pup, chargeTime
 * and others), so they expect to run once per client tick on one thread, in the order clientTick
 * calls them. Server requests go out as text messages through BridgePD.tellServer, as
 * dbcDataPacket or sendMessageNbt calls, or as PD packets.
 */
package net.RalbeNo.ApolloCrux.Client.Events;

import RalveNor.JRMCore.JRMCoreComTickH;
import RalveNor.JRMCore.JRMCoreGuiBars;
import RalveNor.JRMCore.JRMCoreGuiScreen;
import RalveNor.JRMCore.JRMCoreH;
import RalveNor.JRMCore.MoveInputJRMC;
import RalveNor.JRMCore.mod_JRMCore;
import RalveNor.JRMCore.p.JRMCorePCost;
import RalveNor.JRMCore.p.JRMCorePStats;
import RalveNor.JRMCore.p.JRMCorePStats2;
import RalveNor.JRMCore.p.JRMCorePStats3;
import RalveNor.JRMCore.p.JRMCorePStats3b;
import RalveNor.JRMCore.p.JRMCorePTech;
import RalveNor.JRMCore.p.PD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.RalbeNo.ApolloCrux.Bridge.Items.ItemRecovery;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.FormUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Bridge.Utils.SkillUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.Aura.AuraCliTicH;
import net.RalbeNo.ApolloCrux.Client.GUI.CreationMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.Prompt;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetCharacter;
import net.RalbeNo.ApolloCrux.Client.GUI.HairEditor;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.CinematicUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatLockOn;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatMovement;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.LaunchInfo;
import net.RalbeNo.ApolloCrux.Client.Utils.MovieUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovementInputFromOptions;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class ClientHandler {
	/**
	 * Number of clientTick calls counted during the previous wall-clock second, copied from
	 * countingValue at each second rollover; ChargeKi and flying scale their timers by it, e.g. at
	 * 20 ticks per second the aura sound repeats every 50 ticks, or 2.5 seconds.
	 */
	public static float counterValue;
	
	public static int arcoBaseForm = -1;
	public static int techSelected = -1;
	public static int techKK = -1;
	public static boolean canChange = true;
	/**
	 * Set by ascendingPacket and cleared by the next Ascend pass that sees it, so a finished
	 * ascend cannot start another one in the same window.
	 */
	public static boolean hasTransformed = false;
	public static boolean canAscend = false;
	public static boolean fuseSound = false;
	/**
	 * Ticks spent in the current ascend; when it reaches 10 and InfoHandler.asc has reached
	 * JRMCoreGuiBars.transformTime, the ascend packet is sent and this resets to 0.
	 */
	public static int ascend = 0;
	/**
	 * Id sent with the "ascend:" message; Ascend derives it from the quick-selection pages, and
	 * the instant path adds 20 to it.
	 */
	public static int ascendID;
	public static int ptime = 0;
	public static int view = Main.mc.field_71474_y.field_74320_O;
	/**
	 * FOV value to restore when an ascend stops; -1 means there is nothing to restore.
	 */
	public static float fovBefore = Main.mc.field_71474_y.field_74334_X;
	/**
	 * Instant-ascend request level read by Ascend: 2 or more ascends at once while func_70093_af
	 * is false, and 3 or more with func_70093_af true can start a movie; it is reset to 0 when
	 * used or when a cooldown blocks it.
	 */
	public static int instantAscend = 0;
	public static int instantAscendSlot = -1;

	/*** Scroll the code down for functions ***/

	/*** NEW CHARGING ****/
	static int drainTimeLimit = 7;
	static int dashDrainTime = 0;
	static int floatDrainTime = 0;
	static int jumpDrainTime = 0;
	/**
	 * pup repeats the aura sound every 33 ascending ticks; pup2 equals 1 only on the first
	 * ascending tick, so the sound also plays at once.
	 */
	public static int pup = 0;
	public static int pup2 = 0;
	/**
	 * Ticks since the last release-down request; while the release-down key is held, a request
	 * goes out every 13 ticks.
	 */
	private static int releaseTime = 0;
	/**
	 * Ticks since the last release-up request; ChargeKi compares it with a per-level interval, and
	 * Ascend also feeds it to ChargeKiRelease.
	 */
	private static int chargeTime = 0;
	public static int auraSoundTick = 0;
	public static int auraTick = 0;
	/**
	 * Ticks the jump key has been held in the current jump, capped at the jump limit; setting it
	 * to the limit ends the lift phase.
	 */
	public static int jumpingTime;
	/**
	 * Ticks spent in the current fall; it drives the custom gravity curve in jumping.
	 */
	public static int fallingTime;
	/**
	 * Forward swoop counter: 0 is idle, 1 is set by a dodge press while moving forward, and it
	 * grows each tick while forward is held in the air, so a value of 2 marks the first swoop
	 * tick.
	 */
	public static int flyingForwardTime;
	public static boolean isFalling = false;
	public static boolean isFlying = false;
	public static boolean isJumping = false;
	public static boolean canJump = true;
	/**
	 * Set when the jump key is let go before the limit; it blocks a second lift until landing
	 * resets it.
	 */
	public static boolean jumpHangOver;
	public static boolean flyingForward;
	public static boolean canFall;
	public static boolean ascending = false;
	/**
	 * Last charging state sent to the server, so the start and stop packets go out only when the
	 * state changes, not on every tick.
	 */
	public static boolean releasing = false;
	public static float jumpingSpeed;
	public static float fallingSpeed;
	/**
	 * Cooldown in ticks between swoop triForce bursts in flying.
	 */
	private static float sec = 0;
	public static boolean turbo = false;
	
	/** The ki attack charge (0..1) while one is being charged, else 0; updated in clientTick. */
	public static float kiCharge = 0;

	/**
	 * Moves the player by the movement input on the horizontal plane at speed blocks per tick,
	 * facing where the player looks (used while riding a mount).
	 */
	public static void mv(float strafe, float forward, EntityPlayer player, float speed) {
		// Normalises the input so diagonal moves are not faster: strafe 1 and forward 1 give a
		// length of about 1.414, so each becomes about 0.707 × speed.
		float length = MathHelper.func_76129_c(strafe * strafe + forward * forward);
		// A length under 1e-4 means there is no input; returning leaves motion untouched and
		// avoids dividing by zero.
		if (length < 1.0E-4F) return;
		strafe = strafe / length * speed;
		forward = forward / length * speed;
		float yawSin = MathHelper.func_76126_a((float) Math.toRadians(player.field_70177_z));
		float yawCos = MathHelper.func_76134_b((float) Math.toRadians(player.field_70177_z));
		// Rotates the input by yaw: at yaw 0, strafe lands wholly in the first assigned motion
		// field and forward wholly in the second.
		player.field_70159_w = strafe * yawCos - forward * yawSin;
		player.field_70179_y = forward * yawCos + strafe * yawSin;
	}

	// Makes the sparky aura around the player and plays charge-based sound
	public static void ChargeKi() {
		// Aura particles spawn every 5 ticks, whatever the charge state.
		auraTick++;
		if (auraTick >= 5) {
			auraTick = 0;
			AuraCliTicH.spawnAura(false);
		}

		auraSoundTick++;
		// The aura sound interval follows the measured tick rate (counterValue × 2.5); until
		// counterValue is first set it is 0, so the sound fires on every tick.
		if (auraSoundTick >= counterValue * 2.5f) {
			auraSoundTick = 0;
			AuraCliTicH.spawnAura(true);
		}

		if (InfoHandler.pwr == 1) {
			// Charging needs KiCharge held while the transformations menu key is up and status
			// effect 11 is absent.
			boolean charging = ClientKeyHandler.KiCharge.func_151470_d()
					&& !ClientKeyHandler.transformationsQSMenu.func_151470_d() && !SkillUtils.StusEfctsMe(11);

			if (charging) {
				// Sends 5,4,1 once when charging starts and 5,4,0 once when it stops.
				if (!releasing) {
					releasing = true;
					BridgePD.dbcDataPacket(5, 4, 1);
				}
			} else {
				if (releasing) {
					releasing = false;
					BridgePD.dbcDataPacket(5, 4, 0);
				}
			}

			// Both counters advance only while charging or release-down is held; neither is reset
			// when both keys are up, so a later press can fire at once.
			if (charging || ClientKeyHandler.releaseDown.func_151470_d()) {
				chargeTime++;
				releaseTime++;

				// The releaseAmount variable picks the step size 0, 1 or 2, and defaults to 1 when
				// unset.
				int releaseID = Variables.hasValue("releaseAmount") ? Variables.getValue("releaseAmount").intValue() : 1;
				int timeToCharge;

				// A higher current release means a longer interval, and releaseID 0 roughly halves
				// it while 2 roughly doubles it; e.g. release 60 with releaseID 2 waits 25 ticks.
				if (InfoHandler.curRelease >= 75) {
					timeToCharge = 16;
					if (releaseID == 0) {
						timeToCharge = 8;
					} else if (releaseID == 2) {
						timeToCharge = 32;
					}
				} else if (InfoHandler.curRelease >= 50) {
					timeToCharge = 11;
					if (releaseID == 0) {
						timeToCharge = 5;
					} else if (releaseID == 2) {
						timeToCharge = 25;
					}
				} else {
					timeToCharge = 7;
					if (releaseID == 0) {
						timeToCharge = 3;
					} else if (releaseID == 2) {
						timeToCharge = 14;
					}
				}

				// Release-down takes priority over charging and requests releaseID + 4 (4, 5 or 6)
				// every 13 ticks.
				if (ClientKeyHandler.releaseDown.func_151470_d()) {
					if (releaseTime >= 13) {
						releaseTime = 0;
						releasePacket((byte) (releaseID + 4));
					}
				} else {
					// The raise is capped at 50 + 5 × the level of skill 5, e.g. level 4 allows
					// raising only while release is below 70.
					if (charging && InfoHandler.curRelease < 50 + (SkillUtils.SklLvl(5) * 5)
							&& chargeTime >= timeToCharge) {
						chargeTime = 0;

						// Energy as a percentage of the maximum, capped at 75; e.g. 500 of 2000
						// gives 25.
						float energyPercent = 100f / InfoHandler.maxEnergy * InfoHandler.curEnergy;
						float re = InfoHandler.curRelease;

						energyPercent = Math.min(energyPercent, 75);

						// Above 50 release, the cap is 50 + 2 × (energy% − 50), so 75% energy
						// allows 100 and 60% allows 70; below 50, energy at or under 10% caps
						// release at 5 × energy% (8% gives 40), otherwise at 50. Returning ends
						// ChargeKi, since this is its last step.
						if (re >= 50) {
							if (re - 50f >= (energyPercent - 50f) * 2f)
								return;
						} else {
							if (re >= (energyPercent <= 10 ? energyPercent * 5f : 50f))
								return;
						}

						// Requests releaseID + 1, so 1, 2 or 3.
						releasePacket((byte) (releaseID + 1));
					}
				}
			}
		}
	}

	/**
	 * Raises release while ascending into a form: Ascend bumps chargeTime before each call, so a
	 * request goes out every 10 ticks while release is under 50 and the energy cap allows it; the
	 * request is always release step 1.
	 */
	public static void ChargeKiRelease() {
		if (InfoHandler.curRelease < 50 && chargeTime >= 10) {
			chargeTime = 0;
			// Same energy cap as ChargeKi: e.g. 300 of 1000 energy is 30%, above 10, so release
			// may climb up to 50.
			float en2 = 100f / InfoHandler.maxEnergy * InfoHandler.curEnergy;
			float curRelease = InfoHandler.curRelease;

			en2 = Math.min(en2, 75);

			if (curRelease >= 50) {
				if (curRelease - 50f >= (en2 - 50f) * 2f)
					return;
			} else {
				if (curRelease >= (en2 <= 10 ? en2 * 5f : 50f))
					return;
			}

			releasePacket(1);
		}
	}

	// Moving/Walking

	// Dash fields
	public static long dodge_recently;
	public static int dodge_per;
	public static int dodge_last;
	/**
	 * True while a forward swoop is in progress; flying watches for it turning off to switch the
	 * player into flight.
	 */
	public static boolean dodge_forwDash_STE;

	/**
	 * Applies dash movement whenever energy covers the cost, no swoop is active, release is above
	 * 0, a move key is held, and the block two below the player is not Blocks.field_150432_aD; it
	 * does nothing while flying.
	 */
	public static void walking(Body body, boolean defaultSpeed) {
		if (isFlying) return;

		EntityPlayer player = (EntityPlayer) body.entity;
		CombatMovement combatMovement = body.combatUtils.combatMovement;
		World world = player.field_70170_p;

		// Dash skill level: 1 at default speed, 10 in the combat demo, otherwise the level of
		// skill 2 when PlyrSkills has more than two entries, else 1.
		int sklDashLvl = defaultSpeed ? 1
				: (net.RalbeNo.ApolloCrux.Bridge.Main.combatDemo ? 10
						: (InfoHandler.PlyrSkills != null ? (InfoHandler.PlyrSkills.length > 2 ? SkillUtils.SklLvl(2) : 1) : 1));
		// Speed is at least 1 and is multiplied by 1.4 while field_70122_E is false.
		float speed = Math.max(1f, BridgeUtils.getMovementSpeedClient(0)[0].floatValue() * (!player.field_70122_E ? 1.4f : 1f));
		// Energy needed for a dash tick: 1 plus speed truncated, e.g. speed 1.4 needs 2.
		int cost = 1 + (int) speed;

		int maxStam = BridgeUtils.getStat("client", InfoHandler.pwr, 3, InfoHandler.PlyrAttrbts[2],
				InfoHandler.rc, InfoHandler.cls, 0.0F, Main.mc.field_71439_g);
		int cst = (int) (maxStam * 0.20f - 0.01f * sklDashLvl);

		boolean forward = Main.mc.field_71474_y.field_74351_w.func_151470_d();
		boolean left = Main.mc.field_71474_y.field_74370_x.func_151470_d();
		boolean right = Main.mc.field_71474_y.field_74366_z.func_151470_d();
		boolean back = Main.mc.field_71474_y.field_74368_y.func_151470_d();

		long curTime = System.currentTimeMillis() / 1000;

		boolean able = InfoHandler.curEnergy >= cost && !flyingForward;
		if (able && InfoHandler.curRelease > 0) {
			dashDrainTime++;
			if (dashDrainTime > drainTimeLimit) dashDrainTime = 0;
			double posX = player.field_70165_t;
			double posY = player.field_70163_u;
			double posZ = player.field_70161_v;

			if (world.func_147439_a(MathHelper.func_76128_c(posX), MathHelper.func_76128_c(posY) - 2, MathHelper.func_76128_c(posZ)) != Blocks.field_150432_aD
					&& (forward || left || right || back)) {
				// Scales speed by the held direction, e.g. back alone gives 0.6 of full speed.
				speed *= getDirectionFactor();
				// movement is called without vertical movement, so it also writes 0 to vertical
				// motion on each dash tick.
				movement(body, combatMovement, player, speed, false);
				// When field_70123_F is set, vertical motion becomes 0.3 after movement's zero.
				if (player.field_70123_F) combatMovement.setMotionY(0.3D);
			}
		}
	}

	/**
	 * Handles three things each tick: the forward swoop started by the dodge key, toggling flight
	 * by the flight key or a double jump tap, and flight motion itself. The toggle and the motion
	 * share isFlying with walking and jumping, which both skip their work while it is true.
	 */
	public static void flying(Body body, boolean doubleTap, boolean defaultSpeed) {
		EntityPlayer player = (EntityPlayer) body.entity;
		CombatMovement combatMovement = body.combatUtils.combatMovement;

		boolean flightKey = ClientKeyHandler.isKeyPressed(ClientKeyHandler.KiFlight);
		// Flight skill level: 10 in the combat demo, 1 at default speed, otherwise the level of
		// skill 3.
		int skillLv = net.RalbeNo.ApolloCrux.Bridge.Main.combatDemo ? 10 : (defaultSpeed ? 1 : SkillUtils.SklLvl(3));
		// Flight speed is 2 plus 0.75 × the movement speed value, e.g. 1.0 gives 2.75.
		float speed = 2.0f + BridgeUtils.getMovementSpeedClient(1)[0] * 0.75f;
		// Captures isFlying before this tick changes it, so the swoop code below sees the state
		// the tick started with.
		boolean experimentalFlight = isFlying;

		boolean dodgeKey = ClientKeyHandler.isKeyPressed(QuickSelection.getDodgeKey());
		boolean forward = Main.mc.field_71474_y.field_74351_w.func_151470_d();
		boolean left = Main.mc.field_71474_y.field_74370_x.func_151470_d();
		boolean right = Main.mc.field_71474_y.field_74366_z.func_151470_d();
		boolean back = Main.mc.field_71474_y.field_74368_y.func_151470_d();
		boolean dodgeSwoop = !SkillUtils.PlyrSettingsB(2);

		boolean dynamicFlight = SkillUtils.StusEfctsMe(9) || experimentalFlight;

		// A swoop starts only from idle, with the dodge key pressed and field_74313_G, KiCharge
		// and the transformations menu all up; it is set to 1 only if forward is also held.
		if (flyingForwardTime == 0 && dodgeKey && !Main.mc.field_71474_y.field_74313_G.func_151470_d()
				&& !ClientKeyHandler.KiCharge.func_151470_d()
				&& !ClientKeyHandler.transformationsQSMenu.func_151470_d()) {
			flyingForwardTime = forward ? 1 : 0;
		}

		// Keeps counting while forward is held and the player is airborne; any break clears both
		// values, which ends the swoop.
		if (flyingForwardTime > 0 && Main.mc.field_71474_y.field_74351_w.func_151470_d() && !player.field_70122_E) {
			flyingForward = true;
			flyingForwardTime++;
		} else {
			flyingForward = false;
			flyingForwardTime = 0;
		}

		int maxStam = BridgeUtils.getStat("client", InfoHandler.pwr, 3, InfoHandler.PlyrAttrbts[2],
				InfoHandler.rc, InfoHandler.cls, 0.0F, Main.mc.field_71439_g);
		int curStamina = InfoHandler.curStamina;
		// Stamina the player must exceed to swoop; e.g. 1000 max stamina at skill 4 gives (0.20 −
		// 0.02) × 1000 = 180.
		int cst = (int) ((maxStam * (.20f - skillLv * .005f)));

		// dodgeSwoop is true when player setting 2 is off.
		if (curStamina > cst && skillLv > 0 && (dodgeSwoop || experimentalFlight)) {
			if (flyingForward && !player.field_70122_E) {
				if (!dodge_forwDash_STE) dodge_forwDash_STE = true;

				if (dodgeSwoop) isFlying = true;

				// If not already flying, sends triForce(4,0,5) on the first swoop tick, then
				// triForce(4,0,4) each time the 10-tick cooldown runs out.
				if (!experimentalFlight && (sec <= 0 || flyingForwardTime == 2)) {
					sec = 10;
					triForce(4, 0, flyingForwardTime == 2 ? 5 : 4);
					AuraCliTicH.spawnAura(false);
				}

				// On the first swoop tick the dodge key is forced up, so holding it cannot restart
				// the swoop.
				if (flyingForwardTime == 2) KeyBinding.func_74510_a(QuickSelection.getDodgeKey().func_151463_i(), false);
			}
			// When the swoop ends, the player goes into flight and the counter resets.
			if (dodge_forwDash_STE && (!flyingForward)) {
				dodge_forwDash_STE = false;
				isFlying = true;
				flyingForwardTime = 0;
				KeyBinding.func_74510_a(QuickSelection.getDodgeKey().func_151463_i(), false);
			}
		} else if (flyingForward && dodge_forwDash_STE) {
			dodge_forwDash_STE = false;
			isFlying = true;
			flyingForwardTime = 0;
			KeyBinding.func_74510_a(QuickSelection.getDodgeKey().func_151463_i(), false);
		}

		if (sec > 0) sec--;

		// sent is re-armed to half of counterValue (10 at 20 ticks per second) when status effect
		// 7 and the swoop flag disagree, is cleared once it drops to 1 or less while they agree,
		// and counts down one per tick.
		boolean stateSeven = SkillUtils.StusEfctsMe(7);
		if (stateSeven && !dodge_forwDash_STE && sent <= 0) {
			sent = (counterValue * 0.5f);
		} else if (!stateSeven && dodge_forwDash_STE && sent <= 0) {
			sent = (counterValue * 0.5f);
		} else if (sent > 0
				&& (sent <= (float) 1 && ((!stateSeven && !dodge_forwDash_STE) || (stateSeven && dodge_forwDash_STE)))) {
			sent = 0;
		}
		if (sent > 0) sent--;

		int cost = 1 + (int) speed;
		// Flight motion needs energy of at least 1 plus speed truncated, e.g. 3 at speed 2.75, and
		// a non-zero skill level.
		boolean able = InfoHandler.curEnergy >= cost && skillLv != 0;

		if (flightKey || doubleTap) {
			// The flight key is forced up so holding it toggles only once.
			if (flightKey) KeyBinding.func_74510_a(ClientKeyHandler.KiFlight.func_151463_i(), false);
			// A double-tap request is used once: the flag is cleared and the jump key is forced
			// up.
			if (doubleTapFlight) {
				doubleTapFlight = false;
				KeyBinding.func_74510_a(Main.mc.field_71474_y.field_74314_A.func_151463_i(), false);
			}

			// At 0 release the toggle is refused with a message, and the return also skips flight
			// motion for this tick.
			if (InfoHandler.curRelease == 0) {
				BridgeUtils.addALogMessage(EnumChatFormatting.RED + "You cannot toggle Flight at 0% Release");
				return;
			}

			if (!isFlying && able) {
				// Taking off from field_70122_E adds 0.75 to vertical motion.
				if (player.field_70122_E) combatMovement.setMotionY(combatMovement.motionY + 0.75D);
				isFlying = true;
			} else {
				if (isFlying) isFlying = false;
			}
		} else {
			// Without a toggle, flight ends once field_70122_E becomes true.
			if (isFlying) isFlying = !player.field_70122_E;
		}

		if (isFlying && able && !player.field_70122_E) {
			floatDrainTime++;
			if (floatDrainTime > drainTimeLimit) floatDrainTime = 0;
			boolean isUpDown = false;
			// Vertical step per tick is 0.25 × speed, e.g. 0.6875 at speed 2.75.
			double upDownAmount = 0.25D * speed;

			if (ClientKeyHandler.isKeyPressed(Main.mc.field_71474_y.field_74314_A)) {
				// Rising sets canJump false, so jumping treats the jump as used until onGround
				// rearms it.
				canJump = false;
				isUpDown = false;
				combatMovement.setMotionY(upDownAmount);
			} else if (ClientKeyHandler.isKeyPressed(Main.mc.field_71474_y.field_74311_E)) {
				isUpDown = true;
				combatMovement.setMotionY(-upDownAmount);
			}

			if (forward || left || right || back) {
				// When move keys are held, movement sets vertical motion from pitch, which
				// replaces the rise or sink value set just above.
				speed *= getDirectionFactor();
				movement(body, combatMovement, player, speed, true);
			} else if (!isUpDown) {
				// With no input, a hover below skill 10 sinks a little more each tick: 11 −
				// skillLv steps of 0.0035, e.g. skill 4 adds −0.0245 to vertical motion per tick.
				if (skillLv < 10) {
					float skillEffect = (skillLv - 10) * -1 + 1;
					float amount = -0.0035f * skillEffect;

					combatMovement.setMotionY(amount != 0 ? combatMovement.motionY + amount : 0);
				}
			}
		}
	}

	/**
	 * Replaces vanilla jumping: holding jump adds lift for up to jumpLimit ticks on a curve that
	 * turns negative, then a custom gravity curve takes over until the player lands.
	 */
	public static void jumping(Body body, boolean defaultSpeed) {
		// While flying, all jump and fall state is zeroed so the next jump or fall after flight
		// starts fresh.
		if (isFlying) {
			fallingTime = 0;
			jumpingTime = 0;
			fallingSpeed = 0f;
			jumpingSpeed = 0f;
			return;
		}

		EntityPlayer player = (EntityPlayer) body.entity;
		CombatMovement combatMovement = body.combatUtils.combatMovement;

		boolean jumpKey = ClientKeyHandler.isKeyPressed(Main.mc.field_71474_y.field_74314_A);
		// Jump speed is at least 0.85.
		float speed = Math.max(.85f, BridgeUtils.getMovementSpeedClient(2)[0].floatValue());

		double posY = (player.field_70163_u - player.field_70129_M) + player.field_70139_V;
		// Fractional part of the computed Y; a value of 0 or 0.5 counts as resting on a full or
		// half block.
		double posYGround = posY - (int) posY;

		// Standing also needs a block within 2 below (isCloseToGround), on top of the fractional
		// or field_70122_E test.
		boolean onGround = (posYGround == 0 || posYGround == 0.5D || player.field_70122_E) && isCloseToGround(player, 2);

		// A jump lasts 15 ticks at default speed, otherwise 40; cost is 1 + speed × 30 truncated,
		// e.g. 37 at speed 1.2, and is waived at default speed or at 0 release.
		int jumpLimit = defaultSpeed ? 15 : 40;
		int cost = 1 + (int) (speed * 30);
		boolean able = defaultSpeed || (InfoHandler.curRelease == 0 || InfoHandler.curEnergy >= cost);

		// Landing rearms the jump and clears the lift state.
		if (!canJump && onGround) {
			canJump = true;
			jumpHangOver = false;
			isJumping = false;
			jumpingTime = 0;
			jumpingSpeed = 0f;
		}

		// Letting go of jump (or field_70122_E) after the jump started pins jumpingTime to the
		// limit and disables lift until landing, which lets falling begin.
		if (!jumpHangOver && canJump && jumpingTime > 0 && jumpingTime <= jumpLimit && (!jumpKey || player.field_70122_E)) {
			jumpHangOver = true;
			canJump = false;
			jumpingTime = jumpLimit;
		}

		if (!isFalling && jumpKey && canJump && able) {
			if (jumpingTime < jumpLimit) jumpingTime++;

			isJumping = jumpingTime <= jumpLimit;

			if (isJumping) {
				// The jump sound plays once, on the third held tick.
				if (jumpingTime == 3) JRMCoreH.KAsounds(player, 0);
				// velocity = 0.65 − t/limit: with limit 40 and speed 1, t=1 adds 0.082 to
				// jumpingSpeed, t=26 adds 0, and t=40 adds −0.046, so lift peaks and then fades
				// out.
				double velocity = 0.65 - Math.min(1.0, ((double) jumpingTime / (double) jumpLimit));
				jumpingSpeed += (float) (0.13125 * speed * velocity);
				combatMovement.setMotionY(jumpingSpeed);
			}
		} else {
			if (isJumping) isJumping = false;
		}

		// Falling applies only off the ground, out of flight, after the lift phase is over, and
		// when no hit charge is active (hitChargeType −1).
		canFall = !onGround && !isFlying && (!isJumping || jumpingTime >= jumpLimit)
				&& body.combatUtils.hitChargeType == -1;

		if (canFall) {
			// Leftover jump speed passes through CombatMovement.motionNormalize on each falling
			// tick and is added to the fall speed.
			if (jumpingSpeed != 0) jumpingSpeed = (float) CombatMovement.motionNormalize(jumpingSpeed);
			isFalling = true;
			fallingTime++;
			// Gravity per tick is 0.0375 × (1.35 − min(1, t/70)): about 0.050 on the first tick,
			// down to 0.013 from tick 70 on.
			double velocity = 1.35 - Math.min(1.0, ((double) fallingTime / 70.0));
			fallingSpeed -= (float) (0.0375 * velocity);
			combatMovement.setMotionY(fallingSpeed + jumpingSpeed);
		} else {
			// Landing clears the fall state.
			if (isFalling) {
				isFalling = false;
				fallingTime = 0;
				fallingSpeed = 0f;
			}
		}
	}

	/**
	 * Forward always wins with 1.0; otherwise strafing gives 0.8, back alone gives 0.6, and no key
	 * gives 1.0.
	 */
	static float getDirectionFactor() {
		return Main.mc.field_71474_y.field_74351_w.func_151470_d() ? 1.0F
				: (Main.mc.field_71474_y.field_74370_x.func_151470_d()
						|| Main.mc.field_71474_y.field_74366_z.func_151470_d()) ? .80f
								: (Main.mc.field_71474_y.field_74368_y.func_151470_d()) ? .60f : 1.0f;
	}

	/**
	 * Writes all three motion components from the player's input fields: yaw and pitch come from
	 * Body when CameraUtils.hytaleCameraMode is on, and pitch is 0 when moveVertical is false, so
	 * pitchCos is 1 and vertical motion 0.
	 */
	static void movement(Body body, CombatMovement combatMovement, EntityPlayer player, float speed, boolean moveVertical) {
		float forward = player.field_70701_bs;
		float strafe = player.field_70702_br;
		float rotationYaw = CameraUtils.hytaleCameraMode ? body.rotationYawHead : player.field_70177_z;
		float rotationPitch = !moveVertical ? 0.0f
				: CameraUtils.hytaleCameraMode ? body.rotationPitch : player.field_70125_A;

		float sqRt = forward * forward + strafe * strafe;
		if (sqRt >= 1.0E-4F) {
			// Multiplier = speed / min(1, length), so full-length input moves at speed and shorter
			// input is scaled up to match.
			sqRt = speed / Math.min(1f, MathHelper.func_76129_c(sqRt));
			// Diagonal input is cut to 0.75 on each axis: forward 1, strafe 1 at speed 2 gives
			// multiplier 2, forward 1.5 and strafe 1.5. The strafe test uses the already scaled
			// forward.
			forward *= sqRt * (strafe != 0.0F ? 0.75f : 1f);
			// The vertical share uses the full multiplier, without the diagonal cut.
			float upward = sqRt;
			strafe *= sqRt * (forward != 0.0F ? 0.75f : 1f);

			// Player / Camera Yaw direction
			float yawSin = MathHelper.func_76126_a((float) Math.toRadians(rotationYaw));
			float yawCos = MathHelper.func_76134_b((float) Math.toRadians(rotationYaw));
			// Player / Camera Pitch direction
			float pitchSin = MathHelper.func_76126_a((float) Math.toRadians(rotationPitch));
			float pitchCos = MathHelper.func_76134_b((float) Math.toRadians(rotationPitch));

			// Final scale: in the example above at yaw 0 and pitch 0, both horizontal motions come
			// out as 1.5 × 0.25 = 0.375.
			float factor = 0.25f;
			double motionX = (strafe * yawCos - forward * yawSin) * pitchCos * factor;
			// A positive pitch gives negative vertical motion, and pitchCos shrinks horizontal
			// motion to match.
			double motionY = (upward * -pitchSin) * factor;
			double motionZ = (forward * yawCos + strafe * yawSin) * pitchCos * factor;

			combatMovement.setMotionX(motionX);
			combatMovement.setMotionY(motionY);
			combatMovement.setMotionZ(motionZ);
		}
	}

	static long lastTurbo = 0;
	/**
	 * Toggles turbo on a key press and tells the server with 5,3,1 or 5,3,0; with status effect 3
	 * it re-enables turbo locally once 5 seconds have passed since the last toggle, and it clears
	 * turbo locally when energy reaches 0.
	 */
	public static void TurboMode(KeyBinding key) {
		
		// lastTurbo starts at 0, so the time check passes from the start.
		if (BridgeUtils.getTimeSince(lastTurbo) > 5*1000 && !turbo) {
			if (SkillUtils.StusEfctsMe(3)) {
				turbo = true;
			}
		}
		
		if (key.func_151470_d()) {
			// The key is forced up so one press toggles once.
			KeyBinding.func_74510_a(key.func_151463_i(), false);

			if (InfoHandler.curRelease == 0) {
				BridgeUtils.addALogMessage(EnumChatFormatting.RED + "You cannot toggle Turbo Mode at 0% Release");
				return;
			}
			
			lastTurbo = System.currentTimeMillis();
			
			if (!turbo) {
				turbo = true;
				BridgePD.dbcDataPacket(5, 3, 1);
				BridgeUtils.addALogMessage(EnumChatFormatting.GREEN + "Enabled " + EnumChatFormatting.BLUE + "Turbo "
						+ EnumChatFormatting.AQUA + "Mode" + EnumChatFormatting.YELLOW + " *"
						+ BridgeUtils.convertDecimalToPercent((1f + BridgeUtils.movementSpeedSkills[1]))
						+ " Running Speed");
			} else {
				turbo = false;
				BridgePD.dbcDataPacket(5, 3, 0);
				BridgeUtils.addALogMessage(
						EnumChatFormatting.RED + "Disabled " + EnumChatFormatting.BLUE + "Turbo " + EnumChatFormatting.AQUA + "Mode");
			}
		}

		// Only the local flag is cleared here; no 5,3,0 packet is sent.
		if (InfoHandler.curEnergy <= 0) {
			turbo = false;

		}
	}

	public static void EnAt(int packetID) {
		EnAt(packetID, 0);
	}

	/**
	 * Sends "energyAtk:<id>,<charge>" and stamps QuickSelection.lastKiCharge with the current
	 * time.
	 */
	public static void EnAt(int packetID, int charge) {
		BridgePD.tellServer("energyAtk:" + packetID + "," + charge);
		QuickSelection.lastKiCharge = System.currentTimeMillis();
	}

	/**
	 * Direction 1 steps back and any other value steps forward, wrapping within 0..3, e.g. 0 with
	 * direction 1 gives −1, which wraps to 3.
	 */
	public static void EnAtSlct(int direction) {
		int selct = InfoHandler.moveSelected;
		InfoHandler.moveSelected = selct + (direction == 1 ? -1 : 1);
		if (InfoHandler.moveSelected > 3) {
			InfoHandler.moveSelected = 0;
		} else if (InfoHandler.moveSelected < 0) {
			InfoHandler.moveSelected = 3;
		}
	}

	/**
	 * Returns whether current energy covers the selected technique's cost. A null tech returns
	 * false without a message; for selections 4 and up the cost stays at maxEnergy + 1, which
	 * energy at or below its maximum cannot meet. On failure it logs a message and forces the use
	 * key up.
	 */
	public static boolean KAkiEn(int selected, int release, int chrg) {
		String[] tech = JRMCoreH.tech(selected);

		int energyCost = InfoHandler.maxEnergy + 1;

		if (tech != null) {
			JRMCoreH.tech_statmods(tech[19]);
			int stat5 = BridgeUtils.getStat("client", InfoHandler.pwr, 13, InfoHandler.PlyrAttrbts[4],
					InfoHandler.rc, InfoHandler.cls, 0.0F, Main.mc.field_71439_g);
			if (selected < 4)
				energyCost = (int) (BridgeUtils.getKiUtil(stat5, tech, "usage") * BridgeUtils.getKiOverCharge(chrg)
						* InfoHandler.curRelease * .01f);
			if (InfoHandler.curEnergy >= energyCost) {
				return true;
			} else {
				BridgeUtils.addALogMessage(EnumChatFormatting.RED + "You're out of energy leave combat and charge!");
				KeyBinding.func_74510_a(QuickSelection.getUseKey().func_151463_i(), false);
			}
		}

		return false;
	}

	/**
	 * Called every tick from clientTick, and also first when a movie ascend is active. It decides
	 * from the quick-selection pages and held keys whether the player is ascending and raises
	 * InfoHandler.asc by 2 per tick up to 120. Once the ascend counter reaches 10 and asc reaches
	 * transformTime, it sends the ascend request; when not ascending it decays or zeroes asc. It
	 * follows one of three flows: kaio, fusion or form.
	 */
	public static void Ascend() {
		boolean debug = false;

		// In the combat demo, ascending is disabled outright.
		if (net.RalbeNo.ApolloCrux.Bridge.Main.combatDemo) {
			canAscend = false;
			return;
		}

		canAscend = true;
		Body body = Body.getBody(Main.mc.field_71439_g);

		boolean movieAscend = MovieUtils.movieAscend();
		
		movieAscend = false;

		// Quick Selection Check
		boolean ascendFormPage = QuickSelection.qsPage == 3 || movieAscend;
		boolean ascendTechPage = QuickSelection.qsPage == 4;
		boolean ascendKaio = QuickSelection.qsSubPage == 1;
		boolean ascendFusion = QuickSelection.qsSubPage == 2;

		// The instant request needs instantAscend of 2 or more with func_70093_af false.
		boolean instantRamenNoodle = instantAscend >= 2 && !Main.mc.field_71439_g.func_70093_af();

		// Check Held Keys (Either Transformation Key or Number Key)
		boolean buttonPressed = ClientKeyHandler.isKeyPressed(QuickSelection.getUseKey()) || instantRamenNoodle
				|| (movieAscend || QuickSelection.numberKeyHeld != -1 || QuickSelection.ascendKeyHeld);

		// Make sure the cooldown is NOT active
		boolean offCooldown = true;
		boolean isRecoverySlotLocked = ItemRecovery.isRecoverySlotLocked(Main.mc.field_71439_g);

		// Gather State and Form Info
		int stUp = body.stUp;
		boolean formLightning = false;
		boolean inForm = body.inForm;
		boolean altForm = body.altForm;
		boolean raceState = body.raceState;

		boolean inKaio = body.inKaio;
		boolean isFused = body.isFused;
		boolean inBase = body.inBase;
		int formSelected = body.formSelected;
		boolean inState = body.inState;

		// Get Form ID and Mastery Levels
		int formId = Methods.getFormIDFromSelection(formSelected, InfoHandler.rc);
		// The last argument asks for the plain mastery level (false) or the level used for
		// selection (true).
		int formLv = BridgeUtils.getClientSideMasteryLevel(formSelected, false);
		int formLvSelect = BridgeUtils.getClientSideMasteryLevel(formSelected, true);

		// Mastery Level Gathering
		boolean goldenOozaru = formId == 11 && QuickSelection.qsSubPage == 2;
		boolean primalMode = formSelected == 1;
		boolean primalForm = formSelected == 5;
		boolean god = formSelected == 6;
		boolean aGod = formSelected == 7;

		// Alternative Form Checks
		boolean hasAltForm = (Methods.doesFormHaveAlt(formId) || goldenOozaru) && !isFused;
		boolean hasRaceState = (Methods.doesFormHaveRaceState(formId) || primalMode) && !isFused;

		// Ascend Conditions based on current selected Quick Selection Page
		boolean formAscend = QuickSelection.qsSubPage == 1;
		boolean altFormAscend = QuickSelection.qsSubPage == 2 && hasAltForm;
		// Stacking is reached from sub page 3 with sub-sub page 1, or from the technique page's
		// first sub page while in a form.
		boolean kaioStackAscend = (QuickSelection.qsSubPage == 3 && QuickSelection.qsSubSubPage == 1)
				|| (inForm && QuickSelection.qsPage == 4 && QuickSelection.qsSubPage == 1);

		// Races only and primal
		boolean racialStateAscend = (QuickSelection.qsSubPage == 4 && hasRaceState) || movieAscend;

		// Final check to ensure the player is allowed to ascend into a form
		boolean qsTransformationsCheck = ascendFormPage && (formAscend || altFormAscend || kaioStackAscend || racialStateAscend)
				&& buttonPressed;

		// Set variables for Kaioken, Fusion, and Skill ID noodle techniques
		int kaioSelected = body.kaioSelected;
		int fuseSelected = body.fuseSelected;
		// Technique id is "kk" plus the kaio selection on the kaio sub page (e.g. "kk3"),
		// otherwise "fusion1".
		String techId = ascendKaio ? ("kk" + kaioSelected) : "fusion1";
		int techLv = BridgeUtils.getClientSideTechniqueLevel(techId);

		boolean qsTechniquesCheck = ascendTechPage && QuickSelection.qsSubPage > 0 && buttonPressed;
		boolean techLvCheck = techLv > 0;

		int raceStateLv = 0;

		// raceStateLv is computed only for a racial ascend and stays 0 otherwise, so the cinematic
		// check below can pass only then.
		if (racialStateAscend) {
			int raceStateId = formId;
			if (formSelected == 1) raceStateId = BridgeUtils.getRacialStateBaseId(InfoHandler.rc); // Primal

			raceStateLv = BridgeUtils.getClientSideRacialStateLevelID(raceStateId, false);
		}

		// A cinematic needs instantAscend of 3 or more, a selection above 1, race state level 5 or
		// more, and func_70093_af true; it starts the movie and returns, skipping this tick's asc
		// upkeep.
		boolean cinematicAscend = instantAscend >= 3 && formSelected > 1 && raceStateLv >= 5 && Main.mc.field_71439_g.func_70093_af();

		if (cinematicAscend) {
			instantAscend = 0;
			MovieUtils.movieStart(formSelected);
			return;
		}

		// This is the massive check to see if the player can transform (Magic Time!

		boolean isAscending = InfoHandler.curRelease > 0 && InfoHandler.curEnergy > 0 && (Main.mc.field_71462_r == null)
				&& (hasTransformed ? false : true) && (qsTransformationsCheck || (qsTechniquesCheck && techLvCheck));

		if (debug) System.out.println("isAscending (Form): " + isAscending + " | formSelected: " + formSelected
				+ " | qsTransformationsCheck: " + qsTransformationsCheck + " | formLv: " + formLv);

		if (debug) System.out.println("isAscending (Tech): " + isAscending + " | qsTechniquesCheck: " + qsTechniquesCheck
				+ " | techLv: " + techLv + " | techLvCheck: " + techLvCheck);

		if (debug) System.out.println("Direct to Sub Form | alt: " + altFormAscend + " | kaio: " + kaioStackAscend + " | racial: "
				+ racialStateAscend);

		// The ascension process begins now (lightning effects, packets, cooldowns)
		if (isAscending || instantRamenNoodle) {
			SkillUtils.StusEfctsClient(Main.mc.field_71439_g);
			stUp = Methods.getSelectionState(InfoHandler.rc, formSelected);

			aGod = Methods.isInGodForm(InfoHandler.rc, stUp, true);
			formLightning = Methods.formHasLightning(InfoHandler.rc, InfoHandler.st, 0, stUp, true, false, altFormAscend,
					racialStateAscend);

			int ascendIDBase = 10;

			// ascendID mapping: stacking 2; form page alt 1, racial 3, plain 0; technique page
			// kaio 10, fusion 11 when fuseSelected is 1, else 12; otherwise 0.
			ascendID = kaioStackAscend ? 2
					: (ascendFormPage ? (altFormAscend ? 1 : (racialStateAscend ? 3 : 0))
							: ascendTechPage ? (ascendKaio ? ascendIDBase
									: (ascendFusion ? (fuseSelected == 1 ? (ascendIDBase + 1) : (ascendIDBase + 2)) : 0))
									: 0);

			if ((qsTransformationsCheck && ascendFormPage) || (qsTechniquesCheck && ascendKaio)
					|| (qsTechniquesCheck && ascendFusion) || movieAscend) {

				// Already in this form, lv check, offCooldown
				boolean alreadyInThis = false;
				boolean lvCheck = false;
				int formTransformTime = FormUtils.getTransformTime(InfoHandler.rc, formId, formLvSelect,
						altFormAscend || kaioStackAscend || racialStateAscend, inState);
				// Form pages take their time from the form's transform time; technique pages use
				// the ascend time for "kk" or "fusion1".
				JRMCoreGuiBars.transformTime = ascendFormPage ? (float) formTransformTime
						: FormUtils.getAscendTime(ascendKaio ? "kk" : "fusion1", kaioSelected);

				if (movieAscend) {
					alreadyInThis = false;
					lvCheck = true;
					offCooldown = true;
				} else {
					// Form(s)
					if (ascendFormPage && !kaioStackAscend) {
						// Already in the target: a plain form while in state with no alt, kaio or
						// race state; an alt form while in the alt; a race state while it is
						// already active.
						alreadyInThis = (formAscend && inState && !altForm && !inKaio && !raceState)
								|| (altFormAscend && inState && altForm)
								|| (racialStateAscend && (inState || (formSelected == 1 && !inForm)) && raceState);
						int formLvUnlock = FormUtils.getFormUnlockLevel(formId, aGod ? 2 : 0);

						// Primal forms and the golden form both need primalUnlocks to equal 2.
						boolean primalUnlock = Variables.getValue("primalUnlocks").floatValue() == 2;
						boolean primalFormCheck = !primalForm || primalUnlock;

						// && binds tighter than ||, so this reads (level ok and primal ok and not
						// golden) or (golden and unlocked).
						boolean formLvCheck = formLv >= formLvUnlock && primalFormCheck && !goldenOozaru
								|| (goldenOozaru && primalUnlock);

						if (racialStateAscend) {
							// Race states use their own level (1 or more) and overwrite formLv,
							// which the form flow later tests against 0.
							formLvCheck = (raceStateLv >= 1);
							formLv = raceStateLv;
						}

						lvCheck = formLvCheck;
						// A cooldown value of −1 means the cooldown is idle.
						offCooldown = QuickSelection.transformCooldownFloat == -1;

						if (debug) {
							System.out.println(
									" - #1 ascendForm | already: " + alreadyInThis + " | lv: " + lvCheck + " | offCD: " + offCooldown);
						}
					}
					// Kaioken
					else if (!isFused && (kaioStackAscend || (qsTechniquesCheck && ascendKaio)
							|| (ascendFormPage && kaioStackAscend))) {
						// Kaio counts as already active when the selection matches
						// InfoHandler.st2, and for stacking the player must also be in state.
						alreadyInThis = (kaioSelected == InfoHandler.st2) && (!kaioStackAscend || inState);

						if (ascendKaio) {
							// From the technique page, the form is recomputed from InfoHandler.st
							// rather than from the selection.
							formSelected = Methods.getSelectionFromState(InfoHandler.st, InfoHandler.rc);
							formId = Methods.getFormIDFromSelection(formSelected, InfoHandler.rc);
							formLv = BridgeUtils.getClientSideMasteryLevel(formSelected, false);
						}

						boolean canKaioStack = Methods.canUseKaioken(formId) || (aGod && kaioSelected == 5);

						int formLvToUse = Methods.getFormLvToUseKaioken(kaioSelected, formId);
						boolean kaioStackLvCheck = formLv >= formLvToUse;

						// Stacking from the technique page while in a form is refused in an alt
						// form or race state.
						if ((kaioStackAscend && canKaioStack) && inForm && QuickSelection.qsPage == 4
								&& QuickSelection.qsSubPage == 1) {
							canKaioStack = !altForm && !raceState;
						}

						lvCheck = (kaioStackAscend && canKaioStack && kaioStackLvCheck)
								|| (!kaioStackAscend && qsTechniquesCheck && ascendKaio);
						// Stacking needs both the kaio and transform cooldowns idle; plain kaio
						// needs only the kaio cooldown.
						offCooldown = (QuickSelection.kaiokenCooldownFloat == -1)
								&& (!kaioStackAscend || (QuickSelection.transformCooldownFloat == -1));

						if (debug) System.out.println(" - #2 ascendKK | already: " + alreadyInThis + " | lv: " + lvCheck
								+ " | offCD: " + offCooldown + " | stack: " + kaioStackAscend);

					}
					// Fusions
					else if (qsTechniquesCheck && ascendFusion && !inKaio) {

						alreadyInThis = isFused;

						int st = isFused ? Methods.getSelectionState(InfoHandler.rc, formSelected) : (int) InfoHandler.st;
						int formLvToUseFusion = Methods.getFusionLevelToUse(Main.mc.field_71439_g, InfoHandler.rc, st);
						lvCheck = !isRecoverySlotLocked
								&& BridgeUtils.getClientSideTechniqueLevel("fusion1") >= formLvToUseFusion;
						// ascendFusion is overwritten with the level check, so fuseAscending below
						// stays false when the requirement fails.
						ascendFusion = lvCheck;
						offCooldown = QuickSelection.fusionCooldownFloat == -1;

						if (debug) {
							System.out.println(
									" - #3 ascendFusion | already: " + alreadyInThis + " | lv: " + lvCheck + " | offCD: " + offCooldown);
						}
					}
				}
				// An active cooldown drops any pending instant request.
				if (!offCooldown) instantAscend = 0;

				if (canAscend && !alreadyInThis && lvCheck && offCooldown && !hasTransformed) {

					if (debug) System.out.println(" - Is Ascending...");

					// The instant path sends at once with ascendID + 20; ascendingPacket sets asc
					// to −10, and the += 2 below leaves −8.
					if (instantRamenNoodle) {
						instantAscend = 0;
						ascendID += 20;
						ascendingPacket();
					}
					// asc grows by 2 per tick and is capped at 120, e.g. from 0 it reaches 20
					// after 10 ticks.
					InfoHandler.asc += 2;
					InfoHandler.asc = (byte) Math.min(120, InfoHandler.asc);
					QuickSelection.qsActionTime = System.currentTimeMillis();

					BridgePD.sendMessageNbt("saiRg", InfoHandler.asc);
					// Status effect 5 is flagged for a kaio technique ascend, and 1 for every
					// other ascend.
					int statusEffId = qsTechniquesCheck && ascendKaio ? 5 : 1;
					BridgePD.dbcDataPacket(5, statusEffId, 1);
				}
			}
		}

		// The FOV is restored and hasTransformed cleared on the tick after a transform, or
		// whenever not ascending, so hasTransformed blocks exactly one more pass.
		if (!isAscending || hasTransformed) {
			if (fovBefore != -1) {
				Main.mc.field_71474_y.field_74334_X = fovBefore;
				fovBefore = -1;
			}

			if (hasTransformed) {
				hasTransformed = false;
				fuseSound = false;
				BridgePD.sendMessageNbt("saiRg", InfoHandler.asc);
			}
		}

		// When not ascending, a negative asc climbs by 2 per tick toward 0 (−10 reaches 0 in 5
		// ticks) and a positive one drops straight to 0; saiRg is resent on every such tick.
		if (!isAscending) {
			fuseSound = false;
			if (InfoHandler.asc < 0) {
				InfoHandler.asc += 2;
				InfoHandler.asc = Math.min(0, InfoHandler.asc);
				BridgePD.sendMessageNbt("saiRg", InfoHandler.asc);
			} else {
				InfoHandler.asc = 0;
				BridgePD.sendMessageNbt("saiRg", 0);
			}
		}

		boolean kaioAscending = isAscending
				&& (kaioStackAscend || (qsTechniquesCheck && ascendKaio) || (ascendFormPage && kaioStackAscend));
		boolean fuseAscending = isAscending && qsTechniquesCheck && ascendFusion;

		// All ascension method below here

		boolean debugAscend = false;
		if (kaioAscending) {
			if (debugAscend) System.out.println("kaioAscending");

			boolean kaioHealthCheck = true;

			if (kaioHealthCheck) {
				pup++;
				pup2++;

				// pup2 == 1 plays the sound on the first tick; pup then repeats it every 33 ticks.
				if (pup >= 33 || pup2 == 1) {
					soundAsc(2);
					pup = 0;

				}

				// Let's light up our aura
				ascend++;
				// Completion needs 10 ascend ticks and asc at or above transformTime, e.g. a
				// transformTime of 40 takes 20 ticks from asc 0.
				if (ascend >= 10 && InfoHandler.asc >= JRMCoreGuiBars.transformTime) {
					ascendingPacket();
					String sound = aGod ? "1610.aurabks" : "DBC3.force";
					soundAsc("jinryuudragonbc:" + sound);
					ascend = 0;
					ptime = 0;
					auraTick = 0;
					pup = 0;
					pup2 = 0;
				}
			} else {
				if (!isAscending) {
					ascend = 0;
				}
			}
		} else if (fuseAscending && !isFused) {
			if (debugAscend) System.out.println("fuseAscending");

			// The fusion start sound plays once per attempt; fuseSound resets when not ascending
			// or after a transform.
			if (!fuseSound) {
				fuseSound = true;
				String soundFile = "DBC.fusestrt";
				soundAsc("jinryuudragonbc:" + soundFile);
			}

			ptime++;
			int pulseTime = 12;
			// Every 12 fusion ticks it sends triForce(1,0,10).
			if (ptime >= pulseTime) {
				ptime = 0;
				int intensity = 10;
				intensity = Math.min(intensity, 100);
				triForce(1, 0, intensity);
			}

			// Let's light up our aura
			ascend++;
			if (debugAscend) System.out
					.println("ascend: " + ascend + " | " + InfoHandler.asc + " >= " + JRMCoreGuiBars.transformTime);
			if (ascend >= 10 && InfoHandler.asc >= JRMCoreGuiBars.transformTime) {
				ascendingPacket();
				// A finished fusion also requests release step 1.
				releasePacket(1);
				ascend = 0;
				ptime = 0;
				auraTick = 0;
				pup = 0;
				pup2 = 0;
			}
		} else if (isAscending && ascendFormPage) {
			if (debugAscend) System.out.println("ascendFormPage | energy: " + InfoHandler.curEnergy + " | formLv: "
					+ formLv + " | formSelected: " + formSelected);

			if (InfoHandler.curEnergy > 0) {

				// A form with no mastery or selection 0 sets canAscend false and skips the charge
				// and aura work.
				if (formLv > 0 && formSelected > 0) {
					// Raise release while ascending and play the aura sounds
					chargeTime++;
					ChargeKiRelease();

					pup++;
					pup2++;

					if (pup >= 33 || pup2 == 1) {
						String soundFile = primalForm ? "1610.aurabks"
								: (god ? "1610.aurag" : (aGod ? "1610.aurab" : "DBC.aura"));
						soundAsc("jinryuudragonbc:" + soundFile);

						String soundFile2 = formLightning ? "1610.spark" : "";
						if (!soundFile2.isEmpty()) soundAsc("jinryuudragonbc:" + soundFile2);

						pup = 0;
					}

					// Let's light up our aura
					ascend++;

					if (debugAscend) System.out.println("ascend: " + ascend + " | curRg: " + InfoHandler.asc
							+ " | transformTime: " + JRMCoreGuiBars.transformTime);

					if (ascend >= 10 && InfoHandler.asc >= JRMCoreGuiBars.transformTime) {
						ascendingPacket();
						String soundFile = primalMode || primalForm ? "DBC3.force" : (god || aGod ? "1610.sse" : "1610.sss");
						soundAsc("jinryuudragonbc:" + soundFile);

						ascend = 0;
						ptime = 0;
						auraTick = 0;
						pup = 0;
						pup2 = 0;
					}
				} else {
					canAscend = false;
				}
			} else {
				// Out of energy with asc still positive, it sends triForce(1,1,100) every 40
				// ticks.
				if (InfoHandler.asc > 0) {
					ptime++;
					if (ptime >= 40) {
						triForce(1, 1, 100);
						ptime = 0;
					}
				}
			}
		}

		// While in kaio with charge not held and not ascending, it sends 5,5,0 on every such tick.
		if (inKaio && !ClientKeyHandler.KiCharge.func_151470_d() && !isAscending) {
			BridgePD.dbcDataPacket(5, 5, 0);
		}
	}

	/**
	 * Acts once per press, since the key is forced up, and only after data has loaded.
	 */
	public static void Descend(KeyBinding key) {
		boolean debug = false;

		if (key.func_151470_d() && BridgeUtils.isDataLoaded()) {
			KeyBinding.func_74510_a(key.func_151463_i(), false);
			Body body = Body.getBody(Main.mc.field_71439_g);
			boolean inForm = body.inForm;
			boolean altForm = body.altForm;
			boolean raceState = body.raceState;
			boolean isFused = body.isFused;

			if (debug) System.out.println("Descend " + InfoHandler.rc + " " + InfoHandler.st + " | daTMP: " + altForm
					+ " | raceState + " + raceState + " | isFused: " + isFused);

			// With nothing to drop (st2 0, no alt, race state or fusion, and st 0 or rc 4 with st
			// 1), it requests release 0; the rc 4, st 1 case also clears arcoBaseForm on the
			// server and locally.
			if (InfoHandler.st2 == 0 && !altForm && !raceState && !isFused
					&& (InfoHandler.st == 0 || (InfoHandler.rc == 4 && InfoHandler.st == 1))) {
				releasePacket(0);

				if (InfoHandler.rc == 4 && InfoHandler.st == 1) {
					BridgePD.sendMessageNbt("arcoBaseForm", 0);
					Variables.setValue("arcoBaseForm", 0f);
				}

				if (debug) System.out.println("Descend Release");

			}

			// Ascend counters reset on every press, before the descend type is chosen.
			JRMCoreH.kiInSuper = 0;
			ascend = 0;
			ptime = 0;
			auraTick = 0;
			pup = 0;
			// Checked in order: st2 above 0, then race state, then a plain base state (nothing
			// sent), else a form or alt descend with sound.
			if (InfoHandler.st2 > 0) {
				// Kaioken
				soundAsc(3);
				descendingPacket();
				if (debug) System.out.println("Descend Kaioken");
			} else if (raceState) {
				// Races's Abilities
				descendingPacket();
				if (debug) System.out.println("Descend Race State");
			} else if (!isFused && !altForm && !inForm
					&& !(InfoHandler.rc == 4 && (InfoHandler.st >= 1 && InfoHandler.st <= 4))) {
				// Basic form or Base Form: State 0

			} else {
				String soundFile = "DBC.descend";

				// rc 1 and rc 2 use a different descend sound.
				if ((InfoHandler.rc == 1 || InfoHandler.rc == 2)) {
					soundFile = "1610.sse";
				}

				soundAsc("jinryuudragonbc:" + soundFile);

				// Form and Alt Form
				descendingPacket();

				// An alt-form descend clears daTMP, and rc 4 clears arcoBaseForm locally.
				if (altForm) Variables.setValue("daTMP", 0f);
				if (InfoHandler.rc == 4) Variables.setValue("arcoBaseForm", 0f);

				if (debug) System.out.println("Descend Alt Form");
			}
		}
	}

	/**
	 * Sends "ascend:<ascendID>", marks the transform, syncs quick selection, and sets asc to −10
	 * so Ascend's idle path ramps it back to 0 over 5 ticks.
	 */
	public static void ascendingPacket() {
		BridgePD.tellServer("ascend:" + ascendID);
		hasTransformed = true;
		QuickSelection.sendServerPacket();
		InfoHandler.asc = -10;
	}

	public static void descendingPacket() {
		descendingPacket(1);
	}

	/**
	 * Sends "descend:<id>"; the no-argument form uses 1.
	 */
	public static void descendingPacket(int descendID) {
		BridgePD.tellServer("descend:" + descendID);
	}

	public static void releasePacket(int releaseID) {
		BridgePD.tellServer("release:" + releaseID);
	}

	/**
	 * Sends "triForce:<a>,<b>,<c>".
	 */
	public static void triForce(int packetID, int value, int value2) {
		BridgePD.tellServer("triForce:" + packetID + "," + value + "," + value2);
	}

	public static void Cost(int cost2) {
		// The cost is narrowed to short, so values outside −32768..32767 wrap, e.g. 40000 becomes
		// −25536.
		PD.sendToServer(new JRMCorePCost((short) cost2));
	}

	/**
	 * The player is cast to EntityPlayerMP, so passing any other player type throws
	 * ClassCastException.
	 */
	public static void Stats(EntityPlayer player, int curBody, int curEnergy, int curStamina, byte curRelease, byte b) {
		PD.sendTo(new JRMCorePStats(curBody, curEnergy, curStamina, curRelease, b), (EntityPlayerMP) player);
	}

	public static void Stats2(EntityPlayer player, int curTP, int curExp, byte align, int[] plyrAttrbts2) {
		PD.sendTo(new JRMCorePStats2(curTP, curExp, align, plyrAttrbts2), (EntityPlayerMP) player);
	}

	public static void Stats3(EntityPlayer player, String PlyrSkills, String x, String y, String z) {
		PD.sendTo(new JRMCorePStats3b(PlyrSkills, x, y, z), (EntityPlayerMP) player);
	}

	public static void Tech(EntityPlayer player, byte type, String text) {
		PD.sendTo(new JRMCorePTech(type, text), (EntityPlayerMP) player);
	}

	public static void Tech(byte type, String text) {
		PD.sendToServer(new JRMCorePTech(type, text));
	}

	/**
	 * The short form sends bn 1.
	 */
	public static void Skll(byte op, byte id) {
		Skll(op, id, (byte) 1);
	}

	public static void Skll(byte op, byte id, byte bn) {
		PD.sendToServer(new JRMCorePStats3(op, id, bn));
	}

	/**
	 * Plays the sound locally; both soundAsc forms do nothing while CreationMenu or HairEditor is
	 * open.
	 */
	public static void soundAsc(String sound) {
		if ((CreationMenu.isOpen) || (HairEditor.isOpen))
			return;
		else {
			SoundUtils.playSound(sound, false);
		}
	}

	public static void soundAsc(int packetID) {
		if ((CreationMenu.isOpen) || (HairEditor.isOpen))
			return;
		else {
			String sound = null;
			// Asks the server to play the sound nearby: 1 ascend, 2 aura, 4 jump, and any other id
			// (Descend passes 3) the descend sound.
			switch (packetID) {
			case 1:
				sound = "jinryuudragonbc:DBC.ascend";
				break;
			case 2:
				sound = "jinryuudragonbc:DBC.aura";
				break;
			case 4:
				sound = "jinryuudragonbc:DBC.jump";
				break;
			default:
				sound = "jinryuudragonbc:DBC.descend";
				break;
			}

			if (sound != null) BridgePD.tellServer("soundNear:" + sound);
		}
	}

	/*************
	 * End of quick menu functions
	 * 
	 ************/

	/** Make sure the scale data loads once **/
	public static boolean updateData = true;

	/* Counter Value */
	public static int currentTime;
	public static int previousTime;
	/**
	 * Counts clientTick calls in the current second; at rollover it becomes counterValue.
	 */
	public static float countingValue;

	/*** Client Size Values for Player Scaling ***/
	public static float clientHght = 1.8f;
	/**
	 * Computed once at class load from JRMCoreComTickH.height.
	 */
	public static float clientHeight = JRMCoreComTickH.height - 1.5f;
	public static float offsetY = 0.0f;

	/**
	 * Static flags never reset in this class, so character select and news each open once per game
	 * session.
	 */
	static boolean characterSelectShown = false;
	static boolean newsShown = false;
	/**
	 * Time of the last stats-sheet toggle, used as a 100 ms debounce.
	 */
	static long statSheetTime = 0;

	/**
	 * Double Tap to Flight
	 */
	private static HashMap<Integer, KeyBinding> keys = new HashMap<Integer, KeyBinding>();
	/**
	 * Per movement key code: press count inside the tap window, and in tapped the window's expiry
	 * time; clientTick drops both when the window expires.
	 */
	public static HashMap<Integer, Integer> doubleTapPressCounter = new HashMap<Integer, Integer>();
	public static HashMap<Integer, Long> tapped = new HashMap<Integer, Long>();
	/**
	 * Time of the first jump press of a possible double tap; 0 when none is pending.
	 */
	static long doubleTapFlightTime = 0;
	public static boolean doubleTapFlight = false;

	public static void onKeyInput() {
		// When player tries to press the lock on button
		if (ClientKeyHandler.lockOn.func_151470_d() && SkillUtils.SklLvl(6) > 0) {
			CombatLockOn.getLockOnTarget(Main.mc, -1);
		}

		boolean debug = false;
		long timeSince = BridgeUtils.getTimeSince(doubleTapFlightTime);
		long doubleTapTime = 250L;
		// Cleared at the start of every call, so it is true only from the call that sees the
		// second press until the next call.
		doubleTapFlight = false;

		// Separate system to allow flying multiple times through double tap
		if (ClientKeyHandler.isKeyPressed(Main.mc.field_71474_y.field_74314_A)) {
			// A first or stale (over 250 ms) press opens a window; a second press 50–250 ms later
			// requests flight. Presses at 0 and 180 ms start flight, while 0 and 30 ms are ignored
			// and the window stays open.
			if (doubleTapFlightTime == 0 || 
				doubleTapFlightTime != 0 && timeSince > doubleTapTime) {
				doubleTapFlightTime = System.currentTimeMillis();

				if (debug) System.out.println("First Press");
			} else {
				if (timeSince >= 50 && timeSince <= doubleTapTime) {
					doubleTapFlightTime = 0;
					doubleTapFlight = true;

					if (debug) System.out.println("Second Press, Starting Flight");
				}
			}
		}

		// Get the key when pressed
		keys.put(Main.mc.field_71474_y.field_74351_w.func_151463_i(), Main.mc.field_71474_y.field_74351_w);
		keys.put(Main.mc.field_71474_y.field_74368_y.func_151463_i(), Main.mc.field_71474_y.field_74368_y);
		keys.put(Main.mc.field_71474_y.field_74370_x.func_151463_i(), Main.mc.field_71474_y.field_74370_x);
		keys.put(Main.mc.field_71474_y.field_74366_z.func_151463_i(), Main.mc.field_71474_y.field_74366_z);

		// Count taps of the movement keys
		for (Map.Entry<Integer, KeyBinding> mapEntry : keys.entrySet()) {
			int k = mapEntry.getKey();
			KeyBinding v = mapEntry.getValue();
			if (v.func_151470_d()) {
				long curTime = System.currentTimeMillis();
				// Each held movement key pushes its window to now + 250 ms and bumps its press
				// count.
				tapped.put(k, curTime + 250);
				if (tapped.get(k) < curTime) continue;
				Integer count = doubleTapPressCounter.get(k);
				doubleTapPressCounter.put(k, count == null ? 1 : count + 1);
			}
		}
	}

	/**
	 * Entry point for the client tick: runs the movement, charge, turbo and transformation
	 * routines, then per-tick upkeep.
	 */
	public static void clientTick() {
		JRMCoreH.mld();
		// kiCharge mirrors the technique charge only while a technique is charged.
		kiCharge = InfoHandler.techCharged > 0 ? InfoHandler.techCharge : 0;
		EntityPlayer player = Main.mc.field_71439_g;
		GuiScreen currentScreen = Main.mc.field_71462_r;
		if (Main.mc.field_71441_e != null && player != null && !Main.mc.field_71439_g.field_70128_L) {
			// Combat Demo is active
			boolean combatDemo = net.RalbeNo.ApolloCrux.Bridge.Main.combatDemo;
			Body body = Body.getBody(Main.mc.field_71439_g);

			// Force close Ascension processes
			boolean movieAscend = MovieUtils.movieAscend();
			// A movie ascend calls Ascend here as well, so Ascend can run twice in one tick.
			if (movieAscend) {
				Ascend();
			}

			// Precedence makes this (pwr != 1 and no creation menu) or data not loaded or a movie
			// or cinematic; that path only walks and jumps at combat-demo speed, and charges once
			// data has loaded.
			if (InfoHandler.pwr != 1 && !CreationMenu.isOpen || !BridgeUtils.isDataLoaded()
					|| MovieUtils.isMovieActive() || CinematicUtils.isCinematicActive()) {
				walking(body, combatDemo);
				jumping(body, combatDemo);
				if (BridgeUtils.isDataLoaded()) ChargeKi();
			} else {
				// Status effect 11 blocks movement, turbo and ascend; only descend and charging
				// run, and pressing flight, dash or the menu key gives a message and forces those
				// keys up.
				if (!SkillUtils.StusEfctsMe(11)) {
					boolean defaultSpeed = InfoHandler.curRelease == 0 || combatDemo;
					ChargeKi();
					// lockMovement stops walking, jumping and flying, but turbo, ascend and
					// descend still run.
					if (!body.combatUtils.combatMovement.lockMovement) {
						walking(body, defaultSpeed);
						jumping(body, defaultSpeed);
						flying(body, doubleTapFlight, defaultSpeed);
					}
					TurboMode(ClientKeyHandler.KiDash);

					Ascend();

					Descend(ClientKeyHandler.KiDescend);
				} else {
					Descend(ClientKeyHandler.KiDescend);
					ChargeKi();
					if (ClientKeyHandler.KiFlight.func_151470_d() || ClientKeyHandler.KiDash.func_151470_d()
							|| ClientKeyHandler.transformationsQSMenu.func_151470_d()) {
						String keyName = ClientKeyHandler.KiCharge.func_151464_g();
						try {
							// Keyboard's key name replaces the binding description when it can be
							// read; any exception keeps the description.
							keyName = Keyboard.getKeyName(ClientKeyHandler.KiCharge.func_151463_i());
						} catch (Exception e) {
						}
						BridgeUtils.addALogMessage(SkillUtils.StusEfctsMe(11)
								? "You are a Fusion Partner! You cannot do that!"
								: "You're at 0% release. Hold the \"" + keyName + "\" key!");
						KeyBinding.func_74510_a(ClientKeyHandler.KiFlight.func_151463_i(), false);
						KeyBinding.func_74510_a(ClientKeyHandler.KiDash.func_151463_i(), false);
						KeyBinding.func_74510_a(ClientKeyHandler.transformationsQSMenu.func_151463_i(), false);
					}
				}

				// With skill 6 above level 0, every indicator is parsed and then removed on this
				// tick; keys must be "x:y:z" and values "damage:time:type", or a parse or index
				// exception leaves clientTick.
				if (InfoHandler.pwr == 1 && !InfoHandler.damageIndicators.isEmpty()) {
					if (SkillUtils.SklLvl(6) > 0) {
						ArrayList<String> remove = new ArrayList<String>();
						if (!InfoHandler.damageIndicators.isEmpty()) {
							for (Map.Entry<String, String> mapEntry : InfoHandler.damageIndicators.entrySet()) {
								String[] k = mapEntry.getKey().split(":"); // Pos xyz
								String[] v = mapEntry.getValue().split(":"); // Damage and Time

								double x = Double.parseDouble(k[0]);
								double y = Double.parseDouble(k[1]);
								double z = Double.parseDouble(k[2]);

								double dmg = Double.parseDouble(v[0]);

								float timeLeft = Float.parseFloat(v[1]);
								timeLeft -= 1;

								String type = v[2];

								remove.add(mapEntry.getKey());
							}
						}

						for (String entry : remove) {
							InfoHandler.damageIndicators.remove(entry);
						}

						remove.clear();
					}
				}
			}
		}

		// Returning to the main menu re-arms the data reload for the next world.
		if (currentScreen instanceof GuiMainMenu && !updateData) updateData = true;

		if (player != null && !player.field_70128_L && Main.mc.field_71441_e != null) {
			// 0 - base data
			// 1 - end of attribute data
			if (InfoHandler.PlyrAttrbts[0] == 0 || updateData) {
				updateData = false;
				JRMCoreH.jrmct(1);
				JRMCoreH.jrmct(-1);
			}
		}

		currentTime = (int) (System.currentTimeMillis() / 1000);
		// At each second rollover the count moves to counterValue; the rollover tick itself counts
		// as 1 in the new second, so 20 calls give counterValue 20.
		if (currentTime != previousTime) {
			previousTime = currentTime;
			counterValue = countingValue;
			countingValue = 0.0f;
		}

		if (currentTime == previousTime) countingValue++;

		/**
		 * Clear expired double tap entries
		 */
		if (!tapped.isEmpty()) {
			// Iterates a clone so removing from the live map cannot disturb the loop.
			HashMap<Integer, Long> tapped = (HashMap<Integer, Long>) ClientHandler.tapped.clone();
			for (Map.Entry<Integer, Long> mapEntry : tapped.entrySet()) {
				int k = mapEntry.getKey();
				long v = mapEntry.getValue();
				if (v < System.currentTimeMillis()) {
					ClientHandler.tapped.remove(k);
					doubleTapPressCounter.remove(k);
				}
			}
		}

		if (player != null && !player.field_70128_L && Main.mc.field_71441_e != null) {
			// Clearing updateData here means the later reload check fires only for missing base
			// attributes.
			if (updateData) updateData = false;

			// Check Form, Fusion, Cinematic Camera Settings
			Body body = Body.getBody(player);
			boolean cancelMovement = body.combatUtils.combatKnockOut.knockOut;

			String fusionData = Methods.getFusionData();
			boolean isFused = Methods.isFused(fusionData);
			String fusionPartner = Methods.getFusionPartnerName(fusionData, Main.mc.field_71439_g.func_70005_c_());
			boolean isFusionController = Methods.isFusionController(fusionData, Main.mc.field_71439_g.func_70005_c_());
			boolean hasSpectateTarget = CameraUtils.spectateTarget != null;

			// Spectating, or being the non-controlling fusion partner, cancels movement; if the
			// named target is over 128 blocks away, the player is moved to it with rotation kept.
			if (hasSpectateTarget || (isFused && !isFusionController)) {
				cancelMovement = true;

				EntityPlayer target = Main.mc.field_71441_e
						.func_72924_a((hasSpectateTarget) ? CameraUtils.spectateTarget : fusionPartner);
				if (target != null) {
					if (Main.mc.field_71439_g.func_70032_d(target) > 128) {
						Main.mc.field_71439_g.func_70012_b(target.field_70165_t, target.field_70163_u, target.field_70161_v,
								Main.mc.field_71439_g.field_70177_z, Main.mc.field_71439_g.field_70125_A);
					}

					CameraUtils.inFusion = true;
					CameraUtils.fusionController = target;
				}
			} else {
				CameraUtils.inFusion = false;
				CameraUtils.fusionController = null;

				// The fusion controller records its partner's entity for the camera.
				if (isFused && isFusionController) {
					if (fusionPartner != null) {
						EntityPlayer target = Main.mc.field_71441_e.func_72924_a(fusionPartner);
						if (target != null) CameraUtils.fusionPartner = target;
					}
					
				}
			}

			// Cancelled movement swaps in MoveInputJRMC with modifier 0; otherwise vanilla
			// MovementInputFromOptions is restored.
			if (cancelMovement) {
				float movement = 0f;

				// Positive vertical motion is multiplied by 0, zeroing it, only under
				// MoveInputJRMC and when func_72976_f at the player's column is above 0.
				if (Main.mc.field_71439_g.field_71158_b instanceof MoveInputJRMC
						&& Main.mc.field_71439_g.field_70170_p.func_72976_f(
								(int) Main.mc.field_71439_g.field_70165_t, (int) Main.mc.field_71439_g.field_70161_v) > 0
						&& Main.mc.field_71439_g.field_70181_x > 0.0D) Main.mc.field_71439_g.field_70181_x *= movement;

				if (!(Main.mc.field_71439_g.field_71158_b instanceof MoveInputJRMC)) {
					// A new MoveInputJRMC is created only while there is input, not on every tick.
					if (Main.mc.field_71439_g.field_71158_b.field_78900_b != 0.0F
							|| Main.mc.field_71439_g.field_71158_b.field_78902_a != 0.0F) {
						Main.mc.field_71439_g.field_71158_b = new MoveInputJRMC(Main.mc.field_71474_y, movement);
					}
				}

				if (Main.mc.field_71439_g.field_71158_b instanceof MoveInputJRMC
						&& ((MoveInputJRMC) Main.mc.field_71439_g.field_71158_b).moveModifier != movement) {
					((MoveInputJRMC) Main.mc.field_71439_g.field_71158_b).moveModifier = movement;
				}

			} else {
				if (!(Main.mc.field_71439_g.field_71158_b instanceof MovementInputFromOptions)) {
					Main.mc.field_71439_g.field_71158_b = new MovementInputFromOptions(Main.mc.field_71474_y);
				}
			}

			/**
			 * First launch prompt, character select and news at start
			 */
			if (BridgeUtils.isDataLoaded() && Main.mc.field_71462_r == null) {
				// A startup screen opens only while no screen is open: the prompt first, then
				// character select, then news. The last two are shown only outside the hub and once
				// per session.
				if (LaunchInfo.firstTimePrompt) {
					Main.mc.func_147108_a(new Prompt());
				} else if (!characterSelectShown && !ClientUtils.checkInHub()) {
					Main.mc.func_147108_a(new SetCharacter());
					characterSelectShown = true;
				} else if (!newsShown && !ClientUtils.checkInHub()) {
					// newsShown is set even when newsOnFirstLaunch is off, so the check happens
					// once.
					if (ApolloConfig.newsOnFirstLaunch)
						player.openGui(mod_JRMCore.instance, 30, player.field_70170_p, (int) player.field_70165_t,
								(int) player.field_70163_u, (int) player.field_70161_v);
					newsShown = true;
				}
			}

			/*************************************************************
			 **************** Info panel and stats sheet keys *****************/
			if (ClientKeyHandler.infopanel.func_151470_d())
				player.openGui(mod_JRMCore.instance, 30, player.field_70170_p, (int) player.field_70165_t,
						(int) player.field_70163_u, (int) player.field_70161_v);
			// DS toggles with a 100 ms debounce: it closes an open JRMCoreGuiScreen, otherwise it
			// opens GUI 0.
			if (ClientKeyHandler.DS.func_151470_d() && BridgeUtils.getTimeSince(statSheetTime) > 100) {
				statSheetTime = System.currentTimeMillis();
				if (Main.mc.field_71462_r instanceof JRMCoreGuiScreen) Main.mc.field_71439_g.func_71053_j();
				else player.openGui(mod_JRMCore.instance, 0, player.field_70170_p, (int) player.field_70165_t,
						(int) player.field_70163_u, (int) player.field_70161_v);
			}

			/************* End of Quick menu check *****************/

			// 0 - base data
			// 1 - end of attribute data
			if (InfoHandler.PlyrAttrbts[0] == 0 || updateData) {
				updateData = false;
				JRMCoreH.jrmct(1);
			}

			// Set Scaling Data
			float[] playerSizes = Methods.getPlayerSizeClient(player, true);
			float scale = playerSizes[0];
			float widthScale = playerSizes[1];
			float heightScale = playerSizes[2];

			// Resizing is skipped while func_70608_bn is true.
			if (!player.func_70608_bn()) {
				// Rise while holding jump in water or lava
				if (Main.mc.field_71474_y.field_74314_A.func_151468_f()
						&& (Main.mc.field_71441_e.func_147439_a(MathHelper.func_76128_c(Main.mc.field_71439_g.field_70165_t),
								MathHelper.func_76128_c(Main.mc.field_71439_g.field_70163_u) - 1, MathHelper.func_76128_c(Main.mc.field_71439_g.field_70161_v) - 1)
										.func_149688_o() == Material.field_151586_h
								|| Main.mc.field_71441_e
										.func_147439_a(MathHelper.func_76128_c(Main.mc.field_71439_g.field_70165_t), MathHelper.func_76128_c(Main.mc.field_71439_g.field_70163_u) - 1,
												MathHelper.func_76128_c(Main.mc.field_71439_g.field_70161_v) - 1)
										.func_149688_o() == Material.field_151587_i)) {
					double riseAmount = 0.02d;
					Main.mc.field_71439_g.field_70181_x += riseAmount;
				}

				/*
				 * Changing Hit Box Sizing
				 */
				clientHght = (JRMCoreComTickH.height * scale) * heightScale;
				float clientWdth = (JRMCoreComTickH.width * scale) * widthScale * heightScale;
				float clientHght2 = clientHght;

				Methods.setSize(player, clientWdth, clientHght2);
				// Eye offset: 0.83 × height − 1.54, e.g. a height of 1.8 gives about −0.046.
				offsetY = ((clientHght * 0.83F) - 1.54F);
			}

			// Other players inside a 48-block cube are resized with the same formula; the local
			// player is skipped by name.
			int radius = 48;
			AxisAlignedBB searchBox = AxisAlignedBB.func_72330_a(player.field_70165_t - radius, player.field_70163_u - radius,
					player.field_70161_v - radius, player.field_70165_t + radius, player.field_70163_u + radius,
					player.field_70161_v + radius);

			List<?> list = Main.mc.field_71439_g.field_70170_p.func_72872_a(EntityPlayer.class, searchBox);
			for (Object obj : list) {
				EntityPlayer player2 = (EntityPlayer) obj;

				if (!player.func_70005_c_().equals(player2.func_70005_c_())) {
					if (!player2.func_70608_bn()) {

						playerSizes = Methods.getPlayerSizeClient(player2, true);
						scale = playerSizes[0];
						widthScale = playerSizes[1];
						heightScale = playerSizes[2];

						// Set Hit Box
						float clientWdth3 = (JRMCoreComTickH.width * scale * widthScale * heightScale);
						float clientHght4 = (JRMCoreComTickH.height * scale * heightScale);

						Methods.setSize(player2, clientWdth3, clientHght4);
					}
				}
			}
		}
	}

	/**
	 * Whether a ground block is found within the given distance below the entity.
	 */
	public static boolean isCloseToGround(EntityLivingBase entityLivingBase, int distance) {
		// True when getDistanceToGround finds a block, i.e. returns non-zero.
		return getDistanceToGround(entityLivingBase, false, distance) != 0;
	}

	/**
	 * Returns the Y of the first non-air (or water) block within the given distance
	 * below the entity, or 0 if none is found.
	 */
	public static int getDistanceToGround(EntityLivingBase entity, boolean water, int distance) {
		int posY = 0;
		// Checks distance + 1 blocks from the entity's Y down, e.g. distance 2 checks three;
		// without water the first non-air block counts, with water only a water block does.
		for (int y = 0; y <= distance; y++) {
			World world = Main.mc.field_71441_e;
			int blockY = MathHelper.func_76128_c(entity.field_70163_u - y);

			Block block = world.func_147439_a(MathHelper.func_76128_c(entity.field_70165_t), blockY, MathHelper.func_76128_c(entity.field_70161_v));
			String blockName = block.func_149739_a();

			if (block != null && ((!water && !blockName.equals("tile.air")) || blockName.equals("tile.water"))) {
				posY = (blockY);
				break;
			}
		}

		return posY;
	}

	/**
	 * Countdown timer used by flying, armed to half of counterValue.
	 */
	private static float sent;
}
