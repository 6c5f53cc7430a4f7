// Stand-in for the core mod's RalveNor.JRMCore.JRMCoreClient: the client's Minecraft and its bar HUD.
package RalveNor.JRMCore;

import net.minecraft.client.Minecraft;

public class JRMCoreClient {
    public static Minecraft mc = Minecraft.func_71410_x();
    public static JRMCoreGuiBars bars = new JRMCoreGuiBars();
}
