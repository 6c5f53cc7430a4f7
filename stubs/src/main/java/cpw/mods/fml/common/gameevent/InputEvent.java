// Stand-in for FML 1.7.10 cpw.mods.fml.common.gameevent.InputEvent: posted on FML's bus when keyboard input arrives.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    /**
     * FML also has MouseInputEvent.
     */
    public static class KeyInputEvent extends InputEvent {
    }
}
