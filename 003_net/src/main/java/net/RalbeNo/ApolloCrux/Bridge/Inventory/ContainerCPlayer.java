/*
 * Builds the container for a player screen that combines a 2x2 crafting grid, the vanilla armor,
 * main and hotbar slots, and extra slots backed by a custom player inventory, and decides where
 * shift-clicked stacks go. The constructor adds slots in a fixed order, so each slot's position in
 * the container's slot list is the index the transfer method switches on. The grid and result
 * belong to this container alone: the result is recomputed whenever the grid changes, and the grid
 * contents are dropped to the player on close.
 */
package net.RalbeNo.ApolloCrux.Bridge.Inventory;

import RalveNor.JRMCore.i.InventoryCustomPlayer;
import RalveNor.JRMCore.i.SlotCustom;
import RalveNor.JRMCore.items.ItemBodysuit;
import RalveNor.JRMCore.items.ItemHeadwear;
import RalveNor.JRMCore.items.ItemVanity;
import RalveNor.JRMCore.items.ItemWeight;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.RalbeNo.ApolloLib.Utils.armorSetup;
import net.RalbeNo.ApolloLib.Utils.clothingSetup;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.IIcon;

public class ContainerCPlayer extends Container
{
    /**
     * The grid reports its changes back to this container, which then refills the result slot.
     */
    public InventoryCrafting craftMatrix = new InventoryCrafting(this, 2, 2);
    public IInventory craftResult = new InventoryCraftResult();
    /**
     * Kept so the armor slots can ask each item whether it fits this player, and so recipes are
     * matched in the player's world.
     */
    private final EntityPlayer thePlayer;

    public ContainerCPlayer(EntityPlayer player, final InventoryPlayer inventoryPlayer, InventoryCustomPlayer CI)
    {
        this.thePlayer = player;
    	try{

        // The result slot is added first so it sits at container index 0.
        this.func_75146_a(new SlotCrafting(inventoryPlayer.field_70458_d, this.craftMatrix, this.craftResult, 0, 177, 52));
        int i;
        int j;

        for (i = 0; i < 2; ++i)
        {
            for (j = 0; j < 2; ++j)
            {
                // Grid slot j+i*2 is drawn at 122+18j, 42+18i; for example i=1, j=0 is grid index
                // 2 at (122, 60) and container index 3.
                this.func_75146_a(new Slot(this.craftMatrix, j + i * 2, 122 + j * 18, 42 + i * 18));
            }
        }
        for (i = 0; i < 4; ++i)
        {
            // Copied into a final local so each anonymous slot keeps its own armor type after the
            // loop moves on.
            final int armorType = i;
            // Armor slots read the player inventory from its last index downward; with a 40-slot
            // inventory, i=0 binds index 39 and i=3 binds index 36.
            this.func_75146_a(new Slot(inventoryPlayer, inventoryPlayer.func_70302_i_() - 1 - i, 31, 7 + i * 18)
            {
                private static final String obfId = "CL_00001755";
                public int func_75219_a()
                {
                    return 1;
                }
                // Rejects a null stack and otherwise lets the item decide through isValidArmor for
                // this slot's type and the player.
                public boolean func_75214_a(ItemStack stack)
                {
                    if (stack == null)
                    {
                        return false;
                    }
                    else
                    {
                        return stack.func_77973_b().isValidArmor(stack, armorType, ContainerCPlayer.this.thePlayer);
                    }
                }
                @SideOnly(Side.CLIENT)
                public IIcon func_75212_b()
                {
                    return ItemArmor.func_94602_b(armorType);
                }
            });
        }
        for (i = 0; i < 3; ++i)
        {
            for (j = 0; j < 9; ++j)
            {
                // Main inventory row i starts at player index (i+1)*9, so indexes 9 to 35 become
                // container indexes 9 to 35.
                this.func_75146_a(new Slot(inventoryPlayer, j + (i + 1) * 9, 33 + j * 18, 84 + i * 18));
            }
        }
        for (i = 0; i < 9; ++i)
        {
            // Hotbar indexes 0 to 8 come last among the vanilla slots, as container indexes 36 to
            // 44.
            this.func_75146_a(new Slot(inventoryPlayer, i, 33 + i * 18, 142));
        }
//////// Custom player inventory
    this.func_75146_a(new SlotCustom(CI,0,100,52));
    this.func_75146_a(new SlotCustom(CI,1,100,34));
    this.func_75146_a(new SlotCustom(CI,2,100,16));

    // g is incremented before each use, so the vanity grid takes custom indexes 3 to 10 (container
    // 48 to 55) and the extra armor slots then take 11 to 14 (container 56 to 59).
    int g = 2;
    for (i = 0; i < 2; ++i)
    {
        for (j = 0; j < 4; j++)
        {
            g++;
            this.func_75146_a(new SlotCustom(CI, g, 123 + j * 18, 4 + i * 18));
        }
    }
        for (i = 0; i < 4; ++i)
        {
            final int armorType = i;
            g++;
            this.func_75146_a(new SlotCustom(CI, g, 6, 7 + i * 18)
            {
                private static final String obfId = "CL_00001755";
                public int func_75219_a()
                {
                    return 1;
                }
                public boolean func_75214_a(ItemStack stack)
                {
                    // Accepts any item that is not ItemArmor, or an ItemArmor only if it is also
                    // an armorSetup or clothingSetup, and in both cases still requires
                    // isValidArmor for this type, so a plain vanilla armor piece is refused.
                    return stack == null ? false : (!(stack.func_77973_b() instanceof ItemArmor) || stack.func_77973_b() instanceof armorSetup || stack.func_77973_b() instanceof clothingSetup) && stack.func_77973_b().isValidArmor(stack, armorType, ContainerCPlayer.this.thePlayer);
                }
                @SideOnly(Side.CLIENT)
                public IIcon func_75212_b()
                {
                    return ItemArmor.func_94602_b(armorType);
                }
            });
        }

        // Computes the initial result from whatever the grid holds.
        this.func_75130_a(this.craftMatrix);

    	} catch (Exception ee){}
    }

