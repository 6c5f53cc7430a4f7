/*
 * Server-side helpers push player state to the client as text messages over one channel, and
 * client-side helpers send requests back to the server. initPackets must run before any send,
 * because every sender uses the channel it creates. Most state messages read the player's
 * "PlayerPersisted" compound and put "name;value" text in the message's data field. Requests to
 * the server carry numbers in the id and other int fields.
 */
package net.RalbeNo.ApolloCrux.Bridge.packet;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

public class BridgePD
{
	/**
	 * Null until initPackets runs, and every send method dereferences it.
	 */
	public static SimpleNetworkWrapper ApolloPacket;

	public static void initPackets()
	{
		ApolloPacket = NetworkRegistry.INSTANCE.newSimpleChannel("ApolloPacket");
		registerMessage(ApolloPacket, BridgePacket.class, BridgePacket.msg.class);
	}

	/**
	 * Both sides get the same discriminator: the first call registers server and client under 0
	 * and leaves nextPacketId at 2, so each call uses up two ids.
	 */
	public static void registerMessage(SimpleNetworkWrapper netw, Class<BridgePacket> packet, Class<BridgePacket.msg> message)
	{
		netw.registerMessage(packet, message, nextPacketId, Side.SERVER);
		netw.registerMessage(packet, message, nextPacketId++, Side.CLIENT);
		nextPacketId++;
	}

	public static void updateMasteryPackets(EntityPlayerMP player)
	{
		NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");

		// Each value is read as a string tag and sent as "tag;value" with a semicolon, unlike the
		// colon used by "kiAttack:" replies.
		tellClient(player, "mastery;" + nbt.func_74779_i("daFormMastery"));

		tellClient(player, "masteryLV;" + nbt.func_74779_i("daFormMasteryLV"));

		tellClient(player, "masteryXP;" + nbt.func_74779_i("daFormMasteryXP"));

		tellClient(player, "primalUnlocks;" + nbt.func_74762_e("primalUnlocks"));
	}

	public static void updateTechniquePackets(EntityPlayerMP player)
	{
		NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");

		tellClient(player, "technique;" + nbt.func_74779_i("daTechnique"));

		tellClient(player, "techniqueLV;" + nbt.func_74779_i("daTechniqueLV"));

		tellClient(player, "techniqueXP;" + nbt.func_74779_i("daTechniqueXP"));
	}

	public static void updateTPBoosterPackets(EntityPlayerMP player)
	{
		NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");

		String disp = "0%";
		Long timeleft = 0L;

		// The boost fraction becomes a percent string, so 0.5 gives "50.0%".
		disp = "" + nbt.func_74775_l("TPBoost").func_74769_h("Boost") * 100.0D + "%";
		timeleft = Long.valueOf(nbt.func_74762_e("daTPTimer"));

		// The remaining timer goes in the message's long time field, clamped so that a negative
		// count such as -20 is sent as 0.
		ApolloPacket.sendTo(new BridgePacket.msg("TPBooster:" + disp,
				Long.valueOf(timeleft.longValue() < 0L ? 0L : timeleft.longValue())), player);
		ApolloPacket.sendTo(new BridgePacket.msg("TPHolder:" + nbt.func_74779_i("daTPHolder")), player);
	}

