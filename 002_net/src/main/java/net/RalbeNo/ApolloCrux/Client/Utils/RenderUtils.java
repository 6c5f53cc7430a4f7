/*
 * Static drawing helpers for the client's screens, HUD and in-world labels, built on
 * fixed-function OpenGL and the game's tessellator. Each family funnels into one base method:
 * textures into drawTexturedModalRect and drawQuad, rectangles into the seven-argument
 * drawRectangle, text into drawText, and characters into the ten-argument drawCharacter. Most
 * draws push the GL attributes they change and pop them afterwards, so the caller's state
 * survives. Hover tooltips work in two phases: drawDetails records the hovered box in the shared
 * currentDetail during a frame, and renderDetails, called later, draws it on top and drops it once
 * it has been shown and not set again.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.Reflections.ReflectionUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.lang3.text.WordUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Static 2-D drawing helpers shared by the screens and the HUD. Texture coordinates are in
 * pixels of a 256 x 256 sheet, like the vanilla GUI sheets. Colours are 0xRRGGBB, alignments
 * are 0 left, 1 centre and 2 right.
 */
public class RenderUtils {

	/** Set while shift is held (SUBEvents): buttons draw their hit boxes. */
	public static boolean buttonBounds = false;
	/** Set while shift is held (SUBEvents): drawDetails draws its hover areas. */
	public static boolean drawDetailBounds = false;
	/**
	 * The hover box the mouse is over: {title, text}. It stays after renderDetails has drawn it, for
	 * the ticks that read it (ChatChannels.chatTick), until a renderDetails finds no drawDetails
	 * has set it again since.
	 */
	public static Object[] currentDetail = null;
	/**
	 * True once renderDetails has drawn the current detail. drawDetails clears it when it stores a
	 * new one, and a renderDetails that finds it still true throws the detail away.
	 */
	static boolean detailShown = false;

	/**
	 * One texel of a 256-pixel sheet in texture coordinates, so u = 64 becomes 64 * UV = 0.25.
	 */
	static final double UV = 1D / 256D;
	/** The GL state each draw puts back: enables, blend function and colour. */
	static final int savedState = GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_CURRENT_BIT;
	/**
	 * Caches one ResourceLocation per path string so bindTexture(String) builds each location only
	 * once. Entries are never removed, so the map holds one entry per distinct path ever bound.
	 */
	static final HashMap<String, ResourceLocation> textures = new HashMap<String, ResourceLocation>();

	// Textures

	public static void bindTexture(String location) {
		// A null path does nothing, and whatever texture was bound before stays bound.
		if (location == null) return;
		ResourceLocation resource = textures.get(location);
		if (resource == null) {
			resource = new ResourceLocation(location);
			textures.put(location, resource);
		}
		bindTexture(resource);
	}

	public static void bindTexture(ResourceLocation location) {
		if (location == null) return;
		Main.mc.func_110434_K().func_110577_a(location);
	}

	/** The whole bound texture stretched over the box. */
	public static void drawCompleteImage(double posX, double posY, double width, double height) {
		// UVs from 0 to 1 cover the full texture whatever its pixel size, unlike the 256-based
		// helpers.
		drawQuad(posX, posY, 0, width, height, 0, 0, 1, 1);
	}

	public static void drawBasicTexture(double posX, double posY, double u, double v, double width, double height) {
		drawBasicTexture(posX, posY, 0, u, v, width, height);
	}

	public static void drawBasicTexture(double posX, double posY, double posZ, double u, double v, double width, double height) {
		// The pixel region becomes 0..1 coordinates. For example, u 32 with width 16 maps to
		// 32/256 = 0.125 through 48/256 = 0.1875.
		drawQuad(posX, posY, posZ, width, height, u * UV, v * UV, (u + width) * UV, (v + height) * UV);
	}

	public static void drawScaledTexture(double posX, double posY, double u, double v, double width, double height, double scale) {
		// Uses mode 0 and depth 0, a plain screen element.
		drawScaledTexture(posX, posY, 0, u, v, width, height, 0, scale);
	}

	/**
	 * mode 0 draws as a screen element; mode 1 draws in the world (labels over heads): lighting
	 * off and no depth writes, so layers drawn at one spot all show.
	 */
	public static void drawScaledTexture(double posX, double posY, double posZ, double u, double v, double width, double height, int mode, double scale) {
		// Passes alpha -1 and no rotation, so the current GL colour is used unchanged.
		drawTexturedModalRect(posX, posY, posZ, u, v, width, height, mode, scale, -1, 0, 0, 0);
	}

	public static void drawScaledOpaqueTexture(double posX, double posY, double posZ, double u, double v, double width, double height, int mode, double scale, double alpha) {
		drawTexturedModalRect(posX, posY, posZ, u, v, width, height, mode, scale, alpha, 0, 0, 0);
	}

	public static void drawOpaqueTexture(double posX, double posY, double posZ, double u, double v, double width, double height, int mode, double alpha) {
		// Scale 1 with an explicit alpha, so the base draw switches blending on.
		drawTexturedModalRect(posX, posY, posZ, u, v, width, height, mode, 1, alpha, 0, 0, 0);
	}

