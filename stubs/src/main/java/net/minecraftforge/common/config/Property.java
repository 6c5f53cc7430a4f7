// Stand-in for Forge 1.7.10 net.minecraftforge.common.config.Property: one typed key=value entry of a Configuration file.
package net.minecraftforge.common.config;

public class Property {
    public enum Type {
        BOOLEAN('B'),
        INTEGER('I');

        final char id;

        Type(char id) {
            this.id = id;
        }

        static Type of(char id) {
            for (Type t : values()) {
                if (t.id == id) return t;
            }
            return null;
        }
    }

    final String name;
    final Type type;
    String defaultValue;
    /**
     * Forge's Property also has set methods and a comment field; here value is only filled in by
     * Configuration.
     */
    String value;

    Property(String name, String value, Type type, String defaultValue) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    /** The value as a boolean; a value that is not "true"/"false" gives the default. */
    public boolean getBoolean() {
        if ("true".equalsIgnoreCase(value)) return true;
        if ("false".equalsIgnoreCase(value)) return false;
        return Boolean.parseBoolean(defaultValue);
    }

    /** The value as an int; a value that is not a number gives the default. */
    public int getInt() {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue);
        }
    }
}
