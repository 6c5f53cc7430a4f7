// Stand-in for Minecraft 1.7.10 net.minecraft.nbt.NBTTagList: an ordered list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<NBTBase>();
    private byte type = 0;

    public NBTTagList() {
    }

    @Override
    public byte func_74732_a() {
        return 9;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.type = type;
        for (NBTBase tag : list) copy.list.add(tag.func_74737_b());
        return copy;
    }

    public void func_74742_a(NBTBase tag) {
        // A tag of another type is dropped silently here, where Minecraft also drops it but logs a
        // warning.
        if (type == 0) type = tag.func_74732_a();
        else if (type != tag.func_74732_a()) return;
        list.add(tag);
    }

    public NBTTagCompound func_150305_b(int index) {
        if (index >= 0 && index < list.size() && list.get(index) instanceof NBTTagCompound) return (NBTTagCompound) list.get(index);
        return new NBTTagCompound();
    }

    public int func_74745_c() {
        return list.size();
    }

    public int func_150303_d() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && ((NBTTagList) o).list.equals(list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
