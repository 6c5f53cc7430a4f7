// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.RenderHelper: switches the fixed-function item lighting on and off through GL11.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class RenderHelper {
    /** Turns lighting off. */
    public static void func_74518_a() {
        if (!Minecraft.isDisplayReady()) return;
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_LIGHT0);
        GL11.glDisable(GL11.GL_LIGHT1);
        GL11.glDisable(GL11.GL_COLOR_MATERIAL);
    }

    /** Turns lighting on with two lights and colour material. */
    public static void func_74519_b() {
        if (!Minecraft.isDisplayReady()) return;
        // Light directions, colours and the global ambient level are not set here. Minecraft sets
        // them when it turns lighting on.
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_LIGHT0);
        GL11.glEnable(GL11.GL_LIGHT1);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glColorMaterial(GL11.GL_FRONT_AND_BACK, GL11.GL_AMBIENT_AND_DIFFUSE);
    }

    /** Lighting for items drawn in screens: the same lights, turned to face the viewer. */
    public static void func_74520_c() {
        if (!Minecraft.isDisplayReady()) return;
        GL11.glPushMatrix();
        GL11.glRotatef(-30.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(165.0F, 1.0F, 0.0F, 0.0F);
        func_74519_b();
        GL11.glPopMatrix();
    }
}
