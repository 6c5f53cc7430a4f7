/*
 * Client particle that shows a short hit-effect flipbook as a camera-facing quad at a fixed offset
 * from an entity. The operation code passed in picks the texture set, the frame color and the
 * ticks per frame. The tick method moves the quad with the entity, advances the frame and kills
 * the particle when the index reaches the size of the chosen set. Rendering flushes the shared
 * tessellator and draws one quad, or two for later melee frames, with a random alpha flicker under
 * its own GL state. It then leaves the tessellator drawing again for the caller.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import java.util.HashMap;
import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiColor;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.particle.EntityAuraFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class ParticleImpactFrame extends EntityAuraFX {

	/**
	 * Frame sets keyed from 0, each starting with the fade-in texture: melee and ki have 4
	 * entries, block and mixed 5, stun and sound 2.
	 */
	private static final HashMap<Integer, ResourceLocation> texturesOP0 = new HashMap<Integer, ResourceLocation>();
    private static final HashMap<Integer, ResourceLocation> texturesOP1 = new HashMap<Integer, ResourceLocation>();
    private static final HashMap<Integer, ResourceLocation> texturesOP2 = new HashMap<Integer, ResourceLocation>();
    private static final HashMap<Integer, ResourceLocation> texturesOP3 = new HashMap<Integer, ResourceLocation>();
    private static final HashMap<Integer, ResourceLocation> texturesOP4 = new HashMap<Integer, ResourceLocation>();
    /**
     * Sound frames hold a template name; the render inserts a number from 1 to 4 into it.
     */
    private static final HashMap<Integer, ResourceLocation> texturesSO = new HashMap<Integer, ResourceLocation>();
	/**
	 * Used only while filling the maps; the tick method compares against the map sizes instead.
	 */
	private static int id = 0;

	/**
	 * Spawn offset from the entity's position at construction, kept so the particle follows the
	 * entity.
	 */
	private double addedX = 0;
	private double addedY = 0;
	private double addedZ = 0;
	/**
	 * Running sum of vertical motion; for sound effects that motion grows each tick, so the rise
	 * speeds up.
	 */
	private double scaleY = 0;
	private int textureIndex = 0;
	private boolean nextIndex = false;
	public float visibility;
    protected Entity ent;

	private long ticked = 0;
	// 0 melee, 1 ki, 2 and 3 block, 4 mixed frames, 9 stun, 10 to 14 hit sound
	private int operation;
	/**
	 * 0, 1 or 2, choosing which of the three ki move colors a ki impact uses.
	 */
	private int random;
	private final int howlong;
	/**
	 * Read only on the second melee pass: containing "L" tints yellow and exactly "H" tints red.
	 * It must be non-null for melee particles from frame 2 on.
	 */
	String hitType;
	boolean hitSoundEffect;
	
	/**
	 * ent must be non-null, because it sets the offset here and the position on every tick.
	 */
	public ParticleImpactFrame(World world, double x, double y, double z, Entity ent, int operation, float scale, String hitType) {
		// Every impact starts with the same small motion of 0.01 on each axis, raised to 0.01025
		// below.
		super(world, x, y, z, 0.01d, 0.01d, 0.01d);
		float size = 0.125F;
		this.func_70105_a(size, size);
		this.addedX = x - ent.field_70165_t;
		this.addedY = y - ent.field_70163_u;
		this.addedZ = z - ent.field_70161_v;
		this.field_70159_w *= 1.025d;
		this.field_70181_x *= 1.025d;
		this.field_70179_y *= 1.025d;
		this.field_70547_e = 1500;
		this.field_70145_X = false;
		this.ent = ent;
		this.visibility = 1;
		
		this.operation = operation;
		this.random = new Random().nextInt(3);
		// Operations 10 to 14 are hit-sound frames.
		this.hitSoundEffect = operation == 10 || operation == 11 || operation==12 || operation == 13 || operation == 14;
		// Ticks per frame are 10 for stun and sound, 2 for block and 3 otherwise; e.g. melee with
		// 4 entries advances on ticks 2, 5, 8 and 11 and dies on tick 11.
		this.howlong = (operation == 9 ? 10 : (hitSoundEffect ? 10 : (operation == 2 || operation == 3) ? 2 : 3));
		// Adds up to 75 percent of scale, truncated to a whole number; e.g. scale 2 gives 2 or 3,
		// while scale 1 always stays 1 because any value below 0.75 truncates to 0.
		this.field_70544_f = scale + (int)(Math.random() * (scale * 0.75d));
		this.hitType = hitType;
	}

	static {
    	id = 0;
    	String path = "dbapollo:textures/particles/impactFrame/";
    	texturesOP0.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
    	texturesOP0.put(id++, new ResourceLocation(path + "impact_melee_1.png"));
    	texturesOP0.put(id++, new ResourceLocation(path + "impact_melee_2.png"));
    	texturesOP0.put(id++, new ResourceLocation(path + "impact_melee_3.png"));
    	
    	id = 0;
    	texturesOP1.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
    	texturesOP1.put(id++, new ResourceLocation(path + "impact_ki_1.png"));
    	texturesOP1.put(id++, new ResourceLocation(path + "impact_ki_2.png"));
    	texturesOP1.put(id++, new ResourceLocation(path + "impact_ki_3.png"));
    	
    	id = 0;
    	texturesOP2.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
    	texturesOP2.put(id++, new ResourceLocation(path + "impact_block_1.png"));
    	texturesOP2.put(id++, new ResourceLocation(path + "impact_block_2.png"));
    	texturesOP2.put(id++, new ResourceLocation(path + "impact_block_3.png"));
    	texturesOP2.put(id++, new ResourceLocation(path + "impact_block_4.png"));

    	id = 0;
    	texturesOP3.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
    	// Mixed set reuses melee and ki frames in a fixed order; index 2 is the one the render
    	// tints yellow.
    	texturesOP3.put(id++, new ResourceLocation(path + "impact_melee_2_2.png"));
    	texturesOP3.put(id++, new ResourceLocation(path + "impact_melee_1.png"));
    	texturesOP3.put(id++, new ResourceLocation(path + "impact_ki_3.png"));
    	texturesOP3.put(id++, new ResourceLocation(path + "impact_melee_2.png"));
    	
    	id = 0;
    	texturesOP4.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
    	texturesOP4.put(id++, new ResourceLocation(path + "impact_stun_1.png"));
    	
    	id = 0;
    	texturesSO.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
    	// Template only: the render turns "sound_" into "sound_1" to "sound_4".
    	texturesSO.put(id++, new ResourceLocation(path + "impact_sound_.png"));
    }
	
    public void func_70539_a(Tessellator tess, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {

        try {
	        // Quads already queued by other particles are drawn first with the caller's state.
	        tess.func_78381_a();
	        tess.func_78382_b();
	        OpenGlRenderHelper glRenderHelper = new OpenGlRenderHelper();
	        glRenderHelper.startAntiAlias();
	        GL11.glNormal3f(0.0F, 1.0F, 0.0F);
	        GL11.glPushMatrix();
	        // Switch to the lightmap unit to disable texturing there, then back to the default
	        // unit so later binds target the main texture.
	        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
	        GL11.glDisable(GL11.GL_TEXTURE_2D);
	        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	        GL11.glDisable(GL11.GL_LIGHTING);
	        GL11.glDisable(GL11.GL_CULL_FACE);
	        GL11.glDisable(GL11.GL_LIGHTING);
	        GL11.glEnable(GL11.GL_BLEND);
	        
	        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	        // Interpolate between ticks by partialTicks and subtract the camera offset, giving
	        // camera-relative coordinates.
	        float px = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks - field_70556_an);
	        float py = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks - field_70554_ao);
	        float pz = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks - field_70555_ap);
	        float size = 0.025f * this.field_70544_f;
	        
	        // Picked once per frame in 0.5 to 1 and multiplied into alpha, so the effect flickers
	        // from frame to frame; both melee passes share it.
	        float randomIntensity = 0.5f + (float) (Math.random() * 0.5d);
	        // melee frames from index 2 on get a second, tinted layer
	        for(int it = 0; it < (operation == 0 && textureIndex >= 2 ? 2 : 1); it++) {
	        	// Each pass binds a texture and sets the particle color, which persists, so a
	        	// branch that sets no color keeps the previous one.
	        	if(operation == 0) {
	        		if(it == 0) {
		        		RenderUtils.bindTexture(texturesOP0.get(textureIndex));
		        		this.setColor(0xFF4A00);
	        		} else {
	        			// Second melee layer uses the same file with a _2 suffix, e.g.
	        			// impact_melee_2_2.png; if hitType matches neither case, the orange from
	        			// the first pass remains.
	        			RenderUtils.bindTexture(texturesOP0.get(textureIndex).toString().replace(".png", "_2.png"));
	        			if(this.hitType.contains("L")) this.setColor(0xFFD800);
	        			if(this.hitType.equals("H")) this.setColor(0xFF0000);
	        		}
	        	} else if(operation == 1) {
		        	RenderUtils.bindTexture(texturesOP1.get(textureIndex));
		        	// Ki colors come from the local player's current ki move, not from ent.
		        	Body body = Body.getBody(Main.mc.field_71439_g);
		        	this.setColor(random == 0 ? body.combatKiUtils.kiMove.color : (random == 1 ? body.combatKiUtils.kiMove.color2 : body.combatKiUtils.kiMove.color3));
	        	} else if(operation == 2) {
	        		RenderUtils.bindTexture(texturesOP2.get(textureIndex));
		        	this.setColor(0xFFFFFF);
	        	} else if(operation == 3) {
	        		// Operations 2 and 3 share the block frames and differ only in tint, white
	        		// versus cyan.
	        		RenderUtils.bindTexture(texturesOP2.get(textureIndex));
		        	this.setColor(0x00FFFF);
	        	} else if(operation == 4) {
	        		RenderUtils.bindTexture(texturesOP3.get(textureIndex));
		        	this.setColor(textureIndex == 2 ? 0xFFD800 : 0x00FFFF);
	        	} else if(operation == 9) {
	        		RenderUtils.bindTexture(texturesOP4.get(textureIndex));
		        	this.setColor(0xFF0000);
	        	} else if(hitSoundEffect) {
	        		// Operation 14 maps to file number 4, 13 to 3, 12 to 2, and 10 and 11 to 1.
	        		// The replace leaves index 0 unchanged because its path has no "sound_".
	        		int texture = operation == 14 ? 4 : (operation == 13 ? 3 : (operation == 12 ? 2 : 1));
	        		RenderUtils.bindTexture(texturesSO.get(textureIndex).toString().replace("sound_", "sound_" + texture));
	        		// 14 uses the first GuiColor color code, 13 red, 12 dark red, 11 cyan and 10
	        		// gold.
	        		this.setColor(operation == 14 ? GuiColor.colorCodes.get(0) : (operation == 13 ? 0xFF0000 : (operation == 12 ? 0xAF0000 : (operation == 11 ? 0x00FFFF : 0xFFD100))));
	        	}
	        	// An operation matching no branch still draws a quad with whatever texture and
	        	// color are current, but the tick method kills it on its first tick.
	        	tess.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, ParticleCliTicH.getParticleOpacity(ent, visibility, false) * randomIntensity);
	        	tess.func_78374_a(px - rotX * size - rotYZ * size, py - rotZ * size, pz - rotXY * size - rotXZ * size, 1.0D, 1.0D);
	        	tess.func_78374_a(px - rotX * size + rotYZ * size, py + rotZ * size, pz - rotXY * size + rotXZ * size, 1.0D, 0.0D);
	        	tess.func_78374_a(px + rotX * size + rotYZ * size, py + rotZ * size, pz + rotXY * size + rotXZ * size, 0.0D, 0.0D);
	        	tess.func_78374_a(px + rotX * size - rotYZ * size, py - rotZ * size, pz + rotXY * size - rotXZ * size, 0.0D, 1.0D);
	        	// Each pass is drawn and collection is restarted at once, so the next pass can
	        	// bind its own texture and the caller gets a drawing tessellator afterwards.
	        	tess.func_78381_a();
        		tess.func_78382_b();
	        }
	        GL11.glDisable(GL11.GL_BLEND);
	        GL11.glEnable(GL11.GL_LIGHTING);
	        GL11.glColor4f(1.0F, 1.0F, 1.0F, 255.0F);
	        GL11.glPopMatrix();
	        GL11.glEnable(GL11.GL_LIGHTING);
	        GL11.glEnable(GL11.GL_TEXTURE_2D);
	        GL11.glEnable(GL11.GL_CULL_FACE);
	        glRenderHelper.stopAntiAlias();
        	RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
         } catch (RenderHelpException e) {
             e.printStackTrace(System.out);
         }
    }
    
    public void func_70071_h_() {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        // Position is the entity's current position plus the spawn offset plus current motion,
        // with the accumulated vertical drift also added to y.
        this.func_70107_b(ent.field_70165_t + addedX + this.field_70159_w, ent.field_70163_u + addedY + this.field_70181_x + scaleY, ent.field_70161_v + addedZ + this.field_70179_y);
        scaleY += this.field_70181_x;
        this.field_70159_w *= 0.99d;
        // Sound effects multiply vertical motion by 1.5 per tick instead of decaying it; e.g.
        // 0.01025 becomes about 0.0154 and then 0.0231.
        this.field_70181_x *= (hitSoundEffect ? 1.5d : 0.99d);
        this.field_70179_y *= 0.99d;

        ticked++;
        if(nextIndex) textureIndex++;
        // End index is the size of the set the render used; any other operation gets 0, so
        // textureIndex 0 matches on the first tick and the particle dies at once.
        int f = (operation == 0 ? texturesOP0.size() : (operation == 1 ? texturesOP1.size(): (operation == 2 || operation == 3 ? texturesOP2.size() : (operation == 4 ? texturesOP3.size() : (operation == 9 ? texturesOP4.size() : (hitSoundEffect ? texturesSO.size() : 0))))));
        if(textureIndex == f) this.func_70106_y();
        // No 1 % howlong term is needed because howlong is at least 2 here; e.g. block with
        // howlong 2 advances on ticks 2, 4, 6, 8 and 10, reaching 5 and dying on tick 10.
        nextIndex = ticked % howlong == 1;
        
        // Age cap of 1500 ticks, checked with a post-decrement, so it ends on the tick where the
        // counter is already 0.
        if(this.field_70547_e-- <= 0) {
	       	this.func_70106_y();
        }
    }
    
    /**
     * Splits a 0xRRGGBB int into 0 to 1 floats and ignores any higher byte; e.g. 0xFF4A00 gives
     * 1.0, about 0.29 and 0.
     */
    void setColor(int color) {
        float r = (float)(color >> 16 & 255) / 255.0F;
        float g = (float)(color >> 8 & 255) / 255.0F;
        float b = (float)(color & 255) / 255.0F;
        this.func_70538_b(r, g, b);
    }
}
