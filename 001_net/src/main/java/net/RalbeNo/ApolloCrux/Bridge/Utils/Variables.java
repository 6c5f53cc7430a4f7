/*
 * Keeps a global map of float values keyed by tag. dataByName is a read-only view of data, rebuilt
 * after each set or remove.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Variables {

    public static Map<String, Float> dataByName = null;
    public static final Map<String, Float> data = new HashMap<>();

    public static void setValue(String nbtTag, float value) {
        data.put(nbtTag, value);
        dataByName = Collections.unmodifiableMap(data);
    }

    /**
     * A missing tag reads as 0F. That includes every tag before the first set or remove, while
     * dataByName is still null.
     */
    public static Float getValue(String nbtTag) {
        return hasValue(nbtTag) ? dataByName.get(nbtTag) : 0F;
    }

    public static boolean hasValue(String nbtTag) {
        return dataByName != null && dataByName.containsKey(nbtTag);
    }

    public static void removeValue(String nbtTag) {
        data.remove(nbtTag);
        dataByName = Collections.unmodifiableMap(data);
    }

}
