/*
 * Defines the recovery consumables and the shared rules for recovery and edible stacks. Per-kind
 * tables hold amounts, cooldowns, durations and stack limits, indexed by the item's variation
 * minus one. The client tooltip reads these tables through getRecoveryAmount, getStackLimit and
 * getRecoveryItemGroup. The server path in recoveryItem turns the same amounts into points from
 * the player's maxima and writes a heal record string into the player's persisted NBT. Inventory
 * helpers pick which of the four recovery slots a stack may enter, refill those slots from the
 * main inventory, and keep a lock flag held in server NBT and in a client variable.
 */
package net.RalbeNo.ApolloCrux.Bridge.Items;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Inventory.ContainerCPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Packets.BridgePD;
import net.RalbeNo.ApolloCrux.Bridge.Utils.SkillUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Server.Utilities.ServerUtils;
import net.RalbeNo.ApolloCrux.Server.Utilities.StatUtilities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowNockEvent;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;

/**
 * Each instance is one recovery item kind: type chooses which table or constant applies and
 * variation chooses the tier, or for EVENT which of five items it is.
 */
public class ItemRecovery extends ApolloItem {

    /**
     * Read by every static lookup below through a cast of the stack's item, so it decides all
     * amounts, cooldowns, sounds and groups.
     */
    public RecoveryType type;
    /**
     * Starts at 1. For the three-tier types every lookup indexes variation - 1, so only 1 to 3 are
     * valid and any other value throws ArrayIndexOutOfBoundsException. EVENT switches on it
     * directly with cases 1 to 5, and SENZU only checks it in recoveryItem.
     */
    public int variation;

    /**
     * Six of these kinds use three-tier tables, SENZU uses single constants, and EVENT covers five
     * distinct items chosen by variation.
     */
    public enum RecoveryType {
        VITADRINK, KISTIMULANT, HEALADE, FOCUSCANDY, SUPPLEMENTS, PILLS, SENZU, EVENT
    }

    /**
     * Assigned by getRecoveryItemGroup. getRecoveryGroupNumber maps these in declaration order to
     * 0 through 4.
     */
    public enum RecoveryGroup {
        HEALTH, ENERGY, DURATION, EDIBLE, SPECIAL_EDIBLE
    }

    /**
     * Tier tables, index 0 being variation 1. VITADRINK and KISTIMULANT amounts are flat points,
     * while HEALADE, SUPPLEMENTS, FOCUSCANDY and PILLS amounts are percentages of the player's
     * maximum, as recoveryItem applies them. Cooldowns and durations are shown in seconds, and
     * stack sizes fall as the tier rises.
     */
    public static int[] VitadrinkCooldown = {5, 6, 7};
    static int[] vitaDrinkAmount = {5000, 25000, 50000};
    static int[] vitaDrinkStackSize = {20, 15, 10};
    public static int[] HealadeCooldown = {5, 6, 7};
    static int[] healadeAmount = {35, 50, 70};
    static int[] healadeStackSize = {20, 15, 10};
    public static int[] SupplementsCooldown = {11, 9, 6};
    static int[] supplementsAmount = {35, 50, 70};
    /**
     * Seconds over which the gradual types heal. Higher tiers give more in less time, for example
     * tier 3 gives 70 percent over 7.5 seconds against tier 1's 35 percent over 12.5.
     */
    static double[] supplementsDuration = {12.5, 10.0, 7.5};
    static int[] supplementsStackSize = {20, 15, 10};
    public static int[] KiStimulantCooldown = {5, 6, 7};
    static int[] kiStimulantAmount = {5000, 25000, 50000};
    static int[] kiStimulantStackSize = {20, 15, 10};
    public static int[] FocusCandyCooldown = {5, 6, 7};
    static int[] focusCandyAmount = {40, 55, 80};
    static int[] focusCandyStackSize = {20, 15, 10};
    public static int[] PillsCooldown = {11, 9, 6};
    static int[] pillsAmount = {40, 55, 80};
    static double[] pillsDuration = {12.5, 10.0, 7.5};
    static int[] pillsStackSize = {20, 15, 10};
    /**
     * Single-tier constants. SenzuAmount is one percentage applied to health, energy and stamina
     * alike.
     */
    public static int SenzuCooldown = 10;
    public static int SenzuAmount = 100;
    static int SenzuStackSize = 5;
    /**
     * Constants for ItemEdible stacks. The plain amount is the percentage for both health and
     * energy, and the Stam amount is the stamina percentage.
     */
    public static int DinoMeatCooldown = 6;
    public static int DinoMeatAmount = 15;
    public static int DinoMeatStamAmount = 20;
    static int DinoMeatStackSize = 20;
    public static int DivineCooldown = 5;
    public static int DivineAmount = 35;
    public static int DivineStamAmount = 45;
    static int DivineStackSize = 15;
    /**
     * Constants for the EVENT items, in the order of their variation cases 1 to 5.
     */
    public static int BeerusFishCooldown = 6;
    public static int BeerusFishAmount = 65;
    static int BeerusFishStackSize = 10;
    public static int SpookCandyCooldown = 7;
    public static int SpookCandyAmount = 45;
    static int SpookCandyStackSize = 20;
    public static int SpookLollipopCooldown = 6;
    public static int SpookLollipopAmount = 55;
    static int SpookLollipopStackSize = 20;
    public static int JollyGingerbreadCooldown = 8;
    public static int JollyGingerbreadAmount = 40;
    static int JollyGingerbreadStackSize = 15;
    public static int JollyCandyCaneCooldown = 8;
    public static int JollyCandyCaneAmount = 40;
    static int JollyCandyCaneStackSize = 15;

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public ItemRecovery(RecoveryType type, Integer variation) {
        this.type = type;
        this.variation = variation;
    }

