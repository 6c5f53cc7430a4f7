// Stand-in for the add-on's RalveNor.DragonBC.common.Npcs.ModelAura: one aura slice, a flat panel lifted and widened by age and layer.
package RalveNor.DragonBC.common.Npcs;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

import org.lwjgl.opengl.GL11;

public class ModelAura extends ModelBase {
    final ModelRenderer panel;

    public ModelAura() {
        panel = new ModelRenderer(this, 0, 0);
        panel.func_78789_a(-4F, -16F, 0F, 8, 32, 0);
    }

    /** Draws the slice; it grows with age (up to twice its size) and each layer sits a bit further out. */
    public void renderModel(EntityAura2 aura, float scale, float age, float layer, float speed) {
        float grow = 1F + Math.min(1F, age / Math.max(1F, speed));
        GL11.glPushMatrix();
        GL11.glTranslatef(0F, 0F, 0.25F + layer * 0.1F);
        GL11.glScalef(grow, grow, grow);
        panel.func_78785_a(scale);
        GL11.glPopMatrix();
    }
}
