// Stand-in for Forge 1.7.10 net.minecraftforge.client.event.MouseEvent: one mouse input (button, press state, wheel); cancelling keeps it from the game.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

@Cancelable
public class MouseEvent extends Event {
    public final int button;
    public final boolean buttonstate;
    public final int dwheel;

    /**
     * Forge's constructor takes no arguments and reads these from the current LWJGL mouse event.
     */
    public MouseEvent(int button, boolean buttonstate, int dwheel) {
        this.button = button;
        this.buttonstate = buttonstate;
        this.dwheel = dwheel;
    }
}