    /**
     * Sets result slot 0 to the recipe lookup for the grid in the player's world; runs on every
     * grid change.
     */
    public void func_75130_a(IInventory inventory)
    {
        this.craftResult.func_70299_a(0, CraftingManager.func_77594_a().func_82787_a(this.craftMatrix, this.thePlayer.field_70170_p));
    }

    /**
     * Each non-null grid stack is taken out and dropped to the player, then the result is cleared,
     * since the grid lives only in this container.
     */
    public void func_75134_a(EntityPlayer player)
    {
        super.func_75134_a(player);

        for (int i = 0; i < 4; ++i)
        {
            ItemStack itemstack = this.craftMatrix.func_70304_b(i);

            if (itemstack != null)
            {
                player.func_71019_a(itemstack, false);
            }
        }

        this.craftResult.func_70299_a(0, (ItemStack)null);
    }

    /**
     * Always true, so this check never ends the session.
     */
    public boolean func_75145_c(EntityPlayer player)
    {
        return true;
    }

    /**
     * Tries target branches in order until one matches; each merge range excludes its upper bound.
     * Afterwards an emptied source slot is cleared and a partly moved one is marked changed; null
     * means nothing moved, otherwise the copy taken before moving is returned.
     */
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex)
    {
    	/*
	0	crafting result
	1-4	crafting grid
	5-8	armor
	9-44	player inventory and hotbar
	45	DBC Weight
	46	DBC Bodysuit
	47	DBC Headwear
	48-55	Vanity Slots 1-8
	56-59	extra armor slots
	*/
        ItemStack itemstack = null;
        Slot slot = (Slot)this.field_75151_b.get(slotIndex);

        if (slot != null && slot.func_75216_d())
        {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();

            if (slotIndex == 0)
            {
                // Crafted output merges into 9 to 44 in reverse, so the hotbar end fills first,
                // then the slot is told how much was produced.
                if (!this.func_75135_a(itemstack1, 9, 45, true))
                {
                    return null;
                }

                slot.func_75220_a(itemstack1, itemstack);
            }
            else if (slotIndex >= 1 && slotIndex <= 4)
            {
                if (!this.func_75135_a(itemstack1, 9, 45, false))
                {
                    return null;
                }
            }

            else
            if ((itemstack.func_77973_b() instanceof ItemArmor || itemstack.func_77973_b() instanceof armorSetup || itemstack.func_77973_b() instanceof clothingSetup) && !((Slot)this.field_75151_b.get(5 + ((ItemArmor)itemstack.func_77973_b()).field_77881_a)).func_75216_d() && !(slotIndex >= 56 && slotIndex <= 59))
            {
                int j = 5 + ((ItemArmor)itemstack.func_77973_b()).field_77881_a;

                if (!this.func_75135_a(itemstack1, j, j + 1, false))
                {
                    return null;
                }
            }
            else
            if ((itemstack.func_77973_b() instanceof armorSetup || itemstack.func_77973_b() instanceof clothingSetup) && !((Slot)this.field_75151_b.get(56 + ((ItemArmor)itemstack.func_77973_b()).field_77881_a)).func_75216_d() && !(slotIndex >= 5 && slotIndex <= 8))
            {
                int j = 56 + ((ItemArmor)itemstack.func_77973_b()).field_77881_a;

                if (!this.func_75135_a(itemstack1, j, j + 1, false))
                {
                    return null;
                }
            }

            else	           if (itemstack.func_77973_b() instanceof ItemWeight && !((Slot)this.field_75151_b.get(45)).func_75216_d())
            {
                if (!this.func_75135_a(itemstack1, 45, 46, false))
                {
                    return null;
                }
            }
            else if (itemstack.func_77973_b() instanceof ItemBodysuit && !((Slot)this.field_75151_b.get(46)).func_75216_d())
            {
                if (!this.func_75135_a(itemstack1, 46, 47, false))
                {
                    return null;
                }
            }
            else if (itemstack.func_77973_b() instanceof ItemHeadwear && !((Slot)this.field_75151_b.get(47)).func_75216_d())
            {
                if (!this.func_75135_a(itemstack1, 47, 48, false))
                {
                    return null;
                }
            }
            else if (itemstack.func_77973_b() instanceof ItemVanity && slotIndex >= 9 && slotIndex <= 44)
            {
                // Put the item into the first empty vanity slot
                for (int i = 48; i <= 55; i++) {
                    if (!((Slot) this.field_75151_b.get(i)).func_75216_d()) {
                        if (!this.func_75135_a(itemstack1, i, i+1, false)) {
                            return null;
                        }
                        break;
                    }
                }
            }
            else
            if (slotIndex >= 5 && slotIndex <= 8 || slotIndex >= 45 && slotIndex <= 55 || slotIndex >= 56 && slotIndex <= 59)
            {
                if (!this.func_75135_a(itemstack1, 9, 45, false))
                {
                    return null;
                }
            }
            else if (slotIndex >= 9 && slotIndex <= 35)
            {
                if (!this.func_75135_a(itemstack1, 36, 45, false))
                {
                    return null;
                }
            }
            else if (slotIndex >= 36 && slotIndex <= 44)
            {
                if (!this.func_75135_a(itemstack1, 9, 36, false))
                {
                    return null;
                }
            }

            if (itemstack1.field_77994_a == 0)
            {
                slot.func_75215_d((ItemStack)null);
            }
            else
            {
                slot.func_75218_e();
            }

            // Equal sizes mean no merge took anything.
            if (itemstack1.field_77994_a == itemstack.field_77994_a)
            {
                return null;
            }

            slot.func_82870_a(player, itemstack1);
        }

        return itemstack;
    }

    /**
     * Keeps the crafting result slot out of stack-gathering merges, so collecting matching items
     * never pulls from the output.
     */
    public boolean func_94530_a(ItemStack stack, Slot slot)
    {
        return slot.field_75224_c != this.craftResult && super.func_94530_a(stack, slot);
    }
}
