package net.RalbeNo.ApolloCrux.Bridge.Utils.Packets;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.RalbeNo.ApolloCrux.Client.Utils.Packets.ClientPacket;

public class BridgePacket implements IMessageHandler<BridgePacket.msg, IMessage>
{
	@Override
	public IMessage onMessage(msg message, MessageContext ctx)
	{
		// The client hands the message to the client packet handler. The server side has no
		// handler in this program. Returning null sends no reply message.
		if (ctx.side == Side.CLIENT) return ClientPacket.onMessage(message, ctx, message.data, message.id);
		return null;
	}

	/**
	 * Every constructor produces the same five-field wire layout. Fields it does not set go out as
	 * 0.
	 */
	public static class msg implements IMessage
	{
		/**
		 * Defaults to "" so constructors that skip data still write a string.
		 */
		private String data = "";
		private int id;
		private int u;
		private int f;
		private long time;

		/**
		 * The receiving side builds instances through this no-argument constructor before
		 * fromBytes.
		 */
		public msg() {}

		public msg(String data)
		{
			this.data = data;
		}

		public msg(int id)
		{
			this.id = id;
		}

		public msg(int id, int u, int f, String data)
		{
			this.data = data;
			this.id = id;
			this.u = u;
			this.f = f;
		}

		public msg(String data, Long time)
		{
			this.data = data;
			this.time = time.longValue();
		}

		public msg(String nbtTag, int value)
		{
			this.data = nbtTag;
			this.id = value;
		}

		public msg(String nbtTag, String data)
		{
			this.data = nbtTag;
			this.data = data;
		}

		public msg(String nbtTag, int form, int level)
		{
			this.data = nbtTag;
			this.id = form;
			this.u = level;
		}

		/**
		 * The read order must exactly match toBytes: the string, then three ints, then the long.
		 */
		public void fromBytes(ByteBuf buf)
		{
			this.data = ByteBufUtils.readUTF8String(buf);
			this.id = buf.readInt();
			this.u = buf.readInt();
			this.f = buf.readInt();
			this.time = buf.readLong();
		}

		public void toBytes(ByteBuf buf)
		{
			ByteBufUtils.writeUTF8String(buf, this.data);
			buf.writeInt(this.id);
			buf.writeInt(this.u);
			buf.writeInt(this.f);
			buf.writeLong(this.time);
		}
	}
}
