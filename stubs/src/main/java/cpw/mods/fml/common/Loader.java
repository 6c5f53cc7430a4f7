// Stand-in for FML 1.7.10 cpw.mods.fml.common.Loader: the list of loaded mods (filled by the start) and the mod whose handler runs now.
package cpw.mods.fml.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    private final List<ModContainer> mods = new ArrayList<ModContainer>();
    private ModContainer active;

    public static Loader instance() {
        return INSTANCE;
    }

    public List<ModContainer> getModList() {
        return Collections.unmodifiableList(mods);
    }

    /** Called by the start for each @Mod class it builds. */
    public void addMod(ModContainer mod) {
        mods.add(mod);
    }

    /** The mod whose lifecycle handler the start is running; registries file entries under its id. */
    public ModContainer activeModContainer() {
        return active;
    }

    public void setActiveModContainer(ModContainer mod) {
        active = mod;
    }
}
