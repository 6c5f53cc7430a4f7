/*
 * Models a gear ability and applies its effects. Each instance holds per-level percent arrays for
 * damage, healing, stat boosts, shields, taunts and slows, set through its add and set methods;
 * the shared instances are found in AbilityList by id. Static helpers parse a player's
 * comma-separated "id=level" ability string, sum passive boosts and build tooltip text. Instance
 * handlers run on a hit. They store timed boosts and shields in the player's gear NBT as
 * "value,expiryMillis" strings, and taunts, slows and debuffs in an NPC's temp data. The static
 * tick and value methods later read those entries and remove them once expired.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils.Gear;

import RalveNor.JRMCore.JRMCoreH;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.RalbeNo.ApolloCrux.Server.Utilities.Gear.GearUtilities;
import net.RalbeNo.ApolloCrux.Server.Utilities.ServerUtils;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.EnumChatFormatting;

import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.scripted.entity.ScriptNpc;
import noppes.npcs.scripted.entity.ScriptPlayer;

import org.lwjgl.input.Keyboard;

/**
 * Instances are shared registry objects, so a field changed on one (such as lv in
 * getActiveAbility) is seen by every later lookup of the same id.
 */
public class Ability {

    /**
     * Damage type labels; the dmgType string of each dmgList entry is shown in tooltips followed
     * by " Move".
     */
    public static String strikeDmg = "Strike",
            artsDmg = "Arts";

    public static double castTime = 0.5,
    ultCD = 1.0;

    public String name;
    public String id;
    /**
     * Tier, counted from 1; every per-level lookup passes lv - 1, so tier 1 reads index 0 and lv
     * must be at least 1.
     */
    public int lv = 1;
    /**
     * ultimate comes from the id in the three-argument constructor; passive is set by the
     * two-argument constructor and cleared again by addActive or addChannel.
     */
    public boolean ultimate = false,
    passive = false,
    channel = false;

    public double cd = 0;

    /**
     * "server" makes race, class, stat and gear-rating lookups use ServerUtils and NBT; any other
     * value, including this default, reads JRMCoreH static fields and client data strings instead.
     */
    public String side = "client";

    /**
     * Builds an active ability; it is marked ultimate when the id contains "ult", and passive
     * stays false.
     */
    public Ability(String name, String id, double cd) {
        this.name = name;
        this.id = id;
        this.cd = cd;
        this.ultimate = id.contains("ult");
    }

    /**
     * Builds a passive ability; cd stays 0 and no cast data is set until addActive or addChannel
     * is called.
     */
    public Ability(String name, String id) {
        this.name = name;
        this.id = id;
        this.passive = true;
    }

    public double cast = 0;
    public int type;
    /**
     * Stores cast data and clears passive, so a passive-constructed ability becomes active.
     */
    public void addActive(double cast, int type) {
        this.cast = cast;
        this.type = type;
        passive = false;
    }

    /**
     * Same as addActive, and also flags the ability as channelled.
     */
    public void addChannel(double cast, int type) {
        this.cast = cast;
        this.type = type;
        passive = false;
        channel = true;
    }

    public int color = 0,
    color2 = 0;
    public float alpha = 1.0f;
    public double scaleX = 1,
    scaleY = 1,
    scaleZ = 1;
    /**
     * The single-colour overload writes a fixed second colour instead of leaving color2 at 0.
     */
    public void addVisuals(int color) {
        this.color = color;
        this.color2 = -0x4D;
    }
    public void addVisuals(int color, int color2) {
        this.color = color;
        this.color2 = color2;
    }
    public void addVisuals(int color, int color2, float alpha, double scaleX, double scaleY, double scaleZ) {
        this.color = color;
        this.color2 = color2;
        this.alpha = alpha;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.scaleZ = scaleZ;
    }

    /**
     * Each entry is {Integer stat, double[] per-level percent, String dmgType}; readers cast by
     * index, so this layout must be kept.
     */
    public ArrayList<Object[]> dmgList = new ArrayList<Object[]>();
    public void addDmg(int stat, double[] dmg, String dmgType) {
        Object[] entry = new Object[]{stat, dmg, dmgType};
        dmgList.add(entry);
    }

    /**
     * Each entry is {Integer stat, double[] per-level percent of that stat healed}; getSupport
     * turns these into an HP amount.
     */
    public ArrayList<Object[]> recList = new ArrayList<Object[]>();
    public void addRec(int stat, double[] rec) {
        Object[] entry = new Object[]{stat, rec};
        recList.add(entry);
    }

    /**
     * Entries are {stat, per-level percent, Double duration in seconds}, with an optional fourth
     * Integer source stat. A negative first level marks the entry as a debuff in tooltips and
     * routes it to deBuffHandling instead of boostHandling.
     */
    public ArrayList<Object[]> boostList = new ArrayList<Object[]>();
    public void addBoost(int stat, double[] boost) {
        // Passive boosts use this overload; their duration of 0 is never shown because tooltips
        // omit the duration for passives.
        addBoost(stat, boost, 0);
    }
    public void addBoost(int stat, double[] boost, double duration) {
        Object[] entry = new Object[]{stat, boost, duration};
        boostList.add(entry);
    }
    /**
     * sourceStatR names a stat read from the caster; boostHandling adds a small share of it to the
     * level percent.
     */
    public void addBoostSource(int stat, double[] boost, double duration, int sourceStatR) {
        Object[] entry = new Object[]{stat, boost, duration, sourceStatR};
        boostList.add(entry);
    }

