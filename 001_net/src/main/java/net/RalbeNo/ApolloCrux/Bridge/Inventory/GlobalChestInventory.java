/*
 * Holds a player's global chest as a list of 27-slot inventories, one per tab, kept on
 * ExtendedPlayer and saved in the player's entity data. That data is a compound under
 * "globalChest" whose item list for tab n sits under "tab" + n. Opening a tab reloads it from that
 * compound and closing writes it back, both only once BridgeUtils reports the player's data as
 * loaded. initGlobalChestInventories must fill the per-player list before tabs are looked up by
 * index. loadInventoryFromNBT and saveInventoryToNBT use a separate standalone list format that
 * also stores a Damage value.
 */
package net.RalbeNo.ApolloCrux.Bridge.Inventory;

import java.util.ArrayList;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class GlobalChestInventory extends InventoryBasic {

	/**
	 * 9 columns by 3 rows gives 27 slots, so every slot index fits in the signed byte used for
	 * "Slot".
	 */
	public static int INV_SIZE = 9 * 3;
	
	EntityPlayer player = null;
	int tab = -1;
	public static final String nbtTag = "globalChest";
	public static final String inventoryTag = "tab";
	
	static boolean debug = false;
	
	public GlobalChestInventory(EntityPlayer player, int tab)
	{
		super("", false, INV_SIZE);
		this.player = player;
		this.tab = tab;
	}

	@Override
	public void func_70295_k_()
	{
		// Before the player's data is loaded, opening leaves the tab's current contents in place
		// rather than reading from entity data.
		if (BridgeUtils.isDataLoaded(player) == false)
			return;

		if (debug)
			System.out.println("openInventory tab: " + tab);
		// Reloading on open replaces whatever the in-memory tab held with the stored copy.
		GlobalChestInventory.loadGlobalChest(player, tab);
	}
	
	@Override
	public void func_70305_f()
	{
		if (BridgeUtils.isDataLoaded(player) == false)
			return;
		
		if (debug)
			System.out.println("closeInventory tab: " + tab);
		// Closing writes this tab's contents back into the player's entity data.
		GlobalChestInventory.saveGlobalChest(player, tab);
	}
	
	public void loadInventoryFromNBT(NBTTagList nbtTagList)
	{
		if (debug)
			System.out.println("loadInventoryFromNBT");
		// Clearing first makes slots missing from the list end up empty rather than keeping old
		// stacks.
		for(int slot = 0; slot < this.func_70302_i_(); slot++)
		{
			this.func_70299_a(slot, null);
		}

		// The damage value is stored separately and re-applied after loading each stack.
		for(int slot = 0; slot < nbtTagList.func_74745_c(); slot++)
		{
			NBTTagCompound nbt = nbtTagList.func_150305_b(slot);
			// Masking reads the byte as unsigned, so a stored -1 becomes 255 and is dropped by the
			// range check below.
			int slotNum = nbt.func_74771_c("Slot") & 255;
			int damage = nbt.func_74765_d("Damage");

			if(slotNum >= 0 && slotNum < this.func_70302_i_())
			{
				ItemStack itemStack = ItemStack.func_77949_a(nbt);
				if (itemStack == null)
					continue;
				itemStack.func_77964_b(damage); // Set the damage.
				this.func_70299_a(slotNum, itemStack);
			}
		}
	}

	public NBTTagList saveInventoryToNBT()
	{
		if (debug)
			System.out.println("saveInventoryToNBT");
		// Since we're returning the tag instead of appending to a given list, we have to implement our own way of saving the inventory to NBT.
		NBTTagList inventoryData = new NBTTagList();

		for(int slot = 0; slot < this.func_70302_i_(); slot++)
		{
			ItemStack itemStack = this.func_70301_a(slot);

			if(itemStack != null)
			{
				int damage = itemStack.func_77960_j();

				if (debug)
					System.out.println("- slot #" + itemStack + " damage: " + damage);

				NBTTagCompound nbt = new NBTTagCompound();
				// The byte cast is lossless here because the slot index is at most 26; the short
				// cast for damage keeps only the low 16 bits.
				nbt.func_74774_a("Slot", (byte)slot);
				nbt.func_74777_a("Damage", (short)damage);
				itemStack.func_77955_b(nbt);
				inventoryData.func_74742_a(nbt);
			}
		}

		return inventoryData;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		// Any player is allowed to use the inventory.
		return true;
	}

	public static void copyGlobalChest(EntityPlayer player, ExtendedPlayer props)
	{
		for(int tab = 0; tab < ContainerCustomChest.tabCount; tab++)
		{
			// Both this player's list and the one in props must already hold tabCount entries, or
			// get throws.
			GlobalChestInventory globalChest = ExtendedPlayer.get(player).globalChestInventories.get(tab);
			GlobalChestInventory sourceChest = props.globalChestInventories.get(tab);
			globalChest.copy(sourceChest);
		}
	}
	
	public void copy(GlobalChestInventory globalChest)
	{
		if (debug)
			System.out.println("copy? " + globalChest);
		for (int i = 0; i < globalChest.func_70302_i_(); i++)
		{
			ItemStack stack = globalChest.func_70301_a(i);
			// Each stack is copied so the two inventories do not share ItemStack objects; a null
			// source slot clears the target slot.
			this.func_70299_a(i, stack == null ? null : stack.func_77946_l());
		}
		// Marks the inventory as changed after the bulk copy.
		this.func_70296_d();
	}
	
	public static void saveGlobalChest(EntityPlayer player)
	{
		// Fills the tab list first so that each per-tab save below finds an inventory to write.
		initGlobalChestInventories(player);
		for(int tab = 0; tab < ContainerCustomChest.tabCount; tab++)
		{
			saveGlobalChest(player, tab);
		}
	}

	public static void saveGlobalChest(EntityPlayer player, int tab)
	{
		if (debug)
			System.out.println("saveGlobalChest for: " + player.func_70005_c_() + " tab: " + tab);
		
		ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);
		
		// With fewer inventories than the requested tab, nothing is written.
		if (extendedPlayer.globalChestInventories.size() <= tab)
			return;
		
		GlobalChestInventory globalChest = extendedPlayer.globalChestInventories.get(tab);
		NBTTagCompound globalChestData = getGlobalChest(player);

		if (debug)
			System.out.println("saveGlobalChest data: \"" + globalChestData.func_74781_a(inventoryTag + tab) + "\"");
		
		// The compound is passed in so writeToNBT can store it back under "globalChest", which
		// attaches it when it was newly created.
		globalChest.writeToNBT(player, globalChestData, tab);
	}
	
	public void writeToNBT(EntityPlayer player, NBTTagCompound compound, int tab)
	{
		if (debug)
			System.out.println("writeToNBT tab: " + tab); 
		// Only the debug output reads this flag.
		boolean isEmpty = true;
		NBTTagList itemList = new NBTTagList();
		for (int slot = 0; slot < this.func_70302_i_(); slot++)// Iterate through inventory and write non-empty slots to NBT
		{
			ItemStack itemStack = this.func_70301_a(slot);
			if (itemStack != null)
			{
				if (isEmpty)
					isEmpty = false;

				if (debug)
					System.out.println("- slot #" + slot + " | stack: " + itemStack);

				NBTTagCompound itemNbt = new NBTTagCompound();
				
				itemNbt.func_74774_a("Slot", (byte)slot);
				itemStack.func_77955_b(itemNbt);
				
				if (debug)
					System.out.println("- itemNbt: " + itemNbt);
				
				itemList.func_74742_a(itemNbt);
			}
		}

		if (debug)
			System.out.println("writeToNBT for " + player.func_70005_c_() + " tab #" + tab + (isEmpty ? " isEmpty: " + isEmpty : " to " + itemList)); 
		
		// The whole list for this tab is replaced, and an empty list is stored too, so a later
		// read clears every slot.
		compound.func_74782_a(inventoryTag + tab, itemList);	// Save inventory to NBT
		// Re-storing the compound keeps entity data pointing at it even when getGlobalChest
		// returned one that was not yet attached.
		player.getEntityData().func_74782_a(nbtTag, compound);// Save our NBT tag into our player
	}
	
	public static void loadGlobalChest(EntityPlayer player)
	{
		if (debug)
			System.out.println("loadGlobalChest for: " + player);
		
		initGlobalChestInventories(player);

		for(int tab = 0; tab < ContainerCustomChest.tabCount; tab++)
		{
			loadGlobalChest(player, tab);
		}
	}
	
	public static void loadGlobalChest(EntityPlayer player, int tab)
	{
		if (debug)
			System.out.println("loadGlobalChest for: " + player.func_70005_c_() + " tab: " + tab);
		
		initGlobalChestInventories(player);

		NBTTagCompound globalChestData = getGlobalChest(player);

		if (debug)
			System.out.println("loadGlobalChest data: \"" + globalChestData + "\"");

		GlobalChestInventory globalChest = ExtendedPlayer.get(player).globalChestInventories.get(tab);
		globalChest.readFromNBT(player, globalChestData, tab);
	}
	
	public void readFromNBT(EntityPlayer player, NBTTagCompound compound, int tab)
	{
		// Passing the compound's own type id asks for a list whose elements are compounds.
		NBTTagList itemList = compound.func_150295_c(inventoryTag + tab, compound.func_74732_a());
		if (debug)
			System.out.println("readFromNBT tab: " + tab + " itemList: " + itemList.func_74745_c()); 
		
		// When the tab's list is stored, every slot is cleared first, so slots absent from the
		// list, or whose stack fails to load, end up empty.
		if (compound.func_150297_b(inventoryTag + tab, itemList.func_74732_a()))
		{
			for (int slot = 0; slot < this.func_70302_i_(); slot++)
			{
				this.func_70299_a(slot, null);
			}
		}
		// When the tab's key is absent the list is empty and nothing was cleared, so the inventory
		// keeps its current contents.
		for (int i = 0; i < itemList.func_74745_c(); i++)
		{
			NBTTagCompound item = itemList.func_150305_b(i);
			// The byte is read signed, so stored values above 127 come back negative and fail the
			// slot >= 0 check.
			byte slot = item.func_74771_c("Slot");

			if (slot >= 0 && slot < this.func_70302_i_())
			{
				ItemStack itemStack = ItemStack.func_77949_a(item);

				if (debug)
					System.out.println("- i #" + i + " slot: " + slot + " | stack: " + itemStack);
				
				// A stack that fails to load leaves its slot as it was after the clearing step.
				if (itemStack != null)
					this.func_70299_a(slot, itemStack);
			}
		}
	}
	
	/**
	 * This gets the NBTTagCompound which stores the tabs for the player.
	 */
	public static NBTTagCompound getGlobalChest(EntityPlayer player)
	{
		NBTTagCompound forgeData = player.getEntityData();
		// Callers write into this compound, and writeToNBT stores it back under the same key.
		NBTTagCompound result = forgeData.func_74775_l(nbtTag);
		return result;
	}
	
	public static void loadGlobalChestData(EntityPlayer player, NBTTagCompound nbtData)
	{
		if (debug)
			System.out.println("loadGlobalChestData for: " + player.func_70005_c_());

		initGlobalChestInventories(player);

		for(int tab = 0; tab < ContainerCustomChest.tabCount; tab++)
		{
			ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);
			GlobalChestInventory globalChest = extendedPlayer.globalChestInventories.get(tab);
			// Each tab is first read from the supplied data, then saved, which copies that data
			// into the player's own entity data.
			globalChest.readFromNBT(player, nbtData, tab);
			saveGlobalChest(player, tab);
		}
	}

	public static void initGlobalChestInventories(EntityPlayer player)
	{
		ArrayList<GlobalChestInventory> globalChestInventories = ExtendedPlayer.get(player).globalChestInventories;
		// The list is built only once, so tab inventories keep the player they were created with.
		if (globalChestInventories.isEmpty() == false)
			return;

		if (debug)
			System.out.println("initGlobalChest array was empty for: " + player.func_70005_c_() + " populating...");

		for (int tab = 0; tab < ContainerCustomChest.tabCount; tab++)
		{
			// Each inventory remembers its tab index so opening and closing it reads and writes
			// the matching "tab" + n key.
			GlobalChestInventory globalChestInventory = new GlobalChestInventory(player, tab);

			if (debug)
				System.out.println("- populating tab #" + tab + " = ");

			globalChestInventories.add(globalChestInventory);
		}
	}
}
