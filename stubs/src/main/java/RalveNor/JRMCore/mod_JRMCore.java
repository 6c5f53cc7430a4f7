// Stand-in for the core mod's main class RalveNor.JRMCore.mod_JRMCore: its instance (GUI owner), logger, GUI handler, and its init registering its energy entities and their renderers.
package RalveNor.JRMCore;

import RalveNor.JRMCore.entity.EntityEng;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;

import net.minecraft.client.renderer.entity.Render;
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

    /** Its init: the energy attack and the charging energy as mod entities, drawn by RenderEnergyAtt and RenderEng (the project holds those, so they are looked up by name). */
    public static void init() {
        try {
            Class<?> energyAttack = Class.forName("RalveNor.JRMCore.entity.EntityEnergyAttack");
            EntityRegistry.registerModEntity(energyAttack, "EnergyAttack", 0, instance, 80, 5, true);
            EntityRegistry.registerModEntity(EntityEng.class, "Eng", 1, instance, 80, 5, true);
            RenderingRegistry.registerEntityRenderingHandler(energyAttack, (Render) Class.forName("RalveNor.JRMCore.entity.RenderEnergyAtt").getConstructor().newInstance());
            RenderingRegistry.registerEntityRenderingHandler(EntityEng.class, (Render) Class.forName("RalveNor.JRMCore.entity.RenderEng").getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
