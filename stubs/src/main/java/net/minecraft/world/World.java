// Stand-in for Minecraft 1.7.10 net.minecraft.world.World: holds and ticks entities (a server world tracks them for the client), keeps a sparse map of placed blocks, metadata and light, with a floor at the spawn point.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityTracker;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.WorldInfo;

public class World implements IBlockAccess {
    /** True on the client side. */
    public boolean field_72995_K;
    public List field_72996_f = new ArrayList();
    public List field_73010_i = new ArrayList();
    public Random field_73012_v = new Random();
    public WorldProvider field_73011_w = new WorldProvider();
    protected WorldInfo field_72986_A = new WorldInfo(false);
    private final Map<Long, Block> blocks = new HashMap<Long, Block>();
    private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
    private final Map<Long, Integer> blockLight = new HashMap<Long, Integer>();
    private final Map<Long, Integer> skyLight = new HashMap<Long, Integer>();
    private final WorldChunkManager chunkManager = new WorldChunkManager(BiomeGenBase.field_76772_c);
    private final Scoreboard scoreboard = new Scoreboard();
    private long totalTime;
    private long worldTime;
    /** A server world's tracking of its entities for the client. */
    private EntityTracker tracker;
    /** Height of the spawn point (at x 0, z 0), where players join. */
    public static final int SPAWN_Y = 64;

    public World() {
    }

