// Stand-in for the body-render mod's RalveNor.JBRA.ModelRendererJBRA: a model part (its hair pieces).
package RalveNor.JBRA;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelRendererJBRA extends ModelRenderer {
    public ModelRendererJBRA(ModelBase model, int textureOffsetX, int textureOffsetY) {
        super(model, textureOffsetX, textureOffsetY);
    }
}
