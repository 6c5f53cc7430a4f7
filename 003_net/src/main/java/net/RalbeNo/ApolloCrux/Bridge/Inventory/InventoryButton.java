/*
 * An 8 by 8 toggle button for the cosmetic inventory screen that draws one of three sprites from a
 * shared texture. It does not keep the status passed to its constructor. Each visible draw
 * re-reads the GuiCustomInventory static that matches its id from 10 to 14, and any other id gets
 * 0.
 */
package net.RalbeNo.ApolloCrux.Bridge.Inventory;

import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.opengl.GL11;

public class InventoryButton extends GuiButton {

    /**
     * Picks the sprite column. It is overwritten on every visible draw.
     */
    int status = 0;

    public InventoryButton(int id, int posX, int posY, int width, int height, int status) {
        super(id, posX, posY, width, height, "");
        this.status = status;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (this.field_146125_m) {
            this.status = this.field_146127_k == 10 ? GuiCustomInventory.cosmeticEnabled :
                    this.field_146127_k == 11 ? GuiCustomInventory.cosmeticSlotHead :
                            this.field_146127_k == 12 ? GuiCustomInventory.cosmeticSlotChest :
                                    this.field_146127_k == 13 ? GuiCustomInventory.cosmeticSlotLegs :
                                            this.field_146127_k == 14 ? GuiCustomInventory.cosmeticSlotBoots : 0;

            RenderUtils.bindTexture("dbapollo:textures/gui/menus/cosmetic_button.png");
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Hover is recomputed from the button's position and size. A mouse on the right or
            // bottom edge counts as outside.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            int k = this.func_146114_a(this.field_146123_n);
            GL11.glEnable(GL11.GL_BLEND);
            // Blending by GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, so the sprite's alpha is
            // respected.
            OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            // The sprite column is 16 while hovered (k equal to 2), otherwise status times 8. An
            // unhovered button that is off uses column 0, and one that is on uses column 8.
            this.func_73729_b(this.field_146128_h, this.field_146129_i, 0 + (k == 2 ? 16 : this.status * 8), 0, 8, 8);
            this.func_146119_b(mc, mouseX, mouseY);
        }
    }
}
