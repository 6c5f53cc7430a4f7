/*
 * Draws one animated lightning frame as a blended quad that follows an entity. The constructor
 * fills four frame tables, one per operation 0 to 3, picks an RGB tint and records the spawn point
 * as an offset from ent. Each tick places the particle at ent's current position plus that offset
 * and the decaying motion, adds accumulated vertical drift and a random jitter that shrinks over
 * time, and advances textureIndex one frame every howlong ticks. Rendering binds the frame for
 * operation and textureIndex and grows the quad with the frame number. func_70106_y is called when
 * the frames run out, after 20 ticks, or when field_70547_e runs down.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class ParticleLightning extends EntityParticleFX {

	public ParticleLightning(World world, double x, double y, double z, double motx, double moty, double motz,
			float size, int op, int where, int flight, Entity ent, int rightColor, int starLv, int blastLv) {
		super(world, x, (y - 0.54D), z, motx, moty, motz);
		String path = "dbapollo:textures/particles/lightning/";
		// Each table gets seven entries keyed by its own counter: a transparent frame first, then
		// frames _0, _1 and _2 each twice, so each image shows for two steps. After these puts id0
		// is one more than the last key added to textures0, which func_70071_h_ treats as the end
		// of the animation.
		textures0.put(id0++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
		textures0.put(id0++, new ResourceLocation(path + "Lightning0_0.png"));
		textures0.put(id0++, new ResourceLocation(path + "Lightning0_0.png"));
		textures0.put(id0++, new ResourceLocation(path + "Lightning0_1.png"));
		textures0.put(id0++, new ResourceLocation(path + "Lightning0_1.png"));
		textures0.put(id0++, new ResourceLocation(path + "Lightning0_2.png"));
		textures0.put(id0++, new ResourceLocation(path + "Lightning0_2.png"));
		textures1.put(id1++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
		textures1.put(id1++, new ResourceLocation(path + "Lightning1_0.png"));
		textures1.put(id1++, new ResourceLocation(path + "Lightning1_0.png"));
		textures1.put(id1++, new ResourceLocation(path + "Lightning1_1.png"));
		textures1.put(id1++, new ResourceLocation(path + "Lightning1_1.png"));
		textures1.put(id1++, new ResourceLocation(path + "Lightning1_2.png"));
		textures1.put(id1++, new ResourceLocation(path + "Lightning1_2.png"));
		textures2.put(id2++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
		textures2.put(id2++, new ResourceLocation(path + "Lightning2_0.png"));
		textures2.put(id2++, new ResourceLocation(path + "Lightning2_0.png"));
		textures2.put(id2++, new ResourceLocation(path + "Lightning2_1.png"));
		textures2.put(id2++, new ResourceLocation(path + "Lightning2_1.png"));
		textures2.put(id2++, new ResourceLocation(path + "Lightning2_2.png"));
		textures2.put(id2++, new ResourceLocation(path + "Lightning2_2.png"));
		textures3.put(id3++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
		textures3.put(id3++, new ResourceLocation(path + "Lightning3_0.png"));
		textures3.put(id3++, new ResourceLocation(path + "Lightning3_0.png"));
		textures3.put(id3++, new ResourceLocation(path + "Lightning3_1.png"));
		textures3.put(id3++, new ResourceLocation(path + "Lightning3_1.png"));
		textures3.put(id3++, new ResourceLocation(path + "Lightning3_2.png"));
		textures3.put(id3++, new ResourceLocation(path + "Lightning3_2.png"));
		// rightColor above 77 is used as the color itself; lower values go to
		// CharacterUtils.getLightningColor together with ent and the star and blast levels.
		int col = rightColor > 77 ? rightColor : CharacterUtils.getLightningColor(ent, rightColor, starLv, blastLv);
		float[] rgb = GLUtils.rgbFromColor(col);
		this.func_70538_b(rgb[0], rgb[1], rgb[2]);
		this.func_70105_a(size, size);
		// The offsets use the y passed in, not the y - 0.54 given to the superclass; every tick
		// repositions the particle from ent plus these offsets.
		this.addedX = x - ent.field_70165_t;
		this.addedY = y - ent.field_70163_u;
		this.addedZ = z - ent.field_70161_v;
		// Motion is boosted slightly here and then decays by 0.99 per tick. Horizontally it only
		// shifts the particle by its current value, while vertically it also builds up in scaleY.
		this.field_70159_w *= 1.025D;
		this.field_70181_x *= 1.015D;
		this.field_70179_y *= 1.025D;
		// With 1000 here, the 20-tick limit in func_70071_h_ is reached long before this count
		// runs out.
		this.field_70547_e = 1000;
		this.field_70145_X = true;
		this.operation = op;
		this.ent = ent;
		this.flight = flight;
		visibility = 1.0F;
		rotation = (float) (Math.random() * 180.0F);
		// howlong 2 makes textureIndex advance once every two ticks.
		howlong = 2;
	}

	public void func_70539_a(Tessellator tes, float partialTicks, float rotx, float roty, float rotz, float rotxz,
			float rotyz) {
		try {
			// Quads already queued by other particles are drawn first with the caller's state.
			tes.func_78381_a();
			tes.func_78382_b();
			OpenGlRenderHelper glRenderHelper = new OpenGlRenderHelper();
			glRenderHelper.startAntiAlias();
			GL11.glColor4f(1F, 1F, 1F, 1F);
			GL11.glNormal3f(0.0F, 1.0F, 0.0F);
			GL11.glPushMatrix();
			OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
			GL11.glDisable(GL11.GL_TEXTURE_2D); // Disable texturing
			OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_CULL_FACE); // Disable culling so both sides render
			GL11.glDisable(GL11.GL_LIGHTING); // Disable lighting
			GL11.glEnable(GL11.GL_BLEND); // Enable blending
			// Operations 0 to 3 choose a frame table; for any other value no frame is bound here
			// and the previously bound texture stays.
			if (this.operation == 0) {
				RenderUtils.bindTexture(textures0.get(textureIndex));
			} else if (this.operation == 1) {
				RenderUtils.bindTexture(textures1.get(textureIndex));
			} else if (this.operation == 2) {
				RenderUtils.bindTexture(textures2.get(textureIndex));
			} else if (this.operation == 3) {
				RenderUtils.bindTexture(textures3.get(textureIndex));
			}
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA); // Blending!

			float renderX = (float) (this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks - field_70556_an);
			float renderY = (float) (this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks - field_70554_ao);
			float renderZ = (float) (this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks - field_70555_ap);

			float size = 0.35F;
			// Quad grows as the animation advances through its frames
			float base = size * field_70544_f * (textureIndex / 9.0F);
			// Opacity comes from ParticleCliTicH.getParticleOpacity for ent and visibility; the
			// tint is the RGB set in the constructor.
			tes.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j,
							ParticleCliTicH.getParticleOpacity(this.ent, this.visibility, false));
			tes.func_78374_a(renderX - rotx * base - rotxz * base, renderY - roty * base, renderZ - rotz * base - rotyz * base, 1.0D, 1.0D);
			tes.func_78374_a(renderX - rotx * base + rotxz * base, renderY + roty * base, renderZ - rotz * base + rotyz * base, 1.0D, 0.0D);
			tes.func_78374_a(renderX + rotx * base + rotxz * base, renderY + roty * base, renderZ + rotz * base + rotyz * base, 0.0D, 0.0D);
			tes.func_78374_a(renderX + rotx * base - rotxz * base, renderY - roty * base, renderZ + rotz * base - rotyz * base, 0.0D, 1.0D);
			tes.func_78381_a();
			GL11.glDisable(GL11.GL_BLEND); // Blending needs to be disabled after
									// Render!
			GL11.glEnable(GL11.GL_LIGHTING); // Re-enable lighting
			GL11.glColor4f(1F, 1F, 1F, 1F);
			GL11.glPopMatrix();
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glEnable(GL11.GL_CULL_FACE);
			glRenderHelper.stopAntiAlias();
			RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
			// Restarting the tessellator after the state is restored leaves it open for the
			// caller's remaining particles, matching the flush at the start.
			tes.func_78382_b();
		} catch (RenderHelpException e) {
			e.printStackTrace(System.out);
		}
	}

	@Override
	public void func_70071_h_() {
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		// The particle is placed at ent's current position plus the spawn offset and the current
		// motion, with the summed vertical drift added on y, so it moves with ent.
		this.func_70107_b(ent.field_70165_t + addedX + field_70159_w, ent.field_70163_u + addedY + field_70181_x
				+ scaleY, ent.field_70161_v + addedZ + field_70179_y);
		// scaleY sums the decaying vertical motion: starting from 0.1 it reads 0.1, 0.199 and
		// 0.29701 after three ticks.
		scaleY += field_70181_x;
		this.field_70159_w *= 0.99D;
		this.field_70181_x *= 0.99D;
		this.field_70179_y *= 0.99D;

		tickedAmount++;
		// A flag set on the previous tick moves the frame now, before the end check, so the index
		// is compared right after it changes.
		if (nextIndex) {
			textureIndex++;
		}
		if (textureIndex == id0) {
			this.func_70106_y();
		}
		// With howlong 2 the flag is set on odd counts, so textureIndex rises on each even tick.
		nextIndex = (tickedAmount % howlong) == 1;

		// Random jitter that shrinks as the particle ages
		float addX = (float) (Math.random() > 0.5D ? -0.1D / (1.1D * tickedAmount) : 0.1D / (1.1D * tickedAmount));
		float addY = (float) (Math.random() > 0.5D ? -0.1D / (1.1D * tickedAmount) : 0.1D / (1.1D * tickedAmount));
		float addZ = (float) (Math.random() > 0.5D ? -0.1D / (1.1D * tickedAmount) : 0.1D / (1.1D * tickedAmount));
		// Each jitter value is ±0.1 / (1.1 × tickedAmount) with a random sign: about 0.091 on the
		// first tick and 0.0091 on the tenth.
		this.func_70091_d(addX, addY, addZ);

		// The decrement happens after the comparison, so the old value is tested; tickedAmount
		// reaching 20 also calls func_70106_y.
		if (this.field_70547_e-- <= 0 || tickedAmount >= 20F) {
			this.func_70106_y();
		}
	}
}
