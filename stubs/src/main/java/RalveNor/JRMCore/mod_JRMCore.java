// Stand-in for the core mod's main class RalveNor.JRMCore.mod_JRMCore: its instance (GUI owner) and logger.
package RalveNor.JRMCore;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class mod_JRMCore {
    public static final mod_JRMCore instance = new mod_JRMCore();
    public static final Logger logger = LogManager.getLogger(mod_JRMCore.class.getName());
}