	/** Rotations are in degrees about the centre of the scaled image, applied Z, then X, then Y. */
	public static void drawScaledRotatedTexture(double posX, double posY, double u, double v, double width, double height, double scale, double rotateX, double rotateY, double rotateZ) {
		drawTexturedModalRect(posX, posY, 0, u, v, width, height, 0, scale, -1, rotateX, rotateY, rotateZ);
	}

	/**
	 * The base of every texture draw: the (u, v, width, height) region drawn at posX/posY with its
	 * size multiplied by scale. An alpha of -1 keeps the colour the caller set.
	 */
	public static void drawTexturedModalRect(double posX, double posY, double posZ, double u, double v, double width, double height, int mode, double scale, double alpha, double rotateX, double rotateY, double rotateZ) {
		GL11.glPushMatrix();
		// The depth and lighting bits are pushed too, because mode 1 changes the depth mask and
		// lighting. The pop below restores them together with blend and colour.
		GL11.glPushAttrib(savedState | GL11.GL_DEPTH_BUFFER_BIT | GL11.GL_LIGHTING_BIT);
		// Any alpha other than exactly -1 turns blending on, including 1.
		boolean blend = alpha != -1;
		if (blend) {
			GL11.glEnable(GL11.GL_BLEND);
			// Separate blending: colour is blended by source alpha, while destination alpha is
			// simply replaced by source alpha (factors ONE and ZERO).
			OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
			GL11.glColor4f(1F, 1F, 1F, (float) alpha);
		}
		if (mode == 1) {
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDepthMask(false);
		}
		// posZ is not translated here. It goes into the quad's vertices instead, so the scale
		// never multiplies it.
		GL11.glTranslated(posX, posY, 0);
		if (rotateX != 0 || rotateY != 0 || rotateZ != 0) {
			// The pivot is the centre of the image after scaling. A 32 x 16 region at scale 2
			// turns about the point (32, 16) from posX/posY.
			double half = width * scale / 2D, halfY = height * scale / 2D;
			GL11.glTranslated(half, halfY, 0);
			GL11.glRotated(rotateZ, 0, 0, 1);
			GL11.glRotated(rotateX, 1, 0, 0);
			GL11.glRotated(rotateY, 0, 1, 0);
			GL11.glTranslated(-half, -halfY, 0);
		}
		// Z scale stays 1, so depth is not scaled.
		GL11.glScaled(scale, scale, 1);
		// The quad is drawn at the origin with the unscaled region size. Position, rotation and
		// scale all come from the matrix set up above.
		drawQuad(0, 0, posZ, width, height, u * UV, v * UV, (u + width) * UV, (v + height) * UV);
		GL11.glPopAttrib();
		GL11.glPopMatrix();
	}

	/** A flat textured plane on the ground, e.g. the floor decal under an area attack. */
	public static void draw2dPlane(double xMin, double xMax, double y, double zMin, double zMax, double u, double v, double width, double height, boolean bothSides) {
		Tessellator tessellator = Tessellator.field_78398_a;
		// Uses the same 256-based UV mapping as drawQuad, with v2 on the zMax edge.
		double u1 = u * UV, v1 = v * UV, u2 = (u + width) * UV, v2 = (v + height) * UV;
		// With bothSides, back-face culling is switched off so the plane also shows from below,
		// and it is switched back on after drawing.
		if (bothSides) GL11.glDisable(GL11.GL_CULL_FACE);
		tessellator.func_78382_b();
		// The vertices run around the rectangle at height y: (xMin, zMax), (xMax, zMax), (xMax,
		// zMin), (xMin, zMin). This winding decides which face is culled when bothSides is false.
		tessellator.func_78374_a(xMin, y, zMax, u1, v2);
		tessellator.func_78374_a(xMax, y, zMax, u2, v2);
		tessellator.func_78374_a(xMax, y, zMin, u2, v1);
		tessellator.func_78374_a(xMin, y, zMin, u1, v1);
		tessellator.func_78381_a();
		if (bothSides) GL11.glEnable(GL11.GL_CULL_FACE);
	}

	/**
	 * Shared quad emitter. The corners go bottom-left, bottom-right, top-right, top-left in screen
	 * space, where y grows downward. v2 sits on the bottom edge, so the texture appears upright.
	 */
	static void drawQuad(double posX, double posY, double posZ, double width, double height, double u1, double v1, double u2, double v2) {
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(posX, posY + height, posZ, u1, v2);
		tessellator.func_78374_a(posX + width, posY + height, posZ, u2, v2);
		tessellator.func_78374_a(posX + width, posY, posZ, u2, v1);
		tessellator.func_78374_a(posX, posY, posZ, u1, v1);
		tessellator.func_78381_a();
	}

	// Rectangles and gradients

	public static void drawRectangle(double posX, double posY, double width, double height, int color) {
		// Fully opaque, at depth 0.
		drawRectangle(posX, posY, 0, width, height, color, 1D);
	}

