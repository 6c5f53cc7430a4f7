// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.inventory.GuiContainer: a screen over a container: centred panel, background and foreground layers, slot items, the hovered stack's tooltip, slot clicks passed to the controller; Escape closes it.
package net.minecraft.client.gui.inventory;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public abstract class GuiContainer extends GuiScreen {
    protected static final ResourceLocation field_147001_a = new ResourceLocation("textures/gui/container/inventory.png");
    public Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    /** Centres the panel. */
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    /** Background layer, buttons, the items in the slots, the foreground layer, then the tooltip of the stack under the mouse while the cursor holds none. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        for (Object o : field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            if (slot.func_75216_d()) {
                field_146296_j.func_77015_a(field_146289_q, field_146297_k.func_110434_K(), slot.func_75211_c(), field_147003_i + slot.field_75223_e, field_147009_r + slot.field_75221_f);
            }
        }
        func_146979_b(mouseX, mouseY);
        Slot hovered = slotAt(mouseX, mouseY);
        // The real screen also highlights the hovered slot and draws the stack held on the cursor;
        // neither is drawn here.
        if (hovered != null && hovered.func_75216_d() && field_146297_k.field_71439_g.field_71071_by.func_70445_o() == null) drawTooltip(hovered.func_75211_c(), mouseX, mouseY);
    }

    /** The stack's tooltip lines (Forge's ItemTooltipEvent listeners add theirs) in a dark box beside the mouse, over everything; the name first, the other lines grey. */
    private void drawTooltip(ItemStack stack, int mouseX, int mouseY) {
        // Advanced tooltips are always off here, while the real screen passes the game's setting;
        // the name line also gets no rarity colour.
        List lines = stack.func_82840_a(field_146297_k.field_71439_g, false);
        int width = 0;
        for (Object line : lines) width = Math.max(width, field_146289_q.func_78256_a(String.valueOf(line)));
        int height = lines.size() * 10 - 2;
        // The real screen flips the box to the mouse's left near the right edge and draws a
        // gradient border; this one only clamps.
        int x = Math.max(4, Math.min(mouseX + 12, field_146294_l - width - 4));
        int y = Math.max(4, Math.min(mouseY - 12, field_146295_m - height - 4));
        if (Minecraft.isDisplayReady()) GL11.glDisable(GL11.GL_DEPTH_TEST);
        func_73734_a(x - 3, y - 3, x + width + 3, y + height + 3, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) field_146289_q.func_78261_a((i == 0 ? "" : EnumChatFormatting.GRAY.toString()) + lines.get(i), x, y + i * 10, 0xFFFFFF);
        if (Minecraft.isDisplayReady()) GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    /** The slot under the mouse, or null. */
    private Slot slotAt(int mouseX, int mouseY) {
        for (Object o : field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            if (func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY)) return slot;
        }
        return null;
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** Buttons first; then a click on a slot (shift-click moves the stack) goes to the player controller. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        Slot slot = slotAt(mouseX, mouseY);
        // Clicks on no slot do nothing here; the real screen drops the held stack on clicks
        // outside the panel and handles drag-splitting.
        if (slot != null) {
            boolean shift = Keyboard.isCreated() && (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT));
            field_146297_k.field_71442_b.func_78753_a(field_147002_h.field_75152_c, slot.field_75222_d, mouseButton, shift ? 1 : 0, field_146297_k.field_71439_g);
        }
    }

    /** Whether the point lies in the rectangle given relative to the panel, one pixel of margin included. */
    protected boolean func_146978_c(int x, int y, int width, int height, int mouseX, int mouseY) {
        mouseX -= field_147003_i;
        mouseY -= field_147009_r;
        return mouseX >= x - 1 && mouseX < x + width + 1 && mouseY >= y - 1 && mouseY < y + height + 1;
    }

    /** Escape closes the container and the screen. */
    protected void func_73869_a(char typedChar, int keyCode) {
        // Only Escape closes here; the real screen also closes on the inventory key.
        if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.field_71439_g.func_71053_j();
    }

    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g);
    }

    public boolean func_73868_f() {
        return false;
    }

    /** Closes when the player died or moved away from the container. */
    public void func_73876_c() {
        super.func_73876_c();
        if (!field_146297_k.field_71439_g.func_70089_S() || field_146297_k.field_71439_g.field_70128_L) field_146297_k.field_71439_g.func_71053_j();
    }
}
