// Stand-in for the NPC mod's noppes.npcs.entity.EntityCustomNpc: an NPC with a configurable model (part scales, hidden parts, another entity's model), job and animation.
package noppes.npcs.entity;

import net.minecraft.world.World;
import noppes.npcs.ModelPartConfig;
import noppes.npcs.constants.EnumAnimation;
import noppes.npcs.constants.EnumJobType;

public class EntityCustomNpc extends EntityNPCInterface {
    public static class ModelData {
        public ModelPartConfig head = new ModelPartConfig(), body = new ModelPartConfig(), arms = new ModelPartConfig(), legs = new ModelPartConfig();
        /** 0 shown; other values hide the part (or some of it). */
        public int hideHead, hideBody, hideArms, hideLegs;
        public int breasts;
        /** The entity whose model is drawn instead of the biped one, or null. */
        public Class entityClass;
    }

    public static class DataAdvanced {
        public EnumJobType job = EnumJobType.None;
    }

    public ModelData modelData = new ModelData();
    public DataAdvanced advanced = new DataAdvanced();
    public EnumAnimation currentAnimation = EnumAnimation.NONE;

    public EntityCustomNpc(World world) {
        super(world);
    }
}
