/*
 * Client-side rendering hooks for custom NPCs: they decide whether an NPC's body and shadow pass
 * go ahead, and they draw the floating labels above it. renderName works from a distance-based
 * opacity, from marker substrings in the NPC's display name and title, and from the static tables
 * here. It picks which labels to draw, where, and at what angle, then hands them to
 * renderLivingLabel as alternating (text, scale) pairs. renderLivingLabel sets the GL matrix and
 * lightmap, stacks each pair upward, and chooses per pair between plain text, quest icons, a
 * billboard, a health bar, star rows and status icons. While doing so it writes quest-giver and
 * enemy-health values into static GuiRender fields. doRender and doRenderShadowAndFire return a
 * code or flag to their caller, and aiLevel is static state read when drawing combat demo labels.
 */
package noppes.npcs.client;

import static org.lwjgl.opengl.GL11.*;

import java.util.Calendar;

import net.RalbeNo.ApolloCrux.Bridge.Utils.BridgeUtils;
import net.RalbeNo.ApolloCrux.Bridge.Utils.Variables;
import net.RalbeNo.ApolloCrux.Client.GUI.CharacterCreation;
import net.RalbeNo.ApolloCrux.Client.GUI.GuiRender;
import net.RalbeNo.ApolloCrux.Client.GUI.OnScreen.OnScreen;
import net.RalbeNo.ApolloCrux.Client.Main;
import net.RalbeNo.ApolloCrux.Client.Render.Body;
import net.RalbeNo.ApolloCrux.Client.Utils.ClientUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.FileWalker;
import net.RalbeNo.ApolloCrux.Client.Utils.GLUtils;
import net.RalbeNo.ApolloCrux.Client.Utils.InfoHandler;
import net.RalbeNo.ApolloCrux.Client.Utils.RenderUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.boss.BossStatus;
import net.minecraft.util.EnumChatFormatting;

import noppes.npcs.constants.EnumStandingType;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;

import org.lwjgl.opengl.GL11;

/**
 * Every method here is an instance method, but the string tables and aiLevel are static, so all
 * instances share them.
 */
public class ClientOverrides {

    public static long LastTextureTick = 0L;

    /**
     * Quest marker tokens. renderName removes the first one found in a title and passes it on as a
     * separate label. renderLivingLabel draws an icon in place of text for any label that contains
     * one of these tokens, so the order of this array decides which token wins when a title holds
     * several.
     */
    public static String[] questIndicators = new String[]{"???", "?su?", "?m?", "?p?", "?gt?", "?s?", "?d?"};

    /**
     * Display-name substrings. For an NPC whose faction id is 1, a match sends its labels down the
     * plain-text branch of renderLivingLabel, which draws no health bar or stars.
     */
    public static String[] noShowIndicators = new String[]{
            "Poneglyph",
            "Eggs",
            "Narutomaki",
            "Noodles",
            "Cooking Station",
            "Black Star Dragon Block",
            "Wires",
            "Metal Scraps",
            "Nuts & Bolts",
            "Blutz Wave Machine"
    };

    /**
     * Display-name substrings. Any match moves the title label to an offset of 0.1 instead of the
     * default 0.4 in renderName.
     */
    public static String[] shopTraders = new String[]{
        "Bot",
        "Shop",
        "Questing",
        "Story",
    };

