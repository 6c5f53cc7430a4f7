/*
 * Builds the server-side container for a player inventory screen and runs its own click, drag,
 * shift-click and merge handling. The slots are the 2x2 crafting grid with its result, vanilla
 * armor, main inventory and hotbar, plus nineteen slots from InventoryCustomPlayer: weight,
 * bodysuit, headwear, eight vanity, four gear armor and four unrestricted slots. Recovery and
 * edible items get a separate per-item stack limit from ItemRecovery, but only when the target
 * slot number falls in the recovery range 60 to 64; getItemStackLimit makes that choice for every
 * path. func_75144_a handles each click by type, calls func_82846_b for shift-clicks, and both
 * move items through func_75135_a. Drag state is kept in instance fields across successive calls,
 * and the static thePlayer set by the constructor is read by the armor slot checks and the recipe
 * lookup.
 */
package net.RalbeNo.ApolloCrux.Bridge.Inventory;

import RalveNor.JRMCore.items.ItemBodysuit;
import RalveNor.JRMCore.items.ItemHeadwear;
import RalveNor.JRMCore.items.ItemVanity;
import RalveNor.JRMCore.items.ItemWeight;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.RalbeNo.ApolloCrux.Bridge.Items.ItemEdible;
import net.RalbeNo.ApolloCrux.Bridge.Items.ItemRecovery;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ArmorSetup;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Gear.ClothingSetup;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

/**
 * Container slot numbers follow the order the constructor adds them: 0 crafting result, 1-4 grid,
 * 5-8 vanilla armor, 9-35 main inventory, 36-44 hotbar, 45 weight, 46 bodysuit, 47 headwear, 48-55
 * vanity, 56-59 gear armor, 60-63 unrestricted custom slots. Click and transfer code hard-code
 * these numbers, so changing the order of additions means changing them too.
 */
public class ContainerCPlayer extends Container {
   /**
    * Its four stacks feed the recipe lookup in func_75130_a and are dropped at the player when the
    * container closes.
    */
   public final InventoryCrafting craftMatrix = new InventoryCrafting(this, 2, 2);
   public final IInventory craftResult = new InventoryCraftResult();
   /**
    * Static and overwritten by each constructor call, so every open instance sees the player of
    * the most recently built container.
    */
   public static EntityPlayer thePlayer = null;
   
   public static String message = null;
   public static long messageTime = 0;
   public static long recoveryErrorSameType = 0;
   public static long recoveryErrorStackSize = 0;
   /**
    * Stamped with the current time in func_75144_a when a recovery or edible item is shift-clicked
    * past the item-group check.
    */
   public static long recoverySuccess = 0;

   /**
    * Uses custom inventory indices 0 through 18, mapped to container slots 45 through 63.
    */
   public ContainerCPlayer(EntityPlayer player, InventoryPlayer inventoryPlayer, InventoryCustomPlayer inventoryCustom) {
      thePlayer = player;

      try {
         // Added first so it becomes container slot 0, which func_82846_b merges into slots 9-44
         // in reverse.
         func_75146_a(new SlotCrafting(inventoryPlayer.field_70458_d, this.craftMatrix, this.craftResult, 0, 175, 52));
         int i;
         int j;

         for(i = 0; i < 2; ++i) {
            for(j = 0; j < 2; ++j) {
               // Grid index j + i * 2 is row-major: i = 1, j = 0 gives index 2, drawn at 121, 60.
               func_75146_a(new Slot(this.craftMatrix, j + i * 2, 121 + j * 18, 42 + i * 18));
            }
         }

         for(i = 0; i < 4; ++i) {
            final int armorSlot = i;
            // Index size - 1 - i walks the player inventory from the end, so i = 0 takes the last
            // index and i = 3 the fourth from last.
            func_75146_a(new Slot(inventoryPlayer, inventoryPlayer.func_70302_i_() - 1 - i, 31, 7 + i * 18) {
               @Override
               public int func_75219_a() {
                  // Each vanilla armor slot holds a single item.
                  return 1;
               }
               @Override
               public boolean func_75214_a(ItemStack item) {
                  if (item == null) {
                     return false;
                  }
                  // The final copy armorSlot exists because the anonymous class cannot capture the
                  // changing loop variable; the item itself decides through isValidArmor for that
                  // slot.
                  return item.func_77973_b().isValidArmor(item, armorSlot, ContainerCPlayer.thePlayer);
               }
            });
         }
         
         for(i = 0; i < 3; ++i) {
            for(j = 0; j < 9; ++j) {
               // Rows begin at inventory index 9: row 0 uses 9-17 and row 2 uses 27-35, becoming
               // container slots 9-35.
               func_75146_a(new Slot(inventoryPlayer, j + (i + 1) * 9, 31 + j * 18, 84 + i * 18));
            }
         }
         
         for(i = 0; i < 9; ++i) {
            // Inventory indices 0-8 become container slots 36-44 on the bottom row.
            func_75146_a(new Slot(inventoryPlayer, i, 31 + i * 18, 142));
         }
         
         // Custom index 0, container slot 45, takes only ItemWeight.
         func_75146_a(new SlotCustom(inventoryCustom, 0, 103, 52) {
            @Override
            public boolean func_75214_a(ItemStack item) {
               return item != null && item.func_77973_b() instanceof ItemWeight;
            }
         });
         
         // Custom index 1, container slot 46, takes only ItemBodysuit.
         func_75146_a(new SlotCustom(inventoryCustom, 1, 103, 34) {
            @Override
            public boolean func_75214_a(ItemStack item) {
               return item != null && item.func_77973_b() instanceof ItemBodysuit;
            }
         });
         
         func_75146_a(new SlotCustom(inventoryCustom, 2, 103, 16) {
            @Override
            public boolean func_75214_a(ItemStack item) {
               // Slot 47 takes headwear or a vanity item whose func_77658_a string contains
               // "vanity_d_5"; the vanity slots below reject exactly those items, so each vanity
               // item fits only one of the two kinds.
               return item != null && ((item.func_77973_b() instanceof ItemHeadwear) || (item.func_77973_b() instanceof ItemVanity && item.func_77973_b().func_77658_a().contains("vanity_d_5")));
            }
         });
         
         //Vanity slots
         int customSlot = 2;
         // customSlot starts at 2 and is incremented before use, so this 2x4 block takes custom
         // indices 3-10, container slots 48-55.
         for(i = 0; i < 2; ++i) {
            for(j = 0; j < 4; ++j) {
               ++customSlot;
               func_75146_a(new SlotCustom(inventoryCustom, customSlot, 121 + j * 18, 4 + i * 18) {
                  @Override
                  public boolean func_75214_a(ItemStack item) {
                     // The reverse of the headwear rule for vanity items.
                     return item != null && item.func_77973_b() instanceof ItemVanity && !item.func_77973_b().func_77658_a().contains("vanity_d_5");
                  }
               });
            }
         }
         
         //Custom armor slots
         for(i = 0; i < 4; ++i) {
            final int armorSlot = i;
            ++customSlot;
            // Custom indices 11-14, container slots 56-59, drawn in a column left of the vanilla
            // armor.
            func_75146_a(new SlotCustom(inventoryCustom, customSlot, 6, 7 + i * 18) {
               @Override
               public boolean func_75214_a(ItemStack item) {
                  if (item == null) {
                     return false;
                  }
                  boolean armorCheck = (item.func_77973_b() instanceof ArmorSetup || item.func_77973_b() instanceof ClothingSetup);
                  boolean armorValid = item.func_77973_b().isValidArmor(item, armorSlot, ContainerCPlayer.thePlayer);
                  // Plain ItemArmor is rejected unless it is also ArmorSetup or ClothingSetup;
                  // anything else needs only isValidArmor. A vanilla helmet fails even in the
                  // right slot, while an ArmorSetup helmet passes.
                  return (!(item.func_77973_b() instanceof ItemArmor) || armorCheck) && armorValid;
               }
            });
         }
         
         for(i = 0; i < 4; ++i) {
            ++customSlot;
            // Custom indices 15-18, container slots 60-63, keep the default item check; the click
            // code treats these as the recovery slots.
            func_75146_a(new SlotCustom(inventoryCustom, customSlot, 121 + i * 18, 164));
         }

         // Fills the result slot from whatever the grid holds when the container is built.
         this.func_75130_a(this.craftMatrix);
      } catch (Exception e) {
      }

   }

