// Stand-in for Minecraft 1.7.10 net.minecraft.client.model.TexturedQuad: one four-cornered face of a model box, drawn through the Tessellator.
package net.minecraft.client.model;

import net.minecraft.client.renderer.Tessellator;

public class TexturedQuad {
    private PositionTextureVertex[] vertices;

    /** Maps the texture rectangle u1,v1 - u2,v2 (in texels of a texWidth x texHeight sheet) onto the four corners. */
    public TexturedQuad(PositionTextureVertex[] vertices, int u1, int v1, int u2, int v2, float texWidth, float texHeight) {
        this.vertices = vertices;
        vertices[0] = vertices[0].withTexture(u2 / texWidth, v1 / texHeight);
        vertices[1] = vertices[1].withTexture(u1 / texWidth, v1 / texHeight);
        vertices[2] = vertices[2].withTexture(u1 / texWidth, v2 / texHeight);
        vertices[3] = vertices[3].withTexture(u2 / texWidth, v2 / texHeight);
    }

    /** Reverses the corner order, turning the face around (used for mirrored boxes). */
    public void func_78235_a() {
        PositionTextureVertex[] flipped = new PositionTextureVertex[vertices.length];
        for (int i = 0; i < vertices.length; i++) flipped[i] = vertices[vertices.length - i - 1];
        this.vertices = flipped;
    }

    /** Draws the face with its normal, positions multiplied by scale. */
    public void func_78236_a(Tessellator tessellator, float scale) {
        PositionTextureVertex a = vertices[0], b = vertices[1], c = vertices[2];
        // Outward normal: (c - b) x (a - b).
        float ax = a.x - b.x, ay = a.y - b.y, az = a.z - b.z;
        float cx = c.x - b.x, cy = c.y - b.y, cz = c.z - b.z;
        float nx = cy * az - cz * ay, ny = cz * ax - cx * az, nz = cx * ay - cy * ax;
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        tessellator.func_78382_b();
        // A zero-length normal sets no normal in this stub. Minecraft normalizes any vector
        // shorter than 1.0E-4 to a zero vector and still sets it as the normal.
        if (len > 0.0F) tessellator.func_78375_b(nx / len, ny / len, nz / len);
        for (PositionTextureVertex p : vertices) {
            tessellator.func_78374_a(p.x * scale, p.y * scale, p.z * scale, p.u, p.v);
        }
        tessellator.func_78381_a();
    }
}
