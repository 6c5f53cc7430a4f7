// Stand-in for the add-on's RalveNor.DragonBC.common.Npcs.ModelEnergy: the 16-unit cube drawn for an energy attack.
package RalveNor.DragonBC.common.Npcs;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelEnergy extends ModelBase {
    final ModelRenderer shell;

    public ModelEnergy() {
        shell = new ModelRenderer(this, 0, 0);
        shell.func_78789_a(-8F, -8F, -8F, 16, 16, 16);
    }

    /** Draws the cube at the given scale; every type uses the same shape. */
    public void renderModel(byte type, Entity entity, float f, float f1, float scale, float f3, boolean flag) {
        shell.func_78785_a(scale);
    }
}