    /**
     * shield is a percent of the caster's health and shieldDuration is in seconds; a shield of 0
     * turns shieldHandling and the tooltip line off.
     */
    public double shield = 0,
    shieldDuration;
    public void addShield(double shield, double duration) {
        this.shield = shield;
        this.shieldDuration = duration;
    }

    /**
     * aoeRange is the full width of the hit box in blocks; tooltips show half of it, in integer
     * division, as the radius.
     */
    public boolean aoe = false;
    public int aoeRange = 0;
    public void setAoe(int aoeRange) {
        this.aoe = true;
        this.aoeRange = aoeRange;
    }

    public boolean taunts = false;
    /**
     * Per-level taunt lengths in seconds, clamped to the last entry like getLvValue.
     */
    public double[] tauntLength = new double[]{0};
    public void setTaunts(double[] tauntLength) {
        this.taunts = true;
        this.tauntLength = tauntLength;
    }

    public boolean slows = false;
    /**
     * slowFactor is a percent of speed removed; slowTick turns 30 into a multiplier of 0.7.
     */
    public double slowFactor = 0;
    public double[] slowLength = new double[]{0};
    public void setSlows(double slowFactor, double[] slowLength) {
        this.slows = true;
        this.slowFactor = slowFactor;
        this.slowLength = slowLength;
    }

    /**
     * Varargs helper that returns its arguments as the array, so per-level tables can be written
     * inline.
     */
    public static double[] array(double... array) {
        return array;
    }

    public static double getLvValue(double[] lvArray) {
        return getLvValue(lvArray, 0);
    }

    /**
     * Clamps the index to the last entry, so levels beyond the table reuse its final value: {10,
     * 20, 30} at index 5 reads min(2, 5) = 2, giving 30. A negative index or an empty array
     * throws.
     */
    public static double getLvValue(double[] lvArray, int lv) {
        return lvArray[Math.min(lvArray.length - 1, lv)];
    }

    /**
     * Lists every level's value separated by dark-gray slashes, highlighting the entry at
     * abilityLv - 1 in yellow with a "%". A one-entry array is always highlighted.
     */
    public static String buildPrettyArray(double[] lvArray, int abilityLv) {
        String text = "";
        for (int lv = 0; lv < lvArray.length; lv++) {
            boolean isLv = lv == abilityLv - 1 || lvArray.length == 1;
            String lvString = String.valueOf(lvArray[lv]);
            // Drops a trailing ".0", so 10.0 prints as "10" while 12.5 stays "12.5".
            if (lvString.endsWith(".0")) {
                lvString = lvString.substring(0, lvString.length() - 2);
            }
            String entry = (isLv ? EnumChatFormatting.YELLOW : EnumChatFormatting.DARK_GRAY) + "" + lvString + (isLv ? "%" : "");
            text = Methods.addToExisting(text, entry, EnumChatFormatting.DARK_GRAY + "/", true);
        }
        return text;
    }

    /**
     * Returns the comma-separated "id=level" list of equipped abilities, where slots may read
     * "none". The server reads it from the gear compound in persisted NBT, and the client reads it
     * from JRMCore data slot 10.
     */
    public static String getAbilitiesData(String getType, EntityPlayer player) {
        String abilities = "";
        if (getType.equals("server")) {
            NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
            NBTTagCompound gearNbt = ServerUtils.getTagCompound(nbt, GearUtilities.gearTag);
            abilities = gearNbt.func_74779_i(GearUtilities.gearAbilities);
        }
        else {
            // The default string has sixteen fields, so index 12 exists even when no data has been
            // received yet.
            String[] dataParts = JRMCoreH //Ability
            .data(player.func_70005_c_(), 10, "0;0;0;0;0;0;0;0;0;0;0;0;0;0;0;0").split(";");
            abilities = dataParts[12];
        }
        return abilities;
    }

    /**
     * Returns a multiplier of 1 plus the sum of matching passive boost fractions. For example, a
     * passive with {5, 10} for this stat at level 2 adds 10 / 100, giving 1.1. On the server, a
     * timed boost for the stat stored in gear NBT is added as well.
     */
    public static float getPassiveBoost(String getType, int stat, int rc, int cls, EntityPlayer player) {
        String abilities = getAbilitiesData(getType, player);
        if (abilities.isEmpty()) {
            return 1;
        }
        String[] abilityArray = abilities.split(",");
        double abilityBoost = 0;
        boolean timedAdded = false;
        for (int i = 0; i < abilityArray.length; i++) {
            String abilityLoop = abilityArray[i];
            // Skips empty "none" slots and malformed entries without "="; a non-numeric level
            // after "=" would throw in parseInt.
            if (!abilityLoop.equals("none") && abilityLoop.contains("=")) {
                String curAbility = abilityLoop.split("=")[0];
                int abilityLv = Integer.parseInt(abilityLoop.split("=")[1]);

                Ability ability = getAbilityFromName(curAbility);
                if (ability != null) {
                    if (!ability.boostList.isEmpty() && ability.passive) {
                        for (Object[] boost : ability.boostList) {
                            int boostStat = (int) boost[0];
                            double[] lvArray = (double[]) boost[1];
                            // Levels in the string start at 1, so level 2 reads index 1.
                            double boostValue = getLvValue(lvArray, abilityLv - 1);
                            if (stat == boostStat) {
                                double value = (boostValue / 100d);
                                abilityBoost += value;
                            }
                        }
                    }
                    else if (getType.equals("server") && !timedAdded) {
                        timedAdded = true;
                        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
                        NBTTagCompound gearNbt = ServerUtils.getTagCompound(nbt, GearUtilities.gearTag);
                        // Only stats 0 to 3 have timed boost keys, so any other stat never gets a
                        // timed contribution.
                        for (int boostStat = 0; boostStat < 4; boostStat++) {
                            if (boostStat == stat && gearNbt.func_74764_b("boost" + boostStat)) {
                                String boost = gearNbt.func_74779_i("boost" + boostStat);
                                // Timed boosts are stored as "fraction,expiryMillis", so the first
                                // field is already a fraction such as 0.11.
                                double tempBoost = Double.parseDouble(boost.split(",")[0]);
                                abilityBoost += tempBoost;
                            }
                        }
                    }
                }
            }
        }
        return (float) (1 + abilityBoost);
    }

