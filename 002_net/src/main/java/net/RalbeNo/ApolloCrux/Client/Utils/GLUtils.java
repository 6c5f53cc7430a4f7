/*
 * Static helpers for fixed-function OpenGL drawing. They map index pairs to glBlendFunc factors
 * and apply a rotate, translate and scale built from 0..1 tuning fields. They convert between
 * packed 0xRRGGBB ints, float RGB, HSB and java.awt.Color, and switch blend, alpha-test and
 * lighting state in setup and pop pairs. The tuning fields and blend indices are public mutable
 * statics read at call time, so whatever last wrote them decides the next transform or blend. Each
 * pop call sets fixed values rather than restoring the state from before its setup call.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import java.awt.Color;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Main;

import org.lwjgl.opengl.GL11;

public class GLUtils 
{
	/**
	 * Parallel to blenderNames, so index i in both arrays names the same factor;
	 * blendSourceDestination takes indices into this array, not raw GL enums.
	 */
	public static int[] blenderArray = { GL11.GL_ZERO, GL11.GL_ONE, GL11.GL_SRC_COLOR, GL11.GL_ONE_MINUS_SRC_COLOR, GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_DST_ALPHA, GL11.GL_ONE_MINUS_DST_ALPHA, GL11.GL_DST_COLOR, GL11.GL_ONE_MINUS_DST_COLOR, GL11.GL_SRC_ALPHA_SATURATE };
	public static String[] blenderNames = { "GL_ZERO", "GL_ONE", "GL_SRC_COLOR", "GL_ONE_MINUS_SRC_COLOR", "GL_SRC_ALPHA", "GL_ONE_MINUS_SRC_ALPHA", "GL_DST_ALPHA", "GL_ONE_MINUS_DST_ALPHA", "GL_DST_COLOR", "GL_ONE_MINUS_DST_COLOR", "GL_SRC_ALPHA_SATURATE" };
	/**
	 * Tuning inputs in 0..1 for flipFlopLobster; through the flipFlop mappings, 0.5 gives no
	 * rotation, no offset and a scale of 1.
	 */
	public static float rotateX = 0.5F;
	public static float rotateY = 0.5F;
	public static float rotateZ = 0.5F;
	public static float translateX = 0.5F;
	public static float translateY = 0.5F;
	public static float translateZ = 0.5F;
	public static float translateAmount = 2.5F;
	public static float scaleX = 0.5F;
	public static float scaleY = 0.5F;
	public static float scaleZ = 0.5F;
	public static float scaleAmount = 2F;
	
	/**
	 * Rotations are applied Z, then X, then Y, and the translation follows them, so on the GL
	 * matrix stack the offset moves along the already rotated axes and the scale acts last in that
	 * frame.
	 */
	public static void flipFlopLobster()
	{
		GL11.glRotatef( flipFlopRotate(rotateZ), 0.0F, 0.0F, 1.0F);
		GL11.glRotatef( flipFlopRotate(rotateX), 1.0F, 0.0F, 0.0F);
		GL11.glRotatef( flipFlopRotate(rotateY), 0.0F, 1.0F, 0.0F);
		GL11.glTranslatef( flipFlopTranslate(translateX), flipFlopTranslate(translateY), flipFlopTranslate(translateZ));
		GL11.glScalef( flipFlopScale(scaleX), flipFlopScale(scaleY), flipFlopScale(scaleZ));
	}
	
	public static int blendSrcFactor = 0;
	public static int blendDstFactor = 0;
	public static void blendBoilLobster()
	{
		blendSourceDestination(blendSrcFactor, blendDstFactor);
	}
	
	/**
	 * Reads the factor indices from SUBEvents.getTV slots 0 and 1 rather than from blendSrcFactor
	 * and blendDstFactor.
	 */
	public static void blendSourceDestination()
	{
		blendSourceDestination(SUBEvents.getTV(0).intValue(), SUBEvents.getTV(1).intValue());
	}
	
	public static void blendSourceDestination(int source, int destination)
	{
		// An index outside 0..10 for either factor skips the glBlendFunc call, which leaves the
		// current blend function unchanged.
		if(source >= blenderArray.length || source < 0)
		{
			return;
		}
		else if(destination >= blenderArray.length || destination < 0)
		{
			return;
		}
		else
		{
			GL11.glBlendFunc(blenderArray[source], blenderArray[destination]);
		}
	}
	
	/**
	 * Maps 0..1 onto -180..180 degrees before rounding through BridgeUtils.round with 100: 0 gives
	 * -180, 0.5 gives 0 and 1 gives 180.
	 */
	public static float flipFlopRotate(float value)
	{
		return BridgeUtils.round(100, value * 360F - 180F);
	}
	
	public static float flipFlopTranslate(float value)
	{
		// With translateAmount 2.5 the span is -2.5..2.5, so 0.25 gives 0.25*5-2.5 = -1.25.
		return BridgeUtils.round(1000, value * (translateAmount * 2F) - translateAmount);
	}
	
	public static float flipFlopScale(float value)
	{
		// Scale is the value times scaleAmount with no offset, so the default 0.5 times 2 gives 1.
		return BridgeUtils.round(1000, value * (scaleAmount));
	}
	
	public static void glColor3f(int colorCode)
	{
		glColor4f(colorCode, 1F);
	}
	
	public static void glColor4f(int colorCode, float alpha)
	{
		// Unpacks the 0xRRGGBB bytes into 0..1 floats. Bits above the low 24 are dropped, so alpha
		// comes only from the parameter. For example, 0xFF8000 gives r 1.0, g 128/255 = 0.502 and
		// b 0.
		float r = ((colorCode >> 16) & 255) / 255F;
		float g = ((colorCode >> 8) & 255) / 255F;
		float b = (colorCode & 255) / 255F;
		GL11.glColor4f(r, g, b, alpha);
	}
	
	public static int colorFromRGB(float r, float g, float b)
	{
		// Packs 0..255 channel values: r 255, g 128, b 0 gives 255*65536 + 128*256 + 0 = 16744448,
		// which is 0xFF8000. The sum is truncated once, after all the floats are added.
		return (int)((r * 65536) + (g * 256) + b);
	}
	
	public static float[] rgbFromColor(int colorCode)
	{
		float r = ((colorCode >> 16) & 255) / 255F;
		float g = ((colorCode >> 8) & 255) / 255F;
		float b = (colorCode & 255) / 255F;
		return new float[] {r,g,b};
	}
	
	public static int hexDecimalFromColor(java.awt.Color color)
	{
		// Packs only red, green and blue, so the alpha of the Color is not part of the result.
		return (color.getRed() * 65536) + (color.getGreen() * 256) + color.getBlue();
	}
	
	public static float[] hsbFromColor(int colorCode)
	{
		int r = (colorCode >> 16) & 255;
		int g = (colorCode >> 8) & 255;
		int b = colorCode & 255;
		return java.awt.Color.RGBtoHSB(r, g, b, null);
	}
	
	public static int hsbShift(int color)
	{
		return hsbShift(color, SUBEvents.getTV(0).floatValue(), SUBEvents.getTV(1).floatValue(), SUBEvents.getTV(2).floatValue());
	}
	
	public static int hsbShift(int color, float hue, float saturation, float brightness)
	{
		float[] hsb = hsbFromColor(color);
		
		// Hue, saturation and brightness are capped at 1 after scaling.
		float newHue = Math.min(1F, hsb[0] * hue);
		float newSaturation = Math.min(1F, hsb[1] * saturation);
		float newBrightness = Math.min(1F, hsb[2] * brightness);
		return colorFromHSB(newHue, newSaturation, newBrightness);
	}
	
	public static int colorFromHSB(float hue, float saturation, float brightness)
	{
		java.awt.Color colSet = java.awt.Color.getHSBColor(hue, saturation, brightness);
		return hexDecimalFromColor(colSet);
	}
	
	/**Enter in 2 colors and a ratio to blend them*/
	public static int mixColorInt(int color1, int color2, double ratio)
	{
		java.awt.Color colorStart = new java.awt.Color(color1);
		java.awt.Color colorEnd = new java.awt.Color(color2);
		// colorEnd is passed as the first color, so the ratio weights color2: ratio 1 returns
		// color2 and ratio 0 returns color1.
		return mixColor(colorEnd, colorStart, ratio).hashCode();
	}
	
	/**Enter in 2 colors and a ratio to blend them*/
	public static java.awt.Color mixColor(java.awt.Color color1, java.awt.Color color2, double ratio)
	{
		// The clamp keeps the weights ratio and 1-ratio within 0..1. All four components are
		// blended, so ratio 0.25 gives 0.25 of color1 plus 0.75 of color2 for each of them.
		ratio = Math.max(0.0, Math.min(1.0, ratio));
		float cc[] = color1.getComponents( null );
		float dd[] = color2.getComponents( null );
		float result[] = new float[4];

		for(int i=0; i<4; ++i){ result[i]  = (float)(ratio*cc[i] + (1.0-ratio)*dd[i]); }
		return new java.awt.Color( result[0], result[1], result[2], result[3]);
	}
	
	public static void glResetColor()
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}
	
	public static void glBlendAlpha()
    {
		// Turns on standard alpha blending and lowers the alpha-test threshold so nearly
		// transparent pixels are still drawn; glBlendAlphaPop sets the threshold back to 0.1.
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.003921569F);
    }

	public static void glBlendAlphaPop()
    {
        // Enables 2D textures and disables blending unconditionally, whatever the state was before
        // glBlendAlpha.
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }
	
	public static void glBlendExtra()
    {
		GL11.glEnable(GL11.GL_BLEND);
		// Lighting is switched off before the alpha setup, and glBlendExtraPop turns it back on
		// whether or not it was on before.
		GL11.glDisable(GL11.GL_LIGHTING);
    	glBlendAlpha();
    }
	
	public static void glBlendExtraPop()
    {
		glBlendAlphaPop();
		GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
    }
	
	public static void glBlendLighting()
    {
        Main.mc.field_71460_t.func_78483_a(0.0D);
        GL11.glDisable(GL11.GL_LIGHTING);
        glBlendAlpha();
    }

    public static void glBlendLightingPop()
    {
        glBlendAlphaPop();
        GL11.glEnable(GL11.GL_LIGHTING);
        Main.mc.field_71460_t.func_78463_b(0.0D);
    }
	
	/** Normalizes angle between 0 and 360 */
	public static float normalize360(float yaw)
	{
		// Adds one turn to negative input, then takes the remainder: -30 gives 330 and 370 gives
		// 10.
		if (yaw < 0F)
			yaw += +360F;
		return (yaw % 360F);
	}

	/** Normalizes angle between 0 and 360 */
	public static double normalize360(double yaw)
	{
		if (yaw < 0)
			yaw += +360;
		return (yaw % 360);
	}
	
	/** Normalizes angle between -180 and 180 */
	public static float normalize180(float yaw)
	{
		// Steps by whole turns until the value lies in -180..180: -200 gives 160 and 540 gives
		// 180.
		for(; yaw < -180F; yaw += 360F);
		
		for(; yaw > 180F; yaw -= 360F);
		
		return yaw;
	}
	
	public static float normalize360Range(float yaw)
    {
		// Clamps rather than wraps: 400 gives 360 and -10 gives 0.
		yaw = Math.min(360, yaw);
		yaw = Math.max(0, yaw);
		return yaw;
    }
	
	public static float interpolateRotation(float rotation, float prevRotation, float partialTicks)
	{
		float f3;

		// The delta is brought into -180..180 so the interpolation takes the short way round.
		// Rotation 10 with prevRotation 350 gives a delta of 20, and partialTicks 0.5 then returns
		// 360.
		for (f3 = rotation - prevRotation; f3 < -180.0F; f3 += 360.0F)
			;

		while (f3 >= 180.0F)
			f3 -= 360.0F;

		return prevRotation + partialTicks * f3;
	}
}
