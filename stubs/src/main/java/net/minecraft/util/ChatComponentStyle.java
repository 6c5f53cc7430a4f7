// Stand-in for Minecraft 1.7.10 net.minecraft.util.ChatComponentStyle: base of chat components; keeps the appended siblings.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent {
    protected List<IChatComponent> field_150264_a = new ArrayList<IChatComponent>();

    @Override
    public IChatComponent func_150257_a(IChatComponent sibling) {
        field_150264_a.add(sibling);
        return this;
    }

    /** This part's text followed by every sibling's text. */
    @Override
    public String func_150260_c() {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (IChatComponent sibling : field_150264_a) sb.append(sibling.func_150260_c());
        return sb.toString();
    }

    @Override
    public String func_150254_d() {
        // Gives the plain text here, while Minecraft adds each part's style formatting codes.
        return func_150260_c();
    }

    @Override
    public String toString() {
        return func_150260_c();
    }
}
