// Stand-in for Minecraft 1.7.10 net.minecraft.entity.DataWatcher: numbered values an entity shares, added once then updated.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    private final Entity owner;
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();

    public DataWatcher(Entity owner) {
        this.owner = owner;
    }

    public void func_75682_a(int id, Object value) {
        // Minecraft also rejects ids above 31 and value types it cannot send; this stub accepts
        // any id and any value.
        if (values.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        values.put(id, value);
    }

    public void func_75692_b(int id, Object value) {
        if (!values.containsKey(id)) throw new NullPointerException("No watchable object for id " + id);
        values.put(id, value);
    }

    public int func_75679_c(int id) {
        return ((Number) values.get(id)).intValue();
    }

    public String func_75681_e(int id) {
        return (String) values.get(id);
    }
}
