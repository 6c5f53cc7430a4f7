/*
 * Turns the id of a pressed settings-screen button into a change of the static settings in
 * ApolloConfig, then saves the config. buttonPressed sends ids below 100000 to screen navigation
 * and to two utility actions, and sends ids from 100000 to 139999, by range, to one handler per
 * category. Each handler walks its pages in display order, counting rows in settingNum and
 * matching the id against base + page*100 + row*10, plus 1 for an increase button or 2 for a
 * global button. Rows hidden by a parent toggle, or in a block whose
 * ConfigButtons.csOtherSubClosed check fails, use no row number.
 */
package net.RalbeNo.ApolloCrux.Client.Utils.Config;

import java.util.List;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Client.GUI.CustomGuiButton;
import net.RalbeNo.ApolloCrux.Client.GUI.EscapeSettings.Prompt;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;

/**
 * Everything here is static. The only field this class changes is addMore; every setting it
 * changes lives in ApolloConfig, and every navigation value lives in ConfigButtons.
 */
public class ConfigButtonsPressed {
    // Base id of all config setting buttons
    static int startId = 100000;
    /**
     * Step used by every integer row that subtracts or adds addMore: frame limits, offsets, times
     * and message count. settingsAddMore cycles it through 1, 10, 100 and 1000. Being static, it
     * keeps the chosen size for all later presses until it is cycled again. It does not touch the
     * float rows, which use fixed steps, or the rows that step by exactly 1.
     */
    public static int addMore = 1;
    // Layer 1 - Category
    static int categoryGap = 10000;
    // Layer 2 - Pages
    static int pageGap = 100;
    // Layer 3 - Settings
    static int settingGap = 10;
    /**
     * When true, buttonPressed and each category handler print the id to standard output, and each
     * handler also prints its category base. Nothing in this class sets it.
     */
    static boolean debugButtonId = false;

    // Builds a button id from the base id plus the category, page and setting offsets
    public static int getConfigId(int category, int page, int setting) {
        // Worked example: getConfigId(1, 2, 3) = 100000 + 10000 + 200 + 30 = 110230. A row owns
        // ten ids whose last digit picks the button: 0 for the toggle or decrease button, 1 for
        // increase, 2 for global. A page owns ten rows, so a row number of 10 or more reaches the
        // next page: getConfigId(0, 1, 10) and getConfigId(0, 2, 0) both give 100200.
        // buttonPressCheck applies the same sums, so the handlers match ids built here.
        int buttonId = startId + category * categoryGap + page * pageGap + setting * settingGap;
        return buttonId;
    }

    /** Checks the button's id used when pressed **/
    public static void buttonPressed(int id) {
        if (debugButtonId) System.out.println("buttonPressed: " + id);
        /**
         * SETTINGS
         */
        if (id == (11000 + 8)) ApolloConfig.initConfig(true); // Reset config
        // This press only changes the step size; no setting moves, yet the save below still runs.
        if (id == (11000 + 9)) settingsAddMore();
        /**
         * CONFIG SETTINGS SYSTEM
         */
        if (id == 9000 && (ConfigButtons.cs_page > 0)) ConfigButtons.cs_page--;
        // cs_pages[cs_mode] is the bound for the current mode, and cs_page + 1 must stay below it.
        // With a bound of 6 and cs_page 5, 5 + 1 < 6 fails, so the page stays at 5.
        if (id == 9001 && (ConfigButtons.cs_page + 1) < ConfigButtons.cs_pages[ConfigButtons.cs_mode])
            ConfigButtons.cs_page++;
        // Ids 12000 to 12003 call csPage with 0 to 3 in the place where the page buttons pass
        // cs_mode, and with page 0, so each lands on the first page.
        if (id == (12000 + 0)) ConfigButtons.csPage(0, 0);
        if (id == (12000 + 1)) ConfigButtons.csPage(1, 0);
        if (id == (12000 + 2)) ConfigButtons.csPage(2, 0);
        if (id == (12000 + 3)) ConfigButtons.csPage(3, 0);
        // Ids 9010 to 9019 are the page buttons built by addPageButtons, and the offset from 9010
        // is the page number. Id 9013 calls csPage with the current cs_mode and page 3, so the
        // mode stays unchanged.
        if (id >= 9010 && id < 9020) ConfigButtons.csPage(ConfigButtons.cs_mode, id - 9010);
        // The numbers 1 to 6 passed to csSub here are the same numbers the interface handler
        // passes to ConfigButtons.csOtherSubClosed to decide which row blocks exist.
        if (id == (12000 + 10)) ConfigButtons.csSub(1); // Enable 1 sub
        if (id == (12000 + 11)) ConfigButtons.csSub(2); // Enable 2 sub
        if (id == (12000 + 12)) ConfigButtons.csSub(3); // Enable 3 sub
        if (id == (12000 + 13)) ConfigButtons.csSub(4); // Enable 4 sub
        if (id == (12000 + 14)) ConfigButtons.csSub(5); // Enable 5 sub
        if (id == (12000 + 15)) ConfigButtons.csSub(6); // Enable 6 sub
        /**
         * GRAPHICS
         */
        if (id >= startId && id < startId + categoryGap) buttonPressedGraphics(id);
        /**
         * INTERFACE
         */
        if (id >= startId + categoryGap * 1 && id < startId + categoryGap * 2) buttonPressedInterface(id);
        /**
         * SOUND
         */
        if (id >= startId + categoryGap * 2 && id < startId + categoryGap * 3) buttonPressedSound(id);
        /**
         * PLAYER
         */
        if (id >= startId + categoryGap * 3 && id < startId + categoryGap * 4) buttonPressedPlayer(id);
        // Runs for every id, including navigation ids and ids that no branch matched, so each
        // press ends in a save of the whole config.
        ApolloConfig.apolloConfig.save();
    }

