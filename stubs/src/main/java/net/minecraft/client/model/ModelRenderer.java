// Stand-in for Minecraft 1.7.10 net.minecraft.client.model.ModelRenderer: one model part with boxes, pivot, angles and children, drawn with GL11 when a window exists.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

public class ModelRenderer {
    float textureWidth;
    float textureHeight;
    private int textureOffsetX, textureOffsetY;
    /** Pivot point. */
    public float field_78800_c, field_78797_d, field_78798_e;
    /** Rotation about x, y and z in radians. */
    public float field_78795_f, field_78796_g, field_78808_h;
    /** Mirrors the texture of boxes added afterwards. */
    public boolean field_78809_i;
    /** The boxes of this part. */
    public List<ModelBox> field_78804_l = new ArrayList<ModelBox>();
    /** Extra shift (in blocks) along y and z, applied before the pivot. */
    public float field_82908_p, field_82907_q;
    private final List<ModelRenderer> children = new ArrayList<ModelRenderer>();

    /**
     * Unlike the real class, the part is not added to the model's list of parts.
     */
    public ModelRenderer(ModelBase model) {
        this.textureWidth = model.field_78090_t;
        this.textureHeight = model.field_78089_u;
    }

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
        this(model);
        this.textureOffsetX = textureOffsetX;
        this.textureOffsetY = textureOffsetY;
    }

    public void func_78792_a(ModelRenderer child) {
        this.children.add(child);
    }

    public void func_78787_b(int width, int height) {
        this.textureWidth = width;
        this.textureHeight = height;
    }

    public void func_78789_a(float x, float y, float z, int width, int height, int depth) {
        this.func_78790_a(x, y, z, width, height, depth, 0.0F);
    }

    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float scale) {
        this.field_78804_l.add(new ModelBox(this, textureOffsetX, textureOffsetY, x, y, z, width, height, depth, scale));
    }

    public void func_78793_a(float x, float y, float z) {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    /** Draws the boxes and children at the pivot, turned by the angles (z, then y, then x). */
    public void func_78785_a(float scale) {
        // Nothing is drawn without a window; the real part also skips drawing when hidden or
        // turned off, and compiles its boxes into a GL display list once instead of drawing them
        // on every call.
        if (!Minecraft.isDisplayReady()) return;
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0F, this.field_82908_p, this.field_82907_q);
        GL11.glTranslatef(this.field_78800_c * scale, this.field_78797_d * scale, this.field_78798_e * scale);
        float toDegrees = 180.0F / (float) Math.PI;
        if (this.field_78808_h != 0.0F) GL11.glRotatef(this.field_78808_h * toDegrees, 0.0F, 0.0F, 1.0F);
        if (this.field_78796_g != 0.0F) GL11.glRotatef(this.field_78796_g * toDegrees, 0.0F, 1.0F, 0.0F);
        if (this.field_78795_f != 0.0F) GL11.glRotatef(this.field_78795_f * toDegrees, 1.0F, 0.0F, 0.0F);
        for (ModelBox box : this.field_78804_l) box.render(Tessellator.field_78398_a, scale);
        for (ModelRenderer child : this.children) child.func_78785_a(scale);
        GL11.glPopMatrix();
    }
}
