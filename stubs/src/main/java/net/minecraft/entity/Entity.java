// Stand-in for Minecraft 1.7.10 net.minecraft.entity.Entity: position, motion, rotation, size, box, world, id, standing on a block (on ground) and Forge entity data.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {
    /** Ids start at 1: the mods' spawn data sends 0 for no entity. */
    private static int nextEntityID = 1;
    private int entityId;
    public double field_70155_l = 1.0D;
    public World field_70170_p;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70133_I;
    public boolean field_70128_L;
    public float field_70129_M;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70141_P, field_70140_Q;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70139_V;
    public boolean field_70145_X;
    protected Random field_70146_Z = new Random();
    public int field_70173_aa;
    public int field_70172_ad;
    protected DataWatcher field_70180_af;
    public Entity field_70154_o;
    private int fire;
    /**
     * Minecraft keeps invisibility and sneaking as bits of the byte at DataWatcher id 0; here they
     * are plain fields, and the watcher starts empty.
     */
    private boolean invisible;
    private boolean sneaking;
    protected UUID field_96093_i = UUID.randomUUID();
    private NBTTagCompound customEntityData;
    private final Map<String, IExtendedEntityProperties> extendedProperties = new HashMap<String, IExtendedEntityProperties>();

    public Entity(World world) {
        this.entityId = nextEntityID++;
        this.field_70170_p = world;
        this.func_70107_b(0, 0, 0);
        this.field_70180_af = new DataWatcher(this);
        this.func_70088_a();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    protected void func_70088_a() {
    }

    protected void func_70037_a(NBTTagCompound tag) {
    }

    protected void func_70014_b(NBTTagCompound tag) {
    }

    public int func_145782_y() {
        return entityId;
    }

    public void func_145769_d(int id) {
        this.entityId = id;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public DataWatcher func_70096_w() {
        return field_70180_af;
    }

    public String func_70005_c_() {
        // Minecraft returns the translated name that the entity is registered under; here the
        // class name is used, so EntityZombie, for example, gives Zombie.
        String name = getClass().getSimpleName();
        return name.startsWith("Entity") && name.length() > 6 ? name.substring(6) : name;
    }

    /** Ages the entity one tick: previous position and rotation follow the current ones. */
    public void func_70071_h_() {
        this.field_70169_q = this.field_70142_S = this.field_70165_t;
        this.field_70167_r = this.field_70137_T = this.field_70163_u;
        this.field_70166_s = this.field_70136_U = this.field_70161_v;
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        // Burning only counts down here; on the server, Minecraft also deals fire damage every 20
        // ticks while the entity burns.
        if (fire > 0) fire--;
        if (field_70172_ad > 0) field_70172_ad--;
        this.field_70173_aa++;
        // Minecraft sets this flag from collisions during movement; here it is recomputed each
        // tick, and func_70091_d never changes it.
        this.field_70122_E = standsOnBlock();
    }

    /** Whether a placed block holds the entity up: a block's box meets the underside of its box. */
    private boolean standsOnBlock() {
        AxisAlignedBB box = field_70121_D;
        AxisAlignedBB under = AxisAlignedBB.func_72330_a(box.field_72340_a, box.field_72338_b - 0.01D, box.field_72339_c, box.field_72336_d, box.field_72338_b, box.field_72334_f);
        int y = MathHelper.func_76128_c(under.field_72338_b);
        for (int x = MathHelper.func_76128_c(box.field_72340_a); field_70170_p != null && x <= MathHelper.func_76128_c(box.field_72336_d); x++) {
            for (int z = MathHelper.func_76128_c(box.field_72339_c); z <= MathHelper.func_76128_c(box.field_72334_f); z++) {
                AxisAlignedBB block = field_70170_p.func_147439_a(x, y, z).func_149668_a(field_70170_p, x, y, z);
                if (block != null && block.func_72326_a(under)) return true;
            }
        }
        return false;
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !this.field_70128_L;
    }

    public void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
        this.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        float half = this.field_70130_N / 2.0F;
        double minY = y - this.field_70129_M + this.field_70139_V;
        this.field_70121_D.func_72324_b(x - half, minY, z - half, x + half, minY + this.field_70131_O, z + half);
    }

    public void func_70101_b(float yaw, float pitch) {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = this.field_70142_S = this.field_70165_t = x;
        this.field_70167_r = this.field_70137_T = this.field_70163_u = y + this.field_70129_M;
        this.field_70166_s = this.field_70136_U = this.field_70161_v = z;
        this.field_70126_B = this.field_70177_z = yaw;
        this.field_70127_C = this.field_70125_A = pitch;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = this.field_70165_t = x;
        this.field_70167_r = this.field_70163_u = y;
        this.field_70166_s = this.field_70161_v = z;
        this.field_70126_B = this.field_70177_z = yaw;
        this.field_70127_C = this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
    }

    /**
     * The step count is ignored and the move is immediate; Minecraft's living entities glide to
     * the target over that many ticks.
     */
    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int steps) {
        this.func_70107_b(x, y, z);
        this.func_70101_b(yaw, pitch);
    }

    /** Turns by mouse-style deltas (degrees * 0.15), pitch kept within +-90. */
    public void func_70082_c(float yawDelta, float pitchDelta) {
        float pitch = this.field_70125_A, yaw = this.field_70177_z;
        this.field_70177_z = (float) (this.field_70177_z + yawDelta * 0.15D);
        this.field_70125_A = (float) (this.field_70125_A - pitchDelta * 0.15D);
        this.field_70125_A = MathHelper.func_76131_a(this.field_70125_A, -90.0F, 90.0F);
        this.field_70127_C += this.field_70125_A - pitch;
        this.field_70126_B += this.field_70177_z - yaw;
    }

    /** Moves by the offsets; there is no terrain to collide with. */
    public void func_70091_d(double dx, double dy, double dz) {
        this.func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz);
    }

    public void func_70016_h(double x, double y, double z) {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70068_e(other));
    }

    public double func_70068_e(Entity other) {
        return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70011_f(double x, double y, double z) {
        return Math.sqrt(func_70092_e(x, y, z));
    }

    public boolean func_70112_a(double distanceSq) {
        // Only the box height is used; Minecraft uses the average edge length, so a box 2 wide and
        // 0.5 high gets a range of 32 here against 96 there.
        double d = this.field_70121_D.field_72337_e - this.field_70121_D.field_72338_b;
        d *= 64.0D * this.field_70155_l;
        return distanceSq < d * d;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70015_d(int seconds) {
        this.fire = Math.max(this.fire, seconds * 20);
    }

    public boolean func_70027_ad() {
        return this.fire > 0;
    }

    public boolean func_70090_H() {
        // Always false here; Minecraft reports whether the entity is in water.
        return false;
    }

    public boolean func_70094_T() {
        return false;
    }

    /** Light at the entity's spot, 0..1. */
    public float func_70013_c(float partialTicks) {
        // Minecraft samples the light higher up in the box and maps it through the world's
        // brightness table, rather than dividing by 15.
        int x = MathHelper.func_76128_c(field_70165_t), y = MathHelper.func_76128_c(field_70163_u), z = MathHelper.func_76128_c(field_70161_v);
        return Math.max(field_70170_p.func_72925_a(EnumSkyBlock.Sky, x, y, z), field_70170_p.func_72925_a(EnumSkyBlock.Block, x, y, z)) / 15.0F;
    }

    /** Packed sky and block light for rendering. */
    public int func_70070_b(float partialTicks) {
        int x = MathHelper.func_76128_c(field_70165_t), y = MathHelper.func_76128_c(field_70163_u), z = MathHelper.func_76128_c(field_70161_v);
        return field_70170_p.func_72925_a(EnumSkyBlock.Sky, x, y, z) << 20 | field_70170_p.func_72925_a(EnumSkyBlock.Block, x, y, z) << 4;
    }

    public boolean func_70067_L() {
        return false;
    }

    protected boolean func_70041_e_() {
        return true;
    }

    public boolean func_70075_an() {
        return true;
    }

    public float func_70053_R() {
        return this.field_70131_O / 2.0F;
    }

    public float func_70111_Y() {
        return 0.1F;
    }

    public float func_70079_am() {
        return 0.0F;
    }

    public void func_70100_b_(EntityPlayer player) {
    }

    public boolean func_82150_aj() {
        return invisible;
    }

    public void func_82142_c(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean canRiderInteract() {
        return false;
    }

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties) {
        // A repeated identifier replaces the old properties here; Forge instead appends a number
        // so both are kept, and returns that new identifier.
        extendedProperties.put(identifier, properties);
        properties.init(this, field_70170_p);
        return identifier;
    }

    public IExtendedEntityProperties getExtendedProperties(String identifier) {
        return extendedProperties.get(identifier);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + func_70005_c_() + "'/" + entityId + ", x=" + field_70165_t + ", y=" + field_70163_u + ", z=" + field_70161_v + "]";
    }
}
