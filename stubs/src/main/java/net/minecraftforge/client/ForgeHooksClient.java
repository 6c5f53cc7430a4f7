// Stand-in for Forge 1.7.10 net.minecraftforge.client.ForgeHooksClient: client hooks; an item drawn in a gui slot by a mod's custom item renderer.
package net.minecraftforge.client;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class ForgeHooksClient {
    /**
     * Draws the stack with the custom inventory renderer registered for its item and returns true; returns false
     * (the caller draws it the plain way) when none is registered, as no mod here registers one.
     */
    public static boolean renderInventoryItem(RenderBlocks renderBlocks, TextureManager engine, ItemStack item, boolean inColor, float zLevel, float x, float y) {
        return false;
    }
}
