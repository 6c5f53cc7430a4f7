/*
 * Animates and draws ki attacks on the client, both while a body charges a move and once the
 * attack exists as an entity. kiAnim advances a set of static counters (spin, sway, pulse,
 * chargeTexture, clash, beam frame), and every render method below reads them, so all entities
 * share one animation phase. kiTick updates a live Entity_KiAttack each tick: its angles, its beam
 * distance, its particles and its explosion shockwave state. That state is later read by
 * kiExplosionRenderCall. The draw paths stack textured OBJ layers in a primary colour and two
 * derived colours, with bloom halos, and pair every GL push with a pop.
 */
package net.RalbeNo.ApolloCrux.Client.Render;

import net.RalbeNo.ApolloCrux.Bridge.Entity.EntityAura2;
import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_KiAttack;
import net.RalbeNo.ApolloCrux.Bridge.Utils.CalcHelper;
import net.RalbeNo.ApolloCrux.Client.Aura.RenderAura2;
import net.RalbeNo.ApolloCrux.Client.GUI.KiFormulator;
import net.RalbeNo.ApolloCrux.Client.Particles.ParticleCliTicH;
import net.RalbeNo.ApolloCrux.Client.Particles.ParticleDebris;
import net.RalbeNo.ApolloCrux.Client.Particles.ParticleKiEffect;
import net.RalbeNo.ApolloCrux.Client.Particles.ParticleLightning;
import net.RalbeNo.ApolloCrux.Client.Render.Model.ModelLoader;
import net.RalbeNo.ApolloCrux.Client.Render.Model.ObjModelRender;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatKiUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.KiMove;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

/**
 * Every member is static, so the animation counters are global: two bodies animating in the same
 * frame both advance and read the same values.
 */
public class KiMoveRender {
	
	/**
	 * Models are loaded once, when the class initialises; kiBlast is the core of blasts and
	 * explosions, kiBeam the stretched beam body, kiDisk the flat disk.
	 */
	static IModelCustom kiBlast = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/kiMoves/kiBlast.obj"));
	
	static IModelCustom kiBeam = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/kiMoves/kiBeam.obj"));
	
	static IModelCustom kiDisk = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/kiMoves/kiDisk.obj"));
	
	static IModelCustom kiSpiral = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/kiMoves/kiSpiral.obj"));
	
	/**
	 * Base texture for the core blast, beam and disk models; the effect textures below are drawn
	 * on Body.textureModel.
	 */
	static String baseTexture = "dbapollo:textures/character/02_00_hair/allw.png";
	
	static String blastTexture = "dbapollo:models/kiMoves/blastTexture.png";
	
	static String lightTexture = "dbapollo:models/kiMoves/lightTexture.png";
	
	static String lightTextureHighlight = "dbapollo:models/kiMoves/lightTextureHighlight.png";
	
	static String spikeTexture = "dbapollo:models/kiMoves/spikeTexture.png";
	
	static String bloomTexture = "dbapollo:models/kiMoves/bloomTexture.png";
	
	static String circleTexture = "dbapollo:models/kiMoves/circleTexture.png";
	
	static String diskTexture = "dbapollo:models/kiMoves/diskTexture.png";
	
	static String laserTexture = "dbapollo:models/kiMoves/laserTexture.png";
	
	static String spiralTexture = "dbapollo:models/kiMoves/spiralTexture.png";
	
	static String laserTextureHighlight = "dbapollo:models/kiMoves/laserTextureHighlight.png";
	
	
	public static boolean doKiDemo = true;
	
	public static boolean doKiAnim = true;
	
	/**
	 * When true, kiAnim cycles kiBeamFrame and kiBeamRenderCall appends "_" plus that frame number
	 * to the beam texture name.
	 */
	public static boolean animTexture = true;
	
	/**
	 * Lowers the base spin increment in kiAnim from 1.5 to 0.5 degrees.
	 */
	public static boolean showKiBeamClash = false;
	
	/**
	 * Cycles 0, 1, 2 while a beam is at stage 2; kiBeamFrameTime counts the calls spent on the
	 * current frame.
	 */
	public static int kiBeamFrame;
	
	public static int kiBeamFrameTime;
	
	/**
	 * Index into the five pulse limits in kiAnim; once it reaches 5 the pulse value stops
	 * changing.
	 */
	public static int kiBeamPulseStage = 0;
	
	
	/**
	 * Charge fraction from 0 to 1, written by kiAnim and also read by kiChargeRender, so the two
	 * must run for the same body in the same frame.
	 */
	static double chargeProgress;
	
	/**
	 * Wraps within [0, 1]: it falls while charging and rises at stage 2; it scales the charge
	 * circles and fades them above 0.9.
	 */
	static double chargeTexture = 1;
	
	/**
	 * Angle in degrees, kept below 360, used for all spinning layers.
	 */
	static double spin;
	
	/**
	 * Swings between about -1 and 1 while a disk charges; the charging disk is tilted by sway * 6
	 * degrees.
	 */
	static double sway;
	
	static double flow;
	
	static double fluctuate;
	
	/**
	 * Held in [0.175, 0.825] by kiBeamClash; kiAnim reverses its drift near those bounds.
	 */
	static double clash = 0.5;
	
	static double kiBeamTexture = 0.5;
	
	
	/**
	 * Size multiplier for beam charges at stages 1 and 2, starting from 0 and walked through the
	 * limits in kiAnim.
	 */
	static double pulse;
	
	static boolean kiBeamDirection;
	
	static boolean kiBeamClashDirection;
	
	static boolean kiTextureDirection;
	
	static boolean kiSwayDirection;
	
	/**
	 * Advances the shared animation state for the body's current ki move; a stage of -1 skips the
	 * charge-specific steps, but spin always advances.
	 */
	public static void kiAnim(Body body){
		KiMove kiMove = body.combatKiUtils.kiMove;
		int type = kiMove.type;
		int stage = body.combatKiUtils.stage;
		
		if (stage != -1) {
			// At stage 2 the charge is treated as complete; otherwise it is the bodyOverlay
			// animation's progress divided by its length.
			chargeProgress =
				stage == 2 ? 1 :
				body.animationUtils.getAnimationProgress("bodyOverlay")
				/ body.animationUtils.getAnimationLength("bodyOverlay");
			// Spiral charges (type 5) emit lightning; spawnParticles itself limits this to every
			// tenth tick and to a charge of at least 0.25.
			if (type == 5) spawnParticles(body.entity, type, chargeProgress, kiMove.size);
		}
		
		// Set after chargeProgress is computed, so a Ki Formulator preview animates as a stage 0
		// charge even when no move is active.
		if (KiFormulator.isOpen && KiFormulator.previewMode) stage = 0;
		
		// Beam (1) and spiral (5) moves share the texture scroll, pulse and stage 2 animations.
		if (
			(type == 1 || type == 5) && stage != -1
		) {
			if (stage == 0 || stage == 1) {
				// At stage 0 the scroll speed follows the charge, e.g. chargeProgress 0.5 gives
				// 0.02 per call; at stage 1 it is the full 0.04. Below 0 it wraps to 1.
				chargeTexture -= 0.04 * (stage == 1 ? 1 : chargeProgress);
				if (chargeTexture < 0) chargeTexture = 1;
			}
			if (stage == 1 || stage == 2) {
				if (kiBeamPulseStage < 5) {
					
					// Stages 1 and 3 shrink the pulse; 0, 2 and 4 grow it.
					boolean direction = kiBeamPulseStage == 1 || kiBeamPulseStage == 3;
					
					pulse += 0.08 * (direction ? -1 : 1);
					
					// Limits trace an overshoot and settle: up to 1.7, down to 1.05, up to 1.35,
					// down to 0.7, then up to 1. At 0.08 per call the first rise from 0 needs 22
					// calls.
					double kiBeamPulseLimit =
						kiBeamPulseStage == 0 ? 1.7 :
						kiBeamPulseStage == 1 ? 1.05 :
						kiBeamPulseStage == 2 ? 1.35 :
						kiBeamPulseStage == 3 ? 0.7 :
						kiBeamPulseStage == 4 ? 1 : 0;
					
					// The stage advances only once the pulse passes the limit in the direction it
					// is moving.
					if ((pulse > kiBeamPulseLimit && !direction) || pulse < kiBeamPulseLimit && direction) {
						kiBeamPulseStage++;
					}
					
					
				}
				if (stage == 2) {
					chargeTexture += 0.03;
					if (chargeTexture > 1) chargeTexture = 0;
				}
			}
			if (stage == 2) {
				if (animTexture) {
					// Each frame lasts 11 calls: the timer counts 0 to 10, and on reaching 11 it
					// resets and the frame steps, wrapping after 2.
					kiBeamFrameTime++;
					if (kiBeamFrameTime > 10) {
						kiBeamFrameTime = 0;
						kiBeamFrame++;
						if (kiBeamFrame > 2) kiBeamFrame = 0;
					}
				}
				
				// Adds a random 1.5 to 4.5 degrees per call, wrapped below 360.
				flow += 1.5 + 3 * Math.random();
				if (flow >= 360) {
					flow -= 360;
				}
				
				// Bounces between 0 and about 0.075 in 0.002 steps.
				fluctuate += !kiBeamDirection ? +0.002 : -0.002;
				if (fluctuate > 0.075 || fluctuate < 0) {
					kiBeamDirection = !kiBeamDirection;
				}
				
				// Drifts between 0.0005 and 0.0035 per call; the direction flips at either bound,
				// and also at random with a 0.5% chance per call.
				clash += (!kiBeamClashDirection ? +0.002 : -0.002) * (0.25 + 1.5 * Math.random());
				if (clash >= 0.825 || clash <= 0.175 || Math.random() <= 0.005) {
					kiBeamClashDirection = !kiBeamClashDirection;
				}
				
				// Bounces between 0 and 1 in 0.005 steps.
				kiBeamTexture += !kiTextureDirection ? +0.005 : -0.005;
				if (kiBeamTexture >= 1 || kiBeamTexture <= 0) {
					kiTextureDirection = !kiTextureDirection;
				}
			}
		}
		
		// Adds 1.5 to 2.0 degrees per call, or 0.5 to 1.0 while showKiBeamClash is set;
		// subtracting 360 keeps the angle below 360.
		spin += (showKiBeamClash ? 0.5 : 1.5) + 0.5 * Math.random();
		if (spin >= 360) {
			spin -= 360;
		}
		
		// Only disks (type 3) sway, and only while charging (stages 0 and 1).
		if (
			type == 3 && stage != -1 && stage < 2
		) {
			// A 0.03 step makes a full swing from -1 to 1 take about 67 calls.
			sway += !kiSwayDirection ? +0.03 : -0.03;
			if (sway >= 1 || sway <= -1) {
				kiSwayDirection = !kiSwayDirection;
			}
		}
		
	}
	