    /**
     * Builds the quoted, category-coloured name followed by the rarity detail, the tier and
     * Passive or Active. abilityLv must be a valid index into rarityDetails, and category must be
     * a valid index into abilityCategories.
     */
    public static String getAbilityName(Ability ability, int abilityLv, int category) {
        Object[] runeRarityDetails = ApolloItemRegistry.rarityDetails[abilityLv];
        return EnumChatFormatting.GRAY + "\""
        + AbilityList.abilityCategories[category][2] + ability.name + EnumChatFormatting.GRAY
        + "\"" + runeRarityDetails[2]
        + " [Tier " + abilityLv + "]" + EnumChatFormatting.GRAY
        + " (" + (ability.passive ? "Passive" : "Active") + ")";
    }

    /**
     * Appends tooltip lines to the given list and returns that same list. Holding either shift key
     * adds computed damage and ki cost, and ids containing "ult5" get a "*5" marker on those
     * numbers.
     */
    public static ArrayList<String> getAbilityDesc(EntityPlayer player, Ability ability, int abilityLv, ArrayList<String> abilityDesc) {
        boolean holdingShift = ClientKeyHandler.isKeyPressed(Keyboard.KEY_LSHIFT) || ClientKeyHandler.isKeyPressed(Keyboard.KEY_RSHIFT);
        // With aoeRange 5, the integer division shows "2m radius".
        String aoe = ability.aoe ? EnumChatFormatting.GRAY + " AoE (" + ((ability.aoeRange / 2) + "m radius)") : "";

        int totalDamage = 0;
        if (!ability.passive && !ability.dmgList.isEmpty()) {
            for (Object[] dmg : ability.dmgList) {
                int dmgStat = (int) dmg[0];
                double[] dmgArray = (double[]) dmg[1];
                String dmgType = (String) dmg[2];

                String dmgText = buildPrettyArray(dmgArray, abilityLv);
                String dmgStatName = BridgeUtils.outputStatColors[dmgStat] + BridgeUtils.outputStatNamesFinal[dmgStat];
                abilityDesc.add("┗ " +
                    dmgText + aoe + " " +
                    dmgStatName + " " + EnumChatFormatting.GRAY + dmgType + " Move"
                );

                if (holdingShift) {
                    // Passing the entry itself makes getDamage return only that entry's stat ×
                    // percent, without the base 1 or the ultimate multiplier.
                    int damage = ability.getDamage(player, dmg, false);
                    abilityDesc.add("  ┗ Damage: " + EnumChatFormatting.RED + Methods.numSep(damage) +
                        (ability.id.contains("ult5") ? " *5" : "") + " " + EnumChatFormatting.GRAY + BridgeUtils.outputStatNamesFinal[dmgStat]
                    );
                    totalDamage += damage;
                }
            }
        }

        if (!ability.boostList.isEmpty()) {
            for (Object[] boost : ability.boostList) {
                int boostStat = (int) boost[0];
                double[] boostArray = (double[]) boost[1];
                double duration = (double) boost[2];

                // Only the first level's sign is checked; ids containing "trd" label a negative
                // entry "Debuff" instead of "Enemy Debuff".
                boolean deBuff = boostArray[0] < 0;
                String bonusText = buildPrettyArray(boostArray, abilityLv);
                String bonusStatName = BridgeUtils.outputStatColors[boostStat] + BridgeUtils.outputStatNamesFinal[boostStat];
                abilityDesc.add("┗ " +
                    (ability.passive ? "Passive" : "Active") +
                    ((deBuff && !ability.id.contains("trd")) ? " Enemy Debuff " : deBuff ? " Debuff " : " Boost ") +
                    bonusText + " " +
                    bonusStatName +
                    (ability.passive ? "" : EnumChatFormatting.GRAY + " for " + BridgeUtils.timerBuilder((float)duration))
                );
            }
        }

        if (!ability.recList.isEmpty()) {
            for (Object[] rec : ability.recList) {
                int stat = (int) rec[0];
                double[] array = (double[]) rec[1];

                String bonusText = buildPrettyArray(array, abilityLv);
                String bonusStatName = BridgeUtils.outputStatColors[stat] + BridgeUtils.outputStatNamesFinal[stat];
                abilityDesc.add("┗ " +
                    EnumChatFormatting.GREEN + "Heal for " +
                    bonusText + " " +
                    bonusStatName +
                    aoe
                );
            }
        }
        if (holdingShift) {
            // A cost of 0, as for boost-only abilities, suppresses the line.
            int kiCost = ability.getKiCost(player);
            if (kiCost != 0) {
                abilityDesc.add("  ┗ Ki Cost: " +
                    EnumChatFormatting.BLUE + Methods.numSep(kiCost) +
                    (ability.id.contains("ult5") ? " *5" : "")
                );
            }
        }

        if (ability.taunts) {
            abilityDesc.add("┗ " +
                EnumChatFormatting.YELLOW + "Taunt Enemies" + aoe
            );
        }
        if (ability.slows) {
            abilityDesc.add("┗ " +
                EnumChatFormatting.YELLOW + "Slow Enemies" + aoe
            );
        }

        // A shield of 20 passes 1.2 to the percent formatter.
        if (ability.shield != 0) {
            abilityDesc.add("┗ " +
                EnumChatFormatting.YELLOW + "Shield " +
                BridgeUtils.convertDecimalToPercent(1 + ((float) ability.shield / 100)) + EnumChatFormatting.GRAY + " Max HP for " +
                BridgeUtils.timerBuilder((float)ability.shieldDuration) +
                aoe
            );
        }

        // Notes the multiplier that ultimateHandling applies to this ability's values.
        if (ability.ultimate) {
            abilityDesc.add("┗ " +
                EnumChatFormatting.GRAY + "* 1 + (AVG Gear Rating / 100)"
            );
        }
        return abilityDesc;
    }

