// Stand-in for Minecraft 1.7.10 net.minecraft.util.FoodStats: a player's hunger, saturation and exhaustion.
package net.minecraft.util;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

public class FoodStats {
    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;
    private int prevFoodLevel = 20;

    public void func_75122_a(int food, float saturation) {
        this.foodLevel = Math.min(food + this.foodLevel, 20);
        this.foodSaturationLevel = Math.min(this.foodSaturationLevel + food * saturation * 2.0F, this.foodLevel);
    }

    public void func_151686_a(ItemFood food, ItemStack stack) {
        func_75122_a(food.func_150905_g(stack), food.func_150906_h(stack));
    }

    public int func_75116_a() {
        return foodLevel;
    }

    public int func_75120_b() {
        return prevFoodLevel;
    }

    public float func_75115_e() {
        return foodSaturationLevel;
    }

    public boolean func_75121_c() {
        return foodLevel < 20;
    }

    /** One tick: remembers the level the tick started with. */
    public void func_75118_a() {
        // Only the starting level is recorded here, while Minecraft's tick also spends exhaustion,
        // heals and starves the player.
        this.prevFoodLevel = this.foodLevel;
    }
}
