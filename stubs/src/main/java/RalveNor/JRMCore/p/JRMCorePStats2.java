// Stand-in for the core mod's RalveNor.JRMCore.p.JRMCorePStats2: server-to-client message with the player's training points, experience, alignment and attributes.
package RalveNor.JRMCore.p;

import RalveNor.JRMCore.JRMCoreH;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import io.netty.buffer.ByteBuf;
import net.minecraft.entity.player.EntityPlayer;

public class JRMCorePStats2 implements IMessage {
    int tp, exp;
    byte align;
    int[] attrs;

    public JRMCorePStats2() {
    }

    public JRMCorePStats2(int tp, int exp, byte align, int[] attrs) {
        this.tp = tp;
        this.exp = exp;
        this.align = align;
        this.attrs = attrs;
    }

    public void fromBytes(ByteBuf buf) {
        tp = buf.readInt();
        exp = buf.readInt();
        align = buf.readByte();
        attrs = new int[buf.readByte()];
        for (int i = 0; i < attrs.length; i++) attrs[i] = buf.readInt();
    }

    public void toBytes(ByteBuf buf) {
        buf.writeInt(tp).writeInt(exp).writeByte(align).writeByte(attrs.length);
        for (int a : attrs) buf.writeInt(a);
    }

    public static class Handler implements IMessageHandler<JRMCorePStats2, IMessage> {
        public IMessage onMessage(JRMCorePStats2 m, MessageContext ctx) {
            EntityPlayer p = JRMCoreH.clientPlayer();
            if (p == null) return null;
            JRMCoreH.setInt(m.tp, p, "jrmcTpint");
            JRMCoreH.setInt(m.exp, p, "jrmcExp");
            JRMCoreH.setByte(m.align, p, "jrmcAlign");
            for (int i = 0; i < m.attrs.length && i < JRMCoreH.AttrbtNbtI.length; i++) JRMCoreH.setInt(m.attrs[i], p, JRMCoreH.AttrbtNbtI[i]);
            JRMCoreH.load(p);
            return null;
        }
    }
}
