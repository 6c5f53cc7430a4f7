/*
 * Crate token item that can be traded for a crate key of its tier. Each update tick passes 0 to
 * func_77964_b on the stack. The tooltip reads crateTier, which the constructor sets once, so the
 * text depends on the item object and not on the stack.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemCrateToken extends ApolloItem {
    /**
     * Tiers 0–3 have tooltip text. Any other value adds only the superclass lines.
     */
    public int crateTier;

    public ItemCrateToken(int tier) {
        super(true);
        this.crateTier = tier;
    }

    @Override
    public void func_77663_a(ItemStack crate, World world, Entity player, int id, boolean something) {
        super.func_77663_a(crate, world, player, id, something);
        // Runs on every update, so whatever value the stack held is replaced with 0 each tick.
        crate.func_77964_b(0);
    }

    @Override
    public void func_77624_a(ItemStack crate, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(crate, player, list, advanced);
        // These are separate ifs, but crateTier holds one value, so at most one block adds lines.
        if (this.crateTier == 0) {
            list.add(EnumChatFormatting.GRAY + "This item can be traded for " + EnumChatFormatting.GREEN + "Low-Tier Crate Key x1");
            list.add(EnumChatFormatting.GRAY + "Can be traded in at " + EnumChatFormatting.YELLOW + "/warp crates");
        }
        if (this.crateTier == 1) {
            list.add(EnumChatFormatting.GRAY + "This item can be traded for " + EnumChatFormatting.YELLOW + "Mid-Tier Crate Key x1");
            list.add(EnumChatFormatting.GRAY + "Can be traded in at " + EnumChatFormatting.YELLOW + "/warp crates");
        }
        if (this.crateTier == 2) {
            list.add(EnumChatFormatting.GRAY + "This item can be traded for " + EnumChatFormatting.RED + "High-Tier Crate Key x1");
            list.add(EnumChatFormatting.GRAY + "Can be traded in at " + EnumChatFormatting.YELLOW + "/warp crates");
        }
        if (this.crateTier == 3) {
            list.add(EnumChatFormatting.GRAY + "This item can be traded for " + EnumChatFormatting.LIGHT_PURPLE + "God-Tier Crate Key x1");
            list.add(EnumChatFormatting.GRAY + "Can be traded in at " + EnumChatFormatting.YELLOW + "/warp crates");
        }
    }
}
