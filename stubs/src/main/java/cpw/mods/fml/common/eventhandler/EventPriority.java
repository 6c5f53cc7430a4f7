// Stand-in for FML 1.7.10 cpw.mods.fml.common.eventhandler.EventPriority: listener order on a bus, first constant runs first.
package cpw.mods.fml.common.eventhandler;

/**
 * Only HIGHEST and NORMAL exist here; FML also has HIGH, LOW and LOWEST.
 */
public enum EventPriority {
    HIGHEST,
    NORMAL
}
