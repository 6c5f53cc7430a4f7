// Stand-in for Minecraft 1.7.10 net.minecraft.world.Explosion: a blast at a point that hurts and pushes nearby entities and may clear blocks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;

public class Explosion {
    public boolean field_82755_b = true;
    public double field_77284_b;
    public double field_77285_c;
    public double field_77282_d;
    public Entity field_77283_e;
    public float field_77280_f;
    public List field_77281_g = new ArrayList();
    private final World worldObj;
    private final Map field_77288_k = new HashMap();

    public Explosion(World world, Entity exploder, double x, double y, double z, float size) {
        this.worldObj = world;
        this.field_77283_e = exploder;
        this.field_77280_f = size;
        this.field_77284_b = x;
        this.field_77285_c = y;
        this.field_77282_d = z;
    }

    /** Finds the placed blocks within the radius and hurts and pushes the entities within twice the radius. */
    public void func_77278_a() {
        // Every placed block inside the sphere is listed, whereas Minecraft casts rays that weaken
        // against each block's resistance, with randomness, so sturdy blocks can survive there.
        int r = (int) Math.ceil(field_77280_f);
        int cx = (int) Math.floor(field_77284_b), cy = (int) Math.floor(field_77285_c), cz = (int) Math.floor(field_77282_d);
        for (int x = cx - r; x <= cx + r; x++)
            for (int y = cy - r; y <= cy + r; y++)
                for (int z = cz - r; z <= cz + r; z++) {
                    double dx = x + 0.5D - field_77284_b, dy = y + 0.5D - field_77285_c, dz = z + 0.5D - field_77282_d;
                    if (dx * dx + dy * dy + dz * dz <= field_77280_f * field_77280_f && worldObj.func_147439_a(x, y, z) != Blocks.field_150350_a)
                        field_77281_g.add(new int[]{x, y, z});
                }
        double reach = field_77280_f * 2.0D;
        List entities = worldObj.func_72839_b(field_77283_e, AxisAlignedBB.func_72330_a(field_77284_b - reach, field_77285_c - reach,
                field_77282_d - reach, field_77284_b + reach, field_77285_c + reach, field_77282_d + reach));
        Vec3 centre = Vec3.func_72443_a(field_77284_b, field_77285_c, field_77282_d);
        for (Object o : entities) {
            Entity e = (Entity) o;
            double dist = e.func_70011_f(field_77284_b, field_77285_c, field_77282_d) / reach;
            if (dist > 1.0D) continue;
            // dy is taken from the entity's feet, while Minecraft takes it from the eyes and also
            // scales the impact by how exposed the entity is; cover is ignored here.
            double dx = e.field_70165_t - field_77284_b, dy = e.field_70163_u - field_77285_c, dz = e.field_70161_v - field_77282_d;
            double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (len == 0.0D) continue;
            double impact = 1.0D - dist;
            e.func_70097_a(new DamageSource("explosion"), (float) ((int) ((impact * impact + impact) / 2.0D * 8.0D * reach + 1.0D)));
            e.field_70159_w += dx / len * impact;
            e.field_70181_x += dy / len * impact;
            e.field_70179_y += dz / len * impact;
            if (e instanceof EntityPlayer) field_77288_k.put(e, Vec3.func_72443_a(dx / len * impact, dy / len * impact, dz / len * impact));
        }
    }

    /** Clears the found blocks when the blast breaks blocks. */
    public void func_77279_a(boolean particles) {
        // Only blocks are cleared and the particles flag is ignored, while Minecraft here also
        // plays the sound, shows particles, drops items and lights fires.
        if (!field_82755_b) return;
        for (Object o : field_77281_g) {
            int[] p = (int[]) o;
            worldObj.func_147465_d(p[0], p[1], p[2], Blocks.field_150350_a, 0, 3);
        }
    }

    public Map func_77277_b() {
        return field_77288_k;
    }
}
