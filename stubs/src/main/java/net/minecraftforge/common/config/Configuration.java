// Stand-in for Forge 1.7.10 net.minecraftforge.common.config.Configuration: categories of typed properties read from and written to a .cfg file.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * File format: a category is "name {" ... "}", each property a line "T:key=value" with T = B (boolean) or I (int);
 * lines starting with # are comments. Keys with spaces or special characters are quoted.
 */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();
    private boolean changed;

    public Configuration(File file) {
        // Forge's constructor loads the file at once; here load() must be called before get, or
        // values already in the file are ignored and overwritten on the next save.
        this.file = file;
    }

    public void load() {
        categories.clear();
        changed = false;
        if (!file.exists()) return;
        try (BufferedReader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Map<String, Property> current = null;
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.endsWith("{")) {
                    current = category(unquote(line.substring(0, line.length() - 1).trim()));
                } else if (line.equals("}")) {
                    current = null;
                } else if (current != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 2) {
                    Property.Type type = Property.Type.of(line.charAt(0));
                    // Lines with other type letters, such as Forge's S: strings and D: doubles,
                    // are dropped and so are lost on the next save.
                    if (type == null) continue;
                    int eq = line.indexOf('=');
                    String key = unquote(line.substring(2, eq).trim());
                    current.put(key, new Property(key, line.substring(eq + 1).trim(), type, line.substring(eq + 1).trim()));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read config " + file, e);
        }
    }

    public void save() {
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null) dir.mkdirs();
            try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                out.write("# Configuration file\n");
                for (Map.Entry<String, Map<String, Property>> c : categories.entrySet()) {
                    out.write("\n" + quote(c.getKey()) + " {\n");
                    for (Property p : c.getValue().values()) {
                        out.write("    " + p.type.id + ":" + quote(p.name) + "=" + p.value + "\n");
                    }
                    out.write("}\n");
                }
            }
            changed = false;
        } catch (IOException e) {
            throw new RuntimeException("Cannot write config " + file, e);
        }
    }

    /** True when a property was added since the last load or save. */
    public boolean hasChanged() {
        return changed;
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, Boolean.toString(defaultValue), Property.Type.BOOLEAN);
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, Integer.toString(defaultValue), Property.Type.INTEGER);
    }

    private Property get(String category, String key, String defaultValue, Property.Type type) {
        Map<String, Property> cat = category(category.toLowerCase());
        Property p = cat.get(key);
        if (p == null || p.type != type) {
            p = new Property(key, p == null ? defaultValue : p.value, type, defaultValue);
            cat.put(key, p);
            changed = true;
        }
        p.defaultValue = defaultValue;
        return p;
    }

    private Map<String, Property> category(String name) {
        Map<String, Property> cat = categories.get(name);
        if (cat == null) {
            cat = new LinkedHashMap<String, Property>();
            categories.put(name, cat);
        }
        return cat;
    }

    private static String quote(String s) {
        return s.matches("[A-Za-z0-9._-]+") ? s : "\"" + s + "\"";
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
}
