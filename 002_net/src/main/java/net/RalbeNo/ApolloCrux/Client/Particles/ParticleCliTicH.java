/*
 * Spawns the client-side particle effects drawn around players, EntityCustomNpc entities and tile
 * entities, and holds helpers shared by the particle classes. clientTick advances two static
 * counters that throttle the work: player and block particles get past renderParticles' gate only
 * when particleTick is 0, one count in 15, and entityTick runs NPC auras only when auraTick is 1,
 * one count in 5. renderParticles resolves a Body and runs a chain of early exits. It then derives
 * size, offset and position and runs each effect branch whose condition holds, handing every
 * particle to the game's effect renderer through renderParticleCall. spawnParticles is a smaller
 * emitter for one particle class, particlePush and particlePop wrap GL state around a particle's
 * own drawing, and particleInitialize fills frame-texture maps.
 */
package net.RalbeNo.ApolloCrux.Client.Particles;

import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.HashMap;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Methods;
import net.RalbeNo.ApolloCrux.Client.Aura.AuraCliTicH;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.HairEditor;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.CameraUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.CrateUtilClient;
import net.RalbeNo.ApolloCrux.Client.Utils.FileWalker;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.EnumSkyBlock;
import net.minecraftforge.event.entity.living.LivingEvent;

import noppes.npcs.entity.EntityCustomNpc;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class ParticleCliTicH {

    /**
     * When true, renderParticles prints a trace line to standard output at each stage it reaches,
     * naming the entity and the effect branches that fire.
     */
    static boolean debug = false;

    /**
     * Cycles 0 to 14 through clientTick; player and block particles are emitted only on calls
     * where it is 0, while NPCs are not held to it.
     */
    static int particleTick = 0;
    /**
     * Cycles 0 to 4 through clientTick; entityTick runs NPC auras only while it is 1.
     */
    static int auraTick = 0;

    public static void playerTick(TickEvent.PlayerTickEvent e)throws NullPointerException{
        // Only the END phase on the player's client-side world reaches renderParticles, so each
        // player tick calls it at most once; whether anything spawns is then decided by the
        // counters and config checks inside.
        if(e.phase == TickEvent.Phase.END && e.player.field_70170_p.field_72995_K) renderParticles(e.player);
    }

    //Handles the NPC aura client side
    public static void entityTick(LivingEvent.LivingUpdateEvent event)throws NullPointerException{
        // NPC auras are throttled by auraTick alone and only run on the client-side world; players
        // never take this path because isNPC excludes them.
        boolean isPlayer = event.entity instanceof EntityPlayer;
        boolean isNPC = event.entity instanceof EntityCustomNpc && !isPlayer;

        //Aura code
        if (isNPC && auraTick == 1 && event.entity.field_70170_p.field_72995_K) {
            if (event.entity instanceof EntityCustomNpc) {
                AuraCliTicH.handleNPCAura(event.entity);
            }
        }
    }

    //Tick timer
    public static void clientTick(){
        //Tick particle
        particleTick++;
        // Wraps at 15, so the value stays in 0..14; changing the bound changes how often player
        // and block particles are emitted, since renderParticles only passes them when the counter
        // is 0.
        if(particleTick >= 15){
            particleTick = 0;
        }
        //Tick aura
        auraTick++;
        // Wraps at 5, keeping 0..4, so entityTick's test for 1 fires once per five calls.
        if(auraTick >= 5){
            auraTick = 0;
        }
    }

    public static void renderParticles(Entity entity){
        // The cast assumes a living entity; a non-living one throws ClassCastException. For
        // players the zeros and falses are replaced from their Body inside renderParticles, while
        // NPCs keep them as 0 and false.
        Body body = Body.getBody((EntityLivingBase) entity);
        renderParticles(body, 0,0,0,false,false,null);
    }

    public static void renderParticles(TileEntity tileEntity){
        // Block particles are computed against the local player's Body; the non-null tileEntity
        // marks the call as a block, which switches width, height, offset and position to block
        // values and turns off isPlayer.
        Body body = Body.getBody(Main.mc.field_71439_g);
        renderParticles(body, 0,0,0,false,false, tileEntity);
    }

    public static void renderParticles(Body body, int rc, int st, int st2, boolean altForm, boolean raceState, TileEntity tileEntity) {
        // Nothing is spawned while the game is paused or the LWJGL display is not visible.
        if(Main.mc.func_147113_T() || !Display.isVisible()){
            return;
        }
        // Counts only calls that got past the pause check, before any of the later exits.
        if(FileWalker.fpsProfilerActive){
            FileWalker.particleRenderCalls++;
        }
        //Entity Stats
        EntityLivingBase entity = body.entity;
        // A knocked-out body gets no particles of any kind, cosmetics included.
        if(body.combatUtils.combatKnockOut.isKnockedOut()){
            return;
        }

        // A call with a tile entity never counts as a player, even though its Body belongs to one;
        // isPlayerClient compares names case-insensitively against the local player.
        boolean isPlayer = entity instanceof EntityPlayer && tileEntity == null;
        boolean isPlayerClient = entity.func_70005_c_().equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_());
        boolean isNPC = (Object)entity instanceof EntityCustomNpc && !isPlayer;
        boolean isBlock = tileEntity != null;


        // Players and other non-NPC entities wait until BridgeUtils reports its data loaded; NPCs
        // and blocks do not depend on it.
        if(!BridgeUtils.isDataLoaded() && !isNPC && !isBlock){
            return;
        }


        //Do particle tick timer and config toggles
        if(particleTick != 0 && !isNPC || isPlayer && !ApolloConfig.playerParticles
                || isNPC && !ApolloConfig.npcParticles || isBlock && !ApolloConfig.blockParticles){
            // Because && binds tighter than ||, the method returns when the counter is not 0 for a
            // non-NPC, or when the config toggle for the entity's kind is off; NPCs are therefore
            // emitted on any call, players and blocks only when particleTick is 0.
            return;
        }

        //Render Chancel Animation
        if (RenderUtils.renderChancel(entity.func_70005_c_())) {
            return;
        }

        //Character creation preview
        boolean characterCreation = CharacterCreation.isOpen && (CharacterCreation.page == 0 || CharacterCreation.page == 3) && !HairEditor.isOpen;

        //==========================================================================================================================================//
        //Get Settings
        String entityName = entity.func_70005_c_();
        if(debug)System.out.println("#" + particleTick+ " Particle render for " + entityName + " isPlayer: " + isPlayer + " | isNPC: " + isNPC + " | isBlock: " + isBlock + " ("+tileEntity+")");
        //=====
        //Get player attributes
        boolean inForm = body.inForm;
        boolean formUp = body.formUp;
        int curRg = body.curRg;
        int stUp = body.stUp;

        //Players use their own form data
        if(isPlayer) {
            // Only players read their form values from the Body; NPCs and blocks keep the
            // arguments passed in, which are 0 and false from the shorter overloads.
            rc = body.rc;
            st = body.st;
            st2 = body.st2;
            altForm = body.altForm;
            raceState = body.raceState;
        }

        // Stays null for non-players; every read of it below sits behind isPlayer, so it is never
        // indexed then. Index 2 scales width and index 1 scales height.
        float[] playerSizes = isPlayer ? Methods.getPlayerSizeClient((EntityPlayer) entity, false) : null;

        //Get positions
        double width = isBlock ? 1.5 : isPlayer ? entity.field_70130_N * playerSizes[2] : entity.field_70130_N;
        // Blocks use a fixed 1.5 by 4 box. Example: a player 0.6 wide with a size factor of 1.0
        // gets width 0.6, which each effect below multiplies again.
        double height = isBlock ? 4 :isPlayer ? entity.field_70131_O * playerSizes[1] : entity.field_70131_O;

        // Later assignments win: character creation -1.2 overrides block -1, which overrides
        // -height for anyone other than the local player. For another player 1.8 tall the offset
        // is -1.8; flight adds 0.85 and a particle: NPC name adds 0.5 afterwards.
        double offset = 0;
        if(!isPlayerClient){//Offset for players who are not the client
            offset = -height;
        }
        if(isBlock){//Move to center
            offset = -1;
        }
        // The character-creation preview counts only on pages 0 and 3 with the hair editor closed;
        // besides this fixed offset it relaxes the cosmetic and accept checks below and suppresses
        // the cosmetic emitters, crowns and wings.
        if(characterCreation){
            offset = -1.2;
        }

        // Block particles centre on the block in x and z by adding 0.5, and start at its base in
        // y.
        double posX = isBlock ? tileEntity.field_145851_c + 0.5 : entity.field_70165_t;
        double posY = isBlock ? tileEntity.field_145848_d : entity.field_70163_u;
        double posZ = isBlock ? tileEntity.field_145849_e + 0.5 : entity.field_70161_v;

        //Random position
        double x = (Math.random() - 0.5) * (width * 1.2f);
        double y = (Math.random() - 0.5) * (height * 1.2f);
        double z = (Math.random() - 0.5) * (width * 1.2f);

        // Ascending raises the base age from 15 to 30 in the ki star, crown, wings and fusion
        // branches, and also changes the lightning count and width and the fusion spread.
        boolean isAscending = curRg > 0;
        // NPCs always count as in turbo, which, where body.god holds, selects embers over ki stars
        // below.
        boolean inTurbo = isNPC || body.inTurbo;
        //==========================================================================================================================================//
        //Forms and type
        //==========================================================================================================================================//
        //Cosmetic particles
        boolean shouldRenderParticles = Methods.cosmeticsCheck(entity, 2, true) || characterCreation;
        //Tick particles if:
        if(!shouldRenderParticles){
            // Unless the character-creation preview is open, the cosmetics check for 2 must pass
            // or no particle of any kind is emitted.
            return;
        }

        // For players the body must be accepted (accept == 1, or the preview open), not a fusion
        // partner, not in primal mode and not invisible; NPCs and blocks bypass all of these.
        if(!((body.accept == 1 || characterCreation) && !body.isFusionPartner && !body.primalMode && !entity.func_82150_aj())
                && !isNPC && !isBlock){
            return;
        }

        if(debug)System.out.println("Particle tick for " + entityName);

        int flight = body.flight;
        // Flying raises every particle height by 0.85 and, in most branches, shrinks the vertical
        // spread to 35%.
        if(flight > 0){//flying
            offset += 0.85;
        }

        //Annoying Particles Block
        //Jolly boolean check
        boolean snowFall = isNPC && Main.jollyActive && ClientUtils.checkInSpawn() && (entityName.contains("Bulma") || (entityName.contains("Great") && entityName.contains("Saiya")) || entityName.contains("Android #16") || (entityName.contains("Pik") && entityName.contains("kon")) || entityName.contains("Popo"));
        // Snowfall applies only to NPCs, with jolly mode on, inside spawn, whose names contain one
        // of the listed substrings. Several cosmetic flags may be true at once, but only the first
        // in the order used for particleName is emitted.
        boolean pumpkinParticles = Methods.cosmeticsCheck(entity, 400, false);
        boolean snowFlakeParticles = Methods.cosmeticsCheck(entity, 401, false) || snowFall;
        boolean fireworkParticles = Methods.cosmeticsCheck(entity, 402, false);
        boolean heartParticles = Methods.cosmeticsCheck(entity, 403, false);
        boolean easterParticles = Methods.cosmeticsCheck(entity, 404, false) || entityName.contains("MystEGGious Man");
        boolean icicleParticles = Methods.cosmeticsCheck(entity, 405, false);

        // These stay false except for NPCs named particle:, where they switch on effect branches
        // regardless of the usual form conditions.
        boolean forceSparkle = false;
        boolean forceShimmer = false;
        boolean forceGodEmber = false;
        boolean forceGodKiStar = false;
        boolean forceCrownStars = false;
        boolean forceFairyStars = false;
        boolean forceFusion = false;
        boolean forceLightning = false;

        //Type by NPC name (They don't have player cosmetics)
        if(isNPC && entityName.startsWith("particle:") && !entityName.equals("particle:")){
            // An NPC named, for example, particle:heartParticleSparkle sets heartParticles and
            // forceSparkle; matching uses contains, so one name can switch on several effects. The
            // exact name particle: is excluded because splitting it leaves no element at index 1.
            String particleName = entityName.split("particle:")[1];
            // From here on the entity is treated as a non-NPC, which changes amounts, ages and the
            // lil ki star test below; inTurbo was already computed with isNPC true and keeps that
            // value.
            isNPC = false;//Remove NPC visuals
            offset += 0.5;
            if(particleName.contains("pumpkin")){
                pumpkinParticles = true;
            }
            if(particleName.contains("snowFlake")){
                snowFlakeParticles = true;
            }
            if(particleName.contains("icicle")){
                icicleParticles = true;
            }
            if(particleName.contains("firework")){
                fireworkParticles = true;
            }
            if(particleName.contains("heart")){
                heartParticles = true;
            }
            if(particleName.contains("easter")){
                easterParticles = true;
            }
            if(particleName.contains("ParticleSparkle")){
                forceSparkle = true;
            }
            if(particleName.contains("ParticleShimmer")){
                forceShimmer = true;
            }
            if(particleName.contains("ParticleGodEmber")){
                forceGodEmber = true;
            }
            if(particleName.contains("ParticleGodKiStar")){
                forceGodKiStar = true;
            }
            if(particleName.contains("ParticleCrownStar")){
                forceCrownStars = true;
            }
            if(particleName.contains("ParticleFairyStar")){
                forceFairyStars = true;
            }
            if(particleName.contains("ParticleFusion")){
                forceFusion = true;
            }
            if(particleName.contains("ParticleLightning")){
                forceLightning = true;
            }
        }

        //renderParticle Emitters
        if((pumpkinParticles || snowFlakeParticles || fireworkParticles || heartParticles || easterParticles || icicleParticles) && !isBlock && !characterCreation){
            // Cosmetic emitters skip blocks and the preview. Example: width 0.6 without formUp
            // gives localWidth 4.8, so x falls in [-1.2, 1.2). Snowfall uses a fixed 300 and NPC
            // easter particles a fixed 50, ignoring entity width.
            double localWidth = (snowFall ? 300 : isNPC && easterParticles ? 50 : width * (formUp ? 16 : 8));
            // With height 1.8, no formUp and no flight, localHeight is 7.2; flying cuts it to
            // 2.52.
            double localHeight = (height * (formUp ? 6 : 4) * (flight > 0 ? 0.35 : 1));

            // The chain picks one kind in this order, so a pumpkin flag hides every other
            // cosmetic; the branch is only entered with at least one flag set, so null is not
            // produced.
            String particleName = pumpkinParticles ? "Pumpkin" : snowFlakeParticles ? "Snowflake" : fireworkParticles ? "Firework" : heartParticles ? "Heart" : easterParticles ? "Easter" : icicleParticles ? "Icicle" : "null";
            // Base counts: snowflake 80 for snowfall else 14 or 7, firework 2 for NPCs else 6 or
            // 3, easter 6 or 3, others 10 or 5; the larger number applies when formUp is set.
            int amount = particleName.equalsIgnoreCase("Snowflake") ? (snowFall ? 80 : (formUp ? 14 : 7)) : particleName.equalsIgnoreCase("Firework") ? (isNPC ? 2 : (formUp ? 6 : 3)) : particleName.equalsIgnoreCase("Easter") ? (formUp ? 6 : 3) : (formUp ? 10 : 5);

            if(debug)System.out.println(" - - Cosmetic " + particleName);
            // The spawn count is amount times ApolloConfig.particleAmount, so a config value of 0
            // spawns no cosmetics and 2 doubles them.
            for(int j = 0; j < amount; j++){//Forms AMPLIFY particle, always at least 1
                for(int k = 0; k < ApolloConfig.particleAmount; k++){
                    //Calculate position
                    x =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    // Snowfall places y in [-35, 0). Otherwise snowflakes and fireworks start near
                    // the top: with localHeight 7.2 and offset 0, 3.6 - 1.44 - 3.5 gives -1.34,
                    // plus [0, 1). NPC fireworks take y from the first SUBEvents test variable.
                    // Other kinds spread over [-H/5, 3H/10) plus offset.
                    y =  particleName.equalsIgnoreCase("Snowflake") ? (snowFall ? 35 * Math.random() - 35 : (localHeight / 2d) - (localHeight / 5d) + offset - 3.5 + Math.random()) : particleName.equalsIgnoreCase("Firework") ? (isNPC ? SUBEvents.testVariables.get(0).doubleValue() : (localHeight / 2d) - (localHeight / 5d) + offset - 2.25 + Math.random()) : (Math.random() * (localHeight / 2d)) - (localHeight / 5d) + offset;
                    z =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);

                    //Calculate age
                    int age = isNPC ? 77 : (int)(15 / ((Math.random()*0.8) + 0.2));//Spawn ticks
                    // The age denominator lies in [0.2, 1.0), so age runs from 15 to 75 ticks; a
                    // random 0.5 gives 15 / 0.6 = 25, and NPCs use a fixed 77. Firework size is
                    // 0.5 plus up to 1.5, the random part times 30 for NPCs; other kinds use the
                    // age formula divided by 8, about 1.9 to 9.4.
                    float size = particleName.equalsIgnoreCase("Firework") ? 0.5f + (float) (Math.random() * 1.5) * (isNPC ? 30 : 1) : (float)((15 / ((Math.random()*0.8) + 0.2)) / 8);

                    //Spawn
                    ParticleCosmetic particle = new ParticleCosmetic(particleName, entity.field_70170_p, posX + x, posY + y, posZ + z, 0,-1,0, size, 1, age, flight, (Entity) entity);
                    // Each cosmetic particle carries a y velocity of -1 and a reference to the
                    // entity it belongs to.
                    renderParticleCall((Entity) entity, particle);
                }
            }
        }

        //Calculate Primal
        if((((rc == 1 || rc == 2) && (body.primalForm || body.primalFormUp))) && !isBlock || forceSparkle){
            // Precedence groups the test as (rc 1 or 2 with primalForm or primalFormUp, and not a
            // block) or forceSparkle, so the force flag skips the rc test entirely.
            if(debug)System.out.println(" - - SSJ4 Shiny");

            // formUp triples the horizontal spread (24 against 8) and doubles the count to 20
            // sets.
            double localWidth = (width * (formUp ? 24 : 8));
            double localHeight = (height * 4 * (flight > 0 ? 0.35 : 1));

            for(int j = 0; j < (formUp ? 20 : 10); j++){
                for(int k = 0; k < ApolloConfig.particleAmount; k++){
                    //Calculate position
                    x =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    y =  (Math.random() * (localHeight / 2d)) - (localHeight / 5d) + offset;
                    z =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    //Calculate age
                    int age = (int)(15 / ((Math.random()*0.8) + 0.2));//Spawn ticks

                    //Spawn
                    ParticleSparkle particle = new ParticleSparkle(entity.field_70170_p, posX + x, posY + y, posZ + z, 0.01,0.01,0.01, 1f / 12f, 1, age, flight, (Entity) entity);
                    renderParticleCall((Entity) entity, particle);
                }
            }
        }

        //Calculate Glorified Sign
        if(rc == 4 && raceState && st == 4 && !isBlock || forceShimmer){
            // Shimmers need rc 4, raceState and st 4; formUp raises the count from 1 to 20 sets
            // and the width factor from 6 to 24.
            if(debug)System.out.println(" - - Shimmers");

            double localWidth = (width * (formUp ? 24F : 6F));
            double localHeight = (height * 3 * (flight > 0 ? 0.35 : 1));

            for(int j = 0; j < (formUp ? 20 : 1); j++){
                for(int k = 0; k < ApolloConfig.particleAmount; k++){
                    //Calculate position
                    x =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    y =  (Math.random() * (localHeight / 2d)) - (localHeight / 5d) + offset;
                    z =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    //Calculate age
                    int age = (int)(15 / ((Math.random()*0.8) + 0.2));//Spawn ticks

                    //Spawn
                    ParticleShimmer particle = new ParticleShimmer(entity.field_70170_p, posX + x, posY + y, posZ + z, 0.01,0.01,0.01, 1f / 8f, 1, age, flight, (Entity) entity, rc, st, st2);
                    renderParticleCall((Entity) entity, particle);
                }
            }
        }

        //Calculate God
        boolean godAura = !Methods.cosmeticsCheck(entity, 10, true) || characterCreation;
        // godAura is true when the cosmetics check for 10 fails, or in the preview; with body.god
        // set, turbo or godAura selects embers here, and neither selects the ki star branch below.
        // The && !isBlock binds only to the clause for rc 0, 3 or 4 with aGod or aGodUp.
        if ((body.god && (inTurbo || godAura) && !body.aGod && !body.aGodUp)
                || ((rc == 0 || rc == 3 || rc == 4) && (body.aGod || body.aGodUp))
                && !isBlock || forceGodEmber) {
            if(debug)System.out.println(" - - God Embers");

            // Embers spread slightly wider with aGod (7.5 against 7) and spawn 24 or 16 sets by
            // formUp.
            double localWidth = (width * (body.aGod ? 7.5 : 7));
            double localHeight = (height * 4 * (flight > 0 ? 0.35 : 1));

            for(int j = 0; j < (formUp ? 24 : 16); j++){
                for(int k = 0; k < ApolloConfig.particleAmount; k++){
                    //Calculate position
                    x =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    y =  (Math.random() * (localHeight / 2d)) - (localHeight / 5d) + offset;
                    z =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    //Calculate age
                    int age = (int)(15 / ((Math.random()*0.8) + 0.2));//Spawn ticks

                    //Spawn
                    ParticleGodEmber particle = new ParticleGodEmber(entity.field_70170_p, posX + x, posY + y, posZ + z, 0.01,0.01,0.01, 1f / 8f, 1, age, flight, (Entity) entity, rc, st, st2);
                    renderParticleCall((Entity) entity, particle);
                }
            }
        }
        // Also fires for NPCs whose name contains lil, where isNPC is already false for particle:
        // names, and for every tile-entity call while the creation screen is closed.
        if((body.god && !inTurbo && !godAura && !body.aGodUp) || body.godUp
                || (isNPC && entityName.contains("lil"))
                || (isBlock && !CharacterCreation.isOpen) || forceGodKiStar
        ){
            if(debug)System.out.println(" - - God Ki Star | god: " + body.god + " | turbo: " + inTurbo + " | godAura: " + godAura + " | godUp: " + body.godUp + " | isNPC: " + isNPC + " | isBlock: " + isBlock);

            // crateFactor is crateAnim / crateAnimMax while the crate animation is active and 0
            // otherwise, and it scales block width, height and count together.
            boolean crateAnimActive = isBlock && CrateUtilClient.isCrateActive(tileEntity);
            float crateFactor = crateAnimActive ? (CrateUtilClient.crateAnim / CrateUtilClient.crateAnimMax) : 0f;
            float blockWidth = isBlock ? -2 * (crateFactor) : 0;
            float blockHeight = isBlock ? (4.25f * (crateFactor)) : 0;
            blockHeight += isBlock ? 1.75f : 3.5f;

            // For a block with factor 0, localWidth is 1.5 × 0 + 5 = 5 and localHeight 4 × 1.75 =
            // 7; at factor 1 width drops to 1.5 × -2 + 5 = 2 and height grows to 4 × 6 = 24.
            // Non-blocks get width × 0 plus 12 or 5, so their own width does not matter here.
            double localWidth = (width * blockWidth + (formUp && !isBlock ? 12 : 5));
            double localHeight = (height * blockHeight * (flight > 0 && !isBlock ? 0.35 : 1));

            // The block's toString is searched in the order Low, Mid, High, God, Vote, Golden for
            // colors 10 to 15, falling back to 1; non-block callers always use 1, while crown and
            // wings below pass 2 and 3.
            int color = isBlock ? ((tileEntity.toString().contains("Low")) ? 10 : tileEntity.toString().contains("Mid") ? 11 : tileEntity.toString().contains("High") ? 12 : tileEntity.toString().contains("God") ? 13 : tileEntity.toString().contains("Vote") ? 14 : tileEntity.toString().contains("Golden") ? 15 : 1) : 1;

            // Blocks spawn 5 sets at factor 0 up to 55 at factor 1; entities spawn 36 or 12 sets
            // by formUp, each times particleAmount.
            for(int j = 0; j < (isBlock ? (5f + 50f * crateFactor) : (formUp ? 36F : 12F)); j++){
                for(int k = 0; k < ApolloConfig.particleAmount; k++){
                    //Calculate position
                    x =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    y =  (Math.random() * (localHeight / 2d)) - (localHeight / 5d) + offset;
                    z =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    //Calculate age
                    int age = (int)((isAscending ? 30 : 15) / ((Math.random()*0.8) + 0.2));//Spawn ticks

                    //Spawn
                    ParticleGodKiStar particle = new ParticleGodKiStar(entity.field_70170_p, posX, posY, posZ, posX + x, posY + y, posZ + z, 0.01,0.01,0.01, 1f / 8f, color, age, flight, (Entity) entity);
                    renderParticleCall((Entity) entity, particle);
                }
            }
        }

        //Crown particles cosmetic
        boolean crownCosmetic = Methods.cosmeticsCheck(entity, 600, false);
        // Crown stars skip blocks and the preview; with localHeight 1.05 × height, their vertical
        // range is shifted down by localHeight / 1.5 instead of / 5.
        if(crownCosmetic && !isBlock && !characterCreation || forceCrownStars){
            if(debug)System.out.println(" - - Crown Star");

            double localWidth = (width * 4);
            double localHeight = (height * 3.5 * (0.3));

            for(int j = 0; j < 3; j++){
                for(int k = 0; k < ApolloConfig.particleAmount; k++){
                    //Calculate position
                    x =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    y =  (Math.random() * (localHeight / 2d)) - ((localHeight / 1.5)) + offset;
                    z =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    //Calculate age
                    int age = (int)((isAscending ? 30 : 15) / ((Math.random()*0.8) + 0.2));//Spawn ticks

                    //Spawn
                    ParticleGodKiStar particle = new ParticleGodKiStar(entity.field_70170_p, posX, posY, posZ, posX + x, posY + y, posZ + z, 0.01,0.01,0.01, 1f / 8f, 2, age, flight, (Entity) entity);
                    renderParticleCall((Entity) entity, particle);
                }
            }
        }

        //Wings particles cosmetic
        boolean wingsCosmetic = Methods.cosmeticsCheck(entity, 602, false);
        // Wing stars use a width factor of 5, five sets and a shift of only localHeight / 8, which
        // places them higher than crown stars on the same body.
        if(wingsCosmetic && !isBlock && !characterCreation || forceFairyStars){
            if(debug)System.out.println(" - - Fairy Wing Star");

            double localWidth = (width * 5);
            double localHeight = (height * 3.5 * (0.3));

            for(int j = 0; j < 5; j++){
                for(int k = 0; k < ApolloConfig.particleAmount; k++){
                    //Calculate position
                    x =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    y =  (Math.random() * (localHeight / 2d)) - (localHeight / 8d) + offset;
                    z =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    //Calculate age
                    int age = (int)((isAscending ? 30 : 15) / ((Math.random()*0.8) + 0.2));//Spawn ticks

                    //Spawn
                    ParticleGodKiStar particle = new ParticleGodKiStar(entity.field_70170_p, posX, posY, posZ, posX + x, posY + y, posZ + z, 0.01,0.01,0.01, 1f / 8f, 3, age, flight, (Entity) entity);
                    renderParticleCall((Entity) entity, particle);
                }
            }
        }

        //Fusion particles
        if(body.isFusing || (body.isFusionController && !isBlock) || forceFusion){
            if(debug)System.out.println(" - - Fusion Particles");

            // Width and count share one condition: a non-negative curRg, not fusing, and not an
            // ascending controller gives factor 4 and 2 sets, otherwise 7 and 4 sets; fusing
            // always spawns 8 sets.
            double localWidth = (width * (curRg >= 0 && !body.isFusing && (!body.isFusionController || !isAscending) ? 4 : 7));
            double localHeight = (height * 3.5 * (flight > 0 ? 0.35 : 1));

            for(int j = 0; j < (body.isFusing ? 8 : (curRg >= 0 && (!body.isFusionController || !isAscending) ? 2 : 4)); j++){
                for(int k = 0; k < ApolloConfig.particleAmount; k++){
                    //Calculate position
                    x =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    y =  (Math.random() * (localHeight / 2d)) - (localHeight / 5d) + offset;
                    z =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                    //Calculate age
                    int age = (int)((isAscending ? 30 : 15) / ((Math.random()*0.8) + 0.2));//Spawn ticks

                    //Spawn
                    ParticleFusion particle = new ParticleFusion(entity.field_70170_p, posX + x, posY + y, posZ + z, 0.01,0.01,0.01, 1f / 8f, 1, age, flight, (Entity) entity);
                    renderParticleCall((Entity) entity, particle);
                }
            }
        }

        //Calculate Lightning
        boolean hasLightning = Methods.formHasLightning(
                rc,
                st,
                st2,
                stUp,
                isAscending,
                body.arcoBaseForm,
                altForm,
                raceState);

        // Lightning comes from Methods.formHasLightning or a forced particle: name and never
        // spawns for blocks.
        if(((hasLightning || forceLightning) && !isBlock)){
            if(debug)System.out.println(" - - Lightning");

            // The width factor is 10 when ascending or in raceState, 6.5 for the listed rc and st
            // or stUp pairs, and 10 otherwise.
            double localWidth = width * (isAscending ? 10f : raceState ? 10f : (rc == 0 || rc == 3) && (st == 2 || stUp == 2) ? 6.5f : (rc == 1 || rc == 2) && (st == 5 || stUp == 5) ? 6.5f : (rc == 4) && (st == 3 || stUp == 3) ? 6.5f : 10f);
            double localHeight = height * 4 * (flight > 0 ? 0.35 : 1);

            // Lightning ignores particleAmount: 6 bolts when ascending, otherwise 2. With
            // numerator 1 each age is 1 to 5 ticks, and the type argument is a random 0 to 3.
            for(int i = 0; i < (isAscending ? 6 : 2); i++){
                //Calculate position
                x =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                y =  (Math.random() * (localHeight / 2d)) - (localHeight / 5d) + offset;
                z =  (Math.random() * (localWidth / 2d)) - (localWidth / 4d);
                //Calculate age
                int age = (int)( 1 / ((Math.random()*0.8) + 0.2));//Spawn ticks

                //Spawn
                ParticleLightning particle = new ParticleLightning(entity.field_70170_p, posX + x, posY + y, posZ + z, 0,0,0, 5f, (int)(Math.random() * 4), age, flight, (Entity) entity, rc, st, st2);
                renderParticleCall((Entity) entity, particle);
            }
        }
    }

    /**
     * Delegates with no extra arrays, leaving age factor 0, height divisor 5 and the three values
     * at 0.
     */
    public static void spawnParticles(Class<?> particleClass, Entity source, int amount, int operation, float scale, double width, double height, double offsetY){
        spawnParticles(particleClass, source, amount, operation, scale, width, height, offsetY, null, null);
    }

    /**
     * extra[0] must be an Integer and extra[1] a Double, and extra2 holds up to three Integers;
     * any other type throws ClassCastException, and shorter arrays leave the defaults in place.
     */
    public static void spawnParticles(Class<?> particleClass, Entity source, int amount, int operation, float scale, double width, double height, double offsetY, Object[] extra, Object[] extra2){
        //Variables 1
        int ageFactor = 0;
        double heightFactor = 5;
        if(extra != null){
            if(extra.length >= 1){
                ageFactor = (Integer)extra[0];
            }
            if(extra.length >= 2){
                heightFactor = (Double)extra[1];
            }
        }

        //Variables 2
        int value1 = 0;
        int value2 = 0;
        int value3 = 0;
        if(extra2 != null){
            if(extra2.length >= 1){
                value1 = (Integer)extra2[0];
            }
            if(extra2.length >= 2){
                value2 = (Integer)extra2[1];
            }
            if(extra2.length >= 3){
                value3 = (Integer)extra2[2];
            }
        }

        for(int i = 0; i < amount; i++){
            //Position
            double x =  (Math.random() * (width / 2d)) - (width / 4d);
            // Unlike renderParticles, offsetY is subtracted. Example: height 2 and heightFactor 5
            // give y in [-0.4, 0.6) before offsetY.
            double y =  (Math.random() * (height / 2d)) - (height / heightFactor) - offsetY;
            double z =  (Math.random() * (width / 2d)) - (width / 4d);

            // Age is 0 when ageFactor is 0; otherwise it runs from ageFactor up to 5 × ageFactor,
            // as in renderParticles.
            int age = ageFactor != 0 ? (int)(ageFactor / ((Math.random()*0.8) + 0.2)) : 0;

            EntityFX particle = null;

            // Only ParticleDebris and ParticleLightning are recognised; any other class leaves
            // particle null and nothing spawns for that iteration.
            if(particleClass.equals(ParticleDebris.class)) { particle = new ParticleDebris(source.field_70170_p, source.field_70165_t + x, source.field_70163_u + y, source.field_70161_v + z, source, operation, scale); }
            // For lightning the operation argument is overwritten with a random 0 to 3 on each
            // iteration, and the three extra2 values fill the last constructor arguments.
            if(particleClass.equals(ParticleLightning.class)) { operation = (int)(Math.random() * 4); particle = new ParticleLightning(source.field_70170_p, source.field_70165_t + x, source.field_70163_u + y, source.field_70161_v + z, 0,0,0, scale, operation, age, 0, source, value1, value2, value3); }

            if(particle != null) {
                renderParticleCall(source, particle);
            }
        }
    }

    /**
     * GL state for a particle drawn by itself: no lighting or culling, alpha blending, and for a
     * flying source the matrix moved one block ahead of it. Pair with particlePop.
     */
    public static void particlePush(EntityFX particle, Entity ent, int operation, int flight) {
        // The matrix pushed here is popped in particlePop; each push needs that pop before the
        // next particle or the GL matrix stack keeps growing.
        GL11.glPushMatrix();
        GL11.glNormal3f(0.0F, 1.0F, 0.0F);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Depth writes are off so these translucent quads do not hide particles drawn after them;
        // particlePop turns them back on.
        GL11.glDepthMask(false);
        if (flight > 0 && ent != null) {
            // Yaw is converted from degrees to radians; sin(-a) and cos(a) form a unit vector, so
            // the shift is one block in the horizontal plane.
            GL11.glTranslated(Math.sin(-ent.field_70177_z * Math.PI / 180), 0, Math.cos(ent.field_70177_z * Math.PI / 180));
        }
    }

    /** Undoes particlePush and starts the tessellator again for the particles after this one. */
    public static void particlePop(Tessellator tessellator) {
        // States are set to fixed values rather than restored, so blending ends up off and
        // lighting and culling on, whatever they were before particlePush.
        GL11.glDepthMask(true);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glPopMatrix();
        // The fade-in texture is bound before restarting, so the next quads draw with that texture
        // until a particle binds its own.
        RenderUtils.bindTexture("dbapollo:textures/particles/InvisForFadeIn.png");
        tessellator.func_78382_b();
    }

    public static void renderParticleCall(Entity entity, EntityFX particle) {
        // The particle is added to Minecraft's effect renderer, which ticks and draws it from then
        // on.
        Main.mc.field_71452_i.func_78873_a(particle);
    }

    //===========
    //Opacity Getter
    //===========
    public static float getParticleOpacity(Entity entity, float visibility, boolean isBlock){
        // A tile-entity caller is never treated as a player here either, matching renderParticles.
        boolean isPlayer = entity instanceof EntityPlayer && !isBlock;
        boolean isPlayerClient = entity.func_70005_c_().equalsIgnoreCase(Main.mc.field_71439_g.func_70005_c_());
        boolean isNPC = entity instanceof EntityCustomNpc && !isPlayer;
        float opacityConfig = isPlayer ? ApolloConfig.playerParticleOpacity : isNPC ? ApolloConfig.npcParticleOpacity : isBlock ? ApolloConfig.blockParticleOpacity : 1f;
        // Only the local player in first-person view with no CameraUtils camera uses
        // playerFirstParticleOpacity; others use the per-kind setting, or 1 for other entities.
        // Example: visibility 0.8 with an NPC opacity of 0.5 returns 0.4.
        return (isPlayer && Main.mc.field_71474_y.field_74320_O == 0 && isPlayerClient && CameraUtils.camera == null ? (visibility * (ApolloConfig.playerFirstParticleOpacity)) : visibility * opacityConfig);
    }

    /**
     * Shared by every addLight call regardless of entity, so the cube relight below runs on every
     * getTV(2)-th call overall.
     */
    static int lightUpdate = 0;
    public static void addLight(Entity entity, boolean isDead) {
        // Null entities are ignored; otherwise the block light level comes from
        // SUBEvents.getTV(0).
        if(entity == null) return;
        int lightLevel = SUBEvents.getTV(0).intValue();

        System.out.println("setting light level: " + lightLevel + " | isDead: " + isDead + " | " + Math.round(entity.field_70165_t)+ "_" +
                Math.round(entity.field_70163_u)+ "_" + Math.round(entity.field_70161_v));

        //Set this light
        entity.field_70170_p.func_72915_b(EnumSkyBlock.Block, (int) entity.field_70165_t, (int) entity.field_70163_u, (int) entity.field_70161_v, lightLevel);

        entity.field_70170_p.func_147458_c((int) entity.field_70165_t, (int) entity.field_70163_u, (int) entity.field_70165_t, 12, 12, 12);
        entity.field_70170_p.func_147471_g((int) entity.field_70165_t, (int) entity.field_70163_u, (int) entity.field_70161_v);

        // The six face neighbours are relit so the new value spreads one block in each direction
        // on every call.
        entity.field_70170_p.func_147463_c(EnumSkyBlock.Block, (int) entity.field_70165_t + 1, (int) entity.field_70163_u, (int) entity.field_70161_v);
        entity.field_70170_p.func_147463_c(EnumSkyBlock.Block, (int) entity.field_70165_t - 1, (int) entity.field_70163_u, (int) entity.field_70161_v);
        entity.field_70170_p.func_147463_c(EnumSkyBlock.Block, (int) entity.field_70165_t, (int) entity.field_70163_u + 1, (int) entity.field_70161_v);
        entity.field_70170_p.func_147463_c(EnumSkyBlock.Block, (int) entity.field_70165_t, (int) entity.field_70163_u - 1, (int) entity.field_70161_v);
        entity.field_70170_p.func_147463_c(EnumSkyBlock.Block, (int) entity.field_70165_t, (int) entity.field_70163_u, (int) entity.field_70161_v + 1);
        entity.field_70170_p.func_147463_c(EnumSkyBlock.Block, (int) entity.field_70165_t, (int) entity.field_70163_u, (int) entity.field_70161_v - 1);

        lightUpdate++;
        // The cube relight runs once per getTV(2) calls; if that value is 1 or less it runs on
        // every call.
        if(lightUpdate >= SUBEvents.getTV(2).intValue()) {
            lightUpdate = 0;

            //Update the block light in a cube around the entity
            int updateRadius = SUBEvents.getTV(1).intValue();
            // The cube spans -(r/2) up to r/2 exclusive on each axis: r = 6 gives -3 to 2, 216
            // blocks; an odd r = 5 gives -2 to 1, only 4 per axis; r below 2 relights nothing.
            int startPos = -(updateRadius/2);
            int maxPos = updateRadius/2;

            for(int x = startPos; x < maxPos; ++x) {
                for(int y = startPos; y < maxPos; ++y) {
                    for(int z = startPos; z < maxPos; ++z) {
                        entity.field_70170_p.func_147463_c(EnumSkyBlock.Block, (int) entity.field_70165_t + x, (int) entity.field_70163_u + y, (int) entity.field_70161_v + z);
                    }
                }
            }
        }
    }

    public static void particleInitialize(String particleName, String folderName, HashMap<Integer, ResourceLocation> textureMap, int total){
        // Keys are consecutive integers from 0, so the map is read like an array of frames; key 0
        // always holds the fade-in frame, and entries already in the map are overwritten but never
        // removed.
        int id = 0;

        //Fade in frame
        textureMap.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
        // The default case adds total frames named folder + name + index at keys 1 to total;
        // Firework, Heart and Easter ignore total and use fixed sequences.
        if(!particleName.equals("Firework") && !particleName.equals("Heart") && !particleName.equals("Easter")) {
            for (int i = 0; i < total; i++) {
                textureMap.put(id++, new ResourceLocation(folderName + particleName + i + ".png"));
            }
        }
        else if(particleName.equals("Firework")){
            // Firework puts a second fade-in frame at key 1, then 13 frames at keys 2 to 14,
            // repeating some images so one texture fills several consecutive keys.
            textureMap.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "0.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "0.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "0.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "0.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "1.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "2.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "3.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "3.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "4.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "4.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "5.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "5.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "5.png"));
        }
        else if(particleName.equals("Heart")){
            // Heart plays its five images three times in a row at keys 2 to 16, after two fade-in
            // frames.
            textureMap.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));

            textureMap.put(id++, new ResourceLocation(folderName + particleName + "0.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "1.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "2.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "3.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "4.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "0.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "1.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "2.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "3.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "4.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "0.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "1.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "2.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "3.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "4.png"));
        }
        else if(particleName.equals("Easter")){
            // Easter has three groups of six keys, each group's last image repeated, filling keys
            // 2 to 19 after two fade-in frames.
            textureMap.put(id++, new ResourceLocation("dbapollo:textures/particles/InvisForFadeIn.png"));

            textureMap.put(id++, new ResourceLocation(folderName + particleName + "0_0.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "0_1.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "0_2.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "0_3.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "0_4.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "0_4.png"));

            textureMap.put(id++, new ResourceLocation(folderName + particleName + "1_0.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "1_1.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "1_2.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "1_3.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "1_4.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "1_4.png"));

            textureMap.put(id++, new ResourceLocation(folderName + particleName + "2_0.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "2_1.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "2_2.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "2_3.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "2_4.png"));
            textureMap.put(id++, new ResourceLocation(folderName + particleName + "2_4.png"));
        }
    }

}
