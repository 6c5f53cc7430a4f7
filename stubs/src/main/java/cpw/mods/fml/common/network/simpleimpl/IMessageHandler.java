// Stand-in for FML 1.7.10 cpw.mods.fml.common.network.simpleimpl.IMessageHandler: handles a received message; a non-null result is sent back as the reply.
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
