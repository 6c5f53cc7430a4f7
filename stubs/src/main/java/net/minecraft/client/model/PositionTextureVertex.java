// Stand-in for Minecraft 1.7.10 net.minecraft.client.model.PositionTextureVertex: a model-space point with texture coordinates.
package net.minecraft.client.model;

/**
 * Unlike Minecraft's, exposes no Vec3 or texture fields.
 */
public class PositionTextureVertex {
    final float x, y, z;
    final float u, v;

    public PositionTextureVertex(float x, float y, float z, float u, float v) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.u = u;
        this.v = v;
    }

    PositionTextureVertex withTexture(float u, float v) {
        return new PositionTextureVertex(x, y, z, u, v);
    }
}
