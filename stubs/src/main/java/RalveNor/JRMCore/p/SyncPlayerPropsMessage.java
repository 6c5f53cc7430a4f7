// Stand-in for the core mod's RalveNor.JRMCore.p.SyncPlayerPropsMessage: server-to-client message carrying a player's "JRMCEP" extended properties.
package RalveNor.JRMCore.p;

import RalveNor.JRMCore.JRMCoreH;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import io.netty.buffer.ByteBuf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.IExtendedEntityProperties;

public class SyncPlayerPropsMessage implements IMessage {
    static final String PROPS = "JRMCEP";
    NBTTagCompound data = new NBTTagCompound();

    public SyncPlayerPropsMessage() {
    }

    public SyncPlayerPropsMessage(EntityPlayer player) {
        IExtendedEntityProperties props = player.getExtendedProperties(PROPS);
        if (props != null) props.saveNBTData(data);
    }

    public void fromBytes(ByteBuf buf) { data = readCompound(buf); }

    public void toBytes(ByteBuf buf) { writeCompound(buf, data); }

    public static class Handler implements IMessageHandler<SyncPlayerPropsMessage, IMessage> {
        /** The client player's properties load what the server saved. */
        public IMessage onMessage(SyncPlayerPropsMessage m, MessageContext ctx) {
            EntityPlayer p = JRMCoreH.clientPlayer();
            IExtendedEntityProperties props = p == null ? null : p.getExtendedProperties(PROPS);
            if (props != null && m.data.func_74764_b(PROPS)) props.loadNBTData(m.data);
            return null;
        }
    }

    // Tags go as: type id, then the value; a compound as (type, name, value)... ending with type 0; a list as count and its compounds.
    static void writeCompound(ByteBuf buf, NBTTagCompound c) {
        for (String key : c.func_150296_c()) {
            NBTBase tag = c.func_74781_a(key);
            byte type = tag.func_74732_a();
            if (type == 9 && !listOfCompounds((NBTTagList) tag)) continue;
            buf.writeByte(type);
            ByteBufUtils.writeUTF8String(buf, key);
            switch (type) {
                case 1: buf.writeByte(c.func_74771_c(key)); break;
                case 2: buf.writeShort(c.func_74765_d(key)); break;
                case 3: buf.writeInt(c.func_74762_e(key)); break;
                case 4: buf.writeLong(c.func_74763_f(key)); break;
                case 5: buf.writeFloat(c.func_74760_g(key)); break;
                case 6: buf.writeDouble(c.func_74769_h(key)); break;
                case 7: { byte[] b = c.func_74770_j(key); buf.writeInt(b.length).writeBytes(b); break; }
                case 8: ByteBufUtils.writeUTF8String(buf, c.func_74779_i(key)); break;
                case 9: {
                    NBTTagList l = (NBTTagList) tag;
                    buf.writeInt(l.func_74745_c());
                    for (int i = 0; i < l.func_74745_c(); i++) writeCompound(buf, l.func_150305_b(i));
                    break;
                }
                case 10: writeCompound(buf, (NBTTagCompound) tag); break;
                case 11: { int[] a = c.func_74759_k(key); buf.writeInt(a.length); for (int v : a) buf.writeInt(v); break; }
            }
        }
        buf.writeByte(0);
    }

    static boolean listOfCompounds(NBTTagList l) {
        return l.func_74745_c() == 0 || l.func_150303_d() == 10;
    }

    static NBTTagCompound readCompound(ByteBuf buf) {
        NBTTagCompound c = new NBTTagCompound();
        for (byte type = buf.readByte(); type != 0; type = buf.readByte()) {
            String key = ByteBufUtils.readUTF8String(buf);
            switch (type) {
                case 1: c.func_74774_a(key, buf.readByte()); break;
                case 2: c.func_74777_a(key, buf.readShort()); break;
                case 3: c.func_74768_a(key, buf.readInt()); break;
                case 4: c.func_74772_a(key, buf.readLong()); break;
                case 5: c.func_74776_a(key, buf.readFloat()); break;
                case 6: c.func_74780_a(key, buf.readDouble()); break;
                case 7: { byte[] b = new byte[buf.readInt()]; buf.readBytes(b); c.func_74773_a(key, b); break; }
                case 8: c.func_74778_a(key, ByteBufUtils.readUTF8String(buf)); break;
                case 9: {
                    NBTTagList l = new NBTTagList();
                    for (int i = buf.readInt(); i > 0; i--) l.func_74742_a(readCompound(buf));
                    c.func_74782_a(key, l);
                    break;
                }
                case 10: c.func_74782_a(key, readCompound(buf)); break;
                case 11: { int[] a = new int[buf.readInt()]; for (int i = 0; i < a.length; i++) a[i] = buf.readInt(); c.func_74783_a(key, a); break; }
            }
        }
        return c;
    }
}
