// Stand-in for the core mod's RalveNor.JRMCore.JRMCoreComTickH: the standard player height and width that sizes scale from.
package RalveNor.JRMCore;

public class JRMCoreComTickH {
    public static float height = 1.8F;
    public static float width = 0.6F;
}
