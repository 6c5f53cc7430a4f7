/*
 * Draws a living entity wholly through its Body; every render entry point funnels into render,
 * which does nothing when the entity has no Body. Inside render the order is fixed: glow lighting
 * first, then body, hair, ki charge and aura in a flipped model frame, then the floor outside it,
 * then the light reset. Ticked state arrives through static per-entity maps: hair sway from
 * ModelBipedCustom and the glow pulse kept here by glowTick. handleAnimations steps the shared
 * aura frame.
 */
package net.RalbeNo.ApolloCrux.Client.Render.Player;

import java.util.HashMap;
import java.util.Iterator;

import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Aura.RenderAura2;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.HairEditor;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Render.KiMoveRender;
import net.RalbeNo.ApolloCrux.Client.Utils.FloorHurtUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

/**
 * The player renderer: the body (through Body), its hair from the hair code, its aura, the ki
 * charge and the area-attack floor, tinted by combat state and lit by the aura glow.
 */
public class RenderPlayerCustom extends RenderPlayer {

	/** Frame suffix of the animated aura textures, stepped by handleAnimations. */
	public static String auraAnimFrame = "0";
	static int auraAnimTick = 0;
	/**
	 * Four frames of three ticks each, so the aura runs "0" to "3" once every 12 ticks.
	 */
	static final int auraAnimFrames = 4, auraAnimTicksPerFrame = 3;

	/** Per entity: {glow, direction}. */
	static final HashMap<EntityLivingBase, float[]> glow = new HashMap<EntityLivingBase, float[]>();

	public RenderPlayerCustom() {
		super();
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		if (entity instanceof EntityLivingBase) render((EntityLivingBase) entity, x, y, z, partialTicks);
	}

	@Override
	public void func_76986_a(EntityLivingBase entity, double x, double y, double z, float yaw, float partialTicks) {
		render(entity, x, y, z, partialTicks);
	}

	public void func_76986_a(AbstractClientPlayer player, double x, double y, double z, float yaw, float partialTicks) {
		render(player, x, y, z, partialTicks);
	}

