package net.RalbeNo.ApolloCrux.Bridge.Inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryEnderChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Ender-chest-style inventory whose contents are stored in the player's entity NBT under
 * "globalChest". It is loaded on open and written back on close.
 */
public class GlobalChestInventory extends InventoryEnderChest {

	private EntityPlayer player;
	private String inventoryName;
	private String nbtTag = "globalChest";

	public GlobalChestInventory(EntityPlayer player) {
		super();
		this.player = player;
		inventoryName = player.getDisplayName() + "'s Global Chest";
	}

	// Called when you open the inventory
	// Loads the items from the player's persistent NBTTagCompound (nbtTag)
	@Override
	public void func_70295_k_() {
		NBTTagCompound nbt = player.getEntityData();
		NBTTagList nbtList = (NBTTagList) nbt.func_74781_a(nbtTag);
		if (nbtList != null) {
			System.err.println("NBT found, loading");
			func_70486_a(nbtList);
		} else {
			System.err.println("NBT not found, creating & loading");
			// With no saved list, it reloads its own current contents, which leaves them
			// unchanged.
			func_70486_a(func_70487_g());
		}
	}

	// Called when you close the inventory
	@Override
	public void func_70305_f() {
		NBTTagCompound nbt = player.getEntityData();
		// Overwrites the stored list. Changes made without a close are not saved.
		nbt.func_74782_a(nbtTag, func_70487_g());
	}

	public void func_70486_a(NBTTagList list) {
		// Clears every slot first, so slots absent from the list end up empty.
		for (int i = 0; i < this.func_70302_i_(); ++i) {
			this.func_70299_a(i, null);
		}

		for (int i = 0; i < list.func_74745_c(); ++i) {
			NBTTagCompound nbt = list.func_150305_b(i);
			// The slot is stored as a signed byte; masking with 255 maps it back to 0-255.
			// Out-of-range entries are skipped.
			int j = nbt.func_74771_c("Slot") & 255;

			if (j >= 0 && j < this.func_70302_i_()) {
				this.func_70299_a(j, ItemStack.func_77949_a(nbt));
			}
		}
	}

	public NBTTagList func_70487_g() {
		NBTTagList list = new NBTTagList(); // Create the new and empty list

		for (int i = 0; i < this.func_70302_i_(); ++i) {
			ItemStack itemstack = this.func_70301_a(i); // Grab stack from
														// this, save it's
														// contents
			if (itemstack != null) {
				// give stack a custom NBT entry and throw stack's information
				// into the tag, then add the tag to the list.
				NBTTagCompound nbt = new NBTTagCompound();
				// Only non-empty slots are written, each tagged with its index.
				nbt.func_74774_a("Slot", (byte) i);
				itemstack.func_77955_b(nbt);
				list.func_74742_a(nbt);
			}
		}
		return list;
	}
}
