/*
 * Drives per-entity model animation on the client. Each instance holds a nine-slot state array and
 * keyframe tables for each of the body, bodyOverlay, tail and cape channels. Once per client tick,
 * the static animationTickClient walks the loaded living entities, updates each Body and calls
 * animationTick, then animationTickProgress. animationTick picks an animation name and speed per
 * channel from movement, combat, pending and GUI state and passes them to loadAnimation.
 * loadAnimation maps a changed name to a JSON path under assets/dbapollo and hands it to
 * AnimationParser. At render time, animateModel interpolates between each model part's current and
 * next keyframe and writes the result into the Body's current rotation, position and scale maps.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import RalveNor.JRMCore.JRMCoreGuiBars;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.KiFormulator;
import net.RalbeNo.ApolloCrux.Client.GUI.ModelViewer;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Render.ItemRendererCustom;
import net.RalbeNo.ApolloCrux.Client.Render.KiMoveRender;
import net.RalbeNo.ApolloCrux.Client.Render.Player.ModelBipedCustom;
import net.RalbeNo.ApolloCrux.Client.Render.Player.RenderPlayerCustom;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatKiUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.CombatSounds;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;

import noppes.npcs.entity.EntityNPCInterface;

/**
 * One instance belongs to one Body and its entity; the static members are shared by every instance
 * on the client.
 */
public class AnimationUtils {
	
	/**
	 * Debug summary of the movement flags. animationTick rebuilds it on each run and it is shared
	 * by all instances, so it reflects whichever entity was ticked last.
	 */
	static String nuanceAnimation = null;
	
	/**
	 * Channel switches read by animationModelParse. When one is false, that channel's keyframe
	 * values are not written, so the Body keeps the values it already had for that channel.
	 */
	static boolean doRotations  = true;
	static boolean doPositions  = true;
	static boolean doScale 		= true;

	
	/**
	 * When set, animateModelPart resets the identifier's progress to 0 and writes no keyframe
	 * values for any part.
	 */
	public static boolean cancelAnimation = false;
	
	public static boolean slowMode = false;
	
	/**
	 * Static map from identifier to a list of {name, default speed} pairs, built from
	 * animationListArray by initializeAnimations. Because it is static, every instance that
	 * initializes replaces the lists for all instances. The array below has two groups: index 0
	 * holds combat and transformation names, index 1 holds tail names.
	 */
	public static HashMap<String, ArrayList<Object[]>> animationList = new HashMap<String, ArrayList<Object[]>>();	
// Animations List
	static Object[][][] animationListArray =
		{
		{
			{"combatWhamLow", 1.D},
			{"combatWhamHigh", 1.D},
			{"combatWhamAway", 1.D},
			{"combatStun", 1.D},
			{"combatFlyForward", 1.D},
			{"combatFlyBack", 1.D},
			{"combatFlyRight", 1.D},
			{"combatFlyLeft", 1.D},
			{"combatHitUp", 1.D},
			{"combatHitDown", 1.D},
			
			{"transformationRage", 1.D},
			{"transformationGod", 1.D},
			{"transformationPain", 1.D},
			{"transformationKaioKen", 1.D},
						
			{"combatFromIdle", 1.D},
			{"combatFromFloating", 1.D},
		},
		{
			{"tail_idle", 1.D},
			{"tail_walking", 1.D},
			
			{"tail_wrap_on", 1.D},
				{"tail_wrap_off", 1.D},
			
		},
	};

	EntityLivingBase entity;
	Body body;
	/**
	 * Style suffix for combat files: loadAnimation turns non-universal combat names into
	 * combat/styles/style<combatStyle>.json.
	 */
	public String combatStyle = "Generic";
	/**
	 * Idle style that selects idle/styles/style<idleStyle>.json; setAnimationStyle sets it from an
	 * NPC texture string.
	 */
	public String idleStyle 	= "Generic";
	/**
	 * Body animation used for NPC entities in the player-entry branch of animationTick. It is set
	 * to idlePose in preview and creation screens and cleared on other ticks of that branch.
	 */
	public String forceAnimation = null;
	/**
	 * Overrides idleStyle when set. Any difference between the two makes animationTick reload the
	 * body animation with forcePlay on every tick.
	 */
	public String idleStyleTemp = null;
	
	/**
	 * Name that overrides the body animation in animationTick. It stays until
	 * animationTickProgress sees any channel finish an animation of the same name, or until a
	 * caller sets it to null.
	 */
	public String pendingAnimation = null;
	/**
	 * Pause state: while the time since pauseTime is below pauseLength, animationTick returns
	 * before choosing anything.
	 */
	public boolean isPaused = false;
	/**
	 * Marks that the held key started the salute, so releasing the key clears the pending
	 * animation once rather than on every tick.
	 */
	public boolean isEmote = false;
	
	/**
	 * Start of the current pause, taken from System.currentTimeMillis by animationPause; 0 when no
	 * pause is running.
	 */
	public long pauseTime = 0;
	public long pauseLength = 0;
	
	/**
	 * Per-identifier state array with nine slots in the order of defaultEntry in
	 * initializeAnimations. The getters and setters below index and cast it directly, so an
	 * identifier missing from the map throws.
	 */
	public HashMap<String, Object[]> currentAnimations = new HashMap<String, Object[]>();
	/**
	 * Keeps the entity and Body whose state this instance reads and writes. The maps stay empty
	 * until initializeAnimations runs on the first tick or render.
	 */
	public AnimationUtils(EntityLivingBase entity, Body body) {
		this.entity = entity;
		this.body = body;
	}
	//Body Parts
	public static String[][] animationIdentifiers = {{"body", "bodyOverlay"}, {"tail"}, {"cape"}};
	/**
	 * Fills currentAnimations and animationList only while currentAnimations is empty, so it can
	 * be called at the start of every tick and render. Identifiers are body and bodyOverlay in
	 * group 0, tail in group 1 and cape in group 2.
	 */
	void initializeAnimations() {
		if(currentAnimations.isEmpty()) {
			for(int id=0; id < animationIdentifiers.length; id++) {
					for(int idOverlay=0; idOverlay < animationIdentifiers[id].length; idOverlay++) {
					String identifier =	animationIdentifiers[id][idOverlay];
					
	// Animation Default List Input
					Object[] defaultEntry =
					{
							true, // animationPlaying
							"", // animationName
							0.D, // animationLength
							2.D, // animationSpeed
							true, // animationDoesLoop
							0.D, // animationProgress
				     		false, // animationCamera
				     		null, // animationType
				     		false // animationEnding
					};
					// Each identifier gets its own array, so the setters never share state between
					// channels. A length of 0 makes animationTickProgress stop at that channel
					// until an animation is loaded.
					currentAnimations.put(identifier, defaultEntry);

					// Only two name groups exist, so group 2 (cape) maps back to group 0 and
					// reuses the combat list: id 2 gives idReal 0.
					int idReal = id >= 2 ? id-2 : id;
					
					ArrayList<Object[]> entry = new ArrayList<Object[]>();
					for(int j=0; j < animationListArray[idReal].length; j++) {
						String animationName = (String)animationListArray[idReal][j][0];
						Double defaultSpeed = (Double)animationListArray[idReal][j][1];
						Object[] array = {
								animationName, 
								defaultSpeed, 
						};
						entry.add(array);
					}
					animationList.put(identifier, entry);
				}
			}
		}
	}
	
	/**
	 * Only NPC entities pick a style from their texture string. The first matching substring wins,
	 * and an unmatched texture leaves idleStyle as it was. Every other entity gets Piccolo.
	 */
	public void setAnimationStyle(String tex) {
		if(entity instanceof EntityNPCInterface) {
			if(tex.contains("goku"))
				idleStyle = "Generic";
			else if(tex.contains("frieza"))
				idleStyle = "Frieza";
			else if(tex.contains("vegeta"))
				idleStyle = "Vegeta";				
			else if(tex.contains("piccolo"))
				idleStyle = "Piccolo";				
		} else {
			idleStyle = "Piccolo";
		}
	}
// Set Variables
	public void setAnimationPlaying(String identifier, boolean input) {currentAnimations.get(identifier)[0]	= input;}
	/**
	 * Slot 0 is the playing flag; the pairs below map slots 1 to 8 in the same order as
	 * defaultEntry.
	 */
	public boolean getAnimationPlaying(String identifier) {return (boolean) currentAnimations.get(identifier)[0];}
	
