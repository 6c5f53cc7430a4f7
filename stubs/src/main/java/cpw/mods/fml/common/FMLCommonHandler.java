// Stand-in for FML 1.7.10 cpw.mods.fml.common.FMLCommonHandler: FML's event bus, the side the start runs (getSide) and the side of the running code (getEffectiveSide).
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private final EventBus bus = new EventBus();
    private volatile Side side = Side.CLIENT;
    private final ThreadLocal<Side> effectiveSide = new ThreadLocal<Side>();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return bus;
    }

    /** The physical side: CLIENT when the start runs the game with its integrated server. */
    public Side getSide() {
        return side;
    }

    public void setSide(Side side) {
        this.side = side;
    }

    /** The side of the code running on this thread: SERVER while the start runs its server part or a server handler. */
    public Side getEffectiveSide() {
        // FML decides this by whether the current thread is the server thread; this stub returns
        // what runAs set for this thread, else the physical side.
        Side s = effectiveSide.get();
        return s != null ? s : side;
    }

    /** Runs a step with this thread's effective side switched to the given one, then switches it back. */
    public void runAs(Side s, Runnable step) {
        Side before = effectiveSide.get();
        effectiveSide.set(s);
        try {
            step.run();
        } finally {
            effectiveSide.set(before);
        }
    }

    public List<String> getBrandings(boolean includeMC) {
        List<String> brandings = new ArrayList<String>();
        if (includeMC) brandings.add("Minecraft 1.7.10");
        brandings.add("Forge stand-in");
        int n = Loader.instance().getModList().size();
        brandings.add(n + (n == 1 ? " mod loaded, " : " mods loaded, ") + n + (n == 1 ? " mod active" : " mods active"));
        return brandings;
    }
}
