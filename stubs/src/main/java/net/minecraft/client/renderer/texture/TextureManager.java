// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.texture.TextureManager: binds textures, loading PNGs from the classpath (/assets/<domain>/<path>) into GL when a window exists; a missing one binds a blank transparent texture.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureManager {
    private static final int MISSING = -1;
    /** GL texture names by location; MISSING for resources that could not be read. */
    private final Map<ResourceLocation, Integer> glTextures = new HashMap<ResourceLocation, Integer>();
    private final Map<ResourceLocation, DynamicTexture> dynamicTextures = new HashMap<ResourceLocation, DynamicTexture>();
    private final Map<String, Integer> dynamicCounters = new HashMap<String, Integer>();

    /** GL name of the one blank transparent texture bound for every missing resource; 0 until first needed. */
    private int blank;

    /** Binds the texture at the location; a texture that doesn't exist binds a blank transparent one. */
    public void func_110577_a(ResourceLocation location) {
        if (location == null || !Minecraft.isDisplayReady()) return;
        Integer id = glTextures.get(location);
        if (id == null) {
            id = load(location);
            glTextures.put(location, id);
        }
        // A missing resource binds a 1x1 transparent texture, whereas Minecraft binds its magenta
        // and black missing-texture checkerboard.
        if (id == MISSING && blank == 0) blank = upload(1, 1, new int[1]);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id == MISSING ? blank : id);
    }

    /** Registers an in-memory texture under a new "dynamic/<name>_<n>" location and returns it. */
    public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
        Integer n = dynamicCounters.get(name);
        n = n == null ? 1 : n + 1;
        dynamicCounters.put(name, n);
        ResourceLocation location = new ResourceLocation("dynamic/" + name + "_" + n);
        dynamicTextures.put(location, texture);
        return location;
    }

    /** The atlas an icon sheet number stands for: 0 blocks, otherwise items. */
    public ResourceLocation func_130087_a(int spriteNumber) {
        return new ResourceLocation(spriteNumber == 0 ? "textures/atlas/blocks.png" : "textures/atlas/items.png");
    }

    private int load(ResourceLocation location) {
        DynamicTexture dynamic = dynamicTextures.get(location);
        // A dynamic texture is uploaded only on its first bind, whereas Minecraft loads it when it
        // is registered.
        if (dynamic != null) return upload(dynamic.width, dynamic.height, dynamic.pixels);
        // Files are read straight from the classpath, so resource packs are never used, whereas
        // Minecraft reads through its resource manager.
        String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        InputStream in = TextureManager.class.getResourceAsStream(path);
        if (in == null && Thread.currentThread().getContextClassLoader() != null) {
            in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path.substring(1));
        }
        if (in == null) return MISSING;
        try {
            BufferedImage image = ImageIO.read(in);
            if (image == null) return MISSING;
            int w = image.getWidth(), h = image.getHeight();
            return upload(w, h, image.getRGB(0, 0, w, h, null, 0, w));
        } catch (IOException e) {
            return MISSING;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static int upload(int width, int height, int[] argb) {
        ByteBuffer buffer = BufferUtils.createByteBuffer(width * height * 4);
        for (int p : argb) {
            buffer.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >>> 24));
        }
        buffer.flip();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
        return id;
    }
}