   public void func_75130_a(IInventory inventory) {
      // The recipe lookup uses the world of the static thePlayer, and whatever it returns is
      // written to the single result slot.
      this.craftResult.func_70299_a(0, CraftingManager.func_77594_a().func_82787_a(this.craftMatrix, thePlayer.field_70170_p));
   }

   @Override
   public void func_75134_a(EntityPlayer player) {
      // Each of the four grid stacks is taken out and dropped at the closing player, so items left
      // in the grid go back into the world. The result is then cleared, because it only previews a
      // recipe.
      super.func_75134_a(player);

      for(int i = 0; i < 4; ++i) {
         ItemStack itemstack = this.craftMatrix.func_70304_b(i);

         if(itemstack != null) {
            player.func_71019_a(itemstack, false);
         }
      }

      this.craftResult.func_70299_a(0, (ItemStack)null);
   }

   /**
    * No distance or state check: every player may keep using this container.
    */
   public boolean func_75145_c(EntityPlayer player) {
      return true;
   }

   @Override
   public boolean func_94531_b(Slot slot) {
      // Every slot accepts drag spreading here; the drag code still checks each slot's own item
      // rule and whether the stack fits.
      return true;
   }

   /**
    * Drag button mode from func_94529_b, -1 before any drag has started.
    */
   private int field_94535_f = -1;
   /**
    * Drag phase: 0 idle, 1 collecting slots, 2 ending and spreading, as set and tested in
    * func_75144_a.
    */
   private int field_94536_g;
   /**
    * Slots collected during phase 1; being a set, the same slot is never counted twice.
    */
   private final Set draggedList = new HashSet();

