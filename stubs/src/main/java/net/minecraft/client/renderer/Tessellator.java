// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.Tessellator: collects vertices and draws them with GL11 when a window exists.
package net.minecraft.client.renderer;

import java.util.Arrays;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    private static final int STRIDE = 7;
    private double[] buffer = new double[STRIDE * 64];
    private int vertexCount;
    private boolean drawing;
    private int drawMode;
    private boolean hasColor, hasTexture, hasNormal;
    private int color;
    private double u, v;
    private int normal;

    /** Starts collecting quads. */
    public void func_78382_b() {
        this.func_78371_b(GL11.GL_QUADS);
    }

    /** Starts collecting vertices for the given GL primitive; an unfinished batch is dropped. */
    public void func_78371_b(int mode) {
        // A second start while drawing silently drops the unfinished batch here, where Minecraft
        // throws "Already tesselating!".
        this.drawing = true;
        this.drawMode = mode;
        this.vertexCount = 0;
        this.hasColor = this.hasTexture = this.hasNormal = false;
    }

    public void func_78369_a(float red, float green, float blue, float alpha) {
        this.setColor((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }

    /** Sets an opaque colour from 0xRRGGBB. */
    public void func_78378_d(int rgb) {
        this.setColor(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, 255);
    }

    private void setColor(int r, int g, int b, int a) {
        r = clamp(r); g = clamp(g); b = clamp(b); a = clamp(a);
        this.hasColor = true;
        this.color = a << 24 | r << 16 | g << 8 | b;
    }

    private static int clamp(int c) {
        return c < 0 ? 0 : c > 255 ? 255 : c;
    }

    /** Sets the normal of the following vertices (used by model faces). */
    public void func_78375_b(float x, float y, float z) {
        this.hasNormal = true;
        this.normal = ((int) (x * 127.0F) & 255) << 16 | ((int) (y * 127.0F) & 255) << 8 | (int) (z * 127.0F) & 255;
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        this.hasTexture = true;
        this.u = u;
        this.v = v;
        this.func_78377_a(x, y, z);
    }

    public void func_78377_a(double x, double y, double z) {
        if (this.vertexCount * STRIDE + STRIDE > this.buffer.length) this.buffer = Arrays.copyOf(this.buffer, this.buffer.length * 2);
        int i = this.vertexCount++ * STRIDE;
        buffer[i] = x; buffer[i + 1] = y; buffer[i + 2] = z;
        buffer[i + 3] = this.u; buffer[i + 4] = this.v;
        buffer[i + 5] = this.color; buffer[i + 6] = this.normal;
    }

    /** Draws what was collected (when a window exists) and returns the vertex count. */
    public int func_78381_a() {
        if (!this.drawing) throw new IllegalStateException("Not tesselating!");
        this.drawing = false;
        int count = this.vertexCount;
        this.vertexCount = 0;
        // Nothing reaches GL without a window, whereas Minecraft's draw has no such window check.
        if (count > 0 && Minecraft.isDisplayReady()) {
            GL11.glBegin(this.drawMode);
            for (int n = 0; n < count; n++) {
                int i = n * STRIDE;
                if (hasColor) {
                    int c = (int) buffer[i + 5];
                    GL11.glColor4ub((byte) (c >> 16), (byte) (c >> 8), (byte) c, (byte) (c >>> 24));
                }
                if (hasTexture) GL11.glTexCoord2d(buffer[i + 3], buffer[i + 4]);
                if (hasNormal) {
                    int nm = (int) buffer[i + 6];
                    GL11.glNormal3b((byte) (nm >> 16), (byte) (nm >> 8), (byte) nm);
                }
                GL11.glVertex3d(buffer[i], buffer[i + 1], buffer[i + 2]);
            }
            GL11.glEnd();
        }
        // Returns the vertex count, whereas Minecraft returns the number of bytes written to its
        // buffer.
        return count;
    }
}
