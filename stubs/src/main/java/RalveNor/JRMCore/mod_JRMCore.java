// Stand-in for the core mod's main class RalveNor.JRMCore.mod_JRMCore: its instance (GUI owner), logger and GUI handler.
package RalveNor.JRMCore;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class mod_JRMCore {
    public static final mod_JRMCore instance = new mod_JRMCore();
    public static final Logger logger = LogManager.getLogger(mod_JRMCore.class.getName());

    /** Its gui ids open its stat menu, JRMCoreGuiScreen(id), which the project holds (so it is looked up by name). */
    static {
        NetworkRegistry.INSTANCE.registerGuiHandler(instance, new IGuiHandler() {
            public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
                return null;
            }

            public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
                try {
                    return Class.forName("RalveNor.JRMCore.JRMCoreGuiScreen").getConstructor(int.class).newInstance(ID);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
