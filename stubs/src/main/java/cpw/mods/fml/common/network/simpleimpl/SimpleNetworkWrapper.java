// Stand-in for FML 1.7.10 cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper: a named channel; messages go as discriminator + toBytes through a ByteBuf to the other side's handler, in-process.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class SimpleNetworkWrapper {
    private static final class Registration {
        final IMessageHandler<IMessage, IMessage> handler;
        final Class<? extends IMessage> messageType;
        final int discriminator;
        final Side side;

        Registration(IMessageHandler<IMessage, IMessage> handler, Class<? extends IMessage> messageType, int discriminator, Side side) {
            this.handler = handler;
            this.messageType = messageType;
            this.discriminator = discriminator;
            this.side = side;
        }
    }

    private final String channelName;
    private final List<Registration> registrations = new ArrayList<Registration>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    /** Builds one handler and records it with the message type and discriminator for messages arriving on the given side. */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handlerClass, Class<REQ> messageType, int discriminator, Side side) {
        if (discriminator < 0 || discriminator > 255) throw new IllegalArgumentException("Discriminator out of range: " + discriminator);
        IMessageHandler<IMessage, IMessage> handler;
        try {
            handler = (IMessageHandler<IMessage, IMessage>) handlerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot build message handler " + handlerClass.getName(), e);
        }
        registrations.add(new Registration(handler, messageType, discriminator, side));
    }

    /** Sends from the client to the server part, as the client's own player. */
    public void sendToServer(IMessage message) {
        EntityPlayerMP sender = NetworkRegistry.serverPlayer;
        if (sender != null) send(message, Side.SERVER, sender);
    }

    /** Sends from the server to the client of that player. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        // FML sends to any player's connection; here a player other than the in-process one gets
        // nothing, silently.
        if (player != null && player == NetworkRegistry.serverPlayer) send(message, Side.CLIENT, player);
    }

    /**
     * Reaches only the one in-process client, not every connected player as in FML.
     */
    public void sendToAll(IMessage message) {
        EntityPlayerMP player = NetworkRegistry.serverPlayer;
        if (player != null) send(message, Side.CLIENT, player);
    }

    /** The discriminator this channel writes for a message going to the given side: the one registered for that side, else the first one for the type. */
    private int discriminatorFor(Class<?> type, Side to) {
        Registration any = null;
        for (Registration r : registrations) {
            if (r.messageType != type) continue;
            if (r.side == to) return r.discriminator;
            if (any == null) any = r;
        }
        if (any == null) throw new IllegalArgumentException("Message " + type.getName() + " is not registered on channel " + channelName);
        return any.discriminator;
    }

    private void send(IMessage message, Side to, EntityPlayerMP player) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminatorFor(message.getClass(), to));
        message.toBytes(buf);
        NetworkRegistry.INSTANCE.deliver(channelName, buf, to, player);
    }

    /** Reads a packet that arrived on this channel's side `to` and runs every handler registered for its discriminator there; replies go back the other way. */
    public void receive(ByteBuf packet, Side to, EntityPlayerMP player) {
        int discriminator = packet.getUnsignedByte(packet.readerIndex());
        for (Registration r : registrations) {
            if (r.discriminator != discriminator || r.side != to) continue;
            ByteBuf in = packet.duplicate();
            in.readByte();
            IMessage message;
            try {
                message = r.messageType.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot build message " + r.messageType.getName(), e);
            }
            message.fromBytes(in);
            IMessage[] reply = new IMessage[1];
            // FML runs handlers on its network thread after the packet crosses a connection; here
            // they run at once, inside the sender's call.
            FMLCommonHandler.instance().runAs(to, () -> reply[0] = r.handler.onMessage(message, new MessageContext(to, player)));
            if (reply[0] != null) {
                if (to == Side.SERVER) sendTo(reply[0], player);
                else sendToServer(reply[0]);
            }
        }
    }
}
