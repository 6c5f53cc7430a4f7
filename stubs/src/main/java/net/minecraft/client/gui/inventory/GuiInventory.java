// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.inventory.GuiInventory: the host's survival inventory screen; the code only tests for it.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraft.inventory.Container;

public class GuiInventory extends InventoryEffectRenderer {
    public GuiInventory(Container playerContainer) {
        super(playerContainer);
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }
}
