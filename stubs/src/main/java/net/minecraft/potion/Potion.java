// Stand-in for Minecraft 1.7.10 net.minecraft.potion.Potion: a potion effect type with its id.
package net.minecraft.potion;

public class Potion {
    public static final Potion[] field_76425_a = new Potion[32];
    /**
     * Only these five effects exist here, while Minecraft defines many more.
     */
    public static final Potion field_76431_k = new Potion(9, "potion.confusion");
    public static final Potion field_76428_l = new Potion(10, "potion.regeneration");
    public static final Potion field_76438_s = new Potion(17, "potion.hunger");
    public static final Potion field_76436_u = new Potion(19, "potion.poison");
    public static final Potion field_82731_v = new Potion(20, "potion.wither");

    public final int field_76415_H;

    protected Potion(int id, String name) {
        this.field_76415_H = id;
        field_76425_a[id] = this;
    }
}
