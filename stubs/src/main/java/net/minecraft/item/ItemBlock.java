// Stand-in for Minecraft 1.7.10 net.minecraft.item.ItemBlock: the item form of a block, registered under the block's name.
package net.minecraft.item;

import net.minecraft.block.Block;

/**
 * Icons come from Item here, not from the block as in Minecraft.
 */
public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    @Override
    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return field_150939_a.func_149739_a();
    }
}