    public static String[][] npcM2Prompt = new String[][]{
        new String[]{
            "Xeno", 
            "Trunks", 
            "", 
            "to choose your challenger!"
        },
        new String[]{
            "Conton", 
            "Transporter", 
            "", 
            "to Transport around Conton!"
        },
        new String[]{
            "TP", 
            "Conversion", 
            "", 
            "to convert your TP Gems!"
        },
        new String[]{
            "Zeni", 
            "Conversion", 
            "", 
            "to convert your Zeni!"
        },
        new String[]{
            "Zeni Trade", 
            "", 
            "", 
            "to trade your Zeni Up / Down!"
        },
        new String[]{
            "Blacksmith", 
            "Harald", 
            "", 
            "to exchange your armor!"
        },
        new String[]{
            "Goku",
            "",
            "transport to Primal Training!",
            "to transport to Ruined City! (Primal Training)"
        },
        new String[]{
            "Whis",
            "",
            "transport to Whis Training!",
            "to transport to Beerus' Planet! (Whis Training)"
        },
        new String[]{
            "Daily", 
            "Mission", 
            "", 
            "to start or claim your Daily Missions!"
        },   
        new String[]{
            "", 
            "", 
            "?s?", 
            "to start or claim this Side Quest!"
        },
        new String[]{
            "lil", 
            "", 
            "Server Owner",
            "to trigger spawn healing!"
        },
        new String[]{
            "lil",
            "",
            "with me to awaken your",
            "to awaken your Forms!"
        },
        new String[]{
            "King",
            "Kai",
            "with me to awaken",
            "to awaken stages of Kaioken!"
        },
        new String[]{
            "Pik",
            "kon",
            "with me to unlock",
            "to awaken Fusion!"
        },
        new String[]{
            "Shop", 
            "", 
            "", 
            "to trade!"
        },
        new String[]{
            "Vendor Bot", 
            "", 
            "", 
            "to trade!"
        },
        new String[]{
            "", 
            "", 
            "Dye Shop", 
            "to trade!"
        },
        new String[]{
            "Armor Set", 
            "",
            "", 
            "to trade!"
        },
        new String[]{
            "Clothing Set", 
            "",
            "", 
            "to trade!"
        },
        new String[]{
            "Body Suit", 
            "",
            "", 
            "to trade!"
        },
        new String[]{
            "Popo (Dragon Block Trader)",
            "",
            "",
            "to trade your Dragon Blocks!"
        },
        new String[]{
            "Dende (Black Star Trader)",
            "",
            "",
            "to trade your Black Star Dragon Blocks!"
        },
        new String[]{
            "Banker",
            "",
            "",
            "to access your Bank!"
        },
        new String[]{
            "The Peddler",
            "",
            "",
            "to be smuggled!"
        },
        new String[]{
            "Punching",
            "Machine",
            "",
            "to register your Damage!"
        },
        new String[]{
            "Wild",
            "Transport",
            "",
            "to Transport to the Wild Server!"
        },
        new String[]{
            "Challenger Bot",
            "",
            "",
            "to select a Challenger Stage!"
        },
        new String[]{
            "Dragon Ball Z Story",
            "",
            "",
            "to select a Dragon Ball Z Quest!"
        },
        new String[]{
            "Dragon Ball Super Story",
            "",
            "",
            "to select a Dragon Ball Super Quest!"
        },
        new String[]{
            "Patroller",
            "Questing Bot",
            "",
            "to select a Patroller Quest!"
        },
        new String[]{
            "Movie Story-Lines",
            "",
            "",
            "to select a Movie Story-Line Quest!"
        },
        new String[]{
            "GT Expansion",
            "Story-Line",
            "",
            "to select a GT Expansion Quest!"
        }
    };

    //Combat Demo
    public static int aiLevel = 5;