	public void setAnimationName(String identifier, String input) {currentAnimations.get(identifier)[1] = input;}
	public String getAnimationName(String identifier) {return (String) currentAnimations.get(identifier)[1];}
	
	/**
	 * Length, speed and progress are passed through BridgeUtils.round with 100000.D on every
	 * write, so the stored values are the ones that animationTickProgress and getFrameProgress
	 * compare.
	 */
	public void setAnimationLength(String identifier, double input) {currentAnimations.get(identifier)[2] = BridgeUtils.round(100000.D, input);}
	public double getAnimationLength(String identifier) {return (double) currentAnimations.get(identifier)[2];}
	
	public void setAnimationSpeed(String identifier, double input) {currentAnimations.get(identifier)[3] = BridgeUtils.round(100000.D, input);}
	public double getAnimationSpeed(String identifier) {return (double) currentAnimations.get(identifier)[3];}
	
	public void setAnimationDoesLoop(String identifier, boolean input) {currentAnimations.get(identifier)[4] = input;}
	public boolean getAnimationDoesLoop(String identifier) {return (boolean) currentAnimations.get(identifier)[4];}
	
	public void setAnimationProgress(String identifier, double input) {currentAnimations.get(identifier)[5] = BridgeUtils.round(100000.D, input);}
	public double getAnimationProgress(String identifier) {return (double) currentAnimations.get(identifier)[5];}
	
	public void setAnimationCamera(String identifier, boolean input) {currentAnimations.get(identifier)[6] = input;}
	public boolean getAnimationCamera(String identifier) {return (boolean) currentAnimations.get(identifier)[6];}
	
	public void setAnimationType(String identifier, String input) {currentAnimations.get(identifier)[7] = input;}
	public String getAnimationType(String identifier) {return (String) currentAnimations.get(identifier)[7];}
	
	public void setAnimationEnding(String identifier, boolean input) {currentAnimations.get(identifier)[8] = input;}
	public boolean getAnimationEnding(String identifier) {return (boolean) currentAnimations.get(identifier)[8];}
	
// Client Tick
	public static void animationTickClient() {
		// Runs once per client tick. For each living entity that Body.canBody accepts, it updates
		// the Body, then runs animation, movement, combat and sound ticks in a fixed order. Player
		// animation handling and battle music run once, after the loop.
		for(Object object : Main.mc.field_71441_e.field_72996_f){
			if(object instanceof EntityLivingBase) {
				EntityLivingBase entity = (EntityLivingBase) object;
				
				if(!Body.canBody(entity)) {
					continue;
				}
				
				// When the entity is the local player, matched by name ignoring case, every Body
				// in Body.bodyEntryList is updated and ticked against that entity before the
				// entity's own Body.
				if(entity instanceof EntityPlayer && Main.mc.field_71439_g.func_70005_c_().equalsIgnoreCase(entity.func_70005_c_())) {
					for(Map.Entry<Integer, Body> s : Body.bodyEntryList.entrySet()) {
						Body body = s.getValue();
						body.updateBody(entity);
						body.animationUtils.animationTick(entity);
						body.animationUtils.animationTickProgress();
					}
				}
				// The entity's own Body. updateBody comes first so that the ticks below read this
				// tick's entity data.
				Body body = Body.getBody(entity);
				// Update Player Body Entry
				body.updateBody(entity);
				
				// Combat GUI
				body.combatUtils.combatGui.guiTick();
				// ShoulderCam
				CameraUtils.shoulderCamTick(entity, body);
				
				// Ki Animations
				KiMoveRender.kiAnim(body);
				// Animations
				body.animationUtils.animationTick(entity);
				// Progress advances only after animationTick has chosen and loaded this tick's
				// animations.
				body.animationUtils.animationTickProgress();
				
				// Update Rotation & Movement On Entity Update
				body.tickMovement();
				
				// Client Side Combat
				body.combatUtils.combatTick();
				body.combatKiUtils.energyTick();
				body.combatUtils.combatBlock.blockTick();
				body.combatUtils.combatVanish.vanishTick();
				body.combatUtils.combatStun.stunTick();
				body.combatUtils.combatIFrame.iFrameTick();
				body.combatUtils.combatMovement.movementTick();
				// Footstep timing reads the body progress that animationTickProgress just
				// advanced.
				body.animationUtils.soundTick(entity);
				
				// Emotes
				if(body.isPlayerClient && !body.isInGui) {

					// While key 21 is held on the client player's Body outside a GUI, the salute
					// is requested again every tick; the first tick after release clears it.
					if(ClientKeyHandler.isKeyPressed(21)) {
						body.animationUtils.isEmote = true;
						body.animationUtils.setPendingAnimation("emoteSalute");
					} else if(body.animationUtils.isEmote) {
						body.animationUtils.isEmote = false;
						body.animationUtils.setPendingAnimation(null);
					}
				}
				
				// Ponytail + Hair Animator
				ModelBipedCustom.animateHairs(entity);
				ModelBipedCustom.animateHairs(entity);
				
				// Aura
				if(entity instanceof EntityPlayer) RenderPlayerCustom.glowTick(entity, 0F, 155F, 2F);
			}
		}
		
		// Render Player Animations
		RenderPlayerCustom.handleAnimations();
		
		CombatSounds.battleMusicTick();
	}
	
