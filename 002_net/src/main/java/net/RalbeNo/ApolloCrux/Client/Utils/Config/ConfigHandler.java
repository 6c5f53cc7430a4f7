/*
 * Holds one named config entry with its current and default string values, and offers static
 * helpers that read entries from ApolloConfig.configs by index, parse them and range-check them.
 * -1 acts as a pass-through marker: it survives validation, and getConfigOption swaps it for the
 * global value.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Config;

public class ConfigHandler {
    private String name = "";
    private String value = "";
    private String default_value;

    static int validateInteger(int value, int value_limit, int config) {
        // Uses the range 0 to value_limit with default 0; e.g. "12" with limit 10 returns 0.
        return validateInteger(value, 0, value_limit, 0, config);
    }

    static boolean validateBoolean(int config) {
        ConfigHandler s = ApolloConfig.configs.get(config);
        // Only "true", in any letter case, reads as true; any other text is false.
        return Boolean.parseBoolean(s.getValue());

    }

    static int validateInteger(int value, int value_limit, int value_limit2, int value_default, int config) {
        // Parse failures propagate as a NumberFormatException; out-of-range values become
        // value_default, while -1 is returned even if it lies outside the range.
        value = Integer.parseInt(ApolloConfig.configs.get(config).getValue());
        if (value != -1) {
            if (value < value_limit | value > value_limit2) {
                value = value_default;
            }
        }
        return value;
    }

    static float validateFloat(float value, float value_limit, float value_limit2, float value_default, int config) {
        value = Float.parseFloat(ApolloConfig.configs.get(config).getValue());
        if (value != -1) {
            if (value < value_limit | value > value_limit2) {
                value = value_default;
            }
        }
        return value;
    }

    static float validateOffGlobal(float perc) {
        // -1 maps to a factor of 1.0.
        return perc == -1 ? 1.0f : perc;
    }

    public static int getConfigOption(int value, int globalVal) {
        return value == -1 ? globalVal : value;
    }

    public static float getConfigOption(float value, float globalVal) {
        return value == -1 ? globalVal : value;
    }

    void set_all(String new_name, String new_value, String new_default_value) {
        this.name = new_name;
        this.value = new_value;
        this.default_value = new_default_value;
    }

    String getName() {
        return this.name;
    }

    void setName(String new_name) {
        this.name = new_name;
    }

    String getDefaultValue() {
        return this.default_value;
    }

    void setDefaultValue(String new_default_value) {
        this.default_value = new_default_value;
    }

    String getValue() {

        // An unset or empty value falls back to the default.
        if (this.value == null || this.value.isEmpty()) return this.default_value;
        return this.value;
    }

    void setValue(String new_value) {
        this.value = new_value;
    }

}
