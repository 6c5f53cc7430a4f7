/*
 * Draws one textured sky layer as a cube of quads around the current origin, its kind chosen by
 * the texture path. "clouds" or "planets" layers lose the floor and ceiling and turn by
 * CustomSky's rotations, while any other layer also draws CustomSky's stars. Colour and alpha come
 * from the caller.
 */
package net.RalbeNo.ApolloCrux.Client.Render.Sky;

import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * One sky texture (dbapollo:textures/sky/<name>.png) drawn as a box around the camera. In texture
 * map mode the texture holds the six faces in a 3 x 2 grid (down, up, north / south, west, east);
 * otherwise the whole texture is used for every side face. Clouds and planets layers turn with
 * their rotation and the base layer carries the stars.
 */
public class CustomSkyLayer {

	public ResourceLocation resourceLocation;
	final boolean textureMapMode;

	public CustomSkyLayer(String skyName, boolean textureMapMode) {
		this.resourceLocation = new ResourceLocation("dbapollo:textures/sky/" + skyName + ".png");
		this.textureMapMode = textureMapMode;
	}

	public void renderLayer(int skyboxSize, CustomSky sky, int index, int color, float alpha) {
		if (alpha <= 0F) return;
		// The kind comes from whether func_110623_a contains "clouds" or "planets", so a base
		// layer's texture name must contain neither.
		String name = this.resourceLocation.func_110623_a();
		boolean clouds = name.contains("clouds"), planets = name.contains("planets");
		float size = Math.max(16, skyboxSize);
		GL11.glPushMatrix();
		// Each clouds layer uses the rotation at its own index; an index past the end of
		// cloudsRotate leaves that layer unturned.
		if (clouds && index < CustomSky.cloudsRotate.size()) GL11.glRotatef(CustomSky.cloudsRotate.get(index), 0F, 1F, 0F);
		if (planets) GL11.glRotatef(CustomSky.planetsRotate, 0F, 1F, 0F);
		RenderUtils.bindTexture(this.resourceLocation);
		GLUtils.glColor4f(color, alpha);
		for (int face = 0; face < 6; face++) {
			if ((clouds || planets) && face < 2) continue;
			GL11.glPushMatrix();
			if (face == 1) GL11.glRotatef(180F, 1F, 0F, 0F);
			// Faces 0 and 1 are the floor and the flipped ceiling; the sides turn 0, 90, 180 or
			// 270 degrees about y, then stand up 90 about x, reusing the floor quad.
			if (face >= 2) {
				GL11.glRotatef(90F * (face - 2), 0F, 1F, 0F);
				GL11.glRotatef(90F, 1F, 0F, 0F);
			}
			double u1 = 0, v1 = 0, u2 = 1, v2 = 1;
			if (this.textureMapMode) {
				// Face 4, for example, reads u 1/3..2/3 and v 1/2..1, the middle cell of the
				// second row.
				u1 = (face % 3) / 3D;
				v1 = (face / 3) / 2D;
				u2 = u1 + 1 / 3D;
				v2 = v1 + 1 / 2D;
			}
			Tessellator tessellator = Tessellator.field_78398_a;
			tessellator.func_78382_b();
			tessellator.func_78374_a(-size, -size, -size, u1, v1);
			tessellator.func_78374_a(-size, -size, size, u1, v2);
			tessellator.func_78374_a(size, -size, size, u2, v2);
			tessellator.func_78374_a(size, -size, -size, u2, v1);
			tessellator.func_78381_a();
			GL11.glPopMatrix();
		}
		if (!clouds && !planets && !CustomSky.stars.isEmpty()) renderStars(size, alpha);
		GL11.glColor4f(1F, 1F, 1F, 1F);
		GL11.glPopMatrix();
	}

	/**
	 * Stars on the upper half of the sky: {x, y} place them on a 60 x 60 grid over the dome, with
	 * their own scale and opacity; flickering stars follow the sky's flicker.
	 */
	void renderStars(float size, float alpha) {
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		Tessellator tessellator = Tessellator.field_78398_a;
		for (float[] star : CustomSky.stars) {
			// x spans a full turn over 60 steps and y a quarter turn, so {0, 0} sits on the
			// horizon along +x and y = 60 is straight up.
			double yaw = star[0] / 60D * Math.PI * 2D, pitch = star[1] / 60D * Math.PI / 2D;
			// At 95% of the box size the stars stay inside its faces.
			double distance = size * 0.95D, half = star[2] * size;
			double x = Math.cos(yaw) * Math.cos(pitch) * distance, y = Math.sin(pitch) * distance, z = Math.sin(yaw) * Math.cos(pitch) * distance;
			// (sx, sz) is the horizontal tangent and (ux, uy, uz) the upward one, so each star
			// quad faces the centre.
			double sx = -Math.sin(yaw) * half, sz = Math.cos(yaw) * half;
			double ux = -Math.cos(yaw) * Math.sin(pitch) * half, uy = Math.cos(pitch) * half, uz = -Math.sin(yaw) * Math.sin(pitch) * half;
			float opacity = star[3] * alpha * (star[4] == 1 ? CustomSky.starsFlicker : 1F);
			GL11.glColor4f(1F, 1F, 1F, opacity);
			tessellator.func_78382_b();
			tessellator.func_78377_a(x - sx - ux, y - uy, z - sz - uz);
			tessellator.func_78377_a(x + sx - ux, y - uy, z + sz - uz);
			tessellator.func_78377_a(x + sx + ux, y + uy, z + sz + uz);
			tessellator.func_78377_a(x - sx + ux, y + uy, z - sz + uz);
			tessellator.func_78381_a();
		}
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}
}
