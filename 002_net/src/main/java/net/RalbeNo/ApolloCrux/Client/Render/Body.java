/*
 * Keeps one client-side render state object per player or eligible custom NPC, cached in two
 * static maps, and draws that state as a segmented OBJ character using OpenGL matrix calls.
 * updateBody refreshes the state on a timer. For players it reads synced data strings and GUI
 * state; for NPCs it reads substrings of the texture path and display name. newBodyRender walks
 * the limb hierarchy and applies per-part rotation, position and scale values from maps that
 * AnimationUtils fills. When that walk runs with a partialTicks of 77 it draws nothing and leaves
 * the matrix at one target limb, so other code can attach things there between
 * newBodyPlacementPush and newBodyPlacementPop.
 */
package net.RalbeNo.ApolloCrux.Client.Render;

import java.util.HashMap;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.FormUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.SkillUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.CreationMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.SetCharacter;
import net.RalbeNo.ApolloCrux.Client.GUI.HairEditor;
import net.RalbeNo.ApolloCrux.Client.GUI.KiFormulator;
import net.RalbeNo.ApolloCrux.Client.GUI.ModelViewer;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Environment.EnvironmentUtils;
import net.RalbeNo.ApolloCrux.Client.Render.Model.ModelLoader;
import net.RalbeNo.ApolloCrux.Client.Render.Model.ObjModelRender;
import net.RalbeNo.ApolloCrux.Client.Utils.AnimationUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.CinematicUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatKiUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Combat.CombatUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.FileWalker;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.MovieUtils;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.IModelCustom;

import noppes.npcs.ModelPartConfig;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;

import org.lwjgl.opengl.GL11;

public class Body
{
	/** MASTER RENDERER */
	public static boolean isEnabled = true;

	/* Configurable Values: */
	public static boolean textures = false;
	/**
	 * When set, newBodyRender shifts the whole model 1.25 along X, except while the ModelViewer
	 * screen is open.
	 */
	public static boolean compare = false;
	/**
	 * Second gate in newCapeRender, checked after the cape slot of the render array.
	 */
	public static boolean capeRender = true;
	/**
	 * Global switches read by rotatePoint, positionPoint and scalePoint. Turning one off drops
	 * that transform for every limb, tail and cape segment. scalePoint checks its switch on both
	 * the forward and the reverse call, so the matrix stays balanced either way.
	 */
	static boolean canRotate = true;
	static boolean canPosition = true;
	static boolean canScale = true;
	/**
	 * When false, OBJBodyRender leaves limbScaleX/Y/Z at zero, so the player or NPC size settings
	 * stop affecting limbs and only animation scale applies.
	 */
	static boolean canLimbScale = true;
	/**
	 * Debug switches: showPivotNode draws a marker at every rotation and scale pivot, and
	 * showPivotLines is passed through to renderPivotNode.
	 */
	static boolean showPivotNode = false;
	static boolean showPivotLines = false;
	/**
	 * Debug switches read by renderMovementHeader and renderRotationHeader, which run only on real
	 * render passes.
	 */
	static boolean showMovementHeading = false;
	static boolean showRotationHeading = false;

	/**
	 * Loaded once when the class loads and shared by every body. OBJBodyRender draws single groups
	 * of it by name, and the limb names come from column 0 of newBodyParts, indexed by limb number
	 * 0 to 11.
	 */
	static IModelCustom newBody = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/newBody.obj"));

	/* Part name, rotation pivot (x, y, z), scale pivot (x, y, z) */
	public static Object[][] newBodyParts = {
			{ "character", 0.0D, 0.0D, 0.0D, 0.D, 0.D, 0.D },
			{ "head", 0.0D, 25.0D, 0.0D, 0.D, 29.D, 0.D },
			{ "body_top", 0.0D, 20.0D, 0.0D, 0.D, 22.5D, 0.D },
			{ "right_arm_top", 4.0D, 23.0D, 0.0D, 6.0D, 22.D, 0.D },
			{ "right_arm_bottom", 6.0D, 19.0D, 2.0D, 6.0D, 16.D, 0.D },
			{ "left_arm_top", -4.0D, 23.0D, 0.0D, -6.0D, 22.D, 0.D },
			{ "left_arm_bottom", -6.0D, 19.0D, 2.0D, -6.0D, 16.D, 0.D },
			{ "body_bottom", 0.0D, 20.0D, 0.0D, 0.D, 16.D, 0.D },
			{ "right_leg_top", 2.0D, 12.0D, 0.0D, 2.0D, 9.D, 0.D },
			{ "right_leg_bottom", 2.0D, 6.0D, -2.0D, 2.0D, 3.D, 0.D },
			{ "left_leg_top", -2.0D, 12.0D, 0.0D, -2.0D, 9.D, 0.D },
			{ "left_leg_bottom", -2.0D, 6.0D, -2.0D, -2.0D, 3.D, 0.D },
			{ "camera" } };

	/* Variables: */
	public AnimationUtils animationUtils;
	/**
	 * Helpers built in the constructor around this entity and this body. OBJBodyRender reads
	 * combatKiUtils to aim an arm. tickMovement, getBodyRotation and combatBodyColors read
	 * combatUtils.
	 */
	public CombatUtils combatUtils;
	public CombatKiUtils combatKiUtils;
	/**
	 * The entity given when the body was built. For entry bodies, getBody returns the cached body
	 * for that entry without replacing this field, so it stays the first entity that asked for the
	 * entry.
	 */
	public EntityLivingBase entity;
	/**
	 * Read by getBodyRotation. Together with the camera free-mode flag it decides whether the body
	 * yaw follows the head.
	 */
	public boolean isMoving;
	/**
	 * Model yaw in degrees, applied first by characterRotation. It starts at 180, the offset
	 * getBodyRotation adds to a zero head yaw. When none of the cases in getBodyRotation apply,
	 * the previous value is kept.
	 */
	public float rotationYawBody = 180.0F;
	public float rotationPitchBody = 0.0F;
	/**
	 * Set by getBodyRotation from the interpolated head yaw, normalized through
	 * GLUtils.normalize360.
	 */
	public float rotationYawHead = 0.0F;
	/**
	 * rotationPitch receives the interpolated head pitch in getBodyRotation.
	 */
	public float rotationYaw = 0.0F, rotationPitch = 0.0F;
	/**
	 * rotationYawInter is head yaw minus body yaw, clamped to ±40. rotationPitchInter is the
	 * difference between two interpolated pitch pairs. OBJBodyRender divides both down into head,
	 * torso and whole-character offsets.
	 */
	public float rotationYawInter = 0.0F, rotationPitchInter = 0.0F;
	/**
	 * Extra translation applied by characterRotation after the body yaw and pitch, so it moves
	 * along the rotated axes.
	 */
	public double translateBodyX = 0.0F, translateBodyY = 0.0F, translateBodyZ = 0.0F;
	/**
	 * Stored by setPartialTicks. newBodyRender uses it in place of a partialTicks argument of
	 * exactly 0.0625.
	 */
	public float partialTicks;

	/**
	 * isPlayerClient is fixed in the constructor. isInGui is recomputed on each player scan and is
	 * true for the client while the game lacks focus or any screen is open.
	 */
	public boolean isPlayerClient, isInGui;
	/**
	 * Fixed in the constructor. It is true when the entity's func_70005_c_ string contains one of
	 * three set or suit labels.
	 */
	public boolean noIdle = false;
	
	/* Client Body Entity Parsing: */
	World world;
	/**
	 * When on, each newBodyRender call adds to callCountRender on a real pass or to
	 * callCountPlacement on a placement pass.
	 */
	public static boolean debugCallCount = false;
	public int callCountRender = 0;
	public int callCountPlacement = 0;
	/**
	 * updateBody skips both despawn checks until more than 5000 ms have passed since this time.
	 */
	public long bodyCreateTime = 0L; // Time since body init.
	/**
	 * Players are rescanned when at least 50 ms have passed since this time; NPCs and other
	 * entities when at least 1000 ms have passed.
	 */
	public long bodyScanTime = 0L; // Time since last entity value scan.
	/**
	 * Chooses the cache map in getBody. During character select it is also a 1-based slot number
	 * into SetCharacter.cSlotBasicInfo, so entry 1 reads element 0.
	 */
	public int bodyEntry = 0; // Entry id of the body, 0 when it belongs to a plain entity.

	/**
	 * For the client these come from InfoHandler. Other players get computed max health and fixed
	 * energy and stamina of 100. NPCs set only the two health fields.
	 */
	public float curHealth;
	public float curEnergy;
	public float curStamina;
	public float maxHealth;
	public float maxEnergy;
	public float maxStamina;

	/**
	 * Creation and selection flags, recomputed on each player scan. They steer where characterData
	 * is read from and which limbs OBJBodyRender hides.
	 */
	public boolean charCreated;
	public boolean inCharCreation;
	public boolean inHairEditor;
	public boolean isPresetRender;
	public boolean isPresetCharacter;
	public boolean isPresetHair;
	public boolean inCharacterSelect;
	public boolean invalidCharacter;

	/**
	 * Preview modes of the creation screen. Race applies on page 0, body on page 1, face on page
	 * -1 or 2, and aura on page 3. Race, body and face also need the matching renderOnly flag.
	 */
	public boolean isRaceRender;
	public boolean isBodyRender;
	public boolean isFaceRender;
	public boolean isAuraRender;

	/**
	 * The string from which all body, face and aura values are parsed on a player scan. It is
	 * replaced on every scan.
	 */
	public String characterData = null;
	/**
	 * GUI-driven choices that replace a parsed value on the matching creation subpage. For bodies
	 * with bodyEntry 0 these and the renderOnly flags are reset on every scan, so only entry
	 * bodies keep them.
	 */
	public int visualSelection = -1;
	public int visualSelection2 = -1;
	public boolean renderOnlyRace;
	public boolean renderOnlyBody;
	public boolean renderOnlyHead;
	public boolean renderOnlyPreset;
	public boolean presetBypass;
	public boolean noStatusIcons;
	public boolean noLight;

	/**
	 * accept is fixed at 1 for NPCs. For the client it comes from InfoHandler.acc, and for other
	 * players from data1[3].
	 */
	public int accept = 0;
	/**
	 * rc is the race index used to index the CharacterUtils default tables. rcHead copies it,
	 * except that for NPC fake races rcHead keeps 3 or 4 while rc becomes 0. pre is the preset row
	 * within a race.
	 */
	public int rc = 0, rcHead = 0, cls = 0, pre = 0, curRelease = 0;
	/**
	 * st is the current form state, stUp is the form state of the quick-selection choice being
	 * ascended into, and st2 is the technique state that drives strain.
	 */
	public int st = 0, stUp = 0, st2 = 0, formSelected = 0, kaioSelected = 0, fuseSelected = 0;
	/**
	 * curRg is ascension progress and transformTime the progress a full transform needs; their
	 * ratio gives transformRate. flight is 0 on the ground, 1 for one flight status and 2 for
	 * another.
	 */
	public int curRg = 0, transformTime = 0, flight = 0;

	// states
	public boolean inBase, inForm, inKaio, primalMode, primalForm, god, aGod;
	public boolean formUp, primalModeUp, primalFormUp, godUp, aGodUp;
	public boolean altForm, raceState, godKiOrPrimal, arcoBaseForm, condensed;
	public float transformRate, sizeFactor, speedFactor;

	// qs settings
	public boolean homePage, kiMovePage, recoveryPage, ascendFormPage, ascendTechPage;
	public boolean isAscending, ascendIntoForm, altFormAscend, ascendKaio, ascendFusion, kaioStackAscend,
			racialStateAscend, isFusing;

	// value storage
	public boolean inState;
	public boolean inTurbo, isCharging;
	public boolean kiFist, kiBlade;
	public float surgeBar;

	// fusion
	public String fusionData;
	/**
	 * Derived from data8[0] on each player scan. fusionTimer applies only while fused, and
	 * fusionCooldown only while not fused.
	 */
	public boolean isFused, fusionEnabled, isFusionController, isFusionPartner, isClientFusionController;
	public int fusionTimer = 0, fusionCooldown = 0;
	public float fusionTimeRate;

	// ko timer
	public int koTimer = 0, kkTimer = 0;

	// character Data
	public int bodyType = 0, bodySubType = 0, tailMode = 0, bodySize = 0, scarring = 0, scarring2 = 0, scarring3 = 0,
			underwear = 0, socks = 0;
	/**
	 * Packed integer colors, either parsed by CharacterUtils.getSubDataColor or taken from tables
	 * and per-form overrides during a scan.
	 */
	public int bodyColor, bodyColorSub1, bodyColorSub2, bodyColorSub3, tailColor, underwearColor, socksColor;
	/**
	 * Fixed at 0.5 during race preview; otherwise parsed as decimals from the body and face data.
	 */
	public float muscleDefinition, bodyScarIntensity;
	/**
	 * Tier from -1 to 3, computed at the end of each scan: first from st2, then replaced by race
	 * and form rules.
	 */
	public int strain;
	/**
	 * OBJBodyRender reads indices 1, 2 and 3 as width, height and depth inputs, where 1.0 means no
	 * change. Methods.getPlayerSizeClient replaces the array on every player scan.
	 */
	public float[] playerSizes = { 0.75F, 1.0F, 1.0F, 1.0F };
	/**
	 * A value of 0 hides the breast part. Players parse it from the ninth body field. NPCs map a
	 * breast setting of 1, 2 or 3 to 0.33, 0.66 or 1.0 while rendering.
	 */
	public double breastSize = -1.0F;

	/**
	 * Null means no hair code. It is set from the selected slot, from the invalid-character
	 * fallback or from the NPC hair chain.
	 */
	public String hairCode = null;
	public int hair = 0, hair2 = 0, head = 0, head2 = 0, hairLine = 0, facialHair = 0;
	/**
	 * An eyeBrows value of -1 means "use the eyes value". It is reset at the start of each scan
	 * and filled from eyes at the end when nothing else set it.
	 */
	public int eyes = 0, eyeBrows = -1, nose = 0, mouth = 0, ears = 0;
	public int facialScar = 0, facialScar2 = 0, facialScar3 = 0, hairGradient = 0;
	/**
	 * hairAccentColor is reset to -1 at the start of each scan and set again only by the NPC hair
	 * color override.
	 */
	public int hairColor, hairColor2, hairAccentColor, facialHairColor, mouthColor;
	public int eyeColorBase, eyeBothColor, eyeColorL, eyeColorR;
	public float faceScarIntensity;
	// aura
	public int auraColor = 11075583, auraColor2 = -1;

	// render options
	public String nameText = null;
	/**
	 * invisCheck is false when an NPC texture contains "invis.png" and the NPC wears no armor; the
	 * NPC branch then skips all other parsing. The other three flags come from texture or name
	 * substring lists.
	 */
	public boolean invisCheck, needsBody, forceFusion, halo;
	/**
	 * A value of -1 makes OBJBodyRender fall back to the NPC model's own breasts setting.
	 */
	public int breastSet = -1;
	/**
	 * Set per NPC to 15, 45 or 100 from lists of names and textures; 100 is the default when none
	 * match.
	 */
	public float bruiseHealthSet = 100F;
	public boolean tailWrapping = false, tailWrapped = false;

	/* Debug Settings: */
	static boolean debugBodyInit = true, debugBodyCreate = false;

