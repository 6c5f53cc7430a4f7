// Stand-in for the NPC mod's noppes.npcs.ModelPartConfig: the scale of one body part of an NPC's model.
package noppes.npcs;

public class ModelPartConfig {
    public float scaleX = 1F, scaleY = 1F, scaleZ = 1F;
}
