/*
 * Defines an edible item whose type (DINOMEAT or DNOODLES) picks its flavour text, which recovery
 * kinds are listed, and its cooldown. The recovery numbers, item group and stack limit come from
 * ItemRecovery for the given stack. The description method scales those numbers against the player
 * maxima in InfoHandler, and only after BridgeUtils reports the data loaded. Using the item posts
 * a Forge ArrowNockEvent and, unless a listener cancels it, hands the stack to
 * ItemRecovery.moveIntoRecoverySlot.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowNockEvent;

public class ItemEdible extends ItemFood {

    public enum EdibleType {
        DINOMEAT,
        DNOODLES
    }

    /**
     * Set at construction. The description method switches on this value, so a null here makes
     * that switch throw a NullPointerException.
     */
    public ItemEdible.EdibleType type;
    public int variation;

    /**
     * The Integer argument is unboxed into an int field, so passing null throws a
     * NullPointerException here.
     */
    public ItemEdible(ItemEdible.EdibleType type, Integer variation) {
        super(10, true);
        this.func_77637_a(ApolloItemRegistry.tabItems);
        this.func_77848_i();
        this.type = type;
        this.variation = variation;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
        String recoveryDesc = "";
        String eventDesc = "";
        int healthAmount = 0, energyAmount = 0, staminaAmount = 0;
        double duration = 0;
        ItemRecovery.RecoveryGroup recoveryGroup = ItemRecovery.getRecoveryItemGroup(itemStack);
        int stackSize = ItemRecovery.getStackLimit(itemStack);
        int cooldown = 0;
        // The per-type values only decide which recovery lines appear and supply the flavour text
        // and cooldown. The numbers actually printed come from ItemRecovery.getRecoveryAmount
        // below.
        switch(type) {
            case DINOMEAT:
                healthAmount = ItemRecovery.DinoMeatAmount;
                energyAmount = ItemRecovery.DinoMeatAmount;
                staminaAmount = ItemRecovery.DinoMeatStamAmount;
                recoveryDesc = "The finest cut of Meat straight from a Paozusaurus.";
                cooldown = ItemRecovery.DinoMeatCooldown;
                break;
            case DNOODLES:
                healthAmount = ItemRecovery.DivineAmount;
                energyAmount = ItemRecovery.DivineAmount;
                staminaAmount = ItemRecovery.DivineStamAmount;
                eventDesc = EnumChatFormatting.LIGHT_PURPLE + "Obtained from Whis Training Cooking Task";
                recoveryDesc = "Divine Noodles cooked using only the best ingredients.";
                cooldown = ItemRecovery.DivineCooldown;
                break;
        }
        // The quoted flavour text goes through the FontRenderer call with 200, and each string in
        // the returned list is appended in order.
        List formatted = fr.func_78271_c("\"" + recoveryDesc + "\"", 200);
        list.addAll(formatted);
        list.add("");
        list.add(EnumChatFormatting.YELLOW + "Recovery Information:");
        // Until BridgeUtils reports the data loaded, only a placeholder line is shown and the
        // InfoHandler maxima are never read.
        if(!BridgeUtils.isDataLoaded()) {
            list.add(EnumChatFormatting.GRAY + "Character Data Loading...");
        } else {
            int[] recoveryAmounts = ItemRecovery.getRecoveryAmount(itemStack);

            // Index 0 is health, 1 is energy and 2 is stamina. A value of 100 or less is treated
            // as a percentage of the maximum: 25 with a maximum of 2000 gives 2000 / 100 * 25 =
            // 500. A value of 150 is shown as 150, unscaled.
            double health = recoveryAmounts[0];
            double healthMax = InfoHandler.maxHealth;
            if(health <= 100) {
                health = ((healthMax / 100) * health);
            }
            String healthString = ItemRecovery.getRecoveryString(health, healthMax);

            double energy = recoveryAmounts[1];
            double energyMax = InfoHandler.maxEnergy;
            if(energy <= 100) {
                energy = ((energyMax / 100) * energy);
            }
            String energyString = ItemRecovery.getRecoveryString(energy, energyMax);

            double stamina = recoveryAmounts[2];
            double staminaMax = InfoHandler.maxStamina;
            if(stamina <= 100) {
                stamina = ((staminaMax / 100) * stamina);
            }
            String staminaString = ItemRecovery.getRecoveryString(stamina, staminaMax);

            // The per-type amounts only act as on/off switches here. The cast to int drops any
            // fraction, so 10 percent of 1005 (100.5) prints as 100.
            if(healthAmount > 0) list.add(EnumChatFormatting.GRAY + "- Health Recovery: " + EnumChatFormatting.GREEN + Methods.numSep((int) health) + healthString);
            if(energyAmount > 0) list.add(EnumChatFormatting.GRAY + "- Energy Recovery: " + EnumChatFormatting.AQUA + Methods.numSep((int) energy) + energyString);
            if(staminaAmount > 0) list.add(EnumChatFormatting.GRAY + "- Stamina Recovery: " + EnumChatFormatting.GOLD + Methods.numSep((int) stamina) + staminaString);
            if(duration > 0) list.add(EnumChatFormatting.GRAY + "- Duration: " + EnumChatFormatting.DARK_GREEN + (duration + "").replaceAll("\\.0$", "") + " Seconds");
        }

        list.add("");
        // A null group skips this line. A group matching none of the five listed constants shows
        // as No Group.
        if (recoveryGroup != null) {
            String text = recoveryGroup.equals(ItemRecovery.RecoveryGroup.HEALTH) ? EnumChatFormatting.GREEN + ("Health") : recoveryGroup.equals(ItemRecovery.RecoveryGroup.ENERGY) ? EnumChatFormatting.AQUA + ("Energy") : recoveryGroup.equals(ItemRecovery.RecoveryGroup.DURATION) ? EnumChatFormatting.LIGHT_PURPLE + ("Duration") : recoveryGroup.equals(ItemRecovery.RecoveryGroup.EDIBLE) ? EnumChatFormatting.GOLD + ("Edible") : recoveryGroup.equals(ItemRecovery.RecoveryGroup.SPECIAL_EDIBLE) ? EnumChatFormatting.YELLOW + ("Speciality Edible") : EnumChatFormatting.YELLOW + ("No Group");
            list.add(EnumChatFormatting.GRAY + ("Recovery Item Group: " + text));
        }
        // The stack size and cooldown lines appear only for positive values, while the usage time
        // line is always printed with 1 second.
        if (stackSize > 0) list.add(EnumChatFormatting.GRAY + ("Stack Size: ") + EnumChatFormatting.DARK_AQUA + stackSize + EnumChatFormatting.GRAY + (" (Recovery Slot)"));
        if (cooldown > 0) list.add(EnumChatFormatting.GRAY + ("Cooldown: ") + EnumChatFormatting.DARK_AQUA + cooldown + (" Seconds"));
        list.add(EnumChatFormatting.GRAY + ("Usage Time: ") + EnumChatFormatting.DARK_AQUA + 1 + (" Seconds"));
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        // If a listener cancels the event, the stack is not moved. In both cases the method
        // returns event.result as the listeners left it.
        ArrowNockEvent event = new ArrowNockEvent(player, itemStack);
        MinecraftForge.EVENT_BUS.post(event);
        if(event.isCanceled())
            return event.result;
        ItemRecovery.moveIntoRecoverySlot(player, itemStack, this);
        return event.result;
    }

    @Override
    public int func_77626_a(ItemStack itemStack) {
        // The same value, 1000, for every stack.
        return 1000;
    }
}