    /** A world with the floor players stand on at the spawn point: stone one block below it, 16 blocks around. */
    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
        if (!isRemote) net.minecraftforge.common.DimensionManager.setWorld(field_73011_w.field_76574_g, this);
        if (!isRemote) tracker = new EntityTracker();
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) func_147465_d(x, SPAWN_Y - 1, z, Blocks.field_150348_b, 0, 3);
        }
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    // ---- blocks ----

    @Override
    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    @Override
    public int func_72805_g(int x, int y, int z) {
        Integer meta = metadata.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    /**
     * The flags are ignored and the result is always true, while Minecraft returns false outside
     * its height and width limits and uses the flags to notify neighbours and clients.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        long k = key(x, y, z);
        if (block == null || block == Blocks.field_150350_a) {
            blocks.remove(k);
            metadata.remove(k);
        } else {
            blocks.put(k, block);
            metadata.put(k, meta);
        }
        return true;
    }

    public boolean func_72899_e(int x, int y, int z) {
        // Any column counts as present here, while Minecraft also needs the chunk to exist.
        return y >= 0 && y < 256;
    }

    /** One above the highest placed block in the column, 0 if none. */
    public int func_72976_f(int x, int z) {
        for (int y = 255; y >= 0; y--) if (blocks.containsKey(key(x, y, z))) return y + 1;
        return 0;
    }

    /**
     * Does nothing here, while Minecraft passes it on to its world listeners so the block is
     * re-rendered.
     */
    public void func_147471_g(int x, int y, int z) {
    }

    public void func_147458_c(int x1, int y1, int z1, int x2, int y2, int z2) {
    }

    // ---- light ----

    public int func_72925_a(EnumSkyBlock type, int x, int y, int z) {
        Integer v = (type == EnumSkyBlock.Sky ? skyLight : blockLight).get(key(x, y, z));
        return v == null ? type.field_77198_c : v;
    }

    public void func_72915_b(EnumSkyBlock type, int x, int y, int z, int value) {
        (type == EnumSkyBlock.Sky ? skyLight : blockLight).put(key(x, y, z), value);
    }

    /** Recomputes the light at a spot: a placed block's own light, otherwise the default. */
    public void func_147463_c(EnumSkyBlock type, int x, int y, int z) {
        Map<Long, Integer> map = type == EnumSkyBlock.Sky ? skyLight : blockLight;
        if (type == EnumSkyBlock.Block) {
            Block block = blocks.get(key(x, y, z));
            int own = block == null ? 0 : block.getLightValue(this, x, y, z);
            if (own > 0) map.put(key(x, y, z), own);
            else map.remove(key(x, y, z));
        } else {
            map.remove(key(x, y, z));
        }
    }

    // ---- world data ----

    public BiomeGenBase func_72807_a(int x, int z) {
        return chunkManager.func_76935_a(x, z);
    }

    public WorldChunkManager func_72959_q() {
        return chunkManager;
    }

    public Chunk func_72938_d(int chunkX, int chunkZ) {
        // A new view is built on every call, while Minecraft hands back the same loaded chunk
        // object.
        return new Chunk(this, chunkX, chunkZ);
    }

    public WorldInfo func_72912_H() {
        return field_72986_A;
    }

    public Scoreboard func_96441_U() {
        return scoreboard;
    }

    public long func_72820_D() {
        return totalTime;
    }

    public void func_72877_b(long time) {
        this.worldTime = time;
    }

    // ---- entities ----

    public boolean func_72838_d(Entity entity) {
        // Every entity is accepted and true returned, while Minecraft refuses entities in unloaded
        // chunks and posts Forge's EntityJoinWorldEvent, which can cancel the spawn.
        if (entity instanceof EntityPlayer) field_73010_i.add(entity);
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        if (tracker != null) tracker.func_72786_a(entity);
        return true;
    }

    public Entity func_73045_a(int id) {
        for (Object o : field_72996_f) if (((Entity) o).func_145782_y() == id) return (Entity) o;
        return null;
    }

    public EntityPlayer func_72924_a(String name) {
        for (Object o : field_73010_i) if (name.equals(((EntityPlayer) o).func_70005_c_())) return (EntityPlayer) o;
        return null;
    }

    public List func_72839_b(Entity except, AxisAlignedBB box) {
        List list = new ArrayList();
        for (Object o : field_72996_f) {
            Entity e = (Entity) o;
            if (e != except && e.field_70121_D.func_72326_a(box)) list.add(e);
        }
        return list;
    }

    public List func_72872_a(Class type, AxisAlignedBB box) {
        List list = new ArrayList();
        for (Object o : field_72996_f) {
            Entity e = (Entity) o;
            if (type.isInstance(e) && e.field_70121_D.func_72326_a(box)) list.add(e);
        }
        return list;
    }

    /** Ticks every loaded entity once and drops the dead ones; a server world then updates the client's copies. */
    public void func_72939_s() {
        // Minecraft advances both clocks in its tick rather than here, and this call there also
        // updates tile entities and riders.
        totalTime++;
        worldTime++;
        for (Object o : new ArrayList(field_72996_f)) {
            Entity e = (Entity) o;
            if (!e.field_70128_L) e.func_70071_h_();
        }
        field_72996_f.removeIf(o -> ((Entity) o).field_70128_L);
        field_73010_i.removeIf(o -> ((Entity) o).field_70128_L);
        if (tracker != null) tracker.func_72788_a();
    }

    /** Walks the blocks along the segment and returns the first placed block it passes through, or null. */
    public MovingObjectPosition func_147447_a(Vec3 from, Vec3 to, boolean liquids, boolean ignoreNoBox, boolean returnLast) {
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // The segment is sampled every quarter block rather than stepped cell by cell as Minecraft
        // does, so a path that only clips a block's corner can miss it; liquids and returnLast are
        // ignored.
        int steps = Math.max(1, (int) Math.ceil(len * 4));
        int lx = Integer.MIN_VALUE, ly = 0, lz = 0;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            int x = MathHelper.func_76128_c(from.field_72450_a + dx * t);
            int y = MathHelper.func_76128_c(from.field_72448_b + dy * t);
            int z = MathHelper.func_76128_c(from.field_72449_c + dz * t);
            if (x == lx && y == ly && z == lz) continue;
            lx = x; ly = y; lz = z;
            Block block = blocks.get(key(x, y, z));
            if (block == null) continue;
            AxisAlignedBB box = block.func_149668_a(this, x, y, z);
            if (box == null) {
                if (ignoreNoBox) continue;
                box = AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
            }
            MovingObjectPosition hit = box.func_72327_a(from, to);
            if (hit != null) {
                hit.field_72311_b = x;
                hit.field_72312_c = y;
                hit.field_72309_d = z;
                return hit;
            }
        }
        return null;
    }

    // ---- effects (nothing to show in a stand-in) ----

    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
    }

    public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz) {
    }
}
