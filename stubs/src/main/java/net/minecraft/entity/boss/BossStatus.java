// Stand-in for Minecraft 1.7.10 net.minecraft.entity.boss.BossStatus: the boss bar's current boss name and health.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLivingBase;

public final class BossStatus {
    public static float field_82828_a;
    public static int field_82826_b;
    public static String field_82827_c;
    public static boolean field_82825_d;

    /** Shows the boss (its health share and name) in the boss bar. */
    public static void func_82824_a(EntityLivingBase boss, boolean darkenSky) {
        field_82828_a = boss.func_110143_aJ() / boss.func_110138_aP();
        field_82826_b = 100;
        field_82827_c = boss.func_70005_c_();
        field_82825_d = darkenSky;
    }
}