    /**
     * Linear search over every category; it returns the shared instance for the first id that
     * matches exactly, or null when none does.
     */
    public static Ability getAbilityFromName(String name) {
        for (int i = 0; i < AbilityList.gearAbilities.length; i++) {
            for (int j = 0; j < AbilityList.gearAbilities[i].length; j++) {
                Ability entry = AbilityList.gearAbilities[i][j];
                if (entry.id.equals(name)) {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * Returns the active ability for a slot, or null. counted advances for every active ability,
     * ultimate or not, in list order. A non-ultimate is returned when its position equals selc,
     * and selc 2 also returns the first ultimate reached. For example, "a=1,b=3,u=2" with u
     * ultimate gives a for 0, b for 1 and u for 2.
     */
    public static Ability getActiveAbility(String abilities, int selc) {
        int counted = 0;
        String[] abilityArray = abilities.split(",");
        for (int i = 0; i < abilityArray.length; i++) {
            String abilityLoop = abilityArray[i];
            if (!abilityLoop.equals("none") && abilityLoop.contains("=")) {
                String curAbility = abilityLoop.split("=")[0];
                int abilityLv = Integer.parseInt(abilityLoop.split("=")[1]);
                Ability ability = getAbilityFromName(curAbility);
                if (ability != null && !ability.passive) {
                    // The level is written into the shared instance before the slot check, so even
                    // abilities that are skipped keep the tier from this string.
                    ability.lv = abilityLv;
                    if (counted == selc && !ability.ultimate || (selc == 2 && ability.ultimate)) {
                        return ability;
                    }
                    counted++;
                }
            }
        }
        return null;
    }

    /**
     * Returns null for any role not listed; each check is independent, so the last matching role
     * would win.
     */
    public static Ability getUltimateFromRole(ArmorRole role) {
        Ability ability = null;
        if (role.equals(GearRegistry.balanced)) {
            ability = AbilityList.ultimate_balanced;
        }
        if (role.equals(GearRegistry.support)) {
            ability = AbilityList.ultimate_Support;
        }
        if (role.equals(GearRegistry.hybrid)) {
            ability = AbilityList.ultimate_Hybrid;
        }
        if (role.equals(GearRegistry.tank)) {
            ability = AbilityList.ultimate_Tank;
        }
        if (role.equals(GearRegistry.trueSpiritualist)) {
            ability = AbilityList.ultimate_Spiritualist;
        }
        if (role.equals(GearRegistry.assassin)) {
            ability = AbilityList.ultimate_Assassin;
        }
        if (role.equals(GearRegistry.bruiser)) {
            ability = AbilityList.ultimate_Bruiser;
        }
        if (role.equals(GearRegistry.kiBruiser)) {
            ability = AbilityList.ultimate_KiBruiser;
        }
        return ability;
    }

    /**
     * Returns the first category whose marker string at element 1 appears anywhere in the id, or
     * -1; with overlapping markers, the earlier category wins.
     */
    public static int getCategoryFromID(String abilityId) {
        for (int cat = 0; cat < AbilityList.abilityCategories.length; cat++) {
            if (abilityId.contains((String) AbilityList.abilityCategories[cat][1])) {
                return cat;
            }
        }
        return -1;
    }

    /**
     * Expires timed boosts and shields for one player; support, taunt and slow entries are handled
     * by their own tick methods.
     */
    public static void abilityTick(EntityPlayer player) {
        boostTick(player);
        shieldTick(player);
    }

    /**
     * Picks effects by target type: scripted NPCs can be taunted, slowed and debuffed, while
     * players can be healed, boosted and shielded with the caster as source. Each handler returns
     * early when the ability lacks that effect.
     */
    public void effectHandling(EntityPlayer player, EntityLivingBase target) {
        if (target instanceof EntityCustomNpc) {
            EntityCustomNpc entityCustomNpc = (EntityCustomNpc) target;
            ScriptNpc scriptNpc = ServerUtils.getScriptEntity(entityCustomNpc);
            tauntHandling(player, scriptNpc);
            slowHandling(player, scriptNpc);
            deBuffHandling(player, scriptNpc);
        }
        else if (target instanceof EntityPlayer) {
            supportHandling(player, (EntityPlayer) target, "server");
            boostHandling(player, (EntityPlayer) target);
            shieldHandling(player, (EntityPlayer) target);
        }
    }

    public void areaOfEffectHandling(EntityPlayer player, int damage) {
        // The box side is aoeRange - 0.5 and is centred on the player: aoeRange 10 gives a side of
        // 9.5, reaching 4.75 blocks each way on every axis.
        double aoeRange = (double) this.aoeRange - 0.5;
        double minX = player.field_70165_t - aoeRange / 2;
        double minY = player.field_70163_u - aoeRange / 2;
        double minZ = player.field_70161_v - aoeRange / 2;
        double maxX = minX + aoeRange;
        double maxY = minY + aoeRange;
        double maxZ = minZ + aoeRange;
        List<Entity> list = player.field_70170_p.func_72839_b(null, AxisAlignedBB.func_72330_a(minX, minY, minZ, maxX, maxY, maxZ));
        for (int i = 0; i < list.size(); i++) {
            Entity entity = list.get(i);
            // Hits living, collidable players and custom NPCs whose name differs from the
            // caster's; NPCs must also have "Lv." or "Challenger" in their name.
            if (entity instanceof EntityLivingBase && entity.func_70067_L() && !entity.func_70005_c_().equalsIgnoreCase(player.func_70005_c_()) && (entity instanceof EntityCustomNpc || entity instanceof EntityPlayer) && (entity.func_70005_c_().contains("Lv.") || entity.func_70005_c_().contains("Challenger") || entity instanceof EntityPlayer)) {
                EntityLivingBase entityLivingBase = (EntityLivingBase) entity;
                // A damage of 1 or less, which an ability with no dmgList entries yields unless
                // its ultimate multiplier raises it, applies only the effects.
                if (damage > 1) {
                    // Uses an indirect source with the player as attacker, so the hit is credited
                    // to the caster.
                    DamageSource damageSource = new EntityDamageSourceIndirect("Ability", null, player);
                    entityLivingBase.func_70097_a(damageSource, damage);
                }
                effectHandling(player, entityLivingBase);
            }
        }
    }

    public int getDamage(EntityPlayer player, boolean base) {
        return getDamage(player, null, base);
    }
    /**
     * Starts at 1 and adds, for each damage entry, the player's mapped stat × the level percent,
     * truncated. For example, 2000 × 75 / 100 = 1500 gives 1501, and an ultimate factor of 1.5
     * makes it 2251. Arrays.equals compares the inner double[] by reference, so dmgArray must be
     * an entry taken from dmgList.
     */
    public int getDamage(EntityPlayer player, Object[] dmgArray, boolean base) {
        int rc = side.equals("server") ? ServerUtils.getRace(player) : (int) JRMCoreH.Race;
        int cls = side.equals("server") ? ServerUtils.getClass(player) : (int) JRMCoreH.Class;
        int damage = 1;
        if (!dmgList.isEmpty()) {
            for (Object[] dmg : dmgList) {
                int stat = (int) dmg[0];
                double[] array = (double[]) dmg[1];
                String dmgType = (String) dmg[2];

                // Maps each listed base stat id to its R counterpart for getStat; any other id is
                // used unchanged.
                int statR = stat == BridgeUtils.statMeleeDmg ? BridgeUtils.statMeleeDmgR :
                stat == BridgeUtils.statKiPower ? BridgeUtils.statKiPowerR :
                stat == BridgeUtils.statDefense ? BridgeUtils.statDefenseR :
                stat == BridgeUtils.statKiDefense ? BridgeUtils.statKiDefenseR :
                stat == BridgeUtils.statHealth ? BridgeUtils.statHealthR :
                stat == BridgeUtils.statKiPool ? BridgeUtils.statKiPoolR :
                stat == BridgeUtils.statStamina ? BridgeUtils.statStaminaR :
                stat;

                // base changes the argument given to getStat from 0 to -3; getKiCost calls this
                // with base set to true.
                int statValue = BridgeUtils.getStat(side, (byte) 1, statR, (byte) rc, (byte) cls, base ? -3 : 0, player);
                double abilityValue = getLvValue(array, lv - 1) / 100d;
                int result = (int) (statValue * abilityValue);

                if (dmgArray != null && Arrays.equals(dmgArray, dmg)) {
                    return result;
                }
                damage += result;
            }
        }
        damage = (int) (damage * ultimateHandling(player));
        return damage;
    }
    /**
     * The cost depends on what the ability does. Damage abilities cost half their damage, so 1501
     * costs 750. Otherwise heal abilities cost 80% of their heal, abilities with no boosts cost
     * 15% of the ki pool, and boost-only abilities cost 0.
     */
    public int getKiCost(EntityPlayer player) {
        int rc = side.equals("server") ? ServerUtils.getRace(player) : (int) JRMCoreH.Race;
        int cls = side.equals("server") ? ServerUtils.getClass(player) : (int) JRMCoreH.Class;
        int kiPool = BridgeUtils.getStat(side, (byte) 1, BridgeUtils.statKiPoolR, (byte) rc, (byte) cls, 0, player);
        int damage = getDamage(player, true);
        if (!dmgList.isEmpty() && damage > 0) {
            return (int) (damage * 0.5);
        }
        int support = getSupport(player);
        if (support > 0) {
            return (int) (support * 0.8);
        }
        if (boostList.isEmpty()) {
            return (int) (kiPool * 0.15);
        }
        return 0;
    }

    /**
     * Sums, for each heal entry, the stat × level percent × ultimate factor, truncating per entry;
     * stat 10000 at {10, 20} and tier 1 heals 1000. Stat ids are used directly, without the R
     * mapping done in getDamage.
     */
    public int getSupport(EntityPlayer player) {
        int rc = side.equals("server") ? ServerUtils.getRace(player) : (int) JRMCoreH.Race;
        int cls = side.equals("server") ? ServerUtils.getClass(player) : (int) JRMCoreH.Class;
        int support = 0;
        for (Object[] rec : recList) {
            int stat = (int) rec[0];
            double[] array = (double[]) rec[1];
            int statValue = BridgeUtils.getStat(side, (byte) 1, stat, (byte) rc, (byte) cls, 0, player);
            double abilityValue = getLvValue(array, lv - 1) / 100d;

            int result = (int) (statValue * abilityValue * ultimateHandling(player));
            System.out.println("result: " + result + " from: " + statValue + " * " + abilityValue);
            support += result;
        }
        return support;
    }

    /**
     * NBT keys on the healed player's persisted data; supportTick reads and removes them.
     */
    public static String supportTag = "support";
    public static String supportTimeTag = "supportTime";
    /**
     * Records a pending heal and a time one second ahead on the target, overwriting any heal not
     * yet consumed, and logs it to the target.
     */
    public void supportHandling(EntityPlayer player, EntityPlayer target, String side) {
        if (recList.isEmpty()) {
            return;
        }
        int support = getSupport(player);
        NBTTagCompound nbt = target.getEntityData().func_74775_l("PlayerPersisted");
        nbt.func_74768_a(supportTag, support);
        nbt.func_74772_a(supportTimeTag, System.currentTimeMillis() + 1000);

        BridgeUtils.addALogMessage(target, EnumChatFormatting.GREEN + player.func_70005_c_() + " Healed you for " + Methods.numSep(support) + " HP!");
    }
    /**
     * Returns and removes a pending heal, or 0 if there is none; the stored time is read but does
     * not decide whether the heal is returned.
     */
    public static int supportTick(EntityPlayer target) {
        NBTTagCompound nbt = target.getEntityData().func_74775_l("PlayerPersisted");
        if (nbt.func_74764_b(supportTag)) {
            long supportTime = nbt.func_74763_f(supportTimeTag);
            System.out.println("time since support: " + BridgeUtils.getTimeSince(supportTime));
            int supportValue = nbt.func_74762_e(supportTag);
            nbt.func_82580_o(supportTag);
            nbt.func_82580_o(supportTimeTag);
            return supportValue;
        }
        return 0;
    }

    /**
     * Self-cast form: with no source, the recipient's own stats feed any source-stat scaling.
     */
    public void boostHandling(EntityPlayer player) {
        boostHandling(null, player);
    }
    /**
     * Stores each positive boost as "fraction,expiryMillis" under "boost<stat>", replacing any
     * current boost for that stat. Passive abilities, abilities without boosts and ids containing
     * "dbuf" are skipped; negative entries are left to deBuffHandling.
     */
    public void boostHandling(EntityPlayer source, EntityPlayer player) {
        if (passive || boostList.isEmpty() || id.contains("dbuf")) {
            return;
        }
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        NBTTagCompound gearNbt = ServerUtils.getTagCompound(nbt, GearUtilities.gearTag);
        for (Object[] boost : boostList) {
            int stat = (int) boost[0];
            double[] array = (double[]) boost[1];
            double duration = (double) boost[2];
            int sourceStat = boost.length >= 4 ? (int) boost[3] : -1;

            // The duration is in seconds, so 5 gives an expiry 5000 ms from now.
            long boostTime = (long) (System.currentTimeMillis() + duration * 1000);
            // The ultimate factor comes from the recipient's gear rating, because player is the
            // one boosted.
            double tempBoost = (getLvValue(array, lv - 1) / 100d) * ultimateHandling(player);
            if (sourceStat != -1) {
                EntityPlayer target = source != null ? source :player;

                int rc = ServerUtils.getRace(target);
                int cls = ServerUtils.getClass(target);
                int statValue = BridgeUtils.getStat("server", (byte) 1, sourceStat, (byte) rc, (byte) cls, 0, target);
                // The caster's stat adds 2e-6 per point to the level percent before it becomes a
                // fraction: level 10 with a stat of 500000 gives (10 + 1) / 100 = 0.11.
                tempBoost = BridgeUtils.round(10000, ((getLvValue(array, lv - 1) + (2.0E-6 * statValue)) / 100d) * ultimateHandling(player));
            }
            if (tempBoost > 0) {
                gearNbt.func_74778_a("boost" + stat, tempBoost + "," + boostTime);
                BridgeUtils.addALogMessage(player,
                (source != null ? EnumChatFormatting.GREEN + source.func_70005_c_() + " " : "") + EnumChatFormatting.GRAY + "Boosted " +
                BridgeUtils.outputStatColors[stat] + BridgeUtils.outputStatNamesFinal[stat] + EnumChatFormatting.GRAY + " by " +
                EnumChatFormatting.GREEN + BridgeUtils.convertDecimalToPercent((float)(1 + tempBoost)) + EnumChatFormatting.GRAY + " for " +
                BridgeUtils.timerBuilder((float)duration));
            }
        }
    }

    /**
     * Removes each boost entry for stats 0 to 3 once getTimeSince of its expiry is non-negative; a
     * malformed expiry field would throw in parseLong.
     */
    public static void boostTick(EntityPlayer player) {
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        NBTTagCompound gearNbt = ServerUtils.getTagCompound(nbt, GearUtilities.gearTag);
        for (int boostType = 0; boostType < 4; boostType++) {
            if (gearNbt.func_74764_b("boost" + boostType)) {
                String boost = gearNbt.func_74779_i("boost" + boostType);
                long boostTime = Long.parseLong(boost.split(",")[1]);
                if (BridgeUtils.getTimeSince(boostTime) >= 0) {
                    gearNbt.func_82580_o("boost" + boostType);
                }
            }
        }
    }

    public void shieldHandling(EntityPlayer player) {
        shieldHandling(null, player);
    }

    static String shieldTag = "shield";
    /**
     * Shields the recipient for shield% of the caster's health × the recipient's ultimate factor,
     * capped at twice the recipient's health. For example, 30% of 10000 is 3000, capped at 2000
     * when the recipient has 1000. The caster's race and class are used for both health lookups.
     */
    public void shieldHandling(EntityPlayer source, EntityPlayer player) {
        if (shield == 0) {
            return;
        }

        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        NBTTagCompound gearNbt = ServerUtils.getTagCompound(nbt, GearUtilities.gearTag);

        EntityPlayer target = source != null ? source :player;

        int rc = ServerUtils.getRace(target);
        int cls = ServerUtils.getClass(target);
        int sourceHealth = BridgeUtils.getStat("server", (byte) 1, BridgeUtils.statHealthR, (byte) rc, (byte) cls, 0, target);

        int playerHealth = BridgeUtils.getStat("server", (byte) 1, BridgeUtils.statHealthR, (byte) rc, (byte) cls, 0, player);

        double value = shield;
        double duration = shieldDuration;
        long boostTime = (long) (System.currentTimeMillis() + duration * 1000);
        int shieldValue = (int) ((shield / 100d) * sourceHealth * ultimateHandling(player));
        shieldValue = Math.min(playerHealth * 2, shieldValue);

        System.out.println("shieldValue: " + shieldValue + " from: " + shield + " * " + sourceHealth);

        gearNbt.func_74778_a(shieldTag, shieldValue + "," + boostTime);
        // Sets the current shield to the new amount outright, so any shield already present is
        // overwritten.
        ServerUtils.setShield(shieldValue, player);

        BridgeUtils.addALogMessage(player,
        (source != null ? EnumChatFormatting.GREEN + source.func_70005_c_() + " " : "") +
        EnumChatFormatting.GRAY + "Shielded" + EnumChatFormatting.GRAY + " by " +
        EnumChatFormatting.GREEN + Methods.numSep(shieldValue) + EnumChatFormatting.GRAY + " for " +
        BridgeUtils.timerBuilder((float)duration));
    }

    /**
     * After expiry, subtracts the stored amount from the current shield, floored at 0: with 2000
     * stored, a current 500 becomes 0 and a current 2500 becomes 500. The tag is then removed.
     */
    public static void shieldTick(EntityPlayer player) {
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        NBTTagCompound gearNbt = ServerUtils.getTagCompound(nbt, GearUtilities.gearTag);

        if (gearNbt.func_74764_b(shieldTag)) {
            String shield = gearNbt.func_74779_i(shieldTag);
            long shieldTime = Long.parseLong(shield.split(",")[1]);
            if (BridgeUtils.getTimeSince(shieldTime) >= 0) {
                int shieldValue = Integer.parseInt(shield.split(",")[0]);

                int currentShield = ServerUtils.getCurrentShield(player);
                ServerUtils.setShield(Math.max(0, currentShield - shieldValue), player);
                gearNbt.func_82580_o("shield");
            }
        }
    }


    static String tauntTag = "taunt";
    static String tauntTimeTag = "tauntTime";
    /**
     * Stores the caster's name and an expiry in the NPC's temp data; tauntTick uses them to keep
     * the NPC on that player.
     */
    public void tauntHandling(EntityPlayer player, ScriptNpc scriptNpc) {
        if (!taunts) {
            return;
        }
        scriptNpc.setTempData(tauntTag, player.func_70005_c_());
        scriptNpc.setTempData(tauntTimeTag, (long)(System.currentTimeMillis() + tauntLength[Math.min(tauntLength.length - 1, lv - 1)] * 1000));
    }
    /**
     * Returns true only when it set the NPC's attack target this call. Expired entries are
     * cleared; if the named player cannot be found, the data stays until it expires.
     */
    public static boolean tauntTick(ScriptNpc scriptNpc) {
        if (scriptNpc.hasTempData(tauntTag)) {
            long tauntTime = (long) scriptNpc.getTempData(tauntTimeTag);
            if (BridgeUtils.getTimeSince(tauntTime) >= 0) {
                scriptNpc.removeTempData(tauntTag);
                scriptNpc.removeTempData(tauntTimeTag);
            }
            else {
                String taunt = (String)scriptNpc.getTempData(tauntTag);
                ScriptPlayer tauntTarget = ServerUtils.getScriptPlayer(taunt);
                if (tauntTarget != null) {
                    scriptNpc.setAttackTarget(tauntTarget);
                    return true;
                }
            }
        }
        return false;
    }


    static String slowTag = "slow";
    static String slowTimeTag = "slowTime";
    public void slowHandling(EntityPlayer player, ScriptNpc scriptNpc) {
        if (!slows) {
            return;
        }
        // The stored slow percent is scaled by the caster's ultimate factor.
        scriptNpc.setTempData(slowTag, slowFactor * ultimateHandling(player));
        scriptNpc.setTempData(slowTimeTag, (long)(System.currentTimeMillis() + slowLength[Math.min(slowLength.length - 1, lv - 1)] * 1000));
    }
    /**
     * Returns a speed multiplier: a stored 30 gives 0.7. A missing or expired slow gives 1, and an
     * expired entry is cleared.
     */
    public static double slowTick(ScriptNpc scriptNpc) {
        if (scriptNpc.hasTempData(slowTag)) {
            long slowTime = (long) scriptNpc.getTempData(slowTimeTag);
            if (BridgeUtils.getTimeSince(slowTime) < 0) {
                double slow = (double)scriptNpc.getTempData(slowTag);
                return 1 - (slow / 100d);
            }
            scriptNpc.removeTempData(slowTag);
            scriptNpc.removeTempData(slowTimeTag);
        }
        return 1;
    }


    static String deBuffTag = "deBuff";
    static String deBuffTimeTag = "deBuffTime";
    /**
     * Writes each negative boost entry to the NPC under per-stat "deBuff<stat>" keys with its own
     * expiry. The fraction is rounded before the ultimate factor applies: -20 at factor 1.5 stores
     * -0.3.
     */
    public void deBuffHandling(EntityPlayer player, ScriptNpc scriptNpc) {
        if (passive || boostList.isEmpty()) {
            return;
        }
        for (Object[] boost : boostList) {
            int stat = (int) boost[0];
            double[] array = (double[]) boost[1];
            double duration = (double) boost[2];

            long boostTime = (long) (System.currentTimeMillis() + duration * 1000);
            double tempBoost = BridgeUtils.round(10000, (getLvValue(array, lv - 1) / 100d)) * ultimateHandling(player);
            if (tempBoost < 0) {
                scriptNpc.setTempData(deBuffTag + stat, tempBoost);
                scriptNpc.setTempData(deBuffTimeTag + stat, boostTime);

                BridgeUtils.addALogMessage(player, scriptNpc.getName() + EnumChatFormatting.GRAY + " Debuffed " +
                BridgeUtils.outputStatColors[stat] + BridgeUtils.outputStatNamesFinal[stat] + EnumChatFormatting.GRAY + " by " +
                EnumChatFormatting.GREEN + BridgeUtils.convertDecimalToPercent((float)(1 + tempBoost)) + EnumChatFormatting.GRAY + " for " +
                BridgeUtils.timerBuilder((float)duration));
            }
        }
    }
    /**
     * Returns 1 minus the stored debuff, so -0.3 yields 1.3. Targets other than custom NPCs, and
     * NPCs with no live entry, give 1, and expired entries are cleared.
     */
    public static double deBuffValue(EntityLivingBase target, int stat) {
        if (target instanceof EntityCustomNpc) {
            EntityCustomNpc entityCustomNpc = (EntityCustomNpc) target;
            ScriptNpc scriptNpc = ServerUtils.getScriptEntity(entityCustomNpc);

            if (scriptNpc.hasTempData(deBuffTag + stat)) {
                long deBuffTime = (long) scriptNpc.getTempData(deBuffTimeTag + stat);
                if (BridgeUtils.getTimeSince(deBuffTime) < 0) {
                    double tempBoost = (double)scriptNpc.getTempData(deBuffTag + stat);
                    return 1 - tempBoost;
                }
                scriptNpc.removeTempData(deBuffTag + stat);
                scriptNpc.removeTempData(deBuffTimeTag + stat);
            }
        }
        return 1;
    }

    /**
     * Returns 1 for non-ultimates and 1 + gear rating / 100 otherwise, so a rating of 50 gives
     * 1.5. The server reads the rating from gear NBT, and the client reads the first field of
     * JRMCore data slot 13.
     */
    public double ultimateHandling(EntityPlayer player) {
        if (!ultimate) {
            return 1;
        }
        double gearRating = 0;
        if (side.equals("server")) {
            NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
            NBTTagCompound gearNbt = ServerUtils.getTagCompound(nbt, GearUtilities.gearTag);
            gearRating = gearNbt.func_74769_h(GearUtilities.gearRatingTag);
        }
        else {
            String[] ratingParts = JRMCoreH
            .data(player.func_70005_c_(), 13, "0;0;0;0;0;0;0;0;0").split(";");
            gearRating = Double.parseDouble(ratingParts[0]);
        }
        double ultimateFactor = 1 + (gearRating / 100);

        return ultimateFactor;
    }
}