    /**
     * Picks a label layout from the first matching rule: star title, quest marker, hologram,
     * billboard, the Conton/Xeno layout, the generic title layout, or the name alone. Star, quest,
     * hologram and billboard layouts return at once. Each call passes the labels bottom-up,
     * because renderLivingLabel stacks later pairs higher.
     */
    public void renderName(EntityNPCInterface npc, double posX, double posY, double posZ, RenderManager renderManager) {
        float sqDis = npc.func_70032_d(renderManager.field_78734_h);
        float maxDis = npc.func_70093_af() ? 32.0F : 64.0F;
        // Opacity falls linearly: 0.85 * 2 * (maxDis - sqDis) / maxDis. At sqDis 0 it is 1.7,
        // which glColor4f clamps to 1, and at half of maxDis it is 0.85. With maxDis 64 the
        // cut-off of 0.05 is reached near sqDis 62.1.
        double opacity = 0.85 * (-(sqDis - maxDis) / maxDis * 2.0F);

        if(opacity <= 0.05) {
            return;
        }

        if (!(sqDis > maxDis) && Minecraft.func_71382_s()) {
            // When both ClientUtils checks pass, neither chat messages nor labels are drawn.
            if(ClientUtils.checkOnTestServer()) {
                if(ClientUtils.checkInHub()) {
                    return;
                }
            }
            
            if (npc.messages != null) {
                // Messages sit above the name block. The height multiplier is 1.2, plus 0.15 when
                // a name without a title is shown, or plus 0.25 with a title. For example,
                // field_70131_O 1.8 with a title gives an offset of 2.61.
                float height = npc.baseHeight / 5.0F * npc.display.modelSize;
                float offset = npc.field_70131_O * (1.2F + (!npc.display.showName() ? 0.0F : npc.display.title.isEmpty() ? 0.15F : 0.25F));
                npc.messages.renderMessages(posX, posY + offset, posZ, 0.666667F * height);
            }

            float scale = npc.baseHeight / 5.0F * npc.display.modelSize;

            if (npc.display.showName()) {
                // String.split treats "/|/" as a regex that matches a single slash, so name is the
                // text before the first '/', or the whole name when it has none.
                String name = npc.func_70005_c_().split("/|/")[0];
                String displayName = npc.display.name;
                String title = npc.display.title;
                double posYOffset = posY + npc.field_70131_O;
                if (!title.isEmpty()) {
                    // Star title format is "label/stars". For example, "Boss/★★★" gives the labels
                    // "<Boss>" (0.6), the name (1.0) and "★★★stars" (2.5). The "stars" suffix is
                    // what later makes renderLivingLabel draw a star row, and only the first two
                    // slash-separated parts are used.
                    if((title.contains("★") || title.contains("✪")) && title.contains("/")) {
                        renderLivingLabel(npc, posX, posYOffset - 0.06F * scale + 0.5, posZ, 64, opacity, renderManager, "<" + title.split("/")[0] + ">", 0.60000001F, name, 1.0F, title.split("/")[1] + "stars", 2.5F);
                        return;
                    }

                    for (String indicator : questIndicators) {
                        // Every occurrence of the matched token is stripped from the title. For
                        // example, "Hero ?m?" gives "<Hero >", the name, and "?m?" as the icon
                        // label.
                        if (title.contains(indicator)) {
                            renderLivingLabel(npc, posX, posYOffset - 0.06F * scale + 0.5, posZ, 64, opacity, renderManager, "<" + title.replace(indicator, "") + ">", 0.60000001F, name, 1.0F, indicator, 2.5F);
                            return;
                        }
                    }

                    // Hologram format: a display name of "line!h!line~x,y,z" with "!holo!" in the
                    // title. Text before '~' is split into lines, and the three numbers after it
                    // shift the position. Fewer than three numbers, or a non-numeric one, makes
                    // this throw.
                    if(displayName.contains("!h!") && displayName.contains("~") && title.contains("!holo!")) {
                        double spaceBetween = 0.319;
                        String[] offsetSplit = displayName.split("~");
                        String[] holoText = offsetSplit[0].split("!h!");
                        String[] offsets = offsetSplit[1].split(",");
                        float xOffset = Float.parseFloat(offsets[0]);
                        float yOffset = Float.parseFloat(offsets[1]);
                        float zOffset = Float.parseFloat(offsets[2]);
                        boolean serverHolo = displayName.contains("/server") && !displayName.contains("Portals");
                        // The first matching keyword group wins and sets the yaw to 0, 90, 180 or
                        // 270. If none match, the yaw is -1, which makes renderLivingLabel turn
                        // the label toward the camera instead.
                        float rotateY = (((
                                    (displayName.contains("GT") && (displayName.contains("Story") || displayName.contains("Quests"))) 
                                ) || (
                                    (displayName.contains("Patroller") && (displayName.contains("Story") || displayName.contains("Quests")))
                                ) || (
                                    (serverHolo && (displayName.contains("us2") || displayName.contains("au1")))
                                )) ? 0 : (
                                (
                                    (serverHolo && displayName.contains("eu1")) || (displayName.contains("Movie") && (displayName.contains("Pack") || displayName.contains("Quests")))
                                ) ? 90 : 
                                (
                                    (serverHolo && (displayName.contains("us3") || displayName.contains("eu2"))) || (displayName.contains("Instance Portals"))
                                ) ? 180 :
                                (
                                    (serverHolo && displayName.contains("us1")) || (displayName.contains("Story") && displayName.contains("Quests"))
                                ) ? 270 : -1));

                        // For server holograms whose x coordinate is within -50..50 (bounds
                        // included), the rotation above is replaced: us1-3 give 270, eu1, eu2 and
                        // au1 give 90, and anything else gives 0. This branch never yields -1.
                        boolean isCenterInstance = displayName.contains("/server") && npc.field_70165_t >= -50 && npc.field_70165_t <= 50;
                        if(isCenterInstance)
                            rotateY = (displayName.contains("us1") || displayName.contains("us2") || displayName.contains("us3")) ? 270 : 
                                      (displayName.contains("eu1") || displayName.contains("eu2") || displayName.contains("au1")) ? 90 : 0;

                        for(int i = 0; i < holoText.length; i++) {
                            String text = holoText[i];
                            if(text.length() > 4) {
                                double offset = 0.25 - (spaceBetween * i);
                                // The leading "" at scale 0.6 draws nothing visible but still
                                // raises the stack, so the text lands where a title would sit on a
                                // normal NPC.
                                renderLivingLabel(npc, posX + xOffset, posYOffset - 0.06F * scale + offset + yOffset, posZ + zOffset, 64, opacity, rotateY, renderManager, new Object[]{"", 0.60000001F, text, 1.0F});
                            }
                        }
                        return;
                    } 
                    else if (displayName.contains("Billboard") && displayName.contains("~")) {
                        // Billboard format: "~x,y,z,yaw" with four numbers. The position is
                        // measured from posY itself, not from the head offset. renderLivingLabel
                        // draws only the first pair for billboards, with the text taken from
                        // InfoHandler.
                        String[] offsetSplit = displayName.split("~");
                        String[] offsets = offsetSplit[1].split(",");
                        float xOffset = Float.parseFloat(offsets[0]);
                        float yOffset = Float.parseFloat(offsets[1]);
                        float zOffset = Float.parseFloat(offsets[2]);
                        float rotateY = Float.parseFloat(offsets[3]);
                        renderLivingLabel(npc, posX + xOffset, posY + yOffset, posZ + zOffset, 64, opacity, rotateY, renderManager, new Object[]{"", 0.60000001F, title, 1.0F});
                        return;
                    } 
                    else if (displayName.contains("Conton") && displayName.contains("Transporter") || displayName.contains("Xeno Trunks")) {
                        renderLivingLabel(npc, posX, posYOffset - 0.06F * scale + 0.15, posZ, 64, opacity, renderManager, "<" + title + ">", 0.60000001F, name, 1.0F);
                    } else {
                        boolean isShop = false;
                        for(String indicator : shopTraders) {
                            if(displayName.contains(indicator)) {
                                isShop = true;
                            }
                        }

                        // A shop match takes 0.1. Otherwise a title containing "Clothing Rack"
                        // drops to -0.45, and any other title uses 0.4.
                        double offset = isShop ? 0.1 : title.contains("Clothing Rack") ? -0.45 : 0.4;
                        renderLivingLabel(npc, posX, posYOffset - 0.06F * scale + offset, posZ, 64, opacity, renderManager, "<" + title + ">", 0.60000001F, name, 1.0F);
                    }
                } else {
                    // Without a title, only the name is drawn at scale 1.0, offset 0.3 above the
                    // head.
                    renderLivingLabel(npc, posX, posYOffset - 0.06F * scale + 0.3, posZ, 64, opacity, renderManager, name, 1.0F);
                }
            }
        }
    }
        