	/**
	 * Chooses one animation and speed per identifier for this tick and loads them. Blocks further
	 * down overwrite earlier choices, so knock-out, ascension and the GUI overrides near the end
	 * win over movement and combat.
	 */
	public void animationTick(EntityLivingBase entity) {
		if(!Body.isEnabled) {
			return;
		}
		initializeAnimations();
		
				// During a pause nothing is chosen. The first tick after pauseLength has passed
				// unpauses and then continues normally.
				if(isPaused) {
					if(BridgeUtils.getTimeSince(pauseTime) < pauseLength) {
						return;
					}
					animationUnPause();
				}
				
				boolean debug = false;
					
		// Body Movement Phrases	
				boolean isNPC = entity instanceof EntityNPCInterface;
				// Only NPCs that CombatUtils.enemyValidate accepts count as enemies, and enemies
				// are never treated as ascending or descending.
				boolean isEnemy = isNPC && CombatUtils.enemyValidate(entity);
				
				boolean characterCreation = Main.mc.field_71462_r instanceof CharacterCreation;
				boolean kiFormulator = Main.mc.field_71462_r instanceof KiFormulator;
				boolean modelViewer = Main.mc.field_71462_r instanceof ModelViewer;
				
				// In the model viewer only page 2 runs the selection; on other pages the channels
				// keep their current animations.
				if(!modelViewer || (modelViewer && ModelViewer.page == 2)) { // TPose 
						
					float distanceWalked = ((entity.field_70140_Q - entity.field_70141_P) * body.partialTicks);
					
					double speedForward = entity.field_70701_bs;
					double speedSideways = entity.field_70702_br;
					double speedVertical = entity.field_70181_x;
					
					// Only magnitudes matter for isMoving, so negative input is flipped here;
					// direction is read later from the raw entity fields.
					if(speedForward < 0) speedForward *= -1;
					if(speedSideways < 0) speedSideways *= -1;
					
					// isMoving is recomputed only for bodyEntry 0; other bodies keep their stored
					// value here.
					if(body.bodyEntry == 0) { // isPlayer
						body.isMoving = body.combatUtils.combatMovement.movementX != 0 || body.combatUtils.combatMovement.movementZ != 0 || distanceWalked != 0 || speedForward != 0 || speedSideways != 0 || entity.field_70159_w != 0 || entity.field_70179_y != 0;
					}
						
					// Vertical speed beyond ±0.1 counts as ascending or descending: 0.42 is
					// ascending, while -0.05 is neither.
					boolean isAscending  = !isEnemy ? (speedVertical > 0.1) : false;
					boolean isDescending = !isEnemy ? (speedVertical < -0.1) : false;
		
					// Strafing is a 150 ms window after ClientHandler.dodge_recently. That value
					// is static, so the window applies to every entity ticked in it.
					boolean isStrafing = BridgeUtils.getTimeSince(ClientHandler.dodge_recently) <= 150;
					
					// Only the client player's Body can be in the air, so floating and flying are
					// never true for other bodies.
					boolean isInAir = !entity.field_70122_E && (body.isPlayerClient);
					boolean isJumping = (isAscending) && !entity.field_70122_E;
					boolean isFalling = (isDescending) && !entity.field_70122_E;
					boolean isFloating = isInAir && (ClientHandler.isFlying || isEnemy) && (!isFalling) && !isJumping;
					boolean isFlying = isInAir && (ClientHandler.isFlying || isEnemy) && (body.isMoving);
					boolean isWalking = body.isMoving && !isFlying && (!isFalling);
					// Running needs forward input above zero and body.inTurbo; moving backward in
					// turbo stays walking.
					boolean isRunning = isWalking && body.inTurbo && entity.field_70701_bs > 0;
					
					boolean isCrouching = entity.func_70093_af();
					
					// Kept to tell whether a charged hit is already on the body, in which case
					// only its speed is refreshed.
					String bodyPreviousAnimation = getAnimationName("body");
					
	// Body Variables
					String 		bodyFile = null,
								tailFile = null,
								capeFile = null,
								
								bodyOverlayFile = null;
					
					String 		bodyAnimation = null,
								tailAnimation = null,
								capeAnimation = null,
								
								bodyOverlayAnimation = null;
					
					double 		bodySpeed = 1,
								tailSpeed = 1,
								capeSpeed = 1,
								
								bodyOverlaySpeed = 1;
	
					// Pending
					double pendingSpeed = 1.D;
					
					boolean isLockedOn = body.isPlayerClient && InfoHandler.lockOnTarget != null;
					
					boolean isInMeleeCombat = body.combatUtils.isInMeleeCombat();
					boolean isInKiCombat = body.combatKiUtils.isInKiCombat();
					
					// Combat priority: blocking first, then a playing or pending hit, then an
					// energy move, then the plain stance.
					boolean isBlocking = body.combatUtils.combatBlock.isBlockingTotal(entity);
					body.combatUtils.combatBlock.blockingCooldown(false);
					// A pending name containing combatHit takes the hit branch even when no hit is
					// playing.
					boolean pendingCombatAnimation = pendingAnimation != null && pendingAnimation.contains("combatHit");
					// Block animations with Hit in the name replace the body animation; other
					// block animations play as an overlay on top of it.
					if(isBlocking) {
						String blockAnimation = body.combatUtils.combatBlock.blockAnimation;
						
						if(blockAnimation.contains("Hit")) {
							bodyAnimation = blockAnimation;
							bodySpeed = 1;
						} else {
							bodyOverlayAnimation = blockAnimation;
							bodyOverlaySpeed = 1;
						}
					} else
					if(body.combatUtils.combatHitAnimation != null && body.combatUtils.combatPlaying || pendingCombatAnimation) {
						bodyAnimation = body.combatUtils.combatHitAnimation;
						
							String meleeAnimation = pendingCombatAnimation ? pendingAnimation : bodyAnimation;
							
							//for power hit
							boolean isFinisher = meleeAnimation.contains("Down") || meleeAnimation.contains("Up");
							// Finishers (names containing Up or Down) use speed index 4. Otherwise
							// the number after combatHit, minus one, is the index:
							// combatHit3_Impact becomes combatHit3, splits to 3 and reads
							// combatHitSpeeds[2].
							int hitNumber = isFinisher ? 4 : Integer.parseInt(meleeAnimation.replace("_Impact", "").split("combatHit")[1]) - 1;//standard knockback/charged attacks
							
							bodySpeed = CombatUtils.combatHitSpeeds[hitNumber];
							if(meleeAnimation.endsWith("Impact")) {
								// Impact variants play 1.15 times faster when combatHitType is H.
								bodySpeed *= body.combatUtils.combatHitType.equals("H") ? 1.15D : 1D;
							} else if(meleeAnimation.startsWith("combatHit")) {
								if(!isFinisher && body.combatUtils.hitChargeType >= 1) {
									// Charged hits slow as the wind-up grows. Wind time is divided
									// by 210 for charge type 1, or by 750 otherwise, and capped at
									// 1. Type 1 at 105 gives 0.5 and a speed of 0.7-0.35=0.35;
									// type 2 at 375 gives 0.5 and 0.3-0.325=-0.025.
									double chargeFactor = (double)body.combatUtils.combatWindTime/(body.combatUtils.hitChargeType == 1 ? 210L : 750L);
									chargeFactor = Math.min(1, chargeFactor);
									bodySpeed = (body.combatUtils.hitChargeType == 1 ? 0.7D : 0.3D) - ((body.combatUtils.hitChargeType == 1 ? 0.7D : 0.65D) * chargeFactor);
								}
								if(bodyPreviousAnimation.equals(meleeAnimation)) setAnimationSpeed("body", bodySpeed);//if same we need to update speed without scrolling
							}
							else bodySpeed = body.combatUtils.combatHitSpeed;
							// Stored so that a later tick whose hit name is neither an Impact nor
							// a combatHit name reuses this speed.
							body.combatUtils.combatHitSpeed = bodySpeed;
							// A pending hit replaces the body animation further down, so it needs
							// this speed, not the default 1.
							if(pendingCombatAnimation) pendingSpeed =  bodySpeed;
					} else
					if(body.combatKiUtils.energyPlaying) {
						bodyAnimation = "floating";
						bodySpeed = 1.D;
						int energyType = body.combatKiUtils.kiMove.type;
						bodyOverlayAnimation = body.combatKiUtils.energyHitAnimation;
						// Energy moves keep the body floating and play the move on the overlay:
						// kiMove.type 0 runs at 1.25, any other type at 1.
						bodyOverlaySpeed = energyType != 0 ? 1.D : 1.25D;
					} else
					if(isInMeleeCombat || isInKiCombat) {
						bodyAnimation = body.combatUtils.combatStanceAnimation;
						bodySpeed = body.combatUtils.combatStanceSpeed;
					}
					
					// Movement animations are considered only when no hit is on the body and no
					// energy move is on the overlay; NPCs always pass this check.
					boolean combatCheck = bodyAnimation == null || !bodyAnimation.contains("combatHit");
					boolean energyCheck = bodyOverlayAnimation == null || !CombatKiUtils.checkAnimation(bodyOverlayAnimation);
					
					if((combatCheck && energyCheck) || isNPC) {
						
						if(isWalking || isRunning) {// moving
							float movementSpeed = BridgeUtils.getMovementSpeedClient(0)[0];
	
							bodyAnimation = "walking";
							// Walk speed scales with the client movement speed: 0.1 gives 0.18,
							// and running multiplies that by 0.75, giving 0.135.
							bodySpeed = movementSpeed*1.8D;
							
							tailAnimation = "tail_walking";
							tailSpeed = 1.D;
							
							// Moving clears both tail-wrap flags, which lets the idle tail
							// animation take over again once movement stops.
							body.tailWrapping = body.tailWrapped = false;
							
							if(isRunning) {
								bodyAnimation = "running";
								bodySpeed *= 0.75D;
							}
						}
	
						if(isFlying) {
							bodyAnimation = "flying";
							bodySpeed = 1.D;
							
							// flyingOverlayTick may start a twirl; otherwise flyingOverlay is null
							// and the overlay stays empty.
							flyingOverlayTick();
							bodyOverlayAnimation = flyingOverlay;
							bodyOverlaySpeed = 0.9D;
														
							capeAnimation = "cape_flying";
							capeSpeed = 1.D;
						} else {
							
							// Leaving flight resets the twirl timer, so the random wait starts
							// over on the next flight.
							setFlyingOverlay(null, 0);
							
							if(isFloating) {
								bodyAnimation = "floating";
								bodySpeed = 1.D;
							}
						}						
						
						//jump + fall
						if(!isFlying && (isJumping || isFalling)) {
							
							if(isJumping) {
								bodyAnimation = "jumping";
								// Jump speed follows vertical speed: 0.42 gives 3.36. The falling
								// speed is the same product negated, so it is positive while
								// descending.
								bodySpeed = speedVertical * 8D;
							}
							
							if(isFalling) {
								// While moving and not locked on, a fall shows jumping when
								// ClientHandler.isCloseToGround(entity, 5) holds and fallingDeath
								// otherwise. In other cases the check uses 3, and the far
								// animation is fallingStyle.
								bodyAnimation = body.isMoving && !isLockedOn ? (ClientHandler.isCloseToGround(entity, 5) ? "jumping" : "fallingDeath") : (ClientHandler.isCloseToGround(entity, 3) ? "jumping" : "fallingStyle");
								bodySpeed = (speedVertical * 8D)*-1D;
							}

						} else
						// combat lock on
						if(!isLockedOn && !isInMeleeCombat && (!isEnemy || isJumping || isFalling)) {
							// strafing
							if(isFlying && (entity.field_70701_bs < 0 || entity.field_70702_br != 0)) {
								// Backward input wins over sideways input. A positive
								// field_70702_br selects combatFlyLeft and any other sideways
								// value selects combatFlyRight.
								bodyAnimation = entity.field_70701_bs < 0 ? "combatFlyBack" : (entity.field_70702_br > 0 ? "combatFlyLeft" : "combatFlyRight");
								bodySpeed = 0.5D;
								setFlyingOverlay(null, 0);
							}
							
						} else {// combat
							
							if(!isBlocking)
							if(body.combatUtils.lastPlayed && entity.field_70181_x <= 0.25 && entity.field_70181_x >= -0.25) {
								bodyAnimation = body.combatUtils.combatStanceAnimation;
								bodySpeed = body.combatUtils.combatStanceSpeed;
								
							}
							
							if(entity.field_70701_bs != 0 || (isEnemy && body.isMoving)) {
								bodyAnimation = (entity.field_70701_bs > 0 || isEnemy) ? "combatFlyForward" : "combatFlyBack";
								bodySpeed = 0.5D;
							}
							// Sideways input or a recent dodge overrides the forward choice; a
							// dodge with no sideways input picks combatFlyRight.
							if(entity.field_70702_br != 0 || isStrafing) {
								bodyAnimation = (entity.field_70702_br > 0) ? "combatFlyLeft" : "combatFlyRight";
								bodySpeed = 0.5D;
							}
							setFlyingOverlay(null, 0);
						}
					
					}
					// No earlier block picked a body animation, so the entity is idle.
					if(bodyAnimation == null) {
						// Return To Idle
						bodyAnimation = "idlePose";
						bodySpeed = 1.D;
						
						if(body.isPlayerClient && modelViewer && ModelViewer.page == 2)
							bodyAnimation = "idleTPose";
						
						//vanilla item holding
						if(body.isPlayerClient && ItemRendererCustom.itemToRender != null) {
							bodyOverlayAnimation = "vanillaItemHolding";
							bodyOverlaySpeed = 1.D;
						}
					}
					//idle tail animate
					if(tailAnimation == null && !body.tailWrapping && !body.tailWrapped) {
							// Body rc 4 uses tail_arco_idle; every other value uses tail_idle.
							// Nothing is set while the tail is wrapping or wrapped.
							tailAnimation = "tail"+(body.rc == 4 ? "_arco" : "")+"_idle";
							tailSpeed = 1.D;
					}
					
					//idle cape animate
					if(capeAnimation == null) {
							capeAnimation = "cape_idle";
							capeSpeed = 1.D;
					}
					
					//Overlays
					boolean hasImpact = bodyAnimation.equals("combatHit1") || bodyAnimation.equals("combatHit2") || bodyAnimation.equals("combatHit3") || bodyAnimation.equals("combatHit4");

					// Default Idle Breath
					if(bodyOverlayAnimation == null && energyCheck && !bodyAnimation.contains("Stance") && !bodyAnimation.contains("combatWham")) {
						// combatStrain plays over the exact names combatHit1 to combatHit4, and
						// idleBreath plays over anything else. Stance and combatWham body
						// animations get no default overlay.
						bodyOverlayAnimation = hasImpact ? "combatStrain" : "idleBreath";
						bodyOverlaySpeed = 1.D;
					} else if(energyCheck && !isFlying && !isBlocking) {
						// Any non-energy overlay chosen above is dropped here unless the entity is
						// flying or blocking.
						bodyOverlayAnimation = null;
					
					}
					
					// Idle Handling
					if(bodyAnimation.equals("idlePose") && (bodyOverlayAnimation != null && !bodyOverlayAnimation.equals("idleBreath"))) {
						// An idle body with a non-breath overlay moves that overlay onto the body
						// and puts idleBreath on the overlay; for example, a block overlay while
						// standing still becomes the body animation.
						bodyAnimation = bodyOverlayAnimation;
						bodySpeed = bodyOverlaySpeed;
						bodyOverlayAnimation = "idleBreath";
						bodyOverlaySpeed = 1.D;
					}
					
					// Pending Animation Check
					if(pendingAnimation != null) {
						// A pending animation overrides everything chosen so far, at speed 1
						// unless a pending hit set pendingSpeed.
						bodyAnimation = pendingAnimation;
						bodySpeed = pendingSpeed;
						
						if(pendingAnimation.contains("combatBlockParry"))
							bodySpeed = 2D;
						
						// Pending hits and whams also put the entity into combat stance, so the
						// stance follows once they finish.
						if(pendingCombatAnimation || pendingAnimation.contains("Wham"))
							body.combatUtils.startCombatStance(false);
					}
					
					// Impact Handling
					if(body.combatUtils.combatStun.isStunned()) {
						// The stun overlay is set together with a body speed of 1.75; the overlay
						// itself keeps the speed chosen earlier.
						bodyOverlayAnimation = "combatStun";
						bodySpeed = 1.75D;
					}
					
					if(body.combatUtils.combatKnockOut.isKnockedOut()) {
						bodyAnimation = "combatKnockOut";
						bodySpeed = 1.D;
					}
					
					// Transformation Ascension
					if(body.isPlayerClient && InfoHandler.asc != 0) {
						// KaioKen wins when either kaio flag is set. Otherwise God plays when
						// godUp is set, then Pain when stUp is 5, else Rage. Speed is 60 divided
						// by JRMCoreGuiBars.transformTime, so 120 gives 0.5.
						bodyAnimation = "transformation"+(!body.ascendKaio && !body.kaioStackAscend ? (body.godUp ? "God" : (body.stUp == 5 ? "Pain" : "Rage")) : "KaioKen");
						bodySpeed = 60F / JRMCoreGuiBars.transformTime;
					}
					
					// Player body (bodyEntry 0) outside character creation. Every other body, and
					// any body during character creation, is forced to idlePose in the else
					// branch.
					if(!characterCreation && body.bodyEntry == 0) {//playerOnly
						// In the ki formulator preview the player stands in idlePose regardless of
						// movement or combat.
						if(kiFormulator && KiFormulator.previewMode) {
							bodyAnimation = "idlePose";
							forceAnimation = "idlePose";
						} else {	
							if(forceAnimation != null && entity instanceof EntityNPCInterface)
								bodyAnimation = forceAnimation;
							else {
								// Outside the special screens, the temporary style and forced
								// animation are cleared so that the normal idle style applies.
								idleStyleTemp = null;
								forceAnimation = null;
							}
						}
					} else {
						bodyAnimation = "idlePose";
						forceAnimation = "idlePose";
						
						if(characterCreation) {
							// On page 0, a race-only body shows the Generic style only when it is
							// the selected race. Otherwise its visualSelection picks the style: 1
							// Vegeta, 3 Piccolo, 4 Frieza, anything else Generic.
							boolean isRaceRender = body.renderOnlyRace && CharacterCreation.page == 0;
							boolean isRaceSelected = !isRaceRender || CharacterCreation.rc == body.visualSelection;
							idleStyleTemp = isRaceSelected  ? "Generic" : (body.visualSelection == 1 ? "Vegeta" : (body.visualSelection == 3 ? "Piccolo" : (body.visualSelection == 4 ? "Frieza" : "Generic")));
						}
					}
					
					// forcePlay makes loadAnimation rebuild the body path even when the name is
					// unchanged.
					boolean forcePlay = idleStyleTemp != null && !idleStyleTemp.equals(idleStyle);					
					String isIdle = bodyAnimation.contains("idlePose") ? "true" : "false" ;
					nuanceAnimation = "idle: "+isIdle+" | walk: "+isWalking+" | run: "+isRunning+" | float: "+isFloating+" | fly: "+isFlying+" | strafe: "+isStrafing+" | jump: "+isJumping+" | fall: "+isFalling+" | crouch: "+isCrouching;
					
					// The file arguments are null, so loadAnimation derives each file from the
					// animation name; a null name marks that channel as not playing.
					loadAnimation("body", bodyFile, bodyAnimation, bodySpeed, forcePlay);
					loadAnimation("bodyOverlay", bodyOverlayFile, bodyOverlayAnimation, bodyOverlaySpeed, false);
					loadAnimation("tail", tailFile, tailAnimation, tailSpeed, false);
					loadAnimation("cape", capeFile, capeAnimation, capeSpeed, false);
				}
	}
	
