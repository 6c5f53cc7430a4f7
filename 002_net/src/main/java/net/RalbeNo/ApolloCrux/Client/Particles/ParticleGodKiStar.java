/*
 * Client particle that plays a short textured flipbook as a camera-facing quad. The quad is pinned
 * at a fixed offset from an anchor, which is either a fixed point (type 10 and above) or the
 * entity it follows. Each instance picks one of two six-entry texture sets at random and a frame
 * length of one to three ticks. The tick method moves the particle, advances the frame and kills
 * it after the last frame or when its age counter runs out. Rendering flushes the shared
 * tessellator, draws this quad under its own GL state, then restarts quad drawing for the caller.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import java.util.HashMap;
import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.particle.EntityAuraFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class ParticleGodKiStar extends EntityAuraFX {

	/**
	 * Two frame sets keyed 0 to 5, where key 0 is the fade-in texture shown before the first real
	 * frame; the instance field operation chooses which set is used.
	 */
	private static final HashMap<Integer, ResourceLocation> texturesOP0 = new HashMap<Integer, ResourceLocation>();
    private static final HashMap<Integer, ResourceLocation> texturesOP1 = new HashMap<Integer, ResourceLocation>();
	/**
	 * Shared counter used while filling the maps; after static init it holds 6, the size of each
	 * map, and the tick method compares textureIndex against it to detect the end of the
	 * animation.
	 */
	private static int id = 0;
	
	/**
	 * Anchor position: for types below 10 it is the entity's position, refreshed each tick; for
	 * type 10 or more it is the fixed point given to the constructor.
	 */
	private double realX;
	private double realY;
	private double realZ;
	/**
	 * Spawn offset from the anchor, fixed at construction so the particle keeps its place relative
	 * to a moving entity.
	 */
	private double addedX;
	private double addedY;
	private double addedZ;
	/**
	 * Running sum of every tick's vertical motion, so vertical drift builds up while horizontal
	 * motion only adds its current, decaying value.
	 */
	private double scaleY = 0;
	private int textureIndex = 0;
	/**
	 * Set at the end of one tick and consumed at the start of the next, so a frame change lands
	 * one tick after its condition was met.
	 */
	private boolean nextIndex = false;
	public float visibility;
    protected Entity ent;

	private long ticked = 0;
	private final int operation;
	private final int howlong;
	private int flight = 0;
	private int type;
	boolean crown = false;
	
	/**
	 * ent must be non-null, since it is read for the color and the anchor and, for types below 10,
	 * on every tick. Only x, y, z (lowered by 0.54) and the motion go to the superclass, while
	 * posX to posZ serve only as the fixed anchor for type 10 or more.
	 */
	public ParticleGodKiStar(World world, double posX, double posY, double posZ, double x, double y, double z, double motx, double moty, double motz, float size, int type, int age, int flight, Entity ent) {
		super(world, x, y - 0.54d, z, motx, moty, motz);
		int starColor = CharacterUtils.getStarColor(ent, type);
		float[] rgb = GLUtils.rgbFromColor(starColor);
		this.func_70538_b(rgb[0], rgb[1], rgb[2]);
		this.func_70105_a(size, size);
		this.realX = type >= 10 ? posX : ent.field_70165_t;
		this.realY = type >= 10 ? posY : ent.field_70163_u;
		this.realZ = type >= 10 ? posZ : ent.field_70161_v;
		this.addedX = x - realX;
		this.addedY = y - realY;
		this.addedZ = z - realZ;
		// Initial motion is raised by 2.5 percent here and then decays by 1 percent per tick in
		// the tick method.
		this.field_70159_w *= 1.025d;
		this.field_70181_x *= 1.025d;
		this.field_70179_y *= 1.025d;
		// Age cap of 1000 ticks; the frame animation normally ends far sooner.
		this.field_70547_e = 1000;
		this.field_70145_X = true;
		this.ent = ent;
		this.flight = flight;
		this.type = type;
		this.visibility = 1;
		// operation picks the texture set, and howlong is the ticks per frame: 1 plus a value in
		// [0,3), truncated, so 1, 2 or 3.
		this.operation = new Random().nextBoolean() ? 1 : 0;
		this.howlong = (int) (1 + new Random().nextDouble() * 3);
	}

	static {
    	id = 0;
    	String path = "dbapollo:textures/particles/godKiStar/";
    	path = "dbapollo:textures/particles/deathEffects/";
    	texturesOP0.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
    	texturesOP0.put(id++, new ResourceLocation(path + "deathParticles0_0.png"));
    	texturesOP0.put(id++, new ResourceLocation(path + "deathParticles0_1.png"));
    	texturesOP0.put(id++, new ResourceLocation(path + "deathParticles0_2.png"));
    	texturesOP0.put(id++, new ResourceLocation(path + "deathParticles0_3.png"));
    	texturesOP0.put(id++, new ResourceLocation(path + "deathParticles0_4.png"));
    	
    	id = 0;
    	texturesOP1.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
    	texturesOP1.put(id++, new ResourceLocation(path + "deathParticles1_0.png"));
    	texturesOP1.put(id++, new ResourceLocation(path + "deathParticles1_1.png"));
    	texturesOP1.put(id++, new ResourceLocation(path + "deathParticles1_2.png"));
    	texturesOP1.put(id++, new ResourceLocation(path + "deathParticles1_3.png"));
    	texturesOP1.put(id++, new ResourceLocation(path + "deathParticles1_4.png"));
    }
	
    public void func_70539_a(Tessellator tess, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        try {
	        // Quads already queued by other particles are drawn first with the caller's state.
	        tess.func_78381_a();
	        tess.func_78382_b();
	        OpenGlRenderHelper glRenderHelper = new OpenGlRenderHelper();
	        glRenderHelper.startAntiAlias();
	        
	        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	        GL11.glNormal3f(0.0F, 1.0F, 0.0F);
	        GL11.glPushMatrix();
	        // Switch to the lightmap unit to disable texturing there, then back to the default
	        // unit so the bind below targets the main texture.
	        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
	        GL11.glDisable(GL11.GL_TEXTURE_2D);
	        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	        GL11.glDisable(GL11.GL_LIGHTING);
	        GL11.glDisable(GL11.GL_CULL_FACE);
	        GL11.glDisable(GL11.GL_LIGHTING);
	        GL11.glEnable(GL11.GL_BLEND);
	        
    		// When flight is positive, the quad is shifted by a unit vector from the entity's yaw
    		// plus a vertical offset read from the shared test variables; e.g. yaw 90 gives x = -1
    		// and z = 0.
    		if(this.flight > 0) {
	    		double posX = Math.sin((-(this.ent.field_70177_z)) * (Math.PI / 180D));
				double posY = Math.cos(((this.ent.field_70177_z)) * (Math.PI / 180D));
    			GL11.glTranslated(posX, SUBEvents.testVariables.get(1).floatValue(), posY);
    		}

    		// textureIndex stays in 0 to 5, since the tick method kills the particle once it
    		// reaches 6.
    		if(operation == 0) RenderUtils.bindTexture(texturesOP0.get(textureIndex));
    		else RenderUtils.bindTexture(texturesOP1.get(textureIndex));

	        // With this flag set, visibility is read from shared test value 0 each frame and the
	        // color is forced to white, replacing the star color from the constructor.
	        boolean deathEffects = true;
	        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	        // Interpolate between the last and current tick by partialTicks and subtract the
	        // interpolated camera offset, giving camera-relative coordinates.
	        float px = (float)(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks - field_70556_an);
	        float py = (float)(this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks - field_70554_ao);
	        float pz = (float)(this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks - field_70555_ap);
	        // Half-width of the quad; the rot arguments are camera axes, so the four corners built
	        // along them make the quad face the viewer.
	        float size = 0.025f * this.field_70544_f;
	        if(deathEffects) {
	        	visibility = SUBEvents.getTVf(0);
	        	float[] rgb = GLUtils.rgbFromColor(0xFFFFFF);
	        	this.func_70538_b(rgb[0], rgb[1], rgb[2]);
	        	tess.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, ParticleCliTicH.getParticleOpacity(ent, visibility, this.type >= 10));
	        } else tess.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, ParticleCliTicH.getParticleOpacity(ent, visibility, this.type >= 10));
	        tess.func_78374_a(px - rotX * size - rotYZ * size, py - rotZ * size, pz - rotXY * size - rotXZ * size, 1.0D, 1.0D);
	        tess.func_78374_a(px - rotX * size + rotYZ * size, py + rotZ * size, pz - rotXY * size + rotXZ * size, 1.0D, 0.0D);
	        tess.func_78374_a(px + rotX * size + rotYZ * size, py + rotZ * size, pz + rotXY * size + rotXZ * size, 0.0D, 0.0D);
	        tess.func_78374_a(px + rotX * size - rotYZ * size, py - rotZ * size, pz + rotXY * size - rotXZ * size, 0.0D, 1.0D);
	        // Draw this quad now, while this particle's GL state is still in place.
	        tess.func_78381_a();
	        GL11.glDisable(GL11.GL_BLEND);
	        GL11.glEnable(GL11.GL_LIGHTING);
	        GL11.glColor4f(1.0F, 1.0F, 1.0F, 255.0F);
	        GL11.glPopMatrix();
	        GL11.glEnable(GL11.GL_LIGHTING);
	        GL11.glEnable(GL11.GL_TEXTURE_2D);
	        GL11.glEnable(GL11.GL_CULL_FACE);
	        
			glRenderHelper.stopAntiAlias();
        	// Rebind the fade-in texture and restart quad collection, so the tessellator is
        	// drawing again as the caller expects for the next particle.
        	RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
	        tess.func_78382_b();
			
         } catch (RenderHelpException e) {
             // Helper failures are printed to stdout and not rethrown.
             e.printStackTrace(System.out);
         }
    }
    
    public void func_70071_h_() {
        // Save the last position so the render can interpolate between ticks.
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        
        this.realX = this.type >= 10 ? this.realX : this.ent.field_70165_t;
        this.realY = this.type >= 10 ? this.realY : this.ent.field_70163_u;
        this.realZ = this.type >= 10 ? this.realZ : this.ent.field_70161_v;
        
        // New position is anchor plus spawn offset plus current motion, with the accumulated
        // vertical drift also added to y.
        this.func_70107_b(this.realX + addedX + this.field_70159_w, this.realY + addedY + this.field_70181_x + scaleY, this.realZ + addedZ + this.field_70179_y);
        scaleY += this.field_70181_x;
        this.field_70159_w *= 0.99f;
        this.field_70181_x *= 0.99f;
        this.field_70179_y *= 0.99f;
        ticked++;
        // With howlong 1 the index rises every tick from the second, reaching 6 and dying on tick
        // 7; with howlong 3 it rises on ticks 2, 5, 8, 11, 14 and 17.
        if(nextIndex) textureIndex++;
        if(textureIndex == id) this.func_70106_y();
        // The 1 % howlong term makes howlong 1 work, since both sides are then 0 and the test is
        // true every tick; for 2 or 3 it is true when ticked leaves remainder 1.
        nextIndex = ticked % howlong == 1 % howlong;
        
        // Post-decrement, so the particle ends on the tick where the counter is already 0.
        if(this.field_70547_e-- <= 0) {
	       	this.func_70106_y();
        }
    }
}