	/**
	 * The scroll sign sets the drift direction kiAnim then follows, since a negative scroll sets
	 * kiBeamClashDirection, which makes clash fall. The scroll also nudges clash directly, e.g. a
	 * scroll of 120 moves it by 0.0015 to 0.0105.
	 */
	public static void kiBeamClash(int scroll) {
		kiBeamClashDirection = scroll < 0;
		clash += scroll * 0.00005 * (0.25 + 1.5 * Math.random());
		
		if (clash <= 0.175) clash = 0.175;
		if (clash >= 0.825) clash = 0.825;
	}
	
	/**
	 * Per-tick update of a live attack entity: its angles, its distance from the start point, its
	 * particles and its explosion state.
	 */
	public static void kiTick(Entity_KiAttack kiAttack) {
		// When either stored angle lies in [-π, π], both angles and their previous-tick copies are
		// recomputed in degrees from the motion vector.
		if (
			(kiAttack.field_70177_z >= 0 && kiAttack.field_70177_z <= Math.PI)
			|| (kiAttack.field_70177_z <= 0 && kiAttack.field_70177_z >= -Math.PI)
			|| (kiAttack.field_70125_A >= 0 && kiAttack.field_70125_A <= Math.PI)
			|| (kiAttack.field_70125_A <= 0 && kiAttack.field_70125_A >= -Math.PI)
		) {
			// Magnitude of the field_70159_w / field_70179_y motion pair, used below as the second
			// argument of the atan2 for field_70125_A.
			float motionSQ = MathHelper.func_76133_a(kiAttack.field_70159_w * kiAttack.field_70159_w + kiAttack.field_70179_y * kiAttack.field_70179_y);
			kiAttack.field_70177_z = kiAttack.field_70126_B = (float)Math.toDegrees(Math.atan2(kiAttack.field_70159_w, kiAttack.field_70179_y));
			kiAttack.field_70125_A = kiAttack.field_70127_C = (float)Math.toDegrees(Math.atan2(kiAttack.field_70181_x, (double) motionSQ));
		}
		
		// Stays 0 while exploding, so an exploding beam has zero length.
		double distance = 0;
		
		if (!kiAttack.isExploding) {
			EntityLivingBase source = kiAttack.source;
			double sourcePosX = kiAttack.startX;
			double sourcePosY = kiAttack.startY;
			double sourcePosZ = kiAttack.startZ;
			
			// A fraction that cycles 0, 0.05 … 0.95 over every 20 ticks of the entity's tick
			// counter.
			float partialTicks = kiAttack.field_70173_aa % 20 / 20F;
			
			// Each axis passes the position advanced by one motion step, and the previous
			// position, to PlayerCliTicH.positionPartialTicks with that fraction.
			double kiAttackX = PlayerCliTicH.positionPartialTicks(kiAttack.field_70165_t + kiAttack.field_70159_w, kiAttack.field_70169_q, partialTicks);
			double kiAttackY = PlayerCliTicH.positionPartialTicks(kiAttack.field_70163_u + kiAttack.field_70181_x, kiAttack.field_70167_r, partialTicks);
			double kiAttackZ = PlayerCliTicH.positionPartialTicks(kiAttack.field_70161_v + kiAttack.field_70179_y, kiAttack.field_70166_s, partialTicks);
			
			// The signs differ between axes, but only the squared sum is used, so they do not
			// change the result.
			double disX = -(kiAttackX - sourcePosX);
			double disY = -(kiAttackY - sourcePosY);
			double disZ = -(sourcePosZ - kiAttackZ);
			
			// Each type subtracts its own amount, e.g. a raw distance of 10 for a beam (type 1)
			// becomes 8.3; other types subtract nothing. The result can fall below 0 for short
			// ranges.
			distance = MathHelper.func_76133_a(disX * disX + disY * disY + disZ * disZ) - (
				kiAttack.type == 1 ? 1.7 :
				kiAttack.type == 4 ? 2.5 :
				kiAttack.type == 5 ? 0.5 : 0);
		}
		
		kiAttack.distance = distance;
		
		// Spiral beams (type 5) lay particles along a helix around the beam.
		if (kiAttack.type == 5 && !kiAttack.isExploding) {
			double radius = kiAttack.size * 0.45;
			double length = kiAttack.distance;
			float scale = kiAttack.size * 10;
			
			// With radius = 0.45 * size the size cancels, so amount = 3.84 * length, e.g. length
			// 10 gives 38 particles; a length of 0 or less gives none.
			int amount = (int) (32 * length * (radius / 0.75) * (0.2F / kiAttack.size));
			
			double posX = kiAttack.field_70165_t;
			// The helix starts half a size above the entity's base position.
			double posY = kiAttack.field_70163_u + kiAttack.size * 0.5;
			double posZ = kiAttack.field_70161_v;
			
			
			// The pitch is offset by 90 so that the helix's local Y axis, its length, follows the
			// attack's heading; the roll follows the shared spin, which turns the helix.
			float radianYaw = (float) Math.toRadians(GLUtils.normalize360(kiAttack.field_70177_z));
			float radianPitch = (float) Math.toRadians(kiAttack.field_70125_A + 90F);
			float radianRoll = (float) Math.toRadians(spin);
			
			// Particles spiral along the beam length
			for (int i = 1; i <= amount; i++) {
				// Points go from length / amount up to the full length along Y, and circle the
				// axis at 6 radians per unit of length.
				double particleY = length * ((double) i / amount);
				double particleX = radius * Math.cos(6.0D * particleY);
				double particleZ = radius * Math.sin(6.0D * particleY);
				
				Vec3 particleVec = Vec3.func_72443_a(particleX, particleY, particleZ);
				
				// The point is turned by the roll, then the pitch, then the yaw, so it ends up
				// around the oriented beam.
				particleVec.func_72442_b(radianRoll);
				
				particleVec.func_72440_a(radianPitch);
				
				particleVec.func_72442_b(radianYaw);
				
				double placeX = particleVec.field_72450_a;
				double placeY = particleVec.field_72448_b;
				double placeZ = particleVec.field_72449_c;
				
				if (i == 0) {
					placeZ = 0;
					placeY = 0;
					placeX = 0;
				}
				
				// Every point becomes its own ParticleKiEffect carrying the attack's three
				// colours, handed to ParticleCliTicH.renderParticleCall.
				ParticleKiEffect particle = new ParticleKiEffect(kiAttack.field_70170_p, posX + placeX, posY + placeY, posZ + placeZ, kiAttack, kiAttack.type, scale, kiAttack.color, kiAttack.color2, kiAttack.color3);
				
				ParticleCliTicH.renderParticleCall(kiAttack, particle);
			}
		}
		
		// isExploding here covers only blast types 0 and 2; any other exploding type counts as
		// debris and bursts every 16 ticks instead of 9.
		boolean isExploding = kiAttack.isExploding && (kiAttack.type == 0 || kiAttack.type == 2);
		boolean isDebris = kiAttack.isExploding && !isExploding;
		
		if (kiAttack.spawnParticles) {
			// Bursts fire on tick 1 and then at the chosen interval, and only if the attack allows
			// debris particles.
			if (
				kiAttack.isExploding && kiAttack.debrisParticles &&
				(
					kiAttack.timeTicked == 1 ||
					kiAttack.timeTicked % (isDebris ? 16 : 9) == 0
				)
			) {
				
				// At least one particle per burst, e.g. an explosionSize of 10 gives 3.
				int amount = (int) Math.max(1, kiAttack.explosionSize * 0.3);
				float scale = 4F;
				double width = kiAttack.explosionSize * 3.5;
				double height = kiAttack.explosionSize * 4.5;
				double heightOffset = height * 0.15;
				
				
				int operation = Math.random() >= 0.5 ? 4 : 5;
				operation = 4;
				// Debris and lightning are spawned with identical counts and spread.
				ParticleCliTicH.spawnParticles(ParticleDebris.class, kiAttack, amount, operation, scale, width, height, heightOffset);
				
				ParticleCliTicH.spawnParticles(ParticleLightning.class, kiAttack, amount, operation, scale, width, height, heightOffset);
				
			}
			// Called on every tick; spawnParticles itself limits how often it emits.
			spawnParticles(kiAttack, kiAttack.type, kiAttack.charge, kiAttack.size);
		}
		
		// The shockwave state machine; its goal values must match those in kiExplosionRenderCall,
		// which stops drawing once shockWaveCount passes the goal.
		if (kiAttack.isExploding) {
			boolean bigBlast = kiAttack.type == 2;
			boolean blast = kiAttack.type == 0 && kiAttack.charge >= 0.15F;
			// Type 2 runs 5 waves, a type 0 blast charged to at least 0.15 runs 2, and anything
			// else runs 1; the count check below allows goal + 1 passes in total.
			int shockWaveGoal = bigBlast ? 5 : blast ? 2 : 1;
			
			if (kiAttack.shockWaveCount <= shockWaveGoal) {

				double implodeTime = 0.2;
				double shockWaveTime = 0.65;
				double fadeOutTime = 0.35;
				
				// For example, type 2 gives 0.08 * 5 = 0.4, so shockWave steps by 0.26 and fadeOut
				// by 0.14 per tick.
				double expansion = (bigBlast ? 0.08 : blast ? 0.2 : 0.32) * shockWaveGoal;
				
				double shockWave = expansion * shockWaveTime;
				
				double fadeOut = expansion * fadeOutTime;
				
				// First wave implodes, later waves expand and fade out
				if (kiAttack.shockWaveCount == 0) {
					// On the first tick all three values are 0, so the implosion starts at full
					// shockWave and fadeOut with expansion 0.2.
					if (kiAttack.expansion == 0 && kiAttack.fadeOut == 0) {
						kiAttack.fadeOut = 1;
						kiAttack.shockWave = 1;
						kiAttack.expansion = implodeTime;
					}
					
					// The first wave implodes: shockWave falls to 0, e.g. 1, 0.74, 0.48, 0.22, 0
					// for type 2, while expansion shrinks by step * 0.13 each tick.
					if (kiAttack.shockWave > 0) {
						kiAttack.shockWave -= shockWave;
						kiAttack.shockWave = Math.max(0, kiAttack.shockWave);
						
						kiAttack.expansion -= shockWave * shockWaveTime * implodeTime;
					}
					
					// Once it has imploded, expansion restarts from 0 for the outward waves.
					if (kiAttack.shockWave == 0) {
						kiAttack.shockWaveCount++;
						kiAttack.expansion = 0;
					}
				} else {
					// Each later wave first grows shockWave to 1 while expansion grows by step *
					// 0.65 / goal.
					if (kiAttack.shockWave < 1) {
						kiAttack.shockWave += shockWave;
						kiAttack.shockWave = Math.min(1, kiAttack.shockWave);
						
						kiAttack.expansion += shockWave * shockWaveTime / shockWaveGoal;
					}
					
					// Only after shockWave reaches 1 does fadeOut drain; when it hits 0 the wave
					// counts as done and the next wave restarts at shockWave 0 and full alpha.
					if (kiAttack.shockWave == 1 && kiAttack.fadeOut > 0) {
						kiAttack.fadeOut -= fadeOut;
						kiAttack.fadeOut = Math.max(0, kiAttack.fadeOut);
						
						kiAttack.expansion += fadeOut * fadeOutTime / shockWaveGoal;
						
						if (kiAttack.fadeOut == 0) {
							kiAttack.shockWaveCount++;
							kiAttack.shockWave = 0;
							kiAttack.fadeOut = 1;
						}
					}
					
					// Caps expansion at (count + 1) / goal, e.g. goal 2 and count 1 cap it at 1,
					// so each wave can only reach its own share of the size.
					kiAttack.expansion = Math.min((double) (kiAttack.shockWaveCount + 1) / shockWaveGoal, kiAttack.expansion);
				}
			}
		}
	}
	
