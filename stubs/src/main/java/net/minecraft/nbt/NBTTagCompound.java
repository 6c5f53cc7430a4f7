// Stand-in for Minecraft 1.7.10 net.minecraft.nbt.NBTTagCompound: a named map of tags (numbers, strings, lists, nested compounds).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

    public NBTTagCompound() {
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) copy.tags.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    public Set<String> func_150296_c() {
        return tags.keySet();
    }

    public void func_74782_a(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    public NBTBase func_74781_a(String key) {
        return tags.get(key);
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** Whether key holds a tag of the given type id. */
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = tags.get(key);
        return tag != null && tag.func_74732_a() == type;
    }

    public void func_82580_o(String key) {
        tags.remove(key);
    }

    private void put(String key, int id, Object value) {
        tags.put(key, new NBTPrimitive(id, value));
    }

    private Object get(String key, int id) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTPrimitive && ((NBTPrimitive) tag).id == id ? ((NBTPrimitive) tag).value : null;
    }

    private Number num(String key) {
        NBTBase tag = tags.get(key);
        if (tag instanceof NBTPrimitive && ((NBTPrimitive) tag).value instanceof Number) return (Number) ((NBTPrimitive) tag).value;
        return 0;
    }

    public void func_74757_a(String key, boolean value) { put(key, 1, (byte) (value ? 1 : 0)); }
    public void func_74774_a(String key, byte value) { put(key, 1, value); }
    public void func_74777_a(String key, short value) { put(key, 2, value); }
    public void func_74768_a(String key, int value) { put(key, 3, value); }
    public void func_74772_a(String key, long value) { put(key, 4, value); }
    public void func_74776_a(String key, float value) { put(key, 5, value); }
    public void func_74780_a(String key, double value) { put(key, 6, value); }
    /**
     * The array is cloned here, whereas Minecraft's tag keeps the very array it is given.
     */
    public void func_74773_a(String key, byte[] value) { put(key, 7, value.clone()); }
    public void func_74778_a(String key, String value) { put(key, 8, value); }
    public void func_74783_a(String key, int[] value) { put(key, 11, value.clone()); }

    public boolean func_74767_n(String key) { return num(key).byteValue() != 0; }
    public byte func_74771_c(String key) { return num(key).byteValue(); }
    public short func_74765_d(String key) { return num(key).shortValue(); }
    public int func_74762_e(String key) { return num(key).intValue(); }
    public long func_74763_f(String key) { return num(key).longValue(); }
    public float func_74760_g(String key) { return num(key).floatValue(); }
    public double func_74769_h(String key) { return num(key).doubleValue(); }

    public byte[] func_74770_j(String key) {
        Object v = get(key, 7);
        // A tag of another type gives an empty array here, where Minecraft raises a crash report.
        return v == null ? new byte[0] : (byte[]) v;
    }

    public int[] func_74759_k(String key) {
        Object v = get(key, 11);
        return v == null ? new int[0] : (int[]) v;
    }

    public String func_74779_i(String key) {
        Object v = get(key, 8);
        return v == null ? "" : (String) v;
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tags.get(key);
        // A tag of another type gives a new empty compound here, where Minecraft raises a crash
        // report.
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** The list under key if its elements have the given type id (or it is empty), else a new empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tags.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) return list;
        }
        return new NBTTagList();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