	/* MAIN CLASS */
	public Body(EntityLivingBase entity, int entry) {
		// The helpers are built first and receive this body, so they exist before the first
		// updateBody call below uses animationUtils.
		animationUtils = new AnimationUtils(entity, this);
		combatUtils = new CombatUtils(entity, this);
		combatKiUtils = new CombatKiUtils(entity, this);
		this.entity = entity;
		world = entity.field_70170_p;
		// Case-insensitive comparison of this entity's func_70005_c_ string with that of
		// Main.mc.field_71439_g.
		isPlayerClient = entity.func_70005_c_().equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_());
		noIdle = (entity.func_70005_c_().contains("Armor Set ") || entity.func_70005_c_().contains("Clothing Set ") || entity.func_70005_c_().contains("Body Suit #"));
		bodyEntry = entry;
		bodyCreateTime = System.currentTimeMillis();
		// bodyScanTime is still 0, so this first call parses data at once. Both despawn checks are
		// skipped because bodyCreateTime was set just above.
		updateBody(this.entity);
	}

	/* Body Collection Methods: */
	/* bodyList {@link Entity} => {@link Body} */
	public static HashMap<Entity, Body> bodyList = new HashMap<Entity, Body>();
	/* Bodies stored by entry id. */
	public static HashMap<Integer, Body> bodyEntryList = new HashMap<Integer, Body>();

	/* BODY GET METHODS */
	/** Convenience method to get client body. */
	public static Body getBodyClient() {
		// Same lookup as getBody(EntityLivingBase), done for Main.mc.field_71439_g.
		return getBody(Main.mc.field_71439_g);
	}

	/** Gets the body of an entity using its stored entry id. */
	public static Body getBody(EntityLivingBase entity) {
		// Reads the "entry" integer from the entity's data compound. A value of 0 or less keys the
		// body by entity, a positive value by entry.
		int entry = entity.getEntityData().func_74762_e("entry");
		return getBody(entity, entry);
	}

	/** Handles Body Get Calls */
	public static Body getBody(EntityLivingBase entity, int entry) {
		// Entities that fail canBody never get a body, so callers must handle null.
		if (!canBody(entity)) {
			return null;
		}

		Body body = null;
		// Entry Clients
		if (entry > 0) {
			// Map Entry
			if (!bodyEntryList.containsKey(entry)) {
				// Creates and caches a body the first time an entry id is seen. The assignment
				// inside put is overwritten by the get below.
				bodyEntryList.put(entry, body = new Body(entity, entry));
			}
			// Every later call with the same entry gets this one body, whatever entity is passed.
			body = bodyEntryList.get(entry);
		}
		// Non Entry
		else {
			// Map Entity
			if (!bodyList.containsKey(entity)) {
				// Keyed by the entity object itself. The map keeps the entity reachable until
				// removeBody or bodyCleanUp drops it.
				bodyList.put(entity, new Body(entity, 0));
				if (debugBodyInit)
					System.out.println("Created New Entry for Body: " + entity.func_70005_c_() + " (" + entity.func_145782_y() + ") Total: " + bodyList.size());
			}
			body = bodyList.get(entity);
		}

		// Null only when canBody rejected the entity.
		return body;
	}
	
	/** Gets a body from an entity id or a player name. */
	public static Body getBody(String entry) {
		EntityLivingBase entity = null;
		// A numeric string is treated as an entity id and looked up in the client world; -1 maps
		// straight to null.
		if (Methods.isNumeric(entry)) {
			int entityID = Integer.parseInt(entry);
			entity = (entityID != -1) ? (EntityLivingBase) Main.mc.field_71439_g.field_70170_p.func_73045_a(entityID) : null;
			if (debugBodyCreate)
				System.out.println("getBody: entityID: " + entityID + " vs. " + Main.mc.field_71439_g.func_145782_y());
		} else {
			// Any other string is passed to the world's func_72924_a lookup.
			entity = Main.mc.field_71439_g.field_70170_p.func_72924_a(entry);
			if (debugBodyCreate)
				System.out.println("getBody: playerName: " + entry);
		}
		if (debugBodyCreate)
			System.out.println("getBody " + entity);
		if (entity != null) {
			// Goes through the entity's stored entry, so the string only locates the entity.
			return getBody(entity);
		}
		return null;
	}

	/* BODY REMOVE METHOD */
	/** Removes this body and returns a fresh one for the entity. */
	public Body updateBodyEntity(EntityLivingBase entity) {
		// For entity-keyed bodies this builds a new Body, because removeBody just dropped the old
		// key and getBody re-creates missing ones.
		removeBody();
		Body body = getBody(entity);
		return body;
	}

	/** Main Body Collection Remove Method. */
	public void removeBody() {
		// Drops the mapping from bodyList by entity; bodyEntryList is left as it is.
		bodyList.remove(entity);
		System.out.println("removeBody size after: " + bodyList.size());
	}
	
	/** Map Clean Up Method. */
	public static void bodyCleanUp() {
		// Empties bodyList, so every entity-keyed body is rebuilt on its next getBody call.
		bodyList.clear();
		if (debugBodyInit)
			System.out.println("bodyCleanUp");
	}

	/* ADDTIONAL BODY MEHODS */
	/** Returns if entity can be given a Body. */
	public static boolean canBody(EntityLivingBase entity) {
		// Custom NPCs qualify only when their model has no entityClass and their func_70005_c_
		// string lacks "!h!". Every other entity qualifies only if it is an EntityPlayer.
		if (entity instanceof EntityCustomNpc) {
			EntityCustomNpc entityCustomNpc = (EntityCustomNpc) entity;
			return (entityCustomNpc.modelData.entityClass == null) && !entity.func_70005_c_().contains("!h!");
		}
		return entity instanceof EntityPlayer;
	}

	/* UPDATE BODY METHODS */
	/** Handles Body Update Ticks */
	public void updateBody(EntityLivingBase entity) {
		// Without a client world there is nothing to compare against, so no update happens at all.
		if (Main.mc.field_71441_e == null)
			return;
		try {
			/* Self Entity Despawn */
			if (BridgeUtils.getTimeSince(bodyCreateTime) > 5000L) {
				// A dead flag, or an id the client world no longer resolves, replaces this body
				// with a freshly built one through updateBodyEntity.
				if (entity.field_70128_L || (Main.mc.field_71441_e.func_73045_a(entity.func_145782_y()) == null)) {
					if (debugBodyCreate)
						System.out.println("updateBody: isDead: " + entity.field_70128_L + " | entityNotPresent: " + entity.func_145782_y() + " entityId not in Client World");
					updateBodyEntity(entity);
					return;
				}
				/* Distance Despawn */
				double distance = entity.func_70032_d(Main.mc.field_71439_g);
				// At 500 or more away from the client player the body is dropped without
				// replacement; the next getBody for the entity creates a new one.
				if (distance >= 500.0D) {
					if (debugBodyCreate)
						System.out.println("distance: " + distance + " for: " + entity);
					removeBody();
					return;
				}
			}

			// Example: a player body scanned 40 ms ago is skipped, while at 50 ms it is parsed
			// again. An NPC waits a full second between scans.
			long scanTime = (entity instanceof EntityPlayer) ? 50L : 1000L;
			if (BridgeUtils.getTimeSince(bodyScanTime) >= scanTime) {
				bodyScanTime = System.currentTimeMillis();
				// Both are cleared before parsing so a value from the previous scan cannot carry
				// over. eyeBrows is filled from eyes at the end, and hairAccentColor is set again
				// only by the NPC override.
				eyeBrows = -1;
				hairAccentColor = -1;

				if (entity instanceof EntityPlayer) {
					/* PLAYER PARSING */
					boolean debug = false;
					/* variables */
					EntityPlayer player = (EntityPlayer) entity;
					String playerName = player.func_70005_c_();
					animationUtils.setAnimationStyle(null);
					// The animation style is cleared for players; only the NPC branch sets one
					// from the texture.
					isInGui = (isPlayerClient && (!Main.mc.field_71415_G || Main.mc.field_71462_r != null));

					/* Data */
					String[] data1 = InfoHandler.dataGet(playerName, 1);
					// Field positions in these arrays are fixed by InfoHandler. A short array or a
					// non-numeric field throws, and the catch at the end abandons the rest of the
					// scan, so later fields keep their previous values.
					String[] data3 = InfoHandler.dataGet(playerName, 3);
					String[] data4 = InfoHandler.dataGet(playerName, 4);
					String[] data8 = InfoHandler.dataGet(playerName, 8);

					/* Character Creation Status */
					charCreated = ClientUtils.checkInHub() || Integer.parseInt(data1[3]) >= 1;
					// For the client, creation mode is on while the creation screen is open
					// without the hair editor or ki formulator, and always while no character
					// exists yet.
					inCharCreation = isPlayerClient && ((CharacterCreation.isOpen && (!HairEditor.isOpen && !KiFormulator.isOpen)) || !charCreated);
					inHairEditor = isPlayerClient && (HairEditor.isOpen || (CharacterCreation.isOpen && CharacterCreation.fromHairEditor));

					/* Character Selection Status */
					inCharacterSelect = (isPlayerClient && ((Main.mc.field_71462_r instanceof SetCharacter) && (bodyEntry != 0)));
					// While slots are loading or the slot list is empty, the character is marked
					// invalid and the slot lookups below are skipped.
					boolean charSelectDataLoading = (inCharacterSelect && (SetCharacter.cSlotLoading || SetCharacter.cSlotBasicInfo.isEmpty()));
					// Slot row element 0 is the character data string, element 1 the hair code and
					// element 2 the race number, all at index bodyEntry minus 1.
					String charSelectData = (inCharacterSelect && !charSelectDataLoading ? (String) SetCharacter.cSlotBasicInfo.get(bodyEntry - 1)[0] : "");
					// An empty slot string or the literal "N/A" also counts as invalid.
					invalidCharacter = (charSelectDataLoading || (inCharacterSelect && (charSelectData.isEmpty() || charSelectData.equals("N/A"))));

					String charSelectHairCode = (inCharacterSelect && !invalidCharacter ? (String) SetCharacter.cSlotBasicInfo.get(bodyEntry - 1)[1] : null);
					if ((charSelectHairCode != null) && !invalidCharacter) {
						hairCode = charSelectHairCode;
					}
					int charSelectRc = (inCharacterSelect && !invalidCharacter ? Integer.parseInt((String) SetCharacter.cSlotBasicInfo.get(bodyEntry - 1)[2]) : 0);

					/* Render Settings Check */
					if (bodyEntry == 0) {
						// World bodies drop any preview overrides on every scan, so those
						// overrides last only on entry bodies that set them.
						visualSelection2 = -1;
						visualSelection = -1;
						renderOnlyPreset = false;
						renderOnlyHead = false;
						renderOnlyBody = false;
						renderOnlyRace = false;
						noLight = false;
						noStatusIcons = false;
						presetBypass = false;
					}

					// Preset browsing happens on creation page -1 unless presetBypass is set. The
					// preset page flag then splits it into character presets and hair presets.
					isPresetRender = (inCharCreation && ((CharacterCreation.page == -1) && !presetBypass));
					isPresetCharacter = (isPresetRender && !CharacterCreation.isPresetHairPage);
					isPresetHair = (isPresetRender && CharacterCreation.isPresetHairPage);
					isRaceRender = (inCharCreation && (renderOnlyRace && (CharacterCreation.page == 0)));
					isBodyRender = (inCharCreation && (renderOnlyBody && (CharacterCreation.page == 1)));
					isFaceRender = (inCharCreation && (renderOnlyHead && ((CharacterCreation.page == -1 || CharacterCreation.page == 2))));
					isAuraRender = (inCharCreation && (CharacterCreation.page == 3));

					/* Settings */
					characterData = (inCharacterSelect && !invalidCharacter ? charSelectData : (inCharCreation ? (isPresetCharacter &&
							(renderOnlyPreset || ((CharacterCreation.curPreset >= 0) && (CharacterCreation.presetSaveConfirm == 0))) ? FileWalker.getCharacterPreset((renderOnlyPreset ? visualSelection : CharacterCreation.curPreset), false)[0] : CharacterUtils.getCharacterCreationData()) : InfoHandler.getCharacterData(playerName)));

					if (debug)
						System.out.println("characterData: " + characterData);

					// characterData was just taken from the slot string in character select, from
					// a preset file or the creation GUI during creation, and from InfoHandler
					// otherwise. Only the client passes it to validateCharacterData.
					if (isPlayerClient)
						CharacterUtils.validateCharacterData(characterData);

					// The race section gives, by position, the default race (0), preset (1), form
					// state (2) and technique state (3) used below.
					String raceData = CharacterUtils.getCharacterRaceData(characterData);
					if (debug)
						System.out.println("raceData: " + raceData);
					accept = (isPlayerClient ? (int) InfoHandler.acc : Integer.parseInt(data1[3]));
					// Race source, in order: the slot race in character select, visualSelection in
					// race preview, the race data before a character exists, InfoHandler for the
					// client, and otherwise data1[1]. rcHead gets the same value.
					rc = rcHead = (inCharacterSelect ? charSelectRc : isRaceRender ? visualSelection : (!charCreated ? CharacterUtils.getSubData(raceData, 0) : (isPlayerClient ? (int) InfoHandler.rc : Integer.parseInt(data1[1]))));
					// pre is the default-table row. In race preview it comes from
					// visualSelection2.
					pre = (isRaceRender ? visualSelection2 : CharacterUtils.getSubData(raceData, 1));
					cls = (isPlayerClient ? (int) InfoHandler.cls : CharacterUtils.getSubData(raceData, 1));
					curRelease = (isPlayerClient ? (int) InfoHandler.curRelease : Integer.parseInt(data3[0]));

					// A race or preset of -1 stops the scan before any table lookup, so all state
					// flags and colors keep their previous values.
					if (rc == -1 || pre == -1)
						return;

					// && binds tighter than ||, so this is true in creation either on the aura
					// page, or in race preview of a selected race at preset 0.
					boolean canRenderAura = (inCharCreation && (isRaceRender && CharacterUtils.isSelected(rc) && (pre == 0) || isAuraRender));

					// Form state source, in order: 1 for race 4 or 0 for others in character
					// select, the movie value for the client during a movie, live data outside
					// creation previews, and the race data default in aura or hair previews.
					st = (inCharacterSelect ? (rc == 4 ? 1 : 0) : ((isPlayerClient && ((MovieUtils.isMovieActive()))) ? MovieUtils.st : !canRenderAura && !inHairEditor ? isPlayerClient ? (int) InfoHandler.st : Integer.parseInt(data4[1]) : CharacterUtils.getSubData(raceData, 2)));
					st2 = (inCharacterSelect ? 0 : ((isPlayerClient && (MovieUtils.isMovieActive())) ? MovieUtils.st2 : (!isRaceRender && !inHairEditor) ? isPlayerClient ? (int) InfoHandler.st2 : Integer.parseInt(data4[2]) : CharacterUtils.getSubData(raceData, 3)));
					formSelected = (isPlayerClient ? QuickSelection.formSelected : Integer.parseInt(data4[6]));
					kaioSelected = (isPlayerClient ? QuickSelection.kaioSelected : Integer.parseInt(data4[7]));
					fuseSelected = (isPlayerClient ? QuickSelection.fuseSelected : Integer.parseInt(data4[7]));

					// Compares the state the chosen quick-selection form maps to with the current
					// state.
					inState = Methods.getSelectionState(rc, formSelected) == st;

					// stUp is the target state used by the ascension flags and by the gradual
					// color blend below.
					stUp = Methods.getSelectionState(rc, formSelected);
					curRg = isPlayerClient ? InfoHandler.asc : Byte.parseByte(data4[0]);
					isAscending = curRg > 0;
					// transformTime depends on race, the chosen form, its mastery level on the
					// client side and whether the player is already in that state.
					transformTime = FormUtils.getTransformTime(rc, Methods.getFormIDFromSelection(formSelected, rc), BridgeUtils.getClientSideMasteryLevel(formSelected, false), false, inState);
					// Example: curRg 30 with a transformTime of 60 gives 0.5; curRg 90 is capped
					// at 1.0. During a client movie the pillar-box progress is used instead.
					transformRate = ((isPlayerClient && ((MovieUtils.isMovieActive()))) ? MovieUtils.pillarBoxProgress : (float) Math.min(1.0D, (double) curRg / transformTime));

					// Movie values win for the client. Otherwise live values come from daTMP or
					// data4[4], except on the creation form page 1 with an aura preview, which
					// shows CharacterCreation.altForm. raceState below follows the same pattern
					// with page 3.
					altForm = ((isPlayerClient && ((MovieUtils.isMovieActive()))) ? MovieUtils.altForm : (!(CharacterCreation.isOpen || HairEditor.isOpen) || !isPlayerClient || (CharacterCreation.formPage != 1) || !canRenderAura) ? isPlayerClient ? (Variables.getValue("daTMP").floatValue() == 1.0F) : (Integer.parseInt(data4[4]) == 1) : CharacterCreation.altForm);
					raceState = ((isPlayerClient && ((MovieUtils.isMovieActive()))) ? MovieUtils.raceState : (!(CharacterCreation.isOpen || HairEditor.isOpen) || !isPlayerClient || (CharacterCreation.formPage != 3) || !canRenderAura) ? isPlayerClient ? (Variables.getValue("daRaceState").floatValue() == 1.0F) : (Integer.parseInt(data4[5]) == 1) : CharacterCreation.raceState);
					
					// data8 carries fusion data at 0, an integer at 1, the ko timer at 2, flight
					// at 3, tail mode at 6, three form values at 7 to 9 and the surge bar at 10.
					surgeBar = Float.parseFloat(data8[10]);
					fusionData = data8[0];
					// isFused reads the synced fusion string, while fusionEnabled reads the fusion
					// data fetched by player name.
					isFused = Methods.isFused(fusionData);
					fusionEnabled = Methods.isFused(Methods.getFusionData(playerName));
					boolean isController = Methods.isFusionController(fusionData, playerName);
					isFusionController = (isFused && isController);
					isFusionPartner = (isFused && !isController);
					isClientFusionController = Methods.isFusionController(fusionData, Main.mc.field_71439_g.func_70005_c_());
					// The timer is read only while fused and the cooldown only while not fused;
					// the other is forced to 0.
					fusionTimer = isFused ? Methods.getFusionTimer(fusionData) : 0;
					fusionCooldown = !isFused ? Methods.getFusionCooldown(fusionData) : 0;
					fusionTimeRate = isFused ? Methods.getFusionTimeRate(fusionData) : 0.0F;
					koTimer = Integer.parseInt(data8[2]);
					kkTimer = Integer.parseInt(data4[3]);

					// Client values come from Variables and are rounded before comparing; other
					// players parse data8 fields instead.
					godKiOrPrimal = (isPlayerClient ? (Math.round(Variables.getValue("passive").floatValue()) >= 1) : (Integer.parseInt(data8[1]) >= 1));
					arcoBaseForm = ((rc == 4) && (isPlayerClient ? (Math.round(Variables.getValue("arcoBaseForm").floatValue()) == 1) : (Integer.parseInt(data8[7]) == 1)));
					condensed = isPlayerClient ? (Variables.getValue("condensed").floatValue() == 1.0F) : (Integer.parseInt(data8[8]) == 1);
					sizeFactor = (isPlayerClient ? Variables.getValue("sizeFactor").floatValue() : Float.parseFloat(data8[9]));
					speedFactor = isPlayerClient ? Variables.getValue("speedFactor").floatValue() : 1.0F;

					// The returned array holds, in order, page, subpage and sub-subpage.
					int[] quickSelection = QuickSelection.getQuickSelectionValues(player);
					int qsPage = quickSelection[0];
					int qsSubPage = quickSelection[1];
					int qsSubSubPage = quickSelection[2];

					// Pages 0 to 4 are exclusive: home, ki move, recovery, ascend form and ascend
					// technique.
					homePage = (qsPage == 0);
					kiMovePage = (qsPage == 1);
					recoveryPage = (qsPage == 2);
					ascendFormPage = (qsPage == 3);
					ascendTechPage = (qsPage == 4);

					// Uses inForm from the previous scan, because inForm is recomputed only at the
					// end of this method.
					ascendIntoForm = (ascendFormPage && isAscending && !inForm);
					altFormAscend = (ascendFormPage && qsSubPage == 2 && isAscending);
					ascendKaio = (ascendTechPage && qsSubPage == 1 && isAscending);
					ascendFusion = (ascendTechPage && qsSubPage == 2);
					kaioStackAscend = ((qsSubPage == 3 && qsSubSubPage == 1) || (inForm && ascendTechPage && qsSubPage == 1)) && isAscending;
					racialStateAscend = (ascendFormPage && qsSubPage == 4 && isAscending);
					isFusing = isAscending && ascendTechPage && qsSubPage == 2;

					// character Body
					String bodyData = CharacterUtils.getCharacterBodyData(characterData);
					// Column order of the race default row, as read below: body type 0, sub type
					// 1, underwear 2, socks 3, scarring 4.
					int[] bodyRaceArray = CharacterUtils.raceDefaultBody[rc][pre];
					if (debug)
						System.out.println("bodyData: " + bodyData);
					// Selects which palette row of raceDefaultColors the race preview uses for
					// skin and sub colors.
					int preBodyColor = CharacterUtils.raceDefaultBodyColors[rc][pre];
					// Each body field follows one pattern: race preview takes the race default,
					// the body preview page whose subPage matches takes visualSelection, and
					// anything else parses bodyData at a fixed field index.
					bodyType = isRaceRender ? bodyRaceArray[0] : (isBodyRender && (CharacterCreation.subPage == 0) ? visualSelection : CharacterUtils.getSubData(bodyData, 0));
					bodyColor = isRaceRender ? CharacterUtils.raceDefaultColors[rc][preBodyColor][0] : CharacterUtils.getSubDataColor(bodyData, 0, 0);
					bodyColorSub1 = isRaceRender && CharacterUtils.raceHasSubColors(rc) ? CharacterUtils.raceDefaultColors[rc][preBodyColor][1] : CharacterUtils.getSubDataColor(bodyData, 0, 1);
					bodyColorSub2 = isRaceRender && CharacterUtils.raceHasSubColors(rc) ? CharacterUtils.raceDefaultColors[rc][preBodyColor][2] : CharacterUtils.getSubDataColor(bodyData, 0, 2);
					bodyColorSub3 = ((isRaceRender && CharacterUtils.raceHasSubColors(rc)) && (rc == 4)) ? CharacterUtils.raceDefaultColors[rc][preBodyColor][3] : CharacterUtils.getSubDataColor(bodyData, 0, 3);
					muscleDefinition = isRaceRender ? 0.5F : CharacterUtils.getSubDataDecimal(bodyData, 0, 4);

					bodySubType = (isRaceRender ? bodyRaceArray[1] : (isBodyRender && (CharacterCreation.subPage == 1) ? visualSelection : CharacterUtils.getSubData(bodyData, 1)));
					// During creation the tail mode comes from the creation screen; otherwise it
					// comes from data8[6].
					tailMode = inCharCreation ? CharacterCreation.tailMode : Integer.parseInt(data8[6]);
					tailColor = isRaceRender ? CharacterUtils.getColorSelectionFromDecimal(CharacterUtils.hairDefaultColors[1][2], 1, rc, true) : CharacterUtils.getSubDataColor(bodyData, 4, 0);
					scarring = isRaceRender ? bodyRaceArray[4] : (isBodyRender && (CharacterCreation.subPage == 3) ? visualSelection : CharacterUtils.getSubData(bodyData, 5));
					scarring2 = isRaceRender ? 0 : isBodyRender && CharacterCreation.subPage == 4 ? (0) : CharacterUtils.getSubDataColor(bodyData, 5, 0);
					scarring3 = isRaceRender ? 0 : isBodyRender && CharacterCreation.subPage == 4 ? (0) : CharacterUtils.getSubDataColor(bodyData, 5, 1);
					bodyScarIntensity = isRaceRender ? 0.5F : CharacterUtils.getSubDataDecimal(bodyData, 5, 2);
					underwear = (isRaceRender ? bodyRaceArray[2] : (isBodyRender && (CharacterCreation.subPage == 4) ? visualSelection : CharacterUtils.getSubData(bodyData, 6)));
					underwearColor = isRaceRender ? 0 : CharacterUtils.getSubDataColor(bodyData, 6);
					socks = (isRaceRender ? bodyRaceArray[3] : (isBodyRender && (CharacterCreation.subPage == 5) ? visualSelection : CharacterUtils.getSubData(bodyData, 7)));
					socksColor = isRaceRender ? CharacterUtils.otherDefaultColors[1] : CharacterUtils.getSubDataColor(bodyData, 7);

					// character Face
					String faceData = CharacterUtils.getCharacterFaceData(characterData);
					// Column order of the face default row, as read below: hair 0, hair2 1,
					// hairline 2, eyes 3, nose 4, mouth 5, facial hair 6, facial scar 7.
					int[] faceRaceArray = CharacterUtils.raceDefaultFace[rc][pre];
					if (debug)
						System.out.println("faceData: " + faceData);
					int preHairColor = CharacterUtils.raceDefaultHairColors[rc][pre];
					int preEyeColor = CharacterUtils.raceDefaultEyeColors[rc][pre];
					int preMouthColor = CharacterUtils.raceDefaultMouthColors[rc][pre];
					hair = isRaceRender ? faceRaceArray[0] : ((isFaceRender && (CharacterCreation.subPage == 0) && !isPresetRender) ? visualSelection : CharacterUtils.getSubData(faceData, 0));
					hair2 = isRaceRender ? faceRaceArray[1] : ((isFaceRender && (CharacterCreation.subPage == 0) && !isPresetRender) ? visualSelection2 : CharacterUtils.getSubData(faceData, 1));
					// Race 5 always uses the body color for both hair colors and no gradient.
					hairColor = (rc == 5 ? bodyColor : (isRaceRender ? CharacterUtils.raceHasHair(rc) ? preHairColor : 0 : CharacterUtils.getSubDataColor(faceData, 0)));
					hairColor2 = (rc == 5 ? bodyColor : (isRaceRender ? CharacterUtils.raceHasHair(rc) ? preHairColor : 0 : CharacterUtils.getSubDataColor(faceData, 8)));
					hairGradient = rc == 5 ? 0 : (isRaceRender ? 0 : CharacterUtils.getSubData(faceData, 8));
					hairLine = (isRaceRender ? faceRaceArray[2] : ((isFaceRender && (CharacterCreation.subPage == 1) ? visualSelection : CharacterUtils.getSubData(faceData, 2))));
					facialHair = (isRaceRender ? faceRaceArray[6] : ((isFaceRender && (CharacterCreation.subPage == 2) ? visualSelection : CharacterUtils.getSubData(faceData, 3))));
					facialHairColor = ((isRaceRender ? CharacterUtils.raceHasHair(rc) ? preHairColor : CharacterUtils.getSubDataColor(faceData, 3) : CharacterUtils.getSubDataColor(faceData, 3)));
					eyes = (isRaceRender ? faceRaceArray[3] : ((isFaceRender && (CharacterCreation.subPage == 3) ? visualSelection : CharacterUtils.getSubData(faceData, 4))));
					// Reset to a fixed base color on each scan, before any form color is applied.
					eyeColorBase = 16777215;
					eyeColorL = isRaceRender ? preEyeColor : CharacterUtils.getSubDataColor(faceData, 4, 0);
					eyeColorR = isRaceRender ? preEyeColor : CharacterUtils.getSubDataColor(faceData, 4, 1);
					nose = (isRaceRender ? faceRaceArray[4] : ((isFaceRender && (CharacterCreation.subPage == 4) ? visualSelection : CharacterUtils.getSubData(faceData, 5))));
					mouth = (isRaceRender ? faceRaceArray[5] : ((isFaceRender && (CharacterCreation.subPage == 5) ? visualSelection : CharacterUtils.getSubData(faceData, 6))));
					mouthColor = isRaceRender ? preMouthColor : CharacterUtils.getSubDataColor(faceData, 6, 0);
					facialScar = (isRaceRender ? faceRaceArray[7] : ((isFaceRender && (CharacterCreation.subPage == 6) ? (visualSelection) : CharacterUtils.getSubData(faceData, 7))));
					facialScar2 = (isRaceRender ? 0 : (isFaceRender && (CharacterCreation.subPage == 6) ? (0) : CharacterUtils.getSubDataColor(faceData, 7, 0)));
					facialScar3 = (isRaceRender ? 0 : (isFaceRender && (CharacterCreation.subPage == 6) ? (0) : CharacterUtils.getSubDataColor(faceData, 7, 1)));
					faceScarIntensity = isRaceRender ? 0.5F : CharacterUtils.getSubDataDecimal(faceData, 7, 2);

					// aura
					String auraData = CharacterUtils.getCharacterAuraData(characterData);
					// Aura data is read the same way in every mode; only its first two fields are
					// used.
					auraColor = CharacterUtils.getSubData(auraData, 0);
					auraColor2 = CharacterUtils.getSubData(auraData, 1);

					// form/hair/fusion colors effects on default
					if ((rc == 1) || (rc == 4)) {
						// Races 1 and 4 cap hair brightness before any form color is applied, and
						// race 1 also caps hair2, facial hair and tail.
						hairColor = CharacterUtils.capBrightness(hairColor);
					}
					if (rc == 1) {
						hairColor2 = CharacterUtils.capBrightness(hairColor2, true, false);
						facialHairColor = CharacterUtils.capBrightness(facialHairColor);
						tailColor = CharacterUtils.capBrightness(tailColor, false, true);
					}

					// Form colors apply while in a form or while ascending into one. Both flags
					// come from the previous scan, as the status flags are set at the end.
					if (inForm || ascendIntoForm) {
						// getFormColorGradual
						int stTarget = ascendIntoForm ? stUp : st;
						// Already in a form: the target color is used directly. Ascending: the
						// color is blended from the current value toward the target using
						// transformRate.
						boolean keepCurrent = inForm;
						// While ascending, the target form's alt and race-state choices come from
						// quick selection, and a primal-mode target with raceState set is reset to
						// state 1 for race 4 or 0 for others.
						if (ascendIntoForm) {
							altForm = altFormAscend;
							raceState = racialStateAscend || (MovieUtils.isMovieActive());
							if (raceState && Methods.isInPrimalMode(rc, stUp))
								stUp = (rc == 4 ? 1 : 0);
						}

						int formColor = CharacterUtils.getFormColor(0, hairColor, rc, stTarget, st2, altForm, raceState);
						// Only races 1 and 2 change hair, facial hair and tail colors with form;
						// eye colors below change for every race.
						hairColor = (rc == 1) || (rc == 2) ? keepCurrent ? formColor : CharacterUtils.getFormColorGradual(player, hairColor, formColor, transformRate) : hairColor;

						formColor = CharacterUtils.getFormColor(0, facialHairColor, rc, stTarget, st2, altForm, raceState);
						facialHairColor = (rc == 1) || (rc == 2) ? keepCurrent ? formColor : CharacterUtils
								.getFormColorGradual(player, facialHairColor, formColor, transformRate) : facialHairColor;

						formColor = CharacterUtils.getFormColor(0, tailColor, rc, stTarget, st2, altForm, raceState);
						tailColor = (rc == 1) || (rc == 2) ? keepCurrent ? formColor : CharacterUtils.getFormColorGradual(player, tailColor, formColor, transformRate) : tailColor;

						formColor = CharacterUtils.getFormColor(4, eyeColorBase, rc, stTarget, st2, altForm, raceState);
						eyeColorBase = keepCurrent ? formColor : CharacterUtils.getFormColorGradual(player, eyeColorBase, formColor, transformRate);

						formColor = CharacterUtils.getFormColor(1, eyeColorL, rc, stTarget, st2, altForm, raceState);
						eyeColorL = keepCurrent ? formColor : CharacterUtils.getFormColorGradual(player, eyeColorL, formColor, transformRate);

						formColor = CharacterUtils.getFormColor(1, eyeColorR, rc, stTarget, st2, altForm, raceState);
						eyeColorR = keepCurrent ? formColor : CharacterUtils.getFormColorGradual(player, eyeColorR, formColor, transformRate);

						// In race 4, race state combined with form 4 paints the mouth in the body
						// color.
						if (inForm && (rc == 4) && (raceState) && (st == 4)) {
							mouthColor = bodyColor;
						}
					}

					// fusion colors effects on default
					boolean fusionSkinMix = true;
					// primalForm and aGod still hold the previous scan's values here; for race 3
					// they swap in fixed skin palettes.
					if (rc == 3) {
						if (primalForm) {
							bodyColor = 52246;
							bodyColorSub1 = 16769632;
							bodyColorSub2 = 14290703;
						}
						if (aGod) {
							bodyColor = 2635388;
							bodyColorSub1 = 3238558;
							bodyColorSub2 = 14778137;
						}
					}
					// Race 4 palette rules run in order, each possibly overwriting the last: race
					// state, then form 4 or god, then aGod, then primal form. Cosmetic checks 52
					// to 55 choose between custom and fixed colors.
					if (rc == 4) {
						boolean metalFormCC = Methods.cosmeticsCheck(player, 55, true);
						// Race state derives the skin from bodyColorSub1 by an HSB shift when
						// cosmetic 55 is owned, and uses a fixed color otherwise. Below form 4 the
						// first sub color and mouth take it too.
						if (raceState) {
							float hue = 0.85F;
							float sat = 0.25F;
							float bri = 1.45F;
							int hsbShiftBean = GLUtils.hsbShift(bodyColorSub1, hue, sat, bri);
							bodyColor = (metalFormCC ? hsbShiftBean : 13101039);
							bodyColorSub2 = bodyColor;
							bodyColorSub3 = bodyColor;
							mouthColor = bodyColor;
							if (st < 4) {
								bodyColorSub1 = bodyColor;
								mouthColor = bodyColorSub1;
							}
						} else if ((st == 4) || god) {
							int saveColor = bodyColor;
							if (bodyType != 1)
								bodyColor = (bodyType == 2 ? bodyColorSub3 : bodyColorSub2);

							bodyColorSub3 = bodyType == 2 ? saveColor : bodyColor;
						}
						// Owning cosmetic 53 keeps the player's own first sub color as the base
						// and also switches off the fusion skin mix below.
						if (aGod) {
							boolean goldenFormCC = Methods.cosmeticsCheck(player, 53, true);
							boolean goldenFormSkinCC = Methods.cosmeticsCheck(player, 54, true);
							fusionSkinMix = !goldenFormCC;
							bodyColor = GLUtils.hsbShift(10978822, 1.0F, 1.0F, 1.25F);
							bodyColorSub1 = GLUtils.hsbShift(goldenFormCC ? bodyColorSub1 : 8533141, 0.92F, 1.4F, 1.1F);
							bodyColorSub2 = GLUtils.hsbShift(11574596, 1.0F, 1.0F, 1.25F);
							if (goldenFormCC && goldenFormSkinCC) {
								bodyColorSub3 = GLUtils.hsbShift(bodyColorSub3, 1.0F, 1.1F, 1.0F);
							} else {
								bodyColorSub3 = GLUtils.hsbShift(bodyColorSub1, 1.03F, 0.55F, 1.05F);
							}
						}
						// Without cosmetic 52 a fixed palette is loaded first. Either way
						// bodyColor and bodyColorSub3 are then swapped through HSB shifts that
						// depend on body type.
						if (primalForm) {
							boolean fifthFormCC = Methods.cosmeticsCheck(player, 52, true);
							fusionSkinMix = !fifthFormCC;
							if (!fifthFormCC) {
								bodyColor = 10442657;
								bodyColorSub1 = 3625381;
								bodyColorSub2 = 15460342;
								bodyColorSub3 = 13125463;
							}
							int saveColor = bodyColor;
							bodyColor = GLUtils.hsbShift(bodyColorSub3, 1.0F, bodyType == 0 ? 1.15F : 1.25F, 1.0F);
							bodyColorSub3 = GLUtils.hsbShift(saveColor, bodyType == 0 ? 1.0F : 0.95F, bodyType == 0 ? 1.2F : 1.35F, 1.0F);
						}
					}
					// Race 5 in state 1 uses a fixed palette and matches hair to it.
					if ((rc == 5) && (st == 1)) {
						bodyColor = 8487297;
						bodyColorSub1 = 5526612;
						bodyColorSub2 = 6842472;
						hairColor = bodyColor;
					}
					// Race 4 in states 1 to 3 with race state on gets an eye base color of 0.
					if ((rc == 4) && (st >= 1) && (st <= 3) && raceState) {
						eyeColorBase = 0;
					}

					// Fused races 1 and 2 in primal form get a fixed hair and facial hair color.
					if (isFused) {
						if (((rc == 1) || (rc == 2)) && primalForm) {
							facialHairColor = 8656129;
							hairColor = 8656129;
						}
						// fusion
						if (Methods.cosmeticsCheck(player, 12, true) && fusionSkinMix) {
							// With cosmetic 12 and no palette cosmetic blocking it, skin is
							// blended toward the partner's skin at a ratio of 0.3. The controller
							// reads the partner's data; the partner reads fusion data under its
							// own name. Races 3 to 5 also blend their three sub colors.
							boolean isFusionController = Methods.isFusionController(fusionData, playerName);
							String fusionPartner = isFusionController ? Methods.getFusionPartnerName(fusionData, playerName) : playerName;
							String characterDataFusion = Methods.getFusionData(fusionPartner);
							String bodyDataFusion = CharacterUtils.getCharacterBodyData(characterDataFusion);
							double ratio = 0.3D;
							bodyColor = GLUtils.mixColorInt(bodyColor, CharacterUtils.getSubDataColor(bodyDataFusion, 0, 0), ratio);
							if ((rc == 3) || (rc == 4) || (rc == 5)) {
								bodyColorSub1 = GLUtils.mixColorInt(bodyColorSub1, CharacterUtils.getSubDataColor(bodyDataFusion, 0, 1), ratio);
								bodyColorSub2 = GLUtils.mixColorInt(bodyColorSub2, CharacterUtils.getSubDataColor(bodyDataFusion, 0, 2), ratio);
								bodyColorSub3 = GLUtils.mixColorInt(bodyColorSub3, CharacterUtils.getSubDataColor(bodyDataFusion, 0, 3), ratio);
							}
						}
					}

					boolean isInvalid = (invalidCharacter);

					// invalid character fallback
					if (isInvalid) {
						// An unusable selection slot still renders, with a fixed hair code and
						// dark hair.
						hairCode = CharacterUtils.hairCode_goku;
						hairColor2 = 1644825;
						hairColor = 1644825;
					}

					/* Player Sizing */
					playerSizes = Methods.getPlayerSizeClient(this, false);

					/* BREAST SIZING */
					String[] bodyDataArray = bodyData.split(",");
					// The breast value is read only when bodyData has at least nine
					// comma-separated fields. Example: eight fields give 0, which hides the breast
					// part in OBJBodyRender.
					breastSize = bodyDataArray.length >= 9 ? CharacterUtils.getSubDataDecimal(bodyData, 8) : 0.0F;

					/* Status Effects and Settings */
					String statusEff = SkillUtils.StusEfctsClient((EntityPlayer) entity);
					String settings = SkillUtils.PlyrSettingsClient((EntityPlayer) entity);
					// Status effect 3 marks turbo and 4 marks charging; player setting 9 marks the
					// ki fist.
					inTurbo = SkillUtils.StusEfcts(3, statusEff);
					isCharging = SkillUtils.StusEfcts(4, statusEff);
					kiFist = SkillUtils.PlyrSettingsB(settings, 9);

					/* Flight Status */
					flight = CreationMenu.isOpen ? 0 : (data8[3].contains("1") && !entity.field_70122_E) ? 1 : (SkillUtils.StusEfcts(7, statusEff) && !entity.field_70122_E) ? 2 : 0;

					/* Public Body Status */
					curHealth = isPlayerClient ? (float) InfoHandler.curHealth : InfoHandler.getCurrentHealth(playerName);
					// Other players' max health is computed through BridgeUtils.getStat, using
					// this body's race and class as bytes.
					maxHealth = isPlayerClient ? (float) InfoHandler.maxHealth : BridgeUtils.getStat("clientKiSense", 1, 2, InfoHandler.PlyrAttrbts[2], (byte) rc, (byte) cls, 0.0F, (EntityPlayer) entity);
					curEnergy = isPlayerClient ? InfoHandler.curEnergy : 100.0F;
					maxEnergy = isPlayerClient ? InfoHandler.maxEnergy : 100.0F;
					curStamina = isPlayerClient ? InfoHandler.curStamina : 100.0F;
					maxStamina = isPlayerClient ? InfoHandler.maxStamina : 100.0F;

				} else if (entity instanceof EntityCustomNpc) {
					/* NPC PARSING */
					EntityNPCInterface npc = (EntityNPCInterface) entity;
					/* NPC Texture/Name Data */
					String tex = npc.display.texture.toLowerCase();
					// Both strings are lowercased so every substring test below is
					// case-insensitive.
					String name = npc.display.name.toLowerCase();
					// NPCs choose their animation style from the texture path; players clear it
					// above.
					animationUtils.setAnimationStyle(tex);

					/* Armor Check */
					boolean isWearingArmor = false;
					// Stops at the first armor ItemStack; empty slots and non-armor items are
					// skipped.
					for (int i = 0; i <= npc.inventory.armor.size(); i++) {
						ItemStack itemStack = (ItemStack) npc.inventory.armor.get(i);
						if ((itemStack == null) || !(itemStack.func_77973_b() instanceof ItemArmor))
							continue;
						isWearingArmor = true;
						break;
					}
					// An invisible texture with no armor makes every NPC field below keep its
					// previous value.
					invisCheck = (!tex.contains("invis.png") || isWearingArmor);
					if (invisCheck) {
						/* Hera */
						boolean bojack = tex.contains("bojack") && !tex.contains("gohan") && !tex.contains("trunks");
						boolean heraRace = bojack || tex.contains("kogu") || tex.contains("zangya") || tex.contains("bujin") || tex.contains("bido");
						/* Konatsian */
						boolean konatsianRace = tex.contains("tapion") || tex.contains("konatsian") || tex.contains("minotia");
						// Texture groups that render with a race 3 or 4 head but a race 0 body;
						// the switch happens at the end of this branch.
						boolean fakeRace = tex.contains("bubbles") || tex.contains("northkai") || tex.contains("popo") || tex.contains("kibito") || tex.contains("supreme kai") || heraRace || konatsianRace || tex.contains("pikkon") || tex.contains("super janemba");
						// needsBody is true for any texture containing one of the listed
						// substrings. It is set here but not read in this class.
						needsBody = tex.contains("goku") || (tex.contains("vegeta") && !tex.contains("ape")) || tex.contains("kril") || tex.contains("tien") || tex.contains("chiaotzu") || tex.contains("yamcha") || tex.contains("piccolo") || tex.contains("gohan") || tex.contains("nappa") || tex.contains("raditz") || tex.contains("saiyan0") || tex.contains("masterroshi") || tex.contains("northkai") || tex.contains("enma") || tex.contains("kami") || tex.contains("popo") || tex.contains("yajirobe") || tex.contains("bubbles") || tex.contains("bulma") || tex.contains("soldier") || tex.contains("nail") || tex.contains("dende") || tex.contains("cui") || tex.contains("dodoria") || tex.contains("zarbon") || tex.contains("guldo") || tex.contains("recoome") || tex.contains("burter") || tex.contains("jeice") || tex.contains("ginyu") || tex.contains("frieza") || tex.contains("trunks") || tex.contains("c16") || tex.contains("c17") || tex.contains("c18") || tex.contains("c19") || tex.contains("c20") || tex.contains("satan") || tex.contains("criminal") || tex.contains("mightymask") || tex.contains("spopovich") || tex.contains("yamu") || tex.contains("dabura") || tex.contains("goten") || tex.contains("gotenks") || tex.contains("announcer") || tex.contains("videl") || tex.contains("vegito") || tex.contains("supreme kai") || tex.contains("kibito") || tex.contains("galbee") || tex.contains("jaco") || tex.contains("farmerskin") || tex.contains("namekian1") || tex.contains("namekian2") || tex.contains("namekian3") || tex.contains("yardratianpurp") || tex.contains("yardratelder") || tex.contains("yardratchamp") || tex.contains("a21") || tex.contains("salza") || tex.contains("neiz") || tex.contains("doore") || tex.contains("android13") || tex.contains("android14") || tex.contains("android15") || heraRace || tex.contains("moori") || tex.contains("hoi.png") || konatsianRace || tex.contains("pikkon") || tex.contains("saike") || tex.contains("super janemba") || tex.contains("veku") || tex.contains("gogeta") || tex.contains("namekian_slug") || tex.contains("gtgoku") || tex.contains("pan") || tex.contains("metarilldo") || tex.contains("baby") || tex.contains("oceanusshenron") || tex.contains("ssj4");

						/* Pre Update */
						accept = (1);

						/* Race */
						rc = tex.contains("piccolo") || tex.contains("kami") ? 3 : tex.contains("nail") || tex.contains("dendai") || tex.contains("namekian") || tex.contains("dende") || tex.contains("moori") || tex.contains("namekian_slug") ? 3 : tex.contains("frieza") && !tex.contains("goku") ? 4 : 1;
						// The form state is taken from the first matching substring in each chain,
						// so the more specific substrings are tested first. rc falls back to 1
						// when no race substring matched.
						st = rc == 1 ? tex.contains("agod") ? 10 : tex.contains("god") ? 9 : tex.contains("ssj4") ? 12 : tex.contains("ssj3") ? 6 : tex.contains("ssj2") || tex.contains("majinvegeta") ? 5 : tex.contains("ssj") || tex.contains("mrsupersatan") || (tex.contains("gohantracksuit") && !tex.contains("base")) ? 1 : 0 : rc == 4 ? tex.contains("frieza1") ? 1 : tex.contains("frieza2") ? 2 : tex.contains("frieza3") ? 3 : tex.contains("frieza4") || tex.contains("frieza5") ? 4 : 0 : 0;
						st2 = 0;

						/* Character */
						boolean isFeminine = tex.contains("bulma") || tex.contains("c18") || tex.contains("videl") || tex.contains("a21") || tex.contains("zangya") || tex.contains("pan") || tex.contains("oceanusshenron");
						// Textures not in the feminine list get -1, which defers to the NPC
						// model's own breasts setting. The feminine list maps to 0, 2 or 3.
						breastSet = isFeminine ? tex.contains("pan") ? (0) : (tex.contains("videl") || tex.contains("zangya") || tex.contains("oceanusshenron")) ? 2 : (3) : -1;
						boolean isNotMuscular = tex.contains("northkai") || tex.contains("popo") || tex.contains("dodoria") || tex.contains("guldo") || tex.contains("c19") || tex.contains("farmerskin") || tex.contains("moori") || tex.contains("hoi.png") || tex.contains("veku");
						int feminineBodyType = CharacterUtils.getFeminineBodyType(rc);
						// Feminine textures use the race's feminine body type, and textures in the
						// non-muscular list use the type one below it; all others use 0.
						bodyType = isFeminine ? feminineBodyType : isNotMuscular ? feminineBodyType - 1 : 0;
						bodySubType = (tex.contains("piccolo") || tex.contains("kami") || tex.contains("namekian_slug") ? 1 : 0);
						// Two texture substrings select preset rows 2 and 4; the row feeds the
						// default color lookups below.
						pre = (tex.contains("namekian3") ? 2 : (tex.contains("kami") || tex.contains("namekian2") ? 4 : 0));
						
						// Races other than 3 and 4 get a fixed skin per texture substring, with a
						// final default; races 3 and 4 use the table row. This runs before fake
						// races change rc, so it uses the texture's own race.
						bodyColor = tex.contains("kami") ? 1466628 : tex.contains("dende") ? 52246 : tex.contains("moori") ? 3840292 : tex.contains("namekian_slug") ? 16384 : rc != 3 && rc != 4 ? tex.contains("popo") ? 0x0 : tex.contains("tien") ? 16765356 : tex.contains("chiaotzu") || tex.contains("c19") ? 15461355 : tex.contains("yamcha") ? 13275764 : tex.contains("northkai") ? 9487578 : tex.contains("enma") ? 12274028 : tex.contains("bulma") ? tex.contains("5 bog saga") ? 16570065 : 16244428 : tex.contains("soldier1") ? 9158109 : tex.contains("soldier2") ? 12418928 : tex.contains("soldier3") ? 7298479 : tex.contains("cui") ? 7360918 : tex.contains("dodoria") ? 15284083 : tex.contains("zarbon") ? 10406333 : tex.contains("guldo") ? 4615952 : tex.contains("recoome") ? 15713942 : tex.contains("burter") ? 2176362 : tex.contains("jeice") ? 12263721 : tex.contains("ginyu") ? 6964367 : tex.contains("satan") ? 15382140 : tex.contains("saiyan") && tex.contains("5 bog saga") ? 2236962 : tex.contains("galbee") ? 5341816 : tex.contains("announcer") && tex.contains("6 u6 saga") ? 13428426 : tex.contains("jaco") ? 11589591 : tex.contains("farmerskin") ? 12555372 : tex.contains("yardratianpurp") ? 13207243 : tex.contains("yardratelder") ? 2984072 : tex.contains("yardratchamp") ? 7187885 : tex.contains("supreme kai") ? 11377637 : tex.contains("kibito") ? 15572130 : tex.contains("salza") ? 7189189 : tex.contains("doore") ? 4292392 : tex.contains("neiz") ? 9381925 : tex.contains("android13super") ? 2834855 : tex.contains("android14") ? 12571358 : tex.contains("android15") ? 9718442 : tex.contains("zangya") ? 46996 : (tex.contains("bojacksuper") || tex.contains("kogusuper")) ? 7323223 : (bojack || tex.contains("kogu") || tex.contains("bujin") || tex.contains("bido")) ? 34936 : tex.contains("hoi.png") ? 15435186 : konatsianRace ? 16758436 : tex.contains("pikkon") ? 4423424 : tex.contains("saike") ? 16671578 : tex.contains("super janemba") ? 14623237 : tex.contains("gtgoku") ? 15248252 : tex.contains("metarilldo") ? 12113622 : tex.contains("baby.png") ? 10213611 : tex.contains("superbaby2") ? 13610905 : tex.contains("oceanusshenron") ? 10998489 : 15842457 : CharacterUtils.raceDefaultColors[rc][pre][0];
						bodyColorSub1 = (rc == 3 || rc == 4 ? (tex.contains("kami") ? 16765835 : tex.contains("moori") ? 14534258 : CharacterUtils.raceDefaultColors[rc][pre][1]) : 0);
						bodyColorSub2 = (rc == 3 || rc == 4 ? (tex.contains("pikkon") ? bodyColor : CharacterUtils.raceDefaultColors[rc][pre][2]) : 0);
						bodyColorSub3 = (rc == 4 ? CharacterUtils.raceDefaultColors[rc][pre][3] : 0);
						// Changing rc here means fake-race textures take races 3 or 4 for the head
						// and eye logic below.
						if (fakeRace)
							rc = tex.contains("pikkon") ? 4 : 3;
						// Cleared so an NPC matching no hair branch renders with no hair code.
						hairCode = null;

						/* Head */
						hairColor = 0x000000;
						// Head defaults: no second hair color, hair 1, and a head shape chosen by
						// race and texture. Eyes and mouth start at -1, meaning none.
						hairColor2 = -1;
						hair = 1;
						hairLine = 0;
						hairGradient = 0;
						head = rc == 3 && !fakeRace ? 1 : rc == 4 ? tex.contains("frieza1") ? 2 : tex.contains("frieza2") ? 1 : 0 : 0;
						head2 = 0;
						eyes = -1; // no eyes by default
						eyeColorBase = 16777215;
						eyeColorL = 0;
						eyeColorR = eyeColorL;
						nose = 0;
						mouth = -1; // no mouth by default
						mouthColor = -1;
						facialHair = 0;
						facialHairColor = hairColor;
						facialScar = 0;
						facialScar2 = 0;
						facialScar3 = 0;
						// Four texture groups get tail mode 0 and one gets 1; every other texture
						// gets -1.
						tailMode = !tex.contains("kidgohan") && !tex.contains("raditz") && !tex.contains("bubbles") && !tex.contains("saiyan0") ? tex.contains("nappa") ? 1 : -1 : 0;
						tailColor = tex.contains("saiyan") && tex.contains("5 bog saga") ? 2236962 : tex.contains("bubbles") ? 2365457 : CharacterUtils.hairDefaultColors[1][2];

						/* Accessories */
						boolean speedo = tex.contains("nappa") || tex.contains("jeice") || tex.contains("ginyu") || tex.contains("frieza1") || tex.contains("frieza2") || tex.contains("frieza3");
						boolean noUndies = tex.contains("super janemba") || tex.contains("metarilldo") || tex.contains("oceanusshenron");
						// Speedo textures use underwear 77 and listed textures -1; all others use
						// 0.
						underwear = speedo ? 77 : noUndies ? -1 : 0;
						underwearColor = rc == 3 && !fakeRace ? 2034242 : 1118481;
						socks = 0;
						socksColor = 16777215;

						/* Hair */
						if (tex.contains("goku") || (tex.contains("goten") && !tex.contains("gotenks")))
							hairCode = CharacterUtils.hairCode_goku;
						else if ((tex.contains("vegeta") && !tex.contains("gtvegeta") && !tex.contains("baby")) || tex.contains("gotenks") || tex.contains("yamoshi") || tex.contains("saiyan03") || tex.contains("mrsupersatan") || tex.contains("veku") || tex.contains("gogeta")) {
							// This and the following else-if branches pick one hair code by the
							// first matching substring. Where a longer substring contains a
							// shorter one, the shorter test excludes the longer one explicitly.
							hairCode = CharacterUtils.hairCode_vegeta;
							hairLine = 5;
							if (tex.contains("yamoshi"))
								hairColor = tex.contains("spirit yamoshi") ? 8625081 : tex.contains("god yamoshi") ? 6952212 : 3223857;
						} else if (tex.contains("gtvegeta") || tex.contains("babyvegeta") || tex.contains("superbaby1") || tex.contains("yamchacell") || (tex.contains("yamchaded") && (name.contains("mini nightmares")))) {
							hairCode = CharacterUtils.hairCode_vegetaGT;
							if (tex.contains("gtvegeta"))
								hairLine = 5;
							if (tex.contains("baby"))
								hairColor = 15395562;
						} else if ((tex.contains("yamcha") && !tex.contains("cell")) || tex.contains("yajirobe") || tex.contains("gohansaiyan") || tex.contains("traininggohan") || tex.contains("jeice") || bojack) {
							hairCode = CharacterUtils.hairCode_yamcha;
							if (tex.contains("jeice"))
								hairColor = 16777215;
						} else if (tex.contains("raditz")) {
							// An empty hair code plus hair 77 and hairline 6 are used here instead
							// of a named code.
							hairCode = "";
							hair = 77;
							hairLine = 6;
						} else if (tex.contains("saiyan01"))
							hairCode = CharacterUtils.hairCode_saiyan1;
						else if (tex.contains("saiyan02"))
							hairCode = CharacterUtils.hairCode_saiyan2;
						else if (tex.contains("c17") || tex.contains("trunksbojack")) {
							hairCode = CharacterUtils.hairCode_android17;
							if (tex.contains("trunksbojack"))
								hairColor = 12224177;
						} else if (tex.contains("c18") || tex.contains("bulma namek")) {
							hairCode = CharacterUtils.hairCode_android18;
							hairColor = tex.contains("c18") ? 16380831 : 7656403;
						} else if (tex.contains("a21") || tex.contains("zangya")) {
							hairCode = CharacterUtils.hairCode_android21;
							hairColor = 6037008;
						} else if (tex.contains("trunksbowlcut") || tex.contains("gttrunks") || tex.contains("xeno trunks")) {
							hairCode = CharacterUtils.hairCode_trunksBowl;
							hairColor = tex.contains("xeno") ? 5542587 : 12224177;
						} else if (tex.contains("trunks") && !tex.contains("trunksarmor")) {
							hairCode = CharacterUtils.hairCode_trunks;
							hairColor = 12224177;
						} else if (tex.contains("bulma.png") || tex.contains("videl")) {
							hairCode = CharacterUtils.hairCode_bulmaSaiyan;
							hairColor = tex.contains("5 bog saga") ? 5939668 : tex.contains("videl") ? 0 : 7656403;
						} else if (!tex.contains("gohanhair") && !tex.contains("gohan saiyaman ssj") && !tex.contains("gohan kai") && !tex.contains("gohan ultimate") && (!(tex.contains("gohantracksuit")) || tex.contains("base")) && !tex.contains("android13super")) {
							// Reached by textures outside the catch-all exclusion list. These
							// nested checks pick more specific codes or face parts, and a texture
							// matching none of them keeps hairCode null.
							if ((tex.contains("gohan.png") && !tex.contains("kidgohan") && !tex.contains("saiyaman") && !tex.contains("nomask")) || tex.contains("gohanfinal") || tex.contains("gohantracksuitbase") || tex.contains("saike")) {
								hairCode = CharacterUtils.hairCode_gohanBowl;
								if (tex.contains("saike")) {
									hairColor = 10246400;
									hairColor2 = 1970432;
									hairGradient = 1;
								}
							} else if (tex.contains("gohanssj") || tex.contains("gohanbojack") || tex.contains("kogu"))
								hairCode = (tex.contains("gohanssj2") ? CharacterUtils.hairCode_gohanEpic : CharacterUtils.hairCode_gohanSwag);
							else if (tex.contains("zarbon") || tex.contains("trunksarmor")) {
								hairCode = CharacterUtils.hairCode_zarbon;
								hairColor = tex.contains("trunksarmor") ? 12224177 : 1074968;
							} else if (tex.contains("recoome") || tex.contains("c16") || tex.contains("supreme kai") || tex.contains("bido") || konatsianRace) {
								hairCode = CharacterUtils.hairCode_recoome;
								hairLine = -1;
								hairColor = (tex.contains("tapion") ? 16082977 : tex.contains("konatsian") ? 8671403 : tex.contains("minotia") ? 16554855 : tex.contains("supreme kai") ? 16777215 : 15601937);
							} else if (tex.contains("announcer") && !tex.contains("6 u6 saga")) {
								hairCode = CharacterUtils.hairCode_toupee;
								hairColor = 15916867;
							} else if (tex.contains("vegito"))
								hairCode = CharacterUtils.hairCode_vegito;
							else if (tex.contains("kibito")) {
								hairCode = CharacterUtils.hairCode_kibito;
								hairColor = 16777215;
							} else if (tex.contains("salza") || tex.contains("superbaby2")) {
								hairCode = CharacterUtils.hairCode_SuperBaby2;
								hairColor = tex.contains("superbaby2") ? 15395562 : 16444079;
							} else if (tex.contains("android13")) {
								hairCode = CharacterUtils.hairCode_Mullet;
								hairColor = 16777215;
							} else if (tex.contains("gtkril"))
								hairCode = CharacterUtils.hairCode_AnimeBoy;
							else if (tex.contains("satan"))
								hairCode = CharacterUtils.hairCode_Hercule;
							else if (tex.contains("hoi.png")) {
								hairLine = 3;
								hairColor = 13421772;
							} else if (tex.contains("frieza")) {
								eyes = tex.contains("frieza1") ? 3 : 5;
								eyeColorR = 11862530;
								eyeColorL = 11862530;
								nose = 4;
								mouth = tex.contains("frieza3") ? 5 : 3;
								mouthColor = 11891659;
							}
						} else {
							// The excluded textures all fall back to one shared hair code.
							hairCode = CharacterUtils.hairCode_gohanUltimate;
							if (tex.contains("android13super"))
								hairColor = 15560225;
						}

						/* Eyes */
						if (!tex.contains("goku") && !tex.contains("tien") && !tex.contains("piccolo") && !tex.contains("kami") && !tex.contains("yajirobe") && (!tex.contains("yamcha") || tex.contains("yamchaded")) && !tex.contains("saiyan0") && !tex.contains("nappa") && !tex.contains("vegeta") && !tex.contains("trunks") && (!tex.contains("gohan") || tex.contains("kidgohan") || tex.contains("gohantracksuit")) && !tex.contains("yamchan") && !tex.contains("goten") && !tex.contains("videl") && (!tex.contains("dende") || tex.contains("gt")) && !tex.contains("moori") && !konatsianRace && !tex.contains("saike") && !tex.contains("gogeta")) {
							// Textures outside the exclusion list keep the no-eyes, no-mouth
							// defaults unless one of these substrings sets a face.
							if (tex.contains("kril") || tex.contains("supreme kai") || tex.contains("kibito") || tex.contains("enma") || tex.contains("criminal") || tex.contains("pikkon")) {
								if (tex.contains("pikkon")) {
									eyes = 3;
									eyeColorR = 11470372;
									eyeColorL = 11470372;
								}
								if (tex.contains("kril")) {
									eyes = 7;
								}
								nose = tex.contains("kril") || tex.contains("pikkon") ? 0 : tex.contains("kibito") || tex.contains("enma") ? 4 : 3;
								if (!tex.contains("pikkon")) {
									mouth = tex.contains("kibito") ? 4 : 0;
								}
							} else if (tex.contains("soldier")) {
								eyes = 1;
								nose = 0;
								mouth = 5;
								if (tex.contains("soldier1")) {
									hairColor = 14140645;
									hairCode = CharacterUtils.hairCode_yamcha;
									facialHair = 1;
								}
							}
						} else {
							// Textures inside the exclusion list get eyes, eye colors, nose,
							// mouth, facial hair and scars from ordered substring chains.
							eyes = (tex.contains("videl") ? 6 : tex.contains("yamcha") || tex.contains("gohansaiyan fightd") ? 3 : (tex.contains("saiyan02") || tex.contains("nappa")) ? 3 : (tex.contains("goku") && (!tex.contains("saved")) && !tex.contains("ssj4")) ? 3 : tex.contains("moori") ? 3 : tex.contains("gokusaved") || tex.contains("gohan") || (tex.contains("goten") && !tex.contains("gotenks")) || tex.contains("dende") || tex.contains("minotia") || tex.contains("saike") ? 2 : tex.contains("yajirobe") ? 1 : 5);
							if ((tex.contains("kami")) || tex.contains("moori"))
								eyeColorBase = 16448426;
							eyeColorL = eyeColorR = tex.contains("tapion") || tex.contains("minotia") ? 4154142 : tex.contains("konatsian") ? 4994955 : tex.contains("videl") ? 7045320 : tex.contains("trunks") ? 9018804 : tex.contains("saiyan0") ? 11862273 : 0;
							nose = (tex.contains("videl") || konatsianRace ? 6 : tex.contains("kami") || tex.contains("nappa") ? 5 : (tex.contains("yajirobe") || tex.contains("saiyan02") || tex.contains("dende")) || tex.contains("moori") ? 4 : tex.contains("vegeta") ? 2 : 3);
							mouth = (tex.contains("videl") ? 0 : (tex.contains("gohanssj2") || tex.contains("yajirobe") || tex.contains("saiyan02") || tex.contains("nappa") || tex.contains("vegetaevil") || tex.contains("majinvegeta") || tex.contains("babyvegeta") || tex.contains("ssj4vegeta")) || tex.contains("tapion") || tex.contains("konatsian") ? 2 : 0);
							facialHair = tex.contains("nappa") ? 3 : (tex.contains("saiyan02") ? 2 : 0);
							facialScar = (tex.contains("yamcha") || tex.contains("saiyan01") ? 1 : 0);
							mouthColor = tex.contains("videl") ? 14853775 : mouthColor;
						}

						/* Body/Hair Coloring */
						if (heraRace)
							hairColor = tex.contains("bojacksuper") ? 9837844 : 15560225;

						/* Other Hair Color */
						if (tex.contains("vegeta") && !tex.contains("baby") && (hairCode != null) && ((hairCode.equals(CharacterUtils.hairCode_vegeta) || hairCode.equals(CharacterUtils.hairCode_vegetaGT)))) {
							// Applies only when one of the two listed hair codes was picked; this
							// is the only place an NPC gets a hairAccentColor.
							hairColor = tex.contains("vegeta alt") ? 5114126 : 655360;
							hairAccentColor = 4134434;
						}

						// Outside base form, hair, eye base and both eye colors go straight to the
						// form color, with no gradual blend for NPCs.
						if (!Methods.isInBaseForm(rc, st)) {
							int formColor = CharacterUtils.getFormColor(0, hairColor, rc, st, st2, altForm, raceState);
							hairColor = formColor;

							eyeColorBase = CharacterUtils.getFormColor(4, eyeColorBase, rc, st, st2, altForm, raceState);

							formColor = CharacterUtils.getFormColor(1, eyeColorL, rc, st, st2, altForm, raceState);
							eyeColorL = eyeColorR = formColor;
						}

						if (tex.contains("gokufalsessj"))
							hairColor = 4921600;

						/* Global Overrides */
						if (tex.contains("kidgohan") || tex.contains("gohannomask"))
							hairLine = 1;

						/* Final */
						rcHead = rc;
						// The head keeps the race 3 or 4 picked above through rcHead, while the
						// body renders as race 0.
						if (fakeRace)
							rc = 0;
						// Any NPC with a hair code but no hairline gets hairline 1.
						if ((hairCode != null) && (hairLine == 0))
							hairLine = 1; // Automatic hairline

						// These NPCs always play the knock-out animation.
						if (tex.contains("yamchaded") || (tex.contains("vegeta") && name.contains("vegeta [tone of finality]"))) {
							animationUtils.forceAnimation = "combatKnockOut";
						}

						/* Force Fusion Rendering */
						forceFusion = tex.contains("gotenks.png");

						/* Special Cases */
						if (tex.contains("goku1") || tex.contains("gohansaiyan fightd") || tex.contains("piccolo1d") || tex.contains("yamchaded") || tex.contains("gokuvegetafight") || name.contains("krillin [a bit of an issue]") || name.contains("gohan [purple comet duo]") || name.contains("vegeta [purple comet duo]") || name.contains("vegeta [tone of finality]") || name.contains("gohan [tone of finality]") || name.contains("goku [cataclysm]") || name.contains("gohan [mini nightmares]") || name.contains("gohan [super awakening]") || name.contains("gohan [final kamehameha]") || name.contains("goku [prince of destruction]") || name.contains("majinvegeta") || name.contains("goku [sacred battle]") || name.contains("vegeta [sacred battle]") || name.contains("goku [ultimate spirit bomb]") || name.contains("vegeta [ultimate spirit bomb]")) {
							// Three bruise levels: 15 for the first list, 45 for the second, and
							// 100 otherwise.
							bruiseHealthSet = 15f;
						} else {
							if (name.contains("krillin [nappa attacks]") || name.contains("vegeta [dragon ball hunt]") || name.contains("vegeta [ginyu force arrives]") || name.contains("krillin [purple comet duo]") || name.contains("goku [forfeit?]") || name.contains("[showdown]") || name.contains("[mini nightmares]") || name.contains("[super awakening]") || name.contains("[final kamehameha]") || name.contains("goku [vegito absorbed!]") || name.contains("vegeta [vegito absorbed!]") || name.contains("goku [buu's rage]") || name.contains("vegeta [buu's rage]"))
								bruiseHealthSet = 45f;
							else
								bruiseHealthSet = 100f;
						}

						// The halo flag comes from a fixed list of names plus two texture
						// substrings; every other NPC gets false.
						if (name.contains("goku [training on king kais]") || name.contains("goku [king kai training]") || name.contains("goku [world tournament]") || name.contains("goku [mysterious duo]") || name.contains("goku [babidi's ship]") || name.contains("goku [demon king dabura!]") || name.contains("goku [prince of destruction]") || name.contains("goku [metamoran technique]") || name.contains("goku [the z sword]") || name.contains("goku [majin showdown]") || name.contains("goku [ultimate awakening]") || name.contains("vegeta [gohans fall]") || name.contains("vegeta [vegito absorbed!]") || name.contains("vegeta [buu's rage]") || name.contains("vegeta [sacred battle]") || name.contains("vegeta [ultimate spirit bomb]") || name.contains("king kai [return to otherworld]") || tex.contains("pikkon") || name.contains("goku [concentrated evil]") || name.contains("vegeta [ultimate demon]") || tex.contains("gogeta"))
							halo = true;
						else
							halo = false;

						/* Public Body Status */
						curHealth = npc.func_110143_aJ();
						// NPC health comes straight from the entity each scan.
						maxHealth = npc.func_110138_aP();
					}
				}
				/* Normals */
				if(eyeBrows == -1) eyeBrows = eyes;
				
				/* Status */
				inBase = Methods.isInBaseForm(rc, st) && !raceState;
				// The status flags are computed after both branches. For NPCs skipped by the
				// invisible check, they are rebuilt from the rc and st left over from earlier
				// scans.
				inForm = !Methods.isInBaseForm(rc, st);
				inKaio = Methods.isInTechnique(st2);
				primalMode = Methods.isInPrimalMode(rc, st);
				primalForm = Methods.isInPrimalForm(rc, st);
				god = Methods.isInGodForm(rc, st, false);
				aGod = Methods.isInGodForm(rc, st, true);
				// These flags require isAscending and use stUp, so they describe the form being
				// ascended into.
				formUp = !Methods.isInBaseForm(rc, stUp) && isAscending;
				primalModeUp = Methods.isInPrimalMode(rc, stUp) && isAscending;
				primalFormUp = Methods.isInPrimalForm(rc, stUp) && isAscending;
				godUp = Methods.isInGodForm(rc, stUp, false) && isAscending;
				aGodUp = Methods.isInGodForm(rc, stUp, true) && isAscending;
				// Strain
				strain = st2 >= 5 ? 3 : st2 >= 3 ? 2 : st2 > 0 ? 1 : 0;
				// Base strain follows st2: 5 or more gives 3, 3 or 4 gives 2, 1 or 2 gives 1, and
				// 0 gives 0. God form gives -1, but the race rules below can still override it;
				// for example race 1 in state 6 without race state gives 2.
				if (god)
					strain = -1;
				if ((rc == 0) && ((st == 1) || aGod)) {
					strain = aGod ? 3 : 1;
				}
				if ((rc == 1) || (rc == 2)) {
					if ((rc == 2) && altForm && ((st == 1) || (st == 5)))
						strain = (st == 5 ? 2 : 1);

					if (st == 6)
						strain = 2;

					if (raceState)
						strain = (st == 6 ? 3 : st == 5 ? 2 : 1);
				}
				if ((rc == 3) && !raceState && (primalMode || (st == 1) || (st == 3))) {
					strain = (!primalMode && (st != 3) ? 1 : 2);
				}
				if (rc == 4) {
					if (primalMode)
						strain = 2;
					if (((st == 3) || (st == 4)) && altForm)
						strain = (st == 4 ? 3 : 2);
				}
				if (rc == 5) {
					if (primalMode || (st == 2) || aGod)
						strain = (st == 2 ? 1 : 2);
					if (((st == 1) || (st == 3)) && altForm)
						strain = (st == 3 ? (3) : (2));
				}
			}
		} catch (Exception e) {
			// Any parsing failure is logged and ends this scan; fields already assigned keep their
			// new values and the rest keep their old ones.
			e.printStackTrace(System.out);
		}

	}

	/* BODY RENDER INSTACE */
	public HashMap<String, HashMap<String, double[]>> currentRotations = new HashMap<>();
	/**
	 * Each map goes from animation identifier, such as "body", "bodyOverlay", "tail" or "cape", to
	 * part name, to an x, y, z triple that AnimationUtils updates.
	 */
	public HashMap<String, HashMap<String, double[]>> currentPositions = new HashMap<>();
	public HashMap<String, HashMap<String, double[]>> currentScaling = new HashMap<>();

	/* Fills default placements for all animation identifiers, then animates the model. */
	public void validateModelPlacements() {
		// Filled only when empty, that is on first use or after resetModelPlacements.
		if (currentRotations.isEmpty()) {

			for (int i = 0; i < AnimationUtils.animationIdentifiers.length; i++) {

				for (String identifier : AnimationUtils.animationIdentifiers[i]) {
					currentRotations.putIfAbsent(identifier, new HashMap<>());
					currentPositions.putIfAbsent(identifier, new HashMap<>());
					currentScaling.putIfAbsent(identifier, new HashMap<>());
					Object[][] modelParts = AnimationUtils.getIdentifierParts(identifier);

					for (int partNum = 0; partNum < modelParts.length; partNum++) {
						String modelPart = (String) modelParts[partNum][0];

						// Rotation and position start at zero and scale at one, so a part with no
						// animation data renders unchanged.
						double[] defaultEntry = new double[] { 0.0D, 0.0D, 0.0D };
						currentRotations.get(identifier).put(modelPart, defaultEntry);
						currentPositions.get(identifier).put(modelPart, defaultEntry);

						defaultEntry = new double[] { 1.0D, 1.0D, 1.0D };
						currentScaling.get(identifier).put(modelPart, defaultEntry);
					}
				}
			}
		}

		// Runs on every call, including placement passes, so animation values advance whenever the
		// body is placed or drawn.
		animationUtils.animateModel(entity);
	}

	/** Clears all stored placements. */
	public void resetModelPlacements() {
		// After clearing, the next validateModelPlacements rebuilds every default entry.
		currentRotations.clear();
		currentPositions.clear();
		currentScaling.clear();
	}

	/* PLACEMENT METHODS - Make 3D Spaces of Model Limbs */
	int placementLimb = -1;
	/**
	 * placementLimb is the limb the current placement pass stops at, with -1 meaning none.
	 * placementPop counts the matrices newBodyPlacementPop must pop.
	 */
	int placementPop = 0;
	boolean placementDebug = false;
	boolean placementCallDebug = false;

	/** Convenience method to start newBodyRender PUSH. */
	public void newBodyPlacementPush(int[] render, int limbTarget) {
		// Uses no extra flip after reaching the limb.
		newBodyPlacementPush(render, limbTarget, false);
	}

	/** Pushes the matrix stack up to the placement of the target limb. */
	public void newBodyPlacementPush(int[] render, int limbTarget, boolean standardDeviation) {
		// This push and the placement walk it starts must be matched by newBodyPlacementPop once
		// the caller has drawn at the limb.
		GL11.glPushMatrix(); // PUSH
		placementLimb = limbTarget;
		placementPop = 0;
		if (placementDebug)
			System.out.println("placement push, limb: " + limbTarget);
		// Perspective 0 and partialTicks 77 run a placement walk: every transform down to the
		// target limb is applied and nothing is drawn.
		newBodyRender(0, 77F, render);
		// Applies the same 180° Z rotation and -1.6175 Y offset that newBodyRender applies at its
		// start, on top of the limb placement.
		if (standardDeviation) {
			GL11.glRotated(180D, 0.0D, 0.0D, 1.0D);
			GL11.glTranslated(0.0D, -1.6175D, 0.0D);
		}
	}

	/** Pops all matrices pushed by the last placement. */
	public void newBodyPlacementPop() {
		if (placementDebug)
			System.out.println("placement pop, " + placementPop);
		// placementPop is reset to 0 on push and raised to 1 when the target limb is reached.
		for (int i = 0; i < placementPop; i++) // POP
			GL11.glPopMatrix();
		// Debug printing is switched off after each pop.
		placementDebug = false;
	}

	/** Convenience method to push on new render call. */
	void placementPushCall(int limbNum, float partialTicks) {
		// Real passes always push. Placement passes push only for the head when the head is not
		// the target, so head transforms do not leak into the arms placed after it.
		if (!isPlacement(partialTicks) || ((limbNum == 1 && placementLimb != 1))) {
			GL11.glPushMatrix();
			if(placementCallDebug && partialTicks == 77F)
				System.out.println("placementPushCall: " + limbNum + " partial: " + partialTicks);
		}
	}

	/** Convenience method to pop on end render call. */
	void placementPopCall(int limbNum, float partialTicks) {
		// Uses the same condition as placementPushCall, so each push has exactly one pop.
		if (!isPlacement(partialTicks) || ((limbNum == 1 && placementLimb != 1))) {
			GL11.glPopMatrix();
			if(placementCallDebug && partialTicks == 77F)
				System.out.println("placementPopCall: " + limbNum + " partial: " + partialTicks);
		}
	}

	/* A partialTicks value of 77 marks a placement pass. */
	boolean isPlacement(float partialTicks) {
		// 77 is never a real partial tick value, which lies between 0 and 1, so it can mark
		// placement passes.
		return (partialTicks == 77F);
	}

	/* MAIN BODY RENDER */
	public void newBodyRender(int perspective, float partialTicks, int[] render) {
		// A limb scale of 1.0 leaves limb size to animation and body sizing alone.
		newBodyRender(perspective, partialTicks, render, 1.0D);
	}

	/** Main Player/NPC Render Method */
	public void newBodyRender(int perspective, float partialTicks, int[] render, double scaleLimb) {
		boolean modelViewer = Main.mc.field_71462_r instanceof ModelViewer;
		// Only perspective 0 renders, unless the ModelViewer screen is open.
		if (!isEnabled || !(perspectiveCheck(perspective) || modelViewer))
			return;

		// Fills default placement maps if needed and advances the animation before any part reads
		// them.
		validateModelPlacements();

		// offsetY moves the flipped model down so its feet meet the entity origin.
		double offsetX = compare && !modelViewer ? 1.25D : 0.0D;
		double offsetY = -1.6175D;
		double offsetZ = 0.0D;
		
		//Get New Partial Ticks:
		if(partialTicks == 0.0625F)
			partialTicks = this.partialTicks;
		
		// A partialTicks of exactly 0.0625 has already been swapped for the stored value above.
		// Invisible entities are skipped only on real passes, so placement still works for them.
		boolean isPlacement = isPlacement(partialTicks);
		
		/* Invisible entities are not rendered */
		if(!isPlacement && entity.func_82150_aj())
			return;
		
		// Counts calls per pass type for debugging.
		if(debugCallCount) {
			if(!isPlacement)
				callCountRender +=  1;
			else
				callCountPlacement +=  1;
		}
		
		// OBJ Character Render Start
		if(!isPlacement)
			GL11.glPushMatrix(); // PUSH
		// The model is rotated 180° about Z before anything else, which is why pivot and scale
		// axes below are negated where needed.
		GL11.glRotated(180D, 0.0D, 0.0D, 1.0D);
		GL11.glTranslated(offsetX, offsetY, offsetZ);

		// Debug headers, bobbing and body yaw are updated only on real passes; placement reuses
		// the rotation from the last frame.
		if (!isPlacement) {
			renderMovementHeader(entity);
			renderRotationHeader();
			getMovementBobbing(partialTicks);
			getBodyRotation(partialTicks, false);
		}
		// The order gives the hierarchy: whole character first, then the upper half with head and
		// arms, then the lower half with tail and legs.
		characterRotation();
		bodyCharacterRender(entity, partialTicks, render, scaleLimb);
		bodyUpperHalfRender(entity, partialTicks, render, scaleLimb);
		bodyLowerHalfRender(entity, partialTicks, render, scaleLimb);
		// OBJ Character Render End
		if(!isPlacement)
			GL11.glPopMatrix(); // POP

	}

	/** Renders the main charater OBJ. */
	void bodyCharacterRender(EntityLivingBase entity, float partialTicks, int[] render, double scaleLimb) {
		// Limb 0 positions the whole character; its return value does not stop the rest of the
		// walk.
		if (OBJBodyRender(entity, 0, partialTicks, render, scaleLimb))
			return;
	}

	/** Renders the upper body section of OBJ. */
	void bodyUpperHalfRender(EntityLivingBase entity, float partialTicks, int[] render, double scaleLimb) {
		// Upper-half transforms wrap the breasts, cape, upper armor, head and both arms, so all of
		// them move with the upper body.
		int limbNum = 2;
		placementPushCall(limbNum, partialTicks);
		
		if (OBJBodyRender(entity, limbNum, partialTicks, render, scaleLimb))
			return;
		
		// The breast draw is isolated in its own matrix on real passes so its rotation does not
		// affect the limbs after it.
		placementPushCall(77, partialTicks);
		if (OBJBodyRender(entity, 77, partialTicks, render, scaleLimb))
			return;
		placementPopCall(77, partialTicks);

		// Cape and upper armor are drawn in upper-body space before the head and arms.
		newCapeRender(entity, render);
		newBattleArmorRender(entity, render, true);
		bodyHeadRender(entity, partialTicks, render, scaleLimb);
		// During placement at a left-arm limb, the right arm is skipped so its transforms do not
		// build up on the matrix, and the reverse for the right arm; real passes have
		// placementLimb -1 and draw both.
		if ((placementLimb != 5) && (placementLimb != 6))
			bodyArmRender(entity, true, partialTicks, render, scaleLimb);
		if ((placementLimb != 3) && (placementLimb != 4))
			bodyArmRender(entity, false, partialTicks, render, scaleLimb);
		placementPopCall(limbNum, partialTicks);
	}

	/** Convenience method to render head OBJ at center of character OBJ. */
	void bodyHeadRender(EntityLivingBase entity, float partialTicks, int[] render, double scaleLimb) {
		// Limb 1 is the head; renderSetting 2 swaps its part for the face and 3 for headwear.
		int limbNum = 1;
		placementPushCall(limbNum, partialTicks);
		
		if (OBJBodyRender(entity, limbNum, partialTicks, render, scaleLimb))
			return;
		
		placementPopCall(limbNum, partialTicks);
	}

	/** Convenience method to render an arm attached to the upper body. */
	void bodyArmRender(EntityLivingBase entity, boolean rightSide, float partialTicks, int[] render, double scaleLimb) {
		// Limb 0 here only selects the push rule; it pushes on real passes and never during
		// placement.
		placementPushCall(0, partialTicks);

		/* Upper Arm (Shoulder) */
		int limbNum = rightSide ? 3 : 5;
		// A true return means placement reached this limb, so the rest of the arm is skipped and
		// the matrix stays at the shoulder.
		if (OBJBodyRender(entity, limbNum, partialTicks, render, scaleLimb))
			return;

		/* Lower Arm */
		limbNum = rightSide ? 4 : 6;
		// The lower arm inherits the upper arm's position and rotation, because rotations are
		// never reversed between parts.
		if (OBJBodyRender(entity, limbNum, partialTicks, render, scaleLimb))
			return;

		// Wind trails are drawn at the end of each arm on real passes only.
		if (!isPlacement(partialTicks))
			windTrailRender(entity, true, rightSide, render);

		placementPopCall(0, partialTicks);
	}

	/** Renders the lower body section of OBJ. */
	void bodyLowerHalfRender(EntityLivingBase entity, float partialTicks, int[] render, double scaleLimb) {
		// Limb 7 is the lower body; the tail, lower armor and both legs render inside its matrix.
		int limbNum = 7;
		placementPushCall(limbNum, partialTicks);
		
		if (OBJBodyRender(entity, limbNum, partialTicks, render, scaleLimb))
			return;

		/* Tail */
		if (!isPlacement(partialTicks))
			newTailRender(entity, render);

		/* Armor */
		newBattleArmorRender(entity, render, false);

		/* Legs */
		if ((placementLimb != 10) && (placementLimb != 11))
			bodyLegRender(entity, true, partialTicks, render, scaleLimb);
		// Same exclusion as for the arms: only the leg being placed is walked during placement.
		if ((placementLimb != 8) && (placementLimb != 9))
			bodyLegRender(entity, false, partialTicks, render, scaleLimb);

		placementPopCall(limbNum, partialTicks);
	}

	/** Convenience method to render a leg attached to the lower body. */
	void bodyLegRender(EntityLivingBase entity, boolean rightSide, float partialTicks, int[] render, double scaleLimb) {
		// Push rule for limb 0, as in bodyArmRender.
		placementPushCall(0, partialTicks);

		/* Upper Leg (Root) */
		int limbNum = rightSide ? 8 : 10;
		if (OBJBodyRender(entity, limbNum, partialTicks, render, scaleLimb))
			return;

		/* Lower Leg */
		limbNum = rightSide ? 9 : 11;
		if (OBJBodyRender(entity, limbNum, partialTicks, render, scaleLimb))
			return;
		if (!isPlacement(partialTicks))
			windTrailRender(entity, false, rightSide, render);

		placementPopCall(0, partialTicks);
	}

	/**
	 * Places and renders a single body limb. Returns true when the placement pass
	 * reached its target limb.
	 */
	boolean OBJBodyRender(EntityLivingBase entity, int limbNum, float partialTicks, int[] render, double scaleLimb) {
		/* Debug Settings */
		boolean debug = false;

		/* Setup */
		boolean isPlacement = isPlacement(partialTicks);
		// Once a placement pass has reached its target, placementLimb is -1 and every later limb
		// returns here without touching the matrix.
		if (isPlacement && placementLimb == -1)
			return false;
		// Hidden limbs still apply their transforms; only the draw is skipped, since renderSetting
		// becomes 0.
		boolean hideLimb = false;
		if (entity instanceof EntityPlayer) {
			// Preview bodies on the face page of creation, or in the hair editor, show only the
			// head.
			if ((limbNum != 1) && (bodyEntry != 0)
					&& (((CharacterCreation.isOpen && ((CharacterCreation.page == -1) || (CharacterCreation.page == 2))) || HairEditor.isOpen)))
				hideLimb = true;
		}
		if (entity instanceof EntityCustomNpc) {

			EntityCustomNpc npc = (EntityCustomNpc) entity;
			// NPC hide settings: 1 hides both sides, 2 hides the right limbs 3, 4, 8 and 9, and 3
			// hides the left limbs 5, 6, 10 and 11.
			if (limbNum == 1 && npc.modelData.hideHead == 1) hideLimb = true;
			if ((limbNum == 2 || limbNum == 7 || limbNum == 77) && npc.modelData.hideBody == 1) hideLimb = true;
			if ((limbNum == 3 || limbNum == 4) && (npc.modelData.hideArms == 1 || npc.modelData.hideArms == 2)) hideLimb = true;
			if ((limbNum == 5 || limbNum == 6) && (npc.modelData.hideArms == 1 || npc.modelData.hideArms == 3)) hideLimb = true;
			if ((limbNum == 8 || limbNum == 9) && (npc.modelData.hideLegs == 1 || npc.modelData.hideLegs == 2)) hideLimb = true;
			if ((limbNum == 10 || limbNum == 11) && (npc.modelData.hideLegs == 1 || npc.modelData.hideLegs == 3)) hideLimb = true;

			// A breast setting of 1, 2 or 3 gives 0.33, 0.66 or 1.0; anything else gives 0, which
			// hides the part.
			int breastSet = this.breastSet != -1 ? this.breastSet : (int) npc.modelData.breasts;
			breastSize = breastSet == 1 ? 0.33D : breastSet == 2 ? 0.66D : breastSet == 3 ? 1.0D : 0.0D;
		}

		/* Breast Rendering Settings */
		boolean isBreasts = (limbNum == 77);
		// The breast pass reuses upper-body limb 2 for its render setting and parts table row, but
		// draws the "breast" part.
		if (isBreasts) {
			limbNum = 2;
			if (!hideLimb)
				hideLimb = (breastSize == 0.0D);
		}

		try {
			// renderSetting is read from the render array built by getRender: 0 hides, and the
			// head also accepts 2 for face and 3 for headwear.
			int renderSetting = (hideLimb ? 0 : render[limbNum]);
			boolean isCharacter = limbNum == 0;
			boolean isHead = (limbNum == 1);
			boolean isFace = isHead && (renderSetting == 2);
			boolean isHeadWear = isHead && (renderSetting == 3);
			boolean isUpperBody = limbNum == 2;
			boolean isLowerBody = limbNum == 7;
			boolean isBody = isUpperBody || isLowerBody;
			boolean isUpperArm = limbNum == 3 || limbNum == 5;
			boolean isLowerArm = limbNum == 4 || limbNum == 6;
			boolean isArm = isUpperArm || isLowerArm;
			boolean isUpperLeg = limbNum == 8 || limbNum == 10;
			boolean isLowerLeg = limbNum == 9 || limbNum == 11;
			boolean isLeg = isUpperLeg || isLowerLeg;
			boolean isRightSide = limbNum == 3 || limbNum == 4 || limbNum == 8 || limbNum == 9;
			// Placement passes never draw.
			boolean canRender = (renderSetting != 0) && !isPlacement;
			// canPlace blocks the breast transforms during placement, because
			// placementPushCall(77) did not push there. popPlace keeps the head's scale during
			// placement, since the head is wrapped by its own push or is the target.
			boolean canPlace = !isBreasts || !isPlacement; // Prevent breast push/pop at same time.
			boolean popPlace = !isHead || !isPlacement; // Prevent head push/pop at same time.
			String identifier = "body";
			// Animation values are keyed by the plain part name, so the breast, face and headwear
			// parts reuse the upper-body and head entries.
			String animationName = animationUtils.getAnimationName(identifier);
			Object[][] limbArray = newBodyParts;
			String modelPart = (String) limbArray[limbNum][0];
			String modelPartReal = isBreasts ? "breast" : isHeadWear ? "headWear" : isFace ? "headFace" : modelPart;
			// Pivots come from newBodyParts columns 1 to 3; the breast pass uses its own fixed
			// pivot.
			double rotateXPoint = AnimationUtils.parseBBOffset(isBreasts ? 0.0D : ((Double) limbArray[limbNum][1]).doubleValue());
			double rotateYPoint = AnimationUtils.parseBBOffset(isBreasts ? 23.928D : ((Double) limbArray[limbNum][2]).doubleValue());
			double rotateZPoint = AnimationUtils.parseBBOffset(isBreasts ? -2.0785D : ((Double) limbArray[limbNum][3]).doubleValue());

			// The z-clash factor grows each time this part is drawn, until zClashClear runs; see
			// zClashRaise.
			double zClash = zClashGet(modelPartReal);
			double scaleOut = scaleLimb * zClash;
			double scaleOutXPoint = AnimationUtils.parseBBOffset(((Double) limbArray[limbNum][4]).doubleValue());
			double scaleOutYPoint = AnimationUtils.parseBBOffset(((Double) limbArray[limbNum][5]).doubleValue());
			double scaleOutZPoint = AnimationUtils.parseBBOffset(((Double) limbArray[limbNum][6]).doubleValue());

			/* Limb Scale */
			double limbScaleX = 0.0D;
			double limbScaleY = 0.0D;
			double limbScaleZ = 0.0D;
			// Limb sizing applies only to limbs 1 to 11, never to the whole-character limb 0.
			if (canLimbScale && (limbNum >= 1 && limbNum <= 11)) {
				double widthInput = 1.0D;
				double heightInput = 1.0D;
				double depthInput = 1.0D;
				double widthFactor = 0.0D;
				double heightFactor = 0.0D;
				double depthFactor = 0.0D;
				// Limb sizing is damped per part: the head takes 45% of the size change, the lower
				// body, arms and legs 70%, and the upper body all of it.
				double scaleFactor = isHead ? 0.45D : (isLowerBody || isArm || isLeg) ? 0.7D : 1.0D;

				boolean averageInputs = false;

				if (entity instanceof EntityPlayer) {
					widthInput = playerSizes[1];
					heightInput = playerSizes[2];
					depthInput = playerSizes[3];

					// Example: a player width of 1.2 gives widthFactor 0.2, and on an arm
					// limbScaleX 0.14, which adds to the animation scale of 1.0 to give 1.14.
					widthFactor = widthInput + -1.0D;
					heightFactor = heightInput + -1.0D;
					depthFactor = depthInput + -1.0D;
				}
				if (entity instanceof EntityCustomNpc) {
					EntityCustomNpc npc = (EntityCustomNpc) entity;
					// Each limb reads the custom NPC model config for its group: head, body, arms
					// or legs.
					ModelPartConfig npcModel = limbNum == 1 ? npc.modelData.head : (limbNum == 2 || limbNum == 7 || limbNum == 77) ? npc.modelData.body : (limbNum >= 3 && limbNum <= 6) ? npc.modelData.arms : (limbNum >= 8 && limbNum <= 11) ? npc.modelData.legs : null;
					if (npcModel != null) {
						float[] npcModelScaling = getNPCModelScale(npcModel);
						widthInput = npcModelScaling[0];
						heightInput = npcModelScaling[1];
						depthInput = npcModelScaling[2];
						widthFactor = widthInput + -1.0D;
						heightFactor = heightInput + -1.0D;
						depthFactor = depthInput + -1.0D;
					}
				}

				double averageInput = (widthInput + heightInput + depthInput) / 3.0D;
				double averageFactor = -0.15D + (0.3D * averageInput);

				// averageInputs is false, so each axis uses its own factor.
				limbScaleX = (averageInputs ? averageFactor : widthFactor) * scaleFactor;
				limbScaleY = (averageInputs ? averageFactor : heightFactor) * scaleFactor;
				limbScaleZ = (averageInputs ? averageFactor : depthFactor) * scaleFactor;
			}

			/* Animation Offsets */
			double[] rotation = currentRotations.get(identifier).get(modelPart);
			// A missing identifier or part entry throws here, and the catch at the end logs it and
			// skips this limb.
			double rotateX = rotation[0];
			double rotateY = rotation[1];
			double rotateZ = rotation[2];

			double[] position = currentPositions.get(identifier).get(modelPart);
			double positionX = AnimationUtils.parseBBOffset(position[0]);
			double positionY = AnimationUtils.parseBBOffset(position[1]);
			double positionZ = AnimationUtils.parseBBOffset(position[2]);

			// Limbs are pushed outward as they widen: upper arms by 4 units, lower arms by 2, and
			// upper legs by 2, all times limbScaleX, with the sign set by side.
			if (isArm)
				positionX += (AnimationUtils.parseBBOffset(((4 + (isLowerArm ? -2 : 0)) * (isRightSide ? 1 : -1))) * limbScaleX);
			if (isLeg)
				positionX += (AnimationUtils.parseBBOffset(((2 + (isLowerLeg ? -2 : 0)) * (isRightSide ? 1 : -1))) * limbScaleX);
			// Vertical offsets also scale with limbScaleY, so a taller limb shifts by its unit
			// offset times the height factor.
			positionY += (AnimationUtils.parseBBOffset(isHead ? 11F : isBreasts ? -8F : isUpperBody ? 0.7F : isLowerBody ? 1F : isUpperArm ? 3F : isLowerArm ? -4F : isUpperLeg ? -8F : isLowerLeg ? -6F : 0F) * limbScaleY);
			if (isBody) {
				positionY += AnimationUtils.parseBBOffset(isUpperBody ? 13F : 19F) * limbScaleY;
			}
			if (isBreasts || isLowerArm || isLowerLeg) {
				positionZ += AnimationUtils.parseBBOffset(isBreasts ? -2F : isLowerArm ? 2F : isLowerLeg ? -2F : 0F) * limbScaleZ;
			}

			double[] scale = currentScaling.get(identifier).get(modelPart);

			// Limb sizing adds to the animation scale; the overlay scale below multiplies the
			// result.
			double scaleX = limbScaleX + scale[0];
			double scaleY = limbScaleY + scale[1];
			double scaleZ = limbScaleZ + scale[2];

			/* Animation Overlay Offsets */
			String identifierOverlay = identifier + "Overlay";
			String animationOverlayName = animationUtils.getAnimationName(identifierOverlay);
			// Overlay animations add on top of the body animation unless AnimationUtils.canOverlay
			// rejects the pair; breasts never get an overlay.
			if ((animationUtils.canOverlay(identifierOverlay, animationName, animationOverlayName, modelPart)) && !isBreasts) {
				boolean blockCheck = !animationOverlayName.contains("Block") || (animationOverlayName.contains("Block") && !modelPart.contains("character"));
				boolean stunCheck = !animationOverlayName.contains("combatStun") || (animationOverlayName.contains("combatStun") && !modelPart.contains("character"));
				boolean canRotateOverlay = true;
				boolean canPositionOverlay = blockCheck || stunCheck;
				boolean canScaleOverlay = true;

				if (canRotateOverlay) {
					double[] rotationOverlay = currentRotations.get(identifierOverlay).get(modelPart);
					rotateX += rotationOverlay[0];
					rotateY += rotationOverlay[1];
					rotateZ += rotationOverlay[2];
				}
				if (canPositionOverlay) {
					double[] positionOverlay = currentPositions.get(identifierOverlay).get(modelPart);
					positionX += AnimationUtils.parseBBOffset(positionOverlay[0]);
					positionY += AnimationUtils.parseBBOffset(positionOverlay[1]);
					positionZ += AnimationUtils.parseBBOffset(positionOverlay[2]);
				}
				if (canScaleOverlay) {
					double[] scaleOverlay = currentScaling.get(identifierOverlay).get(modelPart);

					// A scale overlay of 1 on every axis leaves the result unchanged.
					scaleX *= scaleOverlay[0];
					scaleY *= scaleOverlay[1];
					scaleZ *= scaleOverlay[2];
				}
			}

			boolean characterCreation = Main.mc.field_71462_r instanceof CharacterCreation;
			boolean kiFormulator = Main.mc.field_71462_r instanceof KiFormulator;
			boolean modelViewer = Main.mc.field_71462_r instanceof ModelViewer;

			/* Client Like Rotation Section */
			if (!characterCreation && !kiFormulator && !modelViewer && !inCharacterSelect) {
				// Live head-turn offsets are skipped on creation, formulator, viewer and selection
				// screens, where getBodyRotation sets fixed angles.
				float entityYaw = rotationYawInter;
				float entityPitch = rotationPitchInter;

				// During stage 0 or 1 of a type 3 ki move, the right upper arm follows a quarter
				// of the head pitch and yaw.
				if (!KiFormulator.isOpen && (combatKiUtils.energyPlaying && (combatKiUtils.kiMove.type == 3))) {
					if ((combatKiUtils.stage != -1) && (combatKiUtils.stage < 2) && isRightSide && isUpperArm) {
						double yaw = entityYaw / 4F;
						double pitch = entityPitch / 4F;
						rotateX += pitch;
						rotateZ += -yaw;
					}
				}

				/* Head/Body Offset Rotations */
				if ((isHead || isUpperBody || isCharacter) && !isBreasts) {
					// Head, upper body and whole character turn by a fraction of the head offset;
					// the divisor depends on the animation. Blocking, stance and combatFrom
					// animations stop this entirely.
					boolean isCombat = isHead && (animationName.startsWith("combatHit") || CombatKiUtils.checkAnimation(animationOverlayName));
					boolean isFlying = (isHead || isUpperBody || isCharacter) && (animationName.equals("flying"));
					boolean isCombatFlying = (isHead || isCharacter) && animationName.startsWith("combatFlyForward");
					boolean isBlocking = animationName.contains("Block") || animationOverlayName.contains("Block");
					boolean canRotate = ((!isCharacter || isFlying) && !animationName.contains("combatFrom")) && !animationName.contains("combatStance") && !isBlocking;
					boolean canYaw = canRotate;
					boolean canPitch = canRotate && !animationName.contains("falling") && !animationName.contains("jumping");
					double cinematicFactor = (CinematicUtils.playingCinematic && isPlayerClient ? 4D : 1.0D);
					// Example: a head offset of 40° on a standing head uses divisor 1.1 and gives
					// about 36.4°; the upper body uses divisor 7 and gives about 5.7°. Cinematics
					// multiply every divisor by 4.
					double yaw = entityYaw / (((isFlying && !isUpperBody ? -1.15D : isCombatFlying ? 2.0D : isCombat ? 1.7D : isCharacter ? -0.85D : isUpperBody ? 7D : 1.1D) * cinematicFactor));
					double pitch = entityPitch / (((isFlying ? isCharacter ? 0.95D : isUpperBody ? 8D : 10D : isCombatFlying ? 3D : isCombat ? 2D : isCharacter ? 1.3D : isUpperBody ? 2.7D : 1.7D) * cinematicFactor));
					// Pitch is clamped to ±35°, or ±90° for the whole character while flying.
					double pitchLimit = isFlying && isCharacter ? 90F : 35F;

					// Preview bodies use a quarter of the turn.
					if (bodyEntry != 0) {
						yaw /= 4F;
						pitch /= 4F;
					}

					// A flying character turns its yaw into roll about Z instead of yaw.
					if (isFlying && isCharacter) {
						rotateZ += yaw;
						canYaw = false;
					}
					// While flying, the head is tipped back 25°, clamped to ±15°, and its yaw is
					// mirrored.
					if (isHead && (isFlying || isCombatFlying)) {
						pitch -= 25.0F;
						pitchLimit = 15.0F;
						yaw *= -1.0F;
					}
					if (isCombatFlying) {
						rotateX += yaw;
						rotateY -= pitch;
					}
					if (canYaw)
						rotateY += yaw;
					// Example: a pitch of 50° on the head is clamped to 35°.
					if (canPitch)
						rotateX += Math.max(-pitchLimit, Math.min(pitchLimit, pitch));
				}
			}
			// Breasts ignore animation values: they tilt by (1 - breastSize) × 20°, for example
			// 6.8° at 0.66, and lift slightly, then get their own view bobbing.
			if(isBreasts && canRender) {
				rotateZ = 0D;
				rotateY = 0D;
				rotateX = 0D;
				positionZ = 0D;
				positionY = 0D;
				positionX = 0D;
				double breastFactor = 1D - breastSize;
				rotateX += breastFactor * 20D;
				positionY += 0.03D;
				EntityRendererCustom.setupViewBobbing(entity, partialTicks, 1.125F);
			}
			
			/* Push Limb Placement */
			if(canPlace) {
				// Order: translate, rotate about the part pivot, then two scales. Scales are
				// reversed after drawing but translation and rotation are not, so child limbs
				// inherit them.
				positionPoint(positionX, positionY, positionZ);
				rotatePoint(rotateX, rotateY, rotateZ, rotateXPoint, rotateYPoint, rotateZPoint, isCharacter);
				scalePoint(scaleX, scaleY, scaleZ, rotateXPoint, rotateYPoint, rotateZPoint, false);
				scalePoint(scaleOut, scaleOut, scaleOut, scaleOutXPoint, scaleOutYPoint, scaleOutZPoint, false);
	            // newBody is drawn one named group at a time.
	            if (canRender) {
	            	IModelCustom model = newBody;
	                model.renderPart(modelPartReal);
					zClashRaise(modelPartReal, isHead); // Grows the next draw of this part slightly against z-fighting
				} else if(isPlacement && placementDebug) {
					System.out.println("placement for " + limbNum);
				}
				// Undoes both scales in reverse order, so scale never carries over to child limbs
				// or into a placement matrix, except the head as noted above.
				if(popPlace) {
					scalePoint(scaleOut, scaleOut, scaleOut, scaleOutXPoint, scaleOutYPoint, scaleOutZPoint, true);
					scalePoint(scaleX, scaleY, scaleZ, rotateXPoint, rotateYPoint, rotateZPoint, true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
		
		/* Pop Push Release */
		if(isPlacement && placementLimb == limbNum) {
			if(placementDebug)
				System.out.println("placement end, limb: " + limbNum + " pass: " + placementLimb);
			// Reaching the target stops the pass. The matrix holds this limb's transforms, and the
			// pop count rises so newBodyPlacementPop can restore the stack.
			placementLimb = -1;
			placementPop += 1;
			return true;
		}

		return false;
	}

	float[] getNPCModelScale(ModelPartConfig modelPart) {
		// NPC model part scales, where 1.0 means no change.
		return new float[] { modelPart.scaleX, modelPart.scaleY, modelPart.scaleZ };
	}

	/* OBJ Render Placement Definers: */
	/* Rotation performed at character level rather than OBJ level. */
	void characterRotation() {
		// Body yaw is applied first, so the pitch, translation and lean below act in the model's
		// turned frame.
		GL11.glRotatef(rotationYawBody, 0.0F, 1.0F, 0.0F);

		if (rotationPitchBody != 0.0F)
			GL11.glRotatef(rotationPitchBody, 1.0F, 0.0F, 0.0F);
		
		// Translation is applied after yaw and pitch, so it moves along the rotated axes.
		GL11.glTranslated(translateBodyX, translateBodyY, translateBodyZ);

		String animationName = animationUtils.getAnimationName("body");

		if (animationName != null) {
			/* External Entity Rotation Adjustments */
			if ((animationName.equals("combatFlyLeft") || animationName.equals("combatFlyRight")) && entity.field_70701_bs != 0.0F) {
				// Sideways combat flight turns the body: ±65° when field_70701_bs is positive and
				// ±30° the other way, with the sign set by direction.
				double rotation = animationName.equals("combatFlyRight") && entity.field_70701_bs > 0F ? 65D : animationName.equals("combatFlyLeft") && entity.field_70701_bs > 0F ? -65D : animationName.equals("combatFlyRight") && entity.field_70701_bs < 0F ? -30D : 30D;
				GL11.glRotated(rotation, 0.0D, 1.0D, 0.0D);
			} else if (!animationName.equals("flying")) {
				// Outside flying, the body leans up to 7.5° on each axis from the eased movement
				// values; for example movementForward -1 leans -7.5° about X.
				double leanFactor = 7.5D;
				double forward = leanFactor * movementForward;
				double side = leanFactor * movementSide;
				GL11.glRotated(forward, 1.0D, 0.0D, 0.0D);
				GL11.glRotated(side, 0.0D, 0.0D, 1.0D);
			}
		}
	}

	/* Entity and Animation Rotation Definitions: */
	public void getBodyRotation(float partialTicks, boolean isLockedOn) {
		// Head yaw is interpolated and normalized to the range 0 to 360 before it drives the body
		// yaw.
		float headYaw = GLUtils.normalize360((float) (PlayerCliTicH.positionPartialTicks(entity.field_70759_as, entity.field_70758_at, partialTicks)));
		float headPitch = (float)PlayerCliTicH.positionPartialTicks(entity.field_70125_A, entity.field_70127_C, partialTicks);
		// The body may turn while moving outside free camera, or whenever combat movement is
		// locked.
		boolean canBodyRotate = (isMoving && !CameraUtils.cameraFreeMode) || combatUtils.combatMovement.lockMovement;
		
		// Head Follow with Body
		if (!isLockedOn && (!CameraUtils.hytaleCameraMode || !CameraUtils.cameraFreeMode)) {
			// Skipped when locked on, or when both the alternate camera mode and free mode are on.
			rotationYawHead = headYaw;
			rotationPitch = headPitch;

			float yawLimit = 40.0F;
			float yaw = GLUtils.interpolateRotation(entity.field_70761_aq, entity.field_70760_ar, partialTicks);

			float yawHead = GLUtils.interpolateRotation(entity.field_70759_as, entity.field_70758_at, partialTicks);

			// Example: interpolated head yaw 70 and body yaw 20 give 50, clamped to 40.
			rotationYawInter = Math.max(-yawLimit, Math.min(yawLimit, (yawHead - yaw)));
			float pitch = GLUtils.interpolateRotation(entity.field_70125_A, entity.field_70127_C, partialTicks);
			float pitchCamera = GLUtils.interpolateRotation(entity.field_70726_aT, entity.field_70727_aS, partialTicks);
			rotationPitchInter = (pitch - pitchCamera);

			// Free Camera Check
			if (!CameraUtils.hytaleCameraMode || (!CameraUtils.cameraFreeMode && (rotationYawInter >= yawLimit || rotationYawInter <= -yawLimit))) {
				// Outside the alternate camera mode the body always turns with the head. Inside
				// it, the body turns only once the head reaches the ±40° limit, and a body not
				// already turning is held 40° behind the head.
				if (CameraUtils.hytaleCameraMode && !canBodyRotate)
					headYaw += rotationYawInter >= yawLimit ? -yawLimit : yawLimit;
				canBodyRotate = true;
			}
		}
		boolean characterCreation = Main.mc.field_71462_r instanceof CharacterCreation;
		boolean kiFormulator = Main.mc.field_71462_r instanceof KiFormulator;
		boolean modelViewer = Main.mc.field_71462_r instanceof ModelViewer;
		/* Body == Entire Model */
		if (isPlayerClient && CinematicUtils.playingCinematic) {
			// Client cinematics and preview screens use fixed angles instead of head yaw.
			rotationYawBody = 180.0F;
			rotationPitchBody = 0.0F;
		} else if (isPlayerClient && (characterCreation || kiFormulator || modelViewer || bodyEntry != 0)) {
			// Creation and formulator use the creation menu angles, or fixed angles on the race
			// page and in preview mode; preview bodies use -25°; ModelViewer uses its own yaw.
			rotationYawBody = -(characterCreation || kiFormulator ? (kiFormulator && KiFormulator.previewMode ? -25F : ((CharacterCreation.page == 0) && !kiFormulator) ? 0F : CreationMenu.charRotateYaw) : (bodyEntry != 0 ? -25F : ModelViewer.charRotateYaw)) + 180.0F;
			rotationPitchBody = (characterCreation || kiFormulator ? (kiFormulator && KiFormulator.previewMode ? 0F : ((CharacterCreation.page == 0) && !kiFormulator) ? 0F : (bodyEntry != 0 ? 0F : CreationMenu.charRotatePitch / 10.0F)) : 0.0F);
		} else if (isLockedOn) {
			// When locked on, the body faces the head yaw directly.
			rotationYawBody = -headYaw + 180.0F;
			rotationPitchBody = 0.0F;
		} else if (canBodyRotate) {
			// Strafing adds a side offset scaled by field_70702_br / 0.98: 15° while walking, 25°
			// otherwise. Example: walking with 0.98 gives 180 + 15 = 195.
			float rotationOffset = 180.0F;
			if (entity.field_70702_br != 0.0F) {
				String animationName = animationUtils.getAnimationName("body");
				rotationOffset += (animationName.equals("walking") ? 15F : 25F)
						* (entity.field_70702_br / 0.98F);
			}
			rotationYawBody = -headYaw + rotationOffset;
			rotationPitchBody = combatUtils.combatMovement.lockMovement ? -headPitch / 2F : 0.0F;
		}
	}


	/**
	 * One tail model for race 4 and one for the others, loaded once per class.
	 */
	static IModelCustom newTail = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/newTail.obj"));
	static IModelCustom newTailArco = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/newTailArco.obj"));
	static IModelCustom newTailWrap = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/newTailWrap.obj"));

	public static Object[][] newTailParts = { { "tail1" }, { "tail2" }, { "tail3" }, { "tail4" }, { "tail5" },
			{ "tail6" }, { "tail7" } };

	/** This is the tail render method. */
	void newTailRender(EntityLivingBase entity, int[] render) {
		// render slot 12 is the tail slot built by getRender; 0 skips the tail.
		if (render[render.length - 5] == 0)
			return;
		double offsetX = rc == 4 ? 0.065D : 0.0D;
		double offsetY = 0.0D;
		double offsetZ = 0.04D;
		GL11.glPushMatrix(); // PUSH
		GL11.glTranslated(offsetX, offsetY, offsetZ);
		// Race 4 draws seven segments and all others six.
		int parts = rc == 4 ? 7 : 6;
		for (int partNum = 0; partNum < parts; partNum++)
			OBJTailRender(entity, partNum);
		GL11.glPopMatrix(); // POP
	}

	/** Convenience method to render tail segements. */
	void OBJTailRender(EntityLivingBase entity, int partNum) {
		boolean debug = false;
		String identifier = "tail";

		String modelPart = (String) newTailParts[partNum][0];
		double rotateXPoint = 0.0D;
		double rotateYPoint = AnimationUtils.parseBBOffset(15D);
		// Each segment's pivot sits one segment length further back along Z: 4.25 units for race 4
		// and 3.75 for others. Example: segment 2 pivots at 1 + 2 × 3.75 units before
		// parseBBOffset.
		double rotateZPoint = AnimationUtils.parseBBOffset(1D) + partNum * AnimationUtils.parseBBOffset(rc == 4 ? 4.25D : 3.75D);

		double scaleXPoint = 0.0D;
		double scaleYPoint = AnimationUtils.parseBBOffset(15D);
		double scaleZPoint = AnimationUtils.parseBBOffset(1D);

		double[] rotation = currentRotations.get(identifier).get(modelPart);
		double rotateX = rotation[0];
		double rotateY = rotation[1];
		double rotateZ = rotation[2];

		double[] position = currentPositions.get(identifier).get(modelPart);
		double positionX = AnimationUtils.parseBBOffset(position[0]);
		double positionY = AnimationUtils.parseBBOffset(position[1]);
		double positionZ = AnimationUtils.parseBBOffset(position[2]);

		double[] scale = currentScaling.get(identifier).get(modelPart);
		double scaleX = scale[0];
		double scaleY = scale[1];
		double scaleZ = scale[2];
		// Position and rotation are never undone between segments, so each segment bends on top of
		// the ones before it; newTailRender's single push and pop contains the chain.
		positionPoint(positionX, positionY, positionZ);
		rotatePoint(rotateX, rotateY, rotateZ, rotateXPoint, rotateYPoint, rotateZPoint, false);
		scalePoint(scaleX, scaleY, scaleZ, scaleXPoint, scaleYPoint, scaleZPoint, false);
		IModelCustom model = rc == 4 ? newTailArco : newTail;
		model.renderPart(modelPart);
		scalePoint(scaleX, scaleY, scaleZ, scaleXPoint, scaleYPoint, scaleZPoint, true);

	}


	/**
	 * Cape model loaded once; its 21 parts form three columns of seven rows named a, b and c.
	 */
	static IModelCustom newCape = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/gear/cape.obj"));

	public static Object[][] newCapeParts = { { "cape1a" }, { "cape2a" }, { "cape3a" }, { "cape4a" }, { "cape5a" },
			{ "cape6a" }, { "cape7a" }, { "cape1b" }, { "cape2b" }, { "cape3b" }, { "cape4b" }, { "cape5b" },
			{ "cape6b" }, { "cape7b" }, { "cape1c" }, { "cape2c" }, { "cape3c" }, { "cape4c" }, { "cape5c" },
			{ "cape6c" }, { "cape7c" }, };

	/** This is the cape render method. */
	void newCapeRender(EntityLivingBase entity, int[] render) {
		// render slot 15 is the cape slot; capeRender also gates it.
		if (render[render.length - 2] == 0)
			return;
		if (!capeRender)
			return;
		double offsetX = 0.0D;
		double offsetY = 0.03D;
		double offsetZ = 0.05D;
		GL11.glPushMatrix(); // PUSH
		GL11.glTranslated(offsetX, offsetY, offsetZ);
		// Every cape part is drawn inside one matrix, offset slightly up and back.
		for (int partNum = 0; partNum < newCapeParts.length; partNum++)
			OBJCapeRender(entity, partNum);
		GL11.glPopMatrix(); // POP
	}

	/** Convenience method to render cape segements, pushing once per column of seven. */
	void OBJCapeRender(EntityLivingBase entity, int partNum) {
		boolean debug = false;
		String identifier = "cape";
		String modelPart = (String) newCapeParts[partNum][0];
		// partNum % 7 gives the row within a column. Each column gets its own push and pop, so
		// rows bend on top of each other within a column while columns stay independent.
		int rowNumber = partNum % 7;
		boolean isStart = (partNum == 0 || partNum == 7 || partNum == 14);
		boolean isEnd = (partNum == 6 || partNum == 13 || partNum == 20);

		if (isStart)
			GL11.glPushMatrix(); // PUSH

		double rotateXPoint = 0.0D;
		// Example: part 9 is row 2 of column b, so its pivot is parseBBOffset(25.0034) plus 2 ×
		// parseBBOffset(-3).
		double rotateYPoint = AnimationUtils.parseBBOffset(25.0034D) + rowNumber * AnimationUtils.parseBBOffset(-3D);
		double rotateZPoint = AnimationUtils.parseBBOffset(2.097D);

		double scaleXPoint = 0.0D;
		double scaleYPoint = AnimationUtils.parseBBOffset(25.0034D);
		double scaleZPoint = AnimationUtils.parseBBOffset(2.097D);

		double[] rotation = currentRotations.get(identifier).get(modelPart);
		double rotateX = rotation[0];
		double rotateY = rotation[1];
		double rotateZ = rotation[2];

		double[] position = currentPositions.get(identifier).get(modelPart);
		double positionX = AnimationUtils.parseBBOffset(position[0]);
		double positionY = AnimationUtils.parseBBOffset(position[1]);
		double positionZ = AnimationUtils.parseBBOffset(position[2]);

		double[] scale = currentScaling.get(identifier).get(modelPart);
		double scaleX = scale[0];
		double scaleY = scale[1];
		double scaleZ = scale[2];

		// As with the tail, only scale is undone, so the row rotations build up down the column.
		positionPoint(positionX, positionY, positionZ);
		rotatePoint(rotateX, rotateY, rotateZ, rotateXPoint, rotateYPoint, rotateZPoint, false);
		scalePoint(scaleX, scaleY, scaleZ, scaleXPoint, scaleYPoint, scaleZPoint, false);
		IModelCustom model = newCape;
		model.renderPart(modelPart);
		scalePoint(scaleX, scaleY, scaleZ, scaleXPoint, scaleYPoint, scaleZPoint, true);

		if (isEnd)
			GL11.glPopMatrix(); // POP

	}


	static IModelCustom battleArmor = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/gear/battleArmor.obj"));

	/** This is the armor render method. Options 1-2 are upper half parts, 3-7 lower half parts. */
	void newBattleArmorRender(EntityLivingBase entity, int[] render, boolean upperHalf) {
		// The last render slot selects one armor part: 1 and 2 are drawn only in the upper-half
		// call, 3 to 7 only in the lower-half call, and 0 draws nothing. Example: option 5 draws
		// FlapFront below the waist.
		int option = render[render.length - 1];
		if (option == 0 || ((option >= 3) && upperHalf) || ((option <= 2) && !upperHalf))
			return;
		IModelCustom model = battleArmor;
		String modelPart = (option == 7 ? "FlapR" : option == 6 ? "FlapL" : option == 5 ? "FlapFront" : option == 4 ? "FlapBack" : option == 3 ? "Waist" : option == 2 ? "ShoulderR" : "ShoulderL");
		model.renderPart(modelPart);
	}


	/* OBJ Renderer Placement Methods */
	static void positionPoint( double positionX, double positionY, double positionZ )
	{
		// Plain translation, with no pivot.
		if(canPosition) {
			GL11.glTranslated(positionX, positionY, positionZ);
		}
	}
	
	static void rotatePoint( double rotateX, double rotateY, double rotateZ, double rotateXPoint, double rotateYPoint, double rotateZPoint, boolean isSpecial )
	{
		// Rotates about the pivot by translating to it, rotating Z, then negative Y, then negative
		// X, and translating back. The order matters, since each rotation acts in the frame left
		// by the one before.
		if(canRotate) {
			GL11.glTranslated(rotateXPoint, rotateYPoint, rotateZPoint);

	        // Show Pivot Nodes
			if(showPivotNode)
				ObjModelRender.renderPivotNode(showPivotLines);

			GL11.glRotated(rotateZ, 0.0D, 0.0D, 1.0D);
			GL11.glRotated(rotateY * -1.0D, 0.0D, 1.0D, 0.0D);
			GL11.glRotated(rotateX * -1.0D, 1.0D, 0.0D, 0.0D);


			GL11.glTranslated(-rotateXPoint, -rotateYPoint, -rotateZPoint);
		}
	}

	static void scalePoint( double scaleX, double scaleY, double scaleZ, double scaleXPoint, double scaleYPoint, double scaleZPoint, boolean reverse )
	{
		// Scales about a pivot. Calling again with reverse set applies reciprocal scales about the
		// same pivot, undoing the first call when the values are unchanged.
		if(canScale) {
			GL11.glTranslated(scaleXPoint, scaleYPoint, scaleZPoint);
			
	        // Show Pivot Nodes
			if(showPivotNode)
				ObjModelRender.renderPivotNode(65313, showPivotLines);
			
			// Example: a scale of 1.25 is undone with 0.8.
			if(!reverse)
				GL11.glScaled(scaleX, scaleY, scaleZ);
			else
				GL11.glScaled(Math.pow(scaleX, -1D), Math.pow(scaleY, -1D), Math.pow(scaleZ, -1D));
			GL11.glTranslated(-scaleXPoint, -scaleYPoint, -scaleZPoint);
		}
	}


	public static IModelCustom flightTrail = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/flightTrail.obj"));

	/**
	 * Draws the flight trail model near the surface below, found within five blocks, and fades it
	 * with height.
	 */
	static void flightTrailRender(EntityLivingBase entity) {
		int distance = 5;
		int waterPosY = -ClientHandler.getDistanceToGround(entity, true, distance);
		if (waterPosY != 0) {
			float waterOffsetY = (float) ((entity.field_70163_u-waterPosY));
			float offsetX = 0.125F;
			float offsetY = 1F - waterOffsetY;
			float offsetZ = -0.1F;
			// Example: an offset of 1 gives alpha 1.0; an offset of 6 with distance 5 gives 0.25 +
			// 0.75 × 0 = 0.25.
			float alpha = 0.25f + ((0.75F)*(1F - ((waterOffsetY - 1F) / distance)));
			System.out.println("posY: " + entity.field_70163_u + " waterPosY: " + waterPosY + " = " + waterOffsetY + " offsetY: " + offsetY + " | alpha: " + alpha);
			GL11.glPushMatrix();
			GLUtils.glBlendAlpha();
			ObjModelRender.OBJRender(entity, flightTrail, null, "dbapollo:textures/character/02_00_hair/allw.png", 16777215, alpha, offsetX, offsetY, offsetZ);
			GLUtils.glBlendAlphaPop();
			GL11.glPopMatrix();
		}		
	}	

	
	
	public static IModelCustom windTrail = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/windTrail.obj"));
	
	/** This is the falling wind trail render method. */
	public void windTrailRender(EntityLivingBase entity, boolean isArms, boolean isRightSide, int[] render) {
		// render slot 13 is the wind trail slot; the trail also needs a body animation name
		// containing "falling".
		if (render[render.length - 4] == 0)
			return;

		String animationName = animationUtils.getAnimationName("body");
		if (!animationName.contains("falling"))
			return;
		boolean style = animationName.contains("style");

		// Example: a field_70181_x of -1.25 gives progress 0.5, alpha 0.25 and a tilt of 15° over
		// the starting angle.
		double progress = (entity.field_70181_x) / -2.5D;
		
		// Arms use wide offsets and legs narrow ones, mirrored by side.
		double offsetX = isArms ? (isRightSide ? -0.375D : 0.375D) : (isRightSide ? -0.14D : 0.14D);
		double offsetY = isArms ? -0.8D : -0.05D;
		double offsetZ = style ? 0.165D : 0D;
		float alpha = (float) (progress * 0.5D);
		double startRotateX = style ? 115D : 0D;
		GL11.glPushMatrix();
		GLUtils.glBlendAlpha();
		System.out.println("windtrail!!!!");
		ObjModelRender.OBJRender(entity, windTrail, null, "dbapollo:models/windTrail.png", 16777215, alpha, offsetX, offsetY, offsetZ, 0D, 0D, 0D, startRotateX + 30D * progress, 0D, 0D);
		GLUtils.glBlendAlphaPop();
		GL11.glPopMatrix();
	}

	/** Pet Entity */
	static IModelCustom pet = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/pet.obj"));
	/**
	 * Pet state shared by every caller, since all of it is static.
	 */
	static double petSway = 0D;
	static double petTravel = 1D;
	static double petX = 0D, petY = 0D, petZ = 0D;
	static boolean petSwayDirection;
	public static Camera petEntity;

	public static void petRender(EntityLivingBase entity, float partialTicks) {
		// The pet entity is created once, added to the world of the first entity passed in, and
		// placed at that entity's position.
		if(petEntity == null) {
			petEntity = new Camera(entity.field_70170_p);
			entity.field_70170_p.func_72838_d(petEntity);
			petEntity.func_70056_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 0F, 0F, 1);
		}
		
		// Sway moves 0.0015 per call between 0 and 1 and reverses at each end, so one sweep takes
		// about 667 calls.
		petSway += !petSwayDirection ? 0.0015D : -0.0015D;
		if((!petSwayDirection && petSway >= 1D) || (petSwayDirection && petSway <= 0D)) {
			petSway = !petSwayDirection ? 1D : 0D;
			petSwayDirection = !petSwayDirection;
		}
		
		/* Travel */
		double moveFactor = 4D;
		// Pet motion eases toward the entity position with a smoothing factor of 4.
		double motionX = CameraUtils.smoothMovement(entity.field_70165_t, petX, moveFactor);
		double motionY = CameraUtils.smoothMovement(entity.field_70163_u, petY, moveFactor);
		double motionZ = CameraUtils.smoothMovement(entity.field_70161_v, petZ, moveFactor);

		petEntity.field_70159_w = motionX;
		petEntity.field_70181_x = motionY;
		petEntity.field_70179_y = motionZ;
		
		System.out.println("pet: " + petX + " " + petEntity.field_70165_t);
		System.out.println("travel: " + (entity.field_70163_u - petY));
		
		/* Position */
		double sway = 0.4D;
		// The drawn offset combines a fixed side offset, the sway times 0.4, and the gap between
		// the entity and the stored pet coordinates.
		double offsetX = -0.7D + (petSway * sway) + (entity.field_70165_t - petX);
		double offsetY = (petSway * sway) + (entity.field_70163_u - petY);
		double offsetZ = 0.5D + (petSway * sway) + (entity.field_70161_v - petZ);

		/* Player */
		double scale = 0.5D;
		ObjModelRender.OBJRender(entity, pet, null, "dbapollo:textures/character/02_00_hair/allw.png", 16777215, 1F, offsetX, offsetY, offsetZ, 0D, 0D, 0D, 0D, 0D, 0D	, scale, scale, scale);
	}
	
	/* Texture Marker */
	public static IModelCustom textureModel = ModelLoader.loadModel(new ResourceLocation("dbapollo:models/kiTexture.obj"));

	/**
	 * Eased movement values in the range -1 to 1, updated by tickMovement and read by
	 * characterRotation and renderMovementHeader.
	 */
	public double movementForward = 0.0D;
	public double movementSide = 0.0D;
	public double movementBobbing = 0.0D;

	/**
	 * While combat movement is locked, or a block or stun overlay plays, movement snaps to zero so
	 * the body stops leaning.
	 */
	public void tickMovement() {
		animationUtils.getAnimationName("body");
		String animationOverlayName = animationUtils.getAnimationName("bodyOverlay");

		/* Combat Stunned Obstruction */
		if (combatUtils.combatMovement.lockMovement || animationOverlayName.contains("Block") || animationOverlayName.contains("combatStun")) {
			movementForward = movementSide = 0D;
			return;
		}

		/* Movement Request */
		double factor = 7.0D;
		// Each tick closes one seventh of the gap to the target, but at least 0.03; the factor is
		// halved when easing back to rest.
		double minMove = 0.03D;
		movementForward = getMovement(entity.field_70701_bs, movementForward, true, factor, minMove);
		movementSide = getMovement(entity.field_70702_br, movementSide, false, factor, minMove);
	}
	
	void getMovementBobbing(float partialTicks) {
		// Stored for movement bobbing; this method only sets the field.
		movementBobbing = (entity.field_70140_Q-entity.field_70141_P)* partialTicks;
	}
	
	/* Eases the animation movement value towards the entity's movement direction. */
	double getMovement(double entityMove, double animationMove, boolean isForward, double factor, double minMove) {
		// Forward input maps to a target of -1 when positive, and side input to -1 when negative;
		// zero input gives a target of 0.
		boolean isNegative = isForward ? entityMove > 0 : entityMove < 0;
		double targetSide = entityMove == 0D ? 0F : isNegative ? -1D : 1D;

		if (targetSide == 0D)
			factor /= 2.0D;

		// Example: from 0 toward 1 the step is max(0.03, 1/7), about 0.143, and the next step
		// about 0.122. Easing from 0.5 toward 0 uses factor 3.5 and drops to about 0.357.
		if (targetSide != animationMove) {
			if (targetSide > animationMove)
				animationMove += Math.max(minMove, ((targetSide - animationMove) / factor));
			else
				animationMove += Math.min(-minMove, ((targetSide - animationMove) / factor));
			
			// The result always stays within -1 and 1.
			animationMove = Math.max(-1D, Math.min(1D, animationMove));
		}

		return animationMove;
	}

	/** Debug Settings Methods: */
	void renderMovementHeader(EntityLivingBase entity) // DEBUG
	{
		/** Settings */
		if (!showMovementHeading)
			return;

		/** Setup */
		double scale = 2.5D;
		// Debug marker ring: markers 0 to 7 sit on the axes at 1.5 and on the diagonals at 1.125;
		// marker 8 shows the current eased movement direction.
		double wideOffset = 1.5D;
		double narrowOffset = 1.125D;
		for (int i = 0; i <= 8; i++) {
			double offsetX = (i == 2 ? wideOffset : (i == 6 ? -wideOffset : (i == 1 || i == 3 ? narrowOffset : i == 5 || i == 7 ? -narrowOffset : 0D)));
			double offsetY = 0.05D;
			double offsetZ = (i == 0 ? wideOffset : (i == 4 ? -wideOffset : (i == 1 || i == 7 ? -narrowOffset : i == 3 || i == 5 ? narrowOffset : 0D)));
			
			// Diagonal movement uses the shorter diagonal distance, so marker 8 lands on the ring.
			if (i == 8) {
				boolean diagonal = (entity.field_70701_bs != 0.0 && entity.field_70702_br != 0.0D);
				offsetX = (diagonal ? narrowOffset : wideOffset) * -movementSide;
				offsetY = 0.15D;
				offsetZ = (diagonal ? narrowOffset : wideOffset) * movementForward;
			}

			GL11.glPushMatrix(); // PUSH
			GL11.glTranslated(offsetX, offsetY, offsetZ);
			GL11.glScaled(scale, scale, scale);
			ObjModelRender.renderPivotNode(i == 8 ? 65280 : 65535, false);
			GL11.glPopMatrix(); // POP
		}
	}

	static void renderRotationHeader() // DEBUG
	{
		/** Settings */
		if (!showRotationHeading)
			return;

		/** Setup */
		double scale = 2.5D;
		// The marker sits at the wind speed as distance and the wind direction as angle. Example:
		// 90° puts it on +Z.
		double distance = EnvironmentUtils.windSpeed;
		double radian = Math.toRadians(EnvironmentUtils.windDirection);
		double offsetX = distance * Math.cos(radian);
		double offsetY = 2.5D;
		double offsetZ = distance * Math.sin(radian);

		GL11.glPushMatrix(); // PUSH
		GL11.glTranslated(offsetX, offsetY, offsetZ);
		GL11.glScaled(scale, scale, scale);
		ObjModelRender.renderPivotNode(65280, false);
		GL11.glPopMatrix(); // POP
	}


	/* Body Parts Render for Model */
	public static int[] getRender(int extra) {
		// Mode 0 renders the full body with no extras; modes 1 to 5 render only one extra: tail,
		// wind trail, impact frame, cape or battle armor.
		return getRender(extra == 0, extra == 0, extra == 0, extra == 0, extra == 1, extra == 2, extra == 3, extra == 4,
				extra == 5);
	}

	public static int[] getRender(int extra, int option) {
		// Mode 0 sends option to the head, torso, arms and legs; any other mode renders no limbs
		// and puts option into the chosen extra slot, such as the armor part number.
		return getRender(extra == 0 ? option : 0, extra == 0 ? option : 0, extra == 0 ? option : -1, extra == 0 ? option : -1, extra == 1 ? option : 0,
							extra == 2 ? option : 0, extra == 3 ? option : 0, extra == 4 ? option : 0, extra == 5 ? option : 0);
	}
	
	public static int[] getRender() {
		// All limbs and extras off; only the whole-character slot stays on.
		return getRender(false, false, false, false, false, false, false, false, false);
	}

	public static int[] getRender(boolean head, boolean body, boolean arms, boolean legs) {
		return getRender(head, body, arms, legs, false, false, false, false, false);
	}

	public static int[] getRender(boolean head, boolean body, boolean arms, boolean legs, boolean tail, boolean windTrail, boolean impactFrame, boolean cape, boolean battleArmor) {
		// Arms and legs use 0 for both sides and -1 for none, so true maps to 0 and false to -1.
		return getRender(head ? 1 : 0, body ? 1 : 0, arms ? 0 : -1, legs ? 0 : -1, tail ? 1 : 0, windTrail ? 1 : 0, impactFrame ? 1 : 0, cape ? 1 : 0, battleArmor ? 1 : 0);
	}
																																																																					
	public static int[] getRender(int head, int torso, int arms, int legs) {
		return getRender(head, torso, arms, legs, 0, 0, 0, 0, 0);
	}
	
	public static int[] getRender(int head, int torso, int arms, int legs, int tail, int windTrail, int impactFrame, int cape, int battleArmor) {
		// Layout: 0 character, 1 head, 2 upper torso, 3-4 right arm, 5-6 left arm, 7 lower torso,
		// 8-9 right leg, 10-11 left leg, 12 tail, 13 wind trail, 14 impact frame, 15 cape, 16
		// battle armor. Torso 1 turns on both halves, 2 the upper and 3 the lower; arms and legs 1
		// turn on the right side and 2 the left.
		int render[] = new int[]{ 1, head, torso == 1 ? 1 : torso == 2 ? 1 : 0, arms == 0 ? 1 : arms == 1 ? 1 : 0, arms == 0 ? 1 : arms == 1 ? 1 : 0, arms == 0 ? 1 : arms == 2 ? 1 : 0, arms == 0 ? 1 : arms == 2 ? 1 : 0, torso == 1 ? 1 : torso == 3 ? 1 : 0, legs == 0 ? 1 : legs == 1 ? 1 : 0, legs == 0 ? 1 : legs == 1 ? 1 : 0, legs == 0 ? 1 : legs == 2 ? 1 : 0, legs == 0 ? 1 : legs == 2 ? 1 : 0, tail, windTrail, impactFrame, cape, battleArmor };
		return render;
	}
	
	/* zClash Hide/Lift Part Management */
	public HashMap<String, Double> currentZClash = new HashMap<>();
	/**
	 * Resets every part's z-clash growth back to 1.
	 */
	public void zClashClear() {
		currentZClash.clear();
	}

	public void zClashRaise(String modelPart, boolean isHead) {
		// Each draw raises that part's next scale by 0.005, or 0.001 for the head, so repeated
		// draws of one part in the same frame sit just outside each other. Example: a third head
		// draw uses 1.002.
		double zClash = zClashGet(modelPart) + (isHead ? 0.001D : 0.005D);
		currentZClash.put(modelPart, zClash);
	}
	
	public double zClashGet(String modelPart) {
		// Parts not drawn since the last clear scale by 1.
		return currentZClash.getOrDefault(modelPart, 1D);
	}

	
	/* Body Rendering Checks */
	public static boolean perspectiveCheck(int perspective) {
		// Only perspective 0 passes.
		return (perspective == 0);
	}
	
	/* Returns if entities Line of Sight. */
	public static boolean sightCheck(EntityLivingBase entity, EntityLivingBase target) {
		// True within 48 blocks, or when func_70685_l reports the target as visible.
		return entity.func_70032_d(target) <= 48F || entity.func_70685_l(target);
	}
	

	/* Set Combat Body Colors */
	public static float[] combatBodyColors(Body body, float r, float g, float b) {
		// Overwrites the given colors with a pulsing tint while stunned, hit-stunned, in i-frames
		// or knocked out; otherwise returns them unchanged.
		boolean isStunned = body.combatUtils.combatStun.isStunned();
		boolean hitStun = body.combatUtils.combatStun.isHitStunned();
		boolean isIFrame = body.combatUtils.combatIFrame.isIFrame();
		boolean isKnockedOut = body.combatUtils.combatKnockOut.isKnockedOut();
		if (isStunned || hitStun || isIFrame || isKnockedOut) {
			long timeSince = BridgeUtils.getTimeSince(body.combatUtils.combatStun.stunVisualTime);
			// The pulse period is 200 ms for i-frames, 250 ms for hit stun and 500 ms otherwise;
			// the direction flips at the end of each period.
			float stunVisualDuration = isIFrame ? 200F : hitStun ? 250F : 500F;
			if (timeSince > stunVisualDuration) {
				body.combatUtils.combatStun.stunVisualTime = System.currentTimeMillis();
				body.combatUtils.combatStun.stunVisualDirection = !body.combatUtils.combatStun.stunVisualDirection;
				timeSince = 0L;
			}
			// timeFactor rises from 0 to 1 or falls back, depending on direction. Example: hit
			// stun 125 ms into a rising period gives 0.5.
			float timeFactor = body.combatUtils.combatStun.stunVisualDirection ? (float) timeSince / stunVisualDuration : 1F - ((float) timeSince / stunVisualDuration);
			// With that 0.5 the tint becomes r 0.075, g -0.125 and b -0.125. I-frames and
			// knock-outs use 0.5 per channel, which gives 0.25 each.
			r = timeFactor * (!isIFrame && !isKnockedOut ? hitStun ? 0.15F : -0.55F : 0.5F);
			g = timeFactor * (!isIFrame && !isKnockedOut ? hitStun ? -0.25F : 0.0F : 0.5F);
			b = timeFactor * (!isIFrame && !isKnockedOut ? hitStun ? -0.25F : 0.35F : 0.5F);
		}
				
		return new float[] {r,g,b};
	}

	public void setPartialTicks(float partialTicks) {
		// newBodyRender reads this value whenever it is called with 0.0625.
		this.partialTicks = partialTicks;
		
	}
}
