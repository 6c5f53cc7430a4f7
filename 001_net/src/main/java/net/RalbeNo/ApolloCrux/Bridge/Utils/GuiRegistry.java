/*
 * Maps the two screen ids onto a server container and a client screen. For each id the server
 * builds the container that holds the slots, and the client builds the matching screen over its
 * own container, so the two branches must stay in step. For 998 the x coordinate is not a position
 * but the chest tab, passed straight to ContainerCustomChest. Any other id yields null, so no
 * screen opens.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

import cpw.mods.fml.common.network.IGuiHandler;

import net.RalbeNo.ApolloCrux.Bridge.Inventory.ContainerCPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Inventory.ContainerCustomChest;
import net.RalbeNo.ApolloCrux.Bridge.Inventory.GuiCustomChest;
import net.RalbeNo.ApolloCrux.Bridge.Inventory.GuiCustomInventory;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * The mod's screens, by the ids the client asks the server for: 999 replaces the vanilla
 * inventory with the custom one, 998 opens the global chest (x = the tab).
 */
public class GuiRegistry implements IGuiHandler {

	public static final int CUSTOM_INVENTORY = 999;
	public static final int GLOBAL_CHEST = 998;

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		if (id == CUSTOM_INVENTORY)
			return new ContainerCPlayer(player, player.field_71071_by, ExtendedPlayer.get(player).inventory);
		if (id == GLOBAL_CHEST)
			return new ContainerCustomChest(player, x);
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		if (id == CUSTOM_INVENTORY)
			return new GuiCustomInventory(player, player.field_71071_by, ExtendedPlayer.get(player).inventory);
		if (id == GLOBAL_CHEST)
			return new GuiCustomChest(new ContainerCustomChest(player, x));
		return null;
	}
}
