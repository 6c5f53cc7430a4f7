/*
 * Event currency item whose eventId picks its description lines, name, icons, listed variants and
 * use behaviour. Only id 13 is usable. For id 13, func_77659_a starts a use lasting 72000 when
 * allowed. On release, func_77615_a posts ArrowLooseEvent and checks the character data. It then,
 * when world.field_72995_K is false, may take one present from the held slot and calls
 * EventUtil.jollyPresentRoll. Other ids have a single variant at key 0 and return event.result
 * from func_77659_a.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Server.Commands.CommandEvent;
import net.RalbeNo.ApolloCrux.Server.MySql.SqlDriver;
import net.RalbeNo.ApolloCrux.Server.Utilities.EventUtil;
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

public class ItemEvent extends ApolloItem {

    IIconRegister registrar;
    HashMap<Integer, IIcon> icons = new HashMap<Integer, IIcon>();
    /**
     * Compared against fixed ids throughout. Only -1, 1 to 5, 11 and 13 get description text of
     * their own.
     */
    public int eventId;

    public ItemEvent(int eventId) {
        super(true);
        this.eventId = eventId;
    }

    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        super.func_77624_a(itemStack, player, list, advanced);
        // These are separate if statements rather than else-if, but every id tested is distinct,
        // so at most one block adds lines. Ids 11 and 13 add their own lines first, then the text
        // shared with 1 and 3.
        if(eventId == -1) {
            list.add(EnumChatFormatting.GRAY + "The event this currency was apart of has since ended.");
            list.add(EnumChatFormatting.GRAY + "Can be traded in at " + EnumChatFormatting.YELLOW + "/warp Event");
        } if(eventId == 1 || eventId == 11) {
            if(eventId == 11){
                list.add(EnumChatFormatting.GRAY + "Spooky Basket, required to get Candy Drops from Challenger during the event!");
                list.add(EnumChatFormatting.GRAY + "Use Command \"/event currency spook\" to see your current held Candy!");
                list.add("");
            }
            list.add(EnumChatFormatting.GRAY + "From the \"SpookFest\" Event");
            list.add(EnumChatFormatting.GRAY + "Can be traded in at " + EnumChatFormatting.GOLD + "/warp Spook");
        } if(eventId == 2) {
            list.add(EnumChatFormatting.GRAY + "From the \"thankgiving\" Event");
            list.add(EnumChatFormatting.GRAY + "Can be traded in at " + EnumChatFormatting.YELLOW + "/warp thank");
        } if(eventId == 3 || eventId == 13) {
            if(eventId == 13) {
                list.add(EnumChatFormatting.GRAY + "Jolly Present, right click to use this Present and receive various Prizes");
                list.add("");
            }
            list.add(EnumChatFormatting.GRAY + "From the \"Jolly\" Event");
            list.add(EnumChatFormatting.GRAY + "Can be traded in at " + EnumChatFormatting.RED + "/warp Jolly");
        } if(eventId == 4) {
            list.add(EnumChatFormatting.GRAY + "From the \"Revival of Frieza\" Event");
            list.add(EnumChatFormatting.GRAY + "Can be traded in at " + EnumChatFormatting.YELLOW + "/warp RoF");
        } if(eventId == 5) {
            list.add(EnumChatFormatting.GRAY + "From the \"3rd Year Anniversary\"");
            list.add(EnumChatFormatting.GRAY + "Can be traded in at " + EnumChatFormatting.YELLOW + "/warp Event");
        }
    }

    @Override
    public String func_77667_c(ItemStack itemStack) {
        // Only id 13 varies its name per stack; for example, a value of 2 gives
        // item.jollyPrizePresent2. Other ids use func_77658_a.
        if (eventId == 13) {
            return "item.jollyPrizePresent" + itemStack.func_77960_j();
        }
        return func_77658_a();
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister register) {
        registrar = register;
        // field_77791_bV gets the first present texture for every id, not only for 13.
        field_77791_bV = register.func_94245_a("dbapollo:" + "jollyPrizePresent0");
        if(eventId == 13) {
            icons.put(0, register.func_94245_a("dbapollo:" + "jollyPrizePresent0")); // Present 0
            icons.put(1, register.func_94245_a("dbapollo:" + "jollyPrizePresent1")); // Present 1
            icons.put(2, register.func_94245_a("dbapollo:" + "jollyPrizePresent2")); // Present 2
            icons.put(3, register.func_94245_a("dbapollo:" + "jollyPrizePresent3")); // Present 3
        } else {
            // Other ids keep a single icon under key 0, taken from field_111218_cA.
            icons.put(0, register.func_94245_a(this.field_111218_cA));
        }
    }

    @Override
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        // The listed keys match the icon keys: four for id 13 and one otherwise.
        if (eventId == 13) {
            list.add(new ItemStack(item, 1, 0));
            list.add(new ItemStack(item, 1, 1));
            list.add(new ItemStack(item, 1, 2));
            list.add(new ItemStack(item, 1, 3));
        } else {
            list.add(new ItemStack(item, 1, 0));
        }
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int damage) {
        // Keys missing from the map yield null.
        return icons.get(damage);
    }

    @Override
    public void func_77615_a(ItemStack itemStack, World world, EntityPlayer player, int useCount) {
        // With a use length of 72000, a useCount of 71980 gives a charge of 20.
        int charge = this.func_77626_a(itemStack) - useCount;
        ArrowLooseEvent event = new ArrowLooseEvent(player, itemStack, charge);
        MinecraftForge.EVENT_BUS.post(event);
        // A cancelled event returns before any id check, so nothing is consumed or rolled.
        if (event.isCanceled())
            return;
        charge = event.charge;
        if (eventId == 13) {
            if (!world.field_72995_K) {
                // Without loaded slot data, the player gets a log message and nothing is consumed
                // or rolled.
                if (!SqlDriver.isSlotLoaded(player)) {
                    BridgeUtils.addALogMessage(player, CommandEvent.commandPrefix + EnumChatFormatting.RED + "Your Character Data is still loading please wait to use exp items!");
                    return;
                }
                // When field_75098_d is false, the stack from func_70448_g must equal itemStack,
                // otherwise nothing happens. One item is then taken from slot field_70461_c before
                // the roll. When field_75098_d is true, nothing is removed.
                if (!player.field_71075_bZ.field_75098_d) {
                    if (!player.field_71071_by.func_70448_g().equals(itemStack)) {
                        return;
                    }
                    player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
                }
                EventUtil.jollyPresentRoll(player, itemStack);
            }
        }
    }

    /**
     * Returns the stack unchanged.
     */
    public ItemStack onItemUseFinish(ItemStack itemStack, World world, EntityPlayer player) {
        return itemStack;
    }

    @Override
    public int func_77626_a(ItemStack itemStack) {
        // Also the base that func_77615_a subtracts useCount from to get the charge.
        return 72000;
    }

    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        ArrowNockEvent event = new ArrowNockEvent(player, itemStack);
        MinecraftForge.EVENT_BUS.post(event);
        System.out.println();
        if (event.isCanceled())
            return event.result;

        if (eventId == 13) {
            // The use starts only when field_75098_d is set or func_146028_b finds this item in
            // the inventory. Id 13 returns the passed stack either way, not event.result.
            if (player.field_71075_bZ.field_75098_d || player.field_71071_by.func_146028_b(this)) {
                player.func_71008_a(itemStack, this.func_77626_a(itemStack));
            }
            return itemStack;
        }
        return event.result;
    }

    public EnumAction func_77661_b(ItemStack itemStack) {
        // Id 13 uses the block action and every other id uses none.
        return eventId == 13 ? EnumAction.block : EnumAction.none;
    }
}
