/*
 * Armor items built on JRMCore's GiTurtleBase, each holding its slot index, role, base gear
 * rating, full-set name and description, and type and subtype ids. On each update call the stack's
 * NBT is normalized: an old enhancement tag is migrated, obsolete keys and enchantments are
 * stripped, and type and subType are rewritten, while a stack with no tag gets default values. The
 * tooltip path reads that NBT together with the player's role level and sync rating from
 * GearUtils, and scales the role's four combat stats by factors derived from the effective gear
 * rating. getArmorTexture picks a gear, cosmetic or disabled texture per entity and slot from
 * JRMCore data strings and fusion and primal state.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils.Gear;

import RalveNor.JRMCore.JRMCoreH;
import RalveNor.JRMCore.items.GiTurtleBase;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientKeyHandler;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import noppes.npcs.entity.EntityCustomNpc;

public class ArmorSetup extends GiTurtleBase {
    /**
     * Item type id passed to ArmorRegistry.convertTypeID and written into the stack's "type" tag;
     * it stays -1 only until the constructor runs.
     */
    public int type = -1;
    public int subType = -1;
    public ArmorRole armorRole = null;
    /**
     * Slot index: setName maps 0 to hat, 1 to chest, 2 to legs and 3 to boots. Gear-name lookups
     * use armorPiece-1 clamped at 0, and the cosmetic inventory slot checked is 11+armorPiece.
     */
    public int armorPiece = -1;
    /**
     * Rarity written into the NBT of a stack that has no tag yet; the tooltip reads rarity back
     * from NBT, not from this field.
     */
    final int rarity = 1;

    /**
     * Base rating before the rarity bonus; the tooltip adds GearUtils.gearRatingRarity to it and
     * may cap it at the player's sync rating.
     */
    public double gearRating = -1;
    public final String fullSetName;
    public final String fullSetDesc;
    public String field_77881_a;

    /**
     * setName is called with `it` before armorPiece is assigned, so the unlocalized-name suffix
     * and field_77881_a come straight from the constructor argument.
     */
    public ArmorSetup(int it, String name, ArmorRole armorRole, int stats, String setName, String setDesc, int typeId, int subTypeId) {
        super(ArmorRegistry.mat, 0, it, name);
        this.setName(it, name);
        this.func_77637_a(ApolloItemRegistry.tabArmor);
        this.armorPiece = it;
        this.armorRole = armorRole;
        this.gearRating = stats;
        this.fullSetName = setName;
        this.fullSetDesc = setDesc;
        this.type = typeId;
        this.subType = subTypeId;
    }

    @Override
    public void func_77663_a(ItemStack items, World world, Entity ent, int par4, boolean par5) {
        super.func_77663_a(items, world, ent, par4, par5);

        // Converted ids are clamped at 0 so a negative result still indexes the gear-name table;
        // pieces 0 and 1 both map to name index 0.
        int typeID = Math.max(0, ArmorRegistry.convertTypeID(0, type));
        int subID = Math.max(0, ArmorRegistry.convertSubTypeID(0, subType));
        int pieceID = Math.max(0, armorPiece-1);
        String gearName = ArmorRegistry.gearNames[0] [typeID] [subID] [pieceID];

        NBTTagCompound ret = null;

        if(items.func_77942_o()) {
            ret = items.func_77978_p();

            // migrate the old "armorEnhance" tag to "enhance", swapping the middle two values
            if(ret.func_74764_b("armorEnhance")) {
                // For example "1,2,3,4" is stored as "1,3,2,4"; a value with fewer than four
                // comma-separated entries throws ArrayIndexOutOfBoundsException here.
                String[] armorEnhance = ret.func_74779_i("armorEnhance").split(",");
                ret.func_82580_o("armorEnhance");
                ret.func_74778_a("enhance", armorEnhance[0]+","+armorEnhance[2]+","+armorEnhance[1]+","+armorEnhance[3]);
            }

            // Each listed key is deleted whenever present, so ratings and set data are not kept on
            // the stack; the tooltip computes them from the item's fields and the remaining NBT.
            String[] removeNBT = new String[] {"armorStats", "stats", "gearRating", "setBonus", "tier", "version", "armorLimit", "enhanceRate"};

            for(String remNBT : removeNBT) {
                if (ret.func_74764_b(remNBT)) {
                    ret.func_82580_o(remNBT);
                }
            }

            String name = gearName;
            // Both keys are removed together and the stack is renamed to the plain gear name; the
            // warning is sent by casting the updating entity to EntityPlayer.
            if(ret.func_74764_b("ench") || ret.func_74764_b("RepairCost")){
                ret.func_82580_o("ench");
                ret.func_82580_o("RepairCost");
                items.func_151001_c(name);
                ((EntityPlayer)ent).func_146105_b(new ChatComponentText(""+ EnumChatFormatting.RED+"You can't apply enchants to armor!"));
            }

            //check type
            if(!ret.func_74764_b("type") || ret.func_74762_e("type") != type){
                // The tag is forced to this item's own type, so a stack always reports the type of
                // the item class holding it.
                ret.func_74768_a("type", type);
            }

            //check subType
            if(((!ret.func_74764_b("subType") && subType != -1) || ret.func_74762_e("subType") != subType)){
                ret.func_74768_a("subType", subType);
            }

        }else {
            // A fresh stack starts with no enhancements or runes, all four per-stat enhance counts
            // at zero and the rarity from the field.
            ret = new NBTTagCompound();
            ret.func_74778_a("enhance", "0,0,0,0");
            ret.func_74768_a("enhanceCount", 0);
            ret.func_74768_a("runeCount", 0);
            ret.func_74768_a("rarity", rarity);
            ret.func_74768_a("type", type);
            ret.func_74768_a("subType", subType);
        }

        // The compound is set back on the stack in both branches, including the freshly built one.
        items.func_77982_d(ret);
    }

    @Override
    public void func_77624_a(ItemStack items, EntityPlayer player, List list, boolean getMore) {
        // Real tooltips pass display=false, so the stack's NBT, ownership and cosmetic slot are
        // all consulted.
        list.addAll(getArmorDesc(items, player, false));
    }

    /**
     * With display=true no NBT is read: enhancement and rune data count as zero, ownership and
     * cosmetic checks are skipped and the rating is never capped by sync. The whole body runs
     * inside a try, so any exception returns whatever lines were built up to that point.
     */
    public List getArmorDesc(ItemStack items, EntityPlayer player, boolean display) {
        List list = new ArrayList();

try {
        NBTTagCompound nbt = !display ? items.func_77978_p() : null;

        String[] enhance = !display ? nbt.func_74779_i("enhance").split(",") : new String[] {};
        int rarity = !display ? nbt.func_74762_e("rarity") : 0;
        float enhanceTotalCount = !display ? nbt.func_74760_g("enhanceCount") : 0;

        // Remaining enhancements are the rarity's limit minus those used; for example a limit of 5
        // with 2 used leaves 3, drawn as three gray squares.
        int enhancementsRemaining = (int) (GearUtils.gearEnhanceLimit[rarity] - enhanceTotalCount);
        String enhanceLimit = getPointsInStat(EnumChatFormatting.GRAY, enhancementsRemaining);

        // The equality is a reference check against the stack in the player's extended inventory
        // slot for this piece.
        boolean inCosmeticSlot = !display && ExtendedPlayer.get(player).inventory.func_70301_a(11+armorPiece) == items;
        // A stack without an "owner" tag counts as owned by whoever views it.
        boolean isOwner = display || !nbt.func_74764_b("owner") || nbt.func_74779_i("owner").equals(player.func_70005_c_());
        // Key codes 42 and 54 are the left and right Shift keys in LWJGL.
        boolean holdingShift = ClientKeyHandler.isKeyPressed(42) || ClientKeyHandler.isKeyPressed(54);

        // The cosmetic-slot and not-owned notices replace the stat lines unless Shift is held; the
        // cosmetic notice takes priority when both apply.
        if(inCosmeticSlot && !holdingShift) {
            list.add("");
            list.add(""+EnumChatFormatting.RED+"This piece of gear is equipped in the cosmetic slot");
            list.add(""+ EnumChatFormatting.GRAY+"All stat benefits from this piece are disabled");
            list.add(""+EnumChatFormatting.YELLOW+"Hold the {Shift} Key to see Stats");
        }else if(!isOwner && !holdingShift) {
            list.add("");
            list.add(""+EnumChatFormatting.RED+"This piece of gear is not yours!");
            list.add(""+ EnumChatFormatting.GRAY+"All stat benefits from this piece are disabled");
            list.add(""+EnumChatFormatting.YELLOW+"Hold the {Shift} Key to see Stats");
        }else {
            int typeID = ArmorRegistry.convertTypeID(0, type);
            int subID = ArmorRegistry.convertSubTypeID(0, subType);
            int pieceID = Math.max(0, armorPiece-1);
            String gearName = ArmorRegistry.gearNames[0] [typeID] [subID] [pieceID];

            // Element 0 of the returned array is the player's level in this piece's role and is
            // used for both sync and the full-set multiplier below.
            Double[] gearRole = GearUtils.getGearRoleLv(player, armorRole.roleId);
            int roleLv = gearRole[0].intValue();

            Object[] rarityDetails = ApolloItemRegistry.rarityDetails[rarity];
            // Columns 2 and 3 of the rarity row form a suffix such as "<color>[<label>]", and the
            // stack is renamed with it each time the tooltip is built.
            String rarityText = rarityDetails[2] + "[" + rarityDetails[3] + "]";

            items.func_151001_c(gearName + " " + rarityText);

            double gearRatingRarity = GearUtils.gearRatingRarity[rarity];
            // The effective rating is base plus rarity bonus, lowered to the sync rating when that
            // is smaller. For example 100 + 20 = 120 with sync 110 gives syncDown and 110; with
            // sync 150 it gives syncUp and stays 120.
            double gearRatingResult = gearRating + gearRatingRarity;
            double gearRatingSync = GearUtils.getGearRatingSync(player, roleLv);

            boolean syncDown = !display && gearRatingSync < gearRatingResult;
            boolean syncUp = !display && gearRatingSync > gearRatingResult;

            if (syncDown) gearRatingResult = gearRatingSync;

            // With Shift the line shows base + rarity and, if capped, the sync value; without
            // Shift it shows the effective rating followed by " Sync" when capped, "^" when sync
            // is higher, or "*" when a rarity bonus applies.
            list.add(EnumChatFormatting.GRAY + "Role: "+armorRole.name+EnumChatFormatting.GRAY+" | "+ EnumChatFormatting.YELLOW+"Gear Rating "+ EnumChatFormatting.LIGHT_PURPLE+"["+ EnumChatFormatting.YELLOW+
                    (holdingShift ? Methods.numSep(gearRating)+" + "+Methods.numSep(gearRatingRarity)+(syncDown ? EnumChatFormatting.GRAY+" | "+EnumChatFormatting.GREEN+"Sync: "+Methods.numSep(gearRatingSync) : "") : Methods.numSep(gearRatingResult)+(syncDown ? EnumChatFormatting.GREEN+ " Sync" : syncUp ? EnumChatFormatting.GREEN+"^" : gearRatingRarity > 0 ? EnumChatFormatting.DARK_PURPLE+"*" : ""))+
                    EnumChatFormatting.LIGHT_PURPLE+"]");
            list.add("");
            list.add(""+EnumChatFormatting.YELLOW+"Armor Stats "+EnumChatFormatting.GRAY+"(Multiplier) [Static]");
            // Passed as the first argument of BridgeUtils.round: 10000 for the multipliers here
            // and 10 for the static values further down.
            float round = 10000f;
            // syncFactor is only shown (with Shift held and syncUp set); the stat and static
            // factors below are computed independently of it.
            double syncFactor = GearUtils.calculateRatingSync(player, gearRatingResult, armorRole, display);

            if(holdingShift && syncUp) list.add("┗ "+ EnumChatFormatting.GREEN+"Sync Up Factor: x"+BridgeUtils.round(round, syncFactor));

            double statFactor = BridgeUtils.round(round, GearUtils.calculateStatFactor(player, gearRatingResult, armorRole, display));

            // Order is melee damage, ki power, defense, ki defense, matching the enhance entries
            // and indices 0 to 3 of the BridgeUtils output name and color arrays.
            double meleeDmg = BridgeUtils.round(round, armorRole.meleeDmg*statFactor);
            double kiPower = BridgeUtils.round(round, armorRole.kiPower*statFactor);
            double defense = BridgeUtils.round(round, armorRole.defense*statFactor);
            double kiDefense = BridgeUtils.round(round, armorRole.kiDefense*statFactor);

            double[] value = new double[] {meleeDmg, kiPower, defense, kiDefense};

            round = 10f;
            double staticFactor = BridgeUtils.round(round, GearUtils.calculateStaticFactor(player, gearRatingResult, armorRole, display));

            // Static values also apply the per-stat universalStatMulti entry in the same order.
            double meleeDmgStatic = BridgeUtils.round(round,(armorRole.meleeDmg * staticFactor) * BridgeUtils.universalStatMulti[0]);
            double kiPowerStatic = BridgeUtils.round(round, (armorRole.kiPower * staticFactor) * BridgeUtils.universalStatMulti[1]);
            double defenseStatic = BridgeUtils.round(round,(armorRole.defense * staticFactor) * BridgeUtils.universalStatMulti[2]);
            double kiDefenseStatic = BridgeUtils.round(round, (armorRole.kiDefense * staticFactor) * BridgeUtils.universalStatMulti[3]);

            double[] valueStatic = new double[] {meleeDmgStatic, kiPowerStatic, defenseStatic, kiDefenseStatic};


            EnumChatFormatting[] armorColor2 = new EnumChatFormatting[] {EnumChatFormatting.GRAY, EnumChatFormatting.GOLD};

            for(int stat = 0; stat < value.length; stat++) {
                // The static value is truncated to an int for display.
                int statStatic = (int) valueStatic[stat];
                double statValue = value[stat];
                double enhanceCount = (!display ? Integer.parseInt(enhance[stat]) : 0);
                // For example 2 enhances in this stat and 3 in total give
                // 2·statFactor·gearEnhanceFactor + 3·statFactor·gearEnhanceTotalFactor.
                double enhanceValue = (enhanceCount) * statFactor * GearUtils.gearEnhanceFactor + (enhanceTotalCount) * statFactor * GearUtils.gearEnhanceTotalFactor; //enhance into a stat & total enhancements
                // Without Shift the enhancement is folded into the shown multiplier; with Shift it
                // is left out here and shown separately after " + ".
                float totalValue = (float) (statValue + (!holdingShift ? enhanceValue : 0));

                String statString = armorColor2[0]+"("+valueColor(totalValue)+ BridgeUtils.convertDecimalToPercent(1f + totalValue) + (enhanceTotalCount > 0 ? (holdingShift ? " + "+ EnumChatFormatting.DARK_PURPLE+BridgeUtils.convertDecimalToPercent((float) (1.0 + enhanceValue))+armorColor2[0]+")" : EnumChatFormatting.DARK_PURPLE+"*"+armorColor2[0]+")") : armorColor2[0]+")");
                list.add(BridgeUtils.outputStatColors[stat]+"┗ "+BridgeUtils.outputStatNamesFinal[stat]+": "+statString+" ["+valueColor(statStatic) +Methods.numSep(statStatic) + armorColor2[0]+ "]");

                // The square bar appears only once the piece has any enhancement. It shows the
                // stat multiplier truncated to an int in the stat color, then this stat's enhances
                // in purple, then the remaining ones in gray, so a multiplier of 0.75 draws no
                // stat squares.
                if(enhanceTotalCount > 0 && (enhanceCount > 0 || enhancementsRemaining > 0)) {
                    list.add("┗ "+ getPointsInStat(BridgeUtils.outputStatColors[stat], (int) statValue)+getPointsInStat(EnumChatFormatting.DARK_PURPLE, (int) enhanceCount)+enhanceLimit);
                }
            }

            if(enhancementsRemaining > 0) {
                list.add("");
                list.add(EnumChatFormatting.DARK_PURPLE+"Enhancements Remaining: "+EnumChatFormatting.LIGHT_PURPLE+enhancementsRemaining+EnumChatFormatting.DARK_PURPLE+"*");
                if(!holdingShift) list.add(EnumChatFormatting.GRAY+"Hold {Shift} to view more details");
            }
            if(holdingShift) {
                // These two lines give the per-enhance gain into the chosen stat and into the
                // others for the current statFactor.
                list.add(EnumChatFormatting.GRAY+"Each enhance into a stat provides a "+EnumChatFormatting.DARK_PURPLE+
                        BridgeUtils.convertDecimalToPercent(1f + (float) (statFactor * GearUtils.gearEnhanceFactor))+EnumChatFormatting.GRAY+" increase ");
                list.add(EnumChatFormatting.GRAY+"along with "+EnumChatFormatting.DARK_PURPLE+
                        BridgeUtils.convertDecimalToPercent(1f + (float) (statFactor * GearUtils.gearEnhanceTotalFactor))+EnumChatFormatting.GRAY+" into other stats.");
            }

            if(!display) {
                ArrayList<ArrayList<String>> abilityDesc = new ArrayList<>();
                String abilityTexts = "";
                // the chest piece has two rune slots, all other pieces one
                for(int i=1;i<=(armorPiece == 1 ? 2 : 1);i++){
                     String abilityText = EnumChatFormatting.DARK_GRAY+"-";
                     abilityDesc.add(new ArrayList<>());
                     ArrayList<String> abilityDescLoop = new ArrayList<>();
                     // Slot keys are "ability" and "ability2", and each value has the form
                     // "name=level".
                     String abilityData = nbt.func_74779_i("ability"+(i > 1 ? i : ""));
                     if(!abilityData.isEmpty()) {
                         // A category of -1 leaves the slot drawn as "-" with no description
                         // lines.
                         int cat = Ability.getCategoryFromID(abilityData);

                         if(cat != -1){
                             Object[] category = AbilityList.abilityCategories[cat];
                             abilityText = category[2]+(holdingShift ? (String) category[0] : "+");
                             Ability ability = Ability.getAbilityFromName(abilityData.split("=")[0]);
                             int abilityLv = Integer.parseInt(abilityData.split("=")[1]);
                             // Active abilities are only usable on the chest piece, while passive
                             // ones work on any piece.
                             boolean canUse = armorPiece == 1 || ability.passive;

                             abilityDescLoop.add(Ability.getAbilityName(ability, abilityLv, cat));
                             abilityDescLoop = Ability.getAbilityDesc(player, ability, abilityLv, abilityDescLoop);
                             if(!canUse) abilityDescLoop.add(""+EnumChatFormatting.RED+"Cannot use Active Abilities on this Piece, please Unslot");
                             // Descriptions are stored at index i-1 so they print in slot order
                             // after the slot summary line.
                             abilityDesc.set(i - 1, abilityDescLoop);
                         }
                     }
                     // Slot markers are joined with spaces into the single "Ability Rune Slot"
                     // line.
                     abilityTexts = Methods.addToExisting(abilityTexts, EnumChatFormatting.GRAY+"["+abilityText+EnumChatFormatting.GRAY+"]", " ", true);
                }

                list.add("");
                list.add(EnumChatFormatting.GOLD+"Ability Rune Slot: "+abilityTexts);

                if(!abilityDesc.isEmpty()){
                    for (ArrayList<String> stringList : abilityDesc) {
                        if(!stringList.isEmpty()) list.addAll(stringList);
                    }
                }
            }

            list.add("");
            list.add(armorRole.name +EnumChatFormatting.GREEN+" Full Set Bonus: "+fullSetName);
            list.add(""+EnumChatFormatting.GRAY+ "\"" +fullSetDesc+ "\"");

            // Role level 1 reads index 0 of gearRoleMulti.
            double gearRoleMulti = GearUtils.gearRoleMulti[roleLv-1];
            // A positive role value is scaled by 1 + multiplier, and zero or negative values
            // become 0. For example health 0.2 with multiplier 0.5 gives 0.3, shown as the percent
            // of 1.3.
            double health = (armorRole.health) * (armorRole.health > 0 ? (1.0 + gearRoleMulti) : 0);
            double energy = (armorRole.energy) * (armorRole.energy > 0  ? (1.0 + gearRoleMulti) : 0);
            double stamina = (armorRole.stamina) * (armorRole.stamina > 0 ? (1.0 + gearRoleMulti) : 0);

            list.add("┗ "+BridgeUtils.outputStatColors[4]+BridgeUtils.outputStatNamesFinal[4]+": "+valueColor(health) + BridgeUtils.convertDecimalToPercent((float) (1.0 + health)));
            list.add("┗ "+BridgeUtils.outputStatColors[5]+BridgeUtils.outputStatNamesFinal[5]+": "+valueColor(energy) + BridgeUtils.convertDecimalToPercent((float) (1.0 + energy)));
            list.add("┗ "+BridgeUtils.outputStatColors[6]+BridgeUtils.outputStatNamesFinal[6]+": "+valueColor(stamina) + BridgeUtils.convertDecimalToPercent((float) (1.0 + stamina)));


            // The role's ultimate is always described at level 1, and its header is added only
            // when the description has lines.
            Ability ability = Ability.getUltimateFromRole(armorRole);
            int abilityLv = 1;

            if(ability != null) {
               ArrayList<String> fullSetAbilityDesc = Ability.getAbilityDesc(player, ability, abilityLv, new ArrayList<>());
               if(!fullSetAbilityDesc.isEmpty()) {
                   list.add(armorRole.name+EnumChatFormatting.GOLD+" Ultimate Ability: ");
                   list.addAll(fullSetAbilityDesc);
               }
            }
        }

        // Owner text is added only for real stacks that carry NBT, not for display previews.
        if (items.func_77942_o() && !display){
            list = ApolloItemRegistry.addOwnerText(player, items, list);
        }
        // The gear-type line is always the last line, unless an exception ended the method
        // earlier.
        list.add(ArmorRegistry.getGearType(type, subType, "Armor"));
    }catch (Exception ignored){}

        return list;
    }

    /**
     * Positive values get an aqua "+", zero gets gray, and negative values get red with no sign
     * added.
     */
    public static String valueColor(double stat){
        return stat > 0 ? ""+EnumChatFormatting.AQUA+"+" : stat == 0 ? ""+EnumChatFormatting.GRAY+"" : ""+EnumChatFormatting.RED+"";
    }

    /**
     * Names containing "coat" are kept as they are. Otherwise a slot suffix is added, for example
     * ("gi", 2) becomes "gi_legs"; a type outside 0 to 3 falls back to "_chest" and leaves
     * field_77881_a unset.
     */
    private void setName(int type, String name) {
        if(!name.contains("coat")) {
            String typeString = "chest";
            switch(type){
                case 0:
                    typeString = "hat";
                    this.field_77881_a = "Hat";
                    break;
                case 1:
                    typeString = "chest";
                    this.field_77881_a = "Chestpiece";
                    break;
                case 2:
                    typeString = "legs";
                    this.field_77881_a = "Pants";
                    break;
                case 3:
                    typeString = "boots";
                    this.field_77881_a = "Boots";
                    break;
            }
            this.func_77655_b(name+"_"+typeString);
        }else this.func_77655_b(name);
    }

    /**
     * Every armor piece registers the same single icon.
     */
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister p_94581_1_)
    {
        this.field_77791_bV = p_94581_1_.func_94245_a("dbapollo:armor/Armor");
    }

    /**
     * Calls from outside this class go through with mirror=false, so only custom NPCs pass the
     * first check.
     */
    public String getArmorTexture(ItemStack itemstack, Entity entity, int slot, String type) {
        return getArmorTexture(itemstack, entity, slot, type, false);
    }

    public String getArmorTexture(ItemStack itemstack, Entity entity, int slot, String type, boolean mirror) {
        boolean debug = false;
        // Entities other than custom NPCs get the disabled texture unless the call is a mirror
        // render.
        if(!(entity instanceof EntityCustomNpc) && !mirror){
            if(debug) System.out.println("visual nuh uh #1");
            return "dbapollo:textures/armor/visual_disabled.png";
        }

        // The "renderOnlyGear" flag in the entity's data forces cosmetics on and bypasses the
        // cosmetic-item lookup below.
        boolean renderOnlyGear = entity.getEntityData().func_74764_b("renderOnlyGear");

        // JRMCore data is fetched by entity name at indices 2, 4 and 13 and split on ';'. d2 gives
        // st and rc, d4[3] holds the comma-separated cosmetic flags and d4[4] the cosmetic item
        // ids.
        String[] d2 = JRMCoreH.data(entity.func_70005_c_(), 2, "0;0;0;0;0;0;0;0;0").split(";");
        String[] d4 = JRMCoreH.data(entity.func_70005_c_(), 4, "0;0;0;0;0;0;0;0;0").split(";");
        String[] cosmetic = d4[3].split(",");
        String cosmeticItems = d4[4];
        String[] d13 = JRMCoreH.data(entity.func_70005_c_(), 13, "0;0;0;0;0;0;0;0;0").split(";");

        int st = Integer.parseInt(d2[0]);
        int rc = Integer.parseInt(d2[2]);

        String fusionData = Methods.getFusionData(entity.func_70005_c_());
        // Fusion data has the form "metamoran~potara", and each half is checked separately.
        String metamoranData = fusionData.split("~")[0], potaraData = fusionData.split("~")[1];

        boolean metamoranFusion = Methods.isFused(metamoranData);
        boolean potaraFusion =  Methods.isFused(potaraData);

        // Primal form counts only when the entity is not fused either way.
        boolean primal = Methods.isInPrimalForm(rc, st) && !metamoranFusion && !potaraFusion;
        boolean primalMode = Methods.isInPrimalMode(rc, st);

        String texture = na;
        String[] armorTypes = new String[] {"boots", "legs", "chest", "hat"};

        // Maps slot 0..3 to 3..0, the hat-first order used by the cosmetic flags and item ids,
        // while armorTypes is indexed by raw slot with boots first. For example slot 0 gives
        // "boots" and slotConversion 3, which reads cosmetic[4].
        int slotConversion = slot == 0 ? 3 : slot == 1 ? 2 : slot == 2 ? 1 : 0;
        // Outside renderOnlyGear, five flags are required. The master flag cosmetic[0] and this
        // piece's flag cosmetic[slotConversion+1] must both contain "1", and the primal checks
        // apply to the master flag and the slotConversion 1 piece.
        int cosmeticEnabled = renderOnlyGear ? 1 : ( cosmetic.length == 5 && cosmetic[0].contains("1") && (!primalMode || !Methods.cosmeticsCheck(d13, 5, true)) ? (
               (slotConversion == 0 && cosmetic[1].contains("1") ? 1 :
                       (slotConversion == 1 && cosmetic[2].contains("1") && (!primal || !Methods.cosmeticsCheck(d13, 5, true)) ? 1 :
                               (slotConversion == 2 && cosmetic[3].contains("1") ? 1 :
                                       (slotConversion == 3 && cosmetic[4].contains("1") ? 1 : 0))))) : 0);

        // Invisible entities, metamoran fusion and an open character-creation screen all fall
        // through to the disabled texture.
        if(cosmeticEnabled == 1 && !entity.func_82150_aj() && !metamoranFusion && !CharacterCreation.isOpen) {
            if(debug) System.out.println("armor: " + itemstack.func_77977_a() + " slot: " + slot + " armorType: " + armorTypes[slot]);

            Item cosmeticItem = null;

            if(entity instanceof EntityPlayer && cosmeticItems != null) {
                // Only players look up a cosmetic item, whose id is parsed from the comma list at
                // slotConversion.
                cosmeticItem = Item.func_150899_d(Integer.parseInt(cosmeticItems.split(",")[slotConversion]));
            }

            if(debug) System.out.println("next... stack: "+itemstack+" | armorType: "+armorTypes[slot]);

            if(cosmeticItem != null && !renderOnlyGear){
                if(debug) System.out.println("cosmeticItem is "+cosmeticItem.func_77658_a());

                if ((cosmeticItem instanceof ArmorSetup || cosmeticItem instanceof ClothingSetup) && cosmeticItem.func_77658_a().contains(armorTypes[slot])) {
                    // The texture name comes from the unlocalized name after "item.".
                    // "item.gi_legs" gives "gi" (second-to-last part), while "item.long_gi_legs"
                    // gives "long_gi" (first two parts).
                    String first = cosmeticItem.func_77658_a().split("item.")[1];
                    if (first.split("_").length > 2) {
                        texture = first.split("_")[0] + "_" + first.split("_")[1];
                    } else texture = first.split("_")[first.split("_").length - 2];

                    if (debug) System.out.println("cosmetic texture: " + texture);
                    return ArmorRegistry.getGearTexturePath(texture, slot);
                }
            }else if (itemstack.func_77977_a().contains(armorTypes[slot])) {
                if(debug) System.out.println("armor texture: "+texture);
                return ArmorRegistry.getGearTexturePath(texture, slot, this.type);
            }
        }else if(entity instanceof EntityCustomNpc){
            // Custom NPCs without cosmetics enabled still render the texture for this item's type.
            return ArmorRegistry.getGearTexturePath(texture, slot, this.type);
        }

        if(debug) System.out.println("visual nuh uh #2");
        return "dbapollo:textures/armor/visual_disabled.png";
    }

    /**
     * Builds a bar of `stat` squares after the color code; zero or a negative count returns only
     * the color code.
     */
    public static String getPointsInStat(EnumChatFormatting color, int stat) {
        StringBuilder bar = new StringBuilder(color + "");
        for(int i=0;i<stat;i++) bar.append("■");
        return bar.toString();
    }
}