	public static void kiChargeRender(AbstractClientPlayer player, Body body) {
		// Renders the charge of the move the body currently holds.
		kiChargeRender(player, body, body.combatKiUtils.kiMove);
	}
	
	static boolean swordTest = false;
	
	static IModelCustom swordModel = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/weapons/yajirobes_sword.obj"));
	
	public static void kiChargeRender(AbstractClientPlayer player, Body body, KiMove kiMove) {
		// When swordTest is set, a sword and its sheath are drawn before the charge. The blade
		// sits at placement 2 when out of melee combat and at 4 in melee, while the sheath always
		// sits at placement 2.
		if (swordTest) {
			boolean sheathed = !body.combatUtils.isInMeleeCombat();
			double swordScale = 0.6;
			double offsetX2 = 0.5;
			double offsetY2 = -2.3;
			double offsetZ2 = (double) 1;
			double offsetX = sheathed ? offsetX2 : 0.6000000238418579;
			double offsetY = sheathed ? offsetY2 : -0.44999998807907104;
			double offsetZ = sheathed ? offsetZ2 : 1.4500000476837158;

			double rotateY2 = 0;
			double rotateX2 = -50;
			double rotateY = sheathed ? rotateY2 : 180;
			double rotateX = sheathed ? rotateX2 : -90;

			// Each newBodyPlacementPush is matched by newBodyPlacementPop inside its own matrix
			// push and pop, so the sword transforms do not reach the charge drawing.
			GL11.glPushMatrix();
			body.newBodyPlacementPush(Body.getRender(), sheathed ? 2 : 4);
			GL11.glRotated(rotateY, 0, 1, 0);
			GL11.glRotated(rotateX, 1, 0, 0);
			GL11.glScaled(swordScale, swordScale, swordScale);
			String sword = "dbapollo:models/weapons/yajirobes_sword.png";

			// "except-sheath" and "sheath" are the model part names, so each OBJRender call draws
			// only its own piece.
			ObjModelRender.OBJRender(null, swordModel, "except-sheath", sword, 0xffffff, 1.0F, offsetX, offsetY, offsetZ, 0, 0, 0, 0, 0, 0);

			body.newBodyPlacementPop();

			GL11.glPopMatrix();
			
			GL11.glPushMatrix();
			body.newBodyPlacementPush(Body.getRender(), 2);

			GL11.glRotated(rotateY2, 0, 1, 0);
			GL11.glRotated(rotateX2, 1, 0, 0);
			GL11.glScaled(swordScale, swordScale, swordScale);

			ObjModelRender.OBJRender(null, swordModel, "sheath", sword, 0xffffff, 1.0F, offsetX2, offsetY2, offsetZ2, 0, 0, 0, 0, 0, 0);

			body.newBodyPlacementPop();
			GL11.glPopMatrix();
		}

		int type = kiMove.type;
		int stage = body.combatKiUtils.stage;
		
		// Preview mode shows a full stage 0 charge at the origin, without attaching it to the
		// body.
		boolean kiFormulator = KiFormulator.isOpen && KiFormulator.previewMode;
		if (kiFormulator) {
			stage = 0;
			chargeProgress = 1;
		}
		
		if (stage != -1) {
			int hitType = body.combatKiUtils.getHitType(chargeProgress);
			
			// Type 0 uses the left hand when hitType is 1 and the upper body when it is 3; type 2
			// always uses the upper body. The placement ids passed below are 2, 6 or 4 to match.
			boolean leftHand = type == 0 && hitType == 1;
			boolean upperBody = type == 0 && hitType == 3 || type == 2;
			
			GL11.glPushMatrix();
			
			if (!kiFormulator) body.newBodyPlacementPush(Body.getRender(), upperBody ? 2 : leftHand ? 6 : 4);
			
			// Stage 2 draws at full charge regardless of the stored charge.
			double charge = stage == 2 ? 1 : body.combatKiUtils.charge;
			
			float energySize = kiMove.size;
			
			int color = kiMove.color;
			
			int[] kiColoring = kiColoring(color);
			
			// A colour of -1 means "derive it": kiColoring shifts the primary colour to get the
			// second and third.
			int color2 = kiMove.color2 != -1 ? kiMove.color2 : kiColoring[0];
			int color3 = kiMove.color3 != -1 ? kiMove.color3 : kiColoring[1];
			
			// kiSizing adds random jitter, so the inner layer sizes flicker from frame to frame.
			double[] kiSizing = kiSizing(energySize, type);
			
			double size = kiSizing[0];
			
			double size2 = kiSizing[1];
			
			double size3 = kiSizing[2];
			
			double progressRelative = chargeProgress;
			
			double offsetX = upperBody ? 0 : leftHand ? -0.375 : 0.375;
			double offsetY = upperBody ? 1.5 : 0.8;
			double offsetZ = upperBody ? -0.7 : 0;
			
			if (type == 0) {
				
				double start = upperBody ? 0.4 : 0.05;
				// Hand blasts end at 80% of the fire-time share of their hit animation; upper-body
				// blasts run to the end.
				double end = !upperBody && hitType > 0 ? (CombatKiUtils.energyFireTime[hitType - 1] / CombatKiUtils.energyLength[hitType - 1]) * 0.8 : 1;
				
				// Maps chargeProgress from (start, end] onto (0, 1], e.g. start 0.4, end 1 and
				// progress 0.7 give 0.5. Outside that range it is 0, which skips drawing at the
				// progress check below.
				progressRelative =
					chargeProgress > start && chargeProgress <= end ?
					((chargeProgress - start)) * (1 / (end - start)) : 0;
				
				// The charge drifts forward or downward as it grows, in proportion to size / 0.4.
				if (upperBody) offsetZ += -0.15 * progressRelative * (1 * (energySize / 0.4F));
				else offsetY += -0.15 + -0.1 * progressRelative * (1 * (energySize / 0.4F));
			}
			
			if (type == 1) {
				
				// Stage 0 maps to 0 to 0.5 and stage 1 to 0.5 to 1, e.g. stage 1 with
				// chargeProgress 0.4 gives 0.7; stage 2 is always 1.
				progressRelative =
					stage == 2 ? 1 :
					(stage == 1 ? 0.5 : 0) + chargeProgress / 2;
				
				offsetY += -0.3 * progressRelative * (1.75 * (energySize / 0.7F));
			}
			
			if (type == 2) {
				
				if (stage == 2) {
					// At stage 2 a value of 0.25 or more becomes 0, hiding the charge, and a
					// smaller value becomes 1.
					progressRelative = progressRelative >= 0.25 ? 0 : 1;
				}
				
				// A fixed lift scaled by size / 1.75, e.g. a size of 1.75 lifts by 1.62.
				offsetY += 1.8 * (0.9 * (energySize / 1.75F));
			}
			
			if (type == 3) {
				
				offsetY += -0.5 * progressRelative * (0.75 * (energySize / 0.3F));
			}
			
			if (type == 4) {
				offsetY += -0.125;
			}
			
			if (type == 5) {
				
				offsetY += -0.125;
			}
			
			// Preview draws at the origin, which matches the skipped body placement.
			if (kiFormulator) {
				offsetX = offsetY = offsetZ = 0;
			}
			
			// A zero progress draws nothing, but the matrix is still popped below.
			if (progressRelative > 0) {
				kiChargeRenderCall(
					player,
					kiMove.kiAttack,
					chargeProgress,
					progressRelative,
					type, stage, charge,
					offsetX, offsetY, offsetZ,
					color,
					color2,
					color3,
					size, size2, size3
				);
				
			}
			
			// Pops the placement only when it was pushed, keeping the pairs balanced in preview
			// mode.
			if (!kiFormulator) {
				body.newBodyPlacementPop();
			}
			
			GL11.glPopMatrix();
		}
	}
	
