/*
 * Animated billboard particle that follows an entity and is tinted from the entity's stored race
 * and form data. It steps through a 13-entry frame table and removes itself after the last frame.
 * The constructor reads two semicolon-separated records for the entity's name via JRMCoreH,
 * decides whether a god form applies now or in the next state, and sets the particle color from
 * that. It then stores the offset from the entity and boosts the motion once. Each update
 * re-anchors the particle at the entity plus offset plus decaying motion and advances frames every
 * howlong ticks. Render draws one textured quad per call, with the same GL setup and teardown as
 * ParticleFusion.
 */
package net.RalbeNo.ApolloCrux.Bridge.particles;

import RalveNor.DragonBC.common.DBCClient;
import RalveNor.JRMCore.JRMCoreH;

import java.util.HashMap;
import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Methods;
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

public class ParticleGodEmber extends EntityAuraFX {

	/**
	 * Frame table shared by every instance. Entry 0 is the fade-in image, and each later image is
	 * listed twice, so every image shows for two frame steps.
	 */
	private static HashMap<Integer, ResourceLocation> texturesOP0 = new HashMap();

	/**
	 * Ends at 13, the table size, which update treats as past the last frame.
	 */
	private static int id = 0;

	static {
		String path = "dbapollo:textures/particles/GodEmber/";

		texturesOP0.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));

		texturesOP0.put(id++, new ResourceLocation(path + "GodEmber0.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "GodEmber0.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "GodEmber1.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "GodEmber1.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "GodEmber2.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "GodEmber2.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "GodEmber3.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "GodEmber3.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "GodEmber4.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "GodEmber4.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "GodEmber5.png"));
		texturesOP0.put(id++, new ResourceLocation(path + "GodEmber5.png"));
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

	private int operation;

	// ticks between texture frame changes
	private int howlong;

	public ParticleGodEmber(World world, double x, double y, double z, double motx, double moty, double motz, float size,
			int type, int age, Entity ent) {
		super(world, x, y - 0.54D, z, motx, moty, motz);

		// Both records fall back to nine zeros when absent. parseInt throws NumberFormatException
		// on a non-numeric field, and a record with fewer fields than the indexes read throws
		// ArrayIndexOutOfBoundsException.
		String[] d2s = JRMCoreH.data(ent.func_70005_c_(), 2, "0;0;0;0;0;0;0;0;0").split(";");
		String[] d3s = JRMCoreH.data(ent.func_70005_c_(), 3, "0;0;0;0;0;0;0;0;0").split(";");
		int state = Integer.parseInt(d2s[0]);
		int state2 = Integer.parseInt(d2s[1]);
		int race = Integer.parseInt(d2s[2]);
		int curRg = Integer.parseInt(d2s[3]);
		int formSelected = Integer.parseInt(d3s[1]);
		boolean form;
		// Race 4 in state 1 counts as transformed whatever isInBaseForm returns.
		if (race == 4 && state == 1)
			form = true;
		else
			form = !Methods.isInBaseForm(race, state);
		// stateUp defaults to the form selected in record 3. When the entity is already
		// transformed, stateUp is instead taken from getStateUp for the current state.
		int stateUp = Methods.getSelectionState(race, formSelected);
		if (form)
			stateUp = Methods.getStateUp(race, state);
		// aGodUp also needs curRg above 0. Either flag is enough to enable the race tint below.
		boolean aGod = Methods.isInGodForm(race, state, true), aGodUp = Methods.isInGodForm(race, stateUp, true)
				&& curRg > 0;

		// tint by race when in a god form, overridden by the secondary state
		func_70538_b(1.0F, 1.0F, 1.0F);
		if (race == 0 && (aGod || aGodUp)) {
			func_70538_b(0.78431374F, 0.92156863F, 0.78431374F);
		}
		if (race == 3 && (aGod || aGodUp)) {
			func_70538_b(0.21568628F, 0.60784316F, 1.0F);
		}
		if (race == 4 && (aGod || aGodUp)) {
			func_70538_b(0.39215687F, 0.78431374F, 0.8627451F);
		}
		// Later calls replace earlier ones, so a state2 above 0 overrides any race tint. Races
		// other than 0, 3 and 4 stay white unless state2 is set.
		if (state2 > 0) {
			func_70538_b(0.5882353F, 0.19607843F, 0.19607843F);
		}

		func_70105_a(size, size);

		addedX = x - ent.field_70165_t;
		addedY = y - ent.field_70163_u;
		addedZ = z - ent.field_70161_v;

		this.field_70159_w *= 1.025D;
		this.field_70181_x *= 1.025D;

		this.field_70179_y *= 1.025D;
		this.field_70547_e = 1500;

		this.field_70145_X = false;
		this.ent = ent;
		this.visibility = 1.0F;
		// operation is set to 0 on the next line, so this random value never reaches render.
		this.operation = new Random().nextBoolean() ? 1 : 0;

		operation = 0;

		// The cast yields 1, 2 or 3.
		this.howlong = (int) ((new Random()).nextDouble() * 3 + 1);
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

			// reduced transparency for the owner in first person
			GL11.glColor4f(1f, 1f, 1f, (Minecraft.func_71410_x().field_71474_y.field_74320_O == 0)
					&& (DBCClient.mc.field_71439_g.func_70005_c_().equals(this.ent.func_70005_c_()))
							? this.visibility / 3 : this.visibility);

			GL11.glNormal3f(0.0F, 1.0F, 0.0F);

			GL11.glPushMatrix();

			// Turns off texturing on the second texture unit, then switches back to the first, so
			// the frame bind lands on the first unit.
			OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
			{
				GL11.glDisable(GL_TEXTURE_2D);
			}
			OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);

			GL11.glDisable(GL_LIGHTING);
			GL11.glDisable(GL_CULL_FACE);
			GL11.glDisable(GL_LIGHTING);
			// GL_BLEND is disabled again after drawing. The blend factors below are
			// GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA.
			GL11.glEnable(GL_BLEND);

			// operation is 0 for every instance, so the current frame is bound on every call.
			if (operation == 0) {
				Util.bindTexture(texturesOP0.get(textureIndex));
			}

			GL11.glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

			// Blends the previous and current position by partialTicks and subtracts the render
			// offset, which gives the camera-relative draw point.
			float renderX = (float) (field_70169_q + (field_70165_t - field_70169_q) * partialTicks - field_70556_an);
			float renderY = (float) (field_70167_r + (field_70163_u - field_70167_r) * partialTicks - field_70554_ao);
			float renderZ = (float) (field_70166_s + (field_70161_v - field_70166_s) * partialTicks - field_70555_ap);
			// This class never sets field_70544_f, so the quad size depends on the value the base
			// particle holds.
			float size = 0.025F * field_70544_f;

			// Vertex alpha uses the same first-person division by 3 as the GL color above.
			tessellator.func_78369_a(field_70552_h, field_70553_i, field_70551_j,
                    (Minecraft.func_71410_x().field_71474_y.field_74320_O == 0) && (DBCClient.mc.field_71439_g.func_70005_c_().equals(this.ent.func_70005_c_()))
                    ? this.visibility / 3 : this.visibility);

			// Four corners of a camera-facing quad, each paired with one corner of the texture.
			tessellator.func_78374_a((double) (renderX - rotX * size - rotXY * size),
					(double) (renderY - rotZ * size), (double) (renderZ - rotYZ * size - rotXZ * size), 1.0D, 1.0D);
			tessellator.func_78374_a((double) (renderX - rotX * size + rotXY * size),
					(double) (renderY + rotZ * size), (double) (renderZ - rotYZ * size + rotXZ * size), 1.0D, 0.0D);
			tessellator.func_78374_a((double) (renderX + rotX * size + rotXY * size),
					(double) (renderY + rotZ * size), (double) (renderZ + rotYZ * size + rotXZ * size), 0.0D, 0.0D);
			tessellator.func_78374_a((double) (renderX + rotX * size - rotXY * size),
					(double) (renderY - rotZ * size), (double) (renderZ + rotYZ * size - rotXZ * size), 0.0D, 1.0D);

			tessellator.func_78381_a();

			GL11.glDisable(GL_BLEND);
			GL11.glEnable(GL_LIGHTING);

			GL11.glColor4f(1F, 1F, 1F, 255F);

			GL11.glPopMatrix();

			GL11.glEnable(GL_LIGHTING);
			GL11.glEnable(GL_TEXTURE_2D);

			GL11.glEnable(GL_CULL_FACE);

			OpenGlRenderHelper.INSTANCE.stopAntiAlias();

			// Leaves a neutral texture bound and a fresh batch open for the caller's next draw.
			Util.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
			tessellator.func_78382_b();
		} catch (RenderHelpException e) {
			e.printStackTrace();
		}

	}

	public void func_70071_h_() {
		// Saving the current position as the previous one lets render interpolate between the two.
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		// The x and z terms use only the current, decaying motion, while y also adds scaleY, the
		// running sum of past y motion, so the particle drifts away from the entity only
		// vertically.
		this.func_70107_b(ent.field_70165_t + this.addedX + this.field_70159_w,
				ent.field_70163_u + this.addedY + this.field_70181_x + scaleY,
				ent.field_70161_v + this.addedZ + this.field_70179_y);
		scaleY += this.field_70181_x;

		this.field_70159_w *= 0.99D;
		this.field_70181_x *= 0.99D;
		this.field_70179_y *= 0.99D;

		ticked++;

		// The flag set on the previous tick advances the frame now, so the index lags the
		// condition below by one tick.
		if (nextIndex) {
			textureIndex++;
		}

		// With 13 entries, the particle ends on tick 14 when howlong is 1, on tick 26 when it is
		// 2, and on tick 38 when it is 3 (index k is reached on tick 3k - 1).
		if (textureIndex == id) {
			func_70106_y();
		}

		// advance to the next frame on the following tick
		if (ticked % howlong == 1 % howlong) {
			nextIndex = true;
		} else {
			nextIndex = false;
		}

		// The check uses a post-decrement, so the particle ends after 1501 updates if the frame
		// sequence has not ended it first.
		if (this.field_70547_e-- <= 0)
			func_70106_y();
	}
}
