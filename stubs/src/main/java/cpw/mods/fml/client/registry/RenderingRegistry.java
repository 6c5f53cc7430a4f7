// Stand-in for FML 1.7.10 cpw.mods.fml.client.registry.RenderingRegistry: puts a mod's entity renderer into the RenderManager's class-to-renderer map.
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;

public class RenderingRegistry {
    /** Renderers registered by mods, by entity class, in registration order. */
    public static final Map<Class<?>, Render> entityRenderers = new LinkedHashMap<Class<?>, Render>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void registerEntityRenderingHandler(Class<?> entityClass, Render renderer) {
        // FML stores the renderer and loads it into the RenderManager later; this stub installs it
        // at once.
        entityRenderers.put(entityClass, renderer);
        ((Map) RenderManager.field_78727_a.field_78729_o).put(entityClass, renderer);
        renderer.func_76976_a(RenderManager.field_78727_a);
    }
}
