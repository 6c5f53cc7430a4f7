// Stand-in for Minecraft 1.7.10 net.minecraft.util.IChatComponent: a chat message part with appended siblings and its text.
package net.minecraft.util;

public interface IChatComponent {
    IChatComponent func_150257_a(IChatComponent sibling);

    String func_150261_e();

    String func_150260_c();

    String func_150254_d();
}
