// Stand-in for Minecraft 1.7.10 net.minecraft.potion.PotionEffect: an active potion id with its remaining duration.
package net.minecraft.potion;

public class PotionEffect {
    private final int potionID;
    private int duration;

    public PotionEffect(int potionID, int duration, int amplifier) {
        this.potionID = potionID;
        // The amplifier is dropped here, while Minecraft keeps it.
        this.duration = duration;
    }

    public int func_76456_a() {
        return potionID;
    }

    /** Counts one tick down; false once the effect has run out. */
    public boolean func_76455_a() {
        return --duration > 0;
    }
}
