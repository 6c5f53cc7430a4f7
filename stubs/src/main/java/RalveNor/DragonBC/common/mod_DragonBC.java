// Stand-in for the add-on's main class RalveNor.DragonBC.common.mod_DragonBC: its creative tab.
package RalveNor.DragonBC.common;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public class mod_DragonBC {
    public static CreativeTabs DragonBlockC = new CreativeTabs("DragonBlockC") {
        public Item func_78016_d() {
            return Items.field_151111_aL;
        }
    };
}
