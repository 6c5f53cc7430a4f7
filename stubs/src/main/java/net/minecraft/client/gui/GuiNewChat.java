// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiNewChat: the chat area of the HUD: keeps the printed lines and draws the recent ones.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;

public class GuiNewChat extends Gui {
    private final Minecraft mc;
    private final List<IChatComponent> chatLines = new ArrayList<IChatComponent>();
    private final List<Integer> lineTicks = new ArrayList<Integer>();
    private int lastUpdateCounter;

    public GuiNewChat(Minecraft mc) {
        this.mc = mc;
    }

    /** Adds a message, newest first (at most 100 kept). */
    public void func_146227_a(IChatComponent message) {
        // Kept whole, not split into lines at the chat width as the real chat does.
        chatLines.add(0, message);
        lineTicks.add(0, lastUpdateCounter);
        if (chatLines.size() > 100) {
            chatLines.remove(100);
            lineTicks.remove(100);
        }
    }

    /**
     * Draws the lines of the last 200 ticks (all of them while the chat screen is open) upwards from 20 below the
     * origin, where the HUD has put the chat's place above the hotbar.
     */
    public void func_146230_a(int updateCounter) {
        lastUpdateCounter = updateCounter;
        boolean open = func_146241_e();
        int bottom = 20;
        for (int i = 0; i < chatLines.size() && i < 10; i++) {
            // No fading or chat settings apply; the real chat fades old lines and shows more while
            // open.
            if (!open && updateCounter - lineTicks.get(i) >= 200) continue;
            int y = bottom - i * 9;
            func_73734_a(0, y - 9, 320, y, 0x80000000);
            mc.field_71466_p.func_78261_a(chatLines.get(i).func_150254_d(), 2, y - 8, 0xFFFFFF);
        }
    }

    public boolean func_146241_e() {
        return mc.field_71462_r instanceof GuiChat;
    }
}
