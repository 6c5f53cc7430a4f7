// Stand-in for Forge 1.7.10 net.minecraftforge.client.GuiIngameForge: the in-game overlay that posts RenderGameOverlayEvent Pre/Post around its elements.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;

public class GuiIngameForge extends GuiIngame {
    /** Height already used by the elements stacked on the right above the hotbar. */
    public static int right_height = 39;

    public GuiIngameForge(Minecraft mc) {
        super(mc);
    }

    /** One overlay frame: Pre(ALL), the elements, Post(ALL); a cancelled Pre(ALL) draws nothing. */
    @Override
    public void func_73830_a(float partialTicks, boolean hasScreen, int mouseX, int mouseY) {
        ScaledResolution res = new ScaledResolution(field_73839_d, field_73839_d.field_71443_c, field_73839_d.field_71440_d);
        RenderGameOverlayEvent parent = new RenderGameOverlayEvent(partialTicks, res, mouseX, mouseY);
        right_height = 39;
        if (MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, ElementType.ALL))) return;
        // Only the mount-health slot is drawn here, while Forge's overlay draws every element,
        // such as the crosshair, health, food, hotbar and chat, each with its own Pre and Post
        // event.
        renderHealthMount(res.func_78326_a(), res.func_78328_b());
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, ElementType.ALL));
    }

    /** The mount's health above the hotbar; the plain overlay draws no mount health. */
    protected void renderHealthMount(int width, int height) {
    }
}
