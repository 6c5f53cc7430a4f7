// Stand-in for Minecraft 1.7.10 net.minecraft.client.resources.I18n: translates a key through the shared language table and fills in the arguments.
package net.minecraft.client.resources;

import java.util.IllegalFormatException;

import net.minecraft.util.StatCollector;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        String text = StatCollector.func_74838_a(key);
        if (args.length == 0) return text;
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }
}
