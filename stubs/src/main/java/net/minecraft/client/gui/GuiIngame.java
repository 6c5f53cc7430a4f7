// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiIngame: the in-game HUD's state (tick counter, chat, held-item name highlight, record text); drawing is left to the Forge HUD built on it.
package net.minecraft.client.gui;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.ScoreObjective;

public class GuiIngame extends Gui {
    protected final Random field_73842_c = new Random();
    protected final Minecraft field_73839_d;
    protected final GuiNewChat field_73840_e;
    protected int field_73837_f;
    protected String field_73838_g = "";
    protected int field_73845_h;
    protected boolean field_73844_j;
    protected int field_92017_k;
    protected ItemStack field_92016_l;

    public GuiIngame(Minecraft mc) {
        this.field_73839_d = mc;
        this.field_73840_e = new GuiNewChat(mc);
    }

    /** The whole HUD; the plain host draws none of its own. */
    public void func_73830_a(float partialTicks, boolean hasScreen, int mouseX, int mouseY) {
    }

    /** One client tick: counts ticks, runs down the record text, and restarts the held-item name highlight when the held item changes. */
    public void func_73831_a() {
        if (field_73845_h > 0) field_73845_h--;
        field_73837_f++;
        if (field_73839_d.field_71439_g == null) return;
        ItemStack held = field_73839_d.field_71439_g.field_71071_by.func_70448_g();
        if (held == null) {
            field_92017_k = 0;
        } else if (field_92016_l != null && held.func_77973_b() == field_92016_l.func_77973_b() && ItemStack.func_77989_b(held, field_92016_l)) {
            if (field_92017_k > 0) field_92017_k--;
        } else {
            field_92017_k = 40;
        }
        field_92016_l = held;
    }

    public GuiNewChat func_146158_b() {
        return field_73840_e;
    }

    /** The nether portal overlay; drawing only, none in the plain host. */
    protected void func_130015_b(float portalTime, int width, int height) {
    }

    /** The darkened screen edges; drawing only, none in the plain host. */
    protected void func_73829_a(float brightness, int width, int height) {
    }

    /** The pumpkin-helmet overlay; drawing only, none in the plain host. */
    protected void func_73836_a(int width, int height) {
    }

    /** The scoreboard sidebar; drawing only, none in the plain host. */
    protected void func_96136_a(ScoreObjective objective, int height, int width, FontRenderer font) {
    }
}
