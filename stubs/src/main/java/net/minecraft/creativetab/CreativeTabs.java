// Stand-in for Minecraft 1.7.10 net.minecraft.creativetab.CreativeTabs: a labelled creative-menu tab with an icon item.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    public static final List<CreativeTabs> field_78032_a = new ArrayList<CreativeTabs>();
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
        field_78032_a.add(this);
    }

    public abstract Item func_78016_d();
}
