/*
 * Draws floating world-space icons over fixed map locations and over live points held by other
 * client classes, once per world render event. renderWaypoints picks the coordinate table for the
 * current world and gives each point a type, a texture path and a two-number texture cell. It then
 * hands each point to renderWaypoint, which applies config and training filters and shifts the
 * point above its block. That method turns distance into visibility, size and fade, then draws the
 * icon and text with the GL stack pushed and popped around it. Every point that gets past the
 * early returns is also recorded in waypointList, which is rebuilt from empty on each pass.
 */
package net.RalbeNo.ApolloCrux.Client.GUI;

import RalveNor.DragonBC.common.Items.ItemDBCRenderRad;

import java.util.ArrayList;
import java.util.Arrays;

import net.RalbeNo.ApolloCrux.Client.Events.SUBEvents;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Utils.CinematicUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ApolloConfig;
import net.RalbeNo.ApolloCrux.Client.Utils.Config.ConfigHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

/**
 * Holds only static tables and static methods, so every render pass works on the same shared lists
 * and arrays.
 */
public class Waypoints {

    /**
     * Each entry is {texture path, x, y, z, texture u, texture v}, using the shifted coordinates.
     * Points that reach the end of renderWaypoint are added here even when they are too near or
     * too far to be drawn.
     */
    public static ArrayList<Object[]> waypointList = new ArrayList<>();
    /**
     * Indexed by the entry number inside a crate group, so every crate group must hold at most
     * four points.
     */
    static String[] crateTextures = { "items/crateToken_Low", "items/crateToken_Mid", "items/crateToken_High", "items/crateToken_God" };
    /**
     * Row 0 serves group 1 of contonWaypointCords and row 1 serves group 2 (row = group - 1).
     * Entries past index 5 reuse the last texture because of Math.min.
     */
    static String[][] specialTrainingTextures = {
            { "items/godKi", "items/foodMaterials7", "items/foodMaterials8", "items/foodMaterials9", "items/godKi", "blocks/divinepillarinscribe_opaque" },
            { "items/primalKi", "items/foodMaterials12", "items/foodMaterials11", "items/foodMaterials10", "items/primalKi", "items/dragonBlockBlackStar" }
    };
    /**
     * One texture per point of group 3, by entry index: fourteen points and fourteen textures.
     */
    static String[] shopTextures = {
            "items/TP100K", "items/Zeni1", "items/Healade", "items/DinoMeat", "items/voucher", "items/barberScissors", "items/enhanceGem_display",
            "items/voucher_bundle", "items/Zeni1K", "items/zSoul_Human_0", "items/zSoul_Saiyan_0", "items/zSoul_Namekian_0", "items/zSoul_Arcosian_0", "items/zSoul_Majin_0"
    };
    /**
     * One texture per point of group 4. The two names with two trailing "_number" parts are split
     * at draw time into a base path plus a texture cell, e.g. "..._0_5" gives cell {0, 5}.
     */
    static String[] spawnLocationTextures = {
            "items/Zeni100K", "items/Zeni100", "items/dragonBlock", "items/crateToken_God",
            "gui/onScreen/healthBars/statusEffectIcons_0_5", "gui/onScreen/healthBars/statusEffectIcons_0_2",
            "items/godKi", "items/primalKi", "items/zSoul_Tier_1"
    };
    /**
     * Indexed by the fourth value of each ItemDBCRenderRad.dragonBlockCords entry, so that value
     * must be 0, 1 or 2.
     */
    static String[] dragonBlockTextures = { "items/dragonBlock", "items/dragonBlockNamek", "items/dragonBlockBlackStar" };
    /**
     * A single group of six points used in the "Lobby" world. Entry order must match the server
     * names chosen from the texture cell in renderWaypoint.
     */
    static double[][][] hubWaypointCords = new double[][][] { {
            { -174D, 103D, -176D }, // US1
            { -166D, 103D, -151D }, // US2
            { -166D, 103D, -201D }, // US3
            { 174D, 103D, -176D }, // EU1
            { 166D, 103D, -151D }, // EU2
            { 166D, 103D, -201D }, // AU1
    } };
    /**
     * Groups of points for the non-lobby world. The group index picks the type: 0 spawn, 1 and 2
     * special training, 3 shops, 4 spawnLocations, and 5 onward crates. Reordering groups or
     * entries changes which texture and filter each point gets.
     */
    static double[][][] contonWaypointCords = new double[][][] { {
            // SPAWN
            { -19D, 37D, 190D }, // List
            { 19D, 37D, 187D }, // Dialog
            { -35D, 37D, 171D }, // Dungeon
            { 35D, 37D, 171D }, // Resets
            { -19D, 37D, 184D }, // Waverider
            { 0D, 39D, 201D }, // Disco
            { 77777D, 77777D, 77777D }, // place holder
    }, {
            // WHIS
            { -2194D, 82D, -2151D }, // Plains Eat
            { -2079D, 101D, -2423D }, // Within Tree
            { -2349D, 83D, -2253D }, // Mountain Top
            { -2060D, 98D, -2147D }, // Plains Dialog
            { -2254D, 137D, -2132D }, // On Bridge
            { -2310D, 82D, -2041D }, // Forest
            { -2240D, 92D, -2040D }, // Fields
            { -2186D, 98D, -2066D }, // On the way to mountain
            { -2199D, 96D, -2229D }, // Top of Tree
            { -2360D, 113D, -2217D }, // Golden Hill
    }, {
            // PRIMAL
            { -2267D, 101D, -1253D }, // Spawn
            { -2275D, 103D, -1481D }, // Forest 1
            { -2016D, 102D, -1473D }, // Ruin Hallucination
            { -2042D, 107D, -1017D }, // Factory Hallucination + Fireball Hallucination
            { -2178D, 101D, -1253D }, // Accuracy Test
            { -2295D, 143D, -1339D }, // Center Wasteland
            { -2282D, 106D, -1050D }, // Dodge Test
            { -2062D, 105D, -1461D }, // Glass Tower Test + Forest 2
            { -2028D, 115D, -1273D }, // Faith Test
            { -2457D, 204D, -1458D }, // Memory Test
            { -2462D, 108D, -1097D }, // Peticle Hallucination
            { -2245D, 127D, -1191D }, // Dope Wars 2 Reference
    }, {
            // STORE
            { -40D, 34D, -18D },
            { -31D, 34D, -31D },
            { -18D, 34D, -40D },
            { 31D, 36D, -31D }, // Martial Arts Teacher
            { 26D, 34D, 0D }, // 100k
            { 41D, 33D, 10D }, // 1k
            { 31D, 36D, 31D }, // 10k
            { -16D, 36D, 41D }, // 1
            { -41D, 36D, 16D }, // DBZ Shop
            { -219D, 72D, 232D }, // Stand Shop
            { -225D, 73D, 235D }, // Stand Upgrade
            { -215D, 73D, 238D }, // Stand Costumes
            { -216D, 93D, 224D }, // Stand Black Market
            { -211D, 95D, 226D }, // Koka Shop
    }, {
            // MISC
            { -200D, 39D, -37D }, // Strage Shop
            { -254D, 52D, -112D }, // Armor Set
            { -89D, 106D, -177D }, // Dragon Stones
            { -86D, 34D, -130D }, // Dragon Balls
            { -219D, 73D, 239D }, // Anime Stand
            { 231D, 150D, -255D }, // Shenron Costs
            { 0D, 36D, 27D }, // Shenrons
            { 0D, 36D, -27D }, // Porunga
            { -239D, 74D, 250D }, // Shadow Dragon Block
    }, {
            // NAMEK
            { -15488D, 82D, 15193D },// Raditz Intro
            { -15514D, 78D, 15176D },// list
            { -15532D, 65D, 15129D },// shops
            { -15469D, 72D, 15139D },// korin intro

    }, {
            // Dungeons
            { -16064D, 98D, 15206D },// Zero Dungeon
            { -15934D, 97D, 15232D },// Cell Dungeon
            { -15950D, 87D, 15092D },// Garlic Dungeon
            { -16056D, 128D, 15085D },// android Dungeon
    }, {
            // Dungeons cont.
            { -15538D, 78D, 16015D },// Earth Dungeon
            { -15524D, 120D, 15969D },// Raditz Dungeon
            { -15495D, 98D, 16011D },// Medical Dungeon
            { -15495D, 81D, 16008D },// Windy Dungeon
    }, {
            // Other
            { -17024D, 81D, 15006D },// Collection
            { -17063D, 80D, 14946D },// Training
            { -16942D, 72D, 14934D },// Coffee Table
            { -16945D, 124D, 15081D },// Cliff
    }, {
            // Drag block
            { -16482D, 76D, 15163D },// top
            { -16482D, 56D, 15156D },// mid top
            { -16482D, 36D, 15156D },// mid bottom
            { -16482D, 15D, 15156D },// bottom
    }, {
            // Dragon Nipples
            { -16545D, 80D, 15917D },// Dragon Caves
            { -16434D, 87D, 15952D },// Grey Mercs
            { -16559D, 70D, 16007D },// Spawn
            { -16460D, 122D, 16047D },// Cliffs

    }, {
            // ICE Shard Gu
            { -17449D, 105D, 14950D },// Envy
            { -17579D, 128D, 15020D },// Warped Crystals
            { -17469D, 100D, 15063D },// Golf
            { -17500D, 108D, 15000D },// Shard
    }, {
            // PRIDE
            { -17500D, 101D, 15977D },// Portal
            { -17525D, 101D, 16000D },// Grass
            { -17475D, 101D, 16000D },// Hills
            { -17500D, 101D, 16031D },// Sleep

    }, {
            // GREED
            { -18034D, 67D, 16045D },// Jail
            { -17947D, 73D, 16051D },// Sword
            { -17954D, 52D, 15943D },// Portal Room
            { -18000D, 69D, 16002D },// tail
    }
    };
    /**
     * One row per crate group, from group 5 (row 0) to group 13 (row 8). The values are {maxDis,
     * midDis, base scale}, read through the crate's texture u, which is group - 5.
     */
    public static float[][] crateWaypoints = {
            { 250F, 6F, 0.0075F }, { 250F, 6F, 0.0075F }, { 250F, 6F, 0.0075F }, { 250F, 6F, 0.0075F },
            { 100F, 3F, 0.005F }, { 250F, 6F, 0.0075F },
            { 150F, 6F, 0.0075F }, { 100F, 3F, 0.005F },
            { 150F, 6F, 0.0075F }
    };

