/*
 * Container for one global chest tab. The constructor makes sure the player's tab inventories
 * exist, takes the requested tab, calls its open hook, and adds 27 tab slots followed by 36 player
 * slots. Closing calls the tab's close hook. Shift-clicks move stacks between the two regions, and
 * a button id names the tab to reopen on.
 */
package net.RalbeNo.ApolloCrux.Bridge.Inventory;

import net.RalbeNo.ApolloCrux.Bridge.Main;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.GuiRegistry;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * One tab of the global chest over the player's inventory: slots 0-26 the tab, 27-53 the main
 * inventory, 54-62 the hotbar. The tab is loaded from the player's data when the container opens
 * and saved back when it closes. A tab button reopens the chest on that tab.
 */
public class ContainerCustomChest extends Container {

	/**
	 * Read by the GUI for its button row and by the tab-switch check, so valid tabs run from 0 to
	 * tabCount minus 1.
	 */
	public static int tabCount = 3;

	public final int tab;
	private final GlobalChestInventory chest;

	public ContainerCustomChest(EntityPlayer player, int tab) {
		GlobalChestInventory.initGlobalChestInventories(player);
		this.tab = tab;
		// The tab number indexes globalChestInventories directly, so it must be below that list's
		// size.
		this.chest = ExtendedPlayer.get(player).globalChestInventories.get(tab);
		this.chest.func_70295_k_();

		int i, j;
		for (i = 0; i < 3; ++i)
			for (j = 0; j < 9; ++j)
				func_75146_a(new Slot(this.chest, j + i * 9, 21 + j * 18, 18 + i * 18));
		for (i = 0; i < 3; ++i)
			for (j = 0; j < 9; ++j)
				func_75146_a(new Slot(player.field_71071_by, j + (i + 1) * 9, 21 + j * 18, 96 + i * 18));
		for (i = 0; i < 9; ++i)
			func_75146_a(new Slot(player.field_71071_by, i, 21 + i * 18, 154));
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		return this.chest.func_70300_a(player);
	}

	@Override
	public void func_75134_a(EntityPlayer player) {
		super.func_75134_a(player);
		this.chest.func_70305_f();
	}

	/**
	 * Button id = tab to switch to; the chest reopens there, which saves this tab on the way.
	 */
	@Override
	public boolean func_75140_a(EntityPlayer player, int tab) {
		// Example on tab 1 with three tabs: ids 1, -1 and 3 are refused, and id 2 opens tab 2.
		if (tab < 0 || tab >= tabCount || tab == this.tab) return false;
		player.openGui(Main.instance, GuiRegistry.GLOBAL_CHEST, player.field_70170_p, tab, 0, 0);
		return true;
	}

	/**
	 * Shift-click moves a stack from the tab into the inventory and back.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotNum) {
		Slot slot = (Slot) this.field_75151_b.get(slotNum);
		if (slot == null || !slot.func_75216_d()) return null;
		ItemStack stack = slot.func_75211_c();
		ItemStack copy = stack.func_77946_l();
		int chestSize = GlobalChestInventory.INV_SIZE;
		// Tab stacks merge into container slots from chestSize to the end, filling from the last
		// slot. Inventory stacks merge into slots 0 to chestSize, starting from the first. If
		// nothing can merge, null is returned.
		if (slotNum < chestSize ? !this.func_75135_a(stack, chestSize, this.field_75151_b.size(), true) : !this.func_75135_a(stack, 0, chestSize, false))
			return null;
		if (stack.field_77994_a == 0) slot.func_75215_d(null);
		else slot.func_75218_e();
		return copy;
	}
}
