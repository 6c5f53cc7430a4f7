/*
 * Serves as Forge's sky handler: nothing is drawn until CustomSky.currentSky is set, and then all
 * drawing is left to that sky.
 */
package net.RalbeNo.ApolloCrux.Client.Render.Sky;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraftforge.client.IRenderHandler;

import org.lwjgl.opengl.GL11;

/**
 * The world's sky while a custom sky is set: the current sky, which also draws the sky it fades
 * from and the cloud and planet overlay.
 */
public class SkyRenderer extends IRenderHandler {

	@Override
	public void render(float partialTicks, WorldClient world, Minecraft mc) {
		if (CustomSky.currentSky == null) return;
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_FOG);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		// Depth writes are off while the sky draws, so its box never hides the world; they are
		// turned back on before returning.
		GL11.glDepthMask(false);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		CustomSky.currentSky.renderSky(false);
		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glEnable(GL11.GL_FOG);
		GL11.glColor4f(1F, 1F, 1F, 1F);
		GL11.glPopMatrix();
	}
}
