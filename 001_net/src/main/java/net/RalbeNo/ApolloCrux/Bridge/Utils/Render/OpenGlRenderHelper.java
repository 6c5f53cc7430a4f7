/*
 * Wraps paired OpenGL state changes for render code. Each start or disable call saves state and
 * pushes the matrix stack, and its partner call restores that state. Three boolean flags, one per
 * pair, record whether a pair is open, so opening a pair twice or closing one that was never
 * opened throws RenderHelpException and leaves the GL stacks untouched. The flags live on the
 * shared INSTANCE, so every caller must use it for the checks to hold. The blend-transparency pair
 * uses neither the flags nor the matrix stack.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils.Render;

import org.lwjgl.opengl.ARBMultitexture;
import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GLContext;

public class OpenGlRenderHelper {
	/**
	 * The constructor reads the capabilities of whatever GL context is current when this instance
	 * is built.
	 */
	public static OpenGlRenderHelper INSTANCE = new OpenGlRenderHelper();

	public boolean hasPushed = false;
	public boolean hasPushedl2 = false;
	public boolean hasPushedAA = false;

	private int lightmapTex;
	private int defaultmapTex;
	public boolean contextMultiText;

	public OpenGlRenderHelper() {
		ContextCapabilities contextcapabilities = GLContext.getCapabilities();
		// True only when the ARB extension exists but core 1.3 does not; setActiveTex then uses
		// the ARB entry point, otherwise the core one.
		contextMultiText = contextcapabilities.GL_ARB_multitexture && !contextcapabilities.OpenGL13;

		defaultmapTex = GL13.GL_TEXTURE0;
		lightmapTex = GL13.GL_TEXTURE1;
	}

	private void setActiveTex(int texid) {
		if (contextMultiText) {
			ARBMultitexture.glActiveTextureARB(texid);
		} else {
			GL13.glActiveTexture(texid);
		}
	}

	private void pushl2() {
		GL11.glPushMatrix();
		hasPushedl2 = true;
	}

	private void popl2() {
		GL11.glPopMatrix();
		hasPushedl2 = false;
	}

	private void push() {
		GL11.glPushMatrix();
		hasPushed = true;
	}

	private void pop() {
		GL11.glPopMatrix();
		hasPushed = false;
	}

	private void pushAA() {
		GL11.glPushMatrix();
		hasPushedAA = true;
	}

	private void popAA() {
		GL11.glPopMatrix();
		hasPushedAA = false;
	}

	/**
	 * Pushes two matrices and the enable bits, then a third matrix through pushAA. stopAntiAlias
	 * pops these in exactly the reverse order, so calls must nest strictly inside each pair.
	 */
	public void startAntiAlias() throws RenderHelpException {
		if (!hasPushedAA) {
			GL11.glPushMatrix();
			GL11.glPushMatrix();
		    GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
			GL11.glDisable(GL11.GL_LIGHTING);
			pushAA();
			GL11.glDisable(GL11.GL_LINE_SMOOTH);
			GL11.glDisable(GL11.GL_BLEND);
		} else {
			throw new RenderHelpException("Already pushed AA matrix!");
		}
	}

	public void stopAntiAlias() throws RenderHelpException {
		if (hasPushedAA) {
			popAA();
			GL11.glPopAttrib();
			GL11.glPopMatrix();
			GL11.glPopMatrix();
		} else {
			throw new RenderHelpException("Needs to push AA matrix first!");
		}
	}
	
	/**
	 * Leaves the current color at alpha 0.15 and pushes nothing, so repeated calls need only one
	 * disableBlendTransparency. That call resets the alpha test to 0.1, not to the earlier value.
	 */
	public void enableBlendTransparency() throws RenderHelpException{
		GL11.glColor4f(1F, 1F, 1F, 0.15F);
		GL11.glDepthMask(false);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.003921569F);
	}
	
	public void disableBlendTransparency() throws RenderHelpException{
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
		GL11.glDepthMask(true);
	}

	/**
	 * Turns off depth writes so blended surfaces do not hide what is drawn after them.
	 * disableBlendFunc turns them back on after popping.
	 */
	public void enableBlendFunc() throws RenderHelpException {
		if (!hasPushed) {
			push();
			GL11.glDepthMask(false);
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			GL11.glAlphaFunc(GL11.GL_GREATER, 0.003921569F);
		} else {
			throw new RenderHelpException("Already pushed matrix!");
		}
	}

	/**
	 * Re-enables lighting and 2D texturing whatever their state was before enableBlendFunc.
	 */
	public void disableBlendFunc() throws RenderHelpException {
		if (hasPushed) {
			GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			pop();
			GL11.glDepthMask(true);
		} else {
			throw new RenderHelpException("Needs to push matrix first!");
		}
	}

	public void disableLightMap() throws RenderHelpException {
		if (!hasPushedl2) {
			pushl2();
			// Texturing is turned off on the lightmap unit, then the default unit is made active
			// again so later texture binds go to unit 0.
			setActiveTex(this.lightmapTex);
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			setActiveTex(this.defaultmapTex);

			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_CULL_FACE);
		} else {
			throw new RenderHelpException("Already pushed l2 matrix!");
		}
	}

	public void enableLightMap() throws RenderHelpException {
		if (hasPushedl2) {
			popl2();
			setActiveTex(this.lightmapTex);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			setActiveTex(this.defaultmapTex);
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glEnable(GL11.GL_CULL_FACE);
		} else {
			throw new RenderHelpException("Needs to push l2 matrix first!");
		}
	}

}