	public static void updateBridgePackets(EntityPlayerMP player)
	{
		// These names are sent for every player, and race-specific unlock names are appended
		// below.
		String[] variables = { "guiBodyRegen", "guiBodyUsage", "guiEnergyRegen", "guiEnergyUsage", "guiStamRegen",
				"guiStamUsage", "lastMult", "lastMult1", "lastMult2", "lastMult3", "lastMult4", "lastMult5", "lastMult6",
				"formSelected", "techSelected", "daTMP", "daRaceState", "armorActive", "respecPoints", "inHub",
				"tutorialID", "tutorialSubID", "jrmcGodPwr", "primalMode", "cSlotLoad" };

		ArrayList<String> variablesList = new ArrayList();

		NBTTagCompound forgeData = player.getEntityData();
		NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");

		for (int i = 0; i < variables.length; i++)
		{
			variablesList.add(variables[i]);
		}

		// Race 0 adds one name, 1 and 2 share the same name, 3 and 5 add one each and 4 adds two;
		// any other race adds nothing.
		if (nbt.func_74762_e("jrmcRace") == 0)
		{
			variablesList.add("daRaceStateUnlockHum");
		}

		if ((nbt.func_74762_e("jrmcRace") == 1) || (nbt.func_74762_e("jrmcRace") == 2))
		{
			variablesList.add("daRaceStateUnlockSai");
		}

		if (nbt.func_74762_e("jrmcRace") == 3)
		{
			variablesList.add("daRaceStateUnlockNam");
		}

		if (nbt.func_74762_e("jrmcRace") == 4)
		{
			variablesList.add("arcoBaseForm");
			variablesList.add("daRaceStateUnlockArc");
		}

		if (nbt.func_74762_e("jrmcRace") == 5)
		{
			variablesList.add("daRaceStateUnlockMaj");
		}

		for (int i = 0; i < variablesList.size(); i++)
		{
			// A failure on one name is caught so the remaining names are still sent.
			try
			{
				String var = variablesList.get(i);
				// Tutorial ids come from the "tutorial" compound of the root entity data,
				// cSlotLoad comes from that root, and the rest come from PlayerPersisted. All are
				// read as floats, so a stored 3 arrives as "3.0".
				float data = var.equalsIgnoreCase("tutorialID") ? forgeData.func_74775_l("tutorial").func_74760_g("tutorialID")
						: var.equalsIgnoreCase("tutorialSubID") ? forgeData.func_74775_l("tutorial").func_74760_g("tutorialSubID")
								: var.equalsIgnoreCase("cSlotLoad") ? forgeData.func_74760_g("cSlotLoad") : nbt.func_74760_g(var);
				sendBridge(player, var, data);
			}
			catch (Exception e)
			{
				System.out.println(e.getStackTrace());
			}
		}
	}

	/**
	 * With an int the text reads "name;3", while the float overload below gives "name;3.0". A null
	 * player sends nothing.
	 */
	public static void sendBridge(EntityPlayerMP player, String nbtTag, int value)
	{
		String info = "BridgePacket:" + nbtTag + ";" + value;
		if (player != null)
		{
			ApolloPacket.sendTo(new BridgePacket.msg(info), player);
		}
	}

	public static void sendBridge(EntityPlayerMP player, String nbtTag, float value)
	{
		String info = "BridgePacket:" + nbtTag + ";" + value;
		if (player != null)
		{
			ApolloPacket.sendTo(new BridgePacket.msg(info), player);
		}
	}

	/**
	 * Sent to the server with the form in id and the level in u.
	 */
	public static void sendMessageNbt(String nbtTag, int form, int level)
	{
		ApolloPacket.sendToServer(new BridgePacket.msg(nbtTag, form, level));
	}

	public static void sendMessageNbt(String nbtTag, int value)
	{
		ApolloPacket.sendToServer(new BridgePacket.msg(nbtTag, value));
	}

	public static void sendMessageNbt(String nbtTag, String data)
	{
		ApolloPacket.sendToServer(new BridgePacket.msg(nbtTag, data));
	}

	/**
	 * Only the id is set and data stays empty, so the server handler acts on the number alone,
	 * such as 999 or 1000 to 1003, and skips the "kiAttack:" branch.
	 */
	public static void tellServer(int id)
	{
		ApolloPacket.sendToServer(new BridgePacket.msg(id));
	}

	public static void tellClient(EntityPlayerMP player, String id)
	{
		ApolloPacket.sendTo(new BridgePacket.msg(id), player);
	}

	/**
	 * Shared by every registerMessage call; static initialisation sets it to 0 before any method
	 * runs.
	 */
	private static int nextPacketId = 0;
}
