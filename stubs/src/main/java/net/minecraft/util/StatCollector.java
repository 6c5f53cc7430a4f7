// Stand-in for Minecraft 1.7.10 net.minecraft.util.StatCollector: translates keys through the shared StringTranslate table.
package net.minecraft.util;

public class StatCollector {
    public static String func_74838_a(String key) {
        return StringTranslate.func_74808_a().func_74805_b(key);
    }
}
