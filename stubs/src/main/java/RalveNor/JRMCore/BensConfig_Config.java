// Stand-in for the core mod's RalveNor.JRMCore.BensConfig_Config: one entry of a config file (the project only keeps them in a map).
package RalveNor.JRMCore;

public class BensConfig_Config {
}
