/*
 * Chargeable item that hands release and swing handling to ItemUtilities on the server and keeps a
 * usage count for each entity between those calls. Right-click first posts an ArrowNockEvent, then
 * starts a 72000-tick use. Releasing stores the count that itemUsage returns. A later swing resets
 * that count to 0 when ItemUtilities.onEntitySwing reports true.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import net.RalbeNo.ApolloCrux.Server.Utilities.ItemUtilities;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowNockEvent;

import java.util.Map;
import java.util.WeakHashMap;

public class ApolloItemUsable extends ApolloItem
{
    /**
     * Copied into the static ItemUtilities.id on each server-side release.
     */
    int id;
    /**
     * Each user's usage count, so that users of this one item object don't share a count.
     */
    private final Map<EntityLivingBase, Integer> usageCounts = new WeakHashMap<EntityLivingBase, Integer>();
    /**
     * Copied into the static ItemUtilities.baseAmount on each server-side release, alongside id.
     */
    public int baseAmount;

    public ApolloItemUsable(){
        super(true);
    }
    @Override
    public void func_77615_a(ItemStack item, World world, EntityPlayer player, int useRemaining)
    {
        // Runs only where world.field_72995_K is false, so the count is kept on one side only.
        if (!world.field_72995_K) {
            ItemUtilities utilities = new ItemUtilities();
            // These ItemUtilities fields are static and shared by every item, so they are set
            // immediately before the itemUsage call that follows.
            ItemUtilities.id = this.id;
            ItemUtilities.baseAmount = this.baseAmount;
            // A first use passes 0 through getOrDefault. The returned value replaces the stored
            // count for this player.
            usageCounts.put(player, utilities.itemUsage(this, item, world, player, useRemaining, usageCounts.getOrDefault(player, 0)));
        }
    }

    public ItemStack onItemUseFinish(ItemStack itemStack, World world, EntityPlayer player)
    {
        return itemStack;
    }

    /**
     * How long it takes to use or consume an item
     */
    @Override
    public int func_77626_a(ItemStack itemStack)
    {
        // Use length in ticks. The right-click handler passes it to func_71008_a as the use
        // duration.
        return 72000;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player){
        // A canceled event ends the handler early with event.result, and no use is started.
        ArrowNockEvent event = new ArrowNockEvent(player, stack);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return event.result;
        }

        // Use starts only if field_75098_d is set or func_146028_b finds this item in the
        // inventory. Otherwise the stack is returned untouched.
        if (player.field_71075_bZ.field_75098_d || player.field_71071_by.func_146028_b(this)) {
            player.func_71008_a(stack, this.func_77626_a(stack));
        }

        return stack;
    }
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
        if (!entityLiving.field_70170_p.field_72995_K) {
            ItemUtilities utilities = new ItemUtilities();
            // The current count, or 0 if this entity has none, is handed over, and it is reset to
            // 0 only when the utility returns true.
            if (utilities.onEntitySwing(entityLiving, stack, usageCounts.getOrDefault(entityLiving, 0))) {
                usageCounts.put(entityLiving, 0);
            }
        }
        // Always false, whatever the utility decided.
        return false;
    }
    /**
     * returns the action that specifies what animation to play when the items is being used
     */
    @Override
    public EnumAction func_77661_b(ItemStack itemStack)
    {
        return EnumAction.block;
    }
}