	void render(EntityLivingBase living, double x, double y, double z, float partialTicks) {
		Body body = Body.getBody(living);
		if (body == null) return;
		// partialTicks is stored on the Body and zClashClear runs before any drawing, so every
		// part of this frame reads the same state.
		body.setPartialTicks(partialTicks);
		body.zClashClear();
		GL11.glPushMatrix();
		GL11.glTranslated(x, y - living.field_70129_M, z);
		applyGlow(living);
		// The living-entity model frame (y down, origin at the model's 24-pixel line) that the
		// body's own turn and offset are made against.
		GL11.glPushMatrix();
		GL11.glScalef(-1F, -1F, 1F);
		GL11.glTranslatef(0F, -1.5078125F, 0F);
		body.newBodyRender(0, partialTicks, Body.getRender(0));
		renderHair(body, living, partialTicks);
		if (living instanceof AbstractClientPlayer) KiMoveRender.kiChargeRender((AbstractClientPlayer) living, body);
		RenderAura2.auraRender2D(living, 0, false);
		GL11.glPopMatrix();
		if (living instanceof EntityPlayer) FloorHurtUtils.renderFloor((EntityPlayer) living, partialTicks);
		// Sets the light coordinates to 240, 240 once everything is drawn, so a lower value set by
		// applyGlow does not carry over to what is drawn next.
		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240F, 240F);
		GL11.glPopMatrix();
	}

	/** The hair code drawn on the entity: the one being edited, else the body's, else the player's. */
	static String getHairCode(Body body, EntityLivingBase entity) {
		boolean editing = body.isPlayerClient && (HairEditor.isOpen || CharacterCreation.isOpen);
		if (editing) return HairEditor.hairCode;
		if (body.hairCode != null) return body.hairCode;
		return entity instanceof EntityPlayer ? ExtendedPlayer.get((EntityPlayer) entity).getHairCode() : null;
	}

	/** Centre and radius of the head in its placement space (blocks, y up). */
	static final float headCenter = 1.8F, headRadius = 0.27F;

	/**
	 * Each shown strand grows from its place on the head (three rings of eight) as four tapered
	 * segments: rotation tilts it up or down, bend curls each segment further, shape widens it,
	 * and the hair sway trails it.
	 */
	void renderHair(Body body, EntityLivingBase entity, float partialTicks) {
		String code = getHairCode(body, entity);
		if (!HairEditor.isValidHairCode(code)) return;
		float sway = ModelBipedCustom.getHairSway(entity);
		GL11.glPushMatrix();
		body.newBodyPlacementPush(Body.getRender(), 1);
		// Texturing and culling are off so the flat coloured strands show from both sides; both
		// come back, with the colour reset to white, at the end.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_CULL_FACE);
		glColor4f(body.hairColor, 1F, entity);
		Tessellator tessellator = Tessellator.field_78398_a;
		for (int strand = 0; strand < HairEditor.strandCount; strand++) {
			int[] values = HairEditor.decodeStrand(code, strand);
			if (values[0] == 0) continue;
			// Strand 10, for example, sits in ring 1, 90 degrees around the head, tilted 50
			// degrees from the top before moving out by headRadius.
			int ring = strand / 8;
			float around = (strand % 8) * 45F;
			GL11.glPushMatrix();
			GL11.glTranslatef(0F, headCenter, 0F);
			GL11.glRotatef(around, 0F, 1F, 0F);
			GL11.glRotatef(20F + ring * 30F, 1F, 0F, 0F);
			GL11.glTranslatef(0F, headRadius, 0F);
			// 2.5 degrees per rotation step plus the sway, so rotation 20 leans the strand 50
			// degrees when the entity is still.
			GL11.glRotatef(values[1] * 2.5F + sway, 1F, 0F, 0F);
			// Length 18 gives segments of 0.216 blocks, 0.864 over four; shape 0 gives a
			// half-width of 0.098, and each shape step adds 0.0015.
			float segment = values[0] * 0.012F, width = 0.05F + (values[3] + 32) * 0.0015F;
			for (int part = 0; part < 4; part++) {
				// Segments narrow to 1, 0.78, 0.56 and 0.34 of the width, and each top edge is
				// 0.78 of its own base.
				float taper = 1F - part * 0.22F;
				tessellator.func_78382_b();
				tessellator.func_78377_a(-width * taper, 0D, 0D);
				tessellator.func_78377_a(width * taper, 0D, 0D);
				tessellator.func_78377_a(width * taper * 0.78F, segment, 0D);
				tessellator.func_78377_a(-width * taper * 0.78F, segment, 0D);
				tessellator.func_78381_a();
				// The move and bend change the matrix for the next segment, so bends add up: bend
				// 10 puts each segment 15 degrees past the one before, 45 by the fourth.
				GL11.glTranslatef(0F, segment, 0F);
				GL11.glRotatef(values[2] * 1.5F, 1F, 0F, 0F);
			}
			GL11.glPopMatrix();
		}
		glColor4f(0xFFFFFF, 1F, entity);
		GL11.glEnable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		body.newBodyPlacementPop();
		GL11.glPopMatrix();
	}

	/** Lights the entity by its glow (full bright at the top of a pulse). */
	static void applyGlow(EntityLivingBase entity) {
		float[] value = glow.get(entity);
		if (value == null || value[0] <= 0) return;
		// Glow 80 gives 180; an active glow lights the entity at least 100 and reaches 240 from
		// 140 on.
		float light = Math.min(240F, 100F + value[0]);
		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, light, light);
	}

	/**
	 * color at alpha for a part of entity: shifted by its combat state (stun, invulnerability,
	 * knock out) and faded when it is invisible to the player.
	 */
	public static void glColor4f(int color, float alpha, EntityLivingBase entity) {
		float[] rgb = GLUtils.rgbFromColor(color);
		Body body = entity == null ? null : Body.getBody(entity);
		if (body != null) {
			float[] shift = Body.combatBodyColors(body, 0F, 0F, 0F);
			for (int i = 0; i < 3; i++) rgb[i] = Math.max(0F, Math.min(1F, rgb[i] + shift[i]));
		}
		// When func_98034_c is true for the client player, the alpha is cut to 15%, so 1 becomes
		// 0.15; without a client player nothing fades.
		if (entity != null && Main.mc.field_71439_g != null && entity.func_98034_c(Main.mc.field_71439_g)) alpha *= 0.15F;
		GL11.glColor4f(rgb[0], rgb[1], rgb[2], alpha);
	}

	/**
	 * One tick of the entity's glow while its body charges or powers up: it pulses between min
	 * and max by step; otherwise it fades out by step.
	 */
	public static void glowTick(EntityLivingBase entity, float min, float max, float step) {
		for (Iterator<EntityLivingBase> it = glow.keySet().iterator(); it.hasNext();) {
			EntityLivingBase other = it.next();
			// An entry is dropped once its entity has field_70128_L set or its field_70170_p is
			// not Main.mc.field_71441_e.
			if (other.field_70128_L || other.field_70170_p != Main.mc.field_71441_e) it.remove();
		}
		Body body = Body.getBody(entity);
		float[] value = glow.get(entity);
		if (value == null) glow.put(entity, value = new float[] { min, 1F });
		if (body != null && (body.isCharging || body.isAscending)) {
			value[0] += step * value[1];
			// Pulse example with min 20, max 80 and step 10: 20, 30 ... 80, then the direction
			// flips and it falls to 20 and flips again; any overshoot is clamped to the bound
			// first.
			if (value[0] >= max || value[0] <= min) {
				value[0] = Math.max(min, Math.min(max, value[0]));
				value[1] = -value[1];
			}
		} else {
			value[0] = Math.max(0F, value[0] - step);
			if (value[0] <= 0F) glow.remove(entity);
		}
	}

	/** Steps the aura texture frame: a frame every few ticks, cycling through the frames. */
	public static void handleAnimations() {
		if (++auraAnimTick >= auraAnimTicksPerFrame) {
			auraAnimTick = 0;
			auraAnimFrame = String.valueOf((Integer.parseInt(auraAnimFrame) + 1) % auraAnimFrames);
		}
	}
}
