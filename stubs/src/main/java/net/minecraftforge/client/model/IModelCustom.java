// Stand-in for Forge 1.7.10 net.minecraftforge.client.model.IModelCustom: a loaded model drawn whole or by named groups.
package net.minecraftforge.client.model;

/**
 * Forge's interface also declares getType().
 */
public interface IModelCustom {
    void renderAll();

    void renderOnly(String... groupNames);

    void renderPart(String partName);

    void renderAllExcept(String... excludedGroupNames);
}
