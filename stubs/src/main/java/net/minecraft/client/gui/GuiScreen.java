// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiScreen: a screen with its button list, size, mc and font; turns mouse and keyboard input into mouseClicked, keyTyped and actionPerformed.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    protected static RenderItem field_146296_j = new RenderItem();
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List field_146292_n = new ArrayList();
    protected FontRenderer field_146289_q;
    private GuiButton selectedButton;
    private int eventButton = -1;
    private long lastMouseEvent;

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Object button : new ArrayList(field_146292_n)) {
            ((GuiButton) button).func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    /** Escape closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            field_146297_k.func_147108_a(null);
            field_146297_k.func_71381_h();
        }
    }

    /** A left click on an enabled button plays the press sound and performs its action. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) return;
        for (Object o : new ArrayList(field_146292_n)) {
            GuiButton button = (GuiButton) o;
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                selectedButton = button;
                button.func_146113_a(field_146297_k.func_147118_V());
                func_146284_a(button);
                return;
            }
        }
    }

    /** Releasing the left button tells the pressed button. */
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        if (selectedButton != null && state == 0) {
            selectedButton.func_146118_a(mouseX, mouseY);
            selectedButton = null;
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int button, long timeSinceClick) {
    }

    protected void func_146284_a(GuiButton button) {
    }

    /** Takes mc, font and size, clears the buttons and runs initGui between Forge's init events. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        if (!MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Pre(this, field_146292_n))) {
            field_146292_n.clear();
            func_73866_w_();
        }
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_146292_n));
    }

    public void func_73866_w_() {
    }

    /** Drains the LWJGL mouse and keyboard event queues into this screen. */
    public void func_146269_k() {
        // Input is drained only while a window is ready, a check the real screen does not make.
        if (Minecraft.isDisplayReady() && Mouse.isCreated()) {
            while (Mouse.next()) {
                func_146274_d();
            }
        }
        if (Minecraft.isDisplayReady() && Keyboard.isCreated()) {
            while (Keyboard.next()) {
                func_146282_l();
            }
        }
    }

    /** The current mouse event, in screen coordinates, as a click, a release or a drag. */
    public void func_146274_d() {
        // A window size of 0 is taken as 1, where the real screen divides by it unguarded; the
        // touchscreen option, which the real screen checks before a press or release, is not read.
        int x = Mouse.getEventX() * field_146294_l / Math.max(1, field_146297_k.field_71443_c);
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / Math.max(1, field_146297_k.field_71440_d) - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            eventButton = button;
            lastMouseEvent = Minecraft.func_71386_F();
            func_73864_a(x, y, button);
        } else if (button != -1) {
            eventButton = -1;
            func_146286_b(x, y, button);
        } else if (eventButton != -1 && lastMouseEvent > 0L) {
            func_146273_a(x, y, eventButton, Minecraft.func_71386_F() - lastMouseEvent);
        }
    }

    /** The current key event: a press goes to keyTyped; then the game's own keys are checked. */
    public void func_146282_l() {
        if (Keyboard.getEventKeyState()) {
            func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
        field_146297_k.func_152348_aa();
    }

    /** A full left click (press and release) at a point, as from the mouse; for the launcher and tests. */
    public void click(int mouseX, int mouseY, int mouseButton) {
        func_73864_a(mouseX, mouseY, mouseButton);
        func_146286_b(mouseX, mouseY, mouseButton);
    }

    /** A key press, as from the keyboard; for the launcher and tests. */
    public void typeKey(char typedChar, int keyCode) {
        func_73869_a(typedChar, keyCode);
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    /** Darkens what is behind the screen. */
    public void func_146276_q_() {
        // Always this dark gradient; the real screen draws it only with a world loaded, and a
        // tiled dirt background otherwise.
        func_73733_a(0, 0, field_146294_l, field_146295_m, 0xC0101010, 0xD0101010);
    }

    public boolean func_73868_f() {
        return true;
    }

    public void func_73878_a(boolean result, int id) {
    }
}
