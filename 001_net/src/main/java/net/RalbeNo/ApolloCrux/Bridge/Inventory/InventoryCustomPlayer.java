/*
 * Fixed 19-slot unnamed inventory with copy and NBT round-trip helpers. writeToNBT stores only
 * filled slots, each tagged with its index. readFromNBT clears every slot before putting the saved
 * stacks back, so loading fully replaces the current contents.
 */
package net.RalbeNo.ApolloCrux.Bridge.Inventory;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * The player's extra slots, in the order ContainerCPlayer lays them out: 0 weight, 1 bodysuit, 2
 * headwear, 3-10 vanity, 11-14 custom armor (cosmetic gear), 15-18 recovery items. Saved under
 * "inventory" as a list of stacks tagged with their "Slot".
 */
public class InventoryCustomPlayer extends InventoryBasic {

	public static final int INV_SIZE = 19;
	public static final String nbtTag = "inventory";

	public InventoryCustomPlayer() {
		super("", false, INV_SIZE);
	}

	/**
	 * Takes deep copies of every slot of the other inventory, e.g. the old player's on respawn.
	 */
	public void copy(InventoryCustomPlayer other) {
		// Loops over this inventory's size and reads the same index from other; two instances of
		// this class always have equal sizes.
		for (int slot = 0; slot < this.func_70302_i_(); slot++) {
			ItemStack stack = other.func_70301_a(slot);
			this.func_70299_a(slot, stack == null ? null : stack.func_77946_l());
		}
	}

	public void writeToNBT(NBTTagCompound compound) {
		NBTTagList items = new NBTTagList();
		for (int slot = 0; slot < this.func_70302_i_(); slot++) {
			ItemStack stack = this.func_70301_a(slot);
			if (stack != null) {
				NBTTagCompound item = new NBTTagCompound();
				// Slot is stored as a byte; indices up to 18 fit easily.
				item.func_74774_a("Slot", (byte) slot);
				stack.func_77955_b(item);
				items.func_74742_a(item);
			}
		}
		compound.func_74782_a(nbtTag, items);
	}

	/**
	 * Slots missing from the saved list end up empty.
	 */
	public void readFromNBT(NBTTagCompound compound) {
		for (int slot = 0; slot < this.func_70302_i_(); slot++) {
			this.func_70299_a(slot, null);
		}
		// Passing an empty compound's type id asks for a list of compounds. A missing or
		// differently typed tag gives an empty list, which leaves every slot empty.
		NBTTagList items = compound.func_150295_c(nbtTag, new NBTTagCompound().func_74732_a());
		for (int i = 0; i < items.func_74745_c(); i++) {
			NBTTagCompound item = items.func_150305_b(i);
			int slot = item.func_74771_c("Slot");
			// Indices outside 0-18 in saved data are skipped instead of being written.
			if (slot >= 0 && slot < this.func_70302_i_()) {
				this.func_70299_a(slot, ItemStack.func_77949_a(item));
			}
		}
	}
}
