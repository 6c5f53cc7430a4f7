// Stand-in for Minecraft 1.7.10 net.minecraft.util.MouseHelper: grabs and releases the mouse cursor and reads its movement.
package net.minecraft.util;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

/**
 * Mouse calls here are skipped until Mouse.isCreated, while Minecraft's helper calls them
 * unchecked.
 */
public class MouseHelper {
    public int field_74377_a;
    public int field_74375_b;

    public void func_74372_a() {
        if (Mouse.isCreated()) Mouse.setGrabbed(true);
        this.field_74377_a = 0;
        this.field_74375_b = 0;
    }

    public void func_74373_b() {
        if (Mouse.isCreated()) {
            Mouse.setCursorPosition(Display.getWidth() / 2, Display.getHeight() / 2);
            Mouse.setGrabbed(false);
        }
    }

    public void func_74374_c() {
        if (Mouse.isCreated()) {
            this.field_74377_a = Mouse.getDX();
            this.field_74375_b = Mouse.getDY();
        }
    }
}