    /**
     * Client-only tooltip builder. It picks the description, the amounts and the cooldown from
     * type and variation. It then appends the event banner, the wrapped description, the recovery
     * figures, the group, the stack size, the cooldown and the use time to list, in that order.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean advanced) {
        // The font renderer is needed to wrap the description to a fixed pixel width.
        FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
        String recoveryDesc = "";
        String eventDesc = "";
        // These amounts only decide which recovery lines appear, since a value above zero shows
        // its line. The figures actually printed come from getRecoveryAmount further down.
        int healthAmount = 0;
        int energyAmount = 0;
        int staminaAmount = 0;
        double duration = 0;
        
        // Both are resolved from the stack itself, so they also work for stacks whose item is not
        // this instance.
        RecoveryGroup recoveryGroup = getRecoveryItemGroup(itemStack);
        int stackSize = getStackLimit(itemStack);
        int cooldown = 0;
        // There is no default branch: a type not listed keeps every amount at zero and the
        // description empty.
        switch (type) {
            case VITADRINK:
                String[] vitaDrinkDesc = {
                    "A Drink that recovers your Health. It's a little bitter,"
                + " but it's good when you need a quick pick-me-up!",
                    "A medium sized Drink that recovers your Health. It's a little bitter,"
                + " but it's good when you need a quick pick-me-up!",
                    "A large sized Drink that recovers your Health. It's a little bitter,"
                + " but it's good when you need a quick pick-me-up!"
                };
                // variation - 1 maps tier 1 to index 0, so a VITADRINK of variation 2 reads 25000
                // and cooldown 6.
                healthAmount = vitaDrinkAmount[variation - 1];
                recoveryDesc = vitaDrinkDesc[variation - 1];
                cooldown = VitadrinkCooldown[variation - 1];
                break;
            case HEALADE:
                String[] healadeDesc = {
                    "A Drink with strong Healing Properties. Has an exhilarating taste that'll leave you feeling refreshed in a flash!",
                    "A more potent Drink with strong Healing Properties. Has an exhilarating taste that'll leave you feeling refreshed in a flash!",
                    "The most potent Drink with strong Healing Properties. Has an exhilarating taste that'll leave you feeling refreshed in a flash!"
                };
                healthAmount = healadeAmount[variation - 1];
                recoveryDesc = healadeDesc[variation - 1];
                cooldown = HealadeCooldown[variation - 1];
                break;
            case SUPPLEMENTS:
                String[] supplementsDesc = {
                    "A Supplement that recovers Health gradually."
                        + " It may take a few but it'll get the job done!",
                    "A more effective Supplement that recovers Health gradually."
                        + " It may take a few but it'll get the job done!",
                    "The most effective Supplement that recovers Health gradually."
                        + " It may take a few but it'll get the job done!"
                };
                healthAmount = supplementsAmount[variation - 1];
                recoveryDesc = supplementsDesc[variation - 1];
                cooldown = SupplementsCooldown[variation - 1];
                duration = supplementsDuration[variation - 1];
                break;
            case SENZU:
                healthAmount = SenzuAmount;
                energyAmount = SenzuAmount;
                staminaAmount = SenzuAmount;
                recoveryDesc = "A Magical Bean that heals any and all wounds."
                        + " Only Master Korin knows how to grow it.";
                cooldown = SenzuCooldown;
                break;
            case KISTIMULANT:
                String[] kiStimulantDesc = {
                    "A Drink that recovers Energy. It may be bitter but it does it's job!",
                    "A medium sized Drink that recovers Energy. It may be bitter but it does it's job!",
                    "A large sized Drink that recovers Energy. It may be bitter but it does it's job!"
                };
                energyAmount = kiStimulantAmount[variation - 1];
                recoveryDesc = kiStimulantDesc[variation - 1];
                cooldown = KiStimulantCooldown[variation - 1];
                break;
            case FOCUSCANDY:
                String[] focusCandyDesc = {
                    "A Candy that provides Energy Recovery. Pop this bad boy to get a quick burst of Energy!",
                    "A more potent Candy that provides Energy Recovery. Pop this bad boy to get a quick burst of Energy!",
                    "The most potent Candy that provides Energy Recovery. Pop this bad boy to get a quick burst of Energy!"
                };
                energyAmount = focusCandyAmount[variation - 1];
                recoveryDesc = focusCandyDesc[variation - 1];
                cooldown = FocusCandyCooldown[variation - 1];
                break;
            case PILLS:
                String[] pillsDesc = {
                    "A Pill that recovers Energy gradually."
                        + " It may take a few but it'll get the job done!",
                    "A more effective Pill that recovers Energy gradually."
                        + " It may take a few but it'll get the job done!",
                    "The most effective Pill that recovers Energy gradually."
                        + " It may take a few but it'll get the job done!"
                    };
                    energyAmount = pillsAmount[variation - 1];
                    recoveryDesc = pillsDesc[variation - 1];
                    cooldown = PillsCooldown[variation - 1];
                    duration = pillsDuration[variation - 1];
                    break;
                case EVENT:
                    // Variations 1 to 5 are separate event items. Any other value leaves every
                    // amount, the cooldown and both descriptions at their defaults.
                    switch(variation) {
                        case 1:
                            healthAmount = BeerusFishAmount;
                            energyAmount = BeerusFishAmount;
                            recoveryDesc = "A meal fit for the gods";
                            eventDesc = EnumChatFormatting.YELLOW + "Limited Edition " + EnumChatFormatting.LIGHT_PURPLE + "BoG & RoF" + EnumChatFormatting.YELLOW + " Update Release";
                            cooldown = BeerusFishCooldown;
                            break;
                        case 2:
                        healthAmount = SpookCandyAmount;
                        recoveryDesc = "A sweet treat for these spooky times";
                        eventDesc = EnumChatFormatting.YELLOW + "Limited Edition " + EnumChatFormatting.DARK_RED + "SpookFest" + EnumChatFormatting.RED + " Event";
                        cooldown = SpookCandyCooldown;
                        break;
                        case 3:
                        energyAmount = SpookLollipopAmount;
                        recoveryDesc = "A sweet treat for these spooky times";
                        eventDesc = EnumChatFormatting.YELLOW + "Limited Edition " + EnumChatFormatting.DARK_RED + "SpookFest" + EnumChatFormatting.RED + " Event";
                        cooldown = SpookLollipopCooldown;
                        break;
                        case 4:
                        // Here only the sign of the amount matters, because the number shown for
                        // health comes from getRecoveryAmount, not from this local.
                        healthAmount = JollyGingerbreadAmount * 2;
                        energyAmount = JollyGingerbreadAmount;
                        recoveryDesc = "Have a Holly Jolly Christmas!";
                        eventDesc = EnumChatFormatting.YELLOW + "Limited Edition " + EnumChatFormatting.DARK_RED + "J" + EnumChatFormatting.WHITE + "o" + EnumChatFormatting.DARK_RED + "l" + EnumChatFormatting.WHITE + "l" + EnumChatFormatting.DARK_RED + "y" + EnumChatFormatting.RED + " Event";
                        cooldown = JollyGingerbreadCooldown;
                        break;
                        case 5:
                        healthAmount = JollyCandyCaneAmount;
                        energyAmount = JollyCandyCaneAmount * 2;
                        recoveryDesc = "Merry Christmas!";
                        eventDesc = EnumChatFormatting.YELLOW + "Limited Edition " + EnumChatFormatting.DARK_RED + "J" + EnumChatFormatting.WHITE + "o" + EnumChatFormatting.DARK_RED + "l" + EnumChatFormatting.WHITE + "l" + EnumChatFormatting.DARK_RED + "y" + EnumChatFormatting.RED + " Event";
                        cooldown = JollyCandyCaneCooldown;
                        break;
                    }
                    break;
        }

        // Event items get a coloured banner line plus a blank spacer above the description.
        if (!eventDesc.isEmpty()) {
            list.add(eventDesc);
            list.add("");
        }

        // Wraps the quoted description into lines of at most 200 pixels, so a long description
        // becomes several tooltip lines.
        List formatted = fr.func_78271_c("\"" + recoveryDesc + "\"", 200);
        list.addAll(formatted);

        // Recovery Info
        list.add("");
        list.add(EnumChatFormatting.YELLOW + "Recovery Information:");
        // The figures depend on the client's maximum values in InfoHandler, so a placeholder line
        // stands in until character data is loaded.
        if (!BridgeUtils.isDataLoaded()) {
            list.add(EnumChatFormatting.GRAY + "Character Data Loading...");
        } else {
            int[] recoveryAmounts = ItemRecovery.getRecoveryAmount(itemStack);
            double health = recoveryAmounts[0];
            double healthMax = InfoHandler.maxHealth;
            // An amount of 100 or less is read as a percentage and turned into points of the
            // maximum, while a larger amount is taken as flat points. For example, HEALADE tier 2
            // gives 50, and with maxHealth 8000 it shows 8000 / 100 * 50 = 4000, whereas VITADRINK
            // tier 1 shows its 5000 as is.
            if (health <= 100)
                health = (healthMax / 100 * health);
            // Appends the share of the maximum in brackets, so 4000 of 8000 shows as about 50
            // percent.
            String healthString = getRecoveryString(health, healthMax);
            double energy = recoveryAmounts[1];
            double energyMax = InfoHandler.maxEnergy;
            if (energy <= 100)
                energy = (energyMax / 100 * energy);
            String energyString = getRecoveryString(energy, energyMax);
            double stamina = recoveryAmounts[2];
            double staminaMax = InfoHandler.maxStamina;
            if (stamina <= 100)
                stamina = (staminaMax / 100 * stamina);
            String staminaString = getRecoveryString(stamina, staminaMax);
            // The cast to int truncates the double, and numSep formats the whole number for
            // display.
            if (healthAmount > 0) {
                list.add(EnumChatFormatting.GRAY + "- Health Recovery: " + EnumChatFormatting.GREEN + Methods.numSep((int) health) + healthString);
            }
            if (energyAmount > 0) {
                list.add(EnumChatFormatting.GRAY + "- Energy Recovery: " + EnumChatFormatting.AQUA + Methods.numSep((int) energy) + energyString);
            }
            if (staminaAmount > 0) {
                list.add(EnumChatFormatting.GRAY + "- Stamina Recovery: " + EnumChatFormatting.GOLD + Methods.numSep((int) stamina) + staminaString);
            }
            if (duration > 0) {
                // Removes a trailing .0 so that 10.0 prints as 10 while 12.5 stays 12.5.
                list.add(EnumChatFormatting.GRAY + "- Duration: " + EnumChatFormatting.DARK_GREEN + (duration + "").replaceAll("\\.0$", "") + " Seconds");
            }
        }
        list.add("");

        // Recovery item group
        if (recoveryGroup != null) {
            // Picks a colour and a label per group; this line only runs for non-null groups, so
            // items with no group get no group line at all.
            String text = recoveryGroup.equals(RecoveryGroup.HEALTH) ? (EnumChatFormatting.GREEN + "Health") : recoveryGroup.equals(RecoveryGroup.ENERGY) ? (EnumChatFormatting.AQUA + "Energy") : recoveryGroup.equals(RecoveryGroup.DURATION) ? (EnumChatFormatting.LIGHT_PURPLE + "Duration") : recoveryGroup.equals(RecoveryGroup.EDIBLE) ? (EnumChatFormatting.GOLD + "Edible") : recoveryGroup.equals(RecoveryGroup.SPECIAL_EDIBLE) ? (EnumChatFormatting.YELLOW + "Speciality Edible") : (EnumChatFormatting.YELLOW + "No Group");
            list.add(EnumChatFormatting.GRAY + "Recovery Item Group: " + text);
        }

        // Stack size
        if (stackSize > 0)
            list.add(EnumChatFormatting.GRAY + "Stack Size: " + EnumChatFormatting.DARK_AQUA + stackSize + EnumChatFormatting.GRAY + " (Recovery Slot)");

        // Cooldown
        if (cooldown > 0)
            list.add(EnumChatFormatting.GRAY + "Cooldown: " + EnumChatFormatting.DARK_AQUA + cooldown + " Seconds");

        // Time to Use
        list.add(EnumChatFormatting.GRAY + "Usage Time: " + EnumChatFormatting.DARK_AQUA + 1 + " Seconds");
    }

    /**
     * Returns the value as a percentage of valueMax, capped at 100 and passed through
     * BridgeUtils.round, in a blue bracketed suffix. For example, 4000 of 8000 gives 50 before
     * rounding. A zero valueMax with a positive value divides to Infinity, which the cap turns
     * into 100.
     */
    public static String getRecoveryString(double value, double valueMax) {
        double valuePercent = BridgeUtils.round(100.0, Math.min(100.0, ( value / valueMax * 100 )));
        String valueString = valuePercent + "" + "%";
        if (valueString.endsWith(".0"))
            valueString = valueString.replace(".0", "");
        return EnumChatFormatting.BLUE + " (" + valueString + ")";
    }

