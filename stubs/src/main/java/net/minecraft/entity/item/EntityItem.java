// Stand-in for Minecraft 1.7.10 net.minecraft.entity.item.EntityItem: an item stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack stack;

    public EntityItem(World world) {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world);
        this.func_70107_b(x, y, z);
        this.stack = stack;
    }

    public ItemStack func_92059_d() {
        // No stack gives null here; Minecraft's gives a stone stack.
        return stack;
    }
}
