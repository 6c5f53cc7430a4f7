// Stand-in for Minecraft 1.7.10 net.minecraft.entity.ai.attributes.IAttribute: a named entity attribute with a default value.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();

    double func_111110_b();
}
