// Stand-in for the core mod's RalveNor.JRMCore.entity.RenderJRMC: base renderer of its entities, holding their model; subclasses bind their own textures.
package RalveNor.JRMCore.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class RenderJRMC extends Render {
    protected ModelBase field_77045_g;

    public RenderJRMC(ModelBase model, float shadowSize) {
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        return null;
    }
}