	/**
	 * Advances each channel by a fixed 0.025 per call, without reading the stored speed, and runs
	 * the end-of-animation steps. A length of 0 returns from the whole method, so channels after
	 * that one are not advanced in that call.
	 */
	public void animationTickProgress() {
			
		if(!Body.isEnabled)	{
			return;
		}
		
		for(int id=0; id < animationIdentifiers.length; id++) {
			for(String identifier : animationIdentifiers[id]) {
			
				boolean animationPlaying = getAnimationPlaying(identifier);
				boolean animationEnding = getAnimationEnding(identifier);
				double animationLength = getAnimationLength(identifier);
				if(animationLength == 0) return;
				String animationName = getAnimationName(identifier);
				boolean animationLoop = getAnimationDoesLoop(identifier);
				double animationProgress = getAnimationProgress(identifier);
				boolean debug = false;
				
				      if(debug) System.out.println("animation: "+animationName);
				// check if animation is pending end
				if(animationProgress < animationLength) {
					double before = animationProgress;
					// Capped at the length: with length 0.06, progress goes 0.025, 0.05, 0.06.
					animationProgress = BridgeUtils.round(100000.D, Math.min(animationLength, animationProgress + 0.025D));
					if(debug) System.out.println(" - animationProgress: "+before+" > "+animationProgress+" / "+animationLength);
				}
				
				if(animationProgress >= animationLength) {
					if(debug) System.out.println("animation finished | ending: "+animationEnding);
					
					// Check if pending, clear
					if(animationName.equals(pendingAnimation)) {
						
						// The pending override ends when any channel finishes an animation of the
						// same name.
						pendingAnimation = null;
					}
					
					// if animation is not ending, set to ending
					if(!animationEnding) {
						if(debug) System.out.println("animation frame hold, set playing to false, ending next tick");
						// When an animation first reaches its end, it holds the last frame for one
						// call by setting ending. The loop, tail and camera steps below run on the
						// following call.
						setAnimationEnding(identifier, true);
						
					} else {
						// remove flying overlay
						if(identifier.equalsIgnoreCase("bodyOverlay"))
							if(animationName.contains("flyingTwirl"))
								setFlyingOverlay(null, 0);
						
						// when tail animation finishes
						if(identifier.equalsIgnoreCase("tail")) {
							if(animationName.contains("tail_wrap_on")) {
								// A finished wrap-on leaves the tail wrapped, which keeps the idle
								// tail animation from replacing it in animationTick.
								body.tailWrapped = true;
								body.tailWrapping = false;
							}
							if(animationName.contains("tail_wrap_off")) {
								body.tailWrapping = body.tailWrapped = false;
							}
						}
						
						//if animation is set to loop, loop animation
						if(animationLoop) {
							if(debug) System.out.println("animation looped");
							// Looping restarts from 0 and clears ending, so the next end again
							// holds one call before looping.
							animationProgress = 0;
							setAnimationEnding(identifier, false);
						} else {					
							if(debug) System.out.println("animation ended progress: "+animationProgress+" >= "+animationLength);
							// Non-looping channels stay at their final progress with ending still
							// set, so this branch is entered again on later calls.
							animationProgress = animationLength;
						}
						//when camera animation is finished
						if(getAnimationCamera(identifier))
							CinematicUtils.endCinematic(entity);
					}
				}
	
				// Written back through the rounding setter even when nothing changed.
				setAnimationProgress(identifier, animationProgress);
				if(debug) System.out.println("animation progress saved: "+animationProgress+" ("+identifier+")");
			}
		}//id
		}
	