    /**
     * Returns null for a null stack, for items that are neither ItemRecovery nor ItemEdible, and
     * for edible types other than DINOMEAT and DNOODLES. Each recovery type maps to exactly one
     * group.
     */
    public static RecoveryGroup getRecoveryItemGroup(ItemStack itemStack) {
        RecoveryGroup recoveryGroup = null;

        if (itemStack == null) {
            return recoveryGroup;
        }

        // The stack's item is fetched and cast afresh, so this also works on stacks of any
        // recovery item, not just this instance.
        if (itemStack.func_77973_b() instanceof ItemRecovery) {
            ItemRecovery itemRecovery = (ItemRecovery) itemStack.func_77973_b();
            switch (itemRecovery.type) {
                case VITADRINK:
                case HEALADE:
                    recoveryGroup = RecoveryGroup.HEALTH;
                    break;
                case SUPPLEMENTS:
                case PILLS:
                    recoveryGroup = RecoveryGroup.DURATION;
                    break;
                case SENZU:
                    recoveryGroup = RecoveryGroup.EDIBLE;
                    break;
                case KISTIMULANT:
                case FOCUSCANDY:
                    recoveryGroup = RecoveryGroup.ENERGY;
                    break;
                case EVENT:
                    recoveryGroup = RecoveryGroup.SPECIAL_EDIBLE;
                    break;
            }
        } else if (itemStack.func_77973_b() instanceof ItemEdible) {
            ItemEdible itemEdible = (ItemEdible) itemStack.func_77973_b();
            switch (itemEdible.type) {
                case DINOMEAT:
                case DNOODLES:
                    recoveryGroup = RecoveryGroup.EDIBLE;
                    break;
            }
        }

        return recoveryGroup;
    }

    /**
     * A null group and HEALTH both give 0, so callers cannot tell the two apart from the number
     * alone.
     */
    public static int getRecoveryGroupNumber(RecoveryGroup recoveryGroup) {
        if (recoveryGroup == null) {
            return 0;
        }
        return recoveryGroup.equals(RecoveryGroup.HEALTH) ? 0 : recoveryGroup.equals(RecoveryGroup.ENERGY) ? 1 : recoveryGroup.equals(RecoveryGroup.DURATION) ? 2 : recoveryGroup.equals(RecoveryGroup.EDIBLE) ? 3 : recoveryGroup.equals(RecoveryGroup.SPECIAL_EDIBLE) ? 4 : 0;
    }