	public static void drawRectangle(double posX, double posY, double width, double height, int color, double alpha) {
		drawRectangle(posX, posY, 0, width, height, color, alpha);
	}

	/** Channels are 0..255; alpha is 0..1. */
	public static void drawRectangle(double posX, double posY, double width, double height, double r, double g, double b, double alpha) {
		// Each channel is clamped to 0..255 and truncated before packing. For example, r 300, g
		// 127.9 and b -5 give 0xFF7F00.
		int color = ((int) Math.max(0, Math.min(255, r)) << 16) | ((int) Math.max(0, Math.min(255, g)) << 8) | (int) Math.max(0, Math.min(255, b));
		drawRectangle(posX, posY, 0, width, height, color, alpha);
	}

	public static void drawRectangle(double posX, double posY, double posZ, double width, double height, int color, double alpha) {
		// Only the enable, colour-buffer and current bits are pushed. They cover the texture and
		// blend switches, the blend function and the colour changed below, so the pop restores all
		// of them.
		GL11.glPushAttrib(savedState);
		GL11.glEnable(GL11.GL_BLEND);
		// Texturing is off so the flat colour is not multiplied by whatever texture happens to be
		// bound.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GLUtils.glColor4f(color, (float) alpha);
		drawRectangleRaw(posX, posY, posZ, width, height);
		GL11.glPopAttrib();
	}

	public static void drawRectangleDouble(double posX, double posY, double width, double height, int color, double alpha) {
		drawRectangle(posX, posY, 0, width, height, color, alpha);
	}

	public static void drawRectangleDouble(double posX, double posY, double posZ, double width, double height, int color, double alpha) {
		drawRectangle(posX, posY, posZ, width, height, color, alpha);
	}

	/** Only the vertices: colour, texture and blend state are the caller's (used to erase with a custom blend). */
	public static void drawRectangleRaw(double posX, double posY, double posZ, double width, double height) {
		// Same winding as drawQuad, but without texture coordinates.
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78377_a(posX, posY + height, posZ);
		tessellator.func_78377_a(posX + width, posY + height, posZ);
		tessellator.func_78377_a(posX + width, posY, posZ);
		tessellator.func_78377_a(posX, posY, posZ);
		tessellator.func_78381_a();
	}

	public static void drawGradient(double posX, double posY, double width, double height, int colorStart, int colorEnd, double alpha) {
		drawGradient(posX, posY, width, height, colorStart, colorEnd, alpha, false, false);
	}

	/** Left to right (top to bottom when vertical); reversed swaps the two ends. */
	public static void drawGradient(double posX, double posY, double width, double height, int colorStart, int colorEnd, double alpha, boolean vertical, boolean reversed) {
		// reversed only swaps which colour goes on the first vertex pair.
		int first = reversed ? colorEnd : colorStart;
		int second = reversed ? colorStart : colorEnd;
		float[] c1 = GLUtils.rgbFromColor(first), c2 = GLUtils.rgbFromColor(second);
		// GL_LIGHTING_BIT is pushed because the shade model set below belongs to that group.
		// Smooth shading is what blends the two colours across the quad.
		GL11.glPushAttrib(savedState | GL11.GL_LIGHTING_BIT);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glShadeModel(GL11.GL_SMOOTH);
		GL11.glBegin(GL11.GL_QUADS);
		// Two vertices take the first colour and two take the second, and the shading interpolates
		// between them.
		GL11.glColor4f(c1[0], c1[1], c1[2], (float) alpha);
		GL11.glVertex2d(posX, posY);
		// Horizontal gradients put the first colour on the left edge (top-left, bottom-left);
		// vertical ones put it on the top edge (top-left, top-right).
		if (vertical) GL11.glVertex2d(posX + width, posY);
		else GL11.glVertex2d(posX, posY + height);
		GL11.glColor4f(c2[0], c2[1], c2[2], (float) alpha);
		// Both layouts give the second colour to the bottom-right corner, and the vertex order
		// still goes around the quad.
		GL11.glVertex2d(posX + width, posY + height);
		if (vertical) GL11.glVertex2d(posX, posY + height);
		else GL11.glVertex2d(posX + width, posY);
		GL11.glEnd();
		GL11.glPopAttrib();
	}

	// Text

	public static void drawBasicText(Minecraft mc, String text, double posX, double posY, boolean shadow, int align) {
		// White text with no wrapping.
		drawScaledOpaqueText(mc, text, 1, 1, posX, posY, shadow, align, -1);
	}

	public static void drawBasicText(Minecraft mc, String text, double posX, double posY, boolean shadow, int align, int wrap) {
		drawScaledOpaqueText(mc, text, 1, 1, posX, posY, shadow, align, wrap);
	}

	public static void drawOpaqueText(Minecraft mc, String text, double alpha, double posX, double posY, boolean shadow, int align) {
		drawScaledOpaqueText(mc, text, 1, alpha, posX, posY, shadow, align, -1);
	}

	public static void drawScaledText(Minecraft mc, String text, double scale, double posX, double posY, boolean shadow, int align) {
		drawScaledOpaqueText(mc, text, scale, 1, posX, posY, shadow, align, -1);
	}

