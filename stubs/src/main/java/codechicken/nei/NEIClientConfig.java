// Stand-in for the item-list mod's codechicken.nei.NEIClientConfig: its client settings, int values by name (0 when unset).
package codechicken.nei;

import java.util.HashMap;
import java.util.Map;

public class NEIClientConfig {
    static final Map<String, Integer> intSettings = new HashMap<String, Integer>();

    public static int getIntSetting(String name) {
        Integer v = intSettings.get(name);
        return v == null ? 0 : v;
    }

    public static void setIntSetting(String name, int value) {
        intSettings.put(name, value);
    }
}