	public void drawAnimationDetails(Minecraft mc) {
		
		boolean disable = true;
		
		// Needs the body state to exist and Body to be enabled.
		if(currentAnimations.get("body") != null && Body.isEnabled && !currentAnimations.isEmpty()) {
			double posXTotal = 0, posYTotal = 0;

			if(disable) return;
			
			for(int id=0; id < animationIdentifiers.length; id++) {
				for(int idOverlay=0; idOverlay < animationIdentifiers[id].length; idOverlay++) {
				String identifier =	animationIdentifiers[id][idOverlay];
					
				String animationName = getAnimationName(identifier);
				
				String animationType = getAnimationType(identifier);
				double animationSpeed = getAnimationSpeed(identifier);
				double animationProgress = getAnimationProgress(identifier);
				double animationLength = getAnimationLength(identifier);
				
				String text = 		EnumChatFormatting.GREEN+"Anim Details "+EnumChatFormatting.GRAY+"("+identifier+")";
				String name = 		"Name: "+EnumChatFormatting.YELLOW+animationName;
				String type = 		"Type: "+EnumChatFormatting.GOLD+animationType;
				String speed = 		"Speed: "+EnumChatFormatting.AQUA+BridgeUtils.round(1000D, animationSpeed);
				String progress = 	"Prog: "+EnumChatFormatting.GREEN+BridgeUtils.round(1000D, animationProgress)+" / "+BridgeUtils.round(1000D, animationLength);
				
				// Move line
				String movement = 	"Move: "+EnumChatFormatting.LIGHT_PURPLE+BridgeUtils.round(1000D, body.movementForward)+", "+BridgeUtils.round(1000D, body.movementSide)+" | bob: "+BridgeUtils.round(1000D, body.movementBobbing);
				
				String nuance = nuanceAnimation;
				
				// The rotation line replaces the movement-flag summary as the displayed nuance
				// text.
				nuance = "yaw: "+(int)body.rotationYaw+" | head: "+(int)body.rotationYawHead+" inter: "+(int)body.rotationYawInter+" pitch: "+(int)body.rotationPitch+" | "+(int)body.rotationPitchInter;
				
				double textScale = 0.7D;
				
				double width = mc.field_71466_p.func_78256_a(text)*textScale;
				
				// Panels start at a tenth of field_71443_c and a quarter of field_71440_d. Each
				// next panel moves right by its width plus 20.
				double posX = (mc.field_71443_c * 0.1D) + posXTotal;
				double posY = mc.field_71440_d * 0.25D;
				
				// Background is the scaled title width plus 3 wide and 56 high.
				RenderUtils.drawRectangleDouble(posX, posY, width+3, 56, 0, 0.5D);
				
				posX += 2;
				posY += 2;
				
				//Line 1: Title
				RenderUtils.drawScaledText(mc, text, textScale, posX, posY, false, 0);
				
				//Line 2: Name
				RenderUtils.drawScaledText(mc, name, textScale, posX, posY += 8, false, 0);
				
				//Line 3: Type
				RenderUtils.drawScaledText(mc, type, textScale, posX, posY += 7, false, 0);
				
				//Line 4: Speed
				RenderUtils.drawScaledText(mc, speed, textScale, posX, posY += 7, false, 0);
				
				//Line 4: Speed bar
				double speedBar = animationSpeed/2D;
				// The speed bar fills half the panel at speed 1 and the full width from speed 2
				// upward.
				speedBar = Math.min(1D, speedBar);
				RenderUtils.drawRectangle(posX, posY += 6, width*speedBar, 1, 0xFFFF, 0.55F);
				
				//Line 5: Progress
				RenderUtils.drawScaledText(mc, progress, textScale, posX, posY += 3, false, 0);
				
				// Move line
				if(id == 0 && idOverlay == 0) RenderUtils.drawScaledText(mc, movement, textScale, posX, posY += 7, false, 0);
				
				// Nuance
				if(identifier.equals("body"))
				RenderUtils.drawScaledText(mc, nuance, 0.35D, posX, posY += 7, false, 0, 35);
				
				//new x offset for next entry
				posXTotal += width + 20;
			}
		}
	return;
		}
	}
	
	/**
	 * Twirl overlay state: the overlay name used while flying, when its timer started, and the
	 * random wait before the next twirl. A time and wait of zero mean the timer is unarmed.
	 */
	String flyingOverlay = null;
	long flyingOverlayTime = 0;
	
