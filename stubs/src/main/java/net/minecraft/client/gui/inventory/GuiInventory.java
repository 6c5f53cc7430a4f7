// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.inventory.GuiInventory: the inventory screen the inventory key opens (the creative one in creative mode).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraft.entity.player.EntityPlayer;

public class GuiInventory extends InventoryEffectRenderer {
    public GuiInventory(EntityPlayer player) {
        // Only the 36 inventory slots; the real screen uses the player's container with armour and
        // crafting slots and draws the player.
        super(new GuiContainerCreative.ContainerCreative(player));
    }

    public void func_73866_w_() {
        if (field_146297_k.field_71442_b != null && field_146297_k.field_71442_b.func_78758_h()) {
            field_146297_k.func_147108_a(new GuiContainerCreative(field_146297_k.field_71439_g));
        } else {
            super.func_73866_w_();
        }
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        func_73734_a(field_147003_i, field_147009_r, field_147003_i + field_146999_f, field_147009_r + field_147000_g, 0xC0C6C6C6);
    }
}
