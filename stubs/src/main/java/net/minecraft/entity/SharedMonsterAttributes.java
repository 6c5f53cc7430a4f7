// Stand-in for Minecraft 1.7.10 net.minecraft.entity.SharedMonsterAttributes: the common entity attributes (max health).
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

public class SharedMonsterAttributes {
    /**
     * Only max health exists here; Minecraft also defines follow range, knockback resistance,
     * movement speed and attack damage.
     */
    public static final IAttribute field_111267_a = new RangedAttribute("generic.maxHealth", 20.0D, 0.0D, Double.MAX_VALUE);
}
