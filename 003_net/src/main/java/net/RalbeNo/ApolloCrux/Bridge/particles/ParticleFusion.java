/*
 * Animated billboard particle that follows an entity, steps through a fixed table of frame
 * textures and removes itself after the last frame. The constructor records the particle's offset
 * from the entity and boosts its motion once. Each update re-anchors the particle at the entity's
 * current position plus that offset plus decaying motion, and advances the frame index every
 * howlong ticks. Rendering flushes the tessellator, sets up blend state, draws one textured quad
 * for the current frame, then restores state and reopens the tessellator for the caller. The frame
 * table and its counter id are static and shared by every instance.
 */
package net.RalbeNo.ApolloCrux.Bridge.particles;

import RalveNor.DragonBC.common.DBCClient;

import java.util.HashMap;
import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Util;
import net.RalbeNo.ApolloCrux.Bridge.render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.render.RenderHelpException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityAuraFX;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

import static org.lwjgl.opengl.GL11.*;

public class ParticleFusion extends EntityAuraFX {

	/**
	 * Frame textures keyed 0 to id-1. Entry 0 is the fade-in image, and most later images are
	 * listed twice so they stay on screen for two frame steps.
	 */
	private static HashMap<Integer, ResourceLocation> texturesOP0 = new HashMap();

	/**
	 * After the static block runs, id equals the table size, 22, and update treats reaching it as
	 * the end of the animation.
	 */
	private static int id = 0;