	public static void drawScaledText(Minecraft mc, String text, double scale, double posX, double posY, boolean shadow, int align, int wrap) {
		drawScaledOpaqueText(mc, text, scale, 1, posX, posY, shadow, align, wrap);
	}

	public static void drawScaledText(Minecraft mc, String text, int color, double scale, double posX, double posY, boolean shadow, int align) {
		// The only public text overload that takes a colour; alpha is 1.
		drawText(mc, text, color, scale, 1, posX, posY, 0, 0, shadow, align, -1);
	}

	/** The text is drawn offsetX/offsetY (unscaled units) away from posX/posY. */
	public static void drawScaledTextOffset(Minecraft mc, String text, double scale, double posX, double posY, double offsetX, double offsetY, boolean shadow, int align) {
		// Always draws white text at full opacity.
		drawText(mc, text, 0xFFFFFF, scale, 1, posX, posY, offsetX, offsetY, shadow, align, -1);
	}

	public static void drawScaledOpaqueText(Minecraft mc, String text, double scale, double alpha, double posX, double posY, boolean shadow, int align) {
		drawScaledOpaqueText(mc, text, scale, alpha, posX, posY, shadow, align, -1);
	}

	/** wrap is a line length in characters (-1 or 0 for none); lines are one font height apart. */
	public static void drawScaledOpaqueText(Minecraft mc, String text, double scale, double alpha, double posX, double posY, boolean shadow, int align, int wrap) {
		drawText(mc, text, 0xFFFFFF, scale, alpha, posX, posY, 0, 0, shadow, align, wrap);
	}

	static void drawText(Minecraft mc, String text, int color, double scale, double alpha, double posX, double posY, double offsetX, double offsetY, boolean shadow, int align, int wrap) {
		drawText(mc.field_71466_p, text, color, scale, alpha, posX, posY, offsetX, offsetY, shadow, align, wrap);
	}

