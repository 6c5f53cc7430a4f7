/*
 * Draws a particle as four layered quads with zeroed motion. Each layer is flushed on its own with
 * its own texture, color, opacity and size. Blending is on while texturing, lighting and culling
 * are turned off, and they are turned back on afterwards. The constructor fixes the size, the
 * three colors and the operation. The tick method copies the current position into the
 * previous-position fields used for interpolation, damps motion and counts down field_70547_e.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.OpenGlRenderHelper;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Render.RenderHelpException;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class ParticleKiEffect extends EntityParticleFX {

	public float visibility;
	protected Entity ent;
	private int operation;
	private int textureIndex;
	int color, color2, color3;

	public ParticleKiEffect(World world, double x, double y,
			double z, Entity ent, int op, float size, int col1, int col2, int col3) {
		// The 0.1 motion handed to the superclass is overwritten with zero just below.
		super(world, x, y, z, 0.100000000D, 0.100000000D, 0.100000000D);
		float boxSize = 0.125F;
		this.func_70105_a(boxSize, boxSize);
		this.func_70107_b(x, y, z);
		this.field_70159_w = 0;
		this.field_70181_x = 0;
		this.field_70179_y = 0;
		this.field_70145_X = false;
		this.ent = ent;
		visibility = 1.0F;
		color = col1;
		color2 = col2;
		color3 = col3;
		this.operation = op;
		// field_70547_e counts down in func_70071_h_; starting at 2, the check there first
		// succeeds on the third tick.
		this.field_70547_e = 2;
		field_70544_f = size;
	}

	public void func_70539_a(Tessellator tes, float partialTicks,
			float rotx, float roty, float rotz, float rotxz, float rotyz) {
		try {
			// Quads already queued by other particles are drawn first with the caller's state.
			tes.func_78381_a();
			tes.func_78382_b();
			OpenGlRenderHelper glRenderHelper = new OpenGlRenderHelper();
			glRenderHelper.startAntiAlias();
			GL11.glNormal3f(0.0F, 1.0F, 0.0F);
			GL11.glPushMatrix();
			OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_CULL_FACE);
			GL11.glDisable(GL11.GL_LIGHTING);
			GLUtils.glBlendAlpha();
			// Position is interpolated between the previous and current tick values; with previous
			// x 10, current 11 and partialTicks 0.5, renderX is 10.5 minus field_70556_an.
			float renderX = (float) (this.field_70169_q
					+ (this.field_70165_t - this.field_70169_q) * partialTicks - field_70556_an);
			float renderY = (float) (this.field_70167_r
					+ (this.field_70163_u - this.field_70167_r) * partialTicks - field_70554_ao);
			float renderZ = (float) (this.field_70166_s
					+ (this.field_70161_v - this.field_70166_s) * partialTicks - field_70555_ap);
			float opacity = (float) this.field_70547_e / (float) this.field_70546_d;

			// Four layered passes, each with its own color, opacity and scale
			for (int layer = 1; layer <= 4; ++layer) {
				// Operation 5 binds Spiral for layers 1 to 3 and Spiral2 for layer 4.
				RenderUtils.bindTexture("dbapollo:textures/particles/kiEffect/" + ( operation == 5 ? (layer == 4 ? "Spiral2" : "Spiral") : "") + ".png");
				// Layers 1 and 2 are faint, enlarged halos (opacity 0.065 at 1.65 times size, 0.12
				// at 2.25 times); layers 3 and 4 are drawn at base size with opacity 0.65 and 1.0,
				// layer 3 in color and the others in color3.
				setColor(layer == 3 ? color : color3);
				opacity = layer == 1 ? 0.065F : (layer == 2 ? 0.12F : (layer == 3 ? 0.65F : 1.0F));
				// For size 4, layer 2 gives quadSize 0.025 × 4 × 2.25 = 0.225, the half-extent of
				// the quad along each rotation axis.
				float quadSize = 0.025F * field_70544_f * (layer == 1 ? 1.65F : (layer == 2 ? 2.25F : 1.0F));
				tes.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, opacity);
				// Each corner is offset from the interpolated centre by plus or minus quadSize
				// along the rot vectors given by the caller, so the quad spans twice quadSize.
				tes.func_78374_a((renderX - rotx * quadSize - rotxz * quadSize), (renderY - roty * quadSize), (renderZ - rotz * quadSize - rotyz * quadSize), 1.0D, 1.0D);
				tes.func_78374_a((renderX - rotx * quadSize + rotxz * quadSize), (renderY + roty * quadSize), (renderZ - rotz * quadSize + rotyz * quadSize), 1.0D, 0.0D);
				tes.func_78374_a((renderX + rotx * quadSize + rotxz * quadSize), (renderY + roty * quadSize), (renderZ + rotz * quadSize + rotyz * quadSize), 0.0D, 0.0D);
				tes.func_78374_a((renderX + rotx * quadSize - rotxz * quadSize), (renderY - roty * quadSize), (renderZ + rotz * quadSize - rotyz * quadSize), 0.0D, 1.0D);
				// Drawing and restarting after every layer keeps each quad with the texture and
				// color set for it, since the next pass binds again.
				tes.func_78381_a();
				tes.func_78382_b();
			}
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 255.0F);
			GL11.glPopMatrix();
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glEnable(GL11.GL_CULL_FACE);
			glRenderHelper.stopAntiAlias();
			// Binding InvisForFadeIn last leaves that texture bound for whatever draws next.
			RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
		} catch (RenderHelpException e) {
			e.printStackTrace(System.out);
		}
	}

	public void func_70071_h_() {
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		// Starting from the constructor's zeros, the 0.95 damping leaves the motion at zero.
		double motionFactor = 0.95D;
		this.field_70159_w *= motionFactor;
		this.field_70181_x *= motionFactor;
		this.field_70179_y *= motionFactor;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		
		// The comparison uses the value before the decrement, so a count of 2 passes on readings 2
		// and 1 and calls func_70106_y when it reads 0.
		if(this.field_70547_e-- <= 0) {
			this.func_70106_y();
		}
	}
	
}
