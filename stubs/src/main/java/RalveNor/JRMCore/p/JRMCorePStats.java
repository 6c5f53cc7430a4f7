// Stand-in for the core mod's RalveNor.JRMCore.p.JRMCorePStats: server-to-client message with the player's body, energy, stamina and release.
package RalveNor.JRMCore.p;

import RalveNor.JRMCore.JRMCoreH;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import io.netty.buffer.ByteBuf;
import net.minecraft.entity.player.EntityPlayer;

public class JRMCorePStats implements IMessage {
    int body, energy, stamina;
    byte release, b;

    public JRMCorePStats() {
    }

    public JRMCorePStats(int body, int energy, int stamina, byte release, byte b) {
        this.body = body;
        this.energy = energy;
        this.stamina = stamina;
        this.release = release;
        this.b = b;
    }

    public void fromBytes(ByteBuf buf) {
        body = buf.readInt();
        energy = buf.readInt();
        stamina = buf.readInt();
        release = buf.readByte();
        b = buf.readByte();
    }

    public void toBytes(ByteBuf buf) {
        buf.writeInt(body).writeInt(energy).writeInt(stamina).writeByte(release).writeByte(b);
    }

    public static class Handler implements IMessageHandler<JRMCorePStats, IMessage> {
        /** The client's copy of its player's data takes the values, and the client values are reloaded. */
        public IMessage onMessage(JRMCorePStats m, MessageContext ctx) {
            EntityPlayer p = JRMCoreH.clientPlayer();
            if (p == null) return null;
            JRMCoreH.setInt(m.body, p, "body");
            JRMCoreH.setInt(m.energy, p, "energy");
            JRMCoreH.setInt(m.stamina, p, "stamina");
            JRMCoreH.setByte(m.release, p, "jrmcRelease");
            JRMCoreH.load(p);
            return null;
        }
    }
}
