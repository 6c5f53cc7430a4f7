// Stand-in for FML 1.7.10 cpw.mods.fml.common.event.FMLPreInitializationEvent: pre-init of one mod, with side, log, metadata and config folder.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import org.apache.logging.log4j.Logger;

/**
 * Only returns what its constructor got; unlike FML's, it has no getSuggestedConfigurationFile or
 * getSourceFile.
 */
public class FMLPreInitializationEvent {
    private final Side side;
    private final Logger modLog;
    private final ModMetadata metadata;
    private final File configDir;

    public FMLPreInitializationEvent(Side side, Logger modLog, ModMetadata metadata, File configDir) {
        this.side = side;
        this.modLog = modLog;
        this.metadata = metadata;
        this.configDir = configDir;
    }

    public Side getSide() {
        return side;
    }

    public Logger getModLog() {
        return modLog;
    }

    public ModMetadata getModMetadata() {
        return metadata;
    }

    public File getModConfigurationDirectory() {
        return configDir;
    }
}
