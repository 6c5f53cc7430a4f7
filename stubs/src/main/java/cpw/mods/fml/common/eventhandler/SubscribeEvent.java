// Stand-in for FML 1.7.10 cpw.mods.fml.common.eventhandler.SubscribeEvent: marks a one-argument listener method for EventBus.register.
package cpw.mods.fml.common.eventhandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    /**
     * FML also declares receiveCanceled(), which is absent here.
     */
    EventPriority priority() default EventPriority.NORMAL;
}
