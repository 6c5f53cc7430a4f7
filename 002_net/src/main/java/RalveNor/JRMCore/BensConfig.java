/*
 * Keeps BensConfig_Config entries keyed by integer, in ascending key order, and hands the map
 * itself to code in the package.
 */
package RalveNor.JRMCore;

import java.util.Map;
import java.util.TreeMap;

public class BensConfig {
    private Map<Integer, BensConfig_Config> configs = new TreeMap<Integer, BensConfig_Config>();

    /**
     * Returns the live map, so callers' changes apply here directly.
     */
    Map<Integer, BensConfig_Config> get_configs(){
        return configs;
    }

    public BensConfig(String name, String dir, byte Variables) {
    }

    void read() {
    }

    void load() {
    }

    void set() {
    }

    void gen() {
    }

    public void save() {
    }
}
