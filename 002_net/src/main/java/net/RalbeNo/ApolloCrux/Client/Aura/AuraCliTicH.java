/*
 * Spawns aura effect entities on the client for players and custom NPCs, in response to status
 * effects, forms and quick-selection state. spawnAura(boolean) walks InfoHandler.playerList, reads
 * each player's Body and either forwards its form data to the full spawnAura overload or drops the
 * player's entry from RenderAura2.entityAura2HashMap. handleNPCAura derives race and state codes
 * from an NPC's texture, name and title, then calls the same overload and
 * ParticleCliTicH.renderParticles. The overload picks an aura type, builds an EntityAura2 or
 * EntityAuraRing, sets its texture, speed, alpha, colour and size, and adds it to the world with a
 * light. The static holdTimer is shared by every call, and spawnKiBladeAura appends each aura it
 * spawns to kiBladeAuras.
 */
package net.RalbeNo.ApolloCrux.Client.Aura;

import java.util.ArrayList;
import java.util.Random;

import net.RalbeNo.ApolloCrux.Bridge.Entity.EntityAura2;
import net.RalbeNo.ApolloCrux.Bridge.Entity.EntityAuraRing;
import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.FormUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Utils.SkillUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.Events.ClientHandler;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.CreationMenu;
import net.RalbeNo.ApolloCrux.Client.GUI.HairEditor;
import net.RalbeNo.ApolloCrux.Client.GUI.KiFormulator;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.QuickSelection;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Particles.ParticleCliTicH;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Render.Lights;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.CharacterUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.MovieUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import noppes.npcs.constants.EnumAnimation;
import noppes.npcs.constants.EnumJobType;
import noppes.npcs.entity.EntityCustomNpc;

import org.lwjgl.opengl.Display;

/**
 * Holds only static members, so all aura state lives in holdTimer, kiBladeAuras and the maps and
 * lists of other classes it writes to.
 */
public class AuraCliTicH {
    /**
     * Shared by every fused entity: each fused call steps it by 3 away from zero, its sign picks
     * the controller or partner fusion texture, and it flips sign once it passes the limit set by
     * curRg. Starting at 1 means the controller texture comes first.
     */
    static int holdTimer = 1;
    /**
     * The flag b is passed unchanged to the overload, where true selects the sound path and ring
     * aura types. Nothing runs while Main.mc.func_147113_T() is true, the display is hidden,
     * bridge data is not loaded or there is no player list.
     */
    public static void spawnAura(boolean b){
        // Computed once before the loop: on creation pages 0 or 3 with the hair editor closed,
        // every listed player gets an aura whatever their status effects.
        boolean inCharCreationWrapper = CharacterCreation.isOpen && (CharacterCreation.page == 0 || CharacterCreation.page == 3) && !HairEditor.isOpen;
        if (Main.mc.func_147113_T() || !Display.isVisible() || !BridgeUtils.isDataLoaded() || InfoHandler.playerList == null)
            return;
        // Each name in the player list is looked up in the local player's world.
        World world = Main.mc.field_71439_g.field_70170_p;
        for (int playerID = 0; playerID < InfoHandler.playerList.length; playerID++) {
            // A player whose rendering is cancelled is skipped; the players after it are still
            // handled.
            if (RenderUtils.renderChancel(InfoHandler.playerList[playerID]))
                continue;
            // These two screens block ki blades and auras for all players, but unlike the branch
            // below they leave existing map entries in place.
            if (!HairEditor.isOpen && !KiFormulator.isOpen){
                EntityPlayer player = world.func_72924_a(InfoHandler.playerList[playerID]);
                Body body = Body.getBody(player);
                // The ki blade aura does not depend on status effects, so it is spawned on every
                // call for such a body even when no regular aura is.
                if (body.kiBlade)
                    spawnKiBladeAura(body);
                // Only entries 1, 3, 4, 5 and 7 of BridgeUtils.StusEfcts trigger an aura here; the
                // overload later reads 1, 3, 4 and 7 again through SkillUtils.StusEfcts.
                String stsEf = SkillUtils.StusEfctsClient(player);
                // When no trigger applies, the player's entry in RenderAura2.entityAura2HashMap is
                // removed; the overload puts it back the next time an aura is built for that
                // player.
                if (inCharCreationWrapper || MovieUtils.isMovieActive() || stsEf.contains(BridgeUtils.StusEfcts[1]) || stsEf.contains(BridgeUtils.StusEfcts[3])  || stsEf.contains(BridgeUtils.StusEfcts[4]) || stsEf.contains(BridgeUtils.StusEfcts[5]) || stsEf.contains(BridgeUtils.StusEfcts[7])){
                    int rc = body.rc;
                    int st = body.st;
                    int st2 = body.st2;
                    boolean altForm = body.altForm;
                    boolean raceState = body.raceState;
                    int auraColor = body.auraColor;
                    int auraColor2 = body.auraColor2;
                    // The overload reads sizeFactor only for NPCs, so this value does not change a
                    // player's aura size.
                    int sizeFactor = 1;
                    spawnAura(body,rc,sizeFactor,auraColor,auraColor2,st,st2,altForm,raceState,b,stsEf);
                }
                else RenderAura2.entityAura2HashMap.remove(player);
            }
        }
    }