	static {
		String path = "dbapollo:textures/particles/Fusion/";

		texturesOP0.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));

		texturesOP0.put(id++, new ResourceLocation(path + "Fusion0.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion0.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion1.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion2.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion3.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion4.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion5.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion6.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion6.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion7.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion7.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion8.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion8.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion9.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion9.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion10.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion10.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion11.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion11.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion12.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "Fusion12.png"));
	}

	private double addedX = 0.0D;
	private double addedY = 0.0D;
	private double addedZ = 0.0D;

	private double scaleY = 0.0D;
	private int textureIndex = 0;
	private boolean nextIndex = false;

	public float visibility;

	protected Entity ent;

	private long ticked = 0L;

	// ticks between texture frame changes
	private int howlong;

	public ParticleFusion(World world, double x, double y, double z, double motx, double moty, double motz, float size,
			int type, int age, Entity ent) {
		// The base particle starts 0.54 lower, but the offsets below use the unshifted y, so from
		// the first update onward the particle sits at the unshifted height relative to the
		// entity.
		super(world, x, y - 0.54D, z, motx, moty, motz);

		func_70538_b(1.0F, 1.0F, 1.0F);

		func_70105_a(size, size);

		// With 3.0 here, the half-extent used in rendering is 0.025 * 3.0 = 0.075.
		field_70544_f = (3.0F);

		// The offsets are fixed here. Update adds them to the entity's current position, so the
		// particle moves with the entity.
		addedX = x - ent.field_70165_t;
		addedY = y - ent.field_70163_u;
		addedZ = z - ent.field_70161_v;

		
       this.field_70159_w *= 1.025D;
          this.field_70181_x *= 1.025D;

       this.field_70179_y *= 1.025D;
          // Update decrements this once per tick, but the frame sequence ends the particle much
          // earlier, on tick 23 or tick 44.
          this.field_70547_e = 1500;

       this.field_70145_X = false;
       this.ent = ent;
       this.visibility = 1.0F;
       // nextDouble() is in [0,1), so the cast yields 1 or 2.
       this.howlong = (int) ((new Random()).nextDouble() * 2 + 1);
	}

	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotZ, float rotYZ,
			float rotXY, float rotXZ) {

		try {
			// Quads already queued by other particles are drawn first with the caller's state.
			tessellator.func_78381_a();
			// Reopens a batch so this particle's quad is drawn on its own, under the state set
			// below.
			tessellator.func_78382_b();
			OpenGlRenderHelper.INSTANCE.startAntiAlias();

			// half transparency for the owner in first person
			GL11.glColor4f(1f, 1f, 1f, (Minecraft.func_71410_x().field_71474_y.field_74320_O == 0)
					&& (DBCClient.mc.field_71439_g.func_70005_c_().equals(this.ent.func_70005_c_()))
							? this.visibility / 2 : this.visibility);

			GL11.glNormal3f(0.0F, 1.0F, 0.0F);

			GL11.glPushMatrix();

			// Turns off texturing on the second texture unit, then switches back to the first, so
			// the bind below lands on the first unit.
			OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
			{
				GL11.glDisable(GL_TEXTURE_2D);
			}
			OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);

			GL11.glDisable(GL_LIGHTING);
			GL11.glDisable(GL_CULL_FACE);
			GL11.glDisable(GL_LIGHTING);
			GL11.glEnable(GL_BLEND);

			// Binds the frame that update selected.
			Util.bindTexture(texturesOP0.get(textureIndex));

			GL11.glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

			// Blends the previous and current position by partialTicks and subtracts the render
			// offset, which gives the camera-relative draw point.
			float renderX = (float) (field_70169_q + (field_70165_t - field_70169_q) * partialTicks - field_70556_an);
			float renderY = (float) (field_70167_r + (field_70163_u - field_70167_r) * partialTicks - field_70554_ao);
			float renderZ = (float) (field_70166_s + (field_70161_v - field_70166_s) * partialTicks - field_70555_ap);
			float size = 0.025F * field_70544_f;

			// Vertex alpha uses the same first-person halving as the GL color above.
			tessellator.func_78369_a(field_70552_h, field_70553_i, field_70551_j,
					(Minecraft.func_71410_x().field_71474_y.field_74320_O == 0)
							&& (DBCClient.mc.field_71439_g.func_70005_c_().equals(this.ent.func_70005_c_()))
									? this.visibility / 2 : this.visibility);

			// Four corners of a camera-facing quad spanning size in each direction, each paired
			// with one corner of the texture.
			tessellator.func_78374_a(renderX - rotX * size - rotXY * size, renderY - rotZ * size,
					renderZ - rotYZ * size - rotXZ * size, 1.0D, 1.0D);

			tessellator.func_78374_a(renderX - rotX * size + rotXY * size, renderY + rotZ * size,
					renderZ - rotYZ * size + rotXZ * size, 1.0D, 0.0D);

			tessellator.func_78374_a(renderX + rotX * size + rotXY * size, renderY + rotZ * size,
					renderZ + rotYZ * size + rotXZ * size, 0.0D, 0.0D);

			tessellator.func_78374_a(renderX + rotX * size - rotXY * size, renderY - rotZ * size,
					renderZ + rotYZ * size - rotXZ * size, 0.0D, 1.0D);

			tessellator.func_78381_a();

			GL11.glDisable(GL_BLEND);
			GL11.glEnable(GL_LIGHTING);

			GL11.glColor4f(1F, 1F, 1F, 255F);

			GL11.glPopMatrix();

			GL11.glEnable(GL_LIGHTING);
			GL11.glEnable(GL_TEXTURE_2D);

			GL11.glEnable(GL_CULL_FACE);

			OpenGlRenderHelper.INSTANCE.stopAntiAlias();

			// Leaves a neutral texture bound and a fresh batch open, so the caller's next draw
			// finds a started tessellator.
			Util.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
			tessellator.func_78382_b();
		} catch (RenderHelpException e) {
			e.printStackTrace();
		}

	}

	public void func_70071_h_() {

		// Saving the current position as the previous one before moving lets render interpolate
		// between the two.
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		// Example: a motionY of 0.1 becomes 0.1025 in the constructor. On tick 1, y is placed at
		// entity + addedY + 0.1025, scaleY becomes 0.1025 and motion becomes 0.101475. On tick 2,
		// y is placed at entity + addedY + 0.101475 + 0.1025. Only y accumulates, so x and z stay
		// within one motion step of the offset.
		this.func_70107_b(ent.field_70165_t + this.addedX + this.field_70159_w,
				ent.field_70163_u + this.addedY + this.field_70181_x + scaleY,
				ent.field_70161_v + this.addedZ + this.field_70179_y);
		scaleY += this.field_70181_x;

		// Motion decays by 1% per tick, so each step's drift keeps shrinking.
		this.field_70159_w *= 0.99D;
		this.field_70181_x *= 0.99D;
		this.field_70179_y *= 0.99D;

		ticked++;

		// The flag comes from the previous tick, so a frame changes one tick after (ticked - 1) %
		// howlong == 0. With howlong 2 the index rises on ticks 2, 4, 6 and so on, reaching 22 on
		// tick 44.
		if (nextIndex) {
			textureIndex++;
		}

		// With howlong 1, the flag is set every tick, so the index equals ticked - 1 and reaches
		// 22 on tick 23.
		if (textureIndex == id) {
			func_70106_y();
		}

		// advance to the next frame on the following tick
		if ((ticked - 1) % howlong == 0) {
			nextIndex = true;
		} else {
			nextIndex = false;
		}

		// The check uses a post-decrement, so the particle ends on the tick that finds the count
		// already at 0, which is after 1501 updates.
		if (this.field_70547_e-- <= 0)
			func_70106_y();
	}
}
