// Stand-in for FML 1.7.10 cpw.mods.fml.common.event.FMLPostInitializationEvent: post-init of one mod, telling the side it runs on.
package cpw.mods.fml.common.event;

import cpw.mods.fml.relauncher.Side;

public class FMLPostInitializationEvent {
    private final Side side;

    public FMLPostInitializationEvent(Side side) {
        this.side = side;
    }

    public Side getSide() {
        return side;
    }
}
