package net.RalbeNo.ApolloCrux.Bridge.Utils.Packets;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import net.RalbeNo.ApolloCrux.Bridge.Entity.Entity_KiAttack;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemRecovery;
import net.RalbeNo.ApolloCrux.Bridge.Main;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.GuiRegistry;
import net.RalbeNo.ApolloCrux.Client.Utils.Packets.ClientPacket;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class BridgePacket implements IMessageHandler<BridgePacket.msg, IMessage>
{
	@Override
	public IMessage onMessage(msg message, MessageContext ctx)
	{
		// The client hands the message to the client packet handler. The server answers the
		// requests whose server part this program holds. Returning null sends no reply message.
		if (ctx.side == Side.CLIENT) return ClientPacket.onMessage(message, ctx, message.data, message.id);
		EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
		String data = message.data;
		int id = message.id;
		// 999 opens the custom inventory, 998 the global chest on its first tab.
		if (id == GuiRegistry.CUSTOM_INVENTORY || id == GuiRegistry.GLOBAL_CHEST) player.openGui(Main.instance, id, player.field_70170_p, 0, 0, 0);
		// 1000 plus the recovery slot: one item of it is used, as the client took it from its copy.
		if (id >= 1000 && id <= 1003) {
			ItemStack itemStack = ExtendedPlayer.get(player).inventory.func_70298_a(id - 1000 + 15, 1);
			if (itemStack != null) ItemRecovery.recoveryItem(player, itemStack);
		}
		// "kiAttack:target,type,colour,colour2,colour3,damage,size,explosionSize,speed,energyCost,energyHit,charge",
		// the target an entity id or -1. The client is told the id of the attack it fired. A request
		// with a field missing or not a number fires nothing.
		if (data.startsWith("kiAttack:")) {
			Entity_KiAttack kiAttack;
			try {
				String[] f = data.split(":")[1].split(",");
				Entity target = player.field_70170_p.func_73045_a(Integer.parseInt(f[0]));
				kiAttack = new Entity_KiAttack(player, target instanceof EntityLivingBase ? (EntityLivingBase) target : null,
						Integer.parseInt(f[1]), Integer.parseInt(f[2]), Integer.parseInt(f[3]), Integer.parseInt(f[4]), Float.parseFloat(f[5]), Float.parseFloat(f[6]),
						Float.parseFloat(f[7]), Float.parseFloat(f[8]), Float.parseFloat(f[9]), Integer.parseInt(f[10]), Float.parseFloat(f[11]));
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				return null;
			}
			player.field_70170_p.func_72838_d(kiAttack);
			BridgePD.tellClient(player, "kiAttack:" + kiAttack.func_145782_y());
		}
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
