// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.RenderBlocks: the block renderer handed to item renderers; it keeps no state here.
package net.minecraft.client.renderer;

public class RenderBlocks {
    public RenderBlocks() {
    }
}
