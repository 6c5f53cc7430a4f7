// Stand-in for FML 1.7.10 cpw.mods.fml.client.registry.ClientRegistry: key bindings the mods add to the controls, and block entity renderers bound into the dispatcher.
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

import org.apache.commons.lang3.ArrayUtils;

public class ClientRegistry {
    /** Registered key bindings, in registration order. */
    public static final List<KeyBinding> keyBindings = new ArrayList<KeyBinding>();

    /** Records the binding and adds it to the game settings' list of all bindings (what the controls and options.txt use). */
    public static void registerKeyBinding(KeyBinding key) {
        // Unlike FML, which appends the binding again on every call, a repeated registration is
        // ignored here.
        if (keyBindings.contains(key)) return;
        keyBindings.add(key);
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null) mc.field_71474_y.field_74324_K = ArrayUtils.add(mc.field_71474_y.field_74324_K, key);
    }

    public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileEntityClass, TileEntitySpecialRenderer renderer) {
        TileEntityRendererDispatcher.field_147556_a.field_147559_m.put(tileEntityClass, renderer);
        renderer.func_147497_a(TileEntityRendererDispatcher.field_147556_a);
    }
}
