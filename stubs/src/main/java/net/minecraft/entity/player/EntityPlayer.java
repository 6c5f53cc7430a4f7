// Stand-in for Minecraft 1.7.10 net.minecraft.entity.player.EntityPlayer: a player with profile, inventory, open container, capabilities, food, item use and guis.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71070_bA;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    protected FoodStats field_71100_bB = new FoodStats();
    public int field_71068_ca;
    public float field_71106_cc;
    public float eyeHeight;
    private final GameProfile field_146106_i;
    private ItemStack itemInUse;
    private int itemInUseCount;
    protected boolean field_71083_bS;
    private int sleepTimer;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.field_146106_i = profile;
        if (profile.getId() != null) this.field_96093_i = profile.getId();
        this.field_70129_M = 1.62F;
        this.eyeHeight = this.getDefaultEyeHeight();
    }

    @Override
    public String func_70005_c_() {
        return field_146106_i.getName();
    }

    public float getDefaultEyeHeight() {
        return 0.12F;
    }

    @Override
    public float func_70047_e() {
        return eyeHeight;
    }

    public FoodStats func_71024_bL() {
        return field_71100_bB;
    }

    public boolean func_71043_e(boolean ignoreHunger) {
        return (ignoreHunger || field_71100_bB.func_75121_c()) && !field_71075_bZ.field_75102_a;
    }

    /** Level-up cost of the next experience level. */
    public int func_71050_bK() {
        return field_71068_ca >= 30 ? 62 + (field_71068_ca - 30) * 7 : (field_71068_ca >= 15 ? 17 + (field_71068_ca - 15) * 3 : 17);
    }

    public boolean func_70608_bn() {
        return field_71083_bS;
    }

    public int func_71060_bI() {
        return sleepTimer;
    }

    // ---- item use ----

    public void func_71008_a(ItemStack stack, int duration) {
        // No Forge start event fires here and any duration is kept; Forge's fires one and drops
        // uses whose duration is not positive.
        if (stack != this.itemInUse) {
            this.itemInUse = stack;
            this.itemInUseCount = duration;
        }
    }

    /** The stack being used (held right-click), or null. */
    public ItemStack func_71011_bu() {
        return this.itemInUse;
    }

    /** Stops using the item: the item hears how many use ticks were left (its release action), then the use ends. */
    public void func_71034_by() {
        if (itemInUse != null) itemInUse.func_77973_b().func_77615_a(itemInUse, field_70170_p, this, itemInUseCount);
        this.clearItemInUse();
    }

    private void clearItemInUse() {
        this.itemInUse = null;
        this.itemInUseCount = 0;
    }

    /** The use ran its full time: the item finishes (e.g. is eaten), Forge is told, and the result replaces the held stack. */
    protected void func_71036_o() {
        if (itemInUse == null) return;
        int size = itemInUse.field_77994_a;
        ItemStack result = itemInUse.func_77973_b().func_77654_b(itemInUse, field_70170_p, this);
        // The event carries no result here, so handlers cannot change what replaces the held
        // stack, unlike Forge's.
        MinecraftForge.EVENT_BUS.post(new PlayerUseItemEvent.Finish(this, itemInUse));
        if (result != itemInUse || result.field_77994_a != size) {
            field_71071_by.field_70462_a[field_71071_by.field_70461_c] = result != null && result.field_77994_a == 0 ? null : result;
        }
        this.clearItemInUse();
    }

    @Override
    public void func_70071_h_() {
        if (itemInUse != null) {
            ItemStack held = field_71071_by.func_70448_g();
            if (held == itemInUse) {
                // the server finishes the use; the client just lets it go
                if (--itemInUseCount == 0) {
                    if (!field_70170_p.field_72995_K) this.func_71036_o();
                    else this.clearItemInUse();
                }
            } else {
                this.clearItemInUse();
            }
        }
        // Unlike Minecraft, the timer has no cap of 100 and falls to 0 at once on waking.
        if (field_71083_bS) ++sleepTimer;
        else sleepTimer = 0;
        super.func_70071_h_();
        // Each stack of the main inventory hears the tick, with its slot and whether it is the held one.
        for (int i = 0; i < field_71071_by.field_70462_a.length; i++) {
            ItemStack stack = field_71071_by.field_70462_a[i];
            if (stack != null) stack.func_77973_b().func_77663_a(stack, field_70170_p, this, i, i == field_71071_by.field_70461_c);
        }
        // Food ticks on both sides here and with no player; Minecraft ticks it on the server only.
        field_71100_bB.func_75118_a();
        if (!field_70170_p.field_72995_K && field_71070_bA != null && !field_71070_bA.func_75145_c(this)) this.func_71053_j();
    }

    // ---- inventory and guis ----

    /** Drops the stack in front of the player as an item entity in the world. */
    public EntityItem func_71019_a(ItemStack stack, boolean throwFar) {
        if (stack == null || stack.field_77994_a == 0) return null;
        // throwFar is ignored and the item gets no motion or pickup delay, unlike Minecraft.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.3D + func_70047_e(), field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    /** Closes the open container (it gives back what the cursor held). */
    public void func_71053_j() {
        if (field_71070_bA != null) field_71070_bA.func_75134_a(this);
        // Null here; Minecraft's falls back to the player's own inventory container.
        field_71070_bA = null;
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        NetworkRegistry.openGui(this, mod, modGuiId, world, x, y, z);
    }

    public void func_146105_b(IChatComponent message) {
        System.out.println("[" + func_70005_c_() + "] " + message.func_150260_c());
    }
}
