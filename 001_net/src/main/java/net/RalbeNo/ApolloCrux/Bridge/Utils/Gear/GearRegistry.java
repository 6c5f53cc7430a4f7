/*
 * Defines the eight armor roles and builds every armor set, storing each set's three pieces in
 * static fields of ArmorRegistry. The roles are static constants created when the class
 * initializes, each with an id, a coloured and underlined display name, a colour value and seven
 * numeric values, and armorRoles lists them in id order. registerGear goes through the sets group
 * by group, gives each group a type number and each set in it a subType counted from 1, and passes
 * both to registerArmor, which creates the chest, legs and boots pieces. registerGear has to run
 * before those ArmorRegistry fields hold the pieces built here.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils.Gear;

import net.minecraft.util.EnumChatFormatting;

public class GearRegistry {

    /**
     * Each colour int is passed to the ArmorRole of the same name as its colour argument. These
     * must stay declared above the roles, because static fields initialize in textual order and a
     * forward reference by simple name inside an initializer does not compile.
     */
    public static int balancedColor = 16777215, supportColor = 43520, hybridColor = 16733695, tankColor = 16777045,
            trueSpiritualistColor = 5636095, assassinColor = 11141120, bruiserColor = 16755200, kiBruiserColor = 5592575;
    /**
     * Appending an empty string turns the formatting constant into its text form so it can be
     * joined into display names. It is package-private rather than public, and the same
     * declaration-order rule applies to it as to the colours.
     */
    static String textEffect = EnumChatFormatting.UNDERLINE + "";
    /**
     * The colour code always comes before textEffect, because in Minecraft chat formatting a
     * colour code clears any formatting code that precedes it, which would drop the underline. The
     * first argument is the role id and must match the role's position in armorRoles.
     */
    public static ArmorRole balanced = new ArmorRole(0, EnumChatFormatting.WHITE + textEffect + "Balanced",
            balancedColor, 3,3,3,3,0.02,0.02,0.02);
    /**
     * Ids run from 0 to 7 with no gaps, in the same order as the declarations. A new role needs
     * the next free id and its own colour field.
     */
    public static ArmorRole support = new ArmorRole(1, EnumChatFormatting.DARK_GREEN +
            textEffect + "Support", supportColor, 6,-9,-6,12,-.1,.2,0);
    public static ArmorRole hybrid = new ArmorRole(2, EnumChatFormatting.LIGHT_PURPLE + textEffect +
            "Hybrid", hybridColor, 6,6,-1,-1,-.1,.08,.08);
    public static ArmorRole tank = new ArmorRole(3, EnumChatFormatting.YELLOW + textEffect +
            "Tank", tankColor, -9,-6,12,-1,.2,-.1,-.1);
    public static ArmorRole trueSpiritualist = new ArmorRole(4,
            EnumChatFormatting.AQUA + textEffect + "True Spiritualist",
            trueSpiritualistColor, -1,12,-6,-6,-.2,.05,.1);
    public static ArmorRole assassin = new ArmorRole(5, EnumChatFormatting.DARK_RED +
            textEffect + "Assassin", assassinColor, 12,-1,-6,-6,-.1,.1,.05);
    public static ArmorRole bruiser = new ArmorRole(6, EnumChatFormatting.GOLD +
            textEffect +"Bruiser", bruiserColor, 6,-1,6,-1,.03,0,.02);
    public static ArmorRole kiBruiser = new ArmorRole(7, EnumChatFormatting.BLUE +
            textEffect + "Ki Bruiser", kiBruiserColor, -1,6,-1,6,.03,.02,0);
    /**
     * Position i holds the role whose id is i, so armorRoles[id] gives back the role with that id,
     * for example armorRoles[3] is tank. Inserting or reordering entries without changing the ids
     * breaks that match. This array must be declared after the eight role fields or they would be
     * referenced before they are initialized.
     */
    public static ArmorRole[] armorRoles = {
            balanced,
            support,
            hybrid,
            tank,
            trueSpiritualist,
            assassin,
            bruiser,
            kiBruiser
    };


    /**
     * Each call builds new ArmorSetup objects and overwrites every ArmorRegistry field assigned
     * below, so calling it a second time replaces the earlier pieces.
     */
    public static void registerGear() {
        // The starting values are never read, because every group below sets type and resets
        // subType before its first registerArmor call.
        int type = 0, subType = 0;


        //Time Patroller
        type = 100; subType = 0;
        // ++subType runs before the call, so after the reset to 0 the first set of a group gets
        // subType 1. Here patroller gets type 100 and subType 1.
        ArmorSetup[] armorArray = registerArmor("patroller", balanced, 5, "Warrior of Conton!",
                "A uniform only given to all Time Patrollers.",
                type, ++subType);
        // registerArmor fills index 0, 1 and 2 with pieces numbered 1, 2 and 3, and this code
        // stores them in the chest, legs and boots fields in that order.
        ArmorRegistry.patroller_chest = armorArray[0];
        ArmorRegistry.patroller_legs = armorArray[1];
        ArmorRegistry.patroller_boots = armorArray[2];
        // Setting a new type number and resetting subType to 0 starts a new group, so (type,
        // subType) pairs stay distinct across groups even though subType numbers repeat.
        type = 101; subType = 0;
        // Inside one group subType keeps counting. In group 101, goku gets 1, raditz 2, vegeta 3
        // and piccolo 4.
        armorArray = registerArmor("goku", bruiser, 20, "Savior of Earth",
                "My name is Goku and I'm a Saiyan, from Earth.", type, ++subType);
        ArmorRegistry.goku_chest = armorArray[0];
        ArmorRegistry.goku_legs = armorArray[1];
        ArmorRegistry.goku_boots = armorArray[2];
        armorArray = registerArmor("raditz", trueSpiritualist, 20, "Saiyan Elite!",
                "Well, well, well. Look who's decided to drop in.", type, ++subType);
        ArmorRegistry.raditz_chest = armorArray[0];
        ArmorRegistry.raditz_legs = armorArray[1];
        ArmorRegistry.raditz_boots = armorArray[2];
        armorArray = registerArmor("vegeta", kiBruiser, 20, "Saiyan Pride!",
                "I'm not going to go easy on you! Prepare to die!", type, ++subType);
        ArmorRegistry.vegeta_chest = armorArray[0];
        ArmorRegistry.vegeta_legs = armorArray[1];
        ArmorRegistry.vegeta_boots = armorArray[2];
        armorArray = registerArmor("piccolo", hybrid, 20, "Special Beam!",
                "Pitiful...", type, ++subType);
        ArmorRegistry.piccolo_chest = armorArray[0];
        ArmorRegistry.piccolo_legs = armorArray[1];
        ArmorRegistry.piccolo_boots = armorArray[2];
        // Group 102 begins again at subType 1 with nvegeta. The gearRating argument is set per
        // set, and all four sets in this group pass 55.
        type = 102; subType = 0;
        armorArray = registerArmor("nvegeta", assassin, 55, "Wish for Immortality",
                "I am the Saiyan you always feared, Frieza!", type, ++subType);
        ArmorRegistry.nvegeta_chest = armorArray[0];
        ArmorRegistry.nvegeta_legs = armorArray[1];
        ArmorRegistry.nvegeta_boots = armorArray[2];
        armorArray = registerArmor("nkrillin", tank, 55, "The Strongest Human",
                "Are you talking about Krillin? Don't you dare talk about Krillin!", type, ++subType);
        ArmorRegistry.nkrillin_chest = armorArray[0];
        ArmorRegistry.nkrillin_legs = armorArray[1];
        ArmorRegistry.nkrillin_boots = armorArray[2];
        // bginyu and wginyu use the same full-set name and description. Only the prefix, the role
        // and the subType (3 and 4) tell them apart.
        armorArray = registerArmor("bginyu", kiBruiser, 55, "Emperor's Elite Taskforce",
                "Recoome! Burter! Jeice! Guldo! ...Aaaand Ginyu!", type, ++subType);
        ArmorRegistry.bginyu_chest = armorArray[0];
        ArmorRegistry.bginyu_legs = armorArray[1];
        ArmorRegistry.bginyu_boots = armorArray[2];
        armorArray = registerArmor("wginyu", hybrid, 55, "Emperor's Elite Taskforce",
                "Recoome! Burter! Jeice! Guldo! ...Aaaand Ginyu!", type, ++subType);
        ArmorRegistry.wginyu_chest = armorArray[0];
        ArmorRegistry.wginyu_legs = armorArray[1];
        ArmorRegistry.wginyu_boots = armorArray[2];
        type = 103; subType = 0;
        // Group 103 runs through subType 1 to 4 with gear rating 85. The roles in a group repeat
        // freely, so each set picks any of the eight.
        armorArray = registerArmor("future_trunks", balanced, 85, "Mysterious Saiyan",
                "I've come from the future to save the world.", type, ++subType);
        ArmorRegistry.future_trunks_chest = armorArray[0];
        ArmorRegistry.future_trunks_legs = armorArray[1];
        ArmorRegistry.future_trunks_boots = armorArray[2];
        armorArray = registerArmor("goku_yardrat", bruiser, 85, "Returned at Last",
                "Goku has finally returned after defeating Lord Frieza on Namek.", type, ++subType);
        ArmorRegistry.goku_yardrat_chest = armorArray[0];
        ArmorRegistry.goku_yardrat_legs = armorArray[1];
        ArmorRegistry.goku_yardrat_boots = armorArray[2];
        armorArray = registerArmor("android19", kiBruiser, 85, "Red Ribbon Weapon",
                "Defective products must be destroyed!", type, ++subType);
        ArmorRegistry.android19_chest = armorArray[0];
        ArmorRegistry.android19_legs = armorArray[1];
        ArmorRegistry.android19_boots = armorArray[2];
        armorArray = registerArmor("android20", support, 85, "Mad Genius",
                "Former lead scientist of the Red Ribbon, Gero developed the hellish androids you fight today.", type, ++subType);
        ArmorRegistry.android20_chest = armorArray[0];
        ArmorRegistry.android20_legs = armorArray[1];
        ArmorRegistry.android20_boots = armorArray[2];
        type = 104; subType = 0;
        // Group 104 is the largest so far, with five sets numbered 1 to 5 at rating 105.
        armorArray = registerArmor("battle_armor", balanced, 105, "A Saiyans Pride",
                "Armor forged from the pride of a Saiyan", type, ++subType);
        ArmorRegistry.battle_armor_chest = armorArray[0];
        ArmorRegistry.battle_armor_legs = armorArray[1];
        ArmorRegistry.battle_armor_boots = armorArray[2];
        armorArray = registerArmor("android16", tank, 105, "Bird Watching",
                "To spot a Bird is to spot ones true self", type, ++subType);
        ArmorRegistry.android16_chest = armorArray[0];
        ArmorRegistry.android16_legs = armorArray[1];
        ArmorRegistry.android16_boots = armorArray[2];
        armorArray = registerArmor("android17", support, 105, "Lapis No. 17",
                "What's so foolish about wanting to have a little fun?", type, ++subType);
        ArmorRegistry.android17_chest = armorArray[0];
        ArmorRegistry.android17_legs = armorArray[1];
        ArmorRegistry.android17_boots = armorArray[2];
        armorArray = registerArmor("android18", assassin, 105, "Lazuli No. 18",
                "If you think you won my heart because of that lousy wish, you're mistaken! I didn't ask for your help!...", type, ++subType);
        ArmorRegistry.android18_chest = armorArray[0];
        ArmorRegistry.android18_legs = armorArray[1];
        ArmorRegistry.android18_boots = armorArray[2];
        armorArray = registerArmor("dgohan", hybrid, 105, "Awakened Rage",
                "What are you so afraid of, Cell? Isn\u2019t this what you wanted? I warned you!", type, ++subType);
        ArmorRegistry.dgohan_chest = armorArray[0];
        ArmorRegistry.dgohan_legs = armorArray[1];
        ArmorRegistry.dgohan_boots = armorArray[2];
        // Type numbers jump from 104 to 151, and the gear ratings do not follow the type numbers.
        // This group passes 10, well below group 104's 105.
        type = 151; subType = 0;
        armorArray = registerArmor("turles", trueSpiritualist, 10, "Tree of Might",
                "An Elite set of Saiyan Battle Armor worn by the leader of the Crusher Corps, Turles.", type, ++subType);
        ArmorRegistry.turles_chest = armorArray[0];
        ArmorRegistry.turles_legs = armorArray[1];
        ArmorRegistry.turles_boots = armorArray[2];
        armorArray = registerArmor("slug", tank, 10, "Lord Slug",
                "An Armor Set perfect for a Planet Conqueror.", type, ++subType);
        ArmorRegistry.slug_chest = armorArray[0];
        ArmorRegistry.slug_legs = armorArray[1];
        ArmorRegistry.slug_boots = armorArray[2];
        armorArray = registerArmor("salza", support, 10, "Cooler's Revenge",
                "The armor set worn by Salza and other members of the Cooler Force", type, ++subType);
        ArmorRegistry.salza_chest = armorArray[0];
        ArmorRegistry.salza_legs = armorArray[1];
        ArmorRegistry.salza_boots = armorArray[2];
        type = 152; subType = 0;
        // Gear ratings can differ within one group. Here dgoku and android13 pass 30 while bojack
        // passes 50.
        armorArray = registerArmor("dgoku", assassin, 30, "The Return of Cooler",
                "Frieza's brother is back and better than ever.", type, ++subType);
        ArmorRegistry.dgoku_chest = armorArray[0];
        ArmorRegistry.dgoku_legs = armorArray[1];
        ArmorRegistry.dgoku_boots = armorArray[2];
        armorArray = registerArmor("android13", bruiser, 30, "Super Android #13",
                "The armor set worn by the redneck android himself, Android #13.", type, ++subType);
        ArmorRegistry.android13_chest = armorArray[0];
        ArmorRegistry.android13_legs = armorArray[1];
        ArmorRegistry.android13_boots = armorArray[2];
        armorArray = registerArmor("bojack", trueSpiritualist, 50, "Bojack Unbound",
                "The armor set worn by the leader of the Space Pirates himself, Bojack.", type, ++subType);
        ArmorRegistry.bojack_chest = armorArray[0];
        ArmorRegistry.bojack_legs = armorArray[1];
        ArmorRegistry.bojack_boots = armorArray[2];
        type = 153; subType = 0;
        // Group 153 holds three sets numbered 1 to 3, all at rating 40. The zBroly prefix mixes
        // case and goes into ArmorSetup exactly as written.
        armorArray = registerArmor("zBroly", hybrid, 40, "The Legendary Super Saiyan",
                "The perfect set of inhibiting Armor for your Son!", type, ++subType);
        ArmorRegistry.zBroly_chest = armorArray[0];
        ArmorRegistry.zBroly_legs = armorArray[1];
        ArmorRegistry.zBroly_boots = armorArray[2];
        armorArray = registerArmor("tapion", support, 40, "Wrath of the Dragon",
                "An evil wizard is plotting to unleash an unstoppable monster.", type, ++subType);
        ArmorRegistry.tapion_chest = armorArray[0];
        ArmorRegistry.tapion_legs = armorArray[1];
        ArmorRegistry.tapion_boots = armorArray[2];
        armorArray = registerArmor("metamoran", balanced, 40, "Fusion Reborn",
                "And trouble goes down in Otherworld...", type, ++subType);
        ArmorRegistry.metamoran_chest = armorArray[0];
        ArmorRegistry.metamoran_legs = armorArray[1];
        ArmorRegistry.metamoran_boots = armorArray[2];


        //GT
        type = 160; subType = 0;
        // The GT group uses type 160 and holds six sets, so subType runs from 1 for goku_gt to 6
        // for dgoku_gt, all at rating 100.
        armorArray = registerArmor("goku_gt", bruiser, 100, "A Devastating Wish",
                "My body might be smaller now, but I'm still the same Goku!", type, ++subType);
        ArmorRegistry.goku_gt_chest = armorArray[0];
        ArmorRegistry.goku_gt_legs = armorArray[1];
        ArmorRegistry.goku_gt_boots = armorArray[2];
        armorArray = registerArmor("trunks_gt", trueSpiritualist, 100, "President of Capsule Corp",
                "I'm a CEO back home. I've seen two millionaires fight over one zeni on the floor.", type, ++subType);
        ArmorRegistry.trunks_gt_chest = armorArray[0];
        ArmorRegistry.trunks_gt_legs = armorArray[1];
        ArmorRegistry.trunks_gt_boots = armorArray[2];
        armorArray = registerArmor("pan_gt", support, 100, "I'll Take the Lead!",
                "That's okay. I know my prowess can be intimidating sometimes.", type, ++subType);
        ArmorRegistry.pan_gt_chest = armorArray[0];
        ArmorRegistry.pan_gt_legs = armorArray[1];
        ArmorRegistry.pan_gt_boots = armorArray[2];
        armorArray = registerArmor("vegeta_gt", kiBruiser, 100, "Unrivaled Saiyan's Peak",
                "Dating is for the weak!", type, ++subType);
        ArmorRegistry.vegeta_gt_chest = armorArray[0];
        ArmorRegistry.vegeta_gt_legs = armorArray[1];
        ArmorRegistry.vegeta_gt_boots = armorArray[2];
        armorArray = registerArmor("super_17", tank, 100, "The Ultimate Android",
                "So what? I'll show what hell is really like...", type, ++subType);
        ArmorRegistry.super_17_chest = armorArray[0];
        ArmorRegistry.super_17_legs = armorArray[1];
        ArmorRegistry.super_17_boots = armorArray[2];
        // dgoku_gt shares its prefix start with the dgoku set in group 152, but it is a separate
        // set with its own fields and its own (type, subType) of (160, 6).
        armorArray = registerArmor("dgoku_gt", assassin, 100, "Son Goku Returns...",
                "I haven't fought someone this strong in forever!", type, ++subType);
        ArmorRegistry.dgoku_gt_chest = armorArray[0];
        ArmorRegistry.dgoku_gt_legs = armorArray[1];
        ArmorRegistry.dgoku_gt_boots = armorArray[2];
    }

    /**
     * Builds one armor set as three pieces that share every argument and differ only in piece
     * number. Nothing is validated here. Names, ratings and type numbers go straight to the
     * ArmorSetup constructor.
     */
    static ArmorSetup[] registerArmor(String armorName, ArmorRole armorRole, int gearRating, String fullSetName, String fullSetDesc, int type, int subType) {
        // The fixed length of 3 sets the loop bound and the three indexes that registerGear reads
        // back.
        ArmorSetup[] armorArray = new ArmorSetup[3];
        // Array index and piece number differ by one: index 0 gets piece 1, index 1 gets piece 2
        // and index 2 gets piece 3.
        for (int piece = 0; piece < armorArray.length; piece++)
            armorArray[piece] = new ArmorSetup(piece + 1, armorName, armorRole, gearRating, fullSetName, fullSetDesc, type, subType);
        // The caller gets the array itself and copies each element into its own ArmorRegistry
        // field, so the array is not kept after registerGear moves to the next set.
        return armorArray;
    }
}
