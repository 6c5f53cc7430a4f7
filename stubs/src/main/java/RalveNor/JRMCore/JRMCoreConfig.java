// Stand-in for the core mod's RalveNor.JRMCore.JRMCoreConfig: client effect options (effects shown, particles per spawn).
package RalveNor.JRMCore;

public class JRMCoreConfig {
    public static boolean CLIENT_DA16 = true;
    static int da1 = 1;

    public static int get_da1() {
        return da1;
    }
}
