// Stand-in for the add-on's RalveNor.DragonBC.common.DBCClient: the client's Minecraft.
package RalveNor.DragonBC.common;

import net.minecraft.client.Minecraft;

public class DBCClient {
    public static Minecraft mc = Minecraft.func_71410_x();
}
