// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.texture.DynamicTexture: a texture made from an image in memory, uploaded to GL on first bind.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture {
    final int width;
    final int height;
    final int[] pixels;

    public DynamicTexture(BufferedImage image) {
        this.width = image.getWidth();
        this.height = image.getHeight();
        // Pixels are only copied, whereas Minecraft uploads them in this constructor.
        this.pixels = image.getRGB(0, 0, width, height, null, 0, width);
    }
}