	/**
	 * Draws the charge effect at the current transform plus the offset; the beam types (1 and 5)
	 * fade out at stage 2 only when an attack entity exists.
	 */
	public static void kiChargeRenderCall(EntityLivingBase entity, Entity_KiAttack kiAttack, double progress, double progressRelative, int type, int stage, double charge, double offsetX, double offsetY, double offsetZ, int color, int color2, int color3, double size, double size2, double size3) {
		
		float fadeOutAlpha = 1;
		
		if (
			kiAttack != null && (type == 1 || type == 5) &&
			stage == 2
		) {
			double[] kiFade = kiFade(kiAttack);
			
			double fadeInTime = kiFade[0];
			
			double fadeOutTime = kiFade[1];
			
			fadeOutAlpha = (float) kiFade[2];
			
		}
		
		// Pushing the current attribute bit restores the GL colour afterwards, and the depth mask
		// is turned off so the overlapping translucent layers do not hide one another. Both are
		// restored at the end.
		GL11.glPushAttrib(GL11.GL_CURRENT_BIT);
		GL11.glPushMatrix();
		
		GLUtils.glBlendLighting();
		
		GL11.glDepthMask(false); // Disable Depth Mask
		
		GL11.glTranslated(offsetX, offsetY, offsetZ);
		
		// Disks (type 3) skip this block and are drawn by kiDiskRenderCall below.
		if (type != 3) {
			GL11.glPushMatrix();
			
			double chargeSize;
			double chargeSizeFactor;
			double lightSize;
			double circleSize;
			double spikesSize;
			double laserSize;
			double spiralSize;
			
			
			// Turns the layers toward the camera before any spin, so the spin happens in the
			// camera-facing plane.
			kiRotateRenderCall(entity, offsetX, offsetY, offsetZ);
			
			if (type != 4 && type != 5) GL11.glRotated(spin * 0.5 * progressRelative, 0, 0, 1);
			
			// Sizes that no branch sets stay at 1.
			chargeSize = chargeSizeFactor = lightSize = circleSize = spikesSize = laserSize = spiralSize = 1;
			
			// Circles fade out as chargeTexture goes from 0.9 to 1, e.g. 0.95 gives half alpha,
			// which hides the wrap back to 0.
			float circleAlpha = (float) (chargeTexture > 0.9 ? (1 - chargeTexture) / (0.1) : 1) * fadeOutAlpha;
			
			if (type == 0 || type == 2 || type == 4) {
				double kiChargeRelative = progressRelative * 0.8 * fadeOutAlpha;
				
				chargeSize = kiChargeRelative * size;
				chargeSizeFactor = kiChargeRelative;
				lightSize = chargeSize * 1.75;
				// Circles never drop below half the scroll-scaled size, however low
				// progressRelative is.
				circleSize = chargeSize * 1.75 * chargeTexture * Math.max(0.5, progressRelative * 1.25);
				spikesSize = chargeSize * 1.75;
				
				if (type == 4) laserSize = chargeSize * 15;
				
			} else if (type == 1) {
				
				// A beam bursts in the last 40% of stage 1 and throughout stage 2.
				boolean kiBeamBurst = ((stage == 1 && progress >= 0.6) || stage == 2);
				
				// The charge grows with (1 + charge) and is reduced to 0.9 during a burst and to
				// 0.7 at stage 2.
				double kiChargeRelative = progressRelative * (1 + charge) * (stage == 2 ? 0.7 : kiBeamBurst ? 0.9 : 1) * fadeOutAlpha;
				
				// Bursts jitter by up to 0.25; before stage 2 the jitter shrinks toward 0 as
				// kiChargeRelative nears 1.
				double kiBeamChargeJitter = kiBeamBurst ? 0.25 * Math.random() : stage < 2 ? (1 - Math.min(1, kiChargeRelative)) * 0.025 * Math.random() : 0;
				
				chargeSize = (kiChargeRelative * size + kiBeamChargeJitter) * (stage == 1 || stage == 2 ? pulse : 1);
				
				chargeSizeFactor = kiChargeRelative * (stage == 0 ? 0.75 : 1);
				
				// The light halo is 2.75 to 4.0 times the charge size, re-randomised every frame.
				lightSize = chargeSize * ((stage > 2 ? 3.5 : 2.75) + (1.25 * Math.random()));
				
				circleSize = chargeTexture * Math.max(0.5, progressRelative * 1.25) * chargeSize * (stage == 2 ? 1.2 : 3.0);
				
			} else if (type == 5) {
				
				// A spiral charge is drawn at a quarter of its size at stage 0 and three quarters
				// afterward.
				double kiChargeRelative = progressRelative * (stage == 0 ? 0.25 : 0.75) * fadeOutAlpha;
				
				chargeSize = kiChargeRelative * size;
				chargeSizeFactor = kiChargeRelative;
				
				spiralSize = chargeSizeFactor * 3.5 + 0.15 * Math.random();
			}
			
			double chargeSize2 = size2 * chargeSizeFactor;
			double chargeSize3 = size3 * chargeSizeFactor;
			
			float chargeAlpha = fadeOutAlpha;
			
			// Four light quads: the 2nd and 4th are turned 90° about X to cross the others, and
			// the 3rd and 4th use the highlight texture in the third colour.
			if (type != 4 && type != 5) for (int light = 1; light <= 4; light++) {
				GL11.glPushMatrix();
				
				if (light == 2 || light == 4) GL11.glRotated(90, 1, 0, 0);
				GL11.glScaled(lightSize, lightSize, lightSize);
				
				ObjModelRender.OBJRender(null, Body.textureModel, light > 2 ? lightTextureHighlight : lightTexture, light > 2 ? color3 : color, chargeAlpha, 0, 0, 0, 0, 0, 0, 0, 0, 0);
				
				GL11.glPopMatrix();
			}
			
			if (type == 1 || type == 4)
				for (int circle = 0; circle <= 2; circle++) {
					GL11.glPushMatrix();
					
					double circleLoopSize = circleSize * (circle == 0 ? 1 : circle == 1 ? 1.4 : 2);
					float circleLoopAlpha = (float) (circleAlpha * (circle == 0 ? 1 : circle == 1 ? 0.75 : 0.5));
					
					GL11.glScaled(circleLoopSize, circleLoopSize, circleLoopSize);
					
					ObjModelRender.OBJRender(null, Body.textureModel, circleTexture, color, circleLoopAlpha, 0, 0, 0, 0, 0, 0, 0, 0, 0);
					
					GL11.glPopMatrix();
				}
			
			// Spikes are drawn only for types 0, 2 and 4 here, since type 3 never enters this
			// block.
			if (type != 1 && type != 5) {
				GL11.glPushMatrix();
				
				GL11.glScaled(spikesSize, spikesSize, spikesSize);
				
				ObjModelRender.OBJRender(null, Body.textureModel, spikeTexture, color, chargeAlpha, 0, 0, 0, 0, 0, 0, 0, 0, 0);
				
				GL11.glPopMatrix();
			}
			
			if (type == 4) {
				GL11.glPushMatrix();
				
				GL11.glScaled(laserSize, laserSize, laserSize);
				
				// Two passes share one scale: the base laser in the primary colour, then the
				// highlight in the third colour.
				for (int light = 0; light < 2; light++) ObjModelRender.OBJRender(null, Body.textureModel, light == 1 ? laserTextureHighlight : laserTexture, light == 1 ? color3 : color, chargeAlpha, 0, 0, 0, 0, 0, 0, 0, 0, 0);
				
				GL11.glPopMatrix();
			}
			
			if (type == 5)
				for (int i = 1; i <= 3; i++) {
					double loopSize = i == 2 ? size2 * spiralSize : i == 3 ? size3 * spiralSize : size * spiralSize;
					GL11.glPushMatrix();
					
					GL11.glScaled(loopSize, loopSize, loopSize);
					
					ObjModelRender.OBJRender(null, Body.textureModel, spiralTexture, i == 2 ? color2 : i == 3 ? color3 : color, chargeAlpha, 0, 0, 0, 0, 0, 0, 0, 0, 0);
					
					GL11.glPopMatrix();
				}
			
			// The three core layers and their blooms are drawn last, with the layer number
			// choosing the bloom factor.
			kiBlastRenderLayer(entity, 1, color, chargeSize, chargeAlpha, 1);
			
			kiBlastRenderLayer(entity, 2, color2, chargeSize2, chargeAlpha, 1);
			
			kiBlastRenderLayer(entity, 3, color3, chargeSize3, chargeAlpha, 1);
			
			GL11.glPopMatrix();
		}
		
		// A disk shows while charging and for the first 10% of stage 2.
		if (type == 3 && (stage < 2 || (stage == 2 && progress <= 0.1))) {
			
			kiDiskRenderCall(entity, null, progressRelative, 0, 0, 0, color, color2, color3, size, size2, size3);
			
		}
		
		GL11.glDepthMask(true);
		
		GL11.glPopMatrix();
		GL11.glPopAttrib();
	}
	
