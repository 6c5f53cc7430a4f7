/*
 * Helpers for reading and editing per-player skill levels, character settings and status effects.
 * These are held as strings in the player's "PlayerPersisted" NBT compound, or client-side in
 * InfoHandler. Skills are comma-separated tokens made of an id followed by a stored level, such as
 * "DS3". Settings are a run of character pairs, a one-character key then a one-character value.
 * Status effects are one string that contains the code of each active effect. Client-suffixed
 * methods read InfoHandler's copy for the local player and InfoHandler.dataGet(player, 7) for
 * others, while the other EntityPlayer overloads work on the NBT strings.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class SkillUtils {

    /**
     * These are the keys of the three strings inside PlayerPersisted; PlyrSkills(EntityPlayer)
     * writes "skills" literally instead of using skillsTag.
     */
    public static String skillsTag = "skills";
    public static String settingsTag = "settings";
    public static String statusTag = "status";

    /**
     * skillNames, skillNamesPretty, skillIds and skillDescriptions are parallel: one index names
     * one skill in each, for example index 3 is PotentialUnlock, "Potential Unlock" and "OC".
     */
    public static String[] skillNames = {"Dash","Jump","Fly","PotentialUnlock","DefensePenetration","Meditation","Endurance","KiSense","KiBoost","KiFist","KiProtection"};

    public static String[] skillNamesPretty = {"Dash","Jump","Fly","Potential Unlock","Defense Penetration","Meditation","Endurance","Ki Sense","Ki Boost","Ki Fist","Ki Protection"};

    public static String[] skillIds = {"DS","JP","FL","OC","DF","MD","EN","KS","KB","KF","KP"};

    public static float[][] skillValues = {
            {1f,1.25f,1.5f,1.75f,2f,2.25f,2.5f,2.75f,3f,3.25f}
    };

    public static String[] skillDescriptions = {"The Dash Skill affects your Running Speed (Seen in the Stat Sheet) and provides the ability to use Turbo Mode!",
            "The Jump Skill affects how High you can Jump (Seen in the Stat Sheet)",
            "The Fly Skill affects how Fast you can Fly (Seen in the Stat Sheet) and allows you to use Dynamic Flight. Every Lv. of Fly reduces your Flight Drop by 10%, no Flight Drop at Max.",
            "The Potential Unlock Skill affects your Maximum Power Release, each lv. gives 5% more Power Release. At max you will have 100% Release!",
            "The Defense Penetration Skill will ignore some of a Players Defense.",
            "The Meditation Skill affects how fast you Charge Ki, each lv. gives 25% more Ki from Charging. At max you will have 225% more Ki compared to lv. 1!",
            "The Endurance Skill provides Damage Reduction to Damage from Players.",
            "The Ki Sense Skill affects your ability to sense Player and Enemy Details\nLv. 2 provides access to Player Health Values (Number)\nLv. 3 provides access to Colored Enemy Health Bars\nLv. 4 provides access to Player Energy Bars\nLv. 5 provides access to Player Energy Values (Number)\nLv. 7 provides access to Player Status Icons",
            "The Ki Boost Skill provides extra Max Ki, each lv. gives 1.5% more Max Ki",
            "The Ki Fist Skill provides extra Damage at the Cost of Ki, to make the most use of this you need your SPI Stat Equal or Greater than your STR Stat (See Melee Damage in Stat for Details)",
            "The Ki Protection Skill provides extra Defense at the Cost of Ki, to make the most use of this you need your SPI Stat Equal or Greater than your Dex Stat (See Defense or Ki Defense in Stat for Details)"};

    public static int getSkillIdFromData(String[] skillArray, int skillNum)
    {
        // A negative number returns -1 before indexing; a number past the end of skillIds throws.
        if(skillNum < 0) return -1;

        String skillId = skillIds[skillNum];
        for (int id = 0; id < skillArray.length; id++)
        {
            String loopId = skillArray[id];

            // Matching is by substring, and the result is the token's position in skillArray, not
            // a level: skillNum 0 ("DS") against {"JP2","DS5"} gives 1.
            if(loopId.contains(skillId))
            {
                return id;
            }
        }

        return -1;
    }

    public static String getSkillId(String skillName)
    {
        for (int id = 0; id < skillNames.length; id++)
        {
            if(skillName.equalsIgnoreCase(skillNames[id]))
            {
                return skillIds[id];
            }
        }

        // Returns null for an unknown name; validateSkillName does the same case-insensitive check
        // as a boolean.
        return null;
    }

    public static boolean validateSkillName(String skillName)
    {
        for(String skill : skillNames)
        {
            if(skillName.equalsIgnoreCase(skill))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Legacy id order used by the numeric SklLvl methods. It differs from skillIds: index 0 here
     * is "FZ", while skillIds[0] is "DS".
     */
    public static final String[] skillIdsOld = {"FZ","JP","DS","FL","EN","OC","KS","MD","KK","GF","OK","KP","KF","KB","DF","KI","UI"};

    static String getSkillIdFromOld(int skillNum)
    {
        return skillIdsOld[skillNum];
    }

    // ---------------------------- Old Ex Properties Method ------------------------------

    public static String[] SklLvlClient(EntityPlayer player)
    {
        // A player whose func_70005_c_ matches the client's own player, ignoring case, reads
        // InfoHandler.PlyrSkills. Any other player gets the second element of dataGet(player, 7),
        // split on commas.
        return player.func_70005_c_().equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_()) ? InfoHandler.PlyrSkills : InfoHandler.dataGet(player, 7)[1].split(",");
    }

    public static int SklLvl(int skillNum) {return SklLvl(skillNum, InfoHandler.PlyrSkills);}
    public static int SklLvl(int skillNum,EntityPlayer player){return SklLvl(skillNum, PlyrSkills(player));}
    public static int SklLvl(int skillNum, int pwr, String[] PlyrSkills){return SklLvl(skillNum, PlyrSkills);}
    public static int SklLvl(int skillNum,String[] PlyrSkills)
    {
        int skillLv = 0;

        // A null array gives level 0, the same as a skill that has no token.
        if(PlyrSkills != null)
        {
            String skillId = getSkillIdFromOld(skillNum);
            return getSkillLv(skillId,PlyrSkills);
        }

        return skillLv;
    }

    public static int getSkillLv(String skillId, String[] PlyrSkillsArray)
    {
        for (String loopId : PlyrSkillsArray)
        {
            if(loopId != null && loopId.contains(skillId))
            {
                // The text after the id is the stored level, and 1 is added to it, so "DS3" gives
                // 4 and a missing skill gives 0. Only the first token containing the id is read.
                int skillLv = Integer.parseInt(loopId.split(skillId)[1]);
                return skillLv+1;
            }
        }
        return 0;
    }

    public static void SklLvl(int skillNum, String[] PlyrSkills, EntityPlayer player, int increase)
    {
        if(PlyrSkills == null) return;

        String[] array = skillIdsOld;
        int n = 0;
        String psa = "";

        // Rebuilds the joined string with a comma after every token, so each token can be found
        // and replaced as "token,".
        for(int i = 0; i < PlyrSkills.length; i++)
        {
            psa = psa + PlyrSkills[i] + ",";
        }

        for(int i = 0; i < PlyrSkills.length; i++)
        {
            // Tokens of length 2 or less (an id with no level) are skipped, and the break below
            // means only the first matching token changes.
            if(PlyrSkills[i].contains(array[skillNum]) && PlyrSkills[i].length() > 2)
            {
                n = Integer.parseInt(PlyrSkills[i].replaceAll(array[skillNum], "")) + increase;

                // A level pushed below 0 removes the token, so "DS0" with increase -1 is dropped.
                // Otherwise the level is capped at 9, so "DS8" with increase 3 becomes "DS9".
                if (n < 0)
                {
                    psa = psa.replace(PlyrSkills[i] + ",", "");
                }
                else
                {
                    n = n > 9 ? 9 : n < 0 ? 0 : n;
                    psa = psa.replace(PlyrSkills[i] + ",", array[skillNum] + n + ",");
                }

                break;
            }
        }

        // The string is handed to BridgeUtils.setString even when nothing matched, so this method
        // never adds a skill that has no token.
        BridgeUtils.setString(psa, player, skillsTag);
    }

    public static int[] PlyrAttrbts()
    {
        return InfoHandler.PlyrAttrbts;
    }

    public static String[] PlyrSkills()
    {
        return InfoHandler.PlyrSkills;
    }

    public static String[] PlyrSkills(EntityPlayer player)
    {
        // All three strings (skills, settings, status) live in the player's "PlayerPersisted"
        // sub-compound of entity data.
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        // A missing entry is first created as ","; splitting that gives an empty array, so every
        // skill then reads level 0.
        if(nbt.func_74781_a("skills")==null)nbt.func_74778_a("skills", ",");

        return nbt.func_74779_i("skills").split(",");
    }


    //Character Settings
    public static boolean PlyrSettingsI(int setting, int value) { return PlyrSettings(setting) == value; }
    /**
     * A setting counts as on when it is present with any value, because an absent setting reads
     * -1.
     */
    public static boolean PlyrSettingsB(int setting) { return PlyrSettings(setting) >= 0; }

    //Client Side
    public static String PlyrSettingsClient(EntityPlayer player)
    {
        // Same local/remote split as SklLvlClient, but it takes element 2 of dataGet(player, 7);
        // StusEfctsClient takes element 0.
        return player.func_70005_c_().equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_()) ?
                InfoHandler.PlyrSettings : InfoHandler.dataGet(player, 7)[2];
    }
    public static int PlyrSettings(int setting) { return PlyrSettings(InfoHandler.PlyrSettings, setting); }
    public static boolean PlyrSettingsB(String settings, int setting) { return PlyrSettings(settings, setting) >= 0; }

    //Other Support
    public static boolean PlyrSettingsI(EntityPlayer player, int setting, int value) { return PlyrSettings(player, setting) == value; }
    public static boolean PlyrSettingsB(EntityPlayer player, int setting) { return PlyrSettings(player, setting) >= 0; }
    public static int PlyrSettings(EntityPlayer player, int setting)
    {
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        String settings = nbt.func_74779_i(settingsTag).trim();

        return PlyrSettings(settings,setting);
    }

    static int PlyrSettings(String settings, int setting)
    {

        // Walks the string two characters at a time. Each even position is a key compared with
        // BridgeUtils.PlyrSttngs[setting], and the next character is its value: "a3b1" with key
        // "b" gives 1. A trailing unpaired character is never reached.
        for (int i = 0; i < settings.length()/2; i++)
        {
            String settingLoop = stringAt(settings, i*2);

            if(settingLoop.equals(BridgeUtils.PlyrSttngs[setting]))
            {
                return Integer.parseInt(stringAt(settings, i*2+1));
            }
        }

        // -1 means the setting is not stored.
        return -1;
    }

    public static void PlyrSettingsSet(EntityPlayer player, int setting, int value)
    {
        // -1 is never written; it is routed to PlyrSettingsRem instead, so setting -1 clears the
        // setting.
        if(value != -1)
        {
            NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
            String settings = nbt.func_74779_i(settingsTag).trim();

            // The default result appends a new pair for an absent key: "a3" plus key "b" value 1
            // gives "a3b1". The pair layout only holds for a one-digit value.
            String result = settings + BridgeUtils.PlyrSttngs[setting]+ "" + value;

            for (int i = 0; i <  settings.length()/2; i++)
            {
                String settingLoop = stringAt(settings, i*2);

                if(settingLoop.equals(BridgeUtils.PlyrSttngs[setting]))
                {
                    String valueLoop = stringAt(settings, i*2+1);
                    // An existing key has its pair rewritten instead: "a3b1" with key "b" value 5
                    // gives "a3b5".
                    result = settings.replaceAll(settingLoop+""+valueLoop, settingLoop + "" + value);
                    break;
                }
            }
            nbt.func_74778_a(settingsTag,result);

            return;
        }

        PlyrSettingsRem(player, setting);
    }

    public static void PlyrSettingsRem(EntityPlayer player, int setting)
    {
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        String settings = nbt.func_74779_i(settingsTag).trim();

        for (int i = 0; i < settings.length()/2; i++)
        {
            String settingLoop = stringAt(settings, i*2);

            if(settingLoop.equals(BridgeUtils.PlyrSttngs[setting]))
            {
                String valueLoop = stringAt(settings, i*2+1);
                // Deletes the pair: removing key "a" from "a3b1" leaves "b1". An absent key leaves
                // the NBT string untouched.
                nbt.func_74778_a(settingsTag, settings.replaceAll(settingLoop+""+valueLoop,""));
                break;
            }
        }
    }

    public static String stringAt(String str, int index)
    {
        // Gives a one-character String so it can be compared with the String entries of
        // BridgeUtils.PlyrSttngs; an index past the end throws StringIndexOutOfBoundsException.
        return str.charAt(index) + "";
    }

    // Status Effects
    public static String StusEfctsClient(EntityPlayer player){return player.func_70005_c_().equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_()) ? InfoHandler.StatusEff : InfoHandler.dataGet(player, 7)[0];}
    public static String StusEfcts(EntityPlayer player){
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        return nbt.func_74779_i(statusTag);
    }

    public static boolean StusEfcts(int status, String statusEff)
    {
        // An effect is active when its code from BridgeUtils.StusEfcts appears anywhere in the
        // string.
        return statusEff.contains(BridgeUtils.StusEfcts[status]);
    }
    public static boolean StusEfctsClient(int status, EntityPlayer player)
    {
        return StusEfctsClient(player).contains(BridgeUtils.StusEfcts[status]);
    }
    public static boolean StusEfctsMe(int status)
    {
        return false;
    }

    public static String StusEfcts(int i, EntityPlayer player, boolean toggle)
    {
        String statusEff = StusEfcts(player);

        return StusEfcts(i,statusEff,player,toggle);
    }

    public static String StusEfcts(int status,String statusEff, EntityPlayer player, boolean toggle)
    {
        NBTTagCompound nbt = player.getEntityData().func_74775_l("PlayerPersisted");
        String bns = BridgeUtils.StusEfcts[status];

        // Turning an effect off removes every occurrence of its code and saves; if the code is
        // absent, nothing is written.
        if(!toggle && statusEff.contains(bns))
        {
            statusEff = statusEff.contains(bns) ? statusEff.replace(bns, "") : statusEff;
            nbt.func_74778_a(statusTag, statusEff);
        }
        else if(toggle)
        {
            // Turning an effect on appends the code without checking whether it is already
            // present, then saves.
            statusEff += bns;
            nbt.func_74778_a(statusTag, statusEff);
            return statusEff + "" + bns;
        }

        return statusEff;
    }
}
