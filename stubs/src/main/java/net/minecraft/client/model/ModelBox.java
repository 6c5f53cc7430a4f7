// Stand-in for Minecraft 1.7.10 net.minecraft.client.model.ModelBox: a textured cuboid of a ModelRenderer, six faces unwrapped from a texture offset.
package net.minecraft.client.model;

import net.minecraft.client.renderer.Tessellator;

/**
 * Builds six textured faces for a box, mirrored when the renderer's flag is set; unlike
 * Minecraft's ModelBox, it keeps no public corner fields.
 */
public class ModelBox {
    private final TexturedQuad[] faces = new TexturedQuad[6];

    /**
     * Box from corner x,y,z with the given sizes, grown by scale on every side; its texture starts at u,v of the
     * renderer's sheet and follows the renderer's mirror flag.
     */
    public ModelBox(ModelRenderer renderer, int u, int v, float x, float y, float z, int width, int height, int depth, float scale) {
        float x2 = x + width + scale, y2 = y + height + scale, z2 = z + depth + scale;
        x -= scale;
        y -= scale;
        z -= scale;
        if (renderer.field_78809_i) {
            float t = x2;
            x2 = x;
            x = t;
        }
        PositionTextureVertex a = new PositionTextureVertex(x, y, z, 0, 0), b = new PositionTextureVertex(x2, y, z, 0, 0);
        PositionTextureVertex c = new PositionTextureVertex(x2, y2, z, 0, 0), d = new PositionTextureVertex(x, y2, z, 0, 0);
        PositionTextureVertex e = new PositionTextureVertex(x, y, z2, 0, 0), f = new PositionTextureVertex(x2, y, z2, 0, 0);
        PositionTextureVertex g = new PositionTextureVertex(x2, y2, z2, 0, 0), h = new PositionTextureVertex(x, y2, z2, 0, 0);
        float tw = renderer.textureWidth, th = renderer.textureHeight;
        int w = width, hh = height, dd = depth;
        faces[0] = new TexturedQuad(new PositionTextureVertex[] {f, b, c, g}, u + dd + w, v + dd, u + dd + w + dd, v + dd + hh, tw, th);
        faces[1] = new TexturedQuad(new PositionTextureVertex[] {a, e, h, d}, u, v + dd, u + dd, v + dd + hh, tw, th);
        faces[2] = new TexturedQuad(new PositionTextureVertex[] {f, e, a, b}, u + dd, v, u + dd + w, v + dd, tw, th);
        faces[3] = new TexturedQuad(new PositionTextureVertex[] {c, d, h, g}, u + dd + w, v + dd, u + dd + w + w, v, tw, th);
        faces[4] = new TexturedQuad(new PositionTextureVertex[] {b, a, d, c}, u + dd, v + dd, u + dd + w, v + dd + hh, tw, th);
        faces[5] = new TexturedQuad(new PositionTextureVertex[] {e, f, g, h}, u + dd + w + dd, v + dd, u + dd + w + dd + w, v + dd + hh, tw, th);
        if (renderer.field_78809_i) {
            for (TexturedQuad q : faces) q.func_78235_a();
        }
    }

    /**
     * Package-private and named render here; Minecraft's is the public func_78245_a.
     */
    void render(Tessellator tessellator, float scale) {
        for (TexturedQuad q : faces) q.func_78236_a(tessellator, scale);
    }
}
