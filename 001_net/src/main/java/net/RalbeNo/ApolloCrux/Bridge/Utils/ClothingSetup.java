/*
 * Defines a dyeable clothing armor item that keeps its stack name and tag data in line with its
 * type, sub-type and piece index, and picks which armor texture to draw. The constructors build
 * the unlocalized name and item texture from the name prefix and piece slot. Each update tick then
 * renames the stack from ArmorRegistry.gearNames, rewrites the type and subType tag entries, and
 * strips enchantments. The five-argument getArmorTexture reads the wearer's cosmetic settings from
 * InfoHandler data and can draw a cosmetic item's texture instead of this one. Colors are kept in
 * a "coloration" compound holding color1 to color3 and a dyeStage counter, written by setColor and
 * read or cleared one stage at a time by getColors and removeColor.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

import RalveNor.JRMCore.items.GiTurtleBase;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.KiFormulator;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import noppes.npcs.entity.EntityCustomNpc;

public class ClothingSetup extends GiTurtleBase {
    /**
     * Below 100 this selects gear table 2 in the update tick, otherwise table 1; -1 means no type
     * was given.
     */
    public int type = -1;
    public int subType = -1;
    /**
     * Piece slot passed to the constructor as par4: 0 hat, 1 chest, 2 legs, 3 boots.
     */
    public int armorPiece = -1;
    /**
     * Uses the last of the sixteen presets; getColors returns it when no color is stored.
     */
    private final int defaultColor = presetColor[15];
    public static final int[] presetColor = {
            1973019,
            11743532,
            3887386,
            5320730,
            2437522,
            8073150,
            2651799,
            11250603,
            4408131,
            14198952,
            4312372,
            14602026,
            6719955,
            12801229,
            15435844,
            15790320
    };

    /**
     * this.type is assigned before setupItemTexture runs, so the texture path sees the real type
     * rather than -1.
     */
    public ClothingSetup(ItemArmor.ArmorMaterial par2ArmorMaterial, int par3, int par4, String armornamePrefix, int type, int subType) {
        super(par2ArmorMaterial, par3, par4, armornamePrefix);
        setName(par4, armornamePrefix);
        this.func_77637_a(ApolloItemRegistry.tabArmor);
        this.type = type;
        this.subType = subType;
        this.armorPiece = par4;
        setupItemTexture(par4, armornamePrefix);
    }

    /**
     * subType stays at its -1 default, and type is set to -1 before the texture path is built.
     */
    public ClothingSetup(ItemArmor.ArmorMaterial par2ArmorMaterial, int par3, int par4, String armornamePrefix) {
        super(par2ArmorMaterial, par3, par4, armornamePrefix);
        setName(par4, armornamePrefix);
        this.func_77637_a(ApolloItemRegistry.tabArmor);
        this.type = -1;
        this.armorPiece = par4;
        setupItemTexture(par4, armornamePrefix);
    }
    @Override
    public void func_77663_a(ItemStack gear, World world, Entity player, int p_77663_4_, boolean p_77663_5_) {
        super.func_77663_a(gear, world, player, p_77663_4_, p_77663_5_);
        // For example, type 5 gives table 2 and type 150 gives table 1.
        int gearType = (type < 100 ? 2 : 1);
        int typeID = ArmorRegistry.convertTypeID(gearType,type);
        int subID = ArmorRegistry.convertSubTypeID(gearType,subType);
        // Names without "santa" or "elf" index one lower, so a chest piece (armorPiece 1) reads
        // index 0.
        int pieceID = (!gear.func_77977_a().contains("santa") && !gear.func_77977_a().contains("elf") ? armorPiece - 1 : armorPiece);
        String gearName = ArmorRegistry.gearNames[gearType][typeID][subID][pieceID];
        // The name is only rewritten when it differs, so a stack that already matches is left
        // alone.
        if (!gear.func_82833_r().equals(gearName)){
            gear.func_151001_c(gearName);
        }
        NBTTagCompound nbt;
        if (gear.func_77942_o()){
            nbt = gear.func_77978_p();
            if (!nbt.func_74764_b("type") || nbt.func_74762_e("type") != type){
                nbt.func_74768_a("type", type);
            }
            // && binds before ||, so the stored subType is rewritten whenever it differs from the
            // field; a missing key reads as 0.
            if (!nbt.func_74764_b("subType") && subType != -1 || nbt.func_74762_e("subType") != subType){
                nbt.func_74768_a("subType", subType);
            }
            // Both tags are removed and the wearer is told why, so clothing cannot keep an
            // enchantment or an anvil cost.
            if (nbt.func_74764_b("ench") || nbt.func_74764_b("RepairCost")){
                if (nbt.func_74764_b("ench")){
                    nbt.func_82580_o("ench");
                }
                if (nbt.func_74764_b("RepairCost")){
                    nbt.func_82580_o("RepairCost");
                }
                ((EntityPlayer) player).func_146105_b(new ChatComponentText("" + EnumChatFormatting.RED + "You can't apply enchants to clothing!"));
            }
        } else {
            // A stack with no tag gets a fresh one with both ids; the enchantment check is not
            // needed because a tagless stack holds none.
            nbt = new NBTTagCompound();
            nbt.func_74768_a("type", type);
            nbt.func_74768_a("subType", subType);
        }
        // Writing the tag back is what attaches the new compound in the else branch.
        gear.func_77982_d(nbt);
    }

    /**
     * Here type is the piece slot, not the field; for example ("gi", 2) asks ArmorRegistry for the
     * "legs" path with the field type. Names containing "coat" get no texture set, and a slot
     * outside 0 to 3 falls back to "chest".
     */
    public void setupItemTexture(int type, String armorName){
        if (!armorName.contains("coat")){
            String typeString = "chest";
            switch (type){
                case 0:
                    typeString = "hat";
                    break;
                case 1:
                    typeString = "chest";
                    break;
                case 2:
                    typeString = "legs";
                    break;
                case 3:
                    typeString = "boots";
                    break;
            }
            this.func_111206_d(ArmorRegistry.getItemTexturePath(armorName,typeString,this.type));
        }
    }
    /**
     * Builds prefix_piece, e.g. ("gi", 3) gives "gi_boots"; coat names keep the bare prefix, and
     * func_94581_a later rebuilds the icon path from this name.
     */
    private void setName(int type, String armorName){
        if (!armorName.contains("coat")){
            String typeString = "chest";
            switch (type){
                case 0:
                    typeString = "hat";
                    break;
                case 1:
                    typeString = "chest";
                    break;
                case 2:
                    typeString = "legs";
                    break;
                case 3:
                    typeString = "boots";
                    break;
            }
            this.func_77655_b(armorName + "_" + typeString);
        } else {
            this.func_77655_b(armorName);
        }
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack clothing, EntityPlayer player, List list, boolean bool){

        // == compares identity, so only this very stack in the extra inventory slot 11 +
        // armorPiece counts (slot 13 for legs).
        boolean cosmetic = ExtendedPlayer.get(player).inventory.func_70301_a(11 + armorPiece) == clothing;
        if (cosmetic){
            list.add("");
            list.add(EnumChatFormatting.GRAY + "This piece of gear is equipped in the cosmetic slot");
            list.add("");
        }
        list.add(ArmorRegistry.getGearType(type,subType,"Clothing"));
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister IconRegister) {
        // The icon path is the type's sub-folder followed by the unlocalized name with the leading
        // "item." removed.
        this.field_77791_bV = IconRegister.func_94245_a("dbapollo:armor/" + ArmorRegistry.getGearSubTexturePath(type) + this.func_77658_a().replaceAll("item.", ""));
    }


    /**
     * Passes canRender false, so any wearer that is not an EntityCustomNpc gets the disabled
     * texture.
     */
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        return this.getArmorTexture(stack, entity, slot, type, false);
    }

    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type, boolean canRender) {
        boolean debug = false;

        if (!(entity instanceof EntityCustomNpc) && !canRender) return "dbapollo:textures/armor/visual_disabled.png";

        String texture = "";
        String entityName = entity.func_70005_c_();
        Body body = Body.getBody((EntityLivingBase) entity);

        // Entry 1 of record 10 is a comma list of five flags, entry 0 the master switch and 1 to 4
        // per piece; entry 4 of record 9 is a comma list of item ids.
        String[] d9 = InfoHandler.dataGet(entityName, 9);
        String[] d10 = InfoHandler.dataGet(entityName, 10);
        String[] cosmetic = d10[1].split(",");
        String cosmeticItems = d9[4];
        boolean isFused = Methods.isFused(Methods.getFusionData(entityName));
        boolean primalForm = (body.primalForm && !isFused);
        boolean primalMode = body.primalMode;
        texture = na;
        // Indexed by render slot, so slot 0 is boots and slot 3 is hat.
        String[] armorTypes = new String[]{"boots", "legs", "chest", "hat"};

        // Reverses the slot into piece order (hat 0 to boots 3), e.g. slot 0 (boots) gives 3 and
        // slot 3 (hat) gives 0.
        final int slotConversion = (slot == 0 ? 3 : slot == 1 ? 2 : slot == 2 ? 1 : 0);

        // Whether cosmetics are switched on overall and for this slot
        boolean cosmeticEnabled = (
                (cosmetic.length == 5 && cosmetic[0].contains("1") &&
                        (!primalMode || (
                                !Methods.cosmeticsCheck(entity, 5, true) && ((!CharacterCreation.isOpen || KiFormulator.isOpen)))) &&
                        (
                                (slotConversion == 0 && cosmetic[1].contains("1")) ||
                                (slotConversion == 1 && cosmetic[2].contains("1") && (!primalForm || (!Methods.cosmeticsCheck(entity, 5, true)))) ||
                                (slotConversion == 2 && cosmetic[3].contains("1")) ||
                                (slotConversion == 3 && cosmetic[4].contains("1")))
                ));

        // Stacks whose name contains "color" skip the cosmetic logic and only draw in slot 1.
        if (!stack.func_77977_a().contains("color")) {
            // Invisible or fused wearers fall through to the disabled texture unless they are
            // NPCs.
            if (cosmeticEnabled == true && !(entity.func_82150_aj()) && !isFused) {
                Item cosmeticItem = null;
                if (entity instanceof EntityPlayer) {
                    if (cosmeticItems != null)
                        cosmeticItem = Item.func_150899_d(Integer.parseInt(cosmeticItems.split(",")[slotConversion]));
                }
                if (cosmeticItem != null) {
                    // The cosmetic item's name must also contain this slot's piece word, so a hat
                    // cannot stand in for boots.
                    if ((cosmeticItem instanceof ArmorSetup || cosmeticItem instanceof ClothingSetup) && cosmeticItem.func_77658_a().contains(armorTypes[slot])) {
                        String first = cosmeticItem.func_77658_a().split("item.")[1];

                        // For "item.gi_turtle_chest" the parts are gi, turtle, chest, giving
                        // "gi_turtle"; for "item.gi_chest" only two parts exist, giving "gi".
                        if (first.split("_").length > 2) {
                            texture = first.split("_")[0] + "_" + first.split("_")[1];
                        } else {
                            texture = first.split("_")[first.split("_").length - 2];
                        }
                        return ArmorRegistry.getGearTexturePath(texture, slot);
                    }
                } else {
                    // Without a cosmetic item, this stack draws itself only when its own name
                    // names this slot's piece.
                    if (stack.func_77977_a().contains(armorTypes[slot])) {
                        return ArmorRegistry.getGearTexturePath(texture, slot, this.type);
                    }
                }
            } else if (entity instanceof EntityCustomNpc) {
                // An NPC with cosmetics off still draws the item.
                return ArmorRegistry.getGearTexturePath(texture, slot, this.type);
            }
        } else {
            if (stack.func_77977_a().contains("color") && slot == 1) {
                return ArmorRegistry.getGearTexturePath(texture, slot, this.type);
            }
        }

        return "dbapollo:textures/armor/visual_disabled.png";
    }
    @SideOnly(Side.CLIENT)
    public int func_82790_a(ItemStack item, int layer){
        // The layer is ignored; every layer gets the same color.
        return this.func_82814_b(item);
    }
    /**
     * True only when the coloration compound holds all three of color1, color2 and color3.
     */
    public boolean func_82816_b_(ItemStack item){
        if (item.func_77942_o() == false) {
            return false;
        }
        if(item.func_77978_p().func_74764_b("coloration") == false){
            return false;
        }
        return item.func_77978_p().func_74775_l("coloration").func_74764_b("color1") &&
                item.func_77978_p().func_74775_l("coloration").func_74764_b("color2") &&
                item.func_77978_p().func_74775_l("coloration").func_74764_b("color3");
    }

    /**
     * dyeStage picks the key, e.g. 2 reads "color2"; a stack with no tag or a missing key gets
     * defaultColor.
     */
    public int getColors(ItemStack item, int dyeStage){
        NBTTagCompound nbttagcompound = item.func_77978_p();

        if (nbttagcompound == null)
        {
            return defaultColor;
        }
        else
        {
            NBTTagCompound nbttagcompound1 = nbttagcompound.func_74775_l("coloration");
            if (nbttagcompound1 != null){
                if (nbttagcompound1.func_74764_b("color" + dyeStage))
                {
                    return nbttagcompound1.func_74762_e("color" + dyeStage);
                }
                else
                {
                    return defaultColor;
                }
            } else {
                return 10511680;
            }
        }
    }
    /**
     * Clears one stage's color and leaves the dyeStage counter as is; nothing changes when the
     * stack has no tag.
     */
    public void removeColor(ItemStack item, int dyeStage){
        NBTTagCompound nbttagcompound = item.func_77978_p();
        if (nbttagcompound != null)
        {
            NBTTagCompound nbttagcompound1 = nbttagcompound.func_74775_l("coloration");

            if (nbttagcompound1.func_74764_b("color" + dyeStage))
            {
                nbttagcompound1.func_82580_o("color" + dyeStage);
            }
        }

    }
    public ItemStack setColor(ItemStack item, int colorID, int dyeStage){
        NBTTagCompound nbttagcompound = item.func_77978_p();

        if (nbttagcompound == null)
        {
            nbttagcompound = new NBTTagCompound();
            item.func_77982_d(nbttagcompound);
        }

        // This lookup gives an empty compound that is not yet stored when the key is absent, so
        // the next step attaches it before writing.
        NBTTagCompound nbttagcompound1 = nbttagcompound.func_74775_l("coloration");

        if (!nbttagcompound.func_74764_b("coloration"))
        {
            nbttagcompound.func_74782_a("coloration", nbttagcompound1);
        }

        // The counter moves on whatever stage was written: absent gives 1, 2 gives 3 and 3 gives
        // 1.
        nbttagcompound1.func_74768_a("color" + dyeStage, colorID);
        // Dye stage cycles 1 -> 2 -> 3 -> 1
        nbttagcompound1.func_74768_a("dyeStage",!nbttagcompound1.func_74764_b("dyeStage") ? 1 : nbttagcompound1.func_74762_e("dyeStage") == 3 ? 1 : nbttagcompound1.func_74762_e("dyeStage") + 1);
        item.func_77982_d(nbttagcompound);
        return item;
    }
}