	/**
	 * Draws a flying projectile. Each size is scaled by the fade-out alpha and shrunk to 0.7 for
	 * spirals, so the attack shrinks as it fades.
	 */
	static void kiBlastRenderCall(EntityLivingBase entity, Entity_KiAttack kiAttack, double offsetX, double offsetY, double offsetZ, int color, int color2, int color3, double size, double size2, double size3) {
		double[] kiFade = kiFade(kiAttack);
		
		double fadeInTime = kiFade[0];
		
		double fadeOutTime = kiFade[1];
		
		float fadeOutAlpha = (float) kiFade[2];
		
		
		float sizeOffset = kiAttack.type == 5 ? 0.7F : 1;
		
		size = size * (sizeOffset * fadeOutAlpha);
		size2 = size2 * (sizeOffset * fadeOutAlpha);
		size3 = size3 * (sizeOffset * fadeOutAlpha);
		
		double blastSizeLength = size;
		
		float blastAlpha = fadeOutAlpha;
		
		double blastSpin = spin;
		
		// A parried attack is stretched 1.75 times along local Z.
		float parryZ = 1;
		if (kiAttack.wasParried) {
			double parry = 1.75;
			parryZ = (float) parry;
		}
		
		float startYaw = kiAttack.startYaw;
		float startPitch = kiAttack.startPitch;
		
		Vec3 entityVec = Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
		Vec3 attackVec = Vec3.func_72443_a(kiAttack.field_70165_t, kiAttack.field_70163_u, kiAttack.field_70161_v);
		// Heading from the entity to the attack; it is used to orient the spikes and the core.
		float[] rotationHeading = CalcHelper.getRotationHeading(entityVec, attackVec);
		
		float rotationYaw = rotationHeading[0];
		float rotationPitch = rotationHeading[1];
		
		
		double offsetZLoop;
		
		offsetZLoop = offsetZ;
		
		GL11.glPushAttrib(GL11.GL_CURRENT_BIT);
		GL11.glPushMatrix();
		
		GLUtils.glBlendLighting();
		
		GL11.glDepthMask(false); // Disable Depth Mask
		
		GL11.glPushMatrix();
		
		GL11.glTranslated(offsetX, offsetY, offsetZLoop);
		
		kiRotateRenderCall(rotationYaw, rotationPitch);
		
		// Spikes are 1.6 to 1.8 times the core size, re-randomised every frame.
		double spikeSize = size * (1.6 + (0.2 * Math.random()));
		GL11.glPushMatrix();
		GL11.glScaled(spikeSize, spikeSize, spikeSize * parryZ);
		GL11.glRotated(blastSpin * 1.5, 0, 1, 1);
		ObjModelRender.OBJRender(null, Body.textureModel, spikeTexture, color, blastAlpha, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		GL11.glPopMatrix();
		
		if (kiAttack.type == 4) {
			// The laser length flickers between 7.5 and 15 times the core size.
			double laserSize = size * (7.5 + (7.5 * Math.random()));
			GL11.glPushMatrix();
			GL11.glScaled(laserSize, laserSize, laserSize);
			for (int light = 0; light < 2; light++) ObjModelRender.OBJRender(null, Body.textureModel, light == 1 ? laserTextureHighlight : laserTexture, light == 1 ? color3 : color, blastAlpha, 0, 0, 0, 0, 0, 0, 0, 0, 0);
			GL11.glPopMatrix();
		}
		
		GL11.glPopMatrix();
		
		if (kiAttack.type == 0) {
			double trailScale = 0.65;
			double trailSize = size * trailScale;
			
			// The trail reaches full length at 20 blocks of distance and grows in over the fade-in
			// ticks; e.g. speed 15, distance 10, fully spawned gives 2.15 * 0.5 / 0.65 ≈ 1.65.
			double distanceScale = Math.min(1, kiAttack.distance / 20.0);
			
			double spawnLength = kiAttack.timeTicked <= fadeInTime ? kiAttack.timeTicked / fadeInTime : 1;
			
			double trailLength = (2.15 * (kiAttack.speed / 15F)) * distanceScale * spawnLength / trailScale;
			
			GL11.glPushMatrix();
			
			kiAttackOrientPush(entity, kiAttack, offsetX, offsetY, offsetZLoop, trailSize);
			
			for (int part = 0; part < 3; part++) {
				// Three segments with their own textures; shifting each by 0.5 + part in the
				// stretched X units places them end to end.
				String trailTexture = "dbapollo:models/kiMoves/trailTexture" + part + ".png";
				
				GL11.glPushMatrix();
				
				GL11.glScaled(trailLength, 1, 1);
				
				GL11.glTranslated(0.5 + part, 0, 0);
				
				// Each segment is drawn three times, widening in Y while fading, to give a soft
				// edge.
				float[] bloomScale = {1, 1.25F, 1.8F};
				float[] bloomAlpha = {1, 0.60F, 0.20F};
				for (int bloom = 0; bloom < 3; bloom++) {
					GL11.glPushMatrix();
					GL11.glScaled(1, bloomScale[bloom], 1);
					ObjModelRender.OBJRender(null, Body.textureModel, trailTexture, color, blastAlpha * bloomAlpha[bloom], 0, 0, 0, 0, 0, 0, 0, 0, 0);
					GL11.glPopMatrix();
				}
				
				GL11.glPopMatrix();
			}
			
			GL11.glPopMatrix();
		}
		
		GL11.glPushMatrix();
		
		GL11.glTranslated(offsetX, offsetY, offsetZLoop);
		
		// Undoes the launch yaw and pitch before applying the current heading, so the core turns
		// with the attack after launch.
		GL11.glRotated(-startYaw, 0, 1, 0);
		GL11.glRotated(startPitch, 1, 0, 0);
		kiRotateRenderCall(rotationYaw, rotationPitch);
		
		kiBlastRenderLayer(entity, 1, color, size, blastAlpha, parryZ);
		
		kiBlastRenderLayer(entity, 2, color2, size2, blastAlpha, parryZ);
		
		kiBlastRenderLayer(entity, 3, color3, size3, blastAlpha, parryZ);
		
		GL11.glPopMatrix();
		
		GL11.glDepthMask(true);//Re-enable Depth Mask
		GL11.glPopMatrix();
		GL11.glPopAttrib();
	}
	
	/**
	 * Draws the bloom halo first, then the core model, with the parry stretch applied only to the
	 * core.
	 */
	static void kiBlastRenderLayer(EntityLivingBase entity, int layer, int color, double size, float alpha, double parryZ) {
		kiBloomRenderLayer(entity, 0, layer, color, size, alpha);
		GL11.glPushMatrix();
		GL11.glScaled(size, size, size * parryZ);
		ObjModelRender.OBJRender(null, kiBlast, baseTexture, color, alpha, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		GL11.glPopMatrix();
	}
	
	static void kiBeamRenderCall(EntityLivingBase entity, Entity_KiAttack kiAttack, double offsetX, double offsetY, double offsetZ, int color, int color2, int color3, double size, double size2, double size3) {
		boolean beamClash = false;
		boolean secondBeam = false;
		
		double length2 = 0;
		
		boolean kiBeamWinning = beamClash && (
			(!kiBeamClashDirection && !secondBeam) || (kiBeamClashDirection && secondBeam)
		);
		
		String beamOverlayTexture = "dbapollo:models/kiMoves/kiBeam" + (animTexture ? "_" + kiBeamFrame : "") + ".png";
		
		// Each energy hit removes a fifth of both alpha and size, e.g. 2 hits leave 0.6 and 5 hits
		// leave 0.
		float hitReduc = 1F - (kiAttack.energyHit / 5F);
		
		double[] kiFade = kiFade(kiAttack);
		
		double fadeInTime = kiFade[0];
		
		double fadeOutTime = kiFade[1];
		
		float fadeOutAlpha = (float) kiFade[2] * hitReduc;
		
		// The three layer sizes are cut to 40% and then scaled by the faded alpha.
		double sizeFactor = 0.4 * fadeOutAlpha;
		size *= sizeFactor;
		size2 *= sizeFactor;
		size3 *= sizeFactor;
		float beamAlpha = fadeOutAlpha;
		
		GL11.glPushMatrix();
		if (secondBeam) {
			offsetY = offsetY * -1;
			offsetZ = offsetZ * -1;
			GL11.glRotated(180, 1, 0, 0);
			GL11.glTranslated(0, 0, length2 + kiAttack.distance);
		}
		
		// Orients local Y along the beam, so each layer and the fire pieces run along Y for the
		// full distance.
		kiAttackOrientPush(entity, kiAttack, offsetX, offsetY, offsetZ);
		
		kiBeamRenderLayer(entity, 1, color, size, kiAttack.distance, beamAlpha);
		
		kiBeamRenderLayer(entity, 2, color2, size2, kiAttack.distance, beamAlpha);
		
		kiBeamRenderLayer(entity, 3, color3, size3, kiAttack.distance, beamAlpha);
		
		kiFireRenderCall(entity, kiAttack, color, color2, color3, size, size2, size3, kiAttack.distance, fadeOutAlpha);
		
		GL11.glPopMatrix();
	}
	
	/**
	 * Only the Y scale uses the length, so the beam's thickness does not depend on its length.
	 */
	static void kiBeamRenderLayer(EntityLivingBase entity, int layer, int color, double size, double sizeLength, float alpha) {
		GL11.glPushMatrix();
		GL11.glScaled(size, sizeLength, size);
		
		ObjModelRender.OBJRender(null, kiBeam, baseTexture, color, alpha, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		
		GL11.glPopMatrix();
	}
	
	/**
	 * Places the flame pieces along the beam: piece 1 is a bloom along the body, piece 2 the end
	 * flame and piece 3 the start flame.
	 */
	static void kiFireRenderCall(EntityLivingBase entity, Entity_KiAttack kiAttack, int color, int color2, int color3, double size, double size2, double size3, double length, float alpha) {
		boolean beamClash = false;
		boolean secondBeam = false;
		
		double length2 = 0;
		
		boolean kiBeamWinning = beamClash && (
			(!kiBeamClashDirection && !secondBeam) || (kiBeamClashDirection && secondBeam)
		);
		
		for (int fire = 1; fire <= (beamClash ? 4 : 3); fire++) {
			boolean isBloom = fire == 1;
			boolean isEnd = fire == 2;
			boolean isStart = fire == 3 || fire == 4;
			boolean isBeamClash = fire == 4 && beamClash;
			
			// Start and end flames are skipped on short beams
			if (!((isStart || isEnd) && length < 2) && (isBloom || kiAttack.type != 4)) {
				// Start and end flames are dropped on beams shorter than 2, and lasers (type 4)
				// keep only the bloom.
				double offsetFire = 0;

				// Start flames sit at -(length - 2.5), end flames at -2.5 and the bloom at -0.75 *
				// length along Y.
				if (isStart) offsetFire -= length - 2.5;
				else if (isEnd) offsetFire -= 2.5;
				else offsetFire -= 0.75 * length;

				double clashFactor = kiBeamWinning ? 0.25 : 0.1;

				double scaleFactor = isBloom ? 1 : isBeamClash ? (kiBeamWinning ? 1.85 : 1.75) + (clashFactor * Math.random()) : isEnd ? 2 : 1.75;

				double scaleFactor2 = !isBeamClash && !isStart ? 1.1 : 1.3;

				// The bloom stretches to 42.5% of the beam, while the start and end flames have a
				// fixed length of 1.5.
				double fireLength = isBloom ? 0.425 * length : isBeamClash ? 0.6 : 1.5;

				if ((isStart || isEnd) && length < 2) {
					double factor = length / 2D;
					alpha *= (float) factor;
				}

				// Per-piece alpha is 0.70 for the bloom, 0.50 for the end and 0.35 for the start,
				// scaled by the beam alpha.
				float fireAlpha = (isBloom ? 0.70F : isBeamClash ? 0.45F : isStart ? 0.35F : 0.50F) * alpha;

				// Start flames stay unrotated and the other pieces are flipped 180° about X.
				kiFireRenderCall(entity, color, color2, color3, size, size2, size3, offsetFire, scaleFactor, scaleFactor2, fireLength, fireAlpha, isStart ? 0 : 180);
			}
		}
		
	}
	
	/**
	 * Draws one flame piece with the aura renderer, building a new EntityAura2 and RenderAura2 on
	 * each call.
	 */
	static void kiFireRenderCall(EntityLivingBase entity, int color, int color2, int color3, double size, double size2, double size3, double offsetFire, double scaleFactor, double scaleFactor2, double fireLength, float fireAlpha, double rotation) {
		String fireTexture = "aura";
		
		EntityAura2 aura = new EntityAura2(entity.field_70170_p, entity.func_70005_c_(), color, (float) size, 0.0F, 100, 77);
		RenderAura2 renderAura2 = new RenderAura2();
		
		double fireScale = size * scaleFactor;
		double fireSizeFactor = 0.75 * scaleFactor2;
		double fireScale2 = size2 * fireSizeFactor;
		double fireScale3 = size3 * fireSizeFactor * 0.85;
		
		// Flipped pieces spin with the shared angle at speed 50, and unflipped ones spin against
		// it at speed 100.
		double fireSpin = rotation == 180 ? spin : -spin;
		
		aura.setSpd(rotation == 180 ? 50 : 100);
		aura.setAlp(fireAlpha);
		aura.setTex(fireTexture);
		
		GL11.glPushMatrix();
		
		GL11.glTranslated(0, offsetFire, 0);
		GL11.glRotated(rotation, 1, 0, 0);
		GL11.glRotated(fireSpin, 0, 1, 0);
		
		// The outer layer uses the full scale, and the inner two use 0.75 * scaleFactor2 of their
		// sizes, the innermost shrunk by a further 0.85.
		kiBeamFireRenderLayer(aura, renderAura2, color, fireScale, fireLength);
		kiBeamFireRenderLayer(aura, renderAura2, color2, fireScale2, fireLength);
		kiBeamFireRenderLayer(aura, renderAura2, color3, fireScale3, fireLength);
		
		GL11.glPopMatrix();
		
	}
	
	/**
	 * Sets the colour, scales width by fireScale and height by the length, then renders the aura
	 * at the local origin.
	 */
	static void kiBeamFireRenderLayer(EntityAura2 aura, RenderAura2 renderAura2, int color, double fireScale, double fireSizeLength) {
		GL11.glPushMatrix();
		aura.setCol(color);
		GL11.glScaled(fireScale, fireSizeLength, fireScale);
		renderAura2.func_76986_a(aura, 0, 0, 0, 0, 0);
		GL11.glPopMatrix();
	}
	
	static void kiDiskRenderCall(EntityLivingBase entity, Entity_KiAttack kiAttack, double progress, double offsetX, double offsetY, double offsetZ, int color, int color2, int color3, double size, double size2, double size3) {
		// Disks grow with progress: e.g. progress 0.5 and size 1 give a size of 2 and a thickness
		// of 0.35.
		double sizeFactor = 4 * progress;
		size *= sizeFactor;
		size2 *= sizeFactor;
		size3 *= sizeFactor;
		
		double sizeHeight = size * 0.35 * progress;
		
		float alpha = 1;
		
		GL11.glPushMatrix();
		
		if (kiAttack != null) {
			// An attack disk is oriented along its flight; without an attack it stays on the
			// body's transform and tilts with the sway.
			kiAttackOrientPush(entity, kiAttack, offsetX, offsetY, offsetZ);
		}
		
		if (kiAttack == null) GL11.glRotated(sway * 6, 0, 0, 1);
		
		// The spin speed rises from 0.3 to 0.95 of the shared angle as progress grows.
		GL11.glRotated(spin * (0.3 + 0.65 * progress), 0, 1, 0);
		GL11.glRotated(90, 1, 0, 0);
		
		GL11.glPushMatrix();
		
		double textureSize = size * 1.25;
		
		GL11.glScaled(textureSize, textureSize, textureSize);
		
		ObjModelRender.OBJRender(null, Body.textureModel, diskTexture, color, alpha, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		
		double lightSize = size * (1.15 + (0.15 * Math.random()));
		
		GL11.glScaled(lightSize, lightSize, lightSize);
		
		// The rotations add up, so the two light quads sit at 45° and 90°.
		for (int i = 0; i < 2; i++) {
			GL11.glRotated(45, 0, 0, 1);
			ObjModelRender.OBJRender(null, Body.textureModel, lightTexture, color, alpha, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		}
		
		GL11.glPopMatrix();
		
		kiDiskRenderLayer(entity, 1, color, size, sizeHeight, alpha);
		
		kiDiskRenderLayer(entity, 2, color2, size2, sizeHeight, alpha);
		
		kiDiskRenderLayer(entity, 3, color3, size3, sizeHeight, alpha);
		
		GL11.glPopMatrix();
	}
	
	/**
	 * Disk blooms use the larger type 3 factors; the core is flattened by sizeHeight on local Z.
	 */
	static void kiDiskRenderLayer(EntityLivingBase entity, int layer, int color, double size, double sizeHeight, float alpha) {
		kiBloomRenderLayer(entity, 3, layer, color, size, alpha);
		GL11.glPushMatrix();
		GL11.glScaled(size, size, sizeHeight);
		ObjModelRender.OBJRender(null, kiDisk, baseTexture, color, alpha, 0, 0, 0, 0, 0, 0, 90, 0, 0);
		GL11.glPopMatrix();
	}
	
	static void kiExplosionRenderCall(EntityLivingBase entity, Entity_KiAttack kiAttack, double offsetX, double offsetY, double offsetZ, int color, int color2, int color3, double size, double size2, double size3) {
		
		// These goals must match those in kiTick; once every wave has finished, nothing is drawn.
		int shockWaveGoal = kiAttack.type == 2 ? 5 : kiAttack.type == 0 && kiAttack.charge >= 0.15F ? 2 : 1;
		if (kiAttack.shockWaveCount > shockWaveGoal) return;
		
		GL11.glPushMatrix();
		
		GL11.glTranslated(offsetX, offsetY, offsetZ);
		
		// While expansion is below 1, two passes run: a core and an enlarged shockwave copy with
		// rings. From then on only the core is drawn.
		for (int i = 1; i <= (kiAttack.expansion < 1 ? 2 : 1); i++) {
			boolean isExpanding = i == 1;
			boolean isShockWave = i == 2;
			
			double progress = kiAttack.expansion;
			
			float explosionAlpha = (float) kiAttack.fadeOut;
			
			// The shockwave pass is enlarged by (1 + shockWave), e.g. explosionSize 2, expansion
			// 0.5 and shockWave 0.5 give 2 * 1.4 * 0.5 * 1.5 = 2.1.
			double sizeFactor = kiAttack.explosionSize * 1.4 * progress * (1 + ((isShockWave ? kiAttack.shockWave : 0)));
			
			double[] kiSizing = kiSizing(sizeFactor, kiAttack.type);
			
			double loopSize = kiSizing[0];
			
			double loopSize2 = kiSizing[1];
			
			double loopSize3 = kiSizing[2];
			
			if (isShockWave) {
				double circleSize = loopSize * 1.75;
				
				// The second ring is 1.7 times larger, turned flat and shifted along local Z in
				// proportion to expansion.
				for (int circle = 1; circle <= 2; circle++) {
					GL11.glPushMatrix();
					
					double circleSizeLoop = circleSize * (circle == 1 ? 1 : 1.7);
					
					if (circle == 2) {
						GL11.glRotated(90, 1, 0, 0);
						GL11.glTranslated(0, 0, progress * -0.125 * circleSizeLoop);
					}
					
					GL11.glScaled(circleSizeLoop, circleSizeLoop, circleSizeLoop);
					
					ObjModelRender.OBJRender(null, Body.textureModel, circleTexture, color, explosionAlpha, 0, 0, 0, 0, 0, 0, 0, 0, 0);
					
					GL11.glPopMatrix();
				}
			}
			kiBlastRenderLayer(entity, 1, color, loopSize, explosionAlpha, 1);
			
			kiBlastRenderLayer(entity, 2, color2, loopSize2, explosionAlpha, 1);
			
			kiBlastRenderLayer(entity, 3, color3, loopSize3, explosionAlpha, 1);
		}
		GL11.glPopMatrix();
	}
	
	static void spawnParticles(Entity entity, int type, double charge, double size) {
		// Fires on tick 1 and every tenth tick once the charge reaches 0.25, with 5 * charge
		// particles truncated, e.g. 0.5 gives 2 and 1 gives 5.
		if (charge >= 0.25 && (entity.field_70173_aa == 1 || entity.field_70173_aa % 10 == 0)) {
			int amount = (int) (5 * charge);
			float scale = 4F;
			int operation = 0;
			
			// Disks (type 3) spread their lightning wide and flat, at 15 by 1.5 times the size;
			// other types use 3 by 3.
			double width = size * (type == 3 ? 15 : 3);
			double height = size * (type == 3 ? 1.5 : 3);
			double heightOffset = height * 0.15;
			
			ParticleCliTicH.spawnParticles(ParticleLightning.class, entity, amount, operation, scale, width, height, heightOffset);
		}
	}
	
	
	static void kiBloomRender(EntityLivingBase entity, int color, float alpha, float fadeOutAlpha, float sizeOffset, float parryZ, float rotationYaw, float rotationPitch, double offsetX, double offsetY, double offsetZ) {
		GL11.glPushMatrix();
		
		GL11.glTranslated(offsetX, offsetY, offsetZ);
		
		kiRotateRenderCall(rotationYaw, rotationPitch);
		
		kiBloomRenderCall(entity, color, 0.8F * sizeOffset * fadeOutAlpha, 1, 1, parryZ, alpha);
		kiBloomRenderCall(entity, color, 1.0F * sizeOffset * fadeOutAlpha, 1, 1, parryZ, alpha * 0.5F);
		kiBloomRenderCall(entity, color, 1.3F * sizeOffset * fadeOutAlpha, 1, 1, parryZ, alpha * 0.1F);
		
		GL11.glPopMatrix();
	}
	
	static void kiBloomRenderLayer(EntityLivingBase entity, int type, int layer, int color, double size, float alpha) {
		GL11.glPushMatrix();
		
		// Disk callers pass type 3 and get larger halos; e.g. a layer 2 blast of size 1 blooms at
		// 1.65.
		float factor = type == 3 ? 1.75F : 1.55F;
		float factor2 = type == 3 ? 1.95F : 1.65F;
		float factor3 = type == 3 ? 2.25F : 1.85F;
		
		float bloomOffset = layer == 1 ? factor : layer == 2 ? factor2 : layer == 3 ? factor3 : 1;
		
		kiBloomRenderCall(entity, color, (float) (size * bloomOffset), alpha);
		
		GL11.glPopMatrix();
	}
	
	static void kiBloomRenderCall(EntityLivingBase entity, int color, float bloomSize, float bloomAlpha) {
		// Uniform scaling: all three axis factors are 1.
		kiBloomRenderCall(entity, color, bloomSize, 1, 1, 1, bloomAlpha);
	}
	
	static void kiBloomRenderCall(EntityLivingBase entity, int color, float bloomSize, float bloomSizeX, float bloomSizeY, float bloomSizeZ, float bloomAlpha) {
		GL11.glPushMatrix();
		
		GL11.glScaled(bloomSize * bloomSizeX, bloomSize * bloomSizeY, bloomSize * bloomSizeZ);
		
		ObjModelRender.OBJRender(null, Body.textureModel, bloomTexture, color, bloomAlpha, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		
		GL11.glPopMatrix();
	}
	
	static void kiAttackOrientPush(EntityLivingBase entity, Entity_KiAttack kiAttack, double offsetX, double offsetY, double offsetZ) {
		// A trail size of 1 leaves the scale unchanged.
		kiAttackOrientPush(entity, kiAttack, offsetX, offsetY, offsetZ, 1);
	}
	
	/**
	 * The yaw and the tilt follow the trail heading, from the attack toward the point one motion
	 * step behind it. Beam types add 90° so the model's Y axis points along that heading, and only
	 * type 0 also turns about X by the blast pitch.
	 */
	static void kiAttackOrientPush(EntityLivingBase entity, Entity_KiAttack kiAttack, double offsetX, double offsetY, double offsetZ, double trailSize) {
		Vec3 entityVec = Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
		Vec3 attackVec = Vec3.func_72443_a(kiAttack.field_70165_t, kiAttack.field_70163_u, kiAttack.field_70161_v);
		float[] rotationHeading = CalcHelper.getRotationHeading(entityVec, attackVec);
		
		float rotationYawBlast = rotationHeading[0];
		float rotationPitchBlast = rotationHeading[1];
		
		Vec3 targetVec = Vec3.func_72443_a(kiAttack.field_70165_t - kiAttack.field_70159_w, kiAttack.field_70163_u - kiAttack.field_70181_x, kiAttack.field_70161_v - kiAttack.field_70179_y);
		float[] rotationTrailHeading = CalcHelper.getRotationHeading(attackVec, targetVec);
		float rotationYawTrail = rotationTrailHeading[0];
		float rotationPitchTrail = rotationTrailHeading[1];
		
		float startYaw = kiAttack.startYaw;
		float startPitch = kiAttack.startPitch;
		
		float relativeYaw = startYaw - rotationYawBlast;
		// The pitch sign flips when the launch yaw is 0 to 180 degrees behind the current blast
		// yaw.
		boolean inverseDir = relativeYaw < 0 && relativeYaw >= -180;
		
		GL11.glTranslated(offsetX, offsetY, offsetZ);
		
		GL11.glScaled(trailSize, trailSize, trailSize);
		
		GL11.glRotatef(-rotationYawTrail - 90F, 0.0F, 1.0F, 0.0F);
		
		GL11.glRotatef(rotationPitchTrail + ((kiAttack.type == 1 || kiAttack.type == 4 || kiAttack.type == 5) ? 90 : 0), 0.0F, 0.0F, 1.0F);
		
		if (kiAttack.type == 0) {
			GL11.glRotatef(inverseDir ? rotationPitchBlast : -rotationPitchBlast, 1.0F, 0.0F, 0.0F);
		}
	}
	
	// Turns the render toward the camera
	static void kiRotateRenderCall(EntityLivingBase entity, double offsetX, double offsetY, double offsetZ) {
		// Skipped in preview mode, where the effect is drawn at the origin without a camera-facing
		// turn.
		if (KiFormulator.isOpen && KiFormulator.previewMode) return;
		
		Vec3 cameraVec = Vec3.func_72443_a(CameraUtils.cameraPosX, CameraUtils.cameraPosY, CameraUtils.cameraPosZ);
		
		Vec3 attackVec = Vec3.func_72443_a(entity.field_70165_t + offsetX, entity.field_70163_u + offsetY, entity.field_70161_v + offsetZ);
		
		float[] rotationHeading = CalcHelper.getRotationHeading(cameraVec, attackVec);
		
		float rotationYaw = rotationHeading[0];
		// The pitch is negated here and then negated again inside the two-angle overload.
		float rotationPitch = -rotationHeading[1];
		
		kiRotateRenderCall(rotationYaw, rotationPitch);
	}
	
	static void kiRotateRenderCall(float rotationYaw, float rotationPitch) {
		// Yaw about Y is applied before pitch about X, both negated, so the pitch turns within the
		// already-yawed frame.
		GL11.glRotatef(-rotationYaw, 0.0F, 1.0F, 0.0F);
		
		GL11.glRotatef(-rotationPitch, 1.0F, 0.0F, 0.0F);
		
	}
	
	public static int[] kiColoring(int kiColor) {
		// The second colour is shifted from the primary and the third from the second, so the
		// layers step away from the base colour in turn.
		int kiColor2 = GLUtils.hsbShift(kiColor, 1, 0.5F, 1);
		
		int kiColor3 = GLUtils.hsbShift(kiColor2, 1, 0.2F, 1);
		
		return new int[] {kiColor2, kiColor3};
	}
	
	public static double[] kiSizing(double renderSize, int type) {
		double factor = 0.8;
		
		double factor2 = 0.85;
		
		double factor3 = 0.7;
		
		if (KiFormulator.isOpen && KiFormulator.page <= 1 && type == 2) renderSize /= 2;
		
		double kiSize = renderSize * factor;
		
		// The inner sizes are derived before the outer one gets its 1.25 boost: for size 1 the
		// results are 1.0, about 0.68 to 0.70, and about 0.48 to 0.51.
		double kiSize2 = kiSize * (factor2 + (0.02 * Math.random()));
		
		double kiSize3 = kiSize2 * (factor3 + (0.03 * Math.random()));
		
		kiSize *= 1.25;
		
		return new double[] {kiSize, kiSize2, kiSize3};
	}
	
	// Returns {fadeInTime, fadeOutTime, fadeOutAlpha} for the attack's lifetime
	public static double[] kiFade(Entity_KiAttack kiAttack) {
		// For example, howLong 100 gives a 12.5-tick fade-in and a 20-tick fade-out; alpha stays 1
		// until tick 80, is 0.5 at tick 90 and reaches 0 at tick 100.
		double fadeInTime = kiAttack.howLong / 8.0;
		
		double fadeOutTime = kiAttack.howLong / 5.0;
		
		double fadeOutAlpha = kiAttack.timeTicked >= kiAttack.howLong - fadeOutTime ? (kiAttack.howLong - kiAttack.timeTicked) / fadeOutTime : 1;
		
		return new double[] {fadeInTime, fadeOutTime, fadeOutAlpha};
		
	}
	
}
