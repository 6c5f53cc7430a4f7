// Stand-in for FML 1.7.10 cpw.mods.fml.common.eventhandler.EventBus: register() finds @SubscribeEvent methods, post() calls them by priority.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventBus {
    private static final class Listener {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final EventPriority priority;
        final int order;

        Listener(Object target, Method method, Class<?> eventType, EventPriority priority, int order) {
            this.target = target;
            this.method = method;
            this.eventType = eventType;
            this.priority = priority;
            this.order = order;
        }
    }

    private final List<Listener> listeners = new ArrayList<Listener>();
    private final Map<Object, Boolean> registered = new IdentityHashMap<Object, Boolean>();
    private final Map<Class<?>, Listener[]> byEventClass = new ConcurrentHashMap<Class<?>, Listener[]>();

    /** Adds every public method of target marked @SubscribeEvent whose one parameter is an Event; a second register of the same object does nothing. */
    public synchronized void register(Object target) {
        if (registered.put(target, Boolean.TRUE) != null) return;
        for (Method m : target.getClass().getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event");
            }
            m.setAccessible(true);
            listeners.add(new Listener(target, m, params[0], sub.priority(), listeners.size()));
        }
        byEventClass.clear();
    }

    /** Calls the listeners whose parameter type the event is an instance of, highest priority first, and stops once it is cancelled. Returns whether it was cancelled. */
    public boolean post(Event event) {
        for (Listener l : listenersFor(event.getClass())) {
            // Unlike FML, which still calls listeners marked receiveCanceled after a cancel, this
            // stub calls no further listener once the event is cancelled.
            if (event.isCanceled()) break;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    private Listener[] listenersFor(Class<?> eventClass) {
        Listener[] found = byEventClass.get(eventClass);
        if (found != null) return found;
        synchronized (this) {
            List<Listener> matching = new ArrayList<Listener>();
            for (Listener l : listeners) {
                if (l.eventType.isAssignableFrom(eventClass)) matching.add(l);
            }
            Collections.sort(matching, (a, b) -> a.priority != b.priority ? a.priority.compareTo(b.priority) : a.order - b.order);
            found = matching.toArray(new Listener[0]);
            byEventClass.put(eventClass, found);
            return found;
        }
    }
}
