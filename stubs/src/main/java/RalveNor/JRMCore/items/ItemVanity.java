// Stand-in for the core mod's RalveNor.JRMCore.items.ItemVanity: a dyeable vanity piece worn in the custom vanity slots.
package RalveNor.JRMCore.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemVanity extends Item {
    public ItemVanity() {
        func_77625_d(1);
    }

    /** The dye colour kept under display/color in the stack's tag, white when undyed. */
    public int getColor(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag != null && tag.func_74775_l("display").func_74764_b("color")) return tag.func_74775_l("display").func_74762_e("color");
        return 16777215;
    }
}
