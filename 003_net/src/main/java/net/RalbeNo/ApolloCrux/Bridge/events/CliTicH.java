/*
 * Spawns client-side aura and cosmetic particles around players and other living entities from
 * Forge event handlers. Player ticks and living-update ticks both feed renderParticles, which for
 * players finds the entity's row in the JRMCoreH client arrays and parses race, form state,
 * release and cosmetic fields out of semicolon-separated strings. The static counter cur, advanced
 * by clientTick, throttles spawning so the normal path runs only when cur is 1, while easter-egg
 * NPCs skip that throttle. Each particle family has its own condition, spread box, count and
 * lifetime, and every particle is placed at a random offset scaled from the entity's size.
 */
package net.RalbeNo.ApolloCrux.Bridge.events;

import RalveNor.JRMCore.JRMCoreClient;
import RalveNor.JRMCore.JRMCoreConfig;
import RalveNor.JRMCore.JRMCoreH;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.RalbeNo.ApolloCrux.Bridge.Methods;
import net.RalbeNo.ApolloCrux.Bridge.Util;
import net.RalbeNo.ApolloCrux.Bridge.particles.ParticleCosmetic;
import net.RalbeNo.ApolloCrux.Bridge.particles.ParticleFusion;
import net.RalbeNo.ApolloCrux.Bridge.particles.ParticleGodEmber;
import net.RalbeNo.ApolloCrux.Bridge.particles.ParticleGodKiStar;
import net.RalbeNo.ApolloCrux.Bridge.particles.ParticleLightning;
import net.RalbeNo.ApolloCrux.Bridge.particles.ParticleSparkle;
import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

import noppes.npcs.entity.EntityNPCInterface;

import org.lwjgl.opengl.Display;

/**
 * Instances hold no per-entity state; the only state shared across calls is the static tick
 * counter read by renderParticles.
 */
public class CliTicH {
    /**
     * Copied from JRMCoreClient.mc when the handler is constructed and used to compare the
     * rendered entity's name with the local player's.
     */
    public final Minecraft mc = JRMCoreClient.mc;
    public static int cur = 0;
    public static int test = 0;
    public static int count = 0;

    @SubscribeEvent
    public void newAura(TickEvent.PlayerTickEvent e) throws NullPointerException {
        if (e.phase == TickEvent.Phase.END && e.player.field_70170_p.field_72995_K) {
            renderParticles(e.player, true);
        }
    }

    @SubscribeEvent
    public void entityTick(LivingEvent.LivingUpdateEvent event) throws NullPointerException {
        // Players are left out here because newAura already handles them through PlayerTickEvent,
        // which keeps them from spawning twice per tick. Any other living entity of the client world
        // counts, not just CustomNPCs.
        boolean isPlayer = event.entity instanceof EntityPlayer;
        boolean isNPC = event.entity instanceof EntityLivingBase && !isPlayer;

        if (isNPC && event.entity.field_70170_p.field_72995_K) {
            renderParticles(event.entity, false);
        }
    }

    // Cycles cur through 0..14; particles are only spawned on the tick where cur == 1
    @SubscribeEvent
    public void clientTick(TickEvent.ClientTickEvent e) {
        // There is no phase check, so the START and END events of one client tick both advance the
        // counter.
        cur++;
        if (cur == 15) {
            cur = 0;
        }
    }

