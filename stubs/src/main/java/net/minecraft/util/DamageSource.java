// Stand-in for Minecraft 1.7.10 net.minecraft.util.DamageSource: a named kind of damage.
package net.minecraft.util;

public class DamageSource {
    public final String field_76373_n;

    public DamageSource(String type) {
        this.field_76373_n = type;
    }
}
