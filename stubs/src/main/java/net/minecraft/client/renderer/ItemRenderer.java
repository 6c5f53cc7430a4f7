// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.ItemRenderer: the first-person held-item renderer the world renderer holds; it draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

public class ItemRenderer {
    protected final Minecraft mc;

    public ItemRenderer(Minecraft mc) {
        this.mc = mc;
    }

    /** Draws the held item in first person (renderItemInFirstPerson); the stand-in draws nothing. */
    public void func_78440_a(float partialTicks) {
    }
}