    /**
     * Runs each world render event. The world name, the waypoints toggle and a loaded world and
     * player must all pass before anything is drawn. Static tables are walked first, then
     * dragon-block, cinematic, pass-check and cloud points.
     */
    public static void renderWaypoints(RenderWorldLastEvent event) {
        EntityPlayer player = Main.mc.field_71439_g;
        // SUBEvents.passCheck lets drawing go ahead in worlds other than "Conton" and "Lobby".
        boolean worldCheck = GuiRender.worldName.equalsIgnoreCase("Conton") || GuiRender.worldName.equalsIgnoreCase("Lobby") || SUBEvents.passCheck;
        if(ApolloConfig.waypointsToggle && player != null && Main.mc.field_71441_e != null && worldCheck) {
            // On the test server, nothing is drawn while ClientUtils reports the player as in the
            // hub.
            if(ClientUtils.checkOnTestServer()) {
                if(ClientUtils.checkInHub()) {
                    return;
                }
            }

            String waypointTexture = null;
            // textureUV and waypointTexture are declared outside the loops, so a branch that does
            // not set them passes on the values left by an earlier point.
            int[] textureUV = { 0, 0 };
            // Clearing here keeps waypointList limited to the points of the current frame.
            waypointList.clear();
            boolean inHub = GuiRender.worldName.equalsIgnoreCase("Lobby");
            double[][][] activeCords = inHub ? hubWaypointCords : contonWaypointCords;
            for(int i = 0; i < activeCords.length; i++) {
                for(int entry = 0; entry < activeCords[i].length; entry++) {
                    double[] waypointCords = activeCords[i][entry];
                    // Groups with index 5 or more count as crates. In the lobby, every point is
                    // typed "hub" whatever its group.
                    int cratePoint = 5;
                    String waypointType = inHub ? "hub" : i >= cratePoint ? "crate" : (i == 1 || i == 2) ? "specialTraining" : i == 3 ? "shops" : i == 4 ? "spawnLocations" : "spawn";
                    if(waypointType.equals("hub")) {
                        waypointTexture = "gui/guiRender/serverIcons";
                        // Splits the six hub entries over two texture columns: entries 0 to 3 map
                        // to {0, entry} and entries 4 and 5 to {1, entry - 4}. For example, entry
                        // 5 gives {1, 1}, which renderWaypoint later labels "AU1".
                        int u = entry < 4 ? 0 : 1, v = entry < 4 ? entry : entry - 4;
                        textureUV = new int[] { u, v };
                    } else if(waypointType.equals("spawn")) {
                        int entryReal = entry;
                        // Entry 6 of the spawn group is replaced by the live quest-giver position
                        // when GuiRender.questGiverRender is set. The cell then comes from
                        // questGiverTypeNum, not the entry. Without the flag, the listed far-off
                        // coordinates are used.
                        if(entry == 6 && GuiRender.questGiverRender) {
                            waypointType = "questGiver";
                            // The x and z offsets of -0.5 cancel the +0.5 that renderWaypoint
                            // later adds to non-training points, and the +1.3 raises the icon.
                            waypointCords = new double[] { GuiRender.questGiverLocation[0] - 0.5D, GuiRender.questGiverLocation[1] + 1.3D, GuiRender.questGiverLocation[2] - 0.5D };
                            entryReal = GuiRender.questGiverTypeNum;
                        }
                        waypointTexture = "gui/guiRender/questGiver";
                        // Cell mapping for the questGiver sheet: index 4 gives {1, 3}, index 5
                        // gives {2, 1}, and any other index n gives {0, n}. For example, entry 2
                        // gives {0, 2}.
                        int u = entryReal == 4 ? 1 : entryReal == 5 ? 2 : 0, v = entryReal == 4 ? 3 : entryReal == 5 ? 1 : entryReal;
                        textureUV = new int[] { u, v };
                    } else if(waypointType.equals("specialTraining")) {
                        waypointTexture = specialTrainingTextures[i - 1][Math.min(entry, 5)];
                        // The u value carries the entry number, which renderWaypoint reads to
                        // decide which training-step points to hide.
                        textureUV = new int[] { entry, 0 };
                    } else if(waypointType.equals("shops")) {
                        waypointTexture = shopTextures[entry];
                    } else if(waypointType.equals("spawnLocations")) {
                        waypointTexture = spawnLocationTextures[entry];
                        if(waypointTexture.contains("statusEffectIcons")) {
                            // Splitting on "_" yields [base path, u, v]. The base path keeps
                            // "statusEffectIcons", which renderWaypoint uses again to choose the
                            // small icon size.
                            textureUV = new int[] { Integer.parseInt(waypointTexture.split("_")[1]), Integer.parseInt(waypointTexture.split("_")[2]) };
                            waypointTexture = waypointTexture.split("_")[0];
                        }
                    } else {
                        // The u value is the crate group offset (group - 5), used both as the
                        // sheet column and as the crateWaypoints row.
                        textureUV = new int[] { i - cratePoint, 0 };
                        waypointTexture = crateTextures[entry];
                    }
                    if(waypointTexture != null) {
                        renderWaypoint(player, waypointType, i, waypointTexture, textureUV, waypointCords);
                    }
                }
            }
            // Each dragon-block entry holds {x, y, z, texture index}. The loop index is passed as
            // waypointArray, which only the special-training checks read.
            for(int entry = 0; entry < ItemDBCRenderRad.dragonBlockCords.size(); entry++) {
                double[] array = (double[]) ItemDBCRenderRad.dragonBlockCords.get(entry);
                waypointTexture = dragonBlockTextures[(int) array[3]];
                double[] waypointCords = { array[0], array[1], array[2] };
                renderWaypoint(player, "dragonBlock", entry, waypointTexture, textureUV, waypointCords);
            }
            if(!CinematicUtils.cinematicWaypoints.isEmpty()) {
                for(int i = 0; i < CinematicUtils.cinematicWaypoints.size(); i++) {
                    double[] array = CinematicUtils.cinematicWaypoints.get(i);
                    waypointTexture = "items/enhanceGem_display";
                    // Cinematic entries keep their position in slots 1 to 3, unlike the other live
                    // sources, which use slots 0 to 2.
                    double[] waypointCords = { array[1], array[2], array[3] };
                    // u is the shared cinematicWaypoint value and v is the node index.
                    // renderWaypoint uses both to build the "Node #" label.
                    textureUV = new int[] { CinematicUtils.cinematicWaypoint, i };
                    // The points of these three live sources (cinematic, pass-check and cloud) are
                    // typed as special: they sit on their exact coordinates, skip fading and have
                    // their own scale.
                    renderWaypoint(player, "cinematic", 0, waypointTexture, textureUV, waypointCords);
                }
            }
            for(int i = 0; i < SUBEvents.passCheckPoints.size(); i++) {
                double[] array = SUBEvents.passCheckPoints.get(i);
                waypointTexture = "items/cgoggles";
                double[] waypointCords = { array[0], array[1], array[2] };
                textureUV = new int[] { 0, i };
                renderWaypoint(player, "passCheck", 0, waypointTexture, textureUV, waypointCords);
            }
            // Cloud points are keyed by string, so their draw order follows the map's key order.
            for(String cordKey : SUBEvents.cloudPoints.keySet()) {
                double[] array = SUBEvents.cloudPoints.get(cordKey);
                waypointTexture = "sky/cloud";
                double[] waypointCords = { array[0], array[1], array[2] };
                textureUV = new int[] { 0, 1 };
                renderWaypoint(player, "clouds", 0, waypointTexture, textureUV, waypointCords);
            }

        }
    }

