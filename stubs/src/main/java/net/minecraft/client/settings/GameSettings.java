// Stand-in for Minecraft 1.7.10 net.minecraft.client.settings.GameSettings: the client options the code reads and writes, the game's key bindings, sound levels, and a plain options file.
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.audio.SoundCategory;
import net.minecraft.client.resources.I18n;

public class GameSettings {
    private static final String[] DIFFICULTIES = {"options.difficulty.peaceful", "options.difficulty.easy", "options.difficulty.normal", "options.difficulty.hard"};

    public float field_74334_X = 70.0F;
    public int field_151451_c = 12;
    public int field_74350_i = 120;
    public int field_74335_Z;
    public int field_74320_O;
    public boolean field_74330_P;
    public boolean field_74319_N;
    public boolean field_74347_j = true;
    public boolean field_92117_D = true;
    public float field_74357_r = 1.0F;
    public String field_74363_ab = "en_US";
    public List field_151453_l = new ArrayList();
    private int difficulty = 2;
    private final Map<SoundCategory, Float> soundLevels = new EnumMap<SoundCategory, Float>(SoundCategory.class);

    public KeyBinding field_74351_w = new KeyBinding("key.forward", 17, "key.categories.movement");
    public KeyBinding field_74370_x = new KeyBinding("key.left", 30, "key.categories.movement");
    public KeyBinding field_74368_y = new KeyBinding("key.back", 31, "key.categories.movement");
    public KeyBinding field_74366_z = new KeyBinding("key.right", 32, "key.categories.movement");
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, "key.categories.movement");
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
    public KeyBinding field_74321_H = new KeyBinding("key.playerlist", 15, "key.categories.multiplayer");
    public KeyBinding field_151445_Q = new KeyBinding("key.inventory", 18, "key.categories.inventory");
    public KeyBinding field_74310_D = new KeyBinding("key.chat", 20, "key.categories.multiplayer");
    public KeyBinding field_74323_J = new KeyBinding("key.command", 53, "key.categories.multiplayer");
    public KeyBinding[] field_151456_ac = new KeyBinding[9];
    public KeyBinding[] field_74324_K;
    private final File optionsFile;

    /** Settings kept in the given file (none when null); read from it when it exists. */
    public GameSettings(File optionsFile) {
        this.optionsFile = optionsFile;
        for (int i = 0; i < 9; i++) {
            field_151456_ac[i] = new KeyBinding("key.hotbar." + (i + 1), 2 + i, "key.categories.inventory");
        }
        List<KeyBinding> all = new ArrayList<KeyBinding>();
        all.add(field_74312_F); all.add(field_74313_G); all.add(field_74351_w); all.add(field_74370_x); all.add(field_74368_y);
        all.add(field_74366_z); all.add(field_74314_A); all.add(field_74311_E); all.add(field_74321_H); all.add(field_151445_Q);
        all.add(field_74310_D); all.add(field_74323_J);
        for (KeyBinding k : field_151456_ac) all.add(k);
        field_74324_K = all.toArray(new KeyBinding[0]);
        func_74300_a();
    }

    public float func_151438_a(SoundCategory category) {
        Float level = soundLevels.get(category);
        return level == null ? 1.0F : level;
    }

    public void func_151439_a(SoundCategory category, float level) {
        // This only stores the level, whereas Minecraft's setter also passes it to the sound
        // handler so sounds that are playing change volume.
        soundLevels.put(category, level);
    }

    public void func_151440_a(KeyBinding binding, int keyCode) {
        binding.func_151462_b(keyCode);
        func_74303_b();
    }

    public float func_74296_a(GameSettings.Options option) {
        switch (option) {
            case FOV: return field_74334_X;
            case RENDER_DISTANCE: return field_151451_c;
            case FRAMERATE_LIMIT: return field_74350_i;
            default: return 0.0F;
        }
    }

    public void func_74304_a(GameSettings.Options option, float value) {
        switch (option) {
            case FOV: field_74334_X = value; break;
            case RENDER_DISTANCE: field_151451_c = (int) value; break;
            case FRAMERATE_LIMIT: field_74350_i = (int) value; break;
            default: break;
        }
    }

    /** Steps a stepped option (the difficulty) by the amount. */
    public void func_74306_a(GameSettings.Options option, int amount) {
        if (option == GameSettings.Options.DIFFICULTY) {
            difficulty = (difficulty + amount) & 3;
        }
        func_74303_b();
    }

    /** The option's label and current value, as shown on its button. */
    public String func_74297_c(GameSettings.Options option) {
        String label = I18n.func_135052_a(option.func_74378_d()) + ": ";
        if (option == GameSettings.Options.DIFFICULTY) return label + I18n.func_135052_a(DIFFICULTIES[difficulty]);
        // Every option other than the difficulty shows its value cut to an integer, so a FOV of 70
        // reads 70, whereas Minecraft shows special words such as Normal for that FOV.
        return label + (int) func_74296_a(option);
    }

    /** Reads the options file written by func_74303_b. */
    public void func_74300_a() {
        if (optionsFile == null || !optionsFile.exists()) return;
        try {
            for (String line : Files.readAllLines(optionsFile.toPath(), StandardCharsets.UTF_8)) {
                int i = line.indexOf(':');
                if (i <= 0) continue;
                String key = line.substring(0, i), value = line.substring(i + 1);
                try {
                    if (key.equals("fov")) field_74334_X = Float.parseFloat(value);
                    else if (key.equals("renderDistance")) field_151451_c = Integer.parseInt(value);
                    else if (key.equals("maxFps")) field_74350_i = Integer.parseInt(value);
                    else if (key.equals("guiScale")) field_74335_Z = Integer.parseInt(value);
                    else if (key.equals("difficulty")) difficulty = Integer.parseInt(value) & 3;
                    else if (key.equals("lang")) field_74363_ab = value;
                    else if (key.startsWith("key_")) {
                        for (KeyBinding k : field_74324_K) {
                            if (key.equals("key_" + k.func_151464_g())) k.func_151462_b(Integer.parseInt(value));
                        }
                    } else if (key.startsWith("soundCategory_")) {
                        // Sound lines are keyed by the enum constant name, as valueOf needs.
                        // Minecraft writes the category's lower-case name, so valueOf throws
                        // IllegalArgumentException on such a line and it is skipped as bad.
                        soundLevels.put(SoundCategory.valueOf(key.substring(14)), Float.parseFloat(value));
                    }
                } catch (IllegalArgumentException e) {
                    // a bad line is skipped
                }
            }
        } catch (IOException e) {
            // unreadable file: defaults stay
        }
        KeyBinding.func_74508_b();
    }

    /** Writes the options to the options file, when there is one. */
    public void func_74303_b() {
        if (optionsFile == null) return;
        List<String> lines = new ArrayList<String>();
        lines.add("fov:" + field_74334_X);
        lines.add("renderDistance:" + field_151451_c);
        lines.add("maxFps:" + field_74350_i);
        lines.add("guiScale:" + field_74335_Z);
        lines.add("difficulty:" + difficulty);
        lines.add("lang:" + field_74363_ab);
        for (KeyBinding k : field_74324_K) lines.add("key_" + k.func_151464_g() + ":" + k.func_151463_i());
        for (Map.Entry<SoundCategory, Float> e : soundLevels.entrySet()) lines.add("soundCategory_" + e.getKey().name() + ":" + e.getValue());
        try {
            Files.write(optionsFile.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // not saved; the values stay in memory
        }
        // Saving only writes the file, whereas Minecraft's save also sends the client settings to
        // the server while in a world.
        KeyBinding.func_74508_b();
    }

    /** The options the screens show: sliders over a range, or stepped values. */
    public static enum Options {
        FOV("options.fov", true, 30.0F, 110.0F, 1.0F),
        RENDER_DISTANCE("options.renderDistance", true, 2.0F, 16.0F, 1.0F),
        FRAMERATE_LIMIT("options.framerateLimit", true, 10.0F, 260.0F, 10.0F),
        DIFFICULTY("options.difficulty", false, 0.0F, 3.0F, 1.0F);

        private final String translationKey;
        private final boolean isFloat;
        private final float valueMin;
        private float valueMax;
        private final float valueStep;

        Options(String translationKey, boolean isFloat, float valueMin, float valueMax, float valueStep) {
            this.translationKey = translationKey;
            this.isFloat = isFloat;
            this.valueMin = valueMin;
            this.valueMax = valueMax;
            this.valueStep = valueStep;
        }

        public static GameSettings.Options func_74379_a(int ordinal) {
            for (GameSettings.Options option : values()) {
                if (option.ordinal() == ordinal) return option;
            }
            return null;
        }

        public boolean func_74380_a() {
            return isFloat;
        }

        public int func_74381_c() {
            return ordinal();
        }

        public String func_74378_d() {
            return translationKey;
        }

        public void func_148263_a(float valueMax) {
            this.valueMax = valueMax;
        }

        /** The value as a 0..1 slider position. */
        public float func_148266_c(float value) {
            float v = Math.max(valueMin, Math.min(valueMax, value));
            return (v - valueMin) / (valueMax - valueMin);
        }

        /** A 0..1 slider position as a value on the option's steps. */
        public float func_148262_d(float position) {
            float v = valueMin + (valueMax - valueMin) * Math.max(0.0F, Math.min(1.0F, position));
            if (valueStep > 0.0F) v = valueStep * Math.round(v / valueStep);
            return Math.max(valueMin, Math.min(valueMax, v));
        }
    }
}