    /**
     * The entity is cast to EntityCustomNpc without a check, so callers must pass only custom NPCs
     * or the cast throws ClassCastException.
     */
    public static void handleNPCAura(Entity entity){
        // Local switches that are always false here; they only gate console output.
        boolean debug = false;
        boolean debugEach = false;
        boolean particleBypass = false;
        EntityCustomNpc customNpc = (EntityCustomNpc)entity;
        String name = customNpc.wrappedNPC.getName();
        String title = customNpc.wrappedNPC.getTitle();
        // NPCs whose name or title holds one of these fixed substrings, or whose name starts with
        // "particle:", bypass the spawn-area check and get particles but never an aura.
        if (name.contains("lil") || title.contains("Easter Egg") || name.startsWith("particle:") || name.contains("Bulma") || (name.contains("Great") && name.contains("Saiya")) || name.contains("Android #16") || (name.contains("Pik") && name.contains("kon")) || name.contains("Popo"))
            particleBypass = true;
        boolean inSpawn = ClientUtils.checkInSpawn() && !particleBypass;
        // An aura is considered only if the sight check against Main.mc.field_71451_h passes, a
        // texture is set, the NPC is outside spawn (unless bypassed), its job is not Puppet and it
        // plays no animation.
        if (Body.sightCheck((EntityLivingBase) entity,Main.mc.field_71451_h) && customNpc.display.texture != null && !inSpawn && customNpc.advanced.job != EnumJobType.Puppet && customNpc.currentAnimation == EnumAnimation.NONE){
            String texture = customNpc.display.texture.toLowerCase();
            // rc and st start at -1 so that an NPC matching nothing keeps them there and fails the
            // check before spawning.
            int rc = -1;
            int st = -1;
            int st2 = 0;
            int auraColor = -1;
            // Doubled here and integer-divided by 10 in the overload: size 5 gives 10, then 1,
            // then an aura size of 1.8; size 4 gives 8, then 0, so the aura has size 0.
            int sizeFactor = customNpc.wrappedNPC.getSize() * 2;
            boolean altForm = false;
            boolean raceState = false;
            // The title must split into exactly four ", " parts with numeric rc and st, or
            // parseInt throws. Flags go in the last part: "Aura Demo, 1, 5, altFormkk3" gives rc
            // 1, st 5, altForm true and st2 3, because the text after the first "kk" must be only
            // digits.
            if (title.startsWith("Aura Demo, ")){
                String[] auraDemo = title.split(", ");
                if (auraDemo.length == 4){
                    rc = Integer.parseInt(auraDemo[1]);
                    st = Integer.parseInt(auraDemo[2]);
                    if (auraDemo[3].contains("kk"))
                        st2 = Integer.parseInt(auraDemo[3].split("kk")[1]);
                    altForm = auraDemo[3].contains("altForm");
                    raceState = auraDemo[3].contains("raceState");
                }
            }
            // The texture branches run after the demo values and overwrite them; demo values
            // survive only when no branch matches and no default colour applies. This texture is
            // tested first because it also contains "goku".
            if (texture.contains("gokuvegetafight")){
                rc = 1;
                st = 0;
                st2 = 3;
            }
            else if (texture.contains("god") || texture.contains("agod") || texture.contains("ssb")){
                if (debugEach)
                    System.out.println("god or blue auras");
                rc = 1;
                // "agod" contains "god", so the finer test sits inside this branch: a plain god
                // texture gives 9, an agod or ssb texture gives 10.
                st = (!texture.contains("agod") && !texture.contains("ssb")) ? 9 : 10;
            }
            else if (texture.contains("ssj4")){
                if (debugEach)
                    System.out.println("ssj4 auras");
                rc = 1;
                st = 12;
            }
            else if (texture.contains("ssj") || texture.contains("majinvegeta") || texture.contains("cell2") || texture.contains("cell3") || texture.contains("tracksuit") || texture.contains("broly_1_typea") || texture.contains("broly_2_typec")){
                if (debugEach)
                    System.out.println("ssj auras");
                rc = 1;
                st = 1;
                // These ifs run in sequence and the later ones win, so a texture matching both the
                // ssj3 and ssj2 tests ends with st 5.
                if (texture.contains("ssj3") || texture.contains("broly_2_lssj"))
                    st = 6;
                if (texture.contains("ssj2") || (texture.contains("cell3") && name.contains("Super")) || texture.contains("majinvegeta") || texture.contains("tracksuit"))
                    st = 5;
                if (texture.contains("broly_2_lssj"))
                    raceState = true;
                // Cell textures replace the size-derived factor with 35, which the overload turns
                // into 3 and an aura size of 5.4.
                if (texture.contains("cell"))
                    sizeFactor = 35;
            }
            else if (texture.contains("omegaer") || texture.contains("superbaby2")){
                if (debugEach)
                    System.out.println("omega shenron / baby auras");
                // omegaer gives rc 0 and a factor of 50, which becomes 5 and an aura size of 9.0.
                rc = texture.contains("superbaby2") ? 5 : 0;
                st = 4;
                if (texture.contains("omegaer"))
                    sizeFactor = 50;
            }
            else if (texture.contains("freeza") || texture.contains("golden frieza") || texture.contains("frost") || (texture.contains("cooler") && !texture.contains("metal"))){
                if (debugEach)
                    System.out.println("arco auras");
                rc = 4;
                st = 1;
                // The first matching test wins, and "freeza5" also contains "freeza", so it falls
                // into st 4 and gets altForm below. "golden frieza" reaches st 6 only if none of
                // the earlier tests match.
                if (texture.contains("freeza1") || texture.contains("freeza2"))
                    st = 2;
                else if (texture.contains("freeza3"))
                    st = 3;
                else if (texture.contains("freeza") || texture.contains("frost") || texture.contains("freeza5") || (texture.contains("cooler") && !texture.contains("5th")))
                    st = 4;
                else if (texture.contains("5th"))
                    st = 5;
                else if (texture.contains("golden frieza"))
                    st = 6;
                if (texture.contains("freeza5"))
                    altForm = true;
            }
            else if (texture.contains("majinbuu")){
                if (debugEach)
                    System.out.println("majin auras");
                rc = 5;
                // Tests run in order: evil gives 1, fat 2, kid 6, anything else 3.
                st = texture.contains("evil") ? 1 : texture.contains("fat") ? 2 : texture.contains("kid") ? 6 : 3;
            }
            else if ((texture.contains("beerus") && !texture.contains("sleepy")) || texture.contains("champa") || texture.contains("super janemba")){
                rc = 1;
                st = 9;
            }
            else {
                if (debugEach)
                    System.out.println("default auras");
                // The first matching group of substrings picks a fixed RGB colour; -1 means none
                // matched.
                auraColor = ((texture.contains("goku") && !name.contains("Ginyu") && !title.contains("Primal Training") && !name.contains("4 Years Later")) || texture.contains("vegito") || texture.contains("gotenks")) ? 5230079
                : ((texture.contains("vegeta") && !texture.contains("ape") && !texture.contains("kril")) || texture.contains("raditz")) ? 11683583
                : ((texture.contains("nappa") && !texture.contains("ape")) ? 16764928
                : (texture.contains("android13super") ? 16711680
                : texture.contains("bojacksuper") ? 7916567
                : ((texture.contains("gohan ultimate") || texture.contains("uub") || texture.contains("piccolo1")) ? 16777215
                : -1)));
                // Applies even when an "ape" texture excluded the colour; 25 becomes 2 in the
                // overload, for an aura size of 3.6.
                if (texture.contains("nappa"))
                    sizeFactor = 25;
                // Only a default-colour match gives an aura in this branch, as a base-state race 1
                // aura.
                if (auraColor != -1){
                    rc = 1;
                    st = 0;
                }
            }
            // Runs after every texture rule, so this name never gets an aura, and particles only
            // if particleBypass is set.
            if (name.contains("Goku Dummy")){
                rc = -1;
                st = -1;
            }
            // Bypassed NPCs get here even with rc and st at -1, but only to render particles.
            if ((rc != -1 && st != -1) || particleBypass) {
                if (debug)
                    System.out.println("entity name: " + entity.func_70005_c_() + " | " + particleBypass);
                Body body = Body.getBody((EntityLivingBase) entity);
                if (body != null) {
                    if (!particleBypass) {
                        if (debug)
                            System.out.println("entity texture: " + texture);
                        if (debug)
                            System.out.println("rc: " + rc + " | st: " + st + " | auraColor: " + auraColor);
                        // auraColor2 -1 skips the inner layer of the plain aura, b false picks the
                        // non-sound aura types, and the empty status string makes every
                        // status-effect test false.
                        spawnAura(body, rc, sizeFactor, auraColor, -1, st, st2, altForm, raceState, false, "");
                    }
                    // Particles are rendered for both bypassed and regular NPCs, after any aura.
                    ParticleCliTicH.renderParticles(body, rc, st, st2, altForm, raceState, null);
                }
            }
        }
    }