    /**
     * Walks the six graphics pages, 0 to 5, in display order. Each row is tested against the id
     * and then settingNum moves on, so a row's id is its position among the rows that exist under
     * the current settings. A toggle is applied before any condition that reads it, so a press
     * that flips a parent toggle lays out the remaining rows by the new value. Later rows on the
     * page carry other numbers, so they cannot match the same id.
     */
    static void buttonPressedGraphics(int id) {
        // Graphics is category 0, so its base is startId itself. Toggle and decrease buttons test
        // buttonId, and increase buttons test buttonId + 1.
        int buttonId = startId; // Start ID in this category
        // Must advance by exactly one after each row that exists and must not advance for a hidden
        // row; otherwise every later id on the page shifts by 10.
        int settingNum = 0; // Which button
        // Each page section sets pageNum and resets settingNum, so row numbering restarts at 0 on
        // every page: page 0 starts at 100000, page 1 at 100100.
        int pageNum = 0; // What page, 0 = first page
        if (debugButtonId) System.out.println("buttonPressedGraphics: " + id + " | " + buttonId);
        // Layout
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 0
            ApolloConfig.playerAuras = !ApolloConfig.playerAuras;
        // The advance sits outside the if, so it runs whether or not the row matched; a row uses
        // one number either way.
        settingNum++;
        // If row 0 was pressed, playerAuras was just flipped, so this test already sees the new
        // state. With auras on, rows 1 and 2 are opacity steppers and playerAuraTrail is row 3.
        // With auras off, row 1 is the playerAurasCharging toggle and playerAuraTrail is row 2 (id
        // 100020).
        if (ApolloConfig.playerAuras) {
            // A stepper row has its decrease button at the row id and its increase button one
            // above it: row 1 on page 0 uses 100010 and 100011.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 1 - 0
                ApolloConfig.playerAuraOpacity -= 0.05F;
                // Decreasing wraps rather than stops: from 0.0, 0.0 - 0.05 = -0.05 is below zero,
                // so the opacity jumps to 1.0.
                if (ApolloConfig.playerAuraOpacity < 0.0) ApolloConfig.playerAuraOpacity = 1.0F;
                ApolloConfig.playerAuraOpacity = BridgeUtils.round(100F, ApolloConfig.playerAuraOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 1 + 1 ( + 1 )
                ApolloConfig.playerAuraOpacity += 0.05F;
                // The upper end wraps the same way: 1.0 + 0.05 = 1.05 exceeds 1.0, so the opacity
                // returns to 0.0.
                if (ApolloConfig.playerAuraOpacity > 1.0F) ApolloConfig.playerAuraOpacity = 0.0F;
                ApolloConfig.playerAuraOpacity = BridgeUtils.round(100F, ApolloConfig.playerAuraOpacity);
            }
            settingNum++;
            // This opacity uses a finer grid: steps of 0.005 over 0.0 to 0.25, passed to
            // BridgeUtils.round with 1000F instead of 100F. From 0.0, a decrease gives -0.005,
            // which wraps to 0.25.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 2 - 0
                ApolloConfig.playerFirstAuraOpacity -= 0.005F;
                if (ApolloConfig.playerFirstAuraOpacity < 0.0) ApolloConfig.playerFirstAuraOpacity = 0.25F;
                ApolloConfig.playerFirstAuraOpacity = BridgeUtils.round(1000F, ApolloConfig.playerFirstAuraOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 2 + 1 ( + 1 )
                ApolloConfig.playerFirstAuraOpacity += 0.005F;
                // From 0.25, an increase gives 0.255, which wraps to 0.0.
                if (ApolloConfig.playerFirstAuraOpacity > 0.25F) ApolloConfig.playerFirstAuraOpacity = 0.0F;
                ApolloConfig.playerFirstAuraOpacity = BridgeUtils.round(1000F, ApolloConfig.playerFirstAuraOpacity);
            }
            settingNum++;
        } else {
            // Exists only while auras are off and takes row 1, the slot the outer opacity stepper
            // uses when auras are on.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 1
                ApolloConfig.playerAurasCharging = !ApolloConfig.playerAurasCharging;
            settingNum++;
        }
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 3
            ApolloConfig.playerAuraTrail = !ApolloConfig.playerAuraTrail;
        // playerAuraTrail sits at row 3 or row 2 depending on playerAuras, so its id is 100030 or
        // 100020.
        settingNum++;
        // The trail opacity row exists only while playerAuraTrail is on. npcAuras is therefore row
        // 5 with auras and trail both on, row 4 with exactly one of them on, and row 3 (id 100030)
        // with both off.
        if (ApolloConfig.playerAuraTrail) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 4 - 0
                ApolloConfig.playerAuraTrailOpacity -= 0.05F;
                if (ApolloConfig.playerAuraTrailOpacity < 0.0) ApolloConfig.playerAuraTrailOpacity = 1.0F;
                ApolloConfig.playerAuraTrailOpacity = BridgeUtils.round(100F, ApolloConfig.playerAuraTrailOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 4 + 1 ( + 1 )
                ApolloConfig.playerAuraTrailOpacity += 0.05F;
                if (ApolloConfig.playerAuraTrailOpacity > 1.0F) ApolloConfig.playerAuraTrailOpacity = 0.0F;
                ApolloConfig.playerAuraTrailOpacity = BridgeUtils.round(100F, ApolloConfig.playerAuraTrailOpacity);
            }
            settingNum++;
        }
        // npcAuras itself is always tested; only the opacity row after it depends on its value.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 5
            ApolloConfig.npcAuras = !ApolloConfig.npcAuras;
        settingNum++;
        if (ApolloConfig.npcAuras) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 6 - 0
                ApolloConfig.npcAuraOpacity -= 0.05F;
                if (ApolloConfig.npcAuraOpacity < 0.0) ApolloConfig.npcAuraOpacity = 1.0F;
                ApolloConfig.npcAuraOpacity = BridgeUtils.round(100F, ApolloConfig.npcAuraOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 6 + 1 ( + 1 )
                ApolloConfig.npcAuraOpacity += 0.05F;
                if (ApolloConfig.npcAuraOpacity > 1.0F) ApolloConfig.npcAuraOpacity = 0.0F;
                ApolloConfig.npcAuraOpacity = BridgeUtils.round(100F, ApolloConfig.npcAuraOpacity);
            }
            settingNum++;
        }
        // Particles
        pageNum = 1;
        settingNum = 0;
        // particleAmount steps by exactly 1 rather than addMore and wraps over 1 to 10: 1 - 1 = 0
        // becomes 10, and 10 + 1 = 11 becomes 1.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 0 - 0
        {
            ApolloConfig.particleAmount--;
            if (ApolloConfig.particleAmount < 1) ApolloConfig.particleAmount = 10;
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) // 0 + 1 ( + 1 )
        {
            ApolloConfig.particleAmount++;
            if (ApolloConfig.particleAmount > 10) ApolloConfig.particleAmount = 1;
        }
        // particleAmount takes both buttons of row 0 (100100 and 100101). The toggle rows that
        // follow each use only offset 0.
        settingNum++;
        // PlayerParticles - opacity
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 1
            ApolloConfig.playerParticles = !ApolloConfig.playerParticles;
        settingNum++;
        // Unlike the aura rows, the two particle opacity rows are tested whatever playerParticles
        // holds. Rows 2 and 3 therefore keep fixed ids: 100120 and 100130 for decrease, plus one
        // for increase.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 2 - 0 ( + 1 )
            ApolloConfig.playerParticleOpacity -= 0.05F;
            if (ApolloConfig.playerParticleOpacity < 0.0) ApolloConfig.playerParticleOpacity = 1.0F;
            ApolloConfig.playerParticleOpacity = BridgeUtils.round(100F, ApolloConfig.playerParticleOpacity);
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 2 + 1 ( + 1 )
            ApolloConfig.playerParticleOpacity += 0.05F;
            if (ApolloConfig.playerParticleOpacity > 1.0F) ApolloConfig.playerParticleOpacity = 0.0F;
            ApolloConfig.playerParticleOpacity = BridgeUtils.round(100F, ApolloConfig.playerParticleOpacity);
        }
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 3 - 0 ( + 1 )
            ApolloConfig.playerFirstParticleOpacity -= 0.05F;
            if (ApolloConfig.playerFirstParticleOpacity < 0.0) ApolloConfig.playerFirstParticleOpacity = 1.0F;
            ApolloConfig.playerFirstParticleOpacity = BridgeUtils.round(100F, ApolloConfig.playerFirstParticleOpacity);
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) {// 3 + 1 ( + 1 )
            ApolloConfig.playerFirstParticleOpacity += 0.05F;
            if (ApolloConfig.playerFirstParticleOpacity > 1.0F) ApolloConfig.playerFirstParticleOpacity = 0.0F;
            ApolloConfig.playerFirstParticleOpacity = BridgeUtils.round(100F, ApolloConfig.playerFirstParticleOpacity);
        }
        settingNum++;
        // Rows 4 to 7 are plain toggles with fixed numbers, because nothing before them on this
        // page is conditional.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 4
            ApolloConfig.stoneParticles = !ApolloConfig.stoneParticles;
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 5
            ApolloConfig.grassParticles = !ApolloConfig.grassParticles;
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 6
            ApolloConfig.dustParticles = !ApolloConfig.dustParticles;
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 7
            ApolloConfig.npcParticles = !ApolloConfig.npcParticles;
        settingNum++;
        // npcParticleOpacity exists only while npcParticles is on. That moves blockParticles
        // between row 9 (id 100190) and row 8 (id 100180).
        if (ApolloConfig.npcParticles) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 8 - 0 ( + 1 )
                ApolloConfig.npcParticleOpacity -= 0.05F;
                if (ApolloConfig.npcParticleOpacity < 0.0) ApolloConfig.npcParticleOpacity = 1.0F;
                ApolloConfig.npcParticleOpacity = BridgeUtils.round(100F, ApolloConfig.npcParticleOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 8 + 1 ( + 1 )
                ApolloConfig.npcParticleOpacity += 0.05F;
                if (ApolloConfig.npcParticleOpacity > 1.0F) ApolloConfig.npcParticleOpacity = 0.0F;
                ApolloConfig.npcParticleOpacity = BridgeUtils.round(100F, ApolloConfig.npcParticleOpacity);
            }
            settingNum++;
        }
        // The block particle opacity row follows only while blockParticles is on. With it off, no
        // row on page 1 reaches number 10.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 9
            ApolloConfig.blockParticles = !ApolloConfig.blockParticles;
        settingNum++;
        if (ApolloConfig.blockParticles) {
            // With npcParticles on, this row is number 10, and 100100 + 100 = 100200 is also the
            // id of row 0 on page 2 (animationsFirstBlocking). The cs_page test lets this decrease
            // act only while page 1 is the page shown. The matching test on page 2 does the
            // reverse, so one press changes only one of the two settings.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum) && ConfigButtons.cs_page == pageNum) { // 10 - 0 ( + 1 )
                ApolloConfig.blockParticleOpacity -= 0.05F;
                if (ApolloConfig.blockParticleOpacity < 0.0) ApolloConfig.blockParticleOpacity = 1.0F;
                ApolloConfig.blockParticleOpacity = BridgeUtils.round(100F, ApolloConfig.blockParticleOpacity);
            }
            // With row 10, the increase id here is 100201. Page 2 tests no +1 button on its row 0,
            // so this test needs no page check.
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 10 + 1 ( + 1 )
                ApolloConfig.blockParticleOpacity += 0.05F;
                if (ApolloConfig.blockParticleOpacity > 1.0F) ApolloConfig.blockParticleOpacity = 0.0F;
                ApolloConfig.blockParticleOpacity = BridgeUtils.round(100F, ApolloConfig.blockParticleOpacity);
            }
            settingNum++;
        }
        // Animations
        pageNum = 2;
        settingNum = 0;
        // Counterpart of the page check on the block particle decrease: id 100200 flips this
        // toggle only while cs_page is 2.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum) && ConfigButtons.cs_page == pageNum) // 0
            ApolloConfig.animationsFirstBlocking = !ApolloConfig.animationsFirstBlocking;
        settingNum++;
        // Page 2 (base 100200) holds two toggles. Only row 0 needs the page check, because only
        // its id equals the row 10 id of page 1.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 1
            ApolloConfig.bruisingTextures = !ApolloConfig.bruisingTextures;
        settingNum++;
        // Ki Layer
        pageNum = 3;
        settingNum = 0;
        // Page 3 (ids from 100300) has four toggles in fixed rows 0 to 3.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 0
            ApolloConfig.ki3DExplosions = !ApolloConfig.ki3DExplosions;
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 1
            ApolloConfig.ki2DExplosions = !ApolloConfig.ki2DExplosions;
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 2
            ApolloConfig.kiDoubleColor = !ApolloConfig.kiDoubleColor;
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 3
            ApolloConfig.animationsFirstKi = !ApolloConfig.animationsFirstKi;
        settingNum++;
        settingNum++;
        // Effects
        pageNum = 4;
        settingNum = 0;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 0
            ApolloConfig.hitClashEffect = !ApolloConfig.hitClashEffect;
        settingNum++;
        // Page 4 (base 100400) holds three toggles in fixed rows 0 to 2.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 1
            ApolloConfig.onScreenSwoop = !ApolloConfig.onScreenSwoop;
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 2
            ApolloConfig.damageIndicators = !ApolloConfig.damageIndicators;
        settingNum++;
        /**
         * Settings
         */
        pageNum = 5;
        settingNum = 0;
        // Page 5 (base 100500): rows 0 and 2 are toggles, and the stepper for the minimized frame
        // limit sits in row 1 between them.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 0
            ApolloConfig.limitFPSMinimized = !ApolloConfig.limitFPSMinimized;
        settingNum++;
        // The frame limit for a minimized window steps by addMore and wraps over 10 to 60. With
        // addMore 10, 10 - 10 = 0 wraps to 60. Any decrease that passes 10 lands on 60 whatever
        // the step: with addMore 100, 60 - 100 = -40 also wraps back to 60.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 1 - 1 (static addMore)
        {
            ApolloConfig.limitFPSMinimizedAmount -= addMore;
            if (ApolloConfig.limitFPSMinimizedAmount < 10) ApolloConfig.limitFPSMinimizedAmount = 60;
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) // 1 + 1 ( + 1 )
        {
            ApolloConfig.limitFPSMinimizedAmount += addMore;
            if (ApolloConfig.limitFPSMinimizedAmount > 60) ApolloConfig.limitFPSMinimizedAmount = 10;
        }
        settingNum++;
        // limitFPSWorldRender and limitFPSUnfocused sit in fixed rows 2 and 3, so their ids are
        // 100520 and 100530.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 2
            ApolloConfig.limitFPSWorldRender = !ApolloConfig.limitFPSWorldRender;
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 3
            ApolloConfig.limitFPSUnfocused = !ApolloConfig.limitFPSUnfocused;
        settingNum++;
        // The unfocused frame limit row exists only while limitFPSUnfocused is on, and it wraps
        // over 20 to 60. Its presence puts the debugLevel row at 5 rather than 4.
        if (ApolloConfig.limitFPSUnfocused) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 4 - 1 (static addMore)
            {
                ApolloConfig.limitFPSUnfocusedAmount -= addMore;
                if (ApolloConfig.limitFPSUnfocusedAmount < 20) ApolloConfig.limitFPSUnfocusedAmount = 60;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) // 4 + 1 ( + 1 )
            {
                ApolloConfig.limitFPSUnfocusedAmount += addMore;
                if (ApolloConfig.limitFPSUnfocusedAmount > 60) ApolloConfig.limitFPSUnfocusedAmount = 20;
            }
            settingNum++;
        }
        // debugLevel has only two values, 1 and 2, so both buttons flip it: 1 - 1 = 0 becomes 2,
        // and 2 + 1 = 3 becomes 1.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 4 or 5
        {
            ApolloConfig.debugLevel--;
            if (ApolloConfig.debugLevel < 1) ApolloConfig.debugLevel = 2;
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) // +1 ( + 1 )
        {
            ApolloConfig.debugLevel++;
            if (ApolloConfig.debugLevel > 2) ApolloConfig.debugLevel = 1;
        }
        settingNum++;
    }

    /**
     * Walks the ten interface pages, 0 to 9. Most pages split their rows into numbered blocks,
     * each guarded by ConfigButtons.csOtherSubClosed(n). settingNum advances only inside blocks
     * that run, so a block's first row takes the next free number. On page 1, the health bar scale
     * decrease is 110100 when block 2 runs alone, but 110180 when block 1 runs first and uses rows
     * 0 to 7. Pages 5, 6 and 7 have no blocks.
     */
    static void buttonPressedInterface(int id) {
        // Interface is category 1, so the base is 110000; every page adds pageNum * 100 to it.
        int buttonId = startId + categoryGap; // Start ID in his category
        int settingNum = 0; // Which button
        int pageNum = 0; // What page, 0 = first page
        if (debugButtonId) System.out.println("buttonPressedInterface: " + id + " | " + buttonId);
        // Layout
        if (ConfigButtons.csOtherSubClosed(1)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 0 - 0
                ApolloConfig.guiColor--;
                // Index settings wrap over 0 to the count inclusive, so the count acts as the
                // highest index rather than the number of choices. From 0, a decrease gives -1 and
                // lands on guiColorCount; from guiColorCount, an increase lands on 0.
                if (ApolloConfig.guiColor < 0) ApolloConfig.guiColor = ApolloConfig.guiColorCount;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 0 + 1 ( + 1 )
                ApolloConfig.guiColor++;
                if (ApolloConfig.guiColor > ApolloConfig.guiColorCount) ApolloConfig.guiColor = 0;
            }
            settingNum++;
            // Bar colour uses guiColorBarCount as its highest index. Like the other colour rows on
            // page 0, it has no global button.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 1 (0)
                ApolloConfig.guiColorBar--;
                if (ApolloConfig.guiColorBar < 0) ApolloConfig.guiColorBar = ApolloConfig.guiColorBarCount;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) {
                ApolloConfig.guiColorBar++;
                if (ApolloConfig.guiColorBar > ApolloConfig.guiColorBarCount) ApolloConfig.guiColorBar = 0;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 2 (0)
                ApolloConfig.guiTextColor--;
                if (ApolloConfig.guiTextColor < 0) ApolloConfig.guiTextColor = ApolloConfig.guiTextColorCount;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) {
                ApolloConfig.guiTextColor++;
                if (ApolloConfig.guiTextColor > ApolloConfig.guiTextColorCount) ApolloConfig.guiTextColor = 0;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 3 - 0
                ApolloConfig.guiScale -= 0.05F;
                // GUI scale wraps over 0.5 to 1.5 in 0.05 steps: 0.5 - 0.05 = 0.45 becomes 1.5.
                if (ApolloConfig.guiScale < 0.5) ApolloConfig.guiScale = 1.5F;
                ApolloConfig.guiScale = BridgeUtils.round(100F, ApolloConfig.guiScale);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 3 + 1 ( + 1)
                ApolloConfig.guiScale += 0.05F;
                if (ApolloConfig.guiScale > 1.5F) ApolloConfig.guiScale = 0.5F;
                ApolloConfig.guiScale = BridgeUtils.round(100F, ApolloConfig.guiScale);
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 4 - 0
                ApolloConfig.guiOpacity -= 0.05F;
                // GUI opacity wraps at 0.1, not 0.0. A decrease from 0.1 gives about 0.05, which
                // is below 0.1 and jumps to 1.0; an increase past 1.0 lands on 0.1.
                if (ApolloConfig.guiOpacity < 0.1) ApolloConfig.guiOpacity = 1.0F;
                ApolloConfig.guiOpacity = BridgeUtils.round(100F, ApolloConfig.guiOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 4 + 1 ( + 1 )
                ApolloConfig.guiOpacity += 0.05F;
                if (ApolloConfig.guiOpacity > 1.0F) ApolloConfig.guiOpacity = 0.1F;
                ApolloConfig.guiOpacity = BridgeUtils.round(100F, ApolloConfig.guiOpacity);
            }
            settingNum++;
        }
        // Block 2 is six toggles. They take rows 5 to 10 when block 1 ran, and rows 0 to 5
        // otherwise.
        if (ConfigButtons.csOtherSubClosed(2)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 5
                ApolloConfig.uiRenderWithChat = !ApolloConfig.uiRenderWithChat;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 6
                ApolloConfig.uiRenderWithDebug = !ApolloConfig.uiRenderWithDebug;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 7
                ApolloConfig.newsOnFirstLaunch = !ApolloConfig.newsOnFirstLaunch;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 8
                ApolloConfig.showEXPOverMax = !ApolloConfig.showEXPOverMax;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 9
                ApolloConfig.aggressiveRounding = !ApolloConfig.aggressiveRounding;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 10
                ApolloConfig.statSheetOriginalStats = !ApolloConfig.statSheetOriginalStats;
            settingNum++;
        }
        // Block 3 holds three loading screen toggles. Their rows follow whatever blocks 1 and 2
        // used: 11 to 13 when both ran.
        if (ConfigButtons.csOtherSubClosed(3)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 11
                ApolloConfig.loadingScreenToggle = !ApolloConfig.loadingScreenToggle;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 12
                ApolloConfig.loadingScreenAnimations = !ApolloConfig.loadingScreenAnimations;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 13
                ApolloConfig.loadingScreenBackground = !ApolloConfig.loadingScreenBackground;
            settingNum++;
        }
        // Health, Energy, Release
        pageNum = 1;
        // Page 1 (base 110100) restarts row numbering at 0, and its blocks 1 to 4 follow in order.
        settingNum = 0;
        if (ConfigButtons.csOtherSubClosed(1)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) {
                ApolloConfig.healthBarTheme--;
                // The health bar theme wraps with its own count, healthBarThemeCount, while the
                // colour rows below reuse the general GUI colour counts.
                if (ApolloConfig.healthBarTheme < 0) ApolloConfig.healthBarTheme = ApolloConfig.healthBarThemeCount;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) {
                ApolloConfig.healthBarTheme++;
                if (ApolloConfig.healthBarTheme > ApolloConfig.healthBarThemeCount) ApolloConfig.healthBarTheme = 0;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) {
                ApolloConfig.healthBarColor--;
                // The health bar colour rows reuse guiColorCount, guiColorBarCount and
                // guiTextColorCount as their highest index, so they offer the same choices as the
                // colour rows on page 0.
                if (ApolloConfig.healthBarColor < 0) ApolloConfig.healthBarColor = ApolloConfig.guiColorCount;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) {
                ApolloConfig.healthBarColor++;
                if (ApolloConfig.healthBarColor > ApolloConfig.guiColorCount) ApolloConfig.healthBarColor = 0;
            }
            // A third button at offset 2 sets the colour to -1. From -1, an increase gives 0,
            // while a decrease gives -2, which is below 0 and wraps to guiColorCount. With block 1
            // running, this button's id is 110100 + 10 + 2 = 110112.
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.healthBarColor = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) {
                ApolloConfig.healthBarColorBar--;
                if (ApolloConfig.healthBarColorBar < 0) ApolloConfig.healthBarColorBar = ApolloConfig.guiColorBarCount;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) {
                ApolloConfig.healthBarColorBar++;
                if (ApolloConfig.healthBarColorBar > ApolloConfig.guiColorBarCount) ApolloConfig.healthBarColorBar = 0;
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.healthBarColorBar = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) {
                ApolloConfig.healthBarTextColor--;
                if (ApolloConfig.healthBarTextColor < 0) ApolloConfig.healthBarTextColor = ApolloConfig.guiTextColorCount;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) {
                ApolloConfig.healthBarTextColor++;
                if (ApolloConfig.healthBarTextColor > ApolloConfig.guiTextColorCount) ApolloConfig.healthBarTextColor = 0;
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.healthBarTextColor = -1; // Global
            settingNum++;
            // Rows 4 to 7 of block 1 are plain toggles. With them, block 1 uses eight rows, so
            // block 2 starts at row 8 when block 1 ran.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 4
                ApolloConfig.energyFormColor = !ApolloConfig.energyFormColor;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 5
                ApolloConfig.releaseFormColor = !ApolloConfig.releaseFormColor;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 6
                ApolloConfig.formNameColor = !ApolloConfig.formNameColor;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 7
                ApolloConfig.showBars = !ApolloConfig.showBars;
            settingNum++;
        }
        // Block 2 of page 1 holds scale and opacity rows with global buttons, followed by three
        // offset rows.
        if (ConfigButtons.csOtherSubClosed(2)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 0 - 0
                // Scale and opacity rows pass the stored value through
                // ConfigHandler.validateOffGlobal before stepping. The step and the wrap checks
                // therefore apply to what that call returns, not to the stored value as it is.
                ApolloConfig.healthBarScale = ConfigHandler.validateOffGlobal(ApolloConfig.healthBarScale);
                ApolloConfig.healthBarScale -= 0.05F;
                if (ApolloConfig.healthBarScale < 0.5) ApolloConfig.healthBarScale = 1.5F;
                ApolloConfig.healthBarScale = BridgeUtils.round(100F, ApolloConfig.healthBarScale);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 0 + 1 ( + 1 )
                ApolloConfig.healthBarScale = ConfigHandler.validateOffGlobal(ApolloConfig.healthBarScale);
                ApolloConfig.healthBarScale += 0.05F;
                if (ApolloConfig.healthBarScale > 1.5F) ApolloConfig.healthBarScale = 0.5F;
                ApolloConfig.healthBarScale = BridgeUtils.round(100F, ApolloConfig.healthBarScale);
            }
            // Setting -1 skips the range checks. The next decrease or increase on this row goes
            // through validateOffGlobal first.
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.healthBarScale = -1;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 1 - 0
                ApolloConfig.healthBarOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.healthBarOpacity);
                ApolloConfig.healthBarOpacity -= 0.05F;
                if (ApolloConfig.healthBarOpacity < 0.1) ApolloConfig.healthBarOpacity = 1.0F;
                ApolloConfig.healthBarOpacity = BridgeUtils.round(100F, ApolloConfig.healthBarOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 1 + 1 ( + 1 )
                ApolloConfig.healthBarOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.healthBarOpacity);
                ApolloConfig.healthBarOpacity += 0.05F;
                if (ApolloConfig.healthBarOpacity > 1.0F) ApolloConfig.healthBarOpacity = 0.1F;
                ApolloConfig.healthBarOpacity = BridgeUtils.round(100F, ApolloConfig.healthBarOpacity);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.healthBarOpacity = -1;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 2 - 1 (static addMore)
                // Offsets stop at their limits instead of wrapping: a decrease that would pass
                // healthBarOffsetXLimit leaves the offset exactly at that limit, whatever addMore
                // is.
                ApolloConfig.healthBarOffsetX -= addMore;
                if (ApolloConfig.healthBarOffsetX < ApolloConfig.healthBarOffsetXLimit) ApolloConfig.healthBarOffsetX = ApolloConfig.healthBarOffsetXLimit;
            }
            // The upper end clamps too: an increase that passes healthBarOffsetXLimit2 stops
            // there, so a large addMore moves the offset straight to the bound whenever the step
            // overshoots.
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 2 + 1 ( + 1 )
                ApolloConfig.healthBarOffsetX += addMore;
                if (ApolloConfig.healthBarOffsetX > ApolloConfig.healthBarOffsetXLimit2) ApolloConfig.healthBarOffsetX = ApolloConfig.healthBarOffsetXLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 3 - 1 (static addMore)
                ApolloConfig.healthBarOffsetY -= addMore;
                if (ApolloConfig.healthBarOffsetY < ApolloConfig.healthBarOffsetYLimit) ApolloConfig.healthBarOffsetY = ApolloConfig.healthBarOffsetYLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 3 + 1 ( + 1 )
                ApolloConfig.healthBarOffsetY += addMore;
                if (ApolloConfig.healthBarOffsetY > ApolloConfig.healthBarOffsetYLimit2) ApolloConfig.healthBarOffsetY = ApolloConfig.healthBarOffsetYLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 4 - 1 (static addMore)
                // Unlike the offsets above, healthBarsOffsetX wraps. Passing the lower limit jumps
                // to healthBarsOffsetXLimit2, and passing the upper limit jumps back to
                // healthBarsOffsetXLimit.
                ApolloConfig.healthBarsOffsetX -= addMore;
                if (ApolloConfig.healthBarsOffsetX < ApolloConfig.healthBarsOffsetXLimit) ApolloConfig.healthBarsOffsetX = ApolloConfig.healthBarsOffsetXLimit2;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 4 + 1 ( + 1 )
                ApolloConfig.healthBarsOffsetX += addMore;
                if (ApolloConfig.healthBarsOffsetX > ApolloConfig.healthBarsOffsetXLimit2) ApolloConfig.healthBarsOffsetX = ApolloConfig.healthBarsOffsetXLimit;
            }
            settingNum++;
        }
        // Block 3 mixes plain toggles with rows that exist only while a parent toggle is in a
        // given state.
        if (ConfigButtons.csOtherSubClosed(3)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 5
                ApolloConfig.animatedText = !ApolloConfig.animatedText;
            settingNum++;
            // The two text animation rows exist only while animatedText is on. The rate wraps over
            // 0.5 to 2.0 in 0.05 steps.
            if (ApolloConfig.animatedText) {
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 6
                    ApolloConfig.animatedTextValues = !ApolloConfig.animatedTextValues;
                settingNum++;
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 7 - 0
                    ApolloConfig.animatedTextRate -= 0.05F;
                    if (ApolloConfig.animatedTextRate < 0.5) ApolloConfig.animatedTextRate = 2.0F;
                    ApolloConfig.animatedTextRate = BridgeUtils.round(100F, ApolloConfig.animatedTextRate);
                }
                if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 7 + 1 ( + 1 )
                    ApolloConfig.animatedTextRate += 0.05F;
                    if (ApolloConfig.animatedTextRate > 2.0F) ApolloConfig.animatedTextRate = 0.5F;
                    ApolloConfig.animatedTextRate = BridgeUtils.round(100F, ApolloConfig.animatedTextRate);
                }
                settingNum++;
            }
            // showDrain follows the rate row only while animatedText is on, so its number moves by
            // two rows with that toggle.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 8
                ApolloConfig.showDrain = !ApolloConfig.showDrain;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 9
                ApolloConfig.showPercent = !ApolloConfig.showPercent;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 10
                ApolloConfig.onlyPercent = !ApolloConfig.onlyPercent;
            settingNum++;
            // readableNumbers has a row only while onlyPercent is off. onlyPercent is toggled
            // first, so a press on it already decides whether this row counts.
            if (!ApolloConfig.onlyPercent) {
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 11
                    ApolloConfig.readableNumbers = !ApolloConfig.readableNumbers;
                settingNum++;
            }
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 12
                ApolloConfig.disappearOutOfCombat = !ApolloConfig.disappearOutOfCombat;
            settingNum++;
            // outOfCombatTime steps by exactly 1 rather than addMore, and it wraps over 1 to 60: 1
            // - 1 = 0 becomes 60.
            if (ApolloConfig.disappearOutOfCombat) {
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 13 - 0 ( + 1 )
                    ApolloConfig.outOfCombatTime--;
                    if (ApolloConfig.outOfCombatTime < 1) ApolloConfig.outOfCombatTime = 60;
                }
                if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 13 + 1 ( + 1 )
                    ApolloConfig.outOfCombatTime++;
                    if (ApolloConfig.outOfCombatTime > 60) ApolloConfig.outOfCombatTime = 1;
                }
                settingNum++;
            }
        }
        // Block 4 holds six plain toggles. Its row numbers depend on how many rows blocks 1 to 3
        // used.
        if (ConfigButtons.csOtherSubClosed(4)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 14
                ApolloConfig.showHealth = !ApolloConfig.showHealth;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 15
                ApolloConfig.showEnergy = !ApolloConfig.showEnergy;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 16
                ApolloConfig.showStamina = !ApolloConfig.showStamina;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 17
                ApolloConfig.showRelease = !ApolloConfig.showRelease;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 18
                ApolloConfig.showBattlePower = !ApolloConfig.showBattlePower;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 19
                ApolloConfig.showFormName = !ApolloConfig.showFormName;
            settingNum++;
        }
        // Quick Selection Hotbar, Color, Scale, Opacity, Position
        pageNum = 2;
        // Page 2 (base 110200) restarts at row 0.
        settingNum = 0;
        if (ConfigButtons.csOtherSubClosed(1)) {
            // Quick selection colours wrap over the general GUI colour ranges and have a global
            // button at offset 2 that sets -1.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 0 ( + 2)
                ApolloConfig.quickSelectionColor--;
                if (ApolloConfig.quickSelectionColor < 0) ApolloConfig.quickSelectionColor = ApolloConfig.guiColorCount;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) {
                ApolloConfig.quickSelectionColor++;
                if (ApolloConfig.quickSelectionColor > ApolloConfig.guiColorCount) ApolloConfig.quickSelectionColor = 0;
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.quickSelectionColor = -1; // Global
            settingNum++;
            // Text colour uses guiTextColorCount as its highest index and also sets -1 at offset
            // 2.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 1 (0 + 2)
                ApolloConfig.quickSelectionTextColor--;
                if (ApolloConfig.quickSelectionTextColor < 0) ApolloConfig.quickSelectionTextColor = ApolloConfig.guiTextColorCount;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) {
                ApolloConfig.quickSelectionTextColor++;
                if (ApolloConfig.quickSelectionTextColor > ApolloConfig.guiTextColorCount) ApolloConfig.quickSelectionTextColor = 0;
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.quickSelectionTextColor = -1; // Global
            settingNum++;
        }
        // Block 2 repeats the health bar pattern: validated scale and opacity rows with global
        // buttons, then two clamped offsets.
        if (ConfigButtons.csOtherSubClosed(2)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 2 - 0 ( + 1 )
                ApolloConfig.quickSelectionScale = ConfigHandler.validateOffGlobal(ApolloConfig.quickSelectionScale);
                ApolloConfig.quickSelectionScale -= 0.05F;
                if (ApolloConfig.quickSelectionScale < 0.5) ApolloConfig.quickSelectionScale = 1.5F;
                ApolloConfig.quickSelectionScale = BridgeUtils.round(100F, ApolloConfig.quickSelectionScale);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 2 + 1 ( + 1 )
                ApolloConfig.quickSelectionScale = ConfigHandler.validateOffGlobal(ApolloConfig.quickSelectionScale);
                ApolloConfig.quickSelectionScale += 0.05F;
                if (ApolloConfig.quickSelectionScale > 1.5F) ApolloConfig.quickSelectionScale = 0.5F;
                ApolloConfig.quickSelectionScale = BridgeUtils.round(100F, ApolloConfig.quickSelectionScale);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.quickSelectionScale = -1;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 3 - 0 ( + 1 )
                ApolloConfig.quickSelectionOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.quickSelectionOpacity);
                ApolloConfig.quickSelectionOpacity -= 0.05F;
                if (ApolloConfig.quickSelectionOpacity < 0.1) ApolloConfig.quickSelectionOpacity = 1.0F;
                ApolloConfig.quickSelectionOpacity = BridgeUtils.round(100F, ApolloConfig.quickSelectionOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 3 + 1 ( + 1 )
                ApolloConfig.quickSelectionOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.quickSelectionOpacity);
                ApolloConfig.quickSelectionOpacity += 0.05F;
                if (ApolloConfig.quickSelectionOpacity > 1.0F) ApolloConfig.quickSelectionOpacity = 0.1F;
                ApolloConfig.quickSelectionOpacity = BridgeUtils.round(100F, ApolloConfig.quickSelectionOpacity);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.quickSelectionOpacity = -1;
            settingNum++;
            // Quick selection offsets clamp at their own Limit and Limit2 fields and step by
            // addMore.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 4 - 1 (static addMore)
                ApolloConfig.quickSelectionOffsetX -= addMore;
                if (ApolloConfig.quickSelectionOffsetX < ApolloConfig.quickSelectionOffsetXLimit) ApolloConfig.quickSelectionOffsetX = ApolloConfig.quickSelectionOffsetXLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 4 + 1 ( + 1)
                ApolloConfig.quickSelectionOffsetX += addMore;
                if (ApolloConfig.quickSelectionOffsetX > ApolloConfig.quickSelectionOffsetXLimit2) ApolloConfig.quickSelectionOffsetX = ApolloConfig.quickSelectionOffsetXLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 5 - 1 (static addMore)
                ApolloConfig.quickSelectionOffsetY -= addMore;
                if (ApolloConfig.quickSelectionOffsetY < ApolloConfig.quickSelectionOffsetYLimit) ApolloConfig.quickSelectionOffsetY = ApolloConfig.quickSelectionOffsetYLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 5 + 1 ( + 1 )
                ApolloConfig.quickSelectionOffsetY += addMore;
                if (ApolloConfig.quickSelectionOffsetY > ApolloConfig.quickSelectionOffsetYLimit2) ApolloConfig.quickSelectionOffsetY = ApolloConfig.quickSelectionOffsetYLimit2;
            }
            settingNum++;
        }
        // Block 3 has five toggles and then the inactivity time row, which exists only while
        // quickSelectionInactivity is on. The three recovery toggles after it shift by one row
        // with that toggle.
        if (ConfigButtons.csOtherSubClosed(3)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 6
                ApolloConfig.quickSelectionAnimations = !ApolloConfig.quickSelectionAnimations;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 7
                ApolloConfig.quickSelectionGuideText = !ApolloConfig.quickSelectionGuideText;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 8
                ApolloConfig.quickSelectionUseText = !ApolloConfig.quickSelectionUseText;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 9
                ApolloConfig.quickSelectionPageIcons = !ApolloConfig.quickSelectionPageIcons;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 10
                ApolloConfig.quickSelectionInactivity = !ApolloConfig.quickSelectionInactivity;
            settingNum++;
            if (ApolloConfig.quickSelectionInactivity) {
                // The inactivity time clamps to quickSelectionInactivityTimeLimit and
                // quickSelectionInactivityTimeLimit2 instead of wrapping, stepping by addMore.
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 11 - 1
                    ApolloConfig.quickSelectionInactivityTime -= addMore;
                    if (ApolloConfig.quickSelectionInactivityTime < ApolloConfig.quickSelectionInactivityTimeLimit) ApolloConfig.quickSelectionInactivityTime = ApolloConfig.quickSelectionInactivityTimeLimit;
                }
                if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 11 + 1 ( + 1 )
                    ApolloConfig.quickSelectionInactivityTime += addMore;
                    if (ApolloConfig.quickSelectionInactivityTime > ApolloConfig.quickSelectionInactivityTimeLimit2) ApolloConfig.quickSelectionInactivityTime = ApolloConfig.quickSelectionInactivityTimeLimit2;
                }
                settingNum++;
            }
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 12
                ApolloConfig.quickSelectionRecoveryShowAmounts = !ApolloConfig.quickSelectionRecoveryShowAmounts;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 13
                ApolloConfig.quickSelectionRecoveryShowValue = !ApolloConfig.quickSelectionRecoveryShowValue;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 14
                ApolloConfig.quickSelectionRecoveryShowPercent = !ApolloConfig.quickSelectionRecoveryShowPercent;
            settingNum++;
        }
        // Ki Charging
        pageNum = 3;
        // Page 3 (base 110300) follows the same block layout as page 2: colours first, then scale,
        // opacity and offsets, then toggles.
        settingNum = 0;
        if (ConfigButtons.csOtherSubClosed(1)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 0 ( + 2)
                ApolloConfig.kiChargeColor--;
                if (ApolloConfig.kiChargeColor < 0) ApolloConfig.kiChargeColor = ApolloConfig.guiColorCount;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) {
                ApolloConfig.kiChargeColor++;
                if (ApolloConfig.kiChargeColor > ApolloConfig.guiColorCount) ApolloConfig.kiChargeColor = 0;
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.kiChargeColor = -1;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 1 (0 + 2)
                ApolloConfig.kiChargeTextColor--;
                if (ApolloConfig.kiChargeTextColor < 0) ApolloConfig.kiChargeTextColor = ApolloConfig.guiTextColorCount;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) {
                ApolloConfig.kiChargeTextColor++;
                if (ApolloConfig.kiChargeTextColor > ApolloConfig.guiTextColorCount) ApolloConfig.kiChargeTextColor = 0;
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.kiChargeTextColor = -1; // Global
            settingNum++;
        }
        if (ConfigButtons.csOtherSubClosed(2)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 2 - 0 ( + 1 )
                ApolloConfig.kiChargeScale = ConfigHandler.validateOffGlobal(ApolloConfig.kiChargeScale);
                ApolloConfig.kiChargeScale -= 0.05F;
                if (ApolloConfig.kiChargeScale < 0.5) ApolloConfig.kiChargeScale = 1.5F;
                ApolloConfig.kiChargeScale = BridgeUtils.round(100F, ApolloConfig.kiChargeScale);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 2 + 1 ( + 1 )
                ApolloConfig.kiChargeScale = ConfigHandler.validateOffGlobal(ApolloConfig.kiChargeScale);
                ApolloConfig.kiChargeScale += 0.05F;
                if (ApolloConfig.kiChargeScale > 1.5F) ApolloConfig.kiChargeScale = 0.5F;
                ApolloConfig.kiChargeScale = BridgeUtils.round(100F, ApolloConfig.kiChargeScale);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.kiChargeScale = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 3 - 0 ( + 1 )
                ApolloConfig.kiChargeOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.kiChargeOpacity);
                ApolloConfig.kiChargeOpacity -= 0.05F;
                if (ApolloConfig.kiChargeOpacity < 0.1) ApolloConfig.kiChargeOpacity = 1.0F;
                ApolloConfig.kiChargeOpacity = BridgeUtils.round(100F, ApolloConfig.kiChargeOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 3 + 1 ( + 1 )
                ApolloConfig.kiChargeOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.kiChargeOpacity);
                ApolloConfig.kiChargeOpacity += 0.05F;
                if (ApolloConfig.kiChargeOpacity > 1.0F) ApolloConfig.kiChargeOpacity = 0.1F;
                ApolloConfig.kiChargeOpacity = BridgeUtils.round(100F, ApolloConfig.kiChargeOpacity);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.kiChargeOpacity = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 4 - 1 (static addMore)
                ApolloConfig.kiChargeOffsetX -= addMore;
                if (ApolloConfig.kiChargeOffsetX < ApolloConfig.kiChargeOffsetXLimit) ApolloConfig.kiChargeOffsetX = ApolloConfig.kiChargeOffsetXLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 4 + 1 ( + 1 )
                ApolloConfig.kiChargeOffsetX += addMore;
                if (ApolloConfig.kiChargeOffsetX > ApolloConfig.kiChargeOffsetXLimit2) ApolloConfig.kiChargeOffsetX = ApolloConfig.kiChargeOffsetXLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 5 - 1 (static addMore)
                ApolloConfig.kiChargeOffsetY -= addMore;
                if (ApolloConfig.kiChargeOffsetY < ApolloConfig.kiChargeOffsetYLimit) ApolloConfig.kiChargeOffsetY = ApolloConfig.kiChargeOffsetYLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 5 + 1 ( + 1 )
                ApolloConfig.kiChargeOffsetY += addMore;
                if (ApolloConfig.kiChargeOffsetY > ApolloConfig.kiChargeOffsetYLimit2) ApolloConfig.kiChargeOffsetY = ApolloConfig.kiChargeOffsetYLimit2;
            }
            settingNum++;
        }
        if (ConfigButtons.csOtherSubClosed(3)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 6
                ApolloConfig.kiChargeIcons = !ApolloConfig.kiChargeIcons;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 7
                ApolloConfig.kiChargeAnimations = !ApolloConfig.kiChargeAnimations;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 8
                ApolloConfig.quickSelectionFiredAt = !ApolloConfig.quickSelectionFiredAt;
            settingNum++;
            // quickSelectionFiredAt is toggled on this page. Its time row exists only while it is
            // on and clamps to its own two limits.
            if (ApolloConfig.quickSelectionFiredAt) {
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 9 - 0 ( + 1 )
                    ApolloConfig.quickSelectionFiredAtTime -= addMore;
                    if (ApolloConfig.quickSelectionFiredAtTime < ApolloConfig.quickSelectionFiredAtTimeLimit) ApolloConfig.quickSelectionFiredAtTime = ApolloConfig.quickSelectionFiredAtTimeLimit;
                }
                if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 9 + 1 ( + 1 )
                    ApolloConfig.quickSelectionFiredAtTime += addMore;
                    if (ApolloConfig.quickSelectionFiredAtTime > ApolloConfig.quickSelectionFiredAtTimeLimit2) ApolloConfig.quickSelectionFiredAtTime = ApolloConfig.quickSelectionFiredAtTimeLimit2;
                }
                settingNum++;
            }
        }
        // Hot Bar
        pageNum = 4;
        // Page 4 (base 110400) repeats the colour, scale, opacity and offset blocks for the hot
        // bar.
        settingNum = 0;
        if (ConfigButtons.csOtherSubClosed(1)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 0 ( + 2)
                ApolloConfig.hotBarColor--;
                if (ApolloConfig.hotBarColor < 0) ApolloConfig.hotBarColor = ApolloConfig.guiColorCount;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) {
                ApolloConfig.hotBarColor++;
                if (ApolloConfig.hotBarColor > ApolloConfig.guiColorCount) ApolloConfig.hotBarColor = 0;
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.hotBarColor = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 1 (0 + 2)
                ApolloConfig.hotBarTextColor--;
                if (ApolloConfig.hotBarTextColor < 0) ApolloConfig.hotBarTextColor = ApolloConfig.guiTextColorCount;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) {
                ApolloConfig.hotBarTextColor++;
                if (ApolloConfig.hotBarTextColor > ApolloConfig.guiTextColorCount) ApolloConfig.hotBarTextColor = 0;
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.hotBarTextColor = -1; // Global
            settingNum++;
        }
        if (ConfigButtons.csOtherSubClosed(2)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 2 - 0 ( + 1 )
                ApolloConfig.hotBarScale = ConfigHandler.validateOffGlobal(ApolloConfig.hotBarScale);
                ApolloConfig.hotBarScale -= 0.05F;
                if (ApolloConfig.hotBarScale < 0.5) ApolloConfig.hotBarScale = 1.5F;
                ApolloConfig.hotBarScale = BridgeUtils.round(100F, ApolloConfig.hotBarScale);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 2 + 1 ( + 1 )
                ApolloConfig.hotBarScale = ConfigHandler.validateOffGlobal(ApolloConfig.hotBarScale);
                ApolloConfig.hotBarScale += 0.05F;
                if (ApolloConfig.hotBarScale > 1.5F) ApolloConfig.hotBarScale = 0.5F;
                ApolloConfig.hotBarScale = BridgeUtils.round(100F, ApolloConfig.hotBarScale);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.hotBarScale = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 3 - 0 ( + 1 )
                ApolloConfig.hotBarOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.hotBarOpacity);
                ApolloConfig.hotBarOpacity -= 0.05F;
                if (ApolloConfig.hotBarOpacity < 0.1) ApolloConfig.hotBarOpacity = 1.0F;
                ApolloConfig.hotBarOpacity = BridgeUtils.round(100F, ApolloConfig.hotBarOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 3 + 1 ( + 1 )
                ApolloConfig.hotBarOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.hotBarOpacity);
                ApolloConfig.hotBarOpacity += 0.05F;
                if (ApolloConfig.hotBarOpacity > 1.0F) ApolloConfig.hotBarOpacity = 0.1F;
                ApolloConfig.hotBarOpacity = BridgeUtils.round(100F, ApolloConfig.hotBarOpacity);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.hotBarOpacity = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 4 - 1 (static addMore)
                ApolloConfig.hotBarOffsetX -= addMore;
                if (ApolloConfig.hotBarOffsetX < ApolloConfig.hotBarOffsetXLimit) ApolloConfig.hotBarOffsetX = ApolloConfig.hotBarOffsetXLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 4 + 1 ( + 1 )
                ApolloConfig.hotBarOffsetX += addMore;
                if (ApolloConfig.hotBarOffsetX > ApolloConfig.hotBarOffsetXLimit2) ApolloConfig.hotBarOffsetX = ApolloConfig.hotBarOffsetXLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 5 - 1 (static addMore)
                ApolloConfig.hotBarOffsetY -= addMore;
                if (ApolloConfig.hotBarOffsetY < ApolloConfig.hotBarOffsetYLimit) ApolloConfig.hotBarOffsetY = ApolloConfig.hotBarOffsetYLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 5 + 1 ( + 1 )
                ApolloConfig.hotBarOffsetY += addMore;
                if (ApolloConfig.hotBarOffsetY > ApolloConfig.hotBarOffsetYLimit2) ApolloConfig.hotBarOffsetY = ApolloConfig.hotBarOffsetYLimit2;
            }
            settingNum++;
        }
        // Block 3 has four toggles, followed by the hot bar time row while hotBarTextFade is on.
        if (ConfigButtons.csOtherSubClosed(3)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 6
                ApolloConfig.hotBarStackSize = !ApolloConfig.hotBarStackSize;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 7
                ApolloConfig.hotBarItemName = !ApolloConfig.hotBarItemName;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 8
                ApolloConfig.hotBarLore = !ApolloConfig.hotBarLore;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 9
                ApolloConfig.hotBarTextFade = !ApolloConfig.hotBarTextFade;
            settingNum++;
            // hotBarTime has a row only while hotBarTextFade is on, and it clamps to
            // hotBarTimeLimit and hotBarTimeLimit2.
            if (ApolloConfig.hotBarTextFade) {
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 10 - 0 ( + 1 )
                    ApolloConfig.hotBarTime -= addMore;
                    if (ApolloConfig.hotBarTime < ApolloConfig.hotBarTimeLimit) ApolloConfig.hotBarTime = ApolloConfig.hotBarTimeLimit;
                }
                if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 10 + 1 ( + 1 )
                    ApolloConfig.hotBarTime += addMore;
                    if (ApolloConfig.hotBarTime > ApolloConfig.hotBarTimeLimit2) ApolloConfig.hotBarTime = ApolloConfig.hotBarTimeLimit2;
                }
                settingNum++;
            }
        }
        // Lock On Settings, Style, Color, Opacity, Scale, Rotation
        pageNum = 5;
        // Page 5 (base 110500) has no blocks, so every row here is tested whatever
        // csOtherSubClosed returns. No lock-on row has a global button.
        settingNum = 0;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 0
            ApolloConfig.lockOnStyle--;
            // Style and colour wrap with their own counts, lockOnStyleCount and lockOnColorCount,
            // used as the highest index.
            if (ApolloConfig.lockOnStyle < 0) ApolloConfig.lockOnStyle = ApolloConfig.lockOnStyleCount;
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 0 + 1 ( + 1 )
            ApolloConfig.lockOnStyle++;
            if (ApolloConfig.lockOnStyle > ApolloConfig.lockOnStyleCount) ApolloConfig.lockOnStyle = 0;
        }
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 1
            ApolloConfig.lockOnColor--;
            if (ApolloConfig.lockOnColor < 0) ApolloConfig.lockOnColor = ApolloConfig.lockOnColorCount;
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 1 + 1 ( + 1 )
            ApolloConfig.lockOnColor++;
            if (ApolloConfig.lockOnColor > ApolloConfig.lockOnColorCount) ApolloConfig.lockOnColor = 0;
        }
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 2 - 0
            // Lock-on opacity wraps over 0.0 to 1.0, so unlike the HUD opacities elsewhere it can
            // reach 0.0.
            ApolloConfig.lockOnOpacity -= 0.05F;
            if (ApolloConfig.lockOnOpacity < 0.0) ApolloConfig.lockOnOpacity = 1.0F;
            ApolloConfig.lockOnOpacity = BridgeUtils.round(100F, ApolloConfig.lockOnOpacity);
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 2 + 1 ( + 1 )
            ApolloConfig.lockOnOpacity += 0.05F;
            if (ApolloConfig.lockOnOpacity > 1.0F) ApolloConfig.lockOnOpacity = 0.0F;
            ApolloConfig.lockOnOpacity = BridgeUtils.round(100F, ApolloConfig.lockOnOpacity);
        }
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 3 - 0
            // Lock-on scale wraps over 0.25 to 2.0: 0.25 - 0.05 = 0.2 becomes 2.0.
            ApolloConfig.lockOnScale -= 0.05F;
            if (ApolloConfig.lockOnScale < 0.25) ApolloConfig.lockOnScale = 2.0F;
            ApolloConfig.lockOnScale = BridgeUtils.round(100F, ApolloConfig.lockOnScale);
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 3 + 1 ( + 1 )
            ApolloConfig.lockOnScale += 0.05F;
            if (ApolloConfig.lockOnScale > 2.0F) ApolloConfig.lockOnScale = 0.25F;
            ApolloConfig.lockOnScale = BridgeUtils.round(100F, ApolloConfig.lockOnScale);
        }
        settingNum++;
        // lockOnAnimation and lockOnFade each control the row right after them. lockOnFade is
        // therefore row 6 with animation on and row 5 with it off.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 4
            ApolloConfig.lockOnAnimation = !ApolloConfig.lockOnAnimation;
        settingNum++;
        if (ApolloConfig.lockOnAnimation) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 5 - 0
                // The rotation step is 0.1 over 0.1 to 5.0. From 0.1, a decrease gives 0.0, which
                // is below 0.1 and wraps to 5.0.
                ApolloConfig.lockOnRotate -= 0.1F;
                if (ApolloConfig.lockOnRotate < 0.1F) ApolloConfig.lockOnRotate = 5.0F;
                ApolloConfig.lockOnRotate = BridgeUtils.round(100F, ApolloConfig.lockOnRotate);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 5 + 1 ( + 1 )
                ApolloConfig.lockOnRotate += 0.1F;
                if (ApolloConfig.lockOnRotate > 5.0F) ApolloConfig.lockOnRotate = 0.1F;
                ApolloConfig.lockOnRotate = BridgeUtils.round(100F, ApolloConfig.lockOnRotate);
            }
            settingNum++;
        }
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 6
            ApolloConfig.lockOnFade = !ApolloConfig.lockOnFade;
        settingNum++;
        if (ApolloConfig.lockOnFade) {
            // The fade distance row exists only while lockOnFade is on. It steps by 1 over 4 to
            // 24, so 4 - 1 = 3 becomes 24.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 7 -
                ApolloConfig.lockOnFadeDistance--;
                if (ApolloConfig.lockOnFadeDistance < 4) ApolloConfig.lockOnFadeDistance = 24;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 7 + 1 ( + 1 )
                ApolloConfig.lockOnFadeDistance++;
                if (ApolloConfig.lockOnFadeDistance > 24) ApolloConfig.lockOnFadeDistance = 4;
            }
            settingNum++;
        }
        // Cursor and Crosshair
        pageNum = 6;
        // Page 6 (base 110600) holds cursor and crosshair rows, none of them conditional.
        settingNum = 0;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 0
            ApolloConfig.cursorStyle--;
            if (ApolloConfig.cursorStyle < 0) ApolloConfig.cursorStyle = ApolloConfig.cursorStyleCount;
            // The cursor style is the only value on this page passed on at once, to
            // ClientUtils.setCursor with the new index. The crosshair rows only store their
            // values.
            ClientUtils.setCursor(ApolloConfig.cursorStyle);
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 0 + 1 ( + 1 )
            ApolloConfig.cursorStyle++;
            if (ApolloConfig.cursorStyle > ApolloConfig.cursorStyleCount) ApolloConfig.cursorStyle = 0;
            ClientUtils.setCursor(ApolloConfig.cursorStyle);
        }
        settingNum++;
        // crossHairStyle and crossHairColor wrap with their own counts, crossHairStyleCount and
        // crossHairColorCount, used as the highest index.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 1
            ApolloConfig.crossHairStyle--;
            if (ApolloConfig.crossHairStyle < 0) ApolloConfig.crossHairStyle = ApolloConfig.crossHairStyleCount;
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 1 + 1 ( + 1 )
            ApolloConfig.crossHairStyle++;
            if (ApolloConfig.crossHairStyle > ApolloConfig.crossHairStyleCount) ApolloConfig.crossHairStyle = 0;
        }
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 2 (0)
            ApolloConfig.crossHairColor--;
            if (ApolloConfig.crossHairColor < 0) ApolloConfig.crossHairColor = ApolloConfig.crossHairColorCount;
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) {
            ApolloConfig.crossHairColor++;
            if (ApolloConfig.crossHairColor > ApolloConfig.crossHairColorCount) ApolloConfig.crossHairColor = 0;
        }
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 3 - 0
            ApolloConfig.crossHairOpacity -= 0.05F;
            if (ApolloConfig.crossHairOpacity < 0.0) ApolloConfig.crossHairOpacity = 1.0F;
            ApolloConfig.crossHairOpacity = BridgeUtils.round(100F, ApolloConfig.crossHairOpacity);
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 3 + 1 ( + 1 )
            ApolloConfig.crossHairOpacity += 0.05F;
            if (ApolloConfig.crossHairOpacity > 1.0F) ApolloConfig.crossHairOpacity = 0.0F;
            ApolloConfig.crossHairOpacity = BridgeUtils.round(100F, ApolloConfig.crossHairOpacity);
        }
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 4 - 0
            ApolloConfig.crossHairScale -= 0.05F;
            // Crosshair scale wraps over 0.25 to 2.0 like lock-on scale, and crosshair opacity
            // wraps over 0.0 to 1.0.
            if (ApolloConfig.crossHairScale < 0.25) ApolloConfig.crossHairScale = 2.0F;
            ApolloConfig.crossHairScale = BridgeUtils.round(100F, ApolloConfig.crossHairScale);
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 4 + 1 ( + 1 )
            ApolloConfig.crossHairScale += 0.05F;
            if (ApolloConfig.crossHairScale > 2.0F) ApolloConfig.crossHairScale = 0.25F;
            ApolloConfig.crossHairScale = BridgeUtils.round(100F, ApolloConfig.crossHairScale);
        }
        settingNum++;
        // crossHairWithLockOn sits in row 5 (110650), since no row on this page is conditional.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 5
            ApolloConfig.crossHairWithLockOn = !ApolloConfig.crossHairWithLockOn;
        settingNum++;
        // Action Menu
        pageNum = 7;
        settingNum = 0;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 0 - 0
            ApolloConfig.actionMenuScale -= 0.05F;
            // Page 7 (base 110700): the action menu scale wraps over the narrower range 0.7 to
            // 1.2, so 0.7 - 0.05 = 0.65 becomes 1.2.
            if (ApolloConfig.actionMenuScale < 0.7) ApolloConfig.actionMenuScale = 1.2F;
            ApolloConfig.actionMenuScale = BridgeUtils.round(100F, ApolloConfig.actionMenuScale);
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 0 + 1 ( + 1 )
            ApolloConfig.actionMenuScale += 0.05F;
            if (ApolloConfig.actionMenuScale > 1.2F) ApolloConfig.actionMenuScale = 0.7F;
            ApolloConfig.actionMenuScale = BridgeUtils.round(100F, ApolloConfig.actionMenuScale);
        }
        settingNum++;
        // Action menu opacity wraps over 0.1 to 1.0 like the GUI opacity. The two toggles after it
        // are fixed rows 2 and 3.
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 1 - 0
            ApolloConfig.actionMenuOpacity -= 0.05F;
            if (ApolloConfig.actionMenuOpacity < 0.1) ApolloConfig.actionMenuOpacity = 1.0F;
            ApolloConfig.actionMenuOpacity = BridgeUtils.round(100F, ApolloConfig.actionMenuOpacity);
        }
        if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 1 + 1 ( + 1 )
            ApolloConfig.actionMenuOpacity += 0.05F;
            if (ApolloConfig.actionMenuOpacity > 1.0F) ApolloConfig.actionMenuOpacity = 0.1F;
            ApolloConfig.actionMenuOpacity = BridgeUtils.round(100F, ApolloConfig.actionMenuOpacity);
        }
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 2
            ApolloConfig.showCrossHairInActionMenu = !ApolloConfig.showCrossHairInActionMenu;
        settingNum++;
        if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 3
            ApolloConfig.showLockOnInActionMenu = !ApolloConfig.showLockOnInActionMenu;
        settingNum++;
        // Quest Waypoints
        pageNum = 8;
        settingNum = 0;
        if (ConfigButtons.csOtherSubClosed(1)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 0 - 0
                // Page 8 (base 110800): waypoint scale and opacity go through validateOffGlobal
                // like the other HUD rows, but this page offers no offset 2 button that sets them
                // to -1.
                ApolloConfig.waypointsScale = ConfigHandler.validateOffGlobal(ApolloConfig.waypointsScale);
                ApolloConfig.waypointsScale -= 0.05F;
                if (ApolloConfig.waypointsScale < 0.5) ApolloConfig.waypointsScale = 1.5F;
                ApolloConfig.waypointsScale = BridgeUtils.round(100F, ApolloConfig.waypointsScale);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 0 + 1 ( + 1 )
                ApolloConfig.waypointsScale = ConfigHandler.validateOffGlobal(ApolloConfig.waypointsScale);
                ApolloConfig.waypointsScale += 0.05F;
                if (ApolloConfig.waypointsScale > 1.5F) ApolloConfig.waypointsScale = 0.5F;
                ApolloConfig.waypointsScale = BridgeUtils.round(100F, ApolloConfig.waypointsScale);
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 1 - 0
                ApolloConfig.waypointsOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.waypointsOpacity);
                ApolloConfig.waypointsOpacity -= 0.05F;
                if (ApolloConfig.waypointsOpacity < 0.1) ApolloConfig.waypointsOpacity = 1.0F;
                ApolloConfig.waypointsOpacity = BridgeUtils.round(100F, ApolloConfig.waypointsOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 1 + 1 ( + 1)
                ApolloConfig.waypointsOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.waypointsOpacity);
                ApolloConfig.waypointsOpacity += 0.05F;
                if (ApolloConfig.waypointsOpacity > 1.0F) ApolloConfig.waypointsOpacity = 0.1F;
                ApolloConfig.waypointsOpacity = BridgeUtils.round(100F, ApolloConfig.waypointsOpacity);
            }
            settingNum++;
            // Waypoint offsets clamp at their own limits and step by addMore. Block 1 uses rows 0
            // to 3.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 2 - 1 (static addMore)
                ApolloConfig.waypointsOffsetX -= addMore;
                if (ApolloConfig.waypointsOffsetX < ApolloConfig.waypointsOffsetXLimit) ApolloConfig.waypointsOffsetX = ApolloConfig.waypointsOffsetXLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 2 + 1 ( + 1 )
                ApolloConfig.waypointsOffsetX += addMore;
                if (ApolloConfig.waypointsOffsetX > ApolloConfig.waypointsOffsetXLimit2) ApolloConfig.waypointsOffsetX = ApolloConfig.waypointsOffsetXLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 3 - 1 (static addMore)
                ApolloConfig.waypointsOffsetY -= addMore;
                if (ApolloConfig.waypointsOffsetY < ApolloConfig.waypointsOffsetYLimit) ApolloConfig.waypointsOffsetY = ApolloConfig.waypointsOffsetYLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 3 + 1 ( + 1 )
                ApolloConfig.waypointsOffsetY += addMore;
                if (ApolloConfig.waypointsOffsetY > ApolloConfig.waypointsOffsetYLimit2) ApolloConfig.waypointsOffsetY = ApolloConfig.waypointsOffsetYLimit2;
            }
            settingNum++;
        }
        // Block 2 starts at row 4 when block 1 ran, and at row 0 otherwise.
        if (ConfigButtons.csOtherSubClosed(2)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 4
                ApolloConfig.waypointsToggle = !ApolloConfig.waypointsToggle;
            settingNum++;
            // Waypoint rows nest: rows from 5 on exist only while waypointsToggle is on, and the
            // shops row exists only while waypointsSpawn is also on. With block 1 running and
            // spawn off, waypointsQuests is row 6 (110860) instead of row 7 (110870).
            if (ApolloConfig.waypointsToggle) {
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 5
                    ApolloConfig.waypointsSpawn = !ApolloConfig.waypointsSpawn;
                settingNum++;
                if (ApolloConfig.waypointsSpawn) {
                    if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 6
                        ApolloConfig.waypointsShops = !ApolloConfig.waypointsShops;
                    settingNum++;
                }
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 7
                    ApolloConfig.waypointsQuests = !ApolloConfig.waypointsQuests;
                settingNum++;
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 8
                    ApolloConfig.waypointsCrates = !ApolloConfig.waypointsCrates;
                settingNum++;
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 9
                    ApolloConfig.waypointsSpecialTraining = !ApolloConfig.waypointsSpecialTraining;
                settingNum++;
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 10
                    ApolloConfig.waypointsDragonBlocks = !ApolloConfig.waypointsDragonBlocks;
                settingNum++;
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 11
                    ApolloConfig.waypointsFadeDistance = !ApolloConfig.waypointsFadeDistance;
                settingNum++;
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 12
                    ApolloConfig.waypointsDistanceText = !ApolloConfig.waypointsDistanceText;
                settingNum++;
            }
        }
        // Action Log & Popup
        pageNum = 9;
        // Page 9 (base 110900) has six blocks. With all of them running and every nested toggle
        // on, rows reach 39, so ids run up to 110900 + 390 + 1 = 111291. That lies in the range of
        // pages 10 to 12, which this handler assigns to no other page.
        settingNum = 0;
        if (ConfigButtons.csOtherSubClosed(1)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 0 - 0
                ApolloConfig.actionLogScale = ConfigHandler.validateOffGlobal(ApolloConfig.actionLogScale);
                ApolloConfig.actionLogScale -= 0.05F;
                if (ApolloConfig.actionLogScale < 0.5) ApolloConfig.actionLogScale = 1.5F;
                ApolloConfig.actionLogScale = BridgeUtils.round(100F, ApolloConfig.actionLogScale);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 0 + 1 ( + 1 )
                ApolloConfig.actionLogScale = ConfigHandler.validateOffGlobal(ApolloConfig.actionLogScale);
                ApolloConfig.actionLogScale += 0.05F;
                if (ApolloConfig.actionLogScale > 1.5F) ApolloConfig.actionLogScale = 0.5F;
                ApolloConfig.actionLogScale = BridgeUtils.round(100F, ApolloConfig.actionLogScale);
            }
            // Action log scale and opacity have the global button at offset 2 again.
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.actionLogScale = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 1 - 0
                ApolloConfig.actionLogOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.actionLogOpacity);
                ApolloConfig.actionLogOpacity -= 0.05F;
                if (ApolloConfig.actionLogOpacity < 0.1) ApolloConfig.actionLogOpacity = 1.0F;
                ApolloConfig.actionLogOpacity = BridgeUtils.round(100F, ApolloConfig.actionLogOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 1 + 1 ( + 1 )
                ApolloConfig.actionLogOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.actionLogOpacity);
                ApolloConfig.actionLogOpacity += 0.05F;
                if (ApolloConfig.actionLogOpacity > 1.0F) ApolloConfig.actionLogOpacity = 0.1F;
                ApolloConfig.actionLogOpacity = BridgeUtils.round(100F, ApolloConfig.actionLogOpacity);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.actionLogOpacity = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 2 - 1
                ApolloConfig.actionLogOffsetX -= addMore;
                if (ApolloConfig.actionLogOffsetX < ApolloConfig.actionLogOffsetXLimit) ApolloConfig.actionLogOffsetX = ApolloConfig.actionLogOffsetXLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 2 + 1 ( + 1)
                ApolloConfig.actionLogOffsetX += addMore;
                if (ApolloConfig.actionLogOffsetX > ApolloConfig.actionLogOffsetXLimit2) ApolloConfig.actionLogOffsetX = ApolloConfig.actionLogOffsetXLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 3 - 1
                ApolloConfig.actionLogOffsetY -= addMore;
                if (ApolloConfig.actionLogOffsetY < ApolloConfig.actionLogOffsetYLimit) ApolloConfig.actionLogOffsetY = ApolloConfig.actionLogOffsetYLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 3 + 1 ( + 1 )
                ApolloConfig.actionLogOffsetY += addMore;
                if (ApolloConfig.actionLogOffsetY > ApolloConfig.actionLogOffsetYLimit2) ApolloConfig.actionLogOffsetY = ApolloConfig.actionLogOffsetYLimit2;
            }
            settingNum++;
            // The number of log messages steps by addMore and clamps to actionLogMessageCountLimit
            // and actionLogMessageCountLimit2, so with addMore 10 one press moves it by ten until
            // a limit stops it.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 4 - 1
                ApolloConfig.actionLogMessageCount -= addMore;
                if (ApolloConfig.actionLogMessageCount < ApolloConfig.actionLogMessageCountLimit) ApolloConfig.actionLogMessageCount = ApolloConfig.actionLogMessageCountLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 4 + 1 ( + 1 )
                ApolloConfig.actionLogMessageCount += addMore;
                if (ApolloConfig.actionLogMessageCount > ApolloConfig.actionLogMessageCountLimit2) ApolloConfig.actionLogMessageCount = ApolloConfig.actionLogMessageCountLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 5
                ApolloConfig.actionLogPopUp = !ApolloConfig.actionLogPopUp;
            settingNum++;
        }
        if (ConfigButtons.csOtherSubClosed(2)) {
            // Block 2 starts with popUpToggle. Its scale, opacity, offset and speed rows are
            // tested whether or not popUpToggle is on.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 6
                ApolloConfig.popUpToggle = !ApolloConfig.popUpToggle;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 7 - 0
                ApolloConfig.popUpScale = ConfigHandler.validateOffGlobal(ApolloConfig.popUpScale);
                ApolloConfig.popUpScale -= 0.05F;
                if (ApolloConfig.popUpScale < 0.5) ApolloConfig.popUpScale = 1.5F;
                ApolloConfig.popUpScale = BridgeUtils.round(100F, ApolloConfig.popUpScale);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 7 + 1 ( + 1 )
                ApolloConfig.popUpScale = ConfigHandler.validateOffGlobal(ApolloConfig.popUpScale);
                ApolloConfig.popUpScale += 0.05F;
                if (ApolloConfig.popUpScale > 1.5F) ApolloConfig.popUpScale = 0.5F;
                ApolloConfig.popUpScale = BridgeUtils.round(100F, ApolloConfig.popUpScale);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.popUpScale = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 8 - 0
                ApolloConfig.popUpOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.popUpOpacity);
                ApolloConfig.popUpOpacity -= 0.05F;
                if (ApolloConfig.popUpOpacity < 0.1) ApolloConfig.popUpOpacity = 1.0F;
                ApolloConfig.popUpOpacity = BridgeUtils.round(100F, ApolloConfig.popUpOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 8 + 1 ( + 1 )
                ApolloConfig.popUpOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.popUpOpacity);
                ApolloConfig.popUpOpacity += 0.05F;
                if (ApolloConfig.popUpOpacity > 1.0F) ApolloConfig.popUpOpacity = 0.1F;
                ApolloConfig.popUpOpacity = BridgeUtils.round(100F, ApolloConfig.popUpOpacity);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.popUpOpacity = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 9 - 1
                ApolloConfig.popUpOffsetX -= addMore;
                if (ApolloConfig.popUpOffsetX < ApolloConfig.popUpOffsetXLimit) ApolloConfig.popUpOffsetX = ApolloConfig.popUpOffsetXLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 9 + 1 ( + 1 )
                ApolloConfig.popUpOffsetX += addMore;
                if (ApolloConfig.popUpOffsetX > ApolloConfig.popUpOffsetXLimit2) ApolloConfig.popUpOffsetX = ApolloConfig.popUpOffsetXLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 10 - 1
                ApolloConfig.popUpOffsetY -= addMore;
                if (ApolloConfig.popUpOffsetY < ApolloConfig.popUpOffsetYLimit) ApolloConfig.popUpOffsetY = ApolloConfig.popUpOffsetYLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 10 + 1 ( + 1 )
                ApolloConfig.popUpOffsetY += addMore;
                if (ApolloConfig.popUpOffsetY > ApolloConfig.popUpOffsetYLimit2) ApolloConfig.popUpOffsetY = ApolloConfig.popUpOffsetYLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 11 - 0
                // Pop-up speed steps by 0.1 over 0.5 to 3.0: 0.5 - 0.1 = 0.4 becomes 3.0.
                ApolloConfig.popUpSpeed -= 0.1F;
                if (ApolloConfig.popUpSpeed < 0.5F) ApolloConfig.popUpSpeed = 3.0F;
                ApolloConfig.popUpSpeed = BridgeUtils.round(100F, ApolloConfig.popUpSpeed);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 11 + 1 ( + 1 )
                ApolloConfig.popUpSpeed += 0.1F;
                if (ApolloConfig.popUpSpeed > 3.0F) ApolloConfig.popUpSpeed = 0.5F;
                ApolloConfig.popUpSpeed = BridgeUtils.round(100F, ApolloConfig.popUpSpeed);
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 12
                ApolloConfig.popUpAnimationToggle = !ApolloConfig.popUpAnimationToggle;
            settingNum++;
        }
        // Area Popup
        if (ConfigButtons.csOtherSubClosed(3)) {
            // Block 3 (area pop-up) numbers its rows after blocks 1 and 2, giving rows 13 to 19
            // when both ran.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 13
                ApolloConfig.areaToggle = !ApolloConfig.areaToggle;
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 14 - 0
                ApolloConfig.areaScale = ConfigHandler.validateOffGlobal(ApolloConfig.areaScale);
                ApolloConfig.areaScale -= 0.05F;
                if (ApolloConfig.areaScale < 0.5) ApolloConfig.areaScale = 1.5F;
                ApolloConfig.areaScale = BridgeUtils.round(100F, ApolloConfig.areaScale);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 14 + 1 ( + 1 )
                ApolloConfig.areaScale = ConfigHandler.validateOffGlobal(ApolloConfig.areaScale);
                ApolloConfig.areaScale += 0.05F;
                if (ApolloConfig.areaScale > 1.5F) ApolloConfig.areaScale = 0.5F;
                ApolloConfig.areaScale = BridgeUtils.round(100F, ApolloConfig.areaScale);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.areaScale = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 15 - 0
                ApolloConfig.areaOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.areaOpacity);
                ApolloConfig.areaOpacity -= 0.05F;
                if (ApolloConfig.areaOpacity < 0.1) ApolloConfig.areaOpacity = 1.0F;
                ApolloConfig.areaOpacity = BridgeUtils.round(100F, ApolloConfig.areaOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 15 + 1 ( + 1 )
                ApolloConfig.areaOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.areaOpacity);
                ApolloConfig.areaOpacity += 0.05F;
                if (ApolloConfig.areaOpacity > 1.0F) ApolloConfig.areaOpacity = 0.1F;
                ApolloConfig.areaOpacity = BridgeUtils.round(100F, ApolloConfig.areaOpacity);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.areaOpacity = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 16 - 1
                ApolloConfig.areaOffsetX -= addMore;
                if (ApolloConfig.areaOffsetX < ApolloConfig.areaOffsetXLimit) ApolloConfig.areaOffsetX = ApolloConfig.areaOffsetXLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 16 + 1 ( + 1)
                ApolloConfig.areaOffsetX += addMore;
                if (ApolloConfig.areaOffsetX > ApolloConfig.areaOffsetXLimit2) ApolloConfig.areaOffsetX = ApolloConfig.areaOffsetXLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 17 - 1
                ApolloConfig.areaOffsetY -= addMore;
                if (ApolloConfig.areaOffsetY < ApolloConfig.areaOffsetYLimit) ApolloConfig.areaOffsetY = ApolloConfig.areaOffsetYLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 17 + 1 ( + 1 )
                ApolloConfig.areaOffsetY += addMore;
                if (ApolloConfig.areaOffsetY > ApolloConfig.areaOffsetYLimit2) ApolloConfig.areaOffsetY = ApolloConfig.areaOffsetYLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 18 - 0
                // areaSpeed steps by 1 over 3 to 14 and wraps: 3 - 1 = 2 becomes 14, and 14 + 1 =
                // 15 becomes 3.
                ApolloConfig.areaSpeed--;
                if (ApolloConfig.areaSpeed < 3) ApolloConfig.areaSpeed = 14;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 18 + 1 ( + 1 )
                ApolloConfig.areaSpeed++;
                if (ApolloConfig.areaSpeed > 14) ApolloConfig.areaSpeed = 3;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 19
                ApolloConfig.areaAnimationToggle = !ApolloConfig.areaAnimationToggle;
            settingNum++;
        }
        // Info Display
        if (ConfigButtons.csOtherSubClosed(4)) {
            // Block 4 (info display) has four rows: validated scale and opacity rows with global
            // buttons, then two clamped offsets.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 20 - 0
                ApolloConfig.infoDisplayScale = ConfigHandler.validateOffGlobal(ApolloConfig.infoDisplayScale);
                ApolloConfig.infoDisplayScale -= 0.05F;
                if (ApolloConfig.infoDisplayScale < 0.5) ApolloConfig.infoDisplayScale = 1.5F;
                ApolloConfig.infoDisplayScale = BridgeUtils.round(100F, ApolloConfig.infoDisplayScale);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 20 + 1 ( + 1 )
                ApolloConfig.infoDisplayScale = ConfigHandler.validateOffGlobal(ApolloConfig.infoDisplayScale);
                ApolloConfig.infoDisplayScale += 0.05F;
                if (ApolloConfig.infoDisplayScale > 1.5F) ApolloConfig.infoDisplayScale = 0.5F;
                ApolloConfig.infoDisplayScale = BridgeUtils.round(100F, ApolloConfig.infoDisplayScale);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.infoDisplayScale = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 21 - 0
                ApolloConfig.infoDisplayOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.infoDisplayOpacity);
                ApolloConfig.infoDisplayOpacity -= 0.05F;
                if (ApolloConfig.infoDisplayOpacity < 0.1) ApolloConfig.infoDisplayOpacity = 1.0F;
                ApolloConfig.infoDisplayOpacity = BridgeUtils.round(100F, ApolloConfig.infoDisplayOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 21 + 1 ( + 1 )
                ApolloConfig.infoDisplayOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.infoDisplayOpacity);
                ApolloConfig.infoDisplayOpacity += 0.05F;
                if (ApolloConfig.infoDisplayOpacity > 1.0F) ApolloConfig.infoDisplayOpacity = 0.1F;
                ApolloConfig.infoDisplayOpacity = BridgeUtils.round(100F, ApolloConfig.infoDisplayOpacity);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.infoDisplayOpacity = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 22 - 1
                ApolloConfig.infoDisplayOffsetX -= addMore;
                if (ApolloConfig.infoDisplayOffsetX < ApolloConfig.infoDisplayOffsetXLimit) ApolloConfig.infoDisplayOffsetX = ApolloConfig.infoDisplayOffsetXLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 22 + 1 ( + 1)
                ApolloConfig.infoDisplayOffsetX += addMore;
                if (ApolloConfig.infoDisplayOffsetX > ApolloConfig.infoDisplayOffsetXLimit2) ApolloConfig.infoDisplayOffsetX = ApolloConfig.infoDisplayOffsetXLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 23 - 1
                ApolloConfig.infoDisplayOffsetY -= addMore;
                if (ApolloConfig.infoDisplayOffsetY < ApolloConfig.infoDisplayOffsetYLimit) ApolloConfig.infoDisplayOffsetY = ApolloConfig.infoDisplayOffsetYLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 23 + 1 ( + 1 )
                ApolloConfig.infoDisplayOffsetY += addMore;
                if (ApolloConfig.infoDisplayOffsetY > ApolloConfig.infoDisplayOffsetYLimit2) ApolloConfig.infoDisplayOffsetY = ApolloConfig.infoDisplayOffsetYLimit2;
            }
            settingNum++;
        }
        // Block 5's row count depends on three nested toggles, so the tips block that follows can
        // start at several different rows.
        if (ConfigButtons.csOtherSubClosed(5)) {
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 24
                ApolloConfig.showInfoDisplay = !ApolloConfig.showInfoDisplay;
            settingNum++;
            // showInfoDisplay does not change between this test and the next, so exactly one of
            // the two branches runs. In both, the first row after the toggle takes the next
            // number: 25 when blocks 1 to 4 all ran.
            if (!ApolloConfig.showInfoDisplay)
            {
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 25
                    ApolloConfig.showInfoInMenu = !ApolloConfig.showInfoInMenu;
                settingNum++;
            }
            if (ApolloConfig.showInfoDisplay) {
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 25
                    ApolloConfig.showInfoDisplayTopLine = !ApolloConfig.showInfoDisplayTopLine;
                settingNum++;
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 26
                    ApolloConfig.showInfoDisplayGameVersion = !ApolloConfig.showInfoDisplayGameVersion;
                settingNum++;
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 27
                    ApolloConfig.showInfoDisplayBooster = !ApolloConfig.showInfoDisplayBooster;
                settingNum++;
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 28
                    ApolloConfig.showFpsDisplay = !ApolloConfig.showFpsDisplay;
                settingNum++;
                // Average FPS and average ping each have a row only while their parent display
                // toggle is on, and each one shifts every later row of the block.
                if (ApolloConfig.showFpsDisplay) {
                    if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 29
                        ApolloConfig.showAverageFps = !ApolloConfig.showAverageFps;
                    settingNum++;
                }
                if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 30
                    ApolloConfig.showPingDisplay = !ApolloConfig.showPingDisplay;
                settingNum++;
                if (ApolloConfig.showPingDisplay) {
                    if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 31
                        ApolloConfig.showAveragePing = !ApolloConfig.showAveragePing;
                    settingNum++;
                }
                // Rows for kill count and time on exist only while showInfoInMenu is on, a value
                // this block lets the player flip only while showInfoDisplay is off.
                if (ApolloConfig.showInfoInMenu) {
                    if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 32
                        ApolloConfig.showInfoDisplayKillCount = !ApolloConfig.showInfoDisplayKillCount;
                    settingNum++;
                    if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 33
                        ApolloConfig.showInfoDisplayTimeOn = !ApolloConfig.showInfoDisplayTimeOn;
                    settingNum++;
                }
            }
        }
        // Tips
        if (ConfigButtons.csOtherSubClosed(6)) {
            // Block 6 numbers its rows after whatever blocks 1 to 5 used. The tips interval at its
            // end clamps to tipsTimeBetweenLimit and tipsTimeBetweenLimit2.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 34
                ApolloConfig.showTips = !ApolloConfig.showTips;
            settingNum++;
            // Tips scale and opacity follow the same pattern as the other HUD elements: validated
            // before stepping, with a global button at offset 2.
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 35 - 0
                ApolloConfig.tipsScale = ConfigHandler.validateOffGlobal(ApolloConfig.tipsScale);
                ApolloConfig.tipsScale -= 0.05F;
                if (ApolloConfig.tipsScale < 0.5) ApolloConfig.tipsScale = 1.5F;
                ApolloConfig.tipsScale = BridgeUtils.round(100F, ApolloConfig.tipsScale);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 35 + 1 ( + 1 )
                ApolloConfig.tipsScale = ConfigHandler.validateOffGlobal(ApolloConfig.tipsScale);
                ApolloConfig.tipsScale += 0.05F;
                if (ApolloConfig.tipsScale > 1.5F) ApolloConfig.tipsScale = 0.5F;
                ApolloConfig.tipsScale = BridgeUtils.round(100F, ApolloConfig.tipsScale);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.tipsScale = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 36 - 0
                ApolloConfig.tipsOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.tipsOpacity);
                ApolloConfig.tipsOpacity -= 0.05F;
                if (ApolloConfig.tipsOpacity < 0.1) ApolloConfig.tipsOpacity = 1.0F;
                ApolloConfig.tipsOpacity = BridgeUtils.round(100F, ApolloConfig.tipsOpacity);
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 36 + 1 ( + 1 )
                ApolloConfig.tipsOpacity = ConfigHandler.validateOffGlobal(ApolloConfig.tipsOpacity);
                ApolloConfig.tipsOpacity += 0.05F;
                if (ApolloConfig.tipsOpacity > 1.0F) ApolloConfig.tipsOpacity = 0.1F;
                ApolloConfig.tipsOpacity = BridgeUtils.round(100F, ApolloConfig.tipsOpacity);
            }
            if (buttonPressCheck(id, buttonId + 2, settingNum, pageNum)) ApolloConfig.tipsOpacity = -1; // Global
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 37 - 1
                ApolloConfig.tipsOffsetX -= addMore;
                if (ApolloConfig.tipsOffsetX < ApolloConfig.tipsOffsetXLimit) ApolloConfig.tipsOffsetX = ApolloConfig.tipsOffsetXLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 37 + 1 ( + 1)
                ApolloConfig.tipsOffsetX += addMore;
                if (ApolloConfig.tipsOffsetX > ApolloConfig.tipsOffsetXLimit2) ApolloConfig.tipsOffsetX = ApolloConfig.tipsOffsetXLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 38 - 1
                ApolloConfig.tipsOffsetY -= addMore;
                if (ApolloConfig.tipsOffsetY < ApolloConfig.tipsOffsetYLimit) ApolloConfig.tipsOffsetY = ApolloConfig.tipsOffsetYLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 38 + 1 ( + 1 )
                ApolloConfig.tipsOffsetY += addMore;
                if (ApolloConfig.tipsOffsetY > ApolloConfig.tipsOffsetYLimit2) ApolloConfig.tipsOffsetY = ApolloConfig.tipsOffsetYLimit2;
            }
            settingNum++;
            if (buttonPressCheck(id, buttonId, settingNum, pageNum)) { // 39 - 1
                ApolloConfig.tipsTimeBetween -= addMore;
                if (ApolloConfig.tipsTimeBetween < ApolloConfig.tipsTimeBetweenLimit) ApolloConfig.tipsTimeBetween = ApolloConfig.tipsTimeBetweenLimit;
            }
            if (buttonPressCheck(id, buttonId + 1, settingNum, pageNum)) { // 39 + 1 ( + 1 )
                ApolloConfig.tipsTimeBetween += addMore;
                if (ApolloConfig.tipsTimeBetween > ApolloConfig.tipsTimeBetweenLimit2) ApolloConfig.tipsTimeBetween = ApolloConfig.tipsTimeBetweenLimit2;
            }
            settingNum++;
        }
    }

    /**
     * Sound is category 2 (base 120000), with one page of two toggles: row 0 at 120000 and row 1
     * at 120010.
     */
    static void buttonPressedSound(int id) { int buttonId = startId + categoryGap * 2; // Start ID in his category
        int settingNum = 0; // Which button
        int pageNum = 0; // What page, 0 = first page
        if (debugButtonId) System.out.println("buttonPressedSound: " + id + " | " + buttonId); if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 0
            ApolloConfig.soundWhileMinimized = !ApolloConfig.soundWhileMinimized; settingNum++; if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 1
            ApolloConfig.soundWhileUnfocused = !ApolloConfig.soundWhileUnfocused; settingNum++; }

    /**
     * Player is category 3 (base 130000), with one row at 130000. Instead of changing a value, it
     * passes a new Prompt to Main.mc.func_147108_a; buttonPressed still saves afterwards.
     */
    static void buttonPressedPlayer(int id) { int buttonId = startId + categoryGap * 3; // Start ID in his category
        int settingNum = 0; // Which button
        int pageNum = 0; // What page, 0 = first page
        if (debugButtonId) System.out.println("buttonPressedPlayer: " + id + " | " + buttonId); if (buttonPressCheck(id, buttonId, settingNum, pageNum)) // 0
            Main.mc.func_147108_a(new Prompt()); settingNum++; }
    /**
     * Same sum as getConfigId, with the category already folded into buttonId; callers add 1 or 2
     * to buttonId for the side buttons. Example: buttonPressCheck(110112, 110002, 1, 1) is true,
     * since 110002 + 100 + 10 = 110112.
     */
    static boolean buttonPressCheck(int id, int buttonId, int buttonNum, int pageNum) { return id == buttonId + pageNum * pageGap + buttonNum * settingGap; }
    /** Adds the page selection buttons, three per row **/
    public static void addPageButtons(List buttonList, String[] buttonArray, int xPos, int yPos, float scaleX, float scaleY) { double cs_x = 0, cs_y = 0, offsetX = 26.5, offsetY = 212, buttonWidth = 95, buttonHeight = 20;
        // Adds one button per label in buttonArray, in order; an empty array adds nothing.
        for (int pageNum = 0; pageNum < buttonArray.length; pageNum++) { int countPerRow = 3;
            // column holds the line index, not the horizontal slot: 0 for entries 0 to 2, 1 for 3
            // to 5, 2 for 6 to 8, and 3 for every entry from 9 on. Entries past 11 therefore keep
            // extending the fourth line.
            int column = pageNum >= countPerRow * 3 ? 3 : pageNum >= countPerRow * 2 ? 2 : pageNum >= countPerRow ? 1 : 0;
            // row is the horizontal slot within that line. For entry 4: column 1, row 4 - 3 = 1,
            // so cs_x = xPos + 26.5 + 97 = xPos + 123.5.
            int row = column > 0 ? pageNum - column * countPerRow : pageNum; cs_x = xPos + offsetX + row * (buttonWidth + 2);
            // For entry 4, cs_y = yPos + 212 + 22 = yPos + 234.
            cs_y = yPos + offsetY + column * (buttonHeight + 2);
            // buttonPressed turns id 9010 + pageNum back into a page only for 9010 to 9019, so
            // only the first ten entries select a page there. The boolean passed after null is
            // true only for the entry equal to the current cs_page.
            buttonList.add(new CustomGuiButton(9010 + pageNum, cs_x, cs_y, buttonWidth, buttonHeight, buttonArray[pageNum], null, ConfigButtons.cs_page == pageNum, scaleX, scaleY)); } }

    /**
     * Cycles the step 1, 10, 100, 1000 and back to 1: each call multiplies by 10 while addMore is
     * below 1000, and at 1000 resets it to 1.
     */
    public static void settingsAddMore() { if (addMore < 1000) addMore *= 10; else addMore = 1; }
}