   /**
    * Type 5 steps the drag state; any other type received mid-drag cancels the drag. Otherwise 2
    * swaps with a hotbar index, 3 clones in creative, 4 drops from a slot, 6 gathers into the held
    * stack, -999 drops the held stack, 1 shift-clicks and 0 picks up or places. Normal and shift
    * clicks return a copy of the slot's prior stack, every other path null.
    */
   public ItemStack func_75144_a(int targetSlotNum, int mouseType, int type, EntityPlayer player) {
      boolean debug = false;
      
      ItemStack returnStack = null;
      InventoryPlayer inventory = player.field_71071_by;
      // Starts as the held stack and is used as a fallback when drag limits are computed; the
      // normal click path later reassigns it.
      ItemStack startSlotStack = inventory.func_70445_o();
      
      boolean goingToVanitySlot = targetSlotNum >= 45 && targetSlotNum <= 55;
      // Slot 64 is past the last slot, so in practice this means 60-63; the flag selects the
      // recovery stack limit in getItemStackLimit.
      boolean goingToRecoverySlot = targetSlotNum >= 60 && targetSlotNum <= 64;
      
      if(debug)System.out.println();
      
      if(debug)System.out.println("slotClick: target #" + targetSlotNum + " | " + mouseType + " | " + type + " | goingToRecoverySlot: " + goingToRecoverySlot);
      // Slot numbers past the end return at once; negative values such as -999 go on to the drop
      // branch.
      if(targetSlotNum >= this.field_75151_b.size()) {
         return null;
      }
      
      if (type == 5) {
         if(debug)System.out.println("#1");
         int previousMode = this.field_94536_g;
         this.field_94536_g = func_94532_c(mouseType);
         
         // Only repeating the same phase or stepping from 1 to 2 passes. An idle container getting
         // a start event 0 passes, but an end event 2 arriving while idle resets the drag.
         if ((previousMode != 1 || this.field_94536_g != 2) && previousMode != this.field_94536_g) {
            this.func_94533_d();
         } else if (inventory.func_70445_o() == null) {
            if(debug)System.out.println("#1.1");
            
            this.func_94533_d();
         } else if (this.field_94536_g == 0) {
            if(debug)System.out.println("#1.2");
            
            // Only modes accepted by func_94528_d begin collecting; any previous slot list is
            // cleared first.
            this.field_94535_f = func_94529_b(mouseType);
            if (func_94528_d(this.field_94535_f)) {
               this.field_94536_g = 1;
               this.draggedList.clear();
            } else {
               this.func_94533_d();
            }
         } else if (this.field_94536_g == 1) {
            if(debug)System.out.println("#1.2");
            
            Slot dragSlot = targetSlotNum >= 0 ? (Slot)this.field_75151_b.get(targetSlotNum) : null;
            // A slot joins only if it can take the held stack, accepts it, and the held count is
            // larger than the slots already collected, so each slot can get at least one item:
            // holding 3 allows at most 3 slots.
            if (dragSlot != null && func_94527_a(dragSlot, inventory.func_70445_o(), true) && dragSlot.func_75214_a(inventory.func_70445_o()) && inventory.func_70445_o().field_77994_a > this.draggedList.size() && this.func_94531_b(dragSlot)) {
               this.draggedList.add(dragSlot);
            }
         } else if(this.field_94536_g == 2) {
            if(!this.draggedList.isEmpty()) {
               if(debug)System.out.println("#1.3");
               
               // A copy serves as the template for every slot, while remainingSize counts down
               // from the full held count.
               ItemStack targetSlotStack2 = inventory.func_70445_o().func_77946_l();
               int remainingSize = inventory.func_70445_o().field_77994_a;
   
               //Loops through all slots being dragged over
               Iterator dragIterator = this.draggedList.iterator();
               while(dragIterator.hasNext()) {
                  Slot draggedSlot = (Slot)dragIterator.next();
   
                  // Every slot is checked again, because the held count now has to cover all
                  // collected slots, not just the ones before it.
                  if (draggedSlot != null && func_94527_a(draggedSlot, inventory.func_70445_o(), true) && draggedSlot.func_75214_a(inventory.func_70445_o()) && inventory.func_70445_o().field_77994_a >= this.draggedList.size() && func_94531_b(draggedSlot)) {
                     
                     //Adjust stack size to fit the itemstack limit
                     ItemStack limitedStack = targetSlotStack2.func_77946_l();
                     int existingCount = draggedSlot.func_75216_d() ? draggedSlot.func_75211_c().field_77994_a : 0;
                     // func_94525_a sets limitedStack to this slot's share for the drag mode plus
                     // what the slot already had. The share is then capped by the item's limit and
                     // by the limit of the slot's current stack. goingToRecoverySlot here comes
                     // from the slot number of the ending click, not from each dragged slot.
                     func_94525_a(this.draggedList, this.field_94535_f, limitedStack, existingCount);
                     if(limitedStack.field_77994_a > getItemStackLimit(limitedStack, goingToRecoverySlot)) {
                        limitedStack.field_77994_a = getItemStackLimit(limitedStack, goingToRecoverySlot);
                     }
                     if(limitedStack.field_77994_a > getItemStackLimit(startSlotStack, draggedSlot, goingToRecoverySlot)) {
                        limitedStack.field_77994_a = getItemStackLimit(startSlotStack, draggedSlot, goingToRecoverySlot);
                     }
                     // Only the newly added items are subtracted: a slot going from 2 to 5 takes 3
                     // from the remainder.
                     remainingSize -= limitedStack.field_77994_a - existingCount;
                     draggedSlot.func_75215_d(limitedStack);
                  }
               }
   
               // Whatever was not spread stays in hand; zero or less empties the hand.
               targetSlotStack2.field_77994_a = remainingSize;
               if(targetSlotStack2.field_77994_a <= 0) {
                  targetSlotStack2 = null;
               }
               if(debug)System.out.println("set item stack");
               inventory.func_70437_b(targetSlotStack2);
            }
   
            // The drag ends after spreading whether or not any slots were collected.
            this.func_94533_d();
         } else {
            this.func_94533_d();
         }
      } else if(this.field_94536_g != 0) {
         if(debug)System.out.println("#2");
         
         // Any other click arriving mid-drag only cancels the drag.
         this.func_94533_d();
      } else {
         
         //Get start slot
         Slot startSlot = targetSlotNum >= 0 ? (Slot)this.field_75151_b.get(targetSlotNum) : null;
         
         //Get item stack from slot
         ItemStack itemStack = type == 1 ? (startSlot != null && startSlot.func_75216_d() ? startSlot.func_75211_c() : null) : inventory.func_70445_o();
         
         //Debug
         if(debug)System.out.println("#3" + " startSlot: " + startSlot);

         //Is the item stack a Recovery Item?
         boolean recoveryItemMove = false;
         boolean isRecoveryItem = false;
         boolean hasItemGroup = false;
         int firstEmptySlot = 0;
         int recoverySlotNum = 0;
         
         //Determine if item stack is valid
         if(itemStack != null) {
            
            //Determine if item is a Recovery Item
            isRecoveryItem = itemStack != null && (itemStack.func_77973_b() instanceof ItemRecovery || itemStack.func_77973_b() instanceof ItemEdible);
            if(debug)System.out.println("- isRecoveryItem: " + isRecoveryItem + " | " + itemStack);
            
            boolean movingClick = type != 1 && !goingToRecoverySlot;
            // The routing lookup runs in two cases: a shift-click from a slot outside 60-64, or a
            // plain click onto a slot inside 60-64.
            if(isRecoveryItem && !(type == 1 && goingToRecoverySlot) && !movingClick) {
               if(debug)System.out.println("#3.3 | Is Recovery Item");
               
               // Returns an Object array read as Boolean hasItemGroup, then int firstEmptySlot and
               // int recoverySlotNum; both ints stay 0 when the lookup is skipped.
               Object[] canRecoveryItemMove = ItemRecovery.canRecoveryItemMove(player, this.field_75151_b, itemStack, targetSlotNum);
               hasItemGroup = (Boolean)canRecoveryItemMove[0];
               firstEmptySlot = (int)canRecoveryItemMove[1];
               recoverySlotNum = (int)canRecoveryItemMove[2];
            }
            
            // A nonzero routing slot is what marks this click as a recovery move.
            recoveryItemMove = isRecoveryItem && (recoverySlotNum != 0);
            
            if(debug)System.out.println("#3.3 | hasItemGroup: " + hasItemGroup + " | firstEmptySlot: " + firstEmptySlot + " | recoverySlotNum: " + recoverySlotNum + " | recoveryItemMove: " + recoveryItemMove);
         }
         
         // Anything that is not a plain or shift click with button 0 or 1 goes to the special
         // types below.
         if(type != 0 && type != 1 || mouseType != 0 && mouseType != 1) {
            if(debug)System.out.println("#3.1 Hotbar Move");
            
            // For type 2, mouseType is the hotbar index 0-8 in the player inventory.
            if(type == 2 && mouseType >= 0 && mouseType < 9) {
               if(startSlot != null && startSlot.func_82869_a(player)) {
                  ItemStack targetSlotStack2 = inventory.func_70301_a(mouseType);
                  boolean isItemValid = targetSlotStack2 != null && startSlot.func_75214_a(targetSlotStack2);
                  // Placing works if the hotbar index is empty, or if the clicked slot is in the
                  // player inventory and accepts the hotbar stack. Failing that, a free index from
                  // func_70447_i lets the hotbar stack be pushed elsewhere.
                  boolean canPlace = targetSlotStack2 == null || startSlot.field_75224_c == inventory && isItemValid;
                  int targetStackSize = -1;
                  if(!canPlace) {
                     targetStackSize = inventory.func_70447_i();
                     canPlace |= targetStackSize > -1;
                  }

                  if(startSlot.func_75216_d() && canPlace) {
                     ItemStack targetSlotStack = startSlot.func_75211_c();
                     // The hotbar index always gets a copy of the clicked stack. The clicked slot
                     // then either takes the hotbar stack in a direct swap, or is emptied after
                     // the hotbar stack has been added back to the inventory.
                     inventory.func_70299_a(mouseType, targetSlotStack.func_77946_l());
                     if(startSlot.field_75224_c == inventory && isItemValid || targetSlotStack2 == null) {
                        startSlot.func_75209_a(targetSlotStack.field_77994_a);
                        startSlot.func_75215_d(targetSlotStack2);
                        startSlot.func_82870_a(player, targetSlotStack);
                     } else if(targetStackSize > -1) {
                        inventory.func_70441_a(targetSlotStack2);
                        startSlot.func_75209_a(targetSlotStack.field_77994_a);
                        startSlot.func_75215_d((ItemStack)null);
                        startSlot.func_82870_a(player, targetSlotStack);
                     }
                  } else if(!startSlot.func_75216_d() && targetSlotStack2 != null && isItemValid) {
                     inventory.func_70299_a(mouseType, (ItemStack)null);
                     startSlot.func_75215_d(targetSlotStack2);
                  }
               }
            } else if(type == 3 && player.field_71075_bZ.field_75098_d && inventory.func_70445_o() == null && targetSlotNum >= 0) {
               if(startSlot != null && startSlot.func_75216_d()) {
                  ItemStack targetSlotStack2 = startSlot.func_75211_c().func_77946_l();
                  targetSlotStack2.field_77994_a = getItemStackLimit(targetSlotStack2, goingToRecoverySlot);
                  if(debug)System.out.println("set item stack 2");
                  inventory.func_70437_b(targetSlotStack2);
               }
            } else if(type == 4 && inventory.func_70445_o() == null && targetSlotNum >= 0) {
               if(startSlot != null && startSlot.func_75216_d() && startSlot.func_82869_a(player)) {
                  // Button 0 drops one item from the slot, any other button drops the whole stack.
                  ItemStack targetSlotStack2 = startSlot.func_75209_a(mouseType == 0 ? 1 : startSlot.func_75211_c().field_77994_a);
                  startSlot.func_82870_a(player, targetSlotStack2);
                  player.func_71019_a(targetSlotStack2, true);
               }
            } else if(type == 6 && targetSlotNum >= 0) {
               ItemStack targetSlotStack2 = inventory.func_70445_o();
               // Gathering runs only when the clicked slot is empty or cannot be taken from.
               if(targetSlotStack2 != null && (startSlot == null || !startSlot.func_75216_d() || !startSlot.func_82869_a(player))) {
                  int scanStart = mouseType == 0 ? 0 : this.field_75151_b.size() - 1;
                  // Button 0 scans upward from slot 0, other buttons scan downward from the last
                  // slot, moving one step at a time.
                  int targetStackSize = mouseType == 0 ? 1 : -1;

                  // Pass 0 skips stacks already at their func_77976_d maximum and pass 1 takes
                  // from any stack, so partial stacks are drained before full ones. Both stop once
                  // the held stack reaches its limit.
                  for(int pass = 0; pass < 2; ++pass) {
                     for(int scanIndex = scanStart; scanIndex >= 0 && scanIndex < this.field_75151_b.size() && targetSlotStack2.field_77994_a < getItemStackLimit(targetSlotStack2, goingToRecoverySlot); scanIndex += targetStackSize) {
                        Slot candidateSlot = (Slot)this.field_75151_b.get(scanIndex);
                        if(candidateSlot.func_75216_d() && func_94527_a(candidateSlot, targetSlotStack2, true) && candidateSlot.func_82869_a(player) && func_94530_a(targetSlotStack2, candidateSlot) && (pass != 0 || candidateSlot.func_75211_c().field_77994_a != candidateSlot.func_75211_c().func_77976_d())) {
                           // Takes only what still fits: holding 50 with limit 64 and a candidate
                           // of 20 moves 14.
                           int moveCount = Math.min(getItemStackLimit(targetSlotStack2, goingToRecoverySlot) - targetSlotStack2.field_77994_a, candidateSlot.func_75211_c().field_77994_a);
                           ItemStack movedStack = candidateSlot.func_75209_a(moveCount);
                           targetSlotStack2.field_77994_a += moveCount;
                           if(movedStack.field_77994_a <= 0) {
                              candidateSlot.func_75215_d((ItemStack)null);
                           }

                           candidateSlot.func_82870_a(player, movedStack);
                        }
                     }
                  }
               }

               // Pushes the gathered changes out to listeners.
               this.func_75142_b();
            }
         } else if(targetSlotNum == -999) {
            if(debug)System.out.println("#3.2 Drop Item");
            // Button 0 drops the whole held stack; button 1 splits off one item and drops it,
            // clearing the hand once its count reaches 0.
            if(inventory.func_70445_o() != null && targetSlotNum == -999) {
               if(mouseType == 0) {
                  player.func_71019_a(inventory.func_70445_o(), true);
                  inventory.func_70437_b((ItemStack)null);
               }

               if(mouseType == 1) {
                  player.func_71019_a(inventory.func_70445_o().func_77979_a(1), true);
                  if(inventory.func_70445_o().field_77994_a == 0) {
                     inventory.func_70437_b((ItemStack)null);
                  }
               }
            }
         } else if(type == 1) {
            if(debug)System.out.println("#3.3 | Slot Shift Click");
            
            if(targetSlotNum < 0) {
               // A shift-click with no slot does nothing.
               return null;
            }
            
            if(debug)System.out.println("#3.3 | slot: " + startSlot + " | canTake: " + startSlot.func_82869_a(player) + " | hasItemGroup: " + hasItemGroup + " | recoverySlotNum: " + recoverySlotNum);
            // A true hasItemGroup from the routing lookup blocks the shift-click entirely.
            if(startSlot != null && startSlot.func_82869_a(player) && !hasItemGroup) {
               
               if(isRecoveryItem) {
                  // Set for any recovery item that gets this far, even when no recovery move
                  // follows.
                  recoverySuccess = System.currentTimeMillis();
               }
               
               if(recoveryItemMove) {
                  
                  // A nonzero firstEmptySlot wins over recoverySlotNum, and the merge targets that
                  // single slot only; if nothing merges, the click returns null.
                  if(firstEmptySlot != 0) {
                     recoverySlotNum = firstEmptySlot;
                  }
                  
                  if(debug)System.out.println("#3.3 | mergeItemStack");
                  if(!this.func_75135_a(startSlot.func_75211_c(), recoverySlotNum, recoverySlotNum + 1, false)) {
                     return null;
                  }
                  if(startSlot.func_75211_c().field_77994_a == 0) startSlot.func_75215_d((ItemStack)null);
               } else {
                  // Normal shift-transfer; while the clicked slot still holds the same item
                  // afterwards, func_75133_b is asked to retry the click. recoveryItemMove is
                  // always false in this branch, so the retry uses targetSlotNum.
                  ItemStack targetSlotStack2 = this.func_82846_b(player, targetSlotNum);
                  if (targetSlotStack2 != null) {
                     Item item = targetSlotStack2.func_77973_b();
                     returnStack = targetSlotStack2.func_77946_l();

                     if (startSlot.func_75211_c() != null && startSlot.func_75211_c().func_77973_b() == item) {
                        if(debug)System.out.println("#3.3 | retrySlotClick");
                        this.func_75133_b(recoveryItemMove ? recoverySlotNum : targetSlotNum, mouseType, true, player);
                     }
                  }
               }
            }
         } else {
            if(debug)System.out.println("#3.4 else | targetSlotNum: " + targetSlotNum);
            if(targetSlotNum < 0) {
               return null;
            }
            if(startSlot != null) {
               ItemStack targetSlotStack2 = startSlot.func_75211_c();
               // From here startSlotStack is the held stack, and returnStack records the slot's
               // contents as they were before the click.
               startSlotStack = inventory.func_70445_o();
               if(targetSlotStack2 != null) {
                  returnStack = targetSlotStack2.func_77946_l();
               }

               // A recovery item routed to a recovery slot skips the slot's own item check.
               boolean isItemValid = (goingToRecoverySlot && isRecoveryItem && recoveryItemMove) ? true : startSlot.func_75214_a(startSlotStack);
               
               if(debug)System.out.println("isItemValid: " + isItemValid + " | " + targetSlotStack2 + " | " + startSlotStack + " | other: " + startSlot.func_75214_a(startSlotStack));
               if(targetSlotStack2 == null) {
                  // Placing into an empty slot needs a held stack the slot accepts and no
                  // item-group block.
                  if(startSlotStack != null && isItemValid && !hasItemGroup) {
                     int stackLimit = getItemStackLimit(startSlotStack, startSlot, goingToRecoverySlot);
                     
                     if(debug)System.out.println("PLACE #3.4 | Nothing in Target Slot" + " | stackLimit: " + stackLimit + " | from: " + startSlotStack + " | startSlotStack: " + startSlotStack.field_77994_a);
                     
                     // Button 0 places the whole held stack and button 1 places one, capped at the
                     // limit: 15 held recovery items with limit 10 put 10 down and keep 5 in hand.
                     int targetStackSize = mouseType == 0 ? startSlotStack.field_77994_a : 1;

                     if(debug)System.out.println("#3.4 | Set targetStackSize: " + targetStackSize);
                     
                     //Set the stack size to the stack limit if above
                     if(targetStackSize > stackLimit) {
                        if(debug)System.out.println("#3.4 | Target above Stack Size | " + stackLimit);
                        targetStackSize = stackLimit;
                     }

                     //Take the item of the start stack
                     if(startSlotStack.field_77994_a >= targetStackSize) {
                        ItemStack newStack = startSlotStack.func_77979_a(targetStackSize);
                        if(debug)System.out.println("#3.4 | Start above Stack Size | " + startSlotStack.field_77994_a + " >= " + targetStackSize + " | newStack: " + newStack);
                        startSlot.func_75215_d(newStack);
                     
                     //If not over the stack size, just take the item
                     } else if(startSlotStack.field_77994_a < targetStackSize) {
                        ItemStack newStack = startSlotStack.func_77979_a(startSlotStack.field_77994_a);
                        if(debug)System.out.println("#3.4 | Start below Stack Size | " + startSlotStack.field_77994_a + " < " + targetStackSize + " | newStack: " + newStack);
                        startSlot.func_75215_d(newStack);
                     }

                     // Once the held stack is fully placed, the hand is cleared.
                     if(startSlotStack.field_77994_a == 0) {
                        if(debug)System.out.println("#3.4 | Start setting to nothing");
                        inventory.func_70437_b((ItemStack)null);
                     }
                  }
                  
                  if(debug && (startSlotStack != null && !isItemValid)) {
                     System.out.println("#3.4 | Target Slot is not Valid");
                  }
               } else if(startSlot.func_82869_a(player)) {
                  if(debug)System.out.println("TAKE #3.4 | Can Take Slot | " + getItemStackLimit(startSlotStack, startSlot, goingToRecoverySlot));
                  if(startSlotStack == null) {
                     
                     if(debug)System.out.println("#3.5 | Start Slot Empty | setting to target stack");
                     
                     // With an empty hand, button 0 takes the whole slot and button 1 takes half
                     // rounded up: 7 gives 4 taken and 3 left.
                     int targetStackSize = mouseType == 0 ? targetSlotStack2.field_77994_a : (targetSlotStack2.field_77994_a + 1) / 2;
                     ItemStack targetSlotStack = startSlot.func_75209_a(targetStackSize);
                     inventory.func_70437_b(targetSlotStack);
                     if(targetSlotStack2.field_77994_a == 0) {
                        startSlot.func_75215_d((ItemStack)null);
                        if(debug)System.out.println("#3.6 | Target Stack Size empty, removing itemstack");
                     }

                     startSlot.func_82870_a(player, inventory.func_70445_o());
                  } else if(isItemValid) {
                     if(debug)System.out.println("#3.5 | Item is Valid");
                     // Same item, damage and tags: items are added from the hand up to the limit.
                     // A slot at 8 with limit 10 and 5 held takes 2 on a left click, leaving 3 in
                     // hand.
                     if(targetSlotStack2.func_77973_b() == startSlotStack.func_77973_b() && targetSlotStack2.func_77960_j() == startSlotStack.func_77960_j() && ItemStack.func_77970_a(targetSlotStack2, startSlotStack)) {
                        int targetStackSize = mouseType == 0 ? startSlotStack.field_77994_a : 1;
                        int stackLimit = getItemStackLimit(startSlotStack, startSlot, goingToRecoverySlot);
                        if(targetStackSize > stackLimit - targetSlotStack2.field_77994_a) {
                           targetStackSize = stackLimit - targetSlotStack2.field_77994_a;
                        }
                        if(debug)System.out.println(" - stackLimit: " + stackLimit + " - " + targetSlotStack2 + " = " + targetStackSize);
                        
                        startSlotStack.func_77979_a(targetStackSize);
                        if(startSlotStack.field_77994_a == 0) {
                           inventory.func_70437_b((ItemStack)null);
                        }
                        targetSlotStack2.field_77994_a += targetStackSize;
                     } else if(startSlotStack.field_77994_a <= getItemStackLimit(startSlotStack, startSlot, goingToRecoverySlot)) {
                        startSlot.func_75215_d(startSlotStack);
                        if(debug)System.out.println("set item stack 4");
                        inventory.func_70437_b(targetSlotStack2);
                     }
                  } else if(targetSlotStack2.func_77973_b() == startSlotStack.func_77973_b() && getItemStackLimit(startSlotStack, goingToRecoverySlot) > 1 && (!targetSlotStack2.func_77981_g() || targetSlotStack2.func_77960_j() == startSlotStack.func_77960_j()) && ItemStack.func_77970_a(targetSlotStack2, startSlotStack)) {
                     if(debug)System.out.println("#3.5 | ??? | " + getItemStackLimit(startSlotStack, startSlot, goingToRecoverySlot));
                     int targetStackSize = targetSlotStack2.field_77994_a;
                     if(targetStackSize > 0 && targetStackSize + startSlotStack.field_77994_a <= getItemStackLimit(startSlotStack, goingToRecoverySlot)) {
                        startSlotStack.field_77994_a += targetStackSize;
                        targetSlotStack2 = startSlot.func_75209_a(targetStackSize);
                        if(targetSlotStack2.field_77994_a == 0) {
                           startSlot.func_75215_d((ItemStack)null);
                        }

                        startSlot.func_82870_a(player, inventory.func_70445_o());
                     }
                  }
               }

               // The slot is marked changed after whichever branch ran.
               startSlot.func_75218_e();
            }
         }
      }

      return returnStack;
   }

