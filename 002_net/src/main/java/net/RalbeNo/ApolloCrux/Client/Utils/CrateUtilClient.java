/*
 * Holds the client-side state of a crate opening animation, steps it once per call, and offers
 * helpers to build and sort a crate's reward list. A startAnimation overload records the crate
 * position and animation type, picks a speed multiplier and a break roll, and zeroes the progress
 * values. Repeated crateAnim calls then move the key, lid, fly, spin or shake values for the
 * current type, play each sound once per run through flags, and hand off to CrateScreen. All state
 * is static and shared, and clearAnimationScreen resets the phase and sound flags between runs.
 * Type 1 ends by restarting as type 0 with special set, so the flying crate leads straight into
 * the lid opening.
 */
package net.RalbeNo.ApolloCrux.Client.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import net.RalbeNo.ApolloCrux.Bridge.Items.ApolloItemRegistry;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.GUI.CrateScreen;
import net.RalbeNo.ApolloCrux.Client.Utils.Sounds.SoundUtils;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class CrateUtilClient {

    /**
     * crateNames and crateColors line up by index, with nine entries each; crateKeyItems also has
     * nine entries, while crateTokenItems has only four.
     */
    public static String[] crateNames = new String[]{"Low","Mid","High","God","Vote","Golden","Event","Spook","Jolly"};
    public static int[] crateColors = new int[]{0x2A800, 0xA89800, 0xA80006, 0x6C00A8, 0x58A8,  0xA881,  0xFF00DC, 0xFF6A00, 0xFF0000};

    public static ItemStack[] crateKeyItems = new ItemStack[]{
            new ItemStack(ApolloItemRegistry.itemLowTierKey), new ItemStack(ApolloItemRegistry.itemMidTierKey), new ItemStack(ApolloItemRegistry.itemHighTierKey),
            new ItemStack(ApolloItemRegistry.itemGodTierKey), new ItemStack(ApolloItemRegistry.itemEventKey), new ItemStack(ApolloItemRegistry.itemGoldenKey),
            new ItemStack(ApolloItemRegistry.item500EventKey), new ItemStack(ApolloItemRegistry.itemSpookyKey), new ItemStack(ApolloItemRegistry.itemChristmasKey)
    };

    public static ItemStack[] crateTokenItems = new ItemStack[]{
            new ItemStack(ApolloItemRegistry.ltt), new ItemStack(ApolloItemRegistry.mtt),
            new ItemStack(ApolloItemRegistry.htt), new ItemStack(ApolloItemRegistry.gtt)
    };

    /**
     * Set by isCrateActive whenever a tile entity sits at the stored crate position.
     */
    public static TileEntity crateEntity = null;
    public static float crateAnim;
    public static float crateAnimBroken;
    public static float crateAnimFly;
    public static float crateAnimSpin;
    public static float crateAnimShake;
    public static float keyAnim;
    public static float keyAnim2;
    /**
     * Multiplies every per-tick step and divides every time threshold in crateAnim; startAnimation
     * sets it for each run.
     */
    public static float crateIntensity = 1f;
    /**
     * A Math.random value in [0,1) that decides whether a type 0 crate breaks.
     */
    public static float crateRandom = 0;
    /**
     * crateAnimTime marks the start of a run; crateAnimTime2 marks when a flying crate reached its
     * peak and times the hang before it falls.
     */
    public static long crateAnimTime = 0;
    public static long crateAnimTime2 = 0;
    public static boolean crateOpening = false;
    public static boolean crateClosing = false;
    public static boolean crateBroken = false;
    public static boolean crateAnimDirection2 = false;
    public static boolean openingStarted = false;
    public static boolean rewardRolling = false;
    public static boolean keyTurned = false;
    public static boolean lidOpened = false;
    public static boolean animationSkipped = false;

    /**
     * Each flag lets its sound play at most once per run; only clearAnimationScreen resets them,
     * startAnimation does not.
     */
    static boolean keyTurnSound = false;
    static boolean latchSound = false;
    static boolean openSound = false;
    static boolean flySound = false;
    static boolean landSound = false;
    static boolean breakSound = false;

    static boolean testForceBreak = false;
    static boolean testNoClose = false;

    /**
     * -1 means no animation; crateAnim handles 0 (lid), 1 (fly) and 2 (shake).
     */
    public static int crateAnimType = -1;
    public static int crateKeys = -1;
    public static int crateType;
    public static int crateZone;
    public static int tpAmount;
    public static double cratePosX;
    public static double cratePosY;
    public static double cratePosZ;

    /**
     * Reads the text after "crateOpening:" as type,x,y,z, e.g. "crateOpening:1,10.5,64,-3" gives
     * type 1 at (10.5, 64, -3). A missing marker or too few fields throws
     * ArrayIndexOutOfBoundsException, and a bad number throws NumberFormatException. The position
     * overload already starts the animation; the next line starts it again with the same type,
     * taking a fresh timestamp and break roll.
     */
    public static void startAnimation(String crateData){
        String dataSplit = crateData.split("crateOpening:")[1];
        String[] dataArray = dataSplit.split(",");
        startAnimation(Integer.parseInt(dataArray[0]),Double.parseDouble(dataArray[1]),Double.parseDouble(dataArray[2]),Double.parseDouble(dataArray[3]));
        startAnimation(crateAnimType,false);
    }

    public static void startAnimation(int animType,double crateXPos,double crateYPos,double crateZPos) {
        crateAnimType = animType;
        cratePosX = crateXPos;
        cratePosY = crateYPos;
        cratePosZ = crateZPos;
        startAnimation(crateAnimType,false);
    }

    /**
     * Intensity is 2 for type 0, or 6 when special; 6 for type 1; 1 otherwise. With 2, the type 0
     * close threshold is 5000/2 = 2500 ms. Only types 0 and 1 set the opening flags, and only type
     * 0 rolls a break, with a 15% chance. Type 2 leaves the phase flags as they are.
     */
    public static void startAnimation(int animType,boolean special) {
        crateAnimTime = System.currentTimeMillis();
        crateAnimType = animType;
        crateIntensity = (crateAnimType == 0 ? (special ? 6f : 2f) : (crateAnimType == 1 ? 6f : 1f));
        if (crateAnimType == 0 || crateAnimType == 1) {
            crateOpening = true;
            crateClosing = false;
            crateRandom = (float) Math.random();
            if (crateAnimType == 0)
                crateBroken = crateRandom <= (testForceBreak ? 1.0 : 0.15);
        }
        clearAnimation();
    }

    /**
     * Zeroes only the progress values; phase flags, sound flags and the type are kept.
     */
    public static void clearAnimation() {
        crateAnim = 0;
        crateAnimBroken = 0;
        crateAnimFly = 0;
        crateAnimSpin = 0;
        crateAnimShake = 0;
        keyAnim = 0;
        keyAnim2 = 0;
    }

    /**
     * Resets phase and sound flags but leaves progress values and crateAnimType untouched.
     */
    public static void clearAnimationScreen() {
        crateOpening = false;
        crateClosing = false;
        crateBroken = false;
        crateAnimDirection2 = false;
        openingStarted = false;
        rewardRolling = false;
        keyTurned = false;
        lidOpened = false;
        animationSkipped = false;
        keyTurnSound = false;
        latchSound = false;
        openSound = false;
        flySound = false;
        landSound = false;
        breakSound = false;
    }

    public static boolean isCrateActive(TileEntity tileEntity){
        // The tile entity counts as the active crate when func_145835_a at the stored position
        // returns at most 1.0. A non-matching tile leaves crateEntity unchanged.
        boolean active =  tileEntity.func_145835_a(CrateUtilClient.cratePosX, CrateUtilClient.cratePosY, CrateUtilClient.cratePosZ) <= 1.0;
        if(active)
            CrateUtilClient.crateEntity = tileEntity;
        return active;
    }

    /**
     * Key limits: keyAnim climbs in 0.02 steps until it reaches 0.35 (about 18 calls), then
     * keyAnim2 climbs in steps of 3 to 90 (30 calls).
     */
    public static float crateKeyMax = 0.35f;
    public static float crateKey2Max = 90f;
    public static float crateAnimMax = 135f;
    public static float crateAnimMin = 0f;
    public static float crateAnimMaxBreak = 45f;
    public static float crateAnimMaxFly = 2f;
    public static float crateAnimMinFly = 0f;
    public static float crateAnimMaxSpin = 359f;
    public static float crateAnimMaxShake = .03f;
    public static float crateAnimMinShake = -.03f;
    static boolean debugCrateAnim = false;

    /**
     * Does nothing until openingStarted is set. The key phase runs first for every type, and
     * CrateScreen.openGui is called once keyAnim2 reaches 90.
     */
    public static void crateAnim(){
        if(!openingStarted)
            return;
        if(!keyTurned){
            if(keyAnim < crateKeyMax)
                keyAnim += 0.02f;
            else {
                if(!keyTurnSound) {
                    keyTurnSound = true;
                    SoundUtils.playSound("dbapollo:crates.keyTurn", false);
                }
                keyAnim2 += 3f;
                if(keyAnim2 >= crateKey2Max) {
                    keyTurned = true;
                    CrateScreen.openGui();
                }
            }
        }
        if(crateAnimType == 0 && !animationSkipped) {
            // Unless rewards are still rolling, opening stops after 5000/intensity ms, and closing
            // begins only if the crate did not break and testNoClose is off.
            if(!rewardRolling && BridgeUtils.getTimeSince(crateAnimTime) >= (5000f / crateIntensity)){
                crateOpening = false;
                if(!testNoClose)
                    crateClosing = (!crateBroken ? true : false);
            }
            if(crateBroken && !crateOpening && BridgeUtils.getTimeSince(crateAnimTime) >= (9000f / crateIntensity)){

            }
            if (crateOpening || crateClosing) {
                if(crateOpening && !openSound){
                    openSound = true;
                    SoundUtils.playSound("dbapollo:crates.crateOpen", false);
                }
                // The lid moves +2.5 per tick while opening and -1.5 while closing, both scaled by
                // intensity. At intensity 2 that is +5 per tick, so it passes 135 after 28 ticks
                // (140), is clamped, and the GUI opens and starts rolling. Closing moves -3 per
                // tick back to 0, where crateAnimType returns to -1 and the run ends.
                crateAnim += (crateOpening ? 2.5f : -1.5f) * crateIntensity;
                if (crateAnim > crateAnimMax) {
                    crateOpening = false;
                    crateAnim = crateAnimMax;
                    lidOpened = true;
                    CrateScreen.openGui();
                    CrateScreen.startRoll();
                }
                if (crateAnim <= crateAnimMin) {
                    crateClosing = false;
                    crateAnim = 0;
                    crateAnimType = -1;
                }
            }
            // Once a broken crate stops opening, crateAnimBroken grows by 2.5 × intensity per tick
            // and is clamped at 45.
            if(crateBroken && !crateOpening && crateAnimBroken < crateAnimMaxBreak){
                if(!breakSound){
                    breakSound = true;
                }
                crateAnimBroken += 2.5f * crateIntensity;
                if(crateAnimBroken >= crateAnimMaxBreak)
                    crateAnimBroken = crateAnimMaxBreak;
                if(debugCrateAnim)
                    System.out.println("crateBreaking: "+crateAnimBroken);
            }
            if(debugCrateAnim){
                System.out.println("crateOpening: "+crateAnim+" | open: "+crateOpening+" | close: "+crateClosing+" | break: "+crateBroken+" | "+BridgeUtils.getTimeSince(crateAnimTime));
            }
        }else if(crateAnimType == 1){
            // While opening, the crate rises. After the peak it hangs for 1500/intensity ms (250
            // ms at intensity 6) before it descends.
            if(crateOpening || (crateClosing && BridgeUtils.getTimeSince(crateAnimTime2) >= (1500f / crateIntensity))){
                if(!flySound){
                    flySound = true;
                    SoundUtils.playSound("dbapollo:crates.crateFly", false);
                }
                // Gravity is 0 at the peak (2) and -0.09 at the ground, so the fall speeds up near
                // the bottom. At fly 1, gravity is -0.045 and the step is (-0.02 - 0.045) × 6 =
                // -0.39. The rise is 0.01 × 6 = 0.06 per tick, so it takes about 34 ticks to pass
                // 2.
                float animGravity = -0.09f * ((crateAnimMaxFly - crateAnimFly)/crateAnimMaxFly);
                crateAnimFly += (crateOpening ? 0.01f : -0.02f+animGravity) * crateIntensity;
                if(debugCrateAnim)
                    System.out.println("animGravity: "+animGravity+" | "+crateAnimFly);
                // At the peak: record the time for the hang, switch from opening to closing, and
                // reset the spin.
                if(crateAnimFly > crateAnimMaxFly){
                    crateAnimTime2 = System.currentTimeMillis();
                    crateOpening = false;
                    crateClosing = true;
                    crateAnimSpin = 0f;
                }
                // On landing the crate restarts as special type 0 (intensity 6). The return stops
                // the rest of this type 1 pass.
                if(crateAnimFly <= crateAnimMinFly) {
                    if(!landSound) {
                        landSound = true;
                        SoundUtils.playSound("dbapollo:crates.crateLand", true);
                    }
                    crateAnimFly = 0;
                    crateClosing = false;
                    startAnimation(0,true);
                    return;
                }
            }
            // Spin advances only while rising, by 1.84 × 6 = 11.04 per tick at intensity 6,
            // wrapping to 0 past 359.
            if(crateOpening){
                crateAnimSpin += 1.84f * crateIntensity;
                if(crateAnimSpin > crateAnimMaxSpin)
                    crateAnimSpin = 0f;
            }
            if(debugCrateAnim)
                System.out.println("crateAnimFly: "+crateAnimFly+" | crateAnimSpin: "+crateAnimSpin+" | open: "+crateOpening+" | close: "+crateClosing);
        }else if(crateAnimType == 2){
            // The 1500 ms limit is not scaled by intensity. The shake still moves on the tick the
            // type is cleared.
            if(BridgeUtils.getTimeSince(crateAnimTime) >= 1500)
                crateAnimType = -1;
            // The shake swings between about ±0.03 in steps of 0.002, flipping direction once a
            // bound is passed.
            crateAnimShake += !crateAnimDirection2 ? 0.002f : -0.002f;
            if(crateAnimShake > crateAnimMaxShake)
                crateAnimDirection2 = true;
            if(crateAnimShake < crateAnimMinShake)
                crateAnimDirection2 = false;
            if(debugCrateAnim)
                System.out.println("crateScared: "+crateAnimShake+" | "+BridgeUtils.getTimeSince(crateAnimTime));
        }

    }

    static boolean debugCrateContents = false;

    /**
     * Each entry is {ItemStack, chance}, with the chance autoboxed to Double; sortCrateContents
     * casts slot 1 back to double.
     */
    public static void addItemToCrateContents(ArrayList<Object[]> crateContents,ItemStack itemStack,double chance){
        Object[] entry = new Object[]{itemStack,chance};
        if(debugCrateContents)
            System.out.println("addItemToCrateContents #"+crateContents.size()+" = "+Arrays.toString(entry));
        crateContents.add(entry);
    }

    /**
     * Sorts ascending by chance, and reverseOrder turns the result into descending order. An entry
     * whose slot 1 is not a Double throws ClassCastException. List.sort is stable, so equal
     * chances keep their relative order, which the reversal then flips.
     */
    public static void sortCrateContents(ArrayList<Object[]> crateContents,boolean reverseOrder){
        crateContents.sort((o1, o2) -> {
            double chance1 = (double) o1[1];
            double chance2 = (double) o2[1];
            return Double.compare(chance1, chance2);
        });
        if(reverseOrder){
            // The reversed copy is written back into the same list, so callers holding that list
            // see the new order.
            ArrayList<Object[]> sortedContents = new ArrayList<>();
            for(int i = crateContents.size()-1;i >= 0;--i){
                sortedContents.add(crateContents.get(i));
            }
            crateContents.clear();
            crateContents.addAll(sortedContents);
        }
    }
}