    /**
     * Shared by players and NPCs. It returns early on knockout, cosmetics, movie or config checks,
     * then chooses auraType. It builds the aura entity and sets its look from race (rc), state
     * (st), kaioken level (st2) and Body flags. It then spawns it and, for type 9, a second inner
     * aura.
     */
    public static void spawnAura(Body body,int rc,int sizeFactor,int auraColor,int auraColor2,int st,int st2,boolean altForm,boolean raceState,boolean b,String statusEff){
        boolean debug = false;
        EntityLivingBase entity = body.entity;
        String entityName = entity.func_70005_c_();
        if (debug)
            System.out.println("renderAura for: " + entityName + " | rc: " + rc + " | sizeFactor: " + sizeFactor + " | st: " + st + " | st2: " + st2 + " | altForm: " + altForm + " | b: " + b);
        // A knocked-out entity gets no aura, no sound and no map update.
        if (body.combatUtils.combatKnockOut.isKnockedOut())
            return;
        boolean isPlayer = entity instanceof EntityPlayer;
        boolean isNPC = entity instanceof EntityCustomNpc && !isPlayer;
        // The local player is matched by name, ignoring case.
        boolean isPlayerClient = entityName.equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_());
        int auraType = 0;
        // st2 is the kaioken level and later indexes six-entry arrays as st2 - 1, so values 1 to 6
        // are expected there.
        boolean kk = st2 > 0;
        int curRelease = body.curRelease;
        int curRg = body.curRg;
        int formSelected = body.formSelected;
        int fuseSelected = body.fuseSelected;
        // NPCs keep these zeros, so every quick-selection ascend flag below is false for them.
        int[] quickSelection = {0,0,0};
        int flight = body.flight;
        if (isPlayer) {
            InfoHandler.dataGet(entityName, 8);
            quickSelection = QuickSelection.getQuickSelectionValues((EntityPlayer)entity);
            // Players without cosmetic 1 get no aura outside character creation, and during a
            // movie only an ascended state allows one.
            if ((!Methods.cosmeticsCheck(entity, 1, true) && !CharacterCreation.isOpen) || (MovieUtils.isMovieActive() && !MovieUtils.ascended))
                return;
        }
        // NPC auras depend on the npcAuras config and are hidden when the variable toggleNPCRender
        // equals 1.0.
        if (isNPC) {
            if (!ApolloConfig.npcAuras)
                return;
            else if (Variables.hasValue("toggleNPCRender"))
                if (Variables.getValue("toggleNPCRender").floatValue() == 1.0f)
                    return;
        }
        //Sound Render Aura -----
        if (!b) {
            // Types when b is false: 9 for kaioken with a state, 4 for kaioken alone, 2 for a race
            // 1 or 2 state other than 7 or any god form (&& binds before ||, so the god test alone
            // is enough), and 1 otherwise.
            if (kk && st > 0)
                auraType = 9;
            else if (kk)
                auraType = 4;
            else if (st > 0 && ((rc == 1) || (rc == 2)) && (st != 7) || Methods.isInGodForm(rc,st,false))
                auraType = 2;
            else
                auraType = 1;
        } else {
            // The ifs run in order and later ones replace the sound: a race 1 or 2 aura in state
            // 10 or 15 with kaioken ends on the aurabk sound.
            String ar = "jinryuudragonbc:DBC.aura";
            if (((rc == 1) || (rc == 2)) && (st == 10 || st == 15))
                ar = "jinryuudragonbc:1610.aurab";
            if (((rc == 1) || (rc == 2)) && (st != 10 && st != 15) && Methods.isInGodForm(rc, st, false))
                ar = "jinryuudragonbc:1610.aurag";
            if (kk && ((rc == 1) || (rc == 2)) && (st == 10 || st == 15))
                ar = "jinryuudragonbc:1610.aurabk";
            ClientHandler.soundAsc(ar);
            // Ring types 5 to 8 are chosen only when status effects 3 and 7 are absent, the entity
            // is not an NPC and entity.field_70122_E is true. Otherwise auraType stays 0, so only
            // the sound plays.
            if (!SkillUtils.StusEfcts(3, statusEff) && !SkillUtils.StusEfcts(7, statusEff) && !isNPC && entity.field_70122_E) {
                if (st2 > 0)
                    auraType = 8;
                else if (st > 0 && (((rc == 1) || (rc == 2)) && st == 7) && !Methods.isInGodForm(rc, st, false))
                    auraType = 5;
                else
                    auraType = 6;
            }
            // The sound tick counter in ClientHandler is reset after each sound.
            ClientHandler.auraSoundTick = 0;
        }
        if (debug)
            System.out.println("aura #1 rc: " + rc + " | st: " + st + " | auraType: " + auraType + " | isInvis: " + entity.func_82150_aj());
        // Nothing below runs for auraType 0 or when entity.func_82150_aj() is true.
        if (auraType > 0 && !entity.func_82150_aj()) {
            String playerName = entity.func_70005_c_();
            Entity other = null;
            Entity aura = null;
            EntityAura2 aura2 = null;
            float auraSize = 0;
            float auraSize2 = 0;
            float playerSize = 1.0f;
            // A player is looked up again by name in its own world; if that lookup returns null,
            // no aura is spawned.
            if (isNPC)
                other = entity;
            else {
                World world = entity.field_70170_p;
                other = world.func_72924_a(playerName);
            }
            // NPCs count as in form when st is above 0, or above 1 for race 4; players rely on
            // Methods.isInBaseForm.
            boolean inForm = isNPC ? (rc == 4 ? st > 1 : st > 0) : !Methods.isInBaseForm(rc, st);
            Random rand = new Random();
            // stateUp is the state selected for transformation, taken from InfoHandler.rc and the
            // body's selected form, and drives formUp and transformingSize.
            int stateUp = Methods.getSelectionState(InfoHandler.rc, formSelected);
            boolean canAdminDebug = ("DevAlpha,DevBravo,DevCharlie,DevDelta,DevEcho".contains(playerName) && isPlayerClient);
            boolean auraEditMode = false;
            if (auraEditMode && !canAdminDebug)
                auraEditMode = false;
            // firstPerson selects the smaller alpha of each pair below, so the aura is fainter
            // from the local player's own view.
            boolean firstPerson = !CreationMenu.isOpen && isPlayerClient && Main.mc.field_71474_y.field_74320_O == 0 && !CameraUtils.cameraActive && !CameraUtils.shoulderCam;
            // A positive curRg means ascending; a negative curRg on a fused body drives the fusion
            // texture timer instead.
            boolean isAscending = curRg > 0;
            // Parsed as (local player in creation) or status effect 3.
            boolean inTurbo = isPlayerClient && CharacterCreation.isOpen || SkillUtils.StusEfcts(3, statusEff);
            boolean isCharging = SkillUtils.StusEfcts(4, statusEff);
            // With playerAuras off, a player still gets an aura only if playerAurasCharging is on
            // and the player is in turbo or charging.
            if (isPlayer && !CreationMenu.isOpen) {
                if (!ApolloConfig.playerAuras)
                    if (!ApolloConfig.playerAurasCharging || (!inTurbo && !isCharging))
                        return;
            }
            int curQSPage = quickSelection[0];
            int curQSSubPage = quickSelection[1];
            int curQSSubSubPage = quickSelection[2];
            // Quick-selection page 3 is the form page and page 4 holds kaioken (subpage 1) and
            // fusion (subpage 2); these flags matter only while curRg is positive.
            boolean ascendFormPage = curQSPage == 3;
            boolean ascendIntoForm = ascendFormPage && isAscending;
            boolean ascendKaio = isAscending && (curQSPage == 4 && curQSSubPage == 1);
            boolean ascendFusion = isAscending && (curQSPage == 4 && curQSSubPage == 2);
            boolean kaioStackAscend = (curQSSubPage == 3 && curQSSubSubPage == 1) || (inForm && curQSPage == 4 && curQSSubPage == 1);
            boolean altFormAscend = ascendFormPage && curQSSubPage == 2 && isAscending;
            boolean racialStateAscend = ascendFormPage && curQSSubPage == 4 && isAscending;
            // While ascending from the form page, the selection replaces the passed kaioken,
            // altForm and raceState values; an active movie also forces raceState.
            if (ascendIntoForm) {
                kk = ascendKaio || kaioStackAscend;
                altForm = altFormAscend;
                raceState = racialStateAscend || MovieUtils.isMovieActive();
            }
            // formUp means the selected target state is not base and the body is ascending into
            // it, which picks the layered transform aura and curRg-based sizing.
            boolean formUp = !Methods.isInBaseForm(rc, stateUp) && ascendIntoForm;
            boolean isFused = body.isFused;
            boolean isFusionController = ascendFusion && fuseSelected == 1;
            boolean isFusionPartner = ascendFusion && fuseSelected == 2;
            // formColor colours the current form, formUpColor the target state.
            int formColor = CharacterUtils.getFormColor(2, auraColor, rc, st, st2, altForm, raceState);
            CharacterUtils.getFormColor(3, auraColor2, rc, st, st2, altForm, raceState);
            int formUpColor = CharacterUtils.getFormColor(2, auraColor, rc, stateUp, st2, altForm, raceState);
            CharacterUtils.getFormColor(3, auraColor2, rc, stateUp, st2, altForm, raceState);
            int noCol = 16777215;
            // Roughly 1 call in 5 while charging, 1 in 10 otherwise; a flicker swaps some textures
            // and adds 4.0 instead of 1.0 to the final size.
            boolean flicker = rand.nextInt(isCharging ? 5 : 10) == 1;
            // Size by race, then state, then primal, god and aGod flags, defaulting to -2.0. For
            // example rc 1, st 5 without altForm gives 1.5, scaled by 0.75 to 1.125.
            float transformedSize = rc == 0 ? (st == 1 ? 2.5f : (st == 2 ? 0.5f : (st == 3 ? (altForm ? -5f : -1.5f) : (body.primalForm ? 1.5f : (body.god ? -5f : (body.aGod ? 1.0f : -2.0f))))))
                    : ((rc == 1) ? (st == 1 ? (altForm ? -5f : 0f) : (st == 5 ? (altForm ? -3.5f : 1.5f) : (st == 6 ? 4.5f : (body.primalForm ? 2.5f : (body.god ? -5f : (body.aGod ? -2.5f : -2.0f))))))
                    : ((rc == 2) ? (st == 1 ? (altForm ? 1.5f : 1.0f) : (st == 5 ? (altForm ? 2.75f : 2.0f) : (st == 6 ? 5.0f : (body.primalForm ? 3.0f : (body.god ? -5f : (body.aGod ? -2.5f : -2.0f))))))
                    : (((rc == 3) ? (st == 1 ? 1.0f : (st == 2 ? 0.0f : (st == 3 ? (altForm ? -5f : -2.0f) : (body.primalForm ? 1.0f : (body.god ? -5f : (body.aGod ? -3.5f : -2.0f))))))
                    : (rc == 4) ? ((st >= 1 && st <= 4 && !body.arcoBaseForm) ? -2.0f : (st == 1 ? (altForm ? -6f : 1.5f) : (st == 2 ? 2.0f : (st == 3 ? 3.5f : (st == 4 ? (altForm ? 3.5f : 2.5f) : (body.primalForm ? 3.0f : (body.god ? -5f : (body.aGod ? 1.0f : -2.0f))))))))
                    : ((rc == 5) ? (st == 1 ? -2.0f : (st == 2 ? 0.5f : (st == 3 ? 1.0f : (body.primalForm ? 1.5f : (body.god ? -5f : (body.aGod ? -4.0f : -2.0f))))))
                    : (-2.0f))))));
            transformedSize *= 0.75f;
            // Same layout keyed on stateUp and the Up flags, and used only for formUp sizing: rc 2
            // with stateUp 6 gives 6.5, which becomes 4.875.
            float transformingSize = rc == 0 ? (stateUp == 1 ? 2.5f : (stateUp == 2 ? 0.0f : (stateUp == 3 ? -0.5f : (body.primalFormUp ? 3.0f : (body.aGodUp ? 2.5f : -2.0f))))) :
                    ((rc == 1) ? (stateUp == 1 ? 2.0f : (stateUp == 5 ? 3.5f : (stateUp == 6 ? 6.0f : (body.primalFormUp ? 3.5f : (body.aGodUp ? -1.0f : -2.0f))))) :
                            ((rc == 2) ? (stateUp == 1 ? 2.5f : (stateUp == 5 ? 4.0f : (stateUp == 6 ? 6.5f : (body.primalFormUp ? 4.0f : (body.aGodUp ? -1.0f : -2.0f))))) :
                                    (((rc == 3) ? (stateUp == 2 ? -0.5f : (stateUp == 3 ? -1.0f : (body.primalFormUp ? 1.0f : -2.0f))) :
                                            (rc == 4) ? (stateUp == 2 ? 1.0f : (stateUp == 3 ? 3.0f : (stateUp == 4 ? 1.5f : (body.primalFormUp ? 1.0f : (body.aGodUp ? 2.5f : -2.0f)))))
                                            : (rc == 5) ? (stateUp == 1 ? -1.0f : (stateUp == 2 ? -0.5f : (stateUp == 3 ? 0.0f : (body.primalFormUp ? 0.0f : (body.aGodUp ? -2.5f : -2.0f))))) : (-2.0f)))));
            transformingSize *= 0.75f;
            if (debug)
                System.out.println("Made it to Form Set with auraType: " + auraType);
            boolean godAura = !Methods.cosmeticsCheck(entity, 10, true) || CharacterCreation.isOpen;
            // A normal aura for types 1 to 4 when the god, primal and race checks pass, or
            // whenever raceState is set outside race 4, whatever the type. A kaioken level
            // replaces formColor with a fixed colour. Players get a name and the flight value,
            // NPCs a null name.
            if ((auraType >= 1 && auraType <= 4
                    && ((body.god && (inTurbo || godAura || isNPC)) || (body.god && body.aGodUp) || (!body.god && !body.godUp) || isFusionController || isFusionPartner)
                    && !body.primalMode
                    && (rc != 0 || st != 1 || inTurbo)
                    && (rc != 3 || (st != 1 && (stateUp != 1 || !ascendIntoForm)) || (altForm && (!altForm || inTurbo)))
                    && ((rc != 1 && rc != 2) || !body.primalMode))
                    || (raceState && rc != 4)) {
                if (debug)
                    System.out.println("Setting Aura as a Normal Aura");
                if (isPlayer)
                    aura = new EntityAura2(entity.field_70170_p, playerName, st2 > 0.0f ? 0xFE0000 : formColor, 0, 0, curRelease, flight);
                if (isNPC)
                    aura = new EntityAura2(entity.field_70170_p, null, st2 > 0.0f ? 0xFE0000 : formColor, 0, 0, curRelease);
            }
            // Runs after the normal-aura check and overwrites any aura it made, so types 5 to 8
            // become a ring, but only with every god and primal flag off.
            if (auraType >= 5 && auraType <= 8 && !body.god && !body.godUp && !body.aGod && !body.aGodUp && !body.primalMode) {
                if (debug)
                    System.out.println("Setting Aura as a Aura Ring");
                // Races 0 and 3 at state 2 or below use the body's own colour; other rings use
                // formColor.
                aura = new EntityAuraRing(entity.field_70170_p, playerName, st2 > 0.0f ? 0xFE0000 : ((rc == 0 || rc == 3) && st <= 2 ? auraColor : formColor), 0, 0, curRelease);
            }
            // Type 9 always has st2 above 0, so a white inner aura2 is built next to the main one.
            if (auraType == 9) {
                if (debug)
                    System.out.println("Setting Aura as a Kaioken Aura");
                if (isPlayer)
                    aura = new EntityAura2(entity.field_70170_p, playerName, formColor, 0, 0, curRelease, flight);
                if (isNPC)
                    aura = new EntityAura2(entity.field_70170_p, null, formColor, 0, 0, curRelease);
                if (st2 > 0) {
                    if (isPlayer)
                        aura2 = new EntityAura2(entity.field_70170_p, playerName, noCol, 0, 0, curRelease, flight);
                    if (isNPC)
                        aura2 = new EntityAura2(entity.field_70170_p, null, noCol, 0, 0, curRelease);
                }
            }
            if (debug)
                System.out.println("aura #2 " + aura + " " + other);
            // Only EntityAura2 instances are styled and stored in the map; a ring keeps its
            // constructor values but is still spawned and lit below.
            if (aura != null && other != null) {
                if (aura instanceof EntityAura2) {
                    EntityAura2 entityAura2 = (EntityAura2) aura;
                    // Race-specific form texture path; the main branches choose between it, the
                    // plain "aura" texture and special textures.
                    String auraTex = rc == 0 ? "00_human/auraFormHuman" : (rc == 1 || rc == 2) ? "01_saiyan/auraFormSaiyan" : rc == 3 ? "03_namekian/auraFormNamek" : rc == 4 ? "04_arcosian/auraFormArco" : rc == 5 ? "05_majin/auraFormMajin" : "auraForm";
                    String auraBase = "aura";
                    // Branch priority is fusion, then aGod, god, primal, in-form, and finally base
                    // or formUp, so a fused body never reaches the race form styling.
                    if ((isFused && curRg < 0) || ((isFusionController || isFusionPartner) && isAscending)) {
                        if (debug)
                            System.out.println(" - - Fusion Aura");
                        entityAura2.setCol(noCol);
                        if (isFused && curRg < 0) {
                            entityAura2.setSpd(50);
                            entityAura2.setAlp(firstPerson ? 0.05f : 0.3f);
                            // alternate between the controller and partner textures
                            int time = ((curRg * -1) / 10);
                            // With curRg -100, time is 10: holdTimer goes 4, 7, 10, 13 on
                            // controller, flips to -1, then -4, -7, -10, -13 on partner, and
                            // returns to 1. Each texture lasts four calls per fused entity.
                            holdTimer += holdTimer > 0 ? 3 : -3;
                            if (holdTimer > 0) {
                                entityAura2.setTex("auraFusionController");
                                if (holdTimer > time)
                                    holdTimer = -1;
                            } else {
                                entityAura2.setTex("auraFusionPartner");
                                if (holdTimer < -time)
                                    holdTimer = 1;
                            }
                        } else if (isAscending) {
                            entityAura2.setSpd(50);
                            entityAura2.setAlp(firstPerson ? 0.05f : 0.3f);
                            entityAura2.setTex(isFusionController ? "auraFusionController" : "auraFusionPartner");
                        }
                    } else if (body.aGod || body.aGodUp) {
                        if (debug)
                            System.out.println(" - - AGod Aura");
                        if (rc == 0) {
                            entityAura2.setSpd(65);
                            entityAura2.setAlp(firstPerson ? 0.03f : 0.225f);
                            entityAura2.setTex("00_human/auraAGodHuman");
                        } else if (rc == 1 || rc == 2) {
                            entityAura2.setSpd(85);
                            entityAura2.setAlp(firstPerson ? 0.2f : 0.3f);
                            entityAura2.setTex("01_saiyan/auraAGodSaiyan");
                        } else if (rc == 3) {
                            entityAura2.setSpd(75);
                            entityAura2.setAlp(firstPerson ? 0.03f : 0.3f);
                            entityAura2.setTex("03_namekian/auraAGodNamek");
                        } else if (rc == 4) {
                            entityAura2.setSpd(75);
                            entityAura2.setAlp(firstPerson ? 0.03f : 0.4f);
                            entityAura2.setTex("04_arcosian/auraAGodArco");
                        } else if (rc == 5) {
                            entityAura2.setSpd(75);
                            entityAura2.setAlp(firstPerson ? 0.03f : 0.175f);
                            entityAura2.setTex("05_majin/auraAGodMajin");
                        }
                        entityAura2.setCol(noCol);
                        // The inner layer is added only for races other than 0 and 4 and kaioken
                        // levels other than 5.
                        if (st2 != 5 && rc != 0 && rc != 4) {
                            entityAura2.setTexL3("auraInner");
                            entityAura2.setColL3(rc == 0 ? 0xFC0008 : (rc == 3 ? 0xE17F19 : noCol));
                        }
                    } else if (body.god || body.godUp) {
                        if (debug)
                            System.out.println(" - - God Aura");
                        entityAura2.setSpd(85);
                        entityAura2.setAlp(firstPerson ? 0.01f : 0.1f);
                        // NPCs whose name holds one of three substrings get a separate god
                        // texture; all others share auraGod.
                        entityAura2.setTex(isNPC && (entity.func_70005_c_().contains("Beerus") || entity.func_70005_c_().contains("Champa") || entity.func_70005_c_().contains("Janemba")) ? "auraBeerus" : "auraGod");
                        entityAura2.setCol(0xFFDF7F);
                    } else if (body.primalForm || body.primalFormUp) {
                        if (debug)
                            System.out.println(" - - Primal Aura");
                        if (rc == 0) {
                            entityAura2.setSpd(55);
                            entityAura2.setAlp(0.4f);
                            entityAura2.setTex(flicker ? "00_human/auraPrimalHuman2" : "00_human/auraPrimalHuman");
                            entityAura2.setCol(noCol);

                        } else if (rc == 1 || rc == 2) {
                            entityAura2.setSpd(55);
                            entityAura2.setAlp(firstPerson ? 0.05f : 0.2f);
                            entityAura2.setTex(flicker ? "01_saiyan/auraPrimalSaiyan2" : "01_saiyan/auraPrimalSaiyan");
                            entityAura2.setCol(flicker ? noCol : 0xFFDF00);
                            entityAura2.setTexL3("auraInner");
                            entityAura2.setColL3(0xFFB600);
                        } else if (rc == 3) {
                            entityAura2.setSpd(55);
                            entityAura2.setAlp(firstPerson ? 0.05f : 0.2f);
                            entityAura2.setTex(flicker ? "03_namekian/auraPrimalNamek2" : "03_namekian/auraPrimalNamek");
                            entityAura2.setCol(noCol);
                        } else if (rc == 4) {
                            // A race 4 body not in arco base form keeps the constructor's texture
                            // and colour in primal mode.
                            if (body.arcoBaseForm) {
                                entityAura2.setSpd(55);
                                entityAura2.setAlp(firstPerson ? 0.05f : 0.175f);
                                entityAura2.setTex(flicker ? "04_arcosian/auraPrimalArco2" : "04_arcosian/auraPrimalArco");
                                entityAura2.setCol(noCol);
                            }
                        } else if (rc == 5) {
                            entityAura2.setSpd(55);
                            entityAura2.setAlp(firstPerson ? 0.05f : 0.15f);
                            entityAura2.setTex("05_majin/auraPrimalMajin");
                            entityAura2.setTex(flicker ? "05_majin/auraPrimalMajin2" : "05_majin/auraPrimalMajin");
                            entityAura2.setCol(noCol);
                        }
                    } else if (inForm) {
                        if (debug)
                            System.out.println(" - - Form Aura");
                        if (rc == 0) {
                            entityAura2.setSpd(50);
                            entityAura2.setAlp(0.25f);
                            entityAura2.setTex(auraTex);
                            entityAura2.setCol(auraColor);
                            // State 3 adds a red inner layer; altForm then replaces speed, alpha,
                            // texture and colour, and raceState, applied last, overrides both.
                            if (st == 3) {
                                entityAura2.setSpd(45);
                                entityAura2.setTexL3("auraInner");
                                entityAura2.setColL3(0xFF2626);
                                if (altForm) {
                                    entityAura2.setSpd(65);
                                    entityAura2.setAlp(firstPerson ? 0.025f : 0.1f);
                                    entityAura2.setTex(auraBase);
                                    entityAura2.setCol(0xFF2626);
                                }
                            }
                            if (raceState) {
                                entityAura2.setSpd(45);
                                entityAura2.setAlp(firstPerson ? 0.03f : 0.2f);
                                entityAura2.setTex("00_human/auraRaceStateHuman");
                                entityAura2.setCol(noCol);
                            }
                        } else if (rc == 1 || rc == 2) {
                            entityAura2.setSpd(45);
                            entityAura2.setAlp(firstPerson ? 0.25f : 0.3f);
                            entityAura2.setTex(auraTex);
                            entityAura2.setCol(0xFFFFFF);
                            // State 6 adds an orange inner layer; altForm for race 1 switches to
                            // the plain base texture, while race 2 keeps the form texture with a
                            // slower speed and higher alpha.
                            if (st == 6) {
                                entityAura2.setSpd(40);
                                entityAura2.setAlp(firstPerson ? 0.35f : 0.2f);
                                entityAura2.setTexL3("auraInner");
                                entityAura2.setColL3(0xFF9600);
                            }
                            if (altForm) {
                                entityAura2.setSpd(rc == 1 ? 65 : 35);
                                entityAura2.setAlp(firstPerson ? rc == 1 ? 0.025f : 0.05f : rc == 1 ? 0.1f : 0.2f);
                                entityAura2.setTex(rc == 1 ? auraBase : auraTex);
                            }
                            if (raceState) {
                                entityAura2.setSpd(50);
                                entityAura2.setAlp(firstPerson ? 0.03f : 0.2f);
                                // Flicker swaps the two textures: state 1 shows the race-state
                                // texture only on a flicker, other states show it except on a
                                // flicker.
                                entityAura2.setTex(flicker ? (st == 1 ? "01_saiyan/auraRaceStateSaiyan" : auraTex) : ((st == 1 ? auraTex : "01_saiyan/auraRaceStateSaiyan")));
                                entityAura2.setCol(noCol);
                                entityAura2.setTexL3("auraInner");
                                entityAura2.setColL3(0xFFD800);
                            }
                        } else if (rc == 3) {
                            entityAura2.setSpd(50);
                            entityAura2.setAlp(firstPerson ? 0.1f : 0.2f);
                            entityAura2.setTex(auraTex);
                            entityAura2.setCol(auraColor);
                            if (st == 3) {
                                entityAura2.setSpd(45);
                                entityAura2.setTexL3("auraInner");
                                entityAura2.setColL3(0x00BA0E);
                                if (altForm) {
                                    entityAura2.setSpd(65);
                                    entityAura2.setAlp(firstPerson ? 0.025f : 0.1f);
                                    entityAura2.setTex(auraBase);
                                    entityAura2.setCol(0x00BA0E);
                                }
                            }
                            if (raceState) {
                                entityAura2.setSpd(45);
                                entityAura2.setAlp(firstPerson ? 0.03f : 0.2f);
                                entityAura2.setTex("03_namekian/auraRaceStateNamekian");
                                entityAura2.setCol(noCol);
                            }
                        } else if (rc == 4 && body.arcoBaseForm) {
                            if (debug)
                                System.out.println("arco aura is being spawned...");
                            entityAura2.setSpd(45);
                            entityAura2.setAlp(firstPerson ? 0.06f : 0.2f);
                            entityAura2.setTex(auraTex);
                            entityAura2.setCol(noCol);
                            if (st == 4) {
                                entityAura2.setSpd(40);
                                entityAura2.setTexL3("auraInner");
                                entityAura2.setColL3(0xFF00DC);
                            }
                            if (altForm) {
                                entityAura2.setAlp(firstPerson ? st == 1 ? 0.025f : 0.05f : st == 1 ? 0.1f : 0.2f);
                                entityAura2.setSpd(st == 1 ? 65 : 35);
                                entityAura2.setTex(st == 1 ? auraBase : auraTex);
                                entityAura2.setCol(st == 1 ? 0x7134AE : noCol);
                            }
                        } else if (rc == 5) {
                            entityAura2.setSpd(45);
                            entityAura2.setAlp(firstPerson ? 0.05f : 0.15f);
                            entityAura2.setTex(auraTex);
                            // State 1 takes the darker purple and every other state the lighter
                            // one; altForm below changes only speed and alpha.
                            entityAura2.setCol(st == 1 ? 0x72007A : 0xD864E5);
                            if (st == 3) {
                                entityAura2.setSpd(40);
                                entityAura2.setTexL3("auraInner");
                                entityAura2.setColL3(0xFF0000);
                            }
                            if (altForm) {
                                entityAura2.setSpd(st == 2 ? 40 : 35);
                                entityAura2.setAlp(firstPerson ? st == 2 ? 0.025f : 0.05f : st == 2 ? 0.1f : 0.2f);
                            }
                            if (raceState) {
                                entityAura2.setSpd(45);
                                entityAura2.setAlp(firstPerson ? 0.03f : 0.2f);
                                entityAura2.setTex("05_majin/auraRaceStateMajin");
                                entityAura2.setCol(noCol);
                            }
                        }
                    } else {
                        // formUp layers three textures: form texture in the target colour, base
                        // texture in the current colour (L2), and form texture again in the target
                        // colour (L3).
                        if (formUp) {
                            if (debug)
                                System.out.println(" - - Form Up Aura");
                            entityAura2.setSpd(40);
                            entityAura2.setAlp(firstPerson ? 0.04f : 0.1f);
                            entityAura2.setTex(auraTex);
                            entityAura2.setCol(formUpColor);
                            entityAura2.setTexL2(auraBase);
                            entityAura2.setColL2(formColor);
                            entityAura2.setTexL3(auraTex);
                            entityAura2.setColL3(formUpColor);
                        } else {
                            if (debug)
                                System.out.println(" - - Else Aura");
                            entityAura2.setSpd(50);
                            entityAura2.setAlp(firstPerson ? 0.04f : 0.15f);
                            entityAura2.setTex(auraBase);
                            entityAura2.setCol(auraColor);
                            // A fixed -10 makes the plain aura small: not charging it becomes -9,
                            // or -6 on a flicker; charging scales it by 0.8 to -8 plus 1, which is
                            // -7.
                            transformedSize = -10;
                            if (auraColor2 != -1) {
                                entityAura2.setTexL3("auraInner");
                                entityAura2.setColL3(auraColor2);
                            }
                        }
                        // Kaioken at base state indexes the arrays with st2 - 1, so a level above
                        // 6 or below 1 throws. Level 3 gives alpha 0.34 (a third in first person),
                        // speed 60, and size -6 scaled to -7.5 for both sizes.
                        if ((st2 > 0 && st == 0)) {
                            if (debug)
                                System.out.println(" - - Kaioken Aura");
                            entityAura2.setTex("auraKaio");
                            entityAura2.setCol(noCol);
                            float[] alps = new float[]{0.3f, 0.32f, 0.34f, 0.36f, 0.38f, 0.4f};
                            entityAura2.setAlp(alps[st2 - 1] / (firstPerson ? 3 : 1));
                            int[] spds = new int[]{70, 65, 60, 55, 50, 45};
                            entityAura2.setSpd(spds[st2 - 1]);
                            float[] sizes = new float[]{-10.0f, -8.0f, -6.0f, -4.0f, -2.0f, 0.0f};
                            transformedSize = sizes[st2 - 1];
                            transformingSize = (transformedSize *= 1.25f);
                        }
                    }
                    // A fused flicker replaces whatever texture the branches chose with a randomly
                    // picked fusion texture.
                    if (isFused && flicker) {
                        entityAura2.setCol(noCol);
                        entityAura2.setTex(rand.nextInt(2) == 1 ? "auraFusionController" : "auraFusionPartner");
                    }
                    // Only reachable when auraEditMode is true; it then takes sizes, speed and
                    // alpha from SUBEvents tuning values.
                    if (auraEditMode) {
                        transformedSize = SUBEvents.getTVf(0);
                        transformingSize = SUBEvents.getTVf(1);
                        entityAura2.setSpd(SUBEvents.getTVi(2));
                        entityAura2.setAlp(firstPerson ? SUBEvents.getTVf(3) : SUBEvents.getTVf(4));
                        entityAura2.setCol(noCol);
                    }
                    float[] auraSizes = null;
                    // Race 1 or 2 in race state always ends with both sizes at 2.0, overriding the
                    // tables and kaioken sizes.
                    if (((rc == 1 || rc == 2) && raceState)) {
                        auraSizes = new float[]{2.0f, 2.0f};
                        transformedSize = auraSizes[0];
                        transformingSize = auraSizes[1];
                    }
                    if (isNPC) {
                        // Integer division: a factor of 35 becomes 3 and anything below 10 becomes
                        // 0, which gives a zero aura size.
                        sizeFactor /= 10;
                        if (debug)
                            System.out.println("sizeFactor = " + sizeFactor);
                        auraSize = 1.8f * sizeFactor;
                    } else if (formUp) {
                        boolean inState = Methods.getSelectionState(rc, formSelected) == st;
                        // The growth fraction is curRg over the form's transform time. With curRg
                        // 50 and a time of 100 it is 0.5, so a transformingSize of 4.875 gives
                        // 2.4375.
                        float transformingFactor = (float) curRg / FormUtils.getTransformTime(rc, Methods.getFormIDFromSelection(formSelected, rc), BridgeUtils.getClientSideMasteryLevel(formSelected, false), false, inState);
                        auraSize = playerSize * (transformingSize) * transformingFactor;
                    } else
                        auraSize = playerSize * transformedSize * (isCharging ? (transformedSize > 0.0f ? 1.2f : 0.8f) : 1.0f) + (flicker ? 4.0f : 1.0f);
                    entityAura2.setSize(auraSize);
                    // auraSize2 is never changed from 0 here.
                    entityAura2.setSize2(auraSize2);
                    if (debug)
                        System.out.println("Spawning aura! for " + playerName + " at " + aura.field_70165_t + "_" + aura.field_70163_u + "_" + aura.field_70161_v);
                    // Debris needs kaioken, turbo while in form, or formUp ascension; dust needs
                    // kaioken, turbo or charging without altForm. Both are off for any god or aGod
                    // flag.
                    boolean debris = (st2 > 0 || (inTurbo && inForm) || (ascendIntoForm && formUp)) && !body.god && !body.godUp && !body.aGod && !body.aGodUp;
                    boolean dust = (st2 > 0 || inTurbo || isCharging) && !altForm && !body.god && !body.godUp && !body.aGod && !body.aGodUp;
                    // Evaluates to 0 with god or godUp, 1 with aGod or aGodUp, and -1 otherwise.
                    int bol6 = !body.god && !body.godUp ? !body.aGod && !body.aGodUp ? (rc == 4 && (body.aGod || body.aGodUp) ? 4 : -1) : 1 : 0;
                    // Debris reaches the aura only while status effect 1 is also active.
                    entityAura2.setBol(SkillUtils.StusEfcts(1, statusEff) && debris);
                    entityAura2.setBol2(dust);
                    entityAura2.setBol3(ascendIntoForm);
                    entityAura2.setBol4(inTurbo);
                    entityAura2.setBol6(bol6);
                    // Only players go in the map, keyed by their entity; spawnAura(boolean)
                    // removes the entry when the player no longer qualifies.
                    if (isPlayer)
                        RenderAura2.entityAura2HashMap.put(entity, entityAura2);
                    // The local player's auras are collected for the creation screen only on its
                    // pages 0 and 3; any other state clears the list.
                    if (isPlayerClient) {
                        if (CharacterCreation.isOpen && (CharacterCreation.page == 0 || CharacterCreation.page == 3))
                            CharacterCreation.entityForAura.add(aura);
                        else
                            CharacterCreation.entityForAura.clear();
                    }
                }
                // Both aura kinds are added to the world here and given a light of strength 7.
                entity.field_70170_p.func_72838_d(aura);
                Lights.addLight(aura, 7);
            }
            if (aura2 != null && other != null) {
                // The inner kaioken aura needs character creation or both cosmetics 1 and 6.
                if (CharacterCreation.isOpen || (Methods.cosmeticsCheck(entity, 1, true) && Methods.cosmeticsCheck(entity, 6, true))) {
                    if (aura2 instanceof EntityAura2) {
                        aura2.setSpd(40);
                        aura2.setAlp(firstPerson ? 0.025f : 0.3f);
                        aura2.setTex("auraKaio");
                        aura2.setInner(true);
                        aura2.setRendPass(0);
                        aura2.setBol(st2 > 0);
                        aura2.setBol2(st2 > 0);
                        if (isPlayerClient) {
                            if (CharacterCreation.isOpen && (CharacterCreation.page == 0 || CharacterCreation.page == 3)) {
                                CharacterCreation.entityForAura2.add(aura2);
                            } else
                                CharacterCreation.entityForAura2.clear();
                        }
                    }
                    // Only aura2 is positioned here: at other's x and z, with y lowered by 2.0 and
                    // raised by 0 to 4 steps of 0.3, so between 2.0 and 0.8 below.
                    aura2.func_70012_b(other.field_70165_t, other.field_70163_u - 2.0 + (rand.nextInt(5) * 0.3), other.field_70161_v, rand.nextFloat(), 0.0f);
                    entity.field_70170_p.func_72838_d(aura2);
                }
            }
        }
    }

    /**
     * Every ki blade aura spawned is appended here; no code shown in this class removes entries,
     * so the list grows with each spawn.
     */
    public static ArrayList<EntityAura2> kiBladeAuras = new ArrayList<>();
    /**
     * Called from spawnAura(boolean) on each run for every qualifying player whose body has
     * kiBlade set.
     */
    public static void spawnKiBladeAura(Body body){
        EntityAura2 aura = createKiBladeAura(body);
        kiBladeAuras.add(aura);
        body.entity.field_70170_p.func_72838_d(aura);
    }

    /**
     * Builds the blade aura at full alpha, with the body's auraColor on the main layer and
     * auraColor2 on the inner layer; it is not added to the world here.
     */
    static EntityAura2 createKiBladeAura(Body body){
        EntityAura2 aura = new EntityAura2(body.entity.field_70170_p, body.entity.func_70005_c_(), 0, 1.0f, 0.0f, 100,78);
        aura.setSpd(50);
        aura.setAlp(1.0f);
        aura.setTex("aura");
        aura.setCol(body.auraColor);
        aura.setTexL3("auraInner");
        aura.setColL3(body.auraColor2);

        return aura;
    }


}
