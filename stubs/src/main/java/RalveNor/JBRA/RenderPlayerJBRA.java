// Stand-in for the body-render mod's RalveNor.JBRA.RenderPlayerJBRA: the client player's hair code that its player renderer draws.
package RalveNor.JBRA;

public class RenderPlayerJBRA {
    public static String hairCode = "";
}
