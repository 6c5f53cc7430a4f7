/*
 * Defines a booster item whose names, icons and listed variants depend on the two constructor
 * values type and subType. A non-zero subType makes a tp booster with damage values 0 and 1.
 * Otherwise type 1 makes an exp booster and any other type a zeni booster, each with damage values
 * 0 to 5. Icons registered in func_94581_a are stored by damage value and read back by
 * func_77617_a. Using the item takes two steps: func_77659_a posts an ArrowNockEvent and may start
 * a use of length 72000, then func_77615_a posts an ArrowLooseEvent and, unless it is cancelled,
 * passes the stack to BoosterUtilities.boosterItem.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;

import net.RalbeNo.ApolloCrux.Server.Utilities.Systems.BoosterUtilities;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;

public class ItemBooster extends Item {

    /** RegisterName */
    String field_77774_bZ;
    IIconRegister registrar;
    /**
     * Icons keyed by damage value (0 and 1 for tp boosters, 0 to 5 otherwise), filled by
     * func_94581_a; any other key returns null from the lookup in func_77617_a.
     */
    HashMap<Integer, IIcon> icons = new HashMap<>();

    /**
     * type only matters when subType is 0, where 1 selects exp and any other value zeni; a
     * non-zero subType overrides it.
     */
    int type = 0;
    int subType = 0;

    /**
     * Each of the four tables has six entries: the first four times are 3600 and the last two 600,
     * and the multipliers rise in equal steps of 0.05 for tp and exp and 0.1 for zeni.
     */
    public static double[] boosterTimes = new double[]{
            3600, 3600, 3600, 3600,
            600, 600
    };
    public static double[] tpBoosters = new double[]{
            1.05, 1.1, 1.15, 1.2,
            1.25, 1.3
    };
    public static double[] zeniBoosters = new double[]{
            1.1, 1.2, 1.3, 1.4,
            1.5, 1.6
    };
    public static double[] expBoosters = new double[]{
            1.05, 1.1, 1.15, 1.2,
            1.25, 1.3
    };

    public ItemBooster(int type, int subType) {
        this.type = type;
        this.subType = subType;
        /** Item Settings */
        this.func_77627_a(true);
        super.func_77637_a(ApolloItemRegistry.tabItems);
    }

    /**
     *  Get Unlocalized Name
     */
    @Override
    public String func_77667_c(ItemStack itemStack) {
        // Example: subType 2 with damage 1 gives item.tpBooster2_ and with damage 0 gives
        // item.tpBooster2; with subType 0 and type 1, damage 2 gives item.expBooster3, because the
        // number is damage + 1.
        if (subType != 0) {
            return "item.tpBooster" + subType + (itemStack.func_77960_j() == 1? "_": "");
        } else {
            String booster = type == 1? "exp": "zeni";
            return "item." + booster + "Booster" + (itemStack.func_77960_j() + 1);
        }
    }

    /**
     *  Get Icons from Assets
     */
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iIconRegister) {
        this.registrar = iIconRegister;
        if (subType != 0) {
            // subType 2 maps to icons 3 and 4, subType 3 to icons 5 and 6, and any other non-zero
            // subType to icons 1 and 2.
            int one = subType == 2? 3 : subType == 3? 5 : 1;
            int two = subType == 2? 4 : subType == 3? 6 : 2;
            this.field_77791_bV = iIconRegister.func_94245_a("dbapollo:TPBooster" + one);
            icons.put(0, iIconRegister.func_94245_a("dbapollo:TPBooster" + one));
            icons.put(1, iIconRegister.func_94245_a("dbapollo:TPBooster" + two));
        } else {
            String booster = type == 1? "EXP": "Zeni";
            // Icon numbers run one above the key, so for zeni key 0 loads ZeniBooster1 and key 5
            // loads ZeniBooster6.
            for (int i = 0; i < 6; i++) icons.put(i, iIconRegister.func_94245_a("dbapollo:" + booster + "Booster" + (i + 1)));
        }

    }

    /**
     *  Retrieve Icon
     */
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int par1) {
        return icons.get(par1);
    }

    /**
     *  Retrieve SubItems
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void func_150895_a(Item item, CreativeTabs tab, List subItems)
    {
        // These damage values must match the icon keys registered in func_94581_a, or a listed
        // stack gets a null icon.
        if (subType != 0) {
            subItems.add(new ItemStack(item, 1, 0));
            subItems.add(new ItemStack(item, 1, 1));
        } else {
            for (int i = 0; i < 6; i++) subItems.add( new ItemStack(item, 1, i));
        }
    }

    /**
     *  Item Information
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean boo) {
        list.add(EnumChatFormatting.GOLD + "Right Click to add this Booster to the Booster Menu!");
        list.add(EnumChatFormatting.GRAY + "All Boosters can be used from the Booster menu.");
    }

    public void func_77615_a(ItemStack item, World world, EntityPlayer player, int i) {
        // The elapsed value is the fixed 72000 from func_77626_a minus i, so i = 71980 gives j =
        // 20; it is handed to the ArrowLooseEvent for listeners.
        int j = this.func_77626_a(item) - i;
        ArrowLooseEvent event = new ArrowLooseEvent(player, item, j);
        MinecraftForge.EVENT_BUS.post(event);
        // A cancelled event stops the booster from being applied.
        if (event.isCanceled()) return;
        j = event.charge;
        // The booster is applied only when world.field_72995_K is false.
        if (!world.field_72995_K) {
            BoosterUtilities.boosterItem(player, item);
        }
    }

    /**
     * Returns the stack unchanged when use finishes
     *
     * @param item = booster item in hand
     * @param world = world
     * @param player = player using booster
     * @return item being returned
     */
    public ItemStack onItemUseFinish(ItemStack item, World world, EntityPlayer player) {
        return item;
    }

    /**
     * Item Use Timer
     */
    @Override
    public int func_77626_a(ItemStack item) {
        // This same 72000 starts the use in func_77659_a and is the base for the elapsed value in
        // func_77615_a.
        return 72000;
    }

    /**
     * Start using the booster on right click
     * @param item booster stack
     * @param world context
     * @param player booster user
     * @return  the stack, or the event result if cancelled
     */
    public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player)
    {
        ArrowNockEvent event = new ArrowNockEvent(player, item);
        MinecraftForge.EVENT_BUS.post(event);
        // A listener can cancel the event and choose the returned stack through event.result.
        if (event.isCanceled()) return event.result;
        // The use starts only if one of the two player checks passes; otherwise the stack comes
        // back and no use starts.
        if (player.field_71075_bZ.field_75098_d || player.field_71071_by.func_146028_b(this)) {
            player.func_71008_a(item, this.func_77626_a(item));
        }
        return item;
    }

    /**
     * Item Use Type
     */
    public EnumAction func_77661_b(ItemStack item)
    {
        return EnumAction.block;
    }
}
