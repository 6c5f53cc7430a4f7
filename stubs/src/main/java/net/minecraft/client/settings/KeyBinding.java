// Stand-in for Minecraft 1.7.10 net.minecraft.client.settings.KeyBinding: a named key with its code (mouse buttons as -100+n), held state and count of presses, kept in a static list and key table.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();
    private static final Map<Integer, KeyBinding> BY_KEY = new HashMap<Integer, KeyBinding>();
    private final String description;
    private final String category;
    private final int defaultKeyCode;
    private int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.defaultKeyCode = keyCode;
        this.category = category;
        ALL.add(this);
        BY_KEY.put(keyCode, this);
    }

    /** Counts one press of the key for the binding on it. */
    public static void func_74507_a(int keyCode) {
        if (keyCode == 0) return;
        KeyBinding binding = BY_KEY.get(keyCode);
        if (binding != null) binding.pressTime++;
    }

    /** Sets whether the key is held, for the binding on it. */
    public static void func_74510_a(int keyCode, boolean held) {
        if (keyCode == 0) return;
        KeyBinding binding = BY_KEY.get(keyCode);
        if (binding != null) binding.pressed = held;
    }

    /** Releases every binding and drops their counted presses. */
    public static void func_74506_a() {
        for (KeyBinding binding : ALL) {
            binding.pressed = false;
            binding.pressTime = 0;
        }
    }

    /** Rebuilds the key table after key codes changed. */
    public static void func_74508_b() {
        BY_KEY.clear();
        for (KeyBinding binding : ALL) {
            BY_KEY.put(binding.keyCode, binding);
        }
    }

    public boolean func_151470_d() {
        return pressed;
    }

    /** True once per counted press. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public String func_151464_g() {
        return description;
    }

    public int func_151463_i() {
        return keyCode;
    }

    public void func_151462_b(int keyCode) {
        this.keyCode = keyCode;
    }
}
