// Stand-in for the core mod's RalveNor.JRMCore.items.GiTurtleBase: base armor piece with its texture name prefix.
package RalveNor.JRMCore.items;

import net.minecraft.item.ItemArmor;

public class GiTurtleBase extends ItemArmor {
    /** Name prefix of the piece's textures. */
    public String na;

    public GiTurtleBase(ItemArmor.ArmorMaterial material, int renderIndex, int armorType, String na) {
        super(material, renderIndex, armorType);
        this.na = na;
    }
}
