// Stand-in for FML 1.7.10 cpw.mods.fml.common.registry.EntityRegistry: mod entities by class, with name, id, owner mod and tracking settings.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class EntityRegistry {
    public static class EntityRegistration {
        public final Class<?> entityClass;
        public final String name;
        public final int modId;
        public final Object mod;
        public final int trackingRange;
        public final int updateFrequency;
        public final boolean sendsVelocityUpdates;

        EntityRegistration(Class<?> entityClass, String name, int modId, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
            this.entityClass = entityClass;
            this.name = name;
            this.modId = modId;
            this.mod = mod;
            this.trackingRange = trackingRange;
            this.updateFrequency = updateFrequency;
            this.sendsVelocityUpdates = sendsVelocityUpdates;
        }
    }

    /** Registered mod entities by class, in registration order. */
    public static final Map<Class<?>, EntityRegistration> entities = new LinkedHashMap<Class<?>, EntityRegistration>();
    /** Global entity ids already taken. */
    public static final Set<Integer> globalIds = new TreeSet<Integer>();

    public static void registerModEntity(Class<?> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        if (entities.containsKey(entityClass)) throw new IllegalArgumentException("Entity class registered twice: " + entityClass.getName());
        for (EntityRegistration r : entities.values()) {
            if (r.mod == mod && r.modId == id) throw new IllegalArgumentException("Entity id " + id + " used twice by one mod");
        }
        ModContainer active = Loader.instance().activeModContainer();
        String name = active == null ? entityName : active.getModId() + "." + entityName;
        entities.put(entityClass, new EntityRegistration(entityClass, name, id, mod, trackingRange, updateFrequency, sendsVelocityUpdates));
    }

    /** The highest global id (0..255) not yet taken. */
    public static int findGlobalUniqueEntityId() {
        // FML hands out the lowest free id and counts vanilla ids as taken; this counts down from
        // 255 and skips only ids put in globalIds.
        for (int id = 255; id >= 0; id--) {
            if (!globalIds.contains(id)) return id;
        }
        throw new IllegalStateException("No more global entity ids");
    }
}
