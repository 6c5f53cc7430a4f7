// Stand-in for the core mod's RalveNor.JRMCore.JRMCoreGuiBars: its HUD bar and the transformation time (ticks) it shows.
package RalveNor.JRMCore;

import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

public class JRMCoreGuiBars {
    /** Ticks a transformation takes; 60 is the normal pace. */
    public static float transformTime = 60F;
    /** Draws the client player's health bar at the top left; odd themes red, even themes orange. */
    public void renderCG(int theme) {
        EntityPlayer p = JRMCoreH.clientPlayer();
        if (p == null) return;
        bar(0, p.func_110143_aJ() / Math.max(1F, p.func_110138_aP()), theme % 2 == 1 ? 0xD02020 : 0xE08020);
    }

    static void bar(int row, float fill, int colour) {
        float w = 100F * Math.max(0F, Math.min(1F, fill)), y = 4 + row * 8;
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f((colour >> 16 & 255) / 255F, (colour >> 8 & 255) / 255F, (colour & 255) / 255F, 1F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(4, y);
        GL11.glVertex2f(4, y + 6);
        GL11.glVertex2f(4 + w, y + 6);
        GL11.glVertex2f(4 + w, y);
        GL11.glEnd();
        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }
}
