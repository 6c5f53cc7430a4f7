// Stand-in for Minecraft 1.7.10 net.minecraft.client.gui.GuiPlayerInfo: one entry of the server's player list: name and ping.
package net.minecraft.client.gui;

public class GuiPlayerInfo {
    public final String field_78831_a;
    public int field_78829_b;

    public GuiPlayerInfo(String name) {
        this.field_78831_a = name;
    }
}
