// Stand-in for FML 1.7.10 cpw.mods.fml.common.ModContainer: one loaded mod, its id, metadata and instance.
package cpw.mods.fml.common;

public interface ModContainer {
    String getModId();

    ModMetadata getMetadata();

    Object getMod();
}
