/*
 * Plays a 14-frame shimmer animation on a white, blended quad that follows an entity. A static
 * table maps frame numbers to textures and counts them in id. Each particle records its spawn
 * point as an offset from ent. The tick method repositions it from ent's current position,
 * accumulates vertical drift and moves textureIndex one frame every howlong ticks until it equals
 * id. Rendering binds the current frame, shifts the quad by a direction taken from ent's
 * field_70177_z when flight is positive, and restores GL state afterwards.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import java.util.HashMap;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.particle.EntityAuraFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class ParticleShimmer extends EntityAuraFX {
	/**
	 * Filled once in the static block with keys 0 to 13, which leaves id at 14, the number of
	 * frames.
	 */
	private static final HashMap<Integer, ResourceLocation>	texturesOP0	= new HashMap<Integer, ResourceLocation>();
	private static int										id			= 0;

	/**
	 * Spawn point relative to ent, added to ent's position on every tick.
	 */
	private double				addedX			= 0;
	private double				addedY			= 0;
	private double				addedZ			= 0;
	/**
	 * Sum of the decaying vertical motion, added to the y position each tick.
	 */
	private double				scaleY			= 0;
	/**
	 * Key into texturesOP0; reaching id calls func_70106_y.
	 */
	private int					textureIndex	= 0;
	/**
	 * Set when ticked leaves remainder 1 after division by howlong, so the frame changes on the
	 * following tick.
	 */
	private boolean				nextIndex		= false;
	public float				visibility;
	protected Entity			ent;
	private long				ticked			= 0L;
	private int					operation;
	/**
	 * Ticks each frame stays; set to 4 in the constructor.
	 */
	private final int			howlong;
	private int					flight			= 0;
	static {
		String path = "dbapollo:textures/particles/shimmer/";
		// Frame 0 is transparent, frame 1 and the last frame are Shimmer0, and the frames between
		// alternate Shimmer1 and Shimmer2.
		texturesOP0.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Shimmer0.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Shimmer1.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Shimmer2.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Shimmer1.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Shimmer2.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Shimmer1.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Shimmer2.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Shimmer1.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Shimmer2.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Shimmer1.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Shimmer2.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Shimmer1.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Shimmer0.png"));
	}

	public ParticleShimmer(World world, double x, double y, double z, double motx, double moty, double motz,
			float size, int op, int where, int flight, Entity ent, int rightColor, int starLv, int blastLv) {
		super(world, x, (y - 0.54D), z, motx, moty, motz);
		// The tint is always white.
		func_70538_b(1.0F, 1.0F, 1.0F);
		func_70105_a(size, size);
		addedX = x - ent.field_70165_t;
		addedY = y - ent.field_70163_u;
		addedZ = z - ent.field_70161_v;
		field_70159_w *= 1.025D;
		field_70181_x *= 1.025D;
		field_70179_y *= 1.025D;
		field_70547_e = 1500;
		field_70145_X = false;
		this.ent = ent;
		this.flight = flight;
		visibility = 1.0F;
		// operation is always 0 here, the only value the render method binds a frame for.
		operation = 0;
		howlong = 4;
		// field_70544_f 3 gives a quad half-extent of 0.025 × 3 = 0.075 in the render method.
		field_70544_f = 3F;
	}

	@Override
	public void func_70539_a(Tessellator tes, float partialTicks, float rotx, float roty, float rotz, float rotxz, float rotyz) {
		try {
			// Quads already queued by other particles are drawn first with the caller's state.
			tes.func_78381_a();
			tes.func_78382_b();
			OpenGlRenderHelper glRenderHelper = new OpenGlRenderHelper();
			glRenderHelper.startAntiAlias();
			GL11.glNormal3f(0.0F, 1.0F, 0.0F);
			GL11.glPushMatrix();
			OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
			GL11.glDisable(GL11.GL_TEXTURE_2D); // Disable texturing
			OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_CULL_FACE); // Disable culling so both sides render
			GL11.glDisable(GL11.GL_LIGHTING); // Disable lighting
			GL11.glEnable(GL11.GL_BLEND);

			if (flight > 0) {
				// sin(-a) and cos(a) of the angle in radians give a horizontal offset of length 1:
				// with field_70177_z at 90 it is -1 on x and 0 on z, at 0 it is 0 on x and 1 on z.
				// The y shift is read from SUBEvents.testVariables entry 1.
				double forward = Math.sin(-ent.field_70177_z * Math.PI / 180);
				double strafe = Math.cos(ent.field_70177_z * Math.PI / 180);
				// The translation sits inside the pushed matrix, so glPopMatrix removes it.
				GL11.glTranslated(forward, SUBEvents.testVariables.get(1).floatValue(), strafe);
			}

			if (operation == 0) {
				RenderUtils.bindTexture(texturesOP0.get(textureIndex));
			}
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA); // Blending!

			float renderX = (float) (field_70169_q + (field_70165_t - field_70169_q) * partialTicks - field_70556_an);
			float renderY = (float) (field_70167_r + (field_70163_u - field_70167_r) * partialTicks - field_70554_ao);
			float renderZ = (float) (field_70166_s + (field_70161_v - field_70166_s) * partialTicks - field_70555_ap);

			float base = 0.025F * field_70544_f;
			// Opacity comes from ParticleCliTicH.getParticleOpacity for ent and visibility.
			tes.func_78369_a(field_70552_h, field_70553_i, field_70551_j,
							ParticleCliTicH.getParticleOpacity(ent, visibility, false));

			tes.func_78374_a(renderX - rotx * base - rotxz * base, renderY - roty * base, renderZ - rotz * base - rotyz * base, 1.0D, 1.0D);
			tes.func_78374_a(renderX - rotx * base + rotxz * base, renderY + roty * base, renderZ - rotz * base + rotyz * base, 1.0D, 0.0D);
			tes.func_78374_a(renderX + rotx * base + rotxz * base, renderY + roty * base, renderZ + rotz * base + rotyz * base, 0.0D, 0.0D);
			tes.func_78374_a(renderX + rotx * base - rotxz * base, renderY - roty * base, renderZ + rotz * base - rotyz * base, 0.0D, 1.0D);

			tes.func_78381_a();
			GL11.glDisable(GL11.GL_BLEND); // Blending needs to be disabled after
									// Render!
			GL11.glEnable(GL11.GL_LIGHTING); // Re-enable lighting
			GL11.glColor4f(1F, 1F, 1F, 255F);
			GL11.glPopMatrix();
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glEnable(GL11.GL_CULL_FACE);
			glRenderHelper.stopAntiAlias();
			RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
			// Restarting leaves the tessellator open for the caller's remaining particles.
			tes.func_78382_b();
		} catch (RenderHelpException e) {
			e.printStackTrace(System.out);
		}
	}

	@Override
	public void func_70071_h_() {
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		// Each tick places the particle at ent's position plus the spawn offset and current
		// motion, with scaleY added on y, so it travels with ent.
		func_70107_b(ent.field_70165_t + addedX + field_70159_w, ent.field_70163_u + addedY + field_70181_x + scaleY, ent.field_70161_v
				+ addedZ + field_70179_y);
		scaleY += field_70181_x;
		field_70159_w *= 0.99D;
		field_70181_x *= 0.99D;
		field_70179_y *= 0.99D;

		ticked++;
		if (nextIndex) {
			textureIndex++;
		}
		// Starting from 0, textureIndex rises at ticks 2, 6, 10 and so on; the fourteenth rise, at
		// tick 54, makes it equal id and calls func_70106_y.
		if (textureIndex == id) {
			this.func_70106_y();
		}
		// Computed after the increment, so a flag set on this tick moves the frame on the next
		// one.
		nextIndex = (ticked % howlong) == 1;
		// The old value is tested before the decrement; at 1500 this limit comes long after the
		// frame table ends at tick 54.
		if (field_70547_e-- <= 0) {
			this.func_70106_y();
		}
	}
}
