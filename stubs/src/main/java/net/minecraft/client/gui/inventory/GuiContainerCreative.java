// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.inventory.GuiContainerCreative: the host's creative inventory screen over the player's inventory.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public class GuiContainerCreative extends InventoryEffectRenderer {
    public GuiContainerCreative(EntityPlayer player) {
        // Only the player's own slots; the real screen also has item tabs, a search box and a
        // scrollable grid of creative items.
        super(new GuiContainerCreative.ContainerCreative(player));
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        func_73734_a(field_147003_i, field_147009_r, field_147003_i + field_146999_f, field_147009_r + field_147000_g, 0xC0C6C6C6);
    }

    /** The player's hotbar and main inventory as slots (also behind the plain inventory screen). */
    public static class ContainerCreative extends Container {
        public ContainerCreative(EntityPlayer player) {
            for (int i = 0; i < 36; i++) {
                func_75146_a(new Slot(player.field_71071_by, i, 8 + i % 9 * 18, i < 9 ? 142 : 84 + (i / 9 - 1) * 18));
            }
        }

        public boolean func_75145_c(EntityPlayer player) {
            return true;
        }
    }
}