	long flyingOverlayTimeWait = 0;
	
	/**
	 * The first call with both fields zero arms the timer with a wait of 7000 to 18000 ms. Once
	 * the wait has passed and no overlay is set, flyingTwirl starts and the wait is zeroed. No new
	 * wait is armed until setFlyingOverlay(null, 0) clears both fields, which happens when the
	 * twirl finishes or flight stops.
	 */
	void flyingOverlayTick() {
		
		if(flyingOverlayTime == 0 && flyingOverlayTimeWait == 0) {
			flyingOverlayTime = System.currentTimeMillis();
			flyingOverlayTimeWait = (long)(7000+(Math.random() * 11000));
		}
		if(flyingOverlay == null && flyingOverlayTimeWait != 0 && BridgeUtils.getTimeSince(flyingOverlayTime) >= flyingOverlayTimeWait) {
			flyingOverlayTimeWait = 0;
			setFlyingOverlay("flyingTwirl", System.currentTimeMillis());
		}
	}
	
	void setFlyingOverlay(String animationName, long time) {
		// A time of 0 also clears the wait, so the next flyingOverlayTick arms a fresh random
		// wait.
		flyingOverlay = animationName;
		flyingOverlayTime = time;
		if(time == 0) flyingOverlayTimeWait = 0;
	}
	
	public boolean canOverlay(String identifierOverlay, String animationName, String animationOverlayName, String modelPart) {
		
		// Idle and strain overlays are ignored entirely when body.noIdle is set.
		boolean idleAnimations = !body.noIdle && (animationOverlayName.contains("idleBreath") || animationOverlayName.contains("combatStrain"));// overlay is for idle breathe or combat strain
		boolean energyAnimations = CombatKiUtils.checkAnimation(animationOverlayName);
		
		boolean selectiveOverlay = (idleAnimations || energyAnimations || animationOverlayName.contains("Block") || animationOverlayName.contains("combatStun") || animationOverlayName.equals("flyingTwirl"));
		// Idle overlays apply to arm parts, body_top, body_bottom and head, but never to character
		// parts. Energy and flyingTwirl overlays apply to every part. Other selective overlays,
		// such as Block or combatStun, apply to character, arm, body_top and head.
		boolean selectionModelPart = (!idleAnimations && modelPart.contains("character") || energyAnimations || animationOverlayName.equals("flyingTwirl") || modelPart.contains("arm") || modelPart.equals("body_top") || (idleAnimations && modelPart.equals("body_bottom")) || modelPart.equals("head"));
		
		return selectiveOverlay && selectionModelPart;
	}
	
	/**
	 * Time of the last movement sound of either kind, shared by the footstep and running
	 * cooldowns.
	 */
	long lastSoundTime = 0;
	/**
	 * Index of the last footstep timing reached in the current walk cycle; -1 means none yet.
	 */
	int walkingSound = -1;
	public void soundTick(EntityLivingBase entity) {
		
		String animationName = getAnimationName("body");
		double animationProgress = getAnimationProgress("body");
		double animationSpeed = getAnimationSpeed("body");
		
		String soundName = null;
		double soundLength = 0;
		
		if(animationName.contains("walking") && entity.field_70122_E) {

			// Footsteps fall at these progress points divided by the speed: speed 2 gives 0.1,
			// 0.6, 1.1 and 1.6.
			double[] soundTimings = {0.2D, 1.2D, 2.2D, 3.2D};
			
			// Progress dropping back below the first timing means the cycle looped, so the
			// footstep index restarts.
			if(walkingSound != -1 && animationProgress < (soundTimings[0] / animationSpeed)) {
				walkingSound = -1;
			}
			
			if(walkingSound < soundTimings.length) {

				// Indices -1 and 0 both compare against the first timing. After index 3 the check
				// fails, and no more footsteps play in the cycle.
				double soundTiming = soundTimings[walkingSound == -1 ? 0 : walkingSound] / animationSpeed;

				if(animationProgress >= soundTiming) {
					walkingSound++;
					// One of four numbered walking sounds, chosen at random.
					soundName = "movement.walking"+(1+new Random().nextInt(4));
					soundLength = 0.3D;
				}
			}
			
		}
		// Running requests its sound on every tick; only the cooldown below spaces it out.
		if(animationName.contains("running")) {
			soundName = "movement.running";
			soundLength = 1;
		}
		
		// Footsteps are at least 300 ms apart and the running sound at least 1000 ms, both
		// measured from the last sound of either kind.
		if(soundName != null && BridgeUtils.getTimeSince(lastSoundTime) > (soundLength*1000D)) {
			lastSoundTime = System.currentTimeMillis();
			SoundUtils.playSound("dbapollo:"+soundName, false);
		}
	}
	
	// loadAnimation(String animationName)
	public void loadAnimation(String animationName) {
		// Shortcut for a body animation at speed 1 that reloads only when the name changes.
		loadAnimation("body", null, animationName, 1.D, false);
	}
	
	// loadAnimation(String identifier, String animationFile, String animationName, double inputSpeed, boolean forcePlay)
	public void loadAnimation(String identifier, String animationFile, String animationName, double inputSpeed, boolean forcePlay) {
			
			// The path is rebuilt only when the name changes or forcePlay is set. With forcePlay
			// and a null name the first startsWith would throw, so forcePlay needs a name.
			String curAnimation = getAnimationName(identifier);
			
			if(forcePlay || (animationName != null && (curAnimation == null || !curAnimation.equals(animationName)))) {
				String filePath = "assets/dbapollo/models/animations/";
				
				// Set animation file.
				if(animationFile == null) animationFile = animationName;
	// Advanced Animation Selection
				if(animationName.startsWith("combat")) {
					
					// Universal combat moves share one file for every style.
					boolean isUniversal = animationName.contains("Wham") || animationName.contains("Stun") || animationName.contains("HitUp") || animationName.contains("HitDown") || animationName.contains("Fly") || animationName.contains("KnockOut");
					
					filePath += "combat/";
					// combatHit2 with combatStyle Generic resolves to
					// combat/styles/styleGeneric.json, and combatWhamLow to
					// combat/combatUniversal.json. Strain names stay in combat/ under their own
					// name.
					if(isUniversal)  								animationFile = "combatUniversal";
					else if(animationName.contains("combatFrom"))   filePath += "styleGeneric/";
					else if(!animationName.contains("Strain"))		{filePath += "styles/";animationFile = "style"+combatStyle;};
				}
				// flyingTwirl also matches through the fly prefix and loads
				// movement/movementFlying.json; combatFly names start with combat and were handled
				// above.
				if(animationName.startsWith("walking") || animationName.startsWith("running") || animationName.startsWith("jumping") || animationName.startsWith("floating") || animationName.startsWith("fly") || animationName.startsWith("strafe") || animationName.startsWith("falling")) {
					filePath += "movement/";
					animationFile = (animationName.startsWith("walking") || animationName.startsWith("running") || animationName.startsWith("jumping")) ? "movementGround" : "movementFlying";
				}
				if(animationName.startsWith("tail")) filePath += "tail/";
				if(animationName.startsWith("cape")) filePath += "cape/";
				if(animationName.startsWith("vanilla")) filePath += "vanilla/";
				
				//Emotes
				if(animationName.startsWith("emote"))
					filePath += "emotes/";
				
				//Idle
				if(animationName.startsWith("idle")) {
					boolean isUniversal = animationName.contains("Breath") || animationName.contains("TPose");
					filePath += "idle/";
					// Styled idle files play at a quarter of the given speed, so 1 becomes 0.25,
					// and the quartered value is the one stored below on this call.
					if(!isUniversal) {filePath += "styles/";animationFile = "style"+(idleStyleTemp != null ? idleStyleTemp : idleStyle); inputSpeed /= 4D;}
												
				}
				
				if(animationName.contains("energyHit")) {
					filePath += "energy/";
					animationFile = "energyHit";
				}
				
				if(animationName.contains("Kamehameha") || animationName.contains("Bomb") || animationName.contains("Disk") || animationName.contains("Laser") || animationName.contains("Spiral")) {
					filePath += "energy/special/";
					// The first matching keyword wins, in the order Kamehameha, Bomb, Disk,
					// Spiral, then Laser.
					animationFile = animationName.contains("Kamehameha") ? "specialKamehameha" : (animationName.contains("Bomb") ? "specialBomb" : (animationName.contains("Disk") ? "specialDisk" : (animationName.contains("Spiral") ? "specialSpiral" : "specialLaser")));
				}
				
				if(animationName.contains("transformation"))
					filePath += "transformations/";
				
					// .json is appended to whatever file name the rules above left; a name
					// matching no rule loads from the base folder under its own name.
					filePath += animationFile+".json";
				
				// The parser receives this instance together with the identifier, name, speed and
				// finished path.
				AnimationParser animationParser = new AnimationParser(this, identifier, animationName, inputSpeed, filePath);
					animationParser.loadAnimation();
			}
			
			// Runs on every call, even without a reload: a null name stops the channel and stores
			// speed 0.
			boolean animationPlaying = animationName != null;
			setAnimationPlaying(identifier, animationPlaying);
			setAnimationSpeed(identifier, animationPlaying ? inputSpeed : 0);
	}
	
