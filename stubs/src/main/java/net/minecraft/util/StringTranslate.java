// Stand-in for Minecraft 1.7.10 net.minecraft.util.StringTranslate: key=value language table, loaded from the mod's en_US.lang and injectable.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StringTranslate {
    private static final StringTranslate instance = new StringTranslate();
    private final Map<String, String> languageList = new HashMap<String, String>();

    public StringTranslate() {
        // Minecraft fills this table from its own bundled en_US.lang; this stub reads only the
        // mod's file.
        InputStream in = StringTranslate.class.getResourceAsStream("/assets/dbapollo/lang/en_US.lang");
        if (in != null) load(in);
    }

    static StringTranslate func_74808_a() {
        return instance;
    }

    /** Adds the key=value lines of a lang file to the shared table (later entries win). */
    public static void inject(InputStream in) {
        if (in != null) instance.load(in);
    }

    private synchronized void load(InputStream in) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.charAt(0) == '#') continue;
                int eq = line.indexOf('=');
                if (eq > 0) languageList.put(line.substring(0, eq), line.substring(eq + 1));
            }
        } catch (IOException e) {
            // a file that can't be read adds nothing
        }
    }

    /** The translation of key, or the key itself when there is none. */
    public synchronized String func_74805_b(String key) {
        String value = languageList.get(key);
        return value == null ? key : value;
    }
}
