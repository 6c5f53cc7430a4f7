// Stand-in for Minecraft 1.7.10 net.minecraft.client.particle.EntityFX: a client particle (colour, scale, age, lifetime) that moves by its motion and draws a camera-facing quad.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity {
    /** Camera position this frame, set by the EffectRenderer before drawing. */
    public static double field_70556_an, field_70554_ao, field_70555_ap;
    public float field_70552_h = 1.0F, field_70553_i = 1.0F, field_70551_j = 1.0F;
    public float field_82339_as = 1.0F;
    public float field_70544_f = 1.0F;
    public int field_70546_d;
    public int field_70547_e = 20;
    private int textureIndex;

    public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world);
        this.func_70105_a(0.2F, 0.2F);
        this.func_70107_b(x, y, z);
        this.field_70169_q = this.field_70142_S = x;
        this.field_70167_r = this.field_70137_T = y;
        this.field_70166_s = this.field_70136_U = z;
        // Motion is kept exactly as given, with scale 1 and lifetime 20. Minecraft's constructor
        // adds random jitter, rescales the motion and draws a random scale and lifetime.
        this.field_70159_w = motionX;
        this.field_70181_x = motionY;
        this.field_70179_y = motionZ;
    }

    /** Cell of the 16x16 particle sheet the default quad shows. */
    public void func_70536_a(int index) {
        this.textureIndex = index;
    }

    public void func_70538_b(float red, float green, float blue) {
        this.field_70552_h = red;
        this.field_70553_i = green;
        this.field_70551_j = blue;
    }

    /** Ages the particle, ends it after its lifetime, and moves it by its slowly fading motion. */
    @Override
    public void func_70071_h_() {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        if (this.field_70546_d++ >= this.field_70547_e) this.func_70106_y();
        // No gravity is applied before the move and no ground friction after it. Minecraft lowers
        // the vertical motion by 0.04 times the particle's gravity and slows horizontal motion on
        // the ground.
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.98D;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= 0.98D;
    }

    /**
     * Adds the particle's quad to the tessellator (already drawing quads). The rotation values span the camera
     * plane: rotX/rotZ the horizontal axis, rotXZ the vertical scale, rotYZ/rotXY the pitch tilt.
     */
    public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
        float u1 = (textureIndex % 16) / 16.0F, v1 = (textureIndex / 16) / 16.0F, u2 = u1 + 1 / 16.0F, v2 = v1 + 1 / 16.0F;
        float size = 0.1F * this.field_70544_f;
        float x = (float) (this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks - field_70556_an);
        float y = (float) (this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks - field_70554_ao);
        float z = (float) (this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks - field_70555_ap);
        tessellator.func_78369_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as);
        tessellator.func_78374_a(x - rotX * size - rotYZ * size, y - rotXZ * size, z - rotZ * size - rotXY * size, u2, v2);
        tessellator.func_78374_a(x - rotX * size + rotYZ * size, y + rotXZ * size, z - rotZ * size + rotXY * size, u2, v1);
        tessellator.func_78374_a(x + rotX * size + rotYZ * size, y + rotXZ * size, z + rotZ * size + rotXY * size, u1, v1);
        tessellator.func_78374_a(x + rotX * size - rotYZ * size, y - rotXZ * size, z + rotZ * size - rotXY * size, u1, v2);
    }
}
