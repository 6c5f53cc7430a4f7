// Stand-in for FML 1.7.10 cpw.mods.fml.common.eventhandler.Event: base of bus events; cancel state for @Cancelable ones.
package cpw.mods.fml.common.eventhandler;

/**
 * Unlike FML's Event, it has no Result or listener list.
 */
public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) return true;
        }
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new IllegalArgumentException("Attempted to cancel a non-cancelable event " + getClass().getName());
        }
        canceled = cancel;
    }
}