    /**
     * When set, each call prints its progress and values to standard output.
     */
    static boolean debugWaypoint = false;

    /**
     * Filters, positions, sizes, fades and draws one point, then records it in waypointList. Any
     * early return skips both drawing and recording. waypointArray is the group index for table
     * points and only matters for telling the two special-training groups apart.
     */
    static void renderWaypoint(Entity entity, String waypointType, int waypointArray, String waypointTexture, int[] textureUV, double[] waypointCords) {
        // In the wild, only pass-check points are drawn.
        if(ClientUtils.checkInWild() && !waypointType.equals("passCheck")) {
            return;
        }
        if(debugWaypoint) {
            System.out.println("renderWaypoint " + waypointType + " at: " + Arrays.toString(waypointCords));
        }
        ClientUtils.checkInHub();
        boolean dragonBlock = waypointType.equals("dragonBlock");
        boolean whisTraining = (waypointType.equals("specialTraining") && waypointArray == 1) && !dragonBlock;
        boolean primalTraining = (waypointType.equals("specialTraining") && waypointArray == 2) && !dragonBlock;
        // hub, spawn and spawnLocations count as spawn points: they share a toggle and the larger
        // growth factor below.
        boolean spawnPoint = waypointType.equals("hub") || waypointType.equals("spawn") || waypointType.equals("spawnLocations");
        boolean crates = waypointType.equals("crate");
        boolean specialType = waypointType.equals("cinematic") || waypointType.equals("passCheck") || waypointType.equals("clouds");
        // Hides a point when its category toggle is off. Shops need both the spawn and the shops
        // toggles on.
        if(!ApolloConfig.waypointsSpawn && spawnPoint || !ApolloConfig.waypointsQuests && waypointType.equals("questGiver") ||
                !ApolloConfig.waypointsCrates && waypointType.equals("crate") || !ApolloConfig.waypointsSpecialTraining && waypointType.equals("specialTraining") ||
                !ApolloConfig.waypointsDragonBlocks && dragonBlock || (!ApolloConfig.waypointsSpawn || !ApolloConfig.waypointsShops) && waypointType.equals("shops")) {
            return;
        } else if(textureUV[0] != 0 && (whisTraining || primalTraining) && !dragonBlock) {
            if(GuiRender.trainingType == null || GuiRender.specialStatus.contains("Removed")) {
                return;
            } else if(whisTraining && GuiRender.trainingType.equalsIgnoreCase("whis") && (GuiRender.specialType == null ||
                    ((textureUV[0] == 1 || textureUV[0] == 2 || textureUV[0] == 3) && !GuiRender.specialType.contains("Cooking")) ||
                    (textureUV[0] == 4 && !GuiRender.specialType.contains("Dialog")) || (textureUV[0] >= 5 && !GuiRender.specialType.contains("Collection")))) {
                return;
            } else if(primalTraining && GuiRender.trainingType.equalsIgnoreCase("primal") && (GuiRender.specialType == null ||
                    ((textureUV[0] == 1 || textureUV[0] == 2 || textureUV[0] == 3) && !GuiRender.specialType.contains("Crafting")) ||
                    (textureUV[0] == 4 && !GuiRender.specialType.contains("Dialog")) || (textureUV[0] >= 5 && !GuiRender.specialType.contains("Collection")))) {
                return;
            }
        }

        // Shifts each point toward the block centre and above it. Special training moves by -0.5,
        // 3, -0.5; shops and spawnLocations by 0.5, 5, 0.5; cinematic, pass-check and clouds by
        // 0.5, 0, 0.5; everything else by 0.5, 2, 0.5. For example, spawn point {-19, 37, 190}
        // ends up at (-18.5, 39, 190.5).
        double moveX = (waypointType.equals("specialTraining") ? -0.5D : 0.5D), moveY = (waypointType.equals("specialTraining") ? 3.0D : (waypointType.equals("shops") || waypointType.equals("spawnLocations")) ? 5.0D : specialType ? 0D : 2.0D), moveZ = (waypointType.equals("specialTraining") ? -0.5D : 0.5D);
        double waypointX = waypointCords[0] + moveX, waypointY = waypointCords[1] + moveY, waypointZ = waypointCords[2] + moveZ;
        Vec3 playerVec = Vec3.func_72443_a(RenderManager.field_78727_a.field_78730_l, RenderManager.field_78727_a.field_78731_m, RenderManager.field_78727_a.field_78728_n), waypointVec = Vec3.func_72443_a(waypointX, waypointY, waypointZ);
        // Offsets are taken from the render manager position, so the later translation places the
        // icon relative to the camera.
        double offsetX = waypointVec.field_72450_a - playerVec.field_72450_a, offsetY = waypointVec.field_72448_b - playerVec.field_72448_b, offsetZ = waypointVec.field_72449_c - playerVec.field_72449_c;
        double sqDis = playerVec.func_72438_d(waypointVec);
        // A hard cut-off: at 1000 or more, the point is neither drawn nor recorded.
        if(sqDis >= 1000.0D) {
            return;
        }
        // While this stays false, the maxDis, midDis and scale choices come from the fixed values.
        // Only cloud scale reads SUBEvents.getTV.
        boolean testVariables = false;
        // maxDis is where the icon disappears. It is fixed per type, follows the selected
        // dragon-block radius plus 20, or comes from the crate row. For example, a primal training
        // point uses 750.
        float maxDis = testVariables ? SUBEvents.getTV(0).floatValue() : waypointType.equals("hub") ? 400F : waypointType.equals("spawn") ? 300F :
                waypointType.equals("spawnLocations") ? 475F : waypointType.equals("questGiver") ? 300F :
                        whisTraining ? 400F : primalTraining ? 750F : dragonBlock ? (ItemDBCRenderRad.radiusAmount[ItemDBCRenderRad.radiusSetting] + 20) :
                                crates ? crateWaypoints[textureUV[0]][0] : specialType ? 300F : 100F;
        // midDis is the near limit: closer than this, the icon is not drawn, though it is still
        // recorded.
        float midDis = testVariables ? SUBEvents.getTV(1).floatValue() : waypointType.equals("hub") ? 25F : waypointType.equals("spawn") ? 20F :
                waypointType.equals("spawnLocations") ? 20F : waypointType.equals("questGiver") ? 30F :
                        whisTraining ? 30F : primalTraining ? 80F : waypointType.equals("shops") ? 20F :
                                crates ? crateWaypoints[textureUV[0]][1] : specialType ? 1F : 6F;
        if(debugWaypoint) {
            System.out.println("Made it here");
        }
        // Drawing needs the distance strictly between midDis and maxDis, plus the two Minecraft
        // client flags.
        if(sqDis > midDis && sqDis < maxDis && Main.mc.field_71415_G && Minecraft.func_71382_s()) {
            // The base scale per type is multiplied by the waypoint scale option, resolved against
            // the GUI scale through ConfigHandler.
            float scale = (testVariables ? SUBEvents.getTV(2).floatValue() : waypointType.equals("hub") ? 0.0150F : waypointType.equals("spawn") || waypointType.equals("questGiver") ? 0.0090F : waypointType.equals("spawnLocations") ? 0.0085F :
                    waypointType.equals("specialTraining") ? 0.0175F : crates ? crateWaypoints[textureUV[0]][2] : waypointType.equals("cinematic") ? 0.0100F :
                            waypointType.equals("passCheck") ? 0.0030F : waypointType.equals("clouds") ? SUBEvents.getTV(3).floatValue() : 0.0050F)
                    * ConfigHandler.getConfigOption(ApolloConfig.waypointsScale, ApolloConfig.guiScale);
            float opacity = 1F, configOpacity = ConfigHandler.getConfigOption(ApolloConfig.waypointsOpacity, ApolloConfig.guiOpacity);
            if(debugWaypoint) {
                System.out.println("sqDis: " + sqDis + " | maxDis: " + maxDis + " | midDis: " + midDis + " | scale: " + scale + " | opacity: " + opacity);
            }
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_BLEND);
            GLUtils.glBlendAlpha();
            // Depth testing is turned off for everything but clouds, so icons show through blocks.
            // It is turned back on before the matrix pop.
            if(!waypointType.equals("clouds")) {
                GL11.glDisable(GL11.GL_DEPTH_TEST);
            }
            GL11.glTranslated(offsetX, offsetY, offsetZ);
            boolean thirdPerson = (Main.mc.field_71474_y.field_74320_O == 2);
            // Rotates the quad by the render manager's two view angles so it faces the viewer. The
            // second angle is negated when the perspective setting equals 2.
            GL11.glRotatef(-RenderManager.field_78727_a.field_78735_i, 0, 1, 0);
            GL11.glRotatef(thirdPerson ? -RenderManager.field_78727_a.field_78732_j : RenderManager.field_78727_a.field_78732_j, 1, 0, 0);
            // Negative x and y scale flips the quad so textures and text are not drawn upside down
            // or mirrored.
            GL11.glScalef(-scale, -scale, scale);
            if(sqDis > midDis) {
                // disRatio goes from 0 at midDis to 1 at maxDis. For example, a hub point (25 to
                // 400) at distance 212.5 gives 0.5. With scale 0.015 and a growth factor of 6,
                // disScale becomes 1 + 0.015 + 3 = 4.015.
                float disRatio = (float) ((sqDis - midDis) / (maxDis - midDis));
                float scaleRatio = spawnPoint ? 6F : waypointType.equals("questGiver") ? 8F : 3F;
                float disScale = 1F + scale + (disRatio * scaleRatio);
                GL11.glScaled(disScale, disScale, disScale);
                if(ApolloConfig.waypointsFadeDistance && !specialType) {
                    // The fade rises over the first sixth of the range. Past maxDis / 2 it falls
                    // linearly to 0 at maxDis. For example, a hub point at 300 gives midRatio (300
                    // - 200) / 200 = 0.5, so opacity is half the configured value.
                    opacity = configOpacity * (disRatio * 6F);
                    if(sqDis > (maxDis / 2F)) {
                        float midRatio = (float) ((sqDis - (maxDis / 2F)) / (maxDis / 2F));
                        opacity = configOpacity * (1.0F - midRatio);
                    }
                    // The clamp keeps opacity in 0..1 even when the configured opacity times the
                    // ramp goes past 1.
                    opacity = Math.max(0F, opacity);
                    opacity = Math.min(1F, opacity);
                }
            }
            GL11.glColor4f(1F, 1F, 1F, opacity);
            // The user offset is applied after scaling, so its size in the world grows with the
            // distance scale.
            GL11.glTranslatef(ApolloConfig.waypointsOffsetX, ApolloConfig.waypointsOffsetY, 0F);
            double texSize = 256;
            boolean hasBackDrop = (waypointType.equals("hub") || waypointType.equals("spawn") || waypointType.equals("questGiver"));
            // Hub, spawn and questGiver icons sit on a 256-unit backdrop drawn from -64. The icon
            // is then drawn at 64 units under a further 1.5 scale, so it spans 96 units.
            if(hasBackDrop) {
                RenderUtils.bindTexture("dbapollo:textures/gui/guiRender/waypointBack.png");
                RenderUtils.drawBasicTexture(-(texSize / 4), -(texSize / 4), 0, 0, texSize, texSize);
                GL11.glScaled(1.5D, 1.5D, 1.0D);
            }
            GL11.glPushMatrix();
            // Status-effect icons are 8-unit cells scaled up 22 times, so they span 176 units.
            // Other icons without a backdrop use a full 256-unit tile.
            float iconScale = waypointTexture.contains("statusEffectIcons") ? 22F : 1F;
            GL11.glScalef(iconScale, iconScale, iconScale);
            texSize = waypointTexture.contains("statusEffectIcons") ? 8D : hasBackDrop ? 64D : 256D;
            String texture = "dbapollo:textures/" + waypointTexture + ".png";
            RenderUtils.bindTexture(texture);
            // The texture cell is offset by u and v times the cell size. For example, status cell
            // {0, 5} starts at v = 40 on an 8-unit grid.
            RenderUtils.drawBasicTexture(-(texSize / 2), -(texSize / 2), (textureUV[0] * texSize), (textureUV[1] * texSize), texSize, texSize);
            if(debugWaypoint) {
                System.out.println("drawing texture! " + texture);
            }
            GL11.glPopMatrix();
            String serverName = null;
            if(waypointType.equals("hub")) {
                // Reverses the hub cell mapping: column 0 rows 0 to 3 give US1, US2, US3 and EU1;
                // column 1 gives EU2 for row 0 and AU1 otherwise.
                serverName = textureUV[0] == 0 ? (textureUV[1] == 0 ? "US1" : textureUV[1] == 1 ? "US2" : textureUV[1] == 2 ? "US3" : "EU1") :
                        (textureUV[1] == 0 ? "EU2" : "AU1");
            }
            // Text is skipped for clouds and for icons faded to 0.05 or less.
            if(opacity > 0.05F && !waypointType.equals("clouds")) {
                if(ApolloConfig.waypointsDistanceText) {
                    GL11.glPushMatrix();
                    GL11.glScalef(4F, 4F, 4F);
                    // The distance to the shifted point is cut down to whole metres by the int
                    // cast. Hub points show their portal name instead.
                    int distance = (int) entity.func_70011_f(waypointX, waypointY, waypointZ);
                    String text = serverName != null ? serverName + " Portal" : (distance + "m");
                    // The vertical offset in text units, at 4x scale, below the icon. It is chosen
                    // from the texture name so the label clears icons of different heights. Checks
                    // run in order, so "foodMaterials" wins over the special-training default of
                    // 33.
                    int offset = hasBackDrop ? 14 : (waypointTexture.contains("foodMaterials") ? 26 : (waypointType.equals("specialTraining") ? 33 :
                            (waypointTexture.contains("godKi") || waypointTexture.contains("primalKi")) ? 36 :
                                    (waypointTexture.contains("zSoul") || waypointTexture.contains("barberScissors")) ? 31 : (waypointTexture.contains("voucher") || waypointTexture.contains("Zeni")) ? 18 : waypointTexture.contains("dragonBlockNamek") ? 36 : 26));
                    RenderUtils.drawTextBackdrop(Main.mc, text, -(Main.mc.field_71466_p.func_78256_a(text) / 2D) + 2, offset, 0xAAAAAA, opacity);
                    if(waypointType.equals("cinematic")) {
                        // A cinematicWaypoint value of -1 labels nodes "Key Frame". Any other
                        // value is used as a row index into CinematicUtils.cinematicNodes.
                        String cinematicName = textureUV[0] != -1 ? CinematicUtils.cinematicNodes[textureUV[0]][0] + " " : "Key Frame ";
                        text = cinematicName + "Node #" + textureUV[1];
                        RenderUtils.drawTextBackdrop(Main.mc, text, -(Main.mc.field_71466_p.func_78256_a(text) / 2D) + 2, offset + 10, 0xAAAAAA, opacity);
                    }
                    GL11.glPopMatrix();
                }
                if(waypointType.equals("hub")) {
                    GL11.glPushMatrix();
                    GL11.glScalef(2F, 2F, 2F);
                    String text = "Connect with \"/Server " + serverName + "\"";
                    // At 2x scale, offset 51 puts the connect hint below the distance line, which
                    // is drawn at 4x scale. Without distance text, the hint moves up to 26.
                    int offset = ApolloConfig.waypointsDistanceText ? 51 : 26;
                    RenderUtils.drawTextBackdrop(Main.mc, text, -(Main.mc.field_71466_p.func_78256_a(text) / 2D) + 2, offset, 0xAAAAAA, opacity);
                    GL11.glPopMatrix();
                }
            }
            if(!waypointType.equals("clouds")) {
                GL11.glEnable(GL11.GL_DEPTH_TEST);
            }
            GLUtils.glBlendAlphaPop();
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glPopMatrix();
        }
        // Recorded for every point that was not returned early, drawn or not. Coordinates include
        // the per-type shift.
        Object[] entry = { waypointTexture, waypointX, waypointY, waypointZ, textureUV[0], textureUV[1] };
        waypointList.add(entry);
    }
}