   @Override
   public boolean func_75135_a(ItemStack itemStack, int startSlot, int endSlot, boolean offhand) {
      boolean merged = false;
      int slot = startSlot;
      if(offhand) {
         slot = endSlot - 1;
      }
      
      boolean isRecoveryItem = itemStack.func_77973_b() instanceof ItemRecovery || itemStack.func_77973_b() instanceof ItemEdible;
      
      // Only merges whose range begins at 60-64 use the recovery limit, so the caller's startSlot
      // decides which limit applies.
      boolean goingToRecoverySlot = startSlot >= 60 && startSlot <= 64;
      int stackLimit = getItemStackLimit(itemStack, goingToRecoverySlot);
      
      boolean debug = false;
      if(debug) System.out.println("#1 mergeItemStack: stackSize: " + stackLimit);
      
      ItemStack targetStack = null;
      // Topping up runs only for stackable items.
      if(itemStack.func_77985_e()) {
         if(debug) System.out.println("#2 perc: stackSize: " + itemStack.field_77994_a   + " | " + offhand + " | " + slot + " | " + endSlot + " | " + startSlot);
         while(itemStack.field_77994_a > 0 && (!offhand && slot < endSlot || offhand && slot >= startSlot)) {
            Slot slot2 = (Slot)this.field_75151_b.get(slot);
            targetStack = slot2.func_75211_c();
            
            if(debug) System.out.println("#3 print");
            if(debug && targetStack != null) {
               System.out.println("#3.1 stinky " + targetStack.func_77973_b() + " | " + itemStack.func_77973_b());
            }
            
            // A match means the same item, the same damage when the item has subtypes, and equal
            // tags.
            if(targetStack != null && targetStack.func_77973_b() == itemStack.func_77973_b() && (!itemStack.func_77981_g() || itemStack.func_77960_j() == targetStack.func_77960_j()) && ItemStack.func_77970_a(itemStack, targetStack)) {
               int result = targetStack.field_77994_a + itemStack.field_77994_a;
               if(debug) System.out.println("#4 result: " + result + " checking if less than " + stackLimit);
               // If the sum fits, the source is used up: 30 plus 20 under 64 leaves 50 in the
               // target. Otherwise the target is filled to the limit: a target of 60 and a source
               // of 10 become 64 and 6.
               if(result <= stackLimit) {
                  if(debug) System.out.println("#4.1");
                  itemStack.field_77994_a = 0;
                  targetStack.field_77994_a = result;
                  slot2.func_75218_e();
                  merged = true;
               } else if(targetStack.field_77994_a < stackLimit) {
                  if(debug) System.out.println("#4.2");
                  itemStack.field_77994_a -= stackLimit - targetStack.field_77994_a;
                  targetStack.field_77994_a = stackLimit;
                  slot2.func_75218_e();
                  merged = true;
               }
            }
            
            if(offhand) {
               --slot;
            } else {
               ++slot;
            }
         }
      }
      
      if(targetStack != null && debug)System.out.println("STACKS?! " + itemStack.field_77994_a + " | " + targetStack.field_77994_a);

      // Only the first empty slot in scan order is filled, then the loop breaks.
      if(itemStack.field_77994_a > 0) {
         if(debug)System.out.println("- #1 next");
         if(offhand) {
            slot = endSlot - 1;
         } else {
            slot = startSlot;
         }

         while(!offhand && slot < endSlot || offhand && slot >= startSlot) {
            if(debug)System.out.println("- #2 attempting to move startStack to empty targetStack");
            
            Slot slot2 = (Slot)this.field_75151_b.get(slot);
            targetStack = slot2.func_75211_c();
            if(targetStack == null) {
               if(debug)System.out.println("- #2.2 targetStack is null");
               
               ItemStack placedStack = itemStack.func_77946_l();
               if(isRecoveryItem && placedStack.field_77994_a > stackLimit) {
                  placedStack.field_77994_a = stackLimit;
               }
               slot2.func_75215_d(placedStack);
               slot2.func_75218_e();
               // The empty slot takes a copy of the remainder, capped at the limit for a recovery
               // item. A recovery item at or over the limit keeps the excess in the source, for
               // example 15 with limit 10 keeps 5; anything else drops to 0.
               int result = isRecoveryItem && itemStack.field_77994_a >= stackLimit ? itemStack.field_77994_a - stackLimit : 0;
               if(debug)System.out.println("- #2.3 result: " + result + " | " + itemStack.field_77994_a + " >= " + stackLimit);
               itemStack.field_77994_a = result;
               if(debug)System.out.println("- #2.4 startStack: " + itemStack.field_77994_a);
               merged = true;
               break;
            }

            if(offhand) {
               --slot;
            } else {
               ++slot;
            }
         }
      }

      return merged;
   }

