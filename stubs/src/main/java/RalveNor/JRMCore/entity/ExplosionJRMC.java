// Stand-in for the core mod's RalveNor.JRMCore.entity.ExplosionJRMC: an energy explosion that hurts and pushes the entities around it (it breaks no blocks).
package RalveNor.JRMCore.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class ExplosionJRMC {
    /** Whether the explosion sets fire. */
    public boolean field_77286_a;
    /** Positions of the blocks the explosion takes (none: it breaks no blocks). */
    public List field_77281_g = new ArrayList();
    final World world;
    final Entity exploder, origin;
    final double x, y, z, dam;
    final float size;
    final boolean breakBlocks;
    final byte type;
    final Map<EntityPlayer, Vec3> pushes = new HashMap<EntityPlayer, Vec3>();

    public ExplosionJRMC(World world, Entity exploder, double x, double y, double z, float size, boolean breakBlocks, double dam, Entity origin, byte type) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.breakBlocks = breakBlocks;
        this.dam = dam;
        this.origin = origin;
        this.type = type;
    }

    /** Hurts and pushes every entity within twice the size, the more the nearer; a player's push is kept for its client (see JRMCoreH.expCliPack). */
    public void func_77278_a() {
        double r = size * 2.0D;
        List list = world.func_72839_b(exploder, AxisAlignedBB.func_72330_a(x - r, y - r, z - r, x + r, y + r, z + r));
        DamageSource source = new EntityDamageSourceIndirect("explosion", exploder, origin);
        for (Object o : list) {
            Entity e = (Entity) o;
            if (e == origin) continue;
            double dist = e.func_70011_f(x, y, z) / r;
            if (dist > 1.0D) continue;
            double dx = e.field_70165_t - x, dy = e.field_70163_u - y, dz = e.field_70161_v - z;
            double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (len == 0) continue;
            double impact = 1.0D - dist;
            e.func_70097_a(source, (float) (dam * impact));
            Vec3 push = Vec3.func_72443_a(dx / len * impact, dy / len * impact, dz / len * impact);
            if (e instanceof EntityPlayer) {
                pushes.put((EntityPlayer) e, push);
                continue;
            }
            e.field_70159_w += push.field_72450_a;
            e.field_70181_x += push.field_72448_b;
            e.field_70179_y += push.field_72449_c;
        }
    }

    /** Sound and particles of the explosion. */
    public void func_77279_a(boolean particles) {
        world.func_72956_a(exploder, "random.explode", 4.0F, 1.0F);
        if (particles) world.func_72869_a(size >= 2.0F ? "hugeexplosion" : "largeexplode", x, y, z, 1.0D, 0.0D, 0.0D);
    }

    /** The push each player got. */
    public Map<EntityPlayer, Vec3> func_77277_b() {
        return pushes;
    }
}
