// Stand-in for Minecraft 1.7.10 net.minecraft.util.RegistryNamespaced: objects registered under a numeric id and a "domain:name".
package net.minecraft.util;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryNamespaced {
    private final Map<String, Object> byName = new LinkedHashMap<String, Object>();
    private final Map<Object, String> nameOf = new HashMap<Object, String>();
    private final Map<Integer, Object> byId = new HashMap<Integer, Object>();
    /**
     * Object-to-id lookups here go by equals, where Minecraft's id map compares by identity.
     */
    private final Map<Object, Integer> idOf = new HashMap<Object, Integer>();

    private static String ensureNamespaced(String name) {
        return name.indexOf(':') < 0 ? "minecraft:" + name : name;
    }

    public void func_148756_a(int id, String name, Object object) {
        name = ensureNamespaced(name);
        byName.put(name, object);
        nameOf.put(object, name);
        byId.put(id, object);
        idOf.put(object, id);
    }

    public Object func_82594_a(String name) {
        return byName.get(ensureNamespaced(name));
    }

    public String func_148750_c(Object object) {
        return nameOf.get(object);
    }

    public Object func_148754_a(int id) {
        return byId.get(id);
    }

    public int func_148757_b(Object object) {
        Integer id = idOf.get(object);
        return id == null ? -1 : id;
    }

}