    /**
     * For a non-player, or a player whose name is not in JRMCoreH.plyrs, jrmcAccept stays false,
     * so the main condition can only pass through bypassNPC.
     */
    public void renderParticles(Entity entity, boolean isPlayer) {
        // Returns early when JRMCoreClient.mc.func_147113_T() is true or the LWJGL window is not
        // visible, so nothing is spawned in those cases.
        if (JRMCoreClient.mc.func_147113_T() || !Display.isVisible())
            return;

        String username = entity.func_70005_c_();
        int state = 0;
        int state2 = 0;
        int stateUp = 0;
        boolean formUp = false;
        int formSelected = 0;
        int curRg = 0;
        int race = 0;
        String statusEffects = "";
        boolean isUsingFusion = false;
        boolean isTransformed = false;
        boolean daTMP = false;
        boolean arcoBaseForm = false;
        boolean primalModeUp = false;
        boolean jrmcAccept = false;
        String[] cosmeticsData = null;

        if (isPlayer) {
            // The lookup runs only when plyrs is non-empty and JRMCoreH.dnn(2) and dnn(10) both
            // pass; data1 and data2 are indexed by the same slot as plyrs.
            if (JRMCoreH.plyrs != null && JRMCoreH.plyrs.length > 0 && JRMCoreH.dnn(2) && JRMCoreH.dnn(10)) {
                for (int pl = 0; pl < JRMCoreH.plyrs.length; ++pl) {
                    if (!JRMCoreH.plyrs[pl].equals(username)) {
                        continue;
                    }
                    // A slot whose name differs is skipped; if no slot matches, every value keeps
                    // its default from above.
                    statusEffects = JRMCoreH.StusEfctsClient(pl);
                    String[] data2p = JRMCoreH.data2[pl].split(";");
                    // Integer.parseInt throws NumberFormatException on a malformed field, and
                    // nothing here catches it, so the whole call stops.
                    state = Integer.parseInt(data2p[0]);
                    state2 = Integer.parseInt(data2p[1]);
                    curRg = Integer.parseInt(data2p[3]);
                    String[] data1p = JRMCoreH.data1[pl].split(";");
                    race = Integer.parseInt(data1p[0]);
                    jrmcAccept = Integer.parseInt(data1p[4]) == 1;
                    // Each lookup passes a nine-field all-zero string as its default, which keeps
                    // the later index reads (up to index 8 of stats2p) within range.
                    String data = JRMCoreH.data(username, 3, "0;0;0;0;0;0;0;0;0");
                    String jrmcData108 = JRMCoreH.data(username, 12, "0;0;0;0;0;0;0;0;0");
                    String data204 = JRMCoreH.data(username, 13, "0;0;0;0;0;0;0;0;0");
                    String[] formData = data.split(";");
                    String[] stats2p = jrmcData108.split(";");
                    cosmeticsData = data204.split(";");
                    // A cosmetics entry whose second field contains "Z" marks the player as fused;
                    // this flag is separate from status effect 10 read later.
                    isUsingFusion = cosmeticsData[1].contains("Z");
                    formSelected = Integer.parseInt(formData[1]);
                    // Race 4 counts as transformed at any state above 1, even if isInBaseForm
                    // reports the state as a base form.
                    isTransformed = (race == 4 && state > 1) || !Methods.isInBaseForm(race, state);
                    // When transformed, stateUp is the next state up; otherwise it is the state of
                    // the selected form, so formUp can describe a form still being charged.
                    stateUp = (isTransformed) ? Methods.getStateUp(race, state) : Methods.getSelectionState(race, formSelected);
                    // formUp needs both a non-base stateUp and curRg above zero.
                    formUp = !Methods.isInBaseForm(race, stateUp) && curRg > 0;
                    daTMP = Integer.parseInt(stats2p[3]) == 1;
                    arcoBaseForm = Integer.parseInt(stats2p[7]) == 1;
                    primalModeUp = Integer.parseInt(stats2p[8]) == 1;
                }
            }
        }

        double widthMod = 1.2F;
        double heightMod = widthMod;
        double width = entity.field_70130_N;
        double height = entity.field_70131_O;
        double y_da = 0.0D;
        double x = 0.0D;
        double y = 0.0D;
        double z = 0.0D;

        // For every entity except the local player, spawn heights are shifted down by one entity
        // height.
        if (!mc.field_71439_g.func_70005_c_().equals(username)) {
            y_da = -height;
        }

        x = (Math.random() - 0.5D) * (width * widthMod);
        y = (Math.random() - 0.5D) * (height * heightMod);
        z = (Math.random() - 0.5D) * (width * widthMod);

        boolean isUsingAc = curRg > 0;
        boolean usingFlight = JRMCoreH.StusEfcts(3, statusEffects);
        boolean usingFusion = JRMCoreH.StusEfcts(10, statusEffects);

        boolean ssjNonGod = Methods.isInPrimalMode(race, state);
        boolean ssjForm = Methods.isInPrimalForm(race, state);
        boolean ssjFormUp = Methods.isInPrimalForm(race, stateUp) && isUsingAc;
        boolean ssj2 = Methods.isInGodForm(race, state, false);
        boolean ssj2up = Methods.isInGodForm(race, stateUp, false) && isUsingAc;
        boolean ssj4 = Methods.isInGodForm(race, state, true);
        boolean ssj4up = Methods.isInGodForm(race, stateUp, true) && isUsingAc;

        // Special easter egg NPCs near the world origin always show the cosmetic particles
        boolean bypassNPC = false;
        if (entity instanceof EntityNPCInterface) {
            // && binds tighter than ||, so the position check applies only to the "lil" name test;
            // an NPC whose title contains "Easter Egg" bypasses anywhere in the world.
            bypassNPC = ((EntityNPCInterface)entity).wrappedNPC.getName().contains("lil") && entity.field_70165_t <= 15.0D && entity.field_70165_t >= -15.0D && entity.field_70161_v <= 15.0D && entity.field_70161_v >= -15.0D || ((EntityNPCInterface)entity).wrappedNPC.getTitle().contains("Easter Egg");
        }

        // Outside the bypass, particles spawn only on events where cur equals 1 and only when
        // JRMCoreConfig.CLIENT_DA16 is set; bypassed NPCs spawn on every call.
        if ((cur == 1 && JRMCoreConfig.CLIENT_DA16) || bypassNPC) {
            // Besides cosmetic slot 2 and jrmcAccept, the fused and primal-mode flags block
            // particles only while curRg is above zero; invisible entities are skipped unless
            // bypassed.
            if ((Methods.cosmeticsCheck(cosmeticsData, 2, true) && jrmcAccept && (!isUsingFusion || !isUsingAc) && !ssjNonGod && (!primalModeUp || !isUsingAc)) && !entity.func_82150_aj() || bypassNPC) {
                boolean cosPumpkinAura = Methods.cosmeticsCheck(cosmeticsData, 400, false);
                boolean cosSnowflakeAura = Methods.cosmeticsCheck(cosmeticsData, 401, false);
                boolean cosFireworkAura = Methods.cosmeticsCheck(cosmeticsData, 402, false);
                boolean cosHeartAura = Methods.cosmeticsCheck(cosmeticsData, 403, false);
                boolean cosEasterAura = Methods.cosmeticsCheck(cosmeticsData, 404, false);
                boolean cosIcicleAura = Methods.cosmeticsCheck(cosmeticsData, 405, false);

                if (cosPumpkinAura || cosSnowflakeAura || cosFireworkAura || cosHeartAura || cosEasterAura || cosIcicleAura) {
                    // Bypassed NPCs use a fixed spread: 250 for snowflakes, 50 for easter, 0
                    // otherwise. Otherwise, for a 0.6-wide entity without formUp, 0.6 * 8 gives
                    // 4.8, and the offset formula below yields x and z in [-1.2, 1.2).
                    double widthMultiplier = bypassNPC ? (cosSnowflakeAura ? 250 : (cosEasterAura ? 50 : 0)) : (width * (formUp ? 16.0F : 8.0F));
                    double heightMultiplier = height * (formUp ? 6.0F : 4.0F);
                    // Only one cosmetic aura is drawn; when several are enabled the first in this
                    // order wins, starting with pumpkin.
                    String particle = cosPumpkinAura ? "Pumpkin" : cosSnowflakeAura ? "Snowflake" : cosFireworkAura ? "Firework" : cosHeartAura ? "Heart" : cosEasterAura ? "Easter" : cosIcicleAura ? "Icicle" : "null";
                    // Quantity counts outer iterations; each one spawns get_da1() particles, so 7
                    // snowflakes with get_da1() of 2 give 14 particles.
                    int quantity = (particle.equalsIgnoreCase("Snowflake") ? (bypassNPC ? 5 : formUp ? 14 : 7) : particle.equalsIgnoreCase("Firework") ? (bypassNPC ? 2 : formUp ? 6 : 3) : particle.equalsIgnoreCase("Easter") ? (formUp ? 6 : 3) : (formUp ? 10 : 5));

                    for (int i2 = 0; i2 < quantity; ++i2) {
                        for (int l = 0; l < JRMCoreConfig.get_da1(); ++l) {
                            x = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                            // For the default case, y lies in [-0.2H, 0.3H) plus y_da. Snowflakes
                            // start at 0.3H minus 3.5 plus up to 1: with height 1.8 and no formUp,
                            // H is 7.2 and y runs from -1.34 to -0.34 before y_da. Bypassed
                            // fireworks read their height from SUBEvents.testVariables.get(0).
                            y = (particle.equalsIgnoreCase("Snowflake") ? (bypassNPC ? -20.0D : (heightMultiplier / 2.0D) - (heightMultiplier / 5.0D) + y_da - 3.5D + Math.random()) : (particle.equalsIgnoreCase("Firework") ? (bypassNPC ? (Double)SUBEvents.testVariables.get(0) : heightMultiplier / 2.0D - heightMultiplier / 5.0D + y_da - 2.25D + Math.random()) : Math.random() * (heightMultiplier / 2.0D) - (heightMultiplier / 5.0D) + y_da));
                            z = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                            // Lifetime is 15 divided by a value in [0.2, 1.0), so age runs from 15
                            // up to 75 ticks; bypassed NPCs use a fixed 77.
                            int age = bypassNPC ? 77 : (int)(15.0D / (Math.random() * 0.8D + 0.2D));
                            // Firework size lies in [0.5, 2.0), or up to 45.5 when the 30 factor
                            // applies for bypassed NPCs; other sizes are the age formula divided
                            // by 8, giving about 1.9 to 9.4.
                            float size = particle.equalsIgnoreCase("Firework") ? 0.5f + (float)(Math.random() * 1.5) * (bypassNPC ? 30 : 1) : (float)(15.0D / (Math.random() * 0.8D + 0.2D) / 8.0D);
                            // Each cosmetic particle gets a downward motion of -1 on the y axis
                            // and keeps a reference to the entity.
                            ParticleCosmetic entityEffect = new ParticleCosmetic(particle, entity.field_70170_p, entity.field_70165_t + x, entity.field_70163_u + y, entity.field_70161_v + z, 0.0D, -1.0D, 0.0D, size, 1, age, entity);
                            Minecraft.func_71410_x().field_71452_i.func_78873_a(entityEffect);
                        }
                    }
                }

                // Read as state 12, or stateUp 12 with formUp, for races 1 and 2 only; formUp
                // doubles the count from 10 to 20 and triples the width factor.
                if ((race == 1 || race == 2) && (state == 12 || stateUp == 12 && formUp)) {
                    double widthMultiplier = width * (formUp ? 24.0F : 8.0F);
                    double heightMultiplier = height * 4.0F;

                    for (int i2 = 0; i2 < (formUp ? 20 : 10); ++i2) {
                        for (int l = 0; l < JRMCoreConfig.get_da1(); ++l) {
                            x = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                            y = Math.random() * (heightMultiplier / 2.0D) - (heightMultiplier / 5.0D) + y_da;
                            z = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                            int age = (int)(15.0D / (Math.random() * 0.8D + 0.2D));
                            ParticleSparkle entityEffect = new ParticleSparkle(entity.field_70170_p, entity.field_70165_t + x, entity.field_70163_u + y, entity.field_70161_v + z, 0.01, 0.01, 0.01, 0.083333336F, 1, age, entity);
                            Minecraft.func_71410_x().field_71452_i.func_78873_a(entityEffect);
                        }
                    }
                }

                // Embers appear when the state-based ssj2 check holds while flying and neither
                // ssj4 flag is set, or for races 0, 3 and 4 whenever either ssj4 flag holds.
                if ((ssj2 && usingFlight && !ssj4 && !ssj4up) || (((race == 0 || race == 3 || race == 4) && (ssj4 || ssj4up)))) {
                    double widthMultiplier = width * (ssj4 ? 7.5 : 7.0);
                    double heightMultiplier = height * 4.0F;

                    for (int i2 = 0; i2 < (formUp ? 24 : 16); ++i2) {
                        for (int l = 0; l < JRMCoreConfig.get_da1(); ++l) {
                            x = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                            y = (Math.random() * (heightMultiplier / 2.0D) - (heightMultiplier / 5.0D) + y_da);
                            z = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                            int age = (int)(15.0D / (Math.random() * 0.8D + 0.2D));
                            ParticleGodEmber entityEffect = new ParticleGodEmber(entity.field_70170_p, entity.field_70165_t + x, entity.field_70163_u + y, entity.field_70161_v + z, 0.01, 0.01, 0.01, 0.125F, 1, age, entity);
                            Minecraft.func_71410_x().field_71452_i.func_78873_a(entityEffect);
                        }
                    }
                }

                if ((ssj2 && !usingFlight && !ssj4up) || ssj2up) {
                    double widthMultiplier = width * (formUp ? 12 : 5);
                    double heightMultiplier = height * 3.5;

                    // time is the fraction of the transform charge reached: curRg 50 against a
                    // transform time of 100 gives 0.5, so with formUp the loop runs (int)(36 *
                    // 0.5) = 18 times.
                    float time = (float) curRg / Methods.getTransformTime(race, formSelected, Util.getClientSideMasteryLevel(formSelected, true));

                    for (int i2 = 0; i2 < (formUp ? (int)(36 * time) : (12)); ++i2) {
                        for (int l = 0; l < JRMCoreConfig.get_da1(); ++l) {
                            x = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                            y = Math.random() * (heightMultiplier / 2.0D) - (heightMultiplier / 5.0D) + y_da;
                            z = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                            // While curRg is above zero the base lifetime doubles, giving ages
                            // from 30 to 150 instead of 15 to 75.
                            int age = (int)((isUsingAc ? 30.0D : 15.0D) / (Math.random() * 0.8D + 0.2D));
                            ParticleGodKiStar entityEffect = new ParticleGodKiStar(entity.field_70170_p, entity.field_70165_t + x, entity.field_70163_u + y, entity.field_70161_v + z, 0.01, 0.01, 0.01, 0.125F, 1, age, entity);
                            Minecraft.func_71410_x().field_71452_i.func_78873_a(entityEffect);
                        }
                    }
                }

                boolean cosHalo = Methods.cosmeticsCheck(cosmeticsData, 600, false);

                if (cosHalo) {
                    double widthMultiplier = width * 4.0;
                    // The height box is 1.05 times the entity height; with the 1.5 divisor below,
                    // y lies between about -0.67H and -0.17H, so with height 1.8 that is roughly
                    // -1.26 to -0.32 before y_da.
                    double heightMultiplier = height * 3.5 * 0.3;

                    float time = (float) curRg / Methods.getTransformTime(race, formSelected, Util.getClientSideMasteryLevel(formSelected, true));

                    for (int i2 = 0; i2 < 3; ++i2) {
                        for (int l = 0; l < JRMCoreConfig.get_da1(); ++l) {
                            x = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                            y = Math.random() * (heightMultiplier / 2.0D) - (heightMultiplier / 1.5D) + y_da;
                            z = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                            int age = (int)((isUsingAc ? 30.0D : 15.0D) / (Math.random() * 0.8D + 0.2D));
                            // The value 2 here versus 3 for the second halo is the only argument
                            // that differs between the two halo particle sets.
                            ParticleGodKiStar entityEffect = new ParticleGodKiStar(entity.field_70170_p, entity.field_70165_t + x, entity.field_70163_u + y, entity.field_70161_v + z, 0.01, 0.01, 0.01, 0.125F, 2, age, entity);
                            Minecraft.func_71410_x().field_71452_i.func_78873_a(entityEffect);
                        }
                    }
                }

                boolean cosHalo2 = Methods.cosmeticsCheck(cosmeticsData, 602, false);

                if (cosHalo2) {
                    double widthMultiplier = width * 5.0;
                    double heightMultiplier = height * 3.5 * 0.3;

                    for (int i2 = 0; i2 < 5; ++i2) {
                        for (int l = 0; l < JRMCoreConfig.get_da1(); ++l) {
                            x = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                            // Dividing by 8 places this halo higher: y lies in [-0.125H, 0.375H)
                            // plus y_da.
                            y = Math.random() * (heightMultiplier / 2.0D) - (heightMultiplier / 8.0D) + y_da;
                            z = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                            int age = (int)((isUsingAc ? 30.0D : 15.0D) / (Math.random() * 0.8D + 0.2D));
                            ParticleGodKiStar entityEffect = new ParticleGodKiStar(entity.field_70170_p, entity.field_70165_t + x, entity.field_70163_u + y, entity.field_70161_v + z, 0.01, 0.01, 0.01, 0.125F, 3, age, entity);
                            Minecraft.func_71410_x().field_71452_i.func_78873_a(entityEffect);
                        }
                    }
                }

                // Uses status effect 10, not the "Z" cosmetic flag; that flag only picks the
                // spread and count.
                if (usingFusion) {
                    // Because curRg starts at 0, the narrow width 4 and count 2 are used unless
                    // the player is both fused by cosmetics and has curRg above zero, which gives
                    // width 7 and count 4.
                    double widthMultiplier = width * (curRg >= 0 && (!isUsingFusion || !isUsingAc) ? 4 : 7);
                    double heightMultiplier = height * 3.5;

                    for (int i2 = 0; i2 < ((curRg >= 0 && (!isUsingFusion || !isUsingAc)) ? 2 : 4); ++i2) {
                        for (int l = 0; l < JRMCoreConfig.get_da1(); ++l) {
                            x = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                            y = Math.random() * (heightMultiplier / 2.0D) - (heightMultiplier / 5.0D) + y_da;
                            z = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                            int age = (int)((isUsingAc ? 30.0D : 15.0D) / (Math.random() * 0.8D + 0.2D));
                            ParticleFusion entityEffect = new ParticleFusion(entity.field_70170_p, entity.field_70165_t + x, entity.field_70163_u + y, entity.field_70161_v + z, 0.01, 0.01, 0.01, 0.125F, 1, age, entity);
                            Minecraft.func_71410_x().field_71452_i.func_78873_a(entityEffect);
                        }
                    }
                }

                // Each race has its own list of lightning states, with formUp needed for the
                // stateUp cases; state2 of 5 or more triggers lightning for any race on its own.
                if ((race == 0 && (state == 2 || stateUp == 2 && formUp || ssjForm || ssjFormUp || ssj4 || (ssj4up && formUp)))
                        || ((race == 1 || race == 2) && (state == 5 || stateUp == 5 && formUp || (state == 6 && !formUp) || (stateUp == 6 && formUp)))
                        || (race == 3 && (state == 2 || (stateUp == 2 && formUp)))
                        || (race == 4 && ((state == 3 && arcoBaseForm) || (stateUp == 3 && formUp && arcoBaseForm) || state == 5 || stateUp == 5 && formUp || (state == 4 && daTMP) || ssj4 || (ssj4up && formUp)))
                        || (race == 5 && ((state == 2 && daTMP) || (state == 3) || (stateUp == 3 && formUp) || ssjForm || ssjFormUp || ssj4 || (ssj4up && formUp)))
                        || (state2 >= 5)) {
                    // A positive curRg always gives width factor 10; otherwise the listed race and
                    // state pairs narrow it to 6.5, and everything else uses 10.
                    double widthMultiplier = width * (isUsingAc ? 10.0F : ((race == 0 || race == 3) && (state == 2 || stateUp == 2) ? 6.5F : ((race == 1 || race == 2) && (state == 5 || stateUp == 5)) ? 6.5F : (race == 4 && (state == 3 || stateUp == 3)) ? 6.5F : 10.0F));
                    double heightMultiplier = height * 4.0F;

                    // Unlike the other families, lightning is not multiplied by get_da1(): exactly
                    // 6 bolts with curRg above zero, otherwise 2.
                    for (int ii = 0; ii < (isUsingAc ? 6 : 2); ++ii) {
                        x = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                        y = Math.random() * (heightMultiplier / 2.0D) - (heightMultiplier / 5.0D) + y_da;
                        z = Math.random() * (widthMultiplier / 2.0D) - widthMultiplier / 4.0D;
                        // Lifetime is 1 divided by a value in [0.2, 1.0), so after truncation each
                        // bolt lives 1 to 5 ticks.
                        int age = (int)(1.0D / (Math.random() * 0.8D + 0.2D));
                        // The fifth-from-last argument is a random integer from 0 to 3, and the
                        // last flag is true whenever state2 is positive.
                        ParticleLightning entityEffect = new ParticleLightning(entity.field_70170_p, entity.field_70165_t + x, entity.field_70163_u + y, entity.field_70161_v + z, 0.0D, 0.0D, 0.0D, 5.0f, (int)(Math.random() * 4.0), age, entity, state2 > 0);
                        Minecraft.func_71410_x().field_71452_i.func_78873_a(entityEffect);
                    }
                }
            }
        }
    }
}