    /**
     * Returns false when the model's entityClass is null, when the toggleNPCRender variable is 1,
     * when RenderUtils.renderChancel() holds, for hologram NPCs, or when the texture path contains
     * "Invis.png". It returns true in every other case. The entity must be an EntityCustomNpc, or
     * the casts throw.
     */
    public boolean doRenderShadowAndFire(Entity entity, double posX, double posY, double posZ, float shadowSize, float partialTicks) {
        EntityNPCInterface npc = (EntityNPCInterface)entity;

        if (((EntityCustomNpc)entity).modelData.entityClass == null)
            return false;
        if ((Variables.hasValue("toggleNPCRender") && Variables.getValue("toggleNPCRender").floatValue() == 1.0F) || RenderUtils.renderChancel())
            return false;

        if ((npc.display.name.contains("!h!") && npc.display.name.contains("~") && npc.display.title.equals("!holo!")) 
                || (npc.textureLocation != null && npc.textureLocation.toString().contains("Invis.png")) )
            return false;

        if (!npc.isKilled() && !npc.scriptInvisibleToPlayer(Main.mc.field_71439_g)) {
            return true;
        }
        return true;
    }

    /**
     * Passes -1 as the yaw, which makes the label face the camera.
     */
    public void renderLivingLabel(EntityNPCInterface npc, double posX, double posY, double posZ, int brightness, double opacity, RenderManager renderManager, Object... obs) {
        renderLivingLabel(npc, posX, posY, posZ, brightness, opacity, -1, renderManager, obs);
    }

    /**
     * obs is a flat list of alternating label objects and Float scales, so an odd length or a
     * non-Float scale throws. Each pair raises the height by npcScale / 6.5 * scale before it is
     * drawn, so later pairs sit higher. State is restored once after the loop.
     */
    public void renderLivingLabel(EntityNPCInterface npc, double posX, double posY, double posZ, int brightness, double opacity, float rotateY, RenderManager renderManager, Object... obs) {
        FontRenderer fontrenderer = renderManager.func_78716_a();

        // The brightness argument is overwritten with the entity's packed light value. The value
        // is split into its low and high 16-bit halves for the lightmap; for example, 15728880
        // gives 240 and 240. index is reused below as the loop counter.
        brightness = npc.func_70070_b(0.0F);

        int index = brightness % 65536;
        int lightY = brightness / 65536;

        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, index, lightY);
        float npcScale = npc.baseHeight / 5.0F * npc.display.modelSize;

        // Armor, clothing and body-suit NPCs get a fixed scale of 1.1. Their labels are lowered
        // 0.35 if the name contains "GT", otherwise 0.6.
        if(npc.display.name.contains("Armor Set ") || npc.display.name.contains("Clothing Set ") || npc.display.name.contains("Body Suit #")) {
            npcScale = 1.1F;
            posY -= npc.display.name.contains("GT") ? 0.35f : 0.6f;
        }

