// Stand-in for Minecraft 1.7.10 net.minecraft.item.ItemFood: an item eaten over time that restores hunger.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemFood extends Item {
    private final int healAmount;
    private final float saturationModifier;
    private final boolean isWolfsFavoriteMeat;
    private boolean alwaysEdible;

    public ItemFood(int healAmount, float saturation, boolean wolfFood) {
        this.healAmount = healAmount;
        this.saturationModifier = saturation;
        this.isWolfsFavoriteMeat = wolfFood;
    }

    public ItemFood(int healAmount, boolean wolfFood) {
        this(healAmount, 0.6F, wolfFood);
    }

    public int func_150905_g(ItemStack stack) {
        return healAmount;
    }

    public float func_150906_h(ItemStack stack) {
        return saturationModifier;
    }

    public ItemFood func_77848_i() {
        this.alwaysEdible = true;
        return this;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        // Unlike Minecraft, no burp sound or food potion effect follows, and the use action stays
        // none rather than eat.
        --stack.field_77994_a;
        player.func_71024_bL().func_151686_a(this, stack);
        return stack;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (player.func_71043_e(alwaysEdible)) player.func_71008_a(stack, func_77626_a(stack));
        return stack;
    }
}
