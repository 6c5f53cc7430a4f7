// Stand-in for the core mod's RalveNor.JRMCore.p.JRMCorePCost: client-to-server message that spends energy.
package RalveNor.JRMCore.p;

import RalveNor.JRMCore.JRMCoreH;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import io.netty.buffer.ByteBuf;
import net.minecraft.entity.player.EntityPlayer;

public class JRMCorePCost implements IMessage {
    short cost;

    public JRMCorePCost() {
    }

    public JRMCorePCost(short cost) {
        this.cost = cost;
    }

    public void fromBytes(ByteBuf buf) { cost = buf.readShort(); }

    public void toBytes(ByteBuf buf) { buf.writeShort(cost); }

    public static class Handler implements IMessageHandler<JRMCorePCost, IMessage> {
        /** The sender's energy drops by the cost, not below zero. */
        public IMessage onMessage(JRMCorePCost m, MessageContext ctx) {
            EntityPlayer p = ctx.getServerHandler().field_147369_b;
            JRMCoreH.setInt(Math.max(0, JRMCoreH.getInt(p, "energy") - m.cost), p, "energy");
            return null;
        }
    }
}
