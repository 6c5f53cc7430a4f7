// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.InventoryEffectRenderer: base of the survival inventory screen; its potion-effect list is drawing only and not drawn here.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

public abstract class InventoryEffectRenderer extends GuiContainer {
    public InventoryEffectRenderer(Container container) {
        // This stub does not move guiLeft for active potion effects. Minecraft's initGui shifts
        // the screen right when the player has any.
        super(container);
    }
}
