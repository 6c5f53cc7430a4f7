// Stand-in for Minecraft 1.7.10 net.minecraft.world.WorldProvider: a dimension's id and its (Forge) sky renderer.
package net.minecraft.world;

import net.minecraftforge.client.IRenderHandler;

public class WorldProvider {
    public int field_76574_g;
    private IRenderHandler skyRenderer;

    public IRenderHandler getSkyRenderer() {
        return skyRenderer;
    }

    public void setSkyRenderer(IRenderHandler renderer) {
        this.skyRenderer = renderer;
    }
}
