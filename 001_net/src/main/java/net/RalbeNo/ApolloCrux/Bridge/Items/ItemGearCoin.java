/*
 * Defines a coin item with several variants, told apart by a number. The creative listing creates
 * stacks 0–3, 51–53 and 60, func_94581_a stores one icon per such number in a map, and
 * func_77617_a reads icons back from that map. The update hook gives a stack with no compound a
 * new one holding rarity 1. Building the info lines picks a saga index from the current display
 * name, adds exchange, owner and rarity lines, and then renames the stack from names[index] plus a
 * rarity label, so the chosen saga word stays in the name for the next pass.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ItemGearCoin extends ApolloItem {

    String field_77774_bZ;
    IIconRegister registrar;
    /**
     * Icons keyed by variant number, filled by func_94581_a and read by func_77617_a. The keys are
     * exactly 0–3, 51–53 and 60, the same numbers func_150895_a lists.
     */
    HashMap<Integer, IIcon> icons = new HashMap<>();

    /**
     * Saga titles indexed 0–9 by the id chosen in func_77624_a. The chosen entry becomes the start
     * of the rebuilt display name.
     */
    String[] names = {
        EnumChatFormatting.GOLD + "Saiyan Saga",
        EnumChatFormatting.DARK_AQUA + "Namek Saga",
        EnumChatFormatting.YELLOW + "Android Saga",
        EnumChatFormatting.DARK_GREEN + "Cell Saga",
        EnumChatFormatting.DARK_PURPLE + "Babidi Saga",
        EnumChatFormatting.LIGHT_PURPLE + "Buu Saga",
        EnumChatFormatting.DARK_GREEN + "Movie Collection " + EnumChatFormatting.GREEN + "#1",
        EnumChatFormatting.DARK_GREEN + "Movie Collection " + EnumChatFormatting.GREEN + "#2",
        EnumChatFormatting.DARK_GREEN + "Movie Collection " + EnumChatFormatting.GREEN + "#3",
        EnumChatFormatting.DARK_AQUA + "GT " + EnumChatFormatting.AQUA + "Saga",
    };

    /**
     * Source names for the "Obtained from the" line, indexed by the same id as names, so both
     * arrays must keep the same length and order.
     */
    String[] obtained = {
        EnumChatFormatting.GOLD + "PQ Saiyan Saga",
        EnumChatFormatting.DARK_AQUA + "PQ Namek Saga",
        EnumChatFormatting.YELLOW + "PQ Android Saga",
        EnumChatFormatting.DARK_GREEN + "PQ Cell Saga",
        EnumChatFormatting.DARK_PURPLE + "PQ Babidi Saga",
        EnumChatFormatting.LIGHT_PURPLE + "PQ Buu Saga",
        EnumChatFormatting.DARK_GREEN + "Movie Collection " + EnumChatFormatting.GREEN + "#1",
        EnumChatFormatting.DARK_GREEN + "Movie Collection " + EnumChatFormatting.GREEN + "#2",
        EnumChatFormatting.DARK_GREEN + "Movie Collection " + EnumChatFormatting.GREEN + "#3",
        EnumChatFormatting.DARK_AQUA + "GT " + EnumChatFormatting.AQUA + "Saga",
    };

    public ItemGearCoin() {
        super(true);
    }

    /**
     * Stores the given name in this class's own field and returns this item so calls can be
     * chained.
     */
    @Override
    public Item func_77655_b(String unlocalizedName){
        this.field_77774_bZ = unlocalizedName;
        return this;
    }

    /**
     * Builds the key from a fixed prefix plus the number from func_77960_j, e.g. 52 gives
     * item.armorCoin52.
     */
    public String func_77667_c(ItemStack itemStack) {
        return "item.armorCoin" + itemStack.func_77960_j();
    }

    /**
     * Registers each texture and stores it in icons. field_77791_bV also gets the Saiyan texture,
     * the same one stored under key 0.
     */
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register) {
        this.registrar = register;
        this.field_77791_bV = register.func_94245_a("dbapollo:armorCoinSaiyan");
        icons.put(0, register.func_94245_a("dbapollo:armorCoinSaiyan"));
        icons.put(1, register.func_94245_a("dbapollo:armorCoinNamek"));
        icons.put(2, register.func_94245_a("dbapollo:armorCoinAndroid"));
        icons.put(3, register.func_94245_a("dbapollo:armorCoinCell"));

        icons.put(51, register.func_94245_a("dbapollo:armorCoinMP1"));
        icons.put(52, register.func_94245_a("dbapollo:armorCoinMP2"));
        icons.put(53, register.func_94245_a("dbapollo:armorCoinMP3"));

        icons.put(60, register.func_94245_a("dbapollo:armorCoinGT"));
    }

    /**
     * Runs the parent's handling first. When func_77942_o reports false, it attaches a new
     * compound holding rarity 1, which the line builder shows as Common.
     */
    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity player, int slot, boolean selected) {
        super.func_77663_a(itemStack, world, player, slot, selected);
        if (!itemStack.func_77942_o()) {
            NBTTagCompound nbt = new NBTTagCompound();
            nbt.func_74768_a("rarity", 1);
            itemStack.func_77982_d(nbt);
        }
    }

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(itemStack, player, list, advanced);
        String display = itemStack.func_82833_r();
        // Maps the display name to an index by substring, testing in this order and taking the
        // first match, with 0 when nothing matches. For example, a name containing "Cell Saga"
        // fails Saiyan, Namek and Android and yields 3. The name written at the end starts with
        // names[id], so the next call finds the same word again.
        int id = display.contains("Saiyan") ? 0 :
                display.contains("Namek") ? 1 :
                        display.contains("Android") ? 2 :
                                display.contains("Cell") ? 3 :
                                        display.contains("Babidi") ? 4 :
                                                display.contains("Buu") ? 5 :
                                                        display.contains("Movie Collection") && display.contains("#1") ? 6 :
                                                                display.contains("Movie Collection") && display.contains("#2") ? 7 :
                                                                        display.contains("Movie Collection") || display.contains("#3") ? 8 :
                                                                            display.contains("GT") ? 9 : 0;

        list.add(EnumChatFormatting.GRAY + "Can be exchanged at " + EnumChatFormatting.YELLOW + "/warp armorMarket");
        list.add(EnumChatFormatting.GRAY + "Obtained from the " + obtained[id]);
        // Everything below needs the compound; a stack without one keeps its current name.
        if (itemStack.func_77942_o()) {
            NBTTagCompound nbt = itemStack.func_77978_p();
            String rarity = "";
            // Blank line separating the exchange text from the owner and rarity lines.
            list.add("");

            if (nbt.func_74764_b("owner"))
                list.add(EnumChatFormatting.GREEN + "Owner: " + nbt.func_74779_i("owner"));

            // Rarity 0 and 1 both count as Common. Values outside 0–6 add no line and leave the
            // label empty, so the rebuilt name then ends with " Gear Coin " followed by the reset
            // code.
            if (nbt.func_74764_b("rarity")) {
                switch (nbt.func_74762_e("rarity")) {
                    case 0:
                    case 1: {
                        rarity = EnumChatFormatting.GRAY + "(Common)";
                        list.add(EnumChatFormatting.GRAY + "" + EnumChatFormatting.BOLD + "Common Gear Currency");
                        break;
                    }
                    case 2: {
                        rarity = EnumChatFormatting.GREEN + "(Uncommon)";
                        list.add(EnumChatFormatting.GREEN + "" + EnumChatFormatting.BOLD + "Uncommon Currency");
                        break;
                    }
                    case 3: {
                        rarity = EnumChatFormatting.BLUE + "(Rare)";
                        list.add(EnumChatFormatting.BLUE + "" + EnumChatFormatting.BOLD + "Rare Currency");
                        break;
                    }
                    case 4: {
                        rarity = EnumChatFormatting.LIGHT_PURPLE + "(Mythic)";
                        list.add(EnumChatFormatting.LIGHT_PURPLE + "" + EnumChatFormatting.BOLD + "Mythic Currency");
                        break;
                    }
                    case 5: {
                        rarity = EnumChatFormatting.GOLD + "(Legendary)";
                        list.add(EnumChatFormatting.GOLD + "" + EnumChatFormatting.BOLD + "Legendary Currency");
                        break;
                    }
                    case 6: {
                        rarity = EnumChatFormatting.LIGHT_PURPLE + "(Special Currency)";
                        list.add(EnumChatFormatting.LIGHT_PURPLE + "" + EnumChatFormatting.BOLD + "Special Currency");
                        break;
                    }
                }
            }

            // Example: id 3 with rarity 3 gives the dark green Cell Saga title, then " Gear Coin "
            // in light purple and the blue (Rare) label, closed by a reset code.
            String expected = names[id] + EnumChatFormatting.LIGHT_PURPLE + " Gear Coin " + rarity + EnumChatFormatting.RESET;
            itemStack.func_151001_c(expected);
        }
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int damage) {
        return icons.get(damage);
    }

    /**
     * Lists one stack per icon key, so each listed variant has an icon.
     */
    public void func_150895_a(Item item, CreativeTabs tabs, List list) {
        list.add(new ItemStack(item, 1, 0));
        list.add(new ItemStack(item, 1, 1));
        list.add(new ItemStack(item, 1, 2));
        list.add(new ItemStack(item, 1, 3));
        list.add(new ItemStack(item, 1, 51));
        list.add(new ItemStack(item, 1, 52));
        list.add(new ItemStack(item, 1, 53));
        list.add(new ItemStack(item, 1, 60));
    }
}
