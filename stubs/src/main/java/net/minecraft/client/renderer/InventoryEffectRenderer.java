// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.InventoryEffectRenderer: a container screen that also lists the player's potion effects.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

public abstract class InventoryEffectRenderer extends GuiContainer {
    public InventoryEffectRenderer(Container container) {
        super(container);
    }
}
