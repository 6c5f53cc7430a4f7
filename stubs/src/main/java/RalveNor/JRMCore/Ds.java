// Stand-in for the core mod's RalveNor.JRMCore.Ds: damage sources of its energy attacks.
package RalveNor.JRMCore;

import RalveNor.JRMCore.entity.EntityEnAttacks;
import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;

public class Ds {
    /** Damage done by an energy attack, counted to the entity that fired it. */
    public static DamageSource causeEntityEnergyAttDamage(EntityEnAttacks attack, Entity shooter) {
        return new EntityDamageSourceIndirect("EnergyAttack", attack, shooter);
    }
}