	static void drawText(FontRenderer fr, String text, int color, double scale, double alpha, double posX, double posY, double offsetX, double offsetY, boolean shadow, int align, int wrap) {
		// Null text, or text almost fully transparent, draws nothing. Any alpha that passes this
		// test gives an alpha byte of at least 5, since 0.02 * 255 = 5.1.
		if (text == null || alpha <= 0.02D) return;
		// When wrapping, WordUtils joins lines with the platform line separator, so the split uses
		// that. Unwrapped text breaks only at \n.
		String[] lines = wrap > 0 ? WordUtils.wrap(text, wrap).split(System.lineSeparator()) : text.split("\n");
		// Font alpha below 4/255 is read as opaque by the font renderer, hence the floor above.
		int alphaBits = (int) (Math.min(1D, alpha) * 255D) << 24;
		GL11.glPushMatrix();
		GL11.glPushAttrib(savedState);
		GL11.glEnable(GL11.GL_BLEND);
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glTranslated(posX, posY, 0);
		// The scale is applied after the translate, so posX/posY stay in screen units while the
		// offsets, line spacing and glyphs are scaled.
		GL11.glScaled(scale, scale, 1);
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			int width = fr.func_78256_a(line);
			// Alignment is worked out per line. A 40-wide line gets x = offsetX - 20 when centred
			// and x = offsetX - 40 when right-aligned; the offsets are truncated to int.
			int x = (int) offsetX - (align == 1 ? width / 2 : align == 2 ? width : 0);
			// Line i sits i font heights below the first line, in unscaled units.
			int y = (int) offsetY + i * fr.field_78288_b;
			// The colour's own top byte is masked off and replaced with the computed alpha bits.
			fr.func_85187_a(line, x, y, (color & 0xFFFFFF) | alphaBits, shadow);
		}
		GL11.glPopAttrib();
		GL11.glPopMatrix();
	}

	public static void drawTextBackdrop(Minecraft mc, String text, double posX, double posY, int color, double alpha) {
		// Padding -2 gives a one-unit margin.
		drawTextBackdrop(mc, text, posX, posY, color, alpha, -2);
	}

	public static void drawTextBackdrop(Minecraft mc, String text, double posX, double posY, int color, int padding) {
		drawTextBackdrop(mc, text, posX, posY, color, 1D, padding);
	}

	/**
	 * The text over a dark box. padding is added to a 3-unit margin, so -2 leaves one unit
	 * around the text and -3 none.
	 */
	public static void drawTextBackdrop(Minecraft mc, String text, double posX, double posY, int color, double alpha, int padding) {
		drawTextBackdrop(mc.field_71466_p, text, posX, posY, color, alpha, padding);
	}

	/** With a given font renderer, e.g. the world's for labels over heads. */
	public static void drawTextBackdrop(FontRenderer fr, String text, double posX, double posY, int color, double alpha, int padding) {
		if (text == null || alpha <= 0) return;
		// The margin is never negative: padding -5 gives 0, the same as -3.
		double margin = Math.max(0, 3 + padding);
		// The box is as wide as the text plus both margins, and as high as the font height minus
		// one plus both margins. It is black at half the text's alpha. With padding -2, text 50
		// wide and a font height of 9, the box is 52 x 10, starting 1 unit up and left of the
		// text.
		drawRectangle(posX - margin, posY - margin, fr.func_78256_a(text) + margin * 2, fr.field_78288_b - 1 + margin * 2, 0, 0.5D * alpha);
		// Drawn unscaled, without shadow and left-aligned at posX/posY, so the box grows outward
		// from the text's top-left corner.
		drawText(fr, text, color, 1, alpha, posX, posY, 0, 0, false, 0, -1);
	}

	/**
	 * The part of duration still to run after timeSince, from 1 down to 0 (clamped).
	 */
	public static float getDuration(long duration, long timeSince) {
		// A zero or negative duration counts as already finished, which also avoids dividing by
		// zero.
		if (duration <= 0) return 0F;
		// For example, duration 2000 with timeSince 500 gives 0.75. A timeSince past the duration
		// clamps to 0, and a negative one clamps to 1.
		return (float) Math.max(0D, Math.min(1D, 1D - (double) timeSince / (double) duration));
	}

	public static void drawDurationMessage(Minecraft mc, String text, double scale, double posX, double posY, double duration, double timeSince) {
		drawDurationMessage(mc, text, scale, posX, posY, duration, timeSince, -1);
	}

	/**
	 * A centred message over a dark box with a bar under it that shrinks as the time runs out; it
	 * fades during its last fifth. wrap as in drawScaledOpaqueText.
	 */
	public static void drawDurationMessage(Minecraft mc, String text, double scale, double posX, double posY, double duration, double timeSince, int wrap) {
		// Both times are truncated to long before the ratio is taken, so fractional parts are
		// dropped.
		float left = getDuration((long) duration, (long) timeSince);
		if (text == null || left <= 0) return;
		// left 0.1 gives alpha 0.5, and from left 0.2 upward alpha stays 1.
		float alpha = Math.min(1F, left * 5F);
		FontRenderer fr = mc.field_71466_p;
		// Without wrap, the whole message is measured as a single line.
		String[] lines = wrap > 0 ? WordUtils.wrap(text, wrap).split(System.lineSeparator()) : new String[] { text };
		int textWidth = 0;
		for (String line : lines) textWidth = Math.max(textWidth, fr.func_78256_a(line));
		// The box is the widest line plus 8 units, then scaled. It is centred on posX, matching
		// the text, which drawScaledOpaqueText centres at posX.
		double width = (textWidth + 8) * scale;
		// The height is the line count times the font height plus 5, scaled, and the box starts 2
		// scaled units above posY.
		double height = (lines.length * fr.field_78288_b + 5) * scale;
		drawRectangle(posX - width / 2D, posY - 2 * scale, width, height, 0, 0.5D * alpha);
		// The bar is width * left wide, centred on posX, and one unit high just under the box. At
		// left 0.5 it spans the middle half of the box.
		drawRectangle(posX - width * left / 2D, posY - 2 * scale + height, width * left, 1, 0xFFFFFF, 0.5D * alpha);
		drawScaledOpaqueText(mc, text, scale, alpha, posX, posY, false, 1, wrap);
	}

	// Hover details

	public static void drawDetails(FontRenderer fr, String title, String text, double posX, double posY, double mouseX, double mouseY, double width, double height, double scale) {
		// No offset, and the same scale on both axes.
		drawDetails(fr, title, text, posX, posY, mouseX, mouseY, width, height, 0, 0, scale, scale);
	}

	public static void drawDetails(FontRenderer fr, String title, String text, double posX, double posY, double mouseX, double mouseY, double width, double height, double scaleX, double scaleY) {
		drawDetails(fr, title, text, posX, posY, mouseX, mouseY, width, height, 0, 0, scaleX, scaleY);
	}

	public static void drawDetails(FontRenderer fr, String title, String text, double posX, double posY, double mouseX, double mouseY, double width, double height, double offsetX, double offsetY, double scale) {
		drawDetails(fr, title, text, posX, posY, mouseX, mouseY, width, height, offsetX, offsetY, scale, scale);
	}

	/**
	 * Draws the title at posX/posY (in the caller's scaled units) and, when the mouse is inside
	 * the hover box, keeps {title, text} in currentDetail for renderDetails. The box starts 3
	 * units up-left of posX/posY, moved by offsetX/offsetY; the mouse is in screen units, so it is
	 * divided by the scale.
	 */
	public static void drawDetails(FontRenderer fr, String title, String text, double posX, double posY, double mouseX, double mouseY, double width, double height, double offsetX, double offsetY, double scaleX, double scaleY) {
		// The title is drawn white without shadow at the truncated integer position, inside
		// whatever transform the caller has set.
		if (title != null && !title.isEmpty()) fr.func_85187_a(title, (int) posX, (int) posY, 0xFFFFFF, false);
		double boxX = posX - 3 + offsetX, boxY = posY - 3 + offsetY;
		// Shows the hover box as a translucent overlay while drawDetailBounds is set.
		if (drawDetailBounds) drawRectangle(boxX, boxY, width, height, 0xFF00FF, 0.3D);
		// A zero scale counts as 1, so the division cannot fail. For example, mouse x 200 at scale
		// 2 becomes 100 local units, the same units as the box.
		double localX = mouseX / (scaleX == 0 ? 1 : scaleX), localY = mouseY / (scaleY == 0 ? 1 : scaleY);
		// The bounds are half-open, so the right and bottom edges fall outside. Null text never
		// sets a tooltip, though the title is still drawn.
		if (text != null && localX >= boxX && localX < boxX + width && localY >= boxY && localY < boxY + height) {
			// When several boxes match in one frame, the last one drawn wins, because each match
			// overwrites currentDetail.
			currentDetail = new Object[] { title, text };
			// Marks the new detail as not yet drawn, so the next renderDetails keeps and draws it.
			detailShown = false;
		}
	}

	/** Draws the tooltip kept by drawDetails since the last call beside the mouse; one already drawn is dropped. */
	public static void renderDetails(int mouseX, int mouseY, FontRenderer fr) {
		// A detail already drawn and not set again since is dropped here, so the tooltip vanishes
		// on the first call after the mouse leaves its box.
		if (detailShown) currentDetail = null;
		if (currentDetail == null) return;
		detailShown = true;
		String title = (String) currentDetail[0];
		String text = (String) currentDetail[1];
		List<String> lines = new java.util.ArrayList<String>();
		if (title != null && !title.isEmpty()) lines.add(title);
		// text cannot be null here, because drawDetails only stores non-null text. Each non-empty
		// \n part is passed with 200 to the font renderer, and every string it returns becomes a
		// line. Empty parts keep a blank line.
		for (String part : text.split("\n")) {
			if (part.isEmpty()) lines.add("");
			else for (Object line : fr.func_78271_c(part, 200)) lines.add((String) line);
		}
		int width = 0;
		for (String line : lines) width = Math.max(width, fr.func_78256_a(line));
		int height = lines.size() * fr.field_78288_b;
		// The tooltip is placed 10 units right of the mouse and 4 units above it.
		double posX = mouseX + 10, posY = mouseY - 4;
		GL11.glPushMatrix();
		// Moved 400 toward the viewer, so it is drawn in front of GUI elements at lower depth.
		GL11.glTranslated(0, 0, 400);
		// The background reaches 3 units around the text, with 2 extra at the bottom. A 1-unit
		// coloured line runs along its top edge.
		drawRectangle(posX - 3, posY - 3, width + 6, height + 5, 0x100010, 0.85D);
		drawRectangle(posX - 3, posY - 3, width + 6, 1, 0x5000FF, 0.6D);
		for (int i = 0; i < lines.size(); i++) fr.func_85187_a(lines.get(i), (int) posX, (int) posY + i * fr.field_78288_b, 0xFFFFFF, true);
		GL11.glPopMatrix();
	}

	// Characters and tile entities

	public static void drawCharacter(double posX, double posY, double posZ, int scale, int screenWidth, float yaw, float pitch, EntityClientPlayerMP player) {
		drawCharacter(posX, posY, posZ, scale, screenWidth, yaw, pitch, player, false, false);
	}

	public static void drawCharacter(double posX, double posY, float scale, float yaw, float pitch, EntityLivingBase entity) {
		// Uses posZ 50 and no screen-width scaling.
		drawCharacter(posX, posY, 50, scale, -1, yaw, pitch, entity, false, false);
	}

	public static void drawCharacter(double posX, double posY, int scale, int screenWidth, float yaw, float pitch, EntityLivingBase entity, boolean realRotation, boolean noLight) {
		drawCharacter(posX, posY, 50, scale, screenWidth, yaw, pitch, entity, realRotation, noLight);
	}

	/**
	 * Draws the entity facing the screen. scale is relative to a 640-wide screen (-1 width: none)
	 * and to the entity's height. realRotation turns it by yaw/pitch in degrees; otherwise they
	 * are read as mouse offsets and softened, as a preview that follows the cursor.
	 */
	public static void drawCharacter(double posX, double posY, double posZ, float scale, int screenWidth, float yaw, float pitch, EntityLivingBase entity, boolean realRotation, boolean noLight) {
		if (entity == null) return;
		// A 1280-wide screen doubles the size, and no width means a factor of 1.
		float screenOffset = screenWidth > 0 ? screenWidth / 640F : 1F;
		// The size is divided by half the entity's height field, with a floor of 0.5, so taller
		// entities draw smaller. For example, scale 30 with a height of 1.8 gives 30 / 0.9 ≈ 33.3.
		float size = scale * screenOffset / Math.max(0.5F, entity.field_70131_O / 2F);
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		GL11.glPushMatrix();
		GL11.glTranslated(posX, posY, posZ);
		// Mirroring X and then turning 180 degrees about Z flips only Y. This puts the model
		// upright in screen space, where y grows downward.
		GL11.glScalef(-size, size, size);
		GL11.glRotatef(180F, 0F, 0F, 1F);
		// The entity's rotation fields are saved here and written back after the render, because
		// the preview overwrites them to pose the model.
		float renderYaw = entity.field_70761_aq, rotYaw = entity.field_70177_z, rotPitch = entity.field_70125_A;
		float headYaw = entity.field_70759_as, prevHeadYaw = entity.field_70758_at;
		if (!noLight) {
			// Lighting is set up while turned 135 degrees and the turn is then undone, so the
			// lights come from that angle without rotating the model.
			GL11.glRotatef(135F, 0F, 1F, 0F);
			RenderHelper.func_74519_b();
			GL11.glRotatef(-135F, 0F, 1F, 0F);
		}
		if (realRotation) {
			GL11.glRotatef(-pitch, 1F, 0F, 0F);
			GL11.glRotatef(yaw, 0F, 1F, 0F);
			// All of the entity's own rotations are zeroed, so only the GL rotations above turn
			// the model.
			entity.field_70761_aq = entity.field_70177_z = entity.field_70759_as = entity.field_70758_at = 0F;
			entity.field_70125_A = 0F;
		} else {
			// The atan softening works like this: a mouse offset of 40 gives atan(1) * 20 ≈ 15.7
			// degrees of tilt. Large offsets approach 10π ≈ 31.4 degrees for the body, and twice
			// that for the yaw and head fields.
			GL11.glRotatef(-((float) Math.atan(pitch / 40F)) * 20F, 1F, 0F, 0F);
			entity.field_70761_aq = (float) Math.atan(yaw / 40F) * 20F;
			entity.field_70177_z = (float) Math.atan(yaw / 40F) * 40F;
			entity.field_70125_A = -((float) Math.atan(pitch / 40F)) * 20F;
			entity.field_70759_as = entity.field_70758_at = entity.field_70177_z;
		}
		GL11.glTranslatef(0F, entity.field_70129_M, 0F);
		RenderManager.field_78727_a.field_78735_i = 180F;
		RenderManager.field_78727_a.func_147940_a(entity, 0D, 0D, 0D, 0F, 1F);
		entity.field_70761_aq = renderYaw;
		entity.field_70177_z = rotYaw;
		entity.field_70125_A = rotPitch;
		entity.field_70759_as = headYaw;
		entity.field_70758_at = prevHeadYaw;
		GL11.glPopMatrix();
		// No attributes were pushed for this draw, so lighting, normal rescaling and texturing on
		// the unit selected by field_77476_b are reset by hand before field_77478_a is selected
		// again.
		RenderHelper.func_74518_a();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
	}

	/**
	 * Draws the player as the body of entry (its own Body, kept by entry number), set up by
	 * setup, and switches the player back to its own body after.
	 */
	static void drawCharacterEntry(double posX, double posY, int scale, int screenWidth, float yaw, float pitch, EntityPlayer player, int entry, BodySetup setup) {
		// The "entry" key is set on the player's entity data before the draw and removed in
		// finally, so it exists only while this draw runs, even if the draw throws.
		player.getEntityData().func_74768_a("entry", entry);
		try {
			Body body = Body.getBody(player, entry);
			// The setup is applied only when a body exists for that entry, but the character is
			// drawn either way.
			if (body != null && setup != null) setup.apply(body);
			// Goes through the int-scale overload, so posZ is 50 and the rotation uses the
			// mouse-style softening.
			drawCharacter(posX, posY, scale, screenWidth, yaw, pitch, player, false, false);
		} finally {
			player.getEntityData().func_82580_o("entry");
		}
	}

	/**
	 * A callback that configures the entry's body before drawing. The creator helpers and the
	 * wardrobe each pass an anonymous implementation.
	 */
	interface BodySetup {
		void apply(Body body);
	}

	/** The character of slot (1-based) on the character slot screen. */
	public static void drawCharacterSlot(double posX, double posY, int scale, int yaw, int pitch, EntityClientPlayerMP player, int slot) {
		// No setup and no screen-width scaling; the slot number itself is the entry.
		drawCharacterEntry(posX, posY, scale, -1, yaw, pitch, player, slot, null);
	}

	/** Character creator: race rc in preset pre, as figure entry of the race ring. */
	public static void drawCharacterRace(double posX, double posY, int scale, int screenWidth, float yaw, float pitch, EntityClientPlayerMP player, final int rc, final int pre, int entry) {
		drawCharacterEntry(posX, posY, scale, screenWidth, yaw, pitch, player, entry, new BodySetup() {
			public void apply(Body body) {
				// rc goes into visualSelection and pre into visualSelection2.
				body.renderOnlyRace = true;
				body.visualSelection = rc;
				body.visualSelection2 = pre;
			}
		});
	}

	/** Character creator body option tile: option selection of the shown sub-page (a preset slot on the preset page). */
	public static void drawCharacterBody(double posX, double posY, int scale, int screenWidth, float yaw, float pitch, EntityClientPlayerMP player, final int selection, final boolean presetPage, int entry) {
		drawCharacterEntry(posX, posY, scale, screenWidth, yaw, pitch, player, entry, new BodySetup() {
			public void apply(Body body) {
				body.renderOnlyBody = true;
				body.renderOnlyPreset = presetPage;
				body.noStatusIcons = true;
				body.visualSelection = selection;
			}
		});
	}

	/** Character creator face and hair option tile. */
	public static void drawCharacterHead(double posX, double posY, int scale, int screenWidth, float yaw, float pitch, EntityClientPlayerMP player, final int selection, final boolean presetPage, int entry) {
		drawCharacterEntry(posX, posY, scale, screenWidth, yaw, pitch, player, entry, new BodySetup() {
			public void apply(Body body) {
				body.renderOnlyHead = true;
				body.renderOnlyPreset = presetPage;
				body.noStatusIcons = true;
				body.visualSelection = selection;
				// Head tiles put the same value in both selections.
				body.visualSelection2 = selection;
			}
		});
	}

	/** The player in wardrobe set selection, as a body of its own. */
	public static void drawCharacterWardrobe(double posX, double posY, int scale, int screenWidth, float yaw, float pitch, EntityPlayer player, int selection) {
		// The wardrobe entry is offset by wardrobeEntry, so selection 3 uses entry 1003.
		drawCharacterEntry(posX, posY, scale, screenWidth, yaw, pitch, player, wardrobeEntry + selection, new BodySetup() {
			public void apply(Body body) {
				body.noStatusIcons = true;
			}
		});
	}

	/** Body entries of the wardrobe start here, after the creator's and the slots' entries. */
	static final int wardrobeEntry = 1000;

	/** A tile entity's special renderer drawn as a screen element, turned by yaw/pitch/roll. */
	public static void drawTileEntity(double posX, double posY, double scale, float yaw, float pitch, float roll, TileEntity tileEntity) {
		// A null tile entity draws nothing.
		if (tileEntity == null) return;
		GL11.glPushMatrix();
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		// Drawn at depth 100, in front of flat GUI elements at lower depth.
		GL11.glTranslated(posX, posY, 100);
		// Y is negated so the model's up direction points up on the screen.
		GL11.glScaled(scale, -scale, scale);
		GL11.glRotatef(pitch, 1F, 0F, 0F);
		GL11.glRotatef(yaw, 0F, 1F, 0F);
		GL11.glRotatef(roll, 0F, 0F, 1F);
		RenderHelper.func_74519_b();
		// Drawn at -0.5 on each axis, so a one-block model is centred on the rotation point.
		TileEntityRendererDispatcher.field_147556_a.func_147549_a(tileEntity, -0.5D, -0.5D, -0.5D, 0F);
		RenderHelper.func_74518_a();
		// No attributes were pushed for this draw, so lighting and normal rescaling are reset by
		// hand.
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		GL11.glPopMatrix();
	}

	// Shaders and render cancelling

	/**
	 * Switches the world renderer to post shader id (-1 turns shaders off). The renderer only
	 * steps to its next shader, so the index is set one before and then stepped.
	 */
	public static void activateShader(int id) {
		// Any negative id turns shaders off.
		if (id < 0) {
			disableShader();
			return;
		}
		Object renderer = Main.mc.field_71460_t;
		try {
			// Private members are reached by exact name through ReflectionUtils. A name that is
			// not found throws IllegalArgumentException, which the catch below logs.
			Field index = ReflectionUtils.getField(renderer.getClass(), "field_147713_ae");
			// Writes id - 1 because stepping adds one: id 3 writes 2, and the step then loads
			// shader 3.
			index.setInt(renderer, id - 1);
			// invokeMethod logs and absorbs its own failures, so only a failed lookup reaches the
			// catch below.
			ReflectionUtils.invokeMethod(renderer, ReflectionUtils.getMethod(renderer.getClass(), "func_147705_c"));
		} catch (Exception e) {
			Main.logger.warn("Could not activate shader " + id + ": " + e);
		}
	}

	public static void disableShader() {
		Object renderer = Main.mc.field_71460_t;
		try {
			Field group = ReflectionUtils.getField(renderer.getClass(), "field_147707_d");
			Object shaderGroup = group.get(renderer);
			// With no active shader group there is nothing to delete.
			if (shaderGroup == null) return;
			Method delete = ReflectionUtils.getMethod(shaderGroup.getClass(), "func_148021_a");
			ReflectionUtils.invokeMethod(shaderGroup, delete);
			// The field is cleared after deletion, so the renderer no longer holds the deleted
			// group.
			group.set(renderer, null);
		} catch (Exception e) {
			Main.logger.warn("Could not disable shader: " + e);
		}
	}

	/** While a transformation movie or a cinematic plays, everyone but the player is hidden. */
	public static boolean renderChancel() {
		// True whenever either a movie or a cinematic is active.
		return MovieUtils.isMovieActive() || CinematicUtils.isCinematicActive();
	}

	public static boolean renderChancel(String name) {
		// Hides a name only while renderChancel() holds and the name is not the local player's.
		// With no player, or with a null name, the entity counts as hidden.
		return renderChancel() && (Main.mc.field_71439_g == null || name == null || !name.equals(Main.mc.field_71439_g.func_70005_c_()));
	}
}
