// Stand-in for Minecraft 1.7.10 net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer: base of a block entity's own renderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer {
    protected TileEntityRendererDispatcher field_147501_a;

    /** Draws the block entity at x,y,z relative to the camera. */
    public abstract void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks);

    public void func_147497_a(TileEntityRendererDispatcher dispatcher) {
        this.field_147501_a = dispatcher;
    }
}
