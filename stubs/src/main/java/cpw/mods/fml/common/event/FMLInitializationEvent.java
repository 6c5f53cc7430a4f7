// Stand-in for FML 1.7.10 cpw.mods.fml.common.event.FMLInitializationEvent: init of one mod, telling the side it runs on.
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

public class FMLInitializationEvent {
    private final Side side;

    public FMLInitializationEvent(Side side) {
        this.side = side;
    }

    public Side getSide() {
        return side;
    }
}
