// Stand-in for Minecraft 1.7.10 net.minecraft.inventory.Container: a list of slots with click, drag, shift-click and merge handling.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List field_75153_a = new ArrayList();
    public List field_75151_b = new ArrayList();
    public int field_75152_c;

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = this.field_75151_b.size();
        this.field_75151_b.add(slot);
        this.field_75153_a.add(null);
        return slot;
    }

    /** Remembers a copy of each slot's stack so changes can be seen. */
    public void func_75142_b() {
        // Only the saved copy changes here; Minecraft's also sends each changed slot to the
        // container's listeners.
        for (int i = 0; i < this.field_75151_b.size(); ++i) {
            ItemStack now = ((Slot) this.field_75151_b.get(i)).func_75211_c();
            ItemStack seen = (ItemStack) this.field_75153_a.get(i);
            if (!ItemStack.func_77989_b(seen, now)) this.field_75153_a.set(i, now == null ? null : now.func_77946_l());
        }
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = (Slot) this.field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : null;
    }

    /**
     * A click on a slot: mode 0 picks up / puts down (button 0 whole stack, 1 half or one), mode 1 shift-clicks
     * (transferStackInSlot), mode 2 swaps with hotbar slot (button); drags (mode 5) are not spread here. Slot -999
     * drops the held stack.
     */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack result = null;
        if (mode == 5) {
            func_94533_d();
        } else if ((mode == 0 || mode == 1) && (button == 0 || button == 1)) {
            if (slotId == -999) {
                if (inventory.func_70445_o() != null) {
                    if (button == 0) {
                        player.func_71019_a(inventory.func_70445_o(), true);
                        inventory.func_70437_b(null);
                    } else {
                        player.func_71019_a(inventory.func_70445_o().func_77979_a(1), true);
                        if (inventory.func_70445_o().field_77994_a == 0) inventory.func_70437_b(null);
                    }
                }
            } else if (mode == 1) {
                if (slotId < 0) return null;
                Slot slot = (Slot) this.field_75151_b.get(slotId);
                if (slot != null && slot.func_82869_a(player)) {
                    ItemStack moved = this.func_82846_b(player, slotId);
                    if (moved != null) {
                        result = moved.func_77946_l();
                        if (slot.func_75211_c() != null && slot.func_75211_c().func_77973_b() == moved.func_77973_b()) {
                            this.func_75133_b(slotId, button, true, player);
                        }
                    }
                }
            } else {
                if (slotId < 0) return null;
                Slot slot = (Slot) this.field_75151_b.get(slotId);
                if (slot != null) {
                    ItemStack inSlot = slot.func_75211_c();
                    ItemStack held = inventory.func_70445_o();
                    if (inSlot != null) result = inSlot.func_77946_l();
                    if (inSlot == null) {
                        if (held != null && slot.func_75214_a(held)) {
                            int count = button == 0 ? held.field_77994_a : 1;
                            count = Math.min(count, slot.func_75219_a());
                            slot.func_75215_d(held.func_77979_a(count));
                            if (held.field_77994_a == 0) inventory.func_70437_b(null);
                        }
                    } else if (slot.func_82869_a(player)) {
                        if (held == null) {
                            int count = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
                            inventory.func_70437_b(slot.func_75209_a(count));
                            if (inSlot.field_77994_a == 0) slot.func_75215_d(null);
                            slot.func_82870_a(player, inventory.func_70445_o());
                        } else if (slot.func_75214_a(held)) {
                            if (inSlot.func_77973_b() == held.func_77973_b() && inSlot.func_77960_j() == held.func_77960_j()
                                    && ItemStack.func_77970_a(inSlot, held)) {
                                int count = button == 0 ? held.field_77994_a : 1;
                                int room = Math.min(slot.func_75219_a(), held.func_77976_d()) - inSlot.field_77994_a;
                                count = Math.min(count, room);
                                if (count > 0) {
                                    held.func_77979_a(count);
                                    if (held.field_77994_a == 0) inventory.func_70437_b(null);
                                    inSlot.field_77994_a += count;
                                }
                            } else if (held.field_77994_a <= slot.func_75219_a()) {
                                slot.func_75215_d(held);
                                inventory.func_70437_b(inSlot);
                            }
                        }
                        slot.func_75218_e();
                    }
                }
            }
        } else if (mode == 2 && button >= 0 && button < 9) {
            Slot slot = (Slot) this.field_75151_b.get(slotId);
            if (slot.func_82869_a(player)) {
                ItemStack hotbar = inventory.func_70301_a(button);
                ItemStack inSlot = slot.func_75211_c();
                // The swap needs the hotbar stack to fit this slot and skips the pickup callback;
                // Minecraft's can instead send the hotbar stack to a free inventory slot and calls
                // the callback.
                if (hotbar == null || slot.func_75214_a(hotbar)) {
                    inventory.func_70299_a(button, inSlot);
                    slot.func_75215_d(hotbar);
                }
            }
        }
        return result;
    }

    /** A button press sent to the container (e.g. a tab); nothing happens by default. */
    public boolean func_75140_a(EntityPlayer player, int id) {
        return false;
    }

    public boolean func_94530_a(ItemStack stack, Slot slot) {
        return true;
    }

    protected void func_75133_b(int slotId, int button, boolean shift, EntityPlayer player) {
        this.func_75144_a(slotId, button, 1, player);
    }

    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (inventory.func_70445_o() != null) {
            player.func_71019_a(inventory.func_70445_o(), false);
            inventory.func_70437_b(null);
        }
    }

    public void func_75130_a(IInventory inventory) {
        this.func_75142_b();
    }

    /** Moves the stack into slots start..end-1 (backwards if reverse): first onto matching stacks, then into empty slots. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.func_77985_e()) {
            while (stack.field_77994_a > 0 && (reverse ? i >= start : i < end)) {
                Slot slot = (Slot) this.field_75151_b.get(i);
                ItemStack there = slot.func_75211_c();
                if (there != null && there.func_77973_b() == stack.func_77973_b()
                        && (!stack.func_77981_g() || stack.func_77960_j() == there.func_77960_j()) && ItemStack.func_77970_a(stack, there)) {
                    int total = there.field_77994_a + stack.field_77994_a;
                    if (total <= stack.func_77976_d()) {
                        stack.field_77994_a = 0;
                        there.field_77994_a = total;
                        slot.func_75218_e();
                        moved = true;
                    } else if (there.field_77994_a < stack.func_77976_d()) {
                        stack.field_77994_a -= stack.func_77976_d() - there.field_77994_a;
                        there.field_77994_a = stack.func_77976_d();
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (stack.field_77994_a > 0) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = (Slot) this.field_75151_b.get(i);
                if (slot.func_75211_c() == null) {
                    slot.func_75215_d(stack.func_77946_l());
                    slot.func_75218_e();
                    stack.field_77994_a = 0;
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }

    public static int func_94529_b(int button) {
        return button >> 2 & 3;
    }

    public static int func_94532_c(int button) {
        return button & 3;
    }

    public static boolean func_94528_d(int dragMode) {
        return dragMode == 0 || dragMode == 1;
    }

    /** Ends a drag; the base container keeps no drag state. */
    protected void func_94533_d() {
    }

    /** True if the stack could go into the slot (empty, or same item and room left when checkSize). */
    public static boolean func_94527_a(Slot slot, ItemStack stack, boolean checkSize) {
        boolean ok = slot == null || !slot.func_75216_d();
        if (slot != null && slot.func_75216_d() && stack != null && stack.func_77969_a(slot.func_75211_c()) && ItemStack.func_77970_a(slot.func_75211_c(), stack)) {
            int extra = checkSize ? 0 : stack.field_77994_a;
            ok |= slot.func_75211_c().field_77994_a + extra <= stack.func_77976_d();
        }
        return ok;
    }

    /** Sets the stack size one drag puts in each slot: an even share (mode 0) or one (mode 1), on top of what is there. */
    public static void func_94525_a(Set slots, int dragMode, ItemStack stack, int existing) {
        switch (dragMode) {
            case 0:
                stack.field_77994_a = (int) Math.floor((float) stack.field_77994_a / (float) slots.size());
                break;
            case 1:
                stack.field_77994_a = 1;
                break;
        }
        stack.field_77994_a += existing;
    }

    public boolean func_94531_b(Slot slot) {
        return true;
    }
}
