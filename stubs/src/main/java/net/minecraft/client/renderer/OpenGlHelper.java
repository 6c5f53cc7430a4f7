// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.OpenGlHelper: texture-unit, lightmap and blend calls passed to LWJGL when a window exists.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GLContext;

public class OpenGlHelper {
    /** Texture unit of ordinary textures. */
    public static int field_77478_a = GL13.GL_TEXTURE0;
    /** Texture unit of the lightmap. */
    public static int field_77476_b = GL13.GL_TEXTURE1;

    public static void func_77473_a(int textureUnit) {
        if (Minecraft.isDisplayReady()) GL13.glActiveTexture(textureUnit);
    }

    /** Sets the lightmap coordinates (block light, sky light) used by following vertices. */
    public static void func_77475_a(int textureUnit, float u, float v) {
        if (Minecraft.isDisplayReady()) GL13.glMultiTexCoord2f(textureUnit, u, v);
    }

    /** Blend function with separate alpha factors where the driver has them. */
    public static void func_148821_a(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
        if (!Minecraft.isDisplayReady()) return;
        if (GLContext.getCapabilities().OpenGL14) GL14.glBlendFuncSeparate(srcColor, dstColor, srcAlpha, dstAlpha);
        else GL11.glBlendFunc(srcColor, dstColor);
    }
}
