// Stand-in for Minecraft 1.7.10 net.minecraft.client.shader.ShaderGroup: a post-processing shader chosen by the world renderer; it is named and switched, never drawn.
package net.minecraft.client.shader;

import net.minecraft.util.ResourceLocation;

public class ShaderGroup {
    private final ResourceLocation location;

    public ShaderGroup(ResourceLocation location) {
        this.location = location;
    }

    /** The shader's name. */
    public String func_148022_b() {
        return this.location.toString();
    }

    /** Frees the shader; it holds no GL objects here. */
    public void func_148021_a() {
    }
}
