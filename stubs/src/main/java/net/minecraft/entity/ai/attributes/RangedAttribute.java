// Stand-in for Minecraft 1.7.10 net.minecraft.entity.ai.attributes.RangedAttribute: an attribute whose values are kept within bounds.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final String name;
    private final double defaultValue;
    private final double minimum;
    private final double maximum;

    public RangedAttribute(String name, double defaultValue, double minimum, double maximum) {
        // Unlike Minecraft's, this accepts a minimum above the maximum, or a default outside them,
        // instead of throwing.
        this.name = name;
        this.defaultValue = defaultValue;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public double func_111109_a(double value) {
        return Math.max(minimum, Math.min(maximum, value));
    }

    @Override
    public double func_111110_b() {
        return defaultValue;
    }
}
