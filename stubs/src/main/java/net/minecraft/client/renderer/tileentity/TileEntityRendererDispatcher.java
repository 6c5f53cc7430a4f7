// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher: the block-entity-class -> renderer map (FML's ClientRegistry fills it) and dispatch.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    /** Renderers by block entity class. */
    public Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> field_147559_m = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer>();

    /** The renderer of the class or of its nearest superclass that has one. */
    public TileEntitySpecialRenderer func_147546_a(Class<?> type) {
        TileEntitySpecialRenderer renderer = field_147559_m.get(type);
        // A renderer found on a superclass is not stored under the subclass, whereas Minecraft
        // caches it for the next lookup.
        while (renderer == null && type != TileEntity.class && type.getSuperclass() != null) {
            type = type.getSuperclass();
            renderer = field_147559_m.get(type);
        }
        return renderer;
    }

    /** Draws the block entity at x,y,z relative to the camera with its renderer, when a window exists. */
    public void func_147549_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
        TileEntitySpecialRenderer renderer = tileEntity == null ? null : func_147546_a(tileEntity.getClass());
        if (renderer != null && Minecraft.isDisplayReady()) renderer.func_147500_a(tileEntity, x, y, z, partialTicks);
    }
}
