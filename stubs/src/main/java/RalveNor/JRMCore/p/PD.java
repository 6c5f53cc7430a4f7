// Stand-in for the core mod's RalveNor.JRMCore.p.PD: its network channel and the messages registered on it.
package RalveNor.JRMCore.p;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayerMP;

public class PD {
    static final SimpleNetworkWrapper net = NetworkRegistry.INSTANCE.newSimpleChannel(PD.class.getName());

    static {
        net.registerMessage(JRMCorePCost.Handler.class, JRMCorePCost.class, 0, Side.SERVER);
        net.registerMessage(JRMCorePStats.Handler.class, JRMCorePStats.class, 1, Side.CLIENT);
        net.registerMessage(JRMCorePStats2.Handler.class, JRMCorePStats2.class, 2, Side.CLIENT);
        net.registerMessage(JRMCorePStats3.Handler.class, JRMCorePStats3.class, 3, Side.SERVER);
        net.registerMessage(JRMCorePStats3b.Handler.class, JRMCorePStats3b.class, 4, Side.CLIENT);
        net.registerMessage(JRMCorePTech.Handler.class, JRMCorePTech.class, 5, Side.CLIENT);
        net.registerMessage(JRMCorePTech.Handler.class, JRMCorePTech.class, 5, Side.SERVER);
        net.registerMessage(SyncPlayerPropsMessage.Handler.class, SyncPlayerPropsMessage.class, 6, Side.CLIENT);
    }

    public static void sendTo(IMessage message, EntityPlayerMP player) {
        net.sendTo(message, player);
    }

    public static void sendToServer(IMessage message) {
        net.sendToServer(message);
    }
}
