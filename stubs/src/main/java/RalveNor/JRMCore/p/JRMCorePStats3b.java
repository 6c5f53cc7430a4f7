// Stand-in for the core mod's RalveNor.JRMCore.p.JRMCorePStats3b: server-to-client message with the player's skill list and three more strings.
package RalveNor.JRMCore.p;

import RalveNor.JRMCore.JRMCoreH;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import io.netty.buffer.ByteBuf;
import net.minecraft.entity.player.EntityPlayer;

public class JRMCorePStats3b implements IMessage {
    String skills, x, y, z;

    public JRMCorePStats3b() {
    }

    public JRMCorePStats3b(String skills, String x, String y, String z) {
        this.skills = skills;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void fromBytes(ByteBuf buf) {
        skills = ByteBufUtils.readUTF8String(buf);
        x = ByteBufUtils.readUTF8String(buf);
        y = ByteBufUtils.readUTF8String(buf);
        z = ByteBufUtils.readUTF8String(buf);
    }

    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, skills);
        ByteBufUtils.writeUTF8String(buf, x);
        ByteBufUtils.writeUTF8String(buf, y);
        ByteBufUtils.writeUTF8String(buf, z);
    }

    public static class Handler implements IMessageHandler<JRMCorePStats3b, IMessage> {
        public IMessage onMessage(JRMCorePStats3b m, MessageContext ctx) {
            EntityPlayer p = JRMCoreH.clientPlayer();
            if (p == null) return null;
            JRMCoreH.setString(m.skills, p, "jrmcSSlts");
            JRMCoreH.load(p);
            return null;
        }
    }
}
