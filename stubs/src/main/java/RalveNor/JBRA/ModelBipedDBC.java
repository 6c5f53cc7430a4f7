// Stand-in for the body-render mod's RalveNor.JBRA.ModelBipedDBC: the biped model its fighter models build on.
package RalveNor.JBRA;

import net.minecraft.client.model.ModelBiped;

public class ModelBipedDBC extends ModelBiped {
    public ModelBipedDBC() {
        super();
    }
}
