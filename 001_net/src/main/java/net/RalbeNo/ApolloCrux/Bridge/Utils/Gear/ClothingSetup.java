/*
 * Defines a clothing armor item that keeps each stack in step with a shared gear table and decides
 * how the piece renders. The update override looks up the piece's display name in
 * ArmorRegistry.gearNames, mirrors the type and subType fields into the stack's NBT and strips
 * enchantment and repair-cost tags. getArmorTexture builds a texture path from the wearer's
 * JRMCoreH data strings, cosmetic flags and fusion state, or falls back to a disabled texture. Dye
 * colours live in a "coloration" compound holding color1 to color3 plus a dyeStage counter that
 * setColor advances and getColors reads.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils.Gear;

import RalveNor.JRMCore.JRMCoreH;
import RalveNor.JRMCore.items.GiTurtleBase;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.ExtendedPlayer;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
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
     * A value of -1 marks a field the constructor did not set; the four-argument constructor
     * leaves subType at -1.
     */
    public int type = -1, subType = -1, armorPiece = -1;
    /**
     * Works in an instance initializer because the static presetColor array is filled first; index
     * 15 is the last entry, 0xF0F0F0.
     */
    private final int defaultColor = ClothingSetup.presetColor[15];

    /**
     * Sixteen RGB values, indexed 0 to 15.
     */
    public static final int[] presetColor = new int[]{0x1E1B1B, 0xB3312C, 0x3B511A, 0x51301A, 0x253192, 0x7B2FBE, 0x287697, 0xABABAB, 0x434343, 0xD8A8A8, 0x41CD34, 0xDECF2A, 0x6689D3, 0xC354CD, 0xEB8844, 0xF0F0F0};

    /**
     * The sort argument becomes the type field, while the partType argument sets both the
     * unlocalized-name suffix and armorPiece.
     */
    public ClothingSetup(ItemArmor.ArmorMaterial material, int renderID, int partType, String type, int sort, int subType) {
        super(material, renderID, partType, type);
        this.setName(partType, type);
        func_77637_a(ApolloItemRegistry.tabArmor);
        this.type = sort;
        this.subType = subType;
        this.armorPiece = partType;
    }

    /**
     * Sets type to -1 and leaves subType at its initial -1.
     */
    public ClothingSetup(ItemArmor.ArmorMaterial material, int renderID, int partType, String type) {
        super(material, renderID, partType, type);
        this.setName(partType, type);
        func_77637_a(ApolloItemRegistry.tabArmor);
        this.type = -1;
        this.armorPiece = partType;
    }

    @Override
    public void func_77663_a(ItemStack itemsStack, World world, Entity player, int slot, boolean isSelected) {
        super.func_77663_a(itemsStack, world, player, slot, isSelected);

        // santa and elf pieces are indexed without the offset used by the other sets
        int gearType = type < 100 ? 2 : 1, typeID = ArmorRegistry.convertTypeID(gearType, type), subID = ArmorRegistry.convertSubTypeID(gearType, subType), pieceID = itemsStack.func_77977_a().contains("santa") || itemsStack.func_77977_a().contains("elf") ? armorPiece : armorPiece - 1;
        String gearName = ArmorRegistry.gearNames[gearType][typeID][subID][pieceID];

        // Renames the stack only when its name differs, so a correctly named stack is left alone.
        if (!itemsStack.func_82833_r().equals(gearName))
            itemsStack.func_151001_c(gearName);

        NBTTagCompound nbt;
        if (itemsStack.func_77942_o()) {
            nbt = itemsStack.func_77978_p();
            if (!nbt.func_74764_b("type") || nbt.func_74762_e("type") != type) {
                nbt.func_74768_a("type", type);
            }
            // Writes subType whenever the stored value differs from the field; a missing key also
            // triggers a write unless subType is -1.
            if (!nbt.func_74764_b("subType") && subType != -1 || nbt.func_74762_e("subType") != subType) {
                nbt.func_74768_a("subType", subType);
            }

            // Any enchantment or repair cost found on the stack is removed and the holder is sent
            // the warning once per update that finds one.
            if (nbt.func_74764_b("ench") || nbt.func_74764_b("RepairCost")) {
                if (nbt.func_74764_b("ench"))
                    nbt.func_82580_o("ench");
                if (nbt.func_74764_b("RepairCost"))
                    nbt.func_82580_o("RepairCost");
                ((EntityPlayer) player).func_146105_b(new ChatComponentText("" + EnumChatFormatting.RED + "You can't apply enchants to clothing!"));;
            }

        } else {
            nbt = new NBTTagCompound();
            nbt.func_74768_a("type", type);
            nbt.func_74768_a("subType", subType);
        }

        // Needed for the else branch, where the new compound is not yet attached to the stack.
        itemsStack.func_77982_d(nbt);
    }

    /**
     * Builds the unlocalized name: ("gi", 2) gives "gi_legs", and a part type outside 0 to 3 keeps
     * the "chest" default. Names containing "coat" are used unchanged.
     */
    private void setName(int type, String name) {
        if (!name.contains("coat")) {
            String typeString = "chest";

            switch (type) {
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

            this.func_77655_b(name + "_" + typeString);
        } else {
            this.func_77655_b(name);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack clothing, EntityPlayer player, List list, boolean advanced) {
        // Compares references, so the tooltip line appears only when slot 11 + armorPiece holds
        // this exact stack; armorPiece 1 checks slot 12.
        boolean cosmetic = ExtendedPlayer.get(player).inventory.func_70301_a(11 + armorPiece) == clothing;

        if (cosmetic) {
            list.add("");
            list.add(EnumChatFormatting.GRAY + "This piece of gear is equipped in the cosmetic slot");
            list.add("");
        }
        // Always adds the gear-type line, after the cosmetic note when there is one.
        list.add(ArmorRegistry.getGearType(type, subType, "Clothing"));
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister IconRegister) {
        // Every clothing piece registers the same icon path.
        field_77791_bV = IconRegister.func_94245_a("dbapollo:armor/" + "Armor");
    }

    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        return getArmorTexture(stack, entity, slot, type, false);
    }

    /**
     * Returns the disabled texture unless the entity is an EntityCustomNpc or canRender is true;
     * the four-argument overload passes false.
     */
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type, boolean canRender) {
        boolean debug = false;
        if (!(entity instanceof EntityCustomNpc) && !canRender) {
            return "dbapollo:textures/armor/visual_disabled.png";
        }

        boolean renderOnlyGear = entity.getEntityData().func_74764_b("renderOnlyGear");

        // Each lookup falls back to nine zero fields, so the indexes read below exist even when no
        // data is stored.
        String[] data2 = JRMCoreH.data(entity.func_70005_c_(), 2, "0;0;0;0;0;0;0;0;0").split(";");
        String[] data4 = JRMCoreH.data(entity.func_70005_c_(), 4, "0;0;0;0;0;0;0;0;0").split(";");
        // Field 3 of data4 holds comma-separated flags. Index 0 is the master switch, and indexes
        // 1 to 4 cover hat, chest, legs and boots. Field 4 holds comma-separated item IDs in the
        // same hat-to-boots order.
        String[] cosmetic = data4[3].split(",");
        String cosmeticItems = data4[4];
        String[] data13 = JRMCoreH.data(entity.func_70005_c_(), 13, "0;0;0;0;0;0;0;0;0").split(";");
        int state = Integer.parseInt(data2[0]);
        int race = Integer.parseInt(data2[2]);
        String fusionData = Methods.getFusionData(entity.func_70005_c_());
        // The fusion string carries two parts separated by "~": metamoran first, potara second.
        String metamoranData = fusionData.split("~")[0];
        String potaraData = fusionData.split("~")[1];
        boolean metamoranFusion = Methods.isFused(metamoranData);
        boolean potaraFusion = Methods.isFused(potaraData);
        boolean primal = Methods.isInPrimalForm(race, state) && !metamoranFusion && !potaraFusion;
        boolean primalMode = Methods.isInPrimalMode(race, state);
        String texture = na;
        String[] armorTypes = new String[] {"boots", "legs", "chest", "hat"};
        // armor slot (boots..hat) to cosmetic index (hat..boots)
        int slotConversion = (slot == 0) ? 3 : (slot == 1) ? 2 : (slot == 2) ? 1 : 0;

        // The renderOnlyGear key forces this to true. Otherwise it needs exactly five flags with
        // the master flag set, a primal-mode check that fails while CharacterCreation is open, and
        // the flag for this slot. The chest flag also needs the primal check to pass. For slot 3
        // (hat), slotConversion is 0, so cosmetic[1] decides.
        boolean cosmeticEnabled = renderOnlyGear ? true : (cosmetic.length == 5 && cosmetic[0].contains("1") && (!primalMode || (!Methods.cosmeticsCheck(data13, 5, true) && !CharacterCreation.isOpen))) ? ((slotConversion == 0 && cosmetic[1].contains("1")) || (slotConversion == 1 && cosmetic[2].contains("1") && (!primal || !Methods.cosmeticsCheck(data13, 5, true))) || (slotConversion == 2 && cosmetic[3].contains("1")) || (slotConversion == 3 && cosmetic[4].contains("1"))) : false;

        if (!stack.func_77977_a().contains("color")) {
            if (cosmeticEnabled && !entity.func_82150_aj() && !metamoranFusion) {
                Item cosmeticItem = null;
                // Only players read a cosmetic item, taking the ID at slotConversion from the
                // comma list.
                if (entity instanceof EntityPlayer && cosmeticItems != null) { cosmeticItem = Item.func_150899_d(Integer.parseInt(cosmeticItems.split(",")[slotConversion])); }
                if (cosmeticItem != null && !renderOnlyGear) {
                    // The texture name comes from the cosmetic item's own unlocalized name.
                    // "item.gi_top_chest" gives "gi_top", and "item.gi_chest" gives "gi".
                    if ((cosmeticItem instanceof ArmorSetup || cosmeticItem instanceof ClothingSetup) && cosmeticItem.func_77658_a().contains(armorTypes[slot])) {
                        String first = cosmeticItem.func_77658_a().split("item.")[1];
                        if (first.split("_").length > 2) {
                            texture = first.split("_")[0] + "_" + first.split("_")[1];
                        } else { texture = first.split("_")[first.split("_").length - 2]; }
                        return ArmorRegistry.getGearTexturePath(texture, slot);
                    }
                } else if (stack.func_77977_a().contains(armorTypes[slot])) {
                    return ArmorRegistry.getGearTexturePath(texture, slot, this.type);
                }
            } else if (entity instanceof EntityCustomNpc) {
                return ArmorRegistry.getGearTexturePath(texture, slot, this.type);
            }
        } else if (stack.func_77977_a().contains("color") && slot == 1) {
            return ArmorRegistry.getGearTexturePath(texture, slot, this.type);
        }

        return "dbapollo:textures/armor/visual_disabled.png";
    }

    @SideOnly(Side.CLIENT)
    public int func_82790_a(ItemStack item, int renderPass) {
        return func_82814_b(item);
    }

    /**
     * True only when the "coloration" compound holds all three keys, color1, color2 and color3.
     */
    public boolean func_82816_b_(ItemStack item) {
        if (!item.func_77942_o()) {
            return false;
        } else if (!item.func_77978_p().func_74764_b("coloration")) {
            return false;
        } else {
            return item.func_77978_p().func_74775_l("coloration").func_74764_b("color1") && item.func_77978_p().func_74775_l("coloration").func_74764_b("color2") && item.func_77978_p().func_74775_l("coloration").func_74764_b("color3");
        }
    }

    /**
     * Reads "color" + dyeStage, so dyeStage 2 returns the value stored under "color2". A stack
     * with no tag, or a missing stage, gives defaultColor.
     */
    public int getColors(ItemStack item, int dyeStage) {
        NBTTagCompound tag = item.func_77978_p();

        if (tag == null) { return defaultColor; }

        NBTTagCompound coloration = tag.func_74775_l("coloration");

        if (coloration != null){
            if (coloration.func_74764_b("color" + dyeStage)) {
                return coloration.func_74762_e("color" + dyeStage);
            } else {
                return defaultColor;
            }
        }

        return 0xA06540;
    }

    /**
     * Does nothing when the stack has no tag; otherwise it removes only the given stage's colour
     * and leaves dyeStage as it is.
     */
    public void removeColor(ItemStack item, int dyeStage) {
        NBTTagCompound tag = item.func_77978_p();

        if (tag != null) {
            NBTTagCompound coloration = tag.func_74775_l("coloration");

            if (coloration.func_74764_b("color" + dyeStage)) {
                coloration.func_82580_o("color" + dyeStage);
            }
        }
    }

    public ItemStack setColor(ItemStack item, int colorID, int dyeStage) {
        NBTTagCompound tag = item.func_77978_p();

        // Creates and attaches a tag first, so the colour written below always lands on the stack.
        if (tag == null) {
            tag = new NBTTagCompound();
            item.func_77982_d(tag);
        }

        NBTTagCompound coloration = tag.func_74775_l("coloration");

        // Attaches the coloration compound only when the key is absent, so an existing compound is
        // written in place.
        if (!tag.func_74764_b("coloration")) {
            tag.func_74782_a("coloration", coloration);
        }

        coloration.func_74768_a("color" + dyeStage, colorID);
        // dye stage cycles 1 -> 2 -> 3 -> 1
        coloration.func_74768_a("dyeStage", !coloration.func_74764_b("dyeStage") ? 1 : coloration.func_74762_e("dyeStage") == 3 ? 1 : coloration.func_74762_e("dyeStage") + 1);

        // Sets the tag again so the returned stack carries the updated compound.
        item.func_77982_d(tag);

        return item;
    }
}