    /**
     * Works out how many points the item restores from the player's current maxima and stores the
     * result as a string in the PlayerPersisted compound. It also resets vanilla health and writes
     * log lines. Percentage amounts use integer math, maximum / 100 * percent, dividing first:
     * maxBody 12345 with 50 percent gives 123 * 50 = 6150, not 6172.
     */
    public static void recoveryItem(EntityPlayer player, ItemStack itemStack) {
        boolean debug = false;
        // The heal record goes into the PlayerPersisted sub-compound of the entity's Forge data,
        // under healDuration or healData.
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        World world = player.field_70170_p;

        // Maxima come from ServerUtils, so they match the server's view of the player. The current
        // values read next are only used by EVENT variation 4.
        int maxBody = ServerUtils.getMaxHealth(player);
        int maxEnergy = ServerUtils.getMaxEnergy(player);
        int maxStamina = ServerUtils.getMaxStamina(player);

        int curBody = ServerUtils.getCurrentHealth(player);
        int curEnergy = ServerUtils.getCurrentEnergy(player);

        int healHealth = 0;
        int healEnergy = 0;
        int healStamina = 0;
        String healType = "";
        double duration = 0;

        // Stays null for ItemEdible stacks, which makes isDuration false, so edibles always write
        // healData.
        RecoveryType recoveryType = null;

        if (itemStack.func_77973_b() instanceof ItemRecovery) {
            ItemRecovery itemRecovery = (ItemRecovery) itemStack.func_77973_b();
            recoveryType = itemRecovery.type;
            int variation = itemRecovery.variation;
            switch (itemRecovery.type) {
                case VITADRINK:
                    healType = "body";
                    // Flat points, so a tier 1 drink restores 5000 regardless of the player's
                    // maximum.
                    healHealth = vitaDrinkAmount[variation - 1];
                    break;
                case HEALADE:
                    healType = "body";
                    // Percentage of maxBody: with maxBody 20000, tier 3 gives 20000 / 100 * 70 =
                    // 14000.
                    healHealth = (maxBody / 100 * healadeAmount[variation - 1]);
                    break;
                case SUPPLEMENTS:
                    healType = "body";
                    healHealth = (maxBody / 100 * supplementsAmount[variation - 1]);
                    duration = supplementsDuration[variation - 1];
                    // Plays the sound at the player with volume 0.5 and a random pitch from 0.9 up
                    // to but not including 1.0.
                    world.func_72956_a(player, "jinryuudragonbc:DBC2.sensu", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
                    break;
                case SENZU:
                    healType = "body,energy,stamina";
                    // Only variation 1 fills the amounts; any other variation still sets healType
                    // and plays the sound but records zeros and logs nothing.
                    if (variation == 1) {
                        healHealth = (maxBody / 100 * SenzuAmount);
                        healEnergy = (maxEnergy / 100 * SenzuAmount);
                        healStamina = (maxStamina / 100 * SenzuAmount);
                    }
                    world.func_72956_a(player, "jinryuudragonbc:DBC2.sensu", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
                    break;
                case KISTIMULANT:
                    healType = "energy";
                    healEnergy = kiStimulantAmount[variation - 1];
                    break;
                case FOCUSCANDY:
                    healType = "energy";
                    healEnergy = (maxEnergy / 100 * focusCandyAmount[variation - 1]);
                    world.func_72956_a(player, "jinryuudragonbc:DBC2.sensu", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
                    break;
                case PILLS:
                    healType = "energy";
                    healEnergy = (maxEnergy / 100 * pillsAmount[variation - 1]);
                    duration = pillsDuration[variation - 1];
                    world.func_72956_a(player, "jinryuudragonbc:DBC2.sensu", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
                    break;
                case EVENT:
                    switch(variation) {
                        case 1:
                            healType = "body,energy";
                            healHealth = (maxBody / 100 * BeerusFishAmount);
                            healEnergy = (maxEnergy / 100 * BeerusFishAmount);
                            break;
                        case 2:
                            healType = "body";
                            healHealth = (maxBody / 100 * SpookCandyAmount);
                            break;
                        case 3:
                            healType = "energy";
                            healEnergy = (maxEnergy / 100 * SpookLollipopAmount);
                            break;
                        case 4:
                            healType = "body,energy";
                            healHealth = (maxBody / 100 * JollyGingerbreadAmount);
                            healEnergy = (maxEnergy / 100 * JollyGingerbreadAmount);
                            // Variation 4 also applies energy and then health straight away
                            // through the capped setters, starting from the values read at the
                            // top, in addition to recording the same amounts in healData.
                            ServerUtils.setEnergyCapped(curEnergy + (maxEnergy / 100 * JollyGingerbreadAmount), player);
                            ServerUtils.setHealthCapped(curBody + (maxBody / 100 * JollyGingerbreadAmount), player);
                            break;
                        case 5:
                            healType = "body,energy";
                            healHealth = (maxBody / 100 * JollyCandyCaneAmount);
                            healEnergy = (maxEnergy / 100 * (JollyCandyCaneAmount * 2));
                            break;
                    }
                    break;
            }
        }
        // This check is separate from the block above; for an edible stack the amounts come from
        // the edible constants and recoveryType stays null.
        if (itemStack.func_77973_b() instanceof ItemEdible) {
            ItemEdible itemEdible = (ItemEdible) itemStack.func_77973_b();
            ItemEdible.EdibleType edibleType = itemEdible.type;
            int variation = itemEdible.variation;
            switch (edibleType) {
                case DINOMEAT:
                    healType = "body,energy,stamina";
                    healHealth = (maxBody / 100 * DinoMeatAmount);
                    healEnergy = (maxEnergy / 100 * DinoMeatAmount);
                    healStamina = (maxStamina / 100 * DinoMeatStamAmount);
                    break;
                case DNOODLES:
                    healType = "body,energy,stamina";
                    healHealth = (maxBody / 100 * DivineAmount);
                    healEnergy = (maxEnergy / 100 * DivineAmount);
                    healStamina = (maxStamina / 100 * DivineStamAmount);
                    break;
            }
        }

        // The first non-zero amount in the order health, energy, stamina. For PILLS, health is 0,
        // so the energy amount is used. It feeds the duration record and the single-type log line.
        int healSingle = healHealth > 0 ? healHealth : healEnergy > 0 ? healEnergy : healStamina;
        if (debug) System.out.println("healType: " + healType);
        if (debug) System.out.println("healHealth: " + healHealth + "_" + healEnergy + "_" + healStamina + " (" + healSingle + ")");

        // Only these two types heal over time; every other item, edibles included, takes the
        // healData branch.
        boolean isDuration = recoveryType == RecoveryType.SUPPLEMENTS || recoveryType == RecoveryType.PILLS;

        // Add healData to player
        if (isDuration) {
            if (debug) System.out.println("duration: " + duration + ";" + healType + ";" + healSingle);
            // Stored as duration;healType;amount. For example, SUPPLEMENTS tier 1 with maxBody
            // 10000 stores 12.5;body;3500. A second use before the record is consumed overwrites
            // it.
            nbt.func_74778_a("healDuration", duration + ";" + healType + ";" + healSingle);
        } else {
            // Stored as healType;health:energy:stamina. For example, SENZU variation 1 with maxima
            // 2000, 3000 and 1000 stores body,energy,stamina;2000:3000:1000.
            nbt.func_74778_a("healData", healType + ";" + healHealth + ":" + healEnergy + ":" + healStamina);
        }

        // Sets vanilla health to its maximum on every use, separately from the custom body value
        // recorded above.
        player.func_70606_j(player.func_110138_aP());

        // Add to log
        if (healHealth > 0 || healEnergy > 0 || healStamina > 0) {
            // The default text is for a single-type item. The combined branch below rebuilds it
            // for each type listed in healType.
            String textAmount = EnumChatFormatting.YELLOW + "+" + Methods.numSep(healSingle);
            String textHealType = healType.equals("body") ? (EnumChatFormatting.GREEN + "Health") : healType.equals("energy") ? (EnumChatFormatting.AQUA + "Energy") : healType.equals("stamina") ? (EnumChatFormatting.GOLD + "Stamina") : "";

            // Multi-type items log one line per listed type. Position picks the amount, 0 for
            // health, 1 for energy and 2 for stamina, which matches the order of every combined
            // healType built above.
            if (healType.contains(",")) {
                for (int i = 0; i < healType.split(",").length; i++) {
                    String array = healType.split(",")[i];
                    textAmount = EnumChatFormatting.YELLOW + "+" + Methods.numSep(i == 1 ? healEnergy : i == 2 ? healStamina : healHealth);
                    textHealType = array.equals("body") ? (EnumChatFormatting.GREEN + "Health") : array.equals("energy") ? (EnumChatFormatting.AQUA + "Energy") : array.equals("stamina") ? (EnumChatFormatting.GOLD + "Stamina") : "";
                    BridgeUtils.addALogMessage(player, textAmount + " " + textHealType + EnumChatFormatting.GRAY + " (" + itemStack.func_82833_r() + EnumChatFormatting.GRAY + ")");
                }
            } else if (isDuration) {
                // Gradual items say over how many seconds the amount is spread, for example +3,500
                // Health Over 12.5 seconds.
                BridgeUtils.addALogMessage(player, textAmount + " " + textHealType + EnumChatFormatting.BLUE + " Over " + duration + " seconds" + EnumChatFormatting.GRAY + " (" + itemStack.func_82833_r() + EnumChatFormatting.GRAY + ")");
            } else {
                BridgeUtils.addALogMessage(player, textAmount + " " + textHealType + EnumChatFormatting.GRAY + " (" + itemStack.func_82833_r() + EnumChatFormatting.GRAY + ")");
            }
        }
    }

    /**
     * Returns {health, energy, stamina} as raw table values: percentages for most kinds and flat
     * points for VITADRINK and KISTIMULANT. The tooltip converts values of 100 or less into
     * points. A null stack, an unknown item, or an EVENT variation outside 1 to 5 gives all zeros.
     */
    public static int[] getRecoveryAmount(ItemStack itemStack) {
        int healthAmount = 0;
        int energyAmount = 0;
        int staminaAmount = 0;
        if (itemStack == null) {
            return new int[] {healthAmount, energyAmount, staminaAmount};
        }
        if (itemStack.func_77973_b() instanceof ItemRecovery) {
            ItemRecovery itemRecovery = (ItemRecovery) itemStack.func_77973_b();
            int variation = itemRecovery.variation;
            switch (itemRecovery.type) {
                case VITADRINK:
                    // Each tier-backed case indexes variation - 1 and so requires variation 1 to
                    // 3.
                    healthAmount = vitaDrinkAmount[variation - 1];
                    break;
                case HEALADE:
                    healthAmount = healadeAmount[variation - 1];
                    break;
                case SUPPLEMENTS:
                    healthAmount = supplementsAmount[variation - 1];
                    break;
                case SENZU:
                    healthAmount = SenzuAmount;
                    energyAmount = SenzuAmount;
                    staminaAmount = SenzuAmount;
                    break;
                case KISTIMULANT:
                    energyAmount = kiStimulantAmount[variation - 1];
                    break;
                case FOCUSCANDY:
                    energyAmount = focusCandyAmount[variation - 1];
                    break;
                case PILLS:
                    energyAmount = pillsAmount[variation - 1];
                    break;
                case EVENT:
                    switch (itemRecovery.variation) {
                        case 1:
                            healthAmount = BeerusFishAmount;
                            energyAmount = BeerusFishAmount;
                            break;
                        case 2:
                            healthAmount = SpookCandyAmount;
                            break;
                        case 3:
                            energyAmount = SpookLollipopAmount;
                            break;
                        case 4:
                            healthAmount = JollyGingerbreadAmount;
                            energyAmount = JollyGingerbreadAmount;
                            break;
                        case 5:
                            healthAmount = JollyCandyCaneAmount;
                            energyAmount = JollyCandyCaneAmount * 2;
                            break;
                    }
                    break;
            }
        } else if (itemStack.func_77973_b() instanceof ItemEdible) {
            ItemEdible itemEdible = (ItemEdible) itemStack.func_77973_b();
            switch (itemEdible.type) {
                case DINOMEAT:
                    healthAmount = DinoMeatAmount;
                    energyAmount = DinoMeatAmount;
                    staminaAmount = DinoMeatStamAmount;
                    break;
                case DNOODLES:
                    healthAmount = DivineAmount;
                    energyAmount = DivineAmount;
                    staminaAmount = DivineStamAmount;
                    break;
            }
        }
        return new int[] {healthAmount, energyAmount, staminaAmount};
    }

    /**
     * Only SUPPLEMENTS and PILLS have a duration. Every other item, edibles and null included,
     * returns 0.0.
     */
    public static double getDuration(ItemStack itemStack) {
        double duration = 0.0;
        if (itemStack == null) {
            return duration;
        }
        if (itemStack.func_77973_b() instanceof ItemRecovery) {
            ItemRecovery itemRecovery = (ItemRecovery) itemStack.func_77973_b();
            RecoveryType recoveryType = itemRecovery.type;
            int variation = itemRecovery.variation;
            switch (itemRecovery.type) {
                case SUPPLEMENTS:
                    duration = supplementsDuration[variation - 1];
                    break;
                case PILLS:
                    duration = pillsDuration[variation - 1];
                    break;
            }
        }
        return duration;
    }

    /**
     * Falls back to 64 for a null stack and for any item not in these tables, such as an EVENT
     * variation outside 1 to 5 or another edible type. The tooltip therefore always shows a stack
     * size line.
     */
    public static int getStackLimit(ItemStack itemStack) {
        int stackSize = 64;
        if (itemStack == null) {
            return stackSize;
        }
        if (itemStack.func_77973_b() instanceof ItemRecovery) {
            ItemRecovery itemRecovery = (ItemRecovery) itemStack.func_77973_b();
            switch (itemRecovery.type) {
                case VITADRINK:
                    stackSize = vitaDrinkStackSize[itemRecovery.variation - 1];
                    break;
                case HEALADE:
                    stackSize = healadeStackSize[itemRecovery.variation - 1];
                    break;
                case SUPPLEMENTS:
                    stackSize = supplementsStackSize[itemRecovery.variation - 1];
                    break;
                case SENZU:
                    stackSize = SenzuStackSize;
                    break;
                case KISTIMULANT:
                    stackSize = kiStimulantStackSize[itemRecovery.variation - 1];
                    break;
                case FOCUSCANDY:
                    stackSize = focusCandyStackSize[itemRecovery.variation - 1];
                    break;
                case PILLS:
                    stackSize = pillsStackSize[itemRecovery.variation - 1];
                    break;
                case EVENT:
                    switch (itemRecovery.variation) {
                        case 1:
                            stackSize = BeerusFishStackSize;
                            break;
                        case 2:
                            stackSize = SpookCandyStackSize;
                            break;
                        case 3:
                            stackSize = SpookLollipopStackSize;
                            break;
                        case 4:
                            stackSize = JollyGingerbreadStackSize;
                            break;
                        case 5:
                            stackSize = JollyCandyCaneStackSize;
                            break;
                    }
                    break;
            }
        } else if (itemStack.func_77973_b() instanceof ItemEdible) {
            ItemEdible itemEdible = (ItemEdible) itemStack.func_77973_b();
            switch (itemEdible.type) {
                case DINOMEAT:
                    stackSize = DinoMeatStackSize;
                    break;
                case DNOODLES:
                    stackSize = DivineStackSize;
                    break;
            }
        }
        return stackSize;
    }

    /**
     * Cooldown in seconds. It defaults to 5 when nothing matches, null stacks included, so callers
     * always get a positive value.
     */
    public static int getCooldown(ItemStack itemStack) {
        int cooldown = 5;
        if (itemStack == null) {
            return cooldown;
        }
        if (itemStack.func_77973_b() instanceof ItemRecovery) {
            ItemRecovery itemRecovery = (ItemRecovery) itemStack.func_77973_b();
            switch (itemRecovery.type) {
                case VITADRINK:
                    cooldown = VitadrinkCooldown[itemRecovery.variation - 1];
                    break;
                case HEALADE:
                    cooldown = HealadeCooldown[itemRecovery.variation - 1];
                    break;
                case SUPPLEMENTS:
                    cooldown = SupplementsCooldown[itemRecovery.variation - 1];
                    break;
                case SENZU:
                    cooldown = SenzuCooldown;
                    break;
                case KISTIMULANT:
                    cooldown = KiStimulantCooldown[itemRecovery.variation - 1];
                    break;
                case FOCUSCANDY:
                    cooldown = FocusCandyCooldown[itemRecovery.variation - 1];
                    break;
                case PILLS:
                    cooldown = PillsCooldown[itemRecovery.variation - 1];
                    break;
                case EVENT:
                    switch (itemRecovery.variation) {
                        case 1:
                            cooldown = BeerusFishCooldown;
                            break;
                        case 2:
                            cooldown = SpookCandyCooldown;
                            break;
                        case 3:
                            cooldown = SpookLollipopCooldown;
                            break;
                        case 4:
                            cooldown = JollyGingerbreadCooldown;
                            break;
                        case 5:
                            cooldown = JollyCandyCaneCooldown;
                            break;
                    }
                    break;
            }
        } else if (itemStack.func_77973_b() instanceof ItemEdible) {
            ItemEdible itemEdible = (ItemEdible) itemStack.func_77973_b();
            switch (itemEdible.type) {
                case DINOMEAT:
                    cooldown = DinoMeatCooldown;
                    break;
                case DNOODLES:
                    cooldown = DivineCooldown;
                    break;
            }
        }
        return cooldown;
    }

    /**
     * Returns a vanilla sound name, drink for the bottled kinds and DNOODLES, eat for the rest,
     * and eat by default.
     */
    public static String getSound(ItemStack itemStack) {
        String sound = "random.eat";
        if (itemStack == null) {
            return sound;
        }
        if (itemStack.func_77973_b() instanceof ItemRecovery) {
            ItemRecovery itemRecovery = (ItemRecovery) itemStack.func_77973_b();
            switch (itemRecovery.type) {
                case VITADRINK:
                case HEALADE:
                case KISTIMULANT:
                    sound = "random.drink";
                    break;
                case SUPPLEMENTS:
                case SENZU:
                case FOCUSCANDY:
                case PILLS:
                    sound = "random.eat";
                    break;
                case EVENT:
                    switch(itemRecovery.variation) {
                        case 1: case 2: case 3: case 4: case 5:
                            sound = "random.eat";
                            break;
                    }
                    break;
            }
        } else if (itemStack.func_77973_b() instanceof ItemEdible) {
            ItemEdible itemEdible = (ItemEdible) itemStack.func_77973_b();
            switch (itemEdible.type) {
                case DINOMEAT:
                    sound = "random.eat";
                    break;
                case DNOODLES:
                    sound = "random.drink";
                    break;
            }
        }
        return sound;
    }

    /**
     * Compares the item kinds of two stacks, and their tiers too when compareVariation is set.
     * Types come from two different enums, so an ItemRecovery never matches an ItemEdible. A null
     * target, or a target of another item class, gives false. A source of another item class
     * leaves sourceType null and throws NullPointerException on equals.
     */
    public static boolean isSameType(ItemStack sourceStack, ItemStack targetStack, boolean compareVariation) {
        if (sourceStack == null || targetStack == null) {
            return false;
        }

        Object sourceType = null;
        Object targetType = null;
        Object sourceVariation = null;
        Object targetVaration = null;

        // Source
        if (sourceStack.func_77973_b() instanceof ItemRecovery) {
            ItemRecovery itemRecovery = (ItemRecovery) sourceStack.func_77973_b();
            sourceType = itemRecovery.type;
            // The int variation is boxed to Integer here, so equals compares values rather than
            // references.
            sourceVariation = itemRecovery.variation;
        } else if (sourceStack.func_77973_b() instanceof ItemEdible) {
            ItemEdible itemEdible = (ItemEdible) sourceStack.func_77973_b();
            sourceType = itemEdible.type;
            sourceVariation = itemEdible.variation;
        }

        // Target
        if (targetStack.func_77973_b() instanceof ItemRecovery) {
            ItemRecovery itemRecovery = (ItemRecovery) targetStack.func_77973_b();
            targetType = itemRecovery.type;
            targetVaration = itemRecovery.variation;
        } else if (targetStack.func_77973_b() instanceof ItemEdible) {
            ItemEdible itemEdible = (ItemEdible) targetStack.func_77973_b();
            targetType = itemEdible.type;
            targetVaration = itemEdible.variation;
        }

        boolean sameType = sourceType.equals(targetType);
        boolean sameVariation = sourceVariation.equals(targetVaration);

        return sameType && (!compareVariation || sameVariation);
    }

    public static boolean isSameGroup(ItemStack sourceStack, ItemStack targetStack) {
        if (sourceStack == null || targetStack == null) {
            return false;
        }
        // Each group is resolved from its own stack's item, so stacks of different kinds in one
        // group compare equal.
        Object sourceGroup = getRecoveryItemGroup(sourceStack);
        Object targetGroup = getRecoveryItemGroup(targetStack);

        // A null group never matches, even when both stacks have none.
        return sourceGroup != null && sourceGroup.equals(targetGroup);
    }

    /**
     * Scans container slots 60 to 63 to find where itemStack may go and returns {hasItemGroup,
     * firstEmptySlot, recoverySlotNum}. The scan stops at the first slot holding the same type. If
     * that slot also has the same variation and passes moveCheck, its number goes into both slot
     * results. Otherwise hasItemGroup becomes true. Since recovery slots start at 60, 0 means
     * none. A locked player skips the scan and gets {false, 0, 0}.
     */
    public static Object[] canRecoveryItemMove(EntityPlayer player, List inventory, ItemStack itemStack, int targetSlotNum) {
        boolean debug = false;

        boolean hasItemGroup = false;
        int firstEmptySlot = 0;
        int recoverySlotNum = 0;

        if (!isRecoverySlotLocked(player)) {
            // Slots 60 to 63 of the passed container list are the four recovery slots, matching
            // restockRecoverySlots' targetSlotNum of 60 plus index.
            for (int recoverySlot = 60; recoverySlot <= 63; recoverySlot++) {
                Slot targetStack = (Slot) inventory.get(recoverySlot);
                Object targetRecovery = targetStack.func_75211_c() != null ? targetStack.func_75211_c().func_77973_b() : null;

                itemStack.func_77973_b();
                // An empty slot passes a null target, so both checks come back false for it.
                boolean isSameType = ItemRecovery.isSameType(itemStack, targetStack.func_75211_c(), false);
                boolean isSameVariation = ItemRecovery.isSameType(itemStack, targetStack.func_75211_c(), true);

                if (debug)
                    System.out.println("recoverySlot #" + recoverySlot + " | " + (targetStack.func_75211_c() != null ? targetStack.func_75211_c().func_82833_r() : "null") + " vs. " + itemStack.func_82833_r() + " | " + (targetStack != null) + " | " + isSameType);

                if (targetStack != null) {
                    int targetStackSize = targetStack.func_75211_c() != null ? targetStack.func_75211_c().field_77994_a : 0;
                    // An empty slot takes the limit of the stack being moved, so targetAtLimit
                    // compares 0 with that limit and is false.
                    int targetStackLimit = ContainerCPlayer.getItemStackLimit(targetStack.func_75211_c() != null ? targetStack.func_75211_c() : itemStack, true);
                    boolean targetAtLimit = targetStackSize >= targetStackLimit;
                    int resultStackSize = targetStackSize + itemStack.field_77994_a;
                    boolean stackSizeCheck = resultStackSize <= targetStackLimit;
                    // A targetSlotNum below 60 accepts any recovery slot. Otherwise only that
                    // exact slot counts, so a target of 62 lets slot 62 match but not slot 60.
                    boolean moveCheck = targetSlotNum < 60 || recoverySlot == targetSlotNum;

                    if (isSameType) {
                        if (debug)
                            System.out.println("- recovery isSameType | resultStackSize: " + resultStackSize + " <= " + targetStackLimit + " | isSameVariation: " + isSameVariation + " | stackSizeCheck: " + stackSizeCheck + " | moveCheck: " + moveCheck + " (" + recoverySlot + " == " + targetSlotNum + ")");
                        if (isSameVariation && moveCheck) {
                            // On the client only, if at least 250 ms have passed since the last
                            // recorded success and the matching slot is already full, the time of
                            // the stack-size error is stamped on ContainerCPlayer.
                            if (FMLCommonHandler.instance().getSide().isClient()) {
                                if (BridgeUtils.getTimeSince(ContainerCPlayer.recoverySuccess) >= 250L) {
                                    if (targetAtLimit) {
                                        ContainerCPlayer.recoveryErrorStackSize = System.currentTimeMillis();
                                        if (debug) System.out.println(" - Error #1");
                                    }
                                }
                            }
                            // A match sets both results to the same slot, so callers can read
                            // either one.
                            recoverySlotNum = recoverySlot;
                            firstEmptySlot = recoverySlotNum;
                            if (debug) System.out.println("- isSameVariation set #" + recoverySlot);
                            break;
                        }
                        // A same-type stack that is a different variation, or that sits outside
                        // the required slot, ends the scan with no slot chosen.
                        hasItemGroup = true;
                        if (debug) System.out.println("- NOT isSameVariation");
                        break;
                    }
                    // Remembers only the first empty slot, and only while no match has been
                    // recorded yet.
                    if (targetRecovery == null) {
                        if (firstEmptySlot == 0 && recoverySlotNum == 0) {
                            firstEmptySlot = recoverySlot;
                        }
                        if (debug) System.out.println("- other set #" + firstEmptySlot);
                    }
                }
            }
        }
        if (debug)
            System.out.println("hasItemGroup: " + hasItemGroup + " | " + firstEmptySlot + " | " + recoverySlotNum);
        return new Object[] {hasItemGroup, firstEmptySlot, recoverySlotNum };
    }

    /**
     * Stores the lock as int 1 in the player's Forge entity data, or removes the key to unlock. It
     * then sends 1 or 0 to that player under the same key name, which the client branch of
     * isRecoverySlotLocked looks up in Variables. Unlocking a player who has no key returns early
     * and sends nothing.
     */
    public static void setRecoverySlotLocked(EntityPlayerMP player, boolean isLocked) {
        NBTTagCompound forgeData = player.getEntityData();
        if (!isLocked && !forgeData.func_74764_b("recoveryItemsLocked")) {
            return;
        }
        if (isLocked) {
            forgeData.func_74768_a("recoveryItemsLocked", 1);
        } else {
            forgeData.func_82580_o("recoveryItemsLocked");
        }
        BridgePD.sendBridge(player, "recoveryItemsLocked", isLocked ? 1 : 0);
    }

    /**
     * The server reads the NBT key, where a missing key reads as 0 and so as unlocked. The client
     * reads the synced variable and treats a missing value as unlocked.
     */
    public static boolean isRecoverySlotLocked(EntityPlayer player) {
        if (player instanceof EntityPlayerMP) {
            NBTTagCompound forgeData = player.getEntityData();
            return (forgeData.func_74762_e("recoveryItemsLocked") == 1);
        } else {
            if (Variables.hasValue("recoveryItemsLocked")) {
                return (Variables.getValue("recoveryItemsLocked").floatValue() == 1.0f);
            }
            return false;
        }
    }

    // On right-click
    @SideOnly(Side.CLIENT)
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
        // Posts the Forge bow-nock event first, so any handler that cancels it supplies the
        // returned stack instead of the use starting.
        final ArrowNockEvent event = new ArrowNockEvent(player, itemStack);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) return event.result;

        // Passes this item so the inventory check and the use duration refer to the item being
        // right-clicked.
        moveIntoRecoverySlot(player, itemStack, this);
        return itemStack;
    }

    // Util
    public static void moveIntoRecoverySlot(EntityPlayer player, ItemStack itemStack, Item item) {
        // Use starts only in creative mode or when the inventory holds the item. The slot message
        // is logged in either case, on the client, whose log it is written to.
        if ((player.field_71075_bZ.field_75098_d || player.field_71071_by.func_146028_b(item))) {
            // Starts using the stack for the item's maximum use duration, which the finish event
            // later completes.
            player.func_71008_a(itemStack, item.func_77626_a(itemStack));
        }
        if (player.field_70170_p.field_72995_K) BridgeUtils.addALogMessage(EnumChatFormatting.RED + "Recovery items must be placed in Recovery Item Slots");
    }

    /**
     * Server side only: when an ItemFood other than ItemEdible finishes being eaten, adds a share
     * of the player's custom maxima to body, energy and stamina, each capped at its maximum.
     * healAmount is the food's heal value divided by 3 with integer division, so a value of 2
     * gives 0 and changes nothing.
     */
    public static void foodHeal(PlayerUseItemEvent.Finish event) {
        Item item = event.item.func_77973_b();
        if (item instanceof ItemFood && !(item instanceof ItemEdible)) { //but not ItemEdible
            ItemFood itemFood = (ItemFood) item;
            EntityPlayer player = event.entityPlayer;
            if (!player.field_70170_p.field_72995_K) {
                int healAmount = itemFood.func_150905_g(event.item) / 3;
                int[] PlyrAttrbts = StatUtilities.PlyrAttrbts(player);
                byte pwr = BridgeUtils.getByte(player, "pwrtyp");
                byte rc = BridgeUtils.getByte(player, "race");
                byte cls = BridgeUtils.getByte(player, "class");
                // Maxima are computed here through BridgeUtils.getStat from the player's
                // attributes, power type, race and class. Current values are read from the
                // player's stored ints.
                int maxHealth = BridgeUtils.getStat("server", pwr, 2, PlyrAttrbts[1], rc, cls, 0.0F, player);
                int curHealth = BridgeUtils.getInt(player, "body");
                int maxEnergy = BridgeUtils.getStat("server", pwr, 5, PlyrAttrbts[2], rc, cls, SkillUtils.SklLvl(13), player);
                int curEnergy = BridgeUtils.getInt(player, "energy");
                int maxStamina = BridgeUtils.getStat("server", pwr, 3, PlyrAttrbts[3], rc, cls, 0.0F, player);
                int curStamina = BridgeUtils.getInt(player, "stamina");

                // For each point of healAmount, this adds 2.5 percent of max health to body, 1.25
                // percent of max energy to energy, and 0.25 percent of maxEnergy to stamina. Food
                // value 8 gives healAmount 2, so with maxHealth 10000 it adds 10000 * 0.025 * 2 =
                // 500 body.
                int maxB = (int) (maxHealth * 0.025F * healAmount);
                int maxE = (int) (maxEnergy * 0.0125F * healAmount);
                int maxS = (int) (maxEnergy * 0.0025F * healAmount);
                int body = curHealth + maxB;
                // Capping with Math.min keeps each value at or below its maximum even when the
                // gain overshoots.
                BridgeUtils.setInt(Math.min(body, maxHealth), player, "body");
                int en = curEnergy + maxE;
                BridgeUtils.setInt(Math.min(en, maxEnergy), player, "energy");
                int st = curStamina + maxS;
                BridgeUtils.setInt(Math.min(st, maxStamina), player, "stamina");
            }
        }
    }

    /**
     * For each of the four recovery slots that holds a stack below its limit, pulls matching
     * stacks from container slots 9 to 44 into it. Recovery slot i is index 15 + i in the extended
     * inventory and slot 60 + i in the open container. The open container is cast to
     * ContainerCPlayer, so any other container throws ClassCastException.
     */
    public static void restockRecoverySlots(EntityPlayer player) {
        boolean debug = false;

        ExtendedPlayer extendedPlayer = ExtendedPlayer.get(player);
        ItemStack itemStack;
        ItemStack itemStackLoop;
        boolean didRestock = false;
        for (int recoverySlot = 0; recoverySlot < 4; recoverySlot++) {
            // Get recovery slot
            itemStack = extendedPlayer.inventory.func_70301_a(recoverySlot + 15);
            // An empty recovery slot gets limit 0 and is skipped, so restocking only tops up slots
            // that already hold an item.
            int stackLimit = itemStack != null ? ContainerCPlayer.getItemStackLimit(itemStack, true) : 0;
            boolean underStackLimit = itemStack != null && itemStack.field_77994_a < stackLimit;
            if (debug) System.out.println("itemStack: " + itemStack + " stackLimit: " + stackLimit + " under: " + underStackLimit);
            if (underStackLimit) {
                int targetSlotNum = 60 + recoverySlot;
                // Search inventory
                ContainerCPlayer container = (ContainerCPlayer) player.field_71070_bA;
                // Slots 9 to 44 of the open container are the ones searched for refill stacks.
                for (int slot = 9; slot <= 44; slot++) {
                    Slot slotLoop = (Slot) container.field_75151_b.get(slot);
                    itemStackLoop = slotLoop.func_75211_c();
                    boolean isRecoveryItem = itemStackLoop != null && (itemStackLoop.func_77973_b() instanceof ItemRecovery || itemStackLoop.func_77973_b() instanceof ItemEdible);
                    if (itemStackLoop != null && debug) System.out.println("#" + slot + " " + itemStackLoop + " (" + isRecoveryItem + ")");
                    if (isRecoveryItem) {
                        if (debug) System.out.println("Attempting Move: " + slot);
                        // With targetSlotNum fixed, only a stack of the same type and variation as
                        // the one in this recovery slot yields a non-zero slot number.
                        Object[] canRecoveryItemMove = canRecoveryItemMove(player, container.field_75151_b, itemStackLoop, targetSlotNum);
                        int recoverySlotNum = (Integer) canRecoveryItemMove[2];
                        if (recoverySlotNum != 0) {
                            didRestock = true;
                            // Merges into that single recovery slot only. The merge lowers
                            // itemStackLoop's size by what moved.
                            container.func_75135_a(itemStackLoop, targetSlotNum, targetSlotNum + 1, false);
                            // A source emptied by the merge is cleared from its slot; a partly
                            // moved source is marked changed instead.
                            if (itemStackLoop.field_77994_a == 0) {
                                slotLoop.func_75215_d((ItemStack) null);
                            } else {
                                slotLoop.func_75218_e();
                            }
                            // Stops searching the inventory once the recovery stack read at the
                            // start of this pass reaches its limit.
                            if (itemStack.field_77994_a >= stackLimit) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The restock result message and its timestamp are only set on the client, in static
        // fields on ContainerCPlayer.
        if (FMLCommonHandler.instance().getSide().isClient()) {
            ContainerCPlayer.message = didRestock ? "Restocked Recovery Slots" : "No Recovery Items to Restock";
            ContainerCPlayer.messageTime = System.currentTimeMillis();
        }
    }

}