        if(npc.display.name.contains("General Rilldo") || npc.display.name.contains("Icarus")) {
            // If a name contains both strings, the Icarus factor of 0.6 applies.
            npcScale *= (npc.display.name.contains("Icarus") ? 0.6f : 0.5f);
        }
        
        // labelScale is npcScale / 60; for example, npcScale 5 gives about 0.083 world units per
        // font pixel.
        float labelScale = 0.01666667F * npcScale;

        if (npc.display.name.contains("Punching") && npc.display.name.contains("Machine")) {
            labelScale *= 0.6F;
            posY -= 0.5;
        }

        glPushMatrix();

        glTranslatef((float)posX + 0.0F, (float)posY, (float)posZ);

        glNormal3f(0.0F, 1.0F, 0.0F);
        // A yaw of -1 rotates by the negated renderManager.field_78735_i, while any other value is
        // used as a fixed angle. Because -1 is the marker value, a fixed angle of exactly -1
        // cannot be requested.
        glRotatef(rotateY != -1 ? rotateY : -renderManager.field_78735_i, 0.0F, 1.0F, 0.0F);

        float height = npcScale / 6.5F;

        for (index = 0; index < obs.length; index += 2) {
            float scale = (Float)obs[index + 1];

            // Example: with npcScale 6.5, height starts at 1.0. Pairs with scales 0.6 and then 1.0
            // are drawn at 1.6 and 2.6.
            height += npcScale / 6.5F * scale;

            glPushMatrix();

            glDisable(GL_LIGHTING);
            glEnable(GL_BLEND);
            glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

            glTranslatef(0.0F, height, 0.0F);
            // Negating x and y flips the plane so that font coordinates, which grow downward, read
            // upright in the world.
            glScalef(-labelScale * scale, -labelScale * scale, labelScale * scale);

            String text = obs[index].toString();
            int color = npc.faction.color;

            // Opacity may be above 1 for close NPCs, and glColor4f clamps it.
            glColor4f(1.0F, 1.0F, 1.0F, (float)opacity);

            // A label with none of the quest tokens takes the text paths below. A label with any
            // token takes the icon path further down instead.
            if (!text.contains("???") && !text.contains("?su?") && !text.contains("?m?") && !text.contains("?p?") && !text.contains("?gt?") &&
                !text.contains("?s?") && !text.contains("?d?"))
            {
                if ((text.contains("Conton") && text.contains("Transporter")) || text.contains("Xeno Trunks")) {

                    // Only Xeno Trunks publishes its position to GuiRender, with type number 5.
                    // The Conton transporter draws its icon and text but leaves GuiRender
                    // untouched.
                    if(text.contains("Xeno Trunks")) {
                        GuiRender.questGiverRender = true;
                        GuiRender.questGiverType = "Xeno Trunks";
                        GuiRender.questGiverTypeNum = 5;
                        GuiRender.questGiverLocation = new Double[] {npc.field_70165_t, npc.field_70163_u, npc.field_70161_v};
                    }

                    glPushMatrix();
                    glScalef(0.4F, 0.4F, 0.0F);

                    
                    RenderUtils.bindTexture("dbapollo:textures/gui/guiRender/questGiver.png");

                    if(text.contains("Conton") && text.contains("Transporter")) {
                        // Both icons come from the 64x64 cells in the questGiver.png column at u
                        // 128: row 0 for the transporter and row 1 for Xeno Trunks.
                        RenderUtils.drawBasicTexture(-31, -46, 128, 0, 64, 64);
                    } else if(text.contains("Xeno Trunks")) {
                        RenderUtils.drawBasicTexture(-31, -46, 128, 64, 64, 64);
                    }
                    
                    glPopMatrix();    

                    glPushMatrix();
                    glScalef(0.6F, 0.6F, 0.0F);                    
                    RenderUtils.drawTextBackdrop(Main.mc, text, -fontrenderer.func_78256_a(text) / 2, 12.0, color, opacity, -3);
                    glPopMatrix();

                } else {
                    boolean dontShow = false;
                    for(String noShow : noShowIndicators) {
                        if(npc.display.name.contains(noShow)) {
                            dontShow = true;
                            break;
                        }
                    }

                    // Combat demo labels have their level text and star row driven by the static
                    // aiLevel instead of the NPC's own data.
                    boolean combatDemo = npc.display.name.contains("Combat Demo") && text.contains("Ai Level: ");

                    glPushMatrix();
                    glScalef(0.6F, 0.6F, 0.0F);

                    if (npc.display.name.contains("Billboard") && npc.display.name.contains("~")) {
                        // Only the first pair is drawn for a billboard. The 256-pixel texture is
                        // scaled 1.15 and centred at about -147.2. When InfoHandler.billboard is
                        // set, it replaces the text.
                        if(index == 0) {
                            FileWalker.renderFile("billboardUpdate.png");
                            double textureSize = 256;
                            double billScale = 1.15;
                            RenderUtils.drawScaledTexture(-((textureSize / 2) * billScale), -((textureSize / 2) * billScale), 0, 0, 0,  textureSize,  textureSize, 0, billScale);
                            if(InfoHandler.billboard != null) {
                                if(InfoHandler.billboard.contains(",")) {
                                    String[] array = InfoHandler.billboard.split(",");
                                    Calendar cal = Calendar.getInstance();
                                    // A comma-separated billboard is read as five integers passed
                                    // to Calendar.set(year, month, date, hour, minute), where
                                    // Calendar counts months from 0. The seconds left, which can
                                    // be negative once the time has passed, go to
                                    // BridgeUtils.timerBuilder. Fewer than five fields, or a
                                    // non-number, throws.
                                    cal.set(Integer.parseInt(array[0]), Integer.parseInt(array[1]), Integer.parseInt(array[2]), Integer.parseInt(array[3]), Integer.parseInt(array[4]));
                                    long timeUntil = cal.getTimeInMillis() - System.currentTimeMillis();
                                    text = EnumChatFormatting.AQUA + "Time until Update: " + EnumChatFormatting.GREEN + BridgeUtils.timerBuilder(timeUntil / 1000);
                                } else if(InfoHandler.billboard.contains("~")) {
                                    // A billboard of the form "a~b" is shown as a in aqua followed
                                    // by b in green.
                                    text = EnumChatFormatting.AQUA + InfoHandler.billboard.split("~")[0] + " " + EnumChatFormatting.GREEN + InfoHandler.billboard.split("~")[1];
                                }
                            }

                            billScale = 1.25;
                            RenderUtils.drawScaledOpaqueText(Main.mc, text, billScale, opacity, 0, -175, true, 1);
                        }

                    } else if ((npc.faction.id == -1 && !text.startsWith("<") && !text.endsWith(">") && !text.contains("stars")) || 
                                npc.faction.id == 0 || 
                                (npc.faction.id == 1 
                                    && (dontShow || npc.display.name.contains("!no!") || npc.display.name.contains("Xeno Trunks") 
                                        || npc.display.title.contains("???") || npc.display.title.contains("?su?") || npc.display.title.contains("?m?") || npc.display.title.contains("?p?") || npc.display.title.contains("?gt?")
                                        || npc.display.title.contains("?s?") || npc.display.title.contains("?d?")))
                    )
                    {
                        // Plain-text branch: labels of faction -1 that don't look like titles, all
                        // labels of faction 0, and labels of faction 1 for the excluded names and
                        // quest titles. The "!no!" marker is removed before drawing.
                        text = text.replace("!no!","");
                        RenderUtils.drawTextBackdrop(Main.mc, text, -fontrenderer.func_78256_a(text) / 2, 12.0, color, opacity, -2);
                    } else {
                        // With kiSenseMode 1 or 3, no health bar is drawn, and the name and star
                        // row move down.
                        boolean renderEnemyKiSense = OnScreen.kiSenseMode != 1 && OnScreen.kiSenseMode != 3;
                        // A label counts as title-like if it starts with '<', ends with '>' or
                        // contains "stars". It is drawn at y 18, except for star labels and the
                        // empty "<>" title, which draw no text here.
                        if (text.startsWith("<") || text.endsWith(">") || text.contains("stars")) {
                            if(combatDemo && text.contains("Ai Level: ")) {
                                // Everything after the first "Ai Level: " is dropped and replaced
                                // with the current aiLevel.
                                text = text.split("Ai Level: ")[0] + "Ai Level: " + aiLevel + EnumChatFormatting.RESET;
                            }

                            if(!text.contains("stars") && !text.equalsIgnoreCase("<>"))
                                RenderUtils.drawTextBackdrop(Main.mc, text, -fontrenderer.func_78256_a(text) / 2, 18.0, color, opacity, -2);
                        } else {                            
                            RenderUtils.drawTextBackdrop(Main.mc, text, -fontrenderer.func_78256_a(text) / 2, renderEnemyKiSense ? 12.0 : 16.0, color, opacity, -2);
                            
                            if(renderEnemyKiSense) {
                                // The bar is drawn only while health is below maximum. Its fill is
                                // health / max * 256 texels; for example, 30 of 120 gives 64. The
                                // bar is centred at -51.2, since half of 256 at scale 0.4 is 51.2.
                                if(npc.func_110143_aJ() < npc.func_110138_aP()) {
                                    double barOffset = 21.5;
                                    double barScale = 0.4;
                                    float barAlpha = 1.0f;
                                    double barSize = 256.0;
                                    double barAmount = npc.func_110143_aJ() / npc.func_110138_aP() * barSize;     
                                    double barAmountChip = barSize;

                                    RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/combo/enemyHealthBack.png");
                                    GLUtils.glColor4f(0xffffff, barAlpha);
                                    RenderUtils.drawScaledTexture(-(barSize / 2.0) * barScale, barOffset, 0, 0, 0, barSize, 9, 0, barScale);

                                    RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/combo/enemyHealthBar.png");
                                    // Layer 0 is a full-width red chip strip, and layer 1 is the
                                    // green current-health fill drawn on top at a depth offset of
                                    // 2. Neither amount can be -1 here.
                                    for(int layer = 0; layer < 2 ; layer++) {
                                        double amount = layer == 0 ? barAmountChip : barAmount;
                                        
                                        if(amount != -1) {
                                            GLUtils.glColor4f(layer == 0 ? 0xff5243 : 0xe254, barAlpha);
                                            RenderUtils.drawScaledTexture(-(barSize / 2.0) * barScale, barOffset, 2 * layer, 0, 0, amount, 9, 0, barScale);
                                        }
                                    }
                                    

                                    RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/combo/enemyHealthTop.png");
                                    GLUtils.glColor4f(0, barAlpha);
                                    RenderUtils.drawScaledTexture(-(barSize / 2.0) * barScale, barOffset, 10, 0, 0, barSize, 9, 0, barScale);

                                    // GuiRender's hp and maxHp follow this NPC only while it is
                                    // the tracked enemy entity.
                                    if(GuiRender.enemyEntity != null && GuiRender.enemyEntity.equals(npc)) {
                                        GuiRender.hp = (int)npc.func_110143_aJ();
                                        GuiRender.maxHp = (int)npc.func_110138_aP();
                                    }
                                }
                            }
                        }

                        if(text.contains("stars") || combatDemo) { 
                            GL11.glScalef(0.75f, 0.75f, 0);

                            // Unless this is a combat demo, the star text is the title part after
                            // the first '/', or empty when the title has no slash.
                            if(!combatDemo)
                                text = npc.display.title.split("/").length > 1 ? npc.display.title.split("/")[1] : "";
                            
                            boolean star = text.contains("★") || combatDemo;
                            boolean tStar = text.contains("✪");
                            boolean spook = npc.display.name.contains("Spook");

                            if(star || tStar) {
                                npc.updateClient = true;

                                // Outside combat demos, the count is the split length minus one,
                                // and String.split drops trailing empty strings. For example,
                                // "★a★b" gives 2.
                                int starCount = combatDemo ? aiLevel : tStar ? text.split("✪").length - 1 : text.split("★").length - 1;

                                GLUtils.glResetColor();
                                RenderUtils.bindTexture("dbapollo:textures/gui/guiRender/stars.png");

                                // Six slots are placed at x -99, -66, -33, 0, 33 and 66. Filled
                                // slots use the cell for the spook, ✪ or ★ style, and the rest use
                                // the empty cell at u 0. Combat demos read both from row v 64.
                                for(int starPos = 0; starPos < 6; starPos++) {
                                    int starX = -99 + (starPos * 33);
                                    int starY = (renderEnemyKiSense ? 45 : 51) - 90;

                                    if(starPos < starCount) {                                        
                                        RenderUtils.drawBasicTexture(starX, starY, spook ? 0 : tStar ? 96 : 32, combatDemo ? 64 : spook ? 32 : 0, 32, 32);
                                    } else if(starPos >= starCount) {
                                        RenderUtils.drawBasicTexture(starX, starY, 0, combatDemo ? 64 : 0, 32, 32);
                                    }
                                }
                            }
                        }

                        // Pair index 2 is the second label. In the usual "<title>", name call this
                        // is the name, so status icons sit beside the name.
                        if(index == 2) {//Render status effect icons.
                            Body body = Body.getBody(npc);

                            boolean isBlocking = body.combatUtils.combatBlock.isBlockingTotal(npc);
                            boolean isStunned = body.combatUtils.combatStun.isStunned();
                            boolean isIFrame = body.combatUtils.combatIFrame.isIFrame();
                            if(isBlocking || isStunned || isIFrame) {
                                double size = 256.0;
                                double x = -26 - (size / 2.0);
                                double y = -30 - (size / 2.0);
                                double scale2 = 0.20;

                                double u = -1;
                                double v = -1;

                                // The status icon is picked in priority order: an i-frame gives
                                // column 4 or 5, a stun gives column 2 or 3, and blocking alone
                                // gives column 0. The row is 1 for stun or i-frame and 0
                                // otherwise. Cells are 8 texels, so u and v are multiplied by 8.
                                u = isIFrame ? (body.combatUtils.combatStun.stunIcon ? 4 : 5) : isStunned ? (body.combatUtils.combatStun.stunIcon ? 2 : 3) : 0f;
                                v = isStunned || isIFrame ? 1f : 0f;
                                

                                if(u != -1 || v != -1) {
                                    GL11.glPushMatrix();

                                    GLUtils.glColor3f(0xffffff);
                                    RenderUtils.bindTexture(OnScreen.texturePath + "statusEffectIcons.png");
                                    RenderUtils.drawScaledTexture(-12.5, -26.0, 0, u * 8, v * 8, 8, 8, 1, 2.0);

                                    RenderUtils.bindTexture("dbapollo:textures/gui/onScreen/aboveHead/top.png");
                                    RenderUtils.drawScaledTexture(x, y, 0, 0, 0, size, size, 1, scale2);

                                    GL11.glPopMatrix();
                                }
                            }
                        }
                    }

                    glPopMatrix();
                }
            } else {
                // Each quest label overwrites the static GuiRender quest fields, so the last NPC
                // drawn with such a label sets them. The mapping is: ??? to SQ/0, ?su? to SQ/4,
                // ?m? to MQ/1, ?p? to PQ/2 and ?gt? to GT/3. The ?s? and ?d? tokens draw an icon
                // only.
                if (!text.contains("?s?") && !text.contains("?d?")) {
                    GuiRender.questGiverRender = true;
                    GuiRender.questGiverType = text.contains("???") ? "SQ" : text.contains("?su?") ? "SQ" : text.contains("?m?") ? "MQ" : text.contains("?p?") ? "PQ" : text.contains("?gt?") ? "GT" : null;
                    GuiRender.questGiverTypeNum = text.contains("???") ? 0 : text.contains("?su?") ? 4: text.contains("?m?") ? 1 : text.contains("?p?") ? 2 : text.contains("?gt?") ? 3 : null;
                    GuiRender.questGiverLocation = new Double[] {npc.field_70165_t, npc.field_70163_u, npc.field_70161_v};
                }

                // This scale is undone by the pop that closes the current pair.
                GL11.glScalef(0.15F, 0.15F, 0.0F);

                // The icon cell in questGiver.png is found on a 64-texel grid. Column 1 is for
                // ?s?, ?d? and ?su?, and the row comes from the token; for example, ?su? gives (1,
                // 3), which is u 64, v 192.
                int iconX = (text.contains("?s?") || text.contains("?d?") || text.contains("?su?") ? 1 : 0);
                int iconY = (text.contains("?m?") || text.contains("?s?") ? 1 : text.contains("?p?") ? 2 : text.contains("?gt?") || text.contains("?su?") ? 3 : 0);

                RenderUtils.bindTexture("dbapollo:textures/gui/guiRender/questGiver.png");
                RenderUtils.drawBasicTexture(-33, 5, 64 * iconX, 64 * iconY, 64, 64);
            } 

            glPopMatrix();
        }

