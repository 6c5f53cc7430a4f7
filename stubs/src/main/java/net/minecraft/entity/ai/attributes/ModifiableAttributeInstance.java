// Stand-in for Minecraft 1.7.10 net.minecraft.entity.ai.attributes.ModifiableAttributeInstance: holds an attribute's base value.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.func_111110_b();
    }

    @Override
    public void func_111128_a(double value) {
        this.baseValue = value;
    }

    @Override
    public double func_111126_e() {
        // This gives only the clamped base value; Minecraft first applies the attribute's
        // modifiers and then clamps.
        return attribute instanceof RangedAttribute ? ((RangedAttribute) attribute).func_111109_a(baseValue) : baseValue;
    }
}