	public static Object[][] getIdentifierParts(String identifier) {
		// Any identifier containing body, such as bodyOverlay, shares Body.newBodyParts. Any other
		// identifier returns null, so only body, tail and cape identifiers may be passed.
		return identifier.contains("body") ? Body.newBodyParts : ( identifier.contains("tail") ? Body.newTailParts : ( identifier.contains("cape") ? Body.newCapeParts : (Object[][])null ));
	}
	
	/**
	 * Keyframe tables map identifier, then model part, to a list of frames. Each double[] frame
	 * holds the time in slot 0 and X, Y, Z in slots 1 to 3, as getNextFrame reads them.
	 */
	public HashMap<String, HashMap<String, ArrayList<double[]>>> keyFrameRotations = new HashMap<String, HashMap<String, ArrayList<double[]>>>();
	public HashMap<String, HashMap<String, ArrayList<double[]>>> keyFramePositions = new HashMap<String, HashMap<String, ArrayList<double[]>>>();
	public HashMap<String, HashMap<String, ArrayList<double[]>>> keyFrameScaling   = new HashMap<String, HashMap<String, ArrayList<double[]>>>();
	/**
	 * Per part, three int[] entries (rotation, position, scaling), each holding {current frame,
	 * frame limit}.
	 */
	public HashMap<String, HashMap<String, ArrayList<int[]>>> keyFrameList   = new HashMap<String, HashMap<String, ArrayList<int[]>>>();

	
	/**
	 * Resets all four tables for one identifier and gives every model part a single frame at time
	 * 0: zero rotation and position, scale 1, and keyframe state {0, 0} for each channel.
	 */
	void initializeAnimationHashMap(String identifier) {
		keyFrameRotations.put(identifier, new HashMap<String, ArrayList<double[]>>());
		keyFramePositions.put(identifier, new HashMap<String, ArrayList<double[]>>());
		keyFrameScaling.put(identifier, new HashMap<String, ArrayList<double[]>>());
		keyFrameList.put(identifier, new HashMap<String, ArrayList<int[]>>());
		
		ArrayList<double[]> defaultFrameList = new ArrayList<double[]>();
		// These default lists and arrays are shared by all parts of the identifier, and the zero
		// list by both rotations and positions. Later updates must therefore replace entries
		// rather than modify them.
		double[] defaultArray = {0D, 0D, 0D, 0D};
		defaultFrameList.add(defaultArray);
		

		ArrayList<double[]> defaultFrameList2 = new ArrayList<double[]>();
		double[] defaultArray2 = {0D, 1D, 1D, 1D};		
		defaultFrameList2.add(defaultArray2);
		
		ArrayList<int[]> defaultFrameList3 = new ArrayList<int[]>();
		int[] defaultArray3 = {0, 0};
		defaultFrameList3.add(defaultArray3);
		defaultFrameList3.add(defaultArray3);
		defaultFrameList3.add(defaultArray3);
			
		
		Object[][] modelParts = getIdentifierParts(identifier);
		
		for(int partNum = 0; partNum < modelParts.length; partNum++) {
			String modelPart = (String)modelParts[partNum][0];
			keyFrameRotations.put(identifier, parseHashHashHash(identifier, modelPart, 0, defaultFrameList));
			keyFramePositions.put(identifier, parseHashHashHash(identifier, modelPart, 1, defaultFrameList));
			keyFrameScaling.put(identifier, parseHashHashHash(identifier, modelPart, 2, defaultFrameList2));
					
			//initialize currentKeyFrame list
			keyFrameList.put(identifier, parseHashHashHash2(identifier, modelPart, 3, defaultFrameList3));
		}
	}
	
	HashMap<String, ArrayList<double[]>> parseHashHashHash(String identifier, String modelPart, int type, ArrayList<double[]> dataInput) {
		// Types 0 to 2 select the table; any other type gives null and the put throws. The
		// returned map is the same one already stored for the identifier.
		HashMap<String, ArrayList<double[]>> input = type == 0 ? keyFrameRotations.get(identifier) : (type == 1 ? keyFramePositions.get(identifier) : (type == 2 ? keyFrameScaling.get(identifier) : null));
		input.put(modelPart, dataInput);
		
		return input;
	}
	//type 0 = rotations
	//type 1 = positions
	//type 2 = scaling
	
	HashMap<String, ArrayList<int[]>> parseHashHashHash2(String identifier, String modelPart, int type, ArrayList<int[]> dataInput) {
		// Only type 3 selects a table; other types give null and the put throws.
		HashMap<String, ArrayList<int[]>> input = type == 3 ? keyFrameList.get(identifier) : null;
		input.put(modelPart, dataInput);
		
		return input;
	}
	//type 3 = currentKeyFrame
	
	public void animateModel(EntityLivingBase entity) {
		
		// Render-side step: turns each playing channel's progress into per-part values in the
		// Body's current maps.
		initializeAnimations();
		
		try {
		
		for(int id=0; id < animationIdentifiers.length; id++) {
			for(String identifier : animationIdentifiers[id]) {
				
				boolean animationPlaying = getAnimationPlaying(identifier);
				// An identifier that is not playing is skipped; later identifiers are still
				// animated.
				if(!animationPlaying || keyFrameList.isEmpty()) {continue;}
				
				Object[][] modelParts = getIdentifierParts(identifier);
				
				
				for(int partNum = 0; partNum < modelParts.length; partNum++) {
					String modelPart = (String)modelParts[partNum][0];
					
					// On model viewer page 1, body parts take their rotations from
					// ModelViewer.getLimbRotations by part index instead of keyframes, and
					// positions and scale are not written.
					if(Main.mc.field_71462_r instanceof ModelViewer && ModelViewer.page == 1 && identifier.equals("body")) {
						body.currentRotations.get(identifier).put(modelPart, ModelViewer.getLimbRotations(partNum));
					} else {
						animateModelPart(entity, identifier, modelPart, partNum);
					}					
				}//modelPart
			}//identifier
		}//id
		} catch(Exception e) {
			// Any exception stops the whole pass and is printed to standard output; parts not yet
			// reached keep their last values.
			e.printStackTrace(System.out);
		}
	}
	
	public void animateModelPart(EntityLivingBase entity, String identifier, String modelPart, int limbNum) {
		boolean debug = false;
		// Cancelling rewinds the channel to 0 and writes no values, so the model keeps its
		// previous pose.
		if(cancelAnimation) {
			double animationProgress = getAnimationProgress(identifier);
			if(animationProgress > 0) setAnimationProgress(identifier, 0);
			return;
		}

		// Each channel has its own current frame index, so rotation, position and scale can have
		// different frame counts.
		int frameRotation = getKeyFrame(identifier, modelPart, 0, false);
		int framePosition = getKeyFrame(identifier, modelPart, 1, false);
		int frameScaling = getKeyFrame(identifier, modelPart, 2, false);
		
		
		// Rotations
		ArrayList<double[]> rotationList = (keyFrameRotations.get(identifier)).get(modelPart);
		animationModelParse(entity, identifier, modelPart, rotationList, frameRotation, 0, debug);
		
		// Positions
		ArrayList<double[]> positionList = (keyFramePositions.get(identifier)).get(modelPart);
		animationModelParse(entity, identifier, modelPart, positionList, framePosition, 1, debug);
		
		// Scale Data
		ArrayList<double[]> scaleList = (keyFrameScaling.get(identifier)).get(modelPart);
		animationModelParse(entity, identifier, modelPart, scaleList, frameScaling, 2, debug);
	}
	
