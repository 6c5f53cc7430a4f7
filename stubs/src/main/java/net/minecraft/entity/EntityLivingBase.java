// Stand-in for Minecraft 1.7.10 net.minecraft.entity.EntityLivingBase: a living entity with health, attributes, potions, head/body yaw and look.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class EntityLivingBase extends Entity {
    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<IAttribute, IAttributeInstance>();
    private final Map<Integer, PotionEffect> activePotionsMap = new HashMap<Integer, PotionEffect>();
    /**
     * Minecraft stores health at DataWatcher id 6, not in a field.
     */
    private float health;
    private float absorptionAmount;
    public float field_70735_aL;
    public float field_70733_aJ;
    public float field_70761_aq, field_70760_ar;
    public float field_70759_as, field_70758_at;
    public float field_70726_aT, field_70727_aS;
    public float field_70702_br, field_70701_bs;
    public int field_70725_aQ;

    public EntityLivingBase(World world) {
        super(world);
        this.func_110147_ax();
        this.health = this.func_110138_aP();
        this.field_70735_aL = this.health;
    }

    protected void func_110147_ax() {
        // Only max health is registered; Minecraft also registers knockback resistance and
        // movement speed, so func_110148_a gives null for those here.
        func_110140_aT(SharedMonsterAttributes.field_111267_a);
    }

    protected IAttributeInstance func_110140_aT(IAttribute attribute) {
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        attributes.put(attribute, instance);
        return instance;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.get(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float value) {
        this.health = MathHelper.func_76131_a(value, 0.0F, this.func_110138_aP());
    }

    public final float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public float func_110139_bj() {
        return absorptionAmount;
    }

    public void func_110149_m(float amount) {
        this.absorptionAmount = Math.max(0.0F, amount);
    }

    @Override
    public boolean func_70089_S() {
        return !this.field_70128_L && this.health > 0.0F;
    }

    /** A living entity can be hit (by ray traces and projectiles) while it is alive. */
    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    /** Takes the damage unless recently hurt; absorption is used up first. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Within the hurt window every hit is refused here; Minecraft applies the part above the
        // last damage, so a hit of 3 and then one of 5 deals 2 more. Minecraft also reduces damage
        // by armor and potions.
        if (this.field_70170_p.field_72995_K || this.health <= 0.0F || this.field_70172_ad > 10) return false;
        this.field_70735_aL = this.health;
        this.field_70172_ad = 20;
        float absorbed = Math.min(amount, absorptionAmount);
        absorptionAmount -= absorbed;
        this.func_70606_j(this.health - (amount - absorbed));
        if (this.health <= 0.0F) this.func_70645_a(source);
        return true;
    }

    /**
     * Empty here; Minecraft's posts Forge's LivingDeathEvent and drops the entity's items.
     */
    public void func_70645_a(DamageSource source) {
    }

    public void func_70690_d(PotionEffect effect) {
        // An effect with the same id simply replaces the old one; Minecraft merges the two,
        // keeping the stronger or the longer effect.
        activePotionsMap.put(effect.func_76456_a(), effect);
    }

    public boolean func_82165_m(int potionId) {
        return activePotionsMap.containsKey(potionId);
    }

    public boolean func_70644_a(Potion potion) {
        return activePotionsMap.containsKey(potion.field_76415_H);
    }

    @Override
    public float func_70079_am() {
        return this.field_70759_as;
    }

    public float func_70047_e() {
        return this.field_70131_O * 0.85F;
    }

    /** Position, between last tick's and this tick's. */
    public Vec3 func_70666_h(float partialTicks) {
        if (partialTicks == 1.0F) return Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
        return Vec3.func_72443_a(field_70169_q + (field_70165_t - field_70169_q) * partialTicks,
                field_70167_r + (field_70163_u - field_70167_r) * partialTicks,
                field_70166_s + (field_70161_v - field_70166_s) * partialTicks);
    }

    /** Unit look vector from yaw and pitch. */
    public Vec3 func_70676_i(float partialTicks) {
        float pitch = partialTicks == 1.0F ? field_70125_A : field_70127_C + (field_70125_A - field_70127_C) * partialTicks;
        float yaw = partialTicks == 1.0F ? field_70177_z : field_70126_B + (field_70177_z - field_70126_B) * partialTicks;
        float cy = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float sy = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float cp = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float sp = MathHelper.func_76126_a(-pitch * 0.017453292F);
        return Vec3.func_72443_a(sy * cp, sp, cy * cp);
    }

    public MovingObjectPosition func_70614_a(double distance, float partialTicks) {
        Vec3 from = this.func_70666_h(partialTicks);
        Vec3 look = this.func_70676_i(partialTicks);
        Vec3 to = from.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        return this.field_70170_p.func_147447_a(from, to, false, false, true);
    }

    public boolean func_70685_l(Entity other) {
        Vec3 from = Vec3.func_72443_a(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
        double otherEye = other instanceof EntityLivingBase ? ((EntityLivingBase) other).func_70047_e() : other.field_70131_O * 0.85D;
        Vec3 to = Vec3.func_72443_a(other.field_70165_t, other.field_70163_u + otherEye, other.field_70161_v);
        return this.field_70170_p.func_147447_a(from, to, false, true, false) == null;
    }

    public boolean func_98034_c(EntityPlayer player) {
        return this.func_82150_aj();
    }

    /** Forge's living update event goes out first; a cancelled one skips the tick. */
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        this.field_70760_ar = this.field_70761_aq;
        this.field_70758_at = this.field_70759_as;
        this.field_70727_aS = this.field_70726_aT;
        for (Iterator<PotionEffect> it = activePotionsMap.values().iterator(); it.hasNext(); ) {
            if (!it.next().func_76455_a()) it.remove();
        }
        if (this.health <= 0.0F) {
            if (++this.field_70725_aQ >= 20) this.func_70106_y();
        }
    }
}
