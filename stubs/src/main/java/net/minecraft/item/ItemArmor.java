// Stand-in for Minecraft 1.7.10 net.minecraft.item.ItemArmor: a wearable item with its slot type and armor material.
package net.minecraft.item;

import net.minecraft.entity.Entity;

public class ItemArmor extends Item {
    public final int field_77881_a;
    public final int field_77879_b;
    public final int field_77880_c;
    private final ArmorMaterial material;

    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
        this.material = material;
        this.field_77881_a = armorType;
        this.field_77880_c = renderIndex;
        this.field_77879_b = material.func_78044_b(armorType);
        this.func_77656_e(material.func_78046_a(armorType));
        this.field_77777_bU = 1;
    }

    /** True if the stack carries a dye colour (display/color). */
    public boolean func_82816_b_(ItemStack stack) {
        // Minecraft answers only for CLOTH armour and gives uncoloured leather a default colour
        // rather than -1; this checks no material.
        return stack.func_77942_o() && stack.func_77978_p().func_74775_l("display").func_74764_b("color");
    }

    /** The stack's dye colour, or -1 when it has none. */
    public int func_82814_b(ItemStack stack) {
        return func_82816_b_(stack) ? stack.func_77978_p().func_74775_l("display").func_74762_e("color") : -1;
    }

    @Override
    public boolean isValidArmor(ItemStack stack, int armorType, Entity entity) {
        return this.field_77881_a == armorType;
    }

    public enum ArmorMaterial {
        /**
         * Minecraft's CLOTH, CHAIN, IRON, GOLD and DIAMOND constants are absent.
         */
        ;

        private static final int[] MAX_DAMAGE = {11, 16, 15, 13};
        private final int maxDamageFactor;
        private final int[] damageReductionAmountArray;
        private final int enchantability;

        ArmorMaterial(int durability, int[] reductions, int enchantability) {
            this.maxDamageFactor = durability;
            this.damageReductionAmountArray = reductions;
            this.enchantability = enchantability;
        }

        public int func_78046_a(int armorType) {
            return MAX_DAMAGE[armorType] * maxDamageFactor;
        }

        public int func_78044_b(int armorType) {
            return damageReductionAmountArray[armorType];
        }

    }
}