	void animationModelParse(EntityLivingBase entity, String identifier, String modelPart, ArrayList<double[]> dataInput, int keyFrame, int type, boolean debug) {
		
		// A channel whose static switch is off is skipped entirely.
		boolean doType = ((type == 0 && doRotations) || (type == 1 && doPositions) || (type == 2 && doScale));
		
		// A frame index beyond the list leaves this channel's value untouched.
		if(doType && dataInput.size()-1 >= keyFrame) {
			//get next keyframe
			double axisX = getNextFrame(identifier, modelPart, dataInput, keyFrame, 0, type);
			double axisY = getNextFrame(identifier, modelPart, dataInput, keyFrame, 1, type);
			double axisZ = getNextFrame(identifier, modelPart, dataInput, keyFrame, 2, type);
			
			double[] entry = {axisX, axisY, axisZ};
			
			// Values go into the Body's map for this identifier, keyed by model part, replacing
			// the previous array.
			if(type == 0) body.currentRotations.get(identifier).put(modelPart, entry);
			if(type == 1) body.currentPositions.get(identifier).put(modelPart, entry);
			if(type == 2) body.currentScaling.get(identifier).put(modelPart, entry);
		
			if(debug) System.out.println("- animateModelPart: \""+modelPart+"\" | type: "+type+" | keyFrame #"+keyFrame+" | "+Arrays.toString(entry));
		}
	}
	
	//limit 0 = current (keyFrame); 1 = limit
	int getKeyFrame(String identifier, String modelPart, int type, boolean limit) {
		boolean debug = false;
		if(debug) System.out.println("getKeyFrame: "+modelPart+" | type: "+type+" | limit: "+limit);
		
		// The entry index is the channel type, slot 0 holds the current frame and slot 1 the
		// limit. Throws if the identifier or part has no entry.
		ArrayList<int[]> keyFrameArray = keyFrameList.get(identifier).get(modelPart);
		int[] keyFrame0 = keyFrameArray.get(type);
		return keyFrame0[limit ? 1 : 0];
	}
	
	
	double getNextFrame(String identifier, String modelPart, ArrayList<double[]> keyList, int keyFrame, int axis, int type) {
		
		boolean debug = false;

		//get total keyframe count
		int keyFrameLimit = getKeyFrame(identifier, modelPart, type, true);
		
		//get keyframe time
		double[] keyFramesStart = keyList.get(keyFrame);
		// The last frame pairs with frame 0, so a looping animation interpolates back toward the
		// start.
		double[] keyFramesNext  = keyList.get(keyList.size()-1 >= (keyFrame+1) ? (keyFrame+1) : 0);
		
		double start = keyFramesStart[axis+1];
		double next =  keyFramesNext[axis+1];
		
		double keyFrameProgress = getFrameProgress(identifier, modelPart, keyFramesStart, keyFramesNext, axis, type, keyFrame, keyFrameLimit, debug);
		// Linear interpolation: start 10, next 30 and progress 0.25 give 15.
		double increase = (next-start)*keyFrameProgress;
		double result = start+increase;
		if(debug) System.out.println("#2 "+start+" _ "+next+" | keyProg: "+keyFrameProgress+" | inc: "+increase+" = res: "+result+" | frame: "+keyFrame+" / "+(keyFrameLimit-1));
		
		if(debug) System.out.println("-");

		// Reaching the next frame advances the index. At the limit, a looping animation wraps to
		// 0, while a non-looping one stays at the limit.
		if(keyFrameProgress >= 1D) {
			// copy the key frame list before updating it
			ArrayList<int[]> keyFrameArray = new ArrayList<int[]>(keyFrameList.get(identifier).get(modelPart));
			
			if(keyFrame < keyFrameLimit) 										keyFrame++;
			if(keyFrame >= keyFrameLimit && getAnimationDoesLoop(identifier)) 	keyFrame = 0;
			
			int[] keyFrame0 = {keyFrame, keyFrameLimit};
			
			//keyFrameArray with new value
			keyFrameArray.set(type, keyFrame0);
			
			//update keyFrameList
			keyFrameList.put(identifier, parseHashHashHash2(identifier, modelPart, 3, keyFrameArray));
		}
		return result;
	}
	
	// returns the progress between the current and the next key frame
	double getFrameProgress(String identifier, String modelPart, double[] keyFramesStart, double[] keyFramesNext, int axis, int type, int keyFrame, int keyFrameLimit, boolean debug) {
		
		// Returns 0 when both frames share a time, when progress sits exactly on the start, or on
		// the last frame once progress passes a start that wraps to an earlier time. Returns 1
		// while progress is still before the start, which makes getNextFrame step forward;
		// otherwise returns the fraction between the two times, kept within 0 to 1.
		double keyFrameStartTime = keyFramesStart[0];
		double keyFrameNextTime = keyFramesNext[0];
		
        double animationProgress = getAnimationProgress(identifier);
        
        boolean onFinalFrame = keyFrame == keyFrameLimit-1;
        
        boolean progressPast = animationProgress > keyFrameStartTime;
        boolean progressBegin = animationProgress < keyFrameStartTime;
        boolean startBigger = keyFrameStartTime > keyFrameNextTime;
        
        if(debug) System.out.println("#1 "+identifier+" "+keyFrameStartTime+" > "+keyFrameNextTime+" | prog: "+animationProgress+" | frame: "+keyFrame+" ("+onFinalFrame+")");
        
        if(keyFrameStartTime == keyFrameNextTime || keyFrameStartTime == animationProgress || (onFinalFrame && keyFrameStartTime > keyFrameNextTime && progressPast)) {
        	if(debug) System.out.println("return 0.0: "+animationProgress+" start "+keyFrameStartTime+" next: "+keyFrameNextTime);
        	return 0D;
        }
        
        else if(progressBegin) {
        	if(debug) System.out.println("return 1.0: "+animationProgress+" < "+keyFrameStartTime+" | next: "+keyFrameNextTime+" | onFinalFrame: "+onFinalFrame);
        	return 1D;
        }
        
        else {
        	double keyFrameProgress;
        	
        	//using percent
        	keyFrameProgress = startBigger ? (keyFrameNextTime-keyFrameStartTime)/(animationProgress-keyFrameStartTime) : (animationProgress-keyFrameStartTime)/(keyFrameNextTime-keyFrameStartTime);
        	keyFrameProgress = BridgeUtils.round(100000, keyFrameProgress);
        	keyFrameProgress = Math.min(1.D, keyFrameProgress);
        	keyFrameProgress = Math.max(0, keyFrameProgress);
        	if(debug) System.out.println("- #1 "+keyFrameProgress);
        	return keyFrameProgress;
        }
	}
	
	public static double parseBBOffset(double input) {
		// Divides by 16: 8 becomes 0.5.
		return input/16D;
	}
	
	// Degrees To Radian
	public static float degToRad(float degrees) { return (degrees * 3.1415927F) / 180.0F; }
	// Radian To Degrees
	public static double rotationMCtoReal(double value) { return value*57.295776D; }
	
	public void animationPacket(String[] dataArray) {
			// Index 1 of the packet data is the animation name, so the array needs at least two
			// entries. The name becomes the pending animation for the next animationTick.
			String animationName = dataArray[1];
			setPendingAnimation(animationName);
	}
	
	public void setPendingAnimation(String animationName) {
		// Passing null ends an override at once; a name stays until a channel finishes an
		// animation of that name.
		pendingAnimation = animationName;
	}
	
	// Animation Pause
	public void animationPause(long length) {
		// Makes animationTick return early for length, measured with BridgeUtils.getTimeSince from
		// now. It also calls combatMovement.setBothLock, which animationUnPause undoes.
		isPaused = true;
		pauseTime = System.currentTimeMillis();
		pauseLength = length;
		body.combatUtils.combatMovement.setBothLock();
	}

	public void animationUnPause() {
		// Called by animationTick once the pause has passed; it zeroes the timer fields so a later
		// pause starts fresh.
		isPaused = false;
		pauseLength = 0;
		pauseTime = 0;
		body.combatUtils.combatMovement.removeBothLock();
	}
}
