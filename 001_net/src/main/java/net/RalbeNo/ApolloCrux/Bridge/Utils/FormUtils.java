/*
 * Lookup tables and formulas for leveling forms, techniques (kaio and fusion) and racial states,
 * plus transformation and ascension times. Each xpUntilLevel* method returns the experience needed
 * for one level step, or the oneBilly sentinel when the level is at or past the maximum given by
 * the matching get*MaxLevel. The get*ExpTotal methods add up those steps from level 1 to the level
 * before the one passed in. getTransformTime and getAscendTime pick a row and column of
 * ascendTimes and cap the result at 120.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils;

public class FormUtils {

    //Constants
    public static final int oneBilly = 1000000000; //1 Billion

    //Max Forms per Form Slot
    public static final int[] maxFormLevel = {6,10};

    //Exp needed to level up
    public static final int[] expToLevelGod = {oneBilly,150,250,500,950,1050,1200,1600,2000,2400};
    public static final int[] expToLevelPrimal = {oneBilly,120,280,500,950,1050,1200,1600,2000,2400};
    /**
     * Used for forms other than id 35 and ids 10 to 15, whose max level is 6, so only indices up
     * to 5 are reached; for example, level 3 costs 1000.
     */
    public static final int[] expToLevel = {oneBilly,250,500,1000,1750,2500,oneBilly,oneBilly,oneBilly};

    //Exp Percentage stored per level
    public static double[] expTransferRates = {.05,.10,.15,.20,.20};

    //Technique an random Stuff
    public static final int[][] expToLevelKaio = {{oneBilly,75,150,225} // Kaio level 1
            ,{oneBilly,150,225,300} // Kaio level 2
            ,{oneBilly,225,300,375} // Kaio level 3
            ,{oneBilly,300,375,450} // Kaio level 4
            ,{oneBilly,375,450,525} // Kaio level 5
            ,{oneBilly,450,525,600}}; // Kaio level 6

    public static final int[] timeTillEXPKaio = {6,6,6,6,6,6};

    //Fusion Levels
    public static final int[] expToLevelFusion = {oneBilly,200,500,900,1400,2000,2800};
    public static final int[] fusionSuccessRates = {35,40,45,50,60,70,85};

    //Racial States
    public static final int[] expToLevelRacialStates = {oneBilly,200,400,700,1000};

    //Train Races Quests
    public static int whisTrainingQuest = 194;
    public static int primalTrainingQuest = 505;
    public static String whisTrainingQuestString = "sq5-12 (Super Saga)";
    public static String primalTrainingQuestString = "gt2-08 (GT Saga)";

    public static int xpUntilLevelForm(int formLv, int formId)
    {
        if(getFormMaxLevel(formId) > formLv)
        {
            // Id 35 uses the god table, ids 10 to 15 the primal table, and any other id the
            // regular one; for example, formId 12 at formLv 2 costs 280.
            return formId == 35 ? expToLevelGod[formLv] : formId >= 10 && formId <= 15 ? expToLevelPrimal[formLv] : expToLevel[formLv];
        }
        return oneBilly;
    }

    public static int xpUntilLevelTech(int techLv, String techId)
    {
        if(techId.contains("kk")) {
            // The stage is the number after "kk": "kk3" gives 3 and reads row 2 of expToLevelKaio.
            // Non-numeric text after "kk" throws NumberFormatException.
            int kaioStage = Integer.parseInt(techId.split("kk")[1]);
            // A techLv below the max of 4 keeps the index inside the four-entry rows; stage 0
            // falls through to oneBilly.
            if (getTechMaxLevel(techId) > techLv && kaioStage > 0) {
                return expToLevelKaio[kaioStage - 1][techLv];
            }
        }
        else if (techId.contains("fusion"))
        {
            if (getTechMaxLevel(techId) > techLv) {
                // The max level of 7 matches the seven entries here; for example, techLv 3 costs
                // 900.
                return expToLevelFusion[techLv];
            }
        }
        return oneBilly;
    }

    public static int xpUntilLevelRacialStates(int racialStateLv, int racialStateId)
    {
        // Ids 0 to 5 have max level 1, so they always get oneBilly; other ids step through levels
        // 1 to 4 of expToLevelRacialStates, for example level 2 costs 400.
        if(racialStateLv > 0 && racialStateLv < getRacialStateMaxLevel(racialStateId))
        {
            return expToLevelRacialStates[racialStateLv];
        }
        return oneBilly;
    }

    public static int getFormExpTotal(int formID, int formLV)
    {
        int expTotal = 0;
        // Adds the steps for levels 1 through formLV-1: formID 0 at formLV 4 adds 250+500+1000 =
        // 1750. A formLV of 1 or less gives 0.
        for(int i = 0; i< formLV -1; i++)
        {
            int formXpToLevel = xpUntilLevelForm(i+1,formID);
            expTotal += formXpToLevel;
        }
        return expTotal;
    }

    public static int getTechExpTotal(String techID, int techLV)
    {
        int expTotal = 0;
        for(int i = 0; i< techLV -1; i++)
        {
            int techXpToLevel = xpUntilLevelTech(i+1,techID);
            expTotal += techXpToLevel;
        }
        return expTotal;
    }

    public static int getRacialStateExpTotal(int formID, int formLV)
    {
        int expTotal = 0;
        for(int i = 0; i< formLV -1; i++)
        {
            int racialStatesXpToLevel = xpUntilLevelRacialStates(i+1,formID);
            expTotal += racialStatesXpToLevel;
        }
        return expTotal;
    }


    public static int getFormUnlockLevel(int formID,boolean isSecondForm)
    {
        return getFormUnlockLevel(formID, isSecondForm ? 2 : 0);
    }

    public static int getFormUnlockLevel(int formID,int formStage)
    {
        // Stage 2 of form 35 unlocks at level 6, stage 1 of any form at 3, and every other case at
        // 1. The boolean overload only passes 0 or 2, so it never reaches the stage 1 case.
        return formStage == 2 && formID == 35? 6 : formStage == 1 ? 3 : 1;
    }

    public static int getFormMaxLevel(int formID)
    {
        return formID == 35 || (formID >= 10 && formID <= 15) ? 10 : 6;
    }

    public static int getTechMaxLevel(String techID)
    {
        // An id containing "kk" has 4 levels and one containing "fusion" has 7. Anything else gets
        // -1, which makes every level check in xpUntilLevelTech fail.
        return techID.contains("kk") ? 4 : techID.contains("fusion") ? 7 : -1;
    }

    public static int getRacialStateMaxLevel(int racialStateId)
    {
        return racialStateId >= 0 && racialStateId <= 5 ? 1 : 5;
    }

    /**
     * Row 0 is the stacking time, rows 1 to 3 are the form tiers listed below, row 4 holds
     * per-stage times for "kk" and row 5 the single time for any other technique.
     */
    static final int[][] ascendTimes = {{30},{100,90,80,70,60,50},{120,105,90,80,70,60,55,50,45,40}
            ,{115,105,95,85,75,65,55,50,45,40},{40,50,60,70,85,100},{120}};

    public static int getTransformTime(int rc, int formId, int formLv, boolean stacking, boolean inState)
    {
        if(formLv < 1){
            return 100;
        }

        int formTier = Methods.getFormTierByID(formId);
        // Tier 3 or lower, and any unlisted tier, use row 1 (6 levels). Tier 4 uses row 2 and tier
        // 5 row 3 (10 levels each). formLv below 1 is handled by the guard above.
        int entry1 = formTier <= 3 ? 1 : formTier == 4 ? 2 : formTier == 5 ? 3 :  1;

//        [0] = Stacking time.
//        [1] = Regular Form.
//        [2] = Tier 4 Form.
//        [3] = Tier 5 Form.

        int entry2 = entry1 == 0 ? 0 : formLv -1;

        // entry1 is never 0 here, so the column is formLv-1, and formLv must not exceed the row
        // length (6 for row 1). For example, a tier 4 form at level 3 reads 90; with stacking this
        // becomes 90+30 = 120, and inState returns the 30 alone.
        int ascendTime = ascendTimes[entry1][entry2];
        int stackTime = ascendTimes[0][0];

        // Capped at a maximum of 120 seconds
        int resultTime = Math.min(120,inState ? stackTime : ascendTime + (stacking ? stackTime : 0));
        return resultTime;
    }

    public static int getAscendTime(String tech, int techStage)
    {
        // Only "kk" (in any case) uses row 4, indexed by techStage-1, so stage 2 gives 50; any
        // other tech reads the single 120 in row 5.
        int entry1 = tech.equalsIgnoreCase("kk") ? 4 : 5;
        int entry2 = entry1 == 5 ? 0 :techStage -1;

        // Capped at a maximum of 120 seconds
        return Math.min(120, ascendTimes[entry1][entry2]);


    }


}
