// Stand-in for the core mod's RalveNor.JRMCore.p.JRMCorePStats3: client-to-server skill request (operation, skill id, amount).
package RalveNor.JRMCore.p;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import io.netty.buffer.ByteBuf;

public class JRMCorePStats3 implements IMessage {
    byte op, id, bn;

    public JRMCorePStats3() {
    }

    public JRMCorePStats3(byte op, byte id, byte bn) {
        this.op = op;
        this.id = id;
        this.bn = bn;
    }

    public void fromBytes(ByteBuf buf) {
        op = buf.readByte();
        id = buf.readByte();
        bn = buf.readByte();
    }

    public void toBytes(ByteBuf buf) {
        buf.writeByte(op).writeByte(id).writeByte(bn);
    }

    /** Skill rules are the outside mod's server logic, which this stand-in does not hold: the request is taken and dropped. */
    public static class Handler implements IMessageHandler<JRMCorePStats3, IMessage> {
        public IMessage onMessage(JRMCorePStats3 m, MessageContext ctx) {
            return null;
        }
    }
}