   /**
    * Picks a destination range by source slot and item type and merges into it through
    * func_75135_a. Returns a copy of the original stack when some items moved, and null when a
    * merge fails or nothing moved.
    */
   public ItemStack func_82846_b(EntityPlayer player, int startSlot) {
      //Transfer item from hotbar to inventory.
      //Transfer from custom inventory slots to it's rightful place.
      
      boolean debug = false;
      
      ItemStack itemstack = null;
      Slot slot = (Slot)this.field_75151_b.get(startSlot);
      if(slot != null && slot.func_75216_d()) {

         ItemStack startStack = slot.func_75211_c();
         itemstack = startStack.func_77946_l();
         
         if(debug)System.out.println("transferStackInSlot: startSlot: " + startSlot + " | stackSize: " + itemstack.field_77994_a + " / " + itemstack.func_77976_d());
         if(startSlot == 0) {
            // Crafting output merges into 9-44 scanning downward, so the hotbar fills before the
            // main inventory.
            if(!this.func_75135_a(startStack, 9, 45, true)) {
               return null;
            }
            slot.func_75220_a(startStack, itemstack);
         } else if(startSlot >= 1 && startSlot <= 4) {
            // Grid items go back into 9-44 scanning upward.
            if(!this.func_75135_a(startStack, 9, 45, false)) {
               return null;
            }
         } else if(!(itemstack.func_77973_b() instanceof ItemArmor) && !(itemstack.func_77973_b() instanceof ArmorSetup) && !(itemstack.func_77973_b() instanceof ClothingSetup) || ((Slot)this.field_75151_b.get(5 + ((ItemArmor)(Object)itemstack.func_77973_b()).field_77881_a)).func_75216_d() || (startSlot >= 56 && startSlot <= 59)) {
            // Otherwise an ArmorSetup or ClothingSetup piece from outside 5-8 goes to gear slot 56
            // plus its armorType when that slot is empty; everything else uses the type and range
            // routing below.
            if(!(startStack.func_77973_b() instanceof ArmorSetup) && !(startStack.func_77973_b() instanceof ClothingSetup) || ((Slot)this.field_75151_b.get(56 + ((ItemArmor)(Object)itemstack.func_77973_b()).field_77881_a)).func_75216_d() || (startSlot >= 5 && startSlot <= 8)) {
               // Unless the recovery slots are locked, a recovery or edible item from outside
               // 60-63 tries each of 60-63 in turn. It returns null whether or not a merge
               // succeeded, so func_75144_a makes no retry.
               if(!ItemRecovery.isRecoverySlotLocked(player) && (startStack.func_77973_b() instanceof ItemRecovery || startStack.func_77973_b() instanceof ItemEdible) && (startSlot < 60 || startSlot > 63)) {
                  
                  int count = 0;
                  for(int offset = 60; offset <= 63; offset++) {
                     
                     if(debug)System.out.println("Attempting to move Recovery Item from " + startSlot + " (" + startStack.field_77994_a + ") > " + offset);
                     
                     if(this.func_75135_a(startStack, offset, offset + 1, false)) {
                        if(startStack.field_77994_a == 0) slot.func_75215_d((ItemStack)null);
                        return null;
                     }
                     
                     count++;
                     if(count >= 4) {
                        return null;
                     }
                  }
               } else if(startStack.func_77973_b() instanceof ItemWeight && !((Slot)this.field_75151_b.get(45)).func_75216_d()) {
                  if(!this.func_75135_a(startStack, 45, 46, false)) {
                     return null;
                  }
               } else if(startStack.func_77973_b() instanceof ItemBodysuit && !((Slot)this.field_75151_b.get(46)).func_75216_d()) {
                  if(!this.func_75135_a(startStack, 46, 47, false)) {
                     return null;
                  }
               } else if((startStack.func_77973_b() instanceof ItemHeadwear || (startStack.func_77973_b() instanceof ItemVanity && startStack.func_77973_b().func_77658_a().contains("vanity_d_5"))) && !((Slot)this.field_75151_b.get(47)).func_75216_d()) {
                  if(!this.func_75135_a(startStack, 47, 48, false)) {
                     return null;
                  }
               } else if(startStack.func_77973_b() instanceof ItemVanity && !startStack.func_77973_b().func_77658_a().contains("vanity_d_5") && (startSlot < 48 || startSlot > 55)) {
                  // Vanity items from outside 48-55 fill empty vanity slots one after another
                  // until the stack runs out.
                  for(int targetSlot = 48; targetSlot <= 55 && startStack.field_77994_a > 0; ++targetSlot) {
                     if(!((Slot)this.field_75151_b.get(targetSlot)).func_75216_d() && !this.func_75135_a(startStack, targetSlot, targetSlot + 1, false)) {
                        return null;
                     }
                  }
               } else if((startSlot >= 5 && startSlot <= 8) || (startSlot >= 45 && startSlot <= 55)  || (startSlot >= 56 && startSlot <= 59) ) {
                  if(!this.func_75135_a(startStack, 9, 45, false)) {
                     return null;
                  }
               } else if(startSlot >= 9 && startSlot <= 35) {
                  // Main inventory items go to the hotbar, and hotbar items go to the main
                  // inventory below.
                  if(!this.func_75135_a(startStack, 36, 45, false)) {
                     return null;
                  }
               } else if(startSlot >= 36 && startSlot <= 44) {
                  if(!this.func_75135_a(startStack, 9, 36, false)) {
                     return null;
                  }
               } else if(!ItemRecovery.isRecoverySlotLocked(player) && (startSlot >= 60 && startSlot <= 63)) {
                  // Recovery slots empty into the main inventory only while they are not locked.
                  if(!this.func_75135_a(startStack, 9, 36, false)) {
                     return null;
                  }
               }
            } else if(!this.func_75135_a(startStack, 56 + ((ItemArmor)(Object)itemstack.func_77973_b()).field_77881_a, 56 + ((ItemArmor)(Object)itemstack.func_77973_b()).field_77881_a + 1, false)) {
               return null;
            }
         } else if(!this.func_75135_a(startStack, 5 + ((ItemArmor)(Object)itemstack.func_77973_b()).field_77881_a, 5 + ((ItemArmor)(Object)itemstack.func_77973_b()).field_77881_a + 1, false)) {
            return null;
         }

         // The source slot is cleared once emptied, otherwise marked changed.
         if(startStack.field_77994_a == 0) {
            slot.func_75215_d((ItemStack)null);
         } else {
            slot.func_75218_e();
         }

         // An unchanged count means nothing moved, so null stops callers from retrying.
         if(startStack.field_77994_a == itemstack.field_77994_a) {
            return null;
         }

         slot.func_82870_a(player, startStack);
      }

      return itemstack;
   }

   @Override
   public boolean func_94530_a(ItemStack itemStack, Slot slot) {
      // Gathering into the held stack never pulls from the crafting result.
      return slot.field_75224_c != this.craftResult && super.func_94530_a(itemStack, slot);
   }
   
   public static int getItemStackLimit(ItemStack startStack, Slot itemSlot, boolean goingToRecoverySlot) {
      // The slot's current stack, when present, sets the limit instead of the incoming stack.
      return getItemStackLimit(itemSlot.func_75216_d() ? itemSlot.func_75211_c() : startStack, goingToRecoverySlot);
   }
   
   public static int getItemStackLimit(ItemStack itemStack) {
      return getItemStackLimit(itemStack, false);
   }
   
   public static int getItemStackLimit(ItemStack itemStack, boolean goingToRecoverySlot) {
      boolean isRecoveryItem = itemStack.func_77973_b() instanceof ItemRecovery || itemStack.func_77973_b() instanceof ItemEdible;
      // The ItemRecovery limit applies only to a recovery or edible item headed for the recovery
      // range; every other case uses the stack's own func_77976_d maximum.
      return isRecoveryItem && goingToRecoverySlot ? ItemRecovery.getStackLimit(itemStack) : itemStack.func_77976_d();
   }
}
