/*
 * Material item with six variants keyed 6 to 11, whose name string and icon both depend on the
 * stack's func_77960_j value. Each icon key is one less than its texture number, so key 6 uses
 * foodMaterials7 and key 11 uses foodMaterials12.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemFoodMaterials extends ApolloItem {

    String field_77774_bZ;
    IIconRegister registrar;
    HashMap<Integer, IIcon> icons = new HashMap<Integer, IIcon>();

    public ItemFoodMaterials(int id) {
        super(true);
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register) {
        registrar = register;
        // field_77791_bV also takes foodMaterials7, separately from the map entry under key 6.
        this.field_77791_bV = register.func_94245_a("dbapollo:" + "foodMaterials7");
        icons.put(6, register.func_94245_a("dbapollo:" + "foodMaterials7"));
        icons.put(7, register.func_94245_a("dbapollo:" + "foodMaterials8"));
        icons.put(8, register.func_94245_a("dbapollo:" + "foodMaterials9"));
        icons.put(9, register.func_94245_a("dbapollo:" + "foodMaterials10"));
        icons.put(10, register.func_94245_a("dbapollo:" + "foodMaterials11"));
        icons.put(11, register.func_94245_a("dbapollo:" + "foodMaterials12"));

    }

    @Override
    public Item func_77655_b(String unlocalizedName) {
        // Keeps the name for func_77667_c instead of passing it to the superclass, and returns
        // this.
        field_77774_bZ = unlocalizedName;
        return this;
    }

    @Override
    public String func_77667_c(ItemStack itemStack) {
        // With a stored name of food and a value of 8, the result is item.food8. If func_77655_b
        // never ran, the field is null and string concatenation gives item.null followed by the
        // value.
        return "item." + field_77774_bZ + itemStack.func_77960_j();
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int damage) {
        // Keys 0 to 5 and keys above 11 have no entry and return null.
        return icons.get(damage);
    }

    /**
     * Lists exactly the six keys that have icons, each as a stack of one.
     */
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        list.add(new ItemStack(item, 1, 6));
        list.add(new ItemStack(item, 1, 7));
        list.add(new ItemStack(item, 1, 8));
        list.add(new ItemStack(item, 1, 9));
        list.add(new ItemStack(item, 1, 10));
        list.add(new ItemStack(item, 1, 11));
    }
}
