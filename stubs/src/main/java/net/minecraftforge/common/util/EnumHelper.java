// Stand-in for Forge 1.7.10 net.minecraftforge.common.util.EnumHelper: makes new constants of game enums at runtime (here armor materials).
package net.minecraftforge.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.item.ItemArmor;

public class EnumHelper {
    /**
     * A new armor material with the given durability factor, per-slot reductions and enchantability; its ordinal
     * follows those made before. An enum has no public constructor, so the JVM's Unsafe allocates it and fills its fields.
     */
    public static ItemArmor.ArmorMaterial addArmorMaterial(String name, int durability, int[] reductionAmounts, int enchantability) {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
            Method offset = unsafeClass.getMethod("objectFieldOffset", Field.class);
            Method putObject = unsafeClass.getMethod("putObject", Object.class, long.class, Object.class);
            Method putInt = unsafeClass.getMethod("putInt", Object.class, long.class, int.class);

            Object m = allocate.invoke(unsafe, ItemArmor.ArmorMaterial.class);
            putObject.invoke(unsafe, m, offset.invoke(unsafe, Enum.class.getDeclaredField("name")), name);
            // values() is never extended here, unlike Forge, which appends the new constant to the
            // enum's values; so every material this adds gets the same ordinal, and none of them
            // shows in values().
            putInt.invoke(unsafe, m, offset.invoke(unsafe, Enum.class.getDeclaredField("ordinal")), ItemArmor.ArmorMaterial.values().length);
            putObject.invoke(unsafe, m, offset.invoke(unsafe, ItemArmor.ArmorMaterial.class.getDeclaredField("damageReductionAmountArray")), reductionAmounts);
            putInt.invoke(unsafe, m, offset.invoke(unsafe, ItemArmor.ArmorMaterial.class.getDeclaredField("maxDamageFactor")), durability);
            putInt.invoke(unsafe, m, offset.invoke(unsafe, ItemArmor.ArmorMaterial.class.getDeclaredField("enchantability")), enchantability);
            return (ItemArmor.ArmorMaterial) m;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot add armor material " + name, e);
        }
    }
}
