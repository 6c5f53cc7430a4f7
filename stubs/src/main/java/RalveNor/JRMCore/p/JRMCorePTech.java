// Stand-in for the core mod's RalveNor.JRMCore.p.JRMCorePTech: technique slot message; to the server a change request, to the client the slot's new technique.
package RalveNor.JRMCore.p;

import RalveNor.JRMCore.JRMCoreH;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class JRMCorePTech implements IMessage {
    byte slot;
    String text;

    public JRMCorePTech() {
    }

    public JRMCorePTech(byte slot, String text) {
        this.slot = slot;
        this.text = text;
    }

    public void fromBytes(ByteBuf buf) {
        slot = buf.readByte();
        text = ByteBufUtils.readUTF8String(buf);
    }

    public void toBytes(ByteBuf buf) {
        buf.writeByte(slot);
        ByteBufUtils.writeUTF8String(buf, text);
    }

    public static class Handler implements IMessageHandler<JRMCorePTech, IMessage> {
        public IMessage onMessage(JRMCorePTech m, MessageContext ctx) {
            if (ctx.side == Side.SERVER) {
                // The sender's slots change, and its client gets every changed slot back.
                EntityPlayerMP p = ctx.getServerHandler().field_147369_b;
                int other = JRMCoreH.techChange(p, m.slot, m.text);
                for (int s : new int[] {m.slot, other})
                    if (s >= 0 && s < JRMCoreH.techNbt.length) PD.sendTo(new JRMCorePTech((byte) s, JRMCoreH.getString(p, JRMCoreH.techNbt[s])), p);
                return null;
            }
            EntityPlayer p = JRMCoreH.clientPlayer();
            if (p == null || m.slot < 0 || m.slot >= JRMCoreH.techNbt.length) return null;
            JRMCoreH.setString(m.text, p, JRMCoreH.techNbt[m.slot]);
            JRMCoreH.load(p);
            return null;
        }
    }
}