        // Lighting, blend and colour are reset once, after all pairs, before the outer matrix is
        // popped.
        glEnable(GL_LIGHTING);
        glDisable(GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        glPopMatrix();
    }

    /**
     * Returns 0 when the model has no entityClass. It returns -1 for a killed NPC with
     * hideKilledBody set once field_70725_aQ passes 20, and also when the toggleNPCRender variable
     * is 1 or the character creation screen is open. Otherwise it returns 1, after possibly
     * registering the boss bar and fixing the body rotation.
     */
    public int doRender(EntityLiving entity, double posX, double posY, double posZ, float rotationYaw, float partialTicks) {
        EntityNPCInterface npc = (EntityNPCInterface)(Object)entity;

        if (((EntityCustomNpc)(Object)entity).modelData.entityClass == null) {
            return 0;
        }

        if (npc.isKilled() && npc.stats.hideKilledBody && npc.field_70725_aQ > 20)
            return -1;

        if ((Variables.hasValue("toggleNPCRender") && Variables.getValue("toggleNPCRender").floatValue() == 1.0F) || CharacterCreation.isOpen)
            return -1;

        // && binds tighter than ||, so a showBossBar of 1 always qualifies, while 2 qualifies only
        // while attacking. The NPC must also be alive and able to see the local player.
        if ((npc.display.showBossBar == 1 || npc.display.showBossBar == 2 && npc.isAttacking()) && !npc.isKilled() && npc.field_70725_aQ <= 20 && npc.canSee(Minecraft.func_71410_x().field_71439_g)) {
            BossStatus.func_82824_a(npc, true);
        }

        if (npc.ai.standingType == EnumStandingType.HeadRotation && !npc.isWalking() && !npc.isInteracting()) {
            // A head-rotation NPC that is neither walking nor interacting has both fields set to
            // ai.orientation, so they hold that value while it stands.
            npc.field_70760_ar = npc.field_70761_aq = npc.ai.orientation;
        }

        return 1;
    }
}
