// Stand-in for Minecraft 1.7.10 net.minecraft.entity.ai.attributes.IAttribute: an entity attribute with a default value.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    double func_111110_b();
}
